/*
 * Drives the general activity screens through the OfficeSupport helpers: a type is saved, then a
 * template tied to that type, and a new activity picks the template and runs changeTemplate before
 * it is saved. The applicant prompt is scoped with setQeruySchemeParam before the Staff prompt is
 * read. The saved activity's content and type columns are then checked against the template's.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.pick;
import static org.evlaren.officesystem.OfficeSupport.prompt;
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
 * General activities: a type tree, a template of a type; an activity takes its template's
 * content and type, its applicant picked among the signed-in user's own staff only.
 */
public class GeneralActivitiesTest {

	@Test
	public void activitiesFromTheirTemplates() throws Throwable {
		open("GeneralActivityType");
		assertNull(saveNew("GeneralActivityType", "code", "HDLX-01", "name", "团建活动"));
		// The result of saveNew is checked only for null, so the new type's oid is read back by
		// its code to link the template to it.
		String type = (String) value("select FOID from TGENERALACTIVITYTYPE where FCODE = 'HDLX-01'");
		open("GeneralActivityTemplate");
		assertNull(saveNew("GeneralActivityTemplate", "voucherID", "HDMB-01", "template", "活动议程",
				"generalActivityType.oid", type));
		String template = (String) value("select FOID from TGENERALACTIVITYTEMPLATE where FVOUCHERID = 'HDMB-01'");

		open("GeneralActivity");
		op("GeneralActivity", "create");
		// The template is picked before changeTemplate runs, so that call has a template to copy
		// from; the content and type asserted below depend on this order.
		pick("GeneralActivity", "GeneralActivityTemplate", "generalActivityTemplate", template);
		op("GeneralActivity", "changeTemplate");
		// The query scheme is set for the applyMan component before prompting, and the Staff
		// prompt then lists STAFF alone.
		op("GeneralActivity", "setQeruySchemeParam", "component", "applyMan");
		assertEquals(Arrays.asList(OfficeSupport.STAFF), prompt("GeneralActivity", "Staff"));
		assertNull(save("GeneralActivity", "voucherID", "HD-01", "subject", "春季团建", "applyMan.oid", OfficeSupport.STAFF));
		String activity = (String) value("select FOID from TGENERALACTIVITY where FVOUCHERID = 'HD-01'");
		assertEquals(Arrays.asList("活动议程", type), Arrays.asList(value("select FCONTENT from TGENERALACTIVITY where FOID = ?", activity),
				value("select FGENERALACTIVITYTYPE from TGENERALACTIVITY where FOID = ?", activity)));
		// The saved activity must also appear among the rows returned by the screen's find
		// operation.
		assertTrue(rows(op("GeneralActivity", "find")).contains(activity));
	}
}
