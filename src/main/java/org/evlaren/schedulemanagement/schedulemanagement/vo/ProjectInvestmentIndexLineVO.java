/*
 * Detail row of a ProjectInvestmentIndexVO with no field of its own beyond parent, a
 * back-reference to the owning header that callers set themselves.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProjectInvestmentIndexLineVO extends HdVoucherDetailVO {

    public ProjectInvestmentIndexLineVO() {
    }

    private ProjectInvestmentIndexVO parent;

    public ProjectInvestmentIndexVO getParent() {
        return parent;
    }

    public void setParent(ProjectInvestmentIndexVO parent) {
        this.parent = parent;
    }

}
