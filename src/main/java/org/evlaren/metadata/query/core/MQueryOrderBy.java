/*
 * One sort entry of a query scheme: the property, its path, a descending flag and a sequence
 * number. Here seqNum is an int that starts at -1, while MQueryCondition uses a short.
 */
package org.evlaren.metadata.query.core;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;

public class MQueryOrderBy extends MValueObject{

	private MProperty mProperty;
	
	
	public void setMProperty(MProperty mProperty) {
		this.mProperty = mProperty;
	}
	
	
	public MProperty getMProperty() {
		return mProperty;
	}

	/* desc */
	private boolean desc;
	public void setDesc(boolean desc){
		this.desc = desc;
	}
	public boolean isDesc(){
		return this.desc;
	}
	
	/* sequence number */
	private int seqNum = -1;
	public void setSeqNum(int seqNum){
		this.seqNum = seqNum;
	}
	public int getSeqNum(){
		return this.seqNum;
	}
	
	/* property path */
	private String propertyPath;
	public void setPropertyPath(String propertyPath){
		this.propertyPath = propertyPath;
	}
	public String getPropertyPath(){
		return this.propertyPath;
	}
	
	/**
	 * Delegates to MValueObject.clone with the argument 3, as the other query elements do.
	 */
	public synchronized Object clone() throws CloneNotSupportedException{
		return super.clone(3);
	}
}
