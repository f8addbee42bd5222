package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 变更行
 *
 */
public class ContractFinalAlterLineVO extends HdVoucherDetailVO {
    /**
     * 变更档案
     */
    public static final String ALERATIONV = "alerationV";
    /**
     * Link to the alteration voucher that this line brings into the final accounts.
     */
    private ContractAlterationVVO alerationV;

    /**
     * Back-reference to the owning final-accounts voucher, which holds this line under
     * CONTRACTFINALALTERLINE.
     */
    private ContractFinalAccountsVVO parent;

    /**
     * @return the alerationV
     */
    public ContractAlterationVVO getAlerationV() {
        return alerationV;
    }

    /**
     * @param alerationV the alerationV to set
     */
    public void setAlerationV(ContractAlterationVVO alerationV) {
        this.alerationV = alerationV;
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
