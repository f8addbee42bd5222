/*
 * Drives a role-type tree page. execAction records or clears the clicked node's struId and type in
 * the activity context before delegating, then republishes the struId as init data. getMActivity
 * caches a cloned activity definition under "activity" in that context. getTreeDatas turns
 * simple-tree value objects into TreeData nodes whose parent is derived from the struId and whose
 * link calls back into clickNode.
 */
package org.evlaren.system.permission.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class RoleTypeSimpleTreeMain extends TreeBasicDataMain implements IRoleTypeMain {
    
    /**
     * 设置主Action
     * 在动态树中所有Action必须同一ActivtyCode指向同一主Class
     * @param action MAction
     * @throws BfpException
     */
    public void execAction(MAction action) throws BfpException{
	this.addInitData("main", "RoleTypeSimpleTree");
	// The clicked node's struId and type are stored before initialData and the superclass run, so
	// both are in the context during those calls.
	if ("clickNode".equals(action.getCode())) {
	    this.getBfpActivityContext().put("currentStruId", this.getParameter("struId"));
	    this.getBfpActivityContext().put("currentType", this.getParameter("currentType"));
            this.initialData();
		    super.execAction(action);
	} else if("initial".equals(action.getCode())){
	    // A fresh load drops the previous selection.
	    this.getBfpActivityContext().remove("currentStruId");
	    this.getBfpActivityContext().remove("currentType");
	    super.execAction(action);
	}else{
	    super.execAction(action);
	}

	// Runs after every branch, so the page always receives whatever struId the context holds at
	// this point.
	addInitData("currentStruId", this.getBfpActivityContext().get("currentStruId"));
    }

    public String getExecActionResult(MAction action) {
	return super.getExecActionResult(action);
    }
    
    public MActivity getMActivity(){
	// The activity is looked up once, through the service using the login number and the code
	// "RoleType", and later calls reuse the cached copy.
	MActivity activity = (MActivity)this.getBfpActivityContext().get("activity");
	if(activity == null){
	    List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(this.getLoginNo());
            param.setParamType(String.class);
            paramList.add(param);
            param = new ServiceParam();
            param.setParam("RoleType");
            param.setParamType(String.class);
            paramList.add(param);
	    try {
	        MActivity activity1 = (MActivity)getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
	    	if(activity1 == null)
	    	    return null;
	    	// What gets cached is a clone of the activity returned by the service.
	    	activity = (MActivity)activity1.clone();
	    }catch (Exception ex) {
		ex.printStackTrace();
	    }
	    this.getBfpActivityContext().put("activity", activity);
	}
	return activity;
    }
   
    
    @SuppressWarnings("unchecked")
    protected List getTreeDatas(List list){
	List treeDatas = new ArrayList();
	for(int i=0;list!=null&&i<list.size();i++){
	    ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
	    String struId = simpleTreeVO.getStruId();//简单树Id的层次结构
	    TreeData data = new TreeData();
	    data.setId(simpleTreeVO.getStruId());
	    // The parent comes from the struId's four-character levels. For example, "00010002" gets
	    // parent "0001", while a four-character or empty struId hangs under "0".
	    if(struId == null || struId.equals("") || struId.length() == 4){
		data.setPid("0");
	    }else {
		data.setPid(struId.substring(0, struId.length() - 4));
	    }
	    data.setName(simpleTreeVO.toString());
	    data.setTarget("message");
	    // Only leaf nodes carry their oid as currentType; other nodes send an empty value.
	    data.setUrl("RoleTypeSimpleTree.action" +
		    "?operation=clickNode&struId=" + simpleTreeVO.getStruId()+
		    "&activitycode=RoleTypeSimpleTree" +
		    "&currentType="+(simpleTreeVO.isLeaf()?simpleTreeVO.getOid():"")+
		    "");
	    data.setLeaf(simpleTreeVO.isLeaf());
	    treeDatas.add(data);
	}
	return treeDatas;
    }
    
}
