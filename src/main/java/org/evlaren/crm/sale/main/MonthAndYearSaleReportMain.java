/*
 * Builds a jqGrid report of contract sales and collections per project, stage and property type,
 * and exports it to an Excel workbook. getConditionList defines the filter controls (company,
 * multi-select project and a date range). getTableTitle defines the columns and stores a sum
 * expression in the activity context. queryDataList turns the submitted filter values into one SQL
 * Server query whose rows are fetched a page at a time. getJqGridJsonData adds colour fields to
 * project total rows, and exportGrid can rerun the query over every row, then writes the result
 * through POIExcel and restores the pager and cached data. The activity context carries shared
 * state between these steps, under keys such as promptParamCustomWhere, companyCond, sumSql,
 * initialData and the grid's data key.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Report page built on ReportJqMain; the base class calls the overridden hooks below to build
 * conditions, columns, data and grid settings.
 */
public class MonthAndYearSaleReportMain extends ReportJqMain{

	/**
	 * For the project prompt, places a filter on the chosen company in the context before the base
	 * setup runs, doubling single quotes in the oid. With no company selected, the filter compares
	 * the company oid to null instead of leaving the list unfiltered.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)) {
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}
		
		super.setQeruySchemeParam();
	}
	
	/**
	 * UI event handler that switches the current company. It looks for the posted oid among the
	 * CompanyVO list cached under initialData's "company" key. Only on a match does it call
	 * setCompany and return returnValue true. An empty oid, a missing cache or no match leaves
	 * everything unchanged and adds no returnValue.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Object o : list){
						CompanyVO c = (CompanyVO)o;
						if(c != null && companyoid.equals(c.getOid())){
							company = c;
							break;
						}
					}
				}
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Returns the four filters in display order: company, project, begin, end. queryDataList reads
	 * values by these same property names, so renaming one here needs the same change there.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition  =new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company, replaced by a non-empty companyCond from the
		// activity context when one is present.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition  =new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Multi-select, so several projects can be chosen; queryDataList passes the raw value to
		// commaStrToSqlInValue to build the IN list.
		condition.setMulti(true);
		conditionList.add(condition);
		
		condition  =new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// The yyyy-MM-dd format matches SQL Server convert style 23 used in queryDataList. Because
		// both sides are yyyy-mm-dd text, a string comparison orders them as dates.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition  =new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	/**
	 * Defines three descriptive columns, then six numeric ones whose names must equal the SQL
	 * aliases in queryDataList. Each numeric column appends "sum(name) name," to sumSql. After the
	 * first two, for example, it reads "sum(monthSaleNum) monthSaleNum,sum(monthSaleArea)
	 * monthSaleArea,". The trailing comma is then cut and the result is stored under "sumSql".
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("期数");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		tt.setName("monthSaleNum");
		// A group span of 5 covers this column and the four after it, up to monthSaleLoan, under
		// one header.
		tt.setGroupNumber2(5);
		tt.setGroupText2("当期销售情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积(㎡)");
		tt.setName("monthSaleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("monthSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("一次性付款数量");
		tt.setName("monthSaleOneTime");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭付款数量");
		tt.setName("monthSaleLoan");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("当月回款金额");
		tt.setName("monthAmount");
		tt.setFormat("###,###.00");
		// A span of 1 puts only the collection amount under the second group header.
		tt.setGroupNumber2(1);
		tt.setGroupText2("回款情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// Strips only the final comma; an empty sumSql stays empty.
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Collects the filter values, builds the report SQL, counts the full result and returns the
	 * current page of rows. Values that are null or empty are skipped, unknown properties are
	 * ignored, and a repeated property keeps its last value.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String begin = null;
		String end = null;
		
		Page page = getPager();
		
		if (queryDataList != null) {
			
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) 
					continue;
				 if("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				} else if("project".equals(qd.getProperty())) {
					project =  (String)qd.getQueryValue();
				} else if("begin".equals(qd.getProperty())) {
					begin =  (String)qd.getQueryValue();
				} else if("end".equals(qd.getProperty())) {
					end =  (String)qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap();
		
		//合同查询条件
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
		// With no project chosen, the scope is a subquery over getProjectAuthorizeTable for the
		// current user's code; otherwise it is the chosen project list. The string is appended
		// directly after IN in six places, so it has to carry its own parentheses.
		String projectCond = StringUtils.isEmpty(project) ? 
				new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(String.valueOf(getUser().getCode()).replace("'", "''")).append("')) ").toString() 
				: StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		// The voucher date is converted with style 23 and compared as text, so time of day is
		// ignored and both bounds are inclusive.
		String beginCond = StringUtils.isEmpty(begin) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(begin.replace("'", "''")).append("' ").toString();
		String endCond = StringUtils.isEmpty(end) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(end.replace("'", "''")).append("' ").toString();
		//收款查询条件
		String skBeginCond = StringUtils.isEmpty(begin) ? "" : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(begin.replace("'", "''")).append("' ").toString();
		// Collection filters use the collection line date rather than the voucher date, so sales
		// and collections can cover different documents within the same range.
		String skEndCond = StringUtils.isEmpty(end) ? "" : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '").append(end.replace("'", "''")).append("' ").toString();
		
		//分期和业态均为'ZZZ'的行为项目合计行
		String sql = new StringBuilder("Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.fPropertyType = 'ZZZ' then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
				.append("	yt.fName as propertyName,fw.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType,fw.rowNum, ")
				.append("	qy.monthSaleNum,qy.monthSaleArea,qy.monthSaleAmount,qy.monthSaleOneTime,qy.monthSaleLoan, ")
				.append("	sk.monthAmount From ( ")
				.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by FPROJECTSTAGES,fPropertyType) as rowNum  ")
				.append("	From ( ")
				.append("		Select distinct FPROJECT,isnull(FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fPropertyType ")
				.append("		From TROOM   ")
				.append("		Where FPROJECT in ").append(projectCond)
				.append("		Union All ")
				.append("		Select foid as FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as fPropertyType ")
				.append("		From TPROJECT ")
				.append("		Where fOid in ").append(projectCond)
				.append("	) A ")
				.append(") fw ")
				.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
				.append("Left Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
				.append("Left Join ( ")
				.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.fPropertyType,")
				.append("		Sum(1) as monthSaleNum, ")
				.append("		Sum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as monthSaleArea, ")
				.append("		Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as monthSaleAmount, ")
				.append("		Sum(Case When fkfs.FTYPE = 1 then 1 else 0 End) as monthSaleOneTime, ")
				.append("		Sum(Case When fkfs.FTYPE in (2,3,4) then 1 else 0 End) as monthSaleLoan ")
				.append("	From TSUBSCRIBEV xsd  ")
				.append("	Inner join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
				.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ").append(beginCond).append(endCond)
				.append("		and xsd.FPROJECT in ").append(projectCond) 
				.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType ")
				.append("	Union All ")
				
				.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as fPropertyType,")
				.append("		Sum(1) as monthSaleNum, ")
				.append("		Sum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as monthSaleArea, ")
				.append("		Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as monthSaleAmount, ")
				.append("		Sum(Case When fkfs.FTYPE = 1 then 1 else 0 End) as monthSaleOneTime, ")
				.append("		Sum(Case When fkfs.FTYPE in (2,3,4) then 1 else 0 End) as monthSaleLoan ")
				.append("	From TSUBSCRIBEV xsd ")
				.append("	Inner join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
				.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ").append(beginCond).append(endCond) 
				.append("		and xsd.FPROJECT in ").append(projectCond) 
				.append("	Group by xsd.FPROJECT ")
				.append(") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.fPropertyType = qy.fPropertyType ")
				
				.append("Left Join ( ")
				.append("	select skd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.fPropertyType, ")
				.append("		Sum(skmx.FAMOUNT) as monthAmount ")
				.append("	from TSALEFINANCECOLLECTMAKE skd  ")
				.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("	Inner Join TROOM fw On skd.FROOM = fw.fOid  ")
				.append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81)  ")
				.append("		").append(skBeginCond).append(skEndCond)
				.append("		and skd.FPROJECT in ").append(projectCond)
				.append("	Group by skd.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType ")
				.append("	Union All ")
				
				.append("	select skd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as fPropertyType, ")
				.append("		Sum(skmx.FAMOUNT) as monthAmount ")
				.append("	from TSALEFINANCECOLLECTMAKE skd  ")
				.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("		").append(skBeginCond).append(skEndCond)
				.append("		and skd.FPROJECT in ").append(projectCond)
				.append("	Group by skd.FPROJECT ")
				.append(") sk On fw.FPROJECT = sk.FPROJECT and fw.FPROJECTSTAGES = sk.FPROJECTSTAGES and fw.fPropertyType = sk.fPropertyType  ")
				.toString();
				
		BfpDao dao = (BfpDao)(BeanFactoryUtil._singleton()).getBeanBfpDao("bfpDao",getLoginNo());
		// The fw set holds each distinct project, stage and property type from TROOM, with a null
		// stage turned into 'ZZZ', plus one 'ZZZ','ZZZ' row per project. qy and sk aggregate sales
		// and collections at both levels and are left-joined on all three keys, so rows without
		// activity keep null measures. A project with rooms in stage S1 of types T1 and T2 gives
		// three rows, numbered 1 to 3 by stage then type. The full result is loaded here only to
		// count rows for the pager.
		List ds = findBySQL(sql);
		rs.put("totalNumber",ds.size());
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)(BeanFactoryUtil._singleton()).getBean("bfpDao");
		// Pages are ordered by project and then rowNum, so each project's rows stay together in
		// stage and type order. The page size and page number come from the pager that exportGrid
		// may widen.
		List data = dao.findBySQLPage(sql ," FPROJECT,rowNum ",page.getPageSize(),page.getCurrentPage());
		rs.put("rows",data);
		
		int totalNumber = (rs==null || rs.get("totalNumber") == null) ? 0 : (Integer)rs.get("totalNumber");
		// Setting the total before autoCalculate lets the pager derive its page count from it.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs==null ? null : (List)rs.get("rows"));
		return list;
	}
	
	
	
	/**
	 * Uses the base grid settings, then turns off the footer and multiselect and shows row numbers
	 * in a 50px column.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * One hundred rows per grid page; exportGrid widens this temporarily when it exports every
	 * row.
	 */
	public int getPageSize() {
		return 100;
	}
	
	

