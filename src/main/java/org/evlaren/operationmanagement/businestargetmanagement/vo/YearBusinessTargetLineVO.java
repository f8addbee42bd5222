/*
 * Represents one target row of a yearly business target voucher: classify and definition
 * references, target name, a BigDecimal target value and a remark, with a back link to the owning
 * YearBusinessTargetVO. Unlike the monthly and assessment target rows, it carries no actual
 * values, rates or scores.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class YearBusinessTargetLineVO extends HdVoucherDetailVO {
    public static final String TARGETCLASSIFY = "targetClassify";

    // 目标类别
    private TargetClassifyVO targetClassify;

    /**
     * Held beside targetClassify with no check that the definition's own classify matches it.
     */
    public static final String TARGETDEFINITION = "targetDefinition";

    // 目标定义
    private TargetDefinitionVO targetDefinition;

    public static final String TARGETNAME = "targetName";

    // 目标名称
    private String targetName;

    /**
     * Starts at BigDecimal.ZERO, but setTargetNumber stores null if given null, replacing that
     * default.
     */
    public static final String TARGETNUMBER = "targetNumber";

    // 目标值
    private BigDecimal targetNumber = BigDecimal.ZERO;

    public static final String REMARK = "remark";

    // 备注
    private String remark;

    // 上级对象
    private YearBusinessTargetVO parent;

    // setter和getter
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public YearBusinessTargetVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; the owning header is not updated.
     */
    public void setParent(YearBusinessTargetVO parent) {
        this.parent = parent;
    }
}
