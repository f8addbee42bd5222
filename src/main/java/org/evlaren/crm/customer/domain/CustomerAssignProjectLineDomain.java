/*
 * Domain for customer-assign project lines; behaviour is all inherited from BfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerAssignProjectLineDomain extends BfpDomain implements
		ICustomerAssignProjectLineDomain {

}
