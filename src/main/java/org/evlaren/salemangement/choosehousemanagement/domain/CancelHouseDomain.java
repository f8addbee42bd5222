/*
 * Applies the cancellation of a centralized choose-house voucher through the voucher lifecycle
 * hooks of PGeneralVoucherDomain. beforeSave rejects a cancellation when the referenced
 * choose-house voucher is not at status 3, or when another cancellation at status 2 or 3 already
 * points to it. The submit and validate hooks write status 8, the gestor and the voucher date onto
 * the choose-house voucher, and the matching un- hooks put it back to status 3 with those fields
 * cleared. Validation also reopens the linked reservation and removes the electronic opening
 * record. writeValidate and both un- hooks end by passing the choose-house voucher to
 * rimCustomer's handleChooseHouseChange.
 */
package org.evlaren.salemangement.choosehousemanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.domain.RIMChooseHouseDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.salemangement.choosehousemanagement.vo.CancelHouseVO;

public class CancelHouseDomain extends PGeneralVoucherDomain implements ICancelHouseDomain {

	@SuppressWarnings("unchecked")
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		CancelHouseVO vo = (CancelHouseVO) valueObject;

		if (vo != null && vo.getChooseHouse() != null) {
			// The room name is only a prefix for the error messages below, so a voucher without a
			// room gets an empty prefix instead of failing.
			String roomName = vo.getChooseHouse().getRoom() == null ? "" : vo.getChooseHouse().getRoom().getName();
			
			// 判断选房单是否生效
			String sql = " select foid from TCentralizedChooseHouse where foid='" + escapeLiteral(vo.getChooseHouse().getOid()) + "' and fstatus !="
					+ 3 + " ";
			// A row comes back only when the choose-house voucher exists at a status other than 3,
			// and the message treats that as not yet in effect, so any row blocks the save.
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				throw new BfpException(roomName + " 房屋的选房单【" + vo.getChooseHouse().getVoucherID() + "】未生效不可进行取消选房,请核实!");
			}
			
