/*
 * Runs the stored side of a contract stop application. Submitting sets the linked contract's
 * stopContract flag, and unsubmitting or cancelling clears it. When the application asks for
 * finance to be handled, validating locks the contract's payment plans, charges and deposits
 * through the ServiceComeGoBook domain. Cancelling, or unvalidating a voucher at status 3,
 * releases those same locks. Locks are released only if stopDealFinance still holds the value it
 * had at validation, because both sides test that flag.
 */
package org.evlaren.contractmanagement.contractstop.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractstop.vo.ContractStopApplyVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;

public class ContractStopApplyDomain extends PVoucherWithAttachmentDomain implements IContractStopApplyDomain {

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		if (voucherVO == null) {
			throw new IllegalArgumentException("the voucher value objcet must not be null!");
		} else if (voucherVO.getStatus() != 3) {
			throw new BfpException("操作记录不是\\'有效\\'状态，不能进行\\'反终止\\'操作！");
		}
		this.checkStatus(voucherVO);
		this.save(voucherVO);
		// updateStatus writes the stored status, and setStatus keeps the in-memory voucher
		// matching, so the returned object also reports 7.
		this.updateStatus(voucherVO, (short) 7);
		voucherVO.setStatus((short) 7);
		ContractStopApplyVO vo = (ContractStopApplyVO) voucherVO;
		// Requires a linked contract, because getContract() is dereferenced here without a null
		// check.
		this.getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(),
				new String[] { "stopContract" }, new Object[] { false }, vo.getContract().getOid());

		// Each of the three lists is fetched by its "contract" property. A null or empty list
		// skips its loop, so a contract with no deposits still has its plans and charges unlocked.
		if (vo.isStopDealFinance()) {
			// 如果处理财务
			List<ContractPaymentPlanVVO> plans = this.getBfpDao().findByProperty(
					new ContractPaymentPlanVVO().getMClassValueObjectCode(), "contract", vo.getContract());
			if (plans != null && !plans.isEmpty()) {
				for (ContractPaymentPlanVVO plan : plans) {
					((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).unLocking(plan);
				}
			}

			List<ContractChargeVO> charges = this.getBfpDao().findByProperty(
					new ContractChargeVO().getMClassValueObjectCode(), "contract", vo.getContract());
			if (charges != null && !charges.isEmpty()) {
				for (ContractChargeVO charge : charges) {
					((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).unLocking(charge);
				}
			}

			List<ContractDepositVVO> deposits = this.getBfpDao().findByProperty(
					new ContractDepositVVO().getMClassValueObjectCode(), "contract", vo.getContract());
			if (deposits != null && !deposits.isEmpty()) {
				for (ContractDepositVVO deposit : deposits) {
					((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).unLocking(deposit);
				}
			}
		}

		return voucherVO;
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		ContractStopApplyVO vo = (ContractStopApplyVO) valueObject;
		// The flag is set only when a contract is linked and the contract itself is at status 3.
		// Otherwise the flag is left alone, but the inherited submit still runs.
		if (vo.getContract() != null && vo.getContract().getStatus() == 3) {
			this.getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(),
					new String[] { "stopContract" }, new Object[] { true }, vo.getContract().getOid());
		}
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// Mirrors writeSubmit under the same contract-status test, so a contract whose status
		// changed since submission keeps its flag.
		ContractStopApplyVO vo = (ContractStopApplyVO) valueObject;
		if (vo.getContract() != null && vo.getContract().getStatus() == 3) {
			this.getBfpDao().updatePropertiesByPrimaryKey(new ContractVO().getMClassValueObjectCode(),
					new String[] { "stopContract" }, new Object[] { false }, vo.getContract().getOid());
		}

		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ContractStopApplyVO vo = (ContractStopApplyVO) valueObject;
		// Locking runs before the inherited validation. For example, a contract with two payment
		// plans, one charge and no deposits gets three locking calls.
		if (vo.isStopDealFinance()) {
			// 如果处理财务,则锁定
			List<ContractPaymentPlanVVO> plans = this.getBfpDao().findByProperty(
					new ContractPaymentPlanVVO().getMClassValueObjectCode(), "contract", vo.getContract());
			if (plans != null && !plans.isEmpty()) {
				for (ContractPaymentPlanVVO plan : plans) {
					((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).locking(plan);
				}
			}

			List<ContractChargeVO> charges = this.getBfpDao().findByProperty(
					new ContractChargeVO().getMClassValueObjectCode(), "contract", vo.getContract());
			if (charges != null && !charges.isEmpty()) {
				for (ContractChargeVO charge : charges) {
					((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).locking(charge);
				}
			}

			List<ContractDepositVVO> deposits = this.getBfpDao().findByProperty(
					new ContractDepositVVO().getMClassValueObjectCode(), "contract", vo.getContract());
			if (deposits != null && !deposits.isEmpty()) {
				for (ContractDepositVVO deposit : deposits) {
					((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).locking(deposit);
				}
			}
		}
		super.writeValidate(valueObject);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Only a voucher at status 3 has its locks released. Any other status goes straight to the
		// inherited unvalidate.
		if (valueObject.getStatus() == 3) {
			ContractStopApplyVO vo = (ContractStopApplyVO) valueObject;
			if (vo.isStopDealFinance()) {
				// 如果处理财务
				List<ContractPaymentPlanVVO> plans = this.getBfpDao().findByProperty(
						new ContractPaymentPlanVVO().getMClassValueObjectCode(), "contract", vo.getContract());
				if (plans != null && !plans.isEmpty()) {
					for (ContractPaymentPlanVVO plan : plans) {
						((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).unLocking(plan);
					}
				}

				List<ContractChargeVO> charges = this.getBfpDao().findByProperty(
						new ContractChargeVO().getMClassValueObjectCode(), "contract", vo.getContract());
				if (charges != null && !charges.isEmpty()) {
					for (ContractChargeVO charge : charges) {
						((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).unLocking(charge);
					}
				}

				List<ContractDepositVVO> deposits = this.getBfpDao().findByProperty(
						new ContractDepositVVO().getMClassValueObjectCode(), "contract", vo.getContract());
				if (deposits != null && !deposits.isEmpty()) {
					for (ContractDepositVVO deposit : deposits) {
						((ServiceComeGoBookDomain) this.getDomain("ServiceComeGoBook")).unLocking(deposit);
					}
				}
			}
		}
		super.unWriteValidate(valueObject);
	}

}
