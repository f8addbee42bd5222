package org.evlaren.office.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel files through Apache POI (.xls with HSSF, anything else as .xlsx). One instance works on
 * one workbook and its current sheet; get a new one with _instance().
 * <p>
 * Styles are given as text, "key:value" pairs separated by ";": background (R G B),
 * backgroundColor / background-color (colour name, optionally followed by R G B, or #RRGGBB),
 * color (font colour), font-weight (bold), font-size (points), border / borderLeft / borderRight /
 * borderTop / borderBottom (0 none, 1 thin, 2 medium, 3 thick), align (left, center, right),
 * valign (top, center, bottom), wrap (true), format (data format), height (row height, points),
 * width (column width, pixels), hidden (true), colspan / rowspan (merge from the cell).
 * <p>
 * saveAs to PDF or HTML is done by Excel itself through MSExcelTool.
 */
public class POIExcel {

	/** saveAs types, the Excel file formats used by MSExcelTool */
	public static int PDF = MSExcelTool.PDF;

	public static int HTML = MSExcelTool.HTML;

	private Workbook workbook;

	private Sheet sheet;

	private String filePath;

	private final Map<String, CellStyle> styleCache = new HashMap<String, CellStyle>();

	private final Map<String, Font> fontCache = new HashMap<String, Font>();

	public static POIExcel _instance() {
		return new POIExcel();
	}

	/** Starts a new empty workbook that save() writes to filePath. */
	public void createExcel(String filePath) {
		this.filePath = filePath;
		this.workbook = filePath != null && filePath.toLowerCase().endsWith(".xls") ? new HSSFWorkbook()
				: new XSSFWorkbook();
		this.sheet = null;
		clearCaches();
	}

	public void openExcel(String filePath) throws IOException {
		openExcel(new File(filePath));
	}

	public void openExcel(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			this.workbook = WorkbookFactory.create(in);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		} finally {
			in.close();
		}
		this.filePath = file.getAbsolutePath();
		this.sheet = workbook.getNumberOfSheets() > 0 ? workbook.getSheetAt(0) : null;
		clearCaches();
	}

	public boolean opened() {
		return workbook != null;
	}

	/** Adds a sheet, makes it the current one and returns its index. */
	public int createSheet(String name) {
		Sheet s = name == null ? workbook.createSheet() : workbook.createSheet(safeSheetName(name));
		int index = workbook.getSheetIndex(s);
		setActiveSheet(index);
		return index;
	}

	public void setActiveSheet(int index) {
		this.sheet = workbook.getSheetAt(index);
		workbook.setActiveSheet(index);
	}

	public int getSheetCount() {
		return workbook.getNumberOfSheets();
	}

	public String getSheetName(int index) {
		return workbook.getSheetName(index);
	}

	public void setSheetName(int index, String name) {
		workbook.setSheetName(index, safeSheetName(name));
	}

	/**
	 * Copies the content of sheet from into sheet to (values, formulas, merged areas, row heights,
	 * column widths; with styles the cell styles too).
	 */
	public void copySheet(int from, int to, boolean styles) {
		Sheet src = workbook.getSheetAt(from);
		Sheet dest = workbook.getSheetAt(to);
		int maxCol = 0;
		for (int r = src.getFirstRowNum(); r <= src.getLastRowNum(); r++) {
			Row row = src.getRow(r);
			if (row == null) {
				continue;
			}
			Row newRow = dest.getRow(r) == null ? dest.createRow(r) : dest.getRow(r);
			copyRow(row, newRow, styles);
			maxCol = Math.max(maxCol, row.getLastCellNum());
		}
		for (int c = 0; c < maxCol; c++) {
			dest.setColumnWidth(c, src.getColumnWidth(c));
			dest.setColumnHidden(c, src.isColumnHidden(c));
		}
		for (int i = 0; i < src.getNumMergedRegions(); i++) {
			dest.addMergedRegion(src.getMergedRegion(i).copy());
		}
		dest.setDisplayGridlines(src.isDisplayGridlines());
		dest.getPrintSetup().setLandscape(src.getPrintSetup().getLandscape());
		dest.getPrintSetup().setPaperSize(src.getPrintSetup().getPaperSize());
		dest.getPrintSetup().setScale(src.getPrintSetup().getScale());
		dest.setFitToPage(src.getFitToPage());
	}

	/** Number of rows of the current sheet (last row index + 1). */
	public int getRowNum() {
		return sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
	}

	/** The row, created when missing. */
	public Row getRow(int r) {
		Row row = sheet.getRow(r);
		return row == null ? sheet.createRow(r) : row;
	}

	/** The cell, or null when it does not exist. */
	public Cell getCell(int r, int c) {
		return getCell(r, c, false);
	}

	public Cell getCell(int r, int c, boolean create) {
		Row row = sheet.getRow(r);
		if (row == null) {
			if (!create) {
				return null;
			}
			row = sheet.createRow(r);
		}
		Cell cell = row.getCell(c);
		if (cell == null && create) {
			cell = row.createCell(c);
		}
		return cell;
	}

	public void setValue(int r, int c, Object value) {
		setValue(getCell(r, c, true), value);
	}

	public void setValue(int r, int c, Object value, String style) {
		Cell cell = getCell(r, c, true);
		setValue(cell, value);
		setStyle(cell, style);
	}

	/**
	 * Numbers are written as numbers, dates as dates (with a date format unless the cell has one),
	 * booleans as booleans, null as blank, anything else as text.
	 */
	public void setValue(Cell cell, Object value) {
		if (value == null) {
			cell.setCellType(Cell.CELL_TYPE_BLANK);
		} else if (value instanceof Number) {
			cell.setCellValue(((Number) value).doubleValue());
		} else if (value instanceof java.util.Date) {
			cell.setCellValue((java.util.Date) value);
			if (!DateUtil.isCellDateFormatted(cell)) {
				Calendar c = Calendar.getInstance();
				c.setTime((java.util.Date) value);
				boolean time = c.get(Calendar.HOUR_OF_DAY) != 0 || c.get(Calendar.MINUTE) != 0
						|| c.get(Calendar.SECOND) != 0;
				setStyle(cell, "format:" + (time ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd"));
			}
		} else if (value instanceof Boolean) {
			cell.setCellValue(((Boolean) value).booleanValue());
		} else {
			cell.setCellValue(value.toString());
		}
	}

	/** The value: String, Double, java.util.Date, Boolean, or null. */
	public Object getValue(int r, int c) {
		return getValue(getCell(r, c));
	}

	public Object getValue(Cell cell) {
		if (cell == null) {
			return null;
		}
		int type = cell.getCellType() == Cell.CELL_TYPE_FORMULA ? cell.getCachedFormulaResultType()
				: cell.getCellType();
		switch (type) {
		case Cell.CELL_TYPE_NUMERIC:
			if (DateUtil.isCellDateFormatted(cell)) {
				return cell.getDateCellValue();
			}
			return Double.valueOf(cell.getNumericCellValue());
		case Cell.CELL_TYPE_STRING:
			return cell.getRichStringCellValue().getString();
		case Cell.CELL_TYPE_BOOLEAN:
			return Boolean.valueOf(cell.getBooleanCellValue());
		default:
			return null;
		}
	}

	public String getStringValue(int r, int c) {
		return getStringValue(getCell(r, c));
	}

	/** The value as text: whole numbers without ".0", dates as yyyy-MM-dd[ HH:mm:ss]; null for none. */
	public String getStringValue(Cell cell) {
		Object v = getValue(cell);
		if (v == null) {
			return null;
		}
		if (v instanceof Double) {
			return new BigDecimal(((Double) v).toString()).stripTrailingZeros().toPlainString();
		}
		if (v instanceof java.util.Date) {
			Calendar c = Calendar.getInstance();
			c.setTime((java.util.Date) v);
			boolean time = c.get(Calendar.HOUR_OF_DAY) != 0 || c.get(Calendar.MINUTE) != 0
					|| c.get(Calendar.SECOND) != 0;
			return new SimpleDateFormat(time ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd")
					.format((java.util.Date) v);
		}
		return v.toString();
	}

	/** First cell of the current sheet whose text contains a match of the pattern, else null. */
	public Cell findCell(String pattern) {
		return findCell(pattern, 0, getRowNum() - 1);
	}

	public Cell findCell(String pattern, int fromRow, int toRow) {
		List<Cell> cells = find(pattern, fromRow, toRow, null, true);
		return cells.isEmpty() ? null : cells.get(0);
	}

	public List<Cell> findCells(String pattern) {
		return findCells(pattern, 0, getRowNum() - 1);
	}

	public List<Cell> findCells(String pattern, int fromRow, int toRow) {
		return find(pattern, fromRow, toRow, null, false);
	}

	/** Like findCells(pattern), skipping the rows whose indexes are in excludeRows. */
	public List<Cell> findCells(String pattern, Collection excludeRows) {
		return find(pattern, 0, getRowNum() - 1, excludeRows, false);
	}

	private List<Cell> find(String pattern, int fromRow, int toRow, Collection excludeRows,
			boolean first) {
		List<Cell> result = new ArrayList<Cell>();
		Pattern p = Pattern.compile(pattern);
		for (int r = Math.max(fromRow, 0); r <= toRow; r++) {
			if (excludeRows != null && (excludeRows.contains(Integer.valueOf(r)))) {
				continue;
			}
			Row row = sheet.getRow(r);
			if (row == null) {
				continue;
			}
			for (int c = Math.max(row.getFirstCellNum(), 0); c < row.getLastCellNum(); c++) {
				Cell cell = row.getCell(c);
				if (cell == null || cell.getCellType() != Cell.CELL_TYPE_STRING) {
					continue;
				}
				if (p.matcher(cell.getStringCellValue()).find()) {
					result.add(cell);
					if (first) {
						return result;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Copies row from to row to; with insert the rows from "to" on are moved down one row first.
	 */
	public void copyRowTo(int from, int to, boolean insert) {
		if (insert && to <= sheet.getLastRowNum()) {
			sheet.shiftRows(to, sheet.getLastRowNum(), 1, true, false);
			if (from >= to) {
				from++;
			}
		}
		Row src = sheet.getRow(from);
		Row dest = getRow(to);
		if (src == null) {
			return;
		}
		copyRow(src, dest, true);
		// merged areas lying within the source row are repeated on the new row
		int count = sheet.getNumMergedRegions();
		for (int i = 0; i < count; i++) {
			CellRangeAddress a = sheet.getMergedRegion(i);
			if (a.getFirstRow() == from && a.getLastRow() == from) {
				sheet.addMergedRegion(new CellRangeAddress(to, to, a.getFirstColumn(), a
						.getLastColumn()));
			}
		}
	}

	private void copyRow(Row src, Row dest, boolean styles) {
		dest.setHeight(src.getHeight());
		dest.setZeroHeight(src.getZeroHeight());
		for (int c = Math.max(src.getFirstCellNum(), 0); c < src.getLastCellNum(); c++) {
			Cell sc = src.getCell(c);
			if (sc == null) {
				continue;
			}
			Cell dc = dest.getCell(c) == null ? dest.createCell(c) : dest.getCell(c);
			if (styles) {
				dc.setCellStyle(sc.getCellStyle());
			}
			switch (sc.getCellType()) {
			case Cell.CELL_TYPE_NUMERIC:
				dc.setCellValue(sc.getNumericCellValue());
				break;
			case Cell.CELL_TYPE_STRING:
				dc.setCellValue(sc.getRichStringCellValue().getString());
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				dc.setCellValue(sc.getBooleanCellValue());
				break;
			case Cell.CELL_TYPE_FORMULA:
				dc.setCellFormula(sc.getCellFormula());
				break;
			default:
				dc.setCellType(Cell.CELL_TYPE_BLANK);
			}
		}
	}

	public void mergeCell(int firstRow, int lastRow, int firstCol, int lastCol) {
		if (firstRow == lastRow && firstCol == lastCol) {
			return;
		}
		// unchecked, as the callers expect: an export may span a row over areas it merged before (HRStatisticsMain.exportGrid)
		sheet.addMergedRegionUnsafe(new CellRangeAddress(firstRow, lastRow, firstCol, lastCol));
	}

	public void hideRow(int r) {
		getRow(r).setZeroHeight(true);
	}

	public void hideCol(int c) {
		sheet.setColumnHidden(c, true);
	}

	/** Column width in pixels (about 7 pixels a character). */
	public void setColumnWidthPX(int c, int px) {
		int width = (int) Math.round(px * 256 / 7.0);
		sheet.setColumnWidth(c, Math.max(0, Math.min(width, 255 * 256)));
	}

	/** Applies the style to the row (height, hidden) and to each of its cells. */
	public void setRowStyle(int r, String style) {
		if (style == null || style.trim().length() == 0) {
			return;
		}
		Row row = getRow(r);
		for (int c = Math.max(row.getFirstCellNum(), 0); c < row.getLastCellNum(); c++) {
			Cell cell = row.getCell(c);
			if (cell != null) {
				setStyle(cell, style, false);
			}
		}
		Map<String, String> m = parseStyle(style);
		applyRowAndColumn(row, -1, m);
	}

	public void setStyle(int r, int c, String style) {
		setStyle(getCell(r, c, true), style);
	}

	/** Adds the style to the cell's present style. */
	public void setStyle(Cell cell, String style) {
		setStyle(cell, style, true);
	}

	/** column: the style's hidden and width apply to the cell's column (not for a row's style). */
	private void setStyle(Cell cell, String style, boolean column) {
		if (cell == null || style == null || style.trim().length() == 0) {
			return;
		}
		Map<String, String> m = parseStyle(style);
		String key = cell.getCellStyle().getIndex() + "|" + m.toString();
		CellStyle cs = styleCache.get(key);
		if (cs == null) {
			cs = workbook.createCellStyle();
			cs.cloneStyleFrom(cell.getCellStyle());
			applyStyle(cs, m);
			styleCache.put(key, cs);
		}
		cell.setCellStyle(cs);
		if (column) {
			applyRowAndColumn(cell.getRow(), cell.getColumnIndex(), m);
		}
		int colspan = toInt(m.get("colspan"), 1);
		int rowspan = toInt(m.get("rowspan"), 1);
		if (colspan > 1 || rowspan > 1) {
			mergeCell(cell.getRowIndex(), cell.getRowIndex() + Math.max(rowspan, 1) - 1, cell
					.getColumnIndex(), cell.getColumnIndex() + Math.max(colspan, 1) - 1);
		}
	}

	private void applyRowAndColumn(Row row, int col, Map<String, String> m) {
		if (m.containsKey("height")) {
			row.setHeightInPoints(toInt(m.get("height"), 15));
		}
		if ("true".equals(m.get("hidden"))) {
			if (col < 0) {
				row.setZeroHeight(true);
			} else {
				sheet.setColumnHidden(col, true);
			}
		}
		if (col >= 0 && m.containsKey("width")) {
			setColumnWidthPX(col, toInt(m.get("width"), 64));
		}
	}

	private void applyStyle(CellStyle cs, Map<String, String> m) {
		String bg = m.containsKey("background") ? m.get("background") : (m
				.containsKey("backgroundColor") ? m.get("backgroundColor") : m.get("background-color"));
		if (bg != null) {
			short[] rgb = parseColor(bg);
			if (rgb != null) {
				setFillColor(cs, rgb);
				cs.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			}
		}
		String[] sides = { "border", "borderLeft", "borderRight", "borderTop", "borderBottom" };
		for (int i = 0; i < sides.length; i++) {
			if (!m.containsKey(sides[i])) {
				continue;
			}
			BorderStyle b = border(toInt(m.get(sides[i]), 0));
			if (i == 0 || i == 1) cs.setBorderLeft(b);
			if (i == 0 || i == 2) cs.setBorderRight(b);
			if (i == 0 || i == 3) cs.setBorderTop(b);
			if (i == 0 || i == 4) cs.setBorderBottom(b);
		}
		String align = m.containsKey("align") ? m.get("align") : m.get("text-align");
		if (align != null) {
			cs.setAlignment("center".equalsIgnoreCase(align) ? HorizontalAlignment.CENTER : ("right"
					.equalsIgnoreCase(align) ? HorizontalAlignment.RIGHT : HorizontalAlignment.LEFT));
		}
		String valign = m.get("valign");
		if (valign != null) {
			cs.setVerticalAlignment("center".equalsIgnoreCase(valign)
					|| "middle".equalsIgnoreCase(valign) ? VerticalAlignment.CENTER : ("bottom"
					.equalsIgnoreCase(valign) ? VerticalAlignment.BOTTOM : VerticalAlignment.TOP));
		}
		if (m.containsKey("wrap")) {
			cs.setWrapText("true".equalsIgnoreCase(m.get("wrap")));
		}
		if (m.containsKey("format")) {
			cs.setDataFormat(workbook.createDataFormat().getFormat(m.get("format")));
		}
		boolean bold = "bold".equalsIgnoreCase(m.get("font-weight"));
		String size = m.get("font-size");
		short[] color = m.containsKey("color") ? parseColor(m.get("color")) : null;
		if (bold || size != null || color != null) {
			Font base = workbook.getFontAt(cs.getFontIndex());
			String key = base.getIndex() + "|" + bold + "|" + size + "|"
					+ (color == null ? "" : color[0] + "," + color[1] + "," + color[2]);
			Font f = fontCache.get(key);
			if (f == null) {
				f = workbook.createFont();
				f.setFontName(base.getFontName());
				f.setFontHeightInPoints(base.getFontHeightInPoints());
				f.setBold(base.getBold());
				f.setItalic(base.getItalic());
				f.setColor(base.getColor());
				if (bold) f.setBold(true);
				if (size != null) f.setFontHeightInPoints((short) toInt(size, 11));
				if (color != null) setFontColor(f, color);
				fontCache.put(key, f);
			}
			cs.setFont(f);
		}
	}

	private void setFillColor(CellStyle cs, short[] rgb) {
		if (cs instanceof XSSFCellStyle) {
			((XSSFCellStyle) cs).setFillForegroundColor(new XSSFColor(new java.awt.Color(rgb[0],
					rgb[1], rgb[2])));
		} else {
			cs.setFillForegroundColor(similarColor(rgb));
		}
	}

	private void setFontColor(Font f, short[] rgb) {
		if (f instanceof XSSFFont) {
			((XSSFFont) f).setColor(new XSSFColor(new java.awt.Color(rgb[0], rgb[1], rgb[2])));
		} else {
			((HSSFFont) f).setColor(similarColor(rgb));
		}
	}

	private short similarColor(short[] rgb) {
		HSSFColor c = ((HSSFWorkbook) workbook).getCustomPalette().findSimilarColor(rgb[0], rgb[1],
				rgb[2]);
		return c == null ? IndexedColors.AUTOMATIC.getIndex() : c.getIndex();
	}

	/**
	 * "R G B", "#RRGGBB", a colour name of IndexedColors, or a name followed by "R G B" (the
	 * numbers win); null when not understood.
	 */
	private static short[] parseColor(String text) {
		String t = text.trim().replace("'", "").replace("\"", "");
		String[] parts = t.split("[\\s,]+");
		try {
			if (t.startsWith("#") && t.length() == 7) {
				return new short[] { Short.parseShort(t.substring(1, 3), 16),
						Short.parseShort(t.substring(3, 5), 16), Short.parseShort(t.substring(5, 7), 16) };
			}
			if (parts.length >= 3) {
				int n = parts.length;
				return new short[] { Short.parseShort(parts[n - 3]), Short.parseShort(parts[n - 2]),
						Short.parseShort(parts[n - 1]) };
			}
			IndexedColors ic = IndexedColors.valueOf(parts[0].toUpperCase());
			HSSFColor hc = HSSFColor.getIndexHash().get(Integer.valueOf(ic.getIndex()));
			if (hc != null) {
				short[] triplet = hc.getTriplet();
				return new short[] { triplet[0], triplet[1], triplet[2] };
			}
		} catch (RuntimeException e) {
			// not a colour
		}
		return null;
	}

	private static BorderStyle border(int n) {
		return n <= 0 ? BorderStyle.NONE : (n == 1 ? BorderStyle.THIN : (n == 2 ? BorderStyle.MEDIUM
				: BorderStyle.THICK));
	}

	private static Map<String, String> parseStyle(String style) {
		Map<String, String> m = new java.util.TreeMap<String, String>();
		String[] items = style.split(";");
		for (int i = 0; i < items.length; i++) {
			int k = items[i].indexOf(':');
			if (k <= 0) {
				continue;
			}
			String v = items[i].substring(k + 1).trim();
			if (v.length() > 0) {
				m.put(items[i].substring(0, k).trim(), v);
			}
		}
		return m;
	}

	private static int toInt(String text, int def) {
		try {
			return (int) Double.parseDouble(text.trim().replace("px", "").replace("pt", ""));
		} catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * Puts the picture with its top left corner into the cell; width and height in pixels, 0 for
	 * the picture's own size.
	 */
	public void insertImage(Cell cell, String imagePath, int width, int height) {
		try {
			insertImageFile(cell, imagePath, width, height);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void insertImageFile(Cell cell, String imagePath, int width, int height)
			throws IOException {
		File file = new File(imagePath);
		if (!file.exists()) {
			return;
		}
		InputStream in = new FileInputStream(file);
		byte[] bytes;
		try {
			bytes = org.apache.commons.io.IOUtils.toByteArray(in);
		} finally {
			in.close();
		}
		String name = imagePath.toLowerCase();
		int type = name.endsWith(".png") ? Workbook.PICTURE_TYPE_PNG : (name.endsWith(".bmp")
				|| name.endsWith(".dib") ? Workbook.PICTURE_TYPE_DIB : Workbook.PICTURE_TYPE_JPEG);
		int index = workbook.addPicture(bytes, type);
		Drawing drawing = sheet.createDrawingPatriarch();
		ClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
		anchor.setCol1(cell.getColumnIndex());
		anchor.setRow1(cell.getRowIndex());
		anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
		org.apache.poi.ss.usermodel.Picture picture = drawing.createPicture(anchor, index);
		if (width > 0 && height > 0) {
			BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
			if (image != null && image.getWidth() > 0 && image.getHeight() > 0) {
				picture.resize();
				picture.resize((double) width / image.getWidth(), (double) height
						/ image.getHeight());
				return;
			}
		}
		picture.resize();
	}

	public void setSheetProtection(String password) {
		sheet.protectSheet(password);
	}

	/** Freezes the panes of the current sheet (see Sheet.createFreezePane). */
	public void setCreateFreezePane(int colSplit, int rowSplit, int leftmostColumn, int topRow) {
		sheet.createFreezePane(colSplit, rowSplit, leftmostColumn, topRow);
	}

	/** Writes the workbook to the file it was created with or opened from. */
	public File save() throws IOException {
		saveAs(filePath);
		return new File(filePath);
	}

	public void saveAs(String destPath) throws IOException {
		File file = new File(destPath);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		OutputStream out = new FileOutputStream(file);
		try {
			workbook.write(out);
		} finally {
			out.close();
		}
	}

	/** Saves in the format type (PDF, HTML) by having Excel convert a copy of the workbook. */
	public void saveAs(String destPath, int type) throws IOException {
		String ext = workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx";
		File tmp = File.createTempFile("poiexcel", ext);
		try {
			saveAs(tmp.getAbsolutePath());
			MSExcelTool tool = MSExcelTool._instance();
			tool.OpenExcel(tmp.getAbsolutePath(), false);
			try {
				tool.SaveAs(destPath, type);
			} finally {
				tool.Close();
			}
		} finally {
			tmp.delete();
		}
	}

	public File saveAndClose() throws IOException {
		File file = save();
		close();
		return file;
	}

	public void close() throws IOException {
		if (workbook != null) {
			workbook.close();
		}
		workbook = null;
		sheet = null;
		clearCaches();
	}

	private void clearCaches() {
		styleCache.clear();
		fontCache.clear();
	}

	private static String safeSheetName(String name) {
		String n = name.replaceAll("[\\\\/?*\\[\\]:]", "_");
		return n.length() > 31 ? n.substring(0, 31) : n;
	}
}
