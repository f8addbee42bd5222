/*
 * Describes a project partner through accessor pairs. These cover its identity (oid, code, name),
 * a construction role and an aptitude, contract and principal, and contact and tax details. It
 * also names bookkeeper and cashier staff. BankAccountVO stores its owning company through this
 * type, so every implementing class can fill that field.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.system.organization.vo.StaffVO;

public interface IProjectPartnerVO {
    public String getName();

    public void setName(String name);

    public String getCode();

    public void setCode(String code);

    public String getOid();

    public void setOid(String oid);

    /**
     * Uses the same short type as AptitudeVO.getContructRole, so the two values compare directly.
     */
    public short getContructRole();

    public void setContructRole(short contructRole);

    /**
     * Returns the partner's aptitude entity, whose own contructRole is separate from the one
     * above.
     */
    public AptitudeVO getAptitude();

    public void setAptitude(AptitudeVO aptitude);

    public String getContract();

    public void setContract(String contract);

    public String getPrincipal();

    public void setPrincipal(String principal);

    public String getTelephone();

    public void setTelephone(String telephone);

    public String getMobile();

    public void setMobile(String mobile);

    public String getAddress();

    public void setAddress(String address);

    public String getCertificate();

    public void setCertificate(String certratficate);

    public String getZipCode();

    public void setZipCode(String zipCode);

    public String getTaxNo();

    public void setTaxNo(String taxNo);

    public String getEmail();

    public void setEmail(String email);

    public String getFax();

    public void setFax(String fax);

    // 会计
    public StaffVO getBookKeeper();

    public void setBookKeeper(StaffVO bookKeeper);

    // 出纳
    public StaffVO getCashier();

    public void setCashier(StaffVO cashier);

}
