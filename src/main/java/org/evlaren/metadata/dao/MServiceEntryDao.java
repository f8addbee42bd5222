/*
 * Turns rows of TMServiceEntry into MServiceEntry objects. constructMValueObject copies the plain
 * columns and keeps the linked operation as a stub holding only an oid. combineOtherValueObject
 * then swaps that stub for the operation loaded through MOperationDao.findAllByPrimaryKey. Entries
 * have no header column and no extra find filter.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MOperation;
import org.evlaren.metadata.core.MServiceEntry;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MServiceEntryDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMServiceEntry";
  }

  /**
   * Overrides MetadataDao.getHeaderFiledName
   * @return String
   */
  protected String getHeaderFiledName() {
    return null;
  }

  /**
   * Overrides MetadataDao.constructMValueObject
   * @param rs ResultSet
   * @return MValueObject
   */
  protected MValueObject constructMValueObject(Connection con, ResultSet rs) throws SQLException {
    MServiceEntry mServiceEntry = new MServiceEntry();
    mServiceEntry.setOid(rs.getString("FOid"));
    mServiceEntry.setCode(rs.getString("FCode"));
    mServiceEntry.setName(rs.getString("FName"));
    // As in the other metadata DAOs, a locale-2 user gets a non-empty FEnglishName in place of
    // FName.
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mServiceEntry.setName(tmp);
        }
      }
    }
    mServiceEntry.setRemark(rs.getString("FRemark"));
    // The general operation, class name and method name are kept as plain strings, not as linked
    // metadata objects.
    mServiceEntry.setGeneralOperation(rs.getString("FGeneralOperation"));
    mServiceEntry.setClassName(rs.getString("FClassName"));
    mServiceEntry.setMethodName(rs.getString("FMethodName"));
    // The entry type code is a raw short, and a SQL NULL becomes 0.
    mServiceEntry.setMEntryTypeCon(rs.getShort("FMEntryTypeCon"));
    String operationId = rs.getString("FMOperation");
    // The operation stub is set only for a non-empty FMOperation.
    if (operationId != null && operationId.length() > 0) {
      MOperation mOperation = new MOperation();
      mOperation.setOid(operationId);
      mServiceEntry.setMOperation(mOperation);
    }
    return mServiceEntry;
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
    MServiceEntry mServiceEntry = (MServiceEntry) mValueObject;
    //装入方法
    MOperationDao mOperationDao = new MOperationDao();
    // The operation DAO is given this DAO's login number before it queries.
    mOperationDao.setLoginNo(this.getLoginNo());
    if (mServiceEntry.getMOperation() != null) {
      // The object returned by the lookup replaces the stub, so the entry ends up holding whatever
      // MOperationDao builds for that oid.
      mServiceEntry.setMOperation( (MOperation) mOperationDao.findAllByPrimaryKey(
          con,
          mServiceEntry.getMOperation().getOid()));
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
