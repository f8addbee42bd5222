/*
 * Questionnaire result main, adding nothing to IPHdVoucherMain.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IQuestionnaireResultMain extends IPHdVoucherMain {
}
