/*
 * Adds to AttachmentVO a single parent reference to an EmployeeOfficialApplyVO, the document type
 * whose employeeOfficialApplyLine collection holds attachment lines.
 */
package org.evlaren.hrsystem.employeeofficial.vo;

import org.evlaren.core.vo.AttachmentVO;

public class EmployeeOfficialApplyLineVO extends AttachmentVO{
    private EmployeeOfficialApplyVO parent;
    public EmployeeOfficialApplyLineVO() {
    }

    public EmployeeOfficialApplyVO getParent() {
        return parent;
    }

    public void setParent(EmployeeOfficialApplyVO parent) {
        this.parent = parent;
    }
}
