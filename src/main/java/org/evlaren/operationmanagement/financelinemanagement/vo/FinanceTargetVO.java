/*
 * Holds a yearly target header with one targetType and a single targetValue, plus version fields
 * and the editor's staff, department and date. Detail rows live in a collection kept by the
 * superclass under the key financeTargetLine, not in a field of this class. It has no month, so
 * one object covers a whole year.
 */
package org.evlaren.operationmanagement.financelinemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 主   题: 融资指标、融资质量指标、预算指标、利润指标
 * 功能描述：融资指标、融资质量指标、预算指标、利润指标值对象定义
 *
 */
public class FinanceTargetVO extends PHDVoucherVO {
	/**
	 * Each constant spells the bean property name of the field after it.
	 */
	public static final String YEAR = "year";
    private int year;
	public static final String TARGETTYPE = "targetType";
	/**
	 * Starts at -1 instead of 0, so a type that was never set differs from an explicit 0.
	 */
	private short targetType = -1;
	public static final String TARGETVALUE = "targetValue";
	private BigDecimal targetValue = BigDecimal.ZERO;
	public static final String VERSIONNO = "versionNo";
	private String versionNo;
	public static final String VERSIONNUM = "versionNum";
	private int versionNum;
	public static final String EDITORPEOPLE = "editorPeople";
	private StaffVO editorPeople;
	public static final String EDITORDEPARTMENT = "editorDepartment";
	private DepartmentVO editorDepartment;
	public static final String EDITORDATE = "editorDate";
	/**
	 * The editor date is a java.sql.Date, a subclass of java.util.Date, so it can be passed to
	 * JDBC date columns directly.
	 */
	private Date editorDate;
	/**
	 * Raw Collection, so element types are unchecked; setFinanceTargetLine must use the same key
	 * string for the rows to be found again.
	 */
	public Collection getFinanceTargetLine(){
		return super.getLine("financeTargetLine");
	}	
	public void setFinanceTargetLine(Collection financeTargetLine){
		super.setLine("financeTargetLine", financeTargetLine);
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public short getTargetType() {
		return targetType;
	}
	public void setTargetType(short targetType) {
		this.targetType = targetType;
	}
	public BigDecimal getTargetValue() {
		return targetValue;
	}
	public void setTargetValue(BigDecimal targetValue) {
		this.targetValue = targetValue;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	public StaffVO getEditorPeople() {
		return editorPeople;
	}
	public void setEditorPeople(StaffVO editorPeople) {
		this.editorPeople = editorPeople;
	}
	public DepartmentVO getEditorDepartment() {
		return editorDepartment;
	}
	public void setEditorDepartment(DepartmentVO editorDepartment) {
		this.editorDepartment = editorDepartment;
	}
	public Date getEditorDate() {
		return editorDate;
	}
	public void setEditorDate(Date editorDate) {
		this.editorDate = editorDate;
	}
}
