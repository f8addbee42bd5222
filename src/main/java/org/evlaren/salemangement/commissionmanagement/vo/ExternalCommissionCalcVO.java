/*
 * Holds the header of an external commission settlement: plan name, project, department, sales
 * channel, position code, end and settle dates, a precision code and two progress flags. Its child
 * lines are not fields. They are collections kept by the superclass under string keys, read with
 * getLine and written with setLine, one key for each kind of line. Each line VO points back here
 * through its own parent field, which this class never sets.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 重要的佣金设定-结算单  主表
**/
public class ExternalCommissionCalcVO extends PHDVoucherVO {
	
	public static final String PLANNAME = "planName";
	private String planName;
	public static final String CALCENDDATE = "calcEndDate";
	private Date calcEndDate;
	public static final String PROJECT = "project";
	private ProjectVO project;
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	public static final String COMMISSIONPOSITION = "commissionPosition";
	private short commissionPosition = -1;
	/**
	 * The constant is named FDONESETTLE, but its value is the property name doCalcReward, so a
	 * lookup through it reaches the reward-calculated flag, not doneSettle.
	 */
	public static final String FDONESETTLE = "doCalcReward";  //是否已计算激励
	/**
	 * Left at Java's default of false, the same start value doneSettle gets explicitly.
	 */
	private boolean  doCalcReward ;   //是否已计算激励
	public static final String DONESETTLE = "doneSettle";
	private boolean doneSettle =false;		// 是否已处理结算
	public static final String SETTLEDATE = "settleDate";
	private Date settleDate;		// 计算到的日期
	public static final String SALECHANNEL = "saleChannel";
	private SaleChannelVO saleChannel;	// 业务渠道
	public static final String TOTALPRECISIONCALCTYPE = "totalPrecisionCalcType";
	/**
	 * Starts at -1, like the position code, until a setter assigns a precision code.
	 */
	private short totalPrecisionCalcType = -1;	// 合计精度计算类型
	

	/**
	 * Each getter and setter pair must use the same key string; a typo on either side makes the
	 * getter read a different entry than the setter wrote.
	 */
	public Collection getExternalCommissionCalcLine() {
		return super.getLine("externalCommissionCalcLine");
	}
	
	/**
	 * The collection is raw, so nothing here checks that its elements are
	 * ExternalCommissionCalcLineVO.
	 */
	public void setExternalCommissionCalcLine(Collection externalCommissionCalcLine) {
		setLine("externalCommissionCalcLine",externalCommissionCalcLine);
	}
	public Collection getExternalCommissionCalcDetailLine() {
		return super.getLine("externalCommissionCalcDetailLine");
	}
	
	public void setExternalCommissionCalcDetailLine(Collection externalCommissionCalcDetailLine) {
		setLine("externalCommissionCalcDetailLine",externalCommissionCalcDetailLine);
	}
	public Collection getExternalCommissionCalcTotalLine() {
		return super.getLine("externalCommissionCalcTotalLine");
	}
	
	public void setExternalCommissionCalcTotalLine(Collection externalCommissionCalcTotalLine) {
		setLine("externalCommissionCalcTotalLine",externalCommissionCalcTotalLine);
	}	
	public Collection getExternalCalcRewardDateLine() {
		return super.getLine("externalCalcRewardDateLine");
	}
	
	public void setExternalCalcRewardDateLine(Collection externalCalcRewardDateLine) {
		setLine("externalCalcRewardDateLine",externalCalcRewardDateLine);
	}
	public Collection getExternalCommissionCalcRewardLine() {
		return super.getLine("externalCommissionCalcRewardLine");
	}
	
	public void setExternalCommissionCalcRewardLine(Collection externalCommissionCalcRewardLine) {
		setLine("externalCommissionCalcRewardLine",externalCommissionCalcRewardLine );
	}
	
	public String getPlanName(){
		return this.planName;
	}

	public void setPlanName(String planName){
		this.planName = planName;
	}

	/**
	 * Overrides the superclass getProject to return this class's own field, so a call made through
	 * the superclass type also gets this project.
	 */
	@Override
	public ProjectVO getProject(){
		return this.project;
	}
	public void setProject(ProjectVO project){
		this.project = project;
	}
	public DepartmentVO getDepartment(){
		return this.department;
	}
	public void setDepartment(DepartmentVO department){
		this.department = department;
	}
	public short getCommissionPosition(){
		return this.commissionPosition;
	}
	public void setCommissionPosition(short commissionPosition){
		this.commissionPosition = commissionPosition;
	}
	public boolean isDoCalcReward() {
		return doCalcReward;
	}
	public void setDoCalcReward(boolean doCalcReward) {
		this.doCalcReward = doCalcReward;
	}
	public Date getCalcEndDate() {
		return calcEndDate;
	}
	public void setCalcEndDate(Date calcEndDate) {
		this.calcEndDate = calcEndDate;
	}
	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(SaleChannelVO saleChannel) {
		this.saleChannel = saleChannel;
	}
	public boolean isDoneSettle() {
		return doneSettle;
	}
	public void setDoneSettle(boolean doneSettle) {
		this.doneSettle = doneSettle;
	}
	public Date getSettleDate() {
		return settleDate;
	}
	public void setSettleDate(Date settleDate) {
		this.settleDate = settleDate;
	}
	
	public short getTotalPrecisionCalcType() {
		return totalPrecisionCalcType;
	}

	public void setTotalPrecisionCalcType(short totalPrecisionCalcType) {
		this.totalPrecisionCalcType = totalPrecisionCalcType;
	}

}
