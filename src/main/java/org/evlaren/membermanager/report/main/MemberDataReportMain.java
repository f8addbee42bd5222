/*
 * Builds a member statistics report that draws a pie chart and a table from the same rows.
 * queryDataList turns the filter values into one parameter map and sends it to the
 * "findMemberDataReport" service. getOptions then reads "dimension", "dimensionValue", "cnt" and
 * "rate" from each returned row to build the pie, while getTableTitle maps the same rows onto four
 * table columns. getConditionList supplies the company selector and the join-date range.
 */
package org.evlaren.membermanager.report.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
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
import org.evlaren.web.utils.Page;

/**
 * Member statistics report. It draws a pie chart for a single dimension and also shows a table
 * with all rows.
 */
public class MemberDataReportMain extends ReportEChartsMain{
	@Override
	public boolean isTableEnable() {
		return true;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map getOptions(List dataList) throws BfpException {
		// If dataList is null or empty, this stays empty text, so the chart title and series name
		// are blank.
		String defaultDimension = "";
		// A LinkedHashMap keeps each slice in the order its label first appears, and that order is
		// used for both the legend and the series data.
		Map datas  = new LinkedHashMap();
		if(dataList!=null&&dataList.size()>0) {
			Map map = (Map)dataList.get(0);
			// The dimension of the first row selects the dimension shown in the pie. Rows for any
			// other dimension are skipped.
			defaultDimension = (String)map.get("dimension");
			//以第一片维度作比较,选中的才做为图像的维度
			int index = 0;
			for(Iterator it = dataList.iterator();it.hasNext();) {
				Map data = (Map)it.next();
				String dimensionV = (String)data.get("dimension");
				// Every row must carry a non-null "dimension", or this comparison throws
				// NullPointerException.
				if(dimensionV.equals(defaultDimension)) {
					Integer cnt  = (Integer)data.get("cnt");
					String legend = (String)data.get("dimensionValue");
					BigDecimal newRate = (BigDecimal)data.get("rate");
					// A missing rate is shown as 0 and a missing value as empty text, so every
					// slice still gets a name.
					newRate = newRate==null? BigDecimal.ZERO: newRate;
					String newDimensionValue = (String)data.get("dimensionValue"); 
					newDimensionValue = newDimensionValue==null? "": newDimensionValue;
					// The value and rate together form the slice key. For example, the value
					// "Male" with rate 40.5 gives "Male 40.5 %". Rows with the same key merge into
					// one slice whose count is their sum, so counts 3 and 4 give 7. The same value
					// with a different rate becomes a separate slice.
					newDimensionValue = newDimensionValue+" "+newRate+" %";
					Map d=(Map)datas.get(newDimensionValue);
					if(d == null) {
						d = new LinkedHashMap();
						d.put("value", 0);
						d.put("name", newDimensionValue);
						datas.put(newDimensionValue, d);
					}
					Integer sum = (Integer) d.get("value");
					// "cnt" must be an Integer here. A null value causes a NullPointerException
					// when it is unboxed.
					sum = sum+cnt;
					d.put("value", sum);
				}
			}
		}
		// The title is centred and shows the name of the selected dimension.
		Map title = Jacksons.toMap("{text:'"+defaultDimension+"',x:'center'}");
		Map legend = Jacksons.toMap("{orient:'vertical',left:'left'}");
		// The legend entries are the slice labels in insertion order, so they match the names
		// inside the series data.
		legend.put("data", new ArrayList(datas.keySet()));
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip)
		.setToolbox(true, true, null, true, true);
		// The series is only added when there is at least one slice, so empty data gives a chart
		// with only the title and legend.
		if(datas.size()>0) {
			Map serie = Jacksons.toMap("{name:'"+defaultDimension+"',type:'pie',radius:'55%',center:['50%','50%']}");
	        Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
	        serie.put("itemStyle", itemStyle);
	        // Each slice is a map holding "value" and "name", as built in the loop above.
	        serie.put("data",new ArrayList(datas.values()));
	        getHelper().addSerie(serie);
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		// A white background is set on the option map, and the helper's option is returned as the
		// chart configuration.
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
		condition.setLabel("入会日期");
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
		// The narrow label width suits the short "至" label between the two dates.
		condition.setLabelWidth(30);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		// Each column name must match a key in the service's row maps, or that column stays empty.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("维度");
		tt.setName("dimension");
		tt.setWidth(250);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("维度值");
		tt.setName("dimensionValue");
		tt.setWidth(250);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("数量");
		tt.setName("count");
		tt.setWidth(150);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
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
		// The conditions go to the service as a single Map argument, keyed by each condition's
		// property.
		paramList.add(new ServiceParam(toParameterMap(queryDataList),Map.class));
		List rs = (List)InvokeCtrlService("findMemberDataReport", paramList);
		return rs;
	}
	
	
	
	@Override
	public int getPageSize() {
		// Integer.MAX_VALUE puts all rows on one page, so the chart and table always see the
		// complete result.
		return Integer.MAX_VALUE;
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		params = super.getJqGridModel(params);
		// The pager stays turned on, but because of the page size above everything fits on one
		// page.
		params.put("pager", true);
		return params;
	}
	
	@SuppressWarnings({ "rawtypes" })
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList
			, Page page) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	
}
