package org.evlaren.web;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.evlaren.crm.SalesFixture;
import org.evlaren.messagecenter.engine.webservice.MessageServiceTest;
import org.evlaren.messagecenter.engine.webservice.WsHarness;
import org.evlaren.start.WebSupport;
import org.junit.Test;

import net.sf.json.JSONArray;

/**
 * The print templates that the sales screens (004) and the channel app's services (005) open below the web root's
 * transferFiles/: each export or print run as its page runs it, the workbook or PDF it hands out
 * read back. The workbooks' list row is copied after itself (hidden) once per row of the list.
 */
public class TransferTemplatesTest {

	// ---- 004: the sales screens' exports (printModel with exportReport, exportLine or printProperty)

	/** The sale table's rooms (SaleTable, a building of its own) exported into ChooseHouseDataTemp.xls: one row per room. */
	@Test
	public void saleTableRoomsExported() throws Throwable {
		SalesFixture.building("W9R7S");
		exec("UPDATE TROOM SET FROOMSIDEAMOUNT = 0, FBUILDSIDEPRICE = 0 WHERE FBUILDING = 'W9R7S'");
		SalesFixture.report("SaleTable", "project", "P30PRJ", "building", "W9R7S");
		Sheet s = workbook("SaleTable", "printModel", "exportReport", "true", "printType", "excel");
		assertEquals("选房房屋数据", s.getSheetName());
		assertEquals("阳光花园 W9R7S楼 1 1 W9R7S-101 \\ 100 80 10000 1000000", cells(s, 2));
		assertEquals("W9R7S-202", cells(s, 5).split(" ")[4]);
	}

