/*
 * Declares the mail actions a web layer can call: sending with or without attachments, fetching
 * from a mailbox, listing mail by type, marking mail read, listing attachments and deleting. Every
 * method may throw BfpException.
 */
package org.evlaren.system.mail.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.action.core.IBfpAction;

public interface IMailMain extends IBfpAction {
  void sendMessage(String subject, String from, String[] to, String content)
      throws BfpException;

  void sendMessage(String subject, String from, String[] to, String content, List files)
      throws BfpException;

  void receiveMessage(String userCode, String password)
      throws BfpException;

  void receiveMessage(String userOid, String userCode, String password)
      throws BfpException;

  List findMailByType(short mailType, int startno, int size, String receiver)
      throws BfpException;

  void updateMailReaded(String mailOid, Boolean read)
      throws BfpException;

  List findAttachmentByPrimaryKey(String mailOid)
      throws BfpException;

  /**
   * Takes the whole list of mails at once rather than a single mail oid.
   */
  void deleteMail(List mails)
      throws BfpException;
}
