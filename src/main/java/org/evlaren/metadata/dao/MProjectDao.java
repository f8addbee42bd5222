/*
 * Turns rows of TMProject into MProject objects. A project here has no header column, no related
 * objects to load and no extra find filter, so constructMValueObject does all the work. It applies
 * the same rule as the other metadata DAOs, where a locale-2 user gets a non-empty FEnglishName in
 * place of FName.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MProject;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MProjectDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMProject";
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
    MProject mProject = new MProject();
    mProject.setOid(rs.getString("FOid"));
    mProject.setCode(rs.getString("FCode"));
    mProject.setName(rs.getString("FName"));
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mProject.setName(tmp);
        }
      }
    }
    mProject.setRemark(rs.getString("FRemark"));
    // The application server type and database type codes are copied as raw shorts, and a SQL NULL
    // in either becomes 0.
    mProject.setMAppServerTypeCon(rs.getShort("FMAppServerTypeCon"));
    mProject.setMDBTypeCon(rs.getShort("FMDBTypeCon"));
    mProject.setSimpleName(rs.getString("FSimpleName"));
    // A non-zero FGeneral means true, and NULL or 0 means false.
    mProject.setGeneral(rs.getShort("FGeneral") != 0);
    return mProject;
  }

  /**
   * Overrides MetadataDao.combineOtherValueObject
   * @param mValueObject MValueObject
   */
  protected void combineOtherValueObject(Connection con, MValueObject mValueObject) {

  }

  /**
   * Overrides MetadataDao.getFindCondition
   * @return String
   * @param where boolean
   */
  protected String getFindCondition(boolean where) {
    return "";
  }

}
