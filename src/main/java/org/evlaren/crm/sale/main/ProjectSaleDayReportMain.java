/*
 * Builds a daily project sales report on top of the jqGrid report base class: filter conditions
 * for company, project and one date, a grouped header of 65 columns, rows from the
 * "findProjectSaleProgress" control service, and an Excel export. getTableTitle makes each column
 * name by joining a period code and a business code from getCodeByName with a metric suffix, so
 * the service rows must carry matching keys such as "bqCusTell" or "jzBmHave". queryDataList turns
 * the non-empty condition values into a map, sets beginDate and endDate to the chosen day, and
 * feeds the returned total into the pager. exportGrid may re-query every row through a widened
 * pager, then restores the pager and the cached list before writing the sheet through the second
 * exportGrid overload, which returns a download URL. getConDate answers a JavaScript call with a
 * "start^end" date range.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 项目销售日报表Main
 */
public class ProjectSaleDayReportMain extends ReportJqMain {

	
	public ProjectSaleDayReportMain() {
		super();
	}
	
	
	/**
	 * 取消分页功能
	 */
	public int getPageSize() {
		// Integer.MAX_VALUE means every row fits on one page, so the grid never splits the report
		// into pages.
		return Integer.MAX_VALUE;
	}

	@Override
	public void changeCompany() throws BfpException {
		// Only delegates to the base class; nothing else changes when the company changes.
		super.changeCompany();
	}
	
	
	/*
	 * 设置查询方案参数
	 * @see org.evlaren.report.base.ReportJqMain#setQeruySchemeParam()
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The where fragment is stored only when the prompt being served is the project prompt and
		// a company was passed, so the project list is limited to that company.
		String component = getParameter("component");
		if("project".equals(component)){//组件为项目
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){//如果指定公司，则添加where条件
				// Each single quote in the company value is doubled so the value stays inside the
				// quoted literal; for example O'Brien becomes O''Brien inside the fragment.
				getBfpActivityContext().put("promptParamCustomWhere", 
						new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		// The fragment is put in the activity context before the base method runs.
		super.setQeruySchemeParam();
	}
	
	
	/**
	 * 条件List
	 * 
	 * @return
	 */
	public List<ReportCondition> getConditionList() {
		// Returns three conditions in display order: company, project and statistics date. All
		// three are optional.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司名称
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");//默认公司
		condition.setNullProperty(true);// 设置非必填统计项
		condition.setDataType((short) 7);// 弹出框
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);// 单选弹出框
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the logged-in company's oid, matching the hidden property "oid" of the
		// company prompt.
		condition.setDefalutValue(getCompany().getOid());//默认填充当前公司
		condition.setAdvancedConditio(false);// 高级查询
		conditionList.add(condition);
		
