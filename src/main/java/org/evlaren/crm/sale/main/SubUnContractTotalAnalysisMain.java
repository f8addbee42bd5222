/*
 * A sales report of subscriptions and contracts per company and project, shown as a grid and
 * exportable to an Excel workbook. It builds one "scheme" condition, 23 grid columns and the rows.
 * Each row comes from the control service FINDSUBUNCONTRACTTOTALANALYSISPAGE, called with the
 * chosen scheme and the pager's size and page. Exporting may re-run the query over all rows. It
 * then writes an .xlsx file under the host's temp directory and restores the pager and the cached
 * data list afterwards.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Report controller whose hooks are called by ReportJqMain; it keeps no fields of its own, so all
 * state lives in the pager and the activity context.
 */
public class SubUnContractTotalAnalysisMain extends ReportJqMain {

	@Override
    public void setQeruySchemeParam() throws BfpException {
	    String component = this.getParameter("component");
	    if ("project".equals(component)) {
	      String company = this.getParameter("company");
	      if (!(StringUtils.isEmpty(company))) {
	        // quotes are doubled so the value cannot leave the string literal
	        this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
	      }
	    }
	    super.setQeruySchemeParam();
	  }
	
	@Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

	/**
	 * Builds the single report condition, a multi-select named "scheme" whose option values 1 to 4
	 * reach queryDataList as the scheme value; option 1 is preselected.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		new RelativeVariable();

		condition = new ReportCondition();
		condition.setProperty("scheme");
		condition.setLabel("金额组成");
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='scheme' class='sel' style='width:120px;' multiple>").append(
			"<option  selected  value='1'>房屋成交总价</option>").append(
			"<option value='2'>附属总价</option>").append(
			"<option value='3'>装修总价</option>").append(
			"<option value='4'>补充协议总价</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		return conditionList;
	}
	@Override
	public void queryData() throws BfpException {
		if("getJqGridData".equals(getAction().getCode())){
			return;
		}
		super.queryData();
	}

	/**
	 * Runs queryData first; a BfpException is only printed, so the titles are returned even when
	 * the query fails. The list is a hidden oid column and the company/project column, followed by
	 * seven groups of count, area and amount columns.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		try {
			this.queryData();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("nOid");
		tt.setName("oid");
		tt.setWidth(200);
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司/项目");
		tt.setName("companyProject");
		tt.setWidth(150);
		list.add(tt);

		// Only the first column of each group sets the group text, with group number 3 so the
		// header spans it and the next two columns.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("scSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("认购未签约");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("scAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("scMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("ycSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("累计签约");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("ycAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("ycMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("sDatecSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("已认购未到签约日期的认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("sDatecAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("sDatecMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("scDateSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("逾期未签约的认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("scDateAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("scDateMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("scMSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("逾期1个月内未签约的认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("scMAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("scMMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("scOneMSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("逾期1-3月内未签约的认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("scOneMAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("scOneMMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("scThreeMSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("逾期超3个月未签约的认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("scThreeMAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("scThreeMMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		return list;
	}

	/**
	 * Scans the conditions for a non-empty "scheme" value; if several match, the last one wins,
	 * and if none match, the scheme is passed as null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String scheme = null;
		Page page=this.getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue()) && "scheme".equals(qd.getProperty())) {
					scheme = (String) qd.getQueryValue();
				}
			}
		}
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(scheme, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		// The service is expected to return a map with "totalNumber" and "rows"; the pager's total
		// must be set and recalculated before the rows are returned.
		Map rs = (Map) this.InvokeCtrlService(RIMOperationsDomain.FINDSUBUNCONTRACTTOTALANALYSISPAGE, paramList);
		// A null result or a missing count gives a total of 0. Any other value must be an Integer,
		// or the cast fails.
		int totalNumber=(rs == null || rs.get("totalNumber")==null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// A null service result returns null rather than an empty list.
		List list = (rs==null ? null : (List) rs.get("rows"));
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
	    JSONObject setting = super.getJqGridModel(params);
	    setting.put("footer",false);
	    setting.put("multiselect",false);
	    setting.put("rownumbers",false);
	    return setting;
	}

	/**
	 * Reports the largest int as this report's page size.
	 */
	public int getPageSize() {
	    return Integer.MAX_VALUE;
	}

