/*
 * Subtype of IPGeneralBasicDataDomain, not IGeneralBasicDataDomain, and adds no methods of its
 * own.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

public interface IControlClassifyDomain extends IPGeneralBasicDataDomain {

}
