/*
 * Attachment line whose parent field points back to its OtherFilesVO; parent stays null until
 * setParent is called.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Description:资格预审资料VO对象类
 */
public class OtherFilesLineVO extends AttachmentVO {

    /**
     * 大头（所属资格预审资料）
     */
    private OtherFilesVO parent;


    public OtherFilesVO getParent() {
        return parent;
    }

    public void setParent(OtherFilesVO parent) {
        this.parent = parent;
    }
}
