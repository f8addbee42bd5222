/*
 * Renders a cost-share iframe and a script that links it to an amount field on the page.
 * createScript first calls prepareExpression to settle the value-object expression and the default
 * name, because both the script and the iframe URL use them. On window load, the script reloads
 * the iframe by reassigning its src whenever the amount field changes. It also wraps any global
 * save function so that save runs only when the iframe's checkStatus returns true. The iframe src
 * is built by prepareMetaData from model.mActivity.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 成本共享控制标签
 * <pre>
1.页面		
		<bfp:share height="50" amount="budgetValue"/>
</pre>
 */
@Deprecated
public class ShareTag
		extends BfpBaseTag {

	private String voExpression = null;

	/** 值对象全名 */
	private String expression = null;

	/** 总额 */
	private String amount = null;

	/** 成本共享高度 */
	private String height = null;

	/**
	 * Sent as the happen parameter of the iframe URL. It defaults to true.
	 */
	private boolean happen = true;

	public String getVoExpression() {
		return voExpression;
	}

	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public boolean isHappen() {
		return happen;
	}

	public void setHappen(boolean happen) {
		this.happen = happen;
	}

	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		prepareExpression();
		//对外提供javascript方法		
		handlers.append("<script language=\"javascript\">")
				.append("window.onload=function(){")
				.append("if(document.all(\"")
				.append(getExpression() + ".").append(getAmount() + "\")!=null)")
				.append("{document.all(\"")
				.append(getExpression() + ".").append(getAmount() + "\").attachEvent(\"onpropertychange\", function(){")
				.append("document.all(\"").append(getName() + "\").src=document.all(\""+getName()+"\").src;});")
				.append("if(typeof(save)==\"function\"){var saveFun=save;")
				.append("save=function(arg){if(window.frames[\"").append(getName()).append("\"].checkStatus()){saveFun(arg);}}")
				.append("}}")
				.append("}</script>");
		// The iframe name equals getName(), the same name the script uses in window.frames and
		// document.all.
		handlers.append("<iframe  frameborder='0' scrolling='no' width='100%' height='").append(getHeight())
				.append("' name='")
				.append(getName())
				.append("' src='");
		// Writes nothing without model.mActivity, which leaves an empty iframe src.
		prepareMetaData(handlers);
		handlers.append("' ></iframe>");
		return handlers;
	}

	protected void prepareExpression() {
		// An explicit voExpression attribute wins over the model's value.
		voExpression = voExpression == null ? (String) this.getStack().findValue("model.property.voExpression")
				: voExpression;

		if ( voExpression != null ) {
			setExpression("model." + voExpression);
		}
		else {
			setExpression("model.oprValueObject");
		}
		if ( getName() == null ) setName("detail");
	}

	/**
	 * 根据元数据设置属性
	 * */
	protected void prepareMetaData(StringBuffer handlers) {
		MActivity activity = (MActivity) this.getStack().findValue("model.mActivity");
		// The amount parameter carries the field's expression text, not its numeric value. A class
		// code Cost gives metaValue CostVO.
		if ( activity != null ) {
			//项目和类别		
			String mclassCode = activity.getMClass().getCode();
			//页面action
			handlers.append("DynamicCostShare.action?operation=initShare&activitycode=DynamicCostShare");
			//值对象
			String metaValue = mclassCode + "VO";
			handlers.append("&metaValue=").append(metaValue);
			//id
			String oid = ( (String) this.getStack().findValue(getExpression() + ".oid") == null ? "" : (String) this
					.getStack().findValue(getExpression() + ".oid") );
			handlers.append("&oid=").append(oid);
			//高度
			handlers.append("&height=").append(getHeight());
			//传输金额的表达式
			handlers.append("&amount=").append(getExpression() + ".").append(getAmount());
			//异动条件
			handlers.append("&happen=").append(isHappen());
			//项目
			String project = (String) this.getStack().findValue(getExpression() + ".project.oid");
			// A missing project oid is written as an empty value.
			handlers.append("&project=").append(project == null ? "" : project);
		}
	}

	/**
	 * height, happen and name are not reset here.
	 */
	public void release() {
		super.release();
		voExpression = null;
		expression = null;
		amount = null;
	}

}
