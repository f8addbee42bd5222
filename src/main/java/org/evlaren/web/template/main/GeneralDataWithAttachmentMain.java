/*
 * Adds nothing to DataWithAttachmentMain beyond an empty constructor and the
 * IGeneralDataWithAttachmentMain interface.
 */
package org.evlaren.web.template.main;

import org.evlaren.web.main.DataWithAttachmentMain;

public class GeneralDataWithAttachmentMain extends DataWithAttachmentMain
		implements IGeneralDataWithAttachmentMain {

	public GeneralDataWithAttachmentMain() {

	}

}
