/*
 * Builds each new sale plan value object with the current year and month already set, and reports
 * salePlanFilesLine as its detail property.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.Calendar;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.SalePlanVO;

public class A_SalePlanMain extends PVoucherWithAttachmentMain implements IA_SalePlanMain {

    public String getDetailProperty() {
        return "salePlanFilesLine";
    }

    @Override
    public IBfpValueObject createNewValueObject() throws BfpException {
        SalePlanVO vo = (SalePlanVO) super.createNewValueObject();
        vo.setYear(Calendar.getInstance().get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so March gives 2 and is stored as 3.
        vo.setMonth(Calendar.getInstance().get(Calendar.MONTH)+1);
        
        return vo;
    }

}
