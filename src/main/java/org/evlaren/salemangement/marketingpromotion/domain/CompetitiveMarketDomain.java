/*
 * Competitive-market voucher domain: in writeValidate it copies the price figures of the most
 * recent trace line onto the header, then runs the inherited checks. unWriteValidate only runs the
 * inherited checks.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.marketingpromotion.vo.CompetitiveMarketLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.CompetitiveMarketVO;

public class CompetitiveMarketDomain extends HdVoucherDomain implements
		ICompetitiveMarketDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		CompetitiveMarketVO vo = (CompetitiveMarketVO) valueObject;
		// The HQL orders lines by traceDate descending, so row 0 is the latest trace; single
		// quotes in the oid are doubled to keep the literal intact.
		String hql = new StringBuilder(" from CompetitiveMarketLineVO line where line.parent = '")
					.append(String.valueOf(vo.getOid()).replace("'", "''")).append("' order by line.traceDate desc ").toString();
		List<CompetitiveMarketLineVO> rs = this.getBfpDao().findByHQL(hql, new Object[0]);
		// With no lines, the header prices keep whatever values they already had.
		if(rs !=null && !rs.isEmpty()){
			CompetitiveMarketLineVO linevo = rs.get(0);
			vo.setLowerPrice(linevo.getLowerPrice());
			vo.setHighPrice(linevo.getHighPrice());
			vo.setAveragePrice(linevo.getAneragePrince());
		}
		// The copy happens before super.writeValidate, so the base checks see the updated prices.
		super.writeValidate(vo);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
