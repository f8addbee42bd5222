/*
 * Customizes a work-item voucher screen, adding node-based query filtering, template-driven
 * defaults, participant handling and two JSON report endpoints. Most entry points split the node
 * code, in "node$menu" form, and use the first part to choose HQL from/where fragments, which
 * getAuthorizeFindWhere builds. Those fragments go into an activity context cached per login,
 * activity code and node code. The query decorator returns that same context, so the query side
 * sees them. getAuthorizeFindWhere also leaves "template" and "currentcompany" entries that
 * createNewValueObject later reads. updateTemplate and save both work on the participant candidate
 * list kept in the context's "initialData" map.
 */
package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.businesssyn.vo.WorkItemTemplateVO;
import org.evlaren.officesystem.businesssyn.vo.WorkItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.AttachmentUI;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.vo.WfCustomParticipatorTemplateVO;
import org.evlaren.workflow.vo.WfCustomParticipatorVO;

public class WorkItemMain extends PHdVoucherMain implements IWorkItemMain{
	
	/**
	 * Collects the prompt's request parameters into init data for the participant selection view.
	 * A missing value becomes "" and a missing type becomes "1". The three property-relation
	 * entries are added only when propertyOid is non-empty.
	 */
	public void participaterSelect(){
		String value = getParameter("value");
		String type = getParameter("type");
		String initialValue = value == null ? "" : value;
		String promptType = type == null ? "1" : type;
		String propertyOid = getParameter("propertyOid");
		//将初始化数据加入上下文环境
		this.addInitData("initialValue", initialValue);	
		this.addInitData("type", promptType);	
		this.addInitData("multiSelect", getParameter("multiSelect"));	
		this.addInitData("hasCompany", getParameter("hasCompany"));	
		this.addInitData("wholeUnit", getParameter("wholeUnit"));	
		this.addInitData("relative", getParameter("relative"));	
		this.addInitData("setParam", getParameter("setParam"));	
		this.addInitData("component", getParameter("component"));
		this.addInitData("hasQuitStaff", getParameter("hasQuitStaff"));	
		this.addInitData("advanced", getParameter("advanced"));				
		this.addInitData("propertyPath", getParameter("propertyPath"));				
		if(!StringUtils.isEmpty(propertyOid)){
			this.addInitData("propertyOid", getParameter("propertyOid"));				
			this.addInitData("relationPropertyCode", getParameter("relationPropertyCode"));				
			this.addInitData("multiplicityType", getParameter("multiplicityType"));				
		}
	}
	
	/**
	 * For the query actions (queryData, commonQuery, fresh, and getJqGridData unless it targets
	 * the "attachments" property), the node filter is stored in the context before dispatch.
	 * queryData and commonQuery then run on the query decorator, which shares this context. The
	 * other query actions and all remaining actions go to the superclass.
	 */
	public void execAction(MAction action) throws BfpException{  
    	if(action.getCode().equals("queryData")||
    			action.getCode().equals("commonQuery")||
    			action.getCode().equals("fresh")||
    			(action.getCode().equals("getJqGridData")&&!"attachments".equals(this.getParameter("property")))){
    		
        	 // Index 0 holds the from fragment and index 1 the where fragment; both are non-null
        	 // strings, possibly empty.
        	 String[] s = getAuthorizeFindWhere();
        	 String customFrom = s[0];
        	 String customWhere = s[1];
        	 if(customWhere!=null){
        		 this.getBfpActivityContext().put("promptParamCustomFrom", customFrom);
             	 this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
        	 }
        	 
	         if(action.getCode().equals("queryData")||action.getCode().equals("commonQuery")){
	        	 ((IBfpAction) this.getQueryMain()).execAction(action);
	        	 
	         }else{
	        	 super.execAction(action);
	        	 
	         }
    		
    	}else{
    		super.execAction(action);
    	}
    }
	
