/*
 * Adds a public flag and a string subOid to a category tree node.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * Tree of address book categories.
 */
public class AddressBookTypeVO extends TreeBasicDataVO {

	/**
	 * 是否公共类别
	 */
	public static final String ISPUBLIC = "isPublic";

	private boolean isPublic;

	/**
	 * 上级节点的struId
	 */
	public static final String SUBOID = "subOid";

	private String subOid;

	/**
	 * The getter is named getIsPublic, not isPublic, matching the property name held in ISPUBLIC.
	 */
	public boolean getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}
}
