/*
 * Builds a monthly completion-rate report, per department or per person, shown as both a grid and
 * an ECharts line chart. queryDataList picks one of three SQL statements from the query dimension
 * and the company's calcRule setting. It then pivots the per-month result rows into one row per
 * department or person, with monthcompleteN, foidN and mN keys for months 1 to 12. getTableTitle
 * declares grid columns under those same keys, and getOptions reads them back to draw one line per
 * legend entry. getConditionList and findEnumByCode both narrow the control-level choices from the
 * company's monthScoreSet setting, reading the current conditions from the activity context under
 * "queryDataList_".
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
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
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * <p>Title: 部门月度完成率</p>
 */
public class DepartMonthGetScoreMain extends ReportEChartsMain {

	public Map getOptions(List dataList) throws BfpException {
		 // The dimension starts from the "type" request parameter, but a non-empty "type" entry in
		 // the stored condition list overrides it; "1" names series by depname and any other value
		 // by tname.
		 String type = this.getParameter("type");
	     String property = this.getParameter("property") == null ? "" : this.getParameter("property");
	     // property falls back to "", so without that parameter this reads the same
	     // "queryDataList_" key that getConditionList, findEnumByCode and getTableTitle use.
	     List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_"+property);
	     if(conditions != null)
	     {
	        	for(ReportQueryData qd:conditions)
	      		{
	      			if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
	      			{
	      				if("type".equals(qd.getProperty())){
	      					type = (String)qd.getQueryValue();
	      				}
	      			}
	      		}
	     }
		
		// The x-axis holds the integers 1 to 12; each legend gets a 12-slot array where slot i
		// holds a {value: monthcomplete(i+1)} map, e.g. slot 0 reads monthcomplete1.
		List xdata =new ArrayList();
	    Map ydata =new LinkedHashMap();
	    if(dataList!=null && dataList.size()>0){
		    for(int i=1;i<=12;i++){
		    	  xdata.add(i);
		      }
		            	
		    for(Iterator it=dataList.iterator();it.hasNext();){
		    	Map data  = (Map)it.next();
		    	String legend = "";
		    	if(type.equals("1")){
		    		legend = (String)data.get("depname");
		    	}else{
		    		legend = (String)data.get("tname");
		    	}
	        	// Rows with the same legend name share one array, so a later such row overwrites
	        	// all 12 slots instead of adding a second series; queryDataList normally returns
	        	// one row per name.
	        	Object[] vs = (Object [])ydata.get(legend);
	        
	        	if(vs==null){
	        		vs = new Object[xdata.size()];
	        		ydata.put(legend,vs);
	        	}
	        	for(int i=0;i<xdata.size();i++){
	        		int y = (Integer)xdata.get(i);
	        		Map d = new LinkedHashMap();
	        		d.put("value", data.get("monthcomplete"+y));
	        		vs[i] =  d;
	        	}
		    	
	        	
	        }
	    }
		// Legend order follows first appearance in dataList because ydata is a LinkedHashMap, and
		// the series below are added in that same order.
		getHelper().setTitle("", null)
	    .setLegend(new ArrayList(ydata.keySet()))
	    .setTooltip("axis")
	    .setToolbox(true,true,new String[]{"line","bar"},true,true)
	    .setXAxis("月份", "{value}月",xdata)
	    .setYAxis("完成率(%)", null);
	   
		if(ydata.size()>0)
		{
			 for(Iterator it=ydata.entrySet().iterator();it.hasNext();)
		 	 {
				Map.Entry entry = (Map.Entry)it.next();
		 		String legend = (String)entry.getKey();
		 		Object [] data = (Object[])entry.getValue();
		 		getHelper().addSerie(legend, "line", data);
		 	 }
			
		}
		// The raw rows also travel inside the option map under "cdata.rows", next to the chart
		// settings.
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		getHelper().getOption().put("cdata",cdata);
		return getHelper().getOption();
	}

