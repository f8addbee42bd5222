/*
 * Backs the contract template pages, which are vouchers with attachments whose detail lines are
 * template lines. A new template starts with the current user's staff set as gestor and the
 * current time as voucher date. showInformation passes the request's fromAudit flag on to the page
 * before the parent handles the request.
 */
package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.util.HDateTime;

import java.sql.Date;

import org.evlaren.contractmanagement.contractregister.vo.ContractTemplatesVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class A_ContractTemplatesMain extends VoucherWithAttachmentMain implements
        IA_ContractTemplatesMain
{

    /**
     * @desp serial id
     */
    private static final long serialVersionUID = -1198371074281742932L;

    public A_ContractTemplatesMain()
    {
    }

    public String getDetailProperty()
    {

        return "contractTemplatesLine";
    }

    public void execAction(MAction mAction) throws BfpException
    {
        super.execAction(mAction);

    }

    @Override
    public String getExecActionResult(MAction mAction)
    {
        // The showInformation action goes to a view of the same name instead of the parent's
        // default result.
        if ("showInformation".equals(mAction.getCode()))
        {
            return "showInformation";
        }
        else
        {
            return super.getExecActionResult(mAction);
        }
    }

    @Override
    public void showInformation() throws BfpException
    {
        addInitData("fromAudit", getParameter("fromAudit"));
        super.showInformation();

    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException
    {
        ContractTemplatesVO copy = (ContractTemplatesVO) super.createNewValueObject();
        copy.setGestor(this.getUser().getStaff());
        // The voucher date is a java.sql.Date built from the current millisecond time, so it is
        // the moment of creation.
        copy.setVoucherDate(new Date(System.currentTimeMillis()));
        return copy;
    }

   

    /**
     * @desp 获取时间对象
     */
    public String getDateString(String propertyName) throws BfpException
    {
        if (this.getValueObject() == null) return null;

        ContractTemplatesVO contractTemplatesVO = (ContractTemplatesVO) this.getValueObject();
        // Only voucherDate is formatted, and any other property gives an empty string; a missing
        // template or an unset date gives null.
        if ("voucherDate".equals(propertyName)) return contractTemplatesVO.getVoucherDate() == null ? null
                : HDateTime.format(contractTemplatesVO.getVoucherDate(), "yyyy-MM-dd");
        else
            return "";

    }
}
