/*
 * Keeps a control process voucher whose detail lines mirror the engineering decompositions of its
 * project. create, changeProject and modify all end in setControlProcessLineVOs, which fetches the
 * decompositions through the "findEngineeringDecomposesByProject" service and replaces the
 * existing lines with fresh ones. On save the "lineoids" request parameter decides, through
 * whetherOidCreate, which lines keep status 1 and which get 3. removeAllDetail and deleteOprStatus
 * mark whole detail trees as deleted. modify stores a copy of the loaded lines under
 * "ControlProcessLineVOs" in the activity context, and getControlProcessLineOids later reads that
 * copy.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.EngineeringDecomposeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Header and detail voucher for ControlProcessVO. Its detail lines (ControlProcessLineVO) are
 * prebuilt, one per engineering decomposition of the chosen project.
 */
public class ControlProcessMain  extends  PHdVoucherMain implements IControlProcessMain
{
	  public    String  getDetailProperty()
	  {
		  // Returns the same code as getEditDetailProperty, so the shown detail and the edited
		  // detail are one collection.
		  return "controlProcessLine";
	  }
	     
	  public    String    getEditDetailProperty()
	  {
		  return "controlProcessLine";
	  }
	  
		@Override
		public  void  execAction(MAction  action)  throws  BfpException
		{
			
			// For these three query actions the permission flag is set before the base action
			// runs. Every other action goes to the base unchanged.
			if  ("viewScheme".equals(action.getCode()) || "queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode()))
			{
				//设置权限控制
		    	getBfpActivityContext().put("closeDefaultMClassPermission", true);
		    	
				super.execAction(action);
			}
			else
			{
				super.execAction(action);
			}
		}
		
		@Override
		public List find(MQueryScheme queryScheme) throws BfpException
		{
		    	//设置权限控制
		    	getBfpActivityContext().put("closeDefaultMClassPermission", true);
		    
			return super.find(queryScheme);
		}
	   
   
	   @Override
	   public  String getExecActionResult(MAction action) 
	   {
	      // "showInformation" maps to a result of the same name. Every other code uses the base
	      // result.
	      if ("showInformation".equals(action.getCode()))
	      {
	         return "showInformation";
	      }
	      return super.getExecActionResult(action);
	    }

	   
	   
	    @Override
	    protected IBfpValueObject createNewValueObject() throws BfpException
	    {
	    	ControlProcessVO vo = (ControlProcessVO) super.createNewValueObject();
	        // The gestor is the staff of the logged-in user, or null when there is no user.
	        vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
	        return vo;
	    }
	    
	    /**
	     * On a project change, the contract is cleared and the lines are rebuilt for the new
	     * project, so lines from the old project are dropped or marked deleted.
	     */
	    @Override
	    public  void  changeProject()  throws  BfpException
	    {
	          super.changeProject();
	          
	          enrollComponentStatus("model.oprValueObject.voucherID",true,true);
	          ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
	          ControlProcessVO cpvo = (ControlProcessVO) this.getValueObject();
	          
	          // The project read from the value object is written back with IProjectVO as the
	          // declared type, or null when there is none.
	          if (project != null)
	            BfpBeanUtils.setValue(cpvo,"project",project,new Class[]{IProjectVO.class});
	            else
	            BfpBeanUtils.setValue(cpvo,"project",null,new Class[]{IProjectVO.class});
	          
	            BfpBeanUtils.setValue(cpvo,"contract",null,new Class[]{ContractVO.class});
	          
	            // Without a project, setControlProcessLineVOs does nothing, so the old lines stay
	            // as they are.
	            setControlProcessLineVOs(cpvo);
	          
	            // The rebuilt voucher goes to the page and is registered again, then the edit
	            // table is refreshed so it shows the new lines.
	            addInitData("oprValueObject", cpvo);
	            enrollOprValueObject(cpvo);
		        initEditTable();
	    }
	    
	    //设置创建
	    @Override
	    public  void   create()   throws   BfpException
	    {
	    	super.create();
	           ControlProcessVO vo = (ControlProcessVO) this.getValueObject();
	           // Lines are prefilled only if the base create left a project on the voucher.
	           // Otherwise the new voucher starts without lines.
	           setControlProcessLineVOs(vo);
	           addInitData("oprValueObject", vo);
	           enrollOprValueObject(vo);
	            
	           //初始化工具按钮
	           this.initEditUI();
	    }
	    
        //设置保存
	    @Override
	    public   IBfpValueObject    save(IBfpValueObject  bfpValueObject)  throws   BfpException
	    {
	    	//解析模态信息
	          parseModeal();  
	          
	          //设置processType
	          ControlProcessVO  vo   = (ControlProcessVO)  bfpValueObject;
	          
	          // chargeType 2 sets processType to 2; any other chargeType except 5 sets it to 1.
	          if  (vo !=  null)
	          {
	        	  // Examples: chargeType 2 gives processType 2, chargeType 3 gives 1, and
	        	  // chargeType 5 leaves processType unchanged.
	        	  if  (vo.getChargeType() == 2)
	        	  {
	        		  vo.setProcessType((short) 2);
	        	  }
	        	  else 
	        	  {
		        	  if  (vo.getChargeType() != 5)
		        	  {
		        		  vo.setProcessType((short) 1);
		        	  }
	        	  }
	          }
	          
	          
	          // vo is dereferenced here even though the check above allows null.
	          Collection<ControlProcessLineVO> col = vo.getControlProcessLine();
	          
	          if( col!=null)
	          {
	            // "lineoids" is the comma-separated list of line oids the user kept. Kept lines
	            // get status 1 and the others get status 3. If the list is missing or empty, all
	            // details are removed or marked deleted.
	            String  lineoids = this.getParameter("lineoids");
	            // Example: "a,b," splits to ["a","b"], because trailing empty parts are dropped. A
	            // line with oid "a" gets status 1, and a line with oid "c" gets 3.
	            if (lineoids != null  &&  !"".equals(lineoids))
	            {
	            	String[] oids = lineoids.split(",");
	            	// A value made only of commas, such as ",", splits to zero entries. In that
	            	// case no line status changes, and removeAllDetail is not called either.
	            	if  (oids != null  &&  oids.length > 0)
	            	{
	            		 for (Iterator  it = col.iterator();  it.hasNext();)
	            		 {
	            			 ControlProcessLineVO  line  = (ControlProcessLineVO) it.next();
	            			 
	            			 if  (line != null)
	            			 {
	            				 if  (this.whetherOidCreate(oids, line))
	            				 {
	            					 line.setOprStatus((short) 1);
	            				 }
	            				 else
	            				 {
	            					 line.setOprStatus((short) 3);
	            				 }
	            				 
	            			 }
	            		 }
	            	}
	            }
	            else
	            {
					 // removeAllDetail walks every detail property of the header, not only
					 // controlProcessLine.
					 removeAllDetail(vo);
	            }
	          }
	          
		      // The base save gets the same object whose line statuses were just set.
		      return  super.save(bfpValueObject); 
		          
		    }
	    //还原信息
	    @Override
	    public  void   modify()   throws  BfpException
	    {
	    	super.modify();
            ControlProcessVO  vo  = (ControlProcessVO)   this.getValueObject();
	    	if (vo.getControlProcessLine() != null)
	    	{
	    		  // The lines are copied into a separate list first. setControlProcessLineVOs then
	    		  // removes status-1 lines from the voucher's collection, but the stored copy
	    		  // keeps every line that was loaded.
	    		  Collection col = vo.getControlProcessLine();
		          List  list = new ArrayList();
		          list.addAll(col);
		          getBfpActivityContext().put("ControlProcessLineVOs", list);
	    	}
	    	// Each loaded line is now dropped or marked deleted, and one new line is added per
	    	// decomposition of the current project.
	    	this.setControlProcessLineVOs(vo);
	    	
	    }
        //设置查看
	    @Override
	    public   void  showInformation() throws   BfpException
	    {
	    	super.showInformation();
	    }
	    
	    //设置弹出选择的查询条件
	    @Override
	    public    void    setQeruySchemeParam()    throws    BfpException
	    {
	    	//设置事件响应模式
			setUiEvent(true);
			
			ControlProcessVO  vo  =  (ControlProcessVO)  this.getValueObject();
			
	    	// The "component" parameter selects the prompt to filter. For controlClassify no
	    	// filter is set and the base method is not called.
	    	String  component  =  this.getParameter("component"); 	
	    	
	    	
	    	//控制层次选择组件不设置查询条件
	    	if  (component != null   &&  "controlClassify".equals(component))
	    	{
	    	}
	    	else  if  (component != null  &&   "preTask".equals(component))
	    	{
	    		// The prompt for preTask is limited to vouchers of the same project, or with no
	    		// project when none is set, with status 3, and never the current voucher itself.
	    		String  hql =  "";
	    		  
	    		 if  (vo.getProject() != null)
		    	 {
		    		 hql  += " and ControlProcessVO.project.oid = '"  + vo.getProject().getOid() +  "' ";
		    	 }
	    		 else
	    		 {
	    			 hql  += " and ControlProcessVO.project is null ";
	    		 }

	    		 hql  += " and ControlProcessVO.status = 3 ";
	    		 
	    		 if  (vo.getOid() != null        &&  !"".equals(vo.getOid()))
				 {
					 hql += " and ControlProcessVO.oid !='"  +  vo.getOid() +  "' ";
				 }
		    	   
		    	 getBfpActivityContext().put("promptParamCustomWhere", hql);
	    	}
	    	else
	    	{
	    		super.setQeruySchemeParam();
	    	}
	    	
	    	// "true" is returned in every branch.
	    	this.addInitData("returnValue", "true");
	    }
	    
	    //判断line的oid是否在oids中
	    public  boolean  whetherOidCreate(String[] oids,  ControlProcessLineVO  line)
	    {
	    	// The loop goes on after a match, so duplicate oids in the array give the same result.
	    	// An empty array or a null line gives false.
	    	boolean  flag = false;
	    	if  (oids.length > 0  &&  line != null)
	    	{
	    		for  (int i = 0;  i<oids.length;  i++)
	    		{
	    			if  (line != null  &&  oids[i].equals(line.getOid()))
	    			{
	    				flag = true;
	    			}
	    		}
	    		return   flag;
	    	}
	    	else
	    	{
	    		return  flag;
	    	}
	    }
	    
	    //添加删除子表数据的方法
		 private void    removeAllDetail(IBfpValueObject  valueobject) 
	     {
		    // getAllDetail maps each detail property code to its collection, and every collection
		    // is handled the same way.
		    Map lines = ((IHdVO)valueobject).getAllDetail();
	        if(lines!=null)
	        {
	    	  for(Iterator itline = lines.entrySet().iterator();itline.hasNext();)
	    	  {
	    		   	Map.Entry entry = (Map.Entry) itline.next();
	    		   	
	    		   	Collection line = (Collection) entry.getValue();
	    		   	
	    		   	if(line!=null)
	    		   	{
	    		   		for(Iterator detailIt=line.iterator();detailIt.hasNext();)
	    		   		{
	    		   			IDetailValueObject  valueObject1 = (IDetailValueObject) detailIt.next();
	    		   			
	    		   			// Status-1 entries are removed through the iterator, which avoids a
	    		   			// ConcurrentModificationException. Every other entry is marked 3,
	    		   			// together with all of its own nested lines.
	    		   			if(valueObject1.getOprStatus()==1)
	    		   			{
	    		   				detailIt.remove();              
	    		   			}
	    		   			else
	    		   			{
	    		   				deleteOprStatus(valueObject1);
	    		   			}
	    		   		}
	    		   	}   
	    	  }
	      }
	    }
	  
	  
        //设置删除vo(包括子记录)
       	private   void    deleteOprStatus(IDetailValueObject   valueObject)
   		{
   			// The status is set before the recursion, so each visited object is marked 3 even when
   			// it has no nested lines.
   			valueObject.setOprStatus((short) 3);     
   			
   			Map  lines   =  valueObject.getLines();
   			
   			if   (lines   ==   null   ||   lines.isEmpty())
   			{
   				return;
   			}
   			
   			for   (Iterator   it    =   lines.keySet().iterator();  it.hasNext();)
   			{
   				String  linePropertyCode   =  (String)  it.next();
   				
   				// Each nested line property is walked in turn. The recursion goes as deep as the
   				// lines are nested, and every object in the subtree ends up with status 3.
   				Collection  detail   =  valueObject.getLine(linePropertyCode);
   				
   				if   (detail  ==  null  ||   detail.isEmpty())
   				{
   					continue;   //表示没有数据
   				}
   				
   				for    (Iterator  itt  =  detail.iterator();  itt.hasNext();)
   				{
   					IDetailValueObject  detailVO  =  (IDetailValueObject)   itt.next();
   					
   					deleteOprStatus(detailVO);
   				}
   			}
   			
   		}
       
       
       
           /**
            * Does nothing without a project. Otherwise, existing lines with status 1 are discarded
            * and the rest are marked deleted, then a fresh line is added per decomposition with a
            * new oid and an index starting at 1.
            */
           public   void   setControlProcessLineVOs(ControlProcessVO  vo)   throws  BfpException
           {
        	  if  (vo.getProject() != null)
	          { 
	        	   Collection<ControlProcessLineVO>  col   =   vo.getControlProcessLine();
	        	   
	        	   if  ( col != null)
	        	   {
	        		   // This follows the same rule as removeAllDetail, but only for this one
	        		   // collection, and nested lines are not marked.
	        		   for   (Iterator   it   =   col.iterator();   it.hasNext();)
	        		   {
	        			   ControlProcessLineVO  line  =  (ControlProcessLineVO)   it.next();
	        			   
	        			   if  (line.getOprStatus() == 1)
	        			   {
	        				   it.remove();
	        			   }
	        			   else
	        			   {
	        				   line.setOprStatus((short) 3);
	        			   }
	        		   }
	        	   }
	        	   else
	        	   {
	        		   // The new set is attached to the voucher, so the lines added below belong
	        		   // to it.
	        		   col  =  new   HashSet<ControlProcessLineVO>();
	        		   vo.setControlProcessLine(col);
	        	   }
	        	   
	        	 List<EngineeringDecomposeVO> list = this.findEngineeringDecomposes((ProjectVO)  vo.getProject());
	        	 
	        	 if  (list != null)
	        	 {
	        		   // Indexes count from 1. Three decompositions give lines with indexes 1, 2
	        		   // and 3, and each line gets a new oid from ObjectIdGenerator on the login's
	        		   // connection.
	        		   int  i = 1;
	        		   
	        		   for   (EngineeringDecomposeVO  evo  :  list)
	        		   {
	        			    ControlProcessLineVO  linevo  = new  ControlProcessLineVO();
	        			    //设置引用工程
	        			    linevo.setEngineeringCode(evo);
	        			    // A null decomposition still gets a line, with an empty name and a
	        			    // null engineering code.
	        			    linevo.setEngineeringName((evo ==  null?  "" :  evo.getName()));
	        			    linevo.setParent(vo);
	        			    linevo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	        			    linevo.setIndex(i);
	        			    col.add(linevo);
	        			    i  =  i +  1;
	        		   }
	        	 }
		   }
	     }
       
       
       
       //根据项目获取工程分解列表
       public   List<EngineeringDecomposeVO>  findEngineeringDecomposes(ProjectVO  project)  throws   BfpException
       {
    	   List<ServiceParam> splist = new ArrayList<ServiceParam>();
		   splist.add(new ServiceParam(project, ProjectVO.class));  
		   
		   // A null result from the service is passed on, and the caller then adds no lines.
		   List<EngineeringDecomposeVO>  list  =  (List<EngineeringDecomposeVO>)  this.InvokeCtrlService("findEngineeringDecomposesByProject", splist);
		   
		   return  (list  ==  null?   null :   list);
       }
       
       
       //从后台获取相应的oids结构
       public   void   getControlProcessLineOids()
       {
    	   //设置事件响应模式
    	   this.setUiEvent(true);
    	   
           String  result = "" ;
    	   
 	 	   // This collection is filled only by modify. Before modify runs it is null, and the
 	 	   // result is "".
 	 	   Collection<ControlProcessLineVO>  col  =  (Collection<ControlProcessLineVO>) getBfpActivityContext().get("ControlProcessLineVOs");
    		  
      	   if (col != null)  //从后台的Vo获取
      	   {
		          for  (java.util.Iterator it = col.iterator(); it.hasNext();)
		          {
		        	  ControlProcessLineVO  line  = (ControlProcessLineVO) it.next();
		        	   if (line != null  &&  line.getEngineeringCode() != null)	
		        	    {
		        		   // Example: two lines with engineering oids A and B give "A,B,", with a
		        		   // trailing comma. Lines without an engineering code are skipped.
		        		   result  += line.getEngineeringCode().getOid()  +  ","; 
		        	    }
		          }
      	   }
      	   this.addInitData("returnValue", result);
       }
       
       /**
        * Returns "true" if any view row of this voucher has a checkOid. Because it uses
        * "".endsWith, only an empty checkOid counts.
        */
       public   void  checkedControlprocess()   throws    BfpException
       {
    	   //设置事件响应模式
    	   this.setUiEvent(true);
    	   
    	   String   result = "";
    	    ControlProcessVO  vo   = (ControlProcessVO)   this.getCurrentValueObject();
    		
    		// The view service is queried only when the voucher has a line collection. Otherwise
    		// the result stays "".
    		if  (vo.getControlProcessLine() != null)
    		{
    			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			    splist.add(new ServiceParam(vo, ControlProcessVO.class));  
			    // The views are looked up for the whole voucher, and any matching view sets the
			    // result.
			    List<ConProcessViewVO>  list_views = (List<ConProcessViewVO>) this.InvokeCtrlService("findConProcessViewsByConP", splist);	
			    
			    if  (list_views != null   &&   !list_views.isEmpty())
			    {
			    		for  (ConProcessViewVO  view   :  list_views)
			    		  {
			    			  if  (view  != null   &&  view.getCheckOid() != null  &&  !"".endsWith(view.getCheckOid()))
			    			  {
			    				  result = "true";
			    			  }
			    		  }
		    	}
    	}
    		
    	// The result is always "true" or "".
    	this.addInitData("returnValue", result);
       }
}
