/*
 * Empty BfpDomain subclass implementing its own interface; all behaviour comes from BfpDomain
 * itself.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyMaterialsCheckSubjectLineDomain extends BfpDomain implements ISupplyMaterialsCheckSubjectLineDomain
{
  public SupplyMaterialsCheckSubjectLineDomain()
  {
  }
}
