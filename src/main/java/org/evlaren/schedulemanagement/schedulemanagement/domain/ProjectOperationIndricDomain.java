/*
 * When a record is written, the record for the same company and project with a version number ten
 * lower and status 3 is switched to status 7. Undoing the write finds that record at status 7 and
 * sets it back to 3. Both methods change the older record before calling the base class step. Both
 * build their lookup SQL with quotes doubled by escapeLiteral.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectOperationIndricVO;

public class ProjectOperationIndricDomain extends PHdVoucherDomain implements
		IProjectOperationIndricDomain  {
	
	public void writeValidate(IBfpValueObject valueObject) throws BfpException{
		
		ProjectOperationIndricVO vo=(ProjectOperationIndricVO)valueObject;
		
		// Example: a record with versionNo 30 is paired with the record at version 20.
		int newVersionNum=vo.getVersionNo()-10;
		String sql = "select foid from TProjectOperationIndric where fcompanyOid="+"'"+escapeLiteral(vo.getCompany().getOid())+"'"+" and fproject='"+escapeLiteral(vo.getProject().getOid())+"' "+" and fstatus=3  and fversionNo="+newVersionNum;
		List list=getBfpDao().findBySQL(sql);
		
		if(list!=null&&!list.isEmpty()){
			// Each row is a list of columns, and only the foid of the first matching row is
			// updated.
			List lis = (List)list.get(0);
			String oldOid=(String) lis.get(0);
			
			sql = "update TProjectOperationIndric set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldOid});
		}
		
		super.writeValidate(valueObject);
	}
	
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		// 反审核验证
		ProjectOperationIndricVO vo=(ProjectOperationIndricVO)valueObject;
		
		// The prior version is found by the same step of 10, only when the write marked it 7.
		int newVersionNum=vo.getVersionNo()-10;
		String sql = "select foid from TProjectOperationIndric where fcompanyOid="+"'"+escapeLiteral(vo.getCompany().getOid())+"' "+" and fproject='"+escapeLiteral(vo.getProject().getOid())+"' "+" and fstatus=7  and fversionNo="+newVersionNum;
	
		List list=getBfpDao().findBySQL(sql);
		
		if(list!=null&&!list.isEmpty()){
			List lis = (List)list.get(0);
			String oldOid=(String) lis.get(0);
			
			sql = "update TProjectOperationIndric set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldOid});
		}
		super.unWriteValidate(valueObject);
	}

	private static String escapeLiteral(String value) {
		// Doubles each single quote, so a'b becomes a''b, and returns null as null.
		return value == null ? null : value.replace("'", "''");
	}
}
