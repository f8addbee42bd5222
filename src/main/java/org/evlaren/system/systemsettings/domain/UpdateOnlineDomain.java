/*
 * Data domain whose DAO has setHasCompany(false) applied each time it is fetched. Its checks
 * reject a null value object with IllegalArgumentException. checkClass also fills in a missing
 * company from the domain's own company before persistence.
 */
package org.evlaren.system.systemsettings.domain;

import java.io.File;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class UpdateOnlineDomain extends GeneralDataDomain {
    @Override
    public IBfpDao getBfpDao() {
        IBfpDao bfpDao = super.getBfpDao();
        // Set on every call, so each caller gets the DAO with company handling switched off.
        bfpDao.setHasCompany(false);
        return bfpDao;
    }

    public void checkClass(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
        // Only a null company is replaced; a company already set is kept.
        if (valueObject.getCompany() == null) {
            valueObject.setCompany(getCompany());
        }
    }

    public void checkProperty(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
    }

    public void excuteBySQLFiles(File[] files) {
        if (files != null && files.length > 0) {
            for (int i = 0;i < files.length;i++) {
                File file = files[i];
                if (file.exists() && file.isFile()) {

                }
            }
        }
    }
}
