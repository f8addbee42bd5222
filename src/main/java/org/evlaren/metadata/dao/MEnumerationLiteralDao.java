/*
 * Maps TMEnumerationLiteral rows to literals owned by an enumeration type through
 * FMEnumerationType. findByHeader returns them sorted by their numeric id instead of in query
 * order, and MEnumerationTypeDao uses it to fill each type's literal list.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MEnumerationLiteralDao extends MetadataDao {

  @Override
  protected String getTableName() {
    return "TMEnumerationLiteral";
  }

  @Override
  protected String getHeaderFiledName() {
    return "FMEnumerationType";
  }

  @Override
  protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
      throws SQLException {
    MEnumerationLiteral mEnumerationLiteral = new MEnumerationLiteral();
    mEnumerationLiteral.setOid(rs.getString("FOid"));
    mEnumerationLiteral.setCode(rs.getString("FCode"));
    mEnumerationLiteral.setName(rs.getString("FName"));
    // When the user's locale is 2, a non-empty FEnglishName replaces FName.
    if (this.getUser() != null && this.getUser().getLocale() == 2) {
      String englishName = rs.getString("FEnglishName");
      if (englishName != null && englishName.length() != 0)
        mEnumerationLiteral.setName(englishName);
    }
    mEnumerationLiteral.setRemark(rs.getString("FRemark"));
    // FId is read as a short and serves as the sort key in findByHeader.
    mEnumerationLiteral.setId(rs.getShort("FId"));
    return mEnumerationLiteral;
  }

  @Override
  public List findByHeader(Connection conn, String headerOid) throws SQLException {
    List result = super.findByHeader(conn, headerOid);
    // Sorts the base result in place in ascending id order, so ids 3, 1, 2 become 1, 2, 3.
    // Collections.sort is stable, so literals with equal ids keep the base order.
    Collections.sort(result, new Comparator() {
      @Override
      public int compare(Object o1, Object o2) {
        // Explicit comparisons return 1, -1 or 0 without subtracting the ids.
        if (((MEnumerationLiteral) o1).getId() > ((MEnumerationLiteral) o2).getId())
          return 1;
        else if (((MEnumerationLiteral) o1).getId() < ((MEnumerationLiteral) o2).getId())
          return -1;
        else
          return 0;
      }
    });
    return result;
  }

  @Override
  protected void combineOtherValueObject(Connection conn, MValueObject mValueObject)
      throws SQLException {
  }

  @Override
  protected String getFindCondition(boolean hasWhere) {
    return "";
  }

}
