/*
 * Drives a paged receivables summary report grid and its Excel export. The report's filter
 * conditions are a required company, defaulting to the current company, and an optional
 * multi-select project. Its columns are amount columns in grouped buckets. queryDataList sends
 * those filter values and the pager position to the controller service
 * findReceiveSummaryReportPage and stores the returned total count on the shared pager.
 * exportGrid() may temporarily widen that pager to one unbounded page and re-run the query. It
 * restores the pager and the cached rows under the grid's dataKey afterwards, then hands one sheet
 * to exportGrid(String, List), which writes an xlsx file and returns its URL.
 */
package org.evlaren.salemangement.saleservice.main;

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

public class ReceiveSummaryReportMain extends ReportJqMain{
	/**
	 * Builds the filter conditions in display order. Company is required and keyed by oid. Project
	 * is optional, multi-select and keyed by code.
	 */
	public List<ReportCondition> getConditionList() {
        List<ReportCondition>conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // The company filter starts on the logged-in company's oid. setQeruySchemeParam later
        // reads the same "company" parameter to narrow the project prompt.
        condition.setDefalutValue(getCompany().getOid());
        conditionList.add(condition);
        
        condition = new ReportCondition();			
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // Project selections submit project codes rather than oids, unlike the company condition.
        variable.setHiddenProperty("code");
        condition.setMulti(true);
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        
        return conditionList;
	}

    /**
     * The list order fixes the column order. exportGrid(String, List) applies widths and hidden
     * flags by column index, so adding or moving a title shifts every later column.
     */
    public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		//隐藏
        ReportQueryTitle tt = new ReportQueryTitle();
		// These id columns travel with each row but are marked hidden, both here and in the
		// exported sheet when the column model carries the flag.
		tt.setDisplay("projectoid");
		tt.setName("projectoid");
        tt.setHidden(true);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("companyoid");
        tt.setName("companyoid");
        tt.setHidden(true);
        list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
        tt.setAlign("left");
        tt.setWidth(200);
		list.add(tt);
		
        tt = new ReportQueryTitle();
        tt.setDisplay("应收款合计");
        // This name joins eight row fields with '+' rather than naming one field. It covers only
        // the overdue bucket (no suffix) and the not-yet-due bucket (suffix 5), not the suffix 1–4
        // time windows.
        tt.setName("notBankAmount+bankAmount+collectAmount+otherAmount+notBankAmount5+bankAmount5+collectAmount5+otherAmount5");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(150);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("非贷款类房款");
        tt.setName("notBankAmount");
        // Group number 5 on a bucket's first column puts five columns under the group text. These
        // are the four amount columns plus the subtotal that follows, e.g. notBankAmount,
        // bankAmount, collectAmount, otherAmount and the subtotal column.
        tt.setGroupNumber2(5);
        tt.setGroupText2("逾期应收款");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款类房款");
        tt.setName("bankAmount");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("代收费用");
        tt.setName("collectAmount");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("其他");
        tt.setName("otherAmount");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("notBankAmount+bankAmount+collectAmount+otherAmount");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        // Suffix 5 marks the not-yet-due bucket, which sits before suffixes 1–4, so a field's
        // suffix number does not match its column position.
        tt = new ReportQueryTitle();
        tt.setDisplay("非贷款类房款");
        tt.setName("notBankAmount5");
        tt.setGroupNumber2(5);
        tt.setGroupText2("未到期应收款");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款类房款");
        tt.setName("bankAmount5");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("代收费用");
        tt.setName("collectAmount5");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("其他");
        tt.setName("otherAmount5");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("notBankAmount5+bankAmount5+collectAmount5+otherAmount5");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("非贷款类房款");
        tt.setName("notBankAmount1");
        tt.setGroupNumber2(5);
        tt.setGroupText2("未来1个月内应收款");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款类房款");
        tt.setName("bankAmount1");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("代收费用");
        tt.setName("collectAmount1");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("其他");
        tt.setName("otherAmount1");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("notBankAmount1+bankAmount1+collectAmount1+otherAmount1");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("非贷款类房款");
        tt.setName("notBankAmount2");
        tt.setGroupNumber2(5);
        tt.setGroupText2("未来1-3个月内应收款");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款类房款");
        tt.setName("bankAmount2");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("代收费用");
        tt.setName("collectAmount2");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("其他");
        tt.setName("otherAmount2");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("notBankAmount2+bankAmount2+collectAmount2+otherAmount2");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("非贷款类房款");
        tt.setName("notBankAmount3");
        tt.setGroupNumber2(5);
        tt.setGroupText2("未来3-5个月内应收款");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款类房款");
        tt.setName("bankAmount3");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("代收费用");
        tt.setName("collectAmount3");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("其他");
        tt.setName("otherAmount3");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("notBankAmount3+bankAmount3+collectAmount3+otherAmount3");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("非贷款类房款");
        tt.setName("notBankAmount4");
        tt.setGroupNumber2(5);
        tt.setGroupText2("未来6个月以上应收款");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款类房款");
        tt.setName("bankAmount4");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("代收费用");
        tt.setName("collectAmount4");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("其他");
        tt.setName("otherAmount4");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("notBankAmount4+bankAmount4+collectAmount4+otherAmount4");
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setWidth(120);
        list.add(tt);
        
