/*
 * Line-level domain contract that adds nothing to IBfpDomain.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBatchLoanLineDomain extends IBfpDomain {

}