	/**
	 * After the base class builds the grid JSON, each row whose stagesName is the project total
	 * label gets a "<column>Color" entry for stagesName and the six measure columns, all with the
	 * same colour value. Other rows are left unchanged.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
		//项目合计行着色
		if(jsonArray != null && !(jsonArray.isEmpty())){
			String columnname = "";
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject obj = (JSONObject) jsonArray.get(i);
				String tempValue = obj.getString("stagesName");
				if(StringUtils.isNotEmpty(tempValue) && tempValue.equals("项目合计")){
					obj.accumulate("stagesNameColor", "#FFEBCD");
					obj.accumulate("monthSaleNumColor", "#FFEBCD");
					obj.accumulate("monthSaleAreaColor", "#FFEBCD");
					obj.accumulate("monthSaleAmountColor", "#FFEBCD");
					obj.accumulate("monthSaleOneTimeColor", "#FFEBCD");
					obj.accumulate("monthSaleLoanColor", "#FFEBCD");
					obj.accumulate("monthAmountColor", "#FFEBCD");
				}
			}
		}
		return jsonObject;
	}

	
	
	
	
	/**
	 * Decides whether to export only the cached page or to rerun the query over every row.
	 * isCurrentPage is true when this activity's code appears in the comma-separated
	 * exportCurrentPage parameter, or when exportPage is currentPageForce. For example, a listed
	 * activity with exportPage=all reruns the query. An activity that is not listed always reruns
	 * it, while currentPageForce always uses the cached page.
	 */
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Reuses the grid settings cached for this property and rebuilds them only when none are
		// cached.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		} 

