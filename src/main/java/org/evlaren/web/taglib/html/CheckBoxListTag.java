/*
 * Extends the WebWork checkbox list tag with defaults taken from model metadata on the value
 * stack. populateParams fills name, list, listKey, listValue, schemeCode and classCode where
 * unset, and applies a disabled status from model.componentStatus, before the parent reads its
 * parameters. After the parent renders the boxes, doEndTag writes a script that ticks the boxes
 * matching the current value and submits an empty value when none is ticked. It then calls
 * release, so the next use starts from defaults.
 */
package org.evlaren.web.taglib.html;

import com.opensymphony.webwork.views.jsp.ui.CheckboxListTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.evlaren.common.util.PropertiesConfig;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.data.Node;

public class CheckBoxListTag extends CheckboxListTag {

	/**
	 * Code of the metadata property looked up as "model.property.<code>".
	 */
	protected String property = null;

	protected boolean doMetaData = true;

	protected String voExpression = null;

	protected String schemeCode = null;

	protected String classCode = null;

	protected boolean setParam = false;

	public void setProperty(String property) {
		this.property = property;
	}

	public void setDoMetaData(boolean doMetaData) {
		this.doMetaData = doMetaData;
	}

	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}
	
	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}
	
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	
	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}
	
	/**
	 * Three cases: a metadata property with a relation, one without a relation, and no usable
	 * metadata. Each fills only the fields still null.
	 */
	protected void prepareMetaData() {
		if (doMetaData && this.property != null) {
			MProperty mproperty = (MProperty) getStack().findValue(
					"model.property."
							+ this.property);
			// An explicit voExpression attribute wins over the one on the value stack.
			voExpression = voExpression == null ? (String) getStack()
					.findValue(
							"model.property.voExpression")
					: voExpression;
			if (mproperty != null) {
				if (this.name == null) {
					if (voExpression != null) {
						setName("model." + voExpression + "." + this.property);
					} else {
						setName("model.oprValueObject"
								+ "." + this.property);
					}
				}
				if (mproperty.getMRelation() != null) {
					if(this.schemeCode==null){
						// Takes the query scheme from the first UI item whose getMUIItemTypeCon()
						// is 1 and whose property code matches; only such items are cast to
						// MPropertyItem.
						List list = (List)getStack().findValue("model.ui.mUIItemList");
						MPropertyItem propertyItem = null;
						for(int i=0;list!=null&&i<list.size();i++){
							if(((MUIItem)list.get(i)).getMUIItemTypeCon()==1){
								if(((MPropertyItem)list.get(i)).getMProperty().getCode().equals(this.property)){
									propertyItem = (MPropertyItem)list.get(i);
									break;
								}
							}
						}
						if(propertyItem!=null&&propertyItem.getMQueryScheme()!=null){
							setSchemeCode(propertyItem.getMQueryScheme().getCode());
						}
					}
					// Related objects are keyed by oid and labelled by the related property's
					// code.
					if(this.listKey == null){
						setListKey("oid");
					}
					if(this.listValue == null){
						setListValue(mproperty.getMRelation().getMProperty().getCode());
					}
					if(this.classCode == null){
						setClassCode(mproperty.getMRelation().getMClass().getCode());
					}
					if(this.list == null){
						// has initial list data.
						List datas = null;
						// The initialData map is keyed by MProperty and matched by oid, not by
						// identity.
						Map initialData = (Map)getStack().findValue("bfpActivityContext.get('initialData')");
						if(initialData!=null){
							for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
								Map.Entry<MProperty, List> entry = (Map.Entry<MProperty, List>) it.next();
								MProperty p = entry.getKey();
								if(p.getOid().equals(mproperty.getOid())){
									datas = entry.getValue();
									break;
								}
							}
						}
						// The options go on the stack under "<code>_list", and list points to that
						// expression. An empty list stands in when nothing matched, so the parent
						// always finds a collection.
						getStack().setValue(mproperty.getCode()+"_list", datas==null?new ArrayList():datas);
						setList(mproperty.getCode()+"_list");
					}
				} else {
					if(this.listKey == null){
						setListKey("key");
					}
					if(this.listValue == null){
						setListValue("value");
					}
					if(this.list == null){
						// Without a relation, options come from "model.<code>" and are read
						// through their key and value properties.
						setList("model." + mproperty.getCode());
					}
				}
			}
		} else {
			// Without metadata, a classCode means value objects (oid, toString()); otherwise
			// key/value entries.
			if(this.classCode != null){
				if(this.listKey == null){
					setListKey("oid");
				}
				if(this.listValue == null){
					setListValue("toString()");
				}
			}else {
				if(this.listKey == null){
					setListKey("key");
				}
				if(this.listValue == null){
					setListValue("value");
				}
			}
		}
	}

	/**
	 * Collects the selected values as quoted script strings: a Node gives its key, an
	 * IBfpValueObject its oid, and anything else toString(); nulls are skipped. Two objects with
	 * oids 5 and 7 give '5','7' once the trailing comma is cut. When nothing is selected, no
	 * script is written.
	 */
	protected StringBuffer createScript() throws JspException{
		String oids = "";
		Object value = getStack().findValue(name);
		if (value instanceof Collection) {
			for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
				Object v = it.next();
				if (v instanceof Node) {
					oids += "'" + ((Node) v).getKey() + "',";
				} else if (v instanceof IBfpValueObject) {
					oids += "'" + ((IBfpValueObject) v).getOid() + "',";
				} else if(v!=null) {
					oids += "'" + v.toString() + "',";
				}
			}
		} else {
			if (value instanceof Node) {
				oids += "'" + ((Node) value).getKey() + "',";
			} else if (value instanceof IBfpValueObject) {
				oids += "'" + ((IBfpValueObject) value).getOid() + "',";
			} else if(value!=null) {
				oids += "'" + value.toString() + "',";
			}
		}
		StringBuffer handlers = new StringBuffer();
		if(oids.length()>0){
			oids = oids.substring(0, oids.length()-1);
			handlers.append("<script>");
			handlers.append("var lists=[" + oids + "];");
			// Each input with this name is checked exactly when its value appears in lists.
			handlers.append("for(var i=0;i<document.getElementsByName('"+name+"').length;i++){");
			handlers.append("var o=document.getElementsByName('"+name+"')[i];");
			handlers.append("var checked=false;");
			handlers.append("for(var j=0;j<lists.length;j++){");
			handlers.append("if(lists[j]==o.value){checked=true;break;}");
			handlers.append("}");
			handlers.append("o.checked=checked;");
			handlers.append("o.onclick=function(){");
			handlers.append("var nochecked=true;");
			handlers.append("for(var j=0;j<document.getElementsByName('"+name+"').length;j++){");
			handlers.append("if(document.getElementsByName('"+name+"')[j].checked){nochecked=false;}");
			handlers.append("};");
			// an empty hidden field submits the name when nothing is checked.
			handlers.append("var tempele=document.getElementById('"+name+"-nochecked');");
			handlers.append("if(nochecked){");
			// The hidden input is created once, found again by its "-nochecked" id, and removed as
			// soon as any box is ticked again.
			handlers.append("if(!tempele){tempele=document.createElement('input');tempele.type='hidden';tempele.name='"+name+"';");
			handlers.append("tempele.id='"+name+"-nochecked';tempele.value='';this.parentNode.appendChild(tempele);}");
			handlers.append("}else{if(tempele){tempele.parentNode.removeChild(tempele);}}");
			handlers.append("}}");
			handlers.append("</script>");
		}
		return handlers;
	}

	protected String getAppPath(){
		String hostable = PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.proxyable");
		if(hostable!=null && hostable.trim().equals("true")){
			String host = PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.proxydomain");
			return host
					+ (((HttpServletRequest) pageContext.getRequest())
							.getContextPath());
		}
		StringBuffer path = new StringBuffer();
		path.append(pageContext.getRequest().getScheme()).append("://");
		path.append(pageContext.getRequest().getServerName()).append(":");
		path.append(pageContext.getRequest().getServerPort());
		path.append(((HttpServletRequest) pageContext.getRequest())
				.getContextPath());
		return path.toString();
	}

	protected void prepareAttribute(StringBuffer handlers, String name,
			Object value) {
		// Null values write no attribute at all.
		if (value == null)
			return;
		handlers.append(" ").append(name).append("=\"").append(value).append(
				"\"");
	}

	public void printHtml(StringBuffer handlers) throws JspException {
		try {
			pageContext.getOut().write(handlers.toString());
		} catch (IOException ex) {
			// Only the message of the IOException is carried over.
			throw new JspException(ex.getMessage());
		}
	}
	
	protected void prepareComponentStatus() {
		if(getStack().findValue("model.componentStatus")!=null){
			Map statusMap = (Map)getStack().findValue("model.componentStatus");
			if(statusMap.size() != 0){
				// The status map is keyed by field name; the first list entry, as a string, sets
				// disabled. An empty map or a missing entry leaves it unchanged.
				List statusList = (List)statusMap.get(this.name);
				if(statusList != null){
					this.setDisabled(statusList.get(0).toString());
				}
			}
		}
	}
	
	@Override
	protected void populateParams() {
		// Metadata comes first because the status lookup uses the name it may set, and both run
		// before super so the parent sees the filled defaults.
		prepareMetaData();
		prepareComponentStatus();
		super.populateParams();
	}

	@Override
	public int doStartTag() throws JspException {
		int rs = super.doStartTag();
		return rs;
	}

	@Override
	public int doEndTag() throws JspException {
		int rs = super.doEndTag();
		// The script is written after the parent's output so the checkboxes already exist when it
		// runs.
		printHtml(createScript());
		this.release();
		return rs;
	}
	
	@Override
	public void release() {
		super.release();
		this.list = null;
		this.listKey = null;
		this.listValue = null;
		this.name = null;
		
		this.property = null;
		this.doMetaData = true;
		this.voExpression = null;
		this.schemeCode = null;
		this.classCode = null;
		this.setParam = false;
	}
}
