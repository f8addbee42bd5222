package org.evlaren.investmentmanagement.investmentanalyze.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.evlaren.core.exception.BfpException;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	// 导出模板文件
	@SuppressWarnings({ "deprecation", "unchecked" })
	public void exportTemplateFile() throws BfpException {
		setUiEvent(true);
		try {
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			// 导出投资测算文件保存文件夹
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name comes from getMClass().getCode(), so every export for the same code
			// reuses and overwrites one file under the configured folder.
			File excelFile = new File(realPath + templateFilePath + File.separator + this.getMClass().getCode() + "_data.xls");
			// exportToExcel returns without writing when the target is not an existing regular
			// file, so the file must exist before that call.
			if (!excelFile.exists())
				excelFile.createNewFile();
			//查询部门列表
			List<OrgUnitVO> orgUnitList = (List<OrgUnitVO>) getBfpActivityContext().get("orgUnits");
			//以下内容按顺序设置每页的名称，每一页的数据不能为空，否则那一页将不被设置
			//分别对应页签名称和页的数据
			MeasureSchemeVO vo = (MeasureSchemeVO)getValueObject();
			/********按顺序设置每页的名称和数据，名称必须与数据一一对应********/
			List<String> titleList = new ArrayList<String>();
			List<List> dataLists = new ArrayList<List>();
			// 设置页"基本情况"
			List basicInfo = findBasicParaDatas(vo);
			// A page is added only when its list is non-null, item 1 (column titles) is non-null
			// and item 2 is a non-empty list. The list must have at least three items, since
			// get(1) and get(2) are called after only a null check. Sheets are written in the
			// order pages are added here, so moving a block reorders the workbook.
			if(!(basicInfo==null||basicInfo.get(1)==null||basicInfo.get(2)==null||((List)basicInfo.get(2)).isEmpty())){
				titleList.add("基本情况");
				dataLists.add(basicInfo);
			}
			// 设置页"土增税参数"
			List landAddedTax = findBasicLandAddedTaxParaDatas(vo);
			// This page, like every block testing LandType(vo) != 1, is left out whenever LandType
			// returns 1. Only this check also tests isEmpty() before reading items 1 and 2.
			if (MeasureSchemeUtils.getInstance().LandType(vo) != 1 && !(landAddedTax==null||landAddedTax.isEmpty()
					||landAddedTax.get(1)==null||landAddedTax.get(2)==null||((List)landAddedTax.get(2)).isEmpty())){
				titleList.add("土增税参数");
				dataLists.add(landAddedTax);
			}
			// 设置页"土增税预缴参数"
			List landAddedTaxPrepay = findBasicLandAddedTaxPreParaDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(landAddedTaxPrepay==null||landAddedTaxPrepay.get(1)==null||landAddedTaxPrepay.get(2)==null||((List)landAddedTaxPrepay.get(2)).isEmpty())){
				titleList.add("土增税预缴参数");
				dataLists.add(landAddedTaxPrepay);
			}
			//设置页"产品规划"
			List productScheme = findProductSchemeDatas(vo);
			if(!(productScheme==null||productScheme.get(1)==null||productScheme.get(2)==null||((List)productScheme.get(2)).isEmpty())){	
				titleList.add("产品规划");
				dataLists.add(productScheme);
			}
			//设置页"规划指标"
			List productIndex = findProductIndexDatas(vo);
			if(!(productIndex==null||productIndex.get(1)==null||productIndex.get(2)==null||((List)productIndex.get(2)).isEmpty())){	
				titleList.add("规划指标");
				dataLists.add(productIndex);
			}
			// 设置页"销售假设"
			List saleAssumption = findSaleParaDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(saleAssumption==null||saleAssumption.get(1)==null||saleAssumption.get(2)==null||((List)saleAssumption.get(2)).isEmpty())){
				titleList.add("销售假设");
				dataLists.add(saleAssumption);
			}
			// 设置页"运营假设"
			List operationAssumption = findOperationParaDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(operationAssumption==null||operationAssumption.get(1)==null||operationAssumption.get(2)==null||((List)operationAssumption.get(2)).isEmpty())){
				titleList.add("运营假设");
				dataLists.add(operationAssumption);
			}
			// 设置页"工程进度"
			List projectProgress = findProgressParaDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(projectProgress==null||projectProgress.get(1)==null||projectProgress.get(2)==null||((List)projectProgress.get(2)).isEmpty())){
				titleList.add("工程进度");
				dataLists.add(projectProgress);
			}
			// 设置页"开发测算科目"
			List developSubject = findPMeasureSubjectDatas(vo);
			if(!(developSubject==null||developSubject.get(1)==null||developSubject.get(2)==null||((List)developSubject.get(2)).isEmpty())){
				titleList.add("开发测算科目");
				dataLists.add(developSubject);
			}
			// 设置页"运营测算科目"
			List operationSubject = findPOpreationMeasureSubjectDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(operationSubject==null||operationSubject.get(1)==null||operationSubject.get(2)==null||((List)operationSubject.get(2)).isEmpty())){
				titleList.add("运营测算科目");
				dataLists.add(operationSubject);
			}
			// 设置页"现金流量科目"
			List cashflowSubject = findPCashflowSubjectDatas(vo);
			if(!(cashflowSubject==null||cashflowSubject.get(1)==null||cashflowSubject.get(2)==null||((List)cashflowSubject.get(2)).isEmpty())){
				titleList.add("现金流量科目");
				dataLists.add(cashflowSubject);
			}
			// 设置页"销售收入表"
			List salesIncome = findIncomeMDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(salesIncome==null||salesIncome.get(1)==null||salesIncome.get(2)==null||((List)salesIncome.get(2)).isEmpty())){
				titleList.add("销售收入表");
				dataLists.add(salesIncome);
			}
			// 设置页"项目收益表"
			List projectProfit = findProjectProfitMeasureDatas(vo);
			// The project profit list is tested on item 3 rather than item 2. exportToExcel sends
			// it to exportProjectProfitSheet and skips the usual structure check, so its layout
			// differs from the other pages.
			if(!(projectProfit==null||projectProfit.get(1)==null||projectProfit.get(3)==null||((List)projectProfit.get(3)).isEmpty())){
				titleList.add("项目收益表");
				dataLists.add(projectProfit);
			}
			// 设置页"运营收益表"
			List operatingIncome = findOperatingMeasureDatas(vo);
			if(MeasureSchemeUtils.getInstance().LandType(vo) != 1&&!(operatingIncome==null||operatingIncome.get(1)==null||operatingIncome.get(2)==null||((List)operatingIncome.get(2)).isEmpty())){
				titleList.add("运营收益表");
				dataLists.add(operatingIncome);
			}
			// 设置现金流量各页，页名取自键
			Map map = findCashflowDatas(vo);
			if(!(map==null||map.isEmpty())){
				Set set = map.entrySet();
				Iterator it  = set.iterator();
				while(it.hasNext()) {
					Map.Entry entry = (Map.Entry)it.next();
					titleList.add((String)entry.getKey());
					dataLists.add((List)entry.getValue());
				}
			}
			
			// 设置页"资金筹措表~融资计划" 
			List financingPlan = findFinancingDatas(vo, "financingPlan", "融资计划");
			if(!(financingPlan==null||financingPlan.get(1)==null||financingPlan.get(2)==null||((List)financingPlan.get(2)).isEmpty())){
				titleList.add("资金筹措表~融资计划");
				dataLists.add(financingPlan);
			}
			// 设置页"资金筹措表~开发"
			List financingDevelop = findFinancingDatas(vo, "financingDevelop", "开发");
			if(!(financingDevelop==null||financingDevelop.get(1)==null||financingDevelop.get(2)==null||((List)financingDevelop.get(2)).isEmpty())){
				titleList.add("资金筹措表~开发");
				dataLists.add(financingDevelop);
			}
			// 设置页"资金筹措表~运营"
			List financingOperation = findFinancingDatas(vo, "financingOpreation", "运营");
			if(!(financingOperation==null||financingOperation.get(1)==null||financingOperation.get(2)==null||((List)financingOperation.get(2)).isEmpty())){
				titleList.add("资金筹措表~运营");
				dataLists.add(financingOperation);
			}
			// 设置页"资金筹措表~汇总"
			List financingSum = findFinancingDatas(vo, "financingSum", "汇总");
			if(!(financingSum==null||financingSum.get(1)==null||financingSum.get(2)==null||((List)financingSum.get(2)).isEmpty())){
				titleList.add("资金筹措表~汇总");
				dataLists.add(financingSum);
			}
			// 设置页"测算结果"
			List calculationResult = findCalculationResultDatas(vo);
			if(!(calculationResult==null||calculationResult.get(1)==null||calculationResult.get(2)==null||((List)calculationResult.get(2)).isEmpty())){
				titleList.add("测算结果");
				dataLists.add(calculationResult);
			}
			String[] titlesInfo = (titleList == null && titleList.isEmpty()) ? new String[0] : titleList.toArray(new String[0]); 
			List[] datas = (dataLists == null && dataLists.isEmpty()) ? new List[0] : dataLists.toArray(new List[0]);
			exportToExcel(titlesInfo, datas, excelFile);
			// 设置导出文件
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e.getCause());
		}
	}


	/**
	 * 
	 * 说明：数据导出，每个页签名称与数据一一对应，各写入一张工作表
	 * 
	 * @param sheetName 页签名称
	 * @param data 每页的数据：第一项为表头，第二项为列标题，其后为数据行，末项可为设置
	 * @param file 导出的文件
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void exportToExcel(String[] sheetName, List[] data, File file) throws BfpException, IOException {
		// Nothing is written and no error is raised when there are no sheet names, no data, or the
		// file is not a regular file. The sheetName and data arrays are matched by index and must
		// be the same length.
		if (sheetName == null || sheetName.length <= 0 || data == null || data.length <= 0 || !file.isFile())
			return;
		try {
			// createWorkbook starts a new workbook over the file, so earlier content is lost once
			// write() runs.
			WritableWorkbook wb = Workbook.createWorkbook(file);
			for (int k = 0; k < sheetName.length; k++) {
				String sname = sheetName[k];
				List data1 = data[k];
				 if (!file.isFile()) {
					throw new IllegalArgumentException("The parameter file is not a normal File,may be it is a directory!");
				} else if (data1 == null || data1.size() <= 0) {
					throw new IllegalArgumentException("The parameter data is not null!");
				}
				System.out.println("Exporting excel..." + sname);
				WritableSheet ws = wb.createSheet(sname, k);
				// The project profit sheet does not go through the structure check and settings
				// handling below.
				if(!sname.equals("项目收益表")){
					Map setting = null;
					// A trailing Map holds per-sheet settings. It is removed from the caller's
					// list, so passing the same list again would export it without settings.
					if (data1 != null && data1.get(data1.size() - 1) instanceof Map) {
						setting = (Map) data1.get(data1.size() - 1);
						data1.remove(setting);
					}
					for (int i = 0; i < data1.size(); i++) {
						// Required layout: item 0 is a String header, item 1 is a String[] of
						// column titles, and every later item is a List with exactly as many cells
						// as there are titles. Any other shape aborts the whole export.
						if ((i != 1 && i != 0 && data1.get(i) instanceof List && ((List) data1.get(i)).size() == ((String[]) data1.get(1)).length)
								|| (i == 0 && data1.get(0) instanceof String ) 
								|| (i==1 && data1.get(i) instanceof String[])) {
							continue;
						} else {
							throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
						}
					}
					int count = data1.size();
					int colcount = ((String[]) data1.get(1)).length;
					// 以下为创建样式
					
					WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"),12,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
					WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
					headerFormat.setAlignment(Alignment.CENTRE);
					headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"),10,WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
					WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
					titleFormat.setAlignment(Alignment.CENTRE);
					titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
					titleFormatBg.setBackground(Colour.GRAY_25);
					
					WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"),9,WritableFont.NO_BOLD,false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
					WritableCellFormat detFormat = new WritableCellFormat(detFont);
					detFormat.setAlignment(Alignment.CENTRE);
					detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					NumberFormat nf = new NumberFormat("###,###.00");
					WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf);
					doubleFormat.setAlignment(Alignment.RIGHT);
					doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					NumberFormat nfi = new NumberFormat("###,##0.");
					WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
					intFormat.setAlignment(Alignment.RIGHT);
					intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					DateFormat df = new DateFormat("yyyy-MM-dd");
					WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
					dateFormat.setAlignment(Alignment.CENTRE);
					dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
					WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
					datetimeFormat.setAlignment(Alignment.CENTRE);
					datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"),9);
					WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
					normalFormat.setAlignment(Alignment.LEFT);
					normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					Label xlslabel = null;
					Object cellData = null;
					List dataList = null;
					
					// The header is merged across every column. For example, 5 titles merge
					// columns 0 to 4 of row 0. With no titles, only column 0 is used.
					int colcount_sum = 0;
					if(colcount!=0)
					  colcount_sum = colcount -1;
					ws.mergeCells(0, 0, colcount_sum, 0);
					ws.addCell(new Label(0, 0, data1.get(0).toString(), headerFormat));
					// Row 0 holds the header and row 1 the titles, so data item i is written to
					// sheet row i, starting at 2.
					if (!(data1.get(1) == null || data1.get(2) == null )) {
						String[] titles = (String[]) data1.get(1);
						// 以下为添加标题
						for (int i = 0; i < titles.length; i++) {
							ws.addCell(new Label(i, 1, (String) titles[i], titleFormatBg));
						}
						// 以下为添加数据行
						for (int i = 2; i < count; i++) {
							dataList = (List) data1.get(i);
							for (int j = 0; j < colcount; j++) {
								// 设置每列的宽度 。
								ws.setColumnView(j, 14);
								cellData = dataList.get(j);
								if (cellData != null) {
									// 时间类数据加 8 小时后写入
									if (cellData instanceof java.sql.Timestamp) {
										// The shift is 1000*60*60*8 = 28,800,000 ms, which is
										// eight hours.
										java.sql.Timestamp datetime = new java.sql.Timestamp(
												((java.sql.Timestamp) cellData)
														.getTime() + 1000 * 60 * 60 * 8);
										ws.addCell(new DateTime(j, i,datetime,datetimeFormat));
									} else if (cellData instanceof java.util.Date) {
										java.util.Date date = 
											new java.util.Date(((java.util.Date) cellData)
														.getTime() + 1000 * 60 * 60 * 8);
										DateTime dateTime = 
											new DateTime(j, i, date, dateFormat);
										ws.addCell(dateTime);
									} else if (cellData instanceof java.lang.Integer) {
										jxl.write.Number number = new jxl.write.Number(j, i,
												((Number) cellData).doubleValue(),intFormat);
										ws.addCell(number);
									} else if (cellData instanceof java.lang.Double) {
										jxl.write.Number number = new jxl.write.Number(j, i,
												((Number) cellData).doubleValue(),doubleFormat);
										ws.addCell(number);
									} else if (cellData instanceof java.math.BigDecimal) {
										// Only positive BigDecimals get two decimals. Zero and
										// negative values use the integer format, so a value such
										// as -3.75 is displayed as -4.
										if(((Number) cellData).doubleValue()>0){
											jxl.write.Number number = new jxl.write.Number(j, i,
													((Number) cellData).doubleValue(),doubleFormat);
											ws.addCell(number);
										}else{
											jxl.write.Number number = new jxl.write.Number(j, i,
													((Number) cellData).doubleValue(),intFormat);
											ws.addCell(number);
										}
									} else if (cellData instanceof byte[]) {
										// Images are anchored at the cell and span 2 columns by 3
										// rows. They are not cells, so the rows below may overlap
										// them.
										WritableImage writableImage = new WritableImage(j, i, 2, 3,
												(byte[]) cellData);
										ws.addImage(writableImage);
									} else if (cellData instanceof java.io.File) {
										WritableImage writableImage = new WritableImage(j, i, 2, 3,
												(java.io.File) cellData);
										ws.addImage(writableImage);
									} else {
										String txt = cellData.toString();
										xlslabel = new Label(j, i, txt, normalFormat);
										ws.addCell(xlslabel);
									}
								} else {
									// A null value still gets an empty bordered cell, which keeps
									// the table grid continuous.
									xlslabel = new Label(j, i, "", normalFormat);
									ws.addCell(xlslabel);
								}
							}
						}
	
						if (setting != null) {
							List tits = new ArrayList();
							Collections.addAll(tits, titles);
							// The settings map is expected to contain a "widths" map of column
							// title to Integer width. Without it, keySet() fails with a
							// NullPointerException and the export aborts.
							Map widths = (Map) setting.get("widths");
							Set names = widths.keySet();
							Iterator it = names.iterator();
							while (it.hasNext()) {
								String name = (String) it.next();
								int width = (Integer) widths.get(name);
								// 设置每列的宽度
								ws.setColumnView(tits.indexOf(name), width);
							}
	
							jxl.SheetSettings st = ws.getSettings();
							// When no freeze is given, 2 rows are frozen so the header and column
							// titles stay visible while scrolling.
							int verticalFreeze = (Integer) (setting.get("verticalFreeze") == null ? 2 : setting.get("verticalFreeze"));
							st.setVerticalFreeze(verticalFreeze);
							if (setting.get("horizontalFreeze") != null) {
								st.setHorizontalFreeze((Integer) setting.get("horizontalFreeze"));
							}
						}
					}
				} else {
					exportProjectProfitSheet(ws, data1);
				}
			}
			// Cells reach the file only on write(). An exception before this point leaves the file
			// without the new workbook.
			wb.write();
			wb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A FileNotFoundException here usually comes from the file being locked by an open
			// spreadsheet, so the log asks the user to close it before exporting again.
			if (e instanceof FileNotFoundException) {
				logger().error("\n导出文件已打开，关闭后才能重新导出。");
			}
			throw new BfpException(e.getMessage(), e.getCause());
		}
		logger().debug("\nexported excel completed.");
	}
	
	
}
