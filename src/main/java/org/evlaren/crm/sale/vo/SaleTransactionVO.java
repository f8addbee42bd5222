/*
 * Holds one sale transaction on a sale voucher: the original and adjusted prices, room, payment
 * mode, dates, discount info and opportunities, with its child line collections stored in the
 * parent voucher under fixed string keys. Most BigDecimal getters turn a null field into zero, so
 * the derived sums can add them without null checks. The charge agreement is loaded lazily: first
 * the field, then the add-info map, then a DAO lookup by saleVoucherOid through a static DAO that
 * is fetched once. The agreement totals combine the adjusted amount, the fitment total, the
 * attached amount and the side amount, unless a move-room voucher supplies the new total directly.
 * As a refund-apply voucher, the object maps its transaction type to a refund type and hands out
 * the charge agreement as the collected voucher.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.crm.crm_basedata.vo.SaleVoucherChangeReasonVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.constant.RefundTypeCon;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.refundmanage.vo.IRefundApplyVoucherVO;

/**
 * Child rows such as owners, attached rooms, pay-plan lines and discount lines are not kept in
 * fields here. Each pair of accessors stores and reads them in the inherited line map under a
 * literal name, so the name in the getter and the setter must stay identical.
 */
@SuppressWarnings("serial")
public class SaleTransactionVO extends PHDVoucherVO implements IRefundApplyVoucherVO  {

	/**房间*/
	public static final String ROOM="room";
	private RoomVO room;
	
	/**收费协议*/
	public static final String SUBSCRIBEV="subscribeV";
	private SubscribeVVO subscribeV;
	
	/**
	 * Public and also set through its setter. The getter below falls back to newSaleVoucher, so a
	 * null here does not mean getNewSubscribeV returns null.
	 */
	public SubscribeVVO newSubscribeV;
	
	/**
	 * Returns newSubscribeV when it is set and newSaleVoucher otherwise. The result is null only
	 * when both are null.
	 */
	public SubscribeVVO getNewSubscribeV(){
		return newSubscribeV!=null?newSubscribeV:newSaleVoucher;
	}
	
	public void setNewSubscribeV(SubscribeVVO newSubscribeV){
		this.newSubscribeV=newSubscribeV;
	}
	
	
	/**合同建筑面积单价*/
	public static final String CONTRACTBUILDPRICE="contractBuildPrice";
	/**
	 * Price fields start at zero, and their getters also return zero after a null has been set, so
	 * callers get zero rather than null in both cases.
	 */
	private BigDecimal contractBuildPrice=BigDecimal.ZERO;
	
	/**合同套内面积单价**/
	public static final String CONTRACTINNERPRICE="contractInnerPrice";
	private BigDecimal contractInnerPrice=BigDecimal.ZERO;
	
	/**
	 * When this is non-null and newSaleVoucher is set, getNewAgreementAmount takes the new
	 * voucher's agreement amount instead of computing a sum.
	 */
	public static final String MOVEROOMSUBOID="moveRoomSubOid";
	private String moveRoomSubOid;
	/**框位变更  重要机会描述*/
	public static final String SALEOPPORUNITYDESC="saleOpporunityDesc";
	private String saleOpporunityDesc;
	public String getSaleOpporunityDesc() {
		return saleOpporunityDesc;
	}
	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	public String getMoveRoomSubOid() {
		return moveRoomSubOid;
	}

	public void setMoveRoomSubOid(String moveRoomSubOid) {
		this.moveRoomSubOid = moveRoomSubOid;
	}

	/**收费协议备注*/
	private String subscribevRemark;
	/**原收费协议备注*/
	private String subscribevRemarkOld;

	public String getSubscribevRemark() {
		return subscribevRemark;
	}

	public void setSubscribevRemark(String subscribevRemark) {
		this.subscribevRemark = subscribevRemark;
	}

	public String getSubscribevRemarkOld() {
		return subscribevRemarkOld;
	}

