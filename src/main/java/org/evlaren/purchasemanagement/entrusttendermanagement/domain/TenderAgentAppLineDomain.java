/*
 * Domain for tender agent application lines, adding nothing to BfpDomain's behaviour.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TenderAgentAppLineDomain extends BfpDomain implements ITenderAgentAppLineDomain{

}
