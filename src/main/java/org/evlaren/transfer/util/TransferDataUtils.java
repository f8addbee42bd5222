/*
 * Moves data described by MClass/MProperty metadata between the application and Excel workbooks.
 * Template writers (exportTemplateFile, exportTemplateFileHD) use JXL to lay out a note row, a
 * "mClassCode" marker row, a name row and two header rows of display names and property codes; the
 * HD variant writes one sheet per class reached through getAllHDMClass. The import path runs
 * isTemplateFile(HD), copies the upload with formatFile so unknown columns and empty rows are
 * hidden, then reads column values with getDataFromExcel into maps keyed by class code and
 * property code. The grid path builds a row/cell/style model in getSheetData, renders it with
 * POIExcel in exportGrid, and reads it back in getGridData by finding the "<#...#>" markers that
 * getHeaderRows writes. Column selection is passed between steps through an "_include" add-info
 * set on the MProperty objects of the metadata.
 */
package org.evlaren.transfer.util;

import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import jxl.Cell;
import jxl.CellType;
import jxl.CellView;
import jxl.DateCell;
import jxl.Image;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.read.biff.BiffException;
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
import jxl.write.biff.RowsExceededException;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.collections.ListUtils;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IDynamicVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 描述 : 数据工厂
 */
public class TransferDataUtils {
	
	/**
	 * Lazily created shared instance handed out by _singleton; getGridData(MClass,List) also goes
	 * through it.
	 */
	private static TransferDataUtils _singletonInstance;
	private static final String mClassCode = "mClassCode";
	private static final String hdStruId = "hd_struId";
	
	/**
	 * Creates the instance on the first call and returns the same object afterwards; the class
	 * keeps no per-call state in fields other than the two regex patterns near the end.
	 */
	public static TransferDataUtils _singleton()
	{
		if(_singletonInstance==null)
			_singletonInstance = new TransferDataUtils();
		return _singletonInstance;
	}
	
	/**
	 * With no include and except arrays every property is a candidate column, and derived
	 * properties are left out by the isDerived checks further down.
	 */
	public String exportTemplateFile(MClass mClass,String templateFileDir) throws BfpException  
	{
		return exportTemplateFile(mClass,templateFileDir,null,null);
	}
	
