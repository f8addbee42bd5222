/*
 * Drives the sale bill edit screen. When a bill is opened for modify or its room changes,
 * getXInformation looks up the room's subscription. It then places the subscription, the total
 * paid on its lines, and per-type bill totals for the room into request attributes for the page.
 * Service calls go through getData, which wraps one value object as the only parameter. The room
 * prompt is filtered by the bill's project.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.finance.vo.SaleBillVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class A_SaleBillMain extends PGeneralVoucherMain implements
	IA_SaleBillMain 
{
	/**
	 * @see com.fennorex.ris.core.main.PGeneralVoucherMain#execAction(org.evlaren.metadata.core.MAction)
	 */
	@Override
	public void execAction(MAction action) throws BfpException 
	{
		String code = action.getCode();
	
		if ( code.equals("modify") )
		{
			// The parent action loads the bill first, so getXInformation can read its room.
			super.execAction(action);
			this.getXInformation();
		}
		else
		{
			super.execAction(action);
		}
		
		
	}
	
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
	 * 当房间被选择时，关联信息被带出
	 * @throws BfpException
	 */
	public void roomChanged() throws BfpException
	{
		//刷入新的页面元素
		this.freshPage();
		// Called after the page refresh so the related data is attached to the rebuilt form.
		this.getXInformation();
		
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
		
		// Routes roomChanged back to the "mntInput" input page.
		if ( code.equals("roomChanged") )
		{
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	
	
	
	/**
     * <p><b>Description:</b></p>
	 * 通过房间获取到指定的合同
	 * 
	 * @param targetService
	 * @param room
	 * @return
	 * @throws BfpException
     */
	private IBfpValueObject getContractByRoom(
			final String targetService,
			final RoomVO room)
		throws BfpException
	{
		Collection contracts = null;
		IBfpValueObject vo = null;//合同值对象
		
    	// Only the first element of the service's collection is used, so the result depends on the
    	// order the service returns.
    	contracts = this.getData(targetService,room);
    	if (contracts!=null&&contracts.size()>0)
    	{
    		for(Iterator it= contracts.iterator();it.hasNext();)
    		{
    			vo = (IBfpValueObject)it.next();
    			break;
    		}
    	}
    	else
    	{
    		// A null or empty result means no contract for the room.
    		return null;
    	}
    	
    	return vo;
	}
	
	/**
	 *@see com.fennorex.ris.core.main.PGeneralVoucherMain#setQeruySchemeParam()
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
		//对于房间进行选择参数,按项目过滤
		if ( component!= null &&component.equals("room"))
		{
			Map params=new HashMap();
			params.put("project", this.getVO().getProject());//按项目过滤
			this.getBfpActivityContext().put("promptParam", params);
		}
		//作出简单答复，只是为了结束其服务 
		this.addInitData("returnValue","true");
	}
	/**
	 * 获取vo
	 * @return
	 */
	private SaleBillVO getVO()
	{
		return (SaleBillVO)this.getValueObject();
	}
	
	/**
     * 通用调用通用数据处理.
     * @param serviceName 在该代码环境中调用的服务名.
     * @param voParam 调用服务时的参数.
     * @return
     * @throws BfpException
     */
     private Collection getData(
    		 final String serviceName,
             final IBfpValueObject voParam
             )
     		throws BfpException
     {
		Collection rs = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// The parameter type is the argument's runtime class, so the service is matched on that
		// class, for example RoomVO.
		param.setParam(voParam);param.setParamType(voParam.getClass());
		paramList.add(param);
		rs = (Collection) this.InvokeCtrlService(serviceName, paramList);
		return rs;
     }
     /**
      * 计算该房间所有账单凭证的每个类型的金额合计
      * @param room 该账单对应的房间
      * @throws BfpException
      */
     private void caculateBillAmount(RoomVO room) throws BfpException
     {
    	 // Reuses the findSaleBillsByRoom service, which returns null when the room has no bills,
    	 // so nothing is set in that case.
    	 Collection sbs = this.getData("findSaleBillsByRoom", room);
    	 if ( sbs !=null && sbs.size() > 0 )
    	 {
    		 Map typeAmount = new HashMap();//类型-金额
    		 for ( Iterator it = sbs.iterator();it.hasNext();)
    		 {
    			 SaleBillVO bill = (SaleBillVO)it.next(); 
    			 int billType = bill.getBillType();
    			 BigDecimal amt = bill.getBillAmount();
    			 if ( amt == null )
    			 {
    				 // A bill with no amount counts as 0 but still registers its type.
    				 amt = new BigDecimal("0"); 
    			 }
    			// The int bill type is boxed to Integer as the map key. Example: type 2 bills of
    			// 1000 and 200 sum to 1200.
    			if (typeAmount.containsKey(billType))
    			{
    				BigDecimal paied = (BigDecimal)typeAmount.get(billType);
    				paied = paied.add(amt);
    				typeAmount.put(billType, paied);
    			}
    			else
    			{
    				typeAmount.put(billType, amt);
     			}
 		 		
    		 }
    		 Set ks = typeAmount.keySet();
    		 if ( ks !=null && ks.size() > 0 )
    		 {
    			 List typeamt = new ArrayList();//用来保存组合字符串的列表
    			 for ( Iterator it1 = ks.iterator();it1.hasNext();)
    			 {
    				 Integer k = (Integer)it1.next();
    				 BigDecimal amt = (BigDecimal)typeAmount.get(k);
    				 // Each entry has the form type_total, for example "2_1200". HashMap order is
    				 // not fixed, so the list order is not fixed either.
    				 typeamt.add(k.toString()+"_"+amt.toString());
    				// 形如：2_1200
    			 }
    			 HttpServletRequest request = this.getRequest();
    			 request.setAttribute("saleBill_typeAmt", typeamt);
      		 }
      	 }
    	
     }
     /**
      * 根据房间带出合同、已收款及各账单类型金额
      * @throws BfpException
      */
     private void getXInformation() throws BfpException
 	{
 		SaleBillVO sb = (SaleBillVO)this.getValueObject();
 		RoomVO room = sb.getRoom();
 		if ( room == null )
 		{
 			return;
 		}
 		// The contract lookup below runs only for room status 6; any other status adds nothing to
 		// the page.
 		int rs = room.getRoomStatus();
 		HttpServletRequest request = this.getRequest();
 		if ( rs == 6 ||rs == 6 )
 		{
 			/**获取房间对应的合同**/
 			SubscribeVVO s = (SubscribeVVO)this.getContractByRoom("getSubscribesOnRoom",room);
 			if ( s == null  )
 			{
 				return ;
 			}
 			request.setAttribute("saleBill_contract", s);
 			//设置合同id、以及类型
 			sb.setContractID(s.getVoucherID());
 			sb.setContractType((short) 1);
 			//计算已收款
 			Collection lines = s.getSubscribeVLine();
 			// Paid totals and bill totals are computed only when the subscription has lines.
 			if ( lines !=null && lines.size() > 0)
 			{
 				BigDecimal paiedAmount = new BigDecimal("0");
 				for ( Iterator it = lines.iterator();it.hasNext();)
 				{
 					SubscribeVLineVO line = (SubscribeVLineVO)it.next(); 
 					BigDecimal paied = line.getPayedAmount();
 					if ( paied == null)
 					{
 						// Lines with no paid amount are skipped rather than counted as zero.
 						continue;
 					}
 					paiedAmount =paiedAmount.add(paied); 
 				}
 				// The total goes to the page as a string, for example "3500" for lines paying 3000
 				// and 500.
 				request.setAttribute("saleBill_paiedAmount", paiedAmount.toString());
 				//已有该账单类型的总金额
 				this.caculateBillAmount(room);
 			}
 		}
 	}
	
}
