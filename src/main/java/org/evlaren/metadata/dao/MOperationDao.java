/*
 * Turns rows of TMOperation into MOperation objects for the shared MetadataDao code.
 * constructMValueObject copies the plain columns. It leaves the action type and the owning class
 * as stubs that hold only an oid. combineOtherValueObject reads those oids, swaps each stub for an
 * object loaded by its own DAO, and attaches the operation's parameter list.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MActionType;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MOperation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MOperationDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    // TMOperation is the table that every row mapped by constructMValueObject comes from.
    return "TMOperation";
  }

  /**
   * Overrides MetadataDao.getHeaderFiledName
   * @return String
   */
  protected String getHeaderFiledName() {
    // Operations are tied to their owning class through the FMClass column.
    return "FMClass";
  }

  /**
   * Overrides MetadataDao.constructMValueObject
   * @param rs ResultSet
   * @return MValueObject
   */
  protected MValueObject constructMValueObject(Connection con, ResultSet rs) throws SQLException {
    MOperation mOperation = new MOperation();
    mOperation.setOid(rs.getString("FOid"));
    mOperation.setCode(rs.getString("FCode"));
    mOperation.setName(rs.getString("FName"));
    // The display name starts as FName. It is replaced only when a user is set, that user's locale
    // equals 2, and FEnglishName is neither null nor empty, so a blank English name keeps FName.
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mOperation.setName(tmp);
        }
      }
    }
    mOperation.setRemark(rs.getString("FRemark"));
    // getShort returns 0 for SQL NULL, so a NULL flag column reads as false, the same as an
    // explicit 0.
    mOperation.setVisibility(rs.getShort("FVisibility") != 0);
    mOperation.setReload(rs.getShort("FReload") != 0);
    String actionTypeId = rs.getString("FMActionType");
    // A null or empty FMActionType leaves the action type unset, and combineOtherValueObject then
    // skips loading it.
    if (actionTypeId != null && actionTypeId.length() > 0) {
      MActionType mActionType = new MActionType();
      mActionType.setOid(actionTypeId);
      mOperation.setMActionType(mActionType);
    }
    String classId = rs.getString("FMClass");
    if (classId != null && classId.length() > 0) {
      MClass mClass = new MClass();
      mClass.setOid(classId);
      mOperation.setMClass(mClass);
    }
    return mOperation;
  }

  /**
   * Overrides MetadataDao.combineOtherValueObject
   * @param mValueObject MValueObject
   */
  protected void combineOtherValueObject(Connection con, MValueObject mValueObject) throws
      SQLException {
    MOperation mOperation = (MOperation) mValueObject;
    MActionTypeDao actionTypeDao = new MActionTypeDao();
    // Each child DAO is given this DAO's login number before it runs any query on the shared
    // connection.
    actionTypeDao.setLoginNo(this.getLoginNo());
    if (mOperation.getMActionType() != null) {
      mOperation.setMActionType( (MActionType) actionTypeDao.findAllByPrimaryKey(con,
          mOperation.getMActionType().getOid()));
    }
    MClassDao mClassDao = new MClassDao();
    mClassDao.setLoginNo(this.getLoginNo());
    if (mOperation.getMClass() != null) {
      mOperation.setMClass( (MClass) mClassDao.findByPrimaryKey(con,
          mOperation.getMClass().getOid()));
    }
    //装入传入参数
    MParameterDao mParameterDao = new MParameterDao();
    mParameterDao.setLoginNo(this.getLoginNo());
    // MParameterDao declares FMOperation as its header column, so findByHeader is keyed with this
    // operation's oid to collect its parameters.
    mOperation.setMParameterList(mParameterDao.findByHeader(con,
        mOperation.getOid()));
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
