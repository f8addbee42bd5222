/*
 * Manages pay-interest vouchers against a contract's interest records. beforeSave prunes and marks
 * the voucher's lines and requires at least one paying line. writeValidate and unWriteValidate
 * then rebuild actualToDate on every interest record of the contract with a bulk HQL update that
 * counts lines with thisPay true. Both updates reach the records through
 * bailoutTo.bailoutContract, so the voucher must carry a contract with an oid.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutInterestVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutPayInterestLineVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutPayInterestVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class BailoutPayInterestDomain extends HdVoucherDomain implements
		IBailoutPayInterestDomain {

	/**
	 * Loads the contract's status-3 interest records, matching the contract entity through the
	 * positional parameter, with no ordering.
	 */
	public List<BailoutInterestVO> findInterestByCon(BailoutContractVO bailoutContract)throws SysException {
		String hql = "from BailoutInterestVO where bailoutContract=? and status=3";
		List<BailoutInterestVO> list = this.getBfpDao().findByHQL(hql, new Object[]{bailoutContract});
		return list;
	}
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		BailoutPayInterestVO vo=(BailoutPayInterestVO)voucherVO;
		// haspay ends true only if a kept line has an oprStatus other than 3; a null line
		// collection leaves it false, so the save is refused.
		boolean haspay=false;
		if (vo.getBailoutPayInterestLine() != null) {
			Iterator<BailoutPayInterestLineVO> it = vo.getBailoutPayInterestLine().iterator();
			while(it.hasNext()){
				BailoutPayInterestLineVO line=it.next();
				// An unpaid line at oprStatus 1 is dropped through the iterator, and any other
				// unpaid line is set to 3 so it never counts as paying. Example: unpaid lines at 1
				// and 2 plus a paying one at 1 leave two lines, and only the paying one sets
				// haspay.
				if(line.isThisPay()==false){
					if(line.getOprStatus()==1){
						it.remove();
						continue;
					}
					line.setOprStatus((short)3);
				}
				if(line.getOprStatus()!=3){
					haspay=true;
				}
			}
		}
		if(haspay==false){
			throw new BfpException("付息行不能为空！");
		}
	}
	
	
	/**
	 * After the base check, recounts actualToDate for every interest record of the contract as the
	 * number of lines with thisPay true on status-3 vouchers or on this voucher.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {

		super.writeValidate(valueObject);
		BailoutPayInterestVO vo=(BailoutPayInterestVO)valueObject;
		// Only lines of status-3 vouchers on the contract are counted, plus this voucher's own lines.
		String hql="update BailoutInterestVO vo set vo.actualToDate=(select count(pline.oid) from BailoutPayInterestLineVO pline where pline.bailoutInterest=vo.oid and pline.thisPay=true and (pline.parent.status=? or pline.parent.oid=?)) where vo.oid in(select ivo.oid from BailoutInterestVO ivo where ivo.bailoutTo.bailoutContract.oid=?)";
		getBfpDao().executeByHQL(hql, new Object[]{(short)3,vo.getOid(),vo.getBailoutContract().getOid()});
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {

		super.unWriteValidate(valueObject);
		BailoutPayInterestVO vo=(BailoutPayInterestVO)valueObject;
		// When this voucher's oprStatus is 3, its own lines are left out by oid; otherwise the
		// count takes the lines of every status-3 voucher. Example: a record paid on voucher X and
		// on this voucher, both status 3, gets 1 in the first branch and 2 in the second.
		if(valueObject.getOprStatus()==3){
			String hql="update BailoutInterestVO vo set vo.actualToDate=(";
			hql+="select count(pline.oid) from BailoutPayInterestLineVO pline where pline.bailoutInterest=vo.oid and pline.thisPay=true ";
			hql+="and pline.parent.status=? and pline.parent.oid<>?";
			hql+=") where vo.oid in(select ivo.oid from BailoutInterestVO ivo where ivo.bailoutTo.bailoutContract.oid=?)";
			getBfpDao().executeByHQL(hql, new Object[]{(short)3,vo.getOid(),vo.getBailoutContract().getOid()});
		}else{
			String hql="update BailoutInterestVO vo set vo.actualToDate=(";
			hql+="select count(pline.oid) from BailoutPayInterestLineVO pline where pline.bailoutInterest=vo.oid and pline.thisPay=true ";
			hql+="and pline.parent.status=?";
			hql+=") where vo.oid in(select ivo.oid from BailoutInterestVO ivo where ivo.bailoutTo.bailoutContract.oid=?)";
			getBfpDao().executeByHQL(hql, new Object[]{(short)3,vo.getBailoutContract().getOid()});
		}
	}

}
