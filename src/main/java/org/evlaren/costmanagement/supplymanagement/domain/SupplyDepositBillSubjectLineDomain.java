/*
 * Empty BfpDomain subclass implementing its interface; all behaviour comes from BfpDomain itself.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyDepositBillSubjectLineDomain extends BfpDomain implements ISupplyDepositBillSubjectLineDomain
{
  public SupplyDepositBillSubjectLineDomain()
  {
  }
}
