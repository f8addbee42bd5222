/*
 * Builds a voucher ID by joining, in order, a prefix, a value read from the voucher by property
 * path, year, month and day parts taken from the voucher date or else the current time, and a
 * zero-padded sequence number fetched from the database. Callers first put the config, connection,
 * current time and voucher on the one shared instance through the setters, then call generateVID,
 * and every helper reads that state. A helper returns null when its rule disables its part, and
 * null parts are skipped.
 */
package org.evlaren.common.vidgenerate;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.dao.VIDSeqNumDao;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MProperty;

/**
 *
 * 系统缺省的VID生成器,维护一个单件实例
 */
public class DefaultVIDGenerator {

  /**
   * The single shared instance; its fields hold the state of the current call, so they are set
   * just before each generateVID, as VIDGenerator does.
   */
  private static DefaultVIDGenerator _singletonInstance;

  protected IVoucherVO voucherVO;

  //vIdConfig为当前Class和其对应的VIdConfig
  protected VIDConfig vIDConfig = null;

  //实用的JDBC Connection
  protected Connection connection = null;

  //系统时间
  protected Timestamp currentTime = null;

  /**
   * 单件初始化
   */
  public static synchronized DefaultVIDGenerator _singleton() {
    if (_singletonInstance == null)
      _singletonInstance = new DefaultVIDGenerator();
    return _singletonInstance;
  }

  /**
   * The property value and date parts are also recomputed inside getNextSeqNum and passed with the
   * company id to the sequence DAO.
   */
  protected String generateVID() throws BfpException {
    String strVID = "";
    String strYear = getYear();
    String strMonth = getMonth();
    String strDay = getDay();
    String strNextSeqNum = getNextSeqNum();
    String strPrefix = getPrefix();
    String strPropertyValue = getPropertyValue();
    if (strPrefix != null)
      strVID += strPrefix;
    if (strPropertyValue != null)
      strVID += strPropertyValue;
    if (strYear != null)
      strVID += strYear;
    if (strMonth != null)
      strVID += strMonth;
    if (strDay != null)
      strVID += strDay;
    if (strNextSeqNum != null)
      strVID += strNextSeqNum;
    // IDs longer than 100 characters are cut from the end, which can shorten the sequence number.
    if (strVID.length() > 100)
      strVID = strVID.substring(0, 100);
    return strVID;

  }

  protected String getPropertyValue() throws BfpException {

    if ((getVIDConfig().getMProperty() == null) || (getVoucherVO() == null)) return null;
    String propertyValue = null;
    try {
      MProperty mProperty = getVIDConfig().getMProperty();
      String code = mProperty.getCode();

      // With a relation, the related object's code is read through the nested path code + ".code",
      // and only when the related object is non-null; a plain property is read directly.
      if (mProperty.getMRelation() != null) {
        if (BeanUtils.getProperty(getVoucherVO(), code) != null) {
          propertyValue = BeanUtils.getProperty(getVoucherVO(), code + ".code");
        }
      } else
        propertyValue = BeanUtils.getProperty(getVoucherVO(), code);

    } catch (NoSuchMethodException e) {
        throw new BfpException("Can not find such method");
    } catch (IllegalAccessException e) {
     throw new BfpException("Can not run such method");
    } catch (InvocationTargetException e) {
      throw new BfpException("The runing method has exception");
    }

    return propertyValue;
  }

  protected String getPrefix() {
    return (getVIDConfig().getPrefix());
  }


  protected String getYear() {

    if (getVIDConfig().getVIDRule() == null)
      return null;
    // A width of 0 or above 4 disables the year part.
    if ( (getVIDConfig().getVIDRule().getYearWidth() == 0) ||
        (getVIDConfig().getVIDRule().getYearWidth() > 4))
      return null;

    String strYear = null;
    //如果单据型对象无效
    if (voucherVO == null || voucherVO.getVoucherDate() == null) {
      Calendar c = Calendar.getInstance();
      c.setTime(new Date(getCurrentTime().getTime()));
      strYear = new Integer(c.get(Calendar.YEAR)).toString();
    } else
      strYear = new Integer(voucherVO.getVoucherDate().getYear() +
                            1900).
          toString();
    // Keeps the last yearWidth digits: width 2 on a four-digit year keeps its final two.
    return strYear.substring(strYear.length() -
                             getVIDConfig().getVIDRule().
                             getYearWidth(), strYear.length());
  }

