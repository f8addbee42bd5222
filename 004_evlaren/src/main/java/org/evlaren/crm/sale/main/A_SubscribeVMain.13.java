package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

public class A_SubscribeVMain extends PHdVoucherMain  implements IA_SubscribeVMain{

	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws  BfpException {
	    if(dataList!=null&&dataList.size()>0){
	        for(Object obj :dataList){
	            SubscribeVVO item=(SubscribeVVO)obj;
	            List serviceParamList2 = new ArrayList();
	            serviceParamList2.add(new ServiceParam(item, BfpValueObject.class));
	            serviceParamList2.add(new ServiceParam(null, MoneyNameVO.class));
	            Map temp=(Map)InvokeCtrlService("getVoucherPaymentAmountInfo",serviceParamList2);
                item.getAddInfo().putAll(temp);
	        }
	    }
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);  
        JSONArray jsonArray=(JSONArray)jsonObject.get("rows");
        String sql;
        List list;
        if(jsonArray!=null&&!jsonArray.isEmpty()){
        	for (int i = 0; i < jsonArray.size(); i++) {
        		
        		JSONObject obj=(JSONObject)jsonArray.get(i);
        		String oid=(String)obj.get("oid");
        		//可售面积和合同价格
        		sql=new StringBuilder( 
            			"select room.fpriceType priceType,sub.fbuildArea buildArea,sub.finnerArea innerArea,sub.fsaleRoomAmount saleRoomAmount, ")
            	.append("sub.fsaleBuildPrice sbup,sub.fsaleInnerPrice sinP, sub.ffitmentBindContract fitBind ")
            	.append(",sub.ffitmentTotalPrice fitPrice,sub.fattachedAmount attachAmount,sub.fsideAgreementAmount sideAmount ")
            	.append(" from tsubscribev sub left join troom room on sub.froom=room.foid ")
            	.append(" where sub.foid='").append(escapeLiteral(oid)).append("'").toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&!list.isEmpty()){
            		
            		Map map=(Map)list.get(0);
            		Object priceType=map.get("priceType")==null?"0":map.get("priceType");
            		BigDecimal buildArea =(BigDecimal)(map.get("buildArea")==null?BigDecimal.ZERO:map.get("buildArea"));
            		BigDecimal innerArea =(BigDecimal)(map.get("innerArea")==null?BigDecimal.ZERO:map.get("innerArea"));
            		BigDecimal sbup =(BigDecimal)(map.get("sbup")==null?BigDecimal.ZERO:map.get("sbup"));
            		BigDecimal sinP =(BigDecimal)(map.get("sinP")==null?BigDecimal.ZERO:map.get("sinP"));
            		Object fitBind=map.get("fitBind")==null?"0":map.get("fitBind");
            		BigDecimal saleRoomAmount=(BigDecimal)(map.get("saleRoomAmount")==null?BigDecimal.ZERO:map.get("saleRoomAmount"));
            		BigDecimal fitPrice=(BigDecimal)(map.get("fitPrice")==null?BigDecimal.ZERO:map.get("fitPrice"));
            		BigDecimal attachAmount=(BigDecimal)(map.get("attachAmount")==null?BigDecimal.ZERO:map.get("attachAmount"));
            		BigDecimal sideAmount=(BigDecimal)(map.get("sideAmount")==null?BigDecimal.ZERO:map.get("sideAmount"));
            		if("2".equals(priceType.toString())){
            			obj.accumulate("addInfo.saleArea", innerArea);
            			obj.accumulate("addInfo.contactPrice", sinP );
            		}else{
            			obj.accumulate("addInfo.saleArea", buildArea);
            			obj.accumulate("addInfo.contactPrice", sbup);
            		}
            		obj.accumulate("addInfo.saleRoomAmount",saleRoomAmount );
            		obj.accumulate("addInfo.attachAmount", attachAmount );
            		obj.accumulate("addInfo.fitAmount", fitPrice );
            		obj.accumulate("addInfo.sideAmount", sideAmount );
            		obj.accumulate("addInfo.totalAmount",saleRoomAmount.add(attachAmount).add(fitPrice) );
            		BigDecimal contractPrice=BigDecimal.ZERO;
            		if("1".equals(fitBind.toString())){
            			contractPrice=NumberUtils.add(NumberUtils.add(saleRoomAmount,fitPrice),attachAmount);
                		obj.accumulate("addInfo.agreeAmount",NumberUtils.add(contractPrice,sideAmount) );	 
            		}else{
            			contractPrice=NumberUtils.add(NumberUtils.add(saleRoomAmount,attachAmount));
            			obj.accumulate("addInfo.agreeAmount", NumberUtils.add(NumberUtils.add(contractPrice,fitPrice),sideAmount));	 
            		}
            	}
            	
            	//判断是否有多个销售人员
            	sql=new StringBuilder( 
            			"select fsale sale ")
            	.append(" from TSUBSCRIBESALESLINE where fParent='").append(escapeLiteral(oid)).append("'")
            	.append(" group by fsale")
            	.toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&list.size()>1){
                    obj.accumulate("salesDescColor", "#FFEBCD");
            	}

