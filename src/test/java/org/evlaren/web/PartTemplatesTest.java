package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.evlaren.start.WebSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The exports and prints that fill a template of the web root's transferFiles folder, each run from its
 * screen as its page runs it (the administrator signed in), the workbook or document it hands out read back.
 */
public class PartTemplatesTest {

	static final String COMPANY = "_DefaultCompanyOId";

	private static JobScreens ui;

	private static Object adminStaff;

	/**
	 * The administrator signed in as the staff WAR7管理员 of the department WAR7部门 (the prints name the user's staff), and a
	 * project of its own.
	 */
	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WAR7D', 'WAR7D', 'WAR7部门', '00019797', 2, 1, 3, ?)",
				COMPANY);
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WAR7POS', 'WAR7POS', 'WAR7专员', '000197970001', 3,"
				+ " 1, 3, ?)", COMPANY);
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FSUPERORGUNIT) VALUES ('WAR7POS', 'WAR7POS',"
				+ " 'WAR7专员', '000197970001', 3, 1, 3, ?, 'WAR7D')", COMPANY);
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID, FFIRMPOSITION) VALUES ('WAR7S1', 'WAR7S1', 'WAR7管理员', 3, ?,"
				+ " 'WAR7D', 'WAR7POS')", COMPANY);
		adminStaff = JobScreens.value("select FSTAFF from TUSER where FOID = '_DefaultUserOID001'");
		exec("UPDATE TUSER SET FSTAFF = 'WAR7S1' WHERE FOID = '_DefaultUserOID001'");
		ui = new JobScreens(WebSupport.signIn("admin", "admin"));
		// a project (its code its oid) with a subject of its account, the subject's costs, and a contract on it
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WAR7P', 'WAR7P', 'WAR7项目', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WAR7SUP', 'WAR7SUP', 'WAR7建设公司', 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTACCOUNT (FOID, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('WAR7ACC', 'WAR7P', 3, 1, ?)", COMPANY);
		exec("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FPROJECT, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES"
				+ " ('WAR7L1', 'WAR7ACC', 'WAR7P', 'W01', 'WAR7土建', '9701', 1, 3)");
		exec("INSERT INTO TCOSTRECORDS (FSUBJECT, FPROJECT, FFINALCOST, FDYNAMICCOST, FCONTRACTCOST, FNONCONTRACTCOST) VALUES"
				+ " ('WAR7L1', 'WAR7P', 100000, 80000, 50000, 0)");
		exec("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FTITLE, FPROJECT, FPARTB, FORIGINALEFFECTIVEAMOUNT, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7HT1', 'WAR7-HT1', 'WAR7施工合同', 'WAR7P', 'WAR7SUP', 50000, 3, ?)", COMPANY);
		exec("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FAMOUNT) VALUES ('WAR7SL1', 'WAR7HT1', 'WAR7L1', 50000)");
	}

	@AfterClass
	public static void staffBack() throws Exception {
		exec("UPDATE TUSER SET FSTAFF = ? WHERE FOID = '_DefaultUserOID001'", adminStaff);
	}

	/** 011 业态 (PropertyType, a report): its rows exported through PropertyTypeTemplate.xlsx. */
	@Test
	public void propertyTypesExported() throws Throwable {
		exec("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID, FREMARK) VALUES"
				+ " ('WAR7PT1', 'WAR7-PT1', 'WAR7高层', '9701', 1, 3, '_DefaultCompanyOId', 'WAR7说明')");
		report("PropertyType", "name", "WAR7");
		Workbook wb = workbook("PropertyType", "exportReport", "true");
		assertEquals("WAR7-PT1|WAR7高层|有效|WAR7说明", row(wb, 0, 3));
	}

	/** 011 租赁业态 (RentPropertyTypeList, a report): its rows exported through the same PropertyTypeTemplate.xlsx. */
	@Test
	public void rentPropertyTypesExported() throws Throwable {
		exec("INSERT INTO TRENTPROPERTYTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7RPT1', 'WAR7-RPT1', 'WAR7商铺', '9702', 1, 3, ?)", COMPANY);
		report("RentPropertyTypeList", "name", "WAR7");
		assertEquals("WAR7-RPT1|WAR7商铺|有效|", row(workbook("RentPropertyTypeList", "exportReport", "true"), 0, 3));
	}

	/**
	 * 011 资产管理月报 (AssetManagementReport): AssetManagementReport.xlsx, its sheet named and its maker filled by the code; the
	 * rows and the query's period come from the report's service findAssetManagementReport, which no row serves yet (wave3 (a)).
	 */
	@Test
	public void assetManagementReportExported() throws Throwable {
		ui.open("VirtualMain&nodeCode=MENU_AssetManagementReport%24AssetManagementReport");
		Workbook wb = workbook("AssetManagementReport", "exportReport", "true", "srcactivitycode", "Virtual_AssetManagementReport");
		assertEquals("资产管理月报", wb.getSheetName(0));
		assertTrue(row(wb, 0, 3), row(wb, 0, 3).startsWith("制表人：WAR7管理员|制表日期："));
	}

	/** 011 认购合同一览表 (SubscribeContractSheet): SubscribeContractSheet.xls filled, its rows awaiting findSubscribeContractSheetPage. */
	@Test
	public void subscribeContractSheetExported() throws Throwable {
		ui.open("VirtualMain&nodeCode=MENU_SubscribeContractSheet%24SubscribeContractSheet");
		Workbook wb = workbook("SubscribeContractSheet", "exportReport", "true", "srcactivitycode", "Virtual_SubscribeContractSheet");
		assertEquals("认购合同一览表", wb.getSheetName(0));
		assertTrue(row(wb, 0, 3), row(wb, 0, 3).startsWith("制表人：WAR7管理员|制表日期："));
	}

	/** 014 合同台账 (ContractAccount): the contract's row through 合同台账.xlsx, its amounts formatted by the screen. */
	@Test
	public void contractLedgerExported() throws Throwable {
		report("ContractAccount", "contractID", "WAR7-HT1");
		Workbook wb = workbook("ContractAccount", "exportReport", "true");
		assertEquals("有效|WAR7项目|WAR7-HT1|WAR7施工合同||WAR7建设公司|50,000.00", cells(wb, 3, 7));
	}

	/** 014 实际成本分析 (ProjectSubjectCostAnalysis): the project's subjects through ProjectSubjectCostAnalysis.xlsx. */
	@Test
	public void subjectCostAnalysisExported() throws Throwable {
		report("ProjectSubjectCostAnalysis", "company", COMPANY, "project", "WAR7P", "year", "2030", "month", "6");
		Workbook wb = workbook("ProjectSubjectCostAnalysis", "exportReport", "true");
		assertEquals(" WAR7项目 实际成本分析", row(wb, 0, 0).substring(row(wb, 0, 0).indexOf(' ')));
		assertEquals("W01|WAR7土建", cells(wb, 3, 2));
	}

	/** 015 本期成本变动分析 (PeriodCostChangeQuery): the report's subjects through PeriodCostChangeQuery.xls. */
	@Test
	public void periodCostChangeExported() throws Throwable {
		report("PeriodCostChangeQuery", "company", COMPANY, "project", "WAR7P", "year", "2030", "month", "6");
		Workbook wb = workbook("PeriodCostChangeQuery", "exportReport", "true", "srcactivitycode", "Virtual_PeriodCostChangeQuery", "year", "2030",
				"month", "6", "projectName", "WAR7项目");
		assertEquals("WAR7项目 2030年6月本期成本变动分析", row(wb, 0, 0));
		assertEquals("1|WAR7土建|100,000.00", cells(wb, 3, 3));
		assertEquals("1|WAR7土建|100,000.00|0.00|0.00|0.00|0.00|0.00|0.00|0.00|0.00|50,000.00|0.00|0.00|0.00|0.00|50,000.00", row(wb, 0, 3));
	}

	/** 015 项目动态成本 (ProjectDynamicCostQuery): the report's subjects through 项目动态成本.xlsx. */
	@Test
	public void projectDynamicCostExported() throws Throwable {
		report("ProjectDynamicCostQuery", "company", COMPANY, "project", "WAR7P", "date", "2030-06-30");
		Workbook wb = workbook("ProjectDynamicCostQuery", "exportReport", "true", "srcactivitycode", "Virtual_ProjectDynamicCostQuery", "date",
				"2030-06-30", "projectName", "WAR7P");
		assertEquals("WAR7项目 项目动态成本表", row(wb, 0, 0).substring(row(wb, 0, 0).indexOf(' ') + 1));
		assertEquals("1|WAR7土建|100,000.00", cells(wb, 3, 3));
	}

	/** 015 本期成本变动分析 by contracts (PeriodCostChangeAnalysis): the subject and its contract through PeriodCostChangeAnalysis.xls. */
	@Test
	public void periodCostChangeAnalysisExported() throws Throwable {
		report("PeriodCostChangeAnalysis", "company", COMPANY, "project", "WAR7P", "dateType", "5", "status", "3");
		Workbook wb = workbook("PeriodCostChangeAnalysis", "exportReport", "true", "srcactivitycode", "Virtual_PeriodCostChangeAnalysis",
				"projectName", "WAR7项目", "startDate", "2030-01-01", "endDate", "2030-06-30");
		assertEquals("WAR7项目 本期成本变动分析（2030-01-01~2030-06-30）", row(wb, 0, 0));
		assertEquals("1|WAR7土建(W01)|50,000.00", cells(wb, 3, 3));
	}

	/** 014 付款开票明细表 (ContractPayBillAccount): the project's invoice of no contract, grouped by subject and supplier, through 付款开票明细表.xlsx. */
	@Test
	public void payBillLedgerExported() throws Throwable {
		exec("INSERT INTO TBILLVOUCHERMANAGER (FOID, FVOUCHERID, FPROJECT, FPARTB, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7FP1', 'WAR7-FP1', 'WAR7P', 'WAR7SUP', '2030-06-15', 3, ?)", COMPANY);
		exec("INSERT INTO TBILLVOUCHERMANAGERSHARELLINE (FOID, FPARENT, FAMOUNT, FINPUTTAX, FNOTAXAMOUNT, FPROJECTSUBJECT) VALUES"
				+ " ('WAR7FPL1', 'WAR7FP1', 1200, 200, 1000, 'WAR7L1')");
		report("ContractPayBillAccount", "company", COMPANY, "project", "WAR7P", "notShowContract", "1");
		Workbook wb = workbook("ContractPayBillAccount", "exportReport", "true");
		assertEquals("|WAR7建设公司|W01:WAR7土建", cells(wb, 3, 3).replaceFirst("^[^|]*", ""));
		assertEquals("1,200.00", cells(wb, 3, 7).split("\\|")[6]);
	}

	/** 021 考勤打卡记录 (SignInRecords): the month's rows of the report's grid, each day by its name, through SignInReportTemp.xlsx. */
	@Test
	public void signInRecordsExported() throws Throwable {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WAR7C', 'WAR7C', 'WAR7考勤公司', '9797', 1, 0, 3,"
				+ " 'WAR7C'), ('WAR7CA', 'WAR7CA', 'WAR7考勤部', '97970001', 2, 1, 3, 'WAR7C')");
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME) VALUES ('WAR7FP', 'WAR7FP', 'WAR7文员')");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID) VALUES ('WAR7CS1', 'WAR7CS1', 'WAR7甲', 3, 'WAR7C', 'WAR7CA')");
		exec("INSERT INTO TEMPLOYEESIGNINMANAGE (FOID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH) VALUES ('WAR7SM1', 3, 'WAR7C', 2024, 2)");
		exec("INSERT INTO TEMPLOYEESIGNINMANAGELINE (FOID, FPARENT, FINDEX, FDEPARTMENT, FFIRMPOSITION, FSIGNINSTAFF, FSIGNINDAYS, FDAY1, FDAY2) VALUES"
				+ " ('WAR7SML1', 'WAR7SM1', 1, 'WAR7CA', 'WAR7FP', 'WAR7CS1', 21, '0', '1')");
		report("SignInRecords", "company", "WAR7C", "year", "2024", "month", "2");
		Workbook wb = workbook("SignInRecords", "exportLine", "true", "year", "2024", "month", "2");
		assertEquals("2024年2月员工考勤打卡记录表", row(wb, 0, 0));
		assertEquals("1|WAR7考勤公司|WAR7考勤部|WAR7文员|WAR7甲|21|出勤|迟到", cells(wb, 3, 8));
	}

	/** 021 员工考勤管理 (EmployeeSignInManage): the sheet's lines as its grid shows them through EmployeeSignInManageTemp.xlsx. */
	@Test
	public void signInSheetExported() throws Throwable {
		exec("INSERT INTO TEMPLOYEESIGNINMANAGE (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH, FCREATOR, FVOUCHERDATE) VALUES"
				+ " ('WAR7SM2', 'WAR7-KQ2', 1, ?, 2024, 3, '_DefaultUserOID001', '2024-03-31')", COMPANY);
		exec("INSERT INTO TEMPLOYEESIGNINMANAGELINE (FOID, FPARENT, FINDEX, FDEPARTMENT, FSIGNINSTAFF, FSIGNINDAYS, FDAY1) VALUES"
				+ " ('WAR7SML2', 'WAR7SM2', 1, 'WAR7D', 'WAR7S1', 22, '1')");
		ui.open("EmployeeSignInManage");
		ui.post("EmployeeSignInManage", "modify", "oid", "WAR7SM2");
		ui.multipart("EmployeeSignInManage", "getJqGridModel", "isAjaxEvent", "true", "property", "employeeSignInManageLine", "tagParams",
				"{\"property\":\"employeeSignInManageLine\",\"pager\":\"pager\",\"edit\":true}");
		ui.multipart("EmployeeSignInManage", "getJqGridData", "isAjaxEvent", "true", "property", "employeeSignInManageLine");
		Workbook wb = workbook("EmployeeSignInManage", "exportLine", "true");
		assertEquals("2024年3月员工考勤管理", row(wb, 0, 0));
		assertEquals("WAR7管理员,WAR7S1,WAR7S1|31|迟到", cells(wb, 3, 6).replaceFirst("^[^|]*\\|[^|]*\\|[^|]*\\|", ""));
	}

	/** The attendance report WAR7-KQR1 of July 2043: a line of WAR7管理员 and an anomaly (迟到 on 7-03). */
	private static synchronized void signInReport() throws Exception {
		if (JobScreens.value("select FOID from TEMPLOYEESIGNINREPORT where FOID = 'WAR7SR1'") == null) {
			exec("INSERT INTO TEMPLOYEESIGNINREPORT (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH, FGESTOR, FVOUCHERDATE) VALUES"
					+ " ('WAR7SR1', 'WAR7-KQR1', 1, ?, 2043, 7, 'WAR7S1', '2043-07-31')", COMPANY);
			exec("INSERT INTO TEMPLOYEESIGNINREPORTLINE (FOID, FPARENT, FINDEX, FDEPARTMENT, FSIGNINSTAFF, FSIGNINDAYS, FREALATTEND, FATTENDANCEDAYS,"
					+ " FSALARYDAYS, FREMARK) VALUES ('WAR7SRL1', 'WAR7SR1', 1, 'WAR7D', 'WAR7S1', 22, 21, 21, 20, 'WAR7备注')");
			exec("INSERT INTO TSIGNINEXCEPTIONLINE (FOID, FPARENT, FINDEX, FDEPARTMENT, FSIGNINSTAFF, FSIGNINDATE, FSIGNINSTATUS, FREMARK) VALUES"
					+ " ('WAR7SEL1', 'WAR7SR1', 1, 'WAR7D', 'WAR7S1', '2043-07-03', 1, 'WAR7堵车')");
		}
	}

	/** 021 员工考勤统计 (EmployeeSignInReport), its lines: through EmployeeSignInReportDetailTemplate.xlsx. */
	@Test
	public void signInReportLinesExported() throws Throwable {
		signInReport();
		ui.open("EmployeeSignInReport");
		ui.post("EmployeeSignInReport", "modify", "oid", "WAR7SR1");
		Workbook wb = workbook("EmployeeSignInReport", "exportDailyReport", "true", "dataOperation", "employeeSignInReportLine");
		assertEquals("7月员工考勤统计表", row(wb, 0, 0).substring(row(wb, 0, 0).indexOf(' ') + 1));
		assertEquals("WAR7部门|WAR7管理员|22|21|21|22|20", cells(wb, 3, 7));
		assertEquals("经办人：WAR7管理员", cells(wb, 4, 1));
	}

	/** 021 员工考勤统计, the anomalies of the chosen reports: through kqycdj.xlsx. */
	@Test
	public void signInAnomaliesExported() throws Throwable {
		signInReport();
		ui.open("EmployeeSignInReport");
		Workbook wb = workbook("EmployeeSignInReport", "exportDailyReport", "true", "dataOperation", "employeeSignInReportTitle", "oids", "WAR7SR1");
		assertEquals("7月考勤异常明细表", row(wb, 0, 0));
		assertEquals("WAR7部门|WAR7管理员|2043-07-03|1|WAR7堵车", cells(wb, 3, 6).replaceFirst("^[^|]*\\|", ""));
	}

	/**
	 * 021 员工考勤统计's notice (printModelByExcel): kqycdj1.xls copied to the print folder, then written over by the notice (the
	 * company's head, the red line picture, the title, the anomalies by company); the path it answers read back.
	 */
	@Test
	public void signInNoticeWritten() throws Throwable {
		signInReport();
		ui.open("EmployeeSignInReport");
		String page = ui.post("EmployeeSignInReport", "printModelByExcel", "oids", "WAR7SR1").body;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[^\"']*temp_[^\"']*\\.xls").matcher(page);
		assertTrue(page, m.find());
		Workbook wb = WorkbookFactory.create(served(m.group()));
		assertEquals("2043年7月份考勤情况通报", row(wb, 0, 2).replaceAll("\\|+$", ""));
		assertEquals("|WAR7部门|WAR7管理员|7月3日|迟到|WAR7堵车", row(wb, 0, 5));
		assertEquals(1, wb.getAllPictures().size());
	}

	/** 021 人力资源统计 (HRStatistics), exportGrid: its title and maker's line read from HRStatistics_data.xlsx into the exported sheet. */
	@Test
	public void hrStatisticsExported() throws Throwable {
		report("HRStatistics", "year", "2038");
		ui.post("HRStatistics", "getCompanyStaffCount", "virtual", "true");
		ui.post("HRStatistics", "submitImageInfo", "virtual", "true", "imageData", "{}");
		String page = ui.post("HRStatistics", "exportToExcel", "virtual", "true", "grid", "true").body;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*HRStatistics_data\\.xlsx)\"").matcher(page);
		assertTrue(page, m.find());
		Workbook wb = WorkbookFactory.create(served(m.group(1)));
		java.util.Calendar now = java.util.Calendar.getInstance();
		String all = "";
		for (int r = 0; r <= wb.getSheetAt(0).getLastRowNum(); r++) {
			all += row(wb, 0, r) + "\n";
		}
		assertTrue(all, all.contains(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月人力资源统计表"));
		assertTrue(all, all.contains("制表人：WAR7管理员"));
	}

	/** 026 问题反馈 (ProblemFeedback), its report (reportDownLoad): ProblemFeedback_report.docx filled, a paragraph a project. */
	@Test
	public void problemReportWritten() throws Throwable {
		exec("INSERT INTO TPROBLEMFEEDBACK (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCONTENTREMARK, FPICTUREATTACHMENT, FCOMPANYOID) VALUES"
				+ " ('WAR7PF1', 'WAR7-PF1', 'WAR7P', 3, 'WAR7外墙渗水', '', ?)", COMPANY);
		ui.open("ProblemFeedback");
		XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(download("ProblemFeedback", "reportDownLoad", "oid", "WAR7PF1")));
		StringBuilder text = new StringBuilder();
		for (XWPFParagraph p : doc.getParagraphs()) {
			text.append(p.getText()).append('\n');
		}
		doc.close();
		assertTrue(text.toString(), text.toString().contains("巡检部门：WAR7部门\n") && text.toString().contains("\n（一）WAR7项目\n"));
	}

	/** 027 月度经营指标 (MonthBusinessTarget): its lines through MonthBusinessTargetLineReport.xlsx, its key nodes through MonthBusinessCruxNodeLineReport.xlsx. */
	@Test
	public void monthTargetLinesExported() throws Throwable {
		exec("INSERT INTO TMONTHBUSINESSTARGET (FOID, FVOUCHERID, FPROJECT, FYEAR, FMONTH, FTARGETPURPOSE, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7MBT', 'WAR7-MBT', 'WAR7P', 2041, 5, 1, 1, ?)", COMPANY);
		exec("INSERT INTO TMONTHBUSINESSTARGETLINE (FOID, FPARENT, FINDEX, FTARGETNAME, FTARGETNUMBER, FREMARK) VALUES ('WAR7MBTL', 'WAR7MBT', 1, 'WAR7回款', 100, 'WAR7说明')");
		exec("INSERT INTO TMONTHBUSINESSCRUXNODELINE (FOID, FPARENT, FINDEX, FCRUXNODEMATTER, FFINISHTYPE, FTARGETENDDATE) VALUES"
				+ " ('WAR7MBTC', 'WAR7MBT', 1, 'WAR7开盘', 1, '2041-05-20')");
		ui.open("MonthBusinessTarget");
		ui.post("MonthBusinessTarget", "modify", "oid", "WAR7MBT");
		Workbook lines = workbook("MonthBusinessTarget", "property", "monthBusinessTargetLine");
		assertEquals("WAR7回款|WAR7说明", cells(lines, 3, 9).replaceAll("^[^|]*\\|([^|]*)\\|.*\\|([^|]*)$", "$1|$2"));
		Workbook nodes = workbook("MonthBusinessTarget", "property", "monthBusinessCruxNodeLine");
		assertEquals("WAR7开盘", cells(nodes, 3, 2).replaceFirst("^[^|]*\\|", ""));
	}

	/** 029 营销二维码 (SaleQrCode): the title and the codes' pictures through SaleQrCodePrint.xls. */
	@Test
	public void saleQrCodesPrinted() throws Throwable {
		exec("INSERT INTO TSALEQRCODE (FOID, FVOUCHERID, FPROJECT, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('WAR7QR', 'WAR7-QR', 'WAR7P', 1, 1, ?)", COMPANY);
		exec("INSERT INTO TSALEQRCODELINE (FOID, FPARENT, FINDEX, FCODESTR, FCODEIMG) VALUES ('WAR7QRL', 'WAR7QR', 1, 'WAR7码', 'themes/ui2/design/images/redLine2.png:x')");
		ui.open("SaleQrCode");
		ui.post("SaleQrCode", "modify", "oid", "WAR7QR");
		Workbook wb = workbook("SaleQrCode", "exportReport", "true");
		assertTrue(row(wb, 0, 0), row(wb, 0, 0).startsWith("WAR7项目-") && row(wb, 0, 0).endsWith("二维码"));
		assertEquals(1, wb.getAllPictures().size());
	}

	/** 031 月度计划考核表 (CompanyMonthPlan): CompanyMonthPlanQuerySimpReport.xlsx with the month asked. */
	@Test
	public void companyMonthPlanExported() throws Throwable {
		report("CompanyMonthPlan", "company", COMPANY, "year", "2030", "month", "6");
		Workbook wb = workbook("CompanyMonthPlan", "srcactivitycode", "Virtual_CompanyMonthPlan", "year", "2030", "month", "6");
		assertEquals("2030年6月月度计划考核表", row(wb, 0, 0));
		assertTrue(wb.getSheetName(0), wb.getSheetName(0).startsWith("月度计划考核表_"));
	}

	/** 031 运营月报 (OperationMonthReport): OperationMonthReport.xls with the report's month and remark. */
	@Test
	public void operationMonthReportExported() throws Throwable {
		exec("INSERT INTO TOPERATIONMONTHREPORT (FOID, FVOUCHERID, FYEAR, FMONTH, FNEXTMONTHREMARK, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7OMR', 'WAR7-OMR', 2031, 4, 'WAR7下月重点', 1, ?)", COMPANY);
		ui.open("OperationMonthReport");
		ui.post("OperationMonthReport", "modify", "oid", "WAR7OMR");
		Workbook wb = workbook("OperationMonthReport", "exportReport", "true");
		assertEquals("2031年4月运营月报", row(wb, 0, 0));
		assertTrue(lines(wb), lines(wb).contains("下月说明|WAR7下月重点\n"));
	}

	/** 031 项目月报 (ProjectMonthReport): ProjectMonthReport.xls with the report's project and remark. */
	@Test
	public void projectMonthReportExported() throws Throwable {
		exec("INSERT INTO TPROJECTMONTHREPORT (FOID, FVOUCHERID, FPROJECT, FYEAR, FMONTH, FNEXTMONTHREMARK, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7PMR', 'WAR7-PMR', 'WAR7P', 2031, 4, 'WAR7项目下月', 1, ?)", COMPANY);
		ui.open("ProjectMonthReport");
		ui.post("ProjectMonthReport", "modify", "oid", "WAR7PMR");
		Workbook wb = workbook("ProjectMonthReport", "exportReport", "true");
		assertEquals("WAR7项目 项目月报", row(wb, 0, 0));
		assertTrue(lines(wb), lines(wb).contains("下月说明|WAR7项目下月\n"));
	}

	/** 031 部门月度计划 (MonthPlanAdjustInfo): the lines of its grid through MonthPlanAdjustLineReport.xls. */
	@Test
	public void monthPlanLinesExported() throws Throwable {
		exec("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7MA', 'WAR7-MA', 2031, 5, 'WAR7D', 'WAR7S1', 1, ?)", COMPANY);
		exec("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FLEAF, FSTRUID, FPROJECT, FRESPONSEDEPART, FCONTROLLEVEL, FPLANBEGINDATE, FPLANENDDATE,"
				+ " FTASKSCORE, FTASKSINGLEOID, FSTATUS, FCOMPANYOID) VALUES ('WAR7MAL', 'WAR7MA', 'WAR7交付准备', 1, '1001', 'WAR7P', 'WAR7D', 1,"
				+ " DATE '2031-05-02', DATE '2031-05-28', 0, 'WAR7MAL', 1, ?)", COMPANY);
		ui.open("MonthPlanAdjustInfo");
		ui.post("MonthPlanAdjustInfo", "modify", "oid", "WAR7MA");
		ui.multipart("MonthPlanAdjustInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"name\":\"monthPlanAdjustLine\",\"property\":\"monthPlanAdjustLine\",\"edit\":true}");
		ui.multipart("MonthPlanAdjustInfo", "getJqGridData", "isAjaxEvent", "true", "property", "monthPlanAdjustLine");
		Workbook wb = workbook("MonthPlanAdjustInfo", "printExportToExcel", "true");
		assertEquals("WAR7部门 2031年5月部门月度计划", row(wb, 0, 0));
		assertEquals("WAR7交付准备|WAR7项目", cells(wb, 3, 2));
	}

	/** 031 节点分布图 (PlanNodeMap): the project's nodes a month through PlanNodeMap.xls (the report's template). */
	@Test
	public void planNodeMapExported() throws Throwable {
		exec("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('WAR7TC', 'WAR7TC', 'WAR7总体', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPLANMANAGESYSTEMSET (FOID, FPROJECT, FSPECIALPLAN, FCOMPANYOID) VALUES ('WAR7PMS', 'WAR7P', 0, ?)", COMPANY);
		exec("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FSPECPLANTYPE, FPROJECT, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('WAR7PN', 'WAR7PN', 'WAR7节点计划', 1, 'WAR7TC', 'WAR7P', 10, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FTASKSINGLEOID, FSTRUID, FCONTROLLEVEL, FPLANENDDATE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('WAR7PNL', 'WAR7PNL', 'WAR7T1', 'WAR7PN', 'WAR7P', 'WAR7T1', '9701', 1, DATE '2029-05-20', 3, ?)", COMPANY);
		report("PlanNodeMap", "company", COMPANY, "year", "2029", "controlLevel", "1");
		Workbook wb = workbook("PlanNodeMap", "exportReport", "true");
		assertTrue(lines(wb), lines(wb).contains("\nWAR7项目|\\|\\|\\|\\|\\|\\|\\|\\|1|"));
	}

	/** 031 项目简报 (ProjectPlanFeedBack, exportDailyReport): 项目简报模板.xlsx with the project asked. */
	@Test
	public void projectBriefExported() throws Throwable {
		report("ProjectPlanFeedBack", "company", COMPANY, "project", "WAR7P");
		Workbook wb = workbook("ProjectPlanFeedBack", "exportDailyReport", "true", "srcactivitycode", "Virtual_ProjectPlanFeedBack");
		assertEquals("WAR7项目 项目简报", cells(wb, 0, 1));
	}

	/**
	 * 031 总体计划 (ProjectMasterPlan, printExportToExcel): the rows of its lines' grid through ProjectMasterPlanLineReport.xls, the line's
	 * task type, departments and staff among them (the grid's columns that getReportData reads).
	 */
	@Test
	public void masterPlanLinesExported() throws Throwable {
		exec("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WHR7SPT', 'WHR7SPT', 'WHR7土建类', 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WHR7PP', 'WHR7PP', 'WHR7总体计划', 1, 'WAR7P', 1, ?)",
				COMPANY);
		// the line's name and task type are also mapped as its task content and task type (the VO's aliases of them)
		exec("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FPROJECT, FTASKSINGLEOID, FSTRUID, FLEAF, FPLANTYPE, FPROJECTPLANTYPE,"
				+ " FTASKTYPE, FRESPONSEDEPART, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('WHR7PPL', 'WHR7PPL', 'WHR7主体施工', 'WHR7主体施工',"
				+ " 'WHR7PP', 'WAR7P', 'WHR7PPL', '0001', 1, 1, 'WHR7SPT', 'WHR7SPT', 'WAR7D', DATE '2032-03-01', DATE '2032-03-30', 1, ?)", COMPANY);
		exec("INSERT INTO TPROJECTPLANLINEDUTYPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('WHR7PPL', 'WAR7S1')");
		exec("INSERT INTO TPROJECTPLANLINECHECKPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('WHR7PPL', 'WAR7S1')");
		exec("INSERT INTO TPROJECTPLANLINE_DEPART (FPROJECTPLANLINE, FDEPART) VALUES ('WHR7PPL', 'WAR7D')");
		ui.open("ProjectMasterPlan");
		ui.post("ProjectMasterPlan", "modify", "oid", "WHR7PP");
		ui.multipart("ProjectMasterPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"name\":\"projectPlanLine\",\"property\":\"projectPlanLine\",\"edit\":true}");
		ui.multipart("ProjectMasterPlan", "getJqGridData", "isAjaxEvent", "true", "property", "projectPlanLine");
		Workbook wb = workbook("ProjectMasterPlan", "printExportToExcel", "true");
		assertEquals("1|WHR7主体施工|WHR7土建类|WAR7部门|WAR7管理员|WAR7管理员|WAR7部门|2032-03-01|2032-03-30", cells(wb, 3, 9));
	}

	/**
	 * 034 工作流监控 (WfMonitor printModel): the mails the monitor's search found, all its pages, through WfMonitorSimpReport.xlsx; after a
	 * search that found none, the template with no row (before, the monitor's page, stored only by a search with rows, was read as
	 * there: NullPointerException, no file).
	 */
	@Test
	public void workflowMonitorExported() throws Throwable {
		exec("INSERT INTO TWFBIZMAIL (FOID, FSRCOID, FACTIVITYNAME, FSUBJECT, FRECEIVETIME, FSTATUS, FCOMPANYOID) VALUES ('WHR7MAIL', 'WHR7SRC', 'WHR7审批',"
				+ " 'WHR7主题', CURRENT_TIMESTAMP, 1, ?)", COMPANY);
		ui.post("WfMonitor", "initial");
		String subject = "subjectMQC_WfBizMail_subjectMQC_WfBizMail_subject";
		ui.post("WfMonitor", "queryData", subject, "WHR7无此主题");
		Workbook none = WorkbookFactory.create(new ByteArrayInputStream(download("WfMonitor", "printModel", "printType", "excel")));
		assertTrue(lines(none), lines(none).startsWith("工作流监控\n") && !lines(none).contains("WHR7"));
		ui.post("WfMonitor", "queryData", subject, "WHR7主题");
		Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(download("WfMonitor", "printModel", "printType", "excel")));
		assertTrue(lines(wb), lines(wb).contains("\n1|") && cells(wb, 3, 4).endsWith("|WHR7审批|WHR7主题"));
	}

	/** 034 数据库清单 (A_SQLExcute printModel): every mapped model, its header row and properties through BMC_DB_template.xlsx. */
	@Test
	public void databaseListExported() throws Throwable {
		ui.open("A_SQLExcute");
		Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(download("A_SQLExcute", "printModel")));
		String lines = lines(wb);
		assertTrue(lines.substring(0, 500), lines.contains("序号|属性编码|属性名称|字段名|数据类型|枚举值|关联关系|关联模型\n") && lines.contains("\n模型: Sight/"));
	}

	/**
	 * The file of a link a screen answers: below the web root, or the absolute path the link holds when the code did not take
	 * the web root off it (the print folder, made as the web root's real path + "\\tmpmodel").
	 */
	static File served(String url) {
		String path = url.replaceFirst("^https?://[^/]+/*", "/");
		String web = new File("target/web-test/webapp").getAbsolutePath();
		File f = path.startsWith(web) ? new File(path) : new File(web, path);
		return f.exists() ? f : new File(f.getPath().replace(File.separator + "tmpmodel" + File.separator, "\\tmpmodel" + File.separator));
	}

	/** The rows of the first sheet, each "\n"-ended. */
	static String lines(Workbook wb) {
		StringBuilder b = new StringBuilder();
		for (int r = 0; r <= wb.getSheetAt(0).getLastRowNum(); r++) {
			b.append(row(wb, 0, r)).append('\n');
		}
		return b.toString();
	}

	/**
	 * A report opened from its menu leaf (activity VirtualMain), searched with these conditions; its grid's rows as JSON
	 * (getJqGridModel with the parameters of a tree grid, then getJqGridData, which queries and keeps the rows).
	 */
	static String report(String action, String... conditions) throws Exception {
		ui.open("VirtualMain&nodeCode=MENU_" + action + "%24" + action);
		String[] search = new String[conditions.length + 4];
		System.arraycopy(new String[] { "virtual", "true", "isAjaxEvent", "true" }, 0, search, 0, 4);
		System.arraycopy(conditions, 0, search, 4, conditions.length);
		ui.multipart(action, "search", search);
		ui.multipart(action, "getJqGridModel", "virtual", "true", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\","
				+ "\"edit\":false,\"expanded\":false,\"treeReader\":{\"id_field\":\"id\",\"level_field\":\"level\",\"parent_id_field\":\"parent\","
				+ "\"leaf_field\":\"isLeaf\",\"expanded_field\":\"expanded\"}}");
		return ui.multipart(action, "getJqGridData", "virtual", "true", "isAjaxEvent", "true", "property", "").body;
	}

	/** The workbook that a screen's printModel hands out (as Excel) with these parameters. */
	static Workbook workbook(String action, Object... params) throws Throwable {
		Object[] p = new Object[params.length + 4];
		System.arraycopy(params, 0, p, 0, params.length);
		p[params.length] = "printType";
		p[params.length + 1] = "excel";
		p[params.length + 2] = "virtual";
		p[params.length + 3] = "true";
		return WorkbookFactory.create(new ByteArrayInputStream(download(action, "printModel", p)));
	}

	/** The bytes an operation of a screen answers (a file it hands out). */
	static byte[] download(String action, String operation, Object... params) throws Exception {
		StringBuilder body = new StringBuilder("operation=" + operation + "&activitycode=" + action);
		for (int i = 0; i < params.length; i += 2) {
			body.append('&').append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
		}
		HttpURLConnection con = (HttpURLConnection) new URL(WebSupport.baseUrl() + "/" + action + ".action").openConnection();
		con.setRequestMethod("POST");
		con.setRequestProperty("Cookie", "JSESSIONID=" + ui.client.sessionCookie);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		con.setDoOutput(true);
		con.getOutputStream().write(body.toString().getBytes("UTF-8"));
		InputStream in = con.getInputStream();
		try {
			return IOUtils.toByteArray(in);
		} finally {
			in.close();
		}
	}

	/** The texts of the first n cells of a row of the first sheet, joined by "|". */
	static String cells(Workbook wb, int r, int n) {
		String[] c = (row(wb, 0, r) + "|||||||||||").split("\\|", -1);
		return String.join("|", java.util.Arrays.copyOf(c, n));
	}

	/** The texts of a row's cells (as shown), joined by "|". */
	static String row(Workbook wb, int sheet, int r) {
		Sheet s = wb.getSheetAt(sheet);
		Row row = s.getRow(r);
		StringBuilder b = new StringBuilder();
		DataFormatter f = new DataFormatter();
		for (int c = 0; row != null && c < row.getLastCellNum(); c++) {
			b.append(c > 0 ? "|" : "").append(row.getCell(c) == null ? "" : f.formatCellValue(row.getCell(c)));
		}
		return b.toString();
	}
}
