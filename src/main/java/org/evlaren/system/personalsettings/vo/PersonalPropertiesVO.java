/*
 * Holds one user's personal properties: code, name, remark, and two row collections kept in the
 * inherited line store. One key holds attachments and the other holds PersonalPropertiesDetailVO
 * value rows. getAttachmentProperty tells the attachment handling which line key holds the files.
 */
package org.evlaren.system.personalsettings.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralDataWithAttachmentVO;
import org.evlaren.core.template.vo.IGeneralHdVO;

/**
 * 个人属性 每个用户一条(code为用户编码), 明细行为该用户的个人参数值
 */
public class PersonalPropertiesVO extends GeneralDataWithAttachmentVO implements IGeneralHdVO {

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
	public Collection getPersonalPropertiesLine() {
		return super.getLine("personalPropertiesLine");
	}

	public void setPersonalPropertiesLine(Collection personalPropertiesLine) {
		this.setLine("personalPropertiesLine", personalPropertiesLine);
	}

	/**
	 * 明细行
	 */
	public Collection<PersonalPropertiesDetailVO> getPersonalPropertiesDetail() {
		// As with the template, the element type is not checked when the rows are read back from
		// the untyped line store.
		return super.getLine("personalPropertiesDetail");
	}

	public void setPersonalPropertiesDetail(Collection<PersonalPropertiesDetailVO> personalPropertiesDetail) {
		this.setLine("personalPropertiesDetail", personalPropertiesDetail);
	}

	/**
	 * 附件所在的行
	 */
	public String getAttachmentProperty() {
		// Must equal the key used by getPersonalPropertiesLine and setPersonalPropertiesLine, or
		// attachments will be looked up in the wrong line.
		return "personalPropertiesLine";
	}
}
