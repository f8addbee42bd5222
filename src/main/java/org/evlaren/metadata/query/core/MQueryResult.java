package org.evlaren.metadata.query.core;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;

/**
 * One result column of a query scheme: the property, its path, whether it is shown, a width, a
 * sequence number, and a label with an English label. Display starts as false and seqNum starts as
 * 0. This differs from MQueryCondition, where display starts as true, and from MQueryOrderBy,
 * where seqNum starts at -1.
 */
public class MQueryResult extends MValueObject{
	
	private MProperty mProperty;
	public void setMProperty(MProperty mProperty) {
		this.mProperty = mProperty;
	}	
	public MProperty getMProperty() {
		return mProperty;
	}
	
	/* is displayed */
	private boolean display;
	public void setDisplay(boolean display){
		this.display = display;
	}	
	public boolean isDisplay(){
		return this.display;
	}
	
	/* width */
	private int width;
	public void setWidth(int width){
		this.width = width;
	}	
	public int getWidth(){
		return this.width;
	}
	
	/* sequence number */
	private int seqNum;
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
	
	private String label;
	private String englishLabel;
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getEnglishLabel() {
		return englishLabel;
	}
	public void setEnglishLabel(String englishLabel) {
		this.englishLabel = englishLabel;
	}
	
	/**
	 * Delegates to MValueObject.clone with the argument 3.
	 */
	public synchronized Object clone() throws CloneNotSupportedException{
		return super.clone(3);
	}
}
