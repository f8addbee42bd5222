/*
 * Builds a project-schedule report that shows, per project plan, its planned duration, the days
 * elapsed since it began, and the days from the land-acquisition node to later key nodes, as both
 * a grid and an ECharts bar chart. The company and project conditions become SQL filters in
 * queryDataList. That method fetches one row per plan and adds integer day counts to each row map.
 * getOptions reads the "project", "duration" and "happen" keys of those maps to build the chart,
 * and getTableTitle names the same keys as grid columns. The grid is configured without a pager
 * and with an unlimited page size, so every row is shown.
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class PlanMonitoringKeynodeDurationMain extends ReportEChartsMain{

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * Turns on both the grid view and the chart view for this report.
	 */
	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}
	
	
	public Map getOptions(List dataList) throws BfpException {
		// With no data, the helper's current option map is returned unchanged and no chart
		// settings are added.
		if (dataList == null){
			return getHelper().getOption();
		}
		
		// A missing "property" parameter gives an empty suffix, so the lookup key becomes
		// "queryDataList_".
		String property = getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_"+property);
		String viewModel = null;
		if(conditions != null){
			for(ReportQueryData qd : conditions){
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if("viewModel".equals(qd.getProperty())) {
						viewModel = (String)qd.getQueryValue();
					}	
				}
			}
		}
		
		// 装载颜色数组
		List<String> colors = new ArrayList();
		colors.add("#5793f3");
		colors.add("#d14a61");
		// ECharts assigns colors in series order, so the first color goes to the planned series
		// and the second to the elapsed series.
		getHelper().getOption().put("color", colors); 
		
		// 装载默认图例组
		List<String> legends = new ArrayList();
		String nameP = "计划工期(天)";	// 计划
		String nameA = "已发生工期(天)";	// 实际
		
		// These legend names must equal the series names set below, or the legend entries will not
		// match the bars.
		legends.add(nameP);
		legends.add(nameA);
		getHelper().setLegend(legends);
		
		// 设置鼠标指示器
		Map<String, Object> settings = new HashMap<String, Object>();
		settings.put("trigger", "axis");
		Map<String, String> subMap = new HashMap<String, String>();
		subMap.put("type", "cross");
		settings.put("axisPointer", subMap);
		getHelper().getOption().put("tooltip", settings);

		// 工具盒
		getHelper().setToolbox(false, true, null, true, true);
		
		// 设置缩放条
		if (dataList.size() > 8){
			// This block only runs when there are more than 8 rows. "end" is a percentage computed
			// by integer division: 20 rows give 680/20 = 34, so about a third of the bars show at
			// first. zoomLock keeps the window width fixed while it is dragged.
			List dataZoom = new ArrayList<Map>();
			Map zoom = new HashMap();
			zoom.put("show", true);
			zoom.put("height", 12);
			zoom.put("textStyle", false);
			zoom.put("start", 0);
			zoom.put("end", 680/dataList.size());
			zoom.put("zoomLock", true);
			dataZoom.add(zoom);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		// 设置图形界面的X坐标轴
		List xAxis = new ArrayList<Map>();
		List xData = new ArrayList();
		// Categories follow dataList order, which is the same order used to fill both series
		// below, so each bar pair lines up with its project name.
		for (Iterator it = dataList.iterator(); it.hasNext();){
			Map row = (Map)it.next();
			xData.add(row.get("project")); 
		}
		Map xAxisMap = new HashMap();
		xAxisMap.put("data", xData);
		
		settings = new HashMap<String, Object>();
		// An interval of 0 forces every project label to be drawn, however many there are.
		settings.put("interval", 0);
		xAxisMap.put("axisLabel", settings);
		
		xAxisMap.put("type", "category");
		
		xAxis.add(xAxisMap);
		getHelper().getOption().put("xAxis", xAxis);
		
		// 设置主Y坐标轴
		List yAxis = new ArrayList<Map>();
		settings = new HashMap<String, Object>();
		settings.put("type", "value");
		settings.put("name", "天");	// 主Y坐标轴的单位
		// The axis is pinned at zero, so small durations are not shown against an offset baseline.
		settings.put("min", 0);
		settings.put("position", "left");
		
		subMap = new HashMap<String, String>();
		subMap.put("formatter", "{value} 天");	// Y坐标轴单位显示
		
		settings.put("axisLabel", subMap);	
		yAxis.add(settings);

		getHelper().getOption().put("yAxis", yAxis);
		
		// 组织图数据的设置
		List series = new ArrayList<Map>();
		// --计划
		Map plan = new LinkedHashMap();
		plan.put("name", nameP);
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		
		plan.put("yAxisIndex", 0);	// 显示在主Y坐标轴上
		// --实际
		Map act = new LinkedHashMap();
		act.put("name", nameA);		
		act.put("type", "bar");
		act.put("barWidth", 20);
		
		act.put("yAxisIndex", 0);	// 显示在主Y坐标轴上
		
		/** -- 图数据定义 --*/ 
		List planData = new ArrayList();		// 计划
		List actData = new ArrayList();		// 实际
		if (dataList != null){
			// 从list相应字段取出并填充到Map中对应字段
			for (Iterator it = dataList.iterator(); it.hasNext();){
				Map data = (Map)it.next();
				
				// A missing value becomes 0. Present values are cast to Integer, which matches the
				// boxed ints that queryDataList stores.
				Integer complePlan = 0;
				Integer compleActual = 0;
			
				// 计划
				complePlan = data.get("duration") == null?0:(Integer)data.get("duration");
				
				// 实际
				compleActual = data.get("happen") == null?0:(Integer)data.get("happen");

				planData.add(complePlan);
				actData.add(compleActual);
			}
			
			// 将组装好的数组数据塞入图像中
			plan.put("data", planData);
			act.put("data", actData);

			series.add(plan);
			series.add(act);

			getHelper().getOption().put("series", series);
		}
			
		return getHelper().getOption();
	}

	/**
	 * The company condition is required and the project condition is optional. Both are combo
	 * boxes that show "name" and submit "oid", and queryDataList uses those oid values as filters.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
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
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);		
		conditionList.add(condition);			
		
		return conditionList;
	}
	/**
	 * 报表初始表头
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		// fieldNames, widths and displays are parallel arrays that are read by the same index.
		String[] fieldNames = {"project"};
		String[] widths = {"200"};
		Map unused = null;
		String[] displays = {"项目"};
		for (int i = 0; i < displays.length; i ++){
			tt = new ReportQueryTitle();
			tt.setDisplay(displays[i]);
			tt.setName(fieldNames[i]);
			tt.setWidth(Integer.valueOf(widths[i]));
			tt.setAlign("left");
			list.add(tt);
		}
		
		String[] names = {"计划工期(天)", "已发生工期(天)", "拿地-方案批复(天)", "拿地-开工(天)", "拿地-开盘(天)", "拿地-竣工(天)"};
		// These codes must match the map keys written in queryDataList. For example, the node
		// aliased "ending" in SQL is stored under "end".
		String[] codes = {"duration", "happen", "programme", "start", "opening", "end"};
		for (int i = 0; i < names.length; i ++){
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(100);
			// None of the codes contains "Rate", so every numeric column gets the "#0"
			// whole-number format.
			if (!codes[i].contains("Rate"))
				tt.setFormat("#0");
			tt.setAlign("right");
			list.add(tt);
		}
		return list;
	}
	
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Null and empty values are skipped, so an unset condition produces no key. If a property
		// repeats, the later value replaces the earlier one.
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null){
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();){
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
					m.put(qd.getProperty(), qd.getQueryValue().toString());
			}
		}
		return m;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// 取查询条件的值
		Map<String,String> conds = this.toParameterMap(queryDataList);
		
		// The DAO is obtained for the current login.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// 数据列表
		String project = conds.get("project");
		String company = conds.get("company");
		// 单引号转义，防止SQL注入
		String projectWhere = StringUtils.isEmpty(project)?"":" and pp.fproject in ('"+project.replace("'", "''").replaceAll(",", "','")+"') ";
		String companyeWhere = StringUtils.isEmpty(company)?"":" and pp.fcompanyOid in ('"+company.replace("'", "''").replaceAll(",", "','")+"') ";
		String where = projectWhere+companyeWhere;
		
		List datas = new ArrayList();
		// For each plan, the query takes the earliest planned begin and latest planned end across
		// its lines. For node types 1 to 5 (aliased takeLand, programme, start, opening, ending),
		// it takes the real end date of one matching line that has one.
		datas = dao.findBySQL("select pro.fName project,(select min(FplanBeginDate) from TProjectPlanLine where fparent=pp.foid) startDate,"+
				"(select max(FplanEndDate) from TProjectPlanLine where fparent=pp.foid) endDate, "+
				"(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=1 and pl.frealEndDate is not null) takeLand, "+
				"(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=2 and pl.frealEndDate is not null) programme, "+
				"(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=3 and pl.frealEndDate is not null) start, "+
				"(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=4 and pl.frealEndDate is not null) opening, "+
				"(select top 1 pl.FREALENDDATE from TProjectPlanLine pl left join TGROUPMANAGEMENTNODE gr on gr.foid=pl.FGROUPMANAGEMENTNODE where fparent=pp.foid and gr.FNODETYPE=5 and pl.frealEndDate is not null) ending "+
				"from tprojectplan pp left join tproject pro on pro.fOid=pp.FPROJECT "+
				" where pp.fStatus=3 and pp.FPLANTYPE=1 "+where+
				" order by pro.fcode asc ", true);
		// A null result is passed back as is. Otherwise the row maps are changed in place and the
		// same list is returned.
		if(datas!=null){
			Iterator it = datas.iterator();
			while(it.hasNext()){
				Map m = (Map)it.next();
				Timestamp startDate = (Timestamp)m.get("startDate");
				Timestamp endDate = (Timestamp)m.get("endDate");
				// Whole days between the plan's earliest begin and latest end, truncated toward
				// zero: a span of 10.5 days gives 10. If either date is missing, the value is 0.
				int days = (startDate==null||endDate==null)?0:(int)((endDate.getTime()-startDate.getTime())/(1000*3600*24));
				m.put("duration", days);
				// Whole days from the planned start to the current time. A start less than a day
				// ahead gives 0, and a start further ahead gives a negative count.
				days = startDate==null?0:(int)((System.currentTimeMillis()-startDate.getTime())/(1000*3600*24));
				m.put("happen", days);
				
				Timestamp takeLand = (Timestamp)m.get("takeLand");
				// Each key node is measured from the land-acquisition date. For example, a start
				// node 120.7 days after takeLand gives 120. A missing node gives 0. These ints
				// replace the Timestamps under programme, start and opening, and the "ending" date
				// is written under "end".
				if(takeLand!=null){
					Timestamp programme = (Timestamp)m.get("programme");
					Timestamp start = (Timestamp)m.get("start");
					Timestamp opening = (Timestamp)m.get("opening");
					Timestamp ending = (Timestamp)m.get("ending");
					m.put("programme",programme==null?0:(int)((programme.getTime()-takeLand.getTime())/(1000*3600*24)));
					m.put("start",start==null?0:(int)((start.getTime()-takeLand.getTime())/(1000*3600*24)));
					m.put("opening",opening==null?0:(int)((opening.getTime()-takeLand.getTime())/(1000*3600*24)));
					m.put("end",ending==null?0:(int)((ending.getTime()-takeLand.getTime())/(1000*3600*24)));
				}else{
					// Without a land-acquisition date no offset can be computed, so all four
					// columns are set to 0.
					m.put("programme",0);
					m.put("start",0);
					m.put("opening",0);
					m.put("end",0);
				}
				
			}
			return datas;
		}else{
			return datas;
		}
	}
	
	// model设置
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the parent grid settings, then turns off row selection, paging and the
		// footer and turns on row numbers.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}
	
	public int getPageSize(){
		// Together with the disabled pager, this returns all rows on a single page.
		return Integer.MAX_VALUE;
	}
}
