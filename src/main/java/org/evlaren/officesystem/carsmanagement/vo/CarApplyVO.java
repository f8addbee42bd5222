/*
 * Holds a car-use application voucher: the applicant, the department, the requested time span, a
 * handling date and a car-assignment status, with each property's path name kept in a public
 * constant. The applicant is reachable through both the applyPerson accessors and the inherited
 * applyMan accessors, which read and write the same field. The name property always mirrors the
 * voucher ID.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 车辆用车申请
 * 
 */
public class CarApplyVO extends OAVoucherVO {

	private static final long serialVersionUID = -6945377047306114494L;

	public static final String APPLYPERSON = "applyPerson";
	private StaffVO applyPerson;

	public static final String NAME = "name";
	private String name;

	public static final String STARTTIME = "startTime";
	private Timestamp startTime;

	public static final String ENDTIME = "endTime";
	private Timestamp endTime;

	public static final String HANDLERDATE = "handlerDate";
	private Date handlerDate;
	
	public static final String BELONGDEPT = "belongDept";
	private DepartmentVO belongDept;

	public static final String ASSIGNCARSTATUS = "assignCarStatus";
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int assignCarStatus;

	public StaffVO getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(StaffVO applyPerson) {
		this.applyPerson = applyPerson;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	/**
	 * applyMan is an alias, because getting or setting it works on applyPerson, so the two can
	 * never differ.
	 */
	@Override
	public StaffVO getApplyMan() {
		return getApplyPerson();
	}

	@Override
	public void setApplyMan(StaffVO applyMan) {
		setApplyPerson(applyMan);
	}

	public Date getHandlerDate() {
		return handlerDate;
	}

	public void setHandlerDate(Date handlerDate) {
		this.handlerDate = handlerDate;
	}
	
	public DepartmentVO getBelongDept() {
		return belongDept;
	}

	public void setBelongDept(DepartmentVO belongDept) {
		this.belongDept = belongDept;
	}

	public static String getBELONGDEPT() {
		return BELONGDEPT;
	}

	/**
	 * 名称取单据编号
	 */
	@Override
	public String getName() {
		// Whatever setName stored is never read here, because the name is taken fresh from the
		// voucher ID on each call.
		return getVoucherID();
	}

	/**
	 * 名称固定取单据编号，忽略传入值
	 */
	@Override
	public void setName(String name) {
		// The field receives the voucher ID as it is at this moment, so a later ID change is seen
		// by getName but not by this field.
		this.name = getVoucherID();
	}
	
	public int getAssignCarStatus() {
		return assignCarStatus;
	}

	public void setAssignCarStatus(int assignCarStatus) {
		this.assignCarStatus = assignCarStatus;
	}
	
	public static String getASSIGNCARSTATUS() {
		return ASSIGNCARSTATUS;
	}
	

	

}
