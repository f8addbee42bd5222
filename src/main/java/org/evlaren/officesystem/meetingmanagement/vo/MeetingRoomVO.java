/*
 * Value object for a meeting room, adding address, large and equipment strings and a short
 * meetingstatus to the GeneralBasicDataVO fields. Each field has a public constant holding its
 * property name as a string, and plain getters and setters.
 */
package org.evlaren.officesystem.meetingmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 
 * 会议室
 * 
 * 
 */
public class MeetingRoomVO extends GeneralBasicDataVO {

	/**
	 * 地址
	 */
	public static final String ADDRESS = "address";
	private String address;// 地址
	
	/**
	 * 可容纳人数
	 */
	public static final String LARGE = "large";
	private String large;// 大
	
	/**
	 * 设备
	 */
	public static final String EQUIPMENT = "equipment";
	private String equipment;// 设备

	/**
	 * 会议室状态
	 */
	public static final String MEETINGSTATUS = "meetingstatus";
	/**
	 * Starts at -1 rather than 0, so a room whose status was never set stays distinct from one set
	 * to 0.
	 */
	private short meetingstatus = -1;// 会议室状态

	
	
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLarge() {
		return large;
	}

	public void setLarge(String large) {
		this.large = large;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public short getMeetingstatus() {
		return meetingstatus;
	}

	public void setMeetingstatus(short meetingstatus) {
		this.meetingstatus = meetingstatus;
	}

	
}
