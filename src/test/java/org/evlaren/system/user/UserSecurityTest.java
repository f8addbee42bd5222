/*
 * Tests the user and security-policy rules against a started web stack, reaching it three ways:
 * console services through a ServiceInvoker taken from an admin sign-in, screens driven with
 * Screens posts, and rows written straight into the tables with SQL. The static invoker is the one
 * piece of shared state, and call and refusal use it, so every test that calls them first signs in
 * as admin and assigns it. Refusals are checked by comparing exception texts, stripped of their
 * code prefix, with the expected messages; web refusals are checked by searching the response
 * body.
 */
package org.evlaren.system.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.system.Screens;
import org.evlaren.system.constant.TimeUnitCon;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.user.vo.SecurityPolicyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users and the security policy: a user's policy decides which passwords it may
 * get, on creation and on a change of password; a disabled user cannot sign in; an enabled user
 * counts among the licence's users (no licence here: refused).
 */
public class UserSecurityTest {

	/**
	 * Null until a test assigns it; JUnit fixes no test order, so each test using call assigns it
	 * itself.
	 */
	private static ServiceInvoker invoker;

	@BeforeClass
	public static void start() throws Throwable {
		// Runs once before any test, so the signIn calls and Screens requests below have a running
		// stack.
		WebSupport.start();
	}

	/**
	 * Each argument becomes one ServiceParam in order, so no argument may be null:
	 * value.getClass() would throw.
	 */
	private static Object call(String service, Object... values) throws Throwable {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		for (Object value : values) {
			if (value instanceof IBfpValueObject) {
				// without an activity the data's class names the domain
				MClass mclass = new MClass();
				mclass.setCode(((IBfpValueObject) value).getMClassCode());
				((IBfpValueObject) value).setMClass(mclass);
			}
			// Value objects are declared as IBfpValueObject and anything else by its runtime
			// class; updatePassword below, for example, gets a String, the oid's class, then two
			// Strings.
			params.add(new ServiceParam(value, value instanceof IBfpValueObject ? IBfpValueObject.class : value.getClass()));
		}
		return invoker.servcieInvoker("BFP_Console", service, params);
	}

	/**
	 * Only Exception is caught, so the AssertionError from fail reaches JUnit when the service
	 * accepts the call; the return after fail exists only to satisfy the compiler.
	 */
	private static String refusal(String service, Object... values) throws Throwable {
		try {
			call(service, values);
		} catch (Exception e) {
			return text(e);
		}
		fail(service + " should be refused");
		return null;
	}

	/** The exception's message, without the "<code>:" of the program's exception texts. */
	private static String text(Exception e) {
		// Only a leading prefix is removed: "X-AB-#C-12: 密码不正确" becomes "密码不正确", and a message
		// without that pattern is just trimmed.
		return e.getMessage().replaceFirst("^[A-Z]-[A-Z]+-[#A-Z]+-\\d+:", "").trim();
	}

