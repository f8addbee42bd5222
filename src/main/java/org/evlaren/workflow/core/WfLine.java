/*
 * Named directed edge of a process graph, running from fromNode to toNode. It carries condition
 * data: an otherwise flag, an expression with its data type, a business service and a decision
 * type code. It also holds a line-type code, its package, its owning process and a hidden flag.
 * decisionType and lineType start at -1, outside the codes in WfDecisionTypeCon and WfLineTypeCon,
 * so an unset value can be recognised.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;

/**
 * 工作流连线基类
 */
public class WfLine extends MNameElement implements Serializable {

    //明确性线 ，如果是 明确性线,则不能有决策类型,只能是 是或否, 或根据情况而定.
    private boolean otherwise;

    public void setOtherwise(boolean o) {
        this.otherwise = o;
    }

    public boolean isOtherwise() {
        return this.otherwise;
    }

    //原条件的数据类型
    private MClass dataType;

    public void setDataType(MClass d) {
        this.dataType = d;
    }

    public MClass getDataType() {
        return this.dataType;
    }

    //原条件的表达式
    private String expression;

    public void setExpression(String e) {
        this.expression = e;
    }

    public String getExpression() {
        return this.expression;
    }

    //原业务支持类
    private MBusinessService businessService;

    public MBusinessService getBusinessService() {
        return this.businessService;
    }

    public void setBusinessService(MBusinessService b) {
        this.businessService = b;
    }

    //起点和终点
    //开始节点
    private WfNode fromNode;

    /**
     * Setting either end only assigns the reference. It does not touch the nodes or the process's
     * line set, and WfProcess.removeWfLine likewise only drops the line from that set.
     */
    public void setFromNode(WfNode n) {
        this.fromNode = n;
    }

    public WfNode getFromNode() {
        return this.fromNode;
    }

    //中止节点
    private WfNode toNode;

    public void setToNode(WfNode n) {
        this.toNode = n;
    }

    public WfNode getToNode() {
        return this.toNode;
    }

    //原决策类型
    private short decisionType = -1;

    /**
     * Stores any short without checking it. The values 0 to 8 are the ones named in
     * WfDecisionTypeCon.
     */
    public void setDecisionType(short decision) {
        this.decisionType = decision;
    }

    public short getDecisionType() {
        return this.decisionType;
    }

    //原连线方式
    private short lineType = -1; //默认无意义

    public void setLineType(short l) {
        this.lineType = l;
    }

    public short getLineType() {
        return this.lineType;
    }


    //线所在的分包

    private WfPackage wfPackage;

    public void setWfPackage(WfPackage p) {
        this.wfPackage = p;
    }

    public WfPackage getwfPackage() {
        return this.wfPackage;
    }

    //隶属于父流程

    private WfProcess parent;

    public void setParent(WfProcess p) {
        this.parent = p;
    }

    public WfProcess getParent() {
        return this.parent;
    }

    //原隐藏连线

    private boolean hidden;

    public void setHidden(boolean h) {
        this.hidden = h;
    }

    public boolean getHidden() {
        return this.hidden;
    }

}
