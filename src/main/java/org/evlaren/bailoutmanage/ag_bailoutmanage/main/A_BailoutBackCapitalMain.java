/*
 * Saves a principal-repayment voucher only when its amount is strictly positive. Before a modify
 * or a remove, each affected value object is stored on itself under the "beforeObejct" add-info
 * key, so the object as it was before the change goes along with the request. Any other action is
 * passed to the inherited voucher handling.
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.evlaren.bailoutmanage.constant.BankGeneralVoucherMain;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutBackCapitalVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

public class A_BailoutBackCapitalMain extends BankGeneralVoucherMain implements IA_BailoutBackCapitalMain
{	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
	{
		BailoutBackCapitalVO bbcvo=(BailoutBackCapitalVO)valueObject;
		// compareTo returns 1 only for an amount above zero, so a null object or an amount of zero
		// or less raises the exception and nothing is saved.
		if(bbcvo!=null&&1==bbcvo.getAmount().compareTo(BigDecimal.ZERO))
			bbcvo=(BailoutBackCapitalVO)super.save(bbcvo);
		else
			throw new BfpException("还本金额必须大于0！");
		return bbcvo;
	}
	
	public void execAction(MAction action) throws BfpException
	{
		if(action.getCode().equals("modify"))
			this.modify();
		else if(action.getCode().equals("remove"))
		{
			List list=this.getCurrentValueObjects();
			for(Iterator it=list.iterator();it.hasNext();)
			{
				IBfpValueObject bfp=(IBfpValueObject)it.next();
				bfp.setAddInfo("beforeObejct", bfp);
			}
			this.remove(list);
		}
		else
			super.execAction(action);
	}
	
	protected void beforeModify(IBfpValueObject bvo) throws BfpException 
	{
		bvo.setAddInfo("beforeObejct", bvo);
		super.beforeModify(bvo);
	}
}
