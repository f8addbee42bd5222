/*
 * Adds no members; OfficeSmsMain implements it through ISimpleProcessMain.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IOfficeSmsMain extends ISimpleProcessMain {

}
