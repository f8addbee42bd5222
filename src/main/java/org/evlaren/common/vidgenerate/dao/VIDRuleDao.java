/*
 * Maps rows of the TMVidRule table to VIDRule objects that hold a name and the widths of the year,
 * month, day and sequence-number parts. VIDConfigDao loads rules through it by primary key. No
 * related objects are loaded, and the base class gets no header field name and no extra find
 * condition.
 */
package org.evlaren.common.vidgenerate.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.common.vidgenerate.core.VIDRule;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

/**
 * <p>
 * Title: VID rule DataAccessObject class.
 * </p>
 * <p>
 * Description: Here you could find all methods witch for VIDRule table access.
 * </p>
 */
public class VIDRuleDao extends MetadataDao
{
	@Override
	protected String getTableName ()
	{
		return "TMVidRule";
	}

	@Override
	protected String getHeaderFiledName ()
	{
		return "";
	}

	@Override
	protected MValueObject constructMValueObject (Connection connection, ResultSet rs) throws SQLException
	{
		VIDRule vIDRule = new VIDRule ();
		vIDRule.setOid (rs.getString ("FOid"));
		vIDRule.setName (rs.getString ("FName"));
		// Widths are read with getShort, so a SQL NULL width becomes 0.
		vIDRule.setYearWidth (rs.getShort ("FYearWidth"));
		vIDRule.setMonthWidth (rs.getShort ("FMonthWidth"));
		vIDRule.setDayWidth (rs.getShort ("FDayWidth"));
		vIDRule.setSeqNumWidth (rs.getShort ("FSeqNumWidth"));
		return vIDRule;
	}

	@Override
	protected void combineOtherValueObject (Connection connection, MValueObject mValueObject) throws SQLException
	{
		// do nothing
	}

	@Override
	protected String getFindCondition (boolean isWhere)
	{
		return "";
	}
}
