/*
 * Finds the warning setting for a control level and pushes reminders about monthly plan items
 * whose planned start or end is near. sendPlanWarnInfo loads each setting with start or end
 * warnings enabled and builds a date window of today plus or minus the setting's lead days. It
 * queries staff plan book rows and monthly plan edit lines in that window, turning each edit
 * line's responsible staff into unsaved StaffMonthPlanBookVO rows, and passes each batch to
 * sendMessByWarningSet. That method maps staff oids to user oids through findUsersInMonthPlanBook,
 * filters each row by day distance and cycle, and sends one message per row that passes.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanWarnSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * @Description: 设计控制启相关预警定义 逻辑实现约束
 */
public class PlanWarnSetDomain extends GeneralDataDomain implements IPlanWarnSetDomain {
    public static final String FINDPLANWARNSETBYCOMPANY = "findPlanWarnSetByCompany";


    /**
     * Returns the most recently created setting for the control level, or null when there is none.
     * The query filters only by controlLevel and has no company condition.
     */
    public PlanWarnSetVO findPlanWarnSetByCompany(short controlLevel) throws SysException {
        StringBuilder sb = new StringBuilder();
        sb.append("from PlanWarnSetVO where controlLevel=");
        sb.append(controlLevel);
        sb.append(" order by createTime desc");
        List<PlanWarnSetVO> list = (List<PlanWarnSetVO>)this.getBfpDao().findByHQL(sb.toString());
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        else {
            return null;
        }
    }

    /**
     * @Description: 消息推送：设计调启月计划预警
     */

