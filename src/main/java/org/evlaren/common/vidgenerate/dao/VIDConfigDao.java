/*
 * Maps rows of the TMVidConfig table to VIDConfig objects and finds the one for a given class oid.
 * constructMValueObject builds each config with rule and property objects that carry only an oid.
 * combineOtherValueObject then replaces those with full objects read through VIDRuleDao and
 * MPropertyDao on the same connection. findByMClass runs both steps for every row it reads and
 * returns the first config.
 */
package org.evlaren.common.vidgenerate.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.core.VIDRule;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.core.MetadataDao;

/**
 * <p>
 * Title: VID config DataAccessObject class.
 * </p>
 * <p>
 * Description: Here you could find all methods witch for VIDConfig
 * table access.
 * </p>
 */
public class VIDConfigDao extends MetadataDao
{
	@Override
	protected String getTableName ()
	{
		return "TMVidConfig";
	}

	/**
	 * No header field name and no extra find condition are given to the base class; both hooks
	 * return an empty string.
	 */
	@Override
	protected String getHeaderFiledName ()
	{
		return "";
	}

	@Override
	protected MValueObject constructMValueObject (Connection connection, ResultSet rs) throws SQLException
	{
		VIDConfig vIDConfig = new VIDConfig ();
		vIDConfig.setOid (rs.getString ("FOid"));
		vIDConfig.setPrefix (rs.getString ("FPrefix"));
		// Any nonzero value means true, e.g. 1 or 2 gives true and 0 gives false; getShort returns
		// 0 for SQL NULL, so NULL reads as false.
		vIDConfig.setIndependence (rs.getShort ("FIndependence") == 0 ? false : true);
		String fMProperty = rs.getString ("FMProperty");
		// A null or empty column leaves the property unset, so combineOtherValueObject skips its
		// lookup; otherwise only the oid is filled in here.
		if (fMProperty != null && fMProperty.length () > 0)
		{
			MProperty mProperty = new MProperty ();
			mProperty.setOid (fMProperty);
			vIDConfig.setMProperty (mProperty);
		}
		String fMVidRule = rs.getString ("FMVidRule");
		if (fMVidRule != null && fMVidRule.length () > 0)
		{
			VIDRule vIDRule = new VIDRule ();
			vIDRule.setOid (fMVidRule);
			vIDConfig.setVIDRule (vIDRule);
		}
		return vIDConfig;
	}

	@Override
	protected void combineOtherValueObject (Connection connection, MValueObject mValueObject) throws SQLException
	{
		VIDConfig vIDConfig = (VIDConfig) mValueObject;
		VIDRuleDao vIDRuleDao = new VIDRuleDao ();
		if (vIDConfig.getVIDRule () != null)
		{
			// Replaces the stub that holds just an oid with whatever the rule DAO's
			// findByPrimaryKey returns for it, on the caller's connection.
			vIDConfig.setVIDRule ((VIDRule) vIDRuleDao.findByPrimaryKey (connection, vIDConfig.getVIDRule ().getOid ()));
		}
		MPropertyDao mPropertyDao = new MPropertyDao ();
		if (vIDConfig.getMProperty () != null)
		{
			vIDConfig.setMProperty ((MProperty) mPropertyDao.findByPrimaryKey (connection, vIDConfig.getMProperty ().getOid ()));
		}
	}

	@Override
	protected String getFindCondition (boolean isWhere)
	{
		return "";
	}
	
	/**
	 * Find the vidconfig by the mclass oid.
	 * 
	 * @param connection
	 * @param mClassOid
	 * @return MValueObject.
	 * @throws SQLException
	 */
	public MValueObject findByMClass(Connection connection, String mClassOid ) throws SQLException{
		PreparedStatement st = null;
	    ResultSet rs = null;
	    MValueObject[] mValueObjects = null;
	    try
	    {
	      String sql = "SELECT * FROM " + getTableName () + " WHERE FMClass=?";
	      st = connection.prepareStatement (sql);
	      // String.valueOf turns a null mClassOid into the text "null", which is then compared
	      // with FMClass like any other value.
	      st.setString (1, String.valueOf (mClassOid));
	      rs = st.executeQuery ();
	      mValueObjects = constructMValueObjectArray (connection, rs);
	      if (mValueObjects != null)
	      {
	        for (int i = 0; i < mValueObjects.length; i++)
	        {
	          // Each config is completed with its rule and property before it is returned.
	          combineOtherValueObject (connection, mValueObjects[i]);
	        }
	      }
	    }
	    catch (SQLException e)
	    {
	      throw e;
	    }
	    finally
	    {
	      // Closes the statement and result set on success and failure alike; the connection is
	      // not passed, so it stays open for the caller.
	      close (st, rs);
	    }
	    // Only the first match is returned; the query has no ORDER BY, so with several rows for
	    // one class the database decides which comes first.
	    return mValueObjects == null ? null : mValueObjects[0];
	}

}
