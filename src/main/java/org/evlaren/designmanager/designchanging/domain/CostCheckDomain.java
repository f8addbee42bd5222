/*
 * Handles cost-check vouchers for design-changing applications. saveCostCheck attaches a cost
 * check to an application row and reads the row back. validate, when the activity is in process,
 * first runs the parent validation and then sets status 3 on the linked application. The
 * application table is written only through getBfpDao, by primary key.
 */
package org.evlaren.designmanager.designchanging.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.designmanager.designchanging.vo.CostCheckVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;

public class CostCheckDomain extends PSubjectVoucherWithAttachmentDomain
  implements ICostCheckDomain
{
    /**
     * With an oid, the costCheck property of that DesignChangingAppVO is set to vo and the updated
     * row is returned. A null oid changes nothing and gives null.
     */
    public IBfpValueObject saveCostCheck(CostCheckVO vo, String oid)
            throws BfpException {
            if (oid != null) {
                //将成本复核单关联到申请单，并返回更新后的申请单
                getBfpDao().updatePropertiesByPrimaryKey("DesignChangingAppVO", 
                                                        new String[]{"costCheck"},
                                                        new Object[]{vo}, 
                                                        oid);
                // The row is read again after the update, so the caller gets the stored state and
                // not vo.
                return getBfpDao().findByPrimaryKey("DesignChangingAppVO", oid);
            }
            return null;
        }
/**
     * 流程中提交时，将关联申请单的状态更新为3
    */
    @Override
    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
        // Outside a process the parent validation is the whole result, and no application status
        // is touched.
        if (getActivity().isInProcess()) {
            // The parent validation runs before the status write, so the designOid read next comes
            // from the validated voucher.
            CostCheckVO vo = (CostCheckVO)super.validate(voucherVO);
            // A cost check with no designOid still validates but leaves every application
            // unchanged.
            if(vo.getDesignOid()!=null)
                getBfpDao().updatePropertiesByPrimaryKey("DesignChangingAppVO", 
                                                            new String[]{"status"}, 
                                                            new Object[]{new Short((short)3)}, 
                                                            vo.getDesignOid());
             return vo;
        } else {
            return super.validate(voucherVO);
        }
}
}
