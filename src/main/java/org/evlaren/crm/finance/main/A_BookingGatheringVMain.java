/*
 * Drives the booking gathering voucher edit screen. When the user picks a booking voucher,
 * bookChanged rebuilds the page and copies payer, amount, room and customer from it.
 * getExecActionResult then routes that action back to the input view. The booking-voucher prompt
 * is filtered by the voucher's project. Currency changes answer "N" or "F" for natural or foreign
 * display.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.finance.vo.BookingGatheringVVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class A_BookingGatheringVMain extends PGeneralVoucherMain 
	implements IA_BookingGatheringVMain 
{
	/**
	 * 刷新页面，以便形成新的元素列表，用户不做保存时的刷新操作
	 */
	private void freshPage() throws BfpException
	{
		//获取新的ui
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		//刷新操作列表
		this.addInitData("actionList", this.getCurrentMActionList(mui,null));
		//刷新ui
		this.addInitData("ui", mui);
		
		//设置页面可编辑
        this.setConstantData(this.getMClass());
 		//通用化细表排序、用户数据权限控制过滤
 		this.setPropertyMap(this.getMClass(), "oprValueObject");
 		//初始化部分数据
 		this.initialData();
		
		//设置可以保存
		this.setContinueSave();
	}
	
	/**
	 * 当预定凭证被修改时，带出来关联信息
	 */
	public void bookChanged() throws BfpException
	{
		//刷入新的页面元素
		this.freshPage();
		// The UI has already been rebuilt at this point, so the copied values show up in the
		// refreshed page.
		BookingGatheringVVO bg = (BookingGatheringVVO)this.getValueObject();
		BookingVoucherVO bv = bg.getBookingV();
		// Clearing the booking voucher leaves the fields copied earlier in place.
		if (bv == null)
		{
			return;
		}
		String name = bv.getCustomer().getName();//付款人
		bg.setPayer(name);
		//认购金额
		BigDecimal s = bv.getSubscription();
		// The amount collected defaults to the booking voucher's subscription amount.
		bg.setGatheringAmount(s);
		//房间
		RoomVO room = bv.getRoom();
		bg.setRoom(room);
		//客户
		CustomerVO cus = bv.getCustomer();
		bg.setCustomer(cus);
		
	}
	/**
	 * @see com.fennorex.ris.core.main.PGeneralVoucherMain#getExecActionResult(org.evlaren.metadata.core.MAction)
	 *
	 * 结合业务需求，定义作出的回复
	 */
	@Override
	public String getExecActionResult(MAction action)
	{
		String code = action.getCode();
		
		// Routing this action to "mntInput" returns the user to the input page instead of the
		// default result.
		if ( code.equals("bookChanged") )
		{
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	/**
	 * @see com.fennorex.ris.core.main.PGeneralVoucherMain#setQeruySchemeParam()
	 * 
	 * 定义在录入已知模式下参照中参数的处理，
	 */
	@Override
	public void setQeruySchemeParam()
			throws BfpException
	{
		this.setUiEvent(true);//表明是在ui调用服务
		//获取参照基本属性名
		String component = this.getParameter("component");
		//对于预定凭证进行选择参数,按项目过滤
		if ( component!= null &&component.equals("bookingV"))
		{
			Map params=new HashMap();
			params.put("project", this.getVO().getProject());//按项目过滤
			this.getBfpActivityContext().put("promptParam", params);
		}
		//作出简单答复，只是为了结束其服务 
		this.addInitData("returnValue","true");
	}
	/**
	 * 获取VO
	 * @return
	 */
	private BookingGatheringVVO getVO()
	{
		return (BookingGatheringVVO)this.getValueObject();
	}
	/**
	 * 当币种的变换还行，相应的显示元素进行变换
	 * @throws BfpException
	 */
	public void changeCurrency() throws BfpException
	{
		this.setUiEvent(true);
		StringBuffer result = new StringBuffer();
		BookingGatheringVVO vo = this.getVO();
		if ( vo !=null && vo.getCurrency() != null )
		{
			if ( vo.getCurrency().isNatural() )
			{
				// "N" tells the page to use the natural-currency layout; "F" selects the foreign
				// one.
				result.append("N");
			}
			else
			{
				result.append("F");
			}
		}
		else
		{
			// No voucher or no currency defaults to the natural layout.
			result.append("N");
		}
		this.addInitData("returnValue", result.toString());
		
	}
}
