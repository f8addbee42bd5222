/*
 * Marker interface typing the activity type handler as a tree basic-data main.
 */
package org.evlaren.officesystem.generalactivitymanager.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IGeneralActivityTypeMain extends ITreeBasicDataMain {

}
