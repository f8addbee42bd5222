package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 房间总价区间
 *
 * A room amount band of a company (startValue to endValue) used by the amount analysis reports; the
 * bands of one company may not overlap.
 */
public class RoomAmountSectionVO extends GeneralBasicDataVO {

	/**
	 * 起始值
	 */
	public static final String STARTVALUE = "startValue";
	private double startValue;

	/**
	 * 截止值
	 */
	public static final String ENDVALUE = "endValue";
	private double endValue;

	public double getStartValue() {
		return startValue;
	}

	public void setStartValue(double startValue) {
		this.startValue = startValue;
	}

	public double getEndValue() {
		return endValue;
	}

	public void setEndValue(double endValue) {
		this.endValue = endValue;
	}

}
