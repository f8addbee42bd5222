/*
 * Customer character domain; inherits PHdBasicDataDomain behaviour, adding nothing of its own.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

public class CustomerCharacterDomain extends PHdBasicDataDomain implements ICustomerCharacterDomain {

}
