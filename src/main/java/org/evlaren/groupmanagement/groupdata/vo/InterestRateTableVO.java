/*
 * Header entity for an interest-rate table. Its lines live in the inherited line store under the
 * key "interestRateTableLine", and it adds a fund flag and a validDate.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

public class InterestRateTableVO extends HdBasicDataVO {

    @SuppressWarnings("unchecked")
    public Collection getInterestRateTableLine() {
        // Both line accessors use the same key string; if one of them changed, lines set here
        // would not be found on read.
        return super.getLine("interestRateTableLine");
    }

    @SuppressWarnings("unchecked")
    public void setInterestRateTableLine(Collection lineColl) {
        setLine("interestRateTableLine", lineColl);
    }
    public final static String FUND = "fund";
    private boolean fund;
    public boolean isFund() {
        return fund;
    }
    public void setFund(boolean fund) {
        this.fund = fund;
    }

    public final static String VALIDDATE = "validDate";
    /**
     * Uses java.sql.Date, which carries a calendar date rather than a time of day.
     */
    private Date validDate;
    
    public Date getValidDate() {
        return validDate;
    }
    
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
