/*
 * Many-to-one voucher relation line that keeps its own combineItem flag, false by default, through
 * overridden accessors.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

/**
 *  多对一的凭证关联项
 */

public class WfNto1RelLine extends WfVoucherRelationLine implements Serializable {

    //是否由数量,自动合并该项
    private boolean combineItem;

    @Override
    public void setCombineItem(boolean flag)
    {
        this.combineItem= flag;
    }

    @Override
    public boolean isCombineItem(){
        return this.combineItem;
    }
}
