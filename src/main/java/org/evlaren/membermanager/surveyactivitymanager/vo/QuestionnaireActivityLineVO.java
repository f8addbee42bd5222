/*
 * Carries one attachment line of a questionnaire activity and holds a back-reference to the owning
 * activity, so code that walks a line can reach its header record.
 */
package org.evlaren.membermanager.surveyactivitymanager.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * <p>Description: 调查问卷活动行VO(QuestionnaireActivityLineVO)。</p>
 */
public class QuestionnaireActivityLineVO extends AttachmentVO {

    /**主表VO*/
    private QuestionnaireActivityVO parent;

    public QuestionnaireActivityVO getParent() {
        return parent;
    }

    public void setParent(QuestionnaireActivityVO parent) {
        this.parent = parent;
    }
}
