package org.evlaren.costmanagement.basedata.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads a contract plan (合约规划) Excel template into row maps, the way FinalCostImportDataUtils
 * reads final costs. Row 2 of the first sheet holds the field keys that locate the columns
 * (code, name required; leaf, purchaseWay, purchaseDept, struid optional); the data starts on the
 * next row. Each row map holds those keys as strings, as ContractPlanDomain.importContractPlanFromExcel
 * expects them.
 */
public class ContractPlanImportDataUtils {
	private static ContractPlanImportDataUtils _singletonInstance = null;

	private static final String[] KEYS = { "code", "name", "leaf", "purchaseWay", "purchaseDept", "struid" };

	public static ContractPlanImportDataUtils _singleton() {

		if (_singletonInstance == null)
			_singletonInstance = new ContractPlanImportDataUtils();

		return _singletonInstance;
	}

	/**
	 * Returns "dats" (a list of row maps) and "message" (template errors). Rows without a code
	 * are skipped.
	 */
	public static Map importContractPlanData(File f) {
		Map dats = new HashMap();
		List datas = new ArrayList();
		StringBuffer message = new StringBuffer();
		Workbook wb = null;
		try {
			wb = WorkbookFactory.create(f, null, true);
			if (wb != null) {
				Sheet sheet = wb.getSheetAt(0);
				int rows = sheet.getLastRowNum() + 1;
				int[] pos = new int[KEYS.length];
				for (int k = 0; k < KEYS.length; k++)
					pos[k] = -1;
				Row hiddenRow = sheet.getRow(2); // 行数从0开始
				if (hiddenRow != null) {
					// 定位各列位置
					for (int c = hiddenRow.getFirstCellNum(); c >= 0 && c < hiddenRow.getLastCellNum(); c++) {
						Cell cell = hiddenRow.getCell(c);
						if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
							String value = cell.getStringCellValue().trim();
							for (int k = 0; k < KEYS.length; k++) {
								if (KEYS[k].equals(value))
									pos[k] = c;
							}
						}
					}
				}
				if (pos[0] == -1 || pos[1] == -1) {
					message.append("模板格式错误，请核对模板\\n");
				} else {
					for (int r = 3; r < rows; r++) {
						Row row = sheet.getRow(r);
						if (row == null)
							continue;
						String code = cellValue(row, pos[0]);
						if (code.equals(""))
							continue;
						Map map = new HashMap();
						for (int k = 0; k < KEYS.length; k++) {
							map.put(KEYS[k], cellValue(row, pos[k]));
						}
						datas.add(map);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.append(e.getMessage()).append("\\n");
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		dats.put("dats", datas);
		dats.put("message", message.toString());
		return dats;
	}

	/**
	 * Text of a cell; numbers lose a trailing ".0" (1001.0 gives 1001), a missing column or cell
	 * gives "".
	 */
	private static String cellValue(Row row, int c) {
		if (c < 0)
			return "";
		Cell cell = row.getCell(c);
		if (cell == null)
			return "";
		String strCell;
		switch (cell.getCellType()) {
		case Cell.CELL_TYPE_STRING:
			strCell = cell.getStringCellValue();
			break;
		case Cell.CELL_TYPE_NUMERIC:
			strCell = numberText(cell.getNumericCellValue());
			break;
		case Cell.CELL_TYPE_BOOLEAN:
			strCell = String.valueOf(cell.getBooleanCellValue());
			break;
		case Cell.CELL_TYPE_FORMULA:
			int resultType = cell.getCachedFormulaResultType();
			if (resultType == Cell.CELL_TYPE_STRING)
				strCell = cell.getStringCellValue();
			else if (resultType == Cell.CELL_TYPE_NUMERIC)
				strCell = numberText(cell.getNumericCellValue());
			else if (resultType == Cell.CELL_TYPE_BOOLEAN)
				strCell = String.valueOf(cell.getBooleanCellValue());
			else
				strCell = "";
			break;
		default:
			strCell = "";
			break;
		}
		strCell = strCell.trim();
		if (strCell.endsWith(".0") && cell.getCellType() != Cell.CELL_TYPE_STRING)
			strCell = strCell.substring(0, strCell.length() - 2);
		return strCell;
	}

	static String numberText(double d) {
		return new BigDecimal(String.valueOf(d)).toPlainString();
	}
}
