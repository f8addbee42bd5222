/*
 * Adds no members; BbsTopicMain implements it through IGeneralHdMain.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IBbsTopicMain extends IGeneralHdMain {

}
