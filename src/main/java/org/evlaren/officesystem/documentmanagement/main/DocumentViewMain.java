/*
 * Shows circulated documents using the draft-document behaviour, but limits authorized queries to
 * documents sent or copied to the current user's department.
 */
package org.evlaren.officesystem.documentmanagement.main;

import org.evlaren.core.exception.BfpException;

/**
 * 公文传阅
 */
public class DocumentViewMain extends DraftDocumentMain 
    implements IDocumentViewMain {
    // 属性
    public String getDetailProperty() {
        return "draftDocumentLine";
    }
    /* 重写获取所有组织部门主送与抄送下授权查询时的查询条件语句
     */
    protected String getAuthorizeFindWhere() throws BfpException {
        // 获得单据主类的编码
        String mClassCode = getVoucherMClassCode();
        // Without a voucher class code, no extra condition is returned.
        if (mClassCode != null) {
            // 获得当前员工的组织部门的oid
            String depr = getUser().getStaff().getDepartment().getOid()
                    .toString();
            StringBuffer sWhere = new StringBuffer();
            // For class code "X" and department "d" this gives " and XVO.releaseStatus=2 and
            // XVO.status=3 and (XVO.delivery.deptentid='d' or XVO.cunits.deptentid='d')".
            sWhere.append(" and ").append(mClassCode).append("VO.releaseStatus=").append(2).append(" and ").append(mClassCode).append("VO.status=").append(3).append(" and (").append(
                    mClassCode).append("VO.delivery.deptentid='").append(depr)
                    .append("'").append(" or ").append(mClassCode).append(
                            "VO.cunits.deptentid='").append(depr).append(
                            "')");

            return sWhere.toString();
        }
        return null;
    }
}
