/*
 * Builds an unpaid-rent reminder report on ReportJqMain and handles its actions: query, SMS
 * reminder, row lookup, footer totals and Excel export. initial() copies request parameters into
 * the activity context, and queryDataList merges some of them with the condition values before
 * calling the "findRentUnPayTipData" control service. The returned rows are cached under
 * "dataList" and the totals under "sum". sendMsg and getBasicData find rows in that cache by
 * "contractid", so they only work after a query has run. exportGrid() widens the pager to fetch
 * every row, builds sheet data and writes an .xlsx through POIExcel, restoring the pager and
 * cached list afterwards.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class RentUnPayTipMain extends ReportJqMain {
	
	/**
	 * MessageCenter.sendSms takes the text first and the number second, the reverse of this
	 * method's parameter order.
	 */
	private void sendMessage(String phoneNum,String message) throws BfpException{
		MessageCenter.sendSms(message, phoneNum);
	}
	
	/**
	 * Linear search of the cached rows by their "contractid" key (the lease). Non-Map items are skipped, and a null
	 * list or oid returns null.
	 */
	private Map findByOid(List list, String oid) {
		if (list == null || oid == null) {
			return null;
		}
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object item = it.next();
			// oid.equals is called on the argument, so a row whose "contractid" is null never
			// matches; if several rows share an id, the first one in list order wins.
			if (item instanceof Map && oid.equals(((Map) item).get("contractid"))) {
				return (Map) item;
			}
		}
		return null;
	}
	
	/**
	 * Writes the rows into one jxl sheet at exportTarget: header rows 0 to 5, then one row per
	 * record from row 6. The caller's tableTitles list is reordered in place so the exported
	 * columns come first.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File exportTarget, String[] include, String[] except)
			throws BfpException {

		// Rejects a null or empty title list before any file is created.
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		WritableWorkbook wb = null;
		try {
			// 创建字体（表头字体）
			WritableFont f_header = new WritableFont(WritableFont
					.createFont("微软雅黑"), 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat format_header = new WritableCellFormat(f_header);
			format_header.setAlignment(Alignment.CENTRE);
			format_header.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 小表头
			// 创建字体（小表头字体）
			WritableFont f_title = new WritableFont(WritableFont.createFont(
					"微软雅黑"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat format_title = new WritableCellFormat(f_title);
			format_title.setAlignment(Alignment.CENTRE);
			format_title.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 小表头灰色背景
			WritableCellFormat format_title_bg = new WritableCellFormat(
					format_title);
			format_title_bg.setBackground(Colour.GRAY_25);

			// 创建字体（数据字体）
			WritableFont f_det = new WritableFont(WritableFont.createFont(
					"微软雅黑"), 9, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat format_det = new WritableCellFormat(f_det);
			format_det.setAlignment(Alignment.CENTRE);
			format_det.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 数据字体Double
			NumberFormat pattoon = new NumberFormat("#,##0.00");
			WritableCellFormat xlsDoubleCellFormat = new WritableCellFormat(
					f_det, pattoon);
			xlsDoubleCellFormat.setAlignment(Alignment.RIGHT);
			xlsDoubleCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 数据字体Int
			NumberFormat pattoonInt = new NumberFormat("#,##0");
			WritableCellFormat xlsIntCellFormat = new WritableCellFormat(f_det,
					pattoonInt);
			xlsIntCellFormat.setAlignment(Alignment.RIGHT);
			xlsIntCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 数据格式 Date
			DateFormat xlsdateformat = new DateFormat("yyyy-MM-dd");
			WritableCellFormat xlsDateFormat = new WritableCellFormat(f_det,
					xlsdateformat);
			xlsDateFormat.setAlignment(Alignment.CENTRE);
			xlsDateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 数据格式 DATETIME
			DateFormat xlsdateformatdtime = new DateFormat(
					"yyyy-MM-dd hh:mm:ss");
			WritableCellFormat xlsDateFormatDtime = new WritableCellFormat(
					f_det, xlsdateformatdtime);
			xlsDateFormatDtime.setAlignment(Alignment.CENTRE);
			xlsDateFormatDtime.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 创建字体（说明）
			WritableFont f_memo = new WritableFont(WritableFont.createFont(
					"微软雅黑"), 9);
			WritableCellFormat format_memo = new WritableCellFormat(f_memo);
			format_memo.setAlignment(Alignment.LEFT);
			format_memo.setBorder(Border.ALL, BorderLineStyle.THIN);

			// From here wb is non-null, so the finally block closes the workbook if an exception
			// skips the normal close.
			wb = Workbook.createWorkbook(exportTarget);
			WritableSheet ws = wb.createSheet(name, 0);

			// 根据条件获取要导出的列
			List includelist = null;

			// Column order follows include, not tableTitles. Names with no matching title are
			// dropped, and a name listed twice adds the same title twice.
			if (include != null) {
				includelist = new ArrayList();
				for (int i = 0; i < include.length; i++) {
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						TableTitle tt = (TableTitle) it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				// 默认去掉序号列或隐藏的列
				includelist = new ArrayList();

				for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					// 序号列
					if (tt.getWidth() <= 2) {
						continue;
					}
					// 隐藏的列
					if (tt.isHidden()) {
						continue;
					}

					includelist.add(tt);

				}
			}

			// 去掉不需要的列
			if (except != null) {
				// except filters either branch's result, removing through the iterator so the loop
				// stays valid.
				for (Iterator it1 = includelist.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}

			// Moves the kept titles to the front of the caller's list. Example: titles [a,b,c]
			// with include [c] become [c,a,b], so exceptPos is 1 and columns 1 and 2 are hidden at
			// the end.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}

			// Number of leading columns that stay visible; every column from this index onward is
			// given width 0 after the data is written.
			int exceptPos = includelist.size();

			// 大表头
			int count = 0;
			// 合并单元格
			ws.mergeCells(0, 0, count, 0);

			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件");
			sb.append(",");
			sb.append("注：如建立其他工作表,请复制模板工作表,");
			sb.append("同一个工作薄的不同工作表属于同一个数据类！");
			sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");

			// Row 0 holds the memo text; since count is 0, the merge above spans only column 0.
			ws.addCell(new Label(0, 0, sb.toString(), format_memo));

			ws.addCell(new Label(0, 1, "", format_title));

			ws.addCell(new Label(1, 1, "", format_memo));

			ws.addCell(new Label(0, 2, "数据名称", format_title));
			ws.addCell(new Label(1, 2, name, format_memo));

			// Leaves row 3 empty, so the sheet reads: 0 memo, 1 blank, 2 data name, 3 empty, 4
			// display names, 5 field names.
			ws.insertRow(3);

			int col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay(), format_title));

				col++;
			}

			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), format_title));

				col++;

			}

			// 隐藏小表头
			ws.setRowView(5, true);
			// Rows 5 and 1 are hidden but keep their contents, so the field-name row stays in the
			// file.
			ws.setRowView(1, true);

			Label xlslabel = null;
			// row is incremented before each record is written, so the first record lands on row
			// 6.
			int row = 5;
			jxl.write.Number xlsnum;

			for (Iterator it1 = data.iterator(); it1.hasNext();) {
				Map d = (Map) it1.next();
				col = 0;
				row++;

				for (int k = 0; k < tableTitles.size(); k++) {

					// Runs for every column of every record, so column widths are set only when
					// data is non-empty.
					ws.setColumnView(k, 13);

					tt = (TableTitle) tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						// Timestamp is tested before Date because it is a subclass of Date; in the
						// other order it would get the date-only format. Both branches add
						// 3600000*8 = 28,800,000 ms (8 hours) to the value before writing it.
						if (cellData instanceof Timestamp) {
							// 日期时间

							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime()+3600000*8);
							DateTime dt = new DateTime(col, row, datetime,
									xlsDateFormatDtime);
							ws.addCell(dt);

						} else if (cellData instanceof Date) {
							// 日期

							java.util.Date date = new java.util.Date(
									((java.util.Date) cellData).getTime()+3600000*8);
							DateTime dt = new DateTime(col, row, date,
									xlsDateFormat);
							ws.addCell(dt);

						} else if (cellData instanceof Integer) {
							// 数字

							xlsnum = new jxl.write.Number(col, row,
									((Number) cellData).doubleValue(),
									xlsIntCellFormat);
							ws.addCell(xlsnum);
						} else if (cellData instanceof Double) {
							// 数字

							xlsnum = new jxl.write.Number(col, row,
									((Number) cellData).doubleValue(),
									xlsDoubleCellFormat);
							ws.addCell(xlsnum);
						} else if (cellData instanceof BigDecimal) {

							xlsnum = new jxl.write.Number(col, row,
									((Number) cellData).doubleValue(),
									xlsDoubleCellFormat);
							ws.addCell(xlsnum);
						} else if (cellData instanceof byte[]) {
							// The image is anchored at the cell and spans 2 columns by 3 rows.
							WritableImage image = new WritableImage(col, row,
									2, 3, (byte[]) cellData);
							ws.addImage(image);
						} else if (cellData instanceof File) {
							WritableImage image = new WritableImage(col, row,
									2, 3, (File) cellData);
							ws.addImage(image);
						} else if (cellData instanceof Collection) {
							// An empty collection leaves the cell unwritten, with no border,
							// whereas a null value writes a bordered empty label.
							if (((Collection) cellData).size() > 0) {
								String txt = CollectionUtils.toString(
										(Collection) cellData, "#this");
								xlslabel = new Label(col, row, txt, format_memo);
								ws.addCell(xlslabel);
							}
						} else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, format_memo);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(col, row, "", format_memo);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}

			// 隐藏不需要导出的列
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++)
					ws.setColumnView(i, 0);
			}

			// wb is set to null after a successful close, so the finally block does not close it a
			// second time.
			wb.write();
			wb.close();
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			// The exception itself is passed on as the cause, so its stack goes with the rethrow.
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Runs only when writing failed part way; errors from this close are printed and
			// swallowed so the original BfpException propagates.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	
	
	/*************功能：	导出grid到excel文件，默认导出所有页
	 * *************参数：property,设置属性
	 * 								exportPage,导出页
	 ***/
	public void exportGrid() throws BfpException {

		// The "exportCurrentPage" system parameter is a comma-separated list of activity codes; if
		// it contains this activity's code, only the current page is exported by default.
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					getMActivity().getCode());
		}
		// A re-query happens when !isCurrentPage || (all && !currentPage). Activity not listed:
		// always re-query. Listed, with exportPage "all": re-query. Listed, with "currentPage":
		// keep the page. "currentPageForce" sets both flags, so it never re-queries.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true; // 强制导出当前页
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Grid settings cached under "jqgridParams_"+property are reused; otherwise the model is
		// rebuilt from the property alone.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_" + property);
		if (setting == null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils
					.map().put("property", property).get()));
		Map tb = null;
		Page page = getPager();
		// The page number and size are saved here and restored in finally, even if the query
		// throws.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached list is put back in finally, so later page-based calls see the rows that were
		// on screen rather than the full export set.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// 执行页面API，改变分页
			// 如果对象没有按照当前页导出或者是all导出所有页的数据
			if (!isCurrentPage || (all && !currentPage))
			{
				// Page 0 with Integer.MAX_VALUE rows asks for everything in one query; the list is
				// then reread from dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);

			tb = getJqGridJsonData(setting, dataList, page);

		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,
				setting, tb == null ? null : (List) tb.get("rows"));
		// The file is written and its URL is handed to the page under "exportFilePath".
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils
				.list(sheetData));

		addInitData("exportFilePath", filePath);
	}
	
	
	/**
	 * 发信息
	 */
	public void sendMsg() throws BfpException{
		setUiEvent(true);
		ArrayList initialdata = (ArrayList)getBfpActivityContext().get("dataList");
		// "oid" holds comma-separated contract ids. Ids with no cached row are skipped silently.
		String oids = this.getParameter("oid");
		String[] str = oids.split(",");
		boolean sended=false;
		for(int i=0;i<str.length;i++){
			String oid = str[i].toString();		
			Map dataInfo = findByOid(initialdata, oid);
			if(dataInfo==null){
				continue;
			}
			String room = (String)dataInfo.get("room");
			String telNo = (String)dataInfo.get("tel");
			String saleMan = (String)dataInfo.get("saler");
			// unPay comes from NumberUtils.sub applied to the row's shouldPay and havePay
			// BigDecimals, and is inserted into the message text with the room and salesperson.
			String unPay = NumberUtils.sub((BigDecimal) dataInfo.get("shouldPay"), (BigDecimal) dataInfo.get("havePay")).toString();
			String msgContent = "为了避免影响您购买房屋"+room+"的进程，请您及时缴纳欠款"+unPay+"元，具体请与你的置业顾问"+saleMan+"联系！";
			this.sendMessage(telNo, msgContent);
			sended=true;
		}
		// Returns "true" when at least one message was sent. A failing send throws and stops the
		// remaining ids.
		if(sended){
			addInitData("returnValue", "true");
		}else{
			addInitData("returnValue", "false");
		}
	}
	

	@Override
	public void changeCompany() throws BfpException {
		// Looks up the CompanyVO with the given oid in initialData's "company" list. Only a match
		// changes the company and adds returnValue; otherwise nothing is returned.
		this.setUiEvent(true);
		
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {

				List list = (List) initialdata.get("company");

				CompanyVO company = null;
				if (list != null) {
					for (Iterator it = list.iterator(); it.hasNext();) {
						Object item = it.next();
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds three conditions: company and project are required combo boxes, and keywords is
	 * optional. Company stores the oid and project stores the code of the chosen item.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		// The current company's oid is the default, replaced by "companyCond" from initial() when
		// that is non-empty.
		condition.setDefalutValue(getCompany().getOid());
		
		String companyCond = getBfpActivityContext().get("companyCond") == null ? ""
				: getBfpActivityContext().get("companyCond").toString();
		if (StringUtils.isNotEmpty(companyCond)) {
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
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");

		condition.setRelativeComp(variable);

		String projectCond = getBfpActivityContext().get("projectCond") == null ? ""
				: getBfpActivityContext().get("projectCond").toString();
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);


		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();


		// Names must match the keys in the service's rows. The hidden "contractid" column is the
		// key findByOid searches, and room, tel, saler, shouldPay and havePay are read by sendMsg.
		tt = new ReportQueryTitle();
		tt.setDisplay("合同id");
		tt.setHidden(true);
		tt.setName("contractid");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户id");
		tt.setHidden(true);
		tt.setName("cusOid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("status");
		tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("room");
		tt.setWidth(150);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁面积");
		tt.setName("rentArea");
		tt.setWidth(70);
		tt.setFormat("##,###.00");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("tel");
		tt.setWidth(110);
		tt.setAlign("left");
		list.add(tt);



		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("payDate");
		tt.setWidth(90);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应交金额");
		tt.setName("shouldPay");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已交金额");
		tt.setName("havePay");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("overDays");
		tt.setFormat("##,###");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务员");
		tt.setName("saler");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salerGroup");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("最近跟进日期");
		tt.setName("lastcontactDate");
		tt.setWidth(100);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("最近跟进内容");
		tt.setName("lastContactContent");
		tt.setAlign("left");
		tt.setWidth(300);
		list.add(tt);
		
		return list;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Condition values are merged with voucherType, type and dateCond that initial() stored; a
		// missing context value is put in as null.
		Map<String, String> Conds = toParameterMap(queryDataList);	
		String voucherType = (String) getBfpActivityContext().get("voucherType");
		String type = (String) getBfpActivityContext().get("type");
		String dateCond = (String) getBfpActivityContext().get("dateCond");
		Conds.put("voucherType", voucherType);
		Conds.put("type", type);
		Conds.put("dateCond", dateCond);

		Page page = getPager();
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		// The service takes its parameters in this order: conditions, page size, current page.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		Map<String, Object> rs = (Map<String, Object>) this
				.InvokeCtrlService("findRentUnPayTipData", paramList);
		
		
		// A missing totalNumber counts as 0, leaving the pager with no pages.
		int totalNumber = rs.get("totalNumber") == null ? 0 : (Integer)rs.get("totalNumber");
		
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		List list = rs == null ? null : (List<Map>) rs.get("rows");
		
		// "sum" feeds getFooterData, and "dataList" is the cache searched by sendMsg and
		// getBasicData.
		getBfpActivityContext().put("sum", rs.get("sum"));
		
		getBfpActivityContext().put("dataList", list);
		return list;
	}
	
	
	public int getPageSize(){
		// Fixed at 100 rows per page regardless of settings.
		return 100;
	}
	
	public void getFooterData()
	{
		this.setUiEvent(true);
		
		Map sum = (Map) getBfpActivityContext().get("sum");
		// Adds the "rn" entry to the cached sum map itself before serialising it to JSON for the
		// footer.
		sum.put("rn", "共计");
		
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
		
	}
	

	/**
	 * 根据其它列参数控制列表信息，请求参数component为控件名称
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Stores a where-fragment under "promptParamCustomWhere" for the dependent prompt named by
		// "component", then lets the superclass apply it. Single quotes in the values are doubled
		// so each value stays inside its quoted literal.
		String component = this.getParameter("component");
		
		if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
			else
			{
				// With no project selected, the building prompt is filtered by "oid=null" instead
				// of being left unfiltered.
				getBfpActivityContext().put("promptParamCustomWhere",
				" and BuildingVO.project.oid=null ");
			}
		} 
		else if ("project".equals(component)) {
			String company = getParameter("company");

			// For "project", "salegroup" and "paymentMode", an empty parent value puts nothing, so
			// any fragment already in the context is not overwritten here.
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		}
		else if("salegroup".equals(component))
		{
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and (SaleGroupVO.project.oid='" + project.replace("'", "''") + "' or SaleGroupVO.project.oid is null) ");
			}
		}
		else if("saler".equals(component))
		{
			String project = getParameter("project");
			String promptParamCustomWhere = "";
			if (!StringUtils.isEmpty(project)) {
				
				promptParamCustomWhere =  " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff " +
						" from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='" + project.replace("'", "''") + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}

			// The salesperson filter ANDs two subqueries. Example: project P1 and no salegroup
			// gives staff in P1 or project-less groups, AND staff in lines whose parent is null.
			String salegroup = getParameter("salegroup");
			if (!StringUtils.isEmpty(salegroup)) {

				promptParamCustomWhere +=  " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff " +
							" from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='" + salegroup.replace("'", "''") + "')";
			}
			else
			{
				promptParamCustomWhere +=  " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff " +
				" from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
			}
			
			this.getBfpActivityContext().put("promptParamCustomWhere",promptParamCustomWhere);
			
		}
		else if("paymentMode".equals(component))
		{
			String project = getParameter("project");
			
			if (!StringUtils.isEmpty(project)) {

				this.getBfpActivityContext().put("promptParamCustomWhere",
						 " and PaymentModeVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}
		
		super.setQeruySchemeParam();
	}
	
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// "sendMsg" and "dataInfo" are handled here; every other action code goes to the
		// superclass.
		if("sendMsg".equals(action.getCode())){
			sendMsg();
		}else if("dataInfo".equals(action.getCode())){
			getBasicData();
		}else{
			
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action){
		if("dataInfo".equals(action.getCode())){
			// "dataInfo" answers through init data, so it returns "none" as its result.
			return "none";
		}else{
			return super.getExecActionResult(action);
		}
		
	}

	
	public void getBasicData() throws BfpException {
		setUiEvent(true);

		
		String oid = this.getParameter("oid");
		if (!StringUtils.isEmpty(oid)) {
			ArrayList list = (ArrayList) getBfpActivityContext().get(
					"dataList");

			// Finds the row by "contractid" in the cached "dataList". When found, it is stored as
			// "dataInfo", enrolled as the operation value object and returned; an empty oid or no
			// match returns nothing.
			Object dataInfo = findByOid(list, oid);
			if (dataInfo != null) {				
				
				getBfpActivityContext().put("dataInfo", dataInfo);
				enrollOprValueObject(dataInfo);
				addInitData("returnValue", dataInfo);
			}
		}
	}
	
	
	@Override
	public void initial() throws BfpException {
		// The superclass initialises first, then request parameters are copied into the context.
		super.initial();
		String voucherType = getParameter("voucherType");
		
		if (!StringUtils.isEmpty(voucherType)) {
			getBfpActivityContext().put("voucherType", voucherType);
			addInitData("voucherType", voucherType);
		}
		String projectCond = getParameter("projectCond");
		
		String companyCond = getParameter("companyCond");
		
		String year = getParameter("year");
		
		String month = getParameter("month");
		
		//当year或month不为空时设定endDate，默认为当前日期
		if(!StringUtils.isEmpty(year) || !StringUtils.isEmpty(month)){
			if(StringUtils.isEmpty(year)){
				year = new SimpleDateFormat("yyyy").format(new Date());
			}
			String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			if(!StringUtils.isEmpty(year) && !StringUtils.isEmpty(month)){
				endDate = year+"-"+month+"-"+new java.util.GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
			}
			
			getBfpActivityContext().put("endDate", endDate);
		}
		
		// These are stored even when null, replacing any value from an earlier call.
		getBfpActivityContext().put("projectCond", projectCond);
		getBfpActivityContext().put("companyCond", companyCond);
		getBfpActivityContext().put("bizType", getParameter("bizType"));
		getBfpActivityContext().put("payResult", getParameter("payResult"));
		getBfpActivityContext().put("dateCond", getParameter("dateCond"));
		getBfpActivityContext().put("type", getParameter("type"));
		
		if(!StringUtils.isEmpty(this.getParameter("hideCondition")))
		{
			this.addInitData("hideCondition", this.getParameter("hideCondition"));
		}
		
		// Any non-empty "roomMoneyName" restricts the income/expense property to the sale-room
		// back-amount type.
		if(!StringUtils.isEmpty(getParameter("roomMoneyName"))){
			getBfpActivityContext().put("inExpensePropertyCond", InExpensePropertyCon.getSaleRoomBackAmountType());
		}
		
	}
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into one .xlsx
		// file and returns its URL.
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is stripped so the path joins onto the host real
			// path.
			tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
			// A fresh uuid directory per export keeps files with the same name apart.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator
					+ StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				// 设置列宽
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column i takes its width and hidden flag from the i-th colModel entry, so entry
				// order must match cell order.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null)
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}
				List rows = (List) sheetData.get("rows");
				// Sheet row i is rows.get(i); a null entry leaves that row empty rather than
				// shifting later rows up.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// The row's cellstyle and the cell's style are joined with ";".
								// Example: "a" and "b" give "a;b"; with no row style the result is
								// ";b".
								style = cell.get("style") == null ? style
										: style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// 锁定
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// 读取保护密码
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Called once, after every sheet has been filled.
			tool.setCreateFreezePane(2, 4, 2, 4);
			File file = tool.save();
			// The host real path is stripped from the file path and backslashes become slashes,
			// giving a URL under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),
					"");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			// Any failure is wrapped in BfpException; the finally block still closes the tool.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the superclass settings, then turns off multi-select and the footer and
		// turns on row numbers.
		JSONObject setting = super.getJqGridModel(params);
		// 设置表格模型
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);	
		return setting;
	}
	
	
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Only delegates to the superclass.
		return super.toParameterMap(queryDataList);
	}
}
