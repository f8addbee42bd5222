/*
 * Domain for questionnaire result lines, with no behaviour beyond BfpDomain.
 */
package org.evlaren.membermanager.surveyactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class QuestionnaireResultLineDomain extends BfpDomain implements IQuestionnaireResultLineDomain {
}