	public void setSubscribevRemarkOld(String subscribevRemarkOld) {
		this.subscribevRemarkOld = subscribevRemarkOld;
	}
	
	public static final String OLDTOTALDATA="oldTotalData";
	/**
	 * Holds a JSON text of the earlier voucher data. getOldSaleVoucherData parses it, and
	 * getOldAgreementAmount reads the "agreementAmount" entry from it.
	 */
	private String oldTotalData;
	
	public String getOldTotalData() {
		return oldTotalData;
	}
	public void setOldTotalData(String oldTotalData) {
		this.oldTotalData = oldTotalData;
	}
	
	/**
	 * Parses oldTotalData again on every call, with no caching. A changed oldTotalData is
	 * therefore seen on the next call, and a caller that needs several entries pays for one parse
	 * per call.
	 */
	public Map getOldSaleVoucherData(){
		return Jacksons.toMap(getOldTotalData());
	}
	
	/**服务费*/
	public static final String SERVICECHARGE="serviceCharge";
	private BigDecimal serviceCharge=BigDecimal.ZERO;
	
	/**变更原因*/
	public static final String CHANGEREASON="changeReason";
	private SaleVoucherChangeReasonVO changeReason;
	
	/**销售凭证关联oid*/
	public static final String SALEVOUCHEROID="saleVoucherOid";
	private String saleVoucherOid;
	
	/**税金*/
	public static final String TAXAMOUNT="taxAmount";
	private BigDecimal taxAmount=BigDecimal.ZERO;
	
	/**补充协议建筑面积单价*/
	public static final String SIDEBUILDPRICE="sideBuildPrice";
	private BigDecimal sideBuildPrice=BigDecimal.ZERO;
	
	/**补充协议建筑面积合同总价*/
	public static final String SIDEAMOUNT="sideAmount";
	private BigDecimal sideAmount=BigDecimal.ZERO;
	
	/**补充协议套内面积单价*/
	public static final String SIDEINNERPRICE="sideInnerPrice";
	private BigDecimal sideInnerPrice=BigDecimal.ZERO;
	
	/**补充协议税金*/
	public static final String SIDETAXAMOUNT="sideTaxAmount";
	private BigDecimal sideTaxAmount=BigDecimal.ZERO;
	
	/**应付款日期*/
	public static final String SHOULDHANDLEDATE="shouldHandleDate";
	private Date shouldHandleDate;

	/** 调整后建筑面积合同单价 */
	public static final String NEWSIDEBUILDPRICE="newSideBuildPrice";
	private BigDecimal newSideBuildPrice=BigDecimal.ZERO;
	/**调整后合同乘积单价 */
	public static final String NEWTAXAMOUNT="newTaxAmount";
	private BigDecimal newTaxAmount=BigDecimal.ZERO;
	/**调整后套内面积单价 */
	public static final String NEWSIDEINNERPRICE = "newSideInnerPrice";
	private BigDecimal newSideInnerPrice = BigDecimal.ZERO;

	/**调整后套内面积合同总价  */
	public static final String NEWSIDETAXAMOUNT = "newSideTaxAmount";
	private BigDecimal newSideTaxAmount = BigDecimal.ZERO;
	/**调整后房款总价*/
	public static final String NEWSIDEAMOUNT="newSideAmount";
	private BigDecimal newSideAmount = BigDecimal.ZERO;

	/**调整后总价 */
	public static final String NEWCONTRACTAMOUNT="newContractAmount";
	private BigDecimal newContractAmount = BigDecimal.ZERO;
	/**个人折扣*/
	public static final String DISCOUNT="discount";
	/**
	 * Starts at 100, but getDiscount returns zero, not 100, once null has been set. The same split
	 * holds for newDiscount.
	 */
	private BigDecimal discount = new BigDecimal(100);
	/**付款方式*/
	public static final String PAYMENTMODE="paymentMode";
	private PaymentModeVO paymentMode;
	/**交易类型*/
	public static final String TRANSACTIONTYPE="transactionType";
	/**
	 * Starts at -1 until set. getRefundType passes this value to RefundTypeCon, so the refund type
	 * depends on it having been set first.
	 */
	private short transactionType=-1;
	public Collection getTransactionPropertyOwnerLine() {
		return super.getLine("transactionPropertyOwnerLine");
	}

