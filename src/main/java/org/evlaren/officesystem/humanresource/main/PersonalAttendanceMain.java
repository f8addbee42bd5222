package org.evlaren.officesystem.humanresource.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.humanresource.vo.AttendanceSetLineVO;
import org.evlaren.officesystem.humanresource.vo.AttendanceSetVO;
import org.evlaren.officesystem.humanresource.vo.AttendanceTypeVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * Attendance manage controller object.
 */
public class PersonalAttendanceMain extends HdBasicDataMain implements IPersonalAttendanceMain {

    /**
     * Execute action.
     * @param action The target action name.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in execute action procedure.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        if (action.getCode().equals("getTime")) {
            getTime();
        } else {
            super.execAction(action);
        }
    }

    /**
     * Get result target after executing action
     * @param action The action object
     * @return The target result.
     */
    @Override
    public String getExecActionResult(MAction action) {
        // Both registration actions return to the "mntInput" view. All other actions use the
        // inherited result.
        if (action.getCode().equals("addWorkTime")) {
            return "mntInput";
        } else if (action.getCode().equals("addRestTime")) {
            return "mntInput";
        }
        return super.getExecActionResult(action);
    }

    /**
     * Get current time, format it and append the current user's attendance info.
     * @throws org.evlaren.core.exception.BfpException 
     */
    private void getTime() throws BfpException {
        setUiEvent(true);
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to give 1 to 12.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
        // Time prefix, then a space, then the "^"-separated info from getCurrentUserInfo. The
        // result is returned through the "returnValue" init data.
        String time = "现在时间是:" + convertDate(year) + "年" + convertDate(month) + "月" + convertDate(day) + "日" + " " + convertDate(hour) + ":" + convertDate(minute) + ":" + convertDate(second) + " " + this.getCurrentUserInfo();
        addInitData("returnValue", time);
    }

    private String getCurrentUserInfo() throws BfpException {
        String stime = "notime";
        String etime = "notime";
        int st = 0;
        int et = 0;
        String userinfo = "";
        List attendanceLine = null;
        AttendanceSetVO asv = queryAttendance();
        if (asv == null) {
            // "-1" takes the place of the whole info string when the staff has no attendance set,
            // so the caller sees neither times nor flags.
            return "-1";
        }
        AttendanceTypeVO atv = asv.getAttendanceType();
        String startTime = atv.getStartTime();
        String endTime = atv.getEndTime();
        int sts = atv.getSts();
        int ste = atv.getSte();
        int ets = atv.getEts();
        int ete = atv.getEte();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = dateFormat.format(new Date());
        // Formatting and reparsing drops milliseconds, so the query time and the stored create
        // time are whole seconds.
        Timestamp ts = Timestamp.valueOf(datetime);
        UserVO user = getUser();
        // There is no null check on the staff here. queryAttendance has already thrown if it is
        // missing, so by this point staff is set.
        StaffVO staff = user.getStaff();
        String oid = staff.getOid();
        List paramList = new ParamList();
        ServiceParam param1 = new ServiceParam();
        ServiceParam param2 = new ServiceParam();
        param1.setParam(ts);
        param1.setParamType(java.sql.Timestamp.class);
        param2.setParam(oid);
        param2.setParamType(java.lang.String.class);
        paramList.add(param1);
        paramList.add(param2);
        attendanceLine = (List) InvokeCtrlService("findByCreateTime", paramList);
        if (attendanceLine != null && attendanceLine.size() > 0) {
            // Lines are visited in list order, so the last non-null work and rest registration
            // wins. With no lines both stay "notime".
            for (Object obj : attendanceLine) {
                AttendanceSetLineVO asl = (AttendanceSetLineVO) obj;
                if (asl.getRestReg() != null) {
                    etime = asl.getRestReg();
                }
                if (asl.getWorkReg() != null) {
                    stime = asl.getWorkReg();
                }
            }
        }
        userinfo = userinfo + startTime + "^" + endTime;
        Calendar cal = Calendar.getInstance();
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int mi = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        String st_s[] = startTime.split(":");
        String et_s[] = endTime.split(":");
        // Whole minutes since midnight; seconds divided by 60 always add 0, so "08:30:45" gives
        // 510. Each time must split into at least three numeric parts on ":", or indexing or
        // parsing throws.
        int stotalTime = Integer.parseInt(st_s[0]) * 60 + Integer.parseInt(st_s[1]) + Integer.parseInt(st_s[2]) / 60;
        int etotalTime = Integer.parseInt(et_s[0]) * 60 + Integer.parseInt(et_s[1]) + Integer.parseInt(et_s[2]) / 60;
        int totalTime = h * 60 + mi + s / 60;
        // 1 when the current minute lies within the allowed window around the start/end time
        if ((stotalTime - totalTime >= 0 && stotalTime - totalTime <= sts) || (totalTime - stotalTime > 0 && totalTime - stotalTime <= ste)) {
            st = 1;
        }
        // Same test against the end time, using ets before it and ete after it.
        if ((etotalTime - totalTime >= 0 && etotalTime - totalTime <= ets) || (totalTime - etotalTime > 0 && totalTime - etotalTime <= ete)) {
            et = 1;
        }
        // Field order is start^end^st^et^last work reg^last rest reg^sts^ste^ets^ete. A reader
        // splits on "^", so changing the order or inserting a field shifts every later position.
        userinfo += "^" + st + "^" + et + "^" + stime + "^" + etime + "^" + sts + "^" + ste + "^" + ets + "^" + ete;
        return userinfo;
    }

