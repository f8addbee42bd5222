/*
 * Blocks saving a design defect account whose voucher ID and project already belong to another
 * record. The query runs before the base voucher save checks.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.newoperationmanagement.newoperationdata.vo.DesignDefectAccountVO;

public class DesignDefectAccountDomain extends PHdVoucherDomain implements
		IDesignDefectAccountDomain {

	/**
	 * Doubles single quotes for use inside quoted SQL literals; a null value becomes the text
	 * null.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		DesignDefectAccountVO vo=(DesignDefectAccountVO) voucherVO;
		String hql="select foid from TDESIGNDEFECTACCOUNT dda  where dda.fVoucherId='"+sqlLiteral(vo.getVoucherID())+"' and dda.FPROJECT='"+sqlLiteral(vo.getProject().getOid())+"'";
		// Excluding its own oid lets an existing record be saved again.
		hql+=" and dda.foid<>'"+sqlLiteral(vo.getOid())+"'";
		List list=this.getBfpDao().findBySQL(hql);
		if (list!=null&&!list.isEmpty()) {
			throw new BfpException("项目+缺陷编码已存在,请核实!");
			
		}
		
		super.beforeSave(vo);
	}
	
}
