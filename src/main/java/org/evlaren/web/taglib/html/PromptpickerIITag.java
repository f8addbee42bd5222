/*
 * Renders a picker input's client-side setup as a `<script>` block that calls
 * `$.fn.promptpicker.init` with an options object assembled from the tag attributes and from model
 * data on the value stack. `createScript` first calls `prepareMetaData`, which fills in the
 * missing schemeCode, name, oidValue, classCode and a "display,hidden" displayProperty pair. It
 * then calls `prepareValue`, which reads the bound object or collection through that pair and
 * fills value, hiddenValue and oids. Because these steps overwrite the tag's own fields, their
 * order matters, and `release` puts the fields back to their initial defaults before the instance
 * is reused.
 */
package org.evlaren.web.taglib.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.lang.ObjectUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.CacheMap;
import org.evlaren.metadata.cache.CacheObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 参照整合控件
 */

public class PromptpickerIITag extends BfpBaseHandleTag {
	/**
	 * Visible text of the picker; if no attribute sets it, `prepareValue` fills it, and
	 * `createScript` writes it into the script escaped.
	 */
	private String value = null;
	/**
	 * Text read through the second part of displayProperty, e.g. a code, kept beside the visible
	 * text.
	 */
	private String hiddenValue = null;
	private String classCode = null;
	private String schemeCode = null;
	/**
	 * Path segment under "model." used to build name and oidValue, e.g. "order" gives
	 * "model.order.dept.name"; when null it is taken from the stack, and the class-code branch of
	 * `prepareMetaData` falls back to "oprValueObject".
	 */
	private String voExpression = null;
	/**
	 * After `prepareMetaData` this normally holds "displayProperty,hiddenProperty", e.g.
	 * "name,code"; `prepareValue` splits it on the comma to read both values.
	 */
	private String displayProperty = null;
	private boolean setParam = false;
	private boolean closeWithoutClear = false;
	/**
	 * When true, the user's original onchange script is appended to the generated change and click
	 * callbacks in `prepareDefaultFunction`.
	 */
	private boolean filter = true;
	private String src = "images/prompt.gif";
	private String size = "200";
	private String onpromptclick = null;
	private String onpromptchange = null;
	/**
	 * "none" leaves the acrossBusiness URL parameter out of the generated dialog URLs; any other
	 * value emits true, except "false", which emits false.
	 */
	private String acrossBusiness = "none";
	private String paramData = null;
	private String defaultFocus = null;
	private String defaultBlur = null;
	private String defaultKeyDown = null;
	private String defaultChange = null;
	private String defaultPromptClick = null;
	/**
	 * Comma-joined oids of the selected object or objects, e.g. "a,b" for two selected rows.
	 */
	private String oids = null;
	/**
	 * Stack expression naming the oid field, e.g. "model.order.dept_oid"; also used as a DOM name
	 * in the generated click handler.
	 */
	private String oidValue = null;
	/**
	 * "Multi" or "One" makes `prepareValue` join values from a collection and makes the click
	 * handler rebuild hidden inputs; `prepareValue` sets "Multi" when multiSelect is on and this
	 * is null.
	 */
	private String promptType = null;
    private boolean org = false;
    /**
     * Numeric code written unquoted into the script; in org mode, with no classCode or schemeCode,
     * it also selects the default class code.
     */
    private String type="1";
    private boolean depType=true;
	private String relative=null;
    private boolean multiSelect = false;
    private boolean hasCompany = true;
    private boolean hasSubCompany = false;
    private boolean wholeUnit = false;
    private boolean hasQuitStaff = false;
    private boolean advanced = false;
    private boolean partTimePosition = true;
    private boolean casCade = true;
    private boolean asynchronous = false;
    private String option = null;
	private boolean tree = false;
	private boolean lockInput = false;//为false时可以输入未就绪字符键
	private String promptAction = null;//用于参照说明功能
	private String grid = null;
	

