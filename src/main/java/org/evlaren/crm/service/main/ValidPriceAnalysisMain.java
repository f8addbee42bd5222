/*
 * Builds the valid price analysis report: query conditions for company, project and a multi-select
 * grouping mode, column titles shaped by the chosen modes and the user's authority, and the rows
 * fetched from the control service "queryValidPriceAnalysis". queryDataList passes the conditions
 * and page settings to the service, stores the count on the pager and records the selected mode in
 * the activity context. getTableTitle runs queryData first and then reads that stored mode to pick
 * its grouping columns. changeCompany and setQeruySchemeParam handle UI events that switch the
 * company and narrow the project prompt to it. The grid has no pager, and getPageSize returns
 * Integer.MAX_VALUE.
 */
package org.evlaren.crm.service.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 营销管理，有效价格分析表
 */
public class ValidPriceAnalysisMain extends ReportJqMain {

	/**
	 * 设置查询条面
	 * @return List<ReportCondition> 
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition = null;
		//公司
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
		// The company condition starts at the oid of the current company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// Unlike company, the project condition may be left empty.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// This prompt is narrowed to the selected company by setQeruySchemeParam when the
		// component parameter is "project".
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//模式
		condition = new ReportCondition();
		condition.setProperty("mode");
		condition.setLabel("模式");
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='mode' class='sel' style='width:90px;' multiple>");
		// index counts entries in the iteration order of mode, so the fourth entry, propertyType
		// as the entries are put, is preselected.
		int index = 0;
		for (String key : mode.keySet()) {
			String seleted = "";
			if (index == 3) {
				seleted = "selected";
			}
			// Each key is an option value; the chosen keys come back as the comma-separated mode
			// string that getValidPriceAnalysisTitle splits.
			sb.append("<option " + seleted + " value='" + key + "'>"
					+ mode.get(key) + "</option>");
			index++;
		}
		sb.append("</select>");
		condition.setMulti(true);
		condition.setComp(sb.toString());
		conditionList.add(condition);

		return conditionList;
	}
	
	/** 类型 */
	public static final Map<String, String> mode = CollectionUtils.linkedHashMap()
			.put("build", "楼座").put("unit", "单元").put("roomModel", "户型")
			.put("propertyType", "业态").get();

	/**
	 * 表头
	 *
	 * @return List<ReportQueryTitle>
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// A failed query is only printed, so titles are still built, using whatever mode the
		// context then holds.
		try {
			// 先执行查询，在获取标题
			queryData();
		} catch (BfpException e) {
			e.printStackTrace();
		}

		// queryDataList stores this value; null or empty yields the single default 业态 grouping
		// column.
		String mode = (String) getBfpActivityContext().get("mode");
		return (List<ReportQueryTitle>) getValidPriceAnalysisTitle(mode);
	}

	
	/**
	 * 标题
	 * @param mode String 展示类型
	 * @return List<? extends TableTitle>
	 */
	public List<? extends TableTitle> getValidPriceAnalysisTitle(String mode) {

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		// A hidden oid column always comes first.
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		if (StringUtils.isNotEmpty(mode)) {
			//模式
			String[] modes = mode.split(",");
			for (int i = 0; i < modes.length; i++) {
				String modeName = modes[i];
				if ("build".equals(modeName)) {
					tt = new ReportQueryTitle();
					tt.setDisplay("楼座");
					tt.setName("build");
					tt.setWidth(110);
					list.add(tt);
				} else
					if ("unit".equals(modeName)) {
						tt = new ReportQueryTitle();
						tt.setDisplay("单元");
						tt.setName("unit");
						tt.setWidth(110);
						list.add(tt);
					} else
						if ("roomModel".equals(modeName)) {
							tt = new ReportQueryTitle();
							tt.setDisplay("户型");
							tt.setName("roomModel");
							tt.setWidth(110);
							list.add(tt);
						}  else
							if ("propertyType".equals(modeName)) {
								tt = new ReportQueryTitle();
								tt.setDisplay("业态");
								tt.setName("propertyType");
								tt.setWidth(110);
								list.add(tt);
							} else {
								tt = new ReportQueryTitle();
								tt.setDisplay("业态");
								tt.setName("propertyType");
								tt.setWidth(110);
								list.add(tt);
							}
			}
		}else{
			// With no mode selected, the rows are labelled by 业态 only.
			tt = new ReportQueryTitle();
			tt.setDisplay("业态");
			tt.setName("propertyType");
			tt.setWidth(110);
			list.add(tt);
		}

		// If the authority check throws, viewAdjustInfo stays false and the floor price group is
		// hidden.
		boolean viewAdjustInfo = false;
		try{
			viewAdjustInfo = this.getActionAuthority("viewAdjustInfo", "A_Room");
		}
		catch(BfpException e)
		{
			e.printStackTrace();
		}
		
		//总面积
		tt = new ReportQueryTitle();
		tt.setDisplay("总面积");
		tt.setName("sumBuildArea");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);

		
		// On the first column of each group, groupNumber2 equals the number of columns under
		// groupText2: 4 here and for 销售表价, 3 for 成交价格, 2 for 总价格 and 已售溢价.
		if(viewAdjustInfo)
		{
			tt = new ReportQueryTitle();
			tt.setDisplay("低价");
			tt.setName("minLowPrice");
			tt.setFormat("###,##0.00");
			tt.setGroupNumber2(4);
			tt.setGroupText2("销售底价");
			tt.setWidth(90);
			tt.setAlign("right");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("高价");
			tt.setName("maxLowPrice");
			tt.setFormat("###,##0.00");
			tt.setWidth(90);
			tt.setAlign("right");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("均价");
			tt.setName("avgLowPrice");
			tt.setFormat("###,##0.00");
			tt.setWidth(90);
			tt.setAlign("right");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("总价");
			tt.setName("sumLowPrice");
			tt.setFormat("###,##0.00");
			tt.setWidth(120);
			tt.setAlign("right");
			list.add(tt);
		}

