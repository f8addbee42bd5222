/*
 * Builds a customer follow-up statistics report on the jqGrid report base. The filters are
 * company, several projects and a voucher-date range that defaults to the current month. The
 * column set is built at run time from the customer levels returned by "findCustomerLevel" and
 * from the sale phases in OpporunitySalePhaseCon. The columns appear twice: once for all customers
 * and once for the current period. queryDataList asks "findCustomerFollowStatPage" for one page
 * and writes the total back into the shared Page. exportGrid writes an xlsx file from either the
 * cached rows or a fresh full query, then restores the pager and the cached rows.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 客户跟踪统计
 */
public class CustomerFollowStatMain extends ReportJqMain {
	/**
	 * UI event that returns the number of levels and the text of the first level, joined by a
	 * dash. For example, levels [[A, 1], [B, 2]] give "[A, 1]", which is trimmed to "A, 1", so the
	 * result is "2-A, 1". An empty list makes get(0) throw.
	 */
	public void getCustomerLevelNum(){//获取客户等级数组
		setUiEvent(true);
		try {
			List listLevel = (List) InvokeCtrlService("findCustomerLevel", null);
			String levelText=listLevel.get(0).toString();
			// Strips the first and last characters, which are the brackets of the inner list's
			// toString.
			levelText=levelText.substring(1, levelText.length()-1);
			addInitData("returnValue",listLevel.size()+"-"+levelText );
		} catch (BfpException e) {
			e.printStackTrace();
			// The failure is rethrown unchecked because the method declares no checked exceptions.
			throw new RuntimeException(e);
		}
		
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// 单引号转义，防止拼接条件被注入
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.marketing=1 and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		//公司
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
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// Unlike the channel report, the project may be left empty and several projects may be
		// picked.
		condition.setNullProperty(true);
		condition.setDataType((short) 7); 
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		//起始于
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = format.format(c.getTime());
		
		condition = new ReportCondition();
		// The date keys carry _GTE and _LTE suffixes and reach the service under these names
		// through toParameterMap.
		condition.setProperty("voucherDate_GTE");
		condition.setLabel("起始于");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//至
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());

