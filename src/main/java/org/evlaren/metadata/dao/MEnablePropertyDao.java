/*
 * Maps TMEnableProperty rows, each grouped under an activity by FMActivity, to MEnablePropery
 * settings: a disable flag, a visible flag and a property path. Row mapping creates activity and
 * property stubs carrying only an oid. combineOtherValueObject then replaces the activity with the
 * result of findByPrimaryKey and the property with the result of findAllByPrimaryKey.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MEnablePropery;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

public class MEnablePropertyDao extends MetadataDao {

  @Override
  protected String getTableName() {
    return "TMEnableProperty";
  }

  @Override
  protected String getHeaderFiledName() {
    return "FMActivity";
  }

  @Override
  protected String getFindCondition(boolean hasWhere) {
    return "";
  }

  @Override
  protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
      throws SQLException {
    MEnablePropery mEnablePropery = new MEnablePropery();
    mEnablePropery.setOid(rs.getString("FOid"));
    // The FEditable column fills the disable flag inverted. A zero FEditable therefore sets
    // disable to true.
    mEnablePropery.setDisable(rs.getShort("FEditable") == 0);
    // Unlike FEditable, FVisible maps directly: any non-zero value means visible.
    mEnablePropery.setVisible(rs.getShort("FVisible") != 0);
    mEnablePropery.setMPropertyPath(rs.getString("FPropertyPath"));
    String mActivityOid = rs.getString("FMActivity");
    // A null or empty FMActivity leaves the activity null, which makes combineOtherValueObject
    // skip its lookup; the property column below follows the same rule.
    if (mActivityOid != null && mActivityOid.length() > 0) {
      MActivity mActivity = new MActivity();
      mActivity.setOid(mActivityOid);
      mEnablePropery.setMActivity(mActivity);
    }
    String mPropertyOid = rs.getString("FMProperty");
    if (mPropertyOid != null && mPropertyOid.length() > 0) {
      MProperty mProperty = new MProperty();
      mProperty.setOid(mPropertyOid);
      mEnablePropery.setMProperty(mProperty);
    }
    return mEnablePropery;
  }

  @Override
  protected void combineOtherValueObject(Connection conn, MValueObject mValueObject)
      throws SQLException {
    MEnablePropery mEnablePropery = (MEnablePropery) mValueObject;
    MActivityDao mActivityDao = new MActivityDao();
    mActivityDao.setLoginNo(this.getLoginNo());
    // The stubs are checked before use because they are only set when their oid column is
    // non-empty.
    if (mEnablePropery.getMActivity() != null) {
      mEnablePropery.setMActivity((MActivity) mActivityDao.findByPrimaryKey(conn,
          mEnablePropery.getMActivity().getOid()));
    }
    MPropertyDao mPropertyDao = new MPropertyDao();
    mPropertyDao.setLoginNo(this.getLoginNo());
    if (mEnablePropery.getMProperty() != null) {
      // The property is looked up with findAllByPrimaryKey, whereas the activity above uses
      // findByPrimaryKey.
      mEnablePropery.setMProperty((MProperty) mPropertyDao.findAllByPrimaryKey(conn,
          mEnablePropery.getMProperty().getOid()));
    }
  }
}
