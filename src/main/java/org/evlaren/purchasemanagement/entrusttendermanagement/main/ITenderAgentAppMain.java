/*
 * Type for TenderAgentAppMain; declares nothing beyond its parent interface.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface ITenderAgentAppMain extends IPVoucherWithAttachmentMain {

	
}
