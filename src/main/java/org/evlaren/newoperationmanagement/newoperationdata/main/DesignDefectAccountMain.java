/*
 * Customises a voucher screen for design-defect account records: new records are pre-filled with
 * the current user's staff as proposer and the current date, and the "showInformation" action maps
 * to the "information" result, while other actions, project changes and saving go to the parent.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.newoperationmanagement.newoperationdata.vo.DesignDefectAccountVO;

public class DesignDefectAccountMain extends PHdVoucherMain implements IDesignDefectAccountMain {


    @Override
    public String getExecActionResult(MAction action) {
        if("showInformation".equals(action.getCode())){
            return "information";
        }
        return super.getExecActionResult(action);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // The cast relies on the parent creating a DesignDefectAccountVO; the date is a
        // java.sql.Date taken from the current time.
        DesignDefectAccountVO vo = (DesignDefectAccountVO) super.createNewValueObject();
        vo.setProposePeople(this.getUser().getStaff());
        vo.setProposeDate(new Date(System.currentTimeMillis()));
        return vo;
    }

    @Override
    public void changeProject() throws BfpException {
    	super.changeProject();
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

        return super.save(bfpValueObject);
    }
}
