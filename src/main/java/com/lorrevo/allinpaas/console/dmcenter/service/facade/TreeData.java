package com.lorrevo.allinpaas.console.dmcenter.service.facade;

import java.io.Serializable;

/**
 * A node of the project tree (project, packages, table models). Only the element type of
 * queryTreeWithPackage and queryTableModelPackage; no caller reads a member.
 */
public class TreeData implements Serializable {
	private static final long serialVersionUID = 1L;

}
