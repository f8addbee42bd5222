/*
 * Sale-cost domain that uses PHdVoucherDomain behaviour unchanged under ISaleCostDomain.
 */
package org.evlaren.salemangement.financemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

public class SaleCostDomain extends PHdVoucherDomain implements ISaleCostDomain {

}
