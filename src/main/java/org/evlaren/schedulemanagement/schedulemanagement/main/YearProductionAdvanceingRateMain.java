/*
 * Serves a yearly progress report with a query form, data rows, chart options and a
 * company/project tree. queryDataList picks a branch from the "queryType" condition (1 plan nodes,
 * 2 output area, 3 progress images) and, for type 1, also from the "mClass" request parameter
 * (Company or Project), and builds SQL filtered by the "oid" parameter. getOptions then reshapes
 * those rows into chart series for the same query type. getZTreeNodes builds the tree from the
 * companies in the activity's "initialData" and the projects the user's staff may see. Selecting a
 * tree node supplies the mClass and oid used by the next query.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 年度进度报表</p>
 *
 */
public class YearProductionAdvanceingRateMain extends ReportEChartsMain{

	/**
	 * Integer.MAX_VALUE as page size lets a single page hold every row the query returns.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Rows come from queryDataList; the query conditions are read again from the activity context
	 * so the same queryType picks the matching chart layout.
	 */
	public Map getOptions(List dataList) throws BfpException{
		
		// The "property" parameter becomes the suffix of the context key, so each report instance
		// reads its own condition list.
		String property = getParameter("property") == null ? ""
				: getParameter("property");
		List<ReportQueryData> queryDataList = (List)getBfpActivityContext().get(
				"queryDataList_" + property);
		Map params = this.toParameterMap(queryDataList);
		
		// For plan rows the fractions from queryDataList become percentages: a ratio of 0.3750 is
		// sent as 37.5 (scale kept, 37.5000).
		if("1".equals(params.get("queryType"))){//计划
			List ydata = new ArrayList();
			List addeds = new ArrayList();
			List ratios = new ArrayList();
			List labelsAdded = new ArrayList();
			List labelsRatio = new ArrayList();
			
			BigDecimal yb = new BigDecimal(100);
			if(dataList!=null){
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					Map row = (Map) it.next();
					// Names are kept once each for the y axis, but values and labels are added for
					// every row, so rows that share a name still give one value each.
					if(!ydata.contains(row.get("name"))){
						ydata.add(row.get("name"));
					}
					
					addeds.add(NumberUtils.getBD(row.get("added")).multiply(yb));
					ratios.add(NumberUtils.getBD(row.get("ratio")).multiply(yb));
					
					// Labels line up with the values by index; the front end reads them from the
					// helper under "labelsAdded" and "labelsRatio".
					labelsAdded.add("节点数量:"+NumberUtils.getInt(row.get("total1"))+
							" 完成数量:"+NumberUtils.getInt(row.get("complete1")));
					labelsRatio.add("节点数量:"+NumberUtils.getInt(row.get("total2"))+
							" 完成数量:"+NumberUtils.getInt(row.get("complete2")));
					
				}
			}
			
			Map yaxis = new LinkedHashMap();
			yaxis.put("data",ydata);
			
			Map serie1 = new LinkedHashMap();
			// serie1 holds the in-year ratio and serie2 the overall ratio, added in that order.
			serie1.put("data", ratios);
			
			
			Map serie2 = new LinkedHashMap();
			serie2.put("data", addeds);
			
			
			getHelper().put("labelsRatio", labelsRatio);
			getHelper().put("labelsAdded", labelsAdded);
			
			getHelper().setYAxis(yaxis)
			.addSerie(serie1)
			.addSerie(serie2)
			.put("queryType","1");
		
		}else if("2".equals(params.get("queryType"))){//产量
			
			// The five names line up with columns c1..c5 and a1..a5 in order, the same pairs that
			// getTableTitle declares.
			String[] names = new String[]{"新开面积","在建面积","待建面积","竣工面积","总建面积"};
			List<Map> values1 = new ArrayList<Map>();
			List<Map> values2 = new ArrayList<Map>();
			for(int i=0;i<names.length;i++){
				
				// Each name starts at 0 in both series so that names with no data still show.
				Map m1 = new HashMap();
				m1.put("value", 0);
				m1.put("name", names[i]);
				values1.add(m1);
				
				Map m2 = new HashMap();
				m2.put("value", 0);
				m2.put("name", names[i]);
				values2.add(m2);
			}
			if(dataList!=null){
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					Map row = (Map) it.next();
					// Index i reads column c(i+1) into values1 and a(i+1) into values2, so with
					// six rows whose c1 is 20 the first name in values1 sums to 120.
					for(int i=0;i<names.length;i++){
						Map m1 = values1.get(i);
						BigDecimal sum1 = NumberUtils.add(NumberUtils.getBD(m1.get("value")),
								NumberUtils.getBD(row.get("c"+(i+1))));
						m1.put("value", sum1);
						
						Map m2 = values2.get(i);
						BigDecimal sum2 = NumberUtils.add(NumberUtils.getBD(m2.get("value")),
								NumberUtils.getBD(row.get("a"+(i+1))));
						
						m2.put("value", sum2);
					}
				}
				
			}
			Map serie1 = new LinkedHashMap();
			serie1.put("data", values1);
			
