/*
 * Header record for a service scope agreement. It holds the partner, the people in charge and to
 * contact with their phone numbers, a deposit amount and balance, the contract term and scope as
 * text, and a remark. Two child collections are kept in storage inherited from PGeneralHdVO,
 * reached through getLine and setLine with a string key, while the scalar fields are ordinary
 * members. The building and issue type row classes point back here through their parent field.
 */
package org.evlaren.projectmanagement.service.vo;

import com.fennorex.ris.core.vo.PGeneralHdVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

//服务业务范围基本信息维护
public class ServiceScopeVO extends PGeneralHdVO {

    /**
     * Each name constant matches its field name letter for letter, so code that refers to fields
     * by name depends on this spelling.
     */
    public static final String PROJECTPARTNER = "projectPartner";
    /**
     *协议合作方
     */
    private ProjectPartnerVO projectPartner;

    public static final String CHARGEMAN = "chargeMan";
    /**
     *相关负责人
     */
    private String chargeMan;

    public static final String CHARGEMANTEL = "chargeManTel";
    /**
     *负责人电话
     */
    private String chargeManTel;

    /**
     * The deposit is a BigDecimal so amounts keep exact decimal places; it stays null until set.
     */
    public static final String DEPOSIT = "deposit";
    /**
     *保证金额
     */
    private BigDecimal deposit;

    /**
     * Nothing in this class derives the balance from the deposit or checks one against the other;
     * each is set on its own.
     */
    public static final String DEPOSITBALANCE = "depositBalance";
    /**
     *保证金余额
     */
    private BigDecimal depositBalance;

    public static final String LINKMAN = "linkMan";
    /**
     *联系人
     */
    private String linkMan;

    public static final String LINKMANTEL = "linkManTel";
    /**
     *联系人电话
     */
    private String linkManTel;

    public static final String SERVICETERM = "serviceTerm";
    /**
     *服务合同期限
     */
    private String serviceTerm;

    public static final String SERVICESCOPE = "serviceScope";
    /**
     *合同服务范围
     */
    private String serviceScope;

    public static final String REMARK = "remark";
    /**
     *备注
     */
    private String remark;


/**
     *基础服务信息明细
     */
    public Collection getServiceScopeBuildingLine(){

        // The key "serviceScopeBuildingLine" must be identical in getter and setter, or reads will
        // not find what was written.
        return super.getLine("serviceScopeBuildingLine");
    }

    public void setServiceScopeBuildingLine(Collection serviceScopeBuildingLine){

        // Replaces whatever collection was stored under this key; no type check is made on its
        // elements.
        setLine("serviceScopeBuildingLine", serviceScopeBuildingLine);
    }

/**
     *服务问题类型明细
     */
    public Collection getServiceScopeTypeLine(){

        // Uses the key "serviceScopeTypeLine", which must match the setter below character for
        // character.
        return super.getLine("serviceScopeTypeLine");
    }

    public void setServiceScopeTypeLine(Collection serviceScopeTypeLine){

        // The raw Collection type lets any object in, so callers must put only the intended row
        // objects here.
        setLine("serviceScopeTypeLine", serviceScopeTypeLine);
    }

    public ProjectPartnerVO getProjectPartner() {
        return projectPartner;
    }

    public void setProjectPartner(ProjectPartnerVO projectPartner) {
        this.projectPartner = projectPartner;
    }

    public String getChargeMan() {
        return chargeMan;
    }

    public void setChargeMan(String chargeMan) {
        this.chargeMan = chargeMan;
    }

    public String getChargeManTel() {
        return chargeManTel;
    }

    public void setChargeManTel(String chargeManTel) {
        this.chargeManTel = chargeManTel;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        this.linkManTel = linkManTel;
    }

    public String getServiceTerm() {
        return serviceTerm;
    }

    public void setServiceTerm(String serviceTerm) {
        this.serviceTerm = serviceTerm;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
