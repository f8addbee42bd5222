/*
 * Extends only the framework attachment-voucher contract; it does not add IPDomain.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IPVoucherWithAttachmentDomain extends IVoucherWithAttachmentDomain {

}
