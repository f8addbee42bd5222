/*
 * Keeps each user's internal mail account as a tree of value objects, with three mail boxes below
 * it, and lists the mails filed under an account. saveMailAccount looks the account up by user and
 * the fixed code "innerMailAccount". An account it finds is refreshed from the UserVO and saved.
 * Otherwise a new one is filled from the user and mail.properties and passed to createMailAccount,
 * which saves it and then the boxes. The oprStatus value set before each save marks the path: 1
 * for creation, 2 for update and 3 for removal.
 */
package org.evlaren.personaldesk.dg_personaldesk.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.common.util.PropertiesConfig;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p>
 * Title: MailAccountDomain
 * </p>
 * 
 * <p>
 * Description: 借助于商业组件DG_PERSOANALDESK实现个人桌面的邮件管理
 * </p>
 * 
 */
public class MailAccountDomain extends TreeBasicDataDomain implements
		IMailAccountDomain {

	/**
	 * 建立相关的业务对象
	 * 1. 邮箱账户
	 * 2. 收件箱、发件箱、废件箱（以邮箱账户为父对象）
	 * @param vo BfpValueObject
	 * @return List
	 * @throws BfpException
	 */
	public List createMailAccount(IBfpValueObject vo) throws BfpException {

		// Stays empty when oprStatus is anything but 1. Otherwise it holds the saved account
		// followed by the inbox, outbox and trash box, in that order.
		List mailAccounts = new ArrayList();

		if (vo.getOprStatus() == 1) {

			MailAccountVO receiveBox;
			MailAccountVO sendBox;
			MailAccountVO delbox;

			try {
				// The boxes are cloned before the account is marked non-leaf, so they copy its
				// other fields. Their codes are built from its code: "innerMailAccount" yields
				// "innerMailAccountreceiveBox", "innerMailAccountsendBox" and
				// "innerMailAccountdelBox".
				receiveBox = (MailAccountVO) (vo.clone());
				receiveBox.setCode(((MailAccountVO) vo).getCode() + "receiveBox");
				receiveBox.setName("收件箱");

				sendBox = (MailAccountVO) (vo.clone());
				sendBox.setCode(((MailAccountVO) vo).getCode() + "sendBox");
				sendBox.setName("发件箱");

				delbox = (MailAccountVO) (vo.clone());
				delbox.setCode(((MailAccountVO) vo).getCode() + "delBox");
				delbox.setName("废件箱");

				((MailAccountVO) vo).setLeaf(false);
				// The account is saved first because each box takes its struId from the saved
				// copy, not from the input.
				IBfpValueObject newVO = super.save(vo);
				mailAccounts.add(newVO);

				receiveBox
						.setStruId(((MailAccountVO) newVO).getStruId());
				mailAccounts.add(super.save(receiveBox));

				sendBox
						.setStruId(((MailAccountVO) newVO).getStruId());
				mailAccounts.add(super.save(sendBox));

				delbox
						.setStruId(((MailAccountVO) newVO).getStruId());
				mailAccounts.add(super.save(delbox));

			} catch (CloneNotSupportedException ex) {
				// A failed clone is rethrown as BfpException with the original exception itself as
				// its cause.
				throw new BfpException(ex.getMessage(), ex);
			}
		}

		return mailAccounts;
	}

	/**
	 * 覆盖findNextLayer()方法，简化叶子节点的展开过程
	 * 功能：
	 * 1. 仅发现下层节点，并且类型为简单树型
	 * @param mClassCode String
	 * @param struId String
	 * @return List
	 * @throws BfpException
	 */
	public List findNextLayer(String mClassCode, String struId)
			throws BfpException {

		// String concatenation would turn a null struId into the pattern "null____", so a null is
		// refused up front.
		if (struId == null) {
			throw new IllegalArgumentException(
					"the simpleTree Value Object's struId must not be null!");
		}

		// Matches rows whose struId is the given struId followed by four underscore characters and
		// whose user is the current user's oid, using comparison codes 8 and 1.
		List c = this.getBfpDao()
				.findByProperties(mClassCode, new String[] { "struId", "user" },
						new Object[] { struId + "____", getUser().getOid() },
						new short[] { 8, 1 }, null, null);

		// 排序
		if (c != null && !c.isEmpty()) {
			// Sorts in ascending plain String order of struId, which relies on the fixed struId
			// length noted below.
			Collections.sort(c, new Comparator() {
				public int compare(Object o1, Object o2) {
					ISimpleTreeVO s1 = (ISimpleTreeVO) o1;
					ISimpleTreeVO s2 = (ISimpleTreeVO) o2;
					// 排序用的struId.长度固定，可以这样比
					if (s1.getStruId().compareTo(s2.getStruId()) > 0) {
						return 1;
					} else {
						return -1;
					}
				}
			});
		}

		List result = constructValueObject(c);

		return result;
	}

	/**
	 * findMails
	 * 
	 * @param account
	 *            MailAccountVO
	 * @param mailStatus
	 *            short
	 * @return List
	 * @throws BfpException
	 */
	public List findMails(MailAccountVO account, short mailStatus)
			throws BfpException {

		// Turns off the DAO's company flag and does not turn it back on here.
		this.getBfpDao().setHasCompany(false);

		List list = getBfpDao().findByProperties(
				"MailVO",
				new String[] { "mailAccount",
						"mailStatus" },
				new Object[] { account.getOid(), new Short(mailStatus) }, null,
				null, null);

		// Each mail gets the "Mail" MClass attached; a null list is returned as is.
		for (int i = 0; list != null && i < list.size(); i++) {
			MailVO mail = (MailVO) list.get(i);
			mail.setMClass(getMClass("Mail"));
		}

		return list;
	}

	/**
	 * 为新用户创建内部邮箱账户 1. 添加方便，账户信息与系统用户同步
	 * 2. 简单方便，无需用户理解复杂的邮件服务器的概念
	 * 内部邮箱的地址为“用户代码@smtp.host”
	 * @param user UserVO
	 * @param isChangePwd boolean
	 * @return MailAccountVO
	 * @throws BfpException
	 */

	public MailAccountVO saveMailAccount(UserVO user, boolean isChangePwd)
			throws BfpException {

		// 先试图找邮箱，看邮箱是否已经存在
		List c = getBfpDao().findByProperties(
				"MailAccountVO",
				new String[] { MailAccountVO.USER, "struId",
						"code" },
				new Object[] { user.getOid(), "____", "innerMailAccount" },
				new short[] { 1, 8,
						1 }, null, null);
		MailAccountVO account = null;
		// When several accounts match, only the first is updated.
		if (c != null && c.size() > 0) { // 如果内部邮箱已经存在
			account = (MailAccountVO) c.get(0);

			account.setLoginName(user.getCode());
			// The password is copied only when isChangePwd is true; the other fields are refreshed
			// on every call.
			if (isChangePwd) {
				account.setLoginPassword(user.getPassword());
			}
			account.setCompany(user.getCompany());
			account.setDisplayName(user.getName());
			account.setAccountName(user.getName());
			account.setUser(user.getOid());
			account.setOprStatus((short) 2);

			save(account);
		} else {

			account = new MailAccountVO();

			account.setCode("innerMailAccount");
			account.setName("内部邮箱");

			StringBuffer mailUrl = new StringBuffer(user.getCode());
			mailUrl
					.append("@")
					.append(
							PropertiesConfig._sigleton("mail.properties")
									.getPropertyValue("smtp.host"));
			account.setMailUrl(mailUrl.toString());
			account.setLoginName(user.getCode());
			account.setLoginPassword(user.getPassword());
			account.setCompany(user.getCompany());
			account.setDisplayName(user.getName());
			account.setReceiveHost(PropertiesConfig._sigleton(
					"mail.properties").getPropertyValue("pop3.host"));
			account.setReceivePort("110");
			// The send host is read from smtp.host, the same key as the mail address domain.
			account.setSendHost(PropertiesConfig._sigleton("mail.properties")
					.getPropertyValue("smtp.host"));
			account.setSendPort("21");
			account.setAccountName(user.getName());
			account.setUser(user.getOid());

			// MClass代码
			account.setMClass(this.getMClass("MailAccount"));

			// createMailAccount does nothing unless oprStatus is 1.
			account.setOprStatus((short) 1);
			// The list of saved objects is discarded, so the caller gets the object built here.
			createMailAccount(account);
		}

		return account;
	}

	/**
	 * 删除指定用户的邮箱
	 * @param user UserVO
	 * @throws BfpException
	 */
	public void removeMailAccount(UserVO user) throws BfpException {

		// Matches the user's accounts by owner oid and the four-underscore struId pattern, without
		// filtering on code.
		List c = getBfpDao().findByProperties(
				"MailAccountVO",
				new String[] { MailAccountVO.USER, "struId" },
				new Object[] { user.getOid(), "____" },
				new short[] { 1, 8 },
				null, null);
		for (int i = 0; c != null && i < c.size(); i++) {
			MailAccountVO vo = (MailAccountVO) c.get(i);
			vo.setOprStatus((short) 3);
			remove(vo);
		}
	}

}
