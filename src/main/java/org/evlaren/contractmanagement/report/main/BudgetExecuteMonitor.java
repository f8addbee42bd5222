/*
 * Builds a budget execution report for one company and year, viewed by project, department or
 * subject, with payments counted as payable or as actually paid. The report has query conditions,
 * a grid whose column names match the row keys, and a chart. queryDataList gets rows from the
 * findBudgetExecuteMonitorPage control service and adds ratio and running monthly totals to each
 * row in place. getOptions turns those rows into a stacked horizontal bar chart and embeds the
 * same rows under cdata. changeCompany and changeModel are UI event handlers that only report
 * success back through init data.
 */
package org.evlaren.contractmanagement.report.main;

import edu.emory.mathcs.backport.java.util.Collections;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * @Function：预算执行情况监管
 * 
 */
public class BudgetExecuteMonitor extends ReportEChartsMain {
	
	/**
	 * Looks up the chosen company oid in the "company" list held in initialData and makes the
	 * matching CompanyVO the current company. It sets returnValue only on a match, so an empty
	 * oid, a missing list or an unknown oid leaves the company unchanged and returns no flag.
	 */
	public void changeCompany() throws BfpException {
    	this.setUiEvent(true);
    	String companyoid = this.getParameter("company");
    	if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata!=null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
    }
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// Only the project combobox is narrowed: projects already linked to this company's
		// contract settings are excluded from the prompt through promptParamCustomWhere before the
		// parent loads the data.
		if("project".equals(property)){
			String sql = "select csp.fProjectOid from TContractSettingsProject csp"+
	    		" left join TContractSettings cs on cs.fOid=csp.fContractSettingsOid"+
	    		" where cs.fCompanyOid='"+this.getCompany().getOid()+"' ";
			List rs = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
			if(rs!=null&&rs.size()>0){
				String oids = "";
				for (Iterator iterator = rs.iterator(); iterator.hasNext();) {
					List row = (List) iterator.next();
					// Each row is a list whose first cell is a project oid; every oid is quoted
					// and followed by a comma.
					oids += "'"+row.get(0)+"'"+",";
				}
				// Drops the trailing comma, so rows A and B give 'A','B' for the not-in clause;
				// this runs only when at least one row came back.
				oids = oids.substring(0,oids.length()-1);
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.oid not in ("+oids+") ");
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	public boolean isTableEnable() {
		return true;
	}

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Reads viewModel and type from the query data stored for the current property, and uses them
	 * only for the chart title. Each kept row adds one category and one value to each of three
	 * stacked series: used money, the remaining budget (yearMoney minus used), and the annual
	 * total with its ratio.
	 */
	public Map getOptions(List dataList) throws BfpException {
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		List<ReportQueryData> conditions = (List) this.getBfpActivityContext().get("queryDataList_"+property);
		String viewModel = null;
		String type = null;
		if (conditions!=null) {
			for (Iterator iterator = conditions.iterator(); iterator.hasNext();) {
				ReportQueryData qd = (ReportQueryData) iterator.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("viewModel".equals(qd.getProperty())) {
						viewModel = (String) qd.getQueryValue();
					}else if ("type".equals(qd.getProperty())) {
						type = (String) qd.getQueryValue();
					}
				}
			}
		}
		String namestr = "";
		String typestr = "";
		// Any type other than "1", including none, is titled as actual payment, matching the
		// default selected in the type condition.
		if ("1".equals(type)) {
			typestr = "应付";
		}else {
			typestr = "实付";
		}
		// Any viewModel other than "1" or "2", including none, is titled as the subject view.
		if ("1".equals(viewModel)) {
			namestr = "项目";
		}else if ("2".equals(viewModel)) {
			namestr = "部门";
		}else {
			namestr = "科目";
		}
		List<String> legends = new ArrayList<String>();
		legends.add("累计付款");
		legends.add("可用预算");
		List categorys = new ArrayList();
		List v1 = new ArrayList();
		List v2  = new ArrayList();
		List v3 = new ArrayList();
		BigDecimal max = BigDecimal.ZERO;
		if (dataList!=null&&dataList.size()>0) {
			// Reverses the caller's list in place, so the cdata rows below are also in reversed
			// order. On an ECharts category y-axis the first category is drawn at the bottom, so
			// reversing puts the first data row at the top.
			Collections.reverse(dataList);
			for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
				Map data = (Map) iterator.next();
				if("3".equals(viewModel)){//科目层级
					String struId = (String) data.get("struId");
					if(StringUtils.isEmpty(struId)||struId.length()>4){//只显示一级科目层级，二级科目未在此显示
						continue;
					}
				}
				BigDecimal yearMoney = NumberUtils.getBD(data.get("yearMoney"));
				BigDecimal yearUsingMoney = NumberUtils.getBD(data.get("yearUsingMoney"));
				if (yearMoney.compareTo(BigDecimal.ZERO)==0) {
					yearUsingMoney.compareTo(BigDecimal.ZERO);
				}
				// Used plus available always equals yearMoney, so the first two stacked bars
				// together span each row's annual budget.
				v1.add(yearUsingMoney);
				v2.add(NumberUtils.sub(yearMoney, yearUsingMoney));
				Map d = new LinkedHashMap();
				d.put("value", yearMoney);
				d.put("ratio", data.get("yearRatio"));
				v3.add(d);
				String name = (String) data.get("name");
				// Keeps only the text after the first colon, so "001:Office" becomes "Office";
				// names without a colon stay unchanged.
				name = name.contains(":")? name.substring(name.indexOf(":")+1) : name;
				categorys.add(name);
				//最大值
				if (yearMoney.compareTo(max)>0) {
					// The largest annual budget becomes the x-axis max below, so the longest
					// used-plus-available bar fills the axis.
					max = yearMoney;
				}
			}
		}
		
		Map label = Jacksons.toMap("{normal:{show:false,position:'insideRight'}}"); 
		// The third series goes in the same "inrow" stack as the two payment series and shows a
		// label inside on the left.
		Map sum = Jacksons.toMap("{'name':'年度总预算','type':'bar','stack':'inrow','itemStyle':{'normal':{'label':{'show':true,'position':'insideLeft','textStyle':{'color':'#666'}},'color':'rgb(1,1,1,0)'}}}");
		sum.put("data", v3.toArray());
		this.getHelper()
			.setTitle("预算执行情况监管",namestr+"视图-"+typestr)
			.setLegend(legends)
			.setTooltip("axis")
			.setToolbox(false, true, null, false, true)
			.setYAxis(namestr, null, categorys)
			.setXAxis("金额(元)", null)
			.addSerie(legends.get(0), "bar", v1.toArray(),label, "inrow")
			.addSerie(legends.get(1), "bar", v2.toArray(),label, "inrow")
			.addSerie(sum);
		
		((Map)getHelper().getOption().get("xAxis")).put("max", max);
		
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		this.getHelper().getOption().put("cdata",  cdata);

		// The vertical slider zoom is added only when there are more than seven categories. The
		// window is 600/n percent wide: 12 categories give d = 50.00, start 50 and end 100, so
		// about six bars show at a time.
		if (categorys.size()>7) {
			double d = NumberUtils.getBD(600.0/categorys.size()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			List dataZoom = Jacksons.toList("[{'show':true,'start':"+ (100.0 - d )+",'end':100,'zoomLock':true," +
					"'type':'slider',orient:'vertical','filterMode':'empty','width':15,'height':'65%','textStyle':false}]");
			this.getHelper().getOption().put("dataZoom",  dataZoom);
		}
		return this.getHelper().getOption();
	}
	
	/**
	 * Only flags a UI event and returns the string "true"; the view mode itself is read later from
	 * the query data.
	 */
	public void changeModel() throws BfpException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Returns five conditions in order: company, project, year, view mode and payment type. Only
	 * the project condition may be left empty.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList();
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		condition = new ReportCondition();
    	condition.setProperty("year");
    	condition.setLabel("年度");
    	condition.setNullProperty(false);
    	condition.setDataType((short) 6);
    	condition.setFormat("yyyy");
    	condition.setWidth(60);
    	condition.setLabelWidth(30);
    	conditionList.add(condition);
    	
    	//是否按部门管理部门视图需要的月支出
    	boolean isdept = false;
    	// The department view option is offered only when the monthFinancingDepartment contract
    	// setting is true for the current company. If the lookup throws a BfpException, isdept
    	// stays false and the option is left out.
    	try {
			isdept = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingDepartment, this.getCompany(), null);
		} catch (BfpException e1) {}
    	
