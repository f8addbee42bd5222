/*
 * Urgency codes for workflow nodes and types. A smaller number means more urgent: 1 is the
 * highest, 3 is ordinary.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 * 工作流节点和类型->紧急程度
 */

public class WfPriorityTypeCon implements Serializable{

    public final static short HIGH = 1;                //紧急
    public final static short MIDDLE = 2;             //	加急
    public final static short LOW = 3;            //	一般
}
