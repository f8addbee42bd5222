/*
 * Holds one agency line of a project: the contract, the agency taken from the provider directory,
 * contact details and a remark, plus a link back to the owning project; each accessor just reads
 * or stores its field as given.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 供货代理商表
 */
public class AgencyCompanyLineVO extends HdVoucherDetailVO {



    /**
     * 合同
     */
	public static final String CONTRACT = "contract";

    /**
     * Each public constant in this class holds the exact name of the field declared after it, for
     * example CONTRACT and contract.
     */
    private ContractVO contract;
    /**
	 * 代理商
	 */
	
	public static final String AGENCYCOMPANY = "agencyCompany";
	private ProviderDirectoryVO agencyCompany;
	/**
	 * 联系人
	 */
	
	public static final String CONTACT = "contact";
	private String contact;
	/**
	 * 联系方式
	 */
	
	public static final String CONTACTMODE = "contactMode";
	private String contactMode;
	/**
	 * 备注
	 */
	
	public static final String REMARK = "remark";
	private String remark;
	/**
	 * 所在父项目
	 */

    private ProjectVO parent;

    public ContractVO getContract() {
        return contract;
    }

    public void setContract(ContractVO contract) {
        this.contract = contract;
    }

    public ProviderDirectoryVO getAgencyCompany() {
		return agencyCompany;
	}
	public void setAgencyCompany(ProviderDirectoryVO agencyCompany) {
		this.agencyCompany = agencyCompany;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getContactMode() {
		return contactMode;
	}
	public void setContactMode(String contactMode) {
		this.contactMode = contactMode;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Unlike the other fields, parent has no name constant in this class, and it stays null until
	 * setParent is called.
	 */
	public ProjectVO getParent() {
		return parent;
	}
	public void setParent(ProjectVO parent) {
		this.parent = parent;
	}
	
	
}
