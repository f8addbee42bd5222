/*
 * Workflow node whose only state of its own is a reference to an entire WfProcess, which is set
 * and read as given.
 */
package org.evlaren.workflow.core;

public class WfSubProcess extends WfNode implements java.io.Serializable { 

	private WfProcess wfProcess; 	
	public void setWfProcess(WfProcess wfProcess) { 
	this.wfProcess = wfProcess; 
	} 
	public WfProcess getWfProcess() { 
		return this.wfProcess; 
	} 
}
