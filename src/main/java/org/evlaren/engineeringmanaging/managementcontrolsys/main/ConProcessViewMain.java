/*
 * Backs a filtered query view of ConProcessViewVO records and a JSON tree of the current project's
 * EngineeringDecomposeVO records. execAction turns request parameters into an HQL "and" fragment
 * stored as "paramCustomWhere" in a per-login, per-activity context. It also keeps engineeringOid,
 * queryProjectOid and a click flag in the activity context for the later "fresh" action. getP
 * picks the current project from the remembered oid or from the "project" list in the
 * "findInitialData" map. initMyTreeData, setQueryProjectOid and setQueryCompany read or reset that
 * shared activity-context state.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Overrides action handling, querying, initialisation and the project lookup; the remaining public
 * methods are UI-event handlers.
 */
public class ConProcessViewMain  extends PGeneralVoucherMain implements IConProcessViewMain
{
	
	
	@Override
	public void execAction(MAction action) throws BfpException
	{
	  	//设置权限控制
    	getBfpActivityContext().put("closeDefaultMClassPermission", true);
		// Both query actions share one branch; each non-empty parameter adds one clause, so with
		// no parameters the fragment stays empty.
		if (action.getCode().equals("queryData") ||  action.getCode().equals("commonQuery"))
		{
			this.getParameter("struId");
			String companyOid = this.getParameter("companyOid");
			String projectOid = this.getParameter("projectOid");
			String conclassifyOid = this.getParameter("conclassifyOid"); 
			String ctypeValue = this.getParameter("ctypeValue");
			String ptypeValue = this.getParameter("ptypeValue");
			String engineeringOid = this.getParameter("engineeringOid");
			
			// Every clause starts with " and " so the fragment can follow an existing condition.
			String where_hql = "";
			if (companyOid != null  && !"".equals(companyOid))
			{
			   // Oids are placed inside quotes after escapeHql; for example O'Neil becomes
			   // 'O''Neil'.
			   where_hql += " and ConProcessViewVO.company.oid = '" +  escapeHql(companyOid)  + "' ";
			}
			if (projectOid != null  && !"".equals(projectOid))
			{
			   where_hql += " and ConProcessViewVO.project.oid = '" +  escapeHql(projectOid)  + "' ";
			}
			
			if (conclassifyOid != null  && !"".equals(conclassifyOid))
			{
			   where_hql += " and ConProcessViewVO.controlClassify.oid = '" +  escapeHql(conclassifyOid)  + "' ";
			}
			
			// A value of -1 means no filter. The value is parsed as a short, so non-numeric text
			// throws NumberFormatException, and it is inserted unquoted; for example "2" adds "
			// and ConProcessViewVO.chargeType =2 ".
			if (ctypeValue != null  && !"".equals(ctypeValue) &&  Short.valueOf(ctypeValue) != -1)
			{
			   where_hql += " and ConProcessViewVO.chargeType =" +  ctypeValue  + " ";
			}
			
			if (ptypeValue != null  && !"".equals(ptypeValue) && Short.valueOf(ptypeValue) != -1)
			{
			   where_hql += " and ConProcessViewVO.processType =" +  ptypeValue  + " ";
			}
			
			if (engineeringOid != null  && !"".equals(engineeringOid))
			{
			   where_hql += " and ConProcessViewVO.engineering.oid = '" +  escapeHql(engineeringOid)  + "' ";
			}
			
			 // Stored even when null or empty, so a later "fresh" clears the engineering filter
			 // rather than reusing an older one.
			 getBfpActivityContext().put("engineeringOid", engineeringOid);
			
			//把hql更新到map中
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("paramCustomWhere", where_hql);
			
			// Remembered for "fresh", getP and setQueryProjectOid.
			getBfpActivityContext().put("queryProjectOid", projectOid);
			
			//同时也设置点击了button
			getBfpActivityContext().put("queryButClick", "click");
		}
		else if (action.getCode().equals("fresh"))
		{
			// "fresh" rebuilds the fragment from empty using only the stored engineering oid, so
			// the company, project, classification and type filters of the last query are dropped.
			Object object = getBfpActivityContext().get("engineeringOid");
			String engineeringOid = "";
			String where_hql = "";
			if (object != null)
			{
				engineeringOid = object.toString();
			}
			if (engineeringOid != null  && !"".equals(engineeringOid))
			{
			   where_hql += " and ConProcessViewVO.engineering.oid = '" +  escapeHql(engineeringOid)  + "' ";
			}
			
			//把hql更新到map中
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("paramCustomWhere", where_hql);
			
			String queryProjectOid = (String) getBfpActivityContext().get("queryProjectOid");
			getProjectFromQueryList(queryProjectOid);
			
			// The click flag is handed to the client once and then cleared, so only the first
			// "fresh" after a query sees "click".
			String click = (String) getBfpActivityContext().get("queryButClick");
			if (!StringUtils.isEmpty(click))
			{
				addInitData("queryButClick", click);
			}
			getBfpActivityContext().put("queryButClick", null);
		}
		
		
		// Runs for every action, after the context values above are in place.
		super.execAction(action);
	}
	
