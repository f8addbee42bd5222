/*
 * Lotto type domain contract; no methods beyond IPGeneralBasicDataDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

public interface ILottoTypeDomain extends IPGeneralBasicDataDomain {

}
