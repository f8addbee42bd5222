package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.rows;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Requests for instructions and reports to superiors: a request saved on a screen with an
 * approval process goes to Li's approval and is approved when he agrees; a report is kept and
 * listed among the user's own.
 */
public class InstructionsTest {

	@Test
	public void requestApprovedAndReportListed() throws Throwable {
		OfficeSupport.approvalProcess("ForInstructions", "ForInstructions");
		open("ForInstructions");
		assertNull(saveNew("ForInstructions", "voucherID", "QS-01", "taskName", "采购请示", "taskTime", "2030-06-01 10:00:00", "applyMan.oid",
				OfficeSupport.STAFF));
		String request = (String) value("select FOID from TFORINSTRUCTIONS where FVOUCHERID = 'QS-01'");
		// submitted: in process, a mail waiting for Li
		assertEquals(2, ((Number) value("select FSTATUS from TFORINSTRUCTIONS where FOID = ?", request)).intValue());
		assertEquals(OfficeSupport.USER_LI, value("select p.FWFMAILPARTICIPATOROID from TWFBIZMAIL m join TWFMAILPARTICIPATOR p on p.FPARENT = m.FOID where m.FSRCOID = ? and m.FSTATUS = 1", request));
		OfficeSupport.approve("ForInstructions", "ForInstructions", request, "同意采购");
		assertEquals(3, ((Number) value("select FSTATUS from TFORINSTRUCTIONS where FOID = ?", request)).intValue());

		open("ReportTo");
		assertNull(saveNew("ReportTo", "voucherID", "BG-01", "taskName", "月度汇报", "applyMan.oid", OfficeSupport.STAFF));
		String report = (String) value("select FOID from TREPORTTO where FVOUCHERID = 'BG-01'");
		assertEquals("月度汇报", value("select FTASKNAME from TREPORTTO where FOID = ?", report));
		assertTrue(rows(op("ReportTo", "find")).contains(report));
	}
}
