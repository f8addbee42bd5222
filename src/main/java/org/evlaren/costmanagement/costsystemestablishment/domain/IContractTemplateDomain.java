/*
 * Adds no methods to IGeneralBasicDataDomain. ContractTemplateDomain implements it.
 */
package org.evlaren.costmanagement.costsystemestablishment.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IContractTemplateDomain extends IGeneralBasicDataDomain {

}
