/*
 * Domain for customer modify records; behaviour is all inherited from GeneralBasicDataDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class CustomerModifyRecordDomain extends GeneralBasicDataDomain implements ICustomerModifyRecordDomain {

}
