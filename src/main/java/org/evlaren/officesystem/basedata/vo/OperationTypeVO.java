/*
 * Tree-structured basic-data value object that adds two associations to the inherited tree fields,
 * a document template and a using department, each with a plain getter and setter.
 */
package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/** 
 * @classname: OperationTypeVO.java
 *
 * @description: TODO(使用tree类型基础资料模板，办公系统操作类型VO)
 */
public class OperationTypeVO extends TreeBasicDataVO {

	/**
	 * The TEMPLATE and USEDEPARTMENT strings equal the names of the template and useDepartment
	 * fields.
	 */
	public static final String TEMPLATE = "template";
	private DocumentTemplateVO template;
	public static final String USEDEPARTMENT = "useDepartment";
	/**使用部门*/
	private DepartmentVO useDepartment;
	
	public DocumentTemplateVO getTemplate() {
		return template;
	}
	public void setTemplate(DocumentTemplateVO template) {
		this.template = template;
	}
	public DepartmentVO getUseDepartment() {
		return useDepartment;
	}
	public void setUseDepartment(DepartmentVO useDepartment) {
		this.useDepartment = useDepartment;
	}
}
