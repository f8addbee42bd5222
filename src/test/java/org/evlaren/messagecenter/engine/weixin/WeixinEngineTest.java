package org.evlaren.messagecenter.engine.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.webservice.MessageServiceTest;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.engine.webservice.WsHarness;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.Screens;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO;
import org.evlaren.system.systemparameters.vo.SystemParametersVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import stubs.dingtalk.DingtalkApiHost;
import stubs.weixin.WebWechatHost;
import stubs.weixin.WorkWeixinHost;
import stubs.weixin.WxOpenApiHost;

/**
 * WeChat Work: the engine, configured with the corporation's id, secret and the
 * API address (here the stand-in of the WeChat Work API, stubs.weixin.WorkWeixinHost, which issues tokens and
 * tickets and keeps each member's messages), signs the JS-SDK configuration of /ws/wadl/weixin/qy/config
 * with the ticket it was issued (a wrong secret gets the API's refusal) and sends text-card messages to the members.
 * The WeChat Official Account and mini-program jobs call https://api.weixin.qq.com as the code names it: this
 * class runs in a JVM of its own (pom.xml, execution wxopen-api) whose hosts file maps that name to this machine,
 * where the stand-in stubs.weixin.WxOpenApiHost answers on port 443 (its certificate trusted as the JVM's default).
 */
public class WeixinEngineTest {

