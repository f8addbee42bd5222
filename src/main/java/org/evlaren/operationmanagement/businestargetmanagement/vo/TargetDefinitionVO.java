/*
 * Basic-data record for a target definition that links it to a TargetClassifyVO and adds a disable
 * flag and a short sumType code on top of PGeneralBasicDataVO.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

@SuppressWarnings("serial")
public class TargetDefinitionVO extends PGeneralBasicDataVO {

    /**
     * 目标类别
     */
    public static final String TARGETCLASSIFY = "targetClassify";

    private TargetClassifyVO targetClassify;

    /**
     * 停用
     */
    public static final String DISABLE = "disable";

    /**
     * A primitive boolean, so a new definition starts with disable false.
     */
    private boolean disable;

    /**
     * 合计方式
     */
    public static final String SUMTYPE = "sumType";

    // 1:累加；2:平均
    private short sumType = 1;

    public TargetClassifyVO getTargetClassify() {
        return targetClassify;
    }

    public void setTargetClassify(TargetClassifyVO targetClassify) {
        this.targetClassify = targetClassify;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public short getSumType() {
        return sumType;
    }

    public void setSumType(short sumType) {
        this.sumType = sumType;
    }

}
