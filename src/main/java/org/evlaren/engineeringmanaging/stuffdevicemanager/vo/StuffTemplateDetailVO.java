/*
 * One detail row of a sample entry voucher: a supply reference, a specification text and a remark,
 * plus a back-reference to the owning StuffTempletInVO.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class StuffTemplateDetailVO extends HdVoucherDetailVO {

	/**
	 * StuffTempletInVO keeps its details only in an inherited line collection and never assigns
	 * this field, so code that adds a detail should also set its parent.
	 */
	private StuffTempletInVO parent;

	public final static String TEMPLETNAME = "templetName";
	private SupplyVO templetName;

	public SupplyVO getTempletName() {
		return templetName;
	}

	public void setTempletName(SupplyVO templetName) {
		this.templetName = templetName;
	}

	public final static String STANDARD = "standard";
	private String standard;

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public final static String REMARK = "remark";
	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public StuffTempletInVO getParent() {
		return parent;
	}

	public void setParent(StuffTempletInVO parent) {
		this.parent = parent;
	}

}
