/*
 * Property data transfer controller interface that declares nothing beyond what
 * IPVoucherWithAttachmentMain provides.
 */
package org.evlaren.businessandpropertyman.propertycheck.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IPropertyDataTransferMain extends IPVoucherWithAttachmentMain{

}
