package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.pick;
import static org.evlaren.officesystem.OfficeSupport.rows;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.sql;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.evlaren.start.WebSupport;

import net.sf.json.JSONObject;

import org.junit.Test;

/**
 * Official documents: a draft takes its picked template's text; released by the user's staff
 * (a second release refused), in the views of the department it is delivered to, recalled (a
 * second recall refused); a release before the draft's date refused.
 */
public class DocumentsTest {

	@Test
	public void draftsReleasedAndRecalled() throws Throwable {
		open("DocumentTemplate");
		assertNull(saveNew("DocumentTemplate", "voucherID", "GWMB-01", "code", "GWMB-01", "name", "通知模板", "template", "各部门：", "businessType", "1"));
		String template = (String) value("select FOID from TDOCUMENTTEMPLATE where FVOUCHERID = 'GWMB-01'");
		open("DraftDocument");
		op("DraftDocument", "create");
		pick("DraftDocument", "DocumentTemplate", "documentTemplate", template);
		op("DraftDocument", "changeTemplate");
		assertNull(save("DraftDocument", "voucherID", "FW-01", "referenceNumber", "办字1号", "issuedTitle", "关于节能的通知", "applyDate", "2026-01-05"));
		String draft = (String) value("select FOID from TDRAFTDOCUMENT where FVOUCHERID = 'FW-01'");
		assertEquals("各部门：", value("select FTEXTCONTENT from TDRAFTDOCUMENT where FOID = ?", draft));

		assertNull(release(draft));
		assertEquals(Arrays.asList(2, OfficeSupport.STAFF), Arrays.asList(((Number) value("select FRELEASESTATUS from TDRAFTDOCUMENT where FOID = ?", draft))
				.intValue(), value("select FPUBLISH from TDRAFTDOCUMENT where FOID = ?", draft)));
		assertEquals("公告不能重复发布！", release(draft));
		// delivered to the user's department (as the draft's main units make it), it is in the department's views
		sql("INSERT INTO TDELIVERY (FOID, FPARENT, FDEPTENTID) VALUES ('DLV-1', ?, ?)", draft, OfficeSupport.DEPT);
		assertTrue(open("DocumentView").contains("关于节能的通知"));
		open("DraftDocumentPublish");
		assertNull(error(op("DraftDocumentPublish", "norelease", "oid", draft)));
		assertEquals(Arrays.asList(4, OfficeSupport.STAFF), Arrays.asList(((Number) value("select FRELEASESTATUS from TDRAFTDOCUMENT where FOID = ?", draft))
				.intValue(), value("select FRECOVERPERSON from TDRAFTDOCUMENT where FOID = ?", draft)));
		open("DraftDocumentPublish");
		assertEquals("该公文不允许收回！", error(op("DraftDocumentPublish", "norelease", "oid", draft)));

		open("DraftDocument");
		assertNull(saveNew("DraftDocument", "voucherID", "FW-02", "referenceNumber", "办字2号", "issuedTitle", "关于年会的通知", "applyDate", "2099-01-05"));
		assertEquals("发布时间不能小于拟稿时间！", release((String) value("select FOID from TDRAFTDOCUMENT where FVOUCHERID = 'FW-02'")));
		// receipts: the document delivered to the department, not the one that is not
		String receipts = open("ManagementReceipt");
		assertTrue(receipts, receipts.contains("办字1号") && !receipts.contains("办字2号"));
	}

	/** A draft whose reference number another draft holds is refused. */
	@Test
	public void draftOfATakenReferenceNumberRefused() throws Throwable {
		open("DraftDocument");
		assertNull(saveNew("DraftDocument", "voucherID", "W9G-FW1", "referenceNumber", "W9G字1号", "issuedTitle", "W9G关于供暖的通知", "applyDate", "2026-01-05"));
		open("DraftDocument");
		assertEquals("发文字号重复！", saveNew("DraftDocument", "voucherID", "W9G-FW2", "referenceNumber", "W9G字1号", "issuedTitle", "W9G关于停电的通知",
				"applyDate", "2026-01-06"));
	}

	/** The receipts' query of an administrator (no authorized filter) of a department lists without an error. */
	@Test
	public void receiptsQueriedByAnAdministrator() throws Throwable {
		open("ManagementReceipt");
		assertNull(error(op("ManagementReceipt", "queryData")));
	}

