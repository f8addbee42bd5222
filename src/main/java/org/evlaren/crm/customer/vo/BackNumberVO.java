package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.crm_basedata.vo.BackNumberReasonVO;
import org.evlaren.crm.crm_basedata.vo.BatchNumberVO;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.refundmanage.vo.IRefundApplyVoucherVO;

/**
 * A refund-application voucher for a returned number. When a rowNumber is set, most read
 * properties come from it instead of the fields here, so values set through the setters are hidden
 * while rowNumber is non-null.
 */
public class BackNumberVO  extends PHDVoucherVO implements IRefundApplyVoucherVO
{

	/**
	 * <p><b>Property :</b>unsubscribeRemark</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>unsubscribeRemark</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String UNSUBSCRIBEREMARK = "unsubscribeRemark";
	/** Fields unsubscribeRemark */
	private String unsubscribeRemark;
	/**
	 * <p><b>Property :</b>countermandDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>countermandDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String COUNTERMANDDATE = "countermandDate";
	/** Fields countermandDate */
	private Date countermandDate;
	/**
	 * <p><b>Property :</b>unsubscribeReason</p>
	 * <p><b>Type :</b>BackNumberReasonVO</p>
	 * <p><b>Default Value :</b>unsubscribeReason</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String UNSUBSCRIBEREASON = "unsubscribeReason";
	/** Fields unsubscribeReason */
	private BackNumberReasonVO unsubscribeReason;
	/**
	 * <p><b>Property :</b>gestorDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>gestorDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String GESTORDATE = "gestorDate";
	/** Fields gestorDate */
	private Date gestorDate;
	/**
	 * <p><b>Property :</b>rowNumber</p>
	 * <p><b>Type :</b>RowNumberVO</p>
	 * <p><b>Default Value :</b>rowNumber</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ROWNUMBER = "rowNumber";
	/** Fields rowNumber */
	private RowNumberVO rowNumber;
	/**
	 * <p><b>Property :</b>customer</p>
	 * <p><b>Type :</b>SaleOpporunityVO</p>
	 * <p><b>Default Value :</b>customer</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CUSTOMER = "customer";
	/** Fields customer */
	private SaleOpporunityVO customer;
	/**
	 * <p><b>Property :</b>batchNumber</p>
	 * <p><b>Type :</b>BatchNumberVO</p>
	 * <p><b>Default Value :</b>batchNumber</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String BATCHNUMBER = "batchNumber";
	/** Fields batchNumber */
	private BatchNumberVO batchNumber;
	/**
	 * <p><b>Property :</b>arrangingHouses</p>
	 * <p><b>Type :</b>Collection</p>
	 * <p><b>Default Value :</b>arrangingHouses</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ARRANGINGHOUSES = "arrangingHouses";
	/** Fields arrangingHouses */
	private Collection arrangingHouses;
	/**
	 * <p><b>Property :</b>queued</p>
	 * <p><b>Type :</b>int</p>
	 * <p><b>Default Value :</b>queued</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String QUEUED = "queued";
	/** Fields queued */
	private int queued;
	/**
	 * <p><b>Property :</b>actualNumber</p>
	 * <p><b>Type :</b>int</p>
	 * <p><b>Default Value :</b>actualNumber</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ACTUALNUMBER = "actualNumber";
	/** Fields actualNumber */
	private int actualNumber;
	/**
	 * <p><b>Property :</b>voucherDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>voucherDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String VOUCHERDATE = "voucherDate";
	/** Fields voucherDate */
	private Date voucherDate;
	/**
	 * <p><b>Property :</b>validDate</p>
	 * <p><b>Type :</b>Date</p>
	 * <p><b>Default Value :</b>validDate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String VALIDDATE = "validDate";
	/** Fields validDate */
	private Date validDate;
	/**
	 * <p><b>Property :</b>rowNumberFees</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>rowNumberFees</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ROWNUMBERFEES = "rowNumberFees";
	/** Fields rowNumberFees */
	private BigDecimal rowNumberFees;
	/**
	 * <p><b>Property :</b>paidAmount</p>
	 * <p><b>Type :</b>BigDecimal</p>
	 * <p><b>Default Value :</b>paidAmount</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String PAIDAMOUNT = "paidAmount";
	/** Fields paidAmount */
	private BigDecimal paidAmount;

	/**
	 * @return the unsubscribeRemark
	 */
	public String getUnsubscribeRemark() {
		return unsubscribeRemark;
	}

	/**
	 * @param unsubscribeRemark the unsubscribeRemark to set
	 */
	public void setUnsubscribeRemark(String unsubscribeRemark) {
		this.unsubscribeRemark = unsubscribeRemark;
	}

	/**
	 * @return the countermandDate
	 */
	public Date getCountermandDate() {
		return countermandDate;
	}

	/**
	 * @param countermandDate the countermandDate to set
	 */
	public void setCountermandDate(Date countermandDate) {
		this.countermandDate = countermandDate;
	}

