/*
 * Renders one or more linked HTML select boxes for a JSP page, each paired with a hidden input
 * that carries the submitted value. createScript splits the property (in metadata mode) or the
 * name on commas into fields and resolves each field's current value. It then calls the per-field
 * createScript, which writes the select attributes, and prepareValue, which fetches the options,
 * writes the option tags and the hidden input, and returns the value actually chosen. That value
 * becomes the next field's cascade key, and in the browser an onchange handler calls
 * getComboBoxList to refill the next select. Onfocus and styleClass are borrowed and restored for
 * each select, while list, readonly and multiple may be set during rendering and stay set.
 */
package org.evlaren.web.taglib.html;

import com.opensymphony.xwork.ActionInvocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.data.Node;

/**
 * ComboBox Tag.<br>
 * </br>
 * 下拉选择框标签<br>
 * EXAMPLE:<br>
 * <br>
 * &lt;bfp:comboBox name="businessType" property="businessType"/&gt; <br>
 * name:下拉框名称,可空<br>
 * property:表达式,支持聚合对象或关联关系,必填<br>
 * list:表达式,默认为model.propertyCode<br>
 * value:默认选中值,可空<br>
 * nullity:可空标识,默认false<br>
 * disabled:置灰标识,默认false<br>
 * styleClass:样式,可空<br>
 * style:内联样式,可空<br>
 * multiple:下拉多选，默认无(此标签代替单选),true<br>
 * size:可见项目数,多选,number
 *  
 */
@SuppressWarnings({"unchecked","serial"})
public class ComboBoxTag extends BfpBaseHandleTag {
    // Expression evaluated on the value stack for the options, or a list of key:value expression
    // pairs separated by ";" or ","; when null, prepareMetaData derives it from the field.
    private String list;
    private String value;
    // Compared with the string "true" for multi-select behaviour, but prepareStyles writes any
    // non-empty value as the MULTIPLE attribute.
    private String multiple = null;
    private String size;
    // Fallback used by isNullity only when no metadata property is found for the field.
    private boolean nullity=false;
    // Comma-separated markup placed between consecutive selects.
    private String separator=null;
    private boolean search=false;
    // Either a JavaScript object literal in braces, written as is, or the name of a window
    // variable read at page load; the result is passed to _initSelecter.
    private String option=null;
    // Adds a blank option even for fields that are not nullable.
    private boolean hasNullValue=false;
    // Only the string "false" has an effect: it skips tree parsing and sets opt.tree=false.
    private String tree="";
    private boolean onlyLeaf=false;
    
    public String getList()     {   return list;    }
    public void setList(String list)    {   this.list = list;}

    public String getValue()    {   return value;   }
    public void setValue(String value)  {   this.value = value; }

    public String getMultiple() {   return multiple;    }
    public void setMultiple(String multi)   {   multiple = multi;   }

    public String getSize()     {   return size;    }
    public void setSize(String size)    {   this.size = size;   }

    public void setNullity(boolean n){nullity=n;}
    // The metadata property's own nullity flag wins when model.property.<name> resolves; otherwise
    // the tag's nullity attribute is used.
    private boolean isNullity(String name) {
    	MProperty property = (MProperty) getStack().findValue(
				"model.property." + name);
    	
		if (property != null) {
			return property.isNullity();
		} else {
			return nullity;
		}
    }
    
    public boolean isHasNullValue() {
		return hasNullValue;
	}
	public void setHasNullValue(boolean hasNullValue) {
		this.hasNullValue = hasNullValue;
	}
	public String getSeparator() {
		return separator;
	}
	public void setSeparator(String separator) {
		this.separator = separator;
	}
	public boolean isSearch() {
		return search;
	}
	public void setSearch(boolean search) {
		this.search = search;
	}
	public String getOption() {
		return option;
	}
	public void setOption(String option) {
		this.option = option;
	}
	