	public List<ReportCondition> getConditionList() {
		// Builds five conditions in display order: company, year, plan source, control level and
		// dimension; year and dimension are hand-built HTML selects rather than enum-backed
		// fields.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
    	ReportCondition condition = null;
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
    	// The company combo defaults to the oid of getCompany(), and its choices come from the
    	// CompanyPrompt query schema, showing name and submitting oid.
    	condition.setDefalutValue(this.getCompany().getOid());
        conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("realyear");
    	condition.setLabel("年度");
    	condition.setNullProperty(false);
    	
    	StringBuffer yearSelect = new StringBuffer();
		yearSelect.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");
		Date currentDate = new Date(System.currentTimeMillis());
    	SimpleDateFormat    sdf =   new SimpleDateFormat( "yyyy");
    	int curYear = Integer.valueOf(sdf.format(currentDate));
    	sdf = new SimpleDateFormat("MM");
    	int curMonth = Integer.valueOf(sdf.format(currentDate));
    	// The default year is the year of the previous month. In January the current year is
    	// listed first without selection, and the loop then starts from last year, giving 21
    	// options. In other months there are 20 options counting down from the current year, with
    	// the first one selected.
    	if(curMonth == 1){
    		yearSelect.append("<option  value='"+curYear+"'>"+curYear+"</option>");	
    		curYear = curYear-1;
    		curMonth = 12;
    	}else{
    		curMonth = curMonth -1;//默认使用当前月份-1的计划月度
    	}
    	// Years run downward from curYear for 20 values, and only curYear gets the selected
    	// attribute.
    	for(int i=curYear;i>curYear-20;i--){
			yearSelect.append("<option "+(i==curYear?"selected":"")+" value='"+i+"'>"+i+"</option>");	
		}
		
		yearSelect.append("</select>");
		condition.setComp(yearSelect.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
    	condition.setProperty("planSource");
    	condition.setLabel("计划来源");
    	condition.setEnumProperty("planSourceEnum");
    	condition.setDataType((short) 3);
    	condition.setMulti(false);
    	condition.setNullProperty(false);
        conditionList.add(condition);
		
    	condition = new ReportCondition();
    	condition.setProperty("controlLevel");
    	condition.setLabel("节点级别");
    	condition.setEnumProperty("controlLevelEnum");
    	condition.setDataType((short) 3);
    	condition.setMulti(true);
    	condition.setNullProperty(false);
    	//默认里程碑及一级到五级控制节点
    	String controlLevel = "0,1,2,3,4,5,";
    	//部门月度得分表月度得分规则配置如果没有配置 控制节点级别过滤就只包含里程碑和一级到五级
    	List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_");
    	// With no stored conditions, the dimension defaults to "1" and the company to the literal
    	// key _DefaultCompanyOId, which is only used to look up the setting.
    	Map<String, String> conds = toParameterMap(conditions);
    	String type = conds.get("type")==null?"1":conds.get("type");//查询维度
	     
    	String companyOid = conds.get("company")==null?"_DefaultCompanyOId":conds.get("company");//公司
    	
    	CompanyVO company  = new CompanyVO();
    	company.setOid(companyOid);
    	Collection monthScoreSet = null;
    	try {
    		monthScoreSet = (Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet", company, null);
		} catch (BfpException e) {
			// A failure to read the setting is only printed; monthScoreSet stays null, so the
			// default control-level list is kept.
			e.printStackTrace();
		}
		  if(CollectionUtils.isNotEmpty(monthScoreSet)){
			  List<MonthScoreSetVO> monthScoreSetList = new ArrayList(monthScoreSet);
			  for(Iterator it=monthScoreSetList.iterator();it.hasNext();){
				  MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
				  // Only an entry whose objectKPI text matches the chosen dimension applies. A
				  // non-empty level set clears the default, then codes "0" to "5" are appended
				  // with a trailing comma and any other code is dropped. If several entries match,
				  // each one clears the string again, so the last one wins.
				  if("部门月度得分表-部门维度".equals(mon.getObjectKPI())&& type.equals("1")){
					   Set con = mon.getControlLevels();
					   if(CollectionUtils.isNotEmpty(con)){
						   controlLevel = "";
					   }
					   for(Object obj:con){
						  ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
						  if(v.getCode().equals("0")){
							  controlLevel += "0,";  
						  }else if(v.getCode().equals("1")){
							  controlLevel += "1,";  
						  }else if(v.getCode().equals("2")){
							  controlLevel += "2,";  
						  }else if(v.getCode().equals("3")){
							  controlLevel += "3,";  
						  }else if(v.getCode().equals("4")){
							  controlLevel += "4,";  
						  }else if(v.getCode().equals("5")){
							  controlLevel += "5,";  
						  }
					   }
				  }
				  // Same handling as the department branch, for the person-dimension entry when
				  // type is "2".
				  if("部门月度得分表-人员维度".equals(mon.getObjectKPI())&& type.equals("2")){
					   Set con = mon.getControlLevels();
					   if(CollectionUtils.isNotEmpty(con)){
						   controlLevel = "";
					   }
					   for(Object obj:con){
						  ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
						  if(v.getCode().equals("0")){
							  controlLevel += "0,";  
						  }else if(v.getCode().equals("1")){
							  controlLevel += "1,";  
						  }else if(v.getCode().equals("2")){
							  controlLevel += "2,";  
						  }else if(v.getCode().equals("3")){
							  controlLevel += "3,";  
						  }else if(v.getCode().equals("4")){
							  controlLevel += "4,";  
						  }else if(v.getCode().equals("5")){
							  controlLevel += "5,";  
						  }
					   }
				  }
			  }
		  }
		  // Drops the trailing comma, e.g. "0,1,2,3,4,5," becomes "0,1,2,3,4,5"; if a configured
		  // set held no code from 0 to 5, the string is "" and is passed on unchanged.
		  if(StringUtils.isNotEmpty(controlLevel)){
			  controlLevel = controlLevel.substring(0, controlLevel.length() - 1);
		  }
		  condition.setDefalutValue(controlLevel);
    	
    
    	conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("type");
    	condition.setLabel("查询维度");
    	condition.setNullProperty(false);
    	
    	StringBuffer typeSelect = new StringBuffer();
    	// Option values "1" and "2" must match the literals that getOptions, getTableTitle and
    	// queryDataList test; nothing is preselected, so the browser shows "1" first.
    	typeSelect.append("<select id='sel_type' name ='type'  class='text sel' style='width:120px;'>");
    	
        typeSelect.append("<option  value='1'>部门维度</option>");	
        typeSelect.append("<option  value='2'>人员维度</option>");	
       
		typeSelect.append("</select>");
		condition.setComp(typeSelect.toString());
		conditionList.add(condition);
		
		return conditionList;
	}
	
	 /**重载父类方法，提供节点级别和计划来源枚举*/
    @Override
    @SuppressWarnings("unchecked")
	protected Map findEnumByCode(String enumCode) throws BfpException {
    	 if("controlLevelEnum".equals(enumCode)){
    		 // Keys are short values 0 to 5, with 0 labelled as milestone and 1 to 5 as levels one
    		 // to five; queryDataList's SQL filter treats level 0 as ppl.fmilestone=1.
    		 Map map = new LinkedHashMap();
    		 map.put((short)0, "里程碑") ;
             map.put((short)1, "一级") ;
             map.put((short)2, "二级") ;
             map.put((short)3, "三级") ;
             map.put((short)4, "四级") ;
             map.put((short)5, "五级") ;
             
             //部门月度得分表月度得分规则配置如果没有配置 控制节点级别过滤就只包含里程碑和一级到五级
             //配置了则相应显示配置的分级节点
             List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_");
     	     // Reads the same stored conditions and defaults as getConditionList, so the enum
     	     // choices agree with the default value chosen there.
     	     Map<String, String> conds = toParameterMap(conditions);
     	     
     	     String type = conds.get("type")==null?"1":conds.get("type");//查询维度
     	     
     	     String companyOid = conds.get("company")==null?"_DefaultCompanyOId":conds.get("company");//公司
     	     
     	     CompanyVO company  = new CompanyVO();
     	     company.setOid(companyOid);
     	     // Unlike getConditionList, a failure to read the setting here propagates as a
     	     // BfpException.
     	     Collection monthScoreSet = (Collection)ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet", company, null);
		  	 if(CollectionUtils.isNotEmpty(monthScoreSet)){
		  	 	 List<MonthScoreSetVO> monthScoreSetList = new ArrayList(monthScoreSet);
				 for(Iterator it=monthScoreSetList.iterator();it.hasNext();){
					  MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					  if("部门月度得分表-部门维度".equals(mon.getObjectKPI())&& type.equals("1")){
						   Set con = mon.getControlLevels();
						   if(CollectionUtils.isNotEmpty(con)){
							   // A matching entry with a non-empty set replaces the full map with
							   // only its configured codes, in the set's iteration order; unknown
							   // codes add nothing, which can leave the map empty.
							   map = new LinkedHashMap();
							   for(Object obj:con){
								  ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
								  if(v.getCode().equals("0")){
									  map.put((short)0, "里程碑") ;
								  }else if(v.getCode().equals("1")){
									  map.put((short)1, "一级") ;  
								  }else if(v.getCode().equals("2")){
									  map.put((short)2, "二级") ;  
								  }else if(v.getCode().equals("3")){
									  map.put((short)3, "三级") ;  
								  }else if(v.getCode().equals("4")){
									  map.put((short)4, "四级") ;  
								  }else if(v.getCode().equals("5")){
									  map.put((short)5, "五级") ;  
								  }
							   }
						  }
					  }
					  
					  if("部门月度得分表-人员维度".equals(mon.getObjectKPI())&& type.equals("2")){
						   Set con = mon.getControlLevels();
						   if(CollectionUtils.isNotEmpty(con)){
							   map = new LinkedHashMap();
							   for(Object obj:con){
								  ControlLevelBasicDataVO v = (ControlLevelBasicDataVO)obj;
								  if(v.getCode().equals("0")){
									  map.put((short)0, "里程碑") ;  
								  }else if(v.getCode().equals("1")){
									  map.put((short)1, "一级") ;  
								  }else if(v.getCode().equals("2")){
									  map.put((short)2, "二级") ;  
								  }else if(v.getCode().equals("3")){
									  map.put((short)3, "三级") ;  
								  }else if(v.getCode().equals("4")){
									  map.put((short)4, "四级") ;  
								  }else if(v.getCode().equals("5")){
									  map.put((short)5, "五级") ;  
								  }
							   }
						  }
					  }
				  }
    		  }
    		  
    		  return map;
    	}else if("planSourceEnum".equals(enumCode)){
    		   Map map = new LinkedHashMap();
           	   // Plan-source codes go in display order 1, 2, 3, 7, 9, 6, and the LinkedHashMap
           	   // keeps that order for the select.
           	   map.put((short)1,"主控计划");
           	   map.put((short)2,"专项计划");
           	   map.put((short)3,"会议计划");
           	   map.put((short)7,"临时计划");
           	   map.put((short)9,"交办计划");
           	   map.put((short)6,"月度计划");
           	   return map;
    	}else{
    		// Any other enum code is resolved by the parent report class.
    		return super.findEnumByCode(enumCode);
    	}
    }
	
	public List<ReportQueryTitle> getTableTitle() {
		// Column names equal the keys that queryDataList writes into each output row. Each month
		// has a visible monthcompleteN column followed by hidden foidN and mN columns.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_");
		Map<String, String> conds = toParameterMap(conditions);
		// type may be null when no conditions are stored; in that case the person column stays
		// visible.
		String type = conds.get("type");//查询维度
		
		tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setName("calcRule");
		tt.setDisplay("算分规则");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("depname");
		tt.setWidth(150);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("人员");
		tt.setName("tname");
		tt.setWidth(120);
		// The person column is hidden only when the dimension is explicitly "1".
		if(StringUtils.isNotEmpty(type)&&type.equals("1")){
			tt.setHidden(true);
		}
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("toid");
		tt.setHidden(true);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("1月");
		tt.setName("monthcomplete1");
		tt.setWidth(60);
		
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		// foidN carries the plan-adjustment oid for month N, and mN is 1 when that month had a
		// result row and 0 otherwise; both are hidden but present in each row's data.
		tt.setName("foid1");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m1");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("2月");
		tt.setName("monthcomplete2");
		tt.setWidth(60);
		
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid2");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m2");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("3月");
		tt.setName("monthcomplete3");
		tt.setWidth(60);
		
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid3");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m3");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("4月");
		tt.setName("monthcomplete4");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid4");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m4");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("5月");
		tt.setName("monthcomplete5");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid5");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m5");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("6月");
		tt.setName("monthcomplete6");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid6");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m6");
		tt.setHidden(true);
		list.add(tt);
		
		//-------第三季度-----------------------
		tt = new ReportQueryTitle();
		tt.setDisplay("7月");
		tt.setName("monthcomplete7");
		tt.setWidth(60);
		
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid7");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m7");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("8月");
		tt.setName("monthcomplete8");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid8");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m8");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("9月");
		tt.setName("monthcomplete9");
		tt.setWidth(60);
		
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid9");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m9");
		tt.setHidden(true);
		list.add(tt);
		
		//-------第四季度-----------------------
		tt = new ReportQueryTitle();
		tt.setDisplay("10月");
		tt.setName("monthcomplete10");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid10");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m10");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("11月");
		tt.setName("monthcomplete11");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("foid11");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("m11");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("12月");
		tt.setName("monthcomplete12");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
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
	 * Reads the conditions, builds SQL fragments from them, runs the query for the chosen
	 * dimension, then folds each group's month rows into one wide row.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		Map<String, String> param = this.toParameterMap(queryDataList);
		String year = param.get("realyear");
		String type = param.get("type");
		String controlLevel = param.get("controlLevel");
		String planSource = param.get("planSource");
		
		//年度直接拼入SQL，只接受数字
		if(year != null && !year.matches("[0-9]+")){
			return new ArrayList();
		}
		
		// Without a usable control-level selection, leaf lines of levels 1 to 5 or milestone lines
		// are counted.
		String controlLevelStr = " and ( ppl.fcontrolLevel in(1,2,3,4,5) or ppl.fmilestone=1 ) ";
		// The selection is used only if it holds nothing but digits, commas and spaces. For
		// example, "2,3" yields " and (ppl.fcontrolLevel in (2,3)  ) ".
		if(StringUtils.isNotEmpty(controlLevel) && !controlLevel.equals("-1") && controlLevel.matches("[0-9, ]+")){
			controlLevelStr = " and (ppl.fcontrolLevel in ("+controlLevel+") ";
			// The fixed prefix contains no '0', so this checks whether the selection itself
			// contains a '0'. For "0,2" it adds " or ppl.fmilestone=1 ", because level 0 stands
			// for milestones.
			if(controlLevelStr.indexOf('0')>0){
				controlLevelStr += " or ppl.fmilestone=1 ) ";
			}else{
				controlLevelStr += " ) ";
			}
		}
		String planSourceCond = "";
		// The plan source is applied only when it is a non-empty run of digits other than "-1", as
		// an equality on ppl.fplanClassify.
		if(StringUtils.isNotEmpty(planSource) && !planSource.equals("-1") && planSource.matches("[0-9]+")){
			planSourceCond = " and ppl.fplanClassify="+planSource;
		}
		String companyOid = param.get("company")==null?"_DefaultCompanyOId":param.get("company");//公司
		
		//追加公司过滤条件
		String compnayStr = " and pp.fCompanyOid ='"+companyOid.replace("'", "''")+"' ";
		
		CompanyVO company  = new CompanyVO();
		company.setOid(companyOid);
		
		Calendar cal = Calendar.getInstance(); 
		
		// departmentDayKPI is the day of the following month that serves as the feedback cutoff,
		// padded to two digits, so 5 becomes "05".
		int departmentDayKPI = (Integer)ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", company, null);
		
		String dayStr = departmentDayKPI+"";
		if(departmentDayKPI<10){
			dayStr = "0"+departmentDayKPI;
		}
		
		// calcRule picks the department-dimension formula; the person dimension always uses the
		// rule-1 formula but still reports this calcRule value in each row.
		short calcRule = (Short)ScheduleManagerSettingsUtil.getInstance().getSettingValue("calcRule", company, null);
		String sql = "";
		if(type.equals("1")){
			if(calcRule == 1){
				// Rule 1: the inner query groups leaf lines per plan adjustment and department.
				// fdepKPI sums ftaskGerScore of lines in status 1, 5 or 7 whose end feedback is on
				// or before the cutoff. planKPI sums ftaskScore of those lines plus unfinished
				// lines planned to end by the plan month. The outer query gives
				// ROUND(fdepKPI/planKPI, 2)*100, e.g. 45/60 gives 0.75 and then 75, and 0 when
				// planKPI is 0.
				sql ="SELECT  pro.foid,pro.fstruid, pro.depname, pro.companyName,pro.planYear,pro.planMonth,"+ 
				"(CASE WHEN sum(pro.planKPI)>0 THEN ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI),2)* 100 ELSE 0 END) as monthcomplete,"+calcRule+" as calcRule from (  "+
				"	SELECT pp.foid,com.fname as companyName,pp.fplanYear as planYear, "+
				"	pp.fplanMonth as planMonth, "+
				"	dep.fname as depName,dep.fstruid as fstruid, "+
				" ISNULL(SUM(	case when ppl.fprogressStatus in(1,5,7) "+
				" and ppl.fendFeedbackDate is not null "+
				" and ppl.fendFeedbackDate <= "+
				" (case when pp.fplanMonth=12 then ('"+((Integer.valueOf(year))+1)+"-01-"+dayStr+"') "+
				"	else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-"+dayStr+"')"+
				"	end ) "+
				"then ppl.ftaskGerScore else 0 end ),0) as fdepKPI, "+
				" ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)<"+year+" or (year(ppl.fplanEndDate)="+year+" and month(ppl.fplanEndDate)<=pp.fplanMonth) )  ) "+
				"	or (ppl.fprogressStatus in(1,5,7) "+
				" and ppl.fendFeedbackDate is not null "+
				"	and ppl.fendFeedbackDate <=  "+
				" (case when pp.fplanMonth=12 then ('"+((Integer.valueOf(year))+1)+"-01-"+dayStr+"') "+
				" else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-"+dayStr+"')"+
				"	end ) "+
				") then ppl.ftaskScore else 0 end ),0) "+
				" as planKPI "+
				"	from TMonthPlanAdjust pp "+
				"	LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid "+
				"	left join TOrgUnit com on pp.fCompanyOid=com.foid "+
				"	LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart "+
				"	WHERE pp.fstatus=3 and dep.fstatus =3 and ppl.fprogressStatus <>10 and ppl.fleaf=1 and ppl.foperationStatus<>3  AND pp.fplanYear="+year
				+compnayStr
			     +controlLevelStr
		  		 +planSourceCond
					+"	GROUP BY pp.foid,com.fname,pp.fplanYear,pp.fplanMonth,dep.fname,dep.fstruid "+
					"	) pro "+
					"	WHERE   1=1  "+
					"	GROUP BY pro.foid,pro.companyName,pro.planYear,pro.planMonth,pro.depname,pro.fstruid ";
			}else if(calcRule == 2){
				
				// Rule 2 uses correlated subqueries per plan adjustment, limited to lines of the
				// plan's responsible department. taskScore sums ftaskScore of lines finished at
				// any time or unfinished and due by the plan month. taskGetScore sums
				// ftaskGerScore of all filtered lines with no date limit. The ratio is cast to
				// int, e.g. 37/50 gives 74, and it is 0 when taskScore is 0.
				sql ="SELECT  pro.foid,pro.fstruid, pro.depname, pro.companyName,pro.planYear,pro.planMonth, "+
				 "cast((CASE WHEN taskScore=0 then 0 else round(taskGetScore/taskScore,2)*100 end) as int) as monthcomplete,calcRule from (  "+
				 "	SELECT pp.foid,com.fname as companyName,pp.fplanYear as planYear, pp.fplanMonth as planMonth,"+
				 "	dep.fname as depName,dep.fstruid as fstruid, "+calcRule+" as calcRule,"+
				 
		  	     "  taskScore=isnull((SELECT cast(sum(ppl.ftaskScore) as int) from TMonthPlanAdjustLine ppl "+
				 "	where ppl.fparent=pp.foid and ppl.fOperationStatus<>3 and ppl.fprogressStatus<>10 "+
				 "	and ppl.fresponseDepart=pp.fresponseDepart and ppl.fleaf=1 "
				 +controlLevelStr
		  		 +planSourceCond
		  		 +"	and (ppl.fprogressStatus not in(1,5,7) and ((year(ppl.fplanEndDate)=pp.fplanyear and month(ppl.fplanEndDate)<=pp.fplanMonth)  or (year(ppl.fplanEndDate)<pp.fplanyear))"+
				 "	or (ppl.fprogressStatus in(1,5,7))) ),0),"+
				 " taskGetScore=isnull((SELECT sum(ppl.ftaskGerScore)  from TMonthPlanAdjustLine ppl "+
				 " where ppl.fparent=pp.foid and ppl.fOperationStatus<>3 and ppl.fprogressStatus<>10 "
				 +controlLevelStr
		  		 +planSourceCond
				 +" and ppl.fresponseDepart=pp.fresponseDepart and ppl.fleaf=1),0)"+
				 "	from TMonthPlanAdjust pp "+
				 "	left join TOrgUnit com on pp.fCompanyOid=com.foid "+
				 "	LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart "+
				 "	WHERE pp.fstatus=3 and dep.fstatus =3   AND pp.fplanYear="+year
				 +compnayStr
					;
				 // This form has no outer GROUP BY, so it returns one row per approved plan
				 // adjustment.
				 sql +="	) pro ";

				
			}
		}else if(type.equals("2")){
				// For the person dimension, each line is joined to its staff through the people
				// relation table, so a line with several people counts once for each of them. Rows
				// are grouped per plan adjustment and staff member, adding tname and toid.
				sql ="SELECT pro.toid, pro.foid, pro.fstruid, pro.tname,pro.depname, pro.companyName,pro.planYear,pro.planMonth,(CASE WHEN sum(pro.planKPI)>0 THEN ROUND(CAST(sum(pro.fdepKPI) AS FLOAT)/sum(pro.planKPI),2)* 100 ELSE 0 END) as monthcomplete,"+calcRule+" as calcRule from ( "+
					"	SELECT pp.foid, com.fname as companyName, pp.fplanYear as planYear, "+
					"	pp.fplanMonth as planMonth, "+
					"	dep.fname as depName,dep.fstruid as fstruid, " +
					" ISNULL(SUM(	case when ppl.fprogressStatus in(1,5,7) "+
					" and ppl.fendFeedbackDate is not null "+
					"	and ppl.fendFeedbackDate <= "+
					" (case when pp.fplanMonth=12 then ('"+((Integer.valueOf(year))+1)+"-01-"+dayStr+"')"+
					"	else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-"+dayStr+"')"+
					"	end ) "+
					"then ppl.ftaskGerScore else 0 end ),0) as fdepKPI,  " +
					" ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)<"+year+" or (year(ppl.fplanEndDate)="+year+" and month(ppl.fplanEndDate)<=pp.fplanMonth) )  ) "+
					"	or (ppl.fprogressStatus in(1,5,7) "+
					"	and ppl.fendFeedbackDate is not null "+
					"	and ppl.fendFeedbackDate <=  "+
					" (case when pp.fplanMonth=12 then ('"+((Integer.valueOf(year))+1)+"-01-"+dayStr+"')	"+
					" else ('"+year+"-'+(case when len(fplanMonth+1)=2 then CAST(fplanMonth+1 as char(2)) else '0'+CAST(fplanMonth+1 as char(1)) end )+'-"+dayStr+"')"+
					"	end ) "+
					")then ppl.ftaskScore else 0 end ),0)" +
					" as planKPI "+
					",   "+
					"	ss.tname,ss.TOID as toid  "+
					"	from TMonthPlanAdjust pp "+
					"	LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid "+
					"	LEFT JOIN TMonthPlanAdjustLinePeopleRel pap on ppl.foid=pap.fMonthPlanAdjustLineOid "+
					"	LEFT JOIN TSysCoreStaff ss on ss.toid=pap.fStaffOid "+
					"	left join TOrgUnit com on pp.fCompanyOid=com.foid "+
					"	LEFT JOIN TOrgUnit dep on dep.fOid=pp.fresponseDepart "+
					"	WHERE pp.fstatus=3 and dep.fstatus =3 and ppl.fprogressStatus <>10 and ppl.fleaf=1 and ppl.foperationStatus<>3  AND pp.fplanYear="+year
					+compnayStr
					+controlLevelStr
			  		 +planSourceCond
						+"	 GROUP BY pp.foid, com.fname,pp.fplanYear,pp.fplanMonth,dep.fname,ss.tname,dep.fstruid,ss.TOID "+
						"	) pro "+
						"	WHERE   1=1  "+
						"	GROUP BY pro.foid, pro.tname, pro.companyName,pro.planYear,pro.planMonth,pro.depname,pro.fstruid,pro.toid ";
			
		}
		
		
		

		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		List list = new ArrayList();
		if(type.equals("1")){
			// Sorting by department (and by name for persons) before year and month keeps each
			// group's rows next to each other, which the pivot loop below depends on.
			list = dao.findBySQLPage(sql,"fstruid,depname,planYear,planMonth ",Integer.MAX_VALUE,1);
		}else if(type.equals("2")){
			list = dao.findBySQLPage(sql,"fstruid,depname,tname,planYear,planMonth ",Integer.MAX_VALUE,1);
		}
		
		// list1 holds the same row maps as list, so values rounded or written through one list are
		// seen through the other.
		List list1 = new ArrayList(list);
		
		List rs = new ArrayList();
   		String username= "";
   		String depname="";
   		String tname="";
		// Pivot: the first row of each run with a new group key becomes the output row. For each
		// month 1 to 12, every row of that group is scanned. If a department has rows for months 1
		// (80) and 3 (90), it gets monthcomplete1 "80" and m1 1, monthcomplete2 0 with foid2 ""
		// and m2 0, and monthcomplete3 "90" with m3 1.
		if(list!=null&&!list.isEmpty()){

			int j=0;
			for (Iterator it = list.iterator(); it.hasNext();) 
			{
				Map row  = (Map) it.next();
				if(type.equals("1")){
					if(!row.get("depname").toString().equals(depname)){
						depname = (row.get("depname")).toString();
						for(int n=1;n<=12;n++){
							row.put("m"+n,0);
							for(Iterator it1 = list1.iterator();it1.hasNext();){
								Map row1 = (Map) it1.next();
								// Each pass rounds every row's monthcomplete to a whole number;
								// rounding an already rounded value leaves it unchanged, so
								// repeating this is harmless.
								row1.put("monthcomplete", Math.round(Double.parseDouble(row1.get("monthcomplete").toString())));
								// Department rows are matched by depname alone, not by fstruid.
								if((row.get("depname")).toString().equals((row1.get("depname")).toString())){
									if((row1.get("planMonth")).toString().equals(n+"")){
										row.put("monthcomplete"+n,(row1.get("monthcomplete")).toString());
										row.put("foid"+n,(row1.get("foid")).toString());
										row.put("m"+n,1);
									}else{
										// A zero is filled in only while the month is still unset,
										// so it never replaces a found value, while a later
										// matching row does overwrite an earlier zero.
										if(row.get("monthcomplete"+n)==null){
											row.put("monthcomplete"+n, 0);
											row.put("foid"+n,"");
									}
							}
						}
					}
				 }
				// Only the first row of each run is added, so rs holds one row per department,
				// carrying that row's other columns too.
				rs.add(row);
				}
				
				}else if(type.equals("2")){
					// The person group key is name plus department. String.valueOf turns a null
					// tname from the left join into "null", so such rows still group together.
					if(!String.valueOf(row.get("tname")).equals(tname)||(String.valueOf(row.get("tname")).equals(tname)&&!row.get("depname").toString().equals(depname))){
						tname = String.valueOf(row.get("tname"));
						depname = (row.get("depname")).toString();
						for(int n=1;n<=12;n++){
							row.put("m"+n,0);
							for(Iterator it1 = list1.iterator();it1.hasNext();){
								Map row1 = (Map) it1.next();
								row1.put("monthcomplete", Math.round(Double.parseDouble(row1.get("monthcomplete").toString())));
								if(String.valueOf(row.get("tname")).equals(String.valueOf(row1.get("tname")))&&(row.get("depname")).toString().equals(row1.get("depname").toString())){
									if((row1.get("planMonth")).toString().equals(n+"")){
										row.put("monthcomplete"+n,row1.get("monthcomplete").toString());
										row.put("foid"+n,row1.get("foid").toString());
										row.put("m"+n,1);
									}else{
										// In this branch the zero fill sets only monthcompleteN,
										// so foidN stays absent for months without data.
										if(row.get("monthcomplete"+n)==null){
											row.put("monthcomplete"+n, 0);
									}
							}
						}
					  }
					}
					rs.add(row);
					}
					
					}
		        
		     }
	    }
		return rs;
		
	}
	
	
 /**
  * Returns the "cnt" of the first map whose "month" equals month, or 0 for a null or empty list or
  * no match; both values must be Integer or the casts fail.
  */
 private int fetchFromList(List list,int month){
	 int num=0;
	 if(list!=null&&list.size()>0){
		 for(int i=0;i<list.size();i++){
			 Map map = (Map)list.get(i);
			 if(((Integer)map.get("month")).intValue()==month){
				 num = ((Integer)map.get("cnt")).intValue();
				 break;
			 }
		 }
	 }
	 return num;
 }

	@Override
	public void setQeruySchemeParam() throws BfpException 
	{
		// After the parent setup, a request whose component is "company" with a non-empty company
		// oid makes sure an activity context exists for this login and activity. The company is
		// then loaded by primary key.
		super.setQeruySchemeParam();
		String component = getParameter("component");
		String comp = getParameter("company");
		if("company".equals(component)&&!StringUtils.isEmpty(comp))
		{
			// The context key is the login number followed by the activitycode parameter; a fresh
			// BfpActivityContext is registered under it when none exists.
			IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo()+this.getParameter("activitycode"));
			if(context==null)
			{
				BfpActivityContext newContext = new BfpActivityContext();
	        	getBfpMainContext().setContext(getLoginNo()+this.getParameter("activitycode"), newContext);
			}
			CompanyVO vo = (CompanyVO)findByPrimaryKey("CompanyVO", comp);
		}
	}
	
	/**
	 * Loads a value object through the controller service "findByPrimaryKey", passing the class
	 * code and the oid as two String parameters.
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException 
	{
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(mClassCode ,String.class));
        paramList.add(new ServiceParam(oid,String.class));
        return (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
    }
	
	/**
	 * Both the grid and the chart views are turned on for this report.
	 */
	public boolean isTableEnable() {
		return true;
	}
	public boolean isEchartsEnable() {
		return true;
	}
	
	/**
	 * Collects the responsible departments of approved (status 3) monthly plan adjustments for a
	 * year and stores the list as init data. A missing or non-digit year falls back to the current
	 * calendar year.
	 */
	public void getDeptCurrentYearPlanList() throws BfpException{
		this.setUiEvent(true);
		
		String currentYear = this.getParameter("year");
		String returnValue = "";
		if(StringUtils.isEmpty(currentYear) || !currentYear.matches("[0-9]+")){
			Calendar cal = Calendar.getInstance(); 
			currentYear= String.valueOf(cal.get(Calendar.YEAR));
		}
		
		String sql  = "SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear="+currentYear+" and fstatus=3";
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		List rs = dao.findBySQL(sql);
		if(rs!=null&&rs.size()>0){
			for(int i=0;i<rs.size();i++){
				String deptOid = (String)((List)rs.get(i)).get(0);
				// Each oid is prefixed with a comma, so two rows give ",d1,d2" and no rows give
				// "".
				returnValue = returnValue+","+deptOid;
			}
		}
		// The same string is published under two init-data keys.
		this.addInitData("deptCurrentYearPlanList",returnValue);
		this.addInitData("returnValue",returnValue);
		
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}
	@Override
	public void initial() throws BfpException {
		// Runs the parent initialisation first, then loads the department list so it is part of
		// the initial data.
		super.initial();
		getDeptCurrentYearPlanList();
	}
	
	/**
	 * Returns an SQL IN-list of org units with ftype 1 under the given company in the structure
	 * tree, including the company itself when its own ftype is 1.
	 */
	public String findSubCompanyOid(String companyOid) throws BfpException{
		String returnValue = "";
		String escapedOid = String.valueOf(companyOid).replace("'", "''");
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String hql = "from CompanyVO where oid='"+escapedOid+"'";
		List res = dao.findByHQL(hql);
		// The company is the first HQL result, and its structure id length sets the prefix width.
		CompanyVO company = (CompanyVO)res.get(0);
		int struLen = company.getStruId().length();
		// Matches by struId prefix, e.g. struId "001002" has length 6 and matches "001002" and
		// "001002003".
		String sql = "select foid from torgunit where ftype=1 and left(fstruid,"+struLen+")='"+company.getStruId()+"'";
		List rs = dao.findBySQL(sql);
		if(rs!=null&&rs.size()>0){
			for(int i=0;i<rs.size();i++){
				String oid = (String)((List)rs.get(i)).get(0);
				if(i==0){
					returnValue = oid;
				}else{
					returnValue = returnValue+","+oid;	
				}
			}
		}
		if(StringUtils.isEmpty(returnValue)){
			// With no matching unit, the escaped company oid alone is wrapped as ('oid').
			returnValue = "('"+escapedOid+"')";
		}else{
			returnValue = StringUtils.commaStrToSqlInValue(returnValue);
		}
		return returnValue;
	}
	
	/**
	 * Integer.MAX_VALUE as the page size matches the grid settings below, which turn the pager
	 * off.
	 */
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the parent grid model and turns off row selection checkboxes, the pager, row
		// numbers and the footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", false);
		return setting;
	}
}
