/*
 * Marker interface for the activity main layer that adds nothing to IVoucherWithAttachmentMain.
 */
package org.evlaren.membermanager.memberactivitymanager.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IMemberActivityMain extends IVoucherWithAttachmentMain
{

}
