/*
 * Backs the portal setting page. initial loads the role list for the page, getSettingByAbleOid and
 * getPageData write JSON straight to the response, and save stores one setting bound to a role or
 * a staff member. getUserPortalSettings gathers the current user's task tabs and border menus from
 * the settings bound to their staff record and roles. The role list and the user's settings are
 * cached in the activity context under "allRole" and "userPortalSettings", so later calls on the
 * same context reuse them.
 */
package org.evlaren.system.portal.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.portal.vo.PortalSettingVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.VirtualMain;
import org.evlaren.web.main.context.BfpActivityContext;

/**
 * @demo org.evlaren.system.portal.main.PortalSettingMain
 * portal 配置VM
 *
 */
public class PortalSettingMain extends VirtualMain {

	public PortalSettingMain() {
		super();
	}
	/**
	 * Created on first use by getBfpQueryMain and reused by every later getAllRoleList load.
	 */
	BfpQueryMain queryMain  = null;
	private IBfpQueryMain getBfpQueryMain(){
		if(queryMain == null)
			queryMain  = new BfpQueryMain();
		return queryMain;
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		addInitData("roles", getAllRoleList());
	}
	/**
	 * Returns the cached list when it is non-empty; otherwise it runs a copy of the RoleQuery
	 * scheme and caches the result. A missing scheme returns null, and nothing is cached in that
	 * case.
	 */
	public List getAllRoleList() throws BfpException{
		List allRoleList = (List) getBfpActivityContext().get("allRole");
		if(allRoleList == null || allRoleList.size()<=0){
			new RoleVO().getMClassCode();
			MQueryScheme mQueryScheme = findQuerySchemeByCode("RoleQuery");
			if(mQueryScheme == null) return null;
			
			try {
				mQueryScheme = (MQueryScheme) mQueryScheme.clone();
			} catch (CloneNotSupportedException e1) {
				//TODO 处理异常
			}
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			// The stored company condition is dropped and replaced by the customWhere below, which
			// limits roles to the companies from setUpCompanyList.
			for(Iterator it = mQueryScheme.getMQueryConditionList().iterator();it.hasNext();){
				MQueryCondition cond = (MQueryCondition) it.next();
				if(cond.getMProperty().getCode().equals("company"))
					it.remove();
			}
			// Each company becomes its quoted oid; companies A and B give " and RoleVO.company.oid
			// in ('A','B') ".
			String where = CollectionUtils.toString(setUpCompanyList(), "\"'\"+oid+\"'\"");
			where =  " and RoleVO.company.oid in ("+where+") ";
			mQueryScheme.setValue("customWhere", where);
			
			// Sorts by company structure id, then admin flag descending so administrators come
			// first, then role code.
			List mOrderByList = new ArrayList();
			String o1 = "{mproperty:{code:'company',name:'公司'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:2,desc:true}";
			String o3 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:3}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1,MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2,MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3,MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);
			
