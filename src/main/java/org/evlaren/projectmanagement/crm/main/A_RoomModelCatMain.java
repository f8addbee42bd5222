/*
 * Adds nothing to GeneralBasicDataMain, so all behaviour comes from that base class.
 */
package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class A_RoomModelCatMain extends GeneralBasicDataMain implements IA_RoomModelCatMain {

}
