package org.evlaren.schedulemanagement.schedulemanagement.domain;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain
{
    /**
     * Builds one SQL query over leaf plan lines from the conditions map, optionally adds missing
     * parent lines, and then annotates each row with status, warning and colour keys.
     */
    public List queryMeetingDataList(UserVO user,Map conds) throws BfpException{
        //查询字段
        String select = "select line.fCompanyOid companyOid,line.fexpecteEndDate expecteEndDate,line.flastbackFeedDate lastbackFeedDate,line.foid oid,line.fstatus status,line.FPROGRESSSTATUS finishStatus,line.fcode code,line.fname name," +
				"line.ftaskSingleOid taskSingleOid,line.FCURRENTPROGRESS progress,line.fduration duration,spt.fname projectPlanType," +
                "ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate," +
                "line.fplanbeginDate planBeginDate," +
                "line.FPLANENDDATE planEndDate," +
                "line.FREALSTARTDATE realBeginDate," +
                "line.FREALENDDATE realEndDate," +
                "line.FtaskScoreValue taskScoreValue," +
                "line.ftaskGetScore taskGetScore," +
                "line.fcontrolLevel controlLevel," +
                "(case line.FbackFeedStatus when -1 then 1 else line.FbackFeedStatus end ) feedbackStatus," +
                "line.FISMILESTONE isMilestone,line.FISLEAF leaf,spt.fname planType,line.fplanType planTypeNew,line.fcheckPersonScore checkPersonScore,line.fcheckEvaluationExplain checkEvaluationExplain," +
                "proj.fname project,proj.foid projectOid," +
                "dept.fname responseDepart," +
                "line.FSTRUID struId," +
                "line.ffinallyRemark finallyRemark," +
                "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows," +
                "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson," +
                "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLineCheckPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) checkPerson," +
                "(select stuff((select ','+dept.fname from torgunit dept left join TPROJECTPLANLINE_DEPART rel on rel.fdepart=dept.foid where rel.fprojectplanLine=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart," +
                "(select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid where rel.fProjectPlanLineOid=line.fOid order by outline.fId for xml path('')),1,1,space(0))) comPlanOutlineDetails," +
                "(select COUNT(*) from TProjectPlanLinedutyPersonRel where fStaffOid='"+sqlText(user!=null&&user.getStaff()!=null?user.getStaff().getOid():(conds.get("userStaff") ==null?"":conds.get("userStaff")))+"' and fProjectPlanLineOid=line.fOid) responsePeopleSort, ";
                //集团管控节点
                select += "gnode.fName groupManagementNode ";
        String from = "from TProjectPlanLine line " +
                "left join TProjectPlan p on p.foid=line.fParent " +
                "left join TOrgUnit dept on dept.foid=line.fresponseDepart " +
                "left join TProject proj on proj.foid=line.fProject " +
                "left join TGROUPMANAGEMENTNODE gnode on gnode.foid=line.fGroupManagementNode " +
                "left join TSpecializedPlanType spt on spt.foid=line.FprojectPlanType ";

        //前提条件
        String where = "where p.fStatus=3 and line.fplanType in(3,7,9) and line.FOPERATIONSTATUS<>3 and line.FProgressStatus<>10 ";
        //取得当前月份信息
        String dateModel = (String)conds.get("dateModel");
        // Midnight today. It supplies the "today" string below and is handed to
        // calPlanFinishStatus.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A line qualifies if it began on or before the range and is unfinished, or if its plan
        // start, plan end or real end falls inside the range.
        if (!StringUtils.isEmpty(dateModel)){
            String begin = null;
            String end = null;
            // 1-本月  2-上月  3-本周  4-本日
            if ("1".equals(dateModel)){
                begin = sdf.format(DateUtil.getBeginDayOfMonth());
                end = sdf.format(DateUtil.getEndDayOfMonth());
            }else if ("2".equals(dateModel)){
                begin = sdf.format(DateUtil.getBeginDayOfLastMonth());
                end = sdf.format(DateUtil.getEndDayOfLastMonth());
            }else if ("3".equals(dateModel)){
                begin = sdf.format(DateUtil.getBeginDayOfWeek());
                end = sdf.format(DateUtil.getEndDayOfWeek());
            }else if ("4".equals(dateModel)){
                begin = end = sdf.format(new Date());
            }else if (conds.get("year") != null && conds.get("month") != null){
                year = Integer.valueOf(""+conds.get("year"));
                month = Integer.valueOf(""+conds.get("month"));
                Calendar ca = Calendar.getInstance();
                ca.set(Calendar.YEAR, year);
                // The day is set to 1 in the same batch, so today's day (e.g. 31) cannot roll a
                // shorter month forward. Month 2 with 29 days gives the 1st to the 29th.
                ca.set(Calendar.MONTH, month - 1);
                ca.set(Calendar.DAY_OF_MONTH, 1);
                begin = sdf.format(ca.getTime());
                ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DATE));
                end = sdf.format(ca.getTime());
            }
            /**
             * 不完整的计划
             * 1.开始日期不晚于选中范围第一天且未完成 - 开始日期<=选中范围第一天 && 完成日期=null
             * 2.计划的开始或结束或完成在选中范围
             *      开始日期>=选中范围第一天 && 开始日期<=选中范围最后一天 ||
             *      计划完成日期>=选中范围第一天 && 计划完成日期<=选中范围最后一天 ||
             *      完成日期>=选中范围第一天 && 完成日期=<选中范围最后一天
             */
            where += "and ((line.fplanBeginDate<='"+begin+"' and line.frealEndDate is null) ";
            where += "or (line.fplanBeginDate>='"+begin+"' and line.fplanBeginDate<='"+end+"') ";
            where += "or (line.fplanEndDate>='"+begin+"' and line.fplanEndDate<='"+end+"')";
            where += "or (line.frealEndDate>='"+begin+"' and line.frealEndDate<='"+end+"'))";
        }
        /**
         * 工作类型过滤
         */
        if (conds.get("taskClass") != null){
            where += "and p.FPLANTYPE in("+sqlNumberList(conds.get("taskClass"))+") ";
        }
        /**
         * 预警工作过滤 1-即将开始  2-即将到期  3-进行中  4-已超期
         */
        if (conds.get("warnJob") != null){
            String warnJob = (String)conds.get("warnJob");
            // Any value containing 1 or 2 takes this branch, so "1,2" enables both warnings.
            // Values 3 and 4 apply only when warnJob is exactly that single value.
            if (warnJob.contains("1") || warnJob.contains("2")){
                PlanManageSystemSetVO setting =	ScheduleManagerSettingsUtil.getInstance().getSettings((user != null?user.getCompany():null), null);
                Collection messages = setting.getPlanMessageSetLine();
                Map<String, PlanMessageSetLineVO> pmslvos = new HashMap();
                if (messages == null){
                    return new ArrayList();
                }else{
                    // The condition that is not requested stays always false, so it can be ORed
                    // with the other without changing its result.
                    String startWhere = "1<>1";
                    String endWhere = "1<>1";
                    StringBuilder sb = new StringBuilder();
                    // There is one settings line per control level. Each line's day thresholds are
                    // applied only to lines of that control level. An oid matched under several
                    // levels is appended once.
                    for (Iterator it = messages.iterator(); it.hasNext();){
                        PlanMessageSetLineVO pm = (PlanMessageSetLineVO)it.next();
                        if (warnJob.contains("1")){
                            // "About to start" means the plan begins today or within
                            // getPlanBeginDateDay days from now.
                            startWhere = "(fplanBeginDate>='"+sdf.format(new Date())+"' " +
                                    "and DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 " +
                                    "and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<=" + pm.getPlanBeginDateDay() + ")";
                        }
                        if (warnJob.contains("2")){
                            // "About to expire" means the plan began before today and the expected
                            // end (or, failing that, the plan end) falls between today and
                            // getPlanEndDateDay days ahead.
                            endWhere = "(fplanBeginDate<'"+sdf.format(new Date())+"' " +
                                    "and ISNULL(fexpecteEndDate, fplanEndDate)>='"+sdf.format(new Date())+"' " +
                                    "and DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<=" + pm.getPlanEndDateDay() + ")";
                        }
                        List ls = this.getBfpDao().findBySQL("select l.foid oid from TProjectPlanLine l " +
                                "left join TProjectPlan p on p.foid=l.fparent " +
                                "where p.fplanType in(3,7,9) " +
                                " and l.frealEndDate is null and p.fstatus=3 " +
                                "and l.fcontrolLevel=" + pm.getControlLevel() + " " +
                                "and ("+startWhere+"or "+ endWhere+")");
                        if (ls != null){
                            for (Iterator itt = ls.iterator(); itt.hasNext();){
                                List item = (List)itt.next();
                                String oid = (String)item.get(0);
                                if (!sb.toString().contains(oid)){
                                    sb.append(oid).append(",");
                                }
                            }
                        }
                    }
                    // When nothing matches, the query is forced empty rather than the filter being
                    // dropped. Otherwise "a,b" becomes the quoted list 'a','b'.
                    if (sb.length() > 0){
                        where += "and line.foid in ('"+sb.substring(0,sb.length()-1).replaceAll(",", "','")+"')";
                    }else{
                        where += "and 1<>1 ";
                    }
                }

            }else{
                String nt = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if ("3".equals(warnJob)){
                    where += "and line.fPlanBeginDate <'"+nt+"' and line.frealEndDate is null and ISNULL(line.fexpecteEndDate,line.fPlanEndDate)>'"+nt+"' ";
                }else if ("4".equals(warnJob)){
                    where += "and ISNULL(line.fexpecteEndDate,line.fPlanEndDate) <'"+nt+"' and line.frealEndDate is null ";
                }
            }
        }
        /**
         * 排除指定任务
         */
        if (conds.get("taskSingleOids") != null){
            String taskSingleOids = (String)conds.get("taskSingleOids");
            where += "and line.ftaskSingleOid not in('"+sqlText(taskSingleOids).replaceAll(",", "','")+"') ";
        }
        // A feedback status has no effect without a feedback time. The key is removed from the
        // caller's own map.
        String feedbackQueryTime = (String)conds.get("feedbackQueryTime");
        if (StringUtils.isEmpty(feedbackQueryTime)){
            conds.remove("feedbackQueryStatus");
        }
        String feedbackQueryStatus = (String)conds.get("feedbackQueryStatus");
        if (feedbackQueryTime != null && feedbackQueryStatus != null){
            String timeWhere = "";
            Calendar tc = Calendar.getInstance();
            String start = null;
            String end = null;
            // Time codes: 2 is this month, 3 is this week, 4 is days 1–15 of this month, 5 is days
            // 1–22, and 6 is today. 7 runs from three days ago to today, and 8 from five days ago
            // to today. Any other code sets no time range.
            if ("2".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfMonth());
                end = sdf.format(DateUtil.getEndDayOfMonth());
            }else if ("3".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfWeek());
                end = sdf.format(DateUtil.getEndDayOfWeek());
            }else if ("4".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfMonth());
                tc.setTime(DateUtil.getBeginDayOfMonth());
                tc.add(Calendar.DATE, 14);
                end = sdf.format(tc.getTime());
            }else if ("5".equals(feedbackQueryTime)){
                start = sdf.format(DateUtil.getBeginDayOfMonth());
                tc.setTime(DateUtil.getBeginDayOfMonth());
                tc.add(Calendar.DATE, 21);
                end = sdf.format(tc.getTime());
            }else if ("6".equals(feedbackQueryTime)){
                start = end = sdf.format(new Date());
            }else if ("7".equals(feedbackQueryTime)){
                end = sdf.format(tc.getTime());
                tc.add(Calendar.DATE, -3);
                start = sdf.format(tc.getTime());
            }else if ("8".equals(feedbackQueryTime)){
                end = sdf.format(tc.getTime());
                tc.add(Calendar.DATE, -5);
                start = sdf.format(tc.getTime());
            }
            if (start != null && end != null){
                timeWhere = " and FFEEDBACKDATE>='"+start+" 00:00:00' and FFEEDBACKDATE<='"+end+" 23:59:59'";
            }
            // Status 2 selects tasks with no feedback of status 1–3 in the range. Statuses 3, 4
            // and 5 require at least one feedback of status 1, 2 or 3 respectively. Any other
            // status requires any feedback at all in the range.
            String sign = ">";
            String statusWhere = "and fstatus in (1,2,3)";
            if ("2".equals(feedbackQueryStatus)){
                sign = "<=";
            }else if ("3".equals(feedbackQueryStatus)){
                statusWhere = "and fstatus=1";
            }else if ("4".equals(feedbackQueryStatus)){
                statusWhere = "and fstatus=2";
            }else if ("5".equals(feedbackQueryStatus)){
                statusWhere = "and fstatus=3";
            }else{
                statusWhere = "";
            }
            // With no time range and no status condition, no feedback filter is added.
            if (!StringUtils.isEmpty(timeWhere) || !StringUtils.isEmpty(statusWhere)){
                where += "and (select count(foid) from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid=line.ftaskSingleOid "+timeWhere+" "+statusWhere+")"+sign+"0 ";
            }
        }

        if (conds.get("company") != null){
            where += "and line.fCompanyOid='"+sqlText(conds.get("company"))+"' ";
        }
        // Without a project, a line tied to a project is kept only if dbo.checkProjectAuthorize
        // returns 1 for the user's code. This branch dereferences user, so a null user requires
        // project to be given.
        if (conds.get("project") != null){
            where += "and line.fProject='"+sqlText(conds.get("project"))+"' ";
        }else{
            //重点项目权限控制
            where += "and (line.fProject is null or 1=dbo.checkProjectAuthorize('"+sqlText(user.getCode())+"',line.fProject)) ";
        }
        if (conds.get("projectPlanType") != null && !"-1".equals(conds.get("projectPlanType"))){
            where += "and line.fprojectPlanType='"+sqlText(conds.get("projectPlanType"))+"' ";
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // The selected statuses are ORed together. Every code that was not selected is then
        // removed from the full list and excluded through FprogressStatus not in. For example,
        // selecting "3,6" adds "not in(1,2,4,5,7,10)". Codes without an entry in psWhere add no
        // condition but are still removed from the list.
        if (conds.get("progressStatus") != null && !"-1".equals(conds.get("progressStatus"))){
            String[] status = ((String)conds.get("progressStatus")).split(",");
            Map<String,String> psWhere = new HashMap();
            psWhere.put("1", " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate "+" and line.FprogressStatus=1 ) ");
            psWhere.put("2", " (line.frealEndDate is null and " +
                    "(case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100"
                    +" and line.FexpecteEndDate is not null"+" and line.fplanEndDate>='"+today+"' and line.FprogressStatus="+2+") ");
            // AND binds tighter than OR here. The status holds either when a task has no accepted
            // feedback and today lies inside its plan window, or when it has feedback and is not
            // past its plan end.
            psWhere.put("3", " (line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 " +
                    "and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='"+today+"' " +
                    "and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"and line.FprogressStatus<>"+6+"or " +
                    "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 " +
                    "and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"and line.FprogressStatus<>"+6+" )) ");
            psWhere.put("4", " (line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 " +
                    "and (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 " +
                    "and line.fplanBeginDate>'"+today+"') ");
            psWhere.put("5", " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate) ");
            //完成延迟
            psWhere.put("6", " ((line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 and '"+today+"'>line.fplanEndDate ) " +
                    "or (" +
                    "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 " +
                    "and line.FprogressStatus="+6+" )" +
                    " ) and line.FprogressStatus<>"+10+" ");
            //提前完成
            psWhere.put("7", " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and " +
                    "line.FprogressStatus=7"+") ");
            //已终结
            psWhere.put("10", " (line.FprogressStatus=10) ");
            String progressStatusStr = "1,2,3,4,5,6,7,10";
            String ss = "";
            int j = 0;
            for (int i = 0; i < status.length; i ++ ){
                String sStr = status[i];
                // "10" is the last code and has no trailing comma, so it is removed bare. The
                // comma this leaves at the end is trimmed below. Selecting every code leaves
                // nothing to exclude.
                if (sStr.equals("10")){
                    progressStatusStr = progressStatusStr.replace(sStr, "");
                }else{
                    progressStatusStr = progressStatusStr.replace(sStr+",", "");
                }

                String s = psWhere.get(sStr);
                if (s != null){
                    if (j++ > 0){
                        ss += " or ";
                    }
                    ss += s;
                }
            }
            if (StringUtils.isNotEmpty(ss)){
                where += "and (" + ss +") ";
            }
            if (StringUtils.isNotEmpty(progressStatusStr)){
                String eq = progressStatusStr.substring(progressStatusStr.length()-1,progressStatusStr.length());
                if (",".equals(eq)){
                    progressStatusStr = progressStatusStr.substring(0, progressStatusStr.length()-1);
                }
                where += "and line.FprogressStatus not in("+sqlNumberList(progressStatusStr)+") ";
            }
        }
        // Compared with "=", so a single number is expected.
        if (conds.get("feedbackStatus") != null && !"-1".equals(conds.get("feedbackStatus"))){
            where += "and line.FBACKFEEDSTATUS="+sqlNumberList(conds.get("feedbackStatus"))+" ";
        }
        if (conds.get("controlLevel") != null && !"-1".equals(conds.get("controlLevel"))){
            where += "and line.fcontrolLevel in ("+sqlNumberList(conds.get("controlLevel"))+") ";
        }
        if (conds.get("code") != null){
            where += "and line.fcode like '%"+sqlText(conds.get("code"))+"%' ";
        }
        if (conds.get("name") != null){
            where += "and line.fname like '%"+sqlText(conds.get("name"))+"%' ";
        }
        if (conds.get("dutyPerson") != null){
            where += "and (select count(*) from TProjectPlanLinedutyPersonRel where fProjectPlanLineOid=line.foid and fStaffOid='"+sqlText(conds.get("dutyPerson"))+"')>0 ";
        }
        if (conds.get("responseDepart") != null){
            where += "and dept.fOid='"+sqlText(conds.get("responseDepart"))+"' ";
        }
        if (conds.get("checkPerson") != null){
            where += "and (select count(*) from TProjectPlanLineCheckPersonRel where fProjectPlanLineOid=line.foid and fStaffOid='"+sqlText(conds.get("checkPerson"))+"')>0 ";
        }
        if (conds.get("coorDepart") != null){
            where += "and (select count(*) from TPROJECTPLANLINE_DEPART where fProjectPlanLine=line.foid and fdepart='"+sqlText(conds.get("coorDepart"))+"')>0 ";
        }
        if (conds.get("isMilestone") != null){
            where += "and line.FISMILESTONE="+sqlNumberList(conds.get("isMilestone"))+" ";
        }
        // Date-only bounds are widened to the whole day, 00:00:00 to 23:59:59.
        if (conds.get("planBeginDate_s") != null){
            where += "and line.fplanBeginDate>='"+sqlText(conds.get("planBeginDate_s"))+" 00:00:00' ";
        }
        if (conds.get("planBeginDate_e") != null){
            where += "and line.fplanBeginDate<='"+sqlText(conds.get("planBeginDate_e"))+" 23:59:59' ";
        }
        if (conds.get("planEndDate_s") != null){
            where += "and line.fplanEndDate>='"+sqlText(conds.get("planEndDate_s"))+" 00:00:00' ";
        }
        if (conds.get("planEndDate_e") != null){
            where += "and line.fplanEndDate<='"+sqlText(conds.get("planEndDate_e"))+" 23:59:59' ";
        }
        if (conds.get("realBeginDate_s") != null){
            where += "and line.FREALSTARTDATE>='"+sqlText(conds.get("realBeginDate_s"))+" 00:00:00' ";
        }
        if (conds.get("realBeginDate_e") != null){
            where += "and line.FREALSTARTDATE<='"+sqlText(conds.get("realBeginDate_e"))+" 23:59:59' ";
        }
        if (conds.get("realEndDate_s") != null){
            where += "and line.frealEndDate>='"+sqlText(conds.get("realEndDate_s"))+" 00:00:00' ";
        }
        if (conds.get("realEndDate_e") != null){
            where += "and line.frealEndDate<='"+sqlText(conds.get("realEndDate_e"))+" 23:59:59' ";
        }
        if (conds.get("lastbackFeedDate_s") != null){
            where += "and line.flastbackFeedDate>='"+sqlText(conds.get("lastbackFeedDate_s"))+" 00:00:00' ";
        }
        if (conds.get("lastbackFeedDate_e") != null){
            where += "and line.flastbackFeedDate<='"+sqlText(conds.get("lastbackFeedDate_e"))+" 23:59:59' ";
        }
        // Delay is a day threshold. It matches lines that finished at least that many days after
        // plan end, or unfinished lines already that many days past plan end as of today. For
        // example, plan end on the 1st, today the 8th and delay 5 gives a difference of 7, which
        // matches.
        if (conds.get("delay") != null  && !"0".equals(conds.get("delay")))	{
            String delay = sqlNumberList(conds.get("delay"));
            where += "and (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,line.frealEndDate)>="+delay+" " +
                    "or line.frealEndDate is null and '"+today+"'>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,'"+today+"')>="+delay+" " +
                    ") ";
        }
        String orderby = "ppid,planType,struId";
        select += ",p.fOid ppid,p.fname meetingName ";
        if (conds.get("meetingName") != null){
            where += "and p.fname like '%"+sqlText(conds.get("meetingName"))+"%' ";
        }
        //只取末级任务
        where += " and line.FISLEAF=1 ";
        orderby = "ppid,planType,struId";
        // Sort 2 puts lines where the current staff (or conds userStaff) is a duty person first.
        // Sort 3 puts the latest plan end first. Sort 4 is applied in memory at the end.
        if("2".equals(conds.get("sortType"))){
            orderby = "responsePeopleSort desc,"+orderby;
        }else if("3".equals(conds.get("sortType"))){
            orderby = "planEndDate desc,"+orderby;
        }

        where = this.getPlanPermission(user, "ProjectPlanLine", "BFPID000000LYB0002", (String)conds.get("feedbackQueryPermission"), new StringBuilder(where));
        List rs = this.getBfpDao().findBySQL(select+from+where+" order by "+orderby,true);
        // A null or empty result is returned as is, so callers may receive null.
        if (rs == null || rs.isEmpty()){
            return rs;
        }
        if ("1".equals(conds.get("showParent"))){
            //补充缺失的上级任务
            Map parents = new HashMap();
            for (Iterator itt = rs.iterator(); itt.hasNext();) {
                Map line = (Map)itt.next();
                // The DAO must return planTypeNew as an Integer; any other numeric type fails this
                // cast.
                int planType = (Integer)line.get("planTypeNew");
                String ppid = (String)line.get("ppid");
                String struId = (String)line.get("struId");
                if (struId == null || struId.length() == 4){
                    continue;
                }
                // Structure codes grow by four characters per level, so the parent is the code
                // minus its last four characters. For example, "0001000A" has parent "0001".
                // Four-character and null codes are top level and need no parent.
                String pstruId = struId.substring(0, struId.length() - 4);
                Set set = (Set)parents.get(planType+"|"+ppid);
                if (set == null){
                    set = new HashSet();
                    parents.put(planType+"|"+ppid, set);
                }
                set.add(pstruId);
            }
            // This second pass drops every parent code that is already a result row, so only
            // parents missing from the filtered result remain to be fetched.
            for (Iterator itt = rs.iterator(); itt.hasNext();) {
                Map line = (Map)itt.next();
                int planType = (Integer)line.get("planTypeNew");
                String ppid = (String)line.get("ppid");
                String struId = (String)line.get("struId");
                Set set = (Set)parents.get(planType+"|"+ppid);
                if (set != null){
                    set.remove(struId);
                    if (set.isEmpty()){
                        parents.remove(planType+"|"+ppid);
                    }
                }
            }
            if (!parents.isEmpty()){
                String pwhere = "";
                int i = 0;
                for (Iterator<Map.Entry> it = parents.entrySet().iterator();it.hasNext();) {
                    Map.Entry entry = it.next();
                    String[] keys = entry.getKey().toString().split("\\|");
                    Set struIds = (Set)entry.getValue();
                    String ss = "";
                    int j =0;
                    if (struIds != null && struIds.size() != 0){
                        for (Iterator<String> it2 = struIds.iterator(); it2.hasNext();) {
                            if (j++ > 0){
                                ss += " or ";
                            }
                            // The prefix test matches every line whose code begins the missing
                            // parent's code. That covers the parent itself and all of its
                            // ancestors up to the top level.
                            ss += " '" +sqlText(it2.next())+"' like line.fstruId+'%' ";
                        }
                        if (i ++ > 0){
                            pwhere += " or ";
                        }
                        pwhere += " line.fplanType="+sqlNumberList(keys[0])+" and p.fOid='"+sqlText(keys[1])+"' and ("+ss+") ";
                    }
                }
                // The ancestor query deliberately carries none of the filters, leaf condition or
                // permission clause of the main query. Non-leaf rows can therefore appear, and
                // they are coloured below.
                pwhere = "where "+pwhere;
                List l = this.getBfpDao().findBySQL(select+from+pwhere+" order by "+orderby,true);
                if("4".equals(conds.get("sortType")) && rs != null && !rs.isEmpty()){
                    // 按延期天数排序
                    CollectionUtils.sort(l, "delay", true);
                }
                if (l != null){
                    rs.addAll(l);
                    // Ancestors that the main query had already returned are collapsed on the plan
                    // type, plan oid and structure code key.
                    CollectionUtils.unique(rs, "planTypeNew+'|'+ppid+'|'+struId");
                    // Each key is made fixed-width (2, 20 and 60 characters, space-padded on the
                    // right) so that one string comparison orders rows by plan type, then plan
                    // oid, then structure code. A parent such as "0001" pads with spaces, which
                    // sort below '0', so it precedes "00010001".
                    Collections.sort(rs,new Comparator<Map>() {
                        @Override
                        public int compare(Map o1, Map o2) {
                            int planType = NumberUtils.getInt((Number)o1.get("planTypeNew"));
                            String ppid = (String)o1.get("ppid");
                            String struId = (String)o1.get("struId");
                            String s1 = String.format("%-2s", planType)+String.format("%-20s", ppid)+String.format("%-60s", struId);
                            planType = NumberUtils.getInt((Number)o2.get("planTypeNew"));
                            ppid = (String)o2.get("ppid");
                            struId = (String)o2.get("struId");
                            String s2 = String.format("%-2s", planType)+String.format("%-20s", ppid)+String.format("%-60s", struId);
                            return s1.compareTo(s2);
                        }
                    });
                    //重新编排顶级结构编码（36进制，4位）
                    Map parentStruids = new HashMap();
                    String MaxStruID = "";
                    for (Iterator it2 = rs.iterator(); it2.hasNext();) {
                        Map line = (Map)it2.next();
                        String ppid = (String)line.get("ppid");
                        String struId = (String)line.get("struId");
                        if (struId == null || struId.length() == 4){
                            String key = ppid+"|"+struId;
                            if (StringUtils.isEmpty(MaxStruID)){
                                MaxStruID = struId;
                            }else{
                                String currentStruID = "";
                                // Integer.parseInt with radix 36 accepts either letter case, and
                                // Integer.toString writes lowercase. So "0009" is followed by
                                // "000a". The result is left-padded to four characters, and a
                                // value past "zzzz" stays unpadded.
                                int li = Integer.parseInt(MaxStruID, 36)+1;
                                currentStruID += Integer.toString(li, 36) ;
                                if (currentStruID.length() == 1){
                                    currentStruID = "000"+currentStruID;
                                }else if (currentStruID.length() == 2){
                                    currentStruID = "00"+currentStruID;
                                }else if (currentStruID.length() == 3){
                                    currentStruID = "0"+currentStruID;
                                }
                                MaxStruID = currentStruID;
                            }
                            parentStruids.put(key, MaxStruID);
                            line.put("struId", MaxStruID);
                        }else{
                            String key = ppid+"|"+struId.substring(0, 4);
                            if (parentStruids.get(key) != null){
                                String currentStruID = (String)parentStruids.get(key);
                                currentStruID = currentStruID+ struId.substring(4, struId.length());
                                line.put("struId", currentStruID);
                            }
                        }
                    }
                }
            }
        }

        String[] itemcodes = {"progressStatusColor","planTypeNewColor","codeColor","nameColor","standardColor","durationColor","planBeginDateColor","planEndDateColor","lastbackFeedDateColor","expecteEndDateColor","progressColor","finallyRemarkColor","finishDateColor","delayColor","controlLevelColor","taskScoreValueColor","taskGetScoreColor","dutyPersonColor","responseDepartColor","checkPersonColor","projectColor","planTypeColor"};
        String unParentColor = "#E0EEE0";
        String unEditeColor = "#E0E0E0";
        for (Iterator it = rs.iterator();it.hasNext();){
            Map line = (Map)it.next();
            short progressStatus = line.get("progressStatus") != null?Short.valueOf(line.get("progressStatus").toString()).shortValue():(short)-1;
            boolean leaf = "1".equals(""+line.get("leaf"));
            // Parent rows get a fixed colour on every column and status -1, so calPlanFinishStatus
            // runs only on leaves.
            if (!leaf){
                for (int i = 0; i < itemcodes.length; i ++ ){
                    line.put(itemcodes[i], unParentColor);
                }
                line.put("progressStatus", -1);
            }else{
                ScheduleManagerHelper.calPlanFinishStatus(line,c);
            }
            progressStatus = line.get("progressStatus") != null?Short.valueOf(line.get("progressStatus").toString()).shortValue():(short)-1;
            // Warnings are computed for every row not finished (1), late-finished (5),
            // early-finished (7) or terminated (10). This includes parent rows, whose status is
            // -1.
            if (progressStatus != 10 && progressStatus != 1 && progressStatus != 5 && progressStatus != 7){
                //未结束的，计算预警状态
                String companyOid = (String)line.get("companyOid");
                CompanyVO company = new CompanyVO();
                company.setOid(companyOid);
                // controlLevel must be present; a null value becomes the string "null", which
                // Short.valueOf rejects.
                short controlLevel =  Short.valueOf(""+line.get("controlLevel"));
                PlanMessageSetLineVO pm = ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company,null,controlLevel);
                String warningStatus = "";
                String warningStatusColor = "";
                if (pm != null){
                    Calendar ca = Calendar.getInstance();
                    DateUtils.setMinTime(ca);
                    Date date = ca.getTime();
                    java.sql.Date planBeginDate = line.get("planBeginDate") == null?null:DateUtils.StringToDate(""+line.get("planBeginDate"));
                    int planb = pm.getPlanBeginDateDay();
                    int plane = pm.getPlanEndDateDay();
                    ca = Calendar.getInstance();
                    DateUtils.setMinTime(ca);
                    ca.add(Calendar.DATE, planb);
                    Date planBDate = ca.getTime();
                    // The start warning applies when the plan begins between today and planb days
                    // ahead, inclusive. With planb 3 and today the 10th, this covers the 10th to
                    // the 13th.
                    if (planBeginDate != null && planBeginDate.getTime()>=date.getTime() && planBeginDate.getTime() <= planBDate.getTime()){
                        warningStatus = "开始";
                        warningStatusColor = "#FF8000";
                    }
                    java.sql.Date expecteEndDate = line.get("expecteEndDate") == null?null:DateUtils.StringToDate(""+line.get("expecteEndDate"));
                    java.sql.Date planEndDate = line.get("planEndDate") == null?null:DateUtils.StringToDate(""+line.get("planEndDate"));
                    // An expected end is used only when it is not before today; otherwise the plan
                    // end is checked.
                    if (expecteEndDate != null && expecteEndDate.getTime()>=date.getTime()){
                        planEndDate = expecteEndDate;
                    }
                    ca = Calendar.getInstance();
                    DateUtils.setMinTime(ca);
                    ca.add(Calendar.DATE, plane);
                    Date planEDate = ca.getTime();
                    // Assigned after the start check, so an expiring line shows "到期" even when it
                    // is also about to start.
                    if (planEndDate != null && planEndDate.getTime()>=date.getTime() && planEndDate.getTime() <= planEDate.getTime()){
                        warningStatus = "到期";
                        warningStatusColor = "#FF8000";
                    }
                }
                line.put("warningStatus", warningStatus);
                line.put("warningStatusColor", warningStatusColor);
            }
            // Terminated lines are greyed on every column and on the warning colour.
            if (progressStatus == 10){
                for (int i = 0; i < itemcodes.length; i ++ ){
                    line.put(itemcodes[i], unEditeColor);
                }
                line.put("warningStatusColor", unEditeColor);
            }
        }
        if("4".equals(conds.get("sortType")) && rs != null && !rs.isEmpty()){
            // 按延期天数排序
            CollectionUtils.sort(rs, "delay", true);
        }
        return rs;
    }

    /**
     * Doubles single quotes so the value can sit inside a '...' literal. A null value becomes the
     * text "null".
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Each comma-separated part is trimmed and parsed as a long, so " 3, 07" gives "3,7". An empty
     * or non-numeric part throws NumberFormatException.
     */
    private static String sqlNumberList(Object value) {
        StringBuilder sb = new StringBuilder();
        for (String part : String.valueOf(value).split(",")) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(Long.parseLong(part.trim()));
        }
        return sb.toString();
    }
}
