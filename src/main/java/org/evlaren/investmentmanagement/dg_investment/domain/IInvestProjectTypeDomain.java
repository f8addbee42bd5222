/*
 * Investment-project-type domain contract that declares nothing beyond IGeneralBasicDataDomain.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IInvestProjectTypeDomain extends IGeneralBasicDataDomain {

}
