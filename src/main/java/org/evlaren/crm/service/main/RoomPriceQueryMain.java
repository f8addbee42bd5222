/*
 * Serves a room price report page: it defines the query conditions and grid columns, runs the
 * "queryRoomPrice" control service one page at a time, and writes the grid to an .xlsx file.
 * queryDataList stores the service's footer totals in the activity context under "sum".
 * getFooterData returns those totals to the page as JSON, and exportGrid appends them as the last
 * row of the export, so a query must run before either one has totals to use. setQeruySchemeParam
 * narrows the project and building prompts to the parent value chosen on the page. exportGrid may
 * replace the current page with a full query, and it restores the pager and the cached row list
 * when it finishes.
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
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 房产信息查询
 */
public class RoomPriceQueryMain extends ReportJqMain{
	
	/**
	 * Finds the company whose oid matches the "company" parameter in the "company" list cached
	 * under "initialData", and makes it the current company. It adds "returnValue" only when a
	 * match is found; an empty parameter, a missing cache or no match changes nothing.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		// 页面传入回设的主键
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// 取页面初始化的数据集合
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// 根据主键取公司
				CompanyVO company = null;
				if (list != null) {
					// Linear scan that skips null entries; if the same oid appears twice, the
					// first entry wins because of the break.
					for (Object item : list) {
						CompanyVO candidate = (CompanyVO) item;
						if (candidate != null && companyoid.equals(candidate.getOid())) {
							company = candidate;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					// 把处理完的结果返回到界面上
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Builds five conditions in a fixed order: company, project, building, property type and room
	 * code. Only company and project are required, and only property type and room code are marked
	 * as advanced.
	 */
	public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
        ReportCondition condition=null;        
        condition=new ReportCondition();
        condition.setProperty("company");                                                                                              
        condition.setLabel("公司");
        condition.setNullProperty(false);//不允许为空
        condition.setDataType((short)7);
        RelativeVariable variable=new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt"); //检索查询方案
        variable.setDisplayProperty("name");   //实体对象属性
        variable.setHiddenProperty("oid");   //实体对象属性
        condition.setRelativeComp(variable);
        // The default is the current company's oid, so a current company must be set before this
        // runs; with none, this line throws a NullPointerException.
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        condition.setLabelWidth(80);
        conditionList.add(condition);
        
        
        condition=new ReportCondition();
        condition.setProperty("project");                                                                                              
        condition.setLabel("项目");
        condition.setNullProperty(false);//不允许为空
        condition.setDataType((short)7);
        
        variable=new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty"); //检索查询方案
        variable.setDisplayProperty("name");   //实体对象属性
        variable.setHiddenProperty("code");   //实体对象属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setLabelWidth(80);
        conditionList.add(condition);        
        
        
        condition=new ReportCondition();
        condition.setProperty("building");                                                                                              
        condition.setLabel("楼座");
        condition.setNullProperty(true);
        condition.setDataType((short)7);
        
        variable=new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("BuildingValidQuery"); //检索查询方案
        variable.setDisplayProperty("name");   //实体对象属性
        variable.setHiddenProperty("code");   //实体对象属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setLabelWidth(80);
        conditionList.add(condition); 
        
        
        condition=new ReportCondition();
        condition.setProperty("propertyType");                                                                                              
        condition.setLabel("业态");
        condition.setNullProperty(true);
        condition.setDataType((short)7);
        
