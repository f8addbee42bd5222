/*
 * Hands out the inherited DAO with hasCompany forced to false on every call, so definition records
 * go through the DAO without a company regardless of the parent's setting.
 */
package org.evlaren.newoperationmanagement.basedata.domain;

import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标定义DOMAIN
 * -------------------------------------------------
 */
public class OperationTargetDefinitionDomain extends GeneralBasicDataDomain implements
		IOperationTargetDefinitionDomain {
	@Override
	public IBfpDao getBfpDao() {
		IBfpDao dao = super.getBfpDao();
		//项目指标定义不根据公司来保存
		dao.setHasCompany(false);
		return dao;
	}
}
