/*
 * Persists contact-letter vouchers and a companion audit record passed through add-info, and
 * resolves workflow participants for other voucher classes as well: department directors, vice
 * presidents, and users found by staff, role, project or audit history. Most lookups run HQL or
 * native SQL through the inherited DAO and chain together. For example, the department of a
 * voucher is read by a class-specific property path, its director staff are found, and those staff
 * are mapped to active users through findUserByStaff. setCustomNode handles supplementary signing.
 * It gathers participants from valid business mails or from add-info and keeps the
 * tsignparticipator table in step with them. It reports the outcome back through the
 * "participator" and "toNextNode" add-info keys.
 */
package org.evlaren.officesystem.personaloffice.domain;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.IBasePlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.domain.IUserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

/**
 * The DAO, the base save, the validation checks, the property setters, getActivity, getUser and
 * getDomain all come from VoucherWithAttachmentDomain.
 */
public class ContactLetterDomain extends VoucherWithAttachmentDomain
		implements IContactLetterDomain {
	
	/**
	 * Holds the same text as the method name findDeptDirectorByDept.
	 */
	public static final String FINDDEPTDIRECTORBYDEPT = "findDeptDirectorByDept";

	/**
	 * The voucher itself is saved first by the superclass. An optional "auditVO" add-info entry is
	 * then saved separately, and its key is removed so a later save of the same object does not
	 * persist it again.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		IBfpValueObject result=super.save(valueObject);
		
		if(valueObject.getAddInfo().get("auditVO")!=null) {
			// The entry is cast to BfpValueObject, so an entry of another type throws
			// ClassCastException after the main voucher has already been saved.
			IBfpValueObject vo=(BfpValueObject)valueObject.getAddInfo().get("auditVO");
			saveAuditVO(vo);
			valueObject.getAddInfo().remove("auditVO");
		}
		return result;
		    
	}
	
	public void saveAuditVO(IBfpValueObject valueObject) throws BfpException {
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		//检查值对象是否合法	
		IVoucherVO voucherVO = (IVoucherVO ) valueObject;
		// The object must implement IVoucherVO, or the cast above throws. Validation runs before
		// any system property is stamped, so a rejected object is left unchanged.
		checkProperty(voucherVO);
		checkClass(voucherVO);
		checkStatus(voucherVO);
		//设置值对象的系统属性，oid,删除标志，版本号
		setSystemProperty(voucherVO);
		//设置值对象的表头的系统性属性，表头的创建人，表头的创建时间，
		setVoucherProperty(voucherVO);
		// Opr status 1 inserts, 2 updates and 3 deletes. Any other value passes the checks and
		// properties are stamped, but nothing is written.
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			break;
		case 2:
			getBfpDao().update(valueObject);
			break;
		case 3:
			getBfpDao().delete(valueObject);

			break;
		}
		
	}

    /**
     * Prefix match on struId. A value of "001" becomes the pattern "001%", which matches the
     * department "001" itself and every struId that starts with it.
     */
    public List findLeafDeptByStruId(String struId) throws BfpException{
        String hql=" from DepartmentVO dept where dept.struId like ? ";
        
        return getBfpDao().findByHQL(hql, new Object[]{struId+"%"});
    }
	


	/**
	 * 查询部门负责人,一般是有两个,一个是固定部门第负责人
	 * 
	 * 另一个是当前用户多做兼任部门时的兼职信息里面的兼任部门的负责人
	 */
	public Collection findDeptDirectorByDept(String loginNo, MActivity mActivity, IBfpValueObject bfpValueObject) throws BfpException {
		// The property path to the department depends on the class code. The three contract
		// classes read the nested "contract.department"; "Claims", for example, reads
		// "reimbursement".
		List director = null;
		DepartmentVO dept = null;
	
		String mclasscode=bfpValueObject.getMClassCode();
		String deptString="department";
		if("ContractAlterationV".equals(mclasscode)||"ContractSettlementV".equals(mclasscode)||"ContractPaymentPlanV".equals(mclasscode)){
			deptString="contract.department";
		}else if("NonContractCost".equals(mclasscode)){
			deptString="handerDepart";
		}else if("SingleBorrower".equals(mclasscode)){
			deptString="applicationSector";
		}else if("Claims".equals(mclasscode)){
			deptString="reimbursement";
		}else if("SupplyIn".equals(mclasscode)){
			deptString="inDep";
		}else if("SupplyOut".equals(mclasscode)){
			deptString="outDep";
		}else{
			// The interface checks are reached only when the class code matches none of the named
			// classes. IBasePlanVO is tested first, so an object implementing both interfaces uses
			// "responseDepart".
			if(bfpValueObject instanceof IBasePlanVO){
				deptString="responseDepart";
			}else if(bfpValueObject instanceof IAssignObject){
				deptString="dutyDepartment";
			}
		}
		dept = (DepartmentVO) BfpBeanUtils.getValueByProperty(//property
				bfpValueObject,deptString);
		// With no department, director stays null and the method returns null rather than an empty
		// collection.
		if (null != dept)
			director = findDeptDirectorByDept(dept);
		if (null == director || director.size() == 0)
			return null;
		Collection c=new ArrayList();
		// Each director staff oid is resolved in a separate query and the results are
		// concatenated. A staff listed as both fixed and part-time director therefore contributes
		// its users twice.
		for(int i=0;i<director.size();i++){
			Collection l=findUserByStaff(((StaffVO)director.get(i)).getOid());
			if(l!=null&&l.size()>0){
				c.addAll(l);
			}
		}
		return c;
	}

	/**
	 * Runs two queries and appends the results, fixed positions first. The first finds staff whose
	 * firm position sits under the department with manager = 1; the second finds staff whose
	 * part-time position does. Distinct applies only within each query. The result is never null,
	 * and dept must be non-null because its oid is read.
	 */
	public List findDeptDirectorByDept(DepartmentVO dept) throws BfpException {
		String hql1 = " select distinct staff from StaffVO staff where staff.firmPosition.superOrgUnit.oid = ? and staff.firmPosition.manager = 1 ";
		List rs1 = getBfpDao().findByHQL(hql1, new Object[]{dept.getOid()});
		String hql2 = " select distinct staff from StaffVO staff left join staff.partTimeInformation partTimeInformation where partTimeInformation.partTimePosition.superOrgUnit.oid = ? and partTimeInformation.partTimePosition.manager = 1 ";
		List rs2 = getBfpDao().findByHQL(hql2, new Object[]{dept.getOid()});
		List rs = new ArrayList();
		if (null != rs1 && rs1.size() > 0)
			rs.addAll(rs1);
		if (null != rs2 && rs2.size() > 0)
			rs.addAll(rs2);
		return rs;
	}

	/**
	 * 检查当前用户是否部门负责人
	 */
	public boolean checkDeptDirectorByDept(String loginNo, MActivity mActivity,IBfpValueObject bfpValueObject) throws BfpException {
		StaffVO staff=getUser().getStaff();
		if (null == staff)
			return false;
		// The lookup yields users; each user's staff is compared with the current staff.
		Collection rs = findDeptDirectorByDept(loginNo, mActivity, bfpValueObject);
		if (null == rs)
			return false;
		for (Iterator it = rs.iterator(); it.hasNext();) {
			// The elements are UserVO, as produced by findUserByStaff, so each is compared through
			// its staff.
			UserVO u = (UserVO) it.next();
			if (staff.equals(u.getStaff()))
				return true;
		}
		return false;
	}
	
	/**
	 * Uses the staff of the current session user. A user without staff yields false in the
	 * two-argument overload.
	 */
	public boolean checkDeptDirectorByDept(DepartmentVO dept) throws BfpException {
		StaffVO staff=getUser().getStaff();
		return checkDeptDirectorByDept(dept,staff);
	}
	/**
	 * 检查是否部门负责人
	 */
	public boolean checkDeptDirectorByDept(DepartmentVO dept,StaffVO staff) throws BfpException {
		
		if (null == staff)
			return false;
		// The elements here are StaffVO entities, so StaffVO.equals is applied directly to the
		// given staff.
		Collection rs = findDeptDirectorByDept(dept);
		if (null == rs)
			return false;
		for (Iterator it = rs.iterator(); it.hasNext();) {
			StaffVO st = (StaffVO) it.next();
			if (st.equals(staff))
				return true;
		}
		return false;
	}

	/**
	 * 一般是查询合同和其它项目中部门的主管副总
	 */
	public Collection findDeptVicePresident(String loginNo, MActivity mActivity,IBfpValueObject bfpValueObject) throws BfpException {
		// Uses the same class-code mapping as findDeptDirectorByDept but without the interface
		// fallbacks, so plan and assignment objects read "department". A null department is passed
		// on, and the overload then returns null.
		StaffVO vice = null;
		DepartmentVO dept = null;
		String mclasscode=bfpValueObject.getMClassCode();
		String deptString="department";
		if("ContractAlterationV".equals(mclasscode)||"ContractSettlementV".equals(mclasscode)||"ContractPaymentPlanV".equals(mclasscode)){
			deptString="contract.department";
		}else if("NonContractCost".equals(mclasscode)){
			deptString="handerDepart";
		}else if("SingleBorrower".equals(mclasscode)){
			deptString="applicationSector";
		}else if("Claims".equals(mclasscode)){
			deptString="reimbursement";
		}else if("SupplyIn".equals(mclasscode)){
			deptString="inDep";
		}else if("SupplyOut".equals(mclasscode)){
			deptString="outDep";
		}
		dept = (DepartmentVO) BfpBeanUtils.getValueByProperty(//property
				bfpValueObject,deptString);
		return findDeptVicePresident(dept);
	}
		
		
	/**
	 * Walks from user to staff to department in native SQL and reads the department's
	 * FVICEPRESIDENT column as a staff oid. Returns null when the oid is empty, no row matches,
	 * the column is empty, or that staff has no active user.
	 */
	public Collection findDeptVicePresident(String userOid) throws BfpException {
		if (StringUtils.isEmpty(userOid))
			return null;

		String sql = "select dept.FVICEPRESIDENT "
				+ "from tuser u "
				+ "left join tsyscorestaff staff on staff.toid=u.fstaff "
				+ "left join TSYSCOREDEPT dept on dept.toid=staff.TDEPARTMENTOID where u.foid=?";
		List rs = getBfpDao().findBySQL(
				sql,new Object[]{
						userOid});
		String viceOid = null;
		if (null != rs && !rs.isEmpty())
			viceOid = (String) ((List) rs.get(0)).get(0);
		if (StringUtils.isEmpty(viceOid))
			return null;
		Collection l = findUserByStaff(viceOid);
		if (null == l || l.size() <= 0)
			return null;
		return l;
	}
	
	
	/**
	 * Uses the vice president on the given object first. If it carries none, the department is
	 * reloaded by oid and the stored value is read. Returns null, never an empty collection, when
	 * no vice president or no user is found.
	 */
	public Collection findDeptVicePresident(DepartmentVO dept) throws BfpException {
		StaffVO vice = null;

		if (null == dept)
			return null;
		vice = dept.getVicePresident();
		Collection c=new ArrayList();
		if (null == vice) {
			String hql = " from DepartmentVO depart where depart.oid = ?";
			List<DepartmentVO> departList =  getBfpDao().findByHQL(hql, new Object[]{dept.getOid()});
			if (null != departList && !departList.isEmpty())
				vice = departList.get(0).getVicePresident();
		}
		if (null == vice)
			return null;
		Collection l=findUserByStaff(vice.getOid());
		if(l!=null&&l.size()>0){
			c.addAll(l);
		}else{
			return null;
		}
		return c;
	}

	/**
	 * 通过人员查询用户对象
	 * 
	 * @param  staffOid
	 *            人员主键，多个以逗号分隔
	 * @return 用户对象
	 */
	public Collection findUserByStaff(String staffOid) throws BfpException {
		// One placeholder is built per comma-separated oid, so "s1,s2" produces "in (?,?)". Only
		// users whose status equals 3 are returned.
		StringBuffer hql=new StringBuffer(" from UserVO _user where  _user.status=3 and _user.staff.oid in (");
		String[] oids = StringUtils.split(staffOid,",");
		for (int i = 0; null != oids && i < oids.length; i++) {
			hql.append("?,");
		}
		// Drops the comma after the last placeholder. The check is needed because with no oids the
		// buffer ends in "(".
		if(hql.substring(hql.length()-1).equals(","))
			hql.deleteCharAt(hql.length()-1);
		hql.append(")");
		return getBfpDao().findByHQL(hql.toString(), oids);
	}	

	/**
	 * A lighter save than saveAuditVO: only checkStatus and the system properties are applied.
	 * Status 1 is set before the update call, so the updated row carries it, but only after the
	 * insert call on an insert.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		//检查值对象是否合法
		checkStatus(valueObject);
		//设置值对象的系统属性，oid,删除标志，版本号
		setSystemProperty(valueObject);
		switch (valueObject.getOprStatus()) {
		case 1:
		    getBfpDao().insert(valueObject);	
			valueObject.setStatus((short)1);
			break;
		case 2:
			valueObject.setStatus((short)1);
			getBfpDao().update(valueObject);
			break;
		case 3:
			getBfpDao().delete(valueObject);

			break;
		}
		// Returns whatever the inherited clearOprStatus gives back for the object.
		return clearOprStatus(valueObject);
	}
	
	

	

	/**
	 * Reads rows from the v_personalApply view matching hroid; each row comes back as a list of
	 * column values.
	 */
	public List findPersonApplyByUser(String userCode, int from, int count)
			throws BfpException {
		String sql="select distinct * from v_personalApply vp where vp.hroid=?";
		return getBfpDao().findBySQL(sql, new Object[]{userCode});
	}
	
	public List findByProperty(String mClassCode, String propertyCode,
			Object propertyValue) throws BfpException {
		return getBfpDao().findByProperty(mClassCode, propertyCode,
				propertyValue);
	}

	/**
	 * These overloads all delegate to one DAO call. The shorter forms pass null for the operator
	 * types and the ordering.
	 */
	public List findByProperties(String mClassCode, String[] propertyCodes,
			Object[] propertyValues) throws BfpException {
		return getBfpDao().findByProperties(mClassCode, propertyCodes,
				propertyValues, null, null, null);
	}

	public List findByProperties(String mClassCode, String[] propertyCodes,
			Object[] propertyValues, short[] mOperatorTypes)
			throws BfpException {
		return getBfpDao().findByProperties(mClassCode, propertyCodes,
				propertyValues, mOperatorTypes, null, null);
	}

	public List findByProperties(String mClassCode, String[] propertyCodes,
			Object[] propertyValues, short[] mOperatorTypes,
			String[] orderByProperties, short[] mOrderByCon)
			throws BfpException {
		return getBfpDao().findByProperties(mClassCode, propertyCodes,
				propertyValues, mOperatorTypes, orderByProperties, mOrderByCon);
	}	
	/**
	 * The two-argument overload always returns an ArrayList, so the cast holds. When it finds
	 * nobody, the participators encoded in add-info are used instead.
	 */
	public Collection findOANodeParticipator(String loginNo,MActivity activity,IBfpValueObject bfpValueObject) throws BfpException{
		List list=(List)findOANodeParticipator(activity,bfpValueObject);
		if(list.size()==0)
			list.addAll(getParticipators(bfpValueObject));
		return list;
	}	
		/**
		 * Has only two sources. Activity code "ContactLetterSign" yields the letter's sendTo;
		 * class code "DrawingSheetCheck" yields the users of the staff listed in the
		 * "attendPersons" lines. Any other case returns an empty list.
		 */
		public Collection findOANodeParticipator(MActivity activity,IBfpValueObject bfpValueObject) throws BfpException {
		List list=new ArrayList();
		if("ContactLetterSign".equals(activity.getCode())){
			//签收环节，返回挑选的人员
			ContactLetterVO vo=(ContactLetterVO)bfpValueObject;
			if(vo.getSendTo()!=null)
				list.addAll(vo.getSendTo());
			
		}
		else if("DrawingSheetCheck".equals(bfpValueObject.getMClass().getCode())){
			//如果为ＤＲＡＷＩＮＧ　ＳＨＥＥＴＣＨＥＣＫ
			HdVO vo=(HdVO)bfpValueObject;
			Collection attendPersons=vo.getLine("attendPersons");
			if(attendPersons!=null&&!attendPersons.isEmpty()){
				Iterator   it=attendPersons.iterator();
				// Builds a staff oid list such as "s1,s2,". Because the collection was checked
				// non-empty, there is always a final comma to delete, giving "s1,s2".
				StringBuffer participator=new StringBuffer();
				while(it.hasNext()){
					IBfpValueObject  o=(IBfpValueObject)it.next();
				    StaffVO attendPerson=(StaffVO)BfpBeanUtils.getValueByProperty(o,"attendPerson");
				    participator.append(attendPerson.getOid()).append(",");
				}
				participator.deleteCharAt(participator.length()-1);
				list.addAll(((IUserDomain)getDomain("User")).findUserByStaff(participator.toString()));			    
			}
		}
		CollectionUtils.unique(list);
		return list;
	}
	
	/**
	 * 补签处理
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public void setCustomNode(IBfpValueObject bfpValueObject) throws BfpException{
		// Collects staff oids from the valid mails of the current activity. A type 2 participator
		// that is a user adds its own staff. A type 1 participator that is a role adds the staff
		// of every user in the role. The result has the form "s1,s2,".
		List bizMails = (List) findValidWfBizMailBySrcOIDAndActivity(bfpValueObject.getOid(),getActivity());
		String participator="";
		for(int i=0;bizMails!=null && i<bizMails.size();i++){
			WfBizMailVO bizMail=(WfBizMailVO)bizMails.get(i);
			if(bizMail!=null&&bizMail.getMailParticipators()!=null){
				Set set=bizMail.getMailParticipators();
				Iterator it=set.iterator();
				while(it.hasNext()){
					WfMailParticipatorVO pvo=(WfMailParticipatorVO)it.next();
					if(pvo.getType()==2 && pvo.getWfMailParticipator()!=null && pvo.getWfMailParticipator() instanceof UserVO){
						participator += ((UserVO)pvo.getWfMailParticipator()).getStaff().getOid() + ",";
					} else if(pvo.getType()==1 && pvo.getWfMailParticipator()!=null && pvo.getWfMailParticipator() instanceof RoleVO){
						RoleVO roleVO = (RoleVO) pvo.getWfMailParticipator();
						List roleusers = ((IPermissionAuthorizeDomain)getDomain(new PermissionAuthorizeVO().getMClassCode()))
								.findUserByRole(roleVO);
						if(roleusers!=null&&!roleusers.isEmpty()){
							Iterator itroleuser=roleusers.iterator();
							while(itroleuser.hasNext()){
								UserVO roleuser=(UserVO)itroleuser.next();
								participator+= roleuser.getStaff().getOid()+",";
							}							
						}						
					}
				}
			}
		}
		String type = "0";
		// Participants come from add-info when the mails gave none, or when "toCustomNode" is
		// "true". Without a "participator" entry, "toNextNode" is set and nothing else happens.
		if(participator.isEmpty()||"true".equals(bfpValueObject.getAddInfo("toCustomNode"))){ //不是补签或已经补签处理过
			if(bfpValueObject.getAddInfo()!=null && bfpValueObject.getAddInfo("participator")!=null){
				participator=(String)bfpValueObject.getAddInfo("participator");
				// An optional type prefix is split off at "^". For example, "3^u1,u2" gives type
				// "3" and "u1,u2", while "s1,s2" keeps type "0".
				String[] ss = participator.split("\\^"); 
				if(ss.length>1){
					type=ss[0];
					participator=ss[1];
				}else{
					participator=ss[0];
				}
			}else{
				bfpValueObject.setAddInfo("toNextNode", "true");
				return;
			}
		}else{ //补签处理
			 String[] ss = participator.split("\\^"); 
			 if(ss.length>1){
					type=ss[0];
					participator=ss[1];
				}else{
					participator=ss[0];
				}
			// Cuts the comma left by the collection loop, turning "s1,s2," into "s1,s2".
			participator = participator.substring(0, participator.lastIndexOf(","));
		}
		List l=new ArrayList();
		String [] participators=null;
		// For type "3", the oid list is passed to findUserByStaff and replaced by the oids of the
		// users returned. Otherwise the list is split as it stands.
		if("3".equals(type)){
			Collection c=findUserByStaff(participator);
			for(Object obj:c){
				l.add(((IBfpValueObject)obj).getOid());
			}
			participators=new String[l.size()];
			System.arraycopy(l.toArray(),0,participators,0,l.size());
		}else{
			participators=participator.split(",");
		}
		// In "toCustomNode" mode, each participant gets a tsignparticipator row with null activity
		// and node. The first participant becomes the add-info "participator".
		if("true".equals(bfpValueObject.getAddInfo("toCustomNode"))){  //插入补签的意见人员
			for(int i=0;i<participators.length;i++){
				insertSignParticipator(bfpValueObject.getOid(), participators[i],null,null);
			}
			bfpValueObject.setAddInfo("participator", participators[0]);
		}else{ //已经补签，如果存在意见签署表中，删除该人员，如果不存在,设置正常下一节点
			// Otherwise, the stored participators for this voucher, read from column index 1 of
			// each row, are compared with the current ones. With no stored rows, the flow moves to
			// the next node.
			List list = findSignParticipator(bfpValueObject.getOid());
			String ss="";
			for(int i=0;list!=null && i<list.size();i++){
				List row=(List)list.get(i);
				if(row!=null && row.size()>1)
					ss+=row.get(1)+",";
			}
			if(ss==null || ss.isEmpty()){
				bfpValueObject.setAddInfo("toNextNode", "true");
				return;
			}
			String[] ss2=ss.split(",");
			String[] ss3=participator.split(",");
			String result="";
			// Each current participant found in storage is deleted there and nulled in ss2. For
			// example, stored "a,b,c" with participator "b" deletes b and leaves "a,c", so
			// "participator" becomes "a". If none remain, "toNextNode" is set.
			for(int i=0;i<ss3.length;i++){
				for(int j=0;j<ss2.length;j++){
					if(ss3[i].equals(ss2[j])){
						ss2[j]=null;
						deleteSignParticipator(bfpValueObject.getOid(),ss3[i]);
					}
				}
			}
			for(int i=0;i<ss2.length;i++){
				if(ss2[i]!=null){
					result+=ss2[i]+",";
				}
			}
			if(!result.isEmpty()){
				result=result.substring(0, result.lastIndexOf(","));
				bfpValueObject.setAddInfo("participator", result.split(",")[0]);
			}else{
				bfpValueObject.setAddInfo("toNextNode", "true");
			}
		}
	}
	
	public void insertSignParticipator(String srcVoucherOid, String staffOid,String activityOid,String nodeOid)  throws BfpException {
		String sql="insert into tsignparticipator(fSrcVoucherOid,fParticipator,fActivity,fNode) values(?,?,?,?)";
		// Writes one row per signer. setCustomNode passes null for the activity and node columns.
		getBfpDao().executeBySQL(sql, new Object[]{srcVoucherOid,staffOid,activityOid,nodeOid});
	}
	
	public List findSignParticipator(String srcVoucherOid)  throws BfpException {
		// Rows come back as column lists in select order, so index 1 is fParticipator, which
		// setCustomNode reads.
		String sql="select fSrcVoucherOid,fParticipator,fActivity,fNode from tsignparticipator where fSrcVoucherOid=?";
		return getBfpDao().findBySQL(sql, new Object[]{srcVoucherOid});
	}
	
	public void deleteSignParticipator(String srcVoucherOid, String staffOid) throws BfpException {
		// Removes every row for this voucher and participator pair.
		String sql="delete from tsignparticipator where fSrcVoucherOid=? and fParticipator=?";
		getBfpDao().executeBySQL(sql, new Object[]{srcVoucherOid,staffOid});
	}
	
	/**
	 * Reads the add-info "bizMail" entry. A collection yields its first element, and a missing
	 * add-info or key yields null.
	 */
	private WfBizMailVO getCurrentWfBizData(IBfpValueObject currData) throws BfpException{
		WfBizMailVO currWfBizMail=null;
		
		if (currData.getAddInfo() != null){
			Object o = currData.getAddInfo().get("bizMail");
			if (o instanceof Collection){
				currWfBizMail = (WfBizMailVO) ((Collection) o).iterator().next();
			} else {
				currWfBizMail = (WfBizMailVO) o;
			}
		}
		return currWfBizMail;
	}
	
	/**
	 * Without a mail, the process is found from the current activity and org unit; with one, from
	 * the mail's destination node. A found process whose status is not 3 throws BfpException,
	 * while a null process is returned as is.
	 */
	private WfProcess getCurrentWfProcess(WfBizMailVO wfBizMailVO,OrgUnitVO orgUnit) throws BfpException{
		WfProcess wfProcess = null;
		if (wfBizMailVO == null){
			//通过当前的业务活动查找工作流流程
			MActivity activity = getActivity();
			wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
					.findProcessByMActivity(activity.getOid(),orgUnit);
		}else{
			//通过当前的业务邮件查找工作流流程
			wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
				.findProcessByWfNode(wfBizMailVO.getDestNode().getOid());
		}
		if (wfProcess != null && wfProcess.getStatus()!= 3){
			throw new BfpException("当前业务活动所在工作流流程已经禁用，请启用后再处理！");
		}
		return wfProcess;
	}
	/**
	 * 获取当前的业务节点
	 * @param wfProcess
	 * @param wfBizMailVO
	 * @return
	 * @throws BfpException
	 */
	private WfNode getCurrentNode(WfProcess wfProcess,WfBizMailVO wfBizMailVO) throws BfpException{
		// Without a mail, scans for the first node of type 2 whose processor activity oid matches
		// the current activity. Its activity is replaced by the current activity object. wfProcess
		// must be non-null here, and the result is null when no node matches.
		WfNode node = null;
		if (wfBizMailVO == null){
			MActivity activity = getActivity();
			if (wfProcess.getNodes() != null){
				for (Iterator it = wfProcess.getNodes().iterator(); it
						.hasNext();) {
					WfNode wfNode = (WfNode) it.next();
					if (wfNode.getNodeType() == 2
							&& ((WfProcessor) wfNode).getActivity().getOid()
									.equals(activity.getOid())) {
						((WfProcessor) wfNode).setActivity(activity);
						node = wfNode;
						break;
					}
				}
			}
		}else{
			node = wfBizMailVO.getDestNode();
		}						
		return node;
	}
	/**
	 * 获取节点处理人
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	private Collection getParticipators(IBfpValueObject bfpValueObject) throws BfpException{
		// Parses the add-info "participator" as "type|oids" or "type^oids". For type "3", for
		// example "3|u1,u2", each oid is loaded as a user primary key and missing ones are
		// skipped. Any other type treats the oids as staff oids for the User domain. Without the
		// entry, an empty list is returned.
		List<IBfpValueObject> partSet = new ArrayList<IBfpValueObject>(); 
		String participator=null;
		if(bfpValueObject.getAddInfo()!=null && bfpValueObject.getAddInfo("participator")!=null){
			participator=(String)bfpValueObject.getAddInfo("participator");
		}
		if(participator==null){
			return partSet;
		}else{
			// "|" is chosen only when it appears after position 0. A value that starts with "|" is
			// therefore split at "^".
			String sp = participator.indexOf("|") > 0 ? "\\|" : "\\^";

			 String[] ss = participator.split(sp); 
			 String type="0";
			 if(ss.length>1){
				type=ss[0];
				participator=ss[1];
			 }else{
			 	participator=ss[0];
			 }
			String[] oids = StringUtils.split(participator, ",");
			List<IBfpValueObject> users = new ArrayList<IBfpValueObject>();
			if("3".equals(type)){
				for (int i = 0; null != oids && i < oids.length; i++) {
					IBfpValueObject vo = this.findByPrimaryKey(
							new UserVO().getMClassValueObjectCode(), oids[i]);
					if (vo != null)
						users.add(vo);
				}
			}else{
				users.addAll(((IUserDomain) this.getDomain("User")).findUserByStaff(participator));
			}
			for(int i=0;users != null && i<users.size();i++){
				partSet.add(users.get(i));
			}
		}
		CollectionUtils.unique(partSet);
		return partSet;	
	}
	/**
	 * 查询单据在指定业务活动上的有效业务邮件
	 * @param srcOid
	 * @param mActivity
	 * @return
	 * @throws BfpException
	 */
	public Collection findValidWfBizMailBySrcOIDAndActivity(String srcOid,
			MActivity mActivity) throws BfpException {
		// Selects mails for the source oid with status 3 whose destination node is a processor
		// bound to the given activity. mActivity must be non-null.
		StringBuffer hql = new StringBuffer();
		hql
				.append("from WfBizMailVO mail where mail.srcOid=? and mail.status=? and mail.destNodeOid in (");
		hql
				.append("select node.oid from WfNode node where node.oid in");
		hql.append("(select p.oid from WfProcessor p where p.activity.oid=?))");
		List rs = getBfpDao().findByHQL(hql.toString(), new Object[] {srcOid,Short.valueOf((short)3),mActivity.getOid()});
		return rs;
	}
	
	public void saveValueObjects(List valueObjects) throws BfpException{
		// Only objects without an oid get system properties. Objects that already have an oid are
		// inserted as they are, and the whole list goes to a single DAO insert.
		for(Object obj:valueObjects){
			IBfpValueObject valueObject=(IBfpValueObject)obj;
			if(valueObject.getOid()==null){
				setSystemProperty(valueObject);
			}
		}       
		getBfpDao().insert(valueObjects);
	}
	
	public List findByHQLPage(String hql, Object[] values, int from, int count) throws BfpException{
		return getBfpDao().findByHQLPage(hql, values, from, count);
	}
	
	public List findAllMClassInProcess(String mClassCode) throws BfpException {
		// The WHERE filter on tma drops classes with no matching activity. Each row holds the
		// class oid, name and code, then the activity code, oid and name.
		String sql = "select tmc.foid,tmc.fname,tmc.fcode,tma.fcode,tma.foid,tma.fname from tmclass as tmc left join tmactivity as tma on tma.fmclass = tmc.foid where tma.fmfunctiontypecon=1 " +
				"and tma.foid in (select factivity from twfprocessor)";
		return getBfpDao().findBySQL(sql);
	}
	
	public List findSrcVoucherInfo(String mClassOid) throws BfpException {
		// Returns the class code and query scheme code for the scheme marked default on the given
		// class.
		String sql = " select mc.fcode,qs.fcode from tmqueryscheme qs left join tmclass mc on qs.fmclass=mc.foid where qs.fdefault=1 and qs.fmclass=?";
		return getBfpDao().findBySQL(sql, new Object[]{mClassOid});
	}
	
	/** The effective users of each role oid, as the message engines ask for a role participator. */
	public List findUserByRoleOid(Object[] roleOids) throws BfpException {
		// Each element is cast to String, and results are concatenated in order without removing
		// duplicates. An empty array gives an empty list.
		List users = new ArrayList();
		for (Object roleOid : roleOids) {
			users.addAll(findUserByRoleOid((String) roleOid));
		}
		return users;
	}

	public List findUserByRoleOid(String roleOid) throws BfpException {
		List users = new ArrayList();
		if (StringUtils.isEmpty(roleOid))
			return users;

		// Finds oids of users with status 3 whose UserVO permission authorization links to the
		// role. Each user is then loaded by primary key, one query per user.
		List rs = getBfpDao().findBySQL(
				"select foid from tuser where fstatus=3 and foid in(select entityoid from tpermissionauthorize where entitymetavalue='UserVO' "
						+ "and foid in( select fpermissionauthorizeoid from tpermissionauthorizerolerel where froleoid=?))",
				new Object[]{roleOid});
		for (int i = 0; null != rs && i < rs.size(); i++) {
			String oid = (String) ((List) rs.get(i)).get(0);
			users.add(getBfpDao()
					.findByPrimaryKey("UserVO",oid));
		}
		return users;
	}

	public List findUserByRoleCode(String roleCode) throws BfpException {
		List users = new ArrayList();
		if (StringUtils.isEmpty(roleCode))
			return users;
		// Same as findUserByRoleOid, but the role is matched by joining trole on its code.
		List rs = getBfpDao().findBySQL(
				"select foid from tuser where fstatus=3 and foid in(select entityoid from tpermissionauthorize where entitymetavalue='UserVO' "
						+ "and foid in( select fpermissionauthorizeoid from tpermissionauthorizerolerel a left join trole role on role.foid = a.froleoid where role.fcode=?))",
				new Object[]{roleCode});
		for (int i = 0; null != rs && i < rs.size(); i++) {
			String oid = (String) ((List) rs.get(i)).get(0);
			users.add(getBfpDao()
					.findByPrimaryKey("UserVO",oid));			
		}
		return users;
	}
	
	/**
	 * 回滚自动节点
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public void callBackAutoNode(IBfpValueObject bfpValueObject) throws BfpException{
		//回滚节点的动作
		bfpValueObject.setStatus((short)1);				
		// Resets status to 1 and forces opr status 2 so the DAO update path applies. The write
		// goes straight to the DAO, skipping the save checks.
		bfpValueObject.setOprStatus((short)2);		
		getBfpDao().update(bfpValueObject);				
	}
	/**
	 * 按项目和角色查询用户
	 */
	public Collection findUserByProjectAndRole(String projectCode, String roleCode)
			throws BfpException {
		// An empty project code returns null. Otherwise the method keeps only the users of the
		// role whose staff oid appears among the staff authorized on the project. The break adds
		// each user at most once.
		if (StringUtils.isEmpty(projectCode))
			return null;
		// 查询项目授权的人员
		String sql1 = "select b.fstaffoid from tPROJECTAUTHORIZE a left join TProjectAuthorizeStaffRel b on a.foid= b.fprojectauthorizeoid left join tproject c on c.foid=a.fproject where c.fcode=?";
		List staffOids = getBfpDao().findBySQL(sql1, new Object[]{projectCode});
		List users = findUserByRoleCode(roleCode);
		List rs = new ArrayList();
		if(users!=null && users.size()>0){
			for(Iterator it=users.iterator();it.hasNext();){
				UserVO u = (UserVO)it.next();
				for(int j=0;staffOids != null && j<staffOids.size();j++){
					List row = (List)staffOids.get(j);					
					if(u.getStaff() != null && u.getStaff().getOid().equals(row.get(0))){
						rs.add(u);
						break;
					}
				}
			}
			return rs;
		}else{
			return rs;
		}
	}

	public Collection findAllUserByWfprocess(String loginNo, MActivity mActivity,
			IBfpValueObject bfpValueObject) throws BfpException {
		List users = new ArrayList();
		// Collects the distinct creators of twfaudit rows for this voucher and loads each one as a
		// UserVO by primary key.
		String sql="select distinct fcreator from twfaudit where fsrcoid=? ";
		List rs = getBfpDao().findBySQL(sql, new Object[]{bfpValueObject.getOid()});
		for (int i = 0; null != rs && i < rs.size(); i++) {
			List row=(List)rs.get(i);
			IBfpValueObject user=getBfpDao()
					.findByPrimaryKey("UserVO",(String) row.get(0));	
			users.add(user);
		}
		return users;
	}
}
