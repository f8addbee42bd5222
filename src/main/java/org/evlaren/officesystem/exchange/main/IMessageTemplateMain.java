/*
 * Adds no members; MessageTemplateMain implements it through IGeneralBasicDataMain.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IMessageTemplateMain extends IGeneralBasicDataMain {

}
