/*
 * Renders an image preview area: an inline preview() script, an img with id "picture" and, by
 * default, a file input with id "file" whose change handler defaults to preview(). The img source
 * is a parseMultimedia action URL when the stack holds a value under the name, and a fixed
 * placeholder image otherwise. prepareMetaData runs before that lookup because it may derive the
 * name. Width and height default to 180 and 100, and release restores them along with
 * displayFileChoose.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * STRUTS2框架客户化Image area标签
 * <p/>
 * 图像区域标签
 */
@Deprecated
public class ImageAreaTag extends BfpBaseHandleTag {
	private boolean displayFileChoose = true;
	private int width = 180;
	private int height = 100;

	/**
	 * 是否显示文件选择
	 * 
	 * @return 是否显示文件选择
	 */
	public boolean isDisplayFileChoose () {
		return displayFileChoose;
	}

	/**
	 * 是否显示文件选择
	 * 
	 * @param displayFileChoose
	 *          是否显示文件选择
	 */
	public void setDisplayFileChoose (boolean displayFileChoose) {
		this.displayFileChoose = displayFileChoose;
	}

	/**
	 * @return the height
	 */
	public int getHeight () {
		return height;
	}

	/**
	 * @param height
	 *          the height to set
	 */
	public void setHeight (int height) {
		this.height = height;
	}

	/**
	 * @return the width
	 */
	public int getWidth () {
		return width;
	}

	/**
	 * @param width
	 *          the width to set
	 */
	public void setWidth (int width) {
		this.width = width;
	}

	@Override
	protected StringBuffer createScript () throws JspException {
		StringBuffer handlers = new StringBuffer();

		// 图像预览
		handlers.append("<script type=\"text/javascript\">\n");
		// preview() looks up the fixed ids "file" and "picture", so with several of these tags on
		// a page getElementById returns the first match; it returns silently when either element
		// or the chosen file is missing, and only names ending in png, jpg, jpeg or gif pass the
		// regex.
		handlers.append("function preview(){\n");
		handlers.append("var x = document.getElementById(\"file\");\n");
		handlers.append("var y = document.getElementById(\"picture\");\n");
		handlers.append("if(!x || !x.value || !y) return;\n");
		handlers.append("var patn = /\\.png$|\\.jpg$|\\.jpeg$|\\.gif$/i;\n");
		handlers.append("if(patn.test(x.value)){\n");
		handlers.append("y.src = \"file://localhost/\" + x.value;\n");
		handlers.append("}else{\n");
		handlers.append("alert(\"系统只支持jpg和png格式的图像文件!\");\n");
		handlers.append("}\n");
		handlers.append("}");
		handlers.append("</script>\n");

		/**
		 * 表达式解析及属性封装(method:internal)
		 */
		this.prepareMetaData(handlers);
		handlers.append("<img ");

		// 属性操作
		if (this.getStack().findValue(this.getName()) != null) {
			// model.mActivity and its main UI are dereferenced directly, so they must be on the
			// stack whenever the name resolves to a value.
			MActivity activity = (MActivity) this.getStack().findValue("model.mActivity");
			// Example: main UI code "m1", activity "A01" and name "model.vo.pic" give
			// "m1.action?operation=parseMultimedia&activitycode=A01&name=model.vo.pic".
			String url = new StringBuilder(String.valueOf(activity.getMUIMain().getCode())).append(".action?operation=parseMultimedia&activitycode=").append(activity.getCode()).append("&name=").append(this.getName()).toString();
			this.prepareAttribute(handlers, "src", url);
		} else {
			this.prepareAttribute(handlers, "src", "images/login_pic.gif");
		}
		this.prepareAttribute(handlers, "width", String.valueOf(this.getWidth()));
		this.prepareAttribute(handlers, "height", String.valueOf(this.getHeight()));
		handlers.append(" id=\"picture\">");

		// 选择操作
		if (this.isDisplayFileChoose()) {
			handlers.append("<p><input type=file");

			// class样式设置
			if (this.getStyleClass() == null) {
				// Only a missing style class is defaulted; an explicit one is left unchanged.
				this.setStyleClass("text");
			}

			// 属性操作
			this.prepareAttribute(handlers, "name", this.getName());

			/**
			 * 焦点事件封装
			 */
			this.prepareFocusEvents(handlers);

			/**
			 * 按键事件封装
			 */
			this.prepareKeyEvents(handlers);

			/**
			 * 鼠标事件封装
			 */
			this.prepareMouseEvents(handlers);

			// style封装(tag:internal)
			this.setStyleId("file");
			// styleId is forced to "file" before prepareStyles so the input matches preview()'s
			// lookup, replacing any styleId given.
			this.prepareStyles(handlers);

			// 设置onchange="preview();"
			if (this.getOnchange() == null) {
				// A caller-supplied onchange replaces preview(), so the picture is no longer
				// refreshed when a file is chosen.
				this.setOnchange("preview();");
			}

			/**
			 * 文本操作事件封装
			 */
			this.prepareTextEvents(handlers);

			handlers.append(" />");
		}
		return handlers;
	}

	protected void prepareMetaData (StringBuffer handlers) {
		// Only derives the name from the property; it writes nothing to the buffer.
		if (this.doMetaData && this.getProperty() != null) {
			MProperty property = (MProperty) this.getStack().findValue(new StringBuilder("model.property.").append(this.getProperty()).toString());
			String voExpression = (String) this.getStack().findValue("model.property.voExpression");
			if (property != null) {
				// 自动取对应属性名称
				if (this.getName() == null) {
					if (voExpression != null) {
						this.setName(new StringBuilder("model.").append(voExpression).append(".").append(this.getProperty()).toString());
					} else {
						this.setName(new StringBuilder("model.oprValueObject.").append(this.getProperty()).toString());
					}
				}
			}
		}
	}

	@Override
	public void release () {
		super.release();
		this.displayFileChoose = true;
		this.width = 180;
		this.height = 100;
	}
}
