/*
 * Adds no methods to the IGeneralBasicDataDomain contract.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISecretLevelDomain extends IGeneralBasicDataDomain {

}
