/*
 * Ties a contract category tree node, built on TreeBasicDataVO, to a project and a contract
 * catalog entry. It also carries a control type code and a flag marking company-level entries. All
 * four are plain fields with getters and setters.
 */
package org.evlaren.costmanagement.contractplan.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ProjectContractTypeVO extends TreeBasicDataVO{
	/** 所属项目 **/
	public static final String PROJECT = "project";
	private ProjectVO project;
	/** 所属合同类别 **/
	public static final String CONTRACTTYPE = "contractType";
	private ContractCatalogVO contractType;
	/** 控制类型 **/
	public static final String CONTROLTYPE = "controlType";
	/**
	 * Starts at -1 rather than 0, so a freshly built node reports no control type until
	 * setControlType is called. A test for 0 will not match an unset node.
	 */
	private short controlType = -1;
	/** 是否公司级目录 **/
	public static final String COMPANYSUBJECT = "companySubject";
	private boolean companySubject;
	
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public ContractCatalogVO getContractType() {
		return contractType;
	}
	public void setContractType(ContractCatalogVO contractType) {
		this.contractType = contractType;
	}
	public short getControlType() {
		return controlType;
	}
	public void setControlType(short controlType) {
		this.controlType = controlType;
	}
	public boolean isCompanySubject() {
		return companySubject;
	}
	public void setCompanySubject(boolean companySubject) {
		this.companySubject = companySubject;
	}
}
