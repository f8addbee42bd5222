/*
 * Holds one detail line of a money-transfer voucher: the sale opportunity it concerns, the
 * currency, the contract amount, the amount already transferred and the amount moved this time. It
 * also keeps the counter account, counterparty and counterparty type as plain strings, a remark,
 * and a back-link to its parent line. Each name constant carries the exact name of its field, and
 * no value is derived from another.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
                  * 转款单明细信息
                  */
public class TransferMoneyLineVO extends HdVoucherDetailVO {
    /**
     * SALEOPPORUNITY
     * 商机编号
     */
    public static final String SALEOPPORUNITY = "saleOpporunity";

    /**
     * The constant and field keep the same spelling as the SaleOpporunityVO type they refer to.
     */
    private SaleOpporunityVO saleOpporunity;

    /**
     * MONEYNAME
     * 币种
     */
    public static final String MONEYNAME = "moneyName";

    private MoneyNameVO moneyName;

    /**
     * HAVEMONEY
     * 合同金额
     */
    public static final String HAVEMONEY = "haveMoney";

    private BigDecimal haveMoney;

    /**
     * haveBackmoney
     * 已转金额
     */
    public static final String HAVEBACKMONEY = "haveBackmoney";

    /**
     * The amount already transferred and this transfer's amount are not compared with the contract
     * amount here. Nothing stops this transfer from exceeding what remains.
     */
    private BigDecimal haveBackmoney;

    /**
     * nowMoney
     * 本次转款金额
     */
    public static final String NOWMONEY = "nowMoney";

    private BigDecimal nowMoney;

    /**
     * accVoucher
     * 对方科目
     */

    public static final String ACCVOUCHER = "accVoucher";
    /**
     * Held as a plain string rather than an object reference.
     */
    private String accVoucher;

    /**
     * accOid
     * 往来单位
     */

    public static final String ACCOID = "accOid";
    /**
     * Also a plain string, so nothing here checks that it names an existing counterparty.
     */
    private String accOid;

    /**
     * 往来类型
     */

    public static final String ACCTYPE = "accType";
    private String accType;

    /**
     * 备注
     */

    public static final String REMARK = "remark";
    private String remark;


    /**
     * The parent is a FinanceCollectMakeLineVO, and it has no name constant.
     */
    private FinanceCollectMakeLineVO parent;

    /**
     * 商机编号
     *
     *
     */

    public SaleOpporunityVO getSaleOpporunity() {
        return saleOpporunity;
    }

    public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
        this.saleOpporunity = saleOpporunity;
    }

    public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public BigDecimal getHaveMoney() {
        return haveMoney;
    }

    public void setHaveMoney(BigDecimal haveMoney) {
        this.haveMoney = haveMoney;
    }

    public BigDecimal getHaveBackmoney() {
        return haveBackmoney;
    }

    public void setHaveBackmoney(BigDecimal haveBackmoney) {
        this.haveBackmoney = haveBackmoney;
    }

    public BigDecimal getNowMoney() {
        return nowMoney;
    }

    public void setNowMoney(BigDecimal nowMoney) {
        this.nowMoney = nowMoney;
    }

    public String getAccVoucher() {
        return accVoucher;
    }

    public void setAccVoucher(String accVoucher) {
        this.accVoucher = accVoucher;
    }

    public String getAccOid() {
        return accOid;
    }

    public void setAccOid(String accOid) {
        this.accOid = accOid;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     *得到主表VO
     *
     */

    public FinanceCollectMakeLineVO getParent() {
        return parent;
    }

    /**
     *设置主表VO
     */

    public void setParent(FinanceCollectMakeLineVO parent) {
        // Sets only this line's side of the link; the parent is not told about this line.
        this.parent = parent;
    }



}
