/*
 * Basic-data domain for visit lines that inherits all behaviour from GeneralBasicDataDomain and is
 * exposed through IVisitTypeDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.businessandpropertyman.basedata.domain.IVisitTypeDomain;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 *没有发生过交易，过了指定时间还没有跟进过的客户，称为来访线
 */
public class StaySeeLineDomain
    extends GeneralBasicDataDomain implements IVisitTypeDomain {

    public StaySeeLineDomain() {
    }

}
