/*
 * Manages project plan vouchers (ProjectPlanVO with ProjectPlanLineVO lines) on top of the
 * PHdVoucherDomain save, cancel, remove and validate hooks, mostly by running SQL and HQL through
 * getBfpDao against the plan, month-adjustment, feedback and summary tables. The hooks reject
 * duplicate or still-referenced data, then write status changes back to related rows before
 * handing over to the superclass. When a plan comes into force, writeValidate supersedes the
 * previous version through updateOldProjectPlan and pushes leaf lines into the current month's
 * adjustment vouchers. Submitting a type-1 plan can clone a type-8 build plan and per-department
 * type-2 plans from a template. The remaining methods are finders and paged report queries that
 * return lists or totalNumber/rows maps.
 */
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
import org.evlaren.common.util.NumberUtils;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.SchedulemanagementUtils;
import org.evlaren.system.user.vo.UserVO;
import java.util.Calendar;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import java.util.Collections;
import java.util.Comparator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskClassVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;
import java.lang.reflect.InvocationTargetException;
import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DelayReasonVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CalendarEventLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import java.util.LinkedHashMap;

/**
 * oprStatus 1, 2 and 3 stand for insert, update and delete, as the switch in tempSave dispatches
 * them; the line filters below skip lines with 3 in oprStatus or operationStatus.
 */
