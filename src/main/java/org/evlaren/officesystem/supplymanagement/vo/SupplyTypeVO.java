/*
 * Node of the supply-type tree from TreeBasicDataVO, adding only the string subOid with plain
 * accessors.
 */
package org.evlaren.officesystem.supplymanagement.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class SupplyTypeVO extends TreeBasicDataVO {
	private String subOid;

	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}
}
