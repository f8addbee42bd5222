/*
 * Turns rows of TMSysMacro into MSysMacro objects. constructMValueObject copies code, name and
 * remark and keeps the linked business service as a stub holding only an oid.
 * combineOtherValueObject replaces that stub with the service loaded through
 * MBusinessServiceDao.findAllByPrimaryKey. Macros have no header column and no extra find filter.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MSysMacroDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMSysMacro";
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
    MSysMacro mSysMacro = new MSysMacro();
    mSysMacro.setOid(rs.getString("FOid"));
    mSysMacro.setCode(rs.getString("FCode"));
    mSysMacro.setName(rs.getString("FName"));
    // For a user with locale 2, a non-empty FEnglishName overrides FName.
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mSysMacro.setName(tmp);
        }
      }
    }
    mSysMacro.setRemark(rs.getString("FRemark"));
    String svrId = rs.getString("FMBusinessService");
    // A null or empty FMBusinessService leaves the service unset, and combineOtherValueObject then
    // skips it.
    if (svrId != null && svrId.length() > 0) {
      MBusinessService mService = new MBusinessService();
      mService.setOid(svrId);
      mSysMacro.setMBusinessService(mService);
    }
    return mSysMacro;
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
    MSysMacro mSysMacro = (MSysMacro) mValueObject;
    MBusinessServiceDao mMBusinessServiceDao = new MBusinessServiceDao();
    // The service DAO is given this DAO's login number before it runs any query.
    mMBusinessServiceDao.setLoginNo(this.getLoginNo());
    if(mSysMacro.getMBusinessService() != null){
    // The stub's oid is the lookup key, and the object found replaces the stub.
    mSysMacro.setMBusinessService( (MBusinessService) mMBusinessServiceDao.
        findAllByPrimaryKey(con,
                            mSysMacro.getMBusinessService().getOid()));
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
