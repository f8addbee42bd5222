/*
 * Sales fee year vouchers use GeneralVoucherDomain behaviour with no additions.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.GeneralVoucherDomain;

public class SalesFeeYearDomain extends GeneralVoucherDomain implements
		ISalesFeeYearDomain {

}
