/*
 * Status codes 1 to 4 for a workflow mail: valid, taken back, closed, or returned.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 * @description:工作流的邮件状态类，
 */
public class WfMailStatus implements Serializable 
{
    
    public final static short VALID = 1;                //有效的邮件
    public final static short CANCEL = 2;               //邮件被带回
    public final static short CLOSE = 3;                //被关闭
    /**
     * The name ENCYCLIC also appears in WfDecisionTypeCon with the value 7, so the two sets cannot
     * be swapped for each other.
     */
    public final static short ENCYCLIC = 4; 	        //标识邮件被退回
}
