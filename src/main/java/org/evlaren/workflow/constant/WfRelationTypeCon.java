/*
 * Cardinality codes 1 to 4 for how source and target vouchers relate: one-to-one, many-to-one,
 * one-to-many, many-to-many.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 *  工作流的关联类型
 */
public class WfRelationTypeCon implements Serializable {

    public final static short F1TO1 = 1;			//一对一
    public final static short FNTO1 = 2;	        //多对一
    public final static short F1TON = 3;            //一对多
    public final static short FNTON = 4; 	        //多对多

}
