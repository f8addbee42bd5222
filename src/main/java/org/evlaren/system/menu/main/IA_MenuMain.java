/*
 * Marker interface for the menu main; it declares no members.
 */
package org.evlaren.system.menu.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IA_MenuMain extends ITreeBasicDataMain {

}
