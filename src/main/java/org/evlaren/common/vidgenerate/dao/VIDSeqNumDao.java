/*
 * Hands out sequence numbers from the TMVidSeqNum table, where one counter row exists per config,
 * optional company, optional property value and year, month and day. fetchNextSeqNum selects the
 * matching row. If there is none, it inserts one that stores 2 and returns "1". Otherwise it
 * returns the stored value and writes back the next one, wrapping to 1 after 9999 for size 4 or
 * 999999 for size 6. The select and the write run as separate statements on the caller's
 * connection.
 */
package org.evlaren.common.vidgenerate.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.core.VIDSeqNum;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

/**
 * <p>
 * Title: VID seq num DataAccessObject class.
 * </p>
 * <p>
 * Description: Here you could find all methods witch for VIDSeqNum table access.
 * </p>
 */
public class VIDSeqNumDao extends MetadataDao
{
	@Override
	protected String getTableName ()
	{
		return "TMVidSeqNum";
	}

	@Override
	protected String getHeaderFiledName ()
	{
		return "";
	}

	@Override
	protected MValueObject constructMValueObject (Connection connection, ResultSet rs) throws SQLException
	{
		VIDSeqNum vIDSeqNum = new VIDSeqNum ();
		vIDSeqNum.setOid (rs.getString ("FOid"));
		vIDSeqNum.setNextSeqNo (rs.getInt ("FNextSeqNum"));
		return vIDSeqNum;
	}

	@Override
	protected void combineOtherValueObject (Connection connection, MValueObject mValueObject) throws SQLException
	{
		// do nothing.
	}

	@Override
	protected String getFindCondition (boolean isWhere)
	{
		return "";
	}

	/**
	 * fetch next SeqNum & resave.
	 * 
	 * @param connection
	 * @param size
	 * @param vIdConfig
	 * @param companyOid
	 * @param propertyValue
	 * @return String
	 * @throws SQLException
	 */
	public String fetchNextSeqNum (Connection connection, int size, VIDConfig vIdConfig, String companyOid,
			String propertyValue, String year, String month, String day) throws BfpException, SQLException
	{
		PreparedStatement st = null;
		PreparedStatement updateSt = null;
		ResultSet rs = null;
		String nextSeqNum = null;
		try
		{
			// Values are added in the same order as the placeholders appended to sql, and the list
			// is reused for the UPDATE below.
			List<Object> conditionValues = new ArrayList<Object> ();
			String sql = "SELECT * FROM " + getTableName () + " WHERE FMVidConfig=?";
			conditionValues.add (vIdConfig.getOid ());
			// Company and property value filter only when non-empty, but year, month and day
			// filter whenever they are non-null, so an empty year string still adds FYear=?.
			if (companyOid != null && companyOid.length () > 0)
			{
				sql += " and FCompany=?";
				conditionValues.add (companyOid);
			}
			if (propertyValue != null && propertyValue.length () > 0)
			{
				sql += " and FPropertyValue=?";
				conditionValues.add (propertyValue);
			}
			if (year != null)
			{
				sql += " and FYear=?";
				conditionValues.add (year);
			}
			if (month != null)
			{
				sql += " and FMonth=?";
				conditionValues.add (month);
			}
			if (day != null)
			{
				sql += " and FDay=?";
				conditionValues.add (day);
			}
			st = connection.prepareStatement (sql);
			setParameters (st, conditionValues);
			rs = st.executeQuery ();
			MValueObject[] mValueObjects = constructMValueObjectArray (connection, rs);
			StringBuffer sb = null;

			if (mValueObjects == null)
			{
				// The first number handed out is 1 and the new row stores 2, so the next call for
				// the same key returns "2".
				nextSeqNum = "1";
				List<Object> insertValues = new ArrayList<Object> ();
				sb = new StringBuffer ("INSERT INTO " + getTableName ()
						+ " (FOid,FMVidConfig,FNextSeqNum,FYear,FMonth,FDay");
				if (companyOid != null && companyOid.length () > 0)
				{
					sb.append (",FCompany");
				}
				if (propertyValue != null && propertyValue.length () > 0)
				{
					sb.append (",FPropertyValue");
				}
				// The literal 2 goes straight into the SQL. The bound values follow the column
				// list order: oid, config, year, month, day, then company and property value when
				// present. Year, month and day are inserted even when null, unlike the SELECT,
				// which leaves a null part out of its filter.
				sb.append (") values (?,?,2");
				insertValues.add (ObjectIdGenerator.generateId (connection));
				insertValues.add (vIdConfig.getOid ());
				sb.append (",?");
				insertValues.add (year);
				sb.append (",?");
				insertValues.add (month);
				sb.append (",?");
				insertValues.add (day);
				if (companyOid != null && companyOid.length () > 0)
				{
					sb.append (",?");
					insertValues.add (companyOid);
				}
				if (propertyValue != null && propertyValue.length () > 0)
				{
					sb.append (",?");
					insertValues.add (propertyValue);
				}
				sb.append (")");
				updateSt = connection.prepareStatement (sb.toString ());
				setParameters (updateSt, insertValues);
				updateSt.executeUpdate ();
			}
			else
			{
				// Only the first matching row is read.
				VIDSeqNum vIDSeqNum = (VIDSeqNum) mValueObjects[0];
				int curNum = vIDSeqNum.getNextSeqNo ();
				int newNum = 0;
				// Example: size 4 with a stored 9999 returns "9999" and writes 1; a stored 42
				// returns "42" and writes 43. Other sizes never wrap.
				if (size == 4 && curNum == 9999)
				{
					newNum = 1;
				}
				else if (size == 6 && curNum == 999999)
				{
					newNum = 1;
				}
				else
				{
					newNum = curNum + 1;
				}
				// The caller gets the stored value from before the increment.
				nextSeqNum = curNum +"";
				sb = new StringBuffer (
						"UPDATE " + getTableName () + " SET FNextSeqNum=" + newNum);
				sb.append (" WHERE FMVidConfig=?");
				if (companyOid != null && companyOid.length () > 0)
				{
					sb.append (" and FCompany=?");
				}
				if (propertyValue != null && propertyValue.length () > 0)
				{
					sb.append (" and FPropertyValue=?");
				}
				if (year != null)
				{
					sb.append (" and  FYear=?");
				}
				if (month != null)
				{
					sb.append (" and FMonth=?");
				}
				if (day != null)
				{
					sb.append (" and FDay=?");
				}
				updateSt = connection.prepareStatement (sb.toString ());
				// conditionValues lines up because the WHERE clause appends the same conditions in
				// the same order as the SELECT; every row that matches is updated.
				setParameters (updateSt, conditionValues);
				updateSt.executeUpdate ();
			}
		}
		catch (SQLException e)
		{
			throw e;
		}
		finally
		{
			// updateSt is closed first, and the nested finally still closes st and rs if that
			// close throws.
			try
			{
				if (updateSt != null)
				{
					updateSt.close ();
				}
			}
			finally
			{
				close (st, rs);
			}
		}
		return nextSeqNum;
	}

	/**
	 * Binds the values in order as text; a null value is bound as the text "null".
	 */
	private void setParameters (PreparedStatement ps, List<Object> values) throws SQLException
	{
		// JDBC parameter indexes start at 1.
		for (int i = 0; i < values.size (); i++)
		{
			ps.setString (i + 1, String.valueOf (values.get (i)));
		}
	}
}
