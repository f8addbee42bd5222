/*
 * Detail-row entity for a bank account that sits under a BankVO parent. It holds the account
 * number, bank subject, bank name and remark, plus a teller staff member. It also keeps an owning
 * company typed as IProjectPartnerVO and a set of owning projects. Most fields have a public
 * constant with their property name; the parent link does not.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class BankAccountVO extends HdBasicDataDetailVO {

    /**
     * A fixed serial id keeps serialized forms readable across compatible changes to the class.
     */
    private static final long serialVersionUID = -848120237218524882L;
    public final static String ACCOUNT = "account";
    /**
     * 银行账号
     */
    private String account;

    public final static String REMARK = "remark";
    private String remark;

    /**
     * Links this detail row to its header BankVO. Unlike the other fields, it has no property-name
     * constant.
     */
    private BankVO parent;

    public final static String BANKSUBJECT = "bankSubject";
    /**
     * 银行科目
     */
    private String bankSubject;

    public final static String BANKNAME = "bankName";
    /**
     * 银行名称
     */
    private String bankName;

    public final static String TELLER = "teller";
    // 出纳
    private StaffVO teller;

    public final static String BELOADCOMPANY = "beloadCompany";
    // 所属单位
    private IProjectPartnerVO beloadCompany;

    public final static String BELOADPROJECT = "beloadProject";
    // 所属项目
    private Set beloadProject;

    public IProjectPartnerVO getBeloadCompany() {
        return beloadCompany;
    }

    public void setBeloadCompany(IProjectPartnerVO beloadCompany) {
        this.beloadCompany = beloadCompany;
    }

    public StaffVO getTeller() {
        return teller;
    }

    public void setTeller(StaffVO teller) {
        this.teller = teller;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BankVO getParent() {
        return parent;
    }

    public void setParent(BankVO parent) {
        this.parent = parent;
    }

    public String getBankSubject() {
        return bankSubject;
    }

    public void setBankSubject(String bankSubject) {
        this.bankSubject = bankSubject;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Set getBeloadProject() {
        return beloadProject;
    }

    public void setBeloadProject(Set beloadProject) {
        this.beloadProject = beloadProject;
    }

}
