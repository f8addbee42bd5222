/*
 * Wraps a mail record and the account that sends it as an IMessage that the message engine can
 * handle. The session ID and the content are read from and written to the wrapped MailVO, so the
 * Email holds no copy of either. Persistence is ignored: the setter does nothing and the getter
 * always reports false. Cloning is handed to HwtBeanCopier.
 */
package org.evlaren.messagecenter.engine.email;

import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.vo.MailVO;

public class Email implements IMessage{

    private MailVO mailVO;

    private MailAccountVO mailAccountVO;

    public Email(MailVO mailVO, MailAccountVO mailAccountVO){
        this.mailVO = mailVO;
        this.mailAccountVO = mailAccountVO;
    }

    public MailVO getMailVO() {
        return mailVO;
    }

    public MailAccountVO getMailAccountVO() {
        return mailAccountVO;
    }

    @Override
    public void setSessionID(String oid) {
        // The session ID is the mail's oid, so setting one also changes the other.
        mailVO.setOid(oid);
    }

    @Override
    public String getSessionID() {
        return mailVO.getOid();
    }

    @Override
    public void setContent(String content) {
        mailVO.setContent(content);
    }

    @Override
    public String getContent() {
        return mailVO.getContent();
    }

    @Override
    public void setPersistence(boolean persistence) {
        //邮件无需进行持久化存储
    }

    @Override
    public boolean isPersistence() {
        //邮件无需进行持久化存储
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException{
        return HwtBeanCopier.clone(this);
    }
}
