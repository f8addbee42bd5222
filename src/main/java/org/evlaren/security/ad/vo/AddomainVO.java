package org.evlaren.security.ad.vo;

import java.io.Serializable;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * AD域值对象: code is the domain name (a.b.com, or a DN holding "="), remark the address of the
 * domain controller, basePath the organisation unit below which users are read.
 */
public class AddomainVO extends GeneralBasicDataVO implements Serializable {

	public AddomainVO() {
		super();
	}

	/** 所属单位 **/
	private CompanyVO company;

	@Override
	public CompanyVO getCompany() {
		return company;
	}

	@Override
	public void setCompany(CompanyVO company) {
		this.company = company;
	}

	/** 用户所在的组织单位路径 **/
	private String basePath;
	public static final String BASEPATH = "basePath";

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}
}
