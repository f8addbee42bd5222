/*
 * Adds nothing to IPHdVoucherDomain; implementers get only the inherited voucher contract.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ISupplyRecognitionDomain  extends IPHdVoucherDomain{

}
