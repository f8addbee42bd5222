/*
 * Holds one detail line of a supplier record: four headcounts and a back-reference to its
 * ProviderDirectoryVO header.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 供方管理VO
 */
public class ProviderDirectoryLineVO extends HdBasicDataDetailVO {
	
	public final static String EMPLOYECOUNT = "employeCount";
	/**在岗人数*/
	private BigDecimal employeCount ;
	
	public final static String BOFFINCOUNT = "boffinCount";
	/**医药专家数*/
	private BigDecimal boffinCount;
	
	public final static String ADMINCOUNT = "adminCount";
	/**其他管理人员数*/
	private BigDecimal adminCount ;
	
	public final static String CONTRACTCOUNT = "contractCount";
	/**劳动合同人数*/
	private BigDecimal contractCount ;

	public BigDecimal getEmployeCount() {
		return employeCount;
	}

	public void setEmployeCount(BigDecimal employeCount) {
		this.employeCount = employeCount;
	}

	public BigDecimal getBoffinCount() {
		return boffinCount;
	}

	public void setBoffinCount(BigDecimal boffinCount) {
		this.boffinCount = boffinCount;
	}

	public BigDecimal getAdminCount() {
		return adminCount;
	}

	public void setAdminCount(BigDecimal adminCount) {
		this.adminCount = adminCount;
	}

	public BigDecimal getContractCount() {
		return contractCount;
	}

	public void setContractCount(BigDecimal contractCount) {
		this.contractCount = contractCount;
	}
	/**
	 * Filled only through setParent; nothing in this class takes it from the header.
	 */
	private ProviderDirectoryVO parent;

	public ProviderDirectoryVO getParent() {
		return parent;
	}

	public void setParent(ProviderDirectoryVO parent) {
		this.parent = parent;
	}
	
	
	

}
