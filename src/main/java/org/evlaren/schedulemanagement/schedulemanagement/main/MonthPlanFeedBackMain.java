/*
 * Serves a month-plan feedback report page on top of ReportJqMain: it defines the query
 * conditions, the table columns and the data query. initial stores the "project" request parameter
 * in the activity context, and getConditionList later reads it back as the default for the project
 * condition. getConditionList also uses getQueryPermission to preset the query scope and reads a
 * JSON file to decide which conditions are basic and which are advanced. getTableTitle reads the
 * submitted conditions stored under "queryDataList_" in the activity context, together with
 * company settings, to hide or format columns. queryDataList turns the conditions into a map and
 * calls the controller service "findMonthPlanFeedBack", passing the page size from getPageSize and
 * page number 1.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FeedbackQueryPermissionLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemtUnFeedBackSettingVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * 月计划反馈报表
 */
public class MonthPlanFeedBackMain extends ReportJqMain {

	private static final long serialVersionUID = 1L;
	
	
	
	/**
	 * super.initial() runs first, then the "project" request parameter is kept under "projectCon"
	 * in the activity context. getConditionList reads that key, so this must run before the
	 * conditions are built.
	 */
	public void initial() throws BfpException {
		super.initial();
		String projectCon = getParameter("project");
		getBfpActivityContext().put("projectCon", projectCon);
	}
	
