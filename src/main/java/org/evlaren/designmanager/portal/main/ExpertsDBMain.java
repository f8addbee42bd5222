/*
 * Controller for the expert database voucher. It sets up a header tree of expert types, answers a
 * check on whether an expert name is already taken, and supplies a query object that limits grid
 * queries to the selected type's subtree. The type filter's struId comes from the request or,
 * failing that, from the activity context. A chosen non-root struId is saved in that context so
 * later queries reuse it.
 */
package org.evlaren.designmanager.portal.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;

public class ExpertsDBMain extends HdVoucherMain implements IExpertsDBMain{
		
	/**
	 * 请覆盖此方法给UI框架初始化
	 */
	public void initHeaderUI() throws BfpException {
		initialData();
		// Tells the UI to build the header tree from the ExpertsType action, with the given label
		// as its root node.
		addInitData("headerTreeSetting", "{action:'ExpertsType',activitycode:'ExpertsType',root:'全部'}");
		super.initHeaderUI();
	}
	
	/**
	 * 检查专家名称是否重复
	 * @throws BfpException
	 */
	public void checkName() throws BfpException {
		setUiEvent(true);
		
		
		String name=this.getParameter("name");
		// count stays 0 for an empty name, so a blank name is reported as free. For example, two
		// rows with this name give count 2 and returnValue false.
		int count=0;
		
		if(!StringUtils.isEmpty(name)){
			List paramList= new ArrayList();
			// The name is bound as an HQL parameter rather than concatenated into the query.
			String sql="select count(vo.oid) from ExpertsDBVO vo where vo.name=?";
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(new Object[]{name},Object[].class));
			List rs=(List)InvokeCtrlService("findByHQL",paramList);
			if(rs!=null && rs.size()>0){
				// Casting to Number accepts whatever numeric type the count query returns, such as
				// Long.
				count= ((Number)rs.get(0)).intValue();
			}
		}
		
		addInitData("returnValue", count==0);
		
	}
	
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		IBfpValueObject vo= super.createNewValueObject();
		
		
		return vo;
	}

	/**
	 * 初始化QueryMain 扩充快捷查询的条件sql
	 */
	IBfpQueryMain queryMain=null;
	public IBfpQueryMain getQueryMain() {
		// The query object is created lazily once per controller and reused afterwards; its model
		// is set only at creation.
		if(queryMain==null){
			queryMain = new BfpQueryMain(){
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					
					String struId=getParameter("struId");
					// When the request carries no struId, the one saved in the activity context by
					// an earlier filtered query is used instead.
					if(StringUtils.isEmpty(struId) && !"root".equals(struId)){
						struId=(String) getBfpActivityContext().get("struId");
					}
					MQueryScheme mQueryScheme = mQueryData.getMQueryScheme();				
					//查询专家不分属哪个单位
					mQueryScheme.setValue("noCompany",true);
					
					// The queryData operation bypasses the type filter, but noCompany is still
					// set.
					if("queryData".equals(getParameter("operation"))){
						return super.getQueryDataList(mQueryData);
					}else if(!StringUtils.isEmpty(struId) && !"root".equals(struId)){
						getBfpActivityContext().put("struId", struId);
						// Single quotes are doubled so that struId stays inside the SQL literal.
						// The trailing % matches every type whose struId begins with it, so '001'
						// matches both '001' and '001002'.
						mQueryScheme.setValue("customWhere", " and ExpertsDBVO.type.struId like '"+struId.replace("'", "''")+"%' ");
					}
					
					return super.getQueryDataList(mQueryData);
				}
			};
			queryMain.setModel(this.getModel());
		}
		return queryMain;
	}

	public void getJqGridData()throws BfpException {
		super.getJqGridData();
			
	}
	
}
