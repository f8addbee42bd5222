/*
 * Ties an AttachmentVO to the ServiceCaseVO it belongs to through a settable parent reference.
 */
package org.evlaren.projectmanagement.service.vo;

import org.evlaren.core.vo.AttachmentVO;

//服务
public class ServiceCaseFileLineVO extends AttachmentVO {

    //主表ID
    private ServiceCaseVO parent;

    public ServiceCaseVO getParent() {
        return parent;
    }

    public void setParent(ServiceCaseVO parent) {
        this.parent = parent;
    }

}
