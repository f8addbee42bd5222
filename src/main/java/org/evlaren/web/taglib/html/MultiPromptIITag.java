/*
 * Renders a JSP prompt picker that can hold several chosen records: a hidden textarea (Multi mode)
 * or hidden text input, hidden oid inputs, a pick button, a delete button, and a jqGrid table
 * listing the chosen rows. createScript drives the flow: prepareMetaData fills the display
 * property, field names, class code and scheme code from model metadata or the class cache;
 * prepareValue reads the bound value from the value stack; prepareDefaultFunction builds the
 * focus, blur, key, change and click scripts. tableValue is shared state: prepareValue fills it,
 * createScript reads it, and release clears it along with width, colWidth, height and title.
 */
package org.evlaren.web.taglib.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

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
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * getPromptType and setPromptType read and write the local multi field, which starts as "Multi",
 * so the tag is in multi-select mode unless a page sets another type.
 */
public class MultiPromptIITag extends PromptpickerIITag {

	private String width="180";
	/**
	 * Comma-separated grid column widths, matched by position to the display properties; the
	 * default gives only the first column a width.
	 */
	private String colWidth="100";
	private String height="100";
	/**
	 * Comma-separated grid column headings; when null the grid gets no colNames entries.
	 */
	private String title=null;
	private String multi="Multi";
	/**
	 * Chosen rows, each a JSONObject keyed by display property codes plus "oid", with values as
	 * text.
	 */
	private JSONArray tableValue=new JSONArray();

	public String getColWidth() {
		return colWidth;
	}

