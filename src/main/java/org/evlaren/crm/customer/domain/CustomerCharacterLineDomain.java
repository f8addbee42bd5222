/*
 * Domain for customer character lines; behaviour is all inherited from BfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

public class CustomerCharacterLineDomain extends BfpDomain implements ICustomerCharacterLineDomain {

}
