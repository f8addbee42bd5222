/*
 * Basic-data record with one flag for whether going out needs an application.
 */
package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 *  外出申请
 *
 */
public class OutApplyVO extends GeneralBasicDataVO {

    /**
     *
     *是否需要外出申请
     */
    public static final String ISOUT = "isOut";
    private boolean isOut;

    /**
     * JavaBeans reads isIsOut as the property isOut, matching ISOUT.
     */
    public boolean isIsOut() {
        return isOut;
    }

    public void setIsOut(boolean isOut) {
        this.isOut = isOut;
    }
}
