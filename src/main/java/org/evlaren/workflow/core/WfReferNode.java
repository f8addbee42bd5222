/*
 * Workflow node whose only state of its own is a reference to another WfNode, which is set and
 * read as given.
 */
package org.evlaren.workflow.core;

public class WfReferNode extends WfNode implements java.io.Serializable { 


	private WfNode wfNode; 	
	public void setWfNode(WfNode wfNode) { 
	this.wfNode = wfNode; 
	} 
	public WfNode getWfNode() { 
		return this.wfNode; 
	} 
}
