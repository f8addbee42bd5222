/*
 * Holds a personal-properties template: code, name, remark, a list of the parameters users may set
 * for themselves, and two row collections kept in the inherited line store. One row key holds
 * attachments and the other holds PersonalPropertiesTemplateDetailVO rows. getAttachmentProperty
 * names which line holds the attachments, so it must match the attachment accessors' key.
 */
package org.evlaren.system.personalsettings.vo;

import java.util.Collection;
import java.util.List;
import org.evlaren.core.template.vo.GeneralDataWithAttachmentVO;
import org.evlaren.core.template.vo.IGeneralHdVO;

/**
 * 个人属性模板 哪些系统参数允许个人设置(settings: 参数类型.键)
 */
public class PersonalPropertiesTemplateVO extends GeneralDataWithAttachmentVO implements IGeneralHdVO {

	/**
	 * 编码
	 */
	public static final String CODE = "code";

	private String code;

	/**
	 * 名称
	 */
	public static final String NAME = "name";

	private String name;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";

	private String remark;

	/**
	 * 允许个人设置的参数(参数类型.键)
	 */
	public static final String SETTINGS = "settings";

	/**
	 * Each entry has the form parameter type, a dot, then key; the list is stored and returned as
	 * is, and may be null.
	 */
	private List<String> settings;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 附件行
	 */
	public Collection getPersonalPropertiesTemplateLine() {
		// The attachment rows are stored under the same literal that getAttachmentProperty
		// returns; renaming one without the other breaks the attachment lookup.
		return super.getLine("personalPropertiesTemplateLine");
	}

	public void setPersonalPropertiesTemplateLine(Collection personalPropertiesTemplateLine) {
		this.setLine("personalPropertiesTemplateLine", personalPropertiesTemplateLine);
	}

	/**
	 * 明细行
	 */
	public Collection<PersonalPropertiesTemplateDetailVO> getPersonalPropertiesTemplateDetail() {
		// The inherited getLine returns an untyped collection, so the element type here is not
		// checked; a collection set with other element types would only fail when it is read.
		return super.getLine("personalPropertiesTemplateDetail");
	}

	public void setPersonalPropertiesTemplateDetail(Collection<PersonalPropertiesTemplateDetailVO> personalPropertiesTemplateDetail) {
		this.setLine("personalPropertiesTemplateDetail", personalPropertiesTemplateDetail);
	}

	/**
	 * 附件所在的行
	 */
	public String getAttachmentProperty() {
		// Names the line that holds the attachments; it must match the key used by
		// getPersonalPropertiesTemplateLine and its setter.
		return "personalPropertiesTemplateLine";
	}

	public List<String> getSettings() {
		return settings;
	}

	public void setSettings(List<String> settings) {
		this.settings = settings;
	}
}
