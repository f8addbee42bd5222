package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 账龄
 *
 * An account age band of a company, from startDays to endDays; the bands of one company may not
 * overlap.
 */
public class AccountAgeVO extends GeneralBasicDataVO {

	/**
	 * 起始天数
	 */
	public static final String STARTDAYS = "startDays";
	private int startDays;

	/**
	 * 截止天数
	 */
	public static final String ENDDAYS = "endDays";
	private int endDays;

	public int getStartDays() {
		return startDays;
	}

	public void setStartDays(int startDays) {
		this.startDays = startDays;
	}

	public int getEndDays() {
		return endDays;
	}

	public void setEndDays(int endDays) {
		this.endDays = endDays;
	}

}
