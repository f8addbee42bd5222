/*
 * Questionnaire main contract, extending IHdVoucherMain with a single questionnaireLine_select
 * operation.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IQuestionnaireMain extends IHdVoucherMain {
    public void questionnaireLine_select() throws BfpException;
}