    	condition = new ReportCondition();
    	condition.setProperty("viewModel");
    	condition.setLabel("视图模式");
    	condition.setNullProperty(false);
    	condition.setDataType((short) 3);
    	// The project view is pre-selected; values 1, 2 and 3 are the viewModel codes that
    	// getOptions turns into title text.
    	condition.setComp("<select class='sel' name='viewModel'>" +
    			"<option value='1' selected>项目视图</option>"+
    			(isdept?"<option value='2'>部门视图</option>":"") +
    			"<option value='3'>科目视图</option>" +
    			"</select>");
    	condition.setWidth(80);
    	condition.setLabelWidth(55);
    	conditionList.add(condition);
    	
    	condition = new ReportCondition();
    	condition.setProperty("type");
    	condition.setLabel("付款类型");
    	condition.setNullProperty(false);
    	condition.setDataType((short) 3);
    	// The payment type values are the type codes read by getOptions; "2", actual payment, is
    	// the default.
    	condition.setComp("<select class='sel' name='type'>" +
    			"<option value='1'>按应付</option><option value='2' selected>按实付</option>" +
    			"</select>");
    	condition.setWidth(80);
    	condition.setLabelWidth(55);
    	conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Returns 59 columns in this order: seven helper columns with width 0, then name, annual
	 * budget, used amount and annual ratio. These are followed by four columns for each month 1 to
	 * 12. Every name matches a key in the service row or one that queryDataList adds.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_struId");
		tt.setName("primary_struId");
		tt.setExpression("struId");
		tt.setWidth(0);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("subject");
		tt.setName("subject");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("project");
		tt.setName("project");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("department");
		tt.setName("department");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度预算");
		tt.setName("yearMoney");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度已使用金额");
		tt.setName("yearUsingMoney");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度预算达成率");
		tt.setName("yearRatio");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		// Builds money_i, added_i, balance_i and ratio_i for each month. The last three are the
		// keys queryDataList fills.
		for (int i = 1; i <= 12; i ++) {
			tt = new ReportQueryTitle();
			tt.setDisplay("本月付款");
			tt.setName("money_"+i);
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计付款");
			tt.setName("added_"+i);
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("年度预算余额");
			tt.setName("balance_"+i);
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("年度预算达成率");
			tt.setName("ratio_"+i);
			tt.setWidth(100);
			tt.setAlign("right");
			list.add(tt);
		}
		
