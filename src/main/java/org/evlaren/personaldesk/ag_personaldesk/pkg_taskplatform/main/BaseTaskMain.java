/*
 * Base for task-workspace screens that show their data in jqGrid tables. getJqGridModel prepares
 * the grid parameters, stores them per property and marks the grid as just initialised.
 * getJqGridData then reads those stored parameters, calls the subclass hook queryData except on
 * the first request after initialisation, and writes the rows as JSON. Paging state lives in Page
 * objects kept in the activity context under each grid's pageKey, and checkPageSize aligns them
 * with the requested or configured size when the screen starts. Subclasses supply queryData and
 * addTaskTableTitle, and may use setRowColor to colour mail rows.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.JqGridUtils;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.vo.WfBizMailVO;

public class BaseTaskMain extends SimpleProcessMain {
    /**
     * 查询工作空间的数据，子类实现。
     */
    public void queryData() throws BfpException {
    }
    /**
     * The default column definitions are null; getJqGridModel calls this hook only when params
     * give no titleKey.
     */
    protected List addTaskTableTitle() throws BfpException {
        return null;
    }
    @Override
    public  void initial() throws BfpException{
    	super.initial();
    	// Page sizes are checked after the parent's initialisation, on every initial call.
    	checkPageSize();
    }

    @Override
    public void initData(MAction action) throws BfpException{
        super.initData(action);
        // Only the initial and fresh actions rebuild the list of simple-execution actions offered
        // on the screen.
        if (action.getCode().equals("initial") || action.getCode().equals("fresh")){
            List actionList = new ArrayList();
            List mActivityActionList = this.getMActivity().getMActivityActionList();
            
            if (mActivityActionList != null){Collections.sort(mActivityActionList,new Comparator(){
                    public int compare(Object o1,Object o2){
                        // Orders by sequence number ascending, so 3,1,2 becomes 1,2,3; the
                        // activity's own list is sorted in place.
                        return ((MActivityAction)o1).getSeqNo() - ((MActivityAction)o2).getSeqNo();
                    }
                });
            }

            for(int i=0; mActivityActionList!=null && i<mActivityActionList.size(); i++){
                MActivityAction ac = (MActivityAction)mActivityActionList.get(i);
                if (ac.getMActivityActionCon() == MActivityActionTypeCon.SIMPLEEXE){
                    actionList.add(ac);
                }
            }
            this.addInitData("actionList", actionList);
        }
    }
    
    /** jqGridUtils. */
	private JqGridUtils jqGridUtils = null;
    
    /**
     * 
     * 获取JQGrid具体操作类实例化对象。
     * @return JqGridUtils。
     */
    protected JqGridUtils getJqGridUtils() {
        // Created on first use, bound to this main, and reused afterwards unless replaced through
        // setJqGridUtils.
        if(null == this.jqGridUtils){
            this.setJqGridUtils(JqGridUtils.getInstance(this));
        }
        return this.jqGridUtils;
    }
    
    /**
     * 
     * 重新设置JQGrid具体操作类实例化对象。
     * @param jqGridUtils 重新设置的JqGridUtils
     */
    protected void setJqGridUtils(JqGridUtils jqGridUtils) {
        this.jqGridUtils = jqGridUtils;
    }
	 public JSONObject getJqGridModel(JSONObject params) throws BfpException {       
	        // The property name comes from the request parameter, defaulting to an empty string,
	        // and a non-empty "property" in params overrides it; it keys the context values stored
	        // below.
	        String property = this.getParameter("property") == null?"" : this.getParameter("property");       
	        property = StringUtils.isEmpty(params.optString("property")) ? property :params.optString("property");
	        
	    	// One Page per pageKey is created on first use and kept in the context, so later data
	    	// requests share it.
	    	Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
	    	if(page == null){
	    		page = new Page();
	    		this.getBfpActivityContext().put(params.getString("pageKey"), page);
	    	}
	    	
	    	// A positive pageSize that differs from the page's current size replaces it and
	    	// triggers a recalculation. For example, 20 against 15 updates the page, while 0 or an
	    	// absent value leaves it as is.
	    	if(params.get("pageSize") != null && params.getInt("pageSize")>0 && params.getInt("pageSize") != page.getPageSize()){
				page.setPageSize(params.getInt("pageSize"));
				page.autoCalculate();
			}
	    	// Marks this grid as just initialised, so the next getJqGridData for the same property
	    	// skips queryData once.
	    	this.getBfpActivityContext().put("jqGridInitial_"+property, true);
	    	
	    	// Without a pager, rowNum is set to -1; with one, rowNum follows the page size.
	    	if(StringUtils.isEmpty((String)params.get("pager"))){
	    		params.put("rowNum", -1);
	    	}else {	    		
	    		params.put("rowNum", page.getPageSize());	    		
	    	}
	    	
	    	// Column titles come from addTaskTableTitle unless params name a titleKey; in that
	    	// case the list stored in the context under that key is used.
	    	List titles = params.get("titleKey")==null?addTaskTableTitle():(List)this.getBfpActivityContext().get(params.getString("titleKey"));
	    	getJqGridNormalModel(titles,params);
	    	
	        // Stored per property for getJqGridData, which reads it back and so needs this call to
	        // have run first for the same property.
	        this.getBfpActivityContext().put("jqgridParams_"+property, params);
	        
	        return params;
	    }
	 
	 /**
	     * 
	     * 获取JQGrid的普通表格的json格式的Model。
	     * @param tableTitles 列定义信息。
	     * @param params 参数列表。
	     * @return Model信息。
	     * @throws BfpException the BfpException
	     */
	    protected Map getJqGridNormalModel(List tableTitles, JSONObject params) throws BfpException{
	    	return this.getJqGridUtils().getJqGridNormalModel(tableTitles, params);
	    }
		 
	    /**
	     * 
	     * 查询表格数据并以json格式输出到响应中。
	     */
	    public void getJqGridData()throws BfpException{
	        try {
	        	
		        String property = this.getParameter("property");		       
		        JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		        
	        	// The flag set by getJqGridModel is consumed here, so only the first data request
	        	// after it skips queryData; later requests query again.
	        	if(this.getBfpActivityContext().get("jqGridInitial_"+property) != null){
	        		this.getBfpActivityContext().remove("jqGridInitial_"+property);
	        	}else{
	        		queryData();
	        	}

	        	Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));   
	        	if(page == null){
	        		page = new Page();
	        		this.getBfpActivityContext().put(params.getString("pageKey"), page);
	        	}
	        	// Rows are whatever list the context holds under params' dataKey, and paging uses
	        	// the same Page that getJqGridModel prepared.
	        	Collection dataList = (List)this.getBfpActivityContext().get(params.getString("dataKey"));
	            JSONObject tb = getJqGridJsonData(params,dataList, page);
	            HttpServletResponse rep = this.getResponse();
	            rep.setContentType("text/json;charset=gbk");
	            // Each escaped "<\/" in the JSON text is turned back into "</", so "<\/b>" becomes
	            // "</b>"; an IOException from the writer is only printed.
	            rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    
	    public JSONObject getJqGridModel1() throws BfpException {
	    	// Runs initial first, so page sizes are checked before the parent's parameterless grid
	    	// model is built.
	    	initial();
	    	return super.getJqGridModel();
	    }
	    
	    private void checkPageSize(){
	    	String tagParams = this.getParameter("tagParams");
	    	if(!StringUtils.isEmpty(tagParams)){
	    		JSONObject params = JSONObject.fromObject(tagParams);
	    		Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));   
	        	if(page == null){
	        		page = new Page();
	        		this.getBfpActivityContext().put(params.getString("pageKey"), page);
	        	}	 
	    		// With tag parameters, the page for their pageKey is adjusted when pageSize is
	    		// absent or differs: a positive value is applied, and anything else falls back to
	    		// the configured bfp.pageSize. For example, a page of 20 with pageSize 0 gets the
	    		// configured size, while a matching 20 is left alone.
	    		if(params.get("pageSize") == null || params.getInt("pageSize") != page.getPageSize()){
			    	if(params.get("pageSize") != null && params.getInt("pageSize")>0){
						page.setPageSize(params.getInt("pageSize"));
						page.autoCalculate();
					}else{
						page.setPageSize(Integer.parseInt(Page._singleton().getConfigProperty("bfp.pageSize")));
						page.autoCalculate();
					}
	    		}
	    	}else{		
		    	// Without tag parameters, the four named pages are reset to the configured size
		    	// when they exist and their size differs; pages that are missing are not created.
		    	int pageSize = Integer.parseInt(Page._singleton().getConfigProperty("bfp.pageSize"));		    	
	    		Page page = (Page)this.getBfpActivityContext().get("UserTaskPage");
	    		if(page != null && page.getPageSize()!=pageSize){
	    			page.setPageSize(pageSize);
	    		}
	    		page = (Page)this.getBfpActivityContext().get("recoverPage");
	    		if(page != null && page.getPageSize()!=pageSize){
	    			page.setPageSize(pageSize);
	    		}
	    		page = (Page)this.getBfpActivityContext().get("attentionPage");
	    		if(page != null && page.getPageSize()!=pageSize){
	    			page.setPageSize(pageSize);
	    		}
	    		page = (Page)this.getBfpActivityContext().get("sendedPage");
	    		if(page != null && page.getPageSize()!=pageSize){
	    			page.setPageSize(pageSize);
	    		}
	    	}
	    }
	    
	    /**
	     * 
	     * 获取JQGrid的普通表格的json格式的Data。
	     * @param params 页面传来的参数列表。
	     * @param dataList 表格的数据列表。
	     * @param page the page
	     * @return json格式的数据。
	     * @throws BfpException the BfpException 
	     */
	    protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page)throws BfpException{
	    	// Both overloads delegate to the shared JqGridUtils and pass null for the two
	    	// arguments between the data list and the page; the second overload adds a tree model.
	    	return getJqGridUtils().getJqGridData(params, dataList, null, null, page);
	    }
	    
	    /**
	     * 
	     * 获取JQGrid的树形表格的json格式的Data。
	     * @param params 页面参数。
	     * @param dataList 要转化为json格式的数据。
	     * @param page the page
	     * @param treeModel 树形表格的定义信息。
	     * @return 返回获取JQGrid的json格式的表格数据。
	     * @throws BfpException the BfpException 
	     */
	    protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,IJqGridTreeModel treeModel) throws BfpException{
	    	return getJqGridUtils().getJqGridData(params, dataList,null, null, page,treeModel);
	    }
	    
	    protected void setRowColor(List dataList, List tableTitleList){
	    	 for(int i=0; dataList != null && i<dataList.size(); i++){
	             WfBizMailVO mail = (WfBizMailVO)dataList.get(i);
	             // Rows whose subject starts with "抄送-" or "转发-" are skipped and get no colour
	             // entries.
	             if(mail.getSubject() != null && (mail.getSubject().startsWith("抄送-") || mail.getSubject().startsWith("转发-"))){continue;}
	             
	             for(int j=0; tableTitleList!=null && j<tableTitleList.size(); j++){
	            	 TableTitle tt = (TableTitle)tableTitleList.get(j);
	            	 // Sets a "<name>Color" entry for each column, and later rules override
	            	 // earlier ones: overTime 1 gives #FF9900 (otherwise null), a total completion
	            	 // time gives #99FFCC, and functionType 1 gives #EEEE00. For example, an
	            	 // overdue row with functionType 1 ends up #EEEE00.
	            	 mail.setAddInfo(tt.getName() + "Color", (mail.getOverTime() == 1?"#FF9900":null));
	            	 if(mail.getTotalCompleteTime() != null){
	            		 mail.setAddInfo(tt.getName() + "Color","#99FFCC"); 
	            	 }
	            	 if(mail.getAddInfo("functionType") != null && (Short)mail.getAddInfo("functionType") == 1){
	            		 mail.setAddInfo(tt.getName() + "Color", "#EEEE00"); 
	            	 }
	             }
	         }
	    }
}
