/*
 * Handles plan task books: saving a project plan syncs the statuses of its earlier versions, a
 * filtered query turns task book rows into populated value objects, and smaller lookups cover
 * control expressions, the unfeedback type and a paged design-plan report. The query path is
 * findTaskBookVOByCondition, then setBusinessPermission when the system parameter asks for it
 * (that uses getDepartmentVOStr and getContactLetterDomain), then getProjectPlanTaskBookVOByObject
 * once per row. getProjectPlanTaskBookVOByObject loads related objects through getValueObjectByKey
 * and runs extra SQL lookups. Every method works through the inherited getBfpDao(), and the
 * permission methods also use the inherited getUser() and getLoginNo(). Values placed inside
 * quoted SQL literals go through escapeLiteral.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.domain.IContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.StageCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * 计划任务书领域类
 *
 */
public class ProjectPlanTaskBookDomain extends BfpDomain implements IProjectPlanTaskBookDomain {
    
	/**
	 * The value of each of these three constants equals the name of a public method declared
	 * below.
	 */
	public final static String FINDTASKBOOKVOBYCONDITION = "findTaskBookVOByCondition";
	public final static String FINDCONTROLBYPROJECTPLANTASKBOOK = "findControlByProjectPlanTaskBook";
	public final static String FINDUNFEEDBACKTYPE = "findUnFeedBackType";
	
	/**
	 * 更新计划任务书执行状态（当前不做处理）
	 * @param planVo
	 * @throws SysException
	 */
	public void updateExecuteState(ProjectPlanVO planVo,boolean isSubmit)throws SysException{
	}
	
	/**
	 * 保存月度执行任务书
	 * @param planVo
	 * @return
	 * @throws BfpException
	 */
    public ProjectPlanVO saveProjectPlanBook(ProjectPlanVO planVo, boolean isValidate) throws BfpException {
    	//新版本执行时更新与计划编制相关的内容
		if(planVo.getVersionNum()!=10){
			 //更新之前的版本
			updateOldProjectPlan(planVo, isValidate);
		}
		// planVo is returned as it was passed in; only earlier versions of the plan are changed,
		// in the database and on the loaded objects.
		return planVo;
	}
    
    /**
     * 更新之前的版本内容
     * @param planVo
     */
    private void updateOldProjectPlan(ProjectPlanVO planVo,boolean isValidate)throws BfpException{
    	// Version numbers step by 10, so the previous version is found by subtracting 10. With
    	// isValidate false the older version is first saved again with isValidate true, so the
    	// status change cascades back one more version. Example: saving version 30 with isValidate
    	// false recurses on version 20; that sets version 10 to status 7, and then version 20 is
    	// set to status 3.
    	ProjectPlanVO oldVo = null;
		// Example: versionNum 30 gives 20. saveProjectPlanBook never calls this for version 10, so
		// the result stays at 10 or above for positive multiples of 10.
		int newVersionNum = planVo.getVersionNum()-10;
		int planYear = planVo.getPlanYear();
		List<Object> params = new ArrayList<Object>();
		// versionNum and planYear are ints and are concatenated straight into the HQL. The string
		// values go into params, and their order must follow the order of the ? marks: spec plan
		// type, company, then project, response department and name when each one applies.
		String hql = new StringBuilder("from ProjectPlanVO where ")
							  .append(" status in(3,7) ")
							  .append("  and specPlanType.oid=? ")
							  .append("\tand company.oid=? ")
							  .append(" and versionNum =").append(newVersionNum).append(" ")
							  .append(" and planYear = ").append(planYear).append(" ")
							  .toString();
		// getSpecPlanType() and getCompany() are dereferenced here with no null check, so a plan
		// must have both before it is saved.
		params.add(planVo.getSpecPlanType().getOid());
		params.add(planVo.getCompany().getOid());
		// A null project matches only old versions that also have no project, so plans with and
		// without a project never pick each other as the previous version.
		if(planVo.getProject()!=null){
			hql += " and  project.oid = ? ";
			params.add(planVo.getProject().getOid());
		}else{
			hql += new StringBuilder(" and  project is null ").toString();
		}
		
		if(planVo.getResponseDepart()!=null){
			hql += " and  responseDepart.oid = ? ";
			params.add(planVo.getResponseDepart().getOid());
		}else{
			hql += new StringBuilder(" and  responseDepart is null ").toString();
		}
		
		// A null or empty name is matched as "name is null", so an old version stored with an
		// empty name rather than null would not be found.
		if(planVo.getName()!=null&&!StringUtils.isEmpty(planVo.getName())){
			hql += " and  name = ? ";
			params.add(planVo.getName());
		}else{
			hql += new StringBuilder(" and  name is null ").toString();
		}
		
		// Only the first matching row is used. When there is no match, nothing is updated and the
		// method returns quietly.
		List<ProjectPlanVO> list = this.getBfpDao().findByHQL(hql, params.isEmpty() ? null : params.toArray());
		if(list!=null&&list.size()>0){
			oldVo = list.get(0);
			// The status goes straight into tProjectPlan by SQL and is then mirrored onto the
			// loaded object, so the object in memory agrees with the row.
			if(isValidate){//表示当前版本为有效版本，更新就版本为执行版本
				String sql = "update tProjectPlan set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, new Object[]{(short)7,oldVo.getOid()});
				oldVo.setStatus((short)7);
			}else{//表示当前版本为执行版本，需要同步
				// The recursion runs before this version's own status is written, so the version
				// before it is already at status 7 when this one is set to 3.
				saveProjectPlanBook(oldVo, true);
				
				String sql = "update tProjectPlan set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, new Object[]{(short)3,oldVo.getOid()});
				oldVo.setStatus((short)3);
			}
		}
    }
    
