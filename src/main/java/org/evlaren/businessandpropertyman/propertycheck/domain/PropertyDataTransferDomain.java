/*
 * Property data transfer domain that keeps all behaviour of PVoucherWithAttachmentDomain and adds
 * none.
 */
package org.evlaren.businessandpropertyman.propertycheck.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class PropertyDataTransferDomain extends PVoucherWithAttachmentDomain
		implements IPropertyDataTransferDomain {

}
