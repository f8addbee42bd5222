/*
 * Validates and posts pre-sale condition vouchers, each linked to a set of buildings. Before
 * saving, a voucher must list at least one building. When oprStatus is 1, the save is rejected if
 * any of its buildings is already linked to a pre-sale voucher with status 2 or 3. Posting copies
 * the voucher's register date into each linked building's joinDate. Unposting reads the persisted
 * building links and clears that date again.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.salemangement.resourcemanage.vo.PreSaleVO;

/** 
* 达预售条件(销售管理) 领域对象
*/
public class PreSaleDomain extends PHdVoucherDomain implements IPreSaleDomain{

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		PreSaleVO vo=(PreSaleVO)voucherVO;
		if(vo.getBuilding()==null||vo.getBuilding().size()<=0){
			throw new BfpException("\u8fbe\u9884\u552e\u767b\u8bb0:\u697c\u5ea7\u660e\u7ec6\u5fc5\u987b\u5f55\u5165!");
		}
		// oprStatus 1 is the value this codebase gives newly created records, so updates to an
		// existing voucher skip the duplicate check.
		if(vo.getOprStatus()==1){
			String buildingOids="";
			Set<BuildingVO> buildingSet=vo.getBuilding();
			if(buildingSet!=null&&buildingSet.size()>0){
				for(Iterator<BuildingVO> it=buildingSet.iterator();it.hasNext();){
					BuildingVO buildingVo=it.next();
					String buildingId=buildingVo.getOid();
					
					// A building linked to several status 2 or 3 vouchers produces one row per
					// voucher, so its name can appear more than once in the message.
					String sql="select building.fName as buildingName from TPRESALE sale,TPreSaleBuildingRel saleRel,TBUILDING building where (sale.fStatus=2 or sale.fStatus=3) and sale.fOid = saleRel.fPreSaleOid and saleRel.fBuildingOid  = building.fOid and saleRel.fBuildingOid = '"+sqlLiteral(buildingId)+"'";

					List lst= this.getBfpDao().findBySQL(sql, true);
					if(lst!=null&&lst.size()>0){
						Map map;
						for(Object obj : lst) {
							map=(Map)obj;
							buildingOids+=map.get("buildingName")+",";
						}
					}
				}
			}
			if(StringUtils.isNotEmpty(buildingOids)){
				// Drops the trailing comma, so "A,B," becomes "A,B" before it is prefixed to the
				// error message.
				buildingOids=buildingOids.substring(0, buildingOids.length()-1);
				throw new BfpException(buildingOids+"\u697c\u5b58\u5728\u63d0\u4ea4\u6216\u8005\u6709\u6548\u7684\u8fbe\u9884\u552e\u6761\u4ef6\u767b\u8bb0\u5355\uff0c\u8bf7\u6838\u5b9e!");
			}
		}
		// Runs only after both checks pass, so a rejected voucher never reaches the base save
		// logic.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; O'Neil becomes
	 * O''Neil, and null becomes the text "null".
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 过单，回写楼座的达预售日期
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException{
		super.writeValidate(valueObject);
		PreSaleVO vo=(PreSaleVO)valueObject;
		Set<BuildingVO> buildingSet=vo.getBuilding();
		if(buildingSet!=null&&buildingSet.size()>0){
			for(Iterator<BuildingVO> it=buildingSet.iterator();it.hasNext();){
				BuildingVO buildingVo=it.next();
				// The throwaway BuildingVO only supplies the class code; the update targets the
				// building row by its oid.
				this.getBfpDao().updatePropertiesByPrimaryKey(new BuildingVO().getMClassValueObjectCode(), new String[]{"joinDate"}, new Object[]{vo.getRegisterDate()}, buildingVo.getOid());
			}
		}
	}
	
	/**
	 * 弃审，清空楼座的达预售日期
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException{
		super.unWriteValidate(valueObject);
		PreSaleVO vo=(PreSaleVO)valueObject;
		//楼座
		String sql="select fBuildingOid as buildId from TPreSaleBuildingRel where fPreSaleOid=  '"+sqlLiteral(vo.getOid())+"'";
		List lst=this.getBfpDao().findBySQL(sql, true);
		if(lst!=null&&lst.size()>0){
			Map map;
			for(Object obj :lst) {
				map=(Map)obj;
				String buildId=map.get("buildId").toString();
				// new Object[1] holds a single null, so joinDate is written as null.
				this.getBfpDao().updatePropertiesByPrimaryKey(new BuildingVO().getMClassValueObjectCode(), new String[]{"joinDate"}, new Object[1], buildId);
			}
		}
		
	}
	
	

}
