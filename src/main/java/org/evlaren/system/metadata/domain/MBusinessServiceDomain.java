/*
 * Looks up an MBusinessService by key: it gets the DAO bean from the bean factory, takes a
 * connection from DataSourceUtil, reads through findAllByPrimaryKey, and wraps any SQLException in
 * a BfpException.
 */
package org.evlaren.system.metadata.domain;

import java.sql.Connection;
import java.sql.SQLException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DataSourceUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.dao.MBusinessServiceDao;

public class MBusinessServiceDomain extends GeneralBasicDataDomain implements IMBusinessServiceDomain{

	@Override
	public MBusinessService findByPrimaryKey(String FOid) throws BfpException {
		MBusinessServiceDao daoservice=(MBusinessServiceDao)BeanFactoryUtil._singleton().getBean("mBusinessServiceDao");
		Connection cn=null;
		try {
			cn=DataSourceUtil._singleton().getConnection();
			return (MBusinessService)daoservice.findAllByPrimaryKey(cn,FOid);
		} catch (SQLException e) {
			// The message of the SQLException and the SQLException itself, as the cause, are
			// passed on.
			throw new BfpException(e.getMessage(),e);
		}finally{
			// Runs whether or not the read fails, so the connection is always handed back; if
			// getConnection itself failed, cn is still null here.
			DataSourceUtil._singleton().freeConnection(cn);
		}
	}

}
