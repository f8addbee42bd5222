/*
 * Detail line linking a contract settlement (ContractSettlementVVO) to one contract alteration
 * (ContractAlterationVVO), built on HdVoucherDetailVO. The company and creator objects live in the
 * superclass. companyOid and creatorOid are kept beside them as plain strings, and the object
 * setters refresh those strings.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

/**
*  描述 合同结算变更行表
*/
public class ContractSettlementAlterLineVO extends HdVoucherDetailVO {

     /*变更*/
     public static final String ALERATIONV = "alerationV";
     /**
      * ALERATIONV holds this field's name, so code can refer to the property by name.
      */
     private ContractAlterationVVO alerationV;

     public ContractAlterationVVO getAlerationV() { return alerationV; }

     public void setAlerationV(ContractAlterationVVO alerationV) { this.alerationV = alerationV; } 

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
	 * A null company clears companyOid. Calling setCompanyOid on its own leaves the company object
	 * unchanged.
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
      * Never returns null. With no creator held, it returns a new UserVO carrying only creatorOid,
      * and that object is not kept.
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
