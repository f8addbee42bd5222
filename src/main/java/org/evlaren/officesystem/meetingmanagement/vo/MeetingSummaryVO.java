/*
 * Holds the minutes of a meeting: a reference to its booking, start, end, person in charge and
 * attendees as strings, the summary text, and line entries that the superclass keeps under the key
 * "meetingSummaryLine".
 */
package org.evlaren.officesystem.meetingmanagement.vo;

import java.util.Collection;
import org.evlaren.officesystem.utils.OAVoucherVO;

/**
 * Summary (minutes) of a held meeting, with its lines.
 */
public class MeetingSummaryVO extends OAVoucherVO {

	/**
	 * 会议
	 */
	public static final String MEETINGNAME = "meetingName";

	/**
	 * meetingName holds a whole MeetingPlanVO, not text, so the booked room and timestamps are
	 * reachable through it.
	 */
	private MeetingPlanVO meetingName;

	/**
	 * 开始时间
	 */
	public static final String STARTTIME = "starttime";

	/**
	 * The constant is the lowercase "starttime", matching this field, while MeetingPlanVO spells
	 * its property "startTime", so a property name cannot be shared between the two classes. The
	 * same holds for endtime. Both are strings here, and nothing keeps them in step with the
	 * timestamps of the referenced plan.
	 */
	private String starttime;

	/**
	 * 结束时间
	 */
	public static final String ENDTIME = "endtime";

	private String endtime;

	/**
	 * 负责人
	 */
	public static final String CHARGER = "charger";

	private String charger;

	/**
	 * 参会人员
	 */
	public static final String PARTICIPANT = "participant";

	private String participant;

	/**
	 * 会议纪要
	 */
	public static final String SUMMARY = "summary";

	private String summary;

	public MeetingPlanVO getMeetingName() {
		return meetingName;
	}

	public void setMeetingName(MeetingPlanVO meetingName) {
		this.meetingName = meetingName;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getCharger() {
		return charger;
	}

	public void setCharger(String charger) {
		this.charger = charger;
	}

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Collection getMeetingSummaryLine() {
		return super.getLine("meetingSummaryLine");
	}

	public void setMeetingSummaryLine(Collection meetingSummaryLine) {
		setLine("meetingSummaryLine", meetingSummaryLine);
	}
}