	//转义hql字符串中的单引号
	private static String escapeHql(String value)
	{
		// Doubling a single quote is how HQL writes a quote inside a string literal; null passes
		// through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	
	
	@Override
	public  String getExecActionResult(MAction action) 
	{
		return super.getExecActionResult(action);
	}
	
	
	
	@Override
	public  List find(MQueryScheme queryScheme) throws BfpException
	{
		queryScheme.getCode().equals("ConProcessViewQuery");
		//设置权限控制
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		return super.find(queryScheme);
	}
	
	
	@Override
	public void initial() throws BfpException
	{
		// When a project is found, its filter goes into the activity context, not the per-login
		// context that execAction uses.
		ProjectVO project = this.getP();
		if (project != null)
		{
			String paramCustomWhere = " and ConProcessViewVO.project.oid = '" + project.getOid() + "' ";
			getBfpActivityContext().put("paramCustomWhere", paramCustomWhere);
			
			getBfpActivityContext().put("queryProjectOid", project.getOid());
		}
		super.initial();
	}
	
	/**
	 * Returns null when no oid is remembered and the "project" list is absent or empty.
	 */
	public ProjectVO getP() throws BfpException
	{
		ProjectVO project = null;
		
		String queryProjectOid = (String) getBfpActivityContext().get("queryProjectOid");
		// If an oid is remembered but not found in the list, the result is null; the method does
		// not fall back to the first project.
		if (queryProjectOid != null && !"".equals(queryProjectOid))
		{
			project =  getProjectFromQueryList(queryProjectOid);
		}
		else
		{
				//得到queryDate数据
			List<ProjectVO>  data  = null;
			this.getQueryMain().initialData();
			// Read after initialData() runs; the keys are MProperty objects, and the first one
			// with code "project" gives the project list.
			Map  initialData = (Map) getBfpActivityContext().get("findInitialData");
			if  (initialData != null)
			{
				//遍历存放queryData的容器，取得project数据
				for  (Iterator it  = initialData.keySet().iterator();  it.hasNext();)
				{
					MProperty  mp  = (MProperty) it.next();
					if (mp.getCode().equals("project"))
					{
						data = (List<ProjectVO>) initialData.get(mp);
						break;
					}
				}
			}
			
			if (!(data == null)  && !data.isEmpty())
			{
				project = data.get(0);
			}
		}
		
		return project;
	}
	
	
	/**
	 * Linear search by oid through the "project" list of "findInitialData"; returns null for an
	 * empty oid, a missing map or no match.
	 */
	private  ProjectVO  getProjectFromQueryList(String  projectOid)
	{
		ProjectVO  project = null;
		if  (!StringUtils.isEmpty(projectOid))
		{
			List<ProjectVO>  data  = null;
			Map  initialData = (Map) getBfpActivityContext().get("findInitialData");
			if  (initialData != null)
			{
				//遍历存放queryData的容器，取得project数据
				for  (Iterator it  = initialData.keySet().iterator();  it.hasNext();)
				{
					MProperty  mp  = (MProperty) it.next();
					if (mp.getCode().equals("project"))
					{
						data = (List<ProjectVO>) initialData.get(mp);
						break;
					}
				}
			}
			
			if  (!(data == null)  &&  !data.isEmpty())
			{
				for  (Iterator  itt  = data.iterator();  itt.hasNext();)
				{
					ProjectVO  p = (ProjectVO)  itt.next();
					if (p.getOid().equals(projectOid))
					{
						project = p;
						break;
					}
				}
			}
		}
		return  project;
	}
	
	
	
	
	
	
	public  void  initMyTreeData()  throws BfpException
	{
		// The private overload never returns null, so the null check always passes and the JSON is
		// always written.
		JSONArray  array = this.initMyTreeData(this.getP()); 
		
		try
		{
			if(array!=null)
			{	
				this.getResponse().setContentType("text/json;charset=gbk");
				PrintWriter  out =  this.getResponse().getWriter();
				out.write(array.toString()); 
			}
		} 
		catch (IOException e)
		{
			// Write failures are only printed; the caller sees no error.
			e.printStackTrace();
		}
		
	}
		
	
	
	  /**
	   * Returns an empty array without querying when there is no project.
	   */
	  private JSONArray initMyTreeData(ProjectVO netVO) throws BfpException
	   {
	 		 JSONArray treeNodes = new JSONArray(); 	 
			 if (netVO == null)
			 {
				 return treeNodes;
			 }
	  		  // Loads every record, then removes those whose project oid differs, through the
	  		  // iterator, which avoids ConcurrentModificationException.
	  		  Collection productClassList = getAllProjecByCompany();
	         	
	          List<EngineeringDecomposeVO> productList = new ArrayList<EngineeringDecomposeVO>();
	                  
	          List<EngineeringDecomposeVO> list = (List<EngineeringDecomposeVO>) productClassList;
	          
	          if (list != null && list.size() > 0) 
	          {
	        	  for (Iterator<EngineeringDecomposeVO> it = list.iterator(); it.hasNext();)
	        	  {
	        		  EngineeringDecomposeVO enjDecompose = it.next();
	        		  // Each record is assumed to have a non-null project.
	        		  if (!enjDecompose.getProject().getOid().equals(netVO.getOid()))
	        		  {
	        			  it.remove(); 
	        		  }
	        	  }
	          }
			  if (list != null && list.size() > 0) 
			  {
					 for (int i = 0; i < list.size(); i++) 
					 {
						 EngineeringDecomposeVO cpvo = list.get(i);
						 cpvo.setLeaf(false);
						 // The ids run 1001, 1002, and so on; being four characters, they give an
						 // empty pId in parseZTreeNode, so every node is a root.
						 cpvo.setStruId(String.valueOf(1000 +  i +  1));
						 // Every node gets the same engineering oid from the last query.
						 String  enginId  =   (String)   getBfpActivityContext().get("engineeringOid");
						 cpvo.setEngineeringOid(enginId);
						 productList.add(cpvo);
					}
			  }
	        
	        Iterator it = productList.iterator();
	        while (it.hasNext()) 
	        {
	            Object line = it.next();
	            


	            JSONObject node = parseZTreeNode(line);
	            if (node != null) 
	            {
	            	treeNodes.add(node);
	            }
	        }  
	       
	        return treeNodes;
	   }
	  
	  public JSONObject parseZTreeNode(Object data)
	    {
		  	JSONObject node = new JSONObject();

	        String id = "";
	        String oid = "";
	      
	           id   = ((EngineeringDecomposeVO)data).getStruId();
	           oid = ((EngineeringDecomposeVO)data).getOid();
	      

	        // pId drops the last four characters; for example "10010002" gives "1001", and an id
	        // of four or fewer characters gives "".
	        String pId = (id.length() > 4? id.substring(0, id.length() - 4): "");
	        String name = ((EngineeringDecomposeVO) data).getName();

	        node.put("id", id);
	        node.put("pId", pId);
	        node.put("name", name);
	        
	        node.put("oid", oid);
	        node.put("struId", id);

	        // The value written is whatever isLeaf returns; nodes from initMyTreeData carry false.
	        node.put("isParent", ((EngineeringDecomposeVO)data).isLeaf());
	                
	        return node;
	    }
	  
	  /**
	   * Fetches all EngineeringDecomposeVO records through "findAll". Throws if the service
	   * fails. param2 is built but never added to paramList, so only the class code is sent.
	   */
	  private  Collection<IBasicDataVO>  getAllProjecByCompany() throws BfpException
      {
    	  Collection  projectList = null;
    	  List paramList = new ArrayList();
          ServiceParam param1 = new ServiceParam();
          //设置findAll的参数classVOCode
          param1.setParam(new EngineeringDecomposeVO().getMClassValueObjectCode());
          param1.setParamType(String.class);
          paramList.add(param1);
          ServiceParam param2 = new ServiceParam();
          param2.setParam(Short.valueOf("3"));
          param2.setParamType(short.class);
        
          try {
              projectList = (List<IBasicDataVO>) this.InvokeCtrlService("findAll", paramList);
          } catch (BfpException e) {
              // The exception from the service call is passed on unchanged.
              throw e;
          }
          return projectList;

      }
	  

	  
	 public void getCheckActivityAndCheckOid() throws  BfpException
	 {
		 //设置事件响应模式
		 setUiEvent(true);
		 
		String  result = "";
		
		// Yields "activity,oid", "activity" or ",oid", depending on which values are non-empty;
		// with no current object the result is "".
		ConProcessViewVO   vo   =  (ConProcessViewVO)  this.getCurrentValueObject();
		
		if  (vo != null)
		{
			if (vo.getCheckActivity() != null  &&  !"".equals(vo.getCheckActivity()))
			{
				result  += vo.getCheckActivity();
			}
			
			if  (vo.getCheckOid() != null  &&  !"".equals(vo.getCheckOid()))
			{
				result  +=  "," + vo.getCheckOid(); 
			}
 		}
		this.addInitData("returnValue", result);
	 }
	  
	  public   void  setQueryProjectOid()   throws  BfpException
	  {
		  
		  //设置事件响应模式
			setUiEvent(true);
		  
		  // Restores the project filter from the remembered oid; with none remembered,
		  // paramCustomWhere is left as it was.
		  String   projectOid   =	  (String) getBfpActivityContext().get("queryProjectOid");
		  
		  if  (!StringUtils.isEmpty(projectOid))
		  {
			      getBfpActivityContext().put("paramCustomWhere", " and ConProcessViewVO.project.oid = '" + escapeHql(projectOid)   +  "' ");
		  }
	  }
	  
	  
	   public   void  setQueryCompany() throws  BfpException
	   {
		   //设置事件响应模式
			setUiEvent(true);
			
			String   queryCompanyOid = this.getParameter("company_oid");
			
			if (queryCompanyOid != null  &&  !"".equals(queryCompanyOid))
			{
				this.getCompany();
				
	    		// findByPrimaryKey receives the class code "CompanyVO" and then the oid, both
	    		// typed as String.
	    		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		        splist.add(new ServiceParam("CompanyVO", String.class));
		        splist.add(new ServiceParam(queryCompanyOid, String.class));
		        
				CompanyVO company1 = (CompanyVO) this.InvokeCtrlService("findByPrimaryKey", splist);
				this.setCompany(company1);
				
				// Clears the cached project lists, so getProjectFromQueryList finds nothing until
				// initialData() fills "findInitialData" again through getP.
				getBfpActivityContext().put("findInitialData", null);
			}
			
			
	  }
}
