/*
 * Holds one design-change notification as a mutable bean whose fields are read and replaced
 * through plain accessors with no checks. Detail lines live in the storage inherited from
 * PVoucherWithAttachmentVO under the key designChangingNotifyLine. getAttachmentProperty returns
 * that same key, so the line accessors and the attachment key name one collection. The notice
 * links to a ContractAlterationVVO, a contract, two staff members, design and construction
 * providers and a ProjectDevelopProcessVO, all as object references.
 */
package org.evlaren.designmanager.designchanging.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p/>
 * Title:设计变更通知单</p>
 */
public class DesignChangingNotifyVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
    public DesignChangingNotifyVO() {
    }

    public static final String CHANGINGID = "changingID";
    /**
     * Despite its name, changingID holds the whole ContractAlterationVVO object, not an
     * identifier.
     */
    private ContractAlterationVVO changingID;

    public static final String NOTIFYDATE = "notifyDate";
    private Date notifyDate;

    public static final String NOTIFYPERSON = "notifyPerson";
    /**
     * notifyPerson and notifiedPerson below are distinct fields of the same StaffVO type, so the
     * compiler cannot catch one being passed to the other's setter.
     */
    private StaffVO notifyPerson;

    public static final String CONTRACTID = "contractID";
    private ContractVO contractID;

    public static final String ORIGINALPICTUREID = "originalPictureID";
    /**
     * originalPictureID and updatePictureID are plain strings, unlike changingID and contractID,
     * which hold objects.
     */
    private String originalPictureID;

    public static final String UPDATEPICTUREID = "updatePictureID";
    private String updatePictureID;

    public static final String ATTACHMENTSNUM = "attachmentsNum";
    /**
     * A primitive int that starts at 0 and is set only through setAttachmentsNum. Nothing in this
     * class ties it to the size of the line collection.
     */
    private int attachmentsNum;

    public static final String NOTIFYREMARK = "notifyRemark";
    private String notifyRemark;

    public static final String NOTIFIEDPERSON = "notifiedPerson";
    private StaffVO notifiedPerson;

    public Collection getDesignChangingNotifyLine() {
        return super.getLine("designChangingNotifyLine");
    }

    /**
     * Stores the given collection under the same key that getDesignChangingNotifyLine reads and
     * getAttachmentProperty returns. All three strings must stay identical.
     */
    public void setDesignChangingNotifyLine(Collection designChangingNotifyLine) {
        super.setLine("designChangingNotifyLine", designChangingNotifyLine);
    }

    public ContractAlterationVVO getChangingID() {
        return this.changingID;
    }

    public void setChangingID(ContractAlterationVVO changingID) {
        this.changingID = changingID;
    }

    public Date getNotifyDate() {
        return this.notifyDate;
    }

    public void setNotifyDate(Date notifyDate) {
        this.notifyDate = notifyDate;
    }

    public StaffVO getNotifyPerson() {
        return this.notifyPerson;
    }

    public void setNotifyPerson(StaffVO notifyPerson) {
        this.notifyPerson = notifyPerson;
    }

    public ContractVO getContractID() {
        return this.contractID;
    }

    public void setContractID(ContractVO contractID) {
        this.contractID = contractID;
    }

    public String getOriginalPictureID() {
        return this.originalPictureID;
    }

    public void setOriginalPictureID(String originalPictureID) {
        this.originalPictureID = originalPictureID;
    }

    public String getUpdatePictureID() {
        return this.updatePictureID;
    }

    public void setUpdatePictureID(String updatePictureID) {
        this.updatePictureID = updatePictureID;
    }

    public int getAttachmentsNum() {
        return this.attachmentsNum;
    }

    public void setAttachmentsNum(int attachmentsNum) {
        this.attachmentsNum = attachmentsNum;
    }

    public String getNotifyRemark() {
        return this.notifyRemark;
    }

    public void setNotifyRemark(String notifyRemark) {
        this.notifyRemark = notifyRemark;
    }

    public StaffVO getNotifiedPerson() {
        return this.notifiedPerson;
    }

    public void setNotifiedPerson(StaffVO notifiedPerson) {
        this.notifiedPerson = notifiedPerson;
    }

    public String getAttachmentProperty() {
        return "designChangingNotifyLine";
    }

    /**
     * These later fields (developProcess, projectName, constructionUnit) have no name constants,
     * unlike the fields above them. designUnit is the exception and has one.
     */
    private ProjectDevelopProcessVO developProcess;

    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

    public static final String DESIGNUNIT = "designUnit";
    private ProviderDirectoryVO designUnit;

    public ProviderDirectoryVO getDesignUnit() {
        return designUnit;
    }

    public void setDesignUnit(ProviderDirectoryVO designUnit) {
        this.designUnit = designUnit;
    }

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Uses the same ProviderDirectoryVO type as designUnit, so the two providers are told apart
     * only by which setter stored them.
     */
    private ProviderDirectoryVO constructionUnit;

    public ProviderDirectoryVO getConstructionUnit() {
        return constructionUnit;
    }

    public void setConstructionUnit(ProviderDirectoryVO constructionUnit) {
        this.constructionUnit = constructionUnit;
    }
}
