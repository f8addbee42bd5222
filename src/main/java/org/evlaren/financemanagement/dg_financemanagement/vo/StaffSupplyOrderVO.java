/*
 * Holds one supply-order detail line of a staff application. It records the supply application and
 * deposit bill it refers to, the supplier, several money amounts and the order date, plus a link
 * to its owning StaffApplyVO. Each name constant carries the exact name of its field. Nothing here
 * computes or cross-checks the amounts; callers fill each one through its setter.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
                  * 员工所申请的供货单明细信息
                  */
public class StaffSupplyOrderVO extends HdVoucherDetailVO {

    /**
     * SUPPLYVOUCHERID
     * 供货单主单据id
     */
    public static final String SUPPLYVOUCHERID = "supplyVoucherID";
    /**
     * Despite the field name, this holds the whole referenced application object, not an
     * identifier string.
     */
    private SupplyApplicationVO supplyVoucherID;

    /**
     * SUPPLYNAME
     * 供货单单据编号
     */
    public static final String SUPPLYNAME = "supplyName";
    private String supplyName;

    /**
     * CONSTRUCTIONNAME
     * 供货单供货商
     */
    public static final String CONSTRUCTIONNAME = "constructionName";
    /**
     * Holds the supplier's directory entry, not a plain name string.
     */
    private ProviderDirectoryVO constructionName;

    public static final String SUPPLYORDERID = "supplyOrderID";
    /**
     * Like the field above, this holds a deposit-bill object rather than an id, and its constant
     * carries no description.
     */
    private SupplyDepositBillVO supplyOrderID;


    /**
     * ORDERPRICE
     * 成交金额
     */
    public static final String ORDERPRICE = "orderPrice";
    /**
     * Order, check, deposit, applied and cumulative applied amounts are stored separately. The
     * cumulative amount is not added up from the applied amount here.
     */
    private BigDecimal orderPrice;

    /**
     * CHECKPRICE
     * 订货金额
     */
    public static final String CHECKPRICE = "checkPrice";
    private BigDecimal checkPrice;

    /**
     * ALREADYAMOUNT
     * 预付定金
     */
    public static final String ALREADYAMOUNT = "alreadyAmount";
    private BigDecimal alreadyAmount;

    /**
     * APPLYPRICE
     * 申请金额
     */
    public static final String APPLYPRICE = "applyPrice";
    private BigDecimal applyPrice;

    /**
     * SUMAPPLYPRICE
     * 累计申请金额
     */
    public static final String SUMAPPLYPRICE = "sumApplyPrice";
    private BigDecimal sumApplyPrice;

    /**
     * ORDERDATE
     * 订货日期
     */
    public static final String ORDERDATE = "orderDate";
    /**
     * Uses java.sql.Date, so only the date part is expected.
     */
    private Date orderDate;

    /**
     * Has no name constant. It is set only through setParent, so a line built by hand has no
     * parent until a caller links it.
     */
    private StaffApplyVO parent;

	public SupplyApplicationVO getSupplyVoucherID() {
		return supplyVoucherID;
	}

	public void setSupplyVoucherID(SupplyApplicationVO supplyVoucherID) {
		this.supplyVoucherID = supplyVoucherID;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public ProviderDirectoryVO getConstructionName() {
		return constructionName;
	}

	public void setConstructionName(ProviderDirectoryVO constructionName) {
		this.constructionName = constructionName;
	}

	public SupplyDepositBillVO getSupplyOrderID() {
		return supplyOrderID;
	}

	public void setSupplyOrderID(SupplyDepositBillVO supplyOrderID) {
		this.supplyOrderID = supplyOrderID;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public BigDecimal getCheckPrice() {
		return checkPrice;
	}

	public void setCheckPrice(BigDecimal checkPrice) {
		this.checkPrice = checkPrice;
	}

	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	public BigDecimal getApplyPrice() {
		return applyPrice;
	}

	public void setApplyPrice(BigDecimal applyPrice) {
		this.applyPrice = applyPrice;
	}

	public BigDecimal getSumApplyPrice() {
		return sumApplyPrice;
	}

	public void setSumApplyPrice(BigDecimal sumApplyPrice) {
		this.sumApplyPrice = sumApplyPrice;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public StaffApplyVO getParent() {
		return parent;
	}

	public void setParent(StaffApplyVO parent) {
		this.parent = parent;
	}





}
