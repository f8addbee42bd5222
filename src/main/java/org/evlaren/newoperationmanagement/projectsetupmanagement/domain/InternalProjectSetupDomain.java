/*
 * Keeps each project to one internal project setup and pushes the voucher's project details back
 * onto the project record. beforeSave refuses a voucher with oprStatus 1 when a
 * TINTERNALPROJECTSETUP row already names the same project, and otherwise lets the superclass save
 * it. writeValidate runs the superclass check first. It then overwrites twelve ProjectVO
 * properties, keyed by the project's oid, with the voucher's values.
 */
package org.evlaren.newoperationmanagement.projectsetupmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.newoperationmanagement.projectsetupmanagement.vo.InternalProjectSetupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/*
 * 内部立项申请
 */
public class InternalProjectSetupDomain extends PHdVoucherDomain implements IInternalProjectSetupDomain {

	// 保存前验证
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		InternalProjectSetupVO vo = (InternalProjectSetupVO) voucherVO;
		// 发起状态的验证
		if (vo.getOprStatus() == 1) {
			// The project oid goes into the SQL as a quoted string literal, with each single quote
			// doubled so that it stays inside the literal.
			String sql = new StringBuilder(
					"select fOid from TINTERNALPROJECTSETUP where FPROJECT = '").append(
					String.valueOf(vo.getProject().getOid()).replace("'", "''")).append("' ").toString();
			List list = this.getBfpDao().findBySQL(sql);
			// A single matching row is enough to abort the save, while a null or empty result lets
			// it go through.
			if (list != null && !list.isEmpty()) {
				throw new BfpException("该项目已经发起过内部立项申请，请核实！");
			}
		}
		super.beforeSave(voucherVO);

	}

	// 写回过滤
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		InternalProjectSetupVO vo = (InternalProjectSetupVO) valueObject;
		// Names and values pair by position, so both arrays must keep the same order. The
		// voucher's contactNumber is stored as contractTel and its purchasePerson as
		// procurePerson.
		getBfpDao()
				.updatePropertiesByPrimaryKey(
						new ProjectVO().getMClassValueObjectCode(),
						new String[] { "projectOldName", "projectType",
								"landProperty", "address", "remark",
								"projectLeader", "contractTel", "email",
								"approvalPeople", "techPerson",
								"procurePerson", "landDate" },
						new Object[] { vo.getProjectOldName(),
								vo.getProjectType(), vo.getLandProperty(),
								vo.getAddress(), vo.getRemark(),
								vo.getProjectLeader(), vo.getContactNumber(),
								vo.getEmail(), vo.getApprovalPeople(),
								vo.getTechPerson(), vo.getPurchasePerson(),
								vo.getLandDate() }, vo.getProject().getOid());
	}

}
