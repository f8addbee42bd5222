/*
 * Guards the saving of online bid evaluation results and records when they are completed. tempSave
 * and beforeSave both run the PurchaseSettingUtil fail-mark, version and node checks. beforeSave
 * also reads the status of the matching ExegeticMarkedVO and, for business evaluations, requires
 * every line to have a positive score. writeValidate and unWriteValidate set and clear
 * completeTime, both in the database and on the object passed in.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineVO;

/**
 * 在线标评结果 领域
 *
 */
public class TenderExegeticOnlineDomain extends PHdVoucherDomain implements
        ITenderExegeticOnlineDomain {

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
	        throws BfpException {
		// The base temporary save runs first and its return value replaces the argument, so the
		// three checks see the object the base returned.
		valueObject = super.tempSave(valueObject);
		PurchaseSettingUtil.getInstance().checkFailMarked(valueObject);
		PurchaseSettingUtil.getInstance().checkVersion(valueObject);
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		return valueObject;
	}

	@Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
	    super.beforeSave(voucherVO);
		PurchaseSettingUtil.getInstance().checkFailMarked(voucherVO);
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);

		// 检查评标结果是否可编辑
		TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) voucherVO;
		// The three positional parameters are bound in order: programme oid, version as Integer
		// and evaluation type as Short.
		String hql = "select status from ExegeticMarkedVO where purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		List rs = getBfpDao().findByHQL(hql, new Object[] { vo.getPurchaseProgramme().getOid(),
		        Integer.valueOf(vo.getVersion()), Short.valueOf(vo.getTenderExegeticType()) });
		// Only the first row is used; with no row the status defaults to 0, which passes all three
		// checks below.
		short status = NumberUtils.getShort(CollectionUtils.isNotEmpty(rs) ? rs.get(0) : Integer.valueOf(0));
		// Type 1 gives the prefix 技术 (technical); any other type gives 商务 (business).
		String name = vo.getTenderExegeticType() == 1 ? "技术"
		        : "商务";
		if (status == 2) {
			throw new BfpException(name + "评标结果已经提交审批，不能操作，请核实！");
		} else if (status == 3) {
			throw new BfpException(name + "评标结果已经生效，不能操作，请核实！");
		} else if (status == 8) {
			throw new BfpException(name + "评标结果已经关闭，不能操作，请核实！");
		}

		// 商务评标分数必须大于0分
		short evaluationMethod = (vo.getEvaluationMethod() != null ? vo.getEvaluationMethod()
		        .getType() : (short) 2);
		// A null evaluation method counts as method 2. So the score rule applies to business
		// evaluations (type 2) whenever the method is 2 or missing.
		if (evaluationMethod == 2
		        && vo.getTenderExegeticType() == 2) {
			for (TenderExegeticOnlineLineVO line : vo.getTenderExegeticOnlineLine()) {
				// Lines whose oprStatus is 3 are left out of the score check.
				if (line.getOprStatus() == 3) {
					continue;
				}
				// Null, zero and negative scores are rejected; for example 0 or -5 throws, while
				// 0.5 passes.
				if (NumberUtils.isNullOrZero(line.getScore())
				        || NumberUtils.lessZero(line.getScore())) {
					throw new BfpException(name + "商务标评分必须大于0分，请核实！");
				}
			}
		}

	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		// 保存完成时间
		TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) valueObject;
		// The same timestamp goes to the VO and to the database row, so the two match.
		Timestamp t = new Timestamp(System.currentTimeMillis());
		vo.setCompleteTime(t);
		getBfpDao().executeByHQL("update TenderExegeticOnlineVO set completeTime=? where oid=?",
		        new Object[] { t, vo.getOid() });
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		// 清除完成时间
		TenderExegeticOnlineVO vo = (TenderExegeticOnlineVO) valueObject;
		// The database row is cleared before the in-memory VO; if the update throws, the VO keeps
		// its old time.
		getBfpDao().executeByHQL("update TenderExegeticOnlineVO set completeTime=? where oid=?",
		        new Object[] { null, vo.getOid() });
		vo.setCompleteTime(null);
	}

}
