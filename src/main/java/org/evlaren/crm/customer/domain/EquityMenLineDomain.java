/*
 * Domain for equity men lines; behaviour is all inherited from BfpDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.domain.BfpDomain;

public class EquityMenLineDomain extends BfpDomain implements IEquityMenLineDomain{

}
