/*
 * Blocks saving a project layout setting when another setting row already exists for the same
 * project, so each project keeps at most one. The check runs in beforeSave after the parent's own
 * pre-save steps. The other three validation hooks only delegate to the parent voucher domain.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.ProjectLayoutSettingVO;

public class ProjectLayoutSettingDomain extends PHdVoucherDomain implements IProjectLayoutSettingDomain {
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		ProjectLayoutSettingVO vo = (ProjectLayoutSettingVO) voucherVO;
		// The query leaves out this setting's own oid, so re-saving an existing record does not
		// match itself. Any other row for the project throws an error that names the project.
		List lists = this.getBfpDao().findBySQL("select foid from TProjectLayoutSetting where fproject='" + vo.getProject().getOid() + "' and foid<>'" + vo.getOid() + "'");
		if (lists.size() > 0) {
			ProjectVO p = (ProjectVO) vo.getProject();
			throw new BfpException("【" + p.getName() + "】项目已存在布局设置，请核实！");
		}
	}
	

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		super.checkProperty(valueObject);
	}


	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}


}
