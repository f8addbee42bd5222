/*
 * Controls a performance evaluation voucher with attachments, whose detail lines are under
 * "performEvaluateLine". A new voucher gets the current user's name as mapper. When the page
 * prompts for the contract code field, setQeruySchemeParam filters contracts by a party B name
 * equal to the chosen provider's name and stores that as "promptParam" in the activity context;
 * other fields go to the parent. getPactLeft looks up a contract by the code sent from the page
 * and returns party A's name.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.PerformEvaluateVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class PerformEvaluateMain extends VoucherWithAttachmentMain implements
		IPerformEvaluateMain
{

	public String getDetailProperty()
	{
		return "performEvaluateLine";
	}

	/**
	 * 创建值对象时，设置初始值
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		PerformEvaluateVO vo = (PerformEvaluateVO) super.createNewValueObject();
		vo.setMapper(this.getUser().getName());
		return vo;
	}

	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);
		String component = this.getParameter("component");
		// When there is no provider, an empty params map is still put as "promptParam".
		if (component != null && component.equals("pactCode"))// 获取合同编号
		{
			Map params = new HashMap();
			IBfpValueObject bvo = this.getValueObject();
			if (bvo instanceof PerformEvaluateVO)
			{
				if (((PerformEvaluateVO) bvo).getProvider() != null)// 查询合同条件：合同乙方名称等于供应商名称
				{
					params.put("partB.name", ((PerformEvaluateVO) bvo)
							.getProvider().getName());
				}
			}
			this.getBfpActivityContext().put("promptParam", params);
		}
		else
		// 调用父类
		{
			super.setQeruySchemeParam();
		}
		// The page receives "true" in both branches, including after the parent call.
		this.addInitData("returnValue", "true");
	}

	/**
	 * 根据合同编号获得合同甲方名称
	 * 
	 * @throws BfpException
	 */
	public void getPactLeft() throws BfpException
	{
		this.setUiEvent(true);
		String pactCode = this.getParameter("pactCode");
		if (pactCode == null || pactCode.length() <= 0)
		{
			return;
		}

		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		// 参数一：mclass,
		ServiceParam mclass = new ServiceParam();
		mclass.setParam(new ContractVO().getMClassValueObjectCode());
		mclass.setParamType(String.class);
		paramList.add(mclass);
		// 参数二：oid
		ServiceParam oid = new ServiceParam();
		// The pactCode request parameter is used as the oid in the primary-key lookup.
		oid.setParam(pactCode);
		oid.setParamType(String.class);
		paramList.add(oid);
		ContractVO cpmvo = null;
		try
		{
			cpmvo = (ContractVO) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
		} catch (Exception e)
		{
		}
		// Lookup errors are swallowed. A failed call, an unknown code or a contract without party
		// A all return with no returnValue.
		if (cpmvo == null || cpmvo.getPartA() == null)
		{
			return;
		}
		this.addInitData("returnValue",
				cpmvo.getPartA().getName());

	}
}
