/*
 * Three short codes, 1 to 3, for how data maintenance moves along a flow. The class holds no
 * state.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

public class WfDataMntTypeCon implements Serializable {
    public final static short RANDOM = 1;			//随机方式
    public final static short CANPULLBACK = 2;	             //	顺流方式
    public final static short CANNOTPULLBACK = 3;	        //逆流方式
}
