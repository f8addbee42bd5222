/*
 * Writes a list-encoded table as a one-sheet Excel workbook into an existing file, using the jxl
 * library. The list holds the title at index 0, the column-title array at index 1 and one List of
 * cell values at each later index, and each list index becomes the sheet row with the same number.
 * exportToExcel checks this layout first, then builds fonts and cell formats, writes the title,
 * the headers and each cell in a format chosen by the value's type, and finally writes and closes
 * the workbook. Failures inside the export surface as BfpException.
 */
package org.evlaren.budgetmanagement.common.main;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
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
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.template.main.IGeneralVoucherMain;

public class CmpBudCommonSuperMain extends GeneralVoucherMain implements
        IGeneralVoucherMain {

    /**
     * The preconditions are checked before the try block, so their IllegalArgumentException
     * reaches the caller unwrapped; every later failure, including the layout check, leaves as a
     * BfpException.
     */
    public void exportToExcel(String sheetName, List data, java.io.File file)
            throws BfpException {
        // isFile is false for a path that does not exist yet, so the caller must create the target
        // file before calling.
        if (!file.isFile()) {
            throw new IllegalArgumentException(
                    "The parameter file is not a normal File,may be it is a directory!");
        }
        if (data == null || data.size() <= 0) {
            throw new IllegalArgumentException("The parameter data is not null!");
        }
        WritableWorkbook wb = null;
        try {
            // An element passes if it is the String title at index 0, the String[] headers at
            // index 1, or a List whose size equals the header count; anything else aborts before
            // the file is opened. Example: with three headers, a row List of two values throws.
            for (int i = 0; i < data.size(); i++) {
                if (i == 1 || i == 0 || !(data.get(i) instanceof List) || ((List) data.get(i)).size() != ((String[]) data.get(1)).length) {
                    if (i != 0 || !(data.get(0) instanceof String)) {
                        if (i != 1 || !(data.get(i) instanceof String[])) {
                            throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");
                        }
                    }
                }
            }
            System.out.println("exporting excel...");
            // 打开文件
            wb = Workbook.createWorkbook(file);
            // 生成工作表,参数0表示这是第一页
            WritableSheet ws = wb.createSheet(sheetName, 0);
            // 数据记录数量
            int count = data.size();
            // 字段个数
            int colcount = ((String[]) data.get(1)).length;
            // 表头
            WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
                    WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
                    Colour.BLACK);
            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
                    Colour.BLACK);
            WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            // 特定格式
            WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
                    Colour.BLACK);
            WritableCellFormat detFormat = new WritableCellFormat(detFont);
            detFormat.setAlignment(Alignment.CENTRE);
            // 小数
            NumberFormat nf = new NumberFormat("0.00");
            // Double and BigDecimal values share the 0.00 pattern but not the alignment: doubles
            // are centred here, while BigDecimals are right-aligned below.
            WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
            doubleFormat.setAlignment(Alignment.CENTRE);
            // 小数
            NumberFormat bigdf = new NumberFormat("0.00");
            WritableCellFormat bigDecimalFormat = new WritableCellFormat(detFont,
                    bigdf);
            bigDecimalFormat.setAlignment(Alignment.RIGHT);
            // 整数
            NumberFormat nfi = new NumberFormat("0");
            WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
            intFormat.setAlignment(Alignment.CENTRE);
            // 日期
            DateFormat df = new DateFormat("yyyy-MM-dd");
            WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
            dateFormat.setAlignment(Alignment.CENTRE);
            // 时间
            DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
            WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
                    dtf);
            datetimeFormat.setAlignment(Alignment.CENTRE);
            // 普通
            WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
            WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
            normalFormat.setAlignment(Alignment.CENTRE);
            // 定义
            Label xlslabel = null;
            Object cellData = null;
            List dataList = null;
            // 标题
            ws.mergeCells(0, 0, colcount - 1, 0);
            ws.addCell(new Label(0, 0, data.get(0).toString(), headerFormat));
            // 表字段(列名)
            String[] titles = (String[]) data.get(1);
            for (int i = 0; i < titles.length; i++) {
                ws.addCell(new Label(i, 1, titles[i], titleFormat));
                // Widths are in characters: the first two columns get 20 and the rest get 15.
                switch (i) {
                    case 0:
                        ws.setColumnView(i, 20); // 设置列的宽度,索引从0开始
                        break;
                    case 1:
                        ws.setColumnView(i, 20);
                        break;
                    default:
                        ws.setColumnView(i, 15);
                        break;
                }
            }
            // Data index i is written to sheet row i, so data.get(2) lands on row 2, directly
            // under the headers.
            for (int i = 2; i < count; i++) {
                dataList = (List) data.get(i);
                for (int j = 0; j < colcount; j++) {
                    cellData = dataList.get(j);
                    if (cellData != null) {
                        // Timestamp is tested before Date because it is a subclass of Date; in the
                        // reverse order, timestamps would lose their time of day under the
                        // date-only format.
                        if (cellData instanceof Timestamp) {
                            // 28800 * 1000 is 28,800,000 ms and fits in an int; a value at 16:00
                            // UTC is written as 00:00 the next day.
                            Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime()
                                    + 28800 * 1000); // 加上时区时间 =8小时
                            ws.addCell(new DateTime(j, i, datetime,
                                    datetimeFormat));
                        } else if (cellData instanceof Date) {
                            Date date = new Date(((Date) cellData).getTime() + 28800 * 1000);
                            DateTime dateTime = new DateTime(j, i, date,
                                    dateFormat);
                            ws.addCell(dateTime);
                        } else if (cellData instanceof Integer) {
                            jxl.write.Number number = new jxl.write.Number(j, i,
                                    ((java.lang.Number) cellData).doubleValue(),
                                    intFormat);
                            ws.addCell(number);
                        } else if (cellData instanceof Double) {
                            jxl.write.Number number = new jxl.write.Number(j, i,
                                    ((java.lang.Number) cellData).doubleValue(),
                                    doubleFormat);
                            ws.addCell(number);
                        } else if (cellData instanceof java.math.BigDecimal) {
                            // The value is stored as a double, so a BigDecimal with more precision
                            // than a double can hold is rounded before the 0.00 format is applied.
                            jxl.write.Number number = new jxl.write.Number(j, i,
                                    ((java.lang.Number) cellData).doubleValue(),
                                    bigDecimalFormat);
                            ws.addCell(number);
                        } else if (cellData instanceof byte[]) {
                            // The image is anchored at this cell and spans 2 columns by 3 rows, so
                            // it can cover cells of later columns and rows.
                            WritableImage writableImage = new WritableImage(j,
                                    i, 2.0, 3.0, (byte[]) cellData);
                            ws.addImage(writableImage);
                        } else if (cellData instanceof File) {
                            WritableImage writableImage = new WritableImage(j,
                                    i, 2.0, 3.0, (java.io.File) cellData);
                            ws.addImage(writableImage);
                        } else {
                            // Any other type, strings included, is written as text through
                            // toString.
                            String txt = cellData.toString();
                            xlslabel = new Label(j, i, txt, normalFormat);
                            ws.addCell(xlslabel);
                        }
                    } else {
                        // A null value becomes an empty label, so the cell still carries the
                        // normal format.
                        xlslabel = new Label(j, i, "", normalFormat);
                        ws.addCell(xlslabel);
                    }
                }
            }
            // 写入Excel工作表
            wb.write();
            // 关闭Excel工作薄对象
            wb.close();
            // Clearing the reference keeps the finally block from closing the workbook a second
            // time after a successful write.
            wb = null;
        } catch (Exception e) {
            e.printStackTrace();
            // A FileNotFoundException is taken to mean the target file is held open elsewhere, and
            // a hint is printed before the exception is rethrown.
            if (e instanceof FileNotFoundException) {
                System.out.println("导出文件已打开，关闭后才能重新导出。");
            }
            // Rewraps with the message of the caught exception and the exception itself as the
            // cause, so the BfpException thrown by the layout check keeps its own stack.
            throw new BfpException(e.getMessage(), e);
        } finally {
            // A live workbook remains here only when an error occurred after it was created;
            // closing it releases the file, and a failure to close is printed rather than thrown
            // so it does not replace the exception already in flight.
            if (wb != null) {
                try {
                    wb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println("exported excel.");
    }

}
