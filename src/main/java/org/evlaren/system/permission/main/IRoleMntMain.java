/*
 * Interface that adds no members to the maintenance contract it extends.
 */
package org.evlaren.system.permission.main;

import org.evlaren.web.main.IMntMain;

public interface IRoleMntMain extends IMntMain {

}
