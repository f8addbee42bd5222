/*
 * Holds one detail row of a supply transfer allocation voucher: the supply moved, its source
 * deposit bill, contract and acceptance check, the quantities and amounts carried from the bill,
 * and the quantities transferred and issued so far. It extends HdVoucherDetailVO. Each public
 * String constant holds exactly the name of the field declared right after it, so renaming a field
 * means changing its constant as well. The row points back to its header through parent. The only
 * derived value is the acceptance-check number, which is read from the linked check object each
 * time. No method computes one amount from another, so whoever fills the row sets each amount
 * separately.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * <p>Title: 物资调拨单明细</p>
 * <p>Description: </p>
 */
public class SupplyTransferAllocateLineVO extends HdVoucherDetailVO {

    /**
     * 物资
     */
    public static final String SUPPLY = "supply";
    /**
     * The supply master record; code, name, supplyType and specification are kept as separate
     * fields and are not read from it in this class.
     */
    private SupplyVO supply;
    /**
     * 来源料单号
     */
    public static final String DEPOSITBILLVOUCHERID = "depositBillVoucherID";
    /**
     * Holds the whole SupplyDepositBillVO object rather than a key value.
     */
    private SupplyDepositBillVO depositBillVoucherID;
    /**
     * 合同
     */
    public static final String CONTRACT = "contract";
    private ContractVO contract;
    /**
     * 物资编码
     */
    public static final String CODE = "code";
    private String code;
    /**
     * 物资名称
     */
    public static final String NAME = "name";
    private String name;
    /**
     * 物资类型
     */
    public static final String SUPPLYTYPE = "supplyType";
    private SupplyTypeVO supplyType;
    /**
     * 规格型号
     */
    public static final String SPECIFICATION = "specification";
    private String specification;
    /**
     * 料单数量
     */
    public static final String BILLSUM = "billSum";
    /**
     * Quantity and money fields start at BigDecimal.ZERO, so a new row reads as zero rather than
     * null; the setters still accept null and will replace that default.
     */
    private BigDecimal billSum = BigDecimal.ZERO;
    /**
     * 计量单位
     */
    public static final String MEASUREUNITS = "measureUnits";
    private MeasureUnitVO measureUnits;
    /**
     * 发货单价
     */
    public static final String BILLPRICE = "billPrice";
    private BigDecimal billPrice = BigDecimal.ZERO;
    /**
     * 料单金额
     */
    public static final String BILLAMOUNT = "billAmount";
    /**
     * Nothing here multiplies billSum by billPrice: a row with 10 units at 5.00 keeps billAmount
     * at 0 until setBillAmount(50.00) is called.
     */
    private BigDecimal billAmount = BigDecimal.ZERO;
    /**
     * 累计调拨数量(非审核数量)
     */
    public static final String CHANGESUM = "changeSum";
    private BigDecimal changeSum = BigDecimal.ZERO;
    /**
     * 累计出库数量
     */
    public static final String OUTSUM = "outSum";
    private BigDecimal outSum = BigDecimal.ZERO;
    /**
     * 备注
     */
    public static final String REMARK = "remark";
    private String remark;
    /**
     * 调拨数量
     */
    public static final String TRANSFERSUM = "transferSum";
    private BigDecimal transferSum = BigDecimal.ZERO;
    /**
     * 调拨金额
     */
    public static final String TRANSFERAMOUNT = "transferAmount";
    /**
     * Like billAmount, transferAmount is not derived here from transferSum or billPrice; it
     * changes only through its setter.
     */
    private BigDecimal transferAmount = BigDecimal.ZERO;
    /**
     * 上级
     */
    private SupplyTransferAllocateVO parent;

    /**
     * 物资验收单
     */
    public static final String SUPPLYCHECK = "supplyCheck";
    private SupplyMaterialsCheckVO supplyCheck;
    /**
     * 物资验收编号
     */
    public static final String SUPPLYCHECKSTR = "supplyCheckStr";
    private String supplyCheckStr;

    public SupplyDepositBillVO getDepositBillVoucherID() {
        return depositBillVoucherID;
    }

    public void setDepositBillVoucherID(SupplyDepositBillVO depositBillVoucherID) {
        this.depositBillVoucherID = depositBillVoucherID;
    }

    public ContractVO getContract() {
        return contract;
    }

    public void setContract(ContractVO contract) {
        this.contract = contract;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SupplyTypeVO getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(SupplyTypeVO supplyType) {
        this.supplyType = supplyType;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public BigDecimal getBillSum() {
        return billSum;
    }

    public void setBillSum(BigDecimal billSum) {
        this.billSum = billSum;
    }

    public MeasureUnitVO getMeasureUnits() {
        return measureUnits;
    }

    public void setMeasureUnits(MeasureUnitVO measureUnits) {
        this.measureUnits = measureUnits;
    }

    public BigDecimal getBillPrice() {
        return billPrice;
    }

    public void setBillPrice(BigDecimal billPrice) {
        this.billPrice = billPrice;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public BigDecimal getChangeSum() {
        return changeSum;
    }

    public void setChangeSum(BigDecimal changeSum) {
        this.changeSum = changeSum;
    }

    public BigDecimal getOutSum() {
        return outSum;
    }

    public void setOutSum(BigDecimal outSum) {
        this.outSum = outSum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTransferSum() {
        return transferSum;
    }

    public void setTransferSum(BigDecimal transferSum) {
        this.transferSum = transferSum;
    }

    public BigDecimal getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(BigDecimal transferAmount) {
        this.transferAmount = transferAmount;
    }

    /**
     * Back-reference to the owning transfer voucher header; unlike every other field of this row
     * it has no name constant.
     */
    public SupplyTransferAllocateVO getParent() {
        return parent;
    }

    public void setParent(SupplyTransferAllocateVO parent) {
        this.parent = parent;
    }

    public SupplyVO getSupply() {
        return supply;
    }

    public void setSupply(SupplyVO supply) {
        this.supply = supply;
    }

    /**
     * 设置 物资验收单
     */
    public void setSupplyCheck(SupplyMaterialsCheckVO supplyCheck) {
        this.supplyCheck = supplyCheck;
    }

    /**
     * 取 物资验收单
     */
    public SupplyMaterialsCheckVO getSupplyCheck() {
        return this.supplyCheck;
    }

    public String getSupplyCheckStr() {
        // Builds the number from the linked acceptance check on each call, not from
        // supplyCheckStr: with no check linked it returns an empty string, otherwise the check's
        // voucher ID.
        return getSupplyCheck() == null ? "" : getSupplyCheck().getVoucherID();
    }

    public void setSupplyCheckStr(String supplyCheckStr) {
        this.supplyCheckStr = supplyCheckStr;
    }

}
