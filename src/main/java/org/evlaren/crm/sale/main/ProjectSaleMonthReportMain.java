/*
 * Builds a monthly sales-progress report per project and exports it to Excel. getConditionList
 * defines the filters, and getTableTitle builds grouped columns by crossing three period codes
 * with six metric codes. queryDataList turns the chosen year and month into that month's first and
 * last day and calls the "findProjectSaleProgress" service with page size and current page.
 * exportGrid may re-run the query over all rows by widening the pager, then restores the pager and
 * cached data before writing an xlsx file. Column names are formed as period code plus metric code
 * plus suffix, e.g. "bqCusTell".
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

public class ProjectSaleMonthReportMain extends ReportJqMain {
	
	
	
	
	/**
	 * Reports Integer.MAX_VALUE as the page size, so there is no practical row limit per page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}
	
	/**
	 * When the prompt being filled is the project component and a company was chosen, stores an
	 * extra where clause on the project's company oid in the activity context under
	 * "promptParamCustomWhere". With no company or another component, nothing is added and only
	 * the base method runs.
	 */
	public void setQeruySchemeParam() throws BfpException{
		String component=getParameter("component");
		if("project".equals(component)){
			String company=getParameter("company");
			if(!StringUtils.isEmpty(company)){
				//escape quotes so the value stays inside the SQL literal
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}
	
	
	/**
	 * Returns four conditions in a fixed order: company, project, year and month. Year and month
	 * have nullProperty false, while company and project have it true.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company filter starts at the oid of the current company.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// Selected projects are identified by their code, not their oid, and several may be chosen
		// because multi is on.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("month");
		// The empty label and zero label width place the month box directly after the year box
		// under the single "年月" label.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Produces a hidden oid column and the project name column, then one column group per period
	 * and metric pair. Each period adds 4 + 3×3 + 2 + 6 = 21 columns, so three periods give 63
	 * columns and 65 in total.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		
		// The order of these two arrays fixes the left-to-right order of the column groups.
		String [] lenOne={"本月","本年","截至本月累计"};
		String [] lenTwo={"新增客户","净认购","净签约","退房","房款回款(万)","完成服务"};
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		for (int i = 0; i < lenOne.length; i++) {
			String one=getCodeByName(lenOne[i]);
			for (int j=0; j< lenTwo.length;j++) {
				String two=getCodeByName(lenTwo[j]);
				// Labels are turned into codes first; a label that getCodeByName does not map
				// keeps its Chinese text, matches no branch and adds no columns.
				if("Cus".equals(two)){//新增客户
					tt=new ReportQueryTitle();
					// The group count is set only on the first column of a group and equals the
					// number of columns added in that branch (4 here, then 3, 2 and 6). The group
					// text joins the two labels, e.g. "本月新增客户".
					tt.setGroupNumber2(4);
					tt.setGroupText2(lenOne[i]+lenTwo[j]);
					tt.setDisplay("来电");
					tt.setName(one+two+"Tell");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("来访");
					tt.setName(one+two+"Access");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("电转访");
					tt.setName(one+two+"Telles");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("合计");
					tt.setName(one+two+"Sum");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
				}else if("Sub".equals(two)||"Sale".equals(two)||"Bk".equals(two)){//净认购  净签约  退房
					tt=new ReportQueryTitle();
					tt.setDisplay("套数");
					tt.setGroupNumber2(3);
					tt.setGroupText2(lenOne[i]+lenTwo[j]);
					tt.setName(one+two+"Num");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("面积");
					tt.setName(one+two+"Area");
					// Area and amount columns use two decimals, while count columns use the
					// integer "##,###" format.
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("金额(万)");
					tt.setName(one+two+"Amount");
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
				
				}else if("Bm".equals(two)){//房款回款
					tt=new ReportQueryTitle();
					tt.setGroupNumber2(2);
					tt.setGroupText2(lenOne[i]+lenTwo[j]);
					tt.setDisplay("应收");
					tt.setName(one+two+"Should");
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("实收");
					tt.setName(one+two+"Have");
					tt.setFormat("##,###.00");
					tt.setWidth(90);
					list.add(tt);

				}else if("Com".equals(two)){//完成服务
					tt=new ReportQueryTitle();
					tt.setGroupNumber2(6);
					tt.setGroupText2(lenOne[i]+lenTwo[j]);
					tt.setDisplay("备案");
					tt.setName(one+two+"Ba");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("预告");
					tt.setName(one+two+"Yg");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("商业贷款");
					tt.setName(one+two+"Sydk");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("公积金贷款");
					tt.setName(one+two+"Gjj");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("入住");
					tt.setName(one+two+"Rz");;
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
					
					tt=new ReportQueryTitle();
					tt.setDisplay("产权");
					tt.setName(one+two+"Cq");
					tt.setFormat("##,###");
					tt.setWidth(70);
					list.add(tt);
				}
			}
		}
		return list;
	}
	
	
	/**
	 * Maps the nine fixed period and metric labels to short codes. Any other input, including
	 * null, is returned unchanged because each comparison is made on the literal.
	 */
	public String getCodeByName(String code){
		if("本月".equals(code)){
			code="bq";
		}else if("本年".equals(code)){
			code="by";
		}else if("截至本月累计".equals(code)){
			code="jz";
		}else if("新增客户".equals(code)){
			code="Cus";
		}else if("净认购".equals(code)){
			code="Sub";
		}else if("净签约".equals(code)){
			code="Sale";
		}else if("退房".equals(code)){
			code="Bk";
		}else if("房款回款(万)".equals(code)){
			code="Bm";
		}else if("完成服务".equals(code)){
			code="Com";
		}
		return code;
	}
	
	/**
	 * Fetches the permission domain bean and initialises it with the current login number before
	 * asking which projects the given staff member is authorised for.
	 */
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException{
		IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}
	
	/**
	 * UI event that puts a "start^end" range in yyyy-MM-dd form into "returnValue" for the type
	 * codes 1 to 10. A missing or unknown type returns an empty string.
	 */
	public void getConDate(){
		setUiEvent(true);
		String type=getParameter("type");
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date date=null;
		String value = "";
		Calendar cal=Calendar.getInstance();
		int year=cal.get(Calendar.YEAR);
		int month=cal.get(Calendar.MONTH) + 1;
		// Types 1 and 6 join strings that DateUtils builds from year and month numbers. For type 6
		// with current year Y, the range runs from month 1 to month 12 of Y-1. The other types
		// format Date objects with sdf.
		if("1".equals(type)){//年
			String date0=DateUtils.getFirstDayOfMonth(year+"", "1");
			String date00=DateUtils.getEndDayOfMonth(year+"", "12");
			value=date0+"^"+date00;
		}
		else if("2".equals(type)){//本季度
			java.sql.Date date1=DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2=DateUtils.getCurrentQuarterEndTime();
			
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}
		else if("3".equals(type)){//本月
			java.sql.Date date1=DateUtils.getBeginDayOfMonth();
			java.sql.Date date2=DateUtils.getEndDayOfMonth();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("4".equals(type)){//周
			Date date1=DateUtils.getBeginDayOfWeek();
			Date date2=DateUtils.getEndDayOfWeek();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("5".equals(type)){//今日
			date = new Date(System.currentTimeMillis());
			value=sdf.format(date)+"^"+sdf.format(date);
		}else if("6".equals(type)){//上年
			String date1=DateUtils.getFirstDayOfMonth((year-1)+"", "1");
			String date2=DateUtils.getEndDayOfMonth((year-1)+"", "12");
			value=date1+"^"+date2;
		}else if("7".equals(type)){//上季度
			Date date1=DateUtils.getLastQuarterBegin();
			Date date2=DateUtils.getLastQuarterEnd();
			
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("8".equals(type)){//上月
			Date date1=DateUtils.getBeginDayOfLastMonth();
			Date date2=DateUtils.getEndDayOfLastMonth();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("9".equals(type)){//上周
			Date date1=DateUtils.getPreviousMonday();
			Date date2=DateUtils.getSunday();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("10".equals(type)){//昨日
			// plusDay3(-1) already returns a string, so it is used for both ends of the range
			// without formatting.
			String date9 = DateUtils.plusDay3(-1);
			value= date9+"^"+date9;
		}
		addInitData("returnValue", value);
	}
	
	/**
	 * Copies every condition with a non-null, non-empty value into a map keyed by its property. It
	 * then adds the month's first and last day and the "monthReport" type, and passes the map,
	 * page size and current page to the service.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page=getPager();
		Map map=new HashMap();
		if(queryDataList != null){
			 for (Iterator<ReportQueryData> it=queryDataList.iterator() ; it.hasNext();) {
				 ReportQueryData qd=it.next();
					if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
						map.put(qd.getProperty(), qd.getQueryValue());
					}
			}
		}
		String year=(String)map.get("year");
		String month=(String)map.get("month");
		// The year and month conditions are not nullable, so both values are expected here; the
		// month's first and last day are passed to the service as beginDate and endDate.
		map.put("beginDate", DateUtils.getFirstDayOfMonth(year, month));
		map.put("endDate", DateUtils.getEndDayOfMonth(year, month));
		map.put("type", "monthReport");
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(map,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs=(Map) InvokeCtrlService("findProjectSaleProgress", paramList);
		// A null result or a missing "totalNumber" gives a total of 0, and the pager recalculates
		// from it.
		int totalNumber=rs != null && rs.get("totalNumber")!= null ? (Integer)rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null service result yields an empty list.
		List lists=rs==null?new ArrayList():(List) rs.get("rows");
		return lists;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");//<多个以英文逗号分隔>
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property==null?"":property;
		// Grid settings are cached per property in the activity context; if none are cached, they
		// are built from getJqGridModel.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		
		if(setting==null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		Map tb = null;
		Page page = getPager();
		//save current page
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try{
			// Example: listed activity with exportPage "all" gives !true || (true && true), which
			// is true, so all rows are queried; with "currentPage" the result is false and the
			// cached rows are used.
			if(!isCurrentPage || all && !currentPage){
				// Page 0 with maximum size makes queryData fetch every row into the context under
				// dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			//resume old page
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// The sheet's class code is the class code alone, or the class code plus "." and the
		// property when a property is given.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode() + "." + property;//录入类+录入属性
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	/**
	 * Writes each sheet map into one xlsx file and returns its URL. The file sits under the host
	 * real path, the configured temp directory and a fresh uuid folder. A null or empty sheet list
	 * throws IllegalArgumentException before any file is created.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		if(sheetDatas == null || sheetDatas.isEmpty())throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool=null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is dropped so the temp directory joins directly after
			// the host real path.
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			// The uuid folder keeps exports with the same file name from overwriting each other.
			String filePath=ServiceContext._singleton().getHostRealPath()+tempfile +File.separator+ StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool=POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp, whose index i is used as
				// the sheet column index.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null)tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// The row's list index is used directly as the sheet row, so a null row is skipped
				// and leaves a blank line.
				for(int i=0;i<rows.size();i++){
					Map row = (Map) rows.get(i);
					if(row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell = (Map) cells.get(j);
							if(cell != null){
								// Row and cell styles are joined with ";". Example: row cellstyle
								// "a" and cell style "b" give "a;b"; with no row cellstyle the
								// result is ";b".
								String style = cellstyle == null?"":cellstyle;
								style = cell.get("style") == null?style:(style + ";"+cell.get("style"));
								tool.setValue(i, j,cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// A sheet flagged for protection is locked with the password held in the "tkey"
				// system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(1, 0, 1, 0);//freeze the title row
			File file = tool.save();
			// The URL is built by removing the host real path from the absolute file path,
			// switching backslashes to slashes and prefixing the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+ url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building or saving is printed and rethrown as BfpException with
			// the original as its cause.
			throw new BfpException(e.getMessage(), e);
		}finally{
			try {
				// The workbook tool is closed even after a failure; an IOException from closing is
				// only printed.
				if(tool != null)tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