	/**
	 * queryDataList passes this value as the page size, so the whole result comes back as a single
	 * page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * 获取BfpActivityContext对象
	 * 
	 * @return
	 */
	@Override
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}

	/**
	 * 返回计划设置
	 * 
	 * @param companyOid
	 * @return
	 * @throws BfpException
	 */
	private PlanManageSystemSetVO getPlanSetting(String companyOid)
			throws BfpException {
		// Only the oid is set on the CompanyVO, because it serves only as the lookup key for the
		// settings. The second argument to getSettings is passed as null.
		CompanyVO company = new CompanyVO();
		company.setOid(companyOid);
		return ScheduleManagerSettingsUtil.getInstance().getSettings(company,
				null);
	}

	/**
	 * 公司更改时判断是否显示父类
	 * 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		// Marks the call as a UI event before any other work is done.
		setUiEvent(true);
		String companyoid = getParameter("company");
		/* 刷新公司 */
		if (!StringUtils.isEmpty(companyoid)) {
			// The company list is taken from the "initialData" map in the activity context. If
			// that map is missing, the current company stays as it is, but returnValue below is
			// still set.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// fetchFirst takes a text expression such as oid.equals('...'). Backslashes are
				// doubled before single quotes are escaped, because the other order would double
				// the backslash just added for a quote. Example: a'b becomes oid.equals('a\'b').
				CompanyVO company = (CompanyVO) CollectionUtils
						.fetchFirst(list, new StringBuilder("oid.equals('")
								.append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				// If no listed company has this oid, the current company is left unchanged.
				if (company != null)
					setCompany(company);
			}
		}
		// returnValue is either the string "showParent" or Boolean true, never false, so the
		// client must tell the cases apart by value. isShowParent is called even when the company
		// parameter is empty.
		addInitData("returnValue",
				isShowParent(companyoid) ? "showParent"
						: Boolean.valueOf(true));
	}

	/**
	 * 按序号排序后只保留反馈页面使用的操作
	 *
	 * @return
	 */
	public List getActionList() {
		// Returns an empty list when the activity has no action list.
		List actionList = new ArrayList();
		List mActivityActionList = getMActivity(getCompany()).getMActivityActionList();
		if (mActivityActionList != null) {
			// Sorts the activity's own action list in place by ascending seqNo, so the order of
			// that shared list also changes for any other caller.
			Collections.sort(mActivityActionList, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((MActivityAction) o1).getSeqNo() - ((MActivityAction) o2).getSeqNo();
				}
			});
			for (int i = 0; (mActivityActionList != null && i < mActivityActionList.size()); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList.get(i);
				// Only actions with one of these seven codes are kept. They keep their seqNo
				// order, and every other action is dropped.
				if (("exportDailyReport".equals(action.getMAction().getCode()))||("backFeed_create".equals(action.getMAction().getCode()))||("backFeed".equals(action.getMAction().getCode()))
						||("supervise_create".equals(action.getMAction().getCode()))||("supervise".equals(action.getMAction().getCode()))||("exportToExcel".equals(action.getMAction().getCode()))
						||("view".equals(action.getMAction().getCode()))) {
					actionList.add(action);
				}
			}
		}
		return actionList;
	}
	
	/**
	 * 获取权限
	 * @return
	 */
	protected IPermissionDomain getPermissionDomain() {
		// The bean is fetched from the factory and initialised with the current login number on
		// every call, before getRoles is used.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		return permissionDomain;
	}
	/**
	 * 获取当前登录人员查询权限
	 * @return
	 */
	public String getQueryPermission(){
		// "1,2,3,4,5" is returned unchanged whenever the permission lines or the user's roles
		// cannot be loaded, either because they are null or because loading threw an exception.
		String pv="1,2,3,4,5";
		Collection perms=null;
		try {
			// A BfpException is only printed, which leaves perms null and leads to the default
			// above.
			perms=(Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedbackQueryPermissionLine",getCompany(),null);
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		Collection roles=null;
		try {
			roles = this.getPermissionDomain().getRoles(getUser());
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		if(perms==null || roles==null)
			return pv;
		// From here on the result is built only from matching lines, so it can end up as an empty
		// string when no line applies to the user.
		pv="";
		Iterator it=perms.iterator();
		while(it.hasNext()){
			FeedbackQueryPermissionLineVO line=(FeedbackQueryPermissionLineVO)it.next();
			Collection ps=line.getPermissonRole();
			// A line with no roles applies to every user, so its permission is always added.
			if(ps==null || ps.isEmpty()){
				pv+=line.getQueryPermission()+",";
				continue;
			}
			// Collects the oids of the line's roles. The first user role found among them adds the
			// line's permission once, and the break stops the same line from adding it twice.
			List list=new ArrayList();
			Iterator itt=ps.iterator();
			while(itt.hasNext()){
				BfpValueObject r=(BfpValueObject)itt.next();
				list.add(r.getOid());
			}
			Iterator itt1=roles.iterator();
			while(itt1.hasNext()){
				BfpValueObject r=(BfpValueObject)itt1.next();
				if(list.contains(r.getOid())){
					pv+=line.getQueryPermission()+",";
					break;
				}
			}
		}
		// Removes the trailing comma. Example: matching lines with permissions 1 and 3 build
		// "1,3,", which becomes "1,3".
		if(!StringUtils.isEmpty(pv))
			pv=pv.substring(0,pv.length()-1);
		return pv;
	}
	/**
	 * 查询条件
	 * warnJob:1 即将开始任务;2 即将结束任务;
	 * sortType:2 优先我的任务;3 优先到期任务;4 优先延期任务;
	 */
	public List<ReportCondition> getConditionList() {
		
		// The "monthPlanFeedback" entry is a text of labels, and a condition whose label appears
		// in it becomes a basic condition while the rest become advanced. The check uses contains,
		// so a short label such as 年 counts as listed whenever any listed text contains that
		// character. Without the entry, the earlier conditions default to basic and the later ones
		// to advanced.
		Map config = Jacksons.FileToObj("ui_app/**/FeedBackConditions.json",
				Map.class);
		String defaultConditions = null;
		if (config != null && config.get("monthPlanFeedback") != null)
			// 此属性可为空，为空取消此功能去掉需配置文件为空
			defaultConditions = (String) config.get("monthPlanFeedback");

		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.set(Calendar.MINUTE, 0);
		ca.set(Calendar.SECOND, 0);
		ca.set(Calendar.MILLISECOND, 0);
		String type = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		String sDate = sdf.format(ca.getTime());
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH)); // 设置为最大day

		String eDate = sdf.format(ca.getTime());

		// Conditions are shown in the order they are added to this list.
		List<ReportCondition> cl = new ArrayList<ReportCondition>();
		ReportCondition c = null;
		//公司
		c = new ReportCondition();
		c.setProperty("company");
		c.setLabel("公司");
		c.setDataType((short) 7);
		RelativeVariable var = new RelativeVariable();
		var.setCombox(true);
		var.setQuerySchema("CompanyPrompt");
		var.setDisplayProperty("name");
		var.setHiddenProperty("oid");
		c.setRelativeComp(var);
		StaffVO staff = getUser().getStaff();
		// The default company is the logged-in staff member's company when there is one, otherwise
		// the current company.
		c.setDefalutValue((staff != null && staff.getCompany() != null) ? staff
				.getCompany().getOid() : getCompany().getOid());
		c.setAdvancedConditio((defaultConditions == null) ? false: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);

		//查询日期
		c = new ReportCondition();
		c.setProperty("dateModel");
		c.setLabel("查询时间");
		c.setDataType((short) 3);
		c.setNullProperty(false);
		c.setMulti(true);
		// The default option "1" selects the current month. Option "0" pairs with the year and
		// month conditions that follow.
		c.setComp("<select name='dateModel' class='sel' readonly style='width:120px;'><option value='1' selected>本月任务</option><option value='2' >上月任务</option><option value='3' >本周任务</option><option value='4' >当天任务</option><option value='0' >其他年月</option></select>");
		c.setDefalutValue("1");
		cl.add(c);
		
		// 查询年
		c = new ReportCondition();
		c.setProperty("year");
		c.setLabel("年");
		c.setNullProperty(false);
		c.setDataType((short) 6);
		c.setFormat("yyyy");
		c.setWidth(60);
		c.setLabelWidth(30);
		c.setAdvancedConditio((defaultConditions == null) ? false: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		
		// 查询月
		c=new ReportCondition();
		c.setProperty("month");
		c.setLabel("月");
		c.setNullProperty(false);
		c.setDataType((short) 6);
		c.setFormat("MM");
		c.setWidth(52);
		c.setLabelWidth(30);
		c.setAdvancedConditio((defaultConditions == null) ? false: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		
		//是否分周计划（会议计划）
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Reads fmeetingtoplan from the default-company row that has no project. If several rows
		// come back, the last one wins.
		String sql="SELECT fmeetingtoplan from TPlanManageSystemSet WHERE fcompanyoid='_DefaultCompanyOId' AND fproject IS null";
		// meetingtoplan stays true when no row is found or the query fails, and in that case the
		// plan-class condition is left out.
		boolean meetingtoplan=true;
		try {
			List rs=dao.findBySQL(sql, true);
			Iterator it=rs.iterator();
			while(it.hasNext()){
				Map row=(Map)it.next();
				meetingtoplan=Integer.valueOf(row.get("fmeetingtoplan").toString())==1;
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
		if(!meetingtoplan){
			//计划分类 m 月度计划 3 会议计划 7 临时计划
			c = new ReportCondition();
			c.setProperty("taskClass");
			c.setLabel("计划分类");
			c.setDataType((short) 3);
			c.setNullProperty(false);
			c.setMulti(true);
			// When the plan-class condition is shown, all three classes m, 3 and 7 are selected,
			// which matches the default "m,3,7".
			c.setComp("<select name='taskClass' class='sel' readonly style='width:120px;' multiple><option value='m' selected>月度计划</option><option value='3' selected>会议计划</option><option value='7' selected>临时计划</option></select>");
			c.setAdvancedConditio((defaultConditions == null) ? false: (!defaultConditions.contains(c.getLabel())));
			c.setDefalutValue("m,3,7");
			cl.add(c);
		}
		//查询范围
		c = new ReportCondition();
		c.setProperty("feedbackQueryPermission");
		c.setEnumProperty("FeedbackQueryPermission");
		c.setLabel("查询范围");
		c.setDataType((short) 3);
		c.setMulti(true);
		// The default scope comes from getQueryPermission and may be an empty string.
		c.setDefalutValue(this.getQueryPermission());
		c.setAdvancedConditio((defaultConditions == null) ? false:(!defaultConditions.contains(c.getLabel())));
		cl.add(c);

		
		//预警任务
		c = new ReportCondition();
		c.setProperty("warnJob");
		c.setLabel("预警任务");
		c.setDataType((short) 3);
		c.setNullProperty(true);
		// 是否多选
		c.setMulti(true);
		c
				.setComp("<select name='warnJob' class='sel' readonly style='width:120px;' multiple><option value='1'>即将开始任务</option><option value='2'>即将结束任务</option></select>");
		c
				.setAdvancedConditio((defaultConditions == null) ? false
						: (!defaultConditions.contains(c.getLabel())));
		c.setDefalutValue("");
		cl.add(c);
		
		//排序方式
		c = new ReportCondition();
		c.setProperty("sortType");
		c.setLabel("排序方式");
		c.setDataType((short) 3);
		c.setNullProperty(false);
		c
				.setComp(
				"<select name='sortType' class='sel' readonly style='width:120px;'><option value='1'>--</option><option value='2' selected>优先我的任务</option><option value='3'>优先到期任务</option><option value='4'>优先延期任务</option></select>");
		// From this condition onward, a missing config entry makes each condition advanced instead
		// of basic.
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));		
			cl.add(c);
		//计划部门 
		c = new ReportCondition();
		c.setProperty("planDepartment");
		c.setLabel("计划部门");
		c.setDataType((short) 7);
		RelativeVariable var2 = new RelativeVariable();
		var2.setCombox(true);
		var2.setQuerySchema("DepartmentQuery");
		var2.setDisplayProperty("name");
		var2.setHiddenProperty("oid");
		c.setRelativeComp(var2);
		c.setDefalutValue(null);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		c.setMulti(true);
		cl.add(c);	

		// 项目
		c = new ReportCondition();
		c.setProperty("project");
		c.setLabel("项目");
		c.setDataType((short) 7);
		RelativeVariable var3 = new RelativeVariable();
		var3.setCombox(true);
		var3.setQuerySchema("ProjectValiaQ");
		var3.setDisplayProperty("name");
		// The hidden property here is code rather than oid, so the projectCon default set below
		// has to be a project code.
		var3.setHiddenProperty("code");
		c.setRelativeComp(var3);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		String projectCon = (String)getBfpActivityContext().get("projectCon");
		// The default is set only when initial found a non-empty "project" parameter.
		if(StringUtils.isNotEmpty(projectCon)) {
			c.setDefalutValue(projectCon);
		}
		cl.add(c);	
		
		// 任务分类
		c = new ReportCondition();
		c.setProperty("planType");
		c.setLabel("任务分类");
		c.setDataType((short) 7);
		RelativeVariable var4 = new RelativeVariable();
		var4.setCombox(true);
		var4.setQuerySchema("SpecializedPlanTypeQuery");
		var4.setDisplayProperty("name");
		var4.setHiddenProperty("oid");
		c.setRelativeComp(var4);
		c.setAdvancedConditio((defaultConditions == null) ? true
				: (!defaultConditions.contains(c.getLabel())));

		cl.add(c);
		// 管控级别
		c = new ReportCondition();
		c.setProperty("controlLevel");
		c.setEnumProperty("controlLevel");
		c.setLabel("管控级别");
		c.setDataType((short) 3);
		c.setMulti(true);
		// By default all five control levels are selected.
		c.setDefalutValue("1,2,3,4,5");
		c.setAdvancedConditio((defaultConditions == null) ? true
				: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 进度状态
		c = new ReportCondition();
		c.setProperty("progressStatus");
		c.setEnumProperty("progressStatus");
		c.setLabel("进度状态");
		c.setDataType((short) 3);
		c.setMulti(true);
		// The default selects progress states 2, 3, 4 and 6.
		c.setDefalutValue("2,3,4,6");
		c.setAdvancedConditio((defaultConditions == null) ? true
				: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 任务编码
		c = new ReportCondition();
		c.setProperty("code");
		c.setLabel("任务编码");
		c.setDataType((short) 2);
		c.setAdvancedConditio((defaultConditions == null) ? true
				: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 任务名称
		c = new ReportCondition();
		c.setProperty("name");
		c.setLabel("任务名称");
		c.setDataType((short) 2);
		c.setAdvancedConditio((defaultConditions == null) ? true
				: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 责任人
		c = new ReportCondition();
		c.setProperty("dutyPerson");
		c.setLabel("责任人");
		c.setDataType((short) 7);
		RelativeVariable var6 = new RelativeVariable();
		// Unlike company, department and project, this staff picker is not set up as a combo box.
		var6.setQuerySchema("StaffQuery");
		var6.setDisplayProperty("name");
		var6.setHiddenProperty("code");
		c.setRelativeComp(var6);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 责任部门
		c = new ReportCondition();
		c.setProperty("responseDepart");
		c.setLabel("责任部门");
		c.setDataType((short) 7);
		RelativeVariable var7 = new RelativeVariable();
		var7.setQuerySchema("DepartmentQuery");
		var7.setDisplayProperty("name");
		var7.setHiddenProperty("code");
		c.setRelativeComp(var7);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 检查人
		c = new ReportCondition();
		c.setProperty("checkPerson");
		c.setLabel("检查人");
		c.setDataType((short) 7);
		RelativeVariable var8 = new RelativeVariable();
		var8.setQuerySchema("StaffQuery");
		var8.setDisplayProperty("name");
		var8.setHiddenProperty("code");
		c.setRelativeComp(var8);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 配合部门
		c = new ReportCondition();
		c.setProperty("coorDepart");
		c.setLabel("配合部门");
		c.setDataType((short) 7);
		RelativeVariable var9 = new RelativeVariable();
		var9.setQuerySchema("DepartmentQuery");
		var9.setDisplayProperty("name");
		var9.setHiddenProperty("code");
		c.setRelativeComp(var9);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 计划开始日期 >=
		c = new ReportCondition();
		// Each date bound is optional and uses the same yyyy-MM-dd format as type.
		c.setProperty("planBeginDate_s");
		c.setLabel("计划开始日期≥");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 计划开始日期 <=
		c = new ReportCondition();
		c.setProperty("planBeginDate_e");
		c.setLabel("计划开始日期≤");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 计划完成日期>=
		c = new ReportCondition();
		c.setProperty("planEndDate_s");
		c.setLabel("计划完成日期≥");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 计划完成日期<=
		c = new ReportCondition();
		c.setProperty("planEndDate_e");
		c.setLabel("计划完成日期≤");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 实际开始日期>=
		c = new ReportCondition();
		c.setProperty("realBeginDate_s");
		c.setLabel("实际开始日期≥");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 实际开始日期<=
		c = new ReportCondition();
		c.setProperty("realBeginDate_e");
		c.setLabel("实际开始日期≤");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 实际完成日期>=
		c = new ReportCondition();
		c.setProperty("realEndDate_s");
		c.setLabel("实际完成日期≥");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 实际完成日期<=
		c = new ReportCondition();
		c.setProperty("realEndDate_e");
		c.setLabel("实际完成日期≤");
		c.setNullProperty(true);
		c.setDataType((short) 6);
		c.setFormat(type);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 反馈查询时间
		c = new ReportCondition();
		c.setProperty("feedbackQueryTime");
		c.setLabel("反馈查询时间");
		c.setDataType((short) 3);
		c.setNullProperty(true);		
		// The default option has an empty value.
		c.setComp(
				"<select name='feedbackQueryTime' class='sel' readonly style='width:120px;'><option value='' selected>--</option>"
				+"<option value='2'>本月</option><option value='3'>本周</option><option value='4'>两周以内</option><option value='5'>三周以内</option>"
				+"<option value='6'>今日</option><option value='9'>两天以内</option><option value='7'>三天以内</option><option value='8'>五天以内</option></select>");
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));		
		cl.add(c);
		// 反馈查询状态
		c = new ReportCondition();
		c.setProperty("feedbackQueryStatus");
		c.setLabel("反馈查询状态");
		c.setDataType((short) 3);
		c.setNullProperty(false);
		c
				.setComp(
				"<select name='feedbackQueryStatus' class='sel' readonly style='width:120px;'><option value='2' selected>未反馈</option><option value='3'>未提交</option><option value='4'>在途反馈</option><option value='5'>已反馈</option></select>");
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 延迟
		c = new ReportCondition();
		c.setProperty("delay");
		c.setLabel("延迟≥");
		c.setNullProperty(true);
		// Data type 1 is used only for this delay threshold.
		c.setDataType((short) 1);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);
		// 关键节点
		c = new ReportCondition();
		c.setProperty("key");
		c.setLabel("关键节点");
		c.setDataType((short) 4);

		// Both checkboxes start checked and call changeKey on click. This condition is always
		// advanced, whatever the config says.
		StringBuffer sbKey = new StringBuffer();

		sbKey
				.append("<input type='checkbox' checked name='chkKey1' id='chkKey1' class='check' onclick=changeKey(this)>");
		sbKey.append(" <label>是</label>");
		sbKey
				.append("<input type='checkbox' checked name='chkKey2' id='chkKey2' class='check' onclick=changeKey(this)>");
		sbKey.append(" <label>否</label>");
		c.setComp(sbKey.toString());
		c.setAdvancedConditio(true);

		cl.add(c);
		// 里程碑
		c = new ReportCondition();
		c.setProperty("isMilestone");
		c.setLabel("里程碑");
		c.setDataType((short) 4);
		// Built like the key-node checkboxes, but clicks call changeMileSone.
		StringBuffer sbTel = new StringBuffer();
		sbTel
				.append("<input type='checkbox' checked name='chkMilestone1' id='chkMilestone1' class='check' onclick=changeMileSone(this)>");
		sbTel.append(" <label>是</label>");
		sbTel
				.append("<input type='checkbox' checked name='chkMilestone2' id='chkMilestone2' class='check' onclick=changeMileSone(this)>");
		sbTel.append(" <label>否</label>");

		c.setComp(sbTel.toString());
		c.setAdvancedConditio(true);

		cl.add(c);
		// 关键节点、里程碑勾选状态的隐藏条件
		c = new ReportCondition();
		c.setProperty("key1");
		c.setLabel("关键节点");
		c.setVisible(false);
		c.setDefalutValue("true");
		c.setDataType((short) 2);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);

		c = new ReportCondition();
		c.setProperty("key2");
		c.setLabel("关键节点");
		c.setVisible(false);
		c.setDefalutValue("true");
		c.setDataType((short) 2);
		c.setFormat("checkbox");
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);

		c = new ReportCondition();
		c.setProperty("isMilestone1");
		c.setLabel("里程碑");
		c.setVisible(false);
		c.setDefalutValue("true");
		c.setDataType((short) 2);
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);

		c = new ReportCondition();
		c.setProperty("isMilestone2");
		c.setLabel("里程碑");
		c.setVisible(false);
		c.setDefalutValue("true");
		c.setDataType((short) 2);
		c.setFormat("checkbox");
		c
				.setAdvancedConditio((defaultConditions == null) ? true
						: (!defaultConditions.contains(c.getLabel())));
		cl.add(c);

		return cl;
	}
	
	/**
	 * 决定是否显示父类
	 * @param companyOid 公司Oid
	 * @return true 显示 false 不显示
	 */
	public boolean isShowParent(String companyOid){
		try {
			// Settings are loaded for the companyOid argument, but each line is compared against
			// the current getCompany().
			Collection c=getPlanSetting(companyOid).getPlanManageSystemtUnFeedBackSetting();
			if(c==null || c.isEmpty())
				return false;
			Iterator it=c.iterator();
			while(it.hasNext()){
				PlanManageSystemtUnFeedBackSettingVO line=(PlanManageSystemtUnFeedBackSettingVO)it.next();
				// Returns true for the first line that belongs to the current company and has
				// unFeedBackType 2. An empty or null setting collection, or a BfpException, gives
				// false.
				if(getCompany().equals(line.getSettingCompany()) && line.getUnFeedBackType()==2)
					return true;
			}
			return false;			
		} catch (BfpException e) {
			e.printStackTrace();
			return false;
		}
	
	}

	/**
	 * 表头配置
	 * 
	 * 周期性月计划显示上半月、下半月反馈记录，隐藏整月的反馈列；
	 * 非周期性月计划隐藏上半月、下半月的反馈列。
	 */
	
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();		
		// When MonthPlanFeedBackListTitles.json gives a non-empty list, the columns come from it.
		// Otherwise the fixed column list below is used.
		List<Map> config=(List<Map>)Jacksons.FileToObj("ui_app/**/MonthPlanFeedBackListTitles.json", List.class);
		if (config != null && !config.isEmpty()) {
			// The company is taken from the submitted conditions. If it is empty, plancycle,
			// evaluationDepartment and allowCheckEvaluation all stay false.
			List<ReportQueryData> conditions = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_");
			Map<String, String> conds = toParameterMap(conditions);
			String companyOid=conds.get("company");
			boolean plancycle=false;	
			Boolean evaluationDepartment=false;
			boolean allowCheckEvaluation = false;
			if(StringUtils.isNotEmpty(companyOid))
			try {
				CompanyVO company = new CompanyVO();
				company.setOid(companyOid);
				plancycle = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",company, null);
				evaluationDepartment = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",company, null);
				allowCheckEvaluation = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation",company, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			for(Map obj:config){
				// Each config entry goes through JSON to become a ReportQueryTitle. For dataType
				// 0, the expression holds an enum code and is replaced by the display expression
				// built from that enum.
				ReportQueryTitle tt=Jacksons.toObj(Jacksons.toJson(obj), ReportQueryTitle.class);
				if(tt.getDataType()==0)
					tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
				// Score columns are hidden unless evaluationDepartment is set, and the
				// check-person columns are hidden unless allowCheckEvaluation is set.
				if( (tt.getName().equals("taskScore") || tt.getName().equals("taskGerScore")) && !evaluationDepartment )
					tt.setHidden(true);
				else if((tt.getName().equals("checkPersonScore") || tt.getName().equals("checkEvaluationExplain")) && !allowCheckEvaluation)
					tt.setHidden(true);
				// For cyclic plans, the half-month feedBackDates and feedBackDatex columns get a
				// 4-column group header for each half, and the whole-month feedback, date,
				// schedule and remark columns are hidden.
				if(plancycle){
					if(tt.getName().equals("feedBackDates") || tt.getName().equals("expecteEndDates")
							||tt.getName().equals("feedBackDatex") || tt.getName().equals("expecteEndDatex"))
						tt.setFormat("yyyy-MM-dd");
					if(tt.getName().equals("feedBackDates")){
					    tt.setGroupNumber2(4);
					    tt.setGroupText2("反馈记录(上半月)");
					}else if(tt.getName().equals("feedBackDatex")){
					    tt.setGroupNumber2(4);
					    tt.setGroupText2("反馈记录(下半月)");
					}else if(tt.getName().equals("feedBackDate") || tt.getName().equals("expecteEndDate") || tt.getName().equals("schedule") || tt.getName().equals("remark")){
						tt.setHidden(true);	
					}
				}
				else{
					// For non-cyclic plans, all eight half-month columns are hidden and only the
					// whole-month date columns get a date format.
					if(tt.getName().equals("feedBackDates") || tt.getName().equals("expecteEndDates") || tt.getName().equals("schedules") || tt.getName().equals("remarks")
							|| tt.getName().equals("feedBackDatex") || tt.getName().equals("expecteEndDatex") || tt.getName().equals("schedulex") || tt.getName().equals("remarkx"))
						tt.setHidden(true);
					if(tt.getName().equals("feedBackDate") || tt.getName().equals("expecteEndDate"))
						tt.setFormat("yyyy-MM-dd");
				}
				list.add(tt);	
			}
			if(list.size()>0){
				// Appends the hidden planCC column after all configured columns.
				ReportQueryTitle tt = new ReportQueryTitle();
				tt.setDisplay("planCC");
				tt.setName("planCC");
				tt.setHidden(true);
				list.add(tt);	
				return list;
			}
		}
		// This fixed column list is used only when the JSON config is missing or empty. Its first
		// column is the hidden row oid.
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成状态");
		tt.setName("progressStatus");
		tt.setExpression(getEnumExpressionByCode("progressStatus"));
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		// progressStatusColor and taskSingleOid are hidden columns that carry data without being
		// displayed.
		tt.setName("progressStatusColor");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("taskSingleOid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("反馈状态");
		tt.setName("feedbackStatus");
		tt.setExpression(getEnumExpressionByCode("feedbackStatus"));
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("来源");
		tt.setName("monthPlanType");
		tt.setExpression(getEnumExpressionByCode("monthPlanType"));
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("任务编码");
		tt.setName("code");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("name");
		tt.setWidth(500);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("工作标准");
		tt.setName("standard");
		tt.setWidth(400);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成说明");
		tt.setName("finallyRemark");
		tt.setWidth(300);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("工期(天)");
		tt.setName("duration");
		tt.setDataType((short) 2);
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
		tt.setDisplay("管控级别");
		tt.setName("controlLevel");
		tt.setExpression(getEnumExpressionByCode("controlLevel"));
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("集团管控节点");
		tt.setName("groupManagementNode");
		tt.setAlign("left");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("里程碑");
		tt.setName("milestone");
		tt.setAlign("center");
		// Shows 是 when milestone equals 1 and 否 for any other value.
		tt.setExpression("milestone==1?'是':'否'");
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("任务分类");
		tt.setName("planType");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("责任人");
		tt.setName("dutyPerson");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("responseDepart");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("配合部门");
		tt.setName("coorDepart");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("检查人");
		tt.setName("checkPerson");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成进度%");
		tt.setName("progress");
		tt.setDataType((short) 2);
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
		tt.setDisplay("结束日期");
		tt.setName("calcEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");												
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延迟(天)");
		tt.setName("delay");
		tt.setDataType((short) 2);												
		tt.setWidth(55);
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
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(150);			
		list.add(tt);	
				
		return list;
	}
	
	/**
	 * 根据枚举编码生成显示表达式，取不到枚举时返回编码本身
	 * @return exp
	 */
	protected String getEnumExpressionByCode(String code){
		try {
			// Builds a chained conditional expression in the map's iteration order. Example:
			// progressStatus with 1→A and 2→B gives
			// progressStatus==1?'A':progressStatus==2?'B':progressStatus, so an unknown value
			// shows as itself. An empty map gives just the code.
			Map m=findEnumByCode(code);
			String exp="";
			Iterator it=m.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry e=(Map.Entry)it.next();
				exp+=code+"=="+e.getKey()+"?'"+e.getValue()+"':";
			}
			exp+=code;
			return exp;
		} catch (BfpException e) {
			// When the enum lookup fails, the bare code is returned, so the column shows its raw
			// value.
			return code;
		}
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {		
		//生成Condition Map,并赋值
		
		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		// params
		paramList.add(new ServiceParam(conds, Map.class));
		//pageSize
		paramList.add(new ServiceParam(Integer.valueOf(getPageSize()),int.class));
		paramList.add(new ServiceParam(Integer.valueOf(1),int.class));		
		// 方法名称
		List monthPlanLines = (List) InvokeCtrlService("findMonthPlanFeedBack", paramList);

		return monthPlanLines;
	}
	
	
}
