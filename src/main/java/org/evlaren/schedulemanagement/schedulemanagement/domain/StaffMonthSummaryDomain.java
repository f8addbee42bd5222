/*
 * Manages staff monthly summary vouchers and keeps the staff monthly plan and its plan book rows
 * in step with them. Before a save, it rejects a second active summary for the same plan or a plan
 * still in status 2, and it stores the sum of the line scores as the total. Submit and unsubmit
 * set feedbackStatus on the plan book rows, and on MonthPlanEditLineVO rows, matched by
 * taskSingleOid, year and month. Validate copies the summary person, date, score and line results
 * onto the plan and book rows, and unvalidate clears them again, starting from the stored copy of
 * the voucher.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthSummaryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffMonthSummaryDomain extends HdVoucherDomain implements
		IStaffMonthSummaryDomain {
	/**
	 * Looks up the plan by oid and returns the first match, or null when the query returns
	 * nothing.
	 */
	public StaffMonthPlanVO getStaffMonthPlanByOid(String planOid)
			throws SysException {
		String hql = "from StaffMonthPlanVO where oid=? ";
		List<StaffMonthPlanVO> list = getBfpDao().findByHQL(hql, new Object[] { planOid });
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}

	public List<Object[]> getStaffMonthPlanBook(StaffMonthPlanVO planVo)
			throws SysException {
		// Each row is an Object[] of 14 columns in the select order, and index 1 is the project
		// entity. Because of the left join, that column is null when a book row has no project.
		// The year and month are written into the query text, and only the responsible person is
		// bound as a parameter.
		String hql = "select vo.assess,p,vo.code,vo.controlLevel,vo.name,vo.standard,vo.weight,vo.planBeginDate,vo.planEndDate,vo.classCode,vo.taskSingleOid,vo.realBeginDate,vo.realEndDate,vo.finallyRemark from StaffMonthPlanBookVO vo  " +
				"left join vo.project p" +
				" where vo.responsePeople.oid=? " +
				" and vo.planYear="+planVo.getPlanYear()+" and vo.planMonth="+planVo.getPlanMonth();
		List<Object[]> list = (List<Object[]>)this.getBfpDao().findByHQL(hql, new Object[] { planVo.getResponsePeople().getOid() }); 
		return list;
	}
	/**
	 * 检测是否存在相同的记录（相同的年月和员工的总结）
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		
		// Two checks run before the total is worked out, and either one ends the save with a
		// BfpException.
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO)voucherVO;
		String oid = vo.getOid();
			String planOid = vo.getStaffMonthPlan().getOid();
			int planYear = vo.getPlanYear();
			int planMonth = vo.getPlanMonth();
			// A summary in status 2 or 3 that points at the same plan counts as a duplicate.
			String sql= "select foid from tStaffMonthSummary where fstatus in(2,3) and fStaffMonthPlan=? ";
			Object[] params = new Object[] { planOid };
			// For an existing voucher the current row is left out, so saving the same summary
			// again does not match itself.
			if(oid != null && !"".equals(oid)){
				sql = sql + " and foid<>? ";
				params = new Object[] { planOid, oid };
			}
			List list = this.getBfpDao().findBySQL(sql, params);
			if(list != null && list.size() > 0){
				throw new BfpException("该员工" + vo.getResponsePeople()+planYear+"年"+planMonth+"月"+"的总结已存在，请核实。");
			}
			
			// Any plan row in status 2 that shares this plan's voucher ID blocks the summary.
			sql = "select foid from tStaffMonthPlan where fstatus=2 and fvoucherid=? ";
			list = this.getBfpDao().findBySQL(sql, new Object[] { vo.getStaffMonthPlan().getVoucherID() });
			if(list != null && list.size()>0){
				throw new BfpException("该计划存在提交状态的员工月度计划，不可总结，请核实。");
			}
		
		//获取行总成绩
		BigDecimal totalScore=BigDecimal.ZERO;
		// Null lines are skipped. For example, lines scored 30 and 45.5 give a total of 75.5, and
		// an empty or null line set gives zero.
		if(vo!=null&&vo.getStaffMonthSummaryLine()!=null&&!(vo.getStaffMonthSummaryLine().isEmpty())){

			for (Iterator it = vo.getStaffMonthSummaryLine().iterator(); it
				   .hasNext();) {
				StaffMonthSummaryLineVO line = (StaffMonthSummaryLineVO)it.next();
				if(line!=null){
					totalScore = totalScore.add(line.getAssessScore());
				}
			}	
		}
		// The total is set before the parent save runs, so the stored total matches the lines
		// being saved.
		vo.setTotalScore(totalScore);
		super.beforeSave(vo);
	}
	
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// The parent submit runs first, and then each summary line is handled on its own.
		super.writeSubmit(valueObject);
		StaffMonthSummaryVO summary=(StaffMonthSummaryVO)valueObject;
		if(summary!=null&&summary.getStaffMonthSummaryLine()!=null&&!summary.getStaffMonthSummaryLine().isEmpty()){
			Collection col_summarylines = summary.getStaffMonthSummaryLine();
			for (Iterator iterator = col_summarylines.iterator(); iterator
					.hasNext();) {
				StaffMonthSummaryLineVO summaryline = (StaffMonthSummaryLineVO) iterator.next();
				String taskSingleOid=summaryline.getTaskSingleOid();
				String classCode=summaryline.getClassCode();
				StaffMonthPlanBookVO edit=null;
				StaffMonthPlanVO plan=summary.getStaffMonthPlan();
				CompanyVO company=null;
				// These keep their zero and null defaults when the summary has no plan, in which
				// case edit stays null and the line is skipped.
				int planYear=0;
				int planMonth=0;
				DepartmentVO deptVO=null;
				StaffVO staff=null;
				if(plan!=null){
					company=plan.getCompany();
					planYear=plan.getPlanYear();
					planMonth=plan.getPlanMonth();
					deptVO=plan.getResponseDepart();
					staff=plan.getResponsePeople();
					// A missing company, department or person is bound as an empty string instead
					// of null.
					String companyoid="";
					if(company!=null){
						companyoid=company.getOid();
					}
					String deptoid="";
					if(deptVO!=null){
						deptoid=deptVO.getOid();
					}
					String staffoid="";
					if(staff!=null){
						staffoid=staff.getOid();
					}
					String hql=" from StaffMonthPlanBookVO StaffMonthPlanBookVO where StaffMonthPlanBookVO.company.oid = ?"
					+ " and StaffMonthPlanBookVO.planYear = " + planYear
					+ " and StaffMonthPlanBookVO.planMonth = " + planMonth
					+ " and StaffMonthPlanBookVO.responseDepart.oid = ? "
					+ " and StaffMonthPlanBookVO.responsePeople.oid = ? "
					+" and StaffMonthPlanBookVO.taskSingleOid = ?";
					// The book row is only used to confirm that a matching row exists, and its
					// fields are not read.
					List list =this.getBfpDao().findByHQL(hql, new Object[] { companyoid, deptoid, staffoid, taskSingleOid });
					if(list!=null&&!list.isEmpty()){
						edit=(StaffMonthPlanBookVO)list.get(0);
					}
				}	
				//更新打印计划反馈
				if(edit!=null&&classCode!=null&&!"".equals(classCode)&&taskSingleOid!=null&&!"".equals(taskSingleOid)){
					// This update is narrower than the lookup above. It sets feedbackStatus to 2
					// on every book row with this taskSingleOid in the plan's year and month,
					// whatever the company, department or person.
					String hql=" update StaffMonthPlanBookVO ";
					String hql_set="";
					 hql_set+=" set feedbackStatus = 2 ";
					 hql_set+=" where taskSingleOid = ? ";
					 hql_set+=" and planMonth="+planMonth+" and planYear="+planYear+" ";
					 this.getBfpDao().executeByHQL(hql+hql_set, new Object[] { taskSingleOid });	
					 // For lines whose classCode is anything other than StaffMonthPlanBook, the
					 // same set and where clause is also run against MonthPlanEditLineVO.
					 if(!"StaffMonthPlanBook".equals(classCode)){
						 hql=" update MonthPlanEditLineVO ";
						 this.getBfpDao().executeByHQL(hql+hql_set, new Object[] { taskSingleOid });	
					 }
							
				}
			}
		}
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// The parent unsubmit runs first. Each line then finds its book row the same way
		// writeSubmit does.
		super.unWriteSubmit(valueObject);
		StaffMonthSummaryVO summary=(StaffMonthSummaryVO)valueObject;
		if(summary!=null&&summary.getStaffMonthSummaryLine()!=null&&!summary.getStaffMonthSummaryLine().isEmpty()){
			Collection col_summarylines = summary.getStaffMonthSummaryLine();
			for (Iterator iterator = col_summarylines.iterator(); iterator
					.hasNext();) {
				StaffMonthSummaryLineVO summaryline = (StaffMonthSummaryLineVO) iterator.next();
				String taskSingleOid=summaryline.getTaskSingleOid();
				String classCode=summaryline.getClassCode();
				StaffMonthPlanBookVO edit=null;
				StaffMonthPlanVO plan=summary.getStaffMonthPlan();
				CompanyVO company=null;
				int planYear=0;
				int planMonth=0;
				DepartmentVO deptVO=null;
				StaffVO staff=null;
				if(plan!=null){
					company=plan.getCompany();
					planYear=plan.getPlanYear();
					planMonth=plan.getPlanMonth();
					deptVO=plan.getResponseDepart();
					staff=plan.getResponsePeople();
					String companyoid="";
					if(company!=null){
						companyoid=company.getOid();
					}
					String deptoid="";
					if(deptVO!=null){
						deptoid=deptVO.getOid();
					}
					String staffoid="";
					if(staff!=null){
						staffoid=staff.getOid();
					}
					String hql=" from StaffMonthPlanBookVO StaffMonthPlanBookVO where StaffMonthPlanBookVO.company.oid = ?"
					+ " and StaffMonthPlanBookVO.planYear = " + planYear
					+ " and StaffMonthPlanBookVO.planMonth = " + planMonth
					+ " and StaffMonthPlanBookVO.responseDepart.oid = ? "
					+ " and StaffMonthPlanBookVO.responsePeople.oid = ? "
					+" and StaffMonthPlanBookVO.taskSingleOid = ?";
					List list =this.getBfpDao().findByHQL(hql, new Object[] { companyoid, deptoid, staffoid, taskSingleOid });
					if(list!=null&&!list.isEmpty()){
						edit=(StaffMonthPlanBookVO)list.get(0);
					}
				}
				// The status is taken from the newest feedback record in status 2 or 3 that has
				// this line's classCode and taskSingleOid for the plan's month and year. When
				// there is none, nothing is updated and the status set at submit stays.
				if(edit!=null){
					String hql_back=" from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO  where ProjectPlanExecuteFeedBackVO.classCode = ?"
					+ " and ProjectPlanExecuteFeedBackVO.month = " + planMonth +" "
					+ " and ProjectPlanExecuteFeedBackVO.year = " + planYear
					+ " and ProjectPlanExecuteFeedBackVO.taskSingleOid = ?"
					+" and ProjectPlanExecuteFeedBackVO.status in (2,3) "
					+" order by ProjectPlanExecuteFeedBackVO.createTime desc ";
					// The rows come newest first. Only the first row, the newest by createTime,
					// is copied onto the book lines.
					List<ProjectPlanExecuteFeedBackVO> list_back =this.getBfpDao().findByHQL(hql_back, new Object[] { classCode, taskSingleOid });
					//更新打印计划反馈
					if(list_back!=null&&!list_back.isEmpty()&&list_back.size()>0){
					   // Only the first row is used. For example, if the newest feedback has
					   // status 3, the book rows get feedbackStatus 3.
					   for(ProjectPlanExecuteFeedBackVO feedBackVO:list_back.subList(0, 1)){
					   if(feedBackVO!=null&&classCode!=null&&!"".equals(classCode)&&taskSingleOid!=null&&!"".equals(taskSingleOid)){
							String hql=" update StaffMonthPlanBookVO ";
							String hql_set="";
							 // The feedback status is copied directly for 2 and 3, and any other
							 // value maps to 1.
							 if(feedBackVO.getStatus()==2){
								 hql_set+=" set feedbackStatus = 2 ";
							 }else if(feedBackVO.getStatus()==3){
								 hql_set+=" set feedbackStatus = 3 ";
							 }else{
								 hql_set+=" set feedbackStatus = 1 ";
							 }
							 
							 hql_set+=" where taskSingleOid = ? ";
							 hql_set+=" and planMonth="+planMonth+" and planYear="+planYear+" ";
							 this.getBfpDao().executeByHQL(hql+hql_set, new Object[] { taskSingleOid });	
							 
							 // Edit lines get the same status, under the same classCode rule as in
							 // writeSubmit.
							 if(!"StaffMonthPlanBook".equals(classCode)){
								 hql=" update MonthPlanEditLineVO ";
								 this.getBfpDao().executeByHQL(hql+hql_set, new Object[] { taskSingleOid });	
							 }
							 
						 }
					   }
					}
				}
			}
		}
	}
	/**
	 * 将总结人、总结日期、总成绩写回员工月度计划，并把行结果写回计划台账
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The plan is updated only when the summary has one.
		StaffMonthSummaryVO vo = (StaffMonthSummaryVO)valueObject;
		if(vo.getStaffMonthPlan() != null){
			StaffMonthPlanVO plan = vo.getStaffMonthPlan();
			int planYear = plan.getPlanYear();
			int planMonth = plan.getPlanMonth();
			// The voucher creator becomes the summary person, the voucher date becomes the summary
			// date, and the total from beforeSave becomes the plan's total score.
			String sql = "update tStaffMonthPlan set fsummaryPerson=?,fsummaryDate=?,ftotalScore=? where foid=?";
			this.getBfpDao().executeBySQL(sql, new Object[] { vo.getCreator().getOid(), vo.getVoucherDate(),vo.getTotalScore(), vo.getStaffMonthPlan().getOid() });
			//更新月度计划表中的行反馈日期、成果
			if(vo.getStaffMonthSummaryLine() != null){
				Collection col=vo.getStaffMonthSummaryLine();
				for (Iterator it = col.iterator(); it.hasNext();) {
					StaffMonthSummaryLineVO line = (StaffMonthSummaryLineVO) it
							.next();
					String taskSingleOid = line.getTaskSingleOid();
					line.getClassCode();
					if(line != null){
						// Each line overwrites weight, real dates, final remark and score on every
						// book row with its taskSingleOid in the plan's year and month.
						String sql2 = "update TStaffMonthPlanBook set fweight=?,frealBeginDate=?,frealEndDate=?,ffinallyRemark=?,fassessScore=?  where ftaskSingleOid=? and fplanMonth="+planMonth+" and fplanYear="+planYear;
						this.getBfpDao().executeBySQL(sql2, new Object[] { line.getWeight(),line.getRealBeginDate(),line.getRealEndDate(),line.getFinallyRemark(),line.getAssessScore(),taskSingleOid });
							
					}
				}
			}	
		}
		// The parent validate runs after these writes.
		super.writeValidate(valueObject);
	}


	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// The original stored voucher is read instead of the passed object, so the plan and lines
		// that get cleared are the ones written at validate time.
		StaffMonthSummaryVO oldVo = (StaffMonthSummaryVO)this.getBfpDao().findOriginalValueObject(valueObject);
		if(oldVo != null && oldVo.getStaffMonthPlan() != null){
			StaffMonthPlanVO plan = oldVo.getStaffMonthPlan();
			int planYear = plan.getPlanYear();
			int planMonth = plan.getPlanMonth();
			// Summary person, date and total score go back to null on the plan.
			String sql = "update tStaffMonthPlan set fsummaryPerson=null,fsummaryDate=null,ftotalScore=null where foid=?";
			this.getBfpDao().executeBySQL(sql, new Object[] {  oldVo.getStaffMonthPlan().getOid() });
			//更新月度计划表中的行反馈日期、成果
			if(oldVo.getStaffMonthSummaryLine() != null){
				Collection col=oldVo.getStaffMonthSummaryLine();
				for (Iterator it = col.iterator(); it.hasNext();) {
					StaffMonthSummaryLineVO line = (StaffMonthSummaryLineVO) it
							.next();
					String taskSingleOid = line.getTaskSingleOid();
					line.getClassCode();
					if(line != null){
						// Book rows are reset with weight and score set to 0, dates set to null,
						// and the remark bound as an empty string.
						String sql2 = "update TStaffMonthPlanBook set fweight=0,frealBeginDate=null,frealEndDate=null,fassessScore=0,ffinallyRemark=? where ftaskSingleOid=? and fplanMonth="+planMonth+" and fplanYear="+planYear;
						this.getBfpDao().executeBySQL(sql2, new Object[] { "",taskSingleOid });
							
					}
				}
			}
		}
		// The parent unvalidate runs after the clearing.
		super.unWriteValidate(valueObject);
	}
    
	/**
	 * 获取员工月计划行打印输出的反馈情况
	 */
	public Map<String, List> getStaffPlanFeedBack(StaffMonthPlanVO planVo)
			throws BfpException {
		// An empty map is returned when nothing matches, so callers always get a map.
		Map<String,List> map=new HashMap<String,List>();
		String staffOid=planVo.getResponsePeople().getOid();
		int planYear=planVo.getPlanYear();
		int planMonth=planVo.getPlanMonth();
		// For each taskSingleOid and classCode pair among this person's book rows in that year and
		// month, the subquery keeps the feedback with the largest foid among those in status 3.
		// The outer query returns that feedback's real start date, real end date, remark, and a
		// flag made from classCode and taskSingleOid.
		String sql="select frealStartDate,frealEndDate,fremark,fclassCode+ftaskSingleOid flag  from tProjectPlanExecuteFeedBack where foid in  (select max(back.foid) oid  from tprojectplanexecutefeedback back  inner join tStaffMonthPlanBook book on back.fclassCode=book.fclassCode and back.ftaskSingleOid=book.ftaskSingleOid  where book.fresponsePeople=? and book.fplanYear="+planYear+" and book.fplanMonth="+planMonth+" and back.fstatus= 3 group by back.ftasksingleoid,back.fclassCode) ";
		List<List> list=(List<List>)this.getBfpDao().findBySQL(sql, new Object[] { staffOid });
		if(list!=null&&list.size()>0){
			for(List retList:list){
				// Each row is a List, and the map is keyed by its flag column at index 3. If two
				// rows had the same flag, the later one would replace the earlier one.
				String flag=retList.get(3).toString();
				map.put(flag, retList);
			}
				return map;
		}
	return map;
	}
		
}
