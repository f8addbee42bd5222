/*
 * Builds a weekly report of bank mortgage loan disbursements, grouped by bank and loan type, on
 * top of the ReportJqMain grid framework. getConditionList defines the company, project and bank
 * filters, and getTableTitle defines the columns while storing a sumSql column list in the
 * activity context. queryDataList passes the filters, sumSql and paging to the
 * findBankMortageWeekReport service, then keeps the returned totals map in the context under
 * "sum". getFooterData and exportGrid both read that totals map, for the grid footer and for a
 * closing row in the Excel file. exportGrid can requery every row, and then puts the pager and the
 * cached rows back the way they were.
 */
package org.evlaren.crm.service.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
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
 * 银行按揭放款周报查询
 */
public class BankMortageWeekReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component=getParameter("component");
		// The key is cleared on each call, so a company filter from an earlier project lookup
		// cannot carry over into a later prompt query.
		getBfpActivityContext().put("promptParamCustomWhere","");
		if("project".equals(component)){//查询项目下拉框
			String company=getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes are doubled so the value stays one SQL string literal: a company
				// value O'B becomes 'O''B'.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		super.setQeruySchemeParam();
	}

	/** 根据所选公司切换当前公司 */
	@Override
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata=(Map) getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list=(List) initialdata.get("company");
				// The oid is escaped before it goes into the quoted expression that
				// CollectionUtils.fetchFirst matches against each cached company.
				CompanyVO company=(CompanyVO) CollectionUtils.fetchFirst(list,"oid.equals('"+escapeExpressionLiteral(companyoid)+"')");
				if(company!=null){
					setCompany(company);
					// returnValue is set only when a matching company was found, so the client
					// gets no returnValue for an empty, unknown or uncached oid.
					addInitData("returnValue",true);
				}
			}
		}
	}

	private static String escapeExpressionLiteral(String value) {
		// Backslashes are escaped before quotes; in the other order, the backslash added for a
		// quote would be doubled again. For example, a'b becomes a\'b.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		//设置查询条件
		ReportCondition condition=null;
		RelativeVariable  variable=null;
		String voucherType=(String) getBfpActivityContext().get("voucherType");

		if(!StringUtils.isEmpty(voucherType)){
			if("financeAnalysis".equals(voucherType)){//资金分析表
			}
		}
		//公司 ，组织
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// Only the company filter is mandatory; project and bank may be left empty and accept
		// several values.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String companyCond=(String) getBfpActivityContext().get("companyCond");
		// A company value that the console left in the context becomes the default for this
		// filter.
		if(StringUtils.isNotEmpty(companyCond)){//返回console过来的条件是否存在
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//查询 项目
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// For project and bank, the hidden value is the code, not the oid as used for company.
		variable.setHiddenProperty("code");
		condition.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond=(String) getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)){//返回console过来的条件是否存在
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		//按揭银行 bank
		condition=new ReportCondition();
		condition.setProperty("bank");
		condition.setLabel("银行");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BankQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		//按揭银行名称  银行 bankName
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭银行名称");
		tt.setName("bankName");
		tt.setWidth(200);
		list.add(tt);
		//贷款类别  propertyType
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款类别");
		tt.setName("propertyType");
		tt.setWidth(150);
		list.add(tt);
		
		// sumSql gathers a "sum(col) col," item for each summable column, giving for example
		// "sum(roomCount) roomCount,sum(mAmountTotal) mAmountTotal,...". The ratio columns
		// alWeekBL and alTotalBL are left out of it.
		String sumSql="";
		
		//总套数  roomCount
		tt = new ReportQueryTitle();
		tt.setDisplay("总套数");
		tt.setName("roomCount");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//贷款总金额  mAmountTotal
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款总金额");
		tt.setName("mAmountTotal");
		tt.setWidth(150);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//本周放款户数  alWeekAcount    coloumns 2
		tt = new ReportQueryTitle();
		tt.setDisplay("本周放款户数");
		tt.setName("alWeekAcount");
		tt.setWidth(100);
		// The group number equals the count of columns, starting with this one, listed under the
		// heading here: alWeekAcount and alTotalAcount.
		tt.setGroupNumber2(2);
		tt.setGroupText2("放款套数");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//累计放款户数  alTotalAcount
		tt = new ReportQueryTitle();
		tt.setDisplay("累计放款户数");
		tt.setName("alTotalAcount");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//本周放款金额  alWeekAmount    coloumns 4
		tt = new ReportQueryTitle();
		tt.setDisplay("本周放款金额");
		tt.setName("alWeekAmount");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setGroupNumber2(4);
		tt.setGroupText2("放款金额");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//本周放款比例  alWeekBL
		tt = new ReportQueryTitle();
		tt.setDisplay("放款比例");
		tt.setName("alWeekBL");
		tt.setWidth(100);
		list.add(tt);
		
		//累计放款金额  alTotalAmount
		tt = new ReportQueryTitle();
		tt.setDisplay("累计放款金额");
		tt.setName("alTotalAmount");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//累计放款比例  alTotalBL
		tt = new ReportQueryTitle();
		tt.setDisplay("放款比例");
		tt.setName("alTotalBL");
		tt.setWidth(100);
		list.add(tt);
		
		//未放款户数  roomCount_alTotalAcount
		tt = new ReportQueryTitle();
		tt.setDisplay("未放款户数");
		tt.setName("roomCount_alTotalAcount");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//未放款金额  mAmountTotal_alTotalAmount
		tt = new ReportQueryTitle();
		tt.setDisplay("未放款金额");
		tt.setName("mAmountTotal_alTotalAmount");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//预抵押已办理户数  alYDYAcount    coloumns 2
		tt = new ReportQueryTitle();
		tt.setDisplay("已办理户数");
		tt.setName("alYDYAcount");
		tt.setWidth(100);
		tt.setGroupNumber2(2);
		tt.setGroupText2("预抵押情况");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//预抵押未办理户数  noYDYAcount
		tt = new ReportQueryTitle();
		tt.setDisplay("未办理户数");
		tt.setName("noYDYAcount");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("补资料中");
		tt.setName("inBZL");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		//银行受理中 inBankDo   coloumns 3
		tt = new ReportQueryTitle();
		tt.setDisplay("银行受理中");
		tt.setName("inBankDo");
		tt.setWidth(100);
		// The three columns from here, inBankDo, bankAudited and waitAcount, are listed under this
		// heading, and the last two are also grouped under "其中:".
		tt.setGroupNumber3(3);
		tt.setGroupText3("银行受理情况");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//银行已初审通过   bankAudited  coloumns 2
		tt = new ReportQueryTitle();
		tt.setDisplay("银行已初审通过");
		tt.setName("bankAudited");
		tt.setWidth(100);
		tt.setGroupNumber2(2);
		tt.setGroupText2("其中:");
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//待放款户数  waitAcount
		tt = new ReportQueryTitle();
		tt.setDisplay("待放款户数");
		tt.setName("waitAcount");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		// The trailing comma from the last item is removed, so the service receives a plain
		// comma-separated select list.
		if(sumSql.endsWith(","))
			sumSql = sumSql.substring(0, sumSql.length()-1);
		// queryDataList reads sumSql back from the context, so it is only present after
		// getTableTitle has run in the same activity context.
		getBfpActivityContext().put("sumSql",sumSql);
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		Map<String,String> conds=toParameterMap(queryDataList);
		// If getTableTitle has not yet run in this context, sumSql is null here and a null value
		// goes to the service.
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		conds.put("sumSql", sumSql);
		
		String voucherType=(String) getBfpActivityContext().get("voucherType");
		String type=(String) getBfpActivityContext().get("type");
		conds.put("voucherType",voucherType);
		conds.put("type",type);
		
		Page page=this.getPager();
		List paramList=new ArrayList();
		// The service receives exactly three arguments, in this order: the condition map, the page
		// size and the current page number.
		paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs=(Map) InvokeCtrlService("findBankMortageWeekReport", paramList);
		
        // A null result, or one without totalNumber, is treated as zero rows, so the pager still
        // gets a valid total.
        int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs.get("totalNumber");
	    page.setTotalNumber(totalNumber);
	    page.autoCalculate();
	    // The totals map is cached for getFooterData and exportGrid; it is set to null when the
	    // service returns nothing, which clears any older totals.
	    getBfpActivityContext().put("sum",rs == null ? null : rs.get("sum"));
	    List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	public void getFooterData() {
		setUiEvent(true);
		Map sum=(Map) getBfpActivityContext().get("sum");
		if(sum!=null){
			// The "rn" label is written straight into the cached totals map, so it is still there
			// when exportGrid later copies that map.
			sum.put("rn","共计");
			String json=Jacksons.toJson(sum);
			addInitData("returnValue",json);
		}else{
			// An empty string, not a missing value, tells the client that no totals exist.
			addInitData("returnValue","");
		}
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting=super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers",true);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		setting.put("footerCols", JSONArray.fromObject("[\"amount\",\"surplusAmount\"]"));
		return setting;
	}
	
	/**
	 * 导出功能操作
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void exportGrid() throws BfpException {
		// exportCurrentPage holds a comma-separated list of activity codes; when this activity's
		// code is listed, exports default to the rows already loaded.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce sets both flags, so the current page is exported whatever the system
		// parameter says.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null?"":property;
		// The grid settings cached for this property are reused; when none are cached, they are
		// rebuilt from getJqGridModel.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null ){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb=null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached rows are kept here so the finally block can put them back after a full-data
		// requery replaces them.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		
		try{
			// The data is requeried unless current-page mode applies and the caller did not ask
			// for all rows: an unlisted activity always requeries, and a listed one requeries only
			// for exportPage=all.
			if(!isCurrentPage || (all && !currentPage)){
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData fetch every row in
				// a single page.
				page.setCurrentPage(0); page.setPageSize(Integer.MAX_VALUE);page.autoCalculate();queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			// The totals row is added to the end of the exported rows, labelled in the bankName
			// column, so that the sheet ends with a summary line.
			if(sum!=null){
				// Copies are made so that adding the totals row leaves the cached totals map and
				// the cached row list unchanged.
				sum = new HashMap(sum);
				sum.put("bankName","共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			// The pager and the cached rows are restored even when the export fails, so the
			// on-screen grid keeps its page and its data.
			page.setCurrentPage(cp); page.setPageSize(ps);page.autoCalculate();
			getBfpActivityContext().put(dataKey,oldList);
		}
		// When a property is given, its name is appended to the class code with a dot.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode()+"."+property;
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath",filePath);
	}
	/**
	 * 每页记录数
	 */
	public int getPageSize() {
		// Grid pages hold 200 rows; exportGrid overrides this only while it requeries all rows.
		return 200;
	}
	
	@SuppressWarnings("rawtypes")
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		// A null or empty list of sheets is rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed because the directory is appended directly
			// to the host real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			// Each export goes into its own new UUID-named directory, so exports that share a file
			// name do not overwrite each other.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator iterator = sheetDatas.iterator(); iterator.hasNext();) {
				Map sheetData = (Map) iterator.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// Columns follow the order of colModelTemp; a hidden column is still written
					// to the sheet and then hidden, so cell indexes line up with the grid model.
					if(model.get("width")!=null)tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));	
					if(Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					// A null row or null cell is skipped, but the loop index still advances, so it
					// leaves a blank row or cell in place.
					if(row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if(cell!=null){
								String style = cellstyle==null?"":cellstyle;
								// A cell style is added after the row's cellstyle, separated by a
								// semicolon: a row style "a" with a cell style "b" gives "a;b",
								// and with no row style it gives ";b".
								style = cell.get("style")==null?style:style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Only sheets whose map has protection set to Boolean.TRUE are locked, using the
				// tkey system parameter value.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after every sheet has been created.
			tool.setCreateFreezePane(1, 0, 1, 0);
			File file = tool.save();
			// The download URL is built by removing the host real path from the file's absolute
			// path and turning backslashes into slashes for the web path.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			// The original exception is wrapped in the BfpException as its cause, along with its
			// message.
			throw new BfpException(e.getMessage(),e);
		}finally{
			try {
				// An error while closing is only printed, so it never hides the URL or the
				// exception from the try block.
				if(tool!=null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

}