    /**
     * 更新计划相关月度表数据
     */
	private void updateRelPlanInfo(ProjectPlanLineVO projectPlanLine,String classCode,String taskSingleOid,
			Set bookCoopDepts)throws SysException{
		// Copies the display and schedule fields of a plan line onto every dependent month-plan
		// edit line and staff month-plan book that shares its task identity, then updates each of
		// them.
		String deptPlanSql = "";

		// Edit lines are matched on both classCode and taskSingleOid. The staff books further down
		// are matched on taskSingleOid alone.
		deptPlanSql = "from MonthPlanEditLineVO where classCode=? and taskSingleOid=? ";
		List<MonthPlanEditLineVO> deptBookList = getBfpDao().findByHQL(deptPlanSql, new Object[]{classCode,taskSingleOid});
		if( deptBookList != null && deptBookList.size()> 0 ){
			for( MonthPlanEditLineVO lineVo : deptBookList){
				lineVo.setProject((ProjectVO)projectPlanLine.getProject());
				lineVo.setName(projectPlanLine.getName());
				lineVo.setStandard(projectPlanLine.getStandard());
				lineVo.setPlanBeginDate(projectPlanLine.getPlanBeginDate());
				lineVo.setPlanEndDate(projectPlanLine.getPlanEndDate());
				lineVo.setRealBeginDate(projectPlanLine.getRealBeginDate());
				lineVo.setControlLevel(projectPlanLine.getControlLevel());
				//主要字段，为了与其他表能够有对应关系
				lineVo.setTaskSingleOid(projectPlanLine.getTaskSingleOid());//任务单的唯一标示类
				// taskSingleOid and classCode are copied back from the plan line so the edit line
				// stays keyed the same way as the related tables.
				lineVo.setClassCode(projectPlanLine.getClassCode());//任务单子类编号（值等于领域类编号）
				
				//同步协同部门
				Set<DepartmentVO> CoorDeparts = projectPlanLine.getCoorDepart();
				// The existing set is reused or created, then cleared and refilled, so departments
				// removed from the plan line also drop off the edit line. An empty or null source
				// leaves an empty set, not null.
				Set bookdeparts = lineVo.getCoorDepart();
				if(bookdeparts == null){
					bookdeparts = new HashSet();
					lineVo.setCoorDepart(bookdeparts);
				}
				bookdeparts.clear();
				if(CoorDeparts!=null && CoorDeparts.size()>0){
					for(DepartmentVO depart : CoorDeparts){
						bookdeparts.add(depart);
					}
				}			
				
				//同步核定人员信息
				Set<StaffVO> staffs = projectPlanLine.getCheckPerson();
				// Check persons are replaced the same way as the coordinating departments:
				// cleared, then refilled from the plan line.
				Set bookStaffs = lineVo.getCheckPerson();
				if(bookStaffs == null){
					bookStaffs = new HashSet();
					lineVo.setCheckPerson(bookStaffs);
				}
				bookStaffs.clear();
				if(staffs!=null && staffs.size()>0){
					for(StaffVO staff_ : staffs){
						bookStaffs.add(staff_);
					}
				}
				
				// Each line is updated on its own inside the loop. No update is issued when the
				// query finds no lines.
				getBfpDao().update(lineVo);
			}
		}
		
		// Staff month-plan books get the same field copy and check-person sync, but no
		// coordinating departments and no rewrite of the identity columns.
		deptPlanSql = "from StaffMonthPlanBookVO where taskSingleOid=? ";
		List<StaffMonthPlanBookVO> StaffMonthPlanBooks = getBfpDao().findByHQL(deptPlanSql, new Object[]{taskSingleOid});
		if( StaffMonthPlanBooks != null && StaffMonthPlanBooks.size()> 0 ){
			for( StaffMonthPlanBookVO lineVo : StaffMonthPlanBooks){
				lineVo.setProject((ProjectVO)projectPlanLine.getProject());
				lineVo.setName(projectPlanLine.getName());
				lineVo.setStandard(projectPlanLine.getStandard());
				lineVo.setPlanBeginDate(projectPlanLine.getPlanBeginDate());
				lineVo.setPlanEndDate(projectPlanLine.getPlanEndDate());
				lineVo.setRealBeginDate(projectPlanLine.getRealBeginDate());
				lineVo.setControlLevel(projectPlanLine.getControlLevel());
				//同步核定人员信息
				Set<StaffVO> staffs = projectPlanLine.getCheckPerson();
				Set bookStaffs = lineVo.getCheckPerson();
				if(bookStaffs == null){
					bookStaffs = new HashSet();
					lineVo.setCheckPerson(bookStaffs);
				}
				bookStaffs.clear();
				if(staffs!=null && staffs.size()>0){
					for(StaffVO staff_ : staffs){
						bookStaffs.add(staff_);
					}
				}				
				getBfpDao().update(lineVo);
			}
		}
	}
	
