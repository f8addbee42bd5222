/*
 * Marker interface typing the online-user monitor as a simple-process main; adds no methods.
 */
package org.evlaren.system.pkg_onlineuserstat.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IOnLineUserMntMain extends ISimpleProcessMain {

}