	@Test
	public void passwordsFollowTheUsersPolicy() throws Throwable {
		invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		SecurityPolicyVO policy = new SecurityPolicyVO();
		policy.setCode("SP01");
		policy.setName("强密码");
		policy.setMinLength(8);
		policy.setMaxLength(16);
		policy.setPasswordLevel((short) 3);
		policy.setPeriod(90);
		policy.setTimeUnit(TimeUnitCon.day);
		policy.setOprStatus((short) 1);
		// The returned copy replaces the local one, so the users below point at the stored policy.
		policy = (SecurityPolicyVO) call("save", policy);

		UserVO user = new UserVO();
		user.setCode("zhouba");
		user.setName("周八");
		user.setPassword("abc");
		user.setSecurityPolicyVO(policy);
		// A disabled user is saved without the licence refusal that other runs into, and its
		// sign-in is refused at 104.
		user.setForbid(true);
		user.setOprStatus((short) 1);
		// "abc" has 3 characters against a minimum of 8.
		assertEquals("密码长度不能少于8位！", refusal("save", user));
		user.setPassword("Abcdefg1");
		user = (UserVO) call("save", user);

		// Arguments are the class name, the oid, the old password and the new one; "abcdefgh" has
		// no digit and no capital, which level 3 requires.
		assertEquals("密码必须包含数字、大写字母和小写字母！", refusal("updatePassword", "UserVO", user.getOid(), "Abcdefg1", "abcdefgh"));
		// The old password given, "Abcdefg9", is not the stored "Abcdefg1", so the change is
		// refused before the new one is judged.
		assertEquals("密码不正确，请重新输入！", refusal("updatePassword", "UserVO", user.getOid(), "Abcdefg9", "Xyz12345Q"));
		call("updatePassword", "UserVO", user.getOid(), "Abcdefg1", "Xyz12345Q");
		// the new password is right, but the user is disabled
		assertEquals("用户已被禁用，不能登录！", signInRefusal("zhouba", "Xyz12345Q"));
		// The replaced password fails the password check before the disabled check is reached.
		assertEquals("密码不正确，请重新输入！", signInRefusal("zhouba", "Abcdefg1"));

		// an enabled user counts among the users the licence allows: refused here
		UserVO other = new UserVO();
		other.setCode("wujiu");
		other.setName("吴九");
		other.setPassword("Lisi2024x");
		other.setSecurityPolicyVO(policy);
		other.setOprStatus((short) 1);
		// The save fails, so no row is written, and the sign-in at 116 finds no user of that code.
		String refused = refusal("save", other);
		assertTrue(refused, StartSupport.isLicenceRefusal(refused));
		assertEquals("用户名不存在，请重新输入！", signInRefusal("wujiu", "Lisi2024x"));
	}

	/**
	 * A policy kept on its own screen rules its users: a password older than its period is
	 * refused at sign-in; a change of password on the console's page must have digits and letters.
	 */
	@Test
	public void aPolicyFromItsScreenRulesSignInAndPasswordChange() throws Throwable {
		Screens.open("SecurityPolicy");
		Screens.post("SecurityPolicy", "create");
		// Form fields are posted under model.oprValueObject.*; the policy allows 6 to 12
		// characters and a period of 30.
		Screens.post("SecurityPolicy", "save", "model.oprValueObject.code", "SP12", "model.oprValueObject.name", "三十天密码",
				"model.oprValueObject.minLength", "6", "model.oprValueObject.maxLength", "12", "model.oprValueObject.passwordLevel", "2",
				"model.oprValueObject.period", "30", "model.oprValueObject.timeUnit", "1");
		// The query filters on period and level too, so a save that dropped those fields yields
		// null here.
		Object policy = Screens.value("select FOID from TSECURITYPOLICY where FCODE = 'SP12' and FPERIOD = 30 and FPASSWORDLEVEL = 2");
		assertNotNull(policy);
		// FVALIDTIME is 40 days back, past the 30-day period, so the first sign-in reports an
		// expired password.
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FTYPE, FSTATUS, FCOMPANYOID, FSECURITYPOLICYVO,"
				+ " FVALIDTIME, FVALIDCODE) values ('BFPUSERSPTWELVE01', 'sp12user', '郑十二', ?, 1, 0, 1, 3, '_DefaultCompanyOId', ?,"
				+ " DATEADD('DAY', -40, CURRENT_TIMESTAMP), ?)", PasswordSecurityUtil.encrypt("Old12345"), policy,
				Encrypt.getMD5("BFPUSERSPTWELVE01-init"));
		// (an administrator: other users count against the licence when they come online)
		assertEquals("密码已过期，请修改密码！", signInRefusal("sp12user", "Old12345"));

