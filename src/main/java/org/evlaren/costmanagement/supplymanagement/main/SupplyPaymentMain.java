/*
 * Builds a paged supplier-payment report: it declares the filter conditions (company, project,
 * voucher-date range, supplier) and the grid columns, then fetches rows through the
 * "findSupplyPayment" controller service. When the project picker is being filled,
 * setQeruySchemeParam narrows it to marketing projects of the chosen company before the base class
 * runs. queryDataList turns the submitted conditions into a map and sends it with the pager's size
 * and page. It then copies the returned total back into the shared Page so the pager can be
 * recalculated. The grid model adds a footer and pager and turns off row multi-selection.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class SupplyPaymentMain extends ReportJqMain {

	/**
	 * The extra where-clause is put in the activity context under "promptParamCustomWhere" before
	 * the base class runs, so it is there when the prompt query is built; other components and an
	 * empty company get no extra filter.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		String component = this.getParameter("component");
		
		if ("project".equals(component)) {
			String company = this.getParameter("company");

			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere", 
						new StringBuilder()
							.append(" and ProjectVO.marketing=1 ")
							.append("and ProjectVO.company.oid='")
							.append(company.replace("'", "''"))
							.append("' ")
							.toString());
			}
		}
	
		super.setQeruySchemeParam();
	}
	
	/**
	 * Conditions appear in list order; company is required (nullProperty false) while the others
	 * may be left blank, and project allows several selections.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		{
			RelativeVariable variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("CompanyPrompt");
			variable.setDisplayProperty("name");
			// The company combobox shows the name but submits the oid, which is the value
			// setQeruySchemeParam compares with ProjectVO.company.oid.
			variable.setHiddenProperty("oid");
			condition.setRelativeComp(variable);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		{
			RelativeVariable variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("ProjectValiaSaleQuerty");
			variable.setDisplayProperty("name");
			// Projects are submitted by code rather than oid.
			variable.setHiddenProperty("code");
			condition.setRelativeComp(variable);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		// The default start date is day 1 of the current month, formatted yyyy-MM-dd.
		c.set(Calendar.DATE, 1);
		String first = format.format(c.getTime());
		
		condition = new ReportCondition();
		condition.setProperty("voucherDate_GTE");
		condition.setLabel("起始于");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		Calendar c1 = Calendar.getInstance();
		// getActualMaximum gives the real length of the current month, so the default end date is
		// its last day: 28 or 29 in February, 31 in a 31-day month.
		c1.set(Calendar.DATE, c1.getActualMaximum(Calendar.DATE));
		String last = format.format(c1.getTime());
		
		condition = new ReportCondition();
		condition.setProperty("voucherDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("contractPartA");
		condition.setLabel("供应商");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		{
			RelativeVariable variable = new RelativeVariable();
			variable.setCombox(false);
		}
		conditionList.add(condition);
		
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		// Hidden column carrying each row's primary key under the name "boid".
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("boid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("材料供应商");
		tt.setName("contractPartA");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectname");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("订货单号");
		tt.setName("voucherID");
		tt.setWidth(150);
		list.add(tt);
		
		// The three amount columns share the "##,###.00" pattern and right alignment, so values
		// show grouping separators and two decimals.
		tt = new ReportQueryTitle();
		tt.setDisplay("订单金额");
		tt.setName("billAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已付金额");
		tt.setName("amountPaid");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未付金额");
		tt.setName("outstandingAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		// The shared pager supplies the page size and page number for the call and later receives
		// the total count.
		Page page = getPager();
		Map<String, String> Conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// The service result is read as a map holding "totalNumber" as an Integer and "rows" as a
		// List.
		Map rs = (Map) InvokeCtrlService("findSupplyPayment", paramList);
		//设置当前页码
		if (!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		//设置总条数
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		//查到的数据
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid model and overrides only these three keys.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("pager", true);
		setting.put("multiselect", false);
		return setting;
	}

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}
}
