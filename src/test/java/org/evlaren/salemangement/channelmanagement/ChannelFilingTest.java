package org.evlaren.salemangement.channelmanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Channel and broker management: a broker of a channel company (his password at least six characters), a
 * customer he files (报备) for a project, valid for
 * the default 720 hours and given its QR code; the same mobile cannot be filed twice, nor a customer
 * the sales office already registered; commission rules stop at the licence check.
 */
public class ChannelFilingTest {

	@Test
	public void customersFiledByChannels() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30CH1', 3, '_DefaultCompanyOId', 'QD01', '好房渠道')");
		op("SupplierStaff", "create");
		assertEquals("密码长度至少6位,请核实！", error(op("SupplierStaff", "save", "model.oprValueObject.code", "JJR1", "model.oprValueObject.name", "经纪人甲",
				"model.oprValueObject.mobile", "13911111900", "model.oprValueObject.password", "123", "model.oprValueObject.supplier.oid", "P30CH1")));
		assertNull(error(op("SupplierStaff", "save", "model.oprValueObject.code", "JJR1", "model.oprValueObject.name", "经纪人甲",
				"model.oprValueObject.mobile", "13911111900", "model.oprValueObject.password", "123456", "model.oprValueObject.supplier.oid", "P30CH1")));
		String agent = (String) org.evlaren.crm.SalesFixture.one("select FOID from TSUPPLIERSTAFF where FMOBILE = '13911111900'");
		op("ReportCustomer", "create");
		assertNull(error(op("ReportCustomer", "save", "model.oprValueObject.voucherID", "BB01", "model.oprValueObject.name", "韩十八",
				"model.oprValueObject.mobile", "13911111901", "model.oprValueObject.project", "P30PRJ", "model.oprValueObject.agent.oid", agent, "model.oprValueObject.supplier.oid", "P30CH1")));
		List<Object> filed = rows("select FSTATUS, FPROJECT, datediff(hour, FREPORTTIME, FREPORTVALIDITY), FQRCODE from TREPORTCUSTOMER where FMOBILE = '13911111901'").get(0);
		assertEquals(3, ((Number) filed.get(0)).intValue());
		assertEquals("P30PRJ", filed.get(1));
		assertEquals(720, ((Number) filed.get(2)).intValue());
		assertTrue(String.valueOf(filed.get(3)), filed.get(3) != null && String.valueOf(filed.get(3)).length() > 0);

		op("ReportCustomer", "create");
		assertEquals("【13911111901】的客户已报备,请核实！", error(op("ReportCustomer", "save", "model.oprValueObject.voucherID", "BB02",
				"model.oprValueObject.name", "韩十八", "model.oprValueObject.mobile", "13911111901", "model.oprValueObject.project", "P30PRJ", "model.oprValueObject.agent.oid", agent, "model.oprValueObject.supplier.oid", "P30CH1")));
		SalesFixture.saleOpportunity("KH19", "杨十九", "13911111902");
		op("ReportCustomer", "create");
		assertEquals("【13911111902】的客户已到案场登记不可再报备,请核实！", error(op("ReportCustomer", "save", "model.oprValueObject.voucherID", "BB03",
				"model.oprValueObject.name", "杨十九", "model.oprValueObject.mobile", "13911111902", "model.oprValueObject.project", "P30PRJ", "model.oprValueObject.agent.oid", agent, "model.oprValueObject.supplier.oid", "P30CH1")));

