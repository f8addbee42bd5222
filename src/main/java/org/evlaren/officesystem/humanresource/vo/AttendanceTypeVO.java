/*
 * Holds an attendance type as a tree node: start and end of work as strings, plus four
 * whole-number minute counts. No setter checks its value, so nothing here enforces the HH:mm:ss
 * form or that the end comes after the start.
 */
package org.evlaren.officesystem.humanresource.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * Tree of attendance types.
 */
public class AttendanceTypeVO extends TreeBasicDataVO {

	/**
	 * 上班时间(HH:mm:ss)
	 */
	public static final String STARTTIME = "startTime";

	private String startTime;

	/**
	 * 下班时间(HH:mm:ss)
	 */
	public static final String ENDTIME = "endTime";

	private String endTime;

	/**
	 * 上班打卡提前分钟数
	 */
	public static final String STS = "sts";

	/**
	 * The four minute counts are primitive int, so a count never set reads as 0 rather than null.
	 */
	private int sts;

	/**
	 * 上班打卡延后分钟数
	 */
	public static final String STE = "ste";

	private int ste;

	/**
	 * 下班打卡提前分钟数
	 */
	public static final String ETS = "ets";

	private int ets;

	/**
	 * 下班打卡延后分钟数
	 */
	public static final String ETE = "ete";

	private int ete;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getSts() {
		return sts;
	}

	public void setSts(int sts) {
		this.sts = sts;
	}

	public int getSte() {
		return ste;
	}

	public void setSte(int ste) {
		this.ste = ste;
	}

	public int getEts() {
		return ets;
	}

	public void setEts(int ets) {
		this.ets = ets;
	}

	public int getEte() {
		return ete;
	}

	public void setEte(int ete) {
		this.ete = ete;
	}
}
