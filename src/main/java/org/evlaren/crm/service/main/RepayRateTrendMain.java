/*
 * Builds a yearly repayment-trend report per project for one company. getConditionList offers
 * company and year filters, and getTableTitle lays out planned, actual and achievement-rate
 * columns for each month plus a yearly trio. queryDataList sends the filters, the pager's size and
 * the current page to the back-end query findRepayRateTrend. exportGrid() shares the Page and the
 * activity-context list under the grid's dataKey: it widens the Page to all rows when a full
 * export is needed and restores both afterwards. exportGrid(String, List) turns the sheet data
 * into an .xlsx file and returns its URL.
 */
package org.evlaren.crm.service.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

public class RepayRateTrendMain extends ReportJqMain {

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<>();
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
		// The company default comes from getCompany() unless the activity context holds a
		// non-empty companyCond.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("统计年度");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setDefalutValue(sdf.format(new Date()));
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		// Each month i from 1 to 12 adds three columns, so i = 3 gives backAmount3, actBackAmount3
		// and backAmountRate3; with the two leading and three yearly columns that makes 41 columns
		// in all.
		for(int i = 1;i <= 12;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay("计划房款回款(万)");
			tt.setName("backAmount"+i);
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			// Only the first column of each month carries the group settings: 3, matching the
			// month's three columns, with header text such as 1月 for i = 1.
			tt.setGroupNumber2(3);
			tt.setGroupText2(i+"月");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("实际房款回款(万)");
			tt.setName("actBackAmount"+i);
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("回款达成率(%)");
			tt.setName("backAmountRate"+i);
			// Unlike the amounts, the rate columns get no number format.
			tt.setAlign("right");
			tt.setWidth(100);
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划房款回款(万)");
		tt.setName("backAmountAll");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		// The yearly trio repeats the monthly layout, using the All suffix and the group text 年度.
		tt.setGroupNumber2(3);
		tt.setGroupText2("年度");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际房款回款(万)");
		tt.setName("actBackAmountAll");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款达成率(%)");
		tt.setName("backAmountRateAll");
		tt.setWidth(100);
		tt.setAlign("right");
		list.add(tt);

		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		//获取查询参数
		Map<String,String> conds = toParameterMap(queryDataList);
		//获取页码信息
		Page page = this.getPager();
		//设置返回参数
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		//调用后台查询方法
		Map rs = (Map)this.InvokeCtrlService("findRepayRateTrend",paramList);
		
		// If the service returns nothing or omits totalNumber, the Page is recalculated from a
		// total of zero.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (int)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// A null service result yields a null list, not an empty one.
		List list = (rs == null ? null : (List)rs.get("rows"));
		
		return list;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting =  super.getJqGridModel(params);
		// 默认属性设置，返回前台后可修改
		setting.put("multiselect", false);//设置复选框
		setting.put("rownumbers", true);
		setting.put("footer", true);/*设置Footer;*必须*/
		return setting;
	}
//	 *) 重载此方法修改其默认分页尺寸
	public int getPageSize() {
		return Integer.MAX_VALUE;			//无限制
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void exportGrid() throws BfpException 	{
		// An empty or missing exportCurrentPage leaves isCurrentPage false, so a full requery
		// happens unless currentPageForce is sent.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));

		//强制导出当前页：
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			// Both flags become true, which makes the requery test false, so only the rows already
			// held under dataKey are exported.
			isCurrentPage = true;
			currentPage = true;
		}

		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// 所有数据需重新查询并组装后台分页数据
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		// If no settings were stored for this property, defaults are built by getJqGridModel from
		// a params object that holds only the property.
		if(setting == null){
			//动作加载时初始化并放入上下文的QG setting为null时取默认
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		// 合并所有数据页
		String dataKey = (String)setting.get("dataKey");
		// The pre-export list is saved so that the context gets back the same list after the
		// export has read from dataKey.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try{
			// For example, an activity missing from exportCurrentPage with exportPage currentPage
			// gives true || false, so every row is still requeried.
			if (!isCurrentPage || (all && !currentPage)) {
				// 分页设置为查询全部
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				// 执行查询
				this.queryData();
			}
			// The rows to export are always read from dataKey, whether they were just queried or
			// left there by the last paged query.
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// 分页恢复原始状态
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			// 恢复上下文数据为分页数据
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode()
				: this.getMClassCode() + "." + property;

		// getSheetData receives null rows when no grid data was built.
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting,
				tb == null ? null : (List)tb.get("rows"));

		String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}

	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Only the first character is dropped when it is a separator, so a value that starts
			// with two separators keeps one.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName+".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);

			for (Iterator it = sheetDatas.iterator();it.hasNext();) {
				Map sheetData = (Map)it.next();
				// 创建Sheet页
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				// 写数据
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// colModelTemp entries map to sheet columns by index: a width is converted with
				// NumberUtils.getInt and set in pixels, and hidden only when the flag is Boolean
				// TRUE.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);

					if (row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								// Row and cell styles are joined with a semicolon; a cell style x
								// with no row cellstyle gives ;x.
								String style = (cellstyle == null ? "" : cellstyle);
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}

				//工作表锁定
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// The sheet is protected only when its protection entry is Boolean TRUE, using the
				// system parameter tkey as the password.
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			//锁定表头
			tool.setCreateFreezePane(1, 0, 1, 0);
			File excelFile = tool.save();
			String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),"");
			// Backslashes become slashes so the relative file path forms URL segments after the
			// host URL and a slash.
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from building or saving is rethrown as BfpException, keeping its
			// message and cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed on every exit path; an IOException from close is printed and
			// dropped.
			try {
				if(tool != null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
