/*
 * Adds to AttachmentVO only a link to the owning ComOperatePlanVO, so an attachment line can reach
 * its plan through getParent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ComOperatePlanLineVO extends AttachmentVO{
    private ComOperatePlanVO parent;

    /**
     * 获取父对象
     * @return 父对象
     */
    public ComOperatePlanVO getParent() {
        return parent;
    }

    /**
     * 设置父对象
     * @param parent 父对象
     */
    public void setParent(ComOperatePlanVO parent) {
        this.parent = parent;
    }
}
