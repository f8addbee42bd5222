package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project advertising voucher using the base voucher behaviour.
 */
public class ProjectAdvertisingDomain extends PHdVoucherDomain implements
		IProjectAdvertisingDomain {

}
