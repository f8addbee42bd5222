/*
 * Renders a read-only text box, a hidden oid field and a button that opens a subject-tree
 * selection dialog, as a JSP tag built on BfpBaseHandleTag. createScript calls the prepare steps
 * in a fixed order. prepareMetaData derives field names, the class code and the action from model
 * metadata. prepareDefaultValue reads the bound object's code, name and oid and builds the query
 * parameter string. prepareDefaultFunction turns the action and parameters into the button's click
 * script. Each step writes tag fields that the next one reads, so the order matters, and release
 * clears the generated script and derived names so a reused tag instance starts over.
 */
package org.evlaren.web.taglib.html;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * <p>
 * Description: 科目树组件
 * </p>
 */
public class SubjectTreeTag extends BfpBaseHandleTag {

	/** Action映射类型（0:CompanyAccount，其他:ProjectAccount） */
	private String type = "1";
	
	/** 科目树类型参数 */
	private String subjectType = "-1";
	
	/** true:以depart参数传递部门 , false：以duDepart参数传递部门 */
	private boolean useDepart = true;
	
	/** 科目树的过滤公司 */
	private String filterCompany = null;

	/** 科目树的过滤工程 */
	private String filterProject = null;
	
	/** 科目树的过滤部门 */
	private String filterDepart = null;	
	
	/** 科目树的所属部门 */
	private String departOid = null;
	
	/** 科目树的所属公司 */
	private String companyOid = null;
	
	/** 科目树的所属工程 */
	private String projectOid = null;
	
	/** 要获取数据的Action值 */
	private String action = null;
	
	/** voExpression */
	private String voExpression = null;
	
	/** 是否需要setParam*/
	private boolean setParam = false;
	
	/** 关联类的code */
	private String classCode = null;

	/** 显示的名称值 */
	private String nameValue = null;
	
	/** 映射的OID值 */
	private String oidValue = null;
	
	/** 显示名称组件 */
	private String nameComponent = null;
	
	/** 隐藏OID组件 */
	private String oidComponent = null;
	
	/** 另外的参数 */
	private String param = null;
	
	/** 输入框的hiddenValue属性值（编码） */
	private String hiddenValue = null;
	/** 提示图片路径 */
	private String src = "images/prompt.gif";

	/** 点击回调函数 */
	private String onpromptclick = null;
	
	/** 对应树的component数据 */
	private String component = null;

	/** 显示属性 */
	private String displayProperty = null;
	
	
	public String getComponent() {
		return component;
	}


	public void setComponent(String component) {
		this.component = component;
	}


	public String getSrc() {
		return src;
	}


	public void setSrc(String src) {
		this.src = src;
	}


