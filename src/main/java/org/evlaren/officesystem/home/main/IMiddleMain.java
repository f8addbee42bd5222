/*
 * A page controller interface that adds nothing beyond IGeneralHdMain.
 */
package org.evlaren.officesystem.home.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IMiddleMain extends IGeneralHdMain {
	
}
