/*
 * Marker interface whose entire contract is inherited from IGeneralDataMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralDataMain;

public interface IProjectPlanScoreMain extends IGeneralDataMain 
{

}
