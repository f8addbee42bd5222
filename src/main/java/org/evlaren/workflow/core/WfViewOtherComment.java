/*
 * Value object extending MValueObject that pairs two WfProcessor references, wfProcessor and
 * wfOwner. It has no logic beyond their getters and setters.
 */
package org.evlaren.workflow.core;

import org.evlaren.metadata.core.MValueObject;

public class WfViewOtherComment extends MValueObject { 


	private WfProcessor wfProcessor; 


	private WfProcessor wfOwner; 	
	public void setWfProcessor(WfProcessor wfProcessor) { 
	this.wfProcessor = wfProcessor; 
	} 
	public WfProcessor getWfProcessor() { 
		return this.wfProcessor; 
	} 
	public void setWfOwner(WfProcessor wfOwner) { 
	this.wfOwner = wfOwner; 
	} 
	public WfProcessor getWfOwner() { 
		return this.wfOwner; 
	} 
}
