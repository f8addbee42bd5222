package org.evlaren.salemangement.commissionmanagement.vo;

import java.sql.Date;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 外部佣金计算 奖励时间段
 *
 * One reward period (begin and end date, both inclusive) of an external commission calculation; the
 * periods that are not deleted narrow which sales count for the rewards.
 */
public class ExternalCalcRewardDateLineVO extends HdVoucherDetailVO {

	/**
	 * 开始日期
	 */
	public static final String BEGINDATE = "beginDate";
	private Date beginDate;

	/**
	 * 结束日期
	 */
	public static final String ENDDATE = "endDate";
	private Date endDate;

	/**
	 * 所属外部佣金计算
	 */
	public static final String PARENT = "parent";
	private ExternalCommissionCalcVO parent;

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ExternalCommissionCalcVO getParent() {
		return parent;
	}

	public void setParent(ExternalCommissionCalcVO parent) {
		this.parent = parent;
	}

}
