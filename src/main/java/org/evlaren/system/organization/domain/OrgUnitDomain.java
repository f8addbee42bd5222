/*
 * Maintains an organization tree of companies, departments and positions, in which each node's
 * struId is its path built from four-character segments under the root "0001", so prefix and
 * fixed-width LIKE patterns find children, ancestors and subtrees. save and remove follow the
 * inherited template: validation and hooks run first, then the write by oprStatus, then the
 * parent's leaf flag is refreshed. Company saves also create or update the company's admin user,
 * role and permission. Company removals first delete those together with the company's staff.
 * update moves a subtree by renumbering the struIds of the moved nodes and of the siblings at the
 * old and new places, while cancel and unCancel change the status of a whole subtree in one
 * statement. The remaining methods are path and name lookups, snapshot and report queries, and
 * message-based synchronisation calls, and most DAO use first switches per-company partitioning
 * off.
 */
package org.evlaren.system.organization.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.vidgenerate.VIDGenerator;
import org.evlaren.core.domain.BasicDataDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.constant.QuitCon;
import org.evlaren.system.constant.sexCon;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitPostmanagementLineVO;
import org.evlaren.system.organization.vo.OrgUnitPostmanagementVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.PermissionAuthorizeDomain;
import org.evlaren.system.permission.domain.RoleDomain;
import org.evlaren.system.permission.vo.MActivityPermissionVO;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systembasedata.vo.PositionCategoryVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Overrides the save, remove and check hooks of TreeBasicDataDomain; the query helpers take an HQL
 * entity name (mClassCode) and join it straight into the query text.
 */
public class OrgUnitDomain extends TreeBasicDataDomain implements IOrgUnitDomain {
	/**
	 * remove 删除
	 */
	public static final String REMOVE = "remove";

	/**
	 * cancel 作废
	 */
	public static final String CANCEL = "cancel";

	/**
	 * 传入unCancel过程名称
	 */ 
	public static final String UNCANCEL = "unCancel";

	/**
	 * 组织架构图移动
	 */
	public static final String ORGUNITUPDATEMOVETYPE = "update";
	 /**genOrgUnitSnapshot 组织架构快照
	 */
	public static final String GENORGUNITSNAPSHOT = "genOrgUnitSnapshot";
	
	/***
	 * findOrgUnitList 按部门、岗位、人员分析報表统计
	 */
	public static final String FINDORGUNITLIST = "findOrgUnitList";
	
	/***
	 * findCompanyStaffCount 法人公司人数统计
	 */
	public static final String FINDCOMPANYSTAFFCOUNT = "findCompanyStaffCount";
	
	/**
	 * 所有类和子类需要覆盖的方法 save 保存主表和子表等 <br>
	 * 调用 checkProperty() 检查属性（可选，<br>
	 * 调用 checkClass() 检查类型 <br>
	 * 调用 beforeSave() 保存前处理 事件 <br>
	 * 根据 valueObject 的 状态进行insert , update, delete 主表和子表 <br>
	 * 
	 * @param valueObject <i>IBfpValueObject</i> 值对象
	 * @return <i>IBfpValueObject</i> 值对象
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {		
		ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;
		// checkProperty is skipped only for the record whose oid is the literal
		// "_DefaultCompanyOid"; that record still goes through checkClass, property filling and
		// the write below.
		if (valueObject != null
				&& !"_DefaultCompanyOid".equals(((ISimpleTreeVO) valueObject)
						.getOid())) {
			checkProperty(treeBasicDataVO);
		}

		checkClass(treeBasicDataVO);

		setSystemProperty(treeBasicDataVO);

		setBasicDataProperty(treeBasicDataVO);

		// 设置 SimpleTree的属性
		TreeBasicDataDomain treeBasicDataDomain = (TreeBasicDataDomain) getDomain(treeBasicDataVO.getMClassCode());
		// 不用按公司分库
		treeBasicDataDomain.getBfpDao().setHasCompany(false);
		// The domain looked up by class code may be a different instance from this one, so its own
		// DAO and its basic-data DAO each have per-company partitioning turned off here.
		treeBasicDataDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
		// A record carrying the "syncFlag" additional info keeps the tree fields it arrived with;
		// the same flag also bypasses the duplicate-name check in checkClass and the admin
		// password change further down.
		if (valueObject.getAddInfo("syncFlag") == null) {
			treeBasicDataDomain.setSimpleTreeProperty(treeBasicDataVO);
		}

		// 进行保存前处理
		beforeSave(valueObject);

		// oprStatus 1 inserts, 2 runs the tree domain's status check before updating, and 3
		// deletes; any other value writes nothing but still runs the leaf, company and leader
		// steps that follow.
		switch (treeBasicDataVO.getOprStatus()) {
		// 新增
		case 1:
			getBfpDao().insert(treeBasicDataVO);
			break;
		// 修改
		case 2:
			// 看状态是否能修改
			treeBasicDataDomain.checkStatus(treeBasicDataVO);
			getBfpDao().update(treeBasicDataVO);
			break;
		// 删除
		case 3:
			getBfpDao().delete(treeBasicDataVO);
			break;
		default:
		}

		// 父节点IsLeaf属性设置
		updateParentLeaf(treeBasicDataVO);
		
		//当添加公司时同时在公司下添加一个用户、一个角色（管理员）
		if (valueObject instanceof CompanyVO && valueObject.getOprStatus()==1) {
			// A newly inserted company gets an admin user, then an admin role, then the permission
			// that links them, in that order, because createAdminRolePermission needs both
			// returned objects.
			UserVO userVO = new UserVO();
			CompanyVO companyVO = (CompanyVO)valueObject;
			UserDomain userDomain = (UserDomain) getDomain(userVO.getMClassCode());
			//不用按公司分库
			userDomain.getBfpDao().setHasCompany(false);
			userDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
			
			// Only when the "licKey" system parameter equals this fixed value are a blank admin
			// code and password defaulted from the company code; otherwise they pass on exactly as
			// set on the company.
			if("hwt@hd:ad".equals(SystemParametersUtil.getInstance().getValue("licKey"))){//买断了的版本现在直接赋值
				//公司建立的时候就设置公司管理员的这些信息
				if(StringUtils.isEmpty(companyVO.getAdmincode()))companyVO.setAdmincode(companyVO.getCode()+"Admin");
				if(StringUtils.isEmpty(companyVO.getAdminPassword()))companyVO.setAdminPassword(companyVO.getCode()+"Admin@example");
			}
			
			// The password is encrypted with PasswordSecurityUtil before createAdminUser sees it,
			// and the returned user is the one the admin role is later granted to.
			userVO = userDomain.createAdminUser(companyVO.getAdmincode(), PasswordSecurityUtil.encrypt(companyVO.getAdminPassword()), companyVO);
			
			RoleVO roleVO = new RoleVO();
			RoleDomain roleDomain = (RoleDomain) getDomain(roleVO.getMClassCode());
			//不用按公司分库
			roleDomain.getBfpDao().setHasCompany(false);
			roleDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
			
			roleVO =  roleDomain.createAdminRole(companyVO);
			//保存权限
			PermissionAuthorizeVO permissionAuthorizeVO = new PermissionAuthorizeVO();
			PermissionAuthorizeDomain permissionAuthorizeDomain = (PermissionAuthorizeDomain) getDomain(permissionAuthorizeVO.getMClassCode());
			//不用按公司分库
			permissionAuthorizeDomain.getBfpDao().setHasCompany(false);

			permissionAuthorizeDomain.createAdminRolePermission(roleVO,userVO);
		}
		
		//当更新公司时同时更新公司管理员的这些信息
		if (valueObject instanceof CompanyVO && valueObject.getOprStatus()==2) {
			// On a company update the company's system user is looked up by company oid; when
			// there is none, or it has no oid, nothing is changed.
			UserVO userVO = new UserVO();
			CompanyVO companyVO = (CompanyVO)valueObject;
			UserDomain userDomain = (UserDomain) getDomain(userVO.getMClassCode());
			//不用按公司分库
			userDomain.getBfpDao().setHasCompany(false);
			userDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);

			userVO = (UserVO)userDomain.findSystemUser(companyVO.getOid());
			if(userVO!=null && userVO.getOid()!=null){
				// Code and password each mark the user modified (oprStatus 2) only when they
				// differ from the stored values, and the user is saved only if its oprStatus is 2
				// after both checks.
				if(!userVO.getCode().equals(companyVO.getAdmincode())){
					userVO.setCode(companyVO.getAdmincode());
					userVO.setOprStatus((short) 2);
				}
				// The company's admin password is encrypted and compared with the stored value; it
				// replaces the stored one only when the result is non-null, differs, and the
				// company save is not flagged with "syncFlag".
				String pwd = PasswordSecurityUtil.encrypt(companyVO.getAdminPassword());
				if(pwd!=null && !pwd.equals(userVO.getPassword()) && valueObject.getAddInfo("syncFlag") == null){
					userVO.setPassword(pwd);
					userVO.setOprStatus((short) 2);
				}
				if(userVO.getOprStatus()==2)
					userDomain.save(userVO);
			}
		}
		// Leader chains are rebuilt only when the saved object is a FirmPositionVO; for other
		// types updateLeader(vo) returns at once.
		updateLeader(valueObject);
		return valueObject;
	}
	
	/**
	 * Runs inside save before the insert or update, and is also called by updateStruId for moved
	 * nodes, so the manager rule and the remark default apply at a node's new position too.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException{
		super.beforeSave(valueObject);
		if(valueObject instanceof FirmPositionVO){
			FirmPositionVO fp = (FirmPositionVO)valueObject;
			//如果是部门主管该部门只能有一个
			if(fp.isManager()){
				// The last four characters of the position's struId are replaced by four
				// single-character wildcards, so the pattern matches every node at the same level
				// under the same parent, e.g. "000100020005" becomes "00010002____".
				String pstruId = fp.getStruId().substring(0,fp.getStruId().length()-4)+"____";
				// Excluding the position's own oid lets the current manager be saved again without
				// counting itself.
				String hql = "select count(fp.oid) from FirmPositionVO fp where fp.struId like ? and fp.manager=1 and fp.oid<>?";
				List rs = getBfpDao().findByHQL(hql, new Object[]{pstruId,fp.getOid()});
				if(rs!=null && rs.size()>0){
					int count = ((Number)rs.get(0)).intValue();
					if(count>0){
						// The exception carries the code "info" instead of the default one.
						BfpException e = new BfpException("部门主管["+fp.getName()+"]已存在！");
						e.setCode("info");
						throw e;
					}
				}
			}

		}
		// The cast expects an OrgUnitVO, so any other value object type fails here with a
		// ClassCastException; an explicit remark is kept and only an empty one is filled from the
		// name.
		OrgUnitVO vo = (OrgUnitVO)valueObject;
		if(StringUtils.isEmpty(vo.getRemark())) vo.setRemark(vo.getName());
	}


		/**
	 * 检查属性值时是否合规
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public void checkClass(IBfpValueObject valueObject) throws BfpException {
		super.checkClass(valueObject);
		if(valueObject.getAddInfo("syncFlag") == null){
			// Only new departments and positions (oprStatus 1) saved without the "syncFlag" marker
			// are checked for duplicate names.
			if((valueObject instanceof DepartmentVO || valueObject instanceof FirmPositionVO) && valueObject.getOprStatus()==1){
				//新增的时候 验证同级下是否存在同名
				String hql = "select o.oid from OrgUnitVO o where o.struId like ? and o.name=? and o.status<>7 ";
				List rs = getBfpDao().findByHQL(hql, new Object[]{((OrgUnitVO)valueObject).getStruId()+"____",((OrgUnitVO)valueObject).getName()});
				// A match rejects the save unless the value object already has an oid and that oid
				// is among the matching rows.
				if(rs!=null && rs.size()>0 && (valueObject.getOid()==null || !rs.contains(valueObject.getOid()))){
					throw new BfpException("名称已存在!同级组织机构,名称不能重复!"+((OrgUnitVO)valueObject).getStruId()+"--"+((OrgUnitVO)valueObject).getName());
				}
				
			}
		}
	}

	/**
	 * 删除方法
	 * 
	 * @param valueObject
	 *            <i>IBfpValueObject</i> 值对象
	 * @throws BfpException
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// A null value object is rejected before any lookup or status check.
		if (valueObject == null) {
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		TreeBasicDataVO treeBasicDataVO = (TreeBasicDataVO) valueObject;

		// 获取treeBasicDataDomain
		// 、不用按公司分库
		TreeBasicDataDomain treeBasicDataDomain = (TreeBasicDataDomain) getDomain(treeBasicDataVO.getMClassCode());
		treeBasicDataDomain.getBfpDao().setHasCompany(false);
		treeBasicDataDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
		// 判断状态，
		treeBasicDataDomain.checkStatus(treeBasicDataVO);

		//根节点不能删除
		checkIfRoot(treeBasicDataVO);

		String hql = "";
		List result = new ArrayList();

		// The value-object entity name is used both as entity and alias in the HQL, e.g. "from X X
		// where X.struId Like ? order by (X.struId)".
		String mClassCode = treeBasicDataVO.getMClassValueObjectCode();

		hql = "from " + mClassCode + " " + mClassCode;
		hql = hql + " where " + mClassCode + "." + "struId";
		hql = hql + " Like ?";
		hql = hql + " order by " + "(" + mClassCode + "." + "struId" + ")";
		// The trailing "%" makes the query return the node itself and every descendant, because
		// they all share its struId as a prefix.
		Object[] o = { treeBasicDataVO.getStruId() + "%" };
		result = constructValueObject(getBfpDao().findByHQL(hql, o));
		
		// The list is walked backwards: descendants sort after their ancestor (same prefix, longer
		// struId), so children are deleted before their parents.
		for( int i=result.size()-1; i>=0; i--) {
			OrgUnitVO orgUnitVO = (OrgUnitVO)result.get(i);
			
			// For a company, beforeRemove runs first, rejecting referenced companies and turning
			// foreign-key checks off, then its permissions, roles, users and staff are removed in
			// that order before the company row itself.
			if(orgUnitVO instanceof CompanyVO){
				//删除说有 某公司的用户 已经 某公司的权限
				//remove权限
				beforeRemove(orgUnitVO);
				
				PermissionAuthorizeVO permissionAuthorizeVO = new PermissionAuthorizeVO();
				PermissionAuthorizeDomain permissionAuthorizeDomain = (PermissionAuthorizeDomain)getDomain(permissionAuthorizeVO.getMClassCode());
				permissionAuthorizeDomain.getBfpDao().setHasCompany(false);
				permissionAuthorizeDomain.removeByCompanyVO(permissionAuthorizeVO.getMClassValueObjectCode(),(CompanyVO)orgUnitVO);
				
				// remove 角色
				RoleVO roleVO = new RoleVO();
				RoleDomain roleDomain = (RoleDomain)getDomain(roleVO.getMClassCode());
				roleDomain.getBfpDao().setHasCompany(false);
				roleDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
				roleDomain.removeByCompanyVO(roleVO.getMClassValueObjectCode(),(CompanyVO)orgUnitVO);
				
				// remove 用户
				UserVO userVO = new UserVO();
				UserDomain userDomain = (UserDomain)getDomain(userVO.getMClassCode());
				userDomain.getBfpDao().setHasCompany(false);
				userDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);

				userDomain.removeByCompanyVO(userVO.getMClassValueObjectCode(),(CompanyVO)orgUnitVO);

				// remove 人员
				StaffVO staffVO = new StaffVO();
				StaffDomain staffDomain = (StaffDomain)getDomain(staffVO.getMClassCode());
				staffDomain.getBfpDao().setHasCompany(false);
				staffDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
				staffDomain.removeByCompanyVO(staffVO.getMClassValueObjectCode(),(CompanyVO)orgUnitVO);
			}    		
			// Every node in the subtree is deleted, whatever its type.
			getBfpDao().delete(orgUnitVO);
		}
		
		// 父节点IsLeaf属性设置
		updateParentLeaf(treeBasicDataVO);

		// 进行删除后处理
		afterRemove(treeBasicDataVO);
		// afterRemove above switches the three tables' foreign-key checks back on after every
		// removal, even when no company was in the subtree; updateLeader then rebuilds chains only
		// if a position was removed.
		updateLeader(valueObject);
	}
	
	/**
	 * Rebuilds leader chains only for FirmPositionVO objects, since only positions carry a direct
	 * leader.
	 */
	private void updateLeader(IBfpValueObject vo) throws BfpException{
		if(vo instanceof FirmPositionVO){
			updateLeader();
		}
	}
	
