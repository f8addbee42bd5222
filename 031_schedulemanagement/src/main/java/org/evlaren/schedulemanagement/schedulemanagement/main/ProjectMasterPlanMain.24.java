package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain{
	public int number = 0;
	
	public void exportToExcelAll(MClass mClass, List data, File file,
			String[] include, String[] except) throws BfpException {
		// Rejects a missing class or one with no properties, because every column below is derived
		// from that property list.
		if (mClass == null || mClass.getMPropertyList() == null
				|| mClass.getMPropertyList().size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		WritableWorkbook wb = null;
		try {
			// 创建标题单元格样式
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);

			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat titleFormatwf_GRAY_25 = new WritableCellFormat(titleFont);
			titleFormatwf_GRAY_25.setAlignment(Alignment.CENTRE);
			titleFormatwf_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat titleFormatwf_CORAL = new WritableCellFormat(titleFont);
			titleFormatwf_CORAL.setAlignment(Alignment.CENTRE);
			titleFormatwf_CORAL.setBackground(Colour.CORAL);
			
			WritableCellFormat titleFormatwf_PALE_BLUE = new WritableCellFormat(titleFont);
			titleFormatwf_PALE_BLUE.setAlignment(Alignment.CENTRE);
			titleFormatwf_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			// 创建明细单元格样式
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat doubleFormat_GRAY_25 = new WritableCellFormat(detFont, nf);
			doubleFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			doubleFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat doubleFormat_PALE_BLUE = new WritableCellFormat(detFont, nf);
			doubleFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			doubleFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat intFormat_GRAY_25 = new WritableCellFormat(detFont, nfi);
			intFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			intFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat intFormat_PALE_BLUE = new WritableCellFormat(detFont, nfi);
			intFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			intFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat dateFormat_GRAY_25 = new WritableCellFormat(detFont, df);
			dateFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			dateFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat dateFormat_PALE_BLUE = new WritableCellFormat(detFont, df);
			dateFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			dateFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			
			WritableCellFormat datetimeFormat_GRAY_25 = new WritableCellFormat(detFont, dtf);
			datetimeFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			datetimeFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat datetimeFormat_PALE_BLUE = new WritableCellFormat(detFont, dtf);
			datetimeFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			datetimeFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);

			WritableCellFormat normalFormat_GRAY_25 = new WritableCellFormat(NormalFont);
			normalFormat_GRAY_25.setAlignment(Alignment.CENTRE);
			normalFormat_GRAY_25.setBackground(Colour.GRAY_25);
			
			WritableCellFormat normalFormat_PALE_BLUE = new WritableCellFormat(NormalFont);
			normalFormat_PALE_BLUE.setAlignment(Alignment.CENTRE);
			normalFormat_PALE_BLUE.setBackground(Colour.PALE_BLUE);
			
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet("导入数据模板", 0);
			
			List propertyList = new ArrayList(mClass.getMPropertyList());
			List<MProperty> includelist = null;
			if(include != null) {
				includelist = new ArrayList<MProperty>();
				// Include codes are matched in the given order, so the included columns come out
				// in that order. A code matching no property is skipped without error. A repeated
				// code adds the same property twice.
				for(int i = 0; i < include.length; i++) {
					Iterator it1 = propertyList.iterator();
					while (it1.hasNext()) {
						MProperty mp = (MProperty)it1.next();
						// Properties whose relation has association kind 2 can never be included
						// by code.
						if(mp.getMRelation() != null && 2 == mp.getMRelation().getMAssociationKindCon()) {
							continue;
						}
						
						if(mp.getCode().equals(include[i])) {
							includelist.add(mp);
							// The "_include" flag is written onto the MProperty itself. Every
							// later visibility test reads it back through getAddInfo, not through
							// includelist.
							mp.setAddInfo("_include", true);
							break;
						}
					}
				}
			} else {
				// Without an include list every property starts as included, but none gets the
				// "_include" flag. Visibility then rests on isDerived alone.
				includelist = new ArrayList<MProperty>(propertyList);
			}
			
			// Except codes are removed after include, so an except code always wins over an
			// include code. Clearing the flag keeps the later visibility tests consistent with the
			// removal.
			if(except != null) {
				Iterator it1 = includelist.iterator();
				while (it1.hasNext()) {
					MProperty mp = (MProperty)it1.next();
					for(int j = 0; j < except.length; j++) {
						if(mp.getCode().equals(except[j])) {
							it1.remove();
							mp.setAddInfo("_include", null);
							break;
						}
					}
				}
			}
			
			// Moves the included properties to the front in include order, so the first
			// includelist.size() entries of propertyList are exactly the included ones. This holds
			// only when something was actually left out.
			if(includelist.size() < propertyList.size()) {
				propertyList.removeAll(includelist);
				propertyList.addAll(0, includelist);
			}

			String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
			// A VO implementing IDetailValueObject is treated as a line type. For line types the
			// "index" column is always shown and the "company" column is always hidden.
			boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
			
			// This decrement test is the exact negation of the visibility test used by the column
			// loops below. exceptPos therefore ends as the number of visible columns among the
			// included properties. For example, 5 included properties with one hidden "company"
			// give exceptPos 4.
			int exceptPos = includelist.size();
			for (int i = 0; i < includelist.size(); i++) {
				MProperty mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || !mProperty.isDerived();
				if((isLine || !isIn) && (!isLine || !isIn && !mProperty.getCode().trim().equals("index") || mProperty.getCode().trim().equals("company")) ) {
					exceptPos--;
				} 
			}
			
			int count = 0;
			MProperty mProperty = null;
			// count uses only isIn and ignores the index/company rule for line types, so it can
			// differ from the number of columns actually written.
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || !mProperty.isDerived();
				if(isIn) {
					count++;
				} 
			}
			
			// Merges columns 0 through count, which is count + 1 cells, so the note in row 0 spans
			// at least all data columns.
			ws.mergeCells(0, 0, count, 0);
			
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			
			ws.addCell(new Label(0, 1, "mClassCode", titleFormat));
			ws.addCell(new Label(1, 1, mClass.getCode(), normalFormat));
			
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, mClass.getName(), normalFormat));
			
			// Sheet layout: row 0 holds the note, rows 1 and 2 hold the class code and name, row 3
			// is blank, row 4 holds the display names, row 5 holds the property codes, and data
			// starts at row 6.
			ws.insertRow(3);
			
			int col = 0;
			// Each plan type colours the header cells in bands. The colour is chosen by the
			// position i in propertyList, not by the output column col, so hidden properties still
			// shift the bands. Positions outside every band, such as 2, 11, 16 and 17 for type 1,
			// keep the plain title format.
			if(this.getPlanTypeValue()==1){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						if(i==0){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(i==1){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(2<i && i<=8){titleFormatInfo=titleFormatwf_CORAL;}else
							if(8<i && i<=10){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
							if(11<i && i<=15){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(17<i && i<=22){titleFormatInfo=titleFormatwf_GRAY_25;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				// These widths are fixed by column number. Any column from exceptPos onward is set
				// to width 0 at the end, which overrides the width given here.
				ws.setColumnView(0, 6);
				ws.setColumnView(1, 30);
				ws.setColumnView(2, 18);
				ws.setColumnView(3, 16);
				ws.setColumnView(4, 14);
				ws.setColumnView(5, 14);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 16);
				ws.setColumnView(8, 16);
				ws.setColumnView(9, 16);
				
				ws.setColumnView(10, 15);
				ws.setColumnView(11, 15);
				ws.setColumnView(12, 9);
				ws.setColumnView(13, 9);
				ws.setColumnView(14, 15);
				ws.setColumnView(15, 9);
				ws.setColumnView(16, 9);
				ws.setColumnView(17, 9);
				ws.setColumnView(18, 10);
				ws.setColumnView(19, 9);
				ws.setColumnView(20, 14);
				ws.setColumnView(21, 14);
				ws.setColumnView(22, 16);
				
			}else if(this.getPlanTypeValue()==2){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						if(i==0){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(i==1){titleFormatInfo=titleFormatwf_GRAY_25;}else
							if(2<i && i<=7){titleFormatInfo=titleFormatwf_CORAL;}else
							if(7<i && i<=9){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
							if(10<i && i<=14){titleFormatInfo=titleFormatwf_GRAY_25;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				ws.setColumnView(0, 6);
				ws.setColumnView(1, 30);
				ws.setColumnView(2, 18);
				ws.setColumnView(3, 16);
				ws.setColumnView(4, 14);
				ws.setColumnView(5, 14);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 16);
				ws.setColumnView(8, 16);
				ws.setColumnView(9, 16);
				
				ws.setColumnView(10, 15);
				ws.setColumnView(11, 9);
				ws.setColumnView(12, 9);
				ws.setColumnView(13, 15);
				ws.setColumnView(14, 9);
				ws.setColumnView(15, 9);
				ws.setColumnView(16, 9);
				
				
			}else if(this.getPlanTypeValue()==3||this.getPlanTypeValue()==9||this.getPlanTypeValue()==7){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						if(i==2){titleFormatInfo=titleFormatwf_CORAL;}else
						if(i==3){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
						if(4<=i && i<=10){titleFormatInfo=titleFormatwf_CORAL;}else
						if(11<=i && i<=12){titleFormatInfo=titleFormatwf_PALE_BLUE;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				ws.setColumnView(0, 8);
				ws.setColumnView(1, 18);
				ws.setColumnView(2, 25);
				ws.setColumnView(3, 20);
				ws.setColumnView(4, 15);
				ws.setColumnView(5, 16);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 15);
				ws.setColumnView(8, 18);
				ws.setColumnView(9, 18);
				ws.setColumnView(10, 18);
				ws.setColumnView(11, 18);
				ws.setColumnView(12, 18);
				ws.setColumnView(13, 18);
			}else if(this.getPlanTypeValue()==4){
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						// There is no else after this test, but the result is the same: i == 2
						// matches none of the following tests.
						if(i==2){titleFormatInfo=titleFormatwf_CORAL;}
						if(i==3){titleFormatInfo=titleFormatwf_PALE_BLUE;}else
						if(4<=i && i<=10){titleFormatInfo=titleFormatwf_CORAL;}else
						if(11<=i && i<=12){titleFormatInfo=titleFormatwf_PALE_BLUE;}
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
				ws.setColumnView(0, 8);
				ws.setColumnView(1, 18);
				ws.setColumnView(2, 25);
				ws.setColumnView(3, 20);
				ws.setColumnView(4, 15);
				ws.setColumnView(5, 16);
				ws.setColumnView(6, 16);
				ws.setColumnView(7, 15);
				ws.setColumnView(8, 18);
				ws.setColumnView(9, 18);
				ws.setColumnView(10, 18);
				ws.setColumnView(11, 18);
				ws.setColumnView(12, 18);
				ws.setColumnView(13, 18);
			}else{
				for (int i = 0; i < propertyList.size(); i++) {
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						WritableCellFormat titleFormatInfo = titleFormat;
						ws.addCell(new Label(col, 4, mProperty.getName(), titleFormatInfo));
						col++;
					} 
				}
			}
			// 生成标题行
			col = 0;
			for (int i = 0; i < propertyList.size(); i++) {
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include") != null;
				isIn = isIn || !mProperty.isDerived();
				if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
					ws.addCell(new Label(col, 5, mProperty.getCode(), titleFormat));
					col++;
				} 
			}

			//对标题行设置隐藏
			ws.setRowView(0, true);
			ws.setRowView(1, true);
			ws.setRowView(2, true);
			ws.setRowView(3, true);
			// Row 4 with the display names is the only header row left visible.
			ws.setRowView(5, true);
			// 指定行
			Label xlslabel = null;
			// row is incremented before each record is written, so the first record lands on row
			// 6.
			int row = 5;
			
			// 遍历数据
			Iterator it1 = data.iterator();
			// data must not be null. Each element must be a Map keyed by property code.
			while (it1.hasNext()) {
				Map d = (Map)it1.next();
				col = 0;
				row++;
				
				// progressStatus selects the row background: 10 gives grey, 1, 5 or 7 give pale
				// blue, and anything else, including a missing value (-1), gives no fill. A value
				// that is not a number makes Short.valueOf throw NumberFormatException, which is
				// not caught here.
				short progressStatus = -1;
				if(d.get("progressStatus")!=null){
					String ps = d.get("progressStatus")+"";
					if(StringUtils.isNotEmpty(ps)){
						progressStatus = Short.valueOf(ps.trim());
					}
				}
				WritableCellFormat normalFormatInfo = normalFormat;
				WritableCellFormat datetimeFormatInfo = datetimeFormat;
				WritableCellFormat dateFormatInfo = dateFormat;
				WritableCellFormat intFormatInfo = intFormat;
				WritableCellFormat doubleFormatInfo = doubleFormat;
				if(progressStatus==10){
					normalFormatInfo = normalFormat_GRAY_25;
					datetimeFormatInfo = datetimeFormat_GRAY_25;
					dateFormatInfo = dateFormat_GRAY_25;
					intFormatInfo = intFormat_GRAY_25;
					doubleFormatInfo = doubleFormat_GRAY_25;
				}else if(progressStatus==Short.valueOf("1").shortValue()||progressStatus==Short.valueOf("5").shortValue()||progressStatus==Short.valueOf("7").shortValue()){
					normalFormatInfo = normalFormat_PALE_BLUE;
					datetimeFormatInfo = datetimeFormat_PALE_BLUE;
					dateFormatInfo = dateFormat_PALE_BLUE;
					intFormatInfo = intFormat_PALE_BLUE;
					doubleFormatInfo = doubleFormat_PALE_BLUE;
				}
				for (int k = 0; k < propertyList.size(); k++) {
					mProperty = (MProperty)propertyList.get(k);
					boolean isIn = mProperty.getAddInfo("_include") != null;
					isIn = isIn || !mProperty.isDerived();
					
					if(!isLine && isIn || isLine &&(isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company") ) {
						Object cellData = d.get(mProperty.getCode());
						if(cellData != null) {
							// The order of the checks matters. Enumerations are tested first so
							// they are written as display text. Timestamp is tested before Date
							// because it is a Date subclass and should get the date-time pattern.
							if (mProperty.getMDataType() != null && 
									mProperty.getMDataType().getMEnumerationType() != null) {//枚举
								String txt = BfpTagUtils.parseToStr(cellData, mProperty);
								
								xlslabel = new Label(col, row, txt, normalFormatInfo);
								ws.addCell(xlslabel);
							} else if (cellData instanceof Boolean) {
								String txt = BfpTagUtils.parseToStr(cellData, mProperty);
								
								xlslabel = new Label(col, row, txt, normalFormatInfo); 
								ws.addCell(xlslabel);
							} else if(cellData instanceof java.sql.Timestamp) {
								java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp)cellData).getTime());
								ws.addCell(new jxl.write.DateTime(col, row, datetime, datetimeFormatInfo));
							} else if(cellData instanceof java.util.Date) {
								java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime());
								jxl.write.DateTime dateTime = new jxl.write.DateTime(col, row, date, dateFormatInfo);
								ws.addCell(dateTime);
							} else if(cellData instanceof Integer) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), intFormatInfo);
								ws.addCell(number);
							} else if(cellData instanceof Double || cellData instanceof java.math.BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormatInfo);
								ws.addCell(number);
							} else if(cellData instanceof byte[]) {//图片
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
								ws.addImage(writableImage);
							} else if(cellData instanceof File) {
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (File)cellData);
								ws.addImage(writableImage);
							} else if(cellData instanceof Collection) {
								// An empty collection writes no cell at all, unlike a null value,
								// which writes an empty label.
								if(((Collection)cellData).size() > 0) {
									
									String txt = CollectionUtils.toString((Collection)cellData, "#this");
									
									xlslabel = new Label(col, row, txt, normalFormatInfo);
									ws.addCell(xlslabel);
								}
								
							} else {
								String txt = cellData.toString();
								
								xlslabel = new Label(col, row, txt, normalFormatInfo);
								ws.addCell(xlslabel);
							}
						} else {
							// Null values still write an empty label so the row keeps its
							// background colour.
							xlslabel = new Label(col, row, "", normalFormatInfo);
							ws.addCell(xlslabel);
						}
						
						col++;
					} 
				}
			}
			//导入文件的时候将不需要的列大小设置为0
			if(exceptPos>0){
				for(int i=exceptPos;i<propertyList.size();i++){
					ws.setColumnView(i, 0);
				}
			}
			// 写入文件
			wb.write();
		} catch (WriteException e) {
			e.printStackTrace();
			// Both library exceptions are rethrown as BfpException with the original cause
			// attached.
			throw new BfpException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e.getCause());
		} finally {
			// close() runs even when writing failed. If close itself throws, its BfpException
			// replaces any exception already in flight.
			if(wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
			}
		}
	}

}
