/*
 * Represents one target row of a yearly business assessment: classify and definition references,
 * target name, target value, actual value, completion rate, remark and assessment score, with a
 * back link to the owning YearBusinessAssessVO. Values are stored and returned exactly as set; the
 * rate is not derived from the target and actual values here.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class YearBusinessAssessLineVO extends HdVoucherDetailVO {

    public static final String TARGETCLASSIFY = "targetClassify";

    // 目标类别
    private TargetClassifyVO targetClassify;

    public static final String TARGETDEFINITION = "targetDefinition";

    // 目标定义
    private TargetDefinitionVO targetDefinition;

    public static final String TARGETNAME = "targetName";

    // 目标名称
    private String targetName;

    /**
     * targetNumber and finishSituationSum start at BigDecimal.ZERO, while finishTargetRate and
     * assessScore below have no initializer and start as null, so readers must treat the two
     * groups differently on a new row.
     */
    public static final String TARGETNUMBER = "targetNumber";

    // 目标值
    private BigDecimal targetNumber = BigDecimal.ZERO;

    public static final String FINISHSITUATIONSUM = "finishSituationSum";

    // 实际完成值
    private BigDecimal finishSituationSum = BigDecimal.ZERO;

    /**
     * Null until set; setFinishTargetRate stores whatever value and scale it is given, since no
     * computation or rounding happens in this class.
     */
    public static final String FINISHTARGETRATE = "finishTargetRate";

    // 目标完成率
    private BigDecimal finishTargetRate;

    public static final String REMARK = "remark";

    // 备注
    private String remark;

    public static final String ASSESSSCORE = "assessScore";

    // 考核得分
    private BigDecimal assessScore;

    // 上级对象
    private YearBusinessAssessVO parent;

    // setter and getter
    public TargetClassifyVO getTargetClassify() {
        return targetClassify;
    }

    public void setTargetClassify(TargetClassifyVO targetClassify) {
        this.targetClassify = targetClassify;
    }

    public TargetDefinitionVO getTargetDefinition() {
        return targetDefinition;
    }

    public void setTargetDefinition(TargetDefinitionVO targetDefinition) {
        this.targetDefinition = targetDefinition;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public BigDecimal getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(BigDecimal targetNumber) {
        this.targetNumber = targetNumber;
    }

    public BigDecimal getFinishSituationSum() {
        return finishSituationSum;
    }

    public void setFinishSituationSum(BigDecimal finishSituationSum) {
        this.finishSituationSum = finishSituationSum;
    }

    public BigDecimal getFinishTargetRate() {
        return finishTargetRate;
    }

    public void setFinishTargetRate(BigDecimal finishTargetRate) {
        this.finishTargetRate = finishTargetRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(BigDecimal assessScore) {
        this.assessScore = assessScore;
    }

    public YearBusinessAssessVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; nothing here adds this row to the parent's yearBusinessAssessLine
     * collection.
     */
    public void setParent(YearBusinessAssessVO parent) {
        this.parent = parent;
    }
}
