/*
 * Pairs a workflow node with the flow record used for a pull-back; the from and to nodes are read
 * through the record rather than stored, so replacing the record changes both.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;

import org.evlaren.workflow.core.WfNode;

public class WfPullBackRoad implements Serializable  {

	private WfNode currentNode;
	
	private WfMailFlowRecVO flowRec;
	public WfPullBackRoad(WfNode currentNode , WfMailFlowRecVO rec ) {
		 super();
		this.currentNode = currentNode  ;
		this.flowRec = rec ;
	}
	public WfNode getCurrentNode() {
		return currentNode;
	}
	public void setCurrentNode(WfNode currentNode) {
		this.currentNode = currentNode;
	}
	public WfMailFlowRecVO getFlowRec() {
		return flowRec;
	}
	public void setFlowRec(WfMailFlowRecVO flowRec) {
		this.flowRec = flowRec;
	}
	/**
	 * Yields null instead of failing when no flow record is set.
	 */
	public WfNode getFromNode() {
		return getFlowRec() == null ? null : getFlowRec().getFromNode();
	}
	public WfNode getToNode() {
		return getFlowRec() == null ? null : getFlowRec().getToNode();
	}
}
