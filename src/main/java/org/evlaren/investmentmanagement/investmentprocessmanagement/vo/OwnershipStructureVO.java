/*
 * Holds one shareholding row of a company as a detail line under HdVoucherDetailVO: the investor
 * type, the investor as a company record, an id string and a name, the share ratio and a remark.
 * It also carries a separate parent CompanyInfoVO reference.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>投资企业持股比例表</p>
 *
 */
public class OwnershipStructureVO extends HdVoucherDetailVO{

	/**投资方类型*/
	public static final String INVESTORTYPE = "investorType";
	/**
	 * investorType starts at -1 so an unset type differs from code 0.
	 */
	private short investorType=-1 ;

	/**投资方企业*/
	public static final String INVESTCOMPANY = "investCompany";
	private CompanyInfoVO investCompany;

	/**投资者姓名*/
	public static final String INVESTORNAME = "investorName";
	private String investorName;

	/**股权比例*/
	public static final String OWNERSHIP = "ownership";
	private BigDecimal ownership;

	/**备注*/
	public static final String REMARK = "remark";
	private String remark;

	/**投资方企业*/
	public static final String INVESTCOMPANYNAME = "investCompanyOid";
	/**
	 * The constant INVESTCOMPANYNAME holds "investCompanyOid", the name of this String field, not
	 * of the investCompany object field above. investCompany and investCompanyOid are set
	 * independently of each other.
	 */
	private String investCompanyOid;

	public short getInvestorType() {
		return investorType;
	}

	public void setInvestorType(short investorType) {
		this.investorType = investorType;
	}

	public CompanyInfoVO getInvestCompany() {
		return investCompany;
	}

	public void setInvestCompany(CompanyInfoVO investCompany) {
		this.investCompany = investCompany;
	}

	public String getInvestorName() {
		return investorName;
	}

	public void setInvestorName(String investorName) {
		this.investorName = investorName;
	}

	public BigDecimal getOwnership() {
		return ownership;
	}

	public void setOwnership(BigDecimal ownership) {
		this.ownership = ownership;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInvestCompanyOid() {
		return investCompanyOid;
	}

	public void setInvestCompanyOid(String investCompanyOid) {
		this.investCompanyOid = investCompanyOid;
	}
	/**
	 * parent is a second CompanyInfoVO reference, set separately from investCompany and with no
	 * property-name constant.
	 */
	private CompanyInfoVO parent;

	public CompanyInfoVO getParent() {
		return parent;
	}

	public void setParent(CompanyInfoVO parent) {
		this.parent = parent;
	}

}
