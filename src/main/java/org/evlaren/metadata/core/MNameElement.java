package org.evlaren.metadata.core;

/**
 * Base of the named metadata elements: code, name, English name and remark (columns FCode, FName,
 * FEnglishName, FRemark).
 */
public class MNameElement extends MValueObject {

	private static final long serialVersionUID = 1L;

	public MNameElement() {
	}

	public MNameElement(String id) {
		super(id);
	}

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String englishName;

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
