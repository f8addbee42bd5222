/*
 * Manages user records on top of the generic basic-data domain: password checks and changes,
 * security-policy checks, save and remove hooks, account locking, license seat counting, role and
 * project authorization syncing, directory user import, and lookups of users by code, staff,
 * position and leader. Saving drives most of the flow. beforeSave encrypts a new user's password
 * and stages import data in addInfo. afterSave then persists status, applies authorizations,
 * writes the user's encrypted valid code and checks the licensed user count. The valid code is an
 * encrypted "oid,admin[,forbid]" string stored with each user: updateValidCode rewrites it when
 * the lock state changes, checkUserValid rejects a user whose stored code differs from one rebuilt
 * from its fields, and checkUserNumber counts any row with a mismatched code as a seat. A fresh
 * user carries an MD5 marker of its oid plus "-init" until its first real code is written.
 */
package org.evlaren.system.user.domain;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpRedirectException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.security.ad.BfpAdSecurity;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.security.ad.utils.BfpAdSecurityUtil;
import org.evlaren.security.ad.vo.AddomainVO;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.PermissionAuthorizeDomain;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Encrypt;

public class UserDomain extends GeneralBasicDataDomain implements IUserDomain {
    private Logger logger = Logger.getLogger(UserDomain.class);

    /**
     * Looks the user up by code, or by name when no code matches, without company filtering. An
     * empty stored password with an empty input returns the record as loaded. A stored password
     * equal to the encrypted input returns the fully constructed record. Any other case throws
     * with error code B-SYS-#USER-000004, so callers can tell a wrong password from an unknown
     * user.
     */
    @Override
	public UserVO checkPassword(String userCode, String userPassword) throws BfpException {
		if (userCode == null || userCode.length() == 0) {
			throw new BfpException("用户不能为空，请重新输入！");
		}
        UserVO userVO = new UserVO();
		userVO = (UserVO) findByCode(userVO.getMClassValueObjectCode(), userCode);
		if (userVO == null) {
			throw new BfpException("用户名不存在，请重新输入！");
		}
        if ((userVO.getPassword() == null || userVO.getPassword().length() == 0) && userPassword.length() == 0) {
			return userVO;
		} else if (userVO.getPassword()!=null && userVO.getPassword().equals(PasswordSecurityUtil.encrypt(userPassword))) {
			return (UserVO) constructValueObject(userVO);
		}
		BfpException b = new BfpException("密码不正确，请重新输入！");
		b.setCode("B-SYS-#USER-000004");
		throw b;
	}

	/**
	 * Measures the policy period from validTime when present, otherwise from createTime, and hands
	 * the check to the domain registered for the policy's class code. Unlike
	 * checkSecurityPolicyPassword, it throws when no policy is attached.
	 */
	public void checkSecurityPolicyPeriod(UserVO userVO)
			throws BfpException {
		if (userVO == null || userVO.getSecurityPolicyVO() == null) {
			throw new IllegalArgumentException(
					"the securityPolicyVO value objcet must not be null!");
		}
		SecurityPolicyDomain securityPolicyDomain = (SecurityPolicyDomain) getDomain(userVO
				.getSecurityPolicyVO().getMClassCode());
		if (userVO.getValidTime() != null) {
			securityPolicyDomain.checkSecurityPolicyPeriod(userVO
					.getValidTime(), userVO.getSecurityPolicyVO());
		} else {
			securityPolicyDomain.checkSecurityPolicyPeriod(userVO
					.getCreateTime(), userVO.getSecurityPolicyVO());
		}
	}

	/**
	 * Verification runs when either the given old password or the stored one is non-empty, so an
	 * account with no stored password accepts an empty or null old password. Example: stored null
	 * with old "" skips the check; stored null with old "x" throws; a stored hash H needs
	 * encrypt(old) to equal H. The new plaintext is policy-checked before being encrypted and
	 * written as the only changed column.
	 */
	public void updatePassword(String mClassCode, String oid,
			String oldPassword, String newPassword) throws BfpException {
		// Null is normalized to empty so the checks below see a single form of "no old password".
		if (oldPassword == null) {
			oldPassword = "";
		}
		UserVO userVO = null;
		userVO = (UserVO) findByPrimaryKey(mClassCode, oid);
		if ((oldPassword != null && !oldPassword.equals(""))
				|| (userVO.getPassword() != null && !userVO.getPassword()
						.equals(""))) {
			if (userVO.getPassword() != null) {
				if (!userVO.getPassword().equals(
						PasswordSecurityUtil.encrypt(oldPassword))) {
					throw new BfpException("密码不正确，请重新输入！");
				}
			}else{
				if(StringUtils.isNotEmpty(oldPassword)){
					throw new BfpException("旧密码不正确，请重新输入！");
				}
			}
		}
		// The plaintext is put on the record only so the policy check can read it; the record
		// itself is not saved here.
		userVO.setPassword(newPassword);
		checkSecurityPolicyPassword(userVO);
		String newPassword1 = PasswordSecurityUtil.encrypt(newPassword);

		getBfpDao().updatePropertiesByPrimaryKey(mClassCode,
				new String[] { "password" }, new Object[] { newPassword1 }, oid);
	}

