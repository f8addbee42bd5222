/*
 * Renders a CKEditor field. A hidden textarea holds the escaped current value from the value
 * stack, and a script that follows loads jQuery and the CKEditor scripts, then replaces that
 * textarea with an editor instance. createScript fixes the order: prepareMetaData settles the
 * field name, which may get an index suffix, and prepareValue writes the content. The script then
 * builds a config object from the readOnly, toolbar, config and autoHeight settings. An
 * instanceReady handler sizes the editor to its parent element and runs after any instanceReady
 * handler a supplied config already carries.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * CKEditor TagSupport.
 */
public class CKEditorTag extends BfpBaseTag {
	/**
	 * <b>toolbar</b>
	 * <p> Set the ckeditor.config.toolbar: an array literal, a toolbar name, or <b>Null</b>.
	 */
	private String toolbar = null;

	// toolbar
	public String getToolbar() {
		return toolbar;
	}

	public void setToolbar(String toolbar) {
		this.toolbar = toolbar;
	}

	/**
	 * <b>readOnly</b>
	 * <p> Set editor ReadOnly.
	 */
	private boolean readOnly = false;

	// readOnly
	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Lower-case alias of the readOnly accessors, so either attribute spelling sets the same
	 * field.
	 */
	public boolean isReadonly() {
		return readOnly;
	}

	public void setReadonly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	// config
	private String config = null;

	public String getConfig() {
		return config;
	}
	
	public void setConfig(String config) {
		this.config = config;
	}
	
	// auto height
	private boolean autoHeight = false;

	public boolean isAutoHeight() {
		return autoHeight;
	}

	public void setAutoHeight(boolean autoHeight) {
		this.autoHeight = autoHeight;
	}
	
	@Override
	protected StringBuffer createScript() throws JspException {
		// The textarea is never shown; CKEDITOR.replace finds it by its name and draws the editor
		// in its place.
		StringBuffer handlers = new StringBuffer("<textarea");
		// Must run before prepareValue and before any getName() below, because it may set the name
		// or rename it with an index suffix.
		prepareMetaData(handlers);
		if(isAutoHeight()){
			handlers.append(" class='autoHeight'");
		}
		handlers.append(" style='display:none'>");
		prepareValue(handlers);
		handlers.append("</textarea>");
		handlers.append("<script type='text/javascript'>");
		// CKEDITOR_BASEPATH is set before ckeditor.js loads so the editor resolves its files under
		// the application's ckeditor directory.
		handlers.append("window.CKEDITOR_BASEPATH='"+getAppPath()+"/ckeditor/';");
		handlers.append("jsLoader(['"+getAppPath()+"/js/jquery.js'," +
				"window.CKEDITOR_BASEPATH+'ckeditor.js'," +
				"window.CKEDITOR_BASEPATH+'config.js'],function(){");
		handlers.append("var element=document.all('"+getName()+"');");
		handlers.append("var ph=element.parentNode.offsetHeight;");
		// The defaults make the editor fill its parent; CKEDITOR.editorConfig from the loaded
		// config.js applies to them before the tag's own settings are added.
		handlers.append("var config={width:'100%',height:'100%',resize_enabled:false};"
				+ "CKEDITOR.editorConfig(config,'" + getAppPath() + "');");
		if(isReadOnly()){
			handlers.append("config.readOnly=true;");
		}
		if(!StringUtils.isEmpty(getToolbar())){
			handlers.append("config.toolbar=");
			// A value starting with "[" is written raw as an array literal. Exactly "Null" gives
			// the Basic toolbar, not expanded and not collapsible. Anything else is quoted as a
			// toolbar name, e.g. "Full" becomes config.toolbar='Full';.
			if(getToolbar().startsWith("[")){
				handlers.append(getToolbar()+";");
			}else if("Null".equals(getToolbar())){
				handlers.append("'Basic';");
				handlers.append("config.toolbarStartupExpanded=false;");
				handlers.append("config.toolbarCanCollapse=false;");
			}else{
				handlers.append("'"+getToolbar()+"';");
			}
		}
		if(!StringUtils.isEmpty(getConfig())){
			// A value starting with "{" is merged as an object literal. Otherwise it is a global
			// variable name, merged only if window has it. The merge runs after readOnly and
			// toolbar, so keys given here override them.
			if(getConfig().startsWith("{")){
				handlers.append("config=$.extend(config,"+getConfig()+");");
			}else{
				handlers.append("if(window['"+getConfig()+"']){");
				handlers.append("config=$.extend(config,"+getConfig()+");");
				handlers.append("}");
			}
		}
		// auto_resize runs when the editor is ready; it resizes the editor to the textarea's
		// parent, growing the parent first when autoHeight is on.
		handlers.append("function auto_resize(ev){");
		handlers.append("var p=element.parentNode;");
		if(isAutoHeight()){
			// auto height content.
			handlers.append("if(!window['getFrameContent']){");
			handlers.append("window['getFrameContent']=function(iframe){");
			handlers.append("var fc;");
			handlers.append("if(iframe.contentDocument){");
			handlers.append("fc=iframe.contentDocument;");
			handlers.append("}else if(iframe.contentWindow){");
			handlers.append("fc=iframe.contentWindow.document;");
			handlers.append("}else if(iframe.document){");
			handlers.append("fc=iframe;");
			handlers.append("}");
			handlers.append("return fc;");
			handlers.append("}");
			handlers.append("}");
			// childNodes[1] of the cke_contents_ element is taken as the editing iframe whose body
			// height is measured.
			handlers.append("var fckContent=getFrameContent(document.all('cke_contents_" + getName() + "').childNodes[1]);");
			handlers.append("var h=$(fckContent.body).height();");
			handlers.append("var t=$(document.all('cke_top_"+this.getName()+"')).height();");
			// The parent only grows, never shrinks: with content h=300 and toolbar t=60, a parent
			// under 435px is set to 435px.
			handlers.append("if($(p).height()<(h+t+75)) $(p).height(h+t+75);");
		}
		handlers.append("invokeblock(function(){element.editor.resize($(p).width()-2,");
		// The editor is 2px smaller than the parent, except that parents under 70px high get 40px
		// added instead, e.g. 50 becomes 90.
		handlers.append("($(p).height()<70?$(p).height()+40:$(p).height()-2));");
		handlers.append("},p);");
		handlers.append("}");
		// init event
		handlers.append("if(!config.on){config.on={};}");
		handlers.append("if(!config.on.instanceReady){config.on.instanceReady=auto_resize;}");
		// A caller-supplied instanceReady handler runs first, then auto_resize.
		handlers.append("else{var temp=config.on.instanceReady;config.on.instanceReady=" +
				"function(ev){temp(ev);auto_resize(ev);}}");
		handlers.append("element.editor=CKEDITOR.replace('");
		handlers.append(getName());
		handlers.append("',");
		handlers.append("config);");
		handlers.append("},null,'seriel');");
		handlers.append("</script>");
		return handlers;
	}
	