	/**
	 * Incoming message review: each reader lists the messages sent to him, as main receiver
	 * (lordSend) or copied (units); the list marks the messages whose main receivers hold his staff.
	 */
	@Test
	public void messageReviewListsWhatIMustReview() throws Throwable {
		OfficeSupport.admin();
		String[][] reviews = { { "MR16A", "关于防汛的来文", OfficeSupport.STAFF, OfficeSupport.STAFF_LI }, { "MR16B", "关于消防的来文", OfficeSupport.STAFF_LI, null },
				{ "MR16C", "关于绿化的来文", null, null } };
		for (String[] r : reviews) {
			sql("INSERT INTO TMESSAGEREVIEW (FOID, FCODE, FNAME, FTITLE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 3, ?, CURRENT_TIMESTAMP,"
					+ " CURRENT_TIMESTAMP)", r[0], r[0], r[1], r[1], OfficeSupport.COMPANY);
			if (r[2] != null) {
				sql("INSERT INTO V_MessageReviewLoard_staff (FMESSAGEREVIEWDELIVEOID, FSTAFFOID) VALUES (?, ?)", r[0], r[2]);
			}
			if (r[3] != null) {
				sql("INSERT INTO TMESSAGEREVIEW_UNITS (FMESSAGEREVIEWOID, FSTAFFOID) VALUES (?, ?)", r[0], r[3]);
			}
		}
		// the office administrator opens the list: all three, marked by the main receivers of each
		String list = open("MessageReview");
		assertEquals(Arrays.asList("MR16A", "MR16B", "MR16C"), rows(list));
		assertTrue(list, row(list, "MR16A").contains("主送人") && row(list, "MR16B").contains("抄送人") && !row(list, "MR16C").contains("送人"));
		// his query keeps what is sent to him; Li's keeps what he is sent and copied
		assertEquals(Arrays.asList("MR16A"), rows(op("MessageReview", "queryData")));
		WebSupport.Client li = WebSupport.signIn("oali", "oali");
		Map<String, Object> p = WebSupport.params("activitycode", "MessageReview", "nodeCode", "MENU_MessageReview$MessageReview");
		p.put("operation", "initial");
		WebSupport.post(li, "/MessageReview.action", p);
		p.put("operation", "queryData");
		assertEquals(Arrays.asList("MR16A", "MR16B"), rows(WebSupport.post(li, "/MessageReview.action", p).body));
	}

	/**
	 * A message review tells its kind (getOid): one saved as an extra message answers "extra", one saved
	 * as a draft "draf".
	 */
	@Test
	public void messageReviewTellsExtraFromDraft() throws Throwable {
		open("MessageReview");
		assertNull(saveNew("MessageReview", "code", "MRW6EXTRA", "name", "临时来文审阅", "title", "关于临时来文的审阅", "extraMessage", "true"));
		open("MessageReview");
		assertNull(saveNew("MessageReview", "code", "MRW6DRAFT", "name", "拟稿审阅", "title", "关于拟稿的审阅", "extraMessage", "false"));
		String extra = (String) value("select FOID from TMESSAGEREVIEW where FCODE = 'MRW6EXTRA'");
		String draft = (String) value("select FOID from TMESSAGEREVIEW where FCODE = 'MRW6DRAFT'");
		assertEquals("extra", JSONObject.fromObject(op("MessageReview", "getOid", "oid", extra)).getString("returnValue"));
		assertEquals("draf", JSONObject.fromObject(op("MessageReview", "getOid", "oid", draft)).getString("returnValue"));
	}

