/*
 * Renders a JSP prompt field: a text input showing one property of a related object, a hidden
 * input for that object's oid, and a button that opens a selection dialog. createScript first
 * calls prepareMetaData, which fills classCode, schemeCode, displayProperty, name and oidValue
 * from the model on the value stack or from the class cache. It then asks a service whether
 * develop navigation is enabled, and emits only an empty hidden div when it is not. The other
 * prepare methods read the derived fields to write the value attributes and to build the focus,
 * blur, key, change and button scripts, so prepareMetaData must run first. release resets every
 * field so the tag instance can be reused.
 */
package org.evlaren.web.taglib.html;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.apache.commons.beanutils.BeanUtils;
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

public class DevelopProcessTag extends BfpBaseHandleTag {

	/**
	 * Text written into the input; hiddenValue holds the other property of the pair, and the focus
	 * and blur scripts swap the two.
	 */
	private String value = null;
	
	private String hiddenValue = null;
	
	private String classCode = null;
	
	private String schemeCode = null;
	
	private String voExpression = null;
	
	/**
	 * Comma pair of property codes of the related class; prepareMetaData rewrites it into the
	 * order hiddenCode,propertyCode, e.g. "code,name".
	 */
	private String displayProperty = null;
	
	/**
	 * When true, the change and button scripts first ask the server to set query scheme
	 * parameters, and open the prompt only if the reply is 'true'.
	 */
	private boolean setParam = false;
	
	/**
	 * When false, the text input is written readonly and the page's own onchange is not chained
	 * into the prompt callbacks.
	 */
	private boolean filter = true;
	
	private String src = "images/prompt.gif";
	
	/**
	 * Written as the input's maxlength attribute.
	 */
	private String size = "200";
	
	private String onpromptclick = null;
	
	private String onpromptchange = null;
	
	private String defaultFocus = null;
	
	private String defaultBlur = null;
	
	private String defaultKeyDown = null;
	
	private String defaultChange = null;
	
	private String defaultPromptClick = null;
	
	/**
	 * Name of the hidden oid input; the button callback writes rs[0] into the element with this
	 * name.
	 */
	private String oidValue =null;
	
	/**
	 * @return the hiddenValue
	 */
	public String getHiddenValue() {
		return hiddenValue;
	}

	/**
	 * @param hiddenValue the hiddenValue to set
	 */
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

	public String getDefaultBlur() {
		return defaultBlur;
	}

	public void setDefaultBlur(String defaultBlur) {
		this.defaultBlur = defaultBlur;
	}

	public String getDefaultChange() {
		return defaultChange;
	}

	public void setDefaultChange(String defaultChange) {
		this.defaultChange = defaultChange;
	}

	public String getDefaultFocus() {
		return defaultFocus;
	}

	public void setDefaultFocus(String defaultFocus) {
		this.defaultFocus = defaultFocus;
	}

	public String getDefaultKeyDown() {
		return defaultKeyDown;
	}

	public void setDefaultKeyDown(String defaultKeyDown) {
		this.defaultKeyDown = defaultKeyDown;
	}

	public String getDefaultPromptClick() {
		return defaultPromptClick;
	}

	public void setDefaultPromptClick(String defaultPromptClick) {
		this.defaultPromptClick = defaultPromptClick;
	}

	public String getOidValue() {
		return oidValue;
	}