	// 重新计算各岗位的全部上级岗位链
	private void updateLeader() throws BfpException{
		// Clears the cached chain of positions that no longer have a direct leader first, because
		// the loop below only visits rows that have one.
		getBfpDao().executeBySQL("update TFIRMPOSITION set FDIRECTLEADERALL=null where FDIRECTLEADER is null and FDIRECTLEADERALL is not null", null);
		List rs = getBfpDao().findBySQL("select foid,FDIRECTLEADER from TFIRMPOSITION where FDIRECTLEADER is not null");
		if(rs!=null && !rs.isEmpty()){
			// Maps each position oid to its direct leader oid; positions without a leader are
			// absent, which is what ends a chain walk.
			Map<String,String> map = new LinkedHashMap<String,String>();
			for(int i=0;i<rs.size();i++){
				String oid=(String)((List)rs.get(i)).get(0),leader=(String)((List)rs.get(i)).get(1);
				map.put(oid, leader);
			}
			for(int i=0;i<rs.size();i++){
				String oid=(String)((List)rs.get(i)).get(0),leader=map.get(oid);
				// A position listed as its own leader gets both its leader and its chain cleared
				// instead of a chain.
				if(!oid.equals(leader)){
					// The chain is stored as comma-wrapped oids, e.g. A→B, B→C, C with no leader
					// gives ",B," then ",B,C,"; the walk stops at a position without a leader or
					// when an oid repeats, so a cycle such as B→C→B cannot loop forever.
					String leaders = ","+leader+",";
					while(StringUtils.isNotEmpty(map.get(leader))){
						leader = map.get(leader);
						if(leaders.contains(","+leader+",")) break;
						leaders+=leader+",";
					}
					// Each position with a leader gets its own UPDATE, so the cost grows with the
					// number of such positions.
					getBfpDao().executeBySQL("update TFIRMPOSITION set FDIRECTLEADERALL=? where FOID=?", new Object[]{leaders,oid});
				}else{
					getBfpDao().executeBySQL("update TFIRMPOSITION set FDIRECTLEADERALL=null,FDIRECTLEADER=null where FOID=?", new Object[]{oid});
				}
			}
		}
	}
	