	@Override
	public void exportGrid()  throws BfpException {
	    JSONObject setting;
	    String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
	    boolean isCurrentPage = false;
	    if(!StringUtils.isEmpty(settings)) isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
	    boolean all = "all".equals(getParameter("exportPage")), currentPage = "currentPage".equals(getParameter("exportPage"));
	    if("currentPageForce".equals(getParameter("exportPage"))){//强制当前页
	      isCurrentPage = true;
	      currentPage = true;
	    }
	    String property = this.getParameter("property");
	    property = (property == null ? "" : property);
	    // Grid settings are cached per property under "jqgridParams_<property>"; when absent they
	    // are rebuilt from getJqGridModel with only the property set.
	    setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_" + property);
	    if(setting == null){
	      setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
	    }
	    Map tb = null;

	    Page page = getPager();
	    // The page, page size and data list are saved before the requery so the finally block can
	    // put them back even if the query or conversion throws.
	    int cp = page.getCurrentPage(), ps = page.getPageSize();
	    String dataKey = (String)setting.get("dataKey");
	    List oldList = (List)this.getBfpActivityContext().get(dataKey);
	    try {
	      // Page 0 with Integer.MAX_VALUE rows makes queryData fetch every row into the context
	      // under dataKey.
	      if(!isCurrentPage || (all && !currentPage)) {
	        page.setCurrentPage(0);
	        page.setPageSize(Integer.MAX_VALUE);
	        page.autoCalculate();
	        queryData();
	      }

	      List dataList = (List)this.getBfpActivityContext().get(dataKey);
	      
	      // Each row is copied into a LinkedHashMap, which keeps the column order, so removing
	      // "&nbsp;" from companyProject does not change the rows held in the context. A null
	      // companyProject becomes "".
	      if(dataList!=null&&!dataList.isEmpty()){
	    	  List copyList = new ArrayList();
	    	  for(Iterator it=dataList.iterator();it.hasNext();){
	    		  Map map = new LinkedHashMap((Map)it.next());
	    		  copyList.add(map);
	    		  String companyProject = map.get("companyProject")==null?"":map.get("companyProject").toString();
	    		  map.put("companyProject", companyProject.replace("&nbsp;", ""));
	    	  }
	    	  dataList = copyList;
	      }
	      
	      tb = getJqGridJsonData(setting, dataList, page);
	    } finally {
	      page.setCurrentPage(cp);
	      page.setPageSize(ps);
	      page.autoCalculate();

	      // Puts back the list that was there before the export, replacing the one the full
	      // requery stored under dataKey.
	      this.getBfpActivityContext().put(dataKey, oldList);
	    }
	    // With a property the class code becomes "<class>.<property>", for example "C.detail";
	    // otherwise it is the plain class code.
	    String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
	    Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
	    String filePath = this.exportGrid(getMActivityCode() + "_data", CollectionUtils.list(sheetData));
	    this.addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into one new .xlsx
	 * file and returns its URL. A null or empty list throws IllegalArgumentException before any
	 * file is created; that exception is not wrapped in BfpException.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
	    if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
	    String filePath; POIExcel tool = null;
	    try{
	      String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
	      // One leading slash or backslash is dropped so the temp directory is appended to the
	      // host path, for example "/temp" becomes "temp".
	      tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/")? tempfile : tempfile.substring(1);
	      // A fresh uuid directory per export keeps files with the same name apart.
	      filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";

	      tool = POIExcel._instance();

	      tool.createExcel(filePath);
	    
	      for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
	        Map sheetData = (Map) it.next();
	        String sheetName = (String) sheetData.get("sheetName");
	        tool.createSheet(sheetName);
	        Map setting = (Map)sheetData.get("setting");
	        List<Map> colModel = (List<Map>)setting.get("colModelTemp");
	        // Column index i in colModelTemp maps to sheet column i, so widths and hidden flags
	        // follow the grid's column order.
	        for(int i = 0; i < colModel.size(); i++){
	          Map model = colModel.get(i);
	          if(model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
	          if(Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
	        }

	        List rows = (List) sheetData.get("rows");
	        for (int i = 0; i < rows.size(); i++) {
	          Map row = (Map) rows.get(i);

	          // A null row is skipped but its index is still used, which leaves an empty sheet
	          // row; null cells are skipped the same way.
	          if (row != null) {
	            List cells = (List) row.get("cells");
	            String cellstyle = (String) row.get("cellstyle");
	            for (int j = 0; j < cells.size(); j++) {
	              Map cell = (Map)cells.get(j);
	              if(cell != null) {
	                // Row and cell styles are joined with ";": row "a" and cell "b" give "a;b", no
	                // row style and cell "b" give ";b", and no cell style keeps the row style
	                // alone.
	                String style = (cellstyle == null ? "" : cellstyle);
	                style = cell.get("style") == null ? style : style + ";" + cell.get("style");
	                tool.setValue(i, j, cell.get("value"), style);
	              }
	            }

	            tool.setRowStyle(i, (String) row.get("style"));
	          }
	        }
	        boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
	        if(protection) {
	          // Protected sheets use the "tkey" system parameter as the password.
	          String password = SystemParametersUtil.getInstance().getValue("tkey");
	          tool.setSheetProtection(password);
	        }
	      }
	      // Called once, after every sheet has been written.
	      tool.setCreateFreezePane(1, 4, 1, 3);//(int colSplit, int rowSplit, int leftmostColumn, int topRow)
	      File file = tool.save();

	      String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
	      return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
	    } catch (Exception e) {
	      e.printStackTrace();
	      // Any failure is rethrown as BfpException carrying the original message and exception.
	      throw new BfpException(e.getMessage(), e);
	    } finally {
	      // The tool is closed on success and on failure. A close error is only printed, so it
	      // does not replace the returned path or the rethrown BfpException.
	      try{
	        if (tool != null) tool.close();
	      }catch(IOException e){
	        e.printStackTrace();
	      }
	    }
  }
}
