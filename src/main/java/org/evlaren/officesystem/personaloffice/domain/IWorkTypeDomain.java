/*
 * Declares no methods beyond IGeneralBasicDataDomain; it only adds a distinct type.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IWorkTypeDomain extends IGeneralBasicDataDomain {
}
