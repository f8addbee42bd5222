/*
 * Builds a monthly report of receivable house payments per project for one company.
 * getConditionList supplies the company and month filters and getTableTitle the column layout.
 * queryDataList sends the filter values, the pager's size and the current page to the back-end
 * query findReceiveHouseSituation, then records its total on the shared Page. exportGrid() widens
 * that Page to every row and reruns the query when a full export applies, builds one sheet from
 * the grid rows, and restores the Page and the context list afterwards. exportGrid(String, List)
 * writes the sheets to an .xlsx file under the host path and returns its URL.
 */
package org.evlaren.crm.service.main;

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
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class ReceiveHouseSituationMain  extends ReportJqMain {


	// 查询条件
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
		// The default is the oid of the company from getCompany(); a non-empty companyCond in the
		// activity context replaces it below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		// The default written below is the current month formatted with the same yyyy-MM pattern
		// the condition declares, so the preset value and the field's format agree.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		condition = new ReportCondition();
		condition.setProperty("monthDate");
		condition.setLabel("日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM");

		Calendar c = Calendar.getInstance();
		String first = format.format(c.getTime());
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);



		return conditionList;
	}
	// 结果集表头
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
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("上年末应收未收房款(万)");
		tt.setName("lastYearBalance");
		tt.setWidth(150);
		// Amount columns use ##,###.00, so a value of 12345.6 shows as 12,345.60, with grouping
		// and two fixed decimals.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("本月签约金额(万)");
		tt.setName("monthSignAmount");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("本年累计签约金额(万)");
		tt.setName("yearSignAmount");
		tt.setWidth(140);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("本月销售回款(万)");
		tt.setName("monthSaleAmount");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("本年新签约累计销售回款(万)");
		tt.setName("yearNewSignAmount");
		tt.setWidth(175);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("本年累计销售回款(万)");
		tt.setName("yearSaleAmount");
		tt.setWidth(140);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("逾期应收房款(万)");
		tt.setName("overdueHouseAmount");
		tt.setWidth(140);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("未到期应收房款(万)");
		tt.setName("unToDayHouseAmount");
		tt.setWidth(140);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("应收房款合计(万)");
		// This column's name joins the overdue and not-yet-due column names with a plus sign
		// rather than naming a single row field.
		tt.setName("unToDayHouseAmount+overdueHouseAmount");
		tt.setWidth(140);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		return list;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		// 获取查询参数
		Map<String, String> conds = toParameterMap(queryDataList);
		// 获取页码信息设置返回参数
		Page page = getPager();

		// The three ServiceParams go to findReceiveHouseSituation in this order, each tagged with
		// its type: Map, int, int.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		// 调用后台查询方法
		Map rs = (Map) InvokeCtrlService("findReceiveHouseSituation", paramList);

		// A null result or a missing totalNumber gives 0, and autoCalculate runs only after the
		// total is set, so page counts derive from it.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (int) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = (rs == null ? null : (List)rs.get("rows"));

		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The superclass builds the base grid settings, and only these three keys are changed on
		// top of them.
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
		// exportCurrentPage holds comma-separated activity codes; with the value A,B and this
		// activity's code B, isCurrentPage becomes true and the export defaults to the rows
		// already loaded.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		// With exportPage set to currentPageForce, the check below sets both flags, so the loaded
		// rows are exported even when this activity is missing from exportCurrentPage.
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));

		//强制导出当前页：
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}

		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// 所有数据需重新查询并组装后台分页数据
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null){
			//动作加载时初始化并放入上下文的QG setting为null时取默认
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		// The page number and size are saved before the try, so the finally block can restore the
		// shared Page even if queryData throws.
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		// 合并所有数据页
		String dataKey = (String)setting.get("dataKey");
		// The list now held under dataKey is kept because the export reads its rows from that same
		// key, and the list is put back in the finally block.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try{
			// The query is rerun when current-page export is off for this activity, or when all
			// was requested; for example, isCurrentPage true with exportPage all gives false ||
			// (true && true), so every row is loaded.
			if (!isCurrentPage || (all && !currentPage)) {
				// 分页设置为查询全部
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				// 执行查询
				this.queryData();
			}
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

		// A property p makes the class code the base code plus .p, matching the jqgridParams_
		// suffix used for the settings.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode()
				: this.getMClassCode() + "." + property;

		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting,
				tb == null ? null : (List)tb.get("rows"));

		// The file is named after the activity code plus _data, and its URL is passed to the page
		// as exportFilePath.
		String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// This check sits outside the try, so bad input surfaces as IllegalArgumentException
		// rather than being wrapped in BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is dropped because the host real path is prepended
			// directly; /tmp becomes tmp.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// Each export gets its own uuid directory: real path, temp dir, separator, uuid,
			// separator, then fileName.xlsx, so equal file names do not collide.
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
								// The style is the row's cellstyle plus a semicolon and the cell's
								// own style when one exists; row a with cell b gives a;b, and no
								// row style with cell b gives ;b.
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
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			//锁定表头
			tool.setCreateFreezePane(1, 0, 1, 0);
			File excelFile = tool.save();
			String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),"");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// An IOException on close is only printed, so it cannot replace the URL already
			// returned or an exception already being thrown.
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
