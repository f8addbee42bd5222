/*
 * Holds the header of a cost-measure gather. It stores the gathered total, the person and date of
 * handling, a version number, the measuring stage, the department and a raw set of measures.
 * Gather lines are not held here; each CostMeasureGatherLineVO points back through its own parent
 * field.
 */
package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CostMeasureGatherVO extends PHDVoucherVO {

	public static final String TOTALAMT="totalAmt";
	/**
	 * A stored value only; nothing in this class sums the gather lines into it.
	 */
	private BigDecimal totalAmt;

	public static final String GATHERPERSON="gatherPerson";
	private StaffVO gatherPerson;

	public static final String HANDLERDATE="handlerDate";
	private Date handlerDate;

	public static final String VERSIONNO="versionNo";
	/**
	 * A primitive int, so an unset version reads as 0 rather than null, unlike the short fields
	 * elsewhere that start at -1.
	 */
	private int versionNo;

	public static final String STAGE="stage";
	private MeasuringPhaseVO stage;

	public static final String DEPART="depart";
	private DepartmentVO depart;

	public static final String MEASURE="measure";
	/**
	 * A raw Set, so element types are not checked at compile time, and the annotations on the
	 * field and accessors silence those warnings.
	 */
	@SuppressWarnings("unchecked")
	private Set measure;

	public BigDecimal getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public StaffVO getGatherPerson() {
		return gatherPerson;
	}

	public void setGatherPerson(StaffVO gatherPerson) {
		this.gatherPerson = gatherPerson;
	}

	public Date getHandlerDate() {
		return handlerDate;
	}

	public void setHandlerDate(Date handlerDate) {
		this.handlerDate = handlerDate;
	}

	public int getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}

	public MeasuringPhaseVO getStage() {
		return stage;
	}

	public void setStage(MeasuringPhaseVO stage) {
		this.stage = stage;
	}

	public DepartmentVO getDepart() {
		return depart;
	}

	public void setDepart(DepartmentVO depart) {
		this.depart = depart;
	}

	@SuppressWarnings("unchecked")
	public Set getMeasure() {
		return measure;
	}

	@SuppressWarnings("unchecked")
	public void setMeasure(Set measure) {
		this.measure = measure;
	}
}
