/*
 * Empty BfpDomain subclass implementing its interface; all behaviour comes from BfpDomain itself.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class OutSupplyTransferAssignLineDomain extends BfpDomain implements IOutSupplyTransferAssignLineDomain
{
  public OutSupplyTransferAssignLineDomain()
  {
  }
}
