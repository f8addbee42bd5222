/*
 * Marks a controller as an IPVoucherWithAttachmentMain without adding any methods.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface ICommandAssignMain extends IPVoucherWithAttachmentMain {

}
