/*
 * Renders a file upload widget: an empty div box_<propertyName>, a hidden uploader_<propertyName>
 * input and a script that loads FileUploader.js through jsLoader and then calls
 * FileUploader.create with a settings object built here. createScript first settles the filter,
 * then prepareMetaData derives name and propertyName, and only after that are stack values read,
 * since prepareValue and the raw value lookup both use propertyName. The existing file list is the
 * propertyName value parsed into a key/value list and serialized to JSON. The upload directory is
 * built from the activity code, user code and property.
 */
package org.evlaren.web.taglib.html;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 文件上传
 * 
 */
public class FileUploaderTag extends BfpBaseHandleTag {
	/**
	 * Semicolon-separated file patterns passed to the script; empty means no filter unless picture
	 * mode fills it.
	 */
	private String filter = "";
	private String width = "";
	private String height = "";
	/**
	 * Path segment placed after "model." when deriving names; when null, prepareMetaData fills it
	 * from model.property.voExpression and that value stays until release.
	 */
	private String voExpression = null;
	private String tip = "";
	// 保存文件组件的属性名称
	private String propertyName;
	// 是否支持批量上传/多文件
	private boolean multi = true;
	// 是否上传图片
	private boolean picture = false;
	// 错误时显示图片
	private String errorImg = "";
	/**
	 * thumb and picRemark are passed to the script unchanged as boolean literals.
	 */
	private boolean thumb = false;
	private boolean picRemark = false;

	/**
	 * @return the picRemark
	 */
	public boolean isPicRemark() {
		return picRemark;
	}

	/**
	 * @param picRemark
	 *            the picRemark to set
	 */
	public void setPicRemark(boolean picRemark) {
		this.picRemark = picRemark;
	}

	/**
	 * @return the filter
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * @param filter
	 *            the filter to set
	 */
	public void setFilter(String filter) {
		this.filter = filter;
	}

	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @return the voExpression
	 */
	public String getVoExpression() {
		return voExpression;
	}

