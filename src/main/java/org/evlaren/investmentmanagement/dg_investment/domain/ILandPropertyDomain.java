/*
 * Land-property domain contract that adds no methods to IGeneralBasicDataDomain.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ILandPropertyDomain extends IGeneralBasicDataDomain {

}
