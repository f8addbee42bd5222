/*
 * Handles password recovery through an SMS verification code kept in a web-service session, and
 * password changes for the logged-in user. sendVerificationCode texts a six-digit code to the
 * user's phone and opens a five-minute session holding the code, the user code and a "vc_checked"
 * flag that starts as "false". checkVerificationCode sets the flag when the code matches.
 * resetPassword only acts once the flag is "true". Both password paths run the user's security
 * policy check on the plain password before storing the encrypted value by primary key.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.system.user.domain.SecurityPolicyDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * WebService实现
 */
public class WebServiceDomain extends WSBaseDomain {

	public List RIMCloudLogin() throws BfpException {
   return null;
	}

	public Map findProjectPlanTaskCounts() throws BfpException {
     return null;
	}

	public int findProjectPlanTaskCounts(int completeStatus) throws BfpException {
   return 0;
	}

	public Map findProjectPlanTaskListByCompleteStatus(int currentPage, int pageSize,
			int completeStatus) throws BfpException {
        return null;
}

	public Map findProjectPlanTaskQueryScheme() throws BfpException {
		 return null;
	}

	public Map findProjectPlanTaskList(int currentPage, int pageSize, Map conds)
			throws BfpException {
		 return null;
	}

	public void sendVerificationCode(String userCode) throws BfpException {
		// Reads the cellphone of the staff record linked to the user code; an unknown code yields
		// an empty result and the exception below.
		String hql = "select user.staff.cellphone from UserVO user where user.code=?";
		List rs = this.getBfpDao().findByHQL(hql, new Object[] { userCode });

		String phone = null;
		if (rs == null || rs.isEmpty()) {
			throw new BfpException("用户：" + userCode + "不存在，请确认输入的用户名!");
		} else {
			// If several rows share the code, only the first phone is used.
			phone = (String) rs.get(0);			
		}
		// 用户手机号判空操作
		boolean phoneIsEmpty = StringUtils.isEmpty(phone);
		if (phoneIsEmpty) {
			throw new BfpException("用户：" + userCode + "未设置手机号，无法发送验证码!");
		}
		String vc = StringUtils.getRandNum(6);

		// 发送短信
		MessageCenter
				.sendSms("该信息由RIM系统发送,您的手机验证码:" + vc + ",有效时间五分钟", phone);

		// 会话有效期五分钟
		Map session = WebServiceContext.instance().createSession(300000L);

		// These keys are the contract with checkVerificationCode and resetPassword: "type" marks
		// the session kind and "vc_checked" must become "true" before a reset is allowed.
		session.put("type", "verificationCode");
		session.put("verificationCode", vc);
		session.put("userCode", userCode);
		session.put("vc_checked", "false");

		Map userInfo = new ConcurrentPutHashMap();

		// WS_UserInfo.user is the entry EngineeringService.apiAutoLogin later reads to bind the
		// caller into ServiceContext.
		userInfo.put("user", this.getUser());
		session.put("WS_UserInfo", userInfo);
	}

	/**
	 * Returns true only for a verificationCode session whose stored code equals the argument
	 * exactly. Any mismatch writes "false" back, so a wrong attempt after a correct one cancels
	 * the earlier approval.
	 */
	public boolean checkVerificationCode(String verificationCode) {
		Map session = WebServiceContext.instance().getSession();
		if (session != null && "verificationCode".equals(session.get("type"))) {
			String vc = (String) session.get("verificationCode");
			if (!StringUtils.isEmpty(vc) && vc.equals(verificationCode)) {
				session.put("vc_checked", "true");
				return true;
			}

			session.put("vc_checked", "false");

		}

		return false;
	}

	/**
	 * Returns false, without throwing, when there is no session, the code was not checked, or the
	 * user code no longer matches a user.
	 */
	public boolean resetPassword(String newPassword) throws BfpException {
		if (StringUtils.isEmpty(newPassword)) {
			throw new BfpException("密码不能为空");
		}
		Map session = WebServiceContext.instance().getSession();

		if (session != null && "true".equals(session.get("vc_checked"))
				&& "verificationCode".equals(session.get("type"))) {

			UserVO userVO = null;

			String hql = "from UserVO user where user.code=?";
			List rs = this.getBfpDao().findByHQL(hql,
					new Object[] { session.get("userCode") });

			if (rs != null && !rs.isEmpty()) {
				userVO = (UserVO) rs.get(0);
			}

			if (userVO == null) {
				return false;
			}

			// The plain password is set first so the policy check sees the clear text. Only the
			// encrypted form is written to the password column.
			userVO.setPassword(newPassword);
			this.checkSecurityPolicyPassword(userVO);

			String newPassword1 = PasswordSecurityUtil.encrypt(newPassword);
			// 更新数据库中该用户的密码值
			this.getBfpDao().updatePropertiesByPrimaryKey("UserVO",
					new String[] { "password" },
					new Object[] { newPassword1 }, userVO.getOid());
      // Leaves the in-memory VO holding the same encrypted value that was stored.
      userVO.setPassword(newPassword1);
			return true;
		}

		return false;
	}

	public void updateUserPassword(String oldPassword, String newPassword)
			throws BfpException {
		// A null old password is compared as an empty string.
		if (oldPassword == null) {
			oldPassword = "";
		}
		UserVO userVO = (UserVO) this.findByPrimaryKey("UserVO", this.getUser()
				.getOid());
		// A user with no stored password may change it without matching the old one. A missing
		// user or a mismatch falls to the exception.
		if (userVO != null && (userVO.getPassword() == null
				|| PasswordSecurityUtil.encrypt(oldPassword)
						.equals(userVO.getPassword()))) {
			userVO.setPassword(newPassword);
			this.checkSecurityPolicyPassword(userVO);
			String newPassword1 = PasswordSecurityUtil.encrypt(newPassword);
			// 更新数据库中该用户的密码值
			this.getBfpDao().updatePropertiesByPrimaryKey("UserVO",
					new String[] { "password" },
					new Object[] { newPassword1 }, userVO.getOid());

		} else {
			throw new BfpException("原始密码不正确请核实!");
		}
	}

	protected void checkSecurityPolicyPassword(UserVO userVO)
			throws BfpException {
		// Users without a security policy skip validation. Otherwise the policy's class code
		// selects the domain bean, whose check may throw to reject the password.
		if (userVO == null || userVO.getSecurityPolicyVO() == null) {
			return;
		}

		SecurityPolicyDomain securityPolicyDomain = (SecurityPolicyDomain) this
				.getDomain(userVO.getSecurityPolicyVO().getMClassCode());
		securityPolicyDomain.checkSecurityPolicyPassword(
				userVO.getPassword(), userVO.getSecurityPolicyVO());
	}

}