	public String getTree() {
		return tree;
	}
	public void setTree(String tree) {
		this.tree = tree;
	}
	public boolean isOnlyLeaf() {
		return onlyLeaf;
	}
	public void setOnlyLeaf(boolean onlyLeaf) {
		this.onlyLeaf = onlyLeaf;
	}
	// Cascading mode is on when the field list contains a comma, that is, when more than one
	// select is rendered; property is checked in preference to name.
	public boolean isAsyn(){
    	if(useProperty()){
    		return getProperty().contains(",");
    	}else if(getName()!=null){
    		return getName().contains(",");
    	}
    	return false;
    }
	public boolean useProperty() {
		if(getProperty()!=null){
			return true;
		}
		return false;
	}
	
	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer sb=new StringBuffer();
		String[] sp=getSeparator()==null?null:getSeparator().split(",");
		String[] pp=null;
        String[] nn=null;
        String[] values=null;
		// Example: property "province,city" with no voExpression on the stack gives names
		// model.oprValueObject.province and model.oprValueObject.city.
		if(this.doMetaData && useProperty()){//metadata 模式
			pp=getProperty().split(",");
			nn=new String[pp.length];
			values=new String[pp.length];
			
			for(int i=0;i<pp.length;i++){
				MProperty property = (MProperty) getStack().findValue(
						"model.property." + pp[i]);
				String voExpression = (String) getStack().findValue(
						"model.property.voExpression");
				String name=null;
					if (voExpression != null) {
	            		name="model." + voExpression + "."
	            				+ pp[i];
	            	} else {
	            		name="model.oprValueObject."
	            				+ pp[i];
	            	}
					// The path is derived for every field. setName runs only while no name is set.
					if(getName()==null){
						setName(name);
					}
        		
            	nn[i]=(property==null?name:name);
            	// Values are resolved for all fields before any select is written, so a to-many
            	// relation found by getFactValue has already switched multiple to "true" when
            	// prepareStyles runs.
            	String value = getFactValue(pp[i], nn[i]);
                values[i]=value;
			}
			
		}else if (getName() != null) {
			pp=getName().split(",");
			nn=new String[pp.length];
			values=new String[pp.length];
			
			for(int i=0;i<pp.length;i++){
				String name = pp[i];
            	nn[i]=name;
                String value = getFactValue(pp[i], nn[i]);
                values[i]=value;
			}
		}
		
		// Neither a property in metadata mode nor a name was given, so an empty buffer is returned
		// and nothing is rendered.
		if(pp==null||nn==null||values==null){
			return sb;
		}
		
		for(int i=0;i<pp.length;i++){
			if (i > 0 && sp != null) {
				// Entry i goes before select i, so entry 0 is never written. With "x,-" and three
				// fields, "-" precedes both the second and the third select.
				String ss=sp[i<sp.length?i:sp.length-1];
				sb.append(ss);
			}
			
			// Each select is given the next field and its name so that its onchange can refill
			// that select; the last select gets null and makes no cascade call.
			String target=(i<pp.length-1?pp[i+1]:null);
			String targetName=(i<nn.length-1?nn[i+1]:null);
			sb.append(createScript(pp[i],nn[i],values,target,targetName,i));
		}
		