	public String getVoExpression() {
		return voExpression;
	}


	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}


	public String getType() {
		return type;
	}


	/**
	 * Only "0" selects CompanyAccount in prepareMetaData; any other value, including the default
	 * "1", maps to ProjectAccount.
	 */
	public void setType(String type) {
		this.type = type;
	}



	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}



	public String getNameValue() {
		return nameValue;
	}


	public void setNameValue(String nameValue) {
		this.nameValue = nameValue;
	}




	public String getOnpromptclick() {
		return onpromptclick;
	}


	/**
	 * A non-null value set here is kept, because prepareDefaultFunction only generates its own
	 * script while this is null.
	 */
	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}


	public String getClassCode() {
		return classCode;
	}


	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}


	public String getSubjectType() {
		return subjectType;
	}


	/**
	 * Passed unchanged as the subjectType query parameter; the default is "-1".
	 */
	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}





	public boolean isUseDepart() {
		return useDepart;
	}


	/**
	 * Decides whether the department oid fills depart or duDepart in the ProjectAccount
	 * parameters; the CompanyAccount branch uses depart regardless.
	 */
	public void setUseDepart(boolean useDepart) {
		this.useDepart = useDepart;
	}


	public String getParam() {
		return param;
	}


	/**
	 * prepareDefaultValue overwrites this whenever the action is ProjectAccount or CompanyAccount,
	 * so a caller value only survives with some other action.
	 */
	public void setParam(String param) {
		this.param = param;
	}


	public String getFilterDepart() {
		return filterDepart;
	}


	/**
	 * Holds a value-stack expression, not an oid; prepareDefaultValue resolves it to an object and
	 * copies that object's oid into departOid.
	 */
	public void setFilterDepart(String filterDepart) {
		this.filterDepart = filterDepart;
	}


	public void setFilterCompany(String filterCompany) {
		this.filterCompany = filterCompany;
	}

	
	/**
	 * prepareDefaultValue reads the company filter expression through this getter.
	 */
	public String getFilterComany() {
		return filterCompany;
	}

	
	public String getFilterProject() {
		return filterProject;
	}

	
	public void setFilterProject(String filterProject) {
		this.filterProject = filterProject;
	}

	
	public String getDepartOid() {
		return departOid;
	}

	
	public void setDepartOid(String departOid) {
		this.departOid = departOid;
	}

	
	public String getCompanyOid() {
		return companyOid;
	}

	
	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}

	
	public String getProjectOid() {
		return projectOid;
	}

	
	public void setProjectOid(String projectOid) {
		this.projectOid = projectOid;
	}


	public String getDisplayProperty() {
		return displayProperty;
	}


	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}


	public boolean isSetParam() {
		return setParam;
	}


	/**
	 * When true, the click script first asks the server to set query-scheme parameters and opens
	 * the dialog only on a 'true' reply.
	 */
	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}


	public String getOidValue() {
		return oidValue;
	}


	public void setOidValue(String oidValue) {
		this.oidValue = oidValue;
	}


	public String getNameComponent() {
		return nameComponent;
	}


	public void setNameComponent(String nameComponent) {
		this.nameComponent = nameComponent;
	}


	public String getOidComponent() {
		return oidComponent;
	}


	public void setOidComponent(String oidComponent) {
		this.oidComponent = oidComponent;
	}


	public String getHiddenValue() {
		return hiddenValue;
	}


	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}


	/**
	 * Builds a two-cell table: the text box and hidden oid field on the left, the prompt button on
	 * the right. The prepare calls come first because the attributes written below read the names,
	 * values, action and parameters they set.
	 */
	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		// 预先处理元数据！
		this.prepareMetaData(handlers);
		// 预先处理默认值！
		this.prepareDefaultValue(handlers);
		// The table name is prompt_ plus the tag name, which prepareMetaData may have just
		// derived.
		handlers.append("<table name='prompt_").append(this.getName()).append("' class='prompt-tb'><tr><td width=1>");
		handlers.append("<input type='text' ");
		// 入名字
		this.prepareAttribute(handlers, "name",
				this.getNameComponent());
		// 入可读
		this.prepareAttribute(handlers, "readonly", "true");
		// 入类
		if (this.getStyleClass() == null)
			this.setStyleClass("text");
		else
			this.setStyleClass(this.getStyleClass() + " text");
		// 处理readonly标识！
		if (this.isReadonly())
			this.setStyleClass(this.getStyleClass() + " readonly");

		if (this.isDisabled())
			this.prepareAttribute(handlers, "disabled", "true");
		// 入键盘事件
		this.prepareKeyEvents(handlers);
		//入鼠标事件
		this.prepareMouseEvents(handlers);

		// 处理缺省值:
		this.prepareAttribute(handlers, "value", this.getNameValue());
		
		// hiddenValue carries the bare code while value shows code:name; the focus handlers swap
		// the two.
		this.prepareAttribute(handlers, "hiddenValue", this.getHiddenValue());
		// 入样式
		this.prepareStyles(handlers);

		handlers.append(" />");
		
		// 入默认回调
		this.prepareDefaultFunction(handlers);
		
		// prepareDefaultFunction has already set onpromptclick, which the button below needs. This
		// hidden field holds the selected oid, and the dialog script reads it as the current value
		// and writes the new one back.
		handlers.append("<input type='hidden' name='").append(this.getOidComponent()+"' ");
		// 输入oid值
		this.prepareOidValue(handlers);

		// onchange is placed on the hidden oid field; the dialog script calls it explicitly after
		// it assigns a new oid.
		if (!StringUtils.isEmpty(this.getOnchange())) {
			handlers.append(" onchange='").append(this.getOnchange()).append(
					"'");
		}
		handlers.append(">");

		// 输入按钮
		handlers.append("</td><td>");
		// The button name falls back to the tag name when no property is set.
		handlers
				.append("<input type='button' class='qy' name='img_").append(
						this.getProperty() == null ? this.getName() : this
								.getProperty()).append("'");
		
		// Readonly and disabled both disable the button, so neither state can open the dialog.
		if (this.isReadonly() || this.isDisabled())
			this.prepareAttribute(handlers, "disabled", "true");
		
		// The onclick body is onpromptclick, either supplied by the caller or generated by
		// prepareDefaultFunction.
		handlers.append(" href=\"#\" onclick=\"javaScript:").append(
				this.getOnpromptclick()).append("\"></input>");

		handlers.append("</td></tr></table>");
		return handlers;
	}


	/**
	 * Emits identical onfocus and onblur handlers that swap value and hiddenValue. With value
	 * 1001:Cash and hiddenValue 1001, the box shows 1001 while focused and 1001:Cash again after
	 * blur. The guard skips the swap when the element has no hiddenValue.
	 */
	@Override
	protected void prepareFocusEvents(StringBuffer handlers) {
		// 获得焦点时交换value与hiddenValue
		this.prepareAttribute(handlers, "onfocus",
				"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		// 焦点取消注视事件
		this.prepareAttribute(handlers, "onblur",
				"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
	}

	
	/**
	 * Fills unset naming fields from the MProperty found at model.property.<property>, then maps
	 * the action. For property subject with no voExpression, the tag name becomes
	 * model.oprValueObject.subject, the oid field model.oprValueObject.subject_oid and the name
	 * field model.oprValueObject.subject_name.
	 */
	protected void prepareMetaData(StringBuffer handlers) {
		// When the tag does not set voExpression it is read from the stack, and the later steps
		// use it to build every model path.
		this.voExpression = this.voExpression == null?(String)this.getStack()
				.findValue("model.property.voExpression"):voExpression;
		if (this.doMetaData && this.getProperty() != null) {
			// 预先获取对象
			MProperty property = (MProperty) this.getStack().findValue(
					"model.property." + this.getProperty());
			
			if (property != null) {

				// The property must carry a relation, since displayProperty and classCode are both
				// read through getMRelation().
				if(this.getDisplayProperty() == null)
					this.setDisplayProperty(property.getMRelation()
						.getMProperty().getCode());
				
				if(this.getName() == null){
					if(this.voExpression!=null)
						this.setName("model."+this.voExpression+"."+this.getProperty());
					else
						this.setName("model.oprValueObject."+this.getProperty());
				}
				
				/* 存放oid的组件的统一命名规则 */
				if (this.getOidComponent() == null) {
					if(this.voExpression!=null)
						this.setOidComponent("model."+this.voExpression+"."+this.getProperty()
								+ "_oid");
					else
						this.setOidComponent("model.oprValueObject."+this.getProperty()
								+ "_oid");
					
				}

				/* 存放名称的组件的统一命名规则 */
				if (this.getNameComponent() == null) {
					if(this.voExpression!=null)
						this.setNameComponent("model."+this.voExpression+"."+this.getProperty()
								+ "_name");
					else
						this.setNameComponent("model.oprValueObject."+this.getProperty()
								+ "_name");
					
				}

				// 获得分类所在的class code
				if (this.getClassCode() == null)
					this.setClassCode(property.getMRelation().getMClass()
							.getCode());
				
				// component defaults to the property code and is sent as the component argument of
				// setQeruySchemeParam.
				if (this.getComponent() == null)
					this.setComponent(this.getProperty());
				
			}
		}
		// With metadata in play, the action is always recomputed from type and replaces any caller
		// value; otherwise it is only filled when missing. Either way getAction() is non-null
		// afterwards, which prepareDefaultValue relies on.
		if ((this.doMetaData && this.getProperty() != null) || this.getAction() == null) {
			// 对ACTION做出映射！
			if (this.type.equals("0")) {
				this.setAction("CompanyAccount");
			} else if (this.type.equals("1")) {
				this.setAction("ProjectAccount");
			} else {
				this.setAction("ProjectAccount");
			}
		}
	}

	/**
	 * 获取缺省配置值！
	 * 
	 * @param handlers
	 */
	protected void prepareDefaultValue(StringBuffer handlers) {
		// Resolves the bound object by the tag name and overwrites nameValue, oidValue and
		// hiddenValue from its name, code and oid, each defaulting to an empty string. With code
		// 1001 and name Cash, the box shows 1001:Cash and hiddenValue is 1001; with no code it
		// shows Cash alone.
		Object value = this.getStack()
				.findValue(this.getName());
		
		String name = (String)BfpBeanUtils.getValueByProperty(value,"name");
		name = name == null?"":name;
		String code = BfpBeanUtils.getValueByProperty(value,"code") == null?"":(String)BfpBeanUtils.getValueByProperty(value,"code");
		String oid = BfpBeanUtils.getValueByProperty(value,"oid") == null?"":(String) BfpBeanUtils.getValueByProperty(value,"oid");
		
		if (name != null){
			if(!"".equals(code))
				this.setNameValue(code +":"+name);
			else
				this.setNameValue(name);
			this.setOidValue(oid);
			this.setHiddenValue(code);
		}
		
		//如果有科目过滤条件
		if(this.getFilterDepart() != null){
			// Each filter attribute is an expression, and the object it finds is cast to
			// IBfpValueObject with only its oid kept. A filter that finds nothing leaves the
			// matching oid field unchanged.
			IBfpValueObject department = (IBfpValueObject) this.getStack().findValue(
					this.getFilterDepart());
			if (department != null) {
				this.setDepartOid(department.getOid());
			}
		}
		
		//如果有科目过滤条件
		if(this.getFilterComany() != null){
			IBfpValueObject company = (IBfpValueObject) this.getStack().findValue(
					this.getFilterComany());
			if (company != null) {
				this.setCompanyOid(company.getOid());
			}
		}
		
		//如果有科目过滤条件
		if(this.getFilterProject() != null){
			IBfpValueObject project = (IBfpValueObject) this.getStack().findValue(
					this.getFilterProject());
			if (project != null) {
				this.setProjectOid(project.getOid());
			}
		}
			
		/**
		 * 找不到工程时，从当前活动上下文的initialData中获取工程信息
		 */
		if(this.getAction().equals("ProjectAccount")){
			// With a project filter, the filtered oid is used. Otherwise the project comes from
			// the bound object's project, then from the activity context's initial data, and an
			// unresolved project yields an empty oid.
			String _params = "";
			IProjectVO project = null;
			String projectOid = "";
			//如果有指定规则就使用规则指定的工程
			if(this.getFilterProject() != null){
				projectOid = this.getProjectOid();
			}else{
				if(this.voExpression != null)
					project = (IProjectVO) this.getStack().findValue(
							"model."+this.voExpression+".project");
				else {
					project = (IProjectVO) this.getStack().findValue(
							"model.oprValueObject.project");
					
					//对自由下钻的支持
					if(project == null){
						// Used only without voExpression. The activity context is looked up in
						// mainContext under the session's logInNo joined with the activity code,
						// and the first project is taken from the initialData list keyed by the
						// MProperty with code project.
						MActivity mactivity = (MActivity )this.getStack().findValue("model.mactivity");
						
						if(mactivity != null){
							String mactivityCode = mactivity.getCode();
							Map session = ActionContext.getContext().getSession();

							final BfpMainContext mainContext = (BfpMainContext) ActionContext
									.getContext().get("mainContext");
							final String loginNo = (String) session.get("logInNo");
							
							IBfpActivityContext bfpActivityContext = (BfpActivityContext) mainContext.getContext(loginNo+mactivityCode);

							/*
							 * 遍历initialData 然后获取工程数据
							 */
							Map initialData = (Map)bfpActivityContext.get("initialData");
							List<IProjectVO> processList = null;
							if(initialData != null && initialData.size() > 0){
								Iterator iter = initialData.entrySet().iterator(); 
								while (iter.hasNext()) { 
								    Map.Entry<MProperty,Object> entry = (Map.Entry<MProperty,Object>) iter.next(); 
								    MProperty mproperty = entry.getKey(); 
								    if(mproperty.getCode().equals("project")){
									    processList = (List<IProjectVO>)entry.getValue();
									    break;
								    }
								}
							}
							if(processList != null)
								project = processList.get(0);
						}
					}
				}
				projectOid = (project == null?"":project.getOid());
			}
			// The separators are written as %26 so they stay encoded inside the url= argument of
			// mainFrame.action and are not split off as that page's own parameters.
			_params += "%26project="+projectOid;

			// useDepart picks the slot. For department D1 this gives %26depart=D1%26duDepart= when
			// true and %26depart=%26duDepart=D1 when false; both keys are sent empty when no
			// department is known.
			if(this.getDepartOid() != null){
				if(this.useDepart)
					_params += "%26depart="+this.getDepartOid() +"%26duDepart=";
				else
					_params += "%26depart=" +"%26duDepart="+this.getDepartOid();
			}else{
				_params += "%26depart=%26duDepart=";
			}
			
			_params += "%26subjectType="+this.getSubjectType();
			_params += "%26activity="+"ProjectAccount";
			_params += "%26component="+this.getProperty();
			this.setParam(_params);
		
		}else if(this.getAction().equals("CompanyAccount")){
			// Mirrors the project branch with company in place of project, but sends only depart,
			// ignores useDepart and has no activity-context fallback.
			String _params = "";
			String companyOid = "";
			//如果有指定规则就使用规则指定的公司
			if(this.getFilterComany() != null){
				companyOid = this.getCompanyOid();
			}else{
				CompanyVO company = null;
				if(this.voExpression != null)
					company = (CompanyVO) this.getStack().findValue(
							"model."+this.voExpression+".company");
				else
					company = (CompanyVO) this.getStack().findValue(	
							"model.oprValueObject.company");
				companyOid = (company == null?"":company.getOid());
			}
			_params += "%26company="+companyOid;				
			if(this.getDepartOid() != null){
					_params += "%26depart="+this.getDepartOid();
			}else{
				_params += "%26depart=";
			}
			_params += "%26subjectType="+this.getSubjectType();
			_params += "%26activity="+"CompanyAccount";
			_params += "%26component="+this.getProperty();
			this.setParam(_params);
		}	
	}

	/**
	 * 显示名称
	 * 
	 * @param handlers
	 */
	protected void prepareNameValue(StringBuffer handlers) {
		// Writes the display name as plain text, or nothing when it is unset.
		handlers.append((this.getNameValue() == null ? "" : this.getNameValue()));
	}

	/**
	 * 显示oid值
	 */
	protected void prepareOidValue(StringBuffer handlers) {
			// The value attribute is omitted only when oidValue is null; after prepareDefaultValue
			// it is at least an empty string.
			if(this.getOidValue() != null)
				this.prepareAttribute(handlers, "value", this.getOidValue());
	}


	/**
	 * 用来定义默认的回调函数！
	 * 
	 * @param handlers
	 */
	protected void prepareDefaultFunction(StringBuffer handlers) {
				// Defines promptFunc, which opens a 450x500 modal dialog on <action>.action with
				// operation promptList. The dialog gets the property as component, the current
				// hidden oid as value and param appended, and promptFunc applies the returned
				// array rs to the fields. isSetParam() is written into the script as a literal, so
				// the branch at the end is fixed when the page renders.
				String activityCode = (String)this.getStack().findValue("model.mActivity.code");
				String main = (String)this.getStack().findValue("model.main");
				StringBuffer click = new StringBuffer("javascript:");
				
				click.append("var promptFunc=function(){")
				.append("var hiddenValue=document.all('")
				.append(this.getOidComponent())
				.append("').value;")
				.append("window.showModalDialog('").append(
						"mainFrame.action?url=").append(this.getAction()).append(".action?").append(
						"operation=").append("promptList").append("%26").append("activitycode=")
						.append(
						this.getAction()).append("%26").append(
						"activity=").append(activityCode).append("%26").append(
						"component=").append(this.getProperty()).append("%26").append(
						"treeComp=").append(true).append("%26").append(
						"voExpression=").append(this.getVoExpression()==null?"":this.getVoExpression()).append("%26").append(
						"setParam=").append(this.isSetParam()).append("%26").append(
						"value=").append("'+hiddenValue+'").append(this.getParam());
				// 对话框尺寸
				String width = "450px";
				String height= "500px";
				
				// The box shows rs[2]:rs[0], or whichever of the two is non-null, or keeps its
				// text when both are null; this matches the code:name form built by
				// prepareDefaultValue. hiddenValue takes rs[2] when it is present.
				click.append(
						"',null,'status:no;dialogHeight:"+height+";dialogwidth:"+ width+";scroll=no;',function(rs){").append(
						"if(rs!=null){document.all('").append(this.getNameComponent()).append("').value=rs[0]" +
										"==null?(rs[2]==null?").append("document.all('")
						.append(this.getNameComponent()).append("').value").append(":rs[2]):(rs[2]==null? rs[0] : rs[2]+':'+rs[0]);").append("document.all('").append(this.getNameComponent()).append("').hiddenValue" +
								"=rs[2]==null?(rs[2]==null?").append("document.all('").append(this.getNameComponent()).append("').hiddenValue").append(":rs[2]):rs[2];");
				
				// The hidden oid field keeps its old value when rs[1] is null.
				click.append(" document.all('").append(this.getOidComponent()).append("').value= rs[1]==null?").append("document.all('").append(this.getOidComponent()).append("').value").append(":rs[1];");
				// If the first form has no hidden input whose id and name equal the tag name, one
				// is added, and only that new input receives rs[1].
				click.append("var node=document.getElementById('")
				.append(this.getName())
				.append("');")
				.append("if(!node){")
				.append("node=document.createElement('input');")
				.append("node.type='hidden';")
				.append("node.id='")
				.append(this.getName())
				.append("';")
				.append("node.name='")
				.append(this.getName())
				.append("';")
				.append("document.forms[0].appendChild(node);")
				.append("node.value=rs[1];")
				.append("}");
				
				// Assigning value from script raises no change event, so the oid field's onchange
				// is invoked directly.
				if(!StringUtils.isEmpty(this.getOnchange())){
					click.append("document.all('").append(this.getOidComponent()).append("').onchange();");
				}
				click.append("}");
				click.append("});")
				.append("};");
				
				/* 如果不存在setParam那么就直接执行选择 */
				click.append("if(!").append(this.isSetParam())
				.append(")")
				.append("{")
				.append("promptFunc();")
				.append("}");
				
				/* 否则先设置查询参数，成功后再执行选择 */
				click.append("else{")
					 .append("responseEvent('").append(main).append("','")
					 .append(activityCode).append("','")
					 .append("setQeruySchemeParam','").append("&component=")
					 .append(this.getComponent()).append("',function(rs){")
					 .append("if('true'==rs)promptFunc();}")
					 .append(");")
					 .append("}");
				
				// A caller-supplied onpromptclick takes precedence, and the generated script is
				// discarded.
				if(this.getOnpromptclick() == null)
						 this.setOnpromptclick(click.toString());
	}

	/**
	 * Clears the generated script and the derived names and values, and restores the default image
	 * path, so a pooled instance does not carry them into its next use.
	 */
	@Override
	public void release() {
		this.onpromptclick = null;
		this.voExpression = null;
		this.displayProperty = null;
		this.classCode = null;
		this.src = "images/prompt.gif";
		this.nameValue = null;
		this.oidValue = null;
		this.setParam = false;
		this.component = null;
		this.nameComponent = null;
		this.oidComponent = null;
		super.release();
	}

}