            	//赋值附属房产数量
            	sql=new StringBuilder( 
            			"select count(foid) nums ")
            	.append(" from tSubscribeAttachingRoom where fParent='").append(escapeLiteral(oid)).append("'")
            	.toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&!list.isEmpty()){
               		Map map=(Map)list.get(0);
               		Object atthNum=(Object)(map.get("nums")==null?"0":map.get("nums"));
               		obj.accumulate("addInfo.atthNum", atthNum);	 
                }else{
                	obj.accumulate("addInfo.atthNum","0" );	 
                }
            	//业主
            	sql=new StringBuilder( 
            			"(select REPLACE(stuff(( select ','+l.fname+' '+l.fmobile from TPROPERTYOWNERLINE l where l.fparent='")
            			.append(escapeLiteral(oid)).append("' for xml path('')),1,1,''),',','<br>') propertyOwner) ")
            			.toString();
            	list=findBySQLMap(sql);
            	if(list!=null&&!list.isEmpty()){
               		Map map=(Map)list.get(0);
               		Object propertyOwner=(Object)(map.get("propertyOwner")==null?"":map.get("propertyOwner"));
               		obj.accumulate("addInfo.propertyOwner", propertyOwner);	 
                }else{
                	obj.accumulate("addInfo.propertyOwner","" );	 
                }
        	}
        	return jsonObject; 
        }else{
        	return jsonObject; 
        }
	}
	/**
	 * 转认购时校验小订
	 */
	public void checkSaleBeforeSub(){
		setUiEvent(true);
		SubscribeVVO vo;
		String sql;
		List list;
		try {
			vo = (SubscribeVVO)getValueObject();
			RoomVO room=vo.getRoom();
			String company = vo.getCompany()==null?"":vo.getCompany().getOid();		
			if(room==null|| "921305201407244201".equals(vo.getSrcMClassOid())){
				return;
			}
			sql=new StringBuilder("select foid oid from tsubscribev where fsalevoucherType in (1,2) and froom='")
					.append(escapeLiteral(room.getOid())).append("' and fstatus=3 ").toString();
			list=this.findBySQLMap(sql);
			if(list!=null&&!list.isEmpty()){
				return;
			}
			ProjectSaleParameterVO projectSale = SaleManagementUtils
					.getParameterSetting(company,null);
			if(projectSale.isEnableDirectContract()){
				return;
			}else{
				if(vo.getSaleVoucherType()!=3){
					return;
				}else{
					this.addInitData("returnValue", true);
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
	}
	@SuppressWarnings("unchecked")
	public void getListMenuName(){
	    getCurrentEditMUI(getMClass());
	    //根据设置,新建的时候弹出几个操作
		List actionList=(List)getOgnlValueStack().findValue("model.actionList");
		boolean enableVouch=false;
		boolean enableSub=false;
		try {
			enableVouch=getActionAuthority("enableVouch");
			enableSub=getActionAuthority("enableSub");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(actionList!=null&&actionList.size()>0){
			for (Iterator it=actionList.iterator();it.hasNext();) {
				MActivityAction mActivityAction = (MActivityAction) it.next();
				String code=mActivityAction.getMAction().getCode();
				if("create".equals(code)){
					addInitData(new StringBuilder(code).append("MenuList").toString(), "true");
					addInitData(new StringBuilder(code).append("ListWidth").toString(), "60");
					List<Node> menus = new ArrayList<Node>();
					if(enableVouch){
						menus.add(new Node("1", "小订"));
					}
					if(enableSub){
						menus.add(new Node("2", "(转)认购"));
					}
					menus.add(new Node("3", "(转)签约"));
					addInitData(new StringBuilder(code).append("Lists").toString(), menus);
				}
			}
			addInitData("actionList", actionList);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	protected List getBaseActions(MUI mui,String defaultOids) {
		if(mui==null){
			boolean enablePin=false;
			try {
				enablePin=getActionAuthority("enablePinControl");
			} catch (BfpException e) {
				e.printStackTrace();
			}

			if(enablePin)
				return CollectionUtils.list(new Object[]{"pinControl","create", "modify", "remove", "view"});
			else
				return CollectionUtils.list(new Object[]{"create", "modify", "remove", "view"});
		}else{
			if (mui.getMUITypeCon() != 1) {
				mui.getMUITypeCon();
			}
			return super.getBaseActions(mui,defaultOids);
		}
	}
	/***
	 * 取消部分按钮
	 */
	@SuppressWarnings("unchecked")
	@Override
    protected List getActionListGroup(final List actionList, final MUI mui,
            final String property) {
		boolean enablePin=false;
		try {
			enablePin=getActionAuthority("enablePinControl");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		String url=PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		if(StringUtils.isEmpty(url)){
			url=PropertiesUtil.getHwtwebParameter("wangke.url");
		}
		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction=(MActivityAction)actionList.get(i);
			MAction action=mAction.getMAction();
			if(action.getCode().equals("enableVouch")
					||action.getCode().equals("enableSub")
					||action.getCode().equals("saleBeforeSub")
					||action.getCode().equals("basePriceAuth")
					||action.getCode().equals("enablePinControl")){
				mAction.setHide(true);
			}
			if(!enablePin)
			if(action.getCode().equals("pinControl")){
				mAction.setHide(true);
			}
			if("resetPushInfo".equals(action.getCode())){
				if(StringUtils.isEmpty(url)){
					mAction.setHide(true);
					mAction.setPermission(false);
				}
			}
		}
        return super.getActionListGroup(actionList, mui, property);
    }
	public void checkPrintByParameter() throws BfpException{
		setUiEvent(true);
		SubscribeVVO vo = (SubscribeVVO) getCurrentValueObject();
		if(vo!=null){
			ProjectSaleParameterVO par=getProjectSaleParameter(vo);
			if(par.isCanPrint(String.valueOf(vo.getSaleVoucherType()+1))&&vo.getStatus()!=3){
				addInitData("returnValue", "true");
				return;
			}
		}
		addInitData("returnValue", "false");
	}
	/**
	 * 撤客户时校验
	 * @throws BfpException
	 */
	public void checkRemoveAndCancel() throws BfpException{
		setUiEvent(true);
		final String checkType=getParameter("checkType");
		List list=null;
		String info="";
		if("remove".equals(checkType)){
			String oids=getParameter("oid");
			if(oids.indexOf(",")!=-1){
				String hql="from SubscribeVVO vo where vo.oid  in "+StringUtils.commaStrToSqlInValue(escapeLiteral(oids));
				List<SubscribeVVO> lists=findByHQL(hql);
				if (lists!=null&&!lists.isEmpty()) {
					for (SubscribeVVO vo: lists) {
						info=checkDataValus(vo,checkType);
						if(!StringUtils.isEmpty(info)){
							break;
						}
					}
				 }
			}else{
				 SubscribeVVO vo= (SubscribeVVO) getCurrentValueObject();
				 info=checkDataValus(vo,checkType);
			}
		}else{//撤单时校验
			 SubscribeVVO vo= (SubscribeVVO) getCurrentValueObject();
			 info=checkDataValus(vo,checkType);
	   }
	   addInitData("returnValue", info);
	}

	private static String escapeLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}
	
}
