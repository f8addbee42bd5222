/*
 * Holds one supplier contract settlement voucher. Header values sit in plain fields, and the
 * detail lines sit in the parent PHDVoucherVO's keyed line store under the key
 * "supplierContractSettlementVLine". Each header field has a public string constant whose value is
 * exactly the field's name, so code can refer to a property by that string. The setters store
 * whatever they are passed, with no checks. No amount here is derived from another, so
 * contractMoney, the alteration and penalty sums and settlementMoney stay as independent as the
 * caller sets them.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p><b>title</b>:供应商合同结算单</p>
 *  <p>className：SupplierContractSettlementVVO</p>
 */
public class SupplierContractSettlementVVO extends PHDVoucherVO {
    /**Metadata-PropertyName：supplierContractSettlementVLine * */
    public Collection getSupplierContractSettlementVLine() {
        // Reads the lines kept by the parent under this key, so the key must stay identical to the
        // one used in setSupplierContractSettlementVLine or the lines written there will not be
        // found here.
        return super.getLine("supplierContractSettlementVLine");
    }

    public void setSupplierContractSettlementVLine(Collection lines) {
        // Hands the collection to the parent's line store under the same key that the getter
        // reads.
        super.setLine("supplierContractSettlementVLine", lines);
    }



    /**Metadata-PropertyName：contract 所属合同* */
    public static final String CONTRACT = "contract";
    /**
     * Reference to the contract being settled; it stays null until setContract is called.
     */
    private ContractVO contract;

    /**Metadata-PropertyName：contractMoney* */
    public static final String CONTRACTMONEY = "contractMoney";
    /**
     * Monetary values use BigDecimal so decimal amounts are kept without binary rounding; each is
     * null until it is set.
     */
    private BigDecimal contractMoney;

    /**Metadata-PropertyName：contractSettlementType* */
    public static final String CONTRACTSETTLEMENTTYPE = "contractSettlementType";
    /**
     * Starts at -1 instead of the primitive default 0, so a settlement type that was never set
     * reads as -1 rather than 0.
     */
    private short contractSettlementType = -1;

    /**Metadata-PropertyName：sumcontractAlterstionAmount* */
    public static final String SUMCONTRACTALTERSTIONAMOUNT = "sumcontractAlterstionAmount";
    /**
     * Stored as given; nothing in this class totals the line amounts into it.
     */
    private BigDecimal sumcontractAlterstionAmount;

    /**Metadata-PropertyName：sumtotalPenaltyOAmount处罚金额* */
    public static final String SUMTOTALPENALTYOAMOUNT = "sumtotalPenaltyOAmount";
    /**
     * Like the other sums, this is filled by the caller and never recomputed here.
     */
    private BigDecimal sumtotalPenaltyOAmount;

    /**Metadata-PropertyName：alterstionSum变更金额相加结果* */
    public static final String ALTERSTIONSUM = "alterstionSum";
    private BigDecimal alterstionSum;

    /**Metadata-PropertyName：settlementMoney 最终结算金额* */
    public static final String SETTLEMENTMONEY = "settlementMoney";
    /**
     * Set only through setSettlementMoney; no arithmetic over the other amounts happens in this
     * class.
     */
    private BigDecimal settlementMoney;

    /**Metadata-PropertyName：settlementDepartment 结算部门* */
    public static final String SETTLEMENTDEPARTMENT = "settlementDepartment";
    /**
     * Department reference, null until assigned.
     */
    private DepartmentVO settlementDepartment;

    /**Metadata-PropertyName：setlementRemark 结算备注* */
    public static final String SETLEMENTREMARK = "setlementRemark";
    private String setlementRemark;

    /**Metadata-PropertyName：dutyTel 联系电话* */
    public static final String DUTYTEL = "dutyTel";
    private String dutyTel;

    /**Metadata-PropertyName：presenter 自述* */
    public static final String PRESENTER = "presenter";
    private String presenter;

    /**Metadata-PropertyName：settlementman 结算人* */
    public static final String SETTLEMENTMAN = "settlementman";
    /**
     * Staff reference for the person doing the settlement; holds whatever SupplierStaffVO the
     * caller passes.
     */
    private SupplierStaffVO settlementman;





