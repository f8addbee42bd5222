/*
 * Extends the simple process page contract with the UI names of its project and company edit
 * components.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IPSimpleProcessMain extends ISimpleProcessMain{
	// 工程编辑组件名称
	public static final String PROJECTUINAME = "project";
	// 公司编辑组件名称
	public static final String COMPANYUINAME = "company";

}
