/*
 * Drives the lotto gathering voucher edit screen. Save is guarded so that a negative gathering
 * amount is rejected before the parent class saves. Picking a lotto voucher through lottoChanged
 * rebuilds the page and copies payer, customer and amount from it. getExecActionResult routes that
 * action back to the input view. The lotto-voucher prompt is filtered by project, and currency
 * changes answer "N" or "F".
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.finance.vo.LottoGatheringVVO;
import org.evlaren.crm.sale.vo.LottoVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_LottoGatheringVMain extends PGeneralVoucherMain implements
	IA_LottoGatheringVMain 
{
	@Override
	public String getExecActionResult(MAction action)
	{
		String code = action.getCode();

		// Sends the lottoChanged action back to the "mntInput" input page.
		if (code.equals("lottoChanged"))
		{
			return "mntInput";
		}

		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException
	{
		// 验证不能为负数的验证处理
		if ("save".equals(action.getCode()))
		{
			// The check runs before super.execAction, so a negative amount throws and nothing is
			// saved; every other action passes straight through.
			if (!this.valiDate())
			{
				throw new BfpException("收款金额不能小于0");
			}
			super.execAction(action);
		} else
		{
			super.execAction(action);
		}
	}

	private boolean valiDate() throws BfpException
	{
		LottoGatheringVVO lvvo = null;
		// Uses the current value object when the edit value object is absent.
		if (this.getValueObject() != null)
		{
			lvvo = (LottoGatheringVVO) this.getValueObject();
		} else
		{
			lvvo = (LottoGatheringVVO) this.getCurrentValueObject();
		}
		// Only a negative amount fails: zero passes, and -0.01 gives signum -1 and is rejected.
		if (lvvo.getGatheringAmount().signum() < 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * 刷新页面，以便形成新的元素列表，用户不做保存时的刷新操作
	 */
	private void freshPage() throws BfpException
	{
		// 获取新的ui
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 刷新操作列表
		this.addInitData("actionList", this.getCurrentMActionList(mui,
				null));
		// 刷新ui
		this.addInitData("ui", mui);

		// 设置页面可编辑
		this.setConstantData(this.getMClass());
		// 通用化细表排序、用户数据权限控制过滤
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		// 初始化部分数据
		this.initialData();

		// 设置可以保存
		this.setContinueSave();
	}

	/**
	 * 当乐透凭证被修改时，带出来关联信息
	 */
	public void lottoChanged() throws BfpException
	{
		// 刷入新的页面元素
		this.freshPage();
		// The page is refreshed before the copy so the rebuilt form shows the new values.
		LottoGatheringVVO lg = (LottoGatheringVVO) this.getValueObject();
		LottoVoucherVO lv = lg.getLottoVoucher();
		// With no lotto voucher selected, the fields copied earlier stay as they were.
		if (lv == null)
		{
			return;
		}
		String name = lv.getCustomer().getName();// 付款人
		lg.setPayer(name);// 设置付款人
		lg.setCustomer(lv.getCustomer());
		// 收款金额
		BigDecimal s = lv.getAmount();
		// The gathering amount takes the lotto voucher's amount, and may later be edited subject
		// to the save check.
		lg.setGatheringAmount(s);

	}

	/**
	 * @see com.fennorex.ris.core.main.PGeneralVoucherMain#setQeruySchemeParam()
	 * 
	 * 定义在录入已知模式下参照中参数的处理，
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);// 表明是在ui调用服务
		// 获取参照基本属性名
		String component = this.getParameter("component");
		// 对于乐透凭证进行选择参数
		if (component != null && component.equals("lottoVoucher"))
		{
			Map params = new HashMap();
			params.put("project", this.getVO().getProject());// 按项目过滤
			this.getBfpActivityContext().put("promptParam", params);
		}
		// 作出简单答复，只是为了结束其服务
		this.addInitData("returnValue", "true");
	}

	// 获取vo
	private LottoGatheringVVO getVO()
	{
		return (LottoGatheringVVO) this.getValueObject();
	}

	/**
	 * 当币种的变换还行，相应的显示元素进行变换
	 * 
	 * @throws BfpException
	 */
	public void changeCurrency() throws BfpException
	{
		this.setUiEvent(true);
		StringBuffer result = new StringBuffer();
		LottoGatheringVVO vo = this.getVO();
		// Answers "N" for natural currency or for no currency chosen, and "F" for a foreign
		// currency.
		if (vo != null && vo.getCurrency() != null)
		{
			if (vo.getCurrency().isNatural())
			{
				result.append("N");
			} else
			{
				result.append("F");
			}
		} else
		{
			result.append("N");
		}
		this.addInitData("returnValue", result.toString());
	}

}
