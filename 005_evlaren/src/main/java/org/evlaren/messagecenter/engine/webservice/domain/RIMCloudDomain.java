package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.web.utils.Page;

public class RIMCloudDomain extends WSBaseDomain {
	public static final String FINDLISTBYSQLCOND = "findListBySQLCond";
	
	public Map RIMCloudLogin() throws BfpException{
		boolean isHasMessageMenu = false;
		IPermissionDomain permissionDomain = getPermissionDomain();
		Map session =WebServiceContext.instance().getSession();
		List projectMenus = null;
		if(session!=null){
			projectMenus = (List)session.get("projectMenus");
			if(projectMenus==null){
				projectMenus = new ArrayList();
				session.put("projectMenus", projectMenus);
			}
		}else{
			projectMenus = new ArrayList();
		}
		List companyset = new ArrayList();
		List allcompany = getAppCompany();
		List workBench = new ArrayList();
		List h5_menus = new ArrayList();
		if(allcompany!=null){
			//换为当前默认登陆组织
			CompanyVO company = getUser().getCompany();
	        List<MenuVO> ms = new ArrayList();
	        //	判断是否当前公司存在菜单信息
	        List menuList = (List) permissionDomain.getMActivitys(permissionDomain.getRoles(getUser()),
	                company); //根据组织去获取权限
	        
	        // If the login company grants no activities, the companies are tried in order and the
	        // first non-empty list is used. Its menus are then shared by every company entry.
	        if((menuList==null||menuList.isEmpty())){
	        	for(Iterator it1 = allcompany.iterator();it1.hasNext();){
				company = (CompanyVO)it1.next();
				//换为当前默认登陆组织
				menuList = (List) permissionDomain.getMActivitys(permissionDomain.getRoles(getUser()),
		                company); //根据组织去获取权限
				if(menuList!=null&&menuList.size()>0)
					break;
				}
	        }
	        if (menuList != null) {
	            Map activities = new HashMap();

	          
	            for (int i = 0; i < menuList.size(); i++) { //process curMenuActivities set
	                MActivity ma = (MActivity) (menuList.get(i));
	                activities.put(ma.getOid().trim() + "$" + ma.getAddInfo("menuoid"), ma);
	            }
	            boolean hasAuth = true; //判断有权限无权限

	            // With no activities, hasAuth is false and no menu passes the filter below, so ms
	            // ends up empty.
	            if ((activities == null) || (activities.isEmpty())) {
	                //no authority
	                hasAuth = false;
	            }

	            //filter menu by activities set
	            List menus = WebServiceContext.instance().getAllMenus();
	            // With no menu tree at all, an empty map is returned and none of the settings
	            // below are built.
	            if (menus == null)
	                return new HashMap<>();
	            List temp = new ArrayList();
	            for (Iterator it = menus.iterator(); it.hasNext();) {
	                MenuVO menuVO = (MenuVO) it.next();

	                if (!menuVO.isVisible()) //隐藏菜单
	                    continue;

	                if ((hasAuth) && (!menuVO.isLeaf())) {
	                    temp.add(menuVO);
	                } else if ((hasAuth) && (menuVO.getActivity() != null)) {
	                    MActivity ac = (MActivity) activities.get(menuVO.getActivity().getOid().trim() + "$"
	                            + menuVO.getOid());

	                    if (ac != null) {
	                        menuVO.setActivity(ac);
	                        temp.add(menuVO);
	                    }
	                }

	            }
	           
	            /**
	             * 儲存部件集合
	             */
	            Set<MenuVO> tempMenus = new HashSet<MenuVO>();
	            for (Iterator it = temp.iterator(); it.hasNext();) {
	            	MenuVO menu = (MenuVO)it.next();
	          
	            	// A menu survives if it is a leaf, or if some leaf in temp has a struId
	            	// starting with its own struId. A branch is kept only when at least one
	            	// authorized leaf sits below it, and the HashSet drops duplicates.
	            	if(menu!=null&&(menu.isLeaf()||CollectionUtils.contains(temp,"leaf&&struId.startsWith('"+menu.getStruId()+"')")))
	            	{
	            		if("消息".equals(menu.getName()))
	    		        	isHasMessageMenu = true;
	            		tempMenus.add(menu);
	            	}
	            	// Only nodes below this struId, not the node itself, become workbench entries.
	            	// Their name and url are read directly from TMMENU.
	            	if(menu.getStruId().startsWith("00823001")&&!menu.getStruId().equals("00823001")){//商业智能
	            		List lists = getBfpDao().findBySQL("select fname name,FURL url from TMMENU where foid='"+menu.getOid()+"'",true);
	            		if(lists!=null&&lists.size()>0){
	            			Map m = (Map)lists.get(0);
	            			String url = (String)m.get("url");
	            			// Relative URLs get the host prefix, and both $session$ and
	            			// $sessionId$ placeholders become the session id. URLs starting with
	            			// "http", including https, are left as they are.
	            			if(!url.startsWith("http")){
	            				String  sessionId = (String)session.get("id");
	            			url = ServiceContext._singleton().getHostUrl()+url.replaceAll("\\$session\\$",sessionId).replaceAll("\\$sessionId\\$",sessionId);
	            			m.put("url",url);
	            			}
	            			workBench.add(m);
	            		}
	            	}
				}
	           ms.addAll(tempMenus);
	        }
	        for(Iterator it1 = allcompany.iterator();it1.hasNext();){
				company = (CompanyVO)it1.next();
				Map comp = new LinkedHashMap();
				comp.put("oid",company.getOid());
				comp.put("name",company.getName());
				comp.put("code",company.getCode());
				// Every company entry holds the same ms list, not a per-company copy.
				comp.put("menus",ms);
				//获取销售台账参数数据
				String sql = "select TOP(1) (case when fsaleReportUpToDay>0 then (fsaleReportUpToDay+1) else 0 end) startDay,'2' monthType from TPROJECTSALEPARAMETER where fCompanyOid ='"+company.getOid()+"' and FPROJECT is null";
				List saleSettings = getBfpDao().findBySQL(sql,true);
				if(saleSettings!=null&&saleSettings.size()>0){
					comp.put("setting",saleSettings.get(0));
				}
				sql = "SELECT foid  oid,fname name from TOrgUnit where ftype=2 and fcompanyoid='"+comp.get("oid")+"' order by fstruId asc";
				List depts = getBfpDao().findBySQL(sql,true);
				comp.put("department",depts);
				// The user's current company goes first; the others keep the order from
				// getAppCompany.
				if(comp.get("oid").equals(getUser().getCompany().getOid())){
					companyset.add(0,comp);
				}else{
					companyset.add(comp);
				}
			}
			// Any failure while building the h5 menus is only printed, so h5 may come back partly
			// filled.
			try{
				//首页菜单
				String[] mss = new String[]{"CloudMessage","CloudWorkBench","CloudWF","CloudTransaction","CloudMy"};
				for(String s:mss){
					MenuVO m = (MenuVO)CollectionUtils.fetchFirst(ms,"'"+s+"'.equals(code)");
					if(m!=null){
						Map item = new HashMap();
						item.put("name",m.getName());
						item.put("struId",m.getStruId());
						item.put("code",m.getCode());
						item.put("order",m.getOrder());
						h5_menus.add(item);
						List childs = CollectionUtils.fetch(ms,"struId.startsWith('"+m.getStruId()+"')");
						List cs = new ArrayList();
						if(childs!=null){
							for(Iterator it=childs.iterator();it.hasNext();){
								MenuVO cm = (MenuVO)it.next();
								if(!cm.getStruId().equals(m.getStruId())){
									Map citem = new HashMap();
									citem.put("name",cm.getName());
									citem.put("struId",cm.getStruId());
									citem.put("code",cm.getCode());
									citem.put("order",cm.getOrder());
									citem.put("path",cm.getUrl());
									citem.put("icon",cm.getIcon());
									
									cs.add(citem);
								}
								
							}
						}
						CollectionUtils.sort(cs, "order", false);
						item.put("child",cs);
					}
				}
				
				
			}catch(Exception e){
				e.printStackTrace();
			}
		
		}
		
		CollectionUtils.sort(h5_menus, "order", false);
	    projectMenus=new ArrayList(companyset); 
		Map addInfoMaps = new HashMap();
		addInfoMaps.put("companys",projectMenus);
		addInfoMaps.put("workBenchLists",workBench);
		addInfoMaps.put("h5",h5_menus);
		//加载当前总公司的客户名称数据查重设置参数
   		String sql = "select FCUSTOMERNAMEDUPCHECK checkRelu from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId' and FPROJECT is null;";
   		List ls = getBfpDao().findBySQL(sql,true);
   		if(ls!=null&&ls.size()>0){
   			Map m = (Map)ls.get(0);
			// Mapping: 1 checks name only, 2 checks telephone only, 3 checks certificate only, and
			// any other value checks name and telephone.
			String checkRelu = m.get("checkRelu").toString();
			if("1".equals(checkRelu)){
				m.put("customerNameCheck", 1);
				m.put("customerTelCheck", 0);
				m.put("customerCertificateCheck", 0);
			}else if("2".equals(checkRelu)){
				m.put("customerNameCheck", 0);
				m.put("customerTelCheck", 1);
				m.put("customerCertificateCheck", 0);
			}else if("3".equals(checkRelu)){
				m.put("customerNameCheck", 0);
				m.put("customerTelCheck", 0);
				m.put("customerCertificateCheck", 1);
			}else{
				m.put("customerNameCheck", 1);
				m.put("customerTelCheck", 1);
				m.put("customerCertificateCheck", 0);
			}
			addInfoMaps.put("settings",m);
   		}
		// From here on settings always exists, even when no parameter row was found.
		Map settings = (Map)addInfoMaps.get("settings");
		if(settings==null){
			settings = new HashMap();
			addInfoMaps.put("settings",settings); 
		}
		MActivity mActivity = getMActivity("SaleOpporunity");
		List actionList = this.getActionListByAuthorize(mActivity);
		// The sale-opportunity flags are only set when that activity has at least one authorized
		// action. Otherwise the keys are absent rather than false.
		if(settings!=null&&actionList!=null&&actionList.size()>0){
			//修改机会点权限
			if(CollectionUtils.contains(actionList, "code.equals('modify')")){
				settings.put("canModifySaleOpporunity",true);
			}else{
				settings.put("canModifySaleOpporunity",false);
			}
			//修改跟踪记录权限
			if(CollectionUtils.contains(actionList, "code.equals('trace')")){
				settings.put("canEditKeepup",true);
			}else{
				settings.put("canEditKeepup",false);
			}
			mActivity = getMActivity("SaleOpporunityAdjustLevel");
			actionList = this.getActionListByAuthorize(mActivity);
			settings.put("canAdjustLevel",CollectionUtils.contains(actionList, "code.equals('create')"));
			mActivity = getMActivity("SaleOpporunityDistribute");
			actionList = this.getActionListByAuthorize(mActivity);
			// canDistribute tests the 'distribute' action. The canCreateSaleOpporunityDistribute
			// key set below tests 'create' on the same activity.
			settings.put("canDistribute",CollectionUtils.contains(actionList, "code.equals('distribute')"));
		}
		//获取当前是否能操作业务流程信息
		String[] mas = new String[]{"OutAppManage","HolidayAppManage","EmployeeSignInAbnormalManage"};
		
		for(int i=0;i<mas.length;i++){
			MActivity ma = getMActivity(mas[i]);
			actionList = this.getActionListByAuthorize(ma);
			// Keys take the form "canCreate" plus the activity code, for example
			// "canCreateOutAppManage".
			settings.put("canCreate"+mas[i],CollectionUtils.contains(actionList, "code.equals('create')"));
		}
		mas = new String[]{"SaleOpporunityDistribute","SaleOpporunityAdjustLevel"};
		for(int i=0;i<mas.length;i++){
			MActivity ma = getMActivity(mas[i]);
			actionList = this.getActionListByAuthorize(ma);
			settings.put("canCreate"+mas[i],CollectionUtils.contains(actionList, "code.equals('create')"));
		}
		if(getUser().getStaff()!=null){
			sql = "select fpicture as picture from TSYSCORESTAFF where toid='"+getUser().getStaff().getOid()+"'";
			ls = getBfpDao().findBySQL(sql,true);
	   		if(ls!=null&&ls.size()>0){
	   			Map m = (Map)ls.get(0);
	   			addInfoMaps.put("picture",m.get("picture"));
	   		}
		}
		//增加机会点级别颜色返回
		String[] colors = null;
		// Any failure to read levelColors from AppUI.json falls back to the built-in palette
		// below.
		try{
			Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			List<String> cols = (List<String>)uiConfig.get("levelColors");
			colors = cols.toArray(new String[cols.size()]);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		if(colors==null){
			colors= new String[]{"#5CCCFF","#16CBBB","#5DD600","#FFA200","#FF777B","#FF3030","#FF0000","#9f9f9f"};
		}
		sql = "select foid as oid,fName as name from TOPPORUNITYLEVEL where fstatus=3 and fcompanyOid in ('_DefaultCompanyOId','"+getUser().getCompany().getOid()+"')";
		List result = getBfpDao().findBySQL(sql,true);
		for(int i=0;i<result.size();i++){
			Map m = (Map)result.get(i);
			// Colors go out by row index, and the last color is shared by the tail. With 8 colors,
			// rows 0 to 6 get their own color and row 7 onward all get "#9f9f9f".
			if(i>=colors.length-1){
				m.put("color",colors[colors.length-1]);
			}else{
				m.put("color",colors[i]);
			}
		}
		addInfoMaps.put("levelColors",result);
		List messages = getBfpDao().findByHQL(" from PlanMessageSetLineVO where parent.company.oid='"+getUser().getCompany().getOid()+"'");
		// The plan message setup is stored on the user object as well as being a side effect of
		// login.
		getUser().setAddInfo("PlanMessageSet", messages);
		
		// 是否开启供应商评价
		boolean enableSupplierEvaluate = (Boolean) ContractSettingsUtil
			.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE,
					this.getUser().getCompany(), null);
		addInfoMaps.put("enableSupplierEvaluate", enableSupplierEvaluate);
		return addInfoMaps;
	}
	
	
	/**
	 * Each count is its own query; completeStatus 1, 2 and 3 map to expire, start and delay.
	 */
	public Map findProjectPlanTaskCounts(String companyOid) throws BfpException {
		int expire = this.findProjectPlanTaskCounts(1, companyOid);//到期
		int start = this.findProjectPlanTaskCounts(2, companyOid);// 开始
		int delay = this.findProjectPlanTaskCounts(3, companyOid);// 延迟
		Map map = new HashMap();
		map.put("expire", expire);
		map.put("start", start);
		map.put("delay", delay);
		return map;
	}

