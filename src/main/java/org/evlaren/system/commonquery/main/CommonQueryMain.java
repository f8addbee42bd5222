/*
 * Backs a common query screen: it works out which of seven query-scope flags the current user may
 * use on a business activity, turns the chosen flags into HQL filter fragments, builds JSON menu
 * trees of maintenance activities that have a query scheme, and opens the detail page of a picked
 * record. Calls share state through the activity context, which holds the cached authorization
 * list, the activity cache and the noAuditInformation flag that view sets and getExecActionResult
 * reads. They also share per-login contexts in the main context, keyed by login number plus an
 * activity code. Methods reading the query condition expect it at model.oprValueObject, where
 * initial places it.
 */
package org.evlaren.system.commonquery.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.commonquery.vo.CommonQueryAuthorizeLineVO;
import org.evlaren.system.commonquery.vo.CommonQueryAuthorizeVO;
import org.evlaren.system.commonquery.vo.CommonQueryCondition;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class CommonQueryMain extends SimpleProcessMain implements ICommonQueryMain{

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
	}
	public String getExecActionResult(MAction action) {
		// The page for the view action depends on what view() found: when no audit information
		// page existed it set noAuditInformation to true, and the result becomes showInformation;
		// otherwise it is information.
		if("view".equals(action.getCode())){
			if(getBfpActivityContext().get("noAuditInformation") != null && (Boolean)getBfpActivityContext().get("noAuditInformation")){
				return "showInformation";
			}else {
				return "information";
			}
		}
		
		// parseTreeView writes its JSON straight to the response, so no page result is rendered
		// for it.
		if("parseTreeView".equals(action.getCode())){
			return "none";
		}
		
		return super.getExecActionResult(action);
	}
	@Override
	public void initial() throws BfpException {
		// A condition already bound at model.oprValueObject is reused, so posted form values
		// survive; a new empty condition is made only when none is bound.
		CommonQueryCondition condition = (CommonQueryCondition)getValueObject();
		if(condition == null){
			condition = new CommonQueryCondition();
		} 
		addInitData("oprValueObject", condition);
		
		Map propertyMap = new HashMap();
		// voExpression holds the same path, under model, that getValueObject reads the condition
		// from.
		propertyMap.put("voExpression", "oprValueObject");
		addInitData("property", propertyMap);
		enrollOprValueObject(condition);
	}

	public List getCommonQueryAuthorizeList() throws BfpException{
		// After the first successful query the list is cached in the activity context, so later
		// calls in that context skip both service calls; a null result is not cached and is
		// recomputed each time.
		List commonQueryAuthorizeList = (List)getBfpActivityContext().get("commonQueryAuthorizeList"); 
		if(commonQueryAuthorizeList != null){
			return commonQueryAuthorizeList;
		}
		
		// For staff s1 and roles r1, r2 the finished query reads: from CommonQueryAuthorizeVO vo
		// where (vo.ableMetaValue='StaffVO' and vo.ableOid='s1') or (vo.ableMetaValue='RoleVO' and
		// vo.ableOid in ('r1','r2')).
		String hql = " from CommonQueryAuthorizeVO vo where ";
		
		
		// flag records whether any clause was written; without a clause the query would end at
		// "where".
		boolean flag = false;
		if(getUser().getStaff() != null){
			hql +=" (vo.ableMetaValue='StaffVO' and vo.ableOid='" + getUser().getStaff().getOid() + "') ";
			flag = true;
		}
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(getUser(), UserVO.class);
		paramList.add(param);
		Collection roles = (Collection)InvokeCtrlService("getRolesByUser", paramList);
		String rolesOid = "";
		if(roles != null && roles.size() > 0){
			Iterator it = roles.iterator();
			while(it.hasNext()){
				// Each role oid is quoted and followed by a comma, so r1 and r2 give 'r1','r2',
				// once the trailing comma is cut below.
				rolesOid += "'" +  ((RoleVO)it.next()).getOid() + "'" + ",";
			}
		}
		if(!StringUtils.isEmpty(rolesOid)){
			rolesOid = rolesOid.substring(0, rolesOid.length() - 1);
			// The OR is needed only when the staff clause was written before the role clause.
			if(getUser().getStaff() != null){
				hql += " or ";
			}
			hql += " (vo.ableMetaValue='RoleVO' and vo.ableOid in (" + rolesOid + ")) ";
			flag = true;
		}
		
		
		// A user with neither a staff record nor any role gets null, and callers then grant only
		// the defaults.
		if(!flag){
			return null;
		}
		
		paramList.clear();
		param = new ServiceParam(hql, String.class);
		paramList.add(param);
		// The positional parameter array is empty because every value is written inline in the
		// query.
		param = new ServiceParam(new Object[]{}, Object[].class);
		paramList.add(param);
		
		commonQueryAuthorizeList = (List)InvokeCtrlService("findByHQL", paramList);
		getBfpActivityContext().put("commonQueryAuthorizeList", commonQueryAuthorizeList);
		
		return commonQueryAuthorizeList;
		
	}
	
	/**
	 * 获取当前用户当前元业务对应的权限
	 * @throws BfpException
	 */
	public void getCurrentAuthorize() throws BfpException{
		setUiEvent(true);
		
		addInitData("returnValue", getCurrentAuthorizeValue());
	}
	
	/**
	 * Returns seven '0'/'1' characters, one per query scope, in the order of queryAuthorize1 to
	 * queryAuthorize7. It resolves the activity named by the mActivityOid parameter to its meta
	 * class, then merges the queryAuthorize strings of every authorization line for that class
	 * whose menuOid is empty or equals the menuOid parameter.
	 */
	private String getCurrentAuthorizeValue() throws BfpException{
		String mActivityOid = getParameter("mActivityOid");
		
		// Used unchanged when no line matches: only the third scope is set.
		char[] rs = new char[]{'0','0','1','0','0','0','0'};
		String metaClassOid = null;
		if(!StringUtils.isEmpty(mActivityOid)){
			MActivity activity = getActivityAllByOid(mActivityOid);
			if(activity != null && activity.getMClass() != null){
				metaClassOid = activity.getMClass().getOid();
			}
		}
		
		if(!StringUtils.isEmpty(metaClassOid)){
			List commonQueryAuthorizeList = getCommonQueryAuthorizeList();
			if(commonQueryAuthorizeList != null && commonQueryAuthorizeList.size() >= 0){
				String menuOid = getParameter("menuOid");
				boolean matched = false;
				for(int i=0;i<commonQueryAuthorizeList.size();i++){
					CommonQueryAuthorizeVO commonQueryAuthorize = (CommonQueryAuthorizeVO)commonQueryAuthorizeList.get(i);
					Iterator it = commonQueryAuthorize.getCommonQueryAuthorizeLine().iterator();
					while (it.hasNext()) {
						CommonQueryAuthorizeLineVO line = (CommonQueryAuthorizeLineVO) it.next();
						// Class oids are compared after trimming, so padded oids from storage
						// still match.
						if(line.getMetaClass().getOid().trim().equals(metaClassOid.trim())
								&& (StringUtils.isEmpty(line.getMenuOid()) || line.getMenuOid().equals(menuOid))){
							char[] chars = line.getQueryAuthorize().toCharArray(); 
							for(int k=0;k<chars.length;k++){
								if(chars[k] == '1'){
									rs[k] = '1';
								}else if(!matched){
									rs[k] = '0';
								}
							}
							// After the first match only '1' bits are added, so the result is the
							// union of all matched lines.
							matched = true;
						}
					}
				}
			}
		}
		
		return String.valueOf(rs);
		
	}

	protected IBfpValueObject getValueObject() {
		// The condition is read from the OGNL value stack, where the form binds it.
		return (IBfpValueObject) getOgnlValueStack().findValue("model.oprValueObject"); 
	}
	
	/**
	 * Copies the requested scope flags into the condition. Each flag is granted only when both the
	 * queryAuthorize parameter and the allowed string hold '1' at that position; requested 1100001
	 * with allowed 1000000 sets only flag 1. A non-empty queryAuthorize must have at least seven
	 * characters.
	 */
	protected void parseValueObject() throws BfpException{
		CommonQueryCondition condition = (CommonQueryCondition)getValueObject();
		String queryAuthorize = getParameter("queryAuthorize");
		if(!StringUtils.isEmpty(queryAuthorize)){
			String allowedAuthorize = getCurrentAuthorizeValue();
			condition.setQueryAuthorize1("1".equals(String.valueOf(queryAuthorize.charAt(0))) && allowedAuthorize.charAt(0) == '1');
			condition.setQueryAuthorize2("1".equals(String.valueOf(queryAuthorize.charAt(1))) && allowedAuthorize.charAt(1) == '1');
			condition.setQueryAuthorize3("1".equals(String.valueOf(queryAuthorize.charAt(2))) && allowedAuthorize.charAt(2) == '1');
			condition.setQueryAuthorize4("1".equals(String.valueOf(queryAuthorize.charAt(3))) && allowedAuthorize.charAt(3) == '1');
			condition.setQueryAuthorize5("1".equals(String.valueOf(queryAuthorize.charAt(4))) && allowedAuthorize.charAt(4) == '1');
			condition.setQueryAuthorize6("1".equals(String.valueOf(queryAuthorize.charAt(5))) && allowedAuthorize.charAt(5) == '1');
			condition.setQueryAuthorize7("1".equals(String.valueOf(queryAuthorize.charAt(6))) && allowedAuthorize.charAt(6) == '1');
		}
		
		String mActivityCode = getParameter("mActivityCode");
		// When an activity code is posted, a clone of the activity found by mActivityOid is stored
		// rather than the instance held in the caches. If cloning fails, the trace is printed and
		// the condition keeps its previous activity.
		if(!StringUtils.isEmpty(mActivityCode)){
			MActivity mactivity = getActivityAllByOid(getParameter("mActivityOid"));
			try {
				condition.setMActivity((MActivity) mactivity.clone());
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * 设置自定义参数(权限过滤)
	 */
	
	public void setQeruySchemeParam() throws BfpException{
		// Prepares filters for a query-scheme prompt, chosen by the component parameter. For the
		// activity picker it excludes one meta class code; for "query" it builds the scope filter
		// from the condition's flags. returnValue is "true" in every branch that returns normally.
		setUiEvent(true);
		
		getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", true);
		String component = getParameter("component");
		if("model.oprValueObject.mActivity".equals(component)){
			
			getBfpActivityContext().put("paramCustomWhere", " and MActivity.mClass.code not in ('PurchaseContract') ");
		}else if("query".equals(component)){
			parseValueObject();
			CommonQueryCondition condition = (CommonQueryCondition)getValueObject();
			// The alias used in every fragment is the meta class code plus "VO"; Order becomes
			// OrderVO.
			String mclasscode = condition.getMActivity().getMClass().getCode() + "VO";
			
			String customFrom ="";
			String customWhere ="";
			
			// Flag 7 grants every record, so no other flag is examined.
			if(condition.isQueryAuthorize7()){
				customWhere= " and 1=1 ";
			}else {
				// Flag 1: records whose creator holds the same firm position as the user.
				if(condition.isQueryAuthorize1() && getUser().getStaff() != null && getUser().getStaff().getFirmPosition() != null){
					customWhere += " or " + mclasscode +".creator.staff.firmPosition.oid='" + getUser().getStaff().getFirmPosition().getOid() + "' "; 
				}
				
				// Flag 2: records created by positions whose direct leader is the user's position.
				// It is skipped when flag 3 is set, because flag 3's recursive set already holds
				// those direct reports.
				if(condition.isQueryAuthorize2() && getUser().getStaff() != null && getUser().getStaff().getFirmPosition() != null && !condition.isQueryAuthorize3()){
					customWhere += " or " + mclasscode +".creator.staff.firmPosition.directLeader='" + getUser().getStaff().getFirmPosition().getOid() + "' "; 
				}
				
				if(condition.isQueryAuthorize3() && getUser().getStaff() != null && getUser().getStaff().getFirmPosition() != null){
					// Flag 3: every position below the user's position along direct-leader links,
					// at any depth.
					Set dest = getAllDirectSub(getUser().getStaff().getFirmPosition().getOid());
					String oids = "";
					if(dest.size()>0){
						Iterator it = dest.iterator();
						while(it.hasNext()){
							oids += "'" + it.next() + "',";
						}
						// Cuts the trailing comma left by the loop above, so {a,b} yields 'a','b'.
						oids = oids.substring(0,oids.lastIndexOf(","));
						customWhere += " or " + mclasscode +".creator.staff.firmPosition.oid in (" + oids +") "; 
					}
				}
				
				// Flag 4: positions whose business leader is the user's position, one level only.
				// It is skipped when flag 5 is set, which covers them transitively.
				if(condition.isQueryAuthorize4() && getUser().getStaff() != null && getUser().getStaff().getFirmPosition() != null && !condition.isQueryAuthorize5()){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(" select distinct FirmPositionVO.oid from FirmPositionVO FirmPositionVO left outer join FirmPositionVO.businessLeader leader where leader.oid=?", String.class);
					paramList.add(param);
					param = new ServiceParam(new Object[]{getUser().getStaff().getFirmPosition().getOid()}, Object[].class);
					paramList.add(param);
					List src = (List)InvokeCtrlService("findByHQL", paramList);
					if(src != null && src.size()>0){
						Iterator it = src.iterator();
						String oids = "";
						while(it.hasNext()){
							oids += "'" + it.next() + "',";
						}
						oids = oids.substring(0,oids.lastIndexOf(","));
						customWhere += " or " + mclasscode +".creator.staff.firmPosition.oid in (" + oids +") "; 
					}
				}
				
				if(condition.isQueryAuthorize5() && getUser().getStaff() != null && getUser().getStaff().getFirmPosition() != null){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam(" select distinct FirmPositionVO from FirmPositionVO FirmPositionVO left outer join FirmPositionVO.businessLeader leader where leader.oid is not null ", String.class);
					paramList.add(param);
					param = new ServiceParam(new Object[]{}, Object[].class);
					paramList.add(param);
					
					// Flag 5: every position reachable down business-leader links from the user's
					// position.
					Set dest = getAllBusinessSub(getUser().getStaff().getFirmPosition().getOid());
					
					String oids = "";
					if(dest.size()>0){
						Iterator it = dest.iterator();
						while(it.hasNext()){
							oids += "'" + it.next() + "',";
						}
						oids = oids.substring(0,oids.lastIndexOf(","));
						customWhere += " or " + mclasscode +".creator.staff.firmPosition.oid in (" + oids +") "; 
					}
				}
				
				// Flag 6: records whose creator is in the user's department.
				if(condition.isQueryAuthorize6() && getUser().getStaff() != null && getUser().getStaff().getDepartment() != null){
					customWhere += " or " + mclasscode +".creator.staff.department.oid='" + getUser().getStaff().getDepartment().getOid() + "' "; 
				}
			}
			
			if(customWhere != null && !"".equals(customWhere)){
				// Each fragment starts with " or ", four characters, which substring(4) strips
				// from the first one: " or A='x'  or B='y' " becomes " and (A='x'  or B='y' ) ".
				customWhere = " and (" + customWhere.substring(4, customWhere.length()) +") ";
			}else if("".equals(customWhere)){
				// No fragment was produced, either because no flag was granted or because the user
				// lacks a staff record or position.
				if(!condition.isQueryAuthorize1() && !condition.isQueryAuthorize2() && !condition.isQueryAuthorize3()
					&& !condition.isQueryAuthorize4() && !condition.isQueryAuthorize5() && !condition.isQueryAuthorize6()){
					
					// With no flags at all, the user sees only records they created.
					customWhere = " and "+ mclasscode +".creator.oid='" + getUser().getOid() + "'";
				}else {
					// Flags were granted but none produced a fragment, so the filter matches
					// nothing.
					customWhere = " and 1<>1 ";
				}
				
			}
			
			
			
			String contextKey = getParameter("contextKey");
			// contextKey has the form activityCode:fromKey:whereKey. The FROM and WHERE text
			// stored under those keys in that activity's per-login context is appended to the
			// filter.
			if(!StringUtils.isEmpty(contextKey) && StringUtils.test(contextKey, "\\S+\\:\\S+")){
				String activitycode = contextKey.split(":")[0];
				String fromKey = contextKey.split(":")[1];
				String whereKey = contextKey.split(":")[2];
				
				IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + activitycode);
				if(context != null){
					String currentFrom = (String)context.get(fromKey);
					String currentWhere = (String)context.get(whereKey);
					if(!StringUtils.isEmpty(currentFrom)){
						customFrom += " " + currentFrom;
					}
					
					if(!StringUtils.isEmpty(currentWhere)){
						customWhere += " " + currentWhere;
					}
				}
			}
			
			
			// The filter is stored in this activity context and in the per-login contexts named by
			// the mActivityCode and activitycode parameters, under different keys in each.
			getBfpActivityContext().put("promptParamCustomFrom", customFrom);
			getBfpActivityContext().put("promptParamCustomWhere", customWhere);
			
			// The per-login context for the queried activity is created on first use, so the puts
			// below have a target.
			if(getBfpMainContext().getContext(getLoginNo() + getParameter("mActivityCode")) == null){
				getBfpMainContext().setContext(getLoginNo() + getParameter("mActivityCode"), new BfpActivityContext());
			}
			getBfpMainContext().getContext(getLoginNo() + getParameter("mActivityCode")).put("promptParamCustomFrom", customFrom);
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("tempCustomFrom", customFrom);
			
			getBfpMainContext().getContext(getLoginNo() + getParameter("mActivityCode")).put("promptParamCustomWhere", customWhere);
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("tempCustomWhere", customWhere);
		}
		
		addInitData("returnValue", "true");
		
	}
	/**
	 * 获取当前职位的所有直接下属
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private Set getAllDirectSub(String oid) throws BfpException{
		List paramList = new ArrayList();
		// Each row is [position oid, direct leader oid]; only positions that have a leader are
		// loaded.
		paramList.add(new ServiceParam("select FOID,FDIRECTLEADER from TFIRMPOSITION where FDIRECTLEADER is not null", String.class));
		List src = (List)InvokeCtrlService("findBySQL", paramList);
		Set set = new HashSet();
		getDirectSubordinates(oid, src, set);
		return set;
	}
	/**
	 * 查找oid的所有直接下属，递归
	 * @param oid
	 * @param src
	 * @param dest
	 */
	private void getDirectSubordinates(String oid, List src, Set dest){
		// Collects into dest every position reachable down leader links from oid. Matched rows are
		// removed from src so deeper levels do not scan them again. Each recursion works on a copy
		// of the remaining rows, so its removals leave this level's iterator intact. dest also
		// acts as a visited set, which stops cycles. Rows (B,A) and (C,B) searched from A add B,
		// then C through the recursion on B.
		if(src == null || src.size() <= 0) return;
		Iterator it = src.iterator();
		while(it.hasNext()){
			List fp = (List)it.next();
			String firmPositionOid = (String)fp.get(0);
			String leaderOid = (String)fp.get(1);
			
			if(leaderOid != null && leaderOid.equals(oid)){
				it.remove();
				if(!dest.contains(firmPositionOid)){
					dest.add(firmPositionOid);
					List l = new ArrayList();
					l.addAll(src);
					getDirectSubordinates(firmPositionOid, l, dest);
				}
			}
		}
	}
	
	/**
	 * 获取当前职位的所有业务下属
	 * @param firmPositionOid
	 * @return
	 * @throws BfpException
	 */
	private Set getAllBusinessSub(String firmPositionOid) throws BfpException{
		List paramList = new ArrayList();
		// Each row is [position oid, business leader oid]; a position with several business
		// leaders has several rows.
		paramList.add(new ServiceParam("select fFirmPositionOid,fBusinessLeaderOid from TFirmPositionBusinessLeaderRel", String.class));
		List src = (List)InvokeCtrlService("findBySQL", paramList);
		Set set = new HashSet();
		getBusinessSubordinates(firmPositionOid, src, set);
		return set;
	}
	/**
	 * 查找oid的所有业务下属，递归
	 * @param oid
	 * @param src
	 * @param dest
	 */
	private void getBusinessSubordinates(String oid, List src, Set dest){
		// Same walk as getDirectSubordinates, over business-leader rows; a position reached
		// through several leaders is added once because dest is checked first.
		if(src == null || src.size() <= 0) return;
		Iterator it = src.iterator();
		while(it.hasNext()){
			List fp = (List)it.next();
			String firmPositionOid = (String)fp.get(0);
			String leaderOid = (String)fp.get(1);
			
			if(leaderOid != null && leaderOid.equals(oid)){
				it.remove();
				if(!dest.contains(firmPositionOid)){
					dest.add(firmPositionOid);
					List l = new ArrayList();
					l.addAll(src);
					getBusinessSubordinates(firmPositionOid, l, dest);
				}
			}
		}
	}
	
	public void view() throws BfpException {
		// A flag left by an earlier view is cleared first, so getExecActionResult reflects only
		// this call.
		getBfpActivityContext().remove("noAuditInformation");
		
		String oid = getParameter("oid");
		parseValueObject();
		CommonQueryCondition condition = (CommonQueryCondition)getValueObject();
		MClass mclass = condition.getMActivity().getMClass();
		IBfpValueObject bfpValueObject = null;
		if(mclass != null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			// The record is looked up by entity name, the meta class code plus "VO", and by the
			// oid parameter.
			param.setParam(mclass.getCode() + "VO");
			param.setParamType(String.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			
			bfpValueObject = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
			if(bfpValueObject == null){
				throw new BfpException("未找到源单据，请联系管理员!");
			}
			bfpValueObject.getAddInfo().put("allInfo", Boolean.TRUE);
		}else {
			throw new BfpException("未找到当前数据的维护业务");
		}
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(mclass.getCode());
		param.setParamType(String.class);
		paramList.add(param);
		
		// Any failure reading the per-class default activity code is treated as no default, and
		// the lookup then takes only two parameters.
		String defaultActivityCode = null;
		try {
			defaultActivityCode = BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_" + mclass.getCode());
		}catch(Exception e){
			
		}
		
		if(!StringUtils.isEmpty(defaultActivityCode)){
			param = new ServiceParam();
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);
			paramList.add(param);
		}
		
		// Finds the activity that maintains records of this meta class for the current login.
		MActivity activity = (MActivity)getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
		if(activity != null){
			// The page folder is built from the activity's package list in lower case; packages
			// Sales and Order give jsp/sales/order/.
			StringBuffer informationPage = new StringBuffer("jsp/");
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(activity);
			param.setParamType(MActivity.class);
			paramList.add(param);
			
			param = new ServiceParam();
			param.setParam(getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);
			
			List packageList = (List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);
			for(int i=0;packageList!=null && i< packageList.size();i++){
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
			}
			
			// The page named after the activity's UI main code is tried first, then the one named
			// after the record's meta class code.
			String fileName = activity.getMUIMain().getCode() + "AuditInformation.jsp"; 
			String path=ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(path + informationPage.toString() + fileName);
			
			if(!file.exists()){
				fileName = bfpValueObject.getMClassCode() + "AuditInformation.jsp"; 
				path=ServletActionContext.getServletContext().getRealPath("/");
				file = new File(path + informationPage.toString() + fileName);
			}
			
			// The page receives the record and its path only when one of the two files exists on
			// disk; otherwise it receives the activity code and the raw oid.
			addInitData("isOverridedInformation", file.exists());
			if(file.exists()){
				addInitData("oprValueObject", bfpValueObject);
				addInitData("uifile", "/" + informationPage.toString()+fileName);
				StringBuffer htmloid = new StringBuffer();
				htmloid.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
				addInitData("primary_oid", htmloid.toString());
				// The loaded record is also kept in the session under detailData.
				getSession().put("detailData", bfpValueObject);
			}else {
				addInitData("activitycode", activity.getCode());
				addInitData("actioncode", activity.getCode());
				addInitData("primary_oid", oid);
				// Makes getExecActionResult return showInformation for this request's view action.
				getBfpActivityContext().put("noAuditInformation", true);
			}
		}else {
			throw new BfpException("未找到当前数据的维护业务");
		}
	}
	public IBfpActivityContext getBFP_ConsoleActivityContext(){
		// The console context for this login is created on first use, so get() below never returns
		// null.
		if(getBfpMainContext().getContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString()) == null){
			getBfpMainContext().setContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString(), new BfpActivityContext());
		}
		return (BfpActivityContext)getBfpMainContext().getContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString());
	} 
	
	public String parseTreeView() throws BfpException {
		// When the console context has no allProjectMenu list, admins read it again and other
		// users read projectMenu from the same context.
		List menus = (getBFP_ConsoleActivityContext().get("allProjectMenu")==null)?null:(List)getBFP_ConsoleActivityContext().get("allProjectMenu");
		if(menus == null || menus.isEmpty()){
			if(this.getUser().isAdmin()){
				menus = (List)getBfpMainContext().getContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString()).get("allProjectMenu");
			}else {
				menus = (List)getBfpMainContext().getContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString()).get("projectMenu");
			}
		}
		StringBuffer result = new StringBuffer();
		parseTreeView(menus,getParameter("expandStrutId"), result);
		// Objects are built with single quotes and then converted to double quotes to form a JSON
		// array.
		String rs = "[" + result.toString().replaceAll("'", "\"")+"]";
		HttpServletResponse rep = getResponse();
		// The response is declared as GBK-encoded HTML text.
		rep.setContentType("text/html;charset=gbk");
		try {
			rep.getWriter().println(rs);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The same JSON is returned after being written to the response.
		return rs;
	}
	
	public String parseTreeView(List menus,String strutid,StringBuffer menuTree)throws BfpException{
		  // Appends to menuTree one object per direct child of strutid, so only that level is
		  // emitted. Each child's subtree is built only to decide whether to keep it. The returned
		  // string is always empty; the output is in menuTree.
		  String actInfo = ""; 
		  strutid = strutid == null?"":strutid;
		  String format="'id':'%s','text':'%s','iconCls':'%s','checked':%s,'state':'%s','attributes':{'strutId':'%s','mActivityOid':'%s','mActivityCode':'%s','mActivityName':'%s','mSchemeCode':'%s','MClassCode':'%s'} ";
		  
		  Iterator it =menus==null?null:menus.iterator();
		  while(it!=null&&it.hasNext()){
			 MenuVO menuVO = (MenuVO)(it.next());
		     // A child's struId is its parent's plus four characters: with "" the roots are
		     // 4-character ids, and "00010002" is a child of "0001".
		     if((menuVO.getStruId().length() == strutid.length() + 4)  
		    		&& strutid.equals(menuVO.getStruId().substring(0, strutid.length()))){

		            StringBuffer subMenuTree = new StringBuffer();
		            parseTreeView(menus,menuVO.getStruId(), subMenuTree);
		            String checked = "true";
		            String status = "closed";
		            String icon = null;
			        // A branch is dropped when its own subtree produced no object.
			        if (subMenuTree.length() < 2 && menuVO.isLeaf() == false){
			        	 continue;
			        } 
			            
			        MActivity activity = menuVO.getActivity();
			        String mActivityOid = "", mActivityCode = "", mActivityName = "", mSchemeCode = "", MClassCode = "";
			        if(activity != null){
			        	// Only activities of type 1 are kept, and only if they have a query
			        	// scheme.
			        	boolean isMainTenance = activity.getActivityType()== 1;
						
						if(!isMainTenance){
							continue;
						}
						
						// Fully loaded activities are cached by oid in the activity context, so
						// each is fetched once per context.
						Map activitys = (Map)getBfpActivityContext().get("activitys");
						if(activitys == null){
							activitys = new HashMap();
							getBfpActivityContext().put("activitys", activitys);
						}
						if(activitys.get(activity.getOid()) == null){
							activity = getActivityAllByOid(activity.getOid());
							activitys.put(activity.getOid(), activity);
						}else {
							activity = (MActivity)activitys.get(activity.getOid());
						}
						MQueryScheme queryScheme = activity.getMQueryScheme();
						if(queryScheme == null){
							continue;
						}
						mActivityOid = activity.getOid().trim(); mActivityCode = activity.getCode(); mActivityName = activity.getName(); mSchemeCode = queryScheme.getCode();
						MClassCode = activity.getMClass().getCode();
			        }
			        
			        // Leaves get an empty state; branches stay "closed" so they can be expanded.
			        if (menuVO.isLeaf() == true){
			        	status = "";
			        }
			        // A comma is inserted only when the buffer already ends with a finished
			        // object.
			        if(menuTree.length() > 0 && "}".equals(menuTree.substring(menuTree.length()-1))){
				        menuTree.append(",");
				    }
				    menuTree.append("{");
				    String id = menuVO.getOid().trim();
			        // icon is null here, so String.format writes the text null into iconCls.
			        menuTree.append(String.format(format,id, menuVO.getName().trim(),icon, checked,status,menuVO.getStruId(),mActivityOid, mActivityCode, mActivityName, mSchemeCode, MClassCode));
			        menuTree.append("}");
		    }
		}
		  
		return actInfo;
	}
	
	private MActivity getActivityAllByOid(String oid) throws BfpException{
		// The per-login map of all activities is tried first, with a trimmed oid; otherwise the
		// activity is fetched through the service.
		Map map = (Map)getBfpMainContext().getContext(getLoginNo() + "BFP_Console").get("allMActivitysMap");
		if(map != null && oid != null && map.get(oid.trim()) != null){
			return (MActivity)map.get(oid.trim()); 
		}
		
		List paramList = new ArrayList();
		
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getLoginNo());
		param1.setParamType(String.class);
		paramList.add(param1);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam(oid);
		param2.setParamType(String.class);
		paramList.add(param2);
		
		return (MActivity)getServiceInvoker().servcieInvoker(null, "getActivityAllByOid", paramList);
		
	}
	
	protected MActivity getActivity() throws BfpException{
		// The current activity is the one set on the query condition, or null when no condition is
		// bound.
		CommonQueryCondition condition = (CommonQueryCondition)getValueObject();
		if(condition != null){
			return condition.getMActivity();
		}
		return null;
	}
	
	/**
     * 获取公司用户的可授权公司
     */
    public Collection getAuthorizableCompany() throws BfpException {
        System.currentTimeMillis();
        // A missing or empty login number throws IllegalArgumentException.
        if (getLoginNo() == null || getLoginNo().length() == 0) {
            throw new IllegalArgumentException(
            "the login number must not be null!");
        }
        
        IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");    
        permissionDomain.initial(getLoginNo());
        
        // Without a current activity only the current company is returned.
        if (this.getActivity() == null || this.getActivity().getOid() == null) {
            ArrayList a = new ArrayList();
            a.add(getCompany());
            return a;
        }
        
        // Companies granted to the user's roles for the current activity.
        Collection c = permissionDomain.getCompany(permissionDomain.getRoles(getUser()), getActivity());
        
        if (c != null) {
        	
        	// For the PermissionAuthorizeMnt activity the current company is always added.
        	if("PermissionAuthorizeMnt".equals(getActivity().getCode().trim())){
        		c.add(getCompany());
        	}
        	//删除重复的公司
            Set set = new HashSet();
            // Duplicates by oid are removed in place, keeping the first occurrence.
            Iterator it = c.iterator();
            while (it.hasNext()) {
                IBfpValueObject cvo = (IBfpValueObject) it.next();

                if (set.contains(cvo.getOid())){
                    it.remove();
                    continue;
                }
                set.add(cvo.getOid());
            }
        
            return c;
        }
        // When the permission domain returns null, the result is a list holding only the current
        // company.
        c = new ArrayList();
        c.add(getCompany());
        return c;
    }
    
    /**
     * 获取权限过滤条件中的参数，
     * @return
     * @throws BfpException
     */
    protected String getAuthorizableCompanyHQL(String mClassCode) throws BfpException {
    	
    	//GlobalPull值是true的元业务，额外加入默认公司
    	ArrayList arCompany = new ArrayList();
    	// For a meta class code ending in VO whose class allows global pull, the
    	// _DefaultCompanyOId value is added to the list of allowed companies.
    	if (mClassCode.endsWith("VO")) {
    		String temp=mClassCode.substring(0, mClassCode.length() - 2);
			MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
			MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(), temp);
			if (mClass.isGlobalPull()) {
				 arCompany.add("_DefaultCompanyOId");
			}
		}
       
        
        Collection c = null;
        
        IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
        
        permissionDomain.initial(getLoginNo());
        // When the class code starts with the activity's class code, every authorizable company
        // applies; otherwise only the current company applies.
        if (getActivity() != null
            && getActivity().getMClass()!=null
            && (mClassCode.startsWith(getActivity().getMClass()
            .getCode()))) {
        	
            c = getAuthorizableCompany();
        	
        }else{
        	 CompanyVO curCompanyVO = getCompany();
        	 
        	 List l = (List)getAuthorizableCompany();
        	 //当前公司不在可授权公司中时，切换到第一个可授权公司
			if (!l.contains(curCompanyVO)) {
				ServiceContext._singleton()
						.setCompany(getLoginNo(), (CompanyVO) l.get(0));
				curCompanyVO = (CompanyVO) l.get(0);
			} 
			
        	if (curCompanyVO != null) {
				if (c == null) {
					c = new ArrayList();
				}
				c.add(curCompanyVO);
			} 
        	
        }

        String s = "";// 取得用户所有的公司的权限
        if (c != null && (!c.isEmpty())) {

            // For OrderVO with companies c1 and c2 plus global pull, the result is OrderVO.company
            // in ('c1','c2','_DefaultCompanyOId').
            s = s + mClassCode + "."+"company" + " in (";
            Iterator it = c.iterator();
            while (it.hasNext()) {
                CompanyVO companyVO = (CompanyVO) it.next();
                s = s + "'" + companyVO.getOid()+"',";
            }
        }
        
        if (!arCompany.isEmpty()) {
        	 for (int i = 0; i < arCompany.size(); i++) {
	            s = s + "'" + arCompany.get(i) +"',";
	         }
        }
        
        if (s.endsWith(",")) {
        	s = s.substring(0, s.length() - 1);
        }
        
        if (s != null && s.length() != 0) {
            s = s + ")";
        }

        return s;
    }
    
    /**
     * 根据参数来确定是否可以进行拉单了
     * @param mClassCode
     * @param acrossBusiness
     * @return
     * @throws BfpException
     */
    protected String getAuthorizableCompanyHQL(String mClassCode, Boolean acrossBusiness) throws BfpException {
    	
    	//GlobalPull值是true的元业务，额外加入默认公司
    	ArrayList arCompany = new ArrayList();
    	if (mClassCode.endsWith("VO")) {
    		String temp=mClassCode.substring(0, mClassCode.length() - 2);
			MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
			MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(), temp);
			if (mClass.isGlobalPull()) {
				 arCompany.add("_DefaultCompanyOId");
			}
		}
       
        
        Collection c = null;
        
        IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
        
        permissionDomain.initial(getLoginNo());
        // Any non-null acrossBusiness, TRUE or FALSE, selects the full authorizable list, as a
        // matching class code does.
        if (getActivity() != null
            && getActivity().getMClass()!=null
            && (mClassCode.startsWith(getActivity().getMClass()
            .getCode())||acrossBusiness!=null)) {
        	
            c = getAuthorizableCompany();
        	
        }else{
        	 CompanyVO curCompanyVO = getCompany();
        	 
        	 List l = (List)getAuthorizableCompany();
        	 //当前公司不在可授权公司中时，切换到第一个可授权公司
			if (!l.contains(curCompanyVO)) {
				ServiceContext._singleton()
						.setCompany(getLoginNo(), (CompanyVO) l.get(0));
				curCompanyVO = (CompanyVO) l.get(0);
			} 
			
        	if (curCompanyVO != null) {
				if (c == null) {
					c = new ArrayList();
				}
				c.add(curCompanyVO);
			} 
        	
        }

        String s = "";// 取得用户所有的公司的权限
        if (c != null && (!c.isEmpty())) {

            // Unlike the single-argument form, this one compares against company.id.
            s = s + mClassCode + "."+"company" + ".id in (";
            Iterator it = c.iterator();
            while (it.hasNext()) {
                CompanyVO companyVO = (CompanyVO) it.next();
                s = s + "'" + companyVO.getOid()+"',";
            }
        }
        
        if (!arCompany.isEmpty()) {
        	 for (int i = 0; i < arCompany.size(); i++) {
	            s = s + "'" + arCompany.get(i) +"',";
	         }
        }
        
        if (s.endsWith(",")) {
        	s = s.substring(0, s.length() - 1);
        }
        
        if (s != null && s.length() != 0) {
            s = s + ")";
        }

        return s;
    }
    
    //获得当前用户所有的项目权限
	public String getProjectPermission(UserVO user) throws BfpException{
		 
		String where = "";
		String propertyPath = "ProjectVO";
		MActivity activity = getActivity();
		// Filters on ProjectVO directly, or on the project property of the current activity's
		// class when that class is not Project and the activity is not A_Project.
		if (activity != null&&activity.getMClass()!=null&&!"Project".equals(activity.getMClass().getCode())&&!"A_Project".equals(getActivity().getCode())) {
			propertyPath = activity.getMClass().getCode()+"VO.project";
		}
	    
		// A user with no staff record matches no project.
		if (user.getStaff() == null) {
			where += " and 1<>1 ";
		}else {
			IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");  
			permissionDomain.setLoginNo(getLoginNo());
			String oids = permissionDomain.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			
			if (!StringUtils.isEmpty(oids)) {
				// Oids "p1,p2" become " and ProjectVO.oid in ('p1','p2') "; an empty result again
				// matches nothing.
				String[] array = oids.split(",");
				String projectoids = "";
				for (int i = 0; i < array.length; i++) {
					projectoids = projectoids + "'" + array[i] + "',";
				}
				
				projectoids = projectoids.substring(0, projectoids
						.lastIndexOf(","));
				 
				where += " and " + propertyPath + ".oid in ("
						+ projectoids + ") ";
				 
			} else {
				where += " and 1<>1 ";
			}

		}
		return where;
	}
 
	//获取zTree相关的数据
	public JSONArray getZTreeNodes(String textName) throws BfpException{
		List menus = null;
		if(menus == null || menus.isEmpty()){
			if(this.getUser().isAdmin()){
				menus = (List)getBfpMainContext().getContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString()).get("allProjectMenu");
			}else {
				menus = (List)getBfpMainContext().getContext(new StringBuffer(String.valueOf(getLoginNo())).append("BFP_Console").toString()).get("projectMenu");
			}
		}
		
		// The node code is the text after the first "$" in getNodeCode; "CommonQuery" means the
		// tree was opened normally rather than from a business menu.
		String nc=this.getNodeCode();
		String nodeCode="";
		if(nc!=null){
			nodeCode = nc.split("\\$")[1];
			if("CommonQuery".equals(nodeCode))
				nodeCode=null;
		}
		String struId=this.getParameter("struId");
		
		JSONArray treeNodes = new JSONArray();
		Iterator<MenuVO> it =menus.iterator();
		
		while(it!=null&&it.hasNext()){
			MenuVO menuVO = it.next();
			//控制从业务菜单打开的时候只生成自己的那个节点
			if(nodeCode!=null){
				if(!nodeCode.equals(menuVO.getCode())){
					continue;
				}
				// When opened from a business menu, only the menu with that code is kept, and
				// struId becomes its parent so the level test below accepts it.
				struId = menuVO.getStruId().substring(0,menuVO.getStruId().length()-4);
			}
			JSONObject node = new JSONObject();
			String id = "";//id相当于树那个格式的strutid
			String oid = "";
			id = menuVO.getStruId();
			// With no struId only 4-character roots load; otherwise only direct children of struId
			// load, one level per request.
			if(  (StringUtils.isEmpty(struId) && id.length()==4) ||   //控制树一开始的小分支
				(!StringUtils.isEmpty(struId) && (id.length()==struId.length()+4) && id.startsWith(struId))){ //控制点一个分支小树枝加载相应的子树
				//确保分支树枝下面的子树都有叶子节点，且叶子节点是关联元业务了
				if(id.equals(struId) || !menuVO.isVisible()){
					continue;
				}
				boolean hasSub = false;
				// A node is kept only if some visible leaf at or below it, the node itself
				// included, has a type 1 activity with a query scheme.
				for(int i=0;i<menus.size();i++){
					MenuVO m = (MenuVO)menus.get(i);
					if(m.isLeaf()&&
							m.getStruId().startsWith(id)&&
							m.isVisible()){
						MActivity activity = m.getActivity();
						if(activity == null){
							continue;
						}
						boolean isMainTenance = activity.getActivityType()== 1;
						if(!isMainTenance){
							continue;
						}
						
						Map activitys = (Map)getBfpActivityContext().get("activitys");
						if(activitys == null){
							activitys = new HashMap();
							getBfpActivityContext().put("activitys", activitys);
						}
						if(activitys.get(activity.getOid()) == null){
							activity = getActivityAllByOid(activity.getOid());
							activitys.put(activity.getOid(), activity);
						}else {
							activity = (MActivity)activitys.get(activity.getOid());
						}
						MQueryScheme queryScheme = activity.getMQueryScheme();
						if(queryScheme == null){
							continue;
						}
						hasSub = true;
					}
					if(hasSub == true){
						break;				//符合格式的树叶，就跳出这个循环
					}
				}
				if(hasSub == false){	//跳到这儿说明这个树枝的树叶不符合要求
					continue;
				}
				
			}else {
				continue;		//不符合格式的树枝
			}
			
			MActivity activity = menuVO.getActivity();
	        String mActivityOid = "", mActivityCode = "", mActivityName = "", mSchemeCode = "", MClassCode = "";
	        if(activity != null){
	        	boolean isMainTenance = activity.getActivityType()== 1;
				
				if(!isMainTenance){
					continue;
				}
				
				Map activitys = (Map)getBfpActivityContext().get("activitys");
				if(activitys == null){
					activitys = new HashMap();
					getBfpActivityContext().put("activitys", activitys);
				}
				if(activitys.get(activity.getOid()) == null){
					activity = getActivityAllByOid(activity.getOid());
					activitys.put(activity.getOid(), activity);
				}else {
					activity = (MActivity)activitys.get(activity.getOid());
				}
				MQueryScheme queryScheme = activity.getMQueryScheme();
				if(queryScheme == null){
					continue;
				}
				mActivityOid = activity.getOid().trim(); mActivityCode = activity.getCode(); mActivityName = activity.getName(); mSchemeCode = queryScheme.getCode();
				MClassCode = activity.getMClass().getCode();
			}
			
			oid=  menuVO.getOid();
			// pId is the parent struId, or "" for a root.
			String pId = id.length()>4?id.substring(0,id.length()-4):"";
			String name = id;
			try{
				textName = StringUtils.isEmpty(textName)?"name":textName;
				// textName must be a dotted identifier path, defaulting to name. An OGNL failure
				// leaves the struId as the label.
				if(textName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")){
					name = (String) Ognl.getValue(textName, menuVO);
				}
			}catch(OgnlException e){
	    	}
	    	
	    	//id、pId对应树格式的strutid，name对应树的显示名称，isParent对应是否为文件夹
	    	node.put("id", id);   
		    node.put("pId", pId);  
		    node.put("name", name);
		    node.put("oid", oid);
		    	
		    //这下面是传递的元业务信息
		    node.put("struId", id);
			node.put("mActivityOid", mActivityOid);
			node.put("mActivityCode", mActivityCode);
			node.put("mActivityName", mActivityName);
			node.put("mSchemeCode", mSchemeCode);
			node.put("MClassCode", MClassCode);
		    node.put("isParent", !menuVO.isLeaf());
		    // When opened from a business menu, the first matching node is returned on its own,
		    // marked fromMenu.
		    if(nodeCode!=null){
		    	node.put("fromMenu", true);
		    	treeNodes.add(node);
		    	return treeNodes;		//控制直接从业务菜单打开的时候只返回自己的那一个节点
		    }
		    treeNodes.add(node);
		}
		    	
		return treeNodes;
	}
	
	//将树节点以JSON写入响应
	public void getZTreeNodes() throws BfpException{
		// Nodes are written as GBK-encoded JSON; a write failure is only printed.
		JSONArray nodes = getZTreeNodes(this.getParameter("textName"));
    	try {
    		if(nodes!=null){
    			getResponse().setContentType("text/json;charset=gbk");
    			getResponse().getWriter().write(nodes.toString());
    		}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