		//低价
		tt = new ReportQueryTitle();
		tt.setDisplay("低价");
		tt.setName("minSalePrice");
		tt.setGroupNumber2(4);
		tt.setGroupText2("销售表价");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);

		//高价
		tt = new ReportQueryTitle();
		tt.setDisplay("高价 ");
		tt.setFormat("###,##0.00");
		tt.setName("maxSalePrice");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		//均价
		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("aveSalePrice");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		//总价
		tt = new ReportQueryTitle();
		tt.setDisplay("总价");
		tt.setName("sumSalePrice");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		tt.setAlign("right");
		list.add(tt);

		//成交面积
		tt = new ReportQueryTitle();
		tt.setDisplay("成交面积");
		tt.setGroupNumber2(3);
		tt.setGroupText2("成交价格");
		tt.setName("contractBuildArea");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		//成交均价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交均价");
		tt.setName("aveContractPrice");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);

		
		//成交总价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价");
		tt.setName("sumContractAmount");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		tt.setAlign("right");
		list.add(tt);

		//货值均价
		tt = new ReportQueryTitle();
		tt.setDisplay("货值均价");
		tt.setName("hzPrice");
		tt.setGroupNumber2(2);
		tt.setGroupText2("总价格");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		//货值总价
		tt = new ReportQueryTitle();
		tt.setDisplay("货值总价");
		tt.setName("hzAmount");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		tt.setAlign("right");
		list.add(tt);

		//溢价单价
		tt = new ReportQueryTitle();
		tt.setDisplay("溢价单价");
		tt.setName("avePremiumPrice");
		tt.setGroupNumber2(2);
		tt.setGroupText2("已售溢价");
		tt.setFormat("###,##0.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);

		
		//溢价总价
		tt = new ReportQueryTitle();
		tt.setDisplay("溢价总价");
		tt.setName("sumPremiumAmount");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		tt.setAlign("right");
		list.add(tt);

		// A hidden mergeCol column always comes last.
		tt = new ReportQueryTitle();
		tt.setDisplay("mergeCol");
		tt.setName("mergeCol");
		tt.setHidden(true);
		list.add(tt);
		return list;
	}

	/**
	 * 查询
	 *
	 * @param queryDataList List<ReportQueryData>
	 * @throws BfpException 抛出异常对象
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = this.toParameterMap(queryDataList);

		Page page = this.getPager();

		// mode stays "" unless a mode condition has a non-empty value; if several do, the last one
		// wins.
		String mode = "";
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("mode".equals(qd.getProperty())) {
						mode = (String) qd.getQueryValue();
					}
				}
			}
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		// The service takes parameters in the order conditions map, page size, current page.
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));

		// The result map is read for "totalNumber" and "rows".
		Map rs = (Map) InvokeCtrlService("queryValidPriceAnalysis", paramList);

		// A null result or a missing count gives 0, so the pager is still recalculated.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		//参数加入到上下文中
		this.getBfpActivityContext().put("mode", mode);
		
		// A null service result returns null rather than an empty list.
		List list = (rs == null ? null : (List) rs.get("rows"));
		return list;
	}

	/**
	 * 查询数据
	 *
	 * @throws BfpException 抛出异常对象
	 */
	@Override
	public void queryData() throws BfpException {
		/*区分是生成表头还是取数据*/
		if (!"getJqGridData".equals(getAction().getCode())) {
			// For the getJqGridData action the superclass query is skipped.
			super.queryData();
		}
	}

	/**
	 * 改变公司事件
	 *
	 * @throws BfpException 抛出异常对象
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Marks the request as a UI event.
		this.setUiEvent(true);

		// An empty oid, or one containing a single quote, leaves the company unchanged.
		String companyoid = getParameter("company");
		// 带引号的值不予处理
		if (!org.evlaren.common.util.StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'') < 0) {
			// Candidates come from the "company" list in initialData; without initialData nothing
			// changes.
			java.util.Map initialdata = (java.util.Map) getBfpActivityContext().get("initialData");

			if (initialdata != null) {
				List list = (List<CompanyVO>) initialdata.get("company");
				// The oid is escaped before it is embedded into the lookup expression.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				// returnValue is added only when a matching company is found.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * 事件注入
	 *
	 * @throws BfpException 抛出异常对象
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);

		// Only the project component gets a custom where clause; other components go straight to
		// the superclass.
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!org.evlaren.common.util.StringUtils.isEmpty(company)) {
				// 单引号转义，防止拼接条件被篡改
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			} else {
				// With no company given, the clause compares the company oid with null instead of
				// dropping the filter.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The clause is put in the activity context before the superclass call runs.
		super.setQeruySchemeParam();
		// Here returnValue is the string "true", while changeCompany adds the boolean true.
		this.addInitData("returnValue", "true");
	}

	/**
	 * 获取jqgrid的model
	 *
	 * @param params JSONObject对象
	 * @return JSONObject JSONObject对象
	 * @throws BfpException 抛出BfpException
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The superclass model is kept and only the footer, pager, multiselect and row number
		// flags are switched off.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("pager", false);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		return setting;
	}

	/**
	 * 每页条数，取最大值即不分页
	 *
	 * @return int
	 */
	public int getPageSize() {
		// With no pager, one page of Integer.MAX_VALUE rows shows every row.
		return Integer.MAX_VALUE;
	}

}
