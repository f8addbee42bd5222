package org.evlaren.common.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.servlet.ServiceInvoker;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.formula.CommissionApiHost;

/**
 * Formulas computed by service getExpressionValue (ExpressionDomain), as a
 * property's default value, a query's macro or a fee rule asks for them: functions, macros of
 * the signed-in user, and a formula that calls an HTTP API (here the commission API's stand-in
 * stubs.formula, which multiplies the posted amount by the posted rate).
 */
public class ExpressionTest {

	private static CommissionApiHost api;

	private static String apiUrl;

	@BeforeClass
	public static void start() throws Throwable {
		api = new CommissionApiHost().start(0);
		apiUrl = api.url("/commission");
		WebSupport.start();
	}

	@AfterClass
	public static void stop() {
		if (api != null) {
			api.stop();
		}
	}

	/** The service as BfpValueObjectUtils.initialVO calls it (expression and value object). */
	private static Object value(String expression, IBfpValueObject vo) throws Throwable {
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		list.add(new ServiceParam(expression, String.class));
		if (vo != null) {
			list.add(new ServiceParam(vo, IBfpValueObject.class));
		}
		// a sign-in of its own: a user signed in again (the screens' client) ends the former login
		ServiceInvoker invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		return invoker.servcieInvoker(null, "getExpressionValue", list);
	}

	@Test
	public void aFormulaCallsAnHttpApi() throws Throwable {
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

	/** A variable defined on its screen (ExpressionVariable) whose value an outside API computes. */
	@Test
	public void aVariableDefinedOnItsScreenCallsItsApi() throws Throwable {
		WebSupport.Client c = WebSupport.signIn("admin", "admin");
		WebSupport.post(c, "/ExpressionVariable.action", WebSupport.params("operation", "create", "activitycode", "ExpressionVariable"));
		// posted as the form's multipart request, so the parameter's JSON is kept as it is
		WebSupport.Response r = WebSupport.upload(c, "/ExpressionVariable.action", (Map) WebSupport.params("operation", "save",
				"activitycode", "ExpressionVariable", "model.oprValueObject.code", "commission", "model.oprValueObject.name", "佣金",
				"model.oprValueObject.outer", "true", "model.oprValueObject.url", apiUrl,
				"model.oprValueObject.param", "{\"amount\":\"${amount}\",\"rate\":\"0.02\"}"), null, null, null);
		assertTrue(r.body, !r.body.contains("class=\"errors\""));
		String oid = (String) ((List) ((BfpDao) StartSupport.bean("bfpDao")).findBySQL(
				"select FOID from TEXPRESSIONVARIABLE where FCODE = ?", new Object[] { "commission" }).get(0)).get(0);
		PurchasePlanVO plan = new PurchasePlanVO();
		plan.setAmount(new BigDecimal("50000"));
		assertEquals(0, new BigDecimal("1000").compareTo(new BigDecimal(String.valueOf(value("$var('" + oid + "')", plan)))));

		// an outer variable without its address is refused on the screen with the code's own message
		WebSupport.post(c, "/ExpressionVariable.action", WebSupport.params("operation", "create", "activitycode", "ExpressionVariable"));
		r = WebSupport.post(c, "/ExpressionVariable.action", WebSupport.params("operation", "save", "activitycode", "ExpressionVariable",
				"model.oprValueObject.code", "broken", "model.oprValueObject.name", "无地址", "model.oprValueObject.outer", "true"));
		assertTrue(r.body, r.body.contains("外部接口不能为空！"));
	}

	@Test
	public void functionsMacrosAndQueries() throws Throwable {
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

	/** sql() and sqlMap() of one query in one formula: a value, then rows as maps. */
	@Test
	public void sqlAndSqlMapOfOneQuery() throws Throwable {
		assertEquals(Boolean.TRUE, value("sql('select fname from tuser where fcode=?','admin') == sqlMap('select fname from tuser where fcode=?','admin')[0].fname", null));
	}
}
