package org.evlaren.personaldesk.dg_personaldesk.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p>
 * Title: IMailAccountDomain
 * </p>
 * 
 */
public interface IMailAccountDomain extends ITreeBasicDataDomain {

	/**
	 * 创建邮箱账户
	 * 
	 * @param vo
	 *            UserVO
	 * @param isChangePwd
	 *            boolean
	 * @return MailAccountVO
	 * @throws BfpException
	 */
	public MailAccountVO saveMailAccount(UserVO vo, boolean isChangePwd)
			throws BfpException;

	/**
	 * 删除邮箱账户
	 * 
	 * @param vo
	 *            UserVO
	 * @throws BfpException
	 */
	public void removeMailAccount(UserVO vo) throws BfpException;
}
