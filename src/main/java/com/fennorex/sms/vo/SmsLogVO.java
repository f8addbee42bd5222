/*
 * Short message log entry holding the base data fields plus one timestamp, time1, which the TIME1
 * constant names as a property.
 */
package com.fennorex.sms.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 短信日志
 */
public class SmsLogVO extends GeneralBasicDataVO {

	/**
	 * 时间(日志按此倒序)
	 */
	public static final String TIME1 = "time1";

	private Timestamp time1;

	public Timestamp getTime1() {
		return time1;
	}

	public void setTime1(Timestamp time1) {
		this.time1 = time1;
	}
}
