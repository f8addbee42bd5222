/*
 * Exercises the business collaboration screens: work item templates and their types, work items
 * under the general and contact menu nodes, inspection problems with their completion rate,
 * replies, work reviews, and a problem under an approval process. Records come from saveNew,
 * create then save, or Prompt findByProperty then select, as the forms do. Fixtures the screens
 * cannot make are inserted directly with OfficeSupport.sql. Results are read back from the tables
 * with value, or from query rows with rows. The approval test polls the message tables until the
 * problem's message appears, for up to 15 seconds.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.multipart;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.rows;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Business collaboration: work item templates of a template type; work items entered under two
 * menu nodes (the general one lists every item, the contact form's node its own, the template type
 * its templates' items); inspection problems ended one by one, each end recomputing the completion
 * rate of the problems of its inspection; an ended problem refuses changes.
 */
public class CollaborationTest {

	@Test
	public void workItemsOnTheirNodesAndTemplates() throws Throwable {
		open("WorkItemTemplateType");
		assertNull(saveNew("WorkItemTemplateType", "name", "行政类"));
		// The type's struId is kept to filter the work item query by template type later.
		String typeStruId = (String) value("select FSTRUID from TWORKITEMTEMPLATETYPE where FNAME = '行政类'");
		open("WorkItemTemplate");
		// The template's workflow kinds are saved as wfType 1 and customWorkFlowType 2.
		assertNull(saveNew("WorkItemTemplate", "code", "GZ-01", "name", "周报", "content", "本周工作", "wfType", "1", "customWorkFlowType", "2",
				"templateType.oid", value("select FOID from TWORKITEMTEMPLATETYPE where FNAME = '行政类'")));
		String template = (String) value("select FOID from TWORKITEMTEMPLATE where FCODE = 'GZ-01'");
		assertTrue(op("WorkItemTemplate", "getContent", "oid", template).startsWith("本周工作"));

		open("WorkItem");
		op("WorkItem", "create");
		// the chosen template's workflow kinds come back to the form
		assertTrue(op("WorkItem", "updateTemplate", "oid", template).contains("\"returnValue\":\"1|2||\""));
		// This is saved after updateTemplate on the same form, so FTEMPLATE should hold the chosen
		// template.
		assertNull(save("WorkItem", "voucherID", "SX-01", "subject", "第十周周报"));
		open("WorkItemContact");
		// The contact screen writes to the same TWORKITEM table, told apart by its node code.
		assertNull(saveNew("WorkItemContact", "voucherID", "SX-02", "subject", "物业联系单"));
		assertEquals(Arrays.asList("MENU_WorkItem", template), Arrays.asList(value("select FNODECODE from TWORKITEM where FVOUCHERID = 'SX-01'"),
				value("select FTEMPLATE from TWORKITEM where FVOUCHERID = 'SX-01'")));
		String weekly = (String) value("select FOID from TWORKITEM where FVOUCHERID = 'SX-01'");
		String contact = (String) value("select FOID from TWORKITEM where FVOUCHERID = 'SX-02'");

		// All three queries use MQS_WorkItem. The general node lists both items, the contact node
		// lists only SX-02, and the type's struId lists only SX-01, whose template belongs to that
		// type.
		assertTrue(rows(op("WorkItem", "queryData", "qyindex", "MQS_WorkItem")).containsAll(Arrays.asList(weekly, contact)));
		assertEquals(Arrays.asList(contact), rows(op("WorkItemContact", "queryData", "qyindex", "MQS_WorkItem")));
		assertEquals(Arrays.asList(weekly), rows(op("WorkItem", "queryData", "qyindex", "MQS_WorkItem", "struId", typeStruId)));
	}

	@Test
	public void problemsEndedWithTheirInspectionsCompletionRate() throws Throwable {
		open("ProblemFeedback");
		// Both problems share the inspection name, so their completion rate is counted over the
		// two of them.
		assertNull(saveNew("ProblemFeedback", "voucherID", "WT-01", "inspectionName", "三月安全检查", "taskName", "外墙渗水"));
		assertNull(saveNew("ProblemFeedback", "voucherID", "WT-02", "inspectionName", "三月安全检查", "taskName", "消防通道堵塞"));
		String first = (String) value("select FOID from TPROBLEMFEEDBACK where FVOUCHERID = 'WT-01'");
		String second = (String) value("select FOID from TPROBLEMFEEDBACK where FVOUCHERID = 'WT-02'");
		// a problem raised here is a feedback problem (3) published by the user's staff
		assertEquals(Arrays.asList(3, OfficeSupport.STAFF), Arrays.asList(((Number) value("select FRECTIFICATIONTYPE from TPROBLEMFEEDBACK where FOID = ?", first))
				.intValue(), value("select FRELEASEPERSON from TPROBLEMFEEDBACK where FOID = ?", first)));

		assertTrue(op("ProblemFeedback", "problemEnd", "oid", first).contains("\"returnValue\":\"true\""));
		// After the first end, one of the two problems is done, which gives 50 on both; the ended
		// one's task status is 1.
		assertEquals(Arrays.asList(1, 50, 50), ended(first, second));
		op("ProblemFeedback", "problemEnd", "oid", second);
		// Arguments are swapped so the just-ended problem comes first. With two of two done, both
		// rates become 100.
		assertEquals(Arrays.asList(1, 100, 100), ended(second, first));
		// An ended problem must refuse modification before the form opens for edit.
		assertEquals("该单据已存在反馈记录或已经完成，不允许修改，请核查！", error(op("ProblemFeedback", "checkBeforeModify", "oid", first)));
	}

