/*
 * Marker interface giving the expert-database domain its own voucher-domain type.
 */
package org.evlaren.designmanager.portal.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IExpertsDBDomain extends IHdVoucherDomain{
}
