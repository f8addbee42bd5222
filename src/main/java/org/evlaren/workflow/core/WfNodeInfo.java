package org.evlaren.workflow.core;

import java.io.Serializable;

import org.evlaren.metadata.core.MValueObject;

/**
 * 节点在流程图上的显示信息(位置), saved as a row of its own that the node refers to.
 */
public class WfNodeInfo extends MValueObject implements Serializable {

    /*------------------
    节点在流程图上的横坐标
    ----------------------*/
    private int clientX;

    public void setClientX(int x) {
        this.clientX = x;
    }

    public int getClientX() {
        return this.clientX;
    }

    /*------------------
    节点在流程图上的纵坐标
    ----------------------*/
    private int clientY;

    public void setClientY(int y) {
        this.clientY = y;
    }

    public int getClientY() {
        return this.clientY;
    }
}
