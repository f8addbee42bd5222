/*
 * Serves the work item template basic-data screen. The screen has three parts: a participant
 * picker, save logic that rebuilds the template's custom participator lines from a comma-separated
 * oid list, and two endpoints. Those endpoints look up a template's content or the oid of the
 * matching workflow process and print it straight to the HTTP response. getExecActionResult
 * returns "none" for those two endpoints. The menu prompt filter limits choices to visible leaf
 * menus tied to the WorkItem or WorkItemContact activities.
 */
package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.officesystem.businesssyn.vo.WorkItemTemplateVO;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.workflow.vo.WfCustomParticipatorTemplateVO;

public class WorkItemTemplateMain extends HdBasicDataMain implements
		IWorkItemTemplateMain {

	/**
	 * 选择参与者
	 */
	public void participaterSelect() {

		String value = getParameter("value");
		String type = getParameter("type");
		
		// A missing value becomes "" and a missing type becomes "1". The other parameters are
		// passed on as received, which may be null.
		String initialValue = value == null ? "" : value;
		String propmptType = type == null ? "1" : type;
		
		String propertyOid = getParameter("propertyOid");
	
		addInitData("initialValue",initialValue);
		addInitData("type",propmptType);
		addInitData("multiSelect",getParameter("multiSelect"));
		addInitData("hasCompany",getParameter("hasCompany"));
		addInitData("wholeUnit",getParameter("wholeUnit"));
		addInitData("relative",getParameter("relative"));
		addInitData("setParam",getParameter("setParam"));
		addInitData("component",getParameter("component"));
		addInitData("hasQuitStaff",getParameter("hasQuitStaff"));
		addInitData("advanced",getParameter("advanced"));
		addInitData("propertyPath",getParameter("propertyPath"));
		
		// The relation parameters are forwarded only when a propertyOid is given.
		if(!StringUtils.isEmpty(propertyOid)){
			addInitData("propertyOid",getParameter("propertyOid"));
			addInitData("relationPropertyCode",getParameter("relationPropertyCode"));
			addInitData("multiplicityType",getParameter("multiplicityType"));
		}

	}
	
	public String getExecActionResult(MAction action){
		if("participaterSelect".equals(action.getCode()))return "participaterSelect";
		if("getProcessOid".equals(action.getCode()) || "getContent".equals(action.getCode()))
			return "none";
		return super.getExecActionResult(action);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		WorkItemTemplateVO vo = (WorkItemTemplateVO) bfpValueObject;
		String oids = this.getParameter("model.oprValueObject.wfCustomParticipatorTemplate_oid");
		Iterator it = null;
		Collection c = vo.getWfCustomParticipatorTemplate();
		// First pass over the existing lines: lines with oprStatus 1 are dropped from the
		// collection, and every other line is set to 3. Without any oids, the template is then
		// saved with no participator lines added.
		if(c != null && c.size() > 0){
			it = c.iterator();
			while(it.hasNext() ){
				IBfpValueObject obj = (IBfpValueObject) it.next();
				if(1 == obj.getOprStatus())
					it.remove();
				else
					obj.setOprStatus((short) 3);
			}
		}
		if(StringUtils.isEmpty(oids))return super.save(bfpValueObject);
		
		String[] os = oids.split(",");
		Map initialData = ( Map ) this.getBfpActivityContext().get("initialData");
		List rs = null;
		String poid = null;
		// Finds the metadata oid of the wfCustomParticipatorTemplate property. That oid selects
		// the matching MProperty key in the activity's initialData map, whose value is the
		// candidate participant list.
		for ( int i = 0 ; i < this.getMClass().getMPropertyList().size() ; i++ ) {
            MProperty p = this.getMClass().getMPropertyList().get ( i );
            if( "wfCustomParticipatorTemplate".equals(p.getCode()) ){
            	poid = p.getOid();
            	break;
            }
		}
        if(initialData != null){
        	Set  entrySet = initialData.entrySet();
 			for(Iterator i = entrySet.iterator(); i.hasNext(); ){
 				Map.Entry e = (Map.Entry) i.next();
	 			if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(poid)){
                     rs = ( List ) e.getValue();
                     break;
 				}
 			}
        }
		// Adds one new line for each candidate whose oid equals the i-th posted oid, with index i.
		// For example, oids "B,A" give B index 0 and A index 1. The set is rebuilt for each i, so
		// "A,A" yields two lines. If no candidate list was found, no lines are added.
		for (int i = 0; i < os.length; i++) {
			Set set = new HashSet();
			for (int j = 0; rs != null && j < rs.size(); j++) {
				String oid = (String)BfpBeanUtils.getValueByProperty(rs.get(j), "oid");
				if(os[i].equals(oid)){
					if(!set.contains(oid)){
						set.add(oid);
						WfCustomParticipatorTemplateVO p = new WfCustomParticipatorTemplateVO();
						p.setOprStatus((short) 1);
						p.setWfMailParticipator(rs.get(j));
						p.setParent(vo);
						p.setIndex(i);
						vo.addLine("wfCustomParticipatorTemplate", p);						
					}
				}
			}
		}
		return super.save(bfpValueObject);
	}
	
	public void getContent() throws BfpException{
		//通过工作模板整理id查询出工作项的内容
		List paramList = new ArrayList();
		// Positional HQL parameter taken from the "oid" request parameter. A null content prints
		// "", and no row prints nothing.
		String hql = " select temp.content from WorkItemTemplateVO temp where temp.oid=?";
		paramList.add(new ServiceParam(hql,java.lang.String.class));
		paramList.add(new ServiceParam(new Object[]{getParameter("oid")},Object[].class));
		List rs = (List) this.InvokeCtrlService("findByHQL",paramList);
		if(rs != null && rs.size() > 0){
			String s = rs.get(0) == null ? "" : (String)rs.get(0);
			try {
				HttpServletResponse response = this.getResponse();
				response.setContentType("text/html; charset=gbk");
				response.getWriter().print(s);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	public void getProcessOid() throws BfpException{
		String processOid = "";
		List paramList;
		String hql;
		try {
			//通过工作模板整理id查询出工作项的code（流程的code = 工作项的code）
			paramList = new ArrayList();
			// Two lookups: the template's code, then the oid of a WfProcess with that code and
			// status 3. With no ORDER BY, the first of several matches is whatever the database
			// returns first.
			hql = " select temp.code from WorkItemTemplateVO temp where temp.oid=?";
			paramList.add(new ServiceParam(hql,java.lang.String.class));
			paramList.add(new ServiceParam(new Object[]{getParameter("oid")},Object[].class));
			List rs = (List) this.InvokeCtrlService("findByHQL",paramList);
			if(rs != null && rs.size() > 0){
				//通过code查询出流程的oid(流程版本)
				paramList = new ArrayList();
				hql = "select distinct p.oid from WfProcess p where p.code=? and p.status=3";
				ServiceParam param=new ServiceParam(hql,java.lang.String.class);
				paramList.add(param);
				param=new ServiceParam(new Object[]{rs.get(0)},Object[].class);
				paramList.add(param);
				rs = (List) this.InvokeCtrlService("findByHQL",paramList);
				if(rs != null && rs.size() > 0){
					processOid = (String) rs.get(0);
				}
			}
		} catch (Exception ex) {
			// Any failure in the lookups prints an empty body and returns early.
			try {
				HttpServletResponse response = this.getResponse();
				response.setContentType("text/html; charset=gbk");
				response.getWriter().print("");
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			HttpServletResponse response = this.getResponse();
			response.setContentType("text/html; charset=gbk");
			response.getWriter().print(processOid);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setQeruySchemeParam()throws BfpException{
		String component=this.getParameter("component");	
		// For the "menu" component, keeps visible leaf menus whose struId is a prefix of the
		// struId of some menu bound to WorkItem or WorkItemContact. Any other component uses only
		// the base behaviour.
		if(!StringUtils.isEmpty(component) && component.equals("menu")){
			this.setUiEvent(true);
			String where = " and exists(from MenuVO m1 where m1.activity.code in ('WorkItem','WorkItemContact')"+
					" and m1.struId like MenuVO.struId+'%') and MenuVO.visible=1 and MenuVO.leaf=1 ";
			super.getBfpActivityContext().put("promptParamCustomWhere", where);
			this.addInitData("returnValue", "true");
		}else{
			super.setQeruySchemeParam();
		}
	}
	
}
