/*
 * Builds the project plan feedback report: the filter conditions and grid columns it offers, the
 * SQL Server query behind the grid, the post-processing of the result rows, an Excel export and a
 * printed brief. Submitted conditions go from queryDataList through toParameterMap into
 * findProjectPlanList. That method assembles select, from and where text, lets the
 * getPlanPermission service rewrite the where clause and fetches every row with findBySQL. It then
 * adds ancestor lines, optional building-plan lines, colours, duration text and warnings.
 * exportToExcel reuses getTableTitle and the context's queryList to feed exportToExcelAll, while
 * printModel goes through getPrintData, findProjectPlanFeedBack and getMonthReportData to fill a
 * spreadsheet template. State is shared through the activity context under keys such as
 * planManageSystemSet, projectCon, projectStr, queryDataList_, queryList and ProjectPlanList;
 * initial stores request parameters there that later methods read.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FeedbackQueryPermissionLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemtUnFeedBackSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class ProjectPlanFeedBackMain extends ReportJqMain  {

	private static final long serialVersionUID = 1L;

	/**
	 * Plan type code handed to callers of this hook; it is protected so a subclass can supply
	 * another code.
	 */
	protected String getPlanType() {
		return "1";
	}

	/**
	 * Reports the largest possible page size so the grid gets one page holding every row;
	 * findProjectPlanList likewise asks findBySQL for Integer.MAX_VALUE rows of page 1, because
	 * its parent and building-plan merging works on the whole result.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	//转义SQL字符串值中的单引号
	private static String escapeSql(Object value) {
		// Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. O'Brien
		// becomes O''Brien; String.valueOf turns null into the text "null", so callers check for
		// null before calling.
		return String.valueOf(value).replace("'", "''");
	}
	
	//数值条件只保留数字、逗号和负号
	private static String escapeSqlNumber(Object value) {
		// Strips everything except digits, commas and minus signs so the value can be placed
		// unquoted in an in(...) list or a numeric comparison, e.g. "1, 2;x" becomes "1,2"; input
		// with no digits yields an empty string.
		return String.valueOf(value).replaceAll("[^0-9,\\-]", "");
	}
	
	/**
	 * 获取计划管理设置
	 * 
	 * @param company
	 *            公司对象
	 * @return 计划管理设置
	 * @throws BfpException
	 */
	public PlanManageSystemSetVO getPlanSetting(CompanyVO company)
			throws BfpException {
		// Settings are cached in the activity context under planManageSystemSet, so once filled
		// the company argument is no longer consulted; changeCompany clears the key to force a
		// reload. A missing setting is replaced by an empty PlanManageSystemSetVO and stored, so
		// callers never receive null and the loader is not called again.
		PlanManageSystemSetVO setting = (PlanManageSystemSetVO) this
				.getBfpActivityContext().get(
						"planManageSystemSet");
		if (setting == null) {
			setting = ScheduleManagerSettingsUtil.getInstance().getSettings(
					company, null);
			// Caching an empty object instead of null keeps the setting == null check from
			// reloading on every call.
			setting = setting == null ? new PlanManageSystemSetVO() : setting;
			this.getBfpActivityContext().put(
					"planManageSystemSet", setting);
		}
		return setting;
	}
	
	// 更改公司
	public void changeCompany() throws BfpException {
		// Marks the request as a UI event, then resolves the posted company oid against the
		// company list held in initialData; only an exact oid match changes the current company.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		CompanyVO company = null;
		// An empty oid, a missing initialData map or a missing company list leaves the current
		// company unchanged and company stays null.
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				if (list != null) {
					for (Iterator it = list.iterator(); it.hasNext();) {
						CompanyVO vo = (CompanyVO) it.next();
						if (vo != null && companyoid.equals(vo.getOid())) {
							company = vo;
							break;
						}
					}
				}
				// The cached settings belong to the previous company, so clearing
				// planManageSystemSet makes the next getPlanSetting call load the new company's
				// settings.
				if (company != null) {
					this.setCompany(company);
					this.getBfpActivityContext().put("planManageSystemSet", null);
				}
			}
		}
		// The page receives "showParent" when the unfeedback settings contain a type 2 line for
		// the current company, otherwise true; with no match, isShowParent gets null but
		// getPlanSetting still answers from the cache if one is present.
		this.addInitData("returnValue", isShowParent(company) ? "showParent" : true);
	}
	
	/**
	 * Returns the actions shown on this report: the activity's actions are sorted in place by
	 * ascending seqNo, so the activity's own list is reordered, and then filtered to the eight
	 * action codes listed below, keeping that order.
	 */
	public List getActionList(){
		List actionList = new ArrayList();
		List mActivityActionList = getMActivity(getCompany()).getMActivityActionList();
		if(mActivityActionList!=null){
			Collections.sort(mActivityActionList, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((MActivityAction) o1).getSeqNo() - ((MActivityAction) o2).getSeqNo();
				}
			});
			for (int i = 0; mActivityActionList != null && i < mActivityActionList.size(); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList.get(i);
				// Only these action codes reach the page; any other action configured on the
				// activity is dropped.
				if("showSnapshot".equals(action.getMAction().getCode())
						|| "backFeed_create".equals(action.getMAction().getCode())
						|| "backFeed".equals(action.getMAction().getCode())
						|| "supervise_create".equals(action.getMAction().getCode())
						|| "supervise".equals(action.getMAction().getCode())
						|| "exportToExcel".equals(action.getMAction().getCode())
						|| "exportDailyReport".equals(action.getMAction().getCode())
						|| "view".equals(action.getMAction().getCode())){
					actionList.add(action);
				}
			}
		}
		return actionList;
	}

	/**
	 * Fetches the permission domain bean and initialises it with the login number on every call,
	 * so role lookups always refer to the current user.
	 */
	protected IPermissionDomain getPermissionDomain(){
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.initial(this.getLoginNo());
		return permissionDomain;
	}

	/**
	 * Works out the default query-scope list for the feedbackQueryPermission condition. If either
	 * the permission lines or the user's roles cannot be read (null or BfpException), the fixed
	 * "1,2,3,4,5" is returned. Otherwise each permission line contributes its queryPermission when
	 * it has no roles or shares a role oid with the user. Example: lines (1, no roles), (3, role
	 * R1), (4, role R2) and a user holding R1 give "1,3".
	 */
	public String getQueryPermission(){
		String pv = "1,2,3,4,5"; 
		Collection perms = null;
		try {
			perms = (Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedbackQueryPermissionLine", getCompany(), null);
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		Collection roles = null;
		try {
			roles = getPermissionDomain().getRoles(this.getUser());
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		// When settings and roles are both available the default is discarded, so a user matching
		// no line gets an empty string rather than "1,2,3,4,5".
		if(perms !=null && roles !=null){
			pv = "";
			Iterator it = perms.iterator();
			// The label lets a match jump straight to the next permission line, so each line adds
			// its value at most once even if several roles match; repeated values from different
			// lines are kept.
			l1:while(it.hasNext()){
				FeedbackQueryPermissionLineVO line = (FeedbackQueryPermissionLineVO) it.next();
				Collection ps = line.getPermissonRole();
				if (ps != null && !ps.isEmpty()) {
					List list = new ArrayList();
					Iterator itt = ps.iterator();
					while (itt.hasNext()) {
						BfpValueObject r = (BfpValueObject) itt.next();
						list.add(r.getOid());
					}
					itt = roles.iterator();
					while (itt.hasNext()) {
						BfpValueObject r = (BfpValueObject) itt.next();
						if (list.contains(r.getOid())) {
							pv+=line.getQueryPermission()+",";
							continue l1;
						}
					}
				}else{
					// A line without roles applies to every user.
					pv+=line.getQueryPermission()+",";
					continue l1;
				}
			}
			// Drops the trailing comma left by the appends, e.g. "1,3," becomes "1,3".
			if(!StringUtils.isEmpty(pv)){
				pv=pv.substring(0,pv.length()-1);
			}
			return pv;
		}
		return pv;
		
	}

	/**
	 * Builds the report's condition list in display order. FeedBackConditions.json may hold, under
	 * projectPlanFeedback, a string naming the labels to show in the basic area; any condition
	 * whose label is not a substring of that string becomes advanced. Without that entry the first
	 * four conditions default to basic and the rest to advanced. Matching is by substring, so a
	 * label contained in a longer listed label also counts as listed.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		Map config = Jacksons.FileToObj("ui_app/**/FeedBackConditions.json", Map.class);
		String defaultConditions = null;
		if(config!=null && config.get("projectPlanFeedback")!=null){
			defaultConditions = (String) config.get("projectPlanFeedback");
		}
		// Midnight today, formatted as yyyy-MM-dd, is the upper default of the last-feedback range
		// further down.
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.set(Calendar.MINUTE, 0);
		ca.set(Calendar.SECOND, 0);
		ca.set(Calendar.MILLISECOND, 0);
		String df = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(df);
		
		String today = sdf.format(ca.getTime());
		ca.set(Calendar.DAY_OF_MONTH,ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		@SuppressWarnings("unused")
		String endDayOfMonth = sdf.format(ca.getTime());
		@SuppressWarnings("unused")
		String lastDayOfYear = ca.get(Calendar.YEAR)+"-12-31";
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// Company is required and defaults to the current company's oid; the prompt shows names
		// and submits oids, which findProjectPlanList compares with line.fCompanyOid.
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(defaultConditions==null?false: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// Project is optional; when initial stored a project parameter under projectCon it becomes
		// the default, so a link that passes a project opens already filtered.
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?false: !defaultConditions.contains(condition.getLabel()));
		String projectCon = (String) this.getBfpActivityContext().get("projectCon");
		if(StringUtils.isNotEmpty(projectCon)){
			condition.setDefalutValue(projectCon);
		}
		conditionList.add(condition);
		
		// Plan class choices are 0 (--, default), 1 and 2; findProjectPlanList restricts fplanType
		// to the chosen value for 1 or 2 and to 1,2 for anything else.
		condition = new ReportCondition();
		condition.setProperty("taskClass");
		condition.setLabel("计划大类");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		condition.setMulti(true);
		condition.setComp("<select name='taskClass' class='sel' readonly style='width:120px;'><option value='0' selected>--</option><option value='1'>主项计划</option><option value='2'>专项计划</option></select>");
		condition.setAdvancedConditio(defaultConditions==null?false: !defaultConditions.contains(condition.getLabel()));
		condition.setDefalutValue("0");
		conditionList.add(condition);

		// Query scope defaults to the list computed by getQueryPermission and is later passed
		// unchanged to the getPlanPermission service.
		condition = new ReportCondition();
		condition.setProperty("feedbackQueryPermission");
		condition.setEnumProperty("FeedbackQueryPermission");
		condition.setLabel("查询范围");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue(this.getQueryPermission());
		condition.setAdvancedConditio(defaultConditions==null?false: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		// Sort choices map to findProjectPlanList's ordering: 2 (selected by default) puts rows
		// where the current staff is a duty person first, 3 orders by plan end date descending, 4
		// by delay descending, and 1 keeps project and structure order.
		condition = new ReportCondition();
		condition.setProperty("sortType");
		condition.setLabel("排序方式");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		condition.setComp("<select name='sortType' class='sel' readonly style='width:120px;'><option value='1'>--</option><option value='2' selected>优先我的任务</option><option value='3'>优先到期任务</option><option value='4'>优先延期任务</option></select>");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("projectPlanType");
		condition.setLabel("任务分类");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SpecializedPlanTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// Default status list 1 to 7 leaves out 10, so findProjectPlanList adds "not in(10)" and
		// paused lines are hidden unless 10 is chosen.
		condition = new ReportCondition();
		condition.setProperty("progressStatus");
		condition.setEnumProperty("progressStatus");
		condition.setLabel("进度状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue("1,2,3,4,5,6,7");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("feedbackStatus");
		condition.setEnumProperty("feedbackStatus");
		condition.setLabel("反馈状态");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// Control level defaults to all five levels; findProjectPlanList sends the value through
		// escapeSqlNumber into an in(...) list.
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		
		condition = new ReportCondition();
		condition.setProperty("code");
		condition.setLabel("任务编码");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("name");
		condition.setLabel("任务名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		// Staff and department prompts submit the code property as the condition value, which
		// findProjectPlanList compares in its relation subqueries and dept.fOid checks.
		condition = new ReportCondition();
		condition.setProperty("responsePeople");
		condition.setLabel("责任人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'0',hasCompany:false}");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("responseDepart");
		condition.setLabel("责任部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'1',hasCompany:false}");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("checkPerson");
		condition.setLabel("检查人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'0',hasCompany:false}");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("coorDepart");
		condition.setLabel("配合部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'1',hasCompany:false}");
		conditionList.add(condition);

		// Date bounds are entered as yyyy-MM-dd; findProjectPlanList appends 00:00:00 to the lower
		// and 23:59:59 to the upper bound so both ends include the whole day.
		condition = new ReportCondition();
		condition.setProperty("planBeginDate_s");
		condition.setLabel("计划开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("planBeginDate_e");
		condition.setLabel("计划开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("planEndDate_s");
		condition.setLabel("计划完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("planEndDate_e");
		condition.setLabel("计划完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("realBeginDate_s");
		condition.setLabel("实际开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("realBeginDate_e");
		condition.setLabel("实际开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("realEndDate_s");
		condition.setLabel("实际完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("realEndDate_e");
		condition.setLabel("实际完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		// The feedback cycle length comes from the plan settings; a BfpException is swallowed and
		// leaves 0, which turns the default last-feedback range off.
		int feedBackCycleNumber = 0;
		try {
			feedBackCycleNumber = this.getPlanSetting(getCompany()).getFeedBackCycleNumber();
		} catch (BfpException e) {
		}
		String startday = null;
		// The start of the default range is today minus the cycle length. Calendar is lenient, so
		// a day of month below 1 rolls back into the previous month, e.g. the 3rd minus 7 days
		// lands 4 days before the previous month's last day.
		if(feedBackCycleNumber>0){
			Calendar ca1 = Calendar.getInstance();
			ca1.set(Calendar.HOUR_OF_DAY, 0);
			ca1.set(Calendar.MINUTE, 0);
			ca1.set(Calendar.SECOND, 0);
			ca1.set(Calendar.MILLISECOND, 0);
			ca1.set(Calendar.DAY_OF_MONTH, ca1.get(Calendar.DAY_OF_MONTH)-feedBackCycleNumber);
			startday = sdf.format(ca1.getTime());
		}
		
		condition = new ReportCondition();
		condition.setProperty("lastbackFeedDate_s");
		condition.setLabel("最后反馈日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		// With a positive cycle the last-feedback range defaults to the cycle start through today,
		// e.g. a 7-day cycle pre-selects the last seven days plus today.
		if(feedBackCycleNumber>0){
			condition.setDefalutValue(startday);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("lastbackFeedDate_e");
		condition.setLabel("最后反馈日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		if(feedBackCycleNumber>0){
			condition.setDefalutValue(today);
		}
		conditionList.add(condition);
		
		// Minimum delay in days; findProjectPlanList ignores both a missing value and "0".
		condition = new ReportCondition();
		condition.setProperty("delay");
		condition.setLabel("延迟≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 1);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// Visible milestone checkbox pair; its onclick handler calls changeMileSone, and only the
		// hidden isMilestone1 and isMilestone2 values below reach the query.
		condition = new ReportCondition();
		condition.setProperty("isMilestone");
		condition.setLabel("里程碑");
		condition.setDataType((short) 4);
		StringBuffer sbTel = new StringBuffer();
		sbTel.append("<input type='checkbox' checked name='chkMilestone1' id='chkMilestone1' class='check' onclick=changeMileSone(this)>");
		sbTel.append(" <label>是</label>");
		sbTel.append("<input type='checkbox' checked name='chkMilestone2' id='chkMilestone2' class='check' onclick=changeMileSone(this)>");
		sbTel.append(" <label>否</label>");
		condition.setComp(sbTel.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// Hidden milestone flags, both "true" by default. findProjectPlanList adds FISMILESTONE=1
		// when only the first is true, FISMILESTONE=0 when only the second is true, and no filter
		// when both are true or both are false.
		condition = new ReportCondition();
		condition.setProperty("isMilestone1");
		condition.setLabel("里程碑");
		condition.setVisible(false);
		condition.setDefalutValue("true");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("isMilestone2");
		condition.setLabel("里程碑");
		condition.setVisible(false);
		condition.setDefalutValue("true");
		condition.setDataType((short) 2);
		condition.setFormat("checkbox");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// Hidden key-node flags follow the same pattern: only key1 true requires a group
		// management node, only key2 true requires none, both or neither adds no filter.
		condition = new ReportCondition();
		condition.setProperty("key1");
		condition.setLabel("关键节点");
		condition.setVisible(false);
		condition.setDefalutValue("true");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("key2");
		condition.setLabel("关键节点");
		condition.setVisible(false);
		condition.setDefalutValue("true");
		condition.setDataType((short) 2);
		condition.setFormat("checkbox");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("keyPath");
		condition.setLabel("关键路径");
		condition.setNullProperty(true);
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		// Visible checkbox pair for showing parent nodes; its handler calls changechkshowParent,
		// and the hidden isshowParent1 and isshowParent2 values below decide whether
		// findProjectPlanList loads ancestor lines.
		condition = new ReportCondition();
		condition.setProperty("showParent");
		condition.setLabel("显示上级节点");
		condition.setDataType((short) 4);
		sbTel = new StringBuffer();
		sbTel.append("<input type='checkbox' checked name='chkshowParent1' id='chkshowParent1' class='check' onclick=changechkshowParent(this)>");
		sbTel.append(" <label>是</label>");
		sbTel.append("<input type='checkbox' checked name='chkshowParent2' id='chkshowParent2' class='check' onclick=changechkshowParent(this)>");
		sbTel.append(" <label>否</label>");
		condition.setComp(sbTel.toString());
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// Hidden parent flags default to "true" and are always advanced; findProjectPlanList skips
		// the ancestor lookup only when isshowParent1 is false or missing and isshowParent2 is
		// true.
		condition = new ReportCondition();
		condition.setProperty("isshowParent1");
		condition.setVisible(false);
		condition.setDefalutValue("true");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("isshowParent2");
		condition.setVisible(false);
		condition.setDefalutValue("true");
		condition.setDataType((short) 2);
		condition.setFormat("checkbox");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// Building plans are off by default ("0"); the value "1" makes findProjectPlanList fetch
		// plan type 8 lines and attach them under their master lines.
		condition = new ReportCondition();
		condition.setProperty("showBuildPlan");
		condition.setLabel("显示楼栋计划");
		condition.setNullProperty(true);
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		condition.setDefalutValue("0");
		condition.setAdvancedConditio(defaultConditions==null?true: !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * For the project combo, when the request carries no companyoid, sets noCompany on the query
	 * scheme before the base class loads the options.
	 */
	@Override
	protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
		if("project".equals(property) && StringUtils.isEmpty(this.getParameter("companyoid"))){
			mQueryScheme.setValue("noCompany", true);
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	/**
	 * Returns true when the plan settings loaded for the given company contain an unfeedback line
	 * with type 2 whose setting company equals the current company; the argument only selects the
	 * settings, the comparison uses getCompany(). A BfpException is printed and yields false.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean isShowParent(CompanyVO company){
		try {
			Collection c = getPlanSetting(company).getPlanManageSystemtUnFeedBackSetting();
			if(c!=null && !c.isEmpty()){
				Iterator it = c.iterator();
				while(it.hasNext()){
					PlanManageSystemtUnFeedBackSettingVO line = (PlanManageSystemtUnFeedBackSettingVO) it.next();
					if(this.getCompany().equals(line.getSettingCompany())
							&& line.getUnFeedBackType()==2){
						return true;
					}
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;
		
	}
	/**
	 * Stores the posted project under projectStr in the activity context and returns "true" to the
	 * page.
	 */
	public void changeproject(){
		this.setUiEvent(true);
		String projectStr = this.getParameter("project");
		this.getBfpActivityContext().put("projectStr",projectStr);
		this.addInitData("returnValue","true");
	}

	/**
	 * Builds the grid columns. When ProjectPlanListTitles.json supplies a list, each entry is
	 * converted to a ReportQueryTitle and some columns are hidden by company settings read for the
	 * company in the current conditions (queryDataList_). An absent or empty company leaves all
	 * flags false, so the KPI, task score and check evaluation columns are hidden. The hard-coded
	 * list below is used only when the file gives no titles.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		List<Map> config = (List<Map>) Jacksons.FileToObj("ui_app/**/ProjectPlanFeedBackListTitles.json", List.class);
		
		if(config!=null && !config.isEmpty()){
			List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_");
			Map<String, String> conds = this.toParameterMap(conditions);
			String companyOid = conds.get("company");
			String projectOid = conds.get("project");
			boolean evaluationDepartment = false;
			boolean evaluationKPI = false;
			boolean plancycle = false;
			boolean allowCheckEvaluation = false;
			Set<ProjectVO> unProjectPlanKpiGetScore = null;
			// A settings error is printed and the flags read so far are kept; flags not yet read
			// stay false.
			if(StringUtils.isNotEmpty(companyOid)){
				try {
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", company, null);
					evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", company, null);
					plancycle = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle", company, null);
					allowCheckEvaluation = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation", company, null);
					unProjectPlanKpiGetScore = (Set<ProjectVO>) ScheduleManagerSettingsUtil.getInstance().getSettingValue("unProjectPlanKpiGetScore", company, null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			
			String projectStr = this.getBfpActivityContext().get("projectStr")==null?"":this.getBfpActivityContext().get("projectStr").toString();
			for(Map obj:config){
				ReportQueryTitle tt = Jacksons.toObj(Jacksons.toJson(obj), ReportQueryTitle.class);
				
				// Data type 0 marks an entry whose expression holds an enum code; it is replaced
				// by the ternary chain from getEnumExpressionByCode so the grid and the export
				// show names instead of values.
				if(tt.getDataType()==0){//转换enum的字样
					tt.setExpression(this.getEnumExpressionByCode(tt.getExpression()));
				}
				// The four second-round feedback columns are always hidden.
				if (tt.getName().equals("lastbackFeedDate2")
						|| tt.getName().equals("expecteEndDate2")
						|| tt.getName().equals("progress2")
						|| tt.getName().equals("finallyRemark2")) {
					tt.setHidden(true);
				}else if(tt.getName().equals("kpiScoreValue") || tt.getName().equals("kpiGetScore")){
					if(!evaluationKPI){
						tt.setHidden(true);
					}
				}else if(tt.getName().equals("taskScoreValue") || tt.getName().equals("taskGetScore")){
					if(!evaluationDepartment){
						tt.setHidden(true);
					}
				}else if(tt.getName().equals("checkPersonScore") || tt.getName().equals("checkEvaluationExplain")){
					if(!allowCheckEvaluation){
						tt.setHidden(true);
					}
				}
				list.add(tt);
			}
			if(list.size()>0){
				return list;
			}
		}
		
		// Fallback column set; hidden columns such as oid, progressStatusColor and struId still
		// travel with each row so the page can read them.
		ReportQueryTitle tt=null;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成状态");
		tt.setName("progressStatus");
		tt.setExpression(this.getEnumExpressionByCode("progressStatus"));
		tt.setWidth(55);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("progressStatusColor");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("taskSingleOid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setName("struId");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("反馈状态");
		tt.setName("feedbackStatus");
		tt.setExpression(this.getEnumExpressionByCode("feedbackStatus"));
		tt.setWidth(55);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("任务编码");
		tt.setName("code");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("工期(天)");
		tt.setName("duration");
		tt.setDataType((short) 1);
		tt.setWidth(55);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划开始日期");
		tt.setName("planBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划完成日期");
		tt.setName("planEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("完成进度%");
		tt.setName("progress");
		tt.setDataType((short) 1);
		tt.setWidth(65);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际开始日期");
		tt.setName("realBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际完成日期");
		tt.setName("realEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("延迟(天)");
		tt.setName("delay");
		tt.setDataType((short) 1);
		tt.setWidth(55);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结束日期");
		tt.setName("calcEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("完成说明");
		tt.setName("finallyRemark");
		tt.setWidth(300);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("延期原因");
		tt.setName("delayReasonClassfiy");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("延期说明");
		tt.setName("delayReason");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("补救措施");
		tt.setName("remedialMeasure");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("管控级别");
		tt.setName("controlLevel");
		tt.setExpression(this.getEnumExpressionByCode("controlLevel"));
		tt.setWidth(55);
		list.add(tt);

		// Width 0 keeps this column out of exportToExcelAll's default selection, which takes only
		// visible titles wider than 2.
		tt = new ReportQueryTitle();
		tt.setDisplay("管控级别SortBy");
		tt.setName("controlLevelSortBy");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("任务分类");
		tt.setName("projectPlanType");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任人");
		tt.setName("responsePeople");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("responseDepart");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("检查人");
		tt.setName("checkPerson");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("配合部门");
		tt.setName("coorDepart");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("集团管控节点");
		tt.setName("groupManagementNode");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("KPI指标");
		tt.setName("comPlanOutlineDetails");
		tt.setWidth(120);
		list.add(tt);

		// The expression is evaluated against each row, so a stored 1 shows as 是 and any other
		// value as 否.
		tt = new ReportQueryTitle();
		tt.setDisplay("里程碑");
		tt.setName("isMilestone");
		tt.setAlign("center");
		tt.setExpression("isMilestone==1?'是':'否'");
		tt.setWidth(55);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("关键路径");
		tt.setAlign("center");
		tt.setName("keyPath");
		tt.setExpression("keyPath==1?'是':'否'");
		tt.setWidth(55);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("snapshotid");
		tt.setName("快照id");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("progressStatusVal");
		tt.setName("progressStatusVal");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("responseDepartCode");
		tt.setName("responseDepartCode");
		tt.setHidden(true);
		list.add(tt);
		return list;
	}
	/**
	 * Turns an enum code into a nested ternary expression over its entries, e.g. code x with
	 * entries 1→A and 2→B gives x==1?'A':x==2?'B':'' in the map's iteration order. If
	 * findEnumByCode throws a BfpException, the code itself is returned unchanged.
	 */
	@SuppressWarnings("unchecked")
	protected String getEnumExpressionByCode(String code){
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				exp+= code + "==" + e.getKey() + "?'" + e.getValue() + "':";
			}
			// The closing empty literal ends the chain, so a value matching no entry displays as
			// an empty string.
			exp+="''";
			code =exp;
		} catch (BfpException e) {
		}
		return code;
	}
	
	/**
	 * Converts the condition list into a property-to-value map and returns the rows built by
	 * findProjectPlanList.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		Map<String, String> conds = toParameterMap(queryDataList);
		return findProjectPlanList(conds);
	}

	public List findProjectPlanList(Map conds) throws BfpException{
		// Select list for plan lines. Correlated subqueries count feedback rows with status 2 or
		// 3, take the newest status 3 schedule status, and join staff, check-person, department
		// and KPI names with stuff(... for xml path('')), which builds ",a,b" and removes the
		// leading comma. responsePeopleSort counts duty links of the current user's staff, so the
		// "my tasks" sort puts those lines first. feedbackStatus maps -1 to 1, progress1 maps null
		// to 0, and snapshotid is the project's most recently created real plan.
		String select = "select "
			+" dept.fcode responseDepartCode,"
			+" line.fCompanyOid companyOid,"
			+" line.FKEYPATH keyPath," //关键路径
			+" line.Fstandard standard ,"
			+" line.foid oid," 
			+" line.fstatus status," 
			+" line.FPROGRESSSTATUS progressStatusVal,"
			+" line.FPROGRESSSTATUS progressStatus,"
			+" line.fcode code,"
			+" line.fname name,"
			+" line.ftaskSingleOid taskSingleOid,"
			+" line.fClassCode planClassCode,"
			+" line.flastbackFeedDate lastbackFeedDate1,"
			+" line.fexpecteEndDate expecteEndDate1,"
			+" (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) progress1,"
			+" line.ffinallyRemark finallyRemark1,"
			+" line.fduration duration,"
			+" spt.fname projectPlanType,"
			+" ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate,"
			+" line.ftemplateDuration templateDuration,"
			+" line.fplanbeginDate planBeginDate,"
			+" line.FPLANENDDATE planEndDate,"
			+" line.fBeforeTaxkCodeInfo beforeTaxkCodeInfo,"
			+" line.ftaskDuration taskDuration,"
			+" line.FREALSTARTDATE realBeginDate,"
			+" line.FREALENDDATE realEndDate,"
			+" line.FkpiScoreValue kpiScoreValue,"
			+" line.fkpiGetScore kpiGetScore,"
			+" line.FtaskScoreValue taskScoreValue,"
			+" line.ftaskGetScore taskGetScore,"
			+" line.fcontrolLevel controlLevel, "
			+" line.fcontrolLevel controlLevelSortBy, "
			+" (case line.FbackFeedStatus when -1 then 1 else line.FbackFeedStatus end ) feedbackStatus," //反馈状态
			+" line.FISMILESTONE isMilestone," //里程碑
			+" line.fprojectPlanMasterOid projectPlanMasterOid," //主计划编号
			+" line.FISLEAF leaf,"
			+" line.fplanType planTypeNew,"
			+" (case when line.FISLEAF = 1 then (case when line.fplanType = 1 then '主项计划' else '专项计划' end) else '' end) taskClassName,"
			+" (select fname from TDelayReason where foid = line.fdelayReasonClassfiy ) delayReasonClassfiy,"
			+" line.fdelayReason delayReason,"
			+" line.fremedialMeasure remedialMeasure,"
			+" line.fcheckPersonScore checkPersonScore,"
			+" line.fcheckEvaluationExplain checkEvaluationExplain,"
			+" proj.fname project," 
			+" proj.foid projectOid," 
			+" dept.fname responseDepart,"
			+" line.FSTRUID struId,"
			+" (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows,"
			
			+" (select top 1 FSCHEDULESTATUS from tProjectPlanExecuteFeedBack fb where fstatus =3 and ftasksingleoid=line.ftasksingleoid ORDER BY FFEEDBACKDATE desc)  finishStatus,"
			// 责任人
			+" (select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) responsePeople,"
			// 检查人
			+" (select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLineCheckPersonRel rel on rel.fStaffOid=staff.toid where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) checkPerson,"
			// 配合部门
			+" (select stuff((select ','+dept.fname from torgunit dept left join TPROJECTPLANLINE_DEPART rel on rel.fdepart=dept.foid where rel.fprojectplanLine=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart,"
			// KPI指标
			+" (select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid where rel.fProjectPlanLineOid=line.fOid order by outline.fId for xml path('')),1,1,space(0))) comPlanOutlineDetails," 
			+" gnode.fName groupManagementNode," 
			+" (select COUNT(*) from TProjectPlanLinedutyPersonRel where fStaffOid='"+(this.getUser().getStaff()==null?"":this.getUser().getStaff().getOid())+"' and fProjectPlanLineOid=line.fOid) responsePeopleSort, "
			+" snapshotid=(select top 1 foid from tprojectrealplan r where r.fproject=p.fproject order by fcreatetime desc) ";//快照id
		
		// Left joins keep plan lines without department, project, group node, plan settings or
		// plan type; those columns come back null.
		String from = " from TProjectPlanLine line "
			+" left join TProjectPlan p on p.foid=line.fParent "
			+" left join TOrgUnit dept on dept.foid=line.fresponseDepart "
			+" left join TProject proj on proj.foid=line.fProject "
			+" left join TGROUPMANAGEMENTNODE gnode on gnode.foid=line.fGroupManagementNode "
			+" LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=p.fproject "
			+" left join TSpecializedPlanType spt on spt.foid=line.FprojectPlanType ";
		// Base filter: only lines of plans with status 3 and lines whose operation status is not
		// 3. When the project's plan setting has fspecialplan=1, lines must be of type 1 or 2 and
		// their task must appear in a summary line of an audit summary with status 3; projects
		// without that setting, or with 0, skip this check.
		String where = "where p.fStatus=3 "
			+" and line.foperationStatus !=3 "
			+" 	and ((planset.fspecialplan=1 and (line.fplanType=1 or line.fplanType=2) " 
			+" 	and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl " 
			+" 	LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  " 
			+" 	WHERE aps.fstatus=3 AND line.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0)) ";
		//主项or专项
		String taskClassStr =  conds.get("taskClass")==null?"-1":conds.get("taskClass").toString();
		// Any plan class other than "1" or "2", including a missing one, keeps both types.
		String taskClass = "1,2";
		if(taskClassStr.equals("1"))
			taskClass = "1";
		else if(taskClassStr.equals("2"))
			taskClass = "2";
		
		
		// Held apart from where so it is appended after the permission service has rewritten
		// where, and so the building-plan query can swap it for a type 8 filter.
		String buildPlanType_where = " and line.fplanType in("+taskClass+") ";
		
		//公司
		if(conds.get("company")!=null){
			where += "and line.fCompanyOid='"+escapeSql(conds.get("company"))+"' ";
		}
		//项目  (非必填)
		if(conds.get("project")!=null){
			where += "and line.fProject='"+escapeSql(conds.get("project"))+"' ";
		} else {
			where +="and (line.fProject is null or 1=dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',line.fProject)) ";
		}
		
		//计划分类
		if(conds.get("projectPlanType")!=null&&!"-1".equals(conds.get("projectPlanType"))){
			where += "and line.fprojectPlanType='"+escapeSql(conds.get("projectPlanType"))+"' ";
			
		}
		// Today at midnight, inserted as a yyyy-MM-dd literal into the status and delay clauses
		// and passed to calPlanFinishStatus for leaf rows.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		//进度状态 (非必填)
		if(conds.get("progressStatus")!=null&&!"-1".equals(conds.get("progressStatus"))){
			// Each selected status code is mapped to its own predicate; the predicates are joined
			// with OR, and the codes that were not selected are excluded by a not in list.
			String[] status = ((String) conds.get("progressStatus")).split(",");
			Map<String, String> psWhere = new HashMap<String, String>();
			// Each predicate combines the stored FprogressStatus with date and feedback checks,
			// e.g. code 1 needs a real end date on or before the plan end date and code 5 a real
			// end date after it.
			psWhere.put("1", " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate and line.FprogressStatus=1 ) ");
			psWhere.put("2", " ( line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 and line.FexpecteEndDate is not null and line.fplanEndDate>='"+today+"' and line.FprogressStatus=2) ");
			psWhere.put("3", " (line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 and "
					+ "((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='"+today+"' and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>2and line.FprogressStatus<>6or " 
					+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 "
					+ "and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>2and line.FprogressStatus<>6 )) ");
			psWhere.put("4", " (line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 and (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate>'"+today+"') ");
			psWhere.put("5", " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and line.FprogressStatus=5) ");
			psWhere.put("6", " ((line.frealEndDate is null and (case when line.FCURRENTPROGRESS is null then 0 else line.FCURRENTPROGRESS end ) <>100 and '"+today+"'>line.fplanEndDate) "
					+ "or ("
					+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 "
					+ "and line.FprogressStatus=6 )"
					+ " ) and line.FprogressStatus<>10 ");
			psWhere.put("7", " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and line.FprogressStatus=7) ");
			psWhere.put("10"," (line.FprogressStatus=10) ");
			
			// Starts from every known code and removes the selected ones, leaving the unselected
			// codes. Example: selecting 1 to 7 removes "1," through "7," and leaves "10", giving
			// "not in(10)"; selecting only 10 leaves "1,2,3,4,5,6,7,", which is trimmed below to
			// "not in(1,2,3,4,5,6,7)".
			String progressStatusStr = "1,2,3,4,5,6,7,10";
			String ss = "";
			int j = 0;
			for (int i = 0; i < status.length; i++) {
				String sStr = status[i];
				// 10 is last in the list and has no trailing comma, so it is removed without one;
				// removing "1," never touches "10" because that text has no comma after it.
				if(sStr.equals("10")){
					progressStatusStr = progressStatusStr.replace(sStr,"");
				}else{
					progressStatusStr = progressStatusStr.replace(sStr+",","");
				}
				// Codes without a predicate, such as -1, add no OR branch but are still taken out
				// of the not in list.
				String s = psWhere.get(sStr);
				if (s != null) {
					if (j++ > 0) {
						ss += " or ";
					}
					ss += s;
				}
			}
			// The OR branches are wrapped in parentheses so they do not bind to the preceding and
			// clauses.
			if (StringUtils.isNotEmpty(ss)) {
				where += "and ("+ss+") ";
			}
			if(StringUtils.isNotEmpty(progressStatusStr)){
				// Removes the trailing comma left when 10 was among the removed codes, so the not
				// in list stays valid.
				if(",".equals(progressStatusStr.substring(progressStatusStr.length()-1, progressStatusStr.length()))){
					progressStatusStr = progressStatusStr.substring(0, progressStatusStr.length()-1);
				}
				where += "and line.FprogressStatus not in("+progressStatusStr+") ";
			}
			
		}
		
		
		
		
		//反馈状态 (非必填)
		if(conds.get("feedbackStatus")!=null&&!"-1".equals(conds.get("feedbackStatus"))){
			where += "and line.FbackFeedStatus="+ escapeSqlNumber(conds.get("feedbackStatus"))+" ";
		}
		
		//任务编码  (非必填)
		if(conds.get("code")!=null){
			where += "and line.fcode like '%"+ escapeSql(conds.get("code"))+"%' ";
		}
		//任务名称 (非必填)
		if(conds.get("name")!=null){
			where += "and line.fname like '%"+ escapeSql(conds.get("name"))+"%' ";
		}
		//责任人 (非必填)
		if(conds.get("responsePeople")!=null){
			where += "and (select count(*) from TProjectPlanLinedutyPersonRel where fProjectPlanLineOid=line.foid and fStaffOid='"+escapeSql(conds.get("responsePeople"))+"')>0 ";
		}
		//责任部门  (非必填)
		if(conds.get("responseDepart")!=null){
			where += "and dept.fOid='"+ escapeSql(conds.get("responseDepart"))+"' ";
		}
		//检查人  (非必填)
		if(conds.get("checkPerson")!=null){
			where += "and (select count(*) from TProjectPlanLineCheckPersonRel where fProjectPlanLineOid=line.foid and fStaffOid='"+escapeSql(conds.get("checkPerson"))+"')>0 ";
		}
		//配合部门  (非必填)
		if(conds.get("coorDepart")!=null){
			where += "and (select count(*) from TPROJECTPLANLINE_DEPART where fProjectPlanLine=line.foid and fdepart='"+escapeSql(conds.get("coorDepart"))+"')>0 ";
		}
//		1.	若同时勾选全部不传参
//		2.	若只勾选是则传1，
		if(("true".equals(conds.get("isMilestone1"))||conds.get("isMilestone1") == null)
				&&"false".equals(conds.get("isMilestone2"))){
			where += "and line.FISMILESTONE=1 ";
		}
//		3.	若只勾选否则传0，
		if(("false".equals(conds.get("isMilestone1"))||conds.get("isMilestone1") == null)
				&&"true".equals(conds.get("isMilestone2"))){
			where += "and line.FISMILESTONE=0 ";
		}
		//管控级别
		if(!(conds.get("controlLevel")==null || "-1".equals(conds.get("controlLevel")))){
			where+="and line.fcontrolLevel in ("+escapeSqlNumber(conds.get("controlLevel"))+") ";
		}
		
		//集团管控节点 (非必填)
		if(("true".equals(conds.get("key1"))||conds.get("key1") == null)
				&&"false".equals(conds.get("key2"))){
			where += "and line.fgroupManagementNode is not null ";
		}
		// With key1 false or missing and key2 true, only lines without a group management node
		// remain.
		if(("false".equals(conds.get("key1"))||conds.get("key1") == null)
				&&"true".equals(conds.get("key2"))){
			where += "and line.fgroupManagementNode is null ";
		}
		//计划开始日期>= (非必填)
		if(conds.get("planBeginDate_s")!=null){
			where += "and line.fplanBeginDate>='"+escapeSql(conds.get("planBeginDate_s"))+ " 00:00:00' ";
		}
		//计划开始日期<= (非必填)
		if(conds.get("planBeginDate_e")!=null){
			where += "and line.fplanBeginDate<='"+escapeSql(conds.get("planBeginDate_e"))+ " 23:59:59' ";
		}
		
		//计划完成日期>= (非必填)
		if(conds.get("planEndDate_s")!=null){
			where += " AND ISNULL(line.FexpecteEndDate,line.fplanEndDate) >='"+escapeSql(conds.get("planEndDate_s"))+" 00:00:00' ";
		}
		
		//计划完成日期<= (非必填)
		if(conds.get("planEndDate_e")!=null){
			where += " AND ISNULL(line.FexpecteEndDate,line.fplanEndDate) <='"+escapeSql(conds.get("planEndDate_e"))+" 23:59:59' ";
		}
		//实际开始日期≥ (非必填)
		if(conds.get("realBeginDate_s")!=null){
			where += "and line.FREALSTARTDATE>='"+escapeSql(conds.get("realBeginDate_s"))+ " 00:00:00' ";
		}
		//实际开始日期≤ (非必填)
		if(conds.get("realBeginDate_e")!=null){
			where += "and line.FREALSTARTDATE<='"+escapeSql(conds.get("realBeginDate_e"))+ " 23:59:59' ";
		}
		//实际完成日期≥ (非必填)
		if(conds.get("realEndDate_s")!=null){
			where += "and line.frealEndDate>='"+escapeSql(conds.get("realEndDate_s"))+ " 00:00:00' ";
		}
		//实际完成日期≤ (非必填)
		if(conds.get("realEndDate_e")!=null){
			where += "and line.frealEndDate<='"+escapeSql(conds.get("realEndDate_e"))+ " 23:59:59' ";
		}
		//最终反馈日期≥ (非必填)
		if(conds.get("lastbackFeedDate_s")!=null){
			where += "and line.flastbackFeedDate>='"+escapeSql(conds.get("lastbackFeedDate_s"))+ " 00:00:00' ";
		}
		//最终反馈日期≤ (非必填)
		if(conds.get("lastbackFeedDate_e")!=null){
			where += "and line.flastbackFeedDate<='"+escapeSql(conds.get("lastbackFeedDate_e"))+ " 23:59:59' ";
		}
		//延迟≥ (非必填)
		//实际完成时间大于计划完成时间 (实际完成时间-计划完成时间)大于延迟时间
		//实际完成时间为空 （当前时间-计划完成时间）大于延迟时间
		if(conds.get("delay")!=null&&!"0".equals(conds.get("delay"))){
			where += "and (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate" +
					" and DATEDIFF(day,line.fplanEndDate,line.frealEndDate)>="+ escapeSqlNumber(conds.get("delay"))+" " +
					"or line.frealEndDate is null and '"+today+"'>line.fplanEndDate" +
					" and DATEDIFF(day,line.fplanEndDate,'"+today+"')>="+ escapeSqlNumber(conds.get("delay"))+" " +
					") ";
		}
		
		// Default order groups by project and then by structure id, so children follow their
		// parents; a sort type of 2, 3 or 4 puts its key in front.
		String orderby = "projectOid,struId";
//		2	优先我的任务
//		3	优先到期任务
//		4	优先延期任务
		if ("2".equals(conds.get("sortType"))) {
			orderby = "responsePeopleSort desc,"+orderby; // 2
		} else if ("3".equals(conds.get("sortType"))) {
			orderby = "planEndDate desc,"+orderby; // 3
		} else if ("4".equals(conds.get("sortType"))){
			orderby = "delay desc,"+orderby; // 4
		}

		
		
		// The permission service receives the entity name, a fixed id string, the chosen query
		// scope list and the built where clause, and returns the where clause used from here on.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("ProjectPlanLine",String.class));
		paramList.add(new ServiceParam("BFPID000000LXX001Z",String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission"), String.class));
		paramList.add(new ServiceParam(new StringBuilder(where),StringBuilder.class));
		where = (String)InvokeCtrlService("getPlanPermission",paramList);
		
		paramList = new ArrayList();
		// The plan type filter is added after the permission rewrite; findBySQL gets the order
		// separately and is asked for Integer.MAX_VALUE rows of page 1, i.e. the whole result.
		String sql = select + from + where + buildPlanType_where;
			System.out.println("projectlistquery==="+sql);
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam(orderby, String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
			paramList.add(new ServiceParam(1, int.class));
			List rs = (List) InvokeCtrlService("findBySQL", paramList);
			// Post-processing runs only for a non-empty result; a null or empty list is returned
			// untouched.
			if (rs != null && !rs.isEmpty()) {
				// Parents are shown unless only the "no" box is ticked; both ticked, both unticked
				// or only "yes" keep the value 1.
				String showParent = "1";//显示上级  是 1,否 0
				if(("true".equals(conds.get("isshowParent1"))||conds.get("isshowParent1") == null)
						&&"false".equals(conds.get("isshowParent2"))){
					showParent = "1";
				}
				if(("false".equals(conds.get("isshowParent1"))||conds.get("isshowParent1") == null)
						&&"true".equals(conds.get("isshowParent2"))){
					showParent = "0";
				}
				if("1".equals(showParent)){//显示上级节点
					// Structure ids grow by four characters per level, so a parent id is the id
					// minus its last four characters, e.g. 000100020003 has parent 00010002. Level
					// one ids of length 4 have no parent. Parent ids are collected per
					// projectOid|planTypeNew key.
					Map parents = new HashMap();
					for (Iterator it = rs.iterator(); it.hasNext(); ) {
						Map line = (Map)it.next();
						String projectOid = (String)line.get("projectOid");
						int planType = (Integer)line.get("planTypeNew");
						String struId = (String)line.get("struId");
						if(!StringUtils.isEmpty(struId) && struId.length()!=4){
							String pstruId = struId.substring(0, struId.length()-4);//上级id
							Set set = (Set)parents.get(projectOid+"|"+planType);
							if(set==null){
								set = new HashSet();
								parents.put(projectOid+"|"+planType, set);
							}
							set.add(pstruId);
						}
					}
					// Parents already present in the result are removed, and keys whose sets
					// become empty are dropped, leaving only ancestors that must be fetched.
					for (Iterator it = rs.iterator(); it.hasNext(); ) {
						Map line = (Map)it.next();
						String projectOid = (String)line.get("projectOid");
						int planType =  (Integer)line.get("planTypeNew");
						String struId = (String)line.get("struId");
						Set set = (Set)parents.get(projectOid+"|"+planType);
						if(set!=null){
							set.remove(struId);
							if(set.isEmpty()){
								parents.remove(projectOid+"|"+planType);
							}
						}
					}
					
					// Builds one OR group per project and plan type, each requiring a plan with
					// status 3. The where clause from the conditions and the permission service is
					// not part of this query.
					if (!parents.isEmpty()) {
						String pwhere = "  ";
						int i = 0;
						for (Iterator<Map.Entry> it = parents.entrySet().iterator(); it.hasNext();) {
							Map.Entry entry = it.next();
							String[] keys = entry.getKey().toString().split("\\|");
							Set struIds = (Set)entry.getValue();
							String ss = "";
							int j = 0;
							if(struIds==null || struIds.size()==0)
								continue;
							for (Iterator<String> it2 = struIds.iterator(); it2.hasNext();) {
								if (j++ > 0) {
									ss += " or ";
								}
								// '<missing id>' like line.fstruId+'%' matches every line whose id
								// is a prefix of the missing one, e.g. 00010002 matches 0001 and
								// 00010002, so all ancestors up to the root are loaded.
								ss += " '" + escapeSql(it2.next()) + "' like line.fstruId+'%' ";
							}
							
							if (i++ > 0) {
								pwhere += " or (p.fStatus=3 and line.fproject='" + escapeSql(keys[0]) + "' and line.fplanType="+escapeSqlNumber(keys[1])+" and (" + ss + ") )";
							} else {
								pwhere += " p.fStatus=3 and line.fproject='" + escapeSql(keys[0]) + "' and line.fplanType="+escapeSqlNumber(keys[1])+" and (" + ss + ") ";
							}
						}
						pwhere = "where " + pwhere;
						System.out.println("parentProjectlinequery==="+select + from + pwhere);
						paramList = new ArrayList();
						paramList.add(new ServiceParam(select + from + pwhere , String.class));
						paramList.add(new ServiceParam(orderby, String.class));
						paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
						paramList.add(new ServiceParam(1, int.class));
						// Ancestors are appended, duplicates by projectOid|struId are removed, and
						// the list is re-sorted by the sort-type key and then by projectOid,
						// planType and struId.
						List l = (List) InvokeCtrlService("findBySQL", paramList);
						if (l != null) {
							rs.addAll(l);
							CollectionUtils.unique(rs, "projectOid+'|'+struId");
							if("2".equals(conds.get("sortType"))){
								CollectionUtils.sort(rs, "responsePeopleSort",true); // 2
							}else if("3".equals(conds.get("sortType"))){
								CollectionUtils.sort(rs, "planEndDate",true); // 3
							}else if("4".equals(conds.get("sortType"))){
								CollectionUtils.sort(rs, "delay",true); // 4
							}
							CollectionUtils.sort(rs, "projectOid");
							CollectionUtils.sort(rs, "planType");
							CollectionUtils.sort(rs, "struId");
						}
					}
				}
				//显示楼栋计划
				if("1".equals(conds.get("showBuildPlan"))){
					// Building plans reuse the rewritten where clause with a type 8 filter and
					// require fbackFeed=1.
					buildPlanType_where = "and line.fbackFeed=1 and line.fplanType in(8) ";
					
					paramList = new ArrayList();
					paramList.add(new ServiceParam(select + from + where + buildPlanType_where, String.class));
					paramList.add(new ServiceParam(orderby, String.class));
					paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
					paramList.add(new ServiceParam(1, int.class));
					List bulidlist = (List) InvokeCtrlService("findBySQL", paramList);
					if(bulidlist != null && bulidlist.size()>0){
						if(!bulidlist.isEmpty()){
							// Collects the master line oids referenced by the building lines.
							Map parents = new HashMap();
							for (Iterator it = bulidlist.iterator(); it.hasNext(); ) {
								Map line = (Map)it.next();
								String projectPlanMasterOid = (String)line.get("projectPlanMasterOid");
								if(projectPlanMasterOid!=null && !"".equals(projectPlanMasterOid)){
									parents.put(projectPlanMasterOid,projectPlanMasterOid);
								}
							}
							// A result row whose oid is one of those masters is marked non-leaf,
							// and each of its building lines gets a struId that hangs it under
							// that row.
							for (Iterator it = rs.iterator(); it.hasNext(); ) {
								Map line = (Map)it.next();
								String pOid = (String)line.get("oid");
								if(parents.get(pOid)!=null && !"".equals(parents.get(pOid))){
									String projectPlanMasterOid = (String) parents.get(pOid);
									int index = 0;
									String struId = (String)line.get("struId");
									for (Iterator it_b = bulidlist.iterator(); it_b.hasNext(); ) {
										Map line_b = (Map)it_b.next();
										String projectPlanMasterOid_b = (String)line_b.get("projectPlanMasterOid");
										if(projectPlanMasterOid_b!=null && !"".equals(projectPlanMasterOid_b) && projectPlanMasterOid_b.equals(projectPlanMasterOid) ){
											line.put("leaf",0);
											index ++;
											String lstruid = "";
											String struId_b = (String)line_b.get("struId");
											// The new id is the master's id followed by the
											// building id without its first four characters, e.g.
											// master 00010003 and building 00050002 give
											// 000100030002.
											lstruid = struId+struId_b.substring(4,struId_b.length());
											line_b.put("struId", lstruid);
										}
									}
								}
							}
							rs.addAll(bulidlist);
							// Orders the combined list by projectOid padded to 20 characters
							// followed by struId padded to 60, so padding keeps ids of different
							// lengths in parent-before-child order within each project.
							Collections.sort(rs,new Comparator<Map>(){
								public int compare(Map o1, Map o2) {
									String project1 = (String)o1.get("projectOid");
									String struId1  = (String)o1.get("struId");
									String s1 = String.format("%-20s", project1)+ String.format("%-60s", struId1);
									String project2 = (String)o2.get("projectOid");
									String struId2  = (String)o2.get("struId");
									String s2 = String.format("%-20s", project2) + String.format("%-60s", struId2);
									return s1.compareTo(s2);
								}
							});
						}
					}
				}
				
				// Colour keys painted on parent rows and paused rows; the page reads one per
				// displayed column.
				String[] itemCodes = new String[]{"progressStatusColor",
						"taskClassNameColor",
						"codeColor",
						"nameColor",
						"standardColor",//标准值颜色
						"beforeTaxkCodeInfoColor",//前序任务颜色
						"templateDurationColor",
						"planBeginDateColor",
						"planEndDateColor",
						"lastbackFeedDate1Color",
						"expecteEndDate1Color",
						"progress1Color",
						"finallyRemark1Color",
						"lastbackFeedDate2Color",
						"expecteEndDate2Color",
						"progress2Color",
						"finallyRemark2Color",
						"finishDateColor",
						"delayColor",
						"controlLevelColor",
						"groupManagementNodeColor",
						"isMilestoneColor",
						"kpiScoreValueColor",
						"taskScoreValueColor",
						"kpiGetScoreColor",
						"taskGetScoreColor",
						"responsePeopleColor",
						"responseDepartColor",
						"checkPersonColor",
						"coorDepartColor",
						"projectPlanTypeColor",
						"workResultsAttColor",
				};
				String unParentColor = "#E0EEE0";//父节点的颜色
				String unEditeColor =  "#E0E0E0";//暂停计划，浅灰色颜色：#e0e0e0
				// Per row: non-leaf rows not in status 10 get the parent colour on every key and
				// status -1, leaf rows get their status and colours from calPlanFinishStatus with
				// today's calendar. The status, possibly changed, is then read back and replaced
				// by its display name.
				for (Iterator it = rs.iterator(); it.hasNext(); ) {
					Map line = (Map)it.next();
					short progressStatus = Short.valueOf(line.get("progressStatus").toString());
					if(progressStatus!=10){
						// leaf is compared as text, so Integer 1 and "1" both count as a leaf.
						if(line == null || line.isEmpty() || !"1".equals(line.get("leaf")+"")){
							for (int i = 0; i < itemCodes.length; i++) {
								line.put(itemCodes[i], unParentColor);
							}
							line.put("progressStatus", -1);
						}else{
							ScheduleManagerHelper.calPlanFinishStatus(line,c);
						}
					}
					// Status is read again after calPlanFinishStatus or the -1 assignment, and
					// this value drives the warning and pause checks below.
					progressStatus = Short.valueOf(line.get("progressStatus").toString());
					line.put("progressStatus", progressStatusCon.getName(progressStatus));
					
					//获取当前任务的持续时间
					//系统模板计划上的工期-项目计划上的工期
					int templateDuration = line.get("templateDuration")==null?0:(Integer)line.get("templateDuration");
					int duration = line.get("duration")==null?0:(Integer)line.get("duration");
					
					String taskDuration = (duration) + "";
					if(templateDuration!=0 && templateDuration!=duration){
						int d = (duration-templateDuration);
						taskDuration = (duration) + " /";
						taskDuration+=( "+" + d );
						
						String taskDurationColor = "#F08080";
						if(d<0){
							taskDuration = (duration) + " /";
							taskDuration += d;
							taskDurationColor = "#98FB98";
						}
						
						line.put("taskDurationColor", taskDurationColor);
					}
					line.put("taskDuration", taskDuration);
					// Rows not in status 10, 1, 5 or 7 get a warning, parent rows with -1
					// included; the message settings are looked up for the row's company and
					// control level.
					if(progressStatus!=10 && progressStatus!=1
							&& progressStatus!=5 && progressStatus!=7){
						//计算开始/到期预警
						String companyOid = (String) line.get("companyOid");
						CompanyVO company = new CompanyVO();
						company.setOid(companyOid);
						short controlLevel = Short.valueOf(line.get("controlLevel")+"");
						// planBeginDateDay and planEndDateDay are look-ahead windows in days
						// counted from today at midnight; without settings the warning fields are
						// set to empty strings.
						PlanMessageSetLineVO pm = ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company,null,controlLevel);
						String warningStatus = "";
						String warningStatusColor = "";
						if(pm!=null){
							Calendar ca1 = Calendar.getInstance();
							DateUtils.setMinTime(ca1);
							Date date = ca1.getTime();
							//计划开始
							java.sql.Date planBeginDate = line.get("planBeginDate")==null?null:DateUtils.StringToDate(line.get("planBeginDate")+"");
							int planb = pm.getPlanBeginDateDay();
							int plane = pm.getPlanEndDateDay();
							ca1 = Calendar.getInstance();
							DateUtils.setMinTime(ca1);
							ca1.add(Calendar.DATE, planb);
							Date planBDate = ca1.getTime();
							// Start warning when the plan begin date falls in [today, today +
							// window], e.g. with a 3-day window a line beginning in 2 days shows
							// 开始.
							if(planBeginDate!=null&&planBeginDate.getTime()>=date.getTime()&&planBeginDate.getTime()<=planBDate.getTime()){
								warningStatus="开始";
								warningStatusColor = "#FF8000";
							}
							//计划结束
							java.sql.Date expecteEndDate1 = line.get("expecteEndDate1")==null?null:DateUtils.StringToDate(line.get("expecteEndDate1")+"");
							java.sql.Date planEndDate = line.get("planEndDate")==null?null:DateUtils.StringToDate(line.get("planEndDate")+"");
							ca1 = Calendar.getInstance();
							DateUtils.setMinTime(ca1);
							ca1.add(Calendar.DATE, plane);
							Date planEDate = ca1.getTime();
							// A future or current expected end date takes the place of the plan
							// end date for the due check; one already past falls back to the plan
							// end date.
							if(expecteEndDate1!=null&&expecteEndDate1.getTime()>=date.getTime()){
								planEndDate = expecteEndDate1;
							}
							// A due warning replaces a start warning, because it is checked second
							// and overwrites both fields.
							if(planEndDate!=null&&planEndDate.getTime()>=date.getTime()&&planEndDate.getTime()<=planEDate.getTime()){
								warningStatus="到期";
								warningStatusColor = "#FF8000";
							}
						}
						line.put("warningStatus", warningStatus);
						line.put("warningStatusColor", warningStatusColor);
					}
					// Paused rows (status 10) paint every colour key, the warning colour and the
					// duration colour grey, overriding colours set earlier.
					if(progressStatus==10){//暂停计划 状态为10
						for (int i = 0; i < itemCodes.length; i++) {
							line.put(itemCodes[i], unEditeColor);
						}
						line.put("warningStatusColor", unEditeColor);
						line.put("taskDurationColor", unEditeColor);
					}
					
					// Progress is converted to an int via BigDecimal, dropping any fraction, e.g.
					// 45.7 becomes 45.
					int progress1 = new BigDecimal(line.get("progress1")+"").intValue();
					line.put("progress1", progress1);
				}
				
				
				// Final order: the sort-type key first, then projectOid and struId; with neither
				// company nor project given the list is sorted by projectOid once more.
				if("2".equals(conds.get("sortType"))){
					CollectionUtils.sort(rs, "responsePeopleSort",true); // 2
				}else if("3".equals(conds.get("sortType"))){
					CollectionUtils.sort(rs, "planEndDate",true); // 3
				}else if("4".equals(conds.get("sortType"))){
					CollectionUtils.sort(rs, "delay",true); // 4
				}
				CollectionUtils.sort(rs, "projectOid");
				CollectionUtils.sort(rs, "struId");
				if (conds.get("company") == null && conds.get("project") == null) {
					CollectionUtils.sort(rs, "projectOid");
				}
				return rs;
		}
		return rs;
	}
	
	/**
	 * Writes a jxl workbook to the given file with one sheet: display names in row 3 (each merged
	 * with row 4), property names in row 5, data from row 6, all zero-based. include picks and
	 * orders the columns; without it, visible titles wider than 2 are picked; except removes
	 * names. tableTitles is reordered in place so picked columns come first, and the remaining
	 * columns are written but set to width 0.
	 */
	public void exportToExcelAll(String name,
			List tableTitles,
			List data, File file, String[] include,
			String[] except
	) throws BfpException {

		// An empty or null title list is rejected before the file is created.
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		WritableWorkbook wb = null;
		try {
			
			// Both date formats print yyyy-MM-dd; integers use format 0, doubles and decimals
			// 0.00, all centred with thin borders.
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);

			// 定义表头字体
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);// 边框线

			// 字体
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);// 边框线
			
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			DateFormat dtf = new DateFormat("yyyy-MM-dd");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);

			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			
			// 声明一个工作薄
			wb = Workbook.createWorkbook(file);
			// 产生一个工作表
			WritableSheet ws = wb.createSheet(name,0);
			
			// 配置列数
			List<TableTitle> includelist = null;
			// Included titles follow the order of the include array; names matching no title are
			// skipped.
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
						TableTitle tt = it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
					TableTitle tt = it1.next();
					if (tt.getWidth() > 2 && !tt.isHidden()) {
						includelist.add(tt);
					}
				}
			}
			// Excluded names are removed through the iterator so the list can shrink while being
			// walked.
			if (except != null) {
				for (Iterator<TableTitle> it1 = includelist.iterator(); it1.hasNext();) {
					TableTitle tt = it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}

			// Picked columns are moved to the front of tableTitles so the unpicked ones end up
			// after exceptPos and can be hidden later.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}

			// Number of visible columns; every column from this index onward is set to width 0
			// after the data is written.
			int exceptPos = includelist.size();
			int count = 0;
			
			// 添加标题
			ws.mergeCells(0, 0, count, 0);
			
			ws.insertRow(3);//插入行
			
			int col = 0;
			TableTitle tt = null;
			
			// Display names go in row 3, each cell merged with the one below it.
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.mergeCells(i,3,i,4);
				ws.addCell(new Label(i,3, tt.getDisplay(), titleFormat));
				col++;
			}
			col = 0;
			
			// Property names go in row 5 and every column starts at width 13.
			for (int i = 0; i < tableTitles.size(); i++) {
				
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				col++;
				ws.setColumnView(i, 13);
				
				
			}
			// Fixed column indexes are widened after the reordering, so they apply to whichever
			// titles landed at positions 2, 3, 4, 9, 11 and 15.
			ws.setColumnView(2, 30);
			ws.setColumnView(3, 30);
			ws.setColumnView(4, 30);
			ws.setColumnView(9, 20);
			ws.setColumnView(11, 20);
			ws.setColumnView(15, 25);
			ws.setRowView(5,true);
			ws.setRowView(1,true);
			Label xlslabel = null;
			int row = 5;
			// row starts at 5 and is incremented before each write, so the first data row is 6,
			// directly under the property names.
			for (Iterator it1 = data.iterator(); it1.hasNext();) {
				Map d = (Map) it1.next();
				col = 0;
				row++;
				
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);

					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						
						
						// Timestamp is tested before Date because it is a subclass of Date; both
						// are shifted forward by 28,800,000 ms (eight hours) before being written
						// as date cells.
						if (cellData instanceof Timestamp) {
							Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime() + (long) 28800000);
							ws.addCell(new DateTime(col, row, datetime,datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(((Date)cellData).getTime() + (long) 28800000);
							DateTime dateTime = new DateTime(col, row, date,dateFormat);
							ws.addCell(dateTime);
						}  else if (cellData instanceof Integer) {//设置number类型format
							jxl.write.Number number = new jxl.write.Number(col,row,((Number) cellData).doubleValue(),intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {//设置number类型format
							jxl.write.Number number = new jxl.write.Number(col,row,((Number) cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {//设置number类型format
							jxl.write.Number number = new jxl.write.Number(col,row,((Number) cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						}else if (cellData instanceof byte[]) {
							WritableImage writableImage = new WritableImage(col, row, 2, 3,((byte[]) cellData));
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(col, row, 2, 3,((File) cellData));
							ws.addImage(writableImage);
						} else if (cellData instanceof Collection) {
							if(((Collection) cellData).size() > 0){
								String txt = CollectionUtils.toString(((Collection) cellData),"#this");
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
		
			// Closing here and clearing wb keeps the finally block from closing the workbook a
			// second time.
			wb.write();
			wb.close();
			wb = null;

		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closes the workbook only on the failure path; errors while closing are printed and
			// not rethrown.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
	/**
	 * Exports the grid: titles come from getTableTitle and are passed with the activity code to
	 * the UI helper's loadReportSetting. Unless the exportCurrentPage system parameter lists this
	 * activity's code, the query is rerun with one page of Integer.MAX_VALUE rows so every row is
	 * exported. Rows are then read from queryList in the activity context and flattened with OGNL
	 * before exportToExcelAll writes them.
	 */
	public void exportToExcel() throws BfpException{
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		this.getUIHelper().loadReportSetting(this.getMActivityCode(),
				tableTitles);
		
		// exportCurrentPage is a comma-separated list of activity codes; activities in it export
		// only the rows already on the page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage=Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		List datas = null;
		if(!isCurrentPage){
			// 模拟分页导出
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				// Paging is switched to page 0 with unlimited size for queryData, and the finally
				// block restores the user's page and page size even if the query fails.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();

				this.queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Reads the rows left by queryData, or by the last query when only the current page is
		// exported.
		datas = (List) this.getBfpActivityContext().get("queryList");
		try {
			String code = this.getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");// 是绝对路径
			// One file per login number under the transfer folder, so each export by the same user
			// overwrites the previous one.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + "项目计划反馈_" + getLoginNo() + ".xls");// 取得临时文件
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			if (datas != null && datas.size() > 0) {
				
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();

					Map data = new HashMap();

					// Each row becomes a map keyed by the title's property path, or its name when
					// the path is empty, which is the key exportToExcelAll looks up.
					for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;

						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						// A title expression, such as an enum ternary chain, is evaluated in place
						// of the plain property; any OGNL failure writes an empty string for that
						// cell.
						try {
							if (!StringUtils.isEmpty(expression)){// 翻译枚举

								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}
						
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			this.exportToExcelAll(this.getMActivityCode(), tableTitles,
					exportData, excelFile, null, null);
			// Only the file name goes back to the page, which knows the transfer folder.
			this.addInitData("exportFilePath", excelFile.getName());
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}

	}
	
	/**
	 * After the base initialisation, copies the entry parameters into the activity context so
	 * conditions such as projectCon can be used as defaults. When opened from the
	 * ProjectDelayNodeAnalysis chart, it also reads the smallest delay value configured for the
	 * company and stores it as minDay, otherwise minDay is an empty string.
	 */
	@Override
	public void initial() throws BfpException {
		
		super.initial();
		String companyCon = this.getParameter("company");
		String projectCon = this.getParameter("project");
		String keyNodes = this.getParameter("keyNodes");
		String controlLevel = this.getParameter("controlLevel");
		String progressStatus = this.getParameter("progressStatus");
		String year = this.getParameter("year");//年
		String month = this.getParameter("month");//月
		String from = this.getParameter("from");//首页图表跳转
		String minDay = "";
		
		if(!StringUtils.isEmpty(from)){
			if("ProjectDelayNodeAnalysis".equals(from)){//首页图表延误节点分析跳转
				List paramList = new ArrayList();
				// The company parameter goes through escapeSql because it is placed inside a
				// quoted literal; the minimum delay comes back as text via convert(varchar(10),
				// ...).
				paramList.add(new ServiceParam("select convert(varchar(10), min(fdelay)) minDay from TPLANCONTRLCOLOR where fcompanyoid='"+escapeSql(companyCon)+"'", String.class));
				paramList.add(new ServiceParam("minDay", String.class));
				paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
				paramList.add(new ServiceParam(1, int.class));
				List rs = (List) InvokeCtrlService("findBySQL", paramList);
				if (rs != null && !rs.isEmpty()) {
					Map line = (Map)rs.get(0);
					minDay = (String)line.get("minDay");
				}
			}
		}
		
		this.getBfpActivityContext().put("companyCon", companyCon);
		this.getBfpActivityContext().put("projectCon", projectCon);
		this.getBfpActivityContext().put("keyNodesCon", keyNodes);
		this.getBfpActivityContext().put("controlLevelCon", controlLevel);
		this.getBfpActivityContext().put("progressStatusCon", progressStatus);
		this.getBfpActivityContext().put("year", year);
		this.getBfpActivityContext().put("month", month);
		this.getBfpActivityContext().put("from", from);
		this.getBfpActivityContext().put("minDay", minDay+"");
		
	}
	/**
	 * Print data: the feedback rows from findProjectPlanFeedBack, all on page 1, grouped for the
	 * brief.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected Object getPrintData() throws BfpException {
		List<Map> newList = findProjectPlanFeedBack();
		return getMonthReportData(newList,1,Integer.MAX_VALUE,true);
	}
	
	/**
	 * Chooses the rows to print. With a srcactivitycode parameter, the queryList of that
	 * activity's context (looked up by login number plus code) is reused. Otherwise
	 * ProjectPlanList from this context is used, or, when it is missing or empty,
	 * findProjectPlanList runs with fixed defaults and its result is cached there. Each row is
	 * then copied and enriched.
	 */
	@SuppressWarnings("rawtypes")
	public List<Map> findProjectPlanFeedBack() throws BfpException{
		List rs = null;
		if(!StringUtils.isEmpty(this.getParameter("srcactivitycode"))){
			IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("srcactivitycode"));
			if(context!=null){
				rs = (List<Map>) context.get("queryList");
			}
		}else{
			rs = (List)this.getBfpActivityContext().get("ProjectPlanList");
			if(rs==null || rs.isEmpty()){
				// Defaults: statuses 2 to 6, all control levels, and -1 for feedback status so
				// findProjectPlanList adds no feedback filter.
				Map<String, String> conds = new HashMap<String, String>();
				Calendar c = Calendar.getInstance();
				conds.put("progressStatus", "2,3,4,5,6");
				conds.put("controlLevel", "1,2,3,4,5");
				conds.put("feedbackStatus", "-1");
				conds.put("year",String.valueOf(c.get(Calendar.YEAR)));
				conds.put("month",String.valueOf(c.get(Calendar.MONTH)+1));
				if("queryTaskForPortal".equals(this.getParameter("operation"))){//从我的任务（门户跳转过来的）
					// Requests coming from the portal task list carry operation=queryTaskForPortal
					// and add follow=1 to the conditions.
					conds.put("follow", "1");//跟踪（只根据跟踪）true 是1,false 否0
				}
				StaffVO staff = getUser().getStaff();
				// Company is the user's staff company when both staff and company exist, otherwise
				// the current company.
				String comp = staff!=null && staff.getCompany()!=null?staff.getCompany().getOid():this.getCompany().getOid();
				conds.put("company", comp);
				
				rs = this.findProjectPlanList(conds);
				this.getBfpActivityContext().put("ProjectPlanList", rs);
			}
			
		}
		if(rs!=null){
			List l = new ArrayList();
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			for (int i = 0; i < rs.size(); i++) {
				Map r = (Map) rs.get(i);
				// Rows are copied with HashMap(r) so the added keys and date strings do not change
				// the cached or source lists.
				Map row = new HashMap(r);
				l.add(row);
				row.put("pbDate",r.get("planBeginDate"));
				row.put("peDate",r.get("planEndDate"));
				row.put("rbDate",r.get("realBeginDate"));
				row.put("reDate",r.get("realEndDate"));
				String cl = ControlLevelCon.getName(((Number)row.get("controlLevel")).shortValue());
				row.put("controlLevelName", cl);
				
				// Iterating the source row's keys while writing to the copy avoids modifying the
				// map being iterated; every java.util.Date value, which includes the SQL date
				// types, becomes a yyyy-MM-dd string.
				Set<String> keys = r.keySet();
				for (String k : keys) {
					Object v =row.get(k);
					if(v instanceof java.sql.Date || v instanceof java.sql.Timestamp || v instanceof java.util.Date){
						row.put(k, sdf.format(v));
						continue;
					}
				}
			
				// getMonthReportData's comparator unboxes follow as an Integer, so rows without it
				// get 0.
				if(row.get("follow")==null){
					row.put("follow", 0);
				}
			}
			rs = l;	
			
			return rs;
		}
		return rs;	
		
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Object getMonthReportData(List<Map> datas,int currentPage,int pageSize,boolean groupby)throws BfpException{
		// Builds the template model: header fields (creator, creation date, sheet name, project
		// name, date parts), rows with styles and warning days, status counters and paging totals.
		Map data = new HashMap();
		Date createTime =new Date(System.currentTimeMillis());
		data.put("creator",this.getUser().getStaff()!=null?this.getUser().getStaff().getName():this.getUser().getName());
		data.put("createTime",new SimpleDateFormat("yyyy-MM-dd").format(createTime));
		data.put("sheetName","项目简报_"+data.get("createTime"));
		
		// The project name comes from the source activity's project condition; when that context
		// has no project condition, no project key is put, and an empty condition stores an empty
		// name.
		IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("srcactivitycode"));
		if(context!=null){
			List<ReportQueryData> conditions = (List<ReportQueryData>)context.get("queryDataList_");
			// The query result is read as a list of rows where each row is a list, so the name is
			// the first column of the first row.
			ReportQueryData rqd = (ReportQueryData)CollectionUtils.fetchFirst(conditions, "'project'.equals(property)");
			if(rqd!=null){
				String project = (String)rqd.getQueryValue();
				String pname = "";
				if(StringUtils.isNotEmpty(project)){
					String sql = "select fname from tproject where foid='"+escapeSql(project)+"'";
				List lst = findBySQL(sql);
				if(CollectionUtils.isNotEmpty(lst)){
					pname = (String)((List)lst.get(0)).get(0);
				}
			}
			data.put("project",pname);
			}
		}
			
			Calendar c = Calendar.getInstance();
			c.setTime(createTime);
			data.put("year",c.get(Calendar.YEAR));
			data.put("month",c.get(Calendar.MONTH)+1);
			data.put("day",c.get(Calendar.DAY_OF_MONTH));
			data.put("date",c.get(Calendar.YEAR)+"年"+(c.get(Calendar.MONTH)+1)+"月"+c.get(Calendar.DAY_OF_MONTH)+"日");
			Page page=new Page();
			page.setPageSize(pageSize);
			page.setCurrentPage(currentPage);
			try {
			List rows = new ArrayList();
			// Works on a copy of the list; non-leaf rows (leaf 0) are removed so parent nodes do
			// not appear in the brief.
			if(datas!=null && datas.size()>0){
				datas = new ArrayList(datas);
				//去掉非叶子节点
				for(Iterator it=datas.iterator();it.hasNext();){
					Map r = (Map)it.next();
					int leaf  = org.evlaren.common.util.NumberUtils.getInt(r.get("leaf"));
					if(leaf==0){
						it.remove();
					}
				}
				
				final boolean isgroup = groupby;
				Collections.sort(datas, new Comparator(){
					public int compare(Object o1, Object o2) {
						Map line1 = (Map)o1;
						Map line2 = (Map)o2;
						if(line1 ==null || line2 ==null){
							return 0;
						}
						if(isgroup){
							String projectcode1 = line1.get("projectOid")==null?String.valueOf('\uffff'):(String)line1.get("projectOid");
							String projectcode2 = line2.get("projectOid")==null?String.valueOf('\uffff'):(String)line2.get("projectOid");
							projectcode1 = String.format("%-60s", projectcode1);
							projectcode2 = String.format("%-60s", projectcode2);
							String follow1 = ((Integer)line1.get("follow"))==1?"1":"0";
							String follow2 = ((Integer)line2.get("follow"))==1?"1":"0";
							String struId1 = line1.get("struId")==null?String.valueOf('\uffff'):(String)line1.get("struId");
							String struId2 = line2.get("struId")==null?String.valueOf('\uffff'):(String)line2.get("struId");
							struId1 = String.format("%-60s", struId1);
							struId2 = String.format("%-60s", struId2);
							String dept1 = line1.get("responseDepartCode")==null?String.valueOf('\uffff'):(String)line1.get("responseDepartCode");
							String dept2 = line2.get("responseDepartCode")==null?String.valueOf('\uffff'):(String)line2.get("responseDepartCode");
							dept1 = String.format("%-60s", dept1);
							dept2 = String.format("%-60s", dept2);
							String code1 = line1.get("code")==null?String.valueOf('\uffff'):(String)line1.get("code");
							String code2 = line2.get("code")==null?String.valueOf('\uffff'):(String)line2.get("code");
							code1 = String.format("%-60s", code1);
							code2 = String.format("%-60s", code2);
							String superiorTask1 = line1.get("superiorTask")==null?String.valueOf('\uffff'):(String)line1.get("superiorTask");
							String superiorTask2 = line2.get("superiorTask")==null?String.valueOf('\uffff'):(String)line2.get("superiorTask");
							superiorTask1 = String.format("%-20s", superiorTask1);
							superiorTask2 = String.format("%-20s", superiorTask2);
							return (projectcode1+dept1+superiorTask1+follow1+struId1+code1).compareTo(projectcode2+dept2+superiorTask2+follow2+struId2+code2);
						}
						String follow1 = ((Integer)line1.get("follow"))==1?"1":"0";
						String follow2 = ((Integer)line2.get("follow"))==1?"1":"0";
						return follow2.compareTo(follow1);
					}
				});
				// After sorting, only the requested page is kept: from the page's start index up
				// to start plus page size, capped at the list size.
				page.setTotalNumber(datas.size());
				page.autoCalculate();
				int to = page.getStartindex()+page.getPageSize();
				to=to>datas.size()?datas.size():to;
				List l = datas.subList(page.getStartindex(),to);
				rows.addAll(l);
			}
			
			int rowscount1 = 0;
			int rowscount2 = 0;//逾期
			int rowscount3 = 0;//预警
			int rowscount4 = 0;//完成
			int rowscount5 = 0;//未开始
			int rowscount6 = 0;
			
			if(rows!=null){
				Map nullrow =null;
			for(int i=0;i<rows.size();i++){
				Map row = (Map) rows.get(i);
				// Rows without a project are labelled 例行工作, and the first such row on the page is
				// remembered for the separator row.
				if(StringUtils.isEmpty((String) row.get("project"))){
					row.put("project", "例行工作");
					if(nullrow==null){
						nullrow =row;
					}
				}
				row.put("index", (i+1));
				// progressVal is progress divided by 100 at scale 0, via NumberUtils.div.
				BigDecimal progressVal = NumberUtils.getBD(row.get("progress1"));
				row.put("progressVal", NumberUtils.div(progressVal, new BigDecimal(100),0));
				
				short progressStatus = NumberUtils.getShort(row.get("progressStatusVal"));
				String progressStatusColor = (String) row.get("progressStatusColor");
				// Counters by stored status: 4 goes to rowscount6, 2 and 3 to rowscount5, 6 to
				// rowscount2 with an orange background, and 1, 5 and 7 to rowscount4 with a lime
				// background.
				if(progressStatus == 4){
					rowscount6++;
				}else if(progressStatus ==2||progressStatus ==3){//未开始
					rowscount5++;
				}else if(progressStatus ==6){//进行延期
					rowscount2++;
					row.put("style", "backgroundColor:LIGHT_ORANGE 255 153 102;");
				}else if(progressStatus ==1 ||progressStatus ==5||progressStatus ==7){//完成
					row.put("style", "backgroundColor:LIME;");
					rowscount4++;
				}
				
				
				// Warnings apply to every status except 1 and 5, so status 7 rows can also be
				// counted and coloured yellow.
				if(!(progressStatus ==1 ||progressStatus ==5)){//不是完成的情况下 有预警
					
					String companyOid = (String) row.get("companyOid");
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					short controlLevel = Short.valueOf(row.get("controlLevel")+"");
					// Same message settings and windows as in findProjectPlanList, but here a row
					// gets either a start warning or a due warning, never both.
					PlanMessageSetLineVO pm = ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company,null,controlLevel);
					if(pm!=null){
						Calendar ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						Date date = ca1.getTime();
						//计划开始
						java.sql.Date planBeginDate = row.get("planBeginDate")==null?null:DateUtils.StringToDate(row.get("planBeginDate")+"");
						int planb = pm.getPlanBeginDateDay();
						int plane = pm.getPlanEndDateDay();
							
							ca1 = Calendar.getInstance();
							DateUtils.setMinTime(ca1);
							ca1.add(Calendar.DATE, planb);
							Date planBDate = ca1.getTime();
							// A status 6 row keeps its orange background while still being counted
							// as a warning.
							if(planBeginDate!=null&&planBeginDate.getTime()>=date.getTime()&&planBeginDate.getTime()<=planBDate.getTime()){
								if(progressStatus!=6){
									row.put("style", "backgroundColor:YELLOW;");
								}
								rowscount3++;
								// Days are counted inclusively: a start today gives 1天 and a start
								// in two days gives 3天.
								long day = 0;
								long t = planBeginDate.getTime();
								if(t>=date.getTime()){
									day = (t-date.getTime())/(24*60*60*1000)+1;
								}else{
									day = (t-date.getTime())/(24*60*60*1000);
								}
								row.put("alertDay", day+"天");
							}else{
								
							// The due warning fires when either the expected or the plan end date
							// falls in [today, today + window]; the day count uses the expected
							// end when present, otherwise the plan end.
							java.sql.Date expecteEndDate = row.get("expecteEndDate1")==null?null:DateUtils.StringToDate(row.get("expecteEndDate1")+"");
							java.sql.Date planEndDate = row.get("planEndDate")==null?null:DateUtils.StringToDate(row.get("planEndDate")+"");
							ca1 = Calendar.getInstance();
							DateUtils.setMinTime(ca1);
							ca1.add(Calendar.DATE, plane);
							Date planEDate = ca1.getTime();
							
							//如果预期时间不为空则取预期时间，如果预期时间不在对应天数内则取计划时间是否在对应天数内。
							if(expecteEndDate!=null&&expecteEndDate.getTime()>=date.getTime()&&expecteEndDate.getTime()<=planEDate.getTime()
									||planEndDate!=null&&planEndDate.getTime()>=date.getTime()&&planEndDate.getTime()<=planEDate.getTime()){
								if(progressStatus!=6){
									row.put("style", "backgroundColor:YELLOW;");
								}
								rowscount3++;
								long day = 0;
								long t = expecteEndDate!=null?expecteEndDate.getTime():(planEndDate!=null?planEndDate.getTime():0);
								if(t>=date.getTime()){
									day = (t-date.getTime())/(24*60*60*1000)+1;
								}else{
									day = (t-date.getTime())/(24*60*60*1000);
								}								
								row.put("alertDay", day+"天");
							}
					
						}
					}
					
				}
				// Every row spans two columns in the template; rows whose node text contains 【 and
				// 】 get a rich-text range, e.g. ab【cd】 gives richString:3 5 BLUE;.
				row.put("colspan", "colspan:2;");
				String node= (String) row.get("node");
				if(!StringUtils.isEmpty(node)){
					int start = node.indexOf("【");
				int end = node.indexOf("】");
				if(start!=-1&&end!=-1){
					row.put("richString", "richString:"+(start+1)+" "+(end)+" BLUE;");
				}
				}
				// The last row gets a thick bottom border, kept together with any background style
				// already set.
				if(i==rows.size()-1){
					String style = (String) row.get("style");
					row.put("style", (style==null?"":style)+"borderBottom:2;");
					row.put("style1", "borderBottom:2;");
				}
			}
			//插入例行工作分隔行
			if(nullrow!=null&&groupby&&!"3".equals(this.getParameter("exportType"))&&!"4".equals(this.getParameter("exportType"))
					&&!"5".equals(this.getParameter("exportType"))){
				
				int i = (Integer)nullrow.get("index");
				Map nrow = new LinkedHashMap(nullrow);
				Iterator it = nrow.entrySet().iterator();
				while(it.hasNext()){
					Map.Entry entry = (Map.Entry) it.next();
					entry.setValue(" ");
				}
				nrow.put("alertDay", " ");
				nrow.put("style", "borderLeft:0;borderRight:0;borderTop:2;borderBottom:2;");
				nrow.put("style1", "borderLeft:0;borderRight:0;borderTop:2;borderBottom:2;");
				nrow.put("colspan1", "colspan:22;");
				
				// index is 1-based, so inserting at index-1 puts the blank separator just before
				// the first 例行工作 row. It is a copy of that row with every value blanked, thick top
				// and bottom borders and a 22-column span, added only when grouping and exportType
				// is not 3, 4 or 5.
				rows.add(i-1, nrow);
			}
			}
			data.put("rowscount1", rowscount1);
			data.put("rowscount2", rowscount2);
			data.put("rowscount3", rowscount3);
			data.put("rowscount4", rowscount4);
			data.put("rowscount5", rowscount5);
			data.put("rowscount6", rowscount6);
			
			
			data.put("rows", rows);
			
			}catch (Exception e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}
			
			// Totals come from the page filled with the leaf-row count; with no rows the page
			// keeps its defaults.
			page.autoCalculate();
			data.put("total", page.getTotalNumber());
			data.put("currentPage", page.getCurrentPage());
			data.put("totalPage", page.getTotalPage());
			return data;
	}
	@Override
	public void printModel() throws BfpException {
		// Without exportDailyReport=true the base print path is used; output is on unless the
		// parameter output is exactly "false".
		String exportDailyReport = getParameter("exportDailyReport");
		boolean output = !"false".equals(getParameter("output"));
		if (!"true".equals(exportDailyReport)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = getParameter("printType");
				// The printType parameter is read but always replaced by excel, so the brief is
				// produced only as a spreadsheet.
				printType = "excel";
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				String d = new SimpleDateFormat("yyyy-MM-dd").format(System
						.currentTimeMillis());
				
				// prtnullstring is set to two backslash characters and prtfilename to the brief
				// title plus today's date in yyyy-MM-dd.
				addInitData("prtnullstring", "\\\\");
				String fileTitle = "项目简报";
				atta.setRealName(ServiceContext._singleton().getHostRealPath()
						+ "transferFiles/项目简报模板.xlsx");
				addInitData("prtfilename", fileTitle + "-" + d);
				cpmvo.addLine("attachments", atta);

				PrtModelUtils utils = new PrtModelUtils(this);
				// The template under transferFiles is filled with getPrintData's model; any
				// exception is printed and rethrown as a BfpException.
				utils.replaceFileContext(cpmvo, this.getPrintData(), printType,
						output);
				String s1 = ((String) this.findValue("model.excelPath"));
			} catch (Exception e) {
				 e.printStackTrace();
				 throw new BfpException(e.getMessage(), e);
			}
		}
	}
}
