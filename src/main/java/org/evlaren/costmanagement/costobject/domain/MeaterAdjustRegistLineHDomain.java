package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Binds IMeaterAdjustRegistLineHDomain to BfpDomain, adding no behaviour of its own.
 */
public class MeaterAdjustRegistLineHDomain extends BfpDomain
  implements IMeaterAdjustRegistLineHDomain
{
}