	/** The view of a deleted problem says so; a second reply of the same staff to a problem's line is not kept. */
	@Test
	public void problemViewAndReplies() throws Throwable {
		open("ProblemFeedback");
		// W7R_NONE matches no row, so the view returns the deleted message.
		assertEquals("该单据不存在或已删除！", error(op("ProblemFeedback", "problemFeedback", "oid", "W7R_NONE")));
		// A reply by the same staff to line W7R_PL1 already exists. Because of it, the saveReply
		// below must leave the count at 1.
		OfficeSupport.sql("INSERT INTO TPROBLEMFEEDBACKLINEREPLY (FOID, FPARENT, FREPLYPERSON, FCONTENT, FID, FSTATUS) VALUES ('W7R_R1', 'W7R_PL1', ?, '已整改', '1', 3)",
				OfficeSupport.STAFF);
		op("ProblemFeedback", "saveReply", "oid", "W7R_PL1,0", "content", "已整改");
		assertEquals(1, ((Number) value("select count(*) from TPROBLEMFEEDBACKLINEREPLY where FPARENT = 'W7R_PL1'")).intValue());
	}

	/** A work result reviewed already refuses a second review. */
	@Test
	public void aResultIsReviewedOnce() throws Throwable {
		open("BusinessWorkReview");
		// A result and a review that already points to it through both FBUSRESULTOID and
		// FRELEVANCETASK.
		OfficeSupport.sql("INSERT INTO TBUSINESSWORKRESULT (FOID, FVOUCHERID, FSUBMITDATE, FSTATUS, FCOMPANYOID) VALUES ('W7R_BR', 'W7R-CG1', '2026-03-01', 3, ?)",
				OfficeSupport.COMPANY);
		OfficeSupport.sql("INSERT INTO TBUSINESSWORKREVIEW (FOID, FVOUCHERID, FBUSRESULTOID, FRELEVANCETASK, FREVIEWDATE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7R_RV1', 'W7R-PS1', 'W7R_BR', 'W7R_BR', '2026-03-02', 3, ?)", OfficeSupport.COMPANY);
		assertNull(error(op("BusinessWorkReview", "create")));
		// The result is found by voucher ID and selected into relevanceTask, as the form's picker
		// does.
		op("Prompt", "findByProperty", "MClassCode", "BusinessWorkResult", "activitycode", "BusinessWorkReview", "relation", "relevanceTask", "property", "voucherID",
				"value", "W7R-CG1");
		assertNull(error(op("Prompt", "select", "MClassCode", "BusinessWorkResult", "activitycode", "BusinessWorkReview", "relation", "relevanceTask", "oid", "W7R_BR")));
		// The save is refused because W7R_BR already has a review.
		assertEquals("该工作成果已评审，请核查!", save("BusinessWorkReview", "voucherID", "W7R-PS2", "reviewDate", "2026-03-03"));
	}

