/*
 * Extends IGeneralHdMain without adding any members of its own.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IPGeneralHdMain extends IGeneralHdMain {

}
