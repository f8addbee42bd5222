/*
 * Post-management voucher contract, adding nothing to IHdVoucherDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IOrgUnitPostmanagementDomain extends IHdVoucherDomain {
}
