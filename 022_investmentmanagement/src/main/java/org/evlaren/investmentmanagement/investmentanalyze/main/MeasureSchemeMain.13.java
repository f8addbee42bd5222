package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jxl.SheetSettings;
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
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.HdVoucherMain;

@SuppressWarnings("all")
public class MeasureSchemeMain extends HdVoucherMain implements
		IMeasureSchemeMain {

	// Writes the project profit sheet into an Excel worksheet: header and title
	// formats, column layout, merged cells for each stage, and the cell values
	// taken from the data rows.
	private void exportProjectProfitSheet(WritableSheet ws, List data)
			throws BfpException, WriteException {
		int i, j, k;
		Label xlslabel = null;
		Object object = null;
		List projProfit = null;
		Map mapInfo;
		// The layout of data is: index 0 is the title, 1 is the column header array, 2 is the
		// metadata map, and 3 onward are the row lists.
		mapInfo = (Map) data.get(2);
		// The metadata map must hold Integer "stages", Short "operationScope" and Integer
		// "precision". A missing key or a different boxed type fails on unboxing or the cast.
		int stages = (Integer) mapInfo.get("stages");
		short operationScope = (Short) mapInfo.get("operationScope");
		int precision = (Integer) mapInfo.get("precision");

		int count = data.size();
		int colcount = ((String[]) data.get(1)).length;
		// 标准格式&样式
		String sfn = "微软雅黑";

		// 单元格格式设定________________________________________________________________
		// 主标题格式样式
		WritableFont fontMain = new WritableFont(WritableFont.createFont(sfn),
				12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcfMain = new WritableCellFormat(fontMain);
		wcfMain.setAlignment(Alignment.CENTRE);
		wcfMain.setBorder(Border.ALL, BorderLineStyle.THIN);
		wcfMain.setVerticalAlignment(VerticalAlignment.CENTRE);
		ws.setRowView(0, 600);

		// 列标格式
		WritableFont fontTm = new WritableFont(WritableFont.createFont(sfn),
				10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcfTm = new WritableCellFormat(fontTm);
		wcfTm.setAlignment(Alignment.CENTRE);
		wcfTm.setBorder(Border.ALL, BorderLineStyle.THIN);
		wcfTm.setVerticalAlignment(VerticalAlignment.CENTRE);
		ws.setRowView(1, 400);

		// 表格明细格式
		WritableFont fontDet = new WritableFont(WritableFont.createFont(sfn),
				9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
				Colour.BLACK);
		WritableCellFormat wcfDet = new WritableCellFormat(fontDet);
		wcfDet.setAlignment(Alignment.CENTRE);
		wcfDet.setBorder(Border.ALL, BorderLineStyle.THIN);

		// 数字内容格式
		String strFormat = "###,##0";
		// The decimal places of the number format follow precision. For example, precision 2 gives
		// "###,##0.00" and precision 0 gives "###,##0".
		if (precision > 0) {
			strFormat += ".";
		}
		for (short i0 = 1; i0 <= precision; i0++) {
			strFormat += "0";
		}
		NumberFormat decFormat = new NumberFormat(strFormat);
		WritableCellFormat wcnfDec = new WritableCellFormat(fontDet, decFormat); // 定义样式
		wcnfDec.setAlignment(Alignment.RIGHT);
		wcnfDec.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 两位小数格式
		strFormat = "###,###.00";
		NumberFormat decFormat_ThreeDot2 = new NumberFormat(strFormat);
		WritableCellFormat wcnfDec_ThreeDot2 = new WritableCellFormat(fontDet,
				decFormat_ThreeDot2); // 格式化样式
		wcnfDec_ThreeDot2.setAlignment(Alignment.RIGHT);
		wcnfDec_ThreeDot2.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 数字格式
		NumberFormat numFormat = new NumberFormat("0");
		WritableCellFormat wcnf = new WritableCellFormat(fontDet, numFormat); // 定义样式
		wcnf.setAlignment(Alignment.RIGHT);
		wcnf.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 日期格式
		DateFormat dateFormart = new DateFormat("yyyy-MM-dd");
		WritableCellFormat wcdf = new WritableCellFormat(fontDet, dateFormart); // 定义样式
		wcdf.setAlignment(Alignment.CENTRE);
		wcdf.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 日期时间格式
		DateFormat dateTimeFormart = new DateFormat("yyyy-MM-dd hh:mm:ss");
		WritableCellFormat wcdtf = new WritableCellFormat(fontDet,
				dateTimeFormart); // 定义样式
		wcdtf.setAlignment(Alignment.CENTRE);
		wcdtf.setBorder(Border.ALL, BorderLineStyle.THIN);

		// 正常文本格式
		WritableFont NormalFont = new WritableFont(WritableFont.createFont(sfn),
				10);
		WritableCellFormat wcfN = new WritableCellFormat(NormalFont);
		wcfN.setAlignment(Alignment.LEFT);
		wcfN.setBorder(Border.ALL, BorderLineStyle.THIN);
		// 单元格格式设定_______________________________

		int colcount_sum = 0;
		// With no columns the title merge collapses to the single cell at column 0.
		if (colcount != 0) {
			colcount_sum = colcount - 1;
		}

		ws.mergeCells(0, 0, colcount_sum, 0); // 合并主标题
		ws.addCell(new Label(0, 0, data.get(0).toString(), wcfMain)); // 主标题

		if (data.get(1) != null && data.get(3) != null) {
			String[] strsCol = (String[]) data.get(1);
			// 产生表头
			for (i = 0; i < strsCol.length; i++) {
				ws.addCell(new Label(i, 1, strsCol[i], wcfTm));
				// Columns after index 3 get width 13. Columns 1-3 are then given fixed widths,
				// overriding any width the loop set.
				if (i > 3)
					ws.setColumnView(i, 13);
				// 设定列宽
			}
			ws.setColumnView(1, 17);// 设定列宽
			ws.setColumnView(2, 10);// 设定列宽
			ws.setColumnView(3, 5);// 设定列宽

			// 明细表
			int iRowStart = 2;// 数据从第2行起记录
			JSONArray jsonArray = (JSONArray) MeasureSchemeUtils
					.getExportTemplate(getSession(), "profitListRows");
			// 逐行产生数据
			for (i = 3; i < count; i++) {
				projProfit = (List) data.get(i);
				boolean isProfitAndLoss = false;
				for (k = 0; k < jsonArray.size(); k++) {
					JSONObject jb = (JSONObject) jsonArray.get(k);
					// A row counts as a profit/loss row when its subject name (element 1) matches
					// a template entry that carries the profitAndLoss key. The two fixed names
					// checked below are treated the same way.
					if (jb.get("subjectName").equals(projProfit.get(1))
							&& jb.containsKey("profitAndLoss")) {
						isProfitAndLoss = true;
					}
				}
				if (projProfit.get(1).equals("项目收益")
						|| projProfit.get(1).equals("股东收益")) {
					isProfitAndLoss = true;
				}
				// 逐列产生
				for (j = 0; j < colcount; j++) {
					object = projProfit.get(j);
					if (object != null) {
						if (object instanceof java.sql.Timestamp) // 时间类型
						{
							Timestamp dt = (Timestamp) object;
							// 时间加八个小时
							dt = new Timestamp(dt.getTime() + 8 * 3600 * 1000);
							// Data row i of the list lands on sheet row i - 1, because rows start
							// at index 3 and iRowStart is 2. Header inserts later shift these rows
							// down.
							ws.addCell(new DateTime(j, iRowStart + i - 3, dt,
									wcdtf));
						} else if (object instanceof Date) // 日期类型
						{
							Date _date = (Date) object;
							_date = new Date(_date.getTime() + 8 * 3600 * 1000L);
							DateTime labelC = new DateTime(j, iRowStart + i
									- 3, _date, wcdf);
							ws.addCell(labelC);
						} else if (object instanceof java.lang.Integer) // 整数类型
						{
							// 处理数字数据_________________________________
							jxl.write.Number number = new jxl.write.Number(j,
									iRowStart + i - 3,
									((Number) object).doubleValue(), wcnf);
							ws.addCell(number);
							// 处理数字数据_________________________________
						} else if (object instanceof java.lang.Double) // 浮点类型(double)
						{
							// 处理数字数据_________________________________
							jxl.write.Number number = new jxl.write.Number(j,
									iRowStart + i - 3,
									((Number) object).doubleValue(), wcnfDec);
							ws.addCell(number);
							// 处理数字数据_________________________________
						} else if (object instanceof BigDecimal)// 浮点类型(BigDecimal)
						{
							// A BigDecimal is written only when it is positive. Zero and negative
							// values become blank cells. Column 2 uses the fixed two-decimal
							// format, and columns beyond 2 use the precision format.
							if (((Number) object).doubleValue() > 0
									&& j > 2) {
								jxl.write.Number number = new jxl.write.Number(
										j, iRowStart + i - 3,
										((Number) object).doubleValue(), wcnfDec);
								ws.addCell(number);
							} else if (((Number) object).doubleValue() > 0
									&& j == 2) {
								// 处理数字数据_________________________________
								jxl.write.Number number = new jxl.write.Number(
										j, iRowStart + i - 3,
										((Number) object).doubleValue(),
										wcnfDec_ThreeDot2);
								ws.addCell(number);
								// 处理数字数据_________________________________
							} else {
								xlslabel = new Label(j, iRowStart + i - 3, "",
										wcfN);
								ws.addCell(xlslabel);
							}
						} else if (object instanceof byte[]) {
							// An image is anchored at the cell and spans 2 columns by 3 rows, so
							// it can cover neighbouring cells.
							WritableImage image = new WritableImage(j, iRowStart
									+ i - 3, 2, 3, (byte[]) object);
							ws.addImage(image);
						} else if (object instanceof File) {
							WritableImage image = new WritableImage(j, iRowStart
									+ i - 3, 2, 3, (File) object);
							ws.addImage(image);
						} else {

							String txt = object.toString();
							xlslabel = new Label(j, iRowStart + i - 3, txt, wcfN);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(j, iRowStart + i - 3, "", wcfN);
						ws.addCell(xlslabel);
					}
				}
				if( isProfitAndLoss){
					
					//合并损益行的单元格
					ws.mergeCells( 5, iRowStart + i - 3, 8, iRowStart + i - 3);
					if( operationScope == 3){
						ws.mergeCells( 10, iRowStart + i - 3, 12, iRowStart + i - 3);
						ws.mergeCells( 14, iRowStart + i - 3, 16, iRowStart + i - 3);
						if( stages > 1 ){								
							int stageColBegin = 16;
							int stageColCount = 12;
							for( int stageNum = 1; stageNum <= stages; stageNum++ ){
								// Each stage block is 12 columns wide and starts after column 16.
								// Inside it, the three merges cover offsets +2..+4, +6..+8 and
								// +10..+12. For stage 1 that is columns 18-20, 22-24 and 26-28;
								// for stage 2 it is 30-32, 34-36 and 38-40.
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2, iRowStart + i - 3);	
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2 +4, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2 +4, iRowStart + i - 3);	
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2 +4 +4, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2 +4 +4, iRowStart + i - 3);
							}
						}
					}else{
						if( stages > 1 ){								
							int stageColBegin = 8;
							int stageColCount = 4;
							for( int stageNum = 1; stageNum <= stages; stageNum++ ){
								// Each stage block here is 4 columns wide and starts after column
								// 8, with columns +2..+4 merged. Stage 1 merges 10-12 and stage 2
								// merges 14-16. These must line up with the stage header spans
								// built below.
								ws.mergeCells( stageColBegin + (stageNum-1)*stageColCount + 2, iRowStart + i - 3, stageColBegin + (stageNum-1)*stageColCount + 2 +2, iRowStart + i - 3);	
							}
						}
					}
				}
			}

			// 冻结设置
			SheetSettings st = ws.getSettings();

			// 重复表格数据样式
			int startCol = 2;
			if (operationScope == 3) {
				st.setHorizontalFreeze(2); // 水平冻结2列
				st.setVerticalFreeze(4); // 垂直冻结4行
				// The two inserted rows push the title-row column headers and every data row down
				// by two. That is why the three-level header can sit in rows 1-3 and why the
				// vertical freeze is 4 rows. The merges already made on data rows must move with
				// them.
				ws.insertRow(1);
				ws.insertRow(2);
				xlslabel = new Label(0, 1, "编码", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(0, 1, 0, 3);
				xlslabel = new Label(1, 1, "科目", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(1, 1, 1, 3);
				xlslabel = new Label(2, 1, "整体", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(2, 1, 16, 1);
				xlslabel = new Label(2, 2, "合计", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(2, 2, 8, 2);
				xlslabel = new Label(9, 2, "销售", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(9, 2, 12, 2);
				xlslabel = new Label(13, 2, "自持", wcfTm);
				ws.addCell(xlslabel);
				ws.mergeCells(13, 2, 16, 2);
				int startCol0 = 16;
				int startCol1 = 12;
				// 如果有很多分期
				if (stages > 1) {

					for (int stage = 1; stage <= stages; stage++) {
						// Stage blocks start at column 16 + (stage-1)*12 + 1. Stage 1 spans 17-28,
						// with 合计 in 17-20, 销售 in 21-24 and 自持 in 25-28. Stage 2 starts at 29.
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1, 1, stage + "期", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1,
								1, startCol0 + (stage - 1) * startCol1
										+ startCol1, 1);
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1, 2, "合计", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1,
								2, startCol0 + (stage - 1) * startCol1 + 4, 2);
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1 + 4, 2, "销售", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1
								+ 4, 2, startCol0 + (stage - 1) * startCol1 + 4
								+ 4, 2);
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1 + 4 + 4, 2, "自持", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1
								+ 4 + 4, 2, startCol0 + (stage - 1) * startCol1
								+ 4 + 4 + 4, 2);
					}
				}
			} else {
				if (stages > 1) {

					st.setHorizontalFreeze(2); // 水平冻结2列
					st.setVerticalFreeze(3); // 垂直冻结3行
					// Only one row is inserted here, so the freeze is 3 rows. Each stage header
					// spans 4 columns: stage 1 covers 9-12 and stage 2 covers 13-16.
					ws.insertRow(1);
					xlslabel = new Label(0, 1, "编码", wcfTm);
					ws.addCell(xlslabel);
					ws.mergeCells(0, 1, 0, 2);
					xlslabel = new Label(1, 1, "科目", wcfTm);
					ws.addCell(xlslabel);
					ws.mergeCells(1, 1, 1, 2);
					xlslabel = new Label(2, 1, "合计", wcfTm);
					ws.addCell(xlslabel);
					ws.mergeCells(2, 1, 8, 1);
					int startCol0 = 8;
					int startCol1 = 4;

					for (int stage = 1; stage <= stages; stage++) {
						xlslabel = new Label(startCol0 + (stage - 1)
								* startCol1 + 1, 1, stage + "期", wcfTm);
						ws.addCell(xlslabel);
						ws.mergeCells(startCol0 + (stage - 1) * startCol1 + 1,
								1, startCol0 + (stage - 1) * startCol1
										+ startCol1, 1);
					}
				} else {
					// With a single stage no header row is inserted. Only the title and column
					// header rows are frozen.
					st.setHorizontalFreeze(2); // 水平冻结2列
					st.setVerticalFreeze(2); // 垂直冻结2行

				}
			}
		}
	}


}
