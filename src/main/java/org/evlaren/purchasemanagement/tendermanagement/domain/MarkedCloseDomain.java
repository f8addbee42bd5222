/*
 * Gates and applies the closing of a tender programme. Before save, it requires the linked
 * PurchaseProgrammeVO to have status 3 in the database. On write, it sets that programme and its
 * source PurchaseProgrammeEditVO to 8, and on unwrite it puts both back to 3. Each hook runs the
 * superclass step first, then HQL through the shared DAO. updateTenderProvider separately sets the
 * signboard notice to 3 and copies the close record's purchase status onto that notice's purchase
 * plan.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.MarkedCloseVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeVO;

/**
 * 立标结案  Domain 实现
 * 
 * Comments: 立标结案  Domain 实现
 */
public class MarkedCloseDomain extends PHdVoucherDomain implements IMarkedCloseDomain {

	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		MarkedCloseVO vo=(MarkedCloseVO)voucherVO;
		String hql="select status from PurchaseProgrammeVO where oid=?";
		List rs=this.getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
		// The status is read from the stored row, not the VO, so only a programme saved as 3
		// passes.
		if(NumberUtils.getShort(rs.get(0)) != 3)
		{
			throw new BfpException("招标编号:"+vo.getPurchaseProgramme().getVoucherID()+" 未生效，不能操作，请核实！");
		}
	}

	public void writeValidate(IBfpValueObject valueObject)throws BfpException {
		super.writeValidate(valueObject);
		MarkedCloseVO vo=(MarkedCloseVO)valueObject;
		String hql="update PurchaseProgrammeVO set status=8 where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
		// Mirrors the update onto the loaded VO so later code sees 8 without a reload.
		vo.getPurchaseProgramme().setStatus((short) 8);
		// The edit record is matched through the programme's srcVoucherOid; if that is null, no
		// row changes.
		hql="update PurchaseProgrammeEditVO set status=8 where oid=(select srcVoucherOid from PurchaseProgrammeVO where oid=?)";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
	}

	public void unWriteValidate(IBfpValueObject valueObject)throws BfpException {
		super.unWriteValidate(valueObject);
		MarkedCloseVO vo=(MarkedCloseVO)valueObject;
		String hql="update PurchaseProgrammeVO set status=3 where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
		vo.getPurchaseProgramme().setStatus((short) 3);
		hql="update PurchaseProgrammeEditVO set status=3 where oid=(select srcVoucherOid from PurchaseProgrammeVO where oid=?)";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
	}

	public void updateTenderProvider(MarkedCloseVO mcvo) throws BfpException{
		// With no record or no signboard, nothing is updated.
		if(mcvo!=null&&mcvo.getSignboard()!=null)
		{
			TenderNoticeVO tnvo=mcvo.getSignboard();
			tnvo.setStatus((short) 3);//生效
			this.getBfpDao().update(tnvo);
			if(tnvo.getPurchasePlan()!=null)
			{
				PurchasePlanVO ppvo=tnvo.getPurchasePlan();
				//变更采购进度
				ppvo.setPurchaseStruts(Short.parseShort(mcvo.getPurchaseStatus()+""));
				this.getBfpDao().update(ppvo);
			}
			
		}
	}
}
