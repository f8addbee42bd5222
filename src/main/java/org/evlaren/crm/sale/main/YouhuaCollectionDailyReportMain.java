/*
 * Builds a daily report of collected money. It declares four filters (company, project, start date
 * and end date) and four display columns. It turns the submitted filter values into one SQL query
 * that sums collected amounts by settlement mode and by payment category, then pages the result
 * through the DAO. Company selection flows through changeCompany, which updates the current
 * company, and setQeruySchemeParam, which limits the project prompt to that company. Export
 * re-runs the query without paging when configuration or the exportPage parameter asks for all
 * rows, restores the grid's paging and cached data afterwards, and writes the rows to an .xlsx
 * file whose URL is returned.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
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

public class YouhuaCollectionDailyReportMain extends ReportJqMain
{
	/**
	 * When the project prompt is being queried, this stores an extra where fragment under
	 * promptParamCustomWhere so that only the chosen company's projects are offered. Each single
	 * quote in the company oid is doubled before the oid is embedded. With no company, the
	 * fragment compares the company oid to null instead. The context entry is written before the
	 * call to the superclass.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component=this.getParameter("component");
		if("project".equals(component)){
			String company=this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Handles a company switch from the UI by looking the oid up in the company list cached in
	 * initialData. Only on a match does it make that company current and return true to the
	 * client. Backslashes are escaped before quotes, so the backslash added in front of each quote
	 * is not escaped again; for example, a'b becomes the expression oid.equals('a\'b'). An empty
	 * oid, missing initialData or no match leaves everything unchanged and sets no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid=this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata=(Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list=(List)initialdata.get("company");
				CompanyVO company=(CompanyVO)CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	
	/**
	 * Declares the report's filter bar. The company combobox defaults to the current company, but
	 * a companyCond value in the activity context takes precedence. The project combobox is
	 * single-select and submits the project code as its value. The two date fields are optional
	 * and use yyyy-MM-dd, the same text form the query compares against.
	 */
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		RelativeVariable variable=new RelativeVariable();
		//公司
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}	
		conditionList.add(condition);
		
		//项目
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		//日期
		condition=new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition=new ReportCondition();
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
	 * Column names must match the aliases produced by queryDataList's SQL (typeText, saleTypeText,
	 * settleName, skAmount). skAmount is shown with thousands separators and two decimals, so
	 * 1234567.5 appears as 1,234,567.50.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		
		tt=new ReportQueryTitle();
		tt.setDisplay("分类");
		tt.setName("typeText");
		tt.setWidth(200);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("统计项");
		tt.setName("saleTypeText");
		tt.setWidth(150);		
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("settleName");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("本期收款额");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
		list.add(tt);
		return list;
	}
	
	/**
	 * Reads the submitted filters, builds the report SQL and returns one page of rows, storing the
	 * total row count in the pager. Values that are null or empty strings are skipped, so an unset
	 * filter leaves its variable null and its SQL fragment empty.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		String company=null, project=null,
		begin=null,end=null;
		
		Page page=getPager();
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it=queryDataList.iterator();it.hasNext();){
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}else if("company".equals(qd.getProperty())){
					company=(String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String)qd.getQueryValue();
				}else if("begin".equals(qd.getProperty())){
					begin=(String)qd.getQueryValue();
				}else if("end".equals(qd.getProperty())){
					end=(String)qd.getQueryValue();
				}
			}
		}
		
		Map rs=new HashMap();
		//组装查询条件
		
		String companyCond=StringUtils.isEmpty(company)?"":new StringBuilder(" and xsd.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
		// With no project chosen, collections are limited to the projects the current user is
		// authorised for, through getProjectAuthorizeTable and the user code. Otherwise the chosen
		// comma-separated value becomes an IN list. Either form follows 'skd.fproject in' in every
		// branch of the query.
		String projectCond=StringUtils.isEmpty(project)?new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode().replace("'", "''")).append("')) ").toString():StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		
		// Dates are compared as text after Convert(...,23), which yields yyyy-mm-dd, so string
		// order equals date order. A collection made at any time on the end day still passes the
		// end bound.
		String beginCond=StringUtils.isEmpty(begin)?"":new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(begin.replace("'", "''")).append("' ").toString();
		String endCond=StringUtils.isEmpty(end)?"":new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '").append(end.replace("'", "''")).append("' ").toString();
		
		// main fixes six report lines, saleInfo 1 to 6. skInfo unions one branch per saleInfo,
		// each listing every settlement mode, money name or batch number with its summed amount.
		// These are left joined, so items without collections remain with a null skAmount. Union
		// All names columns after its first branch, so moneyName surfaces as settleName. Branch 1
		// adds a 'ZZZ' total row with rowNum 999 so it sorts after every mode. Branch 6 joins its
		// ungrouped sum On 1=1 because that sum yields exactly one row. All sums take only status
		// 2 or 3 documents.
		String sql=new StringBuilder("Select main.*,skInfo.settleName,skInfo.rowNum,skInfo.skAmount From ( ")//分类及统计项
		.append("	Select 1 as saleInfo,'一、按结算方式分类' as typeText,'结算方式' as saleTypeText ")
		.append("	Union All ")
		.append("	Select 2 as saleInfo,'二、按收款类型分类' as typeText,'1、定金' as saleTypeText ")
		.append("	Union All ")
		.append("	Select 3 as saleInfo,'二、按收款类型分类' as typeText,'2、房款(收退相抵后)' as saleTypeText ")
		.append("	Union All ")
		.append("	Select 4 as saleInfo,'二、按收款类型分类' as typeText,'3、代收费用' as saleTypeText ")
		.append("	Union All ")
		.append("	Select 5 as saleInfo,'二、按收款类型分类' as typeText,'4、诚意金' as saleTypeText ")
		.append("	Union All ")
		.append("	Select 6 as saleInfo,'二、按收款类型分类' as typeText,'5、净收款总计' as saleTypeText ")	
		.append(") main ")
		.append("Left Join ( ")//结算方式
		.append("	Select jsfs.*,sk.skAmount,1 as saleInfo ")
		.append("	From ( ")//结算方式
		.append("		Select fOid as jsfsOid,fName as settleName,ROW_NUMBER () Over (Order by fCode) as rowNum ")
		.append("		From TBALANCEMODE ")
		.append("		Union All ")//总计
		.append("		Select 'ZZZ' as jsfsOid,'净收款总计' as settleName,999 as rowNum ")
		.append("	) jsfs ")
		.append("	Left Join ( ")//实际收款额
		.append("		select skmx.FSETTLEMENTMODES as settleOid,Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TBALANCEMODE jsfs On skmx.FSETTLEMENTMODES = jsfs.fOid ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (1,2,3,4,5,6,7,81) and skd.fproject in ").append(projectCond)
		.append("		Group by skmx.FSETTLEMENTMODES ")
		.append("		Union All ")//总计
		.append("		select 'ZZZ' as settleOid,Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TBALANCEMODE jsfs On skmx.FSETTLEMENTMODES = jsfs.fOid ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (1,2,3,4,5,6,7,81) and skd.fproject in ").append(projectCond)	
		.append("	) sk On jsfs.jsfsOid = sk.settleOid ")
		.append("	Union All ")//收款类型--定金
		.append("	Select kx.*,sk.skAmount,2 as saleInfo ")
		.append("	From ( ")
		.append("		Select fOid as kxOid,fName as moneyName,ROW_NUMBER () Over (Order by fCode) as rowNum ")
		.append("		From TMONEYNAME ")	
		.append("		Where finExpenseProperty = 81 ")	
		.append("	) kx ")
		.append("	Left Join ( ")
		.append("		select skmx.FMONEYNAME as kxOid,Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (81) and skd.fproject in ").append(projectCond)
		.append("		Group by skmx.FMONEYNAME ")
		.append("	) sk On kx.kxOid = sk.kxOid ")
		.append("	Union All ")//收款类型--房款
		.append("	Select kx.*,sk.skAmount,3 as saleInfo ")
		.append("	From ( ")
		.append("		Select fOid as kxOid,fName as moneyName,ROW_NUMBER () Over (Order by fCode) as rowNum ")
		.append("		From TMONEYNAME ")	
		.append("		Where finExpenseProperty in (1,2,3,4,5) ")	
		.append("	) kx ")
		.append("	Left Join ( ")
		.append("		select skmx.FMONEYNAME as kxOid,Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (1,2,3,4,5) and skd.fproject in ").append(projectCond)
		.append("		Group by skmx.FMONEYNAME ")
		.append("	) sk On kx.kxOid = sk.kxOid ")
		.append("	Union All ")//收款类型--代收费用
		.append("	Select kx.*,sk.skAmount,4 as saleInfo ")
		.append("	From ( ")
		.append("		Select fOid as kxOid,fName as moneyName,ROW_NUMBER () Over (Order by fCode) as rowNum ")
		.append("		From TMONEYNAME ")	
		.append("		Where finExpenseProperty in (6) ")	
		.append("	) kx ")
		.append("	Left Join ( ")
		.append("		select skmx.FMONEYNAME as kxOid,Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (6) and skd.fproject in ").append(projectCond)
		.append("		Group by skmx.FMONEYNAME ")
		.append("	) sk On kx.kxOid = sk.kxOid ")
		.append("	Union All ")//收款类型--诚意金
		.append("	Select pc.*,sk.skAmount,5 as saleInfo ")
		.append("	From ( ")
		.append("		Select fOid as batchOid,fName as moneyName,ROW_NUMBER () Over (Order by fCode) as rowNum ")
		.append("		From TBATCHNUMBER ")	
		.append("	) pc ")
		.append("	Left Join ( ")
		.append("		select ph.FBATCHNUMBER as batchOid,Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join tRowNumber ph On skd.FVOUCHEROID = ph.fOid ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (7) and skd.fproject in ").append(projectCond)
		.append("		Group by ph.FBATCHNUMBER ")
		.append("	) sk On pc.batchOid = sk.batchOid ")
		.append("	Union All ")//收款类型--净收款
		.append("	Select allSk.*,sk.skAmount,6 as saleInfo ")
		.append("	From ( ")
		.append("		Select 'ZZZ' as jsfsOid,'净收款总计' as settleName,999 as rowNum ")	
		.append("	) allSk ")
		.append("	Left Join ( ")
		.append("		select Sum(skmx.FAMOUNT) as skAmount ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) ").append(beginCond).append(endCond)
		.append("			and kx.finExpenseProperty in (1,2,3,4,5,6,7,81) and skd.fproject in ").append(projectCond)	
		.append("	) sk On 1=1 ")
		.append(") skInfo On main.saleInfo = skInfo.saleInfo	")
	.toString();
			
		// The DAO is looked up for the current login and serves the paged query, while the unpaged
		// count goes through findBySQL.
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

		// The full result is fetched only to count it, and the count becomes the pager total.
		// Paging orders by saleInfo then rowNum, which keeps each category's items together in
		// code order.
		List ds=findBySQL(sql);
		rs.put("totalNumber", ds.size());
		List data=dao.findBySQLPage(sql, " saleInfo,rowNum ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// rs was created above and is non-null, so totalNumber is the count just stored;
		// autoCalculate then derives the pager's figures from it.
		int totalNumber=rs!=null&&rs.get("totalNumber")!=null?((Integer)rs.get("totalNumber")).intValue():0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list=rs==null?null:(List)rs.get("rows");
		
		return list;
	}
	/**
	 * On top of the base grid settings, this turns off the footer row and multi-select and shows a
	 * row-number column of width 50.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting=super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Fixed at 500 rows per page for this report.
	 */
	public int getPageSize(){
		return 500;
	}
	
	/**
	 * Requires a sum map in the activity context. It labels the map 共计 under the rn key and
	 * returns it to the client as JSON.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum=(Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json=Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid to Excel. Only the current page is exported when this activity's code is
	 * listed in the exportCurrentPage system parameter, unless exportPage is all; exportPage
	 * currentPageForce forces the current page. For example, a listed activity with exportPage=all
	 * gives isCurrentPage true, all true and currentPage false, so every row is re-queried.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage=Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all="all".equals(this.getParameter("exportPage"));
		boolean currentPage="currentPage".equals(this.getParameter("exportPage"));
		//exportPage参数（currentPageForce）表示强制导出当前页
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage=true;
			currentPage=true;
		}
		
		// The grid settings cached for this property are reused; if they are absent, they are
		// rebuilt through getJqGridModel.
		String property=getParameter("property");
		property=property==null?"":property;
		JSONObject setting=(JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting=getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		
		Map tb=null;
		Page page=getPager();
		int cp=page.getCurrentPage();
		int ps=page.getPageSize();
		String dataKey=(String)setting.get("dataKey");
		List oldList=(List)getBfpActivityContext().get(dataKey);
		// Re-querying without paging (page 0, Integer.MAX_VALUE rows) overwrites the pager and the
		// cached data list. The finally block restores the page number, the page size and the
		// previous list, leaving the on-screen grid as it was.
		try{
			if(!isCurrentPage||(all&&!currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList=(List)getBfpActivityContext().get(dataKey);
			Map sum=(Map)getBfpActivityContext().get("sum");
			// The sum row is appended to a copy so the cached data list is not modified. When no
			// sum map exists, the rows are exported without a total line.
			if(sum!=null){
				sum.put("statusStr", "共计");
				dataList=new ArrayList(dataList);
				dataList.add(sum);
			}
			tb=getJqGridJsonData(setting, dataList, page);
		}finally{
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A property-specific grid is exported under its own class code, suffixed with a dot and
		// the property.
		String  mClassCode=StringUtils.isEmpty(property)?getMClassCode():new StringBuilder().append(getMClassCode()).append(".").append(property).toString();
		Map sheetData=getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		String filePath=this.exportGrid(new StringBuilder().append(getMActivityCode()).append("_data").toString(),CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	
	
	/**
	 * Writes each sheet description (sheetName, setting.colModelTemp, rows, protection) into a new
	 * .xlsx file and returns its URL on the host. Null or empty input throws
	 * IllegalArgumentException before any file is made. Any later failure is rethrown as
	 * BfpException, and the workbook tool is closed in every case.
	 */
	@SuppressWarnings({ "unused" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if(sheetDatas==null||sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool=null;
		
		try {
			String tempfile=PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped so that the temp directory is appended to
			// the host's real path as a relative part.
			tempfile=tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			// A random uuid folder for each export keeps files with the same name from overwriting
			// each other.
			String filePath =new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool=POIExcel._instance();
			tool.createExcel(filePath);
			
			for(Iterator it=sheetDatas.iterator();it.hasNext();){
				Map sheetData=(Map)it.next();
				String sheetName=(String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting=(Map)sheetData.get("setting");
				List colModel=(List)setting.get("colModelTemp");
				// Column widths and hidden flags come from the grid column model by position:
				// sheet column i matches entry i.
				for(int i=0;i<colModel.size();i++){
					Map model=(Map)colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows=(List)sheetData.get("rows");
				// Sheet row i is list entry i, so a null row or cell leaves a blank in place
				// rather than shifting the rest. A cell's own style is appended to the row's
				// cellstyle after a semicolon, so row style a and cell style b give a;b.
				for(int i=0;i<rows.size();i++){
					Map row=(Map)rows.get(i);
					if(row!=null){
						List cells=(List)row.get("cells");
						String cellstyle=(String)row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell=(Map)cells.get(j);
							if(cell!=null){
								String style=cellstyle==null?"":cellstyle;
								style=cell.get("style")==null?style:new StringBuilder(style).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				
				//sheet保护功能
				boolean protection=Boolean.TRUE.equals(sheetData.get("protection"));
				// Protected sheets use the password stored in the tkey system parameter.
				if(protection){
					String password=SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file=tool.save();
			// The public URL is the file's path relative to the host's real path, with backslashes
			// turned into slashes and the host URL in front.
			String url=file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// A failure while closing is only printed, so it never replaces the returned path or
			// the exception already being thrown.
			try {
				if(tool!=null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
}
