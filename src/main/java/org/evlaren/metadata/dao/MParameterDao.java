/*
 * Turns rows of TMParameter into MParameter objects. constructMValueObject copies the plain
 * columns and leaves the data type and classifier as stubs holding only an oid.
 * combineOtherValueObject replaces those stubs with objects loaded through MDataTypeDao and
 * MClassDao. FMOperation is the header column that MOperationDao's findByHeader call relies on to
 * gather an operation's parameters.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MClassifier;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MParameter;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MParameterDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMParameter";
  }

  /**
   * Overrides MetadataDao.getHeaderFiledName
   * @return String
   */
  protected String getHeaderFiledName() {
    return "FMOperation";
  }

  /**
   * Overrides MetadataDao.constructMValueObject
   * @param rs ResultSet
   * @return MValueObject
   */
  protected MValueObject constructMValueObject(Connection con, ResultSet rs) throws SQLException {
    MParameter mParameter = new MParameter();
    mParameter.setOid(rs.getString("FOid"));
    mParameter.setCode(rs.getString("FCode"));
    mParameter.setName(rs.getString("FName"));
    // This follows the same name rule as the other metadata DAOs: for a user whose locale is 2, a
    // non-empty FEnglishName overrides FName.
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mParameter.setName(tmp);
        }
      }
    }
    mParameter.setRemark(rs.getString("FRemark"));
    // A zero or NULL FReturnValue reads as false.
    mParameter.setReturnValue(rs.getShort("FReturnValue") != 0);
    mParameter.setOrder(rs.getShort("FOrder"));
    // The multiplicity code is copied as a raw short, and SQL NULL becomes 0.
    mParameter.setMMultiPlicityTypeCon(rs.getShort("FMMultiPlicityTypeCon"));
    String dataTypeId = rs.getString("FMDataType");
    if (dataTypeId != null && dataTypeId.length() > 0) {
      MDataType mDataType = new MDataType();
      mDataType.setOid(dataTypeId);
      mParameter.setMDataType(mDataType);
    }
    String classifierId = rs.getString("FMClassifier");
    // The classifier stub is a plain MClassifier carrying only the oid, which is what
    // combineOtherValueObject needs to look it up.
    if (classifierId != null && classifierId.length() > 0) {
      MClassifier mClassifier = new MClassifier();
      mClassifier.setOid(classifierId);
      mParameter.setMClassifier(mClassifier);
    }
    return mParameter;
  }

  /**
   * Overrides MetadataDao.combineOtherValueObject
   * @param con Connection
   * @param mValueObject MValueObject
   * @throws SQLException
   */
  protected void combineOtherValueObject(Connection con,
                                         MValueObject mValueObject) throws
      SQLException {
    MParameter mParameter = (MParameter) mValueObject;
    //装入参数类型
    MDataTypeDao mDataTypeDao = new MDataTypeDao();
    mDataTypeDao.setLoginNo(this.getLoginNo());
    // A null stub means the column was null or empty, so nothing is loaded and the data type stays
    // null.
    if (mParameter.getMDataType() != null) {
      mParameter.setMDataType( (MDataType) mDataTypeDao.findAllByPrimaryKey(con,
          mParameter.getMDataType().getOid()));
    }
    //装入对象模型类型
    MClassDao mClassDao = new MClassDao();
    mClassDao.setLoginNo(this.getLoginNo());
    // The classifier is fetched through MClassDao by oid, so the value stored back is an MClass.
    if (mParameter.getMClassifier() != null) {
      mParameter.setMClassifier( (MClass) mClassDao.findByPrimaryKey(con,
          mParameter.getMClassifier().getOid()));
    }
  }

  /**
   * Overrides MetadataDao.getFindCondition
   * @return String
   * @param where boolean
   */
  protected String getFindCondition(boolean where) {
    // An empty fragment adds no extra condition to finds on this table.
    return "";
  }

}
