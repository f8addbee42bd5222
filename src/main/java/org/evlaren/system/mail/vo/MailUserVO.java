/*
 * Serializable holder for a mail user's name, password, password algorithm name, two integer
 * fields and oid, all read and written through getters and setters.
 */
package org.evlaren.system.mail.vo;

import java.io.Serializable;

public class MailUserVO
    implements Serializable {
  private String userName;
  private String userPassword;
  /**
   * Defaults to SHA; the three-argument constructor sets it again, so both constructors start with
   * the same value.
   */
  private String pwdAlgorithm = "SHA";
  private int useforwarding = 0;
  private int useralas = 0;
  private String userOid;
  public static final boolean MODIFYPWD = true;
  public static final boolean UNMODIFYPWD = false;

  public MailUserVO() {
  }

  /**
   * Resets the algorithm and both int fields to the same defaults as the field initializers, so it
   * differs from the empty constructor only by setting name, password and oid.
   */
  public MailUserVO(String userName, String userPassword, String userOid) {
    this.userName = userName;
    this.userPassword = userPassword;
    this.pwdAlgorithm = "SHA";
    this.useforwarding = 0;
    this.useralas = 0;
    this.userOid = userOid;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getUserPassword() {
    return userPassword;
  }

  /**
   * Stores the password exactly as given; no hashing happens here.
   */
  public void setUserPassword(String userPassword) {
    this.userPassword = userPassword;
  }

  public String getPwdAlgorithm() {
    return pwdAlgorithm;
  }

  public void setPwdAlgorithm(String pwdAlgorithm) {
    this.pwdAlgorithm = pwdAlgorithm;
  }

  public int getUseforwarding() {
    return useforwarding;
  }

  public void setUseforwarding(int useforwarding) {
    this.useforwarding = useforwarding;
  }

  public int getUseralas() {
    return useralas;
  }

  public void setUseralas(int useralas) {
    this.useralas = useralas;
  }

  public String getUserOid() {
    return userOid;
  }

  public void setUserOid(String userOid) {
    this.userOid = userOid;
  }
}
