/*
 * Names the disposal type domain contract; it declares nothing beyond the general basic-data
 * contract.
 */
package org.evlaren.officesystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IDisposalTypeDomain extends IGeneralBasicDataDomain {
	
}
