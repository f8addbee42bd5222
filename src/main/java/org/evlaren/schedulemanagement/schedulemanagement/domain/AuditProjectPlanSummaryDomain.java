/*
 * Validates, saves and annotates audit summaries of project plans, where each summary holds lines
 * for tasks and responsible departments. beforeSave rejects a summary with lines if
 * checkResponseDepartStatus reports departments lacking a status-3, type-2 project plan, or if any
 * line has status 2. save and tempSave first join the summary department names into one display
 * string. findAuditProjectPlanSummaryLineValue and findDataByStatusAndAdjustValue enrich line VOs
 * or map rows with progress, scores, audit status and per-field colors, comparing each leaf with
 * the newest status-3 summary line for the same task and department. findLineNextLayer and
 * setSubCode walk the struId tree, where each level adds four characters.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.opensymphony.util.BeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.constant.OperationStatusCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AuditProjectPlanSummaryLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AuditProjectPlanSummaryVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Voucher domain for audit project plan summaries; it relies on the inherited DAO and voucher
 * lifecycle, adding checks before save and helpers that compute display data for summary lines.
 */
public class AuditProjectPlanSummaryDomain extends PHdVoucherDomain implements  IAuditProjectPlanSummaryDomain {

	/**
	 * Each constant holds the exact name of a public method of this class, so the method can be
	 * referred to by a string.
	 */
	public static final String CHECKRESPONSEDEPARTSTATUS="checkResponseDepartStatus";  //检查汇总部门生效状态
	public static final String FINDAUDITPROJECTPLANSUMMARYLINEVALUE="findAuditProjectPlanSummaryLineValue";  //汇总单明细赋值
	public static final String FINDDATABYSTATUSANDADJUSTVALUE="findDataByStatusAndAdjustValue";  //根据状态和更改到范围显示明细数据

	
	/**
	 * 新增前的准备工作
	 * @param voucherVO
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The cast assumes the voucher is a summary VO; any other type fails here with a
		// ClassCastException before any check runs.
		AuditProjectPlanSummaryVO vo=(AuditProjectPlanSummaryVO) voucherVO;
		// Only a summary that has lines is checked; a null or line-less summary goes straight to
		// the inherited beforeSave.
		if(vo!=null&&CollectionUtils.isNotEmpty(vo.getAuditProjectPlanSummaryLine())){
			 // judge the summary deparement werther have already had the effective data in system;
			 String checkStr = checkResponseDepartStatus(vo.getCompany().getOid(),vo.getProject().getOid(),vo.getSummaryDepartStr());
			 // A non-empty result means at least one summarized department has no qualifying plan;
			 // the result ends with a comma, e.g. "Sales,Finance,".
			 if(StringUtils.isNotEmpty(checkStr)){
				 // Removes the trailing comma so "Sales,Finance," becomes "Sales,Finance" inside
				 // the message.
				 checkStr = checkStr.substring(0,checkStr.length()-1);
				 throw new BfpException(new StringBuilder("\u6c47\u603b\u90e8\u95e8(").append(checkStr).append(")\u9879\u76ee\u8ba1\u5212\u672a\u751f\u6548\uff0c\u5fc5\u987b\u7b26\u5408\u6761\u4ef6\u7684\u6709\u6548\u5355\u636e\u624d\u80fd\u53d1\u8d77\u5ba1\u6838!").toString());
			 }else{
				Collection<AuditProjectPlanSummaryLineVO> coll=vo.getAuditProjectPlanSummaryLine();
				Iterator<AuditProjectPlanSummaryLineVO> it=coll.iterator();
				// The first line with status 2 aborts the save; lines that are null are skipped.
				while(it.hasNext()){
					AuditProjectPlanSummaryLineVO line = it.next();
					if(line!=null&&line.getStatus()==2){ //验证是否已审批
						throw new BfpException(new StringBuilder("\u5df2\u5ba1\u6279\u8fc7\u4e0d\u9700\u518d\u6b21\u5ba1\u6279,\u8bf7\u6838\u5b9e\uff01").toString());
					}
				}
			 }
			 // The inherited beforeSave runs only after both checks pass, so a rejected summary
			 // never reaches it.
			 super.beforeSave(voucherVO);
		}else{
			 super.beforeSave(voucherVO);
			 
		}
		
	}
	
	
	/**
	 * judge the summary deparement werther have already had the effective data in system;
	 * 判断汇总部门是否存在对应的生效状态的项目计划单
	 * @param companyoid
	 * @param projectoid
	 * @param departoids
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public String checkResponseDepartStatus(String companyoid, String projectoid, String departoids) throws BfpException {
		// Returns "" when the company or project oid is empty. Otherwise it collects the
		// departments that own a status-3, type-2 plan for that company and project, and returns
		// the names of the requested departments not among them, each followed by a comma.
		// Example: departoids "d1,d2,d3", plans exist only for d2, so d1 and d3 are looked up and
		// the result is "Name1,Name3,". Names follow the order of the second query's rows, not the
		// input order.
		String rs="";
		if(StringUtils.isNotEmpty(companyoid)&&StringUtils.isNotEmpty(projectoid)){
			// DISTINCT collapses the repeats the join to plan lines would produce, leaving one row
			// per responsible department.
			String sql=new StringBuilder(" select distinct org.foid orgoid,org.fname orgname  from tProjectPlan p ")
					.append(" left join  tProjectPlanLine line on line.fparent = p.foid ")
					.append("left join torgunit org on org.foid = p.fresponseDepart   ")
					.append(" where p.fcompanyoid =?")
					.append(" and p.fproject =? and p.fstatus=")
					.append(3).append(" and p.fplanType =")
					.append(2).append(" ").toString();
			// Company and project oids are passed as bound parameters in placeholder order.
			List<Map> list=(List) this.getBfpDao().findBySQLMap(sql, new Object[]{companyoid, projectoid});
			Map departMap = null;
			// departMap stays null when no such plan exists. In that case every requested
			// department is reported.
			if(CollectionUtils.isNotEmpty(list)){
				// Maps department oid to name; only the keys are consulted later, to test
				// membership.
				departMap = new HashMap();
				Iterator it = list.iterator();
				while(it.hasNext()){
					Map obj = (Map) it.next();
					if(obj!=null&&!obj.isEmpty()){
						// Rows with a null or empty department oid are left out of the map.
						String orgoid = obj.get("orgoid")==null?"":obj.get("orgoid").toString();
						if(StringUtils.isNotEmpty(orgoid)){
							String orgname =  obj.get("orgname").toString();
							departMap.put(orgoid, orgname);
						}
					}
				}
			}
			String departName="";
			if(StringUtils.isNotEmpty(departoids)){
				String departoid[] = departoids.split(",");
				for(int i=0;i<departoid.length;i++){
					// Empty tokens are skipped, so input like "d1,,d2" yields just d1 and d2. A
					// department counts as missing when no plan exists at all or its oid is not a
					// key of the map.
					if(StringUtils.isNotEmpty(departoid[i].toString())&&(departMap==null||departMap.get(departoid[i].toString())==null)){
						departName = departName+departoid[i].toString()+",";
					}
				}
			}
			if(StringUtils.isNotEmpty(departName)){
				// The missing oids were gathered as a comma-terminated string; split drops the
				// trailing empty element, e.g. "d1,d3," gives ["d1","d3"].
				String[] inOids = departName.split(",");
				StringBuilder inSql = new StringBuilder();
				List<Object> inParams = new ArrayList<Object>();
				for(String inOid : inOids){
					if(StringUtils.isNotEmpty(inOid)){
						// One placeholder per oid, producing "?,?" for two oids, kept in step with
						// inParams.
						inSql.append(inSql.length()==0?"?":",?");
						inParams.add(inOid);
					}
				}
				sql = new StringBuilder(" select org.foid orgoid,org.fname orgname from torgunit org where org.foid in (").append(inSql).append(") ").toString();
				// Oids that match no organization unit are absent from the result and so are never
				// reported.
				list = (List) this.getBfpDao().findBySQLMap(sql, inParams.toArray());
				if(CollectionUtils.isNotEmpty(list)){
					Iterator it = list.iterator();
					while(it.hasNext()){
						Map obj = (Map) it.next();
						String orgname = obj.get("orgname").toString();
						rs=rs+orgname+",";
					}
				}else{
					// No organization row matched, so the empty string is returned and the caller
					// treats the summary as valid.
					return rs ;
				}
			}else{
				// Every requested department already owns a qualifying plan, so nothing is
				// reported.
				return rs ;
			}
		}
		return rs;
	}


	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		// Before the draft save, the names of the summary departments are joined with commas into
		// the summaryDepartNames field; their order follows the Set's iteration order.
		AuditProjectPlanSummaryVO vo=(AuditProjectPlanSummaryVO) valueObject;
		if(vo!=null&&vo.getSummaryDepart()!=null&&!vo.getSummaryDepart().isEmpty()){
			String summaryDepartNames="";  //summary departement names set; 
			Set<DepartmentVO> departs= vo.getSummaryDepart();
			for(DepartmentVO depart : departs){
				summaryDepartNames=summaryDepartNames+depart.getName()+",";
			}
			if(StringUtils.isNotEmpty(summaryDepartNames)){
				// Drops the trailing comma, e.g. "Sales,Finance," becomes "Sales,Finance".
				summaryDepartNames=summaryDepartNames.substring(0,summaryDepartNames.length()-1);
			}
			vo.setSummaryDepartNames(summaryDepartNames);
		}
		// An absent or empty department set leaves summaryDepartNames unchanged.
		return super.tempSave(valueObject);
	}


	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Same name joining as tempSave, done before the full save so the stored display string
		// matches the department set.
		AuditProjectPlanSummaryVO vo=(AuditProjectPlanSummaryVO) valueObject;
		if(vo!=null&&vo.getSummaryDepart()!=null&&!vo.getSummaryDepart().isEmpty()){
			String summaryDepartNames="";  //summary departement names set; 
			Set<DepartmentVO> departs= vo.getSummaryDepart();
			for(DepartmentVO depart : departs){
				summaryDepartNames=summaryDepartNames+depart.getName()+",";
			}
			if(StringUtils.isNotEmpty(summaryDepartNames)){
				// Strips the final comma left by the loop above.
				summaryDepartNames=summaryDepartNames.substring(0,summaryDepartNames.length()-1);
			}
			vo.setSummaryDepartNames(summaryDepartNames);
		}
		return super.save(valueObject);
	}


	/**
	 * The lifecycle overrides from here to remove add no behavior of their own and pass the call
	 * straight to the parent class.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}


	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}


	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		 super.writeValidate(valueObject);	
	}


	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}


	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
	}

	/**
	 * auditProjectPlanSummary line value  汇总单明细赋值;
	 * @param rs   list data
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public List findAuditProjectPlanSummaryLineValue(List rs) throws BfpException {
		// Enriches each line VO in place and returns the same list; a null or empty list is
		// returned untouched. Every line gets color entries; leaf lines also get progress, scores,
		// audit status, change type and a duration label, while other lines get their scores
		// zeroed.
		if(CollectionUtils.isNotEmpty(rs)){
			Iterator it= rs.iterator();
			while (it.hasNext()) {
				AuditProjectPlanSummaryLineVO line = (AuditProjectPlanSummaryLineVO) it.next();
				if(line!=null){
					String masterPlanColor="#FFFACD"; //主计划颜色
					String specialPlanColor="#E0FFFF";  //专项计划颜色
					String unEditeColor="#E0E0E0";  //不可录入色
					// Plan type 1 takes the master-plan color; every other type takes the
					// special-plan color.
					if(line.getPlanType()==1){
						line.setAddInfo("indexColor", masterPlanColor);
						line.setAddInfo("statusColor", masterPlanColor);
						line.setAddInfo("operationStatusColor", masterPlanColor);
						line.setAddInfo("codeColor", masterPlanColor);
						line.setAddInfo("progressStatusColor", masterPlanColor);
					}else{
						line.setAddInfo("indexColor", specialPlanColor);
						line.setAddInfo("statusColor", specialPlanColor);
						line.setAddInfo("operationStatusColor", specialPlanColor);
						line.setAddInfo("codeColor", specialPlanColor);
						line.setAddInfo("progressStatusColor", specialPlanColor);
					}
					// Progress status 10 replaces whichever color was set above with the grey
					// color, so it takes precedence over plan type.
					if(line.getProgressStatus()==10){
						line.setAddInfo("indexColor", unEditeColor);
						line.setAddInfo("statusColor", unEditeColor);
						line.setAddInfo("operationStatusColor", unEditeColor);
						line.setAddInfo("codeColor", unEditeColor);
						line.setAddInfo("progressStatusColor", unEditeColor);
					}
					
					//字段色控
					String propertCodes[]={"name","standard","beforeTaxkCode","templateDuration",
							"taskDuration","duration","planBeginDate","planEndDate","controlLevel","projectPlanType",
							"responsePeople","responseDepart","coorDepart","checkPerson",
							"groupManagementNode","comPlanOutlineDetails","isMilestone","kpiGetScore",
							"kpiScoreValue","taskGetScore","taskScoreValue","keyPath","autoPlan","workResults","formationType"};
					// Gives each of the 25 listed properties a "<property>Color" entry, e.g.
					// "nameColor", with the same precedence: plan-type color first, then grey for
					// status 10. The same names are reused below to mark changed fields.
					for(int i=0;i<propertCodes.length;i++){
						if(line.getPlanType()==1){
							line.setAddInfo(new StringBuilder(propertCodes[i]).append("Color").toString(), masterPlanColor);
						}else{
							line.setAddInfo(new StringBuilder(propertCodes[i]).append("Color").toString(), specialPlanColor);
						}
						if(line.getProgressStatus()==10){
							line.setAddInfo(new StringBuilder(propertCodes[i]).append("Color").toString(), unEditeColor);
						}
						
					}
					// Only leaf lines are recomputed; non-leaf lines drop to the branch at the end
					// that zeroes their scores.
					if(line.isLeaf()){
						if(line.getProgressStatus()!=10){  //不可录入的进度状态保持不变
							//1:获取反馈单状态和其他信息
							String taskSingleOid=line.getTaskSingleOid();
							// Takes the newest feedback, by feedback date, with status 2 or 3 for
							// the line's task. CONVERT style 23 renders dates as yyyy-mm-dd text,
							// the form Date.valueOf parses.
							String sql=new StringBuilder("select top 1 FSCHEDULESTATUS, CONVERT(varchar(100), FexpecteEndDate, 23) expecteEndDate, CONVERT(varchar(100), FREALENDDATE, 23) realEndDate, ")
									.append("CONVERT(varchar(100), FREALSTARTDATE, 23) REALSTARTDATE from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid=?")
									.append(" and fstatus in(2,3) ORDER BY FFEEDBACKDATE desc").toString();
							
							
							List rslist=this.getBfpDao().findBySQL(sql, new Object[]{taskSingleOid});
							int feedbackRows=0;
							// With no feedback, feedbackRows stays 0 and the status stays "-1",
							// and that pair is passed on to the progress calculation.
							String  feedbackStatus="-1";  //no report  not started 
							Date realEndDate=null;
							Date expecteEndDate=null;
							Date realBeginDate=null;
							if(CollectionUtils.isNotEmpty(rslist)){
								feedbackRows=1;
								// Reads the first column of the first row as text; a null value
								// becomes the string "null".
								feedbackStatus= new StringBuilder().append(((List) rslist.get(0)).get(0)).toString() ;
								String expecteEndDateStr= ((List) rslist.get(0)).get(1)==null?"":new StringBuilder().append(((List) rslist.get(0)).get(1)).toString();
								String realEndDateStr= ((List) rslist.get(0)).get(2)==null?"":new StringBuilder().append(((List) rslist.get(0)).get(2)).toString();
								String realBeginDateStr= ((List) rslist.get(0)).get(3)==null?"":new StringBuilder().append(((List) rslist.get(0)).get(3)).toString();
								if(StringUtils.isNotEmpty(expecteEndDateStr)){
									expecteEndDate=Date.valueOf(expecteEndDateStr.trim());
								}
								if(StringUtils.isNotEmpty(realEndDateStr)){
									realEndDate=Date.valueOf(realEndDateStr.trim());
								}
								if(StringUtils.isNotEmpty(realBeginDateStr)){
									realBeginDate=Date.valueOf(realBeginDateStr.trim());
								}
								
							}
							
							Calendar calendar=Calendar.getInstance();
							// A scratch ProjectPlanLineVO carries the planned and feedback dates
							// into calPlanFinishStatus; only the progress status it sets is copied
							// back to the line.
							ProjectPlanLineVO l=new ProjectPlanLineVO();
							l.setPlanBeginDate(line.getPlanBeginDate());
							l.setPlanEndDate(line.getPlanEndDate());
							l.setRealEndDate(realEndDate);
							l.setExpecteEndDate(expecteEndDate);
							l.setRealBeginDate(realBeginDate);
							ScheduleManagerHelper.calPlanFinishStatus(l, calendar, feedbackRows, feedbackStatus);
							
							line.setProgressStatus(l.getProgressStatus());
							// The feedback dates overwrite the line's own, including with null
							// when there is no feedback, and the KPI score below reads the real
							// end date set here.
							line.setRealBeginDate(realBeginDate);
							line.setRealEndDate(realEndDate);
							line.setExpecteEndDate(expecteEndDate);
						}
						boolean fimportAddProgressStatus=false;  //导入状态
						String sql=new StringBuilder(" select line.foid oid,line.FtaskGetScore taskGetScore,line.fimportAddProgressStatus importAddProgressStatus  from TProjectPlanLine line where line.foid=?")
								.append(" ").toString();
						// Looks up the source project plan line by srcVoucherLineOid to get its
						// task score and import flag.
						List<Map> list=(List) this.getBfpDao().findBySQLMap(sql, new Object[]{line.getSrcVoucherLineOid()});
						//获取原始任务得分
						BigDecimal taskGetScore=BigDecimal.ZERO;
						if(CollectionUtils.isNotEmpty(list)){
							//有源头明细据
							Map l= list.get(0);
							if(l!=null&&l.get("taskGetScore")!=null){
								taskGetScore= new BigDecimal(l.get("taskGetScore").toString().trim());
								// The import flag is true only when the column text is "1", and it
								// is read only when the score is present.
								fimportAddProgressStatus="1".equals(new StringBuilder().append(l.get("importAddProgressStatus")).toString());
							}
						}
						line.setTaskGetScore(taskGetScore);
						short oprStatus=line.getParent()==null?-1:line.getParent().getOprStatus();
						
						// Scores are computed only for lines that were not imported; imported
						// lines take the zeroing branch below.
						if(!fimportAddProgressStatus){ //不是导入的需要后台计算，如果是导入的说明已经有赋值不需要后台计算了
							//得到系统设置是否启用KPI
							boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", line.getParent().getCompany(), null);
							if(evaluationKPI){
								short controlLevel=line.getControlLevel();
								// Milestones look up their scores with control level 0 instead of
								// the line's own level.
								if(line.isIsMilestone()){
									controlLevel=0;
								}
								if(evaluationKPI){
									//此方法是根据条件规则设置中的值设置满分分值
									int kpiScoreValue = ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(line.getParent().getCompany(), null, "fractionKPI", controlLevel);
									line.setKpiScoreValue(kpiScoreValue);
									int ruleKpi=ScheduleManagerSettingsUtil.getInstance().getKpiassessmentFractionKPIvalue(line.getParent().getCompany(), null,"ruleKPI", controlLevel);//得到KPI得分规则
									int kpiGetScore=ScheduleManagerHelper.calkpiGetScore(line.getPlanEndDate(),line.getRealEndDate(),kpiScoreValue,ruleKpi);
									line.setKpiGetScore(kpiGetScore);
									
								}
							}
						}else{
							// Imported lines have all four scores zeroed, which also overwrites
							// the task score set from the source line above.
							line.setKpiScoreValue(0);  //kpi 满分分值;
							line.setTaskScoreValue(0); //任务满分分值;
							line.setKpiGetScore(0); //获取KPI得分;
							line.setTaskGetScore(BigDecimal.ZERO);//获取任务分数;
						}
						
						//每一行数据的操作状态
						String responseDepartOid=line.getResponseDepart().getOid();
						String poid=line.getParent()==null?"":line.getParent().getOid();
						// When the line belongs to a saved summary, that summary is excluded so
						// the line does not match its own row. The extra placeholder appears only
						// then, and lineParams carries a third value in the same case.
						String pwhere=StringUtils.isEmpty(poid)?"":" and p.foid <>? ";
						String taskSingleOid=line.getTaskSingleOid();
						Object[] lineParams=StringUtils.isEmpty(poid)?new Object[]{taskSingleOid,responseDepartOid}:new Object[]{taskSingleOid,responseDepartOid,poid};
						// The newest summary (by creation time) with status 1, 2 or 3 holding a
						// line for the same task and department supplies this line's status; with
						// none it stays -1.
						sql=new StringBuilder(" select l.foid upoid,p.fStatus status,p.foid poid from TAuditProjectPlanSummaryline l ")
								.append("left join TAuditProjectPlanSummary p on p.foid =l.fParent  where p.fstatus in(1,2,3)")
								.append(" and l.ftaskSingleOid=?")
								.append(" and l.fResponseDepart=? ")
								.append(pwhere).append(" order by p.fcreatetime desc").toString();
						list=(List) this.getBfpDao().findBySQLMap(sql, lineParams);
						short auditType=-1; //审核类型
						if(CollectionUtils.isNotEmpty(list)){
							Map l= list.get(0);
							if(l.get("status")!=null){
								auditType=Short.valueOf(l.get("status").toString().trim());
							}
						}
						line.setStatus(auditType);
						
						// The newest status-3 summary line for the same task and department is the
						// baseline the line is compared with; upOid stays empty when there is
						// none.
						sql=new StringBuilder(" select l.foid upoid,p.fStatus status from TAuditProjectPlanSummaryline l ")
								.append("left join TAuditProjectPlanSummary p on p.foid =l.fParent  where p.fstatus =3")
								.append(" and l.ftaskSingleOid=?")
								.append(" and l.fResponseDepart=? ")
								.append(pwhere).append(" order by p.fcreatetime desc").toString();
						list=(List) this.getBfpDao().findBySQLMap(sql, lineParams);
						String upOid="";
						if(CollectionUtils.isNotEmpty(list)){
							Map l= list.get(0);
							upOid=l.get("upoid")==null?"":l.get("upoid").toString();
						}
						
						String propertyColor="#F08080";
						short adjustType=-1;  //更改型
						// Change type: 1 when no baseline exists, 2 when any compared field
						// differs, and -1 when a baseline exists and nothing differs.
						if(StringUtils.isNotEmpty(upOid)){
							//如果有已审批的，进行数据比对；
							AuditProjectPlanSummaryLineVO upline=new AuditProjectPlanSummaryLineVO();
							// Rebuilds the baseline line. STUFF(... FOR XML PATH('')) joins the
							// related staff, department and outline oids into one comma list and
							// removes the leading comma, e.g. "s1,s2".
							sql=new StringBuilder(" SELECT DISTINCT mx.fOid AS oid,mx.FCode AS code,mx.FName AS name,mx.fstandard AS standard,")
									.append("mx.fbeforeTaxkCode as beforeTaxkCode,mx.FSTRUID AS struid,mx.FtaskSingleOid AS taskSingleOid,")
									.append("mx.FtemplateDuration as templateDuration,mx.FtaskDuration as taskDuration,mx.Fduration as duration,")
									.append("CONVERT(varchar(100), mx.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mx.FplanEndDate, 23) planEndDate,")
									.append("mx.fcontrolLevel controlLevel,lx.fName AS projectPlanType,lx.foid as projectPlanTypeOid,node.fName AS groupManagementNode,")
									.append("node.foid groupManagementNodeOid,org.fname AS responseDepart,org.foid AS responseDepartOid, ")
									.append("(select (stuff((select ',' +yg.toid from TAuditProjectPlanSummaryLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.tcode for xml path('')),1,1,''))) as responsePeople, ")
									.append("(select (stuff((select ',' +yg.toid from TAuditProjectPlanSummaryLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.tcode for xml path('')),1,1,''))) as checkPerson, ")
									.append("(select (stuff((select ',' +bm.foid from TAuditProjectPlanSummaryLine_DEPART  rel,TORGUNIT bm where  rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fdepart=bm.foid order by bm.fstruId for xml path('')),1,1,''))) as coorDepart, ")
									.append("(select (stuff((select ',' +bm.foid from TAuditProjectPlanSummaryLineComPlanOutlineDetails rel,TComPlanOutlineDetail bm where rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.fId for xml path('')),1,1,''))) as comPlanOutlineDetails, ")
									.append("mx.fisMilestone as isMilestone,mx.fkpiGetScore as kpiGetScore,mx.fkpiScoreValue as kpiScoreValue,")
									.append("mx.ftaskGetScore as taskGetScore,mx.ftaskScoreValue as taskScoreValue, ")
									.append("mx.fisKey as isKey,mx.fkeyPath as keyPath,mx.fautoPlan as autoPlan,mx.fworkResults as workResults,mx.fformationType as formationType ")
									.append(" FROM TAuditProjectPlanSummaryLine mx  LEFT OUTER JOIN TAuditProjectPlanSummary p ON p.foid = mx.fparent")
									.append("  LEFT OUTER JOIN TSPECIALIZEDPLANTYPE lx ON mx.fprojectPlanType= lx.fOid" )
									.append("  LEFT OUTER JOIN TGroupManagementNode node ON mx.fgroupManagementNode= node.fOid")
									.append("  LEFT OUTER JOIN TOrgUnit org ON org.fOid= mx.fresponseDepart WHERE 1=1 and mx.foid ='")
									.append(upOid).append("'").toString();
							// Requests the first page of up to 100000 rows ordered by struid; only
							// the first row is used.
							List uplines=this.getBfpDao().findBySQLPage(sql, "struid",100000, 1);
							if(CollectionUtils.isNotEmpty(uplines)){
								Map ptlvo=(Map) uplines.get(0);
								upline.setName((String) ptlvo.get("name"));
								upline.setStandard((String) ptlvo.get("standard"));
								upline.setBeforeTaxkCode(ptlvo.get("beforeTaxkCode")==null?"":(String)ptlvo.get("beforeTaxkCode"));
								// The numeric columns are cast straight to Integer, so the driver
								// has to return them as Integer for these casts to succeed.
								upline.setTemplateDuration((Integer) ptlvo.get("templateDuration"));
								upline.setTaskDuration((String) ptlvo.get("taskDuration"));
								upline.setDuration(((Integer) ptlvo.get("duration")).shortValue());
								String planBeginDateStr = (String) ptlvo.get("planBeginDate");
								upline.setPlanBeginDate(StringUtils.isEmpty(planBeginDateStr)?null:Date.valueOf(planBeginDateStr));
								String planEndDate = (String) ptlvo.get("planEndDate");
								upline.setPlanEndDate(StringUtils.isEmpty(planEndDate)?null:Date.valueOf(planEndDate));
								upline.setControlLevel(((Integer) ptlvo.get("controlLevel")).shortValue());
								SpecializedPlanTypeVO svo = null;
								if(ptlvo.get("projectPlanTypeOid")!=null){
									svo = new SpecializedPlanTypeVO();
									svo.setOid((String) ptlvo.get("projectPlanTypeOid"));
									svo.setName((String) ptlvo.get("projectPlanType"));
								}
								upline.setProjectPlanType(svo);
								GroupManagementNodeVO groupManagementNode= null;
								if(ptlvo.get("groupManagementNodeOid")!=null){
									groupManagementNode = new GroupManagementNodeVO();
									groupManagementNode.setOid((String) ptlvo.get("groupManagementNodeOid"));
									groupManagementNode.setName((String) ptlvo.get("groupManagementNode"));
								}
								upline.setGroupManagementNode(groupManagementNode);
								DepartmentVO responseDepart= null;
								if(ptlvo.get("responseDepartOid")!=null){
									responseDepart = new DepartmentVO();
									responseDepart.setOid((String) ptlvo.get("responseDepartOid"));
									responseDepart.setName((String) ptlvo.get("responseDepart"));
								}
								upline.setResponseDepart(responseDepart);
								if(ptlvo.get("responsePeople")!=null){
									String responsePeopleOid[]=((String) ptlvo.get("responsePeople")).split(",");
									// Each joined oid becomes a StaffVO carrying only its oid, and
									// setSetObjectValue stores the set under the named property of
									// the baseline.
									Set c = new HashSet();
									for(int i=0;i<responsePeopleOid.length;i++){
										StaffVO st= new StaffVO();
										st.setOid(responsePeopleOid[i]);
										c.add(st);
									}
									ScheduleManagerHelper.setSetObjectValue(c, upline, "responsePeople");
								}
								if(ptlvo.get("checkPerson")!=null){
									String checkPersonOid[]=((String) ptlvo.get("checkPerson")).split(",");
									Set c = new HashSet();
									for(int i=0;i<checkPersonOid.length;i++){
										StaffVO st= new StaffVO();
										st.setOid(checkPersonOid[i]);
										c.add(st);
									}
									ScheduleManagerHelper.setSetObjectValue(c, upline, "checkPerson");
								}
								if(ptlvo.get("coorDepart")!=null){
									String checkDepartOid[]=((String) ptlvo.get("coorDepart")).split(",");
									Set c = new HashSet();
									for(int i=0;i<checkDepartOid.length;i++){
										DepartmentVO dvo= new DepartmentVO();
										dvo.setOid(checkDepartOid[i]);
										c.add(dvo);
									}
									ScheduleManagerHelper.setSetObjectValue(c, upline, "coorDepart");
								}
								if(ptlvo.get("comPlanOutlineDetails")!=null){
									String comPlanOutlineDetailsOid[]=((String) ptlvo.get("comPlanOutlineDetails")).split(",");
									Set c = new HashSet();
									for(int i=0;i<comPlanOutlineDetailsOid.length;i++){
										ComPlanOutlineDetailVO dvo= new ComPlanOutlineDetailVO();
										dvo.setOid(comPlanOutlineDetailsOid[i]);
										c.add(dvo);
									}
									ScheduleManagerHelper.setSetObjectValue(c, upline, "comPlanOutlineDetails");
								}
								// Flag columns count as true only when their text is exactly "1";
								// null or any other value gives false.
								upline.setIsMilestone("1".equals(new StringBuilder().append(ptlvo.get("isMilestone")).toString()));
								upline.setKpiGetScore(((Integer) ptlvo.get("kpiGetScore")));
								upline.setKpiScoreValue(((Integer) ptlvo.get("kpiScoreValue")));
								upline.setTaskScoreValue(((Integer) ptlvo.get("taskScoreValue")));
								upline.setTaskGetScore(ptlvo.get("taskGetScore")==null?BigDecimal.ZERO:(BigDecimal) ptlvo.get("taskGetScore"));
								upline.setIsKey("1".equals(new StringBuilder().append(ptlvo.get("isKey")).toString()));
								upline.setKeyPath("1".equals(new StringBuilder().append(ptlvo.get("keyPath")).toString()));
								upline.setAutoPlan("1".equals(new StringBuilder().append(ptlvo.get("autoPlan")).toString()));
								upline.setWorkResults("1".equals(new StringBuilder().append(ptlvo.get("workResults")).toString()));
								upline.setFormationType(((Integer) ptlvo.get("formationType")).shortValue());
							}
							//比较两个VO得到是否有差异
							boolean flag = false;
							Map map=new HashMap();
							for(int i=0;i<propertCodes.length;i++){
								 String property =propertCodes[i];
								 // Each property is read by name from both the current line and
								 // the baseline, using the same names that received colors above.
								 Object obj = line==null?null:BeanUtils.getValue(line, property);
								 Object upObj = upline==null?null:BeanUtils.getValue(upline, property);
								 if(obj!=null&&upObj!=null){
									
									 // Sets are copied into lists and sorted before comparison so
									 // that iteration order does not matter; equality then depends
									 // on the elements' own equals.
									 if(property.equals("responsePeople")||property.equals("checkPerson")){
										 List list1=new ArrayList();
										 Set<StaffVO> People1=(Set<StaffVO>) obj;
										 if(People1!=null&&!People1.isEmpty()){
											 for(StaffVO staff:People1){
												 list1.add(staff);
											 }
										 }
										 CollectionUtils.sort(list1);
										 List list2=new ArrayList();
										 Set<StaffVO> People2=(Set<StaffVO>) upObj;
										 if(People2!=null&&!People2.isEmpty()){
											 for(StaffVO staff:People2){
												 list2.add(staff);
											 }
										 }
										 CollectionUtils.sort(list2);
										 if(!list1.equals(list2)){
											 flag = true;
											 line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										 }
									 }else if(property.equals("coorDepart")){
										 List list1=new ArrayList();
										 Set<DepartmentVO> People1=(Set<DepartmentVO>) obj;
										 if(People1!=null&&!People1.isEmpty()){
											 for(DepartmentVO staff:People1){
												 list1.add(staff);
											 }
										 }
										 CollectionUtils.sort(list1);
										 List list2=new ArrayList();
										 Set<DepartmentVO> People2=(Set<DepartmentVO>) upObj;
										 if(People2!=null&&!People2.isEmpty()){
											 for(DepartmentVO staff:People2){
												 list2.add(staff);
											 }
										 }
										 CollectionUtils.sort(list2);
										 if(!list1.equals(list2)){
											 flag = true;
											 line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										 }
									 }else if(property.equals("comPlanOutlineDetails")){
										 List list1=new ArrayList();
										 @SuppressWarnings("unchecked")
										Set<ComPlanOutlineDetailVO> People1=(Set<ComPlanOutlineDetailVO>) obj;
										 if(People1!=null&&!People1.isEmpty()){
											 for(ComPlanOutlineDetailVO staff:People1){
												 list1.add(staff);
											 }
										 }
										 CollectionUtils.sort(list1);
										 List list2=new ArrayList();
										 Set<ComPlanOutlineDetailVO> People2=(Set<ComPlanOutlineDetailVO>) upObj;
										 if(People2!=null&&!People2.isEmpty()){
											 for(ComPlanOutlineDetailVO staff:People2){
												 list2.add(staff);
											 }
										 }
										 CollectionUtils.sort(list2);
										 if(!list1.equals(list2)){
											 flag = true;
											 line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										 }
									 }else{
										 // Other properties use plain equals, so values of
										 // different types, such as Short against Integer, count
										 // as different.
										 if(!obj.equals(upObj)){
											 flag = true;
											 line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										 }
									 }
								 }else{
									 // For single-reference properties, a value on only one side
									 // counts as a change; both null counts as unchanged.
									 if(property.equals("projectPlanType")||property.equals("responseDepart")||property.equals("groupManagementNode")){
										  if((obj==null&&upObj!=null)||(obj!=null&&upObj==null)){
											  flag = true;
											  line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										  }
									 } else if(property.equals("responsePeople")||property.equals("checkPerson")||property.equals("coorDepart")||property.equals("comPlanOutlineDetails")){
										 // A null set and an empty set count as equal; e.g. null
										 // against {s1} is a change, while null against an empty
										 // set is not.
										 if(((obj==null||((Set<?>)obj).isEmpty())&&(upObj!=null&&!((Set<?>)upObj).isEmpty()))||((upObj==null||((Set<?>)upObj).isEmpty())&&(obj!=null&&!((Set<?>)obj).isEmpty()))){
											  flag = true;
											  line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										 }
									 }else{
										 
										 // Scalar properties use the same one-side-null rule.
										 if((obj==null&&upObj!=null)||(obj!=null&&upObj==null)){
											  flag = true;
											  line.setAddInfo(new StringBuilder(property).append("Color").toString(), propertyColor);
										  }
									 }
								 }
						  	}
							if(flag){  //有任一字段差异则标记为有更改
								adjustType = 2;
								// Any changed field also marks the operation status cell with the
								// change color.
								line.setAddInfo("operationStatusColor", propertyColor);
							}
						}else{
							adjustType = 1;
						}
						
						line.setOperationStatus(adjustType);
						//获取任务工期
						line.setTaskDuration(new StringBuilder(String.valueOf(line.getDuration())).toString());
						//如果模版工期 不为0 并且和任务工期不等 则 记录模版工期和实际工期的差
						if(line.getTemplateDuration()!=0&&line.getTemplateDuration()!=line.getDuration()){
							int  d = line.getDuration()-line.getTemplateDuration();
							String taskDurationColor="#F08080";
							String taskDuration=new StringBuilder(String.valueOf(line.getDuration())).append(" /").append("+").append(d).toString();
							if(d<0){
								taskDuration=new StringBuilder(String.valueOf(line.getDuration())).append(" /").append(d).toString();
								taskDurationColor="#98FB98";
							}
							line.setTaskDuration(taskDuration);
							line.setAddInfo("taskDurationColor", taskDurationColor);
						}
						//重新缓存进度状态颜色
						if(line.getProgressStatus()!=10){
							// For leaf lines not in status 10, the progress status color is
							// replaced by the color mapped from the name of the recalculated
							// status.
							String progressStatusColor= progressStatusCon.getStatusColor(progressStatusCon.getName(line.getProgressStatus()));
							line.setAddInfo("progressStatusColor", progressStatusColor);
						}
					}else{
						// Non-leaf lines keep no scores of their own; all four score fields are
						// set to zero.
						line.setKpiScoreValue(0);  //kpi 满分分值;
						line.setTaskScoreValue(0); //任务满分分值;
						line.setKpiGetScore(0); //获取KPI得分;
						line.setTaskGetScore(BigDecimal.ZERO);//获取任务分数;
					}
				}
			}
			return rs;
		}else{
			return rs;
		}
		
	}

	
	/**
	 * find data by audit status and adjust range 根据状态和更改到范围显示明细数据;
	 * @param rs
	 * @param auditTypeStr
	 * @param adjustTypeStr
	 * @return list
	 * @throws BfpException
	 */
	public List findDataByStatusAndAdjustValue(List rs,String auditTypeStr,String adjustTypeStr) throws BfpException {
		// Works on map rows rather than VOs: it recomputes leaf progress and status, marks fields
		// that differ from the approved baseline, filters rows by the requested change type, then
		// removes parent rows left without children. A null or empty list is returned as given.
		if(rs==null||rs.isEmpty())
			return rs;
		short auditType = 1;
		if(StringUtils.isNotEmpty(auditTypeStr))
			auditType = 2;
		// adjustTypeStr "2" or "3" picks a filter; any other value, or none, keeps value 1, which
		// removes nothing.
		short adjustType = 1;
		if(StringUtils.isNotEmpty(adjustTypeStr)&&adjustTypeStr.equals("2")){
			adjustType = 2;
		}else if(StringUtils.isNotEmpty(adjustTypeStr)&&adjustTypeStr.equals("3")){
			adjustType = 3;
		}
		// Keeps the longest leaf struId seen; its length fixes how many pruning passes run at the
		// end.
		String struId="";
		Iterator it = rs.iterator();
		while(it.hasNext()){
			Map line = (Map) it.next();
			String leafStr = new StringBuilder().append(line.get("leaf")).toString();
			if(leafStr.equals("1")){
				String struid=(String) line.get("struId");
				if(struid.length()>struId.length())
					struId=struid;
				String taskSingleOid=(String) line.get("taskSingleOid");
				// progressStatus has to be present in every leaf row, since it is parsed without a
				// null check.
				short progressStatus = Short.valueOf(line.get("progressStatus").toString());
				if(progressStatus!=10){  //不可录入的进度状态保持不变
					// Same latest-feedback lookup as in the VO method, but reading only the
					// schedule status, with statuses 2 and 3 bound as shorts.
					String sql="select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where ftasksingleoid=? and fstatus in(?,?) ORDER BY FFEEDBACKDATE desc";
					List list =this.getBfpDao().findBySQL(sql,new Object[]{taskSingleOid,Short.valueOf((short) 2),Short.valueOf((short) 3)});
					int feedbackRows=0;
					String  feedbackStatus="-1";  //no report  not started 
					if(list!=null&&!list.isEmpty()){
						feedbackRows=1;
						feedbackStatus=new StringBuilder().append(((List) list.get(0)).get(0)).toString();
					}
					Calendar calendar=Calendar.getInstance();
					ProjectPlanLineVO l=new ProjectPlanLineVO();
					//获取开始结束日期
					String bdateStr=line.get("planBeginDate")==null?"":line.get("planBeginDate").toString();
					String edateStr=line.get("planEndDate")==null?"":line.get("planEndDate").toString();
					//获取实际完成日期
					String rdateStr=line.get("realEndDate")==null?"":line.get("realEndDate").toString();
					//获取预计完成日期
					String expecteEndDateStr=line.get("expecteEndDate")==null?"":line.get("expecteEndDate").toString();
					//获取实际开始日期
					String REALSTARTDATEStr=line.get("REALSTARTDATE")==null?"":line.get("REALSTARTDATE").toString();
					Date planBeginDate=null;
					if(StringUtils.isNotEmpty(bdateStr)){
						planBeginDate=Date.valueOf(bdateStr.trim());
					}
					Date planEndDate=null;
					if(StringUtils.isNotEmpty(edateStr)){
						planEndDate=Date.valueOf(edateStr.trim());
					}
					Date realEndDate=null;
					if(StringUtils.isNotEmpty(rdateStr)){
						realEndDate=Date.valueOf(rdateStr.trim());
					}
					Date expecteEndDate=null;
					if(StringUtils.isNotEmpty(expecteEndDateStr)){
						expecteEndDate=Date.valueOf(expecteEndDateStr.trim());
					}
					Date realBeginDate=null;
					if(StringUtils.isNotEmpty(REALSTARTDATEStr)){
						realBeginDate=Date.valueOf(REALSTARTDATEStr.trim());
					}
					l.setPlanBeginDate(planBeginDate);
					l.setPlanEndDate(planEndDate);
					l.setRealEndDate(realEndDate);
					l.setExpecteEndDate(expecteEndDate);
					l.setRealBeginDate(realBeginDate);
					ScheduleManagerHelper.calPlanFinishStatus(l, calendar, feedbackRows, feedbackStatus);
					// Writes the recalculated status back into the row, replacing the stored one.
					line.put("progressStatus", l.getProgressStatus());
				}
				String responseDepartOid=(String)line.get("responseDepartOid");
				String parent =(String)line.get("parent");  //父明细id
				String sql=new StringBuilder(" select l.foid upoid,p.fStatus status,p.foid poid from TAuditProjectPlanSummaryline l ")
						.append("left join TAuditProjectPlanSummary p on p.foid =l.fParent  where p.fstatus in(1,2,3)")
						.append(" and l.ftaskSingleOid=?")
						.append(" and l.fResponseDepart=? ")
						.append(" order by p.fcreatetime desc").toString();
				// Unlike the VO method, no summary is excluded here: the newest status-1/2/3
				// summary for the task and department gives the row status and that summary's oid.
				List<Map> list=(List) this.getBfpDao().findBySQLMap(sql, new Object[]{taskSingleOid, responseDepartOid});
				short upAuditType=-1; //当前的汇总类型
				String poid ="";
				if(CollectionUtils.isNotEmpty(list)){
					Map l= list.get(0);
					if(l.get("status")!=null){
						upAuditType=Short.valueOf(l.get("status").toString().trim());
						// poid is taken only when the status is non-null; otherwise no exclusion
						// is added below.
						poid=l.get("poid")==null?"":l.get("poid").toString();
					}
				}
				line.put("status", upAuditType);
				//获取已审批的汇总单明细，用于比较
				String pwhere=StringUtils.isEmpty(poid)?"":new StringBuilder(" and p.foid <>'").append(poid).append("' ").toString();
				sql=new StringBuilder(" select l.foid upoid,p.fStatus status from TAuditProjectPlanSummaryline l ")
						.append("left join TAuditProjectPlanSummary p on p.foid =l.fParent  where p.fstatus =3")
						.append(" and l.ftaskSingleOid=?")
						.append(" and l.fResponseDepart=?").append(pwhere)
						.append(" order by p.fcreatetime desc").toString();
				list=(List) this.getBfpDao().findBySQLMap(sql, new Object[]{taskSingleOid, responseDepartOid});
				String upOid="";
				if(CollectionUtils.isNotEmpty(list)){
					Map l= list.get(0);
					upOid=l.get("upoid")==null?"":l.get("upoid").toString();
				}
				String propertyColor="#F08080";
				short upAdjustType=-1;  //当前更改型 
				boolean flag = false;
				if(StringUtils.isNotEmpty(upOid)){
					//如果有已审批的，进行数据比对；
					Map upline=new HashMap();
					// This variant joins staff, department and outline names instead of oids,
					// because the comparison below is by text against the row's values.
					sql=new StringBuilder(" SELECT DISTINCT mx.fOid AS oid,mx.FCode AS code,mx.FName AS name,mx.fstandard AS standard,")
							.append("mx.fbeforeTaxkCode as beforeTaxkCode,mx.FSTRUID AS struid,mx.FtaskSingleOid AS taskSingleOid,")
							.append("mx.FtemplateDuration as templateDuration,mx.FtaskDuration as taskDuration,mx.Fduration as duration,")
							.append("CONVERT(varchar(100), mx.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mx.FplanEndDate, 23) planEndDate,")
							.append("mx.fcontrolLevel controlLevel,lx.fName AS projectPlanType,lx.foid as projectPlanTypeOid,node.fName AS groupManagementNode,")
							.append("node.foid groupManagementNodeOid,org.fname AS responseDepart,org.foid AS responseDepartOid, ")
							.append("(select (stuff((select ',' +yg.tname from TAuditProjectPlanSummaryLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.tcode for xml path('')),1,1,''))) as responsePeople, ")
							.append("(select (stuff((select ',' +yg.tname from TAuditProjectPlanSummaryLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fStaffOid=yg.toid order by yg.tcode for xml path('')),1,1,''))) as checkPerson, ")
							.append("(select (stuff((select ',' +bm.fname from TAuditProjectPlanSummaryLine_DEPART  rel,TORGUNIT bm where  rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fdepart=bm.foid order by bm.fstruId for xml path('')),1,1,''))) as coorDepart, ")
							.append("(select (stuff((select ',' +bm.ftargetName from TAuditProjectPlanSummaryLineComPlanOutlineDetails rel,TComPlanOutlineDetail bm where rel.fAuditProjectPlanSummaryLineOid=mx.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.fId for xml path('')),1,1,''))) as comPlanOutlineDetails, ")
							.append("mx.fisMilestone as isMilestone,mx.fkpiGetScore as kpiGetScore,mx.fkpiScoreValue as kpiScoreValue,")
							.append("mx.ftaskGetScore as taskGetScore,mx.ftaskScoreValue as taskScoreValue, ")
							.append("mx.fisKey as isKey,mx.fkeyPath as keyPath,mx.fautoPlan as autoPlan,mx.fworkResults as workResults,mx.fformationType as formationType ")
							.append(" FROM TAuditProjectPlanSummaryLine mx  LEFT OUTER JOIN TAuditProjectPlanSummary p ON p.foid = mx.fparent")
							.append("  LEFT OUTER JOIN TSPECIALIZEDPLANTYPE lx ON mx.fprojectPlanType= lx.fOid" )
							.append("  LEFT OUTER JOIN TGroupManagementNode node ON mx.fgroupManagementNode= node.fOid")
							.append("  LEFT OUTER JOIN TOrgUnit org ON org.fOid= mx.fresponseDepart WHERE 1=1 and mx.foid ='")
							.append(upOid).append("'").toString();
					List uplines=this.getBfpDao().findBySQLPage(sql, "struid",100000, 1);
					if(CollectionUtils.isNotEmpty(uplines)){
						// When the baseline query returns nothing, upline stays an empty map, so
						// every non-empty row field is marked as changed.
						upline=(Map) uplines.get(0);
						
					}
					String  propertCodes[]={"name","standard","beforeTaxkCode","templateDuration",
							"taskDuration","duration","planBeginDate","planEndDate","controlLevel","projectPlanType",
							"responsePeople","responseDepart","coorDepart","checkPerson",
							"groupManagementNode","comPlanOutlineDetails","isMilestone","kpiGetScore",
							"kpiScoreValue","taskGetScore","taskScoreValue","keyPath","autoPlan","workResults",
							"formationType"};
					
					// Values are compared by toString with null treated as "", so Integer 5 and
					// "5" count as equal, while null and "" also match.
					for(int i=0;i<propertCodes.length;i++){
						String property =propertCodes[i];
						Object obj = line==null?null:line.get(property);
						Object upobj = upline==null?null:upline.get(property);
						String o1 =obj==null?"":obj.toString();
						String o2 =upobj==null?"":upobj.toString();
						if(!o1.equals(o2)){
							flag = true;
							line.put(new StringBuilder(property).append("Color").toString(), propertyColor);
						}
					}
					if(flag){  //有任一字段差异则标记为有更改
						upAdjustType = 2;
						line.put("adjustTypeColor", propertyColor);
					}
						
				}else{
					upAdjustType = 1;
				}
				
				//==============按照更改类型过滤更改数据===================
				if(adjustType==2&&upAdjustType==2){//adjustType为2时移除有更改明细
					it.remove();
				}else if(adjustType==3&&upAdjustType==1){//adjustType为3时移除无已审批记录的明细
					it.remove();
				}
				//=========================================================
				line.put("adjustType", OperationStatusCon.getName(upAdjustType));
			}
		}
		// Pruning assumes four characters per struId level. Passes = longest leaf struId length /
		// 4, e.g. 12 gives 3 passes; each pass can empty a parent one level higher, so nested
		// empty branches are removed bottom-up.
		if(StringUtils.isNotEmpty(struId)){
			int cc=struId.length()/4;
			for(int j=0;j<cc;j++){
				Iterator it1 = rs.iterator();
				while(it1.hasNext()){
					Map line =(Map) it1.next();
					if(line!=null&&!line.isEmpty()){
						// The leaf key has to be present in every remaining row, since toString is
						// called on it directly.
						boolean leaf=line.get("leaf").toString().equals("1");
						if(!leaf){
							// A non-leaf row whose direct children have all been filtered out is
							// removed through it1; findLineNextLayer only reads the list, so the
							// removal does not disturb its scan.
							List list =findLineNextLayer(rs, line.get("struId").toString());//获取下一层节点;
							if(CollectionUtils.isEmpty(list)){
								it1.remove();
							}
						}
					}
				}
			}
			return rs;
		}else{
			return rs;
		}
	}


