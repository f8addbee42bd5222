/*
 * Contract for the SMS log page, with only the inherited basic-data operations.
 */
package com.fennorex.sms.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IMessageLogManagementMain extends IGeneralBasicDataMain {

}
