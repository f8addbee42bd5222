/*
 * Basic-data main for SQLExecuteModel records, built on GeneralBasicDataMain.
 */
package org.evlaren.system.systemservice.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SQLExecuteModelMain extends GeneralBasicDataMain implements ISQLExecuteModelMain {

    /**
     * Only delegates to the parent save, returning its result unchanged.
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }
}
