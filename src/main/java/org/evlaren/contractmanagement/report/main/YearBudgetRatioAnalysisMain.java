/*
 * Builds a yearly budget share report as an ECharts pie chart plus a tree grid table.
 * getConditionList defines five query conditions: company, project, year, view mode and payment
 * type. queryDataList reads their non-blank values and passes them with the pager's size and page
 * to the control service "findYearBudgetRatioAnalysis", then returns its "rows". getOptions reads
 * view mode and type back from the activity context under "queryDataList_" plus the "property"
 * parameter, and turns the rows into pie slices keyed by name. Paging is switched off both through
 * getPageSize and the jqGrid model.
 */
package org.evlaren.contractmanagement.report.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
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

/**
 * Description:
 * <p>
 * 年度预算占比分析，饼图
 *
 * 按应付和实付做不同的统计
 * 
 */
public class YearBudgetRatioAnalysisMain extends ReportEChartsMain{
	/**
	 * <p>
	 * 表格是否可以启用
	 */
	public boolean isTableEnable() {
		// Always true, so the grid from getTableTitle is shown alongside the chart.
		return true;
	}

	/**
	 * 返回Graphic定义
	 * 
	 */
	public Map getOptions(List dataList) throws BfpException {
		Map options = null;
		// A missing "property" parameter becomes "", so the context key is then just
		// "queryDataList_".
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get(
				"queryDataList_" + property);
		String viewModel = null;
		String type = null;
		if (conditions != null) {
			Iterator<ReportQueryData> it = conditions.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Blank or null values are skipped, so viewModel and type stay null and fall
				// through to the default branches below.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				else if ("viewModel".equals(qd.getProperty()))
					viewModel = (String) qd.getQueryValue();
				else if ("type".equals(qd.getProperty()))
					type = (String) qd.getQueryValue();
			}
		}
		String namestr = "";
		String typestr="";
		// Only the exact value "1" selects payable; null, "2" or anything else selects paid.
		if ("1".equals(type)) {
			typestr="应付";
		} else {
			typestr="实付";
		}
		// "1" labels the chart by project and "2" by department; any other value, including "3" or
		// null, labels it by subject. namestr becomes the title subtext.
		if ("1".equals(viewModel)) {
			namestr = "项目";
		} else if ("2".equals(viewModel)) {
			namestr = "部门";
		} else {
			namestr = "科目";
		}
		// Keyed by row name; LinkedHashMap keeps first-seen order, so legend entries and slices
		// come out in the same order as the rows.
		Map seriedata = new LinkedHashMap();
		//对于科目视图数据需要根据 STRU_ID 的长度筛选，只保留一级科目数据
		if (dataList != null&&dataList.size()>0) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				Map data = (Map) it.next();
				// Only the exact string "3" takes the filtered subject branch; every other value
				// keeps all rows.
				if("3".equals(viewModel)){
					String struId = (String) data.get("struId");
					// Keeps top-level codes only: "0101" (length 4) is kept, "010101" is dropped,
					// and a null or empty struId is dropped.
					if(!StringUtils.isEmpty(struId)&&struId.length()<=4){
						// A missing yearBudget counts as zero; a non-null value must already be a
						// BigDecimal or the cast fails.
						BigDecimal yearBudget = data.get("yearBudget") == null ? BigDecimal.ZERO : (BigDecimal) data.get("yearBudget");
						// In subject view zero-budget rows give no slice; the other views below
						// keep zero-value slices.
						if (yearBudget.compareTo(BigDecimal.ZERO) == 0)
							continue;
						String legend = (String) data.get("name");

						// When several rows share a name, only the first one's budget is used and
						// later ones are not added to it: rows "A"=100 then "A"=50 give a slice of
						// 100.
						Map d = (Map) seriedata.get(legend);
						if (d == null) {
							d = new LinkedHashMap();
							d.put("value", yearBudget);
							d.put("name", legend);
							seriedata.put(legend, d);
						}
					}else{
						continue;
					}
				}else{
					// Same defaulting as the subject branch, but with no struId or zero filtering.
					BigDecimal yearBudget = data.get("yearBudget") == null ? BigDecimal.ZERO : (BigDecimal) data.get("yearBudget");
					String legend = (String) data.get("name");
					Map d = (Map) seriedata.get(legend);
					if (d == null) {
						d = new LinkedHashMap();
						d.put("value", yearBudget);
						d.put("name", legend);
						seriedata.put(legend, d);
					}
				}
			}
		}

		Map title = Jacksons.toMap("{text:'年度预算占比分析',subtext: '" + namestr
				+ "', x:'center'}");
		// 图例统一都是只根据数据返回
		Map legend = Jacksons
				.toMap("{x:'center',type: 'scroll', orient: 'vertical',   left:100}");
		// Legend data is the slice names in insertion order, so each legend entry lines up with
		// its slice.
		legend.put("data", new ArrayList(seriedata.keySet()));
		// In the pie tooltip, {a} is the series name, {b} the slice name, {c} its value and {d}
		// its percent share.
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		
		// Title, legend, tooltip and toolbox are set even when there is no data, so an empty
		// result still renders a titled chart.
		getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip).setToolbox(false, true, null, true, true);

		// With no slices no series is added, and the option has a title but no pie.
		if (seriedata.size() > 0) {
			// The pie is centred at 75% across, which leaves the left side free for the vertical
			// legend placed at left:100.
			Map serie = Jacksons.toMap("{name:'年度预算占比分析',type:'pie',radius:'60%',center:['75%','50%']}");
			Map itemStyle = Jacksons
					.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");

			serie.put("itemStyle", itemStyle);
			serie.put("data", new ArrayList(seriedata.values()));
			getHelper().addSerie(serie);
		}

		// The option is assembled from everything set on the helper above.
		options = getHelper().getOption();

		return options;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * 更改公司
	 * 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		// Marks the request as a UI event before the company lookup.
		setUiEvent(true);
		String companyoid = getParameter("company");
		// An empty oid does nothing: the company is unchanged and no returnValue is added.
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					// Only CompanyVO entries are compared, and the first one whose oid matches
					// wins.
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// With no match the current company is kept and the client gets no returnValue.
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * action 与method 关联，根据action.getCode()返回指定的方法代码
	 * 
	 * @param action
	 * @return
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// The "changeModel" action is routed to the "mainInitial" method code; every other action
		// uses the parent's mapping.
		if ("changeModel".equals(action.getCode())) {
			return "mainInitial";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * 返回查询条件列表
	 * 
	 * 公司、项目、年度、视图、付款类型
	 * 
	 * @return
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
		// Needs getCompany() to be non-null here, since its oid is the default for the company
		// condition.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// project--默认为空
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// Project is the only optional condition; company, year, view mode and type are all set
		// non-nullable.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// year--默认为空,并且规定必填
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// The year is entered in yyyy form, and queryDataList receives it as a String.
		condition.setFormat("yyyy");
		condition.setWidth(60);
		condition.setLabelWidth(30);
		conditionList.add(condition);

		// viewModel
		condition = new ReportCondition();
		condition.setProperty("viewModel");
		condition.setLabel("视图模式");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		// Option values 1/2/3 match the project/department/subject branches in getOptions, and "3"
		// also triggers the struId filter. The default is "1".
		condition
				.setComp("<select name='viewModel'><option value='1' selected>项目视图</option><option value='2'>部门视图</option><option value='3'>科目视图</option></select>");
		condition.setWidth(80);
		condition.setLabelWidth(55);
		conditionList.add(condition);

		// type
		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("付款类型");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		// The default is "2" (paid); getOptions treats any value other than "1" as paid.
		condition
				.setComp("<select name='type'><option value='1'>按应付</option><option value='2' selected>按实付</option></select>");
		condition.setWidth(80);
		condition.setLabelWidth(55);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 改变视图模式
	 * 
	 * @throws BfpException
	 */
	public void changeModel() throws BfpException {
		setUiEvent(true);
		addInitData("returnValue", "true");
	}

	/**
	 * 定义后台报表单据头数据 表格定义
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		// The oid column has width 0, as do struId, leaf, subject, project and department below,
		// so these values travel with each row without taking visible space.
		tt.setDisplay("primary_oid");// 设置主键，值对应数据库中的表字段
		tt.setName("oid");// 设置name，显示在页面上的字段
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");// 设置名称
		tt.setName("name");// 设置name，显示在页面上的字段
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");// 设置名称
		tt.setName("struId");// 设置name，显示在页面上的字段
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
		tt.setName("yearBudget");
		// Two decimals with thousands grouping: 1234567.5 shows as 1,234,567.50.
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("年度预算占比%");
		tt.setName("yearBudgetRate");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计执行");
		tt.setName("totalAct");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预算执行占比%");
		tt.setName("totalActRate");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		// The twelve monthly columns applyMoney1 to applyMoney12 follow, in month order.
		tt.setDisplay("一月份");
		tt.setName("applyMoney1");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("二月份");
		tt.setName("applyMoney2");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("三月份");
		tt.setFormat("###,##0.00");
		tt.setName("applyMoney3");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("四月份");
		tt.setFormat("###,##0.00");
		tt.setName("applyMoney4");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("五月份");
		tt.setName("applyMoney5");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("六月份");
		tt.setName("applyMoney6");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("七月份");
		tt.setName("applyMoney7");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("八月份");
		tt.setName("applyMoney8");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("九月份");
		tt.setName("applyMoney9");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("十月份");
		tt.setName("applyMoney10");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("十一月份");
		tt.setName("applyMoney11");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("十二月份");
		tt.setName("applyMoney12");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		return list;

	}

	// 报表查询数据
	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// 条件数据很明确，不需要进行查询，只需要根据条件直接定义参数，调用一个通用方法查询

		Map rs;
		// 提取各属性值
		String company = null;
		String project = null;
		String year = null;
		String viewModel = null;
		String type = null;

		Page page = getPager();
		// The raw condition list is stored in the context under "ContractListCon" before it is
		// parsed.
		this.getBfpActivityContext().put("ContractListCon", queryDataList);
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Blank values leave the matching variable null, and that null is passed to the
				// service as is.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				else if ("company".equals(qd.getProperty()))
					company = (String) qd.getQueryValue();
				else if ("project".equals(qd.getProperty()))
					project = (String) qd.getQueryValue();
				else if ("year".equals(qd.getProperty()))
					year = (String) qd.getQueryValue();
				else if ("viewModel".equals(qd.getProperty()))
					viewModel = (String) qd.getQueryValue();
				else if ("type".equals(qd.getProperty()))
					type = (String) qd.getQueryValue();
			}
		}

		// 定义参数
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		// Parameters go in positionally in this order: company, project, year, viewModel, type,
		// then page size and current page.
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(viewModel, String.class));
		paramList.add(new ServiceParam(type, String.class));

		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		// 调用
		rs = (Map) InvokeCtrlService("findYearBudgetRatioAnalysis", paramList);

		// The "currentPage" parameter is applied after the service call, so it changes pager state
		// but not the page already requested. A non-numeric value makes parseInt throw
		// NumberFormatException.
		if (!StringUtils.isEmpty(this.getParameter("currentPage")))
			page.setCurrentPage(Integer.parseInt(this
					.getParameter("currentPage")));

		// A null result or a missing "totalNumber" counts as 0 rows.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0
				: (Integer) rs.get("totalNumber");
		// 给分页赋页面总数
		page.setTotalNumber(totalNumber);
		// Recalculated only after the total is set, so the page count uses the new total.
		page.autoCalculate();

		// Returns null, not an empty list, when the service returns nothing.
		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}

	/**
	 * 不做分页，一次性全部显示
	 * 
	 * @return Integer.MAX_VALUE
	 */
	public int getPageSize() {
		// One page can hold every row, so in practice all rows come back at once.
		return Integer.MAX_VALUE;
	}

	/**
	 * 重写方法，设置不分页显示,设置"treeGrid"为true,才能正常显示树形展开功能
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		params = super.getJqGridModel(params);
		// These values override the parent's model: pager off to match getPageSize, treeGrid on
		// for expandable rows, async and expanded set to false.
		params.put("pager", false);
		// 设置树形
		params.put("treeGrid", true);
		params.put("async", false);
		params.put("expanded", false);
		return params;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Delegates unchanged to the parent's JSON building.
		return super.getJqGridJsonData(params, dataList, page);
	}

}