		// With the change time set to now the password is inside its period and the sign-in
		// passes.
		Screens.sql("update TUSER set FVALIDTIME = CURRENT_TIMESTAMP where FOID = 'BFPUSERSPTWELVE01'");
		Client c = WebSupport.signIn("sp12user", "Old12345");
		String letters = WebSupport.post(c, "/changePaswd.action",
				WebSupport.params("operation", "changePassword", "oldPassword", "Old12345", "newPassword", "abcdefgh")).body;
		// Level 2 turns away a new password of letters only.
		assertTrue(letters, letters.contains("密码必须同时包含数字和字母！"));
		String changed = WebSupport.post(c, "/changePaswd.action",
				WebSupport.params("operation", "changePassword", "oldPassword", "Old12345", "newPassword", "abc12345")).body;
		assertTrue(changed, changed.contains("<dt>returnValue</dt><dd>true</dd>"));
		// Signing in with the new password proves the change was stored.
		assertEquals("sp12user", ((UserVO) StartSupport.signIn("sp12user", "abc12345").attributes.get("user")).getCode());
	}

	/** A user who is no administrator, removed from the users' screen: its row is gone. */
	@Test
	public void aUserRemovedFromItsScreen() throws Throwable {
		// A non-administrator row written directly with status 3; the screen's remove deletes it
		// by oid.
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FTYPE, FSTATUS, FCOMPANYOID, FVALIDCODE)"
				+ " values ('BFPUSERRMTWELVE01', 'rm12user', '删十二', ?, 0, 0, 1, 3, '_DefaultCompanyOId', ?)", PasswordSecurityUtil.encrypt("Rm123456"),
				Encrypt.getMD5("BFPUSERRMTWELVE01-init"));
		Screens.open("User");
		Screens.post("User", "remove", "oid", "BFPUSERRMTWELVE01");
		assertEquals(null, Screens.value("select FOID from TUSER where FOID = 'BFPUSERRMTWELVE01'"));
	}

	/** The guest user, removed with another user from the users' screen, is refused, and neither is removed. */
	@Test
	public void theGuestUserIsNotRemovedWithAnother() throws Throwable {
		// Two rows, the second coded "guest", are inserted the same way so that one batch holds
		// both.
		for (String[] u : new String[][] { { "BFPUSERRMW84ONE01", "rm84user" }, { "BFPUSERRMW84GST01", "guest" } }) {
			Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FTYPE, FSTATUS, FCOMPANYOID, FVALIDCODE)"
					+ " values (?, ?, ?, ?, 0, 0, 1, 3, '_DefaultCompanyOId', ?)", u[0], u[1], u[1], PasswordSecurityUtil.encrypt("Rm123456"),
					Encrypt.getMD5(u[0] + "-init"));
		}
		Screens.open("User");
		// Both oids go in one comma-separated parameter, so they are removed as one request.
		String r = Screens.post("User", "remove", "oid", "BFPUSERRMW84ONE01,BFPUSERRMW84GST01").body;
		assertTrue(r, r.contains("Guest用户不能删除！"));
		// A count of 2 shows the guest's refusal kept the other user too.
		assertEquals(2, ((Number) Screens.value("select count(*) from TUSER where FOID in ('BFPUSERRMW84ONE01', 'BFPUSERRMW84GST01')")).intValue());
	}

	/**
	 * Same pattern as refusal, but for a sign-in: returns the stripped message, and fails if the
	 * sign-in passes.
	 */
	private static String signInRefusal(String user, String password) throws Throwable {
		try {
			StartSupport.signIn(user, password);
		} catch (Exception e) {
			return text(e);
		}
		fail(user + " signed in");
		return null;
	}

	/**
	 * The policy's longest password: a longer one is refused when the user is saved. A password changed at a time after now (a
	 * future FVALIDTIME) is refused at sign-in.
	 */
	@Test
	public void aTooLongPasswordAndAFutureChangeTimeAreRefused() throws Throwable {
		invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		SecurityPolicyVO policy = new SecurityPolicyVO();
		policy.setCode("W7R6SP");
		policy.setName("W7R6短密码");
		policy.setMinLength(4);
		// Level 1 with a maximum of 8, so "abcdefghi" at 9 characters is refused on save.
		policy.setMaxLength(8);
		policy.setPasswordLevel((short) 1);
		policy.setOprStatus((short) 1);
		policy = (SecurityPolicyVO) call("save", policy);
		UserVO user = new UserVO();
		user.setCode("W7R6LONG");
		user.setName("W7R6长密码");
		user.setPassword("abcdefghi");
		user.setSecurityPolicyVO(policy);
		// Disabled, so the save is judged on its password and not on the licence.
		user.setForbid(true);
		user.setOprStatus((short) 1);
		assertEquals("密码长度不能多于8位！", refusal("save", user));

		// FVALIDTIME is two days after now; "abcd1234" has 8 characters, so length cannot be the
		// reason for the refusal.
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FTYPE, FSTATUS, FCOMPANYOID, FSECURITYPOLICYVO,"
				+ " FVALIDTIME, FVALIDCODE) values ('BFPUSERW7R6FUTURE', 'W7R6FUTURE', 'W7R6将来', ?, 1, 0, 1, 3, '_DefaultCompanyOId', ?,"
				+ " DATEADD('DAY', 2, CURRENT_TIMESTAMP), ?)", PasswordSecurityUtil.encrypt("abcd1234"), policy.getOid(),
				Encrypt.getMD5("BFPUSERW7R6FUTURE-init"));
		assertEquals("密码更新日期不能晚于当前日期！", signInRefusal("W7R6FUTURE", "abcd1234"));
	}

	/** A position's business leaders: the users whose staff hold the leading position as their main or part-time position. */
	@Test
	public void aPositionsBusinessLeadersAreTheUsersHoldingTheLeadingPosition() throws Throwable {
		invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		Screens.sql("insert into TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) values ('BFPPOSW84ASKED01', 'W84-F1', '专员', '000100984001', 3, 1, 3, '_DefaultCompanyOId'),"
				+ " ('BFPPOSW84LEADS01', 'W84-F2', '业务经理', '000100984002', 3, 1, 3, '_DefaultCompanyOId')");
		Screens.sql("insert into TFIRMPOSITION (FOID) values ('BFPPOSW84ASKED01'), ('BFPPOSW84LEADS01')");
		Screens.sql("insert into TFIRMPOSITIONBUSINESSLEADERREL (FFIRMPOSITIONOID, FBUSINESSLEADEROID) values ('BFPPOSW84ASKED01', 'BFPPOSW84LEADS01')");
		// MAIN holds LEADS as its main position; PART has no main position and reaches LEADS only
		// through the part-time row at 226.
		Screens.sql("insert into TSYSCORESTAFF (TOID, TCODE, TNAME, FFIRMPOSITION, TSTATUS, TCOMPANYOID) values ('BFPSTFW84MAIN01', 'W84-S1', '主岗经理', 'BFPPOSW84LEADS01', 3, '_DefaultCompanyOId'),"
				+ " ('BFPSTFW84PART01', 'W84-S2', '兼岗经理', null, 3, '_DefaultCompanyOId')");
		Screens.sql("insert into TPARTTIMEINFORMATION (FOID, FPARENT, FPARTTIMEPOSITION, FSTATUS) values ('BFPPTIW84PART01', 'BFPSTFW84PART01', 'BFPPOSW84LEADS01', 3)");
		// Each user's FSTAFF links it to one staff row, and its password is its own code.
		for (String[] u : new String[][] { { "BFPUSERW84MAIN01", "w84main", "BFPSTFW84MAIN01" }, { "BFPUSERW84PART01", "w84part", "BFPSTFW84PART01" } }) {
			Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
					+ " values (?, ?, ?, ?, 1, 0, 1, 3, '_DefaultCompanyOId', ?, ?)", u[0], u[1], u[1], PasswordSecurityUtil.encrypt(u[1]), u[2], Encrypt.getMD5(u[0] + "-init"));
		}
		FirmPositionVO asked = new FirmPositionVO();
		// Only the oid is set, so the service is expected to find the leaders from the stored
		// position.
		asked.setOid("BFPPOSW84ASKED01");
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(asked, FirmPositionVO.class));
		// A TreeSet sorts the codes, so the assertion does not depend on the order the service
		// returns users in.
		Set<String> codes = new TreeSet<String>();
		for (Object user : (Collection) invoker.servcieInvoker("BFP_Console", "findBusinessLeader", params)) {
			codes.add(((UserVO) user).getCode());
		}
		assertEquals("[w84main, w84part]", codes.toString());
	}
}
