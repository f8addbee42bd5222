/*
 * Contract for the questionnaire activity main, adding questionnaireReg and closeActivity to the
 * attachment-capable voucher main.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IQuestionnaireActivityMain extends IPVoucherWithAttachmentMain {
    public void questionnaireReg() throws BfpException;
    public void closeActivity() throws BfpException;
}
