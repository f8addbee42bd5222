/*
 * Produces the member exit report as a pie chart plus a table, both fed by rows from the
 * findMemberExitReasonReport control service. queryDataList turns the submitted conditions into a
 * parameter map and returns the service's rows. getOptions reads each row's name and count to
 * build the ECharts option through the shared helper, and getTableTitle lays out name, count and
 * rate columns for the same rows. The filter offers a company and an exit date range with no
 * defaults.
 */
package org.evlaren.membermanager.report.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class MemberExitReportMain extends ReportEChartsMain{
	@Override
	public boolean isTableEnable() {
		return true;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map getOptions(List dataList) throws BfpException {
		// This stays empty, so both the chart title text and the series name are blank.
		String defaultDimension = "";
		Map datas  = new LinkedHashMap();
		if(dataList!=null&&dataList.size()>0) {
			// Rows are keyed by name in a LinkedHashMap, so rows with the same name collapse into
			// one slice. That slice holds the last row's count but keeps the position where the
			// name first appeared.
			for(Iterator it = dataList.iterator();it.hasNext();) {
				Map data = (Map)it.next();
				Map d=new LinkedHashMap();
				d.put("value", data.get("count"));
				d.put("name", data.get("name"));
				datas.put(d.get("name"), d);
			}
		}
		Map title = Jacksons.toMap("{text:'"+defaultDimension+"',x:'center'}");
		Map legend = Jacksons.toMap("{orient:'vertical',left:'left'}");
		// Legend entries are the distinct names in first-seen order, matching the order of the
		// slices.
		legend.put("data", new ArrayList(datas.keySet()));
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip)
		.setToolbox(true, true, null, true, true);
		// With no rows the option still carries a title, legend, tooltip and toolbox, but no
		// series at all.
		if(datas.size()>0) {
			Map serie = Jacksons.toMap("{name:'"+defaultDimension+"',type:'pie',radius:'55%',center:['50%','50%']}");
	        Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
	        serie.put("itemStyle", itemStyle);
	        serie.put("data",new ArrayList(datas.values()));
	        getHelper().addSerie(serie);
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		getHelper().getOption().put("backgroundColor", "#fff");
		return getHelper().getOption();
	}
	
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		condition= new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable company = new RelativeVariable();
		company.setCombox(true);
		company.setQuerySchema("CompanyPrompt");
		company.setDisplayProperty("name");
		company.setHiddenProperty("oid");
		condition.setRelativeComp(company);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition= new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("退会日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("name");
		tt.setWidth(250);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("数量");
		tt.setName("count");
		tt.setWidth(150);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		// rate is shown with thousands grouping and two decimals; it is read from the service rows
		// and is not computed in this class.
		tt.setDisplay("比例 (%)");
		tt.setName("rate");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(150);
		list.add(tt);
		
		return list;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		List paramList = new ArrayList();
		// toParameterMap converts the submitted conditions into one Map, which is sent as the only
		// service argument, declared as type Map.
		paramList.add(new ServiceParam(toParameterMap(queryDataList),Map.class));
		List rs = (List)InvokeCtrlService("findMemberExitReasonReport", paramList);
		return rs;
		
	}
	
	
	
	@Override
	public int getPageSize() {
		// Integer.MAX_VALUE puts every returned row on a single page of the table.
		return Integer.MAX_VALUE;
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base model and only switches the pager on.
		params = super.getJqGridModel(params);
		params.put("pager", true);
		return params;
	}
}
