package org.evlaren.workflow.core;

/**
 *  流程参与者值类(分发的下一个节点上的参与者)
 */
public class WfNextParticipator extends WfParticipator 
{
  

}