		return list;
	}

	/**
	 * Collects the five filter values, ignoring null or empty ones, then calls the paging service.
	 * It derives yearRatio and the per-month running columns on each returned row. It returns null
	 * when the service returns no result or no rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		String company = null;
		String project = null;
		String year = null;
		String viewModel = null;
		String type = null;
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		
		if (queryDataList != null) {
			for (Iterator iterator = queryDataList.iterator(); iterator.hasNext();) {
				ReportQueryData qd = (ReportQueryData) iterator.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					}else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					}else if ("year".equals(qd.getProperty())) {
						year = (String) qd.getQueryValue();
					}else if ("viewModel".equals(qd.getProperty())) {
						viewModel = (String) qd.getQueryValue();
					}else if ("type".equals(qd.getProperty())) {
						type = (String) qd.getQueryValue();
					}
				}
			}
		}
		String currentPage = this.getParameter("currentPage");
		// A missing currentPage parameter means page 1.
		int cp = StringUtils.isEmpty(currentPage)? 1 : Integer.valueOf(currentPage);
		page.setCurrentPage(cp);
		page.autoCalculate();
		// An empty year condition falls back to the current calendar year. The same value is
		// passed to the service and compared with the current year further down.
		year = StringUtils.isEmpty(year)?String.valueOf(Calendar.getInstance().get(Calendar.YEAR)):year;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(year,String.class));
		paramList.add(new ServiceParam(viewModel,String.class));
		paramList.add(new ServiceParam(type,String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));

		Map rs = (Map) this.InvokeCtrlService("findBudgetExecuteMonitorPage", paramList);
		// A missing result or totalNumber counts as zero rows for the page totals.
		int totalNumber = rs==null||rs.get("totalNumber")==null? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null? null : (List) rs.get("rows");
		if(list!=null){
			Calendar c = Calendar.getInstance();
			int y = c.get(Calendar.YEAR);
			int m = c.get(Calendar.MONTH)+1;
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Map row = (Map) iterator.next();
				BigDecimal yearMoney = NumberUtils.getBD(row.get("yearMoney"));
				BigDecimal yearUsingMoney = NumberUtils.getBD(row.get("yearUsingMoney"));
				// yearRatio is used times 100 divided by the annual budget, to two decimals, with
				// a percent sign: 2500 used of 10000 gives "25.00%".
				row.put("yearRatio", NumberUtils.div(NumberUtils.mul(yearUsingMoney,new BigDecimal(100)), yearMoney, 2).toPlainString()+"%");
				for (int i = 1; i<= 12 ; i ++) {
					BigDecimal money = NumberUtils.getBD(row.get("money_"+i));//1~12月
					// In the current year with an April date, m is 4. Months 5 to 12 with zero
					// payment get no added, balance or ratio, so those cells stay blank. Past
					// years get values in all twelve months.
					if (money.compareTo(BigDecimal.ZERO)!=0||
							!String.valueOf(y).equals(year)||i<=m) {
						//本月付款不为0或者所设置的报表年份不是当前系统年份的时候或者月份列是当前月之前时，直接取数据记录
						BigDecimal added = BigDecimal.ZERO;
						// added_i is the sum of money_1 to money_i. If months 1 to 3 are 100, 0
						// and 50, added_3 is 150 and balance_3 is yearMoney minus 150.
						for (int j = 1; j <= i; j ++) {
							added = NumberUtils.add(added,(BigDecimal) row.get("money_"+j));
						}
						row.put("added_"+i, added);
						row.put("balance_"+i, NumberUtils.sub(yearMoney, added));
						// The monthly ratio uses the same formula as yearRatio, applied to the
						// running total instead of the used amount.
						row.put("ratio_"+i, NumberUtils.div(NumberUtils.mul(added,new BigDecimal(100)), yearMoney, 2).toPlainString()+"%");
					}
				}
			}
		}
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the parent's grid model, then turns off the pager and shows the grid as a
		// tree that is loaded synchronously and starts collapsed.
		params =  super.getJqGridModel(params);
		params.put("pager", false);
		params.put("treeGrid", true);
		params.put("async", false);
		params.put("expanded", false);
		return params;
	}
	
}
