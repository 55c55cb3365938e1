/*
 * Fixed set of four category levels, a theme and three ranked levels, each pairing a short code
 * with a display name that only the constructor sets.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.enums;

public enum CategoryPackagePrefix {

	Theme("T0","主题"),
	FirstLevel("I1","一级分类"),
	SecondLevel("I2","二级分类"),
	ThirdLevel("I3","三级分类")
	;


	private String code;
	private String name;

	CategoryPackagePrefix(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

}
