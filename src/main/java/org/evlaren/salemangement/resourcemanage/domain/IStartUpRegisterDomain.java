package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * <p>Description: 起价登记</p>
 *
 */

public interface IStartUpRegisterDomain extends IPHdVoucherDomain {

}
