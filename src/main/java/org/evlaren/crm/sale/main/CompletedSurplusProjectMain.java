/*
 * Builds a report of completed projects in which each row carries company, project, building and
 * completion date. Each row also has four groups of count, area and amount columns: total, signed,
 * subscribed but unsigned, and not subscribed. The condition list offers a multi-select of amount
 * components, and queryDataList sends the conditions and paging to the
 * findCompletedSurplusProjectPage service. exportGrid decides whether to re-query every row,
 * builds the sheet data and writes an xlsx file, restoring the pager and cached rows afterwards.
 * The jqGrid model turns the footer on and turns multiselect and row numbers off.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

public class CompletedSurplusProjectMain extends ReportJqMain{

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// Only the project lookup is narrowed: given a company parameter, projects are filtered to
		// that company with quotes doubled. The filter goes into the activity context before the
		// parent setup runs.
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * @category 条件查询设置
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		RelativeVariable var = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("scheme");
		condition.setLabel("金额组成");
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='scheme' class='sel' style='width:120px;' multiple>")
			.append("<option  selected  value='1'>房屋成交总价</option>")
			.append("<option value='2'>附属总价</option>")
			.append("<option value='3'>装修总价</option>")
			.append("<option value='4'>补充协议总价</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);

		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		// The parent query is skipped when the action is getJqGridData and runs for every other
		// action.
		if (!"getJqGridData".equals(this.getAction().getCode()))
			super.queryData();
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		try{
			// The table titles are built only after the data has been queried; a query failure is
			// printed and passed on, so no titles are returned.
			queryData();
		}catch(BfpException e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		// 0、隐藏字段 oid
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("nOid");
		tt.setName("oid");
		tt.setWidth(200);
		tt.setHidden(true);
		list.add(tt);
		// 1、以下为数据列表
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("竣工日期");
		tt.setName("completedDate");
		tt.setWidth(80);
		list.add(tt);
		
		// Each group's first column carries the group header text and a group number of 3,
		// matching the count, area and amount columns that follow; by the header, the total amount
		// A3 is the sum B3+C3+D3.
		tt = new ReportQueryTitle();
		tt.setDisplay("A1<br>套数(套)");
		tt.setName("SetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("总量");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("A2<br>面积(平米)");
		tt.setName("AreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("A3=B3+C3+D3<br>金额(万)");
		tt.setName("MoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("B1<br>套数(套)");
		tt.setName("ycSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("累计签约");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("B2<br>面积(平米)");
		tt.setName("ycAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("B3<br>金额(万)");
		tt.setName("ycMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("C1<br>套数(套)");
		tt.setName("sDatecSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("认购未签约");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("C2<br>面积(平米)");
		tt.setName("sDatecAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("C3<br>金额(万)");
		tt.setName("sDatecMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("D1<br>套数(套)");
		tt.setName("unscSetNum");
		tt.setFormat("##,###");
		tt.setGroupText2("未认购");
		tt.setGroupNumber2(3);
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("D2<br>面积(平米)");
		tt.setName("unscAreaNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("D3<br>金额(万)");
		tt.setName("unscMoneyNum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The conditions become a string map and are sent with the page size and current page, in
		// that order, to the service, which answers with a map holding totalNumber and rows.
		Page page = this.getPager();
		Map<String, String> Conds = toParameterMap(queryDataList);
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)this.InvokeCtrlService("findCompletedSurplusProjectPage", paramList);
		// A null result or a missing totalNumber counts as 0 rows, and the pager is recalculated
		// from the total before the rows, or null, are returned.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		return setting;
	}
	
	public int getPageSize() {
		// The report declares Integer.MAX_VALUE as its page size.
		return Integer.MAX_VALUE;
	}
	
	/**
     * 导出Grid数据
     *
     * @throws BfpException
     */
    @Override
    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if(!StringUtils.isEmpty(settings)){
        	// The export is limited to the current page when the activity code appears in the
        	// comma-separated exportCurrentPage system parameter, or when exportPage is
        	// currentPageForce.
        	isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        boolean all = "all".equals(this.getParameter("exportPage")), currentPage = "currentPage".equals(this.getParameter("exportPage"));
        if("currentPageForce".equals(this.getParameter("exportPage"))){
        	isCurrentPage = true;
        	currentPage = true;
        }
        String property = this.getParameter("property");
        property = property == null ? "" : property;
        // The grid setting cached under jqgridParams_ plus the property is reused; if it is
        // absent, the model is rebuilt for that property.
        JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null) {
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;

        Page page = this.getPager();
        
        // The page number, page size and cached row list are saved here and restored in the
        // finally block, so the export leaves the on-screen page and its rows as they were even if
        // the query throws.
        int cp = page.getCurrentPage();//备份当前页
        int ps = page.getPageSize();
        String dataKey = (String)setting.get("dataKey");
        List oldList = (List)this.getBfpActivityContext().get(dataKey);
        try{
        	// A full re-query runs with page 0 and size Integer.MAX_VALUE unless the export is
        	// current-page only. Example: with the activity listed and exportPage=all,
        	// isCurrentPage is true but all is true and currentPage is false, so every row is
        	// re-queried; with exportPage=currentPage the cached rows are exported.
        	if(!isCurrentPage || (all && !currentPage)){
        		page.setCurrentPage(0);
        		page.setPageSize(Integer.MAX_VALUE);
        		page.autoCalculate();
        		this.queryData();
        	}
        	List dataList = (List)this.getBfpActivityContext().get(dataKey);
    		tb = getJqGridJsonData(setting, dataList, page);
        }finally{
        	page.setCurrentPage(cp);
        	page.setPageSize(ps);
        	page.autoCalculate();
        	this.getBfpActivityContext().put(dataKey, oldList);
        }
        // With a property, the class code becomes classCode.property so the sheet uses that
        // sub-grid's column definitions.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
        Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, (tb == null) ? null : (List) tb.get("rows"));
        String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
        this.addInitData("exportFilePath", filePath);
    }
    
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        // An empty or null sheet list is rejected at once, before any file is created.
        if (sheetDatas == null || sheetDatas.isEmpty()) {
            throw new IllegalArgumentException("the parameter is invalid!");
        } else {
        	POIExcel tool = null;
            try {
                String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
                // The temp directory from the properties has one leading slash or backslash
                // removed. Each export then goes into its own uuid subdirectory under the host's
                // real path, so same-named files do not collide.
                tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
                String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
                tool = POIExcel._instance();
                tool.createExcel(filePath);
                Iterator it = sheetDatas.iterator();
                while (it.hasNext()) {
                    Map sheetData = (Map)it.next();
                    String sheetName = (String)sheetData.get("sheetName");
                    tool.createSheet(sheetName);
                    Map setting = (Map)sheetData.get("setting");
                    List colModel = (List) setting.get("colModelTemp");
                    // Column widths and hidden flags come from colModelTemp by index, so column i
                    // of the model sets column i of the sheet.
                    for (int i = 0; i < colModel.size(); i++) {
                        Map model = (Map)colModel.get(i);
                        if (model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                        if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
                    }
                    List rows = (List) sheetData.get("rows");
                    for (int i = 0; i < rows.size(); i++) {
                        Map row = (Map) rows.get(i);
                        if (row != null) {
                            List cells = (List) row.get("cells");
                            String cellstyle = (String)row.get("cellstyle");
                            for (int j = 0; j < cells.size(); j++) {
                                Map cell = (Map)cells.get(j);
                                if (cell != null) {
                                	// A cell's style is the row's cellstyle followed by the cell's
                                	// own style, separated by a semicolon; for example, row
                                	// "color:red" and cell "bold" give "color:red;bold".
                                	String style = (cellstyle == null) ? "" : cellstyle;
                                    style = cell.get("style") == null ? style : style + ";" + cell.get("style");
                                    tool.setValue(i, j, cell.get("value"), style);
                                }
                            }
                            tool.setRowStyle(i, (String)row.get("style"));
                        }
                    }
                    boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                    if (protection) {
                        // Sheets flagged for protection are locked with the password held in the
                        // tkey system parameter.
                        String password = SystemParametersUtil.getInstance().getValue("tkey");
                        tool.setSheetProtection(password);
                    }
                }
                tool.setCreateFreezePane(3, 4, 1, 3);
                File file = tool.save();
                // The download URL is the file's absolute path with the host's real path removed
                // and backslashes turned into slashes, appended to the host URL.
                String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
         
                return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
            } catch (Exception e) {
            	e.printStackTrace();
            	// The original exception is passed on as the cause.
            	throw new BfpException(e.getMessage(), e);
            }finally{
            	try {
            		// The workbook tool is closed whether or not writing succeeded; a close
            		// failure is only printed and does not replace the result or the thrown
            		// exception.
            		if(tool!=null)tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
    }
	
}
