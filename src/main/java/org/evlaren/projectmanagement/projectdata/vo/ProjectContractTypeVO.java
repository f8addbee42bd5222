/*
 * Tree-shaped basic-data record that ties a project to a contract category from ContractCatalogVO,
 * with a control type code and a company-subject flag. Each public String constant holds the name
 * of the field it precedes.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 项目合同类型
 */
public class ProjectContractTypeVO extends TreeBasicDataVO {

	/**
	 * 工程项目
	 */
	public static final String PROJECT = "project";
	/**
	 * 工程项目
	 */
	private ProjectVO project;
	/**
	 * 合同类型
	 */
	public static final String CONTRACTTYPE = "contractType";
	/**
	 * 合同类型
	 */
	private ContractCatalogVO contractType;
	/**
	 * 控制类型
	 */
	public static final String CONTROLTYPE = "controlType";
	/**
	 * 控制类型
	 */
	private short controlType = -1;
	/**
	 * 公司主体
	 */
	public static final String COMPANYSUBJECT = "companySubject";
	/**
	 * 公司主体
	 */
	private boolean companySubject;

	/**
	 * 工程项目
	 * 
	 */
	public ProjectVO getProject() {
		return this.project;
	}

	/**
	 * 工程项目
	 * 
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * 合同类型
	 * 
	 */
	public ContractCatalogVO getContractType() {
		// Stored by reference, so changes made to the returned ContractCatalogVO show through this
		// object.
		return this.contractType;
	}

	/**
	 * 合同类型
	 * 
	 */
	public void setContractType(ContractCatalogVO contractType) {
		this.contractType = contractType;
	}

	/**
	 * 控制类型
	 * 
	 */
	public short getControlType() {
		// Returns -1 until setControlType is called, because the field starts at -1 instead of the
		// short default 0; no range of valid codes is checked here.
		return this.controlType;
	}

	/**
	 * 控制类型
	 * 
	 */
	public void setControlType(short controlType) {
		this.controlType = controlType;
	}

	/**
	 * 公司主体
	 * 
	 */
	public boolean isCompanySubject() {
		return this.companySubject;
	}

	/**
	 * 公司主体
	 * 
	 */
	public void setCompanySubject(boolean companySubject) {
		this.companySubject = companySubject;
	}
}