	/** The row-number report's rows (RowNumberReport, a row number of its own) exported into ChooseHouseCustomerDataTemp.xls. */
	@Test
	public void rowNumbersExported() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TROWNUMBER (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FBATCHNUMBER, FVOUCHERID, FVOUCHERDATE, FROWNUMBERFEES, FPAIDAMOUNT, FACTUALNUMBER, FCREATETIME)"
				+ " VALUES ('W9R7RN1', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R7BN', 'W9R7-PH1', '2031-05-06', 20000, 20000, 7, CURRENT_TIMESTAMP)",
				"INSERT INTO TBATCHNUMBER (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W9R7BN', 3, '_DefaultCompanyOId', 'W9R7BN', 'W9R7一批')",
				"INSERT INTO TEQUITYMENLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FNAME, FMOBILE, FCERTIFICATE) VALUES ('W9R7RNL1', 3, '_DefaultCompanyOId', 'W9R7RN1',"
						+ " 'W9R7排号客', '13900097001', '110105199001019701')");
		SalesFixture.report("RowNumberReport", "company", "_DefaultCompanyOId", "project", "P30PRJ", "batchNumber", "W9R7BN", "keyword", "W9R7-PH1");
		Sheet s = workbook("RowNumberReport", "printModel", "exportReport", "true", "printType", "excel");
		assertEquals("选房客户数据", s.getSheetName());
		assertEquals("有效 阳光花园 W9R7-PH1 W9R7排号客 13900097001", cells(s, 2).substring(0, cells(s, 2).indexOf(" 110105")));
	}

	/** A quotation's lines (A_Quotation, the line grid as loaded) exported into QuotationLineExport_template.xlsx, named after the quotation. */
	@Test
	public void quotationLinesExported() throws Throwable {
		SalesFixture.building("W9R7Q");
		op("A_Quotation", "create");
		op("A_Quotation", "saveQuotationLine", "isUiEvent", "true", "property", "quotationLine", "oids", "W9R7Q202");
		assertNull(error(op("A_Quotation", "save", "model.oprValueObject.voucherID", "W9R7-BJ1", "model.oprValueObject.quotationName", "W9R7报价")));
		assertNull(error(op("A_Quotation", "modify", "oid", one("select FOID from TQUOTATION where FVOUCHERID = 'W9R7-BJ1'"))));
		SalesFixture.gridRows("A_Quotation", "quotationLine");
		Sheet s = workbook("A_Quotation", "printModel", "exportLine", "true", "printType", "excel");
		assertEquals("W9R7报价", s.getSheetName());
		// the line's areas as their data type (a decimal) gives them
		assertEquals("W9R7Q楼,W9R7Q,W9R7Q 202,W9R7Q-202,W9R7Q202 90", cells(s, 3).substring(0, cells(s, 3).indexOf(" 72 ")));
	}

	/** A base price sheet's lines (A_BasePrice) exported into BasePriceLineExport_template.xlsx. */
	@Test
	public void basePriceLinesExported() throws Throwable {
		SalesFixture.building("W9R7D");
		op("A_BasePrice", "create");
		op("A_BasePrice", "saveBasePriceLine", "isUiEvent", "true", "property", "basePriceLine", "oids", "W9R7D201");
		assertNull(error(op("A_BasePrice", "save", "model.oprValueObject.voucherID", "W9R7-DJ1", "model.oprValueObject.quotationName", "W9R7底价")));
		assertNull(error(op("A_BasePrice", "modify", "oid", one("select FOID from TBASEPRICE where FVOUCHERID = 'W9R7-DJ1'"))));
		SalesFixture.gridRows("A_BasePrice", "basePriceLine");
		Sheet s = workbook("A_BasePrice", "printModel", "exportLine", "true", "printType", "excel");
		assertEquals("W9R7底价", s.getSheetName());
		// the line's areas as their data type (a decimal) gives them
		assertEquals("W9R7D楼,W9R7D,W9R7D 201,W9R7D-201,W9R7D201 100", cells(s, 3).substring(0, cells(s, 3).indexOf(" 80 ")));
	}

	/** The salesmen's reach-rate export (SalesPlanReachRateStaff) into ContractAccount.xls: its sheet, who made it and when. */
	@Test
	public void staffReachRateExported() throws Throwable {
		op("SalesPlanReachRateStaff", "initial", "virtual", "true");
		Sheet s = workbook("SalesPlanReachRateStaff", "printModel", "exportReport", "true", "printType", "excel");
		assertEquals("统计明细", s.getSheetName());
		assertEquals("制表人 张销售 制表日期 " + new SimpleDateFormat("yyyy/MM/dd").format(new Date()), cells(s, 0));
	}

	/**
	 * The plan reach rates of April 2031 exported into ProjectSalePlanExceReport.xls by the project's (per property type), the
	 * company's (per project) and the group's (per company) screen: the month's area, sale and receipt plans of W9R7金沙 (its
	 * company W9R7置业), in 10,000s, month and year.
	 */
	@Test
	public void planReachRatesExported() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W9R7CO', 'W9R7CO', 'W9R7置业', '9971', 1, 0, 3, 'W9R7CO')",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W9R7PRJ', 3, '_DefaultCompanyOId', 'W9R7P', 'W9R7金沙', true, true, '9971'),"
						+ " ('W9R7PRJ2', 3, 'W9R7CO', 'W9R7P2', 'W9R7金沙二期', true, true, '9972')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W9R7PA', 3, '_DefaultCompanyOId', 'W9R7PRJ'), ('W9R7PA2', 3, 'W9R7CO', 'W9R7PRJ2')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W9R7PA', 'P30STAFF1'), ('W9R7PA2', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FHOUSETYPE) VALUES ('W9R7PT', 3, '_DefaultCompanyOId', 'W9R7PT', 'W9R7洋房', true, 1)",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W9R7PSP', 3, '_DefaultCompanyOId', 'W9R7PRJ')",
				"INSERT INTO TPROJECTSALEPARAMETERPROJECTFORMATS (FPROJECTSALEPARAMETEROID, FPROPERTYTYPEOID) VALUES ('W9R7PSP', 'W9R7PT')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMSTATUS, FPROPERTYTYPE) VALUES ('W9R7R1', 3, '_DefaultCompanyOId', 'W9R7R1', '101', 'W9R7PRJ', 2, 'W9R7PT')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FVOUCHERID) VALUES ('W9R7JH', 3, '_DefaultCompanyOId', 'W9R7PRJ', 2031, 'W9R7JH'),"
						+ " ('W9R7JH2', 3, 'W9R7CO', 'W9R7PRJ2', 2031, 'W9R7JH2')",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROPERTYTYPE, FSALEPLANTYPE, FM04) VALUES"
						+ " ('W9R7JL1', 3, '_DefaultCompanyOId', 'W9R7JH', 'W9R7PT', 1, 500000), ('W9R7JL2', 3, '_DefaultCompanyOId', 'W9R7JH', 'W9R7PT', 2, 300000),"
						+ " ('W9R7JL3', 3, '_DefaultCompanyOId', 'W9R7JH', 'W9R7PT', 3, 50), ('W9R7JL4', 3, 'W9R7CO', 'W9R7JH2', NULL, 1, 600000),"
						+ " ('W9R7JL5', 3, 'W9R7CO', 'W9R7JH2', NULL, 2, 200000), ('W9R7JL6', 3, 'W9R7CO', 'W9R7JH2', NULL, 3, 60)");
		assertEquals("W9R7洋房 50 0 0 50 0 0 30 0 0 50 0 0 50 0 0 30 0 0", reachRates("SalesPlanReachRateProject", "项目计划达成率分析", "W9R7洋房", "project", "W9R7PRJ"));
		assertEquals("W9R7金沙 50 0 0 50 0 0 30 0 0 50 0 0 50 0 0 30 0 0", reachRates("SalesPlanReachRateCompany", "公司计划达成率分析", "W9R7金沙"));
		assertEquals("W9R7置业 60 0 0 60 0 0 20 0 0 60 0 0 60 0 0 20 0 0", reachRates("SalesPlanReachRateGroup", "公司计划达成率分析", "W9R7置业"));
	}

	/**
	 * The plan reach rates of May 2033 exported by the project's and the company's screen after their charts (getECharts keeps
	 * the month's and year's figures for the total row): W9R8金沙 has plans but no sale or receipt, so the total row's actuals
	 * are 0.
	 */
	@Test
	public void planReachRatesExportedAfterTheirCharts() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W9R8PRJ', 3, '_DefaultCompanyOId', 'W9R8P', 'W9R8金沙', true, true, '9981')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W9R8PA', 3, '_DefaultCompanyOId', 'W9R8PRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W9R8PA', 'P30STAFF1')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FVOUCHERID) VALUES ('W9R8JH', 3, '_DefaultCompanyOId', 'W9R8PRJ', 2033, 'W9R8JH')",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALEPLANTYPE, FM05) VALUES ('W9R8JL1', 3, '_DefaultCompanyOId', 'W9R8JH', 1, 500000),"
						+ " ('W9R8JL2', 3, '_DefaultCompanyOId', 'W9R8JH', 2, 300000), ('W9R8JL3', 3, '_DefaultCompanyOId', 'W9R8JH', 3, 50)");
		for (String report : new String[] { "SalesPlanReachRateProject", "SalesPlanReachRateCompany" }) {
			op(report, "initial", "virtual", "true");
			op(report, "search", "isUiEvent", "true", "company", "_DefaultCompanyOId", "year", "2033", "month", "5", "project", "W9R8PRJ");
			op(report, "getECharts", "isAjaxEvent", "true");
			Sheet s = workbook(report, "printModel", "exportReport", "true", "printType", "excel");
			String total = cells(s, s.getLastRowNum());
			assertEquals(total, "50 0 \\ 50 0 \\ 30 0 \\ 50 0 0 50 0 0 30 0 0", total.substring(total.indexOf(' ') + 1));
		}
	}

	/**
	 * The row named in a reach-rate report's export (April 2031), after its search and its two grids as its page runs them
	 * (not its charts, which planReachRatesExportedAfterTheirCharts runs).
	 */
	private static String reachRates(String report, String sheet, String name, Object... conditions) throws Throwable {
		op(report, "initial", "virtual", "true");
		java.util.List<Object> search = new java.util.ArrayList<Object>(java.util.Arrays.asList("isUiEvent", "true", "company", "_DefaultCompanyOId", "year", "2031",
				"month", "4"));
		search.addAll(java.util.Arrays.asList(conditions));
		op(report, "search", search.toArray());
		for (String kind : new String[] { "Sale", "Area" }) {
			SalesFixture.multipart(report, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"pager\":\"\",\"pageKey\":\"page" + kind + "\",\"property\":\"company"
					+ kind + "Line\",\"titleKey\":\"title" + kind + "\",\"dataKey\":\"company" + kind + "Data\",\"edit\":false,\"treeGrid\":false}");
			op(report, "getJqGridData", "isAjaxEvent", "true", "property", "company" + kind + "Line");
		}
		Sheet s = workbook(report, "printModel", "exportReport", "true", "printType", "excel");
		assertEquals(sheet, s.getSheetName());
		for (int r = 3; r <= s.getLastRowNum(); r++) {
			if (cells(s, r).startsWith(name + " ")) {
				return cells(s, r);
			}
		}
		throw new AssertionError(name + " not among the rows of the export");
	}

	/** A price table's lines (RoomPriceManager, two rooms chosen) exported into RoomPriceManageTemplate.xlsx. */
	@Test
	public void roomPricesExported() throws Throwable {
		SalesFixture.building("W9R7P");
		op("RoomPriceManager", "create");
		op("RoomPriceManager", "saveRoomPriceManagerLine", "roomOids", "W9R7P201,W9R7P202");
		Sheet s = workbook("RoomPriceManager", "printModel", "exportReport", "true", "printType", "excel");
		assertEquals("房间价格", s.getSheetName());
		assertEquals("201 100 80 100 0 0 11000 1100000 0 0 0 0 - 建筑单价基准", cells(s, 2));
		assertEquals("202", cells(s, 3).split(" ")[0]);
	}

	/**
	 * An area compensation (AreaCompensation) made from an area adjustment of room W9R7CZX201 (100 m2 measured at 102): its
	 * lines exported into AreaCompensationLineTemplate.xlsx.
	 */
	@Test
	public void areaCompensationLinesExported() throws Throwable {
		SalesFixture.building("W9R7CZX");
		exec("UPDATE TROOM SET FPRICETYPE = 1 WHERE FBUILDING = 'W9R7CZX'");
		String opp = SalesFixture.saleOpportunity("W9R7CKH", "W9R7补差客", "13900097002");
		SalesFixture.subscribed("W9R7CZX201", opp, "W9R7-QY");
		exec("INSERT INTO TADJUSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMAREASTATUS) VALUES"
				+ " ('W9R7AT', 3, '_DefaultCompanyOId', 'W9R7SC', 'W9R7实测', 'P30PRJ', 4)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('W9R7MN5', 3, '_DefaultCompanyOId', 'W9R7ZX', 'W9R7面积补差款', 2, 5)");
		op("AreaCompensationScheme", "create");
		assertNull(error(op("AreaCompensationScheme", "save", "model.oprValueObject.voucherID", "W9R7-FA", "model.oprValueObject.areaAdjustType.oid", "W9R7AT",
				"model.oprValueObject.calculateMethod", "3", "model.oprValueObject.handleMethod", "1")));
		op("AdjustRoomArea", "create");
		op("AdjustRoomArea", "saveAdujstRoomAreaLine", "isUiEvent", "true", "property", "adjustRoomAreaLine", "oids", "W9R7CZX201");
		JSONArray adjustLines = SalesFixture.gridRows("AdjustRoomArea", "adjustRoomAreaLine");
		adjustLines.getJSONObject(0).put("newBuildArea", "102");
		adjustLines.getJSONObject(0).put("newInnerArea", "80");
		assertNull(SalesFixture.saveWithGrid("AdjustRoomArea", "adjustRoomAreaLine", adjustLines, "model.oprValueObject.voucherID", "W9R7-TZ"));
		op("AreaCompensation", "create", "adjustOid", one("select FOID from TADJUSTROOMAREA where FVOUCHERID = 'W9R7-TZ'"));
		Sheet s = workbook("AreaCompensation", "printModel", "exportReport", "true", "printType", "excel");
		assertEquals("面积补差", s.getSheetName());
		assertEquals("W9R7-TZ W9R7-QY 认购 W9R7CZX-201 W9R7补差客 建筑单价基准 否 100 102 80 80 2.00% 22000 22000", cells(s, 2));
	}

	/** An external commission calculation's per-person totals (ExternalCommissionCalc, opened) exported into ExternalCommissionCalcTotalLineTemplate.xlsx. */
	@Test
	public void externalCommissionTotalsExported() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TEXTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FVOUCHERID, FVOUCHERDATE)"
				+ " VALUES ('W9R7WJ', 1, '_DefaultCompanyOId', 'P30PRJ', 3, 'W9R7-WJ1', '2031-03-31')",
				"INSERT INTO TEXTERNALCOMMISSIONCALCTOTALLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FCOMMISSIONPERSON, FCOMMISSIONTOTAL, FPAYOFFTOTAL,"
						+ " FREWARDTOTAL, FSHOULDTOTAL) VALUES ('W9R7WJT', 1, '_DefaultCompanyOId', 'W9R7WJ', 0, 'W9R7中介', 10000, 10000, 500, 10500)");
		assertNull(error(op("ExternalCommissionCalc", "modify", "oid", "W9R7WJ")));
		Sheet s = workbook("ExternalCommissionCalc", "printModel", "exportReport", "true", "printProperty", "totalline", "printType", "excel");
		assertEquals("外佣汇总", s.getSheetName());
		assertEquals("W9R7中介 10000 10000 - - 500 10500", cells(s, 2));
	}

	/** An internal commission calculation's lines (InternalCommissionCalc, opened) exported into InternalCommissionCalcLineTemplate.xlsx. */
	@Test
	public void internalCommissionLinesExported() throws Throwable {
		SalesFixture.building("W9R7N");
		exec("INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEVOUCHERTYPE, FVOUCHERID, FSALEROOMAMOUNT, FSALEOPPORUNITYDESC, FSALESDESC)"
				+ " VALUES ('W9R7NSV', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R7N201', 3, 'W9R7-NQY1', 1000000, 'W9R7内佣客', '张销售')",
				"INSERT INTO TINTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FVOUCHERID, FVOUCHERDATE)"
						+ " VALUES ('W9R7NJ', 1, '_DefaultCompanyOId', 'P30PRJ', 1, 'W9R7-NJ1', '2031-03-31')",
				"INSERT INTO TINTERNALCOMMISSIONCALCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FCONTRACTOID, FROOMNAME, FROOMCODE, FCOMMISSIONPERSON,"
						+ " FSHOULDCOMMISSIONVALUE, FINTERNALSETTLEBASETYPE, FINTERNALSETTLEBASE, FCOMMISSIONCALCULATETYPE, FCOMMISSIONVALUE, FSALEROOMAMOUNT)"
						+ " VALUES ('W9R7NJL', 1, '_DefaultCompanyOId', 'W9R7NJ', 0, 'W9R7NSV', '902', 'W9R7-902', 'W9R7提成员', 10000, 2, 1000000, 1, 1, 1000000)");
		assertNull(error(op("InternalCommissionCalc", "modify", "oid", "W9R7NJ")));
		Sheet s = workbook("InternalCommissionCalc", "printModel", "exportReport", "true", "printProperty", "line", "printType", "excel");
		assertEquals("内佣计算明细", s.getSheetName());
		assertEquals("W9R7-NQY1 201 W9R7N-201 W9R7提成员 10000 - 销售金额 1000000 比例 1 - - - - W9R7内佣客 张销售 1000000 - - -", cells(s, 2));
	}

	// ---- 005: the channel app's viewing confirmation (getChannelPdfFile), a PDF filled from its form

	/** One customer's confirmation filled from ChannelSureVoucher.pdf: the customer, the phone and the agent in their fields. */
	@Test
	public void oneCustomersViewingConfirmationFilled() throws Throwable {
		String text = channelPdf("{\"filingId\":\"W9R7BB1\",\"name\":\"W9R7 Lee\",\"mobile\":\"13900097011\",\"reportTime\":\"2031-05-06 10:00\","
				+ "\"takingDate\":\"2031-05-07 15:30\",\"projectName\":\"W9R7\",\"agentName\":\"W9R7Agent\",\"agentMobile\":\"13900097019\",\"supplierName\":\"W9R7 Realty\"}");
		assertTrue(text, text.contains("W9R7 Lee") && text.contains("13900097011") && text.contains("2031-05-07 15:30") && text.contains("W9R7Agent")
				&& text.contains("W9R7 Realty"));
	}

	/** Two customers' confirmation filled from moreCustomerSee.pdf: the count and the agent in its fields, the customers in its table. */
	@Test
	public void severalCustomersViewingConfirmationFilled() throws Throwable {
		String text = channelPdf("{\"filingId\":\"W9R7BB2\",\"projectName\":\"W9R7\",\"agentName\":\"W9R7Agent2\",\"saleName\":\"W9R7Sales\","
				+ "\"takingDate\":\"2031-05-08 09:00\",\"customers\":[{\"index\":1,\"name\":\"W9R7 Wang\",\"mobile\":\"13900097012\"},"
				+ "{\"index\":2,\"name\":\"W9R7 Zhao\",\"mobile\":\"13900097013\"}]}");
		assertTrue(text, text.contains("W9R7Agent2") && text.contains("W9R7Sales") && text.contains("2031-05-08 09:00"));
		assertTrue(text, text.contains("W9R7 Wang") && text.contains("13900097013"));
	}

	/** The text of the PDF that the service makes for the filing, fetched from where it answers it to be. */
	private static String channelPdf(String filing) throws Throwable {
		WsHarness.start();
		String r = WsHarness.http("POST", "/ws/wadl/message/invoke", "application/json", "{\"serviceCode\":\"getChannelPdfFile\",\"sessionID\":\""
				+ MessageServiceTest.wsSession("admin", "admin") + "\",\"serviceParamList\":[" + filing + "]}");
		Matcher path = Pattern.compile("\"newPath\":\"([^\"]+)\"").matcher(r);
		assertTrue(r, r.startsWith("200 ") && path.find());
		PDDocument pdf = PDDocument.load(http("GET", "/" + path.group(1), null));
		try {
			return new PDFTextStripper().getText(pdf);
		} finally {
			pdf.close();
		}
	}

	// ---- helpers

	/** The first sheet of the workbook that a screen's operation hands out. */
	private static Sheet workbook(String action, String operation, Object... more) throws Throwable {
		StringBuilder body = new StringBuilder("operation=" + operation + "&activitycode=" + action);
		for (int i = 0; i < more.length; i += 2) {
			body.append('&').append(URLEncoder.encode(String.valueOf(more[i]), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(more[i + 1]), "UTF-8"));
		}
		byte[] file = http("POST", "/" + action + ".action", body.toString());
		assertTrue(action + " handed out no workbook: " + new String(file, "UTF-8"), file.length > 0 && (file[0] == 'P' || file[0] == (byte) 0xD0));
		return WorkbookFactory.create(new ByteArrayInputStream(file)).getSheetAt(0);
	}

	/** The bytes of a request of the signed-in administrator (a form POST when there is a body). */
	private static byte[] http(String method, String path, String form) throws Throwable {
		HttpURLConnection con = (HttpURLConnection) new URL(WebSupport.baseUrl() + path).openConnection();
		con.setRequestMethod(method);
		con.setRequestProperty("Cookie", "JSESSIONID=" + SalesFixture.admin().sessionCookie);
		if (form != null) {
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			con.setDoOutput(true);
			OutputStream out = con.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		assertEquals(path, 200, con.getResponseCode());
		InputStream in = con.getInputStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		in.close();
		return b.toByteArray();
	}

	/** A row's cells as shown, parted by blanks ("-" for an empty cell). */
	private static String cells(Sheet s, int r) {
		Row row = s.getRow(r);
		StringBuilder sb = new StringBuilder();
		for (int c = 0; row != null && c < row.getLastCellNum(); c++) {
			String v = row.getCell(c) == null ? "" : new DataFormatter().formatCellValue(row.getCell(c));
			sb.append(c > 0 ? " " : "").append(v.isEmpty() ? "-" : v);
		}
		return sb.toString();
	}
}
