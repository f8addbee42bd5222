/*
 * Builds a channel-customer report page on the jqGrid report base. It defines the filter
 * conditions: company, one project, and a start and end date that default to the current month. It
 * also defines the columns: a hidden oid, the channel, the total, and seven customer-status
 * counts. Rows come from the "findChannelCustomerReport" controller service. When the project
 * picker is prompted, the picker is first narrowed to the chosen company. Then the base class does
 * the rest.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 渠道客户报表
 */
public class ChannelCustomerReportMain extends ReportJqMain {
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The company filter is only added when the prompt being served is the project picker; any
		// other component value leaves the scheme parameters untouched.
		String component = this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			// Single quotes are doubled before splicing, so a company value a'b ends up in the
			// clause as oid='a''b'.
			if (!StringUtils.isEmpty(company)) {
				// 单引号转义，防止拼接条件被注入
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		// The custom where clause is put into the activity context first, so it is already there
		// when the base implementation handles the scheme parameters.
		super.setQeruySchemeParam();
	}
	
	public List<ReportCondition> getConditionList() {
		// Builds four conditions in display order: company, project, start date, end date.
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
		// The company picker shows the company name and keeps its oid, while the project picker
		// below keeps the project code instead.
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7); 
		// Only one project can be picked here.
		condition.setMulti(false);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// This one formatter serves both date defaults, so both defaults come out as yyyy-MM-dd,
		// matching the format set on the date conditions.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		//起始于
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		// The start date defaults to day 1 of the current month.
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = format.format(c.getTime());
		
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("起始于");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//至
		Calendar c1 = Calendar.getInstance();
		// The end date defaults to the last day of the current month, taken from getActualMaximum;
		// in a 30-day month that is day 30, and in a non-leap February it is day 28.
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}
	
	/**
	 * 报表标题
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// The first column is the hidden oid. It is followed by the channel name, the total, and
		// the status columns customerStatus1 to customerStatus7, all right-aligned at width 90.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channelName");
		tt.setWidth(290);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户总量");
		tt.setName("totalCount");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("问询");
		tt.setName("customerStatus1");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("看房");
		tt.setName("customerStatus2");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("排号");
		tt.setName("customerStatus3");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小订");
		tt.setName("customerStatus4");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购");
		tt.setName("customerStatus5");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约");
		tt.setName("customerStatus6");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("丢失");
		tt.setName("customerStatus7");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The filled-in conditions become a string map, which is passed to the controller service
		// as one parameter declared as Map.
		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		
		Map rs = (Map) InvokeCtrlService("findChannelCustomerReport", paramList);
		// If the service returns null, the report gets a null list rather than an empty one.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// The footer row, the pager and single selection are switched on over the base grid
		// settings.
		setting.put("footer", true);
		setting.put("pager", true);
		setting.put("multiselect", false);
		return setting;
	}
	
	public int getPageSize() {
		// Integer.MAX_VALUE means one page holds every row.
		return Integer.MAX_VALUE;
	}
}
