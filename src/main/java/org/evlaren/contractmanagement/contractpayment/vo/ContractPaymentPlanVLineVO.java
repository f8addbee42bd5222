/*
 * Holds an attachment row belonging to a ContractPaymentPlanVVO, adding a parent reference and
 * redundant company and creator oids to AttachmentVO. setCompany and setCreator copy the oid of
 * the object they receive into these fields. getCreator falls back to a new UserVO built from
 * creatorOid when the base class has no creator, so it never returns null.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class ContractPaymentPlanVLineVO extends AttachmentVO
{
    private ContractPaymentPlanVVO parent;

    public ContractPaymentPlanVVO getParent()
    {
        return parent;
    }

    public void setParent(ContractPaymentPlanVVO parent)
    {
        this.parent = parent;
    }

    /**
     * 冗余公司oid
     */
    @Override
    public CompanyVO getCompany()
    {
        return super.getCompany();
    }

    /**
     * 冗余公司oid
     */
    @Override
    public void setCompany(CompanyVO company)
    {
        super.setCompany(company);
        // A null company clears companyOid too, but calling setCompanyOid on its own can still
        // make the oid and the company differ.
        this.setCompanyOid(company == null ? null : company.getOid());
    }
    /**
     * 冗余公司oid
     */
    private String companyOid;
    /**
     * 冗余公司oid
     */
    public String getCompanyOid()
    {
        return companyOid;
    }
    /**
     * 冗余公司oid
     */
    public void setCompanyOid(String companyOid)
    {
        this.companyOid = companyOid;
    }
    /**
     * 冗余创建人oid
     */
    @Override
    public UserVO getCreator()
    {
        // The placeholder is rebuilt on each call and not stored, so two calls return different
        // objects that carry the same oid.
        if(super.getCreator()==null){
            UserVO u =new UserVO();
            u.setOid(this.getCreatorOid());
            return u;
        }else{
            return super.getCreator();
        }
    }
    /**
     * 冗余创建人oid
     */
    @Override
    public void setCreator(UserVO creator)
    {
        super.setCreator(creator);
        this.setCreatorOid(creator == null ? null : creator.getOid());
    }
    /**
     * 冗余创建人oid
     */
    private String creatorOid;
    /**
     * 冗余创建人oid
     */
    public String getCreatorOid()
    {
        return creatorOid;
    }
    /**
     * 冗余创建人oid
     */
    public void setCreatorOid(String creatorOid)
    {
        this.creatorOid = creatorOid;
    }

}
