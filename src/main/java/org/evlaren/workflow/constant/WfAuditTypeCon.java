/*
 * Short codes for how an approval node is reviewed. WfNode starts every node's audit type at 1,
 * the single-approver code.
 */
package org.evlaren.workflow.constant;

/**
 *   流程信息图像常量类：审批节点审核方式常量表
 */
public class WfAuditTypeCon {
    public final static short audit = 1;	                            //审批
    public final static short parallelJointlySign = 2;	                //并签
    public final static short serialJointlySign = 3;	                //串签
    public final static short counterSign = 4;	                //会签
}
