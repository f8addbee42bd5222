/*
 * Declares no methods beyond IGeneralBasicDataDomain; LinkTypeDomain implements it.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ILinkTypeDomain extends IGeneralBasicDataDomain {
}