	public void setTransactionPropertyOwnerLine(Collection transactionPropertyOwnerLine) {
		setLine("transactionPropertyOwnerLine", transactionPropertyOwnerLine);
	}
	
	public Collection getTransactionAttachingRoom() {
		return super.getLine("transactionAttachingRoom");
	}

	public void setTransactionAttachingRoom(Collection transactionAttachingRoom) {
		setLine("transactionAttachingRoom", transactionAttachingRoom);
	}
	
	/**
	 * The elements are cast to SalePayPlanLineVO in getMaxDelayDay, so any other element type here
	 * would fail there with a ClassCastException.
	 */
	public Collection getSalePayPlanLine() {
		return super.getLine("salePayPlanLine");
	}

	public void setSalePayPlanLine(Collection salePayPlanLine) {
		setLine("salePayPlanLine", salePayPlanLine);
	}
	
	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public BigDecimal getContractBuildPrice() {
		return contractBuildPrice==null?BigDecimal.ZERO:contractBuildPrice;
	}

	public void setContractBuildPrice(BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}

	public BigDecimal getContractInnerPrice() {
		return contractInnerPrice==null?BigDecimal.ZERO:contractInnerPrice;
	}

	public void setContractInnerPrice(BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}

	public BigDecimal getDiscount() {
		return discount==null?BigDecimal.ZERO:discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public PaymentModeVO getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}

	public short getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(short transactionType) {
		this.transactionType = transactionType;
	}
	
	/**调整后总金额*/
	public static final String NEWAMOUNT="newAmount";
	private BigDecimal newAmount=BigDecimal.ZERO;

	/**搭建利率*/
	public static final String TAXRATEBP="taxRateBP";
	private BigDecimal taxRateBP=BigDecimal.ZERO;
	
	/**补充协议客户应付利率*/
	public static final String SIDEAGREEMENTTAXBP="sideAgreementTaxBP";
	private BigDecimal sideAgreementTaxBP=BigDecimal.ZERO;
	
	public static final String FITMENTTOTALPRICE="fitmentTotalPrice";
	private BigDecimal fitmentTotalPrice=BigDecimal.ZERO;
	
	public static final String FITMENTUNITPRICE="fitmentUnitPrice";
	private BigDecimal fitmentUnitPrice=BigDecimal.ZERO;
	
	
	public static final String FITMENTBINDCONTRACT="fitmentBindContract";
	private boolean fitmentBindContract;
	
	/**添加配套附加利率*/
	public static final String ATTACHEDAMOUNTBP="attachedAmountBP";
	private BigDecimal attachedAmountBP=BigDecimal.ZERO;

	public BigDecimal getNewAmount() {
		return newAmount==null?BigDecimal.ZERO:newAmount;
	}

	public void setNewAmount(BigDecimal newAmount) {
		this.newAmount = newAmount;
	}

	/**调整后房间*/
	public static final String NEWROOM="newRoom";
	private RoomVO newRoom;

	public RoomVO getNewRoom() {
		return newRoom;
	}

	public void setNewRoom(RoomVO newRoom) {
		this.newRoom = newRoom;
	}

	/**调整后面积单价*/
	public static final String NEWCONTRACTBUILDAREA="newContractBuildArea";
	private BigDecimal newContractBuildPrice=BigDecimal.ZERO;

	public BigDecimal getNewContractBuildPrice() {
		return newContractBuildPrice==null?BigDecimal.ZERO:newContractBuildPrice;
	}

	public void setNewContractBuildPrice(BigDecimal newContractBuildPrice) {
		this.newContractBuildPrice = newContractBuildPrice;
	}

