/*
 * Box codes 1 to 4 for a mail's status; MailVO starts its mailStatus at -1, outside this range.
 */
package org.evlaren.system.mail.vo;

import java.io.Serializable;

public class MailStatus
    implements Serializable {
  public static final short RECEIVEBOX = 1;
  public static final short SENDBOX = 2;
  public static final short DELBOX = 3;
  public static final short DRAFTBOX = 4;
}
