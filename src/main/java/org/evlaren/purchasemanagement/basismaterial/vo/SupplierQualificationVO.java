/*
 * Holds a supplier-qualification node as tree basic data, adding one string, subOid, with plain
 * accessors.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * 供应商资质的VO
 *
 */
public class SupplierQualificationVO extends TreeBasicDataVO {

	/**
	 * 下级不能相同
	 */
	private String subOid;

	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}
}
