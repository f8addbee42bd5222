/*
 * Marker interface typing the expert-type controller as a tree basic-data controller.
 */
package org.evlaren.designmanager.portal.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IExpertsTypeMain extends ITreeBasicDataMain {

}
