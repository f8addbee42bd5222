/*
 * Line-type codes. Only 0, an ordinary connecting line, is defined, while WfLine starts lineType
 * at -1.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 *   流程连线类型对象常量类
 */

public class WfLineTypeCon implements Serializable {


    public final static short LINE = 0;                //正常的连线

}
