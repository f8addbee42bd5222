package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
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
 * 026.3 Business collaboration: work item templates of a template type; work items entered under two
 * menu nodes (the general one lists every item, the contact form's node its own, the template type
 * its templates' items); inspection problems ended one by one, each end recomputing the completion
 * rate of the problems of its inspection; an ended problem refuses changes.
 */
public class CollaborationTest {

	@Test
	public void workItemsOnTheirNodesAndTemplates() throws Throwable {
		open("WorkItemTemplateType");
		assertNull(saveNew("WorkItemTemplateType", "name", "行政类"));
		String typeStruId = (String) value("select FSTRUID from TWORKITEMTEMPLATETYPE where FNAME = '行政类'");
		open("WorkItemTemplate");
		assertNull(saveNew("WorkItemTemplate", "code", "GZ-01", "name", "周报", "content", "本周工作", "wfType", "1", "customWorkFlowType", "2",
				"templateType.oid", value("select FOID from TWORKITEMTEMPLATETYPE where FNAME = '行政类'")));
		String template = (String) value("select FOID from TWORKITEMTEMPLATE where FCODE = 'GZ-01'");
		assertTrue(op("WorkItemTemplate", "getContent", "oid", template).startsWith("本周工作"));

		open("WorkItem");
		op("WorkItem", "create");
		// the chosen template's workflow kinds come back to the form
		assertTrue(op("WorkItem", "updateTemplate", "oid", template).contains("\"returnValue\":\"1|2||\""));
		assertNull(save("WorkItem", "voucherID", "SX-01", "subject", "第十周周报"));
		open("WorkItemContact");
		assertNull(saveNew("WorkItemContact", "voucherID", "SX-02", "subject", "物业联系单"));
		assertEquals(Arrays.asList("MENU_WorkItem", template), Arrays.asList(value("select FNODECODE from TWORKITEM where FVOUCHERID = 'SX-01'"),
				value("select FTEMPLATE from TWORKITEM where FVOUCHERID = 'SX-01'")));
		String weekly = (String) value("select FOID from TWORKITEM where FVOUCHERID = 'SX-01'");
		String contact = (String) value("select FOID from TWORKITEM where FVOUCHERID = 'SX-02'");

		assertTrue(rows(op("WorkItem", "queryData", "qyindex", "MQS_WorkItem")).containsAll(Arrays.asList(weekly, contact)));
		assertEquals(Arrays.asList(contact), rows(op("WorkItemContact", "queryData", "qyindex", "MQS_WorkItem")));
		assertEquals(Arrays.asList(weekly), rows(op("WorkItem", "queryData", "qyindex", "MQS_WorkItem", "struId", typeStruId)));
	}

	@Test
	public void problemsEndedWithTheirInspectionsCompletionRate() throws Throwable {
		open("ProblemFeedback");
		assertNull(saveNew("ProblemFeedback", "voucherID", "WT-01", "inspectionName", "三月安全检查", "taskName", "外墙渗水"));
		assertNull(saveNew("ProblemFeedback", "voucherID", "WT-02", "inspectionName", "三月安全检查", "taskName", "消防通道堵塞"));
		String first = (String) value("select FOID from TPROBLEMFEEDBACK where FVOUCHERID = 'WT-01'");
		String second = (String) value("select FOID from TPROBLEMFEEDBACK where FVOUCHERID = 'WT-02'");
		// a problem raised here is a feedback problem (3) published by the user's staff
		assertEquals(Arrays.asList(3, OfficeSupport.STAFF), Arrays.asList(((Number) value("select FRECTIFICATIONTYPE from TPROBLEMFEEDBACK where FOID = ?", first))
				.intValue(), value("select FRELEASEPERSON from TPROBLEMFEEDBACK where FOID = ?", first)));

		assertTrue(op("ProblemFeedback", "problemEnd", "oid", first).contains("\"returnValue\":\"true\""));
		assertEquals(Arrays.asList(1, 50, 50), ended(first, second));
		op("ProblemFeedback", "problemEnd", "oid", second);
		assertEquals(Arrays.asList(1, 100, 100), ended(second, first));
		assertEquals("该单据已存在反馈记录或已经完成，不允许修改，请核查！", error(op("ProblemFeedback", "checkBeforeModify", "oid", first)));
	}

	/** The ended problem's task status and rate, and the other problem's rate. */
	private static java.util.List<Integer> ended(String problem, String other) throws Exception {
		return Arrays.asList(((Number) value("select FTASKSTATUS from TPROBLEMFEEDBACK where FOID = ?", problem)).intValue(),
				((Number) value("select FEVALUATIONRATE from TPROBLEMFEEDBACK where FOID = ?", problem)).intValue(),
				((Number) value("select FEVALUATIONRATE from TPROBLEMFEEDBACK where FOID = ?", other)).intValue());
	}
}
