/*
 * Declares no members of its own; every method comes from IGeneralHdMain.
 */
package org.evlaren.system.commonquery.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface ICommonQueryAuthorizeMain extends IGeneralHdMain {
}
