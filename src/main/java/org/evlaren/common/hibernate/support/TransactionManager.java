/*
 * Wraps a Spring Hibernate transaction so callers can run a unit of work either inside the
 * transaction already bound to the thread or in one of their own. start gets the
 * "transactionManager" bean and opens a transaction, commit or rollback ends it, and release
 * clears both fields, after which commit and rollback do nothing. The static commit runs a
 * TService at once and handles commit and rollback itself only when no transaction is active.
 * after instead defers the TService to an event listener on the current thread when a transaction
 * is active. Each service receives the "bfpDao" bean stamped with the login number from
 * ServiceContext.
 */
package org.evlaren.common.hibernate.support;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ServiceInvokerHandler;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public class TransactionManager {

	/**
	 * The Spring manager and the status of one transaction; both are set by start and nulled by
	 * release.
	 */
	private HibernateTransactionManager tm;

	private TransactionStatus ts;

	private TransactionManager() {

	}

	/**
	 * 启动事务管理
	 */
	public static TransactionManager start() {

		// REQUIRED joins a transaction already bound to the thread, or opens one if there is none.
		return start(TransactionDefinition.PROPAGATION_REQUIRED);
	}

	/**
	 * 启动事务管理
	 * 
	 * @param propagation
	 *            TransactionDefinition.PROPAGATION_REQUIRED,
	 *            TransactionDefinition.PROPAGATION_REQUIRES_NEW
	 */
	public static TransactionManager start(final int propagation) {

		// With REQUIRES_NEW the current transaction is suspended and a separate one is opened.
		TransactionManager trans = new TransactionManager();
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setPropagationBehavior(propagation);

		trans.tm = (HibernateTransactionManager) BeanFactoryUtil._singleton()
				.getBean("transactionManager");

		// The transaction begins or is joined here, before start returns.
		trans.ts = trans.tm.getTransaction(def);

		return trans;
	}

	/**
	 * 提交事务
	 */
	public void commit() {

		if (tm != null && ts != null)
			tm.commit(ts);
	}

	/**
	 * 回滚事务
	 */
	public void rollback() {

		// Rollback failures are printed and swallowed, so that in the static commit the original
		// failure from the service is the one that propagates.
		if (tm != null && ts != null)
			try {
				tm.rollback(ts);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * 释放事务
	 */
	public void release() {

		tm = null;
		ts = null;
	}

	public static Object commit(final TService service, final Object... args)
			throws BfpException {

		// When a transaction is already active, the service joins it and this method neither
		// commits nor rolls back; the owner of that transaction decides.
		if (TransactionSynchronizationManager.isActualTransactionActive()) {

			return service.invoke(getDao(), args);

		} else {

			TransactionManager tm = start();

			try {
				Object o = service.invoke(getDao(), args);

				tm.commit();

				return o;

			} catch (Exception e) {

				tm.rollback();

				// Every failure leaves as a BfpException, and other exception types are wrapped in
				// one.
				if (e instanceof BfpException)
					throw (BfpException) e;
				else
					throw new BfpException(e);

			} finally {

				// Runs on both the success and the failure path, so the instance holds no
				// transaction references afterwards.
				tm.release();
			}
		}
	}

	public static void after(final TService service, final Object... args)
			throws BfpException {

		if (TransactionSynchronizationManager.isActualTransactionActive()) {
			// The listener is registered under the current thread and runs the captured service
			// and arguments only when the event engine fires it; the service result is not
			// returned to the caller of after.
			EventEngine.instance().addEventListener(Thread.currentThread(),
					new ServiceInvokerHandler() {
						public Object on(Event event, String logInNo,
								String serviceCode, List serviceParamList)
								throws BfpException {

							return service.invoke(getDao(), args);
						}
					});
		} else
			service.invoke(getDao(), args);
	}

	private static IBfpDao getDao() {

		// The current context's login number is set on the DAO on each call, so the service works
		// as that login.
		IBfpDao dao = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(ServiceContext._singleton().getLogInNo());
		return dao;
	}

	/**
	 * Unit of work passed to commit and after; it receives the prepared DAO and the caller's
	 * arguments.
	 */
	public interface TService {

		public Object invoke(IBfpDao dao, Object... args) throws BfpException;
	}

}
