package org.evlaren.projectmanagement;

import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.grid;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The project master data (part 029) kept on its screens by the contract administrator (a staff
 * member granted the test's own sales project P37).
 */
public class ProjectJobsTest {

	public static final String PROJECT = "PRJ_37";

	private static boolean made;

	/** The sales project P37 the contract administrator is granted (made once). */
	@BeforeClass
	public static synchronized void salesProject() throws Throwable {
		ContractSupport.admin();
		if (made) {
			return;
		}
		made = true;
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES (?, 'P37', '江景苑', 1, 3, ?, 1)",
				PROJECT, "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA_37', ?, 3, ?)", PROJECT, "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PA_37', 'STAFF_HT')");
	}

	/** A new record of a screen with these values picked by their prompts (class, relation, oid...), then saved. */
	public static String saveNew(String action, String[] picks, Object... values) throws Throwable {
		op(action, "create");
		for (int i = 0; i < picks.length; i += 3) {
			pick(action, picks[i], picks[i + 1], picks[i + 2]);
		}
		return save(action, values);
	}

	public static final String[] NONE = {};

	/** A new room of the screen, its building typed by code into its prompt (other tests' buildings fill the prompt's first page). */
	static String room(String[] picks, Object... values) throws Throwable {
		op("A_Room", "create");
		for (int i = 0; i < picks.length; i += 3) {
			pick("A_Room", picks[i], picks[i + 1], picks[i + 2]);
		}
		op("Prompt", "findByProperty", "MClassCode", "Building", "activitycode", "A_Room", "relation", "building", "property", "code", "value", "JJY-B1");
		return save("A_Room", values);
	}

	/**
	 * A new project stops at the licence's project count; phases, investment types, land
	 * parcels, project staff and the project's breakdown are kept.
	 */
	@Test
	public void projects() throws Throwable {
		assertEquals("license文件未找到!", saveNew("A_Project", NONE, "code", "P38", "name", "江景苑二期"));
		assertEquals(null, row("select FOID from TPROJECT where FCODE = 'P38'"));
		// the list of projects, each with its total project
		String projects = op("A_Project", "initial");
		assertTrue(projects, projects.contains("江景苑") && projects.contains("滨江花园一期"));
		assertEquals(null, saveNew("ProjectPhase", NONE, "code", "PH-1", "name", "前期", "oprProjectStatus", "1"));
		assertEquals(null, saveNew("ProjectPhase", NONE, "code", "PH-3", "name", "在建", "oprProjectStatus", "3"));
		assertEquals(null, saveNew("InvestType", NONE, "code", "IT-1", "name", "自有资金"));
		assertEquals(null, saveNew("A_LandInformation", NONE, "code", "DK-01", "name", "江北地块", "landAcreage", "5000"));
		assertEquals(Arrays.asList("江北地块", "STAFF_HT", "DEPT_COST"),
				row("select FNAME, FGATHERER, FGATHERERDEPT from TPROJECTLANDINFORMATION where FCODE = 'DK-01'"));
		String list = op("ProjectPhase", "find");
		assertTrue(list, list.contains("前期") && list.contains("在建"));
		// a project member out of service needs the day he left
		String[] member = { "Project", "project", PROJECT, "Staff", "staff", "STAFF_HT" };
		assertEquals("B-PRJ-#PRJ#-000004:项目数据检查未通过！", saveNew("A_ProjectStaff", member, "code", "PS-1", "name", "张经办",
				"projectStaffStatus", "2").trim());
		assertEquals(null, save("A_ProjectStaff", "code", "PS-1", "name", "张经办", "projectStaffStatus", "1"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "STAFF_HT", 1)),
				rows("select FPROJECT, FSTAFF, FPROJECTSTAFFSTATUS from TPROJECTSTAFF where FPROJECT = ?", PROJECT));
		// the project's breakdown into its stages
		String[] project = { "Project", "project", PROJECT };
		assertEquals(null, saveNew("A_ProjectDecompose", project, "code", "PD-1", "name", "一期"));
		assertEquals(null, saveNew("A_ProjectDecompose", project, "code", "PD-2", "name", "二期"));
		assertEquals(Arrays.asList(Arrays.asList("PD-1", "一期"), Arrays.asList("PD-2", "二期")),
				rows("select FCODE, FNAME from TENGINEERINGDECOMPOSE where FPROJECT = ? order by FCODE", PROJECT));
	}

	/** The partners of the projects, each screen keeping its own role. */
	@Test
	public void partners() throws Throwable {
		assertEquals(null, saveNew("A_ProjectConstruction", NONE, "code", "PC-1", "name", "华建总承包"));
		assertEquals(null, saveNew("A_ProjectDesigner", NONE, "code", "PD-1", "name", "江城设计院"));
		assertEquals(null, saveNew("A_ProjectSupplier", NONE, "code", "PS-1", "name", "钢材供应商"));
		assertEquals(null, saveNew("A_ProjectPerambulator", NONE, "code", "PP-1", "name", "地勘院"));
		assertEquals(Arrays.asList(Arrays.asList("PC-1", 2), Arrays.asList("PD-1", 4), Arrays.asList("PP-1", 5), Arrays.asList("PS-1", 7)),
				rows("select FCODE, FCONTRUCTROLE from TPROJECTPARTNER where FCODE in ('PC-1', 'PD-1', 'PP-1', 'PS-1') order by FCODE"));
		String list = op("A_ProjectDesigner", "find");
		assertTrue(list, list.contains("江城设计院") && list.contains("地勘院"));
	}

	/**
	 * Buildings (a started building moves the project to the building phase from its
	 * earliest start), room models and rooms, named after project, building, unit and number
	 * (named again by the project's sale parameters); rooms only in sales projects; payment modes,
	 * sale fund items, sale QR codes and the project's settings.
	 */
	@Test
	public void buildingsAndRooms() throws Throwable {
		sql("INSERT INTO TPROJECTPHASE (FOID, FCODE, FNAME, FOPRPROJECTSTATUS, FSTATUS, FCOMPANYOID) VALUES ('PH_37A', 'PH-A', '前期', 1, 3, ?)",
				"_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTPHASE (FOID, FCODE, FNAME, FOPRPROJECTSTATUS, FSTATUS, FCOMPANYOID) VALUES ('PH_37B', 'PH-B', '在建', 3, 3, ?)",
				"_DefaultCompanyOId");
		sql("UPDATE TPROJECT SET FPROJECTPHASE = 'PH_37A' WHERE FOID = ?", PROJECT);
		String[] project = { "Project", "project", PROJECT };
		assertEquals(null, saveNew("A_Building", project, "code", "JJY-B1", "name", "1号楼", "startDate", "2026-03-01"));
		assertEquals(null, saveNew("A_Building", project, "code", "B2", "name", "2号楼", "startDate", "2026-05-01"));
		assertEquals(Arrays.asList(3, "PH_37A", "2026-03-01"), row("select ph.FOPRPROJECTSTATUS, p.FOLDPROJECTPHASE,"
				+ " convert(varchar(10), p.FBEGINDATE, 120) from TPROJECT p join TPROJECTPHASE ph on ph.FOID = p.FPROJECTPHASE where p.FOID = ?", PROJECT));
		assertEquals(null, saveNew("A_RoomModel", project, "code", "M1", "name", "三室两厅"));
		String model = (String) row("select FOID from TROOMMODEL where FCODE = 'M1'").get(0);
		String[] room = { "Project", "project", PROJECT, "RoomModel", "roomModel", model };
		Object[] values = { "name", "-", "code", "101", "unitCode", "1", "unitNo", "1", "layerNo", "1", "levelNo", "1", "buildArea", "120",
				"innerArea", "100" };
		assertEquals(null, room(room, values));
		assertEquals(Arrays.asList("江景苑-1号楼-1-101", 1), row("select FNAME, FROOMSTATUS from TROOM where FPROJECT = ?", PROJECT));
		// the project's sale parameters name its rooms again: project/building/number
		assertEquals(null, saveNew("A_ProjectSaleParameter", project, "code", "SP-1", "name", "江景苑销售参数", "roomCodeRule", "2",
				"roomNameSplitSign", "/"));
		assertEquals(Arrays.asList("江景苑/1号楼/101"), row("select FNAME from TROOM where FPROJECT = ?", PROJECT));
		for (String action : new String[] { "A_PaymentMode", "A_SaleFundItem", "SaleQrCode", "A_ProjectParamConfig" }) {
			assertEquals(action, null, saveNew(action, project, "code", "C-" + action, "name", action, "voucherID", "V-" + action));
		}
		assertEquals(null, saveNew("A_Orientation", NONE, "code", "OR-1", "name", "南北通透"));
		room[2] = ContractSupport.PROJECT;
		assertEquals("滨江花园一期项目不是销售项目，请核实！", room(room, values));
	}

	/** The CRM dictionaries, the contract-side project data and the customer-service set-up. */
	@Test
	public void dictionaries() throws Throwable {
		String[] project = { "Project", "project", PROJECT };
		String[][] data = { { "A_CustomerCharacter", "购房动机" }, { "A_LottoType", "摇号选房" }, { "A_MortagageDocument", "收入证明" },
				{ "A_ServiceFlow", "交房流程" }, { "A_CustomerRoom", "客户房屋" }, { "A_OpportunityArea", "城东片区" } };
		for (String[] d : data) {
			assertEquals(d[0], null, saveNew(d[0], project, "code", "D-" + d[0], "name", d[1]));
		}
		// sale reasons and places of a sales project chosen in the screen's project box
		assertEquals(null, saveNew("A_SaleFailureReason", NONE, "code", "SF-1", "name", "价格过高", "project", PROJECT));
		assertEquals(null, saveNew("A_SalePlace", NONE, "code", "SP-1", "name", "江景苑售楼处", "project", PROJECT));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "价格过高"), Arrays.asList(PROJECT, "江景苑售楼处")),
				rows("select FPROJECT, FNAME from TSALEFAILUREREASON union all select FPROJECT, FNAME from TSALEPLACE"));
		assertEquals(null, saveNew("A_AlterationType", NONE, "code", "AT-1", "name", "设计变更"));
		assertEquals(null, saveNew("A_ComplainLevel", NONE, "code", "CL-1", "name", "重大投诉"));
		assertEquals(null, saveNew("A_ServiceScope", project, "serviceScope", "公共区域保洁", "deposit", "20000"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "收入证明"), Arrays.asList(PROJECT, "交房流程"), Arrays.asList(PROJECT, "城东片区")),
				rows("select FPROJECT, FNAME from TMORTAGAGEDOCUMENT where FPROJECT = ? union all select FPROJECT, FNAME from TSERVICEFLOW where FCODE = 'D-A_ServiceFlow'"
						+ " union all select FPROJECT, FNAME from TCUSTOMERAREA", PROJECT));
		// the contract catalogue is a tree: a child of a node is numbered under it and makes it a branch
		assertEquals(null, saveNew("A_ContractCatalog", NONE, "code", "CC-1", "name", "总包类"));
		op("A_ContractCatalog", "clickNode", "struId", "1001");
		assertEquals(null, saveNew("A_ContractCatalog", NONE, "code", "CC-11", "name", "土建总包"));
		assertEquals(Arrays.asList(Arrays.asList("总包类", "1001", false), Arrays.asList("土建总包", "10011001", true)),
				rows("select FNAME, FSTRUID, FLEAF from TCONTRACTCATALOG order by FSTRUID"));
	}
	/** A service flow's step (the flow screen's line, checked for its name) is saved with the flow. */
	@Test
	public void serviceFlowKeepsItsSteps() throws Throwable {
		op("A_ServiceFlow", "create");
		pick("A_ServiceFlow", "Project", "project", PROJECT);
		op("A_ServiceFlow", "createDetail", "property", "serviceFlowLine");
		assertEquals(null, error(op("A_ServiceFlow", "saveDetail", "property", "serviceFlowLine", "model.oprDetailValueObject.name", "验房")));
		assertEquals(null, save("A_ServiceFlow", "code", "SFL-37", "name", "验房流程"));
		assertEquals(Arrays.asList("验房"), row("select l.FNAME from TSERVICEFLOWLINE l join TSERVICEFLOW f on f.FOID = l.FPARENT where f.FCODE = 'SFL-37'"));
	}

	/**
	 * A batch of two sales QR codes; a code registered with a room (the line's dialog, its room
	 * from the prompt) keeps the room.
	 */
	@Test
	public void qrCodeRegistersItsRoom() throws Throwable {
		// a room of no project (the project's own rooms are counted by buildingsAndRooms)
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('QR_ROOM37', 'QR-101', '9号楼-101', 3, ?)", "_DefaultCompanyOId");
		assertEquals(null, saveNew("SaleQrCode", new String[] { "Project", "project", PROJECT }, "voucherID", "QR-37", "type", "6", "number", "2"));
		String qr = (String) row("select FOID from TSALEQRCODE where FVOUCHERID = 'QR-37'").get(0);
		Object[] code = row("select FOID, FCODEIMG from TSALEQRCODELINE where FPARENT = ? and FINDEX = 1", qr).toArray();
		String line = (String) code[0];
		// the code's image carries the logo and, under it, the project, type and number
		BufferedImage image = ImageIO.read(new File(ServiceContext._singleton().getHostRealPath() + code[1]));
		assertTrue(image.getWidth() + "x" + image.getHeight(), image.getHeight() > image.getWidth());
		op("SaleQrCode", "modify", "oid", qr);
		op("SaleQrCode", "modifyDetail", "property", "saleQrCodeLine", "oid", line);
		assertEquals(null, error(op("Prompt", "findByProperty", "activitycode", "SaleQrCode", "MClassCode", "Room", "property", "oid", "value", "QR_ROOM37",
				"relation", "room", "oprVO", "oprDetailValueObject")));
		assertEquals(null, error(op("SaleQrCode", "saveDetail", "property", "saleQrCodeLine")));
		assertEquals(Arrays.asList("QR_ROOM37"), row("select FROOM from TSALEQRCODELINE where FOID = ?", line));
	}

	/** A saved batch of two sales QR codes raised to three gains the third code only. */
	@Test
	public void qrCodeBatchRaised() throws Throwable {
		assertEquals(null, saveNew("SaleQrCode", new String[] { "Project", "project", PROJECT }, "voucherID", "QR-38", "type", "6", "number", "2"));
		String qr = (String) row("select FOID from TSALEQRCODE where FVOUCHERID = 'QR-38'").get(0);
		op("SaleQrCode", "modify", "oid", qr);
		assertEquals(null, save("SaleQrCode", "voucherID", "QR-38", "type", "6", "number", "3"));
		assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(2), Arrays.asList(3)),
				rows("select FINDEX from TSALEQRCODELINE where FPARENT = ? order by FINDEX", qr));
	}

	/** A service case of the project saved on its screen is removed from the screen's list (the record reloaded and deleted). */
	@Test
	public void serviceCaseRemoved() throws Throwable {
		assertEquals(null, saveNew("A_ServiceCase", new String[] { "Project", "project", PROJECT }));
		String oid = (String) row("select FOID from TSERVICECASE where FPROJECT = ?", PROJECT).get(0);
		op("A_ServiceCase", "initial");
		assertEquals(null, error(op("A_ServiceCase", "remove", "oid", oid)));
		assertEquals(null, row("select FOID from TSERVICECASE where FOID = ?", oid));
	}

	/** An opportunity source of a sales project chosen in its screen's project box (only sales, rental and property projects offered); a second source of its code is refused. */
	@Test
	public void opportunitySources() throws Throwable {
		// the box offers the user's sales project, not the contract project (no sales, rental or property flag)
		String page = op("A_OpportunitySource", "create");
		assertEquals(null, error(page));
		assertTrue(page, page.contains("<option value=\"" + PROJECT + "\">江景苑</option>") && !page.contains(ContractSupport.PROJECT));
		assertEquals(null, save("A_OpportunitySource", "code", "OS-37", "name", "网络广告", "project", PROJECT));
		op("A_OpportunitySource", "create");
		assertEquals("该编码(OS-37)已经存在，不能重复!", save("A_OpportunitySource", "code", "OS-37", "name", "报纸广告", "project", PROJECT));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "网络广告")), rows("select FPROJECT, FNAME from TOPPORTUNITYSOURCE where FCODE = 'OS-37'"));
	}

	/**
	 * A sale group of the project with its members (from its grid: staff, leader, in the
	 * group); a public group needs a public member.
	 */
	@Test
	public void saleGroups() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('STAFF_37', 'S037', '李销售', 'DEPT_COST', 3, ?)",
				"_DefaultCompanyOId");
		op("A_SaleGroup", "create");
		multipart("A_SaleGroup", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"saleGroupMemberLine\",\"edit\":true}");
		String members = "[{\"oid\":\"SGM-1\",\"oprStatus\":\"-1\",\"projectStaff\":\"张经办,S001,STAFF_HT\",\"inGroup\":\"true\",\"leader\":\"true\"},"
				+ "{\"oid\":\"SGM-2\",\"oprStatus\":\"-1\",\"projectStaff\":\"李销售,S037,STAFF_37\",\"inGroup\":\"true\",\"leader\":\"false\"}]";
		assertEquals("请设置一个 公池业务员,请核实!", error(multipart("A_SaleGroup", "save", "model.oprValueObject.code", "SG-1", "model.oprValueObject.name",
				"公共组", "model.oprValueObject.publicGroup", "true", "JsonDataSrc_saleGroupMemberLine", members)).trim());
		pick("A_SaleGroup", "Project", "project", PROJECT);
		assertEquals(null, error(multipart("A_SaleGroup", "save", "model.oprValueObject.code", "SG-1", "model.oprValueObject.name", "一组",
				"model.oprValueObject.publicGroup", "false", "JsonDataSrc_saleGroupMemberLine", members)));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "STAFF_37", true, 0), Arrays.asList(PROJECT, "STAFF_HT", true, 1)),
				rows("select g.FPROJECT, l.FPROJECTSTAFF, l.FINGROUP, l.FLEADER from TSALEGROUP g join TSALEGROUPMEMBERLINE l on l.FPARENT = g.FOID"
						+ " where g.FCODE = 'SG-1' order by l.FPROJECTSTAFF"));
	}

	/** A project account of the sales project, numbered as the project's first version. */
	@Test
	public void projectAccounts() throws Throwable {
		op("ProjectAccount", "create");
		assertEquals(null, error(op("ProjectAccount", "changeProject", "model.oprValueObject.project", PROJECT)));
		assertEquals(null, save("ProjectAccount", "voucherID", "PA-1", "name", "江景苑科目"));
		assertEquals(Arrays.asList(Arrays.asList("江景苑科目", "v 1.0", 10, true)),
				rows("select FNAME, FVERSION, FVERSIONNUM, FNEWVER from TPROJECTACCOUNT where FPROJECT = ?", PROJECT));
	}
	/**
	 * Project authorisation, kept on the user screen: the projects of a user's staff (a
	 * user kept forbidden, whom the licence's user count does not cover) gain and lose the staff.
	 */
	@Test
	public void projectAuthorisation() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('STAFF_PA', 'S038', '王置业', 'DEPT_COST', 3, ?)",
				"_DefaultCompanyOId");
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF,"
				+ " FVALIDCODE) VALUES ('USER_PA', 'wangzy', '王置业', 'x', 0, 1, 0, 1, 0, 3, '_DefaultCompanyOId', 'STAFF_PA', ?)",
				Encrypt.getMD5("USER_PA-init"));
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PRJ_39', 'P39', '江景苑三期', 1, 3, ?)", "_DefaultCompanyOId");
		String granted = "select a.FPROJECT from TPROJECTAUTHORIZE a join TPROJECTAUTHORIZESTAFFREL r on r.FPROJECTAUTHORIZEOID = a.FOID"
				+ " where r.FSTAFFOID = 'STAFF_PA' order by 1";
		for (String projects : new String[] { PROJECT + ",PRJ_39", "PRJ_39" }) {
			assertEquals(null, error(op("User", "modify", "oid", "USER_PA")));
			assertEquals(null, save("User", "name", "王置业", "forbid", "true", "addInfo.projectoids", projects));
			StringBuilder found = new StringBuilder();
			for (Object row : rows(granted)) {
				found.append(found.length() == 0 ? "" : ",").append(((List) row).get(0));
			}
			assertEquals(projects, found.toString());
		}
	}

	/**
	 * Rent and property houses of a rental and property project (each screen keeps its own
	 * area for both); a sales project has no rent houses.
	 */
	@Test
	public void rentAndPropertyHouses() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FTENANTRY, FTENEMENT) VALUES ('PRJ_37R', 'P37R', '江景商业', 1, 3, ?, 1, 1)",
				"_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA_37R', 'PRJ_37R', 3, ?)", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PA_37R', 'STAFF_HT')");
		String[] project = { "Project", "project", "PRJ_37R" };
		assertEquals(null, saveNew("A_Building", project, "code", "JR-B1", "name", "商业楼"));
		assertEquals(null, saveNew("A_RoomModel", project, "code", "JR-M1", "name", "商铺"));
		String model = (String) row("select FOID from TROOMMODEL where FCODE = 'JR-M1'").get(0);
		String[][] houses = { { "RentHouse", "S-1", "rentArea", "1" }, { "PropertyHouse", "S-2", "propertyArea", "2" } };
		for (String[] h : houses) {
			op(h[0], "create");
			pick(h[0], "Project", "project", "PRJ_37R");
			pick(h[0], "RoomModel", "roomModel", model);
			op("Prompt", "findByProperty", "MClassCode", "Building", "activitycode", h[0], "relation", "building", "property", "code", "value", "JR-B1");
			assertEquals(h[0], null, save(h[0], "name", "-", "code", h[1], "unitCode", "1", "unitNo", "1", "layerNo", "1", "levelNo", h[3],
					"buildArea", "80", "innerArea", "60", h[2], "75"));
		}
		// both flags from the project; each screen's own area stands for the other
		assertEquals(Arrays.asList(Arrays.asList("S-1", "江景商业-商业楼-1-S-1", false, true, true, 75.0, 75.0),
				Arrays.asList("S-2", "江景商业-商业楼-1-S-2", false, true, true, 75.0, 75.0)),
				rows("select FCODE, FNAME, FWHETHERSALE, FWHETHERRENT, FWHETHERPROPERTY, cast(FRENTAREA as double), cast(FPROPERTYAREA as double)"
						+ " from TROOM where FPROJECT = 'PRJ_37R' order by FCODE"));
		String list = grid("RentHouse");
		assertTrue(list, list.contains("江景商业-商业楼-1-S-2") && !list.contains("江景苑-"));
		assertEquals(null, error(op("RentHouse", "modify", "oid", row("select FOID from TROOM where FCODE = 'S-1'").get(0))));
		op("RentHouse", "create");
		pick("RentHouse", "Project", "project", PROJECT);
		assertEquals("江景苑项目不是租赁项目，请核实！", save("RentHouse", "name", "-", "code", "S-3", "buildArea", "80", "innerArea", "60"));
	}

	/** The subject prompt a cost screen opens for its project: the project's subject tree with the target costs. */
	@Test
	public void subjectPrompt() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PRJ_37S', 'P37S', '江景苑四期', 1, 3, ?)", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPROJECT, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('PAL_37A', 'PRJ_37S', '01', '建安工程费', '0001', 0, 3),"
				+ " ('PAL_37B', 'PRJ_37S', '0101', '主体工程', '00010001', 1, 3)");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FDYNAMICCOST) VALUES ('PRJ_37S', 'PAL_37B', 1200000, 900000)");
		// 200,000 of 主体工程 already assigned by an approved non-contract payment: 成本余量 1,200,000 - 200,000
		sql("INSERT INTO TNONCONTRACTPAYMENT (FOID, FSTATUS) VALUES ('NCP_37S', 3)");
		sql("INSERT INTO TNONCONTRACTPAYMENTSHARE (FOID, FUNCONTRACTPAYMENT) VALUES ('NCPS_37S', 'NCP_37S')");
		sql("INSERT INTO TNONCONTRACTPAYMENTSHARELINE (FOID, FPARENT, FCOSTSUBJECT, FAMOUNT) VALUES ('NCPL_37S', 'NCPS_37S', 'PAL_37B', 200000)");
		// opened as the cost screen opens it for its project: the page carries the prompt's hidden conditions
		String page = op("SubjectPrompt", "initial", "mClassCode", "CostData", "project", "PRJ_37S", "subjectType", "2");
		assertTrue(page, page.contains("name=\"type\" value=\"project\"") && page.contains("name=\"target\" value=\"true\""));
		assertEquals("{\"returnValue\":\"error\",\"errors\":[\"项目不能为空！\"]}", multipart("SubjectPrompt", "search", "isUiEvent", "true",
				"company", "_DefaultCompanyOId", "project", "", "search", "", "type", "project", "target", "true", "plan", "false").trim());
		multipart("SubjectPrompt", "search", "isUiEvent", "true", "company", "_DefaultCompanyOId", "project", "PRJ_37S", "search", "", "type", "project",
				"target", "true", "plan", "false");
		multipart("SubjectPrompt", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"dataKey\":\"queryList\",\"pageKey\":\"queryPage\",\"edit\":false,\"async\":false,"
				+ "\"treeReader\":{\"id_field\":\"id\",\"level_field\":\"level\",\"parent_id_field\":\"parent\",\"leaf_field\":\"isLeaf\",\"expanded_field\":\"expanded\"}}");
		String tree = multipart("SubjectPrompt", "getJqGridData", "isAjaxEvent", "true", "property", "");
		assertTrue(tree, tree.contains("{\"oid\":\"PAL_37A\",\"struId\":\"0001\",\"name\":\"建安工程费\",")
				&& tree.contains("\"name\":\"主体工程\",\"costAmount\":1200000,\"costSurplus\":1000000,") && tree.contains("\"parent\":\"PAL_37A\",\"level\":2"));
	}

	/**
	 * The sale fund item of a project for a money name, a payment mode and a property type
	 * (service findSaleFundItem, which the handover notice's line calls): an item listing both.
	 */
	@Test
	public void saleFundItemOfPaymentModeAndPropertyType() throws Throwable {
		sql("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FSTATUS) VALUES ('MN_37', 'MN37', '房款', 3)");
		sql("INSERT INTO TPAYMENTMODE (FOID, FNAME, FSTATUS) VALUES ('PM_37A', '一次性', 3), ('PM_37B', '按揭', 3)");
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FSTATUS) VALUES ('PT_37A', 'PT37A', '住宅', 3), ('PT_37B', 'PT37B', '商铺', 3)");
		sql("INSERT INTO TSALEFUNDITEM (FOID, FCODE, FNAME, FPROJECT, FMONEYNAME, FSTATUS, FCOMPANYOID) VALUES ('SFI_37A', 'SF37A', '一次性房款', ?, 'MN_37', 3, ?),"
				+ " ('SFI_37B', 'SF37B', '按揭房款', ?, 'MN_37', 3, ?)", PROJECT, "_DefaultCompanyOId", PROJECT, "_DefaultCompanyOId");
		sql("INSERT INTO TSALEFUNDITEMPAYMENTMODEREL (FSALEFUNDITEMOID, FPAYMENTMODEOID) VALUES ('SFI_37A', 'PM_37A'), ('SFI_37B', 'PM_37B')");
		sql("INSERT INTO TSALEFUNDITEMBUILDINGKINDREL (FSALEFUNDITEMOID, FBUILDINGKINDOID) VALUES ('SFI_37A', 'PT_37A'), ('SFI_37B', 'PT_37A')");
		ServiceInvoker invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		String[][] cases = { { "PM_37A", "PT_37A", "SFI_37A" }, { "PM_37B", "PT_37A", "SFI_37B" }, { "PM_37A", "PT_37B", null } };
		for (String[] c : cases) {
			List<ServiceParam> params = new ArrayList<ServiceParam>();
			params.add(new ServiceParam(ContractSupport.dao().findByPrimaryKey("ProjectVO", PROJECT), ProjectVO.class));
			params.add(new ServiceParam(ContractSupport.dao().findByPrimaryKey("MoneyNameVO", "MN_37"), MoneyNameVO.class));
			params.add(new ServiceParam(ContractSupport.dao().findByPrimaryKey("PaymentModeVO", c[0]), PaymentModeVO.class));
			params.add(new ServiceParam(ContractSupport.dao().findByPrimaryKey("PropertyTypeVO", c[1]), PropertyTypeVO.class));
			SaleFundItemVO item = (SaleFundItemVO) invoker.servcieInvoker("BFP_Console", "findSaleFundItem", params);
			assertEquals(c[2], item == null ? null : item.getOid());
		}
	}

	/** Chooses a value object in the picker of a grid's column of the screen's lines (the prompt's list, then the row chosen). */
	static void pickInGrid(String action, String classCode, String property, String oid) throws Throwable {
		op("Prompt", "findByProperty", "activitycode", action, "MClassCode", classCode, "property", "oid", "value", oid, "relation", property);
		op(action, "parsePromptData", "isUiEvent", "true", "oid", oid, "comProperty", property);
	}

	/** A payment mode's money entered in its grid (the money name chosen in the column's picker); the save holds the mode's type to the moneys' nature. */
	@Test
	public void paymentModeMoneyEnteredInItsGrid() throws Throwable {
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W4NK1", "name", "W4N商业贷款", "inExpenseProperty", "2"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W4NK1'").get(0);
		op("A_PaymentMode", "create");
		pick("A_PaymentMode", "Project", "project", PROJECT);
		multipart("A_PaymentMode", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"paymentModeLine\",\"edit\":true}");
		pickInGrid("A_PaymentMode", "MoneyName", "moneyName", money);
		String[] save = { "model.oprValueObject.voucherID", "W4N-FK1", "model.oprValueObject.name", "W4N商贷付款", "model.oprValueObject.type", "3",
				"JsonDataSrc_paymentModeLine", "[{\"oid\":\"W4N_PML1\",\"oprStatus\":\"-1\",\"moneyName\":\"W4N商业贷款,W4NK1," + money + "\",\"money\":\"600000\","
						+ "\"rate\":\"70\"}]" };
		assertEquals("定义的付款方式为公积金贷款 则公积金贷款款项明细未定义，请核实！", error(multipart("A_PaymentMode", "save", save)).trim());
		save[5] = "2";
		assertEquals(null, error(multipart("A_PaymentMode", "save", save)));
		assertEquals(Arrays.asList(Arrays.asList(money, 600000, 70, 2)), rows("select l.FMONEYNAME, cast(l.FMONEY as int), cast(l.FRATE as int), m.FTYPE"
				+ " from TPAYMENTMODELINE l join TPAYMENTMODE m on m.FOID = l.FPARENT where m.FVOUCHERID = 'W4N-FK1'"));
	}

	/** A payment mode's money entered in its grid with earnest not removed and the error added (the grid's check boxes) keeps both flags as posted. */
	@Test
	public void paymentModeMoneyFlagsEnteredInItsGrid() throws Throwable {
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "W4R4K1", "name", "W4R4商业贷款", "inExpenseProperty", "2"));
		String money = (String) row("select FOID from TMONEYNAME where FCODE = 'W4R4K1'").get(0);
		op("A_PaymentMode", "create");
		pick("A_PaymentMode", "Project", "project", PROJECT);
		multipart("A_PaymentMode", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"paymentModeLine\",\"edit\":true}");
		pickInGrid("A_PaymentMode", "MoneyName", "moneyName", money);
		assertEquals(null, error(multipart("A_PaymentMode", "save", "model.oprValueObject.voucherID", "W4R4-FK1", "model.oprValueObject.name", "W4R4商贷付款",
				"model.oprValueObject.type", "2", "JsonDataSrc_paymentModeLine", "[{\"oid\":\"W4R4_PML1\",\"oprStatus\":\"-1\",\"moneyName\":\"W4R4商业贷款,W4R4K1,"
						+ money + "\",\"money\":\"500000\",\"rate\":\"60\",\"removeEarnest\":\"false\",\"addError\":\"true\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(false, true)), rows("select l.FREMOVEEARNEST, l.FADDERROR from TPAYMENTMODELINE l join TPAYMENTMODE m"
				+ " on m.FOID = l.FPARENT where m.FVOUCHERID = 'W4R4-FK1'"));
	}

	/** A sale fund item's jump point entered in its grid, read back from its lines. */
	@Test
	public void saleFundItemJumpPointEnteredInItsGrid() throws Throwable {
		op("A_SaleFundItem", "create");
		pick("A_SaleFundItem", "Project", "project", PROJECT);
		multipart("A_SaleFundItem", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"saleFundItemLine\",\"edit\":true}");
		assertEquals(null, error(multipart("A_SaleFundItem", "save", "model.oprValueObject.code", "W4N-SF1", "model.oprValueObject.name", "W4N契税",
				"JsonDataSrc_saleFundItemLine", "[{\"oid\":\"W4N_SFL1\",\"oprStatus\":\"-1\",\"floor\":\"0\",\"upper\":\"90\",\"value\":\"1.5\","
						+ "\"explain\":\"W4N九十平以下\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(0, 90, "1.50", "W4N九十平以下")), rows("select cast(l.FFLOOR as int), cast(l.FUPPER as int),"
				+ " cast(cast(l.FVALUE as decimal(10, 2)) as varchar), l.FEXPLAIN from TSALEFUNDITEMLINE l join TSALEFUNDITEM i on i.FOID = l.FPARENT"
				+ " where i.FCODE = 'W4N-SF1'"));
	}

	private static boolean rentalProjectMade;

	/**
	 * A sales, rental and property project W4N_PRJR granted to the contract administrator, with a building W4N-RB1 and a room
	 * model W4N-RM1 (made once; a building of P37 would move P37's phase): the model's oid.
	 */
	static synchronized String rentalProjectRoomModel() throws Throwable {
		if (!rentalProjectMade) {
			rentalProjectMade = true;
			sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING, FTENANTRY, FTENEMENT) VALUES ('W4N_PRJR', 'W4NPR', 'W4N商业',"
					+ " 1, 3, ?, 1, 1, 1)", "_DefaultCompanyOId");
			sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4N_PAR', 'W4N_PRJR', 3, ?)", "_DefaultCompanyOId");
			sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W4N_PAR', 'STAFF_HT')");
			String[] project = { "Project", "project", "W4N_PRJR" };
			assertEquals(null, saveNew("A_Building", project, "code", "W4N-RB1", "name", "W4N商业楼"));
			assertEquals(null, saveNew("A_RoomModel", project, "code", "W4N-RM1", "name", "W4N商铺"));
		}
		return (String) row("select FOID from TROOMMODEL where FCODE = 'W4N-RM1'").get(0);
	}

	/** A room's meter entered in the instruments' grid of the room's form, read back from its lines. */
	@Test
	public void roomInstrumentEnteredInItsGrid() throws Throwable {
		String model = rentalProjectRoomModel();
		op("A_Room", "create");
		pick("A_Room", "Project", "project", "W4N_PRJR");
		pick("A_Room", "RoomModel", "roomModel", model);
		op("Prompt", "findByProperty", "MClassCode", "Building", "activitycode", "A_Room", "relation", "building", "property", "code", "value", "W4N-RB1");
		multipart("A_Room", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"roomInstrumentLine\",\"edit\":true}");
		assertEquals(null, error(multipart("A_Room", "save", "model.oprValueObject.name", "-", "model.oprValueObject.code", "W4N701", "model.oprValueObject.unitCode",
				"1", "model.oprValueObject.unitNo", "1", "model.oprValueObject.layerNo", "7", "model.oprValueObject.levelNo", "7", "model.oprValueObject.buildArea",
				"90", "model.oprValueObject.innerArea", "75", "JsonDataSrc_roomInstrumentLine", "[{\"oid\":\"W4N_RIL1\",\"oprStatus\":\"-1\","
						+ "\"instrumentNum\":\"W4N-DB701\",\"initialValue\":\"120\",\"setupPlace\":\"W4N厨房\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W4N-DB701", 120, "W4N厨房")), rows("select l.FINSTRUMENTNUM, cast(l.FINITIALVALUE as int), l.FSETUPPLACE"
				+ " from TROOMINSTRUMENTLINE l join TROOM r on r.FOID = l.FPARENT where r.FCODE = 'W4N701'"));
	}

	/** A rent house's and a property house's meter entered in the instruments' grid of their forms (as for a room), read back from their lines. */
	@Test
	public void houseInstrumentsEnteredInTheirGrids() throws Throwable {
		String model = rentalProjectRoomModel();
		String[][] houses = { { "RentHouse", "W4N-S1", "rentArea", "1" }, { "PropertyHouse", "W4N-S2", "propertyArea", "2" } };
		for (String[] h : houses) {
			op(h[0], "create");
			pick(h[0], "Project", "project", "W4N_PRJR");
			pick(h[0], "RoomModel", "roomModel", model);
			op("Prompt", "findByProperty", "MClassCode", "Building", "activitycode", h[0], "relation", "building", "property", "code", "value", "W4N-RB1");
			multipart(h[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"roomInstrumentLine\",\"edit\":true}");
			assertEquals(h[0], null, error(multipart(h[0], "save", "model.oprValueObject.name", "-", "model.oprValueObject.code", h[1],
					"model.oprValueObject.unitCode", "1", "model.oprValueObject.unitNo", "1", "model.oprValueObject.layerNo", "1", "model.oprValueObject.levelNo",
					h[3], "model.oprValueObject.buildArea", "80", "model.oprValueObject.innerArea", "60", "model.oprValueObject." + h[2], "75",
					"JsonDataSrc_roomInstrumentLine", "[{\"oid\":\"W4N_RIL" + h[1] + "\",\"oprStatus\":\"-1\",\"instrumentNum\":\"W4N-SB" + h[1] + "\","
							+ "\"initialValue\":\"30\",\"setupPlace\":\"W4N门口\"}]")));
		}
		assertEquals(Arrays.asList(Arrays.asList("W4N-S1", "W4N-SBW4N-S1", 30), Arrays.asList("W4N-S2", "W4N-SBW4N-S2", 30)), rows("select r.FCODE,"
				+ " l.FINSTRUMENTNUM, cast(l.FINITIALVALUE as int) from TROOMINSTRUMENTLINE l join TROOM r on r.FOID = l.FPARENT where r.FCODE in ('W4N-S1', 'W4N-S2')"
				+ " order by r.FCODE"));
	}

	/**
	 * 029 (detail lines): a line added to each line set of the project's sale parameters on the screen
	 * (createDetail, saveDetail): the lines list it answers shows the line with the value posted.
	 */
	@Test
	public void saleParameterLinesAdded() throws Throwable {
		op("A_ProjectSaleParameter", "create");
		String[][] lines = { { "customerKeepupValidDates", "validDays", "3701" }, { "customerTrackParameterLine", "trackStandardDays", "3702" },
				{ "defaultMoneyReport", "defaultMoney", "3703" }, { "otherQuestionnaireLine", "operat", "SP37问卷" },
				{ "rowNumberThermLine", "color", "SP37红" }, { "vataxReportLine", "agreementRate", "3706" },
				{ "defaultAttachMoneyNameLine", "index", "7" }, { "projectBankAccountLine", "index", "8" } };
		for (String[] line : lines) {
			op("A_ProjectSaleParameter", "createDetail", "property", line[0]);
			String list = op("A_ProjectSaleParameter", "saveDetail", "property", line[0], "model.oprDetailValueObject." + line[1], line[2]);
			assertEquals(line[0], null, error(list));
			assertTrue(line[0] + ": " + list, list.contains("<body class=\"detaillist\"") && list.contains(">" + line[2] + "<"));
		}
	}

	/** 029: a project's bank account entered in the bank accounts' grid of its sale parameters, not the default one, is kept not default. */
	@Test
	public void saleParameterBankAccountNotDefaultInItsGrid() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES ('W4R4_SPJ', 'W4R4P1', 'W4R4项目', 1, 3, ?, 1)",
				"_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4R4_SPA', 'W4R4_SPJ', 3, ?)", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W4R4_SPA', 'STAFF_HT')");
		op("A_ProjectSaleParameter", "create", "tag", "2");
		pick("A_ProjectSaleParameter", "Project", "project", "W4R4_SPJ");
		multipart("A_ProjectSaleParameter", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectBankAccountLine\",\"edit\":true}");
		assertEquals(null, error(multipart("A_ProjectSaleParameter", "save", "tag", "2", "JsonDataSrc_projectBankAccountLine",
				"[{\"oid\":\"W4R4_PBA1\",\"oprStatus\":\"-1\",\"index\":\"1\",\"defaultBankAccount\":\"false\"},"
						+ "{\"oid\":\"W4R4_PBA2\",\"oprStatus\":\"-1\",\"index\":\"2\",\"defaultBankAccount\":\"true\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(1, false), Arrays.asList(2, true)), rows("select l.FINDEX, l.FDEFAULTBANKACCOUNT from TPROJECTBANKACCOUNTLINE l"
				+ " join TPROJECTSALEPARAMETER p on p.FOID = l.FPARENT where p.FPROJECT = 'W4R4_SPJ' order by l.FINDEX"));
	}

	/**
	 * 029 customer keep-up settings: a keep-up line of the sale parameters given a project range on
	 * the screen (setcustomerKeepValues) and saved; the opportunities' warning (service
	 * getWarnSaleOpporunityOids, which reloads the settings) names the overdue opportunity of that
	 * project only.
	 */
	@Test
	public void keepUpProjectRangeLimitsTheWarning() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES ('W3K_PRJ1', 'W3KP1', 'W3K一期', 1, 3, ?, 1),"
				+ " ('W3K_PRJ2', 'W3KP2', 'W3K二期', 1, 3, ?, 1)", "_DefaultCompanyOId", "_DefaultCompanyOId");
		op("A_ProjectSaleParameter", "create");
		pick("A_ProjectSaleParameter", "Project", "project", "W3K_PRJ1");
		op("A_ProjectSaleParameter", "createDetail", "property", "customerKeepupValidDates");
		String list = op("A_ProjectSaleParameter", "saveDetail", "property", "customerKeepupValidDates", "model.oprDetailValueObject.validDays", "5");
		assertEquals(null, error(list));
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(list);
		assertTrue(list, line.find());
		op("A_ProjectSaleParameter", "setcustomerKeepValues", "oids", "W3K_PRJ1", "rowOid", line.group(1));
		assertEquals(null, save("A_ProjectSaleParameter", "code", "W3K-SP1", "name", "W3K销售参数"));
		assertEquals(Arrays.asList("W3K_PRJ1"), row("select FPROJECT from TCUSTOMERKEEPUPVALIDDATES_PROJECTRANGE where FCUSTOMERKEEPUPVALIDDATES = ?", line.group(1)));
		String company = (String) row("select p.FCOMPANYOID from TPROJECTSALEPARAMETER p join TCUSTOMERKEEPUPVALIDDATES l on l.FPARENT = p.FOID where l.FOID = ?",
				line.group(1)).get(0);
		// both opportunities last contacted ten days ago, over the line's five valid days
		sql("INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEGROUP, FOPPORUNITYTYPE, FLASTCONTACTDATE) VALUES"
				+ " ('W3K_SO1', 3, ?, 'W3K_PRJ1', 'W3K_SG1', 1, DATEADD(DAY, -10, CURRENT_TIMESTAMP)),"
				+ " ('W3K_SO2', 3, ?, 'W3K_PRJ2', 'W3K_SG1', 1, DATEADD(DAY, -10, CURRENT_TIMESTAMP))", company, company);
		ServiceInvoker invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		List<String> warned = Arrays.asList(((String) invoker.servcieInvoker("BFP_Console", "getWarnSaleOpporunityOids", new ArrayList<ServiceParam>())).split(","));
		assertEquals(Arrays.asList(true, false), Arrays.asList(warned.contains("W3K_SO1"), warned.contains("W3K_SO2")));
	}

	/** Runs an operation of a screen as this user (POST, as from the screen's menu node), the page it answers with. */
	public static String as(WebSupport.Client user, String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		p.put("nodeCode", "MENU_" + p.get("activitycode") + "$" + p.get("activitycode"));
		WebSupport.Response r = WebSupport.post(user, "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/**
	 * 029 customer keep-up settings of a company of its own (W5R4B_CO; the company's sale parameters are one record): a keep-up
	 * line given an opportunity level, a customer category, a sale channel and a sale group in its form's pickers and saved; the
	 * opportunities' warning (getWarnSaleOpporunityOids, which reloads the settings) names the overdue opportunity that has all four
	 * only.
	 */
	@Test
	public void keepUpLevelsCategoriesChannelsAndGroupsLimitTheWarning() throws Throwable {
		String company = "W5R4B_CO";
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES (?, ?, 'W5R4B公司', 'W5R4B', 1, 0, 3, ?, 1)",
				company, company, company);
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FVALIDCODE)"
				+ " VALUES ('W5R4B_US', 'w5r4b', 'W5R4B销售', ?, 1, 0, 0, 1, 0, 3, ?, ?)", org.evlaren.common.util.PasswordSecurityUtil.encrypt("w5r4b"), company,
				Encrypt.getMD5("W5R4B_US-init"));
		WebSupport.Client user = WebSupport.signIn("w5r4b", "w5r4b");
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES ('W5R4B_PRJ', 'W5R4BP', 'W5R4B一期', 1, 3, ?, 1)", company);
		String[][] picks = { { "opporunityLevel", "OpporunityLevel", "TOPPORUNITYLEVEL" }, { "customerCategory", "CustomerCategory", "TCUSTOMERCATEGORY" },
				{ "saleChannel", "SaleChannel", "TSALECHANNEL" }, { "saleGroups", "SaleGroup", "TSALEGROUP" } };
		for (String[] p : picks) {
			for (int i = 1; i <= 2; i++) {
				sql("INSERT INTO " + p[2] + " (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, ?)", "W5R4B_" + p[1] + i, "W5R4B-" + p[1] + i,
						"W5R4B" + p[1] + i, company);
			}
		}
		// the company's settings (tag 1), as the company settings' menu opens them
		as(user, "A_ProjectSaleParameter", "create", "tag", "1");
		as(user, "A_ProjectSaleParameter", "createDetail", "property", "customerKeepupValidDates");
		List<Object> detail = new ArrayList<Object>(Arrays.asList("property", "customerKeepupValidDates", "model.oprDetailValueObject.validDays", "5"));
		for (String[] p : picks) {
			as(user, "Prompt", "findByProperty", "MClassCode", p[1], "activitycode", "A_ProjectSaleParameter", "relation", p[0], "property", "code", "value",
					"W5R4B-" + p[1] + "1");
			assertEquals(null, error(as(user, "Prompt", "select", "MClassCode", p[1], "activitycode", "A_ProjectSaleParameter", "relation", p[0], "oprVO",
					"oprDetailValueObject", "oid", "W5R4B_" + p[1] + "1")));
			detail.addAll(Arrays.asList("model.oprDetailValueObject." + p[0], "W5R4B_" + p[1] + "1"));
		}
		String list = as(user, "A_ProjectSaleParameter", "saveDetail", detail.toArray());
		assertEquals(null, error(list));
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(list);
		assertTrue(list, line.find());
		assertEquals(null, error(as(user, "A_ProjectSaleParameter", "save", "tag", "1", "model.oprValueObject.code", "W5R4B-SP1", "model.oprValueObject.name", "W5R4B销售参数")));
		assertEquals(Arrays.asList(company, "W5R4B_OpporunityLevel1", "W5R4B_CustomerCategory1", "W5R4B_SaleChannel1", "W5R4B_SaleGroup1"), row("select"
				+ " p.FCOMPANYOID, l.FOPPORUNITYLEVEL, c.FCUSTOMERCATEGORY, s.FSALECHANNEL, g.FSALEGROUP from TCUSTOMERKEEPUPVALIDDATES k join TPROJECTSALEPARAMETER p"
				+ " on p.FOID = k.FPARENT left join TCUSTOMERKEEPUPVALIDDATES_OPPORUNITYLEVEL l on l.FCUSTOMERKEEPUPVALIDDATES = k.FOID left join"
				+ " TCUSTOMERKEEPUPVALIDDATES_CUSTOMERCATEGORY c on c.FCUSTOMERKEEPUPVALIDDATES = k.FOID left join TCUSTOMERKEEPUPVALIDDATES_SALECHANNEL s on"
				+ " s.FCUSTOMERKEEPUPVALIDDATES = k.FOID left join TCUSTOMERKEEPUPVALIDDATES_SALEGROUPS g on g.FCUSTOMERKEEPUPVALIDDATES = k.FOID where k.FOID = ?",
				line.group(1)));
		// five opportunities last contacted ten days ago, over the line's five valid days: the first has the picked four, each other one
		// differs in one of them
		sql("INSERT INTO TCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FCUSTOMERCATEGORY) VALUES ('W5R4B_CU1', 3, ?, 'W5R4B_CustomerCategory1'),"
				+ " ('W5R4B_CU2', 3, ?, 'W5R4B_CustomerCategory2')", company, company);
		String[][] opportunities = { { "1", "1", "1", "1" }, { "2", "1", "1", "1" }, { "1", "2", "1", "1" }, { "1", "1", "2", "1" }, { "1", "1", "1", "2" } };
		for (int i = 0; i < opportunities.length; i++) {
			String[] o = opportunities[i];
			sql("INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FOPPORUNITYLEVEL, FCUSTOMER, FSALECHANNEL, FSALEGROUP, FOPPORUNITYTYPE,"
					+ " FLASTCONTACTDATE) VALUES (?, 3, ?, 'W5R4B_PRJ', ?, ?, ?, ?, 1, DATEADD(DAY, -10, CURRENT_TIMESTAMP))", "W5R4B_SO" + (i + 1), company,
					"W5R4B_OpporunityLevel" + o[0], "W5R4B_CU" + o[1], "W5R4B_SaleChannel" + o[2], "W5R4B_SaleGroup" + o[3]);
		}
		// asked by the company's own user, who has no staff member (a user's staff member limits the warning to the member's sale groups)
		ServiceInvoker invoker = (ServiceInvoker) StartSupport.signIn("w5r4b", "w5r4b").attributes.get("serviceInvoker");
		List<String> warned = Arrays.asList(((String) invoker.servcieInvoker("BFP_Console", "getWarnSaleOpporunityOids", new ArrayList<ServiceParam>())).split(","));
		List<Boolean> seen = new ArrayList<Boolean>();
		for (int i = 1; i <= opportunities.length; i++) {
			seen.add(warned.contains("W5R4B_SO" + i));
		}
		assertEquals(Arrays.asList(true, false, false, false, false), seen);
	}

	/**
	 * A new project account's accounts picked from the group's latest chart (getPromptList, a multipart event posting the
	 * picked rows and no property) become its lines, made with createNewDetailValueObject() (ProjectAccountMain.createAccountLine).
	 */
	@Test
	public void projectAccountsPickedWithoutProperty() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FLEAF, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R5B_PA', 1, 3, '_DefaultCompanyOId', 'W2R5B_PA', 'W2R5B项目')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2R5B_PAU', 'W2R5B_PA', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W2R5B_PAU', 'STAFF_HT')");
		// the group's latest chart while the test runs (getGroupAccountLatestVer), then no longer
		sql("INSERT INTO TGROUPACCOUNT (FOID, FVOUCHERID, FNAME, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('W2R5B_GA', 'W2R5B-GA', 'W2R5B科目表', 1,"
				+ " 99999, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TGROUPACCOUNTLINE (FOID, FPARENT, FACCTCODE, FACCTNAME, FSTRUID, FINDEX) VALUES ('W2R5B_GL', 'W2R5B_GA', 'W2R5B1', 'W2R5B现金', '1001', 1)");
		try {
			op("ProjectAccount", "create");
			assertEquals(null, error(op("ProjectAccount", "changeProject", "model.oprValueObject.project", "W2R5B_PA")));
			assertEquals("true", multipart("ProjectAccount", "getPromptList", "rows", "[{\"id\":\"W2R5B_GL\"}]"));
			assertEquals(null, save("ProjectAccount", "voucherID", "W2R5B-PA", "name", "W2R5B项目科目"));
			assertEquals("[[W2R5B1, W2R5B现金, W2R5B_GL, W2R5B_PA]]", rows("select l.FCODE, l.FNAME, l.FSHARETYPEID, l.FPROJECT from TPROJECTACCOUNTLINE l"
					+ " join TPROJECTACCOUNT p on l.FPARENT = p.FOID where p.FVOUCHERID = 'W2R5B-PA'").toString());
		} finally {
			sql("UPDATE TGROUPACCOUNT SET FNEWVER = 0 WHERE FOID = 'W2R5B_GA'");
		}
	}
}
