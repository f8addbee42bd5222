package org.evlaren.messagecenter.engine.fushikang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.honghewanfu.JinSuanPanEngine;
import org.evlaren.messagecenter.engine.huahong.U8CHuaHongEngine;
import org.evlaren.messagecenter.engine.kincang.NcKincangEngine;
import org.evlaren.messagecenter.engine.licai.NcLicaiEngine;
import org.evlaren.messagecenter.engine.taowenlv.ZhiYuanA8Engine;
import org.evlaren.messagecenter.engine.tongli.K3Engine;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateCategoryVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditLineVO;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;
import org.evlaren.messagecenter.engine.finance.FinanceEngine;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.start.StartSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.organization.domain.OrgUnitDomain;
import org.evlaren.system.user.vo.UserVO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.jinsuanpan.JinSuanPanHost;
import stubs.kingdee.K3CloudHost;
import stubs.seeyon.A8Host;
import stubs.vendorfinance.VendorFinanceHost;
import stubs.yonyou.NcGatewayHost;
import stubs.yonyou.NcServiceHost;
import stubs.yonyou.U8CloudHost;

/**
 * AP bills of contract payment plans posted to the vendor finance web service:
 * the message center's finance engine, configured with this engine and the service's address,
 * sends the bill built from the plan; the service's stand-in (stubs.vendorfinance) books it by bill
 * number (header amount, detail lines) and takes it back on reversal. Each host is its stand-in of stubs/ on this machine. The finance engine configured with
 * JinSuanPan's engine posts accounting vouchers to that finance server, with the NC engine to Yonyou NC, with
 * the U8C engine to Yonyou U8 Cloud, with the K3 engine to Kingdee K3 Cloud, with
 * the Kincang NC engine to Yonyou NC's web service; with the A8 engine it syncs org units from Seeyon A8.
 */
public class VendorFinanceEngineTest {

