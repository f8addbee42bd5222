/*
 * Checks that a competing product's code and name are each unused in TCompleteProduct before the
 * parent voucher validation runs. The check runs only when oprStatus is 1 and the oid is
 * non-empty. Both lookups run before either exception is thrown, and a code clash is reported
 * first.
 */
package org.evlaren.salemangement.marketmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductVO;

public class CompleteProductDomain extends PHdVoucherDomain
		implements ICompleteProductDomain {

	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		CompleteProductVO vo = (CompleteProductVO)voucherVO;
		if (vo != null && vo.getOprStatus() == 1
				&& StringUtils.isNotEmpty(vo.getOid())) {
			String code = vo.getCode();
			String name = vo.getName();
			// The "1=1" lets each lookup append its own condition with " and".
			String sql = "select vo.fOid from TCompleteProduct vo where 1=1 ";
			List codeList = this.getBfpDao().findBySQL(
					sql + " and vo.fCode = '" + escapeSql(code) + "'", true);
			List nameList = this.getBfpDao().findBySQL(
					sql + " and vo.fName = '" + escapeSql(name) + "'", true);
			// Any matching row, even the record itself, counts as a clash.
			if (codeList != null && !codeList.isEmpty()) {
				throw new BfpException("已存在编码相同的竞品信息，请核实!");
			}
			if (nameList != null && !nameList.isEmpty()) {
				throw new BfpException("已存在名称相同的竞品信息，请核实!");
			}
		}
		// Always reached, whether or not the duplicate check ran.
		return super.validate(vo);
	}

	// Doubles single quotes so a value cannot break out of its SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
