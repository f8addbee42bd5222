/*
 * Received-payment parameter contract that adds no methods to IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IReceivedPaymentParaDomain extends IBfpDomain {

}
