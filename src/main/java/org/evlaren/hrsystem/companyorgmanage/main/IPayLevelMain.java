/*
 * Marker interface for pay levels, extending the general voucher main contract with no members of
 * its own.
 */
package org.evlaren.hrsystem.companyorgmanage.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IPayLevelMain extends IGeneralVoucherMain  {
	

}
