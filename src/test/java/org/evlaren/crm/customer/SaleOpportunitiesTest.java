package org.evlaren.crm.customer;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.gridRows;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.SalesFixture.saveWithGrid;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

import net.sf.json.JSONArray;
import stubs.channel.ChannelHost;

/**
 * Sales leads and opportunities: an opportunity registered with its new customer (and its first
 * trace), its level changed (pushed to the channel platform for a filed customer, here the
 * platform's stand-in stubs.channel), handed over to another group's sales, a lead turned into a customer
 * and an opportunity, and a follow-up planned.
 */
public class SaleOpportunitiesTest {

	@Test
	public void opportunitiesFollowedAdjustedAndHandedOver() throws Throwable {
		String node = "BFPID000000LFY0001$SaleOpporunity";
		op("SaleOpporunity", "create", "nodeCode", node);
		assertNull(error(op("SaleOpporunity", "save", "nodeCode", node, "model.oprValueObject.customer.code", "KH31",
				"model.oprValueObject.customer.name", "周九", "model.oprValueObject.customer.mobile", "13900000300",
				"model.oprValueObject.obtainType", "P30FT1", "model.oprValueObject.opporunityLevel", "P30LVA",
				"model.oprValueObject.sales", "P30STAFF1", "model.oprValueObject.saleGroup", "P30SG1")));
		String opp = (String) one("select o.FOID from TSALEOPPORUNITY o join TCUSTOMER c on c.FOID = o.FCUSTOMER where c.FCODE = 'KH31'");
		assertEquals(Arrays.asList("P30PRJ", "P30STAFF1", "P30SG1"), rows("select FPROJECT, FSALES, FSALEGROUP from TSALEOPPORUNITY where FOID = ?", opp).get(0));
		assertEquals("创建商机", one("select FTRACECONTENT from TSALEOPPORUNITYTRACE where FSALEOPPORUNITY = ?", opp));

		// the customer came through a channel: its new level goes to the channel platform
		exec("UPDATE TSALEOPPORUNITY SET FFILINGID = 'BB-31' WHERE FOID = '" + opp + "'");
		ChannelHost platform = new ChannelHost("", "", "", "", "").filing("{\"id\":\"BB-31\",\"name\":\"周九\"}").start(0);
		String url = hwtweb("QuDao.URL", platform.url(""));
		try {
			op("SaleOpporunityAdjustLevel", "create", "saleOpporunityOid", opp);
			assertNull(error(op("SaleOpporunityAdjustLevel", "save", "model.oprValueObject.voucherID", "TJ31",
					"model.oprValueObject.newLevel", "P30LVB")));
		} finally {
			hwtweb("QuDao.URL", url);
			platform.stop();
		}
		assertEquals("P30LVB", one("select FOPPORUNITYLEVEL from TSALEOPPORUNITY where FOID = ?", opp));
		assertEquals("P30LVA", one("select FOLDLEVEL from TSALEOPPORUNITYADJUSTLEVEL where FVOUCHERID = 'TJ31'"));
		assertEquals("该客户商机的客户等级由【A级】变为【B级】 ！", one("select FTRACECONTENT from TSALEOPPORUNITYTRACE where FCODE ="
				+ " (select FOID from TSALEOPPORUNITYADJUSTLEVEL where FVOUCHERID = 'TJ31')"));
		assertEquals("B级", platform.filings().get("BB-31").path("level").asText());

		// hand over: the opportunities of 张销售 in 一组 go to 李置业 in 二组; a sales without any cannot. The sale groups he
		// sees are those he is on (QueryHelperCRMAspect): here 二组 too, while he hands over
		exec("INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP) VALUES ('W5R5BSGM0', 3, '_DefaultCompanyOId', 'P30SG2', 'P30STAFF1', '张销售', false)");
		try {
		op("SaleOpporunityHandOver", "create");
		assertNull(error(op("SaleOpporunityHandOver", "save", "model.oprValueObject.voucherID", "JJ31", "model.oprValueObject.sale.oid", "P30STAFF1",
				"model.oprValueObject.saleGroup", "P30SG1", "model.oprValueObject.newSale.oid", "P30STAFF2",
				"model.oprValueObject.newSaleGroup", "P30SG2", "model.oprValueObject.customerType", "1")));
		assertEquals(Arrays.asList("P30STAFF2", "P30SG2"), rows("select FSALES, FSALEGROUP from TSALEOPPORUNITY where FOID = ?", opp).get(0));
		op("SaleOpporunityHandOver", "create");
		assertEquals("【销售一组 null】不存在客户商机不可进行交接，请核实！", error(op("SaleOpporunityHandOver", "save", "model.oprValueObject.voucherID", "JJ32",
				"model.oprValueObject.sale.oid", "P30STAFF1", "model.oprValueObject.saleGroup", "P30SG1",
				"model.oprValueObject.newSale.oid", "P30STAFF2", "model.oprValueObject.newSaleGroup", "P30SG2")));
		} finally {
			exec("DELETE FROM TSALEGROUPMEMBERLINE WHERE FOID = 'W5R5BSGM0'");
		}

		// a lead becomes a customer and an opportunity of its project, and is closed
		op("A_SaleThread", "create");
		assertNull(error(op("A_SaleThread", "save", "model.oprValueObject.code", "XS31", "model.oprValueObject.name", "线索",
				"model.oprValueObject.customerName", "吴十", "model.oprValueObject.mobile", "13900000400",
				"model.oprValueObject.obtainDate", "2030-01-01")));
		String lead = (String) one("select FOID from TSALETHREAD where FCODE = 'XS31'");
		op("A_SaleThread", "find");
		assertNull(error(op("A_SaleThread", "transferOpporunity", "oid", lead)));
		List<Object> closed = rows("select t.FTHREADSTATUS, c.FNAME, o.FPROJECT from TSALETHREAD t join TSALEOPPORUNITY o on o.FOID = t.FOPPORUNITY"
				+ " join TCUSTOMER c on c.FOID = t.FCUSTOMER where t.FOID = ?", lead).get(0);
		assertEquals(Arrays.asList(2, "吴十", "P30PRJ"), closed);
		assertEquals("该线索已经关闭，不能转换为商机！", error(op("A_SaleThread", "transferOpporunity", "oid", lead)));

		// a follow-up planned: the opportunity's next planned trace
		op("SaleOpporunityTracePlan", "create");
		assertNull(error(op("SaleOpporunityTracePlan", "save", "model.oprValueObject.voucherID", "JH31",
				"model.oprValueObject.saleOpporunity.oid", opp, "model.oprValueObject.nextTraceDate", "2030-01-05",
				"model.oprValueObject.nextTraceContent", "回访")));
		assertEquals("2030-01-05", String.valueOf(one("select FNEXTTRACEDATE from TSALEOPPORUNITYTRACEPLAN where FSALEOPPORUNITY = ?", opp)).substring(0, 10));
		assertEquals("2030-01-05", String.valueOf(one("select FPLANTRACEDATE from TSALEOPPORUNITY where FOID = ?", opp)).substring(0, 10));

	}

