/*
 * Header voucher of a yearly plan edit, with attachments inherited from PVoucherWithAttachmentVO.
 * It records the department, plan year, editor and editing date, a status flag, version text and
 * number, an older voucher's ID and a revision type. The detail lines are not kept in a field
 * here. They are stored and read through the superclass's setLine/getLine under the key
 * "comYearPlanEditLine", and each ComYearPlanEditLineVO points back here through its own parent
 * field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ComYearPlanEditVO extends PVoucherWithAttachmentVO {

	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	public static final String PLANYEAR = "planYear";
	/**
	 * Stays 0 until set; the setter accepts any int.
	 */
	private int planYear;
	
	public static final String EDITORPEOPLE="editorPeople";
	private StaffVO editorPeople;
	
	public static final String EDITORDATE = "editorDate";
	private Date editorDate;
	
	public static final String COLLESTATUS = "colleStatus";
	private boolean colleStatus;

	public static final String VERSION = "version";
	private String version;

	public static final String VERSIONNUM = "versionNum";
	/**
	 * Starts at 0, separately from the free-text version field, and nothing here keeps the two in
	 * step.
	 */
	private int versionNum = 0;

	/**
	 * The constant's value is "oldVoucherID", matching the field name rather than the constant's
	 * spelling.
	 */
	public static final String OLDVOUCHEROID = "oldVoucherID";
	private String oldVoucherID;

	public static final String REVISEDTYPE = "revisedType";
	private PlanRevisedTypeVO revisedType;

	/***
	 * <p>
	 * 公司领导交办工作填报明细
	 * </p>
	 * 
	 * @return 公司领导交办工作填报明细
	 */
	public Collection getComYearPlanEditLine() {
		// This key must match the one used in setComYearPlanEditLine, because the superclass
		// stores line collections by name.
		return super.getLine("comYearPlanEditLine");
	}

	/**
	 * <p>
	 * 设置公司领导交办工作填报明细
	 * </p>
	 * 
	 * @param comYearPlanEditLine
	 *            待设置的公司领导交办工作填报明细
	 */
	public void setComYearPlanEditLine(Collection comYearPlanEditLine) {
		setLine("comYearPlanEditLine", comYearPlanEditLine);
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}

	public StaffVO getEditorPeople() {
		return editorPeople;
	}

	public void setEditorPeople(StaffVO editorPeople) {
		this.editorPeople = editorPeople;
	}

	public Date getEditorDate() {
		return editorDate;
	}

	public void setEditorDate(Date editorDate) {
		this.editorDate = editorDate;
	}

	public boolean isColleStatus() {
		return colleStatus;
	}

	public void setColleStatus(boolean colleStatus) {
		this.colleStatus = colleStatus;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}

	public String getOldVoucherID() {
		return oldVoucherID;
	}

	public void setOldVoucherID(String oldVoucherID) {
		this.oldVoucherID = oldVoucherID;
	}

	public PlanRevisedTypeVO getRevisedType() {
		return revisedType;
	}

	public void setRevisedType(PlanRevisedTypeVO revisedType) {
		this.revisedType = revisedType;
	}
}