	public void setColWidth(String colWidth) {
		this.colWidth = colWidth;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public JSONArray getTableValue() {
		return tableValue;
	}

	@Override
	public String getPromptType() {
		return multi;
	}

	@Override
	public void setPromptType(String promptType) {
		this.multi = promptType;
	}

	/**
	 * 生成多条选择数据的标签浏览器脚本
	 *
	 * @return 返回生成的HTML文本
	 */
	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		// Must run first, because it may set name, oidValue, displayProperty and classCode, which
		// every later step reads.
		prepareMetaData(handlers);

		// Falls back to "<name>.oid" only when neither the page nor the metadata supplied an oid
		// field name.
		if (getOidValue() == null){
			setOidValue(getName() + ".oid");
		}

		// 输入文本框
		handlers.append("<table name='prompt_" + getName()
				+ "' class='prompt-tb' width='"+getWidth()+"' height='"+getHeight()+"'><tr><td height=1 style='text-align:right;'>");

		// 非多选模式时清空选择类型
		boolean isMulti=false;
		// Any type other than exactly "Multi" is cleared to null, so later checks see only "Multi"
		// or null, and the click URL carries promptType=null in that case.
		if(getPromptType()!=null&&"Multi".equals(getPromptType()))
			isMulti=true;
		else
			setPromptType(null);

		if(isMulti)
			handlers.append("<textarea style='display:none' ");
		else
			handlers.append("<input type=\"text\" style='display:none' ");

		prepareAttribute (handlers, "name", getName());
		// In Multi mode this writes no attribute; it fills tableValue and value, which the
		// textarea body and the hidden oid inputs below depend on.
		prepareValue(handlers);
		prepareDefaultFunction(handlers);
		prepareFocusEvents (handlers);
		prepareKeyEvents (handlers);
		prepareMouseEvents (handlers);
		prepareTextEvents (handlers);

		// The "text" class is added only in single mode; for example styleClass "big" becomes "big
		// text".
		if (getStyleClass() == null && !isMulti)
			setStyleClass("text");
		else if (!isMulti)
			setStyleClass(getStyleClass() + " text");
		prepareStyles (handlers);

		// Multi mode is always read-only; single mode allows typing only when filter is on.
		if (!isFilter() || isMulti) {
			prepareAttribute(handlers, "readonly", "true");
		}

		if(isMulti){
			handlers.append(">");
			handlers.append(escapeHtml(getValue()));
			handlers.append("</textarea>");
		}else
			handlers.append("/>");

		// One hidden input per row, all sharing one name and id so the form posts the oids as
		// repeated values; with no rows none is written, and the click script creates them later.
		if(getPromptType()!=null&&"Multi".equals(getPromptType())){
			if(getTableValue().size()>0){
				String pname=null;
				if(getProperty()!=null)
					pname="model."+getVoExpression()+"."+getProperty();
				else
					pname=getName()+"_oid";
				for(int i=0;i<getTableValue().size();i++){
					JSONObject row=(JSONObject)getTableValue().get(i);
					String oid=(String)row.get("oid");
					handlers.append("<input type='hidden' name='"+pname+"'").append(" id='"+pname+"' value='").append(escapeHtml(oid)).append("'/>");
				}
			}
		}else{
			// Single mode has one hidden oid input named by oidValue.
			handlers.append("<input type='hidden' name='"+getOidValue()+"' ");
			prepareOidValue(handlers);
			handlers.append("/>");
		}

		// 图片按钮
		handlers.append("<input type='button' class='qy' name='img_" + getName() + "'");
		// Runs the click script from prepareDefaultFunction unless the page supplied its own.
		handlers.append(" href=\"#\" onclick=\"javaScript:" + getOnpromptclick()
				+ "\"></input>");

		handlers.append("<span style='display:inline-block;width:10px;'></span><input type='button' class='del' name='img_del_" + getName() + "'");
		handlers.append(" href=\"#\" onclick=\"javaScript:");

		String pname=null;
		if(getProperty()!=null)
			pname="model."+getVoExpression()+"."+getProperty();
		else
			pname=getName()+"_oid";

		// When only one oid input is left its value is blanked instead of removing it, so a later
		// pick can reuse it; otherwise the input whose value matches the selected grid row's
		// hidden value is removed.
		handlers.append("var os=document.getElementsByName('").append(pname).append("');")
		.append("for(var i=0;i<os.length;i++){if(os.length==1){os[i].value='';break;};if(os[i].value==document.all('tb_"+getName()+"').getCurrentHiddenValue()){os[i].parentNode.removeChild(os[i]);}}");

		// The grid row is removed after the oid input, because the match above reads the current
		// row.
		handlers.append("document.all('tb_"+getName()+"').deleteRow();").append("\"></input>");

		// 标签浏览器
		handlers.append("</td></tr>");
		handlers.append("<tr><td valign='top'>");
		handlers.append("<table id='tb_"+getName()+"' class='tal'></table>");

		// jsLoader loads jqGrid.js and then runs the callback that creates the grid with local
		// data.
		handlers.append("<div class='dn'><script type=\"text/javascript\">");
		handlers.append("jsLoader(['"+getAppPath()+"/js/jqGrid.js'],function(){");

		handlers.append("var params={");

		handlers.append("name:'tb_"+getName()+"',");

		// 标题
		StringBuffer colNames=new StringBuffer();
		// For example title "Code,Name" gives 'Code','Name','prompt0Hiddenoid', the last heading
		// being for the hidden oid column.
		if(getTitle()!=null){
			String[] titles=getTitle().split(",");
			for(int i=0;i<titles.length;i++)
				colNames.append("'"+titles[i]+"',");
			colNames.append("'prompt0Hiddenoid'");
		}

		StringBuffer colModel=new StringBuffer();

		if(getDisplayProperty()!=null){
			String[] disp=getDisplayProperty().split(",");
			String[] col=getColWidth()==null?null:getColWidth().split(",");
			for(int i=0;i<disp.length;i++){
				// A missing width falls back to "200"; with displayProperty "code,name" and
				// colWidth "100", code gets 100, name gets 200, and oid gets index 2.
				String w=(col==null||col.length-1<i)?"200":col[i];
				colModel.append("{name:'"+disp[i]+"',width:'"+w+"',index:"+i+"},");
			}
			colModel.append("{name:'oid',index:"+disp.length+",hidden:true}");
		}

		handlers.append("local:true,");
		handlers.append("colNames:["+colNames+"],");
		handlers.append("colModel:["+colModel+"],");
		// Rows go through toScriptJson because the JSON is placed inside an inline script element.
		handlers.append("data:"+toScriptJson(getTableValue())+"};JqGrid.create(params);},null,'seriel');");

		if(getTableValue().size()>0){
			// When rows exist, afterInit also inserts each row into the grid after it is set up.
			handlers.append("$(function(){document.all('tb_"+getName()+"').afterInit=function(params){var rows=");
			handlers.append(toScriptJson(getTableValue()));
			handlers.append(";for(var i=0;i<rows.length;i++){");
			handlers.append("document.all('tb_"+getName()+"').insertRow(rows[i]);");
			handlers.append("}}});");
		}
		handlers.append("</script></div>");

		handlers.append("</td></tr>");

		handlers.append("</table>");

		// 只读
		if (isReadonly() || isDisabled())
			handlers.append("<script>setReadOnly('prompt_" + getName() + "',true);</script>");
		return handlers;
	}

