/*
 * Serves a contract-payment analysis report. queryDataList calls the findContractPaymentAnalysis
 * service with eleven filter values plus paging, turns the first sumInfo record into five pie
 * slices with percentage rates, and getOptions draws those slices as one pie chart. search calls
 * the same service to return formatted totals as JSON, and queryContractDataList calls it to page
 * the contract detail grid. These calls share state through the activity context: queryDataList
 * saves the conditions under ContractListCon and the rows under cdlData, exportToExcelData and
 * cdlPage, and later calls read those keys back. exportToExcel sets an exportToExcel flag that
 * switches getTableTitle to the detail columns and makes queryData hand over the stored rows, then
 * writes them to an .xls sheet with grouped two-row headers through exportToExcelAll.
 */
package org.evlaren.contractmanagement.report.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 合同付款分析
 */

public class ContractPaymentAnalysisMain extends ReportEChartsMain {

	/**
	 * Reports that the table view is enabled alongside the chart.
	 */
	public boolean isTableEnable() {
		return true;
	}

	/**
	 * Builds the chart option from the slice maps that queryDataList returns, each carrying name,
	 * value and rate. Slices are keyed by name in insertion order, so the legend follows dataList
	 * order, and a repeated name keeps its first position but holds the later map. The title,
	 * legend, tooltip and toolbox are set on the shared helper. The pie series is added only when
	 * at least one slice exists, so an empty list yields an option with no series.
	 */
	public Map getOptions(List dataList) throws BfpException {
		Map datas = new LinkedHashMap();
		String defaultDimension = "合同付款分析";
		for (Object m : dataList) {
			Map value = (Map) m;
			datas.put(value.get("name"), value);
		}
		// 建立标题
		Map title = Jacksons.toMap(new StringBuilder("{text:'").append(defaultDimension).append("',x:'center'}").toString());
		// 建立图示
		Map legends = Jacksons.toMap("{bottom:'left'}");
		// Legend entries are the distinct slice names, in first-seen order.
		legends.put("data", new ArrayList(datas.keySet()));
		// 建立说明信息
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		// 工具栏
		getHelper().setTitle(title).setLegend(legends).setTooltip(tooltip).setToolbox(true, true, null, true, true);
		// 图表数据
		if (datas.size() > 0) {
			// The series name repeats the chart title, and radius 60% with a centred position
			// gives a single pie in the middle of the canvas.
			Map serie = Jacksons.toMap(new StringBuilder("{name:'").append(defaultDimension).append("',type:'pie',radius:'60%',center:['50%','50%']}").toString());
			Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle", itemStyle);
			// Series data is the deduplicated slice maps, so each map's rate key travels with its
			// name and value.
			serie.put("data", new ArrayList(datas.values()));
			getHelper().addSerie(serie);
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		return getHelper().getOption();
	}

	/**
	 * Handles a company-switch UI event by looking up the requested oid in the company list cached
	 * under initialData. Only a CompanyVO whose oid matches is applied. An empty parameter, a
	 * missing initialData map, a missing list or no match leaves the current company unchanged and
	 * adds no returnValue.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// 按oid查找公司
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// The instanceof check skips list entries of other types instead of
						// failing on the cast, and the first match wins.
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	// 转义单引号，避免拼接查询条件时被注入
	private static String quote(String value) {
		// Doubles each single quote so the value stays inside one quoted literal, e.g. a'b becomes
		// a''b; null is passed through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 动态SQL提示方法，根据组件名称设置不同的查询条件
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Answers a prompt request from one of the search components by storing an extra
		// where-fragment under promptParamCustomWhere. The fragment narrows the prompt list to the
		// selected company, and for department and contract also to the project. Components not
		// listed here fall through to the base handling. Every branch then sets returnValue to the
		// string true.
		setUiEvent(true);
		String component = getParameter("component");
		if ("partA".equals(component)) {
			String company = getParameter("company");
			// When no company is chosen, this call stores no fragment.
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectPartnerVO.company.oid = '").append(quote(company)).append("'  ").toString());
			}
		} else if ("partB".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProviderDirectoryVO.company.oid = '").append(quote(company)).append("'  ").toString());
			}
		} else if ("department".equals(component)) {
			String company = getParameter("company");
			String project = getParameter("project");
			if (!StringUtils.isEmpty(company)) {
				// Only company is checked for emptiness. Example: company c1 and project p1 give "
				// and DepartmentVO.company.oid = 'c1' and DepartmentVO.project='p1' ".
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and DepartmentVO.company.oid = '").append(quote(company)).append("'").append(" and DepartmentVO.project='")
						.append(quote(project)).append("' ").toString());
			}
		} else if ("contract".equals(component)) {
			String company = getParameter("company");
			String project = getParameter("project");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ContractVO.company.oid = '").append(quote(company)).append("'").append(" and ContractVO.project='")
						.append(quote(project)).append("' ").toString());
			}
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 创建查询条件
	 * @return List<ReportCondition>
	 */
	public List<ReportCondition> getConditionList() {
		// Declares eleven search conditions in display order: the first five are basic and the
		// last six are marked advanced. Each property name must match a key that queryDataList,
		// search and queryContractDataList look for when they read submitted values; otherwise the
		// value is ignored. Each prompt-backed condition names a query schema, the property to
		// display and the property submitted as the value.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company filter starts at the current company's oid, so the first query is already
		// limited to it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("业务归属项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// Project submits its code rather than an oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 责任部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("责任部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 合同名称
		condition = new ReportCondition();
		condition.setProperty("contractName");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);

		variable = new RelativeVariable();
		// Contract name and contract number share the ContractValidQ schema but display title and
		// voucherID; both submit the contract oid.
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("title");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 合同编号
		condition = new ReportCondition();
		condition.setProperty("contractID");
		condition.setLabel("合同编号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);

		variable = new RelativeVariable();
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("voucherID");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 合同分类
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 是否结算
		condition = new ReportCondition();
		condition.setProperty("settlement");
		condition.setLabel("是否结算");
		StringBuffer sb3 = new StringBuffer();
		// Settlement uses a hand-built select instead of a prompt. Option 1 (--) is preselected,
		// options 2 and 3 are the two settlement states, and the chosen option value reaches the
		// service as the settlement string.
		sb3.append("<select name ='settlement'  class='sel' style='width:120px;'>").append("<option  selected  value='1'>--</option>")
				.append("<option value='2'>未结算</option>").append("<option value='3'>已结算</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 经办人
		condition = new ReportCondition();
		condition.setProperty("gestor");
		condition.setLabel("经办人");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		// Gestor, partB and the related-contract prompts set combox to false; the other prompt
		// conditions set it to true.
		variable.setCombox(false);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 甲方单位partA
		condition = new ReportCondition();
		condition.setProperty("partA");
		condition.setLabel("甲方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 乙方单位partB
		condition = new ReportCondition();
		condition.setProperty("partB");
		condition.setLabel("乙方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		// Unlike partA, which submits an oid, partB submits the provider code.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 相关合同
		condition = new ReportCondition();
		condition.setProperty("contract");
		condition.setLabel("合同");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("title");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Picks columns by mode. While the exportToExcel flag is set in the context, the detail
	 * columns are returned. Otherwise the summary table has a hidden oid plus name, value and
	 * rate, which are the keys of each slice map from queryDataList. Value and rate use the
	 * pattern ###,##0.00, so 1234.5 shows as 1,234.50.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		Boolean exportToExcel = (Boolean) getBfpActivityContext().get("exportToExcel");
		if(exportToExcel != null && exportToExcel) {
			return getDetailTableTitle();
		} else {
			List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
			ReportQueryTitle tt = null;
			tt = new ReportQueryTitle();
			tt.setDisplay("primary_oid");
			tt.setName("oid");
			tt.setHidden(true);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("类型");
			tt.setName("name");
			tt.setWidth(150);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("金额");
			tt.setName("value");
			tt.setFormat("###,##0.00");
			tt.setWidth(150);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("占比%");
			tt.setName("rate");
			tt.setFormat("###,##0.00");
			tt.setWidth(150);
			list.add(tt);

			return list;
		}
	}
	
	/**
	 * 查询付款汇总数据，生成图表及汇总表数据
	 * @param queryDataList
	 * @return
	 * @throws BfpException
	 */

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Reads the submitted conditions, calls findContractPaymentAnalysis once, updates the
		// pager, publishes the detail rows and turns the totals into chart slices. The conditions
		// are stored under ContractListCon before anything else, so queryContractDataList can
		// repeat the same filters when the detail grid pages later.
		String company = null;
		String project = null;
		String department = null;

		String contractID = null;
		String contractName = null;
		String contractType = null;
		String settlement = null;
		String contract = null;
		String partB = null;
		String partA = null;
		String gestor = null;

		Page page = getPager(); 
		getBfpActivityContext().put("ContractListCon", queryDataList); 

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, which leaves that filter null for the service;
				// a later entry with the same property overwrites an earlier one.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("contractID".equals(qd.getProperty())) {
					contractID = (String) qd.getQueryValue();
				} else if ("contractName".equals(qd.getProperty())) {
					contractName = (String) qd.getQueryValue();
				} else if ("contract".equals(qd.getProperty())) {
					contract = (String) qd.getQueryValue();
				} else if ("partA".equals(qd.getProperty())) {
					partA = (String) qd.getQueryValue();
				} else if ("partB".equals(qd.getProperty())) {
					partB = (String) qd.getQueryValue();
				} else if ("contractType".equals(qd.getProperty())) {
					contractType = (String) qd.getQueryValue();
				} else if ("settlement".equals(qd.getProperty())) {
					settlement = (String) qd.getQueryValue();
				} else if ("gestor".equals(qd.getProperty())) {
					gestor = (String) qd.getQueryValue();
				} else if ("contract".equals(qd.getProperty())) {
					contract = (String) qd.getQueryValue();
				}
			}
		}
		// The service takes its arguments by position: eleven filter strings in this order, then
		// page size and current page. Reordering these lines changes which filter each value
		// feeds.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class)); // 公司
		paramList.add(new ServiceParam(project, String.class)); // 项目
		paramList.add(new ServiceParam(department, String.class)); // 部门
		paramList.add(new ServiceParam(contractID, String.class)); // 合同编码
		paramList.add(new ServiceParam(contractName, String.class));// 合同名称
		paramList.add(new ServiceParam(contractType, String.class)); // 合同分类
		paramList.add(new ServiceParam(settlement, String.class)); // 是否结算
		paramList.add(new ServiceParam(gestor, String.class)); // 经办人
		paramList.add(new ServiceParam(partA, String.class)); // 甲方
		paramList.add(new ServiceParam(partB, String.class)); // 乙方
		paramList.add(new ServiceParam(contract, String.class));// 相关合同
		paramList.add(new ServiceParam(page.getPageSize(), int.class)); // 分页
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));// 分页
		Map rs = (Map) InvokeCtrlService("findContractPaymentAnalysis", paramList);

		// A missing result or a missing total counts as zero rows before the pager recalculates
		// its page count.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Rows go to three keys: cdlData and cdlPage for the grid, and exportToExcelData for
		// queryData and exportToExcel to reuse.
		getBfpActivityContext().put("cdlData", rs.get("rows"));
		getBfpActivityContext().put("exportToExcelData", rs.get("rows"));
		getBfpActivityContext().put("cdlPage", page);

		List<Map> list = (List<Map>) rs.get("sumInfo");
		List datas = new ArrayList();

		// Only the first sumInfo record is used, and it is expected to carry payed, unpayed,
		// deductSum, clearPlan, unClearPlan and moneySum.
		Map sumMap = list.get(0);

		// Null totals become zero in place. Otherwise a null concatenated with an empty string
		// gives the text null, and the BigDecimal constructors below would throw
		// NumberFormatException. Replacing the value of an existing key is not a structural
		// change, so putting while iterating keySet is allowed.
		Iterator it = sumMap.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			sumMap.put(key, sumMap.get(key) == null ? BigDecimal.ZERO : sumMap.get(key));
		}

		String legend = "累计已付";
		Map value = new HashMap();
		value.put("value", sumMap.get("payed"));
		value.put("name", legend);
		// The rate is the percentage of moneySum, computed in double and then wrapped in
		// BigDecimal. For example, payed 250 of moneySum 1000 gives 25. A zero moneySum of any
		// scale takes the zero branch.
		value.put("rate", new BigDecimal(sumMap.get("moneySum") + "").signum() == 0 ? BigDecimal.ZERO : new BigDecimal((new BigDecimal(sumMap.get("payed") + "")).doubleValue() * 100 / new BigDecimal(sumMap.get("moneySum") + "").doubleValue()));
		datas.add(value);

		// Each remaining slice uses the same rate formula against moneySum; with moneySum 1000 and
		// unpayed 150, the rate is 15.
		legend = "应付未付";
		value = new HashMap();
		value.put("value", sumMap.get("unpayed"));
		value.put("name", legend);
		value.put("rate",
				new BigDecimal(sumMap.get("moneySum") + "").signum() == 0 ? BigDecimal.ZERO : new BigDecimal((new BigDecimal(sumMap.get("unpayed") + "")).doubleValue() * 100 / new BigDecimal(sumMap.get("moneySum") + "").doubleValue()));
		datas.add(value);
		legend = "其他扣款";
		value = new HashMap();
		value.put("value", sumMap.get("deductSum"));
		value.put("name", legend);
		value.put("rate",
				new BigDecimal(sumMap.get("moneySum") + "").signum() == 0 ? BigDecimal.ZERO : new BigDecimal((new BigDecimal(sumMap.get("deductSum") + "")).doubleValue() * 100 / new BigDecimal(sumMap.get("moneySum") + "").doubleValue()));
		datas.add(value);
		legend = "明确计划";
		value = new HashMap();
		value.put("value", sumMap.get("clearPlan"));
		value.put("name", legend);
		value.put("rate", new BigDecimal(sumMap.get("moneySum") + "").signum() == 0 ? BigDecimal.ZERO : new BigDecimal((new BigDecimal(sumMap.get("clearPlan") + "")).doubleValue() * 100 / new BigDecimal(sumMap.get("moneySum") + "").doubleValue()));
		datas.add(value);
		legend = "待定计划";
		value = new HashMap();
		value.put("value", sumMap.get("unClearPlan"));
		value.put("name", legend);
		value.put("rate", new BigDecimal(sumMap.get("moneySum") + "").signum() == 0 ? BigDecimal.ZERO : new BigDecimal((new BigDecimal(sumMap.get("unClearPlan") + "")).doubleValue() * 100 / new BigDecimal(sumMap.get("moneySum") + "").doubleValue()));
		datas.add(value);
		// The five slices come back in a fixed order, which becomes the legend order in
		// getOptions.
		return datas;
	}

	/**
	 * Adjusts grid options before the base class builds the model. The property comes from the
	 * request, but a non-empty property inside params takes precedence. The contract detail grid
	 * gets row numbers and a footer, and its column titles are created once and cached in the
	 * context under the params' titleKey. Every other grid gets no pager, row numbers or footer.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		if ("contractDetailList".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey")); 
			if (titles == null) {
				titles = getDetailTableTitle();
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
			params.put("multiselect", false);
			params.put("rownumbers", true);
			params.put("footer", true);
		} else {
			params.put("multiselect", false);
			params.put("pager", "false");
			params.put("rownumbers", false);
			params.put("footer", false);
		}
		return super.getJqGridModel(params);
	}

	/**
	 * 创建jqGrid所需要数据
	 * @exception BfpException
	 */
	@Override
	public void getJqGridData() throws BfpException {
		// Serves data for the contract detail grid and leaves other grids to the base class. The
		// params saved under jqgridParams_ plus the property supply the pageKey, and the Page kept
		// under that key carries the total across requests. A missing currentPage parameter means
		// page 1. Rows come from queryContractDataList, which reruns the saved filters for that
		// page.
		String property = getParameter("property");
		JSONObject params = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if ("contractDetailList".equals(property)) {
			try {
				Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
				if (page == null) {
					// A new Page takes its pageSize from params when one is given, and is stored
					// so later page requests reuse it.
					page = new Page();
					if (params.get("pageSize") != null) {
						page.setPageSize(params.getInt("pageSize"));
					}
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
				String currentPage = getParameter("currentPage");
				currentPage = StringUtils.isEmpty(currentPage) ? "1" : currentPage;
				// A non-numeric currentPage makes Integer.valueOf throw NumberFormatException,
				// which the IOException handler below does not catch.
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();

				Collection dataList = queryContractDataList(page);
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				// Each backslash-escaped closing-tag opener in the JSON text is turned back into a
				// plain one, e.g. <\/td> becomes </td>.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			super.getJqGridData();
		}
	}
	
	
	/**
	 * Fixed page size of 100 rows for this report.
	 */
	public int getPageSize() {
		return 100;
	}
	
	

	/**
	 * Runs the base search, then calls the payment service again with the conditions stored under
	 * queryDataList_ plus the property. The first sumInfo record is returned as JSON in
	 * returnValue, with every amount formatted as text. The pager and context updates of
	 * queryDataList are repeated, so after a search cdlData, exportToExcelData and cdlPage hold
	 * this call's rows.
	 */
	@Override
	public void search() throws BfpException { 
		super.search(); 
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get(new StringBuilder("queryDataList_").append(property).toString());
		String company = null;
		String project = null;
		String department = null;

		String contractID = null;
		String contractName = null;
		String contractType = null;
		String settlement = null;
		String contract = null;
		String partB = null;
		String partA = null;
		String gestor = null;

		Page page = getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("contractID".equals(qd.getProperty())) {
					contractID = (String) qd.getQueryValue();
				} else if ("contractName".equals(qd.getProperty())) {
					contractName = (String) qd.getQueryValue();
				} else if ("contract".equals(qd.getProperty())) {
					contract = (String) qd.getQueryValue();
				} else if ("partA".equals(qd.getProperty())) {
					partA = (String) qd.getQueryValue();
				} else if ("partB".equals(qd.getProperty())) {
					partB = (String) qd.getQueryValue();
				} else if ("contractType".equals(qd.getProperty())) {
					contractType = (String) qd.getQueryValue();
				} else if ("settlement".equals(qd.getProperty())) {
					settlement = (String) qd.getQueryValue();
				} else if ("gestor".equals(qd.getProperty())) {
					gestor = (String) qd.getQueryValue();
				} else if ("contract".equals(qd.getProperty())) {
					contract = (String) qd.getQueryValue();
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class)); // 公司
		paramList.add(new ServiceParam(project, String.class)); // 项目
		paramList.add(new ServiceParam(department, String.class)); // 部门
		paramList.add(new ServiceParam(contractID, String.class)); // 合同编码
		paramList.add(new ServiceParam(contractName, String.class));// 合同名称
		paramList.add(new ServiceParam(contractType, String.class)); // 合同分类
		paramList.add(new ServiceParam(settlement, String.class)); // 是否结算
		paramList.add(new ServiceParam(gestor, String.class)); // 经办人
		paramList.add(new ServiceParam(partA, String.class)); // 甲方
		paramList.add(new ServiceParam(partB, String.class)); // 乙方
		paramList.add(new ServiceParam(contract, String.class));// 相关合同
		paramList.add(new ServiceParam(page.getPageSize(), int.class)); // 分页
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));// 分页
		Map rs = (Map) InvokeCtrlService("findContractPaymentAnalysis", paramList);

		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		getBfpActivityContext().put("cdlData", rs.get("rows"));
		getBfpActivityContext().put("exportToExcelData", rs.get("rows"));
		getBfpActivityContext().put("cdlPage", page);
		
		Map sumInfo = ((List<Map>) rs.get("sumInfo")).get(0);
		DecimalFormat df =new DecimalFormat("###,##0.00"); 
		Iterator it = sumInfo.keySet().iterator();
		while(it.hasNext()) {
			String key = (String)it.next();
			// Each total becomes a grouped two-decimal string: 1234.5 turns into 1,234.50, and a
			// null or the text null turns into 0.00. DecimalFormat accepts only numbers here, so
			// any other string value raises IllegalArgumentException.
			sumInfo.put(key, df.format((sumInfo.get(key) == null || "null".equals(sumInfo.get(key))) ? 0 : sumInfo.get(key) ));
		}
		
		addInitData("returnValue", Jacksons.toJson(sumInfo));
	}
	

	/**
	 * Builds the detail columns, named after the keys of each row returned by
	 * findContractPaymentAnalysis. The letters in the captions only label how the amounts relate;
	 * nothing here computes them. Order matters: exportToExcelAll puts its grouped header cells on
	 * fixed column indexes 7 to 19, which are signMoney through unClearPlan in this list when it
	 * is not reordered. The <br> in captions is stripped by exportToExcelAll.
	 */
	public List<ReportQueryTitle> getDetailTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = null;
		// 第一列主键OID
		tt = new ReportQueryTitle();
		// The oid and contract oid columns are hidden, and neither sets a width.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同oid");
		tt.setName("contractId");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编码");
		tt.setName("contractCode");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("结算日期");
		tt.setName("settlementDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("乙方单位");
		tt.setName("partB");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额<br>(A1)");
		tt.setName("signMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("变更总额<br>(A2)");
		tt.setName("alterMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额<br>(A=A1+A2)");
		tt.setName("moneySum");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("扣质保金<br>(B1)");
		tt.setName("warrantyMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同扣款<br>(B2)");
		tt.setName("deductMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合计<br>(B=B1+B2)");
		tt.setName("deductSum");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计应付<br>(C)");
		tt.setName("paySum");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应付比例%<br>(C1=C/A)");
		tt.setName("rate");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计已付<br>(C2)");
		tt.setName("payed");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应付未付<br>(C3=C-C2)");
		tt.setName("unpayed");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("待定应付<br>(D=A-B-C)");
		tt.setName("planSum");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("明确计划<br>(D1)");
		tt.setName("clearPlan");
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("待定计划<br>(D2=D-D1)");
		tt.setName("unClearPlan");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("department");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("经办人");
		tt.setName("gestor");
		tt.setWidth(60);
		list.add(tt);

		return list;
	}

	/**
	 * Reruns the payment query for the given page using the conditions that queryDataList saved
	 * under ContractListCon. If none were saved, every filter is passed as null. It refreshes the
	 * same context keys and the page's total, and returns only the rows.
	 */
	public List queryContractDataList(Page page) throws BfpException {
		String company = null;
		String project = null;
		String department = null;

		String contractID = null;
		String contractName = null;
		String contractType = null;
		String settlement = null;
		String contract = null;
		String partB = null;
		String partA = null;
		String gestor = null;

		List queryDataList = (List) getBfpActivityContext().get("ContractListCon");
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}

				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("contractID".equals(qd.getProperty())) {
					contractID = (String) qd.getQueryValue();
				} else if ("contractName".equals(qd.getProperty())) {
					contractName = (String) qd.getQueryValue();
				} else if ("contract".equals(qd.getProperty())) {
					contract = (String) qd.getQueryValue();
				} else if ("partA".equals(qd.getProperty())) {
					partA = (String) qd.getQueryValue();
				} else if ("partB".equals(qd.getProperty())) {
					partB = (String) qd.getQueryValue();
				} else if ("contractType".equals(qd.getProperty())) {
					contractType = (String) qd.getQueryValue();
				} else if ("settlement".equals(qd.getProperty())) {
					settlement = (String) qd.getQueryValue();
				} else if ("gestor".equals(qd.getProperty())) {
					gestor = (String) qd.getQueryValue();
				} else if ("contract".equals(qd.getProperty())) {
					contract = (String) qd.getQueryValue();
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class)); // 公司
		paramList.add(new ServiceParam(project, String.class)); // 项目
		paramList.add(new ServiceParam(department, String.class)); // 部门
		paramList.add(new ServiceParam(contractID, String.class)); // 合同编码
		paramList.add(new ServiceParam(contractName, String.class));// 合同名称
		paramList.add(new ServiceParam(contractType, String.class)); // 合同分类
		paramList.add(new ServiceParam(settlement, String.class)); // 是否结算
		paramList.add(new ServiceParam(gestor, String.class)); // 经办人
		paramList.add(new ServiceParam(partA, String.class)); // 甲方
		paramList.add(new ServiceParam(partB, String.class)); // 乙方
		paramList.add(new ServiceParam(contract, String.class));// 相关合同
		paramList.add(new ServiceParam(page.getPageSize(), int.class)); // 分页
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));// 分页
		Map rs = (Map) InvokeCtrlService("findContractPaymentAnalysis", paramList);

		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		getBfpActivityContext().put("cdlData", rs.get("rows"));
		getBfpActivityContext().put("exportToExcelData", rs.get("rows"));
		getBfpActivityContext().put("cdlPage", page);
		List datas = (List) rs.get("rows");
		return datas;
	}

	/**
	 * After the base query, an active export flag replaces queryList with the rows saved under
	 * exportToExcelData, so the export writes detail rows whatever queryList held before.
	 */
	@Override
	public void queryData() throws BfpException { 
		super.queryData();
		Boolean exportToExcel = (Boolean) getBfpActivityContext().get("exportToExcel");
		if (exportToExcel != null && exportToExcel != false) {
			getBfpActivityContext().put("queryList", getBfpActivityContext().get("exportToExcelData"));
		} 
		System.out.print("---");
	}

	/**
	 * Exports the detail rows to an .xls file and returns its name in exportFilePath. Unless the
	 * activity code appears in the comma-separated exportCurrentPage system parameter, the query
	 * is rerun with page 0 and size Integer.MAX_VALUE to fetch every row. The caller's page number
	 * and size are restored afterwards, even if the query fails. Each row is then projected onto
	 * the detail titles before the workbook is written.
	 */
	public void exportToExcel() throws BfpException {
		
		// This flag makes getTableTitle return the detail columns and makes queryData copy
		// exportToExcelData into queryList. It is cleared when the export ends.
		getBfpActivityContext().put("exportToExcel", true);
		try {
		getBfpActivityContext().put("queryList", getBfpActivityContext().get("exportToExcelData"));
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);

		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// Codes must match exactly: a parameter of A,B matches A and B, but " B" from "A, B"
			// would not match B because nothing is trimmed.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}

		List datas = null;

		if (!isCurrentPage) {
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				// The rows reach queryList through queryData, which copies exportToExcelData while
				// the flag is set.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				// Restoring in finally keeps the on-screen pager on its previous page even when
				// queryData throws.
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		datas = (List) getBfpActivityContext().get("queryList");

		try {
			String sheetName = getMActivityCode();

			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// 生成导出文件名
			File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append(sheetName).append("_").append(getLoginNo()).append("_data.xls").toString());
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			if (datas != null && datas.size() > 0) {
				Iterator it = datas.iterator();
				while (it.hasNext()) {
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// The property path falls back to the title name, and an expression, when
						// set, takes precedence over both.
						String propertyPath = tt.getPropertyPth(); 
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							// Any OGNL failure leaves an empty string for that column instead of
							// aborting the export.
							value = "";
						}
						// Values are keyed by the property path, which equals the title name when
						// no path is set; exportToExcelAll reads cells by title name.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// The sheet is named after the activity code, and no columns are forced in or out.
			exportToExcelAll(getMActivityCode(), tableTitles, exportData, excelFile, null, null);
			// Only the file name is returned; the folder comes from the transferFileHome setting.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
		} finally {
			// The flag is reset even on failure, so later calls to getTableTitle and queryData
			// return to summary mode.
			getBfpActivityContext().put("exportToExcel", false);
		}
	}

	/**
	 * 导出Excel
	 * @param name 工作表名称
	 * @param tableTitles 对照表头（列）
	 * @param data 数据
	 * @param file 导出文件
	 * @param include 包含列
	 * @param except 排除列
	 */
	public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include, String[] except) throws BfpException {
		// Writes one sheet to the given file: three note rows, a two-row header whose row 4
		// carries grouped captions over fixed column ranges, then one row per data map from row 6.
		// Columns are narrowed to include, or else to titles wider than 2, and except is removed
		// afterwards. The kept titles move to the front of tableTitles, which changes the caller's
		// list; the rest are written but given zero width. A null or empty title list throws
		// IllegalArgumentException before any workbook is created.
		if (tableTitles != null && tableTitles.size() > 0) {
			WritableWorkbook wb = null;
			try {
				jxl.write.Label xlslabel = null;
				WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
				titleFormatBg.setBackground(Colour.GRAY_25);

				WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				// Double and BigDecimal cells use #,##0.00 and Integer cells use #,##0, so 1234.5
				// shows as 1,234.50 and 7 shows as 7.
				NumberFormat nf = new NumberFormat("#,##0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.RIGHT);
				doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				NumberFormat nfi = new NumberFormat("#,##0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.RIGHT);
				intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.LEFT);
				normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(name, 0);
				List<TableTitle> includelist = null;
				if (include != null) {// 包含列
					includelist = new ArrayList<TableTitle>();
					// With include given, titles follow the order of the include array, the first
					// title with a matching name is taken, and unknown names are skipped.
					for (int i = 0; i < include.length; i++) {
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while (it1.hasNext()) {
							TableTitle tt = it1.next();
							if (tt.getName().equals(include[i])) {
								includelist.add(tt);
								break;
							}
						}
					}
				} else {// 去除隐藏列
					includelist = new ArrayList<TableTitle>();
					Iterator<TableTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						TableTitle tt = it1.next();
						// Without include, a width of 2 or less counts as hidden and the column is
						// left out.
						if (tt.getWidth() <= 2) {// 去除隐藏列
							continue;
						}
						includelist.add(tt);
					}
				}

				if (except != null) {// 排除列
					// Removal goes through the iterator so the list can shrink while it is walked.
					Iterator<TableTitle> it1 = includelist.iterator();
					while (it1.hasNext()) {
						TableTitle tt = it1.next();
						for (int j = 0; j < except.length; j++) {
							if (tt.getName().equals(except[j])) {
								it1.remove();
								break;
							}
						}
					}
				}

				// Moving the kept titles to the front lets each later loop use one index for both
				// the title and its column; e.g. with 22 titles and 20 kept, the other 2 land at
				// columns 20 and 21.
				if (includelist.size() < tableTitles.size()) {
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				// exceptPos marks the first column that is written but later hidden.
				int exceptPos = includelist.size();

				int count = 0;
				ws.mergeCells(0, 0, count, 0);
				// 加注释
				StringBuffer sb = new StringBuffer();
				sb.append("数据导入文件,").append("注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！").append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				// Rows 0 to 2 hold a fixed note, an empty row, and the data name taken from name.
				ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
				ws.addCell(new Label(0, 1, "", titleFormat));
				ws.addCell(new Label(1, 1, "", normalFormat));
				ws.addCell(new Label(0, 2, "数据名称", titleFormat));
				ws.addCell(new Label(1, 2, name, normalFormat));
				// Inserting a row at 3 leaves an empty line before header rows 4 and 5.
				ws.insertRow(3);
				int col = 0;
				TableTitle tt = null;

				for (int i = 0; i < tableTitles.size(); i++) { // 表头
					tt = (TableTitle) tableTitles.get(i);
					// 大标题
					ws.addCell(new Label(col, 4, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(), titleFormat));
					ws.addCell(new Label(col, 5, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(), titleFormat));

					// Width is 8 plus a tenth of the title width, e.g. 120 gives 20; hidden or
					// zero-width titles get 0.
					ws.setColumnView(col, (tt.isHidden() || tt.getWidth() == 0) ? 0 : (8 + (tt.getWidth() / 10)));
					col++;

				}
				col = 0;

				for (int i = 0; i < tableTitles.size(); i++) { // 列号
					tt = (TableTitle) tableTitles.get(i);
					ws.setColumnView(col, (tt.isHidden() || tt.getWidth() == 0) ? 0 : (8 + (tt.getWidth() / 10)));
					col++;
					// 有关跨列报表的代码
					if (i < 7 || i > 19) {
						ws.mergeCells(i, 4, i, 5);
					}
					// The four group merges and labels do not depend on i. They are rewritten on
					// every pass of the loop, and each group's label sits in the top-left cell of
					// its merged range.
					ws.mergeCells(7, 4, 9, 4);// 合同总额
					ws.addCell(new Label(7, 4, "合同金额", titleFormat));

					ws.mergeCells(10, 4, 12, 4);// 扣款
					ws.addCell(new Label(10, 4, "其他扣款", titleFormat));

					ws.mergeCells(13, 4, 16, 4);// 累计应付
					ws.addCell(new Label(13, 4, "累计应付款", titleFormat));

					ws.mergeCells(17, 4, 19, 4);// 待定应付
					ws.addCell(new Label(17, 4, "待定应付款", titleFormat));
				}

				// Row 1, the empty row under the note, is collapsed.
				ws.setRowView(1, true);

				// row starts at 5 and is incremented before each write, so the first data row is
				// 6, right under the two header rows.
				int row = 5;
				Iterator it1 = data.iterator();
				while (it1.hasNext()) { // 组内容
					Map d = (Map) it1.next();
					col = 0;
					row++;
					for (int k = 0; k < tableTitles.size(); k++) { // 列号
						tt = (TableTitle) tableTitles.get(k);
						// Cells are read by title name, and a missing or null value writes an
						// empty text cell in the normal format.
						Object cellData = d.get(tt.getName());

						if (cellData != null) {
							// Timestamp is tested before Date because it is a subclass of Date.
							// Both are shifted forward by 8 hours (28,800,000 ms) before writing,
							// and only the Timestamp format keeps the time of day.
							if (cellData instanceof java.sql.Timestamp) {
								java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp) cellData).getTime() + 1000l * 60 * 60 * 8);
								ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
							} else if (cellData instanceof Date) {
								Date date = new Date(((Date) cellData).getTime() + 1000 * 60 * 60 * 8);
								DateTime dateTime = new DateTime(col, row, date, dateFormat);
								ws.addCell(dateTime);
							} else if (cellData instanceof Integer) {
								// Only Integer, Double and BigDecimal become numeric cells; other
								// Number types such as Long fall through to the text branch.
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
								ws.addCell(number);
							} else if (cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof byte[]) {

								// Images are anchored at the current cell and span 2 columns and 3
								// rows.
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof File) {
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof Collection) {
								// An empty collection writes no cell at all.
								if (((Collection) cellData).size() > 0) {
									String txt = CollectionUtils.toString(((Collection) cellData), "#this");
									xlslabel = new jxl.write.Label(col, row, txt, normalFormat);
									ws.addCell(xlslabel);
								}
							} else {
								String txt = cellData.toString();
								xlslabel = new jxl.write.Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							xlslabel = new jxl.write.Label(col, row, "", normalFormat);
							ws.addCell(xlslabel);
						}
						col++;
					}
				}

				// Columns from exceptPos onward, the titles not kept, are hidden by setting their
				// width to 0 after all data is written.
				if (exceptPos > 0) {
					for (int i = exceptPos; i < tableTitles.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}
				wb.write();
				wb.close();
				// Setting wb to null after a successful close keeps the finally block from closing
				// it a second time.
				wb = null;
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				// On failure the workbook is closed here, and a close error is only printed so the
				// original exception still propagates.
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}
}
