/*
 * Header of a property sale register for one year and month. It holds the month's and the
 * cumulative deal amount, area and unit count, the month's receivable and received sums, the
 * cumulative received and unpaid sums, and the preparing department and time. Its
 * RoomSaleBookLineVO lines are not a field here; they live in the PHDVoucherVO superclass's line
 * store under the key "roomSaleBookLine". No method sums the lines into the header totals, so
 * whatever fills this object must keep them consistent. Each field has a public String constant
 * holding its property name.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 楼盘登记主表
 */
public class RoomSaleBookVO extends PHDVoucherVO {

    /**
     * 年份
     */
    public static final String YEAR = "year";
    /**
     * year has no initializer and starts at 0 until setYear is called.
     */
    private int year;

    /**
     * 月份
     */
    public static final String MONTH = "month";
    /**
     * month starts at -1 rather than 0, so an unset header is distinguishable from any value a
     * caller stores.
     */
    private short month = -1;

    /**
     * 当月成交金额
     */
    public static final String DEALTOTALAMOUNT = "dealTotalAmount";
    private BigDecimal dealTotalAmount = BigDecimal.ZERO;

    /**
     * 当月成交面积
     */
    public static final String DEALSALEAREA = "dealSaleArea";
    private BigDecimal dealSaleArea = BigDecimal.ZERO;

    /**
     * 当月成交套数
     */
    public static final String DEALSALEQUANTITY = "dealSaleQuantity";
    /**
     * The unit count is kept as a BigDecimal like the money and area totals, not as an integer.
     */
    private BigDecimal dealSaleQuantity = BigDecimal.ZERO;

    /**
     * 销售单价
     */
    public static final String SALEPRICE = "salePrice";
    private BigDecimal salePrice = BigDecimal.ZERO;

    /**
     * 累计成交金额
     */
    public static final String SUMDEALTOTALAMOUNT = "sumDealTotalAmount";
    /**
     * The cumulative fields are independent of the monthly ones above. No code here adds the
     * month's figures into these sums.
     */
    private BigDecimal sumDealTotalAmount = BigDecimal.ZERO;

    /**
     * 累计成交面积
     */
    public static final String SUMDEALSALEAREA = "sumDealSaleArea";
    private BigDecimal sumDealSaleArea = BigDecimal.ZERO;

    /**
     * 累计成交套数
     */
    public static final String SUMDEALSALEQUANTITY = "sumDealSaleQuantity";
    private BigDecimal sumDealSaleQuantity = BigDecimal.ZERO;

    /**
     * 本月认购未签约
     */
    public static final String SUBUNCONTRACT = "subUnContract";
    private BigDecimal subUnContract = BigDecimal.ZERO;

    /**
     * 本月签约未回款
     */
    public static final String CONTRACTUNPAYMENT = "contractUnPayment";
    private BigDecimal contractUnPayment = BigDecimal.ZERO;

    /**
     * 当月应收金额
     */
    public static final String PAYMENTAMOUNT = "paymentAmount";
    private BigDecimal paymentAmount = BigDecimal.ZERO;

    /**
     * 当月实收金额
     */
    public static final String BREALPAYAMOUNT = "brealPayAmount";
    private BigDecimal brealPayAmount = BigDecimal.ZERO;

    /**
     * 累计回款金额
     */
    public static final String REALPAYAMOUNT = "realPayAmount";
    private BigDecimal realPayAmount = BigDecimal.ZERO;

    /**
     * 累计未收金额
     */
    public static final String OWEPAYAMOUNT = "owePayAmount";
    /**
     * Stored like every other total. It is not derived from realPayAmount or paymentAmount in this
     * class.
     */
    private BigDecimal owePayAmount = BigDecimal.ZERO;

    /**
     * 制表单位
     */
    public static final String GESTERDEPARTMENT = "gesterDepartMent";
    /**
     * The constant's value reproduces the field's mixed capitalisation, "gesterDepartMent",
     * exactly, as do getGesterDepartMent and setGesterDepartMent.
     */
    private DepartmentVO gesterDepartMent;

    /**
     * 制表日期
     */
    public static final String GESTERDATE = "gesterDate";
    /**
     * A Timestamp, unlike the java.sql.Date fields on the lines, so it keeps a time of day as well
     * as the date.
     */
    private Timestamp gesterDate;

    /**
     * Reads the lines from the superclass store under "roomSaleBookLine". The raw Collection
     * carries no element type, so callers cast each element to RoomSaleBookLineVO themselves.
     */
    public Collection getRoomSaleBookLine() {
        return super.getLine("roomSaleBookLine");
    }

    /**
     * Writes under the same "roomSaleBookLine" key that the getter reads. The two strings must
     * stay identical, or the getter will not see what was set. Lines passed in do not get their
     * parent set here.
     */
    public void setRoomSaleBookLine(Collection roomSaleBookLine) {
        this.setLine("roomSaleBookLine", roomSaleBookLine);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public short getMonth() {
        return month;
    }

    public void setMonth(short month) {
        this.month = month;
    }

    public BigDecimal getDealTotalAmount() {
        return dealTotalAmount;
    }

    public void setDealTotalAmount(BigDecimal dealTotalAmount) {
        this.dealTotalAmount = dealTotalAmount;
    }

    public BigDecimal getDealSaleArea() {
        return dealSaleArea;
    }

    public void setDealSaleArea(BigDecimal dealSaleArea) {
        this.dealSaleArea = dealSaleArea;
    }

    public BigDecimal getDealSaleQuantity() {
        return dealSaleQuantity;
    }

    public void setDealSaleQuantity(BigDecimal dealSaleQuantity) {
        this.dealSaleQuantity = dealSaleQuantity;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getSumDealTotalAmount() {
        return sumDealTotalAmount;
    }

    public void setSumDealTotalAmount(BigDecimal sumDealTotalAmount) {
        this.sumDealTotalAmount = sumDealTotalAmount;
    }

    public BigDecimal getSumDealSaleArea() {
        return sumDealSaleArea;
    }

    public void setSumDealSaleArea(BigDecimal sumDealSaleArea) {
        this.sumDealSaleArea = sumDealSaleArea;
    }

    public BigDecimal getSumDealSaleQuantity() {
        return sumDealSaleQuantity;
    }

    public void setSumDealSaleQuantity(BigDecimal sumDealSaleQuantity) {
        this.sumDealSaleQuantity = sumDealSaleQuantity;
    }

    public BigDecimal getSubUnContract() {
        return subUnContract;
    }

    public void setSubUnContract(BigDecimal subUnContract) {
        this.subUnContract = subUnContract;
    }

    public BigDecimal getContractUnPayment() {
        return contractUnPayment;
    }

    public void setContractUnPayment(BigDecimal contractUnPayment) {
        this.contractUnPayment = contractUnPayment;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public BigDecimal getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(BigDecimal realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public BigDecimal getBrealPayAmount() {
        return brealPayAmount;
    }

    public void setBrealPayAmount(BigDecimal brealPayAmount) {
        this.brealPayAmount = brealPayAmount;
    }

    public BigDecimal getOwePayAmount() {
        return owePayAmount;
    }

    public void setOwePayAmount(BigDecimal owePayAmount) {
        this.owePayAmount = owePayAmount;
    }

    public DepartmentVO getGesterDepartMent() {
        return gesterDepartMent;
    }

    public void setGesterDepartMent(DepartmentVO gesterDepartMent) {
        this.gesterDepartMent = gesterDepartMent;
    }

    public Timestamp getGesterDate() {
	return gesterDate;
    }

    public void setGesterDate(Timestamp gesterDate) {
	this.gesterDate = gesterDate;
    }
}
