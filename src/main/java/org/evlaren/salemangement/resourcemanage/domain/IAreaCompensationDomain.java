package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * <p>Description: 面积补差</p>
 *
 */

public interface IAreaCompensationDomain extends IPHdVoucherDomain {

}
