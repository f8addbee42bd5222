package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 结算行
 *
 */
public class ContractFinalSettleLineVO extends HdVoucherDetailVO {
    /**
     * 结算档案
     */
    public static final String SETTLEMENTV = "settlementV";
    /**
     * Link to the settlement voucher that this line brings into the final accounts.
     */
    private ContractSettlementVVO settlementV;

    /**
     * Back-reference to the owning final-accounts voucher, which holds this line under the key
     * "contractFinalSettleLine".
     */
    private ContractFinalAccountsVVO parent;

    /**
     * @return the settlementV
     */
    public ContractSettlementVVO getSettlementV() {
        return settlementV;
    }

    /**
     * @param settlementV the settlementV to set
     */
    public void setSettlementV(ContractSettlementVVO settlementV) {
        this.settlementV = settlementV;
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