		condition = new ReportCondition();
		condition.setProperty("voucherDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}
	/**
	 * VISITTYPECODES and VISITTYPENAMES are parallel arrays read with the same index, so the two
	 * must keep the same length and order.
	 */
	public static final String[] VISITTYPECODES = new String[]{"contactnum","accessnum","othersum"};
	public static final String[] VISITTYPENAMES = new String[]{"来电","来访","电转访"};
	
	/**
	 * 报表标题
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("poid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		List listLevel=null;//客户等级数据，每项为[名称, 编码]
		try {
			// If the level lookup fails, the error is only printed and listLevel stays null. The
			// title is still built, just without any level columns.
			listLevel = (List) InvokeCtrlService("findCustomerLevel", null);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		int groupNumber3=11;
		if(listLevel!=null&&listLevel.isEmpty()==false)
			groupNumber3+=listLevel.size()*2;
		tt = new ReportQueryTitle();
		tt.setDisplay("客户总量");
		tt.setName("customersum");
		tt.setWidth(60);
		tt.setAlign("right");
		tt.setGroupNumber3(groupNumber3+1);
		tt.setGroupText3("客户总量");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("customersumRate");
		tt.setWidth(60);
		tt.setAlign("right");
		list.add(tt);
		
		for(int i=0;i<VISITTYPECODES.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(VISITTYPENAMES[i]);
			tt.setName(VISITTYPECODES[i]);
			tt.setWidth(50);
			tt.setAlign("right");
			list.add(tt);
		}
		
		// For each level code X, this adds a count column level_X and a rate column level_XRate.
		// The first level column carries the "客户等级" header, whose span is size*2, so it covers
		// both columns of every level.
		if(listLevel!=null&&listLevel.isEmpty()==false){
			for(int i=0;i<listLevel.size();i++){
				List level=(List) listLevel.get(i);//[名称, 编码]
				
				tt = new ReportQueryTitle();
				tt.setDisplay(level.get(0).toString());
				tt.setName("level_"+level.get(1).toString());
				tt.setWidth(65);
				tt.setAlign("right");
				if(i==0){
					tt.setGroupNumber2(listLevel.size()*2);
					tt.setGroupText2("客户等级");
				}
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("占比%");
				tt.setName("level_"+level.get(1).toString()+"Rate");
				tt.setWidth(60);
				tt.setAlign("right");
				list.add(tt);
			}
		}
		
		// Adds one column per sale phase, named by the phase code. The first phase column carries
		// the "客户阶段" header, which spans all phases.
		for(int i=0;i<OpporunitySalePhaseCon.values.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(OpporunitySalePhaseCon.getName(OpporunitySalePhaseCon.values[i]));
			tt.setName(OpporunitySalePhaseCon.getCode(OpporunitySalePhaseCon.values[i]));
			tt.setWidth(50);
			tt.setAlign("right");
			if(i==0){
				tt.setGroupNumber2(OpporunitySalePhaseCon.values.length);
				tt.setGroupText2("客户阶段");
			}
			list.add(tt);
		}
		
		// This second block repeats the first one for the current period. Its names carry a b
		// prefix or a _current suffix so they don't clash with the total columns.
		tt = new ReportQueryTitle();
		tt.setDisplay("新增客户");
		tt.setName("bcustomersum");
		tt.setWidth(60);
		tt.setAlign("right");
		tt.setGroupNumber3(groupNumber3+1);
		tt.setGroupText3("本期客户");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("bcustomersumRate");
		tt.setWidth(60);
		tt.setAlign("right");
		list.add(tt);
		
		for(int i=0;i<VISITTYPECODES.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(VISITTYPENAMES[i]);
			tt.setName(VISITTYPECODES[i]+"_current");
			tt.setWidth(50);
			tt.setAlign("right");
			list.add(tt);
		}
		
		if(listLevel!=null&&listLevel.isEmpty()==false){
			for(int i=0;i<listLevel.size();i++){
				List level=(List) listLevel.get(i);//[名称, 编码]
				
				tt = new ReportQueryTitle();
				tt.setDisplay(level.get(0).toString());
				tt.setName("blevel_"+level.get(1).toString());
				tt.setWidth(65);
				tt.setAlign("right");
				if(i==0){
					tt.setGroupNumber2(listLevel.size()*2);
					tt.setGroupText2("客户等级");
				}
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("占比%");
				tt.setName("blevel_"+level.get(1).toString()+"Rate");
				tt.setWidth(60);
				tt.setAlign("right");
				list.add(tt);
			}
		}
		
		for(int i=0;i<OpporunitySalePhaseCon.values.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(OpporunitySalePhaseCon.getName(OpporunitySalePhaseCon.values[i]));
			tt.setName(OpporunitySalePhaseCon.getCode(OpporunitySalePhaseCon.values[i])+"_current");
			tt.setWidth(50);
			tt.setAlign("right");
			if(i==0){
				tt.setGroupNumber2(OpporunitySalePhaseCon.values.length);
				tt.setGroupText2("客户阶段");
			}
			list.add(tt);
		}
		
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Reads the shared pager, whose size and current page are sent to the service.
		Page page = getPager();
		Map<String, String> Conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		// The service receives four arguments in this order: the condition map, the constant 1,
		// the page size and the current page.
		paramList.add(new ServiceParam(Integer.valueOf(1), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		
		Map rs = (Map) InvokeCtrlService("findCustomerFollowStatPage", paramList);
		
		// A currentPage request parameter, when present, is applied to the pager after the query.
		// A non-numeric value there throws NumberFormatException.
		if (!StringUtils.isEmpty(getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}

		// A missing result or a missing totalNumber counts as 0 rows. autoCalculate then works out
		// the derived page values from this total.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("pager", true);
		setting.put("multiselect", false);
		return setting;
	}
	
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	
	/**
	 * 导出
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {
		// exportCurrentPage is a comma-separated list of activity codes. With "a,b" and activity
		// code b, this activity exports the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce switches to current-page export whatever the system parameter holds.
		if("currentPageForce".equals(getParameter("exportPage"))){ //模式优先级最高，不具备权限判断的特性
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// Grid settings are cached in the context per property under "jqgridParams_" plus the
		// property. If none are cached, they are built fresh for that property.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		
		Map tb = null;
		Page p = getPager();
		int cp = p.getCurrentPage();
		int ps = p.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached rows are saved because a full re-query replaces them under dataKey; the
		// finally block puts them back.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// The cached rows are used only when current-page export is allowed and the request is
			// not "all" without "currentPage". With isCurrentPage true, exportPage=all takes the
			// else branch and currentPage uses the cache. With isCurrentPage false, the else
			// branch is always taken.
			if (isCurrentPage && (!(all && !(currentPage)))){
				List dataList = (List) this.getBfpActivityContext().get(dataKey);//获取当前页数据
				tb = getJqGridJsonData(setting, dataList, p);
			} else {
				// Page 0 with size Integer.MAX_VALUE makes queryData load every row into the
				// context under dataKey.
				p.setCurrentPage(0);
				p.setPageSize(Integer.MAX_VALUE);
				p.autoCalculate();
				this.queryData();
				
				List dataList = (List) this.getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, p);
			}
		} finally {
			// The original page, page size and cached rows are restored even if the export fails,
			// so the grid on screen stays as it was.
			p.setCurrentPage(cp);
			p.setPageSize(ps);
			p.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property is appended to the class code with a dot.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() :this.getMClassCode()+"."+property;
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ?
				null : (List) tb.get("rows"));
		// The file is named after the activity code plus "_data", and its single sheet is named
		// after the activity.
		String filePath = this.exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(sheetData));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出grid中的数据
	 * 
	 * @param sheetDatas
	 *            每个sheet的数据：sheetName, setting, rows, protection
	 * @return excel文件路径
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName,List sheetDatas)throws BfpException {
		// A null or empty sheet list throws IllegalArgumentException before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// The leading slash is dropped so the dir can be appended to the host real path. For
			// example, "/tmp" becomes "tmp", and the file lands in tmp/<uuid>/<fileName>.xlsx
			// under that path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? 
					tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid()+ File.separator
					+ fileName + ".xlsx";

			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				
				 // The column model sets the width and hidden flag for column i, in display order.
				 List colModel = (List) setting.get("colModelTemp");// 表格头，按照表格显示顺序
				 for(int i = 0; i < colModel.size(); i ++){
					 Map model = (Map) colModel.get(i);
					 if(model.get("width") != null)
						 tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					 if(Boolean.TRUE.equals(model.get("hidden")))
						 tool.hideCol(i);
				 }
				 
				 List rows = (List) sheetData.get("rows");
				 for(int i = 0; i < rows.size(); i ++){
					 Map row = (Map) rows.get(i);
					 if(row != null){
						 List cells = (List) row.get("cells");
						 String cellstyle = (String) row.get("cellstyle");
						 // A cell's style is the row's cellstyle, then ";", then the cell's own
						 // style. For example, "a" and "b" give "a;b", and a null row cellstyle
						 // with "b" gives ";b". Null rows and null cells are skipped.
						 for(int j = 0; j < cells.size(); j++){
							 Map cell = (Map) cells.get(j);
							 if(cell != null){
								 String style = cellstyle == null ? "" : cellstyle;
								 style = cell.get("style") == null ? 
										 style : (style + ";" + cell.get("style"));
								 tool.setValue(i, j, cell.get("value"), style);
							 }
						 }
						 // The row style is applied after all the cells of that row are written.
						 tool.setRowStyle(i, (String) row.get("style"));
					 }
				 }
				 
				// Only a protection value of Boolean.TRUE locks the sheet, using the "tkey" system
				// parameter as the password.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after all sheets are written.
			tool.setCreateFreezePane(2, 5, 2, 5);
			
			File file = tool.save();
			
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while writing is rethrown as BfpException and keeps the cause.
			throw new BfpException(e.getMessage(),e);
		} finally {
			try {
				// The workbook is closed in every case. An IOException on close is only printed,
				// so it does not replace an earlier exception.
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	
}
