/*
 * Serves the web-service client's requests for login data, project and monthly plan task lists,
 * counts and groups, feedback, task division and image report records, by overriding hooks of
 * WSBaseDomain. List requests pass through findDataListByCond, which either runs this class's own
 * SQL builders findMonthPlanList and findProjectPlanList or defers to the base query, then
 * decorates each row map with names, status text and colours. setCustomParams and getMQueryScheme
 * shape the metadata-driven queries before the base class runs them. The create and save hooks
 * prefill new value objects from their source plan and enforce feedback rules. RIMCloudLogin
 * caches the company's plan message settings on the user, and findMonthPlanList reads them back
 * for its warning filters.
 */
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
import java.awt.Color;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryResult;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.common.util.DateUtils;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.metadata.core.MProperty;
import com.opensymphony.util.BeanUtils;
import java.math.BigDecimal;
import java.util.Collections;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;

/**
 * Queries here are scoped through getUser(). Its staff record drives the permission filters and
 * the "my task" counts. Where a user has no staff record, several queries use the user oid in its
 * place, so a maintainer changing identity handling must check both the staff branch and the
 * user-oid branch of each query.
 */
public class RIMCloudDomain extends WSBaseDomain {
	/**
	 * Its value equals the name of the findListBySQLCond method defined further down.
	 */
	public static final String FINDLISTBYSQLCOND = "findListBySQLCond";
	
