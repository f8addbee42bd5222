/*
 * Empty BfpDomain subclass implementing its interface; all behaviour comes from BfpDomain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyApplicationLineDomain extends BfpDomain implements ISupplyApplicationLineDomain
{
  public SupplyApplicationLineDomain()
  {
  }
}
