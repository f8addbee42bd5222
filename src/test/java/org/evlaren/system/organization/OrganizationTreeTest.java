package org.evlaren.system.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.Test;

/**
 * The organisation screen's tree is the tree of all org units: the signed-in
 * user's company at its top (read by its own structure code), its departments under it.
 */
public class OrganizationTreeTest {

	@Test
	public void theTreeShowsTheCompanyAndItsDepartments() throws Throwable {
		WebSupport.start();
		Screens.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('DEPT_ORGTREE', 'OT01', '审计部', '0001Z001', 2, 1, 3, '_DefaultCompanyOId')");
		Screens.open("OrganizationMnt");
		String top = Screens.ajax("OrganizationMnt", "getZTreeNodes", "isAjaxEvent", "true");
		assertTrue(top, top.contains("\"oid\":\"_DefaultCompanyOId\"") && top.contains("\"type\":\"company\""));
		String under = Screens.ajax("OrganizationMnt", "getZTreeNodes", "isAjaxEvent", "true", "struId", "0001");
		assertTrue(under, under.contains("\"oid\":\"DEPT_ORGTREE\"") && under.contains("\"pId\":\"0001\""));
	}

	/** A department is kept under the company from the tree screen (node, create, save) with its creator; the company becomes a branch. */
	@Test
	public void aDepartmentIsSavedUnderTheCompany() throws Throwable {
		WebSupport.start();
		Screens.open("OrganizationMnt");
		Screens.ajax("OrganizationMnt", "getZTreeNodes", "isAjaxEvent", "true");
		Screens.post("OrganizationMnt", "clickNode", "struId", "0001");
		Screens.post("OrganizationMnt", "create", "type", "department");
		String saved = Screens.post("OrganizationMnt", "save", "model.oprValueObject.code", "OD15", "model.oprValueObject.name", "质量部十五").body;
		assertEquals(saved, "2|_DefaultCompanyOId|_DefaultUserOID001|8", Screens.value("select FTYPE || '|' || FCOMPANYOID || '|' || FCREATOR || '|' || LENGTH(FSTRUID)"
				+ " from TORGUNIT where FCODE = 'OD15' and FNAME = '质量部十五' and FSTRUID like '0001%'"));
		assertEquals(Boolean.FALSE, Screens.value("select FLEAF from TORGUNIT where FSTRUID = '0001'"));
	}

	/** Position categories and the positions under them are kept on their screens; a repeated code refused. */
	@Test
	public void positionsAreKeptUnderTheirCategory() throws Throwable {
		WebSupport.start();
		Screens.open("PositionCatMnt");
		Screens.post("PositionCatMnt", "create");
		Screens.post("PositionCatMnt", "save", "model.oprValueObject.code", "PC12", "model.oprValueObject.name", "工程技术类");
		Object cat = Screens.value("select FOID from TPOSITIONCAT where FCODE = 'PC12' and FNAME = '工程技术类'");
		assertNotNull(cat);
		Screens.post("PositionCatMnt", "create");
		String again = Screens.post("PositionCatMnt", "save", "model.oprValueObject.code", "PC12", "model.oprValueObject.name", "管理类").body;
		assertTrue(again, again.contains("该编码[PC12]已经存在，不能重复!"));

		Screens.open("PositionMnt");
		Screens.post("PositionMnt", "create");
		Screens.post("PositionMnt", "save", "model.oprValueObject.code", "PS12", "model.oprValueObject.name", "土建工程师",
				"model.oprValueObject.positionCat.oid", cat);
		assertEquals(cat, Screens.value("select FPOSITIONCAT from TPOSITION where FCODE = 'PS12' and FNAME = '土建工程师'"));
	}

	/** A staff member is kept in a department from the staff screen; without a cellphone refused. */
	@Test
	public void aStaffMemberIsKeptInADepartment() throws Throwable {
		WebSupport.start();
		Screens.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('DEPT_STAFF12', 'ST12', '工程部十二', '0001Z012', 2, 1, 3, '_DefaultCompanyOId')");
		Screens.open("StaffMnt");
		Screens.post("StaffMnt", "create");
		String refused = Screens.post("StaffMnt", "save", "model.oprValueObject.code", "S1201", "model.oprValueObject.name", "冯十二",
				"model.oprValueObject.department.oid", "DEPT_STAFF12").body;
		assertTrue(refused, refused.contains("人员手机号码不能为空,请核实！"));
		Screens.post("StaffMnt", "save", "model.oprValueObject.code", "S1201", "model.oprValueObject.name", "冯十二",
				"model.oprValueObject.department.oid", "DEPT_STAFF12", "model.oprValueObject.cellphone", "13800001212");
		assertEquals("冯十二|DEPT_STAFF12|13800001212",
				Screens.value("select TNAME || '|' || TDEPARTMENTOID || '|' || FCELLPHONE from TSYSCORESTAFF where TCODE = 'S1201'"));
	}

