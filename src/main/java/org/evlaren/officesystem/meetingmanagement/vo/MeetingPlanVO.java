/*
 * Holds a meeting booking as plain properties: the room as a reference, start and end as
 * timestamps, and the person in charge, the attendees and the content as free text. No setter
 * checks its value, so nothing here keeps the end after the start or stops two bookings of one
 * room from overlapping.
 */
package org.evlaren.officesystem.meetingmanagement.vo;

import java.sql.Timestamp;
import org.evlaren.officesystem.utils.OAVoucherVO;

/**
 * Meeting booking: room, time and attendees.
 */
public class MeetingPlanVO extends OAVoucherVO {

	/**
	 * 会议室
	 */
	public static final String MEETINGROOM = "meetingRoom";

	private MeetingRoomVO meetingRoom;

	/**
	 * 开始时间
	 */
	public static final String STARTTIME = "startTime";

	/**
	 * A Timestamp carries date and time together, unlike MeetingSummaryVO, whose start and end are
	 * strings.
	 */
	private Timestamp startTime;

	/**
	 * 结束时间
	 */
	public static final String ENDTIME = "endTime";

	private Timestamp endTime;

	/**
	 * 负责人
	 */
	public static final String CHARGER = "charger";

	private String charger;

	/**
	 * 参会人员
	 */
	public static final String PARTICIPANT = "participant";

	/**
	 * Attendees are one string, not a collection of staff, so any split into separate people
	 * depends on the format callers write.
	 */
	private String participant;

	/**
	 * 会议内容
	 */
	public static final String CONTENT = "content";

	private String content;

	public MeetingRoomVO getMeetingRoom() {
		return meetingRoom;
	}

	public void setMeetingRoom(MeetingRoomVO meetingRoom) {
		this.meetingRoom = meetingRoom;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
