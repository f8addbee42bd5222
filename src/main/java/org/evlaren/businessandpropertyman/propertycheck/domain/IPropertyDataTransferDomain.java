/*
 * Property data transfer domain interface that declares nothing beyond what
 * IPVoucherWithAttachmentDomain provides.
 */
package org.evlaren.businessandpropertyman.propertycheck.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IPropertyDataTransferDomain extends IPVoucherWithAttachmentDomain{

}
