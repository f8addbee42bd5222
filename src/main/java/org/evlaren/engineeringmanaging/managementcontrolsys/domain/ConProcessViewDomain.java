/*
 * Declares a voucher domain that adds no members and relies wholly on PGeneralVoucherDomain.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

public class ConProcessViewDomain extends PGeneralVoucherDomain implements
		IConProcessViewDomain {
	
}
