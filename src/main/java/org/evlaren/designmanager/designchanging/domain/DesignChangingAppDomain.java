/*
 * Handles design-changing application vouchers. validate skips the parent checks while the
 * activity is in process. designChangingAppToCostCheck marks an application by writing
 * confirmStatus 1 on its row.
 */
package org.evlaren.designmanager.designchanging.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class DesignChangingAppDomain extends PVoucherWithAttachmentDomain
  implements IDesignChangingAppDomain
{
    @Override
    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
        // In process, the voucher is returned as given, with none of the parent validation.
        if (getActivity().isInProcess())
            return voucherVO;
        else
            return super.validate(voucherVO);
    }
    /**
     * Only confirmStatus is written, keyed by bfpObj's oid, and nothing is read back.
     */
    public void designChangingAppToCostCheck(IBfpValueObject bfpObj) throws  SysException {
     getBfpDao().updatePropertiesByPrimaryKey("DesignChangingAppVO", 
                                              new String[]{"confirmStatus"}, 
                                              new Object[]{new Short((short)1)}, 
                                             bfpObj.getOid());
        
    }

}
