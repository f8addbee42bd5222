/*
 * Keeps supplier staff logins. checkProperty stamps the handler, requires a valid mobile, defaults
 * an empty password to the mobile's last six characters, and takes the company from the supplier.
 * beforeSave demands a password of at least six characters and a mobile that no other staff row
 * uses. remove first tries a real delete and falls back to cancelling the record when the delete
 * throws.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;

/**
 * 经纪人注册信息
 * 
 */
public class SupplierStaffDomain extends GeneralVoucherDomain implements ISupplierStaffDomain {

	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		SupplierStaffVO vo = (SupplierStaffVO) valueObject;

		vo.setHandler(this.getUser().getStaffName());
		if (!StringUtils.isMobile(vo.getMobile())) {
			throw new BfpException("\u624b\u673a\u53f7\u7801\u3010" + vo.getMobile() + "\u3011\u7684\u683c\u5f0f\u4e0d\u6b63\u786e,\u8bf7\u6838\u5b9e\uff01");
		}
		// The default password, e.g. 678901 from 12345678901, is exactly six characters long, so
		// it passes the length check in beforeSave.
		if (StringUtils.isEmpty(vo.getPassword()) && !StringUtils.isEmpty(vo.getMobile())) {
			vo.setPassword(vo.getMobile().substring(vo.getMobile().length() - 6, vo.getMobile().length()));
		}
		vo.setCompany(vo.getSupplier().getCompany());
		// super.checkProperty runs only for oprStatus 1; other states skip the base checks and are
		// flagged with saveInMatter.
		if (vo.getOprStatus() == 1) {
			super.checkProperty(valueObject);
		} else {
			valueObject.setAddInfo("saveInMatter", true);
		}

	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		SupplierStaffVO vo = (SupplierStaffVO) valueObject;
		if (StringUtils.isEmpty(vo.getPassword()) || vo.getPassword().length() < 6) {
			throw new BfpException("\u5bc6\u7801\u957f\u5ea6\u81f3\u5c116\u4f4d,\u8bf7\u6838\u5b9e\uff01");
		}
		// 经纪人
		List lists = this.getBfpDao().findBySQL("select foid from TSupplierStaff where fmobile='" + escapeSql(vo.getMobile()) + "' and foid<>'" + escapeSql(vo.getOid()) + "'");
		// The staff row's own oid is excluded, so re-saving the same login does not match itself.
		if (lists.size() > 0) {
			throw new BfpException("\u624b\u673a\u53f7\u7801\u3010" + vo.getMobile() + "\u3011\u7684\u7ecf\u7eaa\u4eba\u5df2\u5b58\u5728,\u8bf7\u6838\u5b9e\uff01");
		}

	}

	// Doubles single quotes so the value can be embedded in a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		super.checkRelation(valueObject);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// saveInMatter is cleared for the delete attempt and set back to true before cancel, so
		// the fallback runs with the flag on.
		valueObject.setAddInfo("saveInMatter", false);
		try {
			super.remove(valueObject);
		} catch (BfpException e) {
			// A BfpException from the delete is caught here and the record is cancelled instead,
			// so the caller sees no error.
			valueObject.setAddInfo("saveInMatter", true);
			super.cancel((IVoucherVO) valueObject);
		}

	}
}
