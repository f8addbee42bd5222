/*
 * Represents one key-point row of a yearly business target voucher: matter text, target and actual
 * completion dates, a short completion status, explanation and remark, with a back link to the
 * owning YearBusinessTargetVO. MonthBusinessCruxNodeLineVO carries a yearBusinessCruxNodeLineOid
 * string rather than a reference to this type. Accessors store and return values unchanged.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class YearBusinessCruxNodeLineVO extends HdVoucherDetailVO {

    public static final String TYPE = "type";

    // 重要事项
    private String type;

    public static final String CRUXNODEMATTER = "cruxNodeMatter";

    // 要点节点事项
    private String cruxNodeMatter;

    public static final String TARGETENDDATE = "targetEndDate";

    // 目标完成日期
    private Date targetEndDate;

    public static final String REMARK = "remark";

    // 备注
    private String remark;

    /**
     * Starts at -1 rather than 0, so a row whose status was never set reads -1.
     */
    public static final String FINISHTYPE = "finishType";

    // 完成状态
    private short finishType = -1;

    /**
     * Null until set, and not checked against targetEndDate.
     */
    public static final String ACTUALENDDATE = "actualEndDate";

    // 实际完成日期
    private Date actualEndDate;

    public static final String FINISHEXPLAIN = "finishExplain";

    // 完成说明
    private String finishExplain;

    // 上级对象
    private YearBusinessTargetVO parent;

    // setter和getter
    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCruxNodeMatter() {
        return cruxNodeMatter;
    }

    public void setCruxNodeMatter(String cruxNodeMatter) {
        this.cruxNodeMatter = cruxNodeMatter;
    }

    public Date getTargetEndDate() {
        return targetEndDate;
    }

    public void setTargetEndDate(Date targetEndDate) {
        this.targetEndDate = targetEndDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public short getFinishType() {
        return finishType;
    }

    public void setFinishType(short finishType) {
        this.finishType = finishType;
    }

    public String getFinishExplain() {
        return finishExplain;
    }

    public void setFinishExplain(String finishExplain) {
        this.finishExplain = finishExplain;
    }

    public YearBusinessTargetVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; it does not add the row to any collection on the parent.
     */
    public void setParent(YearBusinessTargetVO parent) {
        this.parent = parent;
    }
}
