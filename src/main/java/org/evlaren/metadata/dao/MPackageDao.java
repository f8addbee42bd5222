/*
 * Turns rows of TMPackage into MPackage objects and adds a package-specific filter and a cached
 * lookup. The only reference it reads, the project, stays a stub holding just an oid, because
 * combineOtherValueObject does nothing. getFindCondition gives the base class a filter on model
 * types 1, 2, 4 and 21, sorted by FStrutId. findByStrutID searches the TMPackage entries preloaded
 * in PreReadingManager instead of querying the database.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MProject;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MPackageDao
    extends MetadataDao {

  /**
   * Overrides MetadataDao.getTableName
   * @return String
   */
  protected String getTableName() {
    return "TMPackage";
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
    MPackage mPackage = new MPackage();
    mPackage.setOid(rs.getString("FOid"));
    mPackage.setCode(rs.getString("FCode"));
    mPackage.setName(rs.getString("FName"));
    if (this.getUser() != null) {
      if (this.getUser().getLocale() == 2) {
        String tmp = rs.getString("FEnglishName");
        if (tmp != null && tmp.length() != 0) {
          mPackage.setName(tmp);
        }
      }
    }
    mPackage.setRemark(rs.getString("FRemark"));
    // Root and leaf flags compare a short with zero, so a SQL NULL reads as false.
    mPackage.setRoot(rs.getShort("FRoot") != 0);
    mPackage.setLeaf(rs.getShort("FLeaf") != 0);
    mPackage.setStrutId(rs.getString("FStrutId"));
    mPackage.setMModelTypeCon(rs.getShort("FMModelTypeCon"));
    mPackage.setOrder(rs.getShort("FOrder"));
    // FVisible is read with getBoolean, which also returns false for SQL NULL.
    mPackage.setVisible(rs.getBoolean("FVisible"));
    String projectId = rs.getString("FMProject");
    // A null or empty FMProject leaves the project unset.
    if (projectId != null && projectId.length() > 0) {
      MProject mProject = new MProject();
      mProject.setOid(projectId);
      mPackage.setMProject(mProject);
    }
    return mPackage;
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
    String sql = " FMMODELTYPECON in (1,2,4,21) order by FStrutId ";
    // The where argument says whether the caller's SQL already has a WHERE clause. false produces
    // " WHERE  FMMODELTYPECON in (1,2,4,21) order by FStrutId ", and true produces the same text
    // starting with " and ". Because the fragment ends in ORDER BY, it has to be the last part of
    // the statement.
    if (!where) {
      sql = new StringBuilder(" WHERE ").append(sql).toString();
    }
    else {
      sql = new StringBuilder(" and ").append(sql).toString();
    }
    return sql;
  }

  public MPackage findByStrutID(String strutID) {
    // This reads the preloaded entries for this table, so it needs no connection and returns
    // whatever PreReadingManager last loaded.
    MValueObject[] mvo = PreReadingManager._singleton().findAll(this.
        getTableName());
    // A linear scan returns the first package whose strut id equals the argument, or null when
    // none matches.
    for (int n = 0; n < mvo.length; n++) {
      MPackage mPackage = (MPackage) mvo[n];
      if (mPackage.getStrutId().equals(strutID)) {
        return mPackage;
      }
    }
    return null;
  }
}
