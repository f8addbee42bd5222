package org.evlaren.workflow.core;

import java.io.Serializable;

/**
 *  欲回到正常流程节点的周期性引用节点
 * （为了能切换到主流程的节点,可以是周期性的,也可以是一次性的)
 */

public class WfOuter extends WfReferNode implements Serializable
{
 

}
