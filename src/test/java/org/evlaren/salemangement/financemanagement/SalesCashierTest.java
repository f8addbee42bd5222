package org.evlaren.salemangement.financemanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.row;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.sale.SaleBoardsTest.savedWithEveryGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

import net.sf.json.JSONObject;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.cash.CashHost;
import stubs.host.HttpHost;
import stubs.jinsuanpan.JinSuanPanHost;
import stubs.wangke.WangkeHost;

/**
 * Sales cashier: the receipt of a contract's payment (its line the unpaid plan
 * line, paid by transfer), issued as an electronic receipt by the cash platform (a stand-in on this
 * machine that numbers the receipts it is sent); a receipt without lines is refused.
 */
public class SalesCashierTest {

	/**
	 * A finance software version saved through its screen (refused without name), a voucher template of that
	 * version (code and name taken from its file name after the colon), the version chosen on an account book gives its
	 * software type; both are listed.
	 */
	@Test
	public void softwareVersionAndTemplateSavedThroughTheirScreens() throws Throwable {
		op("FinanceSoftwareVersionManagement", "create");
		assertEquals("FinanceSoftwareVersionManagement:name不能为空！", error(op("FinanceSoftwareVersionManagement", "save", "model.oprValueObject.code", "P30SV")));
		op("FinanceSoftwareVersionManagement", "create");
		assertNull(error(op("FinanceSoftwareVersionManagement", "save", "model.oprValueObject.code", "P30SV", "model.oprValueObject.name", "金蝶云星空P30",
				"model.oprValueObject.softwareType", "2", "model.oprValueObject.interfaceMode", "1")));
		Object version = one("select FOID from TFINANCESOFTWAREVERSIONMANAGEMENT where FCODE = 'P30SV' and FSTATUS = 3 and FSOFTWARETYPE = 2");
		op("CertificateTemplate", "create");
		op("Prompt", "findByProperty", "MClassCode", "FinanceSoftwareVersionManagement", "activitycode", "CertificateTemplate", "relation",
				"financeSoftwareVersion", "property", "code", "value", "P30SV");
		assertNull(error(op("CertificateTemplate", "save", "model.oprValueObject.fileName", "K3Cloud凭证模板:P30TPL", "model.oprValueObject.outputFileFormat", "1")));
		assertEquals(Arrays.asList("P30TPL", "P30TPL", 3, version), rows("select FCODE, FNAME, FSTATUS, FFINANCESOFTWAREVERSION from TCERTIFICATETEMPLATE"
				+ " where FFILENAME = 'K3Cloud凭证模板:P30TPL'").get(0));
		op("FinanceInterfaceSetting", "create");
		op("Prompt", "findByProperty", "MClassCode", "FinanceSoftwareVersionManagement", "activitycode", "FinanceInterfaceSetting", "relation",
				"financeSoftwareVersion", "property", "code", "value", "P30SV");
		assertTrue(op("FinanceInterfaceSetting", "changeFinanceSoftwareVersion", "isUiEvent", "true").contains("\"returnValue\":{\"softwareType\":2,"));
		assertTrue(op("FinanceSoftwareVersionManagement", "find").contains(">P30SV</a>") && op("CertificateTemplate", "find").contains(">P30TPL</a>"));
	}