	//无校验直接更改密码
	public String updatePassword(String mClassCode, String oid,String newPassword) throws BfpException {
			// Writes the encrypted password with no policy or old-password check and returns the
			// stored hash. afterSave copies that hash back onto the record so the record no longer
			// holds the plaintext.
			newPassword = PasswordSecurityUtil
					.encrypt(newPassword);

			getBfpDao().updatePropertiesByPrimaryKey(mClassCode,
					new String[] { "password" }, new Object[] { newPassword },
					oid);
		   return newPassword;
	}
	@Override
	protected void beforeSave(IBfpValueObject bValueObject)
			throws BfpException {
		if (bValueObject == null) {
			throw new IllegalArgumentException(
					"the userVO value objcet must not be null!");
		}

		UserVO userVO = (UserVO) bValueObject;
		
		if(userVO.getCode()!=null){
			userVO.getCode().matches("[\u4e00-\u9fa5]+");
		}
		
		// Only a new record (operation status 1) of a non-admin user not flagged with addInfo
		// synchronize=true gets the policy check, and its plaintext password is replaced by the
		// encrypted form before insert. Edits of existing users handle the password in afterSave
		// instead.
		if (userVO.getOprStatus() == 1 && !userVO.isAdmin()&&(userVO.getAddInfo()==null ||userVO.getAddInfo().get("synchronize")==null ||!(Boolean)userVO.getAddInfo().get("synchronize"))) {
			checkSecurityPolicyPassword(userVO);
			userVO.setPassword(PasswordSecurityUtil.encrypt(userVO
					.getPassword()));
		}
		
		// This one exact stored value is cleared to null before saving; any other value is kept as
		// is.
		if("0100000".equals(userVO.getCommonQeurys())){
			userVO.setCommonQeurys(null);
		}
		//用户导入时，需要先验证，
		Map _importRowData = (Map) userVO.getAddInfo("_importRowData");
		// For an import row, a non-null project or role list, even an empty one, sets
		// setAuthorize. afterSave then replaces the user's authorizations with these
		// comma-separated oid lists. When both lists are null, authorizations are left alone.
		if(_importRowData!=null){
			String projectoids = (String)_importRowData.get("projectoids");
			String roleoids = (String)_importRowData.get("roleoids");
			if(projectoids!=null||roleoids!=null){
				//如果项目号和角色是空，就说明要清空已经有的。
				userVO.setAddInfo("setAuthorize", true);
				userVO.setAddInfo("projectoids",projectoids);
				userVO.setAddInfo("roleoids",roleoids);
			}
		}
	}

	/**
	 * Locks every user attached to the given staff by rewriting each one's valid code with the
	 * forbid flag set; an empty result returns silently.
	 */
	public void forbid(String staffOid) throws BfpException{
		String hql = "from UserVO where staff.oid=?";
		
		List rs = getBfpDao().findByHQL(hql, new Object[]{staffOid});
		
		if(rs==null||rs.isEmpty())return ;
		for(int i=0;i<rs.size();i++){
			UserVO user = (UserVO)rs.get(i);
			
			updateValidCode(user.getOid(), user.isAdmin(), true, user.getValidCode());
		}
	}
	/**
	 * 禁用用户，forbit=1 status=7
	 * @param user
	 * @throws BfpException
	 */
	public void forbid(UserVO user) throws BfpException{
		if(user==null)return ;
		
		updateValidCode(user.getOid(), user.isAdmin(), true, user.getValidCode());
	}

	/**
	 * Unlocking rewrites the valid code without the forbid flag and then recounts licensed users.
	 * The count runs after the update, so the user just unlocked is included. It runs even when
	 * the user is null.
	 */
	public void unforbid(UserVO user) throws BfpException{
		if(user!=null){
			updateValidCode(user.getOid(), user.isAdmin(), false, user.getValidCode());
		}
		
		checkUserNumber();
	}

	/**
	 * Same as the single-user form, applied to every user of the staff; the license count runs
	 * once, after all of them are unlocked.
	 */
	public void unforbid(String staffOid) throws BfpException{
		String hql = "from UserVO where staff.oid=?";
		
		List rs = getBfpDao().findByHQL(hql, new Object[]{staffOid});
		
		if(rs!=null&&!rs.isEmpty()){
			for(int i=0;i<rs.size();i++){
				UserVO user = (UserVO)rs.get(i);
				
				updateValidCode(user.getOid(), user.isAdmin(), false, user.getValidCode());
			}
		}
		
		checkUserNumber();
	}

	/**
	 * Finds users still carrying the init marker, computing the same MD5 of oid plus "-init" in
	 * SQL with HashBytes and trimming the hex prefix. Each gets a real valid code built from its
	 * stored admin flag and its forbid flag or status 7. checkUserNumber runs this before
	 * counting, so fresh users are not treated as mismatched.
	 */
	private void initUserValidCode() throws BfpException{
		String sql1 = "select foid,fforbid,fstatus,fadmin,fvalidCode from tuser where fvalidCode=substring(sys.fn_sqlvarbasetostr(HashBytes('MD5',foid+'-init')),3,32)";
		List rs = getBfpDao().findBySQL(sql1);
		for(int i=0;rs!=null&&i<rs.size();i++){
			List row = (List)rs.get(i);
			String oid = (String)row.get(0);
			boolean forbid = NumberUtils.getShort(row.get(1))==1;
			short status = NumberUtils.getShort(row.get(2));
			boolean admin = NumberUtils.getShort(row.get(3))==1;
			String validCode = (String)row.get(4);
			
			updateValidCode(oid, admin, forbid||(status==7), validCode);
		}
	}

	/**
	 * Status becomes 7 when locking and 3 when unlocking. When the current code is a real one, its
	 * decrypted oid and admin flag replace the arguments, so the admin flag sealed in the code
	 * wins over the one passed in; only an init marker lets the arguments through. Example:
	 * decrypted "U1,1" with forbid=true gives the new plaintext "U1,1,1", written with forbid and
	 * status in one update, and the new code is returned.
	 */
	private String updateValidCode(String oid,boolean admin, boolean forbid,String validCode) throws BfpException{
		short status = forbid?(short)7:(short)3;
		if(!isInitValidCode(oid, validCode)){
			String vc = Encrypt.decrypt(validCode, Encrypt.getKey());
			String[] vcs = vc.split(",");
			
			oid = vcs[0];
			admin = NumberUtils.getShort(vcs[1])==1;
		}

		validCode = getValidCode(oid, admin, forbid);
		
		getBfpDao().executeByHQL("update UserVO set validCode=?,forbid=?,status=? where oid=?", new Object[]{validCode,forbid,status,oid});

		return validCode;
	}