        variable=new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("PropertyTypeQuery"); //检索查询方案
        variable.setDisplayProperty("name");   //实体对象属性
        variable.setHiddenProperty("code");   //实体对象属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        condition.setLabelWidth(80);
        conditionList.add(condition);         
        
       
        // Room code has no RelativeVariable attached, so unlike the other four conditions it has
        // no prompt or combobox behind it.
        condition=new ReportCondition();
        condition.setProperty("roomCode");                                                                                              
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short)2);
        condition.setAdvancedConditio(true);
        condition.setLabelWidth(80);
        conditionList.add(condition);  
        
        return conditionList;
    }

	/**
	 * The four arrays are parallel and are read by the same index. The loop runs to
	 * displays.length, so all four arrays must stay the same length (19 now), or a shorter one
	 * throws ArrayIndexOutOfBoundsException. For example, index 5 gives saleArea with width 80,
	 * shown, numeric format and data type 7.
	 */
	public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
        
        String[] displays={"房屋oid","楼座","房屋","户型","计价方式","销售面积","销售单价","销售总价A","补充协议单价","补充协议总价B","报价单价","报价总价C=A+B","底价单价","底价总价","备案单价","备案总价","成交总价","销售溢价","销售状态"};
        String[] names={"roomOid","building","roomNO","roomModel","priceType","saleArea","salePrice","saleAmount","sidePrice","sideAmount","sumPrice","sumAmount","floorPrice","floorAmount","recordPrice","recordAmount","contractAmount","salePremiumAmount","saleStatus"};
        int[] widths={0,0,200,80,80,80,100,100,100,100,100,100,100,100,100,100,100,100,80};
        boolean[] nums={false,false,false,false,false,true,true,true,true,true,true,true,true,true,true,true,true,true,false};
        ReportQueryTitle title=null;
        for(int i=0;i<displays.length;i++){
            title=new ReportQueryTitle();
            title=new ReportQueryTitle();
            title.setDisplay(displays[i]);
            title.setName(names[i]);
            title.setWidth(widths[i]);
            // A width of 0 both hides the column and sets its width, which is how roomOid and
            // building are kept in the row data but not displayed.
            title.setHidden(widths[i]==0);
            if(nums[i]){
            	title.setFormat("##,###.00");
            	title.setDataType((short)7);
            }
            // The match is on the display label rather than the field name, so renaming the label
            // drops the centering.
            if(displays[i].equals("销售状态")){
            	title.setAlign("center");
            }
            // The group number and group text are set on the salePrice column only; no other
            // column gets them.
            if(names[i].equals("salePrice")){
            	title.setGroupNumber2(6);
            	title.setGroupText2("报价信息");
            }
            list.add(title);        	
        }
        return list;
    }
    
    /**
     * Puts an extra where fragment for the prompt under "promptParamCustomWhere" before the parent
     * class builds the prompt query. Project prompts are limited to the chosen company's oid and
     * building prompts to the chosen project's oid. Any other component puts no fragment in this
     * call.
     */
    @Override
	public void setQeruySchemeParam() throws BfpException{
    	this.setUiEvent(true);
    	// 页面传入的控件名字
		String component = getParameter("component");
		// 项目按所选公司过滤
		if ("project".equals(component)) {
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Doubling each single quote keeps the parameter inside the quoted literal. For
				// example, the value a'b becomes 'a''b'.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}else{
				// With no company chosen, a clause comparing to null is still added, instead of
				// leaving the prompt unfiltered.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid=null ");
			}
		}
    	super.setQeruySchemeParam();
    	// The reply here is the string "true", while changeCompany sends the boolean true.
    	this.addInitData("returnValue","true");
    }
    
    /**
     * Replies with three comma-separated flags: the viewAdjustInfo right on A_Room, whether record
     * price is enabled, and whether side price is enabled. For example, a user with the right on a
     * project with only side price enabled gets "true,false,true". With no sale parameters for the
     * project, the last two flags are "false,false".
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public void queryProjectParams() throws BfpException{
    	this.setUiEvent(true);
    	String project = getParameter("project");
    	String result = "";
    	
    	boolean viewAdjustInfo = getActionAuthority("viewAdjustInfo", "A_Room");
    	result += (viewAdjustInfo ? "true," : "false,");
    	
    	ProjectSaleParameterVO parameterVO = SaleManagementUtils.getProjectSaleParameter(this,project);
    	if(parameterVO != null){
    		result += (parameterVO.isEnableRecordPrice() ? "true," : "false,");
    		result += (parameterVO.isEnableSidePrice() ? "true" : "false");
    	}else{
    		result += "false,false";
    	}
    	this.addInitData("returnValue", result);
    }
    
    /**
     * Sends the condition map, page size and current page to "queryRoomPrice", in that order. The
     * result map is read for "totalNumber", "footSum" and "rows". A null result gives a total of
     * 0, clears the stored sum and returns null.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    	//查询条件参数设置
        Map<String, String> conds=toParameterMap(queryDataList);
        Page page=getPager();
        List paramList=new ArrayList();
        paramList.add(new ServiceParam(conds,Map.class));//查询条件参数设置
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()),int.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()),int.class));
        Map queryResult =(Map)InvokeCtrlService("queryRoomPrice",paramList);//执行编辑类的相应方法
        // A missing totalNumber counts as 0, so the pager shows no pages and no later pages are
        // requested.
        int totalNumber=queryResult!=null && queryResult.get("totalNumber")!=null?((Integer)queryResult.get("totalNumber")).intValue():0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // Overwritten on every query, so the footer and the export always use the totals from the
        // latest query, or none after a null result.
        this.getBfpActivityContext().put("sum", queryResult==null?null:queryResult.get("footSum"));
        List list=queryResult==null?null:(List)queryResult.get("rows");//查询结果返回值
        return list;
    }
    
    /**
     * Sends the stored totals as JSON. When no sum is stored, it adds no "returnValue" at all.
     */
    public void getFooterData(){
    	this.setUiEvent(true);
    	Map sum = (Map) this.getBfpActivityContext().get("sum");
    	if(sum != null){
    		String json = Jacksons.toJson(sum);
    		this.addInitData("returnValue", json);
    	}
    }
    
    /**
     * Takes the parent's model and turns on the footer row (which getFooterData fills), turns off
     * multi-select and adds row numbers.
     */
    @Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}
    
	/**
	 * A fixed 100 rows per page, whatever the page asks for.
	 */
	public int getPageSize(){
    	return 100;
    }
    @Override
	@SuppressWarnings({"rawtypes" })
    protected List initComboboxDatas(String property,MQueryScheme mQueryScheme) throws BfpException {
		List list = super.initComboboxDatas(property,mQueryScheme);
		return list;
	}
    
    /**
     * Decides between exporting the rows already loaded and running a full query. isCurrentPage is
     * true when the "exportCurrentPage" setting lists this activity's code, or when exportPage is
     * "currentPageForce". A full query runs unless isCurrentPage is true and the request is not a
     * plain "all". For example, a listed activity with exportPage "currentPage" exports the loaded
     * page, while exportPage "all" on it still runs a full query. An activity that is not listed
     * always runs a full query.
     */
    @Override
    public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());	
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Reuses the grid model cached for this property and builds a new one only when none is
		// cached. Its "dataKey" names the context entry that holds the rows.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		setting = (setting != null ? setting : getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get())));
		Map jsonData = null;
		Page page = getPager();
		// The pager state and the cached rows are saved first because the full query below
		// overwrites both.
		int savedCurrentPage = page.getCurrentPage();
		int savedPageSize = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with Integer.MAX_VALUE rows makes one query cover every record.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();//查询所有数据
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if(sum != null && dataList != null){
				sum = new HashMap(sum);
				sum.put("roomNO", "共计");
				// The footer totals are appended as the last data row, so the exported sheet ends
				// with a "共计" line. It is added to a copy of the list held under dataKey, which
				// is left as it was; with no list (no page queried yet) nothing is added.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			jsonData = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(savedCurrentPage);
			page.setPageSize(savedPageSize);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A property-specific export appends ".property" to the class code used for the sheet
		// layout.
		String mClassCode = (StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property);
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, jsonData == null ? null : (List) jsonData.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data",CollectionUtils.list(new Object[] { sheetData }));
		this.addInitData("exportFilePath", filePath);
	}
    
    @SuppressWarnings({"deprecation","rawtypes" })
	public String exportGrid(String fileName ,List sheetDatas)throws BfpException {
        if (sheetDatas == null || sheetDatas.isEmpty())
            throw new IllegalArgumentException("the parameter is invalid!");
        POIExcel tool = null;
        try {
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // Only one leading slash or backslash is removed from the configured temporary
            // directory before it is joined to the host's real path.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            // A new uuid folder per call keeps exports with the same file name from overwriting
            // each other.
            String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            for (Iterator it = sheetDatas.iterator(); it.hasNext();)
                 {
                Map sheetData = (Map)it.next();
                String sheetName = (String)sheetData.get("sheetName");
                // 构建工作表
                tool.createSheet(sheetName);
                // 获取表头和列模型数据
                Map setting = (Map)sheetData.get("setting");
                List colModel = (List)setting.get("colModelTemp");
                // Column i of the model sets the width and hidden state of sheet column i,
                // matching cell index j below, so hidden grid columns stay hidden in the sheet.
                for(int i = 0; i < colModel.size(); i++){
                    Map model = (Map)colModel.get(i);
                    if(model.get("width") != null){
                    	tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if(Boolean.TRUE.equals(model.get("hidden"))){
                    	tool.hideCol(i);
                    }
                     
                }
                // 获取工作表内容数据
                List rows = (List)sheetData.get("rows");
                for (int i = 0; i < rows.size(); i++){
                    Map row = (Map)rows.get(i);
                    // Null rows and cells are skipped, but the index still advances, so later rows
                    // and cells keep their positions.
                    if(row == null) continue;
                    List cells = (List)row.get("cells");
                    String cellstyle = (String)row.get("cellstyle");
                    for(int j = 0; j < cells.size(); j++){
                    	Map cell= (Map)cells.get(j);
                        if(cell == null) continue;
                        String style = cellstyle == null ? "" : cellstyle;
                        // The row's cellstyle and the cell's own style are joined with ";". For
                        // example, "a" and "b" give "a;b", and with no row style the result is
                        // ";b".
                        style +=(cell.get("style") == null ? "" : (";" + cell.get("style")));
                         tool.setValue(i, j, cell.get("value"), style);
                    }
                    
                    tool.setRowStyle(i, (String)row.get("style"));
                }
                 // Protection is applied only when the flag is exactly Boolean.TRUE, with the
                 // "tkey" system parameter as the password.
                 boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if(protection){
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                    
                }
            }
             
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file = tool.save();
            // The host's real path is cut from the file's absolute path and backslashes become
            // slashes. For example, if the real path is "/srv/app/" and the file is
            // "/srv/app/tmp/u1/x_data.xlsx", the URL is the host URL followed by
            // "/tmp/u1/x_data.xlsx".
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
        }
		catch (Exception e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        }
		finally {
            // A failure while closing is printed and swallowed, so it does not replace the
            // returned URL or an exception already being thrown.
            try {
                if (tool != null)
                    tool.close();
            }
			catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
}
