package org.evlaren.web.taglib.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class  TreePromptpickerTag  extends BfpBaseHandleTag {

	private String value = null;

	private String hiddenValue = null;

	/***
	 * prompt类型，决定隐藏值的来源
	 * 0 - code
	 * 1 - voucherID
	 * 其他 - 显示值本身
	 */
	private String type = "0";
	
	private String classCode = null;

	private String voExpression = null;

	private String displayProperty = null;

	private boolean leaf = true;

	private String src = "images/prompt.gif";

	private String size = "200";

	private String onpromptclick = null;
	
	private String filter = null;
	
	private boolean setParam = false;

	private String defaultFocus = null;

	private String defaultBlur = null;

	private String defaultKeyDown = null;

	private String defaultPromptClick = null;
	
	private String defaultChange = null;

	private String oidValue = null;
	
	private boolean multiSelect = false;
	
	private String oids;

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getDefaultBlur() {
		return defaultBlur;
	}

	public void setDefaultBlur(String defaultBlur) {
		this.defaultBlur = defaultBlur;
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

	public String getDisplayProperty() {
		return displayProperty;
	}

	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}

	public String getHiddenValue() {
		return hiddenValue;
	}

	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}

	public String getOidValue() {
		return oidValue;
	}

	public void setOidValue(String oidValue) {
		this.oidValue = oidValue;
	}

	public String getOnpromptclick() {
		return onpromptclick;
	}

	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public boolean isSetParam() {
		return setParam;
	}

	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}

	
	public String getDefaultChange() {
		return defaultChange;
	}

	public void setDefaultChange(String defaultChange) {
		this.defaultChange = defaultChange;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getVoExpression() {
		return voExpression;
	}

	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}


	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public String getOids() {
		return oids;
	}

	public void setOids(String oids) {
		this.oids = oids;
	}

	/**
	 * create tree prompt picker
	 */
	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		prepareMetaData(handlers);

		// 生成oid字段
		if (getOidValue() == null)
			setOidValue(getName() + ".oid");
		handlers.append("<table name='prompt_")
				.append(getName()).append("' class='prompt-tb'><tr><td width=1>");
		
		boolean isMulti=isMultiSelect();
		
		if(isMulti)
			handlers.append("<textarea ");
		else
			handlers.append("<input type=\"text\" ");
		
		prepareAttribute(handlers, "name", getName());
		prepareAttribute(handlers, "maxlength", getSize());
		prepareValue(handlers);
		prepareDefaultFunction(handlers);
		prepareFocusEvents(handlers);
		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareTextEvents(handlers);
		
		String sc=isMulti?"textarea":"text";
		if(this.getStyleClass()==null)
			this.setStyleClass(sc);
		else
			this.setStyleClass(this.getStyleClass()+" "+sc);
		
		if(isMulti)
			prepareAttribute(handlers, "readonly", "true");
		
		prepareStyles(handlers);
		if(isMulti){
			handlers.append(">");
			handlers.append(StringEscapeUtils.escapeHtml(getValue()));
			handlers.append("</textarea>");
			handlers.append("<script>document.all('").append(getName()).append("').hiddenValue='").append(StringEscapeUtils.escapeJavaScript(getHiddenValue())).append("';</script>");
		}else
			handlers.append("/>");
		
		handlers.append("<input type='hidden' name='").append(getOidValue()+"' ");
		prepareOidValue(handlers);
		handlers.append(">");

		handlers.append("</td><td style='padding-top:4px'><a type='button' class='qy' name='img_").append(getName()+"'");
		handlers.append(" href=\"#\" onclick=\"").append("javaScript:").append(this.getOnpromptclick()).append("\"></a>");
		handlers.append("</td></tr></table>");
		// lock the control when readonly or disabled
		if (this.isReadonly() || isDisabled()) {
			StringBuffer readonly = new StringBuffer();
			readonly.append("<script>");
			readonly.append("setReadOnly('prompt_").append(this.getName())
					.append("',true);");
			readonly.append("</script>");
			handlers.append(readonly.toString());
		}
		return handlers;
	}

	/*
	 * prepare metadata
	 */
	protected void prepareMetaData(StringBuffer handlers) {
		if (!this.doMetaData) return;
		if (this.getProperty() != null) {
			MProperty property = (MProperty) this.getStack().findValue(
					"model.property." + this.getProperty());

			voExpression = voExpression==null? (String)this.getStack().findValue( "model.property.voExpression" ): voExpression;
			if (property != null) {
				// name
				if (this.getName() == null) {
					if (voExpression != null)
						this.setName("model." + voExpression + "." + this.getProperty()
								+ "."
								+ property.getMRelation().getMProperty().getCode());
					else
						this.setName("model.oprValueObject."+this.getProperty()
								+ "."
								+ property.getMRelation().getMProperty().getCode());
				}

				// oidValue
				if (this.getOidValue() == null) {
					if (voExpression != null)
						this.setOidValue("model." + voExpression + "." + this.getProperty()
								+  "_oid");
					else
						this.setOidValue("model.oprValueObject."+this.getProperty()
								+ "_oid");
				}

				// classCode
				if (this.getClassCode() == null) {
					String classCode = property.getMRelation().getMClass()
							.getCode();
					this.setClassCode(classCode);
				}

				// displayProperty
				if (this.getDisplayProperty() == null) {
					String propertyCode = null, hiddenCode = null;
					if (this.getDisplayProperty() != null && this.getDisplayProperty().split(",").length > 0)
						propertyCode = this.getDisplayProperty().split(",")[0];
					else
						propertyCode = property.getMRelation().getMProperty().getCode();
					if (this.getDisplayProperty() != null && this.getDisplayProperty().split(",").length > 1)
						hiddenCode = this.getDisplayProperty().split(",")[1];
					else {
						List l = property.getMRelation().getMClass()
								.getMPropertyList();
						// property list not loaded: fetch the class through the service
						if(l == null){
							List<ServiceParam> list = new ArrayList<ServiceParam>();
							list.add(new ServiceParam((String)getStack().findValue("loginNo"),String.class));
							list.add(new ServiceParam(property.getMRelation().getMClass().getOid(),String.class));
							IServiceInvoker serviceInvoker = (IServiceInvoker)getStack().findValue("serviceInvoker"); 
							MClass tempmclass = null;
							try {
								tempmclass = (MClass)serviceInvoker.servcieInvoker((String)this.getStack().findValue("mActivity.code"), "findMClassByPrimaryKey", list);
							} catch (BfpException e) {
								e.printStackTrace();
							}
							if(tempmclass != null)
								l = tempmclass.getMPropertyList();
						}
						if (l != null && l.size() > 0) {
							Iterator it = l.iterator();
							while (it.hasNext()) {
								String p = ((MProperty) it.next()).getCode();
								if ("code".equals(p)) {
									hiddenCode = "code";
									break;
								}
								if ("voucherID".equals(p)) {
									hiddenCode = "voucherID";
									continue;
								}
								if ("struId".equals(p)) {
									hiddenCode = "struId";
								}
							}
						}
						if (hiddenCode == null)
							hiddenCode = propertyCode;
					}
					this.setDisplayProperty(propertyCode + "," + hiddenCode);
				}
			}
		}
	}

	/*
	 * prepare value and hiddenValue
	 */
	protected void prepareValue(StringBuffer handlers) {
		// 多值辅助核算
		if(isMultiSelect()){
			String pname = null;
			if(this.getProperty()!=null){
				pname = "model."+(this.getVoExpression()==null?"oprValueObject":this.getVoExpression())+ "."+this.getProperty();
			} else {
				pname = this.getName();
			}
			String name = "";
			String oids = "";
			if(getValue()==null&&this.getStack().findValue(pname)!=null){
				String expression = pname.substring(0, pname
						.lastIndexOf("."));
				String propertyCode = this.getDisplayProperty().split(",")[0];
				String hiddenCode = this.getDisplayProperty().split(",").length>1?this.getDisplayProperty().split(",")[1]:null;

				Object o = this.getStack().findValue( pname );
			
				if(o instanceof Collection){
					Collection c=(Collection)o;
					if(c!=null&&c.size()>0){
						java.util.Iterator it=c.iterator();
						while(it.hasNext()){
							IBfpValueObject vo=(IBfpValueObject)it.next();
							try {
								String voName = (String)Ognl.getValue(propertyCode, vo);
								oids += (vo.getOid()+",");
								name += (voName+",");
							} catch (OgnlException e) {
								e.printStackTrace();
							}
						}
					}
					if(oids.length()>0)
						oids = oids.substring(0,oids.length()-1);
					if(name.length()>0)
						name = name.substring(0,name.length()-1);
				}else{
					try {
						oids = (String)Ognl.getValue("oid", o);
						name = (String)Ognl.getValue(propertyCode, o);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
			setValue(BfpTagUtils.parseToStr(name));
			setHiddenValue(BfpTagUtils.parseToStr(oids));
			setOids(BfpTagUtils.parseToStr(oids));
		}else{ 
			if (getValue() == null
					&& this.getStack().findValue(this.getName()) != null) {// 初始化
				
				setValue(BfpTagUtils.parseToStr(this.getStack().findValue(this.getName())));

				String expression = this.getName().lastIndexOf(".")<0 ? null : this.getName().substring(0, this.getName()
						.lastIndexOf("."));
				if(expression==null)
					expression = this.getName();
				else if(this.getType().equals("0"))
					expression = expression + ".code";
				else if(this.getType().equals("1"))
					expression = expression +  ".voucherID";
				else
					expression = this.getName();
				
				setHiddenValue(BfpTagUtils.parseToStr(this.getStack().findValue(
						expression)));
			}
	
			prepareAttribute(handlers, "value", getValue());
	
			prepareAttribute(handlers, "hiddenValue", getHiddenValue());
		}
	}

	/*
	 * prepare default function
	 */
	protected void prepareDefaultFunction(StringBuffer handlers) {
		this.setDefaultFocus("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;" +
				"event.srcElement.value=event.srcElement.hiddenValue;" +
				"event.srcElement.hiddenValue=temp;}");
		if (this.getOnfocus() == null)
			this.setOnfocus(getDefaultFocus());
		else
			this.setOnfocus(getDefaultFocus() + this.getOnfocus());
		
		this.setDefaultBlur("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;" +
				"event.srcElement.value=event.srcElement.hiddenValue;" +
				"event.srcElement.hiddenValue=temp;}");
		if (this.getOnblur() == null)
			this.setOnblur(getDefaultBlur());
		else
			this.setOnblur(getDefaultBlur() + this.getOnblur());

		this.setDefaultKeyDown("if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}};"+
							   "if(event.keyCode==13){try{event.srcElement.fireEvent('onchange');}catch(e){}}");
		if (this.getOnkeydown() == null)
			this.setOnkeydown(getDefaultKeyDown());
		else
			this.setOnkeydown(getDefaultKeyDown() + this.getOnkeydown());

		String activityCode = (String)getStack().findValue("model.mActivity.code");
        String main = (String)getStack().findValue("model.main");
        StringBuffer funChange = new StringBuffer();
        
        String action = "";
        if("DocumentDirectory".equals(this.getClassCode()))
        	action = "DocTreePrompt";
        else
        	action = "treePrompt";
        
        int width = 640;
        int height = 390;
        
        if(this.getClassCode() != null){
        	MClass mClass = (MClass)getStack().findValue("getMClass('"+this.getClassCode()+"')");
        	String code = mClass==null?null:(mClass.getSuperClass()==null?mClass.getCode():mClass.getSuperClass().getCode());
        	if(code!=null && !"GeneralBasicData".equals(code) && !"TreeBasicData".equals(code) && !"HdBasicData".equals(code) && !"HdBasicDataDetail".equals(code) && !"OrgUnit".equals(code) && !"HdVoucherDetail".equals(code)){
        	  width = 1024;
        	  height = 768;
        	}
        }
        
        funChange.append("javascript:if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){");
        funChange.append("var srcElement=event.srcElement;var value=srcElement.value;");
        funChange.append("var changePromptFunc=function(){")
        		 .append("if(!value){srcElement.value='';srcElement.hiddenValue='';if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value='';}");
        if(this.getOnchange()!=null){
        	funChange.append(this.getOnchange()).append(";");
        }
		funChange.append("return;}")
		.append("window.showModalDialog('mainFrame.action?url=").append(action).append(".action?operation=findByProperty")
		.append("%26activitycode="+activityCode)
		.append("%26MClassCode="+this.getClassCode())
		.append("%26property="+this.getDisplayProperty())
		.append("%26relation="+this.getProperty())
		.append("%26srcMain="+main)
		.append("%26async=false")
		.append("%26srcComponent="+(this.getProperty()==null?this.getName():this.getProperty()) )
		.append("%26setParam="+isSetParam())
		.append("%26width="+width)
        .append("%26height="+height);
		if(this.getVoExpression()!=null)
			funChange.append("%26oprVO="+this.getVoExpression());
		if(this.getFilter()!=null){
			funChange.append("%26filter=");
			this.prepareFilter(funChange);
		}
		if(isSetParam())
			funChange.append("%26setParam=").append("true");
		
		funChange.append("%26type=").append(this.getType());
		
		
		funChange.append("%26value='+encodeURIComponent(encodeURIComponent(value)),'").append(isLeaf())
		.append("','status:no;dialogHeight:0px;dialogwidth:0px;scroll=no;',function(rs){")
		.append("srcElement.value=rs==null?'':rs[1]==null?'':rs[1];")
		.append("srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];")
		.append("if($(srcElement).next().length>0){$(srcElement).next()[0].value=rs==null?'':rs[0]==null?'':rs[0];}");
		if(this.getOnchange()!=null){
        	funChange.append(this.getOnchange()).append(";");
        }
        funChange.append("});").append("};");
        funChange.append("if(!").append(isSetParam()).append(")")
		.append("{")
		.append("changePromptFunc();")
		.append("}")
		.append("else{if(value){srcElement.value='';}")
		.append("responseEvent('").append(main).append("','").append(activityCode).append("','")
		.append("setQeruySchemeParam','&component=").append(this.getProperty()==null?this.getName():this.getProperty()).append("&type=").append(this.getType()).append("',function(rs){")
		.append("if('true'==rs)changePromptFunc();}").append(");}");
		funChange.append("}");
		this.setDefaultChange(this.getOnchange());
        this.setOnchange(funChange.toString());

		StringBuffer click = new StringBuffer();
		if(isMultiSelect()){
			click.append("window.multiInitData=function(){").append("if(document.all('").append(getName()).append("').hiddenValue){")
			.append("var hiddenValues=document.all('").append(getName()).append("').hiddenValue.split(',');")
			.append("var texts=document.all('").append(getName()).append("').value.split(',');")
			.append("var values=[];")
			.append("for(var i=0;i<hiddenValues.length;i++){values.push([hiddenValues[i],texts[i],])}")
			.append("return values;}};");
		}
		
		click.append("var promptFunc=function(){")
		.append("invoker('"+action+"','initial',null,null,'%26MClassCode="+this.getClassCode()+"%26property="+this.getDisplayProperty()+"%26relation="+this.getProperty()+"%26srcMain="+main+"%26multiSelect="+isMultiSelect()+"%26async=false%26srcComponent="+(this.getProperty()==null?this.getName():this.getProperty())+"%26setParam="+isSetParam());
		if(this.getVoExpression()!=null)
			click.append("%26oprVO="+this.getVoExpression());
		if(this.getType() != null)
			click.append("%26type=").append(this.getType());
		if(this.getFilter()!=null){
			click.append("%26filter=");
			this.prepareFilter(click);
		}
		click.append("','").append(isLeaf())
		.append("','width:"+width+";height:"+height+"',function(rs){");
		if(isMultiSelect()){
			String pname = null;
			if(this.getProperty()!=null){
				pname = "model."+this.getVoExpression()+ "."+this.getProperty();
			} else {
				pname = this.getName()+"_oid";
			}
			click.append("if(!rs||typeof(rs)=='string'){return};");
			click.append("var os=document.getElementsByName('").append(pname).append("')")
				.append(";for(var k=os.length-1; k>=0; k--){os[k].parentNode.removeChild(os[k]);}")
				.append(";var oids='';var names = ''")
				.append(";for(var i=0;i<rs.length;i++)")

							.append("{var node=document.createElement('input');node.type='hidden'")
							.append(";node.id='").append(pname).append("'").append(";node.name='").append(pname).append("'")
							.append(";node.value=rs[i][0]")
							.append(";document.forms[0].appendChild(node)")
							.append(";oids+=rs[i][0];names+=rs[i][1];if(i!=rs.length-1){oids+=',';names+=',';}}")
							.append(";");
	
			click.append(" document.all('").append(this.getName()).append("').value")
			.append("= names==null? document.all('"+this.getName()+"').value : names;");
							
						
			click.append(" document.all('").append(this.getName()).append("').hiddenValue")
								  .append("= oids==null? document.all('"+this.getName()+"').hiddenValue : oids;")
								  .append(" if(document.all('").append(this.getOidValue()).append("'))document.all('").append(this.getOidValue()).append("').parentNode.removeChild(document.all('").append(this.getOidValue()).append("'));");
		}
		else{
		click.append(" document.all('").append(this.getName()).append("').value")
		               .append("=").append("rs[1]==null?")
							 .append("(rs[2]==null?") //优化：解决当rs没有值时，prompt控件为空白
							 .append("document.all('"+this.getName()+"').value")
							 .append(":rs[2])")
							 .append(":rs[1];")
							 
						.append(" document.all('").append(this.getName()).append("').hiddenValue")
								  .append("=rs[2]==null?")
								  //优化：解决当rs没有值时，prompt控件为空白
								  .append("document.all('"+this.getName()+"').hiddenValue")
								  .append(":rs[2];")
								  
							.append(" document.all('").append(this.getOidValue()).append("').value")
								  .append("=rs[0]==null?")
								  .append("document.all('"+this.getOidValue()+"').value")
								  .append(":rs[0];");
		}
		if(this.getDefaultChange()!=null){
			click.append(this.getDefaultChange()).append(";");
		}
		click.append("});};");

		click.append("if(!").append(isSetParam()).append(")")
		.append("{")
		.append("promptFunc();")
		.append("}")
		.append("else{")
		.append("responseEvent('").append(main).append("','").append(activityCode).append("','")
		.append("setQeruySchemeParam','&component=").append(this.getProperty()==null?this.getName():this.getProperty()).append("&type=").append(this.getType()).append("',function(rs){")
		.append("if('true'==rs)promptFunc();}").append(");}");
		
		this.setDefaultPromptClick(click.toString());

		if (this.getOnpromptclick() == null)
			this.setOnpromptclick("if(this.disabled){return false};"+getDefaultPromptClick());

	}

	/*
	 * prepare oid value
	 */
	protected void prepareOidValue(StringBuffer handlers) {
		if(isMultiSelect()){
			prepareAttribute(handlers, "value", getOids());
		} else if (this.getStack().findValue(this.getName()) != null && this.getName().lastIndexOf(".")>=0) {
			String expression = this.getName().substring(0, this.getName()
					.lastIndexOf("."));
			expression = expression + ".oid";
			prepareAttribute(handlers, "value", BfpTagUtils.parseToStr(this.getStack()
					.findValue(expression)));
		}
	}
	
	protected void prepareFilter(StringBuffer handlers){
		String filter =getFilter();
		if(filter.indexOf(",")!=-1){
			String[] properties = StringUtils.split(filter, ",");
			for(int i=0;i<properties.length;i++){
				if(properties[i].indexOf("|")<0){
					String val = (String)this.getStack().findValue("model.oprValueObject."+properties[i]);
					if(val!=null)
						handlers.append(properties[i]).append("|").append(escapeScriptValue(val)).append(",");
				}else
					handlers.append(properties[i]).append(",");
			}
			// strip the trailing separator only when one was written
			if(handlers.length()>0 && handlers.charAt(handlers.length()-1)==',')
				handlers.deleteCharAt(handlers.length()-1);
			return;
		}else{
			if(filter.indexOf("|")<0){
				String val = (String)this.getStack().findValue("model.oprValueObject."+filter);
				if(val!=null)
					handlers.append(filter).append("|").append(escapeScriptValue(val));
			}else
				handlers.append(filter);
		}
		
	}

	private static String escapeScriptValue(String val){
		String s = StringEscapeUtils.escapeJavaScript(val);
		s = StringUtils.replace(s, "\\\"", "\\u0022");
		s = StringUtils.replace(s, "&", "\\u0026");
		s = StringUtils.replace(s, "<", "\\u003c");
		s = StringUtils.replace(s, ">", "\\u003e");
		return s;
	}

	@Override
	public void release() {
		value = null;
		hiddenValue = null;
		type = "0";
		classCode = null;
		voExpression = null;
		displayProperty = null;
		src = "images/prompt.gif";
		size = "200";
		onpromptclick = null;
		defaultFocus = null;
		defaultBlur = null;
		defaultKeyDown = null;
		defaultPromptClick = null;
		setParam = false;
		oidValue = null;
		multiSelect = false;
		oids=null;
		super.release();
	}

}
