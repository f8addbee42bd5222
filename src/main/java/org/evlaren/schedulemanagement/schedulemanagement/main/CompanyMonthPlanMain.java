/*
 * Serves a monthly-plan feedback report page. It defines the filter conditions and grid columns,
 * fetches every matching row from the findMonthPlanFeedBack service as a single page, and turns a
 * stored query result into a spreadsheet export. Conditions and columns are partly read from JSON
 * files under ui_app, with hardcoded fallbacks. The activity context carries shared state:
 * changeShowCheckPlan stores displayCheckPlan, which getTableTitle reads to add score columns, and
 * getPrintData reads the queryList held in a source activity's context. Company plan settings
 * decide both the default query scope and the showParent reply of changeCompany.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FeedbackQueryPermissionLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemtUnFeedBackSettingVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class CompanyMonthPlanMain extends ReportJqMain {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * queryDataList sends this value as the page size with page number 1, so the service is asked
	 * for all matching rows in one call.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}
	
	/**
	 * Builds a CompanyVO that carries only the oid, so the settings lookup can work from a company
	 * known only by its id. The second argument is passed as null.
	 */
	private PlanManageSystemSetVO getPlanSetting(String companyOid)throws BfpException{
		CompanyVO company = new CompanyVO();
		company.setOid(companyOid);
		return ScheduleManagerSettingsUtil.getInstance().getSettings(company,null);
	}
	
	/**
	 * Handles a company switch from the UI. The page company changes only when the chosen oid
	 * matches a CompanyVO in initialData's company list. An unknown oid, a missing list or a
	 * missing initialData leave the company as it was. The reply is the string showParent when
	 * isShowParent holds for the requested oid, otherwise true, and it is computed even when the
	 * parameter is empty.
	 */
	public void changeCompany()throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company"); 
		if(!StringUtils.isEmpty(companyoid)) {
			//从初始化数据的公司列表中查找
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null) {
				List list = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list!=null) {
					for(Object item:list) {
						// Entries that are not CompanyVO are skipped, and the first oid match
						// wins.
						if(item instanceof CompanyVO&&companyoid.equals(((CompanyVO)item).getOid())) {
							company = (CompanyVO)item;
							break;
						}
					}
				}
				if(company!=null) {
					this.setCompany(company);
				}
			}
		}
		addInitData("returnValue",isShowParent(companyoid)?"showParent":true);
	}
	
	public void changeShowCheckPlan() {
		setUiEvent(true);
		String display = getParameter("display");
		// Any display value other than exactly "1", including a missing one, stores false.
		// getTableTitle appends the weight and score columns only when this flag is true.
		getBfpActivityContext().put("displayCheckPlan", display==null?false:"1".equals(display));
		addInitData("returnValue",true);
	}
	
	/**
	 * Offers two fixed actions, export (code exportDailyReport) and view. Both are built from JSON
	 * literals, marked as permitted and not hidden.
	 */
	public List getActionList() {
		List actionList  = new ArrayList();
		MActivityAction ma ;
		ma = ma = Jacksons.toObj("{permission:true,hide:false,maction:{code:'exportDailyReport',name:'导出'}}",MActivityAction.class);
		actionList.add(ma);
		ma = Jacksons.toObj("{permission:true,hide:false,maction:{code:'view',name:'查看'}}",MActivityAction.class);
		actionList.add(ma);
		return actionList;
	}
	
	@SuppressWarnings("unchecked")
	protected IPermissionDomain getPermissionDomain() {
		// The bean from the factory is initialised with the current login number before it is
		// returned, so getRoles works against that login.
		IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.initial(this.getLoginNo());
		return permissionDomain;
	}
	
	@SuppressWarnings("unchecked")
	public String getQueryPermission() {
		String pv = "1,2,3,4,5";
		Collection perms = null;
		try {
			perms = (Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedbackQueryPermissionLine",getCompany(),null);
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		Collection roles = null;
		try {
			roles = getPermissionDomain().getRoles(this.getUser());
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		if(perms==null||roles==null) {
			return pv;
		}
		// From here the result is rebuilt from scratch, so it can end up empty when no line
		// applies. Example: line A has role r1 and code 2, line B has no roles and code 4. A user
		// holding r1 gets "2,4"; a user holding only r9 gets "4". Codes are not de-duplicated
		// across lines.
		pv = "";
		List<String> list;
		Iterator itt;
		Iterator it = perms.iterator();
		while(it.hasNext()) {
			FeedbackQueryPermissionLineVO line = (FeedbackQueryPermissionLineVO)it.next();
			Collection<BfpValueObject> ps = line.getPermissonRole();
			if(ps!=null&&!ps.isEmpty()) {
				list = new ArrayList<String>();
				itt = ps.iterator();
				while(itt.hasNext()) {
					BfpValueObject r = (BfpValueObject)itt.next();
					list.add(r.getOid());
				}
				itt = roles.iterator();
				while(itt.hasNext()) {
					BfpValueObject r = (BfpValueObject)itt.next();
					if(list.contains(r.getOid())) {
						pv+=line.getQueryPermission()+",";
						// One matching role is enough, so each line appends its code at most once.
						break;
					}
				}
			}else {
				pv+=line.getQueryPermission()+",";
			}
		}
		// Strips the trailing comma left by the loop; an empty result is returned unchanged.
		if(!StringUtils.isEmpty(pv))
			pv = pv.substring(0, pv.length()-1);
		return pv;
	}
	
	@SuppressWarnings({"rawtypes" })
	@Override
	public List<ReportCondition> getConditionList() {
		// The companyMonthPlan entry of this file is a string of labels meant to show among the
		// basic conditions. Every condition below is marked advanced unless its label occurs in
		// that string. Without the file or the entry, company, year, month and query scope stay
		// basic and the rest are advanced. checkPlan never sets the flag.
		final Map<String, String> config = Jacksons.FileToObj("ui_app/**/FeedBackConditions.json", Map.class);
		String defaultConditions = null;
		if(config!=null&&config.get("companyMonthPlan")!=null) {
			defaultConditions = config.get("companyMonthPlan");
		}
		Calendar ca = Calendar.getInstance(); 
        ca.set(Calendar.HOUR_OF_DAY, 0);  
        ca.set(Calendar.MINUTE, 0);  
        ca.set(Calendar.SECOND, 0);  
        ca.set(Calendar.MILLISECOND, 0);  
        // df is also the display format of the eight date-range conditions further down.
        String df = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(df);
		sdf.format(ca.getTime());
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));  
		sdf.format(ca.getTime());
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		StaffVO staff = this.getUser().getStaff();
		// Defaults to the company of the logged-in user's staff record. It falls back to the
		// page's current company only when the user has no staff or the staff has no company.
		condition.setDefalutValue(staff!=null&&staff.getCompany()!=null?staff.getCompany().getOid():this.getCompany().getOid());
		// The test uses contains, so a one-character label such as the year or month label also
		// matches when that character appears inside a longer label in the string.
		condition.setAdvancedConditio(defaultConditions==null?false:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(60);
		condition.setLabelWidth(30);
		condition.setAdvancedConditio(defaultConditions==null?false:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(52);
		condition.setLabelWidth(30);
		condition.setAdvancedConditio(defaultConditions==null?false:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("feedbackQueryPermission");
		condition.setEnumProperty("FeedbackQueryPermission");
		condition.setLabel("查询范围");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// The default selection is computed per user by getQueryPermission.
		condition.setDefalutValue(getQueryPermission());
		condition.setAdvancedConditio(defaultConditions==null?false:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("sortType");
		condition.setLabel("排序方式");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		// A literal HTML select supplies the choices, with option 2 preselected.
		condition.setComp("<select name='sortType' class='sel' readonly style='width:120px;'>"
				+ "<option value='1'>--</option>"
				+ "<option value='2' selected>优先我的任务</option>"
				+ "<option value='3'>优先到期任务</option>"
				+ "<option value='4'>优先延期任务</option></select>");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("planDepartment");
		condition.setLabel("计划部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("checkPlan");
		condition.setLabel("显示考评");
		condition.setDataType((short) 4);
		condition.setDefalutValue(0);
		conditionList.add(condition);
		
		
		condition =new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition =new ReportCondition();
		condition.setProperty("planType");
		condition.setLabel("任务分类");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SpecializedPlanTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// Starts with every code from 1 to 5 selected. The progress status condition below does
		// the same for 1 to 7.
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("progressStatus");
		condition.setEnumProperty("progressStatus");
		condition.setLabel("进度状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue("1,2,3,4,5,6,7");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("code");
		condition.setLabel("任务编码");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("code");
		condition.setLabel("任务名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("dutyPerson");
		condition.setLabel("责任人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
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
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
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
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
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
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("statusC");
		condition.setLabel("单据状态");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		// Option 3 is preselected, so this filter starts on that status rather than on the empty
		// choice.
		condition.setComp("<select name='statusC' class='sel' readonly style='width:120px;'>"
				+ "<option value='1'>--</option>"
				+ "<option value='2'>提交</option>"
				+ "<option value='3' selected>有效</option></select>");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Each date field is split into a _s lower-bound and an _e upper-bound condition. Both may
		// be left empty and both use the yyyy-MM-dd format.
		condition.setProperty("planBeginDate_s");
		condition.setLabel("计划开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("planBeginDate_e");
		condition.setLabel("计划开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("planEndDate_s");
		condition.setLabel("计划完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("planEndDate_e");
		condition.setLabel("计划完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("realBeginDate_s");
		condition.setLabel("实际开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("realBeginDate_e");
		condition.setLabel("实际开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("realEndDate_s");
		condition.setLabel("实际完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition =new ReportCondition();
		condition.setProperty("realEndDate_e");
		condition.setLabel("实际完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("feedbackQueryTime");
		condition.setLabel("反馈查询时间");
		condition.setDataType((short) 3);
		condition.setNullProperty(true);
		// The empty option is preselected here. feedbackQueryStatus below has no empty option and
		// defaults to value 2.
		condition.setComp("<select name='feedbackQueryTime' class='sel' readonly style='width:120px;'>"
				+ "<option value='' selected>--</option>"
				+ "<option value='2'>本月</option>"
				+ "<option value='3'>本周</option>"
				+ "<option value='4'>两周以内</option>"
				+ "<option value='5'>三周以内</option>"
				+ "<option value='6'>今日</option>"
				+ "<option value='7'>三天以内</option>"
				+ "<option value='8'>五天以内</option></select>");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("feedbackQueryStatus");
		condition.setLabel("反馈查询状态");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		condition.setComp("<select name='feedbackQueryStatus' class='sel' readonly style='width:120px;'>"
				+ "<option value='2' selected>未反馈</option>"
				+ "<option value='3'>未提交</option>"
				+ "<option value='4'>在途反馈</option>"
				+ "<option value='5'>已反馈</option></select>");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		
		condition =new ReportCondition();
		condition.setProperty("delay");
		condition.setLabel("延迟≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 1);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Returns true only when the plan settings of the given company contain an un-feedback line
	 * whose setting company equals the page's current company and whose type is 2. The companyOid
	 * argument only chooses whose settings are read; the match is made against getCompany(). Any
	 * BfpException yields false.
	 */
	public boolean isShowParent(String companyOid) {
		try {
			Collection c = getPlanSetting(companyOid).getPlanManageSystemtUnFeedBackSetting();
			if(c!=null&&!c.isEmpty()) {
				Iterator it = c.iterator();
				PlanManageSystemtUnFeedBackSettingVO line ;
				while(it.hasNext()) {
					line = (PlanManageSystemtUnFeedBackSettingVO)it.next();
					if(line!=null&&line.getSettingCompany()!=null) {
						if(getCompany().equals(line.getSettingCompany())) {
							if(line.getUnFeedBackType()==2) {
								return true;
							}
						}
					}
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@SuppressWarnings({"unchecked" })
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		String met = this.getParameter("operation");
		List<Map> config = Jacksons.FileToObj("ui_app/**/CompanyMonthPlanListTitles.json", List.class);
		ReportQueryTitle tt ;
		if(config!=null&&!config.isEmpty()) {
			
			for(Map obj:config){
				// Each JSON entry is round-tripped through Jacksons to become a ReportQueryTitle.
				// A dataType of 0 marks the expression field as an enum code, which is replaced by
				// the display expression from getEnumExpressionByCode.
				tt = Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
				if(tt.getDataType()==0)
					tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
				if("exportToExcel".equals(met)) {
					if(!"oid".equals(tt.getName())&&!"progressStatusColor".equals(tt.getName())&&!"taskSingleOid".equals(tt.getName()))
						list.add(tt);
				}else {
					list.add(tt);
				}
			}
		}
		tt = new ReportQueryTitle();
		// The fallback list is used whenever nothing was added above. That covers a missing or
		// empty file, and also a file whose entries were all helper columns dropped on export.
		if(list.size()==0) {
			if(!"exportToExcel".equals(met)) {
				// The hidden oid column is added only outside export, matching the filter applied
				// to configured columns.
				tt.setDisplay("primary_oid");
				tt.setName("oid");
				tt.setHidden(true);
				list.add(tt);
			}

			
			tt = new ReportQueryTitle();
			tt.setDisplay("完成状态");
			tt.setName("progressStatus");
			tt.setExpression(getEnumExpressionByCode("progressStatus"));
			tt.setWidth(55);
			list.add(tt);
			if(!"exportToExcel".equals(met)) {
				tt = new ReportQueryTitle();
				tt.setName("progressStatusColor");
				tt.setHidden(true);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setName("taskSingleOid");
				tt.setHidden(true);
				list.add(tt);
			}
			
			
			tt = new ReportQueryTitle();
			tt.setDisplay("计划部门");
			tt.setName("planDepartment");
			tt.setWidth(120);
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
			tt.setDisplay("延迟(天)");
			tt.setName("delay");
			tt.setDataType((short) 2);
			tt.setWidth(55);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("完成说明");
			tt.setName("finallyRemark");
			tt.setWidth(300);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("工作标准");
			tt.setName("standard");
			tt.setWidth(400);
			list.add(tt);
		}
		// Set by changeShowCheckPlan; a missing entry counts as false.
		Boolean displayCheckPlan = (Boolean)getBfpActivityContext().get("displayCheckPlan");
		if(displayCheckPlan!=null&&displayCheckPlan) {
			tt = new ReportQueryTitle();
			tt.setDisplay("权重%");
			tt.setName("weight");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("自评");
			tt.setName("selfScore");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("评价");
			tt.setName("checkScore");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("考评");
			tt.setName("managerScore");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("考评人");
			tt.setName("examinerPerson");
			tt.setWidth(150);
			list.add(tt);
		}
		// Appended after both branches, so remark always comes last, after any score columns.
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(150);
		list.add(tt);
		
		
		return list;
	}
	
	@SuppressWarnings("unchecked")
	protected String getEnumExpressionByCode(String code) {
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			Iterator it = m.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry e = (Map.Entry)it.next();
				exp += code+"=="+e.getKey()+"?'"+e.getValue()+"':";
			}
			exp += code;
			code = exp;
		} catch (BfpException e) {
		}
		return code;
	}
	
    @SuppressWarnings("unchecked")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
    	Map<String,String> conds = this.toParameterMap(queryDataList); 
    	conds.put("taskClass","m");
		List paramList=new ArrayList();
        paramList.add(new ServiceParam(conds,Map.class));
        //反馈必须全量查询
        paramList.add(new ServiceParam(this.getPageSize(),int.class));
        paramList.add(new ServiceParam(1,int.class));
        List result = ((List)InvokeCtrlService("findMonthPlanFeedBack",paramList));
        return result;
	}
    
	@SuppressWarnings({ "rawtypes"})
	@Override
	public void printModel()throws BfpException{
		String rs = "false";
		boolean output = !"false".equals(getParameter("output"));
		try{
			String printType = getParameter("printType");
			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			AttachmentVO atta = new AttachmentVO();
			
			String d = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
			addInitData("prtnullstring","\\\\");
			String fileTitle = "月度计划考核表";
			atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/"+"CompanyMonthPlanQuerySimpReport.xlsx");
			// The download name is the sheet title joined to today's date in yyyy-MM-dd form.
			addInitData("prtfilename",fileTitle+"-"+d);
			cpmvo.addLine("attachments", atta);
			new PrtModelUtils(this).replaceFileContext(cpmvo, getPrintData(), printType, output);
			rs = "true";
		}catch (Exception e) {
			e.printStackTrace();
			if (output) {
				throw BfpException.get(e);
			}
		}
		if(!output) {
			try {
				// In the non-output mode the response carries only the status word, written as
				// GBK.
				this.getResponse().setCharacterEncoding("GBK"); 
				this.getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@SuppressWarnings("rawtypes")
	protected Object getPrintData() throws BfpException{
		List rs = null;
		if(!StringUtils.isEmpty(this.getParameter("srcactivitycode"))){
			IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("srcactivitycode"));
			if(context!=null){
				rs = (List)context.get("queryList");
			}
		}
		return getDailyReportData(rs,1,Integer.MAX_VALUE,true);
	}
	
	@SuppressWarnings("rawtypes")
	protected Object getDailyReportData(List<Map> datas,int currentPage,int pageSize,boolean groupby) throws BfpException{
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		// Creator shows the staff name when the user has a staff record, otherwise the user name.
		data.put("creator",this.getUser().getStaff()!=null?this.getUser().getStaff().getName():this.getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(createTime));
		data.put("sheetName", "月度计划考核表"+"_"+data.get("createTime"));
		
		
		data.put("year", getParameter("year"));
		data.put("month", getParameter("month"));
		Page page = new Page();
		page.setPageSize(pageSize);
		page.setCurrentPage(currentPage);
		List list = new ArrayList();
		List rows = new ArrayList();
		try {
			if(datas!=null&&datas.size()>0) {
				datas = new ArrayList(datas);
				page.setTotalNumber(datas.size());
				page.autoCalculate();
				// The slice end is clamped to the list size. Example: 45 rows, page size 20 and a
				// start index of 40 give to = 60, clamped to 45, so 5 rows are taken.
				int to = page.getStartindex()+page.getPageSize();
				to = to>datas.size()?datas.size():to;
				List l = datas.subList(page.getStartindex(), to);
				list.addAll(l);
			}
			
			if(list!=null) {
				Map nullrow = null;
				for(int i=0;i<list.size();i++) {
					Map row = (Map)list.get(i);
					row = new HashMap(row);
					
					// controlLevel is replaced by its name through ControlLevelCon. proof becomes
					// yes or no (是 or 否) depending on whether attas is above 0. Both values are
					// parsed from their string form, so a missing or non-numeric value throws, and
					// the outer catch then leaves the result without rows.
					row.put("controlLevel", ControlLevelCon.getName(Short.valueOf(row.get("controlLevel")+"")));
					row.put("proof", Integer.valueOf(row.get("attas")+"")>0?"是":"否");
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Timestamp psd = (Timestamp)row.get("planBeginDate");
					if(psd!=null)
						row.put("planBeginDate", sdf.format(psd));
					Timestamp rsd = (Timestamp)row.get("realBeginDate");
					if(rsd!=null)
						row.put("realBeginDate", sdf.format(rsd));
					Timestamp eed = (Timestamp)row.get("expecteEndDate");
					if(eed!=null)
						row.put("expecteEndDate", sdf.format(eed));
					Timestamp rd = (Timestamp)row.get("realEndDate");
					// A row without realEndDate is unfinished. Otherwise it counts as late only
					// when the real end is strictly after the planned end, so finishing exactly at
					// the planned timestamp counts as on time. planEndDate is reformatted only in
					// this branch and stays a Timestamp in unfinished rows.
					if(rd==null)
						row.put("finishStatus", "未完成");
					else {
						Timestamp planEndDate = (Timestamp)row.get("planEndDate");
						row.put("realEndDate", sdf.format(rd));
						row.put("planEndDate", sdf.format(planEndDate));
						row.put("finishStatus", rd.after(planEndDate)?"延期完成":"按时完成");
					}
					// Rows with an empty project get an empty string. The first such row in list
					// order is remembered for the separator added after the loop.
					if(StringUtils.isEmpty((String)row.get("project"))) {
						row.put("project", "");
						if(nullrow==null)
							nullrow = row;
					}
					// index is the 1-based position within this page; the separator step uses it
					// to place its row.
					row.put("index", i+1);
					// The last row of the page gets a bottom border of width 2 added to style, and
					// style1 is set to the same border.
					if(i==list.size()-1) {
						String style = (String)row.get("style");
						row.put("style",(style==null?"":style)+"borderBottom:2;");
						row.put("style1","borderBottom:2;");
					}
					rows.add(row);
				}
				// 无项目的行前插入一行空白分隔行
				if(nullrow!=null&&groupby&&!"3".equals(this.getParameter("exportType"))) {
					// The separator is a copy of the remembered row with every value, index
					// included, set to a space. It then gets its own border styles and a colspan,
					// and it is inserted at index-1. Example: if the first row without a project
					// has index 4, the separator lands at list position 3 and that row moves to 4.
					// At most one separator is added.
					int i = (Integer)nullrow.get("index");
					Map nrow = new LinkedHashMap(nullrow);
					Iterator it = nrow.entrySet().iterator();
					while(it.hasNext()) {
						Map.Entry entry = (Map.Entry)it.next();
						entry.setValue(" ");
					}
					nrow.put("alertDay", " ");
					nrow.put("style", "borderLeft:0;borderRight:0;borderTop:2;borderBottom:2;");
					nrow.put("style1", "borderLeft:0;borderRight:0;borderTop:2;borderBottom:2;");
					nrow.put("colspan1", "colspan:22;");
					rows.add(i-1,nrow);
				}
			}
			data.put("rows", rows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// autoCalculate runs again so the paging values exist even when the list was empty and the
		// earlier call was skipped. totalNumber is assigned only when there were rows.
		page.autoCalculate();
		data.put("total",page.getTotalNumber());
		data.put("currentPage", page.getCurrentPage());
		data.put("totalPage", page.getTotalPage());
		return data;
	}
}
