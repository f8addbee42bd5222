/*
 * Screen contract for the print model type tree; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IPrtModelTypeManageMain extends ITreeBasicDataMain {

}
