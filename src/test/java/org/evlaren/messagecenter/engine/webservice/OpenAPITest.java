/*
 * Exercises the open REST API over HTTP against the web-service harness. start launches the
 * harness once for the class and adds a company row under the default company. Each test then
 * calls /ws/wadl/api with a token from CGI.getAccessToken. get sends plain GETs, and getWithBody
 * writes a raw HTTP/1.0 request so that a GET can carry a JSON filter. The sales test first seeds
 * a linked chain of project, building, room, staff, customer and voucher rows. The last two tests
 * point the hwtweb settings at a stub host, call the domain's matching methods directly and put
 * the old settings back in finally.
 */
package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.start.StartSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The open REST API for outside sales tools: /ws/wadl/api/* passes WebServiceFilter's
 * white list and access-token check; the token comes from /ws/wadl/gettoken, which stops at the
 * licence, so the test takes one the way gettoken makes it.
 */
public class OpenAPITest {

	/**
	 * Runs once for the class, so every test shares the inserted company; its FOID is the filter
	 * of the project list, and its code and name must appear in the company list next to the group
	 * company.
	 */
	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS,"
				+ " FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 1, 1, 0, 0, 0, 3, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)",
				new Object[] { "BFPID000000OPENAPI", "0001001", "城东置业公司", "00011001", "_DefaultCompanyOId" });
	}

	/**
	 * Returns the whole body as one string; with a null token no token header is sent, as gettoken
	 * needs.
	 */
	static String get(String path, String token) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(WsHarness.base() + path).openConnection();
		if (token != null) {
			c.setRequestProperty("token", token);
		}
		// The "\\A" delimiter matches only at the start of input, so the single token is the
		// entire stream, and an empty body yields "". getInputStream throws for a status of 400 or
		// more, so any answer read here came back with a lower status.
		Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	@Test
	public void companiesListedForATokenHolder() throws Exception {
		String r = get("/ws/wadl/api/company/list", CGI.getAccessToken("wangxiaobao"));
		assertTrue(r, r.contains("\"code\":\"0001\"") && r.contains("\"name\":\"集团公司\""));
		assertTrue(r, r.contains("\"code\":\"0001001\"") && r.contains("\"name\":\"城东置业公司\""));
		// An unknown token is refused inside the body, which must carry both the message and 401.
		r = get("/ws/wadl/api/company/list", "no-such-token");
		assertTrue(r, r.contains("无效的access_token凭证") && r.contains("401"));
		r = get("/ws/wadl/gettoken?corpid=wangxiaobao", null);
		assertTrue(r, r.contains("license error!"));
	}

	/** a GET with a JSON body, as the /api lists read their filter (HttpURLConnection turns a GET with a body into a POST) */
	static String getWithBody(String path, String token, String json) throws Exception {
		// The base URL must carry an explicit port: getPort gives -1 when none is written, and the
		// Socket constructor rejects that.
		URL u = new URL(WsHarness.base() + path);
		// Content-Length has to count UTF-8 bytes, not characters, since any character outside
		// ASCII takes more than one byte.
		byte[] body = json.getBytes("UTF-8");
		java.net.Socket socket = new java.net.Socket(u.getHost(), u.getPort());
		try {
			java.io.OutputStream out = socket.getOutputStream();
			// With HTTP/1.0 the server closes the connection after its answer, so reading to end
			// of stream finishes. The returned string therefore holds the status line and headers
			// as well as the body.
			out.write(("GET " + u.getPath() + " HTTP/1.0\r\nHost: " + u.getHost() + "\r\ntoken: " + token
					+ "\r\nContent-Type: application/json\r\nAccept: application/json\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes("UTF-8"));
			out.write(body);
			out.flush();
			Scanner s = new Scanner(socket.getInputStream(), "UTF-8").useDelimiter("\\A");
			return s.hasNext() ? s.next() : "";
		} finally {
			socket.close();
		}
	}

	/**
	 * Every id starts with W6R6B so the assertions can find rows by plain substring. Each row
	 * names earlier ones by FOID: the room names its building and model, the member line its
	 * staff, the vouchers the room and opportunity, and the queue number the room through
	 * TROWNUMBERROOMREL.
	 */
	static void insertSalesRows() throws Exception {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		String[] rows = {
				"INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FSTATUS, FCOMPANYOID) VALUES ('W6R6B-PRJ', 'W6R6B-P', 'W6R6B城东一期', 'W6R6B城东', 3, 'BFPID000000OPENAPI')",
				"INSERT INTO TBUILDING (FOID, FCODE, FNAME, FSTATUS, FPROJECT) VALUES ('W6R6B-BLD', 'W6R6B-B1', 'W6R6B一号楼', 2, 'W6R6B-PRJ')",
				"INSERT INTO TROOMMODEL (FOID, FCODE, FNAME, FSTATUS, FPROJECT) VALUES ('W6R6B-RM', 'W6R6B-M1', 'W6R6B三室两厅', 2, 'W6R6B-PRJ')",
				"INSERT INTO TROOM (FOID, FCODE, FNAME, FSTATUS, FPROJECT, FBUILDING, FROOMMODEL, FROOMSTATUS, FBUILDAREA, FAMOUNT) VALUES ('W6R6B-ROOM', 'W6R6B-101', 'W6R6B一号楼101', 2, 'W6R6B-PRJ', 'W6R6B-BLD', 'W6R6B-RM', 1, 100, 1000000)",
				"INSERT INTO TSYSCORESTAFF (TOID) VALUES ('W6R6B-STAFF')",
				"INSERT INTO TUSER (FOID, FCODE, FNAME, FFORBID, FSTAFF, FMOBILEPHONE) VALUES ('W6R6B-USER', 'W6R6BWANG', 'W6R6B王顾问', 1, 'W6R6B-STAFF', '13800006206')",
				"INSERT INTO TSALEGROUP (FOID, FCODE, FNAME, FSTATUS, FPROJECT) VALUES ('W6R6B-SG', 'W6R6B-G1', 'W6R6B销售一组', 2, 'W6R6B-PRJ')",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FPARENT, FPROJECTSTAFF) VALUES ('W6R6B-SGL', 'W6R6B-SG', 'W6R6B-STAFF')",
				"INSERT INTO TCUSTOMER (FOID, FCODE, FNAME, FOFFICETEL, FLINKTEL) VALUES ('W6R6B-CUS', 'W6R6B-C1', 'W6R6B张客户', '13900006206', '13900006207')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FCUSTOMER, FPROJECT) VALUES ('W6R6B-OPP', 'W6R6B-CUS', 'W6R6B-PRJ')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSALEVOUCHERTYPE, FSTATUS, FPROJECT, FROOM, FSALEOPPORUNITY, FOLDCUSTOMER, FBUILDAREA, FSIDEAGREEMENTAMOUNT)"
						+ " VALUES ('W6R6B-SUB', 2, 2, 'W6R6B-PRJ', 'W6R6B-ROOM', 'W6R6B-OPP', 'W6R6B-CUS', 100, 50000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSALEVOUCHERTYPE, FSTATUS, FPROJECT, FROOM, FSALEOPPORUNITY, FOLDCUSTOMER, FSALEROOMAMOUNT, FFITMENTTOTALPRICE, FATTACHEDAMOUNT)"
						+ " VALUES ('W6R6B-CON', 3, 3, 'W6R6B-PRJ', 'W6R6B-ROOM', 'W6R6B-OPP', 'W6R6B-CUS', 1000000, 0, 20000)",
				"INSERT INTO TROWNUMBER (FOID, FCUSTOMER, FPROJECT, FSTATUS, FROWNUMBERFEES) VALUES ('W6R6B-ROW', 'W6R6B-OPP', 'W6R6B-PRJ', 2, 5000)",
				"INSERT INTO TROWNUMBERROOMREL (FROWNUMBEROID, FROOMID) VALUES ('W6R6B-ROW', 'W6R6B-ROOM')" };
		for (String row : rows) {
			dao.executeBySQL(row, new Object[0]);
		}
	}

	@Test
	public void salesListsOfAProjectForATokenHolder() throws Exception {
		// Seeded inside the test rather than in start, so only this test depends on these rows.
		insertSalesRows();
		String token = CGI.getAccessToken("wangxiaobao");
		// The project list reads companyOid from the body, while the lists below read ProjectID
		// with a capital P.
		String r = getWithBody("/ws/wadl/api/project/list", token, "{\"companyOid\":\"BFPID000000OPENAPI\"}");
		assertTrue(r, r.contains("\"projectID\":\"W6R6B-PRJ\"") && r.contains("W6R6B城东一期") && r.contains("请求成功"));
		String project = "{\"ProjectID\":\"W6R6B-PRJ\"}";
		r = getWithBody("/ws/wadl/api/building/list", token, project);
		assertTrue(r, r.contains("\"BuildingID\":\"W6R6B-BLD\"") && r.contains("W6R6B一号楼"));
		r = getWithBody("/ws/wadl/api/roomModel/list", token, project);
		assertTrue(r, r.contains("\"RoomModelID\":\"W6R6B-RM\"") && r.contains("W6R6B三室两厅"));
		r = getWithBody("/ws/wadl/api/room/list", token, project);
		assertTrue(r, r.contains("\"RoomID\":\"W6R6B-ROOM\"") && r.contains("\"BelongBuilding\":\"W6R6B一号楼\"") && r.contains("\"PatternName\":\"W6R6B三室两厅\""));
		r = getWithBody("/ws/wadl/api/saleGroupStaff/list", token, project);
		assertTrue(r, r.contains("\"salegroupLineID\":\"W6R6B-SGL\"") && r.contains("W6R6B销售一组") && r.contains("13800006206"));
		r = getWithBody("/ws/wadl/api/sub/list", token, project);
		// sub/list must hold the voucher-type-2 row and not the contract row; subContract/list
		// below is the mirror case.
		assertTrue(r, r.contains("\"SubscribingID\":\"W6R6B-SUB\"") && r.contains("W6R6B张客户") && !r.contains("W6R6B-CON"));
		r = getWithBody("/ws/wadl/api/subContract/list", token, project);
		// 1020000 is the contract row's 1000000 + 0 + 20000 (room, fitment and attached amounts),
		// so the check expects the summed amount.
		assertTrue(r, r.contains("\"ContractID\":\"W6R6B-CON\"") && r.contains("1020000") && !r.contains("W6R6B-SUB"));
		r = getWithBody("/ws/wadl/api/rowNumber/list", token, project);
		// The phone expected is the customer's FLINKTEL, not FOFFICETEL; the queue row's FCUSTOMER
		// holds the opportunity's FOID.
		assertTrue(r, r.contains("\"BookingID\":\"W6R6B-ROW\"") && r.contains("\"RoomID\":\"W6R6B-ROOM\"") && r.contains("13900006207"));
	}

	@Test
	public void dataDictionaryFileIsSentToATokenHolder() throws Exception {
		// An empty string sends Content-Length 0.
		String r = getWithBody("/ws/wadl/api/system/dict/file", CGI.getAccessToken("wangxiaobao"), "");
		// The headers carry the filename URL-encoded. The blank line ending them must be followed
		// by PK, the start of a ZIP archive, which an xlsx file is.
		assertTrue(r, r.contains("filename=" + java.net.URLEncoder.encode("RIM-数据字典清单.xlsx", "utf-8")) && r.contains("\r\n\r\nPK"));
	}

	/**
	 * The Wangke host (hwtweb wangke.*, its stand-in stubs.wangke): the project screen's matchProject (A_ProjectMain:1564) asks it for a token
	 * and its estates, and keeps an estate's id as the outside id of the project of the same short name.
	 */
	@Test
	public void wangkeEstatesAreMatchedToProjectsByShortName() throws Throwable {
		// The first estate has a project with the same short name and the second has none, so
		// exactly one match is reported.
		stubs.wangke.WangkeHost wangke = new stubs.wangke.WangkeHost().app("W6R6B-APP", "w6r6b-secret").estate(20000000001L, "W6R6B旺客花园")
				.estate(20000000002L, "W6R6B无此项目").start(0);
		String[][] settings = { { "wangke.url", wangke.url("") }, { "wangke.appid", "W6R6B-APP" }, { "wangke.keySecret", "w6r6b-secret" },
				{ "wangke.tenantid", "W6R6B-T" } };
		org.evlaren.crm.SalesFixture.exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FSTATUS) VALUES ('W6R6B-WK', 'W6R6B-WK', 'W6R6B旺客花园一期', 'W6R6B旺客花园', 3)");
		for (String[] setting : settings) {
			// The value hwtweb returns is written over the new one, so each pair ends up holding
			// the old setting for the finally block to restore.
			setting[1] = org.evlaren.crm.SalesFixture.hwtweb(setting[0], setting[1]);
		}
		try {
			java.util.Map result = new org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain().getEstateFromWangke();
			org.junit.Assert.assertEquals("[W6R6B旺客花园]匹配成功;", result.get("msg"));
			// FOUTID holds the estate id as text.
			org.junit.Assert.assertEquals("20000000001", org.evlaren.crm.SalesFixture.one("select FOUTID from TPROJECT where FOID = 'W6R6B-WK'"));
			// The stub records calls in order: the client-credentials token request comes before
			// the first estate page.
			org.junit.Assert.assertEquals(java.util.Arrays.asList("GET /oauth/token {client_id=W6R6B-APP, client_secret=w6r6b-secret, grant_type=client_credentials}",
					"GET /api/saas/estate {pageNo=1, pageSize=100, tenantId=W6R6B-T}"), wangke.requests());
		} finally {
			for (String[] setting : settings) {
				org.evlaren.crm.SalesFixture.hwtweb(setting[0], setting[1]);
			}
			wangke.stop();
		}
	}

	/**
	 * The Wangke host's users (the staff screen's getUserFromWangke, StaffMntMain:509): every page of users is read, and a user's id is
	 * kept as the outside id of the staff of the same name and phone, or of the same name when the staff has no phone.
	 */
	@Test
	public void wangkeUsersAreMatchedToStaffOnEveryPage() throws Throwable {
		// a page holds 100 users: the third one the test looks for is on the second page
		stubs.wangke.WangkeHost wangke = new stubs.wangke.WangkeHost().app("W6R6B-APP", "w6r6b-secret").user(30000000001L, "W6R6B赵顾问", "13800006211")
				.user(30000000003L, "W6R6B赵顾问", "13800006299");
		// 2 users plus these 98 make exactly 100, filling page one.
		for (int i = 0; i < 98; i++) {
			wangke.user(30000000100L + i, "W6R6B顾问" + i, "1380000" + (6300 + i));
		}
		// This is the 101st user, so it is on page two; it matches the staff row that has no
		// phone.
		wangke.user(30000000002L, "W6R6B钱顾问", "13900006212").start(0);
		String[][] settings = { { "wangke.url", wangke.url("") }, { "wangke.appid", "W6R6B-APP" }, { "wangke.keySecret", "w6r6b-secret" },
				{ "wangke.tenantid", "W6R6B-T" } };
		// One staff row has a name and phone, the other a name only. User 30000000003 shares the
		// first name but not its phone, so the phone must decide the match for 30000000001.
		org.evlaren.crm.SalesFixture.exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, FCELLPHONE) VALUES ('W6R6B-ZHAO', 'W6R6B-S2', 'W6R6B赵顾问', '13800006211')",
				"INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME) VALUES ('W6R6B-QIAN', 'W6R6B-S3', 'W6R6B钱顾问')");
		for (String[] setting : settings) {
			setting[1] = org.evlaren.crm.SalesFixture.hwtweb(setting[0], setting[1]);
		}
		try {
			java.util.Map result = new org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain().getUserFromWangke();
			org.junit.Assert.assertEquals("[W6R6B赵顾问 - 13800006211]匹配成功;[W6R6B钱顾问 - 13900006212]匹配成功;", result.get("msg"));
			// Entry 0 is the token request, so entries 1 and 2 are the two user pages.
			org.junit.Assert.assertEquals(java.util.Arrays.asList("GET /api/saas/user {pageNo=1, pageSize=100, tenantId=W6R6B-T}",
					"GET /api/saas/user {pageNo=2, pageSize=100, tenantId=W6R6B-T}"), wangke.requests().subList(1, 3));
			// Ordering by TOID puts QIAN before ZHAO.
			org.junit.Assert.assertEquals("[[W6R6B-QIAN|30000000002], [W6R6B-ZHAO|30000000001]]", String.valueOf(org.evlaren.crm.SalesFixture.rows(
					"select CONCAT(TOID, '|', FOUTID) from TSYSCORESTAFF where TOID in ('W6R6B-ZHAO', 'W6R6B-QIAN') order by TOID")));
		} finally {
			for (String[] setting : settings) {
				org.evlaren.crm.SalesFixture.hwtweb(setting[0], setting[1]);
			}
			wangke.stop();
		}
	}
}
