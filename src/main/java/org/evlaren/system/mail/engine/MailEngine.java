/*
 * Sends and fetches mail through JavaMail and manages mail accounts and mail users through other
 * registered domains. The send methods other than sendMail(MailAccountVO, MailVO) pick a
 * MailAccountVO: the user's account, the account coded system, or a temporary one built from
 * mail.properties. They pass it through asynSendMail to a SendMailCallable, which calls the
 * synchronized sendMail that builds the MIME message and delivers it over SMTP. receiveMail logs
 * in over POP3, skips messages that match stored MailVO records, and turns the rest into MailVO
 * objects, writing attachments to a directory. Both directions build their Session through
 * getMailSession, which writes into the JVM-wide system properties.
 */
package org.evlaren.system.mail.engine;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileTypeMap;
import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Part;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.common.util.PropertiesConfig;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.personaldesk.dg_personaldesk.domain.IMailAccountDomain;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.domain.IMailDomain;
import org.evlaren.system.mail.vo.MailAttachmentVO;
import org.evlaren.system.mail.vo.MailUserVO;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.user.vo.UserVO;

public class MailEngine extends BfpDomain implements IMailEngine {

    /**
     * The account lookups below call this override, so each query runs with hasCompany set to
     * false on the DAO from the superclass.
     */
    @Override
    public IBfpDao getBfpDao() {
        IBfpDao bfpDao = super.getBfpDao();
        bfpDao.setHasCompany(false);
        return bfpDao;
    }

    /**
     * Resolves the account of whatever UserVO getUser() returns, or null when that user has no
     * matching account.
     */
    @Override
    public MailAccountVO getDefaultMailAccountVO() throws BfpException {
        return getMailAccountVO(getUser());
    }

    /**
     * Takes the first MailAccountVO whose code is system; a null or empty DAO result gives null.
     */
    @Override
    public MailAccountVO getSystemMailAccountVO() throws BfpException {
        List result = getBfpDao().findByProperty("MailAccountVO", "code", "system");
        return result != null && !result.isEmpty() ? (MailAccountVO) result.get(0) : null;

    }

    /**
     * Filters on user and struId with the DAO's operator codes 1 and 8; when several accounts
     * match, the first in the DAO's order wins, and no match gives null.
     */
    @Override
    public MailAccountVO getMailAccountVO(UserVO vo) throws BfpException {
        List result = getBfpDao().findByProperties("MailAccountVO", new String[]{"user", "struId"}, new Object[]{vo, "____"}, new short[]{1, 8}, null, null);
        return result != null && !result.isEmpty() ? (MailAccountVO) result.get(0) : null;
    }

    /**
     * Matches on the account code, not on the mail address; first match or null.
     */
    @Override
    public MailAccountVO getMailAccountVO(String mailAccount) throws BfpException {
        List result = getBfpDao().findByProperties("MailAccountVO", new String[]{"code"}, new Object[]{mailAccount}, null, null, null);
        return result != null && !result.isEmpty() ? (MailAccountVO) result.get(0) : null;
    }

    /**
     * Only the default-account lookup can throw here; send errors that surface as
     * ExecutionException come back from asynSendMail as null.
     */
    @Override
    public MailVO sendMail(MailVO mail) throws BfpException {
        return this.asynSendMail(this.getDefaultMailAccountVO(), mail);
    }

    /**
     * Wraps the pair in a SendMailCallable and hands it to ThreadUtils.executeSyn, casting the
     * result back to MailVO. InterruptedException and ExecutionException are printed and
     * swallowed, leaving null, so callers must read null as a failed send.
     */
    @Override
    public MailVO asynSendMail(MailAccountVO account, MailVO mail) {
        MailVO rtnmail = null;
        Callable callable = new SendMailCallable(account, mail);
        try {
            rtnmail = (MailVO) ThreadUtils.executeSyn(callable);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        } catch (ExecutionException ex) {
            ex.printStackTrace();
        }
        return rtnmail;
    }

