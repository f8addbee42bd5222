/*
 * Basic-data record for a target classify, adding one short target-purpose code to
 * GeneralBasicDataVO; that code reads -1, not 0, until it is set.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

@SuppressWarnings("serial")
public class TargetClassifyVO extends GeneralBasicDataVO {

    /**
     * 目标目的
     */
    public static final String TARGETPURPOSE = "targetPurpose";

    private short targetPurpose = -1;

    public short getTargetPurpose() {
        return targetPurpose;
    }

    public void setTargetPurpose(short targetPurpose) {
        this.targetPurpose = targetPurpose;
    }
}
