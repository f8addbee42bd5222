/*
 * Gives code, name, remark, English name and pull-company values to callers by forwarding every
 * accessor to one held IBasicDataVO. No value is stored here. Each getter and setter goes through
 * getBasicDataVO, which creates a BasicDataVO on first use, so all reads and writes land on the
 * same delegate.
 */
package org.evlaren.core.template.vo;

import org.evlaren.core.vo.BasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class GeneralBasicDataVO extends BfpValueObject implements
		IGeneralBasicDataVO {
	/**
	 * Delegate that holds the actual values. It stays null until the first accessor call.
	 */
	private IBasicDataVO basicDataVO;

	public String getCode() {
		return getBasicDataVO().getCode();
	}

	public void setCode(String code) {
		getBasicDataVO().setCode(code);
	}

	public String getName() {
		return getBasicDataVO().getName();
	}

	public void setName(String name) {
		getBasicDataVO().setName(name);
	}

	public String getRemark() {
		return getBasicDataVO().getRemark();
	}

	public void setRemark(String remark) {
		getBasicDataVO().setRemark(remark);
	}
	
	@Override
	public CompanyVO getPullCompany() {
		return getBasicDataVO().getPullCompany();
	}

	@Override
	public void setPullCompany(CompanyVO pullCompany) {
		getBasicDataVO().setPullCompany(pullCompany);
	}

	@Override
	public String getPullCompanyStruId() {
		return getBasicDataVO().getPullCompanyStruId();
	}

	@Override
	public void setPullCompanyStruId(String pullCompanyStruId) {
		getBasicDataVO().setPullCompanyStruId(pullCompanyStruId);
	}
	
	public String getEnglishName() {
		return getBasicDataVO().getEnglishName();
	}

	public void setEnglishName(String englishName) {
		getBasicDataVO().setEnglishName(englishName);
	}
	
	/**
	 * Lazy creation means a new object needs no setup. A getter called before any setter reads
	 * from a freshly created BasicDataVO.
	 */
	private IBasicDataVO getBasicDataVO() {
		if (this.basicDataVO == null)
			this.basicDataVO = new BasicDataVO();
		return this.basicDataVO;
	}

}