	/**
	 * 删除月度计划相关信息
	 * @throws SysException
	 */
	private void deleteRelPlanInfo(String classCode,String taskSingleOid,boolean falg)throws SysException{
		// Deletes the task books that share the given taskSingleOid and classCode, together with
		// their relation rows. When falg is true it also deletes the monthly plan data keyed the
		// same way.
		String sql = "";
		Object[] param = null;
		
		// param is ordered {classCode, taskSingleOid} for the later "fclassCode=? and
		// ftaskSingleOid=?" statements. The first three deletes state their own {taskSingleOid,
		// classCode} order to fit their subqueries.
		param = new Object[]{classCode,taskSingleOid};
		//删除计划任务书与协同部门关系
		getBfpDao().executeBySQL(new StringBuilder("delete from TPROJECTPLANTASKBOOK_DEPART")
		.append(" where fprojectplantaskbook in(select foid from tprojectplantaskbook where  ftaskSingleOid=?").append(" and fclasscode = ?)")
		.toString(), new Object[]{taskSingleOid,classCode});
		
		//计划任务书与负责人员关系
		getBfpDao().executeBySQL(new StringBuilder("delete from TProjectPlanTaskBookdutyPersonRel")
		.append(" where fProjectPlanTaskBookOid in(select foid from tprojectplantaskbook where  ftaskSingleOid=?").append(" and fclasscode = ?)")
		.toString(), new Object[]{taskSingleOid,classCode});
		
		//计划任务书与核定人员关系
		getBfpDao().executeBySQL(new StringBuilder("delete from TProjectPlanTaskBookCheckPersonRel")
		.append(" where fProjectPlanTaskBookOid in(select foid from tprojectplantaskbook where  ftaskSingleOid=?").append(" and fclasscode = ?)")
		.toString(), new Object[]{taskSingleOid,classCode});
		
		//删除计划任务书
		sql = "delete from tProjectPlanTaskBook where  ftaskSingleOid=? and fclasscode = ?";
		// The task book rows go last. The three relation deletes above find their rows through a
		// subquery on tprojectplantaskbook, which would match nothing once the books were gone.
		getBfpDao().executeBySQL(sql, new Object[]{taskSingleOid,classCode});
		
		if(falg){
		
			// "delete X from X rel join ..." is the DELETE-with-FROM/JOIN form of SQL Server
			// (T-SQL). In each group a relation table is cleared before its line table, because
			// the join needs the line row to find the relation rows.
			sql = "delete from TStaffMonthPlanBookcheckPersonRel from TStaffMonthPlanBookcheckPersonRel rel "+
					" left join TStaffMonthPlanBook line on line.foid=rel.fStaffMonthPlanBookOid "+
				  " where line.fclassCode=? and line.ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			sql = "delete from TStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			sql = "delete from TStaffMonthPlanLineCheckPersonRel from TStaffMonthPlanLineCheckPersonRel rel "+
					" left join tStaffMonthPlanLine line on line.foid=rel.fStaffMonthPlanLineOid "+
				  " where line.fclassCode=? and line.ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			sql = "delete from tStaffMonthPlanLine where fclassCode=? and ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TMonthPlanEditLinePeopleRel from TMonthPlanEditLinePeopleRel rel "+
						" left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "+
				  		" where line.fclassCode=? and line.ftaskSingleOid=? ";
			param = new Object[]{classCode,taskSingleOid};
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TDeptMonthPlanLineDeptRel from TDeptMonthPlanLineDeptRel rel "+
					" left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "+
					  " where line.fclassCode=? and line.ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TMonthPlanEditLineCheckPersonRel from TMonthPlanEditLineCheckPersonRel rel "+
					" left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "+
					  " where line.fclassCode=? and line.ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TMonthPlanEditLine where fclassCode=? and ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			
			//删除月度计划调整单关联信息
			sql = "delete from TMonthPlanAdjustLinePeopleRel from TMonthPlanAdjustLinePeopleRel rel "+
						" left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid "+
				  		" where line.fclassCode=? and line.ftaskSingleOid=? ";
			
			param = new Object[]{classCode,taskSingleOid};
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TDeptAdjustPlanLineDeptRel from TDeptAdjustPlanLineDeptRel rel "+
					" left join tMonthPlanAdjustLine line on rel.fAdjustPlanEditLineOid=line.foid "+
					  " where line.fclassCode=? and line.ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TMonthPlanAdjustLineCheckPersonRel from TMonthPlanAdjustLineCheckPersonRel rel "+
					" left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid "+
					  " where line.fclassCode=? and line.ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from tMonthPlanAdjustLine where fclassCode=? and ftaskSingleOid=? ";
			getBfpDao().executeBySQL(sql, param);
			
			// The summary-line statements compare fmonthPlanEditLineOID with taskSingleOid, so
			// param is rebuilt with that single value.
			param = new Object[]{taskSingleOid};
			sql = "delete from TMonthPlanSumLinePeopleRel from TMonthPlanSumLinePeopleRel rel "+
					" left join TMonthPlanSummaryLine line on rel.fMonthPlanSumLineOid=line.foid "+
					" where line.fmonthPlanEditLineOID =? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TMonthPlanSummaryCheckPersonRel from TMonthPlanSummaryCheckPersonRel rel "+
					" left join TMonthPlanSummaryLine line on rel.fMonthPlanSummaryLineOid=line.foid "+
					" where line.fmonthPlanEditLineOID =? ";
			getBfpDao().executeBySQL(sql, param);
			
			
			sql = "delete from TcoorDepartPreTable from TcoorDepartPreTable rel "+
					" left join TMonthPlanSummaryLine line on rel.fTMonthPlanSummaryLineOID=line.foid "+
					" where line.fmonthPlanEditLineOID =? ";
			getBfpDao().executeBySQL(sql, param);
			
			sql = "delete from TMonthPlanSummaryLine where fmonthPlanEditLineOID =? ";
			getBfpDao().executeBySQL(sql, param);
			
			// This last table has no relation table cleared before it, so it is deleted directly
			// by class code and task id.
			sql = "delete from TStaffMonthSummaryLine WHERE  fclassCode=? and ftaskSingleOid=?  ";
			param = new Object[]{classCode,taskSingleOid};
			getBfpDao().executeBySQL(sql, param);
		}
	}
	
	
	/**
	 * Same query with specialClass -1, which turns off the attention-class filter because that
	 * filter only applies when specialClass is greater than 0.
	 */
	public List<ProjectPlanTaskBookVO> findTaskBookVOByCondition(ProjectVO project, CompanyVO company,
			SpecializedPlanTypeVO specializedPlanTypeVO, int planType, int executeType)
	throws BfpException,CloneNotSupportedException {
		return findTaskBookVOByCondition(project,company,specializedPlanTypeVO ,planType,executeType,(short)-1);
	}
    public List<ProjectPlanTaskBookVO> findTaskBookVOByCondition(ProjectVO project, CompanyVO company,
			SpecializedPlanTypeVO specializedPlanTypeVO, int planType, int executeType,short specialClass)
			throws BfpException,CloneNotSupportedException {
		// Builds an HQL projection and its where clause from the arguments, the time-window option
		// executeType and an optional permission clause. Each result row is then turned into a
		// filled ProjectPlanTaskBookVO.
		List<ProjectPlanTaskBookVO> resultList = new ArrayList<ProjectPlanTaskBookVO>();
		// The projection has 43 columns, indexed 0 to 42, and getProjectPlanTaskBookVOByObject
		// reads them by position. Adding, removing or reordering a column shifts every index after
		// it.
		String hql = "select ProjectPlanTaskBookVO.oid,ProjectPlanTaskBookVO.leaf,ProjectPlanTaskBookVO.master,ProjectPlanTaskBookVO.backFeed,"+
		"ProjectPlanTaskBookVO.struid,ProjectPlanTaskBookVO.code,ProjectPlanTaskBookVO.name,ProjectPlanTaskBookVO.controlLevel,ProjectPlanTaskBookVO.specialType.oid,"+
		"ProjectPlanTaskBookVO.refenceNote,ProjectPlanTaskBookVO.duration,ProjectPlanTaskBookVO.weight,ProjectPlanTaskBookVO.planBeginDate,"+
		"ProjectPlanTaskBookVO.planEndDate,ProjectPlanTaskBookVO.realBeginDate,ProjectPlanTaskBookVO.realEndDate,"+
		"ProjectPlanTaskBookVO.progress,ProjectPlanTaskBookVO.progressStatus,ProjectPlanTaskBookVO.responseDepart.oid,"+
		"ProjectPlanTaskBookVO.finallyRemark,"+
		"ProjectPlanTaskBookVO.standard,ProjectPlanTaskBookVO.beforeType,ProjectPlanTaskBookVO.beforeTask.oid,ProjectPlanTaskBookVO.delayDay,"+
		"ProjectPlanTaskBookVO.remark,ProjectPlanTaskBookVO.taskSingleOid,ProjectPlanTaskBookVO.classCode,"+
		"ProjectPlanTaskBookVO.company.oid,ProjectPlanTaskBookVO.project.oid,ProjectPlanTaskBookVO.index,ProjectPlanTaskBookVO.operationStatus," +
		"ProjectPlanTaskBookVO.allowSpecialModify,ProjectPlanTaskBookVO.sumDuration,ProjectPlanTaskBookVO.finallyPercent," +
		"ProjectPlanTaskBookVO.expecteEndDate,ProjectPlanTaskBookVO.attentionType.oid,ProjectPlanTaskBookVO.assignedPerson.oid," +
		"ProjectPlanTaskBookVO.stage,ProjectPlanTaskBookVO.keyNodes,ProjectPlanTaskBookVO.fiveClass," +
		"ProjectPlanTaskBookVO.specialClass,ProjectPlanTaskBookVO.delay,ProjectPlanTaskBookVO.feedbackStatus " +
		"from ProjectPlanTaskBookVO ProjectPlanTaskBookVO";
		List params = new ArrayList();
		String where = " where ProjectPlanTaskBookVO.company.oid = ? ";
		// The company is required and is always the first parameter. A null company throws here.
		params.add(company.getOid());
		
		// An oid of "", "-1" or "null" counts as no project, so tasks of all projects in the
		// company are returned.
		if(project!=null&&!"".equals(project.getOid())&&!"-1".equals(project.getOid())&&!"null".equals(project.getOid())){
			where += " and ProjectPlanTaskBookVO.project.oid= ? ";
			params.add(project.getOid());
		}
		
		if(specializedPlanTypeVO!=null){
			where += " and ProjectPlanTaskBookVO.specialType.oid = ? ";
			params.add(specializedPlanTypeVO.getOid());
		}
		// planType 1 keeps master tasks only and 2 keeps non-master tasks only. Any other value
		// adds no filter.
		if(planType==1){
			where += " and ProjectPlanTaskBookVO.master = 1 ";
		}else if(planType==2){
			where += " and ProjectPlanTaskBookVO.master = 0 ";
		}
		
		// c holds the current time. The branches for executeType 3 to 6 read it or move it
		// forward.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		//按本月执行
		if(executeType==1){
			Calendar cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 0);
			// Day 1 of the current month, formatted as yyyy-MM-dd and inlined into the HQL as a
			// string literal.
			cale.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天 
			String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			//获取当前月最后一天
			cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 1);
			// Day 0 rolls back to the last day of the month before. After adding one month, that
			// is the last day of the current month, e.g. the 30th in a 30-day month.
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			
			StringBuilder sb = new StringBuilder();
			// The four OR branches keep tasks that end this month, start this month, span the
			// whole month, or ended before this month with no real end date.
			sb.append(
					new StringBuilder("((ProjectPlanTaskBookVO.planEndDate>='")
					.append(firstday)
					.append("' ")
					.append("and ProjectPlanTaskBookVO.planEndDate <= '")
					.append(lastday).append("') ")
					.toString()
			);
			
