/*
 * Holds a memo's title and its span, with each end split into a java.sql.Date and a separate HH:mm
 * string.
 */
package org.evlaren.officesystem.personaloffice.vo;

import java.sql.Date;
import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * Personal memo of a user.
 */
public class MemoVO extends GeneralBasicDataVO {

	/**
	 * 标题
	 */
	public static final String MEMONAME = "memoName";

	private String memoName;

	/**
	 * 开始日期
	 */
	public static final String STARTDATE = "startDate";

	/**
	 * Date and time of day are kept in separate fields, so code comparing two memos must join
	 * startDate with startTime itself. Nothing here checks the time format or that the end comes
	 * after the start.
	 */
	private Date startDate;

	/**
	 * 开始时间(HH:mm)
	 */
	public static final String STARTTIME = "startTime";

	private String startTime;

	/**
	 * 结束日期
	 */
	public static final String ENDDATE = "endDate";

	private Date endDate;

	/**
	 * 结束时间(HH:mm)
	 */
	public static final String ENDTIME = "endTime";

	private String endTime;

	public String getMemoName() {
		return memoName;
	}

	public void setMemoName(String memoName) {
		this.memoName = memoName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
