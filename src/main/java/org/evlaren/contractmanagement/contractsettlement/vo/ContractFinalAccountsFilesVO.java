package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 合同决算凭证附件
 *
 */
public class ContractFinalAccountsFilesVO extends AttachmentVO {

    /**
     * Back-reference to the owning final-accounts voucher. That voucher keeps these attachments
     * under the line key CONTRACTFINALACCOUNTSFILES.
     */
    private ContractFinalAccountsVVO parent;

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