			// 判断是否存在已经审批或生效的取消选房
			sql = " select foid from TCancelHouse where fchooseHouse = '" + escapeLiteral(vo.getChooseHouse().getOid()) + "' and fstatus in ("
					+ 2 + "," + 3 + ")";
			// Company and project narrow the duplicate search only when they are set; without
			// them, cancellations from any company or project count.
			if(vo.getCompany() != null ){
				sql += " and fcompanyoid='"+escapeLiteral(vo.getCompany().getOid())+"' ";
			}
			if(vo.getProject() != null ){
				sql += " and fproject = '"+escapeLiteral(vo.getProject().getOid())+"'";
			}
			// Excludes this cancellation's own row so that re-saving a stored cancellation does
			// not clash with itself; a new one with an empty oid skips this filter.
			if (StringUtils.isNotEmpty(vo.getOid())) {
				sql += " and foid != '"+escapeLiteral(vo.getOid())+"' ";
			}
			// Any other cancellation of the same choose-house at status 2 or 3 blocks the save, so
			// at most one such cancellation exists per choose-house voucher.
			list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				throw new BfpException(roomName + " 房屋的选房单【" + vo.getChooseHouse().getVoucherID() + "】已存在审批或生效的取消选房,请核实!");
			}
		}

		// The base save logic runs only after both checks pass; a thrown BfpException stops the
		// save before it.
		super.beforeSave(valueObject);
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null value becomes the text null through String.valueOf.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}
	
	
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {

		CancelHouseVO vo = (CancelHouseVO) valueObject;
		// The cancellation must also carry a room; without one nothing is written to the
		// choose-house voucher, but the base submit still runs.
		if (vo != null && vo.getChooseHouse() != null && vo.getRoom() != null) {
			this.getBfpDao().updatePropertiesByPrimaryKey("CentralizedChooseHouseVO", 
					new String[] { "status", "cancelPerson", "cancelDate" },
					new Object[] { (short) 8, vo.getGestor(), vo.getVoucherDate() }, vo.getChooseHouse().getOid());
		}

		super.writeSubmit(valueObject);
	}
	
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		
		CancelHouseVO vo = (CancelHouseVO) valueObject;
		if (vo != null && vo.getChooseHouse() != null && vo.getRoom() != null) {
			// Reverses writeSubmit: status 3 again, with cancelPerson and cancelDate cleared.
			this.getBfpDao().updatePropertiesByPrimaryKey("CentralizedChooseHouseVO", 
					new String[] { "status", "cancelPerson", "cancelDate" }, 
					new Object[] { (short) 3, null, null }, vo.getChooseHouse().getOid());
		}
		
		super.unWriteSubmit(valueObject);
		
		// Runs after the base unsubmit and passes false, the same flag used by unWriteValidate.
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleChooseHouseChange(vo.getChooseHouse(), false);
	}
	

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {

		CancelHouseVO vo = (CancelHouseVO) valueObject;
		if (vo != null && vo.getChooseHouse() != null && vo.getRoom() != null) {
			this.getBfpDao().updatePropertiesByPrimaryKey("CentralizedChooseHouseVO", 
					new String[] { "status", "cancelPerson", "cancelDate" },
					new Object[] { (short) 8, vo.getGestor(), vo.getVoucherDate() }, vo.getChooseHouse().getOid());
		}
		
		// 恢复预约
		if (vo.getChooseHouse() != null && vo.getChooseHouse().getRowNumber() != null) {
			// Reopens the reservation: status 3, closeType -1 and every close field cleared, which
			// undoes the close written when the choose-house voucher was validated.
			this.getBfpDao().executeByHQL("update RowNumberVO vo set vo.status="+3
					+",vo.closeType=-1,vo.closeVoucherOid=null,vo.closeVoucherClassCode=null,vo.unsubscribeDate=null where vo.oid=?",
					new Object[] { vo.getChooseHouse().getRowNumber().getOid() });

			// 删除电子开盘
			RIMChooseHouseDomain rimChooseHouseDomain = (RIMChooseHouseDomain) this.getDomain("rimChooseHouse");
			// The key is the choose-house voucher's oid, not the cancellation's, because the
			// electronic opening record belongs to the choose-house.
			Map<String, String> conds = new HashMap<String, String>();
			conds.put("oid", vo.getChooseHouse().getOid());
			rimChooseHouseDomain.removeEKaiPanChooseHouseVoucher(conds);
		}

		super.writeValidate(valueObject);

		// Called after the base validation with true; both un- hooks pass false.
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleChooseHouseChange(vo.getChooseHouse(), true);
	}
	
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {

		CancelHouseVO vo = (CancelHouseVO) valueObject;
		// Puts the choose-house voucher back to status 3 and closes again the reservation
		// reopened in writeValidate.
		if (vo != null && vo.getChooseHouse() != null && vo.getRoom() != null) {
			this.getBfpDao().updatePropertiesByPrimaryKey("CentralizedChooseHouseVO", 
					new String[] { "status", "cancelPerson", "cancelDate" }, 
					new Object[] { (short) 3, null, null }, vo.getChooseHouse().getOid());
		}
		
		// 关闭预约
		if (vo.getChooseHouse() != null && vo.getChooseHouse().getRowNumber() != null) {
			// Closes the reservation with status 8 and closeType 7 as the restored choose-house
			// voucher did, mirroring CentralizedChooseHouseDomain.writeValidate.
			this.getBfpDao().executeByHQL("update RowNumberVO vo set vo.status="+8
					+",vo.closeType="+7+",vo.closeVoucherOid=?,vo.closeVoucherClassCode=?,vo.unsubscribeDate=? where vo.oid=?",
					new Object[] { vo.getChooseHouse().getOid(), vo.getChooseHouse().getMClassCode(),
							new java.sql.Date(System.currentTimeMillis()), vo.getChooseHouse().getRowNumber().getOid() });
		}
		
		super.unWriteValidate(valueObject);	
		
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleChooseHouseChange(vo.getChooseHouse(), false);
	}

}
