/*
 * Runtime-retained method annotation describing a dictionary log entry: a change type, a log
 * catalog and the id, code, name and common name of a data item. Every element has a default,
 * action Update and the strings empty.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.annotations;

import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DictDevLogAnno {

	//操作类型
	DictLogChangeType action() default DictLogChangeType.Update;
	//日志目录
	String logCatalog() default "";
	//数据条目ID
	String itemId() default "";
	//数据条目Code
	String itemCode() default "";
	//数据条目名称
	String itemName() default "";
	//数据条目通用名称
	String itemCommName() default "";
}
