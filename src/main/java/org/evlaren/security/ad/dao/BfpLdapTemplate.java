/*
 * Runs LDAP searches while tolerating partial-result and other naming errors, which are printed
 * rather than thrown. A search opens a read-only context, calls the processor's preProcess, feeds
 * each result to the handler, and then runs cleanup in the finally block. Cleanup calls
 * postProcess, closes the enumeration and closes the context. Only a missing name, or a
 * postProcess failure when no earlier error was kept, reaches the caller as a converted Spring
 * exception.
 */
package org.evlaren.security.ad.dao;

import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.PartialResultException;
import javax.naming.directory.DirContext;

import org.springframework.ldap.NamingException;
import org.springframework.ldap.core.DirContextProcessor;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.core.NameClassPairCallbackHandler;
import org.springframework.ldap.core.SearchExecutor;
import org.springframework.ldap.support.LdapUtils;

public class BfpLdapTemplate extends LdapTemplate {
	/**
	 * 搜索时只打印部分结果异常及其他命名异常，不向外抛出；
	 * 仅在找不到名称或后处理失败时抛出转换后的异常
	 */
	@Override
	public void search(SearchExecutor se,
			NameClassPairCallbackHandler handler,
			DirContextProcessor processor) {
		DirContext ctx = this.getContextSource().getReadOnlyContext();
		NamingEnumeration results = null;
		// Holds the first converted error; it is thrown only after postProcess and all closing
		// have run, so the context is released even on failure.
		NamingException e2 = null;
		try {
			processor.preProcess(ctx);
			results = se.executeSearch(ctx);
			NameClassPair result;
			while (results.hasMoreElements()) {
				 result = (NameClassPair) results.next();
				 handler.handleNameClassPair(result);
			}
		} catch (NameNotFoundException e) {
			e2 = LdapUtils.convertLdapException(e);
		} catch (PartialResultException e) {
			e.printStackTrace();
		} catch (javax.naming.NamingException e) {
			// Also catches failures from preProcess and executeSearch, so results may still be
			// null here and the loop's partial output is kept.
			e.printStackTrace();
		} finally {
			try {
				processor.postProcess(ctx);
			} catch (javax.naming.NamingException e) {
				// An earlier NameNotFoundException takes priority over a postProcess failure.
				if (e2 == null) {
					e2 = LdapUtils.convertLdapException(e);
				}
			}
			if (results != null) {
				try {
					results.close();
				} catch (javax.naming.NamingException e) {
				}
			}
			LdapUtils.closeContext(ctx);
			if (e2 != null) {
				throw e2;
			}
		}
	}
}
