/*
 * Names each room lock kind checked by RoomState, with an identifier and a display label.
 */
package org.evlaren.businessandpropertyman.help;

public enum RoomStateEnum {
	/**
	 * Declaration order matters, because checkLock's fall-through covers every constant after the
	 * requested one.
	 */
	UNLANDING("unLanding", "签约未落地"), SPECIALPRICE("specialPrice", "特价房"), BOOKINGLOCKED("bookingLocked", "意向锁定"), OUTPARTLOCKED(
		"outPartLocked", "部分退租锁定"), SIGNLOCKED("signLocked", "签约锁定"), SPLITMERGE("splitMerge", "正在拆分合并"),AUDITING(
		"auditing", "审批中");

	/**
	 * Each value matches the name of the RoomState boolean field for that kind.
	 */
	private String value;
	private String text;

	private RoomStateEnum(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String val() {
		return value;
	}

	public String text() {
		return text;
	}
}
