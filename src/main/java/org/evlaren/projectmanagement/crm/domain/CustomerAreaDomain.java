/*
 * Customer area domain; all behaviour comes from PGeneralBasicDataDomain unchanged.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

public class CustomerAreaDomain extends PGeneralBasicDataDomain implements
		ICustomerAreaDomain {

}
