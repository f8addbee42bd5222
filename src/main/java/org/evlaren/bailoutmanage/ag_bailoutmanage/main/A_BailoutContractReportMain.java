/*
 * Builds a paged grid report of financing contracts. The four filters defined in getConditionList
 * are read back by property name in queryDataList. They are passed in a fixed order, together with
 * the pager's page size and current page, to the controller service "findBailoutInfoPage", whose
 * "totalNumber" and "rows" entries feed the pager and the grid. getTableTitle defines the grid
 * columns and getJqGridModel adjusts the grid display. changeCompany and setQeruySchemeParam
 * answer UI events: the first matches a chosen company against the cached initial data, and the
 * second narrows the building lookup to one project.
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class A_BailoutContractReportMain extends ReportJqMain {
	/**
	 * 每页显示条目
	 */
	public int getPageSize() {
		// Fixed at 100 rows per page for this report.
		return 100;
	}
	
	// 选择企业时触发
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// Looks the selected oid up in the "company" list cached in the activity context under
			// "initialData". Entries that are not CompanyVO are skipped, and the first match ends
			// the loop.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// The company is set and returnValue is added only on a match. An empty parameter,
				// missing initial data, a missing list or an unknown oid leave the company
				// unchanged and return nothing.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}

		}
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException { 
		String component = this.getParameter("component");
		// Only the "building" lookup gets the project filter; other components reach the base
		// class with no custom clause added here.
		if("building".equals(component)){
			String project = this.getParameter("project");
			// The quote doubling turns a value such as a'b into a''b, so the text stays inside the
			// single-quoted literal.
			if(!StringUtils.isEmpty(project)){ 
				// 转义单引号，防止拼接进查询语句时被注入
				this.getBfpActivityContext().put("promptParamCustomWhere" , " and BuildingVO.project.oid='"+project.replace("'", "''")+"' ") ;
			}
		}
		// Runs after the clause is stored, so the clause is already in the context when the base
		// class runs.
		super.setQeruySchemeParam();
	}

	/**
	 * The property names given here are exactly the names queryDataList matches on: partyUnits,
	 * contract, signDate_GT and signDate_LT.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("partyUnits");
		condition.setLabel("甲方单位");// 甲方单位
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 参照
		RelativeVariable variable = new RelativeVariable();
		// The buyer-unit reference uses the ProjectBuyerQuery scheme, showing name with code as
		// the hidden property.
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("contract");
		condition.setLabel("融资合同");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 参照
		variable = new RelativeVariable();
		// The contract reference uses the BailoutContractQuery scheme, showing name with voucherID
		// as the hidden property.
		variable.setQuerySchema("BailoutContractQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("voucherID");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		// signDate_GT and signDate_LT form a from/to pair, the second labelled "到", and both use
		// the yyyy-MM-dd date format.
		condition.setProperty("signDate_GT");
		condition.setLabel("签约日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("signDate_LT");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * The first column carries the row oid and is hidden. Each column name is the key the grid
	 * reads from the row maps returned by queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("甲方单位(贷款主体)");
		tt.setName("partyUnits");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("融资合同名称");
		tt.setName("name");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("融资类型");
		tt.setName("bailoutType");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款开始日期");
		tt.setName("creditTimeLimit");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款截至日期");
		tt.setName("creditTimeLimitEnd");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("发贷机构");
		tt.setName("lending");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("授信金额");
		tt.setName("creditAmount");
		tt.setWidth(100);
		// Amount and rate columns share the grouped two-decimal format and are right-aligned.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("利率");
		tt.setName("borrowInterest");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计息方式");
		tt.setName("interestRateType");
		tt.setWidth(100);
		// Loads an enumeration type by primary key and attaches it to the column through an
		// MProperty/MDataType pair. A failed lookup only prints the stack trace, and a null result
		// skips the attachment; in both cases the column is still added plainly.
		try {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam("MEnumerationType", String.class));
			paramList.add(new ServiceParam("7F1410231026887201", String.class));
			MEnumerationType interestRateType = (MEnumerationType) this
					.InvokeCtrlService("findAllByPrimaryKey", paramList);
			if (interestRateType != null) {
				MProperty property = new MProperty();
				MDataType dt = new MDataType();
				dt.setMEnumerationType(interestRateType);
				property.setMDataType(dt);
				tt.setMProperty(property);
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("机构服务费");
		tt.setName("serviceFeeDescription");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目(资金用途)");// 开发项目
		tt.setName("project");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("担保方");
		tt.setName("securityUnit");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("担保方式");
		tt.setName("bankInformation");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("抵(质)押资产说明");
		tt.setName("mortgagedAssets");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("到账总额");
		tt.setName("toAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("到账率");
		tt.setName("toRate");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("到账明细");
		tt.setName("toQuery");
		// The three detail columns carry no data. Their expression yields the fixed text 【查询】 on
		// every row, centred.
		tt.setExpression("new String('【查询】')");
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("还本总额");
		tt.setName("backAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("还本率");
		tt.setName("backRate");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("还本明细");
		tt.setName("backQuery");
		tt.setExpression("new String('【查询】')");
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("还息总额");
		tt.setName("payAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("还息明细");
		tt.setName("payQuery");
		tt.setExpression("new String('【查询】')");
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);

		return list;
	}

	/**
	 * A filter whose value is null or "" is skipped and stays null. A property not among the four
	 * is ignored, and a later entry for the same property overwrites an earlier one. Values are
	 * cast to String.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String partyUnits = null;// 甲方单位
		String contract = null;
		String signDate_GT = null;
		String signDate_LT = null;
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("partyUnits".equals(qd.getProperty()))
					partyUnits = (String) qd.getQueryValue();
				else if ("contract".equals(qd.getProperty()))
					contract = (String) qd.getQueryValue();
				else if ("signDate_GT".equals(qd.getProperty()))
					signDate_GT = (String) qd.getQueryValue();
				else if ("signDate_LT".equals(qd.getProperty()))
					signDate_LT = (String) qd.getQueryValue();
			}
		}
		Page page = this.getPager();
		List paramList = new ArrayList();
		// The position of each parameter is what the service sees: the four filters first, then
		// page size, then current page.
		paramList.add(new ServiceParam(partyUnits, String.class));// 甲方单位
		paramList.add(new ServiceParam(contract, String.class));// 融资合同
		paramList.add(new ServiceParam(signDate_GT, String.class));// 签约日期
		paramList.add(new ServiceParam(signDate_LT, String.class));// 到
		paramList.add(new ServiceParam(page.getPageSize(), int.class));// 每页条数
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));// 当前页
		Map rs = (Map) this.InvokeCtrlService("findBailoutInfoPage", paramList);

		// totalNumber stays 0 when the result map or its entry is missing. The pager is still
		// updated and recalculated, so paging shows no rows.
		int totalNumber = 0;
		if (rs != null && rs.get("totalNumber") != null)
			totalNumber = (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null when the service returned no map.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
			// Starts from the base grid model and then overrides individual settings.
			JSONObject setting = super.getJqGridModel(params);
			setting.put("multiselect",false);//重写是否显示checkbox 
			setting.put("rownumbers",true);//显示行号
			setting.put("footer",true);//显示页脚
			// The footer row puts its header under the partyUnits column and fills only the four
			// amount columns listed.
			setting.put("footerHeader","partyUnits");
			setting.put("footerCols",JSONArray.fromObject("[\"creditAmount\",\"toAmount\",\"backAmount\",\"payAmount\"]"));
		return setting;
	}
 
}
