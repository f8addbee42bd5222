/*
 * Resolves a macro code for the current login into a value: either Java source text that builds
 * the value, such as new String("...") or new java.sql.Date(...l), or a live object such as the
 * user, the company or a month boundary date. Fixed macros are answered from the user that
 * ServiceContext holds for the login number. Any other code is resolved by finding its registered
 * macro record and running the business service bound to it through the service dispatcher. A
 * login number must be set before getValue is called, and the DAO handed out has its company flag
 * turned off.
 */
package org.evlaren.common.expression;

import com.fennorex.ris.util.HDateTime;

import java.sql.Date;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.domain.MSysMacroDomain;

public class MacroDomain extends BfpDomain {

	public Object getValue(String macroCode) throws BfpException {

		// Checked first, so every branch below, including the registry lookup, has a login to
		// resolve the user against.
		if (getLoginNo() == null || getLoginNo().length() == 0) {
			throw new IllegalArgumentException(
					"the login number must not be null!");
		}
		// Strips at most one leading and one trailing quote of either kind, and the two need not
		// match, so 'abc" becomes abc; inner quotes stay.
		if (macroCode.startsWith("\"") || macroCode.startsWith("'")) {
			macroCode = macroCode.substring(1);
		}
		if (macroCode.endsWith("\"") || macroCode.endsWith("'")) {
			macroCode = macroCode.substring(0, macroCode.length() - 1);
		}

		if (macroCode.equals(MSysMacro.CURRENT_USERCODE)) {
			// The user code is escaped, so a double quote or backslash in the value stays inside
			// the string literal.
			return new StringBuilder("new String(\"").append(
					escapeLiteral(ServiceContext._singleton().getUser(getLoginNo())
							.getCode())).append("\")").toString();
		} else if (macroCode.equals(MSysMacro.CURRENT_USEROID)) {
			return new StringBuilder("new String(\"").append(
					ServiceContext._singleton().getUser(getLoginNo()).getOid())
					.append("\")").toString();
		} else if (macroCode.equals(MSysMacro.CURRENT_USERNAME)) {
			return new StringBuilder("new String(\"").append(
					escapeLiteral(ServiceContext._singleton().getUser(getLoginNo()).getName()))
					.append("\")").toString();
		} else if (macroCode.equals(MSysMacro.CURRENT_USER)) {
			// Returned as the user object itself, not as source text like the string macros.
			return ServiceContext._singleton().getUser(getLoginNo());
		} else if (macroCode.equals(MSysMacro.CURRENT_DATE)) {
			// The current time is written as a long literal, so 1000 ms gives new
			// java.sql.Date(1000l); the l suffix lets millisecond values beyond the int range
			// compile.
			return new StringBuilder("new java.sql.Date(").append(
					System.currentTimeMillis()).append("l)").toString();
		} else if (macroCode.equals(MSysMacro.CURRENT_TIME)) {
			// Same form as the date macro, but as a Timestamp, so the time of day is kept.
			return new StringBuilder("new java.sql.Timestamp(").append(
					System.currentTimeMillis()).append("l)").toString();
		} else if (macroCode.equals(MSysMacro.CURRENT_COMPANYNAME)) {
			return new StringBuilder("new String(\"").append(
					escapeLiteral(ServiceContext._singleton().getUser(getLoginNo())
							.getCompany().getName())).append("\")").toString();
		} else if (macroCode.equals(MSysMacro.CURRENT_COMPANY)) {
			return ServiceContext._singleton().getUser(getLoginNo())
					.getCompany();
		} else if (macroCode.equals(MSysMacro.CURRENT_STAFFNAME)) {
			// Uses the staff member's name when the user has a staff record, and otherwise falls
			// back to the user's own name.
			if (ServiceContext._singleton().getUser(getLoginNo()).getStaff() != null)
				return new StringBuilder("new String(\"").append(
						escapeLiteral(ServiceContext._singleton().getUser(getLoginNo())
								.getStaff().getName())).append("\")")
						.toString();
			else
				return new StringBuilder("new String(\"").append(
						escapeLiteral(ServiceContext._singleton().getUser(getLoginNo())
								.getName())).append("\")").toString();
		} else if (macroCode.equals("hostUrl")) {
			return new StringBuilder("new String(\"").append(
					ServiceContext._singleton().getHostUrl()).append("\")")
					.toString();
		} else if (macroCode.equals(MSysMacro.CURRENTMONTHFIRSTDAY)) {
			// The two month-boundary macros return date values that HDateTime computes from today,
			// not source text.
			return HDateTime.getFirstDayOfCurrentMonth(new Date(System
					.currentTimeMillis()));
		} else if (macroCode.equals(MSysMacro.CURRENTMONTHLASTDAY)) {
			return HDateTime.getLastDayOfCurrentMonth(new Date(System
					.currentTimeMillis()));
		} else {
			// Any other code is looked up as a registered macro, and the business service bound to
			// it is invoked. A code with no registered macro is rejected with a clear error.
			final MSysMacroDomain mSysMarcoDomain = (MSysMacroDomain) BeanFactoryUtil
					._singleton().getBean("mSysMacroDomain");
			final MSysMacro mSysMacro = (MSysMacro) mSysMarcoDomain.findAllByCode(
					getLoginNo(), macroCode);
			if (mSysMacro == null) {
				throw new IllegalArgumentException("unknown macro code: " + macroCode);
			}
			final ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil
					._singleton().getBean("serviceDispatcher");
			// The bound service is called with a null parameter list, and whatever it returns
			// becomes the macro value.
			return serviceDispatcher.serviceInvoker(getLoginNo(), mSysMacro
					.getMBusinessService().getCode(), null);
		}
	}

	/**
	 * Backslashes are doubled before quotes are escaped, because the other order would double the
	 * backslashes just added; a"b\c becomes a\"b\\c. A null value stays null.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Takes the DAO from the superclass and sets its company flag to false before handing it out.
	 */
	public IBfpDao getBfpDao() {
		final IBfpDao bfpDao = super.getBfpDao();
		bfpDao.setHasCompany(false);
		return bfpDao;
	}
}
