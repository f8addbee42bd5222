package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectPlanDomain extends PHdVoucherDomain implements IProjectPlanDomain {
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	public static final String SETPROPERTYVALUEBYDATAMAPFORLINE = "setPropertyValueByDataMapForLine";
	public static final String FINDRELEASESBYPROJECTANDSPECIALPLANTYPE = "findReleasesByProjectAndSpecialPlanType";
	public static final String FINDPROJECTPLANBYPROJECT = "findProjectPlanByProject";
	public static final String CHECKISRELATIONMONTHPLANADJUSTLINE = "checkIsRelationMonthPlanAdjustLine";
	public static final String FINDVALIDATEORSUBMITMASTERPLAN = "findValidateOrSubmitMasterPlan";
	public static final String VALIDATEHISTORY = "validateHistory";
	public static final String VALIDATEHISTORYPROGRESSSTATUS = "validateHistory";
	public static final String FINDVALIDATEORSUBMITSPECIALPLAN = "findValidateOrSubmitSpecialPlan";
	public static final String ISREVISEPROJECTPLAN = "isReviseProjectPlan";
	public static final String FINDPROJECTSTRUCTUREVOBYOIDS = "findProjectStructureVOByOids";
	public static final String FINDPROJECTPLANLINEBYSTRUCTURE = "findProjectplanLineByStructure";
	public static final String WHETHERMONTHPLANBYPLANLINE = "whetherMonthplanByPlanline";
	public static final String FINDPROJECTSCORE = "findProjectScore";
	@Override 
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) voucherVO;
		if(vo!=null){ //判断同一项目+年+月是否有 已经提交和生效的计划
			if(vo.getCompany()!=null){ 
				
             //验证任务重复 
			if(CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
				  Map map=new HashMap();
				  StringBuilder exceptionNames=new StringBuilder();
				  StringBuffer errStr=new StringBuffer();
					Collection coll = vo.getProjectPlanLine();
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						// Lines marked deleted by either status flag (3) are skipped. They are
						// never checked for duplicates or for the coordinating-department rule.
						if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3){ 
						  String projectStr= line.getProject()==null? "":line.getProject().getOid();
						  String planTypeStr=line.getPlanType()+"";
						  String name=line.getName()==null? "":line.getName();
						  String standard=line.getStandard();
						  String planbStr=DateUtils.formatDateStr(line.getPlanBeginDate());
						  String planEStr=DateUtils.formatDateStr(line.getPlanEndDate());
						  String controlLevelStr=line.getControlLevel()+"";
						  String taskTypeStr=line.getTaskType()==null? "":line.getTaskType().getOid();
						  
						  String reopleStr="";
						  if(CollectionUtils.isNotEmpty(line.getResponsePeople())){
							 @SuppressWarnings("unchecked")
							 Set<StaffVO> duty_staffs = line.getResponsePeople();
						    for (StaffVO staff : duty_staffs) { 
						    	  reopleStr+= staff.getOid(); //任务行-责任人
							}
						  }
						
						  String checkStr="";
						  if(CollectionUtils.isNotEmpty(line.getCheckPerson())){
							 @SuppressWarnings("unchecked")
							 Set<StaffVO> duty_staffs = line.getCheckPerson();
						    for (StaffVO staff : duty_staffs) { 
						    	  checkStr+= staff.getOid();// 任务行-检查人
							}
						  } 
						  // The duplicate key is a plain concatenation with no separators, so
						  // different field splits can produce the same key. Staff oids are
						  // appended in the order the set iterates. A null standard becomes the
						  // text "null".
						  String key=projectStr+planTypeStr+name+standard+planbStr+planEStr+controlLevelStr+taskTypeStr+reopleStr+checkStr;
						  
						  if(map.get(key) ==null){
							  map.put(key, line);
						  }else{
							  exceptionNames.append("【"+name+"】,"); 
						  } 
						  //==配合部门信息验证开始===== 
						  
						  if(line.getProgressStatus()!=10){ //任务进度没有完成,配合部门时候必须是末级部门
							  Set<DepartmentVO> CoorDepart=line.getCoorDepart();
							  //===配合部门
						  if(CoorDepart==null||CoorDepart.isEmpty()){
							  // This continue skips only the department check for this line. The
							  // line has already been registered in the duplicate map above.
							  continue;
						  }else{
							  for (DepartmentVO depart : CoorDepart) {
								  String departoid=depart.getOid();
				            	  String struid=depart.getStruId(); 
				            	  //配合部门不是末级要提示核实
				            	  if(StringUtils.isNotEmpty(departoid)&&StringUtils.isNotEmpty(struid)){
				            		  // Finds any other unit of type 2 whose structure id starts
				            		  // with this department's structure id and is longer. A match
				            		  // means the department has children and so is not a leaf.
				            		  // The length is concatenated into the SQL, but the prefix
				            		  // and oid are bound as parameters.
				            		  String sql_c="select foid from TORGUNIT where FTYPE = 2 and FSTRUID like ? and LEN(FSTRUID) >"+struid.length()+" and foid <> ?";
					            	  @SuppressWarnings("unchecked")
					            	  List<String> list_c=getBfpDao().findBySQL(sql_c, new Object[]{struid+"%", departoid});  
					            	  if(CollectionUtils.isNotEmpty(list_c)){
					            		 //配合部门(XXX)不是末级部门
					            		  errStr.append("第"+line.getIndex()+"行的配合部门("+depart.getName()+")不是末级部门,请核实!</br>");
					            	  }
				            	  }
				            	  
							}
							  
							  
						  } 
						  
						  
					  }
						  //==配合部门信息验证结束=====
						  
					}
					}
					// Duplicates are collected across all lines and thrown together. The duplicate
					// error is raised before the department error, so when both occur only
					// duplicates are reported.
					if(exceptionNames.length()>0){
						throw new BfpException(exceptionNames+"任务行(项目+来源+任务名称+工作标准+计划开始+结束日期+管控级别+任务分类+责任人+检查人)不能重复,请核实!");

					}
					//验证配合部门末级
					if(errStr!=null&&StringUtils.isNotEmpty(errStr.toString())){
						throw new BfpException(errStr.toString()); 
					}
			} 
			// This step runs only when a company is set. Without a company, all checks and the
			// front-task reset are skipped and control goes straight to the parent.
			String comOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			String projectOid = vo.getProject()==null?"":vo.getProject().getOid();//项目
			String specPlanTypeOid = vo.getSpecPlanType() == null?"":vo.getSpecPlanType().getOid();//专项计划名
			int planYear = vo.getPlanYear();
			short planMonth = vo.getPlanMonth();
			String responseDepartOid = vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid();//责任部门
			String name = vo.getName()==null?"":vo.getName();
			int versionNum = vo.getVersionNum();
			
			List<Object> params = new ArrayList<Object>();
			// Looks for another plan of the same company, year and month in status 2 or 3 whose
			// version is the same or newer. Year, month and version are concatenated into the SQL;
			// the other filters are bound and added only when non-empty.
			String sql = "select foid from tprojectplan where fCompanyOid =? and fplanYear="+planYear ;
			params.add(comOid);
				   sql+=" and fplanMonth="+planMonth;
			       sql+=" and fversionNum>="+versionNum;
			       sql+=" and fstatus in (2,3) " ;
			if(projectOid!=null && !"".equals(projectOid)){
				sql+= " and FPROJECT = ? ";
				params.add(projectOid);
			}		

			if(specPlanTypeOid!=null && !"".equals(specPlanTypeOid)){
				sql+= " and FspecPlanType = ? ";
				params.add(specPlanTypeOid);
			}
			
			// Plan type 1 is not filtered by responsible department, so two type 1 plans can clash
			// even when their departments differ.
			if(vo.getPlanType()!= 1&&responseDepartOid!=null && !"".equals(responseDepartOid)){
				sql+= " and FresponseDepart = ? ";
				params.add(responseDepartOid);
			}
			
			if(name!=null && !"".equals(name)){
				sql+= " and Fname = ? ";
				params.add(name);
			}
			// This excludes the plan itself, so re-saving an existing plan does not match its own
			// row.
			if(vo.getOid()!=null && !"".equals(vo.getOid())){
				sql+= " and foid<>? ";
				params.add(vo.getOid());
			}
			System.out.println("projectplanbeforeSave="+sql);
			List list = getBfpDao().findBySQL(sql, params.toArray());
			if(list != null && !list.isEmpty() && list.size()>0){ 
				//业务重复性校验
				String planYearStr = "";
				// The label is filled only for plan type 4. For other types the message reads
				// without that qualifier.
				if(vo.getPlanType()==4){
					planYearStr = "部门+年度+月份";
				}
			

				throw new BfpException("此版本的"+planYearStr+"计划"+"已经存在，不能重复编辑，请进行【修订】！");
			}
			
			// Front-task rows are only cleared once every check above has passed. A rejected save
			// leaves the stored front tasks untouched.
			this.deletePlanFrontTaskLine(vo);
			}

		}
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Deletes the stored front-task rows for every line and marks each in-memory front task that
	 * is not deleted (3) as new (1). The save that follows then inserts them again instead of
	 * updating rows that no longer exist.
	 */
	public void deletePlanFrontTaskLine(ProjectPlanVO vo) throws BfpException {
		if(vo!=null&&CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
			Collection coll = vo.getProjectPlanLine();
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line!=null)
				{
					String sql = " delete from tPlanFrontTaskLine where fparent=? ";
					getBfpDao().executeBySQL(sql, new Object[]{line.getOid()}); //删除前置任务
					Collection<PlanFrontTaskLineVO> fls = line.getPlanFrontTaskLine();
					if(CollectionUtils.isNotEmpty(fls))
					{
						Iterator itc = fls.iterator();
						while(itc.hasNext())
						{
							PlanFrontTaskLineVO fl = (PlanFrontTaskLineVO) itc.next();
							if(fl.getOprStatus() != 3)
							{
								fl.setOprStatus((short) 1);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)throws BfpException{
		valueObject=this.saveProjectCalendar((ProjectPlanVO) valueObject); //保存项目日历
		
		ProjectPlanVO vo = (ProjectPlanVO) valueObject;
		this.deletePlanFrontTaskLine(vo);
		if(valueObject.getAddInfo("setting") != null) {
			IHdVoucherVO hdVoucherVO = (IHdVoucherVO)valueObject;
			valueObject.getStatus(); 
			//----设置单据一的系统属性
			setSystemProperty(hdVoucherVO); 
			//----设置单据的单据属性
			setVoucherProperty(hdVoucherVO);
			//----设置单据的表头属性---值对象的类型
			setHdProperty(hdVoucherVO);
			
			switch(valueObject.getOprStatus()){
				case 1:{
					valueObject.setStatus((short) 3);//审核状态
					getBfpDao().insert(valueObject); 
					saveLine(hdVoucherVO);//调用保存表体的方法
					break;
				}
				case 2:{
					valueObject.setStatus((short) 3);
					getBfpDao().update(valueObject); 
					saveLine(hdVoucherVO);
					break;
				}
				case 3:{
					getBfpDao().delete(valueObject);
					break;
				}			
			}
			// Operation flags are cleared only on this direct path. The parent path handles its
			// own.
			hdVoucherVO = clearOprStatus(hdVoucherVO);
			return hdVoucherVO;
		}else 
			return super.tempSave(valueObject);
	}
	
	@Override 
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		valueObject=this.saveProjectCalendar((ProjectPlanVO) valueObject); //保存项目日历
		
		// 更新单据的最新处理人
		ProjectPlanVO vo=(ProjectPlanVO)valueObject;
		// With no gestor set, the handler falls back to the literal administrator label.
		vo.setHandler(vo.getGestor()==null?"管理员":vo.getGestor().getName());
		
		//自动计算计划任务-KPI&任务+明细判断
		if (vo!=null&&(vo.getPlanType() == 1
				|| vo.getPlanType() == 2) && vo.getParentMeetPlan()!=null&&!StringUtils.isEmpty(vo.getParentMeetPlan()))
			 {
				 String oid=vo.getParentMeetPlan();
				//当前计划存在上级计划，那么执行更新fnewReleaseOid
				String sql = "update tProjectPlan set fnewReleaseOid=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[]{vo.getOid(),oid});
				 
				// 非明细任务评分为零
				Collection lines =vo.getProjectPlanLine();
				if(CollectionUtils.isEmpty(lines)){
					lines = new HashSet();
					vo.setProjectPlanLine(lines);
				}
				// For plan type 2, lines of plan type 1, and lines whose responsible department
				// differs from the plan's, are removed from the collection. Their status is set to
				// 0 first, so the parent save does not persist them. A missing department on
				// either side keeps the line.
				if(vo.getPlanType() == 2) {
					// 过滤项目领导下的任务,去除矩阵的配合任务
					Iterator it = lines.iterator();
					while (it.hasNext()) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						if (line.getPlanType() != 1
								 && (vo.getResponseDepart()==null || line.getResponseDepart()==null
								|| vo.getResponseDepart().getOid().equals(line.getResponseDepart().getOid()))) {
							
						} 
						else {
							line.setOprStatus((short) 0);
							it.remove();
						}

					}
				}
				 
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
					if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3){
						// Only leaf tasks carry scores. A milestone is scored as control level 0
						// whatever its own level is. Non-leaf tasks have both target and earned
						// scores reset to zero.
						if(line.isLeaf())
						{
							short controlLevel=line.getControlLevel();
							if(line.isIsMilestone()) //里程碑
								controlLevel=0;
							int kpiScoreValue =ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(vo.getCompany(), null, "fractionKPI",controlLevel);
							int taskScoreValue =ScheduleManagerSettingsUtil.getInstance().getDepartmentMonthScoreFractionKPIvalue(vo.getCompany(), null, controlLevel); 
							line.setKpiScoreValue(kpiScoreValue);
							line.setTaskScoreValue(taskScoreValue);}
						else{
							line.setKpiScoreValue(0);
							line.setTaskScoreValue(0);
							line.setKpiGetScore(0);
							line.setTaskGetScore(BigDecimal.ZERO);
						}
						
						// 根据任务单据id取最新生效反馈，获取预计结束时间、反馈时间、进度等
							List rs =this.getBfpDao().findBySQL("select top 1 fexpecteEndDate,ffeedBackDate,FSCHEDULESTATUS,frealStartDate,frealEndDate,fschedule from tProjectPlanExecuteFeedBack where fstatus=3 and ftasksingleoid=?  order by fCreateTime desc",
										  new Object[] { line.getTaskSingleOid()});
								
						
								if (rs != null&&!rs.isEmpty()) {
									Date  expecteEndDate=null;
									List ls =(List)rs.get(0);
									if(ls.get(0)!=null){
										expecteEndDate = new java.sql.Date(((Timestamp)ls.get(0)).getTime());
									}
									Timestamp  endFeedbackDate=null;
									if(ls.get(1)!=null){
										endFeedbackDate =(Timestamp)ls.get(1);
									}
									// Stays at -1 when the feedback has no schedule status.
									// Progress likewise defaults to zero. The dates stay null and
									// overwrite any existing values on the line.
									short progressStatus=-1;
									if(ls.get(2)!=null){
										progressStatus =Short.valueOf(ls.get(2)+"");
									}
									Date  realBeginDate=null;
									if(ls.get(3)!=null){
										realBeginDate = new java.sql.Date(((Timestamp)ls.get(3)).getTime());
									}
									Date  realEndDate=null;
									if(ls.get(4)!=null){
										realEndDate = new java.sql.Date(((Timestamp)ls.get(4)).getTime());
									}
									
									BigDecimal progress=BigDecimal.ZERO;
									if(ls.get(5)!=null){
										progress =new BigDecimal(ls.get(5)+"");
									}
									line.setExpecteEndDate(expecteEndDate);
									line.setLastbackFeedDate(endFeedbackDate==null?null:new java.sql.Date(((Timestamp)endFeedbackDate).getTime()));
									
									line.setProgressStatus(progressStatus);
									line.setProgress(progress);
									line.setRealBeginDate(realBeginDate);
									line.setRealEndDate(realEndDate);
								}
					}
			}
			}
		return super.save(vo);
	}

	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		return super.validate(voucherVO);
	}

	@Override
	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		return super.unValidate(voucherVO);
	}
	
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		ProjectPlanVO plan = (ProjectPlanVO) voucherVO;
		// Voiding an effective type 1 plan sets status 7 on every type 2 plan, audit summary and
		// real plan of the same company and project. It needs a company and project, or it fails
		// on null.
		if (plan != null && plan.getStatus() == 3 && plan.getPlanType() == 1) {
			String oid = plan.getOid();
			String coid = plan.getCompany().getOid();
			String poid = plan.getProject().getOid();
			String sql = "update tProjectPlan set fstatus=? where FplanType=2 and fCompanyOid = ? AND fProject = ? ";
			getBfpDao().executeBySQL(sql, new Object[] { (short) 7, coid, poid });
			sql = " update TAuditProjectPlanSummary set fstatus=? where fCompanyOid = ? AND fProject = ? ";
			getBfpDao().executeBySQL(sql, new Object[] { (short) 7, coid, poid });
			// 年度小计划
			sql = "update TPROJECTREALPLAN set fstatus=? where FVALIDPLANOID =? ";
			getBfpDao().executeBySQL(sql, new Object[] { (short) 7, oid });

			plan.setAddInfo("containsCancel", "false");
		}
		// Effective plans of types 3, 7 and 9 cannot be voided when any of their tasks appears in
		// a submitted or effective month adjustment that also has submitted or effective feedback.
		// The names are listed in the error.
		if (plan != null && plan.getStatus() == 3 && (plan.getPlanType() == 3 || plan.getPlanType() == 7 || plan.getPlanType() == 9)) {
			// 	刷选月中，月度修正，年度更新 月计划：
			String sql ="select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk  where mx.fparent=p.foid and fk.ftaskSingleOid=mx.ftaskSingleOid and p.fStatus in(2,3)  and fk.fstatus in(2,3) and mx.ftaskSingleOid in (select ftaskSingleOid from tprojectplanline where fparent=?)";
			List list = getBfpDao().findBySQLMap(sql, new Object[]{plan.getOid()});
			if (list != null && list.size() > 0) {
				String pname =CollectionUtils.toString(list, "name"); 
				throw new BfpException("任务【"+pname+"】存在提交和生效的反馈记录，不允许作废，请核实!");
			}
		
		} 
		return super.cancel(plan);
	}

	@Override
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		// The parent un-cancel runs first. Only if the result is effective (3) are its plan lines
		// also set to 3.
		ProjectPlanVO projectPlanVO = (ProjectPlanVO) super.unCancel(voucherVO);
		if(projectPlanVO.getStatus() == 3 ){
			Collection col = projectPlanVO.getLine("projectPlanLine");
			if(col != null && col.size()>0){				
				Iterator it = col.iterator();
				while(it.hasNext()){
					IDetailValueObject detail = (IDetailValueObject) it.next();
					updateStatus(detail, (short) 3);
				}
				return projectPlanVO;				
			}
		}
		return projectPlanVO;
	}

	@Override
	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {
		IVoucherVO projectPlanVO = super.close(voucherVO);
		return projectPlanVO;
	}

	@Override
	public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
		return super.unClose(voucherVO);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
	}

	@Override
	protected void afterRemove(IBfpValueObject valueObject)
			throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) valueObject;
		super.afterRemove(valueObject);
	}

	@Override
	protected void afterRemove(IVoucherVO voucher) throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) voucher;
		// For type 1 plans, clone values are rebuilt before the parent's after-remove step runs.
		if (vo.getPlanType() == 1)
			// 更新 除年中 产生的计划细分月计划
			createCloneProjectPlanValue(vo,true);
		super.afterRemove(voucher);
	}

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		
		super.afterSave(valueObject);
	}
	 
}
