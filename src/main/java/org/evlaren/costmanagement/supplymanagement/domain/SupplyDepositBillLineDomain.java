/*
 * Empty BfpDomain subclass implementing its interface; all behaviour comes from BfpDomain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyDepositBillLineDomain extends BfpDomain implements ISupplyDepositBillLineDomain
{
  public SupplyDepositBillLineDomain()
  {
  }
}
