/*
 * Interface that adds no members to the simple-process contract it extends.
 */
package org.evlaren.system.permission.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IPermissionAuthorizeMntMain extends ISimpleProcessMain {

}
