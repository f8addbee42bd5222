package org.evlaren.groupmanagement.groupdata.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * 银行: header whose account lines (BankAccountVO) are held by the base class under the key
 * "bankAccount".
 */
public class BankVO extends HdBasicDataVO {

    private static final long serialVersionUID = 1L;

    /**
     * Line property name of the bank's accounts (see A_BankMain.getDetailProperty).
     */
    public final static String BANKACCOUNT = "bankAccount";

    @SuppressWarnings("unchecked")
    public Collection getBankAccount() {
        return super.getLine(BANKACCOUNT);
    }

    @SuppressWarnings("unchecked")
    public void setBankAccount(Collection bankAccount) {
        setLine(BANKACCOUNT, bankAccount);
    }
}