    /**Metadata-PropertyName：contract 所属合同* */
    public ContractVO getContract() {
        // Returns the stored reference itself, so changes a caller makes to the returned
        // ContractVO are seen through this voucher.
        return contract;
    }

    /**
     * 所属合同
     * @param contract
     */
    public void setContract(ContractVO contract) {
        this.contract = contract;
    }

    /**Metadata-PropertyName：contractMoney* */
    public BigDecimal getContractMoney() {
        // BigDecimal is immutable, so sharing the returned reference cannot change the stored
        // amount.
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    /**Metadata-PropertyName：contractSettlementType* */
    public short getContractSettlementType() {
        // Returns -1 when no type has been set.
        return contractSettlementType;
    }

    public void setContractSettlementType(short contractSettlementType) {
        // Any short value is accepted, including -1.
        this.contractSettlementType = contractSettlementType;
    }

    /**Metadata-PropertyName：sumcontractAlterstionAmount* */
    public BigDecimal getSumcontractAlterstionAmount() {
        return sumcontractAlterstionAmount;
    }

    public void setSumcontractAlterstionAmount(
            BigDecimal sumcontractAlterstionAmount) {
        // Overwrites the stored sum; passing null clears it.
        this.sumcontractAlterstionAmount = sumcontractAlterstionAmount;
    }

    /**Metadata-PropertyName：sumtotalPenaltyOAmount处罚金额* */
    public BigDecimal getSumtotalPenaltyOAmount() {
        return sumtotalPenaltyOAmount;
    }

    /**
     * 处罚金额
     * @param sumtotalPenaltyOAmount
     */
    public void setSumtotalPenaltyOAmount(BigDecimal sumtotalPenaltyOAmount) {
        this.sumtotalPenaltyOAmount = sumtotalPenaltyOAmount;
    }

    /**Metadata-PropertyName：alterstionSum变更金额相加结果* */
    public BigDecimal getAlterstionSum() {
        return alterstionSum;
    }

    /**
     * 变更金额相加结果
     * @param alterstionSum
     */
    public void setAlterstionSum(BigDecimal alterstionSum) {
        this.alterstionSum = alterstionSum;
    }

    /**Metadata-PropertyName：settlementMoney 最终结算金额* */
    public BigDecimal getSettlementMoney() {
        // Returns null if the caller never set a final amount.
        return settlementMoney;
    }

    /**
     * 最终结算金额
     * @param settlementMoney
     */
    public void setSettlementMoney(BigDecimal settlementMoney) {
        this.settlementMoney = settlementMoney;
    }

    /**Metadata-PropertyName：settlementDepartment 结算部门* */
    public DepartmentVO getSettlementDepartment() {
        // Returns the stored reference without copying it.
        return settlementDepartment;
    }

    /**
     * 结算部门
     * @param settlementDepartment
     */
    public void setSettlementDepartment(DepartmentVO settlementDepartment) {
        this.settlementDepartment = settlementDepartment;
    }

    /**Metadata-PropertyName：setlementRemark 结算备注* */
    public String getSetlementRemark() {
        return setlementRemark;
    }

    /**
     * 结算备注
     * @param setlementRemark
     */
    public void setSetlementRemark(String setlementRemark) {
        this.setlementRemark = setlementRemark;
    }

    /**Metadata-PropertyName：dutyTel 联系电话* */
    public String getDutyTel() {
        return dutyTel;
    }

    /**
     * 联系电话
     * @param dutyTel
     */
    public void setDutyTel(String dutyTel) {
        this.dutyTel = dutyTel;
    }

    /**Metadata-PropertyName：presenter 自述* */
    public String getPresenter() {
        return presenter;
    }

    /**
     * 自述
     * @param presenter
     */
    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    /**Metadata-PropertyName：settlementman 结算人* */
    public SupplierStaffVO getSettlementman() {
        return settlementman;
    }

    /**
     * 结算人
     * @param settlementman
     */
    public void setSettlementman(SupplierStaffVO settlementman) {
        // Replaces the stored staff reference; passing null clears it.
        this.settlementman = settlementman;
    }


}
