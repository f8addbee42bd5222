/*
 * Domain for customer pet lines; behaviour is all inherited from BfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerPetLineDomain extends BfpDomain implements ICustomerPetLineDomain {

}
