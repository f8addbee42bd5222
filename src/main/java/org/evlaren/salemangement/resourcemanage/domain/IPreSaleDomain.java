package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * <p>Description: 预售</p>
 *
 */

public interface IPreSaleDomain extends IPHdVoucherDomain {

}
