/*
 * Maintains the current user's desktop shortcuts. It renders them as an HTML table of icon links,
 * fills the activity choice list used for editing, rejects duplicate saves and supplies a short
 * list for the portal. showIcons fetches the user's shortcuts, sorts them by display order and
 * stores the raw list in the activity context under "queryList". initial and fresh publish its
 * markup as "iconList", and getIcons writes the same markup straight to the response. save checks
 * that stored list for an existing shortcut to the same activity, so showIcons must have run
 * earlier in the same context.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_shortcut.main;

import com.opensymphony.util.BeanUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.personaldesk.dg_personaldesk.vo.ShortcutVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * 快捷方式的UI维护主文件
 */
public class ShortcutMain extends GeneralDataMain implements IShortcutMain {
	
	/**
	 * Writes the table markup directly to the response as GBK HTML; an IOException is only
	 * printed, and the writer is flushed but not closed.
	 */
	public void getIcons() throws BfpException{	
		String icons = showIcons();
	    HttpServletResponse res = getResponse();
        res.setContentType("text/html;charset=gbk");
        PrintWriter out = null;
        try{
        	out = res.getWriter();
            out.print(icons);
        }catch(IOException e){
        	e.printStackTrace();
        }finally{
        	if(out != null){
        		out.flush();
        	}
        }
	}
	
 	@Override
    public String getExecActionResult(MAction action){
    	// getIcons has already written its own response, so it maps to the result code "none";
    	// getPersionalShortCut maps to "PortalShortCut"; any other action falls back to the
    	// parent's mapping.
    	if(action.getCode().equals("getIcons")){
    		return "none";
    	}else if("getPersionalShortCut".equals(action.getCode())){
    		return "PortalShortCut";
    	}
    	return super.getExecActionResult(action);
    }

