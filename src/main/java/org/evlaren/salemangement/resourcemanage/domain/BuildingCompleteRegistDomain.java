/*
 * Validates and posts completion-and-delivery registrations for buildings. beforeSave puts each
 * listed building into at most one of three name lists: already in another registration of status
 * 2 or 3, missing a join date, or with a join date after the register date. It throws for the
 * first non-empty list in that order, and only then runs the parent save. writeValidate copies the
 * register date into each building's completeDate, and unWriteValidate clears completeDate for
 * every building linked to the record.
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
import org.evlaren.salemangement.resourcemanage.vo.BuildingCompleteRegistVO;

/**
 * <p>Description: 竣工交付登记</p>
 * 
 */

public class BuildingCompleteRegistDomain extends PHdVoucherDomain implements IBuildingCompleteRegistDomain {

	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		BuildingCompleteRegistVO vo = (BuildingCompleteRegistVO) voucherVO;
		if( vo.getBuilding()!=null&&vo.getBuilding().size()>0){
		   String buildingName="";
		   String buildingNames="";
		   String buildingName1="";
		   Set buildingSet=vo.getBuilding();
		   if(buildingSet != null && buildingSet.size()>0){
			   for (Iterator<BuildingVO> it = buildingSet.iterator();it.hasNext();) {
				   BuildingVO buildingVo = it.next();
	          
				   String buildingId = buildingVo.getOid();
				   // Excludes this record's oid, so re-saving an existing registration does not
				   // flag its own buildings.
				   String sql = "select building.fName as buildingName from TBuildingCompleteRegist sale,TBuildingCompleteRegistBuildingRel saleRel,TBUILDING building where "+ 
	          						"(sale.fStatus=2 or sale.fStatus=3) "+
	          						"and sale.fOid = saleRel.fBuildingCompleteRegistOid and saleRel.fBuildingOid  = building.fOid and saleRel.fBuildingOid = '"+escapeSql(buildingId)+"' and sale.foid<>'"+escapeSql(vo.getOid())+"'"; 
				   List lst = getBfpDao().findBySQL(sql, true);
				   if(lst!=null&&lst.size()>0){
		       		 // A conflicting building skips the date checks, so it lands only in the first
		       		 // list.
		       		 buildingName =  buildingName +buildingVo.getName()+",";
				   }else {
					   if(buildingVo.getJoinDate()==null){//如果没有录入预售日期
						   buildingNames =  buildingNames +buildingVo.getName()+",";
					   }else {
						   // compareTo below 0 means the register date is earlier than the join
						   // date; equal dates pass.
						   if(vo.getRegisterDate().compareTo(buildingVo.getJoinDate())<0 ){// 竣工交付日期比预售日期小。
							   buildingName1 =  buildingName1 +buildingVo.getName()+",";
						   }
					   }
				   }
			   }
		   }
		
		   // The order of the three checks decides which error wins. With building A in conflict
		   // and B lacking a join date, only A's message is raised, after its trailing comma is
		   // removed.
		   if(StringUtils.isNotEmpty(buildingName)){
			   buildingName = buildingName.substring(0,buildingName.length()-1);
		       throw new BfpException(buildingName+"楼座存在提交或者有效的竣工交付登记单，请核实!");
		   }
		   if(StringUtils.isNotEmpty(buildingNames)){
			   buildingNames = buildingNames.substring(0,buildingNames.length()-1);
		       throw new BfpException(buildingNames+"楼座的达预售日期不可为空，请核实!");
		   }
		   if(StringUtils.isNotEmpty(buildingName1)){
			   buildingName1 = buildingName1.substring(0,buildingName1.length()-1);
		       throw new BfpException(buildingName1+"楼座的竣工交付日期应大于等于达预售条件日期，请核实!");
		   }
		   // The parent save runs only if all three lists stayed empty.
		   super.beforeSave(voucherVO);
	  }else {
		  throw new BfpException("竣工交付登记:楼座必须录入!");
	  } 
		
    }
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		BuildingCompleteRegistVO vo = (BuildingCompleteRegistVO) valueObject;
		Set buildingSet=vo.getBuilding();
		if(buildingSet != null && buildingSet.size()>0){
			for (Iterator<BuildingVO> it = buildingSet.iterator();it.hasNext();) {
				BuildingVO buildingVo = it.next();
				// Runs after the parent validation and writes the register date by each building's
				// oid.
				this.getBfpDao().updatePropertiesByPrimaryKey(
		  				new BuildingVO().getMClassValueObjectCode(), 
		  				new String[] { "completeDate"},
		  				new Object[] { vo.getRegisterDate()}, buildingVo.getOid());
			}
		}
    }
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		BuildingCompleteRegistVO vo = (BuildingCompleteRegistVO) valueObject;
		// Takes building oids from the relation table, not the VO's set; the one-element array
		// holding null then clears completeDate.
		String sql="select fBuildingOid as buildId from TBuildingCompleteRegistBuildingRel where fBuildingCompleteRegistOid=  '"+escapeSql(vo.getOid())+"'"; 
		List lst = getBfpDao().findBySQL(sql, true);
		if(lst!=null&&lst.size()>0){
			for(Object obj:lst){
				Map map = (Map)obj;
				String buildId = map.get("buildId").toString();
				this.getBfpDao().updatePropertiesByPrimaryKey(
						new BuildingVO().getMClassValueObjectCode(), 
		  				new String[] { "completeDate"},
		  				new Object[1], buildId);
			}
		}
    }

	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal; "O'K" becomes "O''K",
	 * and null stays null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}


}
