/*
 * An attachment row whose only addition to AttachmentVO is a back-reference to the owning
 * MarketQuestionnaireVO, which names "marketQuestionnaireFilesLine" as its attachment property.
 */
package org.evlaren.crm.market.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 市场调查表-表体
 *
 * @see org.evlaren.crm.market.vo.MarketQuestionnaireFilesLineVO
 */
public class MarketQuestionnaireFilesLineVO extends AttachmentVO {

    /**
     * 父节点
     */
    private MarketQuestionnaireVO parent;

    public MarketQuestionnaireFilesLineVO() {
    }

    /**
     * 父节点 getter
     *
     * @return
     */
    public MarketQuestionnaireVO getParent() {
        return this.parent;
    }

    /**
     * 父节点 setter
     *
     * @param parent
     */
    public void setParent(MarketQuestionnaireVO parent) {
        // The parent stays null until this is called.
        this.parent = parent;
    }
}
