/*
 * Contract for build progress registers, adding no methods to IPHdVoucherDomain.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IBuildProgressRegisterDomain extends IPHdVoucherDomain {

}
