/*
 * Detail-line value object that ties one participant oid and an int category to its parent
 * TeemsMailVO; the String constants hold the property names.
 */
package org.evlaren.tob.teems.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 邮件参与者实体VO
 */
public class TeemsMailParticipantVO extends GeneralHdDetailVO {

    public static final String PARTICIPANTOID = "participantOId";

    private String participantOId;

    public static final String CATEGORY = "category";

    private int category;

    /**
     * Names the mailVO property, which holds the parent mail object itself rather than an oid
     * string.
     */
    public static final String MAILOID = "mailVO";

    private TeemsMailVO mailVO;

    public String getParticipantOId() {
        return participantOId;
    }

    public void setParticipantOId(String participantOId) {
        this.participantOId = participantOId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public TeemsMailVO getMailVO() {
        return mailVO;
    }

    public void setMailVO(TeemsMailVO mailVO) {
        this.mailVO = mailVO;
    }



}
