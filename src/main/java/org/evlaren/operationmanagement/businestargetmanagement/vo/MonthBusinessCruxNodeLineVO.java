/*
 * Holds one key-point row of a monthly business target voucher: matter text, target and actual
 * completion dates, a short completion status, explanation and remark, with a back link to the
 * owning MonthBusinessTargetVO. Each property has a public String constant whose value spells the
 * property name exactly, so renaming a field or accessor means changing that constant too.
 * Accessors store and return values unchanged. The row refers to a yearly key-point row only by a
 * string id, not by an object reference.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class MonthBusinessCruxNodeLineVO extends HdVoucherDetailVO {

    public static final String TYPE = "type";

    // 重要事项
    private String type;

    /**
     * A short can never be null, so finishType starts at -1 instead of Java's default 0; a row
     * whose setFinishType was never called reads -1.
     */
    public static final String FINISHTYPE = "finishType";

    // 完成状态
    private short finishType = -1;

    public static final String CRUXNODEMATTER = "cruxNodeMatter";

    // 要点节点事项
    private String cruxNodeMatter;

    /**
     * Both dates are java.sql.Date and start as null; nothing here checks the actual date against
     * the target date.
     */
    public static final String TARGETENDDATE = "targetEndDate";

    // 目标完成日期
    private Date targetEndDate;

    public static final String ACTUALENDDATE = "actualEndDate";

    // 实际完成日期
    private Date actualEndDate;

    public static final String FINISHEXPLAIN = "finishExplain";

    // 完成情况说明
    private String finishExplain;

    public static final String REMARK = "remark";

    // 备注
    private String remark;

    // 上级对象
    private MonthBusinessTargetVO parent;

    /**
     * Unlike parent, which is a direct object reference, this is a plain string id; nothing in
     * this class resolves it or requires it to be set.
     */
    public static final String YEARBUSINESSCRUXNODELINEOID = "yearBusinessCruxNodeLineOid";

    // 年度业务工作要点事项关联oid
    private String yearBusinessCruxNodeLineOid;

    // setter and getter
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public short getFinishType() {
        return finishType;
    }

    public void setFinishType(short finishType) {
        this.finishType = finishType;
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

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public String getFinishExplain() {
        return finishExplain;
    }

    public void setFinishExplain(String finishExplain) {
        this.finishExplain = finishExplain;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MonthBusinessTargetVO getParent() {
        return parent;
    }

    public void setParent(MonthBusinessTargetVO parent) {
        this.parent = parent;
    }

    public String getYearBusinessCruxNodeLineOid() {
        return yearBusinessCruxNodeLineOid;
    }

    public void setYearBusinessCruxNodeLineOid(String yearBusinessCruxNodeLineOid) {
        this.yearBusinessCruxNodeLineOid = yearBusinessCruxNodeLineOid;
    }
}
