/*
 * Header-detail project audit data fill voucher. Its detail lines sit under
 * "projectAuditDataFillLine" for both viewing and editing. Each new voucher gets the current
 * user's staff as gestor and the current time as a java.sql.Date voucher date.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectAuditDataFillVO;

public class ProjectAuditDataFillMain extends PHdVoucherMain implements
	IProjectAuditDataFillMain {

    public String getDetailProperty() {
	return "projectAuditDataFillLine";
    }

    public String getEditDetailProperty() {
	return getDetailProperty();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
	ProjectAuditDataFillVO projectAuditDataFillVO = (ProjectAuditDataFillVO) super
		.createNewValueObject();
	projectAuditDataFillVO.setGestor(getUser().getStaff());
	projectAuditDataFillVO.setVoucherDate(new Date(System
		.currentTimeMillis()));
	return projectAuditDataFillVO;
    }
}
