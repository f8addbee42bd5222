/*
 * Declares the rent property config contract on IPHdBasicDataDomain, adding no operations.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

public interface IRentPropertyConfigDomain  extends IPHdBasicDataDomain{
}