		return list;
	}

	/**
	 * Fixes the grid at 50 rows per page.
	 */
	public int getPageSize() {
		return 50;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData>queryDataList) throws BfpException {
	    // Turns the report conditions into a parameter map and passes it, with the pager's size
	    // and current page, to the controller service. The service answers with a map holding
	    // totalNumber and rows.
	    Map<String,String>Conds = toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)InvokeCtrlService("findReceiveSummaryReportPage", paramList);
		// A null result or a missing totalNumber counts as 0 rows. Setting the total before
		// autoCalculate lets the pager recompute its page count from it.
		int totalNumber = rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// With no result map the method returns null instead of an empty list.
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}

    @SuppressWarnings("unchecked")
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // Starts from the base grid settings, then turns off row checkboxes and turns on row
        // numbers and a footer row.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer", true);

        return setting;
    }
    
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The prompt requesting options names itself through the "component" parameter. Only the
        // project prompt gets extra filtering.
        String component = getParameter("component");
        
        if("project".equals(component)){
            String company = getParameter("company");
            if(!StringUtils.isEmpty(company))
                getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
        }
        super.setQeruySchemeParam();
    }
    
    @Override
    public void exportGrid()throws BfpException {
    	// The system parameter is a comma-separated list of activity codes. For example, with
    	// "A,B" and this activity coded B, isCurrentPage becomes true and exports default to the
    	// rows already on screen.
    	String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
    	
        if(!StringUtils.isEmpty(settings)){
    		isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }
        
    	// exportPage may be "all", "currentPage" or "currentPageForce". The last one forces a
    	// current-page export even when this activity is not listed in the setting.
    	boolean all = "all".equals(getParameter("exportPage"));
    	boolean currentPage = "currentPage".equals(getParameter("exportPage"));
    	
    	if("currentPageForce".equals(getParameter("exportPage"))){
    		isCurrentPage = true;
    		currentPage = true;
    	}
        
        String property = getParameter("property");
        property = property==null?"":property;
        // Grid settings are cached per property under "jqgridParams_" + property. A null property
        // becomes "", so the key is "jqgridParams_". When nothing is cached, the model is rebuilt
        // for that property.
        JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
        
        if(setting == null){
            setting = getJqGridModel(JSONObject.fromObject(
            		CollectionUtils.map().put("property", property).get()));
        }
        
        Map tb = null;
        Page page = getPager();
        // Keeps the on-screen page number and size so the finally block can put them back after
        // the temporary full-size query.
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        
        String dataKey = (String)setting.get("dataKey");
        // queryData() replaces the rows cached under dataKey. The earlier list is kept here so the
        // on-screen grid data survives the export.
        List oldList =  (List)getBfpActivityContext().get(dataKey);
        try {
            // Re-queries every row unless current-page export applies. If the activity is not
            // listed, even exportPage=currentPage exports all rows. If it is listed and
            // exportPage=all, all rows are exported. With currentPageForce, the rows already
            // cached are exported.
            if(!isCurrentPage || (all && !currentPage)){
            	page.setCurrentPage(0);
            	// Page 0 with Integer.MAX_VALUE rows lets a single page hold the whole result.
            	page.setPageSize(Integer.MAX_VALUE);
            	page.autoCalculate();
                queryData();
            }
            List dataList = (List)getBfpActivityContext().get(dataKey);
            tb = getJqGridJsonData(setting, dataList, page);
        }finally{
        	// Runs even when the query or conversion throws, so the pager and cached rows are
        	// always returned to their on-screen state.
        	page.setCurrentPage(cp);
        	page.setPageSize(ps);
        	page.autoCalculate();
            getBfpActivityContext().put(dataKey, oldList);
        }
        
        // With a property, the class code gains "." + property, matching the per-property settings
        // key.
        String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode()+"."+property;
        // When no table data was built, null rows are passed on to the sheet builder.
        Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
        
        // Writes one sheet into a file named after the activity code plus "_data".
        String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
        
        // The resulting URL is handed back to the page as init data under exportFilePath.
        addInitData("exportFilePath", filePath);
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String exportGrid(String fileName, List sheetDatas)throws BfpException {
        if(sheetDatas != null && !sheetDatas.isEmpty()){
        	POIExcel tool = null;
            try{
            	String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            	// One leading slash or backslash is dropped, because the directory is appended
            	// directly to the host real path.
            	tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/")?tempfile.substring(1):tempfile;	//保存文件路径
				String filePath = ServiceContext._singleton().getHostRealPath()
						+ tempfile + File.separator + StringUtils.uuid() 
						+ File.separator + fileName + ".xlsx";
				tool = POIExcel._instance();
				tool.createExcel(filePath);
                Iterator it = sheetDatas.iterator();
                while(it.hasNext()){
                    Map sheetData = (Map)it.next();
                    String sheetName = (String)sheetData.get("sheetName");
                    tool.createSheet(sheetName);
                    Map setting = (Map)sheetData.get("setting");
                    
                    List colModel = (List)setting.get("colModelTemp");
                    // Column widths and hidden flags are applied by index, so colModelTemp must be
                    // in the same order as the row cells.
                    for(int i = 0;i < colModel.size();i++){
                        Map model = (Map)colModel.get(i);
                        
                        if(model.get("width") != null){
                            tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                        }
                        if(Boolean.TRUE.equals(model.get("hidden"))){
                            tool.hideCol(i);
                        }
                        
                    }
                    
                    List rows = (List)sheetData.get("rows");
                    // Row i of the data becomes sheet row i. Null rows and null cells are skipped,
                    // which leaves their sheet positions empty.
                    for(int i = 0;i < rows.size();i++){
                        Map row = (Map)rows.get(i);
                        if(row != null){
                            List cells = (List)row.get("cells");
                            String cellstyle = (String)row.get("cellstyle");
                            for(int j = 0;j < cells.size();j++){
                                Map cell = (Map)cells.get(j);
                                if(cell != null){
                                    // The cell style is appended to the row's cellstyle with ';'.
                                    // Row "a" and cell "b" give "a;b". No row style and cell "b"
                                    // give ";b". No cell style keeps just "a".
                                    String style = cellstyle ==null?"":cellstyle;
                                    style = cell.get("style") == null?style:style+";"+cell.get("style");
                                    tool.setValue(i, j , cell.get("value"), style);
                                }
                            }
                            
                            // The whole-row style is applied only after all of the row's cells are
                            // written.
                            tool.setRowStyle(i, (String)row.get("style"));
                            
                        }
                    }
                    // Protection applies only when the flag is exactly Boolean.TRUE. The sheet
                    // password comes from a system parameter.
                    boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                    if(protection){
                    	String password = SystemParametersUtil.getInstance().getValue("tkey");
                    	tool.setSheetProtection(password);
                    }
                }
            	
            	//锁定标题行
            	tool.setCreateFreezePane(1, 5, 1, 5);

                File savedFile = tool.save();
				// The public URL is the saved path with the host real path removed and backslashes
				// turned into slashes. For example, /srv/app/tmp/u/x.xlsx under /srv/app/ becomes
				// hostUrl + "/tmp/u/x.xlsx".
				String url = savedFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
                
                return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
            }catch (Exception e){
                e.printStackTrace();
                // Any failure during writing is rethrown as BfpException carrying the original
                // cause.
                throw new BfpException(e.getMessage(), e);
            } finally {
            	// The workbook is closed whether saving succeeded or failed. A close error is only
            	// printed, so it never replaces the returned URL or the exception already thrown.
            	try {
					if(tool != null)
						tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }else{
                throw new IllegalArgumentException("the parameter is invalid!");
        }
    }
}
