/*
 * Before a customer category is saved, sets its opportunity type, 2 or 1, from the current menu
 * oid, then requires its code and its name to be unique among categories of that type, throwing
 * BfpException on a duplicate and otherwise running the inherited beforeSave.
 */
package org.evlaren.crm.crm_basedata.domain;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;

/**
 * <p>Title:CustomerCategoryDomain</p>
 * <p>Description:客户类别领域</p>
 */

public class CustomerCategoryDomain extends GeneralBasicDataDomain implements ICustomerCategoryDomain{

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException{
		CustomerCategoryVO vo=(CustomerCategoryVO)valueObject;
		String cond = "";
		// 按所在菜单区分机会类型
		if(getMenuOid().equals("91190228144962680X")){
			// Only the one fixed menu oid gives type 2; every other menu gives type 1, and cond
			// narrows both duplicate queries to that type.
			vo.setOpporunityType((short)2);
			cond = " and fOpporunityType=2 ";
		}else{
			vo.setOpporunityType((short)1);
			cond = " and fOpporunityType=1 ";
		}
		
		String oid=String.valueOf(vo.getOid()).replace("'", "''");
		// Excluding the record's own oid keeps an edit with an unchanged code from matching
		// itself; doubled quotes keep an apostrophe inside the literal.
		String sql="select foid from tCustomerCategory where foid<>'"+oid+"' and fcode='"+String.valueOf(vo.getCode()).replace("'", "''")+"'";
		List lst=this.getBfpDao().findBySQL(sql+cond);
		
		if(CollectionUtils.isNotEmpty(lst)){
			throw new BfpException("编码不能重复，请核实！");
		}
		
		// Runs only after the code check passes, so a record clashing on both reports the code
		// error.
		sql="select foid from tCustomerCategory where foid<>'"+oid+"' and fname='"+String.valueOf(vo.getName()).replace("'", "''")+"'";
		lst=this.getBfpDao().findBySQL(sql+cond);
		if(CollectionUtils.isNotEmpty(lst)){
			throw new BfpException("名称不能重复，请核实！");
		}
		
		super.beforeSave(vo);
	}
}
