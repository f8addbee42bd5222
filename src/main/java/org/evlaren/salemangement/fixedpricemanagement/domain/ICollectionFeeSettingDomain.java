/*
 * Service contract of the collection fee setting domain, declaring no members of its own.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface ICollectionFeeSettingDomain extends IPGeneralVoucherDomain {

}
