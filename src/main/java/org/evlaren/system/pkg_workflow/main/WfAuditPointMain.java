/*
 * Builds the zTree node array for audit points. When the statusFilter request parameter is "true",
 * it puts an extra where fragment limiting status to 3 into the activity context before calling
 * the base tree loader. It then drops parent nodes that no remaining node points to.
 */
package org.evlaren.system.pkg_workflow.main;

import java.util.Iterator;
import java.util.Map;

import net.sf.json.JSONArray;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 审核节点VM
 *
 */
public class WfAuditPointMain extends TreeBasicDataMain implements IWfAuditPointMain {

	public WfAuditPointMain (){
		super();
	}

	/* (non-Javadoc)
	 * @see org.evlaren.web.template.main.TreeBasicDataMain#getZTreeNodes(java.lang.String)
	 */
	@Override
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		String statusFilter = getParameter("statusFilter");
		if("true".equals(statusFilter)){
			getBfpActivityContext().put("promptParamCustomWhere", " and WfAuditPointVO.status=3 ");
		}
		JSONArray json = super.getZTreeNodes(textName);
		if("true".equals(statusFilter) && json != null && json.size() > 0){
			for(Iterator it = json.iterator(); it.hasNext();){
				Map m = (Map) it.next();
				// The condition string compares each node's pId with this node's id as a quoted
				// literal; for id 12 it becomes "'12'.equals(pId)".
				if(m.get("isParent")!= null && (Boolean) m.get("isParent") 
						&& !CollectionUtils.contains(json, "'"+m.get("id")+"'.equals(pId)")){
					it.remove();
				}
			} 
			return json;
		}else{
			return json;
		}
	}
	
	

	
}
