/*
 * Builds combobox option lists for a simple process page. After the inherited initData for
 * initial, changeProject or changeCompany, setupComponentData walks the first UI of the activity's
 * main UI. Each property item with item type 1 and component type 2 or 14 gets a list of Node
 * options. The options come from a findByCond query on the item's query scheme, or else from its
 * enumeration literals. Query rows are kept in the context under the item name plus "dataList",
 * which is where getCurrentProjectVO finds "projectdataList" and picks the project named by
 * "curProjectOid". Both switches route to "mainInitial".
 */
package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.SimpleProcessMain;

public class PSimpleProcessMain extends SimpleProcessMain implements IPSimpleProcessMain {

	/**
	 * Example: with list [A, B], a null or blank curProjectOid gives A, B's oid gives B, and an
	 * unknown oid gives null. A missing or empty list also gives null.
	 */
	protected IProjectVO getCurrentProjectVO() throws BfpException {
		List allProjectList = (List) getBfpActivityContext().get(
				"projectdataList");
		if (allProjectList != null && allProjectList.size() > 0) {
			String currentProjectOid = (String) getBfpActivityContext().get(
					"curProjectOid");
			if(currentProjectOid == null || currentProjectOid.trim().equals("")) {
				return (IProjectVO)allProjectList.get(0);
			} else {
				for (int i = 0; i < allProjectList.size(); i++) {
					IProjectVO projectVO = (IProjectVO) allProjectList.get(i);
					if(projectVO.getOid().equals(currentProjectOid)) {
						return projectVO;
					}
				}
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Returns null here; subclasses can override it.
	 */
	protected CompanyVO getCurrentCompanyVO() throws BfpException {
		return null;
	}
	public void initData(MAction action) throws BfpException{
			// The inherited initData runs first, and option lists are added only for the three
			// listed actions.
			super.initData(action);
			if (action.getCode().equals(
					"initial")||action.getCode().equals(
							"changeProject")||action.getCode().equals(
									"changeCompany")) {
	            MActivity mActivity= getMActivity();
	            setupComponentData(mActivity.getMUIMain());
	            
			}
		}
    
	/**
	 * Both switches route to "mainInitial"; other actions keep the inherited result.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("changeProject")){
			return "mainInitial";
		}else if(action.getCode().equals("changeCompany")){
			return "mainInitial";
		}
		else {
			return super.getExecActionResult(action);
		}
	}
	
		
	/**
	 * Only the first MUI of the main UI is examined; a null main UI or null UI list adds nothing.
	 */
	protected void setupComponentData(MUIMain mUIMain) throws BfpException{
		if(null != mUIMain){
			List uiList = mUIMain.getMUIList();
			MUI mUI = uiList==null?null:(MUI)uiList.get(0);
	        if(null != mUI){
	        	List uiItemList = mUI.getMUIItemList();
	        	if(null != uiItemList && uiItemList.size()>0){
	    			for(int i=0;i<uiItemList.size();i++){
	    			  MUIItem mUIItem = (MUIItem)uiItemList.get(i);
	            	  if(null != mUIItem){
	            		 // Items with type code 1 are cast to MPropertyItem; only component types
	            		 // 2 and 14 receive an option list.
	            		 if (mUIItem.getMUIItemTypeCon()==1){
	            			  MPropertyItem mPropertyItem = (MPropertyItem)(Object)mUIItem;
	            			  if(mPropertyItem.getMUIComponentTypeCon() == 2
	            					  ||mPropertyItem.getMUIComponentTypeCon() == 14){
	            				  List comboboxList = new ArrayList();
	            				  // A query scheme takes precedence over an enumeration type when
	            				  // an item has both.
	            				  if (mPropertyItem.getMQueryScheme() != null) {
		            				  MQueryData mQueryData = new MQueryData();
		            				  //查询条件
		            				  MQueryScheme mQueryScheme = mPropertyItem.getMQueryScheme();
		            				  //查询条件集合
		            				  Set set = new HashSet();
		            				  // Conditions with a null or empty expression are skipped.
		            				  // Each remaining one becomes a parameter that carries its
		            				  // operator and uses the expression as the value. The
		            				  // parameters go into a HashSet, so their order is not kept.
		            				  List conditonList = mQueryScheme.getMQueryConditionList();
		            				  for (int j = 0; conditonList!=null
		            						  &&j<conditonList.size(); j++) {
		            					  
		            					  MQueryCondition mQueryCondition  = (MQueryCondition)conditonList.get(j);
		            					  if(mQueryCondition.getExpression()!=null && !"".equals(mQueryCondition.getExpression())){
		            						  MQueryDataParam mQueryDataParam = new MQueryDataParam();
			            					  //与查询条件关联
			            					  mQueryDataParam.setMQueryCondition(mQueryCondition);
			            					  //设置查询参数
			            					  mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
			            					  mQueryDataParam.setValue(mQueryCondition.getExpression());
			            					  set.add(mQueryDataParam);
		            					  }
		            					  
		            				  }
		            				  //查询数据
		            				  mQueryData.setMQueryScheme(mQueryScheme);
		            				  mQueryData.setMQueryDataParams(set);
		            				  List list = new ArrayList();
		            				  ServiceParam param = new ServiceParam();
		            				  param.setParamType(MQueryData.class);
		            				  param.setParam(mQueryData);
		            				  list.add(param);
		            				  // Invokes "findByCond" on the service named by the activity
		            				  // code, passing the MQueryData as the one typed parameter.
		            				  List dataList = (List) getServiceInvoker().servcieInvoker(
		            						  getMActivity().getCode(),
		            						  "findByCond",
		            						  list);
		            				  // A null result adds no nodes and stores nothing. Otherwise
		            				  // each row becomes a node with the row's oid as id and its
		            				  // toString as label, and the raw rows are stored in the
		            				  // context.
		            				  if(dataList != null) {
		            					  // Every row gets a node; for 3 rows, nodes are made for
		            					  // indexes 0, 1 and 2.
		            					  for (int j = 0; j < dataList.size(); j++) {
		            							BfpValueObject bfpValueObject = (BfpValueObject)dataList.get(j);
		            							Node node = new Node(bfpValueObject.getOid(),bfpValueObject.toString());
		            							comboboxList.add(node);
		            					  }
		            					  /*
		            					   * 保存查询影响条目
		            					   */
		            					  getBfpActivityContext().put(mPropertyItem.getName()+"dataList", dataList);
		            					  
		            				  }
		            				  
		            				  // Registered under the item name even when the list is
		            				  // empty.
		            				  addInitData(mPropertyItem.getName(), comboboxList);
	            				  } else if(mPropertyItem
												.getMEnumerationType() != null) {
	            					// Enumeration options use the literal id, as a string, for the
	            					// id and the literal name for the label, and they are
	            					// registered under the enumeration type's code, not the item
	            					// name.
	            					List mEnumerationList = mPropertyItem
											.getMEnumerationType()
											.getMEnumerationLiteralList();
	            					if(mEnumerationList != null && mEnumerationList.size() > 0) {
	            						for (int j = 0; j < mEnumerationList.size(); j++) {
	            									MEnumerationLiteral mEnumerationLiteral = (MEnumerationLiteral)mEnumerationList.get(j);
	            									Node node = new Node(String.valueOf(mEnumerationLiteral.getId()),mEnumerationLiteral.getName());
	            									comboboxList.add(node);
	            								
	            							}
	            					}
	            					addInitData(mPropertyItem
											.getMEnumerationType().getCode(),
											comboboxList);
								}
	            			  }
	            		  }
	            	  }
	            }
	        	}
			}
		}	
        
	}
	
	/**
	 * Only a non-blank "project" parameter is passed on. It goes into init data as
	 * "currentProjectOid", not into the activity context.
	 */
	public void changeProject() throws BfpException{
		String currentProjectOid = getParameter("project");
		if(currentProjectOid != null && !currentProjectOid.trim().equals(""))
			addInitData("currentProjectOid", currentProjectOid);
	}
	 
}