	/**
	 * True only when the code is non-empty and equals the MD5 of oid plus "-init"; a null or empty
	 * code yields false.
	 */
	private boolean isInitValidCode(String oid,String validCode){
		if(StringUtils.isNotEmpty(validCode)){
			String vc = Encrypt.getMD5(oid+"-init");
			return validCode.equals(vc);
		}
		return false;
	}
	/**
	 * A user still on the init marker gets a real code written instead of being checked. Otherwise
	 * the code rebuilt from oid, admin and forbid must equal the stored one, so changing these
	 * fields outside updateValidCode makes the user fail here.
	 */
	public void checkUserValid(UserVO user) throws BfpException{
		if(user==null||user.getOid()==null)return ;
		
		if(isInitValidCode(user.getOid(), user.getValidCode())){
			updateValidCode(user.getOid(), user.isAdmin(), user.isForbid(), user.getValidCode());
		}else{
			String validCode = getValidCode(user.getOid(), user.isAdmin(), user.isForbid());
			
			if(!validCode.equals(user.getValidCode())){
				throw new BfpException("非法的用户：校验码不匹配！请联系管理员");
			}
		}
	}

	/**
	 * Skipped when the license reports online equal to 1 or a user limit of 999999 or more.
	 * Otherwise each row of type 1 counts as a seat when its code matches and it is neither admin
	 * nor forbidden; a row whose code does not match always counts. The check fails as soon as the
	 * count exceeds the limit. With a limit of 2 and three active non-admin users, the third row
	 * brings the count to 3 and throws with code license:usernumber, which afterSave looks for.
	 */
	private void checkUserNumber() throws BfpException{
		LicenseInfo li = (new LicenseManager()).checkLicense();
		
		int userNumber = li.getUserNumber();//该license允许的用户数
		int online = li.getOnline();
		
		// no user count check in these cases
		if(online==1||userNumber>=999999){
			return ;
		}
		
		initUserValidCode();
		
		String sql1 = "select foid,fvalidCode,fforbid,fstatus,fadmin from tuser where ftype=1";

		List rs = getBfpDao().findBySQL(sql1);
		
		int count = 0;
		
		for(int i=0;i<rs.size();i++){
			List row = (List)rs.get(i);

			String oid = (String)row.get(0);
			String validCode = (String)row.get(1);
			boolean forbid = NumberUtils.getShort(row.get(2))==1;
			short status = NumberUtils.getShort(row.get(3));
			boolean admin = NumberUtils.getShort(row.get(4))==1;
			
			// Status 7 counts as forbidden even when the flag is clear, the same way
			// initUserValidCode builds the code.
			forbid = forbid||(status==7);
			
			String vc = getValidCode(oid, admin, forbid);
			if(validCode.equals(vc)){
				if(!admin&&!forbid&&status!=7){
					count++;
				}
			}else{
				count ++;
			}
			
			if(count>userNumber){
				throw new BfpException("用户数量已达license授权上限！请联系管理员","license:usernumber");
			}
		}
	}
	
	/**
	 * The plaintext is the oid, then ",1" or ",0" for admin, then ",1" only when forbidden; for
	 * oid U1, non-admin and not forbidden, it is "U1,0". checkUserValid and checkUserNumber
	 * compare the stored code with a freshly built one, so they rely on this being reproducible
	 * for the same inputs.
	 */
	private String getValidCode(String oid, boolean admin, boolean forbid){
		String s1 = admin?",1":",0";
		String s2 = forbid?",1":"";
		
		String validCode = Encrypt.encrypt(oid+s1+s2, Encrypt.getKey());
		
		return validCode;
	}

	/**
	 * Runs after the row is written, in this order: password change for edits, status
	 * normalization, authorization sync, valid code, license check. An edit (operation status 2)
	 * flagged updatePassword has its plaintext policy-checked and encrypted here, and the hash is
	 * put back on the record. The flag is then cleared on every save.
	 */
	@Override
	protected void afterSave(IBfpValueObject bValueObject) throws BfpException{
		if (bValueObject == null) {
			throw new IllegalArgumentException(
					"the userVO value objcet must not be null!");
		}

		UserVO userVO = (UserVO) bValueObject;

		if (userVO.getOprStatus() == 2 && userVO.isUpdatePassword()) {
			checkSecurityPolicyPassword(userVO);
			String newPassword = updatePassword(userVO
					.getMClassValueObjectCode(), userVO.getOid(), userVO
					.getPassword());
			userVO.setPassword(newPassword);
		}
		userVO.setUpdatePassword(false);
		
		// The forbid flag and status 7 are kept in step, with either one setting both, and the
		// pair is written even when unchanged.
		if(userVO.isForbid()||userVO.getStatus()==7){
			userVO.setForbid(true);
			userVO.setStatus((short)7);
		}
		
		getBfpDao().updatePropertiesByPrimaryKey(
				userVO.getMClassValueObjectCode(),
				new String[]{"status","forbid"}, 
				new Object[]{userVO.getStatus(),userVO.isForbid()},
				userVO.getOid());
		
		// setAuthorize is removed after use so a later save of the same object does not repeat the
		// sync.
		if(userVO.getAddInfo("setAuthorize")!=null&&(Boolean)userVO.getAddInfo("setAuthorize")){
			setAuthorize(userVO);
			
			userVO.getAddInfo().remove("setAuthorize");
			userVO.setAddInfo("roles", null);
			userVO.setAddInfo("projects", null);
		}
		
		// A new user has no encrypted code yet, so it gets the init marker first. updateValidCode
		// then builds the code from the arguments instead of decrypting.
		if (userVO.getOprStatus() == 1) {
		     userVO.setValidCode(Encrypt.getMD5(userVO.getOid()+"-init"));
		}
		
		String validCode = updateValidCode(userVO.getOid(), userVO.isAdmin(), userVO.isForbid(), userVO.getValidCode());
		
		userVO.setValidCode(validCode);
		
		// Locked users skip the license count. On an import row, going over the limit locks the
		// new user instead of failing the import; any other error still propagates.
		if(!userVO.isForbid()){
			if(userVO.getAddInfo("_importRowData")!=null){
				try{
					checkUserNumber();
				}catch(BfpException e){
					if("license:usernumber".equals(e.getCode())){
						forbid(userVO);
						userVO.setForbid(true);
					}else{
						throw e;
					}
				}
			}else{
				checkUserNumber();
			}
		}
	}

