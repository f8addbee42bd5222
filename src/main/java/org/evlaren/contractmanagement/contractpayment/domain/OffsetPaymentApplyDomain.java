/*
 * Checks an offset payment application before save. The header's offset money must equal the sum
 * of its contract offset lines, and separately the sum of its room lines; null lines, null amounts
 * and rows marked deleted are skipped. The base voucher pre-save logic runs only when both checks
 * pass, and the other overrides delegate unchanged.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractpayment.vo.OffsetPaymentApplyLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.OffsetPaymentApplyVO;
import org.evlaren.contractmanagement.contractpayment.vo.OffsetRoomPaymentApplyLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

/**
 *  系统:
 * 功能:OffsetPaymentApplyDomain
 * 模块:  合同管理 抵付款申请  (OffsetPaymentApply)
 * 
 */

public class OffsetPaymentApplyDomain extends PHdVoucherDomain implements IOffsetPaymentApplyDomain{

	@Override
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		super.beforeSave(valueObject);
	}
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// A null voucher skips both checks and goes straight to the base beforeSave.
		OffsetPaymentApplyVO vo =(OffsetPaymentApplyVO)voucherVO;
		if(vo!=null){
			BigDecimal offsetMoney = vo.getOffsetMoney();
			//判断抵付申请主表行和抵付明细行中金额 总和一致，防止上层业务操作漏洞，null报错
			BigDecimal sumOffsetPaymentApply=BigDecimal.ZERO;
			if(vo.getOffsetPaymentApplyLine()!=null&&!vo.getOffsetPaymentApplyLine().isEmpty()){
				Collection <OffsetPaymentApplyLineVO> coll=vo.getOffsetPaymentApplyLine();
				for(OffsetPaymentApplyLineVO line:coll){
					// 3 表示已删除的行
					if(line!=null&&line.getOprStatus()!=3  && line.getOffsetAmount()!=null)
					sumOffsetPaymentApply=sumOffsetPaymentApply.add(line.getOffsetAmount());
				}
			}
			if(offsetMoney.compareTo(sumOffsetPaymentApply)!=0){
				throw new BfpException("抵付申请的本次抵付金额不等于抵付合同明细中本次抵付金额合计，请核实！");
			}
			//判断抵付申请主表行和抵付房源明细行中金额 总和一致，防止上层业务操作漏洞，null报错
			BigDecimal sumOffsetRoomPaymentApply=BigDecimal.ZERO;
			if(vo.getOffsetRoomPaymentApplyLine()!=null&&!vo.getOffsetRoomPaymentApplyLine().isEmpty()){
				Collection<OffsetRoomPaymentApplyLineVO> coll=vo.getOffsetRoomPaymentApplyLine();
				for(OffsetRoomPaymentApplyLineVO line:coll){
					if(line!=null&&line.getOprStatus()!=3 &&line.getOffsetAmount()!=null)
					sumOffsetRoomPaymentApply=sumOffsetRoomPaymentApply.add(line.getOffsetAmount());
				}
			}
			// Compared with the same header amount, so the room lines must reach that total on
			// their own, independent of the contract lines.
			if(offsetMoney.compareTo(sumOffsetRoomPaymentApply)!=0){
				throw new BfpException("抵付申请的本次抵付金额不等于抵付明细中抵付金额合计，请核实！");
			}
		}
		// Runs last, so a mismatch throws before any base pre-save work.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Like the other overrides below, this passes straight to PHdVoucherDomain with no added
	 * logic.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		return super.tempSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		return super.save(valueObject);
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
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}
	
	
}
