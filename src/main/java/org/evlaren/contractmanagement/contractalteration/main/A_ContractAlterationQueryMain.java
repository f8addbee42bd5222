/*
 * Builds the initial query page for contract alterations that are chosen by id. queryInitial loads
 * each alteration named in the costsubjectid parameter and refreshes the custom conditions on
 * every query scheme. It then publishes the scheme choices and, when the activity's scheme shows
 * results automatically, the loaded alterations as the result list. findObjectById does each load
 * through the findByPrimaryKey control service.
 */
package org.evlaren.contractmanagement.contractalteration.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.taglib.data.Node;

/**
 * A_ContractAlterationQueryMain 活动
 *  
 */
public class A_ContractAlterationQueryMain extends A_ContractAlterationMain implements IA_ContractAlterationQueryMain {
	/**
	 * Only queryInitial has its own result name; other actions use the parent activity mapping.
	 */
	public String getExecActionResult(MAction action){
		if("queryInitial".equals(action.getCode())){
			return "queryInitial";
		}
		else
			return super.getExecActionResult(action);
	}
	
	public void queryInitial() throws BfpException{
		
		String costsubjectid = this.getParameter("costsubjectid");
		
		List contractlist = new ArrayList();
		// A comma-separated value such as "a,b" loads two alterations, and a value without a comma
		// loads one. The order of the ids is kept in contractlist.
		if(costsubjectid.indexOf(",")!=-1){
			String [] costsubject = costsubjectid.split(",");
			for (int i = 0; i < costsubject.length; i++) {
				contractlist.add(findObjectById(costsubject[i],new ContractAlterationVVO().getMClassValueObjectCode()));
				}		
		}else{
			contractlist.add(findObjectById(costsubjectid,new ContractAlterationVVO().getMClassValueObjectCode()));
		}
		
		MActivity activity = this.getMActivity();
		this.getQueryMain().setCurrentScheme(activity.getMQueryScheme());
		List list = this.getQueryMain().getQuerySchemeList();
		
		//找到自定义条件
		List conditions = this.getCustomQuerySchemaConditions();
		// On each scheme, conditions flagged custom are removed first, and then the current custom
		// conditions are added again. Because of this, calling it again replaces the custom
		// conditions instead of adding duplicates.
		for(int i=0;list != null && i< list.size(); i++){
			MQueryScheme queryScheme = (MQueryScheme)list.get(i);
			if(queryScheme.getMQueryConditionList() != null){
				Iterator it = queryScheme.getMQueryConditionList().iterator();
				while(it.hasNext()){
					MQueryCondition condition = (MQueryCondition)it.next();
					if(condition.isCustom()){
						it.remove();
					}
				}
			}
			
			for(int j =0; conditions != null && j < conditions.size(); j++){
				if(queryScheme.getMQueryConditionList() == null)
					queryScheme.setMQueryConditionList(new ArrayList());
				MQueryCondition condition = (MQueryCondition)conditions.get(j);
				// Flagging each added condition as custom lets the next refresh find it and remove
				// it.
				condition.setCustom(true);
				queryScheme.getMQueryConditionList().add(condition);
			}
		}
		
		List schemalist = new ArrayList();
		// Without useOnlyQS, every scheme whose use type is not PROMPT is offered. With it, only
		// the activity's own scheme is offered.
		if(!activity.isUseOnlyQS()){
			for(int i=0; i< list.size();i++){
				MQueryScheme mQueryScheme = (MQueryScheme)list.get(i);
				if(mQueryScheme.getUseType()!=MQuerySchemeTypeCon.PROMPT){
					Node node = new Node(mQueryScheme.getOid(),mQueryScheme.getName());
					schemalist.add(node);
				}
			}
		}else{
			Node node = new Node(activity.getMQueryScheme().getOid(),activity.getMQueryScheme().getName());
			schemalist.add(node);
		}
		
		this.addInitData("querySchema", schemalist);
		MQueryScheme queryScheme = activity.getMQueryScheme();
		
		// The activity scheme gets the same custom-condition refresh. Only auto-show schemes
		// present the preloaded alterations, both as init data and in the activity context under
		// queryList.
		if(queryScheme!=null && (queryScheme.isAutoShow())){
			
			if(queryScheme.getMQueryConditionList() != null){
				Iterator it = queryScheme.getMQueryConditionList().iterator();
				while(it.hasNext()){
					MQueryCondition condition = (MQueryCondition)it.next();
					if(condition.isCustom()){
						it.remove();
					}
				}
			}
			
			for(int i =0; conditions != null && i < conditions.size(); i++){
				if(queryScheme.getMQueryConditionList() == null)
					queryScheme.setMQueryConditionList(new ArrayList());
				MQueryCondition condition = (MQueryCondition)conditions.get(i);
				condition.setCustom(true);
				queryScheme.getMQueryConditionList().add(condition);
			}
			
			this.addInitData("valueObjectList", contractlist);//初始化结果集呈现对象列表
			// 设置上下文信息
			getBfpActivityContext().put("queryList", contractlist);
		}	
		// The table title is added in every case, even when the scheme is null or not auto-show.
		this.addInitData("tableTitle", this.getTableTitle(queryScheme));
	} 
	
	/**
	 * Passes the type code first and then the oid to findByPrimaryKey, and returns whatever object
	 * that service gives back.
	 */
	private BfpValueObject findObjectById(String oid,String type)throws BfpException {
		BfpValueObject valueobject = null;
		
		List paramlist = new ArrayList();
		
		ServiceParam param = new ServiceParam();
		param.setParam(type);
		param.setParamType(String.class);
		paramlist.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramlist.add(param);
		
		valueobject = (BfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramlist);
		return valueobject;
	}
}
