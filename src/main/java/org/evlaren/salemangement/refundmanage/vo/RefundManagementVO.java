/*
 * Models the header of a refund record: amount due, refund type, the id of a business voucher,
 * department, room and customer-opportunity references, fee and total amounts, and the source
 * collection voucher. Detail rows are not a field here; the parent class keeps them under the key
 * "refundManagementLine". The two sum methods walk that collection and add up values each row
 * carries in its add-info map.
 */
package org.evlaren.salemangement.refundmanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>Description: 退款管理VO</p>
 *
 */

public class RefundManagementVO extends PHDVoucherVO{

	/*****************************合计应退金额*****************************/
	public static final String SUMSHOULDPAYAMOUNT = "sumShouldPayAmount";
	/**合计应退金额*/
	private BigDecimal sumShouldPayAmount;

	/*****************************退款类型*****************************/
	public static final String REFUNDTYPE = "refundType";
	/**退款类型*/
	private short refundType = -1;

	/*****************************业务对象*****************************/
	public static final String VOUCHEROID = "voucherOid";
	/**业务对象*/
	private String voucherOid;

	/*****************************部门*****************************/
	public static final String DEPARTMENT = "department";
	/**部门*/
	private DepartmentVO department;
	
	/*************************房间*********************************/
	public static final  String ROOM = "room";
	/**房间*/
	private  RoomVO room;
	
	
	/*************************客户*********************************/
	public static final String SALEOPPORUNITY = "saleOpporunity";
	/**客户*/
	private SaleOpporunityVO saleOpporunity;
	
	
	/**
	 * Reads and writes go through the parent's named-line store, so the key string must match in
	 * both methods and in any code that fetches these lines by name.
	 */
	public Collection getRefundManagementLine() {
		return super.getLine("refundManagementLine");
	}
	public void setRefundManagementLine(Collection refundManagementLine) {
		super.setLine("refundManagementLine", refundManagementLine);
	}
	
	
	/**
	 * Sums each row's "refundApplyAmount" add-info entry and skips rows where it is absent; rows
	 * holding 100, none and 50 give 150, and no rows give zero. Each element must be a
	 * RefundManagementLineVO or the cast fails.
	 */
	public BigDecimal getApplyedAmountSum(){
		BigDecimal sum = BigDecimal.ZERO;
		Collection dataList = this.getRefundManagementLine();
		Iterator it = dataList.iterator();
		while(it.hasNext()){
			RefundManagementLineVO line = (RefundManagementLineVO)it.next();
			BigDecimal refundApplyAmount = (BigDecimal)line.getAddInfo("refundApplyAmount");
			if(refundApplyAmount != null){
				sum = sum.add(refundApplyAmount);
			}			
		}
		return sum;
	}
	/**
	 * Same walk as the applied sum but over "surplusAmountValue"; BigDecimal.add keeps the larger
	 * scale, so 10.5 plus 3 returns 13.5.
	 */
	public BigDecimal getSurplusAmountSum(){
		BigDecimal sum = BigDecimal.ZERO;
		Collection dataList = this.getRefundManagementLine();
		Iterator it = dataList.iterator();
		while(it.hasNext()){
			RefundManagementLineVO line = (RefundManagementLineVO)it.next();
			BigDecimal surplusAmountValue = (BigDecimal)line.getAddInfo("surplusAmountValue");
			if(surplusAmountValue != null){
				sum = sum.add(surplusAmountValue);
			}			
		}
		return sum;
	}
	
	public BigDecimal getSumShouldPayAmount() {
		return sumShouldPayAmount;
	}
	public void setSumShouldPayAmount(BigDecimal sumShouldPayAmount) {
		this.sumShouldPayAmount = sumShouldPayAmount;
	}
	/**
	 * refundType starts at -1, so this returns -1 until a type has been set.
	 */
	public short getRefundType() {
		return refundType;
	}
	public void setRefundType(short refundType) {
		this.refundType = refundType;
	}
	public String getVoucherOid() {
		return voucherOid;
	}
	public void setVoucherOid(String voucherOid) {
		this.voucherOid = voucherOid;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	
    /**
     * Public field that starts as null; the getter returns null until it is assigned directly or
     * through the setter.
     */
    public IFinanceCollectVoucherVO voucherObject = null;
	public IFinanceCollectVoucherVO getVoucherObject() {
		return voucherObject;
	}
	public void setVoucherObject(IFinanceCollectVoucherVO voucherObject) {
		this.voucherObject = voucherObject;
	}
	
	
	/**
	 * Both amounts start at zero rather than null, so callers can add to them without a null check
	 * unless a setter stores null.
	 */
	public BigDecimal feeAmount = BigDecimal.ZERO;
	public BigDecimal sumAmount = BigDecimal.ZERO;
	public BigDecimal getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(BigDecimal feeAmount) {
		this.feeAmount = feeAmount;
	}
	public BigDecimal getSumAmount() {
		return sumAmount;
	}
	public void setSumAmount(BigDecimal sumAmount) {
		this.sumAmount = sumAmount;
	}	
}
