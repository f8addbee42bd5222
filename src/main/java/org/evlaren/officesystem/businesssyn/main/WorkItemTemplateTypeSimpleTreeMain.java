/*
 * Builds the work item template type tree and the company drop-down beside it. execAction echoes
 * nodeCode, records or clears the selected node (currentStruId) in the activity context, and on
 * clickNode reloads companies through initialData before the base class runs. initialData keeps
 * the company picked on the initial action under initialCompany so later actions reuse it.
 * sortTreeDatas filters template types by menu and orders them, and getTreeDatas turns them into
 * nodes whose parent ids come from struId prefixes.
 */
package org.evlaren.officesystem.businesssyn.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.officesystem.businesssyn.vo.WorkItemTemplateTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class WorkItemTemplateTypeSimpleTreeMain extends TreeBasicDataMain implements IWorkItemTemplateTypeMain{
	public void execAction(MAction action) throws BfpException{
		addInitData("main","WorkItemTemplateTypeSimpleTree");
		getNodeCode();
		if("clickNode".equals(action.getCode())){
			// The clicked node's struId is kept in the activity context so later requests still
			// have it and it is echoed at the end.
			getBfpActivityContext().put("currentStruId",getParameter("struId"));
			initialData();
			super.execAction(action);
		}else if("changeCompany".equals(action.getCode())){
			getBfpActivityContext().put("currentStruId","");//设置选中项目为空
			super.execAction(action);
		}else{
			super.execAction(action);
		}
		addInitData("currentStruId",getBfpActivityContext().get("currentStruId"));//返回选中项目的内码
	}
	/**
	 * 取模板节点（即是菜单的菜单内码）
	 */
	public String getNodeCode(){
		// May be null or empty; only a non-empty value is sent back to the page.
		String nodeCode = getParameter("nodeCode");
		if (!StringUtils.isEmpty(nodeCode)) {
			addInitData("nodeCode", nodeCode);
		}
		return  nodeCode;
	}
	
	public void initialData() throws BfpException {
		super.initialData();
		// Only the initial action looks up a saved company; any other action needs initialCompany
		// already stored by that earlier call, because company.getStruId() below reads it.
		if(getAction().getCode().equals("initial")){
			String nodeCode=getNodeCode();//菜单内码
			String activitycode="WorkItem";
			if(!StringUtils.isEmpty(nodeCode)){
				// With nodeCode abc the main-context key is login number + WorkItem_abc, so each
				// menu keeps its own company.
				activitycode=activitycode+"_"+nodeCode;
			}
			CompanyVO company=(CompanyVO)getBfpMainContext().getContext(getLoginNo()+activitycode).get("company");
			if(company!=null){
				getBfpActivityContext().put("initialCompany", company);
				setCompany(company);
		    }else{
		    	getBfpActivityContext().put("initialCompany", getCompany());
		    }
		}
		CompanyVO company=(CompanyVO)getBfpActivityContext().get("initialCompany");
		List paramList=new ArrayList();
		// Picks companies whose struId prefixes the initial company's, except the current one:
		// initial 00010002 and current 0001 yields 00010002 only.
		paramList.add(new ServiceParam(" from CompanyVO CompanyVO where ? like CompanyVO.struId+'%' and CompanyVO.struId<>? order by CompanyVO.struId",String.class));
		paramList.add(new ServiceParam(new Object[]{company.getStruId(),getCompany().getStruId()},Object[].class));
		List rs=(List)InvokeCtrlService("findByHQL", paramList);
		rs=rs==null?new ArrayList():rs;
		// The current company goes first, so the list is never empty and the size check below
		// always passes.
		rs.add(0,getCompany());
		Node node;
		CompanyVO com;
		if(rs!=null && rs.size()>0){
			List comboboxList=(List)findValue("model.company");
			if(comboboxList!=null){
				comboboxList.clear();
				for(int i=0;i<rs.size();i++){
					com=(CompanyVO)rs.get(i);
					node=new Node(com.getOid(),com.toString());
					comboboxList.add(node);
				}
				Map initialData = (Map)getBfpActivityContext().get("initialData");
				if(initialData!=null){
					Map.Entry entry;
					for(Iterator it=initialData.entrySet().iterator();it.hasNext();){
						entry=(Map.Entry)it.next();
						// The same companies are appended to the cached initial data for the
						// company property; addAll keeps whatever is already there.
						if(entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("company")){
							((List)entry.getValue()).addAll(rs);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 重写父类的方法，根据三级菜单制单类型做动态选项
	 */
	protected List sortTreeDatas(List treeDatas) {
		if(treeDatas==null)return treeDatas;
		String nodeCode = getNodeCode();
		//nodeCode不为空的话，说明是三级菜单OA系统，还另外要做制单类型下拉选项权限和菜单关联
		if (!StringUtils.isEmpty(nodeCode)) {
			// Only the part before the first $ is used as the menu oid: m01$2 gives m01.
			nodeCode=nodeCode.split("\\$")[0];
			List paramList=new ArrayList();
			String hql=" select distinct temp.templateType.oid from WorkItemTemplateVO temp where temp.menu.oid=? ";
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{nodeCode},Object[].class));
			List rs=null;
			try {
				rs=(List)InvokeCtrlService("findByHQL", paramList);
			} catch (BfpException e) {
				// A failed query leaves rs null, so every template type is kept.
				e.printStackTrace();
			}
			// An empty result also keeps every type; otherwise types whose oid is not linked to
			// the menu are removed through the iterator.
			if(rs!=null && rs.size()>0){
				for(Iterator it=treeDatas.iterator();it.hasNext();){
					WorkItemTemplateTypeVO vo=(WorkItemTemplateTypeVO)it.next();
					boolean flag=false;
					for(int i=0;i<rs.size();i++){
						String oid=(String)rs.get(i);
						if(vo.getOid().equals(oid)){
							flag=true;
						}
					}
					if(!flag){
						it.remove();
					}
				}
			}
		}
		 // Plain string order on struId puts a parent before its children, since a child's id
		 // extends its parent's.
		 Collections.sort( treeDatas, new Comparator(){    
	            public int compare(Object o1, Object o2) {       
	                ISimpleTreeVO item1 = (ISimpleTreeVO)o1;     
	                ISimpleTreeVO item2 = (ISimpleTreeVO)o2;    
	                return item1.getStruId().compareTo(item2.getStruId());        
	            }    
		 });
		 return treeDatas;
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	public MActivity getMActivity(CompanyVO company, String activityCode,String menuoid) {
		// The activityCode argument is discarded in favour of the WorkItemTemplateType request
		// parameter.
		activityCode=getParameter("WorkItemTemplateType");
		return super.getMActivity(company, activityCode, menuoid);
	}
	protected List getTreeDatas(List list) {
		List treeDatas=new ArrayList();
		for(int i =0;list!=null && i <list.size();i++){		
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData();
			data.setId(simpleTreeVO.getStruId());
			// struId is read in four-character segments: 00010002 gets parent 0001, while a
			// four-character, empty or null id hangs under root 0.
			if(struId !=null && !struId.equals("") && struId.length()!=4){
				data.setPid(struId.substring(0,struId.length()-4));
			}else{
				data.setPid("0");
			}
			data.setName(simpleTreeVO.toString());
			data.setTarget("message");
			data.setUrl("WorkItemTemplateTypeSimpleTree.action?operation=clickNode&struId="+simpleTreeVO.getStruId() +"&activitycode=WorkItemTemplateTypeSimpleTree");
			data.setLeaf(simpleTreeVO.isLeaf());
			treeDatas.add(data);
		}
		return treeDatas;
	}
}