  protected String getMonth() {

    if (getVIDConfig().getVIDRule() == null)
      return null;
    // Only a width of exactly 2 produces a month; any other value, including VIDRule's default -1,
    // disables it.
    if ( (getVIDConfig().getVIDRule().getMonthWidth() == 0) ||
        (getVIDConfig().getVIDRule().getMonthWidth() != 2))
      return null;

    String strMonth = null;
    Calendar c = Calendar.getInstance();

    if (voucherVO == null || voucherVO.getVoucherDate() == null)
      c.setTime(new Date(getCurrentTime().getTime()));

      else
        c.setTime(voucherVO.getVoucherDate());
      // Calendar.MONTH is zero-based, so March gives 3, padded to "03".
      int month = c.get(Calendar.MONTH) + 1;
      strMonth = String.valueOf(month);
      if (month <= 9)
        strMonth = "0" + strMonth;
    return strMonth;
  }

  protected String getDay() {
    if (getVIDConfig().getVIDRule() == null)
      return null;
    if ( (getVIDConfig().getVIDRule().getDayWidth() == 0) ||
        (getVIDConfig().getVIDRule().getDayWidth() != 2))
      return null;
    Calendar c = Calendar.getInstance();
    String strDay = null;

    if (voucherVO == null || voucherVO.getVoucherDate() == null )
      c.setTime(new Date(getCurrentTime().getTime()));
    else
    c.setTime(voucherVO.getVoucherDate());
    strDay = new Integer(c.get(Calendar.DAY_OF_MONTH)).toString();
    // Single-digit days are zero-padded: the 7th becomes "07".
    if (c.get(Calendar.DAY_OF_MONTH) <= 9)
      strDay = "0" + strDay;
    return strDay;
  }
  protected String getNextSeqNum() throws BfpException {

    // A missing rule or a sequence width of 0 leaves out the sequence part; any other width,
    // including the default -1, still fetches a number.
    if ( (getVIDConfig() == null) || (getVIDConfig().getVIDRule() == null))
      return null;
    if (getVIDConfig().getVIDRule().getSeqNumWidth() == 0)
      return null;
    try {
      VIDSeqNumDao vIDSeqNumDao = new VIDSeqNumDao();
      String companyOid = null;
      // An independent config keys the sequence by the voucher's company oid, which stays null
      // when the voucher or company is absent; otherwise all companies share the key
      // "_DefaultCompanyOId".
      if (getVIDConfig().isIndependence()) {
        if (voucherVO != null && voucherVO.getCompany() != null)
        companyOid = voucherVO.getCompany().getOid();
      }
      else
        companyOid = "_DefaultCompanyOId";

        String strNextSeqNum = vIDSeqNumDao.fetchNextSeqNum(getConnection(),
            getVIDConfig().getVIDRule().getSeqNumWidth(), getVIDConfig(),
            companyOid, getPropertyValue(),
            getYear(), getMonth(), getDay());

        // The fetched number is trimmed and left-padded with zeros to seqNumWidth: "42" with width
        // 5 becomes "00042"; a number already at least that long is left unchanged.
        strNextSeqNum = strNextSeqNum.trim();
        int ruleSize = getVIDConfig().getVIDRule().getSeqNumWidth();
        int curSize = strNextSeqNum.length();
        for (int i = 0; i < ruleSize - curSize; i++) {
          strNextSeqNum = "0" + strNextSeqNum;
        }
        return strNextSeqNum;

    } catch (SQLException e) {
      throw new BfpException("Can not get the VIDConfig.");
    }

  }
  public Connection getConnection() {
    return connection;
  }

  public void setConnection(Connection connection) {
    this.connection = connection;
  }

  public VIDConfig getVIDConfig() {
    return vIDConfig;
  }

  public void setVIDConfig(VIDConfig vIDConfig) {
    this.vIDConfig = vIDConfig;
  }

  public Timestamp getCurrentTime() {
    return currentTime;
  }

  public void setCurrentTime(Timestamp currentTime) {
    this.currentTime = currentTime;
  }

public IVoucherVO getVoucherVO() {
  return voucherVO;
}

public void setVoucherVO(IVoucherVO no) {
  this.voucherVO = no;
}


}