	public void setOidValue(String oidValue) {
		this.oidValue = oidValue;
	}

	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		// Runs first because it derives name, classCode, displayProperty and oidValue, which every
		// later step reads.
		prepareMetaData(handlers);
		//创建oid隐藏选项
		if(this.getOidValue()==null){
			// Fallback when prepareMetaData set none, e.g. name "task" gives "task.oid"; it is set
			// before prepareDefaultFunction builds the button script that targets it.
			this.setOidValue(this.getName()+".oid");
		}
		//调用服务的invoker
		IServiceInvoker serviceInvoker = (IServiceInvoker)getStack().findValue("serviceInvoker");
		IBfpValueObject developSettings = null;
		try {
			// A null settings object, or an enableDevelopNavigation that is null or "false",
			// yields only an empty hidden div. Service or reflection failures are printed, and
			// rendering goes on as if navigation were enabled.
			developSettings = (IBfpValueObject)serviceInvoker.servcieInvoker((String)getStack().findValue("mActivity.code"), "getDevelopSettings", new ArrayList());
			if(developSettings==null)return new StringBuffer("<div class='dn developProcess'></div>");
			Object value = BeanUtils.getProperty(developSettings,"enableDevelopNavigation");
			if(value==null||"false".equals(value))return new StringBuffer("<div class='dn developProcess'></div>");
		} catch (BfpException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		//开发流程中的关联任务
		handlers.append("<table name='prompt_").append(this.getName()).append("' class='prompt-tb'><tr><td width=54>关联任务</td><td width=1 style='padding-bottom:4px'>");
		// begin<input>
		handlers.append("<input type=\"text\" ");
		prepareAttribute(handlers, "name", getName());
		prepareAttribute(handlers, "maxlength", this.getSize());
		prepareValue(handlers);
		// Must precede the event preparers, because it rewrites onfocus, onblur, onkeydown and
		// onchange with the swap and prompt scripts.
		prepareDefaultFunction(handlers);
		prepareFocusEvents(handlers);
		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareTextEvents(handlers);

		// Set before prepareStyles so that a default class of "text" is written.
		if (getStyleClass() == null)
			setStyleClass("text");
		if(!this.isFilter()){
			prepareAttribute(handlers, "readonly", "true");
		}
		prepareStyles(handlers);

		// end input</input>
		handlers.append("/>");
		
		//oid
		handlers.append("<input type='hidden' name='").append(this.getOidValue() + "' ");
		// The hidden oid input gets a value only when the name resolves on the stack.
		prepareOidValue(handlers);
		handlers.append("/>");
		
		// The button sits in the row's third cell, which is where the key-down script looks for
		// it.
		handlers.append("</td><td style='padding-top:2px'><input type='button' class='qy' name='img_").append(this.getName() + "'");

		// 设置值域事件 onclick
		handlers.append(" href=\"#\" onclick=\"javaScript:if(this.getAttribute('disabled'))return;")
			.append(getOnpromptclick()).append("\"></input>");

		handlers.append("</td></tr></table>");
		// Read-only or disabled tags get a script that locks the whole table named prompt_<name>.
		if (isReadonly() || isDisabled()) {
			// 只读模式下设置提示框为只读
			handlers.append("<script>setReadOnly('" + "prompt_" + this.getName() + "',true);</script>");
		}

		return handlers;
	}
	
