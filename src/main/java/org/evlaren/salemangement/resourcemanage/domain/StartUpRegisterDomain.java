/*
 * Guards and maintains building start dates for start-up register vouchers. Before a save, the
 * project's other registers with status 2 or 3 are searched for any building on this voucher's
 * live lines, and a match aborts the save. On write, each live line stamps its building's
 * startDate with this voucher's register date. On unwrite, each such building falls back to the
 * latest register date among the project's other status-2 or status-3 registers that contain it,
 * or to null when there is none.
 */
package org.evlaren.salemangement.resourcemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.salemangement.resourcemanage.vo.StartUpRegisterLineVO;
import org.evlaren.salemangement.resourcemanage.vo.StartUpRegisterVO;

/** 
* 开工登记表头(销售管理) 领域对象
*/
public class StartUpRegisterDomain extends PHdVoucherDomain implements IStartUpRegisterDomain{

	/**
	 * Rejects the save when any live line's building already appears on another status-2 or
	 * status-3 start-up register of the same project; line status 3 counts as deleted.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		StartUpRegisterVO vo=(StartUpRegisterVO)voucherVO;
		Collection<StartUpRegisterLineVO> coll=vo.getStartUpRegisterLine();
		if(coll!=null&&!coll.isEmpty()){
			// Collects a comma-joined id list of live lines that have a building; for buildings A
			// and B plus one deleted line, it ends as "A,B," before the trailing comma is cut.
			String oids="";
			for(StartUpRegisterLineVO line:coll){
				if(line.getOprStatus()!=3&&line.getBuilding()!=null){
					oids+=sqlLiteral(line.getBuilding().getOid())+",";
				}
			}
			if(!StringUtils.isEmpty(oids)){
				// Drops the trailing comma, so "A,B," becomes "A,B".
				oids=oids.substring(0, oids.length()-1);
				// The ids were quote-escaped one by one before being joined, then turned into an
				// IN list.
				oids=" and line.fbuilding in " +StringUtils.commaStrToSqlInValue(oids);
				// The voucher's own oid is excluded so that re-saving an existing voucher does not
				// match its own lines.
				String sql=" select build.fName name,pro.fName proName,par.fvoucherId voucherId "
						+" from TStartUpRegisterLine line "
						+"  left join TBUILDING build on line.fbuilding=build.fOid "
						+"  left join TStartUpRegister par on par.fOid=line.fparent "
						+" left join tproject pro on pro.fOid=par.fproject"
						+" where 1=1 and par.fproject='"+sqlLiteral(vo.getProject().getOid())+"'"
						+" and par.fstatus in (2,3)"
						+" and par.foid<>'"+sqlLiteral(vo.getOid())+"'"
						+oids;
				// Any row means a conflict; a null or empty result lets the save go on.
				List list=this.getBfpDao().findBySQLMap(sql, null);
				if(list!=null&&!list.isEmpty()){
					// Only the first conflict is reported.
					Map map=(Map)list.get(0);
					String name=(String)map.get("name");
					String proName=(String)map.get("proName");
					String voucherId=(String)map.get("voucherId");
					// The message is built from the project name, building name and voucher id of
					// the first row.
					throw new BfpException(proName+"-\u9879\u76ee,"+name+"-\u697c\u5ea7,\u5b58\u5728\u63d0\u4ea4\u6216\u6709\u6548\u72b6\u6001\u7684\u5f00\u5de5\u767b\u8bb0\u5355("+voucherId+")\uff0c\u8bf7\u6838\u5b9e\uff01");
				}
			}
		}
		// Reached only when no conflict was found, since the throw above skips the base save
		// logic.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; a null argument
	 * becomes the text "null".
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		StartUpRegisterVO vo=(StartUpRegisterVO)valueObject;
		Collection<StartUpRegisterLineVO> coll=vo.getStartUpRegisterLine();
		if(coll!=null&&!coll.isEmpty()){
			for(StartUpRegisterLineVO line:coll){
				if(line.getOprStatus()!=3&&line.getBuilding()!=null){
					// Live lines set each building's startDate to this voucher's register date
					// before the base validation runs.
					this.getBfpDao().updatePropertiesByPrimaryKey(new BuildingVO().getMClassValueObjectCode(), new String[]{"startDate"}, new Object[]{vo.getRegisterDate()}, line.getBuilding().getOid());
				}
			}
		}
		// Base validation runs only after every building update has been issued.
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		StartUpRegisterVO vo=(StartUpRegisterVO)valueObject;
		Collection<StartUpRegisterLineVO> coll=vo.getStartUpRegisterLine();
		// Uses the same live-line filter and escaping as beforeSave, so deleted lines leave their
		// buildings untouched.
		String oids="";
		if(coll!=null&&!coll.isEmpty()){
			for(StartUpRegisterLineVO line:coll){
				if(line.getOprStatus()!=3&&line.getBuilding()!=null){
					oids+=sqlLiteral(line.getBuilding().getOid())+",";
				}
			}
		}
		if(!StringUtils.isEmpty(oids)){
			oids=oids.substring(0, oids.length()-1);
			// Each building gets its own query and update, because the date it falls back to
			// differs per building.
			for(String oid:oids.split(",")){
				// 楼座开工日期回退为本项目其他含该楼座的提交或有效登记单中最新的登记日期
				String sql=" select par.fRegisterDate registerDate from TStartUpRegister par "
						  +" inner join TStartUpRegisterLine line on par.fOid=line.fparent "
						  +"  where  par.fproject='"+sqlLiteral(vo.getProject().getOid())+"' and "
						  + " par.fstatus in (2,3)"
						  +" and line.fbuilding='"+oid+"'"
						  +" and par.foid<>'"+sqlLiteral(vo.getOid())+"' order by par.fRegisterDate desc ";
				// Rows are sorted newest date first, so the first row holds the date to restore.
				List list=this.getBfpDao().findBySQLMap(sql, null);
				if(list!=null&&!list.isEmpty()){
					Map map=(Map)list.get(0);
					// A null latest date writes SQL null; otherwise the date's string form is quoted.
					Object obj=map.get("registerDate")==null?"null":"'"+map.get("registerDate")+"'";
					sql="update tbuilding set fstartDate="+obj+" where foid in "+StringUtils.commaStrToSqlInValue(oid);
					this.getBfpDao().executeBySQL(sql, null);
				}else{
					// No other status-2 or status-3 register of the project contains this
					// building, so its start date is cleared.
					sql="update tbuilding set fstartDate=null where foid in "+StringUtils.commaStrToSqlInValue(oid);
					this.getBfpDao().executeBySQL(sql, null);
				}
			}
		}
		// The base logic runs after all start dates have been rolled back.
		super.unWriteValidate(valueObject);
	}

}
