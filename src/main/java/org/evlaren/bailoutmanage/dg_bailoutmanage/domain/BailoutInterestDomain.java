/*
 * Looks up the interest vouchers linked to one arrival record.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.util.Collection;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutToParagraphVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;

public class BailoutInterestDomain extends HdVoucherDomain implements
		IBailoutInterestDomain {


	@Override
	public Collection findFirstByPar(BailoutToParagraphVO bailoutToParagraph)
			throws BfpException {
		// Matches vouchers whose bailoutTo is the given record and whose status is 3; the record
		// is bound as the single positional parameter.
		String hql = "from BailoutInterestVO where bailoutTo=? " + "and status=3";
		return this.getBfpDao().findByHQL(hql, new Object[]{bailoutToParagraph });
				
	}

	
    
}