	/**
	 * Derives missing tag settings. With metadata on and a property given, it reads the MProperty
	 * at model.property.<property> and fills the settings from it. Otherwise it only normalises
	 * displayProperty, using the class whose code matches classCode in the TMClass cache. Whenever
	 * a branch completes, displayProperty is stored as hiddenCode,propertyCode.
	 */
	protected void prepareMetaData(StringBuffer handlers) {
		if (doMetaData && getProperty() != null) {
			MProperty property = (MProperty) getStack().findValue("model.property." + getProperty());
			//未指定voExpression时从模型中读取
			voExpression = voExpression == null ? (String) getStack().findValue("model.property.voExpression")
					: voExpression;
			if (property != null) {
				if (getSchemeCode() == null) {
					// The scheme comes from the first UI item of type 1 that is bound to this
					// property, and only if that item has a query scheme.
					List list = (List) getStack().findValue("model.ui.mUIItemList");
					MPropertyItem propertyItem = null;
					for (int i = 0; (list != null) && (i < list.size()); i++) {
						if ((((MUIItem) list.get(i)).getMUIItemTypeCon() == 1)
								&& ((((MPropertyItem) list.get(i)).getMProperty().getCode()).equals(getProperty()))) {
							propertyItem = (MPropertyItem) list.get(i);
							break;
						}
					}
					if ((propertyItem != null) && (propertyItem.getMQueryScheme() != null)) {
						setSchemeCode(propertyItem.getMQueryScheme().getCode());
					}
				}
				String hiddenCode = null;
				String propertyCode = null;
				// The first comma entry is the shown property, defaulting to the relation's target
				// property; the second entry is the hidden property.
				if ((getDisplayProperty() != null) && (getDisplayProperty().split(",").length > 0)) {
					propertyCode = getDisplayProperty().split(",")[0];
				} else {
					propertyCode = property.getMRelation().getMProperty().getCode();
				}
				if ((getDisplayProperty() != null) && (getDisplayProperty().split(",").length > 1)) {
					hiddenCode = getDisplayProperty().split(",")[1];
				} else {
					// With no hidden property given, it is chosen from the related class's
					// properties; when that list is absent, the class is loaded through
					// findMClassByPrimaryKey.
					List l = property.getMRelation().getMClass().getMPropertyList();
					if(l==null){
						List list = new ArrayList();
						list.add(new ServiceParam((String) getStack().findValue("loginNo"), String.class));
						list.add(new ServiceParam(property.getMRelation().getMClass().getOid(), String.class));
						IServiceInvoker serviceInvoker = (IServiceInvoker)getStack().findValue("serviceInvoker");
						MClass tempmclass = null;
						try {
							tempmclass = (MClass)serviceInvoker.servcieInvoker((String) getStack().findValue("mActivity.code"), 
									"findMClassByPrimaryKey", list);
						} catch (BfpException e) {
							e.printStackTrace();
						}
						if(tempmclass!=null){
							l = tempmclass.getMPropertyList();
						}
					}
					if ((l != null) && l.size() > 0) {
						// "code" wins at once, while "voucherID" is kept and the scan goes on in
						// case "code" follows. E.g. [voucherID, name, code] gives "code", [name,
						// voucherID] gives "voucherID", and a list with neither falls back to
						// propertyCode.
						for (Iterator it = l.iterator(); it.hasNext();) {
							String p = ((MProperty) it.next()).getCode();
							if ("code".equals(p)) {
								hiddenCode = "code";
								break;
							} else if ("voucherID".equals(p)) {
								hiddenCode = "voucherID";
							}
						}
					}
					if (hiddenCode == null) {
						hiddenCode = propertyCode;
					}
				}
				// The hidden code is stored first: displayProperty "name" on a class with a code
				// property becomes "code,name", and "a,b" becomes "b,a".
				setDisplayProperty(hiddenCode + "," + propertyCode);
				if (getName() == null) {
					// The default name points at the shown property of the related object, e.g.
					// model.oprValueObject.task.name for property task and propertyCode name.
					if (voExpression != null) {
						setName("model." + voExpression + "." + getProperty() + "." + propertyCode);
					} else {
						setName("model.oprValueObject." + getProperty() + "." + propertyCode);
					}
				}
				//oid
				if (this.getOidValue() == null) {
					// The default oid name is a sibling field, e.g. model.oprValueObject.task_oid.
					if (voExpression != null) {
						setOidValue("model." + voExpression + "." + getProperty() + "_oid");
					} else {
						setOidValue("model.oprValueObject." + getProperty() + "_oid");
					}
				}
				
				if (getClassCode() == null) {
					setClassCode(property.getMRelation().getMClass().getCode());
				}
			}
		} else {
			// Without metadata, this branch runs only when both displayProperty and classCode are
			// given.
			if ((getDisplayProperty() != null) && (getClassCode() != null)) {
				String hiddenCode = null;
				String propertyCode = null;
				// A two-part value is only reversed into hiddenCode,propertyCode below.
				if (getDisplayProperty().split(",").length > 1) {
					propertyCode = getDisplayProperty().split(",")[0];
					hiddenCode = getDisplayProperty().split(",")[1];
				} else {
					propertyCode =  getDisplayProperty().split(",")[0];
					Map hm = ((CacheMap) PreReadingManager._singleton().getFromCache("TMClass", CacheMap.GROUP_KEY))
							.getHmCacheObject();
					if ((hm != null) && (hm.size() > 0)) {
						Collection col = hm.values();
						for (Iterator it = col.iterator(); it.hasNext();) {
							// The inner counter loop advances the shared iterator once per cache
							// entry, so all entries are seen in one pass, and the final break
							// stops a second pass. Choosing code or voucherID follows the same
							// rule as the metadata branch.
							for (int i = 0; i < hm.size(); i++) {
								CacheObject cacheObject = (CacheObject) it.next();
								MClass mc = (MClass) cacheObject.getMValueObject();
								if (getClassCode().equals(mc.getCode())) {
									List l = mc.getMPropertyList();
									if ((l != null) && l.size() > 0) {
										for (Iterator it1 = l.iterator(); it1.hasNext();) {
											String p = ((MProperty) it1.next()).getCode();
											if ("code".equals(p)) {
												hiddenCode = "code";
												break;
											} else if ("voucherID".equals(p)) {
												hiddenCode = "voucherID";
											}
										}
									}
									break;
								}
							}
							break;
						}
					}
				}
				if (hiddenCode == null)
					hiddenCode = propertyCode;
				setDisplayProperty(hiddenCode + "," + propertyCode);
			}
		}
	}
	
