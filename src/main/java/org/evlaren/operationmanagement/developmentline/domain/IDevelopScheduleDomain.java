/*
 * Marker interface typing the development schedule domain as a voucher domain.
 */
package org.evlaren.operationmanagement.developmentline.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public abstract interface IDevelopScheduleDomain extends IPHdVoucherDomain {
}
