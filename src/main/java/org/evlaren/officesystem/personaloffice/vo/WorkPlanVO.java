/*
 * Holds one work plan voucher's data, with attachment support from VoucherWithAttachmentVO. Scalar
 * properties live in fields here, and each is paired with a public constant whose value is that
 * field's name. The child collections (implement lines, actors, complete, supervision and
 * attachments) are not fields; they are stored in the superclass through getLine/setLine under
 * string keys. getAttachmentProperty reports the key that the attachment accessors use.
 */
package org.evlaren.officesystem.personaloffice.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class WorkPlanVO extends VoucherWithAttachmentVO {

	/**
	 * Each constant's string equals the name of the field declared after it, so renaming a field
	 * without changing its constant leaves the two out of step.
	 */
	public static final String TASKNAME = "taskName";

	private String taskName;

	public static final String TASKCODE = "taskCode";

	private String taskCode;

	public static final String PLANSTARTDATE = "planStartDate";

	private Date planStartDate;

	public static final String PLANENDDATE = "planEndDate";

	private Date planEndDate;

	public static final String CHARGEDEPT = "chargeDept";

	private DepartmentVO chargeDept;

	public static final String CHARGEMAN = "chargeMan";

	private StaffVO chargeMan;

	public static final String PLANTYPE = "planType";

	private WorkTypeVO planType;

	public static final String PRIOR = "prior";

	/*** default value */
	private short prior = 1;

	public static final String IMPLEMENTSTATUS = "implementStatus";

	/*** default value */
	private short implementStatus = 1;

	public static final String REALSTARTDATE = "realStartDate";

	private Date realStartDate;

	public static final String REALENDDATE = "realEndDate";

	private Date realEndDate;

	public static final String PLANCAT = "planCat";

	/**
	 * Like prior and implementStatus, planCat starts at 1; the setters accept any short value
	 * without checking it.
	 */
	private short planCat = 1;

	public static final String PROCESS = "process";

	/**
	 * process starts at zero rather than null, so a new object returns a usable BigDecimal until
	 * setProcess is called with null.
	 */
	private BigDecimal process = BigDecimal.valueOf(0L);

	public static final String PARTICIPANT = "participant";

	/**
	 * participant is a plain string starting empty, separate from the workPlanActor line
	 * collection.
	 */
	private String participant = "";

	public static final String COMPLETEREMARK = "completeRemark";

	private String completeRemark = "";

	/**
	 * @return 返回变量completeRemark的值。
	 */
	public String getCompleteRemark() {
		return completeRemark;
	}

	/**
	 * 设置变量 completeRemark 的值。
	 * 
	 * @param completeRemark
	 *            The completeRemark to set
	 */
	public void setCompleteRemark(String completeRemark) {
		this.completeRemark = completeRemark;
	}

	/**
	 * The key string is the only link to the stored collection, so the getter and the setter below
	 * must use the same literal.
	 */
	public java.util.Collection getWorkPlanImplementLine() {
		return super.getLine("workPlanImplementLine");
	}

	public void setWorkPlanImplementLine(java.util.Collection c) {
		setLine("workPlanImplementLine", c);
	}

	/**
	 * @return 返回变量taskCode的值。
	 */
	public String getTaskCode() {
		return taskCode;
	}

	/**
	 * 设置变量 taskCode 的值。
	 * 
	 * @param taskCode
	 *            The taskCode to set
	 */
	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	/**
	 * Stored in the superclass under the key workPlanActor, like the other line accessors.
	 */
	public java.util.Collection getWorkPlanActor() {
		return super.getLine("workPlanActor");
	}

	public void setWorkPlanActor(java.util.Collection c) {
		setLine("workPlanActor", c);
	}

	public java.util.Collection getComplete() {
		return super.getLine("complete");
	}

	public void setComplete(java.util.Collection c) {
		setLine("complete", c);
	}

	public java.util.Collection getSupervision() {
		return super.getLine("supervision");
	}

	public void setSupervision(java.util.Collection c) {
		setLine("supervision", c);
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String str) {
		this.taskName = str;
	}

	public Date getPlanStartDate() {
		return planStartDate;
	}

	public void setPlanStartDate(Date dt) {
		this.planStartDate = dt;
	}

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date dt) {
		this.planEndDate = dt;
	}

	public DepartmentVO getChargeDept() {
		return chargeDept;
	}

	public void setChargeDept(DepartmentVO dept) {
		this.chargeDept = dept;
	}

	public StaffVO getChargeMan() {
		return chargeMan;
	}

	public void setChargeMan(StaffVO man) {
		this.chargeMan = man;
	}

	public void setPlanType(WorkTypeVO str) {
		this.planType = str;
	}

	public void setPrior(short str) {
		this.prior = str;
	}

	public short getPrior() {
		return prior;
	}

	public WorkTypeVO getPlanType() {
		return planType;
	}

	public short getImplementStatus() {
		return implementStatus;
	}

	public void setImplementStatus(short implementStatus) {
		this.implementStatus = implementStatus;
	}

	public Date getRealStartDate() {
		return realStartDate;
	}

	public void setRealStartDate(Date realStartDate) {
		this.realStartDate = realStartDate;
	}

	public Date getRealEndDate() {
		return realEndDate;
	}

	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	public short getPlanCat() {
		return planCat;
	}

	public void setPlanCat(short planCat) {
		this.planCat = planCat;
	}

	public BigDecimal getProcess() {
		return process;
	}

	public void setProcess(BigDecimal process) {
		this.process = process;
	}

	/**
	 * This key must stay identical to the value returned by getAttachmentProperty, or the
	 * attachment property and this accessor would point at different collections.
	 */
	public java.util.Collection getWorkPlanAttach() {
		return super.getLine("workPlanAttach");
	}

	public void setWorkPlanAttach(java.util.Collection c) {

		this.setLine("workPlanAttach", c);
	}

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	/**
	 * Returns the same key that getWorkPlanAttach and setWorkPlanAttach use, so a rename must
	 * change all three.
	 */
	public String getAttachmentProperty() {
		return "workPlanAttach";
	}
}