	/**
	 * An extra message registered under an approval process (on an activity of its own of the register screen):
	 * its main and copy receivers picked on the form; when Li agrees, the message reloaded by the approval sends its
	 * title to the users of those people.
	 */
	@Test
	public void approvedExtraMessageReachesItsReceivers() throws Throwable {
		OfficeSupport.admin();
		for (int i = 1; i <= 2; i++) {
			sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", "W7K_ES" + i, "W7K-ES" + i,
					"W7K收文" + i, OfficeSupport.DEPT, OfficeSupport.COMPANY);
			sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF)"
					+ " VALUES (?, ?, ?, 'x', 0, 0, 0, 1, 0, 3, ?, ?)", "W7K_EU" + i, "w7keu" + i, "W7K收文" + i, OfficeSupport.COMPANY, "W7K_ES" + i);
		}
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W7KExtraMessageRegister', 'W7KExtraMessageRegister', '临时来文登记', 1, 0, 0, 1, 1, 0, 'MC_ExtraMessageRegister',"
				+ " 'MUM_ExtraMessageRegister', 'MQS_ExtraMessageRegister')");
		OfficeSupport.approvalProcess("W7KExtraMessageRegister", "ExtraMessageRegister");
		open("W7KExtraMessageRegister");
		assertNull(error(op("ExtraMessageRegister", "create", "activitycode", "W7KExtraMessageRegister")));
		String[] receivers = { "delivery", "cunits" };
		for (int i = 0; i < 2; i++) {
			op("Prompt", "findByProperty", "MClassCode", "Staff", "activitycode", "W7KExtraMessageRegister", "relation", receivers[i], "property", "code",
					"value", "W7K-ES" + (i + 1));
			assertNull(error(op("Prompt", "select", "MClassCode", "Staff", "activitycode", "W7KExtraMessageRegister", "relation", receivers[i], "oid",
					"W7K_ES" + (i + 1))));
		}
		assertNull(error(op("ExtraMessageRegister", "save", "activitycode", "W7KExtraMessageRegister", "model.oprValueObject.code", "W7K-EM1",
				"model.oprValueObject.title", "W7K关于防汛的来文", "model.oprValueObject.delivery", "W7K_ES1", "model.oprValueObject.cunits", "W7K_ES2")));
		String oid = (String) value("select FOID from TEXTRAMESSAGEREGISTER where FCODE = 'W7K-EM1'");
		OfficeSupport.approve("W7KExtraMessageRegister", "ExtraMessageRegister", oid, "同意");
		String sent = "select p.FMESSAGEPARTICIPATOROID from TMESSAGE m join TMESSAGEPARTICIPATOR p on p.FPARENT = m.FOID"
				+ " where m.FCONTENT = 'W7K关于防汛的来文' order by p.FMESSAGEPARTICIPATOROID";
		for (long end = System.currentTimeMillis() + 15000; value(sent) == null && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		java.util.List<Object> users = new java.util.ArrayList<Object>();
		for (Object[] r : OfficeSupport.rows(sent, new Object[0])) {
			users.add(r[0]);
		}
		assertEquals("3 [W7K_EU1, W7K_EU2]", value("select FSTATUS from TEXTRAMESSAGEREGISTER where FOID = ?", oid) + " " + users);
	}

	/** A draft released with its main and copy receivers (staff picked in the release form) is sent to their users. */
	@Test
	public void releaseReachesItsMainAndCopyReceivers() throws Throwable {
		OfficeSupport.admin();
		for (int i = 1; i <= 2; i++) {
			sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", "W6N_DS" + i, "W6N-DS" + i,
					"W6N收件" + i, OfficeSupport.DEPT, OfficeSupport.COMPANY);
			sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF)"
					+ " VALUES (?, ?, ?, 'x', 0, 0, 0, 1, 0, 3, ?, ?)", "W6N_DU" + i, "w6ndu" + i, "W6N收件" + i, OfficeSupport.COMPANY, "W6N_DS" + i);
		}
		open("DraftDocument");
		assertNull(saveNew("DraftDocument", "voucherID", "W6N-FW1", "referenceNumber", "W6N字1号", "issuedTitle", "W6N关于停水的通知", "applyDate", "2026-01-05"));
		String draft = (String) value("select FOID from TDRAFTDOCUMENT where FVOUCHERID = 'W6N-FW1'");
		open("DraftDocumentPublish");
		op("DraftDocumentPublish", "release", "oid", draft);
		String[] receivers = { "delive", "cunit" };
		for (int i = 0; i < 2; i++) {
			op("Prompt", "findByProperty", "MClassCode", "Staff", "activitycode", "DraftDocumentPublish", "relation", receivers[i], "property", "code",
					"value", "W6N-DS" + (i + 1));
			assertNull(error(op("Prompt", "select", "MClassCode", "Staff", "activitycode", "DraftDocumentPublish", "relation", receivers[i], "oid",
					"W6N_DS" + (i + 1))));
		}
		assertNull(error(op("DraftDocumentPublish", "save", "model.oprValueObject.delive", "W6N_DS1", "model.oprValueObject.cunit", "W6N_DS2")));
		String sent = "select p.FMESSAGEPARTICIPATOROID from TMESSAGE m join TMESSAGEPARTICIPATOR p on p.FPARENT = m.FOID"
				+ " where m.FCONTENT = 'W6N关于停水的通知' order by p.FMESSAGEPARTICIPATOROID";
		for (long end = System.currentTimeMillis() + 15000; value(sent) == null && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		java.util.List<Object> users = new java.util.ArrayList<Object>();
		for (Object[] r : OfficeSupport.rows(sent, new Object[0])) {
			users.add(r[0]);
		}
		assertEquals("2 [W6N_DU1, W6N_DU2]", value("select FRELEASESTATUS from TDRAFTDOCUMENT where FOID = ?", draft) + " " + users);
	}

	private static String row(String page, String oid) {
		int i = page.indexOf("value=\"" + oid + "\"");
		return page.substring(i, page.indexOf("</tr>", i));
	}

	/** Releases a draft from the publishing list; the error shown, null when released. */
	private static String release(String draft) throws Throwable {
		open("DraftDocumentPublish");
		op("DraftDocumentPublish", "release", "oid", draft);
		return save("DraftDocumentPublish");
	}

	/** A release reopened and saved again with a department to deliver to keeps that department as its delivery line. */
	@Test
	public void releaseDeliveredOnItsSecondSave() throws Throwable {
		open("OfficialRelease");
		assertNull(saveNew("OfficialRelease", "voucherID", "W8K-FW1", "issuedTitle", "W8K发文"));
		String release = (String) value("select FOID from TDRAFTDOCUMENT where FVOUCHERID = 'W8K-FW1'");
		open("OfficialRelease");
		assertNull(error(op("OfficialRelease", "modify", "oid", release)));
		assertNull(error(op("OfficialRelease", "save", "model.oprValueObject.remark", "W8K改", "model.delivery_oid", OfficeSupport.DEPT, "model.delivery_name", "办公室")));
		assertEquals(OfficeSupport.DEPT, value("select FDEPTENTID from TDELIVERY where FPARENT = ?", release));
	}
}
