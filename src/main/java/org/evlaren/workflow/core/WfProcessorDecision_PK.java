/*
 * Composite identifier that pairs a processor with a decision type. Processors are compared by
 * their oid rather than by object reference.
 */
package org.evlaren.workflow.core;

public class WfProcessorDecision_PK implements java.io.Serializable { 
	private static final long serialVersionUID = 3888881842418905345L;	

	private WfProcessor processor;
	public WfProcessor getProcessor() { 
		return this.processor; 
	} 
	public void setProcessor(WfProcessor processor) { 
		this.processor = processor; 
	} 
	private short decisionType;
	
	public Short getDecisionType() { 
		return this.decisionType; 
	} 
	public void setDecisionType(short decisionType) { 
		this.decisionType = decisionType; 
	} 
	
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof WfProcessorDecision_PK) ) return false;
		WfProcessorDecision_PK castOther = (WfProcessorDecision_PK) other;
		// Two processors match when they are the same object, or when both have non-null oids that
		// are equal, so a processor without an oid matches only itself. The type is boxed from a
		// primitive short, so its null checks never trigger, and equals decides whenever the
		// references differ.
		return ( (this.getProcessor()==castOther.getProcessor()) || ( this.getProcessor()!=null && castOther.getProcessor()!=null && this.getProcessor().getOid()!=null && castOther.getProcessor().getOid()!=null && this.getProcessor().getOid().equals(castOther.getProcessor().getOid()) ) )
			&& ( (this.getDecisionType()==castOther.getDecisionType()) || ( this.getDecisionType()!=null && castOther.getDecisionType()!=null && this.getDecisionType().equals(castOther.getDecisionType()) ) );
	}
	
	/**
	 * Example: with no processor and type 3, the result is 37*17+0=629, then 37*629+3=23276.
	 * Because the oid feeds the hash, changing a processor's oid while this key sits in a
	 * hash-based collection makes lookups miss the entry.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + ( getProcessor() == null || getProcessor().getOid() == null ? 0 : this.getProcessor().getOid().hashCode() );
		result = 37 * result + this.getDecisionType().hashCode();
		return result;
	}
}
