/*
 * Tree main that shows several forest roots, records of the MClass named by getRootMClassCode,
 * each with the tree nodes linked to it through the relation property hung beneath it. initial
 * loads the roots into the context and selects the first. getTreeDatas turns the roots and the
 * cached treeData nodes into TreeData items keyed by root oid and struId. clickNode selects the
 * root named in the request and fills queryList with the children of the clicked struId, taken
 * from treeData when cached there and otherwise from the findNextLayer service. The selected root
 * is also the one createNewValueObject links new records to.
 */
package org.evlaren.web.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.BfpOgnlParser;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.web.taglib.data.TreeData;

public abstract class HeteroTreeMain extends SimpleTreeMain implements IHeteroTreeMain {

	/**
	 * Context key of the list of forest roots, written by initial and read by getTreeDatas and
	 * clickNode.
	 */
	public static final String FORESTROOTLIST = "ForestRootList";
	/**
	 * Context key of the selected root, set by initial and clickNode and read by
	 * createNewValueObject and findNextLayer.
	 */
	public static final String ROOTVALUEOBJECT = "rootValueObject";
	
	/**
	 * Runs the findAll command with the root MClass code as its only String parameter.
	 */
	protected List findRootList() throws BfpException{
		List paramList = new ArrayList();
        ServiceParam sp = new ServiceParam();
        sp.setParam(getRootMClassCode());
        sp.setParamType(String.class);
        paramList.add(sp);
        List list = (List)InvokeCtrlService("findAll",paramList);
        return list;
	}
	
	/**
	 * 返回ForestRoot与实际数据集中的跟节点数据之间的关联关系属性
	 * 比如现在有多个Forest（OrgTreeVO、GoodsTreeVO、GljTreeVO等）和Root（Organization、Goods、Glj
	 * 等），现实中某个Forest和一个Root是一对一的关系（OrgTreeVO与Organization），当前ForestRoot与数据集
	 * （HrEmployee、Goods、Material等业务对象）的关系就是通过关联属性(Organization.oid)建立的，返回值就是
	 * “Organization”。
	 */
	protected abstract String getRelationProperty();
	
	/**
	 * 返回实际根节点对应的数据集MClass
	 * 比如OrgTreeVO对应的数据集是Organization，GoodsTreeVO对应的数据集是Goods等 
	 */
	protected abstract String getRootMClassCode();
	
	/**
	 * Sets the relation property of the new record, through OGNL, to the root currently selected
	 * in the context.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		IBfpValueObject obj = super.createNewValueObject();
		IBfpValueObject rootObj = (IBfpValueObject)getBfpActivityContext().get(ROOTVALUEOBJECT);
		BfpOgnlParser ognl = new BfpOgnlParser(obj);
        ognl.setValue(getRelationProperty(), rootObj);
		
		return obj;
	}
	
	/**
	 * The roots are stored before super.initial runs; with a null or empty list no root is
	 * selected.
	 */
	public void initial() throws BfpException{
		List forestRootList = findRootList();
		getBfpActivityContext().put(FORESTROOTLIST, forestRootList);
		if(forestRootList != null && forestRootList.size() > 0){
			getBfpActivityContext().put(ROOTVALUEOBJECT, forestRootList.get(0));
		}
		super.initial();
	}

    /**
     * Builds from the context's ForestRootList and treeData rather than from the argument; each
     * root is followed by its own nodes in treeData order, and a node linked to no listed root is
     * left out.
     */
    protected List getTreeDatas(List treeData){
    	String struId = "";
        List realRootData = new ArrayList();
        List forestRootList = (List)getBfpActivityContext().get(FORESTROOTLIST);
        List treeList = (List)getBfpActivityContext().get("treeData");
        ISimpleTreeVO tree = null;
        
        for(int i=0;forestRootList != null && i<forestRootList.size(); i++){
	        IBfpValueObject vo = (IBfpValueObject)forestRootList.get(i);
		    TreeData rootnode = new TreeData();
		    rootnode.setId(vo.getOid());
		    // Roots get parent 0 and a link with an empty struId, so clicking one loads its first
		    // level.
		    rootnode.setPid("0");
		    rootnode.setName(vo.toString());
		    rootnode.setTarget("message");
			// url:标识单击事件的操作方法，这里后续用到的单击事件是要获取树的下层节点数据，action是要获取树的下一层节点数据的action，参数即树的
		    //规则吗等信息，这些在单击节点的时候就要一一处理好
	        rootnode.setUrl(getMActivity().getMUIMain().getCode() + ".action?" + "operation"+"="+
                    "clickNode"+ "&"+
                    "struId" + "=" + "&"+
                    "activitycode"+"="+getMActivity().getCode() + "&"+
                    "forestRootOid"+"="+vo.getOid());
		    rootnode.setLeaf(false);
		    realRootData.add(rootnode);
		    
		    for(int j=0; treeList != null && j<treeList.size(); j++){
		        tree = (ISimpleTreeVO)treeList.get(j);
	        	BfpOgnlParser op = new BfpOgnlParser(tree);
	        	String oid = null;
	        	try{
	        		// If the value cannot be read, the error is only printed, oid stays null, and
	        		// the node is skipped.
	        		oid = (String)op.getValue(this.getRelationProperty()+".oid",false);
	        	}catch (BfpException e){
	        		e.printStackTrace();
	        	}
	            if(oid != null && oid.equals(vo.getOid())){
	    		    TreeData nodeData = new TreeData();
	    		    // Ids join root oid and struId, so root A with struId 00010002 gives
	    		    // A-00010002, and equal struIds under different roots stay distinct.
	    		    nodeData.setId(vo.getOid() + "-" + tree.getStruId());
	    		    struId = tree.getStruId();
	    		    // struId grows by 4 characters per level. A node whose struId is, for example,
	    		    // "00010002" gets the node with struId "0001" under the same root as parent. A
	    		    // node whose struId is 4 characters long, or empty, hangs directly under its root.
	    		    if(struId != null && !struId.equals("")&& struId.length() != 4){
	    		        nodeData.setPid(vo.getOid() + "-" + struId.substring(0,struId.length()-4));
	    		    }else{
	    		        nodeData.setPid(vo.getOid());
	    		    }
	    		    nodeData.setName(tree.toString());
	    		    nodeData.setTarget("message");
	    	        nodeData.setUrl(getMActivity().getMUIMain().getCode() + ".action?" + "operation"+"="+
	                        "clickNode"+ "&"+
	                        "struId" + "=" +tree.getStruId()+ "&"+
	                        "activitycode"+"="+getMActivity().getCode() + "&"+
	                        "forestRootOid"+"="+vo.getOid());
	    		    nodeData.setLeaf(false);
	    		    realRootData.add(nodeData);
	            }
            }
        }
        
	    return realRootData;    	
   }
    
