/*
 * Renders an organisation picker as a one-row HTML table. The table holds a read-only text field,
 * or a read-only textarea when multiple selection is on, then a button link, then hidden inputs
 * for the selected oid and, for some types, a position value. createScript sets the order of work:
 * prepareMetaData derives field names from the bound property and the value-stack metadata, and
 * prepareDefaultValue reads the current selection from the stack into nameValue and oidValue.
 * prepareDefaultFunction then builds the JavaScript that opens the modal picker dialog and writes
 * its result back into those fields. The tag's fields are shared state filled in by these steps,
 * so the call order matters.
 */
package org.evlaren.web.taglib.html;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * 选人\选角色\选部门.
 */
public class OrgPromptpickerTag extends BfpBaseHandleTag {
	
	// 按钮照片（弹出层的查询照片）
	private String src = "images/prompt.gif";
	
	/**
	 * Script run by the button's onclick; while it is null, prepareDefaultFunction fills it with
	 * the generated dialog script, and it stays set until release.
	 */
	private String onpromptclick = null;

	/**
	 * Sent as the component URL parameter and to responseEvent; prepareMetaData defaults it to the
	 * property, or to the name in anonymous use.
	 */
	private String component = null;
	
	/**
	 * Text shown in the visible field; prepareDefaultValue fills it from the stack, with several
	 * entries joined by commas.
	 */
	private String nameValue = null;
	
	/**
	 * Value of the hidden oid input; when it is preset, prepareDefaultValue skips its stack lookup
	 * entirely.
	 */
	private String oidValue = null;
	
	// 选择的结果是否需要回写到节点的属性中(不单and取值)
	private boolean setParam = false;
	
	// 绑定的属性的表达式
	private String voExpression = null;
	
	// 展示的属性（一般是name），通过getValueByProperty取值
	private String displayProperty = null;
		
	/** 只获取节点名称或oid 需要的属性*/
	private String relative = null;
	
	/**
	 * Any value other than null or "false" switches on the textarea and multiple selection.
	 */
	private String multiSelect = null;
	
	/**
	 * Sent as the type parameter. Types "0" and "5" add a hidden firm position input, and only
	 * type "0" writes a dialog result into it; "0", "5" or "1" combined with multi-select force
	 * the advanced search on.
	 */
	private String type = "1";
	
	/** 是否选公司*/
	private String hasCompany = null;
	
	/**
	 * This flag, wholeUnit and hasQuitStaff are only passed on to the dialog as URL parameters.
	 */
	private boolean hasSubCompany = false;
	
	private String wholeUnit = null;
	
	private boolean hasQuitStaff = false;
		
	//过滤虚拟的岗位
	private String partTimePosition = null;
	
	//--------begin是否将树展开--------begin
	private boolean casCade = true;
	//是否异步调用查询
	private boolean asynchronous = false;
	//--------end是否将树展开--------end
	
	
	/**
	 * 部门组建搜索框中是否显示类型的选择框
	 * 默认为显示
	 */
	private boolean depType = true;
	
	//------------------begin非普通弹出作用的VO专用的字段----------------begin
	// 所属VO
	private String classCode = null;
	
	// 控件 name_value 属性
	private String nameComponent = null;
	
	// 控件oid的name
	private String oidComponent = null;
	//------------------end非普通弹出作用的VO专用的字段------------------end
	
	//取得 src 属性的内容
	public String getSrc() {
		return src;
	}

	//设置src 属性的内容
	
	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * @return 返回 绑定的属性的表达式.
	 */
	public String getVoExpression() {
		return voExpression;
	}

