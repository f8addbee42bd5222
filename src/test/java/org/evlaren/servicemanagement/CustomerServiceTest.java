package org.evlaren.servicemanagement;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.multipart;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.sql;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.officesystem.OfficeSupport;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.salesservicemanage.domain.HouseDeblockingDomain;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseDeblockingVO;
import org.evlaren.start.ProjectSite;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.user.vo.UserVO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Customer service (part 007) over HTTP, signed in as the staff user of ProjectSite:
 * reception vouchers turned into repairs and complaints and closed, complaint handling, client
 * questions registered, closed and reopened, room maintenance dispatched and finished, hazard
 * warnings, the service base data, the title processing of rooms, and handover notices printed and
 * occupancies recorded.
 */
public class CustomerServiceTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
		// the sale contracts are picked in the SaleContract prompt, which the CRM permission (QueryHelperCRMAspect) limits to the
		// opportunities of the user's staff unless the staff holds the common query right on sale contracts: for customer service, all data
		sql("INSERT INTO TCOMMONQUERYAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID) VALUES ('W7R5B_CQ2', 3, '_DefaultCompanyOId', 'StaffVO', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TCOMMONQUERYAUTHORIZELINE (FOID, FPARENT, FMETACLASS, FMENUOID, FQUERYAUTHORIZE, FINDEX) VALUES ('W7R5B_CQL2', 'W7R5B_CQ2', 'MC_SaleContract', 'MENU_A_SaleContractDetail', '0000001', 0)");
	}

	private static String oid(String table, String where, Object... args) throws Exception {
		return (String) value("select FOID from " + table + " where " + where, args);
	}

	/** A reception with the rooms and customers it concerns, their customers found by room, closed, moved on. */
	@Test
	public void receptionVouchersCloseAndTurnIntoRepairAndComplaint() throws Throwable {
		open("A_ReceptionVoucher");
		op("A_ReceptionVoucher", "create");
		op("A_ReceptionVoucher", "saveDetail", "property", "receptionVoucherRoomLine", "customerOidParam",
				Arrays.asList(ProjectSite.CUSTOMER1, ProjectSite.CUSTOMER2), "roomOidParam", Arrays.asList(ProjectSite.ROOM1, ProjectSite.ROOM2));
		assertNull(error(op("A_ReceptionVoucher", "save", "model.oprValueObject.content", "卫生间漏水",
				"model.oprValueObject.project", ProjectSite.PROJECT)));
		String reception = oid("TRECEPTIONVOUCHER", "FCONTENT = ?", "卫生间漏水");
		assertEquals(ProjectSite.PROJECT, value("select FPROJECT from TRECEPTIONVOUCHER where FOID = ?", reception));
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.CUSTOMER1, ProjectSite.ROOM1), Arrays.asList(ProjectSite.CUSTOMER2, ProjectSite.ROOM2)),
				rows("select FCUSTOMER, FROOM from TRECEPTIONVOUCHERROOMLINE where FPARENT = ? order by FROOM", reception));

		// a room line's room brings its customers: oid%name%tel
		op("A_ReceptionVoucher", "modify", "oid", reception);
		op("A_ReceptionVoucher", "modifyDetail", "property", "receptionVoucherRoomLine",
				"oid", value("select FOID from TRECEPTIONVOUCHERROOMLINE where FPARENT = ? and FROOM = ?", reception, ProjectSite.ROOM2));
		String customers = op("A_ReceptionVoucher", "changeRoom", "property", "receptionVoucherRoomLine", "isAjaxEvent", "true");
		assertTrue(customers, customers.contains("\"returnValue\":\"P31_C2%王五%13800000002\""));

		// closed with the date and the closing user, or handed on to repair or complaint
		op("A_ReceptionVoucher", "create");
		op("A_ReceptionVoucher", "save", "model.oprValueObject.content", "门锁损坏", "model.oprValueObject.project", ProjectSite.PROJECT);
		String second = oid("TRECEPTIONVOUCHER", "FCONTENT = ?", "门锁损坏");
		op("A_ReceptionVoucher", "find");
		assertNull(error(op("A_ReceptionVoucher", "closeReception", "oid", reception)));
		assertNull(error(op("A_ReceptionVoucher", "toRepair", "oid", second)));
		assertEquals(Arrays.asList(2, "张客服"), Arrays.asList(((Number) value("select FRECEPTIONSTATUS from TRECEPTIONVOUCHER where FOID = ?", reception)).intValue(),
				value("select FCLOSEMAN from TRECEPTIONVOUCHER where FOID = ?", reception)));
		assertEquals(3, ((Number) value("select FRECEPTIONSTATUS from TRECEPTIONVOUCHER where FOID = ?", second)).intValue());
		assertNull(value("select FCLOSEDATE from TRECEPTIONVOUCHER where FOID = ?", second));
		op("A_ReceptionVoucher", "toComplain", "oid", second);
		assertEquals(4, ((Number) value("select FRECEPTIONSTATUS from TRECEPTIONVOUCHER where FOID = ?", second)).intValue());
	}

	/** A complaint disposed of by house maintenance under a principal; the client's confirmation and acceptance. */
	@Test
	public void complaintDisposedConfirmedAndAccepted() throws Throwable {
		open("ClientComplaintDispose");
		op("ClientComplaintDispose", "create");
		// the question to dispose of is chosen within a project (the form's default: the first project)
		assertEquals("项目不可以为空!", jsonError(op("ClientComplaintDispose", "setQeruySchemeParam", "component", "questionCode",
				"model.oprValueObject.project", "", "isAjaxEvent", "true")));
		assertNull(error(op("ClientComplaintDispose", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.houseMaintain", "true", "model.oprValueObject.housePrincipal.oid", ProjectSite.STAFF,
				"model.oprValueObject.houseExplain", "更换窗户")));
		String dispose = oid("TCLIENTCOMPLAINTDISPOSE", "FHOUSEEXPLAIN = ?", "更换窗户");
		// the disposer and his department default to the user's staff member
		assertEquals(Arrays.asList(ProjectSite.STAFF, ProjectSite.DEPARTMENT, ProjectSite.STAFF),
				rows("select FDISPOSER, FDISPOSEDEPARTMENT, FHOUSEPRINCIPAL from TCLIENTCOMPLAINTDISPOSE where FOID = ?", dispose).get(0));

		open("ClientTrue");
		assertNull(error(op("ClientTrue", "modify", "oid", dispose)));
		assertNull(error(op("ClientTrue", "save", "model.oprValueObject.clientAffirm", "true", "model.oprValueObject.affirmDate", "2026-03-01",
				"model.oprValueObject.affirmRemark", "同意方案")));
		open("ClientAcceptance");
		op("ClientAcceptance", "modify", "oid", dispose);
		assertNull(error(op("ClientAcceptance", "save", "model.oprValueObject.acceptDate", "2026-03-09", "model.oprValueObject.checkIdea", "满意")));
		assertEquals(Arrays.asList(true, "同意方案", "满意"),
				rows("select FCLIENTAFFIRM, FAFFIRMREMARK, FCHECKIDEA from TCLIENTCOMPLAINTDISPOSE where FOID = ?", dispose).get(0));
	}

	/** A question registered, followed up and visited (lines of its grids), closed with its close type (refused without), reopened. */
	@Test
	public void questionRegisteredClosedAndReopened() throws Throwable {
		sql("MERGE INTO TCLOSETYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('P31_CT', 'C1', '已解决', 3, '_DefaultCompanyOId')");
		open("ClientQuestionRegister");
		op("ClientQuestionRegister", "create");
		assertNull(error(op("ClientQuestionRegister", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.clientName.oid", ProjectSite.CUSTOMER1, "model.oprValueObject.questioner", "李四",
				"model.oprValueObject.questionType", "1", "model.oprValueObject.questionContact", "阳台渗水")));
		String question = oid("TCLIENTQUESTIONREGISTER", "FQUESTIONCONTACT = ?", "阳台渗水");
		// the hearer and his department are the user's staff member's
		assertEquals(Arrays.asList(ProjectSite.CUSTOMER1, ProjectSite.STAFF, ProjectSite.DEPARTMENT),
				rows("select FCLIENTNAME, FHEARPEOPLE, FHEARDEPARTMENT from TCLIENTQUESTIONREGISTER where FOID = ?", question).get(0));

		// followed up, then visited: a line of each grid, posted as the page's script posts the grid's rows
		for (String[] grid : new String[][] {
				{ "ClientQuestionFollow", "clientComplaintFollowLine", "\"transactDate\":\"2026-03-02\",\"transactRemark\":\"已派人查看\",\"clientIdea\":\"尽快维修\"" },
				{ "ClientQuestionVisit", "clientComplaintVisitLine", "\"returnVisitDate\":\"2026-03-06\",\"returnVisitRemark\":\"维修及时\"" } }) {
			open(grid[0]);
			op(grid[0], "modify", "oid", question);
			multipart(grid[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + grid[1] + "\",\"edit\":true}");
			assertNull(error(multipart(grid[0], "save", "JsonDataSrc_" + grid[1], "[{\"oid\":\"L1\",\"oprStatus\":\"-1\"," + grid[2] + "}]")));
		}
		assertEquals(Arrays.asList(Arrays.asList("2026-03-02", "已派人查看", "尽快维修", "2026-03-06", "维修及时")),
				rows("select FORMATDATETIME(f.FTRANSACTDATE, 'yyyy-MM-dd'), f.FTRANSACTREMARK, f.FCLIENTIDEA, FORMATDATETIME(v.FRETURNVISITDATE, 'yyyy-MM-dd'),"
						+ " v.FRETURNVISITREMARK from TCLIENTCOMPLAINTFOLLOWLINE f, TCLIENTCOMPLAINTVISITLINE v where f.FPARENT = ? and v.FPARENT = f.FPARENT", question));

		open("ClientQuestionClose");
		op("ClientQuestionClose", "modify", "oid", question);
		assertEquals("关闭类型不能为空！\\n关闭说明不能为空！", error(op("ClientQuestionClose", "save")));
		assertNull(error(op("ClientQuestionClose", "save", "model.oprValueObject.closeType.oid", "P31_CT", "model.oprValueObject.closeRemark", "已修复")));
		assertEquals(Arrays.asList(ProjectSite.STAFF, "P31_CT", "已修复"),
				rows("select FCLOSEPEOPLE, FCLOSETYPE, FCLOSEREMARK from TCLIENTQUESTIONREGISTER where FOID = ?", question).get(0));

		open("ClientQuestionRegister");
		assertTrue(op("ClientQuestionRegister", "saveNewQuestionClose", "oid", question).contains("\"returnValue\":\"true\""));
		assertEquals(Arrays.asList(null, null, null), rows("select FCLOSEDATE, FCLOSEPEOPLE, FCLOSETYPE from TCLIENTQUESTIONREGISTER where FOID = ?", question).get(0));
	}

	/**
	 * The registration's grids of follow-up and visit lines, and on the follow-up and visit screens the other screen's grid
	 * (each screen edits both): a line typed in each, posted as the page posts the grid's rows, is saved with the question.
	 */
	@Test
	public void questionLinesEnteredInEachScreensGrids() throws Throwable {
		String follow = "clientComplaintFollowLine", visit = "clientComplaintVisitLine";
		open("ClientQuestionRegister");
		op("ClientQuestionRegister", "create");
		for (String grid : new String[] { follow, visit }) {
			multipart("ClientQuestionRegister", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + grid + "\",\"edit\":true}");
		}
		assertNull(error(multipart("ClientQuestionRegister", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.clientName.oid", ProjectSite.CUSTOMER1, "model.oprValueObject.questioner", "W10R2李",
				"model.oprValueObject.questionType", "1", "model.oprValueObject.questionContact", "W10R2窗台渗水",
				"JsonDataSrc_" + follow, "[{\"oid\":\"W10R2F1\",\"oprStatus\":\"-1\",\"transactRemark\":\"W10R2登记跟踪\",\"clientIdea\":\"W10R2尽快\"}]",
				"JsonDataSrc_" + visit, "[{\"oid\":\"W10R2V1\",\"oprStatus\":\"-1\",\"returnVisitRemark\":\"W10R2登记回访\"}]")));
		String question = oid("TCLIENTQUESTIONREGISTER", "FQUESTIONCONTACT = ?", "W10R2窗台渗水");
		assertEquals(Arrays.asList(Arrays.asList("W10R2登记跟踪", "W10R2尽快", "W10R2登记回访")), rows("select f.FTRANSACTREMARK, f.FCLIENTIDEA, v.FRETURNVISITREMARK"
				+ " from TCLIENTCOMPLAINTFOLLOWLINE f, TCLIENTCOMPLAINTVISITLINE v where f.FPARENT = ? and v.FPARENT = f.FPARENT", question));
		for (String[] grid : new String[][] { { "ClientQuestionFollow", visit, "\"returnVisitRemark\":\"W10R2跟踪时回访\"" },
				{ "ClientQuestionVisit", follow, "\"transactRemark\":\"W10R2回访时跟踪\",\"clientIdea\":\"W10R2满意\"" } }) {
			open(grid[0]);
			op(grid[0], "modify", "oid", question);
			multipart(grid[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + grid[1] + "\",\"edit\":true}");
			String data = multipart(grid[0], "getJqGridData", "isAjaxEvent", "true", "property", grid[1]);
			Matcher line = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
			assertTrue(data, line.find());
			assertNull(error(multipart(grid[0], "save", "JsonDataSrc_" + grid[1], "[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\"},"
					+ "{\"oid\":\"W10R2L2\",\"oprStatus\":\"-1\"," + grid[2] + "}]")));
		}
		assertEquals(Arrays.asList(Arrays.asList("W10R2回访时跟踪", "W10R2满意"), Arrays.asList("W10R2登记跟踪", "W10R2尽快")),
				rows("select FTRANSACTREMARK, FCLIENTIDEA from TCLIENTCOMPLAINTFOLLOWLINE where FPARENT = ? order by FTRANSACTREMARK", question));
		assertEquals(Arrays.asList(Arrays.asList("W10R2登记回访"), Arrays.asList("W10R2跟踪时回访")),
				rows("select FRETURNVISITREMARK from TCLIENTCOMPLAINTVISITLINE where FPARENT = ? order by FRETURNVISITREMARK", question));
	}

	/** A repair question dispatched (room, customer and content from the question), its completion registered. */
	@Test
	public void repairDispatchedAndFinished() throws Throwable {
		open("ClientQuestionRegister");
		op("ClientQuestionRegister", "create");
		op("ClientQuestionRegister", "save", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.questionType", "2",
				"model.oprValueObject.roomNumber.oid", ProjectSite.ROOM2, "model.oprValueObject.clientName.oid", ProjectSite.CUSTOMER2,
				"model.oprValueObject.questioner", "王五",
				"model.oprValueObject.questionContact", "热水器不热");
		String question = oid("TCLIENTQUESTIONREGISTER", "FQUESTIONCONTACT = ?", "热水器不热");

		open("MaintainDispatch");
		op("MaintainDispatch", "create");
		assertEquals("项目不可以为空!", jsonError(op("MaintainDispatch", "setQeruySchemeParam", "component", "clientQuestion",
				"model.oprValueObject.project", "", "isAjaxEvent", "true")));
		op("MaintainDispatch", "changeClientQuestion", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.clientQuestion.oid", question);
		assertNull(error(op("MaintainDispatch", "save", "model.oprValueObject.maintainPerson", "赵师傅", "model.oprValueObject.predictMoney", "300")));
		String dispatch = oid("TMAINTAINDISPATCH", "FCLIENTQUESTION = ?", question);
		assertEquals(Arrays.asList(ProjectSite.ROOM2, ProjectSite.CUSTOMER2, "王五", "热水器不热", ProjectSite.STAFF),
				rows("select FROOM, FCUSTOMER, FREPAIREPERSON, FREPAIRECONTENT, FGESTOR from TMAINTAINDISPATCH where FOID = ?", dispatch).get(0));

		open("MaintainFinish");
		op("MaintainFinish", "modify", "oid", dispatch);
		op("MaintainFinish", "createDetail", "property", "accountPayableLedger");
		op("MaintainFinish", "saveDetail", "property", "accountPayableLedger", "model.oprDetailValueObject.price", "120",
				"model.oprDetailValueObject.count", "2", "model.oprDetailValueObject.remark", "温控器");
		assertNull(error(op("MaintainFinish", "save", "model.oprValueObject.realMaintainPerson", "赵师傅",
				"model.oprValueObject.maintainRealEndDate", "2026-04-02", "model.oprValueObject.sumMoney", "240")));
		assertEquals("赵师傅", value("select FREALMAINTAINPERSON from TMAINTAINDISPATCH where FOID = ?", dispatch));
		assertEquals(Arrays.asList(2, "温控器"), Arrays.asList(((Number) value("select FCOUNT from TACCOUNTPAYABLELEDGER where FPARENT = ?", dispatch)).intValue(),
				value("select FREMARK from TACCOUNTPAYABLELEDGER where FPARENT = ?", dispatch)));
	}

	/** A repair dispatch's payables are lines of its form's grid; a payable entered there is saved with the dispatch. */
	@Test
	public void dispatchPayableEnteredInItsGrid() throws Throwable {
		open("MaintainDispatch");
		op("MaintainDispatch", "create");
		multipart("MaintainDispatch", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"accountPayableLedger\",\"edit\":true}");
		assertNull(error(multipart("MaintainDispatch", "save", "JsonDataSrc_accountPayableLedger", "[{\"oid\":\"W6N_APL1\",\"oprStatus\":\"-1\",\"count\":\"3\","
				+ "\"price\":\"40\",\"remark\":\"W6N水龙头\"}]", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.maintainPerson", "W6N李师傅",
				"model.oprValueObject.predictMoney", "120")));
		assertEquals(Arrays.asList(Arrays.asList(3, 40, "W6N水龙头")), rows("select l.FCOUNT, cast(l.FPRICE as int), l.FREMARK from TACCOUNTPAYABLELEDGER l"
				+ " join TMAINTAINDISPATCH d on d.FOID = l.FPARENT where d.FMAINTAINPERSON = 'W6N李师傅'"));
	}

	/** Hazard warnings registered under their types; a valid one cannot be reinstated. */
	@Test
	public void hazardWarningsRegistered() throws Throwable {
		open("WarningType");
		op("WarningType", "create");
		assertNull(error(op("WarningType", "save", "model.oprValueObject.code", "W1", "model.oprValueObject.name", "高空坠物")));
		String type = oid("TWARNINGTYPE", "FCODE = ?", "W1");
		open("WarningInfoRegister");
		for (String explain : new String[] { "3号楼外墙砖松动", "地库积水" }) {
			op("WarningInfoRegister", "create");
			assertNull(error(op("WarningInfoRegister", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
					"model.oprValueObject.warningType.oid", type, "model.oprValueObject.warningExplain", explain)));
		}
		List<List<Object>> warnings = rows("select FWARNINGEXPLAIN, FHANDLEDEPARTMENT, FSTATUS from TWARNINGINFOREGISTER where FWARNINGTYPE = ? order by FWARNINGEXPLAIN", type);
		assertEquals(2, warnings.size());
		assertEquals(Arrays.asList("3号楼外墙砖松动", ProjectSite.DEPARTMENT, 3), Arrays.asList(warnings.get(0).get(0), warnings.get(0).get(1), ((Number) warnings.get(0).get(2)).intValue()));
		op("WarningInfoRegister", "find");
		String first = oid("TWARNINGINFOREGISTER", "FWARNINGEXPLAIN = ?", "地库积水");
		assertTrue(error(op("WarningInfoRegister", "unCancel", "oid", first)).contains("作废"));
	}

	/** The service base data, a tree of quality types, and one progress type per kind and state. */
	@Test
	public void serviceBaseData() throws Throwable {
		String[][] basics = { { "ClientSatisfaction", "TCLIENTSATISFACTION", "满意" }, { "ComplaintType", "TCOMPLAINTTYPE", "物业投诉" },
				{ "CloseType", "TCLOSETYPE", "客户撤诉" } };
		for (String[] b : basics) {
			open(b[0]);
			op(b[0], "create");
			assertNull(b[0], error(op(b[0], "save", "model.oprValueObject.code", "B" + b[0].length(), "model.oprValueObject.name", b[2])));
			assertEquals(b[0], 3, ((Number) value("select FSTATUS from " + b[1] + " where FNAME = ?", b[2])).intValue());
		}
		open("QualityType");
		op("QualityType", "create");
		op("QualityType", "save", "model.oprValueObject.code", "Q1", "model.oprValueObject.name", "土建");
		String root = (String) value("select FSTRUID from TQUALITYTYPE where FCODE = 'Q1'");
		op("QualityType", "clickNode", "struId", root);
		op("QualityType", "create");
		op("QualityType", "save", "model.oprValueObject.code", "Q11", "model.oprValueObject.name", "墙面开裂");
		assertEquals(root + "1001", value("select FSTRUID from TQUALITYTYPE where FCODE = 'Q11'"));
		assertEquals(false, value("select FLEAF from TQUALITYTYPE where FCODE = 'Q1'"));

		open("Schedule");
		op("Schedule", "create");
		assertNull(error(op("Schedule", "save", "model.oprValueObject.code", "S1", "model.oprValueObject.name", "已受理",
				"model.oprValueObject.type", "2", "model.oprValueObject.childType", "1")));
		op("Schedule", "create");
		assertEquals("预告登记的未办理状态的进度类型已存在,请核实!", error(op("Schedule", "save", "model.oprValueObject.code", "S2",
				"model.oprValueObject.name", "再受理", "model.oprValueObject.type", "2", "model.oprValueObject.childType", "1")));
	}

	/** Rooms' houses initialised and their areas measured, one line per chosen room. */
	@Test
	public void roomsInitialisedAndMeasured() throws Throwable {
		open("A_HouseInitialize");
		op("A_HouseInitialize", "create", "oid", ProjectSite.ROOM1 + "," + ProjectSite.ROOM2);
		assertNull(error(op("A_HouseInitialize", "save", "model.oprValueObject.remark", "首批初始化")));
		String init = oid("THOUSEINITIALIZE", "FREMARK = ?", "首批初始化");
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.ROOM1, "1号楼"), Arrays.asList(ProjectSite.ROOM2, "1号楼")),
				rows("select FROOM, FBUILDING from THOUSEINITIALIZELINE where FPARENT = ? order by FROOM", init));
		assertEquals(ProjectSite.PROJECT, value("select FPROJECT from THOUSEINITIALIZE where FOID = ?", init));

		open("A_HouseAreaActualMeasure");
		op("A_HouseAreaActualMeasure", "create", "oid", ProjectSite.ROOM1 + "," + ProjectSite.ROOM2);
		assertNull(error(op("A_HouseAreaActualMeasure", "save", "model.oprValueObject.remark", "实测")));
		String measure = oid("THOUSEAREAACTUALMEASURE", "FREMARK = ?", "实测");
		List<List<Object>> lines = rows("select FROOM, FBUILDAREA, FCONTRACTBUILDAREA from THOUSEAREAACTUALMEASURELINE where FPARENT = ? order by FROOM", measure);
		assertEquals(2, lines.size());
		assertEquals(Arrays.asList(ProjectSite.ROOM1, 100, 0), Arrays.asList(lines.get(0).get(0), ((Number) lines.get(0).get(1)).intValue(),
				((Number) lines.get(0).get(2)).intValue()));

		// a mortgage loan is registered for a signed sale contract: refused without one, then its sum taken from it
		sql("INSERT INTO TSALECONTRACT (FOID, FVOUCHERID, FROOM, FPROJECT, FCUSTOMER, FSTATUS, FCONTRACTAMOUNT, FVOUCHERDATE, FCOMPANYOID,"
				+ " FCREATETIME, FLASTUPDTIME) VALUES ('P31_SC3', 'HT-201', ?, ?, ?, 3, 650000, DATE '2026-02-01', '_DefaultCompanyOId',"
				+ " CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", ProjectSite.ROOM2, ProjectSite.PROJECT, ProjectSite.CUSTOMER2);
		sql("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
				+ " VALUES ('P31_MN1', 3, '_DefaultCompanyOId', 'P31SD', '商业贷款', 2, 2)");
		sql("INSERT INTO TSALECONTRACTPAYPLANROOMLINE (FOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('P31_SCP1', 'P31_SC3', 'P31_MN1', 450000)");
		open("HouseMortgageLoan");
		op("HouseMortgageLoan", "create");
		assertEquals("HouseMortgageLoan:contract不能为空！", error(op("HouseMortgageLoan", "save", "model.oprValueObject.loanType", "1")));
		op("HouseMortgageLoan", "setQeruySchemeParam", "component", "contract", "isAjaxEvent", "true");
		ProjectSite.choose("HouseMortgageLoan", "contract", "SaleContract", "P31_SC3");
		op("HouseMortgageLoan", "getDataByContract", "model.oprValueObject.loanType", "1");
		assertNull(error(op("HouseMortgageLoan", "save", "model.oprValueObject.remark", "商贷")));
		assertEquals(Arrays.asList(ProjectSite.ROOM2, 650000), Arrays.asList(value("select FHOUSECODE from THOUSEMORTGAGELOAN where FCONTRACT = 'P31_SC3'"),
				((Number) value("select FLOANSUM from THOUSEMORTGAGELOAN where FCONTRACT = 'P31_SC3'")).intValue()));
	}

	/** Rooms chosen on the house and land initialisation screens are recorded, one row per room, by the signed-in staff. */
	@Test
	public void chosenRoomsInitialised() throws Throwable {
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FBUILDING, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W3HI_R201', '201', '201', ?, ?, 90, 70, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)",
				ProjectSite.BUILDING, ProjectSite.PROJECT);
		open("HouseInitialize");
		op("HouseInitialize", "create");
		op("HouseInitialize", "saveRoomToHouse", "oid", "W3HI_R201");
		assertNull(error(op("HouseInitialize", "save")));
		assertEquals(Arrays.asList("W3HI_R201", "张客服", ProjectSite.STAFF, ProjectSite.PROJECT),
				rows("select FHOUSECODE, FHANDLER, FGESTOR, FPROJECT from THOUSEINITIALIZE where FOID = 'W3HI_R201'").get(0));

		open("LandInitialize");
		op("LandInitialize", "create");
		op("LandInitialize", "saveRoomToHouse", "oid", "W3HI_R201");
		assertNull(error(op("LandInitialize", "baocun")));
		assertEquals(Arrays.asList("W3HI_R201", "张客服", ProjectSite.STAFF, ProjectSite.PROJECT),
				rows("select FHOUSECODE, FHANDLER, FGESTOR, FPROJECT from TLANDINITIALIZE where FOID = 'W3HI_R201'").get(0));
	}

	/**
	 * Handover (入伙) notices for signed sale contracts only, printed through a Word template
	 * kept as a print model (as PDF, the system's print type, Word's work done by the plain document
	 * of stubs.office), and the occupancy taken from a notice, which dates the subscription's actual
	 * handover.
	 */
	@Test
	public void handoverNoticedPrintedAndOccupied() throws Throwable {
		String c = "'_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		sql("INSERT INTO TSUBSCRIBEV (FOID, FVOUCHERID, FROOM, FPROJECT, FSTATUS, FVOUCHERDATE, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('P31_SV1', 'RG-101', ?, ?, 3, DATE '2026-01-02', " + c + ")", ProjectSite.ROOM1, ProjectSite.PROJECT);
		// the sale contracts (sales, part 004): 101's signed (status 3) on its subscription, 102's not yet
		String contract = "INSERT INTO TSALECONTRACT (FOID, FVOUCHERID, FROOM, FPROJECT, FCUSTOMER, FSUBSCRIBEV, FSTATUS, FCONTRACTAMOUNT,"
				+ " FBUILDAREA, FVOUCHERDATE, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 100, DATE '2026-01-10', " + c + ")";
		sql(contract, "P31_SC1", "HT-101", ProjectSite.ROOM1, ProjectSite.PROJECT, ProjectSite.CUSTOMER1, "P31_SV1", 3, 800000);
		sql(contract, "P31_SC2", "HT-102", ProjectSite.ROOM2, ProjectSite.PROJECT, ProjectSite.CUSTOMER2, null, 1, 700000);

		open("RoomjoinNotice");
		String[] notice = { "model.oprValueObject.noticedate", "2026-12-20", "model.oprValueObject.beginDate", "2026-12-25",
				"model.oprValueObject.endDate", "2026-12-31", "model.oprValueObject.manageLocation", "会所B1" };
		op("RoomjoinNotice", "create");
		op("RoomjoinNotice", "setQeruySchemeParam", "component", "salecontract", "isAjaxEvent", "true");
		ProjectSite.choose("RoomjoinNotice", "salecontract", "SaleContract", "P31_SC2");
		assertEquals("102房屋没有正式签约,不能通知入住,请核实!", error(op("RoomjoinNotice", "save", (Object[]) notice)));
		op("RoomjoinNotice", "create");
		op("RoomjoinNotice", "setQeruySchemeParam", "component", "salecontract", "isAjaxEvent", "true");
		ProjectSite.choose("RoomjoinNotice", "salecontract", "SaleContract", "P31_SC1");
		assertNull(error(op("RoomjoinNotice", "save", (Object[]) notice)));
		String first = oid("TROOMJOINNOTICE", "FSALECONTRACT = 'P31_SC1'");
		assertEquals(Arrays.asList(3, "会所B1", "MA_RoomjoinNotice"), Arrays.asList(((Number) value("select FSTATUS from TROOMJOINNOTICE where FOID = ?", first)).intValue(),
				value("select FMANAGELOCATION from TROOMJOINNOTICE where FOID = ?", first), value("select FSRCMACTIVITYOID from TROOMJOINNOTICE where FOID = ?", first)));
		// a contract with a valid notice is offered no more; 102's, signed meanwhile, is
		sql("UPDATE TSALECONTRACT SET FSTATUS = 3 WHERE FOID = 'P31_SC2'");
		op("RoomjoinNotice", "create");
		op("RoomjoinNotice", "setQeruySchemeParam", "component", "salecontract", "isAjaxEvent", "true");
		String offered = ProjectSite.choose("RoomjoinNotice", "salecontract", "SaleContract", "P31_SC2");
		assertTrue(offered, offered.contains("value=\"P31_SC2\"") && !offered.contains("value=\"P31_SC1\""));
		notice[7] = "会所B2";
		assertNull(error(op("RoomjoinNotice", "save", (Object[]) notice)));
		String second = oid("TROOMJOINNOTICE", "FSALECONTRACT = 'P31_SC2'");

		// the notice's Word template, a print model of the screen; a model without one is refused
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("入伙通知书 <#noticedate#>");
		doc.createParagraph().createRun().setText("请于<#beginDate#>至<#endDate#>到<#manageLocation#>办理入伙。");
		ByteArrayOutputStream docx = new ByteArrayOutputStream();
		doc.write(docx);
		doc.close();
		open("Prtmodelmanager");
		op("Prtmodelmanager", "create");
		op("Prtmodelmanager", "save", "model.oprValueObject.code", "RJ00", "model.oprValueObject.modelName", "空模板",
				"model.oprValueObject.activity.oid", "MA_RoomjoinNotice");
		op("Prtmodelmanager", "create");
		op("Prtmodelmanager", "createDetail", "property", "attachments");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "Prtmodelmanager");
		fields.put("property", "attachments");
		assertEquals(200, WebSupport.upload(ProjectSite.signIn(), "/Prtmodelmanager.action", fields, "model.oprDetailValueObject.fileContent",
				"入伙通知书.docx", docx.toByteArray()).status);
		op("Prtmodelmanager", "save", "model.oprValueObject.code", "RJ01", "model.oprValueObject.modelName", "入伙通知书",
				"model.oprValueObject.activity.oid", "MA_RoomjoinNotice");

		open("RoomjoinNotice");
		op("RoomjoinNotice", "find");
		assertEquals("选定的模版没有上传模版文件", error(op("RoomjoinNotice", "printModel", "modelId",
				value("select FOID from TCONTRACTPRTMODEL where FCODE = 'RJ00'"), "oid", first)));
		// both notices in one print, one after the other
		PDDocument pdf = PDDocument.load(ProjectSite.download("RoomjoinNotice", "printModel", "modelId",
				value("select FOID from TCONTRACTPRTMODEL where FCODE = 'RJ01'"), "oid", first + "," + second));
		String text;
		try {
			text = new PDFTextStripper().getText(pdf);
		} finally {
			pdf.close();
		}
		assertTrue(text, text.contains("2026-12-25") && text.contains("2026-12-31") && text.indexOf("B1") < text.indexOf("B2")
				&& !text.contains("<#"));

		// the occupancy from 101's notice: its contract's room, customer and area; the subscription handed over that day
		open("OccupancyManagement");
		op("OccupancyManagement", "create");
		op("OccupancyManagement", "setQeruySchemeParam", "component", "roomjoinNotice", "isAjaxEvent", "true");
		ProjectSite.choose("OccupancyManagement", "roomjoinNotice", "RoomjoinNotice", first);
		op("OccupancyManagement", "changeNotice");
		assertNull(error(op("OccupancyManagement", "save", "model.oprValueObject.noticedate", "2026-12-26")));
		assertEquals(Arrays.asList(Arrays.asList("P31_SC1", ProjectSite.ROOM1, ProjectSite.CUSTOMER1, 100)), normalised(rows(
				"select FSALECONTRACT, FROOM, FCUSTOMER, FBUILDAREA from TOCCUPANCYMANAGEMENT where FROOMJOINNOTICE = ?", first)));
		assertEquals(java.sql.Date.valueOf("2026-12-26").getTime(), ((java.util.Date) value("select FACTUALJOINDATE from TSUBSCRIBEV where FOID = 'P31_SV1'")).getTime());
		// the occupancy cancelled: the subscription is no longer handed over
		assertNull(error(op("OccupancyManagement", "cancel", "oid", oid("TOCCUPANCYMANAGEMENT", "FROOMJOINNOTICE = ?", first))));
		assertNull(value("select FACTUALJOINDATE from TSUBSCRIBEV where FOID = 'P31_SV1'"));
	}

	/** Rows with their numbers as ints. */
	private static List<List<Object>> normalised(List<List<Object>> rows) {
		for (List<Object> row : rows) {
			for (int i = 0; i < row.size(); i++) {
				if (row.get(i) instanceof Number) {
					row.set(i, ((Number) row.get(i)).intValue());
				}
			}
		}
		return rows;
	}

	/** The message of a UI event's JSON answer. */
	static String jsonError(String json) {
		int i = json.indexOf("\"errors\":[\"");
		return i < 0 ? null : json.substring(i + 11, json.indexOf('"', i + 11));
	}

	/**
	 * 007 area measurement under an approval process: a room chosen for it, its measured areas entered in the lines'
	 * grid, submitted and agreed; the agreement writes them into the room, the apportioned area their difference.
	 */
	@Test
	public void roomMeasuredThroughItsApproval() throws Throwable {
		// a project of the staff's, its area difference money item, a room of it
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W2G_P7', 'W2G-P7', '实测花园', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2G_PA7', 'W2G_P7', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W2G_PA7', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TMONEYNAME (FOID, FCODE, FNAME, FINEXPENSEPROPERTY, FSTATUS, FCOMPANYOID) VALUES ('W2G_MN7', 'W2G-MN7', '面积补差款', 5, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSALEFUNDITEM (FOID, FPROJECT, FMONEYNAME, FSTATUS, FCOMPANYOID) VALUES ('W2G_SFI7', 'W2G_P7', 'W2G_MN7', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID) VALUES ('W2G_MR7', 'W2G-701', 'W2G-701', 'W2G_P7', 90, 80, 3,"
				+ " '_DefaultCompanyOId')");
		OfficeSupport.approvalProcess("MeasureHouseArea", "MeasureHouseArea");
		open("MeasureHouseArea");
		op("MeasureHouseArea", "create");
		ProjectSite.choose("MeasureHouseArea", "project", "Project", "W2G_P7");
		op("MeasureHouseArea", "saveMeasureHouseLines", "isAjaxEvent", "true", "oids", "W2G_MR7");
		multipart("MeasureHouseArea", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"batchMeasureLine\",\"edit\":true}");
		Matcher line = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(multipart("MeasureHouseArea", "getJqGridData", "isAjaxEvent", "true", "property", "batchMeasureLine"));
		assertTrue(line.find());
		assertNull(error(multipart("MeasureHouseArea", "save", "model.oprValueObject.voucherID", "W2G-SC7", "JsonDataSrc_batchMeasureLine",
				"[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"measureBuildArea\":\"98.5\",\"measureInnerArea\":\"80.2\"}]")));
		OfficeSupport.approve("MeasureHouseArea", "MeasureHouseArea", oid("TMEASUREHOUSEAREA", "FVOUCHERID = ?", "W2G-SC7"), "同意");
		assertEquals("3;98.50;80.20;18.30", value("select m.FSTATUS || ';' || CAST(r.FBUILDAREA AS DECIMAL(10,2)) || ';' || CAST(r.FINNERAREA AS DECIMAL(10,2)) || ';'"
				+ " || CAST(r.FAPPORTIONAREA AS DECIMAL(10,2)) from TMEASUREHOUSEAREA m, TROOM r where m.FVOUCHERID = 'W2G-SC7' and r.FOID = 'W2G_MR7'"));
		// a room measured for its build area only (no inner area in its row) is agreed too
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID) VALUES ('W2G_MR8', 'W2G-801', 'W2G-801', 'W2G_P7', 90, 80, 3,"
				+ " '_DefaultCompanyOId')");
		op("MeasureHouseArea", "create");
		ProjectSite.choose("MeasureHouseArea", "project", "Project", "W2G_P7");
		op("MeasureHouseArea", "saveMeasureHouseLines", "isAjaxEvent", "true", "oids", "W2G_MR8");
		multipart("MeasureHouseArea", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"batchMeasureLine\",\"edit\":true}");
		line = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(multipart("MeasureHouseArea", "getJqGridData", "isAjaxEvent", "true", "property", "batchMeasureLine"));
		assertTrue(line.find());
		assertNull(error(multipart("MeasureHouseArea", "save", "model.oprValueObject.voucherID", "W2G-SC8", "JsonDataSrc_batchMeasureLine",
				"[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"measureBuildArea\":\"99.5\"}]")));
		OfficeSupport.approve("MeasureHouseArea", "MeasureHouseArea", oid("TMEASUREHOUSEAREA", "FVOUCHERID = ?", "W2G-SC8"), "同意");
		assertEquals("3;99.50", value("select m.FSTATUS || ';' || CAST(r.FBUILDAREA AS DECIMAL(10,2)) from TMEASUREHOUSEAREA m, TROOM r"
				+ " where m.FVOUCHERID = 'W2G-SC8' and r.FOID = 'W2G_MR8'"));
	}

	/** 007 house papers loan: a step of the schedule (type 3) is a line of the form's grid; its date and remark entered there are saved. */
	@Test
	public void papersLoanStepEnteredInItsGrid() throws Throwable {
		sql("INSERT INTO TSCHEDULEMAINTAIN (FOID, FCODE, FNAME, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('W2H_SM1', 'W2H-SM1', '领证W2H', 3, 3, '_DefaultCompanyOId')");
		open("HousePapersLoan");
		op("HousePapersLoan", "create");
		multipart("HousePapersLoan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"housePapersLoanLine\",\"edit\":true}");
		String data = multipart("HousePapersLoan", "getJqGridData", "isAjaxEvent", "true", "property", "housePapersLoanLine");
		Matcher line = Pattern.compile("\"oid\":\"(\\w+)\"[^{}]*领证W2H|领证W2H[^{}]*\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		String oid = line.group(1) != null ? line.group(1) : line.group(2);
		assertNull(error(multipart("HousePapersLoan", "save", "model.oprValueObject.voucherID", "W2H-PL1", "JsonDataSrc_housePapersLoanLine",
				"[{\"oid\":\"" + oid + "\",\"oprStatus\":\"1\",\"loanRegister\":\"领证W2H\",\"processDate\":\"2026-04-03\",\"remark\":\"已领W2H\"}]")));
		assertEquals("2026-04-03;已领W2H", value("select FORMATDATETIME(l.FPROCESSDATE, 'yyyy-MM-dd') || ';' || l.FREMARK from THOUSEPAPERSLOANLINE l, THOUSEPAPERSLOAN p"
				+ " where l.FPARENT = p.FOID and p.FVOUCHERID = 'W2H-PL1' and l.FLOANREGISTER = '领证W2H'"));
	}

	/** 007 house area measurement: a room chosen at create is a line of the form's grid; the areas measured there are saved. */
	@Test
	public void houseAreaMeasuredInItsGrid() throws Throwable {
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID) VALUES ('W2H_MR3', 'W2H-301', 'W2H-301', ?, 90, 80, 3,"
				+ " '_DefaultCompanyOId')", ProjectSite.PROJECT);
		String line = roomLineInGrid("A_HouseAreaActualMeasure", "W2H_MR3", "houseAreaActualMeasureLine");
		assertNull(error(multipart("A_HouseAreaActualMeasure", "save", "model.oprValueObject.remark", "W2H实测", "JsonDataSrc_houseAreaActualMeasureLine",
				"[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"measureBuildArea\":\"91.5\",\"measureInnerArea\":\"80.4\",\"remark\":\"复测W2H\"}]")));
		assertEquals("W2H_MR3;91.50;80.40;复测W2H", value("select l.FROOM || ';' || CAST(l.FMEASUREBUILDAREA AS DECIMAL(10,2)) || ';' || CAST(l.FMEASUREINNERAREA AS DECIMAL(10,2))"
				+ " || ';' || l.FREMARK from THOUSEAREAACTUALMEASURELINE l, THOUSEAREAACTUALMEASURE m where l.FPARENT = m.FOID and m.FREMARK = 'W2H实测'"));
	}

	/** 007 house deblocking: a room chosen at create is a line of the form's grid, shown with the room's data, and saved with it. */
	@Test
	public void houseDeblockingRoomShownInItsGrid() throws Throwable {
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FBUILDING, FPROJECT, FUNITCODE, FLAYERCODE, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W2H_DR4', 'W2H-401', 'W2H-401', ?, ?, 'W2H单元', 'W2H层', 95, 85, 3, '_DefaultCompanyOId')", ProjectSite.BUILDING, ProjectSite.PROJECT);
		String line = roomLineInGrid("A_HouseDeblocking", "W2H_DR4", "houseDeblockingLine");
		assertNull(error(multipart("A_HouseDeblocking", "save", "JsonDataSrc_houseDeblockingLine", "[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\"}]")));
		assertEquals("1号楼;W2H单元;W2H层;95.00;85.00", value("select FBUILDING || ';' || FROOMUNIT || ';' || FROOMFLOOR || ';' || CAST(FROOMTOTALAREA AS DECIMAL(10,2))"
				+ " || ';' || CAST(FINNERAREA AS DECIMAL(10,2)) from THOUSEDEBLOCKINGLINE where FHOUSEID = 'W2H_DR4'"));
	}

	/**
	 * 007 house area measurement: a room already paid 5000 of area compensation is warned of only when the measurement's
	 * compensation (its line's differencePrice) is less than what was paid, whatever its measured build area (before, the paid
	 * money was compared with the area, 91.5).
	 */
	@Test
	public void areaCompensationWarnedOnlyBelowWhatWasPaid() throws Throwable {
		for (String amount : new String[] { "8000", "3000" }) {
			String room = "W64_MR" + amount;
			sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 90, 80, 3, '_DefaultCompanyOId')",
					room, "W64-" + amount, "W64-" + amount, ProjectSite.PROJECT);
			sql("INSERT INTO TSERVICECOMEGOBOOK (FOID, FSTATUS, FCOMPANYOID, FROOM, FMCLASSOID, FHAVEPAYMENT) VALUES (?, 3, '_DefaultCompanyOId', ?,"
					+ " 'A_HouseAreaActualMeasure', 5000)", room + "SB", room);
			String line = roomLineInGrid("A_HouseAreaActualMeasure", room, "houseAreaActualMeasureLine");
			assertNull(error(multipart("A_HouseAreaActualMeasure", "save", "model.oprValueObject.remark", room, "JsonDataSrc_houseAreaActualMeasureLine",
					"[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"measureBuildArea\":\"91.5\"}]")));
			sql("UPDATE THOUSEAREAACTUALMEASURELINE SET FDIFFERENCEPRICE = " + amount + " WHERE FROOM = ?", room);
			op("A_HouseAreaActualMeasure", "modify", "oid", oid("THOUSEAREAACTUALMEASURE", "FREMARK = ?", room));
			String answer = op("A_HouseAreaActualMeasure", "whetherHavePayment", "isUiEvent", "true");
			assertEquals(answer, amount.equals("3000"), answer.contains("W64-" + amount + "房屋已经做过面积补差收款"));
		}
	}

	/**
	 * 007 house deblocking rows of rooms (saveRoomForHouseDeblocking): a room given twice gets a row each time, each with an id of its
	 * own and the voucher it came with (before, the room's oid was the row's id, and the second insert failed on it).
	 */
	@Test
	public void roomGivenTwiceGetsTwoDeblockingRows() throws Throwable {
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FBUILDING, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W63_DR', 'W63-401', 'W63-401', ?, ?, 3, '_DefaultCompanyOId')",
				ProjectSite.BUILDING, ProjectSite.PROJECT);
		ServiceContext._singleton().setUser("W63", (UserVO) ProjectSite.dao().findByPrimaryKey("UserVO", ProjectSite.USER));
		HouseDeblockingDomain domain = (HouseDeblockingDomain) StartSupport.bean("houseDeblockingDomain");
		domain.initial("W63");
		RoomVO room = (RoomVO) ProjectSite.dao().findByPrimaryKey("RoomVO", "W63_DR");
		HouseDeblockingVO voucher = new HouseDeblockingVO();
		voucher.setOid("W63_HD");
		domain.saveRoomForHouseDeblocking(Arrays.asList(room, room), voucher);
		assertEquals(Arrays.asList(Arrays.asList("W63_HD"), Arrays.asList("W63_HD")), rows("select FSRCVOUCHEROID from THOUSEDEBLOCKING where FHOUSECODE = 'W63_DR'"));
	}

	/** 007 house initialisation: a room chosen at create is a line of the form's grid; the house register number entered there is saved. */
	@Test
	public void houseRegisterNumberEnteredInItsGrid() throws Throwable {
		registerNumberEnteredInGrid("A_HouseInitialize", "W2H_IR5", "W2H-501", 96, 86, "houseInitializeLine", "houseRegisterNumber", "W2H-FC501");
		assertEquals("1号楼;96.00;W2H-FC501", value("select FBUILDING || ';' || CAST(FBUILDAREA AS DECIMAL(10,2)) || ';' || FHOUSEREGISTERNUMBER"
				+ " from THOUSEINITIALIZELINE where FROOM = 'W2H_IR5'"));
	}

	/** 007 land initialisation: a room chosen at create is a line of the form's grid; the land register number entered there is saved. */
	@Test
	public void landRegisterNumberEnteredInItsGrid() throws Throwable {
		registerNumberEnteredInGrid("A_LandInitialize", "W5L_LR6", "W5L-601", 97, 87, "landInitializeLine", "landRegisterNumber", "W5L-TD601");
		assertEquals("1号楼;97.00;W5L-TD601", value("select FBUILDING || ';' || CAST(FBUILDAREA AS DECIMAL(10,2)) || ';' || FLANDREGISTERNUMBER"
				+ " from TLANDINITIALIZELINE where FROOM = 'W5L_LR6'"));
	}

	/**
	 * A room of the site's building (oid, code and name, build and inner area) chosen at create is a line of the form's grid; the
	 * register number entered there in field is saved with the form.
	 */
	private static void registerNumberEnteredInGrid(String action, String room, String code, int buildArea, int innerArea, String property, String field,
			String number) throws Throwable {
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FBUILDING, FPROJECT, FBUILDAREA, FINNERAREA, FSTATUS, FCOMPANYOID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, 3, '_DefaultCompanyOId')", room, code, code, ProjectSite.BUILDING, ProjectSite.PROJECT, buildArea, innerArea);
		String line = roomLineInGrid(action, room, property);
		assertNull(error(multipart(action, "save", "JsonDataSrc_" + property, "[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"" + field + "\":\"" + number
				+ "\"}]")));
	}

	/** A room chosen at create (the oid the menu passes) made a line of the form's editable grid, as the page reads it; the line's oid. */
	private static String roomLineInGrid(String action, String room, String property) throws Throwable {
		open(action);
		op(action, "create", "oid", room);
		multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String data = multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property);
		Matcher line = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		return line.group(1);
	}

	/**
	 * A form reopened (modify) and saved as its page saves it: every grid of the form (the screen's getEditDetailProperty) asked and
	 * its rows posted back as received, the row of the line with oid line given value in property; the page's error.
	 */
	public static String savedWithEveryGrid(String action, String grids, String line, String property, String value, String... header) throws Throwable {
		List<String> p = new ArrayList<String>(Arrays.asList(header));
		for (String g : grids.split(",")) {
			multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + g + "\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
			JSONArray rows = JSONObject.fromObject(multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", g)).getJSONArray("rows");
			for (Object o : rows) {
				if (line.equals(((JSONObject) o).opt("oid"))) {
					((JSONObject) o).put(property, value);
				}
			}
			p.add("JsonDataSrc_" + g);
			p.add(rows.toString());
		}
		return error(multipart(action, "save", p.toArray(new String[0])));
	}

	/**
	 * 007: the line grids of the repair completion, the mortgage loan and the handover notice forms, whose rows the header's save
	 * posts back: each record, its lines stored, reopened and saved as its page saves it keeps its lines, and a remark typed in one
	 * grid's cell is stored (the mortgage loan's grid shows its lines, its save keeps them as stored).
	 */
	@Test
	public void linesKeptWhenTheirFormIsSaved() throws Throwable {
		String c = "'_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		open("MaintainDispatch");
		op("MaintainDispatch", "create");
		assertNull(error(op("MaintainDispatch", "save", "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.maintainPerson", "W1R4C周师傅",
				"model.oprValueObject.predictMoney", "200")));
		String dispatch = oid("TMAINTAINDISPATCH", "FMAINTAINPERSON = ?", "W1R4C周师傅");
		sql("INSERT INTO TACCOUNTPAYABLELEDGER (FOID, FPARENT, FINDEX, FCOUNT, FPRICE, FREALPAYDATE, FREMARK, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W1R4C_AP1', ?, 1, 2, 50, DATE '2026-05-07', 'W1R4C水管', " + c + ")", dispatch);
		sql("INSERT INTO TSCHEDULEACCOUNTSRECEIVABLE (FOID, FPARENT, FINDEX, FCOUNT, FPRICE, FSUMMONEY, FREALGIVEDATE, FREMARK, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W1R4C_SR1', ?, 1, 1, 80, 80, DATE '2026-05-08', 'W1R4C人工', " + c + ")", dispatch);
		open("MaintainFinish");
		op("MaintainFinish", "modify", "oid", dispatch);
		assertNull(savedWithEveryGrid("MaintainFinish", "accountPayableLedger,scheduleAccountsReceivable", "W1R4C_SR1", "remark", "W1R4C人工费",
				"model.oprValueObject.realMaintainPerson", "W1R4C周师傅", "model.oprValueObject.maintainRealEndDate", "2026-05-09", "model.oprValueObject.sumMoney", "180"));
		assertEquals(Arrays.asList(Arrays.asList(2, 50, "2026-05-07", "W1R4C水管")), rows("select FCOUNT, cast(FPRICE as int), FORMATDATETIME(FREALPAYDATE,"
				+ " 'yyyy-MM-dd'), FREMARK from TACCOUNTPAYABLELEDGER where FPARENT = ?", dispatch));
		assertEquals(Arrays.asList(Arrays.asList(80, "2026-05-08", "W1R4C人工费")), rows("select cast(FSUMMONEY as int), FORMATDATETIME(FREALGIVEDATE,"
				+ " 'yyyy-MM-dd'), FREMARK from TSCHEDULEACCOUNTSRECEIVABLE where FPARENT = ?", dispatch));

		sql("INSERT INTO TSALECONTRACT (FOID, FVOUCHERID, FROOM, FPROJECT, FCUSTOMER, FSTATUS, FCONTRACTAMOUNT, FBUILDAREA, FVOUCHERDATE, FCOMPANYOID,"
				+ " FCREATETIME, FLASTUPDTIME) VALUES ('W1R4C_SC1', 'HT-W1R4C', ?, ?, ?, 3, 600000, 100, DATE '2026-02-01', " + c + ")", ProjectSite.ROOM1,
				ProjectSite.PROJECT, ProjectSite.CUSTOMER1);
		sql("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
				+ " VALUES ('W1R4C_MN1', 3, '_DefaultCompanyOId', 'W1R4CSD', 'W1R4C商业贷款', 2, 2)");
		sql("INSERT INTO TSALECONTRACTPAYPLANROOMLINE (FOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('W1R4C_SCP1', 'W1R4C_SC1', 'W1R4C_MN1', 400000)");
		open("HouseMortgageLoan");
		op("HouseMortgageLoan", "create");
		op("HouseMortgageLoan", "setQeruySchemeParam", "component", "contract", "isAjaxEvent", "true");
		ProjectSite.choose("HouseMortgageLoan", "contract", "SaleContract", "W1R4C_SC1");
		op("HouseMortgageLoan", "getDataByContract", "model.oprValueObject.loanType", "1");
		assertNull(error(op("HouseMortgageLoan", "save", "model.oprValueObject.remark", "W1R4C商贷")));
		String loan = oid("THOUSEMORTGAGELOAN", "FCONTRACT = 'W1R4C_SC1'");
		sql("INSERT INTO TSYSTEMPARAMETERDETAILLINE (FOID, FPARENT, FINDEX, FHANDLER, FLOANREGISTER, FPROCESSDATE, FREMARK, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W1R4C_SP1', ?, 1, 'W1R4C经办', 'W1R4C登记', DATE '2026-05-10', 'W1R4C面签', " + c + ")", loan);
		op("HouseMortgageLoan", "modify", "oid", loan);
		multipart("HouseMortgageLoan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"systemParameterDetailLine\",\"edit\":true}");
		String grid = multipart("HouseMortgageLoan", "getJqGridData", "isAjaxEvent", "true", "property", "systemParameterDetailLine");
		assertTrue(grid, grid.contains("\"remark\":\"W1R4C面签\",\"oid\":\"W1R4C_SP1\""));
		// the lines are shown, not saved: HouseMortgageLoanMain.save drops them (vo.setLines(null)), the typed remark with them
		assertNull(savedWithEveryGrid("HouseMortgageLoan", "systemParameterDetailLine", "W1R4C_SP1", "remark", "W1R4C已面签"));
		assertEquals(Arrays.asList(Arrays.asList("W1R4C经办", "W1R4C登记", "2026-05-10", "W1R4C面签")), rows("select FHANDLER, FLOANREGISTER,"
				+ " FORMATDATETIME(FPROCESSDATE, 'yyyy-MM-dd'), FREMARK from TSYSTEMPARAMETERDETAILLINE where FPARENT = ?", loan));

		open("RoomjoinNotice");
		op("RoomjoinNotice", "create");
		op("RoomjoinNotice", "setQeruySchemeParam", "component", "salecontract", "isAjaxEvent", "true");
		ProjectSite.choose("RoomjoinNotice", "salecontract", "SaleContract", "W1R4C_SC1");
		assertNull(error(op("RoomjoinNotice", "save", "model.oprValueObject.noticedate", "2026-12-20", "model.oprValueObject.beginDate", "2026-12-25",
				"model.oprValueObject.endDate", "2026-12-31", "model.oprValueObject.manageLocation", "W1R4C会所")));
		String notice = oid("TROOMJOINNOTICE", "FSALECONTRACT = 'W1R4C_SC1'");
		sql("INSERT INTO TROOMJOINNOTICELINE (FOID, FPARENT, FINDEX, FMONEYNAME, FAMOUNT, FPAYEDAMOUNT, FUNPAYMENTAMOUNT, FPLANDATE, FREMARK, FCOMPANYOID,"
				+ " FCREATETIME, FLASTUPDTIME) VALUES ('W1R4C_RJ1', ?, 1, 'W1R4C_MN1', 100, 40, 60, DATE '2026-05-11', 'W1R4C物业费', " + c + ")", notice);
		op("RoomjoinNotice", "modify", "oid", notice);
		assertNull(savedWithEveryGrid("RoomjoinNotice", "roomjoinNoticeLineAttach,roomjoinNoticeLine", "W1R4C_RJ1", "remark", "W1R4C首年物业费"));
		assertEquals(Arrays.asList(Arrays.asList("W1R4C_MN1", 100, 40, 60, "2026-05-11", "W1R4C首年物业费")), rows("select FMONEYNAME, cast(FAMOUNT as int),"
				+ " cast(FPAYEDAMOUNT as int), cast(FUNPAYMENTAMOUNT as int), FORMATDATETIME(FPLANDATE, 'yyyy-MM-dd'), FREMARK from TROOMJOINNOTICELINE"
				+ " where FPARENT = ?", notice));
	}

	/**
	 * A hazard warning's attached file (a line of its attachment property warningInfoRegisterLine, uploaded on its form) kept
	 * when the warning is reopened and saved as its page saves it, a remark typed in the file's row stored.
	 */
	@Test
	public void warningFileKeptWhenItsFormIsSaved() throws Throwable {
		open("WarningInfoRegister");
		op("WarningInfoRegister", "create");
		op("WarningInfoRegister", "createDetail", "property", "warningInfoRegisterLine");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "WarningInfoRegister");
		fields.put("property", "warningInfoRegisterLine");
		assertEquals(200, WebSupport.upload(ProjectSite.signIn(), "/WarningInfoRegister.action", fields, "model.oprDetailValueObject.fileContent",
				"W5R5外墙.txt", "W5R5外墙照片".getBytes("UTF-8")).status);
		assertNull(error(op("WarningInfoRegister", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.warningExplain", "W5R5外墙空鼓")));
		String warning = oid("TWARNINGINFOREGISTER", "FWARNINGEXPLAIN = ?", "W5R5外墙空鼓");
		open("WarningInfoRegister");
		op("WarningInfoRegister", "modify", "oid", warning);
		assertNull(savedWithEveryGrid("WarningInfoRegister", "warningInfoRegisterLine", oid("TWARNINGINFOREGISTERLINE", "FPARENT = ?", warning),
				"remark", "W5R5现场照片"));
		assertEquals(Arrays.asList(Arrays.asList("W5R5外墙.txt", "W5R5现场照片", false)), rows("select FFILENAME, FREMARK, FUPLOAD from TWARNINGINFOREGISTERLINE"
				+ " where FPARENT = ?", warning));
	}

	/**
	 * 007: a handover notice opened for modification answers its page with its fee line in tableData_roomjoinNoticeLine (amount,
	 * remark). Before, RoomjoinNoticeMain.getTableDataXML took the line's plain properties (no data type) for relations and failed
	 * on the missing relation: the grid's data had no record.
	 */
	@Test
	public void handoverNoticeLineShownInItsGridOnModify() throws Throwable {
		sql("INSERT INTO TROOMJOINNOTICE (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W7R5_RJ', 'W7R5-RJ', ?, 0, '_DefaultCompanyOId')",
				ProjectSite.PROJECT);
		sql("INSERT INTO TROOMJOINNOTICELINE (FOID, FPARENT, FINDEX, FAMOUNT, FREMARK, FSTATUS, FCOMPANYOID) VALUES ('W7R5_RJL', 'W7R5_RJ', 1, 300,"
				+ " 'W7R5物业费', 0, '_DefaultCompanyOId')");
		// the page's init data (tableData_<property>, which the form's grid reads) is not rendered by the page: the screen runs in-process
		org.evlaren.start.StartSupport.Session session = org.evlaren.start.StartSupport.signIn("p31", "p31");
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("activitycode", "RoomjoinNotice");
		params.put("operation", "modify");
		params.put("oid", "W7R5_RJ");
		org.evlaren.start.StartSupport.ActionRun run = org.evlaren.start.StartSupport.runAction("RoomjoinNotice", params, session);
		assertEquals(String.valueOf(run.failure), "mntInput", run.result);
		String lines = String.valueOf(((Map) ((org.evlaren.web.main.BfpMain) run.action).getModel()).get("tableData_roomjoinNoticeLine"));
		assertTrue(lines, lines.contains("<amount>300</amount>") && lines.contains("<remark>W7R5物业费</remark>"));
	}

	/** The lists of the follow-up and visit screens found by their find button (the query scheme the page posts) show the question. */
	@Test
	public void questionFoundOnFollowAndVisitLists() throws Throwable {
		open("ClientQuestionRegister");
		op("ClientQuestionRegister", "create");
		assertNull(error(op("ClientQuestionRegister", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.clientName.oid", ProjectSite.CUSTOMER1, "model.oprValueObject.questioner", "W7R7李",
				"model.oprValueObject.questionType", "1", "model.oprValueObject.questionContact", "W7R7屋面渗水")));
		String question = oid("TCLIENTQUESTIONREGISTER", "FQUESTIONCONTACT = ?", "W7R7屋面渗水");
		for (String screen : new String[] { "ClientQuestionFollow", "ClientQuestionVisit" }) {
			open(screen);
			String list = op(screen, "find", "qyindex", "MQS_ClientQuestionRegister");
			assertNull(list, error(list));
			assertTrue(screen, list.contains(question));
		}
	}
}