	private static WorkWeixinHost api;

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
		api = new WorkWeixinHost().corp("ww-corp", "ww-secret").start(0);
		configure("true", "ww-secret");
	}

	@AfterClass
	public static void stop() {
		configure("false", null);
		api.stop();
		if (wx != null) {
			wx.stop();
		}
	}

	private static WxOpenApiHost wx;

	/** The WeChat API stand-in on port 443 with the official account of hwtweb wxopen.appid/secret. */
	static WxOpenApiHost wxOpen() throws Exception {
		Assume.assumeTrue("api.weixin.qq.com maps to this machine (execution wxopen-api)", System.getProperty("jdk.net.hosts.file") != null);
		if (wx == null) {
			wx = new WxOpenApiHost().app(PropertiesUtil.getHwtwebParameter("wxopen.appid"), PropertiesUtil.getHwtwebParameter("wxopen.secret"))
					.start(443);
			SSLContext.setDefault(wx.sslContext());
			HttpsURLConnection.setDefaultSSLSocketFactory(wx.sslContext().getSocketFactory());
		}
		return wx;
	}

	static void configure(String enable, String secret) {
		Map<String, String> args = new HashMap<String, String>();
		args.put("enable", enable);
		args.put("sso", "true");
		args.put("messageurl", api.url("/cgi-bin"));
		args.put("corpid", "ww-corp");
		args.put("corpsecret", secret);
		args.put("agentid", "1000002");
		MessageEngineFactory.getWeixinEngine().setArgs(args);
	}

	static String sha1(String s) throws Exception {
		return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))));
	}

	@Test
	public void jsConfigIsSignedWithTheIssuedTicket() throws Exception {
		String r = WsHarness.http("GET", "/ws/wadl/weixin/qy/config?url=http://app.test/index.html%23home", null, null);
		assertTrue(r, r.startsWith("200 "));
		Map conf = (Map) Jacksons.toMap(r.substring(4)).get("data");
		assertEquals("ww-corp", conf.get("appId"));
		String expected = sha1("jsapi_ticket=" + api.ticket() + "&noncestr=" + conf.get("nonceStr")
				+ "&timestamp=" + conf.get("timestamp") + "&url=http://app.test/index.html");
		assertEquals(expected, ((String) conf.get("signature")).toLowerCase());
		configure("true", "wrong-secret");
		try {
			r = WsHarness.http("GET", "/ws/wadl/weixin/qy/config?url=http://app.test/index.html", null, null);
			assertTrue(r, r.contains("微信接口凭证错误") && r.contains("40001"));
		} finally {
			configure("true", "ww-secret");
		}
	}

	@Test
	public void textCardsReachEachMember() throws Exception {
		UserVO sender = new UserVO();
		sender.setOid("_DefaultUserOID001");
		List<UserVO> receivers = new ArrayList<UserVO>();
		for (String code : new String[] { "zhang", "li" }) {
			UserVO u = new UserVO();
			u.setCode(code);
			receivers.add(u);
		}
		WeixinEngine engine = MessageEngineFactory.getWeixinEngine();
		List<IMessage> cards = engine.createMessage(sender, receivers, "付款审批", "合同HT-001付款",
				"http://app.test/index.html?page=audit#wechat_redirect", "详情");
		// a link outside WeChat turns the card into a text message
		cards.addAll(engine.createMessage(sender, receivers.subList(0, 1), "付款审批", "合同HT-002付款", "http://app.test/audit", "详情"));
		for (IMessage card : cards) {
			MessageCenter.send(card);
		}
		assertEquals("[textcard:付款审批, text:合同HT-002付款]", String.valueOf(api.inbox("zhang")));
		assertEquals("[textcard:付款审批]", String.valueOf(api.inbox("li")));
	}

	/**
	 * The sales report's template message (/ws/wadl/sendTempMsg, as RIMWXOpenDomain.sendTempMsg calls it)
	 * fetches the account's token once and posts the template of hwtweb wxopen.reportTempId to the follower; the
	 * report kind comes from the type of the report link. A reader who does not follow the account gets WeChat's
	 * 40003, and nothing is kept for it.
	 */
	@Test
	public void reportTemplateMessagesReachTheFollower() throws Exception {
		wxOpen().follower("o-p25-report", "张经理", "http://img.test/1.png");
		for (String type : new String[] { "2", "3" }) {
			String link = "http://erp.test/ws/wadl/projectReport?openid=o-p25-report&date=2026-12-15&type=" + type;
			String r = WsHarness.http("GET", "/ws/wadl/sendTempMsg?openid=o-p25-report&params=" + URLEncoder.encode(link, "UTF-8"), null, null);
			assertTrue(r, r.startsWith("200 ") && r.contains("推送销售日志模板消息"));
		}
		WsHarness.http("GET", "/ws/wadl/sendTempMsg?openid=o-p25-stranger&params=" + URLEncoder.encode("http://erp.test/r?type=1", "UTF-8"), null, null);
		List<Map> sent = wx.messages("o-p25-report");
		assertEquals(2, sent.size());
		assertEquals("RIM-SALE-REPORT", sent.get(0).get("template_id"));
		assertEquals("销售周报", ((Map) ((Map) sent.get(0).get("data")).get("keyword1")).get("value"));
		assertEquals("销售月报", ((Map) ((Map) sent.get(1).get("data")).get("keyword1")).get("value"));
		assertTrue(String.valueOf(sent.get(1).get("url")).endsWith("type=3"));
		assertEquals(1, wx.tokensIssued());
		assertTrue(wx.messages("o-p25-stranger").isEmpty());
	}

	/**
	 * The mini-program's sign-in (/ws/wadl/engineer/ewxLogin) trades the code of wx.login for the user's openid
	 * and session key (hwtweb ChannleApplet.APPID/SECERT); a code used once more is "code无效".
	 */
	@Test
	public void miniProgramSessionIsOpenedByItsCode() throws Exception {
		String[] settings = { "ChannleApplet.APPID", "wx-p25-mini", "ChannleApplet.SECERT", "mini-secret" };
		wxOpen().app(settings[1], settings[3]);
		for (int i = 0; i < settings.length; i += 2) {
			settings[i + 1] = SalesFixture.hwtweb(settings[i], settings[i + 1]);
		}
		try {
			String body = "{\"code\":\"" + wx.login("wx-p25-mini", "o-p25-mini") + "\"}";
			String r = WsHarness.http("POST", "/ws/wadl/engineer/ewxLogin", "application/json", body);
			Map data = (Map) Jacksons.toMap(r.substring(4)).get("data");
			assertEquals(r, "o-p25-mini", data.get("openid"));
			assertTrue(r, String.valueOf(data.get("session_key")).length() == 32 && r.contains("请求成功!"));
			r = WsHarness.http("POST", "/ws/wadl/engineer/ewxLogin", "application/json", body);
			assertTrue(r, r.contains("code无效"));
		} finally {
			for (int i = 0; i < settings.length; i += 2) {
				SalesFixture.hwtweb(settings[i], settings[i + 1]);
			}
		}
	}

	/**
	 * A staff member's WeChat QR code (StaffVO.wxQrCodeImg) opens the account's OAuth page, which sends the
	 * follower who scans it back to /ws/wadl/wxBindUserId (hwtweb wxopen.url) with a code; the account trades it for
	 * the openid, reads the follower's profile, has the staff's ERP bind the openid (getUserById through
	 * /message/invoke under the trusted key $$_hwt, system parameter tkey, its session made behind the licence) and
	 * keeps the binding, answering the follower with the bind result page (applet/bindResult.html). The same code once more
	 * binds nothing (WeChat's 40029).
	 */
	@Test
	public void staffIsBoundToTheFollowerWhoScansItsCode() throws Throwable {
		wxOpen().follower("o-p25-bind", "小王", "http://img.test/wang.png");
		SalesFixture.exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES ('P25_STAFF', 'P25S', '王置业', 3, '_DefaultCompanyOId')");
		String hub = SalesFixture.hwtweb("wxopen.url", WsHarness.base());
		SystemParametersDetailLineVO tkey = null;
		for (Object line : ((SystemParametersVO) PreReadingManager._singleton().getFromCache("SystemParameters", "SystemParameters"))
				.getSystemParametersDetailLine()) {
			if ("tkey".equals(((SystemParametersDetailLineVO) line).getKey())) {
				tkey = (SystemParametersDetailLineVO) line;
			}
		}
		String key = tkey.getValue();
		tkey.setValue("$$_hwt");
		WebServiceContext.instance().put("$$_hwt_sessionID", MessageServiceTest.wsSession("admin", "admin"));
		try {
			StaffVO staff = new StaffVO();
			staff.setOid("P25_STAFF");
			BufferedImage qr = ImageIO.read(new File(ServiceContext._singleton().getHostRealPath() + staff.getWxQrCodeImg()));
			int w = qr.getWidth(), h = qr.getHeight();
			String page = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, qr.getRGB(0, 0, w, h, null, 0, w)))))
					.getText();
			assertTrue(page, page.startsWith("https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx-rim-open&"));
			HttpURLConnection scan = (HttpURLConnection) new URL(page).openConnection();
			scan.setInstanceFollowRedirects(false);
			scan.setRequestProperty("X-Wx-Openid", "o-p25-bind");
			String back = scan.getHeaderField("Location");
			assertTrue(back, back.startsWith(WsHarness.base() + "/ws/wadl/wxBindUserId?staff=P25_STAFF&serviceUrl=http://localhost:8080&code="));
			// the staff's ERP (bfpweb bfp.hostURL, the address of the README start) is this program's harness here
			String bind = back.substring(WsHarness.base().length()).replace("http://localhost:8080", WsHarness.base());
			String shown = WsHarness.http("GET", bind, null, null);
			assertTrue(shown, shown.contains("绑定成功"));
			String staffRow = "select concat(FWXOPENID, '|', FWXNICKNAME, '|', FPICTURE) from TSYSCORESTAFF where TOID = 'P25_STAFF'";
			assertEquals("o-p25-bind|小王|http://img.test/wang.png", Screens.value(staffRow));
			assertEquals("王置业|" + Screens.value("select FNAME from TORGUNIT where FOID = '_DefaultCompanyOId'") + "|o-p25-bind",
					Screens.value("select concat(FNAME, '|', FCOMPANYNAME, '|', FOPENID) from TWXOPEN_USER_RESULT where FSTAFFOID = 'P25_STAFF'"));
			Screens.sql("update TSYSCORESTAFF set FWXOPENID = null where TOID = 'P25_STAFF'");
			WsHarness.http("GET", bind, null, null);
			assertEquals(null, Screens.value("select FWXOPENID from TSYSCORESTAFF where TOID = 'P25_STAFF'"));
		} finally {
			tkey.setValue(key);
			SalesFixture.hwtweb("wxopen.url", hub);
		}
	}

	/**
	 * The project report push of the sales parameters screen (A_ProjectSaleParameter, operation sendwechat:
	 * autoSendDayReport) refreshes the sales report, then has the account (hwtweb wxopen.url, this program's
	 * /ws/wadl/sendTempMsg) send the daily report's template message to each bound staff member whose user holds a
	 * role of the report (TPROJECTSALEPARAMETERROLEREL), with the link of the member's report page, and logs it.
	 */
	@Test
	public void dailyReportIsPushedToTheBoundStaffOfTheReportRoles() throws Throwable {
		wxOpen().follower("o-p25-sales", "张销售微信", "http://img.test/zhang.png");
		SalesFixture.admin();
		SalesFixture.exec("UPDATE TPROJECT SET FFOUNDDATE = '2026-01-05' WHERE FOID = 'P30PRJ'",
				"UPDATE TSYSCORESTAFF SET FWXOPENID = 'o-p25-sales', FWXNICKNAME = '张销售微信' WHERE TOID = 'P30STAFF1'",
				"INSERT INTO TROLE (FOID, FCODE, FNAME, FSTATUS) VALUES ('P25ROLE', 'P25R', '营销周报', 3)",
				"INSERT INTO TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEOID) SELECT 'P25PA', FOID FROM TUSER WHERE FCODE = 'admin'",
				"INSERT INTO TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) VALUES ('P25PA', 'P25ROLE')",
				"INSERT INTO TPROJECTSALEPARAMETERROLEREL (FPROJECTSALEPARAMETEROID, FROLEOID) VALUES ('P25SP', 'P25ROLE')");
		String hub = SalesFixture.hwtweb("wxopen.url", WsHarness.base());
		try {
			Screens.open("A_ProjectSaleParameter");
			assertTrue(Screens.ajax("A_ProjectSaleParameter", "sendwechat").contains("\"returnValue\":\"success\""));
		} finally {
			SalesFixture.hwtweb("wxopen.url", hub);
		}
		List<Map> sent = wx.messages("o-p25-sales");
		assertEquals(1, sent.size());
		assertEquals("销售日报", ((Map) ((Map) sent.get(0).get("data")).get("keyword1")).get("value"));
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		assertTrue(String.valueOf(sent.get(0).get("url")), String.valueOf(sent.get(0).get("url"))
				.startsWith("http://localhost:8080/ws/wadl/projectReport?openid=o-p25-sales&date=" + today + "&type=1&t="));
		assertEquals("张销售微信  type=1|P30STAFF1", Screens.value("select concat(CONTENT, '|', STAFF) from TWXREPORTLOG where WXOPENID = 'o-p25-sales'"));
	}

	/**
	 * The account's settings screen (WxOpenSetting, a menu's VirtualMain screen) shows the cloud registration
	 * the licence names: none here, so 未注册 (status 1); enabling the engine is refused and no QR code of the cloud
	 * is offered, while the other settings are saved.
	 */
	@Test
	public void accountSettingsAreSavedButEnablingWaitsForTheCloudRegistration() throws Throwable {
		Screens.open("VirtualMain&nodeCode=MENU_WxOpenSetting%24WxOpenSetting");
		String r = Screens.ajax("WxOpenSetting", "getSetting");
		assertTrue(r, r.contains("\"statusStr\":\"未注册\"") && r.contains("\"status\":\"1\""));
		assertEquals("error", Screens.ajax("WxOpenSetting", "updateSetting", "data", "{\"enable\":\"true\"}"));
		r = Screens.ajax("WxOpenSetting", "updateSetting", "data", "{\"prefix\":\"P25-\",\"oauthUrl\":\"http://erp.test\"}");
		assertTrue(r, r.contains("\"prefix\":\"P25-\""));
		assertEquals("http://erp.test|FALSE", Screens.value("select concat(FOAUTHURL, '|', FENABLE) from TWXOPENSETTING where FPREFIX = 'P25-'"));
		assertEquals("{\"code\":1}", Screens.ajax("WxOpenSetting", "getQr"));
	}

	private static DingtalkApiHost dd;

	/** The DingTalk API stand-in on 127.0.0.2:443 (hosts file: oapi.dingtalk.com), its app W6R6-key; the engine enabled for it. */
	static Map<String, String> dingtalk() throws Exception {
		Assume.assumeTrue("oapi.dingtalk.com maps to this machine (execution wxopen-api)", System.getProperty("jdk.net.hosts.file") != null);
		if (dd == null) {
			dd = new DingtalkApiHost().app("W6R6-key", "W6R6-secret").start("127.0.0.2", 443);
		}
		Map<String, String> args = new HashMap<String, String>();
		args.put("enable", "true");
		args.put("corpid", "W6R6-corp");
		args.put("appKey", "W6R6-key");
		args.put("appsecret", "W6R6-secret");
		args.put("agentId", "6606");
		MessageEngineFactory.getDingtalkEngine().setArgs(args);
		args.put("enable", "false");
		return args;
	}

	static List<Map> notices(String userid, int count) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 15000; dd.notices(userid).size() < count && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		return dd.notices(userid);
	}

	/**
	 * DingTalk. The message center's push setting (PushSetting, tab qydd) turns the DingTalk channel on for a
	 * message type; a business message of that type (MessageCenter.sendBiz) then reaches the DingTalk-bound user (the
	 * user's code is the DingTalk userid, touserExpression "code") as an action card, through the engine's thread, the
	 * token issued to the app and the work notice API of https://oapi.dingtalk.com (hosts file: the stand-in
	 * stubs.dingtalk.DingtalkApiHost on 127.0.0.2:443).
	 */
	@Test
	public void businessMessageReachesTheDingtalkBoundUser() throws Throwable {
		Map<String, String> off = dingtalk();
		try {
			Screens.sql("insert into TMESSAGETYPE (FOID, FCODE, FNAME, FSTATUS, FSTRUID) values ('W6R6MSGTYPE000001', 'costWarn', 'W6R6成本预警', 3, 'W6R6')");
			Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FSTATUS) values ('W6R6USERDD0000001', 'W6R6-dd', 'W6R6钉钉', 3)");
			Screens.open("VirtualMain&nodeCode=MENU_PushSetting%24PushSetting");
			String tabs = Screens.ajax("PushSetting", "getTabs");
			assertTrue(tabs, tabs.contains("{\"enable\":true,\"name\":\" 企业钉钉 \",\"id\":\"qydd\"}"));
			assertTrue(Screens.ajax("PushSetting", "getNodes", "tabId", "qydd").contains("W6R6成本预警"));
			assertEquals("true", Screens.ajax("PushSetting", "save", "tabId", "qydd", "nodes", "[{\"oid\":\"W6R6MSGTYPE000001\",\"checked\":true}]"));
			assertEquals("qydd", Screens.value("select FPUSH from TMESSAGETYPE where FOID = 'W6R6MSGTYPE000001'"));
			UserVO user = new UserVO();
			user.setOid("W6R6USERDD0000001");
			user.setCode("W6R6-dd");
			UserVO admin = new UserVO();
			admin.setOid("_DefaultUserOID001");
			MessageCenter.sendBiz(admin, Arrays.asList(user), "W6R6项目成本超出目标成本", PushRange.costWarn);
			List<Map> got = notices("W6R6-dd", 1);
			assertEquals(String.valueOf(got), 1, got.size());
			assertEquals("action_card", got.get(0).get("msgtype"));
			assertEquals("6606", got.get(0).get("agent_id"));
			Map card = (Map) got.get(0).get("action_card");
			assertEquals("成本管理", card.get("title"));
			assertTrue(String.valueOf(card), String.valueOf(card.get("markdown")).startsWith("### 成本管理\nW6R6项目成本超出目标成本\n"));
		} finally {
			MessageEngineFactory.getDingtalkEngine().setArgs(off);
		}
	}

	/**
	 * A workflow mail's to-do (MessageCenter.sendBiz(mail), channel qydd of UnhandledTask) reaches its participant as
	 * an action card opening the mail in the DingTalk client; its task id is kept (TDINGTALK, service saveDingTask) and
	 * the mail's deleteToDingTalk recalls that task and removes the row (findTaskByMailId, deleteByOid).
	 */
	@Test
	public void workflowToDoIsSentToDingtalkAndRecalled() throws Throwable {
		Map<String, String> off = dingtalk();
		try {
			Screens.sql("insert into TMESSAGETYPE (FOID, FCODE, FNAME, FSTATUS, FSTRUID, FPUSH) values ('W6R6MSGTYPE000002', 'UnhandledTask', 'W6R6待办', 3, 'W6R6B', 'qydd')");
			UserVO user = new UserVO();
			user.setOid("W6R6USERDD0000002");
			user.setCode("W6R6-dd2");
			WfMailParticipatorVO p = new WfMailParticipatorVO();
			p.setType((short) 3);
			p.setWfMailParticipator(user);
			WfBizMailVO mail = new WfBizMailVO();
			mail.setOid("W6R6MAIL000000001");
			mail.setSubject("W6R6付款申请待审批");
			mail.setDestNodeName("W6R6部门审批");
			mail.setCreator(user);
			mail.setMailParticipators(new java.util.HashSet<Object>(Arrays.asList(p)));
			MessageCenter.sendBiz(mail);
			List<Map> got = notices("W6R6-dd2", 1);
			assertEquals(String.valueOf(got), 1, got.size());
			Map card = (Map) got.get(0).get("action_card");
			assertEquals("W6R6部门审批", card.get("title"));
			assertTrue(String.valueOf(card), String.valueOf(card.get("single_url")).startsWith("dingtalk://dingtalkclient/page/link?url="));
			String task = String.valueOf(got.get(0).get("task_id"));
			for (long end = System.currentTimeMillis() + 15000; Screens.value("select FTASKID from TDINGTALK where FMAILID = 'W6R6MAIL000000001'") == null
					&& System.currentTimeMillis() < end;) {
				Thread.sleep(200);
			}
			assertEquals(task, String.valueOf(Screens.value("select FTASKID from TDINGTALK where FMAILID = 'W6R6MAIL000000001'")));
			MessageCenter.sendBiz(mail, "deleteToDingTalk");
			assertEquals("[" + task + "]", String.valueOf(dd.recalled()));
			assertEquals(null, Screens.value("select FTASKID from TDINGTALK where FMAILID = 'W6R6MAIL000000001'"));
		} finally {
			MessageEngineFactory.getDingtalkEngine().setArgs(off);
		}
	}

	/**
	 * The WeChat service channel (WechatEngine, a personal account logged in over web WeChat: the itchat4j stand-in
	 * against stubs.weixin.WebWechatHost on 127.0.0.3:443, hosts file login.weixin.qq.com and wx.qq.com). Enabled on its
	 * settings screen (WechatSetting) it logs in once the account's phone scans the code and keeps the account (uin,
	 * nickname); the screen's test message reaches the group by its nickname with the prefix; unbind forgets the account
	 * and logs out; relogin logs in again.
	 */
	@Test
	public void wechatChannelLogsInSendsTheTestMessageAndUnbinds() throws Throwable {
		Assume.assumeTrue("wx.qq.com maps to this machine (execution wxopen-api)", System.getProperty("jdk.net.hosts.file") != null);
		WebWechatHost web = new WebWechatHost().account("6606", "W6R6助手").contact("W6R6项目群", true).start("127.0.0.3", 443);
		SSLContext ssl = SSLContext.getDefault();
		SSLContext.setDefault(web.sslContext());
		HttpsURLConnection.setDefaultSSLSocketFactory(web.sslContext().getSocketFactory());
		try {
			Screens.open("VirtualMain&nodeCode=MENU_WechatSetting%24WechatSetting");
			Screens.ajax("WechatSetting", "updateSetting", "prop", "enable", "enable", "true");
			web.scan();
			String uin = "select concat(FUIN, '|', FNICKNAME) from TWECHATSETTING";
			for (long end = System.currentTimeMillis() + 20000; !"6606|W6R6助手".equals(Screens.value(uin)) && System.currentTimeMillis() < end;) {
				Thread.sleep(200);
			}
			assertEquals("6606|W6R6助手", Screens.value(uin));
			assertEquals("true", Screens.ajax("WechatSetting", "sendMessage", "title", "W6R6测试", "content", "W6R6微信通道测试", "touser", "W6R6项目群"));
			assertEquals("[RIM-W6R6测试\nW6R6微信通道测试]", String.valueOf(web.sent("W6R6项目群")));
			Screens.ajax("WechatSetting", "unbind");
			assertEquals(null, Screens.value("select FUIN from TWECHATSETTING"));
			assertTrue(!web.online());
			Screens.ajax("WechatSetting", "relogin");
			web.scan();
			for (long end = System.currentTimeMillis() + 20000; !"6606|W6R6助手".equals(Screens.value(uin)) && System.currentTimeMillis() < end;) {
				Thread.sleep(200);
			}
			assertEquals("6606|W6R6助手", Screens.value(uin));
		} finally {
			Screens.ajax("WechatSetting", "updateSetting", "prop", "enable", "enable", "false");
			SSLContext.setDefault(ssl);
			HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
			web.stop();
		}
	}
}
