/*
 * Resolves schedule-management system settings for a company and project pair and exposes single
 * setting values and derived lookups from them. A single shared instance keeps a concurrent cache
 * of PlanManageSystemSetVO objects keyed by the company oid followed by the project oid.
 * getSettings checks that cache, then asks the domain bean, and falls back to an empty VO, storing
 * whatever it returns. getSettingValue sits on top of getSettings, mapping a name to a getter or,
 * failing that, evaluating it as an OGNL expression. The KPI, department and message helpers all
 * read one collection through getSettingValue or getSettings and scan it for the first matching
 * line.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.domain.PlanManageSystemSetDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AssignPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BuildPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.KpiassessmentVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ManagementPLanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MasterPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.OutlinePLanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecialPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecialResponseDepartSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TemporaryPlanMonthScoreVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Settings util to manage schedule manager system set.
 */
public class ScheduleManagerSettingsUtil{
	/**
	 * Lazily filled by getInstance; because the constructor is private, this is the only instance,
	 * so its cache and domain bean are shared by every caller.
	 */
	private static ScheduleManagerSettingsUtil scheduleManagerSettingsUtil=null;
	/**
	 * The instance is created lazily under the class lock, and every caller shares the same
	 * cache map.
	 */
	public static synchronized ScheduleManagerSettingsUtil getInstance(){
		if(scheduleManagerSettingsUtil==null){
			scheduleManagerSettingsUtil=new ScheduleManagerSettingsUtil();
		}
		return scheduleManagerSettingsUtil;
	}
	/**
	 * Domain bean fetched once in the constructor; every settings load that misses the cache goes
	 * through it, using whatever login number was last set on it.
	 */
	private PlanManageSystemSetDomain planManageSystemSetDomain = null;

	/**
	 * Keys are the company oid and project oid joined with no separator, or "_DefaultCompanyOId"
	 * when no company is given; an absent project adds an empty string, so a company-only lookup
	 * uses the bare company oid as its key.
	 */
	private Map<String /*companyOId + ProjectId*/, PlanManageSystemSetVO> settingsMap = null;

