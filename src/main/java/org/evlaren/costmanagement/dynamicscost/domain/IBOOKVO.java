/*
 * Extends IAssignSubject with two Strings: a subject entity meta value and a subject entity oid.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

public interface IBOOKVO extends IAssignSubject {
	
	public String getSubjectEntityMetaValue();
	
	public void setSubjectEntityMetaValue(String subjectEntityMetaValue);
	
	public String getSubjectEntityOId();
	
	public void setSubjectEntityOId(String subjectEntityOId);

}