	/**
	 * Existing roles not in the list are removed, and listed oids not yet present are added as
	 * role objects carrying only the oid. The authorization is saved only if something changed. An
	 * empty role list hands any existing authorization to save with operation status 3. Example:
	 * current roles R1,R2 and list "R2,R3" remove R1, keep R2 and add R3.
	 */
	private void setAuthorize(UserVO userVO) throws BfpException{
		String roleoids = (String)userVO.getAddInfo("roleoids");
		
		PermissionAuthorizeDomain padomain = (PermissionAuthorizeDomain) getDomain("PermissionAuthorize");
		
		PermissionAuthorizeVO paVO = padomain.findByAuthorizable(userVO);
		
		if(!StringUtils.isEmpty(roleoids)){
			if(paVO==null){
				paVO = new PermissionAuthorizeVO();
				
				paVO.setAuthorizable(userVO);
				paVO.setOprStatus((short)1);
				paVO.setType((short)1);
			}
			
			Set set = paVO.getRoles();
			if(set==null){
				set = new LinkedHashSet();
				paVO.setRoles(set);
			}
			
			boolean change = false;
			//移除多余的
			List arr = new ArrayList();
			arr.addAll(Arrays.asList(roleoids.split(",")));
			
			for(Iterator it = set.iterator();it.hasNext();){
				RoleVO r = (RoleVO)it.next();
				
				if(arr.contains(r.getOid())){
					arr.remove(r.getOid());
				}else{
					it.remove();
					
					change = true;
				}
			}
			//添加
			for(Iterator it = arr.iterator();it.hasNext();){
				RoleVO r = new RoleVO();
				r.setOid((String)it.next());
				
				if(!CollectionUtils.contains(set, r)){
					set.add(r);
					
					change = true;
				}
			}
			
			if(change){
				// A newly built authorization keeps operation status 1 rather than being marked as
				// an update.
				if(paVO.getOprStatus()!=1){
					paVO.setOprStatus((short)2);
				}
				
				paVO = (PermissionAuthorizeVO)padomain.save(paVO);
			}
		}else{
			if(paVO!=null){
				paVO.setOprStatus((short)3);
				
				padomain.save(paVO);
			}
		}
		//项目权限
		if(userVO.getStaff()!=null){
			String projectoids = (String)userVO.getAddInfo("projectoids");
			
			List arr = new ArrayList();
			if(!StringUtils.isEmpty(projectoids)){
				arr.addAll(Arrays.asList(projectoids.split(",")));
			}
			
			List change = new ArrayList();
			List rs = findProjectAuthorizes(userVO.getStaff().getOid(), projectoids);
			if(rs!=null){
				for(Iterator it = rs.iterator();it.hasNext();){
					IBfpValueObject pa = (IBfpValueObject)it.next();
					
					try {
						//移除多余的
						String projectOid = (String)Ognl.getValue("project.oid", pa);
						
						if(!arr.contains(projectOid)){
							Collection staffs = (Collection)Ognl.getValue("staffs", pa);
							
							for(Iterator it1=staffs.iterator();it1.hasNext();){
								if(userVO.getStaff().equals(it1.next())){
									it1.remove();
									
									pa.setOprStatus((short)2);
									change.add(pa);
									break;
								}
							}
							
							arr.remove(projectOid);
						}else{
							//添加
							Collection staffs = (Collection)Ognl.getValue("staffs", pa);
							
							if(!CollectionUtils.contains(staffs, userVO.getStaff())){
								staffs.add(userVO.getStaff());

								pa.setOprStatus((short)2);
								change.add(pa);
							}

							arr.remove(projectOid);
						}

					} catch (OgnlException e) {
					}
				}
			}
			
			IAuthorizeDomain adomain = (IAuthorizeDomain)getDomain("ProjectAuthorize");
			if(arr.size()>0){
				for(Iterator it=arr.iterator();it.hasNext();){
					String projectOid = (String)it.next();
					try {
						Set staffs = new LinkedHashSet();
						staffs.add(userVO.getStaff());
						IBfpValueObject pa = adomain.createNewProjectAuthorize(projectOid, staffs);
						
						change.add(pa);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			if(change!=null&&change.size()>0){
				adomain.save(change);
			}
		}
	}
	
	/**
	 * Returns null when both arguments are empty. The staff condition and the project list are
	 * joined by or, so the result holds records containing the staff plus all records of the
	 * listed projects. Splitting with limit -1 keeps trailing empty entries, giving one
	 * placeholder per item: "P1,P2" yields "in (?,?)", with P1 and P2 after any staff oid in the
	 * parameters.
	 */
	public List findProjectAuthorizes(String staffOid,String projectOids) throws BfpException{
		if(StringUtils.isEmpty(staffOid)&&StringUtils.isEmpty(projectOids))return null;
		
		String select = "select distinct vo from ProjectAuthorizeVO vo ";
		String where = "";
		List params = new ArrayList();
		
		if(!StringUtils.isEmpty(staffOid)){
			select += " left join vo.staffs staff ";
			where = " where staff.oid=? ";
			params.add(staffOid);
		}
		
		if(!StringUtils.isEmpty(projectOids)){
			String[] poidArr = projectOids.split(",", -1);
			StringBuilder poids = new StringBuilder();
			for(int i=0;i<poidArr.length;i++){
				poids.append(i==0?"?":",?");
				params.add(poidArr[i]);
			}
			if(StringUtils.isEmpty(where)){
				where = " where vo.project.oid in ("+poids+") ";
			}else{
				where += " or vo.project.oid in ("+poids+") ";
			}
		}
		
		return getBfpDao().findByHQL(select+where, params.toArray());
	}
	
	/**
	 * A missing user or policy passes silently. The policy domain receives the plaintext password,
	 * so this check must run before encryption.
	 */
	public void checkSecurityPolicyPassword(UserVO userVO) throws BfpException {
		if (userVO == null || userVO.getSecurityPolicyVO() == null) {
			return ;
		}
		SecurityPolicyDomain securityPolicyDomain = (SecurityPolicyDomain) getDomain(userVO.getSecurityPolicyVO().getMClassCode());
		securityPolicyDomain.checkSecurityPolicyPassword(userVO.getPassword(), userVO.getSecurityPolicyVO());
	}

	/**
	 * Only the forbid flag is tested; a user with status 7 but the flag clear passes.
	 */
	public void checkForbit(UserVO userVO) throws BfpException {
		if (userVO == null) {
			throw new IllegalArgumentException("the userVO value objcet must not be null!");
		}
		if (userVO.isForbid()) {
			throw getBfpException("B-SYS-#USER-000006");
		}
	}
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		UserVO userVO = (UserVO) valueObject;
		// The admin flag is re-read from the table, so the check below uses the stored value
		// whatever the object says, and the default admin record with this fixed oid cannot be
		// removed. Removal is also refused while the user has a permission authorization.
		List rs = getBfpDao().findBySQL("select fadmin from tuser where foid=?", new Object[]{userVO.getOid()});
		if(rs!=null){
			int b = ((Number)((List)rs.get(0)).get(0)).intValue();
			
			userVO.setAdmin(b>0);
		}
		
		if (userVO.isAdmin() && userVO.getOid().equals("_DefaultUserOID001")) {
			throw getBfpException("B-SYS-#USER-000007");
		}
		PermissionAuthorizeVO permissionAuthorizeVO = new PermissionAuthorizeVO();
		PermissionAuthorizeDomain permissionAuthorizeDomain = (PermissionAuthorizeDomain) getDomain(permissionAuthorizeVO.getMClassCode());
		if (permissionAuthorizeDomain.findByAuthorizable(userVO) != null) {
			throw getBfpException("B-SYS-#BFP#-000021");
		}
		super.remove(valueObject);
	}
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		if (!isRelated(valueObject)) {
			getBfpDao().executeBySQL("{call fk_switch(?,?)}", new Object[] {"tuser", new Integer(0)});
			super.beforeRemove(valueObject);
		} else {
			throwRelatedException(valueObject);
		}
	}

	@Override
	protected void afterRemove(IBfpValueObject valueObject) throws BfpException {
		super.afterRemove(valueObject);
	}
	/**
	 * Builds an admin user and runs the save steps by hand around a direct insert: system and
	 * basic-data properties, beforeSave, insert, afterSave. Because the user is admin, beforeSave
	 * skips the policy check and password encryption, while afterSave still writes its valid code
	 * and runs the license count.
	 */
	@Override
	public UserVO createAdminUser(String userCode, String password, CompanyVO companyVO) throws BfpException {
		UserVO userVO = new UserVO();

		userVO.setCode(userCode);
		userVO.setName(userCode);

		userVO.setPassword(password);
		userVO.setAdmin(true);
		userVO.setCompany(companyVO);
		userVO.setOprStatus((short) 1);

		setSystemProperty(userVO);
		setBasicDataProperty(userVO);
		beforeSave(userVO);

		getBfpDao().insert(userVO);

		afterSave(userVO);
		return userVO;
	}
	/**
	 * Deletes each unreferenced user of the company and throws on the first referenced one, so
	 * users after it are not processed.
	 */
	@Override
	public void removeByCompanyVO(String mClassCode, CompanyVO companyVO) throws BfpException {
		List l = getBfpDao().findByProperty(mClassCode, "userCompany.id", companyVO.getOid());
		for (int i = 0; l != null && i < l.size(); i++) {
			UserVO userVO = (UserVO) l.get(i);
			constructValueObject(userVO);
			if (!isRelated(userVO)) {
				getBfpDao().delete(userVO);
			} else {
				throwRelatedException(userVO, "用户 " + userVO.getName() + " 已被引用，不能删除", null);
			}
		}
	}
    /**
     * Company filtering is switched off on the DAO before searching, so users of any company
     * match. The code is tried first and the name second, and the first row of a match is
     * returned; this fallback is why checkPassword also accepts a user's name.
     */
    @Override
	public IBasicDataVO findByCode(String mClassCode, String code) throws BfpException {
    	IBfpDao bfpDao = getBfpDao();
    	
    	bfpDao.setHasCompany(false);
    	
    	List c = bfpDao.findByProperty(mClassCode, "code", code);
    	if (c != null && !c.isEmpty()) {
    		return (IBasicDataVO) c.get(0);
    	}

    	c = bfpDao.findByProperty(mClassCode, "name", code);
    	if (c != null && !c.isEmpty()) {
    		return (IBasicDataVO) c.get(0);
    	}
    	
    	return null;
	}
    /**
     * Same lookup as findByCode, with the result passed through constructValueObject.
     */
    @Override
	public IBasicDataVO findAllByCode(String mClassCode, String code) throws BfpException {
		IBasicDataVO basicDataVO = findByCode(mClassCode, code);
		basicDataVO = (IBasicDataVO) constructValueObject(basicDataVO);
		return basicDataVO;
	}
	/**
	 * Fetches the shared mailEngine bean and initializes it with the current login number on every
	 * call.
	 */
	@Override
	public IMailEngine getMailEngine() {
		IMailEngine mailEngine = ((IMailEngine) BeanFactoryUtil._singleton().getBean("mailEngine"));
		mailEngine.initial(getLoginNo());
		return mailEngine;
	}
    /**
     * <p>
     * 功能：通过ID找到员工手中使用的用户
     * @param staffOid
     * @return
     * @throws BfpException
     */
    @Override
	public Collection findUserByStaff(String staffOid)throws BfpException{
    	
    	// Takes a comma-separated staff oid list and keeps only the first status-3 user per staff.
    	// Staff without one add nothing, so the result can be shorter than the input.
    	List rs = new ArrayList();
    	String oids[]=StringUtils.split(staffOid, ",");
    	
    	for(int i=0;oids!=null&&i<oids.length;i++){
    		StringBuffer hql=new StringBuffer(" from UserVO _user where  _user.status=3 and _user.staff.oid=?");
        	List l=getBfpDao().findByHQL(hql.toString(), new Object[]{oids[i]});
        	if(l!=null&&l.size()>0)
        		rs.add(l.get(0));
    	}
    	
    	return rs;
    	
    }
    
    /**
     *重写父类接口函数
     *根据用户所属公司,找到该公司系统用户(管理员用户)
     */
    @Override
	public IBasicDataVO findSystemUser(String companyOid)throws BfpException{
    	// Returns an empty new UserVO rather than null when the company has no admin user; with
    	// several admins, the first one returned is used.
    	UserVO systemUser =  new UserVO();
		List systemUsers = getBfpDao().findByHQL(
				"from " + systemUser.getMClassValueObjectCode() + " user where user." +
                        "admin" + " = 1 and user." + "company" + ".oid=?",
				new String[] { companyOid });
		
		if (systemUsers != null && systemUsers.size() != 0) {
			systemUser = (UserVO) constructValueObject((UserVO) systemUsers.iterator().next());
		}
		return systemUser;
    }
    
	@Override
	public Collection findDirectLeader()throws BfpException{
		// Uses only the current user's main firm position; returns null when the user has no staff
		// or the staff has no main position.
		UserVO userVO = getUser();
		if(userVO.getStaff()!=null){
			FirmPositionVO firmPosition = userVO.getStaff().getFirmPosition();
			if(firmPosition!=null){
				return findDirectLeader(firmPosition);
			}
		}
		return null;
	}
	
	@Override
	public Collection findDirectLeader(FirmPositionVO firmPosition) throws BfpException {
		if(firmPosition!=null){
			return findDirectLeader(firmPosition.getOid());
		}
		return null;
	}
	
	@Override
	public Collection findDirectLeader(String firmPositionOid) throws BfpException {
		// Unions users whose main position is the given position's direct leader with users
		// holding that leader position part-time, both limited to status 3. The HashSet drops
		// users found by both queries, and the list order is not defined. An empty oid returns
		// null.
		if(!StringUtils.isEmpty(firmPositionOid)){
			String sql = "select distinct _user from UserVO _user " +
					"left outer join _user.staff.firmPosition _position " +
					"where _user.status=3 and _position.oid in (select p.directLeader.oid from FirmPositionVO p where p.oid=?) ";
			Collection rs1 = getBfpDao().findByHQL(sql, new Object[]{firmPositionOid});
			
			sql = "select distinct _user from UserVO _user " +
					"inner join _user.staff.partTimeInformation ps " +
					"where _user.status=3 and ps.partTimePosition.oid in (select p.directLeader.oid from FirmPositionVO p where p.oid=?)";
			Collection rs2 = getBfpDao().findByHQL(sql, new Object[]{firmPositionOid});
			
			
			HashSet rs = new HashSet();
			if(rs1!=null&&rs1.size()>0){
				rs.addAll(rs1);
			}
			if(rs2!=null&&rs2.size()>0){
				rs.addAll(rs2);
			}
			
			return new ArrayList(rs);
		}
		return null;
	}
	/*
	 * 考虑当前用户是否由多个职位，如果超过1，则返回重定向
	 */
	@Override
	public Collection findDirectLeader(String loginNo, MActivity mActivity, IBfpValueObject bfpValueObject) throws BfpException {
		// A position chosen earlier in addInfo_wfFirmPosition wins. Otherwise a staff holding more
		// than one position, counting the main one as 1 plus each part-time entry, is sent to the
		// position selection page by a redirect exception. For example, a main position plus one
		// part-time position makes 2 and redirects.
		UserVO userVO = getUser();
		String wfFirmPosition = (String)bfpValueObject.getAddInfo("addInfo_wfFirmPosition");
		if(!StringUtils.isEmpty(wfFirmPosition)){
			return findDirectLeader(wfFirmPosition);
		}
		if(userVO.getStaff()!=null){
			int i = 0;
			i = userVO.getStaff().getFirmPosition()==null?0:1;  
			Collection c = userVO.getStaff().getPartTimeInformation();
			if(c!=null){
				i += c.size();
			}
			
			if(i>1){
				throw new BfpRedirectException("StaffMnt","selectFirmPosition","&activitycode=StaffMnt&oid="+getUser().getStaff().getOid() ,"选择职位",200,200);
			}
		}
		// With one position or none, the main position decides, which can yield null.
		return findDirectLeader();
	}
	
	
	@Override
	public Collection findBusinessLeader()throws BfpException{
		UserVO userVO = getUser();
		if(userVO.getStaff()!=null){
			FirmPositionVO firmPosition = userVO.getStaff().getFirmPosition();
			if(firmPosition!=null){
				return findBusinessLeader(firmPosition);
			}
		}
		return null;
	}

	@Override
	public Collection findBusinessLeader(FirmPositionVO firmPosition)throws BfpException{
		if(firmPosition!=null){
			// Same union as the direct-leader lookup, except that a position can list several
			// business leaders, so the subquery joins that collection.
			String sql = "select distinct _user from UserVO _user " +
					"left outer join _user.staff.firmPosition _position " +
					"where _user.status=3 and _position.oid in (select bl.oid from FirmPositionVO p join p.businessLeader bl where p.oid=?) ";
			Collection rs1 = getBfpDao().findByHQL(sql, new Object[]{firmPosition.getOid()});
			
			sql = "select distinct _user from UserVO _user " +
					"inner join _user.staff.partTimeInformation ps " +
					"where _user.status=3 and ps.partTimePosition.oid in (select bl.oid from FirmPositionVO p join p.businessLeader bl where p.oid=?) ";
			Collection rs2 = getBfpDao().findByHQL(sql, new Object[]{firmPosition.getOid()});
			
			HashSet rs = new HashSet();
			if(rs1!=null&&rs1.size()>0){
				rs.addAll(rs1);
			}
			if(rs2!=null&&rs2.size()>0){
				rs.addAll(rs2);
			}
			
			return new ArrayList(rs);
		}
		return null;
	}
	@Override
	public Collection findADDomain() throws BfpException {
		// Loads domains with status 3, resets the directory helper and passes it the list to
		// resolve each domain's controller, then returns the same list.
		List<AddomainVO> rs = getBfpDao().findByHQL("from AddomainVO vo where vo.status=?", new Object[]{(short)3});
	
		BfpAdSecurityUtil.clear();
		BfpAdSecurityUtil.getAdDomainControllerByDomain(rs);
		
		return rs;
	}
	
	@Override
	public Collection synADUser(BfpAdUser adAdminUser) throws BfpException {
		if(adAdminUser==null){
			throw new BfpException("请首先录入AD域管理员验证信息！");
		}
		//1 建立连接
		AddomainVO addomain=null;
		
		// Every exception here is rewrapped, so a missing domain and a failed login both surface
		// as the same connection message.
		try{
			addomain = adAdminUser.getTempDomain();
			if(addomain==null){
				throw new BfpException("请先设置域信息！");
			}
			boolean islogin1 = BfpAdSecurity.authenticate(adAdminUser, addomain);
			if(!islogin1){
				throw new BfpException("没有正确连接AD域或者管理员验证失败！");
			}
		}catch(Exception e){
			throw new BfpException("没有正确连接AD域或者管理员验证失败！");
		}
		
		//2 读取用户信息
		ArrayList users = new ArrayList();
		List bfpADUsers = null;
		try{
			bfpADUsers = BfpAdSecurity.getDomainBfpADUsers(addomain);		
			
		}catch(Exception e){
			throw new BfpException(e.getMessage());
		}
		// A null user list returns null, not an empty collection.
		if (bfpADUsers==null){
			return null;
		}
		Iterator it = bfpADUsers.iterator();
		String s="";
		while (it.hasNext()) {
			BfpAdUser bfpADUser = (BfpAdUser)it.next();
			String userCode = bfpADUser.getUserName();
			UserVO userVO = null;
			//判断用户是否已经存在
			userVO = (UserVO)findByCode(new UserVO().getMClassValueObjectCode(), userCode);
			// An existing user is saved as an edit, and gets an encrypted random password if it
			// has none. A new user gets a random plaintext password, which beforeSave encrypts,
			// and is created locked. afterSave therefore turns the status 3 set below into 7 and
			// skips the license count.
			if (userVO!=null){
				userVO.setOprStatus((short) 2);
				if (userVO.getPassword()==null)
					userVO.setPassword(PasswordSecurityUtil.encrypt(UUID.randomUUID().toString()));
			}
			else{
				userVO = new UserVO();
				userVO.setOprStatus((short) 1);
				userVO.setCode(userCode);
				userVO.setPassword(UUID.randomUUID().toString());
				userVO.setAdmin(false);
				userVO.setForbid(true);
			}
			userVO.setName(bfpADUser.getUserDesc()==null?userCode:bfpADUser.getUserDesc());
			userVO.setDomainName(bfpADUser.getDomainName());
			userVO.setRemark(bfpADUser.getUserDesc());
			userVO.setEmail(bfpADUser.getEmail());
			userVO.setMobilephone(bfpADUser.getMobilephone());
			userVO.setStaffNumber(bfpADUser.getStaffNumber());
			userVO.setStatus((short) 3);
			userVO.setCompany(addomain.getCompany());
			// A failing user is recorded by name and skipped so the rest of the directory still
			// syncs; the names are printed together at the end.
			try{
				userVO = (UserVO)save(userVO);			
				users.add(userVO);
			}catch(Exception e){
				s+=userVO.getName()+";";
				e.printStackTrace();
				continue;
			}
		}
		if (s.length()!=0){
			System.out.println("有以下用户["+s.substring(0, s.length()-1)+"]同步时存在异常，没用同步成功!");
		}
		return users; 
	}
	/**
	 * First domain with the given code, or null.
	 */
	public Object getAddomainVOByCode(String domainCode) throws SysException{
		List list = getBfpDao().findByHQL("from AddomainVO ad where ad.code=?", new Object[]{domainCode});
		if(list!=null&&list.size()>0)
			return list.get(0);
		return null;
	} 
	@Override
	public UserVO findUserByStaffNumber(String staffNumber)throws BfpException
	{
		// First match or null; when a staff number repeats, which user comes back depends on the
		// DAO's row order.
		List rs = getBfpDao().findByProperties(new UserVO().getMClassValueObjectCode(), new String []{"staffNumber"},new Object []{staffNumber}, null, null,null);
		return (rs ==null || rs.isEmpty() ? null :(UserVO) rs.get(0));
	}
	/**
	 * 功能：通过职位找到职位下的用户
	 * @param position
	 * @param orgUnit 包括下级机构
	 * @return
	 * @throws BfpException
	 */
	@Override
	public Collection findUserByPositionAndOrgUnit(PositionVO position,OrgUnitVO orgUnit) throws BfpException{
		// Given an org unit, both queries add a struId prefix match, so the unit and every unit
		// below it qualify: unit struId 001 matches positions under 001 and under 001002. The
		// first query checks the main position and the second any part-time position of the same
		// kind. The results are unioned without duplicates.
		String org1="";
		String sql="";
		if(orgUnit!=null){
			org1=" and user.staff.firmPosition.superOrgUnit.struId like ? ";
		}
		sql=" from UserVO user where user.staff.firmPosition.position=? and user.status=?"+org1;
		Object[] objs=orgUnit!=null?new Object[]{position,(short)3,orgUnit.getStruId()+"%"}:new Object[]{position,(short)3};

		List listI=getBfpDao().findByHQL(sql, objs);		
		
		org1="";
		sql="";
		if(orgUnit!=null){
			org1=" and p.superOrgUnit.struId like ? ";
		}
		sql=" from UserVO user where user.status=? and "+
		"(select count(*) from user.staff.partTimeInformation partTimeInformation where partTimeInformation.partTimePosition.oid in " +
		"(select p.oid from FirmPositionVO p where p.position=? "+org1+"))>0";
		
		Object[] objsII=orgUnit!=null?new Object[]{(short)3,position,orgUnit.getStruId()+"%"}:new Object[]{(short)3,position};

		List listII=getBfpDao().findByHQL(sql, objsII);		
		
		HashSet rs = new HashSet();
		if(listI!=null&&listI.size()>0){
			rs.addAll(listI);
		}
		if(listII!=null&&listII.size()>0){
			rs.addAll(listII);
		}
		
		return new ArrayList(rs);
	}
	/**
	 * 功能：通过职位找到职位下的用户
	 * @param firmPositionOid
	 * @return
	 * @throws BfpException
	 */
	public Collection findUserByFirmPosition(String firmPositionOid) throws BfpException{
		// Unions status-3 users holding the firm position as their main position with those
		// holding it part-time.
		String sql=" from UserVO user where user.staff.firmPosition.oid=? and user.status=? ";
		Object[] objs={firmPositionOid,(short)3};
		List listI=getBfpDao().findByHQL(sql, objs);
		
		sql=" from UserVO user where user.status=? and (select count(*) from user.staff.partTimeInformation partTimeInformation where partTimeInformation.partTimePosition.oid=?)>0";
		Object[] objsII={(short)3,firmPositionOid};
		List listII=getBfpDao().findByHQL(sql, objsII);		
		
		HashSet rs = new HashSet();
		if(listI!=null&&listI.size()>0){
			rs.addAll(listI);
		}
		if(listII!=null&&listII.size()>0){
			rs.addAll(listII);
		}
		
		return new ArrayList(rs);
	}

	@Override
	public UserVO findByUserByCodeOrStaffCode(String code) throws BfpException {
		// Unlike findByCode, there is no name fallback. A user is found by code; otherwise a staff
		// row with that code is looked up and its first user is taken.
		if(code==null||code.length()==0){
			return null;
		}
		
		UserVO userVO = null;
		
		IBfpDao bfpDao = getBfpDao();
		bfpDao.setHasCompany(false);
		List c = bfpDao.findByProperty("UserVO", "code", code);
		if (c != null && !c.isEmpty()) {
			userVO = (UserVO) c.get(0);
		}
		
		if(userVO==null){
			String sql = "select TOID,TCODE,TNAME,TCOMPANYOID from TSYSCORESTAFF where TCODE=?";
			List rs = bfpDao.findBySQL(sql, new Object[]{code});
			if(rs!=null&&!rs.isEmpty()){
				String staffOid = (String)((List)rs.get(0)).get(0);
				String staffCode = (String)((List)rs.get(0)).get(1);
				String staffName = (String)((List)rs.get(0)).get(2);
				String staffCompany = (String)((List)rs.get(0)).get(3);
				
				List users = bfpDao.findByHQLPage("from UserVO where staff.oid=?", new Object[]{staffOid}, 0, 1);
				
				if(users!=null&&!users.isEmpty()){
					userVO =  (UserVO)users.get(0);
				}else{
					// A staff with no user gets one created and saved on the spot, with the
					// staff's code, name and company and a random password that beforeSave
					// encrypts, so this lookup can insert a row.
					userVO = new UserVO();
					userVO.setOprStatus((short)1);
					userVO.setCode(staffCode);
					userVO.setName(staffName);
					CompanyVO company = new CompanyVO();
					company.setOid(staffCompany);
					userVO.setCompany(company);
					StaffVO staff = new StaffVO();
					staff.setOid(staffOid);
					userVO.setStaff(staff);
					
					userVO.setPassword(UUID.randomUUID().toString());
					
					userVO = (UserVO)save(userVO);
				}
			}
		}
		
		if(userVO!=null){
			userVO = (UserVO)constructValueObject(userVO);
			return userVO;
		}
		
		return null;
	}
}
