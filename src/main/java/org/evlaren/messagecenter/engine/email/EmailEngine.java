/*
 * A single message engine for mail. It builds Email messages from a sending account, given either
 * as an object or as an account code, and sends them by calling the "MailMnt"/"sendMails"
 * controller service through a ServiceInvoker. Account lookups go to the IMailEngine bean. Its
 * BfpException is wrapped in a MessageException, except in the code-based getMailAccountVO. Before
 * sending, initThreadLocal makes sure the current ServiceContext has a user.
 */
package org.evlaren.messagecenter.engine.email;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.mail.vo.MailAttachmentVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.user.vo.UserVO;

public class EmailEngine extends MessageEngine {

    private static EmailEngine emailEngine;

    private EmailEngine() {
    }

    /**
     * Lazy creation, synchronized so that only one instance is ever built.
     */
    public static synchronized EmailEngine getInstance() {
        // Lazy creation under the class lock, so concurrent first callers get the same instance.
        if (emailEngine == null) {
            emailEngine = new EmailEngine();
        }
        return emailEngine;
    }

    private IMailEngine getEngine(){
        // The bean is looked up on every call rather than held in a field.
        return (IMailEngine)BeanFactoryUtil._singleton().getBean("mailEngine");
    }

    public IMessage createMessage(MailAccountVO sender, String toEmail, String subject, String content, Collection<MailAttachmentVO> lstAttachment) throws MessageException{
        // Returns null when the receiver or the sender is null. Otherwise the mail gets the
        // current time as its send date, the account name as its sender and the account oid as its
        // mail account.
        if(toEmail!=null && sender!=null){
            MailVO mailVO = new MailVO();
            mailVO.setReceiver(toEmail);
            mailVO.setSubject(subject);
            mailVO.setContent(content);
            mailVO.setOprStatus((short) 1);
            mailVO.setFromUser(sender.getName());
            mailVO.setSendDate(new Timestamp(System.currentTimeMillis()));
            mailVO.setStatus((short) 3);
            mailVO.setMailAccount(sender.getOid());

            mailVO.setMailStatus((short) 2);//发送状态

            mailVO.setMailAttachment(lstAttachment);
            return new Email(mailVO, sender);
        }
        return null;
    }

    public IMessage createMessage(String sender, String toEmail, String subject, String content, Collection<MailAttachmentVO> lstAttachment) throws MessageException{
        if(toEmail!=null && sender!=null){
            MailAccountVO account;
            try {
                // Resolves the account from its code; the rest of the build matches the
                // MailAccountVO overload.
                account = getEngine().getMailAccountVO(sender);
            } catch (BfpException e) {
                throw new MessageException(e);
            }
            // An unknown account code gives null rather than an exception, so callers must check
            // the result.
            if(account==null)
                return null;

            MailVO mailVO = new MailVO();
            mailVO.setReceiver(toEmail);
            mailVO.setSubject(subject);
            mailVO.setContent(content);
            mailVO.setOprStatus((short) 1);
            mailVO.setFromUser(account.getName());
            mailVO.setSendDate(new Timestamp(System.currentTimeMillis()));
            mailVO.setStatus((short) 3);
            mailVO.setMailAccount(account.getOid());

            mailVO.setMailStatus((short) 2);//发送状态

            mailVO.setMailAttachment(lstAttachment);
            return new Email(mailVO, account);
        }
        return null;
    }



    @Override
    protected String sendMessage(IMessage message) throws MessageException {
        // A message that is not an Email fails here with ClassCastException; checkMessageClass is
        // the check for that case.
        Email email = (Email)message;
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        // The parameter order is account first, then mail, and each value is paired with its
        // declared class for the service call.
        paramList.add(new ServiceParam(email.getMailAccountVO(), MailAccountVO.class));
        paramList.add(new ServiceParam(email.getMailVO(), MailVO.class));
        IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService("MailMnt","sendMails",paramList);
        // The oid of the value object returned by the service becomes the ID of the sent message.
        return vo.getOid();
    }

    @Override
    public IMessage saveMessage(IMessage email) throws MessageException {
        return null;
    }

    @Override
    public void removeMessage(IMessage email) throws MessageException {

    }

    @Override
    public IMessage receive(IMessage dest) throws MessageException {
        return null;
    }

    @Override
    public IMessage receive(IMessage dest, long timeout) throws MessageException {
        return null;
    }

    @Override
    public void receiveAsyn(IMessageListener listener) throws MessageException {
    }

    @Override
    public void closeReceiver() {
    }

    @Override
    public void initThreadLocal(){
        // Runs only when the thread has no login yet. It installs a default admin user under the
        // login "admin:InstantMessage" so that service calls from this thread have a user. An
        // existing login is left alone.
        String logInNo=ServiceContext._singleton().getLogInNo();
        if(logInNo==null){
            logInNo = "admin:InstantMessage";
            UserVO user=new UserVO();
            user.setOid("_DefaultUserOID001");
            user.setCode("admin");
            user.setName("admin");
            ServiceContext._singleton().setLogInNo(logInNo);
            ServiceContext._singleton().setUser(logInNo, user);
        }
    }

    @Override
    public void checkMessageClass(Object message) throws MessageException{
        // instanceof is false for null, so a null message is rejected too.
        if(!(message instanceof Email))
            throw new MessageException("email接口类型不匹配");
    }

    @Override
    public void checkListenerClass(Object listener) throws MessageException{
        // Always throws, so no listener can ever be registered with this engine.
        throw new MessageException("email不支持异步监听");
    }

    /**
     * One invoker per engine; because the engine is a single instance, every caller shares it.
     */
    private ServiceInvoker seriviceInvoker = new ServiceInvoker();
    public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
        try {
            // BfpException is wrapped so that callers see only MessageException.
            return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
        } catch (BfpException e) {
            throw new MessageException(e);
        }
    }

    public org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO getSystemMailAccountVO() throws MessageException{
        try {
            return getEngine().getSystemMailAccountVO();
        } catch (BfpException e) {
            throw new MessageException(e);
        }
    }

    public org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO getMailAccountVO(UserVO user) throws MessageException{
        try {
            return getEngine().getMailAccountVO(user);
        } catch (BfpException e) {
            throw new MessageException(e);
        }
    }

    /**
     * Unlike the other lookups, this one lets BfpException through unwrapped.
     */
    public org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO getMailAccountVO(String code) throws BfpException{
        return getEngine().getMailAccountVO(code);
    }
}
