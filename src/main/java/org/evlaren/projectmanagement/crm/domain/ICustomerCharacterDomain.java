/*
 * Customer character domain contract; adds no methods to IPHdBasicDataDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

public interface ICustomerCharacterDomain extends IPHdBasicDataDomain {

}
