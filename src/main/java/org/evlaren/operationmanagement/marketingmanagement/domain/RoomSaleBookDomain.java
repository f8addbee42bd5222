/*
 * Manages room sales ledger vouchers. Before save it rejects a second status-3 ledger for the same
 * company, project, year and month. On cancel it also sets status 7 on the room inventory ledgers
 * of that project and period. It also imports sales and inventory ledger lists in one call, saving
 * each list through its own domain and returning a text summary. The remaining write and validate
 * hooks defer to the parent voucher domain.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomDetailedBookVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomSaleBookVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class RoomSaleBookDomain extends PHdVoucherDomain implements IRoomSaleBookDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		RoomSaleBookVO vo = (RoomSaleBookVO) voucherVO;
		
		
		//**************不能存在相同项目、年、月的单据*****************************
		String sql = "select  edit.foid  from tRoomSaleBook edit ";
		ProjectVO project = (ProjectVO) vo.getProject();
		
		if(project==null){
			throw new BfpException("项目不能为空,请核实!");
		}
		
		String where = " where 1=1 and edit.foid<>'"+escapeSqlLiteral(vo.getOid())+"' and edit.fcompanyOid='"+escapeSqlLiteral(vo.getCompany().getOid())+"' and edit.fproject='"+escapeSqlLiteral(project.getOid())+"' " +
			" and edit.fyear="+vo.getYear()+" and edit.fmonth = "+vo.getMonth()+" ";
		
		// Only records in status 3 count as duplicates; records of the same period in other
		// statuses do not block the save.
		List list = this.getBfpDao().findBySQL(sql+where+" and edit.fstatus=3 ");
		if(list!=null&&!list.isEmpty()){
			throw new BfpException(project.getName()+"项目"+vo.getYear()+"年"+vo.getMonth()+"月存在相同的房屋销售台账，请核实！");
		}
		//**************不能存在相同项目、年、月的单据*****************************
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Doubles single quotes, so a value such as a'b becomes a''b inside the quoted literal; null
	 * stays null.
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
	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The parent cancel runs first, and the method returns the passed-in voucher rather than
		// the parent's result.
		super.cancel(voucherVO);
		
		RoomSaleBookVO vo=(RoomSaleBookVO)voucherVO;
		
		
		//作废同项目同年月的房屋库存台账记录
		getBfpDao().executeBySQL(new StringBuilder("update TRoomDetailedBook set fstatus=7 where fproject=?")
				.append(" and fyear=")
				.append(vo.getYear()).append(" and fmonth=")
				.append(vo.getMonth()).toString(), new Object[] { vo.getProject().getOid() });
		
		
		return vo;
	}
	
	/***************************台账导入开始*************************************/
	/**
	 * 导入房屋销售台帐（RoomSaleBook）和房屋库存台帐（RoomDetailedBook）
	 */
	public static String SAVEIMPORTDATA = "saveImportData";
	public List saveImportData(MClass mClass, Map map) throws SysException {
		List valueObjectList = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// A null or empty map skips both imports, and the result then holds a single empty string.
		if (map != null && !map.isEmpty()) {
			List<RoomSaleBookVO> roomslist = (List<RoomSaleBookVO>)map
					.get("RoomSaleBookVOlist");
			if (roomslist != null && !roomslist.isEmpty()) {
				try {
					// A save failure is caught and its message is appended to the summary; the
					// success line below is still appended, and the call goes on to the inventory
					// list.
					save(roomslist);
				} catch (BfpException e) {
					e.printStackTrace();
					sb.append(e.getMessage());
					
				}
				sb.append(new StringBuilder("成功导入房屋销售台账记录").append(roomslist.size())
						.append("条,导入失败").append(0).append("条!*").toString());
			}
			List<RoomDetailedBookVO> roomdlist = (List<RoomDetailedBookVO>) map.get("RoomDetailedBookVOlist");
			if (roomdlist != null && !roomdlist.isEmpty()) {
				try {
					// The inventory list is saved by the RoomDetailedBookDomain looked up through
					// that VO's MClass code, not by this domain.
					RoomDetailedBookDomain roomDetailedBookDomain=(RoomDetailedBookDomain)getDomain(new RoomDetailedBookVO().getMClassCode());
					roomDetailedBookDomain.save(roomdlist);
				} catch (BfpException e) {
					e.printStackTrace();
					sb.append(e.getMessage());
				}
				sb.append(new StringBuilder("成功导入库存台账记录").append(roomdlist.size())
						.append("条,导入失败").append(0).append("条!*").toString());
			}
		}
		// Each summary segment ends with *, so importing both lists gives two segments in one
		// string, returned as the only element of the list.
		valueObjectList.add(sb.toString());
		return valueObjectList;
	}
	/***************************台账导入结束*************************************/
}