	/**
	 * 删除前处理
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		// 如果被引用,不能删除
		if (!isRelated(valueObject)) {
			// The stored procedure fk_switch is called with a table name and 0 for three tables
			// before the inherited removal hook; afterRemove calls it again with 1 for the same
			// tables.
			getBfpDao().executeBySQL("{call fk_switch(?,?)}",new Object[]{"TUSER", 0});
			getBfpDao().executeBySQL("{call fk_switch(?,?)}",new Object[]{"TSYSCORESTAFF", 0});
			getBfpDao().executeBySQL("{call fk_switch(?,?)}",new Object[]{"TSYSCOREENTERPRISE", 0});
			super.beforeRemove(valueObject);
		} else {
			throwRelatedException(valueObject);
		}
	}
	
	@Override
	protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
		// Called after every remove, so the three tables get their foreign-key checks switched
		// back on by the calls with 1.
		getBfpDao().executeBySQL("{call fk_switch(?,?)}",new Object[]{"TUSER", 1});
		getBfpDao().executeBySQL("{call fk_switch(?,?)}",new Object[]{"TSYSCORESTAFF", 1});
		getBfpDao().executeBySQL("{call fk_switch(?,?)}",new Object[]{"TSYSCOREENTERPRISE", 1});
		super.afterRemove(valueObject);
	}

	/*
	 * 测试是否为根节点
	 * 
	 * @param valueObject
	 * 
	 * @throws BfpException
	 */
	public void checkIfRoot(IBfpValueObject valueObject) throws BfpException {
		// Null is rejected; only the struId "0001" counts as the root, and removing it raises
		// error B-SYS-#ORGUNIT#-000001.
		if (valueObject == null) {
			throw new IllegalArgumentException("the value objcet must not be null!");
		}
		String struId = ((ISimpleTreeVO) valueObject).getStruId();
		if ("0001".equals(struId)) {
			throw getBfpException("B-SYS-#ORGUNIT#-000001");
		}
	}

	/**
	 * 供字表domain或查询等功能使用
	 * 
	 * @return BfpDao
	 */
	@Override
	public IBfpDao getBfpDao() {
		// Each call switches per-company partitioning off on this DAO and on the simple-tree and
		// basic-data domains' DAOs, so every query made through this getter spans all companies.
		IBfpDao bfpDao = super.getBfpDao();
		// 不用按公司分库
		bfpDao.setHasCompany(false);
		getSimpleTreeDomain().getBfpDao().setHasCompany(false);
		getBasicDataDomain().getBfpDao().setHasCompany(false);
		return bfpDao;
	}

	/**
	 * findNextLayer  根据传入的模型名和父节点、来构建其下一层树。(有传入自已)
	 * 
	 * @param mClassCode <i>String</i> 模型的名称
	 * @param  struId <i>String</i> 父节点的编码 可为空
	 * @param toplevel  顶层（根节点）-是自已，为true代表取自已以上多层、为null或其他为取自已以下一层
	 * @return <i>List</i> 值对象的集合 
	 * @throws BfpException
	 */	
	public List  findNextLayer(String mClassCode,String struId ,String toplevel) throws BfpException  {
		// Null is rejected, but an empty struId is replaced by the root "0001", so empty input
		// lists the root's children.
		if(struId == null) {
			throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
		}
		
		String hql = "";
		List result = new ArrayList();
		struId =StringUtils.isEmpty(struId) ? "0001" : struId;
		// "self" returns just the node with exactly this struId.
		if("self".equals(toplevel)){
			hql = "from " + mClassCode + " " + mClassCode;
			hql = hql + " where " + mClassCode + "." + "struId";
			hql = hql + " = ?";
			hql = hql + " order by " + mClassCode + "." + "struId";
			Object[] o = { struId };
			result = constructValueObject(getBfpDao().findByHQL(hql, o));
			
		}else if("true".equals(toplevel)){
			hql = "from " + mClassCode + " " + mClassCode;
			hql = hql + " where " + mClassCode + "." + "struId";
			hql = hql + " Like ?"	+ " or ";

			//拼出sql
			StringBuffer struIdCollection = new StringBuffer("");
			List<Object> params = new ArrayList<Object>();
			params.add(struId);
			for( int i=4; i<=struId.length(); i=i+4) {
				struIdCollection.append(mClassCode+"."+"struId"+" = ");
				struIdCollection.append("?");
				params.add(struId.substring(0,i));
				struIdCollection.append(" or ");
			}
			// Cutting three characters from the trailing " or " leaves a harmless single space
			// before the order by.
			hql = hql + struIdCollection.substring(0, struIdCollection.length()-3);
			hql = hql + " order by " + mClassCode + "." + "struId";
			
			
			Object[] o = params.toArray();
			result = constructValueObject(getBfpDao().findByHQL(hql, o));
			
		}else{
	
			// Any other toplevel value, including null, returns only direct children: the struId
			// followed by exactly four characters.
			hql = "from " + mClassCode + " " + mClassCode;
			hql = hql + " where " + mClassCode + "." + "struId";
			hql = hql + " Like ?";
			hql = hql + " order by " + mClassCode + "." + "struId";
			Object[] o = { struId + "____" };
			result = constructValueObject(getBfpDao().findByHQL(hql, o));

		}
		
		// An empty result comes back as null, not an empty list, so callers must check for null.
		return (result == null || result.size() == 0 ? null : result);
	}
	
	/**
	 * 查询顶层下级岗位信息
	 * @param mClassCode
	 * @param companyOid
	 * @param argumentList
	 * @return Map
	 * @throws BfpException
	 */
	public Map  getPositions(String mClassCode,String companyOid, List argumentList) throws BfpException{
			// Returns a new empty HashMap for any arguments.
			Map map = new HashMap();
			//TODO  查询顶层下级岗位信息 有待实现
			return map;
	}
		
	/**
	 * findFirmPosition  根据部门编码查找因为其属性superOrgUnit的OID是相同的 相当于时其子节点（非递归）
	 * 
	 * @param struId <i>String</i> 部门的struId可为空
	 * @return <i>List</i> 值对象的集合 
	 * @throws BfpException
	 */	
	public List  findFirmPosition(String struId) throws BfpException  {
		// Only null is rejected; an empty struId is passed to the query as it is.
		if(struId == null) {
			throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
		}
		
		String hql = "";
		List result = new ArrayList();
		
		// Matches positions whose superOrgUnit has exactly this struId, so positions of
		// sub-departments are not included; distinct removes duplicate rows from the join.
		hql = "select distinct fp from FirmPositionVO fp where fp.superOrgUnit.struId=?";
		Object[] o = { struId };
		result = constructValueObject(getBfpDao().findByHQL(hql, o));
		
		return (result == null || result.size() == 0 ? null : result);
	}
	
	/**
	 * findStaffInfo 查询某一岗位下的主部门或兼职人员
	 * @param firmPositionVO
	 * @return
	 * @throws BfpException
	 */
	public List findStaffInfo(FirmPositionVO firmPositionVO) throws BfpException {
		// Returns the distinct parents of DepartmentPositionVO rows marked master=1 for this
		// position's oid, or null when there are none.
		if (firmPositionVO == null) {
			throw new IllegalArgumentException("the FirmPositionVO must not be null!");
		}

		String hql = "";
		List result = new ArrayList();

		hql = "select distinct dp.parent from DepartmentPositionVO dp where dp.master=1 and dp.firmPosition.oid=?";
		Object[] o = {firmPositionVO.getOid() };
		result = constructValueObject(getBfpDao().findByHQL(hql, o));

		return (result == null || result.size() == 0 ? null : result);
	}
	
	/**
	 * Recomputes the parent's leaf flag from the current rows, so it works after inserts and
	 * deletes alike; save, remove and updateStruId all call it.
	 */
	public void updateParentLeaf(ISimpleTreeVO simpleTreeVO) throws BfpException {
		if (simpleTreeVO == null) {
			throw new IllegalArgumentException("the simpleTree Value Object must not be null!");
		}

		// A struId of four or fewer characters is at root level and has no parent to update.
		if (simpleTreeVO.getStruId().length() <= 4) {
			return;
		}

		
		String parentStruId = simpleTreeVO.getStruId().substring(0,	simpleTreeVO.getStruId().length() - 4);
		// Counts nodes matching the parent's struId plus four wildcards, i.e. the parent's current
		// children; the first element of the result is read as a Number.
		List l = getBfpDao().findAggregationPropertiesByProperties("OrgUnitVO",
				new String[] { "struId" },
				new short[] { 5 }, new String[] { "struId" },
				new Object[] {parentStruId + "____" }, new short[] { 4 });

		int count = 0;
		if (l != null && l.size() != 0) {
			count = ((Number) l.get(0)).intValue();
		}
		
		
		// No children left makes the parent a leaf, e.g. deleting its last child; any child makes
		// it a non-leaf. The update targets the super value-object entity by the parent's struId.
		if (count == 0) {
			getBfpDao().updatePropertiesByProperties(simpleTreeVO.getSuperMClassValueObjectCode(),
					new String[] { "leaf" }, new String[] { "struId" },
					new Object[] { new Boolean(true) },
					new Object[] { parentStruId }, null);
		} else {
			getBfpDao().updatePropertiesByProperties(simpleTreeVO.getSuperMClassValueObjectCode(),
					new String[] { "leaf" }, new String[] { "struId" },
					new Object[] { new Boolean(false) },
					new Object[] { parentStruId }, null);
		}
	}
	
	/**
	 * 设置叶子属性
	 * 
	 * @throws BfpException
	 */
	private void updateLeaf(ISimpleTreeVO simpleTreeVO) throws BfpException {
		if (simpleTreeVO == null) {
			throw new IllegalArgumentException("the simpleTree Value Object must not be null!");
		}

		List l = getBfpDao().findAggregationPropertiesByProperties("OrgUnitVO",
				new String[] { "struId" },
				new short[] { 5 },
				new String[] { "struId" },
				new Object[] { simpleTreeVO.getStruId() + "____" },
				new short[] { 4 });

		int count = 0;
		if (l != null && l.size() != 0) {
			count = ((Number) l.get(0)).intValue();
		}
	
		
		if (count == 0) {
			getBfpDao().updatePropertiesByProperties(simpleTreeVO.getSuperMClassValueObjectCode(),
					new String[] { "leaf" }, new String[] { "struId" },
					new Object[] { new Boolean(true) },
					new Object[] { simpleTreeVO.getStruId() }, null);
		} else {
			getBfpDao().updatePropertiesByProperties(simpleTreeVO.getSuperMClassValueObjectCode(),
					new String[] { "leaf" }, new String[] { "struId" },
					new Object[] { new Boolean(false) },
					new Object[] { simpleTreeVO.getStruId() }, null);
		}
		
	}
	
