/*
 * Builds a budget execution rate report that shows the same rows both as a paged table and as an
 * ECharts option. getConditionList defines the filter form, and queryDataList turns the submitted
 * filter values into positional parameters for the findCompanyBudgetExecutionRate control service,
 * updating the pager from the returned total. getOptions then turns those row maps into stacked
 * bars for the executed and unexecuted amounts plus a rate line. It mutates the helper's shared
 * option map in place. changeCompany swaps the current company that seeds the company filter
 * default, and setQeruySchemeParam narrows the subject prompt by the chosen subject level.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class CompanyBudgetExecutionRateMain extends ReportEChartsMain {
	
	@Override
	public  void  changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid=this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List<CompanyVO> list=(List<CompanyVO>)initialdata.get("company");
				// compare the oid directly instead of evaluating an expression built from the request
				CompanyVO company = null;
				if(list!=null){
					for(CompanyVO item : list){
						if(item!=null&&companyoid.equals(item.getOid())){
							company = item;
							break;
						}
					}
				}
				if(company!=null){
					 this.setCompany(company);
					 // returnValue is added only on the success path, so its absence is the only
					 // sign that the switch did not happen.
					 addInitData("returnValue", true);
				}
			}
		}
	}
	
	public boolean isTableEnable(){
		return true;
	}
	
	public boolean isEchartsEnable(){
	   return true;
	}

	public Map getOptions(List dataList) throws BfpException {
		// With no rows the helper's option is returned as it stands, with no axes or series added
		// by this call.
		if(dataList==null||dataList.size()==0){
			return this.getHelper().getOption();
		}
		// A missing property parameter becomes an empty string, so the context key read below is
		// then just "queryDataList_".
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>)this.getBfpActivityContext().get("queryDataList_"+property);
		String timeDimension = null;
		if(conditions!=null){
			Iterator<ReportQueryData> it = conditions.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Only non-empty values count; if timeDimension appears more than once, the last
				// non-empty one wins.
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					if("timeDimension".equals(qd.getProperty())){
						timeDimension = (String)qd.getQueryValue();
					}	
				}
			}
		}
		// Colors are applied by series position: executed amount, unexecuted amount, then rate,
		// matching the order the series are added at the end.
		List<String> colors=new ArrayList<String>();
		colors.add("#008000");
		colors.add("#0000FF");
		colors.add("#675bba");
		getHelper().getOption().put("color", colors);
		// Legend entries match series by name, so these three strings must stay identical to the
		// names given to plan, act and rate below.
		List<String> legends = new ArrayList<String>();
		String nameP = "已执行金额";
		String nameA = "未执行金额";
		String nameR = "执行率";
		legends.add(nameP);
		legends.add(nameA);
		legends.add(nameR);
		getHelper().setLegend(legends);
		Map<String,Object> lm = new HashMap<String,Object>();
		lm.put("trigger", "axis");
		Map<String,String> tm = new HashMap<String,String>();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);
		this.getHelper().getOption().put("tooltip",lm);
		this.getHelper().setToolbox(false, true,null,true,true);
		// The zoom slider appears only above 8 rows, and its end is an integer percentage,
		// 680/size; for example 20 rows give 34, so about 6.8 categories are visible, and 9 rows
		// give 75. zoomLock keeps that window width fixed while scrolling.
		if(dataList.size()>8){
			List dataZoom=new ArrayList();
			Map dzit=new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);
			dzit.put("start", 0);
			dzit.put("end", 680/dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			this.getHelper().getOption().put("dataZoom",dataZoom);
		}
		
		List xAxis = new ArrayList();
		List xds = new ArrayList();
		Iterator it = dataList.iterator();
		while(it.hasNext()){
			Map itt = (Map)it.next();
			// Only timeDimension "1" labels by year; any other value, including null when no
			// condition was found, labels by monthValue followed by 月 and the subject name.
			if("1".equals(timeDimension)){
				xds.add(itt.get("yearValue")+"年"+itt.get("subjectName"));
			}else{
				xds.add(itt.get("monthValue")+"月"+itt.get("subjectName"));
			}
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		lm = new HashMap<String,Object>();
		// An interval of 0 makes ECharts draw every category label instead of skipping some when
		// they crowd.
		lm.put("interval",0);
		mx.put("axisLabel", lm);
		mx.put("type", "category");
		lm =new HashMap<String,Object>();
		lm.put("interval",0);
		mx.put("axisLabel", lm);
		xAxis.add(mx);
		
		this.getHelper().getOption().put("xAxis",xAxis);
		
		List yAxis = new ArrayList();
		// Axis 0 on the left carries the amounts with a 万元 suffix, and axis 1 on the right carries
		// the rate with a % suffix; the yAxisIndex values on the series refer to these list
		// positions.
		lm = new HashMap<String,Object>();
		lm.put("type", "value");
		lm.put("name", "金额");
		lm.put("min", 0);
		lm.put("position", "left");
		tm=new HashMap<String,String>();
		tm.put("formatter", "{value} 万元");
		lm.put("axisLabel",tm);
		yAxis.add(lm);
		lm = new HashMap<String,Object>();
		lm.put("type", "value");
		lm.put("name", "执行率(%)");
		lm.put("min", 0);
		lm.put("position", "right");
		tm=new HashMap<String,String>();
		tm.put("formatter", "{value} %");
		lm.put("axisLabel",tm);
		yAxis.add(lm);
		
		this.getHelper().getOption().put("yAxis",yAxis);
		List series = new ArrayList();
		Map plan = new LinkedHashMap();
		plan.put("name",nameP);
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		// Both bar series share the stack name RateTotal, so each category shows one bar whose
		// height is executed plus unexecuted.
		plan.put("stack", "RateTotal");
		plan.put("yAxisIndex", 0);
		Map act = new LinkedHashMap();
		act.put("name",nameA);
		act.put("type", "bar");
		act.put("barWidth", 20);
		act.put("stack", "RateTotal");
		act.put("yAxisIndex", 0);
		Map rate = new LinkedHashMap();
		rate.put("name",nameR);
		rate.put("type", "line");
		rate.put("yAxisIndex", 1);
		List planData = new ArrayList();
		List actData = new ArrayList();
		List rateData = new ArrayList();
		if(dataList!=null){
			Iterator it1 = dataList.iterator();
			while(it1.hasNext()){
				 Map data = (Map)it1.next();
				 BigDecimal onTime =BigDecimal.ZERO;
				 BigDecimal delay =BigDecimal.ZERO;
				 BigDecimal rateA =BigDecimal.ZERO;
				 // Missing values become zero so all three data lists stay index-aligned with the
				 // category labels; a non-null value that is not a BigDecimal makes this cast
				 // throw ClassCastException.
				 onTime = (BigDecimal) (data.get("executedAmount")==null?BigDecimal.ZERO:data.get("executedAmount"));
				 delay = (BigDecimal) (data.get("unexecutedAmount")==null?BigDecimal.ZERO:data.get("unexecutedAmount"));
				 rateA = (BigDecimal) (data.get("executedRate")==null?BigDecimal.ZERO:data.get("executedRate"));
				 planData.add(onTime);
				 actData.add(delay);
				 rateData.add(rateA);
			}
			plan.put("data", planData);
			act.put("data", actData);
			rate.put("data", rateData);
			series.add(plan);
			series.add(act);
			series.add(rate);
			this.getHelper().getOption().put("series", series);
		}
		return this.getHelper().getOption();
	}

	/**
	 * Builds the filter conditions in display order; each property string is a key that
	 * queryDataList matches when reading the submitted values.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("statiscalDimension");
		condition.setLabel("统计维度");
		StringBuffer sb = new StringBuffer();
		// Hand-built select markup; the selected option (2, company plus department) is the
		// initial statistical dimension.
		sb.append("<select name ='statiscalDimension'  class='sel' style='width:120px;'>")
			.append("<option value='1'>公司</option>")
			.append("<option selected value='2'>公司+部门</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("subjectLevel");
		condition.setLabel("科目级别");
		sb = new StringBuffer();
		sb.append("<select name ='subjectLevel'  class='sel' style='width:120px;'>")
			.append("<option value=''>--</option>")
			.append("<option value='1'>不含科目</option>")
			.append("<option value='2'>1级科目</option>")
			.append("<option value='3'>2级科目</option>")
			.append("<option value='4'>明细科目</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("timeDimension");
		condition.setLabel("时间维度");
		sb = new StringBuffer();
		sb.append("<select name ='timeDimension'  class='sel' style='width:120px;'>")
			.append("<option selected value='1'>年度预算</option>")
			.append("<option value='2'>月度预算</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setAddWidth(true);
		// Year is the only condition here set with setNullProperty(false); month, company,
		// department and subject use true.
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new  RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// Company passes its oid as the hidden value, while department and subject below pass
		// code, so the service receives different identifier kinds per field.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is read from getCompany(), so a company chosen through changeCompany becomes
		// the default here, and a null company would throw here.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		
		condition.setProperty("department");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new  RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("subject");
		condition.setLabel("科目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new  RelativeVariable();
		// Unlike company and department, the subject prompt is set with setCombox(false).
		variable.setCombox(false);
		variable.setQuerySchema("BudgetItemsQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Column names must equal the keys in the service's row maps; executedAmount,
	 * unexecutedAmount, executedRate and subjectName are also read by getOptions.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("yearValue");
		tt.setWidth(40);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("月份");
		tt.setName("monthValue");
		tt.setWidth(40);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("departmentName");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("subjectName");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("预算金额");
		tt.setName("budgetAmount");
		tt.setWidth(100);
		// All four numeric columns share the format ##,###.00, including the rate column.
		tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("已执行金额");
		tt.setName("executedAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("未执行金额");
		tt.setName("unexecutedAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("执行率%");
		tt.setName("executedRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String statiscalDimension =null,subjectLevel = null,timeDimension =null,
			   year = null ,month = null,company = null,department = null,subject = null;
		Page page=this.getPager();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Empty or null values are skipped and properties not listed below are ignored, so
				// an unset filter reaches the service as null.
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						company = (String)qd.getQueryValue();
					}else if("year".equals(qd.getProperty())){
						year = (String)qd.getQueryValue();
					}else if("month".equals(qd.getProperty())){
						month = (String)qd.getQueryValue();
					}else if("department".equals(qd.getProperty())){
						department = (String)qd.getQueryValue();
					}else if("subject".equals(qd.getProperty())){
						subject = (String)qd.getQueryValue();
					}else if("statiscalDimension".equals(qd.getProperty())){
						statiscalDimension = (String)qd.getQueryValue();
					}else if("subjectLevel".equals(qd.getProperty())){
						subjectLevel = (String)qd.getQueryValue();
					}else if("timeDimension".equals(qd.getProperty())){
						timeDimension = (String)qd.getQueryValue();
					}
				}
			}
		}
		List paramList = new ArrayList();
		// The service receives arguments by position: the eight filters in this order, then page
		// size and current page. Reordering these lines changes which value each service argument
		// receives.
		paramList.add(new ServiceParam(year, java.lang.String.class));
		paramList.add(new ServiceParam(month, java.lang.String.class));
		paramList.add(new ServiceParam(company, java.lang.String.class));
		paramList.add(new ServiceParam(department, java.lang.String.class));
		paramList.add(new ServiceParam(subject, java.lang.String.class));
		paramList.add(new ServiceParam(statiscalDimension, java.lang.String.class));
		paramList.add(new ServiceParam(timeDimension, java.lang.String.class));
		paramList.add(new ServiceParam(subjectLevel, java.lang.String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)this.InvokeCtrlService("findCompanyBudgetExecutionRate",paramList);
		// A null result or a missing totalNumber counts as zero rows; a non-Integer value here
		// would fail the cast.
		int totalNumber = rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// Returns null when the service returned nothing, which getOptions treats the same as an
		// empty list.
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}
	
	@Override
	public  JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// Starts from the base grid model and then overrides it: row selection checkboxes off, row
		// numbers on, and a footer row enabled.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer",true);
		return setting;
	}
	
	
	public int getPageSize() {
		// Fixed at 100 regardless of any other setting.
		return 100;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the subject prompt is filtered; any other component goes straight to the base
		// class.
		String component = this.getParameter("component");
		if("subject".equals(component)){
			String subjectLevel = this.getParameter("subjectLevel");
			if(!StringUtils.isEmpty(subjectLevel)){
				// Level 2 keeps items whose struid has length 4, level 3 length 8, and level 4
				// length 12 or any leaf item; every clause also requires enable = 1. Level 1 or
				// any other value adds no clause.
				if(subjectLevel.equals("2")){
					this.getBfpActivityContext().put("promptParamCustomWhere", " and length(BudgetItemsVO.struid)=4 and BudgetItemsVO.enable = 1"); 
				}else if(subjectLevel.equals("3")){
					this.getBfpActivityContext().put("promptParamCustomWhere", " and length(BudgetItemsVO.struid)=8 and BudgetItemsVO.enable = 1");
				}else if(subjectLevel.equals("4")){
					this.getBfpActivityContext().put("promptParamCustomWhere", " and (length(BudgetItemsVO.struid)=12 or BudgetItemsVO.leaf = 1) and BudgetItemsVO.enable = 1");
			   }
			}
		}	
		// The custom where clause is put into the context before the base call, so it is already
		// in place when the base class runs.
		super.setQeruySchemeParam();
	}
}
