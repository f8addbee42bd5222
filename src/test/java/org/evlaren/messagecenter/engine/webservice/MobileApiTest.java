package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mobile app's business API behind invoke (issue 29, P28): the sales domain's services run for
 * the web-service session's user through /ws/wadl/message/invoke.
 */
public class MobileApiTest {

	private static String sid;

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
		sid = MessageServiceTest.wsSession();
	}

	static String invoke(String serviceCode, String params) throws Exception {
		return MessageServiceTest.invoke("{\"serviceCode\":\"" + serviceCode + "\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":" + params + "}");
	}

	/** The loan calculator: 100,000 over a year at 12%, by equal instalments (0) and by equal principal (1). */
	@Test
	public void loanCalculatorComputesTheRepaymentPlan() throws Exception {
		String r = invoke("loanFormulaInfo", "[\"0\",{\"amount\":\"10\",\"year\":\"1\",\"interestRate\":\"12\"}]");
		assertTrue(r, r.startsWith("200 ") && r.contains("\"interestTotal\":\"6618.55\"") && r.contains("\"chbx\":\"8884.88\""));
		assertTrue(r, r.contains("\"month\":\"12月\"") && r.contains("\"sybj\":\"0.00\""));
		r = invoke("loanFormulaInfo", "[\"1\",{\"amount\":\"10\",\"year\":\"1\",\"interestRate\":\"12\"}]");
		assertTrue(r, r.contains("\"interestTotal\":\"6500.00\"") && r.contains("\"chbx\":\"9333.33\"") && r.contains("\"chbj\":\"8333.33\""));
	}
}
