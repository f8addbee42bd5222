/*
 * Builds jqGrid column definitions (colNames, colModel, keyName) from activity, class and
 * query-scheme metadata. It also renders value objects into JSON row data for those columns and
 * writes posted row data back onto value objects. The JSON object returned by getJqGridNormalModel
 * or getJqGridEditModel is the params object that getJqGridData, getJqGridRowData and
 * setJqGridRowData later read. Their conversions depend on each colModel entry's name,
 * propertyPath, dataType and editoptions. Call getInstance first: nearly every helper dereferences
 * getMain() or getHDCMain() for the login number, service invoker, activity context or OGNL value
 * stack.
 */
package org.evlaren.web.utils;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IDynamicVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.HdCompatibleEditMain;
import org.evlaren.web.main.IJqGridMain;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.taglib.data.TableTitle;
import org.compass.core.util.backport.java.util.Arrays;

public class JqGridUtils {

	/**
	 * Supplies the activity context, the OGNL value stack, the prompt-picker parameter maps and
	 * InvokeCtrlService, which model building and row write-back both use.
	 */
	private HdCompatibleEditMain hdcMain;
	/**
	 * Supplies the login number, the service invoker, the activity context and the tree-select
	 * helpers (parseTreeSelect, isTreeSelect) used for select columns.
	 */
	private BfpMain main;
	
	public void setHDCMain(HdCompatibleEditMain hdcMain) {
		this.hdcMain = hdcMain;
	}

	public HdCompatibleEditMain getHDCMain() {
		return hdcMain;
	}
	
	public void setMain(BfpMain main) {
		this.main = main;
	}

	public BfpMain getMain() {
		return main;
	}

	/**
	 * Fetches the "jqGridUtils" bean and binds the caller's main objects to it. When the argument
	 * is not an HdCompatibleEditMain, a new one is built that shares the BfpMain's activity
	 * context, company and model. That fallback reads getMain(), so in that case the argument must
	 * be a BfpMain.
	 */
	public static JqGridUtils getInstance(IJqGridMain main){
		JqGridUtils instance = (JqGridUtils)BeanFactoryUtil._singleton().getBean("jqGridUtils");
		
		if(main instanceof BfpMain)
			instance.setMain((BfpMain)main);
		
		if(main instanceof HdCompatibleEditMain)
			instance.setHDCMain((HdCompatibleEditMain)main);
		else{
			HdCompatibleEditMain m = new HdCompatibleEditMain();
			m.setBfpActivityContext(instance.getMain().getBfpActivityContext());
			m.setCompany(instance.getMain().getCompany());
			m.setModel(instance.getMain().getModel());
			instance.setHDCMain(m);
		}
		
		return instance;
	}
	/**
	 * Read-only model for an activity's grid. A blank property means the activity's own class with
	 * a query scheme; otherwise property names a detail table. activitycode, property and
	 * schemeCode are stored in params so later row calls can reload the same titles. Returns null
	 * when the activity yields no titles.
	 */
	public JSONObject getJqGridNormalModel(String activitycode, String property,String schemeCode) throws BfpException {
		
		JSONObject params = new JSONObject();
		params.put("activitycode",activitycode);
		params.put("property", property);
		params.put("readOnly",true);
		params.put("edit", false);
		params.put("schemeCode", schemeCode);
		List titles=getTableTitle(activitycode, property, schemeCode);

		if(titles == null)
			return null;
		
		return getJqGridNormalModel(titles, params);
	}
	
	/**
	 * Read-only model for a metadata class, with titles taken from schemeCode or from the class's
	 * default query scheme. Returns null for a blank class code.
	 */
	public JSONObject getJqGridNormalModel(String mClassCode,String schemeCode) throws BfpException {
		
		JSONObject params = new JSONObject();
		params.put("mClassCode", mClassCode);
		params.put("readOnly",true);
		params.put("edit", false);
		params.put("schemeCode", schemeCode);
		List titles = getTableTitle(mClassCode, schemeCode);
		
		if(titles == null)
			return null;
		
		return getJqGridNormalModel(titles, params);
	}

