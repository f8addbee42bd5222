/*
 * Adds nothing to IGeneralBasicDataDomain; implementers get only the inherited basic-data
 * contract.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IUnsubscribeTypeDomain
    extends IGeneralBasicDataDomain {

}
