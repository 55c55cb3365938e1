package com.lorrevo.allinpaas.console.dmcenter.service.bo;

import java.io.Serializable;

/**
 * The full structure of a table-model project. Only the return type of
 * TmProjectService.getProjectFullStruct; no caller reads a member.
 */
public class TmProjectStructBO implements Serializable {
	private static final long serialVersionUID = 1L;

}
