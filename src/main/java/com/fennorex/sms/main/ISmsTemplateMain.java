/*
 * Contract for the SMS template page, with only the inherited basic-data operations.
 */
package com.fennorex.sms.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISmsTemplateMain extends IGeneralBasicDataMain {

}
