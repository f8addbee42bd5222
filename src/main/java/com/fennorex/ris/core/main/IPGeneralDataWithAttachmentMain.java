/*
 * Extends the general data-with-attachment page contract without adding any members.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IGeneralDataWithAttachmentMain;

public interface IPGeneralDataWithAttachmentMain extends IGeneralDataWithAttachmentMain {

}
