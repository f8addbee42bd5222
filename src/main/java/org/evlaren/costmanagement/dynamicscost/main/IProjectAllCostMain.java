/*
 * Empty marker interface whose whole contract comes from IGeneralBasicDataMain.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IProjectAllCostMain extends IGeneralBasicDataMain{}
