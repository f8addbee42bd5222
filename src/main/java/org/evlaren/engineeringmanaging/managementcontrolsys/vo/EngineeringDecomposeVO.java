/*
 * Basic-data object for one engineering node, holding a structure id, a leaf flag and an
 * engineering oid.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

public class EngineeringDecomposeVO extends PGeneralBasicDataVO {
	public final static String STRUID = "struId";
	private String struId = null;

	public final static String LEAF = "leaf";
	private boolean leaf;

	public boolean isLeaf() {
		return this.leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getStruId() {
		return this.struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}

	/**
	 * Unlike struId and leaf, this field has no property-name constant.
	 */
	private String engineeringOid;

	public String getEngineeringOid() {
		return this.engineeringOid;
	}

	public void setEngineeringOid(String engineeringOid) {
		this.engineeringOid = engineeringOid;
	}
}