	public String getHiddenValue() {
		return hiddenValue;
	}



	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}



	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return the classCode
	 */
	public String getClassCode() {
		return classCode;
	}

	/**
	 * @param classCode the classCode to set
	 */
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	/**
	 * @return the schemeCode
	 */
	public String getSchemeCode() {
		return schemeCode;
	}

	/**
	 * @param schemeCode the schemeCode to set
	 */
	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}
	/**
	 * @return the filter
	 */
	public boolean isFilter() {
		return filter;
	}
	/**
	 * 设置是否可以滤过onchange事件
	 * @param filter the filter to set
	 */
	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	/**
	 * @return the setParam
	 */
	public boolean isSetParam() {
		return setParam;
	}

	/**
	 * @param setParam the setParam to set
	 */
	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}

	public boolean isCloseWithoutClear() {
		return closeWithoutClear;
	}

	public void setCloseWithoutClear(boolean closeWithoutClear) {
		this.closeWithoutClear = closeWithoutClear;
	}

	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}

	/**
	 * @param size the size to set
	 */
	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * @return the src
	 */
	public String getSrc() {
		return src;
	}

	/**
	 * @param src the src to set
	 */
	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * @return the voExpression
	 */
	public String getVoExpression() {
		return voExpression;
	}

	/**
	 * @param voExpression the voExpression to set
	 */
	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}

	/**
	 * @return the onpromptclick
	 */
	public String getOnpromptclick() {
		return onpromptclick;
	}

	/**
	 * @param onpromptclick the onpromptclick to set
	 */
	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}

	/**
	 * @return the onpromptchange
	 */
	public String getOnpromptchange() {
		return onpromptchange;
	}

	/**
	 * @param onpromptchange the onpromptchange to set
	 */
	public void setOnpromptchange(String onpromptchange) {
		this.onpromptchange = onpromptchange;
	}



	/**
	 * 显示属性被分成显示以及取值，故特名之曰显示属性
	 * 显示属性可以使用属性名称，或者是其有参照关系的属性名称，
	 * 如果是有参照关系的属性名称，显示使用时将属性名称以逗号分割开。
	 * @return the displayProperty
	 */
	public String getDisplayProperty() {
		return displayProperty;
	}

	/**
	 * @param displayProperty the displayProperty to set
	 */
	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}

	/**
	 * @return the defaultBlur
	 */
	public String getDefaultBlur() {
		return defaultBlur;
	}

	/**
	 * @param defaultBlur the defaultBlur to set
	 */
	public void setDefaultBlur(String defaultBlur) {
		this.defaultBlur = defaultBlur;
	}

	/**
	 * @return the defaultChange
	 */
	public String getDefaultChange() {
		return defaultChange;
	}

	/**
	 * @param defaultChange the defaultChange to set
	 */
	public void setDefaultChange(String defaultChange) {
		this.defaultChange = defaultChange;
	}

	/**
	 * @return the defaultFocus
	 */
	public String getDefaultFocus() {
		return defaultFocus;
	}

	/**
	 * @param defaultFocus the defaultFocus to set
	 */
	public void setDefaultFocus(String defaultFocus) {
		this.defaultFocus = defaultFocus;
	}

	/**
	 * @return the defaultKeyDown
	 */
	public String getDefaultKeyDown() {
		return defaultKeyDown;
	}

	/**
	 * @param defaultKeyDown the defaultKeyDown to set
	 */
	public void setDefaultKeyDown(String defaultKeyDown) {
		this.defaultKeyDown = defaultKeyDown;
	}

	/**
	 * @return the defaultPromptClick
	 */
	public String getDefaultPromptClick() {
		return defaultPromptClick;
	}

	/**
	 * @param defaultPromptClick the defaultPromptClick to set
	 */
	public void setDefaultPromptClick(String defaultPromptClick) {
		this.defaultPromptClick = defaultPromptClick;
	}

	/**
	 * @return the oidValue
	 */
	public String getOidValue() {
		return oidValue;
	}
	/**
	 * @param oidValue the oidValue to set
	 */
	public void setOidValue(String oidValue) {
		this.oidValue = oidValue;
	}
	/**
	 * 参照的类型：Single（单选），Multi（多选），One（编码选）
	 * @return
	 */
	public String getPromptType() {
		return promptType;
	}
	/**
	 * 参照的类型：Single（单选），Multi（多选），One（编码选）
	 * @param promptType
	 */
	public void setPromptType(String promptType) {
		this.promptType = promptType;
	}
	
	/**
	 * 参照
	 * @return
	 */
	public String getOids() {
		return oids;
	}
	public void setOids(String oids) {
		this.oids = oids;
	}

	/**
	 * 跨产品流程
	 * @return the acrossBusiness
	 */
	public String getAcrossBusiness() {
		return acrossBusiness;
	}
	/**
	 * 跨产品流程
	 * @param acrossBusiness the acrossBusiness to set
	 */
	public void setAcrossBusiness(String acrossBusiness) {
		this.acrossBusiness = acrossBusiness;
	}

	/**
	 * 编码选
	 * @return
	 */
	public String getParamData() {
		return paramData;
	}
	/**
	 * 编码选
	 * @param paramData
	 */
	public void setParamData(String paramData) {
		this.paramData = paramData;
	}
    /**
     * 是否是组件或结构树
     * @return
     */
	public boolean isOrg() {
		return org;
	}
    /**
     * 是否是组件或结构树
     * @param org
     */
	public void setOrg(boolean org) {
		this.org = org;
	}
    /**
     * 取值时树的查询类型 0 人员 1部门 2岗位 3公司 4组织 5用户
     * @return
     */
	public String getType() {
		return type;
	}
    /**
     * 取值时树的查询类型 0 人员 1部门 2岗位 3公司 4组织 5用户
     * @param type
     */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * 是否考虑树的深度(0/1)
	 * @return
	 */
	public boolean isDepType() {
		return depType;
	}
	/**
	 * 是否考虑树的深度(0/1)
	 * @param depType
	 */
	public void setDepType(boolean depType) {
		this.depType = depType;
	}
	public String getRelative() {
		return relative;
	}
	public void setRelative(String relative) {
		this.relative = relative;
	}
	public boolean isMultiSelect() {
		return multiSelect;
	}
	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}
	public boolean isHasCompany() {
		return hasCompany;
	}
	public void setHasCompany(boolean hasCompany) {
		this.hasCompany = hasCompany;
	}
	public boolean isHasSubCompany() {
		return hasSubCompany;
	}
	public void setHasSubCompany(boolean hasSubCompany) {
		this.hasSubCompany = hasSubCompany;
	}
	public boolean isWholeUnit() {
		return wholeUnit;
	}
	public void setWholeUnit(boolean wholeUnit) {
		this.wholeUnit = wholeUnit;
	}
	public boolean isHasQuitStaff() {
		return hasQuitStaff;
	}
	public void setHasQuitStaff(boolean hasQuitStaff) {
		this.hasQuitStaff = hasQuitStaff;
	}
	public boolean isAdvanced() {
		return advanced;
	}
	public void setAdvanced(boolean advanced) {
		this.advanced = advanced;
	}
	public boolean isPartTimePosition() {
		return partTimePosition;
	}
	public void setPartTimePosition(boolean partTimePosition) {
		this.partTimePosition = partTimePosition;
	}
	public boolean isCasCade() {
		return casCade;
	}
	public void setCasCade(boolean casCade) {
		this.casCade = casCade;
	}
	public boolean isAsynchronous() {
		return asynchronous;
	}
	public void setAsynchronous(boolean asynchronous) {
		this.asynchronous = asynchronous;
	}
	public String getOption() {
		return option;
	}
	public void setOption(String option) {
		this.option = option;
	}
	public boolean isTree() {
		return tree;
	}
	public void setTree(boolean tree) {
		this.tree = tree;
	}

	public boolean isLockInput() {
		return lockInput;
	}
	public void setLockInput(boolean lockInput) {
		this.lockInput = lockInput;
	}
	public String getPromptAction() {
		return promptAction;
	}
	public void setPromptAction(String promptAction) {
		this.promptAction = promptAction;
	}



	public String getGrid() {
		return grid;
	}



	public void setGrid(String grid) {
		this.grid = grid;
	}



	/* (non-Javadoc)
	 * @see org.evlaren.web.taglib.core.BfpBaseHandleTag#createScript()
	 */
	@Override
	protected StringBuffer createScript() throws JspException {
		// Accumulates the whole `<script>` element that is returned to the base tag.
		StringBuffer handlers = new StringBuffer();
		// Must run first: it can set name, oidValue, displayProperty, classCode and schemeCode,
		// which everything below reads.
		prepareMetaData();
		//准备用于html输出时显示值取值属性的名称
        if(getOidValue()==null){
        	// Default oid path replaces the last segment of name with "oid", e.g.
        	// "model.order.dept.name" becomes "model.order.dept.oid"; a name without a dot just
        	// gets ".oid" appended.
        	String oidValue = getName()+".oid";
        	if(getName()!=null&&getName().contains(".")){
        		oidValue = getName().substring(0,getName().lastIndexOf("."))+".oid";
        	}
		setOidValue(oidValue);
        }
		//准备用于html输出时显示值
		prepareValue();
		
		String paramData = getParamData();
		// The literal "true" is turned into an empty object "{}"; any other non-empty text is
		// written unquoted as a script expression, and an empty value becomes null.
		if("true".equals(paramData)){
			paramData = "{}";
		}
		//属性初始化
		handlers.append("<script>").append("$.fn.promptpicker.init('prompt_"+getName()+"',");
		// With an option expression, the generated object is merged into it through `$.extend`, so
		// keys generated here replace same-named keys from option; either branch is closed by the
		// final "}));".
		if(StringUtils.isNotEmpty(getOption())){
			handlers.append("$.extend(").append(getOption()).append(",{");
		}else{
			handlers.append("({");
		}
			prepareComponentStatus(handlers);
			// Value, hiddenValue and oids pass through `escapeScriptString` so that quotes or line
			// breaks in data stay inside their single-quoted literals; action and activityCode are
			// read from the stack.
			handlers.append("name:'").append(getName()).append("'")
			.append(",displayProperty:'").append(getDisplayProperty()).append("'")
			.append(",action:'").append((String)getStack().findValue("model.main")).append("'")
			.append(",activityCode:'").append((String)getStack().findValue("model.mActivity.code")).append("'")  
			.append(",mClassCode:'").append(getClassCode()==null?"":getClassCode()).append("'")
			.append(",property:'").append(getProperty()==null?getName():getProperty()).append("'")
			.append(",promptType:'").append(getPromptType()==null?"":getPromptType()).append("'")
			.append(",voExpression:'").append(getVoExpression()==null?"":getVoExpression()).append("'")
			.append(",schemeCode:'").append(getSchemeCode()==null?"":getSchemeCode()).append("'")
			.append(",setParam:").append(isSetParam())
			.append(",closeWithoutClear:").append(isCloseWithoutClear())
			.append(",value:'").append(getValue()==null?"":escapeScriptString(getValue())).append("'")
			.append(",hiddenValue:'").append(getHiddenValue()==null?"":escapeScriptString(getHiddenValue())).append("'")
			.append(",style:'").append(getStyle()==null?"":getStyle()).append("'")
			.append(",styleClass:'").append(getStyleClass()==null?"":getStyleClass()).append("'")
			.append(",oidValue:'").append(getOidValue()==null?"":getOidValue()).append("'")
			.append(",oids:'").append(getOids()==null?"":escapeScriptString(getOids())).append("'")
			.append(",readonly:").append(isReadonly())
			.append(",disabled:").append(isDisabled())
			.append(",acrossBusiness:'").append(getAcrossBusiness()==null?"none":getAcrossBusiness()).append("'")
			.append(",paramData:").append(StringUtils.isEmpty(paramData)?null:paramData)
			.append(",lockInput:").append(isLockInput())
			.append(",grid:'").append(getGrid()==null?"":getGrid()).append("'")
			; 
		//参照说明功能
		if (StringUtils.isNotEmpty(getPromptAction())){
			// Only emitted when promptAction is non-empty, so the client sees no key at all
			// otherwise.
			handlers.append(",promptAction:'").append(getPromptAction()).append("'");
			
		}
			// Tree mode passes the query type unquoted, e.g. ",tree:true,type:1".
			if(isTree()){
			handlers.append(",tree:").append(isTree())
					.append(",type:").append(getType());
			}
			// Org mode sends the whole set of org-tree flags; type follows the codes listed on
			// getType.
			if(isOrg()){
				handlers.append(",org:").append(true)//是否是组件树或结构树
				.append(",type:").append(getType())//取值时树的查询类型 0 人员 1部门 2岗位 3公司 4组织 5用户
				.append(",depType:").append(isDepType())
				.append(",relative:'").append(getRelative()==null?"":getRelative()).append("'")
				.append(",multiSelect:").append(isMultiSelect())
				.append(",hasCompany:").append(isHasCompany())
				.append(",hasSubCompany:").append(isHasSubCompany())
				.append(",wholeUnit:").append(isWholeUnit())
				.append(",hasQuitStaff:").append(isHasQuitStaff())
				.append(",advanced:").append(isAdvanced())
				.append(",partTimePosition:").append(isPartTimePosition())
				.append(",casCade:").append(isCasCade())
				.append(",asynchronous:").append(isAsynchronous())
				;
				// Relation details of the bound property are sent only when a property is set, so
				// the client can filter by the related property.
				String propertyOid = null;
				if(getProperty()!=null){
					propertyOid = (String)getStack().findValue("model.property."+getProperty()+".oid");
					String relationPropertyCode = (String)getStack().findValue("model.property."+getProperty()+".mRelation.mProperty.code");
					// Stays 1 when the stack lookup fails; a null result also lands in the empty
					// catch, because unboxing null into a short throws.
					short multiplicityType = 1;//默认单值属性
					try{
						multiplicityType = (Short)getStack().findValue("model.property."+getProperty()+".mRelation.mMultiplicityTypeCon");
					}catch(Exception e){}//没有相应的过滤关系属性
					handlers.append(",propertyOid:'").append(propertyOid==null?"":propertyOid).append("'")
					.append(",propertyPath:'").append(getProperty()).append("'")
					.append(",relationPropertyCode:'").append(relationPropertyCode==null?"":relationPropertyCode).append("'")
					.append(",multiplicityType:").append(multiplicityType);
				}
				// With no class or scheme, the class is picked from type, e.g. type "2" gives
				// "FirmPosition" and an unknown type gives "OrgUnit"; the second mClassCode key
				// written here overrides the earlier empty one, since in a script object literal
				// the later duplicate key wins.
				if(StringUtils.isEmpty(getClassCode())&&StringUtils.isEmpty(getSchemeCode())){
					if("0".equals(getType())){
						setClassCode("Staff");
					}else if("1".equals(getType())){
						setClassCode("Department");						
					}else if("2".equals(getType())){
						setClassCode("FirmPosition");						
					}else if("3".equals(getType())){
						setClassCode("Company");						
					}else if("4".equals(getType())){
						setClassCode("OrgUnit");						
					}else if("5".equals(getType())){
						setClassCode("User");						
					}else{
						setClassCode("OrgUnit");
					}
					handlers.append(",mClassCode:'").append(getClassCode()==null?"":getClassCode()).append("'");
				}
			}
			
			/*
			 * 根据classCode对应的类型确定参照弹出窗口的默认宽高
			 */
			if(getClassCode() != null){
				// Dialog size follows the class, or its direct superclass when it has one: listed
				// basic-data, org or voucher-detail kinds, or an unresolved class, keep 640x390,
				// or get 800x600 when multiSelect; any other class gets 1024x768.
				int width = 640;
				int height = 390;
				MClass mClass = (MClass)getStack().findValue("getMClass('"+getClassCode()+"')");
				String code = mClass == null ? null:(mClass.getSuperClass() == null ? mClass.getCode():mClass.getSuperClass().getCode());
				if(code == null || "GeneralBasicData".equals(code) || "TreeBasicData".equals(code) || "HdBasicData".equals(code) || "HdBasicDataDetail".equals(code)
						|| "OrgUnit".equals(code) || "HdVoucherDetail".equals(code)){
					if(isMultiSelect()){
						width = 800;
						height = 600;
					}
				}else{
					width = 1024;
					height = 768;
				}
				handlers.append(",width:").append(width+"").append(",height:").append(height+"");
			}			
			// Each user handler string is wrapped as function(e){...;}, so an attribute "doX()"
			// becomes ",onchange:function(e){doX();}"; null handlers add nothing.
			handlers.append(
				getOnpromptchange()==null?"":(",onpromptchange:function(e){"+getOnpromptchange()+";}")
			)
			.append(
				getOnpromptclick()==null?"":(",onpromptclick:function(e){"+getOnpromptclick()+";}")
			)
			.append(
				getOnclick()==null?"":(",onclick:function(e){"+getOnclick()+";}")
			)
			.append(
				getOndblclick()==null?"":(",ondblclick:function(e){"+getOndblclick()+";}")
			)
			.append(
				getOnmouseup()==null?"":(",onmouseup:function(e){"+getOnmouseup()+";}")
			)
			.append(
				getOnmousedown()==null?"":(",onmousedown:function(e){"+getOnmousedown()+";}")
			)
			.append(
				getOnmouseover()==null?"":(",onmouseover:function(e){"+getOnmouseover()+";}")
			)
			.append(
				getOnmousemove()==null?"":(",onmousemove:function(e){"+getOnmousemove()+";}")
			)
			.append(
				getOnmouseout()==null?"":(",onmouseout:function(e){"+getOnmouseout()+";}")
			)
			.append(
				getOnfocus()==null?"":(",onfocus:function(e){"+getOnfocus()+";}")
			)
			.append(
				getOnblur()==null?"":(",onblur:function(e){"+getOnblur()+";}")
			)
			.append(
				getOnkeypress()==null?"":(",onkeypress:function(e){"+getOnkeypress()+";}")
			)
			.append(
				getOnkeydown()==null?"":(",onkeydown:function(e){"+getOnkeydown()+";}")
			)
			.append(
				getOnkeyup()==null?"":(",onkeyup:function(e){"+getOnkeyup()+";}")
			)
			.append(
				getOnselect()==null?"":(",onselect:function(e){"+getOnselect()+";}")
			)
			.append(
				getOnchange()==null?"":(",onchange:function(e){"+getOnchange()+";}")
			)
			.append("}));");
		handlers.append("</script>");
		return handlers;
	}
	
	/**
	 * The metadata branch runs only when doMetaData is set and a property is bound; otherwise the
	 * classCode branch resolves the hidden property from cached class metadata.
	 */
	protected void prepareMetaData() {
		/*
		 用于取值的属性, 取值属性, 根据属性的关联关系以及显示属性来获取, 规则如下:
		 1.若未声明显示属性, 则根据meta相关属性来获取;
		   若属性不包含关联关系, 则显示属性与取值属性相同;
		   否则显示属性为关联的属性, setDisplayProperty();
		 2.如果有指定显示属性, 则根据显示属性来设置取值属性, setDisplayProperty();
		*/
		if (doMetaData&&getProperty()!=null) {
			//1.meta相关属性, 以及名称拼接规则
			MProperty property = (MProperty)getStack().findValue("model.property."+getProperty());
			//如果没有VO属性值表达式,从模型属性中获取
			voExpression = voExpression==null?(String)getStack().findValue("model.property.voExpression"):voExpression;
			// Nothing is derived when the stack has no metadata for the property, leaving name and
			// displayProperty as given.
			if (property!=null) {
				//2.获取控件过滤时方案
				if (getSchemeCode()==null) {
					// The first UI item of type 1 whose property code matches supplies the query
					// scheme; a matching item without a scheme leaves schemeCode null.
					List list = (List)getStack().findValue("model.ui.mUIItemList");
					MPropertyItem propertyItem = null;
					for (int i=0; list!=null&&i<list.size(); i++) {
						if (((MUIItem)list.get(i)).getMUIItemTypeCon()==1//01是属性项类型
							&&((MPropertyItem)list.get(i)).getMProperty().getCode().equals(getProperty())) {
							propertyItem = (MPropertyItem)list.get(i);
							break;
						}
					}
					if(propertyItem!=null&&propertyItem.getMQueryScheme()!=null){
						setSchemeCode(propertyItem.getMQueryScheme().getCode());
					}
				}
				
				//3.设置显示属性
				String hiddenCode = null;//隐藏域的值(该属性要与保存到数据库中的不一样，也不一定是关联对象的oids)
				String propertyCode = null;//用于显示的值
				// The length check matters: `",".split(",")` yields an empty array, so a
				// displayProperty of just commas falls through to the relation's property.
				if (getDisplayProperty()!=null&&getDisplayProperty().split(",").length>0) {
					//有指定显示属性
					propertyCode = getDisplayProperty().split(",")[0];
				}else if (property.getMRelation()!=null) {
					//未指定显示属性时根据关联属性获取
					propertyCode = property.getMRelation().getMProperty().getCode();
				}
				// An explicit second part wins; otherwise the hidden property is inferred from the
				// related class's kind.
				if(getDisplayProperty() != null && getDisplayProperty().split(",").length>1){
					hiddenCode = getDisplayProperty().split(",")[1];
				}else if(property.getMRelation() != null){
					MClass tempmclass = property.getMRelation().getMClass();
					String mclasscode = tempmclass.getCode();
					boolean isMetaData = false;
					// Codes shaped like "MClass" (an "M" followed by an uppercase letter) are
					// metadata classes used without a suffix; others get "VO", e.g. "Staff" is
					// checked as "<package>.vo.StaffVO".
					if(mclasscode.startsWith("M") && mclasscode.charAt(1) >= 'A' && mclasscode.charAt(1) <= 'Z'){//元对象以及元模型
						isMetaData = true;
					}else{
						mclasscode = mclasscode + "VO";
					}
					String className = tempmclass.getPackageName()+".vo."+mclasscode;
					// Basic-data and metadata classes are keyed by "code" and vouchers by
					// "voucherID"; other classes are decided from their property list below.
					if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IBasicDataVO") || isMetaData){
						hiddenCode = "code";
					}else if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IVoucherVO")){
						hiddenCode = "voucherID";
					}else{
						List l = tempmclass.getMPropertyList();
						// If the service call throws, the exception is printed and tempmclass
						// keeps its earlier value, so l stays null; a null service result also
						// leaves l null and hiddenCode falls back to propertyCode.
						if(l == null){//可能是从缓存中取到的MClass，有可能是没有mpropertylist的，需要从服务端重新获取
							List list = new ArrayList();
							list.add(new ServiceParam((String)getStack().findValue("loginNo"),String.class));
							list.add(new ServiceParam(property.getMRelation().getMClass().getOid(),String.class));
							IServiceInvoker serviceInvoker = (IServiceInvoker)getStack().findValue("serviceInvoker");
							try {
								tempmclass = (MClass)serviceInvoker.servcieInvoker((String)getStack().findValue("mActivity.code"),"findMClassByPrimaryKey", list);
							} catch (BfpException e) {
								e.printStackTrace();
							}
							if(tempmclass != null){
								l = tempmclass.getMPropertyList();
							}
						}
						if(l != null && l.size() > 0){
							// Only properties where `isNullity()` is true count; "code" ends the
							// scan at once, while "voucherID" is recorded but can still be
							// replaced by a later "code".
							for(Iterator it1 = l.iterator(); it1.hasNext();){
								MProperty mp = (MProperty)it1.next();
								if(mp.isNullity()){
									String p = mp.getCode();
									if("code".equals(p)){
										hiddenCode = "code";
										break;
									}
									if("voucherID".equals(p)){
										hiddenCode = "voucherID";
									}
								}
							}
						}
					}
					// With no key property found, the hidden value reuses the display property,
					// e.g. "name,name".
					if(hiddenCode == null){
						hiddenCode = propertyCode;
					}
				}
				
				// Writing the pair back is what lets `prepareValue` rely on the "a,b" form.
				if(propertyCode!=null){
					setDisplayProperty(new StringBuilder(propertyCode).append(",").append(hiddenCode).toString());
				}
				
				//4.根据显示属性以及vo表达式获取控件名称以及取值属性名称
				if (getName()==null) {
					String s = propertyCode!=null?"."+propertyCode:"_name";
					if (voExpression!=null) {
						setName((new StringBuilder("model.").append(voExpression).append(".").append(getProperty()).append(s)).toString());
					}else {
						setName((new StringBuilder("model.oprValueObject.").append(getProperty()).append(s)).toString());
					}
				}
				// Oid paths mirror the name: "model.order.dept_oid" when a display property
				// exists, else the bare "model.order.dept".
				if (getOidValue()==null) {
					String s = propertyCode!=null?"_oid":"";
					if (voExpression!=null) {
						setOidValue((new StringBuilder("model.").append(voExpression).append(".").append(getProperty()).append(s)).toString());
					}else {
						setOidValue((new StringBuilder("model.oprValueObject.").append(getProperty()).append(s)).toString());
					}
				}
				//5.根据属性获得关联类的编码,以弹出树型参照
				if(getClassCode()==null && property.getMRelation()!=null){
					setClassCode(property.getMRelation().getMClass().getCode());
				}
			}
		}else if (getClassCode()!=null) {
			//没有属性时，根据类编码从缓存的类模型中确定取值属性
			String hiddenCode = null;//隐藏域的值(该属性要与保存到数据库中的不一样，也不一定是关联对象的oids)
			String propertyCode = null;//用于显示的值
			
			// "toString()" is used as an OGNL expression, so each selected object is shown by its
			// own toString.
			if(getDisplayProperty() == null){
				setDisplayProperty("toString()");
			}
			// A two-part displayProperty is taken as given; a single part makes the code below
			// search the cached class metadata for a key property.
			if(getDisplayProperty().split(",").length>1){
				propertyCode = getDisplayProperty().split(",")[0];
				hiddenCode = getDisplayProperty().split(",")[1];
			}else{
				propertyCode = getDisplayProperty().split(",")[0];
				String key = "TMClass";
				// Looks up the cached class group under "TMClass" and scans its entries for the
				// class whose code equals classCode.
				CacheMap cacheMap = (CacheMap)PreReadingManager._singleton().getFromCache(key,CacheMap.GROUP_KEY);
				Map hm = cacheMap.getHmCacheObject();
				if(hm != null && hm.size() > 0){
					Collection col = hm.values();
					
					Iterator it = col.iterator();
					// The loop runs at most hm.size() times and stops at the first matching class;
					// the same "code" over "voucherID" precedence applies as above, but without
					// the nullity test.
					for(int i = 0; i < hm.size(); i++){
						CacheObject cacheObject = (CacheObject)it.next();
						MClass mc = (MClass)cacheObject.getMValueObject();
						if(getClassCode().equals(mc.getCode())){
							List l = mc.getMPropertyList();
							if(l != null && l.size() > 0){
								for(Iterator it1 = l.iterator(); it1.hasNext();){
									String p = ((MProperty)it1.next()).getCode();
									if("code".equals(p)){
										hiddenCode = "code";
										break;
									}
									if("voucherID".equals(p)){
										hiddenCode = "voucherID";
									}
								}
							}
							break;
						}
					}
				}
			}
			
			if(hiddenCode == null){
				hiddenCode = propertyCode;
			}
			setDisplayProperty(new StringBuilder(propertyCode).append(",").append(hiddenCode).toString());
			// Recovers the property from the name when none is bound, e.g. name
			// "model.oprValueObject.dept.name" with no voExpression gives property "dept".
			if(getProperty()==null&&getName() != null && getName().contains(".")){
				String expression = getName().substring(0,getName().lastIndexOf("."));
				voExpression = voExpression==null?(String)getStack().findValue("model.property.voExpression"):voExpression;
				voExpression = voExpression==null?"oprValueObject":voExpression;
				if(expression.startsWith("model."+voExpression+".")){
					String p = expression.substring(("model."+voExpression+".").length());
					setProperty(p);
				}
			}
		}
	}
	/**
	 * Fills value, hiddenValue and oids from the object at the expression; values already set by
	 * attributes are kept.
	 */
	protected void prepareValue() {
		//获取表达式
		String expression = getName();
		String propertyCode = "";
		String hiddenCode = "";
		
		// The object expression is name minus the display segment and one separator, e.g.
		// "model.order.dept.name" or "model.order.dept_name" with "name" both give
		// "model.order.dept".
		if(getDisplayProperty() != null){
			propertyCode = getDisplayProperty().split(",")[0];
			// prepareMetaData normally leaves the "a,b" form. A single part uses the display
			// property as the hidden one. name must be non-null.
			String[] displayParts = getDisplayProperty().split(",");
			hiddenCode = displayParts.length > 1 ? displayParts[1] : propertyCode;
			if(getName().endsWith(propertyCode)){
				expression = getName().substring(0,getName().length()-propertyCode.length()-1);
			}else if(getName().contains(".")){
				expression = getName().substring(0,getName().lastIndexOf("."));
			}
		}
		
		// multiSelect alone is enough to take the multi-value branch below.
		if(getPromptType() == null && isMultiSelect()){
			setPromptType("Multi");
		}
		
		// A plain property without a relation, bound to a name ending "_name", reads oids from the
		// same path without "_name" and the text from the path itself, then returns early.
		if(getValue() == null && doMetaData&&getProperty()!=null){//这是模型生成的?
			//1，是元属性模型，2，是元模型
			MProperty property = (MProperty)getStack().findValue("model.property."+getProperty());
			if(property != null && property.getMRelation() == null && expression.endsWith("_name")){
				String exp = expression.substring(0,expression.length()-5);
				this.oids = (String)getStack().findValue(exp);
				setOids(BfpTagUtils.parseToStr(this.oids));
				String value = (String)getStack().findValue(expression);
				setValue(BfpTagUtils.parseToStr(value));
				return;
			}
		}
		
		Object val = getStack().findValue(expression);

		// Joined comma lists are built for Multi and One pickers, or whenever the bound value is a
		// collection.
		if ( (getPromptType() != null && ("Multi".equals(getPromptType()) || "One".equals(getPromptType()))) || val instanceof Collection) {//元属性模型是多值模型也算
			String propertyCodes = "";
			String hiddenCodes = "";
			String oids = "";
			
			if(getValue() == null&&getStack().findValue(expression) != null){
				Object o = getStack().findValue(expression);
				if(o instanceof Collection){
					Collection c = (Collection)o;
					if(c != null && c.size() > 0){
						// Elements are joined in iteration order, e.g. two objects with oids a and
						// b and names x and y give oids "a,b" and value "x,y".
						for(Iterator it = c.iterator(); it.hasNext();){
							// Each element must be an IBfpValueObject. If an OGNL lookup fails,
							// that part is left empty for the element, so the three lists stay
							// in step.
							IBfpValueObject vo = (IBfpValueObject)it.next();
							String text = "";
							String hidden = "";
							try {
								text = ObjectUtils.toString(Ognl.getValue(propertyCode, vo), null);
								hidden = ObjectUtils.toString(Ognl.getValue(hiddenCode, vo), null);
							} catch (OgnlException e) {
								e.printStackTrace();
							}
							oids += vo.getOid()+",";
							propertyCodes += text+",";
							hiddenCodes += hidden+",";
						}
					}
					// Each list was built with a trailing comma, so one character is cut when the
					// list is non-empty.
					if(oids.length() > 0){
						oids = oids.substring(0,oids.length()-1);
					}
					if(propertyCodes.length() > 0){
						propertyCodes = propertyCodes.substring(0,propertyCodes.length()-1);
					}
					if(hiddenCodes.length() > 0){
						hiddenCodes = hiddenCodes.substring(0,hiddenCodes.length()-1);
					}
				}else{
					// A single object under Multi or One gives one-item lists; its oid is cast to
					// String directly.
					try {
						oids = (String)Ognl.getValue("oid",o); //如果VO没有oid，则取到的值为null
						propertyCodes = ObjectUtils.toString(Ognl.getValue(propertyCode,o), null);
						hiddenCodes = ObjectUtils.toString(Ognl.getValue(hiddenCode,o), null);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
			// A value set by an attribute suppresses filling hiddenValue and oids as well, not
			// just value.
			if(getValue() == null){
				setValue(BfpTagUtils.parseToStr(propertyCodes));
				setHiddenValue(BfpTagUtils.parseToStr(hiddenCodes));
				setOids(BfpTagUtils.parseToStr(oids));
			}
		}else if(getStack().findValue(expression) != null){
			String propertyCodes = "";
			String hiddenCodes = "";
			String oids = "";
			Object o = getStack().findValue(expression);
			if(getValue() == null){
				try {
					oids = (String)Ognl.getValue("oid",o);
					propertyCodes = Ognl.getValue(propertyCode,o)==null?"":Ognl.getValue(propertyCode,o).toString();
					hiddenCodes = Ognl.getValue(hiddenCode,o)==null?"":Ognl.getValue(hiddenCode,o).toString();  //取到的值不一定是String类型，不能直接强制类型转换
				} catch (OgnlException e) {
					e.printStackTrace();
				}
				setValue(BfpTagUtils.parseToStr(propertyCodes));
				setHiddenValue(BfpTagUtils.parseToStr(hiddenCodes));
				setOids(BfpTagUtils.parseToStr(oids));
			}
		}
	}
	
	/**
	 * Writes the collected oids as the element's value attribute through the base
	 * `prepareAttribute`.
	 */
	protected  void prepareOidValue(StringBuffer handlers){
		prepareAttribute(handlers, "value", getOids());
	}

	private static String escapeScriptString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			default:
				if (c == (char) 0x2028 || c == (char) 0x2029) {
					sb.append("\\u").append(Integer.toHexString(c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}
	@Deprecated //不用了
	protected void prepareDefaultFunction(StringBuffer handlers) {
		// Focus and blur swap value with the element's hiddenValue, so the field shows the other
		// text while the user edits it, and the user's own handler runs after the swap.
		setDefaultFocus("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		if(getOnfocus() == null){
			setOnfocus(getDefaultFocus());
		}else{
			setOnfocus(getDefaultFocus() + getOnfocus());
		}
		
		setDefaultBlur("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		if(getOnblur() == null){
			setOnblur(getDefaultBlur());
		}else{
			setOnblur(getDefaultBlur() + getOnblur());
		}
		
		// Key handling fires the button cell's onclick for one key code and onchange for another,
		// then runs any user key handler.
		setDefaultKeyDown("if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}};if(event.keyCode==13){try{event.srcElement.fireEvent('onchange');}catch(e){}}");
		if(getOnkeydown() == null){
			setOnkeydown(getDefaultKeyDown());
		}else{
			setOnkeydown(getDefaultKeyDown() + getOnkeydown());
		}
		
		String main = (String)getStack().findValue("model.main");
		String activityCode = (String)getStack().findValue("model.mActivity.code");
		
		// The change handler runs only when the field has text or a hidden value; clearing the
		// text empties both values and the oid input, then runs the user's onchange when filter is
		// on.
		StringBuffer funChange = new StringBuffer("javascript:if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){");
		funChange.append("var srcElement=event.srcElement;var value=srcElement.value;");
		funChange.append("var changePromptFunc=function(){")
			.append("if(!value){srcElement.value='';srcElement.hiddenValue='';if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value='';}");
				if(getOnpromptchange() == null && getOnchange() != null && isFilter()){
					funChange.append(getOnchange()).append(";");
				}
			funChange.append("return;}")
					.append("window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=").append(activityCode).append("%26MClassCode=").append(getClassCode()).append("%26property=").append(getDisplayProperty()).append("%26relation=").append(getProperty());
					if(getVoExpression() != null){
						funChange.append("%26oprVO=").append(getVoExpression());
					}
					if(getSchemeCode() != null){
						funChange.append("%26schemeCode=").append(getSchemeCode());
					}
					if(isSetParam()){
						funChange.append("%26setParam=true");
					}
					if(isCloseWithoutClear()){
						funChange.append("%26closeWithoutClear=true");
					}
					if(!"none".equals(getAcrossBusiness())){
						funChange.append("%26acrossBusiness=").append(!"false".equals(getAcrossBusiness()));
					}
			funChange.append("%26value='+encodeURIComponent(encodeURIComponent(value))").append(",null,'width:0px;height:0px;',function(rs){")
					.append("srcElement.value=rs==null?'':rs[1]==null?rs[2]:rs[1];srcElement.hiddenValue=rs==null?'':rs[2]==null?rs[1]:rs[2];if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value=rs==null?'':rs[0]==null?'':rs[0];}");
				if(getOnpromptchange() == null && getOnchange() != null&&isFilter()){
					funChange.append(getOnchange()).append(";");
				}
					funChange.append("});")
			.append("};");
		
		// With setParam on, the dialog opens only after the setQeruySchemeParam round trip answers
		// 'true'; when the field has text it is cleared first.
		funChange.append("if(!").append(isSetParam()).append(")")
			.append("{")
			.append("changePromptFunc();")		
			.append("}else{if(value){srcElement.value='';}").append("responseEvent('").append(main).append("','").append(activityCode)
			.append("','").append("setQeruySchemeParam','&component=").append(getProperty()==null?getName():getProperty()).append("',")
			.append("function(rs){")
			.append("if('true'==rs)").append("changePromptFunc();}")
			.append(");")
			.append("}").append("}");
		
		// The original onchange is saved in defaultChange before onchange is replaced by
		// onpromptchange, either the user's or the generated one.
		setDefaultChange(getOnchange());
		if(getOnpromptchange() != null){
			setOnchange(getOnpromptchange());
		}else{
			setOnpromptchange(funChange.toString());
		}

		setOnchange(getOnpromptchange());
		
		StringBuffer click = new StringBuffer();
		// For Multi and One pickers a shared window.multiInitData is defined once per page,
		// pairing the split hidden values and texts by index.
		if(getPromptType() != null && ("Multi".equals(getPromptType())|| "One".equals(getPromptType()))){	//增加是否是多选框的判断	
			click.append("if(!window.multiInitData)").append("{")
			.append("window.multiInitData=function(name){")
			.append("if(document.all(name).hiddenValue){")
			.append("var hiddenValues=document.all(name).hiddenValue.split(',');")
			.append("var texts=document.all(name).value.split(',');")
			.append("var values=[];")
			.append("for(var i=0;i<hiddenValues.length;i++){values.push([hiddenValues[i],texts[i],])}")
			.append("return values;")
			.append("}}}")
			.append(";");
		}
		// Records the clicked picker's name in window.currentPrompt before calling the prompt
		// service with class, display pair, relation and prompt type.
		click.append("var promptFunc=function(){window.currentPrompt='").append(getName()).append("';")//将当前点击的参照名称放在window中,后面需要使用
		.append("invoker('prompt','initial',null,null,'%26MClassCode=").append(getClassCode()).append("%26property=").append(getDisplayProperty()).append("%26relation=").append(getProperty()).append("%26promptType=").append(getPromptType());
		if(getVoExpression() != null){
			click.append("%26oprVO=").append(getVoExpression());
		}
		if(getSchemeCode() != null){
			click.append("%26schemeCode=").append(getSchemeCode());
		}
		if(!"none".equals(getAcrossBusiness())){
			click.append("%26acrossBusiness=").append(!"false".equals(getAcrossBusiness()));
		}
		click.append("%26setParam=").append(isSetParam()).append("',window,null,function(rs){");
		if(getPromptType() != null && ("Multi".equals(getPromptType())|| "One".equals(getPromptType()))){
			// Selected oids become hidden inputs named "model.<voExpression>.<property>", or
			// "<name>_oid" without a property; existing inputs with that name are removed first so
			// that repeated picks do not pile up.
			String pname = null;
			if(getProperty() != null){
				pname = new StringBuilder("model.").append(getVoExpression()).append(".").append(getProperty()).toString();
			}else{
				pname = new StringBuilder(String.valueOf(getName())).append("_oid").toString();
			}
			click.append("if(!rs||typeof(rs)=='string'){return};");
			// One returns a single row, so it is wrapped to match the row list that Multi returns.
			if("One".equals(getPromptType())){
				//rs是数组，将当前选中值变成二维数组便于后续处理
				click.append("rs = [rs];");
			}
			click.append("var os=document.getElementsByName('").append(pname).append("');")
				.append("for(var k=os.length-1; k>=0; k--){os[k].parentNode.removeChild(os[k]);};")
				.append("var oids='';var names = '';").append("for(var i=0;i<rs.length;i++){var node=document.createElement('input');")
				.append("node.type='hidden';")
				.append("node.id='").append(pname).append("';")
				.append("node.name='").append(pname).append("';")
				.append("node.value=rs[i][0];")
				.append("document.forms[0].appendChild(node);")
				.append("oids+=rs[i][0];")
				.append("names+=rs[i][1];")
				.append("if(i!=rs.length-1){oids+=',';names+=',';}};");
					
				click.append(" document.all('").append(getName()).append(new StringBuilder("').value= names==null? document.all('").append(getName()).append("').value : names;").toString());
				click.append(" document.all('").append(getName()).append(new StringBuilder("').hiddenValue=oids==null? document.all('").append(getName()).append("').hiddenValue : oids;").toString());
				
				click.append(new StringBuilder(" if(document.all('").append(getOidValue()).append("'))document.all('").append(getOidValue()).append("').parentNode.removeChild(document.all('").append(getOidValue()).append("'));").toString());
				
		}else{
			// Single selection keeps the current text, hidden value or oid whenever the matching
			// slot of rs is null.
			click.append(" document.all('").append(getName()).append("').value=rs[1]==null?(rs[2]==null?")
				.append("document.all('").append(getName()).append("').value")
				.append(":rs[2]):rs[1];");
			click.append(" document.all('").append(getName()).append("').hiddenValue=rs[2]==null?")
				.append("document.all('").append(getName()).append("').hiddenValue")
				.append(":rs[2];");
			click.append(" document.all('").append(getOidValue()).append("').value=rs[0]==null?")
				.append("document.all('").append(getOidValue()).append("').value")
				.append(":rs[0];");
		}
		
		// The saved original onchange runs after a pick only when filter is true.
		if(getDefaultChange() != null && isFilter()){
			click.append(getDefaultChange()).append(";");
		}
		
		click.append("});};");
		
		click.append("if(!").append(isSetParam()).append(")")
			.append("{")
			.append("promptFunc();")		
			.append("}else{")
			.append("responseEvent('").append(main).append("','").append(activityCode)
			.append("','").append("setQeruySchemeParam','&component=").append(getProperty()==null?getName():getProperty()).append("',")
			.append("function(rs){")
			.append("if('true'==rs)").append("promptFunc();}")
			.append(");")
			.append("}");
		
		setDefaultPromptClick(click.toString());
		// A user-given onpromptclick is kept as is; the generated one first returns false for a
		// disabled element.
		if(getOnpromptclick() == null){
			setOnpromptclick("if(this.disabled){return false};" + click.toString());
		}
	}
	
	/**
	 * Puts the fields back to the same defaults as their initializers, since `createScript` itself
	 * rewrites classCode, displayProperty, name-derived paths and values; keep these in step with
	 * the declarations.
	 */
	@Override
	public void release() {
		value = null;
		hiddenValue = null;
		classCode = null;
		schemeCode = null;
		voExpression = null;
		displayProperty = null;
		setParam = false;
		closeWithoutClear = false;
		filter = true;
		src = "images/prompt.gif";
		size = "200";
		onpromptclick = null;
		onpromptchange = null;
		defaultFocus = null;
		defaultBlur = null;
		defaultKeyDown = null;
		defaultChange = null;
		defaultPromptClick = null;
		oidValue = null;
		promptType = null;
		oids = null;
		acrossBusiness = "none";
		paramData = null;
        org = false;
        type="1";
        depType=true;
    	relative=null;
        multiSelect = false;
        hasCompany = true;
        hasSubCompany = false;
        wholeUnit = false;
        hasQuitStaff = false;
        advanced = false;
        partTimePosition = true;
        casCade = true;
        asynchronous = false;
        option=null;
		tree = false;
		lockInput = false;
		promptAction = null;
		grid = null;
		super.release();
	}

}