    /**
     * Builds and delivers one message and returns the same MailVO, updated with the sender account
     * oid, the send time and any placeholder subject or content. Being synchronized on the engine,
     * concurrent sends through one instance go out one at a time. Every failure, including
     * malformed addresses, is printed and rethrown as BfpException.
     */
    @Override
    public synchronized MailVO sendMail(MailAccountVO from, MailVO mail) throws BfpException {
        // Set before anything can fail, so the MailVO carries the account oid even when the send
        // throws.
        mail.setMailAccount(from.getOid());

        String mailAdrr = from.getMailUrl();

        try {

            Session sendMailSession = this.getMailSession(from);

            Transport transport = sendMailSession.getTransport("smtp");

            Message message = new MimeMessage(sendMailSession);

            // The account's mailUrl is the From address; a malformed value raises
            // AddressException, wrapped below.
            InternetAddress from1 = new InternetAddress(mailAdrr);

            message.setFrom(from1);



            // A null or empty subject is replaced by a placeholder on both the message and the
            // MailVO, so the returned record shows what was sent.
            if (mail.getSubject() != null && !mail.getSubject().equals("")) {
                message.setSubject(mail.getSubject());
            } else {
                message.setSubject("<无标题>");
                mail.setSubject("<无标题>");
            }

            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            // The body is always labelled HTML in GB2312, whatever the content looks like.
            String type = "text/html; charset=\"GB2312\"";
            // Only a null body gets a placeholder; an empty string is sent as is, unlike the
            // subject.
            if (mail.getContent() != null) {
                mimeBodyPart.setContent(mail.getContent(),type);
            } else {
                mimeBodyPart.setContent("<无内容！>", type);
                mail.setContent("<无内容！>");
            }

            multipart.addBodyPart(mimeBodyPart);

            // Each attachment becomes its own body part after the text part. ByteDataSource serves
            // its bytes and derives the content type from the filename. The filename is B-encoded
            // in GB2312 so non-ASCII names survive in the header.
            if (mail.getMailAttachment() != null) {

                Iterator it = mail.getMailAttachment().iterator();

                while (it.hasNext()) {
                    MailAttachmentVO attachment = (MailAttachmentVO) it.next();


                    MimeBodyPart attPart = new MimeBodyPart();
                    attPart.setDataHandler(new DataHandler(new ByteDataSource(attachment.getFileContent(), attachment.getFilename())));
                    attPart.setFileName(MimeUtility.encodeText(attachment.getFilename(), "GB2312", "B"));
                    multipart.addBodyPart(attPart);

                }
            }

            message.setContent(multipart);

            // The same timestamp is stored on the MailVO and set as the message's Date header.
            mail.setSendDate(new Timestamp(System.currentTimeMillis()));

            message.setSentDate(mail.getSendDate());

            String copyReceivers[] = null;
            String receivers[] = null;
            InternetAddress[] tos = null;
            InternetAddress toReceiver[] = null;
            InternetAddress[] tors = null;

            // copyReceiver is a comma-separated list whose entries all become CC addresses. For
            // example, "a@h,b@h" splits into two entries that fill tos[0] and tos[1], and
            // toReceiver gets length 3.
            if (mail.getCopyReceiver() != null) {
                copyReceivers = mail.getCopyReceiver().split(",");
                tos = new InternetAddress[copyReceivers == null ? 1 : copyReceivers.length];

                if(copyReceivers!=null){

                    for(int i=0; i<copyReceivers.length;i++){
                        tos[i] = new InternetAddress(copyReceivers[i]);
                    }
                    message.setRecipients(Message.RecipientType.CC, tos);
                }

                // slot 0 holds the TO receiver, the rest the CC receivers
                toReceiver = new InternetAddress[copyReceivers == null ? 1 : copyReceivers.length+1];
            }

            if(mail.getReceiver() != null){
                receivers = new String[]{mail.getReceiver()};
            }

            // InternetAddress.parse accepts a comma-separated receiver, so several TO addresses
            // are allowed; only the first goes into toReceiver slot 0.
            if (receivers != null) {
                tors = InternetAddress.parse(mail.getReceiver());
                if(toReceiver != null){
                    toReceiver[0] = tors[0];
                }

                message.setRecipients(Message.RecipientType.TO, tors);
            }

            // Fills toReceiver from slot 1 onward with fresh parses of the same CC strings.
            if(copyReceivers!=null){
                for(int i=1; i<copyReceivers.length+1;i++){
                    toReceiver[i] = new InternetAddress(copyReceivers[i-1]);
                }
            }

            System.out.println("正在发送邮件....");

            try {
                // The send host, login name and password are passed to connect explicitly, besides
                // the Authenticator already on the session.
                transport.connect(from.getSendHost(), from.getLoginName(), from.getLoginPassword());


                // With no CC list the envelope is just the parsed TO addresses; otherwise
                // getAllRecipients returns TO and CC together from the message headers.
                if(toReceiver == null){
                    transport.sendMessage(message, tors);
                }else{
                    transport.sendMessage(message, message.getAllRecipients());
                }

                System.out.println("发送邮件成功！");
            } finally {
                // Runs even when sending fails, but closes only a transport whose connect
                // succeeded.
                if (transport.isConnected()) {
                    transport.close();
                }
            }
            return mail;
        } catch (NoSuchProviderException ex) {
            ex.printStackTrace();
            throw new BfpException(ex.getMessage(), ex);
        } catch (AddressException ex) {
            ex.printStackTrace();
            throw new BfpException(ex.getMessage(), ex);
        } catch (MessagingException ex) {
            ex.printStackTrace();
            throw new BfpException(ex.getMessage(), ex);
        } catch(Exception ex){
            ex.printStackTrace();
            throw new BfpException(ex.getMessage(), ex);
        }

    }

