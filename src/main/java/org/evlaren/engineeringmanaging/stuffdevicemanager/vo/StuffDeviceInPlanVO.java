/*
 * Header of a stuff/device intake plan. It holds a project process node, plan dates and a version
 * text, and keeps two child collections through the superclass's getLine and setLine under string
 * keys. Detail rows live under "stuffDeviceInPlanDetail" and attachment rows under
 * "stuffDeviceInPlanLine". getAttachmentProperty returns the attachment key, so the literals must
 * stay in step.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;

public class StuffDeviceInPlanVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
    public static final String DEVELOPPROCESS = "developProcess";
    private ProjectDevelopProcessVO developProcess;
    public static final String STARTDATE = "startDate";
    /**
     * The four dates are independent java.sql.Date values; nothing here checks their order, so
     * startDate may be later than deliverDate.
     */
    private Date startDate;
    public static final String PLANDATE = "planDate";
    private Date planDate;
    public static final String VERSION = "version";
    /**
     * version is free text and nothing here parses or increments it.
     */
    private String version;
    public static final String OPENDATE = "openDate";
    private Date openDate;
    public static final String DELIVERDATE = "deliverDate";
    private Date deliverDate;

    /**
     * Reads the collection stored under "stuffDeviceInPlanLine", the same key that
     * getAttachmentProperty returns.
     */
    public Collection getStuffDeviceInPlanLine() {
        return super.getLine("stuffDeviceInPlanLine");
    }

    public void setStuffDeviceInPlanLine(Collection stuffDeviceInPlanLine) {
        setLine("stuffDeviceInPlanLine", stuffDeviceInPlanLine);
    }

    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public Date getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * Detail rows use the separate key "stuffDeviceInPlanDetail".
     */
    public Collection getStuffDeviceInPlanDetail() {
        return super.getLine("stuffDeviceInPlanDetail");
    }

    public void setStuffDeviceInPlanDetail(Collection stuffDeviceInPlanDetail) {
        setLine("stuffDeviceInPlanDetail", stuffDeviceInPlanDetail);
    }

    /**
     * Must equal the key used by the stuffDeviceInPlanLine accessors, or they would refer to
     * different collections.
     */
    public String getAttachmentProperty() {
        return "stuffDeviceInPlanLine";
    }
}
