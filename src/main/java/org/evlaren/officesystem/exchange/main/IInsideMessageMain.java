/*
 * Declares no members of its own beyond those of IGeneralHdMain.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IInsideMessageMain extends IGeneralHdMain {

}
