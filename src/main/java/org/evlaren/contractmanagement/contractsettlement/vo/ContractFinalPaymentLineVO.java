package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 合同支付行
 *
 */
public class ContractFinalPaymentLineVO extends HdVoucherDetailVO {

    /**
     * 付款档案
     */
    public static final String PAYMENTV = "paymentV";
    /**
     * Link to the payment voucher that this line brings into the final accounts.
     */
    private ContractPaymentVVO paymentV;

    /**
     * Back-reference to the owning final-accounts voucher, which holds this line under
     * CONTRACTFINALPAYMENTLINE.
     */
    private ContractFinalAccountsVVO parent;

    /**
     * @return the paymentV
     */
    public ContractPaymentVVO getPaymentV() {
        return paymentV;
    }

    /**
     * @param paymentV the paymentV to set
     */
    public void setPaymentV(ContractPaymentVVO paymentV) {
        this.paymentV = paymentV;
    }

    /**
     * @return the parent
     */
    public ContractFinalAccountsVVO getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(ContractFinalAccountsVVO parent) {
        this.parent = parent;
    }
}
