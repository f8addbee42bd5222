package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.sale.SaleBoardsTest.savedWithEveryGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.sms.DefaultSmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.junit.Test;

/**
 * Sales reminders: with the company's sale parameters (signing reminded 5 days ahead, payments
 * 30), a contract to be signed in two days is a signing due (not overdue) and its payment plan line a
 * payment due; a queue number's unpaid fee is listed in the appointment arrangement and its holder
 * reminded by SMS; a search without a project is refused.
 */
public class SalesRemindersTest {

	/** The reminders' lists exported: the payment due and the signing due of a contract of its own are rows of the files. */
	@Test
	public void dueListsExported() throws Throwable {
		String due = contractDueInTwoDays("W2FB", "KH2F1", "导出甲", "13900007771", "QY2F1")[0];

		op("ShouldPayRemind", "initial");
		assertNull(error(op("ShouldPayRemind", "find", "qyindex", "MQS_SubscribeVLine")));
		assertTrue(exported("ShouldPayRemind").contains("13900007771 1100000"));
		op("ShouldSaleReminder", "initial");
		assertNull(error(op("ShouldSaleReminder", "find", "qyindex", "MQS_SubscribeV")));
		String signings = exported("ShouldSaleReminder");
		assertTrue(signings, signings.matches("(?s).*\\nQY2F1 导出甲 13900007771 [^\\n]*" + due + ".*"));
	}

