/*
 * Supplies the detail-line property name and fills new advertising media value objects with the
 * current user's staff as gestor and today's date as voucher date; creation and saving go straight
 * to HdBasicDataMain.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;
import org.evlaren.web.template.main.HdBasicDataMain;

public class AdvertisingMediaMain extends HdBasicDataMain implements IAdvertisingMediaMain {

    public String getDetailProperty() {
        return "advertisingMediaLine";
    }

    public String getEditDetailProperty() {
        return "advertisingMediaLine";
    }

    @Override
    public void create() throws BfpException {
        super.create();
    }

    @Override
    public IBfpValueObject save(IBfpValueObject value) throws BfpException {
        return super.save(value);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        AdvertisingMediaVO vo = (AdvertisingMediaVO) super.createNewValueObject();
        vo.setGestor(this.getUser().getStaff());
        // Formatting to yyyy-MM-dd and parsing back with java.sql.Date.valueOf drops the time of
        // day, so a record made at 15:30 stores midnight of that same day.
        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd");
        String datefmt = sm.format(new Date());
        vo.setVoucherDate(java.sql.Date.valueOf(datefmt));
        return vo;
    }
}
