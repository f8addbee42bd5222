/*
 * Rebinds a single QR-code line to a sale opportunity and room, using the same conflict check as
 * the voucher domain. If another line without a voucher oid already holds that opportunity or
 * room, the change is refused; otherwise only those two properties are written by primary key.
 * Value objects that are not lines come back unchanged, without calling the parent.
 */
package org.evlaren.projectmanagement.crm.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;

public class SaleQrCodeLineDomain extends BfpDomain implements ISaleQrCodeLineDomain {
	@Override
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException {
		if(valueObject instanceof SaleQrCodeLineVO){
			SaleQrCodeLineVO l=(SaleQrCodeLineVO) valueObject;
			String where="";
			String msg="";
			if(l.getSaleOpporunity()!=null){
				where=where+" and FsaleOpporunity='"+escapeQuotes(l.getSaleOpporunity().getOid())+"' ";
				msg=msg+"客户【"+l.getSaleOpporunity().getCustomer().getName()+"】";
			}
			if(l.getRoom()!=null){
				where=where+" and Froom='"+escapeQuotes(l.getRoom().getOid())+"'";
				msg=msg+"和房屋【"+l.getRoom().getName()+"】";
			}
			// Excluding the line's own oid lets it keep its current binding. When neither
			// opportunity nor room is set, the empty where text below turns off the conflict
			// check.
			List lists=getBfpDao().findBySQL("select foid from TSaleQrCodeLine where FvoucherOid is null and foid<>'"+escapeQuotes(l.getOid())+"'"+where);
			
			if(!StringUtils.isEmpty(where)&&lists.size()>0)
				throw new BfpException(msg+"存在已领用的二维码,请核实!");
			getBfpDao().updatePropertiesByPrimaryKey("SaleQrCodeLineVO", new String[]{"saleOpporunity","room"}, new Object[]{l.getSaleOpporunity(),l.getRoom()}, l.getOid());
		}
		return valueObject;
	}

	private static String escapeQuotes(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}
	
	
	
}
