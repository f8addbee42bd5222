/*
 * Extends the tree base data type with three String fields, all starting null and having only
 * plain accessors. selectOid and selectType have no name constants, while ALLNAME holds the name
 * of the allName field.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class RentPropertyTypeVO extends TreeBasicDataVO{

	private String selectOid;
	
	private String selectType;
	
	
	
	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getSelectOid() {
		return selectOid;
	}

	public void setSelectOid(String selectOid) {
		this.selectOid = selectOid;
	}

	public static final String ALLNAME="allName";
	private String allName;

	public String getAllName() {
		return allName;
	}

	public void setAllName(String allName) {
		this.allName = allName;
	}
	
}
