/*
 * Domain for customer vehicle lines; behaviour is all inherited from BfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerVehicleLineDomain extends BfpDomain implements ICustomerVehicleLineDomain {

}
