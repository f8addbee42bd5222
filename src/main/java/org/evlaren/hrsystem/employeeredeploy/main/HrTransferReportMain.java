/*
 * Builds a yearly staff-transfer report: query conditions for company, year and employment status,
 * a grid column layout shaped by how many organisation levels the result holds, and an Excel
 * export of the same rows. queryDataList fetches rows through the findTransferReport service and
 * stores the whole result under transferList in the activity context. getTableTitle reads that
 * result to build the columns and records the level count as departLevel. exportToExcel calls
 * getTableTitle first, so departLevel is set before exportToExcelAll reads it to place group
 * headings and merge organisation cells.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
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

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class HrTransferReportMain extends ReportJqMain {

	/**
	 * Switches the current company.
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				// match by oid directly instead of building an expression from the request value
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO vo : list) {
						if (vo != null && companyoid.equals(vo.getOid())) {
							company = vo;
							break;
						}
					}
				}
				// The company changes only when the request oid equals the oid of an entry in the
				// initialData company list. A missing parameter, list or match leaves both the
				// company and returnValue unset.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	public void changeYear() throws BfpException {
		queryData();
	}

	@Override
	public void queryData() throws BfpException {
		// Grid-data requests skip the base query, so only other actions refresh the result through
		// super.queryData.
		if (!"getJqGridData".equals(this.getAction().getCode())) {
			super.queryData();
		}
	}

	/**
	 * Builds the three search conditions in display order: a company combobox, a year field
	 * formatted as yyyy, and a status drop-down.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("\u516c\u53f8");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany must return a company before the
		// conditions are built.
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("\u5e74\u5ea6");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("incumbencyStatus");
		condition.setLabel("\u5728\u804c\u72b6\u6001");
		StringBuffer sb = new StringBuffer();
		// The status control is raw HTML with option values 1, 2 and 3, and value 1 is
		// preselected.
		sb.append("<select name ='incumbencyStatus'  class='sel' style='width:120px;'>")
				.append("<option selected value='1'>\u5728\u804c</option>").append("<option value='2'>\u79bb\u804c</option>")
				.append("<option value='3'>\u5168\u90e8</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Runs the query first because the title layout depends on the "transferList" result; a query
	 * failure is rethrown as an unchecked exception.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		try {
			queryData();
		} catch (BfpException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		Map data = (Map) this.getBfpActivityContext().get("transferList");
		return (List<ReportQueryTitle>) (List) getTransferListTableTitle(data);
	}

	/**
	 * Returns an empty list when the result or its orgMap is missing. Otherwise it emits a hidden
	 * oid column and a visible org column per level, then position and staff columns, then five
	 * year columns.
	 */
	public List<? extends org.evlaren.web.taglib.data.TableTitle> getTransferListTableTitle(Map orgData) {
		List<ReportQueryTitle> list = new ArrayList();
		if (orgData == null || orgData.get("orgMap") == null) {
			return list;
		}

		ReportQueryTitle tt = null;
		Map orgMap = (Map) orgData.get("orgMap");
		// Stored as departLevel because exportToExcelAll reads it to count its Roman-numeral
		// headings and merged columns.
		int maxLevel = NumberUtils.getInt(orgMap.get("maxLevel"));
		getBfpActivityContext().put("departLevel", maxLevel);
		Map conds = (Map) orgMap.get("conds");
		// The year condition must be present and numeric, or this throws.
		int year = Integer.parseInt(conds.get("year").toString());
		String baseCell = "";
		// With maxLevel 2 the list becomes oid1, org1, oid2, org2, oidFirm, orgFirm, oidStaff,
		// orgStaff, year1 to year5, which is 13 titles.
		for (int i = 1; i <= maxLevel; i++) {
			boolean hasDept = Boolean.TRUE.equals(orgMap.get("dept" + i));
			boolean hasComp = Boolean.TRUE.equals(orgMap.get("comp" + i));

			// add oid col
			tt = new ReportQueryTitle();
			tt.setDisplay("");
			tt.setName("oid" + i);
			tt.setHidden(true);
			list.add(tt);

			// add org[i] col
			String display = (hasComp && hasDept) ? "\u516c\u53f8,\u90e8\u95e8" : (hasComp ? "\u516c\u53f8" : "\u90e8\u95e8");
			tt = new ReportQueryTitle();
			tt.setDisplay(display);
			tt.setName("org" + i);
			// The OGNL expression shows a backslash literal in place of a null orgN value.
			tt.setExpression("null==org" + i + " ? '\\\\' : org" + i);
			tt.setWidth(100);
			tt.setGroupNumber2(2);
			tt.setGroupText2(NumberUtils.int2Roman(i));
			// Each level's rows span by the oids of the levels above it: level 1 uses "oid1",
			// level 2 uses ".oid1", and level 3 uses ".oid1.oid2".
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oid" + i : baseCell);
			list.add(tt);
			baseCell += ".oid" + i;
		}
		// add oid col
		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oidFirm");
		tt.setHidden(true);
		list.add(tt);

		// add current position col
		tt = new ReportQueryTitle();
		tt.setDisplay("\u5f53\u524d\u5c97\u4f4d");
		tt.setName("orgFirm");
		tt.setWidth(140);
		tt.setRowspanBy("oidFirm");
		list.add(tt);

		// add oid col
		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oidStaff");
		tt.setHidden(true);
		list.add(tt);

		// add staff name col
		tt = new ReportQueryTitle();
		tt.setDisplay("\u59d3\u540d");
		tt.setName("orgStaff");
		tt.setWidth(100);
		tt.setRowspanBy("oidStaff");
		list.add(tt);

		// one column per year, counting back from the selected year
		for (int j = 1; j <= 5; j++) {
			tt = new ReportQueryTitle();
			// The post-decrement labels year1 with the selected year N and year5 with N-4.
			tt.setDisplay((year--) + "\u5e74");
			tt.setName("year" + j);
			tt.setWidth(200);
			tt.setGroupNumber3(10);
			tt.setGroupText3("\u4e2a\u4eba\u5c97\u4f4d\u6f14\u5316\u60c5\u51b5");
			list.add(tt);
		}
		return list;
	}

	public int getPageSize() {
		// The whole result is treated as a single page, so the grid never pages it.
		return Integer.MAX_VALUE;
	}

	/**
	 * Passes the conditions, page size and current page to the findTransferReport service, in that
	 * order. It then updates the pager's total and returns the result's rows list, which is null
	 * when the service returns null.
	 */
	public java.util.List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		Page page = this.getPager();

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));

		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
		Map rs = (Map) this.InvokeCtrlService("findTransferReport", paramList);
		// A missing result or total counts as 0 rows. A present total must be an Integer for the
		// cast to succeed.
		int totalNumber = (rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs.get("totalNumber")).intValue());

		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// The full map is stored, not only the rows, because getTableTitle later reads its orgMap.
		this.getBfpActivityContext().put("transferList", rs);
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Fills the pager settings from the freshly built titles, re-queries every row when needed,
	 * and then maps each row to a value per title. The rows are written into one sheet, and the
	 * file name is returned as exportFilePath.
	 */
	@Override
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = getTableTitle();
		this.getUIHelper().loadReportSetting(this.getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The activity exports only the current page when its code appears in the
			// comma-separated exportCurrentPage system parameter.
			isCurrentPage = (Arrays.asList(settings.split(","))).contains(this.getMActivity().getCode());
		}

		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));

		List datas = null;
		// All rows are re-queried unless the activity is current-page-only and the request does
		// not ask for exportPage=all.
		if (!isCurrentPage || (all && !currentPage)) {
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				// The pager is widened to one unbounded page for this query only. The finally
				// block restores its page and size even if the query fails.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}

		// The rows come from the queryList context entry, not from the transferList map.
		datas = (List) getBfpActivityContext().get("queryList");

		try {
			String sheetName = this.getMActivityCode();
			java.util.List exportData = new ArrayList();

			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name depends on the activity code and the login number, so each export
			// overwrites the same user's one before.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}

			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();

					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// A title's OGNL expression takes precedence; otherwise its property path
						// is used, or its name when the path is empty.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							// A failed evaluation becomes an empty string, so one bad column does
							// not abort the export.
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}

			this.exportToExcelAll(new String[] { this.getMActivity().getName() }, new List[] { tableTitles }, new List[] { exportData }, excelFile, null, null);
			this.addInitData("exportFilePath", excelFile.getName());

		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}

	}

	/**
	 * Writes one sheet per entry of names, taking titles and data at the same index. Names without
	 * titles are skipped, and the workbook is opened only when the first usable sheet appears. Row
	 * 3 holds the group headings, row 4 the display labels, row 5 the column names, and the data
	 * starts at row 6.
	 */
	public void exportToExcelAll(String names[], List tts[], List datas[], File file, String include[], String except[]) throws BfpException {

		if (names != null && names.length > 0) {
			WritableWorkbook wb = null;
			try {
				for (int n = 0; n < names.length; n++) {
					String name = names[n];
					List tableTitles = tts != null && tts.length > n ? tts[n] : null;
					List data = datas != null && datas.length > n ? datas[n] : null;

					if (tableTitles != null && tableTitles.size() > 0) {
						WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
						WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
						headerFormat.setAlignment(Alignment.CENTRE);

						WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
						WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
						titleFormat.setAlignment(Alignment.CENTRE);
						titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
						titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						WritableCellFormat titleFormat1 = new WritableCellFormat(titleFont);
						titleFormat1.setAlignment(Alignment.CENTRE);
						titleFormat1.setBackground(Colour.SKY_BLUE);
						titleFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
						titleFormat1.setBorder(Border.ALL, BorderLineStyle.THIN);

						WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
						WritableCellFormat detFormat = new WritableCellFormat(detFont);
						detFormat.setAlignment(Alignment.CENTRE);
						detFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
						detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						NumberFormat nf = new NumberFormat("0.00");
						WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
						doubleFormat.setAlignment(Alignment.CENTRE);
						doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						NumberFormat nfi = new NumberFormat("0");
						WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
						intFormat.setAlignment(Alignment.CENTRE);
						intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						DateFormat df = new DateFormat("yyyy-MM-dd");
						WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
						dateFormat.setAlignment(Alignment.CENTRE);
						dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						// date and time
						DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
						WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
						datetimeFormat.setAlignment(Alignment.CENTRE);
						datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
						WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
						normalFormat.setAlignment(Alignment.CENTRE);
						normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

						if (wb == null) {
							wb = Workbook.createWorkbook(file);
						}

						WritableSheet ws = wb.createSheet(name, n);

						List<TableTitle> includelist = null;
						// With include, columns follow the include order and unknown names are
						// dropped. Without it, every title wider than 2 is kept.
						if (include != null) {
							includelist = new ArrayList();
							for (int i = 0; i < include.length; i++) {
								for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
									TableTitle tt = it1.next();
									if (tt.getName().equals(include[i])) {
										includelist.add(tt);
										break;
									}
								}
							}
						} else {
							includelist = new ArrayList();
							for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
								TableTitle tt = it1.next();
								if (tt.getWidth() <= 2) {// skip very narrow columns
									continue;
								}
								includelist.add(tt);
							}
						}

						if (except != null) {
							for (Iterator<TableTitle> it1 = includelist.iterator(); it1.hasNext();) {
								TableTitle tt = it1.next();
								for (int j = 0; j < except.length; j++) {
									if (tt.getName().equals(except[j])) {
										it1.remove();
										break;
									}
								}
							}
						}

						// Kept columns are moved to the front of tableTitles, so the dropped ones
						// sit from exceptPos onward and are hidden at the end.
						if (includelist.size() < tableTitles.size()) {
							tableTitles.removeAll(includelist);
							tableTitles.addAll(0, includelist);
						}

						// first position of the excluded columns
						int exceptPos = includelist.size();

						// departLevel must already be in the context; a null value fails on
						// unboxing, which is why getTableTitle has to run first.
						int level = (Integer) getBfpActivityContext().get("departLevel");

						String[] mergeTitles = {};
						String mergeTit = "";

						for (int i = 1; i <= level; i++) {
							mergeTit += NumberUtils.int2Roman(i) + ",";
						}
						// The Roman-numeral level headings go on row 3, two columns apart; with
						// level 2, "I" lands in column 1 and "II" in column 3.
						mergeTitles = mergeTit.split(",");
						int t = 1;
						for (int i = 0; i < mergeTitles.length; i++) {
							String title = mergeTitles[i];
							ws.mergeCells(t, 3, t, 3);
							ws.addCell(new Label(t, 3, title, titleFormat1));
							t += 2;
						}

						List tits = new ArrayList();
						for (int i = 0; i < tableTitles.size(); i++) {
							TableTitle tt = (TableTitle) tableTitles.get(i);
							if (!tt.isHidden() && tt.getWidth() != 0) {
								tits.add(tt);
							}
						}

						// Only visible, non-zero-width titles from index level onward get a
						// heading over rows 3 and 4. The orgFirm heading is shifted by level+1 and
						// the others by level+2, so at level 2, tits index 2 lands in column 5 or
						// 6.
						for (int i = level; i < tits.size(); i++) {
							int loop = i + level + 1;
							int loop2 = i + level + 2;
							TableTitle tt = (TableTitle) tits.get(i);
							if (tt.getName().indexOf("orgFirm") != -1) {
								ws.mergeCells(loop, 3, loop, 4);
								ws.addCell(new Label(loop, 3, tt.getDisplay(), titleFormat1));
							} else {
								ws.mergeCells(loop2, 3, loop2, 4);
								ws.addCell(new Label(loop2, 3, tt.getDisplay(), titleFormat1));
							}
						}

						ws.insertRow(6);

						// header
						int col = 0;
						TableTitle tt = null;
						for (int i = 0; i < tableTitles.size(); i++) {
							tt = (TableTitle) tableTitles.get(i);
							String label = tt.getDisplay();
							if (label != null) {
								label = label.toLowerCase().replaceAll("<br>", "");
							}
							ws.addCell(new Label(col, 4, label, titleFormat1));
							// The column width is 14 plus a tenth of the title width, so a width
							// of 100 gives 24 and 200 gives 34. Hidden or zero-width titles get
							// width 0.
							ws.setColumnView(col, tt.isHidden() || tt.getWidth() == 0 ? 0 : 14 + tt.getWidth() / 10);
							col++;
						}

						col = 0;
						for (int i = 0; i < tableTitles.size(); i++) {
							tt = (TableTitle) tableTitles.get(i);
							ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
							ws.setColumnView(col, tt.isHidden() || tt.getWidth() == 0 ? 0 : 14 + tt.getWidth() / 10);
							col++;
						}
						ws.setRowView(5, true);
						ws.setRowView(1, true);
						// records
						int row = 5;
						Label xlslabel = null;
						for (Iterator it1 = data.iterator(); it1.hasNext();) {
							Map d = (Map) it1.next();
							col = 0;
							row++;
							for (int k = 0; k < tableTitles.size(); k++) {
								tt = (TableTitle) tableTitles.get(k);
								Object cellData = d.get(tt.getName());
								if (cellData != null) {
									if (cellData instanceof Timestamp) {
										// Timestamps and dates are shifted forward by a fixed
										// 28800000 ms before they are written.
										Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() + 28800000);
										ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
									} else if (cellData instanceof java.util.Date) {
										java.util.Date date = new Date(((java.util.Date) cellData).getTime() + 28800000);
										DateTime dateTime = new DateTime(col, row, date, dateFormat);
										ws.addCell(dateTime);
									} else if (cellData instanceof Integer) {
										jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
										ws.addCell(number);
									} else if (cellData instanceof Double) {
										jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
										ws.addCell(number);
									} else if (cellData instanceof BigDecimal) {
										jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
										ws.addCell(number);
									} else if (cellData instanceof byte[]) {
										// Byte arrays and files are inserted as images spanning 2
										// columns by 3 rows.
										WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[]) cellData);
										ws.addImage(writableImage);
									} else if (cellData instanceof File) {
										WritableImage writableImage = new WritableImage(col, row, 2, 3, (File) cellData);
										ws.addImage(writableImage);
									} else if (cellData instanceof Collection) {
										// An empty collection leaves its cell unwritten. A
										// non-empty one is joined into text through
										// CollectionUtils.toString.
										if (((Collection) cellData).size() > 0) {
											String txt = CollectionUtils.toString((Collection) cellData, "#this");
											xlslabel = new Label(col, row, txt, normalFormat);
											ws.addCell(xlslabel);
										}
									} else {
										String txt = cellData.toString();
										xlslabel = new Label(col, row, txt, normalFormat);
										ws.addCell(xlslabel);

									}
								} else {
									xlslabel = new Label(col, row, "", normalFormat);
									ws.addCell(xlslabel);
								}
								col++;
							}

						}
						// merge cells of the organisation columns
						int startRow = 5;
						int loop = 1;
						// org1 is merged on its own column. Each deeper org column is passed with
						// its parent level's column as a combined key, but only while loop is
						// below level. orgFirm is paired with the deepest level's org column.
						for (int i = 0; i < tits.size(); i++) {
							TableTitle tt1 = (TableTitle) tits.get(i);
							if ("org1".equals(tt1.getName())) {
								TransferDataUtils._singleton().rowsMerger(data, detFormat, ws, tt1.getName(), startRow, i + 1, false);
							} else if (tt1.getName().indexOf("org") != -1 && !"orgFirm".equals(tt1.getName())) {
								if (loop < level) {
									TransferDataUtils._singleton().rowsMerger(data, detFormat, ws, "org" + loop + "," + tt1.getName(), startRow, i + (loop + 1), true);
									loop++;
								}
							} else if ("orgFirm".equals(tt1.getName())) {
								TransferDataUtils._singleton().rowsMerger(data, detFormat, ws, "org" + level + "," + tt1.getName(), startRow, i + (level + 1), true);
							}
						}

						// hide the excluded columns
						if (exceptPos > 0) {
							for (int i = exceptPos; i < tableTitles.size(); i++) {
								ws.setColumnView(i, 0);
							}
						}
					}
				}
				// The workbook is written once, after every sheet has been filled.
				wb.write();
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				// When no name had titles, no workbook exists and the finally block throws
				// IllegalArgumentException.
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						throw new BfpException(e.getMessage(), e);
					}
				} else {
					throw new IllegalArgumentException("the parameter is invalid!");
				}
			}
		}

	}
}
