/*
 * Keeps the purchase plan linked to a new tender file in step with the file's validation.
 * writeValidate sets the plan's purchaseStruts to 1, and unWriteValidate sets it to 4. Both do so
 * before delegating to the base class. findBiddingInfo looks for an effective evaluation approval,
 * first through the purchase plan and then through the plan's project. The submit overrides only
 * delegate, and beforeSave writes scaling back through its setter before the base pre-save.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.ExegeticMarkedAuditingVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileNewVO;

/**
 * 新的招标文件领域
 * 
 */
public class TenderFileNewDomain extends PVoucherWithAttachmentDomain implements
        ITenderFileNewDomain {
	/**
	 * The string matches the name of the findBiddingInfo method below.
	 */
	public static final String FINDBIDDINGINFO = "findBiddingInfo";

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

		TenderFileNewVO tfnvo = (TenderFileNewVO) valueObject;

		if (tfnvo.getPurchaseApply() != null) {
			PurchasePlanVO ppvo = tfnvo.getPurchaseApply();
			if (ppvo != null) {
				// Only the purchaseStruts column of the plan row is updated, by primary key. The
				// entity code comes from a fresh PurchasePlanVO instance.
				getBfpDao().updatePropertiesByPrimaryKey(
				        new PurchasePlanVO().getMClassValueObjectCode(),
				        new String[] { "purchaseStruts" },
				        new Object[] { (short) 1 }, ppvo.getOid());
			}
		}

		// The plan update runs before the base validation logic, not after it.
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {

		TenderFileNewVO tfnvo = (TenderFileNewVO) valueObject;

		// Unlike writeValidate, this path also tolerates a null value object.
		if (tfnvo != null && tfnvo.getPurchaseApply() != null) {
			PurchasePlanVO ppvo = tfnvo.getPurchaseApply();
			if (ppvo != null) {
				getBfpDao().updatePropertiesByPrimaryKey(
				        new PurchasePlanVO().getMClassValueObjectCode(),
				        new String[] { "purchaseStruts" },
				        new Object[] { (short) 4 }, ppvo.getOid());

			}
		}

		super.unWriteValidate(valueObject);
	}

	/**
	 * 查询招标文件对应的评定标信息
	 * 
	 * @param vo
	 * @return 已生效的评定标审批单，没有时为null
	 * @throws SysException
	 */
	public ExegeticMarkedAuditingVO findBiddingInfo(TenderFileNewVO vo) throws SysException {
		ExegeticMarkedAuditingVO exeVO = null;
		// getPurchaseApply() is dereferenced here, so it must not be null. A null or empty plan
		// oid skips both queries and returns null.
		if (vo.getPurchaseApply().getOid() != null && !("").equals(vo.getPurchaseApply().getOid())) {
			// Status 3 is written into the query text as a literal; only the plan oid is bound as
			// a parameter.
			String hql = " from ExegeticMarkedAuditingVO ex where ex.status = "
			        + 3 + " " + " and ex.tenderNoticeAuditing"
			        + ".purchasePlan.oid = ? ";
			List<ExegeticMarkedAuditingVO> list = getBfpDao().findByHQL(hql,
			        new Object[] { vo.getPurchaseApply().getOid() });
			if (list != null && !list.isEmpty()) {
				// If several approvals match, the first row returned is used.
				exeVO = list.get(0);
			} else {
				if (vo.getPurchaseApply() != null) {
					TenderAgentAppVO agentApp = null;
					// The fallback matches approvals through the tender agent application's
					// project, using the plan's project oid. getProject() must therefore be
					// non-null here.
					String hql1 = " from ExegeticMarkedAuditingVO ex where ex.status"
					        + " = " + 3 + " " + " and ex"
					        + ".tenderNoticeAuditing.tenderAgentApp.project.oid = ? ";
					List<ExegeticMarkedAuditingVO> list1 = getBfpDao().findByHQL(hql1,
					        new Object[] { vo.getPurchaseApply().getProject().getOid() });
					if (list1 != null && !list1.isEmpty()) {
						exeVO = list1.get(0);
					}
				}
			}

		}
		// Null when the oid is empty or when neither the plan query nor the project query finds a
		// row.
		return exeVO;
	}

	@Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		TenderFileNewVO tfnvo = (TenderFileNewVO) voucherVO;
		tfnvo.getScaling();
		// The current scaling value is passed back through its setter before the base pre-save
		// logic runs.
		tfnvo.setScaling(tfnvo.getScaling());
	    super.beforeSave(tfnvo);
    }
}
