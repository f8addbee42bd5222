/*
 * Builds the column model for an attachment grid on an edit page. Each column is an Object array
 * indexed by the property..dynamic constants, and its UI component is a nested Object array
 * indexed by the UI_ constants, produced by the get...UIComponent factories. The constructor picks
 * one of two fixed column sets from a system parameter. Once the owner page is set, it reads the
 * document-manager setting for the page's menu and may insert extra columns. Callers then read or
 * patch cells by property name or column index, turn the list into table titles, or fetch the
 * setting's lines sorted by index. The setting is looked up once per instance and cached in a
 * field, and outside audit pages it is also cached in the activity context.
 */
package org.evlaren.web.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.HdCompatibleEditMain;
import org.evlaren.web.taglib.data.TableTitle;

public class AttachmentUI {
	/**
	 * Ordered column definitions, where list position is the display order. Every entry is a
	 * nine-element Object array whose slot 8 is a Boolean that tells dynamic columns from built-in
	 * ones.
	 */
	private List itemList = new ArrayList();
	private HdCompatibleEditMain owner = null; 

	/**
	 * Slot indexes into each column array, in the order that addItem and addDynamicItem write
	 * them.
	 */
	public static final int property = 0;
	public static final int header = 1;
	public static final int width = 2;
	public static final int align = 3;
	public static final int UIComponent = 4;
	public static final int defaultValue = 5;
	public static final int readOnly = 6;
	public static final int hassum = 7;
	public static final int dynamic = 8;

	/**
	 * Slot indexes into a UI component array. Slots 0 and 1 always hold the component type code
	 * and the data type as Short. Later slots depend on the factory, so several names share index
	 * 2 (scale, options, enumeration, class code) and index 3 (decimal format, tree).
	 */
	public static final int UI_componentType = 0;
	public static final int UI_dataType = 1;
	public static final int UI_scale = 2;
	public static final int UI_decimalformat = 3;
	public static final int UI_options = 2;
	public static final int UI_mEnumerationType = 2;
	public static final int UI_mClassCode = 2;
	public static final int UI_tree = 3;
	public static final int UI_queryScheme = 4;
	public static final int UI_value = 5;
	public static final int UI_hiddenValue = 6;
	public static final int UI_param = 7;
	public static final int UI_customInfo = 8;
	

