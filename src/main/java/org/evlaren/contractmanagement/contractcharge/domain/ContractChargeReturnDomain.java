/*
 * Handles refund vouchers against a contract charge and keeps the charge's shouldPayMent in line
 * with them. Two finders return refunds with status 3: one for a single charge, ordered by return
 * date, and one for every charge of a contract. Submitting a refund always locks its book entry.
 * Validating and unvalidating both unlock it and re-sum the charge's status 3 refunds directly
 * from the refund table. They then compare the charge money left after refunds with the amount
 * already received. Either they only rewrite shouldPayMent, or they cap it at the received amount
 * and insert or remove a book entry for the negative difference.
 */
package org.evlaren.contractmanagement.contractcharge.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeReturnVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 说明：合同收款退款对表
 *
 */
public class ContractChargeReturnDomain extends PVoucherWithAttachmentDomain
	implements IContractChargeReturnDomain {

	public static final String FINDALLCONTRACTCHARGERETURNLIST = "findAllContractChargeReturnList";
	public static final String FINDALLCHARGERETURNLIST = "findAllChargeReturnList";

	/**
	 * Matches refunds whose charge is the given voucher and whose status is 3, ordered on
	 * returnDate.
	 */
	public List<ContractChargeReturnVO> findAllContractChargeReturnList(ContractChargeVO contractcharge)
			throws BfpException {
		return getBfpDao()
				.findByProperties(new ContractChargeReturnVO().getMClassValueObjectCode(),
						new String[]{"charge", "status"},
						new Object[]{contractcharge, (short) 3}, null,
						new String[]{"returnDate"}, new short[]{1});
	}

	/**
	 * The contract id is bound as an HQL parameter. Results are ordered by charge id and then by
	 * refund id.
	 */
	public List<ContractChargeReturnVO> findAllChargeReturnList(ContractVO contract)
			throws BfpException {
		return getBfpDao()
				.findByHQL(" from ContractChargeReturnVO ContractChargeReturnVO where ContractChargeReturnVO.status = 3 "
						+"and ContractChargeReturnVO.charge.oid in (select ContractChargeVO.oid from ContractChargeVO "
						+"ContractChargeVO where ContractChargeVO.contract.oid = ? ) order by ContractChargeReturnVO.charge.oid,ContractChargeReturnVO.oid",
						new Object[]{contract.getOid()});
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// 收款锁定
		ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) super.getDomain("ServiceComeGoBook");
		domain.locking((IVoucherVO) valueObject);
		super.writeSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ContractChargeReturnVO returnVO = (ContractChargeReturnVO) valueObject;
		if (returnVO != null && returnVO.getCharge() != null) {
			// 收款解锁
			ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) super.getDomain("ServiceComeGoBook");
			domain.unLocking(returnVO);

			// 收款冲减
			BigDecimal chargeMoney = returnVO.getCharge().getChargeMoney();
			BigDecimal returnedMoney = new BigDecimal(0);
			// The query sums the status 3 refunds for this charge. When there are no such rows,
			// SUM yields null and returnedMoney stays 0.
			List<List<BigDecimal>> rs = getBfpDao().findBySQL(
				"SELECT SUM(FRETURNMONEY) FROM dbo.TCONTRACTCHARGERETURN WHERE FCHARGE = "
				+sqlLiteral(returnVO.getCharge().getOid())+" AND fStatus = '3'");
			if (rs != null && rs.get(0).get(0) != null) {
				returnedMoney = rs.get(0).get(0);
			}
			BigDecimal returnMoney = returnVO.getReturnMoney();
			BigDecimal receivedMoney = domain.findHavePaymentWithoutDetail(returnVO.getCharge());
			BigDecimal shouldPayMent = new BigDecimal(0);
			// Worked example: charge 1000, earlier refunds 200, this refund 100, received 600.
			// Since 700 >= 600, shouldPayMent becomes 700. If 800 had been received, the charge's
			// shouldPayMent would be set to 800 and this refund would carry 700 - 800 = -100 into
			// a new book entry.
			if (chargeMoney.subtract(returnedMoney).subtract(returnMoney).compareTo(receivedMoney) >= 0) {
				shouldPayMent = chargeMoney.subtract(returnedMoney).subtract(returnMoney);
				domain.updateProperties(new ContractChargeVO().getMClassCode(),
					returnVO.getCharge().getOid(), null, new String[]{"shouldPayMent"},
					new Object[]{shouldPayMent});
			} else {
				domain.updateProperties(new ContractChargeVO().getMClassCode(),
					returnVO.getCharge().getOid(), null, new String[]{"shouldPayMent"},
					new Object[]{receivedMoney});
				// 收款生成
				shouldPayMent = chargeMoney.subtract(returnedMoney).subtract(returnMoney).subtract(receivedMoney);
				returnVO.setShouldPayMent(shouldPayMent);
				// 设置科目
				CmpAndProAccountLineVO sub1 = returnVO.getCompanySubject();
				if (sub1 != null) {
					returnVO.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
					returnVO.setSubjectEntityOId(sub1.getOid());
				} else {
					ProjectAccountLineVO sub2 = returnVO.getProjectSubject();
					if (sub2 != null) {
						returnVO.setSubjectEntityMetaValue("ProjectAccountLineVO");
						returnVO.setSubjectEntityOId(sub2.getOid());
					}
				}
				domain.insertComeGoAfterValidate(returnVO);
			}
		}
		super.writeValidate(valueObject);
	}

	/**
	 * Quotes and escapes the charge id by doubling inner quotes. A null id becomes 'null'.
	 */
	private static String sqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		ContractChargeReturnVO returnVO = (ContractChargeReturnVO) valueObject;
		if (returnVO != null && returnVO.getCharge() != null) {
			// 收款解锁
			ServiceComeGoBookDomain domain = (ServiceComeGoBookDomain) super.getDomain("ServiceComeGoBook");
			domain.unLocking(returnVO);

			// 收款冲减
			BigDecimal chargeMoney = returnVO.getCharge().getChargeMoney();
			BigDecimal returnedMoney = new BigDecimal(0);
			List<List<BigDecimal>> rs = getBfpDao().findBySQL(
				"SELECT SUM(FRETURNMONEY) FROM dbo.TCONTRACTCHARGERETURN WHERE FCHARGE = "
				+sqlLiteral(returnVO.getCharge().getOid())+" AND fStatus = '3'");
			if (rs != null && rs.get(0).get(0) != null) {
				returnedMoney = rs.get(0).get(0);
			}
			BigDecimal returnMoney = returnVO.getReturnMoney();
			BigDecimal receivedMoney = domain.findHavePaymentWithoutDetail(returnVO.getCharge());
			BigDecimal shouldPayMent = new BigDecimal(0);
			// Same test as in writeValidate, but the first branch adds this refund back instead of
			// subtracting it. With charge 1000, refunds 200, this refund 100 and received 600,
			// shouldPayMent becomes 900.
			if (chargeMoney.subtract(returnedMoney).subtract(returnMoney).compareTo(receivedMoney) >= 0) {
				shouldPayMent = chargeMoney.subtract(returnedMoney).add(returnMoney);
				domain.updateProperties(new ContractChargeVO().getMClassCode(),
					returnVO.getCharge().getOid(), null, new String[]{"shouldPayMent"},
					new Object[]{shouldPayMent});
			} else {
				domain.updateProperties(new ContractChargeVO().getMClassCode(),
					returnVO.getCharge().getOid(), null, new String[]{"shouldPayMent"},
					new Object[]{receivedMoney});
				// 收款删除
				shouldPayMent = chargeMoney.subtract(returnedMoney).subtract(returnMoney).subtract(receivedMoney);
				returnVO.setShouldPayMent(shouldPayMent);
				// 设置科目
				CmpAndProAccountLineVO sub1 = returnVO.getCompanySubject();
				if (sub1 != null) {
					returnVO.setSubjectEntityMetaValue("CmpAndProAccountLineVO");
					returnVO.setSubjectEntityOId(sub1.getOid());
				} else {
					ProjectAccountLineVO sub2 = returnVO.getProjectSubject();
					if (sub2 != null) {
						returnVO.setSubjectEntityMetaValue("ProjectAccountLineVO");
						returnVO.setSubjectEntityOId(sub2.getOid());
					}
				}
				// Entries are removed by voucher, which undoes the entry inserted for this refund
				// in writeValidate.
				domain.comeGoRemoveByVoucher(returnVO);
			}
		}
		super.unWriteValidate(valueObject);
	}
}
