/*
 * Attachment row whose only addition to the inherited attachment data is a back-reference to the
 * owning SingleBorrowerVO.
 */
package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 个人借款(附件行)
 *
 */
public class SingleBorrowerLineVO extends AttachmentVO {
    private SingleBorrowerVO parent;

    public SingleBorrowerVO getParent() {
        return parent;
    }

    public void setParent(SingleBorrowerVO parent) {
        this.parent = parent;
    }
}