	/**
	 * @return the unsubscribeReason
	 */
	public BackNumberReasonVO getUnsubscribeReason() {
		return unsubscribeReason;
	}

	/**
	 * @param unsubscribeReason the unsubscribeReason to set
	 */
	public void setUnsubscribeReason(BackNumberReasonVO unsubscribeReason) {
		this.unsubscribeReason = unsubscribeReason;
	}

	/**
	 * @return the gestorDate
	 */
	public Date getGestorDate() {
		return gestorDate;
	}

	/**
	 * @param gestorDate the gestorDate to set
	 */
	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}

	/**
	 * @return the rowNumber 
	 */
	public RowNumberVO getRowNumber() {
		return rowNumber;
	}

	/**
	 * @param rowNumber the rowNumber to set
	 */
	public void setRowNumber(RowNumberVO rowNumber) {
		this.rowNumber = rowNumber;
	}
	/**
	 * @return the customer 
	 */
	public SaleOpporunityVO getCustomer() {
		// rowNumber takes precedence; the customer field is only returned when no rowNumber is
		// attached.
		if(rowNumber!=null){
			return rowNumber.getCustomer();
		}
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(SaleOpporunityVO customer) {
		this.customer = customer;
	}

	/**
	 * @return the batchNumber 
	 */
	public BatchNumberVO getBatchNumber() {
		// Same precedence as getCustomer: the rowNumber value wins over the local field.
		if(rowNumber!=null){
			return rowNumber.getBatchNumber();
		}
		return batchNumber;
	}

	/**
	 * @param batchNumber the batchNumber to set
	 */
	public void setBatchNumber(BatchNumberVO batchNumber) {
		this.batchNumber = batchNumber;
	}

	/**
	 * @return the arrangingHouses 
	 */
	public Collection getArrangingHouses() {
		// The collection returned is the rowNumber's own when one is attached, not the local
		// field.
		if(rowNumber!=null){
			return rowNumber.getArrangingHouses();
		}
		return arrangingHouses;
	}

	/**
	 * @param arrangingHouses the arrangingHouses to set
	 */
	public void setArrangingHouses(Collection arrangingHouses) {
		this.arrangingHouses = arrangingHouses;
	}

	/**
	 * @return the queued 
	 */
	public int getQueued() {
		// With a rowNumber present, setQueued has no visible effect on this getter.
		if(rowNumber!=null){
			return rowNumber.getQueued();
		}
		return queued;
	}

	/**
	 * @param queued the queued to set
	 */
	public void setQueued(int queued) {
		this.queued = queued;
	}

	/**
	 * @return the actualNumber 
	 */
	public int getActualNumber() {
		// With a rowNumber present, setActualNumber has no visible effect on this getter.
		if(rowNumber!=null){
			return rowNumber.getActualNumber();
		}
		return actualNumber;
	}

	/**
	 * @param actualNumber the actualNumber to set
	 */
	public void setActualNumber(int actualNumber) {
		this.actualNumber = actualNumber;
	}

	/**
	 * @return the voucherDate 
	 */
	public Date getVoucherDate() {
		// The rowNumber's voucher date is returned when attached, not this voucher's own field.
		if(rowNumber!=null){
			return rowNumber.getVoucherDate();
		}
		return voucherDate;
	}

	/**
	 * @param voucherDate the voucherDate to set
	 */
	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	/**
	 * @return the validDate 
	 */
	public Date getValidDate() {
		if(rowNumber!=null){
			return rowNumber.getValidDate();
		}
		return validDate;
	}

	/**
	 * @param validDate the validDate to set
	 */
	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	/**
	 * @return the rowNumberFees 
	 */
	public BigDecimal getRowNumberFees() {
		// Fees and paid amount read from rowNumber when attached, so refund figures follow the row
		// number record.
		if(rowNumber!=null){
			return rowNumber.getRowNumberFees();
		}
		return rowNumberFees;
	}

	/**
	 * @param rowNumberFees the rowNumberFees to set
	 */
	public void setRowNumberFees(BigDecimal rowNumberFees) {
		this.rowNumberFees = rowNumberFees;
	}

	/**
	 * @return the paidAmount 
	 */
	public BigDecimal getPaidAmount() {
		if(rowNumber!=null){
			return rowNumber.getPaidAmount();
		}
		return paidAmount;
	}

	/**
	 * @param paidAmount the paidAmount to set
	 */
	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Fixed refund type for this voucher class; callers through IRefundApplyVoucherVO see 1 for
	 * every instance.
	 */
	public short getRefundType() {
		return 1;
	}
	/**
	 * The refunded source voucher is the rowNumber, so this returns null when no rowNumber is set.
	 */
	public IFinanceCollectVoucherVO getVoucherObject() {
		return getRowNumber();
	}
 
	/**
	 * Constant activity id returned for every instance regardless of the voucher's data.
	 */
	public String getActivityOid() {
		return "681704261528193801";
	}
}
