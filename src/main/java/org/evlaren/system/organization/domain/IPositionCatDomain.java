/*
 * Position category contract, adding nothing to IGeneralBasicDataDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IPositionCatDomain extends IGeneralBasicDataDomain {
	
}