	/**
	 * 获得组织结构完整路径
	 * 
	 * @param mClassCode
	 *            <i>String</i> 模型的名称
	 * @return <i>String</i> 名称信息
	 * @throws BfpException
	 */
	public String getFullName(String mClassCode, String struId)throws BfpException {
		List result = new ArrayList();
		String hql = "from " + mClassCode + " " + mClassCode;
		hql = hql + " where (";
		StringBuffer struIds = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();

		// Collects every four-character prefix of struId, longest first, e.g. "000100020003" gives
		// "000100020003", "00010002", "0001".
		for (int i = struId.length(); i > 0; i -= 4) {
			struIds.append(mClassCode + "." + "struId" + "=");
			struIds.append("?");
			params.add(struId.substring(0, i));
			struIds.append(" or ");
		}

		// Cutting four characters removes the trailing " or "; type 1 rows are excluded, which
		// findOrgUnitList treats as companies.
		hql = hql + struIds.substring(0, struIds.length() - 4) + ")";
		hql = hql + " and " + mClassCode + "." + "type" + "!=1";
		hql = hql + " order by " + mClassCode + "." + "struId";
		Object[] o = params.toArray();
		result = constructValueObject(getBfpDao().findByHQL(hql, o));
		result = (result == null || result.size() == 0 ? null : result);

		StringBuffer fullName = new StringBuffer("");
		if (result != null) {
			for (int i = 0; i < result.size(); i++) {
				fullName.append(((OrgUnitVO) result.get(i)).getName());
				fullName.append("->");
			}
		}
		// Names are joined in ascending struId order, i.e. from top to bottom, and the final "->"
		// is cut off, e.g. "Sales->East"; no match gives "".
		if (fullName.length() > 0)
			return fullName.substring(0, fullName.length() - 2);
		else
			return "";
	}
	
	/**
	 * 获得某岗位所属组织机构
	 * 
	 * @param mClassCode
	 *            <i>String</i> 模型的名称
	 * @param struId
	 *            <i>String</i> 岗位（最底层）编码
	 * @return <i>OrgUnitVO</i> 值对象
	 * @throws BfpException
	 */
	public OrgUnitVO getSuperOrgUnit(String mClassCode, String struId) throws BfpException {
		// The mClassCode argument is always replaced by "OrgUnitVO", so the value passed in has no
		// effect.
		mClassCode = "OrgUnitVO";
		List result = new ArrayList();
		String hql = "from " + mClassCode + " " + mClassCode;
		hql = hql + " where (";
		StringBuffer struIds = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();
		// The same prefix list as getFullName, so the node and each of its ancestors are
		// candidates.
		for (int i = struId.length(); i > 0; i -= 4) {
			struIds.append(mClassCode + "." + "struId" + "=");
			struIds.append("?");
			params.add(struId.substring(0, i));
			struIds.append(" or ");
		}
		hql = hql + struIds.substring(0, struIds.length() - 4) + ")";
		// Positions (type 3) are excluded and the order is descending, so the first row is the
		// node itself if it is not a position, otherwise its nearest non-position ancestor; no
		// match returns null.
		hql = hql + " and " + mClassCode + "." + "type" + "!=3";
		hql = hql + " order by " + mClassCode + "." + "struId" + " desc";
		Object[] o = params.toArray();
		result = constructValueObject(getBfpDao().findByHQL(hql, o));
		result = (result == null || result.size() == 0 ? null : result);
		OrgUnitVO orgUnitVO = null;
		if (result != null) {
			orgUnitVO = (OrgUnitVO) result.get(0);
		}
		return orgUnitVO;
	}
	
	/**
	 * 获得组织结构的集合
	 * 
	 * @param type
	 *            <i>Short</i> -1为所有 1为公司 2为部门（事业部）
	 * @return <i>Collection</i> 值对象
	 * @throws BfpException
	 */
	public Collection findAllByType(short type) throws BfpException {
		// type 1 queries rows with type value 1 and DAO operator code 1; type 2 queries type value
		// 3 with operator code 2; any other value returns every OrgUnitVO through findAll.
		Collection result = null;
		if(type == 1){
			result = getBfpDao().findByProperties("OrgUnitVO", 
					new String[] { "type" },
					new Object[] { new Short(type) },
					new short[] { 1 },
					null, null);
		}else if(type == 2){
			result = getBfpDao().findByProperties("OrgUnitVO", 
					new String[] { "type" },
					new Object[] { new Short((short) 3) },
					new short[] { 2 },
					null, null);
		}else{
			result = findAll("OrgUnitVO");
		}
		return result;
	}
	
	//获得部门岗位select下拉框树
	public List initFirmPositionPrompt(String  mClassCode , String struId) throws BfpException{
		// Only the length of struId is used: the loop runs once per four-character step (rounded
		// up), and the j-th pattern is "0001" followed by j groups of four wildcards, written into
		// the HQL as a literal.
		List result = new ArrayList();
		String hql = "";
		hql = "from " + mClassCode + " " + mClassCode;
		hql = hql + " where (";
		StringBuffer struIds = new StringBuffer("");
		int j=0;
		for (int i = struId.length(); i > 0; i -= 4) {
			j++;
			struIds.append(mClassCode + "." + "struId" + " like ");
			struIds.append("'");
			String sayx = "";
			for(int n=1;n<=j;n++){
				sayx = sayx+"____";
			}
			struIds.append("0001"+sayx );
			struIds.append("'");
			struIds.append(" or ");
		}
		// e.g. struId "00010002" yields '0001____' or '0001________', so the query returns type 3
		// nodes at those depths under the root, deepest first.
		hql = hql + struIds.substring(0, struIds.length() - 4) + ")";
		hql = hql + " and " + mClassCode + "." + "type" +"=3";
		hql = hql + " order by " + mClassCode + "." + "struId" + " desc";
		Object[] o = {};
		result = constructValueObject(getBfpDao().findByHQL(hql, o));
		result = (result == null || result.size() == 0 ? null : result);
		return result;
		
	}
	
	
	@Override
	public CompanyVO saveCompanyAndDefaultUser(CompanyVO companyVO,String defaultUserCode,String defaultUserPassword, Collection activities) throws BfpException {
		// save already creates the admin user, role and permission for a new company; the steps
		// below add a second user and role named after defaultUserCode, and run only if oprStatus
		// is still 1 after save.
		companyVO = (CompanyVO) this.save(companyVO);
		if (companyVO.getOprStatus() == 1) {
			UserVO userVO = new UserVO();
			UserDomain userDomain = (UserDomain) this.getDomain(userVO
					.getMClassCode());
			userVO.setOprStatus((short) 1);
			userVO.setCode(defaultUserCode);
			userVO.setName(defaultUserCode);
			userVO.setCompany(companyVO);
			// The password is stored as passed; unlike the admin path in save, no
			// PasswordSecurityUtil.encrypt call is made here.
			userVO.setPassword(defaultUserPassword);
			userDomain.save(userVO);

			RoleVO roleVO = new RoleVO();
			roleVO.setOprStatus((short) 1);
			RoleDomain roleDomain = (RoleDomain) this.getDomain(roleVO
					.getMClassCode());
			roleVO.setCode(defaultUserCode);
			roleVO.setName(defaultUserCode);
			roleVO.setCompany(companyVO);
			roleDomain.getBfpDao().setHasCompany(false);
			roleDomain.getBasicDataDomain().getBfpDao().setHasCompany(false);
			RoleVO adminRoleVO = null;
			// If the company's system role exists, it is saved again with oprStatus 2.
			adminRoleVO = roleDomain.findSystemRole(companyVO);
			if (adminRoleVO != null) {
				adminRoleVO.setOprStatus((short) 2);
				roleDomain.save(adminRoleVO);
			}

			// Every element of activities must be an MActivity; each becomes a new permission line
			// on the new role with the role's company.
			HashSet arMActivityPermissionVO = new HashSet();
			if(activities!=null && !activities.isEmpty()){
				Iterator it = activities.iterator();
				while(it.hasNext()) {
					MActivity activity = (MActivity)it.next();
					MActivityPermissionVO activityPermissionVO = new MActivityPermissionVO();
					activityPermissionVO.setParent(roleVO);
					activityPermissionVO.setActivity(activity);
					activityPermissionVO.setCompany(roleVO.getCompany());
					activityPermissionVO.setOprStatus((short) 1);
					arMActivityPermissionVO.add(activityPermissionVO);
				}
			}
			// The "activityPermission" line is set only when at least one activity was given, so
			// an empty or null collection saves the role without lines.
			if (arMActivityPermissionVO.size() != 0)
				roleVO.setLine("activityPermission", arMActivityPermissionVO);
			roleDomain.save(roleVO);

			PermissionAuthorizeVO permissionAuthorizeVO = new PermissionAuthorizeVO();
			PermissionAuthorizeDomain permissionAuthorizeDomain = (PermissionAuthorizeDomain) this
					.getDomain(permissionAuthorizeVO.getMClassCode());
			permissionAuthorizeDomain.getBfpDao().setHasCompany(false);
			// Grants the new role to the new default user, not to the admin user that save
			// created.
			permissionAuthorizeDomain
					.createAdminRolePermission(roleVO, userVO);

		}
		return companyVO;
	}
	