	/**调整后合同套内面积单价*/
	public static final String NEWCONTRACTINNERPRICE="newContractInnerPrice";
	private BigDecimal newContractInnerPrice=BigDecimal.ZERO;
	
	public BigDecimal getNewContractInnerPrice() {
		return newContractInnerPrice==null?BigDecimal.ZERO:newContractInnerPrice;
	}

	public void setNewContractInnerPrice(BigDecimal newContractInnerPrice) {
		this.newContractInnerPrice = newContractInnerPrice;
	}

	/**调整后付款方式*/
	public static final String NEWPAYMENTMODE="newPaymentMode";
	private PaymentModeVO newPaymentMode;

	public PaymentModeVO getNewPaymentMode() {
		return newPaymentMode;
	}

	public void setNewPaymentMode(PaymentModeVO newPaymentMode) {
		this.newPaymentMode = newPaymentMode;
	}

	/**延迟至日期*/
	public static final String DELAYTODATE="delayToDate";
	private Date delayToDate;
	/**延迟天数*/
	public static final String DELAYDAYS="delayDays";
	/**
	 * Read only when delayToDate or shouldHandleDate is missing. Otherwise getDelayDays computes
	 * the count from those two dates.
	 */
	private int delayDays;
	/**搭建出包日*/
	public static final String HANDLEDATE="handleDate";
	private Date handleDate;
	public Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	/**已付金额*/
	public static final String HAVEPAY="havePay";
	private BigDecimal havePay=BigDecimal.ZERO;
	
	
	/**折扣备注*/
	public static final  String DISCOUNTINFO="discountInfo";
	private String discountInfo;

	/**调整后折扣备注*/
	public static final  String NEWDISCOUNTINFO="newDiscountInfo";
	private String newDiscountInfo;

	/**转框关联收费协议*/
	public static final  String MOVEROOMSUBSCRIBEV="moveRoomSubscribeV";
	private SubscribeVVO moveRoomSubscribeV;
	
	
	
	

	public SubscribeVVO getMoveRoomSubscribeV() {
		return moveRoomSubscribeV;
	}

	public void setMoveRoomSubscribeV(SubscribeVVO moveRoomSubscribeV) {
		this.moveRoomSubscribeV = moveRoomSubscribeV;
	}

	/**
	 * Discount lines are read by getDiscountManagerOids, which skips any line whose oprStatus is
	 * 3.
	 */
	public void setSaleTransDiscountLine(Collection saleTransDiscountLine) {
		setLine("saleTransDiscountLine",saleTransDiscountLine);
	}
	public Collection getSaleTransDiscountLine() {
		return super.getLine("saleTransDiscountLine");
	}
	
	public void setSaleTransDiscountCopyLine(Collection saleTransDiscountCopyLine) {
		setLine("saleTransDiscountCopyLine",saleTransDiscountCopyLine);
	}
	public Collection getSaleTransDiscountCopyLine() {
		return super.getLine("saleTransDiscountCopyLine");
	}
	
	/**折扣后总价*/
	public static final  String NEWDISCOUNTAMOUNT="newDiscountAmount";
	private BigDecimal newDiscountAmount=BigDecimal.ZERO;
	
	/**折扣  折扣率*/
	public static final  String NEWDISCOUNT="newDiscount";
	/**
	 * Starts at 100, like discount, while getNewDiscount falls back to zero on null.
	 */
	private BigDecimal newDiscount = new BigDecimal(100);
	
	public BigDecimal getNewDiscountAmount() {
		return newDiscountAmount==null?BigDecimal.ZERO:newDiscountAmount;
	}

	public void setNewDiscountAmount(BigDecimal newDiscountAmount) {
		this.newDiscountAmount = newDiscountAmount;
	}

	public BigDecimal getNewDiscount() {
		return newDiscount==null?BigDecimal.ZERO:newDiscount;
	}

