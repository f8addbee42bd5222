/*
 * Marker interface extending ISimpleProcessMain and adding no methods of its own.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IPersonalApplyMain extends ISimpleProcessMain {

}