		// 项目名称
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);// 设置非必填统计项
		condition.setDataType((short) 7);// 弹出框
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);// 多选
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project prompt allows multiple selections and submits project codes rather than
		// oids.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);// 高级查询
		conditionList.add(condition);
		
		// 时间段--默认当天时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");   
		condition = new ReportCondition();
		condition.setProperty("date");
		condition.setLabel("统计时间");  
		condition.setNullProperty(true);
		condition.setDataType((short) 6);// 日期
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		// Today is formatted as yyyy-MM-dd, the same pattern queryDataList uses when no date is
		// submitted, so the default and the fallback give the same day.
		condition.setDefalutValue(sdf.format(new Date(System.currentTimeMillis())));
		conditionList.add(condition);
		
		
		return conditionList;
	}

	/**
	 * 列头
	 * 
	 * @return
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Each period's business groups add 4 (customers) + 3×3 (subscriptions, contracts,
		// cancellations) + 2 (payments) + 6 (services) = 21 columns. Three periods give 63, plus
		// the hidden oid column and the project name, 65 in total.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		//主组---时间段
		String[] lenOne ={"本日","本月","截至本日累计"};
		//子组---业务项目
		String[] lenTwo ={"新增客户","净认购","净签约","退房","房款回款(万)","完成服务"};
		
		// A hidden key column holds the row oid without showing it.
		tt.setDisplay("primary_oid");// 标题显示
		tt.setName("oid");// 对应字段名称
		tt.setHidden(true);// 是否隐藏列
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");// 标题显示
		tt.setName("projectName");// 对应字段名称
		tt.setWidth(180);
		list.add(tt);
		
		for(int i=0; i<lenOne.length; i++) {
			// Period labels map to "bq", "by" and "jz". These codes become the prefix of every
			// column name built in this pass.
			String one = getCodeByName(lenOne[i]);
			for(int j=0; j<lenTwo.length;j++){
				String two = getCodeByName(lenTwo[j]);
				// Each branch tests the code returned by getCodeByName, not the label. Renaming a
				// label in lenTwo without updating getCodeByName leaves the label unchanged, so no
				// branch matches and that group's columns are silently dropped.
				if("Cus".equals(two)){
					tt = new ReportQueryTitle();
					// Only the first column of a group carries the group size and caption. The
					// count must equal the number of columns the branch adds, or the header spans
					// will drift.
					tt.setGroupNumber2(4);//以此单元格为起始，子组包含四列
					tt.setGroupText2(new StringBuilder().append(lenOne[i]).append(lenTwo[j]).toString());//主组描述---本日 新增客户 
					tt.setDisplay("来电");// 标题显示
					// Name = period + business + metric; for i=0, j=0 this is "bq" + "Cus" +
					// "Tell" = "bqCusTell".
					tt.setName(new StringBuilder().append(one).append(two).append("Tell").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("来访");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Access").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("电转访");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Telles").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("合计");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Sum").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
				}
				else if("Sub".equals(two) || "Sale".equals(two) || "Bk".equals(two)){
					tt = new ReportQueryTitle();
					tt.setDisplay("套数");// 标题显示
					tt.setGroupNumber2(3);//以此单元格为起始，子组包含三列
					tt.setGroupText2(new StringBuilder().append(lenOne[i]).append(lenTwo[j]).toString());//主组描述---本日 净认购
					// For example, the month's net contracts give "bySaleNum", "bySaleArea" and
					// "bySaleAmount".
					tt.setName(new StringBuilder().append(one).append(two).append("Num").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("面积");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Area").toString());// 对应字段名称
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("金额(万)");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Amount").toString());// 对应字段名称
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
				}
				else if("Bm".equals(two)){//房款回款
					tt = new ReportQueryTitle();
					tt.setGroupNumber2(2);//以此单元格为起始，子组包含两列
					tt.setGroupText2(new StringBuilder().append(lenOne[i]).append(lenTwo[j]).toString());//主组描述---本日 房款回款
					tt.setDisplay("应收");// 标题显示
					// Produces names like "jzBmShould" and "jzBmHave" for the cumulative
					// receivable and received amounts.
					tt.setName(new StringBuilder().append(one).append(two).append("Should").toString());// 对应字段名称
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("实收");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Have").toString());// 对应字段名称
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
				}
				else if("Com".equals(two)){//完成服务
					tt = new ReportQueryTitle();
					// Six columns follow for filing, pre-registration, commercial loan, provident
					// fund loan, move-in and property title.
					tt.setGroupNumber2(6);//以此单元格为起始，子组包含六列
					tt.setGroupText2(new StringBuilder().append(lenOne[i]).append(lenTwo[j]).toString());//主组描述---本日 完成服务
					tt.setDisplay("备案");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Ba").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("预告");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Yg").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("商业贷款");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Sydk").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("公积金贷款");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Gjj").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("入住");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Rz").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("产权");// 标题显示
					tt.setName(new StringBuilder().append(one).append(two).append("Cq").toString());// 对应字段名称
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
				}
				//子组---业务项目-----end end

			}
		}
		
		
		return list;
	}
	
	
	
	/**
	 * 获取代码
	 */
	public String getCodeByName(String code){
		// Translates a period or business label into its short code, for example "本月" to "by" and
		// "退房" to "Bk". Any other text comes back unchanged.
		if("本日".equals(code)){
			code = "bq";
		}else if("本月".equals(code)){
			code = "by";
		}else if("截至本日累计".equals(code)){
			code = "jz";
		}
		
		else if("新增客户".equals(code)){
			code = "Cus";
		}else if("净认购".equals(code)){
			code = "Sub";
		}else if("净签约".equals(code)){
			code = "Sale";
		}else if("退房".equals(code)){
			code = "Bk";
		}else if("房款回款(万)".equals(code)){
			code = "Bm";
		}else if("完成服务".equals(code)){
			code = "Com";
		}
		return code;
	}
	
	
	/**
	 * 获取员工有权限的项目列表
	 * 
	 * @param staff
	 * @return List
	 * @throws BfpException
	 */
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException{
		// The permission domain is fetched from the bean factory and initialised with the login
		// number before it is asked for the staff member's authorised projects.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.initial(this.getLoginNo());
		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}
	
	
	/**
	 * 选择统计日期--Javascript调
	 */
	public void getConDate(){
		// Marks this call as a front-end event; the range string is returned through the init data
		// key "returnValue".
		setUiEvent(true);//前台事件
		String type = getParameter("type");//日期类型标示
		
		// 时间段
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");   
		Date date = null; //当前日期
		String value="";
		
		// 获取年
	    Calendar cal = Calendar.getInstance();
	    int year = cal.get(Calendar.YEAR);
	    // 获取月 
	    int month = cal.get(Calendar.MONTH) + 1;
		
		if("1".equals(type))//今年
		{
			// The whole year is built from the first day of month "1" and the last day of month
			// "12", for example the current year's 1 January to 31 December.
			String date0 = DateUtils.getFirstDayOfMonth(year+"","1");
			String date00 =DateUtils.getEndDayOfMonth(year+"","12");
			value = date0+"^"+date00;
		}
		else if("2".equals(type))//本季度
		{
			java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2 = DateUtils.getCurrentQuarterEndTime();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("3".equals(type))//本月
		{
			java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
			java.sql.Date date2 =DateUtils.getEndDayOfMonth();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("4".equals(type))//本周
		{
			Date date1 = DateUtils.getBeginDayOfWeek();
			Date date2 =DateUtils.getEndDayOfWeek();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("5".equals(type))//今日
		{
			date = new Date(System.currentTimeMillis());
			// For "today", the start and end are the same formatted date, so the range covers one
			// day.
			value = sdf.format(date)+"^"+sdf.format(date);
		}
		else if("6".equals(type))//去年
		{
			String date1 = DateUtils.getFirstDayOfMonth((year-1)+"","1");
			String date2 =DateUtils.getEndDayOfMonth((year-1)+"","12");
			value = date1+"^"+date2;
		}
		else if("7".equals(type))//上季度
		{
			Date date1 = DateUtils.getLastQuarterBegin();
			Date date2 = DateUtils.getLastQuarterEnd();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("8".equals(type))//上月
		{
			Date date1 = DateUtils.getBeginDayOfLastMonth();
			Date date2 = DateUtils.getEndDayOfLastMonth();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("9".equals(type))//上周
		{
			Date date1 = DateUtils.getPreviousMonday();
			Date date2 = DateUtils.getSunday();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("10".equals(type))//昨日
		{
			// "Yesterday" uses plusDay3(-1) for both ends of the range without reformatting its
			// result.
			String date9 = DateUtils.plusDay3(-1);
			value = date9+"^"+date9;
		}
		
		// A type that matches none of the cases leaves value as the empty string.
		addInitData("returnValue",value);
	}
	
	
	/*
	 * 查询数据---jqgrid  (non-Javadoc)
	 * @see org.evlaren.report.base.ReportJqMain#queryDataList(java.util.List)
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		Page page = this.getPager();
		Map map = new HashMap();
		// Only conditions with a non-null, non-empty value go into the map, so absent filters
		// never reach the service.
		if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
            	ReportQueryData qd = it.next();
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    map.put(qd.getProperty(), qd.getQueryValue());
                }
            }
        }
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = (String) map.get("date");//日期
		// With no date chosen, today is used, so the report always covers exactly one day.
		if(StringUtils.isEmpty(date)){
			Date date1 = new Date(System.currentTimeMillis());
			date = sdf.format(date1);
		}
		// beginDate and endDate get the same day; the service sees a one-day window, for example
		// 2-March to 2-March.
		map.put("beginDate", date);
		map.put("endDate", date);
		List paramList = new ArrayList();
		// The order of the parameters (condition map, page size, current page) must match the
		// signature the control service expects.
		paramList.add(new ServiceParam(map, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		Map rs = (Map) this.InvokeCtrlService("findProjectSaleProgress", paramList);
		// A null result or a missing total counts as zero rows, so the pager can still
		// recalculate.
		int totalNumber = ((rs == null) || (rs.get("totalNumber") == null)) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// A null result gives an empty list rather than null.
		List lists = rs == null ? new ArrayList() : (List) rs.get("rows");
		return lists;
	}
	
	
	
	/**
	 * 表格参数设置：不多选，显示行号和页脚
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base settings are built first, then multi-select is switched off, row numbers turned
		// on and a footer row added.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	
	
	/**
	 *  导出Excel
	 */
	@Override
	public void exportGrid() throws BfpException{
		// The system parameter lists, comma-separated, the activity codes that export only the
		// current page by default.
		String settings =SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" skips the re-query no matter what the system parameter says.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// Settings saved when the grid was rendered are read from the activity context under
		// "jqgridParams_" plus the property name.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder().append("jqgridParams_").append(property).toString());
		if (setting == null) {// 渲染表格后的参数设置没有在前台表示层保存
			// 创建默认的表格参数设置
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached data list is kept so it can be put back once the export has overwritten it.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Because && binds tighter than ||, this reads !isCurrentPage || (all &&
			// !currentPage). An activity missing from the parameter always re-queries; a listed
			// one re-queries only when "all" is requested.
			if (!isCurrentPage || all && !currentPage) {
				// 重新查询全部数据
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// The finally block restores the page number, page size and cached list even when the
			// query fails, so the on-screen grid keeps its state.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// When a property is given it is added to the class code after a dot, which picks the
		// column setup for that grid.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode()
				: new StringBuilder().append(this.getMClassCode()).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(new StringBuilder().append(getMActivityCode()).append("_data").toString(),
				CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	
	
	/**
	 * 在表格导出时提供错误处理
	 * 
	 * @param fileName
	 * @param sheetDatas
	 * @return
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected with IllegalArgumentException before any file is
		// created.
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// Excel文件创建处理
				tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
				// A random uuid folder per export keeps files with the same name apart: host path
				// + temp dir + /uuid/ + fileName + ".xlsx".
				String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile)
						.append(File.separator).append(StringUtils.uuid()).append(File.separator)
						.append(fileName).append(".xlsx").toString();
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				Iterator it = sheetDatas.iterator();
				while (it.hasNext()) {
					Map sheetData = (Map) it.next();
					// Sheet处理
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// 设置列的宽度和隐藏列
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						}
						if (Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}
					}
					// 表格数据处理
					List rows = (List) sheetData.get("rows");
					// The row index is used directly as the sheet row, so a null row leaves an
					// empty row rather than shifting the rows after it.
					for (int i = 0; i < rows.size(); i++) {
						Map row = (Map) rows.get(i);
						if (row != null) {
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								Map cell = (Map) cells.get(j);
								if (cell != null) {
									String style = cellstyle == null ? "" : cellstyle;
									// The row's cellstyle and the cell's style are joined with
									// ";". For example "a" and "b" give "a;b", and a cell without
									// a style keeps "a".
									style = cell.get("style") == null ? style : new StringBuilder().append(style).append(";")
											.append(cell.get("style")).toString();
									tool.setValue(i, j, cell.get("value"), style);
								}
							}
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					// 整个sheet的保护
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						// The protection password is read from a system parameter only when the
						// sheet asks for protection.
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				// The freeze pane is set once, after every sheet has been written.
				tool.setCreateFreezePane(1, 0, 1, 0);
				File file = tool.save();
				// The host real path is cut from the absolute file path and backslashes become
				// slashes, giving a URL under the host URL.
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/")
						.append(url.replace("\\", "/")).toString();
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure is logged and wrapped in BfpException. The finally block still
				// closes the Excel tool, logging only a failure to close it.
				throw new BfpException(e.getMessage(), e);
			} finally {
				try {
					if (tool != null) {
						tool.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}
	
	

}
