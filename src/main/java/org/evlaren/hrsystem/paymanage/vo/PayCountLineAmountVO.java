package org.evlaren.hrsystem.paymanage.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Amount of one pay definition item on a pay count line, kept under the line key "payCountLineAmount" of PayCountLineVO.
 */
public class PayCountLineAmountVO extends HdVoucherDetailVO {

    /** 工资项目(PayDefineLineVO)OID */
    public static final String DEFINEOID = "defineOid";
    private String defineOid;

    /** 金额 */
    public static final String AMOUNT = "amount";
    private BigDecimal amount;

    /** 父VO */
    private PayCountLineVO parent;

    public PayCountLineAmountVO() {
    }

    public String getDefineOid() {
        return defineOid;
    }

    public void setDefineOid(String defineOid) {
        this.defineOid = defineOid;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public PayCountLineVO getParent() {
        return parent;
    }

    public void setParent(PayCountLineVO parent) {
        this.parent = parent;
    }
}