	@Test
	public void contractPaymentReceivedWithItsElectronicReceipt() throws Throwable {
		SalesFixture.building("B3");
		String opp = SalesFixture.saleOpportunity("KH71", "陈十三", "13900000700");
		SalesFixture.subscribed("B3201", opp, "QY71");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY71'");

		CashHost cash = new CashHost().start(0);
		SalesFixture.saleParameter("FCASHURL = '" + cash.url("") + "'");
		exec("INSERT INTO TPROJECTSALEPARAMETERCASHPROJECT (FPARENTOID, FPROJECTOID) VALUES ('P30GSP', 'P30PRJ')");
		String enable = hwtweb("cash.enable", "true");
		try {
			op("SaleFinanceCollectMake", "create", "voucherOid", contract);
			assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK71")));
		} finally {
			hwtweb("cash.enable", enable);
			exec("DELETE FROM TPROJECTSALEPARAMETERCASHPROJECT WHERE FPARENTOID = 'P30GSP'", "DELETE FROM TPROJECTSALEPARAMETER WHERE FOID = 'P30GSP'");
			cash.stop();
		}
		List<Object> receipt = rows("select FOID, FSTATUS, FELECTRONICRECEIPTURL, FELECTRONICRECEIPTBILLNUMBER, FYKRECEIPTGUID"
				+ " from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'SK71'").get(0);
		assertEquals(1, cash.receipts().size());
		String guid = cash.receipts().keySet().iterator().next();
		assertEquals(Arrays.asList(3, cash.url("/receipt/" + guid), guid), Arrays.asList(receipt.get(1), receipt.get(2), receipt.get(4)));
		assertEquals(receipt.get(3), cash.receipts().get(guid).path("invoNO").asText());
		assertEquals("201", cash.receipts().get(guid).path("roomFullName").asText());
		// the receipt's remark by the rule of ui_app/ElecBill.json for the contract's class (SubscribeV)
		assertEquals("认购 QY71", cash.receipts().get(guid).path("remark").asText());
		List<Object> line = rows("select m.FNAME, l.FAMOUNT, b.FNAME from TSALEFINANCECOLLECTMAKELINE l join TMONEYNAME m on m.FOID = l.FMONEYNAME"
				+ " join TBALANCEMODE b on b.FOID = l.FSETTLEMENTMODES where l.FPARENT = ?", receipt.get(0)).get(0);
		assertEquals(Arrays.asList("房款", 1100000, "转账"), Arrays.asList(line.get(0), ((Number) line.get(1)).intValue(), line.get(2)));

		// the cashier stand: the contract to collect from, what it has to pay and what the receipt paid
		Map<String, Object> stand = SalesFixture.report("CashierStand", "company", "_DefaultCompanyOId", "keyword", "陈十三").get(0);
		assertEquals(Arrays.asList("SubscribeV", contract, "签约", 1100000, 1100000), Arrays.asList(stand.get("classCode"), stand.get("oid"),
				stand.get("voucherType"), ((Number) stand.get("amount")).intValue(), ((Number) stand.get("payedAmount")).intValue()));

		op("SaleFinanceCollectMake", "create");
		assertEquals("收款明细行不能为空,请核实!", error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SK72")));
	}

	/**
	 * Finance interface: the voucher of a sales receipt made by the account book's enabled receipt rule (bank debit,
	 * advances credit, one line each per receipt line), saved balanced, then posted from the voucher report to the finance
	 * engine (JinSuanPan, its REST stand-in on this machine books a balanced voucher of the account set it knows).
	 */
	@Test
	public void receiptVoucherGeneratedBalancedAndPosted() throws Throwable {
		SalesFixture.building("B6B");
		String opp = SalesFixture.saleOpportunity("KHB76", "褚十六", "13900000760");
		SalesFixture.subscribed("B6B201", opp, "QYB76");
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QYB76'"));
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SKB76")));
		String receipt = (String) one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'SKB76'");
		exec("UPDATE TSALEFINANCECOLLECTMAKELINE SET FSETTLEMENTMODES = 'P30BBM' WHERE FPARENT = '" + receipt + "'");

		JinSuanPanHost jinSuanPan = new JinSuanPanHost().account("GADATA0001", "JSP-TOKEN").start(0);
		exec("UPDATE TFINANCEINTERFACESETTING SET FWEBSERVICEADDRESS = '" + jinSuanPan.url("") + "' WHERE FOID = 'P30BFIS'");
		org.evlaren.messagecenter.engine.finance.FinanceEngine engine = org.evlaren.messagecenter.MessageEngineFactory.getFinanceEngine();
		String before = engine.isEnable() ? engine.proxy().getClass().getName() : org.evlaren.messagecenter.engine.fushikang.Engine.class.getName();
		engine.setProxy(org.evlaren.messagecenter.engine.honghewanfu.JinSuanPanEngine.class.getName());
		try {
			op("CertificateEdit", "create", "type", "1", "financeInter", "P30BFIS", "oid", receipt);
			SalesFixture.select("CertificateEdit", "certificateCategory", "CertificateCategory", "P30BCC");
			assertNull(error(op("CertificateEdit", "save", "model.oprValueObject.voucherID", "P30B76", "model.oprValueObject.voucherDate", "2026-12-15")));
			String voucher = (String) one("select FOID from TCERTIFICATEEDIT where FVOUCHERID = '记P30B76'");
			List<List<Object>> lines = rows("select s.FCODE, l.FABSTRACTNAME, l.FBROAMOUNTLENDER, l.FLOANAMOUNTLENDER from TCERTIFICATEEDITLINE l"
					+ " join TACCOUNTANTSUBJECTSETTING s on s.FOID = l.FACCOUNTSUBJECT where l.FPARENT = ? order by l.FINDEX", voucher);
			assertEquals(Arrays.asList(Arrays.asList("1002", "收褚十六B6B-201房款", 1100000, 0), Arrays.asList("2203", "收褚十六B6B-201房款", 0, 1100000)),
					lines.stream().map(l -> Arrays.asList(l.get(0), l.get(1), ((Number) l.get(2)).intValue(), ((Number) l.get(3)).intValue())).collect(java.util.stream.Collectors.toList()));
			op("CertificateEditReport", "transferVoucher", "oid", voucher);
			assertEquals("抛转凭证成功!", one("select FLOSEINFO from TCERTIFICATEEDIT where FOID = ?", voucher));
			assertEquals("[1002 收褚十六B6B-201房款, 2203 收褚十六B6B-201房款]", jinSuanPan.lines("GADATA0001").toString().replaceAll(" [\\d.]+/[\\d.]+", ""));
			assertTrue(op("CertificateEditReport", "transferVoucher", "oid", voucher).contains("\"记P30B76已经抛转成功不可再抛转,可删除凭证再次新增凭证进行抛转!\""));
			assertEquals(2, jinSuanPan.lines("GADATA0001").size());
			assertEquals(receipt, one("select FSALEOID from TCERTIFICATEEDITBYCOLLECTMAKE where FFINANCEVOUCHER = ?", voucher));
			assertTrue(op("CertificateEdit", "customRemove", "oid", voucher).contains("\"returnValue\":true"));
			assertEquals(Arrays.asList(0, 0), Arrays.asList(((Number) one("select count(*) from TCERTIFICATEEDIT where FOID = ?", voucher)).intValue(),
					((Number) one("select count(*) from TCERTIFICATEEDITBYCOLLECTMAKE where FFINANCEVOUCHER = ?", voucher)).intValue()));
		} finally {
			engine.setProxy(before);
			jinSuanPan.stop();
		}
	}

	/**
	 * The voucher rule saved through its screen (its two lines chosen subjects of the book, the debit and the credit
	 * side each), refused first without its voucher category; the receipt's voucher made by that rule is balanced.
	 */
	@Test
	public void ruleSavedThroughItsScreenMakesBalancedVoucher() throws Throwable {
		op("CredentiRuleSetting", "create", "finType", "1", "accountBook", "P30CFIS");
		String[][] sides = { { "P30CAS1", "1", "0" }, { "P30CAS2", "0", "1" } };
		for (String[] side : sides) {
			op("CredentiRuleSetting", "createDetail", "property", "credentiRuleSettingLine");
			op("Prompt", "initial", "MClassCode", "AccountantSubjectSetting", "activitycode", "CredentiRuleSetting");
			op("Prompt", "select", "oid", side[0], "activitycode", "CredentiRuleSetting", "relation", "accountSubject", "oprVO", "oprDetailValueObject");
			op("CredentiRuleSetting", "saveDetail", "property", "credentiRuleSettingLine", "model.oprDetailValueObject.broAmountLender", side[1],
					"model.oprDetailValueObject.loanAmountLender", side[2], "model.oprDetailValueObject.moneyRule", "1",
					"model.oprDetailValueObject.abstractExpression", "$var(8)$var(6)$var(9)");
		}
		Object[] rule = { "model.oprValueObject.voucherID", "P30CR7", "model.oprValueObject.name", "规则收款凭证", "model.oprValueObject.enable", "true",
				"model.oprValueObject.paperTypeStr", "0,1,2" };
		assertEquals("凭证字不能为空，请核实！", error(op("CredentiRuleSetting", "save", rule)));
		SalesFixture.select("CredentiRuleSetting", "certificateCategoryZ", "CertificateCategory", "P30BCC");
		assertNull(error(op("CredentiRuleSetting", "save", rule)));
		assertEquals(Arrays.asList(Arrays.asList("1002", 1, 0), Arrays.asList("2203", 0, 1)), rows("select s.FCODE, l.FBROAMOUNTLENDER, l.FLOANAMOUNTLENDER"
				+ " from TCREDENTIRULESETTINGLINE l join TCREDENTIRULESETTING r on r.FOID = l.FPARENT join TACCOUNTANTSUBJECTSETTING s on s.FOID = l.FACCOUNTSUBJECT"
				+ " where r.FVOUCHERID = 'P30CR7' and r.FACCOUNTBOOK = 'P30CFIS' and r.FSTATUS = 3 and r.FENABLE = true order by s.FCODE")
				.stream().map(l -> Arrays.asList(l.get(0), ((Number) l.get(1)).intValue(), ((Number) l.get(2)).intValue())).collect(java.util.stream.Collectors.toList()));

		SalesFixture.building("B7C");
		String opp = SalesFixture.saleOpportunity("KHC77", "蒋十七", "13900000770");
		SalesFixture.subscribed("B7C201", opp, "QYC77");
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QYC77'"));
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "SKC77")));
		String receipt = (String) one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'SKC77'");
		exec("UPDATE TSALEFINANCECOLLECTMAKELINE SET FSETTLEMENTMODES = 'P30BBM' WHERE FPARENT = '" + receipt + "'");
		op("CertificateEdit", "create", "type", "1", "financeInter", "P30CFIS", "oid", receipt);
		SalesFixture.select("CertificateEdit", "certificateCategory", "CertificateCategory", "P30BCC");
		assertNull(error(op("CertificateEdit", "save", "model.oprValueObject.voucherID", "P30C77", "model.oprValueObject.voucherDate", "2026-12-15")));
		assertEquals(Arrays.asList(Arrays.asList("1002", "蒋十七B7C-201房款", 1100000, 0), Arrays.asList("2203", "蒋十七B7C-201房款", 0, 1100000)),
				rows("select s.FCODE, l.FABSTRACTNAME, l.FBROAMOUNTLENDER, l.FLOANAMOUNTLENDER from TCERTIFICATEEDITLINE l join TCERTIFICATEEDIT c on c.FOID = l.FPARENT"
						+ " join TACCOUNTANTSUBJECTSETTING s on s.FOID = l.FACCOUNTSUBJECT where c.FVOUCHERID = '记P30C77' order by l.FINDEX").stream()
						.map(l -> Arrays.asList(l.get(0), l.get(1), ((Number) l.get(2)).intValue(), ((Number) l.get(3)).intValue())).collect(java.util.stream.Collectors.toList()));
		// the sales receipts' list: the receipt with its voucher among those that have one, not among those without
		Object[] record = { "company", "_DefaultCompanyOId", "project", "P30PRJ", "financeInter", "P30CFIS", "keyword", "SKC77", "collScope", "2" };
		assertEquals("SKC77 认购 1100000 记P30C77", SalesFixture.values(SalesFixture.report("CollectionRecord", record), "voucherId collecttype amount credId"));
		record[record.length - 1] = "1";
		assertEquals(0, SalesFixture.report("CollectionRecord", record).size());
	}

	/**
	 * An account book saved through its screen with its subjects (each a line of its tree, its full name made of code
	 * and name); a subject without name is refused.
	 */
	@Test
	public void accountBookSavedWithItsSubjectsThroughItsScreen() throws Throwable {
		op("FinanceInterfaceSetting", "create");
		op("FinanceInterfaceSetting", "createDetail", "property", "accountantSubjectSetting");
		assertEquals("科目名称不能为空，请核实！", error(op("FinanceInterfaceSetting", "saveDetail", "property", "accountantSubjectSetting",
				"model.oprDetailValueObject.code", "1001")));
		String[][] subjects = { { "1002", "银行存款" }, { "2203", "预收账款" } };
		for (String[] subject : subjects) {
			op("FinanceInterfaceSetting", "createDetail", "property", "accountantSubjectSetting");
			assertNull(error(op("FinanceInterfaceSetting", "saveDetail", "property", "accountantSubjectSetting", "model.oprDetailValueObject.code",
					subject[0], "model.oprDetailValueObject.subjectName", subject[1])));
		}
		assertNull(error(op("FinanceInterfaceSetting", "save", "model.oprValueObject.code", "P30DZT", "model.oprValueObject.name", "屏幕账套",
				"model.oprValueObject.dataCenter", "GADATA0003")));
		assertEquals("[[1002, 1002\\银行存款], [2203, 2203\\预收账款]]", rows("select s.FCODE, s.FFULLNAME from TACCOUNTANTSUBJECTSETTING s"
				+ " join TFINANCEINTERFACESETTING b on b.FOID = s.FPARENT where b.FCODE = 'P30DZT' and b.FSTATUS = 3 order by s.FCODE").toString());
	}

	/**
	 * The account book's form offers the code and name its save requires; a save posting them through those inputs
	 * keeps the book.
	 */
	@Test
	public void accountBookFormOffersCodeAndName() throws Throwable {
		String form = op("FinanceInterfaceSetting", "create");
		// the form's inputs as the page posts them, the code and name filled in
		java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input name=\"([^\"]+)\" value=\"([^\"]*)\"")
				.matcher(form.substring(form.indexOf("<div class=\"fields\">"), form.indexOf("<div class=\"actions\">")));
		Map<String, Object> fields = new java.util.LinkedHashMap<String, Object>();
		while (input.find()) {
			fields.put(input.group(1), input.group(2));
		}
		assertTrue(form, fields.containsKey("model.oprValueObject.code") && fields.containsKey("model.oprValueObject.name"));
		fields.put("model.oprValueObject.code", "W2EZT");
		fields.put("model.oprValueObject.name", "表单账套W2E");
		List<Object> post = new ArrayList<Object>();
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			post.add(field.getKey());
			post.add(field.getValue());
		}
		assertNull(error(op("FinanceInterfaceSetting", "save", post.toArray())));
		assertEquals(Arrays.asList("表单账套W2E", 3), rows("select FNAME, FSTATUS from TFINANCEINTERFACESETTING where FCODE = 'W2EZT'").get(0));
	}

	/**
	 * The voucher output file list: its date range of this year for its period choice, and its grid for a company's
	 * account book, which lists no row (the report builds its conditions and answers no data).
	 */
	@Test
	public void certificateOutFileReportListsNothing() throws Throwable {
		int year = java.time.LocalDate.now().getYear();
		assertTrue(op("CertificateOutFileReport", "getConDate", "type", "1").contains("\"" + year + "-01-01^" + year + "-12-31\""));
		assertEquals(0, SalesFixture.report("CertificateOutFileReport", "company", "_DefaultCompanyOId", "financeInter", "P30BZT").size());
	}

	/**
	 * A rent receipt made on its screen (FinanceCollectMake) from the tenant's receivable in the come-go book, its amount
	 * received this time entered in the line grid (the receivable then paid); its voucher (certificate type 3) made by the book's
	 * rent receipt rule: the bank debited and advances credited with the line's amount, balanced; the rent receipts' list.
	 */
	@Test
	public void rentReceiptVoucherBalanced() throws Throwable {
		SalesFixture.building("B8R");
		SalesFixture.saleOpportunity("KHR78", "沈十八", "13900000780");
		Object tenant = one("select FOID from TCUSTOMER where FCODE = 'KHR78'");
		// the tenant's rent receivable in the come-go book, as the lease makes it
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FSTATUS, FCOMPANYOID, ENTITYMETAVALUE, ENTITYOID, FINEXPENSETYEP, FFINANCELOCKING, FMONEYNAME, FROOM,"
				+ " FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FPROJECT) VALUES ('P30RB78', 3, '_DefaultCompanyOId', 'CustomerVO', '" + tenant
				+ "', 2, 0, 'P30CMN', 'B8R102', 6000, 0, '2026-12-10', 'P30PRJ')");
		op("FinanceCollectMake", "create");
		// the new receipt takes the first project listed, which other tests' projects may precede
		op("FinanceCollectMake", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("FinanceCollectMake", "loadCurrentAccountData", "model.oprValueObject.entityMetaValue", "CustomerVO", "model.oprValueObject.entityOId", tenant);
		op("FinanceCollectMake", "getCurrentAccountInfo", "isUiEvent", "true");
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "FinanceCollectMake");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"financeCollectMakeLine\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/FinanceCollectMake.action", fields, null, null, null);
		String grid = op("FinanceCollectMake", "getJqGridData", "property", "financeCollectMakeLine", "isAjaxEvent", "true");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"shouldPayMent\":6000[.0]*,.*\"oid\":\"([^\"]+)\"").matcher(grid);
		assertTrue(grid, line.find());
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "FinanceCollectMake");
		fields.put("model.oprValueObject.voucherID", "ZJ78");
		fields.put("JsonDataSrc_financeCollectMakeLine", "[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"nowPayment\":\"6000\",\"amount\":\"6000\"}]");
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/FinanceCollectMake.action", fields, null, null, null).body));
		Object receipt = one("select FOID from TFINANCECOLLECTMAKE where FVOUCHERID = 'ZJ78' and FSTATUS = 3");
		assertEquals(6000, ((Number) one("select FHAVEPAYMENT from TSERVICECOMEGOBOOK where FOID = 'P30RB78'")).intValue());
		op("CertificateEdit", "create", "type", "11", "financeInter", "P30CFIS", "oid", receipt);
		SalesFixture.select("CertificateEdit", "certificateCategory", "CertificateCategory", "P30BCC");
		assertNull(error(op("CertificateEdit", "save", "model.oprValueObject.voucherID", "P30C78", "model.oprValueObject.voucherDate", "2026-12-15")));
		assertEquals("[[3, 1002, 收沈十八B8R-102租金, 6000, 0], [3, 2203, 收沈十八B8R-102租金, 0, 6000]]", rows("select c.FCERTITYPE, s.FCODE, l.FABSTRACTNAME, cast(l.FBROAMOUNTLENDER as int),"
				+ " cast(l.FLOANAMOUNTLENDER as int) from TCERTIFICATEEDITLINE l join TCERTIFICATEEDIT c on c.FOID = l.FPARENT"
				+ " join TACCOUNTANTSUBJECTSETTING s on s.FOID = l.FACCOUNTSUBJECT where c.FVOUCHERID = '记P30C78' order by l.FINDEX").toString());
		// the rent receipts' list: with its voucher among those that have one, not among those without
		Object[] rent = { "company", "_DefaultCompanyOId", "project", "P30PRJ", "financeInter", "P30CFIS", "voucherId", "ZJ78", "collScope", "2" };
		assertEquals("ZJ78 102 6000 沈十八 记P30C78", SalesFixture.values(SalesFixture.report("RentCollectionRecord", rent), "voucherId roomName amount jkPerson credId"));
		rent[rent.length - 1] = "1";
		assertEquals(0, SalesFixture.report("RentCollectionRecord", rent).size());
	}

	/**
	 * The voucher of a payment (certificate type 2) made by the book's payment rule: advances debited and the bank
	 * credited with the payment line's amount, balanced.
	 */
	@Test
	public void paymentVoucherBalanced() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TCREDENTIRULESETTING (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FNAME, FACCOUNTBOOK, FENABLE, FFINBUSINESSTYPE)"
				+ " VALUES ('P30EPR', 3, '_DefaultCompanyOId', 'P30ER6', '付款凭证', 'P30CFIS', true, 6)",
				"INSERT INTO TCREDENTIRULESETTINGLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FACCOUNTSUBJECT, FABSTRACTEXPRESSION, FBROAMOUNTLENDER,"
						+ " FLOANAMOUNTLENDER, FMONEYRULE) VALUES ('P30EPRL1', 3, '_DefaultCompanyOId', 'P30EPR', 1, 'P30CAS2', '付款', 11, 0, 1),"
						+ " ('P30EPRL2', 3, '_DefaultCompanyOId', 'P30EPR', 2, 'P30CAS1', '付款', 0, 11, 1)",
				"INSERT INTO TFINANCEPAYMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FVOUCHERDATE, FCURRENTACCOUNTNAME, FSUMAMOUNT)"
						+ " VALUES ('P30EFP', 3, '_DefaultCompanyOId', 'FK79', '2026-12-10', '供应商甲', 7000)",
				"INSERT INTO TFINANCEPAYMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FAMOUNT, FNOWPAYMENT) VALUES ('P30EFPL', 3, '_DefaultCompanyOId', 'P30EFP', 1, 7000, 7000)");
		op("CertificateEdit", "create", "type", "4", "financeInter", "P30CFIS", "oid", "P30EFP");
		SalesFixture.select("CertificateEdit", "certificateCategory", "CertificateCategory", "P30BCC");
		assertNull(error(op("CertificateEdit", "save", "model.oprValueObject.voucherID", "P30E79", "model.oprValueObject.voucherDate", "2026-12-15")));
		assertEquals("[[2, 2203, 付款, 7000, 0], [2, 1002, 付款, 0, 7000]]", rows("select c.FCERTITYPE, s.FCODE, l.FABSTRACTNAME, cast(l.FBROAMOUNTLENDER as int),"
				+ " cast(l.FLOANAMOUNTLENDER as int) from TCERTIFICATEEDITLINE l join TCERTIFICATEEDIT c on c.FOID = l.FPARENT"
				+ " join TACCOUNTANTSUBJECTSETTING s on s.FOID = l.FACCOUNTSUBJECT where c.FVOUCHERID = '记P30E79' order by l.FINDEX").toString());
	}

	/** The voucher rule's transfer line (its second grid) added through its screen, its subject chosen, kept with the saved rule. */
	@Test
	public void ruleKeepsItsTransferLine() throws Throwable {
		op("CredentiRuleSetting", "create", "finType", "1", "accountBook", "P30CFIS");
		op("CredentiRuleSetting", "createDetail", "property", "transferCreRuleSettingLine");
		op("Prompt", "initial", "MClassCode", "AccountantSubjectSetting", "activitycode", "CredentiRuleSetting");
		op("Prompt", "select", "oid", "P30CAS2", "activitycode", "CredentiRuleSetting", "relation", "accountSubject", "oprVO", "oprDetailValueObject");
		assertNull(error(op("CredentiRuleSetting", "saveDetail", "property", "transferCreRuleSettingLine", "model.oprDetailValueObject.broAmountLender", "1",
				"model.oprDetailValueObject.loanAmountLender", "0", "model.oprDetailValueObject.moneyRule", "1")));
		SalesFixture.select("CredentiRuleSetting", "certificateCategoryZ", "CertificateCategory", "P30BCC");
		assertNull(error(op("CredentiRuleSetting", "save", "model.oprValueObject.voucherID", "W3TR8", "model.oprValueObject.name", "转账规则",
				"model.oprValueObject.enable", "true", "model.oprValueObject.paperTypeStr", "0,1,2")));
		assertEquals("[[2203, 1, 0]]", rows("select s.FCODE, cast(l.FBROAMOUNTLENDER as int), cast(l.FLOANAMOUNTLENDER as int) from TTRANSFERCRERULESETTINGLINE l"
				+ " join TCREDENTIRULESETTING r on r.FOID = l.FPARENT join TACCOUNTANTSUBJECTSETTING s on s.FOID = l.FACCOUNTSUBJECT"
				+ " where r.FVOUCHERID = 'W3TR8' and r.FSTATUS = 3").toString());
	}

	/** A payment's voucher made by the book's payment rule shows its lines in its grid: the subjects debited and credited with the payment's amount. */
	@Test
	public void voucherLinesShownInItsGrid() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TCREDENTIRULESETTING (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FNAME, FACCOUNTBOOK, FENABLE, FFINBUSINESSTYPE)"
				+ " VALUES ('W3CER', 3, '_DefaultCompanyOId', 'W3CER6', '付款凭证', 'P30CFIS', true, 6)",
				"INSERT INTO TCREDENTIRULESETTINGLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FACCOUNTSUBJECT, FABSTRACTEXPRESSION, FBROAMOUNTLENDER,"
						+ " FLOANAMOUNTLENDER, FMONEYRULE) VALUES ('W3CERL1', 3, '_DefaultCompanyOId', 'W3CER', 1, 'P30CAS2', '付款', 11, 0, 1),"
						+ " ('W3CERL2', 3, '_DefaultCompanyOId', 'W3CER', 2, 'P30CAS1', '付款', 0, 11, 1)",
				"INSERT INTO TFINANCEPAYMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FVOUCHERDATE, FCURRENTACCOUNTNAME, FSUMAMOUNT)"
						+ " VALUES ('W3CEFP', 3, '_DefaultCompanyOId', 'W3FK1', '2026-12-10', '供应商乙', 6500)",
				"INSERT INTO TFINANCEPAYMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FAMOUNT, FNOWPAYMENT) VALUES ('W3CEFPL', 3, '_DefaultCompanyOId', 'W3CEFP', 1, 6500, 6500)");
		op("CertificateEdit", "create", "type", "4", "financeInter", "P30CFIS", "oid", "W3CEFP");
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "CertificateEdit");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"property\":\"certificateEditLine\",\"edit\":true}");
		String model = WebSupport.upload(SalesFixture.admin(), "/CertificateEdit.action", fields, null, null, null).body;
		assertTrue(model, model.contains("摘要") && model.contains("借方") && model.contains("贷方"));
		String grid = op("CertificateEdit", "getJqGridData", "property", "certificateEditLine", "isAjaxEvent", "true");
		assertTrue(grid, grid.matches("(?s).*\"broAmountLender\":\"?6,?500.*") && grid.matches("(?s).*\"loanAmountLender\":\"?6,?500.*"));
	}

	/** A sales cost's cost type line chosen through its prompt (costTypeLine): the prompt lists the test's own line, the chosen line is saved. */
	@Test
	public void costTypeLineChosenThroughItsPrompt() throws Throwable {
		exec("INSERT INTO TSALECOSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W6HCT1', 3, '_DefaultCompanyOId', 'W6HCT1', '推广费W6H')",
				"INSERT INTO TSALECOSTTYPELINE (FOID, FSTATUS, FCOMPANYOID, FLINENAME, FPARENT) VALUES ('W6HCTL1', 3, '_DefaultCompanyOId', '物料W6H', 'W6HCT1')");
		op("SaleCost", "create");
		String prompt = op("Prompt", "initial", "MClassCode", "SaleCostTypeLine", "activitycode", "SaleCost", "property", "lineName", "relation", "costTypeLine");
		assertTrue(prompt, prompt.matches("(?s).*value=\"W6HCTL1\"/></td><td><a [^>]*>物料W6H</a></td><td>推广费W6H</td>.*"));
		op("Prompt", "select", "oid", "W6HCTL1", "activitycode", "SaleCost", "relation", "costTypeLine");
		assertNull(error(op("SaleCost", "save", "model.oprValueObject.voucherID", "W6HSC1", "model.oprValueObject.project", "P30PRJ")));
		assertEquals("W6HCTL1", one("select FCOSTTYPELINE from TSALECOST where FVOUCHERID = 'W6HSC1'"));
	}

	/** A receipt's line (made from the contract's payment plan when the receipt is created) is a row of its form's grid: the amount received this time entered there is saved. */
	@Test
	public void receiptAmountEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W2NSK");
		String opp = SalesFixture.saleOpportunity("W2NSK-K", "收款丙", "13922920004");
		SalesFixture.subscribed("W2NSK201", opp, "W2N-QY1");
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W2N-QY1'"));
		net.sf.json.JSONArray lines = SalesFixture.gridRows("SaleFinanceCollectMake", "saleFinanceCollectMakeLine");
		assertEquals(1, lines.size());
		lines.getJSONObject(0).put("amount", "300000");
		assertNull(SalesFixture.saveWithGrid("SaleFinanceCollectMake", "saleFinanceCollectMakeLine", lines, "model.oprValueObject.voucherID", "W2N-SK1"));
		assertEquals(Arrays.asList(Arrays.asList("房款", 300000)), rows("select m.FNAME, cast(l.FAMOUNT as int) from TSALEFINANCECOLLECTMAKELINE l"
				+ " join TMONEYNAME m on m.FOID = l.FMONEYNAME join TSALEFINANCECOLLECTMAKE r on r.FOID = l.FPARENT where r.FVOUCHERID = 'W2N-SK1'"));
	}

	/** An advance payment (预收款, AdvancePayment) of a contract: its line (made from the contract's plan at create) is a row of its form's grid, where the amount is entered. */
	@Test
	public void advancePaymentAmountEnteredInItsGrid() throws Throwable {
		assertEquals(Arrays.asList(Arrays.asList("房款", 310000)), amountEnteredInTheGrid("AdvancePayment", "W1PYS", "13922930001", 310000));
	}

	/** A bill change (换票, ChangeBillManage) of a contract's receipt: its line (copied from the receipt's paid line) is a row of its form's grid, where the amount is entered. */
	@Test
	public void changedBillAmountEnteredInItsGrid() throws Throwable {
		assertEquals(Arrays.asList(Arrays.asList("房款", 320000)), amountEnteredInTheGrid("ChangeBillManage", "W1PHP", "13922930002", 320000));
	}

	/**
	 * An advance payment's line entered in its form's grid is not an automatic transfer line (automaticWriteGenerated, a check box
	 * column): it is stored as entered by hand, takes the receipt's date as its collection date, and is shown when the receipt is modified.
	 */
	@Test
	public void advancePaymentLineEnteredInItsGridIsNotAutomatic() throws Throwable {
		SalesFixture.building("W1R3A");
		String opp = SalesFixture.saleOpportunity("W1R3A-K", "W1R3客户", "13913130031");
		SalesFixture.subscribed("W1R3A201", opp, "W1R3A-QY");
		op("AdvancePayment", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W1R3A-QY'"));
		net.sf.json.JSONArray lines = SalesFixture.gridRows("AdvancePayment", "saleFinanceCollectMakeLine");
		assertEquals(1, lines.size());
		lines.getJSONObject(0).put("amount", "330000");
		lines.getJSONObject(0).put("collectionDate", "2041-10-31");
		assertNull(SalesFixture.saveWithGrid("AdvancePayment", "saleFinanceCollectMakeLine", lines, "model.oprValueObject.voucherID", "W1R3A-SK",
				"model.oprValueObject.voucherDate", "2041-10-15"));
		assertEquals("[[false, 2041-10-15]]", rows("select l.FAUTOMATICWRITEGENERATED, cast(l.FCOLLECTIONDATE as date) from TSALEFINANCECOLLECTMAKELINE l"
				+ " join TSALEFINANCECOLLECTMAKE r on r.FOID = l.FPARENT where r.FVOUCHERID = 'W1R3A-SK'").toString());
		op("AdvancePayment", "modify", "oid", one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'W1R3A-SK'"));
		lines = SalesFixture.gridRows("AdvancePayment", "saleFinanceCollectMakeLine");
		assertEquals(lines.toString(), 1, lines.size());
		assertTrue(lines.toString(), lines.getJSONObject(0).getString("amount").matches("330,?000(\\.0+)?"));
	}

	/** Signs a contract on a room of a building of its own, opens the screen's receipt form on it and saves the amount entered in the grid; the lines read back. */
	private static List<List<Object>> amountEnteredInTheGrid(String screen, String code, String phone, int amount) throws Throwable {
		SalesFixture.building(code);
		String opp = SalesFixture.saleOpportunity(code + "-K", code + "客户", phone);
		op("A_SubscribeV", "create", "room", code + "201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", code + "-QY")));
		Object contract = one("select FOID from TSUBSCRIBEV where FVOUCHERID = '" + code + "-QY'");
		if (screen.equals("ChangeBillManage")) {
			// the bill changed is that of a receipt of the contract, chosen among its paid lines
			op("SaleFinanceCollectMake", "create", "voucherOid", contract);
			assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", code + "-SK0")));
			op(screen, "create", "voucherOid", contract, "oid", one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = '" + code + "-SK0'"));
		} else {
			op(screen, "create", "voucherOid", contract);
		}
		net.sf.json.JSONArray lines = SalesFixture.gridRows(screen, "saleFinanceCollectMakeLine");
		assertEquals(1, lines.size());
		lines.getJSONObject(0).put("amount", String.valueOf(amount));
		assertNull(SalesFixture.saveWithGrid(screen, "saleFinanceCollectMakeLine", lines, "model.oprValueObject.voucherID", code + "-SK"));
		return rows("select m.FNAME, cast(l.FAMOUNT as int) from TSALEFINANCECOLLECTMAKELINE l join TMONEYNAME m on m.FOID = l.FMONEYNAME"
				+ " join TSALEFINANCECOLLECTMAKE r on r.FOID = l.FPARENT where r.FVOUCHERID = '" + code + "-SK'");
	}

	/** A refund application (退款申请) of a paid contract: its lines (one per money paid, made by changeVoucher) are the rows of its form's grid, where the amount to refund is entered. */
	@Test
	public void refundAmountEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W2NTK");
		String opp = SalesFixture.saleOpportunity("W2NTK-K", "退款丙", "13922920005");
		SalesFixture.subscribed("W2NTK201", opp, "W2N-QY2");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W2N-QY2'");
		op("SaleFinanceCollectMake", "create", "voucherOid", contract);
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "W2N-SK2")));
		op("RefundManagement", "create");
		op("RefundManagement", "changeVoucher", "isUiEvent", "true", "voucherOid", contract);
		net.sf.json.JSONArray lines = SalesFixture.gridRows("RefundManagement", "refundManagementLine");
		assertEquals(1, lines.size());
		lines.getJSONObject(0).put("backMoney", "-200000");
		assertNull(SalesFixture.saveWithGrid("RefundManagement", "refundManagementLine", lines, "model.oprValueObject.voucherID", "W2N-TK1",
				"model.oprValueObject.sumShouldPayAmount", "-200000"));
		assertEquals(Arrays.asList(Arrays.asList("房款", -200000)), rows("select m.FNAME, cast(l.FBACKMONEY as int) from TREFUNDMANAGEMENTLINE l"
				+ " join TMONEYNAME m on m.FOID = l.FMONEYNAME join TREFUNDMANAGEMENT r on r.FOID = l.FPARENT where r.FVOUCHERID = 'W2N-TK1'"));
	}

	/**
	 * A refund application pushed down (createCertification) when its business voucher is no longer found: the collection
	 * voucher is still made, with the application's customer, room and project (before, a NullPointerException stopped it).
	 */
	@Test
	public void refundPushedDownWithoutItsBusinessVoucher() throws Throwable {
		SalesFixture.building("W57TK");
		String opp = SalesFixture.saleOpportunity("W57TK-K", "退款五七", "13922957005");
		SalesFixture.subscribed("W57TK201", opp, "W57-QY");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W57-QY'");
		op("SaleFinanceCollectMake", "create", "voucherOid", contract);
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "W57-SK")));
		op("RefundManagement", "create");
		op("RefundManagement", "changeVoucher", "isUiEvent", "true", "voucherOid", contract);
		net.sf.json.JSONArray lines = SalesFixture.gridRows("RefundManagement", "refundManagementLine");
		lines.getJSONObject(0).put("backMoney", "-100000");
		assertNull(SalesFixture.saveWithGrid("RefundManagement", "refundManagementLine", lines, "model.oprValueObject.voucherID", "W57-TK",
				"model.oprValueObject.sumShouldPayAmount", "-100000"));
		String refund = (String) one("select FOID from TREFUNDMANAGEMENT where FVOUCHERID = 'W57-TK'");
		exec("UPDATE TREFUNDMANAGEMENT SET FVOUCHEROID = 'W57-GONE' WHERE FOID = '" + refund + "'");
		String answer = op("RefundManagement", "createCertification", "isUiEvent", "true", "oid", refund);
		assertEquals(answer, Arrays.asList(opp, "W57TK201", one("select FPROJECT from TREFUNDMANAGEMENT where FOID = ?", refund)), row("select FSALEOPPORUNITY, FROOM, FPROJECT from TSALEFINANCECOLLECTMAKE where FSRCVOUCHEROID = ?", refund));
	}

	/**
	 * The collections list's voucher operations pressed one after another as the list posts them (the voucher picked
	 * beside the button, the receipt among the rows), each button posting its own code as opr: 挞定 and 换票 open the form of
	 * the picked receipt's lines and save vouchers of type 3 and 2, 退款 opens that of the refund application's voucher, 转款
	 * that of the subscription transferred to. Before, each answered "list is null" (no edit form prepared for their codes).
	 */
	@Test
	public void voucherOperationsOpenTheirFormsOneAfterAnother() throws Throwable {
		SalesFixture.building("W75");
		exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('W75MN', 3, '_DefaultCompanyOId', 'TD', '挞定款', 2, 83)");
		String[] names = { "周七五", "吴七五" }, subs = new String[2], receipts = new String[2];
		for (int i = 0; i < 2; i++) {
			SalesFixture.subscribed("W7520" + (i + 1), SalesFixture.saleOpportunity("W75K" + i, names[i], "1397500000" + i), "W75-QY" + i);
			subs[i] = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = ?", "W75-QY" + i);
			op("SaleFinanceCollectMake", "create", "voucherOid", subs[i]);
			assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "W75-SK" + i)));
			receipts[i] = (String) one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = ?", "W75-SK" + i);
		}
		op("RefundManagement", "create");
		op("RefundManagement", "changeVoucher", "isUiEvent", "true", "voucherOid", subs[0]);
		net.sf.json.JSONArray lines = SalesFixture.gridRows("RefundManagement", "refundManagementLine");
		lines.getJSONObject(0).put("backMoney", "-100000");
		assertNull(SalesFixture.saveWithGrid("RefundManagement", "refundManagementLine", lines, "model.oprValueObject.voucherID", "W75-TK",
				"model.oprValueObject.sumShouldPayAmount", "-100000"));
		String[][] presses = { { "tarting", "3", names[0], "voucherOid", subs[0], "oid", receipts[0] }, { "changeBill", "2", names[1], "voucherOid", subs[1], "oid", receipts[1] },
				{ "refund", "1", names[0], "refundApplyOid", (String) one("select FOID from TREFUNDMANAGEMENT where FVOUCHERID = 'W75-TK'") },
				{ "transfer", "1", names[1], "voucherOid", subs[0], "saleVoucherOid", subs[1] } };
		for (String[] p : presses) {
			String list = op("SaleFinanceCollectMake", "initial");
			assertTrue(list.contains("value=\"" + p[0] + "\" formaction=\"/SaleFinanceCollectMake.action?opr=" + p[0] + "\"") && !list.contains("name=\"opr\""));
			String form = WebSupport.press(SalesFixture.admin(), list, p[0], Arrays.copyOfRange(p, 3, p.length)).body;
			assertNull(p[0], error(form));
			assertTrue(p[0], form.contains("name=\"model.oprValueObject.voucherType\" value=\"" + p[1] + "\"") && form.contains("name=\"model.oprValueObject.payer\" value=\"" + p[2] + "\""));
			if (!p[1].equals("1")) {
				assertNull(p[0], error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "W75-" + p[0])));
				assertEquals(p[0], Arrays.asList(Integer.valueOf(p[1]), p[0].equals("tarting") ? 1100000 : 990000), row("select c.FVOUCHERTYPE, cast(l.FAMOUNT as int) from TSALEFINANCECOLLECTMAKE c"
						+ " join TSALEFINANCECOLLECTMAKELINE l on l.FPARENT = c.FOID where c.FVOUCHERID = ?", "W75-" + p[0]));
			}
		}
	}

	/**
	 * A collect-fee confirmation (CollectFeeManage) of 房款 on a contract chosen into its lines, the amount confirmed entered in its grid
	 * (1050000): the line keeps it and the validated confirmation sets the contract's 房款 plan to it (before, the grid had no column and
	 * its rows no oid, and the save dropped the line it did not find among the posted rows).
	 */
	@Test
	public void collectFeeAmountEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NC");
		String opp = SalesFixture.saleOpportunity("W1NKH3", "W1N代收", "13900031003");
		SalesFixture.subscribed("W1NC201", opp, "W1N-QY3");
		op("CollectFeeManage", "create");
		SalesFixture.select("CollectFeeManage", "moneyName", "MoneyName", "P30MN1");
		op("CollectFeeManage", "createLinesByContract", "isUiEvent", "true", "oids", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W1N-QY3'"));
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "CollectFeeManage");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"property\":\"collectFeeManageLine\",\"edit\":true}");
		WebSupport.upload(SalesFixture.admin(), "/CollectFeeManage.action", fields, null, null, null);
		String data = op("CollectFeeManage", "getJqGridData", "isAjaxEvent", "true", "property", "collectFeeManageLine");
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, oid.find());
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "CollectFeeManage");
		fields.put("model.oprValueObject.voucherID", "W1NDS1");
		fields.put("model.oprValueObject.project", "P30PRJ");
		fields.put("JsonDataSrc_collectFeeManageLine", "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"adjustAmount\":\"1050000\"}]");
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/CollectFeeManage.action", fields, null, null, null).body));
		assertEquals(1050000, ((Number) one("select l.FADJUSTAMOUNT from TCOLLECTFEEMANAGELINE l join TCOLLECTFEEMANAGE c on c.FOID = l.FPARENT"
				+ " where c.FVOUCHERID = 'W1NDS1'")).intValue());
		assertEquals(1050000, ((Number) one("select FAMOUNT from TSALEPAYPLAN where FROOM = 'W1NC201' and FMONEYNAME = 'P30MN1' and FSTATUS = 3")).intValue());
	}
	/**
	 * An account book reopened and saved as its page saves it (every grid of its form posted back as received): its subjects, auxiliary
	 * accounting settings and certificate rules kept, a name typed on the auxiliary setting stored.
	 */
	@Test
	public void accountBookLinesKeptWhenItsFormIsSaved() throws Throwable {
		op("FinanceInterfaceSetting", "create");
		op("FinanceInterfaceSetting", "createDetail", "property", "accountantSubjectSetting");
		assertNull(error(op("FinanceInterfaceSetting", "saveDetail", "property", "accountantSubjectSetting", "model.oprDetailValueObject.code", "1002",
				"model.oprDetailValueObject.subjectName", "W3R4C银行存款")));
		assertNull(error(op("FinanceInterfaceSetting", "save", "model.oprValueObject.code", "W3R4CZT", "model.oprValueObject.name", "W3R4C账套",
				"model.oprValueObject.dataCenter", "GADATA0003")));
		String book = (String) one("select FOID from TFINANCEINTERFACESETTING where FCODE = 'W3R4CZT'");
		exec("INSERT INTO TAUXILIARYACCOUNTINGSETTING (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FCODE, FNAME, FHSBUSINESSOBJECT) VALUES ('W3R4CAA1', 3,"
				+ " '_DefaultCompanyOId', '" + book + "', 1, 'W3R4CFZ', 'W3R4C辅助', 1)",
				"INSERT INTO TCERTIFICATERULESSETTING (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX) VALUES ('W3R4CCR1', 3, '_DefaultCompanyOId', '" + book + "', 1)");
		assertNull(error(op("FinanceInterfaceSetting", "modify", "oid", book)));
		assertNull(savedWithEveryGrid("FinanceInterfaceSetting", "accountantSubjectSetting,auxiliaryAccountingSetting,certificateRulesSetting", "auxiliaryAccountingSetting", "code", "W3R4CFZ", "name", "W3R4C客户辅助", "model.oprValueObject.code", "W3R4CZT",
				"model.oprValueObject.name", "W3R4C账套", "model.oprValueObject.dataCenter", "GADATA0003"));
		assertEquals(Arrays.asList(Arrays.asList("W3R4CAA1", "W3R4C客户辅助", 1)), rows("select FOID, FNAME, cast(FHSBUSINESSOBJECT as int) from TAUXILIARYACCOUNTINGSETTING"
				+ " where FPARENT = ?", book));
		assertEquals(Arrays.asList(Arrays.asList("W3R4CCR1")), rows("select FOID from TCERTIFICATERULESSETTING where FPARENT = ?", book));
		assertEquals(Arrays.asList(Arrays.asList("1002", "W3R4C银行存款")), rows("select FCODE, FSUBJECTNAME from TACCOUNTANTSUBJECTSETTING where FPARENT = ?", book));
	}

	/**
	 * The electronic receipt of a receipt paid at the cash platform (its POS order number) made again (operation reCreateElecBill,
	 * SaleFinanceCollectMakeMain:2575): the cash platform (the sale parameters' cash URL, a stand-in on this machine) is asked to make
	 * the receipt of the order again, and its answer is shown.
	 */
	@Test
	public void electronicReceiptMadeAgainAtTheCashPlatform() throws Throwable {
		SalesFixture.building("W8R6C");
		String opp = SalesFixture.saleOpportunity("W8R6KH4", "W8R6收款客户", "13900086005");
		SalesFixture.subscribed("W8R6C201", opp, "W8R6-QY1");
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W8R6-QY1'"));
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "W8R6-SK1")));
		String receipt = (String) one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'W8R6-SK1'");
		exec("UPDATE TSALEFINANCECOLLECTMAKE SET FPOSCODE = 'W8R6-POS1' WHERE FOID = '" + receipt + "'");
		// the order paid at the platform's POS
		CashHost cash = new CashHost().order("W8R6-POS1").start(0);
		SalesFixture.saleParameter("FCASHURL = '" + cash.url("") + "'");
		String enable = hwtweb("cash.enable", "true");
		String page;
		try {
			op("SaleFinanceCollectMake", "modify", "oid", receipt);
			page = op("SaleFinanceCollectMake", "reCreateElecBill", "oid", receipt);
		} finally {
			hwtweb("cash.enable", enable);
			exec("DELETE FROM TPROJECTSALEPARAMETER WHERE FOID = 'P30GSP'");
			cash.stop();
		}
		String guid = cash.orders().get("W8R6-POS1");
		assertEquals("W8R6-POS1", cash.receipts().get(guid).path("orderNo").asText());
		assertTrue(page, page.contains("电子收据已重新生成:" + guid));
	}

	/** A host on this machine that answers every request with a small PDF and keeps the paths it was asked. */
	private static class PdfHost extends HttpHost {
		final List<String> asked = new ArrayList<String>();

		protected synchronized String answer(Request r) {
			asked.add(r.path);
			return "%PDF-1.4";
		}
	}

	/**
	 * An electronic receipt downloaded to the attachments (operation downloadFromUrl) from the cash platform that issued it
	 * (the sale parameters' cash URL); the address of another server is not fetched.
	 */
	@Test
	public void electronicReceiptDownloadedOnlyFromTheCashPlatform() throws Throwable {
		PdfHost cash = new PdfHost().start(0);
		PdfHost other = new PdfHost().start(0);
		SalesFixture.saleParameter("FCASHURL = '" + cash.url("") + "'");
		op("SaleFinanceCollectMake", "create");
		java.io.File saved = new java.io.File(org.evlaren.core.controller.ServiceContext._singleton().getHostRealPath(), "attachment/store/electBill/W9D5-1.pdf");
		try {
			op("SaleFinanceCollectMake", "downloadFromUrl", "urlStr", other.url("/receipt/W9D5-2"), "billNo", "W9D5-2");
			assertEquals("[]", other.asked.toString());
			String page = op("SaleFinanceCollectMake", "downloadFromUrl", "urlStr", cash.url("/receipt/W9D5-1"), "billNo", "W9D5-1");
			assertTrue(page, page.contains("attachment/store/electBill/W9D5-1.pdf") && saved.length() > 0);
		} finally {
			exec("DELETE FROM TPROJECTSALEPARAMETER WHERE FOID = 'P30GSP'");
			cash.stop();
			other.stop();
			saved.delete();
			new java.io.File(saved.getParentFile(), "W9D5-2.pdf").delete();
		}
	}

	/**
	 * A receipt pushed again to Wangke (operation resetPushInfo, SaleFinanceCollectMakeMain:2632 ->
	 * RIMOpenWangxiaobaoAPIDomain.addCollectionToWangke:2761, its buyers joined by stuff((select distinct ... for xml path(''))):
	 * each receipt line is posted to the Wangke stand-in (hwtweb wangke.*) with the project's Wangke id and the buyer.
	 */
	@Test
	public void receiptPushedToWangkeAsFundRestreamOrder() throws Throwable {
		SalesFixture.building("W8R6CW");
		String opp = SalesFixture.saleOpportunity("W8R6CKH1", "W8R6C收款客户", "13900086105");
		SalesFixture.subscribed("W8R6CW201", opp, "W8R6C-QY1");
		op("SaleFinanceCollectMake", "create", "voucherOid", one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W8R6C-QY1'"));
		assertNull(error(op("SaleFinanceCollectMake", "save", "model.oprValueObject.voucherID", "W8R6C-SK1")));
		String receipt = (String) one("select FOID from TSALEFINANCECOLLECTMAKE where FVOUCHERID = 'W8R6C-SK1'");
		WangkeHost wangke = new WangkeHost().app("W8R6CAPP", "s1").start(0);
		String[][] settings = { { "wangke.url", wangke.url("") }, { "wangke.appid", "W8R6CAPP" }, { "wangke.keySecret", "s1" }, { "wangke.tenantid", "W8R6CT" } };
		for (String[] s : settings) {
			s[1] = hwtweb(s[0], s[1]);
		}
		Object outId = one("select FOUTID from TPROJECT where FOID = 'P30PRJ'");
		exec("UPDATE TPROJECT SET FOUTID = 'W8R6C-EST' WHERE FOID = 'P30PRJ'");
		String page;
		try {
			op("SaleFinanceCollectMake", "modify", "oid", receipt);
			page = op("SaleFinanceCollectMake", "resetPushInfo", "isUiEvent", "true", "oid", receipt);
		} finally {
			for (String[] s : settings) {
				hwtweb(s[0], s[1]);
			}
			wangke.stop();
			exec("UPDATE TPROJECT SET FOUTID = " + (outId == null ? "NULL" : "'" + outId + "'") + " WHERE FOID = 'P30PRJ'");
		}
		String line = (String) one("select FOID from TSALEFINANCECOLLECTMAKELINE where FPARENT = ?", receipt);
		assertEquals("{\"returnValue\":\"" + line + "_success;\",\"errors\":[]}", page.trim());
		Map<String, JsonNode> funds = wangke.kept("/api/crm/out/v1/fund-restream-order");
		assertEquals(1, funds.size());
		JsonNode f = funds.get("1");
		assertEquals(Arrays.asList(line, "W8R6C-EST", one("select FTRADEOID from TSUBSCRIBEV where FVOUCHERID = 'W8R6C-QY1'"), "W8R6C收款客户", "13900086105", 1, 1, "房款",
				1100000), Arrays.asList(f.path("fundRestreamOrderNo").asText(), f.path("projectId").asText(), f.path("tradeGuid").asText(), f.path("cusName").asText(),
						f.path("cusPhone").asText(), f.path("billType").asInt(), f.path("billStatus").asInt(), f.path("fundName").asText(),
						f.path("fundRestreamAmount").asInt()));
	}

	/**
	 * The subject column of the voucher rule's lines selects among the books' subjects as a tree (BfpMain.parseTreeSelect,
	 * the subjects having no name but their code, which the column shows): a subject hangs below the subject it is under.
	 */
	@Test
	public void ruleLineSubjectsSelectedInTheirTree() throws Throwable {
		exec("INSERT INTO TFINANCEINTERFACESETTING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('W7R7FIS', 3, '_DefaultCompanyOId', 'W7R7ZT', 'W7R7账套', true)",
				"INSERT INTO TACCOUNTANTSUBJECTSETTING (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCODE, FSUBJECTNAME, FFULLNAME, FSTRUID, FLEAF, FINDEX) VALUES"
						+ " ('W7R7AS1', 3, '_DefaultCompanyOId', 'W7R7FIS', 'W7R71', 'W7R7资产', 'W7R7资产', '9771', false, 1),"
						+ " ('W7R7AS2', 3, '_DefaultCompanyOId', 'W7R7FIS', 'W7R7101', 'W7R7现金', 'W7R7资产\\W7R7现金', '97710001', true, 2)");
		op("CredentiRuleSetting", "create", "finType", "1", "accountBook", "W7R7FIS");
		String model = SalesFixture.multipart("CredentiRuleSetting", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"pager\":\"pager\",\"property\":\"credentiRuleSettingLine\",\"edit\":true,\"treeGrid\":false}");
		List<String> nodes = new ArrayList<String>();
		for (Object column : JSONObject.fromObject(model).getJSONArray("colModel")) {
			JSONObject options = ((JSONObject) column).optJSONObject("editoptions");
			if ("accountSubject".equals(((JSONObject) column).optString("name")) && options != null && options.has("treeDatas")) {
				for (Object node : options.getJSONArray("treeDatas")) {
					if (((JSONObject) node).getString("id").startsWith("9771")) {
						nodes.add(((JSONObject) node).getString("id") + " " + ((JSONObject) node).getString("pId") + " " + ((JSONObject) node).getString("value"));
					}
				}
			}
		}
		assertEquals(model, Arrays.asList("9771  W7R71", "97710001 9771 W7R7101"), nodes);
	}

	/** A removed voucher releases the rent receipt (FinanceCollectMake) it was made of: the receipt no longer keeps its voucher number. */
	@Test
	public void removedVoucherReleasesItsRentReceipt() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TCERTIFICATEEDIT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FCERTITYPE) VALUES ('W86CE', 1, '_DefaultCompanyOId', '记W86', '3')",
				"INSERT INTO TFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FCERTIFICATEVOUCHER) VALUES ('W86FC', 3, '_DefaultCompanyOId', 'W86ZJ', '记W86')");
		// the removal told to the JinSuanPan engine, which sends nothing for it (whatever engine earlier tests left)
		org.evlaren.messagecenter.engine.finance.FinanceEngine engine = org.evlaren.messagecenter.MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = engine.getArgs();
		engine.setArgs(new java.util.HashMap<String, String>());
		String jinSuanPan = org.evlaren.messagecenter.engine.honghewanfu.JinSuanPanEngine.class.getName();
		String before = engine.isEnable() ? engine.proxy().getClass().getName() : jinSuanPan;
		engine.setProxy(jinSuanPan);
		try {
			assertTrue(op("CertificateEdit", "customRemove", "oid", "W86CE").contains("\"returnValue\":true"));
		} finally {
			engine.setProxy(before);
			engine.setArgs(args);
		}
		assertNull(one("select FCERTIFICATEVOUCHER from TFINANCECOLLECTMAKE where FOID = 'W86FC'"));
	}

	/** An invoice marked in the bill record report as needing no voucher (noCreateCert) is listed among the marked ones (collScope 3). */
	@Test
	public void invoiceMarkedAsNeedingNoVoucher() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TBILLVOUCHERMANAGER (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FVOUCHERDATE) VALUES ('W86BV', 3, '_DefaultCompanyOId', 'W86FP', 'P30PRJ', '2026-12-10')");
		op("CostBillRecordReport", "noCreateCert", "oid", "W86BV", "type", "1");
		assertEquals("W86FP", SalesFixture.values(SalesFixture.report("CostBillRecordReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "financeInter", "P30CFIS", "collScope", "3"), "billCode"));
	}
}
