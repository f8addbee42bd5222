/*
 * Basic-data domain for attention types. Validating a record flagged as default first clears that
 * flag on every attention type row, which leaves room for the incoming record to become the
 * default. save only delegates to the base class.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AttentionTypeVO;

public class AttentionTypeDomain extends
        GeneralBasicDataDomain implements IAttentionTypeDomain {

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        return super.save(valueObject);
    }

    @Override
    public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException {
        // A null value or one not flagged as default skips the reset and goes straight to base
        // validation.
        AttentionTypeVO attentionTypeVO = ((AttentionTypeVO) basicDataVO);
        if (attentionTypeVO != null && attentionTypeVO.isAttentionDefault()) {
            // Unconditional update: every row's default flag is set to 0, and this is issued
            // before super.validate runs.
            String sql = "update tAttentionType set FattentionDefault=0 ";
            this.getBfpDao().executeBySQL(sql, new Object[]{});
        }
        return super.validate(basicDataVO);
    }
}
