/*
 * Guards saving of a room inventory ledger voucher so that a company cannot hold two status-3
 * ledgers for the same project, year and month. The check queries the ledger table through the DAO
 * and runs before the inherited save logic. The write and validate hooks pass straight through to
 * the parent voucher domain.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomDetailedBookVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class RoomDetailedBookDomain extends PHdVoucherDomain implements IRoomDetailedBookDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RoomDetailedBookVO vo = (RoomDetailedBookVO) voucherVO;
		
		
		//**************不能存在相同项目、年、月的单据*****************************
		String sql = "select  edit.foid  from tRoomDetailedBook edit ";
		ProjectVO project = (ProjectVO) vo.getProject();
		
		// A missing project is rejected first, since both the query filter and the error message
		// read the project's oid and name.
		if(project==null){
			throw new BfpException("项目不能为空,请核实!");
		}
		
		// The voucher's own oid is excluded so that re-saving an existing record does not collide
		// with itself; text values go through escapeSqlLiteral, while year and month are appended
		// as numbers.
		String where = " where 1=1 and edit.foid<>'"+escapeSqlLiteral(vo.getOid())+"' and edit.fcompanyOid='"+escapeSqlLiteral(vo.getCompany().getOid())+"' and edit.fproject='"+escapeSqlLiteral(project.getOid())+"' " +
			" and edit.fyear="+vo.getYear()+" and edit.fmonth = "+vo.getMonth()+" ";
		
		List list = this.getBfpDao().findBySQL(sql+where+" and edit.fstatus =3 ");
		if(list!=null&&!list.isEmpty()){
			throw new BfpException(project.getName()+"项目"+vo.getYear()+"年"+vo.getMonth()+"月存在相同的房屋库存台账，请核实！");
		}
		//**************不能存在相同项目、年、月的单据*****************************
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Doubles each single quote, so a'b becomes a''b inside the quoted literal; null is returned
	 * as null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
