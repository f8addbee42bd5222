/*
 * Drives the meeting screens over HTTP through OfficeSupport and checks what they store with
 * direct SQL. The first test adds a type and a room, then books the room with two plans. It asks,
 * from each plan's code, for the room's other bookings, then records minutes against one plan. The
 * second test saves a plan without times and checks that picking it by code fills the minutes form
 * from it.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Meetings: rooms and types; a room booked by plans, a new plan shown the room's other
 * bookings (its own left out); minutes of a plan.
 */
public class MeetingsTest {

	@Test
	public void roomsBookedByPlansAndMinutes() throws Throwable {
		open("MeetingType");
		assertNull(saveNew("MeetingType", "code", "HYLX-01", "name", "例会"));
		open("MeetingRoom");
		assertNull(saveNew("MeetingRoom", "code", "HYS-01", "name", "第一会议室", "address", "三楼"));
		// saveNew returns only the error text, so the room's oid is read back by its code.
		String room = (String) value("select FOID from TMEETINGROOM where FCODE = 'HYS-01'");

		open("MeetingPlan");
		assertNull(saveNew("MeetingPlan", "voucherID", "HY-01", "code", "HY-01", "meetingRoom.oid", room, "startTime", "2030-05-06 09:00:00",
				"endTime", "2030-05-06 11:00:00", "applyMan.oid", OfficeSupport.STAFF));
		op("MeetingPlan", "create");
		// Asked from code HY-02 before that plan exists, the answer holds only HY-01's booking, as
		// 1%start^end with the timestamps' .0.
		assertTrue(op("MeetingPlan", "queryMeetingPlan", "model.oprValueObject.meetingRoom.oid", room, "model.oprValueObject.code", "HY-02")
				.contains("\"returnValue\":\"1%2030-05-06 09:00:00.0^2030-05-06 11:00:00.0\""));
		// save, not saveNew: the form opened by the create above is filled and saved.
		assertNull(save("MeetingPlan", "voucherID", "HY-02", "code", "HY-02", "meetingRoom.oid", room, "startTime", "2030-05-07 14:00:00",
				"endTime", "2030-05-07 15:00:00"));
		op("MeetingPlan", "create");
		// the other plans of the room, without the plan of this code
		assertTrue(op("MeetingPlan", "queryMeetingPlan", "model.oprValueObject.meetingRoom.oid", room, "model.oprValueObject.code", "HY-01")
				.contains("\"returnValue\":\"1%2030-05-07 14:00:00.0^2030-05-07 15:00:00.0\""));

		open("MeetingSummary");
		String plan = (String) value("select FOID from TMEETINGPLAN where FCODE = 'HY-01'");
		assertNull(saveNew("MeetingSummary", "voucherID", "JY-01", "meetingName.oid", plan, "summary", "通过年度计划"));
		// The minutes keep the plan's oid in FMEETINGNAME, not a name.
		assertEquals(plan, value("select FMEETINGNAME from TMEETINGSUMMARY where FVOUCHERID = 'JY-01'"));
	}

	/** Minutes of a plan booked without its times: the plan chosen fills the minutes' form (its charger), the times left empty. */
	@Test
	public void minutesOfAPlanWithoutTimes() throws Throwable {
		open("MeetingPlan");
		assertNull(saveNew("MeetingPlan", "voucherID", "G5HY-01", "code", "G5HY-01", "charger", "G5主持人", "applyMan.oid", OfficeSupport.STAFF,
				"startTime", "", "endTime", ""));
		// The empty time strings are stored as null.
		assertNull(value("select FSTARTTIME from TMEETINGPLAN where FCODE = 'G5HY-01'"));
		open("MeetingSummary");
		assertNull(error(op("MeetingSummary", "create")));
		// The picker's lookup by code sets the plan as the minutes' meetingName, which
		// changeMeeingName then reads to build the form.
		op("Prompt", "findByProperty", "MClassCode", "MeetingPlan", "activitycode", "MeetingSummary", "relation", "meetingName", "property", "code", "value", "G5HY-01");
		String form = op("MeetingSummary", "changeMeeingName");
		assertNull(error(form));
		assertTrue(form.contains("G5主持人"));
	}
}