	/**
	 * @param voExpression
	 *            the voExpression to set
	 */
	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}

	/**
	 * @return the propertyName
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * @param propertyName
	 *            the propertyName to set
	 */
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/**
	 * @return the multi
	 */
	public boolean isMulti() {
		return multi;
	}

	/**
	 * @param multi
	 *            the multi to set
	 */
	public void setMulti(boolean multi) {
		this.multi = multi;
	}

	/**
	 * @return the picture
	 */
	public boolean isPicture() {
		return picture;
	}

	/**
	 * @param picture
	 *            the picture to set
	 */
	public void setPicture(boolean picture) {
		this.picture = picture;
	}

	/**
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * @return the errorImg
	 */
	public String getErrorImg() {
		return errorImg;
	}

	/**
	 * @param errorImg
	 *            the errorImg to set
	 */
	public void setErrorImg(String errorImg) {
		this.errorImg = errorImg;
	}

	/**
	 * @return the tip
	 */
	public String getTip() {
		return tip;
	}

	/**
	 * @param tip
	 *            the tip to set
	 */
	public void setTip(String tip) {
		this.tip = tip;
	}

	/**
	 * @return the thumb
	 */
	public boolean isThumb() {
		return thumb;
	}

	/**
	 * @param thumb
	 *            the thumb to set
	 */
	public void setThumb(boolean thumb) {
		this.thumb = thumb;
	}

	@Override
	protected StringBuffer createScript() throws JspException {

		StringBuffer handlers = new StringBuffer();

		// An explicit filter always wins; image patterns are applied only when no filter is given
		// and picture is true, so a non-picture uploader with no filter sends an empty filter
		// string.
		if (StringUtils.isEmpty(this.getFilter())) {
			if (this.isPicture()) {
				this.setFilter("*.png;*.jpg;*.jpeg;*.gif");
			}
		}
		prepareMetaData(handlers);
		// 用户自定义//
		if (this.getStyleClass() == null) {
			this.setStyleClass("text");
		} else {
			this.setStyleClass(new StringBuilder(this.getStyleClass()).append(" text").toString());
		}

		// value is a JSON string or null; a null is appended as is, so the script receives
		// datas:null.
		String value = this.prepareValue();
		String v = null;
		if (this.getStack().findValue(this.getPropertyName()) != null) {
			// The raw stack value is kept separately and escaped for JavaScript before being
			// placed inside single quotes in the settings.
			v = BfpTagUtils.parseToStr(this.getStack().findValue(this.getPropertyName()));
		}
		String activityCode = (String) this.getStack().findValue("model.mActivity.code");
		String userCode = (String) this.getStack().findValue("user.code");
		// Example: activity "A01", user "u1", property "photo" gives "attachment/A01/u1/photo"; a
		// null activity or user code is appended as the text "null" by StringBuilder.
		String uploadDir = new StringBuilder("attachment/").append(activityCode).append("/").append(userCode).toString();
		if (!StringUtils.isEmpty(this.getProperty())) {
			uploadDir = new StringBuilder(uploadDir).append("/").append(this.getProperty()).toString();
		}
		this.prepareComponentStatus(handlers);
		// The errorImg key appears only when errorImg is non-empty; tip, width, height and the
		// handlers are inserted as given, and null handlers become empty strings.
		String setting = new StringBuilder("{name:'").append(this.getPropertyName()).append("',").append("filter:'").append(this.getFilter() == null ? "" : this.getFilter()).append("',").append("picture:").append(this.isPicture()).append(
				",").append("datas:").append(value).append(",").append("value:'").append(v == null ? "" : StringEscapeUtils.escapeJavaScript(v)).append("',").append("uploadDir:'").append(uploadDir).append("',").append("tip:'").append(this.getTip()).append("',").append("styleClass:'")
				.append(this.getStyleClass() == null ? "" : this.getStyleClass()).append("',").append("readonly:").append(this.isReadonly()).append(",").append("picRemark:").append(this.isPicRemark()).append(",").append("onblur:'").append(
						this.getOnblur() == null ? "" : this.getOnblur()).append("',").append("onkeydown:'").append(this.getOnkeydown() == null ? "" : this.getOnkeydown()).append("',").append("onchange:'").append(this.getOnchange() == null ? "" : this
						.getOnchange()).append("',").append("onclick:'").append(this.getOnclick() == null ? "" : this.getOnclick()).append("',").append("multi:").append(this.isMulti()).append(",").append(
						StringUtils.isEmpty(this.getErrorImg()) ? "" : new StringBuilder("errorImg:'").append(this.getErrorImg()).append("',").toString()).append("thumb:").append(this.isThumb()).append(",")
				.append("width:'").append(this.getWidth()).append("',").append("height:'").append(this.getHeight()).append("'").append("}").toString();
		handlers.append(new StringBuilder("<div id='box_").append(this.getPropertyName()).append("'></div><input type='hidden' name='uploader_").append(this.getPropertyName()).append("'/>").toString());

		// jsLoader loads FileUploader.js first, then runs the callback that defines _setting and
		// creates the uploader inside box_<propertyName>; the trailing 'seriel' argument is passed
		// as is.
		handlers.append("<script type=\"text/javascript\">").append(new StringBuilder("jsLoader(['").append(this.getAppPath()).append("/js/FileUploader.js'],function(){").toString()).append(
				new StringBuilder("var _setting=").append(setting).append(";").toString());
		handlers.append(new StringBuilder("FileUploader.create(_setting,'box_").append(this.getPropertyName()).append("');},null,'seriel');").toString()).append("</script>");

		return handlers;
	}

	protected void prepareMetaData(StringBuffer handlers) {
		// With a property, name gets a "_name" suffix and propertyName is the plain path: property
		// "photo" with voExpression "vo" gives name "model.vo.photo_name" and propertyName
		// "model.vo.photo". Each is derived only if model.property.<property> exists and that
		// field is still null.
		if (this.doMetaData && this.getProperty() != null) {
			MProperty property = (MProperty) this.getStack().findValue(new StringBuilder("model.property.").append(this.getProperty()).toString());
			voExpression = (voExpression == null) ? (String) this.getStack().findValue("model.property.voExpression") : voExpression;
			if (property != null) {
				if (this.getName() == null) {
					if (voExpression != null) {
						this.setName(new StringBuilder("model.").append(voExpression).append(".").append(this.getProperty()).append("_name").toString());
					} else {
						this.setName(new StringBuilder("model.oprValueObject.").append(this.getProperty()).append("_name").toString());
					}
				}

				// 自动取对应属性名称
				if (this.getPropertyName() == null) {
					if (voExpression != null) {
						this.setPropertyName(new StringBuilder("model.").append(voExpression).append(".").append(this.getProperty()).toString());
					} else {
						this.setPropertyName(new StringBuilder("model.oprValueObject.").append(this.getProperty()).toString());
					}
				}
			}
		} else if (this.doMetaData && this.getName() != null) {
			// 自动取对应属性名称
			this.setPropertyName(this.getName());
			// Without a property, the given name becomes propertyName, overwriting any set one,
			// and name gets "_name" appended: "model.vo.photo" yields propertyName
			// "model.vo.photo" and name "model.vo.photo_name".
			this.setName(this.getName() + "_name");
		}

	}

	@SuppressWarnings("unchecked")
	protected String prepareValue() {
		// Returns null when the stack holds nothing under propertyName or stringToKVList returns
		// null; otherwise the list is serialized to JSON through Jacksons.
		if (this.getStack().findValue(this.getPropertyName()) != null) {
			String value = BfpTagUtils.parseToStr(this.getStack().findValue(this.getPropertyName()));

			List l = StringUtils.stringToKVList(value);
			if (l != null) {
				// The list is trimmed in place: three entries with multi false leave only the
				// first before serialization.
				if (!this.isMulti() && l.size() > 1) {
					Object o = l.get(0);
					l.clear();
					l.add(o);
				}
				return Jacksons.instanceNormal().obj2Json(l);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public void release() {
		// Restores the listed fields to their declared defaults before the base class clears its
		// own state.
		voExpression = null;
		filter = "";
		propertyName = null;
		width = "";
		height = "";
		multi = true;
		picture = false;
		errorImg = "";
		tip = "";
		thumb = false;
		super.release();
	}
}
