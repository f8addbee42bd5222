/*
 * Declares no methods beyond IGeneralBasicDataDomain; CommonLinksDomain implements it.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ICommonLinksDomain extends IGeneralBasicDataDomain {
}