		//外包裹DIV
		sb.insert(0, "<div class='comboboxdiv' style='display:inline;'>");
		sb.append("</div>");
        return sb;
	}

    @SuppressWarnings({ "rawtypes" ,"unchecked"})
	protected StringBuffer createScript(String pp,String nn,String[] values,String target,String targetName,int index) throws JspException {
		StringBuffer handlers = new StringBuffer();
		
        // <select
		handlers.append("<select");
        
		// Writes the name attribute as nn + "_select", leaving the bare nn for the hidden input
		// that prepareValue adds.
		prepareMetaData(handlers,pp,nn);
		
		if(isSearch()){//搜索
			prepareAttribute(handlers, "search", true);
		}
		
		String oldOnfocus=getOnfocus();
		String oldStyleClass=getStyleClass();
		//获得焦点时记录变更前的索引值combobox_old_index
		if(getOnfocus()==null){
         	// Onfocus, style class and readonly are written into the tag's own attributes and
         	// restored once this select's markup is written.
         	setOnfocus("javascript:combobox_old_index=this.selectedIndex;");
        }else{
        	setOnfocus("javascript:combobox_old_index=this.selectedIndex;"+getOnfocus());
        }
		
		// The activity is dereferenced without a null check, so model.mActivity must be on the
		// stack. Its main UI code, or failing that its own code, becomes the action passed to
		// getComboBoxList.
		MActivity activity = (MActivity) getStack().findValue("model.mActivity");
		String activitycode = activity.getCode();
		String action = activity.getMUIMain() == null ? activitycode : activity.getMUIMain()
					.getCode();

		StringBuilder onchange = new StringBuilder(); 
		// prepareValue inserts the hidden input ahead of <select>, so prev() is that input; this
		// copies the chosen value into it, or an empty string when nothing is selected.
		onchange.append("javascript:$(this).prev().val($(this).val() ? $(this).val() : '');");
		
		//联动
    	if(isAsyn() && target!=null){
    		// Passes the action and activity codes, the next field and its hidden-input name, the
    		// current value and this field's nullity as a string to a page-level function, and
    		// skips the call when the page does not define it.
    		onchange.append("if(window.getComboBoxList){")
				.append("getComboBoxList(")
				.append("'").append(action).append("',")
				.append("'").append(activitycode).append("',")
				.append("'").append(target).append("',")
				.append("'").append(targetName).append("',")
				.append("$(this).val(),")
				.append("'").append(isNullity(pp)).append("'")
				.append(",null,this);")
				.append("}");
    	}
    	
    	if(getOnchange()!=null){
			onchange.append(getOnchange());//追加onchange事件
		}
    	
    	//处理样式
    	if(getStyleClass()==null){
    		// This runs once per select. The original class is restored after the select's
    		// attributes are written, as is the readonly suffix.
    		setStyleClass("sel");
    	}else{
    		setStyleClass("sel "+getStyleClass());
    	}
		
		prepareFocusEvents(handlers);			 
		
		// disabled readonly 视同只读一致的样式
		if (isDisabled() || isReadonly()) {
			setStyleClass(getStyleClass() + " readonly");
		}
		
		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareAttribute(handlers, "onselect", getOnselect());
		
		prepareAttribute(handlers, "onchange", onchange.toString());//增加新的onchange事件
		
		prepareAttribute(handlers, "ondblclick", getOndblclick());
		
		prepareStyles(handlers);

		handlers.append(" >");
		// Restoring here keeps later selects of the same tag from stacking the "sel " class and
		// the onfocus prefix a second time.
		setOnfocus(oldOnfocus);
		setStyleClass(oldStyleClass);
		
		// Example: for "province,city" the city select receives the province value chosen by the
		// previous call, say "11", so its options come from getComboBoxList('city','11').
		String cascade=(index==0?"":values[index-1]);
		String factValue=prepareValue(handlers,pp,nn,cascade,index);
		// Stored back so that the next select's cascade sees the value actually selected or
		// defaulted by prepareValue, not the one from getFactValue.
		values[index]=(factValue==null?"":factValue);
		
		handlers.append("</select>");
		
		handlers.append("<script>");
		// Links the select element to its hidden input through document.all lookups by name and
		// id.
		handlers.append("document.all(\""+nn+"_select\").hiddenObj=document.all(\""+nn+"\");");
		handlers.append("if(window[\"_initSelecter\"]){");
		
		handlers.append("var opt={};");
		
		// Braced option text is inlined as an object literal; any other text is treated as a
		// global name and assigned, not called, when it is defined.
		if(!StringUtils.isEmpty(getOption())){
			if(getOption().startsWith("{")&&getOption().endsWith("}")){
				handlers.append("opt=").append(getOption()).append(";");
			}else{//函数
				handlers.append("if(window['").append(getOption()).append("']){")
						.append("opt=window['").append(getOption()).append("']}");
			}
		}
		
		if("false".equals(getTree())){//非树型结构
			handlers.append("opt.tree=false;");
		}
		
		if(isOnlyLeaf()){//只可选叶子节点
			handlers.append("opt.onlyLeaf=true;");
		}
		
		// Called only when the page defines _initSelecter, so the plain select still renders
		// without it.
		handlers.append("_initSelecter($(\"select[name='"+nn+"_select']\"),true,opt);")
			.append("};");
		
		handlers.append("</script>");
		
		return handlers;
	}

	// In metadata mode list defaults to model.<pp>, and derived properties become readonly unless
	// the tag is disabled; otherwise list is built from the field name. Once set, list stays set
	// for later fields of the same tag, but in cascading mode prepareValue does not read it.
	protected void prepareMetaData(StringBuffer handlers,String pp,String nn){
        if (this.doMetaData && useProperty()) {
            MProperty property = (MProperty) getStack().findValue(
                    "model.property." + pp);
            String voExpression = (String) getStack().findValue(
                    "model.property.voExpression");

            if (getList() == null) {
                setList("model." + pp);
            }
            
            // setReadonly is not restored afterwards, so it also applies to later selects of this
            // tag.
            if (!isDisabled() && property != null && property.isDerived()) {
                setReadonly(true);
            }
        } else if (getName() != null) {
			String n=nn;
			if(nn.endsWith(".oid")){//以ID为名称结尾处理
				n=nn.substring(0, nn.length()-4);
			}
			
            // Example: "model.order.customer.oid" becomes "model.order.customer", then property
            // "customer" and class code "order"; since "order" differs from the default
            // "oprValueObject", list becomes "model.order_customer". "model.oprValueObject.status"
            // gives "model.status".
            if (getList() == null) {//非metadata件标签list拼接规则
				// 处理model规则名称
				if (n.contains(".")) {
					String[] es = n.split("\\.");
					// A name such as "abc." splits into a single element, so no list is set.
					if (es.length > 1) {
						String property = es[es.length - 1];
						String mClassCode = es[es.length - 2];
						String voExpression = (String) getStack().findValue("model.property.voExpression");
						voExpression=(voExpression==null?"oprValueObject":voExpression);
						if(!voExpression.equals(mClassCode)){
							property=mClassCode+"_"+property;
						}
						setList("model." + property);
					}
				} else {
					setList("model." + n);
				} 
			} 
		}
		prepareAttribute(handlers,"name", nn+"_select");
    }
    @SuppressWarnings({ "rawtypes"})
	protected String prepareValue(StringBuffer handlers,String pp,String nn,String cascade,int index) {
		List list = null;
	    if(isAsyn()){
	    	// Cascading fields ask the stack through a getComboBoxList expression with the
	    	// previous field's value; the first field passes an empty cascade.
	    	list=(List)getStack().findValue("getComboBoxList('"+pp+"','"+cascade+"')");
	    }else if(getList()!=null && getList().contains(":")){//直接遍历（key:value)
	    	// Example: list "a:x;b:y" gives two pairs, each side evaluated on the stack; a pair
	    	// whose key evaluates to null is dropped.
	    	String[] ar = getList().split("[;,]");
        	list = new ArrayList<Node>();
        	for (int i = 0; i < ar.length; i++) {
				String[] kv = ar[i].split(":");
				
				if (kv.length > 1) {
					Object key = getStack().findValue(kv[0]);
					if (key != null) {
						Object value = getStack().findValue(kv[1]);
						list.add(new Node(key.toString(),value==null?null:value.toString()));
					}
				}
			}
        	
	    }else{
            // Any other result, such as a Map, a plain value or null, leaves list null, so no
            // options are written and the hidden input gets an empty value.
            Object o = getStack().findValue(getList());
            if (o instanceof List) {
                list = (List) o;
            } else if (o instanceof java.util.Set) {
                list = new ArrayList((java.util.Set) o);
            } else if(o instanceof IBfpValueObject || o instanceof Node){
            	 list=new ArrayList();
            	 list.add(o);
            }else if (o != null && o.getClass().isArray()) {
	            list = Arrays.asList((Object[]) o);
	        }
    	}

        String factValue = "";
        
        boolean nullity = isNullity(pp);
        if( list != null && list.size()>0){
        	list=new ArrayList(list);
        	String obj=getFactValue(pp,nn); 
        	// When nullable and pp is not "company", factValue becomes null whether or not the
        	// blank option is written, so an unmatched value leaves the hidden input empty instead
        	// of defaulting to the first option. The blank option is written only for single
        	// selects whose first element is a Node.
        	if(nullity && !"company".equals(pp)){//单连接字段存在空值，动态增加空

        		if (!"true".equals(getMultiple())
						&& list.get(0) instanceof Node) {
					Node n = (Node) list.get(0);
					// A first key of exactly 18 characters gets an empty option value; a key of
					// any other length gets "-1".
					if (n.getKey().length() == 18) {
						handlers.append("<option value=''>--请选择--</option>");
					} else {
						handlers.append("<option value='-1'>--请选择--</option>");
					}
				}
        		factValue = null;
        	}else if(!nullity && hasNullValue){//始终添加空值
        		handlers.append("<option value=''>--请选择--</option>");
        		factValue = null;
        	}
        	
        	// In multi-select mode the current value is split on commas and matched key by key;
        	// for example, "3,7" selects options 3 and 7.
        	String[] objs=(obj==null?null:("true".equals(getMultiple())?obj.split(","):new String[]{obj}));

        	list=parseTreeSelect(pp,list);//增加树型处理
        	boolean isTree=isTreeSelect(list);///树型下拉，待选项名称特殊处理
        	Iterator i=list.iterator();
        	while(i.hasNext()){
        		Object o=i.next();
        		
        		String key="";
                String value="";
            	// Value objects give oid and toString, Node gives key and value, and Map gives its
            	// "key" and "value" entries; other element types keep an empty key and value.
            	if(o instanceof IBfpValueObject){
            		key=((IBfpValueObject)o).getOid();
            		value=o.toString();
            	}else if(o instanceof Node){
            		key=((Node)o).getKey();
            		value=((Node)o).getValue();
            	}else if(o instanceof java.util.Map){//树型对象
            		key=(String)((java.util.Map)o).get("key");
            		value=(String)((java.util.Map)o).get("value");
            	}
    			boolean has=false;//是否已选中
    			if(objs!=null){
    				for(int k=0;k<objs.length;k++){
        				if(objs[k].equals(key)){
        					has=true;break;
        				}
        			}
    			}

    			String selected ="";
    			if(has){
    				selected ="selected ";
    				
    				factValue=(factValue==null?"":factValue);
    				// Keys accumulate with a trailing comma, for example "3,7,", which is trimmed
    				// to "3,7" after the loop.
    				factValue+=key+",";
    			}
    			
    			
    			// Tree options carry each map's pId, id and isParent as t_pid, t_id and t_isparent
    			// attributes for the script-side selector; the element is cast to Map here.
    			if(isTree){//组合成树型
    				handlers.append("<option "+selected+"value='").append(escapeHtml(key)).append("'");
    				java.util.Map node=(java.util.Map)o;
    	            handlers.append(" t_pid='")
	            			.append(escapeHtml(String.valueOf(node.get("pId"))))
	            			.append("'")
	                        .append(" t_id='")
	                        .append(escapeHtml(String.valueOf(node.get("id"))))
	                        .append("'")
	                        .append(" t_isparent='")
	                        .append(escapeHtml(String.valueOf(node.get("isParent"))))
	                        .append("'");
    	            
    	            if(Boolean.TRUE.equals(node.get("disabled"))){//禁用
      	            	  handlers.append(" disabled");
      	            }
				}else{
    				handlers.append("<option "+selected+"value='").append(escapeHtml(key)).append("'");
    			}
  	            
  	            handlers.append(">").append(escapeHtml(value)).append("</option>");
        	}
        	
        	//无选中项时，默认取第一个元素的值
			if(factValue!=null && factValue.equals("")){
				Object o = list.get(0);
				if (o instanceof IBfpValueObject) {//VO类转换为OID
					factValue = ((IBfpValueObject) o).getOid();
				}else if(o instanceof java.util.Map){
					factValue=(String)((java.util.Map)list.get(0)).get("key");
				}else if(o instanceof KeyValue){
					factValue=(String)((KeyValue)list.get(0)).getKey();
				} else {
					factValue=((Node)list.get(0)).getKey();
				}
			}
        }
        
        if(factValue!=null && factValue.endsWith(",")){//多选，替换最后个逗号
        	factValue=factValue.substring(0,factValue.length()-1);
        }
        
        //增加隐藏域,select不提交
        StringBuffer hidden=new StringBuffer("<input type='hidden' name='").append(nn).append("'")
				.append(" id='").append(nn).append("'")
				.append(" value='").append(escapeHtml(factValue==null?"":factValue)).append("'>");
        // Inserted at the front so the hidden input precedes <select>, which the onchange prev()
        // call relies on.
        handlers.insert(0, hidden);
        
        return factValue;
	}

    // Encodes the five characters that matter in HTML text and quoted attributes, so "A&'B"
    // becomes "A&amp;&#39;B"; null stays null.
    private static String escapeHtml(String s) {
    	if (s == null) {
    		return null;
    	}
    	StringBuilder out = new StringBuilder(s.length());
    	for (int i = 0; i < s.length(); i++) {
    		char c = s.charAt(i);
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
    // Reads the action from the stack's action invocation and casts it to BfpMain, so the current
    // action must be a BfpMain.
    private boolean isTreeSelect(List list){
    	ActionInvocation a=(ActionInvocation)getStack().findValue("com.opensymphony.xwork.ActionContext.actionInvocation");
    	BfpMain main=(BfpMain)a.getAction();
    	
    	return main.isTreeSelect(list);
    }
    // When the metadata property has a relation, passes the related class and the relation's
    // display property code; otherwise both stay null.
    private List parseTreeSelect(String pp,List list){
    	if("false".equals(getTree())){//明确指定为false,非树型
    		return list;
    	}else if(list==null||list.isEmpty()){//无值返回
    		return list;
    	}
    	
    	MClass mc=null;
    	MProperty p=getProperty(pp);
    	String textName=null;
    	if(p!=null&&p.getMRelation()!=null&&p.getMRelation().getMClass()!=null){
    		mc=p.getMRelation().getMClass();
    		textName=p.getMRelation().getMProperty().getCode();
    	}
    	
		ActionInvocation a = (ActionInvocation) getStack().findValue(
				"com.opensymphony.xwork.ActionContext.actionInvocation");
		BfpMain main=(BfpMain)a.getAction();
		return main.parseTreeSelect(list,mc,textName);// 交由系统按表处理
	}
    
    private MProperty getProperty(String pp){
    	if (this.doMetaData && useProperty()) {
            return (MProperty) getStack().findValue(
                    "model.property." + pp);
    	}
    	return null;
    }

    // An explicit value attribute wins; otherwise the value comes from a metadata or a plain stack
    // lookup. Any exception is swallowed, for example from calling toString on a null lookup
    // result, and a null result is returned as "".
    private String getFactValue(String pp,String nn) {
    	String result=null;
    	
    	try{
    	
        if (getValue() == null) {
        	
        	 if (this.doMetaData && useProperty()) {
        		 MProperty property = (MProperty) getStack().findValue(
    					"model.property." + pp);
    			 if(property!=null){
    				 if (property.getMRelation() == null) {
    					 result = getStack().findValue(nn).toString();
    				 }else {
    					 // Besides reading the value, this switches the whole tag to multi-select.
    					 if (property.getMRelation().getMMultiplicityTypeCon() == 2) {// 是否为多项
    						 setMultiple("true");
    					 
    					 }
    					 Object o = getStack().findValue(nn);
    					 if (o instanceof Collection) {
    						 result = CollectionUtils.toString(
    								 (Collection) o, "oid");
    					 } else if (o instanceof IBfpValueObject) {
    						 result= ((IBfpValueObject) o).getOid();
    					 } else if(o!=null){
    						 result= o.toString();
    					 }
    				 }
    			 }else{
    				 result = getStack().findValue(nn).toString();
    			 }
    		 } else {
    			 // A name of exactly "getCompany()" is read through its .oid.
    			 if("getCompany()".equals(nn)){//特殊处理
    				 result=(String)getStack().findValue(nn+".oid");
    			 }else{
    				 Object o = getStack().findValue(nn);
    				 if (o != null) {
        				 if (o instanceof IBfpValueObject) {
        					 result = ((IBfpValueObject) o).getOid();
        				 }else{
        					 result = o.toString();
        				 }
        			 }else{
        				//无对象，默认为名称，方便扩展使用
            			 result=getStack().findValue(nn+"_select").toString();
        			 }
    			 }
    		 }
        } else {
        	result = getValue();
        }
        
        }catch(Exception e){
        	//表达式无法取值时忽略，返回空串
        }
        
        return (result==null?"":result);
    }

    
    

    @Override
    protected void prepareStyles(StringBuffer handlers) {
        super.prepareStyles(handlers);
        // Set either by the multiple attribute or by getFactValue for a relation with multiplicity
        // 2.
        if (getMultiple() != null && getMultiple().length() > 0) {
            prepareAttribute(handlers,"MULTIPLE", getMultiple());
        }
    }

    @Override
    public void release() {
        // tree goes to null, which the "false" checks treat the same as the initial "". value,
        // size, separator, hasNullValue and onlyLeaf keep their values.
        super.release();
        list=null;
        nullity=false;
        multiple=null;
        search=false;
        option=null;
        tree=null;
    }
}