	/**
	 * Runs once, inside the synchronized getInstance, so the login number bound here is the one
	 * current for whichever request first touched the class.
	 */
	private ScheduleManagerSettingsUtil() {
		this.planManageSystemSetDomain = (PlanManageSystemSetDomain) BeanFactoryUtil._singleton().getBean("planManageSystemSetDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		// The domain is given the login number before any load, since findPlanManageSystemSetSingl
		// is called through this same bean later.
		this.planManageSystemSetDomain.setLoginNo(loginNo);
		// A concurrent map lets several threads call getSettings and clearContractSettings at once
		// without external locking, though two threads missing the same key may both load it and
		// the later put wins.
		this.settingsMap = new ConcurrentHashMap<String, PlanManageSystemSetVO>();
	}

	/**
	 * Rebinds the login number on the shared domain bean, so the change affects every later cache
	 * miss from any caller, not only the current one.
	 */
	public void setLoginNo(String loginNo) {
		this.planManageSystemSetDomain.setLoginNo(loginNo);
	}

	/**
	 * Get contract settings
	 */
	public PlanManageSystemSetVO getSettings(CompanyVO company, IProjectVO project) throws BfpException {
		// Never returns null: a cache hit, a domain result or a fresh empty PlanManageSystemSetVO
		// is returned, and the result is cached under the same key before returning.
		PlanManageSystemSetVO settings = null;

		// The key parts are derived exactly as in clearContractSettings; both must stay in step or
		// cached entries can no longer be evicted.
		String coid = company == null ? "_DefaultCompanyOId" : company.getOid();
		String poid = project == null ? "" : project.getOid();
		// With a null company the cache is not read, so every such call reaches the domain, yet
		// the result is still written under "_DefaultCompanyOId" plus the project oid.
		if(company != null) {
			settings = this.settingsMap.get(coid + poid);
		}
		if(settings == null) {
			// The domain receives the same coid and poid strings used for the cache key, including
			// the "_DefaultCompanyOId" placeholder and the empty project oid.
			settings = this.planManageSystemSetDomain.findPlanManageSystemSetSingl(coid, poid);
		}
		// An empty VO stands in when nothing is stored, so its default field values become the
		// settings and are cached like a real result until cleared.
		if(settings == null) {
			settings = new PlanManageSystemSetVO();
		}
		if(settings != null) {
			// Caching the empty fallback means later calls for this pair keep getting it until
			// clearContractSettings removes the key, even if settings are saved meanwhile.
			this.settingsMap.put(coid + poid, settings);
		}
		return settings;
	}
	
	/**
	 * Hands out the live cache map itself, so callers that put or remove entries change what
	 * getSettings returns for everyone.
	 */
	public Map<String /*companyOId + ProjectId*/, PlanManageSystemSetVO> getSettingsMap(){
		return this.settingsMap;
	}

	/**
	 * Only evicts the cached entry; the next getSettings for this pair reloads through the domain.
	 * A null company clears the "_DefaultCompanyOId" entry for the project.
	 */
	public void clearContractSettings(CompanyVO company, ProjectVO project) throws BfpException {
		String coid = company == null ? "_DefaultCompanyOId" : company.getOid();
		String poid = project == null ? "" : project.getOid();
		this.settingsMap.remove(coid + poid);
	}


	/**
	 * Get setting's property value,#{propertyOgnl} accroding to get real property value<BR>
	 * propertyOgnl is OGNL string,eg:23+56, "userName.first"<BR>
	 * this is a common in other framework,or you can set customProperty in method<BR>
	 *
	 * "allowEditWithOutSum".equals<BR>
	 * "allowImportProjectPlan".equals<BR>
	 * "allowImportSpecialPlan".equals<BR>
	 * "allowImportMeetingTask".equals<BR>
	 * "allowWithChildren".equals<BR>
	 * "specialRelatedMaster".equals<BR>
	 * "allowImportLasMonthUnFinishPlan".equals<BR>
	 * "taskNotCompleteFeedback".equals<BR>
	 * "unFeedBackDisplay".equals<BR>
	 * "unFeedBackType".equals<BR>
	 * "projectPlanAutoSnapshotPeriod".equals<BR>
	 *
	 * "specialPlanValidmasterPlan".equals<BR>
	 * "controlNodeDelay".equals<BR>
	 * "criticalPathNodeDelay".equals<BR>
	 * "feedBackStatusDateCheck".equals<BR>
	 * "autoProjectReport".equals<BR>
	 *
	 * "checkByOrder".equals<BR>
	 *
	 * "selfEvaluation".equals<BR>
	 * "selfEvaluationWeight".equals<BR>
	 * "checkEvaluation".equals<BR>
	 * "checkEvaluationWeight".equals<BR>
	 * "managerEvaluation".equals<BR>
	 * "managerEvaluationWeight".equals<BR>
	 * "autoStartEvaluation".equals<BR>
	 *
	 * "monthPlanManagerEvaluationWeight".equals<BR>
	 * "monthPlanAutoStartEvaluation".equals<BR>
	 *
	 * "monthPlanCheckEvaluationType".equals<BR>
	 * "monthPlanManagerEvaluation".equals<BR>
	 * "monthPlanCheckEvaluation".equals<BR>
	 * "monthPlanCheckEvaluationWeight".equals<BR>
	 * "monthPlanSelfEvaluationWeight".equals<BR>
	 * "monthPlanSelfEvaluation".equals<BR>
	 * @param propertyOgnl
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public Object getSettingValue(final String propertyOgnl, CompanyVO company, IProjectVO project) throws BfpException {
		// Every lookup goes through getSettings, so each call may hit the cache or trigger a
		// domain load, and settings is never null here.
		PlanManageSystemSetVO settings = getSettings(company, project);

		// The chain is checked top to bottom with exact, case-sensitive string matches; only names
		// that match none of the branches fall through to the OGNL evaluation at the end.
		if("allowEditWithOutSum".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAllowEditWithOutSum());
		}else if("allowImportLasMonthUnFinishPlan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAllowImportLasMonthUnFinishPlan());
		}
		else if("allowImportProjectPlan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAllowImportProjectPlan());
		}
		else if("allowImportSpecialPlan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAllowImportSpecialPlan());
		}
		else if("allowImportMeetingTask".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAllowImportMeetingTask());
		}
		else if("allowWithChildren".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAllowWithChildren());
		}
		else if("specialRelatedMaster".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isSpecialRelatedMaster());
		}else if("taskNotCompleteFeedback".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isTaskNotCompleteFeedback());
		}else if("feedBackCycle".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isFeedBackCycle());
		}else if("feedBackCycleNumber".equals(propertyOgnl)) {
			return settings.getFeedBackCycleNumber();
		}else if("unFeedBackDisplay".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isUnFeedBackDisplay());
		}
		else if("specialPlanValidmasterPlan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isSpecialPlanValidmasterPlan());
		}else if("unFeedBackType".equals(propertyOgnl)) {
			return settings.getUnFeedBackType();
		}else if("allowProjectPlanCriticalPathEdit".equals(propertyOgnl)) {
			boolean AllowProjectPlanCriticalPathEdit=settings.isAllowProjectPlanCriticalPathEdit();
			return AllowProjectPlanCriticalPathEdit;
		}else if("projectPlanAutoSnapshotPeriod".equals(propertyOgnl)) {
			return settings.getProjectPlanAutoSnapshotPeriod();
		}
		else if("autoProjectReport".equals(propertyOgnl)) {
			// A stored value of 31 is read as the last day of the current month, so in April the
			// call returns 30 and in a non-leap February 28; any other value is returned
			// unchanged.
			if(settings.getAutoProjectReport()==31){
				return getMonthLastDay();
			}else{
				return settings.getAutoProjectReport();
			}
		}
		else if("projectMonthReportProjects".equals(propertyOgnl)) {
			return settings.getProjectMonthReportProjects();
		}
		else if("selfEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isSelfEvaluation());
		}else if("selfEvaluationWeight".equals(propertyOgnl)) {
			return settings.getSelfEvaluationWeight();
		}else if("checkEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isCheckEvaluation());
		}else if("checkEvaluationWeight".equals(propertyOgnl)) {
			return settings.getCheckEvaluationWeight();
		}else if("managerEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isManagerEvaluation());
		}else if("managerEvaluationWeight".equals(propertyOgnl)) {
			return settings.getManagerEvaluationWeight();
		}else if("autoStartEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isAutoStartEvaluation());
		}
		//月度计划对应的
		else if("monthPlanSelfEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isMonthPlanSelfEvaluation());
		}else if("monthPlanSelfEvaluationWeight".equals(propertyOgnl)) {
			return settings.getMonthPlanSelfEvaluationWeight();
		}else if("monthPlanCheckEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isMonthPlanCheckEvaluation());
		}else if("monthPlanCheckEvaluationWeight".equals(propertyOgnl)) {
			return settings.getMonthPlanCheckEvaluationWeight();
		}else if("monthPlanManagerEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isMonthPlanManagerEvaluation());
		}else if("monthPlanManagerEvaluationWeight".equals(propertyOgnl)) {
			return settings.getMonthPlanManagerEvaluationWeight();
		}else if("monthPlanAutoStartEvaluation".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isMonthPlanAutoStartEvaluation());
		}
		else if("criticalPathNodeDelay".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isCriticalPathNodeDelay());
		}else if("controlNodeDelay".equals(propertyOgnl)) {
			return settings.getControlNodeDelay();
		}
		else if("monthPlanCheckEvaluationType".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isMonthPlanCheckEvaluationType());
		}else if("feedBackStatusDateCheck".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isFeedBackStatusDateCheck());
		}
		else if("checkByOrder".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isCheckByOrder());
		}else if("planFeedbackMethod".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isPlanFeedbackMethod());
		}
		else if("projectplanedit".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isProjectplanedit());
		}else if("projectplannotask".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isProjectplannotask());
		}
		else if("specialplan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isSpecialplan());
		}else if("planTemplate".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isPlanTemplate());
		}else if("templateImportNotRemove".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isTemplateImportNotRemove());
		}
		else if("meetingtoplan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isMeetingtoplan());
		}
		else if("plancycle".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isPlancycle());
		}
		else if("projectplan".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isProjectplan());
		}
		else if("noprojectplan".equals(propertyOgnl)) {
			// Collection-valued and non-boolean getters like this one are returned as stored, so
			// callers cast the Object result to the type they expect.
			return (settings.getNoprojectplan());
		}
		else if("evaluationKPI".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isEvaluationKPI());
		}
		else if("evaluationDepartment".equals(propertyOgnl)) {
			return Boolean.valueOf(settings.isEvaluationDepartment());
		}
		else if("kpiassessment".equals(propertyOgnl)) {
			return (settings.getKpiassessment());
		}else if("departmentMonthScore".equals(propertyOgnl)) {
			return (settings.getDepartmentMonthScore());
		}else if("monthScoreSet".equals(propertyOgnl)) {
			return (settings.getMonthScoreSet());
		}else if("specialResponseDepartSetting".equals(propertyOgnl)){
			return (settings.getSpecialResponseDepartSetting());
		}
		else if("managementPLanTime".equals(propertyOgnl)){
			return (settings.getManagementPLanTime());
		}else if("departmentMonthKPI".equals(propertyOgnl)){
			return (settings.getDepartmentMonthKPI());
		}else if("departmentDayKPI".equals(propertyOgnl)){
			return (settings.getDepartmentDayKPI());
		}else if("departmentTimeKPI".equals(propertyOgnl)){
			return (settings.getDepartmentTimeKPI());
		}else if("departmentBranchKPI".equals(propertyOgnl)){
			return (settings.getDepartmentBranchKPI());
		}
		else if("auditGenerateMonthplan".equals(propertyOgnl)){
			return (settings.isAuditGenerateMonthplan());
		}else if("auditGenerateMonthplanMonth".equals(propertyOgnl)){
			return (settings.getAuditGenerateMonthplanMonth());
		}else if("auditGenerateMonthplanDay".equals(propertyOgnl)){
			return (settings.getAuditGenerateMonthplanDay());
		}else if("auditGenerateMonthplanTime".equals(propertyOgnl)){
			return (settings.getAuditGenerateMonthplanTime());
		}else if("auditGenerateMonthplanSecond".equals(propertyOgnl)){
			return (settings.getAuditGenerateMonthplanSecond());
		}
		else if("unProjectPlanKpiGetScore".equals(propertyOgnl)){
			return (settings.getUnProjectPlanKpiGetScore());
		}else if("checkPlanWeightSetting".equals(propertyOgnl)){
			return (settings.getCheckPlanWeightSetting());
		}
		else if("checkDepart".equals(propertyOgnl)){
			// Builds the list of departments named in the weight-setting lines; it stays null when
			// that collection is null or empty, and is an empty list when every line is skipped.
			List list=null;
			if(CollectionUtils.isNotEmpty(settings.getCheckPlanWeightSetting())){
				list=new ArrayList();
				Iterator iterator=settings.getCheckPlanWeightSetting().iterator();
				while(iterator.hasNext()){
					CheckPlanWeightSettingVO line=(CheckPlanWeightSettingVO)iterator.next();
					// Null lines and lines whose oprStatus is 3 are left out; for lines [A status
					// 1, B status 3, C status 2] the result is [A's department, C's department].
					if(line!=null&&line.getOprStatus()!=3){
						list.add(line.getDepartment());
					}
				}
				return list;
			}
			return list;
		}
		else if("masterPlanMonthScore".equals(propertyOgnl)){
			return (settings.getMasterPlanMonthScore());
		}else if("specialPlanMonthScore".equals(propertyOgnl)){
			return (settings.getSpecialPlanMonthScore());
		}else if("meetingPlanMonthScore".equals(propertyOgnl)){
			return (settings.getMeetingPlanMonthScore());
		}else if("managementPLanMonthScore".equals(propertyOgnl)){
			return (settings.getManagementPLanMonthScore());
		}else if("outlinePLanMonthScore".equals(propertyOgnl)){
			return (settings.getOutlinePLanMonthScore());
		}else if("temporaryPlanMonthScore".equals(propertyOgnl)){
			return (settings.getTemporaryPlanMonthScore());
		}else if("buildPlanMonthScore".equals(propertyOgnl)){
			return (settings.getBuildPlanMonthScore());
		}else if("assignPlanMonthScore".equals(propertyOgnl)){
			return (settings.getAssignPlanMonthScore());
		}else if("calcRule".equals(propertyOgnl)){
			return (settings.getCalcRule());
		}else if("allowCheckEvaluation".equals(propertyOgnl)){
			return settings.isAllowCheckEvaluation();
		}
		else if("whetherFullFactorView".equals(propertyOgnl)){
			return settings.isWhetherFullFactorView();
		}
		else if("autoPlanDelete".equals(propertyOgnl)){
			return settings.isAutoPlanDelete();
		}
		else{
			// Any name not matched above is parsed as an OGNL expression with settings as the root
			// object, so a plain property name reads that property through its getter.
			try {
				return Ognl.getValue(propertyOgnl, settings);
			} catch (OgnlException e) {
				// An OGNL failure is printed and turned into a null result rather than a
				// BfpException, so callers cannot tell a failed expression from a property whose
				// value is null.
				e.printStackTrace();
				return null;
			}
		}
	}
	/**
	 * Returns the response department of the first line whose specialized plan type oid equals pk,
	 * or null when pk is empty, the collection is empty, or nothing matches.
	 */
	public DepartmentVO getSpecialResponseDepartSettingDepartValue(CompanyVO company, IProjectVO project,String pk) throws BfpException{
		DepartmentVO responseDepart=null;
		Collection coll=(Collection)getSettingValue("specialResponseDepartSetting",company,project);
		if(StringUtils.isNotEmpty(pk)&&CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				SpecialResponseDepartSettingVO tempVO=(SpecialResponseDepartSettingVO)it.next();
				// Lines with no plan type are skipped; the match is an exact equals on the oid
				// string, and the loop stops at the first hit so later duplicates are ignored.
				if(tempVO!=null&&tempVO.getSpecializedPlanType()!=null&&tempVO.getSpecializedPlanType().getOid().equals(pk)){
					responseDepart=tempVO.getResponseDepart();
					break;
				}
			}
		}
		return responseDepart;
	}
	/**
	 * The reverse of the previous lookup: it matches pk against the response department's oid and
	 * returns that line's specialized plan type, with the same null results.
	 */
	public SpecializedPlanTypeVO getSpecialSpecializedPlanTypeSettingDepartValue(CompanyVO company, IProjectVO project,String pk) throws BfpException{
		SpecializedPlanTypeVO specializedPlanType=null;
		Collection coll=(Collection)getSettingValue("specialResponseDepartSetting",company,project);
		if(StringUtils.isNotEmpty(pk)&&CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				SpecialResponseDepartSettingVO tempVO=(SpecialResponseDepartSettingVO)it.next();
				if(tempVO!=null&&tempVO.getResponseDepart()!=null&&tempVO.getResponseDepart().getOid().equals(pk)){
					specializedPlanType=tempVO.getSpecializedPlanType();
					break;
				}
			}
		}
		return specializedPlanType;
	}

	/**
	 * Level lookup over the kpiassessment lines; type picks which number is read, and 0 is
	 * returned when the collection is empty, no line matches, or type is neither "fractionKPI" nor
	 * "ruleKPI".
	 */
	public int getKpiassessmentFractionKPIvalue(CompanyVO company, ProjectVO project,String type,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("kpiassessment",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				KpiassessmentVO tempVO=(KpiassessmentVO)it.next();
				// Lines are indexed from 1 while controlLevel counts from 0, so controlLevel 0
				// selects the line with index 1 and controlLevel 2 the line with index 3.
				if(tempVO.getIndex()==controlLevel+1){
					// type is dereferenced only after a line matches, so a null type throws only
					// when some line has the matching index.
					if(type.equals("fractionKPI")){
						fractionOrRuleKPI=tempVO.getFractionKPI();
					}else if(type.equals("ruleKPI")){
						fractionOrRuleKPI=tempVO.getRuleKPI();
					}
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same first-match scan as the other level lookups, reading fractionKPI from
	 * departmentMonthScore lines whose index equals controlLevel plus one; 0 when nothing matches.
	 */
	public int getDepartmentMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("departmentMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				DepartmentMonthScoreVO tempVO=(DepartmentMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}

	/**
	 * Loads the company-level settings, with no project, and returns the weight line whose
	 * department oid equals the given department's oid.
	 */
	public CheckPlanWeightSettingVO getEvaluationWeight(CompanyVO company,DepartmentVO departmentVO)throws BfpException {
		PlanManageSystemSetVO settings = getSettings(company, null);
		Collection<CheckPlanWeightSettingVO> weightSettingVOs = settings.getCheckPlanWeightSetting();
		//也有可能出现的是没有权重设置的情况
		if(weightSettingVOs != null && weightSettingVOs.size() > 0)
		{
			CheckPlanWeightSettingVO checkPlanWeightSettingVO = new CheckPlanWeightSettingVO();
			for(Iterator iterator = weightSettingVOs.iterator(); iterator.hasNext();)
			{
				checkPlanWeightSettingVO = (CheckPlanWeightSettingVO)iterator.next();
				// With a null department nothing can match, so the loop runs to the end and the
				// method returns the last line of the collection.
				if(departmentVO != null){
					if(checkPlanWeightSettingVO.getDepartment().getOid().equals(departmentVO.getOid())){
						return checkPlanWeightSettingVO ;
					}
				}
			}
			// no matching department: the last setting line is returned
			return checkPlanWeightSettingVO;
		}
			return null;
	}
	/**
	 * Same match as the overload above but against settings the caller already holds, and it
	 * returns null rather than the last line when no department matches or the department is null.
	 */
	public CheckPlanWeightSettingVO getEvaluationWeight(PlanManageSystemSetVO settings,DepartmentVO departmentVO)throws BfpException {
		Collection<CheckPlanWeightSettingVO> weightSettingVOs = settings.getCheckPlanWeightSetting();
		//也有可能出现的是没有权重设置的情况
		if(weightSettingVOs != null && weightSettingVOs.size() > 0)
		{
			CheckPlanWeightSettingVO checkPlanWeightSettingVO;
			for(Iterator iterator = weightSettingVOs.iterator(); iterator.hasNext();)
			{
				checkPlanWeightSettingVO = (CheckPlanWeightSettingVO)iterator.next();
				if(departmentVO != null){
					if(checkPlanWeightSettingVO.getDepartment().getOid().equals(departmentVO.getOid())){
						return checkPlanWeightSettingVO ;
					}
				}
			}
		}
			// Reached when the collection is null or empty, or when no line matches, so callers
			// must handle null.
			return null;
	}
	/**
	 * Computes the number of days in the current month from the system calendar in the default
	 * time zone.
	 */
	public int getMonthLastDay(){
		Calendar a = Calendar.getInstance();
		a.set(Calendar.DATE, 1);//把日期设置为当月第一天
		// roll, unlike add, wraps within the month instead of moving into the previous one, so
		// stepping back one day from the 1st lands on the month's last day, for example 31 in
		// January.
		a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
		int maxDate = a.get(Calendar.DATE);
		return maxDate ;
	}
	/**
	 * Looks up the DAO bean on every call, bound to the login number current in the service
	 * context at that moment.
	 */
	public static BfpDao getBfpDao(){
		return (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",ServiceContext._singleton().getLogInNo());
	}

	/**
	 * Returns an SQL IN-list of distinct project oids authorized to the staff member in projects
	 * of other companies, or an empty string when staff is null or no rows come back.
	 */
	public static String getProjectAuthorizeOidsByStaff(StaffVO staff)throws BfpException{
		String oids = "";
		if(staff != null){
			// Both oids are passed through escapeSqlLiteral before being placed inside quotes; the
			// company condition keeps only projects whose company differs from the staff member's
			// own company.
			String sql = "select distinct p.foid from tProjectAuthorize pa left join tProject p on pa.fproject=p.foid "+
		   				"left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid "+
						"left join tsyscorestaff staff on staff.toid=rel.fstaffoid "+
						"left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid "+
						"left join tmmenu menu on menu.foid=rel2.fmenuoid "+
						"where staff.toid='"+escapeSqlLiteral(staff.getOid())+"' and p.fcompanyoid<> '"+escapeSqlLiteral(staff.getCompany().getOid())+"'";
			List rs = ScheduleManagerSettingsUtil.getBfpDao().findBySQL(sql);
			if(rs!=null && rs.size() > 0){
				for(int i =0;i<rs.size();i++){
					// Each row is read as a List whose first element is the project oid; for rows
					// x and y the string becomes "'x','y',".
					oids += "'"+escapeSqlLiteral(((List)rs.get(i)).get(0))+"',";
				}
			}
			// The trailing comma is cut at its last position and the result wrapped, so "'x','y',"
			// becomes "('x','y')"; an empty string is returned unchanged.
			if(!StringUtils.isEmpty(oids)){
				oids = oids.substring(0,oids.lastIndexOf(","));
				oids = "("+oids+")";
			}
		}
		return oids;
	}
	/**
	 * Doubles each single quote so the value can sit inside an SQL string literal, for example a'b
	 * becomes a''b; a null value becomes the text "null".
	 */
	private static String escapeSqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * Level lookup over masterPlanMonthScore: the first line whose index equals controlLevel plus
	 * one supplies fractionKPI, otherwise 0.
	 */
	public int getMasterPlanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("masterPlanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				MasterPlanMonthScoreVO tempVO=(MasterPlanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over specialPlanMonthScore, returning 0 when the list is empty or no index
	 * matches.
	 */
	public int getSpecialPlanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("specialPlanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				SpecialPlanMonthScoreVO tempVO=(SpecialPlanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over meetingPlanMonthScore; as in the others, controlLevel 1 selects index
	 * 2.
	 */
	public int getMeetingPlanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("meetingPlanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				MeetingPlanMonthScoreVO tempVO=(MeetingPlanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over managementPLanMonthScore, returning the first matching line's
	 * fractionKPI or 0.
	 */
	public int getManagementPLanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("managementPLanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				ManagementPLanMonthScoreVO tempVO=(ManagementPLanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over outlinePLanMonthScore, with 0 for no match.
	 */
	public int getOutlinePLanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("outlinePLanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				OutlinePLanMonthScoreVO tempVO=(OutlinePLanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over temporaryPlanMonthScore, with 0 for no match.
	 */
	public int getTemporaryPlanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("temporaryPlanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				TemporaryPlanMonthScoreVO tempVO=(TemporaryPlanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over buildPlanMonthScore, with 0 for no match.
	 */
	public int getBuildPlanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("buildPlanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				BuildPlanMonthScoreVO tempVO=(BuildPlanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Same level lookup over assignPlanMonthScore, with 0 for no match.
	 */
	public int getAssignPlanMonthScoreFractionKPIvalue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		int fractionOrRuleKPI=0;
		Collection coll=(Collection)getSettingValue("assignPlanMonthScore",company,project);
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it=coll.iterator();
			while(it.hasNext()){
				AssignPlanMonthScoreVO tempVO=(AssignPlanMonthScoreVO)it.next();
				if(tempVO.getIndex()==controlLevel+1){
					fractionOrRuleKPI=tempVO.getFractionKPI();
					break;
				}
			}
		}
		return fractionOrRuleKPI;
	}
	/**
	 * Returns the first message-set line whose control level equals controlLevel, or null when the
	 * collection is empty or no line matches.
	 */
	public PlanMessageSetLineVO getPlanMessageSetLineValue(CompanyVO company, ProjectVO project,short controlLevel) throws BfpException{
		// getInstance returns this same shared instance, so this reads through the same cache as a
		// direct getSettings call.
		PlanManageSystemSetVO setting = ScheduleManagerSettingsUtil.getInstance().getSettings(company, project);
		Collection messages = setting.getPlanMessageSetLine();
		PlanMessageSetLineVO pm = null;
		if(CollectionUtils.isNotEmpty(messages)){
			Iterator it = messages.iterator();
			while(it.hasNext()){
				PlanMessageSetLineVO pml = (PlanMessageSetLineVO)it.next();
				// Unlike the KPI lookups, the level is compared directly with no plus-one offset,
				// so controlLevel 2 matches a line whose control level is 2.
				if(pml.getControlLevel() == controlLevel){
					pm = pml;
					break;
				}
			}
		}
		return pm;
	}
}
