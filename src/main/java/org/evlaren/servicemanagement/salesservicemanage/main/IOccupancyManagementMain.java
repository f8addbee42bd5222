/*
 * Controller contract for occupancy management vouchers with attachments, adding nothing to its
 * parent.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IOccupancyManagementMain extends IPVoucherWithAttachmentMain{
	
}
