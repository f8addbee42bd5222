/*
 * Declares no members beyond IGeneralDataWithAttachmentMain.
 */
package org.evlaren.system.personalsettings.main;

import org.evlaren.web.template.main.IGeneralDataWithAttachmentMain;

public interface IPersonalPropertiesMain extends IGeneralDataWithAttachmentMain {

}
