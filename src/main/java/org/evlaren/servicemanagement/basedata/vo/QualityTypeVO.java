/*
 * Tree-structured basic-data record for quality types, adding a plain string subOid property.
 */
package org.evlaren.servicemanagement.basedata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class QualityTypeVO extends TreeBasicDataVO {

	private String subOid;
	public String getSubOid()
	 {
	 return this.subOid;
	 }
	 public void setSubOid(String subOid)
	 {
	 this.subOid=subOid;
	 }

}
