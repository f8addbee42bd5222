/*
 * Penalty line in a contract settlement: a fund item, a date, a kind code, a reason, and the
 * penalty amount in two currencies. It hangs under a ContractSettlementVVO and is built on
 * HdVoucherDetailVO. Each string constant spells the name of the field that follows it, for use in
 * property lookups. Company and creator follow the same pattern as the other settlement lines: the
 * objects sit in the superclass, and their oids are mirrored into string fields by the object
 * setters.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.FundItemVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
*  描述 合同结算罚款行表
*/
public class ContractSettlementPenaltyLineVO extends HdVoucherDetailVO {
		 /**
		   * 资金事项
		   */
		  public final static String FUNDITEM = "fundItem";
		  private FundItemVO  fundItem;
		  /**
		   * 处罚日期
		   */
		  public final static String PENALTYDATE = "penaltyDate";
		  /**
		   * java.sql.Date, so only the date part is carried.
		   */
		  private Date penaltyDate;
		  /**
		   * 处罚种类
		   */
		  public final static String PENALTYSOURCE = "penaltySource";
		  /**
		   * Starts at -1 instead of Java's default 0 and keeps that value until setPenaltySource
		   * is called.
		   */
		  private short penaltySource = -1;
		  /**
		   * 处罚原因
		   */
		  public final static String REMARK = "remark";
		  private String remark;
		  /**
		   * 原币处罚金额
		   */
		  public final static String PENALTYOAMOUNT = "penaltyOAmount";
		  /**
		   * The original-currency amount and the local-currency amount are stored separately.
		   * Nothing in this class converts one into the other or checks that they agree.
		   */
		  private BigDecimal penaltyOAmount;
		  /**
		   * 本币处罚金额
		   */
		  public final static String PENALTYNAMOUNT = "penaltyNAmount";
		  private BigDecimal penaltyNAmount;

	     public FundItemVO getFundItem() { return fundItem; }

	     public void setFundItem(FundItemVO fundItem) { this.fundItem = fundItem; } 

	     public Date getPenaltyDate(){
	      return this.penaltyDate;
	  }
	  
	  public void setPenaltyDate(Date penaltyDate){
	      this.penaltyDate = penaltyDate;
	  }

	     public short getPenaltySource(){
	      return this.penaltySource;
	  }
	  
	  public void setPenaltySource(short penaltySource){
	      this.penaltySource = penaltySource;
	  }

	     public String getRemark(){
	      return this.remark;
	  }
	  
	  public void setRemark(String remark){
	      this.remark = remark;
	  }

	     public BigDecimal getPenaltyOAmount(){
	      return this.penaltyOAmount;
	  }
	  
	  public void setPenaltyOAmount(BigDecimal penaltyOAmount){
	      this.penaltyOAmount = penaltyOAmount;
	  }

	     public BigDecimal getPenaltyNAmount(){
	      return this.penaltyNAmount;
	  }
	  
	  public void setPenaltyNAmount(BigDecimal penaltyNAmount){
	      this.penaltyNAmount = penaltyNAmount;
	  }

    /*所属头*/  
     private ContractSettlementVVO  parent; 

     public  ContractSettlementVVO getParent() { return parent; }

     public void setParent(ContractSettlementVVO parent) { this.parent = parent; } 

    /*所在公司*/  
     private String   companyOid; 

     public CompanyVO getCompany() {
		
		return super.getCompany();
	}
	
	/**
	 * Writes the company to the superclass and sets companyOid from it, or to null when company is
	 * null. setCompanyOid does not update the company object.
	 */
	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		setCompanyOid(null == company ? null :company.getOid());
	}
	
	public String getCompanyOid() { return companyOid; }

     public void setCompanyOid(String companyOid) { this.companyOid = companyOid; } 

    /*创建人*/  
     private String   creatorOid; 

     /**
      * Never yields null. Without a stored creator, it returns a new UserVO that carries only
      * creatorOid. That object is rebuilt on every call, so changes made to it are lost.
      */
     public UserVO getCreator() {
		
		if(super.getCreator()==null){
			UserVO user = new UserVO();
			user.setOid(getCreatorOid());			
			return user;
		}
		return super.getCreator();
	}
	
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		setCreatorOid(null == creator ? null :creator.getOid());
	}
	
	public String getCreatorOid() { return creatorOid; }

     public void setCreatorOid(String creatorOid) { this.creatorOid = creatorOid; } 


}
