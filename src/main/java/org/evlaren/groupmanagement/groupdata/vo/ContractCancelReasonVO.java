/*
 * Cancellation-reason basic data that adds a statusDisabled string, stored and returned as given,
 * with no property-name constant.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 作废原因
 */
public class ContractCancelReasonVO extends GeneralBasicDataVO {
    private String statusDisabled;
    
    public void setStatusDisabled(String statusDisabled) {
        this.statusDisabled = statusDisabled;
    }

    public String getStatusDisabled() {
        return statusDisabled;
    }
}