		Map tb = null;
		Page page = getPager();
		// Saves the page position, page size and cached rows so the finally block can restore them
		// after queryData replaces them.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try {
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData fetch every row in
				// one page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			Map sum = (Map)getBfpActivityContext().get("sum");
			// A cached sum map is appended as an extra row labelled through statusStr. It goes
			// onto a new ArrayList, so the cached list itself is not changed.
			if (sum != null) {
				sum.put("statusStr", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even when the query or JSON building fails, so the grid keeps the user's page,
			// size and original rows.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// The class code gets the property as a suffix when one is given, so each grid on a page
		// maps to its own column settings.
		String mClassCode = (StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "."
				+ property);
		Map sheetData = this.getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes one sheet per sheet-data map into a new .xlsx file and returns its web URL; a null or
	 * empty list is rejected. The file goes under the host real path, then the temp directory, a
	 * fresh uuid folder and the file name, so concurrent exports never share a path. For example,
	 * "X_data" is written to <real path><temp>/<uuid>/X_data.xlsx.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped because the temp directory is appended
			// straight after the host real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile
					.substring(1) : tempfile;
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile)
					.append(File.separator).append(StringUtils.uuid()).append(File.separator)
					.append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext(); ) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				// colModelTemp entries are matched to sheet columns by index, setting a pixel
				// width when one is given and hiding columns flagged hidden.
				List colModel = (List)setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					if (row != null) {
						List cells = (List)row.get("cells");
						// A cell's style is the row's cellstyle followed by the cell's own style,
						// joined by ";". Row "a" and cell "b" give "a;b"; no row style and cell
						// "b" give ";b".
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								String style = (cellstyle == null ? "" : cellstyle);
								style = cell.get("style") == null ? style : new StringBuilder(style)
										.append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after all cells in the row are written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}

				// Sheet protection is applied only when the sheet data sets protection to TRUE,
				// using the tkey system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			// Called once, after every sheet has been written and before the file is saved.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host real path is removed and backslashes become slashes, turning the file path
			// into a URL under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally{
			// The tool is always closed; a failure on close is only printed, so it never replaces
			// the result or the exception being thrown.
			try {
				if (tool!=null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
