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
 * The open REST API for outside sales tools (issue 29, P29): /ws/wadl/api/* passes WebServiceFilter's
 * white list and access-token check; the token comes from /ws/wadl/gettoken, which stops at the
 * licence, so the test takes one the way gettoken makes it.
 */
public class OpenAPITest {

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS,"
				+ " FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 1, 1, 0, 0, 0, 3, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)",
				new Object[] { "BFPID000000OPENAPI", "0001001", "城东置业公司", "00011001", "_DefaultCompanyOId" });
	}

	static String get(String path, String token) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(WsHarness.base() + path).openConnection();
		if (token != null) {
			c.setRequestProperty("token", token);
		}
		Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	@Test
	public void companiesListedForATokenHolder() throws Exception {
		String r = get("/ws/wadl/api/company/list", CGI.getAccessToken("wangxiaobao"));
		assertTrue(r, r.contains("\"code\":\"0001\"") && r.contains("\"name\":\"集团公司\""));
		assertTrue(r, r.contains("\"code\":\"0001001\"") && r.contains("\"name\":\"城东置业公司\""));
		r = get("/ws/wadl/api/company/list", "no-such-token");
		assertTrue(r, r.contains("无效的access_token凭证") && r.contains("401"));
		r = get("/ws/wadl/gettoken?corpid=wangxiaobao", null);
		assertTrue(r, r.contains("license error!"));
	}
}