	/**
	 * 准备元数据
	 *
	 * @param handlers -
	 */
	protected void prepareMetaData(StringBuffer handlers) {
		// 判断是自动绑定还是手动处理
		if (doMetaData && getProperty() != null){
			// Bound mode needs doMetaData and a property; the relation metadata comes from
			// "model.property.<property>".
			MProperty property = (MProperty) getStack().findValue("model.property."+getProperty());
			String voExpression=getVoExpression()==null?(String) getStack().findValue("model.property.voExpression"):getVoExpression();
			// Stored back so the names built here and the pname built later use the same
			// expression.
			setVoExpression(voExpression);
			if (property != null){
				// scheme code
				if (getSchemeCode() == null) {
					List list = (List) getStack().findValue("model.ui.mUIItemList");
					MPropertyItem propertyItem = null;
					for (int i = 0; list != null && i < list.size(); i++){
						// The type check comes before the cast, so only items of type 1 are cast
						// to MPropertyItem and compared by property code.
						if (((MUIItem) list.get(i)).getMUIItemTypeCon() == 1
								&& ((MPropertyItem) list.get(i)).getMProperty()
										.getCode().equals(getProperty())) {
							propertyItem = ((MPropertyItem) list.get(i));
							break;
						}
					}
					// querySchemeCode
					if (propertyItem != null && propertyItem.getMQueryScheme() != null){
						setSchemeCode(propertyItem.getMQueryScheme().getCode());
					}
				}

				String hiddenCode=null;
				String propertyCode=null;

				// The first display entry is the shown code; without one, the code of the
				// relation's own property is used.
				if(getDisplayProperty()!=null&&getDisplayProperty().split(",").length>0)
					propertyCode=getDisplayProperty().split(",")[0];
				else
					propertyCode=property.getMRelation().getMProperty().getCode();

				if(getDisplayProperty()!=null&&getDisplayProperty().split(",").length>1)
					hiddenCode=getDisplayProperty().split(",")[1];
				else{
					// The hidden code comes from the related class: "code" wins and stops the
					// scan, while "voucherID" is kept but the scan goes on; for example
					// [voucherID, name, code] gives "code".
					List l=property.getMRelation().getMClass().getMPropertyList();
					// When the class has no property list loaded it is fetched through
					// findMClassByPrimaryKey with the login number and class oid; on BfpException
					// the trace is printed and the list stays null.
					if(l==null){
						List list=new ArrayList();
						list.add(new ServiceParam((String) getStack().findValue("loginNo"),
								String.class));
						list.add(new ServiceParam(property.getMRelation().getMClass().getOid(),
								String.class));
						IServiceInvoker serviceInvoker=(IServiceInvoker) getStack().findValue("serviceInvoker");
						MClass tempmclass=null;
						try {
							tempmclass = (MClass) serviceInvoker
							.servcieInvoker(
									(String) getStack().findValue("mActivity.code"),
									"findMClassByPrimaryKey", list);
						} catch (BfpException e) {
							e.printStackTrace();
						}
						if (tempmclass != null) {
							l = tempmclass.getMPropertyList();
						}
					}
					if(l!=null&&l.size()>0){
						Iterator it=l.iterator();
						while(it.hasNext()){
							String p=((MProperty)it.next()).getCode();
							if("code".equals(p)){
								hiddenCode="code";
								break;
							}else if("voucherID".equals(p)){
								hiddenCode="voucherID";
							}
						}
					}
					if(hiddenCode==null){
						// With neither "code" nor "voucherID", the hidden code equals the shown
						// code.
						hiddenCode=propertyCode;
					}
				}
				// Normalizes to "shown,hidden" so later index-1 reads succeed; for example "name"
				// becomes "name,code".
				if(getDisplayProperty()==null||getDisplayProperty().split(",").length<2)
					setDisplayProperty(propertyCode+","+hiddenCode);
				if(getName()==null){
					if(voExpression!=null)
						setName("model."+voExpression+"."+getProperty()+"."+propertyCode);
					else
						setName("model.oprValueObject."+getProperty()+"."+propertyCode);
				}

				if(getOidValue()==null){
					if(voExpression!=null)
						setOidValue("model."+voExpression+"."+getProperty()+"_oid");
					else
						setOidValue("model.oprValueObject."+getProperty()+"_oid");
				}

				if(getClassCode()==null){
					setClassCode(property.getMRelation().getMClass().getCode());
				}
			}
		}else{
			// 没有通过名称与对象关联获得prompt需要显示的属性和代码
			if (getDisplayProperty() != null && getClassCode() != null){
				String hiddenCode = null;
				String propertyCode = null;
				String title = null;
				if (getDisplayProperty().split(",").length > 1) {
					propertyCode = getDisplayProperty().split(",")[0];
					hiddenCode = getDisplayProperty().split(",")[1];
				} else {
					propertyCode = getDisplayProperty().split(",")[0];
					// Finds the class by code among the cached "TMClass" group values and applies
					// the same code/voucherID rule as bound mode.
					CacheMap cacheMap = (CacheMap) PreReadingManager._singleton()
							.getFromCache("TMClass",
									CacheMap.GROUP_KEY);
					Map hm = cacheMap.getHmCacheObject();
					if(hm!=null&&hm.size()>0){
						Collection col=hm.values();
						Iterator it=col.iterator();
						for(int i=0;i<hm.size();i++){
							CacheObject cacheObject=(CacheObject)it.next();
							MClass mc=(MClass) cacheObject.getMValueObject();
							if(getClassCode().equals(mc.getCode())){
								List l=mc.getMPropertyList();
								title=mc.getName();
								if(l!=null&&l.size()>0){
									Iterator it1=l.iterator();
									while(it1.hasNext()){
										String p=((MProperty)it1.next()).getCode();
										if("code".equals(p)){
											hiddenCode="code";
											break;
										}else if("voucherID".equals(p)){
											hiddenCode="voucherID";
										}
									}
								}
								break;
							}
						}
					}
				}
				if (hiddenCode == null) {
					hiddenCode = propertyCode;
				}
				// Same normalization as bound mode, so the display property always carries a
				// second entry afterwards.
				if(getDisplayProperty()==null||getDisplayProperty().split(",").length<2)
					setDisplayProperty(propertyCode + "," + hiddenCode);
			}
		}
	}

