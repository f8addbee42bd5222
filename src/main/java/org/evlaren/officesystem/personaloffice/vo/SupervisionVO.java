/*
 * Work-plan detail line recording one supervision entry: the user id, the superMan text, a
 * supervision date and a remark. It also keeps a back-reference to the owning WorkPlanVO.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class SupervisionVO extends HdVoucherDetailVO {

	public static final String USEROID = "userOid";
	
	/** 字段说明：userOid */
	private String userOid;
	
	public static final String SUPERMAN = "superMan";

	/** 字段说明：superMan */
	private String superMan;
	
	public static final String SUPERDATE = "superDate";

	/** 字段说明：superDate */
	private java.sql.Date superDate;
	
	public static final String REMARK = "remark";

	/** 字段说明：remark */
	private String remark;

	public String getUserOid() {
		return userOid;
	}

	public void setUserOid(String userOid) {
		this.userOid = userOid;
	}

	public String getSuperMan() {
		return superMan;
	}

	public void setSuperMan(String superMan) {
		this.superMan = superMan;
	}

	public java.sql.Date getSuperDate() {
		return superDate;
	}

	public void setSuperDate(java.sql.Date superDate) {
		this.superDate = superDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Stays null until setParent is called, so code that walks from a line to its plan needs it
	 * set first.
	 */
	private WorkPlanVO parent;

	public WorkPlanVO getParent() {
		return parent;
	}

	public void setParent(WorkPlanVO parent) {
		this.parent = parent;
	}

}
