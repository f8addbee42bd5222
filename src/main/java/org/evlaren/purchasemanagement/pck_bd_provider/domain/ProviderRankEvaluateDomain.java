/*
 * Handles supplier rank evaluation vouchers. Validation copies each line's new level and score
 * onto the linked ProviderDirectoryVO. Reversing validation writes each line's old level and old
 * score back. The remaining overrides delegate to the parent, and every directory update is made
 * before the parent hook runs.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRankEvaluateLineVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRankEvaluateVO;

/**
 * 供方等级评定
 */
public class ProviderRankEvaluateDomain extends HdVoucherDomain implements IProviderRankEvaluateDomain {

	/**
	 * The cast fails with ClassCastException for any other value type before the parent save runs.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) valueObject;
		return super.save(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	/**
	 * For each line with a provider, writes suppliersLevel and score by primary key straight onto
	 * that ProviderDirectoryVO. An empty or null line collection skips the updates.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) valueObject;
		Collection c = vo.getProviderRankEvaluateLine();
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProviderRankEvaluateLineVO line = (ProviderRankEvaluateLineVO) it.next();
				if (line.getProvider() != null) {
					this.getBfpDao().updatePropertiesByPrimaryKey("ProviderDirectoryVO", new String[] { "suppliersLevel", "score" },
							new Object[] { line.getNewLevel(), line.getScore() }, line.getProvider().getOid());
				}
			}
		}
		super.writeValidate(valueObject);
	}

	/**
	 * Mirrors writeValidate using oldLevel and oldScore, so validating and then reversing leaves
	 * the directory with the values recorded on the lines.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		ProviderRankEvaluateVO vo = (ProviderRankEvaluateVO) valueObject;
		Collection c = vo.getProviderRankEvaluateLine();
		if (c != null && !c.isEmpty()) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				ProviderRankEvaluateLineVO line = (ProviderRankEvaluateLineVO) it.next();
				if (line.getProvider() != null) {
					this.getBfpDao().updatePropertiesByPrimaryKey("ProviderDirectoryVO", new String[] { "suppliersLevel", "score" },
							new Object[] { line.getOldLevel(), line.getOldScore() }, line.getProvider().getOid());
				}
			}
		}
		super.unWriteValidate(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

}
