/*
 * Lists a project's ECostVO records for the current company. Each action resolves the company,
 * runs the parent action, then loads the project list. That list is cached in the activity context
 * under a key built from the login number. If projectOid is unset, the first project's oid is
 * stored there, and the list goes into the xwork ActionContext. Clicking a project node reloads
 * queryList with that project's records. fresh then publishes the list together with the query
 * schemes, sorted by calculatorDate newest first.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.costmanagement.costobject.vo.ECostVO;
import org.evlaren.costmanagement.costobject.vo.ProductCostInfoVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;

public class A_ECostMain extends CostSuperMain implements IA_ECostMain{

	private static final long serialVersionUID = 1L;
	
	@Override
	public void execAction(MAction action) throws BfpException {
		String currentCompanyOid = (String) getBfpActivityContext().get("currentCompanyOid");
		// The text "null" is treated like a missing value, falling back to the logged-in company's
		// oid.
		currentCompanyOid = (currentCompanyOid!=null&&!currentCompanyOid.equals("null"))?currentCompanyOid:getCompany().getOid();
		addInitData("currentCompanyOid", currentCompanyOid); 
		super.execAction(action);
		initCompany();
		initMyTreeData();
	}
	private void initMyTreeData() {
		ActionContext req = ActionContext.getContext();
		Collection projectList = getAllProjecByCompany();
		if (projectList != null && !projectList.isEmpty() 
				&& getBfpActivityContext().get("projectOid") == null) {
			Iterator iter = projectList.iterator();
			BfpValueObject valueobject = (BfpValueObject) iter
					.next();
			getBfpActivityContext().put("projectOid", valueobject
					.getOid());
		}
		req.put("projectList", projectList);	
	}
	private Collection<IBasicDataVO> getAllProjecByCompany() {
		Collection projectList = null;
		
		// The key joins the login number with Ecost_projectList, so projects load once per login
		// within this activity context; findAll receives only the project class code.
		if ((getBfpActivityContext().get(this.getLoginNo()+"Ecost_projectList") != null)) {
			projectList = (Collection) getBfpActivityContext().get(this.getLoginNo()+"Ecost_projectList");
		}else {

		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		ProjectVO projectVO = new ProjectVO();
		param1.setParam(projectVO.getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam((short) 3);
		param2.setParamType(short.class);
		try {
			projectList = (List) InvokeCtrlService("findAll",paramList);
			getBfpActivityContext().put(this.getLoginNo()+"Ecost_projectList", projectList);
		} catch (BfpException e) {
			e.printStackTrace();
		}		}
		return projectList;
	
	}
	/**
	 * getECostVOList reads proOid again and rewrites projectOid, clearing it for a blank id. Its
	 * result replaces queryList, and for a blank id that result is null.
	 */
	public void clickNode() throws BfpException{
		String poid = getParameter("proOid");
		getBfpActivityContext().put("projectOid", poid);
		Collection list =null;
		list=(List) getECostVOList();	
		getBfpActivityContext().put("queryList", list);	
	}
	@Override
	public void fresh() throws BfpException {
		super.initialData();
		addInitData("tableTitle", getTableTitle(getQueryMain().getCurrentScheme()));
		// No new query runs here: the list shown is whatever the last clickNode stored as
		// queryList.
		List list = (List)getBfpActivityContext().get("queryList");
		addInitData("valueObjectList", list);
		List querySchemalist = this.getQueryMain().getQuerySchemeList();
		List schemalist =new ArrayList();
		MActivity activity =getMActivity();
		// Unless the activity is limited to its own scheme, every scheme except PROMPT-type ones
		// is offered; when it is limited, only the activity's scheme is offered.
		if(!activity.isUseOnlyQS()){
			for(int i = 0 ; i<querySchemalist.size();i++)
			{
				MQueryScheme mQueryScheme = (MQueryScheme)querySchemalist.get(i);
				if(mQueryScheme.getUseType() != MQuerySchemeTypeCon.PROMPT){	
					Node node = new Node(mQueryScheme.getOid(),mQueryScheme.getName() );	
					schemalist.add(node);				
				}
			}
		}else{
			Node node = new Node(activity.getMQueryScheme().getOid(),activity.getMQueryScheme().getName());
			schemalist.add(node);
		}
		this.addInitData("querySchema", schemalist);
		//列表按计算日期倒序排序
		if ((List)((Map)getModel()).get("valueObjectList") != null) {
			// The comparator compares o2 to o1, which sorts newest first; for example, records
			// dated day 3 and day 7 end up ordered day 7, day 3.
			Collections.sort(((List)((Map)getModel()).get("valueObjectList")), new Comparator() {
				@Override
				public int compare(Object o1,Object o2){
					return ((Date)BfpBeanUtils.getValueByProperty(o2,"calculatorDate")).compareTo((Date)BfpBeanUtils.getValueByProperty(o1,"calculatorDate"));
				}
			});
		}
	}
	
	private Collection getECostVOList() throws BfpException {
		Collection eCostlist =null;
		
		String poid = getParameter("proOid");
		// A blank or missing proOid clears projectOid and returns null. Otherwise findByProjectId
		// receives the ECost class code, then the project oid, in that order.
		if (poid == null || "".equals(poid.trim())) {
			getBfpActivityContext().put("projectOid", null);
		}else{
			getBfpActivityContext().put("projectOid", poid);
			List paramList = new ArrayList();
			ServiceParam mCode = new ServiceParam();
			mCode.setParam(new ECostVO().getMClassValueObjectCode());
			mCode.setParamType(String.class);
		
			ServiceParam projectOid = new ServiceParam();	
			projectOid.setParam(poid);
			projectOid.setParamType(String.class);

			paramList.add(mCode);
			paramList.add(projectOid);
			eCostlist = (Collection) InvokeCtrlService( "findByProjectId", paramList);
		}
				 			
		return eCostlist;
	}
	
	public String getDetailProperty() {
		// Two property paths, comma separated: the line collection, and each line's
		// productCostInfo.
		return "eCostLine,eCostLine.productCostInfo";		
	}



	@Override
	public String getLineProperty() {
		return "ecostLine";
	}



	@Override
	public String getProductLineProperty() {
		return "productCostInfo";
	}



	@Override
	public BfpValueObject newProductShareLineVO() {
		// Each call returns a new ProductCostInfoVO to serve as the product share line object.
		return new ProductCostInfoVO();
	}
	
}
