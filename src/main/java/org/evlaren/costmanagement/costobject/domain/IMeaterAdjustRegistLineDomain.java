/*
 * Marker interface adding no members to the inherited IBfpDomain contract.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.IBfpDomain;

public abstract interface IMeaterAdjustRegistLineDomain extends IBfpDomain
{
}
