/*
 * Marker interface for the feedback main layer that adds nothing to IVoucherWithAttachmentMain.
 */
package org.evlaren.membermanager.memberactivitymanager.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IMemberActivityFeedBackMain extends IVoucherWithAttachmentMain
{

}
