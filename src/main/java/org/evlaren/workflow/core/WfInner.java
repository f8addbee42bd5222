package org.evlaren.workflow.core;

import java.io.Serializable;

/**
 *  欲从子流程内部调用的节点引用节点
 * （为了能切换到子流程的节点
 */

public class WfInner extends WfReferNode implements Serializable
{
 

}
