/*
 * Receipt voucher domain contract exposing findBalanceByCon, through which callers get a
 * contract's status-3 receipts whose balance is not zero.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.util.Collection;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IBailoutToParagraphDomain extends IGeneralVoucherDomain {

   public Collection findBalanceByCon(BailoutContractVO bailoutContract)throws BfpException;
  
   
}
