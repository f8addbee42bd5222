/*
 * Interface that adds no members to the header-detail contract it extends.
 */
package org.evlaren.system.permission.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IWorkAuthorizeMain extends IGeneralHdMain{

}