			sb.append(
					new StringBuilder("or (ProjectPlanTaskBookVO.planBeginDate>='")
					.append(firstday).append("' ")
					.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
					.append(lastday).append("') ")
					.toString()
			);
			
			sb.append(
						new StringBuilder("or (ProjectPlanTaskBookVO.planEndDate>'")
						.append(lastday).append("'")
						.append("and ProjectPlanTaskBookVO.planBeginDate < '")
						.append(firstday).append("')")
					  .toString()
			);
			
			sb.append(
						new StringBuilder("or (ProjectPlanTaskBookVO.realEndDate is null and ProjectPlanTaskBookVO.planEndDate<'")
						.append(firstday)
						.append("')) ")
					  .toString()
			);
			
			where += new StringBuilder(" and ").append(sb.toString()).toString();
		}
		//关键节点
		else if(executeType==2){
			where += new StringBuilder("and ProjectPlanTaskBookVO.progress <>100 ")
					.append("and ProjectPlanTaskBookVO.specialType.oid in("
							+"\tselect SpecializedPlanTypeVO.oid from SpecializedPlanTypeVO SpecializedPlanTypeVO"
							+"\twhere SpecializedPlanTypeVO.specialClass =6) ")
					.toString();
		}
		//按本年执行
		else if(executeType==3){
			// Keeps tasks whose planned end date falls in the current calendar year.
			int year = c.get(Calendar.YEAR);
			where += new StringBuilder(" and year(ProjectPlanTaskBookVO.planEndDate)=").append(year).toString();
		}
		//两个月内到期
		else if(executeType==4){
			// The date is moved two months ahead, then clear() and set() drop the time of day, so
			// the bound is midnight of that date. Tasks ending before it are kept.
			c.add(Calendar.MONTH, 1);
			c.add(Calendar.MONTH, 1);
			int y = c.get(Calendar.YEAR);
			int m = c.get(Calendar.MONTH);
			int d = c.get(Calendar.DATE);
			c.clear();
			c.set(y, m, d);
			params.add(new java.sql.Date(c.getTimeInMillis()));
			where += new StringBuilder(" and ProjectPlanTaskBookVO.planEndDate<?").toString();
		}
		//超时执行
		else if(executeType==5){
			// One month ahead at midnight, and only tasks with no real end date are kept.
			c.add(Calendar.MONTH, 1);
			int y = c.get(Calendar.YEAR);
			int m = c.get(Calendar.MONTH);
			int d = c.get(Calendar.DATE);
			c.clear();
			c.set(y, m, d);
			params.add(new java.sql.Date(c.getTimeInMillis()));
			where += new StringBuilder(" and ProjectPlanTaskBookVO.planEndDate<?").toString();
			where += new StringBuilder(" and ProjectPlanTaskBookVO.realEndDate is null").toString();
		}
		//逾期未结束
		else if(executeType==6){
			// Today at midnight: unfinished tasks whose planned end date is before today.
			int y = c.get(Calendar.YEAR);
			int m = c.get(Calendar.MONTH);
			int d = c.get(Calendar.DATE);
			c.clear();
			c.set(y, m, d);
			params.add(new java.sql.Date(c.getTimeInMillis()));
			where += new StringBuilder(" and ProjectPlanTaskBookVO.planEndDate<?").toString();
			where += new StringBuilder(" and ProjectPlanTaskBookVO.realEndDate is null").toString();
		}
		
		//关注类型
		if(specialClass>0){
			// The join is added to the from part. It must come before the where clause, which is
			// why it goes on hql and not on where. The class number is inlined.
			hql += " left join ProjectPlanTaskBookVO.specialType _specialType ";
			where += " and _specialType.specialClass="+specialClass;
		}
		
		// The permission clause from setBusinessPermission is applied only when the system
		// parameter monthPlanExecuteQuery is "2".
		String monthPlanExecuteQuery = SystemParametersUtil.getInstance().getValue("monthPlanExecuteQuery");
		if(monthPlanExecuteQuery!=null&&!"".equals(monthPlanExecuteQuery)){
			if("2".equals(monthPlanExecuteQuery)){
				where += new StringBuilder(" and ").append(setBusinessPermission()).toString();
			}
		}
		
		// The parameters line up with the ? marks because the values were added in the same order
		// as the clauses were built.
		List tempResultList = this.getBfpDao().findByHQL(new StringBuilder(hql).append(where).toString(), params.toArray());
		List newList = new ArrayList();
		if(tempResultList!=null&&tempResultList.size()>0){
			//是否启用反馈延迟天数计算  true 为启用
			boolean feedBackCycle = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedBackCycle",company, null);
			int feedBackCycleNumber = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedBackCycleNumber", company,null);
			for(int i=0;i<tempResultList.size();i++){
				Object[] data = (Object[])tempResultList.get(i);
					// Each row becomes a VO through getProjectPlanTaskBookVOByObject, which runs
					// several more queries for each row.
					ProjectPlanTaskBookVO book = this.getProjectPlanTaskBookVOByObject(data,feedBackCycleNumber,feedBackCycle);
					ProjectPlanTaskBookVO tempBook = null;
					boolean check = false;
					if(resultList!=null&&resultList.size()>0){
						for(int j=0;j<resultList.size();j++){
							tempBook = resultList.get(j);
							if(tempBook.getOid().equals(book.getOid())){
								check = true;
								break;
							}
						}
					}
					if(check){
						newList.add(tempBook);
					}else {
						newList.add(book);
					}
			}
			return newList;
		}
		// An empty list, never null, comes back when the query finds nothing.
		return newList;
	}
	
	/**
	 * 设置业务权限
	 * @throws BfpException 
	 */
	public String setBusinessPermission() throws BfpException{
		// Returns "" when the user has no staff. Otherwise it returns a parenthesised OR of three
		// things: task books where the staff is a duty or check person, the staff's department as
		// the responsible department, and task books whose duty or check persons hold one of the
		// positions from getBusinessSub. The caller puts " and " in front of it.
		String hql_editWhere = "";
    	if(this.getUser().getStaff()!=null){
			hql_editWhere = " (";
			String oids = "";
			// The staff oid goes inside a quoted literal, so escapeLiteral doubles any single
			// quote in it.
			String sql_responsePeople = new StringBuilder("select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookdutyPersonRel ")
			.append("where fstaffoid= '").append(escapeLiteral(this.getUser().getStaff().getOid())).append("'")
			.toString();
			List list = this.getBfpDao().findBySQL(sql_responsePeople);
			StringBuffer ids = new StringBuffer();
			if(list!=null&&list.size()>0){
				Iterator iter = list.iterator();
				while(iter.hasNext()){
					List line = (List)iter.next();
					ids.append("'").append(escapeLiteral(line.get(0))).append("',");
				}	
				// Removes the trailing comma left after the last quoted id.
				ids.deleteCharAt(ids.length()-1);	
			}
			
			String sql_CheckPerson = new StringBuilder("select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookCheckPersonRel ")
			.append("where fstaffoid= '").append(escapeLiteral(this.getUser().getStaff().getOid())).append("'")
			.toString();
			
			List list_CheckPerson = this.getBfpDao().findBySQL(sql_CheckPerson);
			
			if(list_CheckPerson!=null&&list_CheckPerson.size()>0){
				// Puts a comma between the duty-person ids and the check-person ids when both
				// lists have entries.
				if(ids.length()>0)ids.append(",");
				
				Iterator iter = list_CheckPerson.iterator();
				while(iter.hasNext()){
					List line = (List)iter.next();
					ids.append("'").append(escapeLiteral(line.get(0))).append("',");
				}	
				ids.deleteCharAt(ids.length()-1);			
			}
			
			oids = ids.toString();
			// With no ids, "''" keeps the in-list from being empty, so the clause is still valid
			// syntax.
			if("".equals(oids)){
				oids = "''";
			}
			hql_editWhere += new StringBuilder(" ProjectPlanTaskBookVO.oid in (").append(oids).append(") ").toString();

			StaffVO staff = this.getUser()==null?null:this.getUser().getStaff();
			if(staff!=null){
				DepartmentVO staff_depVo = staff.getDepartment();
				String oids_responseDepart = this.getDepartmentVOStr(staff_depVo);				
				// getDepartmentVOStr lists the directors of the department. The
				// responsible-department branch is added only when this staff's oid is not in that
				// list. A staff member with no department gets no such branch.
				if(staff_depVo!=null&&oids_responseDepart.indexOf(staff.getOid())==-1){
					hql_editWhere += new StringBuilder(" or ProjectPlanTaskBookVO.responseDepart.oid ='").append(escapeLiteral(staff_depVo.getOid())).append("' ").toString();
				}
			}
			
			//获取当前人员职位以下的所有下级用户
			Set dest = QueryHelper.instance(this.getLoginNo()).getBusinessSub(this.getUser().getStaff());
			String oids_user = "";
			if(dest.size()>0){
				Iterator it = dest.iterator();
				while(it.hasNext()){
					oids_user += new StringBuilder("'").append(escapeLiteral(it.next())).append("',").toString();
				}
				// Cuts the string at the last comma, which removes the trailing separator.
				oids_user = oids_user.substring(0,oids_user.lastIndexOf(","));
				
				String select = " select ProjectPlanTaskBookVO.oid  from ProjectPlanTaskBookVO ProjectPlanTaskBookVO ";
				// Left joins reach both the main position and the part-time positions of duty
				// persons and of check persons, so a match through any one of the four adds the
				// task book.
				String from = " left join ProjectPlanTaskBookVO.dutyPerson _c_rp left join _c_rp.partTimeInformation _c_rp_pt "
							+ " left join ProjectPlanTaskBookVO.checkPerson _c_cp left join _c_cp.partTimeInformation _c_cp_pt";
				String where = new StringBuilder(" where (_c_rp.firmPosition.oid in (").append(oids_user).append(") ").toString();
				where += new StringBuilder(" or _c_rp_pt.partTimePosition.oid in (").append(oids_user).append(") ").toString();
				where += new StringBuilder(" or _c_cp.firmPosition.oid in (").append(oids_user).append(") ").toString();
				where += new StringBuilder(" or _c_cp_pt.partTimePosition.oid in (").append(oids_user).append(") )").toString();
				
				hql_editWhere += new StringBuilder(" or ProjectPlanTaskBookVO.oid in (").append(select).append(from).append(where).append(")").toString();
			}
			// Closes the parenthesis opened at the start, so the OR branches stay grouped when the
			// caller adds the clause with " and ".
			hql_editWhere += ")";
    	}	
    	return hql_editWhere;
	}
	
	public String getDepartmentVOStr(DepartmentVO responseDepart)throws BfpException{
		// Returns "" for a null department or one with no directors. Otherwise it returns the
		// director oids as a quoted, comma-separated list, e.g. 'a','b'.
		String oids_responseDepart = "";
		if(responseDepart!=null){
			// The cast needs the domain found by class code to be a ContactLetterDomain, because
			// findDeptDirectorByDept is called on that concrete type.
			List list = ((ContactLetterDomain)getContactLetterDomain()).findDeptDirectorByDept(responseDepart);
			if(list!=null&&!list.isEmpty()){
				StringBuffer ids = new StringBuffer();
				StaffVO staff;
				Iterator iter = list.iterator();
				while(iter.hasNext()){
					staff = (StaffVO)iter.next();
					
					ids.append("'");
					ids.append(escapeLiteral(staff.getOid()));
					ids.append("',");
				}
				ids.deleteCharAt(ids.length()-1);
				oids_responseDepart = ids.toString();
				if("".equals(oids_responseDepart)){
					oids_responseDepart = "''";
				}
				return oids_responseDepart;
			}
		}
		return oids_responseDepart;
	}
	
	/**
	 *获得人事函领域类
	 * @return
	 */
	private IContactLetterDomain getContactLetterDomain()throws BfpException{
		// The domain is looked up through getDomain with the master class code of a new
		// ContactLetterVO.
		return (IContactLetterDomain)getDomain((new ContactLetterVO()).getMClassCode());
	}
	
	public ProjectPlanTaskBookVO getProjectPlanTaskBookVOByObject(Object[] obj,int feedBackCycleNumber,boolean feedBackCycle)throws BfpException{
		// Returns null for a null or empty row. Otherwise it maps the 43-column projection by
		// index. Null values become defaults: "" for strings, false for booleans, -1 for most
		// shorts, 0 for operationStatus, zero for numbers and null for dates and objects. Related
		// objects hold only oid, code and name. Some indices, such as 9, 21 to 23, 31, 32 and 35
		// to 39, are not copied.
		ProjectPlanTaskBookVO book = null;
		if(obj!=null&&obj.length>0){
			book =new ProjectPlanTaskBookVO();
			book.setOid(obj[0]==null?"":obj[0].toString());
			book.setLeaf(obj[1]==null?false:(Boolean)obj[1]);
			book.setMaster(obj[2]==null?false:(Boolean)obj[2]);
			book.setBackFeed(obj[3]==null?false:(Boolean)obj[3]);
			book.setStruid(obj[4]==null?"":obj[4].toString());
			book.setCode(obj[5]==null?"":obj[5].toString());
			book.setName(obj[6]==null?"":obj[6].toString());
			book.setControlLevel(obj[7]==null?Short.valueOf("-1"):(Short)obj[7]);
			book.setSpecialType(obj[8]==null?null:(SpecializedPlanTypeVO)this.getValueObjectByKey("SpecializedPlanTypeVO",obj[8].toString()));
			book.setDuration(obj[10] == null ? 0 : Integer.valueOf(obj[10].toString()));
			book.setWeight(obj[11]==null?BigDecimal.ZERO:(BigDecimal)obj[11]);
			book.setPlanBeginDate(obj[12]==null?null:(java.sql.Date)obj[12]);
			book.setPlanEndDate(obj[13]==null?null:(java.sql.Date)obj[13]);
			book.setRealBeginDate(obj[14]==null?null:(java.sql.Date)obj[14]);
			book.setRealEndDate(obj[15]==null?null:(java.sql.Date)obj[15]);
			book.setProgress(obj[16]==null?BigDecimal.ZERO:(BigDecimal)obj[16]);
			book.setProgressStatus(obj[17]==null?Short.valueOf("-1"):(Short)obj[17]);
			book.setResponseDepart(obj[18]==null?null:(DepartmentVO)this.getValueObjectByKey("DepartmentVO", obj[18].toString()));
			book.setFinallyRemark(obj[19]==null?"":obj[19].toString());
			book.setStandard(obj[20]==null?"":obj[20].toString());
		
			/** 协同部门 **/
			Set set = null;
			// Coordinating departments come from the join table. The set stays null when there are
			// no rows, and a row with a null department adds an empty DepartmentVO.
			String sql = new StringBuilder(" select td.foid,td.fprojectplantaskbook,td.fdepart from TPROJECTPLANTASKBOOK_DEPART td ")
					.append(" where td.fprojectplantaskbook = '").append(escapeLiteral(obj[0].toString())).append("' ")
					.toString();
			List list_ = this.getBfpDao().findBySQL(sql);
			if(list_!=null&&list_.size()>0){
				set = new HashSet();
				for(int i=0;i<list_.size();i++){
					List data_ = (List)list_.get(i);
					DepartmentVO dept = new DepartmentVO();
					if(data_.get(2)!=null){
						dept = (DepartmentVO)this.getValueObjectByKey("DepartmentVO",data_.get(2).toString());
					}
					set.add(dept);
				}
			}
			book.setCoorDepart(set);
			book.setRemark(obj[24]==null?"":obj[24].toString());
			book.setTaskSingleOid(obj[25]==null?"":obj[25].toString());
			book.setClassCode(obj[26]==null?"":obj[26].toString());
			book.setCompany(obj[27]==null?null:(CompanyVO)this.getValueObjectByKey("CompanyVO", obj[27].toString()));
			book.setProject(obj[28]==null?null:(ProjectVO)this.getValueObjectByKey("ProjectVO", obj[28].toString()));
			book.setIndex(obj[29]==null ? 0 : Integer.valueOf(obj[29].toString()));
			book.setOperationStatus(obj[30] == null ? Short.valueOf("0") : (Short) obj[30]);
			book.setFinallyPercent(obj[33]==null?BigDecimal.ZERO:(BigDecimal)obj[33]);
			book.setExpecteEndDate(obj[34]==null?null:(java.sql.Date)obj[34]);
			//关注等级
			book.setSpecialClass(obj[40] == null ? Short.valueOf("-1") : (Short)obj[40]);
			//延期天数
			book.setDelay(obj[41] == null ? 0 : Integer.valueOf(obj[41].toString()));
			//设置是否反馈
			book.setFeedbackStatus(obj[42] == null ? Short.valueOf("-1") : (Short)obj[42]);
			
			//启用反馈周期时，按最近一次反馈日期判断是否超出反馈周期
			if (book.getRealEndDate() == null && feedBackCycle
					&& book.getFeedbackStatus() == 3) {
				// Only the latest feedback with status 2 or 3 counts, because the rows are ordered
				// by date descending and just the first is read.
				String sql_ = new StringBuilder(
						"select foid,ffeedBackDate from tProjectPlanExecuteFeedBack where fstatus in (2,3) ")
						.append("	and ftasksingleoid = '")
						.append(escapeLiteral(book.getTaskSingleOid())).append("' ")
						.append(" order by ffeedBackDate desc ").toString();
				List list_FeedBacks = this.getBfpDao().findBySQL(sql_);
				if (list_FeedBacks != null && !list_FeedBacks.isEmpty()) {
					Date newDate = new Date(System.currentTimeMillis());
					Date feedBackDate = null;
					List data = (List) list_FeedBacks.get(0);
					try {
						// If parsing fails, the stack trace is printed and feedBackDate stays
						// null, so the status stays 3.
						feedBackDate = data.get(1) == null ? null : HDateTime
								.parseDateFromString(data.get(1).toString());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (feedBackDate != null) {
						Calendar cal = Calendar.getInstance();
						cal.setTime(newDate);
						long time1 = cal.getTimeInMillis(); // 当前时间
						cal.setTime(feedBackDate);
						long time2 = cal.getTimeInMillis(); // 指定时间
						long between = time1 - time2;
						// The 1000L literal makes the product a long. Example: 30 days is
						// 2,592,000,000 ms, more than Integer.MAX_VALUE. With a 7-day cycle and
						// the last feedback 8 days ago, the gap passes 604,800,000 ms and the
						// status becomes 1.
						long feedBackCycleNumbers = feedBackCycleNumber * 1000L * 60 * 60 * 24;
						if(between > feedBackCycleNumbers){
							book.setFeedbackStatus((short)1);
						}
					}
				}
			}		
			 
			
			/** 负责人 **/
			Set staffset = null;
			// Duty persons load the same way as departments: the set is null when there are none,
			// and a null staff oid adds an empty StaffVO.
			String sql_staff = new StringBuilder(" select tp.fStaffOid from TProjectPlanTaskBookdutyPersonRel tp ")
					.append(" where tp.fProjectPlanTaskBookOid = '").append(escapeLiteral(obj[0].toString())).append("' ")
					.toString();
			List list_staffoids = this.getBfpDao().findBySQL(sql_staff);
			if(list_staffoids!=null&&list_staffoids.size()>0){
				staffset = new HashSet();
				for(int i=0;i<list_staffoids.size();i++){
					List data_ = (List)list_staffoids.get(i);
					StaffVO staff = new StaffVO();
					if(data_.get(0)!=null){						
						staff = (StaffVO)this.getValueObjectByKey("StaffVO",data_.get(0).toString());
					}
					staffset.add(staff);
				}
			}
			book.setDutyPerson(staffset);
			
			/** 核定人 **/
			Set staffset_check = null;
			// Check persons load with the same null and empty rules as duty persons.
			String sql_staff_check = new StringBuilder(" select tp.fStaffOid from TProjectPlanTaskBookCheckPersonRel tp ")
					.append(" where tp.fProjectPlanTaskBookOid = '").append(escapeLiteral(obj[0].toString())).append("' ")
					.toString();
			List list_checkstaffoids = this.getBfpDao().findBySQL(sql_staff_check);
			if(list_checkstaffoids!=null&&list_checkstaffoids.size()>0){
				staffset_check= new HashSet();
				for(int i=0;i<list_checkstaffoids.size();i++){
					List data_ = (List)list_checkstaffoids.get(i);
					StaffVO staff = new StaffVO();
					if(data_.get(0)!=null){						
						staff = (StaffVO)this.getValueObjectByKey("StaffVO",data_.get(0).toString());
					}
					staffset_check.add(staff);
				}
			}
			book.setCheckPerson(staffset_check);
			//设置是否显示反馈记录
			String sql_ = new StringBuilder("select  foid from tProjectPlanExecuteFeedBack ")
			 			  .append("where fstatus in (2,3) ")
						  .append("and ftasksingleoid = '").append(escapeLiteral(book.getTaskSingleOid())).append("' ").toString();
			List list_FeedBacks = this.getBfpDao().findBySQL(sql_);;
	        if (list_FeedBacks != null && !list_FeedBacks.isEmpty() && list_FeedBacks.size()>0) {
	        	book.setFeedbackRows(true);
	        }
		}
		return book;
	}
	
	/**
	 * String.valueOf turns null into "null". Single quotes are doubled so the value can sit inside
	 * a quoted SQL literal, e.g. O'Neil becomes O''Neil.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Loads only oid, code and name for the given class code and oid, and returns the first match
	 * or null.
	 */
	public IBfpValueObject getValueObjectByKey(String mclassCode,String oid)throws BfpException{
		List list = this.getBfpDao().findPropertiesByPrimaryKey(mclassCode,
				new String[]{ "oid", "code","name" },oid,true);
		if(list!=null&&!list.isEmpty()){
			return (IBfpValueObject)list.get(0);
		}
		return null;
	}
    /**
     * 根据反馈单获取任务书控制级别控制方式
     * @param bfpValueObject
     * @return
     */
	public boolean findControlByProjectPlanTaskBook(IBfpValueObject bfpValueObject,String obj)throws BfpException,OgnlException{
		// The expression is returned unchanged in meaning, with every "control" and "type" in it
		// replaced by the task book's control level and special class. Both default to -1 when
		// there is no task id, no book or no special type. The result is what Ognl.isConstant
		// reports for the new string. A null or empty expression gives false.
		boolean falg = false;
		short control = -1;
		short type = -1;
		ProjectPlanExecuteFeedBackVO back = (ProjectPlanExecuteFeedBackVO)bfpValueObject;
		String taskSingleOid = back.getTaskSingleOid();
		if(taskSingleOid!=null&&!"".equals(taskSingleOid)){
			List list = this.getBfpDao().findByProperty("ProjectPlanTaskBookVO", "taskSingleOid", taskSingleOid);
			if(list!=null&&!list.isEmpty()){
				ProjectPlanTaskBookVO book = (ProjectPlanTaskBookVO)list.get(0);
				if(book!=null){
					control = book.getControlLevel();
					if(book.getSpecialType()!=null){
						type = book.getSpecialType().getSpecialClass();
					}
				}
			}
		}
		if(obj!=null&&!"".equals(obj)){
			// replaceAll treats the word as a regex and replaces each occurrence, even inside
			// longer words. Example: "control==1&&type==3" with control 2 and type 3 becomes
			// "2==1&&3==3".
			obj = obj.replaceAll("control", String.valueOf(control));
			obj = obj.replaceAll("type", String.valueOf(type));
			falg = Ognl.isConstant(obj);
		}
		return falg;
	} 
	
	/**
	 * 根据传入的工程项目返回对应的未反馈类型
	 * @param projectName
	 * @return 1 按日反馈；2按周反馈；3按月反馈；不存在不反馈
	 */
	public String findUnFeedBackType(String projectName)throws BfpException{
		// The first row's first column is cast to Integer. Only 1, 2 and 3 map to "1", "2" and
		// "3". No row, or any other value, gives "".
		int unFeedBackType = -1;
		String sql = new StringBuilder("select FUNFEEDBACKTYPE from TPLANMANAGESYSTEMTUNFEEDBACKSETTING ")
				.append("where fproject ='").append(escapeLiteral(projectName)).append("' ").toString();
		List<List> list = this.getBfpDao().findBySQL(sql);;
        if(list!=null&&list.size()>0){
        	unFeedBackType = (Integer)list.get(0).get(0);
        }
        if(unFeedBackType==1){
        	return "1";
        }else if(unFeedBackType==2){
        	return "2";
        }else if(unFeedBackType==3){
        	return "3";
        }else{
        	return "";
        }	
	}

	/**
	 * 设计计划 (DesignPlanReportMain, 017): the design tasks (special class 3, 设计) of the project plans' task books to be
	 * finished in the year, a task a row: its company, project, 专业 (its special plan type), 阶段 (StageCon), name, planned
	 * finish date, whether finished (it has a real end date), 完成/计划 its progress in % and its remark; company and project
	 * when given.
	 */
	public java.util.Map findDesignPlanInfoPage(String company, String project, String year, int pageSize, int currentPage) throws BfpException {
		// Special class 3 is always filtered on. Company, project and year are added only when
		// they are not empty.
		StringBuilder where = new StringBuilder(" where b.FSPECIALCLASS = 3");
		List<Object> values = new ArrayList<Object>();
		String[][] conditions = { { "b.FCOMPANYOID", company }, { "b.FPROJECT", project }, { "YEAR(b.FPLANENDDATE)", year } };
		for (String[] c : conditions) {
			if (!StringUtils.isEmpty(c[1])) {
				where.append(" and ").append(c[0]).append(" = ?");
				// The identity check finds the year entry, which is trimmed and parsed to an
				// Integer for YEAR(...). A non-numeric year throws NumberFormatException. Company
				// and project stay strings.
				values.add(c == conditions[2] ? (Object) Integer.valueOf(c[1].trim()) : c[1]);
			}
		}
		// Left joins keep task books even when their company, project or plan type row is missing;
		// those name columns are then null. fisFinish is '是' when a real end date exists and '否'
		// when it does not.
		List<java.util.LinkedHashMap<String, Object>> rows = getBfpDao().findBySQLMap("select b.FOID oid, org.FNAME fcompany, pj.FNAME fproject,"
				+ " t.FNAME fspecialty, b.FSTAGE fstage, b.FNAME fname, b.FPLANENDDATE finishDate, case when b.FREALENDDATE is null then '否' else '是' end"
				+ " fisFinish, b.FPROGRESS rate, b.FREMARK fremark from TPROJECTPLANTASKBOOK b left join TORGUNIT org on org.FOID = b.FCOMPANYOID"
				+ " left join TPROJECT pj on pj.FOID = b.FPROJECT left join TSPECIALIZEDPLANTYPE t on t.FOID = b.FSPECIALTYPE" + where
				+ " order by org.FNAME, pj.FNAME, t.FNAME, b.FSTAGE, b.FPLANENDDATE, b.FNAME", values.toArray());
		for (java.util.Map row : rows) {
			// A null stage is looked up as -1 in StageCon.
			row.put("fstage", StageCon.getName(row.get("fstage") == null ? -1 : ((Number) row.get("fstage")).shortValue()));
			row.put("finishDate", row.get("finishDate") == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(row.get("finishDate")));
			// A null rate becomes zero, and other rates are rounded half-up to two places, e.g.
			// 66.666 becomes 66.67.
			row.put("rate", row.get("rate") == null ? BigDecimal.ZERO : new BigDecimal(row.get("rate").toString()).setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		// Every matching row is fetched and converted first, and the whole list is then handed to
		// SaleReportQuery.page with the page size and page number.
		return SaleReportQuery.page(new ArrayList(rows), pageSize, currentPage);
	}
}