	/** The organisation list (report) shows a post under its department and company; the company is required. */
	@Test
	public void theOrgListShowsAPostUnderItsDepartment() throws Throwable {
		WebSupport.start();
		Screens.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('DEPT_OL12', 'OL12', '研发部十二', '0001Z212', 2, 0, 3, '_DefaultCompanyOId'),"
				+ " ('POST_OL12', 'OL1201', '架构师十二', '0001Z2120001', 3, 1, 3, '_DefaultCompanyOId')");
		// a post is a firm position: its own row beside the org unit's (every listing of org units loads it)
		Screens.sql("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('POST_OL12', 'OL1201', '架构师十二', 3, '_DefaultCompanyOId')");
		WebSupport.Response r = WebSupport.get(Screens.client(), "/activity?activityCode=VirtualMain&nodeCode=MENU_OrgUnitList%24OrgUnitList");
		WebSupport.get(Screens.client(), "/" + java.net.URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&"));
		assertTrue(Screens.post("OrgUnitList", "search", "virtual", "true", "isUiEvent", "true").body.contains("公司不能为空！"));
		Screens.post("OrgUnitList", "search", "virtual", "true", "isUiEvent", "true", "company", "_DefaultCompanyOId", "hasSub", "1");
		Screens.ajax("OrgUnitList", "getJqGridModel", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		// the grid's data is written in GBK
		String rows = new String(Screens.download("OrgUnitList", "getJqGridData", "isAjaxEvent", "true", "property", ""), "GBK");
		assertTrue(rows, rows.contains("\"org2\":\"研发部十二\"") && rows.contains("\"orgFirm\":\"架构师十二\""));
	}

	/** A staff member's part-time position chosen (its line made with its department) and carried by the grid of the staff form to the save. */
	@Test
	public void partTimePositionSavedThroughTheGrid() throws Throwable {
		WebSupport.start();
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W4N_DEPT1', 'W4NOD1', 'W4N造价部', '0001W4N1', 2, 0, 3, '_DefaultCompanyOId'),"
				+ " ('W4N_POST1', 'W4NOP1', 'W4N兼职岗', '0001W4N10001', 3, 1, 3, '_DefaultCompanyOId')");
		ContractSupport.sql("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4N_POST1', 'W4NOP1', 'W4N兼职岗', 3, '_DefaultCompanyOId')");
		ContractSupport.op("StaffMnt", "create");
		ContractSupport.op("StaffMnt", "getOrgUnitInfo", "isUiEvent", "true", "oids", "W4N_POST1");
		ContractSupport.multipart("StaffMnt", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"partTimeInformation\",\"edit\":true}");
		String data = ContractSupport.multipart("StaffMnt", "getJqGridData", "isAjaxEvent", "true", "property", "partTimeInformation");
		Matcher line = Pattern.compile("\\{[^{}]*W4N兼职岗[^{}]*\\}").matcher(data);
		assertTrue(data, line.find());
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(line.group());
		assertTrue(line.group(), oid.find());
		assertEquals(null, ContractSupport.error(ContractSupport.multipart("StaffMnt", "save", "model.oprValueObject.code", "W4N-S01", "model.oprValueObject.name",
				"W4N冯", "model.oprValueObject.department.oid", "W4N_DEPT1", "model.oprValueObject.cellphone", "13800004401", "JsonDataSrc_partTimeInformation",
				"[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"remark\":\"W4N兼任\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N_POST1", "W4N_DEPT1", "W4N兼任")), ContractSupport.rows("select p.FPARTTIMEPOSITION, p.FPARTTIMEDEPARTMENT,"
				+ " p.FREMARK from TPARTTIMEINFORMATION p join TSYSCORESTAFF s on s.TOID = p.FPARENT where s.TCODE = 'W4N-S01'"));
	}

	/**
	 * A staff member's part-time line left without salary in the grid of the staff form, posted "false" as the check box column
	 * posts it; before, the column was a text column (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void partTimeLineWithoutSalaryInTheGrid() throws Throwable {
		WebSupport.start();
		ContractSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W6R4E_DEPT1', 'W6R4EOD1', 'W6R4E造价部', '0001W6R4E1', 2, 0, 3, '_DefaultCompanyOId'),"
				+ " ('W6R4E_POST1', 'W6R4EOP1', 'W6R4E兼职岗', '0001W6R4E10001', 3, 1, 3, '_DefaultCompanyOId')");
		ContractSupport.sql("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W6R4E_POST1', 'W6R4EOP1', 'W6R4E兼职岗', 3,"
				+ " '_DefaultCompanyOId')");
		ContractSupport.op("StaffMnt", "create");
		ContractSupport.op("StaffMnt", "getOrgUnitInfo", "isUiEvent", "true", "oids", "W6R4E_POST1");
		ContractSupport.multipart("StaffMnt", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"partTimeInformation\",\"edit\":true}");
		String data = ContractSupport.multipart("StaffMnt", "getJqGridData", "isAjaxEvent", "true", "property", "partTimeInformation");
		Matcher line = Pattern.compile("\\{[^{}]*W6R4E兼职岗[^{}]*\\}").matcher(data);
		assertTrue(data, line.find());
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(line.group());
		assertTrue(line.group(), oid.find());
		assertEquals(null, ContractSupport.error(ContractSupport.multipart("StaffMnt", "save", "model.oprValueObject.code", "W6R4E-S01", "model.oprValueObject.name",
				"W6R4E冯", "model.oprValueObject.department.oid", "W6R4E_DEPT1", "model.oprValueObject.cellphone", "13800006401", "JsonDataSrc_partTimeInformation",
				"[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"partTimeExistSalary\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W6R4E_POST1", false)), ContractSupport.rows("select p.FPARTTIMEPOSITION, p.FPARTTIMEEXISTSALARY"
				+ " from TPARTTIMEINFORMATION p join TSYSCORESTAFF s on s.TOID = p.FPARENT where s.TCODE = 'W6R4E-S01'"));
	}
}
