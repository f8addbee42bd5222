/*
 * Declares what a review line offers: its parent review, the people involved, a weight, a
 * structure id, and four kinds of score. Each score kind is read and written per round, using the
 * same short round number as the parent's totals, so one line can hold separate scores for each
 * round.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;

public interface IBaseReviewLineVO extends IBfpValueObject {

	/**
	 * Points back to the review that owns this line, which lists its lines through getReviewList.
	 */
	public IBaseReviewVO getParent();

	//考核人
	public Collection getLoopPeople();

	//负责人
	public Collection getResponsePeople();

	//责任人
	public Collection getEvaluatePerson();

	//权重
	public int getWeight();
	//分值对应上下级维度
	public String getStruId();

	/**
	 * The structure id is the only non-score field that has a setter in this interface.
	 */
	public void setStruId(String value);

	//考核（自评）分
	public BigDecimal getSelfScore(short round);
	/**
	 * Every score setter takes the value first and the round second, the reverse of how the getter
	 * is called with round alone.
	 */
	public  void setSelfScore(BigDecimal value,short round);

	//考核（检查）分
	public BigDecimal getCheckScore(short round);

	public void setCheckScore(BigDecimal value,short round);

	//考核（经理）分
	public BigDecimal getManagerScore(short round);

	public void setManagerScore(BigDecimal value,short round);

	//考核（总指）分
	public BigDecimal getSumScore(short round);

	public void setSumScore(BigDecimal value,short round);

}