	public int findProjectPlanTaskCounts(int completeStatus, String companyOid) throws BfpException {
		String schemeCode = "projectPlanTaskBookQueryScheme";
		Map conds = new HashMap();
		conds.put("completeStatus",String.valueOf(completeStatus));
		conds.put("company",companyOid);
		return super.findDataListCountsByCond(schemeCode,conds);
	}	
	
	public Map findProjectPlanTaskList(int currentPage, int pageSize, Map conds) throws BfpException {
		String schemeCode = "projectPlanTaskBookQueryScheme";
		Map map = findDataListByCond(schemeCode, currentPage, pageSize, conds);
		return map;
	}
	
	public Map findMonthPlanTaskCounts(Map conds) throws BfpException {
			Map result = new HashMap();
			// The conditions are copied, so the caller's map is never changed. planStatus is
			// overwritten before each count.
			Map con = new HashMap(conds);
			con.put("onlyCount","true");// 只查询数量
			String schemeCode = "MonthPlanAdjustLineQuery";
			
			con.put("planStatus",String.valueOf(2));// 正常执行中的数量
			// Page 1 with size 1 is enough, because only the total number from the page is read.
			int  count = ((Page)findMonthPlanList(1,1,con).get("page")).getTotalNumber();
			result.put("executing", count);
			
			con.put("planStatus",String.valueOf(4));// 已完成的数量
			count = ((Page)findMonthPlanList(1,1,con).get("page")).getTotalNumber();
			result.put("finsh", count);
			
			con.put("planStatus",String.valueOf(3));// 延迟执行中的数量
			count = ((Page)findMonthPlanList(1,1,con).get("page")).getTotalNumber();
			result.put("delay", count);
			
			con.put("planStatus",String.valueOf(1));// 未开始的数量
			count = ((Page)findMonthPlanList(1,1,con).get("page")).getTotalNumber();
			result.put("noStart", count);
			
			con.put("planStatus",String.valueOf(5));// 过期延期数量
			count = ((Page)findMonthPlanList(1,1,con).get("page")).getTotalNumber();
			result.put("expDelay", count);
			return result;
		}
	
