package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.template.main.HdVoucherMain;

// Loads the monthly plan information for display, works out feedback-based progress and
// score values for each plan line, and records the summed feedback status on the value object.
public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain {

    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    public void showInformation() throws BfpException {

        getBfpActivityContext().put("displayPlanProgress", false);
        getBfpActivityContext().put("action", "showInformation");
        getTableMUIItem("monthPlanAdjustLine");
        super.showInformation();

        MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getCurrentValueObject();
        if (vo == null) {
            return;
        }
        // Defaults are set first so the page always has both values when the plan status is not 3.
        vo.setAddInfo("taskGetScore", 0);
        vo.setAddInfo("taskNoScore", 0);
        //取得该月的考评完成率
        if (vo.getStatus() == 3) {
            Map map = getMonthCompleteRate(vo.getOid(), vo.getPlanYear() + "", vo.getPlanMonth() + "");
            BigDecimal monthcomplete = (BigDecimal) map.get("monthComplete");
            // Assumes the map holds all keys when status is 3; a missing monthComplete or
            // taskGetScore throws on intValue().
            vo.setMonthlyCompletion(monthcomplete.intValue());
            //获取月总的成绩和未流程的分值
            BigDecimal taskGetScore = (BigDecimal) map.get("taskGetScore");
            int taskNoScore = 0;
            // The unprocessed score is only read when the plan has a positive task score;
            // otherwise it stays 0.
            if (vo.getTaskScore() > 0) {
                taskNoScore = NumberUtils.getInt(map.get("taskNoScore"));

            }
            vo.setAddInfo("taskGetScore", taskGetScore.intValue());
            vo.setAddInfo("taskNoScore", taskNoScore);


        }

        //计算当前的树
        vo.getMonthPlanAdjustLine();

        //设置考评权重
        CheckPlanWeightSettingVO cvo = ScheduleManagerSettingsUtil.getInstance().getEvaluationWeight(vo.getCompany(), vo.getResponseDepart());
        // A missing weight setting turns off all three month evaluations, which hides the score
        // display.
        Boolean mSelfEvaluation = cvo == null ? false : cvo.monthSelfEvaluation();
        Boolean mCheckEvaluation = cvo == null ? false : cvo.monthCheckEvaluation();
        Boolean mManagerEvaluation = cvo == null ? false : cvo.monthManageEvaluation();
        Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);

        vo.setAddInfo("evaluationDepartment", evaluationDepartment);
        boolean isDisplayScore = mSelfEvaluation || mCheckEvaluation || mManagerEvaluation;
        addInitData("displayScore", isDisplayScore);
        //Part III 设置权限范围
        getBfpActivityContext().put("displaySubtaskPlan", true);

        //设置删除按钮

        getBfpActivityContext().put("displayDel", true);

        // 考评进度和月完成率 加权平均没有分值的分数
        MonthPlanAdjustLineVO line;
        Collection<MonthPlanAdjustLineVO> colls = vo.getMonthPlanAdjustLine();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int sumfeedbackStatus = 0;
        int taskNoScore = 0;
        if (colls != null) {
            Iterator<MonthPlanAdjustLineVO> iter = colls.iterator();
            while (iter != null && iter.hasNext()) {
                line = iter.next();
                // Lines with either status 3 are left out of progress, feedback counting and score
                // adjustment entirely.
                if (line.getOprStatus() == 3 || line.getOperationStatus() == 3) {
                    continue;
                }
                // 标识父节点的进度为-1;
                if (!line.isLeaf() && line.getPlanClassify() == 6) {
                    line.setProgressStatus(Short.valueOf("-1"));
                } else {
                    //判断是否有反馈
                    List feedbacks = this.findBySQL("select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='" + escapeLiteral(line.getTaskSingleOid()) + "' " + " and fclassOid='" + escapeLiteral(line.getOid()) + "'" + " and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
                    if (CollectionUtils.isNotEmpty(feedbacks)) {
                        int feedbackRows = 0;
                        String feedbackStatus = "-1";
                        feedbacks = this.findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='" + escapeLiteral(line.getTaskSingleOid()) + "' " + " and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
                        if (feedbacks != null && !feedbacks.isEmpty()) {
                            feedbackRows = 1;
                            // Each row returned by findBySQL is itself a list of column values, so
                            // the first cell of the first row holds FSCHEDULESTATUS.
                            feedbacks = (List) feedbacks.get(0);
                            feedbackStatus = feedbacks.get(0) + "";
                        }
                        // 注意影响其他逻辑的问题，反馈作通用处理；
                        //注意如果是显示状态时层次子任务需要计算进度
                        ScheduleManagerHelper.calPlanFinishStatus(line, calendar, feedbackRows, feedbackStatus);
                    }
                }
                //判断是否有反馈
                if(line.getProgressStatus()!=10) {
                    // Matches feedback by the two-digit month of ffeedBackDate only, with no year
                    // condition, so feedback from the same month in any year is counted.
                    String sql = "SELECT ffeedBackDate  from TProjectPlanExecuteFeedBack  WHERE fclassOid='" + escapeLiteral(line.getOid()) + "' " + " AND fstatus in (2,3) " + " and SUBSTRING(CONVERT(VARCHAR(7),ffeedBackDate,120),6,2)="+vo.getPlanMonth();
                    List feed = this.findBySQL(sql);
                    if (CollectionUtils.isNotEmpty(feed)) {
                        // The pattern uses "hh", a 12-hour field, so the parsed date depends on
                        // how the query returns the hour; only the day of month and the week range
                        // are compared below.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        boolean plancycle = (boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",vo.getCompany(),null);
                        if(plancycle) {
                            boolean shang = false;
                            // Every non-skipped line with feedback this month adds to the same
                            // running total, so the stored value counts covered periods summed
                            // over all lines, not per line.
                            boolean xia = false;
                            for (int i = 0; i < feed.size(); i++) {
                                Date feeddate = null;
                                try {
                                    List feedl = (List) feed.get(i);
                                    // A value that fails to parse leaves feeddate null, and
                                    // setTime(null) on the next lines then throws instead of
                                    // skipping the row.
                                    feeddate = sdf.parse(feedl.get(0).toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar feedcal = Calendar.getInstance();
                                feedcal.setTime(feeddate);
                                // A line counts at most once per half-month however many feedbacks
                                // fall in it, e.g. feedbacks on days 3, 9 and 20 add 2, not 3.
                                if (feedcal.get(Calendar.DAY_OF_MONTH) <= 15) {
                                    shang=true;
                                }
                                if (feedcal.get(Calendar.DAY_OF_MONTH) > 15) {
                                    xia = true;
                                }
                            }
                            if(shang) {
                                sumfeedbackStatus++;
                            }
                            if(xia) {
                                sumfeedbackStatus++;
                            }
                        }else{
                            int year = vo.getPlanYear();//年
                            int month = vo.getPlanMonth();//月
                            Date oneplanBDate = DateUtils.getFirstDayOfMonth(year, month);
                            Date end=DateUtils.getLastDayOfMonth(year, month);
                            long weeks = DateUtils.dateDiff("week",new java.sql.Date(end.getTime()),new java.sql.Date(oneplanBDate.getTime()));
                            // The difference is taken end minus start, and one is added so a month
                            // of 31 days starting on a Monday counts five partial or full weeks
                            // rather than four.
                            weeks = weeks+1;
                            // Falls back to the calendar's own week count when dateDiff returns a
                            // value that leaves weeks negative.
                            if (weeks < 0) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.MONTH, month - 1);
                                cal.set(Calendar.DAY_OF_MONTH, 1);
                                weeks = cal.getActualMaximum(Calendar.WEEK_OF_MONTH);
                            }
                            // Weeks are chained: each begins the day after the previous week's
                            // end, so the first "week" may be shorter than seven days when the
                            // month starts mid-week.
                            Date oneplaneDate = DateUtils.getMaxWeekEDateByDate(oneplanBDate);//该月第一个周的结束日期星期天日期
                            Date towPlanBDate = DateUtils.plusDayadd(new java.sql.Date(oneplaneDate.getTime()),1);//该月第一周的下一个周开始时间
                            Date towPlanEndDate = DateUtils.getMaxWeekEDateByDate(towPlanBDate);
                            Date threePlanBDate = DateUtils.plusDayadd(new java.sql.Date(towPlanEndDate.getTime()),1);//该月第三周的开始时间
                            Date threePlanEndDate = DateUtils.getMaxWeekEDateByDate(threePlanBDate);
                            Date fourPlanBDate = DateUtils.plusDayadd(new java.sql.Date(threePlanEndDate.getTime()),1);//该月第四周的开始时间
                            Date fourPlanEndDate = DateUtils.getMaxWeekEDateByDate(fourPlanBDate);
                            // Weeks four to six are clamped to the month end so feedback from the
                            // next month's first days is not counted in them.
                            fourPlanEndDate=fourPlanEndDate.after(end)?end:fourPlanEndDate;
                            Date fivePlanBDate = DateUtils.plusDayadd(new java.sql.Date(fourPlanEndDate.getTime()),1);//该月第五周的开始时间
                            Date fivePlanEndDate = DateUtils.getMaxWeekEDateByDate(fivePlanBDate);
                            fivePlanEndDate=fivePlanEndDate.after(end)?end:fivePlanEndDate;
                            Date sixPlanBDate = DateUtils.plusDayadd(new java.sql.Date(fivePlanEndDate.getTime()),1);//该月第六周的开始时间
                            Date sixPlanEndDate = DateUtils.getMaxWeekEDateByDate(sixPlanBDate);
                            sixPlanEndDate=sixPlanEndDate.after(end)?end:sixPlanEndDate;
                            //该月的周的开始时间与结束时间
                            boolean oneplan = false,towplan = false,threeplan = false,fourplan = false,fiveplan = false,sixplan = false;
                            for(int i=0;i<feed.size();i++){
                                Date feeddate = null;
                                try {
                                    List feedl = (List) feed.get(i);
                                    feeddate = sdf.parse(feedl.get(0).toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar feedcal = Calendar.getInstance();
                                feedcal.setTime(feeddate);
                                long l_feedcal = feedcal.getTimeInMillis();
                                // The if/else chain assigns each feedback to the first matching
                                // week only; weeks four to six are tested only when the month has
                                // at least that many weeks.
                                if(l_feedcal>=oneplanBDate.getTime() && l_feedcal <=oneplaneDate.getTime()){
                                    oneplan=true;
                                }else if(l_feedcal>=towPlanBDate.getTime() && l_feedcal<=towPlanEndDate.getTime()){
                                    towplan=true;
                                } else if(l_feedcal>=threePlanBDate.getTime() && l_feedcal<=threePlanEndDate.getTime()){
                                    threeplan=true;
                                }else if(4<=weeks && (l_feedcal>=fourPlanBDate.getTime() && l_feedcal<=fourPlanEndDate.getTime())){
                                    fourplan=true;
                                }else if(5<=weeks && (l_feedcal>=fivePlanBDate.getTime() && l_feedcal<=fivePlanEndDate.getTime())){
                                    fiveplan=true;
                                }else if(6<=weeks && (l_feedcal>=sixPlanBDate.getTime() && l_feedcal<=sixPlanEndDate.getTime())){
                                    sixplan=true;
                                }
                            }
                            if (oneplan) {//第一周有反馈
                                sumfeedbackStatus++;
                            }
                            if (towplan) {
                                sumfeedbackStatus++;
                            }
                            if (threeplan) {
                                sumfeedbackStatus++;
                            }
                            if (fourplan) {
                                sumfeedbackStatus++;
                            }
                            if (fiveplan) {
                                sumfeedbackStatus++;
                            }
                            if (sixplan) {
                                sumfeedbackStatus++;
                            }
                        }
                    }
                }
                // Unboxes the setting directly, so a missing evaluationDepartment value throws
                // here on the first line reached.
                if (evaluationDepartment) {
                    //月主页面,不考评月跟踪(自己负责的任务) 月度完成分数=月度实际完成分数+每月任务分数-该月的分值总和
                    if (line != null && line.isLeaf()&&line.getOperationStatus() != 3 && line.getResponseDepart().getOid().equals(line.getParent().getResponseDepart().getOid())
                            && line.getOprStatus() != 3 && line.getProgressStatus() != 10) {
                        //判断该任务的完成日期
                        int year = vo.getPlanYear();//年
                        int month = vo.getPlanMonth();//月
                        boolean flag=false;
                        Calendar now = Calendar.getInstance();
                        // With no plan end date the current date stands in, so such an unfinished
                        // line is scored only if today falls in or before the plan month.
                        if(line.getPlanEndDate()!=null) {
                            now.setTime(line.getPlanEndDate());
                        }
                        int planEndyear=now.get(Calendar.YEAR);
                        int planEndmonth=now.get(Calendar.MONTH)+1;
                        //如果不是已完成状态的任务；那这个任务的结束期间不能大于考评月份
                        if (((line.getProgressStatus() != 1) && (line.getProgressStatus() != 5) && (line.getProgressStatus() != 7) && ((planEndyear < year) || (planEndyear == year && planEndmonth <= month))) || line.getProgressStatus() == 1 || line.getProgressStatus() == 5 || line.getProgressStatus() == 7) {
                            flag = true;

                        }
                        if (flag) {
                            //只有已完成或者已强制完成的任务才占用计分,其余的的月度完成度为0
                            if (line.getProgressStatus() == 1 || line.getProgressStatus() == 5 || line.getProgressStatus() == 7) {
                                // Adds the gap between task score and gained score of finished
                                // lines; this local total is not written back to the value object
                                // in the shown code.
                                taskNoScore = taskNoScore + line.getTaskScore().intValue() - line.getTaskGerScore().intValue();//统计未流程的分值
                            }
                        } else {
                            // Lines ending after the plan month, or failing the ownership test,
                            // have their task score cleared so they carry no weight.
                            line.setTaskScore(0);
                        }
                    } else {
                        line.setTaskScore(0);
                    }
                }
            }
            // Written only when the plan has lines; otherwise no feedbackStatus entry is added.
            vo.setAddInfo("feedbackStatus", sumfeedbackStatus);
        }
    }
}
