/*
 * Holds static helpers for monthly progress plans: a system-parameter check, DAO lookup,
 * cancelling plan lines and execution feedback for cancelled tasks, and recalculating a plan's
 * monthly completion rate. The cancel routine gathers affected plan ids, runs four SQL updates,
 * then calls getmonthlyCompletion on each affected plan and saves it. Every database call gets its
 * DAO through getBfpDao, and all date filtering is based on the server's current year and month.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SchedulemanagementUtils {
	/**
	 * 判断系统参数值中是否包含指定名称，参数值为空时视为包含
	 */
	public static boolean isValueName(String systemParametersName,String valueName){
		// The result starts as true, so a null or empty parameter value counts as containing the
		// name.
		boolean value = true;
		String systemParamValue = SystemParametersUtil.getInstance().getValue(systemParametersName);
		// This is a plain substring test, so a name that appears inside a longer value also counts
		// as contained.
		if(systemParamValue!=null&&!"".equals(systemParamValue)&&systemParamValue.indexOf(valueName)==-1){
			value = false;
		}
		return value;
	}
	
	
	/** 取得实例化后的BfpDao对象 */
	public static BfpDao getBfpDao() 
	{
		// The DAO bean is fetched from the factory on each call, keyed by the logged-in user's
		// number from the service context.
		return (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",ServiceContext._singleton().getLogInNo());
	}
	
	/**
	 * 根据工程单据作废，反写该工程单据下的施工任务，同时作废相关的执行反馈记录。
	 * @param taskSingleOids 作废工程的作废任务ID集 逗号分隔的字符串
	 */
	public static void cancelMonthPlanLineByCanceledOids(String taskSingleOids)throws BfpException{
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;
		// 取机关进度月计划明细表
		String planOids = "";
		// Only plans in the current month or later qualify: for example, in March this year's
		// plans from March on and all plans of later years match. Lines already in status 10 are
		// ignored.
		String sql = "select distinct jh.foid oid from TMonthPlanAdjustLine mx,TMonthPlanAdjust jh where mx.fparent=jh.foid and ((jh.fplanyear="+year+" and jh.fplanmonth>="+month+") or (jh.fplanyear>"+year+"))" +
				" and mx.fprogressStatus<>10 and mx.ftaskSingleOid in "+StringUtils.commaStrToSqlInValue(taskSingleOids);
		List lst = getBfpDao().findBySQLMap(sql, null);
		// If no plan matches, nothing is updated or recalculated.
		if(CollectionUtils.isNotEmpty(lst)){
			// The ids are captured before the updates below, which set the lines to status 10 and
			// would otherwise hide them from this query.
			planOids = CollectionUtils.toString(lst, "oid");
			// 将关联表的任务拆分关联 设为 作废状态
			sql = "update TPROJECTPLANEXECUTEFEEDBACK set fstatus=7,flastupdTime=getdate()  from TPROJECTPLANEXECUTEFEEDBACK fk,TMonthPlanAdjustLine mx,TMonthPlanAdjust jh,TMonthPlanAdjustLine p  where fk.fclassOid=mx.foid and mx.fparent=jh.foid and ((jh.fplanyear="+year+" and jh.fplanmonth>="+month+") or (jh.fplanyear>"+year+"))" +
					" and fk.fstatus in(1,2) and mx.fprogressStatus<>10 and p.foid=mx.fsuperiorTask "+
					" and p.ftaskSingleOid in "+StringUtils.commaStrToSqlInValue(taskSingleOids);
			// Feedback (status 1 or 2) on child lines, whose superior line belongs to a cancelled
			// task, is set to 7. This must run before the line updates because it only matches
			// lines not yet in status 10.
			getBfpDao().executeBySQL(sql, null);
			// 将关联表的任务拆分关联 设为 作废状态
			sql = "update TPROJECTPLANEXECUTEFEEDBACK set fstatus=7,flastupdTime=getdate()  from TPROJECTPLANEXECUTEFEEDBACK fk,TMonthPlanAdjustLine mx,TMonthPlanAdjust jh where fk.fclassOid=mx.foid and mx.fparent=jh.foid  and ((jh.fplanyear="+year+" and jh.fplanmonth>="+month+") or (jh.fplanyear>"+year+"))" +
					" and fk.fstatus in(1,2) and mx.fprogressStatus<>10 "+
					" and mx.ftaskSingleOid in "+StringUtils.commaStrToSqlInValue(taskSingleOids);
			// Feedback on the lines that directly carry a cancelled task id is set to status 7 in
			// the same way.
			getBfpDao().executeBySQL(sql, null);

			// 修改明细中的子任务的状态
			sql = "update mx set fprogressStatus=10 ,flastupdTime=getdate()  from TMonthPlanAdjustLine mx,TMonthPlanAdjust jh,TMonthPlanAdjustLine p  where mx.fparent=jh.foid and p.foid=mx.fsuperiorTask  and ((jh.fplanyear="+year+" and jh.fplanmonth>="+month+") or (jh.fplanyear>"+year+"))" +
					" and mx.fprogressStatus<>10 and p.ftaskSingleOid in "+StringUtils.commaStrToSqlInValue(taskSingleOids);
			// Child lines are found through their superior line's task id.
			getBfpDao().executeBySQL(sql, null);
			// 将机关进度月计划明细表的进度状态设置为作废
			sql = "update TMonthPlanAdjustLine set fprogressStatus=10 ,flastupdTime=getdate()  from TMonthPlanAdjustLine mx,TMonthPlanAdjust jh where mx.fparent=jh.foid and ((jh.fplanyear="+year+" and jh.fplanmonth>="+month+") or (jh.fplanyear>"+year+"))" +
					" and mx.fprogressStatus<>10 and mx.ftaskSingleOid in "+StringUtils.commaStrToSqlInValue(taskSingleOids);
			// The directly linked lines are set to status 10 last, after every feedback update
			// that depends on their old status.
			getBfpDao().executeBySQL(sql, null);
			// 取受影响的月计划，重新计算完成率
			String hql =" from MonthPlanAdjustVO where oid in "+StringUtils.commaStrToSqlInValue(planOids);
			List list = getBfpDao().findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				Iterator<MonthPlanAdjustVO> it = list.iterator();
				while(it.hasNext()){
					MonthPlanAdjustVO vo = it.next();
					// Each plan is changed in place by getmonthlyCompletion and then written back.
					getmonthlyCompletion(vo);
					getBfpDao().update(vo);
				}
			}
		}
	}

	/**
	 * Changes and returns the same plan object. With a null line collection the plan is returned
	 * untouched, leaving its task score and completion as they were.
	 */
	public static MonthPlanAdjustVO getmonthlyCompletion(MonthPlanAdjustVO vo)throws BfpException{
		//统计出完成数和总数并得到率
		Collection coll = vo.getMonthPlanAdjustLine();	
		if(coll!=null){
			// This company setting is used as the day of the month on which assessment closes.
			int departmentDayKPI = ((Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", vo.getCompany(), null)).intValue();
			String dayStr = departmentDayKPI+"";
			if (departmentDayKPI<10){
				dayStr = "0"+departmentDayKPI;				
			}
				
			int planYear = vo.getPlanYear();
			int planMonth = vo.getPlanMonth();
			//考核截止日期
			String dateCond = planYear+"-"+planMonth+"-"+departmentDayKPI;	
			/**
			 * 考核截止日期
			 * 如果departmentDayKPI<10 日期顺延到下个月
			 */
			if (departmentDayKPI<10){
				int ayear = NumberUtils.getInt(planYear).intValue();
				int amonth = NumberUtils.getInt(planMonth);
				// A day below 10 moves the deadline into the next month, and December rolls over
				// to January of the next year; for example, month 12 with day 5 gives next year's
				// 1-5.
				if(amonth==12){
					dateCond = (planYear+1)+"-1-"+departmentDayKPI;
				}else{
					dateCond = planYear+"-"+(amonth+1)+"-"+departmentDayKPI;
				}			
			}
			Timestamp tsDate=DateTime.parseTimestampFromString(dateCond);
			
			List<MonthPlanAdjustLineVO> mpals = new ArrayList<MonthPlanAdjustLineVO>(coll);
			BigDecimal taskgetScore = BigDecimal.ZERO;//任务得分累加
			int taskScore=0;
			for(MonthPlanAdjustLineVO mpal:mpals){
				// Only leaf lines count, and only when they are not cancelled (status 10), their
				// operation and opr statuses are not 3, and their responsible department matches
				// the parent plan's.
				if (mpal!=null&&mpal.isLeaf()&&mpal.getOperationStatus()!=3
						&&mpal.getResponseDepart().getOid().equals(mpal.getParent().getResponseDepart().getOid())//责任单位与月度计划的责任部门一致
						&&mpal.getOprStatus()!=3&&mpal.getProgressStatus()!=10)
				{
					Calendar now = Calendar.getInstance();
					// With no planned end date, the current date stands in as the planned
					// completion month.
					if(mpal.getPlanEndDate()!=null)
						now.setTime(mpal.getPlanEndDate());
					int year = now.get(Calendar.YEAR);//计划完成年份
					int month = now.get(Calendar.MONTH)+1;//计划完成月份
					// Lines in status 1, 5 or 7 always add to the total; other lines add only when
					// their planned end falls in or before the plan's year and month.
					boolean flag = false;
					//根据月度计划年月，与任务的完成年月对比，判断是否是一个月度计划中的
					if((mpal.getProgressStatus()!=1&&mpal.getProgressStatus()!=5&&mpal.getProgressStatus()!=7&&((year<vo.getPlanYear())||(year==vo.getPlanYear()&&month<=vo.getPlanMonth())))
							||(mpal.getProgressStatus()==1||mpal.getProgressStatus()==5
							||mpal.getProgressStatus()==7)){
						flag = true;
					}	
					
					if (flag){
						//任务总分累加
						taskScore +=mpal.getTaskScore().intValue();
					}
										
					// Earned score comes only from lines in status 1, 5 or 7 whose end feedback is
					// on or before the deadline, so late feedback counts toward the total but
					// earns nothing.
					if ((mpal.getProgressStatus()==1||mpal.getProgressStatus()==5||mpal.getProgressStatus()==7) 
							&&mpal.getEndFeedbackDate()!=null
							&& mpal.getEndFeedbackDate().getTime()<=tsDate.getTime()){
						taskgetScore =NumberUtils.add(taskgetScore, mpal.getTaskGerScore());//任务得分累加
					}					
				}
			}
			vo.setTaskScore(taskScore);
			if(vo.getTaskScore()>0){			
			
				// Completion is the earned score times 100 divided by the total, rounded half up
				// to a whole number; for example, 45 earned of 60 gives 4500 / 60 = 75.
				vo.setMonthlyCompletion(Integer.valueOf(taskgetScore.multiply(new BigDecimal(100)).divide(new BigDecimal(vo.getTaskScore()), 0, BigDecimal.ROUND_HALF_UP).toString()));
				return vo;
			}else{
				// A zero total gives zero completion, so the division is never reached.
				vo.setMonthlyCompletion(0);
				return vo;
			}
		}else{
			return vo;
		}
		
	}
	
	/**
	 * Only the current year and month go into the map, under the keys "year" and "month".
	 */
	public static Map getDepartmentDayKPI(CompanyVO company) throws BfpException{
		Map map = new HashMap();
		int departmentDayKPI = ((Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", company, null)).intValue();
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH)+1;
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DATE);
		map.put("year", year);
		map.put("month", month);
		return map;
	}
}