		org.evlaren.start.WebSupport.Response rule = org.evlaren.start.WebSupport.post(SalesFixture.admin(), "/CommissionRelu.action",
				org.evlaren.start.WebSupport.params("operation", "create", "activitycode", "CommissionRelu"));
		assertTrue(rule.toString(), org.evlaren.start.StartSupport.isLicenceRefusal(rule.body));
	}

	/**
	 * A filed customer taken to the site (报备带看): the take names its sales, the broker and the customer in its lines
	 * (chosen in the line's prompt); on saving, the filed customer's history records the take (2, by the broker) and, as the channel platform's filings
	 * do, becomes a customer with an opportunity of the project for its sales.
	 */
	@Test
	public void filedCustomerTakenToTheSite() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1GTK-CH', 3, '_DefaultCompanyOId', 'W1GTK-QD', '带看渠道')",
				"INSERT INTO TSALECHANNELPROJECTSETTING (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSUPPLIER, FREPORTTOTAKETIME) VALUES ('W1GTK-PS', 3, '_DefaultCompanyOId', 'P30PRJ', 'W1GTK-CH', 0)");
		op("SupplierStaff", "create");
		assertNull(error(op("SupplierStaff", "save", "model.oprValueObject.code", "W1GTK-JJR", "model.oprValueObject.name", "带看经纪人",
				"model.oprValueObject.mobile", "13977720001", "model.oprValueObject.password", "123456", "model.oprValueObject.supplier.oid", "W1GTK-CH")));
		String agent = (String) SalesFixture.one("select FOID from TSUPPLIERSTAFF where FMOBILE = '13977720001'");
		op("ReportCustomer", "create");
		assertNull(error(op("ReportCustomer", "save", "model.oprValueObject.voucherID", "W1GTK-BB", "model.oprValueObject.name", "带看客户甲",
				"model.oprValueObject.mobile", "13977720002", "model.oprValueObject.project", "P30PRJ", "model.oprValueObject.agent.oid", agent,
				"model.oprValueObject.supplier.oid", "W1GTK-CH")));
		String filed = (String) SalesFixture.one("select FOID from TREPORTCUSTOMER where FMOBILE = '13977720002'");

		// the take comes after the filing (the project's least interval between them, FREPORTTOTAKETIME, is 0 minutes)
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
		op("ReportCustomerTake", "create");
		op("ReportCustomerTake", "createDetail", "property", "reportCustomerTakeLine");
		op("Prompt", "initial", "MClassCode", "ReportCustomer", "activitycode", "ReportCustomerTake");
		op("Prompt", "select", "oid", filed, "activitycode", "ReportCustomerTake", "relation", "reportCustomer", "oprVO", "oprDetailValueObject");
		assertNull(error(op("ReportCustomerTake", "saveDetail", "property", "reportCustomerTakeLine")));
		SalesFixture.select("ReportCustomerTake", "agent", "SupplierStaff", agent);
		SalesFixture.select("ReportCustomerTake", "supplier", "ProviderDirectory", "W1GTK-CH");
		SalesFixture.type("ReportCustomerTake", "sales", "Staff", "code", "S002");
		assertNull(error(op("ReportCustomerTake", "save", "model.oprValueObject.voucherID", "W1GTK-DK", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.takeTime", day + " 10:00:00")));
		assertEquals("[[3, " + day + "客户【带看客户甲】带看]]", rows("select FSTATUS, FREMARK from TREPORTCUSTOMERTAKE where FVOUCHERID = 'W1GTK-DK'").toString());
		assertEquals("[[2, 带看经纪人, 客户带看！]]", rows("select FCUSTOMERSTATUS, FOPERATOR, FREMARK from TREPORTCUSTOMERHISTORY where FREPORTCUSTOMER = ? and FCUSTOMERSTATUS = 2",
				filed).toString());
		assertEquals("[[13977720002, P30PRJ, P30STAFF2]]", rows("select c.FOFFICETEL, o.FPROJECT, o.FSALES from TSALEOPPORUNITY o join TCUSTOMER c on c.FOID = o.FCUSTOMER"
				+ " where c.FNAME = '带看客户甲'").toString());
	}

	/** A project's sales-office layout (项目布局设置): a layout line added in its form's grid (a new row, as the grid posts it) is saved with the setting. */
	@Test
	public void layoutLineEnteredInItsGrid() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W2NLPRJ', 3, '_DefaultCompanyOId', 'W2NL', 'W2N布局苑', true, true, '0W2L')");
		op("ProjectLayoutSetting", "create");
		JSONArray lines = SalesFixture.gridRows("ProjectLayoutSetting", "projectLayoutSettingLine");
		lines.add(JSONObject.fromObject("{\"oid\":\"W2NPLL1\",\"oprStatus\":\"-1\",\"content\":\"W2N沙盘区\",\"tag\":\"W2N-A\",\"col\":\"2\",\"index\":\"1\"}"));
		assertNull(SalesFixture.saveWithGrid("ProjectLayoutSetting", "projectLayoutSettingLine", lines, "model.oprValueObject.voucherID", "W2N-BJ1",
				"model.oprValueObject.project", "W2NLPRJ"));
		assertEquals("[[W2N沙盘区, W2N-A, 2]]", rows("select l.FCONTENT, l.FTAG, l.FCOL from TPROJECTLAYOUTSETTINGLINE l join TPROJECTLAYOUTSETTING s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W2N-BJ1'").toString());
	}

	/**
	 * A channel company saved through its screen is made a provider with its two roles (经纪人, 管理员) and its leader as
	 * their broker (SaleChannelCompanyDomain.writeValidate); the roles, whose class numbers none, keep no voucher number.
	 */
	@Test
	public void channelCompanyRegisteredWithItsRoles() throws Throwable {
		SalesFixture.admin();
		op("SaleChannelCompany", "create");
		assertNull(error(op("SaleChannelCompany", "save", "model.oprValueObject.voucherID", "W7R7-QD1", "model.oprValueObject.name", "W7R7渠道公司",
				"model.oprValueObject.creditNo", "W7R7-XY1", "model.oprValueObject.creditPic", "W7R7-XY1.jpg", "model.oprValueObject.leader", "W7R7负责人", "model.oprValueObject.mobile", "13977770701")));
		Object company = SalesFixture.one("select FOID from TSALECHANNELCOMPANY where FVOUCHERID = 'W7R7-QD1' and FSTATUS = 3");
		assertEquals("[[经纪人, null], [管理员, null]]", rows("select FNAME, FVOUCHERID from TSUPPLIERROLE where FSUPPLIER = ? order by FADMIN", company).toString());
		assertEquals("[[W7R7负责人, 13977770701, 管理员]]", rows("select s.FNAME, s.FMOBILE, r.FNAME from TSUPPLIERSTAFF s join TSUPPLIERROLE r on r.FOID = s.FROLE"
				+ " where s.FSUPPLIER = ?", company).toString());
	}

	/**
	 * A filed customer's subscription (认购) under the channel's commission rule that names no node formula is saved, and the
	 * customer's charge takes the default node 1 (认购), as a formula that fails does.
	 */
	@Test
	public void filedCustomerSubscribedUnderARuleWithoutNodeFormula() throws Throwable {
		SalesFixture.building("W86RC");
		String opp = SalesFixture.saleOpportunity("W86RC-K", "W86报备认购客", "13986860001");
		SalesFixture.exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W86RC-CH', 3, '_DefaultCompanyOId', 'W86RC-QD', 'W86渠道')",
				"INSERT INTO TSUPPLIERSTAFF (FOID, FSTATUS, FCOMPANYOID, FNAME, FMOBILE, FSUPPLIER) VALUES ('W86RC-JJR', 3, '_DefaultCompanyOId', 'W86经纪人', '13986860002', 'W86RC-CH')",
				"INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FSUPPLIER, FAGENT, FVOUCHERID) VALUES ('W86RC-BB', 3, '_DefaultCompanyOId', 'W86报备认购客',"
						+ " 'P30PRJ', 'W86RC-CH', 'W86RC-JJR', 'W86RC-BB1')",
				"UPDATE TSALEOPPORUNITY SET FFILINGID = 'W86RC-BB', FSRCMCLASSOID = 'ReportCustomer' WHERE FOID = '" + opp + "'",
				"INSERT INTO TCOMMISSIONRELU (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FSUPPLIER, FSTARTDATE, FVOUCHERID) VALUES ('W86RC-GZ', 3, '_DefaultCompanyOId', 'W86结佣规则',"
						+ " 'P30PRJ', 'W86RC-CH', '2020-01-01', 'W86RC-GZ1')");
		SalesFixture.subscribed("W86RC201", opp, "W86RC-RG1");
		assertEquals("[[W86RC-GZ, 1]]", rows("select FRELU, FCHARGENODE from TREPORTCUSTOMERCHARGE where FSALEOPPORUNITY = ?", opp).toString());
	}

	/**
	 * A channel's role may bear the name of a broker; a second role of that name is refused in the same channel, not in
	 * another one (every channel has its own 经纪人 and 管理员).
	 */
	@Test
	public void supplierRoleNamedOncePerChannel() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W86SR-CH1', 3, '_DefaultCompanyOId', 'W86SR-QD1', 'W86角色渠道一'),"
				+ " ('W86SR-CH2', 3, '_DefaultCompanyOId', 'W86SR-QD2', 'W86角色渠道二')",
				"INSERT INTO TSUPPLIERSTAFF (FOID, FSTATUS, FCOMPANYOID, FNAME, FMOBILE, FSUPPLIER) VALUES ('W86SR-JJR', 3, '_DefaultCompanyOId', 'W86店长', '13986860011', 'W86SR-CH1')");
		op("SupplierRole", "create");
		assertNull(error(op("SupplierRole", "save", "model.oprValueObject.name", "W86店长", "model.oprValueObject.supplier.oid", "W86SR-CH1")));
		op("SupplierRole", "create");
		assertEquals("【W86店长】的角色已存在,请核实！", error(op("SupplierRole", "save", "model.oprValueObject.name", "W86店长", "model.oprValueObject.supplier.oid", "W86SR-CH1")));
		op("SupplierRole", "create");
		assertNull(error(op("SupplierRole", "save", "model.oprValueObject.name", "W86店长", "model.oprValueObject.supplier.oid", "W86SR-CH2")));
	}
}