	/**
	 * 对当前以及子集作废
	 * @param basicDataVO <i>IBasicDataVO</i> 值对象
	 * @return <i>IBasicDataVO</i> 值对象
	 * @throws BfpException 
	 */
    public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
        // Null is rejected before any status check.
        if(basicDataVO == null) {
            throw new IllegalArgumentException("the basicData value objcet must not be null!");
        }
        
        //	只有 核准、启用、或 制单状态才可以作废
        if (basicDataVO.getStatus() != 2 
                && basicDataVO.getStatus()!=3 
                && basicDataVO.getStatus()!=1)
        {
        	 throw getBfpException("B-SYS-#BFP#-000011");
        	 
        }
        
		// 取得BasicDataDomain
		BasicDataDomain domain = (BasicDataDomain)getBasicDataDomain();
		// 进行状态校验
		domain.checkStatus(basicDataVO);    
		// 记录作废前状态 
        short oldStatus = domain.logCancel(basicDataVO);
        // 如果是核准或者启用的话,就要做一些反向操作
		if(oldStatus == 3) {
			// 检查是否被引用过.
			domain.checkRelation(basicDataVO);
			// 反核准    		
			domain.unWriteValidate(basicDataVO);
		}
		// Reversal follows the old status: 3 checks references, reverses validation and then
		// reverses submission; 2 reverses submission only; other statuses reverse nothing.
		if (oldStatus == 3 
			|| oldStatus == 2) {
		    // 反启用 
			domain.unWriteSubmit(basicDataVO);
		}     
		// 设置作废状态
		basicDataVO.setStatus((short) 7);
		//作废子集
		String hql = "update OrgUnitVO set status=?,"
				+ "name=(case when name like '%(作废)' then name else concat(name,'(作废)') end) where struId like ?";
		// One HQL statement moves the node and every descendant (prefix plus "%") to status 7 and
		// appends "(作废)" unless the name already ends with it, so running it again does not append
		// twice.
		getBfpDao().executeByHQL(hql, new Object[]{(short) 7,((ISimpleTreeVO)basicDataVO).getStruId() + "%"});
        return basicDataVO;    
    }
    
	/**
	 * 对当前以及子集反作废
	 * @param basicDataVO <i>IBasicDataVO</i> 值对象
	 * @return <i>IBasicDataVO</i> 值对象
	 * @throws BfpException 
	 */
    public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
        // Null is rejected; there is no starting-status rule here, only this class's checkStatus.
        if(basicDataVO == null) {
            throw new IllegalArgumentException("the basicData value objcet must not be null!");
        }
        
        // 取得BasicDataDomain
		BasicDataDomain domain = (BasicDataDomain)getBasicDataDomain();
		// 进行状态校验
		checkStatus(basicDataVO);
        // 记录反作废前状态 
        short oldStatus = domain.logUnCancel(basicDataVO);
        //	如果是核准或者启用的话,就要做一些反向操作
        if (oldStatus == 3
                || oldStatus == 2) {
            // Submission is reapplied before validation, the reverse of the order cancel uses; old
            // status 3 gets both, 2 gets submission only.
            domain.writeSubmit(basicDataVO);
        }
        if (oldStatus == 3) {
            domain.writeValidate(basicDataVO);
        }
		// 以上没有异常发生进行反作废 设置状态
		basicDataVO.setStatus((short) 3);
		//恢复子级状态及名称
		String hql = "update OrgUnitVO set status=?,"
				+ "name=(case when name like '%(作废)' then substring(name,1,len(name)-4) else name end) where struId like ?";
		// Restores status 3 for the whole subtree and strips the four-character suffix with
		// 1-based substring, e.g. "Sales(作废)" (length 9) becomes substring(name,1,5) = "Sales".
		getBfpDao().executeByHQL(hql, new Object[]{(short) 3,((ISimpleTreeVO)basicDataVO).getStruId() + "%"});
        return basicDataVO;    
    }
	
	/**
	 * <p></p>
	 * 对移动的组织节点进行数据更新
	 * @param mClassCode 需要更新节点的模型编码
	 * @param oid 组织节点oid
	 * @param targetOid 目标树节点 
	 * @param moveType (inner prev next)
	 * 
	 * @return result 更新过的节点集合
	 * 
	 * @throws BfpException
	 */	
	public Collection<ISimpleTreeVO> update(String mClassCode,String oid,String targetOid, String moveType) throws BfpException {
		
		// Both nodes are loaded by oid; moveType "inner" appends under the target, "prev" and
		// "next" place the node before or after the target, and any other value leaves newStruId
		// null, which makes the final updateStruId return without moving the subtree.
		ISimpleTreeVO src = (ISimpleTreeVO)  findByPrimaryKey(mClassCode,oid);
		ISimpleTreeVO target = (ISimpleTreeVO)  findByPrimaryKey(mClassCode,targetOid);
		String struId = src.getStruId();
		Set rs = new HashSet();
		//查找将要移动的子树
		String newStruId = null;
		// The extra condition restricts the lookup to struIds longer than the source's; the source
		// is then put first in the list.
		List<ISimpleTreeVO> trees = findNextLayer(mClassCode,struId,null," and len("+mClassCode+".struId)>"+src.getStruId().length()+" ",true);
		trees=trees==null?new ArrayList<ISimpleTreeVO>():trees;
		trees.add(0,src);
		//将将要移动的子树做标记
		String temp = "0001xxxx";
		for(int i=0;i<trees.size();i++){
			ISimpleTreeVO vo = trees.get(i);
			rs.add(vo);
			if(struId.equals(vo.getStruId())){
				vo.setAddInfo("oldOid", src.getOid());
				ISimpleTreeVO oldParent = this.findByStruId(mClassCode,struId.substring(0,struId.length()-4));
				vo.setAddInfo("oldParent", oldParent);
				vo.setStruId(temp);//起始节点标记为0001xxxx
			}else{
				String s = temp+vo.getStruId().substring(struId.length());
				vo.setStruId(s);
			}
		}
		// 更新要被拖动字段的兄弟节点
		String parentStruId = struId.substring(0,struId.length()-4);
		// Siblings from the source's old place onward (the source excluded) close the gap: the
		// i-th gets struIdIncrease(struId, i), so with source "00010002", "00010003" becomes
		// "00010002" and "00010004" becomes "00010003".
		List<ISimpleTreeVO> srcnexts = findNextLayer(mClassCode,parentStruId,null,
				" and "+mClassCode+".struId>='"+struId+"' and "+mClassCode+".oid!='"+src.getOid()+"' ",false);
		if(srcnexts!=null && srcnexts.size()>0){
			for(int i=0;i<srcnexts.size();i++){
				ISimpleTreeVO vo = srcnexts.get(i);
				String ps = struIdIncrease(struId,i);
				List<ISimpleTreeVO> nexttrees = findNextLayer(mClassCode,vo.getStruId(),null," and len("+mClassCode+".struId)>"+vo.getStruId().length()+" ",true);
				nexttrees=nexttrees==null?new ArrayList<ISimpleTreeVO>():nexttrees;
				nexttrees.add(0,vo);
				this.updateStruId(mClassCode, nexttrees, vo.getStruId(), ps, rs);//更新兄弟节点子树
			}
		}
		// 更新目标节点的兄弟节点
		if("inner".equals(moveType)){//内部插入
			// "inner" appends after the target's last child, using the next free four-character
			// segment from genMaxStruID.
			newStruId = genMaxStruID(mClassCode,target.getStruId());//找到目标节点子树的尾部
		}else if("prev".equals(moveType) ||"next".equals(moveType) ){
			// "prev" gives the moved node the target's struId and shifts the target and later
			// siblings one slot (n=1); "next" gives it the target's struId plus one and shifts
			// later siblings two slots (n=2), e.g. target "00010005": moved node "00010006", old
			// "00010006" becomes "00010007".
			long n=1;
			String where = " and "+mClassCode+".struId>='"+target.getStruId()+"' ";
			if("prev".equals(moveType)){//目标节点之前
				newStruId = target.getStruId();
			}else{//目标节点之后
				n=2;
				newStruId = struIdIncrease(target.getStruId(), 1);
				where+=" and "+mClassCode+".oid!='"+target.getOid()+"' ";
			}
			String targetParentStruId = target.getStruId().substring(0,target.getStruId().length()-4);
			List targetnexts = findNextLayer(mClassCode,targetParentStruId,null,where,false);
			if(targetnexts!=null){
				// Siblings are shifted from last to first, so each moves into a struId already
				// freed by the one after it.
				for(int i=targetnexts.size()-1;i>=0;i--){
					ISimpleTreeVO vo = (ISimpleTreeVO)targetnexts.get(i);
					String ps = struIdIncrease(target.getStruId(),n+i);
					List<ISimpleTreeVO> nexttrees = findNextLayer(mClassCode,vo.getStruId(),null," and len("+mClassCode+".struId)>"+vo.getStruId().length()+" ",true);
					nexttrees=nexttrees==null?new ArrayList<ISimpleTreeVO>():nexttrees;
					nexttrees.add(0,vo);
					this.updateStruId(mClassCode, nexttrees, vo.getStruId(), ps, rs);//更新兄弟节点子树
				}
			}
		}
		//更新将要移动的子树
		updateStruId(mClassCode, trees, temp, newStruId, rs);//更新自身以及子树
		return rs;
	}

	/**
	 * 更新一颗子树，同oid树对于
	 * @param mClassCode
	 * @param trees
	 * @param struId
	 * @param newStruId
	 * @param container
	 * @throws BfpException
	 */
	private Collection<ISimpleTreeVO> updateStruId(String mClassCode,List<ISimpleTreeVO> trees,String struId,String newStruId,Collection<ISimpleTreeVO> container) throws BfpException{
		// A null container becomes a new set; an empty struId or newStruId, or a null list,
		// returns the container unchanged, which is how update ends when moveType gives no new
		// struId.
		container=container==null?new HashSet<ISimpleTreeVO>():container;
		if(StringUtils.isEmpty(struId) || StringUtils.isEmpty(newStruId)) return container;
		if(trees==null) return container;
		//判断移动前后是否同级
		boolean samelevel = false;
		// Compares the parent parts of old and new struId, e.g. "0001xxxx" and "00010007" both
		// have parent "0001" and count as the same level, so leaf flags and beforeSave are
		// skipped.
		if(struId.substring(0,struId.length()-4).equals(newStruId.substring(0,newStruId.length()-4))) samelevel = true;
		Iterator<ISimpleTreeVO> it = trees.iterator();
		while(it.hasNext()){
			ISimpleTreeVO vo = it.next();
			container.add(vo);
			// Each node is marked modified while it is processed and reset to oprStatus 0 at the
			// end of the loop; this method issues no update call for the struIds it changes.
			vo.setOprStatus((short) 2);
			if(vo.getMClass()==null) vo.setMClass(getMClass(vo.getMClassCode()));
			// The root of the subtree moves to newStruId; on a level change it goes through
			// beforeSave, the new parent's leaf flag is refreshed and both new and old parents are
			// added to the result.
			if(vo.getStruId().equals(struId)){//将要移动的部分
				vo.setStruId(newStruId);
				//如果不是同级则更新是否叶子信息
				if(!samelevel){
					beforeSave(vo);
					updateParentLeaf(vo);
					ISimpleTreeVO p1=this.findByStruId(mClassCode,newStruId.substring(0,newStruId.length()-4));
					if(p1!=null) container.add(p1);
					if(vo.getAddInfo("oldParent")!=null){
						ISimpleTreeVO oldParent = (ISimpleTreeVO)vo.getAddInfo("oldParent");
						this.updateLeaf(oldParent);
						// The "oldParent" entry is removed after use, so the old parent's leaf
						// flag is recomputed only once.
						vo.getAddInfo().remove("oldParent");
						container.add(oldParent);
					}
				}
			}
			else{
				// Descendants keep their suffix below the old prefix, e.g. "0001xxxx0001" with
				// newStruId "00010007" becomes "000100070001".
				vo.setStruId(newStruId+vo.getStruId().substring(struId.length()));
				//inner move
				if(!samelevel){//如果同级则不更新子岗位节点上级
					beforeSave(vo);
				}
			}
			//判断岗位是否更换了部门
			if(vo instanceof FirmPositionVO){
				FirmPositionVO firm = (FirmPositionVO)vo;
				String superStruId = firm.getSuperOrgUnit().getStruId();
				if(!firm.getStruId().startsWith(superStruId) || firm.getStruId().equals(superStruId)){
					OrgUnitVO superOrgUnit = this.getSuperOrgUnit("OrgUnitVO", firm.getStruId());
					firm.setSuperOrgUnit(superOrgUnit);
				}
			}
			vo.setOprStatus((short) 0);
		}
		return container;
	}

	// 末4位按36进制递增i
	private String struIdIncrease(String struId,long i){
		// An increment of 0 returns the input unchanged; otherwise the last four characters are
		// read in base 36, increased and written back padded to four characters, e.g. "00010003"
		// plus 2 gives "00010005" and "0001000z" plus 1 gives "00010010".
		if(i==0) return struId;
		String ps = struId;
		String ps0=ps.substring(0,ps.length()-4);
		String ps1=ps.substring(ps.length()-4,ps.length());
		long lps=StringUtils.decode36(ps1);
		String last = StringUtils.encode36(lps+i).toLowerCase();
		ps=ps0+StringUtils.prefix(last, 4, "0");
		return ps;
	}

    /**
     * Aggregates struId over the children pattern of currentStruID and treats the first result as
     * a String; no result starts the first child at segment "1001".
     */
    private String genMaxStruID(String mClassCode,String currentStruID) throws BfpException {
		List l = getBfpDao().findAggregationPropertiesByProperties(mClassCode,
				new String[] { "struId" },
				new short[] { 2 },
				new String[] { "struId" },
				new Object[] { currentStruID + "____" },
				new short[] { 4 });
		Object o = null;
		if (l != null && l.size() != 0) {
			o = l.get(0);
		}
		if (o == null) {
			currentStruID = currentStruID + "1001";
		} else {
			String last4 = "";
			// Only the last four characters of the aggregated value are incremented and appended,
			// e.g. parent "00010002" with value "000100020004" gives "000100020005".
			if(((String)o).length()>4) 
				last4 = ((String)o).substring(((String)o).length()-4, ((String)o).length());
			else
				last4 = (String)o;
			last4 = struIdIncrease(last4,1);
			currentStruID = currentStruID + last4;
		}
		return currentStruID;
    }
    
	/**
	 * 组织架构图快照
	 * 
	 * @param falg
	 *            <i>boolean</i> 标记
	 * @param list
	 *            <i>List</i> 组织机构数据
	 * @return <i>String</i> "true"
	 * @throws BfpException
	 */
	public String genOrgUnitSnapshot(boolean falg, List list)throws BfpException {
		// Returns "true" for any input and reads or writes no data.
		if (list == null || list.isEmpty())
			return "true";
		
		return "true";
	}
	
	
	/**
	 * A null or empty list returns "true" without writing anything; otherwise one header row is
	 * inserted, then one line row per map in the list.
	 */
	public String genOrgUnitSnapshot(List list) throws BfpException {
		if(list==null||list.isEmpty()) return "true";
		
		OrgUnitPostmanagementVO vo = new OrgUnitPostmanagementVO();
		vo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		vo.setOprStatus((short) 1);
		vo.setStatus((short) 3);
		vo.setMClass(this.getMClass(new OrgUnitPostmanagementVO().getMClassCode()));
		vo.setCreator(this.getUser());
		//增加经办人
		vo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		vo.setHandler(vo.getGestor()==null?"":vo.getGestor().getName());
		
		
		//生成单据编号，集成VIDGenerator
		vo.setVoucherID(VIDGenerator.generateVID(vo, this.getConnection()));
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		vo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		
		//根据组织架构快照主表VersionNum属性，生成Version属性，10，20，30
		int oldVersionNum = 0;
		// "top 1" with descending creation time picks the latest header; its versionNum becomes
		// the base, and that header is set to status 7 before the new one is inserted.
		String sql = " select top 1 org.foid,org.fversionNum from tOrgUnitPostmanagement org order by org.fCreateTime desc";
		List listnums = getBfpDao().findBySQL(sql);
		if(listnums!=null&&!listnums.isEmpty()){
			for(int i=0;i<listnums.size();i++){
				List map = (List)listnums.get(i);
				oldVersionNum = map.get(1)==null?0:Integer.valueOf(map.get(1).toString());
				//之前的单据状态变为作废
				if(map.get(0)!=null){
					sql = "update tOrgUnitPostmanagement set fstatus=7 where foid='"+map.get(0).toString()+"'";
					getBfpDao().executeBySQL(sql, null);
				}
			}
		}
		// Versions step by ten, e.g. previous 20 gives versionNum 30 and version "V 3.0"; no
		// previous header gives 10 and "V 1.0".
		int versionNum = oldVersionNum+10;
		String version = "V "+(versionNum/10)+".0";
		vo.setVersionNum(versionNum);
		vo.setVersion(version);
		// The header is inserted before the lines, which all point to it through setParent.
		getBfpDao().insert(vo);
		
		
		for (int i = 0; i < list.size(); i++) {
			OrgUnitPostmanagementLineVO linevo = new OrgUnitPostmanagementLineVO();
			linevo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			linevo.setOprStatus((short) 1);
			linevo.setStatus((short) 3);
			linevo.setMClass(this.getMClass(new OrgUnitPostmanagementLineVO().getMClassCode()));
			linevo.setCreator(this.getUser());
			linevo.setCreateTime(new Timestamp(System.currentTimeMillis()));
			linevo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			linevo.setParent(vo);
			// Map keys are read with their exact spelling and mixed case ("oid", "CODE",
			// "fULLNAME", "SUPERORGUNIT"), so the caller's maps must use the same keys.
			Map map = (Map) list.get(i);
			//TFIRMPOSITION中的岗位OID == TSYCORESTAFF中的岗位OID == TDEPARTMENTPOTION中的岗位OID == TSYSCOREDEPT中的部门OID == TORGUNIT中的公司OID
			String orgunitoid = map.get("oid")==null?"":map.get("oid").toString();
			String struId = map.get("struid")==null?"":map.get("struid").toString();
			linevo.setStruId(struId);
			// The status 3 set above is overwritten by the map's "status", which becomes 0 when
			// missing.
			short status = map.get("status")==null?(short)0:Short.valueOf(map.get("status").toString()).shortValue();
			linevo.setStatus(status);
			String viewCode = map.get("viewCode")==null?"":map.get("viewCode").toString();
			linevo.setViewCode(viewCode);
			String name = map.get("name")==null?"":map.get("name").toString();
			linevo.setName(name);
			//TORGUNIT公司内文字介绍
			String remark1 = map.get("remark1")==null?"":map.get("remark1").toString();
			linevo.setRemark1(remark1);
			
			
			boolean virtual = map.get("VIRTUAL")==null?false:Boolean.valueOf(map.get("VIRTUAL").toString());
			linevo.setVirtual(virtual);
			String code = map.get("CODE")==null?"":map.get("CODE").toString();
			linevo.setCode(code);
			String remark = map.get("REMARK")==null?"":map.get("REMARK").toString();
			linevo.setRemark(remark);
			boolean leaf = map.get("LEAF")==null?false:Boolean.valueOf(map.get("LEAF").toString());
			linevo.setLeaf(leaf);
			String tempCode = map.get("tempCode")==null?"":map.get("tempCode").toString();
			linevo.setTempCode(tempCode);
			short type = map.get("type")==null?(short)0:Short.valueOf(map.get("type").toString()).shortValue();
			linevo.setType(type);
		    // type 1 shows its remark1 text, type 2 its function text, and type 3 a summary built
		    // from the position fields; other types leave viewExplain unset.
		    if(type==1){//公司文字介绍特殊处理
		    	linevo.setViewExplain(remark1);
			}else if(type==2){
				//TORGUNIT部门OID=TSYSCOREDEPT部门OID
				linevo.setDepartOID(orgunitoid);
				//TSYSCOREDEPT副总裁，部门介绍
				StaffVO vicePresident = null;
				if(map.get("VICEPRESIDENT")!=null){
					vicePresident = new StaffVO();
					vicePresident.setOid(map.get("VICEPRESIDENT").toString());
				}
				linevo.setVicePresident(vicePresident);
				// The "部门职能：" prefix is added only when a function text is present; otherwise the
				// field is "".
				String functionExplain = map.get("functionexplain")==null?"":"部门职能："+map.get("functionexplain").toString();
				linevo.setFunctionExplain(functionExplain);
				//当单据为打印时，生成相关表数据时，增加特殊处理
				linevo.setViewExplain(functionExplain);
			} else if(type==3){
				//TFIRMPOSITION岗位OID=TORGUNIT岗位OID
				linevo.setFirmPosition(orgunitoid);
//              TFIRMPOSITION岗位起薪  
//				TFIRMPOSITION岗位顶薪
//        	    TFIRMPOSITION岗位学历要求
//              TFIRMPOSITION岗位专业要求
//	            TFIRMPOSITION岗位工作经验
//	            TFIRMPOSITION岗位职位说明
//	            TFIRMPOSITION岗位职责
				int startPay = map.get("startPay")==null?0:Integer.valueOf(map.get("startPay").toString());
				linevo.setStartPay(startPay);
				int endPay = map.get("endPay")==null?0:Integer.valueOf(map.get("endPay").toString());
				linevo.setEndPay(endPay);
				String education = map.get("education")==null?"":map.get("education").toString();
				linevo.setEducation(education);
				String majar = map.get("majar")==null?"":map.get("majar").toString();
				linevo.setMajar(majar);
				String workExperience = map.get("workExperience")==null?"":map.get("workExperience").toString();
				linevo.setWorkExperience(workExperience);
				String postExplain = map.get("postExplain")==null?"":map.get("postExplain").toString();
				linevo.setPostExplain(postExplain);
				String postDuty = map.get("postDuty")==null?"":map.get("postDuty").toString();
				linevo.setPostDuty(postDuty);
//				TFIRMPOSITION岗位全称
//				TFIRMPOSITION是否主管岗位
//				TFIRMPOSITION直属上级岗位
//				TFIRMPOSITION是否有考勤
//				TFIRMPOSITION是否有绩效
//				TFIRMPOSITION是否有工资
//				TFIRMPOSITION岗位薪酬级别
//				TSYSCOREORGUNIT上级组织OID
//				TFIRMPOSITION所属岗位类别
				String fullName = map.get("fULLNAME")==null?"":map.get("fULLNAME").toString();
				linevo.setFullName(fullName);
				boolean manager = map.get("manager")==null?false:Boolean.valueOf(map.get("manager").toString());
				linevo.setManager(manager);
				// Referenced leader, pay level, parent unit and category are stub objects carrying
				// only the oid from the map.
				FirmPositionVO directLeader = null;
				if(map.get("directLeader")!=null){
					directLeader = new FirmPositionVO();
					directLeader.setOid(map.get("directLeader").toString());
				}
				linevo.setDirectLeader(directLeader);
				// attendance, performance and pay default to true when missing, while manager,
				// virtual and leaf default to false.
				boolean attendance = map.get("attendance")==null?true:Boolean.valueOf(map.get("attendance").toString());
				linevo.setAttendance(attendance);
				boolean performance = map.get("performance")==null?true:Boolean.valueOf(map.get("performance").toString());
				linevo.setPerformance(performance);
				boolean pay = map.get("pay")==null?true:Boolean.valueOf(map.get("pay").toString());
				linevo.setPay(pay);
				PayLevelVO payLevel = null;
				if(map.get("payLevel")!=null){
					payLevel = new PayLevelVO();
					payLevel.setOid(map.get("payLevel").toString());
				}
				linevo.setPayLevel(payLevel);
				OrgUnitVO superOrgUnit = null;
				if(map.get("SUPERORGUNIT")!=null){
					superOrgUnit = new OrgUnitVO();
					superOrgUnit.setOid(map.get("SUPERORGUNIT").toString());
				}
				linevo.setSuperOrgUnit(superOrgUnit);
				PositionCategoryVO positionCategory = null;
				if(map.get("PositionCategory")!=null){
					positionCategory = new PositionCategoryVO();
					positionCategory.setOid(map.get("PositionCategory").toString());
				}
				linevo.setPositionCategory(positionCategory);
				// Only positive pays and non-empty texts are added, each followed by "，" except
				// the duty text, e.g. startPay 5000 and education "X" give "起薪：5000，学历要求：X，".
				String viewExplain = "";
				if(startPay>0){
					viewExplain=viewExplain+"起薪："+startPay+"，";
				}
				if(endPay>0){
					viewExplain=viewExplain+"顶薪："+endPay+"，";
				}
				if(StringUtils.isNotEmpty(education)){
					viewExplain=viewExplain+"学历要求："+education+"，";
				}
				if(StringUtils.isNotEmpty(majar)){
					viewExplain=viewExplain+"专业要求："+majar+"，";
				}
				if(StringUtils.isNotEmpty(workExperience)){
					viewExplain=viewExplain+"工作经验要求："+workExperience+"，";
				}
				if(StringUtils.isNotEmpty(postExplain)){
					viewExplain=viewExplain+"职位要求："+postExplain+"，";
				}
				if(StringUtils.isNotEmpty(postDuty)){
					viewExplain=viewExplain+"职位职责："+postDuty;
				}
				linevo.setViewExplain(viewExplain);
			 }
			getBfpDao().insert(linevo);
		 }
		return "true";
	}
    	
	// 按部门、岗位、人员分析報表
	// 查询条件 公司Id 部门Id 人员（知下，知上，平湖） 是否包含下级公司
	// 返回信息 公司，部门，岗位，人员，结构信息
	public Map findOrgUnitList(Map<String, String> conds,int pageSize,int page) throws BfpException {
		// A blank company returns an empty map with no rows, count or orgMap.
		String company = conds.get("company"); 
		if(StringUtils.isEmpty(company)) return new LinkedHashMap();
		String department = conds.get("department");
		boolean hasSub = "1".equals(conds.get("hasSub"))?true:false;

		List orgs = null;
		String oids = null;
		if(StringUtils.isNotEmpty(department)){
			// A comma-separated department list becomes a quoted IN list with single quotes
			// doubled, e.g. "a,b" becomes "'a','b'"; without departments the company oid alone is
			// used.
			oids = "'"+department.replace("'", "''").replace(",", "','")+"'"; 
		}else if(StringUtils.isNotEmpty(company)){
			oids = "'"+company.replace("'", "''")+"'";
		}
		
		String sql0 = "select FSTRUID from TORGUNIT where fOid=? ";
		List c = getBfpDao().findBySQL(sql0, new Object[]{company});
		// The company oid must exist in TORGUNIT, since the first row is read without a size
		// check.
		String cstruId = (String)((List)c.get(0)).get(0);
		// With hasSub, every active company and department under the company's struId is loaded;
		// without it, AND binding tighter than OR gives the company row itself plus departments
		// whose company is this company.
		if(hasSub){
			String sql1 = "select distinct org.FSTRUID,org.FTYPE,org.FNAME,dept.ffunctionExplain,org.foid from TORGUNIT org left join TSYSCOREDEPT dept on org.fOid=dept.TOID where org.fstatus=3 and org.FTYPE in(1,2) and org.FSTRUID like ? order by org.FSTRUID";
			orgs = getBfpDao().findBySQL(sql1, new Object[]{cstruId+"%"});
		}else{
			String sql1 = "select distinct org.FSTRUID,org.FTYPE,org.FNAME,dept.ffunctionExplain,org.foid from TORGUNIT org left join TSYSCOREDEPT dept on org.fOid=dept.TOID "
					+ "where org.fstatus=3 and org.FTYPE=1 and org.FOID=? or org.FCOMPANYOID=? and org.fstatus=3 and org.FTYPE=2 and org.FSTRUID like ? order by org.FSTRUID";
			orgs = getBfpDao().findBySQL(sql1, new Object[]{company,company,cstruId+"%"});
		}
		
		String select = "select distinct org.foid oidFirm,org.FSTRUID struId,org.FSTRUID struIdFirm,org.FNAME orgFirm,3 typeFirm,firm.fstartPay startPay,firm.fendPay endPay,firm.fpostDuty postDuty,firm.feducation education,firm.fmajar majar,firm.fworkExperience workExperience,firm.fpostExplain postExplain,firm.fperformance performance,firm.fattendance attendance,firm.fpay pay ";
		// The self-join keeps positions whose struId starts with the struId of any selected
		// department or company.
		String from = "from TORGUNIT org inner join TORGUNIT o1 on org.FSTRUID like o1.FSTRUID + '%' "
				+ "left join TFIRMPOSITION firm on org.fOid=firm.FOID " ;
		String where = "where org.fstatus=3 and org.FTYPE in(3) and o1.FOID in("+oids+") ";
		String selectcount = "select count(org.FOID) ";

		//不包含下级公司时只取本公司
		if(!hasSub) where += "and org.FCOMPANYOID='"+company.replace("'", "''")+"' ";
		
		//按岗位属性过滤
		if("1".equals(conds.get("pay"))) where += "and firm.fpay=1 ";		
		if("1".equals(conds.get("performance"))) where += "and firm.fperformance=1 ";	
		if("1".equals(conds.get("attendance"))) where += "and firm.fattendance=1 ";	
		
		//员工信息
		if("1".equals(conds.get("staff"))){
			select += ",staff.TOID oidStaff,staff.TCODE codeStaff,staff.TNAME orgStaff ";
			if("1".equals(conds.get("detail"))){
				select += ",staff.tsex as sex,staff.fage as age,staff.fpositionState as positionState,staff.fjoinDate as joinDate,staff.fcellphone as cellphone,staff.fpresentAddres as presentAddres ";
			}
			from += " inner join TSyscoreStaff staff on staff.FFIRMPOSITION=firm.FOID ";
			selectcount = "select count(staff.TOID) ";
			//选离职
			if(!"1".equals(conds.get("leave")))	where += " and staff.FQUIT!=2";	
			where += " and staff.tstatus=3";
		}
		// The count uses the same from and where as the page query, so totalNumber matches the
		// rows available for paging.
		List l = this.getBfpDao().findBySQL(selectcount+from+where);
		int totalNumber = l==null?0:NumberUtils.getInt(((List)l.get(0)).get(0));

		int maxLevel = 0;
		List rs = null;
		Map orgMap = new LinkedHashMap();
		List orgUnits = new ArrayList();
		if(totalNumber>0){
			// No page query runs when the count is 0, and rows stays null in the result.
			rs = this.getBfpDao().findBySQLPage(select+from+where, "struId", pageSize, page);
			// pos shifts depths so the company's own level is 1, e.g. company "00010002" gives pos
			// 1 and an ancestor "000100020003" gets level 2.
			int pos = cstruId.length()/4-1;
			for(int i=0;rs!=null && i<rs.size();i++){
				Map row = (Map)rs.get(i);
				String struId = (String)row.get("struIdFirm");
				OrgUnitVO firm = new FirmPositionVO();
				firm.setOid((String)row.get("oidFirm"));
				firm.setType((short)3);
				firm.setStruId((String)row.get("struIdFirm"));
				firm.setName((String)row.get("orgFirm"));
				
				String detail = null;
				try {
					// OGNL reads the row's columns by alias to build the detail text; an
					// OgnlException is ignored and leaves detail null, and an empty text is stored
					// as null.
					detail = (String)Ognl.getValue("(startPay>0?'起薪："+"'+startPay+'\n':'')+(endPay>0?'顶薪："+"'+endPay+'\n':'')+(education!=null?'学历要求："+"'+education+'\n':'')+(majar!=null?'专业要求："+"'+majar+'\n':'')+(workExperience!=null?'工作经验要求："+"'+workExperience+'\n' : '')+(postExplain!=null?'职位要求："+"'+postExplain+'\n' : '')+(postDuty!=null?'职位职责："+"'+postDuty:'')", row);
				} catch (OgnlException e) { }
				row.put("detailFirm", StringUtils.isEmpty(detail)?null:detail);
				
				//性别 离职状态 年龄格式化
				if("1".equals(conds.get("detail"))){
					short sex=row.get("sex")==null?(short)-1:Short.valueOf(row.get("sex").toString()).shortValue();
					short positionState = row.get("positionState")==null?(short)-1:Short.valueOf(row.get("positionState").toString()).shortValue();
					String age = "";
					if(row.get("age")!=null && !row.get("age").toString().trim().equals("0")){
						age = row.get("age").toString();
					}
					row.put("sex",sexCon.getName(sex));
					row.put("positionState",QuitCon.getPositionStateName(positionState));
					row.put("age",age);
				}
				
				// 获取织结构信息 
				for(int j=0;orgs!=null && j<orgs.size();j++){
					List r = (List)orgs.get(j);
					String pstruId = (String)r.get(0);
					// Only proper ancestors of the position count: the org struId must be a prefix
					// and not equal to the position's own.
					if(struId.startsWith(pstruId) && !struId.equals(pstruId)){
						OrgUnitVO org = null;
						short type =  NumberUtils.getShort(r.get(1));
						if(type==3)
							org = new FirmPositionVO();
						else if(type==2)
							org = new DepartmentVO();
						else
							org = new CompanyVO();
						org.setType(type);
						org.setOid((String)r.get(4));
						org.setStruId(pstruId);
						org.setName((String)r.get(2));
						// Duplicates are skipped with contains, so repeated units depend on the
						// value objects' equals.
						if(!orgUnits.contains(org))	orgUnits.add(org);

						int level = pstruId.length()/4-pos;
						maxLevel = maxLevel<level?level:maxLevel;
						
						// Each ancestor fills numbered columns in the row (org, detail, oid, type,
						// struId plus level); orgMap keeps the first name seen at each level and
						// marks the level as "dept" for type 2 or "comp" otherwise.
						row.put("org"+level, r.get(2));
						row.put("detail"+level, r.get(3));
						row.put("oid"+level, r.get(4));
						row.put("type"+level, NumberUtils.getShort(r.get(1)));
						row.put("struId"+level, r.get(0));
						if(!orgMap.containsKey(level)){
							orgMap.put(level, r.get(2));
						}
						if(NumberUtils.getInt(r.get(1))==2){
							orgMap.put("dept"+level, true);
						}else{
							orgMap.put("comp"+level, true);
						}
					}
				}
				if(!orgUnits.contains(firm)) orgUnits.add(firm);
			}
		}
		// Units are sorted by struId, so each ancestor comes before the nodes beneath it.
		CollectionUtils.sort(orgUnits, "struId");
		
		orgMap.put("maxLevel", maxLevel);
		orgMap.put("conds", conds);
		orgMap.put("orgUnits", orgUnits);
		
		// The result has "rows" (the page, or null), "totalNumber" and "orgMap", where orgMap also
		// carries maxLevel, the original conditions and the sorted units.
		Map map = CollectionUtils.map()
				.put("rows", rs)
				.put("totalNumber",totalNumber)
				.put("orgMap",orgMap).get();
		return map;
	}
	
	/**
	 * 法人公司人数统计
	 * @return
	 * @throws BfpException
	 */
	public List findCompanyStaffCount() throws BfpException{
		// Counts staff in status 3 with fquit=1 and a department for each company (type 1) in
		// status 3, named by its remark and ordered by struId; companies without such staff do not
		// appear.
		String sql = 
			"select org.FOID companyOid, org.fremark companyName, COUNT(staff.TOID) staffCount from" 
			+ " TSYSCORESTAFF staff, TORGUNIT org where staff.TSTATUS = 3 and org.FSTATUS = 3 and" 
			+ " staff.fquit = 1 and staff.TCOMPANYOID = org.FOID and org.FTYPE = 1 and staff.TDEPARTMENTOID" 
			+ " is not null group by org.FOID, org.FSTRUID,org.fremark order by org.FSTRUID";
		List list = getBfpDao().findBySQLMap(sql,null);
		return list;
	}
	
	/**
	 * 组织机构 同步智远公司和部门信息
	 */
	public String syncZhiYuanOrgData() throws BfpException {
		// Sends an "syncOrg" message through MessageCenter, prints the elapsed time in whole
		// seconds, and returns the Boolean reply as "true" or "false".
		long t1 = System.currentTimeMillis();
		FinanceMessage message = new FinanceMessage(null, "syncOrg");
		boolean res = (Boolean)MessageCenter.send(message);
		long t2 = System.currentTimeMillis()-t1;
		System.out.println("同步OA公司部门耗时:"+NumberUtils.div(NumberUtils.getBD(t2), new BigDecimal(1000), 0)+"秒");
		return res+"";
	}
	
	/**
	 * 组织机构 同步智远人员信息
	 * @return
	 * @throws BfpException
	 */
	public String syncZhiYuanStaff() throws BfpException {
		// Same pattern as syncZhiYuanOrgData with the "syncStaff" command.
		long t1 = System.currentTimeMillis();
		FinanceMessage message = new FinanceMessage(null, "syncStaff");
		boolean res = (Boolean)MessageCenter.send(message);
		long t2 = System.currentTimeMillis()-t1;
		System.out.println("同步OA人员-示例集团耗时:"+NumberUtils.div(NumberUtils.getBD(t2), new BigDecimal(1000), 0)+"秒");
		return res+"";
	}
	
	/**
	 * 同步智远公司人员
	 * @return
	 * @throws BfpException
	 */
	public String syncStaffOther() throws BfpException {
		// Same pattern with the "syncStaffOther" command.
		long t1 = System.currentTimeMillis();
		FinanceMessage message = new FinanceMessage(null, "syncStaffOther");
		boolean res = (Boolean)MessageCenter.send(message);
		long t2 = System.currentTimeMillis()-t1;
		System.out.println("同步OA人员-其他公司耗时:"+NumberUtils.div(NumberUtils.getBD(t2), new BigDecimal(1000), 0)+"秒");
		return res+"";
	}
	
	/**
	 * 同步智远部门主管和兼职
	 * @return
	 * @throws BfpException
	 */
	public String syncZhiYuanLeader() throws BfpException {
		// Same pattern with the "syncLeader" command.
		long t1 = System.currentTimeMillis();
		FinanceMessage message = new FinanceMessage(null, "syncLeader");
		boolean res = (Boolean)MessageCenter.send(message); 
		long t2 = System.currentTimeMillis()-t1;
		System.out.println("同步OA部门主管和兼职耗时:"+NumberUtils.div(NumberUtils.getBD(t2), new BigDecimal(1000), 0)+"秒");
		return res+"";
	}
}
