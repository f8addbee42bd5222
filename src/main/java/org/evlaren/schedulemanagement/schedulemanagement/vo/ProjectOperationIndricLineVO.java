/*
 * Detail row of a ProjectOperationIndricVO with no field of its own beyond parent, a
 * back-reference to the owning header that callers set themselves.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProjectOperationIndricLineVO extends HdVoucherDetailVO {

    public ProjectOperationIndricLineVO() {
    }

    private ProjectOperationIndricVO parent;

    public ProjectOperationIndricVO getParent() {
        return parent;
    }

    public void setParent(ProjectOperationIndricVO parent) {
        this.parent = parent;
    }

}
