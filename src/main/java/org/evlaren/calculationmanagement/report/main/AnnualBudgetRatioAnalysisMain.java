/*
 * Serves an annual budget share report as a filter form, a tree table and a pie chart.
 * getConditionList defines the filters, and queryDataList reads the submitted values, passes six
 * of them in a fixed order to the findAnnualBudgetRatioAnalysis service, sets the pager total from
 * its totalNumber and returns its rows. getTableTitle names the row keys the table shows.
 * getOptions turns rows into a pie of yearMoney per name, reading viewModel from conditions kept
 * in the activity context. changeCompany and changeModel answer UI events, and the changeModel
 * action is routed back to mainInitial.
 */
package org.evlaren.calculationmanagement.report.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class AnnualBudgetRatioAnalysisMain extends ReportEChartsMain {

	public boolean isTableEnable() {
		return true;
	}

	/**
	 * Builds the pie chart from the rows, keeping only the first row for each name. In subject
	 * view (viewModel "1") only rows with a struId of 1 to 4 characters and a non-zero yearMoney
	 * count. For example, rows A(struId "0101", 500), A("0102", 300) and B("010101", 200) give one
	 * slice, A=500: the second A is dropped because its name is already present, and B is dropped
	 * because its struId has 6 characters.
	 */
	@SuppressWarnings("unchecked")
	public Map getOptions(List dataList) throws BfpException {
		// A missing property parameter becomes "", so the lookup key is then just
		// "queryDataList_".
		final String property = (this.getParameter("property") == null ? "" : this.getParameter("property"));
		List<ReportQueryData> conditions = (List) getBfpActivityContext().get("queryDataList_" + property);
		String viewModel = null;
		String type = null;
		if (conditions != null) {
			for (ReportQueryData qd : conditions) {
				// Blank values are skipped, so a blank entry never clears a value already read; if
				// a property appears twice with values, the later one wins.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("viewModel".equals(qd.getProperty())) {
					viewModel = (String) qd.getQueryValue();
					continue;
				}
				if ("type".equals(qd.getProperty())) {
					type = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		String namestr = "";
		String typestr = "";
		if ("1".equals(type)) {
			typestr = "应付";
		} else {
			typestr = "实付";
		}
		// Any viewModel other than "1" or "2", including none, is labelled as department.
		if ("1".equals(viewModel)) {
			namestr = "科目";
		} else if ("2".equals(viewModel)) {
			namestr = "项目";
		} else {
			namestr = "部门";
		}
		// A LinkedHashMap keyed by name keeps first-seen order, and that order becomes both the
		// legend order and the slice order.
		Map datas = new LinkedHashMap();
		if (dataList != null && dataList.size() > 0) {
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				Map data = (Map) it.next();
				if ("1".equals(viewModel)) {
					// only top-level rows (structure code up to 4 characters) with a non-zero budget
					final String struId = (String) data.get("struId");
					if (StringUtils.isEmpty(struId) || struId.length() > 4) {
						continue;
					}
					// A missing yearMoney counts as zero, which in subject view excludes the row;
					// a present value must be a BigDecimal or the cast throws ClassCastException.
					BigDecimal yearBudget = (BigDecimal) (data.get("yearMoney") == null ? BigDecimal.ZERO : data
							.get("yearMoney"));
					if (yearBudget.compareTo(BigDecimal.ZERO) != 0) {
						String legend = (String) data.get("name");
						Map d = (Map) datas.get(legend);
						// Only the first row per name is stored; later rows with the same name
						// neither add to nor replace its value.
						if (d == null) {
							d = new LinkedHashMap();
							d.put("value", yearBudget);
							d.put("name", legend);
							datas.put(legend, d);
						}
					}
				} else {
					// Outside subject view every row is used, whatever its struId and including a
					// zero budget.
					BigDecimal yearBudget = (BigDecimal) (data.get("yearMoney") == null ? BigDecimal.ZERO : data
							.get("yearMoney"));
					String legend = (String) data.get("name");
					Map d = (Map) datas.get(legend);
					if (d == null) {
						d = new LinkedHashMap();
						d.put("value", yearBudget);
						d.put("name", legend);
						datas.put(legend, d);
					}
				}
			}
		}
		// The subtitle shows the view label chosen above.
		Map title = Jacksons.toMap("{text:'年度预算占比分析',subtext: '" + namestr + "', x:'center'}");
		Map legend = Jacksons.toMap("{x:'center',type: 'scroll', orient: 'vertical',   left:100}");
		// Legend entries are the same names, in the same order, as the slices added below.
		legend.put("data", new ArrayList(datas.keySet()));
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip).setToolbox(false, true, null, true, true);
		// The series is added only if at least one row survived the filtering; with no rows the
		// option carries only the title, legend, tooltip and toolbox.
		if (datas.size() > 0) {
			Map serie = Jacksons.toMap("{name:'年度预算占比分析',type:'pie',radius:'60%',center:['75%','50%']}");
			Map itemStyle = Jacksons
					.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle", itemStyle);
			serie.put("data", new ArrayList(datas.values()));
			getHelper().addSerie(serie);
		}
		return getHelper().getOption();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Finds the CompanyVO whose oid equals the submitted company parameter in the "company" list
	 * of initialData. On a match it makes that the current company and returns true. On a blank
	 * parameter, missing data or no match it adds no return value.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// The instanceof test skips list items of other types instead of letting
						// the cast fail.
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("changeModel".equals(action.getCode())) {
			return "mainInitial";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Builds the six filters in display order: company, project, year, view model, payment type,
	 * and income/expense type. Their property names are the ones queryDataList reads.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() must already return a company here, or reading its oid throws
		// NullPointerException.
		condition.setDefalutValue(getCompany().getOid());
		condition.setLabelWidth(30);
		condition.setAdvancedConditio(false);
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
		// The project filter submits the project's code, not its oid, and may be left empty.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(30);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(30);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("viewModel");
		condition.setLabel("视图模式");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		// The values "1" and "2" select the subject and project views in getOptions; the default
		// "3", like any other value, falls to the department label.
		condition.setComp("<select name='viewModel' style='width:75px'>" + "<option value='1'>科目视图</option>"
				+ "<option value='2'>项目视图</option>" + "<option value='3' selected>部门视图</option>" + "</select>");
		condition.setWidth(50);
		condition.setLabelWidth(55);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("付款类型");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		// Defaults to "2"; in getOptions only "1" selects the payable label.
		condition.setComp("<select name='type' style='width:65px'>" 
				+ "<option value='1'>按应付</option>"
				+ "<option value='2' selected>按实付</option>" + "</select>");
		condition.setWidth(50);
		condition.setLabelWidth(50);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("typePay");
		condition.setLabel("收支类型");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		// The "-请选择-" option submits "0", which is non-empty, so the service receives "0" rather
		// than null.
		condition.setComp("<select name='typePay' style='width:74px'>"
				+ "<option value='0'  selected>-请选择-</option>"
				+ "<option value='1'>收入</option>"
				+ "<option value='2'>支出</option>" 
				+ "</select>");
		condition.setWidth(50);
		condition.setLabelWidth(50);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Marks a UI event and returns the string "true".
	 */
	public void changeModel() throws BfpException {
		setUiEvent(true);
		this.addInitData("returnValue", "true");
	}

	/**
	 * Columns name the row keys the service result must use. oid, struId, leaf, subject, project
	 * and department get width 0. name, yearMoney, yearBudgetRate, yearUsingMoney, yearRatio and
	 * one money column per month follow.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("部门名称");
		tt.setName("name");
		tt.setWidth(200);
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
		tt.setDisplay("年度预算");
		tt.setName("yearMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("年度预算占比%");
		tt.setName("yearBudgetRate");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("累计执行");
		tt.setName("yearUsingMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("预算执行占比%");
		tt.setName("yearRatio");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		// Produces applyMoney1 to applyMoney12, shown as "1月份" to "12月份".
		for (int i = 1; i <= 12; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(i + "月份");
			tt.setName("applyMoney" + (i));
			tt.setFormat("###,##0.00");
			tt.setWidth(100);
			list.add(tt);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String year = null;
		String viewModel = null;
		String type = null;
		String typePay = null;
		Page page = getPager();
		// The raw condition list is saved under "ContractListCon" before any value is read.
		getBfpActivityContext().put("ContractListCon", queryDataList);
		if (queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
					continue;
				}
				if ("viewModel".equals(qd.getProperty())) {
					viewModel = (String) qd.getQueryValue();
					continue;
				}
				if ("type".equals(qd.getProperty())) {
					type = (String) qd.getQueryValue();
					continue;
				}
				if ("typePay".equals(qd.getProperty())) {
					typePay = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		List paramList = new ArrayList();
		// The parameters must stay in this order: viewModel, type, company, project, year,
		// typePay. Any filter left blank is passed as null.
		paramList.add(new ServiceParam(viewModel, String.class));
		paramList.add(new ServiceParam(type, String.class));
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(year, String.class)); 
		paramList.add(new ServiceParam(typePay, String.class)); 
		Map rs = (Map) InvokeCtrlService("findAnnualBudgetRatioAnalysis", paramList);
		if (!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			// A non-numeric currentPage parameter throws NumberFormatException from
			// Integer.parseInt.
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		// totalNumber must be an Integer when present; a null result or a missing entry gives 0.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs
				.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		// Runs after both the current page and the total number are set, so it works from the
		// final values.
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Integer.MAX_VALUE puts every row on one page, which matches the grid having its pager
	 * switched off.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		params = super.getJqGridModel(params);
		params.put("pager", false);
		params.put("treeGrid", true);
		params.put("async", false);
		params.put("expanded", false);
		return params;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {

		return super.getJqGridJsonData(params, dataList, page);
	}
}
