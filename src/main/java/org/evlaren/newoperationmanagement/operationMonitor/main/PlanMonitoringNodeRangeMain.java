/*
 * Builds a report grid that counts planned and finished plan lines for each project plan of a
 * company, one row per month, with a column pair for each active specialized plan type plus a
 * total pair. changePlanType stores the chosen plan types in the activity context. getTableTitle
 * and getJqGridModel read that entry to build matching columns and group headers, so they reflect
 * whatever selection was stored before they run. queryDataList reads the filters through
 * toParameterMap and issues two COUNT queries per project, month and plan type, writing values
 * under keys that must equal the column names.
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * Columns depend on the "planTypes" entry in the activity context, so the same instance sees
 * different layouts after changePlanType.
 */
public class PlanMonitoringNodeRangeMain extends ReportJqMain {


	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Returns six filter fields in display order; only company and year are marked non-nullable,
	 * and the month field has an empty label and zero label width.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(60);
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
		condition.setLabelWidth(60);
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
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

		// Multi-select enum filter preselected to "2"; queryDataList turns the chosen values into
		// an integer IN list.
		condition = new ReportCondition();
	    condition.setProperty("controlLevel");
	    condition.setEnumProperty("controlLevel");
	    condition.setLabel("管控级别");
	    condition.setDataType((short) 3);
	    condition.setMulti(true);
	    condition.setNullProperty(true);
	    condition.setDefalutValue("2");
	    conditionList.add(condition);

