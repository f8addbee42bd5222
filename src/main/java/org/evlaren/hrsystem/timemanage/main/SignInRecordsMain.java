/*
 * Drives a monthly attendance report grid filtered by company, year, month, department and staff.
 * queryDataList gathers the condition values, calls the findSignInRecords service with paging, and
 * stores the month's last day in the activity context. getJqGridJsonData reads that value to turn
 * each day's raw entries into names and colours, tallies them into a summary column, and saves the
 * rows in the same context. printModel, when exportLine=true, reads those saved rows to fill an
 * xlsx template. The context therefore links the calls in order: query, then grid JSON, then
 * export. setQeruySchemeParam also uses it to narrow the company and department prompt lookups.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.Page;

public class SignInRecordsMain extends ReportJqMain { 
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter names which prompt is being filled; the matching filter goes
		// into "promptParamCustomWhere".
		String component = this.getParameter("component");
		//部门查询
		if("department".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes are doubled so the company value stays inside the SQL literal,
				// e.g. O'X becomes 'O''X'.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and DepartmentVO.company='").append(company.replace("'", "''")).append("' ").toString());
			}
		//员工查询
		}else if("staff".equals(component)){
			List<ReportQueryData> queryDataList = this.initQueryCondition();
			if(queryDataList!=null&&!queryDataList.isEmpty()){
				for(ReportQueryData reportQueryData : queryDataList){
		             if("department".equals(reportQueryData.getProperty())){
		            	 String department =  (String)reportQueryData.getQueryValue();
		            	 if(!StringUtils.isEmpty(department)){
		            		 // The department condition holds the multi-select oids as one
		            		 // comma-separated string, turned here into an SQL IN list.
		            		 department = StringUtils.commaStrToSqlInValue(department);
		            		 this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and StaffVO.department in ").append(department).append(" ").toString());
		            	 }
		            	 // The loop stops at the first department condition, whether or not it
		            	 // held a value.
		            	 break;
		             }
				}
			}
		}
		// Runs last, after any custom where clause has been placed in the activity context.
		super.setQeruySchemeParam();
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	 public List getActionList() {
		 // Marks the exportToExcel action as permitted whatever the authorisation gave; other
		 // actions are unchanged, and a null list is returned as is.
		 List list = super.getActionList();
		 if(list !=null ){
			 Iterator it = list.iterator();
			 while(it.hasNext()){
				 MActivityAction ma = (MActivityAction)it.next();
				 if("exportToExcel".equals(ma.getMAction().getCode())){
					 ma.setPermission(true);
				 }
			 }
			 return list;
		 }
		 return list;
	 }

	/**
	 * Year and month are required inputs, each defaulting to the request parameter of the same
	 * name; department is optional and multi-select.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		//公司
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
		condition.setAdvancedConditio(false);//不开通高级过滤
		String c=this.getParameter("company");
		condition.setDefalutValue(c);
		conditionList.add(condition);

		//年
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		String y=this.getParameter("year");
		condition.setDefalutValue(y);
		conditionList.add(condition);
		
		
		//月
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		String m=this.getParameter("month");
		condition.setDefalutValue(m);
		conditionList.add(condition);

		//部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		variable.setMulti(true);
		condition.setRelativeComp(variable);

		conditionList.add(condition);
		
		//人员
		condition = new ReportCondition();
		condition.setProperty("staff");
		condition.setLabel("人员");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		String message = this.getParameter("message");
		// When the request carries message=true and the user has a staff record, the staff filter
		// defaults to the user's own oid.
		if("true".equals(message)&&this.getUser().getStaff()!=null){
			condition.setDefalutValue(this.getUser().getStaff().getOid());
		}
		conditionList.add(condition);
		
		return conditionList;
	}	
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		BfpValueObject result = null;
		try {
			result = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Columns are two hidden key columns, name columns, the expected attendance day count, day1 to
	 * day31, the summary, the remark and three zero-width total columns.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_staff_oid");
		tt.setName("staffOid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("departmentName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("firmPositionName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("人员姓名");
		tt.setName("staffName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应出勤天数");
		tt.setName("signInDays");
		tt.setWidth(75);
		list.add(tt);

		Calendar c = Calendar.getInstance();
		c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Always 31 day columns, whatever the month's length; getJqGridJsonData only rewrites days
		// up to the month's end.
		for (int i = 1; i <= 31; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(i+"号");
			tt.setName("day"+i);
			tt.setWidth(60);
			list.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("考勤异常类型");
		tt.setName("signInException");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("请假天数");
		tt.setName("holidayDays");
		// The three zero-width columns carry the holiday, outing and business-trip totals that
		// getJqGridJsonData copies into the summary.
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("外出天数");
		tt.setName("goOutDays");
		tt.setWidth(0);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("出差天数");
		tt.setName("businessTripDays");
		tt.setWidth(0);
		list.add(tt);	

		return list;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String department = null;
		String year = null;
		String month = null;
		String staff = null;
		
		Page page = this.getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so their filter stays null and is passed to
				// the service as null.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					 company = (String) qd.getQueryValue();
				}else if ("year".equals(qd.getProperty())) {
					 year = (String) qd.getQueryValue();
				}else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
				}else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				}else if ("staff".equals(qd.getProperty())) {
					staff = (String) qd.getQueryValue();
				}
			}
		}
		// Stored as a string for getJqGridJsonData, which parses it, so this query must run before
		// the grid JSON is built.
		this.getBfpActivityContext().put("endDayOfMonth", String.valueOf(DateUtil.getMaxDayOfMonth(year, month)));
		
		List paramList = new ArrayList();
		// The order must match the service's parameters: class, company, year, month, department,
		// staff, page size, current page.
		paramList.add(new ServiceParam(this.getMClass("EmployeeSignInManage"), MClass.class));
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(staff, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Object o =  InvokeCtrlService("findSignInRecords", paramList);
		Map rs = (Map) o;
		// The service returns a map with totalNumber and rows; a missing map or count gives a
		// total of 0 and null rows.
		int totalNumber = rs==null||rs.get("totalNumber")==null ?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
   }

	@SuppressWarnings("unchecked")
	public void initial() throws BfpException {
		super.initial();
		// Each flag starts false and turns true only when the user's authorised actions for the
		// related activity include create; the map goes to the page as JSON under actionAuth.
		Map mapAction = new HashMap();
		mapAction.put("holiday", false);
		mapAction.put("out", false);
		mapAction.put("exception", false);
		
		MActivity mActivityBook = this
				.getMActivityByactivitycode("HolidayAppManage");
		List listHoliday = null;
		if (mActivityBook != null) {
			listHoliday = this.getActionListByAuthorize(mActivityBook);
			if (CollectionUtils
					.contains(listHoliday, "code.equals('create')")) {
				mapAction.put("holiday", true);
			}
		}
		
		mActivityBook = this.getMActivityByactivitycode("HolidayAppManage");
		List listOut = null;
		if (mActivityBook != null) {
			listOut = this.getActionListByAuthorize(mActivityBook);
			if (CollectionUtils
					.contains(listOut, "code.equals('create')")) {
				mapAction.put("out", true);
			}
		}
		
		mActivityBook = this.getMActivityByactivitycode("EmployeeSignInAbnormalManage");
		List listException = null;
		if (mActivityBook != null) {
			listException = this.getActionListByAuthorize(mActivityBook);
			if (CollectionUtils
					.contains(listException, "code.equals('create')")) {
				mapAction.put("exception", true);
			}
		}
		this.addInitData("actionAuth", Jacksons.toJson(mapAction));
	}
	/**
	 * 根据活动代码获取当前登录用户的MActivity对象（副本）
	 * 
	 * @param activitycode
	 *            活动代码
	 * @return
	 */
	public MActivity getMActivityByactivitycode(String activitycode) {
		// Sends the login number and activity code to getActivityAllByCode and returns a clone of
		// the result; returns null when nothing is found or when the call throws, the exception
		// being printed.
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);

		try {
			MActivity activityResult = (MActivity) this.getServiceInvoker()
					.servcieInvoker(null, "getActivityAllByCode", paramList);

			if (activityResult == null) {
				return null;
			} else {
				activity = (MActivity) activityResult.clone();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return activity;
	}
	@SuppressWarnings({ "cast", "unchecked" })
	protected List getActionListByAuthorize(MActivity mactivity)
			throws BfpException {
		// Always returns a list, empty when the service returns null.
		List actionList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);

		Collection actions = (Collection) InvokeCtrlService(
				"findMactionsByMactivity", paramList);
		if (actions != null) {
			actionList.addAll(actions);
		}
		return actionList;
	}
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject json = super.getJqGridJsonData(params,dataList,page);
		
		JSONArray rows = json.getJSONArray("rows");
		if(rows!=null){
			// For each row, the day cells up to the month's end are turned from raw values into
			// names with a matching dayNColor, and every comma-separated name is counted. For
			// example, 迟到 on two days and 缺勤 on one gives "迟到:2次; 缺勤:1次; " in signInException.
			for(int i=0; i<rows.size(); i++){
				Map cm = new HashMap();
				JSONObject row = rows.getJSONObject(i);
				String endDayOfMonth = (String)this.getBfpActivityContext().get("endDayOfMonth");
				// endDayOfMonth must already be in the context from queryDataList; if it is
				// missing, the parse throws.
				for(int j=1;j<=Integer.parseInt(endDayOfMonth); j++){
					String day = "day"+j;
					String names = row.getString(day);
					names = registExceptionCon.getNames(names);
					row.put(day, names);
					row.put(day+"Color", registExceptionCon.getColor(names));
					//计算次数
					String [] nameParts = names.split(",");
					for(String n : nameParts){
						Integer cc = (Integer)cm.get(n);
						cc = cc==null?0:cc;
						cc ++;
						cm.put(n, cc);
					}
				}
				// These totals replace any per-day counts under the same keys, so outings, trips
				// and leave are reported in days from the hidden columns.
				if(row.get("businessTripDays") != null){
					cm.put("出差", row.get("businessTripDays"));
				}
				if(row.get("goOutDays") != null){
					cm.put("外出", row.get("goOutDays"));
				}
				if(row.get("holidayDays") != null){
					cm.put("请假", row.get("holidayDays"));
				}
				Set<String> ks = cm.keySet();
				StringBuffer sb = new StringBuffer();
				
				// The map is a HashMap, so the order of summary entries is not fixed; names not
				// listed in the two branches are left out.
				for(String k : ks){
					if("外出".equals(k)||"出差".equals(k)||"请假".equals(k)){
						sb.append(k).append(":").append(cm.get(k)).append("天; ");
					}else if("迟到".equals(k)||"早退".equals(k)||"上午未打卡".equals(k)||"下午未打卡".equals(k)||"缺勤".equals(k)){
						sb.append(k).append(":").append(cm.get(k)).append("次; ");
					}
				}
				row.put("signInException", sb.toString());
			}
			// Kept in the context so a later printModel export can reuse the decorated rows.
			this.getBfpActivityContext().put("signInManageReportRows", rows);
		}
		return json;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turns off row checkboxes, shows row numbers and hides the footer.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}
	public int getPageSize() {
		// Fixed page size of 100 rows.
		return 100;
	}
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}
	public void printModel() throws BfpException {
		String exportLine = this.getParameter("exportLine");
		boolean output = true;
		// Only exportLine=true builds the spreadsheet here; any other value falls back to the
		// parent's printing.
		if("true".equals(exportLine)){
			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			
			AttachmentVO atta = new AttachmentVO();
			SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
			String year = this.getParameter("year");
			String month = this.getParameter("month");
			this.addInitData("prtnullstring", "\\\\");
			// The title joins the year and month parameters with 年 and 月 plus a fixed suffix, and
			// is used both as the file name and as the sheet name.
			String fileTitle = new StringBuilder(String.valueOf(year)).append("年").append(month).append("月员工考勤打卡记录表").toString();
			// The template file is resolved under the host's real path.
			atta.setRealName(new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append("transferFiles/SignInReportTemp.xlsx").toString());
			addInitData("prtfilename",fileTitle);
			cpmvo.addLine("attachments", atta);
			
			Map data = new HashMap();
			data.put("sheetName", fileTitle);
			data.put("creator", getUser().getName());
			data.put("createTime", d.format(new Date()));
			// Rows come from the last grid load in this context; without one they are null and the
			// sheet gets no rows.
			JSONArray rows = (JSONArray) this.getBfpActivityContext().get("signInManageReportRows");
			Calendar c = Calendar.getInstance();
			// 先定位到月初，避免当前日期超出目标月份天数时滚动到下个月
			c.set(Calendar.DAY_OF_MONTH, 1);
			// Year and month must be numeric, or valueOf throws. The request's month is 1-based
			// while Calendar's is 0-based, so "02" becomes 1 (February).
			c.set(Calendar.YEAR, Integer.valueOf(year));
			c.set(Calendar.MONTH, Integer.valueOf(month)-1);
			// For example, February of a non-leap year gives 28, so no style keys are written for
			// day29 to day31.
			int maxday = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			
			if(rows!=null){
				for(int i=0; i<rows.size(); i++){
					JSONObject row = rows.getJSONObject(i);
					// Adds a 1-based row number and, for each day, a style key such as day5style
					// with the value "backgroundColor:" plus that day's colour and ";".
					row.put("index", i+1);
					for(int day = 1; day<=maxday; day++){
						String dc = "day"+day;
						row.put(dc+"style", new StringBuilder("backgroundColor:").append(row.get(dc+"Color")).append(";").toString());
					}
				}
			}
			data.put("rows", rows);
			PrtModelUtils ut = new PrtModelUtils(this);
			ut.replaceFileContext(cpmvo, data, null, output);
			if(!output){
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print("true");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			super.printModel();
		}
		
	}
}
