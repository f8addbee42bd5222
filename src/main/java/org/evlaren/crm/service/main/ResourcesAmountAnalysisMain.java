/*
 * Builds a company report that breaks each project's saleable stock into amount sections, each
 * with three columns (units, area and amount). The condition list offers a company picker and a
 * sale-dimension select. The column list is rebuilt from the TRoomAmountSection rows of the chosen
 * company. Rows come from the findResourcesAmountAnalysis control service using the pager. Export
 * optionally re-runs the query for all rows and then restores the pager and the cached data before
 * writing an xlsx file.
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

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class ResourcesAmountAnalysisMain  extends ReportJqMain {
	
	/**
	 * Returns two conditions, the company picker first and the sale-dimension select second.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);//设置关联字段
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// 设置默认值
		condition.setDefalutValue(getCompany().getOid());
		// 是否高级查询条件
		condition.setAdvancedConditio(false);
		// 从上下文中获取关联字段默认值
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		// A company stored in the activity context under companyCond overrides the logged-in
		// company as the default.
		if(StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleDimension");
		condition.setLabel("可售维度");
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='saleDimension' class='sel' style='width:120px;'>");
		int index = 0;
		// Options follow the key order of ResourcesAreaAnalysisMain.SaleType, and only the first
		// option is marked selected, so that key is the initial dimension.
		for(String key : ResourcesAreaAnalysisMain.SaleType.keySet()) {
			String seleted = index == 0 ? "selected" : "";
			sb.append("<option " + seleted + " value='"+key+"'>"+ResourcesAreaAnalysisMain.SaleType.get(key)+"</option>");
			index ++;
		}
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * The first five columns are fixed. Three more columns are appended for each named amount
	 * section, so the column count changes with the company's section setup.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("saleNumber");
		tt.setWidth(100);
		tt.setGroupNumber2(3);
		tt.setGroupText2("可售总量");
		tt.setFormat("##,##0");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("saleArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("saleAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		//已有查询条件时取条件中的公司，否则取当前登录人所属的公司作为条件
		String property = getParameter("property")==null?"":getParameter("property");
		@SuppressWarnings("unchecked")
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_" + property);
		String companyOid = "";
		// queryDataList is only present after a query has run for this property, so the first
		// render uses the login company.
		if(queryDataList != null){
			Map<String,String> map = getWherereCondition();
			companyOid = map.get("company");
		} else {
			companyOid = getCompany().getOid();
		}
		
		// 转义单引号，防止SQL注入
		String safeCompanyOid = companyOid == null ? null : companyOid.replace("'", "''");
		// Sections are ordered by their start value, and that order decides the suffix i in the
		// generated column names.
		String sql = " select vo.fName as name from TRoomAmountSection vo where vo.fStatus = 3 and vo.fCompanyOid = '"+safeCompanyOid+"' order by vo.fstartValue asc ";
		try {
			List amountList = findBySQLMap(sql);
			// When the company has no status-3 sections, the sections stored under the fixed
			// default company oid are used.
			if(amountList.isEmpty()){
				sql = " select vo.fName as name from TRoomAmountSection vo where vo.fStatus = 3 and vo.fCompanyOid = '_DefaultCompanyOId' order by vo.fstartValue asc ";
				amountList = findBySQLMap(sql);
			}
			if(amountList == null || amountList.size() <= 0){
				return list;
			}
			// The suffix is the row index, not a running count. For example, if the second of
			// three rows has a blank name, the columns are number0/area0/amount0 and
			// number2/area2/amount2.
			for(int i=0;i<amountList.size();i++){
				Map map = (Map) amountList.get(i);
				String amountName = map.get("name")!=null?map.get("name").toString():"";
				if(StringUtils.isNotEmpty(amountName)){
					tt = new ReportQueryTitle();
					tt.setDisplay("套数(套)");
					tt.setName("number" + i);
					tt.setWidth(100);
					tt.setGroupNumber2(3);
					tt.setGroupText2(amountName);
					tt.setFormat("##,##0");
					list.add(tt);
					
					tt = new ReportQueryTitle();
					tt.setDisplay("面积(平米)");
					tt.setName("area" + i);
					tt.setWidth(100);
					tt.setFormat("##,###.00");
					tt.setAlign("right");
					list.add(tt);
					
					tt = new ReportQueryTitle();
					tt.setDisplay("金额(万元)");
					tt.setName("amount" + i);
					tt.setWidth(100);
					tt.setFormat("##,###.00");
					tt.setAlign("right");
					list.add(tt);
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Maps each query property to its value, skipping null values. For a repeated property, the
	 * later entry wins.
	 */
	public Map getWherereCondition() {
		//收集上下文中查询条件的非空值
		String property = getParameter("property")==null?"":getParameter("property");
		@SuppressWarnings("unchecked")
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		if(queryDataList != null){
			
			for (ReportQueryData qd : queryDataList) {
				if(qd.getQueryValue() != null){
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
			
		}
		return map;
	}
	
	/**
	 * Passes the conditions, page size and current page to the control service, in that order.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
		
		Map rs = (Map) InvokeCtrlService("findResourcesAmountAnalysis", paramList);
		// A missing result or a missing totalNumber gives 0, so the pager is recalculated as
		// empty. The value must be an Integer for the cast to succeed.
		int totalNumber = (rs != null) && (rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// The result may be null when the service returns nothing.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Keeps the base grid model, then turns off row checkboxes, turns on row numbers and turns
		// on a footer tied to the projectName column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		return setting;
	}
	
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The exportCurrentPage system parameter is a comma-separated list of activity codes whose
		// exports keep to the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
	    if (!StringUtils.isEmpty(settings)) {
	      isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
	    }
		
	    boolean all = "all".equals(getParameter("exportPage"));
	    boolean currentPage = "currentPage".equals(getParameter("exportPage"));
	    // currentPageForce sets both flags, so the re-query below is skipped whatever the system
	    // parameter says.
	    if ("currentPageForce".equals(getParameter("exportPage"))) {
	      isCurrentPage = true;
	      currentPage = true;
	    }
	    String property = getParameter("property");
	    property = property == null ? "" : property;
	    JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_" + property);
	    Map tb = null;
	    // When no grid settings are cached for this property, they are rebuilt from
	    // getJqGridModel.
	    if (setting == null) {
	      setting = getJqGridModel(
	        JSONObject.fromObject(CollectionUtils.map()
	        .put("property", property).get()));
	    }
	    Page page = getPager();
	    int cp = page.getCurrentPage();
	    int ps = page.getPageSize();
	    String dataKey = (String)setting.get("dataKey");
	    // The data list already in the context is kept so it can be put back after an all-rows
	    // query replaces it.
	    List oldList = (List)getBfpActivityContext().get(dataKey);
	    try {
	      // Re-queries every row unless current-page export is configured or forced. Under the
	      // configured case, exportPage=all still re-queries; under currentPageForce nothing is
	      // re-queried.
	      if ((!isCurrentPage) || (all && !currentPage))
	      {
	        page.setCurrentPage(0);
	        page.setPageSize(Integer.MAX_VALUE);
	        page.autoCalculate();
	        queryData();
	      }
	      List dataList = (List)getBfpActivityContext().get(dataKey);
	      tb = getJqGridJsonData(setting, dataList, page);
	    } finally {
	      page.setCurrentPage(cp);
	      page.setPageSize(ps);
	      page.autoCalculate();
	      getBfpActivityContext().put(dataKey, oldList);
	    }
	    // A non-empty property adds a suffix to the class code, for example CLS becomes CLS.prop.
	    String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
	    Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
	    String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
	    addInitData("exportFilePath", filePath);
	}
	
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
	    // An empty sheet list is rejected before any file is created.
	    if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
	      throw new IllegalArgumentException("the parameter is invalid!");
	    }
	    POIExcel tool = null;
	    try {
	      String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
	      // A leading slash or backslash is removed so the directory is appended to the host real
	      // path. For example, /temp gives <realPath>temp/<uuid>/<fileName>.xlsx.
	      tempfile = (tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
	      // The random uuid directory keeps repeated exports of the same activity from overwriting
	      // each other.
	      String filePath = 
	        new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile)
	        .append(File.separator).append(StringUtils.uuid())
	        .append(File.separator).append(fileName).append(".xlsx")
	        .toString();
	      tool = POIExcel._instance();
	      tool.createExcel(filePath);

	      Iterator it = sheetDatas.iterator();
	      while (it.hasNext()) {
	        Map sheetData = (Map)it.next();
	        String sheetName = (String)sheetData.get("sheetName");
	        tool.createSheet(sheetName);
	        Map setting = (Map)sheetData.get("setting");

	        List colModel = (List)setting.get("colModelTemp");
	        // Column widths and hidden flags are applied by their position in colModelTemp, so the
	        // model order must match the cell order in each row.
	        for (int i = 0; i < colModel.size(); i++) {
	          Map model = (Map)colModel.get(i);
	          if (model.get("width") != null)
	            tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
	          if (Boolean.TRUE.equals(model.get("hidden"))) {
	            tool.hideCol(i);
	          }
	        }

	        List rows = (List)sheetData.get("rows");

	        for (int i = 0; i < rows.size(); i++) {
	          Map row = (Map)rows.get(i);
	          // Null rows and null cells are skipped, which leaves those sheet positions unset.
	          if (row != null) {
	            List cells = (List)row.get("cells");
	            String cellstyle = (String)row.get("cellstyle");
	            for (int j = 0; j < cells.size(); j++) {
	              Map cell = (Map)cells.get(j);
	              if (cell != null) {
	                // The row cellstyle and the cell style are joined with a semicolon. For
	                // example, bold and color:red give bold;color:red, and a missing row style
	                // gives ;color:red.
	                String style = cellstyle == null ? "" : cellstyle;
	                style = cell.get("style") == null ? style : new StringBuilder().append(style)
	                  .append(";").append(cell.get("style")).toString();
	                tool.setValue(i, j, cell.get("value"), style);
	              }
	            }
	            // The row-level style is applied after all cells of that row are written.
	            tool.setRowStyle(i, (String)row.get("style"));
	          }
	        }

	        boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
	        // Protection is applied only to sheets flagged true, using a password read from the
	        // system parameters.
	        if (protection) {
	          String password = SystemParametersUtil.getInstance().getValue("tkey");
	          tool.setSheetProtection(password);
	        }
	      }
	      // The freeze pane is set once, after the sheet loop.
	      tool.setCreateFreezePane(1, 0, 1, 0);
	      File file = tool.save();
	      // The URL is formed by removing the host real path from the saved file's path, turning
	      // backslashes into slashes and prefixing the host URL.
	      String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

	      return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/")
	        .append(url.replace("\\", "/")).toString();
	    } catch (Exception e) {
	      e.printStackTrace();
	      throw new BfpException(e.getMessage(), e);
	    } finally {
	      // The workbook tool is closed in every case. A close failure is only printed, so it
	      // never hides the returned path or the original exception.
	      try {
	        if (tool != null)
	          tool.close();
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	}
}
