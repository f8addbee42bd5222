/*
 * Turns metadata value objects into SQL text. Insert and update statements read each column's
 * value through OGNL from the bean property of the same name, found by dropping a leading F or f
 * from the column name and comparing without regard to case. Delete and update statements select
 * the row by its oid. The find methods build SELECT queries from plain string keys. transferValue
 * renders every value as a SQL literal, and _singleton hands out one shared instance, which holds
 * no state.
 */
package org.evlaren.metadata.dao.core;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.metadata.core.MValueObject;

/**
 * Builds SQL statements from metadata value objects.
 *
 */
public class MetadataORMapping {

	private static MetadataORMapping _singletonInstance = null;

	/**
	 * Creates the instance lazily under the class lock, so concurrent first calls still get the
	 * same object.
	 */
	public static synchronized MetadataORMapping _singleton() {

		if ( _singletonInstance == null ) {

			_singletonInstance = new MetadataORMapping();

		} // end if

		return _singletonInstance;

	} // end _singleton

	public String mappingForCreate (

		String tableName, 

		Collection<String> columns, 

		MValueObject mValueObject

		) 

	{

		StringBuffer sql = new StringBuffer(
			
			"INSERT INTO " + tableName + " (");

		Iterator<String> keys = columns.iterator();

		while ( keys.hasNext() ) {

			sql.append(keys.next() + ",");

		} // end while

		// Removes the comma that follows the last column name before closing the column list.
		sql.delete(sql.length() - 1, sql.length()); sql.append(") ");

		sql.append("VALUES (");

		// Walks the same collection again, so each value lines up with its column name in the
		// order already written.
		keys = columns.iterator();

		// Property names are fetched once and searched for every column.
		Set<String> props = ClassUtils.getProperties ( mValueObject.getClass() );

		while ( keys.hasNext() ) {

			String key = keys.next();

			Object value = null;

			// column names carry an "F" prefix in front of the property name
			String prop = 

				( key.startsWith("F") || key.startsWith("f") ) ? key.substring(1) : key;

			// The first property that matches without regard to case wins. For example, column
			// FNAME gives prop NAME, which matches a property called name.
			Iterator it = props.iterator();

			while ( it.hasNext() ) {

				String p = (String) it.next();

				if ( !p.equalsIgnoreCase(prop) ) continue;

				try {

					value = Ognl.getValue( p, mValueObject );

				} catch (OgnlException e) {

					// The failure is only printed, so value stays null and the column receives
					// NULL.
					e.printStackTrace ();

				} // end try

				break;

			} // end while

			// A column with no matching property and a property holding null both produce NULL.
			if ( value == null ) {

				sql.append("NULL" + ",");

			} else {

				sql.append(this.transferValue(value) + ",");

			} // end if

		} // end while

		sql.delete(sql.length() - 1, sql.length()); sql.append(") ");

		return sql.toString();

	} // end mappingForCreate

	public String mappingForDelete (String tableName, MValueObject mValueObject) {

		StringBuffer sql = new StringBuffer("DELETE FROM " + tableName + " WHERE ");

		sql.append("FOID='"); sql.append(escapeLiteral(mValueObject.getOid()) + "'"); sql.append(" ");

		return sql.toString();

	} // end mappingForDelete

	public String mappingForUpdate 

		(

			String tableName, 

			Collection<String> columns, 

			MValueObject mValueObject

		)

	{

		StringBuffer sql = new StringBuffer("UPDATE " + tableName + " SET ");

		Iterator<String> keys = columns.iterator();

		Set<String> props = ClassUtils.getProperties ( mValueObject.getClass() );

		while ( keys.hasNext() ) {

			String key = keys.next();

			// The oid column is left out of SET because it identifies the row in the WHERE clause
			// below.
			if ( "FOID".equalsIgnoreCase(key) ) continue;

			sql.append(key + "=");

			Object value = null;

			String prop = 

				( key.startsWith("F") || key.startsWith("f") ) ? key.substring(1) : key;

			Iterator it = props.iterator();

			while ( it.hasNext() ) {

				String p = (String) it.next();

				if ( !p.equalsIgnoreCase(prop) ) continue;

				try {

					value = Ognl.getValue( p, mValueObject );

				} catch (OgnlException e) {

					e.printStackTrace ();

				} // end try

				break;

			} // end while

			if ( value == null ) {

				sql.append("NULL" + ",");

			} else {

				sql.append(this.transferValue(value) + ",");

			} // end if

		} // end while

		// Drops the trailing comma of the SET list.
		sql.delete(sql.length() - 1, sql.length()); sql.append(" ");

		sql.append("WHERE ("); 

		sql.append("FOID='"); sql.append(escapeLiteral(mValueObject.getOid()) + "')"); sql.append(" ");

		return sql.toString();

	} // end mappingForUpdate
	
	public String mappingForFind (String tableName,String oid,String code)
	{
		// The always-true 1=1 lets each optional filter begin with AND. When both oid and code are
		// null, every row is selected.
		StringBuffer sql = new StringBuffer("SELECT * FROM " + tableName + " WHERE 1=1 ");
		
		boolean isOid = oid != null;
		
		boolean isCode = code != null;
		
		if ( isOid ) {
				
				sql.append(" AND FOID='" + oid.replace("'", "''") + "'");
		}
		if ( isCode ) {
				
				sql.append(" AND FCODE='" + code.replace("'", "''") + "'");
		}
		sql.append(" \n");

		return sql.toString();
	}
	public String mappingForFindByHeader (

			String tableName,

			String headerFieldName,

			String headerOid

	) {

		StringBuffer sql = new StringBuffer(

				"SELECT * FROM " + tableName + " WHERE 1 = 1 ");

		boolean isOid = headerOid != null;

		if ( isOid ) {

			// Only the oid value has its single quotes doubled; headerFieldName is written into
			// the statement as given.
			sql.append(" AND " + headerFieldName + "='" + headerOid.replace("'", "''") + "'");

		} // end if

		sql.append(" \n");

		return sql.toString();

	} // end mappingForFindByHeader

	/**
	 * Picks the literal form by runtime type. The String O'Brien becomes 'O''Brien', Time, Date
	 * and Timestamp use JDBC escape syntax such as {d '...'}, true becomes 1, a value object
	 * becomes its quoted oid, and anything else uses toString, so 42 stays 42.
	 */
	protected String transferValue ( Object value ) {

		String temp = null;

		if ( value instanceof String ) {

			String s = ( String ) value;

			temp = "'" + s.replace("'", "''") + "'";

		} else if ( value instanceof Time ) {

			temp = "{t '" + value + "'}";

		} else if ( value instanceof Date ) {

			temp = "{d '" + value + "'}";

		} else if ( value instanceof Timestamp ) {

			temp = "{ts '" + value + "'}";

		} else if ( value instanceof Boolean ) {

			temp = ( (Boolean) value ).booleanValue() ? "1" : "0";

		} else if ( value instanceof MValueObject ) {

			temp = "'" + escapeLiteral( ( ( MValueObject ) value ).getOid() ) + "'";

		} else {

			temp = value + "";

		} // end if

		return temp;

	} // end transferValue

	private static String escapeLiteral ( Object value ) {

		// String.valueOf turns a null oid into the text null before quotes are doubled.
		return String.valueOf( value ).replace("'", "''");

	} // end escapeLiteral

} // end class
