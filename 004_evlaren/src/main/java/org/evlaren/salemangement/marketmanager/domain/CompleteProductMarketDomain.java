package org.evlaren.salemangement.marketmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketLineVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketVO;

/**
 * Saves market vouchers, requiring a competitor product and unique property types across lines.
 */
public class CompleteProductMarketDomain extends PHdVoucherDomain
		implements ICompleteProductMarketDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		CompleteProductMarketVO vo = (CompleteProductMarketVO)voucherVO;
		if (vo != null && vo.getCompleteProduct() != null) {
			Collection lines = vo.getCompleteProductMarketLine();
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					CompleteProductMarketLineVO line = (CompleteProductMarketLineVO)it.next();
					// A null property type would fail the lookup below, so it is rejected first.
					if (line.getPropertyType() == null) {
						throw new BfpException("明细行业态不能为空,请核实!");
					}
					// Collect all lines sharing this line's property type
					List temps = CollectionUtils.fetch(lines, new StringBuffer("'").
							append(line.getPropertyType().getOid()).append("'.equals(propertyType.oid)").toString());
					// The fetch includes the current line itself, so more than one match means a
					// real duplicate.
					if (temps.size() > 1) {
						throw new BfpException(new StringBuffer("明细行中【").
								append(line.getPropertyType()).
								append("】业态不能相同,请核实!").toString());
					}
				}
			}
		} else {
			// A voucher that is null or has no competitor product is never saved.
			throw new BfpException("竞品信息不能为空,请核实!");
		}
	}
}
