package org.evlaren.officesystem.humanresource.main;

import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * Personal query controller object; serves the staff photo.
 */
public class PersonalQueryMain extends VoucherWithAttachmentMain implements IPersonalQueryMain {

    /**
     * Execute action.
     * @param action The target action name.
     * @throws org.evlaren.core.exception.BfpException Exception occurred in execute action procedure.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        if (action.getCode().equals("setPic")) {
            setPic();
        } else {
            super.execAction(action);
        }
    }

    /**
     * Write the photo of the current staff to the response.
     * @throws org.evlaren.core.exception.BfpException 
     */
    public void setPic() throws BfpException {
        try {
            HttpServletResponse response = this.getResponse();
            response.setContentType("application/x-msdownload");
            StaffVO pfvo = (StaffVO) getCurrentValueObject();
            if (pfvo == null) {
                // This falls back to the main value object when no current object is selected. If
                // both are null, the next line fails and is rethrown as BfpException.
                pfvo = (StaffVO) getValueObject();
            }
            // The photo is cached in the value object's add-info under "photo", so the database
            // query below runs only on the first request for that object.
            byte[] photo = (byte[]) pfvo.getAddInfo("photo");
            if (photo == null) {
                java.util.List paramList1 = new java.util.ArrayList();
                paramList1.add(
                        new org.evlaren.core.controller.ServiceParam(
                        "select vo.photo from EmployeeVO vo where vo.oid=?",
                        String.class));
                paramList1.add(
                        new org.evlaren.core.controller.ServiceParam(
                        new Object[]{pfvo.getOid()},
                        Object[].class));
                List rs = (List) this.InvokeCtrlService("findByHQL", paramList1);
                if (rs != null && rs.size() > 0) {
                    // Only the first row is used. The oid is expected to select a single employee.
                    photo = (byte[]) rs.get(0);
                    pfvo.setAddInfo("photo", photo);
                }
            }
            ServletOutputStream out = response.getOutputStream();
            // When no photo exists, nothing is written, so the response body is empty with the
            // download content type already set.
            if (photo != null) {
                out.write(photo);
                out.flush();
            }
        } catch (Exception ex) {
            // The wrapped exception gets the original itself as its cause, so its own stack trace
            // is kept.
            throw new BfpException(ex.getMessage(), ex);
        }
    }

    /**
     * Get result target after executing action
     * @param action The action object
     * @return The target result.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if ("setPic".equals(action.getCode())) {
            // "none" is returned because setPic has already written the response itself, and
            // "view" gets the same result.
            return "none";
        }
        if ("view".equals(action.getCode())) {
            return "none";
        }
        return super.getExecActionResult(action);
    }
}
