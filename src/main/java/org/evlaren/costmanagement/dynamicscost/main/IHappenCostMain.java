/*
 * Marker over IGeneralDataMain, implemented by HappenCostMain, adding no methods.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface IHappenCostMain extends IGeneralDataMain{
}