	private static VendorFinanceHost vendorService;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		vendorService = new VendorFinanceHost().start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", vendorService.url("/webservice/vendorservice.asmx"));
		engine.setArgs(args);
		engine.setProxy(Engine.class.getName());
	}

	@AfterClass
	public static void stop() {
		vendorService.stop();
	}

	static ContractPaymentPlanVVO plan() {
		ContractPaymentPlanVVO plan = new ContractPaymentPlanVVO();
		plan.setCredentialsCode("RIM20261215001");
		plan.setCostCode("D01");
		plan.setVoucherID("FK-001");
		plan.setApplyDate(java.sql.Date.valueOf("2026-12-15"));
		UserVO admin = new UserVO();
		admin.setCode("admin");
		plan.setCreator(admin);
		ContractVO contract = new ContractVO();
		contract.setTitle("办公楼装修");
		contract.setSubjectLine(new ArrayList());
		plan.setContract(contract);
		plan.setNoTaxAmount(new BigDecimal("1000.00"));
		plan.setInputTax(new BigDecimal("60.00"));
		List<ContractPaymentPlanVSubjectLineVO> lines = new ArrayList<ContractPaymentPlanVSubjectLineVO>();
		String[][] subjects = { { "装修费", "2202", "700.00" }, { "设计费", "2203", "300.00" } };
		for (int i = 0; i < subjects.length; i++) {
			GroupAccountLineVO account = new GroupAccountLineVO();
			account.setAcctCode(subjects[i][1]);
			CmpAndProAccountLineVO subject = new CmpAndProAccountLineVO();
			subject.setOid("SUBJECT00000000" + i);
			subject.setName(subjects[i][0]);
			subject.setShareTypeID(account);
			ContractPaymentPlanVSubjectLineVO line = new ContractPaymentPlanVSubjectLineVO();
			line.setCompanySubject(subject);
			line.setNoTaxAmount(new BigDecimal(subjects[i][2]));
			lines.add(line);
		}
		plan.setContractPaymentPlanVSubjectLine(lines);
		return plan;
	}

	@Test
	public void apBillIsBookedAndTakenBack() throws Exception {
		ContractPaymentPlanVVO plan = plan();
		assertEquals("success", MessageCenter.send(new FinanceMessage(plan, "insertAp")));
		assertEquals("{RIM20261215001=1000.00/60.00/2}", vendorService.bills().toString());
		assertEquals("单据RIM20261215001已存在", MessageCenter.send(new FinanceMessage(plan, "insertAp")));
		assertEquals("success", MessageCenter.send(new FinanceMessage(plan, "backFrmAp")));
		assertEquals(0, vendorService.bills().size());
		assertEquals("fail", MessageCenter.send(new FinanceMessage(plan, "backFrmAp")));
	}

	/**
	 * An accounting voucher posted to JinSuanPan finance (REST /voucher; its stand-in on this machine books a voucher of
	 * the account set and token it knows whose debits equal its credits); an unbalanced voucher is refused.
	 */
	@Test
	public void voucherIsPostedToJinSuanPan() throws Throwable {
		JinSuanPanHost jinSuanPan = new JinSuanPanHost().account("GADATA0001", "JSP-TOKEN").start(0);
		StartSupport.Session session = StartSupport.signIn("admin", "admin");
		ServiceContext._singleton().setLogInNo((String) session.attributes.get("logInNo"));
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		engine.setProxy(JinSuanPanEngine.class.getName());
		try {
			FinanceInterfaceSettingVO setting = new FinanceInterfaceSettingVO();
			setting.setWebServiceAddress(jinSuanPan.url(""));
			setting.setDataCenter("GADATA0001");
			setting.setKingdeeUserName("erp");
			setting.setCorrespondingFinanceAccounts("JSP-TOKEN");
			setting.setFinanceCompanyName("01");
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setFinanceInterface(setting);
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-12-15"));
			CertificateCategoryVO category = new CertificateCategoryVO();
			category.setCode("记");
			voucher.setCertificateCategory(category);
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1122", "收房款", "1000.00", "0"), line(2, "6001", "收房款", "0", "1000.00")));
			assertEquals("抛转凭证成功!", MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertEquals("[1122 收房款 1000.00/0, 6001 收房款 0/1000.00]", jinSuanPan.lines("GADATA0001").toString());
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1122", "收定金", "500.00", "0"), line(2, "6001", "收定金", "0", "400.00")));
			assertEquals("抛转凭证失败", MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertEquals(2, jinSuanPan.lines("GADATA0001").size());
		} finally {
			engine.setProxy(Engine.class.getName());
			jinSuanPan.stop();
		}
	}

	/**
	 * An accounting voucher posted to Yonyou NC (REST /ncService; its stand-in books a balanced voucher under a key of
	 * its own, which comes back as the voucher's outside id) and voided there by that key; a second void finds nothing.
	 */
	@Test
	public void voucherIsPostedToNcAndVoided() throws Throwable {
		NcGatewayHost nc = new NcGatewayHost().start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", nc.url(""));
		engine.setArgs(args);
		engine.setProxy(NcLicaiEngine.class.getName());
		try {
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setOid("CERTEDIT000000001");
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-11-30"));
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收房款", "2000.00", "0"), line(2, "2203", "收房款", "0", "2000.00")));
			String answer = String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertTrue(answer, answer.contains("抛转凭证成功!") && answer.contains("\"outId\":\"NC1\""));
			assertEquals("{NC1=2026-11 1002 2203}", nc.vouchers().toString());
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收定金", "300.00", "0"), line(2, "2203", "收定金", "0", "200.00")));
			assertTrue(String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert"))).contains("借贷不平衡"));
			voucher.setOutId("NC1");
			MessageCenter.send(new FinanceMessage(voucher, "remove"));
			assertEquals(0, nc.vouchers().size());
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			nc.stop();
		}
	}

	/**
	 * A voucher line whose customer/supplier auxiliary (0004) is the collecting unit, a supplier NC does not know yet
	 * (no row in the engine's mapping TCUSTOMER_NC_HWT): the NC engine has NC make the supplier with its name and tax
	 * number, and the line carries the code NC answers.
	 */
	@Test
	public void newSupplierIsMadeInNcWithItsTaxNumber() throws Throwable {
		final List<String> taxNumbers = new ArrayList<String>();
		NcGatewayHost nc = new NcGatewayHost() {
			protected String answer(Request r) throws Exception {
				if ("/ncService/addSupplier".equals(r.path)) {
					taxNumbers.add(JSON.readTree(r.body).path("data").path(0).path("taxpayerid").asText(null));
				}
				return super.answer(r);
			}
		}.start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", nc.url(""))));
		engine.setProxy(NcLicaiEngine.class.getName());
		Screens.sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FNAME, FREVENUEWORD) VALUES ('NC35PROV', '欧布莱恩建材', '91510100MA61R35X7K')");
		try {
			org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO supplier = new org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO();
			supplier.setOid("NC35PROV");
			supplier.setName("欧布莱恩建材");
			ContractPaymentPlanVVO payment = plan();
			payment.setPartB(supplier);
			org.evlaren.salemangement.financeinterface.vo.AuxiliaryAccountingSettingVO customer = new org.evlaren.salemangement.financeinterface.vo.AuxiliaryAccountingSettingVO();
			customer.setCode("0004");
			customer.setHsBusinessObject((short) 9);
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setOid("CERTEDIT000000035");
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-11-30"));
			voucher.setFinanceVoucher(new java.util.HashSet<Object>(Arrays.asList(payment)));
			CertificateEditLineVO payable = line(2, "2202", "付材料款", "0", "500.00");
			payable.getAccountSubject().getAuxiliaryLine().add(customer);
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "付材料款", "500.00", "0"), payable));
			String answer = String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertTrue(answer, answer.contains("抛转凭证成功!"));
			assertEquals("[91510100MA61R35X7K]", taxNumbers.toString());
		} finally {
			Screens.sql("DELETE FROM TPROVIDERDIRECTORY WHERE FOID = 'NC35PROV'");
			Screens.sql("DELETE FROM TCUSTOMER_NC_HWT WHERE code = '91510100MA61R35X7K'");
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			nc.stop();
		}
	}

	/**
	 * An accounting voucher posted to Yonyou U8 Cloud (REST /gl/voucher/insert; its stand-in books a balanced voucher
	 * of the account book named and answers its key, the voucher's outside id); an unbalanced one is refused.
	 */
	@Test
	public void voucherIsPostedToU8Cloud() throws Throwable {
		U8CloudHost u8c = new U8CloudHost().user("erp", "u8c").start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", u8c.url(""));
		args.put("usercode", "erp");
		args.put("password", "u8c");
		engine.setArgs(args);
		engine.setProxy(U8CHuaHongEngine.class.getName());
		try {
			FinanceInterfaceSettingVO setting = new FinanceInterfaceSettingVO();
			setting.setCorrespondingFinanceAccounts("BOOK-01");
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setOid("CERTEDIT000000002");
			voucher.setFinanceInterface(setting);
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-11-30"));
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收房款", "1500.00", "0"), line(2, "2203", "收房款", "0", "1500.00")));
			String answer = String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertTrue(answer, answer.contains("抛转凭证成功!") && answer.contains("\"outId\":\"U8C-1\""));
			assertEquals("[BOOK-01 1500.00]", u8c.vouchers().toString());
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收定金", "300.00", "0"), line(2, "2203", "收定金", "0", "200.00")));
			assertTrue(String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert"))).contains("借贷不平衡"));
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			u8c.stop();
		}
	}

	/**
	 * An accounting voucher saved, submitted and audited in Kingdee K3 Cloud (WebAPI through its SDK; the stand-in of
	 * the server signs the application in by its secret and keeps each voucher's status); an unbalanced one is refused.
	 */
	@Test
	public void voucherIsSavedSubmittedAndAuditedInK3() throws Throwable {
		K3CloudHost k3 = new K3CloudHost().app("RIM-APP", "K3-SECRET").start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", k3.url(""));
		args.put("appid", "RIM-APP");
		args.put("secret", "K3-SECRET");
		args.put("acctid", "ACCT-01");
		args.put("lcid", "2052");
		args.put("username", "erp");
		engine.setArgs(args);
		engine.setProxy(K3Engine.class.getName());
		try {
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setOid("CERTEDIT000000003");
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-11-30"));
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收房款", "800.00", "0"), line(2, "2203", "收房款", "0", "800.00")));
			String answer = String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertTrue(answer, answer.contains("抛转凭证成功!") && answer.contains("\"outId\":\"100001\""));
			assertEquals("{100001=C}", k3.statuses().toString());
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收定金", "300.00", "0"), line(2, "2203", "收定金", "0", "200.00")));
			assertTrue(String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert"))).contains("抛转凭证失败!"));
			assertEquals(1, k3.statuses().size());
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			k3.stop();
		}
	}

	/**
	 * An accounting voucher posted to Yonyou NC by the Kincang NC engine (SOAP ncVoucher; its stand-in books a
	 * balanced voucher of the account book named and answers as NC's XML send result); an unbalanced one gets NC's reason.
	 */
	@Test
	public void voucherIsPostedToNcByKincang() throws Throwable {
		NcServiceHost nc = new NcServiceHost().start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", nc.url("/uapws/service/nc.ws.intf.NcService"))));
		engine.setProxy(NcKincangEngine.class.getName());
		try {
			FinanceInterfaceSettingVO setting = new FinanceInterfaceSettingVO();
			setting.setName("BOOK-KC");
			org.evlaren.system.organization.vo.CompanyVO company = new org.evlaren.system.organization.vo.CompanyVO();
			company.setCode("KC01");
			setting.setPartA(new java.util.HashSet<Object>(Arrays.asList(company)));
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setOid("CERTEDIT000000004");
			voucher.setFinanceInterface(setting);
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-10-31"));
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收房款", "600.00", "0"), line(2, "2203", "收房款", "0", "600.00")));
			assertEquals("抛转凭证成功!", MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertEquals("[KC01 BOOK-KC 2026-10 600]", nc.vouchers().toString());
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收定金", "300.00", "0"), line(2, "2203", "收定金", "0", "200.00")));
			assertEquals("借贷不平衡", MessageCenter.send(new FinanceMessage(voucher, "insert")));
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			nc.stop();
		}
	}

	/**
	 * The org units' sync from Seeyon A8 (the finance engine configured with the A8 engine; the stand-in of A8 signs
	 * the account in and answers its units and departments): the group is the program's company, its departments are made
	 * under it.
	 */
	@Test
	public void departmentsAreSyncedFromSeeyonA8() throws Throwable {
		String unit = "\"isInternal\":true,\"isDeleted\":false,\"enabled\":true,\"status\":1,\"orgAccountId\":9001,";
		A8Host a8 = new A8Host().user("rim", "a8pw")
				.add("orgAccounts", "{" + unit + "\"id\":9001,\"code\":\"0001\",\"name\":\"集团公司\",\"path\":\"0000\",\"isGroup\":true,\"superior\":-1}")
				.add("orgDepartments", "{" + unit + "\"id\":9101,\"sortId\":1,\"name\":\"审计部\",\"path\":\"00000901\",\"isGroup\":false,\"superior\":9001}",
						"{" + unit + "\"id\":9102,\"sortId\":2,\"name\":\"法务部\",\"path\":\"00000902\",\"isGroup\":false,\"superior\":9001}")
				.start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", a8.url(""));
		args.put("userName", "rim");
		args.put("password", "a8pw");
		args.put("enable", "true");
		engine.setArgs(args);
		engine.setProxy(ZhiYuanA8Engine.class.getName());
		try {
			OrgUnitDomain domain = (OrgUnitDomain) StartSupport.bean("orgUnitDomain");
			domain.initial(StartSupport.signIn("admin", "admin").attributes.get("logInNo").toString());
			domain.syncZhiYuanOrgData();
			assertEquals("[审计部|00010901|_DefaultCompanyOId, 法务部|00010902|_DefaultCompanyOId]", String.valueOf(Screens.column(
					"select concat(FNAME, '|', FSTRUID, '|', FCOMPANYOID) from TORGUNIT where FTYPE = 2 and FTEMPCODE in ('9101', '9102') order by FSTRUID")));
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			a8.stop();
		}
	}

	/**
	 * Staff and leader sync from Seeyon A8: the members of the account the engine syncs are made as staff of the
	 * department whose A8 id they name (a disabled member is marked quit, one with no phone gets the A8 id as its phone);
	 * then the department's main leader gets a part-time manager post "部门主管" in it, its vice leader is kept on it.
	 */
	@Test
	public void staffAndLeadersAreSyncedFromSeeyonA8() throws Throwable {
		String member = "\"isInternal\":true,\"isDeleted\":false,\"isValid\":true,\"isLoginable\":true,\"status\":1,\"state\":1,\"gender\":1,"
				+ "\"orgAccountId\":670869647114347,\"orgLevelId\":-1,\"orgPostId\":-1,\"orgDepartmentId\":9301,\"second_post\":[],";
		A8Host a8 = new A8Host().user("rim", "a8pw")
				.add("orgAccounts", "{\"id\":9001,\"name\":\"集团公司\",\"isGroup\":true}", "{\"id\":670869647114347,\"name\":\"文旅公司\",\"isGroup\":false}")
				.add("orgMembers", "{" + member + "\"id\":9401,\"code\":\"W01\",\"name\":\"王运营\",\"enabled\":true,\"properties\":{\"telnumber\":\"13900009401\"}}",
						"{" + member + "\"id\":9402,\"code\":\"W02\",\"name\":\"赵离职\",\"enabled\":false,\"properties\":{}}")
				.add("orgDepartments", "{\"id\":9301,\"orgAccountId\":670869647114347,\"name\":\"运营部\"}").role("9301", 0, "9401").role("9301", 1, "9402").start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		Map<String, String> args = new HashMap<String, String>();
		args.put("url", a8.url(""));
		args.put("userName", "rim");
		args.put("password", "a8pw");
		args.put("enable", "true");
		engine.setArgs(args);
		engine.setProxy(ZhiYuanA8Engine.class.getName());
		try {
			Screens.sql("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP, FTEMPCODE) VALUES"
					+ " ('A8COMP', 3, 'A8COMP', '0002', '文旅公司', '0002', false, 1, false, false, false, '670869647114347'),"
					+ " ('A8DEPT', 3, 'A8COMP', '00020001', '运营部', '00020001', true, 2, false, false, false, '9301')");
			OrgUnitDomain domain = (OrgUnitDomain) StartSupport.bean("orgUnitDomain");
			domain.initial(StartSupport.signIn("admin", "admin").attributes.get("logInNo").toString());
			domain.syncZhiYuanStaff();
			assertEquals("[王运营|A8DEPT|A8COMP|1|13900009401, 赵离职|A8DEPT|A8COMP|2|9402]", String.valueOf(Screens.column(
					"select concat(TNAME, '|', TDEPARTMENTOID, '|', TCOMPANYOID, '|', FQUIT, '|', FCELLPHONE) from TSYSCORESTAFF where FOUTID in ('9401', '9402') order by FOUTID")));
			domain.syncZhiYuanLeader();
			assertEquals("[王运营|部门主管|TRUE|A8DEPT]", String.valueOf(Screens.column("select concat(s.TNAME, '|', o.FNAME, '|', p.FMANAGER, '|', p.FSUPERORGUNIT)"
					+ " from TPARTTIMEINFORMATION i join TSYSCORESTAFF s on s.TOID = i.FPARENT join TORGUNIT o on o.FOID = i.FPARTTIMEPOSITION"
					+ " join TFIRMPOSITION p on p.FOID = o.FOID where i.FPARTTIMEDEPARTMENT = 'A8DEPT'")));
			assertEquals("赵离职|9402", Screens.value("select concat(s.TNAME, '|', o.FREMARK1) from TORGUNIT o join TSYSCOREDEPT d on d.TOID = o.FOID"
					+ " join TSYSCORESTAFF s on s.TOID = d.FVICEPRESIDENT where o.FOID = 'A8DEPT'"));
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			a8.stop();
		}
	}

	/**
	 * OrgUnitDomain.syncStaffOther syncs the members of every account of A8 but the group and the account
	 * that syncStaff takes (670869647114347): a member of another company is made staff of its department there, a member
	 * of that account is left out.
	 */
	@Test
	public void staffOfTheOtherCompaniesAreSyncedFromSeeyonA8() throws Throwable {
		String member = "\"isInternal\":true,\"isDeleted\":false,\"isValid\":true,\"enabled\":true,\"isLoginable\":true,\"status\":1,\"state\":1,\"gender\":2,"
				+ "\"orgLevelId\":-1,\"orgPostId\":-1,\"orgDepartmentId\":9311,";
		A8Host a8 = new A8Host().user("rim", "a8pw")
				.add("orgAccounts", "{\"id\":9001,\"isGroup\":true}", "{\"id\":670869647114347,\"isGroup\":false}", "{\"id\":670869647119501,\"isGroup\":false}")
				.add("orgMembers", "{" + member + "\"id\":9411,\"orgAccountId\":670869647119501,\"name\":\"钱物业\",\"properties\":{\"telnumber\":\"13900009411\"}}",
						"{" + member + "\"id\":9412,\"orgAccountId\":670869647114347,\"name\":\"孙总部\",\"properties\":{}}",
						"{" + member + "\"id\":9413,\"orgAccountId\":670869647119501,\"name\":\"周物业\",\"properties\":{},\"loginName\":\"\"}")
				.start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", a8.url(""))));
		engine.getArgs().put("enable", "true");
		engine.getArgs().put("userName", "rim");
		engine.getArgs().put("password", "a8pw");
		engine.setProxy(ZhiYuanA8Engine.class.getName());
		try {
			Screens.sql("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP, FTEMPCODE) VALUES"
					+ " ('A8COMP3', 3, 'A8COMP3', 'A8C3', '物业公司', '0093', false, 1, false, false, false, '670869647119501'),"
					+ " ('A8DEPT3', 3, 'A8COMP3', 'A8C3D1', '客服部', '00930001', true, 2, false, false, false, '9311')");
			OrgUnitDomain domain = (OrgUnitDomain) StartSupport.bean("orgUnitDomain");
			domain.initial(StartSupport.signIn("admin", "admin").attributes.get("logInNo").toString());
			domain.syncStaffOther();
			assertEquals("[钱物业|A8DEPT3|A8COMP3|2|13900009411, 周物业|A8DEPT3|A8COMP3|2|9413]", String.valueOf(Screens.column("select concat(TNAME, '|',"
					+ " TDEPARTMENTOID, '|', TCOMPANYOID, '|', FSEX, '|', FCELLPHONE) from TSYSCORESTAFF where FOUTID in ('9411', '9412', '9413') order by FOUTID")));
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			a8.stop();
		}
	}

	static CertificateEditLineVO line(int index, String account, String text, String debit, String credit) {
		CertificateEditLineVO line = new CertificateEditLineVO();
		line.setIndex(index);
		AccountantSubjectSettingVO subject = new AccountantSubjectSettingVO();
		subject.setCode(account);
		subject.setAuxiliaryLine(new java.util.HashSet<Object>());
		line.setAccountSubject(subject);
		line.setAbstractName(text);
		line.setBroAmountLender(new BigDecimal(debit));
		line.setLoanAmountLender(new BigDecimal(credit));
		return line;
	}

	/**
	 * A payment plan whose credentials name several AP bills is taken back bill by bill: a bill the service does not
	 * hold fails the reversal, though a bill after it is taken back.
	 */
	@Test
	public void apBillsReversalFailsWhenOneBillIsNotTakenBack() throws Exception {
		ContractPaymentPlanVVO plan = plan();
		plan.setCredentialsCode("RIM20261215002");
		assertEquals("success", MessageCenter.send(new FinanceMessage(plan, "insertAp")));
		plan.setCredentialsCode("RIM20261215009,RIM20261215002");
		assertEquals("fail", MessageCenter.send(new FinanceMessage(plan, "backFrmAp")));
		assertTrue(vendorService.bills().toString(), !vendorService.bills().containsKey("RIM20261215002"));
	}

	/**
	 * A voucher one of whose lines has no account subject is not posted to JinSuanPan, not even the balanced
	 * lines before it.
	 */
	@Test
	public void voucherWithALineWithoutSubjectIsNotPostedToJinSuanPan() throws Throwable {
		JinSuanPanHost jinSuanPan = new JinSuanPanHost().account("GADATA0002", "JSP-TOKEN").start(0);
		StartSupport.Session session = StartSupport.signIn("admin", "admin");
		ServiceContext._singleton().setLogInNo((String) session.attributes.get("logInNo"));
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		engine.setProxy(JinSuanPanEngine.class.getName());
		try {
			FinanceInterfaceSettingVO setting = new FinanceInterfaceSettingVO();
			setting.setWebServiceAddress(jinSuanPan.url(""));
			setting.setDataCenter("GADATA0002");
			setting.setKingdeeUserName("erp");
			setting.setCorrespondingFinanceAccounts("JSP-TOKEN");
			setting.setFinanceCompanyName("01");
			CertificateEditVO voucher = new CertificateEditVO();
			voucher.setFinanceInterface(setting);
			voucher.setVoucherDate(java.sql.Date.valueOf("2026-12-15"));
			CertificateCategoryVO category = new CertificateCategoryVO();
			category.setCode("记");
			voucher.setCertificateCategory(category);
			CertificateEditLineVO third = line(3, "6002", "收定金", "0", "200.00");
			third.setAccountSubject(null);
			voucher.setCertificateEditLine(Arrays.asList(line(1, "1122", "收房款", "1000.00", "0"), line(2, "6001", "收房款", "0", "1000.00"), third));
			assertEquals(null, MessageCenter.send(new FinanceMessage(voucher, "insert")));
			assertEquals(0, jinSuanPan.lines("GADATA0002").size());
		} finally {
			engine.setProxy(Engine.class.getName());
			jinSuanPan.stop();
		}
	}

	/**
	 * Once the finance engine is configured with another K3 Cloud server, vouchers go to that server.
	 */
	@Test
	public void voucherGoesToTheK3ServerNowConfigured() throws Throwable {
		K3CloudHost first = new K3CloudHost().app("RIM-APP", "K3-SECRET").start(0);
		K3CloudHost second = new K3CloudHost().app("RIM-APP", "K3-SECRET").start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		try {
			K3CloudHost[] hosts = { first, second };
			for (int i = 0; i < hosts.length; i++) {
				Map<String, String> args = new HashMap<String, String>();
				args.put("url", hosts[i].url(""));
				args.put("appid", "RIM-APP");
				args.put("secret", "K3-SECRET");
				args.put("acctid", "ACCT-01");
				args.put("lcid", "2052");
				args.put("username", "erp");
				engine.setArgs(args);
				engine.setProxy(K3Engine.class.getName());
				CertificateEditVO voucher = new CertificateEditVO();
				voucher.setOid("CERTEDIT00000001" + i);
				voucher.setVoucherDate(java.sql.Date.valueOf("2026-11-30"));
				voucher.setCertificateEditLine(Arrays.asList(line(1, "1002", "收房款", "800.00", "0"), line(2, "2203", "收房款", "0", "800.00")));
				String answer = String.valueOf(MessageCenter.send(new FinanceMessage(voucher, "insert")));
				assertTrue(answer, answer.contains("抛转凭证成功!"));
			}
			assertEquals(1, first.statuses().size());
			assertEquals(1, second.statuses().size());
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			first.stop();
			second.stop();
		}
	}

	/**
	 * A member disabled in Seeyon A8 is synced as quit staff whose user is forbidden; once A8 enables the member
	 * again, the next sync lets the user in again.
	 */
	@Test
	public void userOfAMemberEnabledAgainInSeeyonA8IsAllowedAgain() throws Throwable {
		String member = "{\"isInternal\":true,\"isDeleted\":false,\"isValid\":true,\"isLoginable\":true,\"status\":1,\"state\":1,\"gender\":1,"
				+ "\"orgLevelId\":-1,\"orgPostId\":-1,\"orgDepartmentId\":9321,\"id\":9421,\"orgAccountId\":670869647119502,\"name\":\"吴复职\","
				+ "\"loginName\":\"wufuzhi\",\"properties\":{\"telnumber\":\"13900009421\"},\"enabled\":";
		Screens.sql("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP, FTEMPCODE) VALUES"
				+ " ('A8COMP5', 3, 'A8COMP5', 'A8C5', '酒店公司', '0095', false, 1, false, false, false, '670869647119502'),"
				+ " ('A8DEPT5', 3, 'A8COMP5', 'A8C5D1', '前厅部', '00950001', true, 2, false, false, false, '9321')");
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		try {
			for (String enabled : new String[] { "false", "true" }) {
				A8Host a8 = new A8Host().user("rim", "a8pw").add("orgAccounts", "{\"id\":9001,\"isGroup\":true}", "{\"id\":670869647119502,\"isGroup\":false}")
						.add("orgMembers", member + enabled + "}").start(0);
				try {
					engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", a8.url(""))));
					engine.getArgs().put("enable", "true");
					engine.getArgs().put("userName", "rim");
					engine.getArgs().put("password", "a8pw");
					engine.setProxy(ZhiYuanA8Engine.class.getName());
					OrgUnitDomain domain = (OrgUnitDomain) StartSupport.bean("orgUnitDomain");
					domain.initial(StartSupport.signIn("admin", "admin").attributes.get("logInNo").toString());
					domain.syncStaffOther();
				} finally {
					a8.stop();
				}
				assertEquals("true".equals(enabled) ? "FALSE|3" : "TRUE|7", String.valueOf(Screens.value("select concat(FFORBID, '|', FSTATUS) from TUSER where FCODE = 'wufuzhi'")));
			}
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
		}
	}

	/**
	 * Two members with part-time jobs on two posts of one department in Seeyon A8: the leader sync makes a
	 * part-time position for each post under the department, each at a place of its own in the org tree.
	 */
	@Test
	public void partTimePositionsOfOneDepartmentGetPlacesOfTheirOwn() throws Throwable {
		String member = "\"isInternal\":true,\"isDeleted\":false,\"isValid\":true,\"enabled\":true,\"isLoginable\":true,\"status\":1,\"state\":1,\"gender\":1,"
				+ "\"orgLevelId\":-1,\"orgPostId\":-1,\"orgDepartmentId\":9331,\"orgAccountId\":670869647119503,\"properties\":{},\"second_post\":[],";
		String job = "\"objective0Id\":9331,\"orgAccountId\":670869647119503,";
		A8Host a8 = new A8Host().user("rim", "a8pw").add("orgAccounts", "{\"id\":9001,\"isGroup\":true}", "{\"id\":670869647119503,\"isGroup\":false}")
				.add("orgMembers", "{" + member + "\"id\":9431,\"name\":\"郑会计\"}", "{" + member + "\"id\":9432,\"name\":\"冯法务\"}")
				.add("orgPosts", "{\"id\":9531,\"name\":\"会计\",\"orgAccountId\":670869647119503}", "{\"id\":9532,\"name\":\"法务\",\"orgAccountId\":670869647119503}")
				.add("orgPartTimeJob", "{\"concurrentRel\":{" + job + "\"id\":1,\"sourceId\":9431,\"objective1Id\":9531}}",
						"{\"concurrentRel\":{" + job + "\"id\":2,\"sourceId\":9432,\"objective1Id\":9532}}")
				.start(0);
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", a8.url(""))));
		engine.getArgs().put("enable", "true");
		engine.getArgs().put("userName", "rim");
		engine.getArgs().put("password", "a8pw");
		engine.setProxy(ZhiYuanA8Engine.class.getName());
		try {
			Screens.sql("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FLEAF, FTYPE, FVIRTUAL, FGROUP, FOUTCOMP, FTEMPCODE) VALUES"
					+ " ('A8COMP6', 3, 'A8COMP6', 'A8C6', '建设公司', '0096', false, 1, false, false, false, '670869647119503'),"
					+ " ('A8DEPT6', 3, 'A8COMP6', 'A8C6D1', '综合部', '00960001', true, 2, false, false, false, '9331')");
			OrgUnitDomain domain = (OrgUnitDomain) StartSupport.bean("orgUnitDomain");
			domain.initial(StartSupport.signIn("admin", "admin").attributes.get("logInNo").toString());
			domain.syncStaffOther();
			domain.syncZhiYuanLeader();
			assertEquals("[会计|009600010088, 法务|009600010089]", String.valueOf(Screens.column("select concat(o.FNAME, '|', o.FSTRUID) from TORGUNIT o"
					+ " join TFIRMPOSITION p on p.FOID = o.FOID where p.FSUPERORGUNIT = 'A8DEPT6' order by o.FSTRUID, o.FNAME")));
		} finally {
			engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", vendorService.url("/webservice/vendorservice.asmx"))));
			engine.setProxy(Engine.class.getName());
			a8.stop();
		}
	}
}
