/*
 * Holds a car-assignment record: the car, the assigned and actual drivers, who made the assignment
 * and when, the linked application with its department, applicant and time span, the mileage at
 * assignment and at return, and a miles figure. It is a plain property holder, where each field
 * has a public constant naming its property path plus a matching getter and setter. No method here
 * checks or derives any value.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 车辆指派登记
 * 
 */
public class CarAssignmentVO extends GeneralVoucherVO {

	private static final long serialVersionUID = -608259482882061291L;

	/**
	 * car, driver and initMileage are separate fields, and setting the car fills in neither the
	 * driver nor the mileage in this class.
	 */
	public static final String CAR = "car";
	private CarsInfoVO car;

	public static final String DRIVER = "driver";
	private DriverInfoVO driver;

	public static final String INITMILEAGE = "initMileage";
	private BigDecimal initMileage;

	public static final String ASSIGNMENTPERSON = "assignmentPerson";
	private StaffVO assignmentPerson;

	public static final String ASSIGNMENTDATE = "assignmentDate";
	private Date assignmentDate;

	public static final String ASSIGNMENTCOMMENT = "assignmentComment";
	private String assignmentComment;

	/**
	 * Has the same type as driver, so the driver who actually drove can be recorded apart from the
	 * one assigned.
	 */
	public static final String ACTUALDRIVER = "actualDriver";
	private DriverInfoVO actualDriver;

	/**
	 * returnDate and actualDate are Timestamps that carry a time of day, while assignmentDate and
	 * handlerDate are java.sql.Date values.
	 */
	public static final String RETURNDATE = "returnDate";
	private Timestamp returnDate;

	/**
	 * returnMileage and initMileage are independent readings that nothing in this class compares
	 * or orders.
	 */
	public static final String RETURNMILEAGE = "returnMileage";
	private BigDecimal returnMileage;

	public static final String ACTUALDATE = "actualDate";
	private Timestamp actualDate;

	public static final String HANDLERDATE = "handlerDate";
	private Date handlerDate;

	/**
	 * applyID holds the whole linked CarApplyVO object rather than a key.
	 */
	public static final String APPLYID = "applyID";
	private CarApplyVO applyID;

	/**
	 * applyDept, applyPerson, startTime and endTime match properties on CarApplyVO but are stored
	 * here on their own, and setting applyID copies none of them.
	 */
	public static final String APPLYDEPT = "applyDept";
	private DepartmentVO applyDept;
	
	public static final String USEREMARK = "useRemark";
	private String useRemark;
	
	public static final String STARTTIME = "startTime";
	private Timestamp startTime;

	public static final String ENDTIME = "endTime";
	private Timestamp endTime;
	
	public static final String APPLYPERSON = "applyPerson";
	private StaffVO applyPerson ;

	/**
	 * miles is stored as given, and nothing in this class derives it from initMileage and
	 * returnMileage.
	 */
	public static final String MILES = "miles";
	private BigDecimal miles;
	
	public String getUseRemark() {
		return useRemark;
	}

	public void setUseRemark(String useRemark) {
		this.useRemark = useRemark;
	}
	
	public DepartmentVO getApplyDept() {
		return applyDept;
	}

	public void setApplyDept(DepartmentVO applyDept) {
		this.applyDept = applyDept;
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

	public BigDecimal getMiles() {
		return miles;
	}

	public void setMiles(BigDecimal miles) {
		this.miles = miles;
	}
	public CarsInfoVO getCar() {
		return car;
	}

	public void setCar(CarsInfoVO car) {
		this.car = car;
	}

	public DriverInfoVO getDriver() {
		return driver;
	}

	public void setDriver(DriverInfoVO driver) {
		this.driver = driver;
	}

	public BigDecimal getInitMileage() {
		return initMileage;
	}

	public void setInitMileage(BigDecimal initMileage) {
		this.initMileage = initMileage;
	}

	public StaffVO getAssignmentPerson() {
		return assignmentPerson;
	}

	public void setAssignmentPerson(StaffVO assignmentPerson) {
		this.assignmentPerson = assignmentPerson;
	}

	public Date getAssignmentDate() {
		return assignmentDate;
	}

	public void setAssignmentDate(Date assignmentDate) {
		this.assignmentDate = assignmentDate;
	}

	public String getAssignmentComment() {
		return assignmentComment;
	}

	public void setAssignmentComment(String assignmentComment) {
		this.assignmentComment = assignmentComment;
	}

	public DriverInfoVO getActualDriver() {
		return actualDriver;
	}

	public void setActualDriver(DriverInfoVO actualDriver) {
		this.actualDriver = actualDriver;
	}

	public Timestamp getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(Timestamp returnDate) {
		this.returnDate = returnDate;
	}

	public BigDecimal getReturnMileage() {
		return returnMileage;
	}

	public void setReturnMileage(BigDecimal returnMileage) {
		this.returnMileage = returnMileage;
	}

	public Timestamp getActualDate() {
		return actualDate;
	}

	public void setActualDate(Timestamp actualDate) {
		this.actualDate = actualDate;
	}

	public Date getHandlerDate() {
		return handlerDate;
	}

	public void setHandlerDate(Date handlerDate) {
		this.handlerDate = handlerDate;
	}

	public CarApplyVO getApplyID() {
		return applyID;
	}

	public void setApplyID(CarApplyVO applyID) {
		this.applyID = applyID;
	}

	public StaffVO getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(StaffVO applyPerson) {
		this.applyPerson = applyPerson;
	}
	
}
