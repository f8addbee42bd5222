/*
 * Node-type codes 1 to 9 for a node's role in a process graph. WfNode stores one in nodeType,
 * which holds -1 until one of these is set.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 *流程节点类
 */
public class WfNodeTypeCon implements Serializable {

    public final static short STARTER = 1;		//开始节点
    public final static short PROCESSOR = 2;	//处理节点
    public final static short ROUTER = 3;		//路由节点
    public final static short ENDER = 4;		//结束节点
    public final static short SUBPROCESS = 5;   //子流程引用节点
    public final static short PACKAGER = 6;     //分包节点
    public final static short INNTER = 7;       //欲从子流程内部调用的节点引用节点
    public final static short OUTER = 8;        //回到正常流程引用节点
    /**
     * SIGN is not a node kind in its own right. It marks other operation points reached while a
     * package node is processed.
     */
    public final static short SIGN = 9; //标识分包节点处理的过程中的其他操作点.


}
