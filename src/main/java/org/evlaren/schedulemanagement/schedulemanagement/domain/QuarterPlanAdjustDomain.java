/*
 * Validates, numbers and approves quarterly department plan adjustments, and assembles the
 * candidate lines offered when a new quarter plan is drafted. beforeSave rejects a second new plan
 * for the same department and quarter, checks revision blockers through isRevisePlan, enforces the
 * line rules and the weight total, and renumbers the lines before handing over to the base voucher
 * logic. Submit and approval steps delegate to QuarterPlanEditDomain to update execution state or
 * generate the quarter execution plan; their reversing counterparts replay the call with false on
 * the stored original. getQuarterGenerateDataList merges carried-over lines, project plans,
 * company year plans and meeting schedules into one list with a running index, skipping task
 * single oids already present according to whetherExist.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingScheduleVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanSummaryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class QuarterPlanAdjustDomain extends HdVoucherDomain implements IQuarterPlanAdjustDomain{

	public QuarterPlanAdjustDomain() {
		super();
	}
	/**
	 * Holds the same text as the name of the public method getQuarterGenerateDataList, as the two
	 * constants below do for their methods.
	 */
	public static final String GETQUARTERGENERATEDATALIST = "getQuarterGenerateDataList";
	
	/**
	 * 判断季度部门总结是否存在
	 */
	public static final String CHECKQUAETEREXISTDEPTSUMMARY = "checkQuarterExistDeptSummary";
	
	/**
	 * 修订季度部门计划
	 */
	public static final String CHECKQUARTERREVISEDEPTPLAN = "checkQuarterReviseDeptPlan";
	
	
	
    /**
     * Looks up the sibling domain by the class code that a fresh PlanManageSystemSetVO reports,
     * then casts it to the concrete domain type.
     */
    private PlanManageSystemSetDomain getPlanManageSystemSetDomain() throws BfpException {
    	
		return (PlanManageSystemSetDomain) getDomain(new PlanManageSystemSetVO().getMClassCode());
		
	}
    
    
    /**
     * Used by getProjectPlans and getComyearPlans to fetch the month-by-month plan lines; a new
     * domain lookup is made on each call.
     */
    private MonthPlanEditDomain getMonthPlanEditDomain() throws BfpException {
    	
		return (MonthPlanEditDomain) getDomain(new MonthPlanEditVO().getMClassCode());
		
	}
    
    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil; null passes through as null.
     */
    private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
    
    /**
     * Turns a comma-separated id list into a quoted SQL list for the "not in" clause of the
     * carry-over query, for example a, 'b' becomes 'a','b'.
     */
    private static String quoteIdList(String ids) {
		if (ids == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// The limit of -1 keeps empty tokens, so "a," yields 'a','' rather than dropping the
		// trailing entry.
		for (String id : ids.split(",", -1)) {
			String token = id.trim();
			// Removes one pair of surrounding quotes before escaping, so ids the caller already
			// quoted are not quoted twice.
			if (token.length() >= 2 && token.startsWith("'") && token.endsWith("'")) {
				token = token.substring(1, token.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append('\'').append(escapeLiteral(token)).append('\'');
		}
		return sb.toString();
	}

	/**
	 * Runs every check before the base save and stops at the first BfpException. It also rewrites
	 * line codes, sometimes the voucher id, and task ids for new lines, so the base save stores
	 * the changed VO.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		
		QuarterPlanAdjustVO vo = (QuarterPlanAdjustVO) voucherVO;
		
		String oid = vo.getOid();   
		
		CompanyVO cmpVo = vo.getCompany();
		
		DepartmentVO deptVo = vo.getResponseDepart();
		
		String deptOid = deptVo == null ? null : deptVo.getOid();
		
		String deptName = deptVo == null ? null : deptVo.getName();
		
		int planYear = vo.getPlanYear();
		
		short planQuarter = vo.getPlanQuarter();
		
	    //新增状态计划
		if (vo.getVersionNum() == 10) {
			// A version number of 10 marks a new plan. Any other adjustment in status 2 or 3 for
			// the same department, year and quarter blocks the save. The current oid is excluded
			// so that saving the same plan again does not match itself.
			String sql = "select foid from tQuarterPlanAdjust where fstatus in(2,3) and fResponseDepart='" + escapeLiteral(deptOid) + "' and fplanYear=" + planYear + " and fplanQuarter=" + planQuarter;
			if (oid != null && !"".equals(oid)) {
			     sql += " and foid<>'" + escapeLiteral(oid) + "' ";	
			}
			List list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
			    throw new BfpException("该部门" + deptName + planYear + "年" + planQuarter + "季度的计划已存在，请核实。");	
			}
		}

		//修订状态计划
		if (vo.getVersionNum() > 10) {
			
			// Version numbers above 10 mark revisions. These are blocked while another revision is
			// pending or an in-effect quarter summary exists.
			isRevisePlan(oid, cmpVo, deptVo, planYear, planQuarter);

		}

		// 判断考核任务权重之和是不是100
		Collection<QuarterPlanAdjustLineVO> lines = vo.getQuarterPlanAdjustLine();
		// weight collects the weights of assessed lines that are still kept. The check at the end
		// only applies when at least one such line exists. For example, weights 40 and 60 pass,
		// while 40 and 50 give 90 and throw.
		if (lines != null && lines.size() > 0) {
			int weight = 0;
			boolean isAssess = false;
			for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
				QuarterPlanAdjustLineVO line = (QuarterPlanAdjustLineVO) iterator.next();
				
				// Lines with operation status 3 skip the control level, date-order and weight
				// checks. A control level of -1 means none was entered.
				if(line.getOprStatus() != 3){
				
					if (line.getControlLevel() == -1) {
						throw new BfpException("第" + line.getIndex() + "行管控级别必须录入");
					}
					
					if(line.getPlanBeginDate() != null && line.getPlanEndDate() != null ){
						
						if(line.getPlanEndDate().compareTo(line.getPlanBeginDate()) < 0){
							throw new BfpException("第" + line.getIndex() + "行计划完成日期不能小于计划开始日期");
						}
						
					}
					if (line.isAssess() && line.getOperationStatus() != 3) {
						weight += line.getWeight();
						isAssess = true;
					}
			
				}
				// A line whose operation status is 3 on a new plan may only be dropped when no
				// later quarter plan line, staff month plan line or month plan adjust line uses
				// the same class code and task single oid.
				short executeStatus = line.getOperationStatus();//获取状态
				
				if(executeStatus == 3 && vo.getVersionNum() == 10) {
					
					String classCode = escapeLiteral(line.getClassCode());
					
					String taskSingleOid = escapeLiteral(line.getTaskSingleOid());
					
					String voucherOid = escapeLiteral(vo.getOid());
					
					// The three selects are joined with union all, so any row from any of them is
					// enough to reject the line. The adjust-line part only counts parents in a
					// later year or in a later quarter of the same year.
					String existSql = "select line.foid from TQuarterPlanAdjustLine line " +
									  " left join TQuarterPLANADJUST parent on parent.foid=line.fparent " +
									  " where line.fclassCode='" + classCode + "' and line.ftaskSingleOid='" + taskSingleOid + "'" +
									  " and (parent.fplanYear>" + planYear + " or (parent.fplanYear=" + planYear + " and parent.fplanQuarter>" + planQuarter + "))" +
									  " and  parent.fstatus in(1,2,3) " + 
								      " union all " +
								      " select line.foid from tStaffMonthPlanLine line " +
								      " left join tStaffMonthPlan parent on line.fparent=parent.foid" +
								      " where line.fclassCode='" + classCode + "' and line.ftaskSingleOid='" + taskSingleOid + "'" +
								      " and parent.fstatus in(1,2,3) " +
								      " and ( SELECT fstatus FROM tmonthplanadjust WHERE foid IN " +
								      "  (SELECT fParent FROM dbo.TMonthPlanAdjustLine WHERE ftaskSingleOid = '" + taskSingleOid + "' " +
								      " ) AND foid = '" + voucherOid + "' ) = 3" +
								      " union all " +
								      " select line.foid from tmonthplanadjustline line " +
								      " left join tmonthplanadjust parent on line.fparent=parent.foid" +
								      " where line.fclassCode='" + classCode + "' and line.ftaskSingleOid='" + taskSingleOid + "'" +
								      " and parent.fstatus in(1,2,3) " +
								      " and ( SELECT fstatus FROM tmonthplanadjust WHERE foid IN " +
								      "  (SELECT fParent FROM dbo.tmonthplanadjustline WHERE ftaskSingleOid = '" + taskSingleOid + "' " +
								      " ) AND foid = '" + voucherOid + "' ) = 3";
					List list = getBfpDao().findBySQL(existSql);
					if(list != null && list.size() > 0) {
						throw new BfpException("第" + line.getIndex() + "行计划已被引用，不可删除！");
					}
					
				}
				
				// A kept line in operation status 1 with no task single oid is new. It gets the
				// class code QuarterPlanEditLine and a freshly generated id, so later plans and
				// the reference check above can find it.
				if(line.getOprStatus() != 3 && executeStatus == 1 
	   					&& (line.getTaskSingleOid() == null || "".equals(line.getTaskSingleOid()))){
	   					
	  					line.setClassCode("QuarterPlanEditLine");
	  					line.setTaskSingleOid(ObjectIdGenerator.generateId(getConnection()));
	   			}
				
			}
			// Runs after the loop so that the total covers every line before any rejection.
			if (isAssess && weight != 100) {
				throw new BfpException("考核任务权重之和必须为100，请进行调整。");
			}
		}	
		
		//修订计划沿用上一版本已生效计划的单号
		if (vo.getVersionNum() > 10) {
			
			// A revision takes the voucher id of the in-effect row whose version is 10 lower. For
			// example, a plan at version 20 copies fVoucherID from the version-10 row of the same
			// company, department, year and quarter. If no such row exists, the voucher id is left
			// unchanged.
			String sql = "select fVoucherID from TQuarterPLANADJUST where fcompanyoid='" + escapeLiteral(vo.getCompany().getOid()) + "' and fResponseDepart='" + escapeLiteral(deptOid) + "' and fplanYear=" + planYear + " and fplanQuarter=" + planQuarter + " and fversionNum=" + (vo.getVersionNum() - 10) + " and fstatus=3";
			List<List> list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				vo.setVoucherID(list.get(0).get(0).toString());
			}
		}
		
		if(vo.getQuarterPlanAdjustLine() != null){
			
			Collection<QuarterPlanAdjustLineVO> col = vo.getQuarterPlanAdjustLine();
			
			List<QuarterPlanAdjustLineVO> list = new ArrayList<QuarterPlanAdjustLineVO>();
			
			list.addAll(col);
			
			// Sorting by index makes the codes follow the order the user entered. The comparator
			// subtracts the two index values to compare them.
			Collections.sort(list,new Comparator(){

				@Override
				public int compare(Object o1, Object o2) {
					return ((QuarterPlanAdjustLineVO)o1).getIndex() - ((QuarterPlanAdjustLineVO)o2).getIndex();
				}
				
			});
			
			// Lines with operation status 3 are skipped, so codes stay consecutive over kept
			// lines. For example, the third kept line becomes jd03 and the twelfth becomes jd12.
			int index = 1;
			
			for(QuarterPlanAdjustLineVO line : list){
				
				if(line.getOperationStatus() != 3){
					
					String code = "jd";
					
					if(index <= 9){
						
						code += "0" + index;
						
					}else{
						
						code += index;
						
					}
					
					line.setCode(code);
					
					index ++;
				}
				
			}
			
			// The lines go back as a HashSet, which does not keep the sorted order. The order only
			// mattered for assigning the codes.
			vo.setQuarterPlanAdjustLine(new HashSet<QuarterPlanAdjustLineVO>(list));
			
		}
		
	
		// The base save runs last, so it sees the renumbered lines, the generated task ids and any
		// copied voucher id.
		super.beforeSave(voucherVO);

	}
	
	
	/**
	 * Throws instead of returning a result. When deptVo is null, both checks are scoped by
	 * company, otherwise by responsible department. A revision in status 1 or 2 with version above
	 * 10, other than oid, blocks; so does a quarter summary in status 3.
	 */
	private void isRevisePlan(String oid,CompanyVO cmpVo ,DepartmentVO deptVo,int planYear,short planQuarter) throws BfpException{
		
		// 存在未生效的修订计划或已生效的部门季度总结时不能修订
		
		String sql = "select foid from TQuarterPLANADJUST where fPlanYear=" + planYear + " and" +
				" fplanQuarter=" + planQuarter + " and fstatus in (1,2) and fversionnum>10";
		
		if (deptVo == null) {
			sql += " and fcompanyoid='" + escapeLiteral(cmpVo.getOid()) + "' ";
		} else {
			sql += " and fResponseDepart='" + escapeLiteral(deptVo.getOid()) + "' ";
		}
		
	   // Excludes the plan being checked, so a pending revision can be saved again without
	   // blocking itself.
	   if (oid != null && !"".equals(oid)) {		   
		    //排除当前计划
		   sql += " and foid<>'" + escapeLiteral(oid) + "' ";		   
	   }
	   List list = getBfpDao().findBySQL(sql);
	   if (list != null && list.size() > 0) {
		   
		   if (deptVo == null) {
			   throw new BfpException("该公司 " + cmpVo.getName() + planYear + " 年" + planQuarter +" 季度存在未生效的修订计划，不可修订，请核实。");
		   }
		   throw new BfpException("该部门 " + deptVo.getName() + planYear + " 年" + planQuarter + " 季度存在未生效的修订计划，不可修订，请核实。");
		   
	   }
	   // The second check only runs once no pending revision was found. Only summaries in status 3
	   // block here, whereas checkQuarterExistDeptSummary also counts status 2.
	   sql = "select foid from TQuarterPLANSUMMARY where fStatus = 3 and fPlanYear=" + planYear + " and fplanQuarter=" + planQuarter;
	   if (deptVo == null) {
		   sql += " and fcompanyoid='" + escapeLiteral(cmpVo.getOid()) + "' ";
	   } else {
		   sql += " and fplanDepart='" + escapeLiteral(deptVo.getOid()) + "' ";
	   }
	   list = getBfpDao().findBySQL(sql);
	    
	   if (list != null && list.size() > 0) {
		   if (deptVo == null) {
		   	   throw new BfpException("该公司 " + cmpVo.getName() + planYear + " 年 " + planQuarter + " 季度存在部门季度总结，不可修订，请核实。");
		   }
		   throw new BfpException("该部门 " + deptVo.getName() + planYear + " 年 " + planQuarter + " 季度存在部门季度总结，不可修订，请核实。");
	   }
		
		
	}

	
	/**
	 * Updates the execution state of the linked quarter execution plan lines with true before the
	 * base submit runs.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {

		QuarterPlanEditDomain bookDomain = (QuarterPlanEditDomain) getDomain(new QuarterPlanEditVO().getMClassCode());
		bookDomain.updateExecuteState((QuarterPlanAdjustVO)valueObject, true);
		super.writeSubmit(valueObject);
		
	}
	
	/**
	 * Reverses the submit using the stored original rather than the incoming object, so the values
	 * saved at submit time drive the undo.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		QuarterPlanAdjustVO oldVo = (QuarterPlanAdjustVO)getBfpDao().findOriginalValueObject(valueObject);
		QuarterPlanEditDomain bookDomain = (QuarterPlanEditDomain) getDomain(new QuarterPlanEditVO().getMClassCode());
		bookDomain.updateExecuteState(oldVo, false);
		super.unWriteSubmit(valueObject);
	}
	
	
	/**
	 * A null voucher raises IllegalArgumentException before any status check. After checkStatus,
	 * vouchers in status 1 are returned without writeValidate, so no approval work happens for
	 * them.
	 */
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		System.currentTimeMillis();

		// 要提交的参数不能为空
		if (voucherVO == null) {
			throw new IllegalArgumentException("the voucher value objcet must not be null!");
		}
		checkStatus(voucherVO);
		if (voucherVO.getStatus() != 1) {
			writeValidate(voucherVO);
		}
		return voucherVO;
	}

	/**
	 * Marks the voucher as status 3 in storage and on the object first. Later branches may lower
	 * it to 2 or keep it at 3 and generate the execution plan.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		QuarterPlanAdjustVO adjust = (QuarterPlanAdjustVO) valueObject;

		updateStatus(adjust, (short) 3);
		adjust.setStatus((short) 3);
		
		// When the company settings allow it, the previous quarter's plan for the same company,
		// and the same department if one is set, must already have a summary person.
		PlanManageSystemSetVO pssv = ScheduleManagerSettingsUtil.getInstance().getSettings(adjust.getCompany(),null);
		if (pssv != null && pssv.isAllowEditWithOutSum()) {
			
			String hql = "select mpe from QuarterPlanEditVO as mpe where mpe.planYear=? and mpe.planQuarter=? and mpe.company.oid=?";
			
			// Quarter 1 of year N rolls back to quarter 4 of year N-1; any other quarter q of year
			// N maps to quarter q-1 of year N.
			int lastPlanYear = adjust.getPlanQuarter() > 1 ? adjust.getPlanYear() : adjust.getPlanYear() - 1;
			
			short lastPlanQuarter = adjust.getPlanQuarter() > 1 ? (short) (adjust.getPlanQuarter() - 1) : (short) 4;
			
			List<QuarterPlanEditVO> QuarterPlanEditList = null;
			
			if(adjust.getResponseDepart() != null){
				
				hql +=" and mpe.responseDepart.oid=?";
				
				QuarterPlanEditList = getBfpDao().findByHQL(hql, new Object[]{lastPlanYear,lastPlanQuarter,adjust.getCompany().getOid(),adjust.getResponseDepart().getOid()});
				
			}else{
				
				QuarterPlanEditList = getBfpDao().findByHQL(hql, new Object[]{lastPlanYear,lastPlanQuarter,adjust.getCompany().getOid()});
				
			}
			
			// Only the first matching previous-quarter plan is inspected. If none is found,
			// submission is not blocked.
			if(QuarterPlanEditList != null && QuarterPlanEditList.size() > 0 && QuarterPlanEditList.get(0).getSummaryMan() == null){
				
				
				throw new BfpException("请先对上季度工作进行总结再提交本季度计划");
				
			}
			
			
		}
		
		// Only a new plan (version 10) can stop at status 2. A revision always takes effect
		// directly in the else branch below.
		if(adjust.getVersionNum() == 10){
		
			List<PlanManageSystemSetLineVO> lines = null;
			// The collect flags are read from the first settings line of the company, or of the
			// department when one is set.
			if(adjust.getResponseDepart() == null){
				lines = getBfpDao().findByHQL("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?",new Object[]{adjust.getCompany().getOid()});
			}else{
				 lines = getBfpDao().findByHQL("select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?", new Object[]{adjust.getResponseDepart().getOid()});	
			}
		    
			// Any one of these sends the plan to status 2: a required verification without a
			// verifier, company-level collective management, or group-level collective management.
			if(
				(pssv != null && pssv.isNeedVerify() && adjust.getVerifyMan() == null) || //需要审核
				(lines != null && lines.size() > 0 && lines.get(0).isCompanyCollect()) || //需要公司归口管理
			    (lines != null && lines.size() > 0 && lines.get(0).isGruopCollect()) //需要集团归口管理
			  ){
			
				adjust.setStatus((short) 2);
				updateStatus(adjust, (short) 2);	
				
			}else{
				
				//不需要审核，不需要公司或集团归口直接生执行
				updateStatus(adjust, (short) 3);
				adjust.setStatus((short) 3);
		
				// The plan takes effect directly. The object returned by saveDeptMonthPlanBook
				// replaces valueObject, so the base writeValidate receives the generated result.
				QuarterPlanEditDomain bookDomain = (QuarterPlanEditDomain) getDomain(new QuarterPlanEditVO().getMClassCode());
				valueObject  = bookDomain.saveDeptMonthPlanBook(adjust,true);//生成季度执行计划
				
			}
		
		}else{
			
			// The revision takes effect at once and regenerates the execution plan. Status-2
			// quarter summaries for the same year, quarter and department are then cancelled.
			updateStatus(adjust, (short) 3);
			adjust.setStatus((short) 3);
		
			QuarterPlanEditDomain bookDomain = (QuarterPlanEditDomain) getDomain(new QuarterPlanEditVO().getMClassCode());
			valueObject  = bookDomain.saveDeptMonthPlanBook(adjust,true);//生成季度执行计划
			
			//取消对应的部门季度总结单据
			
			String hql = "from  QuarterPlanSummaryVO QuarterPlanSummaryVO where QuarterPlanSummaryVO.status = 2  and QuarterPlanSummaryVO.planYear = ? " +
					" and QuarterPlanSummaryVO.planQuarter = ? " + 
					" and QuarterPlanSummaryVO.planDepart.oid = ? ";	    
		    // Reads the responsible department's oid, so a revision that reaches this point needs
		    // a department set.
		    List<QuarterPlanSummaryVO> summaryvos = (List<QuarterPlanSummaryVO>) getBfpDao().findByHQL(hql,
		    		new Object[]{adjust.getPlanYear(), adjust.getPlanQuarter(), adjust.getResponseDepart().getOid()});
		    if(summaryvos != null && !summaryvos.isEmpty()) {
		    	
		    	QuarterPlanSummaryDomain summaryDomain = 
					(QuarterPlanSummaryDomain)getDomain(new QuarterPlanSummaryVO().getMClassCode());
		    	for(QuarterPlanSummaryVO summaryvo : summaryvos){
			    	if(summaryvo != null) {
			    		summaryDomain.cancel(summaryvo);
					}
		    	}
		    }
			
		}

		super.writeValidate(valueObject);
	}

	
	
	/**
	 * Runs only when the plan has neither a verifier nor a verify date. It undoes the execution
	 * plan with false on the stored original and then calls the base method; otherwise it does
	 * nothing, not even the base call.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {

		QuarterPlanAdjustVO adjustVO = (QuarterPlanAdjustVO) valueObject;
		if (adjustVO.getVerifyMan() == null && adjustVO.getVerifyDate() == null){
			
			QuarterPlanAdjustVO oldVo = (QuarterPlanAdjustVO)getBfpDao().findOriginalValueObject(valueObject);	
			
			QuarterPlanEditDomain bookDomain = (QuarterPlanEditDomain) getDomain(new QuarterPlanEditVO().getMClassCode());
			bookDomain.saveDeptMonthPlanBook(oldVo,false);//取消季度执行计划
			
			super.unWriteValidate(valueObject);
		}
	}
	
	
	
	/**
	 * Builds candidate lines in a fixed order: previous-quarter carry-overs, project plans,
	 * company year plans, then meeting schedules. index continues across all sources, so every
	 * line gets a distinct running index. A task single oid already present in the result is not
	 * added again.
	 */
	public List getQuarterGenerateDataList(String companyOid, String deptOid, int planYear, short quarter, String taskOids) throws BfpException {
		
		List dataList = new ArrayList();
		
		//获取上季度结转计划
		
		int lastplanYear = 0;
		
		short lastPlanQuarter = 0;
		
		// Quarter 1 carries over from quarter 4 of the previous year; any other quarter carries
		// over from the quarter before it in the same year.
		if(quarter > 1){
			
			lastplanYear = planYear;
			
			lastPlanQuarter = Short.parseShort(quarter-1+"");
			
		}else{
			
			lastplanYear = planYear - 1;
			
			lastPlanQuarter = 4;
			
		}
				
		int index = 1;
		
		// deptOid must resolve to an org unit, since its struId is read next. The struId prefix
		// match with % reaches the department and every unit below it.
		OrgUnitVO orgUnit = (OrgUnitVO)getBfpDao().findByPrimaryKey(OrgUnitVO.class.getSimpleName(), deptOid);
		
		//获取部门的配合部门列表
		
		String struId = escapeLiteral(orgUnit.getStruId());
		
		// Collects project plan line ids in which a department under this struId takes part. These
		// become ids, used to widen the meeting queries.
		List list = getBfpDao().findBySQL("select collect.fprojectplanline from tprojectplanline_depart as collect left outer join tsyscoredept department on collect.fdepart=department.tOid left outer join TOrgUnit ou on department.tOid=ou.foid where ou.fstruId like '"+ struId +"%'");
		
		StringBuffer ids = new StringBuffer();
		
		if(list != null && list.size() > 0){
			
			Iterator iter = list.iterator();
			
			while(iter.hasNext()){
				
				List line = (List) iter.next();
				
				ids.append("'");
				
				ids.append(escapeLiteral(String.valueOf(line.get(0))));
				
				ids.append("',");
			}
			
			// Drops the trailing comma, for example rows A and B give 'A','B'. This only runs when
			// at least one row was found, so ids stays empty otherwise.
			ids.deleteCharAt(ids.length() - 1);
				
		}
		
		// Carry-over lines come from the previous quarter under the same struId prefix. They must
		// have progress below 100, operation status other than 3, and a task single oid not listed
		// in taskOids; they are ordered by their old index.
		String hql = "select line from QuarterPlanEditLineVO line " +
  	" left join line.parent parent " +
  	" where line.taskSingleOid not in(" + quoteIdList(taskOids) + ")" +
  	" and parent.planYear=" + lastplanYear +" and parent.planQuarter=" + lastPlanQuarter + " and line.progress < 100.00 " +
  	" and line.operationStatus <> 3 " +			
  	
	" and parent.responseDepart.struId like '" + struId + "%'" +
	" order by line.index";

	
		// Carry-over lines get plan type 6, its MonthPlanTypeCon name as source, and new indexes
		// starting at 1.
		List<QuarterPlanEditLineVO>	list_monthplans = (List<QuarterPlanEditLineVO>) getBfpDao().findByHQL(hql, null);
		
		if(list_monthplans != null && list_monthplans.size() > 0){
			
			for(QuarterPlanEditLineVO plan : list_monthplans){
				
				//计划类型参考 MonthPlanTypeCon
				plan.setPlanType((short)6);
				plan.setIndex(index);
				//计划来源参考 计划类型
				plan.setSource(MonthPlanTypeCon.getName((short)6));
				
				index ++;
			}
			
			dataList.addAll(list_monthplans);
		}
		
		 CompanyVO company = new CompanyVO();
		 company.setOid(companyOid);
		 
		// The settings are looked up from a CompanyVO holding only the oid. When no settings
		// exist, both project and company year imports are skipped.
		PlanManageSystemSetVO pmss = ScheduleManagerSettingsUtil.getInstance().getSettings(company, null);//系统计划设置
		
		if(pmss != null){
			
			if(pmss.isAllowImportProjectPlan()){
				
				List<ProjectPlanLineVO> list_p = getProjectPlans(quarter, deptOid, planYear);				
			
				if(list_p != null && !list_p.isEmpty()){
					
					 List<QuarterPlanEditLineVO> list_Projectplans= new ArrayList<QuarterPlanEditLineVO>();
					
						for(Iterator iterator = list_p.iterator();iterator.hasNext();){
												
							ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO)iterator.next();
							
							// whetherExist returns true when the id is absent. So a project plan
							// line is added only if neither this batch nor the lines gathered so
							// far carry its task single oid.
							if(whetherExist(list_Projectplans,projectPlanLine.getTaskSingleOid()) && whetherExist(dataList, projectPlanLine.getTaskSingleOid())){
						
								QuarterPlanEditLineVO line = new QuarterPlanEditLineVO();
								
								line.setOid(ObjectIdGenerator.generateId(getConnection()));
								line.setProject((ProjectVO)projectPlanLine.getProject());
								line.setCode(projectPlanLine.getCode());
								line.setName(projectPlanLine.getName());
								line.setStandard(projectPlanLine.getStandard());
								
								line.setPlanBeginDate(projectPlanLine.getPlanBeginDate());
								line.setPlanEndDate(projectPlanLine.getPlanEndDate());
								line.setRealBeginDate(projectPlanLine.getRealBeginDate());
								
								// Control levels 1 and 2 mark the line as assessed and
								// department-imported; any other level leaves both flags at their
								// defaults.
								if(projectPlanLine.getControlLevel() == 1 || projectPlanLine.getControlLevel() == 2){
									line.setDepartImport(true);//是考核需要判断部门
									line.setAssess(true);
								}
								
								// The line counts as hosted when the project plan's responsible
								// department is the requested department. In every other case,
								// including a sub-unit, it is marked as coordinating.
								if(deptOid.equals(projectPlanLine.getResponseDepart().getOid())){
									line.setIsHost(true);
								}else{
									line.setIsHost(false);
								}
								
								line.setCoorDepart(projectPlanLine.getCoorDepart());
								
								line.setPlanType((short) 1);//计划类型参考 MonthPlanTypeCon
								line.setSource(MonthPlanTypeCon.getName((short) 1));//计划来源参考 计划类型
								line.setType((short) 1);
								line.setControlLevel(projectPlanLine.getControlLevel());//管控级别
								line.setTaskSingleOid(projectPlanLine.getTaskSingleOid());
								line.setClassCode(projectPlanLine.getClassCode());
								line.setIndex(index);
								
								list_Projectplans.add(line);
								
								index++;
								
							}
						}
						dataList.addAll(list_Projectplans);
					
				}
				
			}
			
			if(pmss.isAllowWithChildren()){
				
				List<ComYearPlanEditLineVO> list_c = getComyearPlans(quarter, deptOid, planYear);
			
				if(list_c != null && !list_c.isEmpty()){
					
					List<QuarterPlanEditLineVO> list_ComYearPlans = new ArrayList<QuarterPlanEditLineVO>();
					 
					for(Iterator iterator = list_c.iterator();iterator.hasNext();){
								
							ComYearPlanEditLineVO  comYearPlanEditLine  =(ComYearPlanEditLineVO)iterator.next();
							
							// Deduplicates against this batch and against dataList, which already
							// holds carry-overs and project plans.
							if( whetherExist(list_ComYearPlans,comYearPlanEditLine.getTaskSingleOid()) && whetherExist(dataList, comYearPlanEditLine.getTaskSingleOid())){
							
								QuarterPlanEditLineVO line = new QuarterPlanEditLineVO();
								line.setOid(ObjectIdGenerator.generateId(getConnection()));							
								line.setGroupImport(comYearPlanEditLine.isGroupImport());//是否集团考核任务
								line.setDepartImport(comYearPlanEditLine.isDepartImport());//是否部门负责人负责考核
								
								line.setProject(comYearPlanEditLine.getProject());
								
								line.setCode(comYearPlanEditLine.getCode());
								
								line.setName(comYearPlanEditLine.getName());
								
								line.setTaskContent(comYearPlanEditLine.getName());//任务描述默认等于任务名称
								
								line.setStandard(comYearPlanEditLine.getStandard());
								
								line.setPlanBeginDate(comYearPlanEditLine.getPlanBeginDate());
								
								line.setPlanEndDate(comYearPlanEditLine.getPlanEndDate());
		
								if(line.isDepartImport()){
									line.setAssess(true);
								}
								
								if(deptOid.equals(comYearPlanEditLine.getResponseDepart().getOid())){
									line.setIsHost(true);
								}else{
									line.setIsHost(false);
								}
								
								Set staffSet = new HashSet();
								
								StaffVO staff = null;
								
								// The query runs for each added line. The first staff member of
								// the department whose position is flagged as manager becomes the
								// only responsible person; if none is found, the set stays empty.
								List staffs = getBfpDao().findByHQL("from StaffVO as st where st.department.oid=?"
										+ " and st.firmPosition.manager=1", new Object[]{deptOid});
			
							if (staffs != null && !staffs.isEmpty()) {
			
								staff = (StaffVO) staffs.get(0);
							}			
								
								
								if (staff != null) {
									
									staffSet.add(staff);
									
								}
								
								line.setResponsePeople(staffSet);
								
								line.setPlanType((short) 2);//计划类型参考 MonthPlanTypeCon
								line.setSource(MonthPlanTypeCon.getName((short) 2));//计划来源参考 计划类型
								
								line.setProject(comYearPlanEditLine.getProject());//归属项目
								line.setType((short) 2);
							   
							    line.setControlLevel(comYearPlanEditLine.getControlLevel());//管控级别
							    
							    line.setCoorDepart(comYearPlanEditLine.getCoorDepart());
							    		
								line.setTaskSingleOid(comYearPlanEditLine.getTaskSingleOid());					
								line.setClassCode(comYearPlanEditLine.getClassCode());
								line.setIndex(index);
								
								line.setTaskType(comYearPlanEditLine.getTaskType());//复制任务类型
								
								list_ComYearPlans.add(line);
								
								index++;
								
							}
					}
						dataList.addAll(list_ComYearPlans);
				}
				
			}
			
		}
		
    	// First meeting query: meetings of the department tree, or those listed in ids, that are
    	// in status 3, below 100 progress and flagged quarterly. Their plan start and end must
    	// overlap the quarter as built by getHql1ByQuarter, or fall in an earlier start year or
    	// later end year.
    	String hql1 =
		"select pl from MeetingScheduleVO as pl" +
		" where (pl.responseDepart.struId like '" + struId + "%'" +
    	(ids.length() > 0 ? " or pl.oid in (" + ids.toString() +"))" : ")") +
    	
    	" and (year(pl.planBeginDate)=" +planYear + " " + getHql1ByQuarter("planBeginDate", quarter) +
    	" or year(pl.planBeginDate)<" + planYear + ") " +
    	
    	" and (year(pl.planEndDate)=" +planYear + " " +getHql1ByQuarter("planEndDate", quarter) +
    	" or year(pl.planEndDate)>" + planYear + ") " +
        
        " and pl.progress<100.00 " +
        " and pl.status = 3 " +
        " and pl.whetherQuarter=1";

		// Second meeting query: it joins coordinating departments and uses getHql2ByQuarter for
		// both plan and real dates. DISTINCT inside the subquery returns each meeting once,
		// although a meeting may also appear in the first query's result.
		String hql2 = 
			"from MeetingScheduleVO MeetingScheduleVO" +
			" where MeetingScheduleVO.oid in (select DISTINCT pl.oid from MeetingScheduleVO as pl" +
			" left join pl.coorDepart as coorDepart" + 
			" where (pl.responseDepart.struId like '"+ struId + "%'" +
			(ids.length() > 0 ? " or pl.oid in (" + ids.toString() + "))" : ")" )+ 
			" and (year(pl.planBeginDate)=" + planYear + getHql2ByQuarter("planBeginDate", quarter) + " or year(pl.planBeginDate)>" + planYear + ")" +
			" and (year(pl.planEndDate)=" + planYear + getHql2ByQuarter("planEndDate", quarter) +" or year(pl.planEndDate)>" + planYear + ")" +
			" and (year(pl.realBeginDate)=" + planYear + getHql2ByQuarter("realBeginDate", quarter) + " or year(pl.realBeginDate)<" + planYear + ")" +
			" and (year(pl.realEndDate)=" + planYear  + getHql2ByQuarter("realEndDate", quarter) + " or year(pl.realEndDate)<" + planYear + ")" +
	        " and pl.progress<100.00 " +
	        " and pl.status = 3 " +
	        " and pl.whetherQuarter=1)";
		
		
				
		List list_Meetings =  new ArrayList();
		
		List list1 = getBfpDao().findByHQL(hql1,null);
		List list2 = getBfpDao().findByHQL(hql2, null);
		if(list1 != null && list1.size()>0){
			list_Meetings.addAll(list1);
		}
		if(list2 != null && list2.size() > 0){
			list_Meetings.addAll(list2);
		}
		
		// Sorting by oid gives a stable order for indexes. If either element is null, the
		// comparator treats the pair as equal.
		Collections.sort(list_Meetings, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				MeetingScheduleVO line1 = (MeetingScheduleVO)o1;
				MeetingScheduleVO line2 = (MeetingScheduleVO)o2;

				if (line1 != null && line2!= null) {
					String code1 = (line1 == null ? "":line1.getOid());
					String code2 = (line2 == null ? "":line2.getOid());
					
					return code1.compareTo(code2);
				} else {
					return 0;
				}
			}
		});
		
		// Without meetings, the earlier sources are returned unchanged.
		if(list_Meetings == null || list_Meetings.isEmpty()){
			
			return dataList;
			
		}
		
		//存储已存在列表
		
		List<QuarterPlanEditLineVO>	list_meetingSchedules= new ArrayList<QuarterPlanEditLineVO>();
		
		for(Iterator iterator = list_Meetings.iterator();iterator.hasNext();){
			
			MeetingScheduleVO  meetingSchedule = (MeetingScheduleVO)iterator.next();
			
			// Checking list_meetingSchedules stops a meeting returned by both queries from being
			// added twice.
			if(whetherExist(list_meetingSchedules,meetingSchedule.getTaskSingleOid()) && whetherExist(dataList, meetingSchedule.getTaskSingleOid())){
				
				QuarterPlanEditLineVO line = new QuarterPlanEditLineVO();
				line.setOid(ObjectIdGenerator.generateId(getConnection()));		
				
				line.setProject(meetingSchedule.getProject());
				
				line.setName(meetingSchedule.getName());
				
				line.setTaskContent(meetingSchedule.getName());//任务描述默认等于任务名称
				
				line.setStandard(meetingSchedule.getStandard());
				
				line.setPlanBeginDate(meetingSchedule.getPlanBeginDate());
				
				line.setPlanEndDate(meetingSchedule.getPlanEndDate());
				
				line.setAssess(meetingSchedule.isAssess());
				
				if(deptOid.equals(meetingSchedule.getResponseDepart().getOid())){
					line.setIsHost(true);
				}else{
					line.setIsHost(false);
				}
				
				Set staffSet = new HashSet();
				
				StaffVO staff = meetingSchedule.getResponsePeople();
				
				if (staff != null) {
					
					staffSet.add(staff);
					
				}
				
				line.setResponsePeople(staffSet);
				
				line.setPlanType((short) 5);//计划类型参考 MonthPlanTypeCon
				line.setSource(MonthPlanTypeCon.getName((short) 5));//计划来源参考 计划类型
				
				line.setType((short) 5);
				
			    line.setControlLevel(meetingSchedule.getControlLevel());//管控级别
			    
				line.setCoorDepart(meetingSchedule.getCoorDepart());
				
				line.setTaskSingleOid(meetingSchedule.getTaskSingleOid());
				line.setClassCode(meetingSchedule.getClassCode());
				// Continues the running index after the last carry-over, project or company year
				// line.
				line.setIndex(index);
				
				line.setTaskType(meetingSchedule.getTaskType());//复制任务类型
				
				list_meetingSchedules.add(line);
				
				index++;
				
			}
	
	}	
	
	
	// The final list keeps source order: carry-overs, project plans, company year plans, meetings.
	dataList.addAll(list_meetingSchedules);
	
	return dataList;
}
	
	/**
	 * 获取部门指定季度各月份的项目计划
	 * @param quarter
	 * @param deptOid
	 * @param planYear
	 * @return
	 * @throws BfpException
	 */
	public List<ProjectPlanLineVO> getProjectPlans(short quarter,String deptOid,int planYear) throws BfpException{
		
		// Quarter q covers months 3q-2 to 3q; for example, quarter 3 gathers months 7, 8 and 9.
		// Any quarter outside 1 to 4 returns an empty list.
		List<ProjectPlanLineVO> list_p = new ArrayList<ProjectPlanLineVO>();
		if(quarter == 1){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,1));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,2));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,3));
		}else if(quarter == 2){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,4));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,5));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,6));
		}else if(quarter == 3){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,7));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,8));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,9));
		}else if(quarter == 4){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,10));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,11));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllProjectPlanLine(deptOid,planYear,12));
		}
		return list_p;
	}
	
	/**
	 * 获取部门指定季度各月份的公司年度计划
	 * @param quarter
	 * @param deptOid
	 * @param planYear
	 * @return
	 * @throws BfpException
	 */
	public List<ComYearPlanEditLineVO> getComyearPlans(short quarter,String deptOid,int planYear) throws BfpException{
		
		// Same month mapping as getProjectPlans, applied to company year plan lines; quarter 2
		// gathers months 4, 5 and 6.
		List<ComYearPlanEditLineVO> list_p = new ArrayList<ComYearPlanEditLineVO>();
		
		if(quarter == 1){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,1));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,2));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,3));
		}else if(quarter == 2){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,4));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,5));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,6));
		}else if(quarter == 3){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,7));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,8));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,9));
		}else if(quarter == 4){
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,10));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,11));
			list_p.addAll(getMonthPlanEditDomain().monthPlanEditFindAllComYearPlanEditLine(deptOid,planYear,12));
		}
		return list_p;
	}
	
	/**
	 * 判断是否存在
	 * @param dataList
	 * @param taskSingleOid
	 * @return true 不存在, false 已存在
	 */
	public boolean whetherExist(List dataList,String taskSingleOid){
		// Returns true when no line in the list carries taskSingleOid, and also when the list is
		// null or empty. Elements must be QuarterPlanEditLineVO.
		boolean flag = true;
		if(dataList != null && !dataList.isEmpty()){
			for(int i=0;i<dataList.size();i++){
				QuarterPlanEditLineVO  line = (QuarterPlanEditLineVO)dataList.get(i);
				// taskSingleOid is the receiver of equals, so it must be non-null whenever the
				// list has elements.
				if(taskSingleOid.equals(line.getTaskSingleOid())){	
					flag = false;
					break;
				}
			}
			return flag;
		}
		return flag;
	}
	/**
	 * 根据不同的计划生成类型，拼不同的提取计划HQL
	 * @return
	 */
	public String getHql1ByQuarter(String type,short quarter){
		// planBeginDate uses <= and planEndDate uses >=. For quarter 2, the begin clause holds
		// whenever the month is at most 6, and the end clause whenever it is at least 4. A quarter
		// outside 1 to 4 returns a single space.
		String hql1 = " ";
		String FU ="";
		if(type!=null && "planBeginDate".equals(type)){
			FU="<=";
		}
		if(type!=null && "planEndDate".equals(type)){
			FU=">=";
		}
		if(quarter == 1){
			hql1 = " and (month(pl."+type+") "+FU+" 1 or month(pl."+type+") "+FU+" 2 or month(pl."+type+") "+FU+" 3) ";
		}else if(quarter == 2){
			hql1 = " and (month(pl."+type+") "+FU+" 4 or month(pl."+type+") "+FU+" 5 or month(pl."+type+") "+FU+" 6) ";
		}else if(quarter == 3){
			hql1 = " and (month(pl."+type+") "+FU+" 7 or month(pl."+type+") "+FU+" 8 or month(pl."+type+") "+FU+" 9) ";
		}else if(quarter == 4){
			hql1 = " and (month(pl."+type+") "+FU+" 10 or month(pl."+type+") "+FU+" 11 or month(pl."+type+") "+FU+" 12) ";
		}
		return hql1;
	}	
	/**
	 * 根据不同的计划生成类型，拼不同的提取会议计划HQL
	 * @return
	 */
	public String getHql2ByQuarter(String type,short quarter){
		// Plan dates use > and real dates use <. For quarter 2, a plan date passes when its month
		// is above 4, and a real date when its month is below 6. A quarter outside 1 to 4 returns
		// a single space.
		String hql2 = " ";
		String FU ="";
		if(type!=null && ("planBeginDate".equals(type)||"planEndDate".equals(type))){
			FU=">";
		}
		if(type!=null && ("realBeginDate".equals(type)||"realEndDate".equals(type))){
			FU="<";
		}
		if(quarter == 1){
			hql2 = " and (month(pl."+type+") "+FU+" 1 or month(pl."+type+") "+FU+" 2 or month(pl."+type+") "+FU+" 3) ";
		}else if(quarter == 2){
			hql2  = " and (month(pl."+type+") "+FU+" 4 or month(pl."+type+") "+FU+" 5 or month(pl."+type+") "+FU+" 6) ";
		}else if(quarter == 3){
			hql2  = " and (month(pl."+type+") "+FU+" 7 or month(pl."+type+") "+FU+" 8 or month(pl."+type+") "+FU+" 9) ";
		}else if(quarter == 4){
			hql2 = " and (month(pl."+type+") "+FU+" 10 or month(pl."+type+") "+FU+" 11 or month(pl."+type+") "+FU+" 12) ";
		}
		return hql2;
	}

    /**
	 * 判断季度部门总结是否存在（已审核或已生效）
	 * @param cmpVo
	 * @param deptVo
	 * @param planYear
	 * @param planQuarter
	 * @return true 存在部门季度总结, false 不存在部门季度总结  
	 * @throws BfpException
	 */
	public boolean checkQuarterExistDeptSummary(CompanyVO cmpVo ,DepartmentVO deptVo,int planYear,short planQuarter) throws BfpException{
		
		
		// Counts summaries in status 2 or 3, scoped by company when deptVo is null, otherwise by
		// planning department.
		boolean isExist = false;
		
		String sql = "select foid from TQuarterPLANSUMMARY where fPlanYear=" + planYear + " and fplanQuarter=" + planQuarter + " and fstatus in (2,3)";
		
		if (deptVo == null) {
			sql += " and fcompanyoid='" + escapeLiteral(cmpVo.getOid()) + "' ";
		} else {
			sql += " and fplanDepart='" + escapeLiteral(deptVo.getOid()) + "' ";
		}
		
		List list = getBfpDao().findBySQL(sql);
		
		if (list != null && list.size() > 0 ) {
			isExist = true;
		}
		
		return isExist;
	}
	
	/**
	 * 检查是否能修订部门季度计划
	 * @param vo
	 * @throws BfpException
	 */
	/**
	 * 汇总（总结）部门季度计划时的检查：计划须已生效，不得有未生效的修订计划，也不得已有提交或有效的季度总结
	 */
	public void checkSummaryDeptPlan(QuarterPlanAdjustVO vo) throws BfpException {
		// Only an in-effect plan (status 3) may be summarised. After that, isRevisePlan rejects
		// pending revisions or an existing in-effect summary for the same quarter.
		if (vo.getStatus() != 3) {
			throw new BfpException("该计划未生效不可总结，请核实。");
		}
		isRevisePlan(vo.getOid(), vo.getCompany(), vo.getResponseDepart(), vo.getPlanYear(), vo.getPlanQuarter());
		// Also rejects a summary in status 2 or 3 that is already linked directly to this plan.
		List list = getBfpDao().findByHQL("select s.oid from QuarterPlanSummaryVO s where s.quarterPlanAdjust.oid = ? and s.status in (2,3)",
				new Object[] { vo.getOid() });
		if (list != null && !list.isEmpty()) {
			throw new BfpException("该计划已存在提交或有效的季度总结，不可总结，请核实。");
		}
	}

	/**
	 * Status 7 (voided) is reported separately from the general not-in-effect case. Both must pass
	 * before the shared revision blockers in isRevisePlan are checked.
	 */
	public void checkQuarterReviseDeptPlan(QuarterPlanAdjustVO vo) throws BfpException{
		
		if(vo.getStatus()==7){
			throw new BfpException("该计划已经作废不可修订，请核实。");
		}
		
		if(vo.getStatus()!=3){
			throw new BfpException("该计划未生效不可修订，请核实。");
		}
		
		int planYear = vo.getPlanYear();		
		short PlanQuarter = vo.getPlanQuarter();
		CompanyVO cmpVo = vo.getCompany();
		DepartmentVO deptVo = vo.getResponseDepart();
		String oid = vo.getOid();
		isRevisePlan(oid, cmpVo, deptVo, planYear, PlanQuarter);
		
	}
	
}
