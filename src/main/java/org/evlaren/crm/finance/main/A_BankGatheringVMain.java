/*
 * Handles UI events on the bank gathering voucher edit screen. Each change handler flags the call
 * as a UI event, reads the current voucher, and writes its answer to the page under "returnValue".
 * Currency, exchange rate and gathering amount changes recompute the natural amount through
 * calculateNaturalAmount. Choosing a bank loads that bank's accounts and stores the account
 * objects in the session under "bankAccounts". Save then reads and removes that entry, and accepts
 * the submitted account number only if it matches one of the stored accounts. For that check to
 * apply, changeBank has to run before save.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.PHdVoucherEditMain;
import com.fennorex.ris.util.HBigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.finance.vo.BankGatheringVVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

public class A_BankGatheringVMain extends PHdVoucherEditMain 
	implements IA_BankGatheringVMain
{
	/**
	 * 获取当前的银行收款凭证值对象
	 */
	private BankGatheringVVO getBankGatheringVVO() throws BfpException
	{
		return (BankGatheringVVO)this.getValueObject();
	}
	
	/**
	 * 获取控制器值对象对应的细表的属性名称
	 */
	public String getDetailProperty()
	{
		// Names the property on the voucher that holds its detail lines.
		return "bankGatheringVLine";
	}
	
	/**
	 * <p><b>Description:</b></p>
	 * 根据币种返回本位币或外币标识
	 * 
	 * @throws BfpException
	 */
	public void changeCurrency() throws BfpException
	{
		this.setUiEvent(true);
		
		// The answer is a marker telling the page which currency display to use: "NaturalCurrency"
		// or "ForeignCurrency".
		StringBuffer result = new StringBuffer();
		
		BankGatheringVVO vo = this.getBankGatheringVVO();
		
		if (vo != null
				&& vo.getCurrency() != null)
		{
			if (vo.getCurrency().isNatural())
			{
				result.append("NaturalCurrency");
			}
			else
			{
				result.append("ForeignCurrency");
			}
		}
		else
		{
			// With no voucher or no currency chosen yet, the page falls back to the
			// natural-currency display.
			result.append("NaturalCurrency");
		}
		
		this.addInitData("returnValue",result.toString());
	}
	
	/**
	 * <p><b>Description:</b></p>
	 * 汇率变化时重新计算并返回兑换金额
	 * 
	 * @throws BfpException
	 * 
	 */
	public void changeExchangeRate() throws BfpException
	{
		this.setUiEvent(true);
		
		StringBuffer result = new StringBuffer();
		
		BankGatheringVVO vo = this.getBankGatheringVVO();
		
		if (vo == null)
		{
			return;
		}
		
		// Recomputes the amount and writes it onto the voucher, so the value returned below is the
		// new one.
		this.calculateNaturalAmount();
		
		result.append(vo.getNaturalAmount().toString());
		
		this.addInitData("returnValue",result.toString());
	}

	/**
	 * <p><b>Description:</b></p>
	 * 收款金额变化时重新计算并返回兑换金额
	 * 
	 * @throws BfpException
	 * 
	 */
	public void changeGatheringAmount() throws BfpException
	{
		this.setUiEvent(true);
		
		BankGatheringVVO vo = this.getBankGatheringVVO();
		
		if (vo == null)
		{
			return;
		}
		
		StringBuffer result = new StringBuffer();
		
		if (vo.getGatheringAmount() == null)
		{
			// Replaces a blank amount with zero on the voucher itself, so it is stored as zero,
			// not only used as zero in the calculation.
			vo.setGatheringAmount(new BigDecimal(0));
		}
		
		this.calculateNaturalAmount();
		
		result.append(vo.getNaturalAmount().toString());
		
		this.addInitData("returnValue",result.toString());
	}
	
	/**
	 * <p><b>Description:</b></p>
	 * 计算凭证的兑换金额
	 * 
	 * @throws BfpException
	 */
	private void calculateNaturalAmount() throws BfpException
	{
		BankGatheringVVO vo = this.getBankGatheringVVO();
		if (vo != null)
		{
			if (vo.getCurrency() != null
					&& vo.getCurrency().isNatural())
			{
				// A natural currency forces the rate to 1 and overwrites any rate the user typed,
				// so the natural amount equals the gathering amount.
				vo.setExchangeRate(new BigDecimal(1));
			}
			
			// A missing rate counts as 0, so the natural amount comes out as 0 rather than
			// failing.
			BigDecimal exchangeRate = vo.getExchangeRate()==null?
					new BigDecimal(0):vo.getExchangeRate();
			
			// The result is gathering amount times rate, scaled to the naturalAmount property's
			// metadata scale. Example: 100 at rate 6.5 gives 650, rounded to that scale.
			vo.setNaturalAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(
					(vo.getGatheringAmount()==null?new BigDecimal(0):
						vo.getGatheringAmount()).multiply(exchangeRate),
		 				 	 	 vo,
		  						 "naturalAmount"));
		}
	}
	
	/**
	 * <p><b>Description:</b></p>
	 * 银行变化时返回该银行的账号列表及当前账号
	 * 
	 * @throws BfpException
	 *
	 */
	public void changeBank() throws BfpException
	{
		this.setUiEvent(true);
		
		StringBuffer result = new StringBuffer();
		
		BankGatheringVVO vo = this.getBankGatheringVVO();
		
		if (vo == null)
		{
			return;
		}
		
		// With no bank selected, nothing is written back to the page.
		if (vo.getBank() != null)
		{
			List accounts = this.getBankAccountList(vo.getBank());
			if (accounts != null
					&&accounts.size()>0)
			{
				for (int j=0;j<accounts.size();j++)
				{
					String account = (String)accounts.get(j);
					
					// Each account appears as "account#account", which supplies both the value and
					// the label of an option; entries are separated by commas.
					result.append(account).
					 	   append("#").append(account).
					 	   append(",");
				}
				
				if (result != null
						&&result.length() > 0)
				{
					result.substring(0,result.length()-1).toString();
				}
				
				// After "^" comes the voucher's current account, so the page can pre-select it in
				// the rebuilt list.
				result.append("^").append(vo.getBankAccount());
				
				this.addInitData("returnValue",result.toString());
			}
			else
			{
				// A bank without usable accounts leaves the page without a returnValue.
				return;
			}
		}
	}
	
	/**
	 * 获取银行下的有效账号列表，并将账号集合放入会话
	 * 
	 * @param bankVO
	 * @return
	 * @throws BfpException
	 */
	private List getBankAccountList(
			BankVO bankVO
			) throws BfpException
	{
		if (bankVO == null)
		{
			return null;
		}
		
		// A bank not yet flagged "allInfo" is reloaded in full by primary key, so its account
		// collection is available. The flag then prevents a second reload of the same object.
		if (bankVO.getAddInfo() == null
				|| bankVO.getAddInfo().get("allInfo") == null)
		{
			List paramList = new ArrayList();
			
			ServiceParam param = new ServiceParam();
			// findByPrimaryKey takes two string parameters in this order: the BankVO metadata
			// class code, then the bank's OID.
			param.setParam(new BankVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(bankVO.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			
			bankVO = (BankVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
			
			bankVO.getAddInfo().put("allInfo",Boolean.TRUE);
		}
		
		if (bankVO.getBankAccount() == null
				|| bankVO.getBankAccount().isEmpty())
		{
			return null;
		}
		else
		{
			// The full account objects are kept in the session for save to check against; only
			// their account numbers go back to the page.
			this.getSession().put("bankAccounts",bankVO.getBankAccount());
			
			List result = new ArrayList();
			
			for (Iterator it = bankVO.getBankAccount().iterator();it.hasNext();)
			{
				BankAccountVO bankAcctVO = (BankAccountVO)it.next();
				// Blank or null account numbers are left out of the list, but they are still
				// present in the session collection.
				if (bankAcctVO.getAccount() != null
						&& !bankAcctVO.getAccount().trim().equals(""))
				{
					result.add(bankAcctVO.getAccount());
				}
			}
			
			// Returns null, not an empty list, when every account was blank, so changeBank treats
			// this case like a bank with no accounts.
			return result.size()>0?result:null;
		}
	}
	
	/**
	 * 保存前校验用户选择的银行账号属于所选银行
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		BankGatheringVVO vo = (BankGatheringVVO)bfpValueObject;
		/*获取到用户选择的银行账号*/
		String bankAccountNo = this.getRequest().getParameter(
				"model.oprValueObject.bankAccount");
		/*获取到选择的银行*/
		BankVO bank = vo.getBank();
		
		Collection bankAccounts = (Collection)this.getSession().get("bankAccounts");
		// The session entry is removed before the check, so it serves one save only. A later save
		// without another bank change skips the check.
		this.getSession().remove("bankAccounts");
		
		if (bank != null
				&&bankAccounts!=null
				&&bankAccounts.size()!=0)
		{
			BankAccountVO bankAccount = null;
			boolean accountExist = false;
			for (Iterator it = bankAccounts.iterator();it.hasNext();)
			{
				bankAccount = (BankAccountVO)it.next();
				if (bankAccountNo != null
						&& bankAccountNo.equals(bankAccount.getAccount()))
				{
					accountExist = true;
					break;
				}
			}
			
			// A number that is not among the bank's accounts is not copied onto the voucher, which
			// keeps its bound value.
			if (accountExist)
			{
				vo.setBankAccount(
						bankAccountNo);
			}
		}
		
		vo = (BankGatheringVVO)super.save(vo);
		
		return vo;
	}
}