    private AttendanceSetVO queryAttendance() throws BfpException {
        UserVO user = getUser();
        StaffVO staff = user.getStaff();
        // Every attendance operation depends on the staff linked to the login user, so a user
        // without one fails here.
        if (staff == null) {
            throw new BfpException("当前登录用户没有关联人员！");
        }
        String oid = staff.getOid();
        AttendanceSetVO asv = null;
        List paramList = new ParamList();
        ServiceParam param1 = new ServiceParam();
        param1.setParam(oid);
        param1.setParamType(java.lang.String.class);
        paramList.add(param1);
        List attendance = (List) InvokeCtrlService("findByStaff", paramList);
        // Only the first attendance set found for the staff is used. An empty result gives null.
        return (AttendanceSetVO) (attendance.size() > 0 ? attendance.get(0) : null);
    }

    /**
     * Is need auto generation voucher ID or not.
     * @return Need auto generation voucher ID or not.
     */
    public boolean isAutoGenVoucherID() {
        return false;
    }

    /**
     * Cancel current voucher.
     * @param voucherVO The voucher value object which want to be canceled.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in canceling voucher value object procedure.
     */
    public void cancel(IVoucherVO voucherVO) throws BfpException {
    }

    /**
     * Close current voucher.
     * @param voucherVO The voucher value object which want to be closed.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in closing voucher value object procedure.
     */
    public void close(IVoucherVO voucherVO) throws BfpException {
    }

    /**
     * UnClose current voucher.
     * @param voucherVO The voucher value object which want to be unclosed.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in unclosing voucher value object procedure.
     */
    public void unClose(IVoucherVO voucherVO) throws BfpException {
    }

    /**
     * UnCancel current voucher.
     * @param voucherVO The voucher value object which want to be uncanceled.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in uncanceling voucher value object procedure.
     */
    public void unCancel(IVoucherVO voucherVO) throws BfpException {
    }

    /**
     * Get all audit info list of this main.
     * @return The audit info list of this main.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in get all audit info list procedure.
     */
    public List getAllAuditInfoList() throws BfpException {
        return null;
    }

    /**
     * Get all audit info html of this main.
     * @return The audit info html of this main.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in get all audit info html procedure.
     */
    public String getAllAuditInfoHtml() throws BfpException {
        return null;
    }

    /**
     * Get all audit info html table of this main.
     * @return The audit info html table of this main.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in get all audit info html table procedure.
     */
    public String getAllAuditInfoHtmlTable() throws BfpException {
        return AuditInfoUtils.getAllAuditInfoHtml(this);
    }