	/**
	 * Customer characteristics: three opportunities' answer sheets to a questionnaire (a fourth,
	 * not valid, left out), per question and answer with their shares, for all, for one consultant and
	 * from a first-contact date; the questionnaire is required.
	 */
	@Test
	public void customerCharacteristicsByQuestionnaireAnswers() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30CC', 3, 'P30CC_CO', 'CC', '特征项目')",
				"INSERT INTO TQUESTIONNAIRE (FOID, FSTATUS, FCOMPANYOID, FNAME) VALUES ('P30QN', 3, 'P30CC_CO', '客户问卷')",
				"INSERT INTO TQUESTIONNAIRELINE (FOID, FPARENT, FINDEX, FQUESTIONTITLE) VALUES ('P30Q1', 'P30QN', 1, '年龄'), ('P30Q2', 'P30QN', 2, '置业目的')",
				"INSERT INTO TQUESTIONNAIREANSWER (FOID, FPARENT, FINDEX, FNAME) VALUES ('P30A11', 'P30Q1', 1, '30以下'), ('P30A12', 'P30Q1', 2, '30-40'),"
						+ " ('P30A13', 'P30Q1', 3, '40以上'), ('P30A21', 'P30Q2', 1, '自住'), ('P30A22', 'P30Q2', 2, '投资')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALES, FFIRSTDATE) VALUES ('P30CO1', 3, 'P30CC_CO', 'P30CC', 'P30CS1', '2026-02-01'),"
						+ " ('P30CO2', 3, 'P30CC_CO', 'P30CC', 'P30CS2', '2026-03-01'), ('P30CO3', 3, 'P30CC_CO', 'P30CC', 'P30CS1', '2026-03-05')",
				"INSERT INTO TQUESTIONNAIRERESULT (FOID, FSTATUS, FCOMPANYOID, FQUESTIONNAIRE, FANSWERSALEOPPORUNITY) VALUES ('P30QR1', 3, 'P30CC_CO', 'P30QN', 'P30CO1'),"
						+ " ('P30QR2', 3, 'P30CC_CO', 'P30QN', 'P30CO2'), ('P30QR3', 3, 'P30CC_CO', 'P30QN', 'P30CO3'), ('P30QR4', 1, 'P30CC_CO', 'P30QN', 'P30CO3')",
				"INSERT INTO TQUESTIONNAIRERESULTLINE (FOID, FPARENT, FQUESTION, FANSWER) VALUES ('P30QL1', 'P30QR1', 'P30Q1', 'P30A11'), ('P30QL2', 'P30QR1', 'P30Q2', 'P30A21'),"
						+ " ('P30QL3', 'P30QR2', 'P30Q1', 'P30A12'), ('P30QL4', 'P30QR2', 'P30Q2', 'P30A21'), ('P30QL5', 'P30QR3', 'P30Q1', 'P30A12'),"
						+ " ('P30QL6', 'P30QR3', 'P30Q2', 'P30A22'), ('P30QL7', 'P30QR4', 'P30Q1', 'P30A13')");
		String columns = "dimension dimensionValue count rate";
		assertEquals("年龄 30以下 1 33|年龄 30-40 2 67|年龄 40以上 0 0|置业目的 自住 2 67|置业目的 投资 1 33", SalesFixture.values(
				SalesFixture.report("CustomerCharacteristicsAnalysisReport", "company", "P30CC_CO", "project", "CC", "questionnaire", "P30QN"), columns));
		assertEquals("年龄 30以下 1 50|年龄 30-40 1 50|年龄 40以上 0 0|置业目的 自住 1 50|置业目的 投资 1 50", SalesFixture.values(SalesFixture.report(
				"CustomerCharacteristicsAnalysisReport", "company", "P30CC_CO", "project", "CC", "questionnaire", "P30QN", "saler", "P30CS1"), columns));
		assertEquals("年龄 30以下 0 0|年龄 30-40 1 100|年龄 40以上 0 0|置业目的 自住 0 0|置业目的 投资 1 100", SalesFixture.values(SalesFixture.report(
				"CustomerCharacteristicsAnalysisReport", "company", "P30CC_CO", "questionnaire", "P30QN", "saler", "P30CS1", "firstDate_GTE", "2026-03-01"), columns));
		assertTrue(op("CustomerCharacteristicsAnalysisReport", "search", "isUiEvent", "true", "company", "P30CC_CO").contains("调查问卷不能为空！"));
	}

	/** 渠道报备: the filings of 阳光花园 whose id holds P3BF, the later first, with the opportunity a filing brought. */
	@Test
	public void channelFilingsReported() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KH3BF", "渠客一", "13900003301");
		exec("INSERT INTO TSALECANNELFILING (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FFILINGID, FCUSTOMERNAME, FTELPHONE, FEFFECTDATE, FCANNELNAME, FCANNELUSER) VALUES"
				+ " ('P3BF1', 3, '_DefaultCompanyOId', 'P30PRJ', 'P3BF-01', '渠客一', '13900003301', '2027-03-01 00:00:00', '安家中介', '王经纪'),"
				+ " ('P3BF2', 3, '_DefaultCompanyOId', 'P30PRJ', 'P3BF-02', '渠客二', '13900003302', '2027-04-01 00:00:00', '链家', '赵经纪'),"
				+ " ('P3BF3', 3, '_DefaultCompanyOId', 'P30PRJ2', 'P3BF-03', '渠客三', '13900003303', '2027-05-01 00:00:00', '链家', '赵经纪')",
				"UPDATE TSALEOPPORUNITY SET FFILINGID = 'P3BF-01' WHERE FOID = '" + opp + "'");
		List<Map<String, Object>> rows = report("SaleCannelFilingReport", "company", "_DefaultCompanyOId", "project", "PRJ01", "filingId", "P3BF");
		assertEquals("阳光花园 P3BF-02 渠客二 链家 赵经纪 13900003302 -|阳光花园 P3BF-01 渠客一 安家中介 王经纪 13900003301 " + opp,
				values(rows, "project filing customer cannelName cannelUser telphone saleOid"));
		assertEquals("P3BF-01", values(report("SaleCannelFilingReport", "company", "_DefaultCompanyOId", "filingId", "P3BF", "telphone", "3301"), "filing"));
	}

	/** 客户流转记录: the opportunity's valid distributions to 阳光花园 found by the customer's name, from 李置业 of 销售二组 to 张销售 of 销售一组. */
	@Test
	public void customerCirculationReported() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KH3CC", "流转一", "13900003311");
		exec("INSERT INTO TSALEOPPORUNITYDISTRIBUTE (FOID, FSTATUS, FCOMPANYOID, FSALEOPPORUNITY, FOLDPROJECT, FOLDSALEGROUP, FOLDSALESMAN, FNEWPROJECT, FNEWSALEGROUP,"
				+ " FNEWSALEMAN, FDISTRIBUTEPEOPLE, FDISTRIBUTEDATE) VALUES ('P3CC1', 3, '_DefaultCompanyOId', '" + opp + "', 'P30PRJ', 'P30SG2', 'P30STAFF2', 'P30PRJ',"
				+ " 'P30SG1', 'P30STAFF1', 'P30STAFF1', '2027-02-01'), ('P3CC2', 3, '_DefaultCompanyOId', '" + opp + "', 'P30PRJ', 'P30SG1', 'P30STAFF1', 'P30PRJ2',"
				+ " 'P30SG2', 'P30STAFF2', 'P30STAFF1', '2027-03-01')");
		List<Map<String, Object>> rows = report("CustomerCirculationRecord", "company", "_DefaultCompanyOId", "project", "PRJ01", "keyword", "流转一",
				"nodeCode", "911912120952729603$CustomerCirculationRecord");
		assertEquals("流转一 13900003311 问询 李置业 销售二组 阳光花园 张销售 销售一组 阳光花园 张销售 " + opp,
				values(rows, "customerName phone salePhase oldSaler oldSaleGroup oldProject newSaler newSaleGroup newProject distributor saleOid"));
		assertEquals("翠湖苑|阳光花园", values(report("CustomerCirculationRecord", "company", "_DefaultCompanyOId", "keyword", "3311",
				"nodeCode", "911912120952729603$CustomerCirculationRecord"), "newProject"));
	}

	/**
	 * 商机分配: 张销售's opportunity given to 李置业 of 销售二组, 张销售 ticked to follow it jointly (联合跟进); the opportunity
	 * and the distribution keep him, and the distribution opened again shows him ticked.
	 */
	@Test
	public void distributionKeepsItsUnionSales() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KH3US", "联合一", "13900003322");
		op("SaleOpporunityDistribute", "create", "saleOpporunityOid", opp);
		Map<String, String> form = new java.util.LinkedHashMap<String, String>();
		form.put("operation", "save");
		form.put("activitycode", "SaleOpporunityDistribute");
		form.put("JsonDataSrc_unionSalesLine", "[{\"sales\":\"P30STAFF2\",\"salesName\":\"李置业\",\"saleGroup\":\"P30SG2\",\"saleGroupName\":\"销售二组\","
				+ "\"leader\":true,\"union\":\"false\"},{\"sales\":\"P30STAFF1\",\"salesName\":\"张销售\",\"saleGroup\":\"P30SG1\","
				+ "\"saleGroupName\":\"销售一组\",\"leader\":false,\"union\":\"true\"}]");
		assertNull(error(org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/SaleOpporunityDistribute.action", form, null, null, null).body));
		assertEquals(Arrays.asList("P30STAFF2", "P30SG2", "P30STAFF1"), rows("select o.FSALES, o.FSALEGROUP, u.FSTAFFOID from TSALEOPPORUNITY o"
				+ " join TSALEOPPORUNITYSTAFFREL u on u.FSALEOPPORUNITYOID = o.FOID where o.FOID = ?", opp).get(0));
		String distribution = (String) one("select FOID from TSALEOPPORUNITYDISTRIBUTE where FSALEOPPORUNITY = ?", opp);
		op("SaleOpporunityDistribute", "modify", "oid", distribution);
		form.clear();
		form.put("operation", "getJqGridModel");
		form.put("activitycode", "SaleOpporunityDistribute");
		form.put("isAjaxEvent", "true");
		form.put("tagParams", "{\"pager\":\"pager\",\"property\":\"unionSalesLine\",\"titleKey\":\"usT\",\"pageKey\":\"usP\",\"dataKey\":\"usD\"}");
		org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/SaleOpporunityDistribute.action", form, null, null, null);
		// the grid of the sales of the project picked, 阳光花园
		String grid = op("SaleOpporunityDistribute", "getJqGridData", "property", "unionSalesLine", "projectOid", "P30PRJ", "isAjaxEvent", "true");
		assertTrue(grid, grid.contains("\"salesName\":\"张销售\",\"leader\":\"false\",\"union\":\"true\"")
				&& grid.contains("\"salesName\":\"李置业\",\"leader\":\"true\",\"union\":\"false\""));
	}

	/**
	 * Two opportunities of a customer merged: the one kept is picked, the other chosen in the merge
	 * dialog (its sales and queue numbers counted by the given SQL, none here); on saving, the merged
	 * customer becomes a contact of the kept one and its opportunity goes.
	 */
	@Test
	public void opportunitiesMerged() throws Throwable {
		String keep = SalesFixture.saleOpportunity("W1GHB-K", "合并甲", "13977710001");
		String merged = SalesFixture.saleOpportunity("W1GHB-M", "合并乙", "13977710002");
		op("OpporunityMerge", "create");
		op("OpporunityMerge", "changeProject", "model.oprValueObject.project", "P30PRJ");
		SalesFixture.type("OpporunityMerge", "saleOpporunity", "SaleOpporunity", "voucherID", keep);
		assertEquals("{\"returnValue\":\"true\",\"errors\":[]}", op("OpporunityMerge", "chooseSaleOpporunity", "isUiEvent", "true", "oids", merged).trim());
		assertNull(error(op("OpporunityMerge", "save", "model.oprValueObject.voucherID", "W1GHB-T", "model.oprValueObject.project", "P30PRJ")));
		assertEquals(Arrays.asList("合并乙", "13977710002,13977710002"), rows("select l.FNAME, l.FLINKTEL from TCUSTOMERCONTACTLINE l join TSALEOPPORUNITY o on o.FCUSTOMER = l.FPARENT"
				+ " where o.FOID = ?", keep).get(0));
		assertEquals(0, ((Number) one("select count(*) from TSALEOPPORUNITY where FOID = ?", merged)).intValue());
	}

	/**
	 * The merge's lines (the opportunities chosen in its dialog) are the rows of its form's grid: read from the grid and
	 * posted back as the page posts them, the chosen opportunity is merged into the kept one.
	 */
	@Test
	public void opportunityMergedThroughItsGrid() throws Throwable {
		String keep = SalesFixture.saleOpportunity("W2NHB-K", "合并丙", "13922920001");
		String merged = SalesFixture.saleOpportunity("W2NHB-M", "合并丁", "13922920002");
		op("OpporunityMerge", "create");
		op("OpporunityMerge", "changeProject", "model.oprValueObject.project", "P30PRJ");
		SalesFixture.type("OpporunityMerge", "saleOpporunity", "SaleOpporunity", "voucherID", keep);
		op("OpporunityMerge", "chooseSaleOpporunity", "isUiEvent", "true", "oids", merged);
		JSONArray lines = gridRows("OpporunityMerge", "opporunityMergeLine");
		assertNull(saveWithGrid("OpporunityMerge", "opporunityMergeLine", lines, "model.oprValueObject.voucherID", "W2NHB-T",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList("合并丁", "13922920002,13922920002"), rows("select l.FNAME, l.FLINKTEL from TCUSTOMERCONTACTLINE l join TSALEOPPORUNITY o on o.FCUSTOMER = l.FPARENT"
				+ " where o.FOID = ?", keep).get(0));
		assertEquals(0, ((Number) one("select count(*) from TSALEOPPORUNITY where FOID = ?", merged)).intValue());
	}

	/** A follow-up's rooms to see (待看房源), picked into its lines and posted back from its form's grid as the page posts them, are saved with the follow-up. */
	@Test
	public void roomToSeeKeptThroughItsGrid() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W2NGJ-K", "跟进丙", "13922920003");
		SalesFixture.building("W2NGJ");
		op("SaleOpporunityTrace", "create", "saleOpporunityOid", opp);
		op("SaleOpporunityTrace", "saveStaySeeLineVO", "isUiEvent", "true", "oids", "W2NGJ201");
		SalesFixture.select("SaleOpporunityTrace", "traceTypeNew", "FollowType", "P30FT5");
		JSONArray lines = gridRows("SaleOpporunityTrace", "staySeeLine");
		assertNull(saveWithGrid("SaleOpporunityTrace", "staySeeLine", lines));
		assertEquals(Arrays.asList(Arrays.asList("W2NGJ201")), rows("select l.FROOM from TSTAYSEELINE l join TSALEOPPORUNITYTRACE t on t.FOID = l.FPARENT"
				+ " where t.FSALEOPPORUNITY = ?", opp));
	}

	/** The form's media line chosen through its prompt (mediaLine): the prompt lists the line of the test's own media, the chosen line is saved. */
	@Test
	public void mediaLineChosenThroughItsPrompt() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KHW6H", "媒体一", "13900006801");
		exec("INSERT INTO TADVERTISINGMEDIA (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W6HMD1', 3, '_DefaultCompanyOId', 'W6HMD1', '户外W6H')",
				"INSERT INTO TADVERTISINGMEDIALINE (FOID, FSTATUS, FCOMPANYOID, FLINENAME, FPARENT) VALUES ('W6HML1', 3, '_DefaultCompanyOId', '路牌W6H', 'W6HMD1')");
		String node = "BFPID000000LFY0001$SaleOpporunity";
		op("SaleOpporunity", "modify", "nodeCode", node, "oid", opp);
		String prompt = op("Prompt", "initial", "MClassCode", "AdvertisingMediaLine", "activitycode", "SaleOpporunity", "property", "lineName", "relation", "mediaLine");
		assertTrue(prompt, prompt.matches("(?s).*value=\"W6HML1\"/></td><td><a [^>]*>路牌W6H</a></td><td>户外W6H</td>.*"));
		op("Prompt", "select", "oid", "W6HML1", "activitycode", "SaleOpporunity", "relation", "mediaLine");
		assertNull(error(op("SaleOpporunity", "save", "nodeCode", node)));
		assertEquals("W6HML1", one("select FMEDIALINE from TSALEOPPORUNITY where FOID = ?", opp));
	}

	/**
	 * The sale groups' list filtered by the CRM permission (QueryHelperCRMAspect): of two groups, the signed-in
	 * user's staff (张销售) a member of the first only, the list shows the first.
	 */
	@Test
	public void saleGroupListLimitedToTheUsersGroups() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FOPPORUNITYTYPE) VALUES"
				+ " ('W5R5BSG1', 3, '_DefaultCompanyOId', 'W5R5B-G1', 'W5R5B甲组', 'P30PRJ', 1), ('W5R5BSG2', 3, '_DefaultCompanyOId', 'W5R5B-G2', 'W5R5B乙组', 'P30PRJ', 1)",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP) VALUES"
						+ " ('W5R5BSGM1', 3, '_DefaultCompanyOId', 'W5R5BSG1', 'P30STAFF1', '张销售', true), ('W5R5BSGM2', 3, '_DefaultCompanyOId', 'W5R5BSG2', 'P30STAFF2', '李置业', true)");
		String list = op("A_SaleGroup", "initial", "pageSize", "1000");
		assertTrue(list, list.contains("W5R5B-G1"));
		assertTrue(list.contains("W5R5B-G2") ? "W5R5B-G2 listed" : "", !list.contains("W5R5B-G2"));
	}

	/**
	 * The opportunity's sales picker (setQeruySchemeParam on sales, then the Prompt on SaleGroupMemberLine) lists the
	 * member lines of the project's groups: a line of a group of the test's own, of the user's staff 张销售, is listed.
	 */
	@Test
	public void salesPickerListsTheGroupsMemberLines() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KHW5R5C", "W5R5C客户", "13900005531");
		exec("INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FOPPORUNITYTYPE) VALUES ('W5R5CSG1', 3, '_DefaultCompanyOId', 'W5R5C-G1', 'W5R5C甲组', 'P30PRJ', 1)",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP) VALUES ('W5R5CSGM1', 3, '_DefaultCompanyOId', 'W5R5CSG1', 'P30STAFF1', 'W5R5C张', true)");
		String node = "BFPID000000LFY0001$SaleOpporunity";
		op("SaleOpporunity", "modify", "nodeCode", node, "oid", opp);
		op("SaleOpporunity", "setQeruySchemeParam", "component", "sales", "isAjaxEvent", "true");
		String prompt = op("Prompt", "initial", "MClassCode", "SaleGroupMemberLine", "activitycode", "SaleOpporunity", "pageSize", "1000");
		assertTrue(prompt, prompt.matches("(?s).*value=\"W5R5CSGM1\"/></td><td><a [^>]*>张销售</a></td><td>W5R5C张</td><td>W5R5C甲组</td>.*"));
	}

	/**
	 * An opportunity saved again has its phase counted anew (SaleOpporunityDomain.queryOpporunitySalePhaseCon, 5 s after the save):
	 * the sale phase of one with a valid 小订 (4) and the rental phase of one with a valid lease signing (9) are both kept.
	 */
	@Test
	public void savedOpportunitiesKeepTheirSaleAndRentalPhases() throws Throwable {
		String sold = SalesFixture.saleOpportunity("W9PHKH1", "阶段甲", "13900092001");
		String rented = SalesFixture.saleOpportunity("W9PHKH2", "阶段乙", "13900092002");
		exec("INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEOPPORUNITY, FSALEVOUCHERTYPE) VALUES ('W9PHSV1', 3, '_DefaultCompanyOId', 'P30PRJ', '"
				+ sold + "', 1)", "INSERT INTO TRENTSIGNNING (FOID, FSTATUS, FCOMPANYOID, FSALEOPPORUNITY) VALUES ('W9PHRS1', 3, '_DefaultCompanyOId', '" + rented + "')");
		String node = "BFPID000000LFY0001$SaleOpporunity";
		for (String opp : new String[] { sold, rented }) {
			op("SaleOpporunity", "modify", "nodeCode", node, "oid", opp);
			assertNull(error(op("SaleOpporunity", "save", "nodeCode", node)));
		}
		Thread.sleep(9000);
		assertEquals(Arrays.asList(4, 9), Arrays.asList(((Number) one("select FOPPORUNITYSALEPHASE from TSALEOPPORUNITY where FOID = ?", sold)).intValue(),
				((Number) one("select FOPPORUNITYSALEPHASE from TSALEOPPORUNITY where FOID = ?", rented)).intValue()));
	}

	/**
	 * 商机分配 of two opportunities at once (saleOpporunityOids): they go to 李置业 of 销售二组, while a third opportunity, not
	 * distributed, keeps its manager (经办人).
	 */
	@Test
	public void batchDistributionLeavesOtherOpportunitiesAlone() throws Throwable {
		String first = SalesFixture.saleOpportunity("W9DBKH1", "批分甲", "13900093001");
		String second = SalesFixture.saleOpportunity("W9DBKH2", "批分乙", "13900093002");
		String other = SalesFixture.saleOpportunity("W9DBKH3", "批分丙", "13900093003");
		exec("UPDATE TSALEOPPORUNITY SET FGESTOR = 'P30STAFF2' WHERE FOID = '" + other + "'");
		op("SaleOpporunityDistribute", "create", "saleOpporunityOid", first + "," + second);
		Map<String, String> form = new java.util.LinkedHashMap<String, String>();
		form.put("operation", "save");
		form.put("activitycode", "SaleOpporunityDistribute");
		form.put("JsonDataSrc_unionSalesLine", "[{\"sales\":\"P30STAFF2\",\"salesName\":\"李置业\",\"saleGroup\":\"P30SG2\",\"saleGroupName\":\"销售二组\","
				+ "\"leader\":true,\"union\":\"false\"}]");
		assertNull(error(org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/SaleOpporunityDistribute.action", form, null, null, null).body));
		assertEquals(Arrays.asList(Arrays.asList("P30STAFF2"), Arrays.asList("P30STAFF2")),
				rows("select FSALES from TSALEOPPORUNITY where FOID in (?, ?)", first, second));
		assertEquals(Arrays.asList("P30STAFF1", "P30STAFF2"), rows("select FSALES, FGESTOR from TSALEOPPORUNITY where FOID = ?", other).get(0));
	}

	/** A follow-up cancelled (作废): its opportunity's last contact goes back to the opportunity's own latest remaining follow-up, not another's. */
	@Test
	public void cancelledFollowUpGivesBackTheOpportunitysOwnLastContact() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W9TRKH1", "跟进甲", "13900094001");
		String other = SalesFixture.saleOpportunity("W9TRKH2", "跟进乙", "13900094002");
		exec("INSERT INTO TSALEOPPORUNITYTRACE (FOID, FSTATUS, FCOMPANYOID, FSALEOPPORUNITY, FTRACEDATE, FTRACECONTENT) VALUES"
				+ " ('W9TR1', 3, '_DefaultCompanyOId', '" + opp + "', '2029-01-01 10:00:00', '甲的早先跟进'),"
				+ " ('W9TR2', 3, '_DefaultCompanyOId', '" + opp + "', '2029-02-01 10:00:00', '甲的最近跟进'),"
				+ " ('W9TR3', 3, '_DefaultCompanyOId', '" + other + "', '2029-03-01 10:00:00', '乙的跟进')");
		op("SaleOpporunityTrace", "initial");
		assertNull(error(op("SaleOpporunityTrace", "cancel", "oid", "W9TR2")));
		assertEquals("甲的早先跟进", one("select FLASTCONTACTCONTENT from TSALEOPPORUNITY where FOID = ?", opp));
	}
}
