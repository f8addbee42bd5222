/*
 * Builds a report that shows the KPI and plan breakdown as an ECharts tree. getConditionList
 * declares the filters (company, year, view type, and hidden staff and position values).
 * queryDataList passes year, staff, position and view type to the "kpiDisassembleTrace" control
 * service. getOptions wraps a node list in one tree series, styling every node through the
 * recursive setTreeData. When the request targets the company component, setQeruySchemeParam
 * stores a staff filter in the user's activity context, built from the chosen company.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.main.context.IBfpContext;

public class ComPlanOutlineTraceMain extends ReportEChartsMain {

	/**
	 * Each node is decorated in place, and then the same list becomes the series data, so the
	 * option carries the per-node styles; an empty list gives a tree series with no data.
	 */
	public Map getOptions(List dataList) throws BfpException {
		// 生成树屏系列
		Map serie = new LinkedHashMap();
		// 树屏类型
		serie.put("type", "tree");
		// Lets the user pan and zoom the tree.
		serie.put("roam", true);
		Map label = new LinkedHashMap();
		label.put("show", true);
		label.put("position", "left");
		serie.put("label", label);
		// 循环设置树屏数据项
		Iterator<Map> it = dataList.iterator();
		while (it.hasNext()) {
			setTreeData(it.next());
		}
		serie.put("data", dataList);
		// The "item" trigger gives each node its own tooltip, filled by the formatters set in
		// setTreeData.
		return getHelper().setTooltip("item").addSerie(serie).getOption();
	}

	/**
	 * 设置树屏对象数据
	 * 
	 * @param data
	 */
	private void setTreeData(Map data) {
		// 类型type:1-责任人,2-KPI,3-计划
		int type = data.get("type") == null ? 0 : (Integer) data.get("type");
		// New maps are made for every node, so no two nodes share style objects.
		Map tooltip = new HashMap();
		Map label = new HashMap();
		// 设置树屏项样式
		if (type == 3) {// 计划
			tooltip.put("formatter", "计划:{b}");
			label.put("color", "#66b3ff");
			data.put("label", label);
			data.put("tooltip", tooltip);
		} else {
			// A missing type reads as 0 and falls into this branch with type 2, so it gets the
			// "KPI:{b}" tooltip; only type 1 gets the person prefix. {b} is the node name in
			// ECharts.
			tooltip.put("formatter", (type == 1 ? "责任人:{b}":"KPI:{b}"));
			label.put("color", "#333");
			data.put("label", label);
			data.put("tooltip", tooltip);
		}
		// Keeps every level expanded when the tree first renders.
		data.put("collapsed", false);
		// Recursion goes depth-first and stops at nodes with no children entry.
		if (data.get("children") != null) {
			List children = (List) data.get("children");
			Iterator<Map> it = children.iterator();
			while (it.hasNext()) {
				setTreeData(it.next());
			}
		}
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司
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
		// Defaults to the oid of the logged-in user's company; the combobox shows the name and
		// submits the oid.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		// 年
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		// 视图
		condition = new ReportCondition();
		condition.setProperty("viewType");
		condition.setLabel("视图");
		StringBuffer sb = new StringBuffer();
		// The option values 1 to 3 are sent as the viewType string, with 1 selected by default.
		sb.append("<select name ='viewType'  class='sel' style='width:120px;'>")
		.append("<option selected value='1'>KPI+执行计划视图</option>")
		.append("<option value='2'>KPI结构视图</option>")
		.append("<option value='3'>执行计划视图</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		// 人员
		condition = new ReportCondition();
		condition.setProperty("staff");
		condition.setLabel("人员");
		condition.setNullProperty(false);
		condition.setDataType((short) 2);
		// Staff and position are hidden in the form but are still read by property name in
		// queryDataList.
		condition.setVisible(false);
		conditionList.add(condition);
		// 职位
		condition = new ReportCondition();
		condition.setProperty("firmPosition");
		condition.setLabel("职位");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setVisible(false);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// 构造方法参数
		Map<String, String> param = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		// The parameters are positional: year, staff, firmPosition, viewType, all passed as
		// strings.
		paramList.add(new ServiceParam(param.get("year"), String.class));
		paramList.add(new ServiceParam(param.get("staff"), String.class));
		paramList.add(new ServiceParam(param.get("firmPosition"), String.class));
		paramList.add(new ServiceParam(param.get("viewType"), String.class));
		// 执行服务
		return (List) InvokeCtrlService("kpiDisassembleTrace", paramList);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		// 如果是选择公司时要传过滤器
		String component = getParameter("component");
		String comp = getParameter("company");
		if ("company".equals(component) && !StringUtils.isEmpty(comp)) {
			// The context key joins the login number and the activity code, so each user and
			// activity has its own context; it is created when absent so the put below has a
			// target.
			IBfpActivityContext actCxt = this.getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode"));
			if (actCxt == null) {
				actCxt = new BfpActivityContext();
				this.getBfpMainContext().setContext(getLoginNo() + getParameter("activitycode"), (IBfpContext) actCxt);
			}
			CompanyVO c = (CompanyVO) findByPrimaryKey("CompanyVO", comp);
			// Limits staff to those whose company struId starts with the chosen company's struId
			// (that company and its sub-structure) and who are dutyPerson of at least one
			// ComPlanOutlineVO.
			actCxt.put("promptParamCustomWhere", new StringBuilder(" and StaffVO.company.struId like '")
					.append(c.getStruId()).append("%' ")
					.append("and (select count(oid) from ComPlanOutlineVO where dutyPerson.oid=StaffVO.oid)>0 ").toString());
		}
	}
	
	/**
	 * Loads a value object by its class code and oid through the "findByPrimaryKey" control
	 * service.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		IBfpValueObject comVO = (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
		return comVO;
	}

	/**
	 * 放大
	 * 
	 * @throws BfpException 
	 */
	public void toMaxinize() throws BfpException{}
	
	@Override
	public String getExecActionResult(MAction action) {
		// 放大
		if (action.getCode().equals("toMaxinize")) {
			return "toMaxinize";
		}
		return super.getExecActionResult(action);
	}

}
