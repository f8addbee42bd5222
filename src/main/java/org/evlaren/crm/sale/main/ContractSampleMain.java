/*
 * Voucher editor for contract sample definitions whose detail lines live under
 * "contractSampleLine". Both new vouchers and project changes set the handler to the current
 * user's staff record. changeProject resets the voucher fields and publishes the value object
 * again as "oprValueObject" init data. The "showInformation" action has its own result name.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.ContractSampleVO;
import org.evlaren.metadata.core.MAction;

/**
 * 合同样本定义的UI处理
 */

public class ContractSampleMain extends PVoucherWithAttachmentMain implements IContractSampleMain {
    private static final long serialVersionUID = 3952457997891082152L;

    public String getDetailProperty() {
        return "contractSampleLine";
    }

    public String getEditDetailProperty() {
        return "contractSampleLine";
    }
    /**
     * Any other action code falls through to the inherited result mapping.
     */
    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("showInformation"))
            return "showInformation";
        else
            return super.getExecActionResult(action);
    }
    protected IBfpValueObject createNewValueObject() throws BfpException {
        ContractSampleVO vo = (ContractSampleVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        return vo;
    }

    public void changeProject() throws BfpException{
        super.changeProject();
        ContractSampleVO vo = (ContractSampleVO) getValueObject();
        // Clearing the lines discards sample lines tied to the previous project, and the voucher
        // date is reset to today.
        vo.setLine("contractSampleLine", null);
        vo.setVoucherID(null);
        vo.setVoucherDate(new Date(new java.util.Date().getTime()));
        vo.setRemark(null);
        vo.setName(null);
        vo.setGestor(getUser().getStaff());
        addInitData("oprValueObject", vo);
    }

    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        // The cast throws ClassCastException if the argument is not a ContractSampleVO.
        ContractSampleVO template  = (ContractSampleVO) bfpValueObject;
        return super.save(template);
    }
}
