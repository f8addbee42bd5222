/*
 * Builds a sales-progress report per project and project stage on the ReportJqMain grid framework:
 * it declares a company and a project filter, defines the grid columns, then runs one SQL query
 * that counts rooms and building area and derives a sale rate per stage. getTableTitle leaves a
 * sum expression in the activity context under "sumSql". queryDataList reads that expression to
 * compute a totals row and keeps it under "sum", where getFooterData and exportGrid pick it up, so
 * the calls rely on that order. Export may reload all rows, appends the totals row, writes an
 * .xlsx file and hands its URL back to the page.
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

public class ProjectStagesSaleInfoReportMain extends ReportJqMain{

	/**
	 * 项目选择框按所选公司设置过滤条件
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter names the prompt being queried; only the "project" prompt gets a
		// company filter.
		String component = getParameter("component");
		
		if("project".equals(component)){
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes in the company oid are doubled so the value stays one SQL string
				// literal, e.g. O'B becomes O''B.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				// A comparison with null is never true in SQL, so the project prompt stays empty
				// until a company is chosen.
				getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}
		// The superclass runs after the custom where clause is in the context, so it can use it.
		super.setQeruySchemeParam();
	}
	
	
	
	/**
	 * 公司下拉框发生变化时产生的动作
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// Looks up the chosen oid among the CompanyVO list cached under "company" in
			// initialData; if the list is missing or holds no match, nothing changes and no
			// returnValue is sent.
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object o : list) {
						if (o != null && companyoid.equals(((CompanyVO) o).getOid())) {
							company = (CompanyVO) o;
							break;
						}
					}
				}
				if(company != null){
					this.setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Builds two conditions: a single-select company combo and a multi-select project combo.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		//条件默认为 当前公司
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		
		//根据权限域和当前公司带到显示页面中
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}		
		
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combo submits codes, not oids, and because it is multi-select, queryDataList
		// receives them as one comma-separated string.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti (true);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// Collects "sum(col) col," for the four numeric columns only, so the totals row has no
		// project, stage, building or rate value.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildName");
		tt.setWidth(250);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总套数");
		tt.setName("totalNum");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已签约套数");
		tt.setName("saleNum");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总面积");
		tt.setName("totalArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已签约面积");
		tt.setName("saleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约比例");
		tt.setName("saleRate");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the trailing comma, leaving "sum(totalNum) totalNum,sum(saleNum)
		// saleNum,sum(totalArea) totalArea,sum(saleArea) saleArea".
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0,sumSql.length()-1);
		}
		
		// queryDataList reads this back to build the totals query.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Extracts the filter values, runs the report SQL once unpaged for the count and totals, then
	 * again paged for the rows returned.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;


		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so their variable stays null and no filter is
				// built from it.
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
				}else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				}
			}
		}
		
		Map rs = new HashMap();
		
		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='"+company+"' ";
		// Without a project choice, the scope is every project that getProjectAuthorizeTable
		// returns for the user's code; otherwise the quote-escaped comma list becomes an IN value
		// list.
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+getUser().getCode().replace("'", "''")+"')) " : StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		
		//楼座销售进度
		String sql = "select xm.fCode as projectCode,xm.fName as projectName,fq.fcode as stagesCode,fq.fname as stagesName,info.buildName,info.totalNum,info.saleNum,info.totalArea,info.saleArea,info.houseType, "+ 
		"\t(Case When info.houseType = 1 then (Case When isnull(info.totalNum,0) <> 0 then Convert(numeric(14,2),isnull(info.saleNum,0) * 100.0/isnull(info.totalNum,0)) else 0 End) "+
		"\t\telse (Case When isnull(info.totalArea,0) <> 0 then Convert(numeric(14,2),isnull(info.saleArea,0) * 100.0/isnull(info.totalArea,0)) else 0 End) End) as saleRate "+
		"From TPROJECT xm "+
		"Left Join ( "+
		"\tSelect * "+
		"\tFrom ( "+
		"\t\tSelect fw.FPROJECT,FPROJECTSTAGES,(Case When yt.FHOUSETYPE = 1 then 1 else 2 End) as houseType,Sum(FBUILDAREA) as totalArea,Sum(1) as totalNum, "+
		"\t\t\tSum(Case When fw.FROOMSTATUS in (7,8) then fw.FBUILDAREA else 0 End) as saleArea, "+
		"\t\t\tSum(Case When fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum "+
		"\t\tFrom TROOM fw "+
		"\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
		"\t\tWhere fw.FROOMSTATUS >= 1  "+
		"\t\t\tand fw.FPROJECT in "+projectCond+
		"\t\tGroup by fw.FPROJECT,FPROJECTSTAGES,(Case When yt.FHOUSETYPE = 1 then 1 else 2 End) "+
		"\t) stages "+
		"\tLeft Join ( "+
		"\t\tSelect fq.foid,buildName = stuff((select ',' + line.fName from TBUILDING line where line.FPROJECTSTAGES = fq.fOid Order by line.fCode for xml path('')),1,1,'') "+
		"\t\tfrom TPROJECTSTAGES fq "+
		"\t\tWhere fq.fparent in "+projectCond+
		"\t\tGroup by fq.foid "+
		"\t) lz On stages.FPROJECTSTAGES = lz.fOid "+
		") info On xm.fOid = info.FPROJECT "+
		"Left Join TPROJECTSTAGES fq On info.FPROJECTSTAGES = fq.fOid "+
		//权限域控制
		"Where xm.fOid in "+projectCond;
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		// Rooms with status >= 1 are grouped by project, stage and house type (1, or 2 for any
		// other type), counting rooms and summing build area; statuses 7 and 8 also feed the
		// signed figures. Stage building names are joined in code order with commas. saleRate is
		// count-based for type 1 and area-based otherwise, as a percentage with two decimals, or 0
		// when the base is 0; e.g. 30 of 120 rooms gives 25.00.
		List ds = this.findBySQL(sql);
		// This list is fetched without paging, so its size is the full row count used for paging
		// below.
		rs.put("totalNumber",ds.size());
		
		
		//产生合计行
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the report query as a derived table and applies sumSql, so the totals cover every
		// row, not just the current page.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);
		if(sumMap.size() > 0){
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when null, because getFooterData and exportGrid read it from here.
		this.getBfpActivityContext().put("sum", rs.get("sum"));//记录合计数，导出时要用
		
		// Only the current page is fetched, sorted by project code and then stage code.
		List data = dao.findBySQLPage(sql, " projectCode,stagesCode ", page.getPageSize(), page.getCurrentPage()); 
		rs.put("rows",data);
		
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		// The unpaged count lets autoCalculate derive the page count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		
		return list;
	}
	
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        // 合计字段
        setting.put("footer", true);
        setting.put("multiselect", false);
        // 重新设置行号
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        return setting;
    }
    
    /**
     * The grid shows 100 rows per page.
     */
    public int getPageSize(){
    	return 100;
    }
    
    /**
	 * 获得合计行数据
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		
		// Uses the totals cached by queryDataList and writes the label into the row-number column;
		// this put changes the cached map itself.
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue",json);
	}
	
	/**
     * 导出到Excel中
     * 导出的条件：1. 导出当前页  2. 导出所有页
     * 
     * 导出到Excel中的内容以服务端获得的为准，而不是客户端的。
     */
	public void exportGrid()throws BfpException{
		// The parameter is a comma-separated list of activity codes that export only the current
		// page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");

		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			List list = Arrays.asList(settings.split(","));
			isCurrentPage = list.contains(this.getMActivity().getCode());
		}
		
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage")); 
		
		// currentPageForce sets both flags, so no reload happens whatever the configuration.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			currentPage = true;
			isCurrentPage = true;
		}

		String property = this.getParameter("property");
		property = property == null ? "" : property;

		// Grid settings are cached per property and rebuilt from the model when absent.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		Map tb = null;
		Page page = this.getPager();
		// The paging state is saved so the finally block can restore it after export.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// 不是只导出当前页时，才重置分页并重新加载数据
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				// Page 0 with a size of Integer.MAX_VALUE lets the queryData reload that follows
				// fetch every row in one page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();

				// 重新加载数据
				this.queryData();
			}

			// 获取表格数据
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			
			//添加合计数据
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum != null){
				// The totals map and data list are copied, so the label and the extra row never
				// reach the cached context values.
				sum = new HashMap(sum);
				// The label goes in the first visible column, since the totals have no project
				// name.
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting, dataList, page);

		} finally {
			// Paging and the previous grid data are restored even if the export fails, so the
			// on-screen grid is unchanged.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		// Only the "rows" of the converted grid data go to the sheet; a null tb yields null rows.
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = this.exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出Excel数据
	 * @param fileName
	 * @param sheetDatas
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// Rejects a null or empty sheet list before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String filePath = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash is stripped so the directory joins the host real path, and a fresh
			// uuid subdirectory lets exports with the same file name coexist.
			filePath = filePath.startsWith("\\") || filePath.startsWith("/") ? filePath.substring(1) : filePath;
			filePath = ServiceContext._singleton().getHostRealPath() + filePath + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";

			tool = POIExcel._instance();
			tool.createExcel(filePath);

			Map setting = null;
			Map sheetData = null;
			Map cell = null;
			Map row = null;
			List cells = null;
			List rows = null;
			List colModel = null;
			Map model = null;
			String password = null;
			boolean protection = false;

			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				// 获取sheetData
				sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");

				// 创建sheet
				tool.createSheet(sheetName);

				// 设置宽度
				setting = (Map) sheetData.get("setting");
				// colModelTemp gives per-column width and hidden flags, applied by column index.
				colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					model = (Map) colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}

				// 设置属性值
				rows = (List) sheetData.get("rows");
				// Row index i and cell index j become sheet coordinates directly, so null rows or
				// cells leave gaps.
				for (int i = 0; i < rows.size(); i++) {
					// 获取行
					row = (Map) rows.get(i);
					if (row == null) {
						continue;
					}

					cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						// 获取1个单元格 的属性
						cell = (Map) cells.get(j);
						if (cell == null) {
							continue;
						}
						
						//先置为行的样式，子单元格单独设置的话再置为对应的样式
						String style = cellstyle == null ? "" : cellstyle;
						// The cell style is appended after the row style with ';', e.g. row "a"
						// and cell "b" give "a;b", or ";b" with no row style.
						style = cell.get("style")==null ? style : style+";"+cell.get("style");
						tool.setValue(i, j, cell.get("value"), style);
					}
					
					//设置行样式
					tool.setRowStyle(i, (String) row.get("style"));
				}
				
				//是否保护工作表
				protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The protection password is read from the "tkey" system parameter.
					password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			//冻结单元格
			tool.setCreateFreezePane(4, 0, 4, 0);

			File file = tool.save();
			// The URL is the file path with the host real path removed, backslashes turned into
			// slashes, and the host URL in front.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");

		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is rethrown as a BfpException carrying the original cause.
			throw new BfpException(e.getMessage(),e);
		} finally {
			try {
				// The workbook is closed in every case; a close failure is only printed and does
				// not replace the result or the exception.
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
