/*
 * Defines the mail engine contract. It covers account lookup by user, by account code, for the
 * default user or for the system account, and sending from a given, default or system account. It
 * also covers pulling mail for an account and saving, finding and removing the mail account and
 * mail user tied to a UserVO. Every method except asynSendMail declares BfpException.
 */
package org.evlaren.system.mail.engine;

import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.vo.MailUserVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.user.vo.UserVO;

public interface IMailEngine extends IBfpDomain {

    public MailAccountVO getDefaultMailAccountVO() throws BfpException;

    public MailAccountVO getSystemMailAccountVO() throws BfpException;

    public MailAccountVO getMailAccountVO(UserVO vo) throws BfpException;

    public MailAccountVO getMailAccountVO(String mailAccount) throws BfpException;

    public MailVO sendMail(MailVO mail) throws BfpException;

    public MailVO sendMail(MailAccountVO from, MailVO mail) throws BfpException;

    public MailVO sendSystemMail(MailVO mail) throws BfpException;

    /**
     * Unlike the other send methods it declares no checked exception; in MailEngine a failed send
     * comes back as null.
     */
    public MailVO asynSendMail(MailAccountVO from, MailVO mail);

    public MailVO sendSystemMail(MailVO mail, String[] user) throws BfpException;

    public List receiveMail(MailAccountVO to) throws BfpException;

    public MailAccountVO saveMailAccount(UserVO user, boolean modify) throws BfpException;

    public void removeMailAccount(UserVO user) throws BfpException;

    public void saveMailUser(UserVO user, boolean modify) throws BfpException;

    public MailUserVO findMailUser(UserVO user) throws BfpException;

    public void removeMailUser(UserVO user) throws BfpException;
}
