/*
 * Backs the supervisor assessment screen for employee official applications, built on the
 * voucher-with-attachment base main. When a record is opened for editing (modify) or viewing
 * (showInformation), it computes whole days from join date to planned official date, counts
 * attendance records and sums verified leave days of two leave types, then publishes these as init
 * data for the page. modify also fills in the assessment result and assessor when they are unset.
 * Query actions and find() narrow results to a status and to the current staff member.
 * getExecActionResult picks view names using a detailView flag kept in the activity context, and
 * all lookups go through controller services.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialApplyVO;
import org.evlaren.hrsystem.timemanage.vo.AttendanceManageVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayVerificationManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.IStaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class EmployeeOfficialSuperiorAssessMain extends
        VoucherWithAttachmentMain implements IEmployeeOfficialSuperiorAssessMain {
    public EmployeeOfficialSuperiorAssessMain() {

    }

    /** getDetailProperty 获取行
     *
     * @return String
     *
     */
    public String getDetailProperty() {
        // Must equal the line key used by EmployeeOfficialApplyVO in getEmployeeOfficialApplyLine
        // and getAttachmentProperty, so the base screen handles the same attachment line
        // collection.
        return "employeeOfficialApplyLine";
    }

    /**
     * Runs the base modify step first, then works on the value object it leaves in place: it
     * derives the day count and leave statistics for the page and fills unset assessment fields.
     */
    public void modify() throws BfpException {
        super.modify();
        EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) getValueObject();
        Date jdate = ov.getJoinDate();//入职公司日期
        Date pdate = ov.getPlanOfficialDate(); //拟转正日期
        long quot = 0; //两个时间的毫秒
        long day = 0; //两个时间的天数

        // Both dates are required; if either is null, day stays 0 and 0 is still published under
        // "day".
        if (jdate !=null && pdate != null) {
            quot = pdate.getTime() - jdate.getTime();
            // Integer division truncates: a gap of 7,794,000,000 ms (90 days and 5 hours) gives
            // 7,794,000,000 / 86,400,000 = 90, and a planned date before the join date gives a
            // negative count.
            day = quot / 1000 / 60 / 60 / 24;
        }

        IStaffVO svo = this.getUser().getStaff(); //获取当前操作员工
        short result = ov.getAssessResult(); //获取当前主管评估结果
        IStaffVO applyMan = ov.getAssessMan();
        // -1 is the unset default declared in EmployeeOfficialApplyVO, so only a result never
        // chosen is replaced and a stored result is kept.
        if (result == -1) {
            ov.setAssessResult( (short) 1); //设置默认评估结果：通过
        }

        // An assessor already on the record is kept, while the "assessMan" init data below always
        // carries the current staff member.
        if (applyMan == null) {
            ov.setAssessMan(svo); //当前主管转正申请审核人
        }
        addInitData("assessMan", svo);
        addInitData("day", day);

        String code = "";
        List<AttendanceManageVO> laterList = new ArrayList<AttendanceManageVO>();
        String laterType = "from AttendanceManageVO vo where vo.attendee.code=? ";
        // Each matching attendance record counts once; the "later" key is added only when at least
        // one is found, so with no rows the page gets no key rather than 0.
        laterList = findByHQL(laterType, new Object[] {code});
        if (laterList.size() != 0) {
            addInitData("later", laterList.size());
        }

        List<HolidayVerificationManageVO> matterList = new ArrayList<
                HolidayVerificationManageVO>();
         // The same query text serves both leave sums below; only the typeOfLeave parameter
         // differs, 2 here and 1 for the sick total.
         String type = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.code=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
        matterList
                = findByHQL(type, new Object[] {code, (short)2});
        // BigDecimal is immutable, so each add result is reassigned; with no rows the sum stays 0
        // and the "matter" key is not added.
        BigDecimal matterDay = new BigDecimal(0);
        if (matterList.size() != 0) {
            for (HolidayVerificationManageVO hvo : matterList) {
                matterDay = matterDay.add(hvo.getVeificationDays());
            }
            addInitData("matter", matterDay);
        }

        List<HolidayVerificationManageVO> sickList = new ArrayList<
                HolidayVerificationManageVO>();
        String sickType = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.code=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
        // Same query as matterList with typeOfLeave 1; the total goes under "sick", again only
        // when rows exist.
        sickList = findByHQL(sickType, new Object[] {code, (short)1});
        BigDecimal sickDay = new BigDecimal(0);
        if (sickList.size() != 0) {
            for (HolidayVerificationManageVO hfvo : sickList) {
                sickDay = sickDay.add(hfvo.getVeificationDays());
            }
            addInitData("sick", sickDay);
        }
    }

    /**
     * execAction
     *
     * @param action MAction
     * @throws BfpException
     */
    public void execAction(MAction action) throws BfpException {
        // After the local showInformation runs, control falls through to super.execAction at the
        // end, so the base handler also receives this action.
        if (action.getCode().equals("showInformation")) {
            showInformation();
        }
        else if (action.getCode().equals("queryData")||"commonQuery".equals(action.getCode())){
            // For both query actions, the extra where fragment that drops applications with status
            // 1 is placed in the activity context before the base handler runs; the early return
            // keeps the base call to one.
            getBfpActivityContext().put("promptParamCustomWhere","and EmployeeOfficialApplyVO.status!=1");
            super.execAction(action);
            return;
        }
        super.execAction(action);
    }

    /**
     * 保存主管考察信息
     * @param bfpValueObject IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) this.
                                  getValueObject();
        if (ov != null) {
            ov.getAssessResult();
        }
        return super.save(bfpValueObject);
    }

    /**
     * Repeats the day count and leave statistics of modify for the record currently shown, without
     * touching the assessment result or assessor, and hands over to the base view step only once
     * that init data is in place.
     */
    public void showInformation() throws BfpException {
        EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) getCurrentValueObject();
        Date jdate = ov.getJoinDate();//入职公司日期
        Date pdate = ov.getPlanOfficialDate(); //拟转正日期
        long quot = 0; //两个时间的毫秒
        long day = 0; //两个时间的天数

        if (jdate != null && pdate != null) {
            quot = pdate.getTime() - jdate.getTime();
            day = quot / 1000 / 60 / 60 / 24;
        }
        addInitData("day", day);

        String code = "";
        List<AttendanceManageVO> laterList = new ArrayList<AttendanceManageVO>();
        String laterType = "from AttendanceManageVO vo where vo.attendee.code=? ";
        // The lookups below match those in modify step for step, so a change to one should be
        // mirrored in the other.
        laterList = findByHQL(laterType, new Object[] {code});
        if (laterList.size() != 0) {
            addInitData("later", laterList.size());
        }

        List<HolidayVerificationManageVO> matterList = new ArrayList<
                HolidayVerificationManageVO>();
         String type = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.code=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
        matterList
                = findByHQL(type, new Object[] {code, (short)2});
        BigDecimal matterDay = new BigDecimal(0);
        if (matterList.size() != 0) {
            for (HolidayVerificationManageVO hvo : matterList) {
                matterDay = matterDay.add(hvo.getVeificationDays());
            }
            addInitData("matter", matterDay);
        }

        List<HolidayVerificationManageVO> sickList = new ArrayList<
                HolidayVerificationManageVO>();
          String sickType = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.code=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
         sickList = findByHQL(sickType, new Object[] {code, (short)1});
         BigDecimal sickDay = new BigDecimal(0);
         if (sickList.size() != 0) {
             for (HolidayVerificationManageVO hfvo : sickList) {
                 sickDay = sickDay.add(hfvo.getVeificationDays());
             }
             addInitData("sick", sickDay);
         }

        super.showInformation();
    }

    /**
     * Rewrites the incoming query conditions in place before the base search. A superiorAssessMan
     * condition with operator type 1 is bound to the current user's staff, and a status condition
     * with operator type 1 is forced to 2, whatever values the caller supplied; other conditions
     * pass through unchanged.
     */
    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        UserVO uvo = this.getUser();
        IStaffVO svo = uvo.getStaff();
        List<MQueryCondition> mqlist = queryScheme.getMQueryConditionList();
        for (MQueryCondition mq : mqlist) {
            if (EmployeeOfficialApplyVO.SUPERIORASSESSMAN.equals(mq.getMProperty().getCode()) && mq.getOperatorType() == 1) {
                mq.setExpression(svo);
            }
            if("status".equals(mq.getMProperty().getCode()) && mq.getOperatorType() == 1){
                mq.setExpression((short)2);
            }
        }
        return super.find(queryScheme);
    }

    /**
     * Maps an action to a view name. showInformation leaves a detailView flag in the activity
     * context, which the next initialDetail reads and clears.
     */
    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("showInformation")) {
            getBfpActivityContext().put("detailView", "true");
            return "showInformation";
        }
        else if (action.getCode().equals("initialDetail")) {
            // The name is built from parts: with property "attachments" and the flag set, the
            // result is "mntDetailInitialattachmentsView"; with neither, it stays
            // "mntDetailInitial".
            String result = "mntDetailInitial";
            if ("attachments".equals(this.getParameter("property"))) {
                result += this.getParameter("property");
            }

            if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
                result += "View";
            }

            // Clearing the flag here means only the first initialDetail after showInformation gets
            // the View suffix.
            this.getBfpActivityContext().remove("detailView");
            return result;
        }
        return super.getExecActionResult(action);
    }

    /**
     * 通过HQL语句获取数据
     * @param hql String
     * @param values Object[]
     * @return List
     * @throws BfpException
     */
    protected List findByHQL(String hql, Object[] values) throws BfpException {
        // The service parameters are positional and carry their declared classes, so the HQL
        // string goes first and the values array second.
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(hql, String.class));
        serviceParamList.add(new ServiceParam(values, Object[].class));
        // The service result comes back as a raw List, and the callers above assign it to lists
        // typed for the entity they queried.
        return (List) this.InvokeCtrlService("findByHQL", serviceParamList);
    }

    /**
     * Same service call without a values array, for HQL that has no parameters.
     */
    protected List findByHQL(String hql) throws BfpException {
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(hql, String.class));
        return (List) this.InvokeCtrlService("findByHQL", serviceParamList);
    }

    /**
     * Loads one value object by metadata class code and oid through the controller service
     * findByPrimaryKey, passing both as String parameters in that order.
     */
    protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
        List serviceParamList = new ArrayList(); //服务参数列表
        //设置服务参数信息
        serviceParamList.add(new ServiceParam(mClassCode, String.class));
        serviceParamList.add(new ServiceParam(oid, String.class));
        return (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey",
                serviceParamList);
    }

}
