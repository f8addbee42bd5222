/*
 * Domain for tree-structured message-type basic data. Each of its three getters takes the object
 * its parent supplies and calls setHasCompany(false) on the DAO it exposes before returning it.
 * Every path to a DAO through this domain therefore has that flag turned off.
 */
package org.evlaren.messagecenter.message.domain;

import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class MessageTypeDomain extends TreeBasicDataDomain implements IMessageTypeDomain{

	public IBfpDao getBfpDao() {
		IBfpDao dao = super.getBfpDao();
		dao.setHasCompany(false);
		return dao;
	}

	public ISimpleTreeDomain getSimpleTreeDomain() {
		ISimpleTreeDomain domain = super.getSimpleTreeDomain();
		domain.getBfpDao().setHasCompany(false);
		return domain;
	}

	public IBasicDataDomain getBasicDataDomain() {
		IBasicDataDomain domain = super.getBasicDataDomain();
		domain.getBfpDao().setHasCompany(false);
		return domain;
	}

}