	/**
	 * 获取下一层
	 * @param coll
	 * @param struid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected List findLineNextLayer(List coll, String struid) {
		// Returns the direct children of struid: entries whose struId is exactly four characters
		// longer and starts with it. Example: for "0001", "00010002" matches but "000100020001"
		// does not. A null collection gives an empty list.
		List list = new ArrayList();
		if(coll!=null){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				Object o = it.next();
				// VOs have struId read through BeanUtils by property name; Map rows use the
				// "struId" key. Any other element type is ignored.
				if(o instanceof IBfpValueObject){
					IBfpValueObject line = (IBfpValueObject) o;
					String pstruId=BeanUtils.getValue(line, "struId").toString(); 
					if(pstruId==null||StringUtils.isEmpty(pstruId)){
						
					}else{
						if(pstruId.length()-4==struid.length()&&pstruId.substring(0, struid.length()).equals(struid)){
							list.add(line);
						}
					}
				}else if(o instanceof Map){
					Map map = (Map) o;
					String pstruId=(String) map.get("struId");
					boolean leaf = map.get("leaf").toString().equals("1");
					if(pstruId==null||StringUtils.isEmpty(pstruId)){
						
					}else{
						if(pstruId.length()-4==struid.length()&&pstruId.substring(0, struid.length()).equals(struid)){
							list.add(map);
						}
					}
				}
			}
			return list;
		}else{
			return list;
		}
	}
	
	/**
	 * 设置下层序号
	 */
	@SuppressWarnings("unchecked")
	public void setSubCode(List lines,List list,String code) {
		// Sorts the siblings by code. Each dot-separated segment is passed through prefix with
		// width 30 and filler "0", the results are concatenated, and the keys are compared as
		// strings.
		Collections.sort(list, new Comparator<Map>() {
			@Override
			public int compare(Map o1, Map o2) {
				String[] wbs1 = o1.get("code").toString().split("\\.");
				String s1 = "";
				for(int i=0;i<wbs1.length;i++){
					s1 = s1+org.evlaren.common.util.StringUtils.prefix(wbs1[i], 30,"0");
				}
				String[] wbs2 = o2.get("code").toString().split("\\.");
				String s2 = "";
				for(int i=0;i<wbs2.length;i++){
					s2 = s2+org.evlaren.common.util.StringUtils.prefix(wbs2[i], 30,"0");
				}
				return s1.compareTo(s2);
			}
		});
		int index = 1;
		if(list!=null&&list.size()>0){
			for(int i = 0;i<list.size();i++){
				Map line = (Map) list.get(i);
				// Renumbers depth-first from the parent code: under "3" the siblings become "3.1",
				// "3.2", and the children of "3.1" become "3.1.1" and so on.
				line.put("code",code+"."+index);//设置序号
				// Children are looked up in the full lines list by the row's struId, so nested
				// rows are renumbered by the same rule at each level.
				List list1 = findLineNextLayer(lines, line.get("struId")+"");
				setSubCode(lines,list1,code+"."+index);
				index++;
			}
		}
	}


	 /**
	   * 更改类型判断，当前始终返回false
	   *@param map 明细数据，upline lastTime vo明细   
	   **/
	public boolean getAdjustTypeValue(Map map, AuditProjectPlanSummaryLineVO upline) throws BfpException {
		  boolean flag = false;
		  // The property list here begins with "code", ahead of the 25 names the other methods
		  // compare.
		  String  propertCodes[]={"code","name","standard","beforeTaxkCode","templateDuration",
		    		"taskDuration","duration","planBeginDate","planEndDate","controlLevel","projectPlanType",
		    		"responsePeople","responseDepart","coorDepart","checkPerson",
		    		"groupManagementNode","comPlanOutlineDetails","isMilestone","kpiGetScore",
		    		"kpiScoreValue","taskGetScore","taskScoreValue","keyPath","autoPlan","workResults",
		    		"formationType"};
		  for(int i=0;i<propertCodes.length;i++){
			  String property =propertCodes[i];
		  }
		  return flag;
	}


}
