/*
 * Adds checks and a follow-up update around the generic save of schedule-maintenance records.
 * beforeSave rejects a record with child type 1 or 3 when another record with the same company,
 * type and child type exists. save runs the base save first; then, for child type 1, it writes the
 * saved oid into every empty matching column of contract service progress rows.
 */
package org.evlaren.servicemanagement.basedata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.servicemanagement.constant.CustomerServiceScheduleCon;
import org.evlaren.servicemanagement.constant.ScheduleMaintainTypeCon;

public class ScheduleMaintainDomain extends GeneralBasicDataDomain implements
		IScheduleMaintainDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		ScheduleMaintainVO vo = (ScheduleMaintainVO) valueObject;
		// The query excludes the record's own oid, so re-saving it does not count as a duplicate;
		// a missing company compares against an empty company oid.
		if(vo.getChildType()==3||vo.getChildType()==1){   //同一公司、类型下该子类型的进度只允许存在一条
				List lists=this.getBfpDao().findBySQL(new StringBuilder().append("select foid from TScheduleMaintain where fCompanyOid = '")
						.append((null==vo.getCompany()?"":escapeSqlLiteral(vo.getCompany().getOid()))).append("' and foid<>'").append(escapeSqlLiteral(vo.getOid())).append("' and ftype=").append(vo.getType())
						.append(" and fchildType=").append(vo.getChildType())
						.toString());
			if(lists.size()>0){		
				throw new BfpException(new StringBuilder().append(ScheduleMaintainTypeCon.getName(vo.getType())).append("的").append(CustomerServiceScheduleCon.getName(vo.getChildType())).append("状态的进度类型已存在,请核实!").toString());
			}
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		ScheduleMaintainVO vo=(ScheduleMaintainVO)super.save(valueObject);
		if(vo.getChildType()==1){//将合同服务进度中该类型未设置的进度字段填为当前进度
			String[] colums=new String[]{"frecordHandleSchedule","fnoticeHandleSchedule","floanHandleSchedule","ffundHandleSchedule","fcheckInHandleSchedule","fpropertyHandleSchedule"};
			// The type picks the column by position: type 1 gives frecordHandleSchedule and type 6
			// gives fpropertyHandleSchedule. Types outside 1..6 throw
			// ArrayIndexOutOfBoundsException.
			String field=colums[vo.getType()-1];
			getBfpDao().executeBySQL(new StringBuilder().append("update TCONTRACTSERVICEPROGRESS set ").append(field).append("='").append(escapeSqlLiteral(vo.getOid())).append("' where ").append(field).append(" is null").toString(),null);
		}
		return vo;
	}

	private static String escapeSqlLiteral(String value) {
		// Doubles each single quote so the value stays inside its quoted SQL literal.
		return value == null ? null : value.replace("'", "''");
	}

}
