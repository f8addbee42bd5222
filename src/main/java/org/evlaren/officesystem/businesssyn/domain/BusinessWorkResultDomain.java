/*
 * Domain class inheriting voucher-with-attachment behaviour unchanged; it adds no members.
 */
package org.evlaren.officesystem.businesssyn.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class BusinessWorkResultDomain extends PVoucherWithAttachmentDomain implements IBusinessWorkResultDomain{

}