	/**
	 * 描述 :根据mclass结构导出的数据模板
	 * @param mClass MClass
	 * @param templateFileDir String
	 * @throws BfpException
	 * @return 导出的文件名
	 */
	public String exportTemplateFile(MClass mClass,String templateFileDir,String[] include,String[] except) throws BfpException
	{
		// Writes a one-sheet .xls template named "<class code>_data_template.xls" and returns only
		// the file name, not the path. A class with no properties is rejected with
		// IllegalArgumentException because no header columns could be produced.
		if(mClass==null||mClass.getMPropertyList()==null||mClass.getMPropertyList().size()<=0)
			throw new IllegalArgumentException("the parameter is invalid!");
		
		// A null or blank directory becomes "" so the path below has no leading separator; for a
		// class coded "Order" the file is then "Order_data_template.xls" in the working directory.
		if(templateFileDir==null||"".equals(templateFileDir.trim()))
			templateFileDir = "";
		
		WritableWorkbook wb = null;
		try {
			// Bold centered Arial 10 is used for labels and both header rows; the plain
			// left-aligned format below is used for the note and the marker values.
			WritableFont titleFont =
	        	new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	    
		    WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		    titleFormat.setAlignment(Alignment.CENTRE);
		    
		    WritableFont NormalFont =
		    	new WritableFont(WritableFont.ARIAL,10);                                                                                                
		    WritableCellFormat normalFormat = new WritableCellFormat (NormalFont);      
		    normalFormat.setAlignment(Alignment.LEFT); 
			
			// The file name depends only on the class code, so a second export into the same
			// directory writes over the earlier template.
			File templateFile = 
				new File(("".equals(templateFileDir)?"":templateFileDir+File.separator)
							+mClass.getCode()+"_data_template"+".xls");
			// createNewFile returns false and leaves an existing file in place; the workbook
			// created on it is what ends up on disk after write.
			templateFile.createNewFile();
			wb = Workbook.createWorkbook(templateFile);
			
			WritableSheet ws = wb.createSheet("导入数据模板", 0); 
			
			// Copy of the list so the reordering below leaves the MClass's own property order
			// untouched; the MProperty objects are shared, so flags set on them are seen by later
			// calls.
			List propertyList = new ArrayList(mClass.getMPropertyList());
			List includelist = null;
			// Include codes pick the leading columns in the order given. A plain code takes the
			// first property with that code; a dotted path is resolved through
			// MetadataUtils.fetchMProperty for the logged-in user and the returned property gets
			// the whole path as its code, so the header row shows e.g. "customer.name".
			if(include!=null)
			{
				includelist = new ArrayList();
				for(int i=0;i<include.length;i++)
				{
					//支持子对象导入制定列支持
					if(!include[i].contains("."))
					{
						// The break stops at the first match, and a code given twice in include
						// adds the same property twice.
						Iterator it1 = propertyList.iterator();
						while(it1.hasNext())
						{
							MProperty mp = (MProperty)it1.next();
							if(mp.getCode().equals(include[i]))
							{
								includelist.add(mp);
								mp.setAddInfo("_include",true);
								break;
							}
						}
					}else
					{
						// A dotted path that fetchMProperty cannot resolve gives null and is
						// skipped without an error.
						MProperty mp =
							MetadataUtils.
							fetchMProperty(
							ServiceContext._singleton().getLogInNo(),
							mClass,include[i]);
						if(mp!=null)
						{
							// Overwriting the code is what lets the except check and the header
							// row use the full path instead of the sub-property's own code.
							mp.setCode(include[i]);
							includelist.add(mp);
							mp.setAddInfo("_include",true);
						}
					}
				}
			}else
				includelist = new ArrayList(propertyList);
			// Except codes are compared with the possibly rewritten codes, and a removed property
			// loses its "_include" flag so the isIn checks below no longer force it into the
			// sheet.
			if(except!=null)
			{
				Iterator it1 = includelist.iterator();
				while(it1.hasNext())
				{
					MProperty mp = (MProperty)it1.next();
					for(int j=0;j<except.length;j++)
						if(mp.getCode().equals(except[j]))
						{
							it1.remove();
							mp.setAddInfo("_include",null);
							break;
						}
				}
			}
			// Moves the included properties to the front in include order while keeping the rest
			// behind them; e.g. [a,b,c,d] with include {c,a} becomes [c,a,b,d]. Dotted-path
			// properties are not in propertyList, so removeAll ignores them and addAll inserts
			// them as new entries.
			if(includelist.size()>0)
			{
				propertyList.removeAll(includelist);
				propertyList.addAll(0,includelist);
			}
			
			// The VO class name follows the convention package + ".vo." + code + "VO"; when it
			// extends IDetailValueObject the class is treated as a line class, whose sheets also
			// carry "index" and leave out "company".
			String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
			boolean isLine = 
				ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
						
			// exceptPos starts at the include count and drops by one for each of the first
			// includelist.size() entries that will not be written, which is exactly the negation
			// of the write test used below. Example: a non-line class with [a,b,c], include {a,b}
			// and c not derived writes a, b and c, exceptPos stays 2, and column 2 (c) is later
			// given width 0.
			int exceptPos = includelist.size();
			for(int i=0;i<includelist.size();i++)
			{
				MProperty mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived(); 
				if( (isLine||!isIn)&&(!isLine||(!isIn&&!mProperty.getCode().trim().equals("index"))||
				(mProperty.getCode().trim().equals("company"))))
					exceptPos--;
			}
			// count is the number of properties flagged or not derived; it sets the right edge of
			// the merged note cell, so 3 such properties merge columns 0 to 3 of row 0.
			int count = 0;
			MProperty mProperty = null; 
			for(int i=0;i<propertyList.size();i++)
			{
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived();
				if(isIn) count++;
			}
			ws.mergeCells(0, 0, count,0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,");
			sb.append("同一个工作薄的不同工作表属于同一个数据类！");
			sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			// Import code depends on this fixed layout: note in row 0, the "mClassCode" label with
			// the class code to its right in row 1 (read by getClassCode), the display name in row
			// 2, row 3 empty, display names in row 4 and property codes in row 5.
			ws.addCell( new Label(0,0,sb.toString(),normalFormat));
			ws.addCell( new Label(0,1,"mClassCode",titleFormat)); 
			ws.addCell( new Label(1,1,mClass.getCode(),normalFormat));
			ws.addCell( new Label(0,2,"数据名称",titleFormat)); 
			ws.addCell( new Label(1,2,mClass.getName(),normalFormat)); 
			ws.insertRow(3);
			int col = 0;
			for(int i=0;i<propertyList.size();i++)
			{
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived(); 
				// Write test: a non-line class writes properties that are flagged or not derived;
				// a line class also writes "index" and drops "company" even when flagged.
				if( (!isLine&&isIn)
				|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
				{
					// Display names and codes are written by two loops with the same test, so
					// column n holds the name and the code of the same property.
					ws.addCell( new Label(col,4,mProperty.getName(),titleFormat)); 
					col++;
				}
			}
			col = 0;
			for(int i=0;i<propertyList.size();i++)
			{
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived(); 
				if( (!isLine&&isIn)
				|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
				{
					// Row 5 holds the codes that isTemplateFile and getImportData look up with
					// findCell, so they must match MProperty codes exactly.
					ws.addCell( new Label(col,5,mProperty.getCode(),titleFormat)); 
					col++;
				}
			}
			// Collapses the code row and the marker row; they stay in the file for the import
			// checks but are not shown to the person filling the sheet.
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			// Columns from exceptPos on get width 0: they still carry codes, and getImportData
			// later skips columns of zero width, so these columns are present but not read back.
			if(exceptPos>0)
				for(int i=exceptPos;i<propertyList.size();i++)
					ws.setColumnView(i,0);
			
			// write must come before close; the finally still closes the workbook when a cell
			// write throws, and an exception from close there is thrown instead of the one already
			// propagating.
			wb.write();
			
			return templateFile.getName();
		}catch(WriteException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			// Null check needed because createWorkbook may not have been reached, e.g. when
			// createNewFile throws for a missing directory.
			if(wb!=null)
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
		}
	}
	
	public String exportTemplateFileHD(MClass rootMClass, String templateFileDir) throws BfpException
	{
		return exportTemplateFileHD(rootMClass,templateFileDir,null,null);
	}
	/**
	 * 描述 :根据主从关系的mclass结构导出的数据模板
	 * @param rootMClass MClass
	 * @param templateFileDir String
	 * @throws BfpException
	 * @return 导出的文件名
	 */
	public String exportTemplateFileHD(MClass rootMClass, String templateFileDir,Map<String,String[]> includes,String[] except) 
	throws BfpException
	{
		// Writes one workbook for a root class and the classes reached from it through
		// getAllHDMClass, one sheet per class. When nothing besides the root is found it falls
		// back to the single-class template, passing the root's entry from includes.
		if(rootMClass == null||rootMClass.getMPropertyList()==null||
				rootMClass.getMPropertyList().size()<=0)
			throw new IllegalArgumentException("the parameter is invalid!");
		
		if(templateFileDir==null||"".equals(templateFileDir.trim()))
			templateFileDir = "";
		
		WritableWorkbook wb = null;
		try {
			// With a null code the root is keyed by its own code and related classes by dotted
			// paths, e.g. "Order" and "Order.Line"; this call also stores "parentMClass" on every
			// related class.
			Map mClassMap = getAllHDMClass(rootMClass,null);
			if(mClassMap.size()<=1)
			{
				String[] include = includes==null?null:includes.get(rootMClass.getCode());
				return exportTemplateFile(rootMClass, templateFileDir,include,except);
			}
			
			WritableFont titleFont =
	        	new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	    
		    WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		    titleFormat.setAlignment(Alignment.CENTRE);
		    
		    WritableFont NormalFont =
		    	new WritableFont(WritableFont.ARIAL,10);                                                                                                
		    WritableCellFormat normalFormat = new WritableCellFormat (NormalFont);      
		    normalFormat.setAlignment(Alignment.LEFT); 
			
			File templateFile = 
				new File(("".equals(templateFileDir)?"":templateFileDir+File.separator)
							+rootMClass.getCode()+"_data_template"+".xls");
			templateFile.createNewFile();
			wb = Workbook.createWorkbook(templateFile);
			
			// Plain string order puts a key before the keys it prefixes, e.g. "Order" before
			// "Order.Line", so a parent's sheet comes before its children's sheets.
			List ps = new ArrayList();
			ps.addAll(mClassMap.keySet());
			Collections.sort(ps,new Comparator<String>(){
				public int compare(String o1, String o2) {
					return o1.compareTo(o2);
				}
			});
			
			int n = 0;
			for(Iterator<String> it=ps.iterator();it.hasNext();)
			{
				String mcode = it.next();
				MClass mClass = (MClass)mClassMap.get(mcode);
				// Null for the root, since getAllHDMClass only sets "parentMClass" on related
				// classes; a null here turns off the foreign-key rows and the extra parent column.
				MClass pmClass = (MClass)mClass.getAddInfo("parentMClass");
				WritableSheet ws = wb.createSheet(mClass.getName(), n++);
				
				List propertyList = new ArrayList(mClass.getMPropertyList());
				List includelist = null;
				// includes is keyed by the same dotted paths as mClassMap. Unlike
				// exportTemplateFile, only plain property codes are matched here, so a dotted
				// include selects nothing.
				String[] include = includes==null?null:includes.get(mcode);
				if(include!=null)
				{
					includelist = new ArrayList();
					for(int i=0;i<include.length;i++)
						for(Iterator it1 = propertyList.iterator();it1.hasNext();)
						{
							MProperty mp = (MProperty)it1.next();
							if(mp.getCode().equals(include[i]))
							{
								includelist.add(mp);
								mp.setAddInfo("_include",true);
								break;
							}
						}
				}else
					includelist = new ArrayList(propertyList);
				
				// The same except codes apply to every sheet of the workbook.
				if(except!=null)
				{
					Iterator it1 = includelist.iterator();
					while(it1.hasNext())
					{
						MProperty mp = (MProperty)it1.next();
						for(int j=0;j<except.length;j++)
							if(mp.getCode().equals(except[j]))
							{
								it1.remove();
								mp.setAddInfo("_include",null);
								break;
							}
					}
				}
				// Reordering only happens when some properties were left out; with nothing
				// excluded the metadata order is kept.
				if(includelist.size()<propertyList.size())
				{
					propertyList.removeAll(includelist);
					propertyList.addAll(0,includelist);
				}
				
				String cn = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
				boolean isLine = 
					ClassUtils.checkClassExtends(cn, "org.evlaren.core.vo.IDetailValueObject");
							
				// Same hidden-column start as in exportTemplateFile, computed per sheet; the extra
				// leading parent column written further down is not counted in it.
				int exceptPos = includelist.size();
				for(int i=0;i<includelist.size();i++)
				{
					MProperty mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived(); 
					if( (isLine||!isIn)&&(!isLine||(!isIn&&!mProperty.getCode().trim().equals("index"))||
					(mProperty.getCode().trim().equals("company"))))
						exceptPos--;
				}
				int count = 0;
				MProperty mProperty = null; 
				// fkDataType starts at 2 and is only replaced when a "parent" relation's target
				// property has a data type, or set to 1 for a detail-class parent below.
				boolean hasParent = false;
				String fkCode = null,fkName = null;
				short fkDataType = 2;
				for(int i=0;i<propertyList.size();i++)
				{
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived(); 
					if(isIn) count++;
					// A property coded "parent" with a relation gives the foreign-key column from
					// that relation's target property, e.g. its code and name.
					if("parent".equals(mProperty.getCode())&&mProperty.getMRelation()!=null)
					{
						hasParent = true;
						fkCode = mProperty.getMRelation().getMProperty().getCode();
						fkName = mProperty.getMRelation().getMProperty().getName();
						fkDataType = mProperty.getMRelation().getMProperty().getMDataType()==null?(short)2:
							mProperty.getMRelation().getMProperty().getMDataType().getMPrimitiveTypeCon();
					}
				}
				// Without such a property the key column comes from the parent's VO type, tested
				// in this order so the first match wins: IBasicDataVO gives "name", IVoucherVO
				// "voucherID", ISimpleTreeVO "struId", IDetailValueObject "index" with type 1,
				// otherwise "oid".
				if(!hasParent&&pmClass!=null)
				{
					String className = pmClass.getPackageName()+".vo."+pmClass.getCode()+"VO";
					if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IBasicDataVO"))
					{
						fkCode = "name";
						fkName = "名称";
					}else if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IVoucherVO"))
					{
						fkCode = "voucherID";
						fkName = "单据号";
					}else if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.ISimpleTreeVO"))
					{
						fkCode = "struId";
						fkName = "结构码";
					}else if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IDetailValueObject"))
					{
						fkCode = "index";
						fkName = "序号";
						fkDataType = 1;
					}else
					{
						fkCode = "oid";
						fkName = "唯一标识符";
					}
				}
				// Rows 0 to 2 repeat the single-class layout, with the dotted class key as marker
				// value so getImportDataHD can match the sheet to mClassMap.
				ws.mergeCells(0, 0, count,0);
				StringBuffer sb = new StringBuffer();
				sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,");
				sb.append("同一个工作薄的不同工作表属于同一个数据类！");
				sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				ws.addCell( new Label(0,0,sb.toString(),normalFormat));
				ws.addCell( new Label(0,1,"mClassCode",titleFormat)); 
				ws.addCell( new Label(1,1,mcode,normalFormat));
				ws.setRowView(1, true);
				ws.addCell( new Label(0,2,"数据名称",titleFormat)); 
				ws.addCell( new Label(1,2,mClass.getName(),normalFormat));
				// r is the next free row. With the foreign-key block, rows 3, 4 and 5 hold object,
				// code/type and name, so the headers land on rows 7 and 8; without it they land on
				// 4 and 5 as in the single-class template.
				int r = 3;
				if(!StringUtils.isEmpty(fkCode)&&!StringUtils.isEmpty(fkName)&&pmClass!=null)
				{
					// The label texts written here are found again by the import code:
					// getImportDataHD looks for the code label, and getDataFromExcel skips a code
					// cell that sits right of it.
					ws.addCell( new Label(0,r,"外键对象",titleFormat)); 
					ws.addCell( new Label(1,r,pmClass.getName()+",注:为逻辑外键,外键列编码可采用组合键,如(code,name),必须保证外键数据的唯一性",normalFormat));
					r++;
					ws.addCell( new Label(0,r,"外键列编码",titleFormat));
					ws.addCell( new Label(1,r,fkCode,normalFormat));
					// The type goes four columns right of the code label (label in column 0, value
					// in column 4); getImportDataHD reads it at the label's column + 4 and the
					// code at + 1.
					ws.addCell( new Label(3,r,"外键列类型",titleFormat));
					ws.addCell( new Label(4,r,String.valueOf(fkDataType),normalFormat));
					// Collapses the foreign-key code row like the other machine-read rows.
					ws.setRowView(r, true);
					r++;
					ws.addCell( new Label(0,r,"外键列名称",titleFormat));
					ws.addCell( new Label(1,r,fkName,normalFormat));
					r++;
				}
				// insertRow leaves an empty row between the info block and the headers, then r
				// moves to the display-name row.
				ws.insertRow(r++);
				int col = 0;
				// When the class has no "parent" property but does have a parent class, a leading
				// column titled with the parent's name and coded "parent" is added;
				// getImportDataHD adds a matching synthetic "parent" property to read it.
				if(!hasParent&&pmClass!=null)
				{
					ws.addCell( new Label(col,r,pmClass.getName(),titleFormat));
					col++;
				}
				for(int i=0;i<propertyList.size();i++)
				{
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived(); 
					if( (!isLine&&isIn)
					|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
					{
						ws.addCell( new Label(col,r,mProperty.getName(),titleFormat)); 
						col++;
					}
				}
				r++;
				col = 0;
				if(!hasParent&&pmClass!=null)
				{
					// Keeps the code row one column to the right in step with the display-name row
					// when the parent column is present.
					ws.addCell( new Label(col,r,"parent",titleFormat));
					col++;
				}
				for(int i=0;i<propertyList.size();i++)
				{
					mProperty = (MProperty)propertyList.get(i);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived(); 
					if( (!isLine&&isIn)
					|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
					{
						ws.addCell( new Label(col,r,mProperty.getCode(),titleFormat)); 
						col++;
					}
				}
				ws.setRowView(r, true);
				// Columns from exceptPos on are zeroed per sheet as in the single-class template.
				if(exceptPos>0)
					for(int i=exceptPos;i<propertyList.size();i++)
						ws.setColumnView(i,0);
			}
			
			wb.write();
			
			return templateFile.getName();
		}catch(WriteException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null)
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
		}
	}
	
	/**
	 * Returns an insertion-ordered map from key to class: the given class under mClassCode (or its
	 * own code when that is empty), then, depth-first, every class reached through a property
	 * whose relation has association kind 2. A key repeated deeper in the tree replaces the
	 * earlier class while keeping the first insertion position.
	 */
	public Map getAllHDMClass(MClass mClass,String mClassCode)
	{
		Map map = new LinkedHashMap();
		// Once filled here mClassCode is empty only if the class code itself is, so child keys are
		// normally dotted paths, e.g. "A.B.C" two relations down.
		mClassCode = StringUtils.isEmpty(mClassCode)?mClass.getCode():mClassCode;
		map.put(mClassCode,mClass);
		for(int i=0;i<mClass.getMPropertyList().size();i++)
		{
			MProperty mProperty = mClass.getMPropertyList().get(i);
			//拖带子表属性
			if(mProperty.getMRelation()!=null&&mProperty.getMRelation().getMAssociationKindCon()==2)
			{
				MClass detailMClass = mProperty.getMRelation().getMClass();
				String detailMClassCode = detailMClass.getCode();
				detailMClassCode = StringUtils.isEmpty(mClassCode)?
						detailMClassCode:mClassCode+"."+detailMClassCode;
				// The link is stored on the related MClass object itself; exportTemplateFileHD and
				// getImportDataHD read it back as the foreign-key parent.
				detailMClass.setAddInfo("parentMClass",mClass);
				map.putAll(getAllHDMClass(detailMClass,detailMClassCode));
			}
		}
		return map;
	}
	
	/**
	 * 描述 :根据mclass列表生成多个数据模板到不同的工作表
	 * @param mClassList List
	 * @throws BfpException
	 */
	public void exportTemplateFile(List mClassList,String templateFileDir) throws BfpException 
	{
		// Each class gets its own template file in templateFileDir; a null or empty list returns
		// without doing anything, and the file names returned per class are dropped.
		if(mClassList==null||mClassList.size()<=0)
			return ;
		
		for(int i=0;i<mClassList.size();i++)
		{
			exportTemplateFile((MClass)mClassList.get(i),templateFileDir);
		}
	}
	
	/**
	 * findCell returns the first cell whose text is "mClassCode"; the scan to its right keeps the
	 * last non-empty cell of that row, so "mClassCode | Order | | X" yields "X". A missing marker
	 * throws BfpException, and a marker with nothing to its right yields "".
	 */
	private String getClassCode(Sheet sheet) throws BfpException
	{
		if(sheet==null)
			throw new IllegalArgumentException("the parameter sheet is null!");
		
		Cell cell = sheet.findCell("mClassCode"); 
		
		if(cell==null)
			throw new BfpException("无效的工作表"+sheet.getName()+",不存在数据类编码！");
		
		String classCode = "";
		for(int j=cell.getColumn()+1;j<sheet.getColumns();j++)
		{
			if(sheet.getCell(j,cell.getRow())!=null
					&&sheet.getCell(j,cell.getRow()).getContents()!=null
					&&!"".equals(sheet.getCell(j,cell.getRow()).getContents()))
			{
				classCode = sheet.getCell(j,cell.getRow()).getContents();
			}
		}
		
		if(classCode == null)
			throw new BfpException("严重错误，无效的MClass类！");
		
		return classCode;
	}
	
	/**
	 * 描述 :检测是否为需要的数据模板文件
	 * @param file File
	 * @param mClass MClass
	 * @throws BfpException
	 */
	public boolean isTemplateFile(String fileName,MClass mClass) throws BfpException
	{
		// Only wraps the name in a File; existence is checked when JXL opens the workbook.
		File file = new File(fileName);
		return isTemplateFile(file,mClass);
	}
	
	/**
	 * Returns true or throws BfpException naming the first problem: sheet 0's class code must
	 * equal mClass's code, every sheet must contain a cell with that code text somewhere, and
	 * every non-derived property other than "company" must appear as a non-empty cell on every
	 * sheet.
	 */
	public boolean isTemplateFile(File file,MClass mClass) throws BfpException
	{
		if(file==null)
			throw new IllegalArgumentException(
					"The parameter file["+file+"] is null!");
		
		Workbook wb = null;
		try {
			wb = Workbook.getWorkbook(file);
			
			Sheet[] sheets = wb.getSheets();
			if(sheets==null||sheets.length<=0)
				throw new BfpException("打开的xls文件无效,此文件["+
						file.getName()+"]"+"不存在工作表！");
			
			//检测MCLASS类
			String classCode = getClassCode(sheets[0]);
			// mClass.getCode() is called here, so the null check on mClass below comes after this
			// use of it.
			if(classCode == null||!classCode.equals(mClass.getCode()))
				throw new BfpException("文件["+file.getName()+"]中的"+
						"无效的工作表"+sheets[0].getName()+",不存此数据类编码或者导入文件的数据类和当前数据类不匹配！");
			
			if(mClass == null)
				throw new BfpException("Fatal Error:Mclass must not be null!");
			
			MProperty mProperty = null;
			for(int i=0;i<sheets.length;i++)
			{
				// findCell searches the whole sheet, so the code text anywhere on a copied sheet
				// is enough for this test, not only next to the marker.
				if(sheets[i].findCell(classCode)==null)
					throw new BfpException("文件["+file.getName()+"]中的"+
							sheets[i].getName()+"工作表和其他工作表不属于同一个数据类！");
				for(int j=0;j<mClass.getMPropertyList().size();j++)
				{
					mProperty = mClass.getMPropertyList().get(j);
					if(!mProperty.isDerived()&&!mProperty.getCode().trim().equals("company"))
					{
						if(sheets[i].findCell(mProperty.getCode())==null
								||sheets[i].findCell(mProperty.getCode()).getContents()==null||
						"".equals(sheets[i].findCell(mProperty.getCode()).getContents()))
							throw new BfpException("文件["+file.getName()+"]中的"+
									sheets[i].getName()+"工作表不存在属性"+mProperty.getCode());
					}
				}
			}
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BiffException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BfpException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			// The read-only workbook is closed on every path, including the rethrow paths.
			if(wb!=null)
				wb.close();
		}
		
		return true;
	}
	
	/**
	 * Matches each sheet to a class of the tree by its mClassCode value and checks only the
	 * matched sheets; sheets whose code matches no key are skipped. It throws when no sheet
	 * matched at all and otherwise returns true.
	 */
	public boolean isTemplateFileHD(File file, MClass mClass)
	throws BfpException
	{
		if(file==null)
			throw new IllegalArgumentException(
					"The parameter file["+file+"] is null!");
		
		Workbook wb = null;
		try {
			wb = Workbook.getWorkbook(file);
			
			Sheet[] sheets = wb.getSheets();
			if(sheets==null||sheets.length<=0)
				throw new BfpException("打开的xls文件无效,此文件["+
						file.getName()+"]"+"不存在工作表！");
			
			// Keys are dotted paths starting at the root's code, the same keys
			// exportTemplateFileHD wrote as marker values.
			Map mClassMap = getAllHDMClass(mClass, mClass.getCode());
			List ps = new ArrayList();
			ps.addAll(mClassMap.keySet());
			Collections.sort(ps,new Comparator<String>(){
				public int compare(String o1, String o2) {
					return o1.compareTo(o2);
				}
			});
			
			MProperty mProperty = null;
			
			boolean flag = false;
			for(int i=0;i<sheets.length;i++)
			{
				for(Iterator it = ps.iterator();it.hasNext();)
				{
					String classCode = (String)it.next();
					mClass = (MClass)mClassMap.get(classCode);
					// The findCell test comes first because getClassCode throws on a sheet without
					// the marker; getClassCode is then called once per key for every sheet.
					if(sheets[i].findCell("mClassCode")==null||!classCode.equals(getClassCode(sheets[i])))
						continue;
					
					flag = true;
					
					for(int j=0;j<mClass.getMPropertyList().size();j++)
					{
						mProperty = mClass.getMPropertyList().get(j);
						// Properties whose relation has association kind 2 are left out because
						// the related class has its own sheet, and "company" and derived
						// properties are not required either.
						if(!mProperty.isDerived()&&!mProperty.getCode().trim().equals("company")&&
								(mProperty.getMRelation()==null||2!=mProperty.getMRelation().getMAssociationKindCon()))
						{
							if(sheets[i].findCell(mProperty.getCode())==null
									||sheets[i].findCell(mProperty.getCode()).getContents()==null||
							"".equals(sheets[i].findCell(mProperty.getCode()).getContents()))
								throw new BfpException("文件["+file.getName()+"]中的"+
										sheets[i].getName()+"工作表不存在属性"+mProperty.getCode());
						}
					}
				}
			}
			if(!flag)
				throw new BfpException("文件["+file.getName()+"]中的数据不属于数据类"+mClass.getName()+"！");
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BiffException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BfpException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null)
				wb.close();
		}
		
		return true;
	}
	
	/**
	 * exceptPos 0 means no columns are hidden.
	 */
	public void exportToExcel(String sheetName,List data,File file) throws BfpException
	{
		 exportToExcel(sheetName, data, file,0);
	}
	
	/**
	 * 描述 :导出数据到excel
	 * @param data List data和title列数必须一致
	 * @throws BfpException
	 */
	public void exportToExcel(String sheetName,List data,File file,int exceptPos) 
	throws BfpException 
	{
		// File.isFile is false for a path that does not exist yet, so the file must already exist
		// as a regular file before exporting.
		if(!file.isFile())
			throw new IllegalArgumentException("The parameter file " +
					"is not a normal File,may be it is a directory!");
		
		// data layout: index 0 is the title String, index 1 a String[] of column titles, and every
		// later element a List with exactly as many entries as there are titles.
		if(data==null||data.size()<=0)
			throw new IllegalArgumentException("The parameter data is not null!");
		
		WritableWorkbook wb = null;
		try {
			// Checks that layout element by element: for i = 0 it throws unless the element is a
			// String, for i = 1 unless it is a String[], and for i >= 2 unless it is a List whose
			// size equals the title count; e.g. a row of 4 values under 5 titles throws.
			for(int i=0;i<data.size();i++)
			{
				if((i==1||i==0||!(data.get(i) instanceof List)||
				((List)data.get(i)).size() != ((String[])data.get(1)).length)&&
				(i!=0 || !(data.get(0) instanceof String))&&
				(i!=1 || !(data.get(i) instanceof String[])))
					throw new BfpException("导出的数据结构不正确," +
							"或许列数和数据集的列数不一致！");
			}
			
			System.out.println("exporting excel...");
			
			// JXL writes into the file on wb.write; formats below are built fresh for every call.
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(sheetName, 0);
			int count = data.size();
			
			int colcount = ((String[])data.get(1)).length;
			
			WritableFont headerFont =
	        	new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont titleFont =
	        	new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont detFont =
	        	new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			
			///////////////////////数字格式/////////////////////////////////
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = 
				new WritableCellFormat (detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = 
				new WritableCellFormat (detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			
			DateFormat df = 
				new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = 
				new WritableCellFormat (detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			
			DateFormat dtf = 
				new DateFormat("yyyy-MM-dd HH:mm:ss");
			WritableCellFormat datetimeFormat = 
				new WritableCellFormat (detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			/////////////////////////////////////////////////////////////
			
			WritableFont NormalFont =
		    	new WritableFont(WritableFont.ARIAL,10);                                                                                                
		    WritableCellFormat normalFormat = new WritableCellFormat (NormalFont);      
		    normalFormat.setAlignment(Alignment.CENTRE); 
		    
		    Label xlslabel = null;
		    Object cellData = null;
		    List dataList = null;
		    
		    //显示标题行
		    ws.mergeCells(0, 0, colcount-1,0);
			ws.addCell( new Label(0,0,data.get(0).toString(),headerFormat));
			
			String[] titles = (String[])data.get(1);
			for(int i=0;i<titles.length;i++)
				ws.addCell( new Label(i,1,titles[i],titleFormat));
			
			// Element i of data goes to sheet row i with no offset, so rows 0 and 1 are title and
			// headers and e.g. data.get(5) lands in row 5.
			for(int i=2;i<count;i++)
			{
				dataList = (List)data.get(i);
				for(int j=0;j<colcount;j++)
				{
					cellData = dataList.get(j);
					
					// Type order matters: Timestamp is tested before Date because it is a Date
					// subclass, Integer and Short get the "0" format, Double and BigDecimal
					// "0.00", byte[] and File become images anchored at the cell spanning 2
					// columns and 3 rows, and other types such as Long are written as text.
					if(cellData==null)
					{
						xlslabel = new Label(j, i, "",normalFormat);
						ws.addCell( xlslabel);
					}else if(cellData instanceof java.sql.Timestamp)
					{
						// A new Timestamp is built from the millisecond value so the cell does not
						// refer to the caller's object.
						Timestamp datetime = new Timestamp(((java.sql.Timestamp)cellData).getTime());
						ws.addCell(new DateTime(j,i,datetime,datetimeFormat));
					}else if(cellData instanceof Date)
					{
						Date date = new Date(((Date)cellData).getTime());
						DateTime dateTime = new DateTime(j, i, date,dateFormat);  
						ws.addCell(dateTime);
					}else if(cellData instanceof Integer||cellData instanceof Short)
					{
						jxl.write.Number number = new jxl.write.Number(j,i,((java.lang.Number)cellData).doubleValue(),intFormat);
						ws.addCell(number);
					}else if(cellData instanceof Double||cellData instanceof java.math.BigDecimal)
					{
						jxl.write.Number number = new jxl.write.Number(j,i,((java.lang.Number)cellData).doubleValue(),doubleFormat);
						ws.addCell(number);
					}else if(cellData instanceof byte[])
					{
						WritableImage writableImage = new WritableImage(j,i,2,3,(byte[])cellData);
						ws.addImage(writableImage);
					}else if(cellData instanceof File)
					{
						WritableImage writableImage = new WritableImage(j,i,2,3,(File)cellData);
						ws.addImage(writableImage);
					}else
					{
						String txt = cellData.toString();
						xlslabel = new Label(j, i, txt,normalFormat);
						ws.addCell( xlslabel);
					}
				}
			}
			
			// Same hiding rule as the templates: columns from exceptPos to the last title get
			// width 0.
			if(exceptPos>0)
				for(int i=exceptPos;i<titles.length;i++)
					ws.setColumnView(i,0);
			
			wb.write();
		}catch(Exception e)
		{
			e.printStackTrace();
			if(e instanceof FileNotFoundException)
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null)
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
		}
		
		System.out.println("exported excel.");
	}
	
	
	/**
	 * Writes the single-class template layout and then one row per element of data, each element a
	 * Map keyed by property code, starting at row 6 just below the code row.
	 */
	public void exportToExcelAll(MClass mClass,List data,File file,String[] include,String[] except) 
	throws BfpException 
	{
		if(mClass==null||mClass.getMPropertyList()==null||mClass.getMPropertyList().size()<=0)
			throw new IllegalArgumentException("the parameter is invalid!");
		
		WritableWorkbook wb = null;
		try {
			WritableFont headerFont =
	        	new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont titleFont =
	        	new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			
			WritableFont detFont =
	        	new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,
	        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			
			///////////////////////数字格式/////////////////////////////////
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = 
				new WritableCellFormat (detFont, nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = 
				new WritableCellFormat (detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			
			DateFormat df = 
				new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = 
				new WritableCellFormat (detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			
			DateFormat dtf = 
				new DateFormat("yyyy-MM-dd HH:mm:ss");
			WritableCellFormat datetimeFormat = 
				new WritableCellFormat (detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			/////////////////////////////////////////////////////////////
			
			WritableFont NormalFont =
		    	new WritableFont(WritableFont.ARIAL,10);                                                                                                
		    WritableCellFormat normalFormat = new WritableCellFormat (NormalFont);      
		    normalFormat.setAlignment(Alignment.CENTRE); 
			
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet("导入数据模板", 0); 
			
			List propertyList = new ArrayList(mClass.getMPropertyList());
			List includelist = null;
			if(include!=null)
			{
				includelist = new ArrayList();
				// While scanning for each include code, properties whose relation has association
				// kind 2 are removed from propertyList as the scan passes them, so those that come
				// before a matched property do not become columns.
				all:for(int i=0;i<include.length;i++)
				{
					Iterator it1 = propertyList.iterator();
					while(it1.hasNext())
					{
						MProperty mp = (MProperty)it1.next();
						if(mp.getMRelation()!=null&&2==mp.getMRelation().getMAssociationKindCon())
						{
							it1.remove();
							continue;
						}
						
						if(mp.getCode().equals(include[i]))
						{
							includelist.add(mp);
							mp.setAddInfo("_include",true);
							break;
						}
					}
				}
			}else
				includelist = new ArrayList(propertyList);
			if(except!=null)
			{
				Iterator it1 = includelist.iterator();
				while(it1.hasNext())
				{
					MProperty mp = (MProperty)it1.next();
					for(int j=0;j<except.length;j++)
						if(mp.getCode().equals(except[j]))
						{
							it1.remove();
							mp.setAddInfo("_include",null);
							break;
						}
				}
			}
			// Reorders only when something was excluded, so with nothing left out the metadata
			// order is kept.
			if(includelist.size()<propertyList.size())
			{
				propertyList.removeAll(includelist);
				propertyList.addAll(0,includelist);
			}
			
			String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
			boolean isLine = 
				ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
						
			// Hidden-column start, computed as in exportTemplateFile.
			int exceptPos = includelist.size();
			for(int i=0;i<includelist.size();i++)
			{
				MProperty mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived(); 
				if( (isLine||!isIn)&&(!isLine||(!isIn&&!mProperty.getCode().trim().equals("index"))||
				(mProperty.getCode().trim().equals("company"))))
					exceptPos--;
			}
			int count = 0;
			MProperty mProperty = null; 
			for(int i=0;i<propertyList.size();i++)
			{
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived();
				if(isIn) count++;
			}
			ws.mergeCells(0, 0, count,0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,");
			sb.append("同一个工作薄的不同工作表属于同一个数据类！");
			sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell( new Label(0,0,sb.toString(),normalFormat));
			ws.addCell( new Label(0,1,"mClassCode",titleFormat)); 
			ws.addCell( new Label(1,1,mClass.getCode(),normalFormat));
			ws.addCell( new Label(0,2,"数据名称",titleFormat)); 
			ws.addCell( new Label(1,2,mClass.getName(),normalFormat)); 
			ws.insertRow(3);
			int col = 0;
			for(int i=0;i<propertyList.size();i++)
			{
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived(); 
				if( (!isLine&&isIn)
				|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
				{
					ws.addCell( new Label(col,4,mProperty.getName(),titleFormat)); 
					col++;
				}
			}
			col = 0;
			for(int i=0;i<propertyList.size();i++)
			{
				mProperty = (MProperty)propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived(); 
				if( (!isLine&&isIn)
				|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
				{
					ws.addCell( new Label(col,5,mProperty.getCode(),titleFormat)); 
					col++;
				}
			}
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			
			Label xlslabel = null;
			// row starts at 5 and is raised before each record, so the first record goes to row 6.
			int row = 5;
			Map d;
			for(Iterator it1 = data.iterator();it1.hasNext();)
			{
				d = (Map)it1.next();
				col = 0;
				row++;
				for(int k=0;k<propertyList.size();k++)
				{
					mProperty = (MProperty)propertyList.get(k);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived(); 
					if( (!isLine&&isIn)
					|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
					{
						// Values are looked up by property code; a missing key or null value
						// writes an empty text cell so the column stays in place.
						Object cellData = d.get(mProperty.getCode());
						
						if(cellData==null)
						{
							xlslabel = new Label(col, row, "",normalFormat);
							ws.addCell( xlslabel);
						}else if(mProperty.getMDataType()!=null&&
								mProperty.getMDataType().getMEnumerationType()!=null)
						{
							String txt = BfpTagUtils.parseToStr(cellData, mProperty);
							xlslabel = new Label(col, row, txt,normalFormat);
							ws.addCell( xlslabel);
						}else if(cellData instanceof Boolean)
						{
							String txt = BfpTagUtils.parseToStr(cellData, mProperty);
							xlslabel = new Label(col, row, txt,normalFormat);
							ws.addCell( xlslabel);
						}else if(cellData instanceof java.sql.Timestamp)
						{
							Timestamp datetime = new Timestamp(((java.sql.Timestamp)cellData).getTime());
							ws.addCell(new DateTime(col,row,datetime,datetimeFormat));
						}else if(cellData instanceof Date)
						{
							Date date = new Date(((Date)cellData).getTime());
							DateTime dateTime = new DateTime(col, row, date,dateFormat);  
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer)
						{
							jxl.write.Number number = new jxl.write.Number(col,row,((java.lang.Number)cellData).doubleValue(),intFormat);
							ws.addCell(number);
						}else if(cellData instanceof Double||cellData instanceof java.math.BigDecimal)
						{
							jxl.write.Number number = new jxl.write.Number(col,row,((java.lang.Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof byte[])
						{
							WritableImage writableImage = new WritableImage(col,row,2,3,(byte[])cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof File)
						{
							WritableImage writableImage = new WritableImage(col,row,2,3,(File)cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof Collection)
						{
							if(((Collection)cellData).size()>0)
							{
								String txt = CollectionUtils.toString((Collection)cellData,"#this");
								xlslabel = new Label(col, row, txt,normalFormat);
								ws.addCell( xlslabel);
							}
						}else
						{
							String txt = cellData.toString();
							
							// For a related value object the cell shows its property named by the
							// relation's target property code, read through BeanUtils; any
							// failure, including a non-String value failing the cast, keeps the
							// toString text.
							if(cellData instanceof BfpValueObject&&mProperty.getMRelation()!=null)
							{
								MRelation rel = mProperty.getMRelation();
								if(rel.getMProperty()!=null)
								{
									String rcode = rel.getMProperty().getCode();
									try {
										txt = (String)BeanUtils.getValue(cellData, rcode);
									} catch (Exception e) {
									}
								}
							}
							xlslabel = new Label(col, row, txt,normalFormat);
							ws.addCell( xlslabel);
						}
						col++;
					}
				}
			}
			
			// Included but non-written properties still occupy hidden columns from exceptPos
			// onward.
			if(exceptPos>0)
				for(int i=exceptPos;i<propertyList.size();i++)
					ws.setColumnView(i,0);
			
			wb.write();
		}catch(WriteException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null)
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
		}
	}
	
	/**
	 * Wraps the single set of titles and data as one-element arrays so the multi-sheet method does
	 * the work.
	 */
	public void exportToExcelAll(String name,List tableTitles,List data,File file,
			String[] include,String[] except) throws BfpException
	{
		exportToExcelAll(new String[]{name}, new List[]{tableTitles}, new List[]{data}, file, include,except);
	}
	
	/**
	 * One sheet per name, columns from TableTitle lists and rows from Maps keyed by title name. A
	 * name whose title list is null or empty is skipped; the workbook is created at the first
	 * usable sheet, and when none is usable the finally throws IllegalArgumentException.
	 */
	public void exportToExcelAll(String[] names,List[] tts,List[] datas,File file,String[] include,String[] except)
	throws BfpException 
	{
		if(names==null||names.length<=0)
			return ;
		WritableWorkbook wb = null;
		try {
			for(int n=0;n<names.length;n++)
			{
				String name = names[n];
				List tableTitles = (tts!=null&&tts.length>n)?tts[n]:null,
				data = (datas!=null&&datas.length>n)?datas[n]:null;
				if(tableTitles==null||tableTitles.size()<=0)
					continue ;
				WritableFont headerFont =
		        	new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,
		        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	    
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont titleFont =
		        	new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,
		        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont detFont =
		        	new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,
		        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				
				///////////////////////数字格式/////////////////////////////////
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = 
					new WritableCellFormat (detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = 
					new WritableCellFormat (detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat df = 
					new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = 
					new WritableCellFormat (detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat dtf = 
					new DateFormat("yyyy-MM-dd HH:mm:ss");
				WritableCellFormat datetimeFormat = 
					new WritableCellFormat (detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				/////////////////////////////////////////////////////////////
				
				WritableFont NormalFont =
			    	new WritableFont(WritableFont.ARIAL,10);                                                                                                
			    WritableCellFormat normalFormat = new WritableCellFormat (NormalFont);      
			    normalFormat.setAlignment(Alignment.CENTRE); 
				
			    if(wb==null)
			    	wb = Workbook.createWorkbook(file);
			    WritableSheet ws = wb.createSheet(name, n);
				
				List<TableTitle> includelist = null;
				// With include, titles are picked by name in include order; without it, every
				// title whose width is 2 or less is left out of the visible set.
				if(include!=null)
				{
					includelist = new ArrayList<TableTitle>();
					for(int i=0;i<include.length;i++)
					{
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while(it1.hasNext())
						{
							TableTitle tt = it1.next();
							if(tt.getName().equals(include[i]))
							{
								includelist.add(tt);
								break;
							}
						}
					}
				}else
				{
					includelist = new ArrayList<TableTitle>();
					for(Iterator<TableTitle> it1 = tableTitles.iterator();it1.hasNext();)
					{
						TableTitle tt = it1.next();
						if(tt.getWidth()<=2)
							continue;
						includelist.add(tt);
					}
				}
				if(except!=null)
				{
					Iterator<TableTitle> it1 = includelist.iterator();
					while(it1.hasNext())
					{
						TableTitle tt = it1.next();
						for(int j=0;j<except.length;j++)
							if(tt.getName().equals(except[j]))
							{
								it1.remove();
								break;
							}
					}
				}
				// The visible titles are moved to the front of the caller's tableTitles list, so
				// the caller's list order is changed by this call.
				if(includelist.size()<=tableTitles.size())
				{
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0,includelist);
				}
				
				// Columns from exceptPos on are given width 0 at the end, overriding the widths
				// set in the header loops.
				int exceptPos = includelist.size();
				
				int count = 0;
				// With count 0 the merge covers only cell (0,0).
				ws.mergeCells(0, 0, count,0);
				StringBuffer sb = new StringBuffer();
				sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,");
				sb.append("同一个工作薄的不同工作表属于同一个数据类！");
				sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				ws.addCell( new Label(0,0,sb.toString(),normalFormat));
				// Row 1 gets empty cells instead of the "mClassCode" marker, so these sheets carry
				// no class code for getClassCode to find.
				ws.addCell( new Label(0,1,"",titleFormat)); 
				ws.addCell( new Label(1,1,"",normalFormat));
				ws.addCell( new Label(0,2,"数据名称",titleFormat)); 
				ws.addCell( new Label(1,2,name,normalFormat)); 
				ws.insertRow(3);
				int col = 0;
				TableTitle tt = null;
				for(int i=0;i<tableTitles.size();i++)
				{
					tt = (TableTitle)tableTitles.get(i);
					// The text is lowercased before "<br>" is removed, so "<BR>" is removed too;
					// e.g. "Qty<br>Sum" becomes "qtysum".
					String label = tt.getDisplay();
					if(label!=null)
						label = label.toLowerCase().replaceAll("<br>", "");
					ws.addCell( new Label(col,4,label,titleFormat)); 
					// Hidden or zero-width titles get width 0, others 14 + width/10 characters
					// with integer division; e.g. width 120 gives 26.
					ws.setColumnView(col, tt.isHidden()||tt.getWidth()==0?0:14+tt.getWidth()/10);
					col++;
				}
				col = 0;
				for(int i=0;i<tableTitles.size();i++)
				{
					tt = (TableTitle)tableTitles.get(i);
					ws.addCell( new Label(col,5,tt.getName(),titleFormat)); 
					ws.setColumnView(col, tt.isHidden()||tt.getWidth()==0?0:14+tt.getWidth()/10);
					col++;
				}
				ws.setRowView(5, true);
				ws.setRowView(1, true);
				
				Label xlslabel = null;
				int row = 5;
				// Data rows start at row 6; each row writes one cell per title in the reordered
				// title order.
				for(Iterator it1 = data.iterator();it1.hasNext();)
				{
					Map d = (Map)it1.next();
					col = 0;
					row++;
					for(int k=0;k<tableTitles.size();k++)
					{
						tt = (TableTitle)tableTitles.get(k);
						Object cellData = d.get(tt.getName());
						
						if(cellData==null)
						{
							xlslabel = new Label(col, row, "",normalFormat);
							ws.addCell( xlslabel);
						}else if(cellData instanceof java.sql.Timestamp)
						{
							Timestamp datetime = new Timestamp(((java.sql.Timestamp)cellData).getTime());
							ws.addCell(new DateTime(col,row,datetime,datetimeFormat));
						}else if(cellData instanceof Date)
						{
							Date date = new Date(((Date)cellData).getTime());
							DateTime dateTime = new DateTime(col, row, date,dateFormat);  
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer)
						{
							jxl.write.Number number = new jxl.write.Number(col,row,((java.lang.Number)cellData).doubleValue(),intFormat);
							ws.addCell(number);
						}else if(cellData instanceof Double)
						{
							jxl.write.Number number = new jxl.write.Number(col,row,((java.lang.Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof java.math.BigDecimal)
						{
							jxl.write.Number number = new jxl.write.Number(col,row,((java.lang.Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof byte[])
						{
							WritableImage writableImage = new WritableImage(col,row,2,3,(byte[])cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof File)
						{
							WritableImage writableImage = new WritableImage(col,row,2,3,(File)cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof Collection)
						{
							if(((Collection)cellData).size()>0)
							{
								String txt = CollectionUtils.toString((Collection)cellData,"#this");
								xlslabel = new Label(col, row, txt,normalFormat);
								ws.addCell( xlslabel);
							}
						}else
						{
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt,normalFormat);
							ws.addCell( xlslabel);
						}
						col++;
					}
				}
				
				if(exceptPos>0)
					for(int i=exceptPos;i<tableTitles.size();i++)
						ws.setColumnView(i,0);
			}
			wb.write();
		}catch(WriteException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null)
			{
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e.getMessage(),e);
				}
			}else
				throw new IllegalArgumentException("the parameter is invalid!");
		}
	}
	
	/**
	 * Merges vertical runs of equal keys: the values of the comma-separated titleCode keys are
	 * joined with "^" after each one (a null value gives "null^"), and consecutive data rows with
	 * the same joined value form a run. Data row i maps to sheet row startRow+1+i; e.g. startRow 5
	 * and keys A, A, B merge rows 6-7 and write A there, after which startRow becomes 7.
	 */
	public void rowsMerger(List data,WritableCellFormat titleFormat,WritableSheet ws,String titleCode,int startRow,int startCol,boolean flagAll)
	throws WriteException, RowsExceededException{
		int staCol = 0;
		int merger = 0;
		String deValue = "";
		String value = "";
		for(int i=0;i<data.size();i++){
			Map d = (Map)data.get(i);
			value="";
			if(!StringUtils.isEmpty(titleCode)){
				String[] codes = titleCode.split(",");
				for(int j=0;j<codes.length;j++){
					value +=d.get(codes[j])+"^";
				}
			}
			// merger counts the rows of the current run; startRow always points at the row just
			// above that run.
			if(deValue.equals(value)){
				merger++;
				if(data.size()-1==i){
					merger+=startRow;
					String [] dvs = deValue.split("\\"+"^");
					// With flagAll false each key gets its own merged column starting at startCol;
					// with flagAll true only the second key's value (dvs[1]) is written, in
					// startCol.
					if(!flagAll){
						for(int j=0;j<dvs.length;j++){
							String dv = dvs[j];
							staCol =startCol+j;
							ws.mergeCells(staCol, startRow+1, staCol, merger);
							ws.addCell( new Label(staCol,startRow+1,dv,titleFormat));
						}
					}else{
						String dv = dvs[1];
						ws.mergeCells(startCol, startRow+1, startCol, merger);
						ws.addCell( new Label(startCol,startRow+1,dv,titleFormat));
					}
				}
			}else{
				// A new value closes the previous run: merger becomes its last row, the range
				// startRow+1..merger is merged and labelled, and the new run starts below it with
				// length 1.
				merger +=startRow;
				if(!StringUtils.isEmpty(deValue)){
					String [] dvs = deValue.split("\\"+"^");
					if(!flagAll){
						for(int j=0;j<dvs.length;j++){
							String dv = dvs[j];
							staCol =startCol+j;
							ws.mergeCells(staCol, startRow+1, staCol, merger);
							ws.addCell( new Label(staCol,startRow+1,dv,titleFormat));
						}
					}else{
						String dv = dvs[1];
						ws.mergeCells(startCol, startRow+1, startCol, merger);
						ws.addCell( new Label(startCol,startRow+1,dv,titleFormat));
					}
				}
				deValue =value;
				startRow = merger;
				merger++;
				merger =1;
			}
		}
	}
	
	/**
	 * Same run grouping as rowsMerger, but it only merges cells through POIExcel.mergeCell,
	 * passing first row, last row, then the column twice. Here data row i maps to sheet row
	 * startRow+i, so startRow 5 and keys A, A merge rows 5-6.
	 */
	public void POIRowsMerger(POIExcel tool,List data,String titleCode,int startRow,int startCol,boolean flagAll)
	throws WriteException, RowsExceededException{
		int staCol = 0;
		int merger = 0;
		String deValue = "";
		String value = "";
		for(int i=0;i<data.size();i++){
			Map d = (Map)data.get(i);
			value="";
			if(!StringUtils.isEmpty(titleCode)){
				String[] codes = titleCode.split(",");
				for(int j=0;j<codes.length;j++){
					value +=d.get(codes[j])+"^";
				}
			}
			if(deValue.equals(value)){
				merger++;
				if(data.size()-1==i){
					merger+=startRow;
					String [] dvs = deValue.split("\\"+"^");
					if(!flagAll){
						for(int j=0;j<dvs.length;j++){
							staCol =startCol+j;
							tool.mergeCell(startRow, merger-1, staCol, staCol);
						}
					}else{
						// With flagAll true only startCol is merged; values are not written by
						// this method.
						tool.mergeCell(startRow, merger-1, startCol, startCol);
					}
				}
			}else{
				merger +=startRow;
				if(!StringUtils.isEmpty(deValue)){
					String [] dvs = deValue.split("\\"+"^");
					if(!flagAll){
						for(int j=0;j<dvs.length;j++){
							staCol =startCol+j;
							tool.mergeCell(startRow, merger-1, staCol, staCol);
						}
					}else{
						tool.mergeCell(startRow, merger-1, startCol, startCol);
					}
				}
				deValue =value;
				startRow = merger;
				merger++;
				merger =1;
			}
		}
	}
	
	/**
	 * One sheet per name/data pair in a single workbook, each data list in the layout
	 * exportToExcel(String,List,File,int) expects. It returns without writing when names or data
	 * are empty or the file is not an existing regular file.
	 */
	public void exportToExcel(String[] sheetNames,List[] datas,File file) 
	throws BfpException,IOException {
		if(sheetNames==null||sheetNames.length<=0||
				datas==null||datas.length<=0||!file.isFile())
			return;
		
		WritableWorkbook wb = null;
		try {
			wb = Workbook.createWorkbook(file);
			for(int k=0;k<sheetNames.length;k++) {
				String sheetName = sheetNames[k];
				List data = datas[k];
				if(!file.isFile())
					throw new IllegalArgumentException("The parameter file " +
							"is not a normal File,may be it is a directory!");
				
				if(data==null||data.size()<=0)
					throw new IllegalArgumentException("The parameter data is not null!");
				
				// Same element-by-element structure check as the single-sheet export, run per
				// sheet before its cells are written.
				for(int i=0;i<data.size();i++)
				{
					if((i==1||i==0||!(data.get(i) instanceof List)||
					((List)data.get(i)).size() != ((String[])data.get(1)).length)&&
					(i!=0 || !(data.get(0) instanceof String))&&
					(i!=1 || !(data.get(i) instanceof String[])))
						throw new BfpException("导出的数据结构不正确," +
								"或许列数和数据集的列数不一致！");
				}
				
				System.out.println("exporting excel...");
				
				// Sheet k is filled from datas[k]; data rows go to sheet row i with no offset, as
				// in the single-sheet export.
				WritableSheet ws = wb.createSheet(sheetName, k);
				int count = data.size();
				
				int colcount = ((String[])data.get(1)).length;
				
				WritableFont headerFont =
		        	new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,
		        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont titleFont =
		        	new WritableFont(WritableFont.ARIAL,10,WritableFont.BOLD,
		        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont detFont =
		        	new WritableFont(WritableFont.ARIAL,10,WritableFont.NO_BOLD,
		        	                 false,UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				
				///////////////////////数字格式/////////////////////////////////
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = 
					new WritableCellFormat (detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = 
					new WritableCellFormat (detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat df = 
					new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = 
					new WritableCellFormat (detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat dtf = 
					new DateFormat("yyyy-MM-dd HH:mm:ss");
				WritableCellFormat datetimeFormat = 
					new WritableCellFormat (detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				/////////////////////////////////////////////////////////////
				
				WritableFont NormalFont =
			    	new WritableFont(WritableFont.ARIAL,10);                                                                                                
			    WritableCellFormat normalFormat = new WritableCellFormat (NormalFont);      
			    normalFormat.setAlignment(Alignment.CENTRE); 
			    
			    Label xlslabel = null;
			    Object cellData = null;
			    List dataList = null;
			    
			    //显示标题行
			    ws.mergeCells(0, 0, colcount-1,0);
				ws.addCell( new Label(0,0,data.get(0).toString(),headerFormat));
				
				String[] titles = (String[])data.get(1);
				for(int i=0;i<titles.length;i++)
					ws.addCell( new Label(i,1,titles[i],titleFormat));
				
				for(int i=2;i<count;i++)
				{
					dataList = (List)data.get(i);
					for(int j=0;j<colcount;j++)
					{
						cellData = dataList.get(j);
						
						if(cellData==null)
						{
							xlslabel = new Label(j, i, "",normalFormat);
							ws.addCell( xlslabel);
						}else if(cellData instanceof java.sql.Timestamp)
						{
							Timestamp datetime = new Timestamp(((java.sql.Timestamp)cellData).getTime());
							ws.addCell(new DateTime(j,i,datetime,datetimeFormat));
						}else if(cellData instanceof Date)
						{
							Date date = new Date(((Date)cellData).getTime());
							DateTime dateTime = new DateTime(j, i, date,dateFormat);  
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer)
						{
							jxl.write.Number number = new jxl.write.Number(j,i,((java.lang.Number)cellData).doubleValue(),intFormat);
							ws.addCell(number);
						}else if(cellData instanceof Double||cellData instanceof java.math.BigDecimal)
						{
							jxl.write.Number number = new jxl.write.Number(j,i,((java.lang.Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof byte[])
						{
							WritableImage writableImage = new WritableImage(j,i,2,3,(byte[])cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof File)
						{
							WritableImage writableImage = new WritableImage(j,i,2,3,(File)cellData);
							ws.addImage(writableImage);
						}else
						{
							String txt = cellData.toString();
							xlslabel = new Label(j, i, txt,normalFormat);
							ws.addCell( xlslabel);
						}
					}
				}
			}
			
			// The workbook is written once after every sheet has been filled, so a failure on any
			// sheet wraps into BfpException before anything is written.
			wb.write();
		}catch(Exception e)
		{
			e.printStackTrace();
			if(e instanceof FileNotFoundException)
				System.out.println("导出文件已打开，关闭后才能重新导出。");
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null){
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
			}
		}
		
		System.out.println("exported excel.");
	}
	
	public Map getImportData(MClass mClass,List fileList,String path) 
	throws BfpException {
		return getImportData(mClass,fileList,path,null,null);
	}
	
	/**
	 * 描述 :获取上传文件的数据
	 * @param mClass MClass
	 * @param fileList List
	 * @param path String 文件的路径
	 * @return Map 为每个类型的数据组成的map,如果结果不了,返回空的map
	 * @throws BfpException
	 */
	public Map getImportData(MClass mClass,List fileList,String path,Map includeMap,String[] except) 
	throws BfpException {
		// Reads each file with the single-file getImportData; the first file's map becomes the
		// result and later files are merged class by class through mergeImportData. An empty or
		// null list gives an empty map.
		Map map = new LinkedHashMap();
		if(fileList==null||fileList.size()<=0)
			return map;
		
		Iterator iter = fileList.iterator();
		while(iter.hasNext()) {
			File file = (File)iter.next();
			Map dataMap = getImportData(mClass,file,path,includeMap,except);
			if(map.size()<=0)
				map = dataMap;
			else {
				Set set = dataMap.keySet();
				for(Iterator iter1 = set.iterator();iter1.hasNext();) {
					Object o = iter1.next();
					mergeImportData(map,o,(Map)dataMap.get(o));
				}
			}
		}
		// The user's temp directory is only cleared when every file was read; an exception from a
		// file skips this step.
		clearTempDirectory();
		return map;
	}
	
	/**
	 * Same as getImportData for a list, but each file is read with getImportDataHD so related
	 * classes' sheets are collected too.
	 */
	public Map getImportDataHD(MClass mClass,List fileList,String path) throws BfpException {
		Map map = new LinkedHashMap();
		if(fileList==null||fileList.size()<=0)
			return map;
		Iterator iter = fileList.iterator();
		while(iter.hasNext()) {
			File file = (File)iter.next();
			Map dataMap = getImportDataHD(mClass,file,path);
			if(map.size()<=0)
				map = dataMap;
			else {
				Set set = dataMap.keySet();
				for(Iterator iter1 = set.iterator();iter1.hasNext();) {
					Object o = iter1.next();
					mergeImportData(map,o,(Map)dataMap.get(o));
				}
			}
		}
		clearTempDirectory();
		return map;
	}
	
	/** A later file's data of a class joined to the first file's: its property lists appended, its row counts added. */
	public static void mergeImportData(Map all,Object classCode,Map later) {
		// The first file's per-class map is changed in place. Lists are joined with
		// ListUtils.union, keeping both files' values in order; Integers such as "_dataRowCount"
		// are added, so 3 and 4 give 7; keys the first map lacks are copied; any other clash, e.g.
		// "_fkCode", keeps the first file's value.
		Map first = (Map)all.get(classCode);
		if(first==null) {
			all.put(classCode,later);
			return;
		}
		for(Iterator it = later.keySet().iterator();it.hasNext();) {
			Object k = it.next();
			Object l = first.get(k);
			Object v = later.get(k);
			if(l instanceof List&&v instanceof List)
				first.put(k,ListUtils.union((List)l,(List)v));
			else if(l instanceof Integer&&v instanceof Integer)
				first.put(k,(Integer)l+(Integer)v);
			else if(l==null)
				first.put(k,v);
		}
	}
	
	/**
	 * Deletes the plain files directly inside user.home + "\\temp"; subdirectories with content
	 * stay, and a failed delete is ignored.
	 */
	private void clearTempDirectory() {
		File directory = new File(System.getProperty("user.home")+"\\temp");
		if(directory.exists()){
			File[] files = directory.listFiles();
			if(files!=null&&files.length>0){
				for(int i=0;i<files.length;i++){
					File file = files[i];
					file.delete();
				}
			}
		}
	}
	
	/**
	 * 描述 :获取上传文件
	 * @param mClass MClass
	 * @param file File
	 * @param path String 文件的路径
	 * @return Map 返回数据为map,没有数据就返回一个没有元素的list
	 * @throws BfpException
	 */
	public Map getImportData(MClass mClass,File file,String path,Map includeMap,String[] except) 
	throws BfpException {
		// Flow: isTemplateFile throws on a mismatch, formatFile makes a hidden-column/hidden-row
		// copy, and values are read from that copy. The result is {class code: {property code:
		// values, "_dataRowCount": longest list}}.
		if(file==null)
			throw new IllegalArgumentException(
					"the file "+file+" is invalid!");
		if(!isTemplateFile(file,mClass))
		     throw new BfpException("预导入的文件"+file.getName()+
		    		 "不符合模板文件的要求！请确认所有的文件符合模板要求后再导入！"+"\r");
		File tmpFile = formatFile(file,mClass);
		Workbook wb = null;
		try {
			wb = Workbook.getWorkbook(tmpFile);
			Sheet[] st = wb.getSheets();
			if(st!=null&&st.length>0)
			{
				Map all = new LinkedHashMap();
				Map map = new LinkedHashMap();
				int max=0;
				List propertyList = new ArrayList(mClass.getMPropertyList());
				List includelist = null;
				// includeMap is keyed by class code; only the entry for mClass is used here.
				String[] includes = includeMap==null?null:(String[])includeMap.get(mClass.getCode());
				if(includes!=null)
				{
					includelist = new ArrayList();
					for(int i=0;i<includes.length;i++)
					{
						//支持子对象导入制定列支持
						if(!includes[i].contains("."))
						{
							Iterator it1 = propertyList.iterator();
							while(it1.hasNext())
							{
								MProperty mp = (MProperty)it1.next();
								if(mp.getCode().equals(includes[i]))
								{
									includelist.add(mp);
									mp.setAddInfo("_include",true);
									break;
								}
							}
						}else
						{
							MProperty mp =
								MetadataUtils.
								fetchMProperty(
								ServiceContext._singleton().getLogInNo(),
								mClass,includes[i]);
							if(mp!=null)
							{
								mp.setCode(includes[i]);
								includelist.add(mp);
								mp.setAddInfo("_include",true);
							}
						}
					}
				}else
					includelist = new ArrayList(propertyList);
				if(except!=null)
				{
					Iterator it1 = includelist.iterator();
					while(it1.hasNext())
					{
						MProperty mp = (MProperty)it1.next();
						for(int j=0;j<except.length;j++)
							if(mp.getCode().equals(except[j]))
							{
								it1.remove();
								mp.setAddInfo("_include",null);
								break;
							}
					}
				}
				if(includelist.size()>0)
				{
					propertyList.removeAll(includelist);
					propertyList.addAll(0,includelist);
				}
				
				String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
				boolean isLine = 
					ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
				
				// include gathers the properties whose code cells sit in each sheet's header row,
				// once per sheet, so with several sheets a property is read again, and its map
				// entry is simply written again.
				List include = new ArrayList();
				for(int i=0;i<st.length;i++)
				{
					int row = -1,col = -1;
					
					// The header row is located from the first written property whose code cell
					// exists and is not on the foreign-key code row, recognised by the label cell
					// just to its left.
					for(Iterator iter = propertyList.iterator();iter.hasNext();)
					{
						MProperty mProperty = (MProperty)iter.next();
						boolean isIn = mProperty.getAddInfo("_include")!=null;
						isIn = isIn || !mProperty.isDerived(); 
						if( (isLine||!isIn)&&(!isLine||(!isIn&&!mProperty.getCode().trim().equals("index"))||
						(mProperty.getCode().trim().equals("company"))))
							continue;
						Cell cell = st[i].findCell(mProperty.getCode());
						if(cell==null)
							continue;
						
						//跳过外键列编码所在的行
						if((cell.getColumn()-1)>=0)
						{
							Cell c = st[i].getCell(cell.getColumn()-1, cell.getRow());
							if(c!=null&&"外键列编码".equals(c.getContents()))
							{
								continue;
							}
						}
						
						row = cell.getRow();
						col = cell.getColumn();
						break;
					}
					
					// A sheet where no header cell was found adds nothing; the empty statement
					// after the condition is intended.
					if(row<=-1||col<=-1||row>st[i].getRows()||col>st[i].getColumns());
					else
					{
						Cell[] cells = st[i].getRow(row);
						all:for(int k=0;k<cells.length;k++)
						{
							// Zero-width columns, which the template export uses for excluded
							// properties, are not read back.
							if(st[i].getColumnView(k).getSize()==0)
								continue;
							
							String propertyPath = cells[k].getContents();
							if(StringUtils.isEmpty(propertyPath))
								continue ;
							
							//支持子对象导入制定列支持
							if(!propertyPath.contains("."))
							{
								Iterator it1 = propertyList.iterator();
								while(it1.hasNext())
								{
									MProperty mp = (MProperty)it1.next();
									if(mp.getCode().equals(propertyPath))
									{
										include.add(mp);
										continue all;
									}
								}
							}else
							{
								MProperty mp =
									MetadataUtils.
									fetchMProperty(
									ServiceContext._singleton().getLogInNo(),
									mClass,propertyPath);
								if(mp!=null)
								{
									mp.setCode(propertyPath);
									include.add(mp);
								}
							}
						}
					}
				}
		
				// The write test is applied again so a derived property found in the header is
				// only read when flagged "_include".
				for(Iterator iter = include.iterator();iter.hasNext();)
				{
					MProperty mProperty = (MProperty)iter.next();
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived(); 
					if( (!isLine&&isIn)
					|| (isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company")))
					{
						List data = getDataFromExcel(st,mProperty,path);
						map.put(mProperty.getCode(),data);
						// _dataRowCount is the longest column; lengths 3 and 5 give 5, so shorter
						// columns are not padded.
						max = max<data.size()?data.size():max;
					}
				}
				
				map.put("_dataRowCount",max);
				
				all.put(mClass.getCode(),map);
				
				return all;
			}
			throw new BfpException("数据文件["+file.getName()+"]错误！无效的输入流文件！");
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BiffException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			// The temp copy made by formatFile is deleted on every path, after its workbook is
			// closed.
			if(wb!=null)
				wb.close();
			tmpFile.delete();
		}
	}
	
	public Map getImportDataHD(MClass mClass, File file,String path) throws BfpException
	{
		if(file==null)
			throw new IllegalArgumentException(
					"the file "+file+" is invalid!");
		if(!isTemplateFileHD(file, mClass))
		     throw new BfpException("预导入的文件"+file.getName()+
		    		 "不符合模板文件的要求！请确认所有的文件符合模板要求后再导入！"+"\r");
		File tmpFile = formatFile(file,mClass);
		Workbook wb = null;
		try {
			wb = Workbook.getWorkbook(tmpFile);
			Sheet[] st = wb.getSheets();
			if(st!=null&&st.length>0)
			{
				Map all = new LinkedHashMap();
				
				Map mClassMap = getAllHDMClass(mClass, mClass.getCode());
				List ps = new ArrayList();
				ps.addAll(mClassMap.keySet());
				Collections.sort(ps,new Comparator<String>(){
					public int compare(String o1, String o2) {
						return o1.compareTo(o2);
					}
				});
				
				for(Iterator it=ps.iterator();it.hasNext();)
				{
					String classCode = (String)it.next();
					mClass = (MClass)mClassMap.get(classCode);
					MClass pmClass = (MClass)mClass.getAddInfo("parentMClass");
					
					List stlist = new ArrayList();
					String fkCode = null;
					short fkDataType = 2;
					for(int i=0;i<st.length;i++)
					{
						// A sheet without the marker is skipped before getClassCode is called,
						// since getClassCode throws on such a sheet.
						if(st[i].findCell("mClassCode")==null||!classCode.equals(getClassCode(st[i])))
							continue;
						stlist.add(st[i]);
						// Foreign-key settings come from the first of the class's sheets that has
						// the code label; the continue statements only skip the remaining key
						// parsing for that sheet.
						if(fkCode==null)
						{
							Cell cell = st[i].findCell("外键列编码");
							if(cell==null)
								continue;
							
							fkCode = st[i].getCell(cell.getColumn()+1, cell.getRow()).getContents();
							
							Cell cell2 = st[i].getCell(cell.getColumn()+4, cell.getRow());
							if(cell2==null)
								continue;
							
							String s = cell2.getContents();
							// The type is taken only when the cell holds digits; otherwise
							// fkDataType keeps its default of 2.
							if(s==null||!StringUtils.test(s, "\\d+"))
								continue;
							
							fkDataType = Short.valueOf(s);
						}
					}
					if(stlist.size()==0)
						continue;
					
					Sheet[] starray = new Sheet[stlist.size()];
					for(int i=0;i<stlist.size();i++)
						starray[i] = (Sheet)stlist.get(i);
					Map map = new LinkedHashMap();
					int max=0;
					
					MProperty parentp = null;
					for(int i=0;i<mClass.getMPropertyList().size();i++)
					{
						MProperty mProperty = mClass.getMPropertyList().get(i);
						if("parent".equals(mProperty.getCode())&&mProperty.getMRelation()!=null)
						{
							parentp = mProperty;
							break;
						}
					}
					// When the class has no "parent" relation property but does have a parent
					// class, a bare MProperty coded "parent" stands for the extra column that
					// exportTemplateFileHD wrote.
					if(parentp==null&&pmClass!=null)
					{
						parentp = new MProperty();
						parentp.setCode("parent");
					}
					List propertyList = new ArrayList();
					if(parentp!=null)
						propertyList.add(parentp);
					// The parent property is placed first so its values are read before the
					// class's own properties.
					propertyList.addAll(mClass.getMPropertyList());
					
					String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
					boolean isLine = 
						ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
					
					for(Iterator iter = propertyList.iterator();iter.hasNext();)
					{
						MProperty mProperty = (MProperty)iter.next();
						// Unlike the single-class import, this test ignores "_include" and only
						// looks at isDerived, "index" and "company".
						if( (!isLine&&!mProperty.isDerived())
						|| (isLine&&(!mProperty.isDerived()||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company") ))
						{
							List data = getDataFromExcel(starray,mProperty,path);
							map.put(mProperty.getCode(),data);
							max = max<data.size()?data.size():max;
						}
					}
					
					map.put("_dataRowCount",max);
					map.put("_MClassVO",mClass);
					map.put("_fkCode",fkCode);
					map.put("_fkDataType",fkDataType);
					map.put("_fkMClass",pmClass);
					
					all.put(classCode,map);
				}
				return all;
			}
			throw new BfpException("数据文件["+file.getName()+"]错误！无效的输入流文件！");
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BiffException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(wb!=null)
				wb.close();
			tmpFile.delete();
		}
	}
	
	private File formatFile(File file,MClass mClass) throws BfpException 
	{
		File tmpFile = null;
		Workbook wb = null;
		WritableWorkbook workbook = null;
		try {
			wb = Workbook.getWorkbook(file);
			tmpFile = File.createTempFile("transfer"+file.getName(),"_tmp.xls",new File(
			ServletActionContext.getServletContext().getRealPath("")
			+File.separator+"tmpmodel"));
			workbook = Workbook.createWorkbook(tmpFile,wb);
			WritableSheet[] ws = workbook.getSheets();
			if(ws==null||ws.length<=0)
				throw new BfpException("欲导入的excel文件["+file.getName()+"]无效！");
			
			for(int i=0;i<ws.length;i++)
			{
				// Columns are hidden before rows so the empty-row test below ignores the columns
				// just hidden.
				ws[i] = formatEmptyColumn(ws[i],mClass);
				ws[i] = formatEmptyRow(ws[i]);
				workbook.write();
			}
		}catch(IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(BiffException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch (RowsExceededException e) 
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (WriteException e) 
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally
		{
			if(workbook!=null)
				try {
					workbook.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
			if(wb!=null)
				try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
		}
		
		return tmpFile;
	}
	
	/**
	 * Hides each visible row whose visible cells are all empty; rows already hidden are skipped
	 * and hidden columns are ignored, so a row with text only in hidden columns is hidden as well.
	 * getDataFromExcel then skips hidden rows.
	 */
	private WritableSheet formatEmptyRow(WritableSheet ws) 
	throws RowsExceededException
	{
		for(int i=0;i<ws.getRows();i++)
		{
			if(ws.getRowView(i).isHidden())
				continue;
			
			boolean isEmpty = true;
			for(int j=0;isEmpty&&j<ws.getColumns();j++)
			{
				if(!ws.getColumnView(j).isHidden()&&
						ws.getCell(j, i).getContents()!=null&&
						!"".equals(ws.getCell(j, i).getContents()))
					isEmpty = false;
			}
			
			if(isEmpty)
				ws.setRowView(i,true);
		}
		
		return ws;
	}
	
	/**
	 * Finds the header row from the code cell of the first property passing the write test, then
	 * hides every column whose header text, trimmed, matches no property passing that test. Only
	 * that first property is tried, so if its code is absent the sheet is returned unchanged.
	 */
	private WritableSheet formatEmptyColumn(WritableSheet ws,MClass mClass)
	{
		Cell cell = null;
		String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
		boolean isLine = 
			ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
		for(Iterator iter = mClass.getMPropertyList().iterator();iter.hasNext();)
		{
			MProperty mProperty = (MProperty)iter.next();
			if( (!isLine&&!mProperty.isDerived())||
				(isLine&&(!mProperty.isDerived()||mProperty.getCode().trim().equals("index"))&&
				!mProperty.getCode().trim().equals("company") ))
			{
				cell = ws.findCell(mProperty.getCode());
				break;
			}
		}
		if(cell==null)
			return ws;
		
		for(int i=0;i<ws.getColumns();i++)
		{
			// getContents on an empty cell gives "", which matches no property code, so empty
			// header cells hide their columns.
			String content = ws.getCell(i, cell.getRow()).getContents();
			
			boolean find = false;
			for(Iterator iter = mClass.getMPropertyList().iterator();!find&&iter.hasNext();)
			{
				MProperty mProperty = (MProperty)iter.next();
				if(  ((!isLine&&!mProperty.isDerived())||
						(isLine&&(!mProperty.isDerived()||mProperty.getCode().trim().equals("index"))&&
						!mProperty.getCode().trim().equals("company") ))
						&&content.trim().equals(mProperty.getCode().trim()))
				{
					find = true;
				}
			}
			
			if(!find)
			{
				CellView cellView = new CellView();
				cellView.setHidden(true);
				ws.setColumnView(i, cellView);
			}
		}
		
		return ws;
	}
	
	/**
	 * For every sheet holding the property's code cell (not the one right of the foreign-key code
	 * label) it appends the values of each visible row below that cell, so values from several
	 * sheets are concatenated in sheet order.
	 */
	private List getDataFromExcel(Sheet[] st,MProperty mProperty,String path) 
	throws BfpException
	{
		List data = new ArrayList();
		Cell cell = null;
		
		//图片列
		if(mProperty.getMRelation()==null&&mProperty.getMDataType()!=null&&
				mProperty.getMDataType().getMEnumerationType()==null&&
				mProperty.getMDataType().getMPrimitiveTypeCon()==8)
		{
			for(int i=0;i<st.length;i++)
			{
				cell = st[i].findCell(mProperty.getCode());
				if(cell==null)
					continue;
				
				if((cell.getColumn()-1)>=0)
				{
					Cell c = st[i].getCell(cell.getColumn()-1, cell.getRow());
					if(c!=null&&"外键列编码".equals(c.getContents()))
					{
						continue;
					}
				}
				
				for(int j=cell.getRow()+1;j<st[i].getRows();j++)
				{
					if(!st[i].getRowView(j).isHidden())
						data.add(getImage(st[i],cell.getColumn(), j,path));
				}
			}
			
			return data;
		}
		
		Cell tmpCell = null;
		
		// Date-only values use the JVM default time zone, while values with a time part are
		// formatted in GMT.
		SimpleDateFormat dateDF = new SimpleDateFormat("yyyy-MM-dd");
		TimeZone tm = TimeZone.getTimeZone("GMT"); 
		SimpleDateFormat timestampDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timestampDF.setTimeZone(tm);
		for(int i=0;i<st.length;i++)
		{
			cell = st[i].findCell(mProperty.getCode());
			if(cell==null)
				continue;
			
			if((cell.getColumn()-1)>=0)
			{
				Cell c = st[i].getCell(cell.getColumn()-1, cell.getRow());
				if(c!=null&&"外键列编码".equals(c.getContents()))
				{
					continue;
				}
			}
			
			for(int j=cell.getRow()+1;j<st[i].getRows();j++)
			{
				if(st[i].getRowView(j).isHidden())
					continue;
				
				//处理日期的情况
				tmpCell = st[i].getCell(cell.getColumn(), j);
				if(tmpCell.getType() == CellType.DATE)
				{
					DateCell dateCell = (DateCell) tmpCell;
					// A date cell whose displayed text contains ":" is kept with its time; other
					// date cells become "yyyy-MM-dd" text. Non-date cells are taken as their
					// displayed text.
					if(StringUtils.indexOfIgnoreCase(dateCell.getContents(),":")>-1)
						data.add(timestampDF.format(dateCell.getDate()));
					else
						data.add(dateDF.format(dateCell.getDate()));
				}else
					data.add(st[i].getCell(cell.getColumn(), j).getContents());
			}
		}
		
		return data;
		
	}
	
	/**
	 * Returns the stored path of the first drawing whose top-left anchor is exactly at (col,row),
	 * or null when none is.
	 */
	private String getImage(Sheet sheet,int col, int row,String path) 
	throws BfpException 
	{
		for(int i=0; i<sheet.getNumberOfImages(); i++) {
			Image image = sheet.getDrawing(i);
			int row1 = (int)image.getRow();
			int col1 = (int)image.getColumn();
			if(row1==row&&col1==col) {
				return writeImage(image,path);
			}
		}
		return null;
	}
	
	private String writeImage(Image image,String path) throws BfpException {
		// path is expected with backslash separators. pre is the last path segment, or everything
		// from "tmpmodel\\" on when the path contains "\\tmpmodel\\"; e.g. "x\\tmpmodel\\img"
		// gives "tmpmodel\\img" and "x\\img" gives "img".
		try {
			File file = new File(path);
			String pre = path.substring(path.lastIndexOf("\\")+1, path.length());
			if(path.indexOf("\\tmpmodel\\")!=-1) {
				pre = path.substring(path.lastIndexOf("\\tmpmodel\\")+1, path.length());
			}
			if(!file.exists()) {
				file.mkdirs();
			}
			// The file name is the current milliseconds followed by the image's own file name; an
			// existing file of that name is not written again but its name is still returned.
			file = new File(path+"\\"+System.currentTimeMillis()+image.getImageFile().getName());
			if(!file.exists()) {
				file.createNewFile();
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				try {
					fileOutputStream.write(image.getImageData());
				} finally {
					fileOutputStream.close();
				}
			}
			return pre+"\\"+file.getName();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * 导出数据
	 * @param fileName 导出的excel文件名称  ---不包含路径
	 * @param sheetName 导出的excel工作表名称
	 * @param mClassCode  导出数据的 MClass的数据类编码
	 * @param setting  表格设置，表格列模型的设置
	 * @param data 数据模型
	 * @return excel文件的路径
	 */
	public String exportGrid(String fileName,String sheetName,String mClassCode,
			Map setting,Map data,SheetColumnFilter cfilter) 
	throws BfpException
	{
		// Builds one sheet model from data's "rows" list through getSheetData and renders it.
		List sheetDatas = new ArrayList();
		sheetDatas.add(getSheetData(sheetName,mClassCode,setting,(List)data.get("rows"),cfilter));
		return exportGrid( fileName,sheetDatas);
	}
	
	public String exportGrid(String fileName,Map sheetData) 
	throws BfpException
	{
		// Wraps a single sheet model in a list.
		return exportGrid( fileName,CollectionUtils.list(sheetData));
	}
	
	public String exportGrid(String fileName,List sheetDatas) 
	throws BfpException
	{
		// Renders prepared sheet models into an .xlsx under <host real path><temp
		// dir>/<uuid>/<fileName>.xlsx and returns its web URL. Model row i becomes sheet row i and
		// cell j column j.
		if(sheetDatas==null||sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// The leading slash of the configured directory is dropped because it is appended
			// directly to the host's real path.
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?
					tempfile.substring(1):tempfile;
			String filePath = 
				ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+
				StringUtils.uuid()+File.separator+fileName+".xlsx";
				
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();)
			{
				Map sheetData = (Map) it.next();
				
				//excel表名
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Widths and hidden flags come from the filtered column models that getSheetData
				// stored as "colModelTemp".
				for(int i=0;i<colModel.size();i++)
				{
					Map model = (Map) colModel.get(i);
					if(model.get("width")!=null)
						//设置列宽
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden")))
						//隐藏列
						tool.hideCol(i);
				}
				
				//表格数据对象
				List rows = (List) sheetData.get("rows");
				for(int i=0;i<rows.size();i++)
				{
					Map row = (Map) rows.get(i);
					//行编号  -- 对应表格的行号
					if(row!=null)
					{
						List cells = (List) row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						
						for(int j=0;j<cells.size();j++)
						{
							Map cell = (Map) cells.get(j);
							
							if(cell!=null)
							{
								// The row's "cellstyle" comes first and the cell's own "style" is
								// appended after ";", so cell settings follow the row defaults.
								String style = cellstyle==null?"":cellstyle;
								style = cell.get("style")==null?style:style+";"+cell.get("style");
								//赋值
								tool.setValue(i, j,cell.get("value"),style);
							}
						}
						
						//设置行样式
						tool.setRowStyle(i,(String) row.get("style"));
					}
				}
				
				// getSheetData sets "protection" to false, so a sheet is protected only when the
				// caller changes that entry; the password is the system parameter "tkey".
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				//设置保护工作表
				if(protection)
				{
					SystemParametersUtil util = SystemParametersUtil.getInstance(); 
					String password = util.getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			//文件对象
			File file1 = tool.save();
			// The URL is the host URL plus the file path with the host real path removed and
			// backslashes turned into slashes; with a host path "/srv/app/" and file
			// "/srv/app/temp/ab/x.xlsx" it ends in "/temp/ab/x.xlsx".
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+
			url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} finally {
			// A close failure is printed and not rethrown, so it does not hide the result or an
			// earlier exception.
			try {
				if(tool!=null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Prepares a sheet model: filters the grid's column models and names, stores them in setting
	 * as "colModelTemp" and "colNamesTemp" (changing the caller's setting map), then assembles
	 * top, header and body rows into "rows".
	 */
	public Map getSheetData(String sheetName,String mClassCode,Map setting,List dataList,SheetColumnFilter cfilter)
	{
		String operation = (String)setting.get("operation");
		Map sheetData = 
			CollectionUtils.map().
			put("sheetName", sheetName).
			put("mClassCode", mClassCode).
			put("setting", setting).
			put("dataList", dataList).
			put("protection", false).
			put("operation", operation).
			get();
		
		List colModel = (List) setting.get("colModel"); 
		List colNames = (List) setting.get("colNames");
		List models = new ArrayList(colModel);
		List names = new ArrayList(colNames);
		
		// i follows the position in names as models are removed, since removing a name shifts the
		// later ones down.
		if(cfilter!=null)
		{
			int i = 0;
			for(Iterator<Map> it=models.iterator();it.hasNext();)
			{
				if(!cfilter.accept(it.next(),mClassCode))
				{
					it.remove();
					names.remove(i);
				}else
					i++;
			}
		}
		
		List hidden1 = new ArrayList();
		List hidden2 = new ArrayList();
		
		int i = 0,statusIndex=0;
		List temps = new ArrayList();
		for(Iterator<Map> it=models.iterator();it.hasNext();)
		{
			Map model = it.next();
			String propertyPath = (String) model.get("propertyPath");
			if(StringUtils.isEmpty(propertyPath))
				propertyPath = (String)model.get("name");
			
			// For template exports only the first segment of a dotted path counts, so
			// "customer.name" and "customer.code" both become "customer" and the duplicate check
			// below keeps only the first.
			if("exportTemplateFile".equals(operation))
			{
				if(propertyPath!=null&&propertyPath.contains("."))
					propertyPath = propertyPath.split("\\.")[0];
			}
			
			int width = model.get("width")==null?0:
				Integer.valueOf(model.get("width").toString());
			// Hidden columns and columns with no or non-positive width are taken out of the
			// visible list and kept aside in hidden1/hidden2.
			if(Boolean.TRUE.equals(model.get("hidden"))||width<=0)
			{
				it.remove();
				hidden1.add(model);
				hidden2.add(names.get(i));
				names.remove(i);
				continue;
			}
			
			if(temps.contains(propertyPath))
			{
				it.remove();
				names.remove(i);
			}else
			{
				i++;
				temps.add(propertyPath);
				
				// statusIndex is set after i is raised, so it is the position just after the
				// status column; status at index 2 gives 3, and the company column is inserted
				// there. Without a status column it is 0 and company goes first.
				if("status".equals(model.get("name")))
					statusIndex = i;
			}
		}
		
		// The check looks for a column named "company" or "company.name"; only template exports
		// get the extra column when none exists.
		List hasCompanys = CollectionUtils.fetch(models,"name.equals('company')||name.equals('company.name')");
		if("exportTemplateFile".equals(operation)&&(hasCompanys==null||hasCompanys.isEmpty()))
		{
			// The added column model has width 120, so it passes the width checks in exportGrid
			// and the header builders.
			JSONObject com = new JSONObject();
			com.put("name","company");
			com.put("propertyPath","company");
			com.put("width",120);
			com.put("index",statusIndex);
			com.put("dataType",7);
			
			models.add(statusIndex, com);
			names.add(statusIndex, "公司");
		}
		
		setting.put("colModelTemp", models);
		setting.put("colNamesTemp", names);
		
		// Top rows come first, then header rows, then data rows, so sheet rows follow this
		// concatenation order.
		List rows = getTopRows(sheetData);
		rows.addAll(getHeaderRows(sheetData));
		rows.addAll(getBodyRows(sheetData));
		sheetData.put("rows",rows);
		
		return sheetData; 
	}
	
	private List getTopRows(Map sheetData)
	{
		Map setting = (Map)sheetData.get("setting");
		List colModel = (List) setting.get("colModelTemp");
		
		int maxc = colModel.size();
		List rows = new ArrayList();
		Map row = null;
		List cells = null;
		
		String remark = (String) sheetData.get("remark");
		String style = "valign:center;wrap:true;colspan:"+maxc;
		//标题
		String rowStyle = "";
		row = CollectionUtils.map().put("key", "remark").put("style", rowStyle).get();
		if(StringUtils.isEmpty(remark))
		{
			row.put("style", rowStyle+";hidden:true");
			remark = "数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'";
		}
		cells = CollectionUtils.list(
				CollectionUtils.map().put("value",remark)
				.put("style",style)
				.get()
				);
		
		row.put("cells", cells);
		rows.add(row);
		
		String info = (String) sheetData.get("info");
		row = CollectionUtils.map().put("key", "info").put("style", rowStyle).get();
		if(StringUtils.isEmpty(info)) {
			row.put("style", rowStyle+";hidden:true");
		}
		cells = CollectionUtils.list(
				CollectionUtils.
				map().put("value",info).
				put("style","valign:center;wrap:true;colspan:"+maxc)
				.get()
				);
		row.put("cells", cells);
		rows.add(row);
		
		return rows;
	}
	
	private List getHeaderRows(Map sheetData)
	{
		Map setting = (Map)sheetData.get("setting");
		List dataList = (List)sheetData.get("dataList");
		
		List rows = new ArrayList();
		List colModel = (List) setting.get("colModelTemp"); 
		List colNames = (List) setting.get("colNamesTemp");
		int cmax = colModel.size()-1;
		////////////////////////////////////////////////////////////////////
		//TH1
		String rowStyle = "";
		String thstyle = "background:0 176 240;border:1;font-weight:bold;font-color:255 255 255;wrap:true;align:center;valign:center;disabled:false";
		Map row = CollectionUtils.map().put("key", "th1").put("style", rowStyle).get();
		Map th = row;
		List cells = new ArrayList();
		row.put("cells", cells);
		row.put("cellstyle", thstyle);
		rows.add(row);
		
		boolean twoLevel = false,threeLevel = false;
		List twoList = null,threeList = null;
		List<Map<String,Integer>> twoRange = new ArrayList();
		List<Map<String,Integer>> threeRange = new ArrayList();
		
		for(int i=0;i<colModel.size();i++)
		{
			Map model = (Map) colModel.get(i);
			String value = (String) colNames.get(i);
			// "<br>" in names becomes a line break inside the cell, and the operation-status
			// column gets an empty header.
			value = value==null?value:value.replace("<br>", "\r\n");
			
			if("oprStatus".equals(model.get("name")))
				value = "";
			
			cells.add(CollectionUtils.
					map().put("key", model.get("name")).put("value",value).
					put("style",model.get("style")).get()
					);
			
			//复杂表头分组情况  目前支持两层和三层
			if(twoList!=null)
			{
				Map m = (Map)CollectionUtils.fetchFirst
				(twoList, "'"+model.get("name")+"'.equals(startColumnName)");
				if(m!=null)
				{
					model.put("groupNumber2", m.get("numberOfColumns"));
					model.put("groupText2", m.get("titleText"));
				}
			}
			if(threeList!=null)
			{
				Map m = (Map)CollectionUtils.fetchFirst
				(threeList, "'"+model.get("name")+"'.equals(startColumnName)");
				if(m!=null)
				{
					model.put("groupNumber3", m.get("numberOfColumns"));
					model.put("groupText3", m.get("titleText"));
				}
			}
			
			// groupNumber2/groupNumber3 on a column model start a group of that many columns; e.g.
			// groupNumber2 3 at column 2 records the range 2..4.
			if(NumberUtils.getInt(model.get("groupNumber2"))>0)
			{
				twoLevel = true;
				twoRange.add(
						CollectionUtils.map().put("start", i).
						put("end", i+NumberUtils.getInt(model.get("groupNumber2"))-1).get()
						);
			}
			if(NumberUtils.getInt(model.get("groupNumber3"))>0)
			{
				threeLevel = true;
				threeRange.add(
						CollectionUtils.map().put("start", i).
						put("end", i+NumberUtils.getInt(model.get("groupNumber3"))-1).get()
						);
			}
		}
		////////////////////////////////////////////////////////////////////
		//TH2
		if(threeLevel){
			// With three levels, a level-2 group that lies inside no level-3 range is moved to
			// level 3, so it appears in the top row instead of under an empty gap.
			for (int i=0;i<twoRange.size();i++) {
				boolean underThree = false;
				Map<String,Integer> range2 = twoRange.get(i);
				for (int j=0;j<threeRange.size();j++) {
					Map<String,Integer> range3 = threeRange.get(j);
					if(range2.get("start")>=range3.get("start")&&
							range2.get("end")<=range3.get("end")) {
						underThree = true;
						break;
					}
				}
				if(underThree){
					continue;
				}
				Map m2 = (Map)colModel.get(range2.get("start"));
				m2.put("groupNumber3", m2.get("groupNumber2"));
				m2.put("groupText3", m2.get("groupText2"));
				m2.remove("groupNumber2");
				m2.remove("groupText2");
			}
			row = CollectionUtils.map().put("key", "th2").put("style", rowStyle).get();
			cells = new ArrayList();
			row.put("cells", cells);
			row.put("cellstyle", thstyle);
			// Both group rows are inserted at index 0, so the final order is th3, th2, th1.
			rows.add(0,row);
			Set twoSet = new HashSet();
			for(int i=0;i<colModel.size();i++){
				Map model = (Map)colModel.get(i);
				int num = NumberUtils.getInt(model.get("groupNumber2"));
				if(num>0){
					String value = (String) model.get("groupText2");
					value = value==null?value:value.replace("<br>", "\r\n");
					String style = model.get("style")==null?"":(String) model.get("style");
					cells.add(CollectionUtils.
							map().put("key", model.get("name")).put("value",value).
							put("style",style+";"
									+ "colspan:"+num).get()
							);
					for(int j=0;j<num;j++){
						twoSet.add(i+j);
					}
				}else{
					// Columns that start no group get a null cell so the later cells keep their
					// column positions.
					cells.add(null);
				}
			}
			row = CollectionUtils.map().put("key", "th3").put("style", rowStyle).get();
			cells = new ArrayList();
			row.put("cells", cells);
			row.put("cellstyle", thstyle);
			rows.add(0, row);
			Set threeSet = new HashSet();
			for(int i=0;i<colModel.size();i++){
				Map model = (Map)colModel.get(i);
				int num = NumberUtils.getInt(model.get("groupNumber3"));
				if(num>0){
					String value = (String) model.get("groupText3");
					value = value==null?value:value.replace("<br>", "\r\n");
					String style = model.get("style")==null?"":(String) model.get("style");
					cells.add(CollectionUtils.
							map().put("key", model.get("name")).put("value",value).
							put("style",style+";"
									+ "colspan:"+num).get()
							);
					for(int j=0;j<num;j++){
						threeSet.add(i+j);
					}
				}else{
					cells.add(null);
				}
			}
			// A column under no group gets ";rowspan:-3" on its th1 cell, and one covered only at
			// level 3 gets ";rowspan:-2"; the loop stops after the last column.
			for(int i=0;!twoSet.isEmpty()||!threeSet.isEmpty();i++){
				if(i>cmax){
					break;
				}
				if(twoSet.contains(i)||threeSet.contains(i)){
					if(!twoSet.contains(i)&&threeSet.contains(i)){
						List cs = (List)th.get("cells");
						String style = (String)((Map)cs.get(i)).get("style");
						style +=";rowspan:-2";
						((Map)cs.get(i)).put("style", style);
					}
					continue;
				}
				List cs = (List)th.get("cells");
				String style = (String)((Map)cs.get(i)).get("style");
				style +=";rowspan:-3";
				((Map)cs.get(i)).put("style", style);
			}
		}else if(twoLevel) {
			// With two levels only, th2 goes in front of th1 and uncovered columns get
			// ";rowspan:-2" on their th1 cell.
			row = CollectionUtils.map().put("key", "th2").put("style", rowStyle).get();
			cells = new ArrayList();
			row.put("cells", cells);
			row.put("cellstyle", thstyle);
			rows.add(0,row);
			Set towSet = new HashSet();
			for(int i=0;i<colModel.size();i++){
				Map model = (Map)colModel.get(i);
				int num = NumberUtils.getInt(model.get("groupNumber2"));
				if(num>0){
					String value = (String) model.get("groupText2");
					value = value==null?value:value.replace("<br>", "\r\n");
					String style = model.get("style")==null?"":(String) model.get("style");
					cells.add(CollectionUtils.
							map().put("key", model.get("name")).put("value",value).
							put("style",style+";"
									+ "colspan:"+num).get()
							);
					for(int j=0;j<num;j++){
						towSet.add(i+j);
					}
				}else{
					cells.add(null);
				}
			}
			for(int i=0;!towSet.isEmpty();i++){
				if(i>cmax){
					break;
				}
				if(towSet.contains(i)){
					continue;
				}
				List cs = (List)th.get("cells");
				String style = (String)((Map)cs.get(i)).get("style");
				style +=";rowspan:-2";
				((Map)cs.get(i)).put("style", style);
			}
		}
		////////////////////////////////////////////////////////////////////
		//MARK
		Map rowmark = CollectionUtils.map().put("key", "mark").put("style", "hidden:true").get();
		List colmark = new ArrayList();
		rowmark.put("cells", colmark);
		rowmark.put("cellstyle", "border:1;disabled:true;background:217 217 217;");
		rows.add(rowmark);
		
		String mClassCode = (String)sheetData.get("mClassCode");
		String operation = (String)sheetData.get("operation");
		for(int i=0;i<colModel.size();i++)
		{
			Map model = (Map) colModel.get(i);
			String value = (String) model.get("name");
			
			if("oprStatus".equals(value))
				value = "";
			else{
				if("exportTemplateFile".equals(operation))
				{
					if(value.contains("."))
						value = value.split("\\.")[0];
				}
				value = "<#"+value+"#>";
			}
			
			String align = (String)model.get("align");
			String style =align==null?null:"align:"+model.get("align");
			colmark.add(CollectionUtils.map().put("value", value).put("style", style).get());
		}
		// This extra cell sits one column past the last data column.
		colmark.add(CollectionUtils.map().put("value", "<#table "+mClassCode+"#>").get());
		
		return rows;
	}

	private List getBodyRows(Map sheetData)
	{
		Map setting = (Map)sheetData.get("setting");
		List dataList = (List)sheetData.get("dataList");
		List<Map> rows = new ArrayList();
		
		List colModel = (List) setting.get("colModelTemp"); 
		
		String rowStyle = "";
		String cellstyle = "font-size:10;border:1;align:center;valign:center;wrap:true;disabled:false";
		List colblank = null ;
		if(dataList==null||dataList.isEmpty())
		{
			colblank = new ArrayList();
			Map rowblank = CollectionUtils.
			map().put("key", "blank").get();
			rowblank.put("cells", colblank);
			rowblank.put("cellstyle", cellstyle);
			rows.add(rowblank);
		}else
		{
			Map model;
			Object value;
			Map cell,row;
			List cells;
			String align ,style;
			boolean disabled;
			Map textData = new HashMap();
			
			for(int n=0;n<dataList.size();n++)
			{
				Object o = dataList.get(n);
				cells = new ArrayList();
				
				row = CollectionUtils.map().put("key", "dataRow").
				put("style", rowStyle).put("cells", cells).put("cellstyle", cellstyle).get();
				
				rows.add(row);
				
				for(int i=0;i<colModel.size();i++)
				{
					model = (Map) colModel.get(i);
					value = getValue(o, model);
					align = (String)model.get("align");
					style = model.get("style")==null?"":(String) model.get("style");
					
					disabled = Boolean.TRUE.equals(model.get("disabled"));
					
					// Each cell style starts with the disabled flag and the column alignment, then
					// the column's own style; disabled cells also get a grey background in front.
					style = "disabled:"+disabled+";align:"+model.get("align")+";"+style;
					if(disabled)
					{
						style = "background:217 217 217;"+style;
					}
					
					cell = CollectionUtils.map().put("key", model.get("name")).put("value",value).
					put("style",style).get();
					
					cells.add(cell);
				}
			}
		}
		
		// colblank is set only when there was no data, so this loop fills the blank row's cells
		// with the column alignment.
		for(int i=0;i<colModel.size();i++)
		{
			Map model = (Map) colModel.get(i);
			
			String align = (String)model.get("align");
			String style =align==null?null:"align:"+model.get("align");
			
			if(colblank!=null)
				colblank.add(CollectionUtils.map().put("value", "").put("style", style).get());
		}
		
		return rows;
	}
	
	private Object getValue(Object o,Map model)
	{
		Object value = null;
		boolean isDynamic = 
			Boolean.TRUE.equals(model.get("dynamic"))&&o instanceof IDynamicVO;
		if("oprStatus".equals(model.get("name")))
			value = "";
		else if(model.get("expression")!=null)
		{
			try {
				if(isDynamic)
					value = ((IDynamicVO)o).getDynamicValue((String)model.get("expression"));
				else
					value = Ognl.getValue((String)model.get("expression"), o);
			} catch (OgnlException e) {
			}
		}else
		{
			String propertyPath = model.get("propertyPath")!=null?
				(String)model.get("propertyPath"):(String)model.get("name");
			// A path like "prompt2HiddenCode" is cut to the text after "Hidden", here "Code".
			if(StringUtils.test(propertyPath, "prompt\\d+Hidden\\w+"))
				propertyPath = propertyPath.substring(propertyPath.indexOf("Hidden")+6);
			try {
				if(isDynamic)
					value = ((IDynamicVO)o).getDynamicValue((String)model.get("name"));
				else if(o instanceof Map)
					value = ((Map)o).get(propertyPath);
				else
					value = Ognl.getValue(propertyPath, o);
			} catch (OgnlException e) {
				// When the path differs from the name, an OGNL failure on the path is retried with
				// the name.
				if(!propertyPath.equals(model.get("name")))
				{
					try {
						if(isDynamic)
							value = ((IDynamicVO)o).getDynamicValue((String)model.get("name"));
						else
							value = Ognl.getValue((String) model.get("name"), o);
					} catch (OgnlException e1) {
					}
				}
			}
		}
		
		return value==null?"":value;
	}

	/**
	 * 数据导入
	 * @throws BfpException
	 */
	public List importGrid(File file,List sheetDatas) throws BfpException {
		return null;
	}
	
	/**
	 * patternProperty matches "<#", one or more characters none of which starts "<#" or "#>", and
	 * "#>", e.g. "<#name#>"; patternTable matches the "<#table ...#>" marker.
	 */
	private String patternProperty = "<#((?!(<#|#>)).)+#>";
	private String patternTable = "<#table([^#]*[^>]+|[^#]+[^>]*)#>";
	
	/*
	 * 获取表格数据
	 * */
	public Map getGridData(MClass mClass,List fileItemList) throws BfpException  {
		// Reads each file with getGridData(MClass,File) and appends a class's rows to the list
		// from the first file that had it; "title" ends up as the titles of the last file.
		Map dataMap = new LinkedHashMap();
		for(int i=0;i<fileItemList.size();i++){
			File file = (File)fileItemList.get(i);
			Map data = _singleton().getGridData(mClass, file);
			for(Iterator it=data.entrySet().iterator();it.hasNext();){
				Map.Entry entry = (Map.Entry) it.next();
				
				String classCode = (String) entry.getKey();
				List rows = (List)dataMap.get(classCode);
				if(rows==null)
					dataMap.put(classCode, data.get(classCode));
				else
					rows.addAll((List)data.get(classCode));
			}
			dataMap.put("title", data.get("title"));
		}
		
		return dataMap;
	}
	
	/*
	 * 获取表格数据
	 * */
	public Map getGridData(MClass mClass,File file) throws BfpException 
	{
		POIExcel tool = null;
		// Opens the file with POIExcel, gets the column-to-property maps from getGridProperties,
		// then reads every row below each sheet's table marker into {property: value} maps,
		// dropping rows whose values are all empty.
		Map data = new LinkedHashMap();
		try {
			if(file ==null)
				throw new IllegalArgumentException("导入文件为空,或者上传的过程中出错！*");
			
			if(mClass == null) throw new BfpException("Fatal Error:Mclass must not be null!");
			
			try {
				tool = POIExcel._instance();
				tool.openExcel(file);
			}catch(IOException e) {
				throw new BfpException("数据文件["+file.getName()+"]错误！无效的输入流文件！");
			}
			
			/*
			 * 获取导入属性配置
			 * */
			Map properties = getGridProperties(tool,mClass,file);
			// getGridProperties also checks every sheet's class code against mClass, so a second
			// sheet carrying the same code is rejected there.
			data.put("title", properties.get("title"));
			
			/*
			 * 读取数据
			 * */
			int count = tool.getSheetCount();
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			for(int i=0; i<count; i++) {
				tool.setActiveSheet(i);
				String sheetName = tool.getSheetName(i);
				org.apache.poi.ss.usermodel.Cell cell = tool.findCell(patternTable);
				String v = tool.getStringValue(cell);
				v = StringUtils.fetchString(v, patternTable);
				// substring(7, length-2) strips "<#table" and "#>", so "<#table Order#>" yields
				// "Order" after trim.
				String classCode = v.substring(7, v.length()-2).trim();
				List rows = new ArrayList();
				data.put(classCode, rows);
				
				int keyRow = cell.getRowIndex();
				int cellNum = tool.getRow(keyRow).getLastCellNum()+1;
				
				int rowNum = tool.getRowNum();
				Map keyMap = (Map) properties.get(classCode);
				for(int r=keyRow+1;r<rowNum;) {
					Map row = new LinkedHashMap();
					boolean isBlankRow = true;
					Iterator it = keyMap.entrySet().iterator();
					for(;it.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						int col = (Integer) entry.getKey();
						String prop = (String) entry.getValue();
						org.apache.poi.ss.usermodel.Cell c = tool.getCell(r, col);
						String value = null;
						try {
							// A formula cell is read as a number first, so 3 becomes "3.0"; when
							// that fails its string result is used.
							if(c!=null && c.getCellType()==org.apache.poi.ss.usermodel.Cell.CELL_TYPE_FORMULA) {
								try {
									value = String.valueOf(c.getNumericCellValue());
									
								}
								catch(Exception e) {
									value = c.getStringCellValue();
								}
							}
							else if(c!=null && c.getCellType()==org.apache.poi.ss.usermodel.Cell.CELL_TYPE_NUMERIC
									&& HSSFDateUtil.isCellDateFormatted(c)){
								value = dateFormat.format(c.getDateCellValue());
							}
							else {
								value = tool.getStringValue(r, col);
							}
						}catch(Exception e) {
							// The reported row is the zero-based sheet row index.
							throw new BfpException("第"+r+"行的"+entry.getValue()+"的值出现问题,请核实! "+e.getMessage());
						}
						if(StringUtils.isNotEmpty(value)) {
							isBlankRow = false;
						}
						if(!StringUtils.isEmpty(value))
						{
							value = value.trim();
						}
						row.put(prop, value);
					}
					if(!isBlankRow) {
						rows.add(row);
					}
					r++;
				}
			}
			
			return data;
		}finally {
			try {
				if(tool!=null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Per sheet: finds the table marker, checks its class code, takes the marker's row as the key
	 * row and the row above it (row 0 when the marker is in row 0) as titles, and maps each column
	 * with a "<#key#>" placeholder to its key. "title" keeps the titles of the last sheet.
	 */
	private Map getGridProperties(POIExcel tool,MClass mClass,File file) throws BfpException {
		int count = tool.getSheetCount();
		if(count<=0) throw new BfpException("导入文件无效,此文件["+file.getName()+"]不存在工作表！");
		Map properties = new LinkedHashMap();
		for(int i=0; i<count; i++) {
			tool.setActiveSheet(i);
			String sheetName = tool.getSheetName(i);
			/*
			 * 检测MCLASS类
			 * */
			org.apache.poi.ss.usermodel.Cell cell = tool.findCell(patternTable);
			String v = tool.getStringValue(cell);
			if(StringUtils.isEmpty(v))
				throw new BfpException("导入文件["+file.getName()+"]工作表"+sheetName+"无效,不存在数据类编码！");
			
			v = StringUtils.fetchString(v, patternTable);
			String classCode = v.substring(7, v.length()-2).trim();
			if(!classCode.equals(mClass.getCode()))
				throw new BfpException("导入文件["+file.getName()+"]工作表"+sheetName+"的数据类和当前数据类不匹配！");
			
			int keyRow = cell.getRowIndex();
			int cellNum = tool.getRow(keyRow).getLastCellNum() + 1;
			int rowNum= tool.getRowNum();
			Map keyMap = new LinkedHashMap();
			List titles = new ArrayList();
			int titleRow = 0;
			if(keyRow >0) titleRow = keyRow - 1;
			for(int c=0; c<cellNum; c++) {
				Object o = tool.getValue(keyRow, c);
				String value = o==null?null:o.toString();
				if(StringUtils.isNotEmpty(value)&&StringUtils.test(value, patternProperty)) {
					String modelkey = StringUtils.fetchString(value, patternProperty);
					// substring(2, length-2) strips "<#" and "#>", so "<#name#>" gives "name".
					String key = modelkey.substring(2, modelkey.length()-2).trim();
					// When the first placeholder in a cell is the table marker, it is removed and
					// the next placeholder, if any, is used; a cell holding only the marker is
					// skipped.
					if(key.startsWith("table")) {
						value = value.replace(modelkey, "");
						if(!StringUtils.test(value, patternProperty))
							continue;
						modelkey = StringUtils.fetchString(value, patternProperty);
						key = modelkey.substring(2, modelkey.length()-2).trim();
					}
					keyMap.put(c, key);
					titles.add(tool.getValue(titleRow, c));
				}
			}
			if(keyMap.isEmpty())//不存在key
				throw new BfpException("文件["+file.getName()+"]中的"+
						sheetName+"工作表不存在属性映射！");
			
			// A class code met on two sheets is rejected, so each class maps to one key map.
			if(properties.containsKey(classCode))
				throw new BfpException("文件["+file.getName()+"]中多个工作表包含重复的数据类型！");
			
			properties.put("title", titles);
			properties.put(classCode, keyMap);
			
		}
		
		return properties;
	}
	
	/*
	 * 获取表格数据(与导出格式相同)
	 * */
	public Map getGridData(String classCode,File file,Map properties,int keyRow) 
	throws BfpException {
		// Reads rows from keyRow on using a column-to-property map the caller supplies in
		// properties, instead of locating markers. The text at row 3, column 0 is stored under
		// "date" beside the rows.
		POIExcel tool = null;
		Map data = new LinkedHashMap();
		try {
			if(file ==null)
				throw new IllegalArgumentException("导入文件为空,或者上传的过程中出错！*");
			
			if(StringUtils.isEmpty(classCode)) 
				throw new BfpException("Fatal Error:Mclass must not be null!");
			
			try {
				tool = POIExcel._instance();
				tool.openExcel(file);
			}catch(IOException e) {
				throw new BfpException("数据文件["+file.getName()+"]错误！无效的输入流文件！");
			}
			
			/*
			 * 读取数据
			 * */
			int count = tool.getSheetCount();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for(int i=0; i<count; i++) {
				tool.setActiveSheet(i);
				List rows = new ArrayList();
				data.put("date",tool.getStringValue(3,0));
				data.put(classCode, rows);
				int rowNum = tool.getRowNum();
				Map keyMap = (Map) properties.get(classCode);
				for(int r=keyRow;r<rowNum;) {
					Map row = new LinkedHashMap();
					boolean isBlankRow = true;
					Iterator it = keyMap.entrySet().iterator();
					for(;it.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						int col = (Integer) entry.getKey();
						String prop = (String) entry.getValue();
						org.apache.poi.ss.usermodel.Cell c = tool.getCell(r, col);
						String value = null;
						try {
							// Cell values are read the same way as in getGridData(MClass,File):
							// formula as number then string, date-formatted numbers as date-time
							// text, otherwise POIExcel's string value, trimmed when not empty.
							if(c!=null && c.getCellType()==org.apache.poi.ss.usermodel.Cell.CELL_TYPE_FORMULA) {
								try {
									value = String.valueOf(c.getNumericCellValue());
									
								}
								catch(Exception e) {
									value = c.getStringCellValue();
								}
							}
							else if(c!=null && c.getCellType()==org.apache.poi.ss.usermodel.Cell.CELL_TYPE_NUMERIC
									&& HSSFDateUtil.isCellDateFormatted(c)){
								value = dateFormat.format(c.getDateCellValue());
							}
							else {
								value = tool.getStringValue(r, col);
							}
						}catch(Exception e) {
							throw new BfpException("第"+r+"行的"+entry.getValue()+"的值出现问题,请核实! "+e.getMessage());
						}
						if(StringUtils.isNotEmpty(value)) {
							isBlankRow = false;
						}
						if(!StringUtils.isEmpty(value))
						{
							value = value.trim();
						}
						row.put(prop, value);
					}
					if(!isBlankRow) {
						rows.add(row);
					}
					r++;
				}
			}
			
			return data;
		}finally {
			try {
				if(tool!=null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
