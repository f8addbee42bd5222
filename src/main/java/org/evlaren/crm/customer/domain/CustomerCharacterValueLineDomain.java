/*
 * Domain for customer character value lines; behaviour all inherited from BfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerCharacterValueLineDomain extends BfpDomain implements ICustomerCharacterValueLineDomain {

}
