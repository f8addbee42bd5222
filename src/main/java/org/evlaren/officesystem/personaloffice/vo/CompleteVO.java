/*
 * Detail-line value object recording how a work-plan task was completed: the user id, whether this
 * is the latest record, real start and end dates, category, progress, remark, completion date and
 * writer. Its parent field ties each line back to the owning WorkPlanVO.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class CompleteVO extends HdVoucherDetailVO {

	public static final String USEROID = "userOid";

	/** 字段说明：userOid */
	private String userOid;

	public static final String ISLATEST = "isLatest";

	/** 字段说明：isLatest */
	private boolean isLatest;

	public static final String REALSTARTDATE = "realStartDate";

	/** 字段说明：realStartDate */
	private java.sql.Date realStartDate;

	public static final String REALENDDATE = "realEndDate";

	/** 字段说明：realEndDate */
	private java.sql.Date realEndDate;

	public static final String PLANCAT = "planCat";

	/** 字段说明：planCat */
	private short planCat = -1;

	public static final String PROCESS = "process";

	/** 字段说明：process */
	private java.math.BigDecimal process;

	public static final String REMARK = "remark";

	/** 字段说明：remark */
	private String remark;

	public static final String COMPLETEDATE = "completeDate";

	/** 字段说明：completeDate */
	private java.sql.Date completeDate;

	public static final String WRITER = "writer";
	/** 字段说明：writer */
	private String writer; // 完成任务情况登记人

	public String getUserOid() {
		return userOid;
	}

	public void setUserOid(String userOid) {
		this.userOid = userOid;
	}

	/**
	 * Named isIsLatest because the field itself starts with "is". Bean introspection derives the
	 * property name isLatest from this getter and setIsLatest.
	 */
	public boolean isIsLatest() {
		return isLatest;
	}

	public void setIsLatest(boolean isLatest) {
		this.isLatest = isLatest;
	}

	public java.sql.Date getRealStartDate() {
		return realStartDate;
	}

	public void setRealStartDate(java.sql.Date realStartDate) {
		this.realStartDate = realStartDate;
	}

	public java.sql.Date getRealEndDate() {
		return realEndDate;
	}

	public void setRealEndDate(java.sql.Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	public short getPlanCat() {
		return planCat;
	}

	public void setPlanCat(short planCat) {
		this.planCat = planCat;
	}

	public java.math.BigDecimal getProcess() {
		return process;
	}

	public void setProcess(java.math.BigDecimal process) {
		this.process = process;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public java.sql.Date getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(java.sql.Date completeDate) {
		this.completeDate = completeDate;
	}

	public String getWriter() {
		return writer;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}

	/**
	 * Back-reference to the owning plan; it stays null until setParent is called, so a line cannot
	 * reach its header before then.
	 */
	private WorkPlanVO parent;

	public WorkPlanVO getParent() {
		return parent;
	}

	public void setParent(WorkPlanVO parent) {
		this.parent = parent;
	}

}
