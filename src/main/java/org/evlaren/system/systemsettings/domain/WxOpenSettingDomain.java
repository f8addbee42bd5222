/*
 * Data domain for open-platform settings whose DAO has setHasCompany(false) applied on each fetch.
 * checkClass and checkProperty both reject a null value object with IllegalArgumentException.
 * checkClass also assigns the domain's company when the value object has none.
 */
package org.evlaren.system.systemsettings.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class WxOpenSettingDomain extends GeneralDataDomain {
    @Override
    public IBfpDao getBfpDao() {
        IBfpDao bfpDao = super.getBfpDao();
        bfpDao.setHasCompany(false);
        return bfpDao;
    }

    public void checkClass(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
        // An existing company on the value object is left as it is.
        if (valueObject.getCompany() == null) {
            valueObject.setCompany(getCompany());
        }
    }

    public void checkProperty(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
    }

}
