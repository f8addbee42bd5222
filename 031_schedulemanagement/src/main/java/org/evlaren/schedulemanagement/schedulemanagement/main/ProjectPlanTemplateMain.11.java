package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain{

	@Override
	public void exportToExcelAll(MClass mClass, Collection datas)throws BfpException{
		// Only an explicit exportAll=true takes this path; any other value falls back to the
		// inherited export.
		if("true".equals(getParameter("exportAll"))){
			 try {
				String className = mClass.getName();
				
				List exportData = new ArrayList();
				
				String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
				String realPath = ServletActionContext.getServletContext().getRealPath("/");
				File excelFile = new File(realPath+templateFilePath+File.separator+mClass.getCode()+"_data.xls");
				if(!excelFile.exists()){
					excelFile.createNewFile();
				}
				
				if(datas!=null&&datas.size()>0){
					String orderby = getParameter("orderby");
					if(!StringUtils.isEmpty(orderby)){
						boolean desc = "true".equals(getParameter("desc")) ? true :false;
						// The sort works on a new list, so the caller's collection keeps its
						// order.
						datas = new ArrayList(datas);
						CollectionUtils.sort((List) datas, orderby, desc);
					}else{
						// With no orderby given, only classes whose VO extends IDetailValueObject
						// are sorted, by "index". Other classes keep their incoming order.
						String className1 = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";	
						if(ClassUtils.checkClassExtends(className1,"org.evlaren.core.vo.IDetailValueObject")){
							orderby="index";
							datas = new ArrayList(datas);
							CollectionUtils.sort((List) datas, orderby);	
						}
					}					
					
					Iterator it = datas.iterator();
					while (it.hasNext()) {
						Object o = (Object) it.next();
						IBfpValueObject bfpValueObject = (IBfpValueObject) o;
						// Rows whose oprStatus is 3 are left out of the export entirely.
						if(bfpValueObject.getOprStatus()==3){
							continue;
						}
						Map data = new HashMap();
						
						Iterator it1 = mClass.getMPropertyList().iterator();
						while(it1.hasNext()){
							MProperty mProperty = (MProperty)it1.next();
							Object value=null;
							String propertyPath = mProperty.getCode();
							try {
								// A property path that cannot be read is exported as an empty
								// string instead of aborting the whole export.
								value = com.opensymphony.util.BeanUtils.getValue(bfpValueObject, propertyPath);
							} catch (Exception e) {
								value = "";
							}
							if(value==null||"".equals(value)){
								data.put(propertyPath, value);
							}else{
								// The value is turned into a File from its string form. The cell
								// writer later places it as an image, not as text.
								if(mProperty!=null&&mProperty.getMDataType()!=null&&mProperty.getMDataType().getMPrimitiveTypeCon()==8){//是附件
									
									File imgFile = new File(value+"");
									data.put(propertyPath, imgFile);
								}else{
									data.put(propertyPath, value);
								}

							}	
						}
						
						exportData.add(data);
						
					}
				}
				this.exportDataToExcelAll(exportData);
				
				String[] except=null;
				String[] include=null;
				
				Map ExceptMap = this.getExcelExceptMap();
				// Include and except lists are looked up per class code. A missing map or missing
				// entry means no filtering of that kind.
				except=ExceptMap==null ?null:(String[])ExceptMap.get(mClass.getCode());
				
				Map includeMap = this.getExcelIncludeMap();
				include=includeMap==null?null:(String[])includeMap.get(mClass.getCode());
				
				// The file was created above if absent. The workbook written here replaces its
				// content.
				this.exportToExcelAll(mClass,exportData, excelFile,include,except);
				this.addInitData("exportFilePath", excelFile.getName());
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e.getCause());
			}			
			
		}else{
			super.exportToExcelAll(mClass,datas);
		}
				
	}
	public void exportDetailToExcel() throws BfpException {
		String property = getParameter("property");
		if(StringUtils.isEmpty(property)){
			return;
		}
		MClass detailMClass = getDetailMClass(property) ;
		if(detailMClass==null){
			return;
		}
		String[] propertys = StringUtils.split(property, ".");
		// The last segment of the dotted property path names the line collection. For example,
		// "a.lines" reads the "lines" collection.
		Collection lines = getParentValueObject(property).getLine(propertys[propertys.length-1]);
		
		if(lines!=null&&!lines.isEmpty()){
			// Export rows from the client are matched to lines by oid. durationText and
			// beforeTaxkCode are copied from the first match, with null turned into "". Lines
			// without an oid or without a match keep their values.
			JSONArray rows = (JSONArray) this.getBfpActivityContext().get("printExportToExcel");
			ProjectPlanTemplateLineVO line;
			JSONObject r;
			Iterator i = lines.iterator();
			while (i.hasNext()) {
				line = (ProjectPlanTemplateLineVO) i.next();
				if(line!=null&&StringUtils.isNotEmpty(line.getOid())){
					for(int j=0;j<rows.size();j++){
						r = (JSONObject)rows.getJSONObject(j);
						if(line.getOid().equals(r.get("oid"))){
							line.setDurationText(r.get("durationText")==null?"":r.get("durationText").toString());
							line.setBeforeTaxkCode(r.get("beforeTaxkCode")==null?"":r.get("beforeTaxkCode").toString());
							break;
						}
					}
				}

			}
		}
		
		String exportAll = this.getParameter("exportAll");
		if("true".equals(exportAll)){
			this.exportToExcelAll(detailMClass, lines);
		}else{
			List<TableTitle> tableTitles = new ArrayList<TableTitle>();
			List subPropertyItemList=null;
			MUIItem tableItem = this.getTableMUIItem(propertys[propertys.length-1]);
			if(tableItem!=null){
				subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
				// Without sub-property items no export is produced at all.
				if(subPropertyItemList==null){
					return ;
				}
				if(subPropertyItemList!=null)
					Collections.sort(subPropertyItemList,new Comparator(){

						@Override
						public int compare(Object o1, Object o2) {
							if(((MSubPropertyItem)o1).getTableSeqNo()>((MSubPropertyItem)o2).getTableSeqNo()){
								return 1;
							}
							return -1;
						}
						
					});
				
				if(subPropertyItemList!=null&&subPropertyItemList.size()>0){
					for(int i=0;i<subPropertyItemList.size();i++){
						MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
						// The oid column is never exported as a title.
						if(!"oid".equals(item.getMProperty().getCode().trim())){
							TableTitle tt = new TableTitle();
							tt.setName(item.getName());
							tt.setPropertyPth(item.getPropertyPath());
							tt.setDisplay(item.getLable()!=null?item.getLable():item.getMProperty().getName());
							tt.setMProperty(item.getMProperty());
							tableTitles.add(tt);
						}
					}
				}
			}
			this.exportToExcel(detailMClass.getCode(), detailMClass.getName(), "明细", tableTitles,lines);
		}		
	}
	public void exportToExcelAll(MClass mClass, List data,File file,String[] include,String[] except) throws BfpException {
		if(mClass!=null&&mClass.getMPropertyList()!=null&&mClass.getMPropertyList().size()>0){
			WritableWorkbook	wb =null;
			try {
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL,11,WritableFont.BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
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
				
				WritableFont detFont = new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				
				
				NumberFormat nf = new NumberFormat("0.00"); //保持两位小数. 
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf); 
				doubleFormat.setAlignment(Alignment.CENTRE);
				
				NumberFormat nfi = new NumberFormat("0"); 
				WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi); 
				intFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL,10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
			
		        wb = Workbook.createWorkbook(file);          //创建Excel工作薄
		        WritableSheet ws = wb.createSheet("导入数据模板", 0);   //创建一个工作表
		        
		        List propertyList = new ArrayList(mClass.getMPropertyList());
		        
		        List<MProperty> includelist = null;
		        
		        // Include order decides column order. Only the first property with a matching code
		        // is taken. Properties whose association kind is 2 are never included, and codes
		        // with no match are silently dropped.
		        if(include!=null){
		        	includelist= new ArrayList<MProperty>();
		        	for(int i=0;i<include.length;i++){		        		
		        		Iterator it1 = propertyList.iterator();
		        		
		        		while(it1.hasNext()){		        			
		        			MProperty mp = (MProperty)it1.next();
		        			if((mp.getMRelation()==null || 2!=mp.getMRelation().getMAssociationKindCon()) 
		        					&& mp.getCode().equals(include[i])){		        				
		        				includelist.add(mp);
		        				// The "_include" flag on the shared MProperty is what later loops
		        				// use to decide visibility. It is set on the metadata object
		        				// itself, not on a copy.
		        				mp.setAddInfo("_include", true);		        				
		        				break;
		        			}
		        		}
		        	}
		        }else{
		        	includelist=new ArrayList(propertyList);
		        }	
		        
		        // Except wins over include: a listed code is removed and its flag cleared.
		        if(except!=null){
		        	Iterator it1 = includelist.iterator();
		        	while(it1.hasNext()){
		        		MProperty mp = (MProperty)it1.next();		        		
		        		for(int j=0;j<except.length;j++){
		        			if(mp.getCode().equals(except[j])){		        				
		        				it1.remove();
		        				mp.setAddInfo("_include", null);
		        				break;
		        			}
		        		}
		        	}
		        }
		        
		        // Included properties are moved to the front. The first includelist.size()
		        // positions of propertyList are then exactly the included ones, in include order.
		        if(includelist.size()<propertyList.size()){
		        	propertyList.removeAll(includelist);
		        	propertyList.addAll(0, includelist);
		        }
		        
		        String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
				
				boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
		        
		        
		        // exceptPos starts at the included count and drops once for each leading property
		        // that will not be written. Columns from exceptPos onward are later given zero
		        // width.
		        int exceptPos = includelist.size();
		        
		        for(int i = 0; i < includelist.size();i++){
					MProperty mProperty = (MProperty)propertyList.get(i);	
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					// For detail lines "index" is always written and "company" never is. Otherwise
					// a property is written when it is flagged or not derived.
					if( (!isLine && isIn)
							|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
					}else{
						exceptPos--;
					}
		        }
		        
		        // count is the number of flagged or non-derived properties. It sets how wide the
		        // note row is merged.
		        int count=0;
		        MProperty mProperty=null;
		        for(int i = 0; i < propertyList.size();i++){
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					if(isIn){
						count++;
					}
		        }
		        // The merge spans columns 0 through count inclusive, so 5 visible properties merge
		        // 6 cells.
		        ws.mergeCells(0, 0, count, 0);
		        StringBuffer sb = new StringBuffer();
		        sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
		        ws.addCell(new Label(0,0, sb.toString(),normalFormat));
		        
		        
		        // Row 1 holds the class code used to identify the template on import. Row 2 holds
		        // the readable name.
		        ws.addCell(new Label(0,1, "mClassCode",titleFormat));
				ws.addCell(new Label(1,1, mClass.getCode(),normalFormat));
				ws.addCell(new Label(0,2, "数据名称",titleFormat));
				ws.addCell(new Label(1,2,mClass.getName(),normalFormat));

				// Row 3 stays empty between the header block and the column titles.
				ws.insertRow(3);
				
				int col = 0;
		        for(int i = 0; i < propertyList.size();i++){
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					
					if(	(!isLine && isIn)
						|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
						WritableCellFormat titleFormatInfo = titleFormat;
						// Colours follow the position i in propertyList, not the written column.
						// Position 4, and positions above 12, keep the plain title format.
						if(0<=i && i<4){
							titleFormatInfo = titleFormatwf_CORAL;
						}else if(4<i && i<=7){
							titleFormatInfo = titleFormatwf_CORAL;
						}else if(i==8){
							titleFormatInfo = titleFormatwf_PALE_BLUE;
						}else if(8<i && i<=11){
							titleFormatInfo = titleFormatwf_CORAL;
						}else if(i==12){
							titleFormatInfo = titleFormatwf_PALE_BLUE;
						}
			        	
						// Row 4 carries display names. Row 5 below carries property codes in the
						// same column order.
						ws.addCell(new Label(col,4,mProperty.getName(),titleFormatInfo));
						col=col+1;
					}	
		        }
		        
		        
		        ws.setColumnView(0, 6);ws.setColumnView(1, 15);ws.setColumnView(2, 9);ws.setColumnView(3, 25);ws.setColumnView(4, 20);ws.setColumnView(5, 12);ws.setColumnView(6, 13);ws.setColumnView(7, 10);ws.setColumnView(8, 8);ws.setColumnView(9, 13);ws.setColumnView(10, 15);ws.setColumnView(11, 20);ws.setColumnView(12, 16);ws.setColumnView(13, 14);ws.setColumnView(14, 14);ws.setColumnView(15, 10);ws.setColumnView(16, 12);ws.setColumnView(17, 14);//生成的Excel表格的列宽
		        col = 0;
		        for(int i = 0; i < propertyList.size();i++){
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();	
					
					if(	(!isLine && isIn)
							|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
						ws.addCell(new Label(col,5,mProperty.getCode(),titleFormat));
						col=col+1;
					}	
		        }
				// Rows 1 and 5 are hidden. The machine-readable class code and property codes stay
				// in the file without being shown.
				ws.setRowView(1, true);//把数据行隐藏掉
				ws.setRowView(5, true);
				
				
				Label xlslabel;
				// Data starts at row 6 because row is incremented before each record is written.
				int row = 5;
				
				Iterator it1 = data.iterator();
				while(it1.hasNext()){
					Map d = (Map)it1.next();
					col = 0;
					row++;
					// The same visibility test as the title loops must be used here. Otherwise
					// data cells would shift out of line with their titles.
					for(int k = 0; k < propertyList.size();k++){
						mProperty = ((MProperty)propertyList.get(k));
						boolean isIn = mProperty.getAddInfo("_include")!=null;
						isIn = isIn || !mProperty.isDerived();	
						
						if(	(!isLine && isIn)
								|| (isLine && (isIn || mProperty.getCode().trim().equals("index")) && !mProperty.getCode().trim().equals("company")) ){
							Object cellData =d.get(mProperty.getCode()) ;
							// A null value still writes an empty label, so the column counter
							// stays in step.
							if(cellData!=null){
								// Enumerations are checked before the Java type, so enum values
								// are written as their display text even when stored as numbers.
								if(mProperty.getMDataType()!=null&&mProperty.getMDataType().getMEnumerationType()!=null){//枚举类型 ,判断是否有枚举属性
									String txt =BfpTagUtils.parseToStr(cellData, mProperty);
		        		        	xlslabel=new Label(col,row,txt,normalFormat); 
		        		        	ws.addCell(xlslabel); 
								}else if( cellData instanceof Boolean ){//布尔类型
									String txt =BfpTagUtils.parseToStr(cellData, mProperty);
		        		        	xlslabel=new Label(col,row,txt,normalFormat); 
		        		        	ws.addCell(xlslabel); 
								}else if(cellData instanceof java.sql.Timestamp){//时间戳类型
				        				java.sql.Timestamp datetime =new Timestamp(((java.sql.Timestamp)cellData).getTime());
				                       ws.addCell(new DateTime(col, row, datetime,datetimeFormat));
				                }else if(cellData instanceof java.util.Date){//时间类型
					        				Date date =new Date(((Date)cellData).getTime());
					                       DateTime dateTime = new DateTime(col, row, date,dateFormat);
					                       ws.addCell(dateTime);
					            }else if(cellData instanceof Integer){//数字类型
					                	// Only Integer gets the whole-number format. Long and
					                	// other Number types fall through to toString and are
					                	// written as text.
					                	jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),intFormat);
					                   	ws.addCell(number);
					            }else if(cellData instanceof Double || cellData instanceof BigDecimal){//小数类型
					                	jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),doubleFormat);
					                   	ws.addCell(number);
					            }else if(cellData instanceof byte[]){//附件
						                	// An image covers 2 columns and 3 rows, but the column
						                	// counter still advances by one. Neighbouring cells
						                	// can lie under the image.
						                	WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
						                    ws.addImage(writableImage); 
						        }else if(cellData instanceof File){//附件
				                	WritableImage writableImage = new WritableImage(col, row, 2, 3, (File)cellData);
				                    ws.addImage(writableImage); 
				        		}else if(cellData instanceof Collection){//集合类型 
				        			// An empty collection leaves the cell unset rather than
				        			// writing an empty label.
				        			if(((Collection)cellData).size()>0){
				        				String txt =CollectionUtils.toString((Collection) cellData, "#this");
			        		        	xlslabel=new Label(col,row,txt,normalFormat); 
			        		        	ws.addCell(xlslabel);
				        			}	        		
				        		}else{
				                    String txt =cellData.toString() ;
	                		        	xlslabel =new Label(col,row, txt,normalFormat);
	                		        	ws.addCell(xlslabel);
		        				}
							}else{
								xlslabel=new Label(col,row,"",normalFormat); 
	        		        	ws.addCell(xlslabel); 
							}
	        		        col=col+1;
	        			}	
	        		}
				}
				
				// Columns from exceptPos onward are hidden by width 0 instead of being removed.
				if(exceptPos>0){
					for(int i=exceptPos;i<propertyList.size();i++){
						ws.setColumnView(i, 0);//设置不需要的列的列宽为0
					}
				}
				
	            // write must run before close in finally. Closing alone does not store the sheet
	            // contents.
	            wb.write();

			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e.getCause());
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e.getCause());
			}finally{
				if(wb!=null){
					try {
						wb.close();
					} catch (Exception e) {
						throw new BfpException(e);					}
				}
			}
		}else{
			// A class with no properties cannot produce a template, so it is rejected.
			throw new java.lang.IllegalArgumentException("the parameter is invalid!");
		}
		
	}

}