	/**
	 * With the company's sale parameters (signing reminded 5 days ahead, payments 30), a contract on room 201 of a building
	 * of its own for a customer of its own, to be signed in two days: that date and the customer's opportunity.
	 */
	static String[] contractDueInTwoDays(String building, String customer, String name, String phone, String voucherID) throws Throwable {
		SalesFixture.building(building);
		SalesFixture.saleParameter("FCUSTOMERSIGNTIPDAYS = 5, FCUSTOMERSIGNTIPCONTINUEDAYS = 5, FDEBTTIPDAYS = 30, FDEBTTIPCONTINUEDAYS = 30");
		String opp = SalesFixture.saleOpportunity(customer, name, phone);
		String due = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 2L * 86400000));
		op("A_SubscribeV", "create", "room", building + "201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucherID, "model.oprValueObject.shouldHandleDate", due)));
		return new String[] { due, opp };
	}

	/** The rows of a list's exported file, their cells joined by blanks, one line a row. */
	static String exported(String action) throws Throwable {
		String page = op(action, "exportToExcel");
		jxl.Sheet sheet = jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(org.evlaren.web.ExcelTransferTest.download(org.evlaren.web.ExcelTransferTest
				.match(page, "class=\"file\" href=\"([^\"]+)\"").replace("&amp;", "&")))).getSheet(0);
		StringBuilder rows = new StringBuilder();
		for (int r = 0; r < sheet.getRows(); r++) {
			for (jxl.Cell c : sheet.getRow(r)) {
				rows.append(c.getContents()).append(' ');
			}
			rows.append('\n');
		}
		return rows.toString();
	}

	@Test
	public void signingsAndPaymentsDueAndAppointmentsReminded() throws Throwable {
		String[] dueAndCustomer = contractDueInTwoDays("BD", "KH141", "孔十六", "13900001400", "QY141");
		String due = dueAndCustomer[0], opp = dueAndCustomer[1];
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY141'");
		String line = (String) one("select FOID from TSALEPAYPLAN where FPARENT = ?", contract);

		// the reminders in one page (the suite's other contracts come before this one)
		String signings = op("ShouldSaleReminder", "initial", "pageSize", "1000");
		assertTrue(signings, signings.contains("value=\"" + contract + "\"") && signings.contains(">" + due + "<"));
		assertFalse(op("AnticipatedSaleReminder", "initial", "pageSize", "1000").contains(contract));
		String payments = op("ShouldPayRemind", "initial", "pageSize", "1000");
		assertTrue(payments, payments.contains("value=\"" + line + "\"") && payments.contains(">1100000.0000000000<"));

		op("RowNumber", "create", "customerOid", opp);
		assertNull(error(op("RowNumber", "save", "model.oprValueObject.voucherID", "PH141")));
		String number = (String) one("select FOID from TROWNUMBER where FVOUCHERID = 'PH141'");
		try {
			report("AppointmentArrangement", "company", "_DefaultCompanyOId", "customername", "孔十六");
			throw new IllegalStateException("searched without a project");
		} catch (AssertionError refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("项目不能为空！"));
		}
		List<Map<String, Object>> rows = report("AppointmentArrangement", "company", "_DefaultCompanyOId", "project", "PRJ01", "customername", "孔十六");
		assertEquals(1, rows.size());
		Map<String, Object> row = rows.get(0);
		assertEquals(row.toString(), "孔十六 13900001400 有效 张销售 10000 0", row.get("customerNames") + " " + row.get("customerTels") + " "
				+ row.get("status") + " " + row.get("sales") + " " + row.get("ysje") + " " + row.get("ssje"));
		assertEquals(0, report("AppointmentArrangement", "company", "_DefaultCompanyOId", "project", "PRJ01", "customername", "孔十六", "startDate", "2000-01-01", "endDate", "2000-12-31").size());

		final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
		Field engine = MessageEngineFactory.class.getDeclaredField("smsEngine");
		engine.setAccessible(true);
		ISmsEngine before = (ISmsEngine) engine.get(null);
		engine.set(null, new DefaultSmsEngine() {
			public void sendAsyn(IMessage message) throws MessageException {
				sent.add(((ISmsMessage) message).getPhoneno() + ":" + ((ISmsMessage) message).getContent());
			}
		});
		String enable = hwtweb("mc.sms.enable", "true");
		try {
			report("AppointmentArrangement", "company", "_DefaultCompanyOId", "project", "PRJ01", "customername", "孔十六");
			String answer = op("AppointmentArrangement", "sendMsg", "oid", number);
			assertTrue(answer, answer.contains("true"));
		} finally {
			hwtweb("mc.sms.enable", enable);
			engine.set(null, before);
		}
		assertEquals(1, sent.size());
		assertTrue(sent.get(0), sent.get(0).startsWith("13900001400:为了避免影响您购买房屋") && sent.get(0).contains("欠款10000.0000000000元，具体请与你的置业顾问张销售联系！"));
	}
	/**
	 * A contract sample (ContractSample) reopened and saved as its page saves it (every grid of its form posted back as received): its
	 * document lines kept with their flags (filed, not uploaded), a remark typed on one stored.
	 */
	@Test
	public void sampleDocumentsKeptWhenItsFormIsSaved() throws Throwable {
		op("ContractSample", "create");
		assertNull(error(op("ContractSample", "save", "model.oprValueObject.voucherID", "W3R4C-YB", "model.oprValueObject.project", "P30PRJ")));
		String sample = (String) one("select FOID from TCONTRACTSAMPLE where FVOUCHERID = 'W3R4C-YB'");
		SalesFixture.exec("INSERT INTO TCONTRACTSAMPLELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FVOUCHEROID, FINDEX, FFILENAME, FFILING, FUPLOAD) VALUES ('W3R4CYBA',"
				+ " 3, '_DefaultCompanyOId', '" + sample + "', '" + sample + "', 1, 'W3R4C样本', true, false), ('W3R4CYBB', 3, '_DefaultCompanyOId', '" + sample
				+ "', '" + sample + "', 2, 'W3R4C附件', true, false)");
		assertNull(error(op("ContractSample", "modify", "oid", sample)));
		assertNull(savedWithEveryGrid("ContractSample", "contractSampleLine", "contractSampleLine", "fileName", "W3R4C附件", "remark", "W3R4C备注",
				"model.oprValueObject.voucherID", "W3R4C-YB"));
		assertEquals(Arrays.asList(Arrays.asList("W3R4C样本", true, false, null), Arrays.asList("W3R4C附件", true, false, "W3R4C备注")),
				rows("select FFILENAME, FFILING, FUPLOAD, FREMARK from TCONTRACTSAMPLELINE where FPARENT = ? order by FINDEX", sample));
	}
}
