/*
 * Basic-data domain for replies to opportunity traces, with no behaviour beyond its
 * GeneralBasicDataDomain base.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 *  销售顾问跟进，商机单跟进，回复
 */
public class SaleOpporunityTraceReplyDomain
    extends GeneralBasicDataDomain implements ISaleOpporunityTraceReplyDomain {

    public SaleOpporunityTraceReplyDomain() {
    }

}
