/*
 * Detail line of a control process voucher, pointing to an engineering node and back to its header
 * object.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <b>概 述:</b> ControlProcess控制过程从表VO
 */
public class ControlProcessLineVO extends HdVoucherDetailVO {

	public final static String ENGINEERINGCODE = "engineeringCode";
	/**
	 * This holds the whole engineering node object; engineeringName below is a separate string
	 * that nothing here keeps in step with it.
	 */
	private EngineeringDecomposeVO engineeringCode;

	public EngineeringDecomposeVO getEngineeringCode() {
		return engineeringCode;
	}

	public void setEngineeringCode(EngineeringDecomposeVO engineeringCode) {
		this.engineeringCode = engineeringCode;
	}

	public final static String REMARK = "remark";
	private String remark;

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public final static String ENGINEERINGNAME = "engineeringName";
	private String engineeringName;

	public String getEngineeringName() {
		return engineeringName;
	}

	public void setEngineeringName(String engineeringName) {
		this.engineeringName = engineeringName;
	}

	/**
	 * Back-reference to the header voucher; unlike the other fields, it has no property-name
	 * constant.
	 */
	private ControlProcessVO parent;

	public ControlProcessVO getParent() {
		return parent;
	}

	public void setParent(ControlProcessVO parent) {
		this.parent = parent;
	}

}