	/**
	 * Builds the login payload as one map. It holds companys (each company with the shared menu
	 * list, its sales setting and departments, the login company first), workBenchLists, the h5
	 * menu tree, settings flags, picture, levelColors and enableSupplierEvaluate. It also caches
	 * the company's PlanMessageSetLineVO rows on the user under PlanMessageSet, which
	 * findMonthPlanList reads for its warning filters. When getAppCompany returns null, the
	 * company, menu and h5 sections stay empty, but settings, colours and permission flags are
	 * still filled.
	 */
	public Map RIMCloudLogin() throws BfpException{
		boolean isHasMessageMenu = false;
		IPermissionDomain permissionDomain = getPermissionDomain();
		// Makes sure the session holds a projectMenus list, creating and storing an empty one when
		// it is missing. Without a session a local list is used instead. The local variable is
		// later replaced by a copy of the company list, so the list stored in the session here is
		// not the one returned to the client.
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
	        
	        // When the login company grants no activities, the companies from getAppCompany are
	        // tried in order, and the first one with a non-empty activity list wins. company then
	        // stays pointed at that one, or at the last company in the list when none of them has
	        // any activity. The menus built below all come from that single company's activities.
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

	          
	            // Activities are keyed by their trimmed oid, a '$' and the menu oid kept in the
	            // activity's addInfo. An activity with oid "A " bound to menu "M1" gives the key
	            // "A$M1", and the same activity bound to two menus gives two entries. Leaf menus
	            // are looked up later with a key of the same shape, so both sides must build it
	            // identically.
	            for (int i = 0; i < menuList.size(); i++) { //process curMenuActivities set
	                MActivity ma = (MActivity) (menuList.get(i));
	                activities.put(ma.getOid().trim() + "$" + ma.getAddInfo("menuoid"), ma);
	            }
	            boolean hasAuth = true; //判断有权限无权限

	            // activities was just created, so only the empty check matters here. With no
	            // activities hasAuth is false, and the filtering loop below then keeps no menu at
	            // all, neither branches nor leaves.
	            if ((activities == null) || (activities.isEmpty())) {
	                //no authority
	                hasAuth = false;
	            }

	            //filter menu by activities set
	            List menus = WebServiceContext.instance().getAllMenus();
	            // Without a global menu list the method returns an empty map at once. Companies,
	            // settings, colours and the PlanMessageSet cache on the user are all skipped in
	            // that case.
	            if (menus == null)
	                return new HashMap<>();
	            List temp = new ArrayList();
	            for (Iterator it = menus.iterator(); it.hasNext();) {
	                MenuVO menuVO = (MenuVO) it.next();

	                if (!menuVO.isVisible()) //隐藏菜单
	                    continue;

	                // Visible branch menus are kept whenever the user has any activity. Visible
	                // leaves are kept only when their activity oid and menu oid match an entry.
	                // The matched MActivity then replaces the menu's own activity, so the client
	                // receives the authorised instance with its addInfo. Leaves without an
	                // activity are dropped.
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
	            // Keeps every leaf, and keeps a branch only when temp holds a leaf whose struId
	            // starts with the branch's struId. A branch with no permitted leaf beneath it
	            // therefore drops out. The HashSet removes duplicates but does not keep the menu
	            // order, so order must come from the later sorts on the order field.
	            for (Iterator it = temp.iterator(); it.hasNext();) {
	            	MenuVO menu = (MenuVO)it.next();
	          
	            	if(menu!=null&&(menu.isLeaf()||CollectionUtils.contains(temp,"leaf&&struId.startsWith('"+menu.getStruId()+"')")))
	            	{
	            		if("消息".equals(menu.getName()))
	    		        	isHasMessageMenu = true;
	            		tempMenus.add(menu);
	            	}
	            	// Menus under the struId prefix written here, other than the prefix node
	            	// itself, become workbench entries. This check runs for every menu in temp,
	            	// whether or not it passed the leaf and branch check just above. The entry's
	            	// name and URL are read straight from TMMENU by the menu's oid.
	            	if(menu.getStruId().startsWith("00823001")&&!menu.getStruId().equals("00823001")){//商业智能
	            		List lists = getBfpDao().findBySQL("select fname name,FURL url from TMMENU where foid='"+menu.getOid()+"'",true);
	            		if(lists!=null&&lists.size()>0){
	            			Map m = (Map)lists.get(0);
	            			String url = (String)m.get("url");
	            			// A relative URL is made absolute with the host URL, and the session
	            			// id replaces both $session$ and $sessionId$. For example
	            			// "/view?s=$session$" with session id X becomes the host URL followed
	            			// by "/view?s=X". URLs starting with http are left exactly as stored.
	            			if(!url.startsWith("http")){
	            				String  sessionId = (String)session.get("id");
	            			url = ServiceContext._singleton().getHostUrl()+url.replaceAll("\\$session\\$",sessionId).replaceAll("\\$sessionId\\$",sessionId);
	            			m.put("url",url);
	            			}
	            			workBench.add(m);
	            		}
	            	}
				}
	           // ms is one list shared by every company entry below, so all companies carry the
	           // same menus. Those menus come from the activities of whichever company was chosen
	           // at the top of the method, not from each company's own activities.
	           ms.addAll(tempMenus);
	        }
	        // Builds one entry per company. The LinkedHashMap keeps the keys in insertion order,
	        // so the JSON shows oid, name, code, menus, setting and department in that sequence.
	        for(Iterator it1 = allcompany.iterator();it1.hasNext();){
				company = (CompanyVO)it1.next();
				Map comp = new LinkedHashMap();
				comp.put("oid",company.getOid());
				comp.put("name",company.getName());
				comp.put("code",company.getCode());
				comp.put("menus",ms);
				//获取销售台账参数数据
				String sql = "select TOP(1) (case when fsaleReportUpToDay>0 then (fsaleReportUpToDay+1) else 0 end) startDay,'2' monthType from TPROJECTSALEPARAMETER where fCompanyOid ='"+company.getOid()+"' and FPROJECT is null";
				List saleSettings = getBfpDao().findBySQL(sql,true);
				if(saleSettings!=null&&saleSettings.size()>0){
					comp.put("setting",saleSettings.get(0));
				}
				// Departments are the org units of type 2 belonging to this company, returned as
				// oid and name maps and ordered by struId.
				sql = "SELECT foid  oid,fname name from TOrgUnit where ftype=2 and fcompanyoid='"+comp.get("oid")+"' order by fstruId asc";
				List depts = getBfpDao().findBySQL(sql,true);
				comp.put("department",depts);
				// The login company's entry goes to the front of the list, and the other companies
				// keep their getAppCompany order behind it.
				if(comp.get("oid").equals(getUser().getCompany().getOid())){
					companyset.add(0,comp);
				}else{
					companyset.add(comp);
				}
			}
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
				// A failure while building the h5 entries is printed and swallowed. Login still
				// returns, with whatever h5_menus held at the moment of the failure.
				e.printStackTrace();
			}
		
		}
		
		CollectionUtils.sort(h5_menus, "order", false);
	    // The company list is copied into a new list here, and this copy is what the client
	    // receives under the companys key.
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
			// The rule code maps to three flags. Code 1 checks the customer name only, 2 the
			// telephone only and 3 the certificate only. Any other value checks both name and
			// telephone. The flags are written into the row map itself, which then becomes
			// settings.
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
		// From here on settings is guaranteed to exist. The permission flags below therefore
		// always have a map to land in, even when no sales parameter row was found.
		Map settings = (Map)addInfoMaps.get("settings");
		if(settings==null){
			settings = new HashMap();
			addInfoMaps.put("settings",settings); 
		}
		// canModifySaleOpporunity and canEditKeepup follow the modify and trace actions of the
		// SaleOpporunity activity. canAdjustLevel and canDistribute come from two further
		// activities. All four flags are set only when SaleOpporunity has at least one authorised
		// action; with none, these four keys are absent from settings rather than false.
		MActivity mActivity = getMActivity("SaleOpporunity");
		List actionList = this.getActionListByAuthorize(mActivity);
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
			settings.put("canDistribute",CollectionUtils.contains(actionList, "code.equals('distribute')"));
		}
		//获取当前是否能操作业务流程信息
		String[] mas = new String[]{"OutAppManage","HolidayAppManage","EmployeeSignInAbnormalManage"};
		
		// Adds a key of canCreate plus the activity code for each activity listed above, such as
		// canCreateOutAppManage. It is true only when the authorised actions of that activity
		// include create.
		for(int i=0;i<mas.length;i++){
			MActivity ma = getMActivity(mas[i]);
			actionList = this.getActionListByAuthorize(ma);
			settings.put("canCreate"+mas[i],CollectionUtils.contains(actionList, "code.equals('create')"));
		}
		// These two flags are computed independently of the SaleOpporunity block above. They are
		// therefore present even when SaleOpporunity has no authorised actions at all.
		mas = new String[]{"SaleOpporunityDistribute","SaleOpporunityAdjustLevel"};
		for(int i=0;i<mas.length;i++){
			MActivity ma = getMActivity(mas[i]);
			actionList = this.getActionListByAuthorize(ma);
			settings.put("canCreate"+mas[i],CollectionUtils.contains(actionList, "code.equals('create')"));
		}
		// The staff photo column is returned as it is stored, under the picture key. Users without
		// a staff record get no picture key.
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
		// Level colours come from the levelColors list in the AppUI.json UI config. A missing
		// file, a missing key or a value of the wrong type is printed, and the built-in palette of
		// eight colours is used instead.
		try{
			Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			List<String> cols = (List<String>)uiConfig.get("levelColors");
			colors = cols.toArray(new String[cols.size()]);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		if(colors==null){
			colors= new String[]{"#5CCCFF","#16CBBB","#5DD600","#FFA200","#FF777B","#FF3030","#FF0000","#9f9f9f"};
		}
		// Opportunity levels with fstatus 3 from the default company and the login company get
		// colours by position. Rows past the end of the palette all reuse its last colour. With
		// eight colours, rows 0 to 6 get their own colour, and row 7 and every later row get the
		// eighth.
		sql = "select foid as oid,fName as name from TOPPORUNITYLEVEL where fstatus=3 and fcompanyOid in ('_DefaultCompanyOId','"+getUser().getCompany().getOid()+"')";
		List result = getBfpDao().findBySQL(sql,true);
		for(int i=0;i<result.size();i++){
			Map m = (Map)result.get(i);
			if(i>=colors.length-1){
				m.put("color",colors[colors.length-1]);
			}else{
				m.put("color",colors[i]);
			}
		}
		addInfoMaps.put("levelColors",result);
		// The message settings are cached on the user under PlanMessageSet. findMonthPlanList uses
		// this list for its start and end warning filters, and only queries the table again when
		// the cache is missing.
		List messages = getBfpDao().findByHQL(" from PlanMessageSetLineVO where parent.company.oid='"+getUser().getCompany().getOid()+"'");
		getUser().setAddInfo("PlanMessageSet", messages);
		
		// 是否开启供应商评价
		boolean enableSupplierEvaluate = (Boolean) ContractSettingsUtil
			.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE,
					this.getUser().getCompany(), null);
		// The contract setting is read for the login company and unboxed to a primitive boolean
		// before it is stored.
		addInfoMaps.put("enableSupplierEvaluate", enableSupplierEvaluate);
		return addInfoMaps;
	}
	
	
	/**
	 * Returns three task counts of the task book scheme for one company. expire uses
	 * completeStatus 1, plan end inside the current month. start uses 2, plan begin inside the
	 * current month. delay uses 3, not finished and plan end before today. setCustomParams is what
	 * turns each code into an HQL condition.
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

	/**
	 * Counts matching rows through the base class for projectPlanTaskBookQueryScheme.
	 * completeStatus is passed as a string because setCustomParams splits condition values on
	 * commas.
	 */
	public int findProjectPlanTaskCounts(int completeStatus, String companyOid) throws BfpException {
		String schemeCode = "projectPlanTaskBookQueryScheme";
		Map conds = new HashMap();
		conds.put("completeStatus",String.valueOf(completeStatus));
		conds.put("company",companyOid);
		return super.findDataListCountsByCond(schemeCode,conds);
	}	
	
	/**
	 * Delegates to this class's findDataListByCond. For this scheme that runs the base query, then
	 * adds the newest task division to each row when divisionStatus is present in conds.
	 */
	public Map findProjectPlanTaskList(int currentPage, int pageSize, Map conds) throws BfpException {
		String schemeCode = "projectPlanTaskBookQueryScheme";
		Map map = findDataListByCond(schemeCode, currentPage, pageSize, conds);
		return map;
	}
	
	/**
	 * Counts month and project plan lines per status on a copy of conds. That way onlyCount, the
	 * planStatus values written here and the warnJob defaults that findMonthPlanList adds do not
	 * reach the caller's map. Each call asks for page 1 of size 1 and keeps only the page's total.
	 * Status 2 gives executing, 4 finsh, 3 delay, 1 noStart and 5 expDelay.
	 */
	public Map findMonthPlanTaskCounts(Map conds) throws BfpException {
			Map result = new HashMap();
			Map con = new HashMap(conds);
			con.put("onlyCount","true");// 只查询数量
			String schemeCode = "MonthPlanAdjustLineQuery";
			
			con.put("planStatus",String.valueOf(2));// 正常执行中的数量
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
	
	/**
	 * Gives the same five counts as findMonthPlanTaskCounts, but over project plan lines through
	 * findProjectPlanList. That method keeps its planQueryType filter, so only plans of that type
	 * are counted, and type 1 when the key is unset.
	 */
	public Map findProjectPlanCounts(Map conds) throws BfpException {
		Map result = new HashMap();
		Map con = new HashMap(conds);
		con.put("onlyCount","true");// 只查询数量
		String schemeCode = "ProjectPlanLineQuery";
		
		con.put("planStatus",String.valueOf(2));// 正常执行中的数量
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
	 * Pages task book rows of one completeStatus for one company. The codes 1, 2 and 3 have the
	 * same meaning as in findProjectPlanTaskCounts.
	 */
	public Map findProjectPlanTaskListByCompleteStatus(int currentPage, int pageSize, int completeStatus, String companyOid) throws BfpException {
		Map conds = new HashMap();
		conds.put("completeStatus",String.valueOf(completeStatus));
		conds.put("company",companyOid);
		return findProjectPlanTaskList(currentPage, pageSize, conds);
	}
	
	/**
	 * Returns the scheme data for projectPlanTaskBookQueryScheme, with the node code passed as the
	 * second argument.
	 */
	public Map findProjectPlanTaskQueryScheme() throws BfpException {
		Map map = this.findQuerySchemeDataByCode("projectPlanTaskBookQueryScheme", "008210011001");
		return map;
	}


	/**
	 * Routes two scheme codes to this class's own SQL builders and decorates every row they
	 * return. Any other scheme runs the base query, with extras added for two more schemes. Rows
	 * are maps keyed by SQL column aliases. A decorated plan row gains oprTag, responsePeople,
	 * checkPeople, coorDepart, classCode, follow, planStatusColor, feedbackNum, commentNum,
	 * feedbackInfo and dateInfo. When a builder returns no dataList, its map is returned untouched
	 * at the end.
	 */
	@Override
	public Map findDataListByCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException {
		String sc = schemeCode;
		Map map = null;
		if ("MonthPlanAdjustLineQuery".equals(schemeCode)) {
			map = findMonthPlanList(currentPage, pageSize, conds);
			if (map.get("dataList") != null) {
				Iterator it = ((Collection) map.get("dataList")).iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					// oprTag is 反馈 when the current staff, or the user oid if there is no staff,
					// appears among the line's responsible or check people in the month plan
					// relation tables. Otherwise it is 督办.
					String sql = "SELECT count(*) count from (SELECT * from TMonthPlanAdjustLinePeopleRel UNION SELECT * from TMonthPlanAdjustLineCheckPersonRel) tb where fMonthPlanAdjustLineoid='" + m.get("oid") + "' " + "and fstaffoid='" + (getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()) + "'";
					List ls = getBfpDao().findBySQL(sql, true);
					Map cm = (Map) ls.get(0);
					int count = Integer.valueOf(cm.get("count") + "");
					String tag = count > 0 ? "反馈" : "督办";
					m.put("oprTag", tag);
					// tableName is the constant that findMonthPlanList writes into each half of
					// its union. It tells month plan lines from project plan lines and so decides
					// which relation tables hold the people and departments.
					if ("月度计划".equals(m.get("tableName"))) {
						// This SQL Server batch folds all names into one comma-separated string.
						// @STR starts as null, so ISNULL gives '' before the first name, and "A"
						// becomes "A,B" on the second row. With no related rows @STR stays null,
						// and the null checks further down turn that into text.
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLinePeopleRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='" + m.get("oid") + "') TB SELECT @STR AS responsePeople ";
						List rps = getBfpDao().findBySQL(sql, true);
						m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLineCheckPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='" + m.get("oid") + "') TB SELECT @STR AS checkPeople ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.FNAME NAME FROM TDeptAdjustPlanLineDeptRel P " + "LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPARTMENTOID WHERE P.fAdjustPlanEditLineOid='" + m.get("oid") + "') TB SELECT @STR AS coorDepart ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
						m.put("classCode", "MonthPlanAdjustLine");
					} else {
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLinedutyPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS responsePeople ";
						List rps = getBfpDao().findBySQL(sql, true);
						m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLineCheckPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS checkPeople ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
						sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.FNAME NAME FROM tprojectplanLine_depart P " + "LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPART WHERE P.FProjectPlanLine='" + m.get("oid") + "') TB SELECT @STR AS coorDepart ";
						rps = getBfpDao().findBySQL(sql, true);
						m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
						m.put("classCode", "ProjectPlanLine");
					}
					String name = "";
					// planType holds the line's plan classification, and each code from 1 to 8
					// becomes its label. A null value, 0 or any other code leaves the label empty.
					int type = m.get("planType") == null ? 0 : Integer.valueOf(m.get("planType") + "").intValue();
					switch (type) {
					case 1:
						name = "主控计划";
						break;
					case 2:
						name = "专项计划";
						break;
					case 3:
						name = "会议计划";
						break;
					case 4:
						name = "管理计划";
						break;
					case 5:
						name = "经营目标";
						break;
					case 6:
						name = "月度计划";
						break;
					case 7:
						name = "临时计划";
						break;
					case 8:
						name = "施工计划";
						break;
					default:
						break;
					}
					// follow becomes a boolean. Only the value 1 gives true; a null value is
					// concatenated to "null" and gives false.
					m.put("follow", "1".equals(m.get("follow") + ""));
					// With responsible people, the type label is appended after two tabs, for
					// example "A,B\t\t月度计划". Without any, the label stands alone.
					m.put("responsePeople", m.get("responsePeople") == null ? name + "" : m.get("responsePeople") + "\t\t" + name);
					m.put("checkPeople", m.get("checkPeople") == null ? "" : m.get("checkPeople"));
					m.put("coorDepart", m.get("coorDepart") == null ? "" : m.get("coorDepart"));
					// The status colour table is read once from planStatusColors in AppUI.json and
					// then kept in WebServiceContext. Later rows and later calls reuse it from
					// there without reading the file again.
					Map planStatusColors = (Map) WebServiceContext.instance().get("planStatusColors");
					if (planStatusColors == null) {
						Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
						planStatusColors = (Map) uiConfig.get("planStatusColors");
						WebServiceContext.instance().put("planStatusColors", planStatusColors);
					}
					String color = "#666666";
					String planStatusStr = "";
					short planStatus = 1;
					// Any feedback row for the task counts for isFeedbackRows here, whatever its
					// status. getPageViewData, by contrast, counts only feedback in status 2 or 3.
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + m.get("taskSingleOid") + "'";
					List rpss = getBfpDao().findBySQL(sql, true);
					boolean isFeedbackRows = Integer.valueOf(getProperty("count", rpss.get(0)) + "").intValue() > 0;
					// Today is taken as the current instant, not midnight, while the plan dates
					// parse to midnight. A plan whose end date is today therefore already
					// satisfies planEndDatel < newDateL and is shown as 延期.
					long newDateL = new Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = 0L;
					long planEndDatel = 0L;
					try {
						// Missing dates count as 0, the epoch. A date that fails to parse is
						// printed, and both values keep whatever had been set before the failure.
						planBeginDatel = getProperty("planBeginDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planBeginDate", m) + "").getTime();
						planEndDatel = getProperty("planEndDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planEndDate", m) + "").getTime();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The checks run in order, and each later match overwrites the earlier one.
					// Precedence is therefore: a real end date over 延期, over 正常进行, over 未开始. For
					// example, with no feedback, a begin date tomorrow and no real end, only this
					// first check matches and the row stays 未开始.
					if (!isFeedbackRows && planBeginDatel > newDateL) {
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", m) == null && ((!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL) || (isFeedbackRows && planEndDatel >= newDateL))) {
						planStatusStr = "正常进行";
						planStatus = 2;
					}
					if (getProperty("realEndDate", m) == null && planEndDatel < newDateL) {
						planStatusStr = "延期";
						planStatus = 3;
					}
					// A real end date decides between 按时完成 and 延期完成 by comparing it with the plan
					// end. A real end that fails to parse stays as the current time. With no plan
					// end (0), every real end counts as later than the plan.
					if (getProperty("realEndDate", m) != null) {
						String time = (String) getProperty("realEndDate", m);
						java.util.Date realEnd = new java.util.Date();
						try {
							realEnd = new SimpleDateFormat("yyyy-MM-dd").parse(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						if (realEnd.getTime() <= planEndDatel) {
							planStatusStr = "按时完成";
							planStatus = 4;
						} else {
							planStatusStr = "延期完成";
							planStatus = 5;
						}
					}
					// Colours given as rgb(r,g,b), in either case or with full-width brackets, are
					// stripped to their numbers and split on commas. "rgb(255, 0, 0)" becomes 255,
					// 0 and 0, which are passed to toHexFromColor. Other strings are used as they
					// are, and a status missing from the table falls back to #000000.
					color = (String) planStatusColors.get(planStatusStr);
					if (color != null && (color.contains("rgb") || color.contains("RGB"))) {
						String[] cs = color.replace("rgb", "").replace("(", "").replace(")", "").replace("RGB", "").replace("（", "").replace("）", "").trim().split(",");
						color = toHexFromColor(new Color(Integer.valueOf(cs[0].trim()), Integer.valueOf(cs[1].trim()), Integer.valueOf(cs[2].trim())));
					}
					m.put("planStatusColor", color == null ? "#000000" : color);
					// feedbackNum counts every feedback of the task. commentNum counts the reviews
					// on those feedbacks whose status is not 7.
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "'";
					List res = getBfpDao().findBySQL(sql, true);
					m.put("feedbackNum", getProperty("count", res.get(0)));
					sql = "SELECT count(*) count from TREVIEW comment LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=comment.fPROJECTFEEDBACKoid where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "' " + "and comment.fstatus<>7 ";
					res = getBfpDao().findBySQL(sql, true);
					m.put("commentNum", getProperty("count", res.get(0)));
					// The progress text comes from the newest feedback with status 3. The chosen
					// date is also written back to the row as a yyyy-MM-dd string, replacing the
					// realEndDate or expecteEndDate that the list query returned. Status 1 reads,
					// for example, "已完成\t\t100%\t\t实际完成:\t" followed by the date.
					sql = "select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + getProperty("taskSingleOid", m) + "' and fstatus=3 order by fcreatetime desc ";
					List rs = getBfpDao().findBySQL(sql, true);
					String ss = "暂无进度信息";
					if (rs != null && rs.size() > 0) {
						Map rsItem = (Map) rs.get(0);
						ss = getProperty("scheduleStatus", rsItem) + "";
						if ("1".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("realEndDate", date);
							ss = "已完成" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "实际完成:\t" + date;
						} else if ("2".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "预计延期" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "预计完成:\t" + date;
						} else {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "正常进行" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + (StringUtils.isEmpty(date) ? "" : "预计完成:\t" + date);
						}
					}
					m.put("feedbackInfo", ss);
					String exd = (String) getProperty("expecteEndDate", m);
					String rsd = (String) getProperty("realEndDate", m);
					// dateInfo joins the plan begin and plan end strings exactly as the list query
					// returned them. A null date prints as "null".
					String dateInfo = "计划开始:\t" + getProperty("planBeginDate", m) + "\t\t计划完成:\t" + getProperty("planEndDate", m);
					m.put("dateInfo", dateInfo);
				}
				return map;
			}
		} else if ("ProjectPlanLineQuery".equals(schemeCode)) {
			// Project plan lines get the same decoration as above, with three differences. People
			// and departments always come from the project plan relation tables. The newest
			// feedback of any status supplies the progress text. mileStone and keyPath are folded
			// into otherInfo.
			map = findProjectPlanList(currentPage, pageSize, conds);
			if (map.get("dataList") != null) {
				Iterator it = ((Collection) map.get("dataList")).iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					String sql = "SELECT count(*) count from (SELECT * from TMonthPlanAdjustLinePeopleRel UNION SELECT * from TMonthPlanAdjustLineCheckPersonRel) tb where fMonthPlanAdjustLineoid='" + m.get("oid") + "' " + "and fstaffoid='" + (getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()) + "'";
					List ls = getBfpDao().findBySQL(sql, true);
					Map cm = (Map) ls.get(0);
					int count = Integer.valueOf(cm.get("count") + "");
					String tag = count > 0 ? "反馈" : "督办";
					m.put("oprTag", tag);
					sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLinedutyPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS responsePeople ";
					List rps = getBfpDao().findBySQL(sql, true);
					m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
					sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.TNAME NAME FROM TProjectPlanLineCheckPersonRel P " + "LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='" + m.get("oid") + "') TB SELECT @STR AS checkPeople ";
					rps = getBfpDao().findBySQL(sql, true);
					m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
					sql = "DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME " + "FROM (SELECT S.FNAME NAME FROM tprojectplanLine_depart P " + "LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPART WHERE P.FProjectPlanLine='" + m.get("oid") + "') TB SELECT @STR AS coorDepart ";
					rps = getBfpDao().findBySQL(sql, true);
					m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
					m.put("follow", "1".equals(m.get("follow") + ""));
					m.put("classCode", "ProjectPlanLine");
					m.put("responsePeople", m.get("responsePeople") == null ? "" : m.get("responsePeople"));
					m.put("checkPeople", m.get("checkPeople") == null ? "" : m.get("checkPeople"));
					m.put("coorDepart", m.get("coorDepart") == null ? "" : m.get("coorDepart"));
					Map planStatusColors = (Map) WebServiceContext.instance().get("planStatusColors");
					if (planStatusColors == null) {
						Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
						planStatusColors = (Map) uiConfig.get("planStatusColors");
						WebServiceContext.instance().put("planStatusColors", planStatusColors);
					}
					String color = "#666666";
					String planStatusStr = "";
					short planStatus = 1;
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + m.get("taskSingleOid") + "'";
					List rpss = getBfpDao().findBySQL(sql, true);
					boolean isFeedbackRows = Integer.valueOf(getProperty("count", rpss.get(0)) + "").intValue() > 0;
					long newDateL = new Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = 0L;
					long planEndDatel = 0L;
					try {
						planBeginDatel = getProperty("planBeginDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planBeginDate", m) + "").getTime();
						planEndDatel = getProperty("planEndDate", m) == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(getProperty("planEndDate", m) + "").getTime();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (!isFeedbackRows && planBeginDatel > newDateL) {
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", m) == null && ((!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL) || (isFeedbackRows && planEndDatel >= newDateL))) {
						planStatusStr = "正常进行";
						planStatus = 2;
					}
					if (getProperty("realEndDate", m) == null && planEndDatel < newDateL) {
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", m) != null) {
						String time = (String) getProperty("realEndDate", m);
						java.util.Date realEnd = new java.util.Date();
						try {
							realEnd = new SimpleDateFormat("yyyy-MM-dd").parse(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						if (realEnd.getTime() <= planEndDatel) {
							planStatusStr = "按时完成";
							planStatus = 4;
						} else {
							planStatusStr = "延期完成";
							planStatus = 5;
						}
					}
					color = (String) planStatusColors.get(planStatusStr);
					if (color != null && (color.contains("rgb") || color.contains("RGB"))) {
						String[] cs = color.replace("rgb", "").replace("(", "").replace(")", "").replace("RGB", "").replace("（", "").replace("）", "").trim().split(",");
						color = toHexFromColor(new Color(Integer.valueOf(cs[0].trim()), Integer.valueOf(cs[1].trim()), Integer.valueOf(cs[2].trim())));
					}
					m.put("planStatusColor", color == null ? "#000000" : color);
					sql = "select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "'";
					List res = getBfpDao().findBySQL(sql, true);
					m.put("feedbackNum", getProperty("count", res.get(0)));
					sql = "SELECT count(*) count from TREVIEW comment LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=comment.fPROJECTFEEDBACKoid where feedback.ftasksingleoid='" + m.get("taskSingleOid") + "' " + "and comment.fstatus<>7 ";
					res = getBfpDao().findBySQL(sql, true);
					m.put("commentNum", getProperty("count", res.get(0)));
					sql = "select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='" + getProperty("taskSingleOid", m) + "'  order by fcreatetime desc ";
					List rs = getBfpDao().findBySQL(sql, true);
					String ss = "暂无进度信息";
					if (rs != null && rs.size() > 0) {
						Map rsItem = (Map) rs.get(0);
						ss = getProperty("scheduleStatus", rsItem) + "";
						if ("1".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("realEndDate", date);
							ss = "已完成" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "实际完成:\t" + date;
						} else if ("2".equals(ss)) {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "预计延期" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + "预计完成:\t" + date;
						} else {
							Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
							String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp.getTime()));
							m.put("expecteEndDate", date);
							ss = "正常进行" + "\t\t" + getProperty("schedule", rsItem) + "%\t\t" + (StringUtils.isEmpty(date) ? "" : "预计完成:\t" + date);
						}
					}
					m.put("feedbackInfo", ss);
					// otherInfo shows 是 or 否 for milestone and key path, and only the string "1"
					// counts as 是. The two raw keys are then removed from the row.
					String otherInfo = "里程碑:" + ("1".equals(m.get("mileStone")) ? "是" : "否") + "\t\t关键路径:" + ("1".equals(m.get("keyPath")) ? "是" : "否");
					m.remove("mileStone");
					m.remove("keyPath");
					m.put("otherInfo", otherInfo);
					m.put("feedbackInfo", ss);
					String exd = (String) getProperty("expecteEndDate", m);
					String rsd = (String) getProperty("realEndDate", m);
					String dateInfo = "计划开始:\t" + getProperty("planBeginDate", m) + "\t\t计划完成:\t" + getProperty("planEndDate", m);
					m.put("dateInfo", dateInfo);
				}
				return map;
			}
		} else {
			// Other schemes use the base query. The two cases below add data to its rows, and
			// every other scheme is returned exactly as the base class built it.
			map = super.findDataListByCond(schemeCode, currentPage, pageSize, conds);
			if (schemeCode.equalsIgnoreCase("projectPlanTaskBookQueryScheme")) {
				// This runs only with a divisionStatus condition. For each task book row, the
				// newest task division for its taskSingleOid is fetched on a clone of the
				// TaskDivision scheme and stored as addInfo.taskDivision. The first divisionStatus
				// value picks the variant: 1 adds a join on receivePerson through customFrom,
				// while 2 does not.
				if (!StringUtils.isEmpty((String) conds.get("divisionStatus")) && map.get("dataList") != null) {
					Iterator it = ((Collection) map.get("dataList")).iterator();
					while (it.hasNext()) {
						Map m = (Map) it.next();
						String[] vs = ((String) conds.get("divisionStatus")).split(",");
						StringBuilder from = new StringBuilder();
						if ("1".equals(vs[0])) {
							MQueryScheme qs2 = getMQueryScheme(getMClass("TaskDivision"));
							// The scheme is cloned before setValue is called, so the custom
							// grouping, result and ordering settings go to this copy only.
							qs2 = (MQueryScheme) getClone(qs2);
							Map conds2 = new HashMap();
							conds2.put("taskSingleOid", m.get("taskSingleOid"));
							conds2.put("srcMClass", "ProjectPlanTaskBook");
							from.append(" left join TaskDivisionVO.receivePerson rp ");
							StringBuilder where = new StringBuilder();
							where.append(" and rp.oid='" + getUser().getStaff().getOid() + "' ").append(" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid").append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							qs2.setValue("customFrom", from.toString());
							qs2.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							qs2.setValue("customResult", " max(TaskDivisionVO.divisionDate) ");
							qs2.setValue("customOrderBy", " max(TaskDivisionVO.divisionDate) desc ");
							qs2.setValue("noDistinct", "true");
							// Asks for page 1 of size 1, so only the first row in
							// max(divisionDate) descending order is used.
							Map l2 = findDataListByCond(qs2, 1, 1, conds2, true, false, false);
							if (l2 != null && l2.get("dataList") != null) {
								Map m2 = (Map) ((Collection) l2.get("dataList")).iterator().next();
								if (m.get("addInfo") == null) {
									m.put("addInfo", new HashMap());
								}
								Map addInfo = (Map) m.get("addInfo");
								addInfo.put("taskDivision", m2);
							}
						} else if ("2".equals(vs[0])) {
							MQueryScheme qs2 = getMQueryScheme(getMClass("TaskDivision"));
							qs2 = (MQueryScheme) getClone(qs2);
							Map conds2 = new HashMap();
							conds2.put("taskSingleOid", m.get("taskSingleOid"));
							conds2.put("srcMClass", "ProjectPlanTaskBook");
							StringBuilder where = new StringBuilder();
							where.append(" and TaskDivisionVO.divisionPerson.oid='" + getUser().getStaff().getOid() + "' ").append(" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid").append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							qs2.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							qs2.setValue("customResult", " max(TaskDivisionVO.divisionDate) ");
							qs2.setValue("customOrderBy", " max(TaskDivisionVO.divisionDate) desc ");
							qs2.setValue("noDistinct", "true");
							Map l2 = findDataListByCond(qs2, 1, 1, conds2, true, false, false);
							if (l2 != null && l2.get("dataList") != null) {
								Map m2 = (Map) ((Collection) l2.get("dataList")).iterator().next();
								if (m.get("addInfo") == null) {
									m.put("addInfo", new HashMap());
								}
								Map addInfo = (Map) m.get("addInfo");
								addInfo.put("taskDivision", m2);
							}
						}
					}
					return map;
				}
			} else if (schemeCode.equalsIgnoreCase("ImageProgressEeportQuery")) {
				// Each image progress report row gets, under addInfo, the file name and full name
				// of its first line that has an image, ordered by fId. findBySQL without the true
				// argument yields rows as lists, which are read here by column position.
				if (map.get("dataList") != null) {
					Iterator it = ((Collection) map.get("dataList")).iterator();
					while (it.hasNext()) {
						Map m = (Map) it.next();
						String sql = "select top 1 FimgFullName,fimgName from TImageProgressEeportLine where fParent='" + m.get("oid") + "' and FimgFullName is not null order by fId";
						List rs = getBfpDao().findBySQL(sql);
						if (rs != null && rs.size() > 0) {
							String imgFullName = (String) ((List) rs.get(0)).get(0);
							String imgName = (String) ((List) rs.get(0)).get(1);
							Map addInfo = (Map) m.get("addInfo");
							if (addInfo == null) {
								addInfo = new HashMap();
								m.put("addInfo", addInfo);
							}
							addInfo.put("imgName", imgName);
							addInfo.put("imgFullName", imgFullName);
						}
					}
					return map;
				}
			}
		}
		return map;
	}
	/**
	 * For the task book scheme, adds canBackFeed and the status colour, code and label. On
	 * findValueObjectPageInfo it also attaches the feedback and task division lists to the value
	 * object. All of this happens before the base class builds the page data. An OgnlException
	 * anywhere in that block is swallowed, and the base result is still returned.
	 */
	@Override
	protected Map getPageViewData(IBfpValueObject valueObject, MQueryScheme queryScheme) throws BfpException {
		try {
			String currentService = WebServiceContext.instance().getCurrentService();
			if (queryScheme.getCode().equals("projectPlanTaskBookQueryScheme")) {
				// canBackFeed is set only for feedback nodes whose responsible or check people
				// include the current staff. Nothing here sets it to false, so an absent flag
				// means the user cannot give feedback.
				boolean backFeed = (Boolean) getProperty("backFeed", valueObject);
				Set dutyPerson = (Set) getProperty("dutyPerson", valueObject);
				Set checkPerson = (Set) getProperty("checkPerson", valueObject);
				if (backFeed) {
					if (dutyPerson != null && dutyPerson.size() > 0 || checkPerson != null && checkPerson.size() > 0) {
						if (getUser() != null && getUser().getStaff() != null) {
							if (CollectionUtils.contains(dutyPerson, getUser().getStaff())
									|| CollectionUtils.contains(checkPerson, getUser().getStaff())) {
								valueObject.setAddInfo("canBackFeed", true);
							}
						}
					}
				}
				// 项目计划控制规则扩展用代码
				short ControlLevel = (Short) getProperty("controlLevel", valueObject);
				BfpValueObject planWarnSet = null;
				String color = null;
				String planStatusStr = null;
				short planStatus = 0;
				if (ControlLevel == 1) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_1");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_1", planWarnSet);
					}
				} else if (ControlLevel == 2) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_2");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_2", planWarnSet);
					}
				} else if (ControlLevel == 3) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_3");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_3", planWarnSet);
					}
				} else if (ControlLevel == 4) {
					planWarnSet = (BfpValueObject) WebServiceContext.instance().get("planWarnSet_4");
					if (planWarnSet == null) {
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(ControlLevel, Short.class));
						planWarnSet = (BfpValueObject) InvokeCtrlService("findPlanWarnSetByCompany", paramList);
						WebServiceContext.instance().put("planWarnSet_4", planWarnSet);
					}
				}
				// 如果planWarnSet是空的（没有控制规则），那么默认以前的设置展示，如果存在设置，就展示设置的颜色
				if (planWarnSet != null) {
					long newDateL = new java.sql.Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = getProperty("planBeginDate", valueObject) == null ? 0
							: ((Date) getProperty("planBeginDate", valueObject)).getTime();
					long planEndDatel = getProperty("planEndDate", valueObject) == null ? 0
							: ((Date) getProperty("planEndDate", valueObject)).getTime();
					String taskSingleOid = (String) getProperty("taskSingleOid", valueObject);
					// 当有存在状态 是 2 或者 3 的 反馈时候， 代表 可以再执行的
					// 那么就不是未开始
					String sql_ = new StringBuilder(
							"select foid from tProjectPlanExecuteFeedBack where fstatus in (2,3) and ").append(
							"ftasksingleoid = '").append(String.valueOf(taskSingleOid).replace("'", "''")).append("' ").toString();
					// The flag is written onto the value object itself. The base page data built
					// afterwards therefore also sees feedbackRows as true.
					List list_FeedBacks = getBfpDao().findBySQL(sql_);
					if (list_FeedBacks != null && !list_FeedBacks.isEmpty() && list_FeedBacks.size() > 0) {
						// 存在 再反馈的进行， 那么 未开始 和 延期的 可以 覆盖掉
						Ognl.setValue("feedbackRows", valueObject, true);
					}

					// Each later match overwrites the earlier one, as in the list code. A real end
					// date therefore always ends as 已完成, status 4, with completeColor.
					boolean isFeedbackRows = (Boolean) getProperty("feedbackRows", valueObject);
					// 计划状态：0--初始化、1-未开始、2-进行、3-延期、4-完成
					if (!isFeedbackRows && planBeginDatel > newDateL){
						color = (String) getProperty("noPerformColor", planWarnSet);
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", valueObject) == null
							&& (!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL || isFeedbackRows
									&& planEndDatel >= newDateL)) {
						color = (String) getProperty("normalColor", planWarnSet);
						planStatusStr = "执行中";
						planStatus = 2;
					}
					if (getProperty("realEndDate", valueObject) == null && planEndDatel < newDateL){
						color = (String) getProperty("delayColor", planWarnSet);
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", valueObject) != null){
						color = (String) getProperty("completeColor", planWarnSet);
						planStatusStr = "已完成";
						planStatus = 4;
					}
				} else {
					// Without a warning set, the same four rules apply with fixed colours instead
					// of configured ones.
					boolean isFeedbackRows = (Boolean) getProperty("feedbackRows", valueObject);

					long newDateL = new java.sql.Date(System.currentTimeMillis()).getTime();
					long planBeginDatel = getProperty("planBeginDate", valueObject) == null ? 0
							: ((Date) getProperty("planBeginDate", valueObject)).getTime();
					long planEndDatel = getProperty("planEndDate", valueObject) == null ? 0
							: ((Date) getProperty("planEndDate", valueObject)).getTime();

					if (!isFeedbackRows && planBeginDatel > newDateL){
						//未开始
						color = "#666666";
						planStatusStr = "未开始";
						planStatus = 1;
					}
					if (getProperty("realEndDate", valueObject) == null
							&& (!isFeedbackRows && planBeginDatel <= newDateL && planEndDatel >= newDateL || isFeedbackRows
									&& planEndDatel >= newDateL)) {
						// 执行中
						color = "#ff00ff";
						planStatusStr = "执行中";
						planStatus = 2;
					}
					if (getProperty("realEndDate", valueObject) == null && planEndDatel < newDateL){
						//延期
						color = "#cc0000";
						planStatusStr = "延期";
						planStatus = 3;
					}
					if (getProperty("realEndDate", valueObject) != null){
						// 完成
						color = "#00ff00";
						planStatusStr = "已完成";
						planStatus = 4;
					}
				}
				// rgb(r,g,b) 形式的颜色转为十六进制
				if (color.contains("rgb") || color.contains("RGB")) {
					String[] cs = color.replace("rgb", "").replace("(", "").replace(")", "").replace("RGB", "").replace("（", "").replace("）", "")
							.trim().split(",");
					color = toHexFromColor(new Color(Integer.valueOf(cs[0].trim()), Integer.valueOf(cs[1].trim()), Integer.valueOf(cs[2].trim())));
				}
				// The colour, numeric status and its label go into addInfo through OGNL paths. The
				// client reads them as addInfo.color, addInfo.planStatus and
				// addInfo.planStatusStr.
				Ognl.setValue("addInfo.color", valueObject, color);
				Ognl.setValue("addInfo.planStatus", valueObject, planStatus);
				Ognl.setValue("addInfo.planStatusStr", valueObject, planStatusStr);

				/**
				 * 如果 第一次 初始化任务页面， 那么顺便把 反馈列表和 分解任务信息列表
				 * 一起拿了
				 */
				if ("findValueObjectPageInfo".equals(currentService)) {

					/**
					 * 如果传入的 taskSingleOid 是空， 那么 就不取， 防止 某些值对象没有赋值的情况出现
					 */
					String taskSingleOid = null;
					try {
						taskSingleOid = (String) getProperty("taskSingleOid", valueObject);
					} catch (Exception e) {

					}
					// Both lists are loaded in full, with page size Integer.MAX_VALUE, and
					// filtered by taskSingleOid and the task book class code.
					// getMQueryScheme(MClass) makes sure both schemes carry those two conditions
					// before they are used.
					if (!StringUtils.isEmpty(taskSingleOid)) {
						Jacksons.instanceNormal();
						MQueryScheme qs1 = getMQueryScheme(getMClass("ProjectPlanExecuteFeedBack"));
						Map conds1 = new HashMap();
						conds1.put("taskSingleOid", taskSingleOid);
						conds1.put("classCode", "ProjectPlanTaskBook");
						Map l1 = findDataListByCond(qs1, 1, Integer.MAX_VALUE, conds1, true, false, false);
						MQueryScheme qs2 = getMQueryScheme(getMClass("TaskDivision"));
						Map conds2 = new HashMap();
						conds2.put("taskSingleOid", taskSingleOid);
						conds2.put("srcMClass", "ProjectPlanTaskBook");
						qs2.setValue("noDistinct", "true");
						Map l2 = findDataListByCond(qs2, 1, Integer.MAX_VALUE, conds2, true, false, false);
						valueObject.setAddInfo("projectPlanExecuteFeedBackList", l1);
						valueObject.setAddInfo("taskDivisionList", l2);
					}
				}
			}
		} catch (OgnlException e2) {
		}
		return super.getPageViewData(valueObject, queryScheme);
	}

	/**
	 * Loads a task book's page info through the base call, passing false as its third argument. It
	 * then adds checkPerson as one comma-separated name string, feedbackInfo from the newest
	 * feedback of any status, and dateInfo. Quotes in the oids are doubled before they go into the
	 * SQL text.
	 */
	protected Map findProjectPlanTaskInfo(String oid) throws BfpException {
		String mClassCode = "ProjectPlanTaskBook";
		Map map = super.findValueObjectPageInfo(mClassCode, oid, false);

		@SuppressWarnings("rawtypes")
		Map valueObject = (Map) map.get("valueObject");
		if (valueObject != null) {
			String sql = new StringBuilder("DECLARE @STR VARCHAR(8000) ").append(
					"SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM ").append("(SELECT S.TNAME NAME ").append(
					"FROM TProjectPlanTaskBookCheckPersonRel P ").append(
					"LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID ").append(
					"WHERE P.FProjectPlanTaskBookOID='").append(String.valueOf(oid).replace("'", "''")).append("') TB SELECT @STR AS checkPeople ")
					.toString();
			List rps = getBfpDao().findBySQL(sql, true);
			// checkPerson in the returned map is replaced by a display string of names joined with
			// commas, or by "" when the query returns no row.
			valueObject.put("checkPerson", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");

			// 正常进行 预计延期(时间) 实际完成(时间)
			sql = new StringBuilder("select top(1) ").append("FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,")
					.append("FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK ")
					.append("where ftaskSingleOid='").append(String.valueOf(getProperty("taskSingleOid", valueObject)).replace("'", "''")).append(
							"'  order by fcreatetime desc ").toString();

			List rs = getBfpDao().findBySQL(sql, true);
			String ss = "暂无最新反馈";
			if (rs != null && rs.size() > 0) {
				Map rsItem = (Map) rs.get(0);
				ss = getProperty("scheduleStatus", rsItem) + "";
				// Status 1 reports the real end date. Status 2 reports the expected end and also
				// writes it back to expecteEndDate. Any other status reports only the percentage,
				// unlike the list views, which add the expected date.
				if ("1".equals(ss)) {
					Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
					String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp
							.getTime()));
					ss = new StringBuilder("已完成").append("\t\t").append(getProperty("schedule", rsItem)).append("%\t\t")
							.append("实际完成:\t").append(date).toString();
				} else if ("2".equals(ss)) {
					Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
					String date = temp == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(temp
							.getTime()));
					setProperty(valueObject, "expecteEndDate", date);

					ss = new StringBuilder("预计延期").append("\t\t").append(getProperty("schedule", rsItem))
							.append("%\t\t").append("预计完成:\t").append(date).toString();
				} else {
					ss = new StringBuilder("正常进行").append("\t\t").append(getProperty("schedule", rsItem))
							.append("%\t\t")
							.toString();
				}
			}
			valueObject.put("feedbackInfo", ss);

			String exd = (String) getProperty("expecteEndDate", valueObject);
			String rsd = (String) getProperty("realEndDate", valueObject);
			String dateInfo = new StringBuilder("计划开始:\t").append(getProperty("planBeginDate", valueObject))
					.append("\t\t").append("计划完成:\t").append(getProperty("planEndDate", valueObject)).toString();
			valueObject.put("dateInfo", dateInfo);
		}

		return map;
	}

	/**
	 * Only ProjectPlanTaskBook takes the decorated path; every other class code goes straight to
	 * the base lookup.
	 */
	@Override
	public Map findValueObjectPageInfo(String mClassCode, String oid) throws BfpException {
		if ("ProjectPlanTaskBook".equals(mClassCode)) {
			return findProjectPlanTaskInfo(oid);
		} else {
			return super.findValueObjectPageInfo(mClassCode, oid);
		}
	}

	/**
	 * projectPlanTaskBookQueryScheme is built in code on every call. The task division and
	 * feedback schemes are checked for a taskSingleOid condition and a source class condition, and
	 * any missing one is appended to a clone, so the scheme object from the base class is left
	 * unchanged. All other codes pass straight through.
	 */
	@Override
	protected MQueryScheme getMQueryScheme(String schemeCode) throws BfpException {
		if ("projectPlanTaskBookQueryScheme".equals(schemeCode)) {
			return getProjectPlanTaskMQueryScheme();
		} else if ("TaskDivisionQuery".equals(schemeCode) || "ProjectPlanExecuteFeedBackQuery".equals(schemeCode)) {
			MQueryScheme queryScheme = super.getMQueryScheme(schemeCode);
			// 缺少任务唯一标识或任务来源条件时，在副本上补充这两个条件
			boolean has = false;
			boolean hasSrc = false;
			String srcMClass = "TaskDivisionQuery".equals(schemeCode) ? "srcMClass" : "classCode";

			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition con = (MQueryCondition) it.next();
				String p = con.getPropertyPath();
				// A condition is matched by its property path, or by its property code when the
				// path is empty. When neither exists, it is compared as "" and never matches.
				p = StringUtils.isEmpty(p) ? (con.getMProperty() != null ? con.getMProperty().getCode() : "") : p;
				if ("taskSingleOid".equals(p)) {
					has = true;
				}
				if (srcMClass.equals(p)) {
					hasSrc = true;
				}
			}
			// When both conditions are missing, the scheme is cloned twice. The second clone
			// copies the first, so it keeps the taskSingleOid condition already added.
			if (!has) {
				queryScheme = (MQueryScheme) getClone(queryScheme);
				String rs5 = "{mproperty:{code:'taskSingleOid',name:'任务唯一标识'},propertyPath:'taskSingleOid',operatorType:1}";
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add(jackson.json2Obj(rs5, MQueryCondition.class));
			}
			if (!hasSrc) {
				queryScheme = (MQueryScheme) getClone(queryScheme);
				String rs5 = new StringBuilder("{mproperty:{code:'").append(srcMClass).append("',name:'任务来源编码'}")
						.append(",propertyPath:'").append(srcMClass).append("',operatorType:1}").toString();
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add(jackson.json2Obj(rs5, MQueryCondition.class));
			}
			return queryScheme;
		} else {
			return super.getMQueryScheme(schemeCode);
		}
	}

	/**
	 * For the task book class, the in-code scheme gets four more result columns: planned begin,
	 * real begin, progress and code. For TaskDivision and ProjectPlanExecuteFeedBack, the same
	 * missing-condition check as in the string overload runs, with srcMClass or classCode as the
	 * source property.
	 */
	@Override
	@SuppressWarnings( { "unchecked" })
	protected MQueryScheme getMQueryScheme(MClass mclass) throws BfpException {
		if ("ProjectPlanTaskBook".equals(mclass.getCode())) {
			MQueryScheme queryScheme = getProjectPlanTaskMQueryScheme();
			Jacksons jackson = Jacksons.instanceNormal();

			String rs1 = "{mproperty:{code:'planBeginDate',name:'计划开始日期',mdataType:{mprimitiveTypeCon:4}}"
					+ ",propertyPath:'planBeginDate',display:true,seqNum:110}";
			String rs2 = "{mproperty:{code:'realBeginDate',name:'实际开始日期',mdataType:{mprimitiveTypeCon:4}}"
					+ ",propertyPath:'realBeginDate',display:true,seqNum:120},";
			String rs3 = "{mproperty:{code:'progress',name:'项目进度',mdataType:{mprimitiveTypeCon:0}}"
					+ ",propertyPath:'progress',display:true,seqNum:130},";
			String rs7 = "{mproperty:{code:'code',name:'编码'}"
					+ ",propertyPath:'code',display:true,seqNum:180}";
			queryScheme.getMQueryResultList().add(jackson.json2Obj(rs1, MQueryResult.class));
			queryScheme.getMQueryResultList().add(jackson.json2Obj(rs2, MQueryResult.class));
			queryScheme.getMQueryResultList().add(jackson.json2Obj(rs3, MQueryResult.class));
			queryScheme.getMQueryResultList().add(jackson.json2Obj(rs7, MQueryResult.class));
			return queryScheme;
		}
		else if ("TaskDivision".equals(mclass.getCode()) || "ProjectPlanExecuteFeedBack".equals(mclass.getCode())) {
			MQueryScheme queryScheme = super.getMQueryScheme(mclass);
			// 缺少任务唯一标识或任务来源条件时，在副本上补充这两个条件
			boolean has = false;
			boolean hasSrc = false;
			String srcMClass = "TaskDivision".equals(mclass.getCode()) ? "srcMClass" : "classCode";

			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition con = (MQueryCondition) it.next();
				String p = con.getPropertyPath();
				p = StringUtils.isEmpty(p) ? (con.getMProperty() != null ? con.getMProperty().getCode() : "") : p;
				if ("taskSingleOid".equals(p)) {
					has = true;
				}
				if (srcMClass.equals(p)) {
					hasSrc = true;
				}
			}
			if (!has) {
				queryScheme = (MQueryScheme) getClone(queryScheme);

				String rs5 = "{mproperty:{code:'taskSingleOid',name:'任务唯一标识'},propertyPath:'taskSingleOid',operatorType:1}";
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add(jackson.json2Obj(rs5, MQueryCondition.class));
			}
			if (!hasSrc) {
				queryScheme = (MQueryScheme) getClone(queryScheme);
				String rs5 = new StringBuilder("{mproperty:{code:'").append(srcMClass).append("',name:'任务来源编码'}")
						.append(",propertyPath:'").append(srcMClass).append("',operatorType:1}").toString();
				Jacksons jackson = Jacksons.instanceNormal();
				queryScheme.getMQueryConditionList().add(jackson.json2Obj(rs5, MQueryCondition.class));
			}
			return queryScheme;
		} else {
			return super.getMQueryScheme(mclass);
		}
	}

	@Override
	protected void doJacksonFilter(Class c, MQueryScheme queryScheme) throws BfpException {
		super.doJacksonFilter(c, queryScheme);
	}
	/**
	 * Turns request conditions into hand-written HQL fragments for the two plan schemes and stores
	 * them on the query scheme as customFrom and customWhere, plus grouping and ordering for the
	 * division filters. Other schemes use the base behaviour. Within one key, comma-separated
	 * values are joined with or; different keys are joined with and.
	 */
	@Override
	protected void setCustomParams(MQueryData mQueryData, Map conds) throws BfpException
	{
		String oids = "";
		String schemeCode = mQueryData.getMQueryScheme().getCode();
		if ("projectPlanTaskBookQueryScheme".equals(schemeCode))
		{
			StringBuilder from = new StringBuilder();
			StringBuilder where = new StringBuilder();
			List params = new ArrayList();
			// dt is today at midnight in yyyy-MM-dd. firstday is the first of the current month,
			// and lastday is its last day. lastday comes from adding one month and then setting
			// day 0, which resolves to the last day of the month before. On day 15 of a 30-day
			// month, day 15 of the next month becomes day 0 of that month, which is day 30 of the
			// current one.
			Calendar cd = Calendar.getInstance();
			int year = cd.get(Calendar.YEAR);
			int month = cd.get(Calendar.MONTH);
			int date = cd.get(Calendar.DATE);
			cd.clear();
			cd.set(year, month, date);
			String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
			Calendar cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 0);
			cale.set(Calendar.DAY_OF_MONTH, 1);
			String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 1);
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

			if ((conds != null) && (conds.size() > 0))
			{
				Iterator<Map.Entry<String, String>> it = conds.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<String, String> entry = it.next();

					if ((!StringUtils.isEmpty(entry.getValue()))
							&& (("planType".equals(entry.getKey()))
									|| ("planStatus".equals(entry.getKey()))
									|| ("planMode".equals(entry.getKey()))
									|| ("planYearMonth".equals(entry.getKey())) || ("completeStatus"
										.equals(entry.getKey()))))
					{
						String[] vs = entry.getValue().split(",");
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < vs.length; i++)
						{
							if ("planType".equals(entry.getKey()))
							{
								// planType values -1 and 0 select master task books. Any other
								// number selects that specialClass. A value that is not a number
								// adds 1<>1, which matches nothing.
								if (("-1".equals(vs[i])) || ("0".equals(vs[i])))
								{
									sb.append("ProjectPlanTaskBookVO.master=1");
								}
								else
								{
									try
									{
										long specialClass = Long.parseLong(vs[i].trim());
										sb.append("ProjectPlanTaskBookVO.specialClass=").append(specialClass);
									}
									catch (NumberFormatException e)
									{
										sb.append(" 1<>1 ");
									}
								}
							}
							else if ("planMode".equals(entry.getKey()))
							{
								// default keeps task books that end inside the current month,
								// start inside it, span the whole month, or are unfinished with a
								// plan end before it. Other planMode values add no condition.
								if ("default".equals(vs[i]))
								{
									sb.append(
											new StringBuilder("((ProjectPlanTaskBookVO.planEndDate>='")
													.append(firstday).append("' ")
													.append("and ProjectPlanTaskBookVO.planEndDate <= '")
													.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (ProjectPlanTaskBookVO.planBeginDate>='")
															.append(firstday)
															.append("' ")
															.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
															.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (ProjectPlanTaskBookVO.planEndDate>'")
															.append(lastday)
															.append("'")
															.append("and ProjectPlanTaskBookVO.planBeginDate < '")
															.append(firstday).append("')").toString())
											.append(
													new StringBuilder(
															"or (ProjectPlanTaskBookVO.realEndDate is null and ProjectPlanTaskBookVO.planEndDate<'")
															.append(firstday).append("')) ")
															.toString());
								}
							}
							else if ("planYearMonth".equals(entry.getKey()))
							{
								// planYearMonth is expected as yyyy-MM-dd, normally the first of a
								// month. That string becomes firstday, and lastday is the same
								// date rolled back one day within its month, so day 1 becomes that
								// month's last day. If parsing fails, today is rolled instead,
								// while firstday keeps the raw text.
								java.util.Date ym = null;
								try
								{
									ym = new SimpleDateFormat("yyyy-MM-dd").parse(vs[i]);
								}
								catch (ParseException e)
								{
									e.printStackTrace();

								}

								if (ym == null)
								{
									ym = new java.util.Date();
								}
								firstday = vs[i].replace("'", "''");
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(ym);
								calendar.roll(Calendar.DAY_OF_MONTH, -1);
								lastday = new SimpleDateFormat("yyyy-MM-dd ")
										.format(calendar.getTime());
								sb.append(
										new StringBuilder("((ProjectPlanTaskBookVO.planEndDate>='")
												.append(firstday).append("' ")
												.append("and ProjectPlanTaskBookVO.planEndDate <= '")
												.append(lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (ProjectPlanTaskBookVO.planBeginDate>='")
														.append(firstday)
														.append("' ")
														.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
														.append(lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (ProjectPlanTaskBookVO.planEndDate>'")
														.append(lastday).append("'")
														.append("and ProjectPlanTaskBookVO.planBeginDate < '")
														.append(firstday).append("'))").toString());
							}
							else if ("planStatus".equals(entry.getKey()))
							{
								// planStatus 1 is not started, with no feedback in status 2 or 3.
								// Status 2 is running: either inside the plan window without such
								// feedback, or before plan end with it. Status 3 is unfinished
								// after the plan end, and 4 is finished. Any other value matches
								// nothing.
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(ProjectPlanTaskBookVO.realEndDate is null and ProjectPlanTaskBookVO.planBeginDate>'")
													.append(dt).append("'").toString());
									sb.append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid and ProjectPlanTaskBookVO.classCode='ProjectPlanTaskBook')=0) ");

									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is null and (");

									sb.append(
											new StringBuilder(
													"ProjectPlanTaskBookVO.planBeginDate<='")
													.append(dt)
													.append("' and ProjectPlanTaskBookVO.planEndDate>='")
													.append(dt).append("'").toString()).append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid and ProjectPlanTaskBookVO.classCode='ProjectPlanTaskBook')=0 ");

									sb.append(" or ");
									sb.append(
											new StringBuilder("ProjectPlanTaskBookVO.planEndDate>='")
													.append(dt).append("'").toString())
											.append(
													" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid and ProjectPlanTaskBookVO.classCode='ProjectPlanTaskBook')>0) ");

									sb.append(")");
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"ProjectPlanTaskBookVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else if ("4".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is not null) ");
								}
								else
									sb.append(" 1<>1 ");
							}
							else if ("completeStatus".equals(entry.getKey()))
							{
								// completeStatus 1 and 2 select plan ends or plan begins between
								// firstday and lastday, and 3 selects unfinished tasks past their
								// plan end. firstday and lastday are shared with the planYearMonth
								// branch. If that key is visited first in the map's iteration
								// order, these use its month.
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder("(ProjectPlanTaskBookVO.planEndDate>='")
													.append(firstday).append("' ")
													.append("and ProjectPlanTaskBookVO.planEndDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(ProjectPlanTaskBookVO.planBeginDate>='")
													.append(firstday)
													.append("' ")
													.append("and ProjectPlanTaskBookVO.planBeginDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(ProjectPlanTaskBookVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"ProjectPlanTaskBookVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else
									sb.append(" 1<>1 ");
							}
							// Values of one key are joined with or. For example planStatus "1,3"
							// becomes the fragment for 1, then " or ", then the fragment for 3.
							if (i < vs.length - 1) {
								sb.append(" or ");
							}
						}
						// Business permission is added when monthPlanPermission is 2, or when it
						// is empty and the monthPlanExecuteQuery system parameter is not 1. It is
						// added inside this key's group, so it is repeated once for each key
						// handled by this branch.
						String permissionMode = (String) conds.get("monthPlanPermission");
						String monthPlanExecuteQueryType = SystemParametersUtil.getInstance().getValue("monthPlanExecuteQuery");
						if (StringUtils.isEmpty(permissionMode))
						{
							if (!"1".equals(monthPlanExecuteQueryType))
							{
								if (sb.length() > 0)
								{
									sb.append(" and ");
								}

								sb.append(setBusinessPermission());
							}
						}
						else if ("2".equals(permissionMode))
						{
							if (sb.length() > 0)
							{
								sb.append(" and ");
							}

							sb.append(setBusinessPermission());
						}

						if (sb.length() > 0)
						{
							where.append(" and (").append(sb).append(") ");
						}

						// An empty-string project condition, which findProjectPlanGroup puts for
						// its no-project group, restricts the query to task books without a
						// project. This check runs once for each key of this branch that has a
						// value.
						if ("".equals(conds.get("project")))
						{
							where.append(" and ProjectPlanTaskBookVO.project is null");
						}
					}
					else if ((!StringUtils.isEmpty(entry.getValue()))
							&& ("divisionStatus".equals(entry.getKey())))
					{
						String[] vs = entry.getValue().split(",");

						// divisionStatus 1 restricts to tasks divided to the current staff as a
						// receiver, and 2 to tasks the current staff divided. Both need a staff
						// record on the user. Both group by division date and order by its
						// maximum, newest first.
						if ("1".equals(vs[0]))
						{
							// The contains check keeps the join from being appended twice when
							// another key has already added it.
							if (!from
									.toString()
									.contains(
											",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp "))
							{
								from.append(
										",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp ");
							}
							where.append(
									new StringBuilder(" and rp.oid='")
											.append(getUser().getStaff().getOid()).append("' ")
											.toString())
									.append(
											" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid")
									.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
							mQueryData.getMQueryScheme()
									.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							mQueryData.getMQueryScheme().setValue("customResult",
									" max(TaskDivisionVO.divisionDate) ");
							mQueryData.getMQueryScheme().setValue("customOrderBy",
									" max(TaskDivisionVO.divisionDate) desc ");
						}
						else if ("2".equals(vs[0]))
						{
							if (!from.toString().contains(",TaskDivisionVO TaskDivisionVO ")) {
								from.append(",TaskDivisionVO TaskDivisionVO ");
							}
							where.append(
									new StringBuilder(" and TaskDivisionVO.divisionPerson.oid='")
											.append(getUser().getStaff().getOid()).append("' ")
											.toString())
									.append(
											" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid")
									.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook'");
							mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
							mQueryData.getMQueryScheme()
									.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							mQueryData.getMQueryScheme().setValue("customResult",
									" max(TaskDivisionVO.divisionDate) ");
							mQueryData.getMQueryScheme().setValue("customOrderBy",
									" max(TaskDivisionVO.divisionDate) desc ");
						}
					}
					else if ((!StringUtils.isEmpty(entry.getValue()))
							&& ("nameOrDivisionPerson".equals(entry.getKey())))
					{
						// Matches the task name, or a divider's name, against the search text in a
						// LIKE pattern. The divider alternative also ties the TaskDivisionVO join
						// to this task book by taskSingleOid and source class.
						if (!from.toString().contains(",TaskDivisionVO TaskDivisionVO ")) {
							from.append(",TaskDivisionVO TaskDivisionVO ");
						}

						// quotes in the search text are doubled so they stay inside the literal
						String searchText = entry.getValue().replace("'", "''");
						where
								.append(
										new StringBuilder(" and (ProjectPlanTaskBookVO.name like '%")
												.append(searchText).append("%' ").toString())
								.append(
										new StringBuilder(
												" or TaskDivisionVO.divisionPerson.name like '%")
												.append(searchText).append("%' ").toString())
								.append(
										" and TaskDivisionVO.taskSingleOid=ProjectPlanTaskBookVO.taskSingleOid")
								.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook' )");

						mQueryData.getMQueryScheme().setValue("customGroupBy",
								" TaskDivisionVO.divisionDate ");
						mQueryData.getMQueryScheme().setValue("customResult",
								" max(TaskDivisionVO.divisionDate) ");
						mQueryData.getMQueryScheme().setValue("customOrderBy",
								" max(TaskDivisionVO.divisionDate) desc ");
					}
					else if ((!StringUtils.isEmpty(entry.getValue()))
							&& ("divisionToday".equals(entry.getKey())))
					{
						// divisionToday true keeps tasks whose division date equals today, by
						// comparing against dt at both ends of the range.
						String[] vs = entry.getValue().split(",");

						if ("true".equals(vs[0]))
						{
							if (!from
									.toString()
									.contains(
											",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp "))
							{
								from.append(
										",TaskDivisionVO TaskDivisionVO left join TaskDivisionVO.receivePerson rp ");
							}
							where
									.append(
											new StringBuilder(
													" and TaskDivisionVO.divisionDate<='").append(
													dt).append(
													"' and TaskDivisionVO.divisionDate>='").append(
													dt).append("' ").toString());

							mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
							mQueryData.getMQueryScheme()
									.setValue("customGroupBy", " TaskDivisionVO.divisionDate ");
							mQueryData.getMQueryScheme().setValue("customResult",
									" max(TaskDivisionVO.divisionDate) ");
							mQueryData.getMQueryScheme().setValue("customOrderBy",
									" max(TaskDivisionVO.divisionDate) desc ");
						}
					}
				}

			}

			// customFrom and customWhere are always written for this scheme, and they are set even
			// when no condition applied.
			mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
			mQueryData.getMQueryScheme().setValue("customWhere", where.toString());
		}
		else if ("MonthPlanAdjustLineQuery".equals(schemeCode))
		{
			// The scheme is cloned and swapped into mQueryData before the project and
			// responseDepart conditions and their parameters are removed, so the shared scheme
			// keeps them. Those two keys are instead written by hand below.
			MQueryScheme qs = mQueryData.getMQueryScheme();
			qs = (MQueryScheme) getClone(qs);
			mQueryData.setMQueryScheme(qs);

			Iterator<MQueryCondition> it = qs.getMQueryConditionList().iterator();
			while (it.hasNext())
			{
				MQueryCondition c = it.next();
				String code = c.getMProperty().getCode();
				if (("project".equals(code)) || ("responseDepart".equals(code)))
				{
					it.remove();
				}
			}

			Iterator<MQueryDataParam> it1 = mQueryData.getMQueryDataParams().iterator();
			while (it1.hasNext())
			{
				MQueryDataParam param = it1.next();

				String code = param.getMQueryCondition().getMProperty().getCode();
				if (("project".equals(code)) || ("responseDepart".equals(code)))
				{
					it1.remove();
				}
			}

			StringBuilder from = new StringBuilder();
			StringBuilder where = new StringBuilder();
			List params = new ArrayList();
			Calendar cd = Calendar.getInstance();
			int year = cd.get(Calendar.YEAR);
			int month = cd.get(Calendar.MONTH);
			int date = cd.get(Calendar.DATE);
			cd.clear();
			cd.set(year, month, date);
			String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
			Calendar cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 0);
			cale.set(Calendar.DAY_OF_MONTH, 1);
			String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			cale = Calendar.getInstance();
			cale.add(Calendar.MONTH, 1);
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

			if ((conds != null) && (conds.size() > 0))
			{
				Iterator<Map.Entry<String, String>> it2 = conds.entrySet().iterator();
				while (it2.hasNext())
				{
					Map.Entry<String, String> entry = it2.next();
					// project, department and responseDepart enter this branch even with an empty
					// value. An empty string splits to a single empty item and yields a comparison
					// with ''.
					if (((!StringUtils.isEmpty(entry.getValue()))
							&& (("planType".equals(entry.getKey()))
									|| ("planStatus".equals(entry.getKey()))
									|| ("planMode".equals(entry.getKey()))
									|| ("planYearMonth".equals(entry.getKey())) || ("completeStatus"
										.equals(entry.getKey()))))
							|| (("project".equals(entry.getKey())) || (("department"
									.equals(entry.getKey())) || ("responseDepart"
									.equals(entry.getKey())))))
					{
						String[] vs = entry.getValue().split(",");
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < vs.length; i++)
						{
							if ("planMode".equals(entry.getKey()))
							{
								if ("default".equals(vs[i]))
								{
									// Month plan lines under default also keep lines whose real
									// end falls inside the current month, a case the task book
									// version above does not include.
									sb
											.append(
													new StringBuilder(
															"((MonthPlanAdjustLineVO.planEndDate>='")
															.append(firstday)
															.append("' ")
															.append("and MonthPlanAdjustLineVO.planEndDate <= '")
															.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.planBeginDate>='")
															.append(firstday)
															.append("' ")
															.append("and MonthPlanAdjustLineVO.planBeginDate <= '")
															.append(lastday).append("') ").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.planEndDate>'")
															.append(lastday)
															.append("'")
															.append("and MonthPlanAdjustLineVO.planBeginDate < '")
															.append(firstday).append("')").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.realEndDate <='")
															.append(lastday)
															.append("'")
															.append("and MonthPlanAdjustLineVO.realEndDate >= '")
															.append(firstday).append("')").toString())
											.append(
													new StringBuilder(
															"or (MonthPlanAdjustLineVO.realEndDate is null and MonthPlanAdjustLineVO.planEndDate<'")
															.append(firstday).append("')) ")
															.toString());
								}
							}
							else if ("planYearMonth".equals(entry.getKey()))
							{
								java.util.Date ym = null;
								try
								{
									ym = new SimpleDateFormat("yyyy-MM-dd").parse(vs[i]);
								}
								catch (ParseException e)
								{
									e.printStackTrace();
								}
								if (ym == null) {
									ym = new java.util.Date();
								}
								firstday = vs[i].replace("'", "''");
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(ym);
								calendar.roll(Calendar.DAY_OF_MONTH, -1);
								lastday = new SimpleDateFormat("yyyy-MM-dd ")
										.format(calendar.getTime());
								sb.append(
										new StringBuilder(
												"((MonthPlanAdjustLineVO.planEndDate>='").append(
												firstday).append("' ").append(
												"and MonthPlanAdjustLineVO.planEndDate <= '").append(
												lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (MonthPlanAdjustLineVO.planBeginDate>='")
														.append(firstday)
														.append("' ")
														.append("and MonthPlanAdjustLineVO.planBeginDate <= '")
														.append(lastday).append("') ").toString())
										.append(
												new StringBuilder(
														"or (MonthPlanAdjustLineVO.planEndDate>'")
														.append(lastday).append("'")
														.append("and MonthPlanAdjustLineVO.planBeginDate < '")
														.append(firstday).append("'))").toString());
							}
							else if ("planStatus".equals(entry.getKey()))
							{
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(MonthPlanAdjustLineVO.realEndDate is null and MonthPlanAdjustLineVO.planBeginDate>'")
													.append(dt).append("'").toString());
									sb.append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid and MonthPlanAdjustLineVO.classCode='MonthPlanAdjustLine')=0 )");

									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is null and (");

									sb.append(
											new StringBuilder(
													"MonthPlanAdjustLineVO.planBeginDate<='").append(
													dt).append(
													"' and MonthPlanAdjustLineVO.planEndDate>='")
													.append(dt).append("'").toString()).append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid and MonthPlanAdjustLineVO.classCode='MonthPlanAdjustLine')=0 ");

									sb.append(" or ");
									sb.append(
											new StringBuilder("MonthPlanAdjustLineVO.planEndDate>='")
													.append(dt).append("'").toString()).append(
											" and (select count(ProjectPlanExecuteFeedBackVO.oid) from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO where ProjectPlanExecuteFeedBackVO.status in (2,3) and ProjectPlanExecuteFeedBackVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid and MonthPlanAdjustLineVO.classCode='MonthPlanAdjustLine')>0 ");

									sb.append("))");
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"MonthPlanAdjustLineVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else if ("4".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is not null )");
								}
								else
									sb.append(" 1<>1 ");
							}
							else if ("completeStatus".equals(entry.getKey()))
							{
								if ("1".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(MonthPlanAdjustLineVO.planEndDate>='").append(
													firstday).append("' ").append(
													"and MonthPlanAdjustLineVO.planEndDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("2".equals(vs[i]))
								{
									sb.append(
											new StringBuilder(
													"(MonthPlanAdjustLineVO.planBeginDate>='")
													.append(firstday)
													.append("' ")
													.append("and MonthPlanAdjustLineVO.planBeginDate <= '")
													.append(lastday).append("')").toString());
									params.add(cd.getTime());
								}
								else if ("3".equals(vs[i]))
								{
									sb.append("(MonthPlanAdjustLineVO.realEndDate is null and ")
											.append(
													new StringBuilder(
															"MonthPlanAdjustLineVO.planEndDate<'")
															.append(dt).append("' )").toString());
									params.add(cd.getTime());
								}
								else
								{
									sb.append(" 1<>1 ");
								}
							}
							else if ("company".equals(entry.getKey()))
							{
								sb.append(
										new StringBuilder("MonthPlanAdjustLineVO.company='").append(
												vs[i].replace("'", "''")).append("'").toString());
							}
							else if ("project".equals(entry.getKey()))
							{
								sb.append(
										new StringBuilder("MonthPlanAdjustLineVO.project='").append(
												vs[i].replace("'", "''")).append("'").toString());
							}
							else if (("department".equals(entry.getKey()))
									|| ("responseDepart".equals(entry.getKey())))
							{
								sb
										.append(
												new StringBuilder(
														"MonthPlanAdjustLineVO.responseDepart='")
														.append(vs[i].replace("'", "''")).append("'").toString());
							}
							if (i < vs.length - 1) {
								sb.append(" or ");
							}
						}
						if (sb.length() > 0)
						{
							where.append(" and (").append(sb).append(") ");
						}

						continue;
					}
					// Matches line names or divider names with the keyword. Divisions are tied to
					// the line by taskSingleOid and the ProjectPlanTaskBook source class.
					if ((!StringUtils.isEmpty(entry.getValue())) && ("keyword".equals(entry.getKey())))
					{
						if (!from.toString().contains(",TaskDivisionVO TaskDivisionVO ")) {
							from.append(",TaskDivisionVO TaskDivisionVO ");
						}
						// quotes in the search text are doubled so they stay inside the literal
						String keyword = entry.getValue().replace("'", "''");
						where.append(
								new StringBuilder(" and (MonthPlanAdjustLineVO.name like '%").append(
										keyword).append("%' ").toString()).append(
								new StringBuilder(" or TaskDivisionVO.divisionPerson.name like '%")
										.append(keyword).append("%' ").toString())
								.append(
										" and TaskDivisionVO.taskSingleOid=MonthPlanAdjustLineVO.taskSingleOid")
								.append(" and TaskDivisionVO.srcMClass='ProjectPlanTaskBook' )");
					}
				}

			}

			// Restricts the month list to lines where the current staff is a responsible or check
			// person. The oids from both relation tables are joined into one quoted list. Rows a
			// and b give 'a','b'; then a comma and 'c' give 'a','b','c'. With no staff or no rows,
			// oids stays empty and becomes '', which matches no line.
			if (this.getUser().getStaff() != null)
			{
				String sql_responsePeople = "select fMonthPlanAdjustLineOid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"
						+ this.getUser().getStaff().getOid() + "'";
				List list = this.getBfpDao().findBySQL(sql_responsePeople);

				StringBuffer ids = new StringBuffer();
				if ((list != null) && (list.size() > 0))
				{
					for (Iterator iter = list.iterator(); iter.hasNext();)
					{
						List line = (List) iter.next();
						ids.append("'");
						ids.append(line.get(0));
						ids.append("',");
					}
					// Removes the comma after the last quoted oid.
					ids.deleteCharAt(ids.length() - 1);
				}
				oids = ids.toString();

				String sql_CheckPerson = "select fMonthPlanAdjustLineOid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"
						+ this.getUser().getStaff().getOid() + "'";
				List list_CheckPerson = this.getBfpDao().findBySQL(sql_CheckPerson);
				if ((list_CheckPerson != null) && (list_CheckPerson.size() > 0))
				{
					// separates these oids from the ones already collected
					if (ids.length() > 0)
					{
						ids.append(",");
					}
					for (Iterator iter = list_CheckPerson.iterator(); iter.hasNext();)
					{
						List line = (List) iter.next();
						ids.append("'");
						ids.append(line.get(0));
						ids.append("',");
					}
					ids.deleteCharAt(ids.length() - 1);
				}
				oids = ids.toString();
			}

			if ("".equals(oids)) {
				oids = "''";
			}
			where.append(new StringBuilder("  and MonthPlanAdjustLineVO.oid in (").append(oids)
					.append(") ").toString());

			mQueryData.getMQueryScheme().setValue("customFrom", from.toString());
			mQueryData.getMQueryScheme().setValue("customWhere", where.toString());
			mQueryData.getMQueryScheme().setValue("customOrderBy",
					"MonthPlanAdjustLineVO.follow desc,MonthPlanAdjustLineVO.");
		}
		else
		{
			super.setCustomParams(mQueryData, conds);
		}
	}

	/**
	 * Builds a parenthesised HQL fragment. It keeps task books where the current staff is a
	 * responsible or check person, task books of the staff's department when the staff is not one
	 * of its directors, and task books whose responsible or check people hold a subordinate
	 * position, main or part-time. Without a staff record it returns an empty string.
	 */
	public String setBusinessPermission() throws BfpException {
		String hql_editWhere = "";
		if (this.getUser().getStaff() != null) {
			hql_editWhere = " (";
			String oids = "";
			// 登录人作为责任人关联的任务书
			String sql_responsePeople = "select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookdutyPersonRel where fstaffoid= '"
					+ this.getUser().getStaff().getOid() + "'";
			List list = this.getBfpDao().findBySQL(sql_responsePeople);
			StringBuffer ids = new StringBuffer();
			if (list != null && list.size() > 0) {
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}
			// 登录人作为检查人关联的任务书
			String sql_CheckPerson = "select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookCheckPersonRel where fstaffoid= '"
					+ this.getUser().getStaff().getOid() + "'";
			List list_CheckPerson = this.getBfpDao().findBySQL(sql_CheckPerson);
			if (list_CheckPerson != null && list_CheckPerson.size() > 0) {
				// 与责任人部分的结果用逗号分隔
				if (ids.length() > 0) {
					ids.append(",");
				}
				for (Iterator iter = list_CheckPerson.iterator(); iter
						.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}
			oids = ids.toString();
			// With no related task book the list becomes '', so "oid in ('')" matches nothing
			// while the other alternatives still apply.
			if("".equals(oids)){
				oids = "''";
			}
			hql_editWhere += " ProjectPlanTaskBookVO.oid in (" + oids + ") ";
			// 登录人所在部门作为责任部门的任务书
			StaffVO staff = this.getUser() == null ? null : this.getUser()
					.getStaff();
			if (staff != null) {
				DepartmentVO staff_depVo = staff.getDepartment();
				String oids_responseDepart = this.getDepartmentVOStr(staff_depVo);
				// getDepartmentVOStr returns the directors' quoted oids, and the department clause
				// is added when the staff oid is not inside that text. A department without
				// directors gives an empty string, so all its members get the clause.
				if (staff_depVo != null && oids_responseDepart.indexOf(staff.getOid()) == -1) {// 登录人不在部门主管领导之中
					hql_editWhere += " or ProjectPlanTaskBookVO.responseDepart.oid ='"
							+ staff_depVo.getOid() + "' ";
				}
			}
			// 下属岗位人员作为责任人或检查人的任务书
			Set dest = QueryHelper.instance(this.getLoginNo())
					.getAllBusinessSub(this.getUser().getStaff());
			String oids_user = "";
			// Subordinate positions come from getAllBusinessSub. Their oids are quoted and joined,
			// and the trailing comma is cut at lastIndexOf, so p1 and p2 give 'p1','p2'. With no
			// subordinates, this alternative is left out.
			if (dest.size() > 0) {
				for (Iterator it = dest.iterator(); it.hasNext();) {
					oids_user += "'" + it.next() + "',";
				}
				oids_user = oids_user.substring(0, oids_user.lastIndexOf(","));
				String select = " select ProjectPlanTaskBookVO.oid  from ProjectPlanTaskBookVO ProjectPlanTaskBookVO ";
				String from = " left join ProjectPlanTaskBookVO.dutyPerson _c_rp left join _c_rp.partTimeInformation _c_rp_pt  left join ProjectPlanTaskBookVO.checkPerson _c_cp left join _c_cp.partTimeInformation _c_cp_pt";
				String where = " where (_c_rp.firmPosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_rp_pt.partTimePosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_cp.firmPosition.oid in (" + oids_user + ") ";
				where += " or _c_cp_pt.partTimePosition.oid in (" + oids_user
						+ ") )";
				hql_editWhere += " or ProjectPlanTaskBookVO.oid in (" + select
						+ from + where + ")";
			}
			hql_editWhere += ")";
		}
		return hql_editWhere;
	}

	/**
	 * Asks the findDeptDirectorByDept service for the department's directors and returns their
	 * oids, quoted and comma-joined. A null department or a department with no directors gives an
	 * empty string.
	 */
	public String getDepartmentVOStr(DepartmentVO responseDepart) throws BfpException {
		String oids_responseDepart = "";
		if (responseDepart != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(responseDepart,DepartmentVO.class));
			List	 list = (List) this.InvokeCtrlService(
					"findDeptDirectorByDept", paramList);
			if (list != null && !list.isEmpty()) {
				StringBuffer ids = new StringBuffer();
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					StaffVO staff = (StaffVO) iter.next();
					ids.append("'");
					ids.append(staff.getOid());
					ids.append("'");
					ids.append(",");
				}
				ids.deleteCharAt(ids.length() - 1);
				oids_responseDepart = ids.toString();
				if ("".equals(oids_responseDepart)) {
					oids_responseDepart = "''";
				}
			}
		}
		return oids_responseDepart;
	}

	/**
	 * Runs one SQL Server union over month plan leaf lines and project plan lines of plan types 3
	 * and 7, both with parents of fstatus 3. It returns dataList plus page, or only page when
	 * onlyCount is true. Request conditions build a shared where, which is copied into mpWhere and
	 * hyWhere, and each is then narrowed by its own permission, month and person filters. The
	 * caller's conds may gain planStatus, warnJob and feedbackQueryPermission.
	 */
	private Map findMonthPlanList(int page, int pageSize, Map conds) throws BfpException {
		StringBuilder where = new StringBuilder();
		Calendar cd = Calendar.getInstance();
		int year = cd.get(Calendar.YEAR);
		int month = cd.get(Calendar.MONTH);
		cd.get(Calendar.DAY_OF_MONTH);
		// planYearMonth is read as year-month text. Its first part becomes year, and its second
		// part minus one becomes the zero-based Calendar month, so "05" becomes 4.
		if (conds.get("planYearMonth") != null) {
			String planYearMonth = (String) conds.get("planYearMonth");
			String[] yms = planYearMonth.split("-");
			year = Integer.valueOf(yms[0]);
			month = Integer.valueOf(yms[1]) - 1;
		}
		// Without planStatus the list defaults to statuses 1, 2, 3 and 5, so finished lines (4)
		// are hidden. This default is written into conds itself.
		if (conds.get("planStatus") == null) {
			conds.put("planStatus", "1,2,3,5");
		}
		String planMode = (String) conds.get("planMode");
		// The warning modes map to warnJob values: StartPlanWarn 1, EndPlanWarn 2,
		// StartingPlanWarn 3, EndedPlanWarn 4, and warnJob both 1 and 2. These modes also set
		// feedbackQueryPermission from the system parameter, defaulting to "1,3,5".
		if ("StartPlanWarn".equals(planMode) || "EndPlanWarn".equals(planMode) || "StartingPlanWarn".equals(planMode) || "EndedPlanWarn".equals(planMode)
				|| "warnJob".equals(planMode)) {
			String val = "1,2";
			if ("StartPlanWarn".equals(planMode)) {
				val = "1";
			} else if ("EndPlanWarn".equals(planMode)) {
				val = "2";
			} else if ("StartingPlanWarn".equals(planMode)) {
				val = "3";
			} else if ("EndedPlanWarn".equals(planMode)) {
				val = "4";
			}
			conds.put("warnJob", val);
			conds.put("feedbackQueryPermission", SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission") == null ? "1,3,5"
					: SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission"));
		}
		// dt is today's date. cd was never cleared in this method, so it holds the current instant
		// formatted to a day.
		String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());

		Calendar cale = Calendar.getInstance();
		cale.add(Calendar.MONTH, 0);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

		cale = Calendar.getInstance();
		cale.add(Calendar.MONTH, 1);
		cale.set(Calendar.DAY_OF_MONTH, 0);
		String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
		if (conds != null && conds.size() > 0) {
			for (Iterator it = conds.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				// company, project, department and responseDepart enter even with empty values,
				// while planStatus and completeStatus need a value. The fragments use the alias
				// mpel, which both halves of the union give their line table, so one text serves
				// month and project lines.
				if ((!StringUtils.isEmpty(entry.getValue()) && (("planStatus".equals(entry.getKey())) || "completeStatus".equals(entry.getKey())))
						|| "company".equals(entry.getKey()) || "project".equals(entry.getKey()) || "department".equals(entry.getKey())
						|| "responseDepart".equals(entry.getKey())) {
					String[] vs = entry.getValue().split(",");
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < vs.length; i++) {
						if ("planStatus".equals(entry.getKey())) {
							if ("1".equals(vs[i])) {
								// The five planStatus codes follow the same rules as the commented
								// block in findProjectPlanList. Status 3 here also includes any
								// line whose FprogressStatus is 6, whatever its dates.
								sb.append(" ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=mpel.ftasksingleoid)=0  and mpel.fplanBeginDate>'"
										+ dt + "') ");
							} else if ("2".equals(vs[i])) {

								sb.append(" (mpel.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)=0  and mpel.fplanBeginDate<='"
										+ dt + "' and mpel.fplanEndDate>='" + dt + "' and mpel.FprogressStatus<>2 "
										+ " and mpel.FprogressStatus<>6 " + " or "
										+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)>0 "
										+ " and mpel.fplanEndDate>='" + dt + "' and mpel.FprogressStatus<>2 "
										+ " and mpel.FprogressStatus<>6 " + " )) ");
							} else if ("3".equals(vs[i])) {
								sb.append(" ((mpel.frealEndDate is null and '" + dt + "'>mpel.fplanEndDate) or mpel.FprogressStatus=6) ");
							} else if ("4".equals(vs[i])) {
								sb.append("(mpel.frealEndDate is not null )");
							} else if ("5".equals(vs[i])) {
								sb.append(" (mpel.FexpecteEndDate is not null and mpel.fplanEndDate>='" + dt + "' and mpel.FprogressStatus=2) ");
							} else {
								sb.append(" 1<>1 ");
							}
						} else if ("completeStatus".equals(entry.getKey())) {
							if ("1".equals(vs[i])) {
								sb.append("(mpel.fplanEndDate>='" + firstday + "' " + "and mpel.fplanEndDate <= '" + lastday + "')");
							} else if ("2".equals(vs[i])) {
								sb.append("(mpel.fplanBeginDate>='" + firstday + "' " + "and mpel.fplanBeginDate <= '" + lastday + "')");
							} else if ("3".equals(vs[i])) {
								sb.append("(mpel.frealEndDate is null and " + "mpel.fplanEndDate<'" + dt + "' )");
							} else {
								sb.append(" 1<>1 ");
							}
						} else if ("company".equals(entry.getKey())) {
							// escapeSql doubles single quotes, so a value such as a'b stays inside
							// one string literal.
							sb.append("mp.fcompanyOid='" + escapeSql(vs[i]) + "'");
						} else if ("project".equals(entry.getKey())) {
							sb.append("mpel.fproject='" + escapeSql(vs[i]) + "'");
						} else if ("department".equals(entry.getKey()) || "responseDepart".equals(entry.getKey())) {
							sb.append("mpel.fresponseDepart='" + escapeSql(vs[i]) + "'");
						}
						if (i < vs.length - 1) {
							sb.append(" or ");
						}
					}
					if (sb.length() > 0) {
						where.append(" and (" + sb + ") ");
					}
				} else if (!StringUtils.isEmpty(entry.getValue()) && "keyword".equals(entry.getKey())) {
					where.append(" and (mpel.fname like '%" + escapeSql(entry.getValue()) + "%' ")
							.append(" or mpel.fcode like '%" + escapeSql(entry.getValue()) + "%' )");
				}
			}
		}
		// mpWhere and hyWhere start as copies of the shared conditions and diverge from here on.
		StringBuilder mpWhere = new StringBuilder(where);
		StringBuilder hyWhere = new StringBuilder(where);
		List paramList = new ArrayList();
		// The plan permission service is called once per half, with that half's class code and
		// node code, and the feedback permission followed by "&app". It receives its own copy of
		// where and returns a fragment that is appended. When feedbackQueryPermission is absent,
		// the text sent is "null&app".
		paramList.add(new ServiceParam("MonthPlanAdjustLine", String.class));
		paramList.add(new ServiceParam("BFPID000000LXX011W", String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission") + "&app", String.class));
		paramList.add(new ServiceParam(new StringBuilder(where), StringBuilder.class));
		String permissionwhere = (String) InvokeCtrlService("getPlanPermission", paramList);
		mpWhere.append(permissionwhere);
		paramList = new ArrayList();
		paramList.add(new ServiceParam("ProjectPlanLine", String.class));
		paramList.add(new ServiceParam("BFPID000000LXX001Z", String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission") + "&app", String.class));
		paramList.add(new ServiceParam(new StringBuilder(where), StringBuilder.class));
		permissionwhere = (String) InvokeCtrlService("getPlanPermission", paramList);
		hyWhere.append(permissionwhere);
		// With planYearMonth, month lines must belong to an adjustment of that year and month.
		// Project lines must overlap the month: begun by its first day and still unfinished, or
		// beginning, planned to end or really ending inside it. lastDay is day 0 of the following
		// month, which is the month's last day.
		if (conds.get("planYearMonth") != null) {
			String planYearMonth = escapeSql((String) conds.get("planYearMonth"));
			String[] yms = planYearMonth.split("-");
			cale = Calendar.getInstance();
			cale.set(year, month, 1);
			cale.add(Calendar.MONTH, 1);
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastDay = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			mpWhere.append(" and mpe.fplanyear='" + yms[0] + "' and mpe.fplanmonth='" + yms[1] + "' ");
			hyWhere.append("and (" + "(mpel.fplanBeginDate<='" + planYearMonth + "-01' and mpel.frealEndDate is null) or " + "(mpel.fplanBeginDate>='"
					+ planYearMonth + "-01' and mpel.fplanBeginDate<='" + lastDay + "') " + "or (mpel.fplanEndDate>='" + planYearMonth
					+ "-01' and mpel.fplanEndDate<='" + lastDay + "') " + "or (mpel.frealEndDate>='" + planYearMonth + "-01' and mpel.frealEndDate<='"
					+ lastDay + "'))");
		} else {
			// Without planYearMonth, the current year and the two-digit current month from the
			// system clock filter month lines. firstday and lastday bound the overlap test for
			// project lines.
			mpWhere.append(" and mpe.fplanyear='" + year + "' and mpe.fplanmonth='"
					+ new SimpleDateFormat("MM").format(System.currentTimeMillis()) + "' ");
			hyWhere.append("and (" + "(mpel.fplanBeginDate<='" + firstday + "' and mpel.frealEndDate is null) or " + "(mpel.fplanBeginDate>='" + firstday
					+ "' and mpel.fplanBeginDate<='" + lastday + "') " + "or (mpel.fplanEndDate>='" + firstday + "' and mpel.fplanEndDate<='" + lastday
					+ "') " + "or (mpel.frealEndDate>='" + firstday + "' and mpel.frealEndDate<='" + lastday + "'))");
		}
		String planStartDate_GTE = escapeSql((String) conds.get("planStartDate_GTE"));
		String planStartDate_LTE = escapeSql((String) conds.get("planStartDate_LTE"));
		String planEndDate_GTE = escapeSql((String) conds.get("planEndDate_GTE"));
		String planEndDate_LTE = escapeSql((String) conds.get("planEndDate_LTE"));
		String realEndDate_GTE = escapeSql((String) conds.get("realEndDate_GTE"));
		String realEndDate_LTE = escapeSql((String) conds.get("realEndDate_LTE"));
		// These date range filters narrow only the month plan lines; the project plan half is not
		// narrowed by them.
		if (planStartDate_GTE != null) {
			mpWhere.append(" and mpel.fplanBeginDate>='" + planStartDate_GTE + "' ");
		}
		if (planStartDate_LTE != null) {
			mpWhere.append(" and mpel.fplanBeginDate<='" + planStartDate_LTE + "' ");
		}
		if (planEndDate_GTE != null) {
			mpWhere.append(" and mpel.fplanEndDate>='" + planEndDate_GTE + "' ");
		}
		if (planEndDate_LTE != null) {
			mpWhere.append(" and mpel.fplanEndDate<='" + planEndDate_LTE + "' ");
		}
		if (realEndDate_GTE != null) {
			mpWhere.append(" and mpel.frealEndDate>='" + realEndDate_GTE + "' ");
		}
		if (realEndDate_LTE != null) {
			mpWhere.append(" and mpel.frealEndDate<='" + realEndDate_LTE + "' ");
		}
		String checkPerson = escapeSql((String) conds.get("checkPerson"));
		// checkPerson and dutyPerson take comma-separated staff oids, turned into an IN list, so
		// "a,b" becomes 'a','b'. Month lines match through their own relation tables. Project
		// lines are matched by line oid against the feedback relation tables.
		if (checkPerson != null) {
			mpWhere.append(" and mpel.foid in (SELECT fMonthPlanAdjustLineOid  from TMonthPlanAdjustLineCheckPersonRel where fStaffOid in ('"
					+ checkPerson.replaceAll(",", "','") + "') )");
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCheckPersonRel where fStaffOid in ('"
					+ checkPerson.replaceAll(",", "','") + "')) ");
		}
		String dutyPerson = escapeSql((String) conds.get("dutyPerson"));
		if (dutyPerson != null) {
			mpWhere.append(" and mpel.foid in (SELECT fMonthPlanAdjustLineOid  from TMonthPlanAdjustLinePeopleRel where fStaffOid in ('"
					+ dutyPerson.replaceAll(",", "','") + "') )");
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackdutyPersonRel where fStaffOid in ('"
					+ dutyPerson.replaceAll(",", "','") + "')) ");
		}
		// warnJob 1 and 2 select lines about to start or end within the day thresholds of each
		// PlanMessageSetLineVO, per control level, using the list cached by RIMCloudLogin. warnJob
		// 3 and 4 select running and overdue lines by date alone.
		if (conds.get("warnJob") != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String warnJob = (String) conds.get("warnJob");
			if (warnJob.contains("1") || warnJob.contains("2")) {
				List messages = (List) this.getUser().getAddInfo("PlanMessageSet");
				if (messages == null) {
					messages = this.getBfpDao()
							.findByHQL(" from PlanMessageSetLineVO where parent.company.oid='" + this.getUser().getCompany().getOid() + "'");
				}
				new HashMap<String, String>();
				if (messages != null) {
					String startWhere = "1<>1";
					String endWhere = "1<>1";
					StringBuilder sb = new StringBuilder();
					StringBuilder hysb = new StringBuilder();
					for (Iterator it = messages.iterator(); it.hasNext();) {
						BfpValueObject pm = (BfpValueObject) it.next();
						// startWhere keeps lines that begin today or within planBeginDateDay days.
						// endWhere keeps lines already begun whose expected end, or plan end when
						// there is none, falls today or within planEndDateDay days. Either string
						// stays 1<>1 when its warnJob digit is absent. A planBeginDateDay of 3
						// keeps begin dates from today through three days ahead.
						if (warnJob.contains("1")) {
							startWhere = "(fplanBeginDate>='" + sdf.format(new java.sql.Date(System.currentTimeMillis()))
									+ "' and DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<="
									+ this.getProperty("planBeginDateDay", pm) + ")";
						}
						if (warnJob.contains("2")) {
							endWhere = "(fplanBeginDate<'" + sdf.format(new java.sql.Date(System.currentTimeMillis())) + "' and ISNULL(fexpecteEndDate, fplanEndDate)>='"
									+ sdf.format(new java.sql.Date(System.currentTimeMillis()))
									+ "' and DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<=" + this.getProperty("planEndDateDay", pm)
									+ ")";
						}
						// Month lines are taken from the year and month computed above, at the
						// setting's control level. Oids are gathered into a comma string, and any
						// oid already found in that string by substring match is skipped.
						List ls = this.getBfpDao().findBySQL("select l.foid oid from TMonthPlanAdjustLine l " + "left join TMonthPlanAdjust p on p.foid=l.fparent "
								+ "where p.fplanYear=" + year + " and p.fplanMonth=" + (month + 1)
								+ " and p.fstatus=3  and l.frealEndDate is null and l.fcontrolLevel=" + this.getProperty("controlLevel", pm)
								+ " and l.foperationStatus<>3 and l.fprogressStatus<>10 " + "and (" + startWhere + "or " + endWhere + ")", true);
						if (ls != null) {
							for (Iterator itt = ls.iterator(); itt.hasNext();) {
								Map item = (Map) itt.next();
								String oid = (String) item.get("oid");
								if (!sb.toString().contains(oid)) {
									sb.append(oid).append(",");
								}
							}
						}
						ls = this.getBfpDao()
								.findBySQL("select l.foid oid from TProjectPlanLine l left join TProjectPlan p on p.foid=l.fparent "
										+ "where p.fplanType in(3,7)   and l.frealEndDate is null and p.fstatus=3 and l.fcontrolLevel="
										+ this.getProperty("controlLevel", pm) + " and l.foperationStatus<>3 and l.fprogressStatus<>10 " + " and ("
										+ startWhere + "or " + endWhere + ")");
						if (ls != null) {
							for (Iterator itt = ls.iterator(); itt.hasNext();) {
								List item = (List) itt.next();
								String oid = (String) item.get(0);
								if (!hysb.toString().contains(oid)) {
									hysb.append(oid).append(",");
								}
							}
						}
					}
					// The gathered oids become an IN list without the trailing comma, so "a,b,"
					// becomes 'a','b'. With none, 1<>1 empties that half of the union.
					if (sb.length() > 0) {
						mpWhere.append(" and mpel.foid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
					} else {
						mpWhere.append(" and 1<>1 ");
					}
					if (hysb.length() > 0) {
						hyWhere.append(" and mpel.foid in ('" + hysb.substring(0, hysb.length() - 1).replaceAll(",", "','") + "')");
					} else {
						hyWhere.append(" and 1<>1 ");
					}
				}
			} else {
				String nt = new SimpleDateFormat("yyyy-MM-dd").format(new java.sql.Date(System.currentTimeMillis()));
				// warnJob 3 keeps begun, unfinished lines whose expected or plan end is still
				// after today. warnJob 4 keeps unfinished lines whose expected or plan end has
				// already passed.
				if ("3".equals(warnJob)) {
					mpWhere.append("and mpel.fPlanBeginDate <'" + nt + "' and mpel.frealEndDate is null and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate)>'"
							+ nt + "'");
					hyWhere.append("and mpel.fPlanBeginDate <'" + nt + "' and mpel.frealEndDate is null and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate)>'"
							+ nt + "'");
				} else if ("4".equals(warnJob)) {
					mpWhere.append("and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate) <'" + nt + "' and mpel.frealEndDate is null ");
					hyWhere.append("and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate) <'" + nt + "' and mpel.frealEndDate is null ");
				}
			}

		}
		String taskType = escapeSql((String) conds.get("taskType"));
		StringBuilder tbWhere = new StringBuilder("");
		if (taskType != null) {
			tbWhere.append(" and TB.taskType='" + taskType + "' ");
		}
		// planType filters month lines by classification. Any value containing 6 allows
		// classifications 1, 2, 4, 5, 6 and 8; otherwise only -2 is allowed. Project lines are
		// kept only when planType names 3 or 7, with "6," removed first, so "3,6,7" becomes the
		// list '3','7'.
		String planType = (String) conds.get("planType");
		if (planType != null) {
			String others = planType.contains("6") ? "1,2,4,5,6,8" : "-2";
			mpWhere.append(" and mpel.FPLANCLASSIFY in(" + others + ")");
			if (planType.contains("3") || planType.contains("7")) {
				hyWhere.append(" and mp.fplanType in('" + escapeSql(planType.replace("6,", "")).replaceAll(",", "','") + "')");
			} else {
				hyWhere.append(" and 1<>1 ");
			}
		}
		String follow = (String) conds.get("follow");
		if (follow != null) {
			tbWhere.append(" and TB.follow='" + escapeSql(follow) + "' ");
		}
		// A pushOid replaces every other filter, including the plan type 3 and 7 limit on project
		// lines. Only the line with that oid is returned, or the line that a feedback or task
		// division with that oid points to.
		String pushOid = escapeSql((String) conds.get("pushOid"));
		if (pushOid != null) {
			mpWhere = new StringBuilder();
			tbWhere = new StringBuilder();
			hyWhere = new StringBuilder();
			mpWhere.append(" and (mpel.foid='" + pushOid + "' or mpel.foid in (select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where foid='" + pushOid
					+ "') or mpel.foid in (select fsrcOid from TTASKDIVISION where foid='" + pushOid + "'))");
			hyWhere.append(" and (mpel.foid='" + pushOid + "' or mpel.foid in (select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where foid='" + pushOid
					+ "') or mpel.foid in (select fsrcOid from TTASKDIVISION where foid='" + pushOid + "'))");
			tbWhere.append(" and (TB.oid='" + pushOid + "' or TB.oid in (select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where foid='" + pushOid
					+ "' ) or TB.oid in (select fsrcOid from TTASKDIVISION where foid='" + pushOid + "'))");
		}
		StaffVO staff = this.getUser().getStaff();
		boolean onlyCount = conds.get("onlyCount") == null ? false : Boolean.valueOf(conds.get("onlyCount") + "");
		String from = " from ( ";
		// The month half excludes operation status 3 and progress status 10 and takes leaf lines
		// only. responsePeopleCount is non-zero when the current staff is among the line's
		// responsible people, and the myJob sort orders by it.
		String monthPlan = "SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=mpel.FcontrolLevel) controlLevel,"
				+ "mpel.FSTANDARD standard,mpel.FTASKTYPE taskType,mp.fcompanyOid company,mpel.foid oid,ISNULL((select top 1 fname from TMonthPlanAdjustLine where foid=mpel.FSUPERIORTASK),' ') superiorTaskName,"
				+ "mpel.fcode code,resD.FCODE departCode,p.fname project,mpel.fname name, resD.FNAME responseDepart, mpel.ffollow follow,"
				+ "mpel.FPROGRESSSTATUS planStatus,CONVERT(varchar(100), mpel.frealEndDate, 23) realEndDate,CONVERT(varchar(100), mpel.fplanEndDate, 23) planEndDate,CONVERT(varchar(100), mpel.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mpel.fexpecteEndDate, 23) expecteEndDate,"
				+ "mpel.ftaskSingleOid taskSingleOid,'' keyPath,'' milestone, mpel.FPROGRESSREMARK finallyRemark,mpel.FDELAY delay,"
				+ "(select count(fstaffOid) from TMonthPlanAdjustLinePeopleRel where fmonthplanAdjustlineOid=mpel.foid and fstaffOid='"
				+ (staff == null ? "" : staff.getOid()) + "') responsePeopleCount," + "mpel.fplanClassify planType, '月度计划' tableName "
				+ "FROM TMonthPlanAdjustLine  mpel " + "LEFT JOIN TMonthPlanAdjust mp on mp.foid =mpel.fparent "
				+ "LEFT JOIN tproject p on p.foid =mpel.Fproject " + "LEFT JOIN TORGUNIT resD on resD.foid =mpel.fresponseDepart "
				+ "LEFT JOIN TMonthPlanAdjust mpe on mpe.foid =mpel.fparent " + "LEFT JOIN TSYSCORESTAFF mpres on mpres.toid =mp.FRESPONSEPEOPLE "
				+ " where 1=1 and mp.fstatus=3 and mpel.fleaf=1 and mpel.FOPERATIONSTATUS<>3 and mpel.fprogressStatus<>10 ";
		monthPlan += mpWhere;

		// The project half drops any line whose taskSingleOid also appears among month lines
		// matching mpWhere. A task present in both plans therefore shows once, as its month line.
		String taskBook = "SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=mpel.FcontrolLevel) controlLevel,"
				+ "mpel.FSTANDARD standard,mpel.FPROJECTPLANTYPE taskType,mp.fcompanyOid company,mpel.foid oid,'' superiorTaskName,"
				+ "mpel.fcode code,resD.FCODE departCode,p.fname project,mpel.fname name, resD.FNAME responseDepart, mpel.ffollow follow,"
				+ "mpel.FPROGRESSSTATUS planStatus,CONVERT(varchar(100), mpel.frealEndDate, 23) realEndDate,CONVERT(varchar(100), mpel.fplanEndDate, 23) planEndDate,CONVERT(varchar(100), mpel.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mpel.fexpecteEndDate, 23) expecteEndDate,"
				+ "mpel.ftaskSingleOid taskSingleOid,mpel.FKEYPATH keyPath,mpel.FISMILESTONE milestone,mpel.fFinallyRemark finallyRemark, mpel.FDELAY delay,"
				+ "(select count(fstaffOid) from TProjectPlanLinedutyPersonRel where fprojectplanLineOid=mpel.foid and fstaffOid='"
				+ (staff == null ? "" : staff.getOid()) + "') responsePeopleCount," + "mpel.fplanType planType,'项目计划' tableName "
				+ "FROM TProjectPlanLine  mpel " + "LEFT JOIN TProjectPlan mp on mp.foid =mpel.fparent " + "LEFT JOIN tproject p on p.foid =mp.Fproject "
				+ "LEFT JOIN TORGUNIT resD on resD.foid =mpel.fresponseDepart " + " where 1=1 and mp.fstatus=3 and mpel.FOPERATIONSTATUS<>3 and mpel.fprogressStatus<>10 "
				+ (StringUtils.isEmpty(pushOid) ? " and mp.fplanType in(3,7) " : " ") + hyWhere
				+ " and mpel.ftaskSingleOid not in(select mpel.ftaskSingleOid FROM TMonthPlanAdjustLine  mpel "
				+ "LEFT JOIN TMonthPlanAdjust mp on mp.foid =mpel.fparent " + "LEFT JOIN TMonthPlanAdjust mpe on mpe.foid =mpel.fparent "
				+ "where 1=1 and mpe.fstatus=3 and mpel.fleaf=1 and mpel.FOPERATIONSTATUS<>3  and mpel.fprogressStatus<>10 " + mpWhere + ")";

		// Both halves select the same columns in the same order, which union all requires. tbWhere
		// then filters the combined rows by taskType, follow or pushOid.
		from += "(" + monthPlan + ") union all(" + taskBook + ")";
		from += " ) TB " + "where 1=1 " + tbWhere;
		Map result = new HashMap();
		if (!onlyCount) {
			String sql = "SELECT * ";
			sql += from;
			String sort = (String) conds.get("sort");
			// The chosen sort key comes first, and departCode then code always follow.
			// finishDateDesc, for example, gives " planEndDate desc,  departCode ASC,code ASC".
			if ("startDateDesc".equals(sort)) {
				sort = " planBeginDate desc, ";
			} else if ("finishDateDesc".equals(sort)) {
				sort = " planEndDate desc, ";
			} else if ("delayDaysDesc".equals(sort)) {
				sort = " delay desc, ";
			} else if ("myJob".equals(sort)) {
				sort = " responsePeopleCount desc, ";
			} else if ("follow".equals(sort)) {
				sort = " follow desc, ";
			} else {
				sort = "";
			}
			sort += " departCode ASC,code ASC";
			List dataList = this.getBfpDao().findBySQLPage(sql, sort, pageSize, page);
			if (dataList.size() > 0) {
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					Map line = (Map) it.next();
					String companyOid = (String) line.get("company");
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					// Each row gets a warning from its company's message setting for its control
					// level. It is 开始 when plan begin lies between today and today plus
					// planBeginDateDay. It is 到期 when the expected or plan end lies between today
					// and today plus planEndDateDay, and 到期 overrides 开始. With no setting, both
					// fields stay empty.
					short controlLevel = ControlLevelCon.getValue(line.get("controlLevel") + "");
					PlanMessageSetLineVO pm = ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company, null, controlLevel);
					String warningStatus = "";
					String warningStatusColor = "";
					if (pm != null) {
						Calendar ca1 = java.util.Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						java.util.Date date1 = ca1.getTime();
						java.sql.Date planBeginDate = line.get("planBeginDate") == null ? null
								: DateUtils.StringToDate(line.get("planBeginDate") + "");
						int planb = pm.getPlanBeginDateDay();
						int plane = pm.getPlanEndDateDay();
						ca1 = java.util.Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, planb);
						java.util.Date planBDate = ca1.getTime();
						if (planBeginDate != null && planBeginDate.getTime() >= date1.getTime() && planBeginDate.getTime() <= planBDate.getTime()) {
							warningStatus = "开始";
							warningStatusColor = "#FF8000";
						}
						java.sql.Date expecteEndDate = line.get("expecteEndDate") == null ? null
								: DateUtils.StringToDate(line.get("expecteEndDate") + "");
						java.sql.Date planEndDate = line.get("planEndDate") == null ? null : DateUtils.StringToDate(line.get("planEndDate") + "");
						ca1 = java.util.Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, plane);
						java.util.Date planEDate = ca1.getTime();
						if ((expecteEndDate != null && expecteEndDate.getTime() >= date1.getTime() && expecteEndDate.getTime() <= planEDate.getTime())
								|| (planEndDate != null && planEndDate.getTime() >= date1.getTime() && planEndDate.getTime() <= planEDate.getTime())) {
							warningStatus = "到期";
							warningStatusColor = "#F4DA7E";
						}
					}
					line.put("warningStatus", warningStatus);
					line.put("warningStatusColor", warningStatusColor);
				}
			}
			// The count query wraps the same from text, so its total reflects exactly the filters
			// of the page query.
			Page pageBean = this.getPage("select count(*) count " + from, page, pageSize);
			result.put("dataList", dataList);
			result.put("page", pageBean);
		} else {
			Page pageBean = this.getPage("select count(*) count " + from, page, pageSize);
			result.put("page", pageBean);
		}
		return result;
	}

	/**
	 * Doubles single quotes and keeps null as null, so callers can test the result to tell an
	 * absent condition. The Object overload further down turns null into the text "null" instead.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Appends an and-group to where. It keeps plan lines (mpel) where the current staff is a
	 * responsible or check person, the staff's department lines when the staff is one of its
	 * directors, and lines whose people hold a subordinate position. MonthPlanAdjustLine uses its
	 * own relation tables. Without a staff record, nothing is appended.
	 */
	public void setPlanPermission(String classCode,StringBuilder where)throws BfpException{
		
		boolean isDepartAdmin=false;
		DepartmentVO depart=getUser().getStaff()==null?null:getUser().getStaff().getDepartment();
		
		if(depart!=null){
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(depart,DepartmentVO.class));
			List dps=(List)InvokeCtrlService("findDeptDirectorByDept", paramList);
			if(dps!=null){
				for (Iterator it = dps.iterator(); it.hasNext();) {
					BfpValueObject admin = (BfpValueObject) it.next();
					if((getUser().getStaff()!=null?getUser().getStaff().getOid():"").equals(admin.getOid())){
						isDepartAdmin=true;
						break;
					}
				}
			}
		}
		// posWhere joins the check and responsible staff to their main and part-time positions and
		// matches them against the subordinate positions. Blank position oids are skipped when the
		// list is built.
		Set dest=QueryHelper.instance(getLoginNo()).getAllBusinessSub(getUser().getStaff());
		String oids_pos="";
		boolean isPosWhere=false;
		String posWhere="";
		if(dest.size()>0){
			isPosWhere=true;
			for (Iterator it = dest.iterator(); it.hasNext();) {
				String pos=(String)it.next();
				if(!StringUtils.isEmpty(pos))
				oids_pos+="'"+pos+"',";
			}
			if(oids_pos.length()>0)
				oids_pos=oids_pos.substring(0,oids_pos.lastIndexOf(","));
			posWhere=" LEFT JOIN TSYSCORESTAFF cps on cp.fstaffoid=cps.toid"
					+" LEFT JOIN TSYSCORESTAFF rps on rp.fstaffoid=rps.toid"
					+" LEFT JOIN TFIRMPOSITION cp_fp on cp_fp.foid=cps.fFIRMPOSITION"
					+" LEFT JOIN TFIRMPOSITION rp_fp on rp_fp.foid=rps.fFIRMPOSITION"
					+" LEFT JOIN TPARTTIMEINFORMATION cp_tfp on cp_tfp.fparent=cps.toid"
					+" LEFT JOIN TPARTTIMEINFORMATION rp_tfp on rp_tfp.fparent=rps.toid"
					+" LEFT JOIN TFIRMPOSITION cp_tfp_fp on cp_tfp_fp.foid=cp_tfp.FPARTTIMEPOSITION"
					+" LEFT JOIN TFIRMPOSITION rp_tfp_fp on rp_tfp_fp.foid=rp_tfp.FPARTTIMEPOSITION"
					+" where p.foperationStatus<>3 and (cp_fp.foid in("+oids_pos+") "
					+"or cp_tfp_fp.foid in ("+oids_pos+") "
					+"or rp_fp.foid in("+oids_pos+") "
					+"or rp_tfp_fp.foid in("+oids_pos+"))"
					;
		}
		if(getUser().getStaff()!=null){
			String sql_responsePeople="(select fProjectPlanLineOid from TProjectPlanLinedutyPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			String sql_CheckPerson="(select fProjectPlanLineOid from TProjectPlanLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			if ("MonthPlanAdjustLine".equals(classCode)){
				 sql_responsePeople="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				 sql_CheckPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				String mpFrom=" or mpel.foid in (SELECT p.foid from TMonthPlanAdjustLine p LEFT JOIN TMonthPlanAdjustLineCheckPersonRel cp on cp.fMonthPlanAdjustlineoid=p.foid LEFT JOIN TMonthPlanAdjustLinePeopleRel rp on rp.fMonthPlanAdjustlineoid=p.foid "+posWhere+")";
				where.append("  and (mpel.foid in ("+sql_responsePeople+" union "+sql_CheckPerson+")"
						+ (isDepartAdmin?"or mpel.fresponseDepart='"+depart.getOid()+"'":"")+(isPosWhere?mpFrom:"")+")");
			}else{
				String hyFrom=" or mpel.foid in (SELECT p.foid from TProjectPlanLine p LEFT JOIN TProjectPlanLinedutyPersonRel cp on cp.fProjectPlanLineOid=p.foid LEFT JOIN TProjectPlanLineCheckPersonRel rp on rp.fProjectPlanLineOid=p.foid "+posWhere+")";
				where.append("  and (mpel.foid in ("+sql_responsePeople+" union "+sql_CheckPerson+")"
						+(isDepartAdmin?"or mpel.fresponseDepart='"+depart.getOid()+"'":"")+(isPosWhere?hyFrom:"")+")");
			}
		}
		
	}
	
	
	
	/**
	 * Builds the task book query scheme from a JSON string holding its conditions, result columns
	 * and an order by code. The control level and special class properties are copied as JSON from
	 * ProjectPlanLine metadata, and planType reuses the planType property under the label 计划类型. A
	 * metadata failure is printed and leaves those fragments empty.
	 */
	private MQueryScheme getProjectPlanTaskMQueryScheme(){
		StringBuilder sb=new StringBuilder();
		String controlLevel="";
		String specialClass="";
		String planType="";
		try {
			MProperty p=MetadataUtils.getProperty(getMClass("ProjectPlanLine"), "controlLevel");
			controlLevel=getMetaDataJson(p);
			
			//专项分类
			p=MetadataUtils.getProperty(getMClass("ProjectPlanLine"), "planType");
			
			specialClass=getMetaDataJson(p);
			
			try {
				p=(MProperty) p.clone();
				
				p.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				
				p.setCode("planType");
				p.setName("计划类型");
				planType=getMetaDataJson(p);
			} catch (CloneNotSupportedException e) {
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		sb.append("{name:'项目计划任务查询方案',code:'projectPlanTaskBookQueryScheme',mclass:{code:'ProjectPlanTaskBook'},");
		sb.append("mqueryConditionList:[")
		.append("{mproperty:{code:'company',name:'公司',mrelation:{massociationKindCon:1,mclass:{code:'Company'},mproperty:{code:'name'}}},propertyPath:'company',operatorType:1,expression:''},")
		.append("{mproperty:{code:'project',name:'项目',mrelation:{massociationKindCon:1,mclass:{code:'Project'},mproperty:{code:'name'}}},propertyPath:'project',operatorType:10},")
		.append("{mproperty:{code:'responseDepart',name:'责任部门',mrelation:{massociationKindCon:1,mclass:{code:'Department'},mproperty:{code:'name'}}},propertyPath:'responseDepart',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:"+planType+",propertyPath:'planType',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:{code:'planStatus',name:'任务状态',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'未开始'},{id:2,name:'执行中'},{id:3,name:'延期'},{id:4,name:'已完成'},{id:5,name:'预计延期'}]}}},propertyPath:'planStatus',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:{code:'divisionStatus',name:'催办',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'接收催办'},{id:2,name:'已发催办'}]}}},propertyPath:'divisionStatus',operatorType:1},")
		.append("{mproperty:"+controlLevel+",propertyPath:'controlLevel',operatorType:10},")
		.append("{mproperty:{code:'planEndDate',name:'计划完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'planEndDate',operatorType:5},")
		.append("{mproperty:{code:'planEndDate',name:'计划完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'planEndDate',operatorType:3},")
		.append("{mproperty:{code:'realEndDate',name:'实际完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'realEndDate',operatorType:5},")
		.append("{mproperty:{code:'realEndDate',name:'实际完成日期',mdataType:{mprimitiveTypeCon:4}},propertyPath:'realEndDate',operatorType:3},")
		.append("{addInfo:{where:''},mproperty:{code:'completeStatus',name:'完成情况',mdataType:{menumerationType:{menumerationLiteralList:[{id:1,name:'到期任务'},{id:2,name:'开始任务'},{id:3,name:'延期任务'}]}}},propertyPath:'completeStatus',operatorType:10},")
		.append("{addInfo:{where:''},mproperty:{code:'nameOrDivisionPerson',name:'任务或催办人名称'},propertyPath:'nameOrDivisionPerson',operatorType:8},")
		.append("{mproperty:{code:'name',name:'名称'},propertyPath:'name',operatorType:8},")
		.append("{mproperty:{code:'dutyPerson',name:'责任人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'dutyPerson',operatorType:10},")
		
		
		.append("{mproperty:{code:'checkPerson',name:'检查人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'checkPerson',operatorType:10}")
		.append("]");
		sb.append(",mqueryResultList:[")
		.append("{mproperty:{code:'company.name',name:'公司'},propertyPath:'company.name',display:true,seqNum:10},")
		.append("{mproperty:{code:'project.name',name:'项目'},propertyPath:'project.name',display:true,seqNum:20},")
		.append("{mproperty:{code:'name',name:'名称'},propertyPath:'name',display:true,seqNum:30},")
		.append("{mproperty:{code:'backFeed',name:'反馈节点'},propertyPath:'backFeed',display:true,seqNum:31},")
		.append("{mproperty:{code:'refenceNote',name:'工作项内容'},propertyPath:'refenceNote',display:true,seqNum:40},")
		.append("{mproperty:{code:'planEndDate',name:'计划完成日期'},propertyPath:'planEndDate',display:true,seqNum:50},")
		.append("{mproperty:{code:'expecteEndDate',name:'预计完成日期'},propertyPath:'expecteEndDate',display:true,seqNum:60},")
		.append("{mproperty:{code:'realEndDate',name:'实际完成日期'},propertyPath:'realEndDate',display:true,seqNum:70},")
		.append("{mproperty:{code:'dutyPerson',name:'责任人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'dutyPerson',display:true,seqNum:80},")
		.append("{mproperty:{code:'checkPerson',name:'检查人',mrelation:{mmultiplicityTypeCon:2,mclass:{code:'Staff'},mproperty:{code:'name'}}},propertyPath:'checkPerson',display:true,seqNum:80},")
		.append("{mproperty:{code:'responseDepart.name',name:'责任部门'},propertyPath:'responseDepart.name',display:true,seqNum:90},")
		.append("{mproperty:"+specialClass+",propertyPath:'specialClass',display:true,seqNum:91},")
		//主项
		.append("{mproperty:{code:'master',name:'主项'},propertyPath:'master',display:true,seqNum:92},")
		.append("{mproperty:{code:'taskSingleOid',name:'任务唯一标识'},propertyPath:'taskSingleOid',display:true,seqNum:93},")
		.append("{mproperty:"+controlLevel+",propertyPath:'controlLevel',operatorType:10}") 
		.append("]");
		sb.append(",morderByList:[")
		.append("{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:1}")

		.append("]");
		sb.append("}");
		MQueryScheme qs=Jacksons.instanceNormal().json2Obj(sb.toString(), MQueryScheme.class);
		//为这次查询方案设置两个项目权限标记
		qs.setValue("projectPermission", true);
		qs.setValue("projectPermissionForce", true);
		setNodeCode(qs);
		return qs;
	}
	
	/**
	 * Routes three class codes to builders that prefill the new object from a source record; all
	 * other codes go to the base implementation.
	 */
	@Override
	public Map createValueObject(String mClassCode,Map initData)throws BfpException{
		
		if("ProjectPlanExecuteFeedBack".equals(mClassCode)){
			String planClassCode=(String)initData.get("classCode");
			return createFeedBackVO(initData,planClassCode);
		}else if("TaskDivision".equals(mClassCode)){
			return createTaskDivisionVO(initData);
		}else if("ImageProgressEeport".equals(mClassCode)){
			return createImageProgressEeportVO(initData);
		}else
			return super.createValueObject(mClassCode, initData);
	}
	
	/**
	 * Creates a feedback object for a plan task. taskSingleOid is required. The plan is looked up
	 * under classCode, or as a month plan line when classCode is absent, and under the other plan
	 * class if that lookup finds nothing. Plans with progressStatus 1, 5 or 7 are refused. The
	 * object copies plan fields, lists the people to notify, and takes status and dates from the
	 * newest feedback with status 3.
	 */
	private Map createFeedBackVO(Map initData,String classCode)throws BfpException{
		Map map=super.createValueObject("ProjectPlanExecuteFeedBack", initData);
		IBfpValueObject vo=(IBfpValueObject) map.get("valueObject");
		try {
			String taskSingleOid=(String)initData.get("taskSingleOid");
			if(StringUtils.isEmpty(taskSingleOid))
				throw new BfpException("请指定来源任务(taskSingleOid)!");
			String classOid=(String) initData.get("classOid");
			Ognl.setValue("classOid", vo, classOid);
			if(classCode==null)
				classCode="MonthPlanAdjustLine";
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(classCode,String.class));
			paramList.add(new ServiceParam(classOid,String.class));
			BfpValueObject planValueObject=(BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
			//classCode为传入的，有可能错，再找一次
			if(planValueObject==null){
				if("MonthPlanAdjustLine".equals(classCode)){
					paramList=new ArrayList();
					paramList.add(new ServiceParam("ProjectPlanLine",String.class));
					paramList.add(new ServiceParam(classOid,String.class));
					planValueObject=(BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
				}else{
					paramList=new ArrayList();
					paramList.add(new ServiceParam("MonthPlanAdjustLine",String.class));
					paramList.add(new ServiceParam(classOid,String.class));
					planValueObject=(BfpValueObject)InvokeCtrlService("findBasePlanByPrimaryKey",paramList);
				}
			}
			if(planValueObject==null)
				throw new BfpException("该任务单据不存在!");
			short progressStatus=NumberUtils.getShort(Ognl.getValue("progressStatus", planValueObject));
				if(progressStatus==1||progressStatus==5||progressStatus==7)
					throw new BfpException("该任务已完成，不可再次反馈！");
			setProperty(vo,"plan",planValueObject);
			// classCode is reset to the class of the plan actually found, so a wrong classCode in
			// the request does not reach the saved feedback.
			classCode=planValueObject.getMClassCode();
			Ognl.setValue("taskSingleOid", vo,taskSingleOid);
			Ognl.setValue("classCode", vo,planValueObject.getMClassCode());
			// Month plan lines keep their type in planClassify, while project lines keep it in
			// planType.
			if("MonthPlanAdjustLine".equals(planValueObject.getMClassCode()))
				setProperty(vo,"planType", getProperty("planClassify",planValueObject));
			else
				setProperty(vo,"planType", getProperty("planType",planValueObject));
			setProperty(vo, "taskName", getProperty("name",planValueObject));
			setProperty(vo, "responseDepartment", getProperty("responseDepart",planValueObject));
			setProperty(vo, "realStartDate", getProperty("realBeginDate",planValueObject));
			setProperty(vo, "controlLevel",getProperty("controlLevel",planValueObject) );
			setProperty(vo, "delayReasonClassfiy",getProperty("delayReasonClassfiy",planValueObject) );
			setProperty(vo, "delayReason",getProperty("delayReason",planValueObject) );
			setProperty(vo, "remedialMeasure",getProperty("remedialMeasure",planValueObject) );
			setProperty(vo, "delayReasonClassfiy",getProperty("delayReasonClassfiy",planValueObject) );
			
			
			paramList=new ArrayList();
			paramList.add(new ServiceParam(planValueObject.getMClassCode(),String.class));
			paramList.add(new ServiceParam(planValueObject.getOid(),String.class));
			List<StaffVO> list_s=(List<StaffVO>)InvokeCtrlService("findProjectPlanExecuteFeedBackCommentPeoples",paramList);
			// Comment people are gathered from the service, the plan's check persons and its
			// responsible people. Each staff member is taken once by oid, and the current staff is
			// never included. If the user has no staff record, the condition fails for everyone
			// and the set stays empty.
			Collection commentPeoples=new HashSet();
			
			List<String> stos=new ArrayList();
			StaffVO staff=getUser().getStaff();
			if(list_s!=null){//获取服务返回的评论人
				for (StaffVO s : list_s) {
					if(!stos.contains(s.getOid()))
						if(staff!=null&&!staff.getOid().equals(s.getOid())){//排除当前登录人
							commentPeoples.add(s);
							stos.add(s.getOid());
						}
				}
			}
			
			Collection<StaffVO> staffs=(Collection)getProperty("checkPerson", planValueObject);
			if(staffs!=null){//获取检查人信息
				for (StaffVO s : staffs) {
					if(!stos.contains(s.getOid()))
						if(staff!=null&&!staff.getOid().equals(s.getOid())){//排除当前登录人
							commentPeoples.add(s);
							stos.add(s.getOid());
						}
				}
			}
			staffs=(Collection)getProperty("responsePeople", planValueObject);
			if(staffs!=null){//获取责任人信息
				for (StaffVO s : staffs) {
					if(!stos.contains(s.getOid()))
						if(staff!=null&&!staff.getOid().equals(s.getOid())){//排除当前登录人
							commentPeoples.add(s);
							stos.add(s.getOid());
						}
				}
			}
			
			setProperty(vo, "commentPeople", commentPeoples);
			//转义单引号，防止SQL注入
			String sql="select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='"+taskSingleOid.replace("'", "''")+"' and fstatus=3 order by fcreatetime desc ";
			List rs=getBfpDao().findBySQL(sql, true);
			if(rs!=null&&rs.size()>0){
				Map rsItem=(Map)rs.get(0);
				// Copies the schedule status, the schedule and both dates of the newest feedback
				// with status 3, so the form starts from that progress.
				copyProperty(rsItem,"scheduleStatus",vo,"scheduleStatus");
				Timestamp temp=(Timestamp)getProperty("expecteEndDate", rsItem);
				setProperty(vo, "expecteEndDate", temp==null?null:new Date(temp.getTime()));
				temp=(Timestamp)getProperty("realEndDate", rsItem);
				setProperty(vo, "realEndDate", temp==null?null:new Date(temp.getTime()));
				copyProperty(rsItem,"schedule",vo,"schedule");
			}
		
			// Delay reasons are offered only when the plan system setting of the feedback's
			// company has writeDelayReason 1. That company is whatever the base create step
			// assigned.
			rs=getBfpDao().findBySQL("select top 1 FwriteDelayReason writeDelayReason from TPLANMANAGESYSTEMSET where fCompanyOid='"+vo.getCompany().getOid()+"'", true);
			if(rs!=null&&rs.size()>0){
				Map setting=(Map)rs.get(0);
				if("1".equals(setting.get("writeDelayReason")+"")){
					rs=getBfpDao().findBySQL("select foid oid,fname name from TDelayReason where fstatus=3", true);
					vo.setAddInfo("reasons", rs);
				}
				
			}	
			// Progress options are the literals of the enumeration type given here, excluding id
			// 4, with ids cast to int and ordered by id.
			rs=getBfpDao().findBySQL("select CAST(FID as int) oid,fname name from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='4C1103221239209203' and fid<>4 order by FID", true);
				vo.setAddInfo("progressStatus", rs);
		} catch (OgnlException e) {
			throw new BfpException(e);
		}
		
		map.remove("initData");
		return map;
	}

    /**
     * Creates a task division for a source task. taskSingleOid and classOid are both required, and
     * the source is loaded as classCode plus VO. The division is stamped with the current staff
     * and today. Receivers default to the source's responsible people and cc persons to its check
     * persons. The division type comes from the ProjectPlanTaskExecute activity when one is
     * configured.
     */
    private Map createTaskDivisionVO (Map initData) throws BfpException {
        Map rtnMap = super.createValueObject(
                "TaskDivision", initData);
        IBfpValueObject _t = (IBfpValueObject) rtnMap.get("valueObject");
        try {
            this.doJacksonFilter(Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO"), "oid,code,name");
            String taskSingleOid = (String) initData.get("taskSingleOid");
            String activity = (String) initData.get("activity");
           
            String classOid=(String) initData.get("classOid");
            if (StringUtils.isEmpty(taskSingleOid)||StringUtils.isEmpty(classOid)) {
                throw new BfpException("请指定来源任务(taskSingleOid)!");
            }
            String classCode = (String) initData.get("classCode");
            Ognl.setValue("divisionPerson", _t, getUser().getStaff());
            Ognl.setValue("divisionDate", _t, new java.sql.Date(System.currentTimeMillis()));
            
            IBfpValueObject  voTaskSingle=this.findByPrimaryKey(classCode + "VO", classOid);
            Ognl.setValue("taskSingleOid",_t,taskSingleOid);
            Ognl.setValue("srcMClass", _t, classCode);
            Ognl.setValue("classCode",_t,classCode);
            
            Ognl.setValue("srcData", _t, voTaskSingle);
            copyProperty(voTaskSingle, "company", _t, "company");
            copyProperty(voTaskSingle, "project", _t, "project");
            
            copyProperty(voTaskSingle, "responsePeople", _t, "receivePerson");
            
            Boolean master = (Boolean) getProperty("master", voTaskSingle);
            String code = (String) getProperty("code", voTaskSingle);
            String name = (String) getProperty("name", voTaskSingle);
            // srcVoucherID is M for a master task or S otherwise, followed by the code, a slash
            // and the name. A master task coded A1 and named X gives MA1/X, and a null master
            // counts as S.
            Ognl.setValue("srcVoucherID", _t, ((master!=null&&master)?"M":"S")+code+"/"+name);
            copyProperty(voTaskSingle, "oid", _t, "srcOid");
            Ognl.setValue("taskName", _t, name);
            //自动填写  接收人
            if (BeanUtils.getValue(voTaskSingle, "responsePeople")!=null) {
                // The receiver set is reused when present and created when missing. It is then
                // cleared and refilled with the source's responsible people, so only they remain.
                Set<StaffVO> staffs =null;
                staffs = (Set<StaffVO>)BeanUtils.getValue(voTaskSingle, "responsePeople") ;
                Set bookStaffs = (Set) BeanUtils.getValue(_t, "receivePerson");
                if (bookStaffs==null) {
                    bookStaffs = new HashSet<StaffVO>();
                    Ognl.setValue("receivePerson", _t, bookStaffs);
                }
                bookStaffs.clear();
                if (staffs!=null&&staffs.size()>0) {
                    for (StaffVO staff:staffs) {
                        bookStaffs.add(staff);
                    }
                    
                }
            }
            
            //自动填写  抄送人
            if (BeanUtils.getValue(voTaskSingle, "checkPerson")!=null) {
                Set<StaffVO> staff_CheckPersons =null;
                staff_CheckPersons = (Set<StaffVO>)BeanUtils.getValue(voTaskSingle, "checkPerson") ;
                Set ccStaffs = (Set) BeanUtils.getValue(_t, "ccPerson");
                if (ccStaffs==null) {
                    ccStaffs = new HashSet<StaffVO>();
                    Ognl.setValue("ccPerson", _t, ccStaffs);
                }
                ccStaffs.clear();
                if (staff_CheckPersons!=null&&staff_CheckPersons.size()>0) {
                    for (StaffVO staff:staff_CheckPersons) {
                        ccStaffs.add(staff);
                    }
                }
            }
            
            
            MActivity fromDo = getMActivity("ProjectPlanTaskExecute");
            if (fromDo !=null) {
                List<ServiceParam> spList = new ArrayList<ServiceParam>();
                ServiceParam sp = new ServiceParam(fromDo,MActivity.class); 
                spList.add(sp);
                IBfpValueObject voDivisionType = (IBfpValueObject) InvokeCtrlService("findDivisionTypeByMActivity",spList);
                if (voDivisionType != null) {
                    Ognl.setValue("divisionType", _t, voDivisionType);
                }
            }
        } catch (OgnlException e) {
            throw new BfpException(e);
        } catch (ClassNotFoundException e) {
            throw new BfpException(e);
        } 
        rtnMap.remove("initData");
        return rtnMap;
    }
    
    /**
     * Creates an image progress report, which must belong to an existing project. The project row
     * yields a ProjectVO with oid, code and name, and a CompanyVO that becomes the report's
     * company. Any failure, including the empty-project error, reaches the caller wrapped in a new
     * BfpException.
     */
    public Map createImageProgressEeportVO (Map initData) throws BfpException {
        Map rtnMap = super.createValueObject(
                "ImageProgressEeport", initData);
        IBfpValueObject _t = (IBfpValueObject) rtnMap.get("valueObject");
        try {
            String projectOid = (String) initData.get("project");
            boolean hasProject = false;
            if (!StringUtils.isEmpty(projectOid)) {
                String hql = "select ProjectVO.oid,ProjectVO.code,ProjectVO.name,ProjectVO.company.oid,ProjectVO.company.code,ProjectVO.company.name from ProjectVO ProjectVO where ProjectVO.oid=?";
                List rs = getBfpDao().findByHQL(hql, new Object[] {projectOid});
                if (rs!=null&&rs.size()>0) {
                    Object[] row = (Object[]) rs.get(0);
                    Object pro = Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO").newInstance();
                    Ognl.setValue("oid", pro, row[0]);
                    Ognl.setValue("code", pro, row[1]);
                    Ognl.setValue("name", pro, row[2]);
                    Ognl.setValue("project", _t, pro);
                    CompanyVO company = new CompanyVO();
                    company.setOid((String) row[3]);
                    company.setCode((String) row[4]);
                    company.setName((String) row[5]);
                    _t.setCompany(company);
                    hasProject = true;
                }
            }
            if (!hasProject) {
                throw new BfpException("项目不能为空！");
            }
            this.doJacksonFilter(Class.forName("org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO"), "oid", "code", "name");
            Ognl.setValue("reportPerson", _t, getUser().getStaff());
            Ognl.setValue("reportDate", _t, new java.sql.Date(System.currentTimeMillis()));
            return rtnMap;
        } catch (Exception e) {
            throw new BfpException(e);
        }
    }
    
    /**
     * After the base checks, applies class-specific rules before save, chosen by the object's
     * runtime class name. Feedback gets its status and completion rules, a task division gets its
     * defaults and name texts, and report lines get their image file data.
     */
    @Override
    protected void beforeSaveValueObject(IBfpValueObject bfpValueObject) throws BfpException {
        super.beforeSaveValueObject(bfpValueObject);
        try {
            if ("org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO"
                    .equals(((Object) bfpValueObject).getClass().getName())) {
                String taskSingleOid = (String) getProperty("taskSingleOid", bfpValueObject);
                // 同一任务只允许存在一张提交状态(fstatus=2)的反馈单
                String sql_ = "select  foid from tProjectPlanExecuteFeedBack where fstatus =2 and ftasksingleoid = '"
                        + String.valueOf(taskSingleOid).replace("'", "''") + "' ";
                // An object that already has an oid is excluded from the check, so saving the same
                // submitted feedback again passes.
                if (bfpValueObject.getOid()!=null&&!"".equals(bfpValueObject.getOid())) {
                    sql_ = sql_ + " and foid <> '" + bfpValueObject.getOid().replace("'", "''") + "' ";
                }
                List list_FeedBacks = getBfpDao().findBySQL(sql_);
                if (list_FeedBacks!=null&&!list_FeedBacks.isEmpty()&&list_FeedBacks.size()>0) {
                    throw new BfpException("该计划存在提交状态的反馈单，请核实！");
                }
                // feedBackDate is stamped before it is read back, so it can serve as the default
                // real end below.
                setProperty(bfpValueObject, "feedBackDate", new Timestamp(System.currentTimeMillis()));
                short scheduleStatus = (Short) getProperty("scheduleStatus", bfpValueObject);
                int schedule = (Integer) getProperty("schedule", bfpValueObject);
                Object feedBackDate = getProperty("feedBackDate", bfpValueObject);
                Date realEndDate = (Date) getProperty("realEndDate", bfpValueObject);
                // Status 3 requires a real start date and clears both end dates. When schedule is
                // also 100, the completion block below runs afterwards and overrides this.
                if (scheduleStatus==3) {
                    if (getProperty("realStartDate", bfpValueObject)==null) {
                        throw new BfpException("实际开始日期不能为空");
                    }
                    Ognl.setValue("realEndDate", bfpValueObject, null);
                    Ognl.setValue("scheduleStatus", bfpValueObject, 3);
                    Ognl.setValue("expecteEndDate", bfpValueObject, null);
                }
                // 已完成: 进度100%或完成类状态
                if (schedule==100||scheduleStatus==1||scheduleStatus==5||scheduleStatus==7) {
                    // realEndDate holds the value read before any change. A feedback saved without
                    // a real end gets feedBackDate as its real end, skips the day comparison and
                    // keeps status 1.
                    Ognl.setValue("realEndDate", bfpValueObject, realEndDate==null?feedBackDate:realEndDate);
                    Ognl.setValue("scheduleStatus", bfpValueObject, 1);
                    Ognl.setValue("expecteEndDate", bfpValueObject, null);
                    Ognl.setValue("schedule", bfpValueObject, 100);
                    String classCode = (String) getProperty("classCode", bfpValueObject);
                    String classOid = (String) getProperty("classOid", bfpValueObject);
                    // The source plan is loaded from classCode plus VO and classOid so that its
                    // plan end can be read.
                    IBfpValueObject voTaskSingle = this.findByPrimaryKey(classCode + "VO", classOid);
                    Date planEndDate = (Date) getProperty("planEndDate", voTaskSingle);
                    if (planEndDate!=null&&realEndDate!=null) {
                        // 按日比较实际完成日期与计划完成日期: 5=延期完成, 7=提前完成, 1=按期完成
                        Calendar rc = Calendar.getInstance();
                        // Both dates are cut to midnight so only the day counts. A real end in the
                        // evening of the plan end day still compares as equal.
                        rc.setTime(realEndDate);
                        rc.set(Calendar.HOUR_OF_DAY, 0);
                        rc.set(Calendar.MINUTE, 0);
                        rc.set(Calendar.SECOND, 0);
                        rc.set(Calendar.MILLISECOND, 0);
                        Calendar pc = Calendar.getInstance();
                        pc.setTime(planEndDate);
                        pc.set(Calendar.HOUR_OF_DAY, 0);
                        pc.set(Calendar.MINUTE, 0);
                        pc.set(Calendar.SECOND, 0);
                        pc.set(Calendar.MILLISECOND, 0);
                        if (rc.getTime().getTime()>pc.getTime().getTime()) {
                            Ognl.setValue("scheduleStatus", bfpValueObject, 5);
                        } else if (rc.getTime().getTime()<pc.getTime().getTime()) {
                            Ognl.setValue("scheduleStatus", bfpValueObject, 7);
                        } else {
                            Ognl.setValue("scheduleStatus", bfpValueObject, 1);
                        }
                    }
                }
            } else if ("org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO"
                    .equals(((Object) bfpValueObject).getClass().getName())) {
                // The source class and oid are refreshed from srcData when it is present.
                IBfpValueObject obj = (IBfpValueObject) getProperty("srcData", bfpValueObject);
                // 要求回复时间: 一天后
                Ognl.setValue("requirementReplyTime", bfpValueObject, new Date(System.currentTimeMillis() + 86400000L));
                if (obj!=null) {
                    Ognl.setValue("srcMClass", bfpValueObject, obj.getMClassCode());
                    Ognl.setValue("srcOid", bfpValueObject, obj.getOid());
                }
                // ccPersonName lists each cc person as name[position], comma-separated. A list
                // printing as "[A[P], B[Q]]" loses its outer brackets and becomes "A[P], B[Q]".
                // When positions cannot be read from the objects, the names are fetched by HQL for
                // all the oids.
                Collection ccPerson = (Collection) getProperty("ccPerson", bfpValueObject);
                String ccPersonName = null;
                if (ccPerson!=null) {
                    List oids = CollectionUtils.fetchValues(ccPerson, "oid");
                    List names = CollectionUtils.fetchValues(ccPerson, "firmPosition.name");
                    if (names==null) {
                        Iterator it = ccPerson.iterator();
                        while (it.hasNext()) {
                            StaffVO staff = (StaffVO) it.next();
                            String hql = "select staff.name+'['+staff.firmPosition.name+']' from StaffVO staff where staff.oid in (:alist)";
                            List rs = getBfpDao().findByHQL(hql, new Object[] {new KeyValue("alist", oids)});
                            if (rs!=null) {
                                ccPersonName = rs.toString();
                                ccPersonName = ccPersonName.substring(1, ccPersonName.length() - 1);
                            }
                        }
                    } else {
                        List rs = CollectionUtils.fetchValues(ccPerson, "name+'['+firmPosition.name+']'");
                        if (rs!=null) {
                            ccPersonName = rs.toString();
                            ccPersonName = ccPersonName.substring(1, ccPersonName.length() - 1);
                        }
                    }
                }
                Ognl.setValue("ccPersonName", bfpValueObject, ccPersonName);
                Collection receivePerson = (Collection) getProperty("receivePerson", bfpValueObject);
                if (receivePerson!=null) {
                    // receivePersonName is built the same way, but only when receivePerson exists.
                    // ccPersonName, by contrast, is always written, and is null when there are no
                    // cc persons.
                    String receivePersonName = "";
                    List oids = CollectionUtils.fetchValues(receivePerson, "oid");
                    List names = CollectionUtils.fetchValues(receivePerson, "firmPosition.name");
                    if (names==null) {
                        Iterator it = receivePerson.iterator();
                        while (it.hasNext()) {
                            StaffVO staff = (StaffVO) it.next();
                            String hql = "select staff.name+'['+staff.firmPosition.name+']' from StaffVO staff where staff.oid in (:alist)";
                            List rs = getBfpDao().findByHQL(hql, new Object[] {new KeyValue("alist", oids)});
                            if (rs!=null) {
                                receivePersonName = rs.toString();
                                receivePersonName = receivePersonName.substring(1, receivePersonName.length() - 1);
                            }
                        }
                    } else {
                        List rs = CollectionUtils.fetchValues(receivePerson, "name+'['+firmPosition.name+']'");
                        if (rs!=null) {
                            receivePersonName = rs.toString();
                            receivePersonName = receivePersonName.substring(1, receivePersonName.length() - 1);
                        }
                    }
                    Ognl.setValue("receivePersonName", bfpValueObject, receivePersonName);
                }
            } else if ("org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportVO"
                    .equals(((Object) bfpValueObject).getClass().getName())) {
                IHdVO hdVO = (IHdVO) bfpValueObject;
                if (hdVO.getLine("imageProgressEeportLine")!=null) {
                    // index starts at the line count, so uploaded lines still at index 0 are
                    // numbered after the existing lines. With three lines, the first unindexed one
                    // gets 3 and the next gets 4.
                    int index = hdVO.getLine("imageProgressEeportLine").size();
                    Iterator<IDetailValueObject> it = hdVO.getLine("imageProgressEeportLine").iterator();
                    while (it.hasNext()) {
                        IDetailValueObject line = it.next();
                        String uploadKey = line.getAddInfo("uploadKey")==null?""
                                : (String) line.getAddInfo("uploadKey");
                        if (!StringUtils.isEmpty(uploadKey)) {
                            // 将已上传图片的文件信息写入明细行
                            FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
                            if (beanStatus!=null) {
                                // The stored path is made relative, and the name, extension and
                                // size come from the upload status. parent links the line back to
                                // the report.
                                String path = beanStatus.getPath();
                                path = FileUploadStatus.getRelativePath(path, null);
                                Ognl.setValue("imgFullName", line, path);
                                Ognl.setValue("imgName", line, beanStatus.getName());
                                Ognl.setValue("imgExt", line, FileUtils.getExtension(beanStatus.getName()));
                                Ognl.setValue("imgSize", line, BigDecimal.valueOf(beanStatus.getSize()));
                                if (line.getIndex()==0) {
                                    line.setIndex(index++);
                                }
                                Ognl.setValue("parent", line, hdVO);
                            }
                        }
                    }
                }
            }
        } catch (OgnlException e) {
            throw new BfpException(e);
        }
    }
    
    /**
     * Groups task book counts by project. With no project list, it uses a group for tasks without
     * a project plus every project the staff is authorised for in the given company; otherwise it
     * uses the listed oids. Groups with zero tasks are left out. conds is modified: planMode
     * defaults to default, and project is overwritten for each group.
     */
    public List findProjectPlanGroup(Map conds) throws BfpException {
        List result = new ArrayList();
        String comOid = (String) conds.get("company");
        String projects = (String) conds.get("project");
        String planMode = (String) conds.get("planMode");
        if (StringUtils.isEmpty(planMode)) {
            conds.put("planMode", "default");
        }
        List<String> proOids = new ArrayList<String>();
        if (StringUtils.isEmpty(projects)) {
            // 空项目 + 当前用户在该公司下有权限的项目
            proOids.add("");
            List<BfpValueObject> pros = getPermissionDomain().getProjectAuthorizeByStaff(getUser().getStaff());
            for (BfpValueObject p:pros) {
                if (comOid.equals(p.getCompany().getOid())) {
                    proOids.add(p.getOid());
                }
            }
        } else {
            Collections.addAll(proOids, projects.split(","));
        }
        String sql = null;
        List ls = null;
        for (String oid:proOids) {
            if (StringUtils.isEmpty(oid)) {
                Map m = new HashMap();
                m.put("oid", "");
                m.put("name", "其他(项目为空)");
                // An empty project string makes setCustomParams restrict the count to task books
                // with no project.
                conds.put("project", "");
                int count = super.findDataListCountsByCond("projectPlanTaskBookQueryScheme", conds);
                m.put("count", count);
                if (count>0) {
                    result.add(m);
                }
                continue;
            }
            // A project oid that matches no row is skipped and produces no group.
            sql = "select foid as oid,fname as name from tproject where foid='" + oid.replace("'", "''") + "'";
            ls = getBfpDao().findBySQL(sql, true);
            if (ls!=null&&ls.size()>0) {
                Map m = (Map) ls.get(0);
                conds.put("project", oid);
                int count = super.findDataListCountsByCond("projectPlanTaskBookQueryScheme", conds);
                m.put("count", count);
                if (count>0) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /**
     * Builds paged query results for several named schemes, such as feedback, task division and
     * attachment lists, and decorates each row with related comments, staff names and status text.
     */
    public Map findListBySQLCond(String schemeCode, int currentPage, int pageSize, Map conds) throws BfpException {
        // Each scheme sets sql and a matching from clause. The count query later reuses from, so
        // both must cover the same rows. An unknown scheme leaves sql null and returns an error
        // map instead of data.
        Map result = new HashMap();
        String sql = null;
        String from = null;
        String orderby = "";

        if ("FeedBack".equals(schemeCode)) {
            String oid = (String) conds.get("oid");
            sql = "SELECT feedBack.foid oid, staff.toid staff$$oid,staff.fpicture as staff$$picture,staff.tname staff$$name,feedBack.FSCHEDULE schedule,feedback.FSCHEDULESTATUS scheduleStatus,(SELECT top(1) fname from TMENUMERATIONLITERAL where fMENUMERATIONTYPE='4C1103221239209203' and fid=feedback.FSCHEDULESTATUS) status,feedBack.fremark remark,CONVERT(varchar(100), feedBack.fcreateTime, 20) date,CONVERT(varchar(100), feedBack.fcreateTime, 23) createTime,CONVERT(varchar(100), feedBack.fexpecteEndDate, 23) expecteEndDate,CONVERT(varchar(100), feedBack.frealEndDate, 23) realEndDate ";
            // Without oid, every feedback of the task except those with status 7 is listed. With
            // oid, only that one feedback is read.
            if (StringUtils.isEmpty(oid)) {
                from = new StringBuilder(" FROM TPROJECTPLANEXECUTEFEEDBACK feedBack LEFT JOIN TSYSCORESTAFF staff on staff.toid =feedBack.FGESTOR  where feedBack.FTASKSINGLEOID='")
                        .append(escapeSql(conds.get("taskSingleOid"))).append("' and feedBack.fstatus<>7 ").toString();
            } else {
                from = new StringBuilder(" FROM TPROJECTPLANEXECUTEFEEDBACK feedBack LEFT JOIN TSYSCORESTAFF staff on staff.toid =feedBack.FGESTOR  where feedBack.foid='")
                        .append(escapeSql(oid)).append("' ").toString();
            }
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";

        } else if ("PlanFeedBackList".equals(schemeCode)) {
            // The company condition is always present, and every other filter is added only when
            // it is non-empty. List filters go through sqlInList, so "a,b" becomes 'a','b'.
            String where = new StringBuilder(" and f.fcompanyOid='").append(escapeSql(conds.get("company"))).append("' ").toString();
            String project = (String) conds.get("project");
            String responseDepartment = (String) conds.get("responseDepartment");
            String planTypeNew = (String) conds.get("planTypeNew");
            String controlLevel = (String) conds.get("controlLevel");
            String progressStatus = (String) conds.get("progressStatus");
            String name = (String) conds.get("name");
            String feedbackDate_LTE = (String) conds.get("feedbackDate_LTE");
            String feedbackDate_GTE = (String) conds.get("feedbackDate_GTE");
            String status = (String) conds.get("status");
            if (!StringUtils.isEmpty(project)) {
                where = new StringBuilder().append(where).append(" and f.fproject in (").append(sqlInList(project)).append(")").toString();
            }
            if (!StringUtils.isEmpty(responseDepartment)) {
                where = new StringBuilder().append(where).append(" and f.fresponseDepartment in (").append(sqlInList(responseDepartment)).append(")").toString();
            }
            if (!StringUtils.isEmpty(planTypeNew)) {
                where = new StringBuilder().append(where).append(" and f.fplanType in (").append(sqlInList(planTypeNew)).append(")").toString();
            }
            if (!StringUtils.isEmpty(controlLevel)) {
                where = new StringBuilder().append(where).append(" and f.fcontrolLevel in (").append(sqlInList(controlLevel)).append(")").toString();
            }
            if (!StringUtils.isEmpty(progressStatus)) {
                where = new StringBuilder().append(where).append(" and f.fprogressStatus in (").append(sqlInList(progressStatus)).append(")").toString();
            }
            if (!StringUtils.isEmpty(status)) {
                where = new StringBuilder().append(where).append(" and f.fstatus in (").append(sqlInList(status)).append(")").toString();
            }
            if (!StringUtils.isEmpty(name)) {
                where = new StringBuilder().append(where).append(" and f.ftaskName like '%").append(escapeSql(name)).append("%'").toString();
            }
            // Date bounds get times appended so the whole day counts: an LTE date ends at
            // 23:59:59, and a GTE date starts at 00:00:00.
            if (!StringUtils.isEmpty(feedbackDate_LTE)) {
                where = new StringBuilder().append(where).append(" and f.ffeedbackDate <='").append(escapeSql(feedbackDate_LTE)).append(" 23:59:59'").toString();
            }
            if (!StringUtils.isEmpty(feedbackDate_GTE)) {
                where = new StringBuilder().append(where).append(" and f.ffeedbackDate >='").append(escapeSql(feedbackDate_GTE)).append(" 00:00:00'").toString();
            }

            // The common query permission for the feedback class under this node code is appended
            // inside an or-group with "created by me" and "handled by me". Only feedback without a
            // source voucher is listed.
            String commonPerssion = QueryHelper.instance(getLoginNo()).getCommonQuery(getMClass("ProjectPlanExecuteFeedBack"),
                    "751406191353259404",
                    null);
            sql = "select f.foid oid,f.fstatus status,com.fname company,pro.fname project,depart.fname responseDepartment,f.ftaskName taskName,f.fplanType planTypeNew,f.fcontrolLevel controlLevel,f.fscheduleStatus progressStatus,f.fschedule schedule,f.frealStartDate realBeginDate,f.frealEndDate realEndDate,f.fexpecteEndDate expecteEndDate,f.ffeedBackDate feedBackDate,s.tname gestor,f.fremark remark,f.fdelayReason delayReason,f.fremedialMeasure remedialMeasure ";
            from = new StringBuilder("from TPROJECTPLANEXECUTEFEEDBACK f left join TORGUNIT com on f.fcompanyOid=com.foid left join TORGUNIT depart on f.fresponseDepartment=depart.foid left join TProject pro on f.fproject=pro.foid LEFT JOIN TSYSCORESTAFF s on f.fgestor=s.toid left join Tuser _c on f.fcreator=_c.foid LEFT JOIN TSYSCORESTAFF _c_staff on _c.fstaff=_c_staff.toid LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_tfp_department.foid=_c_staff_tfp.FpartTimeDepartment LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader where 1=1 and f.fsrcVoucherId is null ")
                    .append(where)
                    .append(" and (f.fcreator='").append(getUser().getOid()).append("' or f.fgestor='")
                    .append(getUser().getStaff() == null ? "" : getUser().getStaff().getOid()).append("' ").append(commonPerssion).append(")").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = " feedBackDate desc";
        } else if ("TaskDivision".equals(schemeCode)) {
            sql = "SELECT taskDivision.foid oid,CONVERT(varchar(100), taskDivision.fcreateTime, 20) date,staff.fpicture as staff$$picture,staff.tname staff$$name ,staff.toid staff$$oid,fremark remark ";
            from = new StringBuilder(" from TTASKDIVISION taskDivision LEFT JOIN TSYSCORESTAFF staff on staff.toid=taskDivision.FDIVISIONPERSON  where taskDivision.FTASKSINGLEOID='").append(escapeSql(conds.get("taskSingleOid"))).append("' ").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";
        } else if ("FeedBackRemark".equals(schemeCode)) {
            String feedbackOid = new StringBuilder().append(conds.get("feedbackOid")).toString();
            sql = "SELECT rv.foid oid,CONVERT(varchar(100), rv.fcommentdate, 20) date,staff.fpicture as staff$$picture,staff.tname staff$$name ,staff.toid staff$$oid,rv.fcommentremark remark ";
            from = new StringBuilder(" from TREVIEW rv LEFT JOIN TSYSCORESTAFF staff on staff.toid=rv.fcommentpeople where rv.fprojectfeedbackoid='").append(escapeSql(feedbackOid)).append("' and rv.fstatus<>7 ").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date ASC";
        } else if ("FeedBackComment".equals(schemeCode)) {
            // Status 1 lists feedback in status 3 that the current staff is asked to comment on
            // and has not yet reviewed, with a readed count from the already-read relation. Any
            // other status lists the reviews that staff member wrote.
            String status = new StringBuilder().append(conds.get("status")).toString();
            sql = "SELECT feedback.fclassOid oid, feedback.foid feedBackOid,feedback.ftaskSingleOid taskSingleOid, feedback.fclassOid classOid,feedback.fclassCode classCode,feedback.fremark finallyRemark,CONVERT(varchar(100), feedback.fcreatetime, 20) receiveDate,ISNULL(pdepart.fname,mdepart.fname) responseDepart,stf.tname feedBackPeople ";
            if ("1".equals(status)) {
                sql = new StringBuilder().append(sql).append(",(select count(*) from TProjectPlanExecuteFeedBackAlreadyPersonRel reader  where reader.fProjectPlanExecuteFeedBackOid=feedback.foid and reader.fStaffOid='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("') readed ").toString();
                from = new StringBuilder(" from TPROJECTPLANEXECUTEFEEDBACK feedback LEFT JOIN TProjectPlanLine ppl on ppl.foid=feedback.fclassOid LEFT JOIN TMonthPlanAdjustLine mpal on mpal.foid=feedback.fclassOid LEFT JOIN TOrgUnit pdepart on pdepart.foid=ppl.fresponseDepart LEFT JOIN TOrgUnit mdepart on mdepart.foid=mpal.fresponseDepart LEFT JOIN TSYSCORESTAFF stf on stf.toid=feedback.FGESTOR WHERE feedback.foid in(SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCommentPeopleRel where fstaffoid ='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                        .append("') ").append("and feedback.fstatus=3 and feedback.foid not in (SELECT fprojectfeedbackoid from TREVIEW where fstatus<>7 and fcommentpeople='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("')").toString();
                orderby = "readed ASC,receiveDate DESC";
            } else {
                sql = new StringBuilder().append(sql).append(",review.foid commentOid,review.fcommentRemark commentRemark,review.fcommentDate commentDate ").toString();
                from = new StringBuilder(" FROM TREVIEW review LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=review.fprojectfeedbackoid LEFT JOIN TProjectPlanLine ppl on ppl.foid=feedback.fclassOid LEFT JOIN TMonthPlanAdjustLine mpal on mpal.foid=feedback.fclassOid LEFT JOIN TOrgUnit pdepart on pdepart.foid=ppl.fresponseDepart LEFT JOIN TOrgUnit mdepart on mdepart.foid=mpal.fresponseDepart LEFT JOIN TSYSCORESTAFF stf on stf.toid=feedback.FGESTOR WHERE review.fstatus<>7 and review.fcommentpeople='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("'").toString();
                orderby = "commentDate DESC";
            }
            sql = new StringBuilder().append(sql).append(from).toString();
        } else if ("ProjectDailyPaper".equals(schemeCode)) {
            // Daily paper attachments are those whose work item has the node code given here, with
            // no other filter applied.
            sql = "SELECT atta.FFILENAME fileName,w.fcreatetime date,ffullname path ,stf.TNAME creator ";
            from = " from TATTACHMENT atta LEFT JOIN TWorkItem w on w.foid=atta.FVOUCHEROID LEFT JOIN TSYSCORESTAFF stf ON stf.TOID=w.fGestor where w.fnodecode='BFPID000000LRD004I'";
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";
        } else if ("Attachment".equals(schemeCode)) {
            String oid = (String) conds.get("oid");
            sql = "SELECT atta.FFILENAME fileName,atta.fcreatetime date,ffullname path ,stf.TNAME creator ";
            from = new StringBuilder(" from TATTACHMENT atta left join tuser u on u.foid=atta.fcreator LEFT JOIN TSYSCORESTAFF stf ON stf.TOID=u.fstaff where atta.fvoucherOid='")
                    .append(escapeSql(oid)).append("'").toString();
            sql = new StringBuilder().append(sql).append(from).toString();
            orderby = "date DESC";
        } else if ("TaskDivisionListQuery".equals(schemeCode)) {
            // divisionStatus 1 lists divisions where the current staff is a receiver or appears in
            // TTaskDivision_Staff, with a readed count. Other values list divisions that staff
            // member made. keyword matches the task name or the divider's name.
            String status = new StringBuilder().append(conds.get("divisionStatus")).toString();
            String keyword = (String) conds.get("keyword");
            String kwWhere = "";
            if (!StringUtils.isEmpty(keyword)) {
                kwWhere = new StringBuilder(" and (taskDivision.ftaskName like '%").append(escapeSql(keyword))
                        .append("%' or stf.tname like '%").append(escapeSql(keyword))
                        .append("%') ").toString();
            }

            sql = "SELECT taskDivision.fsrcOid oid,taskDivision.foid taskDivisionOid,taskDivision.ftaskName name,taskDivision.ftaskSingleOid taskSingleOid,taskDivision.fsrcMClass classCode,stf.TNAME divisionPerson,CONVERT(varchar(100), taskDivision.FDIVISIONDATE, 23) date,taskDivision.fremark finallyRemark ";
            if ("1".equals(status)) {
                sql = new StringBuilder().append(sql).append(" ,CONVERT(varchar(100),taskDivision.fcreatetime , 20) createTime,(select count(*) from TTASKDIVISIONAlreadyPersonRel reader  where reader.fTaskDivisionOid=taskDivision.foid and reader.fStaffOid='").append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("') readed ").toString();
                from = new StringBuilder(" from TTASKDIVISION taskDivision LEFT JOIN TSYSCORESTAFF stf on stf.toid=taskDivision.fdivisionPerson where (taskDivision.foid IN(SELECT ftaskdivisionid from TTaskDivision_receivePerson where fstaff='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                        .append("') ").append("OR taskDivision.foid IN(SELECT ftaskdivisionid from TTaskDivision_Staff where fstaff='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("'))")
                        .append(kwWhere)
                        .toString();
                sql = new StringBuilder().append(sql).append(from).toString();
                orderby = "readed ASC,createTime DESC";
            } else {
                from = new StringBuilder(" from TTASKDIVISION taskDivision LEFT JOIN TSYSCORESTAFF stf on stf.toid=taskDivision.fdivisionPerson where taskDivision.fdivisionPerson='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid()).append("' ")
                        .append(kwWhere)
                        .toString();
                sql = new StringBuilder().append(sql).append(from).toString();
                orderby = " date DESC ";
            }
        }
        if (sql == null) {
            result.put("code", "error");
            result.put("message", "请求格式不正确！");
            return result;
        }
        List dataList = getBfpDao().findBySQLPage(sql, orderby, pageSize, currentPage);
        // Each feedback row is decorated with its comments, a tag naming its commenters, its
        // attachments from the Attachment scheme (first page of 100), and dateInfo from the real
        // or expected end.
        if ("FeedBack".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                sql = new StringBuilder("SELECT rv.foid oid,CONVERT(varchar(100), rv.fcommentdate, 20) date,staff.fpicture as staff$$picture,staff.tname staff$$name ,staff.toid staff$$oid,rv.fcommentremark remark from TREVIEW rv LEFT JOIN TSYSCORESTAFF staff on staff.toid=rv.fcommentpeople where rv.fprojectfeedbackoid='").append(escapeSql(m.get("oid"))).append("' and rv.fstatus<>7 ").toString();
                List comments = getBfpDao().findBySQL(sql, true);
                m.put("comments", comments);
                sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT top(5) S.TNAME NAME FROM TREVIEW P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.fcommentPeople WHERE P.fstatus<>7 and P.fprojectfeedbackoid='").append(escapeSql(m.get("oid"))).append("' GROUP BY s.tname ) TB SELECT @STR AS commentPeople ").toString();
                List rps = getBfpDao().findBySQL(sql, true);
                // commentsTag reads like "A,B  等共3条评论". The names come from the grouped query,
                // capped at five, and the number is the size of the full comment list.
                m.put("commentsTag", comments != null && comments.size() > 0 ? ((Map) rps.get(0)).get("commentPeople") + "  等共" + comments.size() + "条评论" : "");
                Map attaCond = new HashMap();
                attaCond.put("oid", m.get("oid"));
                m.put("attachments", findListBySQLCond("Attachment", 1, 100, attaCond).get("dataList"));
                String ss = new StringBuilder().append(getProperty("scheduleStatus", m)).toString();
                if ("1".equals(ss)) {
                    String date = (String) getProperty("realEndDate", m);
                    ss = new StringBuilder("\t\t实际完成:\t").append(date == null ? "" : date).toString();
                } else if ("2".equals(ss)) {
                    String date = (String) getProperty("expecteEndDate", m);
                    ss = new StringBuilder("\t\t预计完成:\t").append(date == null ? "" : date).toString();
                } else {
                    ss = "";
                }
                m.remove("createTime");
                m.put("dateInfo", ss);
            }
        } else if ("FeedBackComment".equals(schemeCode) || "TaskDivisionListQuery".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                // readed becomes a boolean that is true for any positive count; rows without the
                // column get false.
                m.put("readed", m.get("readed") != null
                        && Integer.valueOf(new StringBuilder().append(m.get("readed")).toString()) > 0);
                // The plan line is looked up by taskSingleOid, first among month plan lines and
                // then among project plan lines, newest first. Rows with neither are removed from
                // the page, so a page can hold fewer rows than pageSize.
                sql = new StringBuilder("select top(1) line.foid oid,line.FSTANDARD standard,(select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=line.FcontrolLevel) controlLevel,p.fname project,CONVERT(varchar(100), line.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), line.fplanEndDate, 23) planEndDate,line.fname name,resD.fname responseDepart  from tMonthPlanAdjustline line left join tproject p on p.foid=line.fproject LEFT JOIN TORGUNIT resD on resD.foid =line.fresponseDepart where line.ftasksingleOid='").append(escapeSql(m.get("taskSingleOid"))).append("' order by line.fcreatetime desc ").toString();
                List rps = getBfpDao().findBySQL(sql, true);
                String tableName = "月度计划";
                String oid = "";
                Map item = null;
                if (rps != null && rps.size() > 0) {
                    item = (Map) rps.get(0);
                } else {
                    tableName = "项目计划";
                    sql = new StringBuilder("select top(1) line.foid oid,line.FSTANDARD standard,p.fname project,CONVERT(varchar(100), line.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), line.fplanEndDate, 23) planEndDate,line.fname name,resD.fname responseDepart  from TPROJECTPLANLine line left join tproject p on p.foid=line.fproject LEFT JOIN TORGUNIT resD on resD.foid =line.fresponseDepart where ftasksingleOid='").append(escapeSql(m.get("taskSingleOid"))).append("' order by line.fcreatetime desc ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    if (rps == null || rps.size() == 0) {
                        it.remove();
                        continue;
                    }
                    item = (Map) rps.get(0);
                }
                oid = (String) item.get("oid");
                m.put("planOid", oid);
                m.put("name", item.get("name"));
                m.put("planEndDate", item.get("planEndDate"));
                m.put("planBeginDate", item.get("planBeginDate"));
                m.put("standard", item.get("standard"));

                m.put("project", item.get("project"));
                m.put("responseDepart", item.get("responseDepart"));
                sql = new StringBuilder("SELECT count(*) count from (SELECT * from TMonthPlanAdjustLinePeopleRel UNION SELECT * from TMonthPlanAdjustLineCheckPersonRel) tb where fMonthPlanAdjustLineoid='").append(escapeSql(m.get("MonthPlanAdjustLineOid"))).append("' ")
                        .append("and fstaffoid='")
                        .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                        .append("'").toString();
                if ("项目计划".equals(tableName)) {
                    sql = new StringBuilder("SELECT count(*) count from (SELECT * from TProjectPlanLinedutyPersonRel UNION SELECT * from TProjectPlanLineCheckPersonRel) tb where fProjectPlanLineoid='").append(escapeSql(m.get("MonthPlanAdjustLineOid"))).append("' ")
                            .append("and fstaffoid='")
                            .append(getUser().getStaff() != null ? getUser().getStaff().getOid() : getUser().getOid())
                            .append("'").toString();
                }
                List ls = getBfpDao().findBySQL(sql, true);
                Map cm = (Map) ls.get(0);
                int count = Integer.valueOf(new StringBuilder().append(cm.get("count")).toString());
                String tag = count > 0 ? "反馈" : "督办";
                m.put("oprTag", tag);

                if ("月度计划".equals(tableName)) {
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLinePeopleRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS responsePeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TMonthPlanAdjustLineCheckPersonRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FMonthPlanAdjustLINEOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS checkPeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.FNAME NAME FROM TDeptAdjustPlanLineDeptRel P LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPARTMENTOID WHERE P.fAdjustPlanEditLineOid='").append(escapeSql(oid)).append("') TB SELECT @STR AS coorDepart ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
                } else {
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TProjectPlanLinedutyPersonRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS responsePeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("responsePeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("responsePeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.TNAME NAME FROM TProjectPlanLineCheckPersonRel P LEFT JOIN TSYSCORESTAFF S ON S.TOID=P.FSTAFFOID WHERE P.FProjectPlanLineOID='").append(escapeSql(oid)).append("') TB SELECT @STR AS checkPeople ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("checkPeople", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("checkPeople") : "");
                    sql = new StringBuilder("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT S.FNAME NAME FROM TPROJECTPLANLine_DEPART P LEFT JOIN TORGUNIT S ON S.FOID=P.FDEPART WHERE P.FProjectPlanLine='").append(escapeSql(oid)).append("') TB SELECT @STR AS coorDepart ").toString();
                    rps = getBfpDao().findBySQL(sql, true);
                    m.put("coorDepart", rps != null && rps.size() > 0 ? ((Map) rps.get(0)).get("coorDepart") : "");
                }
                m.put("follow", "1".equals(new StringBuilder().append(m.get("follow")).toString()));
                m.put("responsePeople", m.get("responsePeople") == null ? "" : m.get("responsePeople"));
                m.put("checkPeople", m.get("checkPeople") == null ? "" : m.get("checkPeople"));
                m.put("coorDepart", m.get("coorDepart") == null ? "" : m.get("coorDepart"));
                Map planStatusColors = (Map) WebServiceContext.instance().get("planStatusColors");
                if (planStatusColors == null) {
                    Map uiConfig = Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
                    planStatusColors = (Map) uiConfig.get("planStatusColors");
                    WebServiceContext.instance().put("planStatusColors", planStatusColors);
                }
                String color = (String) planStatusColors.get(new StringBuilder().append(m.get("planStatus")).toString());
                m.put("planStatusColor", color == null ? "#000000" : color);

                sql = new StringBuilder("select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback where feedback.ftasksingleoid='").append(escapeSql(m.get("taskSingleOid"))).append("'").toString();
                List res = getBfpDao().findBySQL(sql, true);
                m.put("feedbackNum", getProperty("count", res.get(0)));

                sql = new StringBuilder("SELECT count(*) count from TREVIEW comment LEFT JOIN TPROJECTPLANEXECUTEFEEDBACK feedback on feedback.foid=comment.fPROJECTFEEDBACKoid where feedback.ftasksingleoid='").append(escapeSql(m.get("taskSingleOid"))).append("' and comment.fstatus<>7 ").toString();
                res = getBfpDao().findBySQL(sql, true);
                m.put("commentNum", getProperty("count", res.get(0)));

                sql = new StringBuilder("select top(1) FSCHEDULESTATUS scheduleStatus,FSCHEDULE schedule,FEXPECTEENDDATE expecteEndDate,frealEndDate realEndDate from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid='").append(escapeSql(getProperty("taskSingleOid", m))).append("' and fstatus=3  order by fcreatetime desc ").toString();
                List rs = getBfpDao().findBySQL(sql, true);
                String ss = "暂无进度信息";
                if (rs != null && rs.size() > 0) {
                    Map rsItem = (Map) rs.get(0);
                    ss = new StringBuilder().append(getProperty("scheduleStatus", rsItem)).toString();
                    if ("1".equals(ss)) {
                        Timestamp temp = (Timestamp) getProperty("realEndDate", rsItem);
                        String date = temp == null ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(temp.getTime()));
                        m.put("realEndDate", date);
                        ss = new StringBuilder("已完成\t\t").append(getProperty("schedule", rsItem)).append("%\t\t").append("实际完成:\t").append(date).toString();
                    } else if ("2".equals(ss)) {
                        Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
                        String date = temp == null ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(temp.getTime()));
                        m.put("expecteEndDate", date);
                        ss = new StringBuilder("预计延期\t\t").append(getProperty("schedule", rsItem)).append("%\t\t").append("预计完成:\t").append(date).toString();
                    } else {
                        Timestamp temp = (Timestamp) getProperty("expecteEndDate", rsItem);
                        String date = temp == null ? "" : (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(temp.getTime()));
                        m.put("expecteEndDate", date);
                        ss = new StringBuilder("正常进行\t\t").append(getProperty("schedule", rsItem)).append("%\t\t").append(StringUtils.isEmpty(date) ? "" : new StringBuilder("预计完成:\t").append(date).toString()).toString();
                    }
                }
                m.put("feedbackInfo", ss);

                String exd = (String) getProperty("expecteEndDate", m);
                String rsd = (String) getProperty("realEndDate", m);
                String dateInfo = new StringBuilder("计划开始:\t").append(getProperty("planBeginDate", m)).append("\t\t计划完成:\t").append(getProperty("planEndDate", m)).toString();
                m.put("dateInfo", dateInfo);
            }
        } else if ("ProjectDailyPaper".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                // Stored full paths are made relative, and realName repeats fileName for the
                // client.
                m.put("path", FileUploadStatus.getRelativePath(new StringBuilder().append(m.get("path")).toString(), null));
                m.put("realName", m.get("fileName"));
            }
        } else if ("Attachment".equals(schemeCode)) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                m.put("path", FileUploadStatus.getRelativePath(new StringBuilder().append(m.get("path")).toString(), null));
                //更新path 为相对地址
                m.put("path", FileUploadStatus.getRelativePath(new StringBuilder().append(m.get("path")).toString(), null));
                m.put("realName", m.get("fileName"));
            }
        }
        // The count uses the same from clause. For FeedBackComment and TaskDivisionListQuery it
        // counts rows before the in-memory removals above.
        Page page = getPage(new StringBuilder("select count(*) as count ").append(from).toString(), currentPage, pageSize);
        result.put("dataList", dataList);
        result.put("page", page);
        return result;
    }

    /**
     * Turns any value into text and doubles single quotes. null becomes the text "null", so a
     * missing condition is compared with 'null' rather than dropped.
     */
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Splits on commas, keeping empty items, and quotes each one. "a,,b" gives 'a','','b', and an
     * empty string gives ''.
     */
    private static String sqlInList(String values) {
        String[] items = values.split(",", -1);
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                list.append(',');
            }
            list.append('\'').append(escapeSql(items[i])).append('\'');
        }
        return list.toString();
    }
	
    /**
     * Handles review writes for feedback. oprStatus 3 deletes a review by oid; otherwise a new
     * review is inserted for the current staff and a push message is sent. Errors are printed and
     * reported as success false with 操作失败!. A schemeCode other than FeedBackRemark does nothing
     * and reports success.
     */
    public Map saveBySQL(String schemeCode, Map conds) throws BfpException{
        Map result = new HashMap();
        result.put("success", false);
        result.put("msg", "编码存在问题,请检查数据编码!");
        try {
            if ("FeedBackRemark".equals(schemeCode)) {//反馈点评
                // oprStatus must arrive as an Integer. When it is absent it counts as 1, which
                // means an insert.
                int oprStatus = conds.get("oprStatus") == null ? 1 : (Integer)conds.get("oprStatus");
                if (oprStatus == 3) {//删除
                    String oid = (String)conds.get("oid");
                    String sql = new StringBuilder("DELETE from TREVIEW where foid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString();
                    getBfpDao().executeBySQL(sql, null);
                } else {
                    String remark = (String)conds.get("commentRemark");//点评内容
                    String feedBackOid = (String)conds.get("feedBackOid");//反馈oid
                    if (StringUtils.isEmpty(remark) || StringUtils.isEmpty(feedBackOid)) {
                        result.put("success", false);
                        result.put("msg", "点评说明不能为空或者反馈单oid不能为空!");
                        return result;
                    }
                    String safeFeedBackOid = feedBackOid.replace("'", "''");
                    BfpValueObject review = (BfpValueObject) Class.forName("org.evlaren.schedulemanagement.schedulemanagement.vo.ReviewVO")
                        .newInstance();
                    review.setOprStatus((short)1);
                    // The new review oid comes from ObjectIdGenerator, using the connection for
                    // this login.
                    review.setOid(
                        ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    Ognl.setValue("commentPeople", review, getUser().getStaff());//点评人
                    Ognl.setValue("commentDate", review, new Timestamp(System.currentTimeMillis()));//点评时间
                    Ognl.setValue("commentRemark", review, remark);//点评意见
                    Ognl.setValue("projectFeedBackOid", review, feedBackOid);//反馈单oid
                    review.setMClassCode("Review");
                    getBfpDao().insert(review);//保存
                    //@人员信息推送
                    List<Map> atPeople = (List<Map>)conds.get("atPerson");//@人员oid
                    List<String>  alias = new ArrayList<String>();
                    // Push targets are staff with push enabled and a push id who are responsible
                    // or check people on the month plan line the feedback points to. Each @ person
                    // with push enabled is added as well. Every push id is kept once.
                    String sql = new StringBuilder()
                        .append("SELECT stf.fpush_id as oid from  TSYSCORESTAFF stf  where stf.toid in (SELECT fstaffoid from (SELECT * FROM TMonthPlanAdjustLineCheckPersonRel UNION SELECT * from TMonthPlanAdjustLinePeopleRel) tb ")
                        .append("where tb.fMonthPlanAdjustLineOid in(select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where fOid='")
                        .append(safeFeedBackOid).append("')) ")
                        .append("and stf.FPUSHABLE=1 and stf.fpush_id is not null").toString();
                    List ls = getBfpDao().findBySQL(sql, true);
                    if (ls != null && ls.size() > 0) {
                        Iterator it = ls.iterator();
                        while (it.hasNext()) {
                            Map m = (Map)it.next();
                            alias.add(m.get("oid").toString());
                        }
                    }
                    if (atPeople != null) {
                        for (Map m :  atPeople) {
                            sql = new StringBuilder()
                                .append("SELECT stf.fpush_id as oid from  TSYSCORESTAFF stf  where stf.toid ='")
                                .append(String.valueOf(m.get("oid")).replace("'", "''")).append("' ")
                                .append("and stf.FPUSHABLE=1 and stf.fpush_id is not null").toString();
                            ls = getBfpDao().findBySQL(sql, true);
                            if (ls != null && ls.size() > 0) {
                                m = (Map)ls.get(0);
                                String id = m.get("oid").toString();
                                if (!alias.contains(id))
                                    alias.add(id);
                            }
                        }
                    }
                    //查询反馈单对应的车间月度计划行或项目计划任务书
                    sql = new StringBuilder()
                        .append("SELECT top 1 foid oid from ((SELECT foid from TMonthPlanAdjustLine where ftasksingleoid=")
                        .append("(SELECT top 1 ftasksingleoid from TPROJECTPLANEXECUTEFEEDBACK where foid='")
                        .append(safeFeedBackOid).append("')) ")
                        .append("union ")
                        .append("(SELECT foid from TPROJECTPLANTASKBOOK where ftasksingleoid=")
                        .append("(SELECT top 1 ftasksingleoid from TPROJECTPLANEXECUTEFEEDBACK where foid='")
                        .append(safeFeedBackOid).append("'))").append(")tb").toString();
                    ls = getBfpDao().findBySQL(sql, true);
                    // pushOid is the month plan line or task book sharing the feedback's
                    // taskSingleOid, or "" when none exists. The message title joins 反馈点评- with
                    // the staff name, or with the user name when there is no staff.
                    String pushOid = "";
                    if (ls != null && ls.size() > 0) {
                        Map m = (Map)ls.get(0);
                        pushOid = (String)m.get("oid");
                    }
                    
                    //点评消息推送
                    PushMessageApi.pushMessage(new PushMessageVO(
                        new StringBuilder("反馈点评-").append((getUser().getStaff() == null) ? getUser().getName() : getUser().getStaff().getName()).toString(),
                        remark, pushOid, "FeedBack", alias));
                }
            }
            result.put("success", true);
            result.put("msg", "操作成功!");
        } catch (Exception ex) {
            ex.printStackTrace();
            result.put("success", false);
            result.put("msg", "操作失败!");
        }
        return result;
    }
    
    /**
     * Returns group rows with taskNum and followNum for three schemes: month plans by specialised
     * plan type, project plans by project, and meeting plans by parent plan. Every count goes
     * through findMonthPlanList or findProjectPlanList with onlyCount set, and groups with no
     * tasks are dropped. conds is modified on each pass and left holding the last group's values.
     */
    public List findGroupListByCond(String schemeCode, Map conds) throws BfpException{
        List result = new ArrayList();
        //根据月度计划的分类，对所有计划进行分组。
        if ("MonthPlanAdjustLineQuery".equals(schemeCode)) {
            conds.put("onlyCount", "true");
            String sql = "SELECT foid oid,fname name from TSPECIALIZEDPLANTYPE where fstatus=3 ";
            result = getBfpDao().findBySQL(sql, true);
            Iterator<Map> it = result.iterator();
            while (it.hasNext()) {
                Map item = it.next();
                // follow is removed before the total count and set to 1 for the followed count, so
                // the two numbers differ only by that filter.
                conds.remove("follow");
                conds.put("taskType", item.get("oid"));//大类型进行查询
                //根据分类，进行子项对应的任务进行查询。
                int count = ((Page)findMonthPlanList(1,1, conds).get("page")).getTotalNumber();
                if (count == 0) {
                    it.remove();
                    continue;
                }
                item.put("taskNum", count);
                //查询跟踪的任务的数量
                conds.put("follow", "1");
                count = ((Page)findMonthPlanList(1,1, conds).get("page")).getTotalNumber();
                item.put("followNum", count);
            }
            return result;
        } else if ("ProjectPlanLineQuery".equals(schemeCode)) {
        	//根据项目进行分组，统计项目计划的任务数量。
            String comOid = (String)conds.get("company");//项目对应的单位
            // planQueryType 1 makes findProjectPlanList count only plans of type 1.
            conds.put("planQueryType", "1");
            String sql = null;
            List ls = null;
            String projects = (String)conds.get("project");//oids
            String planMode = (String)conds.get("planMode");
            conds.put("onlyCount", "true");
            if (StringUtils.isEmpty(planMode)) {
                conds.put("planMode", "default");
            }
            List<String> proOids = new ArrayList<String>();
            if (StringUtils.isEmpty(projects)) {//项目为空
               proOids.add("");//默认为其它。
               //其它---项目为空的情况
               //若项目为空，则查询人员有权限的、属于该单位的所有项目
               List<BfpValueObject> pros = getPermissionDomain().getProjectAuthorizeByStaff(getUser().getStaff());
               for (BfpValueObject p : pros) {
                   if (comOid.equals(p.getCompany().getOid())) {
                       proOids.add(p.getOid());
                   }
               }
            } else {
                Collections.addAll(proOids, projects.split(","));
            }
            for (String oid : proOids) {
                Map m = new HashMap();
                // An empty oid forms the 其他(项目为空) group; other oids take their name from tproject.
                if (StringUtils.isEmpty(oid)) {
                    m.put("oid", "");
                    m.put("name", "其他(项目为空)");
                } else {
                    sql = new StringBuilder("select foid as oid,fname as name from tproject where foid='").append(oid.replace("'", "''")).append("'")
                        .toString();
                    ls = getBfpDao().findBySQL(sql, true);
                    if (ls != null && ls.size() > 0) {
                        m = (Map)ls.get(0);
                    }
                }
                conds.remove("follow");
                conds.put("project", m.get("oid"));//项目oid
                int count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                if (count > 0) {
                    //只添加有任务的到结果中
                    m.put("taskNum", count);
                    //查询跟踪的任务的数量
                    conds.put("follow", "1");
                    count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                    m.put("followNum", count);
                    result.add(m);
                }
            }
            return result;
        } else if ("MeetingPlanLineQuery".equals(schemeCode)) {
            //会议计划
            String comOid = (String)conds.get("company");
            String planMode = (String)conds.get("planMode");
            if (StringUtils.isEmpty(planMode)) {
                conds.put("planMode", "default");
            }
            conds.put("onlyCount", "true");//只进行数量查询
            // Meeting groups are project plans of type 3 with fstatus 3, newest first. Each is
            // counted through findProjectPlanList with parent set to its oid.
            String sql = "SELECT foid oid,fname name from TPROJECTPLAN where fstatus=3 and fplanType=3 order by fcreatetime desc ";
            result = getBfpDao().findBySQL(sql, true);
            Iterator<Map> it = result.iterator();
            while (it.hasNext()) {
                Map item = it.next();
                conds.remove("follow");
                conds.put("parent", item.get("oid"));
                int count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                if (count == 0) {
                    it.remove();
                    continue;
                }
                item.put("taskNum", count);
                //查询跟踪的任务的数量
                conds.put("follow", "1");
                count = ((Page)findProjectPlanList(1, 1, conds).get("page")).getTotalNumber();
                item.put("followNum", count);
            }
            return result;
        }
        return result;
    }
	/**
	 * Doubles single quotes in the same way as escapeSql(String) and keeps null as null.
	 */
	private static String escapeLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}
	/**
	 * Pages project plan lines of a single plan type, planQueryType or 1 by default, whose plans
	 * have fstatus 3, excluding operation status 3 and progress status 10. Rows are filtered by
	 * the request conditions and the plan permission service, and each row gets warning fields as
	 * in findMonthPlanList. onlyCount returns only the page.
	 */
	private Map findProjectPlanList(int page, int pageSize, Map conds)
	throws BfpException{
		final StringBuilder where = new StringBuilder();
		List params=new ArrayList();
		//根据年、月获取这个月的数据
		Calendar cd=Calendar.getInstance();
		int year=cd.get(Calendar.YEAR);
		int month=cd.get(Calendar.MONTH);
		int date=cd.get(Calendar.DATE);
		// planYearMonth sets year and the zero-based month. Month 0 becomes month 12 of the
		// previous year, which a lenient Calendar resolves back to January of the given year. dt
		// then keeps today's day number within the chosen month, and a day past that month's end
		// rolls into the next month.
		if(conds.get("planYearMonth")!=null){
			String planYearMonth=(String)conds.get("planYearMonth");
			String[] yms=planYearMonth.split("-");
			year=Integer.valueOf(yms[0]);
			month=Integer.valueOf(yms[1])-1;
			if(month==0){
				year=year-1;
				month=12;
			}
		}
		/*
		 * 如果没有任务状态，默认查出状态 1、2、3、5
		 */
		if(conds.get("planStatus")==null){
			conds.put("planStatus", "1,2,3,5");
		}
		cd.clear();
		cd.set(year, month, date);
		String dt=new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
		Calendar cale = Calendar.getInstance();  
	    cale.add(Calendar.MONTH, 0);  
	    cale.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天   
		String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
		cale = Calendar.getInstance();   
		cale.add(Calendar.MONTH, 1);   
		cale.set(Calendar.DAY_OF_MONTH, 0);//设置为0号,当前日期既为本月最后一天   
		String lastday =  new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
		if(conds!=null&&conds.size()>0){
			Iterator<Map.Entry<String, String>> it = conds.entrySet().iterator();  
		    while(it.hasNext()){  
		    	java.util.Map.Entry<java.lang.String, java.lang.String> entry = it.next();
		    	// As in findMonthPlanList, the company, project, department and responseDepart
		    	// keys enter even with empty values. Values are quote-escaped before splitting,
		    	// and planType here compares the parent plan's type.
		    	if(!StringUtils.isEmpty(entry.getValue())&&("planType".equals(entry.getKey())||"planStatus".equals(entry.getKey())
		    			||"completeStatus".equals(entry.getKey()))||"company".equals(entry.getKey())
		    			||"project".equals(entry.getKey())||"department".equals(entry.getKey())
		    			||"responseDepart".equals(entry.getKey())
		    	){
		    		String[] vs=escapeLiteral(entry.getValue()).split(",");
		    		StringBuilder sb=new StringBuilder();
		    		for (int i = 0; i < vs.length; i++) {
		    			/*
		    			 * 获取任务状况的条件
		    			 * 1,计划时间正常：没有反馈（包括退回）and 计划开始时间>所选日期
		    			 * 2,监控时间正常：实际结束时间为空 and ((没有反馈（包括退回）and 计划开始时间<=所选日期 and 计划结束时间>=所选日期)
		    			 *                  或者(有反馈（包括退回）and 计划结束时间>=所选日期)) and FprogressStatus不为2和6
		    			 * 3,告警时间正常：(实际结束时间为空 and 计划结束时间<所选日期) 或者 进度状态为6
		    			 * 4、实际结束时间不为空
		    			 * 5、预计结束时间不为空 and 计划结束时间>=所选日期 and FprogressStatus为2
		    			 * */
		    			if("planStatus".equals(entry.getKey())){
		    				if("1".equals(vs[i])){
		    					sb.append(" ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=mpel.ftasksingleoid)=0 and mpel.fplanBeginDate>'"+dt+"') ");
		    				}else if("2".equals(vs[i])){
		    					sb.append(" (mpel.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)=0 "
		    							+ "and mpel.fplanBeginDate<='"+dt+"' and mpel.fplanEndDate>='"+dt+"' and mpel.FprogressStatus<>2 " +
		    							" and mpel.FprogressStatus<>6 " +
		    							" or (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)>0 "
		    							+ "and mpel.fplanEndDate>='"+dt+"' and mpel.FprogressStatus<>2 " +
		    							"and mpel.FprogressStatus<>6 " +
		    							" )) ");
		    				}else if("3".equals(vs[i])){
		    					sb.append(" ((mpel.frealEndDate is null and '"+dt+"'>mpel.fplanEndDate) or mpel.FprogressStatus=6) ");
		    				}else if("4".equals(vs[i])){
		    					sb.append("(mpel.frealEndDate is not null )");
		    				}else if("5".equals(vs[i])){
		    					sb.append(" (mpel.FexpecteEndDate is not null and mpel.fplanEndDate>='"+dt+"' and mpel.FprogressStatus=2) ");
		    				}else{
		    					sb.append(" 1<>1 ");
		    				}
		    			}else if("completeStatus".equals(entry.getKey())){
		    				/*
		    				 * 获取任务完成状态的条件
		    				 * 1、本月完成： 计划完成时间在本月内
		    				 * 2、本月开始： 计划开始时间在本月内
		    				 * 3、未完成及过期： 实际完成时间为空 and 计划完成时间<所选日期
		    				 * */
		    				if("1".equals(vs[i])){
		    					sb.append("(mpel.fplanEndDate>='"+firstday+"' " +
		    							"and mpel.fplanEndDate <= '" +lastday+"')");
		    					params.add(cd.getTime());
		    				}else if("2".equals(vs[i])){
		    					sb.append("(mpel.fplanBeginDate>='"+firstday+"' " +
		    							"and mpel.fplanBeginDate <= '" +lastday+"')");
		    					params.add(cd.getTime());
		    				}else if("3".equals(vs[i])){
		    					sb.append("(mpel.frealEndDate is null and " +
		    							"mpel.fplanEndDate<'" +dt+"' )");
		    					params.add(cd.getTime());
		    				}else{
		    					sb.append(" 1<>1 ");
		    				}
		    			}else if("company".equals(entry.getKey())){
		    				sb.append("pp.fcompanyOid='"+vs[i]+"'");
		    			}else if("project".equals(entry.getKey())){
		    				sb.append("mpel.fproject='"+vs[i]+"'");
		    			}else if("planType".equals(entry.getKey())){
		    				sb.append("pp.fplanType='"+vs[i]+"'");
		    			}else if("department".equals(entry.getKey())||"responseDepart".equals(entry.getKey())){
		    				sb.append("mpel.fresponseDepart='"+vs[i]+"'");
		    			}
		    			if(i<vs.length-1){
		    				sb.append(" or ");
		    			}
					}
		    		if(sb.length()>0)
		    			where.append(" and (").append(sb).append(") ");
		    	}else if(!StringUtils.isEmpty(entry.getValue())&&"keyword".equals(entry.getKey())){
		    		String keyword=escapeLiteral(entry.getValue());
		    		where.append(" and (mpel.fname like '%"+keyword+"%' ")
		    		.append(" or mpel.fcode like '%"+keyword+"%' )");
		    	}
		    }
		}
		/*
		 * 权限控制
		 * */
		StringBuilder hyWhere=new StringBuilder(where);
		// The permission fragment goes only to hyWhere, which is the sole where clause of this
		// query.
		List paramList=new ArrayList();
		paramList.add(new ServiceParam("ProjectPlanLine",String.class));
		paramList.add(new ServiceParam("BFPID000000LXX001Z",String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission")+"&app",String.class));
		paramList.add(new ServiceParam(new StringBuilder(where),StringBuilder.class));
		String permissionwhere =(String) this.InvokeCtrlService("getPlanPermission", paramList);
		hyWhere.append(permissionwhere);
		String planStartDate_GTE=escapeLiteral((String)conds.get("planStartDate_GTE"));
		String planStartDate_LTE=escapeLiteral((String)conds.get("planStartDate_LTE"));
		String planEndDate_GTE=escapeLiteral((String)conds.get("planEndDate_GTE"));
		String planEndDate_LTE=escapeLiteral((String)conds.get("planEndDate_LTE"));
		String realEndDate_GTE=escapeLiteral((String)conds.get("realEndDate_GTE"));
		String realEndDate_LTE=escapeLiteral((String)conds.get("realEndDate_LTE"));
		String parent=escapeLiteral((String) conds.get("parent"));
		// parent restricts the list to lines of one plan; the meeting grouping in
		// findGroupListByCond sets it.
		if(!StringUtils.isEmpty(parent)){
			hyWhere.append(" and mpel.fparent='"+parent+"' ");
		}
		if(planStartDate_GTE!=null){
			hyWhere.append(" and mpel.fplanBeginDate>='"+planStartDate_GTE+"' ");
		}
		if(planStartDate_LTE!=null){
			hyWhere.append(" and mpel.fplanBeginDate<='"+planStartDate_LTE+"' ");
		}
		if(planEndDate_GTE!=null){
			hyWhere.append(" and mpel.fplanEndDate>='"+planEndDate_GTE+"' ");
		}
		if(planEndDate_LTE!=null){
			hyWhere.append(" and mpel.fplanEndDate<='"+planEndDate_LTE+"' ");
		}
		if(realEndDate_GTE!=null){
			hyWhere.append(" and mpel.frealEndDate>='"+realEndDate_GTE+"' ");
		}
		if(realEndDate_LTE!=null){
			hyWhere.append(" and mpel.frealEndDate<='"+realEndDate_LTE+"' ");
		}
		// checkPerson and dutyPerson are matched by line oid against the feedback relation tables,
		// as in the project half of findMonthPlanList.
		String checkPerson=escapeLiteral((String)conds.get("checkPerson"));
		if(checkPerson!=null){
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCheckPersonRel where fStaffOid in ('"+checkPerson.replaceAll(",", "','")+"')) ");
		}
		String dutyPerson=escapeLiteral((String)conds.get("dutyPerson"));
		if(dutyPerson!=null){
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackdutyPersonRel where fStaffOid in ('"+dutyPerson.replaceAll(",", "','")+"')) ");
		}
		String taskType=escapeLiteral((String) conds.get("taskType"));
		StringBuilder tbWhere=new StringBuilder("");
		if(taskType!=null)
			tbWhere.append(" and TB.taskType='"+taskType+"' ");
		String follow=escapeLiteral((String)conds.get("follow"));
		if(follow!=null){
			tbWhere.append(" and TB.follow='"+follow+"' ");
		}
		String pushOid=escapeLiteral((String)conds.get("pushOid"));//如果是接收到推送,只要这一条数据
		// A pushOid clears the permission and condition fragments but keeps tbWhere's taskType and
		// follow filters, and adds the oid on top of them.
		if(pushOid!=null){
			hyWhere=new StringBuilder();
			tbWhere.append(" and TB.oid='"+pushOid+"'");
		}
		//项目计划的查询类型
		String planType=conds.get("planQueryType")==null?"1":escapeLiteral(conds.get("planQueryType")+"");
		StaffVO staff=this.getUser().getStaff();
		boolean onlyCount=conds.get("onlyCount")==null?false:Boolean.valueOf(conds.get("onlyCount")+"");
		String from=" from (";
		String taskBook="SELECT "
		+ "(select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=mpel.FcontrolLevel) controlLevel,"
		+ "mpel.FstruId struId,mpel.FSTANDARD standard,pp.fcompanyOid company,mpel.FPROJECTPLANTYPE taskType,"
		+ "mpel.foid oid,mpel.fcode code,resD.FCODE departCode,p.fname project,mpel.fname name, "
		+ "resD.FNAME responseDepart, mpel.ffollow follow,mpel.FPROGRESSSTATUS planStatus,"
		+ "CONVERT(varchar(100), mpel.frealEndDate, 23) realEndDate,"
		+ "CONVERT(varchar(100), mpel.fplanEndDate, 23) planEndDate,"
		+ "CONVERT(varchar(100), mpel.fplanBeginDate, 23) planBeginDate,"
		+ "CONVERT(varchar(100), mpel.fexpecteEndDate, 23) expecteEndDate,"
		+ "mpel.ftaskSingleOid taskSingleOid,"//单据oid
		+ "p.foid projectOid,"
		+ "mpel.FKEYPATH keyPath,"
		+ "mpel.FISMILESTONE milestone,"
		+ "mpel.fFinallyRemark finallyRemark, "
		+ "mpel.FDELAY delay,"
		+ "(select count(fstaffOid) from TProjectPlanLinedutyPersonRel where fprojectplanLineOid=mpel.foid and fstaffOid='"+(staff==null?"":staff.getOid())+"') responsePeopleCount," //我值责的任务数
		+ "'项目计划' tableName "
		+ "FROM TProjectPlanLine  mpel "
		+ "LEFT JOIN TProjectPlan pp on pp.foid =mpel.fparent "
		+ "LEFT JOIN tproject p on p.foid =pp.Fproject "
		+ "LEFT JOIN TORGUNIT resD on resD.foid =mpel.fresponseDepart "
		+ " where 1=1 and pp.fplanType='"+planType+"' and pp.fstatus=3 and mpel.FOPERATIONSTATUS<>3 and mpel.FProgressStatus<>10 "
		;
		from=from+taskBook;
		from=from+hyWhere;
		from+=") TB where 1=1 "+tbWhere;
		Map result=new HashMap();
		if(!onlyCount){
			String sql="SELECT * ";
			sql+=from;
			//排序
			String sort=(String) conds.get("sort");
			// An empty sort defaults to myJob. An unknown sort falls back to planBeginDate
			// ascending, and project then struId always follow.
			if(StringUtils.isEmpty(sort))
				sort="myJob";
			if("startDateDesc".equals(sort))//查询条件-开始计划
				sort=" planBeginDate desc ";
			else if("finishDateDesc".equals(sort))//计划完成
				sort=" planEndDate desc ";
			else if("delayDaysDesc".equals(sort))//延误天数
				sort=" delay desc ";
			else if("myJob".equals(sort))
				sort=" responsePeopleCount desc ";
			else if("follow".equals(sort))
				sort=" follow desc ";
			else
				sort="planBeginDate asc ";
			
			sort+=",project,struId";
			List dataList=this.getBfpDao().findBySQLPage(sql, sort, pageSize, page);
			// The page total is counted from the same from text, before the rows are decorated.
			Page pageBean=this.getPage("select count(*) count "+from, page, pageSize);
			if(dataList!=null){
				Iterator it=dataList.iterator();
				Map line;
				while(it.hasNext()){
					line=(Map)it.next();
					String companyOid=(String)line.get("company");
					CompanyVO company=new CompanyVO();
					company.setOid(companyOid);
					short controlLevel=ControlLevelCon.getValue(line.get("controlLevel")+"");
					PlanMessageSetLineVO pm=ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company,null, controlLevel);
					String warningStatus="";
					String warningStatusColor="";
					// With planBeginDateDay 0, only a plan beginning today is marked 开始, because
					// the window runs from today's midnight to that same midnight and both ends
					// are inclusive.
					if(pm!=null){
		 				Calendar ca1=Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						java.util.Date date1=ca1.getTime();
						Date planBeginDate=line.get("planBeginDate")==null?null:DateUtils.StringToDate(line.get("planBeginDate")+"");
						int planb=pm.getPlanBeginDateDay();
						int plane=pm.getPlanEndDateDay();
						ca1=Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE,planb);
						java.util.Date planBDate=ca1.getTime();
						if(planBeginDate!=null&&planBeginDate.getTime()>=date1.getTime()&&planBeginDate.getTime()<=planBDate.getTime()){
							warningStatus="开始";
							warningStatusColor="#FF8000";
						}
						Date expecteEndDate=line.get("expecteEndDate")==null?null:DateUtils.StringToDate(line.get("expecteEndDate")+"");
						Date planEndDate=line.get("planEndDate")==null?null:DateUtils.StringToDate(line.get("planEndDate")+"");
						ca1=Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE,plane);
						java.util.Date planEDate=ca1.getTime();
						if((expecteEndDate!=null&&expecteEndDate.getTime()>=date1.getTime()
							&&expecteEndDate.getTime()<=planEDate.getTime())||
							(planEndDate!=null&&planEndDate.getTime()>=date1.getTime()
									&&planEndDate.getTime()<=planEDate.getTime())
						){
							warningStatus="到期";
							warningStatusColor="#F4DA7E";
						}
						
					}
					line.put("warningStatus", warningStatus);
					line.put("warningStatusColor", warningStatusColor);
				}
			}
			result.put("dataList", dataList);
			result.put("page", pageBean);
		}else{
			Page pageBean=this.getPage("select count(*) count "+from, page, pageSize);
			result.put("page", pageBean);
		}
		return result;
	}
}
