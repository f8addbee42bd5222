/*
 * Supplies directory nodes for a prompt tree. The root struId is chosen from the "type" request
 * parameter, and for the DocumentDirectory class the query is narrowed and a root node is added.
 * findNextLayer runs beforeFindNextLayer, then the parent's lookup, then afterFindNextLayer. The
 * before step writes a custom where clause into the context from getCurrentBfpActivityContext,
 * which is keyed by login number plus the "activitycode" parameter.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.component.TreePromptMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.DirRelCon;

/**
 * <b>功能描述：</b>：文档树机构相关<br>
 *
 */
public class DocTreePromptMain extends TreePromptMain {

    /**
     * 按类型取根目录的struId，查询下一层节点
     */
    protected List findNextLayer(String struId) throws BfpException {
    	// The passed struId is always replaced. type is matched case-insensitively against
    	// DirRelCon.relClassCode, and the struId at the same index in docstruIds is used; with no
    	// match the struId is "0001".
    	String type=getParameter("type");
    	boolean flag= false;
        for (int i = 0; i < DirRelCon.relClassCode.length; i++) {
            if (DirRelCon.relClassCode[i].equalsIgnoreCase(type)) {
            	struId=DirRelCon.docstruIds[i];
            	flag= true;
            	break;
            }
        }
        if(!flag)
        	struId="0001";
        beforeFindNextLayer(struId);
        List list = super.findNextLayer(struId);
        afterFindNextLayer(struId, list);
        return list;
    }
 
    
    protected void beforeFindNextLayer(String struId) throws BfpException {
    	// Acts only for class code DocumentDirectory. An empty filingCompany becomes
    	// "_DefaultCompanyOId". When it differs from the current company's oid, the company is
    	// looked up by HQL and the first row is used; with no rows the current company is kept.
    	if ("DocumentDirectory".equals(getMClass().getCode())) {
    		String typewhere="";
    		String type=this.getParameter("type");
    		String filingCompany=getParameter("filingCompany");
    		filingCompany=StringUtils.isEmpty(filingCompany)?"_DefaultCompanyOId":filingCompany;
    		
    		CompanyVO comp=this.getCompany();
    		if(!filingCompany.equals(comp.getOid())){
    			List paramList=new ArrayList();
    		    paramList.add(new ServiceParam("from CompanyVO vo where vo.oid=?",String.class));
    		    paramList.add(new ServiceParam(new Object[] {filingCompany},Object[].class));
    		    List rs=(List)InvokeCtrlService("findByHQL", paramList);
    		    if(rs != null && rs.size() > 0){
    		    	comp=(CompanyVO)rs.get(0);
    		    }
    		}
    		// Apart from the isPublic test, every path yields the same struId prefix filter.
    		if("company".equals(type)){
    			if("public".equals(type)){
    				typewhere="DocumentDirectoryVO.struId like '"+struId+"%' and DocumentDirectoryVO.isPublic=true ";
    			}else{
    				typewhere="DocumentDirectoryVO.struId like '"+struId+"%' ";
    			}
    		}else{
    			typewhere="DocumentDirectoryVO.struId like '"+struId+"%' ";
    		}
        	// Keeps directories under the struId prefix that either belong to the chosen company,
        	// or are public and belong to a company whose struId is a prefix of the chosen
        	// company's. For example, company struId "0102" matches public directories of
        	// companies "01" and "0102".
        	this.getCurrentBfpActivityContext().put("promptParamCustomWhere", " and "+ typewhere+ "and (DocumentDirectoryVO.company.oid='"+comp.getOid() + "' "+ 
        			       "or ('"+comp.getStruId()+"' like DocumentDirectoryVO.company.struId+'%' and DocumentDirectoryVO.isPublic=true)) ");
        } 
    }
    
    /**
     * When no context is registered and activitycode is non-empty, an empty context is created and
     * registered. The value returned is whatever the second lookup gives, which can be null when
     * activitycode is empty.
     */
    public IBfpActivityContext getCurrentBfpActivityContext(){
    	IBfpActivityContext context=this.getBfpMainContext().getContext(this.getLoginNo()+getParameter("activitycode")); 
    	if(context==null ){
    		if(StringUtils.isNotEmpty(getParameter("activitycode"))){
    			BfpActivityContext newContext=new BfpActivityContext();
    			this.getBfpMainContext().setContext(this.getLoginNo()+getParameter("activitycode"), newContext);
    		}
    	}
    	return this.getBfpMainContext().getContext(this.getLoginNo()+getParameter("activitycode"));
    }
    
    protected void afterFindNextLayer(String struId, List list) throws BfpException {
    	// Only for DocumentDirectory with a non-empty struId, this appends a synthetic root node
    	// whose oid, code and struId are all the struId. Its name comes from DirRelCon.getDir, and
    	// it is flagged non-leaf and public.
    	if ("DocumentDirectory".equals(getMClass().getCode())
    			&& !StringUtils.isEmpty(struId)) {
    		try {
				list=list==null?new ArrayList():list;
				DocumentDirectoryVO dir=new DocumentDirectoryVO();
				dir.setOid(struId);
				dir.setCode(struId);
				dir.setName(DirRelCon.getDir(struId));
				dir.setStruId(struId);
				dir.setLeaf(false);
				dir.setIsPublic(true);
				list.add(dir);
			} catch (Exception e) {
				throw new BfpException(e);
			}
    	}
        
    }
}