			Map serie2 = new LinkedHashMap();
			serie2.put("data", values2);
			
			// The year sent with the chart is always the current calendar year, not the "realyear"
			// condition.
			int year = Calendar.getInstance().get(Calendar.YEAR);
			
			getHelper().addSerie(serie1).addSerie(serie2).put("year", year).put("queryType","2");
		}else if("3".equals(params.get("queryType"))){
			// Image rows are passed as they are for the front end to render.
			getHelper().put("rows", dataList).put("queryType","3");
		}else if("4".equals(params.get("queryType"))){
		}
		
		return getHelper().getOption();
		
	}
	
	/**
	 * 查询参数
	 * @return
	 */
	public List<ReportCondition> getConditionList(){
		
		// Conditions are shown in list order: company, view type, task class, year, control level,
		// and a hidden query type.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null ;
		
		//公司
		condition = new ReportCondition() ;
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		// The company condition uses the CompanyPrompt combo box, shows the name, submits the oid
		// and defaults to the current company.
		condition.setDataType((short) 7);
		
        RelativeVariable variable = new RelativeVariable() ;
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        
        condition.setRelativeComp(variable);
        condition.setDefalutValue(this.getCompany().getOid());
        
        conditionList.add(condition);
        
        //视图方式
        condition = new ReportCondition() ;
        condition.setProperty("viewType");
        condition.setLabel("查询方式");
        StringBuffer sb1 = new StringBuffer();
        // View type 1 adds no filter; 2 and 3 make queryDataList restrict to key-path or milestone
        // lines.
        sb1.append("<select name ='viewType'  class='sel' style='width:120px;'>")
		.append("<option selected value='1'>节点视图</option>")
		.append("<option value='2'>关键路径</option>")
		.append("<option value='3'>里程碑视图</option>");
        sb1.append("</select>");
        condition.setComp(sb1.toString());
        conditionList.add(condition);
        
        //专业计划类型
        condition = new ReportCondition() ;
        condition.setProperty("planType");
        condition.setLabel("任务分类");
        // Task class may be empty and allows several values, which arrive comma-separated and are
        // split in queryDataList.
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        
        RelativeVariable variable1 = new RelativeVariable() ;
        variable1.setCombox(true);
        variable1.setQuerySchema("SpecializedPlanTypetotalFactorQuery");
        variable1.setDisplayProperty("name");
        variable1.setHiddenProperty("oid");
        
        condition.setRelativeComp(variable1);
        condition.setVisible(true);
        condition.setMulti(true);

        conditionList.add(condition);
        
        //年份
        condition = new ReportCondition() ;
        condition.setProperty("realyear");
        condition.setLabel("年度");
        condition.setNullProperty(false);
        
        StringBuffer sb3 = new StringBuffer();
        sb3.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");
        java.sql.Date currentDate = new java.sql.Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Current year and month come from the clock, formatted separately.
        int curYear = Integer.valueOf(sdf.format(currentDate));
        sdf = new SimpleDateFormat("MM");
        int curMonth = Integer.valueOf(sdf.format(currentDate));
        // In January the current year Y is listed first but not selected, and the loop then starts
        // at Y-1 and selects it, giving 21 options; in any other month the loop lists Y down to
        // Y-19 with Y selected.
        if(curMonth==1) {
        	sb3.append("<option  value='" + curYear + "'>" + curYear + "</option>");
        	curYear = curYear-1;
        	curMonth = 12;
        } else {
        	curMonth = curMonth -1;
        }
        // Twenty years are listed, newest first, from curYear down to curYear-19.
        for(int i = curYear; i> curYear-20; i--){
        	sb3.append("<option " + (i==curYear? "selected":"") +" value='" + i + "'>" + i + "</option>");
        }
    	sb3.append("</select>");
        condition.setComp(sb3.toString());
        conditionList.add(condition);
        
        condition = new ReportCondition() ;
        condition.setProperty("controlLevel");//和表里的字段一样
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// By default all five control levels 1 to 5 are selected.
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition() ;
        condition.setProperty("queryType");
        condition.setLabel("类型");
        StringBuffer sb = new StringBuffer();
        sb.append("<select name ='queryType'  class='sel' style='width:120px;'>")
		  .append("<option selected value='1'>计划</option>")
		  .append("<option value='2'>产量</option>")
		  .append("<option value='3'>形象</option>")
		  .append("<option value='4'>付款</option>");
        sb.append("</select>");
        condition.setComp(sb.toString());
        // The query type select is hidden, so its value is set by the page rather than chosen by
        // the user.
        condition.setVisible(false);
        conditionList.add(condition); 
		
		return conditionList;
	}
	//任务分类
	public String getPlanTypeStr() throws BfpException{
		// Builds a task-class select with a "-1" entry first and one option per
		// SpecializedPlanTypeVO, using oid as value and name as text.
		StringBuffer sb2 = new StringBuffer();
		sb2.append("<select name ='planType'  class='sel' style='width:120px;'>");
		sb2.append("<option selected value='-1'>"+"请选择"+"</option>");
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		// The service is called with a single empty string argument.
		splist.add(new ServiceParam("",String.class));
		List list_td = (List)this.InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);
		if(list_td!=null&&!list_td.isEmpty()){
			Iterator it = list_td.iterator();
			while(it.hasNext()){
				SpecializedPlanTypeVO spType = (SpecializedPlanTypeVO)it.next();
				sb2.append("<option value='"+spType.getOid()+"'>"+spType.getName()+"</option>");
			}
		}
		sb2.append("</select>");			
		return sb2.toString();
	}
	
	/**
	 * Columns c1..c5 are the "this year" values and a1..a5 the "cumulative" values, one pair per
	 * area name used in getOptions; the oid column is hidden.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("name");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年");
		tt.setName("c1");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计");
		tt.setName("a1");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年");
		tt.setName("c2");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计");
		tt.setName("a2");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年");
		tt.setName("c3");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计");
		tt.setName("a3");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年");
		tt.setName("c4");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计");
		tt.setName("a4");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年");
		tt.setName("c5");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计");
		tt.setName("a5");
		tt.setWidth(60);
		tt.setDataType((short) 7);
		list.add(tt);
		
		return list;
	
	}

	// Doubles single quotes so a value cannot leave its SQL string literal
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns rows for the chosen queryType; type 1 rows carry total1/complete1/total2/complete2
	 * counts and the ratios "added" and "ratio", which getOptions turns into percentages.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		Map params = this.toParameterMap(queryDataList);
		List rs = new ArrayList();
		
		// mClass and oid come from request parameters, set by the tree node that was selected.
		String mClassCode = this.getParameter("mClass");
		String oid = escapeSql(this.getParameter("oid"));
		
		if("1".equals(params.get("queryType"))){//计划
			
			//专业计划类型
			String planTypeOids = "";
			if(params.get("planType")!=null){
				// Each task class oid is quoted and followed by a comma, e.g. "a,b" gives
				// "'a','b',"; the last comma is cut off just before use.
				String[] planTypeStr = params.get("planType").toString().split(",");
				for(int i=0;i<planTypeStr.length;i++){
					planTypeOids += "'"+escapeSql(planTypeStr[i])+"',";
				}
				
			}
			//年度
			String year = (params.get("realyear") == null ?Calendar.getInstance().get(Calendar.YEAR) +"":params.get("realyear").toString().replaceAll("[^0-9]", ""));
			
			if("Company".equals(mClassCode)){

				// For one company each project gives one row: total1 counts all matched plan lines
				// and complete1 those with a real end date; total2 and complete2 count the same
				// but only for lines planned to begin in the chosen year.
				String select = "select p.foid oid,p.fcode code,p.fname name,"
			     	+ "count(*) total1,"
			     	+ "sum(case when line.FREALENDDATE is not null then 1 else 0 end) complete1,"
			     	+ "sum(case when year(FplanBeginDate)="+year+" then 1 else 0 end) total2,"
					+ "sum(case when year(FplanBeginDate)="+year+" and line.FREALENDDATE is not null then 1 else 0 end) complete2 "
				    + "from TProjectPlanLine line "
				    + "left join tproject p on p.foid=line.fproject "
				    + " left join tprojectplan pp on pp.foid=line.fparent "
				    + " LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=pp.fproject"
				    + " left join TTaskClass ts on pp.FSPECPLANTYPE=ts.foid ";
		 			    
				// Only leaf lines with feedback are kept, from approved plans of plan type 1 or 2;
				// if the project's plan settings mark special plans, the line also needs plan type
				// 1 or 2 and an entry in an approved audit summary.
				String where = " where p.fstatus=3 and p.FplanType in (1,2) and line.FISLEAF=1 and (line.FISLEAF<>1 or line.fbackFeed=1) "
			        + "	and ((planset.fspecialplan=1 and (line.fplanType=1 or line.fplanType=2) "
			        + "	and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl   "
			        + "	LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  "
			        + "	WHERE aps.fstatus=3 AND line.ftaskSingleOid=apsl.ftaskSingleOid))"
			        + " or (planset.fspecialplan is null or planset.fspecialplan=0))"
					+ "and line.fCompanyOid='"+oid+"' "
					+ " and pp.fstatus=3 and (ts.ftasktype=1 or ts.ftasktype=2 )";

				
				// View type 1 adds nothing; 2 keeps key-path lines and 3 keeps milestones.
				if("1".equals(params.get("viewType"))){
				}else if("2".equals(params.get("viewType"))){
					where += "and fKeyPath=1 ";
				}else if("3".equals(params.get("viewType"))){
					where += "and FISMILESTONE=1 ";
				}

				// Only digits and commas of the control levels are kept before they go into the IN
				// list; "-1" means no filter.
				if(params.get("controlLevel")!=null && !"-1".equals(params.get("controlLevel"))){
				    where += "and line.fcontrolLevel in ("+String.valueOf(params.get("controlLevel")).replaceAll("[^0-9,]", "")+") ";
				}
				
				if(planTypeOids != null && StringUtils.isNotEmpty(planTypeOids)){
					// Drops the trailing comma added while quoting, e.g. "'a','b'," becomes
					// "'a','b'".
					planTypeOids = planTypeOids.substring(0, planTypeOids.length()-1);
					where += "and line.fprojectPlanType in ( "+planTypeOids + " )";
				}
				
				String groupby = "group by p.foid,p.fcode,p.fname ";
				
				List paramList = new ArrayList();
				// findBySQL receives the SQL, a column name from its select list,
				// Integer.MAX_VALUE and 1.
				paramList.add(new ServiceParam(select+where+groupby,String.class));
				paramList.add(new ServiceParam("code",String.class));
				paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
				paramList.add(new ServiceParam(1,int.class));
				
				List list = (List)this.InvokeCtrlService("findBySQL", paramList);
				
				if(list!=null && !list.isEmpty()){
					
					for (Iterator it = list.iterator(); it.hasNext();) {
						Map row = (Map) it.next();
						
						BigDecimal total1 = NumberUtils.getBD(row.get("total1"));
						BigDecimal complete1 = NumberUtils.getBD(row.get("complete1"));
						// added is complete1/total1 at 4 decimal places, e.g. 3 of 8 gives 0.3750;
						// ratio is the same for the in-year counts.
						BigDecimal added = NumberUtils.div(complete1,total1,4);
						
						BigDecimal total2 = NumberUtils.getBD(row.get("total2"));
						BigDecimal complete2 = NumberUtils.getBD(row.get("complete2"));
						BigDecimal ratio = NumberUtils.div(complete2,total2,4);
						
						row.put("added",added);
						row.put("ratio", ratio);
						
						// The counts are put back as BigDecimal so that getOptions reads every row
						// the same way in its labels.
						row.put("total1",total1);
						row.put("complete1",complete1);
						row.put("total2", total2);
						row.put("complete2", complete2);
						
						rs.add(row);
					}
				}
				
			}else if("Project".equals(mClassCode)){
				
				String select = "select ";
				for(int i=1;i<=12;i++){
					// Month i gives four columns: total1_i and complete1_i count lines planned to
					// begin in months 1..i of the year (running total), while total2_i and
					// complete2_i count only month i; for i=3 total1_3 covers January to March and
					// total2_3 only March.
					select += "sum(case when year(FplanBeginDate)="+year+" and month(line.FplanBeginDate)<="+i+" then 1 else 0 end) total1_"+i+","
				    		+ "sum(case when year(FplanBeginDate)="+year+" and month(line.FplanBeginDate)<="+i+" and line.FREALENDDATE is not null then 1 else 0 end) complete1_"+i+","
				    		+ "sum(case when year(FplanBeginDate)="+year+" and month(line.FplanBeginDate)="+i+" then 1 else 0 end) total2_"+i+","
				    		+ "sum(case when year(FplanBeginDate)="+year+" and month(line.FplanBeginDate)="+i+" and line.FREALENDDATE is not null then 1 else 0 end) complete2_"+i+""+(i==12?" ":",");
				}
				
				select += "from TProjectPlanLine line "
					    + "left join TProjectPlan p on p.foid=line.fparent "
					    + "LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=p.fproject ";
					    
				
				// Same line filters as the company query, but limited to one project through
				// line.fproject.
				String where = "where p.fstatus=3 and p.FplanType in (1,2) and line.FISLEAF=1  "
			        + "and (line.FISLEAF<>1 or line.fbackFeed=1) "
			        + "	and ((planset.fspecialplan=1 and (line.fplanType=1 or line.fplanType=2) "
			        + "	and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl   "
			        + "	LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  "
			        + "	WHERE aps.fstatus=3 AND line.ftaskSingleOid=apsl.ftaskSingleOid))"
			        + " or (planset.fspecialplan is null or planset.fspecialplan=0)) "
					+ "and line.fproject='"+oid+"' ";
				
				
				// With no GROUP BY the query returns one aggregate row for the whole project.
				String groupby = "";
				
				if("1".equals(params.get("viewType"))){
				}else if("2".equals(params.get("viewType"))){
					where += "and fKeyPath=1 ";
				}else if("3".equals(params.get("viewType"))){
					where += "and FISMILESTONE=1 ";
				}
				
				if(params.get("controlLevel")!=null && !"-1".equals(params.get("controlLevel"))){
				    where += "and line.fcontrolLevel in ("+String.valueOf(params.get("controlLevel")).replaceAll("[^0-9,]", "")+") ";
				}
				
				if(planTypeOids != null && StringUtils.isNotEmpty(planTypeOids)){
					planTypeOids = planTypeOids.substring(0, planTypeOids.length()-1);
					where += "and line.fprojectPlanType in ( "+planTypeOids + " )";
				}
				
				
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(select+where+groupby,String.class));
				paramList.add(new ServiceParam("total1_1",String.class));
				paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
				paramList.add(new ServiceParam(1,int.class));
				
				List list = (List)this.InvokeCtrlService("findBySQL", paramList);
				
				if(list!=null && !list.isEmpty()){ 
					
					// The single row is split into twelve rows named by month, so the chart always
					// has twelve entries when the query returns a row.
					Map row = (Map) list.get(0);

					for(int i=1;i<=12;i++){
						Map m = new HashMap();
						m.put("name", i+"月份");
						BigDecimal total1 = NumberUtils.getBD(row.get("total1_"+i));
						BigDecimal complete1 = NumberUtils.getBD(row.get("complete1_"+i));
						BigDecimal added = NumberUtils.div(complete1,total1,4);
						
						BigDecimal total2 = NumberUtils.getBD(row.get("total2_"+i));
						BigDecimal complete2 = NumberUtils.getBD(row.get("complete2_"+i));
						BigDecimal ratio = NumberUtils.div(complete2,total2,4);
						
						m.put("added",added);
						m.put("ratio", ratio);	
						
						m.put("total1",total1);
						m.put("complete1",complete1);
						m.put("total2", total2);
						m.put("complete2", complete2);
						
						rs.add(m);
					}
				}else{
					
					return rs;
				}
				
			}
			

		}else if("2".equals(params.get("queryType"))){//"产量"
			
			//模拟数据
			rs.addAll(Jacksons.toList("[{name:'项目1', c1: 20, a1: 30, c2: 40, a2: 60, c3: 67, a3: 80, c4: 18, a4: 40, c5: 125, a5: 200},"
					+ "{name:'项目2', c1: 20, a1: 30, c2: 40, a2: 60, c3: 67, a3: 80, c4: 18, a4: 40, c5: 125, a5: 200},"
					+ "{name:'项目3', c1: 20, a1: 30, c2: 40, a2: 60, c3: 67, a3: 80, c4: 18, a4: 40, c5: 125, a5: 200},"
					+ "{name:'项目4', c1: 20, a1: 30, c2: 40, a2: 60, c3: 67, a3: 80, c4: 18, a4: 40, c5: 125, a5: 200},"
					+ "{name:'项目5', c1: 20, a1: 30, c2: 40, a2: 60, c3: 67, a3: 80, c4: 18, a4: 40, c5: 125, a5: 200},"
					+ "{name:'项目6', c1: 20, a1: 30, c2: 40, a2: 60, c3: 67, a3: 80, c4: 18, a4: 40, c5: 125, a5: 200}]"));
		
			
		}else if("3".equals(params.get("queryType"))){//多彩形象
			// Each image line of an approved progress report for the project gives one row with
			// report id, voucher date, title, content and file path.
			String select = "select p.foid poid,p.fvoucherDate voucherDate,p.fname title,line.fimgContent content,line.FimgFullName filePath "
				+ "from TImageProgressEeportLine line "
				+ "left join tImageProgressEeport p on p.fOid=line.fParent ";
			
			String where = "where p.fStatus=3 and p.FPROJECT='"+oid+"' ";
			
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(select + where,String.class));
			paramList.add(new ServiceParam("poid",String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
			paramList.add(new ServiceParam(1,int.class));
			
			List list = (List)this.InvokeCtrlService("findBySQL", paramList);
			
			if(list!=null && !list.isEmpty()){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
				Map m;
				File file;
				java.util.Date d;
				for(Iterator it = list.iterator();it.hasNext();){
					m = (Map)it.next();
					d = (java.util.Date)m.get("voucherDate");
					// The stored path is resolved against the web application's real path; "size"
					// is set only when a regular file exists there.
					file = new File(this.getRequest().getRealPath((String)m.get("filePath")));
					if(file.exists()&&file.isFile()){
						m.put("size", file.length());
					}
					// The voucher date is turned into a yyyy/MM/dd string under "date".
					m.put("date", sdf.format(d));
					rs.add(m);
				}
			}else{
				
				return rs;
			}
			
		}else if("4".equals(params.get("queryType"))){//付款
		}
		
		return rs;
		
	}
	
	 @Override
	 public void changeCompany() throws BfpException {
			super.changeCompany();
			this.setUiEvent(true);
			String companyoid = this.getParameter("company");
			if(!StringUtils.isEmpty(companyoid)){
				Map initialdata = (Map)getBfpActivityContext().get("initialData");
				
				if(initialdata != null){
					//公司旧的数据
					List list = (List)initialdata.get("company");
					// The oid is placed inside a quoted OGNL string, so backslashes and single
					// quotes are escaped with a backslash first, backslashes before quotes so the
					// quote escapes are not doubled.
					CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
					
					if(company != null){
						this.setCompany(company);
						this.addInitData("returnValue", true);
						
					}
				}
			}
	    };
	    
	    /**
	     * Builds zTree nodes: only companies with at least one visible project appear, each
	     * project getting a struId under its company so the tree can link them by pId.
	     */
	    public JSONArray getZTreeNodes(String textName) throws BfpException{
			
			Map initialData = (Map)this.getBfpActivityContext().get("initialData");
			
			Collection companys = (Collection)initialData.get("company");
			
			// Without a staff record projects stay null and the tree comes back empty.
			Collection projects = (this.getUser().getStaff()==null ? null:(Collection)this.InvokeCtrlService(
					"getSchedulemanagementProjectAuthorizeByStaff", this.getUser().getStaff(), StaffVO.class));
			
			List nodes = new ArrayList();
			
			if(companys!=null && companys.size()>0 && projects!= null && projects.size()>0){
				
				for(Iterator it = companys.iterator(); it.hasNext();){
					CompanyVO company = (CompanyVO)it.next();
					
					// Starts from the company's struId plus a four-character suffix; each matching
					// project raises that suffix once, so projects get consecutive struIds under
					// the company.
					String struId = company.getStruId()+"#000";
					
					boolean hasdata = false; //是否含有数据
					
					for(Iterator itp = projects.iterator(); itp.hasNext();){
						
						ProjectVO project = (ProjectVO)itp.next();
						
						// Matching relies on CompanyVO.equals between the listed company and the
						// project's company.
						if(company.equals(project.getCompany())){
							
							struId = struIdIncrease(struId) ;

							// The struId is written onto the ProjectVO itself, so the project
							// object held by the caller changes too.
							project.setStruId(struId);
							
							nodes.add(project);
							
							hasdata = true;
						}
					}
					
					if(hasdata){
						// The company is added after its projects; the sort below puts the nodes
						// in struId order anyway.
						nodes.add(company);
					}
				}
			}
			
			JSONArray treeNodes = new JSONArray(); 
			if(nodes!=null){
				
				for(Iterator it = nodes.iterator(); it.hasNext();){
					Object line = it.next();
					JSONObject node = parseZTreeNode(line, textName); //转换成zTreeNode
					if(node != null){
						treeNodes.add(node);
					}
				}
				
				// parseZTreeNode always puts a non-null struId (empty when missing), so the string
				// comparison cannot meet a null.
				Collections.sort(treeNodes, new Comparator<Map>() {

					@Override
					public int compare(Map o1, Map o2) {
						String struId1 = (String)o1.get("struId");
						String struId2 = (String)o2.get("struId");
						return struId1.compareTo(struId2);
					}
				});
			}
			return treeNodes;
		}

	    /**
	     * Accepts only dot-separated Java identifiers, e.g. "name" and "company.name" pass while
	     * "a..b", "a." and "a(b)" fail; the -1 limit keeps trailing empty parts so a trailing dot
	     * is caught.
	     */
	    private static boolean isPropertyPath(String path){
	    	String[] parts = path.split("\\.", -1);
	    	for(String part : parts){
	    		if(part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))){
	    			return false;
	    		}
	    		for(int i = 1; i < part.length(); i++){
	    			if(!Character.isJavaIdentifierPart(part.charAt(i))){
	    				return false;
	    			}
	    		}
	    	}
	    	return true;
	    }

	    /**
	     * The last four characters are read as a base-36 number with StringUtils.decode36, raised
	     * by one, encoded again in lower case and put through StringUtils.prefix with width 4 and
	     * "0"; the part before them, the company struId, is kept.
	     */
	    private String struIdIncrease(String struId){
			
			String ps = struId;
			String ps0 = ps.substring(0, ps.length() - 4);
			String ps1 = ps.substring(ps.length() - 4, ps.length());
			
			//编码组 
			long lps = StringUtils.decode36(ps1);
			String last = StringUtils.encode36(lps + 1).toLowerCase();
			ps = ps0 + StringUtils.prefix(last, 4, "0");
			
			return ps;
		}
	    
	    public JSONObject parseZTreeNode(Object data, String textName){
	    	JSONObject node = new JSONObject();
	    	String id = null;
	    	String oid = null;
	    	boolean leaf = false;
			// Each property is read on its own and a failure leaves its default, so objects
			// without struId, oid or leaf still give a node.
			try{
				id= (String)Ognl.getValue("struId", data);
			}catch(Exception e){}
			
			try{
				oid= (String)Ognl.getValue("oid", data);
			}catch(Exception e){}
			
			try{
				leaf= (Boolean)Ognl.getValue("leaf", data);
			}catch(Exception e){}
			
			id = (id==null ? "" : id);
			oid = (oid ==null ? "":oid);
			
			// The parent id is the struId without its last four characters, so a project's pId is
			// its company's struId while the suffix stays four characters.
			String pId = (id!=null && id.length()>4 ? id.substring(0, id.length()-4):"") ;
			
			// The display name falls back to the struId when the text property cannot be read.
			String name = id;
			try{

				textName = (StringUtils.isEmpty(textName) ? "name" : textName);
				// Only a plain property path is evaluated as OGNL; any other textName keeps the
				// struId as name.
				if(isPropertyPath(textName)){
					name= (String)Ognl.getValue(textName, data);
				}
				
			}catch(OgnlException e){
			}

			node.put("id", id);
			node.put("pId", pId);
			node.put("name", name);
			node.put("oid", oid);
			node.put("struId", id);
			
			node.put("isParent",!leaf);
			node.put("open", true);
			
			// This second put replaces the leaf-based value, so every node that is not a ProjectVO
			// ends up as a parent.
			node.put("isParent", !(data instanceof ProjectVO));
			
			
			// mClass tells queryDataList which query to run when this node is selected.
			if(data instanceof CompanyVO){
				node.put("mClass","Company");
			}else if(data instanceof ProjectVO){
				node.put("mClass","Project");
			}

			return node;
		}
	    
      
	    /**
	     * Ajax entry point that writes the tree as JSON in GBK, using the "textName" parameter as
	     * the node text property; write errors are only printed.
	     */
	    public void getZTreeNodes() throws BfpException{
	    	
	    	JSONArray nodes = this.getZTreeNodes(this.getParameter("textName"));
	    	
	    	try {
	    		this.setAjaxEvent(true);
	    		if(nodes!=null){
		    		this.getResponse().setContentType("text/json;charset=gbk");
					this.getResponse().getWriter().write(nodes.toString());	
	    		}
			} catch (IOException e) {
				e.printStackTrace();
			} 
		
	    }

}