    /**
     * Same path as sendMail(MailVO), but the sender is the account found by
     * getSystemMailAccountVO.
     */
    @Override
    public MailVO sendSystemMail(MailVO mail) throws BfpException {
        return this.asynSendMail(this.getSystemMailAccountVO(), mail);
    }

    /**
     * Addresses each name in user at the SMTP host from mail.properties and overwrites the mail's
     * receiver with that list. The sender is a temporary account built from the same file. For
     * user {"u1","u2"} and host h, the receiver becomes "u1@h,u2@h" and the sender system@h. A
     * null or empty array leaves the receiver empty.
     */
    @Override
    public MailVO sendSystemMail(MailVO mail, String[] user) throws BfpException {

        //获取mail.properties配置文件中邮件服务器的地址
        String server = PropertiesConfig._sigleton("mail.properties").getPropertyValue("smtp.host");

        StringBuffer sendAddress = new StringBuffer();

        for (int i = 0; user != null && i < user.length; i++) {
            sendAddress.append(user[i]).
                    append("@").append(server).append(",");
        }

        // Drops the trailing comma left by the loop; skipped when no names were appended.
        if (sendAddress.length() > 0) {
            sendAddress = sendAddress.deleteCharAt(sendAddress.length() - 1);
        }

        //创建临时的邮箱对象
        MailAccountVO accountVO = new MailAccountVO();
        accountVO.setLoginName(PropertiesConfig._sigleton("mail.properties").getPropertyValue("smtp.user"));
        accountVO.setLoginPassword(PropertiesConfig._sigleton("mail.properties").getPropertyValue("smtp.password"));
        // The configured host serves as the SMTP host and as the domain of both the sender and the
        // receiver addresses.
        accountVO.setMailUrl(new StringBuilder("system@").append(server).toString());
        accountVO.setSendHost(server);

        mail.setReceiver(sendAddress.toString());

        return this.asynSendMail(accountVO, mail);
    }