	/**
	 * A problem under an approval process (on an activity of its own of the problem screen): its check, responsible and
	 * copied people picked on the form; when Li agrees, the problem reloaded by the approval sends its message to the
	 * users of those people.
	 */
	@Test
	public void approvedProblemMessagesItsPeople() throws Throwable {
		OfficeSupport.admin();
		// Three staff, each with a user linked through FSTAFF. The message receivers are expected
		// as these users' oids.
		for (int i = 1; i <= 3; i++) {
			OfficeSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", "W7K_PS" + i,
					"W7K-PS" + i, "W7K员工" + i, OfficeSupport.DEPT, OfficeSupport.COMPANY);
			OfficeSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF)"
					+ " VALUES (?, ?, ?, 'x', 0, 0, 0, 1, 0, 3, ?, ?)", "W7K_PU" + i, "w7kpu" + i, "W7K员工" + i, OfficeSupport.COMPANY, "W7K_PS" + i);
		}
		// A separate activity reuses the ProblemFeedback class, UI and query scheme, so the
		// approval process is put on it alone.
		OfficeSupport.sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN,"
				+ " FMQUERYSCHEME) VALUES ('MA_W7KProblemFeedback', 'W7KProblemFeedback', '问题反馈', 1, 0, 0, 1, 1, 0, 'MC_ProblemFeedback', 'MUM_ProblemFeedback',"
				+ " 'MQS_ProblemFeedback')");
		OfficeSupport.approvalProcess("W7KProblemFeedback", "ProblemFeedback");
		open("W7KProblemFeedback");
		// activitycode is passed on create and save so the record is made under the new activity.
		assertNull(error(op("ProblemFeedback", "create", "activitycode", "W7KProblemFeedback")));
		String[] people = { "checkPerson", "responsePeople", "ccPerson" };
		// Each person field, people[i], is paired with staff i+1: first found by code, then
		// selected by oid.
		for (int i = 0; i < 3; i++) {
			op("Prompt", "findByProperty", "MClassCode", "Staff", "activitycode", "W7KProblemFeedback", "relation", people[i], "property", "code", "value",
					"W7K-PS" + (i + 1));
			assertNull(error(op("Prompt", "select", "MClassCode", "Staff", "activitycode", "W7KProblemFeedback", "relation", people[i], "oid", "W7K_PS" + (i + 1))));
		}
		assertNull(error(op("ProblemFeedback", "save", "activitycode", "W7KProblemFeedback", "model.oprValueObject.voucherID", "W7K-PF1",
				"model.oprValueObject.inspectionName", "W7K检查", "model.oprValueObject.taskName", "W7K楼梯扶手松动", "model.oprValueObject.contentRemark",
				"W7K扶手松动请整改", "model.oprValueObject.checkPerson", "W7K_PS1", "model.oprValueObject.responsePeople", "W7K_PS2",
				"model.oprValueObject.ccPerson", "W7K_PS3")));
		String oid = (String) value("select FOID from TPROBLEMFEEDBACK where FVOUCHERID = 'W7K-PF1'");
		OfficeSupport.approve("W7KProblemFeedback", "ProblemFeedback", oid, "同意");
		String sent = "select p.FMESSAGEPARTICIPATOROID from TMESSAGE m join TMESSAGEPARTICIPATOR p on p.FPARENT = m.FOID"
				+ " where m.FCONTENT = 'W7K扶手松动请整改' order by p.FMESSAGEPARTICIPATOROID";
		// This waits up to 15 seconds, checking every 200 ms, until a message with the problem's
		// remark has participants; value gives null while none exist.
		for (long end = System.currentTimeMillis() + 15000; value(sent) == null && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		java.util.List<Object> receivers = new java.util.ArrayList<Object>();
		for (Object[] r : OfficeSupport.rows(sent, new Object[0])) {
			receivers.add(r[0]);
		}
		// Status and the sorted receivers are joined into one string, so a failure shows both. The
		// expected status is 3 with all three users.
		assertEquals("3 [W7K_PU1, W7K_PU2, W7K_PU3]", value("select FSTATUS from TPROBLEMFEEDBACK where FOID = ?", oid) + " " + receivers);
	}

	/** The ended problem's task status and rate, and the other problem's rate. */
	private static java.util.List<Integer> ended(String problem, String other) throws Exception {
		// Returns the ended problem's task status and rate, then the other problem's rate, as
		// compared in the completion-rate test.
		return Arrays.asList(((Number) value("select FTASKSTATUS from TPROBLEMFEEDBACK where FOID = ?", problem)).intValue(),
				((Number) value("select FEVALUATIONRATE from TPROBLEMFEEDBACK where FOID = ?", problem)).intValue(),
				((Number) value("select FEVALUATIONRATE from TPROBLEMFEEDBACK where FOID = ?", other)).intValue());
	}

	/** An inspection feedback's replies are lines of its form's grid; a reply entered there is saved with the feedback. */
	@Test
	public void feedbackReplyEnteredInItsGrid() throws Throwable {
		open("PatrolProblemFeedBack");
		op("PatrolProblemFeedBack", "create");
		// The grid model for the line property is requested before save, as the form does when it
		// shows the editable grid.
		multipart("PatrolProblemFeedBack", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"patrolProblemFeedBackLine\",\"edit\":true}");
		// The grid line arrives as JSON with a new oid and oprStatus -1, and it is expected to be
		// saved together with the feedback W6N-PF1.
		assertNull(error(multipart("PatrolProblemFeedBack", "save", "JsonDataSrc_patrolProblemFeedBackLine", "[{\"oid\":\"W6N_PFL1\",\"oprStatus\":\"-1\","
				+ "\"content\":\"W6N已整改\"}]", "model.oprValueObject.voucherID", "W6N-PF1")));
		assertEquals("W6N已整改", value("select l.FCONTENT from TPATROLPROBLEMFEEDBACKLINE l join TPATROLPROBLEMFEEDBACK f on f.FOID = l.FPARENT where f.FVOUCHERID = 'W6N-PF1'"));
	}
}