	public AttachmentUI(HdCompatibleEditMain owner) {
		int executeType = 0;
		// A missing or empty parameter keeps executeType at 0 and selects the second layout. A
		// non-numeric value makes Integer.valueOf throw NumberFormatException out of the
		// constructor.
		String attachmentsWhetherJC = SystemParametersUtil.getInstance().getValue("attachmentsWhetherJC");
		if(attachmentsWhetherJC!=null && !"".equals(attachmentsWhetherJC)){
			executeType = Integer.valueOf(attachmentsWhetherJC);
		}

		// Layout 1 gives a width only to the index and file columns (55 and 650), and every other
		// column gets width 0. The other layout gives widths to most columns, adds the creator and
		// activitycode columns, and uses combo boxes instead of prompt boxes for grade and storage
		// term.
		if(executeType==1){
			this.addItem("index", "序号", "55", "left", 
					getTextFieldUIComponent((short) 1, ""), null, "true", "false");
			this.addItem("source", "来源 ", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), "本单据", "true",	"false");   //来源(本单据)
			this.addItem("fileName", "文件 ", "650", "left",  
					getAttachmentSelectorUIComponent(), null, "false", "false");  //文件（fileName）
			this.addItem("upload", "必须上传", "0", "center", 
					getCheckBoxUIComponent(), null, "true", "false");  //上传（upload）
			this.addItem("directory", "文档目录 ", "0", "left", 
					getPromptBoxUIComponent((short) 10, "DocumentDirectory", "1", "DocumentDirectoryQuery", "fullName", "code", "", "tdocumentdirectory"), 
					null, "false", "false");  //文档目录（directory）
			this.addItem("editOrg", "编制单位", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false");  //编制单位
			this.addItem("gestorName", "负责人", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false"); //负责人
			this.addItem("auditOrg", "审核单位", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false");  //审核单位
			this.addItem("auditMan", "审核人", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false");  //审核人
			this.addItem("versionDate", "定版日期", "0", "left", 
					getDateTimeFieldUIComponent((short) 4), null, "false", "false");  //定版日期
			this.addItem("documentGrade", "文档密级 ", "0", "left", 
					getPromptBoxUIComponent((short) 10, "DocumentGrade", "0", "DocumentGradeQuery", "name", "code", "", "tdocumentGrade"), null, "false", "false");        //文档保密等级
			this.addItem("stockTime", "保管期限 ", "0", "left", 
					getPromptBoxUIComponent((short) 10, "StockTime", "0", "StockTimeQuery", "name", "code", "", "tstockTime"), null, "false", "false");        //保管期限
			this.addItem("remark", "备注 ", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false",	"false");
			this.addItem("tabName", "页签", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true",	"false");  //页签(tabName),只为了记录tabName，显示不需要
			this.addItem("md5", "文件唯一标识", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("info", "文件信息", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("path", "文件路径", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("fileExt", "文件类型", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			
		}else{
			this.addItem("index", "序号", "0", "left", 
					getTextFieldUIComponent((short) 1, ""), null, "true", "false");
			this.addItem("source", "来源 ", "60", "left", 
					getTextFieldUIComponent((short) 2, ""), "本单据", "true",	"false");   //来源(本单据)
			this.addItem("fileName", "文件 ", "180", "left",  
					getAttachmentSelectorUIComponent(), null, "false", "false");  //文件（fileName）
			this.addItem("upload", "必须上传", "55", "center", 
					getCheckBoxUIComponent(), null, "true", "false");  //上传（upload）
			this.addItem("directory", "文档目录 ", "260", "left", 
					getPromptBoxUIComponent((short) 10, "DocumentDirectory", "1", "DocumentDirectoryQuery", "fullName", "code", "", "tdocumentdirectory"), 
					null, "false", "false");  //文档目录（directory）
			this.addItem("creator", "上传人 ", "80", "left", 
					getPromptBoxUIComponent((short) 10, "User", "0", "UserQuery", "name", "code", "", "tuser"), 
					null, "true", "false");        //上传人
			this.addItem("editOrg", "编制单位", "120", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false");  //编制单位
			this.addItem("gestorName", "负责人", "80", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false"); //负责人
			this.addItem("auditOrg", "审核单位", "120", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false");  //审核单位
			this.addItem("auditMan", "审核人", "80", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false", "false");  //审核人
			this.addItem("versionDate", "定版日期", "80", "left", 
					getDateTimeFieldUIComponent((short) 4), null, "false", "false");  //定版日期
			this.addItem("documentGrade", "文档密级 ", "60", "left", 
					this.getComboBoxUIComponent((short) 11,"DocumentGrade",null,"DocumentGradeQuery", "name", null, "", "tdocumentGrade"), null, "false",	"false");
			this.addItem("stockTime", "保管期限 ", "60", "left", 
					this.getComboBoxUIComponent((short) 11,"StockTime",null,"StockTimeQuery", "name", null, "", "tstockTime"),null, "false",	"false");
			this.addItem("remark", "备注 ", "220", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "false",	"false");
			this.addItem("tabName", "页签", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true",	"false");  //页签(tabName),只为了记录tabName，显示不需要
			this.addItem("md5", "文件唯一标识", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("info", "文件信息", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("path", "文件路径", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("fileExt", "文件类型", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
			this.addItem("activitycode", "业务工作Code", "0", "left", 
					getTextFieldUIComponent((short) 2, ""), null, "true", "false");
		}
		// owner must be set before initDocument, because the setting lookup reads the menu oid,
		// service invoker and activity context from it.
		this.owner = owner;
		initDocument();
	}

	public int getColumnCount(){
		return this.itemList.size();
	}

	/**
	 * Returns the slot-8 flag of the first column with this property; an unknown property gives
	 * false.
	 */
	public boolean isDynamic(String property){
		for (int i = 0; i < itemList.size() ; i++){
			Object[] item = (Object[]) itemList.get(i);
			if(item[0].equals(property)){
				return (Boolean)item[8];
			}
		}
		return false;
	}
	
	//init title
	public List<TableTitle> getTableTitles(){

		// Each column yields one title. Integer.valueOf on the width string throws if a column was
		// added with a non-numeric width, and the Short cast on UI slot 1 throws if its UI array
		// lacks a Short data type.
		List<TableTitle> tableList = new ArrayList<TableTitle>();
		for (int i = 0; i < itemList.size() ; i++){
			Object[] item =(Object [])itemList.get(i);	
			Object[] ui = (Object[]) item[UIComponent];
			TableTitle tableTitle =new TableTitle();
			tableTitle.setName((String)item[property]);
			tableTitle.setDisplay((String)item[header]);
			tableTitle.setWidth(Integer.valueOf((String)item[width]));
			tableTitle.setAlign((String)item[align]);
			tableTitle.setDataType((Short)ui[UI_dataType]);
			tableTitle.setDynamic((Boolean)item[8]);

			tableList.add(tableTitle);
		}
		return tableList;
	}

	/**
	 * Writes into the first column whose property matches. There is no bounds check, so a
	 * titleIndex outside 0..8 throws ArrayIndexOutOfBoundsException; an unknown property changes
	 * nothing.
	 */
	public void setTitleValue(String property, int titleIndex, Object value) {
		for (int i = 0; i < itemList.size() ; i++){
			Object[] item = (Object[]) itemList.get(i);
			if(item[0].equals(property)){
				item[titleIndex] = value;
				return;
			}
		}
	}

	public Object getTitleValue(String property, int titleIndex) {
		for (int i = 0; i < itemList.size() ; i++){
			Object[] item = (Object[]) itemList.get(i);
			// A match with a too-large titleIndex does not stop the scan: later duplicates are
			// tried, and null comes back if none fits.
			if(item[0].equals(property) && titleIndex < item.length){
				return item[titleIndex]; 
			}
		}
		return null;
	}

	/**
	 * In this column-number variant, an out-of-range column or slot gives null instead of
	 * throwing.
	 */
	public Object getTitleValue(int columnNumber, int titleIndex) {
		if(columnNumber>= itemList.size()) return null;
		Object[] item = (Object[]) itemList.get(columnNumber);
		return titleIndex >= item.length ? null : item[titleIndex]; 
	}
	
	public void setUIValue(String property, int titleIndex, Object value) {
		for (int i = 0; i < itemList.size() ; i++){
			Object[] item = (Object[]) itemList.get(i);
			if(item[0].equals(property)){
				Object ui[] = (Object[]) item[UIComponent];

				// An enumeration is flattened to text before storing. Each literal becomes its id
				// and trimmed name separated by a comma, pairs are joined by ';' and the last
				// separator is removed. So literals (1, "A ") and (2, "B") give "1,A;2,B", and an
				// empty list gives "".
				if(value instanceof MEnumerationType){
					MEnumerationType mEnumerationType = (MEnumerationType)value;
					StringBuffer options = new StringBuffer();
					for (int j = 0; j < mEnumerationType.getMEnumerationLiteralList().size(); j++) {
						MEnumerationLiteral literal = mEnumerationType.getMEnumerationLiteralList().get(j);
						options.append(literal.getId()).append(",").append(literal.getName().trim()).append(";");
					}
					if(options.length()>0) value = options.deleteCharAt(options.length()-1).toString();
					else value = "";
				} 
				// The UI array is not resized, so titleIndex must lie inside it: a text-field
				// component has 4 slots, a simple combo box 3 and a prompt box 9.
				ui[titleIndex] = value;
	

				return; 
			}
		}
	}

	public Object getUIValue(String property, int uiIndex) {
		for (int i = 0; i < itemList.size() ; i++){
			Object[] item = (Object[]) itemList.get(i);
			if(item[0].equals(property)){
				Object ui[] = (Object[]) item[UIComponent];
				// Unlike the column-index overload below, this does not check uiIndex against the
				// UI array length, so an index past the end throws.
				return ui[uiIndex]; 
			}
		}
		return null;
	}

	public Object getUIValue(int columnIndex, int uiIndex) {
		if(columnIndex >= itemList.size()) return null;
		Object[] item = (Object[]) itemList.get(columnIndex);
		Object ui[] = (Object[]) item[UIComponent];

		return uiIndex >= ui.length ? null : ui[uiIndex]; 

	}
	/**
	 * Only the nine-slot components from getPromptBoxUIComponent and the eight-argument
	 * getComboBoxUIComponent have length 9. So this is true for those columns and false for text,
	 * check box, date, attachment and the shorter combo boxes.
	 */
	public boolean isComboxQuery(int columnIndex){
		if(columnIndex >= itemList.size()) return false;
		Object[] item = (Object[]) itemList.get(columnIndex);
		Object ui[] = (Object[]) item[UIComponent];
		if(ui.length==9){
			return true;
		}else{
			return false;
		}
	}
	public void addDynamicItem(String property, String header, String width, String align,
			Object[] UIComponent, String defaultValue, String readOnly, String hassum){
		// Dynamic columns are appended with slot 8 set to true. The caller's UI array is stored by
		// reference, so later changes to it show in this column.
		itemList.add(new Object[]{property, header, width, align,
				UIComponent, defaultValue, readOnly, hassum, true});
	}

	public void addDynamicItem( int column_index, String property, String header, String width, String align,
			Object[] UIComponent, String defaultValue, String readOnly, String hassum){
		// Inserts at column_index and shifts later columns right. List.add throws
		// IndexOutOfBoundsException if the index exceeds the current column count.
		itemList.add(column_index, new Object[]{property, header, width, align,
				UIComponent, defaultValue, readOnly, hassum, true});
	}
	
	private void addItem(String property, String header, String width, String align,
			Object[] UIComponent, String defaultValue, String readOnly, String hassum){
		// Built-in columns get slot 8 set to false, so isDynamic and the table titles report them
		// as non-dynamic.
		itemList.add(new Object[]{property, header, width, align,
				UIComponent, defaultValue, readOnly, hassum, false});
	}

	private void addItem( int column_index, String property, String header, String width, String align,
			Object[] UIComponent, String defaultValue, String readOnly, String hassum){
		itemList.add(column_index, new Object[]{property, header, width, align,
				UIComponent, defaultValue, readOnly, hassum, false});
	}
	
	public void removeItem(String property) {
		Iterator it = itemList.iterator();
		while(it.hasNext()){
			Object[] item = (Object[]) it.next();
			// Only the first matching column is removed, and a null property throws
			// NullPointerException here.
			if(property.equals(item[0])){
				it.remove();
				return;
			}
		}
	}
	/**
	 * With a scale, the format is a grouped number pattern with that many decimals: "2" gives
	 * "#,##0.00" and "0" gives "#,##0", while a non-numeric scale throws NumberFormatException.
	 * Without a scale the format stays empty, and a null scale is stored as "".
	 */
	public Object[] getTextFieldUIComponent(short dataType, String scale) {
		String format = "";
		if(!StringUtils.isEmpty(scale)) {
			format = "#,##0";
			int sc = Integer.valueOf(scale);
			if(sc>0) {
				format += ".";
				for(int i = 0; i < sc; i++){
					format += "0";
				}
			}
		} else {
			if(scale==null) scale = "";
		}
		return new Object[]{(short) 7, dataType, scale, format};
	}

	public Object[] getComboBoxUIComponent(short dataType, String options) {
		return new Object[]{(short) 2, dataType, options};
	}
	public Object[] getComboBoxUIComponent(short dataType, MEnumerationType mEnumerationType) {
		StringBuffer options = new StringBuffer();
		for (int j = 0; j < mEnumerationType.getMEnumerationLiteralList().size();  j++) {
			MEnumerationLiteral literal = mEnumerationType.getMEnumerationLiteralList().get(j);
			// Builds id:trimmed-name pairs joined by ';' and drops the trailing separator; an
			// empty enumeration leaves the buffer empty.
			options.append(literal.getId()).append(":").append(literal.getName().trim()).append(";");
		}
		if(options.length()>0) options = options.deleteCharAt(options.length()-1);
		return new Object[]{(short) 2, dataType, options};
	}

	public Object[] getComboBoxUIComponent(short dataType, List<KeyValue> kvs) {
		StringBuffer options = new StringBuffer();
		for (int j = 0; j < kvs.size();  j++) {
			KeyValue kv = kvs.get(j);
			// Uses the same key:value format joined by ';' from KeyValue pairs, but values are not
			// trimmed; an empty list leaves the buffer empty.
			options.append(kv.getKey()).append(":").append(kv.getValue()).append(";");
		}
		if(options.length()>0) options = options.deleteCharAt(options.length()-1);
		return new Object[]{(short) 2, dataType, options};
	}

	public Object[] getComboBoxUIComponent(short dataType, String mClassCode, 
			String tree, String queryScheme, String value, String hiddenValue, String param, String customInfo) {
		// Uses the same nine-slot layout as getPromptBoxUIComponent and differs only in the
		// component type code in slot 0, so isComboxQuery treats both alike.
		return new Object[]{(short) 2, dataType, 
				mClassCode, tree, queryScheme, value, hiddenValue, param, customInfo};
	}

	public Object[] getAttachmentSelectorUIComponent() {
		return new Object[]{(short) 18, (short) 2};
	}

	public Object[] getCheckBoxUIComponent() {
		return new Object[]{(short) 12, (short) 3};
	}
	/**
	 * Only data type 5 gets a time part in the pattern; any other type, such as the 4 used for
	 * versionDate, gets the date only.
	 */
	public Object[] getDateTimeFieldUIComponent(short dataType) {
		// "HH" is the 24-hour field in SimpleDateFormat patterns, so afternoon times stay
		// distinct from morning times.
		String format = dataType == 5? "yyyy-MM-dd HH:mm": "yyyy-MM-dd";
		return new Object[]{(short) 3, dataType, format};
	}

	public Object[] getPromptBoxUIComponent(short dataType, String mClassCode, 
			String tree, String queryScheme, String value, String hiddenValue, String param, String customInfo) {
		return new Object[]{(short) 1, dataType,
				mClassCode, tree, queryScheme, value, hiddenValue, param, customInfo};
	}

	/**
	 * Builds a metadata item for a whole sub-table that carries only the property code and name,
	 * plus the edit, frozen-column and sum settings.
	 */
	public static MSubClassItem constructTableMUIItem(String propertyCode, String propertyName, 
			boolean editTable, int colsFrozen, boolean hasSum) {
		MSubClassItem item = new MSubClassItem();
		item.setMUIItemTypeCon((short) 1);
		item.setMUIComponentTypeCon((short) 4);

		MProperty mProperty = new MProperty(); 
		mProperty.setCode(propertyCode);
		mProperty.setName(propertyName);		
		item.setMProperty(mProperty);

		item.setEditTable(editTable);
		item.setColsFrozen(colsFrozen);
		item.setHasSum(hasSum);

		return item;
	}

	public static MSubPropertyItem constructMSubPropertyItem(String name, String header, int width, boolean isReadOnly,
			short mPrimitiveTypeCon, String format, short mUIComponentTypeCon, short dataType, short scale,
			String mClassCode, boolean isTree, String querySchemeCode, String displayValue, short mMultiplicityTypeCon,
			MEnumerationType mEnumerationType, String options) {
		MSubPropertyItem item = new MSubPropertyItem();
		item.setMUIItemTypeCon((short) 1);

		MProperty mProperty = new MProperty();
		mProperty.setOid("$$");
		mProperty.setCode(name);
		mProperty.setName(header);
		item.setWidth(width);
		item.setReadOnly(isReadOnly);
		item.setMProperty(mProperty);

		item.setMUIComponentTypeCon(mUIComponentTypeCon);
		// A data type and format are attached only for primitive type codes 1 to 9; other values
		// leave the property without a data type.
		if(mPrimitiveTypeCon>0 && mPrimitiveTypeCon<10) {
			MDataType dt = new MDataType();
			dt.setMPrimitiveTypeCon(mPrimitiveTypeCon);
			mProperty.setMDataType(dt);
			mProperty.setFormat(format);
		}
		// Sets the fields specific to each component code. Code 3 stores the data type; code 1
		// builds a relation to a class by code with the display property and multiplicity; code 7
		// stores the data type and scale. Any other code keeps only the common fields.
		switch (mUIComponentTypeCon) {
		case 3:
			item.setDataType(dataType);
			break;
		case 1:
			MRelation mRelation = new MRelation();
			MClass mClass = new MClass();
			mClass.setCode(mClassCode);
			mClass.setTree(isTree);
			mClass.setMPropertyList(new ArrayList());
			mRelation.setMClass(mClass);
			mProperty.setMRelation(mRelation);

			if (querySchemeCode!=null) {
				MQueryScheme queryScheme = new MQueryScheme();
				queryScheme.setCode(querySchemeCode);
			}

			MProperty p = new MProperty();
			p.setCode(displayValue);
			mRelation.setMProperty(p);
			mRelation.setMMultiplicityTypeCon(mMultiplicityTypeCon);
			break;
		case 7:
			item.setDataType(dataType);
			mProperty.setScale(scale);
			break;
		default:
			break;
		}

		return item;
	}
	
	/**
	 * Insertion order matters: documentType goes to position 2 first, then srcDoc is inserted at 2
	 * and pushes it to 3, giving index, source, srcDoc, documentType, fileName. A BfpException
	 * from the lookup is printed, and the built-in columns are kept.
	 */
	private void initDocument(){
		try {
			IHdVO dmsv = this.getDocumentManagerSet();
			if(dmsv!=null){
				if(dmsv.getLine("documentManagerSetTypeLine")!=null && !dmsv.getLine("documentManagerSetTypeLine").isEmpty()){
					// Type options come from the documentManagerSetTypeLine rows, formatted by the
					// oid+':'+name expression and joined with ';'.
					String options=CollectionUtils.toString(dmsv.getLine("documentManagerSetTypeLine"), "oid+':'+name", null, ";");
					
					// 首项为空选项
					this.addDynamicItem(2,"documentType", "类型", "100", "left",
							getComboBoxUIComponent((short) 11, ":;"+options), null, "false", "false");
				}
				// srcDoc is added only when the setting has lines and the "!filing" check on them
				// passes; it is read-only and has width 0.
				if(dmsv.getLine("documentManagerSetLine")!=null && !dmsv.getLine("documentManagerSetLine").isEmpty() &&
						CollectionUtils.contains(dmsv.getLine("documentManagerSetLine"), "!filing")){
					this.addDynamicItem(2, "srcDoc", "来源文档 ", "0", "left",
							getTextFieldUIComponent((short) 2, ""), null, "true", "false");
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Cached setting, filled by the first getDocumentManagerSet call and reused by initDocument
	 * and getDocumentLines.
	 */
	IHdVO dmsv  = null;
	private IHdVO getDocumentManagerSet() throws BfpException{
		if(dmsv !=null) return dmsv;
		String menuOid = owner.getMenuOid();
		// Without a menu oid no service is called and an empty HdVO is cached, so callers get an
		// object with no lines.
		if(menuOid==null) {
			dmsv  = new HdVO();
			return dmsv;
		}
		// Audit pages are recognised by the owner's runtime class name. They always query the
		// service and replace a null result with an empty HdVO.
		boolean isAudit = owner.getClass().getName().equals("org.evlaren.web.main.AuditMain$AuditHdMain");
		if(isAudit){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(menuOid, java.lang.String.class));
			dmsv  = (IHdVO)owner.getServiceInvoker().servcieInvoker("DocumentManagerSet", "findSetByActivity", paramList);
			dmsv  = dmsv == null ? new HdVO() : dmsv;
			return dmsv;
		}else{
			// 非审核界面时按菜单缓存在活动上下文中
			dmsv  = (IHdVO)owner.getBfpActivityContext().get("DocumentManagerSet_" + menuOid);
			// On a cache miss, the service result is stored in the context with null replaced by
			// an empty HdVO, so later instances for the same menu skip the call; this instance
			// returns the result as received.
			if(dmsv==null){
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(menuOid, java.lang.String.class));
				dmsv  = (IHdVO)owner.getServiceInvoker().servcieInvoker("DocumentManagerSet", "findSetByActivity", paramList);
				owner.getBfpActivityContext().put("DocumentManagerSet_" + menuOid, dmsv == null ? new HdVO() : dmsv);
			}
			return dmsv;
		}
	}
	/**
	 * 获取按序号排序的documentManagerSetLine行，无行时返回null
	 */
	public List getDocumentLines() throws BfpException{
		IHdVO dmsv = this.getDocumentManagerSet();
		Collection line = dmsv.getLine("documentManagerSetLine");
		List attachments = null;
		if(line != null && line.size() > 0){
			// The lines are copied into a new list before sorting, so the collection held by the
			// setting keeps its own order.
			attachments = new ArrayList(line);
			// Sorts ascending by getIndex. Equal indexes compare as 0, and because
			// Collections.sort is stable, such lines keep their relative order from the copy.
			Collections.sort(attachments, new Comparator() {
				public int compare(Object first, Object second) {
					if (((IDetailValueObject) first).getIndex() > ((IDetailValueObject) second).getIndex()) {  
						return 1;
					}else if (((IDetailValueObject) first).getIndex() < ((IDetailValueObject) second).getIndex()) {  
						return -1;
					}else{
						return 0;
					}
				}
			});
		}
		return attachments;
	}
}
