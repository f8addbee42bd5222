/*
 * Marker interface that gives the personal desk main the simple-process contract.
 */
package org.evlaren.personaldesk.ag_personaldesk.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IPersonalDeskMain extends ISimpleProcessMain {

}
