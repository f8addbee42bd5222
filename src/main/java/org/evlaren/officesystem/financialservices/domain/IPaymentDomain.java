/*
 * Marker contract for the payment domain over general basic data operations.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IPaymentDomain extends IGeneralBasicDataDomain {

}
