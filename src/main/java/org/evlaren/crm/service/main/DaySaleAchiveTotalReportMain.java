/*
 * Builds a daily sales-achievement summary report on the jqGrid report base. It declares three
 * filters (project, date and a show-business-format checkbox), the column titles and a two-level
 * grouped header. queryDataList collects the non-empty filter values and passes them, with the
 * page size and current page, to the "findDaySaleAchiveTotal" service. It also stores the chosen
 * date in the activity context. getTableTitle and getJqGridModel read that stored date to label
 * the fiscal-year column and the day and month header groups, and fall back to today or to empty
 * labels when it is absent.
 */
package org.evlaren.crm.service.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class DaySaleAchiveTotalReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
	/**
	 * Returns the filters in display order. The property names "project", "searchDate" and
	 * "isShowYt" must match the names queryDataList checks, or those values never reach the
	 * service.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();	

		 //项目
		 condition = new ReportCondition();
		 condition.setProperty("project");
		 condition.setLabel("项目名称");
		 condition.setNullProperty(true);
		 condition.setDataType((short) 7);
		 variable = new RelativeVariable();
		 variable.setCombox(true);
		 // The combo box lists rows from this query scheme, shows their name and submits their
		 // oid. setMulti allows several projects to be chosen.
		 variable.setQuerySchema("ProjectValiaSaleQuerty");
		 variable.setDisplayProperty("name");
		 variable.setHiddenProperty("oid");
		 condition.setMulti(true);
		 condition.setRelativeComp(variable);
		 conditionList.add(condition);
		 
		 //日期
		 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
		 // Today's date is formatted with the same pattern the condition declares, so the default
		 // and any user-entered date share one text layout.
		 String date = format.format(new Date());
		 condition = new ReportCondition();
		 condition.setProperty("searchDate");
		 condition.setLabel("日期");
		 condition.setNullProperty(false);
		 condition.setDataType((short) 6);
		 condition.setFormat("yyyy-MM-dd");
		 condition.setDefalutValue(date);
		 conditionList.add(condition);
		 
		 //显示业态
		 condition = new ReportCondition();
		 condition.setProperty("isShowYt");
		 condition.setLabel(" ");
		 condition.setDataType((short) 4);
		 // The checkbox is supplied as raw HTML instead of a built-in component. Its value reaches
		 // queryDataList under the property isShowYt.
		 StringBuffer sbTel = new StringBuffer();
		 sbTel.append("<input type='checkbox' name='chkYt' id='chkYt' class='check'>");
		 sbTel.append(" <label>显示业态</label>");
		 condition.setComp(sbTel.toString());
		 conditionList.add(condition);
		 
		 return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		try {
			// queryData runs first, and any BfpException is only printed, so title building still
			// goes ahead. The date is then read from the activity context, where queryDataList
			// stores it.
			queryData();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String searchDate = (String)this.getBfpActivityContext().get("searchDate");
		return (List<ReportQueryTitle>)this.getDaySaleAchiveTotalTableTitle(searchDate);
	}
	
	public List<? extends TableTitle> getDaySaleAchiveTotalTableTitle(String searchDate){
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();
		String year = "";
		// With no date, today is used, so the fiscal-year label still shows a year.
		if(StringUtils.isEmpty(searchDate)){
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
			searchDate = format.format(new Date());
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy"); 
		try {
			// DateFormat.parse reads from the start of the text and ignores what follows the
			// matched part, so a "yyyy-MM-dd" value yields its leading year. If parsing fails,
			// year stays empty and the column reads only "财年累计".
			year = format.format(format.parse(searchDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		//项目名称
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		tt.setAlign("center");
		list.add(tt);	
		tt = new ReportQueryTitle();
		tt.setDisplay("分类");
		tt.setName("itemType");
		tt.setWidth(80);
		tt.setAlign("center");
		list.add(tt);		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("totalType");
		tt.setWidth(80);
		tt.setAlign("center");
		list.add(tt);		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("totalTypeAmount");
		tt.setWidth(150);
		tt.setAlign("center");
		list.add(tt);		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售");
		tt.setName("todaySale");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);	
		tt = new ReportQueryTitle();
		tt.setDisplay("退房退款");
		tt.setName("todayCheckOut");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("销售");
		tt.setName("monthSale");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);	
		tt = new ReportQueryTitle();
		tt.setDisplay("退房退款");
		tt.setName("monthCheckOut");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay(year + "财年累计");
		tt.setName("yearWealthTotal");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);	
		tt = new ReportQueryTitle();
		tt.setDisplay("财年目标");
		tt.setName("yearWealthTarget");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);	
		tt = new ReportQueryTitle();
		tt.setDisplay("财年完成比");
		tt.setName("yearWealthRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);	
		tt = new ReportQueryTitle();
		tt.setDisplay("总额累计");
		tt.setName("amountTotal");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		return list;
	}

	@Override
	public void queryData() throws BfpException {
		// For the "getJqGridData" action the base query is skipped; for every other action it runs
		// as usual.
		if(!"getJqGridData".equals(this.getAction().getCode())){
			super.queryData();
		}
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String project =null;
		String searchDate = null; 
		String isShowYt = "0";
		//分页
    	Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the defaults stay in place: project and
				// searchDate stay null and isShowYt stays "0". If a property appears more than
				// once, the later value wins.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				}else if ("searchDate".equals(qd.getProperty())) {
					searchDate = (String)qd.getQueryValue();
				}else if ("isShowYt".equals(qd.getProperty())) {
					isShowYt = (String)qd.getQueryValue();
				}
			}
		}
		// Parameters are added in the order the service receives them: project, date, show flag,
		// page size, current page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(searchDate,String.class));
		paramList.add(new ServiceParam(isShowYt,String.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()),int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()),int.class));
		Map rs = (Map)InvokeCtrlService("findDaySaleAchiveTotal",paramList);
		// The page size and current page were already read for the service call, so a currentPage
		// request parameter only updates the pager afterwards.
		if(!StringUtils.isEmpty(this.getParameter("currentPage"))){
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		int totalNumber = 0;
		// A null result or a missing "totalNumber" leaves the total at 0 before the pager
		// recalculates.
		if(rs!=null&&rs.get("totalNumber")!=null){
			totalNumber = (Integer)rs.get("totalNumber");
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// The date is stored even when it is null, so the title and header builders then fall back
		// to today or to empty labels.
		this.getBfpActivityContext().put("searchDate",searchDate);
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException{
    	// Turns off the footer, row selection and row numbers. It then builds three group headers,
    	// each spanning two columns. The group header map goes onto params, while setting is what
    	// is returned.
    	JSONObject setting = super.getJqGridModel(params);
    	setting.put("footer", false);
    	setting.put("multiselect", false);
    	setting.put("rownumbers", false);
    	Map groupHeader = new HashMap();
    	groupHeader.put("useColSpanStyle", true);
    	ArrayList t2 = new ArrayList();
    	Map twoLevel = new HashMap();
    	twoLevel.put("startColumnName","totalType");
    	twoLevel.put("numberOfColumns", 2);
    	twoLevel.put("titleText", "<div style='text-align:center'>汇总分类</div>");
    	t2.add(twoLevel);
    	String today = "";
    	String month = "";
    	String searchDate = (String)this.getBfpActivityContext().get("searchDate");
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat todayFormat = new SimpleDateFormat("M月d日");
		SimpleDateFormat monthFormat = new SimpleDateFormat("M月");
		// With no stored date, or a parse failure, today and month stay empty, so the headers show
		// a blank label and plain "累计".
		if(searchDate != null){
			try {
				today = todayFormat.format(format.parse(searchDate));
				month = monthFormat.format(format.parse(searchDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
    	twoLevel = new HashMap();
    	twoLevel.put("startColumnName","todaySale");
    	twoLevel.put("numberOfColumns", 2);
    	twoLevel.put("titleText", "<div style='text-align:center'>"+today+"</div>");
    	t2.add(twoLevel);
    	twoLevel = new HashMap();
    	twoLevel.put("startColumnName","monthSale");
    	twoLevel.put("numberOfColumns", 2);
    	twoLevel.put("titleText", "<div style='text-align:center'>"+month+"累计"+"</div>");
    	t2.add(twoLevel);
    	groupHeader.put("groupHeaders", t2);
    	params.put("groupHeader", groupHeader);
    	return setting;
    }
    
	//不分页，全部数据显示在一页
    public int getPageSize() {
        // Reports the largest int as the page size.
        return Integer.MAX_VALUE;
    }
    
    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
    	// For the project combo box only, when the staff member has authorized project ids, an OR
    	// clause on ProjectVO.oid is placed in the context before the base class loads the
    	// options.
    	if(property.equals("project")){
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){
				this.getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in "+projectids);
			}
    	}
        return super.initComboboxDatas(property,mQueryScheme);
    }
	
}
