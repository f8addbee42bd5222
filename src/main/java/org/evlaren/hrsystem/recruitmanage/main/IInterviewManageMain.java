/*
 * Contract for InterviewManageMain that adds no methods to IGeneralBasicDataMain.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IInterviewManageMain extends IGeneralBasicDataMain {

}
