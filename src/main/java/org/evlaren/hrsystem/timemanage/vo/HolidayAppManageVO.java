/*
 * Holds a leave application voucher: the applicant with their department and position, the leave
 * type, a begin and end date, the requested day count, a remark, the handler and the application
 * date, a sign-in exception code and a write-off flag. Detail lines are not a field here but live
 * in the template's line store under "holidayAppManageLine". Each public string constant names the
 * property beside it for name-based lookups.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.LeaveTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class HolidayAppManageVO extends HdVoucherVO {
	public static final String APPMAN="appMan";
	private StaffVO appMan;
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	public static final String POSITION="position";
	private FirmPositionVO position;
    public static final String APPTYPE="appType";
    private LeaveTypeVO appType;
	public static final String SIGNINEXCEPTION="signInException";
	/**
	 * A short code that defaults to 0; this class gives no meaning to its values.
	 */
	private short signInException;
	public static final String BEGINTIME="beginTime";
	/**
	 * beginTime and endTime are java.sql.Date values stored as given; appDays is a separate stored
	 * value and is not computed from them here.
	 */
	private Date beginTime;
	public static final String ENDTIME="endTime";
	private Date endTime;
	public static final String APPDAYS="appDays";
	/**
	 * A BigDecimal, so partial days can be recorded; nothing in this class checks it against the
	 * date range.
	 */
	private BigDecimal appDays;
	public static final String APPREMARK="appRemark";
	private String appRemark;
	public static final String APPHANDLER="appHandler";
	private StaffVO appHandler;
	public static final String APPDATE="appDate";
	private Date appDate;
	public static final String WRITEOFF="writeoff";
	/**
	 * Defaults to false; as a boolean property its getter is isWriteoff rather than getWriteoff.
	 */
	private boolean writeoff;
	public StaffVO getAppMan() {
		return appMan;
	}
	public void setAppMan(StaffVO appMan) {
		this.appMan = appMan;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	
    /**
     * The getter and setter must share the "holidayAppManageLine" key for lines to round-trip.
     */
    public Collection getHolidayAppManageLine()
    {
        return super.getLine("holidayAppManageLine");
    }

    public void setHolidayAppManageLine(Collection holidayAppManageLine)
    {
        setLine("holidayAppManageLine", holidayAppManageLine);
    }
	public FirmPositionVO getPosition() {
		return position;
	}
	public void setPosition(FirmPositionVO position) {
		this.position = position;
	}
	
	public LeaveTypeVO getAppType() {
		return appType;
	}
	public void setAppType(LeaveTypeVO appType) {
		this.appType = appType;
	}
	public Date getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public BigDecimal getAppDays() {
		return appDays;
	}
	public void setAppDays(BigDecimal appDays) {
		this.appDays = appDays;
	}
	public String getAppRemark() {
		return appRemark;
	}
	public void setAppRemark(String appRemark) {
		this.appRemark = appRemark;
	}
	public StaffVO getAppHandler() {
		return appHandler;
	}
	public void setAppHandler(StaffVO appHandler) {
		this.appHandler = appHandler;
	}
	public Date getAppDate() {
		return appDate;
	}
	public void setAppDate(Date appDate) {
		this.appDate = appDate;
	}
	public short getSignInException() {
		return signInException;
	}
	public void setSignInException(short signInException) {
		this.signInException = signInException;
	}
	public boolean isWriteoff() {
		return writeoff;
	}
	public void setWriteoff(boolean writeoff) {
		this.writeoff = writeoff;
	}
	
}