			// Adds the company name as a displayed result column at sequence 100.
			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1,MQueryResult.class));
			
			allRoleList = getBfpQueryMain().getQueryDataList(false, false);
			getBfpActivityContext().put("allRole", allRoleList);
			return allRoleList;
			
			
		}
		return allRoleList;
	}
	/**
	 * Looks up the setting whose ableOid and ableMetaValue match the oid and type parameters. The
	 * first match is marked status 2, so sending it back to save updates the stored record. When
	 * nothing matches, an empty body is written.
	 */
	public void getSettingByAbleOid() throws BfpException{
		String oid = getParameter("oid");
		String type = getParameter("type");
		String hql = "from PortalSettingVO vo where vo.ableOid=? and vo.ableMetaValue=?";
		List paramList = new ArrayList();
		paramList.add(new  ServiceParam(hql, String.class));
		paramList.add(new  ServiceParam(new Object[]{oid,type}, Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);
		PortalSettingVO vo = null;
		if(rs != null && rs.size()>0){
			vo = (PortalSettingVO) rs.get(0);
			vo.setOprStatus((short) 2);
		}
		// Role, staff, user and org unit references are passed through filterRef before
		// serialising.
		Jacksons j = Jacksons.instance().filterRef(RoleVO.class).filterRef(StaffVO.class)
		.filterRef(UserVO.class).filterRef(OrgUnitVO.class);
		String json = vo == null? "":j.obj2Json(vo);
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * An ableMetaValue of "RoleVO" binds the setting to a role with that oid; any other value,
	 * null included, binds it to a staff member with that oid.
	 */
	public void save() throws BfpException{
		// 假设来自页面
		setUiEvent(true);
		String vo_json = getParameter("vo_json");
		PortalSettingVO vo = Jacksons.instance().json2Obj(vo_json, PortalSettingVO.class);
		vo.setMClass(getMClass());
		if("RoleVO".equals(vo.getAbleMetaValue())){
			RoleVO role = new RoleVO();
			role.setOid(vo.getAbleOid());
			vo.setAuthorizable(role);
		}else{
			StaffVO staff = new StaffVO();
			staff.setOid(vo.getAbleOid());
			vo.setAuthorizable(staff);
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, IBfpValueObject.class));
		vo = (PortalSettingVO) InvokeCtrlService("save", paramList);
		addInitData("returnValue", true);
		
	}
	
	/**
	 * Settings are matched when bound to the user's staff oid or to any of the user's cached role
	 * oids. The query result is reduced to a set of task tabs and a set of border menus, and that
	 * map is cached in the activity context.
	 */
	public Map getUserPortalSettings() throws  BfpException{
		Map map = (Map) getBfpActivityContext().get("userPortalSettings");
		if(map == null){
			map = new HashMap();
			
			String staffOid = getUser().getStaff() == null ? 
					null : getUser().getStaff().getOid();
					
			Object o = PreReadingManager._singleton().getFromCache("roles",
					getUser().getOid());
			
			List roles = new ArrayList();
			if(o != null && ((Collection)o).size()>0){
				for(Iterator it = ((Collection)o).iterator();it.hasNext();){
					RoleVO role = (RoleVO) it.next();
					roles.add(role.getOid());
				}
			}
			String hql = "from PortalSettingVO vo where 1=1 ";
			String where = "";
			List l = new ArrayList();
			if(!StringUtils.isEmpty(staffOid)){				
				where += " vo.ableMetaValue='StaffVO' and vo.ableOid=:ableOid ";
				l.add(new KeyValue("ableOid",staffOid));
			}
			// With staff S and roles R1 and R2, the clause reads "(staff branch or role branch)".
			// AND binds tighter than OR, so each branch pairs its type with its ids.
			if(roles.size()>0){
				if(!StringUtils.isEmpty(where))
					where += " or ";
				where += " vo.ableMetaValue='RoleVO' and vo.ableOid in (:alist_ableOid) ";
				l.add(new KeyValue("alist_ableOid",roles));
			}
			if(!StringUtils.isEmpty(where)){
				hql += " and ("+where+") ";
			}else{
				// With no staff and no roles, "1=0" makes the query match no rows instead of all
				// settings.
				hql += " and 1=0 ";
			}
			List paramList = new ArrayList();
			paramList.add(new  ServiceParam(hql, String.class));
			paramList.add(new  ServiceParam(l.toArray(), Object[].class));
			List<PortalSettingVO> rs = (List<PortalSettingVO>) InvokeCtrlService("findByHQL", paramList);
			
			new LinkedHashMap<String, MenuVO>();
			
			// A null result returns the empty map without caching it, so the next call queries
			// again.
			if(rs != null){
				Set taskTabs = new HashSet();
				Set borderMenus= new HashSet();
				//当前用户可分配的菜单
				List menus = (List) getCosoleContext().get("projectMenu");
				
				for(Iterator<PortalSettingVO> it = rs.iterator();it.hasNext();){
					PortalSettingVO vo = it.next();
					
					if(vo.getSetting() != null){
						Map opt = Jacksons.toMap(vo.getSetting());
						
						// A set collapses repeated tabs; a setting whose JSON lacks taskTab adds
						// null.
						taskTabs.add(opt.get("taskTab"));
					}
					if(vo.getBroadMenus() != null){
						
						// A broad menu is kept only when the console's projectMenu has a leaf,
						// visible menu with the same oid. Other menus are removed from the
						// setting's own list. When projectMenu is null, no menu is kept or
						// removed.
						for(Iterator<MenuVO> it1 = vo.getBroadMenus().iterator();it1.hasNext();){
							MenuVO m = it1.next();	
							if(menus != null){
								boolean has = false;
								for(Iterator it2 = menus.iterator();it2.hasNext();){
									MenuVO menu = (MenuVO) it2.next();
									if(menu.isLeaf() && menu.isVisible() && menu.getOid().equals(m.getOid())){
										has = true;
										break;
									}
								}
								if(!has)
									it1.remove();
								else{
									borderMenus.add(m);
									
								}
									
							}
								
						}						
					}
				}
				CollectionUtils.unique(borderMenus);
				map.put("borderMenus", borderMenus);
				map.put("taskTabs", taskTabs);
				getBfpActivityContext().put("userPortalSettings", map);
				return map;
			}
		}
		return map;
	}
	/**
	 * Writes the settings map as JSON; any exception while building or writing it is answered with
	 * HTTP 503.
	 */
	public void getUserPortalSettingsAjax() throws  BfpException{
		Map map;
		try {
			map = getUserPortalSettings();
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(Jacksons.instance().obj2Json(map));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				getResponse().sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);//Service Unavailable
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Builds the company list for the role filter, with the user's own company at index 0.
	 * External users get the inner companies returned by findInnerComp.
	 */
	private List setUpCompanyList() throws BfpException {
		List l = new ArrayList() ;
		if(getUser().getCompany().isOutcomp()){		// 外部公司用户
			// 获取外部公司能够看到的内部公司
			l = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"findInnerComp", null);
			// default value ： login company
			l.add(0, getUser().getCompany());
		}else{	// 内部公司用户
			List paramList = new ArrayList();		
			ServiceParam param1 = new ServiceParam();
			CompanyVO companyVO = new CompanyVO();
			param1.setParam(companyVO.getMClassCode()+"VO");
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam(getUser().getCompany().getStruId());
			param2.setParamType(String.class);
			paramList.add(param2);
			// Internal users get getAllPullCompany for their company's struId. Entries whose
			// outcomp differs from the user's company are dropped, as is the user's own company,
			// before it is put back at the front.
			l = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"getAllPullCompany", paramList);
			//只返回 可录入的公司（不允许另外一方向）
			if(l != null && l.size() !=0 ){													
				boolean b = false;
				boolean outCompany = false;
				for(Iterator it = l.iterator();it.hasNext();){
					CompanyVO tmpCompany = (CompanyVO) it.next();
					// For an internal user this XOR is simply the entry's outcomp flag. For list
					// [C, D internal, E external] and user company C, E and C are removed, giving
					// [C, D].
					outCompany = getUser().getCompany().isOutcomp() ^ tmpCompany.isOutcomp();
					b = tmpCompany.getOid().equals(getUser().getCompany().getOid());
					if(outCompany || b){	// 去掉与登录用户公司类型不同的公司及登录公司本身
						it.remove();	
					}
					
				}
				// default value ： login company
				l.add(0, getUser().getCompany());
			}	
		}
		return l;
	}
	/**
	 * Fetches the query scheme for this login number and code through the activity's service.
	 */
	private MQueryScheme findQuerySchemeByCode(String code) throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(), String.class));
		paramList.add(new ServiceParam(code, String.class));
		return (MQueryScheme) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"findQuerySchemeByCode", paramList);
	}

	/**
	 * Keeps one console context per login under loginNo + "BFP_Console", creating an empty one on
	 * first access.
	 */
	public BfpActivityContext getCosoleContext() {
		if(getBfpMainContext().getContext(getLoginNo() + "BFP_Console") == null)
			getBfpMainContext().setContext(getLoginNo() + "BFP_Console", new BfpActivityContext());
		return (BfpActivityContext) getBfpMainContext().getContext(getLoginNo() + "BFP_Console");
	}
	public String getMClassCode(){
		return "PortalSetting";
	}
	
	/**
	 * Writes the field definitions for the setting form; the linked map keeps taskTab before
	 * loginSuccessPage.
	 */
	public void getPageData(){
		Map m = new LinkedHashMap();
		m.put("taskTab", Jacksons.toMap("{uiType:'select',name:'taskTab',options:'UnhandledTask:待审批的任务;SendedTask:我发起的任务;HandledTask:已办理的任务;AttentionTask:我关注的任务;CopytoTask:抄送我的任务;OvertimeTask:超时办理任务'}"));
		List topNav = SystemParametersUtil.getInstance().getTopNavList();
		// Each top navigation entry becomes "tabCode:display", joined by ";", for example
		// "home:Home;work:Work".
		String options = CollectionUtils.toString(topNav, "tabCode+':'+display", null, ";");
		m.put("loginSuccessPage", Jacksons.toMap("{uiType:'select',name:'loginSuccessPage',options:'"+options+"'}"));
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(Jacksons.toJson(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
