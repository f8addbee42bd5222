/*
 * Marker interface adding no members to the inherited IHdVoucherDomain contract.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public abstract interface IMeaterAdjustRegistDomain extends IHdVoucherDomain
{
}
