/*
 * Opens a contract query page preloaded with a fixed set of contracts. queryInitial loads each
 * contract named in the request through the control service and refreshes the custom conditions on
 * every query scheme. It then publishes the scheme choices and the table title. When the
 * activity's scheme auto-shows, it hands the loaded contracts to the page and to the activity
 * context as the query result. getExecActionResult routes the queryInitial action to its own view.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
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
 * @desp 合同管理的查询主任务类 
 */
public class A_ContractQueryMain extends A_ContractRegisterMain
	implements IA_ContractQueryMain
{
	public A_ContractQueryMain()
	{
		super();
	}
	
	/**
	 * 
	 * @desp 查询初始化,按传入的合同标识加载合同,并使用当前活动的查询方案
	 */
	public void queryInitial() throws BfpException
	{
		// Expects a comma-separated list of contract oids; for example, "a,b" yields two lookups
		// and a two-element list in the given order.
		String costsubjectid = getParameter("costsubjectid");
		String[] costsubject = costsubjectid.split(",");
		List contractlist = new ArrayList();
		for(int i=0;i<costsubject.length;i++)
		{
			BfpValueObject vo = findObjectById(costsubject[i], new ContractVO().getMClassValueObjectCode());
			contractlist.add(vo);
		}
		
		MActivity mActivity = getMActivity();
		getQueryMain().setCurrentScheme(mActivity.getMQueryScheme());
		List querySchemeList = getQueryMain().getQuerySchemeList();
		List customList = getCustomQuerySchemaConditions();
		for (int i = 0; querySchemeList != null && i < querySchemeList.size(); i++)
		{
			MQueryScheme queryScheme = (MQueryScheme) querySchemeList.get(i);
			if (queryScheme.getMQueryConditionList() != null)
			{
				
				// Conditions flagged custom are removed before the current custom conditions are
				// appended and flagged, so repeated initialisation replaces them rather than
				// duplicating them.
				Iterator it1 = queryScheme.getMQueryConditionList().iterator();
				while(it1.hasNext())
				{
					MQueryCondition mQueryCondition = (MQueryCondition)it1.next();
					if(mQueryCondition.isCustom())
					it1.remove();
				}
			}
			
			for (int j = 0; customList != null && j < customList.size(); j++)
			{

				if (queryScheme.getMQueryConditionList() == null)
					queryScheme.setMQueryConditionList(new ArrayList());
				MQueryCondition mQueryCondition = (MQueryCondition) customList.get(j);
				mQueryCondition.setCustom(true);
				queryScheme.getMQueryConditionList().add(mQueryCondition);
			}
		}
		
		List schemelsit = new ArrayList();
		// Unless the activity is limited to its own scheme, every scheme except the prompt-type
		// ones is offered as a choice node.
		if (!mActivity.isUseOnlyQS())
		{
			for (int i = 0; querySchemeList != null && i < querySchemeList.size(); i++)
			{
				MQueryScheme mQueryScheme = (MQueryScheme) querySchemeList.get(i);
				if (mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT)
				{
					Node node = new Node(mQueryScheme.getOid(), mQueryScheme.getName());
					schemelsit.add(node);
				}
			}
		}
		else
		{
			Node node = new Node(mActivity.getMQueryScheme().getOid(), mActivity.getMQueryScheme().getName());
			schemelsit.add(node);
		}
		addInitData("querySchema", schemelsit);
		MQueryScheme mQueryScheme=mActivity.getMQueryScheme();
		// Refreshes the custom conditions on the activity's own scheme too, and the preloaded
		// contracts are exposed as the list and the stored query result only when that scheme
		// auto-shows.
		if (mQueryScheme != null && mQueryScheme.isAutoShow())
		{
			if (mQueryScheme.getMQueryConditionList() != null){
				Iterator it1 = mQueryScheme.getMQueryConditionList().iterator();
				while(it1.hasNext())
				{
					MQueryCondition mQueryCondition = (MQueryCondition)it1.next();
					if(mQueryCondition.isCustom())
					it1.remove();
				}
			}
			
			for (int j = 0; customList != null && j < customList.size(); j++)
			{
				if (mQueryScheme.getMQueryConditionList() == null)
					mQueryScheme.setMQueryConditionList(new ArrayList());
				MQueryCondition mQueryCondition = (MQueryCondition) customList.get(j);
				mQueryCondition.setCustom(true);
				mQueryScheme.getMQueryConditionList().add(mQueryCondition);
			}
			addInitData("valueObjectList", contractlist);
			getBfpActivityContext().put("queryList", contractlist);
	    }
		// The table title is built whether or not the scheme auto-shows.
		List title=getTableTitle(mQueryScheme);
		addInitData("tableTitle", title);
}
	
	/**
	 * Looks up one value object by calling the control service's findByPrimaryKey with two String
	 * parameters in this order: the meta class code, then the oid.
	 */
	private BfpValueObject findObjectById(String oid,String metaClass) throws BfpException
	{
		BfpValueObject vo = null;
		List list = new ArrayList();
		
		ServiceParam sb = new ServiceParam();
		sb.setParam(metaClass);
		sb.setParamType(String.class);
		list.add(sb);
		sb = new ServiceParam();
		sb.setParam(oid);
		sb.setParamType(String.class);
		list.add(sb);
		vo = (BfpValueObject)InvokeCtrlService("findByPrimaryKey", list);
		return vo;
	}

	public String getExecActionResult(MAction mAction)
	{
		if ("queryInitial".equals(mAction.getCode()))
		{
			return "queryInitial";
		} 
		return super.getExecActionResult(mAction);
		
	}
}