    /**
     * Pads to two digits: 7 becomes "07", and 12 stays "12". Values of 100 and over are not
     * truncated.
     */
    public String convertDate(int number) {
        if (number < 10) {
            return "0" + String.valueOf(number);
        } else {
            return String.valueOf(number);
        }
    }

    @Override
    protected IDetailValueObject createNewDetailValueObject() throws BfpException {
        IDetailValueObject detailValueObject = null;
        detailValueObject = new AttendanceSetLineVO();
        detailValueObject.setMClass(this.getDetailMClass());
        BfpValueObjectUtils.initialVO(detailValueObject, this.getServiceInvoker());
        // The oid comes from the current millisecond, so two lines created in the same millisecond
        // get the same oid.
        detailValueObject.setOid(String.valueOf(new Date().getTime()));
        // The value 1 marks the line as new, matching what addWorkTime and addRestTime set again.
        detailValueObject.setOprStatus((short) 1);
        return detailValueObject;
    }

    public void addWorkTime() throws BfpException {
        List attendanceLine = null;
        AttendanceSetVO asvo = queryAttendance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = dateFormat.format(new Date());
        Timestamp ts = Timestamp.valueOf(datetime);
        UserVO user = getUser();
        StaffVO staff = user.getStaff();
        String oid = staff.getOid();
        List paramList = new ParamList();
        ServiceParam param1 = new ServiceParam();
        ServiceParam param2 = new ServiceParam();
        param1.setParam(ts);
        param1.setParamType(java.sql.Timestamp.class);
        param2.setParam(oid);
        param2.setParamType(java.lang.String.class);
        paramList.add(param1);
        paramList.add(param2);
        attendanceLine = (List) InvokeCtrlService("findByCreateTime", paramList);
        AttendanceSetLineVO salv = (AttendanceSetLineVO) createNewDetailValueObject();
        // time[1] is the "HH:mm:ss" part of the formatted date.
        String[] time = datetime.split(" ");
        salv.setWorkReg(time[1]);
        salv.setCreateTime(ts);
        salv.setOprStatus((short) 1);
        salv.setParent(asvo);
        // asvo comes from queryAttendance and may be null when no set exists. The line is saved on
        // its own, and the parent, when present, is marked with status 2.
        if (asvo != null) {
            asvo.addLine("AttendanceSetLine", salv);
            asvo.setOprStatus((short) 2);
        }
        List paramList3 = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(salv);
        param.setParamType(IBfpValueObject.class);
        paramList3.add(param);
        InvokeCtrlService("attendanceSetLineSave", paramList3);
    }

    public void addRestTime() throws BfpException {
        List attendanceLine = null;
        // Unlike addWorkTime, the line is created before the set is looked up. Only the rest
        // registration is set, and the work registration is left empty.
        AttendanceSetLineVO salv = (AttendanceSetLineVO) createNewDetailValueObject();
        AttendanceSetVO asvo = queryAttendance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = dateFormat.format(new Date());
        String[] time = datetime.split(" ");
        // Records only the clock part of the current time as the rest registration.
        salv.setRestReg(time[1]);
        Timestamp ts = Timestamp.valueOf(datetime);
        UserVO user = getUser();
        StaffVO staff = user.getStaff();
        String oid = staff.getOid();
        List paramList = new ParamList();
        ServiceParam param1 = new ServiceParam();
        ServiceParam param2 = new ServiceParam();
        param1.setParam(ts);
        param1.setParamType(java.sql.Timestamp.class);
        param2.setParam(oid);
        param2.setParamType(java.lang.String.class);
        paramList.add(param1);
        paramList.add(param2);
        attendanceLine = (List) InvokeCtrlService("findByCreateTime", paramList);
        salv.setCreateTime(ts);
        salv.setOprStatus((short) 1);
        salv.setParent(asvo);
        if (asvo != null) {
            asvo.addLine("AttendanceSetLine", salv);
            asvo.setOprStatus((short) 2);
        }
        List paramList3 = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(salv);
        param.setParamType(IBfpValueObject.class);
        paramList3.add(param);
        InvokeCtrlService("attendanceSetLineSave", paramList3);
    }
}
