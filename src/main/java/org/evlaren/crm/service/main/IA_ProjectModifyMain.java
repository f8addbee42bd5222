/*
 * Declares no members of its own, inheriting everything from IPVoucherWithAttachmentMain.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ProjectModifyMain extends IPVoucherWithAttachmentMain{

}
