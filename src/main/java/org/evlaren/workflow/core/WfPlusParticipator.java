package org.evlaren.workflow.core;

/**
 *  流程参与者值类(加签参与者)
 */
public class WfPlusParticipator extends WfParticipator 
{
  

}