    /**
     * Downloads every message in the account's POP3 INBOX and returns new MailVO objects for those
     * that match no stored MailVO; nothing is saved here. Attachments go to the directory in the
     * account's FilesDirPath extra info. Authentication failures and other MessagingExceptions
     * become BfpExceptions with fixed messages.
     */
    @Override
    public List receiveMail(MailAccountVO to) throws BfpException {

        // Set when the current message matches a stored mail; cleared before the next message.
        boolean temp = false;

        // All stored MailVO records are loaded once and compared with every message, so the work
        // grows with both the mailbox and the table.
        List<MailVO> mList = findAll("MailVO");

        String pop3Host = to.getReceiveHost();
        String loginName = to.getLoginName();
        // Only the part before the first '@' is used to log in: "u1@h" becomes "u1", and a name
        // without '@' is used whole.
        String[] lm = loginName.split("@");
        if (lm.length > 0) {
            loginName = lm[0];
        }
        String loginPassword = to.getLoginPassword();

        Folder inbox = null;
        Store store = null;

        try {
            // The session is built from the account's send-host settings; the POP3 host goes to
            // connect instead.
            Session session = this.getMailSession(to);

            store = session.getStore("pop3");

            store.connect(pop3Host, loginName, loginPassword);

            inbox = store.getFolder("INBOX");

            //以读写方式打开收件箱
            inbox.open(Folder.READ_WRITE);

            // The server returns the whole mailbox each time; messages already imported are
            // filtered out by the comparison below.
            Message[] mails = inbox.getMessages();

            List mailList = new ArrayList();

            for (int i = 0; mails != null && mails.length > 0 && i < mails.length; i++) {



                InternetAddress[] address = (InternetAddress[]) mails[i].getFrom();
                // Messages without a From header are skipped entirely.
                if(address==null) continue;
                if (mList != null && mList.size() > 0) {
                    for (MailVO mv : mList) {
                        // A message counts as stored when the name equals the subject (or both are
                        // null), the stored sender equals the first From address, the send dates
                        // are equal (or both absent) and the sizes are equal.
                        if (((mv.getName() != null && mv.getName().equals(mails[i].getSubject()))||
                                (mv.getName()==null && mails[i].getSubject()==null))&&
                                mv.getFromUser().equals(address[0].getAddress())&&
                                (mails[i].getSentDate() == null ? mv.getSendDate() == null : mv.getSendDate() != null && mv.getSendDate().equals(new Timestamp(mails[i].getSentDate().getTime())))&&
                                mv.getSize() == mails[i].getSize()) {
                            temp = true;
                        }
                    }
                }

                if (!temp) {
                    MailVO mail = new MailVO();

                    mail.setFromUser(address[0].getAddress());

                    mail.setMailStatus((short) 1);

                    // A non-numeric mailType header throws NumberFormatException, which ends the
                    // whole download as a BfpException.
                    if (mails[i].getHeader("mailType") != null) {

                        mail.setMailType(Short.parseShort(mails[i].getHeader("mailType")[0]));
                    }
                    String subject = null;
                    // The raw header is decoded one of three ways. Encoded words labelled
                    // x-unknown are relabelled gbk and decoded. A header with no encoded word has
                    // its ISO-8859-1 bytes re-read as GBK. Anything else keeps JavaMail's own
                    // decoding.
                    if (mails[i].getHeader("subject") != null) {
                        String s = mails[i].getHeader("subject")[0];
                        if (s.indexOf("=?x-unknown?") >= 0) {
                            s = s.replaceAll("x-unknown", "gbk");
                            subject = MimeUtility.decodeText(s);
                        } else if (s.indexOf("=?") == -1) {
                            subject = new String(mails[i].getSubject().getBytes("iso-8859-1"), "gbk");
                        } else {
                            subject = mails[i].getSubject();
                        }
                    }
                    mail.setSubject(subject);

                    // The name falls back to a placeholder when the message has no subject, while
                    // subject itself stays null.
                    if (mails[i].getSubject() != null) {
                        mail.setName(subject);
                    } else {
                        mail.setName("<无标题>");
                    }
                    mail.setSendDate(mails[i].getSentDate() == null ? null : new Timestamp(mails[i].getSentDate().getTime()));
                    mail.setReceiveDate(new Timestamp(System.currentTimeMillis()));
                    mail.setReaded(false);
                    mail.setSize(mails[i].getSize());
                    mail.setOprStatus((short) 1);
                    mail.setStatus((short) 3);
                    // Joins the message number with the receive timestamp's string form; message 3
                    // gives "3" followed by that timestamp.
                    mail.setCode(new StringBuilder(String.valueOf((String.valueOf(mails[i].getMessageNumber())))).append(mail.getReceiveDate()).toString());

                    // Taken from the first Delivered-To header, or empty when there is none.
                    String receiver = mails[i].getHeader("Delivered-To") == null ? "" : mails[i].getHeader("Delivered-To")[0];
                    mail.setReceiver(receiver);

                    StringBuffer sb = new StringBuffer();

                    // A HashSet, so attachment order is not kept.
                    Collection attList = new HashSet();

                    Object o = mails[i].getContent();

                    if (o instanceof MimeMultipart) {
                        MimeMultipart mp = (MimeMultipart) o;
                        // a multipart that cannot be parsed skips the whole mail
                        try {
                            // Called only to force parsing; its failure is logged together with
                            // the subject.
                            mp.getCount();
                        } catch (MessagingException me) {
                            System.out.println(new StringBuilder("附件过大:").append(subject).toString());
                            continue;
                        }
                        for (int j = 0; mp != null && j < mp.getCount(); j++) {
                            Part p = mp.getBodyPart(j);
                            // Each part goes one of three ways. HTML is appended as is. A part
                            // without a filename that is plain text or a nested multipart is
                            // reduced to text by getBodyText, unless the message itself is
                            // multipart/alternative. Everything else is handled as an attachment.
                            if (p.getContentType().indexOf("text/html") >= 0) {
                                sb.append((String) p.getContent());
                            } else if (p.getFileName() == null && !mails[i].isMimeType("multipart/alternative")
                                    && (p.isMimeType("text/plain") || p.isMimeType("multipart/*"))) {
                                String text = getBodyText(p);
                                if (text != null) {
                                    sb.append(text);
                                }
                            } else {

                                InputStream in = null;
                                FileOutputStream out = null;
                                try {
                                    in = p.getInputStream();

                                    // A part is saved only when the stream reports bytes
                                    // available, the part has a filename and the account carries
                                    // FilesDirPath; otherwise it is dropped silently.
                                    if (in != null && in.available() > 0 && p.getFileName() != null && to.getAddInfo("FilesDirPath") != null) {
                                        MailAttachmentVO attachmentVO = new MailAttachmentVO();
                                        String fileName = MimeUtility.decodeText(p.getFileName());

                                        attachmentVO.setFilename(fileName);
                                        // The extension is the text after the last dot:
                                        // "report.pdf" gives "pdf", while "readme" gives "readme"
                                        // because lastIndexOf returns -1.
                                        attachmentVO.setFileExt(attachmentVO.getFilename().substring(attachmentVO.getFilename().lastIndexOf(".") + 1));
                                        attachmentVO.setOprStatus((short) 1);

                                        //重命名文件
                                        String newFileName = new StringBuilder(String.valueOf(System.nanoTime())).append(".").append(attachmentVO.getFileExt()).toString();

                                        String filesDirPath = (String) to.getAddInfo("FilesDirPath");

                                        // The file lands under FilesDirPath with a nanoTime-based
                                        // name; the original name is kept only in the VO.
                                        String newPath = new StringBuilder(String.valueOf(filesDirPath)).append(File.separator).append(newFileName).toString();

                                        out = new FileOutputStream(newPath);

                                        // Read from available() before copying, so it is the
                                        // stream's estimate at that moment, not a count of bytes
                                        // written.
                                        attachmentVO.setSize(in.available());

                                        byte[] buf = new byte[2048];

                                        int index = -1;

                                        // Copies in 2048-byte chunks until end of stream.
                                        while ((index = in.read(buf)) != -1) {
                                            out.write(buf, 0, index);
                                        }

                                        out.flush();

                                        attachmentVO.setRealName(newPath);

                                        attachmentVO.setMailOid(mail);

                                        attList.add(attachmentVO);

                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // Rethrown after the finally block closes both streams; the
                                    // outer catch then closes the inbox and wraps it.
                                    throw ex;
                                } finally {
                                    if (out != null) {
                                        out.close();
                                    }
                                    if (in != null) {
                                        in.close();
                                    }

                                }

                            }
                        }


                    } else {
                        // A non-multipart message's content is cast to String, so only text bodies
                        // fit this path.
                        sb.append((String) mails[i].getContent());
                    }

                    // Empty content is stored as a single space.
                    mail.setContent(sb == null || "".equals(sb.toString()) ? " " : sb.toString());
                    mail.setMailAttachment(attList);
                    mail.setHaveAttachment(attList != null && attList.size() > 0);
                    mail.setMailAccount(to.getOid());
                    mailList.add(mail);

                }

                temp = false;

            }

            // close(true) expunges any messages marked deleted; after this the finally block finds
            // the store already disconnected.
            inbox.close(true);

            store.close();

            System.out.println("Download Mails Finished.");

            return mailList;

        } catch (AuthenticationFailedException ae) {
            ae.printStackTrace();
            throw new BfpException("登录邮件服务器失败！请检查账号信息");
        } catch (MessagingException me) {
            me.printStackTrace();
            throw new BfpException("连接邮件服务器失败！");
        } catch (Exception ex) {
            ex.printStackTrace();
            if (inbox != null && inbox.isOpen()) {
                try {
                    inbox.close(false);
                } catch (MessagingException me) {
                    me.printStackTrace();
                    throw new BfpException(me.getMessage(), me);
                }
            }
            throw new BfpException(ex.getMessage(), ex);
        } finally {
            // Runs on every path, so the store is released after a failure too; errors from this
            // close are only printed.
            if (store != null && store.isConnected()) {
                try {
                    store.close();
                } catch (MessagingException me) {
                    me.printStackTrace();
                }
            }
        }
    }

    private String getBodyText(Part p) throws MessagingException, IOException {
        if (p.isMimeType("text/*")) {
            return (String) p.getContent();
        }
        String text = null;
        if (p.isMimeType("multipart/*")) {
            MimeMultipart mp = (MimeMultipart) p.getContent();
            for (int k = 0; k < mp.getCount(); k++) {
                String t = getBodyText(mp.getBodyPart(k));
                if (t != null && (text == null || p.isMimeType("multipart/alternative"))) {
                    text = t;
                }
            }
        }
        return text;
    }

    /**
     * Builds a new Session per call, with an Authenticator that answers every request with the
     * account's login name and password. The host and auth flags go into System.getProperties(),
     * the JVM-wide object, so each call overwrites what any other session built from it sees.
     */
    protected Session getMailSession(final MailAccountVO from) throws BfpException {

        final String server = from.getSendHost();
        final String loginName = from.getLoginName();
        final String loginPassword = from.getLoginPassword();

        Properties properties = System.getProperties();
        properties.put("mail.smtp.host", server);
        properties.put("mail.smtp.auth", "true");

        Session session = Session.getInstance(properties, new Authenticator() {

            @Override
            public PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(loginName, loginPassword);
            }
        });
        return session;
    }

