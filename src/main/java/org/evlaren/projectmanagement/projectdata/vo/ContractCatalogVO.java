/*
 * Tree-shaped basic-data record for a contract category, adding a purchasing department reference
 * and a project-contract flag; ProjectContractTypeVO refers to it through its contractType field.
 * The PROJECTCONTRACT constant holds the flag's field name, while purchaseDept has no such
 * constant.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 合同类型
 */
public class ContractCatalogVO extends TreeBasicDataVO {

	/**
	 * 采购中心
	 */
	private DepartmentVO purchaseDept;
	/**
	 * 项目合同
	 */
	public static final String PROJECTCONTRACT = "projectContract";
	/**
	 * 项目合同
	 */
	private boolean projectContract;

	/**
	 * 采购中心
	 * 
	 */
	public DepartmentVO getPurchaseDept() {
		return this.purchaseDept;
	}

	/**
	 * 采购中心
	 * 
	 */
	public void setPurchaseDept(DepartmentVO purchaseDept) {
		this.purchaseDept = purchaseDept;
	}

	/**
	 * 项目合同
	 * 
	 */
	public boolean isProjectContract() {
		return this.projectContract;
	}

	/**
	 * 项目合同
	 * 
	 */
	public void setProjectContract(boolean projectContract) {
		this.projectContract = projectContract;
	}
}
