/*
 * Configures a relation between a source and a target data class, extending MNameElement. It holds
 * relation and generation types, business services for the main, selection and closing roles, and
 * a source selection condition. It also holds upper and lower close levels, a quantity display
 * flag and a set of line entries. Everything is a plain field behind a getter and setter, and
 * nothing checks the values or how they relate to each other.
 */
package org.evlaren.workflow.core;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;

public class WfVoucherRelation extends MNameElement implements java.io.Serializable { 
	/**
	 * reltionType, and genType below, both start at -1, so readers must handle -1 as well as any
	 * codes the setters receive.
	 */
	private short reltionType = -1; 
	public void setReltionType(short reltionType) { 
		this.reltionType = reltionType; 
	} 
	public short getReltionType() { 
		return this.reltionType; 
	} 


	private short genType = -1; 


	private MClass srcClass; 


	private MClass targetClass; 


	private MBusinessService businessService; 


	/**
	 * Raw set of line entries. The setter keeps the caller's set object, so edits to that set are
	 * visible through getLines, and edits through getLines reach the caller.
	 */
	private java.util.Set lines; 

	/**
	 * Kept as an uninterpreted string; nothing in this class parses or checks it.
	 */
	private String srcSelCondition;


	private MBusinessService selBusinessService;


	private MBusinessService closeBusinessService; 	
	public void setGenType(short genType) { 
	this.genType = genType; 
	} 
	public short getGenType() { 
		return this.genType; 
	} 
	public void setSrcClass(MClass srcClass) { 
	this.srcClass = srcClass; 
	} 
	public MClass getSrcClass() { 
		return this.srcClass; 
	} 
	public void setTargetClass(MClass targetClass) { 
	this.targetClass = targetClass; 
	} 
	public MClass getTargetClass() { 
		return this.targetClass; 
	} 
	public void setBusinessService(MBusinessService businessService) { 
	this.businessService = businessService; 
	} 
	public MBusinessService getBusinessService() { 
		return this.businessService; 
	} 
	public void setLines(java.util.Set lines) { 
	this.lines = lines; 
	} 
	public java.util.Set getLines() { 
		return this.lines; 
	} 
	public void setSrcSelCondition(String srcSelCondition) { 
	this.srcSelCondition = srcSelCondition; 
	} 
	public String getSrcSelCondition() { 
		return this.srcSelCondition; 
	} 
	public void setSelBusinessService(MBusinessService selBusinessService) { 
	this.selBusinessService = selBusinessService; 
	} 
	public MBusinessService getSelBusinessService() { 
		return this.selBusinessService; 
	} 
	public void setCloseBusinessService(MBusinessService closeBusinessService) { 
	this.closeBusinessService = closeBusinessService; 
	} 
	public MBusinessService getCloseBusinessService() { 
		return this.closeBusinessService; 
	}

	/**
	 * Both close levels default to -1f. As floats, they compare exactly only with values that are
	 * representable in binary. For example, -1f equals -1, but 0.1f differs from the double 0.1.
	 */
	private float closeUpLevel = -1f;

	public void setCloseUpLevel(float closeUpLevel) {
		this.closeUpLevel = closeUpLevel;
	} 
	public float getCloseUpLevel() { 
		return this.closeUpLevel; 
	}

	private float closeFloorLevel = -1f;

	public void setCloseFloorLevel(float closeFloorLevel) {
		this.closeFloorLevel = closeFloorLevel;
	}
	public float getCloseFloorLevel() {
		return this.closeFloorLevel;
	}

	/**
	 * Defaults to false until setQtyDisplay(true) is called.
	 */
	private boolean qtyDisplay;

	public boolean isQtyDisplay() {
		return qtyDisplay;
	}

	public void setQtyDisplay(boolean qtyDisplay) {
		this.qtyDisplay = qtyDisplay;
	}
}
