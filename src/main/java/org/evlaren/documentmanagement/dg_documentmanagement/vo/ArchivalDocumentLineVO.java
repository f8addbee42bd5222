/*
 * An archival document detail line: an attachment record that keeps a reference back to its owning
 * ArchivalDocumentVO header.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * <p>Title: 档案资料明细</p>
 * <p>Description:档案资料明细 </p>
 */

public class ArchivalDocumentLineVO extends AttachmentVO {
    private ArchivalDocumentVO parent;
    public ArchivalDocumentVO getParent() {
        return parent;
    }

    public void setParent(ArchivalDocumentVO parent) {
        this.parent = parent;
    }
}
