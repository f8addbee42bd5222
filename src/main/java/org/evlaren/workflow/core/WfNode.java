/*
 * Base of every process-graph node. It holds a type code, the owning process, an optional package,
 * an audit type, a hidden flag, temporary drawing info and a list of audit points. nodeType stays
 * -1 until a WfNodeTypeCon code is set. wfAuditType starts at WfAuditTypeCon.audit. WfEnder and
 * WfPackage extend this class, and WfProcess finds and removes nodes by the oid they inherit.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;
import java.util.List;

import org.evlaren.metadata.core.MNameElement;
import org.evlaren.workflow.constant.WfAuditTypeCon;

/**
 * 流程的节点基类NODE
 */

public class WfNode extends MNameElement implements Serializable {

    //节点和分包生成前的临时图象,
    private WfNodeInfo wfNodeInfo;

    public void setWfNodeInfo(WfNodeInfo wfNodeInfo) {
        this.wfNodeInfo = wfNodeInfo;
    }

    public WfNodeInfo getWfNodeInfo(){
        return wfNodeInfo;
    }

    /*----------------
      节点类型
     -----------------*/
    private short nodeType = -1; //默认未设置

    public void setNodeType(short n) {
        nodeType = n;
    }

    public short getNodeType() {
        return this.nodeType;
    }

    /*--------------------------
       隶属于父流程(隶属于主流程或分包或子流程)
     --------------------------*/
    private WfProcess parent;

    public void setParent(WfProcess p) {
        this.parent = p;
    }

    public WfProcess getParent() {
        return this.parent;
    }

    /*-------------------
    所属包(若分包引用,则可以不隶属于分包)
    ---------------------*/
    private WfPackage wfPackage;

    public void setWfPackage(WfPackage p) {
        this.wfPackage = p;
    }

    public WfPackage getWfPackage() {
        return this.wfPackage;
    }

    //(循环使用)如果节点类型是处理节点或结束节点,则要在节点上定义是审批还是会签还是串签还是并签
    private short wfAuditType = WfAuditTypeCon.audit;

    public short getWfAuditType() {
        return wfAuditType;
    }

    public void setWfAuditType(short wfAuditType) {
        this.wfAuditType = wfAuditType;
    }

    //是否隐藏
    private boolean hidden;

    public void setHidden(boolean h) {
        this.hidden = h;
    }

    public boolean getHidden() {
        return this.hidden;
    }

    //停留点对象
    private List wfAuditPoints = null;

    public void setWfAuditPoints(List pts){
        this.wfAuditPoints = pts;
    }

    public List getWfAuditPoints(){
        return this.wfAuditPoints;
    }
}
