/*
 * Guards project value registers against duplicates and refreshes building figures after posting.
 * Before saving with oprStatus 1, the save is rejected if a register with status 2 already exists
 * for the same project and version number. Posting runs three SQL Server updates over the building
 * table in a fixed order. Area is summed from rooms first, then the unit price is taken from the
 * latest status 3 register line, and the total is computed last from both.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.resourcemanage.vo.ProjectValueRegistVO;

/** 
* 货值登记表头(销售资源管理) 领域对象
*/
public class ProjectValueRegistDomain extends PHdVoucherDomain implements IProjectValueRegistDomain{

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ProjectValueRegistVO vo=(ProjectValueRegistVO)voucherVO;
		vo.getProjectValueRegistLine();
		short oprStatus=vo.getOprStatus();
		if(oprStatus==1){
			String sql="select * from TPROJECTVALUEREGIST sale "
					 +" where sale.fStatus=2 and sale.FPROJECT = '"+sqlLiteral(vo.getProject().getOid())+"' and sale.fversionnum='"+sqlLiteral(vo.getVersionNum())+"'";
			List lst=this.getBfpDao().findBySQL(sql,true);
			if(lst!=null&&lst.size()>0)
				throw new BfpException("\u9879\u76ee\u5b58\u5728\u63d0\u4ea4\u7684\u8d27\u503c\u767b\u8bb0\u5355\uff0c\u8bf7\u6838\u5b9e!");
		}
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Doubles single quotes for embedding in a quoted SQL literal; null becomes the text "null".
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 过单后重算楼座的建筑面积、单价和总价
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		// Only buildings with at least one room are touched; for example, rooms of 80 and 95 give
		// a building area of 175.
		String sql="update TBUILDING set FBUILDINGAREA=isnull((select ISNULL(sum(fbuildArea), 0) from TROOM where fbuilding=TBUILDING.fOid),0) where (select count(foid) from TRoom where fbuilding=TBUILDING.foid)>0";
		this.getBfpDao().executeBySQL(sql,null);
		// Picks the line with the newest voucher date for the building's project and property
		// type, or 0 when none matches.
		sql="update TBUILDING set funitPrice=ISNULL((select top 1 funitPrice from TProjectValueRegistLine l left join TProjectValueRegist p on p.foid=l.fparent where p.fproject=TBUILDING.fproject and l.fproType=TBUILDING.fpropertyType and p.fstatus=3 order by fvoucherDate desc),0)";
		this.getBfpDao().executeBySQL(sql,null);
		// Must run after both updates above; for example, 175 × 12000 gives 2,100,000 for every
		// building.
		sql="update TBUILDING set ftotalPrice=funitPrice*FBUILDINGAREA";
		this.getBfpDao().executeBySQL(sql,null);
	}
}
