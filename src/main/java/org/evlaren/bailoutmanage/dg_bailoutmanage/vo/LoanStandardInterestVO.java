/*
 * Holds one standard loan interest entry, made up of a short credit term, a BigDecimal
 * loanStandard value, a date and a remark. Each value has plain accessors with no checks.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;

public class LoanStandardInterestVO extends GeneralDataVO
{

    /**
     * Here the credit time limit is a short that starts at -1, whereas BailoutContractVO keeps a
     * Date under the same property name.
     */
    public static final String CREDITTIMELIMIT = "creditTimeLimit";
    private short creditTimeLimit = -1;

    public static final String LOANSTANDARD = "loanStandard";
    /**
     * Has no default value, so getLoanStandard returns null until the setter is called.
     */
    private BigDecimal loanStandard;

    public static final String LOANDATE = "loanDate";
    private Date loanDate;

    public static final String REMARK = "remark";
    private String remark;

    public short getCreditTimeLimit()
    {
        return creditTimeLimit;
    }
    public void setCreditTimeLimit(short creditTimeLimit)
    {
        this.creditTimeLimit = creditTimeLimit;
    }
    public BigDecimal getLoanStandard()
    {
        return loanStandard;
    }
    public void setLoanStandard(BigDecimal loanStandard)
    {
        this.loanStandard = loanStandard;
    }
    public Date getLoanDate()
    {
        return loanDate;
    }
    public void setLoanDate(Date loanDate)
    {
        this.loanDate = loanDate;
    }
    public String getRemark()
    {
        return remark;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

}
