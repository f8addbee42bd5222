/*
 * Checks the partners' entry points on /ws/wadl through the web-service harness started once for
 * the class. Many calls post a JSON body holding a serviceCode, a sessionID from
 * MessageServiceTest.wsSession and a serviceParamList, built inline or by the helpers login,
 * engineer and channel. Tests seed their own rows through BfpDao or SalesFixture. The sync tests
 * point hwtweb settings and a project's FYUNKEID at a YunkeOnlineSaleHost stub and poll it until
 * pushes arrive, then restore both in finally. The cash test switches cash.enable by writing into
 * PropertiesUtil's cached properties.
 */
package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.StartSupport;
import org.evlaren.system.Screens;
import org.evlaren.web.utils.VerifyCode;
import org.junit.BeforeClass;
import org.junit.Test;

import net.sf.json.JSONObject;
import stubs.yunke.YunkeOnlineSaleHost;

/**
 * Partners' calls on /ws/wadl: the supplier portal's picture code and login, the
 * channel mini-program's agent login, the cash platform's callback, the cloud portal's login and tenant (behind
 * the licence).
 */
public class PartnerApiTest {

	/**
	 * One harness serves the whole class; each test seeds rows under its own id prefix.
	 */
	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
	}

	@Test
	public void supplierLoginChecksThePictureCodeOfItsSession() throws Exception {
		// http returns the status code, a space and the body, so the JSON starts at index 4, after
		// "200 ".
		String r = WsHarness.http("GET", "/ws/wadl/verification", null, null);
		assertTrue(r, r.startsWith("200 "));
		JSONObject data = JSONObject.fromObject(r.substring(4)).getJSONObject("data");
		String sid = data.getString("sessionID");
		// a JPEG picture, Base64
		assertTrue(data.getString("image"), data.getString("image").startsWith("/9j/"));
		// The answer carries only the image. The expected text is therefore taken from the
		// server's session store under the returned id, then read by reflection from
		// VerifyCode.VCode's private code field.
		Map session = (Map) ((Map) WebServiceContext.instance().get(WebServiceContext.SESSIONKEY)).get(sid);
		Field code = VerifyCode.VCode.class.getDeclaredField("code");
		code.setAccessible(true);
		String picture = (String) code.get(session.get("verifyCode"));

		// Refusals are tried in turn: an empty code, a wrong code, then a session id with no
		// stored code. The right code comes last.
		r = login(sid, "");
		assertTrue(r, r.contains("请输入验证码！"));
		r = login(sid, picture + "x");
		assertTrue(r, r.contains("验证码错误！"));
		r = login("no-session", picture);
		assertTrue(r, r.contains("验证码无效或已过期！"));
		// The lower-cased code is accepted, so the check ignores case; the login then goes on and
		// stops at the licence.
		r = login(sid, picture.toLowerCase());
		assertTrue(r, StartSupport.isLicenceRefusal(r));
	}

	/** An agent signs in with mobile and password (a token is kept for it); a wrong password or mobile is refused. */
	@Test
	public void channelAgentSignsInWithMobileAndPassword() throws Throwable {
		// The role is an admin role (FADMIN 1), and the staff row is active (status 3) with its
		// password stored as given.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES (?, ?, ?, 3)", "BFPID000000CHNP01", "QD01", "老业主");
		dao.executeBySQL("INSERT INTO TSUPPLIERROLE (FOID, FNAME, FADMIN) VALUES (?, ?, 1)", "BFPID000000CHNR01", "渠道管理员");
		dao.executeBySQL("INSERT INTO TSUPPLIERSTAFF (FOID, FNAME, FMOBILE, FPASSWORD, FSUPPLIER, FROLE, FSTATUS) VALUES (?, ?, ?, ?, ?, ?, 3)",
				"BFPID000000CHNS01", "李经纪", "13900000001", "pw1", "BFPID000000CHNP01", "BFPID000000CHNR01");
		String sid = MessageServiceTest.wsSession();
		// The token sent with the login is stored on the staff row, as the FTOKEN read below
		// checks.
		String r = channel(sid, "{\"mobile\":\"13900000001\",\"password\":\"pw1\",\"token\":\"wx-openid-1\",\"online\":false}");
		assertTrue(r, r.contains("\"errcode\":\"0\"") && r.contains("\"supplierName\":\"老业主\"") && r.contains("\"roleName\":\"渠道管理员\"") && r.contains("\"token\":\"wx-openid-1\""));
		assertTrue(r, "wx-openid-1".equals(Screens.column("select FTOKEN from TSUPPLIERSTAFF where FOID = 'BFPID000000CHNS01'").get(0)));
		// A wrong password for a known mobile gives errcode -1 and its own message, unlike the
		// unknown mobile below.
		r = channel(sid, "{\"mobile\":\"13900000001\",\"password\":\"pw2\",\"token\":\"wx-openid-2\"}");
		assertTrue(r, r.contains("密码不正确!") && r.contains("\"errcode\":\"-1\""));
		r = channel(sid, "{\"mobile\":\"13900000009\",\"password\":\"pw1\",\"token\":\"wx-openid-3\"}");
		assertTrue(r, r.contains("用户不存在!"));
	}

	/**
	 * A site engineer (a supplier's staff) signs in on the engineer app's invoke with mobile and password and gets
	 * his supplier and company; a wrong password gives no user.
	 */
	@Test
	public void engineerSignsInOnTheEngineerAppInvoke() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES (?, ?, ?, 3)", "BFPID000000ENGP01", "GC01", "宏达建设");
		dao.executeBySQL("INSERT INTO TSUPPLIERSTAFF (FOID, FNAME, FMOBILE, FPASSWORD, FSUPPLIER, FSTATUS) VALUES (?, ?, ?, ?, ?, 3)",
				"BFPID000000ENGS01", "赵工", "13900000061", "gc1", "BFPID000000ENGP01");
		String sid = MessageServiceTest.wsSession();
		// serviceParamList is a JSON array of mobile, then password.
		String r = engineer(sid, "[\"13900000061\",\"gc1\"]");
		assertTrue(r, r.startsWith("200 ") && r.contains("\"name\":\"赵工\"") && r.contains("\"supplierName\":\"宏达建设\"") && r.contains("\"company\":{"));
		r = engineer(sid, "[\"13900000061\",\"gc2\"]");
		// A wrong password still answers 200, just with no user in it.
		assertTrue(r, r.startsWith("200 ") && !r.contains("赵工"));
		r = engineer(sid, "[\"\",\"gc1\"]");
		assertTrue(r, !r.contains("赵工"));
	}

	/**
	 * The engineer app's other services on its invoke run in the session of a signed-in engineer: a call without one is
	 * refused, while the engineer's first sign-in, without a session, goes on to sign in (and stops at the licence here).
	 */
	@Test
	public void engineerAppServicesWantASignedInSession() throws Throwable {
		// No sessionID is sent, so a service other than the login is refused with status 2.
		String r = WsHarness.http("POST", "/ws/wadl/engineer/invoke", "application/json",
				"{\"serviceCode\":\"showInformation\",\"serviceParamList\":[\"User\",\"_DefaultUserOID001\"]}");
		assertTrue(r, r.contains("未登录或session过期") && r.contains("\"status\":2"));
		// engineerLogin is let through without a session and stops only at the licence.
		r = WsHarness.http("POST", "/ws/wadl/engineer/invoke", "application/json",
				"{\"serviceCode\":\"engineerLogin\",\"serviceParamList\":[\"13900000062\",\"gc1\"]}");
		assertTrue(r, StartSupport.isLicenceRefusal(r));
	}

	/**
	 * params is pasted in as raw JSON, so the caller passes a ready array; serviceCode is always
	 * engineerLogin.
	 */
	static String engineer(String sid, String params) throws Exception {
		return WsHarness.http("POST", "/ws/wadl/engineer/invoke", "application/json", "{\"serviceCode\":\"engineerLogin\",\"sessionID\":\""
				+ sid + "\",\"serviceParamList\":" + params + "}");
	}

	/**
	 * info becomes the single element of serviceParamList, so it must be one JSON object;
	 * serviceCode is always channelLogin.
	 */
	static String channel(String sid, String info) throws Exception {
		return WsHarness.http("POST", "/ws/wadl/message/channelInvoke", "application/json", "{\"serviceCode\":\"channelLogin\",\"sessionID\":\""
				+ sid + "\",\"serviceParamList\":[" + info + "]}");
	}

	/** The cloud portal's login and tenant update read the licence, so both stop there. */
	@Test
	public void cloudLoginAndTenantStopAtTheLicence() throws Exception {
		// A made-up code still gets a 200 answer whose body reports that login failed.
		String r = WsHarness.http("GET", "/ws/wadl/cloud/login?code=abc", null, null);
		assertTrue(r, r.startsWith("200 ") && r.contains("登录失败"));
		r = WsHarness.http("POST", "/ws/wadl/cloud/tenant", "application/json", "{\"tenantId\":\"T01\",\"agentId\":\"A01\"}");
		assertTrue(r, r.contains("租户信息更新失败"));
	}

	/**
	 * The cash platform's calls run while hwtweb cash.enable is on, answered as errcode,
	 * errmsg and content; each call on cashInvoke is logged with its answer.
	 */
	@Test
	public void cashCallbackRunsOnlyWhenEnabledAndIsLogged() throws Throwable {
		// The same body is sent twice: first with the setting off, then with it on.
		String sid = MessageServiceTest.wsSession();
		String call = "{\"serviceCode\":\"loanFormulaInfo\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":[\"1\",{\"amount\":\"10\",\"year\":\"1\",\"interestRate\":\"12\"}]}";
		String r = WsHarness.http("POST", "/ws/wadl/message/cashInvoke2", "application/json", call);
		assertTrue(r, r.contains("未启用收银设置，请核实！") && r.contains("\"errcode\":\"-1\""));
		// PropertiesUtil keeps loaded files in a private static map keyed by file name. Reading
		// cash.enable first means hwtweb.properties has been loaded into that map before it is
		// fetched.
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("cash.enable");
		Properties hwtweb = (Properties) ((Map) f.get(null)).get("hwtweb.properties");
		// Changing the cached Properties switches the setting for the running server without
		// touching the file.
		hwtweb.setProperty("cash.enable", "true");
		try {
			r = WsHarness.http("POST", "/ws/wadl/message/cashInvoke2", "application/json", call);
			assertTrue(r, r.contains("\"errcode\":\"0\"") && r.contains("\"interestTotal\":\"6500.00\""));
		} finally {
			// Set back to false, the state the first call showed.
			hwtweb.setProperty("cash.enable", "false");
		}
		// cashInvoke answers while the setting is off, here refusing a service code that is not
		// open.
		r = WsHarness.http("POST", "/ws/wadl/message/cashInvoke", "application/json", "{\"serviceCode\":\"GetProject\",\"sessionID\":\"" + sid + "\",\"serviceParamList\":[]}");
		assertTrue(r, r.contains("未开放服务-GetProject") && r.contains("\"errcode\":\"-1\""));
		// Each log row joins type, request and result. The request containing GetProject picks out
		// this call, and its result must hold the refusal sent back.
		String log = String.valueOf(Screens.column("select concat(FTYPE, '|', FREQUEST, '|', FRESULT) from TINTERFACE_REQUEST_RESULT_LOG where FREQUEST like '%GetProject%'"));
		assertTrue(log, log.startsWith("[智慧收银|") && log.contains("未开放服务-GetProject"));
	}

	static String login(String sid, String picture) throws Exception {
		return MessageServiceTest.invoke("{\"serviceCode\":\"providerLogin\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":[\"gys001\",\"secret\",\"" + picture + "\"]}");
	}

	/**
	 * Customers saved on the opportunity screen are pushed, on the sync thread, to the Yunke online-sale platform (its
	 * stand-in on this machine, signed in with the account of the settings) under their project's Yunke id; each push is logged.
	 */
	@Test
	public void customersSavedArePushedToYunke() throws Throwable {
		// The stub checks this tenant, authorization, user and password; the settings below give
		// the server the same values.
		YunkeOnlineSaleHost yunke = new YunkeOnlineSaleHost("T29", "Basic ZXJwOnNlY3JldA==", "erp", "pw29", 3600000L).start(0);
		String[][] settings = { { "hwt.hostUrl", yunke.url() }, { "hwt.tenantId", "T29" }, { "hwt.authorization", "Basic ZXJwOnNlY3JldA==" },
				{ "hwt.username", "erp" }, { "hwt.password", "pw29" }, { "hwt.syncCustomerToYunke", "true" } };
		SalesFixture.admin();
		for (String[] setting : settings) {
			// The value hwtweb returns replaces the new one in the array, so the finally loop
			// restores the old settings.
			setting[1] = SalesFixture.hwtweb(setting[0], setting[1]);
		}
		try {
			// Customers are pushed under this project id, which kept() is asked for below.
			SalesFixture.exec("UPDATE TPROJECT SET FYUNKEID = 'YK-P1' WHERE FOID = 'P30PRJ'");
			// Both opportunities name P30PRJ through model.oprValueObject.project, so their pushes
			// go under YK-P1.
			String first = SalesFixture.saleOpportunity("KH291", "钱一", "13900002910", "model.oprValueObject.project", "P30PRJ");
			String second = SalesFixture.saleOpportunity("KH292", "钱二", "13900002920", "model.oprValueObject.project", "P30PRJ");
			String path = "/onlinesale/customerthread/onlinecustomer/synchByErp";
			// The push runs on another thread. This polls every 300 ms for up to 30 s until two
			// customers are kept; if time runs out, the assertion shows what arrived.
			for (long end = System.currentTimeMillis() + 30000; yunke.kept(path, "YK-P1").size() < 2 && System.currentTimeMillis() < end;) {
				Thread.sleep(300);
			}
			// Compared as sets, so the order of the two pushes does not matter.
			assertEquals(new LinkedHashSet<String>(Arrays.asList(first, second)), yunke.kept(path, "YK-P1"));
			// The log row may be written after the stub already holds the data, so this waits up
			// to 5 s more for the second customer's row.
			for (long end = System.currentTimeMillis() + 5000; SalesFixture.one(LOGGED, second) == null && System.currentTimeMillis() < end;) {
				Thread.sleep(200);
			}
			// A result code of "0" is expected for each push.
			assertEquals("0", SalesFixture.one(LOGGED, first));
			assertEquals("0", SalesFixture.one(LOGGED, second));
		} finally {
			for (String[] setting : settings) {
				SalesFixture.hwtweb(setting[0], setting[1]);
			}
			SalesFixture.exec("UPDATE TPROJECT SET FYUNKEID = NULL WHERE FOID = 'P30PRJ'");
			yunke.stop();
		}
	}

	/**
	 * The parameter is the voucher FOID; only rows whose URL ends in the customer push path are
	 * read.
	 */
	private static final String LOGGED = "select FRESULTCODE from TYUNKE_REQUEST_RESULT_LOG where FVOUCHEROID = ? and FURL like '%/synchByErp'";

	/**
	 * The channel mini-program's queries on channelInvoke: an agent (by its token) of a supplier that is not the channel's admin
	 * is listed the projects with a layout that its supplier is set to sell, and the customers it filed (status 1) with their project.
	 */
	@Test
	public void channelAgentListsItsProjectsAndFiledCustomers() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES (?, ?, ?, 3)", "W8R6CHNP1", "W8R6QD", "W8R6中介");
		// FADMIN 0 makes the agent's role not the channel admin, the case this test covers.
		dao.executeBySQL("INSERT INTO TSUPPLIERROLE (FOID, FNAME, FADMIN, FDATAPERMISSION) VALUES (?, ?, 0, 0)", "W8R6CHNR1", "W8R6经纪人");
		dao.executeBySQL("INSERT INTO TSUPPLIERSTAFF (FOID, FNAME, FMOBILE, FSUPPLIER, FROLE, FSTATUS, FTOKEN) VALUES (?, ?, ?, ?, ?, 3, ?)",
				"W8R6CHNS1", "W8R6经纪", "13900086010", "W8R6CHNP1", "W8R6CHNR1", "w8r6-openid");
		// Both project names contain the keyword W8R6. The second project is therefore left out
		// only because no channel project setting ties it to the supplier.
		dao.executeBySQL("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W8R6CHPJ1', 3, '_DefaultCompanyOId', 'W8R6PJ1', 'W8R6渠道项目'),"
				+ " ('W8R6CHPJ2', 3, '_DefaultCompanyOId', 'W8R6PJ2', 'W8R6他人项目')", new Object[0]);
		dao.executeBySQL("INSERT INTO TPROJECTLAYOUTSETTING (FOID, FSTATUS, FPROJECT, FNAME, FREMARK) VALUES ('W8R6CHLY1', 3, 'W8R6CHPJ1', '4008001', '江景'),"
				+ " ('W8R6CHLY2', 3, 'W8R6CHPJ2', '4008002', '学区')", new Object[0]);
		// The only channel project setting, linking the first project to the agent's supplier.
		dao.executeBySQL("INSERT INTO TSALECHANNELPROJECTSETTING (FOID, FSTATUS, FPROJECT, FSUPPLIER) VALUES ('W8R6CHSP1', 3, 'W8R6CHPJ1', 'W8R6CHNP1')", new Object[0]);
		// One customer filed with status 1, with a report validity ending five days from now.
		dao.executeBySQL("INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FNAME, FMOBILE, FPROJECT, FAGENT, FSUPPLIER, FCUSTOMERSTATUS, FREPORTTIME, FREPORTVALIDITY)"
				+ " VALUES ('W8R6CHRC1', 3, 'W8R6报备人', '13900086011', 'W8R6CHPJ1', 'W8R6CHNS1', 'W8R6CHNP1', 1, CURRENT_TIMESTAMP, DATEADD(day, 5, CURRENT_TIMESTAMP))", new Object[0]);
		String sid = MessageServiceTest.wsSession();
		String r = WsHarness.http("POST", "/ws/wadl/message/channelInvoke", "application/json", "{\"serviceCode\":\"getProjectList\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":[{\"openid\":\"w8r6-openid\",\"supplier\":\"W8R6CHNP1\",\"keyword\":\"W8R6\",\"pageSize\":1000}]}");
		// The tag is the layout setting's FREMARK of the listed project.
		assertTrue(r, r.contains("\"errcode\":\"0\"") && r.contains("\"name\":\"W8R6渠道项目\"") && r.contains("\"tag\":\"江景\"") && r.contains("\"displayApply\":\"false\"")
				&& !r.contains("W8R6他人项目"));
		r = WsHarness.http("POST", "/ws/wadl/message/channelInvoke", "application/json", "{\"serviceCode\":\"getCustomerList\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":[{\"openid\":\"w8r6-openid\",\"supplier\":\"W8R6CHNP1\",\"customerStatus\":\"1\",\"pageSize\":1000}]}");
		assertTrue(r, r.contains("\"errcode\":\"0\"") && r.contains("\"name\":\"W8R6报备人\"") && r.contains("\"project\":\"W8R6渠道项目\"") && r.contains("\"agent\":\"W8R6经纪\""));
	}

	/** The channel mini-program's customer list asked without a status: the agent's customers of every status. */
	@Test
	public void channelAgentListsAllItsCustomersWithoutAStatus() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES (?, ?, ?, 3)", "W88G5CHP", "W88G5QD", "W88G5中介");
		dao.executeBySQL("INSERT INTO TSUPPLIERROLE (FOID, FNAME, FADMIN, FDATAPERMISSION) VALUES (?, ?, 0, 0)", "W88G5CHR", "W88G5经纪人");
		dao.executeBySQL("INSERT INTO TSUPPLIERSTAFF (FOID, FNAME, FMOBILE, FSUPPLIER, FROLE, FSTATUS, FTOKEN) VALUES (?, ?, ?, ?, ?, 3, ?)",
				"W88G5CHS", "W88G5经纪", "13900088010", "W88G5CHP", "W88G5CHR", "w88g5-openid");
		// Two customers of the same agent, one with status 1 and one with status 2.
		dao.executeBySQL("INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FNAME, FMOBILE, FAGENT, FSUPPLIER, FCUSTOMERSTATUS, FREPORTTIME) VALUES"
				+ " ('W88G5RC1', 3, 'W88G5报备人', '13900088011', 'W88G5CHS', 'W88G5CHP', 1, CURRENT_TIMESTAMP),"
				+ " ('W88G5RC2', 3, 'W88G5带看人', '13900088012', 'W88G5CHS', 'W88G5CHP', 2, CURRENT_TIMESTAMP)", new Object[0]);
		// No customerStatus key is sent, so both rows must come back.
		String r = WsHarness.http("POST", "/ws/wadl/message/channelInvoke", "application/json", "{\"serviceCode\":\"getCustomerList\",\"sessionID\":\""
				+ MessageServiceTest.wsSession() + "\",\"serviceParamList\":[{\"openid\":\"w88g5-openid\",\"supplier\":\"W88G5CHP\",\"pageSize\":1000}]}");
		assertTrue(r, r.contains("\"errcode\":\"0\"") && r.contains("\"name\":\"W88G5报备人\"") && r.contains("\"name\":\"W88G5带看人\""));
	}

	/**
	 * Yunke sync of a project with a Yunke id (stubs.yunke via hwt.hostUrl): a queue number taken is kept under the project at
	 * onlinerownumber (RIMCustomerDomain.handleRowNumberChange:1954), a subscription's room at onlinetransaction and onlinehouse
	 * (handleSaleVoucherChange:2235), each pushed some seconds after its save.
	 */
	@Test
	public void queueNumbersAndSubscriptionsArePushedToYunke() throws Throwable {
		// The tenant and account differ from the customer test, and hwt.syncCustomerToYunke is not
		// set here.
		YunkeOnlineSaleHost yunke = new YunkeOnlineSaleHost("W8R6T", "Basic dzhyNjpz", "w8r6", "pw", 3600000L).start(0);
		String[][] settings = { { "hwt.hostUrl", yunke.url() }, { "hwt.tenantId", "W8R6T" }, { "hwt.authorization", "Basic dzhyNjpz" },
				{ "hwt.username", "w8r6" }, { "hwt.password", "pw" } };
		SalesFixture.building("W8R6D");
		String opp = SalesFixture.saleOpportunity("W8R6KH5", "W8R6云客", "13900086012");
		for (String[] setting : settings) {
			setting[1] = SalesFixture.hwtweb(setting[0], setting[1]);
		}
		try {
			// FYUNKEID is set before the queue number and subscription are saved, so their pushes
			// go under W8R6-YK.
			SalesFixture.exec("UPDATE TPROJECT SET FYUNKEID = 'W8R6-YK' WHERE FOID = 'P30PRJ'");
			SalesFixture.op("RowNumber", "create", "customerOid", opp);
			// SalesFixture.error is expected to give null, meaning the save reported no error.
			assertEquals(null, SalesFixture.error(SalesFixture.op("RowNumber", "save", "model.oprValueObject.voucherID", "W8R6-PH5")));
			// The queue number's FOID is looked up by its voucher id for the check below.
			String number = (String) SalesFixture.one("select FOID from TROWNUMBER where FVOUCHERID = 'W8R6-PH5'");
			SalesFixture.subscribed("W8R6D202", opp, "W8R6-RG5");
			// Keeps polling while either the house push or the queue-number push is missing; the
			// assertTrue inside fails the test once 30 s have passed.
			for (long end = System.currentTimeMillis() + 30000; yunke.kept("/onlinesale/room/onlinehouse/synchByErp", "W8R6-YK").isEmpty()
					|| yunke.kept("/onlinesale/room/onlinerownumber/synchByErp", "W8R6-YK").isEmpty(); ) {
				assertTrue("nothing kept in 30 s", System.currentTimeMillis() < end);
				Thread.sleep(300);
			}
			// the host keeps every list of a push (the customers' list shares the pushes' data, the subscription's too when they go together)
			assertTrue(yunke.kept("/onlinesale/room/onlinerownumber/synchByErp", "W8R6-YK").containsAll(Arrays.asList(number, opp)));
			assertTrue(yunke.kept("/onlinesale/room/onlinetransaction/synchByErp", "W8R6-YK").contains("W8R6D202"));
			assertTrue(yunke.kept("/onlinesale/room/onlinehouse/synchByErp", "W8R6-YK").contains("W8R6D202"));
		} finally {
			for (String[] setting : settings) {
				SalesFixture.hwtweb(setting[0], setting[1]);
			}
			SalesFixture.exec("UPDATE TPROJECT SET FYUNKEID = NULL WHERE FOID = 'P30PRJ'");
			yunke.stop();
		}
	}

	/**
	 * Yunke sync of rooms: a room of a project with a Yunke id published for rent (RoomRentPublish, RoomDomain.publishSave:783,
	 * RIMCustomerDomain.handleRoomChange:2142) is kept under the project at onlinehouse some seconds later.
	 */
	@Test
	public void roomsPublishedArePushedToYunke() throws Throwable {
		YunkeOnlineSaleHost yunke = new YunkeOnlineSaleHost("W8R6T", "Basic dzhyNjpz", "w8r6", "pw", 3600000L).start(0);
		String[][] settings = { { "hwt.hostUrl", yunke.url() }, { "hwt.tenantId", "W8R6T" }, { "hwt.authorization", "Basic dzhyNjpz" },
				{ "hwt.username", "w8r6" }, { "hwt.password", "pw" } };
		SalesFixture.building("W8R6E");
		// The building's rooms start at rent status 1; publishing one moves it to 2, as the check
		// below reads.
		SalesFixture.exec("UPDATE TROOM SET FRENTSTATUS = 1 WHERE FBUILDING = 'W8R6E'");
		for (String[] setting : settings) {
			setting[1] = SalesFixture.hwtweb(setting[0], setting[1]);
		}
		try {
			SalesFixture.exec("UPDATE TPROJECT SET FYUNKEID = 'W8R6-YKR' WHERE FOID = 'P30PRJ'");
			// publish picks the room by oid, and save then commits the publication.
			SalesFixture.op("RoomRentPublish", "publish", "oid", "W8R6E102");
			SalesFixture.op("RoomRentPublish", "save");
			assertEquals(2, ((Number) SalesFixture.one("select FRENTSTATUS from TROOM where FOID = 'W8R6E102'")).intValue());
			for (long end = System.currentTimeMillis() + 30000; yunke.kept("/onlinesale/room/onlinehouse/synchByErp", "W8R6-YKR").isEmpty(); ) {
				assertTrue("nothing kept in 30 s", System.currentTimeMillis() < end);
				Thread.sleep(300);
			}
			// Compared as a set of one: only the published room is pushed, not the other rooms of
			// the building.
			assertEquals(new LinkedHashSet<String>(Arrays.asList("W8R6E102")), yunke.kept("/onlinesale/room/onlinehouse/synchByErp", "W8R6-YKR"));
		} finally {
			for (String[] setting : settings) {
				SalesFixture.hwtweb(setting[0], setting[1]);
			}
			SalesFixture.exec("UPDATE TPROJECT SET FYUNKEID = NULL WHERE FOID = 'P30PRJ'");
			yunke.stop();
		}
	}

	/**
	 * The channel app's commission query (getCustomerChargeList on channelInvoke, RIMChannelDomain:1164): the supplier's filed
	 * customers' charges with their contracts, what approved settlements and payments hold for them (view_ReportCustomerCharge).
	 */
	@Test
	public void channelAgentSeesItsCustomersCommissionSettledAndPaid() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// The subscription (type 2, status 8) and the contract (type 3, status 3) share room and
		// opportunity. Settlements 1 and 2 have status 3 and 1, with lines of 3000 and 500 on the
		// contract, and one payment line holds 1200.
		String[] rows = { "INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES ('W8R6BCHNP1', 'W8R6BQD', 'W8R6B中介', 3)",
				"INSERT INTO TSUPPLIERROLE (FOID, FNAME, FADMIN, FDATAPERMISSION) VALUES ('W8R6BCHNR1', 'W8R6B经纪人', 0, 0)",
				"INSERT INTO TSUPPLIERSTAFF (FOID, FNAME, FMOBILE, FSUPPLIER, FROLE, FSTATUS) VALUES ('W8R6BCHNS1', 'W8R6B经纪', '13900086020', 'W8R6BCHNP1', 'W8R6BCHNR1', 3)",
				"INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FNAME, FAGENT, FSUPPLIER, FCUSTOMERSTATUS) VALUES ('W8R6BRC1', 3, 'W8R6B报备人', 'W8R6BCHNS1', 'W8R6BCHNP1', 5)",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FFILINGID) VALUES ('W8R6BSO1', 3, 'W8R6BRC1')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FVOUCHERID, FSALEVOUCHERTYPE, FROOM, FSALEOPPORUNITY, FVOUCHERDATE) VALUES"
						+ " ('W8R6BRG1', 8, 'W8R6B-RG1', 2, 'W8R6BRM1', 'W8R6BSO1', '2026-03-01'), ('W8R6BHT1', 3, 'W8R6B-HT1', 3, 'W8R6BRM1', 'W8R6BSO1', '2026-03-05')",
				"INSERT INTO TREPORTCUSTOMERCHARGE (FOID, FSTATUS, FROOM, FSALEOPPORUNITY, FSUPPLIER, FAGENT, FCHARGENODE) VALUES ('W8R6BCH1', 3, 'W8R6BRM1', 'W8R6BSO1', 'W8R6BCHNP1', 'W8R6B经纪', 3)",
				"INSERT INTO TCOMMISSIONSETTLE (FOID, FSTATUS, FVOUCHERID) VALUES ('W8R6BST1', 3, 'W8R6B-JS1'), ('W8R6BST2', 1, 'W8R6B-JS2')",
				"INSERT INTO TCOMMISSIONSETTLELINE (FOID, FPARENT, FSALEVOUCHER, FAMOUNT) VALUES ('W8R6BSTL1', 'W8R6BST1', 'W8R6BHT1', 3000), ('W8R6BSTL2', 'W8R6BST2', 'W8R6BHT1', 500)",
				"INSERT INTO TCOMMISSIONPAY (FOID, FSTATUS, FVOUCHERID) VALUES ('W8R6BPY1', 3, 'W8R6B-FK1')",
				"INSERT INTO TCOMMISSIONPAYLINE (FOID, FPARENT, FSALEVOUCHER, FAMOUNT) VALUES ('W8R6BPYL1', 'W8R6BPY1', 'W8R6BHT1', 1200)" };
		for (String row : rows) {
			dao.executeBySQL(row, new Object[0]);
		}
		// Only the status-3 settlement counts, so settle and settleSum are 3000, not 3000 + 500 =
		// 3500; pay and paySum are the single 1200 line.
		String r = WsHarness.http("POST", "/ws/wadl/message/channelInvoke", "application/json", "{\"serviceCode\":\"getCustomerChargeList\",\"sessionID\":\""
				+ MessageServiceTest.wsSession() + "\",\"serviceParamList\":[{\"supplier\":\"W8R6BCHNP1\",\"agent\":\"W8R6BCHNS1\",\"page\":1,\"pageSize\":1000}]}");
		// one row, the contract (not the subscription it replaced); the settlement not yet approved is not counted
		assertTrue(r, r.contains("\"errcode\":\"0\"") && r.contains("\"dataList\":[{\"rowindex\":1,\"saleVoucher\":\"W8R6BHT1\",\"signDate\":\"2026-03-05 00:00:00\","
				+ "\"supplier\":\"W8R6BCHNP1\",\"agent\":\"W8R6BCHNS1\",\"settle\":3000.0,\"pay\":1200.0}],\"settleSum\":3000.0,")
				&& r.contains("\"totalNumber\":1,") && r.contains("\"paySum\":1200.0"));
	}
}
