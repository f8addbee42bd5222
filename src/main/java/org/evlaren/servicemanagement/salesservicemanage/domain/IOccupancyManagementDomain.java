/*
 * Declares nothing beyond the IHdVoucherDomain operations it inherits.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IOccupancyManagementDomain extends IHdVoucherDomain {

}