	public void setNewDiscount(BigDecimal newDiscount) {
		this.newDiscount = newDiscount;
	}



	/**房款  原房间房款*/
	public static final  String ROOMAMOUNT="roomAmount";
	private BigDecimal roomAmount=BigDecimal.ZERO;
	
	/**旧商机信息*/
	public static final String OLDSALEOPPORUNITY="oldSaleOpporunity";
	private SaleOpporunityVO oldSaleOpporunity;
	
	/**调整后重要机会  转框*/
	public static final String NEWSALEOPPORUNITY="newSaleOpporunity";
	private SaleOpporunityVO newSaleOpporunity;
	
	
	public BigDecimal getRoomAmount() {
		return roomAmount==null?BigDecimal.ZERO:roomAmount;
	}

	public void setRoomAmount(BigDecimal roomAmount) {
		this.roomAmount = roomAmount;
	}

	public SaleOpporunityVO getOldSaleOpporunity() {
		return oldSaleOpporunity;
	}

	public void setOldSaleOpporunity(SaleOpporunityVO oldSaleOpporunity) {
		this.oldSaleOpporunity = oldSaleOpporunity;
	}

	public Date getDelayToDate() {
		return delayToDate;
	}

	public void setDelayToDate(Date delayToDate) {
		this.delayToDate = delayToDate;
	}

	public BigDecimal getHavePay() {
		return havePay==null?BigDecimal.ZERO:havePay;
	}

	public void setHavePay(BigDecimal havePay) {
		this.havePay = havePay;
	}

	public BigDecimal getServiceCharge() {
		return serviceCharge==null?BigDecimal.ZERO:serviceCharge;
	}

