/*
 * Holds one monthly development schedule entry: its year and month, the project area figures and
 * the editing department. Each property has a string constant holding its name for lookup by
 * property name, as the main class does for "project". Figures are BigDecimal. The main class
 * writes area and oldArea as the same total of finish, start and not-started area.
 */
package org.evlaren.operationmanagement.developmentline.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;

import org.evlaren.system.organization.vo.DepartmentVO;

public class DevelopScheduleVO extends PHDVoucherVO {

	public static final String MONTH = "month";

	/**
	 * Kept as 1 to 12. The main class rolls December over to month 1 of the next year.
	 */
	private int month;

	public static final String NEWAREA = "newArea";

	private BigDecimal newArea;

	public static final String YEAR = "year";

	/**
	 * Together with month and project, year must be unique on save among records in status 2 or 3.
	 */
	private int year;

	public static final String STARTAREA = "startArea";

	private BigDecimal startArea;

	public static final String FINISHAREA = "finishArea";

	private BigDecimal finishArea;

	public static final String NOTSTARTAREA = "notStartArea";

	private BigDecimal notStartArea;

	public static final String AREA = "area";

	/**
	 * Running total, set as finishArea + startArea + notStartArea when a prior schedule exists.
	 */
	private BigDecimal area;
	public static final String EDITORDEPARTMENT = "editorDepartment";
	private DepartmentVO editorDepartment;
	public static final String OLDAREA = "oldArea";

	private BigDecimal oldArea;

	public int getMonth() {
		return this.month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public BigDecimal getNewArea() {
		return this.newArea;
	}

	public void setNewArea(BigDecimal newArea) {
		this.newArea = newArea;
	}

	public int getYear() {
		return this.year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getStartArea() {
		return this.startArea;
	}

	public void setStartArea(BigDecimal startArea) {
		this.startArea = startArea;
	}

	public BigDecimal getFinishArea() {
		return this.finishArea;
	}

	public void setFinishArea(BigDecimal finishArea) {
		this.finishArea = finishArea;
	}

	public BigDecimal getNotStartArea() {
		return this.notStartArea;
	}

	public void setNotStartArea(BigDecimal notStartArea) {
		this.notStartArea = notStartArea;
	}

	public BigDecimal getArea() {
		return this.area;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public DepartmentVO getEditorDepartment() {
		return this.editorDepartment;
	}

	public void setEditorDepartment(DepartmentVO editorDepartment) {
		this.editorDepartment = editorDepartment;
	}

	public BigDecimal getOldArea() {
		return this.oldArea;
	}

	public void setOldArea(BigDecimal oldArea) {
		this.oldArea = oldArea;
	}
}
