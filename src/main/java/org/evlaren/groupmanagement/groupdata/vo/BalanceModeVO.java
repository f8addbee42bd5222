/*
 * General basic-data entity for a balance mode that adds a short bank field, 0 by default, and its
 * property-name constant.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class BalanceModeVO extends GeneralBasicDataVO {
    public final static String BANK = "bank";
    private short bank = 0;

    public short getBank() {
        return this.bank;
    }

    public void setBank(short bank) {
        this.bank = bank;
    }

}