	protected void prepareValue(StringBuffer handlers){
		String value = null;
		// An indexed name such as "model.vo.text$index_2" reads its value from the part before
		// "$index_", here "model.vo.text".
		if (StringUtils.test(getName(), "\\$index_\\d+")) {
			String name = getName().substring(0,
					getName().indexOf("$index_"));
			if (getStack().findValue(name) != null) {
				value = BfpTagUtils.parseToStr(getStack().findValue(name));
			}
		} else {
			if (getStack().findValue(getName()) != null) {
				value = BfpTagUtils.parseToStr(getStack().findValue(getName()));
			}
		}
		if(value!=null){
			handlers.append(escapeTextareaContent(value));
		}
	}

	/**
	 * Replaces &, <, >, " and ' with entities and copies every other character, e.g. a<b & 'c'
	 * becomes a&lt;b &amp; &#39;c&#39;, so markup in the value shows as text.
	 */
	private static String escapeTextareaContent(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	protected void prepareMetaData(StringBuffer handlers) {
		// Derives a name from model metadata only when none was given:
		// "model.<voExpression>.<property>", or "model.oprValueObject.<property>" without a
		// voExpression.
		if (doMetaData && getProperty() != null) {
			MProperty property = (MProperty) getStack().findValue(
					"model.property."
							+ getProperty());
			String voExpression = (String) getStack().findValue(
					"model.property.voExpression");
			if (property != null) {
				if (getName() == null) {
					if (voExpression != null) {
						setName("model." + voExpression + "."
								+ getProperty());
					} else {
						setName("model.oprValueObject."
								+ getProperty());
					}
				}
			}
		}
		// indexed tag names get a running index suffix.
		if (getName().endsWith("$index")) {
			// The counter lives on the value stack under "tagIndex_" plus the name with dots
			// turned into underscores, and it starts at 0. The first "a.b$index" becomes
			// "a.b$index_0" and the next "a.b$index_1", which prepareValue then reads from "a.b".
			Object o = getStack().findValue(
					"tagIndex_"
							+ getName().replaceAll(
									"\\.", "_"));
			int preIndex = o == null ? -1 : (Integer) o;
			int cIndex = preIndex + 1;
			getStack().setValue(
					"tagIndex_"
							+ getName().replaceAll(
									"\\.", "_"),
					cIndex);
			setName(getName() + "_" + cIndex);
			getStack().setValue(
					"tagName_"
							+ getName().replaceAll(
									"\\.", "_"),
					cIndex);
		}
		prepareAttribute(handlers, "name", getName());
	}
}