		// Multi-select lookup whose hidden value is the type oid, so the submitted value is a
		// comma-separated oid list.
		condition = new ReportCondition();
		condition.setProperty("planType");
		condition.setLabel("任务分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		condition.setMulti(true);
		variable.setQuerySchema("SpecializedPlanTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Produces three fixed columns, then the "sum_" pair, then one pair per active plan type in
	 * fCode order; each name must equal a key that queryDataList puts into rows.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title = new ReportQueryTitle();

		String[] fixedNames = new String[]{"project", "year", "month"};
		String[] fixedWidths = new String[]{"200", "60", "60"};
		Map row = null;
		String[] fixedDisplays = new String[]{"项目", "年度", "月份"};
		for(int i=0; i<fixedDisplays.length; i++) {
			title = new ReportQueryTitle();
			title.setDisplay(fixedDisplays[i]);
			title.setName(fixedNames[i]);
			title.setWidth(Integer.valueOf(fixedWidths[i]));
			title.setAlign("left");
			list.add(title);
		}
		String[] names = new String[]{"计划节点数", "完成节点数"};
		String[] codes = new String[]{"planNode","finishNode"};
		for(int i=0; i<names.length; i++){
			title = new ReportQueryTitle();
			title.setDisplay(names[i]);
			title.setName("sum_" + codes[i]);
			title.setWidth(70);
			// Neither code contains "Rate", so every count column gets the "#0.00" format.
			if(!codes[i].contains("Rate")) {
				title.setFormat("#0.00");
			}
			title.setAlign("right");
			list.add(title);
		}
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		try {
			// With no stored selection all status-3 types are listed; otherwise "a,b" becomes "in
			// ('a','b')" after doubling any single quote.
			String planTypes = (String)getBfpActivityContext().get("planTypes");
			List types = dao.findBySQL("select fOid oid,fName name from TSPECIALIZEDPLANTYPE where fStatus=3 "+(StringUtils.isEmpty(planTypes)?"":(" and foid in ('"+planTypes.replace("'","''").replaceAll(",","','")+"')"))+" order by fCode asc",true);
			if(types != null){
				for(Iterator it = types.iterator(); it.hasNext();){
					row = (Map)it.next();
					for(int i=0; i<names.length; i++){
						title = new ReportQueryTitle();
						title.setDisplay(names[i]);
						title.setName(row.get("oid") + "_" + codes[i]);
						title.setWidth(70);
						if(!codes[i].contains("Rate")) {
							title.setFormat("#0.00");
						}
						title.setAlign("right");
						list.add(title);
					}
				}
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Saves the comma-separated "planTypes" request parameter for later getTableTitle and
	 * getJqGridModel calls in the same activity and returns true to the client.
	 */
	public void changePlanType()throws BfpException {
		setUiEvent(true);
		String planTypes = getParameter("planTypes");
		getBfpActivityContext().put("planTypes",planTypes);
		addInitData("returnValue",true);
	}

	@Override
	@SuppressWarnings("rawtypes") 
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		Map<String,String> m=new HashMap<String,String>();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it=queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		}else {
			return m;
		}
	}		

	@SuppressWarnings({ "rawtypes","unchecked" }) 
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String company = conds.get("company"); //公司
		String project = conds.get("project"); //所属项目
		String year = conds.get("year"); //年度
		String month = conds.get("month"); //月份
		String planType = conds.get("planType"); //任务分类
		String controlLevel = conds.get("controlLevel"); //管控级别
		String projectWhere = StringUtils.isEmpty(project)?"":(" and pp.fproject in ('"+project.replace("'","''").replaceAll(",","','")+"') ");
		String planTypeWhere = StringUtils.isEmpty(planType)?"":(" and foid in ('"+planType.replace("'","''").replaceAll(",","','")+"') ");
		String yearWhere = "";
		if(!StringUtils.isEmpty(year)){
			int yearValue = Integer.parseInt(year.trim());
			// A line matches when its plan begin or end falls in the year or spans it; for year
			// 2024, a line from 2023 to 2025 passes the third clause.
			yearWhere = " and (year(FPLANENDDATE)="+yearValue+" or year(FplanBeginDate)="+yearValue+" or (year(FplanBeginDate)<"+yearValue+" and year(FPLANENDDATE)>"+yearValue+")) ";
		}
		String monthWhere = "";
		if(!StringUtils.isEmpty(month)){
			int monthValue = Integer.parseInt(month.trim());
			monthWhere = " and (month(FPLANENDDATE)="+monthValue+" or month(FplanBeginDate)="+monthValue+" or (month(FplanBeginDate)<"+monthValue+" and month(FPLANENDDATE)>"+monthValue +")) ";
		}
		// toIntegerList parses every part, so only integers reach the IN list and a non-numeric
		// value throws NumberFormatException.
		String controlLevelWhere = StringUtils.isEmpty(controlLevel)?"":(" and fcontrolLevel in ("+toIntegerList(controlLevel)+")");
		String where= planTypeWhere+yearWhere+monthWhere+controlLevelWhere;

		List datas = new ArrayList<Map>();
		// The per-type loop below runs over the types picked by the planType filter, not the
		// context selection used for the columns.
		List planTypes = dao.findBySQL("select foid oid from TSPECIALIZEDPLANTYPE where fStatus=3 "+planTypeWhere,true);
		Map row = null;
		Map temp = null;
		BigDecimal planNodeSum = BigDecimal.ZERO;
		BigDecimal finishNodeSum = BigDecimal.ZERO;

		// Rows cover months 1 to 12 unless a positive month is given; month "03" makes both bounds
		// 3, giving a single row.
		int startIndex = 1;
		int toIndex = 12;
		if(!StringUtils.isEmpty(month ) && Integer.valueOf( month + "") > 0){
			startIndex = toIndex = Integer.valueOf( month + "");
		}

		if(planTypes!=null){
			// The company is passed as a bound parameter; projectWhere narrows the result to the
			// chosen projects.
			List pps = dao.findBySQLMap("select pp.foid oid,pro.fname project from tprojectplan pp left join tproject pro on pro.fOid=pp.FPROJECT  where pp.fstatus=3 and FPLANTYPE=1 and pp.fcompanyOid=?"+projectWhere+" order by fproject asc",company);
			if(pps!=null){
				for(Iterator it = pps.iterator() ; it.hasNext();){
					row = (Map)it.next();
					row.put("year", year);
					for(int i = startIndex; i <= toIndex; i++){
						// Each month gets its own copy of the project row, so counts written for
						// one month do not overwrite another.
						temp = new HashMap(row);
						temp.put("month", i);
						planNodeSum = BigDecimal.ZERO;
						finishNodeSum = BigDecimal.ZERO;

						BigDecimal val = BigDecimal.ZERO;
						if(!StringUtils.isEmpty(year)){
							// For year 2024 and i = 3, ym is 202403, and a line counts when its
							// begin year-month is at most 202403 and its end year-month is at
							// least 202403.
							int ym = Integer.parseInt(year.trim())*100+i;
							monthWhere = " and (year(FplanBeginDate)*100+month(FplanBeginDate))<="+ym+" and (year(FPLANENDDATE)*100+month(FPLANENDDATE))>="+ym+" ";
						}else{
							// Without a year, months are compared on their own, as in the
							// monthWhere built earlier.
							monthWhere = " and (month(FPLANENDDATE)="+i+" or month(FplanBeginDate)="+i+" or (month(FplanBeginDate)<"+i+" and month(FPLANENDDATE)>"+i +")) ";
						}

						for(Iterator it2 = planTypes.iterator(); it2.hasNext();){
							Map planType2 = (Map)it2.next();
							planTypeWhere = " and FPROJECTPLANTYPE ='"+planType2.get("oid")+"' ";
							where = planTypeWhere+yearWhere+ monthWhere+" and fparent='"+row.get("oid")+"'";

							// The result's first row holds the single COUNT value at index 0; the
							// other branch reads it the same way.
							List counts = dao.findBySQL("select COUNT(foid) from TProjectPlanLine where 1=1 "+where);

							counts = (List)counts.get(0);
							val = new BigDecimal(""+counts.get(0));
							planNodeSum = planNodeSum.add(val);
							temp.put((planType2.get("oid")+"_planNode"),val);


							// A plan line counts as finished once FREALENDDATE is set.
							counts = dao.findBySQL("select COUNT(foid) from TProjectPlanLine where FREALENDDATE is not null"+where);

							counts = (List)counts.get(0);
							val = new BigDecimal(""+counts.get(0));
							finishNodeSum = finishNodeSum.add(val);
							temp.put((planType2.get("oid")+"_finishNode"),val);
						}
						// Totals reset for each month and add up every type's counts for that row.
						temp.put("sum_planNode", planNodeSum);
						temp.put("sum_finishNode", finishNodeSum);
						datas.add(temp);

					}
				}
				return datas;
			}
		}
		return datas;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Turns off multiselect, pager and row numbers, turns on the footer, and adds a header
		// row: "合计" over the two total columns, then each type name over its pair. Each
		// startColumnName must equal a column name from getTableTitle.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		Map groupHeader = new HashMap();
		Map twoLevel = new HashMap();
		groupHeader.put("useColSpanStyle", true);
		List groupHeaders = new ArrayList();
		twoLevel.put("startColumnName", "sum_planNode");
		twoLevel.put("numberOfColumns",2);
		twoLevel.put("titleText", "<div style='text-align:center'>"+"合计"+"</div>");
		groupHeaders.add(twoLevel);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		Map m = null;
		try {
			String planTypes = (String)getBfpActivityContext().get("planTypes");
			// Uses the same query as getTableTitle, so header groups line up with the type columns
			// in the same fCode order.
			List types = dao.findBySQL("select fOid oid,fName name from TSPECIALIZEDPLANTYPE where fStatus=3 "+(StringUtils.isEmpty(planTypes)?"":(" and foid in ('"+planTypes.replace("'","''").replaceAll(",","','")+"')"))+" order by fCode asc",true);
			if(types != null){
				for(Iterator it = types.iterator(); it.hasNext();){
					m = (Map)it.next();
					Map twoLevelStates = new HashMap();
					twoLevelStates.put("startColumnName", m.get("oid")+"_planNode");
					twoLevelStates.put("numberOfColumns",2);
					twoLevelStates.put("titleText", "<div style='text-align:center'>"+m.get("name")+"</div>");
					groupHeaders.add(twoLevelStates);
				}
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
		groupHeader.put("groupHeaders", groupHeaders);
		setting.put("groupHeader", groupHeader);
		return setting;
	}

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Turns "1, 2" into "1,2" by parsing each comma part; an empty part such as in "1,,2" throws
	 * NumberFormatException.
	 */
	private static String toIntegerList(String value) {
		StringBuilder sb = new StringBuilder();
		for (String part : value.split(",")) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(Integer.parseInt(part.trim()));
		}
		return sb.toString();
	}

}
