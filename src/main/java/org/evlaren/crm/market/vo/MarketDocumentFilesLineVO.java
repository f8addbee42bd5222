/*
 * An attachment row whose only addition to AttachmentVO is a back-reference to the
 * MarketDocumentVO that owns it.
 */
package org.evlaren.crm.market.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 市场部文件表--表体
 *
 * @see org.evlaren.crm.market.vo.MarketDocumentFilesLineVO
 */
public class MarketDocumentFilesLineVO extends AttachmentVO {
    /**
     * 父节点
     */
    private MarketDocumentVO parent;

    public MarketDocumentFilesLineVO() {
    }

    /**
     * 父节点 getter
     *
     * @return
     */
    public MarketDocumentVO getParent() {
        // Returns null until setParent has been called on this row.
        return this.parent;
    }

    /**
     * 父节点 setter
     *
     * @param parent
     */
    public void setParent(MarketDocumentVO parent) {
        this.parent = parent;
    }
}
