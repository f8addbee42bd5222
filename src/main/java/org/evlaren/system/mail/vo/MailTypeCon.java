/*
 * Short codes for kinds of mail; MailVO's mailType defaults to MESSAGE's value, 1.
 */
package org.evlaren.system.mail.vo;

import java.io.Serializable;

public class MailTypeCon
    implements Serializable {
  public static final short MESSAGE = 1;
  public static final short WORKFLOWMAIL = 2;
}
