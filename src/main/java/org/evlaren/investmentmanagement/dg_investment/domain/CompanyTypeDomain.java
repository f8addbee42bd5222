/*
 * Ties the company-type domain contract to GeneralBasicDataDomain and adds no members of its own.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class CompanyTypeDomain extends GeneralBasicDataDomain implements ICompanyTypeDomain {

}
