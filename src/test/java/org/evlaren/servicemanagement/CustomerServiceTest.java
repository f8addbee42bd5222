package org.evlaren.servicemanagement;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.sql;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.evlaren.start.ProjectSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Customer service (issue 31, part 007) over HTTP, signed in as the staff user of ProjectSite:
 * reception vouchers turned into repairs and complaints and closed, complaint handling, client
 * questions registered, closed and reopened, room maintenance dispatched and finished, hazard
 * warnings, the service base data and the title processing of rooms.
 */
public class CustomerServiceTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
	}

	private static String oid(String table, String where, Object... args) throws Exception {
		return (String) value("select FOID from " + table + " where " + where, args);
	}

	/** 007.1: a reception with the rooms and customers it concerns, their customers found by room, closed, moved on. */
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

	/** 007.2: a complaint disposed of by house maintenance under a principal; the client's confirmation and acceptance. */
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

	/** 007.3: a question registered, closed with its close type (refused without), reopened. */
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

	/** 007.4: a repair question dispatched (room, customer and content from the question), its completion registered. */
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

	/** 007.5: hazard warnings registered under their types; a valid one cannot be reinstated. */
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

	/** 007.6: the service base data, a tree of quality types, and one progress type per kind and state. */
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

	/** 007.7: rooms' houses initialised and their areas measured, one line per chosen room. */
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
	}

	/** The message of a UI event's JSON answer. */
	static String jsonError(String json) {
		int i = json.indexOf("\"errors\":[\"");
		return i < 0 ? null : json.substring(i + 11, json.indexOf('"', i + 11));
	}
}
