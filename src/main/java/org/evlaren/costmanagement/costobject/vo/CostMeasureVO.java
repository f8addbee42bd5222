/*
 * Holds a voucher's handler date, editing staff, department, total amount, measuring phase and
 * version number, and keeps its detail lines in the base voucher's named line store under the
 * "costMeasureLine" key. As an IShareObject it offers its total amount as the amount to share and
 * hands out its stored lines as subject lines. The lock, purchase and contct checks all answer
 * false, and it reports no relative object.
 */
package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CostMeasureVO extends PHDVoucherVO  implements IShareObject{

    /**
     * 处理日期
     */
    public static final String HANDLERDATE = "handlerDate";

    private Date handlerDate;

    /**
     * 修改人员
     */
    public static final String EDITPERSON = "editPerson";

    private StaffVO editPerson;

    /**
     * 部门
     */
    public static final String DEP = "dep";

    private DepartmentVO dep;

    /**
     * 合计金额
     */
    public static final String TOTALAMT = "totalAmt";

    private BigDecimal totalAmt;

    /**
     * 测算阶段
     */
    public static final String STAGE = "stage";

    private MeasuringPhaseVO stage;

    /**
     * 版本号
     */
    public static final String VERSIONNO = "versionNo";

    /**
     * A primitive int, so a new voucher starts at version 0 rather than null.
     */
    private int versionNo;

    public CostMeasureVO() {
        super();
    }

    public Date getHandlerDate() {
        return handlerDate;
    }

    public void setHandlerDate(Date handlerDate) {
        this.handlerDate = handlerDate;
    }


    /**
     * Reads from the inherited line store by the literal key "costMeasureLine". The setter below
     * writes under the same key, so the two strings must stay identical.
     */
    public Collection getCostMeasureLine() {
        return super.getLine("costMeasureLine");
    }


    public void setCostMeasureLine(Collection costMeasureLine) {
        setLine("costMeasureLine", costMeasureLine);
    }

    public StaffVO getEditPerson() {
        return editPerson;
    }

    public void setEditPerson(StaffVO editPerson) {
        this.editPerson = editPerson;
    }

    public DepartmentVO getDep() {
        return dep;
    }

    public void setDep(DepartmentVO dep) {
        this.dep = dep;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public MeasuringPhaseVO getStage() {
        return stage;
    }

    public void setStage(MeasuringPhaseVO stage) {
        this.stage = stage;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Returns the stored total as it stands, so an unset total gives a null share amount rather
     * than zero.
     */
    @Override
    public BigDecimal getShareAmount() {
        return totalAmt;
    }

    @Override
    public boolean isLock() {
        return false;
    }

    @Override
    public boolean purchase() {
        return false;
    }

    @Override
    public boolean contct() {
        return false;
    }

    @Override
    public IShareObject getRelative() {
        return null;
    }

    /**
     * Passes on the same raw collection that getCostMeasureLine reads, typed as ICostSubject
     * elements. Whatever was stored under "costMeasureLine" is what share processing receives.
     */
    @Override
    public Collection<ICostSubject> getSubjectLines() {
        return getCostMeasureLine();
    }
}
