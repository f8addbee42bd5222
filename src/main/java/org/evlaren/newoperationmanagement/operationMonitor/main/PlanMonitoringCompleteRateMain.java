/*
 * Builds a report on how many task lines of plans (status 3, plan type 1) were finished, finished
 * on time and finished late, shown as a grid and a stacked bar chart. queryDataList builds SQL
 * from the query conditions, runs it through the DAO, drops rows without lines and adds percentage
 * rates. getOptions turns those rows into the ECharts option map held by the helper, while
 * getConditionList and getTableTitle define the filter form and the grid columns. getOptions and
 * checkControll both read the conditions stored in the activity context under "queryDataList_"
 * plus the "property" request parameter, so those must be stored before either runs. The
 * queryModel value picks the time dimension: "2" whole project, "1" per year, "0" per month.
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import java.math.BigDecimal;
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
import org.evlaren.system.organization.vo.StaffVO;

/**
 * The chart parts rely on the inherited helper, whose option map getOptions fills in step by step
 * and then returns.
 */
public class PlanMonitoringCompleteRateMain extends ReportEChartsMain {

	@Override
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}

	/**
	 * Both the grid and the chart are switched on for this report.
	 */
	public boolean isTableEnable() {
		return true;
	}
	public boolean isEchartsEnable() {
		return true;
	}
	/**
	 * Works from the rows returned by queryDataList; with a null or empty list it returns the
	 * helper's option untouched, so no axes or series are set.
	 */
	public Map getOptions(List dataList) throws BfpException {
		if(dataList==null || dataList.size()==0)
			return getHelper().getOption();
		// A missing "property" parameter gives the key "queryDataList_" with an empty suffix.
		String property = getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		String queryModel = null;
		String month = null;
		if(conditions!=null){
			Iterator<ReportQueryData> it = conditions.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Blank values are skipped, so queryModel and month stay null when not filled in;
				// a null queryModel then takes the monthly legend and axis branches below.
				if((qd.getQueryValue()==null) || "".equals(qd.getQueryValue())){
					continue;
				}
				if("queryModel".equals(qd.getProperty())){
					queryModel = (String)qd.getQueryValue();
				}else if("month".equals(qd.getProperty())){
					month = (String)qd.getQueryValue();
				}
			}
		}
		//颜色
        List<String> colors = new ArrayList<String>();
        // ECharts applies the colour list to series in order, so green marks the on-time series
        // and blue the delayed one.
        colors.add("#008000");
        colors.add("#0000FF");
        getHelper().getOption().put("color",colors);
		//图例
        List<String>legends = new ArrayList<String>();
        String nameP = "";
        String nameA = "";
        // These legend names are reused as the series names further down, which is how ECharts
        // ties each series to its legend entry.
        if("2".equals(queryModel)){
        		nameP = "项目按时完成";
        		nameA = "项目延期完成";
        }else if("1".equals(queryModel)){
    			nameP = "当年按时完成";
        		nameA = "当年延期完成";
        }else{
        		nameP = "当月按时完成";
        		nameA = "当月延期完成";
        }
        legends.add(nameP);
        legends.add(nameA);
        getHelper().setLegend(legends);
        //提示框
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("trigger", "axis");
        Map<String, String> typeMap = new HashMap<String, String>();
        typeMap.put("type", "cross");
        map.put("axisPointer", typeMap);
        getHelper().getOption().put("tooltip", map);
        //工具
        getHelper().setToolbox(false, true, null, true, true);
        // The zoom slider appears when there are more than eight categories and the mode is not
        // "0". Its end percentage is 680 divided by the row count using integer division, so 17
        // rows give an end of 40, about seven categories visible at a time.
        if(!"0".equals(queryModel) && dataList.size()>8){
	        //dataZoom
	        List dataZoom = new ArrayList();
	        Map dataZoomItem = new HashMap();
	        dataZoomItem.put("show", true);
	        dataZoomItem.put("height", 12);//高度
	        dataZoomItem.put("textStyle", false);//不显示提示文字
	        dataZoomItem.put("start", 0);
	        dataZoomItem.put("end", 680 / dataList.size());
	        dataZoomItem.put("zoomLock", true);
	        dataZoom.add(dataZoomItem);
	        getHelper().getOption().put("dataZoom", dataZoom);
        }
		//类别轴
		List xAxis = new ArrayList();
		List xds = new ArrayList();
		boolean flag = false;
        // Labels come from each row: the project name in whole-project mode, or the year, the
        // character 年 and the project in yearly mode. In any other mode the loop stops at the
        // first row and the axis becomes 1月 to 12月 instead.
        for(Iterator it = dataList.iterator();it.hasNext();){
        	Map map_ = (Map)it.next();
        	if("2".equals(queryModel)){
        		xds.add(map_.get("project"));
        	}else if("1".equals(queryModel)){
        		xds.add(map_.get("year")+"年"+map_.get("project"));
        	}else{
        		flag = true;
        		break;
        	}
        }
        if(flag){//查询月的统计
        	for(int i=1;i<=12;i++){
        		xds.add(i+"月");
        	}
        }
        // An axisLabel interval of 0 makes every category label draw; the second put replaces the
        // first with an equal map.
        Map xAxisMap = new HashMap();
        xAxisMap.put("data", xds);
        map = new HashMap<String, Object>();
        map.put("interval", 0);
        xAxisMap.put("axisLabel", map);
        xAxisMap.put("type", "category");
        map = new HashMap<String, Object>();
        map.put("interval", 0);
        xAxisMap.put("axisLabel", map);
        xAxis.add(xAxisMap);
        getHelper().getOption().put("xAxis",xAxis);
        //数值轴
        List yAxis = new ArrayList();
        // This is the single percentage axis, starting at zero; both series point to it through
        // yAxisIndex 0.
        map = new HashMap<String, Object>();
    	map.put("type", "value");
        map.put("name", "达成率(%)");
        map.put("min", 0);
        map.put("position","left");
    	typeMap = new HashMap<String, String>();
    	typeMap.put("formatter", "{value} %");
    	map.put("axisLabel", typeMap);
    	yAxis.add(map);
    	getHelper().getOption().put("yAxis", yAxis);
    	//序列
        List series = new ArrayList();
        // Both series share the stack name RateTotal, so each bar piles the delayed rate on top of
        // the on-time rate; a row with 60.00 on time and 20.00 delayed gives a bar reaching 80.
        Map plan = new LinkedHashMap();
	    plan.put("name", nameP);
	    plan.put("type", "bar");
	    plan.put("barWidth", 20);
	    plan.put("stack", "RateTotal");
	    plan.put("yAxisIndex", 0);
	    Map act = new LinkedHashMap();
	    act.put("name", nameA);
	    act.put("type", "bar");
	    act.put("barWidth", 20);
	    act.put("stack", "RateTotal");
	    act.put("yAxisIndex", 0);
	    
	    List planData = new ArrayList();
	    List actData = new ArrayList();
	    // Monthly mode without a chosen month fills 12 slots, one per month, from each row's month.
	    boolean byMonth = "0".equals(queryModel) && month==null;
	    if(byMonth){
	    	// Every slot starts as "0", so months with no row still draw a zero-height bar.
	    	for(int i=0;i<12;i++){
	    		planData.add(BigDecimal.ZERO.toString());
	    		actData.add(BigDecimal.ZERO.toString());
	    	}
	    }
        if(dataList!=null){
        	for(Iterator it = dataList.iterator();it.hasNext();){
        		Map data = (Map)it.next();
        		BigDecimal onTime = BigDecimal.ZERO;
            	BigDecimal delay = BigDecimal.ZERO;
            	// The rates are the BigDecimal values added by queryDataList; a missing rate
            	// counts as zero, and values enter the series as strings.
            	onTime = data.get("onTimeFinishNodeRate")==null?BigDecimal.ZERO:(BigDecimal)data.get("onTimeFinishNodeRate");
            	delay = data.get("delayFinishNodeRate")==null?BigDecimal.ZERO:(BigDecimal)data.get("delayFinishNodeRate");
            	if(byMonth){
            		// The row's month text, 1 to 12 from the per-month query, maps to slot 0 to
            		// 11, so month 3 fills slot 2; a later row for the same month replaces an
            		// earlier one.
            		int slot = Integer.parseInt(String.valueOf(data.get("month")))-1;
            		planData.set(slot, onTime.toString());
            		actData.set(slot, delay.toString());
            	}else{
            		planData.add(onTime.toString());
            		actData.add(delay.toString());
            	}
        	}
        	// With a chosen month the query gives one row per plan, and those values were appended
        	// first. Inserting a zero at every other index moves them to that month's position:
        	// for month 3 and one row, zeros go in at indexes 0 and 1 before it and at 3 to 11
        	// after, leaving the value at index 2.
        	if(month!=null && "0".equals(queryModel)){
        		int index = Integer.parseInt(month);
        		for(int i=1;i<=12;i++){
        			if(i==index)continue;
        			planData.add(i-1,BigDecimal.ZERO);
        			actData.add(i-1,BigDecimal.ZERO);
        		}
        	}

    	    plan.put("data", planData);
    	    act.put("data", actData);
        }
        series.add(plan);
        series.add(act);
        getHelper().getOption().put("series", series);
		return getHelper().getOption();
	}
	
	/**
	 * Defines the filter form in display order, and sets the "callback" init data to true on each
	 * call.
	 */
	public List<ReportCondition> getConditionList() {
		addInitData("callback", true);
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
    	ReportCondition condition = new ReportCondition();
    	condition.setProperty("queryModel");
    	condition.setLabel("时间维度");
    	StringBuffer sb = new StringBuffer();
		// The time dimension is a hand-written select whose option values are the queryModel codes
		// read elsewhere; whole-project statistics is preselected.
		sb.append("<select id='sel_queryModel' name ='queryModel'  class='sel' style='width:120px;'>")
			.append("<option selected value='2'>全项目统计</option>")
			.append("<option value='1'>年度统计</option>")
			.append("<option value='0'>月度统计</option>");
		sb.append("</select>");
        condition.setComp(sb.toString());
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("年度");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        // Year and month both use data type 6 with a date format (yyyy and MM); queryDataList
        // later strips their values down to digits.
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        StaffVO staff = getUser().getStaff();
        // Defaults to the company of the logged-in user's staff record, falling back to the
        // current company when there is no staff record or the staff has no company.
        condition.setDefalutValue((staff!=null && staff.getCompany()!=null)?staff.getCompany().getOid():getCompany().getOid());
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("controlLevel");
        condition.setEnumProperty("controlLevel");
        condition.setLabel("管控级别");
        condition.setDataType((short) 3);
        // Several control levels may be picked; queryDataList keeps only digits and commas from
        // the value and uses it as the list inside an SQL in clause.
        condition.setMulti(true);
        condition.setNullProperty(true);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("planType");
        condition.setLabel("任务分类");
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        // Task category is multi-select and shown among the advanced conditions; queryDataList
        // turns its comma-separated oids into a quoted in list.
        variable.setCombox(true);condition.setMulti(true);
        variable.setQuerySchema("SpecializedPlanTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        return conditionList;
	}
	
	/**
	 * Three left-aligned identity columns come first, then seven right-aligned counts and rates.
	 * Their names must match the keys that queryDataList produces through its SQL aliases and rate
	 * calculation.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		String[] fieldNames = new String[]{"project","year","month"};
		String[] widths = new String[]{"200","60","60"};
		Map m = null;
		String[] displays = new String[]{"项目","年度","月份"};
		for(int i=0;i<displays.length;i++){
			 tt = new ReportQueryTitle();
			 tt.setDisplay(displays[i]);
			 tt.setName(fieldNames[i]);
			 tt.setWidth(Integer.valueOf(widths[i]));
			 tt.setAlign("left");
			 list.add(tt);
		}
		String[] names = new String[]{"任务节点总数","实际完成数","实际完成率%","按期完成数","按期完成率%","延期完成数","延期完成率%"};
		String[] codes = new String[]{"node","finishNode","finishNodeRate","onTimeFinishNode","onTimeFinishNodeRate","delayFinishNode","delayFinishNodeRate"};
		for(int i=0;i<names.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(80);
			// Only codes without "Rate" get the #0.00 format, which here are the four count
			// columns.
			if(!codes[i].contains("Rate")){
				tt.setFormat("#0.00");
			}
			tt.setAlign("right");
			list.add(tt);
		}
		return list;
	}
	
	/**
	 * Switches on UI-event mode and stores returnValue as init data: true only when the time
	 * dimension is monthly and no project is chosen, otherwise false.
	 */
	public void checkControll(){
		setUiEvent(true);
		String property = getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		String queryModel = null;
		String project = null;
		if(conditions!=null){
			Iterator<ReportQueryData> it = conditions.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if((qd.getQueryValue()==null) || "".equals(qd.getQueryValue())){
					continue;
				}
				if("queryModel".equals(qd.getProperty())){
					queryModel = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}
			}
		}
		if("0".equals(queryModel) && StringUtils.isEmpty(project)){//月度统计
			addInitData("returnValue", true);
		}else{
			addInitData("returnValue", false);
		}
	}
	
	/**
	 * 将queryData转换成map
	 * @param queryDataList
	 * @return
	 */
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList){
		// Maps each property to its value's text; null or empty values are left out, so conds.get
		// returns null for them. A later entry with the same property overwrites an earlier one,
		// and a null list gives an empty map.
		Map<String, String> m = new HashMap<String,String>();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if((qd.getQueryValue()==null) || "".equals(qd.getQueryValue())){
					continue;
				}
				m.put(qd.getProperty(), qd.getQueryValue().toString());
			}
			return m;
		}else{
			return m;
		}
	}
	
	/**
	 * 查询数据源
	 * @param queryDataList
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		// A few specific menu oids limit the counted lines to one FSPECIALCLASS value; any other
		// menu adds no such limit.
		String specialClassWhere = "";//按菜单限定专项分类
		if(getMenuOid().equals("911903191626230402") || getMenuOid().equals("011903181613853107")){
			specialClassWhere = " and special.FSPECIALCLASS=7  ";
		}else if(getMenuOid().equals("011903191010735401") || getMenuOid().equals("011903181612517605")){
			specialClassWhere = " and special.FSPECIALCLASS=5  ";
		}else if(getMenuOid().equals("011903250959109805") || getMenuOid().equals("011903181612326004")){
			specialClassWhere = " and special.FSPECIALCLASS=3  ";
		}else if(getMenuOid().equals("011903181613079308") || getMenuOid().equals("911903201419060405")){
			specialClassWhere = " and special.FSPECIALCLASS=7  ";
		}
		Map<String, String> conds = toParameterMap(queryDataList);
		// The DAO is looked up on every call for the current login number.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String project = conds.get("project");
		String year = conds.get("year");
		String month = conds.get("month");
		String queryModel = conds.get("queryModel");
		String planType = conds.get("planType");
		String controlLevel = conds.get("controlLevel");
		//数值条件直接拼入SQL，只保留数字（及分隔逗号）
		if(year!=null){
			year = year.replaceAll("[^0-9]", "");
		}
		if(month!=null){
			month = month.replaceAll("[^0-9]", "");
		}
		if(controlLevel!=null){
			controlLevel = controlLevel.replaceAll("[^0-9,]", "");
		}
		
		//项目
		String projectWhere = StringUtils.isEmpty(project)?"":" and pp.fproject in ('" + project.replace("'", "''").replaceAll(",", "','") + "') ";
		
		//planType 任务分类
		String planTypeWhere = StringUtils.isEmpty(planType)?"":" and FPROJECTPLANTYPE in ('" + planType.replace("'", "''").replaceAll(",", "','") + "') ";
		//年度
		String yearWhere = StringUtils.isEmpty(year)?"":" and (year(FPLANENDDATE)="+year+" or year(FplanBeginDate)="+year+" or (year(FplanBeginDate)<"+year+" and year(FPLANENDDATE)>"+year+")) ";
		//月度
		String monthWhere = StringUtils.isEmpty(month)?"":monthCondition(year, month);
		//管控级别
		String controlLevelWhere = StringUtils.isEmpty(controlLevel)?"":" and fcontrolLevel in ("+controlLevel+")";
		
		// Type and level filters always apply; yearly mode adds the year range and monthly mode
		// adds year and month, while whole-project mode and any other value add no date filter.
		String where = planTypeWhere + controlLevelWhere;
		if("1".equals(queryModel)){
			where = where + yearWhere;
		}else if("0".equals(queryModel)){
			where = where + yearWhere + monthWhere;
		}
		List datas = new ArrayList();
		// Monthly mode with no month, or month 0, first fetches the matching plan oids and then
		// runs twelve queries per plan. Five plans therefore cost 61 database calls.
		if("0".equals(queryModel) && 
				(StringUtils.isEmpty(month) || Integer.valueOf(month).intValue()<=0)){//月度统计且未指定月份时逐月查询
			//按任务计划拆分查询
			String s2 = "select foid oid from tprojectplan pp where fstatus=3 and FPLANTYPE=1"+projectWhere+" order by fproject asc";
			List pps = dao.findBySQL(s2,true);
			if(pps!=null){
				for(Iterator it = pps.iterator();it.hasNext();){
					Map item = (Map)it.next();
					for(int i=1;i<=12;i++){//月
						monthWhere = monthCondition(year, String.valueOf(i));
						where = planTypeWhere + controlLevelWhere + yearWhere + monthWhere;
						// Each row carries the year and loop month as text literals and four
						// counts of the plan's lines: all lines, lines with a real end date, those
						// finished on or before the planned end, and those finished after it.
						String s = "select '"+year+"' year,'"+i+"' month, pro.fName project,"+
								"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid and planLine.fprojectPlantype=special.fOid "+ specialClassWhere +" "+ where +") node,"+
								"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null" + where +") finishNode,"+
								"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null and FREALENDDATE<=FPLANENDDATE" + where +") onTimeFinishNode,"+
								"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null and FREALENDDATE>FPLANENDDATE" + where +") delayFinishNode "+
								"from tprojectplan pp left join tproject pro on pro.fOid=pp.FPROJECT  "+
								"where pp.fStatus=3 and pp.FPLANTYPE=1 and pp.foid='"+item.get("oid")+"' order by pro.fcode asc ";
						List list = dao.findBySQL(s,true);
						if(list!=null){
							datas.addAll(list);
						}
					}
				}
			}
		}else{
			// Otherwise a single query returns one row per matching plan with the same four
			// counts; year and month are echoed as literals even when no date filter is applied.
			String s = "select '"+year+"' year,'"+month+"' month, pro.fName project,"+
					"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid and planLine.fprojectPlantype=special.fOid  "+ specialClassWhere +" "+ where +") node,"+
					"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null" + where +") finishNode,"+
					"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null and FREALENDDATE<=FPLANENDDATE" + where +") onTimeFinishNode,"+
					"(select COUNT(planLine.fOid) from TProjectPlanLine planLine, TSPECIALIZEDPLANTYPE special where fparent=pp.fOid "+specialClassWhere+""+
					" and planLine.fprojectPlantype=special.fOid and FREALENDDATE is not null and FREALENDDATE>FPLANENDDATE" + where +") delayFinishNode "+
					"from tprojectplan pp left join tproject pro on pro.fOid=pp.FPROJECT  "+
					"where pp.fStatus=3 and pp.FPLANTYPE=1 "+projectWhere+" order by pro.fcode asc ";
			datas = dao.findBySQL(s,true);
		}
		if (datas != null) {
			for(Iterator it = datas.iterator();it.hasNext();){
				Map m = (Map)it.next();
				// Rows whose line count is zero or less are removed through the iterator, so the
				// grid and chart never show a plan with no counted lines for the period.
				Integer node = (Integer)m.get("node");
				//过滤没有任务节点的数据
				if(node<=0){
					it.remove();
					continue;
				}
				Integer finishNode = (Integer)m.get("finishNode");
				Integer onTimeFinishNode = (Integer)m.get("onTimeFinishNode");
				Integer delayFinishNode = (Integer)m.get("delayFinishNode");
				// Rates are divided as decimals and rounded half up to two places. For example,
				// 1 of 3 gives 33.33.
				m.put("finishNodeRate",(node==0?BigDecimal.ZERO:new BigDecimal(finishNode*100).divide(new BigDecimal(node), 2, BigDecimal.ROUND_HALF_UP)));
				m.put("onTimeFinishNodeRate",(node==0?BigDecimal.ZERO:new BigDecimal(onTimeFinishNode*100).divide(new BigDecimal(node), 2, BigDecimal.ROUND_HALF_UP)));
				m.put("delayFinishNodeRate",(node==0?BigDecimal.ZERO:new BigDecimal(delayFinishNode*100).divide(new BigDecimal(node), 2, BigDecimal.ROUND_HALF_UP)));
			}
			
		}
		return datas;
	}
	
	/**
	 * Without a year only calendar months are compared, so lines from any year can match. With a
	 * year, both sides become year*100+month so ranges that cross a year boundary compare
	 * correctly: 2020 and 3 give 202003, and a line from 201911 to 202005 matches even though its
	 * begin month 11 is above 3.
	 */
	private String monthCondition(String year, String month){
		if(StringUtils.isEmpty(year)){
			return " and (month(FPLANENDDATE)="+month+" or month(FplanBeginDate)="+month+" or (month(FplanBeginDate)<"+month+" and month(FPLANENDDATE)>"+month+")) ";
		}
		String ym = "("+year+"*100+"+month+")";
		String begin = "(year(FplanBeginDate)*100+month(FplanBeginDate))";
		String end = "(year(FPLANENDDATE)*100+month(FPLANENDDATE))";
		return " and ("+end+"="+ym+" or "+begin+"="+ym+" or ("+begin+"<"+ym+" and "+end+">"+ym+")) ";
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);//不允许多选
		setting.put("pager", false);//不启用分页条
		setting.put("rownumbers", true);//显示行号
		setting.put("footer", false);//是否展示jqgrid统计行
		return setting;
	}
	
	/**
	 * Together with the disabled pager in getJqGridModel, the largest int page size keeps every
	 * row on one page.
	 */
	public int getPageSize(){
		return  Integer.MAX_VALUE;
	}
	
}