public class ProjectPlanDomain extends PHdVoucherDomain implements IProjectPlanDomain {
	/**
	 * Written to only in findProjectPlanByProject, when its HQL query fails.
	 */
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	/**
	 * Each constant's string is the name of a public method declared in this class;
	 * VALIDATEHISTORY and VALIDATEHISTORYPROGRESSSTATUS hold the same text, which names the three
	 * validateHistory overloads.
	 */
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
	/**
	 * Runs before the superclass save and checks anything only when the voucher and its company
	 * are set. It first scans the lines for duplicates and for co-operating departments that are
	 * not leaf units. It then looks for another voucher of the same company, year and month that
	 * would clash with this version. Only when every check passes does it clear the stored
	 * predecessor rows, so the save can insert them again.
	 */
	@Override 
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) voucherVO;
		if(vo!=null){ //判断同一项目+年+月是否有 已经提交和生效的计划
			if(vo.getCompany()!=null){ 
				
             //验证任务重复 
			if(CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
				  // map holds the first live line seen for each duplicate key; exceptionNames
				  // collects the name of every later line whose key is already in the map, so one
				  // duplicate pair reports only the second name.
				  Map map=new HashMap();
				  StringBuilder exceptionNames=new StringBuilder();
				  StringBuffer errStr=new StringBuffer();
					Collection coll = vo.getProjectPlanLine();
					Iterator it = coll.iterator();
					while (it.hasNext()) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						// A line marked 3 in either oprStatus or operationStatus is left out of
						// both the duplicate key and the department check, so deleting one of two
						// identical lines lets the save pass.
						if(line!=null&&line.getOprStatus()!=3&&line.getOperationStatus()!=3){ 
						  String projectStr= line.getProject()==null? "":line.getProject().getOid();
						  String planTypeStr=line.getPlanType()+"";
						  String name=line.getName()==null? "":line.getName();
						  String standard=line.getStandard();
						  String planbStr=DateUtils.formatDateStr(line.getPlanBeginDate());
						  String planEStr=DateUtils.formatDateStr(line.getPlanEndDate());
						  String controlLevelStr=line.getControlLevel()+"";
						  String taskTypeStr=line.getTaskType()==null? "":line.getTaskType().getOid();
						  
						  // The ids of the responsible people, then of the check persons, are
						  // appended with no separator, in the order the sets iterate.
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
						  // Parts are joined without separators, and a null standard becomes the
						  // text null. Example: two live lines for project P, type 1, named Dig,
						  // with the same standard, dates, level, task class and people build the
						  // same key. The second appends 【Dig】, and after the loop the save fails
						  // listing every such name.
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
							  continue;
						  }else{
							  for (DepartmentVO depart : CoorDepart) {
								  String departoid=depart.getOid();
				            	  String struid=depart.getStruId(); 
				            	  //配合部门不是末级要提示核实
				            	  if(StringUtils.isNotEmpty(departoid)&&StringUtils.isNotEmpty(struid)){
				            		  // A department is a leaf when no other FTYPE 2 unit has a
				            		  // structure id that starts with its struid and is longer.
				            		  // Example: struid 0001 matches 00010002, which makes 0001 a
				            		  // non-leaf; 0001 itself is excluded by both the length test
				            		  // and the oid test. The struid length is written into the
				            		  // SQL text, while the prefix and the oid go in as
				            		  // parameters.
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
					// All lines are scanned before anything is thrown, so the user sees every
					// duplicate name at once. Department errors are reported only when no
					// duplicates remain, since the duplicate exception comes first.
					if(exceptionNames.length()>0){
						throw new BfpException(exceptionNames+"任务行(项目+来源+任务名称+工作标准+计划开始+结束日期+管控级别+任务分类+责任人+检查人)不能重复,请核实!");

					}
					//验证配合部门末级
					if(errStr!=null&&StringUtils.isNotEmpty(errStr.toString())){
						throw new BfpException(errStr.toString()); 
					}
			} 
			// The header check looks for other vouchers in status 2 or 3 with the same company,
			// year and month and an equal or higher version number. Missing oids and names become
			// empty strings, so the optional filters below are simply not added.
			String comOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			String projectOid = vo.getProject()==null?"":vo.getProject().getOid();//项目
			String specPlanTypeOid = vo.getSpecPlanType() == null?"":vo.getSpecPlanType().getOid();//专项计划名
			int planYear = vo.getPlanYear();
			short planMonth = vo.getPlanMonth();
			String responseDepartOid = vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid();//责任部门
			String name = vo.getName()==null?"":vo.getName();
			int versionNum = vo.getVersionNum();
			
			List<Object> params = new ArrayList<Object>();
			// Year, month and version are written into the SQL text as numbers; only the oids and
			// the name travel as parameters, in the order their clauses are appended.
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
			
			// Plan type 1 ignores the responsible department, so two type-1 vouchers that differ
			// only in department still clash.
			if(vo.getPlanType()!= 1&&responseDepartOid!=null && !"".equals(responseDepartOid)){
				sql+= " and FresponseDepart = ? ";
				params.add(responseDepartOid);
			}
			
			if(name!=null && !"".equals(name)){
				sql+= " and Fname = ? ";
				params.add(name);
			}
			// Excluding its own oid lets an already saved voucher be saved again without matching
			// itself.
			if(vo.getOid()!=null && !"".equals(vo.getOid())){
				sql+= " and foid<>? ";
				params.add(vo.getOid());
			}
			System.out.println("projectplanbeforeSave="+sql);
			List list = getBfpDao().findBySQL(sql, params.toArray());
			// Any match stops the save. The message names 部门+年度+月份 only for plan type 4; every
			// other type gets an empty qualifier before 计划.
			if(list != null && !list.isEmpty() && list.size()>0){ 
				//业务重复性校验
				String planYearStr = "";
				if(vo.getPlanType()==4){
					planYearStr = "部门+年度+月份";
				}
			

				throw new BfpException("此版本的"+planYearStr+"计划"+"已经存在，不能重复编辑，请进行【修订】！");
			}
			
			// Runs only after every check has passed, so a rejected save leaves the stored
			// predecessor rows in place.
			this.deletePlanFrontTaskLine(vo);
			}

		}
		super.beforeSave(voucherVO);
	}
	
	/**
	 * For every non-null line, deletes all tPlanFrontTaskLine rows whose fparent is the line's
	 * oid. It then marks each in-memory predecessor that is not already marked 3 as oprStatus 1,
	 * so the following save inserts it anew instead of updating a row that was just deleted. A
	 * line without an oid deletes nothing, because fparent = null never matches. Called from
	 * beforeSave and tempSave.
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
	
	/**
	 * Saves the project calendar first and resets the predecessor lines. When add-info setting is
	 * present, it stamps system, voucher and header properties itself, forces status 3, and
	 * inserts, updates or deletes by oprStatus, storing the lines through saveLine after the
	 * header. Without that add-info, the superclass tempSave does the work.
	 */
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
			
			// An oprStatus other than 1, 2 or 3 writes nothing, but the voucher still has its
			// operation flags cleared and is returned.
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
				// A delete removes only the header through the DAO; saveLine is not called for it.
				case 3:{
					getBfpDao().delete(valueObject);
					break;
				}			
			}
			hdVoucherVO = (IHdVoucherVO) clearOprStatus(hdVoucherVO);
			return hdVoucherVO;
		}else 
			return super.tempSave(valueObject);
	}
	
	/**
	 * Saves the calendar and sets the handler name. For plan types 1 and 2 that have a parent
	 * plan, it also links the parent to this voucher, filters and scores the lines, and copies the
	 * newest effective feedback into them before the superclass save.
	 */
	@Override 
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		valueObject=this.saveProjectCalendar((ProjectPlanVO) valueObject); //保存项目日历
		
		// 更新单据的最新处理人
		ProjectPlanVO vo=(ProjectPlanVO)valueObject;
		// The handler is the gestor's name, or 管理员 when no gestor is set; this runs for every plan
		// type.
		vo.setHandler(vo.getGestor()==null?"管理员":vo.getGestor().getName());
		
		//自动计算计划任务-KPI&任务+明细判断
		if (vo!=null&&(vo.getPlanType() == 1
				|| vo.getPlanType() == 2) && vo.getParentMeetPlan()!=null&&!StringUtils.isEmpty(vo.getParentMeetPlan()))
			 {
				 // Reached only for plan type 1 or 2 with a non-empty parentMeetPlan; every other
				 // voucher goes straight to the superclass save with its lines unchanged.
				 String oid=vo.getParentMeetPlan();
				//当前计划存在上级计划，那么执行更新fnewReleaseOid
				String sql = "update tProjectPlan set fnewReleaseOid=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[]{vo.getOid(),oid});
				 
				// 非明细任务评分为零
				Collection lines =vo.getProjectPlanLine();
				// A missing line set is replaced by an empty HashSet so that the loops below and
				// the superclass save see a collection.
				if(CollectionUtils.isEmpty(lines)){
					lines = new HashSet();
					vo.setProjectPlanLine(lines);
				}
				if(vo.getPlanType() == 2) {
					// 过滤项目领导下的任务,去除矩阵的配合任务
					Iterator it = lines.iterator();
					while (it.hasNext()) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						// A line stays only when it is not a type-1 line and either side lacks a
						// responsible department or both departments are the same. Example: with
						// plan department D1, a line in department D2 gets oprStatus 0 and is
						// removed from the set, while a line with no department is kept. Only
						// type-2 plans are filtered this way.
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
						// Leaf lines take their KPI and task score values from company settings
						// for their control level, with milestones looked up as level 0. Non-leaf
						// lines get both score values and both earned scores set to zero, so only
						// leaves carry points.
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
								
						
								// Uses the single newest feedback, by fCreateTime, that has
								// fstatus 3 and the line's task id. Its columns, in select order,
								// are expected end, feedback date, schedule status, real start,
								// real end and schedule. Without such a row the line keeps its
								// values. With one, each null column clears the matching field,
								// and null status and schedule give progressStatus -1 and progress
								// 0.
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
									// -1 stands for a feedback row whose schedule status is null.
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
									line.setLastbackFeedDate(endFeedbackDate==null?null:new java.sql.Date(endFeedbackDate.getTime()));
									
									line.setProgressStatus(progressStatus);
									line.setProgress(progress);
									line.setRealBeginDate(realBeginDate);
									line.setRealEndDate(realEndDate);
								}
					}
			}
			}
		// The calendar save returns the same plan object, so vo is the voucher that came in.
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
	
	/**
	 * Cancelling a type-1 plan in status 3 cascades status 7 to related rows. Cancelling a type 3,
	 * 7 or 9 plan in status 3 is refused while its tasks have live month-adjustment lines with
	 * live feedback. Any other plan goes straight to the superclass cancel.
	 */
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		ProjectPlanVO plan = (ProjectPlanVO) voucherVO;
		if (plan != null && plan.getStatus() == 3 && plan.getPlanType() == 1) {
			String oid = plan.getOid();
			// Company and project oids are read without null checks, so a type-1 plan in force
			// must have both.
			String coid = plan.getCompany().getOid();
			String poid = plan.getProject().getOid();
			// Every type-2 plan and every audit summary of the same company and project gets
			// status 7, not only those created from this voucher. The real plans whose
			// FVALIDPLANOID is this voucher follow.
			String sql = "update tProjectPlan set fstatus=? where FplanType=2 and fCompanyOid = ? AND fProject = ? ";
			getBfpDao().executeBySQL(sql, new Object[] { (short) 7, coid, poid });
			sql = " update TAuditProjectPlanSummary set fstatus=? where fCompanyOid = ? AND fProject = ? ";
			getBfpDao().executeBySQL(sql, new Object[] { (short) 7, coid, poid });
			// 年度小计划
			sql = "update TPROJECTREALPLAN set fstatus=? where FVALIDPLANOID =? ";
			getBfpDao().executeBySQL(sql, new Object[] { (short) 7, oid });

			plan.setAddInfo("containsCancel", "false");
		}
		if (plan != null && plan.getStatus() == 3 && (plan.getPlanType() == 3 || plan.getPlanType() == 7 || plan.getPlanType() == 9)) {
			// 	刷选月中，月度修正，年度更新 月计划：
			String sql ="select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk  where mx.fparent=p.foid and fk.ftaskSingleOid=mx.ftaskSingleOid and p.fStatus in(2,3)  and fk.fstatus in(2,3) and mx.ftaskSingleOid in (select ftaskSingleOid from tprojectplanline where fparent=?)";
			List list = getBfpDao().findBySQLMap(sql, new Object[]{plan.getOid()});
			if (list != null && list.size() > 0) {
				// The names are joined into one message, so every blocking task is listed in a
				// single exception.
				String pname =CollectionUtils.toString(list, "name"); 
				throw new BfpException("任务【"+pname+"】存在提交和生效的反馈记录，不允许作废，请核实!");
			}
		
		} 
		return super.cancel(plan);
	}

	@Override
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		// The superclass unCancel runs first. Only when its result is in status 3 are all of its
		// projectPlanLine details also set to status 3; any other result is returned without
		// touching the lines.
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

	/**
	 * For a type-1 plan, createCloneProjectPlanValue in delete mode removes the first type-8 build
	 * plan of the previous version whose parent is this plan's newReleaseOid, before the
	 * superclass hook runs.
	 */
	@Override
	protected void afterRemove(IVoucherVO voucher) throws BfpException {
		ProjectPlanVO vo = (ProjectPlanVO) voucher;
		if (vo.getPlanType() == 1)
			// 更新 除年中 产生的计划细分月计划
			createCloneProjectPlanValue(vo,true);
		super.afterRemove(voucher);
	}

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		
		super.afterSave(valueObject);
	}
	/**
	 * Refuses removal as soon as one line is still referenced, and otherwise defers to the
	 * superclass. Three kinds of reference are checked per line, in this order. First, a month
	 * adjustment line not voided, in a voucher of status 1 to 3. Second, another type-2 plan line
	 * not voided with the same task id, checked only when the special plan type's task type is 1.
	 * Third, an audit summary line in a summary of status 1 to 3 whose source line is this line.
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO vo=(ProjectPlanVO)valueObject;
		boolean isDepend=false;
		if(vo!=null&&vo.getProjectPlanLine()!=null&&!vo.getProjectPlanLine().isEmpty()){
			Iterator itor=vo.getProjectPlanLine().iterator();
			while(itor.hasNext()){
				ProjectPlanLineVO line=(ProjectPlanLineVO)itor.next();
				String TaskSingleOid=line.getTaskSingleOid();
				String lineOid=line.getOid();
				//月计划项目计划如果存在调整计划，则不允许作废
				String projmonthSQL=" select foid,ftaskSingleOid from TMonthPlanAdjustLine where ftaskSingleOid = '"+escapeSqlLiteral(TaskSingleOid)+"'"
						+ " and foperationStatus <> 3 "
						+ " and fParent in ( select foid from tMonthPlanAdjust where fstatus in(1,2,3)) ";
				// The task id and oid are placed inside quoted literals after escapeSqlLiteral
				// doubles their single quotes.
				List projmonthPlans = this.getBfpDao().findBySQL(projmonthSQL);
				if(projmonthPlans != null && !projmonthPlans.isEmpty()){
					isDepend=true;
					break;
				}
				//其他月度节点工单按计划工单引入时，项目计划作废存在依赖
				if(vo.getSpecPlanType().getTaskType() == 1){
					// getSpecPlanType() is read without a null check, so a plan reaching this loop
					// needs a special plan type.
					String BUILDPLANSQL =" select mx.foid from TProjectPlanLine mx,TProjectPlan p where mx.fparent=p.foid and mx.fplanType=2 and mx.ftaskSingleOid = '"+escapeSqlLiteral(TaskSingleOid)+"'"
							+ " and mx.foperationStatus <> 3"+" and mx.foid<>'"+escapeSqlLiteral(lineOid)+"'";
					List buildPlans = this.getBfpDao().findBySQL(BUILDPLANSQL);
					if(buildPlans != null && !buildPlans.isEmpty()){
						isDepend=true;
						break;
					}
				}
				//子计划汇总已经引入，则作废存在依赖
				String hql=" select l.foid from tAuditProjectPlanSummaryLine l left join tAuditProjectPlanSummary p on p.foid = l.fparent "
						+" where p.fstatus in(1,2,3) and l.fsrcVoucherLineOid ='"+escapeSqlLiteral(lineOid)+"'";
				// The first reference found ends the scan; the remaining lines are not checked.
				List list=getBfpDao().findBySQL(hql);
				if(CollectionUtils.isNotEmpty(list)){
					isDepend=true;
					break;
				}
			}
		}
		// When a dependency exists, removal is refused with an exception.
		if(!isDepend){
			super.beforeRemove(valueObject);
		}else{
			throw new BfpException("计划任务已被引用，不允许删除，请核实!");
		}
	}
	/**
	 * Undoes writeValidate, working on the stored voucher from findOriginalValueObject rather than
	 * the passed object. Only when the special plan type's task type is 3, 7 or 9 does it restore
	 * the previous version, void the month-adjustment lines of this plan's tasks, and refill the
	 * month plans from the restored version. Every other type passes straight to the superclass.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		
		ProjectPlanVO vo = (ProjectPlanVO)getBfpDao().findOriginalValueObject(valueObject);
		if(vo != null){
			// The branch tests the task type of the special plan type, not the voucher's own
			// planType.
			short planType = vo.getSpecPlanType().getTaskType();
			if(planType == 3 || planType == 7 || planType == 9){
				ProjectPlanVO lastVO = null ;
				// Version 10 is the first version, and each revision is ten higher;
				// updateOldProjectPlan looks for version minus 10, so only a revision has a
				// predecessor to bring back.
				if(vo.getVersionNum()!=10){
					//版次不为10，说明是后期调整计划
					lastVO = updateOldProjectPlan(vo,vo.getOid(),vo.getSpecPlanType().getTaskType(),false);
				}
				//反写要作废的单据分录行对应的月度单据，并根据上一版次单据重新生成明细
				Boolean allowImportMeetingTask=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportMeetingTask", vo.getCompany(), null);
				Boolean meetingtoplan=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("meetingtoplan", vo.getCompany(), null);
				if(allowImportMeetingTask&&meetingtoplan){
					// Every month adjustment line in a voucher of status 1 to 3 whose task id
					// belongs to a line of this plan gets operationStatus 3, with 【作废反写】 appended
					// to its remark.
					String sql="update TMONTHPLANADJUSTline set foperationStatus=3,fremark=isnull(fremark,'')+'【作废反写】',flastupdtime=getdate() "
							+" where FtaskSingleOid in( "
							+" select mx.FtaskSingleOid from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh where mx.fparent=jh.foid and jh.fstatus in(1,2,3) "
							+" and mx.FtaskSingleOid in(SELECT FtaskSingleOid from TProjectPlanLine where fparent=? and FtaskSingleOid is not NULL) "
							+")";
					getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
					// Runs after the voiding above. Lines of the restored version that qualify for
					// the current month's voucher therefore find their voided month lines by task
					// id, set them back to operationStatus 2 and remove the 【作废反写】 tag.
					if(lastVO!=null)this.InsterMonthplanlineInfoByParentPlanLine(lastVO);//根据父版次单据生成明细
				}

			}
		}
		super.unWriteValidate(valueObject);
	}

	/**
	 * 查找上一版次单据并更新其状态
	 * @param newProjectPlanVO
	 * @param newReleaseOid
	 * @param operation 计划类型
	 * @param isNewProject true:将上一版次成功单据置为作废 false:查找上一版次作废单据
	 * @return 上一版次单据，不存在时为null
	 * @throws BfpException 
	 */
	private ProjectPlanVO updateOldProjectPlan(ProjectPlanVO newProjectPlanVO,String newReleaseOid,short operation,boolean isNewProject) throws BfpException {
		ProjectPlanVO oldVo=null;
		// The previous version is ten lower: version 30 looks for 20, and version 20 for 10.
		int versionNum= newProjectPlanVO.getVersionNum()-10;
		int planYear= newProjectPlanVO.getPlanYear();
		int planMonth = newProjectPlanVO.getPlanMonth();
		// planType must equal operation, which callers take from the special plan type's task
		// type. Oids go into quoted literals with doubled quotes; year, month and version go in as
		// numbers. isNewProject picks status 3 (a version to supersede) or status 7 (a version to
		// restore).
		String hql = "from ProjectPlanVO where planType = "+operation+" "
				+" and specPlanType.oid='"+escapeSqlLiteral(newProjectPlanVO.getSpecPlanType().getOid())+"'"
				+"\tand company.oid='"+escapeSqlLiteral(newProjectPlanVO.getCompany().getOid())+"' "
				+" and versionNum ="+versionNum+" "
				+" and planYear = "+planYear+" "
				+" and planMonth = "+planMonth+" ";
		if(isNewProject){
			hql += " and status =  3";
		}else{
			hql += " and status =  7";
		}
		//月调整计划差异化
		if(operation==2||operation==4||operation==8){	//责任部门也加入到过滤条件中
			if(newProjectPlanVO.getResponseDepart()!=null){
				hql +=" and  responseDepart.oid = '"+escapeSqlLiteral(newProjectPlanVO.getResponseDepart().getOid())+"' ";
			}else{
				hql +=" and  responseDepart is null ";
			}
		}
		//更新单据一样需要判断项目
		if(newProjectPlanVO.getProject()!=null){
			// Every type must match the project in the same way; a missing project matches only
			// plans without one.
			hql +=" and  project.oid = '"+escapeSqlLiteral(newProjectPlanVO.getProject().getOid())+"' ";
		}else{
			hql +=" and  project is null ";
		}
		//月调整计划 需要 判断名称
		if((operation==3||operation==7||operation==9)&&StringUtils.isNotEmpty(newProjectPlanVO.getName())){
			// Types 3, 7 and 9 that have a name must match the name as well; the name's single
			// quotes are doubled inline.
			hql +=" and  name = '"+newProjectPlanVO.getName().replace("'", "''")+"' ";
		}
		// Newest first, so only the most recently created match is changed and returned.
		hql += " order by createTime desc ";
		List<ProjectPlanVO> list = this.getBfpDao().findByHQL(hql, null);
		if(list!=null && list.size()>0){
			oldVo = list.get(0);
			// Superseding writes status 7 both to the table and to the returned object.
			if(isNewProject){
				String sql = "update tProjectPlan set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql, new Object[]{(short)7,oldVo.getOid()});
				oldVo.setStatus((short)7);
			}else{
				// Restoring applies only to types 3, 7 and 9 with a name; other types return the
				// match unchanged. Example: undoing version 30 first calls this method on version
				// 20 in supersede mode, which sets version 10 to status 7 if it is in status 3. It
				// then sets version 20 back to status 3 and clears its fnewReleaseOid.
				if((operation==3||operation==7||operation==9)&&StringUtils.isNotEmpty(newProjectPlanVO.getName())){
					//先将上上版次成功单据作废，再将上一版次作废单据激活为成功状态
					updateOldProjectPlan(oldVo,oldVo.getOid(),oldVo.getSpecPlanType().getTaskType(),true);
					String sql = "update tProjectPlan set fstatus=?,fnewReleaseOid=null where foid=? ";
					this.getBfpDao().executeBySQL(sql, new Object[]{(short)3,oldVo.getOid()});
					oldVo.setStatus((short)3);
				}
			}
		}

		return oldVo;
	
	}

	/**
	 * Doubles each single quote so the value fits inside a quoted SQL literal: a'b becomes a''b.
	 * null stays null, and concatenation turns it into the text null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns count question marks in parentheses: 3 gives (?,?,?) and 0 gives (). Callers pass
	 * the length of a String.split result, which always has at least one element.
	 */
	private static String inPlaceholders(int count) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < count; i++) {
			sb.append(i > 0 ? ",?" : "?");
		}
		return sb.append(")").toString();
	}
	
	
	/**
	 * Runs when a plan comes into force. A version above 10 first supersedes the previous version
	 * in status 3. After that, a type-1 revision may notify the gestors of its type-2 plans, and a
	 * type-2 plan links its related tasks to master lines in force. Types 3, 7 and 9 push their
	 * lines into month plans and then sync or void month adjustment lines. The superclass hook
	 * runs last in every case.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO vo=(ProjectPlanVO)valueObject;
		if(vo!=null){			
			ProjectPlanVO lastVO = null ;
			if(vo.getVersionNum()>10){	//用于更新上一版次单据的状态为作废状态
				// lastVO is set only for revisions; it holds the superseded version and is read
				// again in the month-plan branch below.
				lastVO = updateOldProjectPlan(vo,vo.getOid(),vo.getSpecPlanType().getTaskType(),true);
			}
			//调整计划，单据协同给 责任部门负责人
			if(vo.getPlanType()==1&&vo.isAdjustplan()){
				//通知专项计划负责人 主项计划已经修订
				Boolean SPECIALPLAN=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("specialplan", vo.getCompany(), vo.getProject());
				// Reached for type-1 plans flagged isAdjustplan. The specialplan setting is
				// unboxed and decides whether the gestors of type-2 plans created from this
				// voucher are messaged.
				if(SPECIALPLAN){
					String sql="select fgestor from tProjectPlan where fplantype=2"
							+" and fstatus in (1,2,3) and fsrcVoucherOid='"+escapeSqlLiteral(vo.getOid())+"'";
					List list=getBfpDao().findBySQL(sql);
					if(CollectionUtils.isNotEmpty(list)){
						// Gestor oids are joined with commas and the trailing comma is removed.
						// Rows G1 and G2 give G1,G2, which commaStrToSqlInValue turns into the IN
						// list for active users of those staff.
						String staffoids="";
						for(Iterator it=list.iterator();it.hasNext();){
							List row=(List)it.next();
							String gestorOid=(String)row.get(0);
							if(StringUtils.isNotEmpty(gestorOid)){
								staffoids+=gestorOid+",";
							}
						}
						if(StringUtils.isNotEmpty(staffoids)){
							staffoids=staffoids.substring(0,staffoids.length()-1);
						}
						String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid in "+StringUtils.commaStrToSqlInValue(staffoids)+" ";
						List users=getBfpDao().findByHQL(hql);
						if(CollectionUtils.isNotEmpty(users)){
							// The message names the project, or nothing when there is none, and is
							// sent from the voucher's creator to the matching users' inside
							// messages.
							String projectStr=vo.getProject()==null?"":((ProjectVO)vo.getProject()).getName();
							String content=projectStr+"项目主项计划已经修订完成，请及时查阅，并关注专项计划执行情况，及时进行调整！";
							MessageCenter.sendInstantMessage(vo.getCreator(), users, content, null,
									PushRange.InsideMessage,(short)2);
						}
					}
				}
			}else if(vo.getPlanType()!=3&&vo.getPlanType()!=7&&vo.getPlanType()!=9){
				//专项计划关联到主项计划分录
				if(vo.getPlanType()==2&&StringUtils.isNotEmpty(vo.getRelationSpecialPlanOids())){
					// Reached for plans that are not type 3, 7 or 9 and not type 1 with
					// isAdjustplan, but it acts only for type 2 with related task ids. Example:
					// related ids T1,T2 give parameters [plan oid, T1, T2] and in (?,?). Each line
					// with task T1 or T2 in a type-1 plan in status 3 then gets this plan's oid as
					// fprojectSpecialPlanOid.
					String lineOids=vo.getRelationSpecialPlanOids();
					String[] lineOidArr=lineOids.split(",");
					Object[] params=new Object[lineOidArr.length+1];
					params[0]=vo.getOid();
					System.arraycopy(lineOidArr, 0, params, 1, lineOidArr.length);
					String sql=" update tProjectPlanLine set fprojectSpecialPlanOid =? "
							+" from tProjectPlanLine line left join tProjectPlan p on p.foid=line.fparent"
							+"\twhere p.fstatus=3 and p.fplanType=1 and line.ftaskSingleOid in "
							+inPlaceholders(lineOidArr.length)+" "+" ";
					getBfpDao().executeBySQL(sql, params);
				}
			}else{
				// The branch for types 3, 7 and 9. Both settings are unboxed, and both must be on
				// for anything to change.
				Boolean allowImportMeetingTask=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportMeetingTask", vo.getCompany(), null);
				Boolean meetingtoplan=(Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("meetingtoplan", vo.getCompany(), null);
				if(allowImportMeetingTask&&meetingtoplan){
				 InsterMonthplanlineInfoByParentPlanLine(vo);
				 
				 // Month and year come from SchedulemanagementUtils.getDepartmentDayKPI for the
				 // company, not from the server clock. They limit every month-adjustment change
				 // below to that period and later.
				 Map m=SchedulemanagementUtils.getDepartmentDayKPI(vo.getCompany());
				 int month=NumberUtils.getInt(m.get("month"));
				 int year=NumberUtils.getInt(m.get("year"));
				 
				 // Only a revision whose previous version was found compares line sets; version 10
				 // and a missing predecessor skip this step.
				 if(vo.getVersionNum()!=10&&lastVO!=null){
				 	//非原版计划时，上一版次中已不存在的分录对应的月度调整计划分录置为作废
					if(CollectionUtils.isNotEmpty(vo.getProjectPlanLine())){
						Collection coll = lastVO.getProjectPlanLine();
						Collection curCol = vo.getProjectPlanLine();
						String delOids = "";
						Iterator it = coll.iterator();
						 while(it.hasNext()){
							 ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
							 if(line!=null&&line.getOprStatus()!=3 &&line.getOperationStatus()!=3&&line.getTaskSingleOid()!=null){
								 // Looks for a current line not marked 3 with the same task id;
								 // the id is written into the expression text as it stands.
								 ProjectPlanLineVO o = (ProjectPlanLineVO)CollectionUtils.fetchFirst(curCol, " oprStatus!=3 && taskSingleOid.equals('"+line.getTaskSingleOid()+"')");
								 if(o==null){
									 if(StringUtils.isEmpty(delOids)){
										 delOids = line.getTaskSingleOid();
									 }else{
										 delOids += ","+line.getTaskSingleOid();
									 }
								 }
							 }
						 }
						 // Example: previous version tasks T1, T2 and T3 against current T1 and T3
						 // give delOids T2. Month adjustment lines for T2 in vouchers of status 1
						 // to 3, in the KPI month or later, then get operationStatus 3 and
						 // 【部门改变反写】.
						 if (org.evlaren.common.util.StringUtils.isNotEmpty(delOids)) {//存在删除分录行
							 //作废本月及以后月度调整计划中对应的分录
							 String sql = "update TMONTHPLANADJUSTline set foperationStatus=3,fremark=isnull(mx.fremark,'')+'【部门改变反写】',flastupdtime=getdate() "
							 	 +" FROM TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh "  
							 	 +"  where mx.fparent=jh.foid and jh.fstatus in(1,2,3) and mx.foperationStatus<>3 " 
							 	 +" and (jh.fplanYear>"+year+" or (jh.fplanYear="+year+" and jh.fplanMonth>="+month+"))" 
								 +" and mx.ftaskSingleOid in ";
							 String[] delOidArr = delOids.split(",");
							 sql += inPlaceholders(delOidArr.length);
							 Object[] delParams = new Object[delOidArr.length];
							 System.arraycopy(delOidArr, 0, delParams, 0, delOidArr.length);
							 getBfpDao().executeBySQL(sql, delParams);
						 }
					}
				 }
					//责任部门已改变的分录，作废本月及以后月度调整计划中对应的分录
					String sql="update TMONTHPLANADJUSTline set foperationStatus=3,fremark=isnull(mx.fremark,'')+'【部门改变反写】',flastupdtime=getdate() "
							+" FROM TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh,tprojectplanline line "
							+" where mx.fparent=jh.foid and jh.fstatus in(1,2,3) and jh.fresponseDepart<>line.fresponseDepart and mx.foperationStatus<>3 "
							+" and (jh.fplanYear>"+year+" or (jh.fplanYear="+year+" and jh.fplanMonth>="+month+"))"
							+" and mx.FtaskSingleOid=line.FtaskSingleOid and line.fparent=?";
					// Month adjustment lines whose voucher department differs from the department
					// of the plan line with the same task are voided. The next update instead
					// copies the line's project into those whose department matches. Both updates
					// touch only the KPI month onward and only lines not already voided.
					getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
					//责任部门未改变的分录，同步项目
					sql="update TMONTHPLANADJUSTline set fproject=line.fproject,flastupdtime=getdate() "
							+" FROM TMONTHPLANADJUSTline mx,TMONTHPLANADJUST jh,tprojectplanline line "
							+" where mx.fparent=jh.foid and jh.fstatus in(1,2,3) and jh.fresponseDepart=line.fresponseDepart and mx.foperationStatus<>3 "
							+" and (jh.fplanYear>"+year+" or (jh.fplanYear="+year+" and jh.fplanMonth>="+month+"))"
							+" and mx.FtaskSingleOid=line.FtaskSingleOid and line.fparent=?";
					getBfpDao().executeBySQL(sql, new Object[]{vo.getOid()});
					//已取消的分录，作废对应的月计划分录
					String cancelTaskSingleOids = "";
					Collection lines = vo.getProjectPlanLine();
					if(CollectionUtils.isNotEmpty(lines)){
						// Lines with progressStatus 10 are gathered, and their task ids are passed
						// as one comma list to cancelMonthPlanLineByCanceledOids.
						Collection canceledLines = CollectionUtils.fetch(lines, "progressStatus==10");
						if(CollectionUtils.isNotEmpty(canceledLines)){
							cancelTaskSingleOids = CollectionUtils.toString(canceledLines, "taskSingleOid");
							SchedulemanagementUtils.cancelMonthPlanLineByCanceledOids(cancelTaskSingleOids);
						}
					}
				}
			}	
		}
		super.writeValidate(valueObject);
	}

	

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO projectPlanVO = (ProjectPlanVO)valueObject;
		// Only type-1 plans generate build and special plans on submit, using the current user;
		// the superclass hook runs for all types.
		if(projectPlanVO!=null&&projectPlanVO.getPlanType()==1){
			UserVO user = this.getUser();
			createBuildPlanByProjectplanValue(user,projectPlanVO,false);
		}
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanVO projectPlanVO = (ProjectPlanVO)valueObject;
		if(projectPlanVO!=null){
			projectPlanVO.getPlanType();
		}
		super.unWriteSubmit(valueObject);
	}

	
	/**
	 * 生成执行版月计划
	 * @param plan
	 * @throws BfpException
	 */
	public void InsterMonthplanlineInfoByParentPlanLine(ProjectPlanVO plan) throws BfpException {
		// Pushes the plan's qualifying leaf lines into each responsible department's month
		// adjustment voucher for the KPI month. A month line with the same task id is reused;
		// otherwise a new one is appended. It then adds the scores of lines due in that month to
		// the voucher's task score and updates the voucher. Called from writeValidate and
		// unWriteValidate.
		if (plan == null) return;
		
		
		Collection coll = plan.getProjectPlanLine();

		if (!CollectionUtils.isNotEmpty(coll)) return;

		//日历对象
        Calendar cal = Calendar.getInstance();
        
		// The target year and month come from getDepartmentDayKPI for the plan's company.
		Map m = SchedulemanagementUtils.getDepartmentDayKPI(plan.getCompany());
		int month = NumberUtils.getInt(m.get("month"));
		int year = NumberUtils.getInt(m.get("year"));
		
		
		//对里程碑节点按照部门进行分类
		Map planlines = new HashMap();
		// planlines maps a responsible department oid to the list of its qualifying lines; lines
		// is reused as the list for the current department.
		List lines = new ArrayList();
		
		Iterator it = coll.iterator();
		while (it.hasNext()) {
			// A line is skipped when it is null, is marked 3 in either status, is not a leaf,
			// lacks either plan date or a responsible department, or has progressStatus 1, 5, 7 or
			// 10.
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			
			//作废 、结束的、取消、待开始任务、待准备开始的任务、中止的任务登记的不再生成月计划
			if (line == null || line.getOprStatus() == 3  || line.getOperationStatus()== 3 || !line.isLeaf() ||
				line.getPlanBeginDate() == null || line.getPlanEndDate() == null || line.getResponseDepart() == null || 
				line.getProgressStatus()==1 || line.getProgressStatus()==5 ||line.getProgressStatus()==7 || line.getProgressStatus()==10)
				continue;
			
			
			//计划开始时间是否在月计划当前月份
			String departOid = line.getResponseDepart().getOid();
			
			if (planlines.get(departOid) == null){
				lines = new ArrayList();
			}else {
				lines = (List)planlines.get(departOid);
			}
			
			//判断计算开始时间，是否在当前月内
			java.sql.Date planBeginDate = line.getPlanBeginDate();
			
			cal.setTime(new java.util.Date(planBeginDate.getTime()));
			
			// Lines that start after the target month are skipped. Example with target month M of
			// year Y: a start in month M+1 of Y, or in any month of a later year, is skipped. A
			// start in month M, in an earlier month of Y, or in an earlier year is kept.
			int planyear = cal.get(Calendar.YEAR);
		    int planMonth = cal.get(Calendar.MONTH) + 1;
				
		    //判断是否是本月内
		    if (planyear >= year && !(planyear == year && planMonth <= month))
		    	continue;

			
			// Putting the list back is needed only the first time a department is seen; later
			// lines go into the list already stored.
			lines.add(line);
			planlines.put(departOid, lines);
		}
		

		//对每个种类的月计划进行插入谋个
		List<String> keys = new ArrayList(planlines.keySet());
		
		for (int i =0 ; i < keys.size(); i++) {
			String departOid = keys.get(i);
			
			//判断执行版本是否存在
			String sql = new StringBuilder("select m.foid from tMonthPlanAdjust m where m.fstatus in (1,2,3) and m.fplanYear=")
						.append(year)
						.append(" and m.fplanMonth=")
						.append(month)
						.append(" ")
						.append(" and m.fResponseDepart='")
						.append(departOid)
						.append("' ")
						.append(" order by m.fstatus desc")
						.toString();
			// Looks for a month adjustment voucher in status 1 to 3 for the period and department,
			// highest status first. A department without one gets nothing.
			List list = this.getBfpDao().findBySQL(sql);
			if (!CollectionUtils.isNotEmpty(list)) continue;

			// 对本次生成的里程碑节点进行排序
			List projectPlanLines = (List) planlines.get(departOid);
			// Sorted by struid, so new month lines are numbered in the plan's tree order.
			CollectionUtils.sort(projectPlanLines,"struid");
			if (!CollectionUtils.isNotEmpty(projectPlanLines))
				continue;
			
			List l = (List)list.get(0);
			String montthOid = (String) l.get(0);
			// The first match is loaded and marked for update; its line collection is filled
			// below.
			MonthPlanAdjustVO monthPlanAdjust = (MonthPlanAdjustVO) this.getBfpDao().findByPrimaryKey("MonthPlanAdjustVO", montthOid);
			monthPlanAdjust.setOprStatus((short) 2);
			
			//获取已经存在的行信息
			int mstruid = 1000;
			// mstruid starts at 1000, so the first new line of an empty voucher gets struId 1001.
			String mcode = "";
			Collection mlines = monthPlanAdjust.getMonthPlanAdjustLine();
	
			if (!CollectionUtils.isEmpty(monthPlanAdjust.getMonthPlanAdjustLine())){
				
				List mls=new ArrayList();
				mls.addAll(monthPlanAdjust.getMonthPlanAdjustLine());
				CollectionUtils.sort(mls,"struId",true);
				
				// The starting number is the first four characters of the struId of the first line
				// after sorting, read as an integer. A struId of 10050003 gives 1005, and the next
				// new line gets 1006. The same line's code supplies the prefix for new codes.
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) mls.get(0);
				if (StringUtils.isNotEmpty(line.getStruId())) {
					String  s = line.getStruId().substring(0, 4);
					mstruid = Integer.valueOf(s);
				}
				
				if(StringUtils.isNotEmpty(line.getCode()))
					mcode = line.getCode();
			}else {
				// A voucher without lines gets a new empty set, so new month lines are added
				// straight to its collection.
				mlines = new HashSet();
				monthPlanAdjust.setMonthPlanAdjustLine(mlines);
			}
			
			//重复校验
			Map Mapmlines = CollectionUtils.CollectionToMap(mlines, "taskSingleOid");
			
			// An existing code keeps all but its last dash part: yd-D3-07 gives yd-D3-, and A-07
			// gives A-. Any other number of parts leaves the prefix empty. Without any code, the
			// prefix is yd-, followed by the department's remark and a dash when the voucher has a
			// department.
			String code = "";			
			if (StringUtils.isNotEmpty(mcode)) {
				String[] mcs = mcode.split("-");
				if (mcs.length == 2) code = mcs[0] + "-";
				else if (mcs.length==3) code = mcs[0] + "-" + mcs[1] + "-";
			}else {
				code = "yd-";
				String depatCode = "";
				if (monthPlanAdjust.getResponseDepart() != null){
					depatCode = monthPlanAdjust.getResponseDepart().getRemark() == null ? "":monthPlanAdjust.getResponseDepart().getRemark();
					code += depatCode + "-";
				}
			}
		
			
		
			// Starts from the voucher's stored total. Each processed line, reused or new, adds its
			// score at the end of the loop when it is due.
			int monthplanTaskScore = monthPlanAdjust.getTaskScore(); 
			
			//生成数据
			int index = mlines.size();//当前行数
			//生成执行版本的行
			Iterator it1  = projectPlanLines.iterator(); 
			// index starts from the current number of month lines, so new lines continue the
			// numbering.
			while (it1.hasNext()) {
				ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) it1.next();

				//判断是否重复
				MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO();
			
				// A month line with the same task id is reused and set to update in both statuses,
				// which also makes a line voided earlier live again. The 【作废反写】 and 【部门改变反写】 tags
				// left by voiding are removed from its remark.
				if (Mapmlines!=null && Mapmlines.get(projectPlanLine.getTaskSingleOid()) != null) {
					line = (MonthPlanAdjustLineVO) Mapmlines.get(projectPlanLine.getTaskSingleOid());
					line.setOprStatus((short) 2);
					line.setOperationStatus((short) 2);
					
					//针对在重新选择部门的情况
					String remark = line.getRemark();
					if (remark != null) {
						remark = remark.replaceAll("【作废反写】", "");
						remark = remark.replaceAll("【部门改变反写】", "");
						line.setRemark(remark);
					}
					
				}else {
					// A new line gets a fresh oid, insert in both statuses, the next row number,
					// the next struId, and a code made of the prefix plus a two-digit row number.
					// Example: prefix yd-D3- with 8 existing lines gives row 9 and code yd-D3-09;
					// the tenth new row gets yd-D3-10.
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setOprStatus((short) 1);
					line.setOperationStatus((short) 1);
					
					index++;//行号
					line.setIndex(index);//行号
					
					if(StringUtils.isEmpty(line.getStruId())) { 
						mstruid++;
						line.setStruId(mstruid+"");
					}
					
					if(StringUtils.isEmpty(line.getCode())) { 
						String indexcode = "";
						if (index <= 9) indexcode += "0" + index;
						else indexcode += index;
						line.setCode(code+indexcode);
					}
				
					
					mlines.add(line);
				}


				// The fields below are written on reused and new lines alike, so a reused month
				// line follows the current plan line.
				line.setProject((ProjectVO)projectPlanLine.getProject());
				line.setName(projectPlanLine.getName());
				line.setStandard(projectPlanLine.getStandard());
				line.setPlanBeginDate(projectPlanLine.getPlanBeginDate());
				// The time limit is DateUtil.daysBetween of the plan start and end, plus one.
				int days = DateUtil.daysBetween(line.getPlanBeginDate(), projectPlanLine.getPlanEndDate()) + 1;
				line.setTimelimit(new BigDecimal(days));
			
				line.setPlanEndDate(projectPlanLine.getPlanEndDate());
				line.setRealBeginDate(projectPlanLine.getRealBeginDate());
				// Control levels 1 and 2 set the department-import and assess flags; other levels
				// leave those flags as they already were on the line.
				if (projectPlanLine.getControlLevel() == 1 || projectPlanLine.getControlLevel()==2) {
					line.setDepartImport(true);
					//一级节点、二级节点 默认为考核
					line.setAssess(true);
				}
				
				// departOid was taken from this same field when grouping, so every line that
				// reaches here is marked as the host.
				if(departOid.equals(projectPlanLine.getResponseDepart().getOid())) { 
					line.setIsHost(true);
				}else {
					line.setIsHost(false);
				}
				
				String source = "";
				// Plan types 3, 7 and 9 become month types 5, 12 and 13; any other type keeps the
				// month line's existing type. The source text is the MonthPlanTypeCon name of the
				// resulting type.
				if (projectPlanLine.getPlanType()==3) {// 里程碑
					line.setPlanType((short)5);
				}else if(projectPlanLine.getPlanType()==7) {//整改计划里程碑节点
					line.setPlanType((short)12);
				}else if(projectPlanLine.getPlanType()==9) {//问题已整改一周内整改计划（计划）
						line.setPlanType((short)13);
				}
				source = MonthPlanTypeCon.getName(line.getPlanType());
				line.setSource(source);
				line.setPlanType(line.getPlanType());
				line.setControlLevel(projectPlanLine.getControlLevel());
					
				int taskscore = 0;
				// With evaluationDepartment on, the task score is the fractionKPI of the
				// departmentMonthScore entry whose objectKPI matches the line's control level:
				// 里程碑节点 for level 6, and 一级 to 五级 for levels 1 to 5. With no match, or with the
				// setting off, it stays 0. A later matching entry overwrites an earlier one.
				Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", monthPlanAdjust.getCompany(), null);
				if (evaluationDepartment) {
					Collection dms = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthScore", monthPlanAdjust.getCompany(), null);
					if (CollectionUtils.isNotEmpty(dms)) {
						int controlLevel = projectPlanLine.getControlLevel();
						for (Iterator it11 = dms.iterator(); it11.hasNext();) {
							DepartmentMonthScoreVO score = (DepartmentMonthScoreVO) it11.next();
							if (score.getObjectKPI().equals("里程碑节点")) {
								if(controlLevel == 6) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("一级")) {
								if(controlLevel == 1) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("二级")) {
								if(controlLevel == 2) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("三级")) {
								if(controlLevel == 3) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("四级")) {
								if(controlLevel == 4) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("五级")) {
								if(controlLevel == 5) {
									taskscore = score.getFractionKPI();
								}
							}
						}
					}
				}
				line.setTaskScore(taskscore);
				
				
				line.setKey(projectPlanLine.isIsKey());
				line.setMilestone(projectPlanLine.isIsMilestone());
				line.setGroupManagementNode(projectPlanLine.getGroupManagementNode());
				line.setTaskSingleOid(projectPlanLine.getTaskSingleOid());//工作任务单的OID
				line.setClassCode(projectPlanLine.getClassCode());
			
				line.setSchedule(projectPlanLine.getProgress()==null?0:projectPlanLine.getProgress().intValue());//进度 
				line.setTaskType(projectPlanLine.getProjectPlanType()==null?null:projectPlanLine.getProjectPlanType());
				// Co-operating departments, check persons and responsible people are copied into
				// the month line's own sets. Each set is created when missing and cleared first,
				// so a reused line ends up with exactly the plan line's members.
				Set<DepartmentVO> CoorDeparts=projectPlanLine.getCoorDepart();
				Set bookdeparts = line.getCoorDepart();
				if(bookdeparts == null){
					bookdeparts = new HashSet();
					line.setCoorDepart(bookdeparts);
				}
				bookdeparts.clear();
				if(CoorDeparts != null && CoorDeparts.size()>0){
					for(DepartmentVO depart: CoorDeparts){
						bookdeparts.add(depart);
					}
				}
				//检查人
				Set<StaffVO> staffs=projectPlanLine.getCheckPerson();
				Set bookStaffs = line.getCheckPerson();
				if(bookStaffs == null){
					bookStaffs = new HashSet();
					line.setCheckPerson(bookStaffs);
				}
				bookStaffs.clear();
				if(staffs != null && staffs.size()>0){
					for(StaffVO staff_ :staffs){
						bookStaffs.add(staff_);
					}
				}
				//责任人
				Set<StaffVO> duty_staffs=projectPlanLine.getResponsePeople();
				Set responseStaffs = line.getResponsePeople();
				if(responseStaffs == null){
					responseStaffs = new HashSet();
					line.setResponsePeople(responseStaffs);
				}
				responseStaffs.clear();
				if(duty_staffs != null && duty_staffs.size()>0){
					for(StaffVO staff_ :duty_staffs){
						responseStaffs.add(staff_);
					}
				}

				// The plan line's last feedback date is widened to a Timestamp for the month line.
				line.setEndFeedbackDate(projectPlanLine.getLastbackFeedDate()!= null ? new Timestamp(projectPlanLine.getLastbackFeedDate().getTime()):null);

				line.setSchedule(projectPlanLine.getProgress()==null?0:projectPlanLine.getProgress().intValue());
				line.setRealBeginDate(projectPlanLine.getRealBeginDate());
				line.setRealEndDate(projectPlanLine.getRealEndDate());
				line.setProgressStatus(projectPlanLine.getProgressStatus());
				line.setLeaf(true);
				line.setSubtask(false);
				line.setResponseDepart(projectPlanLine.getResponseDepart());
				line.setParentSchedule(100);
				line.setPlanClassify(projectPlanLine.getPlanType());

			    // Header fields come from the month voucher rather than the plan, so the line
			    // belongs to the voucher's company and creator.
			    line.setParent(monthPlanAdjust);
			    line.setCreateTime(monthPlanAdjust.getCreateTime());
			    line.setMClass(this.getMClass(new MonthPlanAdjustLineVO().getMClassCode()));
			    line.setCompany(monthPlanAdjust.getCompany());
			    line.setCreator(monthPlanAdjust.getCreator());
				
			    Calendar now = Calendar.getInstance();
			    if(line.getPlanEndDate() != null) { 
			    	now.setTime(line.getPlanEndDate());
			    }
			    
			    int endyear = now.get(Calendar.YEAR);
			    int endmonth = now.get(Calendar.MONTH) + 1;
			    
			    //判断任务完成时间是否在负责部门的绩效考核时间内
			    boolean flag = false;
			    
			    // Lines here never have progressStatus 1, 5 or 7, because the filter above dropped
			    // them, so the plan end decides. An end in the target month or earlier adds the
			    // line's task score to the voucher total; a later end does not. Example: with
			    // target month M, an end in M+1 is not added.
			    if ((line.getProgressStatus() != 1&&line.getProgressStatus() != 5&&line.getProgressStatus() != 7 && (endyear <year || (endyear == year && endmonth <= month))) || line.getProgressStatus() == 1||line.getProgressStatus() == 5||line.getProgressStatus() == 7)
			    	flag = true;
			   
			    if (flag)
			    	monthplanTaskScore += line.getTaskScore().intValue();
			}
			
			monthPlanAdjust.setTaskScore(monthplanTaskScore);
			
			// New month lines were added to the voucher's own line collection, so this single
			// update per department carries them.
			this.getBfpDao().update(monthPlanAdjust);
		}
	}
	
	
	/**
	 * 根据任务id，生成返回父节点的id信息
	 * @param lineoids
	 */
	public String createParentLineInfo(Map mapStuids, Map maptaskoids, String lineoids) {
		// Appends to lineoids the task ids of every ancestor of each listed task, and returns the
		// list without its trailing comma; an empty input is returned as it came. mapStuids maps
		// task id to struid, and maptaskoids maps struid to task id. Each tree level adds four
		// characters to a struid.
		if (StringUtils.isNotEmpty(lineoids)) {
			
			Map map = new HashMap();
			
			String[] strArr = lineoids.split(",");
			for (int i = 0; i < strArr.length; i++) {
				String lineoid = strArr[i].toString();
				String struid = (String)mapStuids.get(lineoid);
				// Struids of one level (four characters) have no parent to add. An ancestor
				// already in map means its whole chain was added before.
				if (StringUtils.isNotEmpty(struid) && struid.length() > 4) {
					struid = struid.substring(0, struid.length() - 4);
					
					if(map.get(struid) != null) continue;
					
					int c = struid.length() / 4;
					// Walks up one level per pass. Example: struid 000100020003 adds the tasks at
					// 00010002 and 0001. Once the walk reaches four characters the struid stops
					// shrinking, and the next pass breaks because it is already in map.
					for (int j = 0; j < c; j++) {
						String TaskSingleOid = (String)maptaskoids.get(struid);
						if(map.get(struid) != null) break;
						map.put(struid, TaskSingleOid);
						if ( struid.length() != 4)
							struid = struid.substring(0, struid.length() - 4);
					}
				}
			}
			
			if (map != null && !map.isEmpty()) {
				Iterator it = map.values().iterator();
				while (it.hasNext()) {
					lineoids += it.next() + ",";
				}
			}
			
			// Removes the last character, which is the comma left by the listed ids and by each
			// appended ancestor.
			lineoids = lineoids.substring(0, lineoids.length() -1);
			
			return lineoids;
		}else {
			return lineoids;
		}
	}
	
	
	
	/**
	 * 工程项目计划生成建设计划
	 */
	public void createBuildPlanByProjectplanValue(UserVO user,
			IBfpValueObject valueObject, boolean isValidate)
			throws BfpException {

		// Two steps run in order: first cloning a type-8 build plan from lines with product
		// structures, then creating or updating a type-2 special plan for each responsible
		// department from the plan's template.
		if (valueObject == null) {
			return;
		}
		// Registers the given user in ServiceContext under this domain's login number before any
		// DAO work.
		ServiceContext._singleton().setUser(this.getLoginNo(), user);
		ProjectPlanVO projectPlanVO = (ProjectPlanVO) valueObject;
		// A build plan is made only for a type-1 plan with at least one line that has product
		// structures and no real end date.
		if(isBuildingPlanValue(projectPlanVO)){
			//建设计划主表
			ProjectPlanVO buildplan = (ProjectPlanVO) createCloneProjectPlanValue(projectPlanVO,false);
			if(buildplan!=null && projectPlanVO.getProjectPlanLine() != null && !projectPlanVO.getProjectPlanLine().isEmpty()){
				List list_lines = new ArrayList(projectPlanVO.getProjectPlanLine());
				// Struids are right-padded with spaces to 100 characters before comparing, so a
				// parent sorts right before its children: 0001 before 00010001 before 0002.
				Collections.sort(list_lines, new Comparator() {
					public int compare(Object o1, Object o2) {
						ProjectPlanLineVO book1 = (ProjectPlanLineVO) o1;
						ProjectPlanLineVO book2 = (ProjectPlanLineVO) o2;
						String struid1 = String.format("%-100s", book1.getStruid());
						String struid2 = String.format("%-100s", book2.getStruid());
						return struid1.compareTo(struid2);
					}
				});
				int index = 0;
				Iterator it = list_lines.iterator();
				while (it.hasNext()) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
							// Each line falls into one case. A line marked 3, or a finished line
							// (real end set), deletes its build line. A line with product
							// structures is cloned as a parent build line, followed by one leaf
							// per live structure. Lines with neither are skipped. Deleted
							// structures delete their build lines and do not advance index.
							String mlineoid = line.getProjectPlanMasterOid();
							if(line!=null  &&  line.getOprStatus() == 3){
								//判断主记录是否被删除
								this.cloneProjectPlanLineValue(buildplan,mlineoid,line,index,null,true);
							}else if(line.getRealEndDate()!=null){
								//判断计划主记录实际完成时间不为空，不放入
								this.cloneProjectPlanLineValue(buildplan,mlineoid,line,index,null,true);
							}else if(line.getProjectProductStructure()!=null && !line.getProjectProductStructure().isEmpty()){
								ProjectPlanLineVO lineze = this.cloneProjectPlanLineValue(buildplan,mlineoid,line,index,null,false);
								index++;
								List list = new ArrayList(line.getProjectProductStructure());
								Collections.sort(list, new Comparator<ProjectProductStructureVO>() {
									public int compare(ProjectProductStructureVO o1, ProjectProductStructureVO o2) {
										String s1 = (o1.getProjectStructure()==null)?"":o1.getProjectStructure().getCode();
										String s2 = (o2.getProjectStructure()==null)?"":o2.getProjectStructure().getCode();
										// Codes are left-padded with zeros to 30 characters so
										// they compare as numbers of equal length: 9 becomes …09
										// and sorts before …10.
										String formats = "000000000000000000000000000000";
										s1 = formats.substring(0,formats.length()-s1.length())+s1;
										s2 = formats.substring(0,formats.length()-s2.length())+s2;
										return s1.compareTo(s2);
									}
								});
								Iterator lines = list.iterator();
								while (lines.hasNext()) {
									ProjectProductStructureVO projectProductStructure = (ProjectProductStructureVO) lines.next();
									if(projectProductStructure!=null){
										if(projectProductStructure.getOprStatus() == 3){
											//判断主记录是否被删除
											this.cloneProjectPlanLineValue(buildplan,mlineoid,lineze,index,projectProductStructure,true);
										}else{
											this.cloneProjectPlanLineValue(buildplan,mlineoid,lineze,index,projectProductStructure,false);
											index++;
										}
									}
								}
							}
						}
				}
		}
		
		// noprojectplan turns false when the plan's project appears in the noprojectplan setting,
		// which stops special plan generation for that project.
		boolean noprojectplan = true;
		Set noprojectplans =(Set) ScheduleManagerSettingsUtil.getInstance()
		.getSettingValue("noprojectplan",projectPlanVO.getCompany(),null);
		if(noprojectplans!=null  && !noprojectplans.isEmpty()){
			ProjectVO p = null;
			ProjectVO project = (ProjectVO) projectPlanVO.getProject();
			Iterator it = noprojectplans.iterator();
			while (it.hasNext()) {
				p = (ProjectVO) it.next();
				if(p!=null && project!=null && p.getOid().equals(project.getOid())){
					noprojectplan = false;
					break;
				}
			}
		}
		
		//是否生成项目专业计划
		boolean isSpecialPlan =(Boolean) ScheduleManagerSettingsUtil.getInstance()
		.getSettingValue("projectplan",projectPlanVO.getCompany(),null);
		//是否存在项目专业计划模板
		boolean templateTask = true;
		// The plan's orginRelease is used as the template header oid. Special plans are generated
		// only when the projectplan setting is on and that template has at least one line with
		// fmasterORspecial 2.
		String parentOid = projectPlanVO.getOrginRelease();
		String templateSql = "select fOid from tProjectPlanTemplateLine where fparent='"+parentOid+"' and fmasterORspecial=2 ";
		List toids = this.getBfpDao().findBySQL(templateSql);
		if(CollectionUtils.isEmpty(toids)){
			templateTask = false;
		}
		if(isSpecialPlan && noprojectplan && templateTask){
			
			//所有生成专业计划的工序任务Oid
			String templateTasksingOids="";
			
			//临时存所有任务工序Oid对应struid
			Map mapStuids = new HashMap();
			// map groups the live, not cancelled, dated type-1 lines by responsible department oid
			// (an empty string when there is none), as comma lists ending with a comma. mapStuids
			// maps their task ids to struids, and templateTasksingOids collects their plan type
			// oids.
			Map maptaskoids = new HashMap();
			
			//计划分部门
			Map map = new HashMap();
			//获取任务角色以及相应的工序任务Oid
			if(CollectionUtils.isNotEmpty(projectPlanVO.getProjectPlanLine())){
				ProjectPlanLineVO line = null;
				Iterator it = projectPlanVO.getProjectPlanLine().iterator();
				while (it.hasNext()) {
					line = (ProjectPlanLineVO) it.next();
					if(line!=null && line.getOprStatus()!=3 
							&& line.getOperationStatus()!=3
							&& line.getPlanType() == 1 
							&& line.getProgressStatus() != 10 //未取消
							&& line.getPlanBeginDate() != null && line.getPlanEndDate() != null){
						templateTasksingOids += line.getPlanTypeOid()+",";
						String departOid = line.getResponseDepart()==null?"":line.getResponseDepart().getOid();						
						String lingOids = "";
						if(map.get(departOid)!=null){
							lingOids = (String) map.get(departOid);
						}
						lingOids += line.getTaskSingleOid()+",";
						map.put(departOid, lingOids);
						
						mapStuids.put(line.getTaskSingleOid(), line.getStruid());
					}
					// maptaskoids maps struid to task id for every line, including those that fail
					// the filter, so ancestors can be found even when they are not collected
					// themselves.
					maptaskoids.put(line.getStruid(), line.getTaskSingleOid());
				}
			}
			
			if(map!=null && !map.isEmpty() && StringUtils.isNotEmpty(templateTasksingOids)){
				
				//获取项目计划模板明细
				List templateList = null;
				
				Map projectPlanTemplateMap = null;
				//是否启用项目专业计划模板
				boolean planTemplate =(Boolean) ScheduleManagerSettingsUtil.getInstance()
				.getSettingValue("planTemplate",projectPlanVO.getCompany(),projectPlanVO.getProject());
				// With the planTemplate setting on, the query selects template lines with
				// fmasterORspecial 2 whose FSTRUID sorts before the greatest FSTRUID among
				// template lines for the collected plan type oids. It adds the lines that match
				// that greatest value through like.
				if(planTemplate){
					//画面录入记录项目专业计划模板
					String sql = "select fOid from tProjectPlanTemplateLine where fparent='"+parentOid+"' and fmasterORspecial=2"
		    		+" and FSTRUID < ( select max(FSTRUID) from tProjectPlanTemplateLine where fTaskSingleOid in "+StringUtils.commaStrToSqlInValue(templateTasksingOids)+")"+
		    		" union " +
		    		" select fOid from tProjectPlanTemplateLine where fparent='"+parentOid+"' and fmasterORspecial=2 "+
		    		" and FSTRUID like (select max(FSTRUID) from tProjectPlanTemplateLine where fTaskSingleOid in "+StringUtils.commaStrToSqlInValue(templateTasksingOids)+")";
					List listoids = this.getBfpDao().findBySQL(sql);
					String ProjectPlanTemplateLineVOoids = "";
					if(CollectionUtils.isNotEmpty(listoids)){
						Iterator it = listoids.iterator();
						List list = null;
						while (it.hasNext()) {
							list = (List) it.next();
							ProjectPlanTemplateLineVOoids += list.get(0)+",";
						}
					}
					// Each result row's first column is a template line oid; the oids are joined
					// with commas before the full template rows are loaded.
					if(StringUtils.isNotEmpty(ProjectPlanTemplateLineVOoids)){
						ProjectPlanTemplateDomain projectPlanTemplateDomain = 
							(ProjectPlanTemplateDomain) this.getIBfpDomain("ProjectPlanTemplate");
						//查询项目计划模板数据
						String customWhere = " and mx.fmasterORspecial =2 and mx.fparent ='"+parentOid+"' "+
						                     " and mx.foid in "+StringUtils.commaStrToSqlInValue(ProjectPlanTemplateLineVOoids)+" ";
						templateList = projectPlanTemplateDomain.findQueryTableProjectPlanTemplateLineList(customWhere, true);
						if(CollectionUtils.isNotEmpty(templateList)){
							//查询主计划模板数据
							customWhere = " and mx.fmasterORspecial=-1 and mx.fparent ='"+parentOid+"' ";
							// All template rows with fmasterORspecial -1 are appended, so
							// ancestors that exist only in the master template can be found later.
							List ptemplateList = projectPlanTemplateDomain.findQueryTableProjectPlanTemplateLineList(customWhere, true);
							if(CollectionUtils.isNotEmpty(ptemplateList)){
								templateList.addAll(ptemplateList);
							}
							Map line1  = null;
							String departOid = "";
							projectPlanTemplateMap = new HashMap();
							Iterator it = templateList.iterator();
							while (it.hasNext()) {
								line1 = (Map) it.next();
								// Template rows without a responsible department are dropped. Each
								// row goes under its own department, or under the department
								// configured for its specialised plan type when one is set. Within
								// a department, rows are keyed by task id, so a later row with the
								// same task id replaces an earlier one.
								if(line1!=null && !line1.isEmpty() && line1.get("responseDepartOid")!=null){
									departOid = line1.get("responseDepartOid").toString();
									if(line1.get("specializedPlanTypeOid")!=null){
										//读取有专业类型对应的责任部门
										DepartmentVO d = ScheduleManagerSettingsUtil.getInstance()
										.getSpecialResponseDepartSettingDepartValue(projectPlanVO.getCompany(), projectPlanVO.getProject(),
												(String)line1.get("specializedPlanTypeOid"));
										if(d!=null){
											departOid = d.getOid();
										}
									}
									String taskSingleOid = line1.get("taskSingleOid").toString();

									Map projectPlanTemplatelines = new HashMap();
									if(projectPlanTemplateMap.get(departOid)!=null){
										projectPlanTemplatelines = (Map) projectPlanTemplateMap.get(departOid);
									}
									projectPlanTemplatelines.put(taskSingleOid,line1);
									projectPlanTemplateMap.put(departOid,projectPlanTemplatelines);
								}
							}
						}
					}
				}
				
				// One special plan is made per department of the master lines; each handled
				// department's template rows are then removed from projectPlanTemplateMap.
				Iterator it = map.keySet().iterator();
				while (it.hasNext()) {
					String departOid = (String) it.next();
					//项目专业计划主表
					ProjectPlanVO specialPlan = (ProjectPlanVO) createProjectSpecialPlanCloneMasterPlanValue(projectPlanVO,departOid,false,projectPlanTemplateMap);
					// New lines and links are made only when the master plan is not an adjustment
					// plan.
					if(specialPlan!=null && !projectPlanVO.isAdjustplan()){
						String lineoids = (String) map.get(departOid);
						
						//map结构key:struid 1:struid
						Map parentStruisMap = new HashMap();
						if(StringUtils.isNotEmpty(lineoids)){
							String[] strArr = lineoids.split(",");
							for (int i=0;i<strArr.length;i++ ){
								String lineoid = strArr[i].toString();
								String struid = (String) mapStuids.get(lineoid);
								parentStruisMap.put(struid, struid);

								// Adds each collected task's ancestors to lineoids and records
								// them in parentStruisMap, using the same walk as
								// createParentLineInfo. Example: a task at 000100020003 adds the
								// tasks at 00010002 and 0001, and all three struids become keys.
								if(StringUtils.isNotEmpty(struid)  && struid.length()>4){
									//如果只有一级不用关联上级
									struid = struid.substring(0,struid.length() - 4);
									if(  parentStruisMap.get(struid)==null ){
										int c = struid.length()/4;
										for (int j=0;j<c;j++){
											String TaskSingleOid = (String) maptaskoids.get(struid);
											if(parentStruisMap.get(struid)!=null){
												break;
											}
											parentStruisMap.put(struid, struid);
											lineoids += TaskSingleOid+",";
											if(struid.length()!=4){
												struid = struid.substring(0,struid.length() - 4);
											}
										}
									}
								}
							}
							specialPlan.setRelationSpecialPlanOids(lineoids);
							//更新项目计划行的专业计划Oid
							String sql = " update tProjectPlanLine set FprojectSpecialPlanOid ='"+specialPlan.getOid()+"' "+
							"\twhere fplantype=1 and fparent='"+projectPlanVO.getOid()+"' and ftaskSingleOid in "+
							StringUtils.commaStrToSqlInValue(lineoids)+" ";
							// Master lines of this plan with those task ids, including the
							// ancestors just added, get the special plan's oid.
							this.getBfpDao().executeBySQL(sql, null);
						}
						
						//项目专业计划行
						this.setSpecialPlanLineValue(specialPlan,planTemplate,templateList,
								projectPlanTemplateMap,parentStruisMap,departOid);
					}
					
					if(projectPlanTemplateMap!= null && !projectPlanTemplateMap.isEmpty()){
						//去除已生成计划的模板
						projectPlanTemplateMap.remove(departOid);
					}
				}
				
				//针对模板有，主计划但主计划没有，单独模板的生成
				if(projectPlanTemplateMap!= null && !projectPlanTemplateMap.isEmpty()){
					// Departments that appear only in the template still get a special plan. It is
					// built with an empty parent map, so every missing ancestor comes from the
					// template.
					it = projectPlanTemplateMap.keySet().iterator();
					while (it.hasNext()) {
						String departOid = (String) it.next();
						//项目专业计划主表
						ProjectPlanVO specialPlan = (ProjectPlanVO) createProjectSpecialPlanCloneMasterPlanValue(projectPlanVO,departOid,false,projectPlanTemplateMap);
						if(specialPlan!=null && !projectPlanVO.isAdjustplan()){
							//项目专业计划行
							this.setSpecialPlanLineValue(specialPlan,planTemplate,templateList,
									projectPlanTemplateMap,new HashMap(),departOid);
						}
					}
				}
			}
		}
		
	}
	/**
	 * @description 专业生成 部门 计划任务
	 * @return Map
	 */
	public Map getDepartMentTeamMap(ProjectPlanVO projectPlanVO) throws BfpException {
		
		//计划分部门
		Map map = new HashMap();
		//获取任务角色以及相应的工序任务Oid
		if(CollectionUtils.isNotEmpty(projectPlanVO.getProjectPlanLine())){
			// Groups the same lines as the collection step of createBuildPlanByProjectplanValue,
			// but without the struid maps. Example: T1 and T2 in D1 plus T3 in D2 map D1 to
			// 'T1,T2,' and D2 to 'T3,'. Lines without a department go under the empty string.
			ProjectPlanLineVO line = null;
			Iterator it = projectPlanVO.getProjectPlanLine().iterator();
			while (it.hasNext()) {
				line = (ProjectPlanLineVO) it.next();
				if(line!=null && line.getOprStatus()!=3 
						&& line.getOperationStatus()!=3
					&& line.getPlanType() == 1 && line.getProgressStatus() != 10 //未取消
						&& line.getPlanBeginDate() != null && line.getPlanEndDate() != null){
					String departOid = line.getResponseDepart()==null?"":line.getResponseDepart().getOid();
					
					String lingOids = "";
					if(map.get(departOid)!=null){
						lingOids = (String) map.get(departOid);
					}
					lingOids += line.getTaskSingleOid()+",";
					map.put(departOid, lingOids);
				}
			}
			return map;
		}else
			return map;
	}

    /**
     * 根据主计划生成、更新或删除部门的专项计划
     */
    public IBfpValueObject createProjectSpecialPlanCloneMasterPlanValue(ProjectPlanVO projectPlanVO, String departOid,
    		boolean isdelete, Map projectPlanTemplateMap) throws BfpException {
    	// Create mode updates every existing type-2 plan of the department and returns the last
    	// one, or inserts a new plan when none exists. Delete mode deletes the oldest one found.
    	ProjectPlanVO specialPlan = null;
    	String companyOid = projectPlanVO.getCompany() == null ? "" : projectPlanVO.getCompany().getOid();
    	String projectOid = projectPlanVO.getProject() == null ? "" : projectPlanVO.getProject().getOid();
    	// Selects type-2 plans not in status 7 for the department and, when set, for the company
    	// and project, oldest first.
    	String sql = "select foid as oid from tProjectPlan p where  p.fstatus != 7  and p.fplanType=2  and p.fresponseDepart = ? ";
    	List params = new ArrayList();
    	params.add(departOid);
    	if (companyOid != null && !StringUtils.isEmpty(companyOid)) {
    		sql = sql + " and p.fcompanyoid = ? ";
    		params.add(companyOid);
    	}
    	if (projectOid != null && !StringUtils.isEmpty(projectOid)) {
    		sql = sql + " and p.fproject = ? ";
    		params.add(projectOid);
    	}
    	List oldspecialPlans = getBfpDao().findBySQLMap(sql + " order by p.fcreateTime ", params.toArray());
    	if (!isdelete) {
    		if (CollectionUtils.isNotEmpty(oldspecialPlans)) {
    			//已存在专项计划则更新
    			Iterator it = oldspecialPlans.iterator();
    			while (it.hasNext()) {
    				Map spmap = (Map) it.next();
    				String spoid = (String) spmap.get("oid");
    				if (StringUtils.isNotEmpty(spoid)) {
    					// Each plan is reloaded and marked for update, given the master plan's oid
    					// as its source along with the master's template fields, and then updated.
    					specialPlan = (ProjectPlanVO) getBfpDao().findByPrimaryKey("ProjectPlanVO", spoid);
    					specialPlan.setOprStatus((short) 2);
    					specialPlan.setLastUpdTime(projectPlanVO.getLastUpdTime());
    					specialPlan.setVoucherDate(new Date(System.currentTimeMillis()));
    					specialPlan.setSrcVoucherOid(projectPlanVO.getOid());
    					specialPlan.setWhetherTemplate(projectPlanVO.isWhetherTemplate());
    					specialPlan.setOrginRelease(projectPlanVO.getOrginRelease());
    					specialPlan.setTemplateName(projectPlanVO.getTemplateName());
    					// oprStatus was set to 2 just above, so the status-and-version test always
    					// passes; the template sync runs whenever the plan has lines and a
    					// template map is given.
    					if (CollectionUtils.isNotEmpty(specialPlan.getProjectPlanLine())
    							&& projectPlanTemplateMap != null && !projectPlanTemplateMap.isEmpty()
    							&& (specialPlan.getOprStatus() == 2 || specialPlan.getVersionNum() > 10)) {
    						Map map = (Map) projectPlanTemplateMap.get(departOid);
    						Iterator itline = specialPlan.getProjectPlanLine().iterator();
    						while (itline.hasNext()) {
    							ProjectPlanLineVO line = (ProjectPlanLineVO) itline.next();
    							if (line != null && line.getOprStatus() != 3 && StringUtils.isNotEmpty(line.getStruid())
    									&& StringUtils.isNotEmpty(line.getPlanTypeOid())) {
    								line.setOprStatus((short) 2);
    								String struid = line.getStruid();
    								String code = line.getCode();
    								String PlanTypeOid = line.getPlanTypeOid();
    								// Lines are matched to template rows by plan type oid, which
    								// for template-generated lines is the template task id. A
    								// template struid of the same length replaces the line's
    								// struid and code.
    								Map ptlvo = (Map) map.get(PlanTypeOid);
    								if (ptlvo != null) {
    									//按模板行同步结构码和编码
    									String pstruid = (String) ptlvo.get("struid");
    									String pCode = (String) ptlvo.get("taskCode");
    									if (pstruid.length() == struid.length()) {
    										line.setStruid(pstruid);
    										line.setCode(pCode);
    									}
    									// For a template leaf that has child lines in the plan,
    									// each direct child's struid and code have the old values
    									// replaced with the template's. Example: with old 0002 and
    									// template 0003, child 00020001 becomes 00030001.
    									if (line.isTemplateLeaf() && !line.isLeaf()) {
    										//同步下一层任务的结构码和编码
    										List list = findLineNextLayer(specialPlan.getProjectPlanLine(), struid);
    										if (CollectionUtils.isNotEmpty(list)) {
    											for (int i = 0; i < list.size(); i++) {
    												ProjectPlanLineVO layerline = (ProjectPlanLineVO) list.get(i);
    												if (layerline != null && layerline.getOprStatus() != 3
    														&& StringUtils.isNotEmpty(layerline.getStruid())) {
    													String layerlineStruid = layerline.getStruid();
    													layerlineStruid = layerlineStruid.replace(struid, pstruid);
    													layerline.setStruid(layerlineStruid);
    													String layerlineCode = layerline.getCode();
    													layerlineCode = layerlineCode.replace(code, pCode);
    													layerline.setCode(layerlineCode);
    												}
    											}
    										}
    									}
    								}
    							}
    						}
    					}
    					getBfpDao().update(specialPlan);
    				}
    			}
    			return specialPlan;
    		}
    		//不存在则新增一个
    		specialPlan = new ProjectPlanVO();
    		// A new plan starts as version 10 with release V 1.0, status 1 and the insert flag. It
    		// takes the first task class returned for plan type 2 as its special plan type.
    		specialPlan.setMClass(getMClass(new ProjectPlanVO().getMClassCode()));
    		specialPlan.setPlanType((short) 2);
    		specialPlan.setOprStatus((short) 1);
    		specialPlan.setStatus((short) 1);
    		specialPlan.setOid(ObjectIdGenerator.generateId(this.getConnection()));
    		specialPlan.setCreateTime(projectPlanVO.getCreateTime());
    		specialPlan.setVoucherID(genVoucherID(specialPlan));
    		specialPlan.setVersionNum(10);
    		specialPlan.setRelease("V 1.0");
    		DepartmentVO responseDepart = (DepartmentVO) getBfpDao().findByPrimaryKey("DepartmentVO", departOid);
    		specialPlan.setResponseDepart(responseDepart);
    		StaffVO gestor = null;
    		// The gestor is the department's first director. Without one, it is the first staff
    		// member of the department by code with fquit 1, tstatus 3 and a position state other
    		// than 4, set by oid only.
    		ContactLetterDomain domain = (ContactLetterDomain) getDomain(new ContactLetterVO().getMClassCode());
    		List dps = domain.findDeptDirectorByDept(responseDepart);
    		if (CollectionUtils.isNotEmpty(dps)) {
    			gestor = (StaffVO) dps.get(0);
    		}
    		if (gestor == null) {
    			//没有部门负责人则取部门内第一个在职员工
    			sql = " select top(1) StaffVO.Toid as oid from TSysCoreStaff StaffVO where StaffVO.fquit=1 and StaffVO.tstatus=3  and StaffVO.Tdepartmentoid = ? "
    					+ " and fpositionState != 4 order by StaffVO.tcode ";
    			List l = getBfpDao().findBySQLMap(sql, new Object[] { departOid });
    			if (CollectionUtils.isNotEmpty(l)) {
    				String staffoid = ((Map) l.get(0)).get("oid").toString();
    				gestor = new StaffVO();
    				gestor.setOid(staffoid);
    			}
    		}
    		specialPlan.setGestor(gestor);
    		// The creator is the gestor's first active user. When the gestor has no such user the
    		// creator stays unset, and without a gestor the master plan's creator is used.
    		if (specialPlan.getGestor() != null) {
    			String hql = " from UserVO UserVO where UserVO.status=3 and UserVO.staff.oid ='"
    					+ specialPlan.getGestor().getOid() + "' ";
    			List users = getBfpDao().findByHQL(hql);
    			if (CollectionUtils.isNotEmpty(users)) {
    				UserVO user = (UserVO) users.get(0);
    				specialPlan.setCreator(user);
    			}
    		} else {
    			specialPlan.setCreator(projectPlanVO.getCreator());
    		}
    		specialPlan.setCompany(projectPlanVO.getCompany());
    		TaskClassVO TaskClass = null;
    		List list = ((TaskClassDomain) getIBfpDomain("taskClass")).findTaskClassByType(specialPlan.getPlanType());
    		if (list != null && !list.isEmpty()) {
    			TaskClass = (TaskClassVO) list.get(0);
    		}
    		specialPlan.setSpecPlanType(TaskClass);
    		specialPlan.setProject(projectPlanVO.getProject());
    		specialPlan.setLastUpdTime(projectPlanVO.getLastUpdTime());
    		specialPlan.setVoucherDate(new Date(System.currentTimeMillis()));
    		specialPlan.setSrcVoucherOid(projectPlanVO.getOid());
    		specialPlan.setWhetherTemplate(projectPlanVO.isWhetherTemplate());
    		specialPlan.setOrginRelease(projectPlanVO.getOrginRelease());
    		specialPlan.setTemplateName(projectPlanVO.getTemplateName());
    		getBfpDao().insert(specialPlan);
    	} else if (oldspecialPlans != null && !oldspecialPlans.isEmpty()) {
    		// Delete mode removes only the oldest matching plan.
    		String spoid = (String) ((Map) oldspecialPlans.get(0)).get("oid");
    		specialPlan = (ProjectPlanVO) getBfpDao().findByPrimaryKey("ProjectPlanVO", spoid);
    		if (specialPlan != null) {
    			specialPlan.setOprStatus((short) 3);
    			getBfpDao().delete(specialPlan);
    		}
    	}
    	return specialPlan;
    }

    /**
     * 查找结构码下一层的有效计划行
     */
    protected List findLineNextLayer(Collection projectPlanLine, String struid) {
    	// Returns the direct children of struid: lines whose struid is exactly four characters
    	// longer and starts with it. Lines marked 3 in either status, or in status 7, are
    	// excluded. Example: 0001 gives 00010001 and 00010002, but not 000100010001.
    	List list = new ArrayList();
    	if (projectPlanLine != null) {
    		Iterator<ProjectPlanLineVO> it = projectPlanLine.iterator();
    		while (it.hasNext()) {
    			ProjectPlanLineVO projectPlan = it.next();
    			if (projectPlan.getStruid() != null && !StringUtils.isEmpty(projectPlan.getStruid())
    					&& projectPlan.getStruid().length() - 4 == struid.length()
    					&& projectPlan.getStruid().substring(0, struid.length()).equals(struid)
    					&& projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7
    					&& projectPlan.getOperationStatus() != 3) {
    				list.add(projectPlan);
    			}
    		}
    		return list;
    	}
    	return list;
    }

    /**
     * 新增的专项计划按模板生成计划行
     */
    public void setSpecialPlanLineValue(ProjectPlanVO specialPlan, boolean planTemplate, List templateList,
    		Map projectPlanTemplateMap, Map parentStruisMap, String departOid) throws BfpException {
    	// Template lines are generated only for plans just created (oprStatus 1) and only with the
    	// planTemplate setting on. An existing plan keeps its lines, which
    	// createProjectSpecialPlanCloneMasterPlanValue has already synced. col is null, so every
    	// template row becomes a new line.
    	if (specialPlan != null && planTemplate && projectPlanTemplateMap != null && !projectPlanTemplateMap.isEmpty()) {
    		Map projectPlanTemplatelines = (Map) projectPlanTemplateMap.get(departOid);
    		if (specialPlan.getOprStatus() == 1) {
    			createOrUpdateProjectPlanLineVO(specialPlan, templateList, projectPlanTemplatelines, parentStruisMap,
    					null);
    		}
    	}
    }

    /**
     * Turns one department's template rows into plan lines of the special plan, adding missing
     * ancestors from templateList. Unless projectplannotask is set, it then creates predecessor
     * links between the generated lines. col maps task id to existing lines to update; all other
     * lines are inserted.
     */
    public void createOrUpdateProjectPlanLineVO(ProjectPlanVO specialPlan, List templateList,
			Map projectPlanTemplatelines, Map parentStruisMap, Map col) throws BfpException {
    	if (projectPlanTemplatelines == null || projectPlanTemplatelines.isEmpty()) {
            return;
        }
    	// The setting is unboxed, so it must be configured for the company and project.
    	boolean projectplannotask = ((Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("projectplannotask", specialPlan.getCompany(), specialPlan.getProject())).booleanValue();
        Map plines = new HashMap();
        Map tlines = new HashMap();
        Map parentmaps = new HashMap();
        // parentmaps collects rows by struid. When a row's parent is neither collected nor among
        // the master's ancestors in parentStruisMap, ancestors are fetched from templateList by
        // struid, level by level, until one already collected or in parentStruisMap is reached.
        // For example, row 000100020003 pulls in 00010002 and then 0001.
        Iterator it1 = projectPlanTemplatelines.values().iterator();
        while(it1.hasNext()){
        	Map ptlvo = (Map)it1.next();
        	if(ptlvo.get("responseDepartOid")==null){
        		//无法找到任务单元人之 则不生成下挂任务
        		continue;
        	}
        	String struid = (String)(ptlvo.get("struid"));
        	parentmaps.put(struid,ptlvo);
    		if(StringUtils.isNotEmpty(struid) && struid.length()>4){
    			struid = struid.substring(0,struid.length()-4);
    			if(parentmaps.get(struid)==null && parentStruisMap.get(struid)==null){
    				//生成父节点对象 防止模板有遗漏
    				int c = struid.length()/4;
    				for(int j=0;j<c;j++){
    					ptlvo = (Map)CollectionUtils.fetchFirst(templateList,"struid.equals('"+struid+"')");
    					if(parentmaps.get(struid)!=null || parentStruisMap.get(struid)!=null){
    						break;
    					}
    					if(ptlvo!=null){
    						parentmaps.put(struid,ptlvo);
    						if(struid.length()!=4){
    							struid = struid.substring(0,struid.length()-4);
    						}
    					}
    				}
    			}
    		}
        }
        Iterator it = parentmaps.values().iterator();
        while(it.hasNext()){
        	Map ptlvo = (Map)it.next();
        	String ptlvoOid = ptlvo.get("taskSingleOid").toString();
        	ProjectPlanLineVO line = null;
        	// A row whose task id is a key of col updates that line. Otherwise a new line is made
        	// with a fresh oid and a fresh task id, so generated lines do not share task ids with
        	// the template.
        	if(col!=null && !col.isEmpty() && StringUtils.isNotEmpty(ptlvoOid)){
        		line = (ProjectPlanLineVO)col.get(ptlvoOid);
        		if(line!=null){
        			line.setOprStatus((short) 2);
        		}
        	}
        	boolean isUpdate = true;
    		if(line==null){
    			//不存在则新增一个
    			isUpdate = false;
    			line = new ProjectPlanLineVO();
        		line.setCreateTime(specialPlan.getCreateTime());
        		line.setMClass(getMClass(new ProjectPlanLineVO().getMClassCode()));
        		line.setParent(specialPlan);
        		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
        		line.setPlanType(specialPlan.getPlanType());
        		line.setProject(specialPlan.getProject());
        		line.setCompany(specialPlan.getCompany());
        		line.setCreator(specialPlan.getCreator());
        		line.setTaskSingleOid(ObjectIdGenerator.generateId(this.getConnection()));
        		line.setClassCode("ProjectPlanLine");
        		line.setOperationStatus((short) 1);
    		} 
			// 其他信息
    		SetProjectPlanLineByTemplateLine(line, ptlvo);
			
            // Leaf lines take the plan's department and setting-based scores, with milestones
            // treated as level 0; other lines get all four score fields zeroed.
            if(line.isLeaf()){
                line.setResponseDepart(specialPlan.getResponseDepart());
                short controlLevel = line.getControlLevel();
                if(line.isIsMilestone()){
                	controlLevel = 0;
                }
                int kpiScoreValue = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue( specialPlan.getCompany(), null, "fractionKPI" , controlLevel);
                int  taskScoreValue = ScheduleManagerSettingsUtil.getInstance().getDepartmentMonthScoreFractionKPIvalue(specialPlan.getCompany(), null, controlLevel);
                line.setKpiScoreValue(kpiScoreValue);
                line.setTaskScoreValue(taskScoreValue);
            }else{
            	line.setKpiScoreValue(0);
        		line.setTaskScoreValue(0);
        		line.setKpiGetScore(0);
        		line.setTaskGetScore(BigDecimal.ZERO);
            }
            
            if(isUpdate){
            	getBfpDao().update(line);
            }else{
            	getBfpDao().insert(line);
            }
        	// Both maps are keyed by template row oid, which is how predecessor rows name the line
        	// they point to.
        	plines.put(ptlvo.get("oid"),line);
        	tlines.put(ptlvo.get("oid"),ptlvo);
        }
        if(!projectplannotask){
            Iterator it0 = tlines.values().iterator();
            while(it0.hasNext()){
            	Map ptlvo = (Map)it0.next();
            	// Each predecessor oid of a row is looked up in TFrontTaskLine. Its
            	// planTemplateLine names the template row of the predecessor, whose generated line
            	// becomes the link target. index counts only the links actually created, starting
            	// at 1.
            	if(ptlvo.get("frontTaskLineOid")!=null){
                	String[] frontTaskLine = ((String)ptlvo.get("frontTaskLineOid")).split(",");
                	int i =0;
                	//生成任务单元间前后置关系
                	//当前项目计划行
                	ProjectPlanLineVO ppv = (ProjectPlanLineVO)plines.get((String)ptlvo.get("oid"));
                	if(ppv==null){
                		continue;
                	}
                	for(int j=0;j<frontTaskLine.length;j++){
                		String frontTaskLineOid = frontTaskLine[j];
                		String sql = "select fid [index],ffrontType frontType,fdelayTime delayTime,fplanTemplateLine planTemplateLine  from TFrontTaskLine where foid=?";
                		List list = getBfpDao().findBySQLMap(sql, new Object[] { frontTaskLineOid });
                		if(CollectionUtils.isEmpty(list)){
                			continue;
                		}
						Map frontTaskLineVO = (Map)list.get(0);
                		String planTemplateLine = (String)frontTaskLineVO.get("planTemplateLine");
                		if(!StringUtils.isEmpty(planTemplateLine)){
                    		ProjectPlanLineVO prev = (ProjectPlanLineVO)plines.get(planTemplateLine);
                			((Integer)frontTaskLineVO.get("index")).intValue();
                			short frontType = (short)((Integer)frontTaskLineVO.get("frontType")).intValue();
                			int delayTime = (Integer)frontTaskLineVO.get("delayTime");
                			PlanFrontTaskLineVO pfvo = new PlanFrontTaskLineVO();
                    		pfvo.setOprStatus((short) 1);
                    		pfvo.setCreateTime(specialPlan.getCreateTime());
                    		pfvo.setLastUpdTime(ppv.getLastUpdTime());
                    		pfvo.setCreator(ppv.getCreator());
                    		pfvo.setCompany(ppv.getCompany());
                    		pfvo.setMClass(getMClass(new PlanFrontTaskLineVO().getMClassCode()));
                    		pfvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
                    		pfvo.setSrcVoucherLineOid(planTemplateLine);
                    		pfvo.setProjectPlanLine(prev);
                    		pfvo.setFrontType(frontType);
                    		pfvo.setDelayTime(delayTime);
                    		pfvo.setParent(ppv);
                    		i++;
                    		pfvo.setIndex(i);
                    		getBfpDao().insert(pfvo);
                		}
                	}
            	}
            }
        }
	}

	/**
	 * 从专业计划模板的专业计划line取值
	 */
	@SuppressWarnings("rawtypes")
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(
			ProjectPlanLineVO ppv, Map ptlvo) throws BfpException {
		// Copies a template row map onto a plan line; the keys are the template query's column
		// aliases. Flags stored as 1 or as 是 become booleans, plan dates are cleared, and a
		// feedback node also gets autoPlan. line_controlLevel and standardPeroidEmu are unboxed,
		// so both columns must be present.
		ppv.setMaster(false);// 是否主专业计划
		ppv.setPlanTypeOid((String) ptlvo.get("taskSingleOid"));
		ppv.setSrcVoucherLineOid((String) ptlvo.get("oid"));// 源计划表体OID
		if (ptlvo.get("specializedPlanTypeOid") != null) {
			SpecializedPlanTypeVO svo = new SpecializedPlanTypeVO();
			svo.setOid((String) ptlvo.get("specializedPlanTypeOid"));
			svo.setName((String) ptlvo.get("specializedPlanType"));
			ppv.setProjectPlanType(svo);// 专业计划(专业类型)
		}
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? 
				(short) -1 : ppv.getProjectPlanType().getSpecialClass());//添加专业类型特性
		ppv
				.setControlLevel(((Integer) ptlvo.get("line_controlLevel"))
						.shortValue());// 计划管控尺度
		if (ptlvo.get("groupManagementNodeOid") != null) {
			GroupManagementNodeVO gvo = new GroupManagementNodeVO();
			gvo.setOid((String) ptlvo.get("groupManagementNodeOid"));
			gvo.setName((String) ptlvo.get("groupManagementNode"));
			ppv.setGroupManagementNode(gvo);// 集团管控节点
		}
		if (ptlvo.get("responseDepartOid") != null) {
			DepartmentVO dvo = new DepartmentVO();
			dvo.setOid((String) ptlvo.get("responseDepartOid"));
			dvo.setName((String) ptlvo.get("responseDepart"));
			ppv.setResponseDepart(dvo);// 负责部门(仅查询)
		}
		ppv.setBackFeed("1".equals(ptlvo.get("feedbackNode") + ""));// 是否反馈节点(仅查询)(1：是，0：否)
		ppv.setIsMilestone("是".equals((String) ptlvo.get("milestone")));// 是否里程碑
		ppv.setKeyPath("是".equals((String) ptlvo.get("keyPath")));// 是否关键路径
		ppv.setBeforeTaxkCode((String) ptlvo.get("beforeTaxkCode"));
		ppv.setIsLeaf("1".equals(ptlvo.get("FISLEAF") + ""));// 是否叶子节点
		ppv.setTemplateLeaf("是".equals((String) ptlvo.get("leaf")));// 是否叶计划模板
		ppv.setStruid((String) ptlvo.get("struid"));// 结构ID
		ppv.setName((String) ptlvo.get("taskName"));// 计划内容
		ppv.setCode((String) ptlvo.get("taskCode"));// WBS码
		ppv.setStandard((String) ptlvo.get("workStandard"));// 验收标准
		if (ppv.isBackFeed()) {
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu(((Integer) ptlvo.get("standardPeroidEmu"))
				.shortValue());// 工期单位
		ppv.setDurationText((String) ptlvo.get("durationText"));
		if (ptlvo.get("standardPeroid") != null) {
			ppv.setDuration((Integer) ptlvo.get("standardPeroid"));// 工期
		}
		ppv.setWorkResults("是".equals((String) ptlvo.get("workResults")));// 工作成果
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration((Integer) ptlvo.get("standardPeroid"));// 计划模板工期
		ppv.setTemplateDurationText(NumberUtils.getInt((String) ptlvo
				.get("durationText")));// 计划模板工期
		ppv.setFormationType((short) 1);// 形成类型
		ppv.setPlanBeginDate(null);// 计划开始日期
		ppv.setPlanEndDate(null);// 计划完成日期

		// People and departments arrive as two comma lists, one of oids and one of names, paired
		// by position: S1,S2 with A,B gives S1/A and S2/B. The check departments become the line's
		// co-operating departments.
		if (ptlvo.get("responsePeopleOid") != null) {
			String[] responsePeopleOid = ((String) ptlvo.get("responsePeopleOid"))
					.split(",");
			String[] responsePeopleName = ((String) ptlvo.get("responsePeople"))
					.split(",");
			Set c = new HashSet();
			for (int i = 0; i < responsePeopleOid.length; i++) {
				StaffVO st = new StaffVO();
				st.setOid(responsePeopleOid[i]);
				st.setName(responsePeopleName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c, ppv, "responsePeople");
		}
		if (ptlvo.get("checkPersonOid") != null) {
			String[] checkPersonOid = ((String) ptlvo.get("checkPersonOid"))
					.split(",");
			String[] checkPersonName = ((String) ptlvo.get("checkPerson"))
					.split(",");
			Set c = new HashSet();
			for (int i = 0; i < checkPersonOid.length; i++) {
				StaffVO st = new StaffVO();
				st.setOid(checkPersonOid[i]);
				st.setName(checkPersonName[i]);
				c.add(st);
			}
			ScheduleManagerHelper.setSetObjectValue(c, ppv, "checkPerson");
		}
		if (ptlvo.get("checkDepartOid") != null) {
			String[] checkDepartOid = ((String) ptlvo.get("checkDepartOid"))
					.split(",");
			String[] checkDepartName = ((String) ptlvo.get("checkDepart"))
					.split(",");
			Set c = new HashSet();
			for (int i = 0; i < checkDepartOid.length; i++) {
				DepartmentVO dvo = new DepartmentVO();
				dvo.setOid(checkDepartOid[i]);
				dvo.setName(checkDepartName[i]);
				c.add(dvo);
			}
			ScheduleManagerHelper.setSetObjectValue(c, ppv, "coorDepart");
		}

		return ppv;
	}

	/**
	 * Same mapping, taken from a ProjectPlanTemplateLineVO. Unlike the map version, it leaves the
	 * line's dates, leaf flag and responsible department untouched.
	 */
	public ProjectPlanLineVO SetProjectPlanLineByTemplateLine(
			ProjectPlanLineVO ppv, ProjectPlanTemplateLineVO ptlvo)
			throws BfpException {
		ppv.setMaster(false);// 是否主专业计划
		ppv.setPlanTypeOid(ptlvo.getTaskSingleOid());
		ppv.setSrcVoucherLineOid(ptlvo.getOid());// 源计划表体OID
		ppv.setProjectPlanType(ptlvo.getSpecializedPlanType());// 专业计划(专业类型)
		ppv.setSpecialClass(ppv.getProjectPlanType() == null ? 
				(short) -1 : ppv.getProjectPlanType().getSpecialClass());//添加专业类型特性
		ppv.setControlLevel(ptlvo.getControlLevel());// 计划管控尺度
		ppv.setGroupManagementNode(ptlvo.getGroupManagementNode());// 集团管控节点
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getResponsePeople(), ppv,
				"responsePeople");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckPerson(), ppv,
				"checkPerson");
		ScheduleManagerHelper.setSetObjectValue(ptlvo.getCheckDepart(), ppv,
				"coorDepart");
		ppv.setBackFeed(ptlvo.isFeedbackNode());// 是否反馈节点
		ppv.setIsMilestone(ptlvo.isMilestone());// 是否里程碑
		ppv.setKeyPath(ptlvo.isKeyPath());// 是否关键路径
		ppv.setBeforeTaxkCode(ptlvo.getBeforeTaxkCode());
		ppv.setTemplateLeaf(ptlvo.isLeaf());// 是否叶计划模板
		ppv.setStruid(ptlvo.getStruid());// 结构ID
		ppv.setName(ptlvo.getTaskName());// 计划内容
		ppv.setCode(ptlvo.getTaskCode());// WBS码
		ppv.setStandard(ptlvo.getWorkStandard());// 验收标准
		if (ppv.isBackFeed()) {
			ppv.setAutoPlan(true);
		}
		ppv.setStandardPeroidEmu(ptlvo.getStandardPeroidEmu());// 工期单位
		ppv.setDurationText(ptlvo.getDurationText());
		ppv.setDuration(ptlvo.getStandardPeroid());// 工期
		ppv.setWorkResults(ptlvo.isWorkResults());// 工作成果
		ppv.setWhetherTemplate(true);
		ppv.setTemplateDuration(ptlvo.getStandardPeroid());// 计划模板工期
		ppv.setTemplateDurationText(NumberUtils.getInt(ptlvo.getDurationText()));// 计划模板工期
		return ppv;

	}

	/**
	 * True only for a type-1 plan with at least one line that has product structures and no real
	 * end date; the first such line ends the search.
	 */
	public boolean isBuildingPlanValue(ProjectPlanVO projectPlanVO) {
		boolean flag = false;
		if (projectPlanVO != null && projectPlanVO.getPlanType() == 1) {
			if (projectPlanVO.getProjectPlanLine() != null
					&& !projectPlanVO.getProjectPlanLine().isEmpty()) {
				for (Iterator iterator = projectPlanVO.getProjectPlanLine()
						.iterator(); iterator.hasNext();) {
					ProjectPlanLineVO planline = (ProjectPlanLineVO) iterator
							.next();
					if (planline != null
							&& planline.getProjectProductStructure() != null
							&& !planline.getProjectProductStructure().isEmpty()
							&& planline.getRealEndDate() == null) {
						flag = true;
						break;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Create mode starts from clone() of the previous build plan, or from an empty plan. It gives
	 * the plan a fresh oid and voucher id, points parentMeetPlan at this plan, sets version and
	 * project fields, and inserts it; for revisions it also supersedes the older build plan.
	 * Delete mode deletes the first match.
	 */
	public IBfpValueObject createCloneProjectPlanValue(
			ProjectPlanVO projectPlanVO, boolean isdelete) throws BfpException {
		ProjectPlanVO buildplan = null;
		String companyOid = projectPlanVO.getCompany() == null ? "":projectPlanVO.getCompany().getOid();
		String projectOid = projectPlanVO.getProject() == null ? "":projectPlanVO.getProject().getOid();
		int versionNum = projectPlanVO.getVersionNum()-10;
		// Matches type-8 build plans in status 3, of version minus 10, whose parentMeetPlan is
		// this plan's newReleaseOid, within the company and project when those are set.
		String hql = " from ProjectPlanVO ProjectPlanVO where "
			+" ProjectPlanVO.status = 3 "				
			+" and ProjectPlanVO.versionNum ="+versionNum+" "
			+" and ProjectPlanVO.parentMeetPlan ='"+quoteHqlLiteral(projectPlanVO.getNewReleaseOid())+"' "
			+" and ProjectPlanVO.planType="+8;
		if(companyOid != null && !StringUtils.isEmpty(companyOid)){
			hql += " and ProjectPlanVO.company.oid ='"+quoteHqlLiteral(companyOid)+"'";
		}
		if(projectOid != null && !StringUtils.isEmpty(projectOid)){
			hql += " and ProjectPlanVO.project.oid ='"+quoteHqlLiteral(projectOid)+"'";
		}
		List oldbuildPlans = getBfpDao().findByHQL(hql);
		if (!isdelete) {
			if (oldbuildPlans != null && !oldbuildPlans.isEmpty()) {
				try {
					buildplan = (ProjectPlanVO) ((ProjectPlanVO) oldbuildPlans
							.get(0)).clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			} else {
				buildplan = new ProjectPlanVO();
			}
			buildplan.setCompany(projectPlanVO.getCompany());
			buildplan.setOprStatus((short) 1);
			buildplan.setStatus((short) 3);
			buildplan.setMClass(this.getMClass(new ProjectPlanVO()
					.getMClassCode()));
			buildplan.setVoucherID(this.genVoucherID(buildplan));// 创建单据编号
			buildplan.setOid(ObjectIdGenerator.generateId(getConnection()));
			buildplan.setCreator(projectPlanVO.getCreator());
			buildplan.setCreateTime(projectPlanVO.getCreateTime());
			buildplan.setLastUpdTime(projectPlanVO.getLastUpdTime());
			buildplan.setGestor(projectPlanVO.getGestor());
			buildplan.setVoucherDate(projectPlanVO.getVoucherDate());
			buildplan.setParentMeetPlan(projectPlanVO.getOid());//主控计划指向变更计划
			buildplan.setPlanType((short) 8);
			// The responsible department is the current user's staff department, or none when the
			// user has no staff.
			buildplan.setResponseDepart(getUser().getStaff() == null ? null
					: getUser().getStaff().getDepartment());
			TaskClassVO TaskClass = null;
			List list = ((TaskClassDomain) this
					.getIBfpDomain("taskClass"))
					.findTaskClassByType(buildplan.getPlanType());
			if (list != null && !list.isEmpty()) {
				TaskClass = (TaskClassVO) list.get(0);
			}
			buildplan.setSpecPlanType(TaskClass);
			buildplan.setRelease(projectPlanVO.getRelease());
			buildplan.setVersionNum(projectPlanVO.getVersionNum());
			buildplan.setAdjustRemark(projectPlanVO.getAdjustRemark());
			buildplan.setPlanRevisedType(projectPlanVO.getPlanRevisedType());
			buildplan.setProject(projectPlanVO.getProject());
			getBfpDao().insert(buildplan);

			// Only revisions supersede. The plan of version minus 10 in status 3 is set to status
			// 7 when it matches the type class's task type, special plan type, company, year,
			// month and project.
			if (buildplan.getVersionNum() != 10) {
				this.updateOldProjectPlan(buildplan, null,
						buildplan.getSpecPlanType().getTaskType(), true); 
			}

		} else {
			if (oldbuildPlans != null && !oldbuildPlans.isEmpty()) {
				buildplan = (ProjectPlanVO) oldbuildPlans.get(0);
				buildplan.setOprStatus((short) 3);
				getBfpDao().delete(buildplan);
			}
		}
		return buildplan;
	}

	/**
	 * 转义HQL字符串常量中的单引号
	 */
	private static String quoteHqlLiteral(String value) {
		// Doubles quotes the same way escapeSqlLiteral does; used inside the HQL literals above.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Create mode builds one line of the build plan from a master line, either as a parent line
	 * or, with a product structure, as a leaf line for that structure; it then adds the line to
	 * the build plan and inserts it. Delete mode deletes the build line stored under Mlineoid.
	 * Existing build lines are looked up in the map that ScheduleManagerHelper.CollectionToMap
	 * makes of the build plan's lines.
	 */
	public ProjectPlanLineVO cloneProjectPlanLineValue(
			ProjectPlanVO buildplan, String Mlineoid, ProjectPlanLineVO line, int index,
			ProjectProductStructureVO projectProductStructure, boolean isdelete)
			throws BfpException {
		ProjectPlanLineVO build_line = null;
		Map map = null;
		if (buildplan != null && buildplan.getProjectPlanLine()!=null && !buildplan.getProjectPlanLine().isEmpty()) {
			map = ScheduleManagerHelper.CollectionToMap(buildplan.getProjectPlanLine());
		}
		if(!isdelete){
			// The build line stored under Mlineoid is the starting point through clone();
			// otherwise a new line gets a fresh task id. In either case a fresh oid is set below.
			if (map != null && !map.isEmpty() && map.get(Mlineoid) != null) {
				try {
					build_line = (ProjectPlanLineVO) ((ProjectPlanLineVO) map
							.get(Mlineoid)).clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			} else {
				build_line = new ProjectPlanLineVO();
				build_line.setTaskSingleOid(ObjectIdGenerator
						.generateId(getConnection()));
			}
			build_line
					.setOid(ObjectIdGenerator.generateId(getConnection()));
			build_line.setParent(buildplan);
			build_line.setProject(buildplan.getProject());
			build_line.setMaster(false);
			build_line.setIsLeaf(false);
			build_line.setPlanType((short) 8);
			build_line.setOprStatus((short) 1);
			build_line.setOperationStatus((short) 1);
			build_line.setCompany(buildplan.getCompany());
			build_line.setClassCode("ProjectPlanLine");
			build_line.setIndex(index);
			build_line.setName(line.getName());
			build_line.setStandard(line.getStandard());
			build_line.setDuration(line.getDuration());
			build_line.setPlanBeginDate(line.getPlanBeginDate());
			build_line.setPlanEndDate(line.getPlanEndDate());
			build_line.setControlLevel(line.getControlLevel());
			build_line.setProjectPlanType(line.getProjectPlanType());
			ScheduleManagerHelper.setSetObjectValue(line.getResponsePeople(),build_line, "responsePeople");
			ScheduleManagerHelper.setSetObjectValue(line.getCoorDepart(),build_line, "coorDepart");
			ScheduleManagerHelper.setSetObjectValue(line.getCheckPerson(),build_line, "checkPerson");
			ScheduleManagerHelper.setSetObjectValue(line.getComPlanOutlineDetails(),build_line, "comPlanOutlineDetails");
			build_line.setResponseDepart(line.getResponseDepart());
			build_line.setGroupManagementNode(line.getGroupManagementNode());
			build_line.setAutoPlan(line.isAutoPlan());
			build_line.setIsMilestone(line.isIsMilestone());
			build_line.setKeyPath(line.isKeyPath());
			build_line.setLayerSum(line.getLayerSum());
			build_line.setStandardPeroidEmu(line.getStandardPeroidEmu());
			build_line.setWhetherTemplate(line.isWhetherTemplate());
			String struid = "";
			String wbscode = "";
			// With a product structure, the line is a feedback leaf named after the master line
			// and the structure: Pour with building B1 gives Pour_B1. Its plan type oid is the
			// structure oid, and its struid and WBS code are generated with the given line as
			// parent.
			if (projectProductStructure != null && !StringUtils.isEmpty(projectProductStructure.getOid())) {
				build_line.setIsLeaf(true);
				build_line.setBackFeed(true);
				build_line.setProjectPlanMasterOid(line.getProjectPlanMasterOid());
				build_line.setPlanTypeOid(projectProductStructure.getOid());
				String buildname = projectProductStructure.getBuildName();
				String name = line.getName();
				build_line.setName(name + "_" + buildname);
				struid = ScheduleManagerHelper.genStruID(buildplan, line, "projectPlanLine");//生成结构号
				build_line.setStruid(struid);
				wbscode = ScheduleManagerHelper.genWBScode(buildplan, line, "projectPlanLine");//生成wbs码
				build_line.setCode(wbscode);
			} else {
				// Without a structure, the line is a non-leaf parent whose projectPlanMasterOid is
				// the master line's oid; its struid and WBS code are generated without a parent.
				build_line.setProjectPlanMasterOid(line.getOid());
				build_line.setBackFeed(false);
				struid = ScheduleManagerHelper.genStruID(buildplan, null, "projectPlanLine");//生成结构号
				build_line.setStruid(struid);
				wbscode = ScheduleManagerHelper.genWBScode(buildplan, null, "projectPlanLine");//生成wbs码
				build_line.setCode(wbscode);
			}
			buildplan.addLine("projectPlanLine", build_line);
			getBfpDao().insert(build_line);
		}else{
			if( map != null && !map.isEmpty() && map.get(Mlineoid)!=null){
				build_line = (ProjectPlanLineVO)map.get(Mlineoid);				
				build_line.setOprStatus((short) 3);
				getBfpDao().delete(build_line);
			}
		}
		return build_line;
	}

    /**
     * 根据导入的数据映射为计划行对象设置属性值
     *
     * @param mClass
     * @param tempValueObject
     * @return
     */
    @SuppressWarnings("unchecked")
    public Set setPropertyValueByDataMapForLine(MClass mClass, IBfpValueObject tempValueObject) {
        // Import: projectPlan_list holds the objects to fill, and mapData_list holds the matching
        // maps from property code to imported text, paired by index. Keys without a property,
        // derived properties and company are skipped. Relations are resolved through
        // getRelationValue, enumerations by literal name, and other types parsed by their
        // primitive type code. Conversion errors are printed and appended to sb, and the object is
        // still added to the returned set.
        Set dataSet = new HashSet();
        List projectPlan_list = (List) tempValueObject.getAddInfo().get("projectPlan_list");
        List mapData_list = (List) tempValueObject.getAddInfo().get("mapData_list");
        List attachedList = new ArrayList();
        StringBuffer sb = new StringBuffer();
        if (projectPlan_list != null && projectPlan_list.size() > 0) {
            for (int index = 0; index < projectPlan_list.size(); index++) {
                // 初始化插入数据库的实体对象
                IBfpValueObject bfpValueObject = (IBfpValueObject) projectPlan_list.get(index);
                MProperty mProperty = null;
                String key = "";
                if (mapData_list != null && mapData_list.size() > 0) {
                    Map data_Map = (Map) mapData_list.get(index);
                    Iterator iter_value = data_Map.keySet().iterator();
                    while (iter_value.hasNext()) {
                        key = iter_value.next().toString();
                        Object value_object = null;
                        // A key that matches no property code is skipped.
                        for (Iterator iter = mClass.getMPropertyList().iterator(); iter.hasNext();) {
                            mProperty = (MProperty) iter.next();
                            if (mProperty.getCode().equals(key)) {
                                value_object = data_Map.get(key);
                                break;
                            }
                        }
                        // When no code matched, mProperty holds the last property examined, so
                        // this test skips keys that match nothing.
                        if (mProperty == null || !mProperty.getCode().equals(key)) continue;
                        try {
                            // 判断导入的属性是否为派生件
                            if (!mProperty.isDerived()) {
                                // 此处不导入company
                                if (!(mProperty.getCode().trim().equals("company"))) {
                                    if (mProperty.getMRelation() != null) {// 获得属性的关联
                                        // collectCoorDeparts on ProjectPlanLine or
                                        // PlanTemplateLine is split by commas and each part is
                                        // resolved on its own; parts that resolve to nothing are
                                        // left out of the set.
                                        if ((mClass.getCode().equals("ProjectPlanLine")
                                                || mClass.getCode().equals("PlanTemplateLine"))
                                                && mProperty.getCode().equals("collectCoorDeparts")) {
                                            MRelation mRelation = mProperty.getMRelation();
                                            String coors = (String) value_object;
                                            String[] coorCol = coors.trim().split(",");
                                            if (coorCol != null && coorCol.length > 0) {
                                                HashSet hs = new HashSet();
                                                for (String coor : coorCol) {
                                                    Object valueObject = null;
                                                    try {
                                                        valueObject = this.getRelationValue(mRelation, coor);
                                                        if (valueObject != null) {
                                                            hs.add(valueObject);
                                                        }
                                                    } catch (BfpException e) {
                                                        e.printStackTrace();

                                                        sb.append("属性").append(mProperty.getName()).append("是关联属性，在得其关连类时出错！原因：")
                                                                .append(e.getMessage());
                                                    }
                                                }
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), hs);
                                            }
                                        } else {
                                            MRelation mRelation = mProperty.getMRelation();
                                            Object valueObject = null;
                                            try {
                                                valueObject = this.getRelationValue(mRelation, (String) value_object);
                                            } catch (BfpException e) {
                                                e.printStackTrace();

                                                sb.append("属性").append(mProperty.getName()).append("是关联属性，在得其关连类时出错！原因：")
                                                        .append(e.getMessage());
                                            }
                                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), valueObject);
                                        }
                                    } else if (mProperty.getMDataType().getMEnumerationType() != null) {// 属性类型为枚举型
                                        // The stored value is the id of the literal whose name
                                        // equals the text; text that matches no literal leaves the
                                        // property unchanged.
                                        List enumList = mProperty.getMDataType().getMEnumerationType()
                                                .getMEnumerationLiteralList();
                                        for (Iterator iter1 = enumList.iterator(); iter1.hasNext();) {
                                            MEnumerationLiteral literal = (MEnumerationLiteral) iter1.next();
                                            if (literal.getName().equals((String) value_object)) {
                                                // 如果枚举的值与其相等则赋值
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        new Short(literal.getId()));
                                                break;
                                            }
                                        }
                                    } else {
                                        // Number, date and time texts are trimmed and skipped when
                                        // blank. Integer ' 12 ' gives 12; a date must be
                                        // yyyy-mm-dd for java.sql.Date.valueOf, and a time
                                        // yyyy-mm-dd hh:mm:ss for Timestamp.valueOf.
                                        switch (mProperty.getMDataType().getMPrimitiveTypeCon()) {
                                            case 1:// 整形
                                                String SvalueInt = (String) value_object;
                                                if (SvalueInt != null && !(SvalueInt.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            Integer.valueOf(SvalueInt.trim()));
                                                }
                                                break;
                                            case 2:// 字符型
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        (String) value_object);
                                                break;
                                            case 3:// Boolean型
                                                // 对Boolean类型单独处理，如果其为"是"则可视为true否则为"false"
                                                Boolean aBoolean = null;
                                                // Only 是, after trimming, gives true; any other text
                                                // gives false.
                                                if ("是".equals(((String) value_object).trim())) {
                                                    aBoolean = new Boolean(true);
                                                } else {
                                                    aBoolean = new Boolean(false);
                                                }
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
                                                break;

                                            case 4:// 日期型
                                                String SvalueDate = (String) value_object;
                                                if (SvalueDate != null && !(SvalueDate.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            java.sql.Date.valueOf(SvalueDate.trim()));
                                                }

                                                break;
                                            case 5:// 时间类型

                                                String SvalueTime = (String) value_object;
                                                if (SvalueTime != null && !(SvalueTime.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            java.sql.Timestamp.valueOf(SvalueTime.trim()));
                                                }
                                                break;
                                            case 6:// 多语言型
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        (String) value_object);
                                                break;
                                            case 7:// 浮点数
                                                String SvalueDataDouble = (String) value_object;
                                                if (SvalueDataDouble != null
                                                        && !(SvalueDataDouble.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                            Double.valueOf(SvalueDataDouble.trim()));
                                                }
                                                break;
                                            case 8:// 非空时按字符串赋值
                                                String Svaluestr = (String) value_object;
                                                if (Svaluestr != null && !(Svaluestr.trim().equals(""))) {
                                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Svaluestr);
                                                }
                                                break;
                                            default:
                                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),
                                                        (String) value_object);
                                                break;
                                        }
                                    }
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查project该属性的值");
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查project该属性的值");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查project该属性的值,原因:数字转换错误!");
                        }
                    }
                }

                dataSet.add(bfpValueObject);// 将对象保存至其实体集合中（用于外层调用）
            }

        }
        return dataSet;
    }

    /**
     * 据属性所设置的关联及值获得其关连类
     *
     * @param mRelation
     * @param value
     * @return
     * @throws BfpException
     */
    private Object getRelationValue(MRelation mRelation, String value) throws BfpException {
        // Blank text, and relations without a property, give null. The related class code gets VO
        // appended unless it starts with M followed by an uppercase letter: Department becomes
        // DepartmentVO, while MClass stays as it is.
        if (value != null && !"".equals(value.trim())) {
            if (mRelation.getMProperty() == null) {
                return null;
            }

            String[] properties = new String[] { mRelation.getMProperty().getCode() };
            String mClassCode = mRelation.getMClass().getCode();
            if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
                mClassCode = mClassCode;
            } else {
                mClassCode += "VO";
            }
            // 多重性类型为2时按逗号拆分出多个值分别查询
            if (mRelation.getMMultiplicityTypeCon() == 2) {
                // Multiplicity type 2 splits the text by commas and returns a set of the first
                // object found for each part. Otherwise the first object whose relation property
                // equals the whole text is returned.
                String[] vs = value.split(",");
                if (vs != null && vs.length > 0) {
                    HashSet hs = new HashSet();
                    for (Object coor : vs) {
                        List objList = getBfpDao().findByProperties(mClassCode, properties, new Object[] { coor }, null, null, null);
                        if (objList != null && objList.size() > 0 && objList.get(0) != null) {
                            hs.add(objList.get(0));
                        }
                    }
                    return hs;
                }
            } else {

                List objList = getBfpDao().findByProperties(mClassCode, properties, new Object[] { value }, null, null, null);
                if (objList != null && objList.size() > 0) {
                    return objList.get(0);
                }
            }
        }

        return null;
    }

    /**
     * 根据项目查询已发布的计划版本
     *
     * @param oid
     * @param type
     * @return
     * @throws BfpException
     */
    @Override
    public List findProjctPlanByProject(String oid, int type) throws BfpException {
        List projectPlanList = null;
        StringBuffer sql = new StringBuffer();
        // Returns the release texts of status-3 plans for the project whose FISMASTER equals type,
        // highest text first; each row is a one-column list. The oid is quoted with doubled single
        // quotes.
        sql.append("select FRELEASE from TPROJECTPLAN t where t.fstatus = ").append(3).append(
                " and  t.FPROJECT='").append(escapeLiteral(oid)).append("'").append("and t.FISMASTER=").append(type).append("order by t.FRELEASE desc");

        projectPlanList = getBfpDao().findBySQL(sql.toString());
        return projectPlanList;
    }

    public List findReleasesByProjectAndSpecialPlanType(String oid, String spePlanOid, int type) throws BfpException {
        List projectPlanList = null;
        // Returns one row holding the highest version among status-7 plans of the given type,
        // project and special plan type. An empty project or type oid matches null columns, and no
        // match yields a null in that row.
        String sql = " select Max(fVersionNum) from tprojectplan t where t.fstatus = "
                + 7 + " and t.fplantype=" + type;
        if (StringUtils.isNotEmpty(oid)) {
            sql += " and fproject = '" + escapeLiteral(oid) + "'";
        } else {
            sql += " and fproject is null ";
        }
        if (StringUtils.isNotEmpty(spePlanOid)) {
            sql += " and fspecplantype= '" + escapeLiteral(spePlanOid) + "'";
        } else {
            sql += " and fspecplantype is null ";
        }

        projectPlanList = getBfpDao().findBySQL(sql);
        return projectPlanList;

    }

    /**
     * 取消
     *
     * @param object
     * @throws BfpException
     */
    public void cancelObject(PHDVoucherVO object) throws BfpException {
        // Sets status 7 on the header, then on each projectPlanLine detail.
        this.updateStatus(object, (short) 7);
        Collection col = object.getLine("projectPlanLine");
        if (col != null && col.size() > 0) {
            Iterator it = col.iterator();
            while (it.hasNext()) {
                IBfpValueObject bvo = (IBfpValueObject) it.next();
                this.updateStatus(bvo, (short) 7);
            }
        }
    }

    /**
     * 校验是否存在历史数据
     *
     * @param object
     * @return PHDVoucherVO 历史数据
     * @throws BfpException
     */
    public PHDVoucherVO validateHistory(PHDVoucherVO object) throws BfpException {
        // For a ProjectPlanVO whose release is not v 1.0 (in any case), puts the project's most
        // recently created plan and its lines back to status 3 and returns that plan; otherwise
        // returns null. getRelease() is read without a null check.
        PHDVoucherVO oldProjectPlan = null;
        if (object instanceof ProjectPlanVO) {
            ProjectPlanVO ppv = (ProjectPlanVO) object;
            // 非首个版本时处理历史版本
            if (!((ProjectPlanVO) object).getRelease().equalsIgnoreCase("v 1.0")) {
                // 根据项目查询最新的已发布版本
                List oids = this.findProjctPlanByProject(ppv.getProject().getOid(), 1);
                // findProjctPlanByProject must return at least one release; an empty list makes
                // get(0) throw.
                String oid = oids.get(0).toString();
                // 获取该项目最新创建的计划
                StringBuffer fs = new StringBuffer("from  ProjectPlanVO where ");
                fs.append("project.oid='").append(escapeLiteral(ppv.getProject().getOid()));
                fs.append("' order by createTime desc");
                @SuppressWarnings("unchecked")
                List<PHDVoucherVO> list = this.getBfpDao().findByHQL(fs.toString(), null);
                if (list != null && list.size() > 0) {
                    oldProjectPlan = list.get(0);
                }
                if (oldProjectPlan != null) {
                    // 设置表头状态
                    this.updateStatus(oldProjectPlan, (short) 3);
                    // 设置表体状态
                    Collection col = oldProjectPlan.getLine("projectPlanLine");
                    if (col != null && col.size() > 0) {
                        Iterator it = col.iterator();
                        while (it.hasNext()) {
                            IBfpValueObject bvo = (IBfpValueObject) it.next();
                            this.updateStatus(bvo, (short) 3);
                        }
                    }
                    // 设置历史数据状态
                    oldProjectPlan.setStatus((short) 3);
                }
            }
        }

        return oldProjectPlan;
    }

    /**
     * 更新历史数据
     *
     * @param object
     * @throws BfpException
     */
    public void updateHistoryData(PHDVoucherVO object) throws BfpException {
        ProjectPlanVO ppv = (ProjectPlanVO) object;
        // Writes only the code and name of the plan row with the voucher's oid.
        String sql = "update TPROJECTPLAN set fcode=?,fname=? where foid=?";
        getBfpDao().executeBySQL(sql, new Object[] { ppv.getCode(), ppv.getName(), ppv.getOid() });
    }

    public List findTasksByUsers(String oid) throws SysException {
        List tasklist = null;
        // Returns the distinct plans with at least one participant whose inPerson equals the given
        // oid, which is quoted with doubled single quotes.
        String hql = "select distinct ppv from ProjectPlanVO ppv left join ppv.participant p where p.inPerson='" + escapeLiteral(oid) + "'";
        tasklist = this.getBfpDao().findByHQL(hql, null);

        return tasklist;
    }

    public void setOrginVersion(String oid, String releaseOid) throws SysException {
        String sql = "UPDATE TPROJECTPLan SET FORGINRELEASE=? WHERE FOID=?";
        this.getBfpDao().executeBySQL(sql, new Object[] { releaseOid, oid });
    }

    /**
     * 校验实体属性前台未校验内容(如:全局唯一)
     *
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void checkDatasProperty(PHDVoucherVO valueObject) throws BfpException {
        // Updates (oprStatus 2) skip the check. Otherwise a null name is an error. A name already
        // used by a plan of the same company and isMaster flag is also an error, unless the
        // voucher's oid equals the first result. Errors are collected and thrown together.
        ArrayList exceptions = new ArrayList();
        ProjectPlanVO ppv = (ProjectPlanVO) valueObject;
        // 保持键检查关于状态的判断
        if (ppv.getOprStatus() == 2) {
            return;
        }
        // 判断名称是否重复(同一公司下，且年度计划或月度计划不能重名)
        if (ppv.getName() != null) {
            List c = getBfpDao().findPropertiesByProperties(valueObject.getMClassValueObjectCode(), new String[] { "oid" }, new String[] { "name", "company", "isMaster" }, new Object[] { ppv.getName(), ppv.getCompany(), ppv.isIsMaster() }, null, null, null);
            if (c != null && c.size() > 0) {
                boolean isRepeat = false;// 是否重复标记
                // 保持键检查关于ID的判断
                if (ppv.getOid() == null || ppv.getOid() != null && !ppv.getOid().equals(c.get(0))) {
                    isRepeat = true;// 标记重复
                }
                if (isRepeat) {
                    exceptions.add(new BfpException("该计划名称已经存在，不能重复!"));
                }
            }
        } else {
            exceptions.add(new BfpException("计划名称不能为空!"));
        }
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }
    }

    @Override
    public List findProjectPlanByVersion(String originRelease, int type) throws BfpException {
        List projectPlanList = null;
        StringBuffer sql = new StringBuffer();
        // Returns the release texts of status-3 plans whose origin release equals originRelease
        // and whose FISMASTER equals type, highest text first.
        sql.append("select FRELEASE from TPROJECTPLAN t where t.FORGINRELEASE='").append(escapeLiteral(originRelease)).append("'")
                .append(" and t.FSTATUS = ").append(3).append(" and t.FISMASTER=").append(type)
                .append("order by t.FRELEASE desc");

        projectPlanList = getBfpDao().findBySQL(sql.toString());
        return projectPlanList;
    }

    /**
     * 根据特定M类上的属性获得相关属性集合
     *
     * @param mclasscode
     * 所在M类
     * @param properties
     * 查询属性
     * @param condition
     * 查询属性对应值
     * @return
     * @throws SysException
     */
    @Override
    public List findProjectPlanByProperties(String mclasscode, String properties, String condition) throws SysException {
        // Properties and values are split by commas and paired by position, so name,code with A,B
        // matches name A and code B. The oids of matching objects of mclasscode are returned, with
        // values passed as strings.
        List list = new ArrayList();
        String[] propery = StringUtils.split(properties, ",");
        String[] conditions = StringUtils.split(condition, ",");
        Object[] cond = new Object[conditions.length];
        for (int i = 0; i < cond.length; i++) {
            cond[i] = conditions[i];
        }
        list = getBfpDao().findPropertiesByProperties(mclasscode, new String[] { "oid" }, propery, cond, null, null, null);
        return list;
    }

    /**
     * 根据项目获取计划
     *
     * @param projectVO
     * 项目
     * @param version
     * 版本
     * @param isMaster
     * 是否主计划
     * @param specPlanTypeOid
     * 特殊计划类型
     * @return
     * @throws BfpException
     */
    public List findProjectPlanByProject(IProjectVO projectVO, String version, boolean isMaster, String specPlanTypeOid) throws BfpException {
        String newversionString = "";
        // Without a version, the highest release among the project's status-3 FISMASTER 1 plans is
        // used, and the plan query then applies no status filter. With a version, only status-3
        // plans match. specPlanTypeOid must not be null; an empty string means any type.
        if (version == null) {
            List list = findProjctPlanByProject(projectVO.getOid(), 1);
            if (list != null && !list.isEmpty()) {
                List list1 = (List) list.get(0);
                if (list1 != null && !list1.isEmpty()) {
                    newversionString = list1.get(0).toString();
                }
            }
        } else {
            newversionString = new String(version);
        }
        String hql = " from ProjectPlanVO where project.oid ='" + escapeLiteral(projectVO.getOid()) + "' and release ='"
                + escapeLiteral(newversionString) + "' and isMaster = " + (isMaster ? 1 : 0);
        if (version != null && !"".equals(version.trim())) {
            hql += " and fstatus = " + 3 + " ";
        }
        if (!specPlanTypeOid.equals("")) {
            hql += "  and specPlanType.oid = '" + escapeLiteral(specPlanTypeOid) + "'";
        }
        List list = new ArrayList();
        try {
            // A query failure is logged and rethrown to the caller.
            list = getBfpDao().findByHQL(hql, null);
        } catch (SysException e) {
            e.printStackTrace();
            if (logger.isInfoEnabled()) {
                long time = System.currentTimeMillis();
                logger.info("根据项目查找计划失败！");
            }
            // The failure is printed, logged at info level and rethrown unchanged.
            throw e;
        }
        return list;
    }

    /**
     * 检查是否被项目月度计划相关联
     *
     * @param oid
     * @return true 存在关联关系
     * @throws BfpException
     */
    public boolean checkIsRelationMonthPlanAdjustLine(String oid, String isDetail) throws BfpException {
        boolean exits = false;
        String sql = "";
        // With isDetail true, oid is either one line oid or, when longer than 18 characters, a
        // comma list of line oids, each quoted with doubled quotes. Otherwise oid is a plan oid,
        // and all its lines count. Example: one 18-character oid is used as is, while two joined
        // by a comma are split.
        if (isDetail.equals("true")) {
            String oids = "";
            if (oid.length() > 18) {
                String[] oidArr = oid.split(",");
                for (String aOid : oidArr) {
                    oids += "'" + escapeLiteral(aOid) + "'" + ",";
                }
                if (!StringUtils.isEmpty(oids)) {
                    oids = oids.substring(0, oids.lastIndexOf(","));
                }
            } else {
                oids = "'" + escapeLiteral(oid) + "'";
            }
            sql = "select COUNT(*) from TmonthPlanAdjustLine where ftaskSingleOid "
                    + "in (select ftaskSingleOid from TProjectPlanLine where foid in(" + oids + ")) ";
        } else {
            sql = "select COUNT(*) from TmonthPlanAdjustLine where ftaskSingleOid "
                    + "in (select ftaskSingleOid from TProjectPlanLine where fParent = '" + escapeLiteral(oid) + "') ";
        }
        List list = getBfpDao().findBySQL(sql.toString());
        if (list != null && !list.isEmpty()) {
            List temp = (List) list.get(0);
            // True when any month adjustment line, in any status, shares a task id with the chosen
            // lines.
            int n = ((Number) temp.get(0)).intValue();
            if (n > 0) {
                exits = true;
            }
        }

        return exits;
    }

    public IBfpDomain getIBfpDomain(String type) throws BfpException {
        IBfpDomain iBfpDomain = getDomain(type);
        return iBfpDomain;
    }

    /**
     * 将值转义为SQL/HQL字符串字面量内容（单引号加倍）
     */
    private static String escapeLiteral(String value) {
        // Doubles single quotes like escapeSqlLiteral; used by the finders below.
        return value == null ? null : value.replace("'", "''");
    }

    @SuppressWarnings("unchecked")
    public void deleteBuildProjectPlanline(ProjectPlanVO buildplan, Collection lines) throws BfpException {
        // A build plan without lines is left alone.
        if (buildplan == null || buildplan.getProjectPlanLine() == null || buildplan.getProjectPlanLine().isEmpty()) {
            return;
        }
        // With no lines to keep, every build line is removed from the set and deleted.
        if (lines == null || lines.isEmpty()) {
            Iterator it = buildplan.getProjectPlanLine().iterator();
            while (it.hasNext()) {
                ProjectPlanLineVO bulid_line = (ProjectPlanLineVO) it.next();
                if (bulid_line != null) {
                    it.remove();// 从集合中去除
                    // 从数据库中删除
                    getBfpDao().delete(bulid_line);
                }
            }
            return;
        }
        Map map = ScheduleManagerHelper.CollectionToMap(lines);
        ProjectPlanLineVO line = null;
        for (Iterator it = buildplan.getProjectPlanLine().iterator(); it.hasNext();) {
            ProjectPlanLineVO bulid_line = (ProjectPlanLineVO) it.next();
            if (bulid_line != null) {
                // Otherwise a build line survives only when its projectPlanMasterOid is a key of
                // the map built from lines; all others are removed from the set and deleted.
                line = (ProjectPlanLineVO) map.get(bulid_line.getProjectPlanMasterOid());
                if (line == null) {
                    it.remove();// 从集合中去除
                    // 从数据库中删除
                    getBfpDao().delete(bulid_line);
                }
            }
        }

    }

	/**
	 * 【主计划】校验或获取已经存在的主计划
	 * 检查项目是否已经存在主计划，如果存在则返回主计划，否则返回空
	 * 对项目和不是自己的主动计划判断，项目上不能存在多个主动计划，
	 * 主动计划指：（扣除作废和暂存的计划）已审批，已提交两种状态
	 * @param project
	 * @param oid 
	 * @return
	 */
	@Override
	public ProjectPlanVO findValidateOrSubmitMasterPlan(ProjectVO project,
			String oid) throws SysException {
		ProjectPlanVO ppv = null;
		if(project == null) return ppv;
		// fismaster is the table column name written inside the HQL, and both values go in as
		// parameters. With several matches the first one returned is used, in no stated order.
		String hql = "from ProjectPlanVO where project.oid = ? and (status = 3 or status = 2 " +
				" ) and fismaster = 1 and oid <> ?";
		List list = this.getBfpDao().findByHQL(hql, new Object[]{project.getOid(), oid});
		if(list != null && list.size() > 0){
			ppv = (ProjectPlanVO)list.get(0);
		}
		return ppv;
	}
	
	@Override
	public List findValidateOrSubmitMasterPlan(String customWhere) throws BfpException {
		// Returns one row per plan line with joined names. People, co-operating departments,
		// outline details and predecessor oids are aggregated into comma strings with FOR XML
		// PATH. Names and oids are ordered by the same oid column, so they pair up by position.
		// Dates come back as yyyy-mm-dd text through CONVERT style 23.
		String sql = "SELECT DISTINCT mx.fOid AS oid,ROW_NUMBER() over(order by mx.fid) as [index],mx.fid AS line_index,mx.FCode AS code,mx.FName AS name,mx.foperationStatus as operationStatus,mx.fstandard AS standard," +
				"mx.fbeforeTaxkCode as beforeTaxkCode," +
				"mx.fbeforeTaxkCodeInfo AS beforeTaxkCodeInfo,mx.FISLEAF as isLeaf,mx.FtemplateLeaf as templateLeaf," +
				"mx.FclassCode as classCode,mx.FtaskSingleOid AS taskSingleOid,mx.FSTRUID AS struid,mx.FplanTypeOid as planTypeOid,mx.FtemplateDuration as templateDuration,mx.FtaskDuration as taskDuration,mx.Fduration as duration," +
				"CONVERT(varchar(100), mx.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mx.FplanEndDate, 23) planEndDate,CONVERT(varchar(100), mx.FREALSTARTDATE, 23) realBeginDate,"+
				"CONVERT(varchar(100), mx.FrealEndDate, 23) realEndDate,CONVERT(varchar(100), mx.FlastbackFeedDate, 23) lastbackFeedDate,"+
				"mx.fremark remark,mx.fdelay delay,mx.ffinallyRemark finallyRemark,mx.ftemplateDurationText templateDurationText,mx.foldprogressStatus oldprogressStatus,mx.fdelayReason delayReason,mx.fremedialMeasure remedialMeasure," +
				"CONVERT(varchar(100), mx.FexpecteEndDate, 23) expecteEndDate,mx.fbackFeed as backFeed,mx.FallTaskStatus as allTaskStatus,mx.fcontrolLevel controlLevel,mx.fparent AS parentStr," +
				"mx.FprojectSpecialPlanOid as projectSpecialPlanOid,lx.fName AS projectPlanTypeName,lx.foid as projectPlanTypeOid, node.fName AS groupManagementNodeName,node.foid groupManagementNodeOid," +
				"delayReasonClassfiy.fName AS delayReasonClassfiyName,delayReasonClassfiy.foid delayReasonClassfiyOid,org.fname AS responseDepartName,org.foid AS responseDepartOid,mx.FCURRENTPROGRESS as progress," +
				"mx.fprogressStatus as progressStatus,"+
				" (select (stuff((select ',' +yg.tname from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleName,"+
				" (select (stuff((select ',' +yg.tname from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonName,"+
				" (select (stuff((select ',' +bm.fname from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=mx.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartName,"+
				" (select (stuff((select ',' +yg.toid from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleOid,"+
				" (select (stuff((select ',' +yg.toid from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonOid,"+
				" (select (stuff((select ',' +bm.foid from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=mx.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartOid,"+
				" (select (stuff((select ',' +bm.ftargetName from TProjectPlanLineComPlanOutlineDetails  rel,TComPlanOutlineDetail bm where  rel.fProjectPlanLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsName,"+
				" (select (stuff((select ',' +yg.foid from TProjectPlanLineComPlanOutlineDetails rel,TComPlanOutlineDetail yg where  rel.fProjectPlanLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=yg.foid order by yg.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsOid,"+
				" (select (stuff((select ',' +fr.foid from TPlanFrontTaskLine fr where fr.fparent=mx.fOid order by foid for xml path('')),1,1,''))) as frontTaskLineOid,"+
				" mx.fisMilestone as isMilestone,mx.fkpiGetScore as kpiGetScore,mx.fkpiScoreValue as kpiScoreValue,mx.ftaskGetScore as taskGetScore,mx.ftaskScoreValue as taskScoreValue,"+
				" mx.fisKey as isKey,mx.fkeyPath as keyPath,mx.fautoPlan as autoPlan,mx.fworkResults as workResults,mx.fformationType as formationType,mx.fprojectPlanMasterOid as projectPlanMasterOid,"+
				" mx.fbackFeedStatus as backFeedStatus,mx.fstandardPeroidEmu as standardPeroidEmu,mx.fdurationText as durationText,mx.flayerSum as layerSum,"+
				" mx.fwhetherTemplate as whetherTemplate,mx.fmaster as master,mx.fimportAddProgressStatus as importAddProgressStatus,mx.fplanType as planType "+
				" FROM TProjectPlanLine mx " +
				" LEFT OUTER JOIN TProjectPlan p ON p.foid= mx.fparent "+
				" LEFT OUTER JOIN TSPECIALIZEDPLANTYPE lx ON mx.fprojectPlanType= lx.fOid"+
				" LEFT OUTER JOIN TGroupManagementNode node ON mx.fgroupManagementNode= node.fOid"+
				" LEFT OUTER JOIN TDelayReason delayReasonClassfiy ON mx.fdelayReasonClassfiy= delayReasonClassfiy.fOid"+
				" LEFT OUTER JOIN TOrgUnit org ON org.fOid= mx.fresponseDepart"+
				" WHERE 1=1 ";
		// customWhere follows WHERE 1=1 as raw SQL, so it must start with and.
		sql +=customWhere;
		// Requests one page of up to 100000 rows, ordered by struid.
		List list = this.getBfpDao().findBySQLPage(sql,"struid",100000,1);
		return list;
	}	
	
	@Override
	public List findValidateOrSubmitMasterPlan(String customWhere,boolean isSqlVO) throws BfpException{
		List list = new ArrayList();
		// Turns each row of the query above into a ProjectPlanLineVO marked for insert, then
		// rebuilds predecessor links between the returned lines; an empty result returns the empty
		// list.
		List mapt = findValidateOrSubmitMasterPlan(customWhere);
		if(CollectionUtils.isNotEmpty(mapt)){ //判断大纲的集合是否为空
			// 因为有需要构造结构的 所以定义两个集合并赋值
			Map plines = new HashMap();
			Map oldlines = new HashMap();
			Iterator it = mapt.iterator();
			while(it.hasNext()) {
				Map ptlvo = (Map) it.next();
					ProjectPlanLineVO line = new ProjectPlanLineVO();
					line.setMClass(this.getMClass(new ProjectPlanTemplateLineVO().getMClassCode()));
					// The line keeps the source line's oid and also stores it as
					// projectPlanMasterOid, so copies can be traced back to their master line.
					line.setOid((String) ptlvo.get("oid"));
					line.setOprStatus((short)1);
					line.setIndex((Integer)ptlvo.get("line_index"));
					line.setProjectPlanMasterOid((String) ptlvo.get("oid"));
					
					line.setCode((String) ptlvo.get("code"));
					line.setName((String) ptlvo.get("name"));
					line.setKeyPath("1".equals(ptlvo.get("keyPath")+""));
					line.setMaster("1".equals(ptlvo.get("master")+""));
					// Integer columns are unboxed here, so backFeedStatus, duration,
					// progressStatus and the other int columns must not be null.
					line.setBackFeedStatus((short)((Integer) ptlvo.get("backFeedStatus")).intValue());
					
					String lastbackFeedDateStr = (String) ptlvo.get("lastbackFeedDate");
					// Date texts are turned back into java.sql.Date; an empty or null text gives
					// null.
					line.setLastbackFeedDate(StringUtils.isEmpty(lastbackFeedDateStr)?null:java.sql.Date.valueOf(lastbackFeedDateStr));
					line.setPlanTypeOid((String) ptlvo.get("planTypeOid"));
					line.setWhetherTemplate("1".equals(ptlvo.get("whetherTemplate")+""));
					line.setStandardPeroidEmu((short)((Integer) ptlvo.get("standardPeroidEmu")).intValue());
					line.setDuration((short)((Integer) ptlvo.get("duration")).intValue());
					line.setDurationText((String) ptlvo.get("durationText"));
					line.setLayerSum((short)((Integer) ptlvo.get("layerSum")).intValue());
					line.setIsKey("1".equals(ptlvo.get("isKey")+""));
					line.setIsMilestone("1".equals(ptlvo.get("isMilestone")+""));
					String planBeginDateStr =  (String) ptlvo.get("planBeginDate");
					line.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr)?null:java.sql.Date.valueOf(planBeginDateStr));
					String planEndDate =  (String) ptlvo.get("planEndDate");
					line.setPlanEndDate(StringUtils.isEmpty(planEndDate)?null:java.sql.Date.valueOf(planEndDate));
					line.setRemark((String) ptlvo.get("remark"));
					line.setIsLeaf("1".equals(ptlvo.get("isLeaf")+""));
					
					
					
					line.setStruid((String) ptlvo.get("struid"));
					String realBeginDate =  (String) ptlvo.get("realBeginDate");
					line.setRealBeginDate(StringUtils.isEmpty(realBeginDate)?null:java.sql.Date.valueOf(realBeginDate));
					String realEndDate =  (String) ptlvo.get("realEndDate");
					line.setRealEndDate(StringUtils.isEmpty(realEndDate)?null:java.sql.Date.valueOf(realEndDate));
					
					line.setProgress(ptlvo.get("progress")==null?BigDecimal.ZERO:new BigDecimal(ptlvo.get("progress")+""));
					line.setProgressStatus((short)((Integer) ptlvo.get("progressStatus")).intValue());
					line.setDelay((Integer)ptlvo.get("delay"));
					
					String expecteEndDateStr =  (String) ptlvo.get("expecteEndDate");
					line.setExpecteEndDate(StringUtils.isEmpty(expecteEndDateStr)?null:java.sql.Date.valueOf(expecteEndDateStr));
					line.setControlLevel((short)((Integer) ptlvo.get("controlLevel")).intValue());
					line.setStandard((String) ptlvo.get("standard"));
					line.setPlanType((short)((Integer) ptlvo.get("planType")).intValue());
					line.setBackFeed("1".equals(ptlvo.get("backFeed")+""));
					line.setImportAddProgressStatus("1".equals(""+ptlvo.get("importAddProgressStatus")));
					line.setClassCode((String) ptlvo.get("classCode"));
					line.setTaskSingleOid((String) ptlvo.get("taskSingleOid"));
					line.setOperationStatus((short)((Integer) ptlvo.get("operationStatus")).intValue());
					line.setOldprogressStatus((short)((Integer) ptlvo.get("oldprogressStatus")).intValue());
					line.setFinallyRemark((String) ptlvo.get("finallyRemark"));
					if(ptlvo.get("projectPlanTypeOid") != null){
						SpecializedPlanTypeVO svo = new SpecializedPlanTypeVO();
						svo.setOid((String) ptlvo.get("projectPlanTypeOid"));
						svo.setName((String) ptlvo.get("projectPlanTypeName"));
						line.setProjectPlanType(svo);
					}
					line.setSpecialClass(line.getProjectPlanType()==null?(short)-1:line.getProjectPlanType().getSpecialClass());
					if(ptlvo.get("groupManagementNodeOid") != null){
						GroupManagementNodeVO groupManagementNode = new GroupManagementNodeVO();
						groupManagementNode.setOid((String) ptlvo.get("groupManagementNodeOid"));
						groupManagementNode.setName((String) ptlvo.get("groupManagementNodeName"));
						line.setGroupManagementNode(groupManagementNode);
					}
					if(ptlvo.get("responseDepartOid") != null){
						DepartmentVO responseDepart = new DepartmentVO();
						responseDepart.setOid((String) ptlvo.get("responseDepartOid"));
						responseDepart.setName((String) ptlvo.get("responseDepartName"));
						line.setResponseDepart(responseDepart);
					}
					// The oid and name lists are split by commas and paired by position, which
					// relies on the query returning both in the same order.
					if(ptlvo.get("responsePeopleOid") != null){
						String ids[] =  ((String) ptlvo.get("responsePeopleOid")).split(",");
						String names[] =  ((String) ptlvo.get("responsePeopleName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	StaffVO st = new StaffVO();
					    	st.setOid(ids[i]);
					    	st.setName(names[i]);
					    	c.add(st);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"responsePeople");
					    
					}
					if(ptlvo.get("checkPersonOid") != null){
						String ids[] =  ((String) ptlvo.get("checkPersonOid")).split(",");
						String names[] =  ((String) ptlvo.get("checkPersonName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	StaffVO st = new StaffVO();
					    	st.setOid(ids[i]);
					    	st.setName(names[i]);
					    	c.add(st);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"checkPerson");
					}
					if(ptlvo.get("coorDepartOid") != null){
						String ids[] =  ((String) ptlvo.get("coorDepartOid")).split(",");
						String names[] =  ((String) ptlvo.get("coorDepartName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	DepartmentVO dvo = new DepartmentVO();
					    	dvo.setOid(ids[i]);
					    	dvo.setName(names[i]);
					    	c.add(dvo);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"coorDepart");
					}
					if(ptlvo.get("comPlanOutlineDetailsOid") != null){
						String ids[] =  ((String) ptlvo.get("comPlanOutlineDetailsOid")).split(",");
						String names[] =  ((String) ptlvo.get("comPlanOutlineDetailsName")).split(",");
						Set c = new HashSet();
					    for(int i=0;i<ids.length;i++){
					    	ComPlanOutlineDetailVO dvo = new ComPlanOutlineDetailVO();
					    	dvo.setOid(ids[i]);
					    	dvo.setTargetName(names[i]);
					    	c.add(dvo);
					    }
					    ScheduleManagerHelper.setSetObjectValue(c, line,"comPlanOutlineDetails");
					}
					line.setBeforeTaxkCode((String) ptlvo.get("beforeTaxkCode"));
					line.setBeforeTaxkCodeInfo((String) ptlvo.get("beforeTaxkCodeInfo"));
					line.setAutoPlan("1".equals(ptlvo.get("autoPlan")+""));
					line.setFormationType((short)((Integer) ptlvo.get("formationType")).intValue());
					line.setTemplateDuration((Integer)ptlvo.get("templateDuration"));
					line.setTemplateDurationText((Integer)ptlvo.get("templateDurationText"));
					line.setWorkResults("1".equals(ptlvo.get("workResults")+""));
					line.setAllTaskStatus("1".equals(ptlvo.get("allTaskStatus")+""));
					line.setTaskDuration((String) ptlvo.get("taskDuration"));
					line.setKpiGetScore((Integer)ptlvo.get("kpiGetScore"));
					line.setKpiScoreValue((Integer)ptlvo.get("kpiScoreValue"));
					line.setTaskScoreValue((Integer)ptlvo.get("taskScoreValue"));
					line.setTaskGetScore(ptlvo.get("taskGetScore")==null?BigDecimal.ZERO:(BigDecimal)ptlvo.get("taskGetScore"));
					line.setProjectSpecialPlanOid((String) ptlvo.get("projectSpecialPlanOid"));	
					line.setTemplateLeaf("1".equals(ptlvo.get("templateLeaf")+""));	
					if(ptlvo.get("delayReasonClassfiyOid") != null){
						DelayReasonVO groupManagementNode = new DelayReasonVO();
						groupManagementNode.setOid((String) ptlvo.get("delayReasonClassfiyOid"));
						groupManagementNode.setName((String) ptlvo.get("delayReasonClassfiyName"));
						line.setDelayReasonClassfiy(groupManagementNode);
					}
					line.setDelayReason((String) ptlvo.get("delayReason"));
					line.setRemedialMeasure((String) ptlvo.get("remedialMeasure"));
					
					list.add(line);
					// plines maps each source oid to its new line, and oldlines maps it to its
					// row, for the predecessor pass.
					plines.put(ptlvo.get("oid"),line); //以oid为键保存
					oldlines.put(ptlvo.get("oid"),ptlvo);
			}
			// 组织结构
			it = oldlines.values().iterator();
			while(it.hasNext()) {
				Map ptlvo = (Map) it.next();
				// 赋值前置任务表
				if(ptlvo.get("frontTaskLineOid") != null){
					// Each predecessor row's projectPlanLine must be one of the returned lines;
					// links to lines outside the result are skipped. Links get index 1, 2, … per
					// line and are added to that line's planFrontTaskLine collection; nothing is
					// written to the database here.
					String frontTaskLineOid[] =  ((String) ptlvo.get("frontTaskLineOid")).split(",");
					int i = 0;
					ProjectPlanLineVO ppv = (ProjectPlanLineVO)plines.get((String) ptlvo.get("oid"));
					if(ppv == null) continue; //找不到修改的项目计划大纲，跳出
					for(int j = 0;j<frontTaskLineOid.length;j++){
						String fvo = frontTaskLineOid[j];
						String sql = "select fid [index],ffrontType frontType,fdelayTime delayTime,fprojectPlanLine projectPlanLine "+
									"  from TPlanFrontTaskLine where foid=?";
						List l =this.getBfpDao().findBySQLMap(sql, new Object[]{fvo});
						if(CollectionUtils.isNotEmpty(l)){
							Map frontTaskLineVO = (Map)l.get(0);
							String projectPlanLine = (String)frontTaskLineVO.get("projectPlanLine");
							if(StringUtils.isEmpty(projectPlanLine)){continue;}
							ProjectPlanLineVO prev = (ProjectPlanLineVO)plines.get(projectPlanLine);
							if(prev == null) continue;
							short frontType = (short)((Integer) frontTaskLineVO.get("frontType")).intValue();
							int delayTime = (Integer)frontTaskLineVO.get("delayTime");
								if(prev != null){
									  	PlanFrontTaskLineVO pfvo = new PlanFrontTaskLineVO();
										i++;
										pfvo.setIndex(i);
										pfvo.setMClass(this.getMClass(new FrontTaskLineVO().getMClassCode()));
										pfvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
										pfvo.setOprStatus((short)1);
										pfvo.setProjectPlanLine(prev);
										pfvo.setFrontType(frontType);
										pfvo.setDelayTime(delayTime);
										pfvo.setParent(ppv);
										ppv.addLine("planFrontTaskLine", pfvo); //设置前置任务表
								}else{
									continue;
								}
							}else{
							continue;
						}
					}
				}else{
					continue;
				}
			}
		}else{
			return list;
		}
		return list;
	}
	//校验并更新进度
	public Collection validateHistory(Collection lines) throws BfpException {
		
		// Processes each line not marked 3 and not yet processed. A non-leaf line first gets
		// progressStatus -1. The newest effective feedback status then goes to calPlanFinishStatus
		// with the current time; when no feedback exists, -1 is passed with zero rows. The
		// _calPlanFinishStatus flag stops a second call from processing the same line object
		// again.
		Calendar now = Calendar.getInstance();
		
		for (Iterator it = lines.iterator(); it.hasNext();) {
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			if (line.getOprStatus() == 3
					|| Boolean.TRUE.equals(line
							.getAddInfo("_calPlanFinishStatus"))
					) {
				continue;
			}
			if (!line.isLeaf()) {
				line.setProgressStatus((short) -1);
			}
			String taskSingleOid = line.getTaskSingleOid();
			// Status 3 is written into the SQL text and only the task id is a parameter; top 1 by
			// FFEEDBACKDATE descending picks the newest feedback.
			String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK "
					+ "where ftasksingleoid=?"
					+ " and "
					+ "fstatus" 
					+ " =" 
					+ 3 
					+ " ORDER BY FFEEDBACKDATE desc";
			List rs = this.getBfpDao().findBySQL(sql, new Object[]{taskSingleOid});
			int feedbackLines = 0;
			String STATUS = "-1";
			if (rs != null && !rs.isEmpty()) {
				feedbackLines = 1;
				STATUS = ((List) rs.get(0)).get(0)+"";
			}
			ScheduleManagerHelper.calPlanFinishStatus(line, now, feedbackLines, STATUS);
			line.setAddInfo("_calPlanFinishStatus", true);
		}
		
		return lines;
	}

	//导入计划保存单据时 按导入的进度状态生成对应 完成、办理中、未办理 的反馈单
	public void validateHistory(ProjectPlanVO prv)throws BfpException {
		
		// Handles imported leaf lines flagged importAddProgressStatus whose progressStatus is 7, 5
		// or 1. For each, an effective feedback voucher (status 3) is built with system, voucher
		// and header properties, dated at the plan's voucher date. It copies the line's progress,
		// dates and task fields, is inserted, and is then passed through updateStatus 3.
		if(CollectionUtils.isNotEmpty(prv.getProjectPlanLine())){
		
			for (Iterator it = prv.getProjectPlanLine().iterator(); it.hasNext();) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line==null||line.getOprStatus()==3)continue;
				
				if(!line.isLeaf())continue;
				if(!line.isImportAddProgressStatus())continue;
				if(line.getProgressStatus()==7//完成
						||line.getProgressStatus()==5//进行
						||line.getProgressStatus()==1//未进行
						){
					ProjectPlanExecuteFeedBackVO feedback = new ProjectPlanExecuteFeedBackVO();
					//构建反馈单系统属性信息
					
					feedback.setOid(ObjectIdGenerator.generateId(this.getConnection()));

					feedback.setOprStatus((short) 1);
					feedback.setStatus((short) 3);
					feedback.setGestor(prv.getGestor());
					feedback.setHandler(feedback.getGestor()!=null?feedback.getGestor().getName():"");
					this.setSystemProperty(feedback);
					feedback.setMClass(this.getMClass(new ProjectPlanExecuteFeedBackVO().getMClassCode()));
					feedback.setMClassCode(feedback.getMClass().getCode());
					this.setVoucherProperty(feedback);
					this.setHdProperty(feedback);
					//构建反馈单非系统属性信息
					feedback.setFeedBackDate(new Timestamp(prv.getVoucherDate().getTime()));

					// The feedback is tied to the line by task id, and by the line oid as both
					// class oid and source voucher.
					feedback.setTaskSingleOid(line.getTaskSingleOid()); 
					feedback.setClassCode(line.getClassCode());
					feedback.setClassOid(line.getOid());
					feedback.setSchedule(line.getProgress()==null?0:line.getProgress().intValue());//进度
					feedback.setScheduleStatus(line.getProgressStatus());//是否完成
					feedback.setRealEndDate(line.getRealEndDate());//实际完成时间
					feedback.setRemark("计划导入完成时自动生成反馈单记录！");
					feedback.setRealStartDate(line.getRealBeginDate());//实际开始时间
					feedback.setSrcVoucherOid(line.getOid());
					feedback.setControlLevel(line.getControlLevel());//控制级别
					feedback.setResponseDepartment(line.getResponseDepart());//责任部门
					feedback.setPlanType(line.getPlanType());//单据类型
					feedback.setTaskName(line.getName());//任务简称
					//新增反馈单
					getBfpDao().insert(feedback);
					//执行反馈单基本自造审核流程
					updateStatus(feedback, (short) 3);
				}
			}

		}
	}


	public Map findValidateOrSubmitSpecialPlan(Collection planlines)throws SysException {
		
		// Returns, for each given master line, the type-8 leaf feedback lines whose
		// projectPlanMasterOid is that line's oid, sorted as a tree. Null or empty input gives an
		// empty map.
		Map map = new HashMap();
		
		//未选中任何条目,直接退回
		if(planlines == null || planlines.isEmpty()){return map;}
		
		String oids = "";
		for (Iterator it = planlines.iterator();it.hasNext();){
			ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
			String lineoid =  line==null?"":line.getOid();
			// Each oid is quoted by quoteHql and joined with commas for the IN list; a null line
			// adds an empty quoted string.
			oids+=quoteHql(lineoid)+",";
		}
		oids = StringUtils.isEmpty(oids)?"":oids.substring(0, oids.length()-1);
		
		String hql = " from ProjectPlanLineVO ProjectPlanLineVO where "+
		" ProjectPlanLineVO.isLeaf = true "+
		" and ProjectPlanLineVO.backFeed = true "+
		" and ProjectPlanLineVO.planType = 8 "+//计划流程办理加班 标识
		" and ProjectPlanLineVO.projectPlanMasterOid in ("+oids+")" ;
		List list = this.getBfpDao().findByHQL(hql,null);
		if(list==null||list.isEmpty()){return map;}
		// 根据 明细主计划ID 分组  	
		for (Iterator it = planlines.iterator();it.hasNext();){
			ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
			if(line==null)continue;
			String lineoid =  line==null?"":line.getOid();
			
			List<ProjectPlanLineVO> lines = new ArrayList();
			//从list中remove 并 重新赋给相应 的分组
			for (Iterator itbuilds = list.iterator();itbuilds.hasNext();){
				// Matched build lines are removed from the working list, so each lands in exactly
				// one group and later lines scan fewer entries. Example: masters L1 and L2, with
				// build lines b1 and b2 under L1 and b3 under L2, give {L1: [b1, b2], L2: [b3]}. A
				// master without build lines is absent from the map.
				ProjectPlanLineVO line_build = (ProjectPlanLineVO)itbuilds.next();
				if(line_build!=null&&line_build.getProjectPlanMasterOid()!=null&&!StringUtils.isEmpty(line_build.getProjectPlanMasterOid())&&line_build.getProjectPlanMasterOid().equals(lineoid)){
					lines.add(line_build);
					itbuilds.remove();
				}
			}
			if(lines!=null&&!lines.isEmpty()){
				ScheduleManagerHelper.sortTreeDatas(lines);
				map.put(lineoid, lines);
			}
		}
		return map;
	}
	
	public IBfpValueObject saveProjectCalendar(ProjectPlanVO plan)
			throws BfpException {
		// Acts only when add-info ProjectCalendar holds a calendar, and returns the plan itself
		// either way.
		if (plan.getAddInfo("ProjectCalendar") != null) {
			ProjectCalendarDomain domain = (ProjectCalendarDomain) getDomain("ProjectCalendar");
			ProjectCalendarVO ProjectCalendar = (ProjectCalendarVO) plan
					.getAddInfo("ProjectCalendar");
			// Calendar events are indexed by oid, and each event keeps that oid as oldOid in its
			// add-info.
			Map<String, CalendarEventLineVO> events = new HashMap<String, CalendarEventLineVO>();
			if (ProjectCalendar.getCalendarEventLine() != null) {
				for (Iterator it = ProjectCalendar.getCalendarEventLine()
						.iterator(); it.hasNext();) {
					CalendarEventLineVO cline = (CalendarEventLineVO) it.next();
					cline.setAddInfo("oldOid", cline.getOid());
					events.put(cline.getOid(), cline);
				}
			}

			if (plan.getLine("projectPlanLine") != null) {
				StringBuffer err = new StringBuffer();// 组装错误提示
				for (Iterator it = plan.getLine("projectPlanLine").iterator(); it
						.hasNext();) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
					if (line.getLine("planCalendarEventLine") == null)
						continue;
					for (Iterator it1 = line.getLine("planCalendarEventLine")
							.iterator(); it1.hasNext();) {
						IDetailValueObject detail = (IDetailValueObject) it1
								.next();
						ICalEventLine calEventLine = (ICalEventLine) detail;
						// Each calendar link of a line is re-pointed at the indexed event object.
						// A link whose event is missing or marked 3 is removed when it is new and
						// left alone when it is already marked 3. Any other such link is reported:
						// 关联日历不能为空 for a missing event, and the event title for a deleted one.
						CalendarEventLineVO cline = calEventLine.getCalEvent() == null ? null
								: events.get(calEventLine.getCalEvent()
										.getOid());
						calEventLine.setCalEvent(cline);
						if (cline == null
								|| cline.getOprStatus() == 3) {// 找不到缓存的信息
							if (detail.getOprStatus() == 1) {
								it1.remove();
								continue;
							}
							if (detail.getOprStatus() == 3) {
								detail.setOprStatus((short) 3);
								continue;
							}
							if (cline == null) {
								err.append("任务明细").append(line.getCode())
										.append("：关联日历不能为空！<br>");
							} else {
								err.append("任务明细").append(line.getCode())
										.append("：关联日历【")
										.append(calEventLine.getTitle())
										.append("】已删除！<br>");
							}
						}
					}
				}
				// Every broken link is collected first, so one exception lists them all.
				if (err.length() > 0) {
					throw new BfpException(err.toString() + "请调整任务明细的日历！");
				}
			}

			// An unsaved plan gets its system properties here, before the calendar receives it as
			// business data.
			if (plan.getOid() == null)
				setSystemProperty(plan);
			ProjectCalendar.setBizData(plan);
			// The calendar is saved through ProjectCalendarDomain, and the saved copy replaces the
			// add-info entry.
			ProjectCalendar = (ProjectCalendarVO) domain.save(ProjectCalendar);
			plan.setAddInfo("ProjectCalendar", ProjectCalendar);
		}
		return plan;
	}
	
	//---------任务单项目管控用：校验产品级计划是否存在未生效的修订单----
	/**
	 * 校验产品级计划是否存在未生效的修订单
	 * @throws BfpException
	 */
	public void isReviseProjectPlan(ProjectPlanVO vo) throws BfpException{
		// The root is the plan's newReleaseOid, or its own oid when that is empty. Any other plan
		// in status 2 that is the root, or that has the root as its fnewReleaseOid, counts.
		// Example: plan P with newReleaseOid R fails when a submitted plan R exists or a submitted
		// plan points at R.
		String newReleaseOid = vo.getNewReleaseOid();
		newReleaseOid = StringUtils.isEmpty(newReleaseOid)?vo.getOid():newReleaseOid;
		String sql = "select count(p.foid) from TProjectPlan p where p.foid!=? and (p.fnewReleaseOid=? or p.foid=?) and p.fstatus=2";
		List rs = this.getBfpDao().findBySQL(sql, new Object[]{vo.getOid(),newReleaseOid,newReleaseOid});
		int count = 0;
		if (rs != null && !rs.isEmpty()) {
			count = NumberUtils.getInt(((List)rs.get(0)).get(0));
		}
		if(count>0){
			throw new BfpException("此计划存在未生效的修订单，请核实！");
		}
	}
	
	/**
	 * 根据项目OID和产品结构OID
	 * 查询项目或产品结构中是否存在 数据状态为审核的 单据。
	 */
	public List findProjectStructureVOByOids(ProjectVO project, String seloids)
	throws BfpException {
		
		String sel_oids = "";
		if(seloids==null||(StringUtils.isEmpty(seloids))){
		}else{
			
			// Oids are split by commas and quoted: a,b gives in ('a','b').
			String[]  oids = seloids.split(",");
			for (String oid: oids){
				sel_oids += quoteHql(oid)+",";
			}
			if(sel_oids!=null&&!"".equals(sel_oids)){
				sel_oids = sel_oids.substring(0,sel_oids.length()-1);
			}
		}
		// Returns structures in status 3, limited to the given oids when there are any, and to the
		// given project, or to structures without a project when project is null.
		String hql = " from ProjectStructureVO ProjectStructureVO"+
		              " where ProjectStructureVO.status =3 ";
		// 结构分类		              
		if(sel_oids!=null&&!StringUtils.isEmpty(sel_oids)){
			hql +=" and  ProjectStructureVO.oid in ("+sel_oids+") ";
		}
		if(project != null){
			hql +=" and  ProjectStructureVO.project.oid  ="+quoteHql(project.getOid())+" ";
		}else{
			hql +=" and  ProjectStructureVO.project is null ";
		}
		
		List list = this.getBfpDao().findByHQL(hql);
		return list;
	}
	
	/**
	 * 根据 任务ID和计划级别为产品级已审核的计划
	 * 查询 加班管控 的计划明细。
	 */
	public List findProjectplanLineByStructure(ProjectPlanLineVO planline, ProjectProductStructureVO projectProductStructure)
	throws BfpException {
		// Runs only when a product structure is given; otherwise it returns null. It selects lines
		// not voided in type-8 plans in status 3, filtered by master line oid in
		// projectPlanMasterOid and structure oid in planTypeOid. These are the fields
		// cloneProjectPlanLineValue fills on build leaf lines.
		List  list =null;
		if(projectProductStructure != null){
			String planlineOid =  planline==null?"":planline.getOid();
			String projectProductStructureOid =  projectProductStructure==null?"":projectProductStructure.getOid();
			String hql = " from ProjectPlanLineVO ProjectPlanLineVO"+
		                 " where ProjectPlanLineVO.parent.oid  in(select ProjectPlanVO.oid"+
		                 										  " from ProjectPlanVO ProjectPlanVO"+
		                 										  " where ProjectPlanVO.planType =8 " +
		                 										  " and ProjectPlanVO.status=3 )"+
		                 " and ProjectPlanLineVO.operationStatus <> 3 " ;
		                 
			if(planlineOid!=null&&!StringUtils.isEmpty(planlineOid)){
				hql +=" and ProjectPlanLineVO.projectPlanMasterOid = "+quoteHql(planlineOid)+" ";
			}
			if(projectProductStructureOid!=null&&!StringUtils.isEmpty(projectProductStructureOid)){
				hql +=" and ProjectPlanLineVO.planTypeOid = "+quoteHql(projectProductStructureOid)+" ";
			}
			
			list = this.getBfpDao().findByHQL(hql);
		}
		return list;
	}
	
	/**
	 * 根据 计划明细的单据任务编号为审核状态的
	 * 查询 月计划调整单的任务编号、 下达反馈的任务编号是否存在。
	 */
	public List whetherMonthplanByPlanline(ProjectPlanLineVO planline)
	throws BfpException {
		// Returns the oids of month adjustment lines not voided, in vouchers of status 3, with the
		// line's task id. Only when there are none does it return the oids of feedback in status 3
		// with that task id. A null line gives null, and an empty list means neither exists.
		List  list = null;
		if(planline!=null){
			// 任务单号 
			String taskSingleOid =  planline.getTaskSingleOid();
			// 月计划调整单的任务编号
			 String hql = " select MonthPlanAdjustLineVO.oid from MonthPlanAdjustLineVO MonthPlanAdjustLineVO" +
			 		      " where  MonthPlanAdjustLineVO.parent.oid in("+
			 		      					" select MonthPlanAdjustVO.oid "+
			 		      					"\tfrom MonthPlanAdjustVO MonthPlanAdjustVO"+
			 		      					" where MonthPlanAdjustVO.status=3)"+
			 				  " and MonthPlanAdjustLineVO.operationStatus <> 3" +                           
			 				  " and MonthPlanAdjustLineVO.taskSingleOid = "+quoteHql(taskSingleOid)+" ";	
			
			list = this.getBfpDao().findByHQL(hql);
			// 下达反馈的任务编号
			 if(list == null||list.isEmpty()){            
				 hql=" select ProjectPlanExecuteFeedBackVO.oid from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO" +
				 	 " where  ProjectPlanExecuteFeedBackVO.status = 3  and ProjectPlanExecuteFeedBackVO.taskSingleOid = "+quoteHql(taskSingleOid)+" ";
				 list = this.getBfpDao().findByHQL(hql);
			 }
		}
		return list;
	}
	
	public Map findProjectScore(Map conds, int type, int pageSize, int page)
			throws BfpException {
		// Each condition defaults to an empty string, and the company defaults to the current
		// user's company. type, page size and page pass through unchanged.
		String company = conds.get("company") == null ? this.getUser().getCompany().getOid() : conds.get("company").toString();
		String project = conds.get("project") == null ? "" :conds.get("project").toString();
		String begindate = conds.get("voucherDate_GTE") == null ? "" :conds.get("voucherDate_GTE").toString();
		String enddate = conds.get("voucherDate_LTE") == null ? "" :conds.get("voucherDate_LTE").toString();
		String construction = conds.get("construction") == null ? "" :conds.get("construction").toString();
		String conVoucherid = conds.get("conVoucherid") == null ? "" :conds.get("conVoucherid").toString();
		String supplyContract = conds.get("supplyContract") == null ? "" :conds.get("supplyContract").toString();
		String supplyConVoucherid = conds.get("supplyConVoucherid") == null ? "" :conds.get("supplyConVoucherid").toString();
		String voucherId = conds.get("voucherId") == null ? "" :conds.get("voucherId").toString();
		String supplyName = conds.get("supplyName") == null ? "" :conds.get("supplyName").toString();
		String supplyType = conds.get("supplyType") == null ? "" :conds.get("supplyType").toString();
		//总结汇总
		return findProjectScorePage(supplyType,supplyName,voucherId,supplyConVoucherid,supplyContract,conVoucherid,construction,
				company,project,type,begindate,enddate,pageSize,page);
	}

	/**
	 * Wraps the value in single quotes after doubling inner ones: it's becomes 'it''s', and null
	 * becomes 'null' through String.valueOf.
	 */
	private static String quoteHql(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@SuppressWarnings("unchecked")
	@Override
	/**
     * @description:项目计划评分，按当前年月统计实际完成的计划行
     * @param pageSize        每页条数
     * @param page            当前页码
     * @return                结果集
     * @throws BfpException   异常类
    */
	public Map findProjectScorePage(String supplyType,String supplyName,String voucherId, String supplyConVoucherid, String supplyContract,String conVoucherid,
			String construction, String company,String project,int type,String begindate,String enddate,int pageSize, int page) throws BfpException {
		 // Calendar.MONTH is zero-based, so the +1 gives 1 to 12. Only plan lines whose actual end
		 // date falls in the current server month and year are scored; begindate and enddate
		 // narrow this further when given.
		 Calendar ca = Calendar.getInstance();
		int month=ca.get(Calendar.MONTH)+1;//获得月份
		int year=ca.get(Calendar.YEAR);//获得当前年份
		//评分规则系数
		//计划项目评分实际本月完成
		StringBuffer select=new StringBuffer();	   
		// Each row has two scores: proKPI for the project, over all completed lines with matching
		// status, company, project, year and month, and depmentobjectKPI for the department. Both
		// add up one signed value per completed line and turn the sum into a score.
		select.append("SELECT ");
		select.append("(SELECT a.objectKPI from ");
		select.append("("); 
		// A positive sum scores 100, a sum above -100 scores 100 plus the sum, and anything else
		// scores 0. Example: -30 gives 70, 5 gives 100, and -120 gives 0.
		select.append(" SELECT pro.fstatus,pro.companyName,pro.projectname,pro.realyear,pro.realmonth,(CASE WHEN sum(pro.fobjectKPI)>0 THEN 100 ");
		select.append("WHEN sum(pro.fobjectKPI)>0-100 THEN 100+sum(pro.fobjectKPI)  ");
		select.append("ELSE 0 END) as objectKPI ");		
		select.append(" from ( ");
		// realyear is the four-digit year text and realmonth the two-digit month text of the real
		// end date; the outer filter compares them with the numbers year and month.
		select.append("SELECT pp.fstatus, companyvo1_1_.fname as companyName,projectvo2_.FNAME as projectname, CONVERT(VARCHAR(4),ppl.frealEndDate,120)  as realyear, ");
		select.append(" SUBSTRING(CONVERT(VARCHAR(7),ppl.frealEndDate,120),6,2) as realmonth, (CASE WHEN ((CASE WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>0  ");
		select.append("and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>( ");
		//超出规定天数的扣分规则值--根据里程碑节点分类
		select.append("(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')");		
		select.append("       WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')");   
		select.append("       WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级')  ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");		
		select.append("   ELSE 0 END) ) THEN -1 ");
		//未超出规定天数的加分规则值--根据里程碑节点分类		
		select.append(" WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<0 and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<( ");
		select.append("(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append("   ELSE 0 END) ) THEN 1 ");
		// The inner case is -1 when the line ended later than planned by more than the level's
		// fruleKPI days, 1 when it ended early and the difference is below fruleKPI, and 0
		// otherwise. Only 1 earns +fractionKPI; both -1 and 0 give -fractionKPI. Example with
		// fruleKPI 3 and fractionKPI 2: one day early gives +2, on the planned day gives -2, and
		// five days late gives -2.
		select.append("  ELSE 0 END)>0) ");
		//若规定天数以内 取加分规则对应的加分系数
		select.append(" THEN ((CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级') ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级')");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append(" ELSE 0 END)) ");
		//其余情况 取扣分规则对应的负扣分系数
		select.append("	ELSE 0-(CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("	WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");
		select.append("   ELSE 0 END) ");
		select.append("	END) AS fobjectKPI ");
		// The project subquery filters only on a real end date. Company and date conditions apply
		// only to the department rows, and the subquery is tied to them by names, year, month and
		// status.
		select.append("from TPROJECTPLAN pp LEFT JOIN TProjectPlanLine ppl ON ppl.fParent=pp.foid ");
		select.append("left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid  ");
		select.append("left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid ");
		select.append("left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  ");
		select.append(" WHERE ppl.frealEndDate is not null ");
		select.append(" ) pro WHERE   1=1  ");
		select.append(" AND pro.projectname=depment.projectname and pro.realmonth=depment.realmonth AND pro.realyear=depment.realyear AND pro.fstatus=depment.fstatus AND pro.companyName= depment.companyName ");
		select.append(" GROUP BY pro.fstatus,pro.companyName,pro.projectname,pro.realyear,pro.realmonth ");
		select.append(" ) a ");
		select.append(" ) as proKPI, ");
		select.append(" depment.fstatus,depment.companyName,depment.companyoid,depment.projectoid,depment.depoid,depment.projectname,depment.realyear,depment.realmonth,depment.depname ");
		select.append(" ,(CASE WHEN sum(depment.fobjectKPI)>0 THEN 100 ");
		select.append("WHEN sum(depment.fobjectKPI)>0-100 THEN 100+sum(depment.fobjectKPI)  ");
		select.append("ELSE 0 END) as depmentobjectKPI ");		
		select.append(" from ( ");
		// Rule values are looked up per company: 里程碑节点 for milestones, 一级 to 五级 for control levels
		// 1 to 5 of other lines, and 0 otherwise.
		select.append("	SELECT pp.fstatus, companyvo1_1_.fname as companyName,companyvo1_1_.foid as companyoid,projectvo2_.FNAME as projectname,projectvo2_.foid as projectoid, CONVERT(VARCHAR(4),ppl.frealEndDate,120)  as realyear, SUBSTRING(CONVERT(VARCHAR(7),ppl.frealEndDate,120),6,2) as realmonth, dep.fname as depname, dep.foid as depoid, ");
		select.append(" (CASE WHEN ((CASE WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>0 and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))>( ");
		select.append("	(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");   
		select.append("    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级') "); 
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级')  ");
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级')  ");
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");  
		select.append("	    WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");
		select.append("    ELSE 0 END) ) THEN -1 ");
		select.append("  WHEN (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<0 and (datediff( day,ppl.fplanEndDate,ppl.frealEndDate))<( ");
		select.append("	(CASE WHEN ppl.fisMilestone=1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append("     WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')  ");
		select.append("     WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("			WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5 THEN (SELECT fruleKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append("    ELSE 0 END) ) THEN 1 ");
		select.append("    ELSE 0 END)>0) ");
		select.append(" THEN ((CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点') ");
		select.append("   WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级') ");
		select.append("   WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级')  ");
		select.append("   ELSE 0 END)) ELSE 0-(CASE WHEN ppl.fisMilestone=1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='里程碑节点')  ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =1  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='一级')   ");
		select.append(" WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =2  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='二级') ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =3  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='三级')  ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =4  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='四级')  ");
		select.append("		WHEN ppl.fisMilestone=0 and ppl.fcontrolLevel =5  THEN (SELECT ffractionKPI from TKPIASSESSMENT score WHERE score.fcompanyOid=pp.fCompanyOid AND fobjectKPI ='五级') ");
		select.append(" ELSE 0 END) END) AS fobjectKPI ");
		select.append("from TPROJECTPLAN pp LEFT JOIN TProjectPlanLine ppl ON ppl.fParent=pp.foid ");
		select.append("left join TSysCoreEnterprise companyvo1_ on pp.fCompanyOid=companyvo1_.tOid ");
		select.append("left join TOrgUnit companyvo1_1_ on companyvo1_.tOid=companyvo1_1_.foid ");
		select.append("left join TPROJECT projectvo2_ on pp.FPROJECT=projectvo2_.fOid  ");
		select.append("LEFT JOIN TOrgUnit dep on dep.fOid=ppl.fresponseDepart ");
		select.append("WHERE ppl.frealEndDate is not null ");
		List<Object> params = new ArrayList<Object>();
		if(StringUtils.isNotEmpty(company)){
			select.append(" and pp.fCompanyOid = ? ");
			params.add(company);
		}
		if(StringUtils.isNotEmpty(begindate)){
			select.append(" and ppl.frealEndDate >= ? ");
			params.add(begindate);
		}
		if(StringUtils.isNotEmpty(enddate)){
			// The end date is made inclusive by comparing with the day after it, so an end of day
			// D keeps lines finished at any time on D.
			select.append(" and ppl.frealEndDate < dateadd(day,1,?) ");
			params.add(enddate);
		}
		select.append("	) depment WHERE 1=1");																																			
		// year and month come from the server clock at the time of the call and are written into
		// the SQL text as numbers.
		select.append(" and depment.realyear="+year+" ");
		select.append(" and depment.realmonth="+month+"");
		// The report's project condition holds the chosen projects' codes, comma separated.
		if(StringUtils.isNotEmpty(project)){
			String[] codes = project.split(",");
			select.append(" and depment.projectoid in (select pro.foid from TPROJECT pro where pro.fcode in (");
			for(int i=0;i<codes.length;i++){
				select.append(i==0?"?":",?");
				params.add(codes[i].trim());
			}
			select.append(")) ");
		}
		
		// Rows are grouped per status, company, project, year, month and department.
		String Group = " GROUP BY  "
				+ "depment.fstatus,depment.companyName,depment.projectname,depment.realyear,depment.realmonth,depment.depname"
				+ ",depment.companyoid,depment.projectoid,depment.depoid";
		String order = " realyear,realmonth ";
		
		int count = 0;
		// The page is ordered by year and month. The count query wraps the same text and
		// parameters, so totalNumber covers all pages of the same filter.
		List rs = this.getBfpDao().findBySQLPage(select.toString()+Group, params.toArray(), order, pageSize, page);
		if(rs!=null&&!rs.isEmpty()){
			int index=1;
			Iterator iterator=rs.iterator();
			while(iterator.hasNext()){
				Map map=(Map)iterator.next();
				// Status numbers become labels: 1 保存, 2 提交, 3 有效, 4 回收, 7 作废 and 8 关闭; other
				// values stay as they are.
				if(map.get("fstatus") != null){
					if(map.get("fstatus").toString().equals("1")){
						map.put("fstatus", "保存");
					}else if(map.get("fstatus").toString().equals("2")) {
						map.put("fstatus", "提交");
					}else if(map.get("fstatus").toString().equals("3")) {
						map.put("fstatus", "有效");
					}else if(map.get("fstatus").toString().equals("4")) {
						map.put("fstatus", "回收");
					}else if(map.get("fstatus").toString().equals("7")) {
						map.put("fstatus", "作废");
					}else if(map.get("fstatus").toString().equals("8")) {
						map.put("fstatus", "关闭");  
					}
				}
				
				//更改index序号
				map.put("index",index);
				// index restarts at 1 on every page.
				index++;
			}
			// totalNumber is the number of rows across all pages.
			List total = this.getBfpDao().findBySQL("select count(*) from (" + select.toString() + Group + ") t", params.toArray());
			count = ((Number) ((List) total.get(0)).get(0)).intValue();
		}
		Map maps = new LinkedHashMap();
		maps.put("totalNumber", count);
		//维护rows
		maps.put("rows", rs);
		return maps;
	}
	 
	/**
	 * 项目节点实际达成偏差 (ProjectNodeRealityDeviationMain): the nodes reached (on time 1, late 5, early 7)
	 * of the master and special plans in force of a company, of one project and of the control levels
	 * (comma-separated) where given, with the rule of the page's own node comparison (selectClick):
	 * delayDay 0 when on time, else the days from the planned to the real end. "totalNumber" and
	 * "rows" keyed by the grid's columns; levelName is the control level's enumeration name.
	 */
	public Map findeProjectNodeRealityDeviation(String company, String project, String controlLevel, int pageSize, int currentPage) throws BfpException {
		// levelName is the name of the literal whose FID is the line's control level within the
		// controlLevel enumeration type; lines without such a literal get a null level name.
		StringBuilder where = new StringBuilder(" from TPROJECTPLANLINE l join TPROJECTPLAN p on p.FOID = l.FPARENT")
				.append(" left join TORGUNIT d on d.FOID = l.FRESPONSEDEPART left join TMENUMERATIONLITERAL e on e.FID = l.FCONTROLLEVEL")
				.append(" and e.FMENUMERATIONTYPE = (select t.FOID from TMENUMERATIONTYPE t where t.FCODE = 'controlLevel')")
				.append(" where p.FSTATUS = 3 and l.FPROGRESSSTATUS in (1,5,7) and (l.FPLANTYPE = 1 or l.FPLANTYPE = 2)");
		List<Object> params = new ArrayList<Object>();
		if (!StringUtils.isEmpty(company)) {
			where.append(" and p.FCOMPANYOID = ?");
			params.add(company);
		}
		if (!StringUtils.isEmpty(project)) {
			where.append(" and p.FPROJECT = ?");
			params.add(project);
		}
		// Levels are split by commas and parsed, so 1, 3 gives in (?,?) with 1 and 3; a non-number
		// throws NumberFormatException.
		if (!StringUtils.isEmpty(controlLevel)) {
			String separator = " and l.FCONTROLLEVEL in (";
			for (String level : controlLevel.split(",")) {
				where.append(separator).append("?");
				params.add(Integer.valueOf(level.trim()));
				separator = ",";
			}
			where.append(")");
		}
		Map result = new HashMap();
		// The count and the page use the same where text and parameters, so totalNumber matches
		// the rows' filter.
		result.put("totalNumber", ((Number) ((List) getBfpDao().findBySQL("select count(*)" + where, params.toArray()).get(0)).get(0)).intValue());
		// delayDay is 0 for status 1; otherwise it is the real end minus the planned end in days,
		// so two days late gives 2 and one day early gives -1. Rows are ordered by planned end,
		// then oid.
		result.put("rows", getBfpDao().findBySQLPage("select l.FOID oid, l.FNAME nodeName, e.FNAME levelName, l.FPLANBEGINDATE planbeginDate,"
				+ " l.FPLANENDDATE planEndDate, d.FNAME responseDepart, l.FREALENDDATE realendDate,"
				+ " case when l.FPROGRESSSTATUS = 1 then 0 else DATEDIFF(DAY, l.FPLANENDDATE, l.FREALENDDATE) end delayDay,"
				+ " l.FFINALLYREMARK remark" + where, params.toArray(), "planEndDate, oid", pageSize, currentPage));
		return result;
	}
	/**
	 * 公司年度计划 (CompanyYearPlanMain): the leaf lines of the company plans (line plan type 4) in force,
	 * with the columns and conditions of the company plans' feedback report (CompanyPlanFeedBackMain):
	 * plan year, department and class, control levels, progress states (its rules against today),
	 * feedback state, code and name (contained), duty/check person and responsible/co-operating
	 * department (by code), date ranges and delay of at least n days. "totalNumber" and "rows"; the
	 * page works out each row's progress state and delay from feedbackRows and the dates.
	 */
	public Map findCompanyYearPlans(Map<String, String> conds, int pageSize, int currentPage) throws BfpException {
		// Counts feedback in status 2 or 3 for the line's task. It serves both as a filter in
		// progress states 3 and 4 and as the feedbackRows column.
		String feedbackRows = "(select count(fb.FOID) from TPROJECTPLANEXECUTEFEEDBACK fb where fb.FSTATUS in (2,3) and fb.FTASKSINGLEOID = l.FTASKSINGLEOID)";
		StringBuilder where = new StringBuilder(" from TPROJECTPLANLINE l left join TPROJECTPLAN p on p.FOID = l.FPARENT left join TORGUNIT d on d.FOID = l.FRESPONSEDEPART")
				.append(" left join TORGUNIT pd on pd.FOID = p.FRESPONSEDEPART left join TTASKCLASS tc on tc.FOID = p.FSPECPLANTYPE")
				.append(" where p.FSTATUS = 3 and l.FPLANTYPE = 4 and l.FISLEAF = 1");
		List<Object> params = new ArrayList<Object>();
		// today is midnight of the server's current day, and it is bound for every ? that compares
		// with the current date.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		Timestamp today = new Timestamp(c.getTimeInMillis());
		// Each given condition adds its clause and one parameter; person and department conditions
		// match by code through exists subqueries.
		String[][] equal = { { "company", "l.FCOMPANYOID = ?" }, { "planDepartment", "p.FRESPONSEDEPART = ?" }, { "planType", "p.FSPECPLANTYPE = ?" },
				{ "responseDepart", "d.FCODE = ?" },
				{ "dutyPerson", "exists (select 1 from TPROJECTPLANLINEDUTYPERSONREL r join TSYSCORESTAFF s on s.TOID = r.FSTAFFOID where r.FPROJECTPLANLINEOID = l.FOID and s.TCODE = ?)" },
				{ "checkPerson", "exists (select 1 from TPROJECTPLANLINECHECKPERSONREL r join TSYSCORESTAFF s on s.TOID = r.FSTAFFOID where r.FPROJECTPLANLINEOID = l.FOID and s.TCODE = ?)" },
				{ "coorDepart", "exists (select 1 from TPROJECTPLANLINE_DEPART r join TORGUNIT o on o.FOID = r.FDEPART where r.FPROJECTPLANLINE = l.FOID and o.FCODE = ?)" } };
		for (String[] e : equal) {
			if (conds.get(e[0]) != null) {
				where.append(" and ").append(e[1]);
				params.add(conds.get(e[0]));
			}
		}
		if (conds.get("year") != null) {
			where.append(" and p.FPLANYEAR = ?");
			params.add(Integer.valueOf(conds.get("year").trim()));
		}
		// code and name match by containment: x becomes %x% against FCODE or FNAME.
		for (String e : new String[] { "code", "name" }) {
			if (conds.get(e) != null) {
				where.append(" and l.F").append(e.toUpperCase()).append(" like ?");
				params.add("%" + conds.get(e) + "%");
			}
		}
		// Range bounds cover whole days: _s starts at 00:00:00 and _e ends at 23:59:59 of the
		// given yyyy-mm-dd day.
		String[][] ranges = { { "planBeginDate", "l.FPLANBEGINDATE" }, { "planEndDate", "l.FPLANENDDATE" }, { "realBeginDate", "l.FREALSTARTDATE" }, { "realEndDate", "l.FREALENDDATE" } };
		for (String[] e : ranges) {
			if (conds.get(e[0] + "_s") != null) {
				where.append(" and ").append(e[1]).append(" >= ?");
				params.add(Timestamp.valueOf(conds.get(e[0] + "_s") + " 00:00:00"));
			}
			if (conds.get(e[0] + "_e") != null) {
				where.append(" and ").append(e[1]).append(" <= ?");
				params.add(Timestamp.valueOf(conds.get(e[0] + "_e") + " 23:59:59"));
			}
		}
		// -1 means all levels; any other value is a comma list parsed like 1,3.
		if (conds.get("controlLevel") != null && !"-1".equals(conds.get("controlLevel"))) {
			String separator = " and l.FCONTROLLEVEL in (";
			for (String level : conds.get("controlLevel").split(",")) {
				where.append(separator).append("?");
				params.add(Integer.valueOf(level.trim()));
				separator = ",";
			}
			where.append(")");
		}
		// A stored feedback status of -1 is compared as 1.
		if (conds.get("feedbackStatus") != null && !"-1".equals(conds.get("feedbackStatus"))) {
			where.append(" and (case l.FBACKFEEDSTATUS when -1 then 1 else l.FBACKFEEDSTATUS end) = ?");
			params.add(Integer.valueOf(conds.get("feedbackStatus").trim()));
		}
		// Each chosen known state adds its clause, joined by or inside one bracket. Unknown states
		// are ignored, and if none of the chosen states is known, no bracket is added.
		if (conds.get("progressStatus") != null && !"-1".equals(conds.get("progressStatus"))) {
			Map<String, String> states = new HashMap<String, String>();
			states.put("1", "(l.FREALENDDATE is not null and l.FREALENDDATE <= l.FPLANENDDATE and l.FPROGRESSSTATUS = 1)");
			states.put("2", "(l.FEXPECTEENDDATE is not null and l.FPLANENDDATE >= ? and l.FPROGRESSSTATUS = 2)");
			states.put("3", "(l.FREALENDDATE is null and ((" + feedbackRows + " = 0 and l.FPLANBEGINDATE <= ? and l.FPLANENDDATE >= ? and l.FPROGRESSSTATUS <> 2"
					+ " and l.FPROGRESSSTATUS <> 6) or (" + feedbackRows + " > 0 and l.FPLANENDDATE >= ? and l.FPROGRESSSTATUS <> 2 and l.FPROGRESSSTATUS <> 6)))");
			states.put("4", "(" + feedbackRows + " = 0 and l.FPLANBEGINDATE > ?)");
			states.put("5", "(l.FREALENDDATE is not null and l.FREALENDDATE > l.FPLANENDDATE)");
			states.put("6", "((l.FREALENDDATE is null and ? > l.FPLANENDDATE) or l.FPROGRESSSTATUS = 6)");
			states.put("7", "(l.FREALENDDATE is not null and l.FREALENDDATE < l.FPLANENDDATE and l.FPROGRESSSTATUS = 7)");
			states.put("10", "(l.FPROGRESSSTATUS = 10)");
			String separator = " and (";
			for (String state : conds.get("progressStatus").split(",")) {
				String clause = states.get(state.trim());
				if (clause != null) {
					where.append(separator).append(clause);
					// Each ? in a chosen clause is bound to today, counted by scanning the clause
					// text. Example: 3,10 adds clause 3 with three today values and clause 10 with
					// none.
					for (int k = clause.indexOf('?'); k >= 0; k = clause.indexOf('?', k + 1)) {
						params.add(today);
					}
					separator = " or ";
				}
			}
			if (!" and (".equals(separator)) {
				where.append(")");
			}
		}
		String delay = conds.get("delay");
		// Only a whole positive number filters. It keeps lines that ended at least n days late, or
		// unfinished lines whose plan end lies at least n days before today. The parameters follow
		// the placeholders: n, today, today, n.
		if (delay != null && delay.matches("\\d+") && !"0".equals(delay)) {
			where.append(" and (l.FREALENDDATE is not null and l.FREALENDDATE > l.FPLANENDDATE and DATEDIFF(DAY, l.FPLANENDDATE, l.FREALENDDATE) >= ?")
					.append(" or l.FREALENDDATE is null and ? > l.FPLANENDDATE and DATEDIFF(DAY, l.FPLANENDDATE, ?) >= ?)");
			params.addAll(java.util.Arrays.asList(Integer.valueOf(delay), today, today, Integer.valueOf(delay)));
		}
		Map result = new HashMap();
		// totalNumber counts with the same where text and parameters; rows are paged in order of
		// plan department oid, plan oid and struId.
		result.put("totalNumber", ((Number) ((List) getBfpDao().findBySQL("select count(*)" + where, params.toArray()).get(0)).get(0)).intValue());
		result.put("rows", getBfpDao().findBySQLPage("select l.FOID oid, tc.FNAME planType, pd.FNAME planDepartment, l.FCODE code, l.FNAME name,"
				+ " l.FDURATION duration, l.FPLANBEGINDATE planBeginDate, l.FCONTROLLEVEL controlLevel, l.FPLANENDDATE planEndDate,"
				+ " l.FCURRENTPROGRESS progress, l.FREALSTARTDATE realBeginDate, l.FREALENDDATE realEndDate, l.FFINALLYREMARK finallyRemark,"
				+ " (select stuff((select ','+s.TNAME from TSYSCORESTAFF s left join TPROJECTPLANLINEDUTYPERSONREL r on r.FSTAFFOID = s.TOID"
				+ " where r.FPROJECTPLANLINEOID = l.FOID order by s.TCODE for xml path('')),1,1,space(0))) dutyPerson, d.FNAME responseDepart,"
				+ " (select stuff((select ','+o.FNAME from TORGUNIT o left join TPROJECTPLANLINE_DEPART r on r.FDEPART = o.FOID"
				+ " where r.FPROJECTPLANLINE = l.FOID order by o.FSTRUID for xml path('')),1,1,space(0))) coorDepart,"
				+ " (select stuff((select ','+s.TNAME from TSYSCORESTAFF s left join TPROJECTPLANLINECHECKPERSONREL r on r.FSTAFFOID = s.TOID"
				+ " where r.FPROJECTPLANLINEOID = l.FOID order by s.TCODE for xml path('')),1,1,space(0))) checkPerson,"
				+ " (select stuff((select ','+t.FTARGETNAME from TCOMPLANOUTLINEDETAIL t left join TPROJECTPLANLINECOMPLANOUTLINEDETAILS r"
				+ " on r.FCOMPLANOUTLINEDETAILOID = t.FOID where r.FPROJECTPLANLINEOID = l.FOID order by t.FID for xml path('')),1,1,space(0))) KPI,"
				+ " l.FPROGRESSSTATUS finishStatus, ISNULL(l.FREALENDDATE, l.FEXPECTEENDDATE) finishDate, l.FEXPECTEENDDATE expecteEndDate,"
				+ " " + feedbackRows + " feedbackRows, p.FRESPONSEDEPART planDepartmentOid, p.FOID ppid, l.FSTRUID struId" + where,
				params.toArray(), "planDepartmentOid, ppid, struId", pageSize, currentPage));
		return result;
	}
}
