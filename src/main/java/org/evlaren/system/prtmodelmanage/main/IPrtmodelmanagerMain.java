/*
 * Screen contract for print models with attachments; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.main;

import org.evlaren.web.template.main.IGeneralDataWithAttachmentMain;

public interface IPrtmodelmanagerMain extends IGeneralDataWithAttachmentMain{

}
