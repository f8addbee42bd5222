/*
 * Tree basic-data domain for contract catalogs that lists the top-level entries.
 */
package org.evlaren.projectmanagement.projectdata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * 合同分类
 */

public class ContractCatalogDomain extends TreeBasicDataDomain implements
		IContractCatalogDomain {

	/**
	 * 查找合同第一级菜单
	 */
	@SuppressWarnings("unchecked")
	public List findFirstLevel() throws BfpException {
		StringBuffer hql = new StringBuffer();
		// Each underscore in LIKE matches one character, so only struIds exactly four characters
		// long, the first level, are returned, ordered by code.
		hql.append("from ContractCatalogVO vo where vo.struId like '____' order by vo.code ");
		return getBfpDao().findByHQL(hql.toString(), null);
	}
}
