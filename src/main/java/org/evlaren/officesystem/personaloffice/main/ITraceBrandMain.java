/*
 * Marker interface extending IGeneralBasicDataMain and adding no methods of its own.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ITraceBrandMain extends
IGeneralBasicDataMain {

}
