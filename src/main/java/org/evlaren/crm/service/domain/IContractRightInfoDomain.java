/*
 * Names the right-transfer domain type, adding nothing to IPGeneralHdDomain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.IPGeneralHdDomain;

public interface IContractRightInfoDomain extends IPGeneralHdDomain {
}
