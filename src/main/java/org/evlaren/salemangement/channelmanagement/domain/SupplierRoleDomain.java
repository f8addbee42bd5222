/*
 * Keeps supplier roles. checkProperty stamps the handler and takes the company from the role's
 * supplier. It either applies voucher properties for oprStatus 1 or marks the object with
 * saveInMatter. beforeSave then rejects a role name already used by another role of the same
 * supplier.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierRoleVO;

/**
 * 	经纪人角色信息
 *
 */
public class SupplierRoleDomain extends GeneralVoucherDomain implements ISupplierRoleDomain {

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		SupplierRoleVO vo = (SupplierRoleVO)valueObject;
		vo.setHandler(this.getUser().getStaffName());//制单人
		 // Only oprStatus 1 gets voucher properties; any other state is flagged with saveInMatter
		 // true instead.
		 if(vo.getOprStatus()==1){
	        	this.setVoucherProperty((IVoucherVO)valueObject);
	        }
	        else{ 
	            valueObject.setAddInfo("saveInMatter", true);
	        }
		vo.setCompany(vo.getSupplier().getCompany());//公司
		 super.checkProperty(valueObject);
		
	}
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		SupplierRoleVO vo = (SupplierRoleVO)valueObject;
		
		// 角色名称
		List lists =this.getBfpDao().findBySQL("select foid from TSupplierRole where fname='"+escapeSql(vo.getName())+"' and fsupplier='"+escapeSql(vo.getSupplier().getOid())+"' and foid <>'"+escapeSql(vo.getOid())+"'");
		// The role's own oid is excluded, so re-saving a role does not clash with itself;
		// super.beforeSave has already run by this point.
		if(lists.size()>0){
			throw new BfpException("\u3010"+vo.getName()+"\u3011\u7684\u89d2\u8272\u5df2\u5b58\u5728,\u8bf7\u6838\u5b9e\uff01");
		}
	}

	// Doubles single quotes so the value can be embedded in a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}
}
