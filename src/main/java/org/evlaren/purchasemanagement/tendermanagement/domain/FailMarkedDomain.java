/*
 * Guards and applies the fail-marked voucher for a purchase programme version. Saving requires at
 * least one status-3 out-marked voucher for that version and no status-3 decide-marked voucher for
 * the programme. Validating flags the version's first out-marked voucher as failed, sets its
 * status to 8 and unvalidates it through the OutMarkedContorl domain. Unvalidating clears that
 * flag and, when no other status-3 out-marked voucher exists for the programme, sets the status
 * back to 3 and revalidates it.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.FailMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;

public class FailMarkedDomain extends PHdVoucherDomain implements IFailMarkedDomain{

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
		FailMarkedVO vo = (FailMarkedVO) voucherVO;
		//发标没有生效
		String hql = "select count(*) from OutMarkedContorlVO where status=3 and purchaseProgramme.oid=? and version=?";
		List rs = getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion()});
		// A count of 0 means the version has no effective out-marked voucher, so the save is
		// refused.
		if(NumberUtils.getLong(rs.get(0))==0)
			throw new BfpException("当前版本发标未生效，不能操作，请核实！");
		//定标
		hql = "select count(*) from DecideMarkedVO where status=3 and purchaseProgramme.oid=?";
		rs = getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
		if(NumberUtils.getLong(rs.get(0))>0)
			throw new BfpException("招标编号:"+vo.getPurchaseProgramme().getVoucherID()+" 已定标，不能操作，请核实！");
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException{
		super.writeValidate(valueObject);
		FailMarkedVO vo = (FailMarkedVO) valueObject;
		//更新发标为废标
		String hql = "from OutMarkedContorlVO where purchaseProgramme.oid=? and version=?";
	    // Offset 0 and size 1 fetch at most one out-marked voucher of this version.
	    List rs = this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion()}
				, 0, 1);
		OutMarkedContorlVO ovo = CollectionUtils.isNotEmpty(rs) ? (OutMarkedContorlVO) rs.get(0) : null;
		if(ovo==null)
			return;
	    // The flag and status 8 are set on the object before unWriteValidate, so that call sees
	    // the new values.
	    ovo.setFailMarked(true);
	    ovo.setStatus((short)8);
	    this.getOutMarkedDomain().unWriteValidate(ovo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException{
		super.unWriteValidate(valueObject);
	    FailMarkedVO vo = (FailMarkedVO) valueObject;
	    //更新发标为非废标
		String hql = "from OutMarkedContorlVO where purchaseProgramme.oid=? and version=?";
	    List rs = this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion()}
				, 0, 1);
		OutMarkedContorlVO ovo = CollectionUtils.isNotEmpty(rs) ? (OutMarkedContorlVO) rs.get(0) : null;
		if(ovo==null)
			return;
	    ovo.setFailMarked(false);
	    //查找当前版本生效状态的发标数量,不包含本身
	    hql = "select count(*) from OutMarkedContorlVO where status=3 and purchaseProgramme.oid=? and oid<>?";
	    rs = getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),ovo.getOid()});
	    // An empty result is treated as a count of 0, which leads to revalidation.
	    long count = CollectionUtils.isNotEmpty(rs)?NumberUtils.getLong(rs.get(0)):0;
	    if (count==0){
	    	ovo.setStatus((short)3);
	    	this.getOutMarkedDomain().writeValidate(ovo);
	    }
	}
	
	private OutMarkedContorlDomain getOutMarkedDomain() throws BfpException {
        OutMarkedContorlDomain domain = (OutMarkedContorlDomain) this.getDomain("OutMarkedContorl");
        // The login number is copied over, so the called domain acts for the same user.
        domain.setLoginNo(getLoginNo());
        return domain;
    }
}