	public Map findProjectPlanCounts(Map conds) throws BfpException {
		Map result = new HashMap();
		// The conditions are copied, so the caller's map is never changed. planStatus is
		// overwritten before each count.
		Map con = new HashMap(conds);
		con.put("onlyCount","true");// 只查询数量
		String schemeCode = "ProjectPlanLineQuery";
		
		con.put("planStatus",String.valueOf(2));// 正常执行中的数量
		// Page 1 with size 1 is enough, because only the total number from the page is read.
		int  count = ((Page)findProjectPlanList(1,1,con).get("page")).getTotalNumber();
		result.put("executing", count);
		
		con.put("planStatus",String.valueOf(4));// 已完成的数量
		count = ((Page)findProjectPlanList(1,1,con).get("page")).getTotalNumber();
		result.put("finsh", count);
		
		con.put("planStatus",String.valueOf(3));// 延迟执行中的数量
		count = ((Page)findProjectPlanList(1,1,con).get("page")).getTotalNumber();
		result.put("delay", count);
		
		con.put("planStatus",String.valueOf(1));// 未开始的数量
		count = ((Page)findProjectPlanList(1,1,con).get("page")).getTotalNumber();
		result.put("noStart", count);
		
		con.put("planStatus",String.valueOf(5));// 过期延期数量
		count = ((Page)findProjectPlanList(1,1,con).get("page")).getTotalNumber();
		result.put("expDelay", count);
		return result;
}
	
	
	
	/**
	 * The status and company become string conditions on the same query scheme used for the counts
	 * above.
	 */
	public Map findProjectPlanTaskListByCompleteStatus(int currentPage, int pageSize, int completeStatus, String companyOid) throws BfpException {
		Map conds = new HashMap();
		conds.put("completeStatus",String.valueOf(completeStatus));
		conds.put("company",companyOid);
		return findProjectPlanTaskList(currentPage, pageSize, conds);
	}
	
	public Map findProjectPlanTaskQueryScheme() throws BfpException {
		Map map = this.findQuerySchemeDataByCode("projectPlanTaskBookQueryScheme", "008210011001");
		return map;
	}
}
