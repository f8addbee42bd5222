/*
 * Describes one service issue type row under a ServiceScopeVO. It holds the issue type, a remark
 * and a back-reference to its parent header. Issue type and remark have name constants that match
 * their field names, but parent has none.
 */
package org.evlaren.projectmanagement.service.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

//服务问题类型明细
public class ServiceScopeTypeLineVO extends GeneralHdDetailVO {

    /**
     * The constant keeps the field's spelling, so lookups by name must use it exactly as written.
     */
    public static final String SERVICEISSUSETYPE = "serviceIssuseType";

    /**
     *问题类型
     */
    private ServiceIssuseTypeVO serviceIssuseType;

    public static final String REMARK = "remark";

    /**
     *备注
     */
    private String remark;

    /**
     *主表ID
     */
    private ServiceScopeVO parent;

    public ServiceIssuseTypeVO getServiceIssuseType() {
        return serviceIssuseType;
    }

    public void setServiceIssuseType(ServiceIssuseTypeVO serviceIssuseType) {
        this.serviceIssuseType = serviceIssuseType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ServiceScopeVO getParent() {
        return parent;
    }

    /**
     * Setting the parent does not add this row to the header's serviceScopeTypeLine collection;
     * that must be done separately.
     */
    public void setParent(ServiceScopeVO parent) {
        this.parent = parent;
    }


}
