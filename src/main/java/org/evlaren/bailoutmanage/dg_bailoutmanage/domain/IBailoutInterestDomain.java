/*
 * Extends IHdVoucherDomain with findFirstByPar, which returns a collection for a given receipt
 * (BailoutToParagraphVO) and can throw BfpException.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.util.Collection;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutToParagraphVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IBailoutInterestDomain extends IHdVoucherDomain {

	public Collection findFirstByPar(BailoutToParagraphVO bailoutToParagraph)
			throws BfpException;
	
}
