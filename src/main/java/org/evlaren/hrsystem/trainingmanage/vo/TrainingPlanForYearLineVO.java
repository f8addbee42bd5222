/*
 * Holds one row of a yearly training plan: the planned item's name, training category and details,
 * the target positions, head count, expected spend and date, and a back reference to the owning
 * TrainingPlanForYearVO. Each public String constant holds the name of the field after it. The
 * parent field has no such constant.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.hrsystem.basedata.vo.TrainModelVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

public class TrainingPlanForYearLineVO extends HdVoucherDetailVO {

	public final static String PLANNAME="planName";
	private String planName;
	public final static String PLANMODEL="planModel";
	private TrainModelVO planModel;
	public final static String PLANDETAIL="planDetail";
	private String planDetail;
	public final static String POST="post";
	/**
	 * Target positions are held as a set of position records. postString is a separate field, and
	 * nothing in this class derives one from the other or keeps the two in step.
	 */
	private Set<FirmPositionVO> post;
	public final static String POSTSTRING="postString";
	private String postString;
	public final static String JOINNUMBER="joinNumber";
	/**
	 * Primitive int, so it is 0 until set.
	 */
	private int joinNumber;
	public final static String SPEND="spend";
	/**
	 * Money amount as BigDecimal. Unlike the int head count, it is null until set.
	 */
	private BigDecimal spend;
	public final static String SPENDTIME="spendTime";
	private Date spendTime;
	public final static String DETAIL="detail";
	private String detail;
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public TrainModelVO getPlanModel() {
		return planModel;
	}
	public void setPlanModel(TrainModelVO planModel) {
		this.planModel = planModel;
	}
	public String getPlanDetail() {
		return planDetail;
	}
	public void setPlanDetail(String planDetail) {
		this.planDetail = planDetail;
	}
	public Set<FirmPositionVO> getPost() {
		return post;
	}
	public void setPost(Set<FirmPositionVO> post) {
		this.post = post;
	}
	public int getJoinNumber() {
		return joinNumber;
	}
	public void setJoinNumber(int joinNumber) {
		this.joinNumber = joinNumber;
	}
	public BigDecimal getSpend() {
		return spend;
	}
	public void setSpend(BigDecimal spend) {
		this.spend = spend;
	}
	public Date getSpendTime() {
		return spendTime;
	}
	public void setSpendTime(Date spendTime) {
		this.spendTime = spendTime;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getPostString() {
		return postString;
	}
	public void setPostString(String postString) {
		this.postString = postString;
	}
	/**
	 * Back reference to the yearly plan header. Nothing in this class adds the row to that
	 * header's line collection.
	 */
	private TrainingPlanForYearVO parent;

	public TrainingPlanForYearVO getParent(){
		return parent;
	}

	public void setParent(TrainingPlanForYearVO parent) {
		this.parent = parent;
	}

	
}