    @Override
    public void sendPlanWarnInfo() throws BfpException {
        // A setting with both flags on goes through both the start branch and the end branch
        // below.
        String hql="from PlanWarnSetVO where startEnable=1 or endEnable=1";
        List<PlanWarnSetVO> planWarnList=this.getBfpDao().findByHQL(hql);
        if(planWarnList==null || planWarnList.isEmpty()) {
            return;
        }
        for(PlanWarnSetVO planWarnSet:planWarnList){
        	// The variable receives each query result and is then reused as the buffer for
        	// converted edit lines, so it is cleared after every batch.
        	List<StaffMonthPlanBookVO> list =null;
            if(planWarnSet.isStartEnable()) {
                // The window is centred on now. With preStartDay = 3 and today the 10th,
                // date_begin is the 7th and date_end is the 13th. Both ends are inclusive, and
                // java.sql.Date prints as yyyy-mm-dd, so the time of day drops out of the query.
                Calendar c = Calendar.getInstance();
                c.setTime(new java.sql.Date(System.currentTimeMillis()));
                c.add(Calendar.DAY_OF_YEAR, -planWarnSet.getPreStartDay());
                java.sql.Date date_begin = new java.sql.Date(c.getTime().getTime());

                c.setTime(new java.sql.Date(System.currentTimeMillis()));
                c.add(Calendar.DAY_OF_YEAR, planWarnSet.getPreStartDay());
                java.sql.Date date_end = new java.sql.Date(c.getTime().getTime());
            	// Start candidates have not begun yet (realBeginDate is null), have an
            	// operationStatus other than 3, and have a planned begin date inside the window.
            	String hql1 = "from StaffMonthPlanBookVO where controlLevel="
            			+ planWarnSet.getControlLevel() + " and realBeginDate is null and operationStatus <> "
            			+ 3 + " and planBeginDate>='" + date_begin
            			+ "' and planBeginDate<='" + date_end + "' ";
                list = this.getBfpDao().findByHQL(hql1, null);
                if (list != null && !list.isEmpty()) {
                    // The last argument marks the source: 1 means rows read from the staff plan
                    // book.
                    this.sendMessByWarningSet(list, planWarnSet, true, 1);
                }
                // Empties the buffer so that the edit-line rows below are not mixed with the staff
                // rows already sent.
                list.clear();
                /**查询月计划编制中是否有少数工人符合*/
                String hql2 = "from MonthPlanEditLineVO where controlLevel="
                        + planWarnSet.getControlLevel() + " and realBeginDate is null and operationStatus <> "
                        + 3 + " and planBeginDate>='" + date_begin
                        + "' and planBeginDate<='" + date_end + "' ";
                List<MonthPlanEditLineVO> list_month = this.getBfpDao().findByHQL(hql2, null);
                if (list_month != null && !list_month.isEmpty()) {
                	// An edit line with several responsible people yields one row per person, so
                	// each person gets a separate message.
                	for(MonthPlanEditLineVO line : list_month){
                		Collection<StaffVO> col = line.getResponsePeople();
                		if(col!=null){
                			for( StaffVO staff : col){
                                // These rows only carry the fields the message needs (person,
                                // dates, creator, code, name) and are not saved here.
                                StaffMonthPlanBookVO book = new StaffMonthPlanBookVO();
                                book.setResponsePeople(staff);
                                book.setPlanBeginDate(line.getPlanBeginDate());
                                book.setPlanEndDate(line.getPlanEndDate());
                                book.setCreator(line.getCreator());
                                book.setCode(line.getCode());
                                book.setName(line.getName());
                                list.add(book);
                			}
                		}
                	}
                    // If every line has no responsible people, the list stays empty and the call
                    // sends nothing. The value 2 marks edit-line rows.
                    this.sendMessByWarningSet(list, planWarnSet, true, 2);
                }
                list.clear();
            }
            if(planWarnSet.isEndEnable()) {
                Calendar c = Calendar.getInstance();
                c.setTime(new java.sql.Date(System.currentTimeMillis()));
                c.add(Calendar.DAY_OF_YEAR, -planWarnSet.getPreEndDay());
                java.sql.Date date_begin = new java.sql.Date(c.getTime().getTime());

                c.setTime(new java.sql.Date(System.currentTimeMillis()));
                c.add(Calendar.DAY_OF_YEAR, planWarnSet.getPreEndDay());
                java.sql.Date date_end = new java.sql.Date(c.getTime().getTime());
            	// End candidates have started but not finished, and their planned end date falls
            	// in the preEndDay window.
            	String hql3 = "from StaffMonthPlanBookVO where controlLevel="
            			+ planWarnSet.getControlLevel() + " and realBeginDate is not null and realEndDate is null and operationStatus <> "
            			+ 3 + " and planEndDate>='" + date_begin
            			+ "' and planEndDate<='" + date_end + "' ";
                list = this.getBfpDao().findByHQL(hql3, null);
                if (list!= null && !list.isEmpty()) {
                    this.sendMessByWarningSet(list, planWarnSet, false, 1);
                }
                list.clear();
                /**查询月计划编制中已开工的是否有少数工人符合*/
                String hql4 = "from MonthPlanEditLineVO where controlLevel="
                        + planWarnSet.getControlLevel() + " and realBeginDate is not null and realEndDate is null and operationStatus <> "
                        + 3 + " and planEndDate>='" + date_begin
                        + "' and planEndDate<='" + date_end + "' ";
                List<MonthPlanEditLineVO> list_month2 = this.getBfpDao().findByHQL(hql4, null);
                if (list_month2 != null && !list_month2.isEmpty()) {
                	for(MonthPlanEditLineVO line : list_month2){
                		Collection<StaffVO> col = line.getResponsePeople();
                		if(col!=null){
                			for( StaffVO staff : col){
                                StaffMonthPlanBookVO book = new StaffMonthPlanBookVO();
                                book.setResponsePeople(staff);
                                book.setPlanBeginDate(line.getPlanBeginDate());
                                book.setPlanEndDate(line.getPlanEndDate());
                                book.setCreator(line.getCreator());
                                book.setCode(line.getCode());
                                book.setName(line.getName());
                                list.add(book);
                			}
                		}
                	}
                    // false selects the end-warning lead days, cycle and text inside
                    // sendMessByWarningSet.
                    this.sendMessByWarningSet(list, planWarnSet, false, 2);
                }
                list.clear();
            }
        }
    }

