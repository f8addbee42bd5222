/*
 * Marker contract for pay level vouchers, adding nothing to the general voucher domain.
 */
package org.evlaren.hrsystem.companyorgmanage.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IPayLevelDomain extends IGeneralVoucherDomain  {
	

}
