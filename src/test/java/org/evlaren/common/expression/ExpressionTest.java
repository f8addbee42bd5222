package org.evlaren.common.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.start.StartSupport;
import org.evlaren.web.servlet.ServiceInvoker;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * P08 (issue 26): formulas computed by service getExpressionValue (ExpressionDomain), as a
 * property's default value, a query's macro or a fee rule asks for them: functions, macros of
 * the signed-in user, and a formula that calls an HTTP API (here an in-process commission API on
 * this machine that multiplies the posted amount by the posted rate).
 */
public class ExpressionTest {

	private static HttpServer api;

	private static String apiUrl;

	private static StartSupport.Session admin;

	@BeforeClass
	public static void start() throws Throwable {
		api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		api.createContext("/commission", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				String body = read(ex.getRequestBody());
				String answer;
				try {
					Map in = Jacksons.toMap(body);
					BigDecimal amount = new BigDecimal(String.valueOf(in.get("amount")));
					BigDecimal rate = new BigDecimal(String.valueOf(in.get("rate")));
					answer = "{\"code\":0,\"data\":" + amount.multiply(rate).toPlainString() + "}";
				} catch (Exception e) {
					answer = "{\"code\":1,\"message\":\"bad request\"}";
				}
				byte[] out = answer.getBytes("UTF-8");
				ex.sendResponseHeaders(200, out.length);
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		api.start();
		apiUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/commission";
		StartSupport.start();
		admin = StartSupport.signIn("admin", "admin");
	}

	@AfterClass
	public static void stop() {
		if (api != null) {
			api.stop(0);
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) > 0) {
			b.write(buf, 0, n);
		}
		return b.toString("UTF-8");
	}

	/** The service as BfpValueObjectUtils.initialVO calls it (expression and value object). */
	private static Object value(String expression, IBfpValueObject vo) throws Exception {
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		list.add(new ServiceParam(expression, String.class));
		if (vo != null) {
			list.add(new ServiceParam(vo, IBfpValueObject.class));
		}
		ServiceInvoker invoker = (ServiceInvoker) admin.attributes.get("serviceInvoker");
		return invoker.servcieInvoker(null, "getExpressionValue", list);
	}

	@Test
	public void aFormulaCallsAnHttpApi() throws Exception {
		PurchasePlanVO plan = new PurchasePlanVO();
		plan.setAmount(new BigDecimal("12800"));
		Object commission = value("api('" + apiUrl + "',{\"amount\":\"${amount}\",\"rate\":\"0.035\"})", plan);
		assertEquals(0, new BigDecimal("448.000").compareTo(new BigDecimal(String.valueOf(commission))));

		plan.setAmount(new BigDecimal("2000"));
		commission = value("api('" + apiUrl + "',{\"amount\":\"${amount}\",\"rate\":\"0.5\"})", plan);
		assertEquals(0, new BigDecimal("1000").compareTo(new BigDecimal(String.valueOf(commission))));

		// an API that cannot be reached is refused with the engine's own message
		try {
			value("api('http://127.0.0.1:1/none',{\"amount\":\"1\"})", plan);
			fail("an unreachable API gave a value");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains("远程接口调用失败"));
		}
	}

	@Test
	public void functionsMacrosAndQueries() throws Exception {
		PurchasePlanVO plan = new PurchasePlanVO();
		plan.setAmount(new BigDecimal("10.456"));
		assertEquals(new BigDecimal("10.46"), value("$round(amount,2)", plan));
		assertEquals(new BigDecimal("10.45"), value("$rounddown(amount,2)", plan));
		assertEquals("admin", value("Macro('currentUserCode')", null));
		assertEquals("系统管理员", value("Macro('currentUserName')", plan));
		assertEquals(Boolean.TRUE, value("amount > 10", plan));
		// the database through sql() and hql(), with parameters
		assertEquals("系统管理员", value("sql('select fname from tuser where fcode=?','admin')", null));
		assertEquals("admin", value("hql('select u.code from UserVO u where u.name=?','系统管理员')", null));
		assertEquals(null, value("sql('select fname from tuser where fcode=?','nobody')", null));
	}
}