    /**
     * Delegates to the domain registered as mailAccount, passing modify through unchanged.
     */
    @Override
    public MailAccountVO saveMailAccount(UserVO user, boolean modify) throws BfpException {
        return ((IMailAccountDomain) getDomain("mailAccount")).saveMailAccount(user, modify);
    }

    @Override
    public void removeMailAccount(UserVO user) throws BfpException {
        ((IMailAccountDomain) getDomain("mailAccount")).removeMailAccount(user);
    }

    /**
     * Saves a mail user built from the user's code, the SHA digest of the password and the oid,
     * then saves the mail account.
     */
    @Override
    public void saveMailUser(UserVO user, boolean modify) throws BfpException {
        //创建一个临时vo
        MailUserVO mailUserVO = new MailUserVO(user.getCode(), PasswordSecurityUtil.digestString(user.getPassword(), "SHA"), user.getOid());
        ((IMailDomain) getDomain("mail")).saveMailUser(mailUserVO, modify);
        this.saveMailAccount(user, modify);
    }

    @Override
    public MailUserVO findMailUser(UserVO user) throws BfpException {
        return ((IMailDomain) getDomain("mail")).findMailUser(user.getOid());
    }

    /**
     * Removes the mail user first, then the mail account through removeMailAccount.
     */
    @Override
    public void removeMailUser(UserVO user) throws BfpException {
        ((IMailDomain) getDomain("mail")).removeMailUser(user);
        this.removeMailAccount(user);
    }

