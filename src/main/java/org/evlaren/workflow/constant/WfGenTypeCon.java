package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 * 生成周期
 */
public class WfGenTypeCon implements Serializable {

    /**
     * Generation period codes, either once (1) or many times (2).
     */
    public final static short ONCE = 1;	         //一次性.
    public final static short MULTI = 2;                 //多次.ont to more

}
