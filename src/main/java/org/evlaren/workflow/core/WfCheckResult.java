/*
 * Result of a data check: a short result code plus the list of processing-node oids to walk back
 * through. The two-argument constructor sets both at once. The no-argument form leaves the code at
 * 0 and the list null.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;
import java.util.List;

/**
 *  描述: 数据核对基类
 *
 */

public class WfCheckResult implements Serializable {
    /*-------------------------------------
    数据的内容核查结果:
     -------------------------------------*/
    private short wfDataMntResult;
    /*-----------------------------------
     回退路线
     ------------------------------------*/
    private List pullBackRoad; //处理节点oid的集合


    public List getPullBackRoad() {
        return pullBackRoad;
    }
    public void setPullBackRoad(List pullBackRoad) {
        this.pullBackRoad = pullBackRoad;
    }

    public short getWfDataMntResult() {
        return wfDataMntResult;
    }

    public void setWfDataMntResult(short wfDataMntResult) {
        this.wfDataMntResult = wfDataMntResult;
    }

    //构造函数
    public WfCheckResult(List road, short result) {
        // The list is stored as given, not copied, so later changes made by the caller show
        // through getPullBackRoad.
        this.pullBackRoad = road;
        this.wfDataMntResult = result;
    }

    public WfCheckResult() {
    }
}
