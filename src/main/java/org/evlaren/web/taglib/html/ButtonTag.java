/*
 * Renders an anchor that acts as a button. Its text is the value attribute resolved through the
 * value stack, and its class combines btn_default, btn_<name> and any class that was supplied. A
 * button named "print" with no onclick is wired to printModel only when headerActionList holds a
 * print action; otherwise it is hidden with display:none.
 */
package org.evlaren.web.taglib.html;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * button标签
 */
public class ButtonTag extends BfpBaseHandleTag {
	/**
	 * 显示的MEssageCode代码
	 */
	private String value;
	
	/**
	 * 按钮图标
	 */
	private String img;
	/**
	 * Has a getter and setter only; createScript does not read it.
	 */
	private boolean showPicOnly=false;
	
	public void setShowPicOnly(boolean showPicOnly) {
		this.showPicOnly = showPicOnly;
	}

	public boolean isShowPicOnly() {
		return this.showPicOnly;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		//内容区的a样式
		StringBuffer handlers = new StringBuffer("<a ");
		prepareAttribute(handlers, "name", getName());
		if(!StringUtils.isEmpty(getId())){
			prepareAttribute(handlers, "id", getId());
		}

		prepareFocusEvents(handlers);
		prepareKeyEvents(handlers);
		
		handlers.append(" href='javascript:void(0);'");
		
		// For example, name "save" and styleClass "big" give "btn_default btn_save big". It is set
		// before prepareStyles writes the class out.
		String sc = "btn_default";
		if (getName() != null && !getName().equals(""))
			sc += " btn_" + getName();
		if (this.getStyleClass() != null)
			sc += " " + this.getStyleClass();
		this.setStyleClass(sc);
		prepareMouseEvents(handlers);
		
		// The default style applies only when the caller gave none; the print branch may later
		// append display:none to it.
		if (getStyle() == null) {
			this.setStyle("cursor:hand;text-decoration:none");
		}
		
		//获取printModel方法的执行者-取这里MODEL名称
		if("print".equals(getName())&&getOnclick()==null){
			@SuppressWarnings("unchecked")
			List<MActivityAction> actionList = (List<MActivityAction>) this.getStack().findValue("headerActionList");
			boolean has = false;
			// A null or empty list leaves has false, which hides the print button.
			if(actionList!=null&&actionList.size()>0){
				for(MActivityAction maa:actionList){
					if("print".equals(maa.getMAction().getCode())){
						has = true;
						break;
					}
				}
			}
			if(has){//有显示
				// Model name lookup order: model.main, then mActivity.mUIMain.code, then
				// mActivity.code. printModel receives that name, the activity code and the current
				// object's OID.
				String action = this.getStack().findString("model.main");
				action = action==null?this.getStack().findString("mActivity.mUIMain.code"):action;
				String activitycode = this.getStack().findString("mActivity.code");
				action = action==null? activitycode:action;
				String oid = this.getStack().findString("model.oprValueObject.oid");
				handlers.append(" onclick=\"printModel('").append(action).append("','").append(activitycode).append("','").append(oid).append("');\" ");
			}else{//没有显示
				// display:none is appended after the existing style, so it takes precedence.
				this.setStyle(this.getStyle()+";display:none;");
			}
		}
		
		
		prepareStyles(handlers);
		
		handlers.append(">");
		handlers.append(getFactValue());
		handlers.append("</a>");
		return handlers;
	}
	

	/**
	 * The value is tried first as a stack expression; if that yields null the literal is used, so
	 * value "Save" with no such stack entry renders "Save".
	 */
	private String getFactValue(){
		String result = (String)this.getStack().findValue(this.getValue());
		if(result==null) result = this.getValue();
		return result;
	}

	@SuppressWarnings("unused")
	protected StringBuffer prepareImege(StringBuffer handlers)
			throws JspException {
		if (getName() != null && getName().equals("maximize"))
			this.setImg("images/white/btn/maximize.bmp");
		else if (getName() != null && getName().equals("close")) {
			this.setImg("images/white/btn/close.bmp");
		} else if (getName() != null && getName().equals("save")) {
			this.setImg("images/white/btn/save.bmp");
		}

		if (this.getImg() == null) {			
			String pic1 = "images/white/btn/button_left.bmp";
			String pic2 = "images/white/btn/button_nn.bmp";
			String pic3 = "images/white/btn/button_right.bmp";
			handlers.append("<span style=\"background:url("+pic1+ ") no-repeat;cursor:hand;width:19px;height:21px;line-height:21px;display:-moz-inline-box;display:inline-block;\">&nbsp;</span>");
			handlers.append("<span style=\"background:url("+ pic2+ ");cursor:hand;height:21px;color:#333333;line-height:21px;display:-moz-inline-box;display:inline-block;\">"+(getFactValue())+"</span>");
			handlers.append("<span style=\"background:url("+ pic3+ ") no-repeat;cursor:hand;width:5px;height:21px;line-height:21px;display:-moz-inline-box;display:inline-block;\">&nbsp;</span>");
		
		} else {
			handlers
					.append("<img style='margin-right:2;cursor:hand;' align=absmiddle BORDER=0 ");
			prepareAttribute(handlers, "src", getImg());
			prepareAttribute(handlers, "alt", getFactValue());
			
			handlers.append(">");
		}
		return handlers;
	}

	@Override
	public void release() {
		// Only value and img are cleared here, after the base class release.
		super.release();
		value = null;
		img = null;
	}
}
