/*
 * Holds the fields shared by basic data records: code, name, English name and remark, plus the
 * company chosen in a pull-down. Each field is a plain getter and setter pair with no checks.
 */
package org.evlaren.core.vo;

import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 基础数据值对象基本类。<br>
 * 基础数据的代码、名称、英文名、备注及下拉公司信息; the general and header/detail basic data
 * templates hand these fields on to an instance of this class.
 */
public class BasicDataVO extends BfpValueObject implements IBasicDataVO {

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

	/**
	 * Both the company object and the string pullCompanyStruId below are stored, and nothing in
	 * this class keeps the two in step.
	 */
	private CompanyVO pullCompany;

	public CompanyVO getPullCompany() {
		return pullCompany;
	}

	public void setPullCompany(CompanyVO pullCompany) {
		this.pullCompany = pullCompany;
	}

	private String pullCompanyStruId;

	public String getPullCompanyStruId() {
		return pullCompanyStruId;
	}

	public void setPullCompanyStruId(String pullCompanyStruId) {
		this.pullCompanyStruId = pullCompanyStruId;
	}
}
