/*
 * Holds one unit's line in a property sale register: the property type, building, room, customer,
 * contract number, payment method, subscription and contract dates, and the area, price,
 * receivable, received and outstanding amounts for that unit. Each field has a public String
 * constant whose value is the field's property name. A line points back to its RoomSaleBookVO
 * header through parent. Accessors store and return values as given, with no checks or arithmetic.
 * The one exception is getTaskImOid, which builds its result from the property type and room.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 楼盘登记明细
 */
public class RoomSaleBookLineVO extends HdVoucherDetailVO {

    /**
     * 楼盘
     */
    public static final String PROPERTYTYPE = "propertyType";
    /**
     * When this is null, getTaskImOid returns an empty string instead of building an id.
     */
    private PropertyTypeVO propertyType;

    /**
     * 栋座
     */
    public static final String BUILD = "build";
    private String build;

    /**
     * 房号
     */
    public static final String ROOM = "room";
    /**
     * Besides being a plain field, the room text is the second half of the id that getTaskImOid
     * builds.
     */
    private String room;

    /**
     * 客户
     */
    public static final String CUSTOMER = "customer";
    private String customer;

    /**
     * 合同号
     */
    public static final String CONTRACTID = "contractID";
    private String contractID;

    /**
     * 付款方式
     */
    public static final String PAYMENTTYPE = "paymentType";
    private String paymentType;

    /**
     * 认购日期
     */
    public static final String SUBDATE = "subDate";
    private Date subDate;

    /**
     * 合同日期
     */
    public static final String CONTRACTDATE = "contractDate";
    private Date contractDate;

    /**
     * 建筑面积
     */
    public static final String BUILDAREA = "buildArea";
    /**
     * This and the other BigDecimal fields start at BigDecimal.ZERO, so a fresh line can be summed
     * without null checks. A setter can still store null over that default.
     */
    private BigDecimal buildArea = BigDecimal.ZERO;

    /**
     * 套内面积
     */
    public static final String SIDEAREA = "sideArea";
    private BigDecimal sideArea = BigDecimal.ZERO;

    /**
     * 单价
     */
    public static final String PRICE = "price";
    private BigDecimal price = BigDecimal.ZERO;

    /**
     * 总金额
     */
    public static final String CONTRACTAMOUNT = "contractAmount";
    private BigDecimal contractAmount = BigDecimal.ZERO;

    /**
     * 应收款
     */
    public static final String PAYMENTAMOUNT = "paymentAmount";
    private BigDecimal paymentAmount = BigDecimal.ZERO;

    /**
     * 已收款
     */
    public static final String AMOUNT = "amount";
    private BigDecimal amount = BigDecimal.ZERO;

    /**
     * 贷款
     */
    public static final String CONTRACTPRICE = "contractPrice";
    private BigDecimal contractPrice = BigDecimal.ZERO;

    /**
     * 实收金额现金
     */
    public static final String CASHREALAMOUNT = "cashRealAmount";
    private BigDecimal cashRealAmount = BigDecimal.ZERO;

    /**
     * 实收金额按揭
     */
    public static final String MORTGAGEREALAMOUNT = "mortgageRealAmount";
    private BigDecimal mortgageRealAmount = BigDecimal.ZERO;

    /**
     * 实收合计
     */
    public static final String SUMREALAMOUNT = "sumRealAmount";
    /**
     * Nothing in this class adds cashRealAmount and mortgageRealAmount into this total. It holds
     * whatever setSumRealAmount last received, so the caller keeps the two in step.
     */
    private BigDecimal sumRealAmount = BigDecimal.ZERO;

    /**
     * 未收款
     */
    public static final String SIDEAMOUNT = "sideAmount";
    /**
     * Like the other totals, this is stored, not derived from contractAmount minus amount. It
     * changes only through its setter.
     */
    private BigDecimal sideAmount = BigDecimal.ZERO;

    /**
     * 销售顾问
     */
    public static final String SALEADVISER = "saleAdviser";
    private String saleAdviser;

	/**
	 * The constant's value is "saleStatus", matching the field below. The field starts at -1, so a
	 * line built without setSaleStatus reports -1, not 0.
	 */
	public static final String SALESTATUE = "saleStatus";
	/**
	 * 销售状态
	 */
	private short saleStatus = -1;

    /**
     * 合计收款日期
     */
    public static final String SUMAMOUNTDATE = "sumAmountDate";
    private Date sumAmountDate;

    /**
     * Back-reference to the header. It has no name constant and is set only by setParent. Nothing
     * here ties it to the header's roomSaleBookLine collection.
     */
    private RoomSaleBookVO parent;

    /**
     * 流程任务Oid
     */
    public static final String TASKIMOID = "taskImOid";
    /**
     * getTaskImOid never reads this field. It holds only what setTaskImOid stores.
     */
    private String taskImOid;

    public PropertyTypeVO getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(PropertyTypeVO propertyType) {
        this.propertyType = propertyType;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Date getSubDate() {
        return subDate;
    }

    public void setSubDate(Date subDate) {
        this.subDate = subDate;
    }

    public Date getContractDate() {
        return contractDate;
    }

    public void setContractDate(Date contractDate) {
        this.contractDate = contractDate;
    }

    public BigDecimal getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }

    public BigDecimal getSideArea() {
        return sideArea;
    }

    public void setSideArea(BigDecimal sideArea) {
        this.sideArea = sideArea;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(BigDecimal contractPrice) {
        this.contractPrice = contractPrice;
    }

    public BigDecimal getCashRealAmount() {
        return cashRealAmount;
    }

    public void setCashRealAmount(BigDecimal cashRealAmount) {
        this.cashRealAmount = cashRealAmount;
    }

    public BigDecimal getMortgageRealAmount() {
        return mortgageRealAmount;
    }

    public void setMortgageRealAmount(BigDecimal mortgageRealAmount) {
        this.mortgageRealAmount = mortgageRealAmount;
    }

    public BigDecimal getSumRealAmount() {
        return sumRealAmount;
    }

    public void setSumRealAmount(BigDecimal sumRealAmount) {
        this.sumRealAmount = sumRealAmount;
    }

    public BigDecimal getSideAmount() {
        return sideAmount;
    }

    public void setSideAmount(BigDecimal sideAmount) {
        this.sideAmount = sideAmount;
    }

    public String getSaleAdviser() {
        return saleAdviser;
    }

    public void setSaleAdviser(String saleAdviser) {
        this.saleAdviser = saleAdviser;
    }

    public short getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(short saleStatus) {
        this.saleStatus = saleStatus;
    }

    public Date getSumAmountDate() {
        return sumAmountDate;
    }

    public void setSumAmountDate(Date sumAmountDate) {
        this.sumAmountDate = sumAmountDate;
    }

    public RoomSaleBookVO getParent() {
        return parent;
    }

    public void setParent(RoomSaleBookVO parent) {
        this.parent = parent;
    }

    /**
     * Builds the id as the property type's oid, a dash, and the room. For example, oid "A1" and
     * room "1203" give "A1-1203". If room is null, string concatenation yields "A1-null".
     */
    public String getTaskImOid() {
        String task = "";
        // The guard avoids dereferencing a null property type and leaves the result as the empty
        // string. Callers therefore get "" rather than an exception when no property type is set.
        if (getPropertyType() != null) {
            task = getPropertyType().getOid() + "-" + getRoom();
        }
        return task;
    }

    /**
     * Stores into taskImOid, but the matching getter computes its value from propertyType and
     * room. A value set here is not what getTaskImOid returns.
     */
    public void setTaskImOid(String taskImOid) {
        this.taskImOid = taskImOid;
    }
}
