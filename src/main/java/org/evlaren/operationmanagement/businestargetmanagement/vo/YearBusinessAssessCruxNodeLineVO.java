/*
 * Represents one key-point row of a yearly business assessment: matter text, target and actual
 * completion dates, a short completion status, explanation, an assessment score and a remark, with
 * a back link to the owning YearBusinessAssessVO. It has the same text, date and status fields as
 * the monthly and yearly key-point rows, plus assessScore. All accessors store and return values
 * with no conversion or checks.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class YearBusinessAssessCruxNodeLineVO extends HdVoucherDetailVO {

    public static final String TYPE = "type";

    // 重要事项
    private String type;

    public static final String CRUXNODEMATTER = "cruxNodeMatter";

    // 要点节点事项
    private String cruxNodeMatter;

    public static final String TARGETENDDATE = "targetEndDate";

    // 目标完成日期
    private Date targetEndDate;

    public static final String ACTUALENDDATE = "actualEndDate";

    // 实际完成日期
    private Date actualEndDate;

    /**
     * Starts at -1 rather than Java's default 0, so an unset status reads -1.
     */
    public static final String FINISHTYPE = "finishType";

    // 完成状态
    private short finishType = -1;

    public static final String FINISHEXPLAIN = "finishExplain";

    // 完成状况说明
    private String finishExplain;

    /**
     * assessScore has no initializer, so it is null until set, and readers must handle that case.
     */
    public static final String ASSESSSCORE = "assessScore";

    // 考核得分
    private BigDecimal assessScore;

    public static final String REMARK = "remark";

    // 备注
    private String remark;

    // 上级对象
    private YearBusinessAssessVO parent;

    // setter and getter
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

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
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

    public BigDecimal getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(BigDecimal assessScore) {
        this.assessScore = assessScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public YearBusinessAssessVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; nothing here adds this row to the parent's
     * yearBusinessAssessCruxNodeLine collection.
     */
    public void setParent(YearBusinessAssessVO parent) {
        this.parent = parent;
    }

}
