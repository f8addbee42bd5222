/*
 * Attachment line that records its owning OutMarkedContorlVO in parent, which stays null until
 * setParent is called. InMarkedListVO points to the same parent type.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**  
 * Description:维护投标单位VO对象类
 */
public class OutMarkedContorlLineVO extends AttachmentVO {

    /**
     * 大头
     */
    private OutMarkedContorlVO parent;

    public OutMarkedContorlVO getParent() {
        return parent;
    }

    public void setParent(OutMarkedContorlVO parent) {
        this.parent = parent;
    }
}
