/*
 * One attachment line of a tender notice; beyond the inherited attachment data it only keeps a
 * reference back to its owning notice.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * <p>Title: 招标公告附表</p>
 * <p>Description: 招标公告附表</p>
 *
 */

public class TenderNoticeLineVO extends AttachmentVO {
    public TenderNoticeLineVO() {
    }
    /**
     * Back-reference to the owning notice; it stays null until setParent is called.
     */
    private TenderNoticeVO parent;

    /**
     * getParent
     *
     * @return TenderNoticeVO
     */
    public TenderNoticeVO getParent() {
        return parent;
    }

    /**
     * setParent
     *
     * @param parent
     *            TenderNoticeVO
     */
    public void setParent(TenderNoticeVO parent) {
        this.parent = parent;
    }
}
