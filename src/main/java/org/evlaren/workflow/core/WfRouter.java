/*
 * Workflow node that adds a join flag, false by default, and a data class to the inherited node
 * state. Both are plain fields with accessors.
 */
package org.evlaren.workflow.core;

import org.evlaren.metadata.core.MClass;

public class WfRouter extends WfNode implements java.io.Serializable { 

	private boolean join; 
	 
	public void setJoin(boolean join) { 
		this.join = join; 
	} 
	public boolean isJoin() { 
		return this.join; 
	} 


	private MClass dataType; 	
	public void setDataType(MClass dataType) { 
	this.dataType = dataType; 
	} 
	public MClass getDataType() { 
		return this.dataType; 
	} 
}
