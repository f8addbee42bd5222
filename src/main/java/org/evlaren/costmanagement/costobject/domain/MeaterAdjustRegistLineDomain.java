package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Binds IMeaterAdjustRegistLineDomain to BfpDomain, adding no behaviour of its own.
 */
public class MeaterAdjustRegistLineDomain extends BfpDomain
  implements IMeaterAdjustRegistLineDomain
{
}
