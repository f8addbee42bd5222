/*
 * Carries out metadata save, remove, update and lookups for a given login number by handing each
 * call to one injected IMetadataDao, together with a connection that ServiceContext looks up for
 * that login. Every public method is synchronized on this instance, so the login number that
 * getDao writes onto the shared DAO cannot be changed by another thread before the DAO call
 * returns. Each SQLException is rethrown as a BfpException. findAllByPrimaryKey and findAll try a
 * second time before giving up. setDao must run before any other method is called.
 */
package org.evlaren.metadata.domain.core;

import java.sql.Connection;
import java.sql.SQLException;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.IMetadataDao;

public class MetadataDomain implements IMetadataDomain {

	/**
	 * Single DAO shared by all callers and logins; it stays null until setDao runs, and getDao
	 * would then throw a NullPointerException.
	 */
	private IMetadataDao dao;

	public synchronized void save(String loginNo, MValueObject mValueObject)
			throws BfpException {
		try {
			// The SQLException's message is carried over and the SQLException itself is kept as
			// the cause.
			getDao(loginNo).insert(getConnection(loginNo), mValueObject);
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	public synchronized void remove(String loginNo, MValueObject mValueObject)
			throws BfpException {
		try {
			getDao(loginNo).delete(getConnection(loginNo), mValueObject);
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	public synchronized void update(String loginNo, MValueObject mValueObject)
			throws BfpException {
		try {
			getDao(loginNo).update(getConnection(loginNo), mValueObject);
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * If the first lookup fails, the first exception is dropped and the lookup runs once more.
	 * Only a second failure reaches the caller, as a BfpException.
	 */
	public synchronized MValueObject findAllByPrimaryKey(String loginNo, String key)
			throws BfpException {
		MValueObject mValueObject = null;
		try {
			mValueObject = getDao(loginNo).findAllByPrimaryKey(
					getConnection(loginNo), key);
		} catch (SQLException e) {
			// retry once with a freshly obtained connection
			Connection cn = ServiceContext._singleton().getConnection(loginNo);
			try {
				mValueObject = getDao(loginNo).findAllByPrimaryKey(cn, key);
			} catch (SQLException ee) {
				throw new BfpException(ee.getMessage(), ee);
			}
		}

		return mValueObject;
	}

	/**
	 * Unlike findAllByPrimaryKey, there is no second attempt here; the first SQLException is
	 * rethrown at once.
	 */
	public synchronized MValueObject findByPrimaryKey(String loginNo, String key)
			throws BfpException {
		MValueObject mValueObject = null;
		try {
			mValueObject = getDao(loginNo).findByPrimaryKey(
					getConnection(loginNo), key);
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}

		return mValueObject;
	}

	public synchronized MValueObject findAllByCode(String loginNo, String code)
			throws BfpException {
		MValueObject mValueObject = null;
		try {
			mValueObject = getDao(loginNo).findAllByCode(getConnection(loginNo),
					code);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
		return mValueObject;
	}

	public synchronized MValueObject findByCode(String loginNo, String code)
			throws BfpException {
		MValueObject mValueObject = null;
		try {
			mValueObject = getDao(loginNo)
					.findByCode(getConnection(loginNo), code);
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
		return mValueObject;
	}

	/**
	 * If the second attempt also fails, the BfpException carries the first failure's message and
	 * cause, not the second's.
	 */
	public synchronized MValueObject[] findAll(String loginNo) throws BfpException {
		MValueObject[] mValueObject = null;
		try {
			mValueObject = getDao(loginNo).findAll(getConnection(loginNo));
		} catch (SQLException e) {
			Connection cn = ServiceContext._singleton().getConnection(loginNo);
			try {
				mValueObject = getDao(loginNo).findAll(cn);
			} catch (SQLException ee) {
				throw new BfpException(e.getMessage(), e);
			}
		}
		return mValueObject;
	}

	/**
	 * The normal path of each domain method gets its connection here. The retry branches call
	 * ServiceContext directly, so overriding this method does not change the connection they use.
	 */
	protected java.sql.Connection getConnection(String loginNo) {
		return ServiceContext._singleton().getConnection(loginNo);
	}

	public synchronized IMetadataDao getDao(String loginNo) {
		// The DAO is shared, so the domain methods hold this instance's lock from setting the
		// login number until their DAO call completes.
		this.dao.setLoginNo(loginNo);
		return this.dao;
	}

	public void setDao(IMetadataDao dao) {
		this.dao = dao;
	}

}
