/*
 * Returns the inherited DAO with its company flag switched off each time before handing it out, so
 * every caller sees hasCompany false whatever the parent set; nothing else differs.
 */
package org.evlaren.newoperationmanagement.basedata.domain;

import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标分类树DOMAIN
 * -------------------------------------------------
 */
public class OperationTargetClassifyDomain extends GeneralBasicDataDomain implements
		IOperationTargetClassifyDomain {
	@Override
	public IBfpDao getBfpDao() {
		IBfpDao dao = super.getBfpDao();
		//项目分类树不根据公司来保存
		dao.setHasCompany(false);
		return dao;
	}
}
