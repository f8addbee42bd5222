/*
 * Produces a yearly report of monthly completion percentages, shown both as a table and as an
 * ECharts line chart. queryDataList reads the company, year and dimension filters, collects
 * control levels from the monthScoreSet setting, and runs SQL Server queries that give one row per
 * key and month. It then pivots those rows into one map per line owner or department, with keys
 * monthcomplete1..12, foid1..12 and m1..12. For dimension 3 it also emits one row per project,
 * followed by the department row relabelled as a total. getTableTitle declares columns whose names
 * match those keys, getOptions draws the same rows as one line series per legend, and
 * getConditionList supplies the filters that queryDataList reads back through toParameterMap.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ControlLevelBasicDataVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

public class LineMonthGetScoreMain extends ReportEChartsMain {

	/**
	 * Builds the chart option from the pivoted rows of queryDataList. The legend is username when
	 * the dimension is "1" and depname otherwise. Each legend gets a 12-slot array of {value:
	 * monthcompleteN} maps.
	 */
	@SuppressWarnings("rawtypes")
	public Map getOptions(List dataList) throws BfpException {
		String type  = this.getParameter("type");
		String property=this.getParameter("property")==null?"":this.getParameter("property");
		// property defaults to the empty string, so the usual key is "queryDataList_", the same
		// key getTableTitle reads. A non-empty "type" entry in that list overrides the request
		// parameter.
		List<ReportQueryData> conditions = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_"+property);
		if(conditions != null){
			Iterator<ReportQueryData> it = conditions.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() != null  && !"".equals(qd.getQueryValue())){
					 if("type".equals(qd.getProperty()))
						 type = (String)qd.getQueryValue();
				}
			}
		}
		List xdata = new ArrayList();
		Map ydata = new LinkedHashMap();
		if(dataList!=null&&dataList.size()>0){//判断数据是否为空  
			// The x axis is filled with months 1 to 12 only when there is data. With an empty list
			// both the axis and the series list stay empty.
			for (int i = 1; i <= 12; i++) {
				xdata.add(i);
			}
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				Map data = (Map)it.next(); 
				String legend = "";
				 
				if(type.equals("1"))
					legend = (String)data.get("username");
				else
					legend = (String)data.get("depname");
				
				// Rows that share a legend reuse one array. Each later row of that legend rewrites
				// all 12 slots, so the last such row decides the plotted values.
				Object vs[] = (Object[])ydata.get(legend);
				if(vs == null){
					vs = new Object[xdata.size()]; 
					ydata.put(legend, vs);
				}
				  
				for(int i = 0; i < xdata.size(); i++){
					int y = (Integer)xdata.get(i);
					Map d = new LinkedHashMap();
					// The value comes from the pivoted keys monthcomplete1..12 that queryDataList
					// wrote. A row without a given key plots a null for that month.
					d.put("value", data.get("monthcomplete"+y)); 
					vs[i] = d;
				}  
			}
		}
		// The legend order follows the insertion order of the LinkedHashMap, which is the order of
		// the rows returned by queryDataList.
		getHelper().setTitle("", null).setLegend(new ArrayList(ydata.keySet()))
		   .setTooltip("axis").setToolbox(true, true,new String[]{"line","bar"},true,true).setXAxis("月份","{value}月",xdata).setYAxis("完成率(%)",null); 
		if(ydata.size()>0){
			Iterator it = ydata.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry) it.next();
				String legend = (String)entry.getKey();
				Object data[] = (Object[]) entry.getValue();
				getHelper().addSerie(legend, "line", data);
			}			
		} 
		// The unpivoted row list is also attached under cdata.rows, so the chart option carries
		// the table data with it.
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		getHelper().getOption().put("cdata", cdata);
		return getHelper().getOption();
	}

	/**
	 * Declares three required filters in this order: a company combo box that defaults to the
	 * current company's oid, a dimension select with values 1, 2 and 3, and a year select. Their
	 * property names are the keys that queryDataList reads.
	 */
	@SuppressWarnings("rawtypes")
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);  
		RelativeVariable   variable = new RelativeVariable();
		variable.setCombox(true); 
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company oid chosen here is later expanded by findSubCompanyOid into the list of
		// company oids that the SQL filters on.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setLabel("查询维度");
		condition.setNullProperty(false);
		StringBuffer sbtype = new StringBuffer();
		sbtype.append("<select id='sel_type' name ='type'  class='text sel' style='width:120px;'>") ; 
		sbtype.append("<option  value='1'>条线维度</option>") ; 
		sbtype.append("<option  value='2'>部门维度(部门视角)</option>") ; 
		sbtype.append("<option  value='3'>部门维度(项目视角)</option>") ; 
		
		sbtype.append("</select>") ; 
		condition.setComp(sbtype.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("realyear");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>") ;
		
    	// The current year and month are read through SimpleDateFormat patterns and parsed as
    	// integers.
    	Date currentDate = new Date(System.currentTimeMillis());
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    	int curYear = Integer.valueOf(sdf.format(currentDate));
    	
    	sdf = new SimpleDateFormat("MM");
    	int curMonth = Integer.valueOf(sdf.format(currentDate));
    	// In January of year Y, Y is emitted first as an unselected option and the loop then
    	// starts at Y-1, which becomes the selected option. In any other month the loop starts at
    	// Y and selects Y.
    	if(curMonth == 1){
    		sb3.append("<option  value='"+curYear+"'>"+curYear+"</option>");
    		curYear--;
    		curMonth=12;
    	}else{ 
    		curMonth--;
    	}
    	// Emits 20 descending years, from curYear down to curYear-19. In January the select
    	// therefore holds 21 options.
    	for(int i = curYear; i> curYear-20; i--){
    		sb3.append("<option "+ ((i == curYear)?"selected":"")+" value='"+i+"'>"+i+"</option>");
    	}
		sb3.append("</select>") ; 
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		 
		
		return conditionList;
	}

	/**
	 * The column names must match the map keys that queryDataList puts on each row. The visible
	 * columns depend on the dimension: username shows only when type is empty or "1", evName is
	 * hidden for "1", and projectName shows only when type is empty or "3".
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		List<ReportQueryData> conditions = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_");
		Map<String, String> conds = toParameterMap(conditions);
		String type = conds.get("type");
		ReportQueryTitle tt = new ReportQueryTitle(); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("条线负责人");
		tt.setName("username");
		tt.setWidth(120);
		tt.setAlign("left");
		if(StringUtils.isNotEmpty(type)&&!type.equals("1"))
			tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("查询部门");
		tt.setName("depname");
		tt.setWidth(150);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("部门负责人");
		tt.setName("evName");
		tt.setWidth(120);
		tt.setAlign("left");
		if(StringUtils.isNotEmpty(type)&&type.equals("1"))
			tt.setHidden(true);
		list.add(tt);
		
		// userOid and projectoid are hidden columns, so these values ride along in each grid row
		// without being displayed.
		tt = new ReportQueryTitle(); 
		tt.setName("userOid");
		tt.setHidden(true);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setName("projectoid");
		tt.setHidden(true);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		tt.setAlign("left");
		if(StringUtils.isNotEmpty(type)&&!type.equals("3"))
			tt.setHidden(true);
		list.add(tt);
		
		// The block below repeats for each month n from 1 to 12. Each month has a visible
		// monthcompleteN column plus hidden foidN (the plan oid of that month's row) and mN (1
		// when the month had a data row, else 0). Renaming any of them means changing
		// queryDataList and getOptions as well.
		tt = new ReportQueryTitle(); 
		tt.setDisplay("1月(%)");
		tt.setName("monthcomplete1");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		
		tt = new ReportQueryTitle(); 
		tt.setName("foid1");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m1");
		tt.setHidden(true);
		list.add(tt); 
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("2月(%)");
		tt.setName("monthcomplete2");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid2");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m2");
		tt.setHidden(true);
		list.add(tt); 
		tt = new ReportQueryTitle(); 
		tt.setDisplay("3月(%)");
		tt.setName("monthcomplete3");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid3");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m3");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("4月(%)");
		tt.setName("monthcomplete4");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid4");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m4");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("5月(%)");
		tt.setName("monthcomplete5");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid5");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m5");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("6月(%)");
		tt.setName("monthcomplete6");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid6");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m6");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("7月(%)");
		tt.setName("monthcomplete7");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid7");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m7");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("8月(%)");
		tt.setName("monthcomplete8");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid8");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m8");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("9月(%)");
		tt.setName("monthcomplete9");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid9");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m9");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("10月(%)");
		tt.setName("monthcomplete10");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid10");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m10");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("11月(%)");
		tt.setName("monthcomplete11");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid11");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m11");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setDisplay("12月(%)");
		tt.setName("monthcomplete12");
		tt.setWidth(60);
		tt.setAlign("center");
		list .add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("foid12");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle(); 
		tt.setName("m12");
		tt.setHidden(true);
		list.add(tt); 
		
		return list;
	}
	
	/**
	 * Returns rows that are already pivoted by month. The dimension decides their shape: "1" gives
	 * one row per line owner, "2" gives one row per department, and "3" gives per-project rows
	 * followed by a department total row.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{ 
		Map<String,String> param = toParameterMap(queryDataList);		
		String year = param.get("realyear");
		String month = param.get("realmonth");
		String type = param.get("type");
		
		
		String department = param.get("projectname");		
		String pronames ="";
		if(department != null){
			// The multi-select value is turned into a quoted, comma-separated list. For example,
			// "A,B" becomes 'A','B' once the trailing comma is cut off.
			String[] proname = department.split(",");//多选用逗号隔开
			if(proname.length>0){
				for(String it:proname){
					pronames = pronames +"'"+ it + "',";
				}
				if(!pronames.equals(""))
					pronames = pronames.substring(0, pronames.length()-1);
			}
		}		
        
		// The score settings are always read for the fixed company oid "_DefaultCompanyOId",
		// whatever company was chosen in the filter.
		CompanyVO company = new CompanyVO();
		company.setOid("_DefaultCompanyOId");
		
		//获取参数集合
		@SuppressWarnings("unchecked")
		Collection<MonthScoreSetVO> monthScoreSet  =
			(Collection<MonthScoreSetVO>)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
		List<MonthScoreSetVO> monthScoreSetList = new ArrayList<MonthScoreSetVO>(monthScoreSet);
		
		Boolean isMilestone = false;
		String controlLevel = "";
		Iterator it = monthScoreSetList.iterator();
		// Only the settings entry whose objectKPI matches the current dimension contributes: the
		// line-dimension entry for "1" and the department-dimension entry for "2" or "3". Code "0"
		// turns on the milestone flag, and codes "1" to "5" are appended to the control-level
		// list. For example, codes {0,2,3} give isMilestone=true and controlLevel "2,3," before
		// the trim. The order follows the Set's iteration order.
		while(it.hasNext()){
			MonthScoreSetVO mon = (MonthScoreSetVO) it.next();
			//条线月度得分表-条线维度
			if("条线月度得分表-条线维度".equals(mon.getObjectKPI())&&type.equals("1")){
				@SuppressWarnings("unchecked")
				Set con = mon.getControlLevels();
				for (Object obj : con) {
					ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
					if(v.getCode().equals("0"))
						isMilestone = true;
					else if(v.getCode().equals("1"))
						controlLevel +="1,";
					else if(v.getCode().equals("2"))
						controlLevel +="2,";
					else if(v.getCode().equals("3"))
						controlLevel +="3,";
					else if(v.getCode().equals("4"))
						controlLevel +="4,";
					else if(v.getCode().equals("5"))
						controlLevel +="5,";				
				}
			}
			//条线月度得分表-部门维度
			if("条线月度得分表-部门维度".equals(mon.getObjectKPI())&&(type.equals("2")||type.equals("3"))){
				@SuppressWarnings("unchecked")
				Set con = mon.getControlLevels();
				for (Object obj : con) {
					ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
					if(v.getCode().equals("0"))
						isMilestone = true;
					else if(v.getCode().equals("1"))
						controlLevel +="1,";
					else if(v.getCode().equals("2"))
						controlLevel +="2,";
					else if(v.getCode().equals("3"))
						controlLevel +="3,";
					else if(v.getCode().equals("4"))
						controlLevel +="4,";
					else if(v.getCode().equals("5"))
						controlLevel +="5,";					
				}
			}
		}
		// Drops the trailing comma so the list can be placed inside an SQL IN (...).
		if(!"".equals(controlLevel))
			controlLevel = controlLevel.substring(0, controlLevel.length()-1);
		
		// When no company filter is present, the default oid is used. findSubCompanyOid returns a
		// parenthesised list that is placed directly after "in".
		String companyOid = param.get("company")==null?"_DefaultCompanyOId":param.get("company");
		String companyOids = findSubCompanyOid(companyOid);
		
		
		String sql="";

		// The dimension "1" query starts from every weight-setting row that has a self-evaluation
		// person. It left-joins the per-person monthly results (depsta) and a comma-joined list of
		// that person's departments, built with FOR XML PATH and STUFF (stadep). A person with no
		// plan data still appears, with realyear set to the selected year, realmonth '0' and
		// monthcomplete '0'.
		if(type.equals("1")){
			// fdepKPI sums ftaskGerScore over lines in status 1, 5 or 7 whose end feedback date is
			// on or before the 4th of the following month. For month 3 of year Y the cutoff is
			// 'Y-04-04', and for month 12 it is January 4 of Y+1. planKPI sums ftaskScore over
			// lines that are either unfinished with a planned end no later than the plan month, or
			// finished by that cutoff. monthcomplete is ROUND(100*fdepKPI/planKPI), or '0' when
			// planKPI is 0. For example, 45 over 60 gives 75.
			sql="select distinct "
					+"cpws.fdepartmonthSelfEvaluationPerson as userOid, sta.tname as username,"
					+" stadep.depname as depname ,"
					+" (CASE WHEN depsta.companyName is null then '示例公司' else depsta.companyName end) as companyName ,"
					+" (CASE WHEN depsta.realyear is null then '"+year+"' else depsta.realyear end) as realyear, (CASE WHEN depsta.realmonth is null then '0' else depsta.realmonth end) as realmonth, (CASE WHEN depsta.monthcomplete is null then '0' else depsta.monthcomplete end) as monthcomplete "
					+"from TCheckPlanWeightSetting cpws "
					+"LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson  "
					+"left join ( "
					+"SELECT pro.useroid, pro.username, pro.companyName,pro.realyear,pro.realmonth, "
					+"(CASE when sum(pro.planKPI)>0 then ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI)* 100,0) else '0' end) as monthcomplete from ( "
					+"SELECT com.fname as companyName, pp.FplanYear  as realyear,  "
					+"pp.fplanMonth as realmonth,  "
					+" ISNULL(SUM(	case when ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <= "
										+" (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-04')"
										+"	else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-04')"
										+"	end )  "
										+"then ppl.ftaskGerScore else 0 end ),0) as fdepKPI,  "
					+" ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)<"+year+" or (year(ppl.fplanEndDate)="+year+" and month(ppl.fplanEndDate)<=pp.fplanMonth) )  ) "
										+"	or (ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <=  "
										+" (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-04')	"
										+" else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-04')"
										+"	end ))then ppl.ftaskScore else 0 end ),0)"
										+" as planKPI,  "
					+"sta.toid as useroid, "		
					+"sta.tname as username  "
					+"from TMonthPlanAdjust pp  "
					+"LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid  "
					+"left join TOrgUnit com on pp.fCompanyOid=com.foid  "
					+"LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart  "
					+"LEFT JOIN TCheckPlanWeightSetting cpws on cpws.fdepartment=dep.fOid  "
					+"LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson  "
					+"WHERE  pp.fstatus=3 and ppl.fprogressStatus <>10  and sta.tname is not null  and pp.fCompanyOid in "+companyOids+" ";
				
					// Line filter: with control levels configured, a line matches by level, or
					// also as a milestone when code "0" was set. With no levels, only milestone
					// lines match if the flag is set. With neither, no line filter is added.
					if(!controlLevel.equals("")) {
						if(isMilestone)
							sql += " and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
						else
							sql += " and (ppl.fcontrolLevel in ("+controlLevel+")) ";
					}else{
						if(isMilestone)
							sql += " and (ppl.fmilestone=1) ";
					}
					// The inner query groups by company, year, month and person. The outer query
					// keeps only the selected year and groups again per person and month.
					sql += " GROUP BY com.fname,pp.FplanYear,pp.fplanMonth,sta.tname,sta.toid   "
					+") pro  "
					+"WHERE   1=1   "	
					+"and pro.realyear ="+year+"  "
					+" GROUP BY pro.username,pro.companyName,pro.realyear,pro.realmonth, pro.useroid "
					+") depsta on depsta.useroid=cpws.fdepartmonthSelfEvaluationPerson "
					+"left join ( "
					+" SELECT cpws1.fdepartmonthSelfEvaluationPerson,   "
						+"	stuff((select ','+b.FNAME from   "
						+"	(SELECT dep.FNAME,cpws.fdepartmonthSelfEvaluationPerson  from TCheckPlanWeightSetting cpws  "
						+"	LEFT JOIN TOrgUnit dep on dep.fOid=cpws.fdepartment ) b   "
						+"	where b.fdepartmonthSelfEvaluationPerson = cpws1.fdepartmonthSelfEvaluationPerson   "
						+"	for xml Path('')),1,1,'') as depname   "
						+"	 from TCheckPlanWeightSetting cpws1   "
						+"	 where cpws1.fdepartmonthSelfEvaluationPerson is not null "
						+"	GROUP BY cpws1.fdepartmonthSelfEvaluationPerson   "
						+" ) stadep on stadep.FdepartmonthSelfEvaluationPerson=cpws.fdepartmonthSelfEvaluationPerson  "
				+" where cpws.fdepartmonthSelfEvaluationPerson is not null ";
				
		}
		else if(type.equals("2")||type.equals("3")){
			// For dimensions "2" and "3", the rows are grouped per plan document (pp.fOid),
			// department and month. The plan oid is kept because the pivot copies it into foidN.
			sql = "SELECT pro.fOid, pro.fstruid, pro.depOid,pro.depname, pro.companyName,pro.realyear,"
				+"pro.realmonth,(CASE when sum(pro.planKPI)>0 then ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI)* 100,0) else '0' end) as monthcomplete "
				+"from ( "
				+"SELECT pp.fOid,com.fname as companyName, pp.FplanYear  as realyear, "
				+"pp.fplanMonth as realmonth, dep.fname as depName,dep.foid as depOid,dep.fstruid as fstruid,  ISNULL(SUM(\t"
				+			"case when ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <= " 
				+			" (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-04')"
				+"	else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-04')"
				+"	end )  "
				+"then ppl.ftaskGerScore else 0 end ),0) as fdepKPI,  "
				+" ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)<"+year+" or (year(ppl.fplanEndDate)="+year+" and month(ppl.fplanEndDate)<=pp.fplanMonth) )  ) "
				+"	or (ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <=  "
				+" (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-04')	"
				+" else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-04')"
				+"	end ))then ppl.ftaskScore else 0 end ),0)"
				+" as planKPI "
				+"from TMonthPlanAdjust pp "
				+"LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid "
				+"left join TOrgUnit com on pp.fCompanyOid=com.foid "
				+"LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart "
				+"WHERE  pp.fstatus=3 and ppl.fprogressStatus <>10  and pp.fCompanyOid in "+companyOids+" ";
				// Dimension "3" counts only lines with plan classification 1 or 2 that name a
				// project. The department rows therefore aggregate the same lines as the
				// per-project query below.
				if(type.equals("3"))
					sql += " AND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2) ";
				sql += " ";
				if(type.equals("3")) 
					sql +=	" and ppl.Fproject is not null ";
				// The same milestone and control-level filter as in the dimension "1" query.
				if(!controlLevel.equals(""))
					if(isMilestone)
						sql += " and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
					else
						sql += " and (ppl.fcontrolLevel in ("+controlLevel+")) ";
				else{
					if(isMilestone)
						sql += " and (ppl.fmilestone=1) ";
				}
				
				sql += "	 GROUP BY pp.fOid,dep.foid,com.fname,pp.FplanYear,pp.fplanMonth,dep.fname,dep.fstruid 	) pro 	WHERE   1=1  	"+
					"and pro.realyear ="+year+			
					"	GROUP BY pro.fOid, pro.depOid,pro.companyName,pro.realyear,pro.realmonth,pro.depname,pro.fstruid ";
		}
				
		
		String type3="";
		// The per-project query repeats the department query with TPROJECT joined and the project
		// name and oid added to both GROUP BY clauses. It yields one row per plan, department,
		// project and month.
		if(type.equals("3")){
			type3 = "SELECT pro.projectoid, pro.fOid,pro.fstruid, pro.depOid,pro.depname, pro.companyName,pro.projectName,pro.realyear,"
				+"pro.realmonth,(CASE when sum(pro.planKPI)>0 then ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI)* 100,0) else '0' end) as monthcomplete "
				+"from ( "
				+"SELECT pp.fOid, com.fname as companyName, pp.FplanYear  as realyear,"
				+"pj.fName as projectName,pj.foid as projectoid, "
				+"pp.fplanMonth as realmonth, dep.fname as depName,dep.foid as depOid,dep.fstruid as fstruid,  ISNULL(SUM(\t"
				+			"case when ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <= " 
				+			" (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-04')"
				+"	else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-04')"
				+"	end )  "
				+"then ppl.ftaskGerScore else 0 end ),0) as fdepKPI,  "
				+" ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)<"+year+" or (year(ppl.fplanEndDate)="+year+" and month(ppl.fplanEndDate)<=pp.fplanMonth) )  ) "
				+"	or (ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <=  "
				+" (case when pp.fplanMonth=12 then ('"+(Integer.valueOf(year)+1)+"-01-04')	"
				+" else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-04')"
				+"	end ))then ppl.ftaskScore else 0 end ),0)"
				+" as planKPI "
				+"from TMonthPlanAdjust pp "
				+"LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid "
				+"left join TOrgUnit com on pp.fCompanyOid=com.foid "
				+"left join TPROJECT pj on ppl.Fproject=pj.fOid  "
				+"LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart "
				+"WHERE  pp.fstatus=3 and ppl.fprogressStatus <>10  AND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2)  and ppl.Fproject is not null  and pp.fCompanyOid in "+companyOids+" ";
				if(!controlLevel.equals("")) 
					if(isMilestone)
						type3 += " and (ppl.fmilestone=1 OR ppl.fcontrolLevel in ("+controlLevel+")) ";
					else
						type3 += " and (ppl.fcontrolLevel in ("+controlLevel+")) ";
				else{
					if(isMilestone)
						type3 += " and (ppl.fmilestone=1) ";
				}
					type3 += "	 GROUP BY pp.fOid,dep.foid,com.fname,pp.FplanYear,pp.fplanMonth,dep.fname,pj.fName,pj.foid,dep.fstruid 	) pro 	WHERE   1=1  	"+
					"and pro.realyear ="+year+			
					"	GROUP BY pro.fOid,pro.depOid,pro.companyName,pro.realyear,pro.realmonth,pro.depname,pro.projectName,pro.fstruid,pro.projectoid ";
		}
		
		BfpDao dao =(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		System.out.println("sql="+type+"===="+sql);
		List list = new ArrayList();
		List type3list = new ArrayList();
		// The pivot below starts a new output row only when username or depname differs from the
		// previous row, so rows that share the key must arrive next to each other. The column list
		// passed here begins with those keys. A page size of Integer.MAX_VALUE on page 1 fetches
		// every row.
		if(type.equals("1"))
			list = dao.findBySQLPage(sql,"username,realyear,realmonth ", Integer.MAX_VALUE, 1);
		else if(type.equals("2")||type.equals("3"))
			list = dao.findBySQLPage(sql,"fstruid,depname,realyear,realmonth ", Integer.MAX_VALUE, 1);
		
		if(type.equals("3"))
			type3list = dao.findBySQLPage(type3,"fstruid,depname,projectName,realyear,realmonth ", Integer.MAX_VALUE, 1);
 
		// This is a new list over the same row maps. Keys added to a row in the outer loop are
		// therefore visible when the same map is met in list1.
		List list1 = new ArrayList(list);
		List rs = new ArrayList();
		String username="";
		String depname="";
		// For the first row of each key, months 1 to 12 are scanned across all rows. A row with
		// the same key and realmonth n sets monthcompleteN and mN=1, and otherwise monthcompleteN
		// defaults to "0". For example, a user with rows for months 3 and 5 at 66.0 and 80.0 gets
		// monthcomplete3 "66" and monthcomplete5 "80", with m3=m5=1 and every other month "0" and
		// 0.
		if(list != null && !list.isEmpty()) {   
			int j=0;
			Iterator it1 = list.iterator();
			while(it1.hasNext()) {
				Map row = (Map) it1.next();
				
				if(type.equals("1")){
					if(!row.get("username").toString().equals(username)){
						username =row.get("username").toString();
						for(int n=1;n<=12;n++){
							row.put("m"+n,0);
							for(Iterator it11 =list1.iterator();it11.hasNext();){
								Map row1 = (Map)it11.next(); 
								// Rounds through parseDouble every time, so a value already turned
								// into a Long (such as 66) parses back unchanged. Repeating it on
								// every pass does not alter the result.
								row1.put("monthcomplete", Math.round(Double.parseDouble(row1.get("monthcomplete").toString())));
								if(row.get("username").toString().equals(row1.get("username").toString())){
									row1.put("monthcomplete", Math.round(Double.parseDouble(row1.get("monthcomplete").toString())));
									if(row1.get("realmonth").toString().equals(""+n)){
										row.put("monthcomplete"+n, row1.get("monthcomplete").toString());
										row.put("m"+n,1);
									}else{
										if(row.get("monthcomplete"+n)==null){
											row.put("monthcomplete"+n, "0");
										}
									}
								}
							}
						}
						rs.add(row);
					}
				}else if(type.equals("2")||type.equals("3")){
					// Department rows are keyed by depname only. Rows from several plan documents
					// with the same name merge into one output row, and for a month with more than
					// one matching row the last one scanned sets monthcompleteN and foidN.
					if(!row.get("depname").toString().equals(depname)){
						depname =row.get("depname").toString();
						for(int n=1;n<=12;n++){
							row.put("m"+n,0);
							for(Iterator it11 =list1.iterator();it11.hasNext();){
								Map row1 = (Map)it11.next();
								row1.put("monthcomplete", Math.round(Double.parseDouble(row1.get("monthcomplete").toString())));
								if(row.get("depname").toString().equals(row1.get("depname").toString())){
									//如果部门负责人为空，那么到部门的树里面去找该部门的负责人
									if(row.get("evName") == null){
										String depOid = row.get("depOid").toString();
										DepartmentVO depart = new DepartmentVO();
										depart.setOid(depOid);
										List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
										serviceParamList.add(new ServiceParam(depart, DepartmentVO.class));
										// The lookup runs once per matching row for as long as
										// evName stays null. The first staff member returned
										// becomes the department head shown in the evName column.
										List deplist = (List)InvokeCtrlService("findDeptDirectorByDept", serviceParamList);
										if(deplist != null && !deplist.isEmpty()){
											StaffVO staff = (StaffVO)deplist.get(0);
											row.put("evName", staff.getName());
										}
									}
									
									row1.put("monthcomplete", Math.round(Double.parseDouble(row1.get("monthcomplete").toString())));
									if(row1.get("realmonth").toString().equals(""+n)){
										row.put("monthcomplete"+n, row1.get("monthcomplete").toString());
										row.put("foid"+n, row1.get("fOid").toString());
										row.put("m"+n,1);
									}else{
										if(row.get("monthcomplete"+n)==null){
											row.put("monthcomplete"+n, "0");
										}
									}
								}
							}
						}
						//如果部门还是没有负责人，那么这一行的是数据不需要的
						if(row.get("evName")!=null){
							// Rows from dimension "1" never pass through this check, so they are
							// all kept.
							rs.add(row);	
						}
					}
				}
			}
		}
		// For dimension "3", each surviving department row is relabelled with the fixed total
		// label in projectName. Its project rows are then emitted ahead of it, so every department
		// contributes its projects first and its total last.
		List rs1 = new ArrayList(rs);
		if(type.equals("3")){
			rs = new ArrayList();
			List rem = new ArrayList();
			for(Iterator it1 =rs1.iterator() ;it1.hasNext();){
				Map rw = new HashMap();
				Map row = (Map)it1.next();
				row.put("projectName", "合计");
				rw = row;
				String projectName="";
				depname=row.get("depname").toString();
				// Project rows consumed for the previous department are removed from type3list
				// only now, at the start of the next department. This keeps them out of later
				// scans.
				for(Iterator it2 = rem.iterator();it2.hasNext();){
					Map rm= (Map)it2.next();
					type3list.remove(rm);
				}


				rem = new ArrayList();
				for(Iterator it21 =type3list.iterator() ;it21.hasNext();){
					Map row1 = (Map)it21.next();
					Map rw1= new HashMap();
					// Only project rows of the current department are considered, compared by
					// name.
					if(!row1.get("depname").equals(depname))
						continue;
					if(projectName.equals("")){
						rw1.put("companyName", row.get("companyName"));
						rw1.put("depname", row.get("depname"));
						rw1.put("evName", row.get("evName"));
						rw1.put("projectName", row1.get("projectName"));
						rw1.put("projectoid", row1.get("projectoid"));
						projectName = row1.get("projectName").toString();
						rem.add(row1);
					}else{
						// A project is detected only when its name differs from the previous
						// project row's name. Repeats that are next to each other are marked as
						// consumed and skipped, which gives one output row per run of the same
						// project.
						if(row1.get("projectName").toString().equals(projectName)){
							rem.add(row1);
							continue;
						}else{
							rw1.put("companyName", row.get("companyName"));
							rw1.put("depname", row.get("depname"));
							rw1.put("evName", row.get("evName"));
							rw1.put("projectName", row1.get("projectName"));
							rw1.put("projectoid", row1.get("projectoid"));
							projectName = row1.get("projectName").toString();
							rem.add(row1);
						}
					}
					// Same month pivot as for departments, but matching on both depname and
					// projectName. A "0.0" value is normalised to "0" before rounding.
					for(int n=1;n<=12;n++){
						rw1.put("m"+n,0);
						for(Iterator it11 =type3list.iterator();it11.hasNext();){
							Map rw2 = (Map)it11.next();
							if(rw2.get("monthcomplete").toString().equals("0.0"))
								rw2.put("monthcomplete", "0");
							if(rw1.get("depname").toString().equals(rw2.get("depname").toString())
									&&rw1.get("projectName").toString().equals(rw2.get("projectName").toString())){
								rw2.put("monthcomplete", Math.round(Double.parseDouble(rw2.get("monthcomplete").toString())));
								if(rw2.get("realmonth").toString().equals(n+"")){
									rw1.put("monthcomplete"+n, rw2.get("monthcomplete").toString());
									rw1.put("foid"+n, rw2.get("fOid").toString());
									rw1.put("m"+n,1);
								}else{
									if(rw1.get("monthcomplete"+n)==null){
										rw1.put("monthcomplete"+n, "0");
									}
								}
							}
						}
					}
					rs.add(rw1);
				}
				rs.add(rw);
			}			
			return rs;
		}
		return rs;
	}

	/**
	 * Returns the cnt of the first map whose month equals the argument. It returns 0 when the list
	 * is null, empty or has no such month.
	 */
	private int fetchFromList(List list,int month){
		int num = 0;
		if(list != null && list.size()>0){
			for(int i = 0; i <list.size();i++){
				Map map = (Map)list.get(i);
				if((Integer)map.get("month") == month){
					num = (Integer)map.get("cnt");
					break;
				}
			}
		}
		return num;
	}
	/**
	 * When the request comes from the company component with a non-empty company oid, it makes
	 * sure an activity context exists under the login number plus activitycode, then loads that
	 * company's CompanyVO by primary key.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();

		String component = getParameter("component");
		String comp = getParameter("company");
       if("company".equals(component)&&!StringUtils.isEmpty(comp)){
        	IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + this.getParameter("activitycode"));
    		if (context == null) {
    			context = new BfpActivityContext();
    			getBfpMainContext().setContext(getLoginNo()+ this.getParameter("activitycode"), context);
    		}		
    		
            CompanyVO vo=(CompanyVO)this.findByPrimaryKey("CompanyVO",comp);
         }
	}
	/**
	 * Delegates to the findByPrimaryKey control service, passing the class code and the oid as two
	 * String parameters, and casts the result.
	 */
	protected IBfpValueObject findByPrimaryKey( String mClassCode,
			String oid) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode,String.class));
		paramList.add(new ServiceParam(oid,String.class));
		IBfpValueObject mVO = ((IBfpValueObject)InvokeCtrlService
				("findByPrimaryKey",
						paramList));
		return mVO;
    }

	/**
	 * Both the table and the chart view are turned on for this report.
	 */
	public boolean isTableEnable(){
		return true;
	}

	public boolean isEchartsEnable(){
		return true;
	}
	/**
	 * Stores the oids of responsible departments that have status-3 monthly plans in the requested
	 * year. A missing or non-numeric year falls back to the current year.
	 */
	public void getDeptCurrentYearPlanList() throws BfpException {
		this.setUiEvent(true);
		String currentYear = getParameter("year");
		String returnValue = "";
		//如果没有获取到有效的year,则取当前年度
		if (StringUtils.isEmpty(currentYear) || !currentYear.matches("\\d+")) {
			Calendar cal = Calendar.getInstance();
			currentYear = String.valueOf(cal.get(Calendar.YEAR));
		}
		//先获取有当前年度计划的部门列表
		String sql = "SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear="+currentYear+" and fstatus=3";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		List rs = dao.findBySQL(sql);
		if(rs!=null&&rs.size()>0){
			for(int i=0;i<rs.size();i++){
				// Each result row is a list whose first element is the department oid. The result
				// has a leading comma, as in ",d1,d2", and can repeat an oid because the query has
				// no DISTINCT.
				String deptOid = (String)((List)rs.get(i)).get(0);
				returnValue += ","+deptOid;
			}
		}
		
		// The same string is published under two init-data keys.
		addInitData("deptCurrentYearPlanList",returnValue);
		addInitData("returnValue",returnValue);
	}
	@Override
	public void initialData() throws BfpException{
		super.initialData();
	}
	@Override
	public void initial() throws BfpException {
		super.initial();
		getDeptCurrentYearPlanList();
	}
    /**
     * Finds the company by oid, then selects every unit of ftype 1 whose fstruid starts with the
     * company's structure id. With id "001" and length 3, both "001" and "001002" match. The oids
     * are joined with commas and turned into an IN-list value.
     */
    public String findSubCompanyOid(String companyOid)throws BfpException{
		String returnValue = "";
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		//单引号转义，防止拼接语句被注入
		String escapedOid = companyOid == null ? null : companyOid.replace("'", "''");
		String hql = "from CompanyVO where oid='"+escapedOid+"'";
		List res = dao.findByHQL(hql);
		// The first HQL result is taken as the company, and the length of its structure id sets
		// the prefix that is compared.
		CompanyVO company =(CompanyVO)res.get(0);
			int struLen = company.getStruId().length();
			String sql = "select foid from torgunit where ftype=1 and left(fstruid,"+struLen+")='"+company.getStruId()+"'";
			List rs = dao.findBySQL(sql);
			if(rs!=null&&rs.size()>0){
				for(int i=0;i<rs.size();i++){
					String oid = (String)((List)rs.get(i)).get(0);
					if(i==0){
						returnValue = oid;
					}else{
						returnValue += ","+oid;
					}
				}
			}
		//如果没有查到相应公司的部门，那么该公司自己就作为一个部门
		if(StringUtils.isEmpty(returnValue)){
			// With no matching units, the list is just the selected company's own quoted oid in
			// parentheses.
			returnValue = "('"+escapedOid+"')";
		}else{
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		}
		return returnValue;
	}
	/**
	 * Together with the disabled pager in getJqGridModel, this shows every row on one page.
	 */
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
      
       /**
        * Turns off multiselect, paging, row numbers and the footer on the grid model from the
        * parent.
        */
       @Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting= super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", false);
		return setting;
	} 
}
