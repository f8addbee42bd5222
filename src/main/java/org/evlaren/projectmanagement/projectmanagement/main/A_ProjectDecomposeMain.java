/*
 * Configures a parent-child data screen whose records hang under a ProjectVO parent.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 文件名称:A_ProjectDecomposeMain.java
 * 功能描述:项目分解任务基础信息MAIN实现类
 */
public class A_ProjectDecomposeMain extends PGeneralBasicDataMain implements IA_ProjectDecomposeMain {

	/**
	 * 父模型Class的属性名.
	 */
	protected String getRelationProperty() {
		return "project";
	}

	/**
	 * 获得模型class的根节点class
	 * @return
	 */
	protected String getRootMClassCode() {
		// A fresh ProjectVO is built only to read its model class code for the tree root.
		return new ProjectVO().getMClassValueObjectCode();		
	}

	
}