	public void setServiceCharge(BigDecimal serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public SaleVoucherChangeReasonVO getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(SaleVoucherChangeReasonVO changeReason) {
		this.changeReason = changeReason;
	}

	public String getSaleVoucherOid() {
		return saleVoucherOid;
	}

	public void setSaleVoucherOid(String saleVoucherOid) {
		this.saleVoucherOid = saleVoucherOid;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount==null?BigDecimal.ZERO:taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public BigDecimal getSideBuildPrice() {
		return sideBuildPrice==null?BigDecimal.ZERO:sideBuildPrice;
	}

	public void setSideBuildPrice(BigDecimal sideBuildPrice) {
		this.sideBuildPrice = sideBuildPrice;
	}

	public BigDecimal getSideAmount() {
		return sideAmount==null?BigDecimal.ZERO:sideAmount;
	}

	public void setSideAmount(BigDecimal sideAmount) {
		this.sideAmount = sideAmount;
	}


	public BigDecimal getSideInnerPrice() {
		return sideInnerPrice==null?BigDecimal.ZERO:sideInnerPrice;
	}
	public void setSideInnerPrice(BigDecimal sideInnerPrice) {
		this.sideInnerPrice = sideInnerPrice;
	}
	public BigDecimal getSideTaxAmount() {
		return sideTaxAmount==null?BigDecimal.ZERO:sideTaxAmount;
	}
	public void setSideTaxAmount(BigDecimal sideTaxAmount) {
		this.sideTaxAmount = sideTaxAmount;
	}
	public Date getShouldHandleDate() {
		return shouldHandleDate;
	}
	public void setShouldHandleDate(Date shouldHandleDate) {
		this.shouldHandleDate = shouldHandleDate;
	}
	
	public BigDecimal getNewSideBuildPrice() {
		return newSideBuildPrice==null?BigDecimal.ZERO:newSideBuildPrice;
	}
	public void setNewSideBuildPrice(BigDecimal newSideBuildPrice) {
		this.newSideBuildPrice = newSideBuildPrice;
	}
	public BigDecimal getNewTaxAmount() {
		return newTaxAmount==null?BigDecimal.ZERO:newTaxAmount;
	}
	public void setNewTaxAmount(BigDecimal newTaxAmount) {
		this.newTaxAmount = newTaxAmount;
	}
	public BigDecimal getNewSideInnerPrice() {
		return newSideInnerPrice==null?BigDecimal.ZERO:newSideInnerPrice;
	}
	public void setNewSideInnerPrice(BigDecimal newSideInnerPrice) {
		this.newSideInnerPrice = newSideInnerPrice;
	}
	public BigDecimal getNewSideTaxAmount() {
		return newSideTaxAmount==null?BigDecimal.ZERO:newSideTaxAmount;
	}
	public void setNewSideTaxAmount(BigDecimal newSideTaxAmount) {
		this.newSideTaxAmount = newSideTaxAmount;
	}
	public BigDecimal getNewSideAmount() {
		return newSideAmount==null?BigDecimal.ZERO:newSideAmount;
	}
	public void setNewSideAmount(BigDecimal newSideAmount) {
		this.newSideAmount = newSideAmount;
	}
	
	/**
	 * Shared by every instance and filled on the first call to getBfpDao. Later calls reuse it
	 * even if the login number has changed since then.
	 */
	private static IBfpDao bfpDao=null;
	/**
	 * Asks the bean factory for the bean named "bfpDao" with the current login number only while
	 * the cached field is null, then returns the cached object.
	 */
	public static IBfpDao getBfpDao() {
		if(bfpDao == null){
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", ServiceContext._singleton().getLogInNo());
		}
		return bfpDao;
	}
	
	public SubscribeVVO getSubscribeV() {
		// Tries the field first, then the add-info entry stored under SUBSCRIBEV. Whatever is
		// found is kept in the field, so later calls skip both lookups.
		subscribeV=subscribeV==null?(SubscribeVVO)getAddInfo(SUBSCRIBEV):subscribeV;
		// The DAO is queried only when both earlier sources are empty, keyed by saleVoucherOid. If
		// the lookup returns null, the field stays null and every later call queries again.
		if(subscribeV==null)
			try {
				// A SysException from the lookup is printed and rethrown unchecked, so a failed
				// load is not mistaken for a missing record.
				subscribeV = (SubscribeVVO) getBfpDao().findByPrimaryKey(SubscribeVVO.class.getSimpleName(), saleVoucherOid);
			} catch (SysException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		return subscribeV;
	}
	public void setSubscribeV(SubscribeVVO subscribeV) {
		this.subscribeV = subscribeV;
	}
	
	/**
	 * When both dates are set, the result is DateUtil.daysBetween from the due date to the
	 * delay-to date, and any value stored by setDelayDays is ignored. The stored value counts only
	 * when either date is missing.
	 */
	public int getDelayDays() {
		if(getDelayToDate()!=null&&getShouldHandleDate()!=null)
			return DateUtil.daysBetween(getShouldHandleDate(),getDelayToDate() );
		return delayDays;
	}
	
	public void setDelayDays(int delayDays) {
		this.delayDays = delayDays;
	}
	
	/**
	 * The refund type is derived each time from the current transaction type, so changing the type
	 * changes the refund type too.
	 */
	@Override
	public short getRefundType() {
		return RefundTypeCon.getRefundedTypeBySaleTransactionType(getTransactionType());
	}
	
	/**
	 * Goes through getSubscribeV, so asking for the voucher object can trigger the add-info or DAO
	 * lookup described there.
	 */
	@Override
	public IFinanceCollectVoucherVO getVoucherObject() {
		return getSubscribeV();
	}

	/**
	 * Every instance returns the same fixed oid, whatever its data.
	 */
	@Override
	public String getActivityOid() {
		return "921305201521795901";
	}
	
	/**
	 * Unlike most amount getters, this one and getSideAgreementTaxBP return the field as is, so
	 * they can return null after a null has been set.
	 */
	public BigDecimal getTaxRateBP() {
		return taxRateBP;
	}
	public void setTaxRateBP(BigDecimal taxRateBP) {
		this.taxRateBP = taxRateBP;
	}
	public BigDecimal getSideAgreementTaxBP() {
		return sideAgreementTaxBP;
	}
	public void setSideAgreementTaxBP(BigDecimal sideAgreementTaxBP) {
		this.sideAgreementTaxBP = sideAgreementTaxBP;
	}
	public BigDecimal getFitmentTotalPrice() {
		return fitmentTotalPrice==null?BigDecimal.ZERO:fitmentTotalPrice;
	}
	public void setFitmentTotalPrice(BigDecimal fitmentTotalPrice) {
		this.fitmentTotalPrice = fitmentTotalPrice;
	}
	public boolean isFitmentBindContract() {
		return fitmentBindContract;
	}
	public void setFitmentBindContract(boolean fitmentBindContract) {
		this.fitmentBindContract = fitmentBindContract;
	}

	public BigDecimal getAttachedAmountBP() {
		return attachedAmountBP==null?BigDecimal.ZERO:attachedAmountBP;
	}

	public void setAttachedAmountBP(BigDecimal attachedAmountBP) {
		this.attachedAmountBP = attachedAmountBP;
	}

	/**
	 * Returns the raw field, which can be null, whereas getFitmentTotalPrice falls back to zero.
	 */
	public BigDecimal getFitmentUnitPrice() {
		return fitmentUnitPrice;
	}

	public void setFitmentUnitPrice(BigDecimal fitmentUnitPrice) {
		this.fitmentUnitPrice = fitmentUnitPrice;
	}
	
	/**
	 * Computed on every call and never read from the newContractAmount field. It is newAmount,
	 * plus the fitment total only when fitment is bound to the contract, plus attachedAmountBP.
	 * Example: 1,000,000 + 50,000 bound fitment + 20,000 attached = 1,070,000; with fitment not
	 * bound it is 1,020,000.
	 */
	public BigDecimal getNewContractAmount() {
		BigDecimal sum=BigDecimal.ZERO;
		sum=NumberUtils.add(new BigDecimal[]{sum,getNewAmount()});
		if(isFitmentBindContract())
			sum=NumberUtils.add(new BigDecimal[]{sum,getFitmentTotalPrice()});
		sum=NumberUtils.add(new BigDecimal[]{sum,getAttachedAmountBP()});
		return sum;
	}
	
	/**
	 * Same sum as getNewContractAmount but without attachedAmountBP. Example: 1,000,000 + 50,000
	 * bound fitment = 1,050,000.
	 */
	public BigDecimal getNewContractAmountSubAtt() {
		BigDecimal sum=BigDecimal.ZERO;
		sum=NumberUtils.add(new BigDecimal[]{sum,getNewAmount()});
		if(isFitmentBindContract())
			sum=NumberUtils.add(new BigDecimal[]{sum,getFitmentTotalPrice()});
		return sum;
	}

	/**
	 * Stores a value that getNewContractAmount never reads, because that getter always rebuilds
	 * the sum.
	 */
	public void setNewContractAmount(BigDecimal newContractAmount) {
		this.newContractAmount = newContractAmount;
	}
	
	public String getDiscountInfo() {
		return discountInfo;
	}

	public void setDiscountInfo(String discountInfo) {
		this.discountInfo = discountInfo;
	}

	public String getNewDiscountInfo() {
		return newDiscountInfo;
	}

	public void setNewDiscountInfo(String newDiscountInfo) {
		this.newDiscountInfo = newDiscountInfo;
	}

	/**
	 * A move-room change with a loaded new voucher short-circuits to that voucher's agreement
	 * amount. Otherwise the fitment total is added here only when it is not bound, because the
	 * bound case is already inside getNewContractAmount, so it is counted exactly once. Example:
	 * newAmount 1,000,000, attached 20,000, side 30,000, fitment 50,000 gives 1,100,000 whether
	 * bound or not.
	 */
	public BigDecimal getNewAgreementAmount() {
		//获取到调整面积后的协议金额
		if(getMoveRoomSubOid()!=null&&getNewSaleVoucher()!=null)
			return getNewSaleVoucher().getAgreementAmount();
		
		//不是框变更就计算
		BigDecimal sum=getNewContractAmount().add(getNewSideAmount());
		if(!isFitmentBindContract())//附加客户应付不跟装修金额绑定
			sum=NumberUtils.add(new BigDecimal[]{sum,getFitmentTotalPrice()});
		return sum;
	}
	/**
	 * Returns zero when the parsed map is null or has no "agreementAmount". Otherwise it builds a
	 * BigDecimal from the value's text, so a non-numeric entry would throw NumberFormatException.
	 * Each check and the read reparse the JSON.
	 */
	public BigDecimal getOldAgreementAmount() {
		BigDecimal sum=BigDecimal.ZERO;
		if(getOldSaleVoucherData()!=null&&getOldSaleVoucherData().get("agreementAmount")!=null)
			sum=new BigDecimal(getOldSaleVoucherData().get("agreementAmount")+"");
		return sum;
	}
	
	
	/**
	 * Public, but every call to getMaxDelayDay resets it to zero and then overwrites it, so a
	 * value assigned directly does not last past the next call.
	 */
	public int maxDelayDay=0;
	/**
	 * Returns the largest delayDays among pay-plan lines whose oprStatus is not 3, or zero for a
	 * null or empty collection. Example: delays 5, 12 (status 3) and 8 give 8. The search starts
	 * at zero, so negative delays never win.
	 */
	public int getMaxDelayDay(){
		Collection salePlans = getSalePayPlanLine();
		maxDelayDay=0;
		if (salePlans != null && salePlans.size() > 0) {
			Iterator it = salePlans.iterator();
			while (it.hasNext()) {
				SalePayPlanLineVO item = (SalePayPlanLineVO) it.next();
				// 3 = deleted line
				if(item.getOprStatus()!=3){
					if (item.getDelayDays() > maxDelayDay) {
						maxDelayDay = item.getDelayDays();
					}
				}
				
			}
		}
		return maxDelayDay;
	}
	/**
	 * Used both as the fallback in getNewSubscribeV and as the source of the agreement amount in a
	 * move-room change.
	 */
	private SubscribeVVO newSaleVoucher;
	public SubscribeVVO getNewSaleVoucher() {
		return newSaleVoucher;
	}
	public void setNewSaleVoucher(SubscribeVVO newSaleVoucher) {
		this.newSaleVoucher = newSaleVoucher;
	}
	/**
	 * Returns the old opportunity, not newSaleOpporunity.
	 */
	public SaleOpporunityVO getSaleOpporunity(){
		return getOldSaleOpporunity();
	}
	
	public static final String CHARGESETTINGOID="chargeSettingOid";
	private String chargeSettingOid;
	public String getChargeSettingOid() {
		return chargeSettingOid;
	}
	public void setChargeSettingOid(String chargeSettingOid) {
		this.chargeSettingOid=chargeSettingOid;
	}
	/**
	 * Keeps the discount lines whose oprStatus is not 3, joins their discountName.oid values, and
	 * replaces each comma in the joined text with "','". Example: oids A and B become A','B, ready
	 * to be wrapped in single quotes. Returns an empty string when there is no line collection.
	 */
	public String getDiscountManagerOids() {
		if(getSaleTransDiscountLine()!=null){
			List list = CollectionUtils.fetch(getSaleTransDiscountLine(),"oprStatus!=3");
			return CollectionUtils.toString(list, "discountName.oid").replaceAll(",", "','");
		}
		return "";
	}
	
	public SaleOpporunityVO getNewSaleOpporunity() {
		return newSaleOpporunity;
	}
	public void setNewSaleOpporunity(SaleOpporunityVO newSaleOpporunity) {
		this.newSaleOpporunity = newSaleOpporunity;
	}
	
}