	protected void prepareValue(StringBuffer handlers) {
		// With no value given and a name that resolves, both values come from the object holding
		// the property. E.g. name model.oprValueObject.task.name with "code,name" reads task.code
		// into value and task.name into hiddenValue. The name must contain a dot and
		// displayProperty must have two entries, or the substring or index access throws.
		if (getValue() == null && getStack().findValue(getName()) != null) {
			String expression = getName().substring(0, getName().lastIndexOf("."));
			String propertyCode = getDisplayProperty().split(",")[0];
			String hiddenCode = getDisplayProperty().split(",")[1];
			setValue(BfpTagUtils.parseToStr(getStack().findValue(expression + "." + propertyCode)));
			setHiddenValue(BfpTagUtils.parseToStr(getStack().findValue(expression + "." + hiddenCode)));
		}
		prepareAttribute(handlers, "value", getValue());
		prepareAttribute(handlers, "hiddenValue", getHiddenValue());
	}
	
	/**
	 * 增加oid value
	 * @param handlers
	 */
	protected void prepareOidValue(StringBuffer handlers) {
		// Reads the oid of the same parent object, e.g. model.oprValueObject.task.oid for the name
		// above, not the field named by oidValue.
		if (getStack().findValue(getName()) != null) {
			String expression = getName().substring(0, getName().lastIndexOf("."));
			expression = expression + ".oid";
			prepareAttribute(handlers, "value", BfpTagUtils.parseToStr(getStack().findValue(expression)));
		}
	}