    /**
     * Serves an in-memory byte array to JavaMail as an attachment source; the name decides the
     * content type.
     */
    class ByteDataSource implements DataSource {

        /**
         * Default when no name is given; getContentType maps the name through the default
         * FileTypeMap, which goes by extension.
         */
        private String name = "text/html";
        private byte[] data;

        public ByteDataSource(byte[] data) {
            super();
            this.data = data;
        }

        public ByteDataSource(byte[] data, String name) {
            super();
            this.data = data;
            this.name = name;
        }

        @Override
        public String getContentType() {
            return FileTypeMap.getDefaultFileTypeMap().getContentType(this.getName());
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // Each call returns a fresh stream over the same array, so the data can be read more
            // than once.
            return new ByteArrayInputStream(data);
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            // Read-only source: any write is refused with an IOException.
            throw new IOException("it does not support this method now!");
        }
    }

    /**
     * Carries one account and one mail into ThreadUtils; call() runs the enclosing engine's
     * synchronized sendMail and returns its MailVO.
     */
    class SendMailCallable implements Callable {

        private MailAccountVO account;
        private MailVO mail;

        public SendMailCallable(MailAccountVO account, MailVO mail) {
            this.account = account;
            this.mail = mail;
        }

        @Override
        public Object call() throws Exception {
            return sendMail(account, mail);
        }
    }
}
