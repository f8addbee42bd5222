/*
 * Backs a report grid of key plan nodes, meaning milestones and nodes with a control level.
 * initial copies request parameters into the activity context under "...Con" keys.
 * getConditionList later reads those keys back as default filter values, so initial must run
 * first. findEnumByCode gives the option lists for those filters, some fixed and some read by SQL.
 * queryDataList sends the chosen filter values to the "keyNodeReachTaskList" service, and
 * getTableTitle lists the columns of the rows it returns. setQeruySchemeParam limits the
 * department picker to departments that own such nodes.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class keyNodeReachTaskListMain extends ReportEChartsMain{
	
	/**
	 * Puts the rows under "rows" in a new map and stores that map as "cdata" in the helper's
	 * option map. It returns that same option map, so each call replaces the previous cdata.
	 */
	public Map getOptions(List dataList) throws BfpException{
		  Map cdata=new LinkedHashMap();
		  cdata.put("rows", dataList);
		  getHelper().getOption().put("cdata", cdata);
	    return getHelper().getOption();
	}
	
	public void initialData() throws BfpException {
		super.initialData();
	}
	
	public void initial() throws BfpException {
		super.initial();
		// Each parameter is stored whatever its value. getConditionList applies a value only when
		// it is non-empty. The request names realyear and realmonth are stored as yearCon and
		// monthCon.
		String  project =this.getParameter("project");
		String  controlLevel =this.getParameter("controlLevel");
		String  department =this.getParameter("department");
		String planType=this.getParameter("planType");
		String  year =this.getParameter("realyear");
		String  month =this.getParameter("realmonth");
		String sumType=this.getParameter("sumType");
		this.getBfpActivityContext().put("projectCon", project);
		this.getBfpActivityContext().put("controlLevelCon", controlLevel);
		this.getBfpActivityContext().put("departmentCon", department);
		this.getBfpActivityContext().put("planTypeCon", planType);
		this.getBfpActivityContext().put("yearCon", year);
		this.getBfpActivityContext().put("monthCon", month);
		this.getBfpActivityContext().put("sumTypeCon", sumType);
	}
	
	/**
	 * Builds the filters in display order: project, control level, department, year, month, plan
	 * type and sum type. Each filter's default is replaced by the matching context value when that
	 * value is non-empty.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList =new ArrayList<ReportCondition>();
		ReportCondition condition =null;
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setEnumProperty("projectEnum");
		condition.setDataType((short) 3);
		condition.setDefalutValue(null);
		
		String projectCon = (String)getBfpActivityContext().get("projectCon");
		if (StringUtils.isNotEmpty(projectCon)) {
			condition.setDefalutValue(projectCon);
		}
		conditionList.add(condition);
		//节点级别
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setLabel("节点级别");
		condition.setEnumProperty("controlLevelEnum");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setNullProperty(false);
		
		String controlLevelCon = (String)getBfpActivityContext().get("controlLevelCon");
		if (StringUtils.isNotEmpty(controlLevelCon)) {
			condition.setDefalutValue(controlLevelCon);
		}
		conditionList.add(condition);
		
		//责任部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("责任部门");
		condition.setEnumProperty("departEnum");
		condition.setDataType((short) 3);
		condition.setDefalutValue(null);
		
		String departmentCon = (String)getBfpActivityContext().get("departmentCon");
		if (StringUtils.isNotEmpty(departmentCon)) {
			condition.setDefalutValue(departmentCon);
		}
		conditionList.add(condition);
		//年
		condition = new ReportCondition();
		condition.setProperty("realyear");
		condition.setLabel("年度"); 
		condition.setNullProperty(false);
		// The year filter is a hand-built HTML select, not an enum-backed condition.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");
		Date currentDate=new Date(System.currentTimeMillis());
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
		int curYear=Integer.valueOf(sdf.format(currentDate));
		sdf=new SimpleDateFormat("MM");
		int curMonth=Integer.valueOf(sdf.format(currentDate));
		// The default period is the previous month. In January of year Y, Y is added first as an
		// unselected option, the year becomes Y-1 and the month becomes 12. In May of Y the year
		// stays Y and the month becomes 4.
		if(curMonth==1){
			sb3.append("<option "+" value='"+curYear+"'>"+curYear+"</option>");
			curYear--;//1月时默认选中去年
			curMonth=12;
		}else{
			curMonth--;//其他月份都生成前一个月
		}
		
		// Adds 20 years counting down from curYear, with only curYear marked selected. The January
		// case from above gives Y, then Y-1 selected, down to Y-20.
		for(int i=curYear;i>curYear-20;i--){
			sb3.append("<option "+(i==curYear?"selected":"")+" value='"+i+"'>"+i+"</option>");
		}
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		
		// A year passed in the request is set as the condition's default value. The select's own
		// selected option is left as built.
		String realyearCon = (String)getBfpActivityContext().get("yearCon");
		if (StringUtils.isNotEmpty(realyearCon)) {
			condition.setDefalutValue(realyearCon);
		}
		conditionList.add(condition);
		
		
		//月
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
	    condition.setFormat("MM");
		condition.setWidth(52);
		condition.setLabelWidth(30);
		// Pads the month to two digits to match the "MM" format, so 4 becomes "04" and 12 stays
		// "12". A monthCon value from the request replaces this default.
		condition.setDefalutValue((curMonth<10?"0":"")+curMonth);
		String realmonthCon = (String)getBfpActivityContext().get("monthCon");
		if (StringUtils.isNotEmpty(realmonthCon)) {
			condition.setDefalutValue(realmonthCon);
		}
		conditionList.add(condition);
		
		//计划大类
		condition = new ReportCondition();
		condition.setProperty("planType");
		condition.setLabel("计划大类");
		condition.setEnumProperty("planTypeEnum");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setNullProperty(false);
		
		String planTypeCon = (String)getBfpActivityContext().get("planTypeCon");
		if (StringUtils.isNotEmpty(planTypeCon)) {
			condition.setDefalutValue(planTypeCon);
		}
		conditionList.add(condition);
		
		
		//查询类别
		condition = new ReportCondition();
		condition.setProperty("sumType");
		condition.setLabel("查询类别");
		condition.setEnumProperty("sumTypeEnum");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		
		String sumTypeCon = (String)getBfpActivityContext().get("sumTypeCon");
		if (StringUtils.isNotEmpty(sumTypeCon)) {
			condition.setDefalutValue(sumTypeCon);
		}
		conditionList.add(condition);
		
		
		return conditionList;
		
	}
	protected String getEnumExpressionByCode(String code) {
		return super.getEnumExpressionByCode(code);
	}
	/**
	 * Control level, plan type and sum type come from fixed maps. Project and department come from
	 * SQL. LinkedHashMap keeps the order the options were put in. Any other code, or a SQL branch
	 * that returns no rows, falls through to the superclass.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException {
		String controlLevelEnum = "controlLevelEnum";
		if(controlLevelEnum.equals(enumCode)){
			Map map=new LinkedHashMap();
			// The milestone key 6 is put first, so it is listed ahead of levels 1 to 5.
			map.put((short) 6, "里程碑");
		    map.put((short) 1, "一级");
		    map.put((short) 2, "二级");
		    map.put((short) 3, "三级");
		    map.put((short) 4, "四级");
		    map.put((short) 5, "五级");
		    return map;
		}else if("planTypeEnum".equals(enumCode)){
			Map map=new LinkedHashMap();
			// These keys are the same plan types 1, 3, 7 and 9 that the SQL branches filter
			// FplanType by.
			map.put((short) 1, "项目计划");
			map.put((short) 3, "会议计划");
			map.put((short) 7, "临时计划");
			map.put((short) 9, "交办计划");
			return map;
		}else if("sumTypeEnum".equals(enumCode)){
			Map map=new LinkedHashMap();
			// The string keys are the values a user can pick for the sumType filter.
			map.put("lineSum", "节点总数");
			map.put("planSum", "应完成数");
			map.put("finishSum", "已完成数");
			map.put("advanceFinish7", "提前完成数");
			map.put("ahead1", "按时完成数");
			map.put("delayFinish5", "延期完成数");
			map.put("unfinishSum", "未完成数");
			map.put("delay6", "已延期");
			map.put("lag2", "预计延期");
			map.put("normal3", "正常进行");
			map.put("notBegin4", "未开始");
			return map;
		}else if("projectEnum".equals(enumCode)){
			// Finds distinct projects of lines whose parent plan has fStatus 3 and a type in 1, 3,
			// 7 or 9. The left joins can produce a null project oid, which the loop skips.
			String sql=" select distinct p.foid as poid,p.fname as pname from TProjectPlanLine line left join TProjectPlan pp on pp.foid = line.fParent "
					+ "left join TPROJECT p on p.foid = line.FPROJECT where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) order by p.foid ";
			List list=findBySQLMap(sql);
		    if(CollectionUtils.isNotEmpty(list)){
		    	Map map=new LinkedHashMap();
		    	Iterator<Map> i=list.iterator();
		    	while(i.hasNext()){
					Map item=i.next();
					if(item.get("poid")!=null){
				    	map.put(item.get("poid"), item.get("pname"));
					}
				}
		    	return map;
		    }
		}else if("departEnum".equals(enumCode)){
			// Departments are limited to lines with control level 1 to 5, or the milestone flag,
			// and a non-null responsible department.
			String sql=" select distinct o.foid as departOid,o.fname as departName from TProjectPlanLine line left join TProjectPlan pp on pp.foid = line.fParent "
					+ "left join TPROJECT p on p.foid = line.FPROJECT left join TORGUNIT o on o.foid = line.fresponseDepart where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) and line.fresponseDepart is not null order by o.foid ";
			List list=findBySQLMap(sql);
		    if(CollectionUtils.isNotEmpty(list)){
		    	Map map=new LinkedHashMap();
		    	Iterator<Map> i=list.iterator();
		    	while(i.hasNext()){
					Map item=i.next();
				    	map.put(item.get("departOid"), item.get("departName"));
				}
		    	return map;
		    }
		}
		return super.findEnumByCode(enumCode);
		
	}
	

	/**
	 * Columns are listed in display order. The first two, oid and planClassOid, are hidden, and
	 * the rest have fixed widths.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=null;
		tt=new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		
		tt=new ReportQueryTitle();
		tt.setName("planClassOid");
		tt.setHidden(true);
		list.add(tt);
		//项目名称
		tt=new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectname");
		tt.setWidth(150);
		list.add(tt);
		//节点名称
		tt=new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("lineName");
		tt.setWidth(300);
		tt.setAlign("center");
		list.add(tt);
		
		//开始时间planBeginDate
		tt=new ReportQueryTitle();
		tt.setDisplay("计划开始日期");
		tt.setName("planBeginDate");
		tt.setAlign("center");
		tt.setWidth(90);
		list.add(tt);
		
		//结束时间planendDate
		tt=new ReportQueryTitle();
		tt.setDisplay("计划结束日期");
		tt.setName("planendDate");
		tt.setAlign("center");
		tt.setWidth(90);
		list.add(tt);
		
		//工期
		tt=new ReportQueryTitle();
		tt.setDisplay("工期(天)");
		tt.setName("duration");
		tt.setWidth(60);
		tt.setAlign("right");
		list.add(tt);
		
		//ISMILESTONE  是否里程碑
		tt=new ReportQueryTitle();
		tt.setDisplay("里程碑");
		tt.setName("ISMILESTONE");
		tt.setAlign("center");
		tt.setWidth(50);
		list.add(tt);
		
		//controlLevel  管控级别
		tt=new ReportQueryTitle();
		tt.setDisplay("管控级别");
		tt.setName("controlLevel");
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		//责任部门departName
		tt=new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("departName");
		tt.setWidth(150);
		list.add(tt);
		
		//进度状态PROGRESSSTATUS
		tt=new ReportQueryTitle();
		tt.setDisplay("进度状态");
		tt.setName("PROGRESSSTATUS");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		//最近反馈情况
		tt=new ReportQueryTitle();
		tt.setDisplay("最近反馈情况");
		tt.setName("finallyRemark");
		tt.setWidth(260);
		list.add(tt);
			
		return list;
	}

  // 调用服务查询表格数据
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Turns the filter list into a name-to-value map and passes it as the single Map argument
		// of the service call. The service result is returned unchanged as the rows.
		Map<String, String> conds =toParameterMap(queryDataList);
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		List rs=(List)InvokeCtrlService("keyNodeReachTaskList", paramList);
		return rs;
	}

  @Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		
		// Applies only when the request's component is "department". It uses the same filter as
		// departEnum's query, without the ordering.
		String component = getParameter("component");
		if("department".equals(component)) {
			String oids = "";
			String sql=" select distinct o.foid as departOid from TProjectPlanLine line left join TProjectPlan pp on pp.foid = line.fParent "
					+ "left join TPROJECT p on p.foid = line.FPROJECT left join TORGUNIT o on o.foid = line.fresponseDepart where 1=1 and pp.fStatus=3 and pp.FplanType in (1,3,7,9) and (line.fcontrolLevel in(1,2,3,4,5) or line.FISMILESTONE=1 ) and line.fresponseDepart is not null ";
			List paramList =new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam("departOid", String.class));
			// findBySQL receives the SQL, the column name "departOid", Integer.MAX_VALUE and 1, in
			// that order.
			paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
			paramList.add(new ServiceParam(1, int.class));
			
			List list=(List)InvokeCtrlService("findBySQL", paramList);
	    if(CollectionUtils.isNotEmpty(list)){
		    	Iterator it = list.iterator();
		    	while(it.hasNext()) {
		    		Map item = (Map)it.next();
		    		// Null or empty oids are skipped. The rest build a list such as "A,B," with a
		    		// trailing comma, which is passed as is to StringUtils.commaStrToSqlInValue.
		    		String departOid=item.get("departOid")==null?"": item.get("departOid") + "";
		    		if(StringUtils.isNotEmpty(departOid)){
		    			oids +=departOid + ",";
		    		}
			    }
	    }
			
			// Stores the extra where clause under promptParamCustomWhere. It limits
			// DepartmentVO.oid to the collected ids.
			getBfpActivityContext().put("promptParamCustomWhere", " and DepartmentVO.oid in " + StringUtils.commaStrToSqlInValue(oids));
		}
	}
  /**
   * Looks up a record through the "findByPrimaryKey" service, passing the class code and oid as
   * two strings.
   */
  protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid)
  throws BfpException
{
	List paramList = new ArrayList();
	paramList.add(new ServiceParam(mClassCode, String.class));
	paramList.add(new ServiceParam(oid, String.class));

	return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
}
  
  /**
   * Reports Integer.MAX_VALUE as the page size.
   */
  public int getPageSize()
	{
		return Integer.MAX_VALUE;
	}
  
  /**
   * Starts from the parent's jqGrid settings, turns off the multiselect checkbox column and turns
   * on row numbers.
   */
  public  JSONObject getJqGridModel(JSONObject params) throws BfpException{
      JSONObject setting = super.getJqGridModel(params);
      setting.put("multiselect", false);
      setting.put("rownumbers", true);
      return setting;
  }
}