	/**
	 * Builds the client scripts, and places each default before any handler the page supplied.
	 * Focus and blur both swap the input's value with its hiddenValue, so focus shows one property
	 * and leaving shows the other again. Read-only inputs and inputs without a hiddenValue are not
	 * swapped.
	 */
	protected void prepareDefaultFunction(StringBuffer handlers) {
		// 设置选择框 onfocus
		setDefaultFocus("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;"
						+ "event.srcElement.value=event.srcElement.hiddenValue;" + "event.srcElement.hiddenValue=temp;" + "}");
		if (getOnfocus() == null) {
			setOnfocus(getDefaultFocus());
		} else {
			setOnfocus(getDefaultFocus() + getOnfocus());
		}
		// 设置选择框 onblur
		setDefaultBlur("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;"
						+ "event.srcElement.value=event.srcElement.hiddenValue;" + "event.srcElement.hiddenValue=temp;" + "}");
		if (getOnblur() == null) {
			setOnblur(getDefaultBlur());
		} else {
			setOnblur(getDefaultBlur() + getOnblur());
		}

		// 设置选择框 onkeydown
		setDefaultKeyDown("if(event.keyCode==119){" + "try{event.srcElement.parentElement.parentElement.cells[2].children(0).fireEvent('onclick');}"
				+ "catch(e){}}");
		// Key code 119 clicks the first child of the row's third cell, which is the prompt button
		// written by createScript.
		if (getOnkeydown() == null) {
			setOnkeydown(getDefaultKeyDown());
		} else {
			setOnkeydown(getDefaultKeyDown() + getOnkeydown());
		}

		// 设置选择框 onchange
		
		String main = (String)getStack().findValue("model.main");
		String activityCode = (String)getStack().findValue("model.mActivity.code");
		
		// The change script runs only when value or hiddenValue is non-empty. It opens a 640 by
		// 380 modal dialog; the inner prompt.action query uses %26 so its parameters stay inside
		// the url parameter, and the typed value is encoded twice.
		StringBuffer funChange = new StringBuffer("javascript:if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){");
		funChange.append("var srcElement=event.srcElement;var value=srcElement.value;");
		funChange.append("var changePromptFunc=function(){");
		
		funChange.append("window.showModalDialog('mainFrame.action?url="
				+ "prompt.action?operation=findByProperty%26activitycode="+activityCode+"%26MClassCode=");
		funChange.append(getClassCode());
		funChange.append("%26property=").append(getDisplayProperty());
		funChange.append("%26relation=").append(getProperty());
		
		if (getVoExpression() != null) {
			funChange.append("%26oprVO=").append(getVoExpression());
		}
		if (getSchemeCode() != null) {
			funChange.append("%26schemeCode=").append(getSchemeCode());
		}
		if (isSetParam()) {
			funChange.append("%26setParam=true");
		}
		funChange.append("%26value='+encodeURIComponent(encodeURIComponent(value))");
		funChange.append(",null,'width:640px;height:380px;',function(rs){");
		
		// Dialog result: rs[1] is shown, falling back to rs[2]; hiddenValue takes rs[2], falling
		// back to rs[1]; the sibling hidden input gets rs[0]. A null result clears all three.
		funChange.append("srcElement.value=rs==null?'':rs[1]==null?rs[2]:rs[1];srcElement.hiddenValue=rs==null?'':rs[2]==null?rs[1]:rs[2];"
				+ "if(srcElement.parentElement.children(1)!=null){srcElement.parentElement.children(1).value="
				+ "rs==null?'':rs[0]==null?'':rs[0];}");

		// 未指定onpromptchange时，在回调中执行原有的onchange事件
		if (getOnpromptchange() == null && getOnchange() != null && isFilter()) {
			// The page's own onchange is chained only when no onpromptchange was given and filter
			// is true.
			funChange.append(getOnchange()).append(";");
		}
		funChange.append("});" // 关闭回调函数)
		);
		funChange.append("};");//关闭changePromptFunc
		// 如果是参数提示框，那么在调用前先请求从服务器端请求参数信息
		funChange.append("if(!").append(isSetParam()).append(")").append("{")
				.append("changePromptFunc();")
			.append("}")
				.append("else{")
				.append("responseEvent('").append(main).append("','").append(activityCode)
				.append("','").append("setQeruySchemeParam','&component=").append(getProperty()==null?getName():getProperty())
				.append("',function(rs){")
				.append("if('true'==rs)changePromptFunc();}").append(");}");
		
		// isSetParam() is embedded as a literal, so the test is fixed when the page renders; the
		// component sent is the property, or the name when no property is set.
		funChange.append("}");//关闭if
		
		// The page's original onchange is saved in defaultChange for the button callback, while
		// onchange itself always ends up as onpromptchange, either the supplied one or the
		// generated script.
		setDefaultChange(getOnchange());
		if (getOnpromptchange() != null) {
			setOnchange(getOnpromptchange());
		} else {
			setOnpromptchange(funChange.toString());
		}

		setOnchange(getOnpromptchange());

		// 设置提示按钮的函数
		StringBuffer click = new StringBuffer();
		// The button calls invoker('prompt','initial'); its callback keeps each field's current
		// value when the matching rs entry is null, and writes rs[0] into the oid input named by
		// oidValue.
		click.append("var promptFunc=function(){");
		click.append("invoker('prompt','initial',null,null,'%26MClassCode=")
				.append(getClassCode()).append("%26property=").append(getDisplayProperty())
				.append("%26relation=").append(getProperty());
		if (getVoExpression() != null) {
			click.append("%26oprVO=").append(getVoExpression());
		}
		if (getSchemeCode() != null) {
			click.append("%26schemeCode=").append(getSchemeCode());
		}
		click.append("%26setParam=").append(isSetParam()).append("',null,null,function(rs){");
		click.append(" document.all('").append(getName())
				.append("').value=rs[1]==null?(rs[2]==null?").append("document.all('")
				.append(getName()).append("').value").append(":rs[2]):rs[1];");
		click.append(" document.all('").append(getName())
				.append("').hiddenValue=rs[2]==null?").append("document.all('")
				.append(getName()).append("').hiddenValue").append(":rs[2];");
		
		//增加oid赋值语句
		click.append(" document.all('").append(this.getOidValue()).append("').value=rs[0]==null?").append("document.all('").append(this.getOidValue()).append("').value").append(":rs[0];");
		
		// Chains the page's original onchange after a selection when filter is true.
		if (getDefaultChange() != null && isFilter()){
			click.append(getDefaultChange()).append(";");
		}
		click.append("});};");
		// As in the change script, with setParam the prompt opens only after the server answers
		// 'true'.
		click.append("if(!").append(isSetParam()).append(")").append("{")
				.append("promptFunc();")
			.append("}")
				.append("else{")
				.append("responseEvent('").append(main).append("','").append(activityCode)
				.append("','").append("setQeruySchemeParam','&component=").append(getProperty()==null?getName():getProperty())
				.append("',function(rs){")
				.append("if('true'==rs)promptFunc();}").append(");}");
		setDefaultPromptClick(click.toString());
		// A supplied onpromptclick is kept as is; the generated default first returns when the
		// button is disabled.
		if (getOnpromptclick() == null) {
			setOnpromptclick("if(this.disabled){return false};" + click.toString());
		}
	}
	
	/**
	 * Restores every field to its declared default before the base class releases its own state,
	 * so a reused tag instance starts from defaults.
	 */
	public void release() {
		value = null;
		hiddenValue = null;
		classCode = null;
		schemeCode = null;
		voExpression = null;
		displayProperty = null;
		setParam = false;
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
		oidValue =null;
		super.release();
	}
}
