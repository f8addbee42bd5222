/*
 * Adds no members; all behaviour comes from PGeneralBasicDataDomain and IFeeStandardDefineDomain.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

public class FeeStandardDefineDomain extends PGeneralBasicDataDomain implements IFeeStandardDefineDomain {

}
