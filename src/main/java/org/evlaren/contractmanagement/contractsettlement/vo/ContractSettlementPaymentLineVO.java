/*
 * Detail line tying a contract settlement (ContractSettlementVVO) to one contract payment
 * (ContractPaymentVVO), built on HdVoucherDetailVO. The creator and company objects are held by
 * the superclass, with their oids mirrored here as strings so that either form can be read.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
*  描述 合同结算付款行表
*/
public class ContractSettlementPaymentLineVO extends HdVoucherDetailVO {

     /*付款*/
     public static final String PAYMENTV = "paymentV";
     /**
      * PAYMENTV spells this field's name for lookups by property name.
      */
     private ContractPaymentVVO paymentV;

     public ContractPaymentVVO getPaymentV() { return paymentV; }

     public void setPaymentV(ContractPaymentVVO paymentV) { this.paymentV = paymentV; } 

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
	 * Saves the company upstream and copies its oid into companyOid. A null company clears the
	 * oid.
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
      * When the superclass holds no creator, it builds a fresh UserVO whose only value is
      * creatorOid (possibly null). Nothing stores it, so edits to it do not persist.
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