    /**
     * Sends four parameters in this order: the MClass code plus VO (Goods gives GoodsVO), the
     * struId, the relation property name and the selected root.
     */
    protected List findNextLayer(String struId) throws BfpException{
    	List paramList = new ArrayList();
		ServiceParam p = new ServiceParam();
        p.setParam(this.getMClass().getCode()+"VO");//确定查询条件
        p.setParamType(String.class);
        paramList.add(p);
		p = new ServiceParam();
        p.setParam(struId);
        p.setParamType(String.class);
        paramList.add(p);
		p = new ServiceParam();
        p.setParam(this.getRelationProperty());
        p.setParamType(String.class);
        paramList.add(p);
        IBfpValueObject rootObj = (IBfpValueObject)getBfpActivityContext().get(ROOTVALUEOBJECT);
		p = new ServiceParam();
        p.setParam(rootObj);
        p.setParamType(IBfpValueObject.class);
        paramList.add(p);
        List result = (List)InvokeCtrlService("findNextLayer",paramList);
    	return result;
    }

    public void clickNode() throws BfpException{

        String struId = this.getParameter("struId");
        // A missing struId means the top level under the root.
        if(struId == null){
            struId ="";
        }
        
        getBfpActivityContext().put("structId", struId);
        
        String forestRootOid = this.getParameter("forestRootOid");
        List forestRootList = (List)getBfpActivityContext().get(FORESTROOTLIST);
        // If no root has the requested oid, the previously selected root stays in place.
        for(int i=0;forestRootList != null && i<forestRootList.size(); i++){
	        IBfpValueObject vo = (IBfpValueObject)forestRootList.get(i);
	        if(vo.getOid().equals(forestRootOid)){
	    		getBfpActivityContext().put(ROOTVALUEOBJECT, vo);
	    		break;
	    	}
        }
    	
        List treeList = (List)getBfpActivityContext().get("treeData");
        ISimpleTreeVO tree = null;
        boolean isQuery = false;
        for(int j=0;treeList != null && j<treeList.size(); j++){//先看一级
            tree = (ISimpleTreeVO)treeList.get(j);
            // A direct child has a struId exactly 4 characters longer than the clicked one and
            // starting with it, so for 0001 the struId 00010003 counts but 000100030001 does not;
            // it must also belong to the requested root.
            if(tree != null && tree.getStruId() != null && tree.getStruId().length() == struId.length()+4 &&tree.getStruId().substring(0,tree.getStruId().length()-4).equals(struId)){
	        	BfpOgnlParser op = new BfpOgnlParser(tree);
	    		// Unlike in getTreeDatas, a failure to read the relation oid here propagates out
	    		// of clickNode.
	    		String forestRootOid1 = (String)op.getValue(this.getRelationProperty()+".oid");
                if(forestRootOid1.equals(forestRootOid)){
                	isQuery = true;
                	break;
                }	        		
            }
        }
        
        List replaceData = null;
        // isQuery is only true when treeList is non-null, so the loop below needs no null check;
        // the cached children of this root replace queryList and the method returns before the
        // final put.
        if(isQuery){//直接在action中查找的时候
        	getBfpActivityContext().remove("queryList");
        	for(int j=0;j<treeList.size();j++){
        		tree = (ISimpleTreeVO)treeList.get(j);
                if(tree != null && tree.getStruId() != null && tree.getStruId().length() == struId.length()+4 && tree.getStruId().startsWith(struId)){
    	        	BfpOgnlParser op = new BfpOgnlParser(tree);
    	    		String forestRootOid1 = (String)op.getValue(this.getRelationProperty()+".oid");
                    if(forestRootOid1.equals(forestRootOid)){
                        getBfpActivityContext().addItem("queryList",treeList.get(j));
                    }	        		
                }
        	}
            return;
        }else{
            // Children not yet cached are fetched, added to treeData from last to first, and then
            // become queryList, which is null when the service returns null.
            replaceData = this.findNextLayer(struId);
            if(replaceData != null){
            	for(int k=replaceData.size()-1;k>-1;k--)
            		getBfpActivityContext().addItem("treeData",replaceData.get(k));            
            }
        } 
		getBfpActivityContext().put("queryList",replaceData);
	}
}
