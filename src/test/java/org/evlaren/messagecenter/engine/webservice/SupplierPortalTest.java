package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.evlaren.start.StartSupport;
import org.evlaren.web.utils.VerifyCode;
import org.junit.BeforeClass;
import org.junit.Test;

import net.sf.json.JSONObject;

/**
 * The supplier portal (issue 29, 005.5): /ws/wadl/verification hands a session its picture code;
 * providerLogin checks that code before it signs the supplier in, which stops at the licence.
 */
public class SupplierPortalTest {

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
	}

	@Test
	public void supplierLoginChecksThePictureCodeOfItsSession() throws Exception {
		String r = WsHarness.http("GET", "/ws/wadl/verification", null, null);
		assertTrue(r, r.startsWith("200 "));
		JSONObject data = JSONObject.fromObject(r.substring(4)).getJSONObject("data");
		String sid = data.getString("sessionID");
		// a JPEG picture, Base64
		assertTrue(data.getString("image"), data.getString("image").startsWith("/9j/"));
		Map session = (Map) ((Map) WebServiceContext.instance().get(WebServiceContext.SESSIONKEY)).get(sid);
		Field code = VerifyCode.VCode.class.getDeclaredField("code");
		code.setAccessible(true);
		String picture = (String) code.get(session.get("verifyCode"));

		r = login(sid, "");
		assertTrue(r, r.contains("请输入验证码！"));
		r = login(sid, picture + "x");
		assertTrue(r, r.contains("验证码错误！"));
		r = login("no-session", picture);
		assertTrue(r, r.contains("验证码无效或已过期！"));
		r = login(sid, picture.toLowerCase());
		assertTrue(r, StartSupport.isLicenceRefusal(r));
	}

	static String login(String sid, String picture) throws Exception {
		return MessageServiceTest.invoke("{\"serviceCode\":\"providerLogin\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":[\"gys001\",\"secret\",\"" + picture + "\"]}");
	}
}
