/*
 * Named business function point that ties one WfProcessor to one WfVoucherRelation describing how
 * its vouchers link. Both references start null, and each setter replaces its reference wholesale.
 * Nothing here checks that the processor and the relation agree with each other.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

import org.evlaren.metadata.core.MNameElement;

/**
 *  业务功能点元素
 */
public class WfBizFunction extends MNameElement implements Serializable {
    /*-------------------
    处理者
    ------------------*/
    private WfProcessor wfProcessor;

    public void setWfProcessor(WfProcessor wfProcessor) {
        this.wfProcessor = wfProcessor;
    }

    public WfProcessor getWfProcessor() {
        return wfProcessor;
    }

    /*-------------------
    值类:凭证间的关联
    -------------------*/
    private WfVoucherRelation wfVoucherRelation;

    public void setWfVoucherRelation(WfVoucherRelation wfVoucherRelation) {
        this.wfVoucherRelation = wfVoucherRelation;
    }

    public WfVoucherRelation getWfVoucherRelation() {
        return this.wfVoucherRelation;
    }

}
