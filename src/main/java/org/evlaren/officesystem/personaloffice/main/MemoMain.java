/*
 * Backs a calendar of personal memos. queryAll loads the user's memos through the control service,
 * plus the work plans the user is charge man or actor of, and writes them to the response as one
 * script array literal of event objects. saveEvent and removeEvent answer drag, resize and
 * right-click actions from that calendar with a bare "true" or "false". execAction first copies
 * the beginDate, endDate, beginTime, endTime and delta request parameters into fields.
 * createNewValueObject then uses those fields to pre-fill a new memo, falling back to the current
 * date and minute. save wraps the memo name in random letters before the parent save.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.personaloffice.vo.MemoVO;
import org.evlaren.officesystem.personaloffice.vo.WorkPlanVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class MemoMain extends GeneralBasicDataMain implements IMemoMain {

    /**
     * Memos of the current user as last loaded by queryAll; the same list is also published as
     * queryList in the activity context.
     */
    private List<MemoVO> memoList;

    /**
     * The date and time fields hold request text after execAction runs, and dates that parse are
     * normalised to yyyy-MM-dd. They start as empty strings but become null when getParameter
     * returns null, and createNewValueObject fills only the null ones.
     */
    private String beginDate = "";

    private String endDate = "";

    private String beginTime = "";

    private String endTime = "";

    /**
     * Whole-day shift sent by the calendar as text; saveEvent parses it with Integer.parseInt.
     */
    private String delta = "";

    public List<MemoVO> getMemoList() {
        return memoList;
    }

    public void setMemoList(List<MemoVO> memoList) {
        this.memoList = memoList;
    }

    /**
     * 查询所有日程备忘.
     *
     * @throws BfpException
     *             , IOException
     */
    @SuppressWarnings("unchecked")
    public void queryAll() throws BfpException, IOException {
        String rs = "[]";
        // 获取所有日程备忘
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(this.getUser());
        param.setParamType(UserVO.class);
        paramList.add(param);
        // findByUser receives the user as its single typed parameter, and the result is cast to
        // the memo list without a type check.
        this.memoList = (List) InvokeCtrlService("findByUser", paramList);

        // 工作计划要同步添加到日历上 begin---------------------------------
        List paramList1 = new ArrayList();
        ServiceParam param1 = new ServiceParam();
        param1.setParam((new WorkPlanVO()).getMClassValueObjectCode());
        param1.setParamType(String.class);
        paramList1.add(param1);
        // 获取当前用户
        StaffVO curStaffVO = null;
        List<WorkPlanVO> planList = null;
        BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                "bfpDao", this.getLoginNo());
        // The instanceof test also rejects a null staff. Without a staff record planList stays
        // null and no work plans are added.
        if (this.getUser() != null && this.getUser().getStaff() != null
                && this.getUser().getStaff() instanceof StaffVO) {
            curStaffVO = this.getUser().getStaff();
        }
        if (curStaffVO != null) {
            // The left outer join keeps plans that have no actors, and distinct stops a plan from
            // appearing once per matching actor row. The current staff fills both placeholders, so
            // a plan matches whether the user is its charge man or one of its actors.
            String hql = "select distinct wvo from WorkPlanVO wvo left outer join wvo.workPlanActor wpa where wvo.chargeMan=? or wpa.actor=?";
            planList = bfpDao.findByHQL(hql, new Object[] { curStaffVO,
                    curStaffVO });
        }
        // 工作计划要同步添加到日历上 end---------------------------------
        this.getBfpActivityContext().put("queryList", this.memoList);

        // One Calendar is reused for every start and end date; each group of field reads comes
        // right after the matching setTime call.
        Calendar c = GregorianCalendar.getInstance();
        String sbring = "";
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        // A null or empty list adds no entries. Each memo needs non-null start and end dates,
        // since Calendar.setTime dereferences them.
        if (this.memoList != null && this.memoList.size() > 0)
            for (MemoVO mevo : this.memoList) {
                c.setTime(mevo.getStartDate());

                String startTime = mevo.getStartTime();
                String endTime = mevo.getEndTime();

                String title = mevo.getMemoName();

                // Missing times default to 00:00, so the split below always yields an hour and a
                // minute part.
                if (startTime == null || "".equals(startTime))
                    startTime = "00:00";
                if (endTime == null || "".equals(endTime))
                    endTime = "00:00";
                String[] st = startTime.split(":");
                String[] st1 = endTime.split(":");

                sb.append("{");
                sb.append("dataType:'Memo',");
                sb.append("oid:'").append(mevo.getOid()).append("',");
                // Titles pass through escapeScriptString because they are embedded between single
                // quotes in the generated script.
                sb.append("title:'").append(escapeScriptString(title)).append("',");

                sb.append("beginY:").append(c.get(Calendar.YEAR)).append(",");
                // Calendar.MONTH is zero-based, so a March date is written as beginM:2.
                sb.append("beginM:").append(c.get(Calendar.MONTH)).append(",");
                sb.append("beginD:")
                        .append(c.get(Calendar.DAY_OF_MONTH))
                        .append(",");
                // The day key year*366 + day-of-year is used only to compare dates. For example,
                // 2024-03-01 gives 2024*366+61 = 740845. A later date always gets a larger key,
                // and within one year the difference between two keys equals the day count.
                int beginD = c.get(Calendar.YEAR) * 366 + c.get(Calendar.DAY_OF_YEAR);

                // timePart turns each piece into an int, so "09" is written as 9 and a non-numeric
                // piece as 0.
                sb.append("beginH:").append(timePart(st, 0)).append(",");
                sb.append("beginm:").append(timePart(st, 1)).append(",");

                c.setTime(mevo.getEndDate());
                sb.append("endY:").append(c.get(Calendar.YEAR)).append(",");
                sb.append("endM:").append(c.get(Calendar.MONTH)).append(",");
                sb.append("endD:")
                        .append(c.get(Calendar.DAY_OF_MONTH))
                        .append(",");
                int endD = c.get(Calendar.YEAR) * 366 + c.get(Calendar.DAY_OF_YEAR);

                sb.append("endH:").append(timePart(st1, 0)).append(",");
                sb.append("endm:").append(timePart(st1, 1));
                // allDay is false only when the end falls on the start day or earlier. Any span
                // crossing at least one day boundary is shown as all-day.
                if (endD - beginD < 1)
                    sb.append(",allDay:false");
                else
                    sb.append(",allDay:true");
                // %26 is the percent-encoded &, so the url keeps its query parameters in encoded
                // form inside the single-quoted value.
                sb
                        .append(",")
                        .append("url:'Memo.action?operation=modify%26activitycode=Memo%26oid=")
                        .append(mevo.getOid()).append("'");
                // Every entry ends with a comma; the trailing one is cut off after both loops have
                // run.
                sb.append("},");
            }
        // 工作计划要同步添加到日历上 ---------------------------------
        if (planList != null && planList.size() > 0)
            for (WorkPlanVO workPlanVO : planList) {
                // Work plans carry no times of their own and are drawn from 8:00 to 18:00 on their
                // planned dates. getPlanStartDate and getPlanEndDate must both be non-null.
                c.setTime(workPlanVO.getPlanStartDate());
                sb.append("{");
                sb.append("dataType:'workPlan',");
                sb.append("oid:'").append(workPlanVO.getOid()).append("',");
                sb.append("title:'").append(
                        escapeScriptString(workPlanVO.getTaskName())).append(
                        "',");

                sb.append("beginY:").append(c.get(Calendar.YEAR)).append(",");
                sb.append("beginM:").append(c.get(Calendar.MONTH)).append(",");
                sb.append("beginD:")
                        .append(c.get(Calendar.DAY_OF_MONTH))
                        .append(",");
                int beginD = c.get(Calendar.YEAR) * 366 + c.get(Calendar.DAY_OF_YEAR);

                sb.append("beginH:8,");
                sb.append("beginm:00,");

                c.setTime(workPlanVO.getPlanEndDate());
                sb.append("endY:").append(c.get(Calendar.YEAR)).append(",");
                sb.append("endM:").append(c.get(Calendar.MONTH)).append(",");
                sb.append("endD:")
                        .append(c.get(Calendar.DAY_OF_MONTH))
                        .append(",");
                int endD = c.get(Calendar.YEAR) * 366 + c.get(Calendar.DAY_OF_YEAR);

                sb.append("endH:18,");
                sb.append("endm:00");
                // Same rule as for memos: the event is all-day only when the plan spans more than
                // one calendar day.
                if (endD - beginD < 1)
                    sb.append(",allDay:false");
                else
                    sb.append(",allDay:true");
                sb
                        .append(",")
                        .append(
                                "url:'WorkPlan.action?operation=showInforRemind%26activitycode=WorkPlan%26oid=")
                        .append(workPlanVO.getOid()).append("'");
                sb.append("},");
            }

        // -------------------------------------------------------------------------------------------------------
        sbring = sb.toString();
        // 去掉最后一项后面的逗号
        String sbt = sbring.endsWith(",") ? sbring.substring(0, sbring.length() - 1) : sbring;
        // With no memos and no plans, sb holds only "[", so rs becomes "[]".
        rs = sbt + "]";

        HttpServletResponse rep = getResponse();
        // The array is sent as gbk-encoded text, and getExecActionResult maps queryAll to "none".
        rep.setContentType("text/html;charset=gbk");
        rep.getWriter().println(rs);
    }

    /**
     * 保存事件(拖动&单击).
     *
     * @throws BfpException
     *             , IOException,ParseException
     */
    @SuppressWarnings("unchecked")
    public void saveEvent() throws BfpException, IOException, ParseException {
        // 获取拖动后传递过来的开始时间与结束时间
        beginTime = this.getParameter("beginTime");
        endTime = this.getParameter("endTime");
        // 获取差值
        delta = this.getParameter("delta");

        // Without a current value object the calendar gets "false" and nothing is saved.
        IBfpValueObject vo = getCurrentValueObject();
        if (vo == null) {
            getResponse().getWriter().println("false");
            return;
        }
        MemoVO mvo = (MemoVO) vo;
        // 有天数修改时
        if (!"".equals(delta) && delta != null) {
            int cha = Integer.parseInt(delta);
            Date startDate = mvo.getStartDate();
            Date endDate = mvo.getEndDate();
            Calendar calendar = Calendar.getInstance();

            // A drag (any saveType other than resize) moves both dates by delta days, while a
            // resize moves only the end date. For example, delta 2 on a memo from the 3rd to the
            // 4th gives the 5th to the 6th for a drag, and the 3rd to the 6th for a resize.
            if (!"resize".equals(this.getParameter("saveType"))) {
                calendar.setTime(startDate);
                calendar.add(Calendar.DATE, cha);
                // Calendar.getTime returns a java.util.Date, so it is wrapped back into
                // java.sql.Date for the memo.
                Date start = new Date(calendar.getTime().getTime());
                mvo.setStartDate(start);
            }

            calendar.setTime(endDate);
            calendar.add(Calendar.DATE, cha);

            Date end = new Date(calendar.getTime().getTime());
            mvo.setEndDate(end);
        }

        // 小时数修改时,只有小时数发生变化,最好与上面的块的小时数进行合并
        mvo.setStartTime(beginTime);
        // The times are written as the request sent them, whether or not the date block above ran.
        mvo.setEndTime(endTime);

        // 设置状态，这样，才保存
        mvo.setOprStatus((short) 2);

        // 执行保存操作
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(mvo);
        param.setParamType(IBfpValueObject.class);
        paramList.add(param);
        IBfpValueObject valueObject = (IBfpValueObject) this.InvokeCtrlService(
                "save", paramList);
        // The saved object replaces its entry in queryList, so the activity's list reflects the
        // new dates and times.
        this.getBfpActivityContext().updateItem("queryList", valueObject);

        getResponse().getWriter().println("true");
    }

    /**
     * queryAll and saveEvent write their own response body, so both map to the "none" result; all
     * other actions use the parent mapping.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if ("queryAll".equals(action.getCode()))
            return "none";
        else if ("saveEvent".equals(action.getCode()))
            return "none";

        return super.getExecActionResult(action);
    }

    /**
     * Runs before every action. A date that parses is reformatted, so 2024-3-5 becomes 2024-03-05.
     * A date that does not parse is printed as a stack trace and kept as sent.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // 开始与结束日期
        beginDate = this.getParameter("beginDate");
        if (beginDate != null) {
            try {
                beginDate = format.format(format.parse(beginDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        endDate = this.getParameter("endDate");
        if (endDate != null) {
            try {
                endDate = format.format(format.parse(endDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        beginTime = this.getParameter("beginTime");
        endTime = this.getParameter("endTime");
        // 获取差值
        delta = this.getParameter("delta");

        super.execAction(action);

    }

    /**
     * Before saving, the memo's name is set to its memo name with a random letter on each side.
     * Each letter is upper or lower case with equal chance, so memo name Trip could become kTripB.
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject)
            throws BfpException {
        MemoVO mvo = (MemoVO) bfpValueObject;

        Random random = new Random();

        // nextInt(2) chooses the base 'A' or 'a', and adding nextInt(26) below lands on one of the
        // 26 letters of that case.
        int intA = random.nextInt(2) % 2 == 0 ? 'A' : 'a';
        int intB = random.nextInt(2) % 2 == 0 ? 'A' : 'a';
        // chrB goes in front of the memo name and chrA at the end.
        String chrA = String.valueOf((char) (intA + random.nextInt(26)));
        String chrB = String.valueOf((char) (intB + random.nextInt(26)));
        mvo.setName(chrB + mvo.getMemoName() + chrA);
        return super.save(bfpValueObject);
    }

    /**
     * Builds the new memo from the parent's new object. Its code is the current time in
     * milliseconds, and its dates and times come from the fields. A null field falls back to
     * today's date or the current hour and minute, such as 2024-05-06 and 14:30.
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // 当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        long codeTime = System.currentTimeMillis();
        Date date = new Date(codeTime);
        String dateData = sdf.format(date);
        // Splitting the yyyy-MM-dd HH:mm text on the space gives the date at index 0 and the time
        // at index 1.
        String[] dbtime = dateData.split(" ");

        MemoVO mvo = (MemoVO) super.createNewValueObject();
        if (this.getBeginDate() == null) {
            this.setBeginDate(dbtime[0]);
        }
        if (this.getEndDate() == null) {
            this.setEndDate(dbtime[0]);
        }

        if (this.getBeginTime() == null) {
            this.setBeginTime(dbtime[1]);
        }
        if (this.getEndTime() == null) {
            this.setEndTime(dbtime[1]);
        }
        mvo.setCode(String.valueOf(codeTime));
        // The date fields must hold yyyy-[m]m-[d]d text here, because java.sql.Date.valueOf throws
        // IllegalArgumentException on anything else.
        mvo.setStartDate(java.sql.Date.valueOf(this.getBeginDate().trim()));
        mvo.setEndDate(java.sql.Date.valueOf(this.getEndDate()));
        mvo.setStartTime(this.getBeginTime());
        mvo.setEndTime(this.getEndTime());
        return mvo;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    /**
     * 将文本转义为可放入单引号脚本字符串中的形式.
     */
    private static String escapeScriptString(String value) {
        // A null title is returned as null; the caller's StringBuffer then appends it as the text
        // null.
        if (value == null) {
            return null;
        }
        // The extra 16 chars leave room for a few escape sequences before the builder has to grow.
        StringBuilder out = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
            case '\\':
                out.append("\\\\");
                break;
            case '\'':
                out.append("\\'");
                break;
            case '"':
                out.append("\\\"");
                break;
            case '\n':
                out.append("\\n");
                break;
            case '\r':
                out.append("\\r");
                break;
            default:
                // Other control characters, the HTML-sensitive < > &, and the line and paragraph
                // separators become a backslash-u escape with four hex digits; for example, '<'
                // becomes backslash u003c.
                if (ch < 0x20 || ch == '<' || ch == '>' || ch == '&'
                        || ch == '\u2028' || ch == '\u2029') {
                    out.append(String.format("\\u%04x", (int) ch));
                } else {
                    out.append(ch);
                }
            }
        }
        return out.toString();
    }

    /**
     * 取时间的某一部分(时或分)的数值,缺失或非数字时取0.
     */
    private static int timePart(String[] parts, int index) {
        // An index past the array gives 0, so "9" with no colon yields minute 0. " 7 " trims to 7,
        // and "ab" gives 0.
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
	 * 删除事件(右击).
	 *
	 * @throws BfpException
	 *             , IOException,ParseException
	 */
	public void removeEvent() throws BfpException, IOException, ParseException {
		// The request is marked as a UI event, and the current value object, which must be
		// non-null, gets operation status 2 before the remove service runs. The calendar reads the
		// printed "true".
		this.setUiEvent(true);
		IBfpValueObject tbvo = this.getCurrentValueObject();
		tbvo.setOprStatus((short) 2);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(tbvo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		this.InvokeCtrlService("remove", paramList);
		this.addInitData("returnValue", "true");
		this.getResponse().getWriter().println("true");
	}

}