	/**
	 * Turns TableTitle entries into display-only column models. A first pass over the titles looks
	 * for primary and index columns. The second pass builds one colModel entry per title in order,
	 * adds the title's display text to colNames, and then appends a hidden index column when none
	 * was seen. The result keys are merged into the caller's params, and that same object is
	 * returned.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridNormalModel(List<TableTitle> titles,JSONObject params) throws BfpException{
		
		// The "attachments" property always gets the fixed attachment layout, whatever titles were
		// passed in.
		if(params.get("property")!=null&&"attachments".equals(params.getString("property"))){//附件信息
			return getAttachmentModel(params);
		}
		// A null list is rebuilt from the mClassCode and schemeCode stored in params.
		if(titles == null){
			titles = getTableTitle((String)params.get("mClassCode"), (String)params.get("schemeCode"));
		}		
		Map rs = new HashMap();
		JSONArray colNames = new JSONArray(); 
		JSONArray colModel = new JSONArray();
		
		// Stays "oid" unless a primary_struId title is found, in which case the grid's row key
		// becomes struId.
		String keyName = "oid";
		
		// Running column number, given only to columns whose display is not "hidden". Visible
		// columns are therefore numbered 0, 1, 2… in title order.
		int index = 0;
		if(titles != null && titles.size() > 0){
			// The flags are collected before any model is built because the "oid becomes key"
			// fallback below has to know whether some later title is an explicit primary column.
			boolean hasindex = false;
			boolean haskey = false;
			for(TableTitle tt : titles){
				String title = tt.getName(); 
				if(title != null && title.equals("primary_oid")){
					haskey = true;
				}else if(title != null && title.equals("primary_struId")){
					haskey = true;
				}else if(title != null && title.equals("index")){
					hasindex = true;
				}
			}
			
			for(TableTitle tt : titles){
				
				colNames.add(tt.getDisplay());
				
				JSONObject model = new JSONObject();
					
				String title = tt.getName(); 
				// Primary columns are renamed to their real property and marked as the jqGrid key.
				// Row rendering looks values up under these plain names.
				if(title != null && title.equals("primary_oid")){
					title = "oid";
					model.put("key", true);
				}else if(title != null && title.equals("primary_struId")){
					title = "struId";
					model.put("key", true);
					keyName = "struId";
				}
				// When no primary_* title exists, a plain "oid" column becomes the key, so the
				// grid still has a row id.
				if(!haskey&&"oid".equals(title)){
					model.put("key", true);
				}
				// metaClass is exposed as "_metaClass". getJqGridNormalRowData strips the
				// underscore again before reading the value.
				if("metaClass".equals(title)){
					title = "_"+title;
				}
				model.put("name", title);
				model.put("width", tt.getWidth());
				// A width of 0 hides the column.
				if(tt.getWidth()==0){
					model.put("hidden",true);
					model.put("index", title);  
				}
				if(tt.isHidden()){
					model.put("hidden",true);
				}
				model.put("align", tt.getAlign());
				// Group header numbers and texts are copied only when set (greater than 0), so
				// ungrouped columns carry no group keys.
				if(tt.getGroupNumber2()>0){
					model.put("groupNumber2", tt.getGroupNumber2());
					model.put("groupText2", tt.getGroupText2());
				}
				if(tt.getGroupNumber3()>0){
					model.put("groupNumber3", tt.getGroupNumber3());
					model.put("groupText3", tt.getGroupText3());
				}
				if(StringUtils.isNotEmpty(tt.getRowspanBy())){
					model.put("rowspanBy", tt.getRowspanBy());
				}
				
				// The value path falls back to the title name. primary_* paths are mapped like the
				// names so rows read oid or struId.
				String propertyPath = StringUtils.isEmpty(tt.getPropertyPth())?tt.getName():tt.getPropertyPth();
				if(propertyPath!=null&&propertyPath.equals("primary_oid")){
					propertyPath = "oid";
				}else if(propertyPath!=null&&propertyPath.equals("primary_struId")){
					propertyPath = "struId";
				}
				model.put("propertyPath", propertyPath);
				
				JSONObject formatoptions = new JSONObject();
				JSONObject editoptions = new JSONObject();
				// Resolves a type code. With metadata, a relation gives 10 and a data type then
				// overrides it: an enumeration gives 11, otherwise the primitive code. Without
				// metadata, an explicit dataType is used, else the format is matched: "integer"
				// gives 1; "number" or only #,0 . characters (e.g. "#,##0.00") gives 7;
				// "timestamp", "yyyy-MM-dd HH:mm" or "HH:mm:ss" gives 5; "date" or "yyyy-MM-dd"
				// gives 4. Anything else stays 0 and goes to the default branch.
				short dataType=0;
				int scale =2;
				if(tt.getMProperty()!=null){
					if(tt.getMProperty().getMRelation()!=null){
						dataType=10;
					}
					if(tt.getMProperty().getMDataType()!=null){
						dataType = tt.getMProperty().getMDataType().getMEnumerationType()==null?tt.getMProperty().getMDataType().getMPrimitiveTypeCon():(short)11;
					}
				}else if(tt.getDataType()>0){
					dataType = tt.getDataType();
				}else if(tt.getFormat()!=null){
					if(tt.getFormat().equals("integer")){
						dataType = 1;
					}else if(tt.getFormat().equals("number")||StringUtils.test(tt.getFormat(), "^[#,0\\.]+$")){
						dataType = 7;
					}else if(tt.getFormat().equals("timestamp")||StringUtils.test(tt.getFormat(), "^yyyy-MM-dd ((HH)|(hh)):mm(:ss)?$")||StringUtils.test(tt.getFormat(), "^((HH)|(hh)):mm(:ss)?$")){
						dataType = 5;
					}else if(tt.getFormat().equals("date")||StringUtils.test(tt.getFormat(), "^yyyy-MM-dd$")){
						dataType = 4;
					}
				}
				// A title whose own dataType is 8 takes the file-chooser branch even when metadata
				// resolved another type.
				if(tt.getDataType()==8)dataType = tt.getDataType();
				switch(dataType){
					case 1 :
						model.put("align","right");
						model.put("formatter", "integer");
						// Integers get a thousands separator only when the format contains a
						// comma: "#,##0" gives ",", while "0" gives an empty separator.
						if(tt.getFormat() != null && tt.getFormat().contains(",")){
							formatoptions.put("thousandsSeparator", ",");
						}else{
							formatoptions.put("thousandsSeparator", "");
						}
						model.put("dataType", (short)1);
						break;
					case 2 :
						model.put("dataType", (short)2);
						break;
					case 3 :
						model.put("align","center");
						model.put("dataType", (short)3);
						break;
					// Date columns use the title's format or "yyyy-MM-dd". parseToStr later
					// formats values with this dateTimeFormat.
					case 4 :
						model.put("sorttype", "date");
						model.put("dataType", (short)4);
						if(tt.getFormat() != null)
							model.put("dateTimeFormat", tt.getFormat());
						else
							model.put("dateTimeFormat", "yyyy-MM-dd");
						break;
					// Timestamp columns default to "yyyy-MM-dd HH:mm:ss" when the title has no
					// format.
					case 5 :
						model.put("sorttype", "date");
						model.put("dataType", (short)5);
						if(tt.getFormat() != null)
							model.put("dateTimeFormat", tt.getFormat());
						else
							model.put("dateTimeFormat", "yyyy-MM-dd HH:mm:ss");
						break;
					case 7:
						model.put("align","right");
						model.put("formatter", "number");
						if(tt.getFormat() != null&&tt.getFormat().contains(".")){
							// Decimal places are the characters after the first dot. "#,##0.000"
							// has length 9 with the dot at 5, so 9-5-1 = 3. A format ending in "."
							// gives 0, and a format without a dot keeps the default of 2.
							int s = tt.getFormat().length()-tt.getFormat().indexOf(".")-1;
							if(s > 0)
								scale = s;
							else
								scale = 0;
						}
						formatoptions.put("decimalPlaces", scale);
						formatoptions.put("thousandsSeparator", ",");
						model.put("dataType", (short)7);
						break;
					// File columns are editable through the client functions createBfpCell and
					// getBfpCellValue with the filechooser component. They report dataType 2, so
					// setJqGridRowData stores the posted text unchanged.
					case 8:
						model.put("editable",true);
						model.put("edittype","custom");
						editoptions.put("component", "filechooser");
						editoptions.put("custom_element", "createBfpCell");
						editoptions.put("custom_value", "getBfpCellValue");
						model.put("formatter", "fileFormatter");
						model.put("unformat", "fileUnformat");
						editoptions.put("name", title);
						// The format "multiple" or "true" allows several files in one cell.
						if("multiple".equals(tt.getFormat())||"true".equals(tt.getFormat())){
							editoptions.put("multiple","multiple");
						}
						model.put("dataType", (short)2);
						break;
					// Relation columns are reported as type 2 in display models. Their display
					// text comes from parseToStr's relation handling when the column's metadata is
					// matched.
					case 10:
						model.put("dataType", (short)2);
						break;
					case 11:
						// The option string is "id:name" pairs joined by ";", with the last ";"
						// removed. Literals 1 "Open" and 2 "Closed" give "1:Open;2:Closed".
						// parseToStr splits this string back to map ids to names.
						model.put("dataType", 11);
						if(tt.getMProperty().getMDataType().getMEnumerationType() != null &&
								tt.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null){
							StringBuffer options = new StringBuffer();
							for(int j=0;j<tt.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
								MEnumerationLiteral literal = 
									tt.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
								options.append(literal.getId()).append(":").append(literal.getName().trim()).append(";");
							}
							if(options.length() > 0){
								options = options.deleteCharAt(options.length()-1);
							}
							editoptions.put("value", options.toString());
							model.put("enumerationTypeOid", tt.getMProperty().getMDataType().getMEnumerationType().getOid());
						}
						break;
					default :
						model.put("dataType", (short)2);
						break;
				}
				// formatoptions and editoptions are attached only when something was put in them,
				// so plain columns stay minimal.
				if(formatoptions.size() > 0)
					model.put("formatoptions", formatoptions);
				if(editoptions.size() > 0)
					model.put("editoptions", editoptions);
				// Columns displayed as "hidden" are indexed by name and do not take a number.
				// Every other column takes the next value of the running counter.
				if("hidden".equals(tt.getDisplay())){
					model.put("hidden",true);
					model.put("index", title);
				}else{
					model.put("index", index++);
				}
				// A read-only title only marks the column disabled. Read-only models are not
				// editable anyway.
				if(tt.isReadonly()){
					model.put("disabled", true);
				}
				model.put("color", tt.isColor());
				model.put("format", tt.getFormat());
				// The expression is padded with spaces. Row rendering evaluates it with OGNL
				// against the row object instead of reading propertyPath.
				if(!StringUtils.isEmpty(tt.getExpression())){
					String expression = new StringBuilder(" ").append(tt.getExpression().trim()).append(" ").toString(); 
					model.put("expression", expression);
				}
				if(!StringUtils.isEmpty(tt.getAlign())){
					model.put("align",tt.getAlign());
				}
				model.put("dynamic", tt.isDynamic());
				// ReportQueryTitle columns leave sortable unset. All other columns are sortable
				// only when backed by a metadata property.
				if(!(tt instanceof ReportQueryTitle)){
					if (tt.getMProperty() != null)
						model.put("sortable", true);
					else
						model.put("sortable", false);
				}
				
				colModel.add(model);
			}
			// Ensures the client always has an "index" column, hidden, when the titles did not
			// define one.
			if(!hasindex){
				colNames.add("序号");
				JSONObject model = new JSONObject();
				model.put("name", "index");
				model.put("index", "index");
				model.put("hidden", true);
				colModel.add(model);
			}
		}
		rs.put("colNames", colNames);
		rs.put("colModel", colModel);
		rs.put("keyName", keyName);
		
		// params is changed in place. The returned object is the caller's params, now holding
		// colNames, colModel and keyName.
		params.putAll(rs);
		return params;
	}
	/**
	 * Builds one edit column from a sub-property item of a detail-table UI. It returns a wrapper
	 * holding cname (header), cmodel (the column model) and optional flags: haskey, keyName,
	 * hasindex, and index (the counter value after this column). getJqGridEditModel reads these to
	 * accumulate grid-level state. The edit widget is chosen by the item's UI component type.
	 */
	private JSONObject parseEditeModel(MSubPropertyItem item,String property ,int index,boolean isReadonly) throws BfpException {
			
		JSONObject m = new JSONObject();
		JSONObject editoptions = new JSONObject();
		JSONObject model = new JSONObject();
		JSONObject editrules = new JSONObject();
		JSONObject formatoptions = new JSONObject();	
		
		String title=item.getMProperty().getCode();
		
		// Primary columns set haskey in the wrapper so the caller does not append its own hidden
		// oid key column.
		if(title != null && title.equals("primary_oid")){
			title = "oid";
			model.put("key", true);
			m.put("haskey", true);
		}else if(title != null && title.equals("primary_struId")){
			title = "struId";
			model.put("key", true);
			m.put("haskey", true);
			m.put("keyName", "struId");
		}
		if("index".equals(title)){
			m.put("hasindex", true);
		}
		if(title.equals("metaClass")){
			title = "_"+title;
		}
		model.put("name", title);
		model.put("width", item.getWidth());
		// Narrow columns (width 2 or less) are hidden and indexed by name, and they do not advance
		// the counter. For example, widths 80, 0, 120 starting at 0 get indexes 0, "<name>", 1.
		if(item.getWidth() <= 2){
			model.put("hidden",true);
			model.put("index", title);  
		}else{
			model.put("index", index);
			m.put("index", index+1);
		}
		// Header text falls back to the property's name when the item has no label.
		m.put("cname", item.getLable()==null?item.getMProperty().getName():item.getLable());
		if(item.getMProperty().getMDataType()!=null&&(item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)){
			model.put("align","right");
		}else{
			model.put("align","left");
		}
		if(!StringUtils.isEmpty(item.getAlign())){
			model.put("align",item.getAlign());
		}
		
		String propertyPath = StringUtils.isEmpty(item.getPropertyPath())?item.getName():item.getPropertyPath();
		if(propertyPath!=null&&propertyPath.equals("primary_oid")){
			propertyPath = "oid";
		}else if(propertyPath!=null&&propertyPath.equals("primary_struId")){
			propertyPath = "struId";
		}
		model.put("propertyPath", propertyPath);
		
		int dataType=0;
		// dataType stays 0 for enumerations and for properties without a data type, so those reach
		// the default or select branches only through the component type.
		if(item.getMProperty().getMDataType()!=null&&item.getMProperty().getMDataType().getMEnumerationType()==null){
			dataType = item.getMProperty().getMDataType().getMPrimitiveTypeCon();
		}
		short muiType = item.getMUIComponentTypeCon();
		// attachment properties always use the file chooser
		if(dataType == 8)muiType = 18;
		switch(muiType){
		// Prompt-picker column. Its "param" is chosen in order: a configured entry for
		// "<property>.<code>" from getBfpTableOrgPromptpicker; otherwise a generated org-unit
		// parameter for the org classes; otherwise the company and project subject parameters for
		// the account-line classes.
		case 1:
				model.put("edittype","custom");
				model.put("formatter", "promptFormatter");
				model.put("unformat", "promptUnformat");
				editoptions.put("custom_element",  "createBfpCell");  
				editoptions.put("custom_value" , "getBfpCellValue");
				editoptions.put("name", title);
				// An absent attachment_filter in the activity context becomes "". The filter is
				// appended to param only when the related class is a tree.
				String attachment_filter = (String)getHDCMain().getBfpActivityContext().get("attachment_filter")==null?"":(String)getHDCMain().getBfpActivityContext().get("attachment_filter");
				editoptions.put("component", "promptpicker");
				String mClassCode = item.getMProperty().getMRelation().getMClass().getCode();
				editoptions.put("mClassCode", mClassCode);
				Map opps = getHDCMain().getBfpTableOrgPromptpicker();
				// The lookup key joins the table property and the column code. Property "lines"
				// and code "dept" give "lines.dept".
				if(opps!=null&&opps.containsKey(new StringBuilder(String.valueOf(property)).append(".").append(item.getMProperty().getCode()).toString())){
					String param = (String)opps.get(new StringBuilder(String.valueOf(property)).append(".").append(item.getMProperty().getCode()).toString());
					if(!StringUtils.isEmpty(param)){
						// Every "&" becomes "%26", so the whole parameter list travels as one
						// encoded value inside editoptions.param.
						param=param.replaceAll("&", "%26");
						editoptions.put("param", new StringBuilder(String.valueOf(param)).append("%26isOrgUnit=true").toString());
					}
				}else if ("Company".equals(mClassCode)||"Department".equals(mClassCode)||"FirmPosition".equals(mClassCode)||"Staff".equals(mClassCode)||"OrgUnit".equals(mClassCode)){
					// Generated org-unit parameters name this column as property and component,
					// select one value and include companies. A type code follows per class:
					// Company 3, Department 1, FirmPosition 2, Staff 0 (also asynchronous=false),
					// OrgUnit 4.
					String param = new StringBuilder("%26property=").append(item.getMProperty().getCode()).append("%26component=").append(item.getMProperty().getCode()).append("%26multiSelect=false%26hasCompany=true").toString();
					String type="1";
					if("Company".equals(mClassCode)){
						type="3";
					}else if("Department".equals(mClassCode)){
						type="1";
					}else if("FirmPosition".equals(mClassCode)){
						type="2";
					}else if("Staff".equals(mClassCode)){
						type="0";
						param = new StringBuilder(String.valueOf(param)).append("%26asynchronous=false").toString();
					}else if("OrgUnit".equals(mClassCode)){
						type="4";
					}
					editoptions.put("param", new StringBuilder(String.valueOf(param)).append("%26isOrgUnit=true").append("%26type=").append(type).toString());
				}else if("ProjectAccountLine".equals(mClassCode)||"CmpAndProAccountLine".equals(mClassCode)){
					// Account-line classes get separate comsubject and prosubject parameters
					// instead of param, each escaped the same way.
					Map companySubject = getHDCMain().getCompanySubjectPromptpicker();
					if(companySubject!=null&&companySubject.containsKey(new StringBuilder(String.valueOf(property)).append(".").append(item.getMProperty().getCode()).toString())){
						String s = (String)companySubject.get(new StringBuilder(String.valueOf(property)).append(".").append(item.getMProperty().getCode()).toString());
						if(!StringUtils.isEmpty(s)){
							s=s.replaceAll("&", "%26");
							editoptions.put("comsubject", s);
						}
					}
					Map prosubject = getHDCMain().getProjectSubjectPromptpicker();
					if(prosubject!=null&&prosubject.containsKey(new StringBuilder(String.valueOf(property)).append(".").append(item.getMProperty().getCode()).toString())){
						String s = (String)prosubject.get(new StringBuilder(String.valueOf(property)).append(".").append(item.getMProperty().getCode()).toString());
						if(!StringUtils.isEmpty(s)){
							s=s.replaceAll("&", "%26");
							editoptions.put("prosubject", s);
						}
					}
				}
				editoptions.put("tree", item.getMProperty().getMRelation().getMClass().isTree()?"1":"0");
				if(item.getMProperty().getMRelation().getMClass().isTree()){
					if(editoptions.get("param") == null)
						editoptions.put("param", attachment_filter.replaceAll("&", "%26"));
					else{
						editoptions.put("param", editoptions.get("param") + attachment_filter.replaceAll("&", "%26"));
					}
				}
				// An explicit query scheme on the item is passed to the client as queryScheme.
				if(item.getMQueryScheme()!=null){
					editoptions.put("queryScheme",item.getMQueryScheme().getCode() );
				}
				editoptions.put("value", item.getMProperty().getMRelation().getMProperty().getCode());
				// The related class may lack its property list. In that case the full class is
				// loaded and stored on the relation, so later columns and calls reuse it.
				List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
				if(propertyList==null){
					MClass mClass = getMClass(item.getMProperty().getMRelation().getMClass().getCode());
					item.getMProperty().getMRelation().setMClass(mClass);
					propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
				}
				// The hidden value is "code" when the related class has a code property, else the
				// relation's display property.
				boolean hasCode=false;
				for(int j=0;propertyList!=null&&j<propertyList.size();j++){
					MProperty ppt = (MProperty)propertyList.get(j);
					if(ppt.getCode().equals("code")){
						hasCode=true;
						break;
					}
				}
				if(hasCode){
					editoptions.put("hiddenValue", "code");
				}else{
					editoptions.put("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
				}
				model.put("dataType", 10);
				// Relation multiplicity 2 is recorded as multiplicityType 2. setJqGridRowData then
				// splits the posted cell on "|" and fills a collection.
				if(item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2){
					model.put("multiplicityType", (short)2);
				}else{
					model.put("multiplicityType", (short)1);
				}	
				model.put("propertyoid", item.getMProperty().getOid());
				break;
		// Select column. Enumerations build "id:name" options. For other relations the options
		// come from cached or queried value objects, which may turn into a custom multi or tree
		// select.
		case 2:
				model.put("edittype","select");
				if(item.getMProperty().getMDataType()!=null){
					if(item.getMProperty().getMDataType().getMEnumerationType() != null &&
							item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null){
						StringBuffer options = new StringBuffer(); 
						// Nullable enumerations get a leading empty ":" option, so "no value" can
						// be chosen.
						if(item.getMProperty().isNullity()){
							options.append("").append(":").append("").append(";");
						}
						for(int j=0;j<item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
							MEnumerationLiteral literal = 
								item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
							options.append(literal.getId()).append(":").append(literal.getName().trim()).append(";");
						}
						if(options.length() > 0){
							options = options.deleteCharAt(options.length()-1);
						}
						editoptions.put("value", options.toString());
						if(item.getMProperty().getMRelation() != null){
							boolean multi = item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2;
							// A multi-valued enumeration relation becomes a custom multi-select
							// cell whose full option list is also kept in options and hiddenValue.
							if(multi){    //如果是复选下拉框，改成多选下拉框
								editoptions.put("options", options.toString());
								model.put("edittype","custom");
								model.put("multiplicityType",2);
								model.put("formatter", "selectFormatter");
								model.put("unformat", "selectUnformat");
								editoptions.put("custom_element",  "createSelectCell");  
								editoptions.put("custom_value" , "getSelectCellValue");
								editoptions.put("nullity", false);
								editoptions.put("multiple", true);
								editoptions.put("hiddenValue", options.toString());
							}
						}
						model.put("enumerationTypeOid", item.getMProperty().getMDataType().getMEnumerationType().getOid());
					}
				}else{
					// initialData maps MProperty to cached option lists. An entry whose MProperty
					// oid equals this property's oid is reused instead of querying again.
					Map initialData = (Map)getHDCMain().getBfpActivityContext().get("initialData");
					List cmbDatas = null;
					if(initialData!=null){
						for(Iterator it=initialData.entrySet().iterator();it.hasNext();){
							Map.Entry entry = (Map.Entry)it.next();
							if(((MProperty)entry.getKey()).getOid().equals(item.getMProperty().getOid())){
								cmbDatas = (List)entry.getValue();
								break;
							}
						}
					}
					// The item's own scheme is preferred. Otherwise only the related class code is
					// passed, and getMQueryScheme picks that class's default scheme or its first
					// scheme.
					if(cmbDatas==null&&item.getMProperty().getMRelation()!=null){
						MQueryScheme qs =null;
						String schemeCode=null;
						String relationClassCode=null;
						if(item.getMQueryScheme()!=null){
							schemeCode = item.getMQueryScheme().getCode();
						}else{
							relationClassCode = item.getMProperty().getMRelation().getMClass().getCode();
						}
						qs=getMQueryScheme(relationClassCode, schemeCode);
						MQueryData mQueryData = new MQueryData();
						mQueryData.setFrom(0);
						// From 0 with a count of Integer.MAX_VALUE fetches every matching row as
						// options.
						mQueryData.setCount(Integer.MAX_VALUE);
						mQueryData.setMQueryScheme(qs);
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(mQueryData,MQueryData.class));
						List list = (List)getHDCMain().InvokeCtrlService("findByCond", paramList);
						if(list!=null){
							cmbDatas = new ArrayList();
							for(Iterator it=list.iterator();it.hasNext();){
								Object o = it.next();
								if(!(o instanceof IBfpValueObject)){
									continue;
								}
								IBfpValueObject vo = (IBfpValueObject)o;
								cmbDatas.add(vo);
								// Each loaded object is also registered under "promptData", which
								// setJqGridRowData searches when resolving a posted oid back to an
								// object.
								getHDCMain().getBfpActivityContext().addItem("promptData", vo);
							}
						}
					}
					if(cmbDatas!=null){
						boolean multi = item.getMProperty().getMRelation().getMMultiplicityTypeCon()== 2;
						StringBuffer options = new StringBuffer(); 
						// Only nullable single selects get the empty option. Multi selects have
						// none.
						if(item.getMProperty().isNullity()&&!multi){
							options.append("").append(":").append("").append(";");
						}
						for(Iterator it=cmbDatas.iterator();it.hasNext();){
							IBfpValueObject vo = (IBfpValueObject)it.next();
							String text ="";
							// A failing property read leaves the option text empty, but the option
							// is still added under its oid.
							try{
								text = BeanUtils.getProperty(vo, item.getMProperty().getMRelation().getMProperty().getCode());
							}catch(Exception e){
							}
							options.append(vo.getOid()).append(":").append(text).append(";");
						}
						if(options.length() > 0){
							options = options.deleteCharAt(options.length()-1);
						}
						// parseTreeSelect works on a copy of the options. When the relation is
						// multi-valued or the data forms a tree, the cell becomes a custom select
						// that carries the relation's display property and class, and the tree
						// data when present.
						List treeDatas=new ArrayList(cmbDatas);
						treeDatas=getMain().parseTreeSelect(treeDatas, item.getMProperty().getMRelation().getMClass(), item.getMProperty().getMRelation().getMProperty().getCode());
						if(multi||this.getMain().isTreeSelect(treeDatas)){    //如果是复选下拉框，改成多选下拉框
							editoptions.put("options", options.toString());
							model.put("edittype","custom");
							model.put("formatter", "selectFormatter");
							model.put("unformat", "selectUnformat");
							editoptions.put("custom_element",  "createSelectCell");  
							editoptions.put("custom_value" , "getSelectCellValue");
							editoptions.put("nullity", item.getMProperty().isNullity());
							editoptions.put("multiple", multi);
							editoptions.put("value", item.getMProperty().getMRelation().getMProperty().getCode());
							editoptions.put("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
							editoptions.put("mClassCode", item.getMProperty().getMRelation().getMClass().getCode());
							if(item.getMProperty().getMRelation() != null&&
									item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2){
								model.put("multiplicityType",(short)2);
							}else{
								model.put("multiplicityType",(short)1);
							}
						}else{
							editoptions.put("value", options.toString());
						}
						if(getMain().isTreeSelect(treeDatas))
							editoptions.put("treeDatas", treeDatas);
					}
				}
				// propertyoid lets setJqGridRowData find this column's cached list in initialData
				// when resolving posted oids.
				model.put("propertyoid", item.getMProperty().getOid());
				model.put("dataType", 11);
				break;
		// Checkbox cells post "true" or "false". Type 3 makes setJqGridRowData convert the text
		// with Boolean.valueOf.
		case 12:
				model.put("align","center");
				model.put("edittype","checkbox");
				editoptions.put("value", "true:false");
				model.put("formatter", "checkbox");
				model.put("dataType", (short)3);
				break;
		// Date or time input using the DateTimePicker init function. A timestamp gets date and
		// time parts; a date gets the date part only.
		case 3:
				model.put("edittype","text");
				model.put("sorttype", "date");
				if(dataType==5){
					model.put("dataType", (short)5);
					editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{dateFormat:'yy-mm-dd',timeFormat:'HH:mm:ss'});}");
					model.put("dateTimeFormat", "yyyy-MM-dd HH:mm:ss");
				}else if(dataType==4){
					model.put("dataType", (short)4);
					editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{dateFormat:'yy-mm-dd'});}");
					model.put("dateTimeFormat", "yyyy-MM-dd");
				}else if(dataType==5){
					model.put("dataType", (short)5);
					editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{timeFormat:'HH:mm:ss'});}");
					model.put("dateTimeFormat", "HH:mm:ss");
				}
				break;
		// Number text input. Integers get integer validation and a comma separator only when the
		// format has a comma. Decimals get number validation and decimal places.
		case 7:
				if(dataType==1){
					editrules.put("integer", true);
					model.put("formatter", "integer");
					if(item.getMProperty().getFormat() != null && item.getMProperty().getFormat().contains(",")){
						formatoptions.put("thousandsSeparator", ",");
					}
					model.put("dataType", (short)1);
				}else if(dataType==7){
					editrules.put("number",true);
					model.put("formatter", "number");
					// Scale starts from the property's scale and is replaced by the digits after
					// the format's dot. A negative scale falls back to 2 decimals. For example,
					// scale -1 with no format gives 2, and format "0.0" gives 1.
					short scale = item.getMProperty().getScale();
					if(item.getMProperty().getFormat() != null && item.getMProperty().getFormat().contains(".")){
						int s = item.getMProperty().getFormat().length()-item.getMProperty().getFormat().indexOf(".")-1;
						if(s > 0)
							scale = (short)s;
						else
							scale = 0;
					}
					formatoptions.put("decimalPlaces", scale<0?(short)2:scale);
					formatoptions.put("thousandsSeparator", ",");
					model.put("dataType", (short)7);
				}else{
					model.put("dataType", (short)2);
				}
				model.put("edittype","text");
				break;
		// File-chooser column, also used for every data type 8 property. Several files are allowed
		// when addInfo "multiple" is the string "multiple" or Boolean TRUE.
		case 18:
			model.put("edittype","custom");
			editoptions.put("component","filechooser");
			editoptions.put("custom_element", "createBfpCell");
			editoptions.put("custom_value", "getBfpCellValue");
			model.put("formatter", "fileFormatter");
			model.put("unformat", "fileUnformat");
			editoptions.put("name", title);
			if("multiple".equals(item.getAddInfo("multiple"))||Boolean.TRUE.equals(item.getAddInfo("multiple"))){
				editoptions.put("multiple","multiple");
			}
			model.put("dataType", (short)2);
			break;
		// Other component types are plain text with the same integer and number rules as the
		// number component, and checkbox typing for data type 3.
		default:
			if(dataType==1){
				editrules.put("integer", true);
				model.put("formatter", "integer");
				if(item.getMProperty().getFormat() != null && item.getMProperty().getFormat().contains(",")){
					formatoptions.put("thousandsSeparator", ",");
				}
				model.put("dataType", (short)1);
			}else if(dataType==7){
				editrules.put("number",true);
				model.put("formatter", "number");
				short scale = item.getMProperty().getScale();
				if(item.getMProperty().getFormat() != null && item.getMProperty().getFormat().contains(".")){
					int s = item.getMProperty().getFormat().length()-item.getMProperty().getFormat().indexOf(".")-1;
					if(s > 0)
						scale = (short)s;
					else
						scale = 0;
				}
				formatoptions.put("decimalPlaces", scale<0?(short)2:scale);
				formatoptions.put("thousandsSeparator", ",");
				model.put("dataType", (short)7);
			}else if(dataType==3){
				model.put("dataType", (short)3);
			}else{
				model.put("dataType", (short)2);
			}
			model.put("edittype","text");
		}
		
		// The default cell value is read from "model.bfpTableDefault.<property>.<code>" on the
		// value stack. Basic data gives "name,code,oid" and a voucher gives
		// "voucherID,voucherID,oid", matching the "display,hidden,oid" form that setJqGridRowData
		// splits for relation cells. Other objects use toString.
		String defaultValue = null;
		Object obj = getHDCMain().getOgnlValueStack().findValue(new StringBuilder("model.bfpTableDefault.").append(property).append(".").append(item.getMProperty().getCode()).toString());
		if(obj != null){
			if(obj instanceof IBasicDataVO){
				defaultValue = new StringBuilder(String.valueOf(((IBasicDataVO)obj).getName())).append(",")
													.append(((IBasicDataVO)obj).getCode()).append(",")
													.append(((IBasicDataVO)obj).getOid()).toString();
			}else if(obj instanceof IVoucherVO){
				defaultValue = new StringBuilder(String.valueOf(((IVoucherVO)obj).getVoucherID())).append(",")
													.append(((IVoucherVO)obj).getVoucherID()).append(",")
													.append(((IBfpValueObject)obj).getOid()).toString();
			}else{
				defaultValue = obj.toString();
			}
		}
		// Prompt-picker columns get "" rather than null, so the client receives an explicit empty
		// default.
		if("promptFormatter".equals(model.get("formatter"))&&defaultValue==null){
			defaultValue="";
		}
		editoptions.put("defaultValue", defaultValue);  
		boolean readOnly = false;
		// A componentStatus key that contains this property's oid overrides the item's read-only
		// flag: the first element of its list is read as a Boolean. Only the first matching key
		// counts.
		HashMap componentStatus = (HashMap) getHDCMain().getOgnlValueStack().findValue("model.componentStatus");
		boolean has=false;
		if(componentStatus!=null){
			for(Iterator it=componentStatus.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				if(item.getMProperty().getOid()!=null&&key.indexOf(item.getMProperty().getOid())!=-1){
					List l = (List) componentStatus.get(key);
					readOnly = (Boolean)l.get(0);
					has=true;
					break;
				}
			}
		}
		if(!has){
			readOnly = item.isReadOnly();
		}
		model.put("editable",true);
		// model.disabled carries the whole-grid read-only flag, while editoptions.disabled carries
		// this column's own read-only state.
		model.put("disabled", isReadonly);
		if(editoptions!=null)editoptions.put("disabled", readOnly);
		// Group headers are copied only when the addInfo number parses to more than 0.
		if(NumberUtils.getInt(item.getAddInfo("groupNumber2")).intValue()>0){
			model.put("groupNumber2", item.getAddInfo("groupNumber2"));
			model.put("groupText2", item.getAddInfo("groupText2"));
		}
		if(NumberUtils.getInt(item.getAddInfo("groupNumber3")).intValue()>0){
			model.put("groupNumber3", item.getAddInfo("groupNumber3"));
			model.put("groupText3", item.getAddInfo("groupText3"));
		}
		if(item.getAddInfo("rowspanBy")!=null){
			model.put("rowspanBy", item.getAddInfo("rowspanBy"));
		}
		// top and custom are always present, so every edit column carries editrules.
		editrules.put("top", 50);
		editrules.put("custom", true);
		
		if(editoptions.size() > 0)
			model.put("editoptions", editoptions);
		if(editrules.size() > 0)
			model.put("editrules", editrules);
		if(formatoptions.size() > 0)
			model.put("formatoptions", formatoptions);
		
		m.put("cmodel", model);
		
		return m;
	}
	
	/**
	 * Builds one edit column from a TableTitle. It returns the same wrapper as the sub-property
	 * version, but the widget is chosen by the resolved data type instead of a UI component type.
	 * The unrenamed title is kept in code for the "queryList.<code>" lookups of prompt parameters
	 * and defaults.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject parseEditeModel(TableTitle item ,int index ,boolean isReadonly) throws BfpException {
	
		JSONObject m = new JSONObject();
		JSONObject editoptions = new JSONObject();
		JSONObject model = new JSONObject();
		JSONObject editrules = new JSONObject();
		JSONObject formatoptions = new JSONObject();
	
		// The column name is the title's name, else its metadata property code, else its property
		// path.
		String title=item.getName()!=null?item.getName():item.getMProperty()!=null?item.getMProperty().getCode():item.getPropertyPth();
		String code = title;
		if(title != null && title.equals("primary_oid")){
			title = "oid";
			model.put("key", true);
			m.put("haskey", true);
		}else if(title != null && title.equals("primary_struId")){
			title = "struId";
			model.put("key", true);
			m.put("haskey", true);
			m.put("keyName", "struId");
		}
		if("index".equals(title)){
			m.put("hasindex", true);
		}
		if(title.equals("metaClass")){
			title = "_"+title;
		}
		model.put("name", title);
		model.put("width", item.getWidth());
		if(item.getWidth() <= 2){
			model.put("hidden",true);
			model.put("index", title);  
		}else{
			model.put("index", index);
			m.put("index", index+1);
		}
		// Explicitly hidden titles are hidden even when wide enough to take a number.
		if(item.isHidden()){
			model.put("hidden",true);
		}
		if(item.getGroupNumber2()>0){
			model.put("groupNumber2", item.getGroupNumber2());
			model.put("groupText2", item.getGroupText2());
		}
		if(item.getGroupNumber3()>0){
			model.put("groupNumber3", item.getGroupNumber3());
			model.put("groupText3", item.getGroupText3());
		}
		if(StringUtils.isNotEmpty(item.getRowspanBy())){
			model.put("rowspanBy", item.getRowspanBy());
		}
		// Header text is the title's display text, or the metadata property name when the display
		// text is null.
		m.put("cname", item.getDisplay()==null&&item.getMProperty()!=null?item.getMProperty().getName():item.getDisplay());
		if(item.getMProperty()!=null){
			if(item.getMProperty().getMDataType()!=null&&(item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)){
				model.put("align","right");
			}else{
				model.put("align","left");
			}
			
		}else{
			model.put("align",item.getAlign());
		}
		
		String propertyPath = StringUtils.isEmpty(item.getPropertyPth())?item.getName():item.getPropertyPth();
		if(propertyPath!=null&&propertyPath.equals("primary_oid")){
			propertyPath = "oid";
		}else if(propertyPath!=null&&propertyPath.equals("primary_struId")){
			propertyPath = "struId";
		}
		model.put("propertyPath", propertyPath);
		
		// An explicit positive dataType wins. Otherwise metadata decides (relation 10, enumeration
		// 11, else primitive), then the format. Here integer formats hold only # 0 and commas:
		// "#,##0" gives 1 and "#,##0.00" gives 7. A title with a class code and a relation
		// property but no format becomes 10.
		short dataType=item.getDataType();
		int scale =2;
		if(dataType<=0){
			if(item.getMProperty()!=null){
				if(item.getMProperty().getMRelation()!=null){
					dataType=10;
				}
				if(item.getMProperty().getMDataType()!=null){
					dataType = item.getMProperty().getMDataType().getMEnumerationType()==null?item.getMProperty().getMDataType().getMPrimitiveTypeCon():(short)11;
				}
			}else if(item.getFormat()!=null){
				if(item.getFormat().equals("integer")||StringUtils.test(item.getFormat(), "^[#0,]+$")){
					dataType = 1;
				}else if(item.getFormat().equals("number")||StringUtils.test(item.getFormat(), "^[#0\\.,]+$")){
					dataType = 7;
				}else if(item.getFormat().equals("timestamp")||StringUtils.test(item.getFormat(), "^yyyy-MM-dd hh:mm(:ss)?$")||StringUtils.test(item.getFormat(), "^hh:mm(:ss)?$")){
					dataType = 5;
				}else if(item.getFormat().equals("date")||StringUtils.test(item.getFormat(), "^yyyy-MM-dd$")){
					dataType = 4;
				}
			}else if(item.getmClassCode()!=null&&item.getRelationProperty()!=null){
				dataType = 10;
			}
		}
		switch(dataType){
			case 1 :
				editrules.put("integer", true);
				model.put("edittype","text");
				model.put("align","right");
				model.put("formatter", "integer");
				if(item.getFormat() != null && item.getFormat().contains(",")){
					formatoptions.put("thousandsSeparator", ",");
				}
				model.put("dataType", (short)1);
				break;
			case 2 :
				model.put("dataType", (short)2);
				model.put("edittype","text");
				break;
			case 3 :
				model.put("edittype","checkbox");
				editoptions.put("value", "true:false");
				model.put("align","center");
				model.put("dataType", (short)3);
				// Boolean columns with format "radio" use the custom radio cell functions instead
				// of a checkbox.
				if("radio".equals(item.getFormat())){
					model.put("edittype","custom");
					model.put("formatter", "radioFormatter");
					model.put("unformat", "radioUnformat");
					editoptions.put("custom_element", "createRadioCell");  
					editoptions.put("custom_value","getRadioCellValue");
				}else{
					model.put("formatter", "checkbox");
				}
				break;	
			case 4 :
				model.put("edittype","text");
				model.put("sorttype", "date");
				model.put("dataType", (short)4);
				editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{dateFormat:'yy-mm-dd'});}");
				model.put("dateTimeFormat", "yyyy-MM-dd");
				break;
			case 5 :
				model.put("edittype","text");
				model.put("sorttype", "date");
				model.put("dataType", (short)5);
				if(item.getFormat()!=null){
					String dataFormat = null;
					String timeFormat = null;
					// The picker config is built from the format: "yy" adds the date part and "hh"
					// adds the time part, joined by a comma when both exist. "yyyy-MM-dd hh:mm"
					// yields dateFormat and timeFormat together.
					if(item.getFormat().contains("yy")){
						dataFormat="dateFormat:'yy-mm-dd'";
					}
					if(item.getFormat().contains("hh")){
						timeFormat="timeFormat:'HH:mm:ss'";
					}
					editoptions.put("dataInit", new StringBuilder("function(element){DateTimePicker.create(element,{").append(dataFormat).append(dataFormat!=null&&timeFormat!=null?",":"").append(timeFormat).append("});}").toString());
					model.put("dateTimeFormat", item.getFormat());
				}else{
					editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{dateFormat:'yy-mm-dd',timeFormat:'HH:mm:ss'});}");
					model.put("dateTimeFormat", "yyyy-MM-dd HH:mm:ss");
				}
				break;
			case 7 :
				editrules.put("number",true);
				model.put("edittype","text");
				model.put("align","right");
				model.put("formatter", "number");
				if(item.getFormat() != null && item.getFormat().contains(".")){
					int s = item.getFormat().length()-item.getFormat().indexOf(".")-1;
					if(s > 0)
						scale = s;
					else
						scale = 0;
				}
				formatoptions.put("decimalPlaces", scale);
				formatoptions.put("thousandsSeparator", ",");
				model.put("dataType", (short)7);
				break;
			case 10:
				model.put("edittype","custom");
				model.put("formatter", "promptFormatter");
				model.put("unformat", "promptUnformat");
				editoptions.put("custom_element",  "createBfpCell");  
				editoptions.put("custom_value" , "getBfpCellValue");
				editoptions.put("name", title);
				String attachment_filter = (String)getHDCMain().getBfpActivityContext().get("attachment_filter")==null?"":(String)getHDCMain().getBfpActivityContext().get("attachment_filter");
				editoptions.put("component", "promptpicker");
				// The query scheme comes from the title's scheme code or its class's default. When
				// found, the scheme's class code replaces the title's class code.
				MQueryScheme qs = getMQueryScheme(item.getmClassCode(), item.getSchemeCode());
				String mClassCode = qs==null?item.getmClassCode():qs.getMClass().getCode();
				editoptions.put("mClassCode", mClassCode);
				Map opps = getHDCMain().getBfpTableOrgPromptpicker();
				// Prompt parameters and subject parameters are looked up under "queryList.<code>"
				// for title-based grids.
				if(opps!=null&&opps.containsKey(new StringBuilder("queryList.").append(code).toString())){
					String param = (String)opps.get(new StringBuilder("queryList.").append(code).toString());
					if(!StringUtils.isEmpty(param)){
						param=param.replaceAll("&", "%26");
						editoptions.put("param", new StringBuilder(String.valueOf(param)).append("%26isOrgUnit=true").toString());
					}
				}else if ("Company".equals(mClassCode)||"Department".equals(mClassCode)||"FirmPosition".equals(mClassCode)||"Staff".equals(mClassCode)||"OrgUnit".equals(mClassCode)){
					String param = new StringBuilder("%26property=").append(code).append("%26component=").append(code).append("%26multiSelect=false%26hasCompany=true").toString();
					String type="1";
					if("Company".equals(mClassCode)){
						type="3";
					}else if("Department".equals(mClassCode)){
						type="1";
					}else if("FirmPosition".equals(mClassCode)){
						type="2";
					}else if("Staff".equals(mClassCode)){
						type="0";
					}else if("OrgUnit".equals(mClassCode)){
						type="4";
					}
					editoptions.put("param", new StringBuilder(String.valueOf(param)).append("%26isOrgUnit=true").append("%26type=").append(type).toString());
				}else if("ProjectAccountLine".equals(mClassCode)||"CmpAndProAccountLine".equals(mClassCode)){
					Map companySubject = getHDCMain().getCompanySubjectPromptpicker();
					if(companySubject!=null&&companySubject.containsKey(new StringBuilder("queryList.").append(code).toString())){
						String s = (String)companySubject.get(new StringBuilder("queryList.").append(code).toString());
						if(!StringUtils.isEmpty(s)){
							s=s.replaceAll("&", "%26");
							editoptions.put("comsubject", s);
						}
					}
					Map prosubject = getHDCMain().getProjectSubjectPromptpicker();
					if(prosubject!=null&&prosubject.containsKey(new StringBuilder("queryList.").append(code).toString())){
						String s = (String)prosubject.get(new StringBuilder("queryList.").append(code).toString());
						if(!StringUtils.isEmpty(s)){
							s=s.replaceAll("&", "%26");
							editoptions.put("prosubject", s);
						}
					}
				}
				editoptions.put("tree", item.isTree()?"1":"0");
				if(item.isTree()){
					if(editoptions.get("param") == null)
						editoptions.put("param", attachment_filter.replaceAll("&", "%26"));
					else{
						editoptions.put("param", editoptions.get("param") + attachment_filter.replaceAll("&", "%26"));
					}
				}
				if(qs!=null){
					editoptions.put("queryScheme", qs.getCode());
				}
				// relationProperty "name,code" sets value "name" and hiddenValue "code". A single
				// entry sets value only, and with none value is "oid". Without a hidden value,
				// "code" is used when the related class has it, else the value.
				String value = "oid";
				String hiddenValue = null;
				if(item.getRelationProperty()!=null&&item.getRelationProperty().contains(",")){
					String[] rps = item.getRelationProperty().split(",");
					value=rps[0];
					hiddenValue=rps[1];
				}else if(item.getRelationProperty()!=null){
					value =item.getRelationProperty();
				}
				editoptions.put("value",value);
				if(hiddenValue==null&&item.getMProperty()!=null&&item.getMProperty().getMRelation()!=null&&item.getMProperty().getMRelation().getMClass()!=null){
					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					if(propertyList==null){
						MClass mClass = getMClass(item.getMProperty().getMRelation().getMClass().getCode());
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					}
					for(int j=0;propertyList!=null&&j<propertyList.size();j++){
						MProperty ppt = (MProperty)propertyList.get(j);
						if(ppt.getCode().equals("code")){
							hiddenValue="code";
							break;
						}
					}
				}
				editoptions.put("hiddenValue", hiddenValue==null?value:hiddenValue);
				model.put("dataType", 10);
				if(item.getMProperty()!=null&&item.getMProperty().getMRelation()!=null){
					if(item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2){
						model.put("multiplicityType",(short)2);
					}else{
						model.put("multiplicityType",(short)1);
					}
					model.put("propertyoid", item.getMProperty().getOid());
				}
				break;
			// Select column for titles. It works like the sub-property select, but the cached list
			// requires a property oid and the query scheme comes from the title's scheme code.
			case 11:
				model.put("edittype","select");
				model.put("dataType", 11);
				if(item.getMProperty()!=null&&item.getMProperty().getMDataType()!=null){
					if(item.getMProperty().getMDataType().getMEnumerationType() != null &&
							item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null){
						StringBuffer options = new StringBuffer(); 
						if(item.getMProperty().isNullity()){
							options.append("").append(":").append("").append(";");
						}
						for(int j=0;j<item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
							MEnumerationLiteral literal = 
								item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
							options.append(literal.getId()).append(":").append(literal.getName().trim()).append(";");
						}
						if(options.length() > 0){
							options = options.deleteCharAt(options.length()-1);
						}
						editoptions.put("value", options.toString());
						model.put("enumerationTypeOid", item.getMProperty().getMDataType().getMEnumerationType().getOid());
					}
				}else if(item.getMProperty()!=null){
					Map initialData = (Map)getHDCMain().getBfpActivityContext().get("initialData");
					List cmbDatas = null;
					if(initialData!=null&&item.getMProperty().getOid()!=null){
						for(Iterator it=initialData.entrySet().iterator();it.hasNext();){
							Map.Entry entry = (Map.Entry)it.next();
							if(((MProperty)entry.getKey()).getOid().equals(item.getMProperty().getOid())){
								cmbDatas = (List)entry.getValue();
								break;
							}
						}
					}
					if(cmbDatas==null&&item.getMProperty().getMRelation()!=null){
						MQueryScheme querySchemeOfList =null;
						String schemeCode=null;
						String relationClassCode=null;
						if(item.getSchemeCode()!=null){
							schemeCode = item.getSchemeCode();
						}else{
							relationClassCode = item.getMProperty().getMRelation().getMClass().getCode();
						}
						querySchemeOfList=getMQueryScheme(relationClassCode, schemeCode);
						MQueryData mQueryData = new MQueryData();
						mQueryData.setFrom(0);
						mQueryData.setCount(Integer.MAX_VALUE);
						mQueryData.setMQueryScheme(querySchemeOfList);
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(mQueryData,MQueryData.class));
						List list = (List)getHDCMain().InvokeCtrlService("findByCond", paramList);
						// An empty list is created even when the query returns null, so a relation
						// title still gets an (empty) option string.
						cmbDatas = new ArrayList();
						if(list!=null){
							for(Iterator it=list.iterator();it.hasNext();){
								Object o = it.next();
								if(!(o instanceof IBfpValueObject)){
									continue;
								}
								IBfpValueObject vo = (IBfpValueObject)o;
								cmbDatas.add(vo);
								getHDCMain().getBfpActivityContext().addItem("promptData",vo);
							}
						}
					}
					if(cmbDatas!=null){
						boolean multi = item.getMProperty().getMRelation().getMMultiplicityTypeCon()== 2;
						StringBuffer options = new StringBuffer(); 
						if(item.getMProperty().isNullity()&&!multi){
							options.append("").append(":").append("").append(";");
						}
						for(Iterator it=cmbDatas.iterator();it.hasNext();){
							IBfpValueObject vo = (IBfpValueObject)it.next();
							String text ="";
							try{
								text = BeanUtils.getProperty(vo, item.getMProperty().getMRelation().getMProperty().getCode());
							}catch(Exception e){
							}
							options.append(vo.getOid()).append(":").append(text).append(";");
						}
						if(options.length() > 0){
							options = options.deleteCharAt(options.length()-1);
						}
						List treeDatas=new ArrayList(cmbDatas);
						treeDatas=getMain().parseTreeSelect(treeDatas, item.getMProperty().getMRelation().getMClass(), item.getMProperty().getMRelation().getMProperty().getCode());
						if(multi||this.getMain().isTreeSelect(treeDatas)){    //如果是复选下拉框，改成多选下拉框
							editoptions.put("options", options.toString());
							model.put("edittype","custom");
							model.put("formatter", "selectFormatter");
							model.put("unformat", "selectUnformat");
							editoptions.put("custom_element",  "createSelectCell");  
							editoptions.put("custom_value" , "getSelectCellValue");
							editoptions.put("nullity", item.getMProperty().isNullity());
							editoptions.put("multiple", multi);
							editoptions.put("value", item.getMProperty().getMRelation().getMProperty().getCode());
							editoptions.put("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
							editoptions.put("mClassCode", item.getMProperty().getMRelation().getMClass().getCode());
							if(item.getMProperty().getMRelation() != null&&
									item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2){
								model.put("multiplicityType",(short)2);
							}else{
								model.put("multiplicityType",(short)1);
							}
						}else{
							editoptions.put("value", options.toString());
						}
						if(getMain().isTreeSelect(treeDatas))
							editoptions.put("treeDatas", treeDatas);
					}
					model.put("propertyoid", item.getMProperty().getOid());
				}
				break;
			default:
				model.put("dataType", (short)2);
				break;
		}
		
		String defaultValue = null;
		// Title defaults are read from "model.bfpTableDefault.queryList.<code>" on the value
		// stack, in the same formats as the sub-property version.
		Object obj = getHDCMain().getOgnlValueStack().findValue(new StringBuilder("model.bfpTableDefault.queryList.").append(code).toString());
		if(obj != null){
			if(obj instanceof IBasicDataVO){
				defaultValue = new StringBuilder(String.valueOf(((IBasicDataVO)obj).getName())).append(",")
														.append(((IBasicDataVO)obj).getCode()).append(",")
														.append(((IBasicDataVO)obj).getOid()).toString();
			}else if(obj instanceof IVoucherVO){
				defaultValue = new StringBuilder(String.valueOf(((IVoucherVO)obj).getVoucherID())).append(",")
														.append(((IVoucherVO)obj).getVoucherID()).append(",")
														.append(((IBfpValueObject)obj).getOid()).toString();
			}else{
				defaultValue = obj.toString();
			}
		}
		if("promptFormatter".equals(model.get("formatter"))&&defaultValue==null){
			defaultValue="";
		}
		editoptions.put("defaultValue", defaultValue);  
		boolean readOnly = false;
		HashMap componentStatus = (HashMap) getHDCMain().getOgnlValueStack().findValue("model.componentStatus");
		boolean has=false;
		if(componentStatus!=null&&item.getMProperty()!=null){
			for(Iterator it=componentStatus.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				if(key.indexOf(item.getMProperty().getOid())!=-1){
					List l = (List) componentStatus.get(key);
					readOnly = (Boolean)l.get(0);
					has=true;
					break;
				}
			}
		}
		if(!has){
			readOnly = item.isReadonly();
		}
		// Unlike the sub-property version, editability follows the title's own editable flag.
		model.put("editable",item.isEditable());
		model.put("disabled", isReadonly);
		if(editoptions!=null)editoptions.put("disabled", readOnly);
		if(!StringUtils.isEmpty(item.getAlign())){
			model.put("align",item.getAlign());
		}
		editrules.put("top", 50);
		editrules.put("custom", true);
		
		if(editoptions.size() > 0)
			model.put("editoptions", editoptions);
		if(editrules.size() > 0)
			model.put("editrules", editrules);
		if(formatoptions.size() > 0)
			model.put("formatoptions", formatoptions);
		
		m.put("cmodel", model);
		
		return m;
	}
	/**
	 * Edit model for a detail table of an activity. It finds the table's UI item and passes
	 * readOnly through, so every column's model.disabled reflects it.
	 */
	public JSONObject getJqGridEditModel(String activitycode, String property,boolean readOnly) throws BfpException {
		
		JSONObject params = new JSONObject();
		
		params.put("activitycode",activitycode);
		params.put("property", property);
		params.put("readOnly",readOnly);
		params.put("edit", true);
		MUIItem tableItem = getTableMUIItem(activitycode, property);
		return getJqGridEditModel(property, params, tableItem);
	}
	
	/**
	 * Edit model from a class's query-scheme titles. Editing is always enabled, and null is
	 * returned when no titles exist.
	 */
	public JSONObject getJqGridEditModel (String mClassCode,String schemeCode) throws BfpException {
		
		JSONObject params = new JSONObject();
		
		params.put("mClassCode", mClassCode);
		params.put("readOnly",false);
		params.put("edit", true);
		params.put("schemeCode",schemeCode);
		List titles = getTableTitle(mClassCode, schemeCode);

		if(titles == null)
			return null;
		
		return getJqGridEditModel(titles, params);
	}
	
	/**
	 * Builds editable columns from titles through parseEditeModel, carrying the column counter
	 * from each wrapper to the next. Any failure is wrapped in BfpException. After the titles it
	 * appends a hidden oid key when no primary column appeared, a hidden numeric index when none
	 * appeared, and always a hidden oprStatus column.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridEditModel(List<TableTitle> titles,JSONObject params) throws BfpException{
	 
		JSONArray colNames = new JSONArray(); 
		JSONArray colModel = new JSONArray();
		String keyName = "oid";
		Map rs = new HashMap();
		if(titles != null){
			boolean haskey=false;
			int index = 0;
			boolean hasindex=false;
			for(int i=0;i<titles.size();i++){
				Map m =null;
				TableTitle item=titles.get(i);
				try{
					if(Boolean.TRUE.equals(params.get("readOnly"))){
						m = parseEditeModel(item, index, true);
					}else{
						m = parseEditeModel(item, index, false);
					}
					// With diseditable set, a column disabled in its model or its editoptions
					// becomes non-editable, so setJqGridRowData skips it.
					if(params.containsKey("diseditable")&&params.getBoolean("diseditable")&&
							(Boolean.TRUE.equals(m.get("disabled"))||Boolean.TRUE.equals(((Map)((Map)m.get("cmodel")).get("editoptions")).get("disabled")))){
						m.put("editable", false);
						((Map)m.get("cmodel")).put("editable", false);
					}
				}catch(Exception e){
					throw new BfpException(e);
				}
				
				colNames.add(m.get("cname"));
				if(m.get("haskey")!=null){
					haskey=(Boolean)m.get("haskey");
				}
				if(m.get("keyName")!=null){
					keyName = (String)m.get("keyName");
				}
				// The wrapper's index is the next free number. Hidden columns omit it, so the
				// counter skips them.
				if(m.get("index")!=null){
					index = StringUtils.ObjectToInteger(m.get("index"));
				}
				if(m.get("hasindex")!=null){
					hasindex=true;
				}
				
				((Map)m.get("cmodel")).put("dynamic", item.isDynamic());
				
				colModel.add((JSONObject)m.get("cmodel"));
			}
			if(!haskey){
				colNames.add("oid");
				JSONObject model = new JSONObject();
				model.put("name", "oid");
				model.put("index", "oid");
				model.put("key", true);
				model.put("hidden", true); 
				model.put("propertyPath", "oid");
				colModel.add(model);
			}
			if(!hasindex){
				colNames.add("序号");
				JSONObject model = new JSONObject();
				model.put("name", "index");
				model.put("index", "index");
				model.put("hidden", true);
				model.put("editable",true);
				model.put("dataType", (short)1);
				model.put("propertyPath", "index");
				colModel.add(model);
			}
			// oprStatus is editable with a default of -1, so new rows post it. setJqGridRowData
			// explicitly skips it when writing to the object.
			colNames.add("oprStatus");
			JSONObject model = new JSONObject();
			model.put("name", "oprStatus");
			model.put("index", "oprStatus");
			model.put("propertyPath", "oprStatus");
			model.put("hidden", true);
			model.put("editable",true);
			JSONObject editoptions = new JSONObject();
			editoptions.put("defaultValue", -1);
			model.put("editoptions", editoptions);
			colModel.add(model);
		}
		rs.put("colNames", colNames);
		rs.put("colModel", colModel);
		rs.put("keyName", keyName);
		
		params.putAll(rs);
		return params;
	}	
	/**
	 * Edit model from a detail-table UI item. Attachments get the fixed layout. A missing item is
	 * looked up from params, and when still missing, titles stored in the activity context under
	 * titleKey are used instead. Sub-items are sorted by tableSeqNo before columns are built.
	 */
	public JSONObject getJqGridEditModel(String property, JSONObject params,MUIItem tableItem) throws BfpException {
		
		if("attachments".equals(property)){//附件信息
			return getAttachmentModel(params);
		}
		
		if(tableItem==null){
			tableItem = getTableMUIItem((String)params.get("activitycode"), (String)params.get("property"));
		}
		if(tableItem==null&&params.get("titleKey")!=null){
			List titles = (List)getMain().getBfpActivityContext().get(params.getString("titleKey"));
			return getJqGridEditModel(titles, params);
		}
		JSONArray colNames = new JSONArray(); 
		JSONArray colModel = new JSONArray();
	
		String keyName = "oid";
		Map rs = new HashMap();
		if(tableItem != null){
			List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
			// Sorts the item's own list in place by ascending tableSeqNo. The comparator returns
			// 1, 0 or -1 from the two sequence numbers.
			Collections.sort(subPropertyItemList, new Comparator(){
	
				public int compare(Object o1, Object o2) {
					if(((MSubPropertyItem)o1).getTableSeqNo() > ((MSubPropertyItem)o2).getTableSeqNo()){
						return 1;
					}else if(((MSubPropertyItem)o1).getTableSeqNo() == ((MSubPropertyItem)o2).getTableSeqNo()){
						return 0;
					}else{
						return -1;
					}
				}
				
			});
			boolean haskey=false;
			int index = 0;
			boolean hasindex = false;
	
			for(int i=0;subPropertyItemList != null && i< subPropertyItemList.size();i++){
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
				Map m = null;
				// readOnly is read only when present, so a params object without it builds
				// editable columns.
				if(params.containsKey("readOnly")&&params.getBoolean("readOnly")){
					m = parseEditeModel(item, property, index, true);	
				}else{
					m = parseEditeModel(item, property, index, false);
				}
				if(params.containsKey("diseditable")&&params.getBoolean("diseditable")&&
					(Boolean.TRUE.equals(m.get("disabled"))||Boolean.TRUE.equals(((Map)((Map)m.get("cmodel")).get("editoptions")).get("disabled")))){
					m.put("editable", false);
					((Map)m.get("cmodel")).put("editable", false);
				}
				colNames.add(m.get("cname"));
				if(m.get("haskey")!=null){
					haskey=(Boolean)m.get("haskey");
				}
				if(m.get("keyName")!=null){
					keyName = (String)m.get("keyName");
				}
				if(m.get("index")!=null){
					index = StringUtils.ObjectToInteger(m.get("index"));
				}
				if(m.get("hasindex")!=null){
					hasindex=true;
				}
				
				((Map)m.get("cmodel")).put("dynamic", item.isDynamic());
				
				colModel.add((JSONObject)m.get("cmodel"));
			}
			if(!haskey){
				colNames.add("oid");
				JSONObject model = new JSONObject();
				model.put("name", "oid");
				model.put("index", "oid");
				model.put("key", true);
				model.put("hidden", true); 
				model.put("propertyPath", "oid");
				colModel.add(model);
			}
			if(!hasindex){
				colNames.add("序号");
				JSONObject model = new JSONObject();
				model.put("name", "index");
				model.put("index", "index");
				model.put("hidden", true); 
				model.put("editable", true);
				model.put("dataType", (short)1);
				model.put("propertyPath", "index");
				colModel.add(model);
			}
			colNames.add("oprStatus");
			JSONObject model = new JSONObject();
			model.put("name", "oprStatus");
			model.put("index", "oprStatus");
			model.put("hidden", true);
			model.put("editable",true);
			model.put("propertyPath", "oprStatus");
			JSONObject editoptions = new JSONObject();
			editoptions.put("defaultValue", -1);
			model.put("editoptions", editoptions);
			colModel.add(model);
			
		}
		rs.put("colNames", colNames);
		rs.put("colModel", colModel);
		rs.put("keyName", keyName);
		
		params.putAll(rs);
		return params;
	}
	/**
	 * Renders data into {totalPage, currentPage, totalNumber, rows}. Attachments are first
	 * filtered by tab, and missing metadata is resolved. Objects with a blank oid are given one,
	 * and each object becomes a row through getJqGridRowData. Rows are then sorted on the server
	 * when the request names a sort column and has not already been sorted.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridData(JSONObject params,Collection dataList,MUIItem tableItem,List tableTitle,Page page ,IJqGridTreeModel treeModel) throws BfpException{
		
		JSONObject tb = new JSONObject();
		
		JSONArray colModel = params.getJSONArray("colModel");
		
		if(page != null){
			tb.put("totalPage", page.getTotalPage());
			tb.put("currentPage", page.getCurrentPage());
			tb.put("totalNumber", page.getTotalNumber());
		}
		JSONArray rows = new JSONArray();
		
		if(dataList != null){
			if(params.containsKey("name")&&"attachments".equals(params.getString("name"))){//附件信息
				// Copies into a new list so removing filtered attachments never touches the
				// caller's collection.
				List list = new ArrayList();
				list.addAll(dataList);
				dataList=list;
				String name=getParameter("tabName");
				for(Iterator it=dataList.iterator();it.hasNext();){
					AttachmentVO attachmentVO=(AttachmentVO)it.next();
					String tabName = attachmentVO.getTabName();
					// With a tabName parameter other than "attachments", only that tab's
					// attachments stay. Otherwise only attachments with an empty or "attachments"
					// tab stay.
					if(!StringUtils.isEmpty(name)&&!("attachments".equals(name))){
						if(!name.equals(tabName)){
							it.remove();
						}
					}else{
						if(!StringUtils.isEmpty(tabName)&&!("attachments".equals(tabName))){
							it.remove();
						}
					}
				}
			}
			// Metadata is resolved in order: titles stored under titleKey, then the UI table item
			// for edit grids, then class and scheme titles.
			if(tableItem==null&&tableTitle==null){
				if((String)params.get("titleKey")!=null){
					tableTitle = (List)getMain().getBfpActivityContext().get((String)params.get("titleKey"));
				}
				if(tableTitle==null&&params.getBoolean("edit")){
					tableItem = getTableMUIItem((String)params.get("activitycode"), (String)params.get("property"));
				}
				if(tableItem==null&&tableTitle==null){
					tableTitle=getTableTitle((String)params.get("mClassCode"), (String)params.get("schemeCode"));
				}
			}
			
			int n=0;
			for(Iterator it=dataList.iterator();it.hasNext();){
				Object o = it.next();
				if(o instanceof IBfpValueObject){
					IBfpValueObject vo=(IBfpValueObject)o;
					// Blank oids become the current milliseconds followed by a per-call counter.
					// If currentTimeMillis returns T, the rows get T0, T1, T2…, which keeps them
					// distinct as grid keys within one call.
					if(StringUtils.isEmpty(vo.getOid())){
						vo.setOid(new StringBuilder(String.valueOf(System.currentTimeMillis())).append(n++).toString());
					}
				}
				JSONObject rowdata = getJqGridRowData(params,o,tableItem,tableTitle,treeModel,dataList);
				
				rows.add(rowdata);
			}
			String sidx = getParameter("sidx");
			String sord = getParameter("sord");
			// Without a current request the rows count as unsorted. A request attribute "sorted"
			// equal to TRUE skips server sorting.
			Object sorted = ServletActionContext.getRequest()==null?Boolean.valueOf(false):ServletActionContext.getRequest().getAttribute("sorted");
			if(!StringUtils.isEmpty(sidx)&&!Boolean.TRUE.equals(sorted)){
				for(Iterator it=colModel.iterator();it.hasNext();){
					JSONObject model = (JSONObject)it.next();
					// The sort column matches either the column's index or its name.
					if(sidx.equals(model.getString("index"))||sidx.equals(model.getString("name"))){
						String cnameTemp=model.getString("name");
						// In a tree grid, sorting on the expand column orders rows by their struid
						// or struId.
						final boolean isStruId = Boolean.TRUE==params.get("treeGrid")&&cnameTemp.equals(params.get("ExpandColumn"));
						int dataType = (Integer)model.get("dataType");
						if(!isStruId){
							// prefer a dedicated "<name>SortBy" column when present
							for(Iterator iter=colModel.iterator();iter.hasNext();){
								
								JSONObject model2 = (JSONObject)iter.next();
								String cname2 = model2.getString("name");
								if(cname2.equals(new StringBuilder(String.valueOf(cnameTemp)).append("SortBy").toString())){
									cnameTemp=cname2;
									break;
								}
							}
						}
						final String cname=cnameTemp;
						Collections.sort(rows,new Comparator<JSONObject>(){
							public int compare(JSONObject o1,JSONObject o2){
								// Descending order swaps the two rows before comparing, which
								// reverses the result.
								if("desc".equals(sord)){
									JSONObject tm=o1;
									o1=o2;
									o2=tm;
								}
								Object v1=null;
								Object v2=null;
								if(isStruId){
									v1 = o1.containsKey("struid")?o1.get("struid"):o1.get("struId");
									v2 = o2.containsKey("struid")?o2.get("struid"):o2.get("struId");
								}else{
									v1 = o1.get(cname);
									v2 = o2.get(cname);
									// Integer and decimal columns are compared as numbers, so "10"
									// sorts after "9".
									if(dataType==1){
										v1 = NumberUtils.getInt(v1);
										v2 = NumberUtils.getInt(v2);
									}else if(dataType==7){
										v1 = NumberUtils.getBD(v1);
										v2 = NumberUtils.getBD(v2);
									}
								}
								// Missing values become "", so rows lacking the column still
								// compare.
								v1=(v1==null?"":v1);
								v2=(v2==null?"":v2);
								if(v1 instanceof Comparable&&v1 instanceof Comparable){
									int rs=((Comparable)v1).compareTo((Comparable)v2);
									return rs;
								}
								return 0;
							}
						});
						// After sorting, tree rows are regrouped so that each parent is followed
						// by its descendants.
						if(Boolean.TRUE == params.get("treeGrid")){
							rows = constructTree(rows,"");
						}
						break;
					}
				}
			}
		}
		tb.put("rows", rows);
		
		return tb;
	}
	/**
	 * Orders rows depth-first from struId codes, where each level adds 4 characters and the parent
	 * is the code minus its last 4. "0001" has parent "", and "00010002" has parent "0001".
	 * Siblings keep their order in the input list, and each row is followed by its subtree.
	 */
	private JSONArray constructTree(List<Map> list,String pstruId) {
		JSONArray rs=new JSONArray();
		for(Map row:list){
			String s=row.containsKey("struid")?(String)row.get("struid"):(String)row.get("struId");
			String p=s.substring(0, s.length()-4);
			if(p.equals(pstruId)){
				rs.add(row);
				List sub=constructTree(list, s);
				rs.addAll(sub);
			}
		}
		return rs;
	}
	/**
	 * Same as the tree-aware overload without a tree model. For tree grids a tree model is then
	 * built per row from params and dataList.
	 */
	public JSONObject getJqGridData(JSONObject params,Collection dataList,MUIItem tableItem,List tableTitle,Page page) throws BfpException{
		return getJqGridData(params, dataList, tableItem, tableTitle, page, null);
	}
	
	/**
	 * Renders one object without a tree model or the surrounding data list.
	 */
	public JSONObject getJqGridRowData(JSONObject params,Object vo,MUIItem tableItem,List tableTitle) throws BfpException{
		return getJqGridRowData(params, vo, tableItem, tableTitle, null, null);
	}

	/**
	 * Tree grids add the tree fields to the normal row. Every other grid gets the normal row only.
	 */
	private JSONObject getJqGridRowData(JSONObject params,Object vo,MUIItem tableItem,List tableTitle,IJqGridTreeModel treeModel,Collection dataList) throws BfpException{
		if(params.get("treeGrid") != null && (Boolean)params.get("treeGrid")){
			return getJqGridTreeRowData(params,vo,tableItem,tableTitle,treeModel,dataList);
		}else{
			return getJqGridNormalRowData(params, vo,tableItem,tableTitle);			
		}
	}
	
	/**
	 * Rebuilds the column metadata from params and renders one object. With activitycode and
	 * property, edit grids use the UI table item and others use titles. Without property, the
	 * activity's class titles are used. Without activitycode, the mClassCode titles are used.
	 */
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridRowData(JSONObject params,Object vo) throws BfpException{
		
		MUIItem tableItem = null;
		List tableTitle = null;
		
		if(params.get("activitycode") != null){
			if(params.get("property") != null){
				if(params.get("edit") != null && (Boolean)params.get("edit") ){
					tableItem = getTableMUIItem(params.getString("activitycode"), params.getString("property"));
				}else{
					tableTitle = getTableTitle(params.getString("activitycode"), params.getString("property"), (String)params.get("schemeCode"));
				}
			}else{
				tableTitle = getTableTitle(params.getString("activitycode"), null, (String)params.get("schemeCode"));
			}
		}else if(params.get("mClassCode") != null){
			tableTitle = getTableTitle(params.getString("mClassCode"), (String)params.get("schemeCode"));
		}
		
		return getJqGridRowData(params,vo,tableItem,tableTitle,null,null);
	}
	
	/**
	 * Builds one row keyed by column name. For each colModel entry it reads the value (expression,
	 * dynamic value or property path), turns it into display text through parseToStr, stores
	 * integer and decimal columns as BigDecimal, and copies any "<name>Color" marker and the
	 * remaindText marker from the object's addInfo.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject getJqGridNormalRowData(JSONObject params, Object vo,MUIItem tableItem,List tableTitle) throws BfpException {

		// Edit mode is on only when edit is set and readOnly is not.
		JSONArray colModel = params.getJSONArray("colModel");
		boolean edit = (params.get("edit")==null?false:params.getBoolean("edit"));
		boolean readOnly = (params.get("readOnly")==null?false:params.getBoolean("readOnly"));
		edit = edit&&!readOnly;
		JSONObject row = new JSONObject();
		for(int i=0;colModel!=null&&i<colModel.size();i++){
			JSONObject model = colModel.getJSONObject(i);
			
			String title = model.getString("name");
			String name =model.getString("name");
			// Names like "prompt3HiddenCode" read the property after "Hidden", here "Code", while
			// the row key stays the full name.
			if(StringUtils.test(title, "prompt\\d+Hidden\\w+")){
				name=title.substring(title.indexOf("Hidden")+6);
			}
			if(title.equals("_metaClass")){
				name=name.substring(1,name.length());
			}
			String value = "";
			
			//处理表达式
			Object obj = null;
			boolean isDynamic = model.get("dynamic") != null && model.getBoolean("dynamic") && vo instanceof IDynamicVO;
			// An expression column is read only through its expression. Any failure leaves the
			// value null.
			if(model.get("expression")!=null){
				try {
					if(isDynamic)
						obj = ((IDynamicVO)vo).getDynamicValue(model.getString("expression"));
					else
						obj = Ognl.getValue(model.getString("expression"), vo);
				} catch (Exception ex){	}
			}else{
				String propertyPath=model.get("propertyPath")!=null?model.getString("propertyPath"):model.getString("name");
				if(StringUtils.test(propertyPath, "prompt\\d+Hidden\\w+")){
					propertyPath = propertyPath.substring(propertyPath.indexOf("Hidden")+6);
				}
				
				try {
					if(isDynamic)
						obj = ((IDynamicVO)vo).getDynamicValue(model.getString("name"));
					else
						obj = Ognl.getValue(propertyPath, vo);
				} catch (OgnlException e) {
					if(!propertyPath.equals(model.getString("name") )){
						try {
							if(isDynamic)
								obj = ((IDynamicVO)vo).getDynamicValue(model.getString("name"));
							else
								obj = Ognl.getValue(model.getString("name"),vo);
						} catch (OgnlException e1) {
						}
					}
				}
			}
			// Metadata lookup uses the stripped name. A match selects the metadata-aware
			// parseToStr, which handles enumerations and relations.
			MProperty mProperty=null;
			if(tableItem!=null){
				mProperty =getColMProperty(tableItem, name);
			}else if(tableTitle!=null){
				mProperty = getColMProperty(tableTitle, name);
			}
			boolean editable = model.get("editable")==null?false:model.getBoolean("editable");
			if(mProperty != null ){
				value = obj==null?null:parseToStr(obj,model,mProperty,editable);
			}else{
				value = obj==null?null:parseToStr(obj,model,editable);
			}
			if(model.get("editoptions")!=null){
				JSONObject editOptions=model.getJSONObject("editoptions");
				Object component = editOptions.get("component");
				if(component!=null){
					// Prompt-picker cells always get a string, with null or empty becoming "".
					if("promptpicker".equals(component)){
						value=StringUtils.isEmpty(value)?"":value;
					}
				}
			}
			if(model.get("dataType") != null && value != null){
				int dataType = (Integer)model.get("dataType");
				// Integer and decimal cells are sent as BigDecimal, so the value text must be
				// numeric.
				if(dataType==7||dataType==1){
					BigDecimal bigValue = new BigDecimal(value);
					row.put(title, bigValue);
				}else{
					row.put(title, value);
				}
			}else{
				row.put(title, value);
			}
			
			String cs=new StringBuilder(String.valueOf(title)).append("Color").toString();
			// A "<name>Color" entry in the object's addInfo is copied next to the cell.
			if((vo instanceof IBfpValueObject)&&!StringUtils.isEmpty((String)((IBfpValueObject)vo).getAddInfo(cs))){
				row.put(cs, ((IBfpValueObject)vo).getAddInfo(cs));
			}
		}
		if((vo instanceof IBfpValueObject)&&!StringUtils.isEmpty((String)((IBfpValueObject)vo).getAddInfo("remaindText"))){
			row.put("remaindText",((IBfpValueObject)vo).getAddInfo("remaindText"));
		}
		return row;
	}
	/**
	 * Adds the tree model's fields for this object to the normal row. When no model is given, one
	 * is built from params and the full data list.
	 */
	private JSONObject getJqGridTreeRowData(JSONObject params,Object vo,MUIItem tableItem,List tableTitle,IJqGridTreeModel treeModel,Collection dataList) throws BfpException{
		JSONObject row = getJqGridNormalRowData(params, vo,tableItem,tableTitle);
		treeModel = treeModel == null ? JqGridTreeModel.instance(params, dataList) : treeModel; 
		JSONObject rowTreeModel = treeModel.getRowTreeModel(vo);
		row.putAll(rowTreeModel);
		return row;
	}

	/**
	 * The table item is not used. Writing goes through the colModel in params only.
	 */
	@SuppressWarnings("unchecked")
	public void setJqGridRowData(JSONObject params, Object vo,MUIItem tableItem, Map rowdata)
			throws BfpException {
		setJqGridRowData(params, vo, rowdata);
		
	}
	/**
	 * Finds the metadata property of a sub-property item whose code equals the column name.
	 */
	private MProperty getColMProperty(MUIItem tableItem,String colName) throws BfpException{

		if(tableItem!=null){
			List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
			for(int i=0;subPropertyItemList != null && i< subPropertyItemList.size();i++){
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);	
				if(colName.equals(item.getMProperty().getCode())){
					return item.getMProperty();
				}
			}
		}
		return null;
	}
	
	/**
	 * Matches a title by property path or by metadata property code.
	 */
	private MProperty getColMProperty(List tableTitle,String colName) throws BfpException{
		if(tableTitle!=null){
			for(Iterator it=tableTitle.iterator();it.hasNext();){
				TableTitle tt = (TableTitle)it.next();
				if((tt.getPropertyPth()!=null&&colName.equals(tt.getPropertyPth())||(tt.getMProperty()!=null&&colName.equals(tt.getMProperty().getCode())))){
					return tt.getMProperty();
				}
			}
		}
		return null;
	}
	
	/**
	 * Reads a request parameter from the current request.
	 */
	private String getParameter(String key){
		return ServletActionContext.getRequest().getParameter(key);
	}
	
	/**
	 * Loads a class with all its properties through the "getClassAllByCode" service, passing the
	 * login number.
	 */
	private MClass getMClass(String code) throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(),String.class));
		paramList.add(new ServiceParam(code,String.class));
		return (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
	}
	
	/**
	 * Converts a value to cell text using metadata. When the property has a data type,
	 * enumerations map ids to literal names, booleans map to yes/no labels, and dates use the
	 * property format. Without a data type, relations render their display property. In edit mode
	 * relations give "display,code,oid". Other association kinds give "".
	 */
	private String parseToStr(Object obj,JSONObject model,MProperty property,boolean editable){
		if(obj==null){
			return "";
		}
		String yes="是";
		String no="否";
		int dataType = model != null && model.get("dataType") != null ?model.getInt("dataType"):-1;
		if(property!=null&&property.getMDataType()!=null){
			Map session = ActionContext.getContext().getSession();
			if(session!=null){
				String loginNo = (String)session.get("logInNo");
				if(loginNo !=null){
					UserVO userVO = ServiceContext._singleton().getUser(loginNo);
					if(userVO!=null){
						// The yes/no labels come from "resource/resource_zh" or
						// "resource/resource_en" by user locale: 1 is zh, 2 is en, anything else
						// zh. Without a session or user, the literal defaults above stay.
						String fileName = "resource/resource";
						if(userVO!= null && userVO.getLocale() == 1){
							fileName +="_zh";
						}else if(userVO!= null && userVO.getLocale() == 2){
							fileName +="_en";
						}else{
							fileName +="_zh";
						}
						BfpPropertiesConfig config = BfpPropertiesConfig._sigleton(fileName);
						yes=config.getConfigProperty("query.yes");
						no=config.getConfigProperty("query.no");
					}
				}
			}
			
			MEnumerationType enumerationType = property.getMDataType().getMEnumerationType();
			if(enumerationType != null && enumerationType.getMEnumerationLiteralList() != null){
				String values = "";
				for(int i=0;i<enumerationType.getMEnumerationLiteralList().size();i++){
					MEnumerationLiteral literal = enumerationType.getMEnumerationLiteralList().get(i);
					// Multi-valued enumerations match each comma-separated id. With literals 1 A,
					// 2 B and 3 C, the value "1,3" gives "A,C". In edit mode the raw ids are
					// returned.
					if(property.getMRelation() != null && 
							property.getMRelation().getMMultiplicityTypeCon() == 2){
						if(editable) return obj.toString();
						if(!StringUtils.isEmpty(obj.toString())&&Arrays.asList(obj.toString().split(",")).contains(String.valueOf(literal.getId())))
							values += literal.getName().trim() +",";
					}else{
						// A single enumeration returns the name of the literal whose id equals the
						// value's text, or "" when none matches.
						if(obj.toString().equals(String.valueOf(literal.getId()))){
							return literal.getName().trim();
						}
					}
				}
				if(!StringUtils.isEmpty(values)){
					return values.substring(0, values.length()-1);
				}else{
					return "";
				}
			}else if(property.getMDataType().getMPrimitiveTypeCon()!=-1){
				switch(property.getMDataType().getMPrimitiveTypeCon()){
					case 3:
						if(((Boolean)obj).booleanValue()){
							return editable?"true":yes;
						}else{
							return editable?"false":no;
						}
					case 4:
						if(property.getFormat() != null){
							// Dates are formatted with the property format under Locale.CHINA.
							// Without a format the value must be a java.sql.Date for toString.
							return new SimpleDateFormat(property.getFormat(),Locale.CHINA).format((java.util.Date)obj);
						}
						return ((java.sql.Date)obj).toString();
					case 5:
						if(property.getFormat() != null){
							return new SimpleDateFormat(property.getFormat(),Locale.CHINA).format((java.util.Date)obj);
						}
						return ((java.sql.Timestamp)obj).toString();
					case 7:
						// a dynamic column's amount comes as its stored text (IDynamicVO.getDynamicValue)
						return obj.toString();
					default:
						return obj.toString();
				}
			}
		}else{
			// Without metadata or a relation, the value's own text is used.
			if(property==null||property.getMRelation()==null){
				return obj.toString();
			}
			// Association kinds 2 and 3, or relations without a display property, fall through to
			// "".
			if(!(property.getMRelation().getMAssociationKindCon()==2||property.getMRelation().getMAssociationKindCon()==3)&&property.getMRelation().getMProperty()!=null){
				Object result ="";
				String mClassCode = model.get("editoptions")!=null ? (String)model.getJSONObject("editoptions").get("mClassCode") : null;
				String displayVl = model.get("editoptions")!=null ? (String)model.getJSONObject("editoptions").get("value") :null;
				String hiddenVl = model.get("editoptions")!=null ? (String)model.getJSONObject("editoptions").get("hiddenValue") : null;
				String edittype = (String)model.get("edittype");
				// A multi-valued relation collection renders each element. A String oid is fetched
				// with "select hidden,display from <Class>VO where oid=?", and an object is read
				// through its properties. Enumeration-style type 11 keeps the oid.
				if(property.getMRelation().getMMultiplicityTypeCon() == 2&&obj instanceof Collection){
					try{
						String rs="";
						for(Iterator it=((Collection)obj).iterator();it.hasNext();){
							Object o = it.next();
							if(mClassCode!=null&&o instanceof IBfpValueObject&&((IBfpValueObject)o).getMClass()==null){
								((IBfpValueObject)o).setMClass(getMClass(mClassCode));
							}
							if(o instanceof String){
								String oid=(String)o;
								if(dataType==11){
									o=oid;
								}else{
									List paramList = new ArrayList();
									ServiceParam param = new ServiceParam(new StringBuilder("select ").append(hiddenVl).append(",").append(displayVl).append(" from ").append(mClassCode).append("VO where oid=?").toString(),String.class);
									paramList.add(param);
									paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
									List dataList = (List)getHDCMain().InvokeCtrlService("findByHQL", paramList);
									if(dataList!=null&&dataList.size()>0){
										Object[] row = (Object[])dataList.get(0);
										String value = (String)row[1];
										String hiddenValue = (String)row[0];
										if(editable){
											o = new StringBuilder(String.valueOf(value)).append(",").append(hiddenValue).append(",").append(oid).toString();
										}else{
											o=value;
										}
									}else{
										o="";
									}
								}
							}else{
								String oid =(String)PropertyUtils.getProperty(o, "oid");
								if(dataType==11){
									o=oid;
								}else if(editable){
									String value = (String)PropertyUtils.getProperty(o, displayVl);
									String hiddenValue = (String)PropertyUtils.getProperty(o, hiddenVl);
									o = new StringBuilder(String.valueOf(value)).append(",").append(hiddenValue).append(",").append(oid).toString();
								}else {
									String value = (String)PropertyUtils.getProperty(o, property.getMRelation().getMProperty().getCode());
									o = value;
								}
								o=o==null?"":o;
							}
							// Edit mode joins the parts with "|" and display mode with ",". Two
							// objects in an editable type 10 column give "A,a1,o1|B,b1,o2", and in
							// display "A,B".
							rs += o.toString() + ((editable&&dataType!=11)?"|":",");
						}
						if(rs.length()>0)
							result = rs.substring(0,rs.length()-1);
					}catch(Exception e){
					}
				}else{
					// A single related object renders its display property. In edit mode, type 10
					// (or a model without type) gives "value,code,oid" with code falling back to
					// value, and a custom type 11 cell gives just the oid.
					try {
						Object value = PropertyUtils.getProperty(obj, property.getMRelation().getMProperty().getCode());
						value=value==null?"":value;
						if(editable){
							Object code = null;
							try{
								code = PropertyUtils.getProperty(obj, "code");
							}catch(Exception e){}
							code = code==null?value:code;
							String oid =(String)PropertyUtils.getProperty(obj, "oid");
							oid=oid==null?"":oid;
							if(dataType==11&&"custom".equals(edittype)){
								result = oid;
							}else if(dataType==10||dataType == -1){
								result = value + "," + code + "," + oid;
							}else{
								result = value;
							}
						}else {
							result = value;
						}
						if(result instanceof IBfpValueObject){
							((IBfpValueObject)result).setMClass(property.getMRelation().getMProperty().getMRelation().getMClass());
						}
					} catch (Exception e) {
					}
				}
				return result == null?null:result.toString();
			}
		}
		return "";
	}
	
	/**
	 * Converts a value to cell text from the column model alone. A column without dataType but
	 * with a date-like format holding a Date is typed 4 here, and that type stays in the shared
	 * model for later rows.
	 */
	private String parseToStr(Object obj,JSONObject model,boolean editable){
		if(obj==null){
			return "";
		}
		String yes="是";
		String no="否";
		if(!model.has("dataType")&&model.has("format")&&StringUtils.test(model.getString("format").toLowerCase(), "(yyyy-mm-dd)|(yyyy/mm/dd)")){
			if(obj instanceof Date){
				model.put("dataType", (short)4);
				model.put("dateTimeFormat", model.getString("format"));
			}
		}
		if(model != null && model.get("dataType") != null){
			Map session = ActionContext.getContext().getSession();
			if(session!=null){
				String loginNo = (String)session.get("logInNo");
				if(loginNo !=null){
					UserVO userVO = ServiceContext._singleton().getUser(loginNo);
					if(userVO!=null){
						String fileName = "resource/resource";
						if(userVO!= null && userVO.getLocale() == 1){
							fileName +="_zh";
						}else if(userVO!= null && userVO.getLocale() == 2){
							fileName +="_en";
						}else{
							fileName +="_zh";
						}
						BfpPropertiesConfig config = BfpPropertiesConfig._sigleton(fileName);
						yes=config.getConfigProperty("query.yes");
						no=config.getConfigProperty("query.no");
					}
				}
			}
			int dataType = model.getInt("dataType");
			switch(dataType){
				case 3:
					// Checkbox and radio cells always get "true" or "false". Other boolean cells
					// show the yes/no labels except in edit mode.
					boolean checkbox=("checkbox".equals(model.get("edittype"))||"radio".equals(model.get("edittype")));
					if(((Boolean)obj).booleanValue()){
						return checkbox?"true":(editable?"true":yes);
					}else{
						return checkbox?"false":(editable?"false":no);
					}
				case 4:
				case 5:
					// Date and time values are formatted with dateTimeFormat under Locale.CHINA,
					// else toString.
					if(model.get("dateTimeFormat") != null){
						return new SimpleDateFormat(model.getString("dateTimeFormat"),Locale.CHINA).format((java.util.Date)obj);
					}
					return obj.toString();
				case 7:
					// Decimals are normalized through NumberUtils.getBD before being sent as text.
					return NumberUtils.getBD(obj).toString();
				// Relation cells use editoptions mClassCode, value (display property) and
				// hiddenValue. multiplicityType 2 with a collection joins elements with "|". Any
				// failure leaves the text "".
				case 10:
					int multiplicityType = model.get("multiplicityType")==null?1:model.getInt("multiplicityType");
					Object result ="";
					String mClassCode = model.get("editoptions")!=null ? model.getJSONObject("editoptions").getString("mClassCode") : null;
					String displayVl = model.get("editoptions")!=null ? model.getJSONObject("editoptions").getString("value") :null;
					String hiddenVl = model.get("editoptions")!=null ? model.getJSONObject("editoptions").getString("hiddenValue") : null;
					if(multiplicityType ==2&&obj instanceof Collection){
						try{
							String rs="";
							for(Iterator it=((Collection)obj).iterator();it.hasNext();){
								Object o = it.next();
								if(mClassCode!=null&&o instanceof IBfpValueObject&&((IBfpValueObject)o).getMClass()==null){
									((IBfpValueObject)o).setMClass(getMClass(mClassCode));
								}
								if(o instanceof String){
									String oid=(String)o;
									List paramList = new ArrayList();
									ServiceParam param = new ServiceParam(new StringBuilder("select ").append(hiddenVl).append(",").append(displayVl).append(" from ").append(mClassCode).append("VO where oid=?").toString(),String.class);
									paramList.add(param);
									paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
									List dataList = (List)getHDCMain().InvokeCtrlService("findByHQL", paramList);
									if(dataList!=null&&dataList.size()>0){
										Object[] row = (Object[])dataList.get(0);
										String value = (String)row[1];
										String hiddenValue = (String)row[0];
										if(editable){
											o = new StringBuilder(String.valueOf(value)).append(",").append(hiddenValue).append(",").append(oid).toString();
										}else{
											o=value;
										}
									}else{
										o="";
									}
								}else{
									o=PropertyUtils.getProperty(o, displayVl);
									o=o==null?"":o;
								}
								// Every element is followed by "|" and the final one is trimmed,
								// so "A|B" for two elements.
								rs += o.toString() + "|";
							}
							if(rs.length()>0)
								result = rs.substring(0,rs.length()-1);
						}catch(Exception e){
						}
					}else{
						try {
							Object o = obj;
							if(mClassCode!=null&&o instanceof IBfpValueObject&&((IBfpValueObject)o).getMClass()==null){
								((IBfpValueObject)o).setMClass(getMClass(mClassCode));
							}
							// An oid string is fetched by HQL and rendered as "display,hidden,oid"
							// in edit mode or as the display value, or "" when nothing is found.
							if(o instanceof String){
								String oid=(String)o;
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam(new StringBuilder("select ").append(hiddenVl).append(",").append(displayVl).append(" from ").append(mClassCode).append("VO where oid=?").toString(),String.class);
								paramList.add(param);
								paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
								List dataList = (List)getHDCMain().InvokeCtrlService("findByHQL", paramList);
								if(dataList!=null&&dataList.size()>0){
									Object[] row = (Object[])dataList.get(0);
									String value = (String)row[1];
									String hiddenValue = (String)row[0];
									if(editable){
										o = new StringBuilder(String.valueOf(value)).append(",").append(hiddenValue).append(",").append(oid).toString();
									}else{
										o=value;
									}
								}else{
									o="";
								}
							}else if(o instanceof IBfpValueObject&&editable){
								Object value = PropertyUtils.getProperty(o, displayVl);
								Object hiddenValue = PropertyUtils.getProperty(o, hiddenVl);
								String oid = ((IBfpValueObject)o).getOid();
								hiddenValue = hiddenValue==null?oid:hiddenValue;
								value = value==null?hiddenValue:value;
								o = value + "," + hiddenValue + "," + oid;
							}else{
								o=PropertyUtils.getProperty(o, displayVl);
								o=o==null?"":o;
							}
							result = o;
						} catch (Exception e) {
						}
					}
					return result == null?null:result.toString();
				// Maps the value through the "id:name;…" option string. With "1:Open;2:Closed" and
				// a value of 2 the cell shows "Closed", and unknown ids give "".
				case 11:
					JSONObject editoptions = model.get("editoptions") == null ? null : model.getJSONObject("editoptions");
					if(editoptions != null && editoptions.get("value") != null){
						String[] kv = editoptions.getString("value").split(";");
						for(int i=0;i<kv.length;i++){
							String[] ar =kv[i].split(":");
							if(ar.length>1&&obj.toString().equals(ar[0])){
								return ar[1];
							}
						}
						return "";
					}else{
						return "";
					}
				default:
					return obj.toString();
			}
		}else{
			return obj == null?"":obj.toString();
		}
	}
	
	/**
	 * Builds the attachment grid from the AttachmentUI column table. Title slots are read as 0
	 * name, 1 header, 2 width, 3 align, 5 default and 6 read-only. UI slots are read as 0
	 * component, 1 data type, 2 class/options/scale, 3 tree flag, 4 scheme, 5 display property, 6
	 * hidden property and 7 param. Read-only grids get display-only columns, and others get edit
	 * columns. The usual oid, index and oprStatus columns are appended.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject getAttachmentModel(JSONObject params) throws BfpException {
		String property="attachments";
		JSONArray colNames = new JSONArray(); 
		JSONArray colModel = new JSONArray();
	
		String keyName = "oid";
		Map rs = new HashMap();
		String attachment_filter = (String)getHDCMain().getBfpActivityContext().get("attachment_filter")==null?"":(String)getHDCMain().getBfpActivityContext().get("attachment_filter");
		AttachmentUI aUI = getHDCMain().getAttachmentUI();
		int columnCount = aUI.getColumnCount();
		// When not editing, six named columns get "true" in their title slot 6, which the edit
		// branch reads back as each column's read-only flag.
		if(!params.getBoolean("edit")){//只读
			String disabled = "true";
			aUI.setTitleValue("fileName", 6, disabled);
			aUI.setTitleValue("directory", 6, disabled);
			aUI.setTitleValue("documentGrade", 6, disabled);
			aUI.setTitleValue("stockTime", 6, disabled);
			aUI.setTitleValue("remark", 6, disabled);
			aUI.setTitleValue("documentType", 6, disabled);
		}
		// The directory column's param slot receives the activity's attachment filter.
		aUI.setUIValue("directory", 7, attachment_filter);
		
		if(columnCount > 0){
			boolean haskey=false;
			int index = 0;
			boolean hasindex = false;
			if(params.getBoolean("readOnly")){
				for(int i=0;i<columnCount;i++){
					colNames.add((String)aUI.getTitleValue(i, 1));
					JSONObject map = new JSONObject();
					String title=(String)aUI.getTitleValue(i, 0);
					// Names containing "Hidden" keep only the text after it, so "dirHiddenCode"
					// becomes "Code". Only names without "Hidden" are checked for primary_*.
					if(title != null && title.indexOf("Hidden") > -1){
						title = title.substring(title.indexOf("Hidden")+6);
					}else if(title != null && title.equals("primary_oid")){
						title = "oid";
						map.put("key", true);
						haskey=true;
					}else if(title != null && title.equals("primary_struId")){
						title = "struId";
						map.put("key", true);
						keyName = "struId";
						haskey=true;
					}
					if("index".equals(title)){
						hasindex = true;
					}
					map.put("name", title);
					map.put("width", (String)aUI.getTitleValue(i, 2));
					map.put("align",(String)aUI.getTitleValue(i, 3));
					map.put("propertyPath", title);
					map.put("index", index++);
					map.put("color",false);
					map.put("dynamic", aUI.isDynamic((String)aUI.getTitleValue(i,0)));
					colModel.add(map);
				}
			}else{
				for(int i=0;i<columnCount;i++){
					JSONObject editoptions = new JSONObject();
					JSONObject model = new JSONObject();
					JSONObject editrules = new JSONObject();
					JSONObject formatoptions = new JSONObject();
					String title=(String)aUI.getTitleValue(i, 0);
					model.put("name", title);
					if(title != null && title.indexOf("Hidden") > -1){
						title = title.substring(title.indexOf("Hidden")+6);
					}else if(title != null && title.equals("primary_oid")){
						title = "oid";
						model.put("key", true);
						haskey=true;
					}else if(title != null && title.equals("primary_struId")){
						title = "struId";
						model.put("key", true);
						haskey=true;
						keyName = "struId";
					}
					if("index".equals(title)){
						hasindex = true;
					}
					model.put("width", (String)aUI.getTitleValue(i, 2));
					// Only the width string "0" hides an attachment column.
					if("0".equals(model.getString("width"))){
						model.put("hidden", true);
					}
					model.put("index", index++);
					colNames.add((String)aUI.getTitleValue(i, 1));
					model.put("align", (String)aUI.getTitleValue(i, 3));
					short dataType = (Short)aUI.getUIValue(i, 1);
					switch((Short)aUI.getUIValue(i, 0)){
						case 1:
							model.put("edittype","custom");
							model.put("formatter", "promptFormatter");
							model.put("unformat", "promptUnformat");
							editoptions.put("custom_element",  "createBfpCell");  
							editoptions.put("custom_value" , "getBfpCellValue");
							editoptions.put("name", title);
							editoptions.put("component", "promptpicker");
							String mClassCode = (String)aUI.getUIValue(i, 2);
							editoptions.put("mClassCode", mClassCode);
							// DocumentDirectory pickers use the DocTreePrompt prompt action.
							if("DocumentDirectory".equals(mClassCode)){
								editoptions.put("promptAction", "DocTreePrompt");
							}
							// The column's own param string starts the prompt parameters with "&"
							// escaped, and the org-unit parameters are appended after it.
							String s = (String)aUI.getUIValue(i, 7);
							s=s.replaceAll("&", "%26");
							Map opps = getHDCMain().getBfpTableOrgPromptpicker();
							if(opps!=null&&opps.containsKey(new StringBuilder(String.valueOf(property)).append(".").append(title).toString())){
								String param = (String)opps.get(new StringBuilder(String.valueOf(property)).append(".").append(title).toString());
								if(!StringUtils.isEmpty(param)){
									param=param.replaceAll("&", "%26");
									s=new StringBuilder(String.valueOf(s)).append(param).append("%26isOrgUnit=true").toString();
								}
							}else if ("Company".equals(mClassCode)||"Department".equals(mClassCode)||"FirmPosition".equals(mClassCode)||"Staff".equals(mClassCode)||"OrgUnit".equals(mClassCode)){
								String param = new StringBuilder("%26property=").append(title).append("%26component=").append(title).append("%26multiSelect=false%26hasCompany=true").toString();
								String type="1";
								if("Company".equals(mClassCode)){
									type="3";
								}else if("Department".equals(mClassCode)){
									type="1";
								}else if("FirmPosition".equals(mClassCode)){
									type="2";
								}else if("Staff".equals(mClassCode)){
									type="0";
								}else if("OrgUnit".equals(mClassCode)){
									type="4";
								}
								s=new StringBuilder(String.valueOf(s)).append(param).append("%26isOrgUnit=true%26type=").append(type).toString();
							}
							editoptions.put("param",s);
							editoptions.put("tree", (String)aUI.getUIValue(i, 3));
							if("1".equals((String)aUI.getUIValue(i, 3))){
								if(editoptions.get("param") == null)
									editoptions.put("param", attachment_filter.replaceAll("&", "%26"));
								else{
									editoptions.put("param", editoptions.get("param") + attachment_filter.replaceAll("&", "%26"));
								}
							}
							if(aUI.getUIValue(i, 4)!=null){
								editoptions.put("queryScheme", (String)aUI.getUIValue(i, 4));
							}
							editoptions.put("value", (String)aUI.getUIValue(i, 5));
							editoptions.put("hiddenValue", (String)aUI.getUIValue(i, 6));
							model.put("dataType", dataType);
							model.put("multiplicityType", (short)1 );
							break;
						case 2:
							model.put("edittype","select");
							model.put("dataType", dataType);
							editoptions.put("name", title);
							// Fixed options replace commas with colons, so "1,Yes;2,No" becomes
							// the jqGrid form "1:Yes;2:No".
							if(!aUI.isComboxQuery(i)){
								String options = (String)aUI.getUIValue(i, 2);
								if(!StringUtils.isEmpty(options)){
									options=options.replaceAll(",", ":");
									editoptions.put("value", options.toString());
								}
							}else{//如果是查询生成后台取值
								String value = (String)aUI.getUIValue(i, 5);
								// Query-driven options are cached in initialData under a synthetic
								// MProperty whose oid is "attachment_<title>". setJqGridRowData
								// recognizes that prefix.
								String propertyoid = new StringBuilder("attachment_").append(title).toString();
								model.put("propertyoid",propertyoid);
								Map initialData = (Map)getHDCMain().getBfpActivityContext().get("initialData");
								List cmbDatas = null;
								if(initialData==null){
									initialData=new HashMap();
									getHDCMain().getBfpActivityContext().put("initialData", initialData);
								}
								for(Iterator it=initialData.entrySet().iterator();it.hasNext();){
									Map.Entry entry = (Map.Entry)it.next();
									if(((MProperty)entry.getKey()).getOid().equals(propertyoid)){
										cmbDatas = (List)entry.getValue();
										break;
									}
								}

								// The empty list is registered in initialData before the query
								// runs, so later rows reuse it even when the query returns
								// nothing.
								if(cmbDatas==null){
									cmbDatas=new ArrayList();
									MProperty mp = new MProperty();
									mp.setOid(propertyoid);
									mp.setCode(propertyoid);
									MRelation mRelation = new MRelation();
									mp.setMRelation(mRelation);
									initialData.put(mp, cmbDatas);
									MQueryData mQueryData = new MQueryData();
									mQueryData.setFrom(0);
									mQueryData.setCount(Integer.MAX_VALUE);
									List paramList = new ArrayList();
									paramList.add(new ServiceParam(getHDCMain().getLoginNo(),String.class));
									paramList.add(new ServiceParam((String)aUI.getUIValue(i, 4),String.class));
									MQueryScheme qs = (MQueryScheme)getHDCMain().InvokeCtrlService("findQuerySchemeByCode", paramList);
									mQueryData.setMQueryScheme(qs);
									paramList.clear();
									paramList.add(new ServiceParam(mQueryData,MQueryData.class));
									List list = (List)getHDCMain().InvokeCtrlService("findByCond", paramList);
									if(list!=null){
										for(Iterator it=list.iterator();it.hasNext();){
											Object o = it.next();
											if(!(o instanceof IBfpValueObject)){
												continue;
											}
											IBfpValueObject vo = (IBfpValueObject)o;
											cmbDatas.add(vo);
										}
									}
								}
								if(!cmbDatas.isEmpty()){
									StringBuffer options = new StringBuffer();
									// Query-driven options always start with an empty ":" option.
									options.append(":;");
									for(Iterator it=cmbDatas.iterator();it.hasNext();){
										Object o = it.next();	
										if(!(o instanceof IBfpValueObject)){
											continue;
										}
										IBfpValueObject vo = (IBfpValueObject)o;
										String text ="";
										try{
											text = BeanUtils.getProperty(vo, value);
										}catch(Exception e){
										}
										options.append(vo.getOid()).append(":").append(text).append(";");
									}
									if(options.length() > 0){
										options = options.deleteCharAt(options.length()-1);
									}
									editoptions.put("value", options.toString());
								}
							}
							break;
						case 3:
							model.put("edittype","text");
							model.put("sorttype", "date");
							if(dataType==5){
								editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{dateFormat:'yy-mm-dd',timeFormat:'HH:mm:ss'});}");
								model.put("dataType", (short)5);
								model.put("dateTimeFormat", "yyyy-MM-dd HH:mm:ss");
							}else if(dataType==4){
								editoptions.put("dataInit", "function(element){DateTimePicker.create(element,{dateFormat:'yy-mm-dd'});}");
								model.put("dataType", (short)4);
								model.put("dateTimeFormat", "yyyy-MM-dd");
							}
							break;
						case 7:
							if(dataType==1){
								model.put("align","right");
								editrules.put("integer", true);
								model.put("formatter", "integer");
								formatoptions.put("thousandsSeparator", ",");
								model.put("dataType", (short)1);
							}else if(dataType==7){
								model.put("align","right");
								editrules.put("number",true);
								model.put("formatter", "number");
								// A missing or empty scale in slot 2 gives 2 decimal places.
								Object scale = aUI.getUIValue(i, 2);
								if (scale == null ||"".equals(scale)){
									scale=2;
								}
								formatoptions.put("decimalPlaces", Integer.valueOf(scale.toString()));
								formatoptions.put("thousandsSeparator", ",");
								model.put("dataType", (short)7);
							}else{
								model.put("dataType", (short)2);
							}
							model.put("edittype","text");
							break;
						case 12:
							model.put("edittype","checkbox");
							editoptions.put("value", "true:false");
							model.put("formatter", "checkbox");
							model.put("dataType", dataType);
							break;
						case 18:
							model.put("edittype","custom");
							editoptions.put("component", "filechoice");
							editoptions.put("custom_element", "createBfpCell");
							editoptions.put("custom_value", "getBfpCellValue");
							editoptions.put("name", title);
							model.put("dataType", dataType);
							break;
						default:
							model.put("edittype","text");
							model.put("dataType", (short)2);
					}
					String defaultValue = (String)aUI.getTitleValue(i, 5);
					if("promptFormatter".equals(model.get("formatter"))&&defaultValue==null){
						defaultValue="";
					}
					if(!StringUtils.isEmpty(defaultValue))
						editoptions.put("defaultValue", defaultValue);  
					boolean readOnly = false;
					// A read-only grid disables every column. Otherwise title slot 6 is parsed as
					// the column's flag.
					if(params.getBoolean("readOnly")){
						readOnly = true;
					}else{
						readOnly = Boolean.valueOf((String)aUI.getTitleValue(i, 6));
					}
					model.put("editable",true);
					model.put("disabled", readOnly);
					editrules.put("top", 50);
					editrules.put("custom", true);
					if(editoptions.size() > 0)
						model.put("editoptions", editoptions);
					if(editrules.size() > 0)
						model.put("editrules", editrules);
					if(formatoptions.size() > 0)
						model.put("formatoptions", formatoptions);
					
					model.put("dynamic", aUI.isDynamic((String)aUI.getTitleValue(i,0)));
					
					colModel.add(model);
				}
			}
			if(!haskey){
				colNames.add("oid");
				JSONObject model = new JSONObject();
				model.put("name", "oid");
				model.put("index", "oid");
				model.put("key", true);
				model.put("hidden", true); 
				colModel.add(model);
			}
			if(!hasindex){
				colNames.add("序号");
				JSONObject model = new JSONObject();
				model.put("name", "index");
				model.put("index", "index");
				model.put("hidden", true); 
				model.put("editable", true);
				model.put("dataType", (short)1);
				colModel.add(model);
			}
			colNames.add("oprStatus");
			JSONObject model = new JSONObject();
			model.put("name", "oprStatus");
			model.put("index", "oprStatus");
			model.put("hidden", true);
			model.put("editable",true);
			JSONObject editoptions = new JSONObject();
			editoptions.put("defaultValue", -1);
			model.put("editoptions", editoptions);

			JSONObject editrules = new JSONObject();
			editrules.put("edithidden", true);
			colModel.add(model);
		}
		rs.put("colNames", colNames);
		rs.put("colModel", colModel);
		rs.put("keyName", keyName);
		
		params.putAll(rs);
		return params;
	}

	/**
	 * Copies posted cell values back onto the object. Only editable columns and "index" are
	 * written, oprStatus is skipped, and columns missing from rowdata are left unchanged. Each
	 * value is converted by dataType. It is written through the dynamic setter, through
	 * propertyPath when it differs from the name, or through OGNL on the name. Any failure is
	 * wrapped in BfpException.
	 */
	public void setJqGridRowData(JSONObject params, Object vo, Map rowdata) throws BfpException{
		try{
			JSONArray colModel = params.getJSONArray("colModel");
			for(Iterator it1=colModel.iterator();it1.hasNext();){
				JSONObject model = (JSONObject)it1.next();
				//先判断是否可编辑?
				if((model.get("editable")!=null&&model.getBoolean("editable")) || "index".equals(model.getString("name")) ){
					if("oprStatus".equals(model.getString("name")))continue;
					//判断行中有该列的数据
					if(rowdata.containsKey(model.getString("name"))){
						Object valueobj = rowdata.get(model.getString("name"));
						String value = (valueobj==null?"":valueobj.toString());
						String propertypath = model.getString("name");
						String expression = (String)model.get("propertyPath");
						String component = "text";
						int dataType = model.get("dataType")!=null?model.getInt("dataType"):2;
						
						Object obj = null;
						boolean isDynamic = model.get("dynamic") != null && model.getBoolean("dynamic") && vo instanceof IDynamicVO;
						// An attachment's creator is never overwritten from the grid.
						if(vo instanceof AttachmentVO&&"creator".equals(propertypath)){
							continue;
						}
						// Relation cells. Multi-valued cells hold "|"-separated entries. Single
						// cells hold "display,hidden,oid" or a bare oid. Each oid is resolved to
						// an object, and an empty cell writes null.
						if(dataType == 10){
							if(!StringUtils.isEmpty(value)){
								
								// "&nbsp;" is what an empty grid cell may post, so it counts as
								// empty.
								if("&nbsp;".equals(value))value="";
								int multiplicityType = model.get("multiplicityType")==null?1:model.getInt("multiplicityType");
								String propertyoid = model.get("propertyoid")==null?null:model.getString("propertyoid");
								if(multiplicityType==2){
									// "A,a1,o1|B,b1,o2" splits into two entries whose oids o1 and
									// o2 are resolved. Each is looked up first in
									// PromptDataSource[<column name>], then among the objects
									// already in the current collection.
									String[] values = value.split("\\|");
									Collection newList = new HashSet();
									for(int n=0;n<values.length;n++){
										if(values[n].indexOf(",")>-1){
											String[] promptValues = values[n].split(",");
											Object promptObj = null;
											if(promptObj==null){
												Map promptDataSource = (Map)getHDCMain().getBfpActivityContext().get("PromptDataSource");
												promptObj = promptDataSource==null?null:(promptDataSource.get(propertypath)==null?null:((Map)promptDataSource.get(propertypath)).get(promptValues[2]));
											}
											if(promptObj==null){
												IDetailValueObject detailObj = (IDetailValueObject)vo;
												Object o= PropertyUtils.getProperty(detailObj, propertypath);
												if(o instanceof Collection){
													for(Iterator it=((Collection)o).iterator();it.hasNext();){
														IBfpValueObject po = (IBfpValueObject)it.next();
														if(promptValues[2].trim().equals(po.getOid().trim())){
															promptObj=po;
															break;
														}
													}
												}
											}
											if(promptObj!=null)newList.add(promptObj);
										}else{
											// A bare oid entry is looked up in this column's
											// initialData list, then the current value, then
											// PromptDataSource, then promptData. Unresolved oids
											// are dropped.
											String oidtext = values[n];
											Map initailData = (Map)getHDCMain().getBfpActivityContext().get("initialData");
											Object oprObj=null;
											if(initailData!=null&&propertyoid!=null){
												for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
													Map.Entry e = (Map.Entry)it.next();
													if(e.getKey() instanceof MProperty){
														if(((MProperty)e.getKey()).getOid().equals(propertyoid)){
															List list = (List)e.getValue();
															for(int s=0;list!=null&&s<list.size();s++){
																String oid = BeanUtils.getProperty(list.get(s), "oid");
																if(oid.trim().equals(oidtext.trim())){
																	oprObj=list.get(s);
																	break;
																}
															}
															break;
														}
													}
												}
											}
											if(oprObj==null){
												IDetailValueObject detailObj = (IDetailValueObject)vo;
												Object o= PropertyUtils.getProperty(detailObj, propertypath);
												if(o instanceof IBfpValueObject){
													String oid = ((IBfpValueObject)o).getOid();
													if(oidtext.trim().equals(oid==null?oid:oid.trim())){
														oprObj=o;
														break;
													}
												}
											}
											if(oprObj==null){
												Map promptDataSource = (Map)getHDCMain().getBfpActivityContext().get("PromptDataSource");
												oprObj = promptDataSource==null?null:(promptDataSource.get(propertypath)==null?null:((Map)promptDataSource.get(propertypath)).get(oidtext));
												if(oprObj==null)
													oprObj = getHDCMain().getBfpActivityContext().get("promptData",oidtext);
											}
											if(oprObj!=null)newList.add(oprObj);
										}
									}
									// The existing collection is cleared and refilled in place.
									// When none exists, a new HashSet is created and set.
									Collection c = (Collection)Ognl.getValue(propertypath,vo);
									if(c==null){
										c = new HashSet();
										Ognl.setValue(propertypath, vo, c);
									}else{
										c.clear();
									}
									c.addAll(newList);
								}else{
									// A "display,hidden,oid" value is applied only when its oid
									// differs from the current related object's oid. Unchanged
									// picks are left alone.
									if(value.indexOf(",")>-1&&value.length()>2){
										String[] promptValues = value.split(",");
										String oldOid = null;
										try{
											if(isDynamic)
												oldOid = ((IDynamicVO)vo).getDynamicValue(propertypath);
											else
												oldOid=(String)Ognl.getValue(new StringBuilder(String.valueOf(propertypath)).append(".oid").toString(),vo);
										}catch(OgnlException e){}
										oldOid=oldOid==null?"":oldOid.trim();
										if(!promptValues[2].trim().equals(oldOid)){
											Map promptDataSource = (Map)getHDCMain().getBfpActivityContext().get("PromptDataSource");
											// The new object is looked up in PromptDataSource
											// first, then compared with the current value.
											Object promptObj = promptDataSource==null?null:(promptDataSource.get(propertypath)==null?null:((Map)promptDataSource.get(propertypath)).get(promptValues[2]));
											if(promptObj==null){
												IDetailValueObject detailObj = (IDetailValueObject)vo;
												Object o= null;
												if(isDynamic)
													o = ((IDynamicVO)detailObj).getDynamicValue(propertypath);
												else
													o = PropertyUtils.getProperty(detailObj, propertypath);
												if(o instanceof IBfpValueObject){
													String oid = ((IBfpValueObject)o).getOid();
													if(promptValues[2].trim().equals(oid==null?oid:oid.trim())){
														promptObj=o;
														return;
													}
												}
											}
											obj = promptObj;
											// Attachments store the oid string itself, not the
											// related object.
											if(vo instanceof AttachmentVO){
												if(obj!=null){
													obj = ((IBfpValueObject)obj).getOid();
												}else{
													obj=promptValues[2];
												}
											}
											// When nothing was found, the object is loaded with
											// "findByPrimaryKey" on "<mClassCode>VO".
											if(obj==null&&!(vo instanceof AttachmentVO)&&model.get("editoptions")!=null){
												Map editoptions =(Map) model.get("editoptions");
												if(editoptions.get("mClassCode")!=null){
													String oid = promptValues[2].trim();
													List paramList = new ArrayList();
													paramList.add(new ServiceParam(new StringBuilder(String.valueOf(editoptions.get("mClassCode"))).append("VO").toString(),String.class));
													paramList.add(new ServiceParam(oid,String.class));
													obj = getHDCMain().InvokeCtrlService("findByPrimaryKey", paramList);
												}
											}
											if (isDynamic){
												((IDynamicVO)vo).setDynamicValue(propertypath, obj);
											}else{
												if(!StringUtils.isEmpty(expression)&&!expression.trim().equals(propertypath))
													try{
														Ognl.setValue(expression, vo, obj);
													}catch(Exception e){}
												else{
													Ognl.setValue(propertypath, vo, obj);
												}
											}
										}
									}else{
										// A bare oid is applied only when it differs from the
										// current related object's oid, then resolved through
										// initialData, the current value and PromptDataSource.
										String oldOid = null;
										try{
											oldOid=(String)Ognl.getValue(new StringBuilder(String.valueOf(propertypath)).append(".oid").toString(),vo);
										}catch(OgnlException e){}
										oldOid=oldOid==null?"":oldOid.trim();
										if(!value.trim().equals(oldOid)){
											Map initailData = (Map)getHDCMain().getBfpActivityContext().get("initialData");
											Object oprObj=null;
											if(initailData!=null&&propertyoid!=null){
												for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
													Map.Entry e = (Map.Entry)it.next();
													if(e.getKey() instanceof MProperty){
														if(((MProperty)e.getKey()).getOid().equals(propertyoid)){
															List list = (List)e.getValue();
															for(int s=0;list!=null&&s<list.size();s++){
																String oid = BeanUtils.getProperty(list.get(s), "oid");
																if(oid.trim().equals(value.trim())){
																	oprObj=list.get(s);
																	break;
																}
															}
															break;
														}
													}
												}
											}
											if(oprObj==null){
												IDetailValueObject detailObj = (IDetailValueObject)vo;
												Object o= PropertyUtils.getProperty(detailObj, propertypath);
												if(o instanceof IBfpValueObject){
													String oid = ((IBfpValueObject)o).getOid();
													if(value.trim().equals(oid==null?null:oid.trim())){
														oprObj=o;
														return;
													}
												}
											}
											if(oprObj==null){
												Map promptDataSource = (Map)getHDCMain().getBfpActivityContext().get("PromptDataSource");
												oprObj = promptDataSource==null?null:(promptDataSource.get(propertypath)==null?null:((Map)promptDataSource.get(propertypath)).get(value));
											}
											obj = oprObj;
											if(vo instanceof AttachmentVO){
												if(obj!=null){
													obj = ((IBfpValueObject)obj).getOid();
												}else{
													obj=value;
												}
											}
											if(!StringUtils.isEmpty(expression)&&!expression.trim().equals(propertypath))
												try{
													Ognl.setValue(expression, vo, obj);
												}catch(Exception e){}
											else{
												Ognl.setValue(propertypath, vo, obj);
											}
										}
									}
								}
							}else{
								// An empty relation cell clears the property to null.
								obj=null;
								if (isDynamic){
									((IDynamicVO)vo).setDynamicValue(propertypath, obj);
								}else{
									if(!StringUtils.isEmpty(expression)&&!expression.trim().equals(propertypath))
										try{
											Ognl.setValue(expression, vo, obj);
										}catch(Exception e){}
									else{
										Ognl.setValue(propertypath, vo, obj);
									}
								}
							}
							// Relation columns are already written, so the shared write step is
							// skipped.
							continue ;
						}else{
							switch(dataType){
								case 1 :
									// Empty integers become 0. Non-numeric text fails and is
									// wrapped in BfpException.
									obj=Integer.parseInt(StringUtils.isEmpty(value)?"0":value);
									break;
								case 3 :
									obj=Boolean.valueOf(StringUtils.isEmpty(value)?"false":value);
									break;
								case 4 :
									if(value !=null && !value.equals("")){
										try{
											// Dates parse with the column's dateTimeFormat
											// (default "yyyy-MM-dd") into java.sql.Date. A parse
											// error is printed and leaves null, which is still
											// written.
											String format = model.get("dateTimeFormat")==null?"yyyy-MM-dd":model.getString("dateTimeFormat");
											obj = new java.sql.Date(new SimpleDateFormat(format,Locale.CHINA).parse(value).getTime());
										}catch(ParseException e ){
											e.printStackTrace();
										}
									}
									break;
								case 5 :
									if(value !=null && !value.equals("")){
										try{
											String format = model.get("dateTimeFormat")==null?"yyyy-MM-dd HH:mm:ss":model.getString("dateTimeFormat");
											obj = new Timestamp(new SimpleDateFormat(format,Locale.CHINA).parse(value).getTime());
										}catch(ParseException e){
											e.printStackTrace();
										}
									}
									break;
								case 7 :
									// Decimals parse through double. "0.1" becomes BigDecimal 0.1
									// through BigDecimal.valueOf, and an empty value gives 0.
									obj=(BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(value)?"0":value)));
									break;
								case 10 :
									break;
								case 11 :
									// Non-enumeration select cells use the property's declared
									// type. A multi-valued String property takes the raw text. A
									// multi-valued collection compares the posted oid list with
									// the current one. A single value compares oids, or the raw
									// value for attachment_ columns. Only a change resolves new
									// objects. Otherwise the current value is written back.
									if(model.get("enumerationTypeOid")==null&&!isDynamic){
										int multiplicityType = model.get("multiplicityType")==null?1:model.getInt("multiplicityType");
										String propertyoid = model.get("propertyoid")==null?null:model.getString("propertyoid");
										boolean changed=false;
										Class returnType = ClassUtils.getPropertyReturnType(vo.getClass(), propertypath);
										boolean isCollection = returnType!=null&&ClassUtils.isExtends(returnType, Collection.class);
										boolean isString = returnType!=null&&ClassUtils.isExtends(returnType, String.class);
										Object oldValue = null;
										if(multiplicityType==2&&!isCollection){
											if(isString){
												obj=value;
												break;
											}
										}
										if(multiplicityType==2&&isCollection){
											try{
												oldValue = Ognl.getValue(propertypath, vo);
											}catch(OgnlException e){}
											if(oldValue==null&&!StringUtils.isEmpty(value)){
												changed=true;
											}else if(oldValue!=null){
												if(oldValue instanceof String){
													oldValue= StringUtils.isEmpty(value)?new ArrayList():Arrays.asList(value.split(","));
												}
												if(oldValue instanceof Collection){
													// The current oids [o1, o2] against the posted
													// "o1,o2" count as unchanged. The lists are compared
													// in order, so "o2,o1" counts as a change.
													List l1 = CollectionUtils.fetchValues((Collection)oldValue, "oid");
													List l2 = StringUtils.isEmpty(value)?null:Arrays.asList(value.split(","));
													changed = (((l1!=null&&!l1.equals(l2))||(l1==null&&l2!=null)));
												}
											}
										}else{
											String oldOid = null;
											try{
												if(propertyoid!=null&&propertyoid.startsWith("attachment_")){
													oldOid=(String)Ognl.getValue(propertypath, vo);
												}else{
													oldOid=(String)Ognl.getValue(new StringBuilder(String.valueOf(propertypath)).append(".oid").toString(),vo);
												}
											}catch(OgnlException e){}
											oldOid=oldOid==null?"":oldOid.trim();
											changed=!value.trim().equals(oldOid);
										}
										if(changed){
											Map initailData = (Map)getHDCMain().getBfpActivityContext().get("initialData");
											Object oprObj=null;
											if(initailData!=null&&propertyoid!=null){
												for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
													Map.Entry e = (Map.Entry)it.next();
													if(e.getKey() instanceof MProperty){
														if(((MProperty)e.getKey()).getOid().equals(propertyoid)){
															List list = (List)e.getValue();
															for(int s=0;list!=null&&s<list.size();s++){
																String oid = BeanUtils.getProperty(list.get(s), "oid");
																if(oid.trim().equals(value.trim())){
																	oprObj=list.get(s);
																	break;
																}
															}
															break;
														}
													}
												}
											}
											if(oprObj==null){
												IDetailValueObject detailObj = (IDetailValueObject)vo;
												Object o= PropertyUtils.getProperty(detailObj, propertypath);
												if(o instanceof IBfpValueObject){
													String oid = ((IBfpValueObject)o).getOid();
													if(value.trim().equals(oid==null?null:oid.trim())){
														oprObj=o;
														break;
													}
												}
											}
											if(oprObj==null){
												Map promptDataSource = (Map)getHDCMain().getBfpActivityContext().get("PromptDataSource");
												oprObj = promptDataSource==null?null:(promptDataSource.get(propertypath)==null?null:((Map)promptDataSource.get(propertypath)).get(value));
												if(oprObj==null){
													oprObj = getHDCMain().getBfpActivityContext().get("promptData",value);
												}
											}
											// Reuses the current collection after clearing it, or
											// creates an ArrayList when the declared type accepts
											// a List and a LinkedHashSet otherwise. Each oid is
											// resolved through PromptDataSource and promptData,
											// and a match in initialData takes precedence.
											if(multiplicityType==2&&isCollection&&StringUtils.isNotEmpty(value)){
												String[] values = value.split(",");
												Collection c = null;
												if(oldValue!=null){
													c= (Collection) oldValue;
													c.clear();
												}
												else{
													if(returnType.isAssignableFrom(List.class)){
														c = new ArrayList();
													}else{
														c = new LinkedHashSet();
													}
												}
												Map promptDataSource = (Map)getHDCMain().getBfpActivityContext().get("PromptDataSource");
												for(int i=0;i<values.length;i++){
													Object o = promptDataSource==null?null:(promptDataSource.get(propertypath)==null?null:((Map)promptDataSource.get(propertypath)).get(values[i]));
													if(o==null)
														o= getHDCMain().getBfpActivityContext().get("promptData",values[i]);
													if(initailData!=null&&propertyoid!=null){
														for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
															Map.Entry e = (Map.Entry)it.next();
															if(e.getKey() instanceof MProperty){
																if(((MProperty)e.getKey()).getOid().equals(propertyoid)){
																	List list = (List)e.getValue();
																	for(int s=0;list!=null&&s<list.size();s++){
																		String oid = BeanUtils.getProperty(list.get(s), "oid");
																		if(oid.trim().equals(values[i].trim())){
																			o=list.get(s);
																			break;
																		}
																	}
																	break;
																}
															}
														}
													}
													if(o!=null)c.add(o);
												}
												oprObj=c;
											}
											obj = oprObj;
											if(obj!=null&&vo instanceof AttachmentVO){
												obj = ((IBfpValueObject)obj).getOid();
											}
										}else{
											obj=Ognl.getValue(propertypath, vo);
										}
										// A String property with nothing resolved receives the raw
										// posted value.
										if(returnType!=null&&"java.lang.String".equals(returnType.getName())){
											if(obj==null)obj=valueobj;
										}
									}else if(model.get("enumerationTypeOid")!=null){
										// Enumeration values are stored as Short, and an empty
										// value gives 0.
										obj=(Short.valueOf(StringUtils.isEmpty(value)?"0":value));
									}else{
										if(isDynamic)
											obj = valueobj;
										break;
									}
									break;
								default:
									obj=value;
									break;
							}
						}
						try {
							if (isDynamic){
								((IDynamicVO)vo).setDynamicValue(propertypath, obj);
							}else{
								// When propertyPath differs from the column name it is the write
								// target, and errors there are ignored. Otherwise the name is
								// written, and errors there are wrapped.
								if(!StringUtils.isEmpty(expression)&&!expression.trim().equals(propertypath))
									try{
										Ognl.setValue(expression, vo, obj);
									}catch(Exception e){}
								else{
									Ognl.setValue(propertypath, vo, obj);
								}
							}
						}catch (OgnlException e) {
							throw new BfpException(e);
						}
					}
				}
			}
		}catch(Exception e){
			throw new BfpException(e);
		}
	}
	
	/**
	 * Delegates to the bound BfpMain, so getInstance must have set it.
	 */
	public String getLoginNo(){
		return getMain().getLoginNo();
	}
	
	/**
	 * The invoker used for all metadata service calls in this class.
	 */
	public IServiceInvoker getServiceInvoker(){
		return getMain().getServiceInvoker();
	}
	
	/**
	 * Loads an activity with all its metadata through "getActivityAllByCode" and returns a clone.
	 * A blank code or a missing activity gives null, and errors are printed and give null.
	 */
	public MActivity getMActivity(String activitycode){
		
		if(StringUtils.isEmpty(activitycode)){
			return null;
		}
		
		MActivity activity = null; 
	
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(),String.class));
		paramList.add(new ServiceParam(activitycode,String.class));
		try {
			MActivity activity1 = (MActivity)getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
			if(activity1 == null){
				return null;
			}
			activity = (MActivity)activity1.clone();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return activity;
	}
	
	public MUIItem getTableMUIItem(String activitycode,String property ) throws BfpException {
		MActivity mactivity = getMActivity(activitycode);
		return getTableMUIItem(mactivity,property);
	}
	
	/**
	 * Uses the activity's first UI of type 1. From property only the last segment counts, so
	 * "order.lines" matches "lines". Returns the first item of type 1 with component 4 whose
	 * property code matches, or null.
	 */
	public MUIItem getTableMUIItem(MActivity mactivity,String property) throws BfpException {
		MUI mui = null ;
		if(mactivity != null ){
			List list = mactivity.getMUIMain().getMUIList();
			for(int i=0;list != null && i < list.size();i++){
				if(((MUI)list.get(i)).getMUITypeCon() == 1){
					mui = (MUI)list.get(i);
					break;
				}
			}
		}
		
		MUIItem tableItem = null;
		
		if(mui != null) {
			if(!StringUtils.isEmpty(property))
				property = property.substring(property.lastIndexOf(".")+1);
			
			List itemList = mui.getMUIItemList();
			for(int i =0;(itemList != null && i<itemList.size());i++){
				MUIItem item = (MUIItem)itemList.get(i);
				if(item.getMUIItemTypeCon() == 1){
					if( ((MPropertyItem)(Object)item).getMUIComponentTypeCon() == 4){
						MSubClassItem classItem = (MSubClassItem)(Object)item;
						if(classItem.getMProperty().getCode().equals(property)){
							tableItem = item;
							break;
						}
					}
				}
			}
		}
		return tableItem;
		
	}
	
	public List getDetailTableList(String activitycode,String property){
		MActivity mactivity = getMActivity(activitycode);
		return getDetailTableList(mactivity,property);
	}
	
	/**
	 * Builds titles for the detail class reached by property. The first title is a hidden
	 * primary_oid title when the class has an oid property. Then comes one title per sub-property
	 * of the matching table item, sorted by tableSeqNo, with disabled items hidden. Returns null
	 * when the list is empty or the activity has no class.
	 */
	public List getDetailTableList(MActivity mactivity,String property){
		List tableList = new ArrayList();
		MProperty proOid = null;
		if(mactivity != null && mactivity.getMClass()!=null){
			MClass mClass = getDetailMClass(mactivity,property);
			for(int i=0;mClass != null && mClass.getMPropertyList()!= null && i < mClass.getMPropertyList().size();i++){
				if(mClass.getMPropertyList().get(i).getCode().equals("oid")){
					proOid = mClass.getMPropertyList().get(i);
					break;
				}
			}
			if(proOid != null){
				TableTitle tableTitle = new TableTitle();
				tableTitle.setName("primary_oid");
				tableTitle.setDisplay("hidden");
				tableTitle.setMProperty(proOid);
				tableTitle.setHidden(true);
				
				tableList.add(tableTitle);
			}
			
			
			if(mactivity.getMUIMain() != null ){
				List uiList = mactivity.getMUIMain().getMUIList();
				MUI mui = null;
				
				for(int i=0;uiList != null && i<uiList.size();i++){
					if(((MUI)uiList.get(i)).getMUITypeCon() == 1){
						mui = (MUI)uiList.get(i);
						break;
					}
				}
				if(mui != null){
					List uiItemList = mui.getMUIItemList();
					for(int i=0;uiItemList != null && i<uiItemList.size();i++){
						MUIItem item = (MUIItem)uiItemList.get(i);
						if(item.getMUIItemTypeCon() == 1){
							if( ((MPropertyItem)(Object)item).getMUIComponentTypeCon() == 4){
								// The table item is matched by its relation's class code equal to
								// the detail class's code, and only the first match is used.
								if( ((MPropertyItem)(Object)item).getMProperty().getMRelation().getMClass().getCode().equals(mClass.getCode())){
									List subPropertyItems =((MSubClassItem)(Object)item).getMSubPropertyItemList();
									Collections.sort(subPropertyItems, new Comparator(){
	
										public int compare(Object o1, Object o2) {
											if(((MSubPropertyItem)o1).getTableSeqNo() > ((MSubPropertyItem)o2).getTableSeqNo()){
												return 1;
											}else if(((MSubPropertyItem)o1).getTableSeqNo() == ((MSubPropertyItem)o2).getTableSeqNo()){
												return 0;
											}else{
												return -1;
											}
										}
										
									});
									for(int j=0;subPropertyItems !=null&&j<subPropertyItems.size();j++){
										MSubPropertyItem subPropertyItem = (MSubPropertyItem)subPropertyItems.get(j);
										TableTitle tableTitle = new TableTitle();
										tableTitle.setName(subPropertyItem.getMProperty().getCode());
										if(subPropertyItem.getLable()==null){
											tableTitle.setDisplay(subPropertyItem.getMProperty().getName());
										}else{
											tableTitle.setDisplay(subPropertyItem.getLable());
										}
										tableTitle.setFormat(subPropertyItem.getMProperty().getFormat());
										tableTitle.setWidth(subPropertyItem.getWidth());
										// Disabled sub-properties become hidden columns.
										tableTitle.setHidden(subPropertyItem.isDisabled());
										tableTitle.setMProperty(subPropertyItem.getMProperty());
										if(subPropertyItem.getMProperty().getMDataType()!=null&&(subPropertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1 || subPropertyItem.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)){
											tableTitle.setAlign("right");
										}
										tableList.add(tableTitle);
									}
									break;
								}
							}
						}
					}
				}
			}
			
			return tableList.size() == 0?null:tableList;
		}
		return null;
	}
	
	/**
	 * Follows a dotted property path from the activity's class through association kind 2
	 * relations and returns the last class reached. A class without a property list is loaded in
	 * full and stored on its relation. Without a path, the first composite kind 2 property gives
	 * the class.
	 */
	public MClass getDetailMClass(MActivity activity,String property){
		MClass mClass = null;
		List list = activity.getMClass()==null?null:activity.getMClass().getMPropertyList();
		
		if(property != null){
			String[] propertys = StringUtils.split(property, ".");
			// For "order.lines", "order" is found in the activity class, the walk moves to its
			// class, and "lines" is then searched there. A segment that matches nothing leaves the
			// current class unchanged.
			for(int i=0;i<propertys.length;i++){
				for(int j=0;list!=null&&j<list.size();j++ ){
					if(((MProperty)list.get(j)).getCode().equals(propertys[i])){
						MRelation relation = ((MProperty)list.get(j)).getMRelation();
						if( relation != null && relation.getMAssociationKindCon() == 2 ){
							mClass = relation.getMClass();
							if(mClass.getMPropertyList()==null){
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(getLoginNo());
								param.setParamType(String.class);
								
								paramList.add(param);
								
								param = new ServiceParam();
								
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								
								paramList.add(param);
								try {
									mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
									relation.setMClass(mClass);
								}catch(BfpException e) { 
								}
								
							}
							list = mClass.getMPropertyList();
							break;
						}
					}
				}
			}
		}else{
			for(int i=0;list != null && i < list.size();i++){
				
				if(list.get(i)!=null && ((MProperty)list.get(i)).isComposite()){
					MRelation relation = ((MProperty)list.get(i)).getMRelation();
					if(relation!=null&&relation.getMAssociationKindCon() == 2){
						mClass = relation.getMClass();
						if(mClass.getMPropertyList()==null){
							List paramList = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(getLoginNo());
							param.setParamType(String.class);
							
							paramList.add(param);
							
							param = new ServiceParam();
							
							param.setParam(mClass.getCode());
							param.setParamType(String.class);
							
							paramList.add(param);
							try{
								mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
								relation.setMClass(mClass);
							}catch(BfpException e ){
								e.printStackTrace();
							}
						}
						break;
					}
				}
			}
		}
		return mClass;
	}
	
	
	/**
	 * A scheme code wins and is fetched by code. Otherwise the class's default scheme is used, or
	 * its first scheme. With neither code, null is returned.
	 */
	public MQueryScheme getMQueryScheme(String mClassCode,String schemeCode) throws BfpException{
		MQueryScheme mQueryScheme = null;
		if(StringUtils.isNotEmpty(schemeCode)){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(),String.class));
			paramList.add(new ServiceParam(schemeCode,String.class));
			mQueryScheme = (MQueryScheme)getServiceInvoker().servcieInvoker(null, "findQuerySchemeByCode", paramList);
		}else if(StringUtils.isNotEmpty(mClassCode)){
			List querySchemeList = getQuerySchemeList(mClassCode);
			if(querySchemeList != null && !querySchemeList.isEmpty() ){
				for(Iterator iterator = querySchemeList.iterator();iterator != null && iterator.hasNext() ;){
					MQueryScheme queryScheme = (MQueryScheme)iterator.next();
					if(queryScheme.isDefaultScheme()){
						mQueryScheme = queryScheme;
						break;
					}
				}
				if(mQueryScheme == null){
					mQueryScheme = (MQueryScheme)querySchemeList.get(0);
				}
			}
		}
		return mQueryScheme;
	}
	
	/**
	 * Returns null instead of an empty list when the class has no query schemes.
	 */
	public List getQuerySchemeList(String mClassCode) throws BfpException{
		List querySchemeList = new ArrayList();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(),String.class));
		paramList.add(new ServiceParam(mClassCode,String.class));
		MValueObject[] mValueObjects = (MValueObject[])getServiceInvoker().servcieInvoker(null, "getQuerySchemeByMClassCode", paramList);
		
		for(int i=0;mValueObjects != null && i <mValueObjects.length;i++){
			querySchemeList.add(mValueObjects[i]);
		}
		querySchemeList = querySchemeList.size() == 0 ? null:querySchemeList;
	
		return querySchemeList;
	}
	/**
	 * A blank property gives the activity class's titles from its query scheme, and otherwise the
	 * detail table's titles. A blank code or an unknown activity gives null.
	 */
	public List getTableTitle(String activitycode,String property,String schemeCode) throws BfpException{
		List titles = null;
		
		if(StringUtils.isEmpty(activitycode)){
			return null;
		}
		MActivity mactivity = getMActivity(activitycode);
		if(mactivity == null){
			return null;
		}
		if(StringUtils.isEmpty(property)){
			titles = getTableTitle(mactivity.getMClass(),getMQueryScheme(mactivity.getMClass().getCode(), schemeCode));
		}else{
			titles=getDetailTableList(mactivity,property);
		}
		return titles;
	}
	
	/**
	 * Loads the class and builds titles from the given scheme or the class's default. A blank code
	 * gives null.
	 */
	public List getTableTitle(String mClassCode,String schemeCode) throws BfpException{
		
		if(StringUtils.isEmpty(mClassCode)){
			return null;
		}
		MClass mClass = getMClass(mClassCode);
		List titles =getTableTitle(mClass, getMQueryScheme(mClass.getCode(), schemeCode));
		return titles;
	}
	
	/**
	 * The first title is always a hidden primary_oid whose property is the class's oid property,
	 * or null when the class has none. Then comes one title per query result marked for display,
	 * with label, format, width, property path and right alignment for integer and decimal types.
	 */
	public List getTableTitle(MClass mClass,MQueryScheme queryScheme) throws BfpException{
		List tableTitleList = new ArrayList();
		
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setDisplay("hidden");
		MProperty property = null;
		for(int i=0;mClass != null && mClass.getMPropertyList()!= null && i < mClass.getMPropertyList().size();i++){
			if(mClass.getMPropertyList().get(i).getCode().equals("oid")){
				property = mClass.getMPropertyList().get(i);
				break;
			}
		}
		tableTitle.setMProperty(property);
		tableTitleList.add(tableTitle);
		
		
		if(queryScheme == null || queryScheme.getMQueryResultList() == null || queryScheme.getMQueryResultList().size() == 0 )
			return tableTitleList;
		
		for(Iterator iterator= queryScheme.getMQueryResultList().iterator();iterator.hasNext();){
			MQueryResult mQueryResult = (MQueryResult)iterator.next();
			if(mQueryResult.isDisplay()){
				tableTitle = new TableTitle();
				tableTitle.setName(mQueryResult.getPropertyPath());
				
				if(mQueryResult.getLabel() != null){
					tableTitle.setDisplay(mQueryResult.getLabel());
				}else{
					// Results without a label get a header made from the names along their
					// property path.
					tableTitle.setDisplay(parsePropertyPath(queryScheme.getMClass(),mQueryResult.getPropertyPath()));
				}
				if(mQueryResult.getMProperty().getMDataType()!=null&&(mQueryResult.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1
						|| mQueryResult.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)){
					tableTitle.setAlign("right");
				}
						
				tableTitle.setFormat(mQueryResult.getMProperty().getFormat());
				tableTitle.setWidth(mQueryResult.getWidth());
				tableTitle.setMProperty(mQueryResult.getMProperty());
				tableTitle.setPropertyPth(mQueryResult.getPropertyPath());
						
				tableTitleList.add(tableTitle);
			}	
		}
		
		return tableTitleList;
	}
	
	/**
	 * Joins the metadata names of each path segment with no separator, following relations from
	 * class to class. For "dept.code", the name of dept is followed by the name of code in dept's
	 * class. A class without a property list is loaded for the lookup. A segment that matches
	 * nothing adds nothing.
	 */
	private String parsePropertyPath(MClass mClass,String propertyPath) throws BfpException{
		StringBuffer result = new StringBuffer();
		if(propertyPath != null){
			String[] propertyArray = StringUtils.split(propertyPath, ".");
			
			MClass mRelationClass = mClass;
			
			for(int i=0;propertyArray != null && propertyArray.length != 0 && i< propertyArray.length;i++){
				String property = propertyArray[i];
				
				if(mRelationClass.getMPropertyList() == null){
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(getLoginNo(),String.class));
					paramList.add(new ServiceParam(mRelationClass.getCode(),String.class));
					mRelationClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
				}
				
				if(mRelationClass.getMPropertyList() != null){
					for(Iterator it=mRelationClass.getMPropertyList().iterator();it != null && it.hasNext();){
						MProperty mProperty = (MProperty)it.next();
						if(mProperty != null && property.equals(mProperty.getCode())){
							MRelation mRelation = mProperty.getMRelation();
							if(mRelation != null){
								mRelationClass = mRelation.getMClass();
							}
							result.append(mProperty.getName());
							break;
						}
					}
				}
				
				
			}
		}
		return (result.toString()==null?"":result.toString());
	}
		
	
}
