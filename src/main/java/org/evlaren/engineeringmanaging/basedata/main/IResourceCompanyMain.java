/*
 * Subtype of IGeneralBasicDataMain that adds no methods, only a distinct type name.
 */
package org.evlaren.engineeringmanaging.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IResourceCompanyMain extends IGeneralBasicDataMain {

}
