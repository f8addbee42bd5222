/*
 * Domain contract for advertising media, adding nothing to IHdBasicDataDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IAdvertisingMediaDomain extends IHdBasicDataDomain {

}