    /**
     * @Description: 消息提醒定义组织汇总单体
     * @param list  工人表集合
     * @param planWarnSet 月计划设计软设预警
     * @param isBegin  开工预警
     * @param type 工人表来源
     */
    private void sendMessByWarningSet(List<StaffMonthPlanBookVO> list, PlanWarnSetVO planWarnSet, boolean isBegin, int type) throws BfpException {
        int preDay=0;
        int intervalDays=0;
        int preCycle=1;
        String warnText="";
        // The staff-to-user lookup is built once per batch, not once per row.
        Map<String, UserVO> staffUserMap = this.findUsersInMonthPlanBook("staff", list);
        for(StaffMonthPlanBookVO MonthPlan:list){
        	// These are reset on every row so that values from the previous row cannot carry over.
        	preDay=0;
            intervalDays=0;
            preCycle=1;
            warnText="";
            if(isBegin){
                preDay=planWarnSet.getPreStartDay();
                // Gives the whole days from today to the planned begin date. The result is
                // negative when the date has already passed.
                intervalDays=this.getIntervalDays(new java.sql.Date(System.currentTimeMillis()), MonthPlan.getPlanBeginDate());
                preCycle=planWarnSet.getPreStartCycle();
                warnText+=planWarnSet.getStartWarnText();
            }else{
                preDay=planWarnSet.getPreEndDay();
                intervalDays=this.getIntervalDays(new java.sql.Date(System.currentTimeMillis()), MonthPlan.getPlanEndDate());
                preCycle=planWarnSet.getPreEndCycle();
                warnText+=planWarnSet.getEndWarnText();
            }
            // A row is sent only when 0 ≤ interval ≤ preDay and (preDay − interval) is divisible
            // by preCycle. With preDay 5 and preCycle 2, intervals 5, 3 and 1 are sent, while 4, 2
            // and 0 are skipped. Past dates in the window are skipped, and preCycle must not be
            // zero, since a remainder by zero throws ArithmeticException.
            if(intervalDays<0||intervalDays>preDay||((preDay-intervalDays)%preCycle!=0)){//还没到推送时间或不在推送时间范围内;或不在周期内
                continue;
            }
        	// Rows with no responsible person are skipped, as are all rows when no staff member
        	// has a user.
        	if(MonthPlan.getResponsePeople()!=null && staffUserMap.size()>0){
            	// The map is keyed by staff oid, and the user it returns has only its oid set.
            	UserVO receiver=staffUserMap.get(MonthPlan.getResponsePeople().getOid());
            	if(receiver!=null){
                    List receiverList=new ArrayList();
                    receiverList.add(receiver);
                    // The text is the planned begin and end dates, then code/name, then the
                    // warning text from the setting, joined with Chinese connector words.
                    String content=MonthPlan.getPlanBeginDate().toString()+"到"+MonthPlan.getPlanEndDate().toString()+"的"+MonthPlan.getCode()+"/"+MonthPlan.getName()+warnText;
                    // The plan's creator is used as the sender.
                    MessageCenter.sendBiz(MonthPlan.getCreator(), receiverList, content, PushRange.PlanWarnSet);
            	}
        	}
        }
    }
    /**
     * Sets both dates to midnight in the default time zone, then divides the millisecond
     * difference by one day and rounds. A 23- or 25-hour daylight-saving day therefore still
     * counts as 1. For example, today at 15:30 and a date three days later give 3.
     */
    private int getIntervalDays(java.sql.Date begin,java.sql.Date end){
        Calendar cal = Calendar.getInstance();
        cal.setTime(begin);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long time1 = cal.getTimeInMillis(); 
        cal.setTime(end);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long time2 = cal.getTimeInMillis(); 
        long between_days=Math.round((time2-time1)/(1000.0*3600*24));

       return Integer.valueOf(String.valueOf(between_days));  
    }

    /**
     * description 通过月计划本 找到对应的发送消息的工人通讯录系统用户信息
     */
    @SuppressWarnings("unchecked")
    private Map<String, UserVO> findUsersInMonthPlanBook(String flag, List monthPlanList) throws SysException {
        // Only the "staff" flag is handled; any other flag returns an empty map.
        Map<String, UserVO> staffUserMap = new HashMap<String, UserVO>();
        if (flag.equals("staff")) {
            String staffOids = "";
            for (int i = 0; i < monthPlanList.size(); i++) {
            	StaffMonthPlanBookVO staffMonthPlan = (StaffMonthPlanBookVO) monthPlanList.get(i);
                StaffVO staff = staffMonthPlan.getResponsePeople();
                if (staff != null) {
                    // Builds a quoted, comma-separated list of staff oids for the IN clause. A
                    // staff member who appears on several rows is listed more than once.
                    staffOids += "'" + staff.getOid() + "',";
                }
            }
            if (staffOids != "") {
                // Strips the trailing comma left by the loop.
                staffOids = staffOids.substring(0, staffOids.length() - 1);
                // Each result row is a pair of the form [staffOid, userOid].
                String hql = "select u.staff.oid,u.oid from UserVO u where u.staff.oid in("
                        + staffOids + ")";
                List staffUserOids = this.getBfpDao().findByHQL(hql);
                if (staffUserOids != null && !staffUserOids.isEmpty()) {
                    for (int i = 0; i < staffUserOids.size(); i++) {
                        Object[] objs = (Object[]) staffUserOids.get(i);
                        if (objs != null && objs.length == 2) {
                            // Only the oid is filled in, as a reference to the receiver. If
                            // several users share one staff member, the last row read replaces the
                            // earlier ones.
                            UserVO user = new UserVO();
                            user.setOid((String) objs[1]);
                            staffUserMap.put((String) objs[0], user);
                        }
                    }
                    return staffUserMap;
                }
            }
        }
        return staffUserMap;
    }
}