	public String showIcons() throws BfpException{
		List list = new ArrayList();
		//获取当前用户的快捷方式
		List paramList = new ArrayList();
		// The service receives two string arguments in this order: the value-object name
		// "ShortcutVO" and the oid of the user held in the session under "user".
		ServiceParam param = new ServiceParam();
		param.setParam("ShortcutVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(((UserVO)this.getSession().get("user")).getOid());
		param.setParamType(String.class);
		paramList.add(param);
		try{
			list = (List)this.getServiceInvoker().servcieInvoker((String)null, "getCommonJobs", paramList);
			// Kept in the context so that save can check a new shortcut against it.
			this.getBfpActivityContext().put("queryList", list);
		}catch(BfpException e){
			throw new BfpException(e.getMessage(),e);
		}

		//按照显示顺序排序
		if(list != null){
			// Sorts ascending by display order, and equal orders compare as 0; Collections.sort is
			// stable, so orders 3,1,3 become 1,3,3 with the two 3s in their fetched order.
			Collections.sort(list,new Comparator(){
				public int compare(Object o1, Object o2) {
					int a=((ShortcutVO)o1).getDisplayOrder();
					int b=((ShortcutVO)o2).getDisplayOrder();
					if(a>b){
						return 1;
					}else if(a<b){
						return -1;
					}else{
						return 0;
					}
					
				}
			});
		}
		StringBuffer sb = new StringBuffer("");
		sb.append("<table name='shortcut_table' id='shortcut' cellpadding='1'>");
		for(int i= 0 ; list!= null && i<list.size(); i++){
			ShortcutVO shortcutVO = (ShortcutVO)list.get(i);
			MActivity activity = shortcutVO.getActivity();
			// Each shortcut becomes one row. A single click calls shortcut_select with the
			// shortcut oid, and a double click calls shortcut_handle with a main name, the
			// activity code and the trimmed activity oid.
			sb.append("<tr><td width='158' align='center'>").
			   append("<a name='").
			   append(shortcutVO.getOid()).
			   append("' style='cursor:hand;color:#333333;' onclick=\"shortcut_select('").
			   append(shortcutVO.getOid()).
			   append("');\" ondblclick=\"shortcut_handle('");
			// The main name depends on the activity's function type: 3 gives AuditMain, 1 gives
			// its UI main code, and 2 depends on the query type. Any other type, or type 1 without
			// a UI main, leaves the first argument empty.
			if (activity.getMFunctionTypeCon()==3){
				sb.append("AuditMain");
			}else if(activity.getMFunctionTypeCon()==1){
			    if (activity.getMUIMain()!=null)
			        sb.append(activity.getMUIMain().getCode());
			}else if(activity.getMFunctionTypeCon() == 2){			
				// A missing query type property reads as -1, which matches no branch below, so the
				// name stays empty.
				short queryType = (BeanUtils.getValue(activity, "mQueryActivityTypeCon")==null)?-1:(Short)BeanUtils.getValue(activity, "mQueryActivityTypeCon");
				
				if (queryType == 1){
					sb.append("GeneralQueryMain"); 
				}else if(queryType == 3){	
					sb.append(activity.getMUIMain()==null?"":activity.getMUIMain().getCode());  
				}else if(queryType == 2){
					sb.append("GeneralQueryMain");
				}
			}
			sb.append("','").
			   append(activity.getCode()).
			   append("','").
			   append(activity.getOid().trim()).
			   append("');\" >").
			   append("<img name='img_").
			   append(shortcutVO.getOid()).
			   append("' border=0 width='124' height='105' style='background-color:transparent;' src='images\\white\\btn_rggl.png'>").
			   append("<br>").
			   append(shortcutVO.getMenuId()).
			   append("</a></td></tr>");
		}
		sb.append("</table>");
		return sb.toString();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		ShortcutVO shortcut = (ShortcutVO)bfpValueObject;
		// Compares activities by equality against the list stored by showIcons; a match stops the
		// save with a business exception.
		List list = (List)this.getBfpActivityContext().get("queryList");
		for(Object obj : list){
			ShortcutVO svo = (ShortcutVO)obj;
			if(svo.getActivity().equals(shortcut.getActivity())){
				throw new BizException("快捷方式已经存在！");
			}
		}
		// The shortcut is bound to the current user before the parent persists it.
		shortcut.setUser(this.getUser());
	    return super.save(bfpValueObject);
	}	
	
    @Override
    public void initialData() throws BfpException{
    	super.initialData();
    	
    	MProperty property = (MProperty)this.findValue("model.property.activity");
    	ServiceParam bServiceParam = new ServiceParam();
    	bServiceParam.setParamType(String.class);
    	bServiceParam.setParam(this.getLoginNo());
    	ArrayList serviceParamList = new ArrayList();
    	serviceParamList.add(bServiceParam);  
    	
    	// Fetches the menu for the login number; the element at index 1 of the result holds the
    	// activities as an MValueObject array.
    	List objList = (List)this.getServiceInvoker().servcieInvoker("BFP_GetMenu", "getMenu", serviceParamList);
    	MValueObject[] activityList = (MValueObject[])objList.get(1);
    	
    	Map map = (Map)this.getBfpActivityContext().get("initialData");
    	if (map == null){map = new HashMap();}
    	
    	List list = new ArrayList();
       	List cmbDatas = new ArrayList();

       	for(int i=0;activityList!=null && i<activityList.length;i++){
        	MActivity activity = (MActivity)(Object)activityList[i];
        	// Invisible activities and those of function type 5 are skipped, so they never appear
        	// as choices.
        	if (!activity.isVisible() || activity.getMFunctionTypeCon()==5){continue;}
        	
        	Node node = new Node(activity.getOid(),activity.getName());
			cmbDatas.add(node);
			list.add(activityList[i]);
    	}
    	// The filtered activities go into the initial-data map keyed by the activity property.
    	// They also go, as id/name nodes, into the init data under the property's code for the
    	// choice list.
    	map.put(property, list);
    	this.addInitData(property.getCode(), cmbDatas);   	
    }
    
    @Override
    public void initial() throws BfpException{
    	super.initial();
        // Re-renders the icon table after the parent's work, which also refreshes queryList for
        // later saves.
        this.addInitData("iconList", this.showIcons());
    }
    @Override
    public void fresh() throws BfpException{
    	super.fresh();
        this.addInitData("iconList", this.showIcons());
    }
    
    public void getPersionalShortCut()throws BfpException{
    	List<ServiceParam> splist = new ArrayList<ServiceParam>();
    	// Loads the current user's shortcuts, oldest first by creation time, through an HQL query
    	// whose one positional parameter is the user oid.
    	String hql = " from ShortcutVO ShortcutVO where ShortcutVO.user.oid=? order by ShortcutVO.createTime";
    	splist.add(new ServiceParam(hql,String.class));
    	splist.add(new ServiceParam(new Object[]{getUser().getOid()},Object[].class));
    	List<ShortcutVO> persionalShortCut = (List<ShortcutVO>) getServiceInvoker().servcieInvoker("BFP_Console", "findByHQL", splist);
    	if(persionalShortCut != null){
    		// Removes entries from the end down to index 8, so only the first eight remain; for
    		// example, 11 entries lose indexes 10, 9 and 8. Lists of eight or fewer are untouched.
    		for(int i = persionalShortCut.size() -1;  i >=8 ; i--){
    			persionalShortCut.remove(i);
    		}
    	}
    	this.addInitData("quickConnect", persionalShortCut);
    }
}
