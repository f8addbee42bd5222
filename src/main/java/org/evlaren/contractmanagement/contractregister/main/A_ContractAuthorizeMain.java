/*
 * Drives the contract authorization screen: it shows which organizations, roles or users may see a
 * contract, saves a new authorization for one or more contracts, and withdraws an authorization.
 * Action codes arriving at execAction go to displayAuthorize, saveAuthorize or callBackAuthorize,
 * and every other code goes to the superclass. All three share state through the activity context:
 * the "queryList" rows filled by getQueryMain's query, cached authorization VOs keyed by contract
 * OID, and cached role, user and org lists. Save and call-back first act on each contract, then
 * send one batch status update for all of them.
 */
package org.evlaren.contractmanagement.contractregister.main;

import com.opensymphony.webwork.ServletActionContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractAuthorizationDeptLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractAuthorizationRoleLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractAuthorizationUserLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractAuthorizationVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class A_ContractAuthorizeMain extends A_ContractSuperMain implements IA_ContractAuthorizeMain {


	@Override
	public void execAction(MAction action) throws BfpException{
		// Action codes are compared by exact string. The queryData/commonQuery branch and the
		// final else both hand off to the superclass, so only the three authorization codes get
		// special handling here.
		if(action.getCode().equals("displayAuthorize")) {
			this.displayAuthorize();
		} else if(action.getCode().equals("saveAuthorize")) {
			// The "oid" request parameter may hold several contract OIDs separated by commas, for
			// example "c1,c2", and both save and call-back loop over them.
			this.saveAuthorize(this.getParameter("oid"));
		} else if(action.getCode().equals("callBackAuthorize")) {
			this.callBackAuthorize(this.getParameter("oid"));
		} else if(action.getCode().equals("queryData") || action.getCode().equals("commonQuery")) {
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}




	@Override
	public String getExecActionResult(MAction action) {

		// Only displayAuthorize gets its own result name, which selects the authorization view.
		// Save and call-back end in super.initial() and use the superclass result.
		if(action.getCode().equals("displayAuthorize")) {
			return "displayAuthorize";
		}

		return super.getExecActionResult(action);
	}

	/**
	 * Builds everything the authorization page needs: UI metadata and actions, the full role and
	 * user lists, the current authorization (or an empty one), its selected OIDs and its flag
	 * values.
	 */
	public void displayAuthorize() throws BfpException {

		// The UI setup has to run before the authorization data is added, because initialData and
		// setContinueSave prepare the page state that later addInitData calls add to.
		MUI mui=getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		this.setContinueSave();
		this.addInitData("oid", this.getParameter("oid"));

		//获取所有角色列表
		this.findAllRoleList();
		//获取所有用户列表
		this.findAllUserList();

		//获取当前合同的授权VO，如果数据库不存在，就创建个新的出来显示给前台用
		ContractAuthorizationVO authorizeVO = this.findContractAuthorizationVO(this.getParameter("oid"));
		// Each line list is turned into one string of the OIDs reached by the given property path,
		// so the page can pre-select the saved roles, users and departments.
		String selectedRoles = CollectionUtils.toString(authorizeVO.getContractAuthorizationRoleLine(),"role.oid");
		String selectedUsers = CollectionUtils.toString(authorizeVO.getContractAuthorizationUserLine(),"user.oid");
		String selectedOrgs = CollectionUtils.toString(authorizeVO.getContractAuthorizationDeptLine(),"department.oid");

		this.addInitData("selectedRoles", selectedRoles);
		this.addInitData("selectedUsers", selectedUsers);
		this.addInitData("selectedOrgs", selectedOrgs);
		//授权类型
		short authorizeType = authorizeVO.getAuthorizationType();
		// A stored type of zero or below, as on a newly created VO, is shown as 2, so the page
		// opens on organization authorization. For example, a stored 0 shows as 2 and a stored 4
		// shows as 4.
		this.addInitData("authorizeType", authorizeType<=0?(short)2:authorizeType);
		//是否允许兼职组织
		this.addInitData("parttime", authorizeVO.isParttime());
		//是否包含副经理
		this.addInitData("vicePresident", authorizeVO.isVicePresident());
		//部门领导
		this.addInitData("directLeader", authorizeVO.isDirectLeader());
		//所有部门领导
		this.addInitData("directLeaderAll", authorizeVO.isDirectLeaderAll());
		//事业部领导
		this.addInitData("businessLeader", authorizeVO.isBusinessLeader());
		//所有事业部领导
		this.addInitData("businessLeaderAll", authorizeVO.isBusinessLeaderAll());
	}


	/**
	 * Withdraws the authorization of each listed contract. For each one it calls the service,
	 * clears the row's authorized flag and user list in "queryList" and drops the cached VO, then
	 * sends one batch update with status 0.
	 */
	public void callBackAuthorize(String oid) throws BfpException {
		if(!StringUtils.isEmpty(oid)) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("(");
			// Every OID is added to the IN-list buffer, including ones with no authorization VO.
			// The per-contract service call only runs when findContractAuthorizationVO returns a
			// VO, and for a non-null OID it returns either a fetched VO or a new empty one.
			String[] oids = oid.split(",");
			for(int i=0;i<oids.length;i++) {
				buffer.append("'"+quoteLiteral(oids[i])+"',");
				ContractAuthorizationVO cavo = this.findContractAuthorizationVO(oids[i]);
				if(cavo != null) {
					cavo.setOprStatus((short) 3);
					List paramList = new ArrayList();
					ContractVO ct = new ContractVO();
					ct.setOid(oids[i]);
					ServiceParam param = new ServiceParam();
					param.setParam(ct);
					param.setParamType(ContractVO.class);
					paramList.add(param);
					ContractVO contractVO = (ContractVO) InvokeCtrlService("removeAuthorizationByContract", paramList);

					getBfpActivityContext().removeItem("queryList", cavo);

					// The row shown in the list is looked up again by contract OID, and its
					// authorized state is reset so the list no longer shows the contract as
					// authorized.
					contractVO = (ContractVO)getBfpActivityContext().get("queryList", oids[i]);
					if(contractVO!=null) {
						contractVO.setAuthUserList(null);
						contractVO.setIsAuthorize(false);
					}

					getBfpActivityContext().updateItem("queryList", contractVO);
					// Dropping the cached VO makes the next display fetch the authorization again
					// from the service instead of showing the withdrawn one.
					getBfpActivityContext().remove(oids[i]+"contractAuthorizationVO");
				}
			}
			// Removes the comma after the last quoted OID, so "c1,c2" becomes ('c1','c2').
			buffer.deleteCharAt(buffer.lastIndexOf(",")).append(")");
			this.setContractAuthorize(buffer.toString(), 0);
		}


		// Dropping this login's cached authorization list makes findAllContractAuthorize fetch it
		// again on its next call.
		getBfpActivityContext().remove(this.getLoginNo()+"authorize_list");

		super.initial();
	}

	/**
	 * Doubles each single quote so an OID can sit inside a quoted literal, for example o'k becomes
	 * 'o''k'. A null value stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Sends the SQL-style IN-list of contract OIDs and a status code to the updateAuthorize
	 * service in one call. Save passes 1 and call-back passes 0.
	 */
	private void setContractAuthorize(String oid, int status) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param .setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param .setParam(status);
		param.setParamType(int.class);
		paramList.add(param);
		try {
			this.InvokeCtrlService("updateAuthorize", paramList);
		} catch (BfpException e) {
			// Failures are passed on to the caller so the status is never assumed updated.
			throw e;
		}
	}

	/**
	 * 保存合同授权，兼容一个或多个合同的保存
	 * @param oid 逗号分隔的合同OID
	 * @throws BfpException
	 */
	public void saveAuthorize(String oid) throws BfpException {
		// Each contract gets its own new authorization VO and its own saveContractAuthorization
		// call. The batch status update runs only after the loop, so an exception part way through
		// leaves earlier contracts saved and skips the batch update.
		if(!StringUtils.isEmpty(oid)) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("(");
			String[] oids = oid.split(",");
			for(int n=0;n<oids.length;n++) {
				// When the contract has no row in "queryList", a new VO holding only the OID
				// stands in, so the save still runs and the authorized flag set later lands on
				// that new object.
				ContractVO contractVO = (ContractVO)getBfpActivityContext().get("queryList", oids[n]);
				if(contractVO == null){
					contractVO = new ContractVO();
					contractVO.setOid(oids[n]);
				}
				getBfpActivityContext().updateItem("queryList", contractVO);
				buffer.append("'"+quoteLiteral(contractVO.getOid())+"',");

				ContractAuthorizationVO authorizeVO = new ContractAuthorizationVO();
				authorizeVO.setContract(contractVO);

				String authorizeTypeString = this.getParameter("authorizeType");
				short authorizationType = 1;
				try{
					// A missing or non-numeric authorizeType makes the Short constructor throw.
					// The exception is only printed, so the type stays 1 and the contract is saved
					// as open to everyone.
					authorizationType =	new Short(authorizeTypeString);
				}catch(Exception e){
					e.printStackTrace();
				}

				authorizeVO.setAuthorizationType(authorizationType);
				authorizeVO.setCompany(this.getCompany());
				authorizeVO.setOprStatus((short) 1);
				authorizeVO.setStatus((short) 3);

				StringBuilder auditListStr = new StringBuilder();
				// Type 1 saves no lines. Types 2, 4 and 5 build department, role or user lines and
				// collect their display names. Any other value matches no case, so no lines are
				// built and the saved user list is an empty string.
				switch(authorizeVO.getAuthorizationType()){
					case 1:
						auditListStr.append("所有人");
						break;
					case 2:
						String orgs = this.getParameter("selectedOrg");
						// Organization authorization needs at least one selected organization. An
						// empty selection throws before anything is saved for this contract.
						if(StringUtils.isEmpty(orgs)){
							throw new BfpException("请选择需要授权的组织！");
						}
						// Checkbox flags are true whenever the parameter is present at all,
						// whatever its value.
						authorizeVO.setAllowMyCreate(this.getParameter("allowMyCreate") != null);
						authorizeVO.setAllowMyHandle(this.getParameter("allowMyHandle") != null);
						authorizeVO.setAllowMyAudit(this.getParameter("allowMyAudit") != null);
						String[] selectOrgArray = orgs.split(",");
						for(int i=0;i<selectOrgArray.length;i++){
							// OIDs that resolve to no organization are skipped, so they add
							// neither a line nor a name.
							ContractAuthorizationDeptLineVO line = this.createOrgLineVO(authorizeVO, selectOrgArray[i]);
							if(line!=null){
								auditListStr.append(",");
								authorizeVO.addLine("contractAuthorizationDeptLine", line);
								auditListStr.append(line.getDepartment().getName());
							}
						}
						// Each name is preceded by a comma, and removing the first character drops
						// the leading one. For example, names A and B build ",A,B", which becomes
						// "A,B".
						auditListStr.deleteCharAt(0);
						authorizeVO.setParttime(this.getParameter("parttime") != null);
						authorizeVO.setVicePresident(this.getParameter("vicePresident") != null);
						authorizeVO.setDirectLeader(this.getParameter("directLeader") != null);
						authorizeVO.setDirectLeaderAll(this.getParameter("directLeaderAll") != null);
						authorizeVO.setBusinessLeader(this.getParameter("businessLeader") != null);
						authorizeVO.setBusinessLeaderAll(this.getParameter("businessLeaderAll") != null);
						break;
					case 4:
						// Roles come from the raw parameter map because the selection may carry
						// several values under the same name, while getParameter is used here only
						// for single values.
						String[] selectRoleArray = ServletActionContext.getRequest().getParameterMap().get("selectedRole");
						if(selectRoleArray==null || selectRoleArray.length<0){
							throw new BfpException("请选择需要授权的角色！");
						}
						authorizeVO.setAllowMyCreate(this.getParameter("allowMyCreate") != null);
						authorizeVO.setAllowMyHandle(this.getParameter("allowMyHandle") != null);
						authorizeVO.setAllowMyAudit(this.getParameter("allowMyAudit") != null);
						for(int i=0;i<selectRoleArray.length;i++){
							// Role OIDs are resolved against the cached full role list, and OIDs
							// not found there are skipped.
							ContractAuthorizationRoleLineVO roleLineVO = this.createRoleLineVO(authorizeVO, selectRoleArray[i]);
							if(roleLineVO!=null){
								auditListStr.append(",");
								authorizeVO.addLine("contractAuthorizationRoleLine", roleLineVO);
								auditListStr.append(roleLineVO.getRole().getName());
							}
						}
						auditListStr.deleteCharAt(0);
						break;
					case 5:
						// Users are read from the parameter map like roles, resolved against the
						// cached full user list, and unknown OIDs are skipped.
						String[] selectUserArray = ServletActionContext.getRequest().getParameterMap().get("selectedUser");
						if(selectUserArray==null || selectUserArray.length<0){
							throw new BfpException("请选择需要授权的用户！");
						}
						authorizeVO.setAllowMyCreate(this.getParameter("allowMyCreate") != null);
						authorizeVO.setAllowMyHandle(this.getParameter("allowMyHandle") != null);
						authorizeVO.setAllowMyAudit(this.getParameter("allowMyAudit") != null);
						for(int i=0;i<selectUserArray.length;i++){
							ContractAuthorizationUserLineVO userLineVO = this.createUserLineVO(authorizeVO, selectUserArray[i]);
							if(userLineVO!=null){
								auditListStr.append(",");
								authorizeVO.addLine("contractAuthorizationUserLine", userLineVO);
								// The user object itself is appended, so its string form, not a
								// name property, goes into the display list.
								auditListStr.append(userLineVO.getUser());
							}
						}
						auditListStr.deleteCharAt(0);
						break;
				}


				// The comma-joined names become the contract row's visible authorized-user list in
				// "queryList".
				contractVO.setAuthUserList(auditListStr.toString());
				contractVO.setIsAuthorize(true);

				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param .setParam(authorizeVO);
				param.setParamType(ContractAuthorizationVO.class);
				paramList.add(param);

				this.InvokeCtrlService("saveContractAuthorization", paramList);
				// Putting null under the contract's key clears the cached authorization, so the
				// next display fetches the saved version.
				getBfpActivityContext().put(contractVO.getOid()+"contractAuthorizationVO",null);
			}
			// Closes the IN-list, then status 1 marks all saved contracts authorized in one
			// service call.
			buffer.deleteCharAt(buffer.lastIndexOf(",")).append(")");

			this.setContractAuthorize(buffer.toString(), 1);
		}



		super.initial();
	}



	/**
	 * Returns null when the role OID is not in the full role list, and callers skip null lines. A
	 * new line gets the parent VO and fixed status codes, the same ones the user and department
	 * lines use.
	 */
	private ContractAuthorizationRoleLineVO createRoleLineVO(ContractAuthorizationVO authorizeVO,String roleOID) throws BfpException {

		RoleVO roleVO = this.getRoleVOByOID(roleOID);
		if(roleVO == null) {
			return null;
		}
		ContractAuthorizationRoleLineVO roleLineVO = new ContractAuthorizationRoleLineVO();
		roleLineVO.setParent(authorizeVO);
		roleLineVO.setOprStatus((short) 1);
		roleLineVO.setRole(roleVO);
		roleLineVO.setStatus((short) 3);
		return roleLineVO;
	}

	@SuppressWarnings("unchecked")
	private ContractAuthorizationDeptLineVO createOrgLineVO(ContractAuthorizationVO authorizeVO,String oid) throws BfpException {

		 // Looks up the organization through the per-OID cache. An unknown OID yields null, and
		 // the caller skips it.
		 OrgUnitVO orgUnit = getOrgUnitVOByOID(oid);
		 if(orgUnit==null)return null;

		 ContractAuthorizationDeptLineVO line = new ContractAuthorizationDeptLineVO();
		 line.setParent(authorizeVO);
		 line.setOprStatus((short) 1);
		 line.setDepartment(orgUnit);
		 line.setStatus((short) 3);

		return line;
	}

	private OrgUnitVO getOrgUnitVOByOID(String oid) throws BfpException{

		// Organizations are cached under "OrgUnitVO_" plus the OID. A lookup that finds nothing
		// also caches null, which behaves the same as no entry, so that OID is looked up again
		// next time.
		OrgUnitVO org = (OrgUnitVO)getBfpActivityContext().get("OrgUnitVO_"+oid);
		if(org==null){
			org = (OrgUnitVO)findByPrimaryKey("OrgUnitVO",oid);
			getBfpActivityContext().put("OrgUnitVO_"+oid,org);
		}
		return org;


	}

	private RoleVO getRoleVOByOID(String roleOID) throws BfpException {
		// Does a linear scan of the cached role list by OID. An empty or missing list returns null
		// for any OID.
		List<RoleVO> allRoleList = this.findAllRoleList();
		if(allRoleList != null && allRoleList.size()>0) {
			RoleVO roleVO = null;
			for(int i=0;i<allRoleList.size();i++){
				roleVO = allRoleList.get(i);
				if(roleVO.getOid().equals(roleOID)){
					return roleVO;
				}
			}
			return null;
		}else{
			return null;
		}
	}


	private ContractAuthorizationUserLineVO createUserLineVO(ContractAuthorizationVO authorizeVO, String userOID) throws BfpException {
		UserVO userVO = this.getUserVOByOID(userOID);
		if(userVO == null) {
			return null;
		}
		ContractAuthorizationUserLineVO userLineVO = new ContractAuthorizationUserLineVO();
		userLineVO.setParent(authorizeVO);
		userLineVO.setOprStatus((short) 1);
		userLineVO.setUser(userVO);
		userLineVO.setStatus((short) 3);
		return userLineVO;
	}

	private UserVO getUserVOByOID(String userOID) throws BfpException {


		// Works like the role lookup, scanning the cached full user list for the first matching
		// OID.
		List<UserVO> userList = this.findAllUserList();
		if(userList != null && userList.size()>0) {
			UserVO userVO = null;
			for(int i=0;i<userList.size();i++){
				userVO = userList.get(i);
				if(userVO.getOid().equals(userOID)){
					return userVO;
				}
			}
			return null;
		}else{
			return null;
		}
	}





	@SuppressWarnings("unchecked")
	public List findAllRoleList() throws BfpException {
		// An empty cached list counts as missing, so the query runs again until it returns data.
		List allRoleList = (List) getBfpActivityContext().get("allRoleList");
		if(allRoleList==null || allRoleList.size()<=0){


			MQueryScheme mQueryScheme = this.findQuerySchemeByClassCode((new RoleVO()).getMClassCode());
			// If the login has no default query scheme for roles, null is returned and nothing is
			// cached, so role lookups then find nothing.
			if(mQueryScheme==null){
				return null;
			}

			try {
				// The edits below are made on the clone. If cloning throws, the exception is
				// swallowed and the returned scheme itself is edited.
				mQueryScheme =  (MQueryScheme) mQueryScheme.clone();
			} catch (CloneNotSupportedException e) {
			}

			// The shared query helper is pointed at this scheme before its conditions change. The
			// helper keeps the same object, so the edits below are still seen when the query runs.
			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			Iterator it = mQueryScheme.getMQueryConditionList().iterator();

			MQueryCondition cond = null;
			while(it.hasNext()){
				cond = (MQueryCondition)it.next();
				// Dropping every condition on the company property lets the list include roles
				// from all companies.
				if(cond.getMProperty().getCode().equals("company")){
					it.remove();
				}
			}

			List mOrderByList = new ArrayList();

			// Results are sorted by company struId, then by admin flag in descending order, then
			// by code. These replace any ordering the scheme had.
			String o1 = "{mproperty:{code:'company',name:'公司'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:2,desc:true}";
			String o3 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:3}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1,MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2,MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3,MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);

			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			// Adds company.name as a displayed result column.
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1,MQueryResult.class));


			allRoleList = getBfpQueryMain().getQueryDataList(false, false);
			getBfpActivityContext().put("allRoleList", allRoleList);
			return allRoleList;

		}else{
			return allRoleList;
		}
	}

	private IBfpQueryMain queryMain1 = null;

	/**
	 * Creates one query helper on first use, shared by the role and user loaders. Each loader sets
	 * its own scheme before querying, so the scheme in use is always the one set last.
	 */
	private IBfpQueryMain getBfpQueryMain(){
		if(queryMain1 == null){
			queryMain1 = new BfpQueryMain();
		}
		return queryMain1;
	}
	private MQueryScheme findQuerySchemeByClassCode(String mClassCode)
	throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(this.getLoginNo());
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(mClassCode);
		param2.setParamType(String.class);
		paramList.add(param2);

		// Asks the service for all query schemes of the class for this login and returns the first
		// one flagged as default. It returns null when none are found or none is default.
		MValueObject[] mValueObjects = (MValueObject[])this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "getQuerySchemeByMClassCode", paramList);
		if(mValueObjects != null && mValueObjects.length >0){
			for(int i=0; i<mValueObjects.length; i++){
				if(((MQueryScheme)mValueObjects[i]).isDefaultScheme()){
					return (MQueryScheme)mValueObjects[i];
				}
			}
			return null;
		}else{
			return null;
		}
	}

	/**
	 * 根据合同OID,返回合同授权VO
	 */
	private ContractAuthorizationVO findContractAuthorizationVO(String contractOid) throws BfpException {

		// A null contract OID returns null without touching the cache. callBackAuthorize never
		// gets null here, because split never yields null elements.
		if(contractOid == null){
			return null;
		}

		ContractAuthorizationVO authorizeVO = (ContractAuthorizationVO) this.getBfpActivityContext().get(contractOid+"contractAuthorizationVO");
		if(authorizeVO == null){
			ContractVO ct = new ContractVO();
			ct.setOid(contractOid);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param .setParam(ct);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			// If nothing is stored for the contract, a new empty VO is created and cached, so the
			// display page always gets an object. A cache hit skips the service call entirely.
			authorizeVO = (ContractAuthorizationVO) this.InvokeCtrlService("findAuthorizeByContractVO", paramList);
			if(authorizeVO == null){
				//表示现在还没有，创建个VO返回即可
				authorizeVO = new ContractAuthorizationVO();
			}
			this.getBfpActivityContext().put(contractOid+"contractAuthorizationVO", authorizeVO);
		}
		return authorizeVO;
	}

	@SuppressWarnings("unchecked")
	public List findAllUserList() throws BfpException {
		// Same caching and scheme handling as the role list, with results cached under
		// "allUserList".
		List allUserList = (List) getBfpActivityContext().get("allUserList");
		if(allUserList==null || allUserList.size()<=0){


			MQueryScheme mQueryScheme = this.findQuerySchemeByClassCode((new UserVO()).getMClassCode());
			if(mQueryScheme==null){
				return null;
			}

			try {
				mQueryScheme =  (MQueryScheme) mQueryScheme.clone();
			} catch (CloneNotSupportedException e) {
			}

			getBfpQueryMain().setCurrentScheme(mQueryScheme);
			Iterator it = mQueryScheme.getMQueryConditionList().iterator();

			MQueryCondition cond = null;
			while(it.hasNext()){
				cond = (MQueryCondition)it.next();
				if(cond.getMProperty().getCode().equals("company")){
					it.remove();
				}
			}

			List mOrderByList = new ArrayList();

			String o1 = "{mproperty:{code:'company',name:'公司'},propertyPath:'company.struId',seqNum:1}";
			String o2 = "{mproperty:{code:'admin',name:'是否管理员'},propertyPath:'admin',seqNum:2,desc:true}";
			String o3 = "{mproperty:{code:'code',name:'编码'},propertyPath:'code',seqNum:3}";
			Jacksons jackson = Jacksons.instanceNormal();
			mOrderByList.add(jackson.json2Obj(o1,MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o2,MQueryOrderBy.class));
			mOrderByList.add(jackson.json2Obj(o3,MQueryOrderBy.class));
			mQueryScheme.setMOrderByList(mOrderByList);

			String r1 = "{mproperty:{code:'name',name:'公司'},propertyPath:'company.name',display:true,seqNum:100}";
			// Two company-name result columns are added: one through the user's company and one
			// through the staff record's company.
			String r2 = "{mproperty:{code:'name',name:'公司'},propertyPath:'staff.company.name',display:true,seqNum:110}";
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r1,MQueryResult.class));
			mQueryScheme.getMQueryResultList().add(jackson.json2Obj(r2,MQueryResult.class));


				// 隐藏的admin结果列
				MQueryResult result = new MQueryResult();

				MProperty admin = new MProperty();
				admin.setCode("admin");
				result.setDisplay(false);
				result.setMProperty(admin);
				result.setPropertyPath("admin");
				// The hidden admin column gets an OID made unique with the current time in
				// milliseconds, so repeated builds do not reuse the same OID.
				result.setOid("admin"+System.currentTimeMillis());
				mQueryScheme.getMQueryResultList().add(result);

			// Sets the current scheme again so the query helper uses this scheme with all the
			// columns just added.
			getBfpQueryMain().setCurrentScheme(mQueryScheme);


			allUserList = getBfpQueryMain().getQueryDataList(false, false);
			getBfpActivityContext().put("allUserList", allUserList);
			return allUserList;

		}else{
			return allUserList;
		}
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
	}

	@SuppressWarnings("unchecked")
	private List findAllContractAuthorize() throws BfpException {
		// Caches the full authorization list per login under login number plus "authorize_list".
		// callBackAuthorize removes this key so the list is fetched again.
		List list = (List)getBfpActivityContext().get(this.getLoginNo()+"authorize_list");
		if(list == null){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param .setParam((new ContractAuthorizationVO()).getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			list = (List) InvokeCtrlService("findAll",paramList);
			getBfpActivityContext().put(this.getLoginNo()+"authorize_list", list);
		}
		return list;
	}




	BfpQueryMain  queryMain = null;
	/**
	 * Lazily creates the list-page query helper. Its query passes the raw rows to the
	 * findContractAuthorizeDatas service and returns what the service sends back.
	 */
	@Override
	public IBfpQueryMain getQueryMain(){
		if(queryMain == null){
			queryMain = new BfpQueryMain(){
				@SuppressWarnings("unchecked")
				@Override
				public List getQueryDataList(boolean isFromPage,boolean isPagination)
				throws BfpException {
					List list = super.getQueryDataList(isFromPage, isPagination);
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param .setParam(list);
					param.setParamType(List.class);
					paramList.add(param);
					List dataList = (List) InvokeCtrlService("findContractAuthorizeDatas",paramList);
					// The returned rows are stored as "queryList", which save and call-back read
					// and update by contract OID. An empty or null result stores null.
					if(dataList!=null && dataList.size()>0){
						getBfpActivityContext().put("queryList", dataList);
					}else{
						getBfpActivityContext().put("queryList", null);
					}
					return dataList;
				}
			};
		}


		return queryMain;
	}


}
