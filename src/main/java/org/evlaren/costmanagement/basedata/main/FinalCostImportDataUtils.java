/*
 * Reads the first sheet of an Excel workbook into a list of row maps for a final-cost import. Row
 * 2 (zero-based) holds hidden keys that locate each field's column. Row 1 holds product names
 * after the cost column. Data starts at row 5. Each data row with a subject and a recognised leaf
 * flag becomes a map, and leaf rows also get one entry per product. Errors are collected into a
 * message string instead of being thrown. The caller gets both the rows and the message in one
 * map.
 */
package org.evlaren.costmanagement.basedata.main;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class FinalCostImportDataUtils {
	/**
	 * Created on the first _singleton call and reused after that. Every method shown is static.
	 */
	private static FinalCostImportDataUtils _singletonInstance = null;

	public static FinalCostImportDataUtils _singleton() {

		if (_singletonInstance == null)
			_singletonInstance = new FinalCostImportDataUtils();

		return _singletonInstance;
	}

	/**
	 * Returns "dats" (a list of row maps) and "message" (template and read errors). Read failures
	 * are also reported in the message.
	 */
	public static Map importFinalCostData(File f) {
		Map dats = new HashMap();
		List datas = new ArrayList();
		StringBuffer message = new StringBuffer();
		Workbook wb = null;
		FileInputStream finput = null;
		try {
			// 得到Excel工作簿对象
			wb = WorkbookFactory.create(f, null, true);
			// This stream is never read; it is closed below.
			finput = new FileInputStream(f);
			if (wb != null) {
				// 获取第一个工作表
				Sheet sheet = wb.getSheetAt(0);

				// One more than the last row index. A last index of 9 gives 10, so data rows 5 to
				// 9 are read.
				int rows = sheet.getLastRowNum() + 1;// 获得行数
				int subjectPOS = -1; // 科目
				int leafPOS = -1; // 是否明细
				int shareType = -1;// 分配方式
				int unitPos = -1;
				int countPos = -1;
				int costPos = -1;
				int costTax = -1;
				int sumRate = -1;
				// This row's string cells name the fields. When a key appears twice, the later
				// column wins. Cells that are not strings are ignored.
				Row hiddenRow = sheet.getRow(2); // 行数从0开始
				if (hiddenRow != null) {
					// 定位各列位置
					int cells = hiddenRow.getLastCellNum();
					for (int c = 0; c < cells; c++) {
						Cell cell = hiddenRow.getCell(c); // 列数
						// 定位必输列
						if (cell != null && cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
							String value = null;
							value = cell.getStringCellValue();
							if (value != null && !value.equals("") && value.equals("costSubjectP")) {
								subjectPOS = c;
							} else if (value != null && !value.equals("") && value.equals("leaf")) {
								leafPOS = c;
							} else if (value != null && !value.equals("") && value.equals("distributionType")) {
								shareType = c;
							} else if (value != null && !value.equals("") && value.equals("unit")) {
								unitPos = c;
							} else if (value != null && !value.equals("") && value.equals("count")) {
								countPos = c;
							} else if (value != null && !value.equals("") && value.equals("cost")) {
								costPos = c;
							} else if (value != null && !value.equals("") && value.equals("costTax")) {
								costTax = c;
							} else if (value != null && !value.equals("") && value.equals("sumRate")) {
								sumRate = c;
							}
						}
					}
					// costTax and sumRate are optional; when they are missing, they are read as 0.
					if (subjectPOS == -1 || shareType == -1 || leafPOS == -1 || unitPos == -1 || countPos == -1
							|| costPos == -1) {
						// The doubled backslash puts the two characters backslash and n into the
						// message, not a line break.
						message.append("模板格式错误，请核对模板\\n");
					} else {

						// 处理产品

						Vector vector = new Vector();
						// Product names are taken from row 1, starting one column after cost, and
						// blank cells are skipped. With costPos 5, the scan starts at column 6. A
						// missing row 1 throws, and the outer catch turns that into the
						// import-failure message.
						Row sfrow = sheet.getRow(1);
						cells = sfrow.getLastCellNum();
						for (int c = costPos + 1; c < cells; c++) {
							Cell cell = sfrow.getCell(c); // 列数
							if (cell != null) {
								String value = getStringCellValue(cell);
								if (!value.equals("")) {
									vector.add(value);
								}
							}
						}
						// 处理固定部分
						for (int r = 5; r < rows; r++) {
							// Rows 0 to 4 are header rows. Missing rows are skipped.
							Row row = sheet.getRow(r);
							if (row != null) {
								Cell subjectCell = row.getCell(subjectPOS);
								Cell leafCell = row.getCell(leafPOS);
								Cell shareTypeCell = row.getCell(shareType);
								Cell unitCell = row.getCell(unitPos);
								Cell countCell = row.getCell(countPos);
								Cell finalCostCell = row.getCell(costPos);
								// Optional columns give null cells when absent, and those read as
								// 0 below.
								Cell costTaxCell = costTax < 0 ? null : row.getCell(costTax);
								Cell sumRateCell = sumRate < 0 ? null : row.getCell(sumRate);

								String subjectCode = subjectCell == null ? "" : getStringCellValue(subjectCell); // 科目
								System.out.println(subjectCode);
								if ("5001.04.02.01".equals(subjectCode)) {
									System.out.println(1);
								}
								// Rows with a blank subject are skipped. A subject ending in ".0"
								// loses those two characters, so "6601.0" becomes "6601". A
								// one-character subject makes substring throw, which the outer
								// catch turns into a failed import.
								if (!subjectCode.equals("")) {
									// 获取科目编号 后两位
									String endSubjectCode = getStringCellValue(subjectCell).substring(
											getStringCellValue(subjectCell).length() - 2,
											getStringCellValue(subjectCell).length());
									// 如果最后两位为.0 去掉
									if (endSubjectCode != null && endSubjectCode.equals(".0"))
										subjectCode = getStringCellValue(subjectCell).substring(0,
												getStringCellValue(subjectCell).length() - 2);

									String leaf = leafCell == null ? "" : getStringCellValue(leafCell);
									String shareTypeValue = shareTypeCell == null ? "" : getStringCellValue(shareTypeCell);
									double finalCost, finalCostTaxt, finalSumRate, count;
									// Blank numeric cells become 0. A bad number reports the
									// 1-based row, so r=7 gives row 8.
									try {
										String costVal = finalCostCell == null ? "" : getStringCellValue(finalCostCell);
										// A non-numeric text value is reported in the message and
										// the row is skipped.
										finalCost = costVal.equals("") ? 0 : Double.parseDouble(costVal);
										String costTaxVal = costTaxCell == null ? "" : getStringCellValue(costTaxCell);
										finalCostTaxt = costTaxVal.equals("") ? 0 : Double.parseDouble(costTaxVal);
										String sumRateVal = sumRateCell == null ? "" : getStringCellValue(sumRateCell);
										finalSumRate = sumRateVal.equals("") ? 0 : Double.parseDouble(sumRateVal);
										String countVal = countCell == null ? "" : getStringCellValue(countCell);
										count = countVal.equals("") ? 0 : Double.parseDouble(countVal);
									} catch (NumberFormatException nfe) {
										message.append("第" + (r + 1) + "行数值格式错误\\n");
										continue;
									}
									String unit = unitCell == null ? "" : getStringCellValue(unitCell);
									Map map = new HashMap();
									// "否", "false", "0" and "0.0" give a map without product
									// lines. "是", "true", "1" and "1.0" add product lines. Any
									// other leaf value drops the row with no message.
									if (leaf.equals("否") || leaf.equals("false") || leaf.equals("0") || leaf.equals("0.0")) {
										map.put("subject", subjectCode);
										map.put("distributionType", shareTypeValue);
										map.put("cost", finalCost);
										map.put("unit", unit);
										map.put("count", count);
										map.put("costTax", finalCostTaxt);
										map.put("sumRate", finalSumRate);
										datas.add(map);
									} else if (leaf.equals("是") || leaf.equals("true") || leaf.equals("1") || leaf.equals("1.0")) {
										map.put("subject", subjectCode);
										map.put("distributionType", shareTypeValue);
										map.put("cost", finalCost);
										map.put("unit", unit);
										map.put("count", count);
										map.put("costTax", finalCostTaxt);
										map.put("sumRate", finalSumRate);
										if (!vector.isEmpty()) {
											List productList = new ArrayList();
											for (int i = 0; i < vector.size(); i++) {
												Map pmap = new HashMap();
												String product = (String) vector.get(i);
												pmap.put("product", product);
												// Each product takes three columns after the base
												// ones. With costPos 5 and countPos 4, product 0 has
												// count in column 6, cost in 7 and tax in 8, and
												// product 1 uses columns 9, 10 and 11. The values
												// stay strings, and a blank cell leaves its key out.
												int pCostPos = costPos + 2 + i * 3;
												int pCountPos = countPos + 2 + i * 3;
												Cell cell = row.getCell(pCountPos); // 列数
												if (cell != null) {
													String value = getStringCellValue(cell);
													if (!value.equals("")) {
														pmap.put("count", value);
													}
												}
												Cell costcell = row.getCell(pCostPos);
												// 列数
												if (costcell != null) {
													String value = getStringCellValue(costcell);
													if (!value.equals("")) {
														pmap.put("cost", value);
													}
												}
												Cell costcellTax = row.getCell(pCostPos + 1); // 列数
												if (costcellTax != null) {
													String value = getStringCellValue(costcellTax);
													if (!value.equals("")) {
														pmap.put("costTax", value);
													}
												}
												productList.add(pmap);
											}
											// This key is present only when row 1 named at least
											// one product.
											map.put("costSubjectProductLine", productList);
										}
										datas.add(map);
									}

								}
							}
						}
					}
				} else {
					message.append("模板格式错误，请核对模板\\n");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception ends the scan at that row. Rows already added stay in the result,
			// because datas is returned either way.
			message.append("导入失败，请核对文件\\n");
		} finally {
			try {
				if (finput != null)
					finput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// Closes the workbook only when its type implements Closeable.
				if (wb instanceof Closeable)
					((Closeable) wb).close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Both keys are always present. The message is an empty string when there were no errors.
		dats.put("dats", datas);
		dats.put("message", message.toString());
		return dats;
	}

	private static String getStringCellValue(Cell cell) {
		String strCell = "";
		// Turns a cell into text by its type. Blank, error and unknown types give "". Callers
		// check for a null cell before calling.
		switch (cell.getCellType()) {
		case Cell.CELL_TYPE_STRING:
			strCell = cell.getStringCellValue();
			break;
		case Cell.CELL_TYPE_NUMERIC:
			strCell = ContractPlanImportDataUtils.numberText(cell.getNumericCellValue());
			break;
		case Cell.CELL_TYPE_BOOLEAN:
			strCell = String.valueOf(cell.getBooleanCellValue());
			break;
		case Cell.CELL_TYPE_BLANK:
			strCell = "";
			break;
		// A formula that gives a string result is read as text.
		case Cell.CELL_TYPE_FORMULA: // 字符串结果按字符串处理，其余暂时当成numeric处理
			// Uses the result cached in the file. The formula is not recalculated.
			int resultType = cell.getCachedFormulaResultType();
			if (resultType == Cell.CELL_TYPE_STRING)
				strCell = cell.getStringCellValue();
			else if (resultType == Cell.CELL_TYPE_NUMERIC)
				strCell = ContractPlanImportDataUtils.numberText(cell.getNumericCellValue());
			else if (resultType == Cell.CELL_TYPE_BOOLEAN)
				strCell = String.valueOf(cell.getBooleanCellValue());
			else
				strCell = "";
			break;
		default:
			strCell = "";
			break;
		}
		if (strCell.equals("") || strCell == null)
			return "";
		if (cell == null) {
			return "";
		}
		return strCell;
	}

	/**
	 * 获取日期型单元格的值
	 * 
	 * @param cell
	 *            Excel单元格
	 * @return 日期型单元格值
	 */
	@SuppressWarnings("deprecation")
	private static String getDateCellValue(Cell cell) {
		String result = "";
		try {
			int cellType = cell.getCellType();
			if (cellType == Cell.CELL_TYPE_NUMERIC) { // 日期
				Date date = cell.getDateCellValue();
				// Date.getYear counts from 1900 and getMonth starts at 0, hence the adjustments.
				// Month and day are not zero-padded.
				result = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
			} else if (cellType == Cell.CELL_TYPE_STRING) { // 字符串
				String date = getStringCellValue(cell);
				// Text such as 年/月/日 forms becomes dash-separated. Any exception is printed, and
				// whatever was built so far is returned.
				result = date.replaceAll("[年月]", "-").replace("日", "").trim();
			} else if (cellType == Cell.CELL_TYPE_BLANK) {
				result = "";
			}
		} catch (Exception e) {
			System.out.println("日期格式不正确!");
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据Cell类型设置数据
	 * 
	 * @param cell
	 * @return
	 */
	private static String getCellFormatValue(Cell cell) {
		// Numeric and formula cells both go through the date-format check. Date cells give
		// yyyy-MM-dd. Other numbers use String.valueOf(double), so 12 becomes "12.0". A null cell
		// gives "".
		String cellvalue = "";
		if (cell != null) {
			switch (cell.getCellType()) {
			// 如果当前Cell的Type为NUMERIC
			case Cell.CELL_TYPE_NUMERIC:
			case Cell.CELL_TYPE_FORMULA: {
				// 判断当前的cell是否为Date
				if (HSSFDateUtil.isCellDateFormatted(cell)) {
					// 如果是Date类型则，转化为Data格式

					Date date = cell.getDateCellValue();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					cellvalue = sdf.format(date);
				}
				// 如果是纯数字
				else {
					// 取得当前Cell的数值
					cellvalue = String.valueOf(cell.getNumericCellValue());
				}
				break;
			}
			// 如果当前Cell的Type为STRIN
			case Cell.CELL_TYPE_STRING:
				// 取得当前的Cell字符串
				cellvalue = cell.getRichStringCellValue().getString();
				break;
			// 默认的Cell值
			default:
				// Blank, boolean and other types give a single space, not "".
				cellvalue = " ";
			}
		} else {
			cellvalue = "";
		}
		return cellvalue;

	}

}
