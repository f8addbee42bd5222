/*
 * Drives a sales report page on ReportJqMain that lists counts, areas and amounts in six
 * three-column groups: net subscriptions, net signings and refunds, each for the chosen period and
 * for the year to date. getConditionList builds the query controls: a time-scheme select, start
 * and end dates, and a multi-select of money parts. changescheme turns a scheme choice into a
 * default date range for the page. queryDataList passes the chosen values and the pager's size and
 * page to a remote service, then updates the pager from the returned total. exportGrid can
 * re-query every row into an xlsx workbook, restoring the pager and the cached grid data
 * afterwards.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Column layout, query conditions and export are defined here; the loading and grid plumbing come
 * from ReportJqMain.
 */
public class OutRoomSituationMain extends ReportJqMain{
	
	/**
	 *如果选择了这个城市公司，则项目过滤为这个公司的项目
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only a prompt for the "project" component with a non-empty company gets the extra where
		// clause; every other prompt reaches the base method unchanged.
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the company id are doubled, as in SQL literals, so the value
				// stays inside the quoted string of the clause.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		// The clause is stored before the base call, so it is already in the activity context when
		// that call runs.
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * 根据时间维度显示默认时间区间
	 */
	public void changescheme() throws BfpException{
		setUiEvent(true);
		String scheme = this.getParameter("scheme");
		// With an empty or missing scheme the returned value stays the empty string.
		String result = "";		
		if(StringUtils.isNotEmpty(scheme)){
			// The default range is the whole current month, e.g. from the 1st to the 30th in a
			// 30-day month; it is kept for scheme "3" and for any value without a branch below.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			//起始时间,默认本月
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MONTH, 0);
			c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
			String begindate = format.format(c.getTime());
			//截止时间
			Calendar c1 = Calendar.getInstance();
			c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));//本月最后一天
			String enddate =  format.format(c1.getTime());
			
			// Year and month come from the current date; Calendar.MONTH counts from 0, so 1 is
			// added to get months 1 to 12.
			int year = c.get(Calendar.YEAR); 
			int month = c.get(Calendar.MONTH)+1; 
			if(scheme.equals("1")){
				begindate = DateUtils.getFirstDayOfMonth(year+"", "1");
				enddate = DateUtils.getLastDayOfMonth(year+"", "12");
			}else if(scheme.equals("2")){
				// The current quarter is chosen by month range, e.g. month 5 falls in 4..6 and
				// gives the first day of April to the last day of June.
				if (month >= 1 && month <= 3) { 
					begindate = DateUtils.getFirstDayOfMonth(year+"","1");
					enddate = DateUtils.getLastDayOfMonth(year+"","3");
				} else if (month >= 4 && month <= 6) { 
					begindate = DateUtils.getFirstDayOfMonth(year+"", "4");
					enddate = DateUtils.getLastDayOfMonth(year+"", "6"); 
				} else if (month >= 7 && month <= 9) { 
					begindate = DateUtils.getFirstDayOfMonth(year+"", "7"); 
					enddate = DateUtils.getLastDayOfMonth(year+"", "9"); 
				} else { 
					begindate = DateUtils.getFirstDayOfMonth(year+"", "10"); 
					enddate = DateUtils.getLastDayOfMonth(year+"", "12");
				} 
			}else if(scheme.equals("4")){
				c = Calendar.getInstance();
				int d = 0;
				// Calendar numbers Sunday as 1 and Monday as 2, so this is the day count back to
				// Monday; on Sunday it is 6.
				d = (c.get(Calendar.DAY_OF_WEEK)+5)%7;
				c.add(Calendar.DAY_OF_MONTH, -d);
				begindate = format.format(c.getTime());
				c = Calendar.getInstance();
				d = c.get(Calendar.DAY_OF_WEEK);
				// 8 - DAY_OF_WEEK reaches the next Sunday, e.g. Wednesday (4) adds 4 days; on
				// Sunday it adds 0, so the week ends today.
				c.add(Calendar.DAY_OF_MONTH, (8 - d) % 7);
				enddate = format.format(c.getTime());
			}else if(scheme.equals("5")){
				c = Calendar.getInstance();
				// Scheme "5" is today, so the start and end are the same day.
				begindate = format.format(c.getTime());
				enddate = format.format(c.getTime());
			}else if(scheme.equals("6")){
				// Scheme "6" is all of the previous calendar year.
				begindate = DateUtils.getFirstDayOfMonth((year-1)+"", "1");
				enddate = DateUtils.getLastDayOfMonth((year-1)+"", "12");
			}else if(scheme.equals("7")){
				// Scheme "7" is the quarter before the current one; in January to March it wraps
				// to October to December of the previous year.
				if (month >= 1 && month <= 3) { 
					begindate = DateUtils.getFirstDayOfMonth((year-1)+"","10");
					enddate = DateUtils.getLastDayOfMonth((year-1)+"","12");
				} else if (month >= 4 && month <= 6) { 
					begindate = DateUtils.getFirstDayOfMonth(year+"", "1");
					enddate = DateUtils.getLastDayOfMonth(year+"", "3"); 
				} else if (month >= 7 && month <= 9) { 
					begindate = DateUtils.getFirstDayOfMonth(year+"", "4"); 
					enddate = DateUtils.getLastDayOfMonth(year+"", "6"); 
				} else { 
					begindate = DateUtils.getFirstDayOfMonth(year+"", "7"); 
					enddate = DateUtils.getLastDayOfMonth(year+"", "9");
				} 
			}else if(scheme.equals("8")){
				// Scheme "8" asks DateUtils for month-1 of the current year, e.g. in May it asks
				// for month 4.
				begindate = DateUtils.getFirstDayOfMonth(year+"", (month-1)+"");
				enddate = DateUtils.getLastDayOfMonth(year+"", (month-1)+"");
			}else if(scheme.equals("9")){
				c = Calendar.getInstance();
				int d = 0;
				d = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
				// This goes back d days to this week's Monday and 7 more, e.g. on Wednesday d =
				// (4+5)%7 = 2, so 9 days back reaches last week's Monday.
				c.add(Calendar.DAY_OF_MONTH, -d-7);
				begindate = format.format(c.getTime());
				c = Calendar.getInstance();
				d = c.get(Calendar.DAY_OF_WEEK);
				// Going back one day past this week's Monday lands on last week's Sunday, e.g.
				// Wednesday (4) goes back 3 days; on Sunday it goes back 7 days.
				c.add(Calendar.DAY_OF_MONTH, -((d + 5) % 7) - 1);
				enddate = format.format(c.getTime());
			}else if(scheme.equals("10")){
				c = Calendar.getInstance();
				// Scheme "10" is yesterday, used as both start and end.
				c.add(Calendar.DAY_OF_MONTH, -1);
				begindate =format.format(c.getTime()) ;
				enddate =format.format(c.getTime()) ;
			}
			// Both dates are joined with a comma and handed to the page as returnValue.
			result = begindate+","+enddate;
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 定义已选查询条件
	 */
	public List<ReportCondition> getConditionList() {
		
		// Conditions are added in display order: scheme select, start date, end date, money parts.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		//查询时间维度
		RelativeVariable relativeVariable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("scheme");
		condition.setLabel("时间维度");
		StringBuffer sb3 = new StringBuffer();
		 sb3.append("<select name ='scheme'  class='sel' style='width:120px;'>");
		 sb3.append("<option value='1'>本年</option>");
		 sb3.append("<option value='2'>本季度</option>");
		 // Option values 1 to 10 match the branches of changescheme; "3" is preselected and has no
		 // branch there, so it gets that method's default current-month range.
		 sb3.append("<option selected value='3'>本月</option>");
		 sb3.append("<option value='4'>本周</option>");
		 sb3.append("<option value='5'>本日</option>");
		 sb3.append("<option value='6'>上年</option>");
		 sb3.append("<option value='7'>上季度</option>");
		 sb3.append("<option value='8'>上月</option>");
		 sb3.append("<option value='9'>上周</option>");
		 sb3.append("<option value='10'>昨日</option>");
		 sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		
		//起始日期
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");	
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
		// This default start, with the end below, is the same current-month range that
		// changescheme builds, so the first screen agrees with the preselected "3".
		String begindate = format.format(c.getTime());
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("起始时间");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(begindate);
		conditionList.add(condition);
		
		//截止日期
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));//本月最后一天
		String enddate =  format.format(c1.getTime());
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("截止时间");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(enddate);
		conditionList.add(condition);
		
		//金额组成
		condition = new ReportCondition();
		condition.setProperty("money");
		condition.setLabel("金额组成");
		// More than one money part can be chosen; queryDataList reads the chosen value as a single
		// String and passes it to the service unchanged.
		condition.setMulti(true);
		StringBuffer sb = new StringBuffer();
		 sb.append("<select name ='money' class='sel' style='width:120px;' multiple>");
		 sb.append("<option  selected  value='1'>房屋成交总价</option>");
		 sb.append("<option value='2'>附属总价</option>");
		 sb.append("<option value='3'>装修总价</option>");
		 sb.append("<option value='4'>补充协议总价</option>");
		 sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		return conditionList;
	}
	
	//重写
	@Override
	public void queryData() throws BfpException {
		// With the action code getJqGridData the base query is skipped, so that request does not
		// load the data again; every other action runs the base query.
		if("getJqGridData".equals(getAction().getCode())){
			//表格操作，禁止重新查询数据
		}else{
			super.queryData();			
		}
	}

	//获取表头
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		
		try {
			// The query runs before the titles are built; a BfpException is only printed, and the
			// titles are still returned.
			queryData();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();	
		
		tt  = new ReportQueryTitle();
		// A hidden oid column comes first, so its index is 0 in the grid and in the exported
		// sheet.
		tt.setDisplay("nOid");
		tt.setName("oid");
		tt.setWidth(200);
		tt.setHidden(true);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("公司/项目");
		tt.setName("companyProject");
		tt.setWidth(150);
		list.add(tt);
		
		//本期净认购
		tt  = new ReportQueryTitle();
		// The first column of each group carries the group header text and a span of 3, covering
		// the count, area and amount columns that follow.
		tt.setDisplay("A1套数(套)");
		tt.setName("bsSetNum");
		// Counts use "##,###" with no decimals; the area and amount columns use "##,###.00" and
		// are right-aligned.
		tt.setFormat("##,###");
		tt.setGroupText2("本期净认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("A2面积(平米)");
		tt.setName("bsAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("A3金额(万元)");
		tt.setName("bsMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		//本年累计净认购
		tt  = new ReportQueryTitle();
		tt.setDisplay("A1套数(套)");
		tt.setName("ysSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("本年累计净认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("A2面积(平米)");
		tt.setName("ysAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("A3金额(万元)");
		tt.setName("ysMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		//本期净签约
		tt  = new ReportQueryTitle();
		tt.setDisplay("B1套数(套)");
		tt.setName("bcSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("本期净签约");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("B2面积(平米)");
		tt.setName("bcAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("B3金额(万元)");
		tt.setName("bcMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		//本年累计净签约
		tt  = new ReportQueryTitle();
		tt.setDisplay("B1套数(套)");
		tt.setName("ycSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("本年累计净签约");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("B2面积(平米)");
		tt.setName("ycAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("B3金额(万元)");
		tt.setName("ycMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		//本期退房
		tt  = new ReportQueryTitle();
		tt.setDisplay("C1套数(套)");
		tt.setName("btSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("本期退房");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("C2面积(平米)");
		tt.setName("btAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("C3金额(万元)");
		tt.setName("btMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		//本年累计退房
		tt  = new ReportQueryTitle();
		tt.setDisplay("C1套数(套)");
		tt.setName("ytSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("本年累计退房");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("C2面积(平米)");
		tt.setName("ytAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt  = new ReportQueryTitle();
		tt.setDisplay("C3金额(万元)");
		tt.setName("ytMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		return list;
	}

	/**
	 * 重写查询主方法
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String scheme = null;
		String begindate = null;
		String enddate = null;
		String money = null;
		Page page = getPager();
		// A null list leaves every value null; conditions whose value is null or "" are skipped,
		// and a later condition with the same property overwrites an earlier one.
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;
				if ("begindate".equals(qd.getProperty())) {
					begindate = (String)qd.getQueryValue();
				}else if("enddate".equals(qd.getProperty())){
					enddate = (String)qd.getQueryValue();
				}else if("money".equals(qd.getProperty())){
					money = (String)qd.getQueryValue();
				}else if("scheme".equals(qd.getProperty())){
					scheme = (String)qd.getQueryValue();
				}
			}
		}
		
		// The values are passed in a fixed order (money, start, end, page size, current page) to
		// the service named by FINDOUTROOMSITUATIONPAGE.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(money, String.class));
		paramList.add(new ServiceParam(begindate, String.class));
		paramList.add(new ServiceParam(enddate, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService(RIMOperationsDomain.FINDOUTROOMSITUATIONPAGE, paramList);
		
		//结果集
		int totalNumber = ((rs == null) || (rs.get("totalNumber") == null)) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null result gives a null list rather than an empty one.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}	

	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// The base grid model is kept, but footer, multi-select and row numbers are switched off.
		setting.put("footer",false);
		setting.put("multiselect",false);
		setting.put("rownumbers", false);
		return setting;
	}
	
	public int getPageSize() {	
		// Returns Integer.MAX_VALUE for every call, whatever size the pager holds.
		return Integer.MAX_VALUE;
	}
	
	/**
	 * 重写导出功能,根据配置,支持导出当前页,全部页
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void exportGrid() throws BfpException {
		//默认全部导出
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" keeps the export to the current page even when the activity is not
		// listed.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Grid settings are cached per property; when none are cached, they are built again
		// through getJqGridModel.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_" + property);
		//未缓存表格设置时重新生成
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb =null;
		Page page = getPager();
		// The page number, page size and the cached list under dataKey are saved here, because the
		// full query below may replace them; the finally block puts all three back.
		int cp = page.getCurrentPage(),ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			//全部导出或者导出选择所有页,则查询所有页数据
			if(!isCurrentPage || (all && !currentPage)){
				// Page 0 with the largest int as page size makes a single page that holds every
				// row.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			if(dataList != null && !dataList.isEmpty()){
				Iterator it = dataList.iterator();
				List exportList = new ArrayList();
				while(it.hasNext()){
					// Each row is copied before editing, so stripping the padding below leaves the
					// cached rows unchanged.
					Map map = new HashMap((Map)it.next());
					exportList.add(map);
					String companyProject = map.get("companyProject") == null ? "" : map.get("companyProject").toString();							  
				    // Exported cells hold plain text, so the "&nbsp;" padding used for the
				    // indented company/project column is stripped; a null value becomes an empty
				    // string.
				    map.put("companyProject", companyProject.replace("&nbsp;", ""));
				}
				dataList = exportList;
			}
			// tb stays null only if an exception is thrown here; that exception then propagates
			// once the finally block has restored the page.
			tb = getJqGridJsonData(setting,dataList,page);	
		}finally{
			//恢复之前page
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// With a property set, the class code gets it as a dotted suffix, matching the
		// per-property grid settings.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode()+"."+property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		// The file is named after the activity code plus "_data", and its URL is returned to the
		// page as exportFilePath.
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath",filePath);
	}
	
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		// A null or empty sheet list is rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed from the temp directory, because the path
			// is appended straight after the host's real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A fresh uuid directory for each call keeps exports with the same file name from
			// overwriting each other.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);			
			for(Iterator it = sheetDatas.iterator();it.hasNext();){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");					
				tool.createSheet(sheetName);				
				
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column i of the sheet follows entry i of colModelTemp; widths are set in pixels,
				// and hidden entries such as the oid column are hidden in the sheet too.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null){						
						tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));
					}					
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Row i of the list is written to sheet row i, and null rows or cells are skipped.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// The row cellstyle and the cell style are joined with ";", e.g.
								// "a" and "b" give "a;b"; with no row style a cell style "b" gives
								// ";b".
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after that row's cells are written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				
				//保护表
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// Sheet protection is applied only when "protection" is Boolean.TRUE, with the
				// value of the "tkey" system parameter as the password.
				if(protection){
					//设置密码
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			//冻结窗格
			tool.setCreateFreezePane(1, 4, 1, 3);
			File file = tool.save();
			// The real path prefix is cut from the saved file's path, e.g. "<root>tmp\id\f.xlsx"
			// becomes "tmp/id/f.xlsx" and then hostUrl + "/tmp/id/f.xlsx".
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch(Exception ex){
			ex.printStackTrace();
			// Any failure is rethrown as BfpException with the original message and, as its cause,
			// the original exception; the workbook is closed either way.
			throw new BfpException(ex.getMessage(), ex);
		}finally{
			// A failure while closing the workbook is only printed, so it neither replaces a
			// thrown exception nor the returned URL.
			try{
				if(tool != null){
					tool.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}

}