	protected void prepareValue(StringBuffer handlers){
		if(getPromptType()!=null&&"Multi".equals(getPromptType())){
			String pname=null;
			if(getProperty()!=null)
				pname="model."+getVoExpression()+"."+getProperty();
			else
				pname=getName();
			String name="";
			// The stack is read only when the page gave no explicit value.
			if (getValue() == null && getStack().findValue(pname) != null){
				String expression=pname.substring(0, pname.lastIndexOf("."));
				// The second entry may be missing when prepareMetaData found neither displayProperty
				// and classCode nor a bound property.
				String propertyCode=getDisplayProperty().split(",")[0];
				String hiddenCode=getDisplayProperty().split(",").length>1?getDisplayProperty().split(",")[1]:null;
				Object o=getStack().findValue(pname);
				if(o instanceof Collection){
					Collection c=(Collection) o;
					if(c!=null&&c.size()>0){
						Iterator it=c.iterator();
						while(it.hasNext()){
							// Each element is read by OGNL into a row of display properties plus
							// oid; if OGNL fails, the trace is printed and the partial row is
							// still added.
							IBfpValueObject vo=(IBfpValueObject)it.next();
							JSONObject row=new JSONObject();
							try {
								Object cobj=Ognl.getValue(propertyCode, vo);
								// For example two elements with names "A" and "B" build "A,B,"
								// before the trailing comma is cut below.
								name+=(cobj==null?"":cobj.toString())+",";
								String[] ps=getDisplayProperty().split(",");
								for(int i=0;i<ps.length;i++){
									Object v=Ognl.getValue(ps[i], vo);
									if(v!=null)
										row.put(ps[i],v.toString());
								}
								Object oid=Ognl.getValue("oid", vo);
								if(oid!=null)
									row.put("oid", oid.toString());
							} catch (OgnlException e) {
								e.printStackTrace();
							}
							getTableValue().add(row);
						}
					}
					if(name.length()>0)
						name=name.substring(0,name.length()-1);
				}else{
					try {
						// A single object is read as its display property converted to text.
						name=BfpTagUtils.parseToStr(Ognl.getValue(propertyCode, o));
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
			}
			// value and hiddenValue both receive name, which stays empty when nothing was read
			// from the stack.
			setValue(BfpTagUtils.parseToStr(name));
			setHiddenValue(BfpTagUtils.parseToStr(name));
		}else{
			// 值属性
			if (getValue() == null && getStack().findValue(getName()) != null){
				// The shown and hidden values are read from siblings of the bound expression; for
				// example name "model.order.dept.name" reads "model.order.dept.name" and
				// "model.order.dept.code".
				String expression=getName().substring(0, getName().lastIndexOf("."));
				String propertyCode=getDisplayProperty().split(",")[0];
				String hiddenCode=getDisplayProperty().split(",").length>1?getDisplayProperty().split(",")[1]:propertyCode;
				setValue(BfpTagUtils.parseToStr(getStack().findValue(expression+"."+propertyCode)));
				setHiddenValue(BfpTagUtils.parseToStr(getStack().findValue(expression+"."+hiddenCode)));
			}

			// Only single mode writes value and hiddenValue as attributes; Multi mode puts the
			// value in the textarea body.
			prepareAttribute (handlers, "value", getValue());
			prepareAttribute (handlers, "hiddenValue", getHiddenValue());
		}
	}

	/**
	 * 准备处理事件的脚本
	 *
	 * @param handlers -
	 */
	@Override
	protected void prepareDefaultFunction(StringBuffer handlers) {
		// 默认聚焦事件函数
		setDefaultFocus("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		// Focus and blur swap value and hiddenValue on editable fields, so the hidden code shows
		// while focused; page handlers run after the default.
		if (getOnfocus() == null)
			setOnfocus(getDefaultFocus());
		else
			setOnfocus(getDefaultFocus()+getOnfocus());

		// 默认失去焦点事件函数
		setDefaultBlur("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		if (getOnblur() == null)
			setOnblur(getDefaultBlur());
		else
			setOnblur(getDefaultBlur()+getOnblur());

		// 默认键事件函数
		setDefaultKeyDown("if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}");
		// Key code 119 (F8) clicks the first child of the second cell in the field's grandparent
		// element.
		if (getOnkeydown() == null)
			setOnkeydown(getDefaultKeyDown());
		else
			setOnkeydown(getDefaultKeyDown()+getOnkeydown());

		// 默认文本框变更事件函数
		String main = (String) getStack().findValue("model.main");
		String activityCode = (String) getStack().findValue(
				"model.mActivity.code");

		// If the field was emptied, the script clears it and the sibling hidden input, runs
		// onchange in filter mode, and returns; otherwise it opens the findByProperty dialog.
		StringBuffer funChange = new StringBuffer(
				"javascript:if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){");
		funChange.append("var srcElement=event.srcElement;var value=srcElement.value;");
		funChange.append("var changePromptFunc=function(){")
				.append("if(!value){srcElement.value='';srcElement.hiddenValue='';if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value='';}");
		if (getOnpromptchange() == null && getOnchange() != null && isFilter()){
				funChange.append(getOnchange()).append(";");
		}
		// "%26" is an encoded "&", keeping the inner parameters inside the outer url parameter.
		funChange.append("return;}")
				.append("window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=")
				.append(activityCode).append("%26MClassCode=")
				.append(getClassCode()).append("%26property=")
				.append(getDisplayProperty()).append("%26relation=")
				.append(getProperty());

		if (getVoExpression() != null)
			funChange.append("%26oprVO=").append(getVoExpression());

		if (getSchemeCode() != null)
			funChange.append("%26schemeCode=").append(getSchemeCode());

		if (isSetParam())
			funChange.append("%26setParam=true");

		// The typed text is URI-encoded twice; the result rs holds oid, shown and hidden values at
		// 0, 1 and 2, each falling back to the other when null.
		funChange.append("%26value='+encodeURIComponent(encodeURIComponent(value))")
				.append(",null,'width:640px;height:380px;',function(rs){")
				.append("srcElement.value=rs==null?'':rs[1]==null?rs[2]:rs[1];srcElement.hiddenValue=rs==null?'':rs[2]==null?rs[1]:rs[2];if(srcElement.parentNode.childNodes[1]!=null){srcElement.parentNode.childNodes[1].value=rs==null?'':rs[0]==null?'':rs[0];}");

		if (getOnpromptchange() == null && getOnchange() != null && isFilter())
			funChange.append(getOnchange()).append(";");

		funChange.append("});").append("};");

		// isSetParam is written as a literal true or false; when true, setQeruySchemeParam is sent
		// first and the dialog opens only on reply 'true'.
		funChange.append("if(!").append(isSetParam()).append(")").append(
				"{").append("changePromptFunc();").append("}").append(
				"else{").append("responseEvent('").append(main).append("','")
				.append(activityCode).append("','").append(
						"setQeruySchemeParam','&component=").append(
						getProperty() == null ? getName() : getProperty())
				.append("',function(rs){").append("if('true'==rs)changePromptFunc();}").append(
						");}");

		funChange.append("}");

		// 这里应对于没写onpromptchange的情况
		setDefaultChange(getOnchange());
		if (getOnpromptchange() != null) {
			setOnchange(getOnpromptchange());
		} else {
			setOnpromptchange(funChange.toString());
		}
		setOnchange(getOnpromptchange());

		// 默认参照点击函数
		StringBuffer click = new StringBuffer();
		click.append("var promptFunc=function(){")
				.append("invoker('prompt','initial',null,null,'%26MClassCode=")
				.append(getClassCode()).append("%26property=").append(
								getDisplayProperty()).append(
								"%26relation=").append(getProperty());

		// Tells the prompt dialog whether to return one row or several.
		click.append("%26promptType=").append(getPromptType());
		if (getVoExpression() != null)
			click.append("%26oprVO=").append(getVoExpression());

		if (getSchemeCode() != null)
			click.append("%26schemeCode=").append(getSchemeCode());

		click.append("%26setParam=")
				.append(isSetParam())
				.append("',window,null,function(rs){");


		String pname=null;
        if(getPromptType()!=null&&"Multi".equals(getPromptType())){
			if(getProperty()!=null)
				pname="model."+getVoExpression()+"."+getProperty();
			else
				pname=getName()+"_oid";
			// Rows whose oid already has an input are skipped; the one empty input is reused when
			// it is the only one, else a new input is appended to the first form.
			click.append("var os=document.getElementsByName('").append(pname).append("');")
				.append("var names = '';")
				.append("for(var i=0;i<rs.length;i++){")
				.append("var flag=false;for(var k=os.length-1; k>=0; k--){if(os[k].value==rs[i][0]){flag=true;break;}};if(flag)continue;")
				.append("var is_null=os&&os.length==1&&!os[0].value;")
				.append("var node=is_null?os[0]:document.createElement('input');")
				.append("node.type='hidden';node.id='").append(pname).append("';node.name='").append(pname).append("';node.value=rs[i][0];")
				.append("if(!is_null){document.forms[0].appendChild(node);}")
				.append("names+=rs[i][1];")
				.append("if(i!=rs.length-1){names+=',';}");
			click.append("document.all('tb_"+getName()+"').insertRow({");
			if(getDisplayProperty()!=null){
				String[] disp=getDisplayProperty().split(",");
				// Display property i is read from rs[i][i+1], because position 0 of each returned
				// row is the oid.
				for(int i=0;i<disp.length;i++)
					click.append(disp[i]+":rs[i]["+(i+1)+"],");
			}
			click.append("oid:rs[i][0]");
			click.append("});");

			click.append("};");
			// The textarea and its hiddenValue both get the comma-joined shown values of the rows
			// picked in this call.
			click.append(" document.all('").append(getName()).append("').value= names==null? document.all('").append(getName()).append("').value : names;");
			click.append(" document.all('").append(getName()).append("').hiddenValue=names==null? document.all('").append(getName()).append("').value : names;");
		}else{
			// Single mode keeps the current field value whenever the matching rs entry is null.
			click.append(" document.all('").append(getName()).append("').value=rs[1]==null?(rs[2]==null?")
			.append("document.all('").append(getName()).append("').value").append(":rs[2]):rs[1];");
			click.append(" document.all('").append(getName()).append("').hiddenValue=rs[2]==null?")
					.append("document.all('").append(getName()).append("').hiddenValue").append(":rs[2];");
			click.append(" document.all('").append(getOidValue()).append("').value=rs[0]==null?")
					.append("document.all('").append(getOidValue()).append("').value").append(":rs[0];");
		}

		// The page's original onchange runs after a pick only in filter mode.
		if (getDefaultChange() != null && isFilter())
			click.append(getDefaultChange()).append(";");

		click.append("});};");
		click.append("if(!").append(isSetParam()).append(")").append( "{").append("promptFunc();").append("}").append(
				"else{").append("responseEvent('").append(main).append("','")
				.append(activityCode).append("','").append(
						"setQeruySchemeParam','&component=").append(
						getProperty() == null ? getName() : getProperty())
				.append("',function(rs){").append("if('true'==rs)promptFunc();}").append(
						");}");

		// The generated script is always stored; onpromptclick gets it, guarded against disabled
		// buttons, only when the page gave none.
		setDefaultPromptClick(click.toString());
		if (getOnpromptclick() == null)
			setOnpromptclick("if(this.disabled){return false};"+click.toString());
	}

	/**
	 * Replaces the five characters < > & " ' with entities and returns null for null; used for the
	 * textarea body and hidden oid values.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String toScriptJson(JSONArray array) {
		return array.toString().replace("<", "\\u003c").replace(">", "\\u003e");
	}

	@Override
	public void release() {
		width="180";
		colWidth="100";
		height="100";
		title=null;
		// Cleared in place so a reused tag instance starts with no rows; multi is not reset here.
		tableValue.clear();
		super.release();
	}
}
