/*
 * Marker contract for the loan reason domain over general basic data.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ILoanReasonDomain extends IGeneralBasicDataDomain {

}
