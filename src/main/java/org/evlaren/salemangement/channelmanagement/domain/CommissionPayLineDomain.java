/*
 * Adds no behaviour of its own; everything comes from BfpDomain.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class CommissionPayLineDomain extends BfpDomain implements ICommissionPayLineDomain
{

}
