/*
 * Keeps a capital repayment voucher in step with the contract's arrival records. validate spreads
 * the repaid amount over records that still have a balance, raising each record's back amount.
 * beforeSave first rejects an amount above the contract's summed balance. When a saved voucher has
 * operation status 2, or a voucher is removed, the amount of the object stored under beforeObejct
 * is taken back off the records' back amounts.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutBackCapitalVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutToParagraphVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class BailoutBackCapitalDomain extends HdVoucherDomain implements
		IBailoutBackCapitalDomain {



	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		super.beforeSave(vo);
		checkSumBalance(vo);
	}


	/**
	 * 保存之后，判断是否作废
	 */
	@Override
	protected void afterSave(IBfpValueObject vo) throws BfpException {
		super.afterSave(vo);
		if(vo.getOprStatus()==2){
			delectBackAmount(vo);
		}
	}

	/**
	 * 老数据是作废的，原来数据是删除的和修改的
	 * 
	 * @param vo
	 * @throws BfpException
	 * @throws SysException
	 */
	private void delectBackAmount(IBfpValueObject vo) throws BfpException,
			SysException {
		// Without a stored prior object, nothing is reversed.
		BailoutBackCapitalVO bbcvo = (BailoutBackCapitalVO) vo.getAddInfo("beforeObejct");
		if (bbcvo != null) {
			BigDecimal bcvoAmount = bbcvo.getAmount() == null ? BigDecimal.ZERO
					: bbcvo.getAmount();

			// A positive amount is negated, so adding it to a record's back amount subtracts it.
			if (bcvoAmount.compareTo(BigDecimal.ZERO) == 1) {
				bcvoAmount = bcvoAmount.negate();// 返给前台应该加上的还款数据
			}
			BailoutToParagraphDomain baiToParDomain = getBailoutToDomain();

			// Records are walked in the order findToByCon returns for "desc". Records with no
			// positive back amount are skipped.
			List list = baiToParDomain.findToByCon(bbcvo.getBailoutContract(),
					"desc");

			if (list != null && !list.isEmpty()) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					BailoutToParagraphVO baiToPar = (BailoutToParagraphVO) iterator
							.next();
					BigDecimal backAmount = baiToPar.getBackAmount() == null ? BigDecimal.ZERO
							: baiToPar.getBackAmount();
					if (backAmount.compareTo(BigDecimal.ZERO) == 1) {

						bcvoAmount = backAmount.add(bcvoAmount);// 加

						// Example: reversing 150 over back amounts 100 then 80 gives -50, so the
						// first record is set to 0. Then 80 - 50 = 30 is stored and the loop
						// stops.
						if (bcvoAmount.compareTo(BigDecimal.ZERO) == -1) {
							// 退给的款之后，还有剩余，更新还款的金额，然后再次退款

							baiToPar.setBackAmount(BigDecimal.ZERO);

							getBfpDao().update(baiToPar);
						} else {
							

							baiToPar.setBackAmount(bcvoAmount);

							getBfpDao().update(baiToPar);

							break;
						}

					}

				}

			}

		}
	}

	/**
	 * 将本次还本金额依次分摊到未还清的到账记录上
	 * 
	 * @param voucherVO
	 */
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		BailoutBackCapitalVO bbcvo =  (BailoutBackCapitalVO) super.validate(voucherVO);
		BigDecimal bcvoAmount = bbcvo.getAmount();
		// Each visited record is updated at once, and the loop stops when the amount is used up.
		// Any amount still left after the last record stays unassigned.
		List list = getBailoutToParDomain(bbcvo);
		if (list != null && !list.isEmpty()) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				BailoutToParagraphVO bailto = (BailoutToParagraphVO) iterator
						.next();
				BigDecimal amount = bailto.getAmount() == null ? BigDecimal.ZERO
						: bailto.getAmount();
				BigDecimal backAmount = bailto.getBackAmount() == null ? BigDecimal.ZERO
						: bailto.getBackAmount();

				// Example: repaying 120 over a record of 100 with nothing back sets its back
				// amount to 100 and leaves 20. The next record, 50 with 10 back, has a balance of
				// 40, so its back amount becomes 30 and nothing is left.
				if (backAmount.compareTo(BigDecimal.ZERO) == 0) {

					if (amount.compareTo(bcvoAmount) == -1) {

						bailto.setBackAmount(amount);// 还款的金额直接还掉现有的借款金额

						bcvoAmount = bcvoAmount.subtract(amount);// 之后的未还金额

					} else {
						// 反之直接还款
						bailto.setBackAmount(bcvoAmount);

						bcvoAmount = BigDecimal.ZERO;// 之后的未还金额
					}

				} else {

					BigDecimal balance = amount.subtract(backAmount);

					if (balance.compareTo(bcvoAmount) == -1) {

						bailto.setBackAmount(amount);

						bcvoAmount = bcvoAmount.subtract(balance);

					} else {

						bailto.setBackAmount(backAmount.add(bcvoAmount));

						bcvoAmount = BigDecimal.ZERO;
					}

				}

				getBfpDao().update(bailto);
				if (bcvoAmount.compareTo(BigDecimal.ZERO) == 0) {
					break;
				}
			}
		}

		return bbcvo;
	}

	private List getBailoutToParDomain(BailoutBackCapitalVO bbcvo)
			throws BfpException {

		BailoutToParagraphDomain baiToParDomain = getBailoutToDomain();
		return (List) baiToParDomain.findBalanceByCon(bbcvo
				.getBailoutContract());
	}

	private List getBailoutToParCheck(BailoutBackCapitalVO bbcvo)
			throws BfpException {

		BailoutToParagraphDomain baiToParDomain = getBailoutToDomain();
		return (List) baiToParDomain.findBalanceByConCheck(bbcvo
				.getBailoutContract());
	}

	private BailoutToParagraphDomain getBailoutToDomain() throws BfpException {
		BailoutToParagraphDomain baiToParDomain = (BailoutToParagraphDomain) getDomain(new BailoutToParagraphVO()
				.getMClassCode());
		return baiToParDomain;
	}

	@Override
	public void checkSumBalance(IBfpValueObject vo) throws BfpException {
		BailoutBackCapitalVO bailOutBack =(BailoutBackCapitalVO) vo;
		if (bailOutBack != null ) {// 流水不为空
			// With no contract, no check is made. Otherwise, an empty result from
			// findBalanceByConCheck means the contract is fully repaid, and a summed balance below
			// the voucher amount is rejected.
			if (bailOutBack.getBailoutContract() != null) {// 合同不为空
				List baiToList = getBailoutToParCheck(bailOutBack);
				if (baiToList == null || baiToList.isEmpty()) {// 不存在到账金额记录
					throw new BfpException("该融资合同已经完成还本！");
				}
				BailoutToParagraphDomain baiToParDomain = getBailoutToDomain();
				BigDecimal sumBalance = baiToParDomain.sumBalance(baiToList);

				if (sumBalance.compareTo(bailOutBack.getAmount()) == -1) {// 可还余额小于本次还本金额
					throw new BfpException("本次还本金额超出现有合同的到款金额！");
				}
			}
		}	
	}

	@Override
	protected void beforeRemove(IBfpValueObject vo) throws BfpException {
		super.beforeRemove(vo);
		// Removal reverses the amount of the beforeObejct object, just as a save with status 2
		// does.
		delectBackAmount(vo);
	}

}
