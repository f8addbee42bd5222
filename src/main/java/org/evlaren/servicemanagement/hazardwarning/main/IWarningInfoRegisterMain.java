/*
 * Marker interface for the warning register's main controller, with no members of its own.
 */
package org.evlaren.servicemanagement.hazardwarning.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IWarningInfoRegisterMain extends IPVoucherWithAttachmentMain {

}
