/*
 * Guards and applies changes to a purchase programme's bid-return deadline. beforeSave rejects a
 * change once technical or business bids are opened, while another change for the same programme
 * and version is in status 2 (submitted for approval), or once the tender has failed, and then
 * runs the node check. On validation the new tender end time is written to the tOutMarkedContorl
 * rows and to the programme's returnStandardTime, and the valid time is stamped. unWriteValidate
 * writes the old end time back to both.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderChangeTimeVO;

/**
 * 回标时间调整
 */
public class TenderChangeTimeDomain extends PHdVoucherDomain implements ITenderChangeTimeDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		TenderChangeTimeVO vo = (TenderChangeTimeVO)voucherVO;
		if(vo != null){
			String propramme = vo.getPurchaseProgramme().getOid();
			int version = vo.getVersion();
			boolean flag = PurchaseSettingUtil.getInstance().istechnologyTender(propramme, version);
			boolean bflag = PurchaseSettingUtil.getInstance().isbusinessTender(propramme, version);
			if(flag || bflag){
				throw new BfpException("已经开标，不允许该操作!");
			}
			// Looks for another change voucher in status 2 with the same programme oid and
			// version.
			String hql = "select t.oid from TenderChangeTimeVO t where t.status=2 and t.purchaseProgramme.oid=? and t.version=?";
			List list;
			// A voucher that already has an oid is left out of its own search. Otherwise re-saving
			// a stored status-2 voucher would find itself and be rejected.
			if( StringUtils.isNotEmpty(vo.getOid()) ){
				hql = new StringBuilder(hql).append(" and t.oid <> ? ").toString();
				list = this.getBfpDao().findByHQL(hql, new Object[]{propramme, version, vo.getOid()});
			}else{
				list = this.getBfpDao().findByHQL(hql, new Object[]{propramme, version});
			}
			if( CollectionUtils.isNotEmpty(list)){
				throw new BfpException("本次回标时间调整已经提交审批，不允许该操作");
			}
			PurchaseSettingUtil.getInstance().checkFailMarked(voucherVO);	
			// Reads the failMarked property of the out-marked control record for this programme
			// and version, then throws when it is true.
			boolean b = (Boolean)PurchaseSettingUtil.getInstance().getOutMarkedContorlProperty(propramme, version, "failMarked");
			if(b){
				throw new BfpException("已流标，不允许该操作!");
			}
			 PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		}
		super.beforeSave(voucherVO);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		return super.save(valueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		return super.tempSave(valueObject);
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
		TenderChangeTimeVO vo = (TenderChangeTimeVO)valueObject;
		if(vo != null){
			String propramme = vo.getPurchaseProgramme().getOid();
			int version = vo.getVersion();
			// The same new end time goes into two places: every tOutMarkedContorl row for this
			// programme and version by SQL, and the programme entity by HQL.
			String sql = " update tOutMarkedContorl set fsendMarkedTime=? from tOutMarkedContorl t where t.fpurchaseProgramme=? and t.fversion=?";
			this.getBfpDao().executeBySQL(sql, new Object[]{vo.getTenderEndTime(), propramme, version});
			String hql = "update PurchaseProgrammeVO set returnStandardTime=? where oid=?";
			this.getBfpDao().executeByHQL(hql, new Object[]{vo.getTenderEndTime(),propramme});
			// validTime is set on the in-memory voucher before super.writeValidate runs.
			vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Reverses writeValidate by restoring the old end time in both places and clearing the
		// valid time set on validation.
		TenderChangeTimeVO vo = (TenderChangeTimeVO)valueObject;
		if(vo != null){
			String propramme = vo.getPurchaseProgramme().getOid();
			int version = vo.getVersion();
			String sql = " update tOutMarkedContorl set fsendMarkedTime=? from tOutMarkedContorl t where t.fpurchaseProgramme=? and t.fversion=?";
			this.getBfpDao().executeBySQL(sql, new Object[]{vo.getOldtenderEndTime(), propramme, version});
			String hql = "update PurchaseProgrammeVO set returnStandardTime=? where oid=?";
			this.getBfpDao().executeByHQL(hql, new Object[]{vo.getOldtenderEndTime(),propramme});
			// validTime is cleared both in the stored row and on the in-memory voucher.
			hql = "update TenderChangeTimeVO set validTime=? where oid=?";
			this.getBfpDao().executeByHQL(hql, new Object[]{null, vo.getOid()});
			vo.setValidTime(null);
		}
		super.unWriteValidate(valueObject);
	}

}