	/**
	 * @param voExpression(绑定的属性的表达式) 要设置的 voExpression.
	 */
	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}

	/**
	 * @return 返回 只获取节点名称或oid 需要的属性.
	 */
	public String getRelative() {
		return relative;
	}
	
	/**
	 * @param relative(只获取节点名称或oid 需要的属性) 要设置的 relative.
	 */
	public void setRelative(String relative) {
		this.relative = relative;
	}

	/**
	 * @return 返回 展示的字符串值（String）.
	 */
	public String getNameValue() {
		return nameValue;
	}

	/**
	 * @param nameValue(展示的字符串值（String）) 要设置的 nameValue.
	 */
	public void setNameValue(String nameValue) {
		this.nameValue = nameValue;
	}

	public String getOnpromptclick() {
		return onpromptclick;
	}

	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}

	/**
	 * @return 返回 是否多选.
	 */
	public String getMultiSelect() {
		return multiSelect;
	}
	
	/**
	 * @param multiSelect(是否多选) 要设置的 multiSelect.
	 */
	public void setMultiSelect(String multiSelect) {
		this.multiSelect = multiSelect;
	}
	
	/**
	 * @return 返回 是否选公司.
	 */
	public String getHasCompany() {
		return hasCompany;
	}
		
	/**
	 * @param hasCompany(是否选公司) 要设置的 hasCompany.
	 */
	public void setHasCompany(String hasCompany) {
		this.hasCompany = hasCompany;
	}
	
	/**
	 * @return 返回 是否选择子公司.
	 */
	public boolean isHasSubCompany() {
		return hasSubCompany;
	}
	
	/**
	 * @param hasSubCompany(是否选择子公司) 要设置的 hasSubCompany.
	 */
	public void setHasSubCompany(boolean hasSubCompany) {
		this.hasSubCompany = hasSubCompany;
	}
	
	/**
	 * @return 返回 所属VO.
	 */
	public String getClassCode() {
		return classCode;
	}
	
	/**
	 * @param classCode(所属VO) 要设置的 classCode.
	 */
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	
	/**
	 * @return 返回 多行textare的列数.
	 */
	public String getCols() {
		return cols;
	}
	
	/**
	 * @param cols(多行textare的列数) 要设置的 cols.
	 */
	public void setCols(String cols) {
		this.cols = cols;
	}
	
	/**
	 * @return 返回 多行textare的行数.
	 */
	public String getRows() {
		return rows;
	}
	
	/**
	 * @param rows(多行textare的行数) 要设置的 rows.
	 */
	public void setRows(String rows) {
		this.rows = rows;
	}
	
	/**
	 * @return 返回 展示的属性（一般是name），通过getValueByProperty取值.
	 */
	public String getDisplayProperty() {
		return displayProperty;
	}
	
	/**
	 * @param displayProperty(展示的属性（一般是name），通过getValueByProperty取值) 要设置的 displayProperty.
	 */
	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}

	/**
	 * @return 返回 弹出对话框的类型.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type(弹出对话框的类型) 要设置的 type.
	 */
	
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return 返回 选择的结果是否需要回写到节点的属性中(不单and取值).
	 */
	public boolean isSetParam() {
		return setParam;
	}

	/**
	 * @param setParam(选择的结果是否需要回写到节点的属性中(不单and取值)) 要设置的 setParam.
	 */
	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}

	/**
	 * @return 返回 控件的oid值.
	 */
	public String getOidValue() {
		return oidValue;
	}
	
	/**
	 * @param oidValue(控件的oid值) 要设置的 oidValue.
	 */
	public void setOidValue(String oidValue) {
		this.oidValue = oidValue;
	}

	/**
	 * @return 返回 #fields.nameComponent#.value.
	 */
	public String getNameComponent() {
		return nameComponent;
	}
	
	/**
	 * @param nameComponent(#fields.nameComponent#.value) 要设置的 nameComponent.
	 */
	public void setNameComponent(String nameComponent) {
		this.nameComponent = nameComponent;
	}
	
	/**
	 * @return 返回 控件oid的name.
	 */
	public String getOidComponent() {
		return oidComponent;
	}
	
	/**
	 * @param oidComponent(控件oid的name) 要设置的 oidComponent.
	 */
	public void setOidComponent(String oidComponent) {
		this.oidComponent = oidComponent;
	}

	/**
	 * @return 返回 当前是否整个公司.
	 */
	public String getWholeUnit() {
		return wholeUnit;
	}
	
	/**
	 * @param wholeUnit(当前是否整个公司) 要设置的 wholeUnit.
	 */
	public void setWholeUnit(String wholeUnit) {
		this.wholeUnit = wholeUnit;
	}
	
	/**
	 * @return 返回 是否显示离职员工.
	 */
	public boolean isHasQuitStaff() {
		return hasQuitStaff;
	}
	
	/**
	 * @param hasQuitStaff(是否显示离职员工) 要设置的 hasQuitStaff.
	 */
	public void setHasQuitStaff(boolean hasQuitStaff) {
		this.hasQuitStaff = hasQuitStaff;
	}
	
	/**
	 * @return 返回是否调用高级搜索.
	 */
	public boolean isAdvanced() {
		return advanced;
	}
	
	/**
	 * @param advanced(是否调用高级搜索) 要设置的 advanced.
	 */
	public void setAdvanced(boolean advanced) {
		this.advanced = advanced;
	}
	
	public String getPartTimePosition() {
		return partTimePosition;
	}
	
	public void setPartTimePosition(String partTimePosition) {
		this.partTimePosition = partTimePosition;
	}
	
	/**
	 * @return isCasCade
	 */
	public boolean isCasCade() {
		return casCade;
	}
	
	/**
	 * @param casCade 要设置的 casCade
	 */
	public void setCasCade(boolean casCade) {
		this.casCade = casCade;
	}
	
	/**
	 * @return asynchronous
	 */
	public boolean isAsynchronous() {
		return asynchronous;
	}
	
	/**
	 * @param asynchronous 要设置的 asynchronous
	 */
	public void setAsynchronous(boolean asynchronous) {
		this.asynchronous = asynchronous;
	}
	
	/**
	 * 获取存放岗位信息的控件名称
	 *
	 */
	public String getFirmPostionComponent(){
		// Built by cutting oidComponent at its last underscore and appending _firmPosition, so
		// "model.oprValueObject.dept_oid" becomes "model.oprValueObject.dept_firmPosition";
		// oidComponent must be non-null and contain an underscore, since lastIndexOf returning -1
		// makes substring throw.
		return getOidComponent().substring(0, getOidComponent().lastIndexOf("_"))+"_firmPosition";
	}
		
	/**
	 * @return depType
	 */
	public boolean isDepType() {
		return depType;
	}
	
	/**
	 * @param depType 要设置的 depType
	 */
	public void setDepType(boolean depType) {
		this.depType = depType;
	}

	//true 表示包含高级查询界面
	private boolean advanced = false;
	
	/**
	 * @return isOnlyLeafDept
	 */
	public boolean isOnlyLeafDept() {
		return onlyLeafDept;
	}
	
	/**
	 * @param onlyLeafDept 要设置的 onlyLeafDept
	 */
	public void setOnlyLeafDept(boolean onlyLeafDept) {
		this.onlyLeafDept = onlyLeafDept;
	}

	/**
	 * Passed to the dialog as the onlyLeafDept parameter.
	 */
	private boolean onlyLeafDept = true;
	
	/**
	 * cols and rows are written only on the textarea, that is, only in multi-select mode.
	 */
	private String cols;
	private String rows;
	
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		// prepareDefaultFunction may force advanced to true, so the given value is saved here and
		// restored at the end of the method.
		boolean givenAdvanced = isAdvanced();
		// prepareMetaData must run first because prepareDefaultValue reads the name and component
		// paths it sets.
		prepareMetaData(handlers);
		prepareDefaultValue(handlers);
		handlers.append( "<table name='orgPrompt_" ).append(getName())
			.append("' class='prompt-tb");
		// A readonly or disabled tag adds the readonly class to the table; the inner fields are
		// read-only in every case.
		if( isReadonly() || isDisabled()){
			handlers.append(" readonly");
		}
		handlers.append( "'><tr><td width=1>");
		
		// --------------------textarea
		if (getMultiSelect() != null && !"false".equals(getMultiSelect())) {
			// Multi-select renders a textarea whose body carries the joined names.
			handlers.append("<textarea ");
			prepareAttribute(handlers, "name", getNameComponent());
			/** 多行的 不允许手动输入了*/
			prepareAttribute(handlers, "readonly", "true");// 暂时设为默认只读
			prepareAttribute(handlers, "lock", "true");
			// The base style class is prepended before prepareStyles writes it, so "wide" becomes
			// "textarea wide".
			if (getStyleClass() == null) {
				setStyleClass("textarea");
			} else {
				setStyleClass("textarea "+getStyleClass());
			}
			prepareAttribute(handlers, "cols", getCols());
			prepareAttribute(handlers, "rows", getRows());
			prepareFocusEvents(handlers);
			prepareKeyEvents(handlers);
			prepareMouseEvents(handlers);
			prepareStyles(handlers);
			
			handlers.append(" >");
			// Body text, not an attribute, so it goes through prepareNameValue.
			prepareNameValue(handlers);
			handlers.append("</textarea>");
		}else
		// ---------------input text
		{
			// Single selection renders a one-line text input with the name as its value attribute.
			handlers.append("<input type='text' ");
			prepareAttribute(handlers, "name", getNameComponent());
			prepareAttribute(handlers, "readonly", "true");
			prepareAttribute(handlers, "lock", "true");
			if (getStyleClass() == null) {
				setStyleClass("text");
			} else {
				setStyleClass("text "+getStyleClass());
			}
			prepareFocusEvents(handlers);
			prepareKeyEvents(handlers);
			prepareMouseEvents(handlers);
			prepareAttribute(handlers, "value", getNameValue());
			prepareStyles(handlers);
			handlers.append( " />");
		}
		// Must come before the button markup, because it fills onpromptclick, which the anchor's
		// onclick reads.
		prepareDefaultFunction(handlers);
		handlers.append( "</td><td style='padding-top:4px'><a type='button' class='qy' name='img_");
		// The button is named img_ plus the property, or plus the name when there is no property.
		handlers.append(getProperty()==null?getName():getProperty()).append("' ");
		handlers.append( " href=\"#\" onclick=\"").append(getOnpromptclick()).append("\"");
		handlers.append( " ></a>");
		// The hidden input under oidComponent carries the selected oid or oids, and the dialog
		// callback writes into it.
		handlers.append( "<input type='hidden' name='").append(getOidComponent()).append("'");
		prepareOidValue(handlers);
		// The onchange handler is attached to the hidden oid input, which the dialog callback
		// triggers by hand.
		if( !StringUtils.isEmpty( getOnchange())){
			handlers.append(" onchange='").append(getOnchange()).append("'");
		}
		handlers.append(" />");	
		// Types "0" and "5" get an extra hidden input whose name is derived by
		// getFirmPostionComponent.
		if("0".equals(getType()) || "5".equals(getType())){//选公司或部门要记录岗位
			handlers.append( "<input type='hidden' name='").append(this.getFirmPostionComponent()).append("' />");
		}
		handlers.append("</td>");
		handlers.append("</tr></table>");
		setAdvanced(givenAdvanced);
		return handlers;
	}	

	protected void prepareMetaData( StringBuffer handlers ){
		// Falls back to model.property.voExpression on the stack only when the tag did not set
		// one; the result is kept in the field until release.
		this.voExpression = this.voExpression == null ? (String)getStack().findValue("model.property.voExpression") : voExpression;
		// With the inherited doMetaData flag and a bound property, names follow
		// model.<voExpression or oprValueObject>.<property> with _oid and _name suffixes. For
		// example, property "dept" with no voExpression gives model.oprValueObject.dept,
		// model.oprValueObject.dept_oid and model.oprValueObject.dept_name. Values already set on
		// the tag are kept.
		if( doMetaData && getProperty() != null ){
			MProperty mProperty = (MProperty)getStack().findValue( "model.property." + getProperty() );
			if( mProperty != null ){
				if( getDisplayProperty() == null ){
					// Display property and class code come from the metadata relation: the code of
					// the related property and of the related class.
					setDisplayProperty( mProperty.getMRelation().getMProperty().getCode());
				}
				if( getName() == null ){
					if(voExpression != null){
						setName("model." + voExpression+ "." + getProperty() );
					}else{
						setName( "model.oprValueObject." + getProperty() );
					}
				}
				if( getOidComponent() == null ){
					if(voExpression != null){
						setOidComponent( "model." + voExpression + "." + getProperty() + "_oid" );
					}else{
						setOidComponent( "model.oprValueObject." + getProperty() + "_oid" );
					}
				}
				if( getNameComponent() == null ){
					if(voExpression != null){
						setNameComponent( "model." + voExpression + "." + getProperty() + "_name" );
					}else{
						setNameComponent( "model.oprValueObject." + getProperty() + "_name" );
					}
				}
				if( getClassCode() == null ){
					setClassCode( mProperty.getMRelation().getMClass().getCode());
				}
			} else {
				// Without metadata for the property the same names are derived, but
				// displayProperty and classCode stay as given.
				if( getName() == null ){
					if(voExpression != null){
						setName("model." + voExpression+ "." + getProperty());
					}else{
						setName( "model.oprValueObject." + getProperty() );
					}
				}
				if( getOidComponent() == null ){
					if(voExpression != null){
						setOidComponent( "model." + voExpression + "." + getProperty() + "_oid" );
					}else{
						setOidComponent( "model.oprValueObject." + getProperty() + "_oid" );
					}
				}
				if( getNameComponent() == null ){
					if(voExpression != null){
						setNameComponent( "model." + voExpression + "." + getProperty() + "_name" );
					}else{
						setNameComponent( "model.oprValueObject." + getProperty() + "_name" );
					}
				}
			}
			if( getComponent() == null ){
				setComponent( getProperty());
			}
		} else if (doMetaData && getName() != null) {
			// 匿名方式（ 通过name+"_oid"和name+"_name"拿到 nameComponent和oidComponent）
			if( getComponent() == null ){
				// Anonymous use: with only a name, the components are model.<name>_name and
				// model.<name>_oid, with no voExpression prefix.
				setComponent( getName());
			}
			if( getNameComponent() == null ){
				setNameComponent( "model." + getName()+ "_name" );
			}
			if( getOidComponent() == null ){
				setOidComponent( "model." + getName() + "_oid" );
			}
		}
	}
	
	protected void prepareDefaultValue( StringBuffer handlers ){
		// 匿名控件形式或者继承形式（eg.staff.socialStaff.email）
		if( getProperty() == null && getName() != null && getOidValue() == null ){
			// 不通过getValueByProperty，（表达式）直接获取值
			if( getRelative() == null ){
				// Anonymous branch without relative: display text and oid are read as strings
				// directly from the stack paths set by prepareMetaData.
				String valueOf = (String)getStack().findValue(getNameComponent());
				String oidValueOf = (String)getStack().findValue(getOidComponent());
				// When the name text contains a comma, the last character of both the name and oid
				// strings is dropped as a trailing separator.
				if(valueOf!=null && valueOf.toString().indexOf(",") > -1){
					valueOf= valueOf.substring( 0, valueOf.length() - 1);
					oidValueOf = oidValueOf.substring(0,oidValueOf.length() - 1);
				}
				setNameValue( valueOf );
				setOidValue(oidValueOf);
			} else {
				StringBuffer valueOf = new StringBuffer();
				StringBuffer oidValueOf = new StringBuffer();
				String valueString = "";
				if(voExpression != null){
					valueString = "model." + voExpression+ "." + getName();
				}else{
					valueString = "model.oprValueObject." + getName();
				}
				// With relative set, the value is read from model.<voExpression or
				// oprValueObject>.<name>, which may be a collection or a single value object.
				Object o = getStack().findValue(valueString);
				if(o instanceof Collection) {
					Collection c = (Collection) o;
					Object temp = null;
					String name = null;
					String oid = null;
					Object obj = null;
					for(Iterator iter = c.iterator();iter.hasNext();){
						temp = iter.next();
						// Each element is followed through the relative property; elements whose
						// related object is null are skipped. The name falls back to voucherID and
						// then to "".
						obj = BfpBeanUtils.getValueByProperty( temp, getRelative());
						if(obj!=null){
							name = (String)BfpBeanUtils.getValueByProperty(obj, "name");
							if(name==null){
								name = (String)BfpBeanUtils.getValueByProperty(obj,"voucherID");
							} 
							name = (name==null?"":name);
							oid = (String)BfpBeanUtils.getValueByProperty(obj, "oid");
							valueOf.append(name+",");
							// Both strings get a trailing comma per entry; a null oid is appended
							// as the text null.
							oidValueOf.append(oid+",");
						}
					}
				} else if (o instanceof IBfpValueObject ) {
					String name = (String) BfpBeanUtils.getValueByProperty(o, "name");
					if(name==null){
						name = (String)BfpBeanUtils.getValueByProperty(o,"voucherID");
					} 
					name = (name==null?"":name);
					String  oid = (String)BfpBeanUtils.getValueByProperty(o, "oid");
					valueOf.append(name+",");
					oidValueOf.append(oid+",");
				}
				
				// Two entries A/o1 and B/o2 build "A,B," and "o1,o2,", which are trimmed to "A,B"
				// and "o1,o2". When nothing was appended, nameValue and oidValue stay as they
				// were.
				if(valueOf!=null && valueOf.toString().indexOf(",") > -1){
					setNameValue( valueOf.substring( 0, valueOf.length() - 1) );
					setOidValue(oidValueOf.substring(0,oidValueOf.length() - 1));
				}
			}
		// 标准用法：获得VO值
		} else if ( getProperty() != null && getStack().findValue( getName()) != null && getOidValue() == null){
			// Standard branch: runs only when a property is bound, the stack holds a value at the
			// name and no oid is preset.
			StringBuffer valueOf = new StringBuffer();
			StringBuffer oidValueOf = new StringBuffer();
			Object o = getStack().findValue( getName() );
			if(o instanceof Collection) {
				Collection c = (Collection) o;
				String name = null;
				String oid = null;
				Object obj = null;
				for(Iterator iter = c.iterator();iter.hasNext();){
					obj = iter.next();
					if(obj!=null){
						// Collection elements are read directly with "name", not with
						// displayProperty.
						name = (String)BfpBeanUtils.getValueByProperty(obj, "name");
						if(name==null){
							name = (String)BfpBeanUtils.getValueByProperty(obj,"voucherID");
						} 
						name = (name==null?"":name);
						oid = (String)BfpBeanUtils.getValueByProperty(obj, "oid");
						valueOf.append(name+",");
						oidValueOf.append(oid+",");
					}
				}
			} else if (o instanceof IBfpValueObject  ) {
				// A single value object uses displayProperty, defaulting to "name", then
				// voucherID, then "".
				String disPlay = getDisplayProperty()!=null?getDisplayProperty():"name";
				String name = (String) BfpBeanUtils.getValueByProperty(o, disPlay);
				if(name==null){
					name = (String)BfpBeanUtils.getValueByProperty(o,"voucherID");
				} 
				name = (name == null? "" : name);
				String  oid = (String)BfpBeanUtils.getValueByProperty(o, "oid");
				valueOf.append(name+",");
				oidValueOf.append(oid+",");
			}
			if(valueOf!=null && valueOf.toString().indexOf(",") > -1){
				setNameValue( valueOf.substring( 0, valueOf.length() - 1) );
				setOidValue(oidValueOf.substring(0,oidValueOf.length() - 1));
			}
		}
	}

	protected void prepareNameValue( StringBuffer handlers ){
		// A null name gives an empty textarea; otherwise the text is escaped so it cannot close or
		// break the textarea markup.
		handlers.append( getNameValue() == null ? "" : escapeHtml(getNameValue()));
	}

	/**
	 * Escapes the five HTML-significant characters for textarea body text, so "a<b" becomes
	 * "a&lt;b". The text must not be null.
	 */
	private static String escapeHtml( String text ){
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	protected void prepareOidValue( StringBuffer handlers ){
		// Without a preset oid the hidden input gets no value attribute at all.
		if( getOidValue() != null ){
			prepareAttribute( handlers, "value", getOidValue());
		}
	}
		
	protected void prepareDefaultFunction( StringBuffer handlers ){
		// Both are embedded in the generated script; a null lookup is appended as the text null.
		String activityCode = (String)getStack().findValue( "model.mActivity.code");
		String main = (String)getStack().findValue( "model.main" );
		StringBuffer click = new StringBuffer();
		// promptFunc reads the hidden oid value at click time, so the dialog receives the current
		// selection as its value parameter.
		click.append("javascript:");
		click.append("var promptFunc=function(){")
		.append("var hiddenValue=document.all('")
		.append(getOidComponent()).append("').value;")
		.append("window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=")
		.append(activityCode).append("%26value='+hiddenValue+'%26type=").append(getType());
		// multiSelect is "true" unless the attribute is null or "false"; hasCompany and
		// partTimePosition are "true" unless exactly "false", so null counts as true; wholeUnit is
		// "false" when empty or "false".
		String multiSelect = getMultiSelect()==null||"false".equals(getMultiSelect())?"false":"true";
		String hasCompany = "false".equals(getHasCompany())?"false":"true";
		String wholeUnit = StringUtils.isEmpty(getWholeUnit())||"false".equals(getWholeUnit())?"false":"true";
		String relative = getRelative()==null ? "" : getRelative();
		String partTimePosition = "false".equals(getPartTimePosition())?"false":"true";
		
		/** 为了在部门树组件加上新的查询控件
		 *  当选角色/岗位/人员的时候 页面中自动加上 advanced 高级查询界面
		 */
		if("true".equals(multiSelect) && ("0".equals(getType())||"5".equals(getType())||"1".equals(getType()))){
			// This changes the advanced field, so the advanced parameter and the dialog size below
			// use the forced value; createScript restores the given value afterwards.
			setAdvanced(true);
			
		}
		// Boolean fields are appended as the text true or false.
		click.append("%26multiSelect=").append(multiSelect)
		.append("%26hasCompany=").append(hasCompany)
		.append("%26hasSubCompany=").append(this.isHasSubCompany())
		.append("%26wholeUnit=").append(wholeUnit)
		.append("%26setParam=").append(this.isSetParam())
		.append("%26component=").append(this.getComponent())
		.append("%26hasQuitStaff=").append(this.isHasQuitStaff())
		.append("%26onlyLeafDept=").append(this.isOnlyLeafDept())
		.append("%26advanced=").append(this.isAdvanced())
		.append("%26partTimePosition=").append(partTimePosition)
		.append("%26relative=").append(relative)
		.append("%26isCasCade=").append(this.isCasCade())
		.append("%26depType=").append(this.isDepType())//是否展现‘部门类型’页面
		.append("%26asynchronous=").append(this.isAsynchronous());
	
		if(getProperty() != null) {
			// With a property, the metadata oid, the related property code and the multiplicity
			// are added to the URL; missing strings become "".
			String pOid = (String) getStack().findValue( "model.property." + getProperty() +".oid");
			String pPropertyCode = (String) getStack().findValue( "model.property."+ getProperty()+ ".mRelation.mProperty.code");
			short multiplicityType = 1;
			// A non-Short value, or null failing to unbox, lands in the catch, which keeps 1.
			try {
				multiplicityType = (Short)getStack().findValue( "model.property." + getProperty() +".mRelation.mMultiplicityTypeCon");
			} catch (Exception e) {
				multiplicityType = 1;
			}
			click.append("%26propertyOid=").append((pOid == null? "" : pOid))
			     .append("%26propertyPath=").append(getProperty())
			     .append("%26relationPropertyCode=").append(pPropertyCode == null ? "" : pPropertyCode)
			     .append("%26multiplicityType=").append(multiplicityType);
		}
		// Default dialog size is 380 by 480; advanced widens it to 800 for multi-select or 620 for
		// single selection.
		String diaWidth = "380px";
		String diaHeight = "480px";
		if(isAdvanced()){
			if("true".equals(multiSelect)){
				diaWidth = "800px";
				diaHeight = "480px";
			}else{
				diaWidth = "620px";
				diaHeight = "480px";
			}
		}
		// The dialog returns rs, with rs[0] as display text and rs[1] as oid; each field keeps its
		// current value when its entry is null.
		click.append("',null,'status:no;dialogHeight:").append(diaHeight).append(";dialogwidth:").append(diaWidth).append(";scroll=no;',function(rs){")
		.append("if(rs!=null){document.all('")
		.append(getNameComponent()).append("').value=rs[0]==null?(rs[0]==null?")
		.append("document.all('").append(getNameComponent()).append("').value")
		.append(":rs[0]):rs[0];");
		click.append(" document.all('").append(getOidComponent()).append("').value= rs[1]==null?")
			.append("document.all('").append(getOidComponent()).append("').value")
			.append(":rs[1];");
		// Only type "0" writes rs[3], or an empty string, into the firm position hidden input.
		if("0".equals(getType())){
			click.append(" document.all('").append(this.getFirmPostionComponent()).append("').value= rs[3]==null?'':rs[3];");
		}
		// Multi-select with a property removes every element named by the name, then appends one
		// hidden input per rs[2] entry to the first form. An empty rs[2] gets one '' entry, so the
		// field is still submitted.
		if (getProperty()!=null && getMultiSelect() != null && !"false".equals(getMultiSelect()) ) {
			click.append("var os=document.getElementsByName('").append(getName())
				.append("');for(var k=os.length-1; k>=0; k--){os[k].parentNode.removeChild(os[k]);}")
				.append("if(rs[2].length==0)rs[2].push('');")
				.append("for(var i=0;i<rs[2].length;i++){var node=document.createElement('input');")
				.append("node.type='hidden';node.id='").append(getName()).append("';node.name='")
				.append(getName()).append("';node.value=rs[2][i];document.forms[0].appendChild(node)};");
		} else if (getProperty() != null){
			// Single selection with a property reuses the element whose id is the name, creating
			// one in the first form if absent, and stores rs[1].
			click.append("var node=document.getElementById('").append( getName()).append("');")
				.append("if(!node){node=document.createElement('input');node.type='hidden';node.id='")
				.append( getName()).append("';node.name='").append( getName()).append("';")
				.append("document.forms[0].appendChild(node);}")
				.append(";node.value=rs[1];");
		}
		if(!StringUtils.isEmpty(getOnchange())){
			// Setting value from script fires no change event, so the hidden input's onchange is
			// called explicitly.
			click.append("document.all('").append(getOidComponent()).append("').onchange();");
		}
		
		click.append("}");
		click.append("});};");
		
		// When setParam is false the dialog opens at once; otherwise responseEvent first calls
		// setQeruySchemeParam with the component, and the dialog opens only when the response is
		// 'true'.
		click.append("if(!").append(isSetParam()).append(")")
		.append("{")
		.append("promptFunc();")
		.append("}");
		click.append("else{")
		.append("responseEvent('").append(main).append("',")
		.append("'").append(activityCode).append("',")
		.append("'").append("setQeruySchemeParam")
		.append("','&component=").append(getComponent())
		.append("',function(rs){")
		.append("if('true'==rs)promptFunc();}")
		.append(");}");
		
		if( getOnpromptclick() == null ){
			// A caller-supplied onpromptclick takes precedence, and the generated script is
			// discarded.
			setOnpromptclick( click.toString());
		}
	}
	
	public void release() {
		// Resets the attribute fields listed here, then lets the base class release its own state.
		relative = null;
		onpromptclick = null;
		voExpression = null;
		displayProperty = null;
		classCode = null;
		src = "images/prompt.gif";
		nameValue = null;
		oidValue = null;
		multiSelect = null;
		hasCompany = null;
		hasSubCompany = false;
		setParam = false;
		component = null;
		nameComponent = null;
		oidComponent = null;
		wholeUnit = null;
		hasQuitStaff = false;
		onlyLeafDept = false;
		partTimePosition = null;
		casCade = true;
		asynchronous = false;
		depType = true;
		super.release();
	}
	
	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}
}