	/**
	 * Maps action codes to view result names. searchData reuses the "selectTemplate" view. Any
	 * code not matched here falls back to the superclass.
	 */
	public String getExecActionResult(MAction action){
		if("participaterSelect".equals(action.getCode())){
			return "participaterSelect";
		}
		if("selectTemplate".equals(action.getCode())){
			return "selectTemplate";
		}else if("auditEidtFCK".equals(action.getCode())){
			return "auditEidtFCK";
		}else if("searchData".equals(action.getCode())){
			return "selectTemplate";
		}else if("initial".equals(action.getCode())&&!"true".equals(getParameter("headerlist"))){
			// Node codes take the form "node$menu". For "N1" with no '$', menuCode falls back to
			// "N1" itself; for "N1$WorkItem", menuCode is "WorkItem" and the template count query
			// is skipped.
			String[] nn = this.getNodeCode().split("\\$");
			
			String menuCode  =nn.length>1?nn[1]:nn[0];
			if("BFPID000000L660004".equals(nn[0])){
				this.addInitData("noTree", true);
			}else if(!"WorkItem".equals(menuCode)){
				//若只有一个模板则不显示树形区
				try{
					// Counts the distinct templates linked to this menu node; 0 or 1 means there
					// is nothing to choose in the tree, so the tree area is hidden. escapeHql
					// keeps a quote in the node code from ending the literal.
					String hql = "select count(distinct tmp.oid) from WorkItemTemplateVO tmp left join tmp.menu menu where menu.oid='"+escapeHql(nn[0])+"'";
					List rs = this.findByHQL(hql);
					if(rs!=null&&!rs.isEmpty()){
						int count = NumberUtils.getInt(rs.get(0));
						if(count<=1){
							this.addInitData("noTree", true);
						}
					}
				}catch(BfpException e){
					e.printStackTrace();
				}
			}
			return "mainInitialtree";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		// Any whetherBossShow value other than "0", including no value at all, makes the flag
		// true; the flag is set only when an operated value object was put in init data.
		if(this.hasInitData("oprValueObject")){//改进日志控制老板是否可见
			String whetherBossShow = SystemParametersUtil.getInstance().getValue("whetherBossShow");
			if(whetherBossShow!=null){
				if(whetherBossShow.equals("0")){//老板默认不可见
					this.addInitData("whetherBossShow", false);
				}else{
					this.addInitData("whetherBossShow", true);
				}
			}else{//若没设置，默认可见
				this.addInitData("whetherBossShow", true);
			}
		}
	}
	
	public void initData(MAction action) throws BfpException{
		// initialData() must run before super.initData so the model data exists when the
		// superclass builds the rest of the initial screen; header-list requests skip it.
		if(action.getCode().equals("initial")&&!"true".equals(this.getParameter("headerlist"))){
			//初始化model数据
			this.initialData();
		}
		super.initData(action);
	}
	
	public void create() throws BfpException{
		super.create();
		String[] nn = this.getNodeCode().split("\\$");
		// Only for this node code, a new record starts without a project, and the project field
		// component is registered with both flags true.
		if("BFPID000000LRD004I".equals(nn[0])){
			//项目日报
			((WorkItemVO)this.getValueObject()).setProject(null);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		
	}
	
	
	
	public AttachmentUI getAttachmentUI(){
		 AttachmentUI ui = super.getAttachmentUI();
		 String[] nn = this.getNodeCode().split("\\$");
		// Index 5 of the "directory" title receives a comma-separated directory descriptor, and
		// index 6 receives "true".
		if("BFPID000000LRD004I".equals(nn[0])){
			//项目日报
			ui.setTitleValue("directory", 5, "公司文档目录/项目日报,00011001,BFPID000000LRD004J");
			ui.setTitleValue("directory", 6,"true");//表头
		}
		return ui;
	}
	/**
	 * After the superclass sets up the attachment table actions, this node loses the "setDirs"
	 * action. Only its first occurrence is removed, because of the break.
	 */
	protected void  setAttachmentActions() throws BfpException {
		super.setAttachmentActions();
		// Reads the action lists, keyed by table property, from the model; no map or an empty
		// "attachments" list leaves everything unchanged.
		Map actions = (Map) this.findValue("model.editTableActions");
		List actionList = actions==null?null: (List) actions.get("attachments");
		if(actionList!=null&&actionList.size()>0){
			String[] nn = this.getNodeCode().split("\\$");
			if("BFPID000000LRD004I".equals(nn[0])){
				
				Iterator it = actionList.iterator();
				while(it.hasNext()){
					MActivityAction maa = (MActivityAction)it.next();
					if("setDirs".equals(maa.getMAction().getCode())){
						it.remove();
						break;
					}
				}
			}
		}
	 }	
	 @Override
 	 protected List getCurrentMActionList(MUI mui,String property){
		//$分割符节点编码
 		List list= super.getCurrentMActionList(mui, property);
 		String[] nn = this.getNodeCode().split("\\$");
		// For this node the tree is hidden and every action other than "view" is removed, in
		// place, from the list the superclass returned, leaving the screen read-only.
		if("BFPID000000L660004".equals(nn[0])){
			 //部门视图
			this.addInitData("noTree", true);
			if(list!=null){
				Iterator it = list.iterator();
				while(it.hasNext()){
					MActivityAction maa  = (MActivityAction)it.next();
					if(!"view".equals(maa.getMAction().getCode())){
						it.remove();
					}
				}
				return list;
			}
		}
		return list;
		
	}	 
	/**
	 * Lazily creates one console context per login under the key loginNo + "BFP_Console" and
	 * returns the stored instance on every later call.
	 */
	public BfpActivityContext getCosoleContext(){
        if(super.getBfpMainContext().getContext(this.getLoginNo()+"BFP_Console")==null){
        	super.getBfpMainContext().setContext(this.getLoginNo()+"BFP_Console", new BfpActivityContext());
        }
        return (BfpActivityContext)super.getBfpMainContext().getContext(this.getLoginNo()+"BFP_Console");
    }
	/**
	 * Created on first use by getQueryMain and kept for the lifetime of this main object.
	 */
	IBfpQueryMain queryDecorator = null;
	public IBfpQueryMain getQueryMain(){
		if(queryDecorator==null){
            queryDecorator = new BfpQueryDecorator(this);
        }
        return queryDecorator;
    }
/**
 * A query main that takes its activity and both context getters from the owning main. Filters that
 * the owner puts into its context are therefore visible to the queries run here.
 */
private class BfpQueryDecorator extends BfpQueryMain{
    	
        private BfpMain owner = null;
        public BfpQueryDecorator(BfpMain owner){
            super();
            this.owner = owner;
        }
        public  MActivity getMActivity(){
            return owner.getMActivity();
        }
        
        public  IBfpActivityContext getBfpActivityContext() {
            return owner.getBfpActivityContext();
        }
        /**
         * 获取当前服务的上下文
         */
        public IBfpActivityContext getCurrentBfpActivityContext() {
            return owner.getBfpActivityContext();
        }
        
    }
	/**
	 * Writes the current node code into the activity's "nodeCode" entry only when that entry is
	 * empty and a node code exists, so a value already set is never overwritten.
	 */
	public MActivity getMActivity() {
		MActivity activity = super.getMActivity();
		String nodeCode = getNodeCode();
		//如果activity中的nodeCode为空，且当前nodeCode不为空，则将当前nodeCode写入activity
		if(StringUtils.isEmpty((String)activity.getAddInfo("nodeCode")) && !StringUtils.isEmpty(nodeCode)){
			activity.setAddInfo("nodeCode",getNodeCode());
		}
		return activity;
	}
	/**
	 * Caches the activity context once resolved; later changes to the node code or activitycode
	 * parameter do not rebind it for this instance.
	 */
	private IBfpActivityContext context = null;
	
	
	/**
	 * Looks up or creates the context under loginNo + activitycode + "_" + nodeCode. For example,
	 * login "u1", activity "WorkItem" and node "N1$M" give "u1WorkItem_N1$M". With an empty node
	 * code the suffix is dropped.
	 */
	public IBfpActivityContext getBfpActivityContext() {
		String nodeCode = getNodeCode();
		nodeCode = StringUtils.isEmpty(nodeCode)?"":"_"+nodeCode;
		if(context==null)
			context = getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")+nodeCode);
		if(context==null){
			context = new BfpActivityContext();
			getBfpMainContext().setContext(this.getLoginNo()+this.getParameter("activitycode")+nodeCode, context);
		}
		return context;
	}
	/**
	 * Adds the scheme's own customWhere/customFrom after the node and template fragments,
	 * separated by a space. The result is then published as prompt parameters, so that super.find
	 * sees the combined filter.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException{
		String[] s = getAuthorizeFindWhere();
		String customFrom = s[0];
		String customWhere = s[1];
		if(s!=null){
			String cw = (String)queryScheme.getValue("customWhere");
			if(cw!=null){
				customWhere +=" "+ cw;
			}
			String cf = (String)queryScheme.getValue("customFrom");
			if(cf!=null){
				customFrom +=" "+ cf;
			}
	    	this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
	    	this.getBfpActivityContext().put("promptParamCustomFrom", customFrom);
        }
		return super.find(queryScheme);
	}
	/**
	 * Builds a fresh value object that carries only the current project, when one is set. It is
	 * registered as the operated object before the superclass handles the project change.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(bfpObject, "project", project,new Class<?>[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
		super.changeProject();
	}
	
	/**
	 * Stores the current filter fragments under "currentFrom"/"currentWhere" in this context. The
	 * returnValue it sends back is "activitycode_node:currentFrom:currentWhere", which names the
	 * context and the two entries that hold them.
	 */
	public void getCurrentWhere() throws BfpException{
		setUiEvent(true);
		String[] s = getAuthorizeFindWhere();
		this.getBfpActivityContext().put("currentFrom", s[0]);
		this.getBfpActivityContext().put("currentWhere", s[1]);
		String nodeCode = getNodeCode();
		
		nodeCode = StringUtils.isEmpty(nodeCode)?"":"_"+nodeCode;
		String contextKey = this.getParameter("activitycode")+nodeCode+":currentFrom:currentWhere";;
		this.addInitData("returnValue", contextKey);
		
	}
	/*转义HQL字符串常量中的单引号*/
	private static String escapeHql(String value){
		return value==null?null:value.replace("'", "''");
	}
    /*每次查询或刷新的时候在权限限制之上加入根据节点的查询条件*/
    protected String[] getAuthorizeFindWhere() throws BfpException{
        String nodeCode = this.getNodeCode();
        String[] ss = nodeCode.split("\\$");
        String menuCode  =ss.length>1?ss[1]:"";
        nodeCode = ss[0];
        String where = "";
        String from = "";
        if(!StringUtils.isEmpty(nodeCode)){
        	if(!"WorkItem".equals(menuCode)){
        		// This node lists items from every menu whose struId starts with the fixed prefix,
        		// joining MenuVO instead of matching a single node code.
        		if("BFPID000000L660004".equals(nodeCode)){
        			//部门视图
        			from = " ,MenuVO menu ";
        			where = " and menu.struId like '003010081001%' ";
        			where +=" and WorkItemVO.nodeCode=menu.oid ";
        			
		    	}else{
		    		where +=" and WorkItemVO.nodeCode='"+escapeHql(nodeCode)+"' ";
		    	}
			}
        	
        	String cpyOid = this.getParameter("currentcompany");
        	String struId = getParameter("struId");
    		// The raw template parameter, even when null, is stored so that createNewValueObject
    		// can preselect the same template.
    		String template = this.getParameter("template");
    		this.getBfpActivityContext().put("template", template);
    		// Set by any struId, company or template filter; each of those refers to the w_t_vo
    		// alias, which only the join added at the end provides.
    		boolean hasTemp= false;
    		if(!StringUtils.isEmpty(struId)){
    			//按模板的工作类型过滤
    			where += " and w_t_vo.templateType.struId='"+escapeHql(struId)+"'";
    			hasTemp = true;
    		}
    		if(!StringUtils.isEmpty(cpyOid)){
    			//如果当前选择的公司与绑定的公司不一致，重新绑定公司
    			if(!cpyOid.equals(this.getCompany().getOid())){
    				
    				try{
	    				Map initailData = (Map)this.getBfpActivityContext().get("initialData");
	    				if(initailData!=null){
	    					Iterator i = initailData.entrySet().iterator();
	    					while(i.hasNext()){
	    						Map.Entry<MProperty,List> e = (Map.Entry<MProperty,List>)i.next();
	    						if(e.getKey() instanceof MProperty&&
	    								e.getKey().getCode().equals("company")){
	    							List list = e.getValue();
	    				        	for(int j=0;list!=null&&j<list.size();j++){
	    				              String oid = BeanUtils.getProperty(list.get(j), "oid");  
	    				              if(oid.equals(cpyOid)){
	    				                  this.setCompany((CompanyVO)list.get(j));
	    				                  this.getBfpActivityContext().put("currentcompany", this.getCompany());
	    				              	break;
	    				              }
	    				          }
	    							break;
	    						}
	    					}
	    				}
    				}catch(Exception e){
	                    throw new org.evlaren.core.exception.BfpException(e.getMessage(),e);
	                }
    				
    			}
    			//模板为空或属于当前公司
    			where += " and (w_t_vo is null or w_t_vo.company.oid='"+escapeHql(cpyOid)+"')";
    			hasTemp = true;
            }
    		if(!StringUtils.isEmpty(template)){
    			where += " and w_t_vo.oid='"+escapeHql(template)+"'";
    			hasTemp = true;
    		}
    		
    		if(hasTemp){//关联模板
    			// Prepended so the left join comes before any ", MenuVO menu" cross join. For node
    			// "N1$M" with struId "001", the result is from " left join WorkItemVO.template
    			// w_t_vo " and where " and WorkItemVO.nodeCode='N1'  and
    			// w_t_vo.templateType.struId='001'".
    			from = " left join WorkItemVO.template w_t_vo "+from;
    		}
    		
    	}
        return new String[]{from,where};
    }
    
    /*意见模板查询的时候加入根据节点的查询条件*/
    protected String[] getTemplateAuthorizeFindWhere() throws BfpException{
        String nodeCode = this.getNodeCode();
        String menuCode = nodeCode.split("\\$")[1];
        nodeCode = nodeCode.split("\\$")[0];
        String from="";
        String where = "";
    	if(!StringUtils.isEmpty(nodeCode)){
    		if(!"WorkItem".equals(menuCode)){
    			from = " left join WorkItemTemplateVO.menu menu ";
    			where = " and menu.oid='"+escapeHql(nodeCode)+"' ";
    		}
    	}
        return new String[]{from,where};
    }
    /**
     * Rebuilds the custom participant lines from the submitted comma-separated oids before saving.
     * Unsaved lines (status 1) are dropped and stored ones are set to status 3. Each submitted oid
     * is then matched against the candidate objects in initialData and added back as a new line.
     */
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
    	WorkItemVO vo = (WorkItemVO)bfpValueObject;
    	//移除新增的参与人，已有的标记为删除，再按提交的oid重新添加
    	String oids = this.getParameter("model.oprValueObject.wfCustomParticipator_oid");
    	Collection c = vo.getWfCustomParticipator();
    	if(c!=null&&c.size()>0){
    		Iterator it = c.iterator();
    		while(it.hasNext()){
    			IBfpValueObject obj = (IBfpValueObject)it.next();
    			if(1==obj.getOprStatus()){
    				//数据库并没有，移除
    				it.remove();
    			}else{
    				obj.setOprStatus((short)3);
    			}
    		}
    	}
    	if(!StringUtils.isEmpty(oids)){
	    	String[] os = oids.split(",");
	    	Map initialData  = (Map) this.getBfpActivityContext().get("initialData");
	    	List rs = null;
	    	String poid = null;
	    	// Finds the oid of the wfCustomParticipator property, because initialData is keyed by
	    	// MProperty and its candidate list has to be located by that oid.
	    	for(int i=0;i<this.getMClass().getMPropertyList().size();i++){
	    		MProperty p = this.getMClass().getMPropertyList().get(i);
	    		if("wfCustomParticipator".equals(p.getCode())){
	    			poid = p.getOid();
	    			break;
	    		}
	    	}
	    	if(initialData!=null){
				Iterator i = initialData.entrySet().iterator();
				while(i.hasNext()){
					Map.Entry<MProperty,List> e = (Map.Entry<MProperty, List>) i.next();
					if(e.getKey() instanceof MProperty&&e.getKey().getOid().equals(poid)){
						rs = e.getValue();
						break;
					}
				}
			}
	    	// The line index is the oid's position in the submitted list; for "a,b", a gets index
	    	// 0 and b index 1. Type is 1 for a role, 2 for a user and 3 for a staff entry, and any
	    	// other object gets no type. The set is rebuilt for each oid, so it only stops repeats
	    	// of that oid within the candidate list.
	    	for(int i=0;i<os.length;i++){
	    		Set set = new HashSet();
	    		for(int j=0;rs!=null&&j<rs.size();j++){
	    			String oid = (String) BfpBeanUtils.getValueByProperty(rs.get(j), "oid");
	    			if(os[i].equals(oid)&&!set.contains(oid)){
	    				set.add(oid);
	    				WfCustomParticipatorVO p = new WfCustomParticipatorVO();
	    				p.setOprStatus((short)1);
	    				p.setWfMailParticipator(rs.get(j));
	    				p.setParent(vo);
	    				p.setIndex(i);
	    				if(rs.get(j) instanceof RoleVO){
	    					p.setType((short)1);
	    				}else if(rs.get(j) instanceof UserVO){
	    					p.setType((short)2);
	    				}else if(rs.get(j) instanceof StaffVO){
	    					p.setType((short)3);
	    				}
	    				vo.addLine("wfCustomParticipator",p);
	    			}
	    		}
	    	}	
    	}
    	return super.save(bfpValueObject);
    }
    /**
     * The audit flag is set only when the request says audit=true and the workItemModifyInAudit
     * parameter is not "false"; an unset parameter allows it.
     */
    public void showInformation() throws BfpException {
    	super.showInformation();
    	//添加审批权限
    	String audit = this.getParameter("audit");
    	String b = SystemParametersUtil.getInstance().getValue("workItemModifyInAudit");
    	if(audit!=null&&"true".equals(audit)&&!"false".equals(b)){
    		this.addInitData("audit", true);
    	}
    }
    /**
     * Dropping the stored query page makes the template picker start from a fresh page.
     */
    public void selectTemplate() throws BfpException {
    	this.getBfpActivityContext().remove("queryPage");
	}
	/**
	 * When schemeCode matches a scheme's code, that scheme becomes current; otherwise the current
	 * scheme stays. The query results are given to the view, kept as "queryList" in the context,
	 * and the scheme's oid and table title are sent along.
	 */
	public void searchData() throws BfpException {
		if(this.getParameter("schemeCode") != null){//用方案编码找出方案
            List schemeList = getQueryMain().getQuerySchemeList();
            for(int i=0; schemeList != null && i< schemeList.size() ; i++){
                MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
                if(queryScheme != null && queryScheme.getCode().equals(getParameter("schemeCode"))){
                    getQueryMain().setCurrentScheme(queryScheme);
                    break;
                }
            }
        }
		String activityCode = null;
		
		activityCode = this.getParameter("activitycode");
		List dataList = getQueryMain().getQueryDataList(false,true);
        this.addInitData("valueObjectList", dataList);
        this.getBfpActivityContext().put("queryList", dataList);
        this.addInitData("querySchemaIndex", getQueryMain().getCurrentScheme().getOid());
        //设置表头
        this.addInitData("tableTitle", this.getTableTitle(this.getQueryMain().getCurrentScheme()));
	}
	
    /**
     * Loads the template by oid, sets it on the item and replies with a pipe-separated string. The
     * reply is "wfType|customWorkFlowType|oid1,oid2|participant names", or
     * "wfType|customWorkFlowType||" when the template has no participants. It stays "false" for an
     * empty oid or an unknown template. An empty oid clears the template.
     */
    public void updateTemplate() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		String result = "false";
		if(!StringUtils.isEmpty(oid)){
			List paramList = new ArrayList();
	        ServiceParam param = new ServiceParam("WorkItemTemplateVO",String.class);
	        paramList.add(param);
			param = new ServiceParam(oid,String.class);
			paramList.add(param);
			WorkItemTemplateVO template = (WorkItemTemplateVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
			((WorkItemVO)this.getValueObject()).setTemplate(template);
			if(template!=null){
				result = template.getWfType()+"|"+template.getCustomWorkFlowType();
				//获取自定义流程人员信息
				if(template.getWfCustomParticipatorTemplate()!=null
						&&template.getWfCustomParticipatorTemplate().size()>0){
					Map initialData  = (Map) this.getBfpActivityContext().get("initialData");
					List rs = null;
					MProperty property = null;
			    	for(int i=0;i<this.getMClass().getMPropertyList().size();i++){
			    		MProperty p = this.getMClass().getMPropertyList().get(i);
			    		if("wfCustomParticipator".equals(p.getCode())){
			    			property = p;
			    			break;
			    		}
			    	}
			    	if(initialData!=null&&property!=null){
						Iterator i = initialData.entrySet().iterator();
						while(i.hasNext()){
							Map.Entry<MProperty,List> e = (Map.Entry<MProperty, List>) i.next();
							if(e.getKey() instanceof MProperty&&e.getKey().getOid().equals(property.getOid())){
								rs = e.getValue();
								property = e.getKey();
								break;
							}
						}
					}
			    	// The template's participants are appended to the candidate list kept in
			    	// initialData, so that a later save can resolve the oids sent back from this
			    	// reply.
			    	if(rs==null){
			    		rs = new ArrayList();
			    		initialData.put(property, rs);
			    	}
				
					Iterator it = template.getWfCustomParticipatorTemplate().iterator();
					String wfMailparticipator = "";
					while(it.hasNext()){
						Object obj = ((WfCustomParticipatorTemplateVO)it.next()).getWfMailParticipator();
						rs.add(obj);
						wfMailparticipator +=BfpBeanUtils.getValueByProperty(obj, "oid")+",";
					}
					// Drops the trailing comma; for example, "p1,p2," becomes "p1,p2".
					if(!StringUtils.isEmpty(wfMailparticipator)){
						wfMailparticipator = wfMailparticipator.substring(0,wfMailparticipator.lastIndexOf(","));
					}
					result += "|"+wfMailparticipator+"|"+template.getWfCustomParticipatorTemplate_name();
				}else{
					result +="||";
				}
			}
			
		}else{
			((WorkItemVO)this.getValueObject()).setTemplate(null);
		}
		this.addInitData("returnValue", result);
	}

    /**
     * Reads "queryPage" from the context keyed by loginNo + activitycode with no node suffix. That
     * matches getBfpActivityContext's key only when the node code is empty.
     */
    public Page getTemplatePage(){
    	return (Page)getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")).get("queryPage");
    	
    }
    
    @Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		WorkItemVO vo = (WorkItemVO)super.createNewValueObject();
		
		vo.setGestor(this.getUser().getStaff());
		vo.setProject(null);
		CompanyVO c = (CompanyVO)this.getBfpActivityContext().get("currentcompany");
       	this.getBfpActivityContext().remove("currentcompany");
       	if(c!=null){
       		this.setCompany(c);
       		vo.setCompany(c);
       	}
       	String nodeCode =this.getNodeCode();
       	nodeCode = nodeCode.split("\\$")[0];
       	vo.setNodeCode(nodeCode);
       	//在新建时传递工作类型和工作内容
       	IBfpActivityContext context  = this.getBfpMainContext().getContext(this.getLoginNo()+"WorkItemTemplateType");
       	if(context!=null&&context.get("templates")!=null){
       		List templates  = (List)context.get("templates");
	       	WorkItemTemplateVO template = null;
	       	Iterator it = templates.iterator();
	       	while(it.hasNext()){
	       		WorkItemTemplateVO tmp = (WorkItemTemplateVO)it.next();
	       		// Prefers the template whose oid matches the "template" entry stored by
	       		// getAuthorizeFindWhere; otherwise the first listed template is used, or none if
	       		// the list is empty.
	       		if(tmp.getOid().equals(this.getBfpActivityContext().get("template"))){
	       			template = tmp;
	       			break;
	       		}
	       	}
	       	if(template==null){
	       		template = (WorkItemTemplateVO)(templates.size()>0?templates.get(0):null);
	       	}
	       	// A template whose menu collection does not include the current node is discarded. In
	       	// the condition string, backslashes and single quotes in the node code are escaped
	       	// first.
	       	if(template!=null&&template.getMenu()!=null&&!CollectionUtils.contains(template.getMenu(), "'"+nodeCode.replace("\\", "\\\\").replace("'", "\\'")+"'.equals(oid)")){
	       		//模板存在且没有对应当前节点
	       		template=null;
	       	}
	       	if(template!=null){
				vo.setTemplate(template);
				vo.setWfType(template.getWfType());
	
				vo.setContent(template.getContent());
				//复制自定义人员
				if(template.getWfCustomParticipatorTemplate()!=null
						&&template.getWfCustomParticipatorTemplate().size()>0){
					Set set = new HashSet();
					Iterator it1 = template.getWfCustomParticipatorTemplate().iterator();
					while(it1.hasNext()){
						WfCustomParticipatorTemplateVO p = (WfCustomParticipatorTemplateVO)it1.next();
						try{
							// Each copied participant gets status 1 and a null oid, so it is saved
							// as a new row rather than one that points at the template's rows.
							WfCustomParticipatorVO p1 = (WfCustomParticipatorTemplateVO)p.clone();
							p1.setOprStatus((short)1);
							p1.setOid(null);
							set.add(p1);
						}catch(CloneNotSupportedException e){
							e.printStackTrace();
						}
					}
					vo.setWfCustomParticipator(set);
				}
	       	}
       	}
		return vo;
	}
	/**
	 * 条件设置
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if(StringUtils.isEmpty(component)||!component.equals("query")){
			super.setQeruySchemeParam();
    	}else{
    		//右键矩阵查询 组装条件
    		this.setUiEvent(true);
            String struId = this.getParameter("struId");
            String companyOid = this.getParameter("companyOid");
            String s = "";
        	String customFrom = "";
        	String[] fw = getTemplateAuthorizeFindWhere();
        	customFrom = fw[0];
        	s += fw[1];
            s = addTypeCompany(s);
           	String s1 = StringUtils.isEmpty(struId)?"":" and WorkItemTemplateVO.templateType.struId like '" + escapeHql(struId) +"%'";
         	super.getBfpActivityContext().put("promptParamCustomWhere",s1+s);
            super.getBfpActivityContext().put("promptParamCustomFrom",customFrom);
            
          //矩阵查询的主题字段设置参数名称存入权限
            String query_id = this.getParameter("query_id");
            if(!StringUtils.isEmpty(query_id)){
            	super.getBfpActivityContext().put("query_id"+query_id, s);
            	super.getBfpActivityContext().put("query_id_from"+query_id, customFrom);
            }
            this.addInitData("returnValue", "true");
    	}
        
    }
	/**
	 * Appends " and (WorkItemTemplateVO.company in (...))" to the given HQL. For company "c1",
	 * when the template type class is global, the result is " and (WorkItemTemplateVO.company in
	 * ('c1','_DefaultCompanyOId'))". It throws IllegalArgumentException when the login number or
	 * company is missing.
	 */
	public String addTypeCompany(String hql) throws SysException {
		boolean hasCompany=true;
		String mClassCode = "WorkItemTemplateVO";
		String typeMClassCode ="WorkItemTemplateTypeVO";
		
        if (mClassCode != null) {
            mClassCode = mClassCode + ".";
            typeMClassCode=typeMClassCode+ ".";
            if (hasCompany) {                
                if (getLoginNo() == null || getLoginNo().length()==0) {
                    throw new IllegalArgumentException("the login number must not be null!");
                }
                // The bound company comes first, and the logged-in user's company is the fallback.
                CompanyVO company = getCompany();
                if(company==null){
                	company = (ServiceContext._singleton().getUser(getLoginNo()) == null) ? null: ServiceContext._singleton().getUser(getLoginNo()).getCompany();
                }
                if (company == null) {
                    throw new IllegalArgumentException("the company must not be null!");
                }
                String companySQL = "";
                ArrayList arCompany = new ArrayList();
                arCompany.add(company.getOid());
                //判断类定义中是否全公司共享，如果是，则可以查询公共模板
                try {
                	//若未配置类型，无需判断
                     if (typeMClassCode.endsWith("VO.")) {

                     	// Strips the trailing "VO." to get the class code looked up in the
                     	// metadata domain, here "WorkItemTemplateType"; a global-pull class also
                     	// admits the shared default company.
                     	String temp1 = typeMClassCode.substring(0, typeMClassCode.length()-3);
                         
                         MClassDomain mClassDomain =(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
                         IBfpValueObject mClass = mClassDomain.findAllByCode(getLoginNo(),temp1);
                         if(mClass != null && ((MClass)mClass).isGlobalPull()){
                             arCompany.add("_DefaultCompanyOId");
                         }
                     }
                 } catch (Exception e) {
                     throw new SysException(e.getMessage());
                 }
                 String temp = new String();
                 if (!arCompany.isEmpty()) {
                 	for(int i=0;i<arCompany.size();i++){
                 		temp+="'"+arCompany.get(i)+"',";
                 	}
                 }
 				// Removes the final comma left by the quoting loop before closing the IN list.
 				companySQL += "(" + mClassCode + "company in ("+temp.substring(0, temp.length()-1)+"))";
                hql += " and " + companySQL;
            }
        } else {
            if (hasCompany) {
                if (getLoginNo() == null || getLoginNo().length()==0) {
                    throw new IllegalArgumentException("the login number must not be null!");
                }
                CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo()); //优先获取当前绑定的公司
                if(company==null){
                	company = (ServiceContext._singleton().getUser(getLoginNo()) == null) ? null: ServiceContext._singleton().getUser(getLoginNo()).getCompany();
                }
                if (company == null) {
                    throw new IllegalArgumentException("the company must not be null!");
                }
                String companySQL = "";
                List arCompany = new ArrayList();
                arCompany.add(company.getOid());
                String temp = new String();
                if (!arCompany.isEmpty()) {
                	for(int i=0;i<arCompany.size();i++){
                		temp+="'"+arCompany.get(i)+"',";
                	}
                }
                companySQL += "(company in ("+temp.substring(0, temp.length()-1)+"))";
                hql += " and " + companySQL;
            }
        }
        return hql;
	 }
	/**
	 * Passes the current item to the rich-text audit editor view, if there is one.
	 */
	public void auditEidtFCK() throws BfpException {
		WorkItemVO bvo = (WorkItemVO)this.getValueObject();
		if(bvo!=null){
			this.addInitData("oprValueObject", bvo);
		}
	}
	/**
	 * Persists only the "content" property of the current item by oid through the update service.
	 * It then mirrors the new content on the in-memory object and reports true.
	 */
	public void submitEditFCK() throws BfpException {
		this.setUiEvent(true);
		WorkItemVO bvo = (WorkItemVO)this.getValueObject();
		String publishContentValue = this.getParameter("publishContentValue");
		List serviceParamList=new ArrayList();
		
		serviceParamList.add(new ServiceParam("WorkItemVO",String.class));
        serviceParamList.add(new ServiceParam(new String[]{"content"},String[].class));
        serviceParamList.add(new ServiceParam(new Object[]{publishContentValue},Object[].class));
        serviceParamList.add(new ServiceParam(bvo.getOid(),String.class));
        this.InvokeCtrlService("updatePropertiesByOid", serviceParamList);
		bvo.setContent(publishContentValue);
		this.addInitData("returnValue", true);
	}
	/**
	 * Writes JSON describing, for each project or department, whether documents for the last three
	 * calendar months were published. The output holds the month labels m0..m2 and "rows".
	 */
	public void findProjectMonth() throws BfpException {
		
		
		String mname = "项目月报";
		//按最近三个月组装项目月报、部门月度计划总结及编制的发布情况
		Map months = new LinkedHashMap();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -2);//设置日历对象中的月份-2个月
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		months.put(c.get(Calendar.MONTH),sdf.format(c.getTime()));
		c.add(Calendar.MONTH, 1);//月份加1个月
		months.put(c.get(Calendar.MONTH),sdf.format(c.getTime()));
		c.add(Calendar.MONTH, 1);//月份加1个月
		months.put(c.get(Calendar.MONTH),sdf.format(c.getTime()));
		String[] months_zh = {"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		
		try{
			String sql = "select distinct (case when org.Fremark is null then org.FNAME else org.Fremark end) companyName,org.FSTRUID struId,p.fName projectName,";
			sql += "'WorkItem' activitycode,'项目月报' title,";
			// Each month adds one subquery column m0, m1 or m2; i counts them and, after the loop,
			// equals the number of month columns.
			int i = 0;
			Map result = new LinkedHashMap();
			
			Iterator it = months.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<Integer,String> entry = (Map.Entry<Integer,String>)it.next();
				String m_zh = months_zh[entry.getKey()];
				result.put("m"+i,m_zh);
				String subsql = "select top 1 vo.foid from TWorkItem vo left join TWorkItemTemplate tpl on tpl.foid=vo.ftemplate left join TWorkItemTemplateMenuRel mrel on mrel.fWorkItemTemplateOid=tpl.foid left join TMMenu menu on menu.foid=mrel.fMenuOid where vo.fproject is not null and vo.fproject=p.fOid and menu.fname='"+mname+"' ";
				// Compares the year-month prefix of the creation time with the "yyyy-MM" key,
				// picking the newest project monthly report of that month.
				subsql +="and substring(convert(varchar,vo.fCreateTime,23),0,8)='"+entry.getValue()+"' ";
				subsql += "order by vo.fCreateTime desc";
				sql +="("+subsql+") m"+i+",";
				i++;
			}
			
			sql +="p.fOid project ";
			sql +="from tproject p left join TORGUNIT org on p.fCompanyOid=org.FOID where 1=dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',p.foid) ";
			String orderby = "struId";
		
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(orderby,String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
			paramList.add(new ServiceParam(1,int.class));
			List rs1= (List) InvokeCtrlService("findBySQL", paramList);
			
			sql = "select distinct (case when org.Fremark is null then org.FNAME else org.Fremark end) companyName,org.FSTRUID struId,p.fName projectName,";
				sql += "'MonthPlanSummaryInfo' activitycode,'部门月度计划总结' title,";
			i = 0;
			// result is rebuilt for each query with the same month labels; only the last map
			// receives "rows" and is written out.
			result = new LinkedHashMap();
			
			it = months.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<Integer,String> entry = (Map.Entry<Integer,String>)it.next();
				String m_zh = months_zh[entry.getKey()];
				result.put("m"+i,m_zh);
				// Splits "yyyy-MM" into numeric year and month, because the plan tables store them
				// in separate columns.
				String[] t = entry.getValue().split("\\-");
				int year = Integer.valueOf(t[0]);
				int month = Integer.valueOf(t[1]);
				String subsql = "select top 1 vo.foid from TMonthPlanSummary vo where vo.fplanDepart is not null and vo.fplanDepart=p.fOid ";
				subsql +="and vo.fstatus=3 and FplanYear="+year+" and fplanMonth="+month;
				sql +="("+subsql+") m"+i+",";
				i++;
			}
			
			sql +="p.fOid project ";
			sql +="from TORGUNIT p left join TORGUNIT org on p.fCompanyOid=org.FOID ";
			sql +="where p.ftype=2 ";
			sql +="and p.fOid in(select FORGOID from TPLANMANAGESYSTEMSETLINE where FCANMAKEPLAN=1) ";
			orderby = "struId";
		
			paramList=new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(orderby,String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
			paramList.add(new ServiceParam(1,int.class));
			List rs2= (List) InvokeCtrlService("findBySQL", paramList);
			
			sql = "select distinct (case when org.Fremark is null then org.FNAME else org.Fremark end) companyName,org.FSTRUID struId,p.fName projectName,";
				sql += "'MonthPlanAdjustInfo' activitycode,'部门月度计划编制' title,";
			i = 0;
			result = new LinkedHashMap();
			
			it = months.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<Integer,String> entry = (Map.Entry<Integer,String>)it.next();
				String m_zh = months_zh[entry.getKey()];
				result.put("m"+i,m_zh);
				String[] t = entry.getValue().split("\\-");
				int year = Integer.valueOf(t[0]);
				int month = Integer.valueOf(t[1]);
			    String subsql = "select top 1 vo.foid oid2 from TMONTHPLANADJUST vo where vo.fresponseDepart is not null and vo.fresponseDepart=p.fOid ";
				subsql +="and vo.fstatus=3 and FplanYear="+year+" and fplanMonth="+month;
				sql +="("+subsql+") m"+i+",";
				i++;
			}
			
			sql +="p.fOid project ";
			sql +="from TORGUNIT p left join TORGUNIT org on p.fCompanyOid=org.FOID ";
			sql +="where p.ftype=2 ";
			sql +="and p.fOid in(select FORGOID from TPLANMANAGESYSTEMSETLINE where FCANMAKEPLAN=1) ";
			orderby = "struId";
		
			paramList=new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			paramList.add(new ServiceParam(orderby,String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
			paramList.add(new ServiceParam(1,int.class));
			List rs3= (List) InvokeCtrlService("findBySQL", paramList);
			//rs2和rs3合并
			if(rs2!=null&&rs3!=null){
				// For each month column that is empty in a summary row (rs2), the matching
				// plan-compilation row (rs3, same struId and project) fills it, with its own
				// activity code and title for that column. If the matching row is also empty for
				// that month, the loop stops there.
				for(int k=0;k<i;k++){
					Iterator it1 = rs2.iterator();
					while(it1.hasNext()){
						Map row1 = (Map)it1.next();
						String m = (String)row1.get("m"+k);
						if(!StringUtils.isEmpty(m)){
							continue;
						}
						Iterator it2 = rs3.iterator();
						while(it2.hasNext()){
							Map row2 = (Map)it2.next();
							if(row1.get("struId").equals(row2.get("struId"))&&
									row1.get("project").equals(row2.get("project"))){
								m = (String)row2.get("m"+k);
								if(StringUtils.isEmpty(m)){
									break;
								}
								System.out.println(m);
								row1.put("m"+k+"_activitycode","MonthPlanAdjustInfo");
								row1.put("m"+k+"_title","部门月度计划编制");
								row1.put("m"+k,m);
								break;
							}
						}
						
					}
				}
			}
			
			List rs = new ArrayList();
			if(rs1!=null){
				rs.addAll(rs1);
			}
			if(rs2!=null){
				rs.addAll(rs2);
			}
			//按组织结构编码排序，同一编码下项目月报在前
			Collections.sort(rs,new Comparator<Map>(){
				@Override
				public int compare(Map o1, Map o2) {
					String struId1 = (String)o1.get("struId");
					String struId2 = (String)o2.get("struId");
					// Padding to 60 characters with trailing spaces makes a shorter code sort
					// before its extensions. For example, "001" pads with spaces, which sort below
					// digits, so it comes before "001002". The 0/1 suffix then breaks ties.
					struId1 =String.format("%-60s", struId1);
					struId2 =String.format("%-60s", struId2);
					int a1 = "WorkItem".equals(o1.get("activitycode"))?0:1;
					int a2 = "WorkItem".equals(o2.get("activitycode"))?0:1;
					return (struId1+a1).compareTo((struId2+a2));
				}
				
			});
			// Numbers the sorted rows from 1 for display.
			for(int j=0;j<rs.size();j++){
				Map map = (Map)rs.get(j);
				map.put("rowindex", j+1);
			}
			result.put("rows", rs);
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(Jacksons.instance().obj2Json(result));
		
		} catch (Exception e){
			e.printStackTrace();
			try {
				this.getResponse().sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
        }
	}
	/**
	 * Writes a JSON object whose "rows" are work items with status 3, newest first, each giving
	 * oid, title and createTime. The int arguments 2 and 1 fill the same slots as in
	 * findProjectMonth's calls.
	 */
	public void getLastUpload() throws BfpException{
		String hql = "select vo.foid oid,vo.fsubject title,vo.fcreateTime createTime from TWorkItem vo where vo.fstatus=3";
		
		List<ServiceParam> splist = new ArrayList();
		splist.add(new ServiceParam(hql,String.class));
		splist.add(new ServiceParam("createTime desc",String.class));
		splist.add(new ServiceParam(2,int.class));
		splist.add(new ServiceParam(1,int.class));
		
		List rs = (List)this.InvokeCtrlService("findBySQL", splist);
		Map m = new HashMap();
		m.put("rows", rs);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(Jacksons.instance().obj2Json(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
