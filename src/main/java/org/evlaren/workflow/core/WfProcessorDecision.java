/*
 * Describes one decision option of a workflow processor: its text, the notNull, backNode and
 * overall flags, an operation status, and a composite key made of the processor and a decision
 * type. The processor and decision-type accessors reach through that key, so the key is the only
 * place those two values are stored.
 */
package org.evlaren.workflow.core;

public class WfProcessorDecision implements java.io.Serializable { 
	private static final long serialVersionUID = 3888881842418905345L;	


	private String decisionText; 


	private WfProcessorDecision_PK pk; 


	private boolean notNull = false; 


	private boolean backNode = false; 


	private boolean overall = false; 	
	public void setDecisionText(String decisionText) { 
	this.decisionText = decisionText; 
	} 
	public String getDecisionText() { 
		return this.decisionText; 
	} 
	public void setNotNull(boolean notNull) { 
		this.notNull = notNull; 
	} 
	public boolean isNotNull() { 
		return this.notNull; 
	} 
	public void setBackNode(boolean backNode) { 
		this.backNode = backNode; 
	} 
	public boolean isBackNode() { 
		return this.backNode; 
	} 
	public void setPk(WfProcessorDecision_PK pk) { 
	this.pk = pk; 
	} 
	public WfProcessorDecision_PK getPk() { 
		return this.pk; 
	} 
	/**
	 * Returns null while no key exists yet, instead of throwing. getDecisionType behaves the same
	 * way.
	 */
	public WfProcessor getProcessor() {
		return this.pk==null?null:this.pk.getProcessor();
	} 
	/**
	 * Creates the key on first use. A key created here reports decision type 0 until
	 * setDecisionType is called, because the key stores the type as a primitive short. The same is
	 * true when setDecisionType runs first: the processor stays null.
	 */
	public void setProcessor(WfProcessor processor) {
		if (this.pk==null) {
			this.pk = new WfProcessorDecision_PK();
		}
		this.pk.setProcessor(processor);
	}
	public Short getDecisionType() {
		return this.pk==null?null:this.pk.getDecisionType();
	} 
	public void setDecisionType(short decisionType) {
		if (this.pk==null) {
			this.pk = new WfProcessorDecision_PK();
		}
		this.pk.setDecisionType(decisionType);
	}
	private short oprStatus;


	public short getOprStatus() {
		return oprStatus;
	}


	public void setOprStatus(short oprStatus) {
		this.oprStatus = oprStatus;
	} 
	public boolean isOverall() {
		return overall;
	}
	public void setOverall(boolean overall) {
		this.overall = overall;
	}

}
