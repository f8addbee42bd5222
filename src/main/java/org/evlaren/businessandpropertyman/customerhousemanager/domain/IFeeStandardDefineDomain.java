/*
 * Declares nothing of its own beyond what IPGeneralBasicDataDomain already requires.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

public interface IFeeStandardDefineDomain extends IPGeneralBasicDataDomain {
}
