/*
 * Holds one pre-qualification document record: project, notice, purchase plan text, contacts and
 * an administration date, plus a collection of attachment lines. The superclass stores that
 * collection under the key "otherFilesLine", which getOtherFilesLine and setOtherFilesLine use.
 * getAttachmentProperty returns the same key. All other accessors read and write their own fields
 * unchanged.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**  
 * Description:资格预审资料VO对象类
 */

public class OtherFilesVO extends VoucherWithAttachmentVO {

    /**
     * 招投标工程名称
     */
    public static final String PROJECT="project";
    private ProjectVO project;

    /**
     * 征求公告
     */
    public static final String SIGNBOARD="signboard";
    private TenderNoticeVO signboard;

    /**
     * 采购计划说明
     */
    public static final String PURCHASEPLAN="purchasePlan";
    /**
     * A String here, not a purchase plan object. It is independent of project and signboard.
     */
    private String purchasePlan;

    public static final String SIGNNAME="signName";
    private String signName;

    public static final String EXPLAIN="explain";
    private String explain;

    public static final String PRINCIPAL="principal";
    private String principal;

    /**
     * 联系人电话
     */
    public static final String CONTACTPHONE="contactPhone";
    /**
     * contactPhone and contactTelephone share the same Chinese comment but are separate fields
     * with separate constants.
     */
    private String contactPhone;

    /**
     * 联系人电话
     */
    public static final String CONTACTTELEPHONE="contactTelephone";
    private String contactTelephone;

    /**
     * 邮箱号码
     */
    public static final String POSTBOX="postbox";
    private String postbox;

    /**
     * 管理人
     */
    public static final String ADMINISTER="administer";
    private String administer;

    /**
     * 管理日期
     */
    public static final String ADMINDATE = "adminDate";
    /**
     * java.sql.Date, so only the day is kept.
     */
    private Date adminDate;

    /**
     * Reads the superclass line stored under "otherFilesLine". The setter and
     * getAttachmentProperty use the same literal, so a change to one must be made in all three, or
     * they will name different collections.
     */
    public Collection getOtherFilesLine() {
        return super.getLine("otherFilesLine");
    }

    public void setOtherFilesLine(Collection otherFilesLine) {
        setLine("otherFilesLine", otherFilesLine);
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public TenderNoticeVO getSignboard() {
        return signboard;
    }

    public void setSignboard(TenderNoticeVO signboard) {
        this.signboard = signboard;
    }

    public String getPurchasePlan() {
        return purchasePlan;
    }

    public void setPurchasePlan(String purchasePlan) {
        this.purchasePlan = purchasePlan;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public String getPostbox() {
        return postbox;
    }

    public void setPostbox(String postbox) {
        this.postbox = postbox;
    }

    public String getAdminister() {
        return administer;
    }

    public void setAdminister(String administer) {
        this.administer = administer;
    }

    public Date getAdminDate() {
        return adminDate;
    }

    public void setAdminDate(Date adminDate) {
        this.adminDate = adminDate;
    }

    /**
     * Overrides the superclass hook with the same key the line accessors above use, so both refer
     * to one collection.
     */
    @Override
    public String getAttachmentProperty() {
        return "otherFilesLine";
    }
}
