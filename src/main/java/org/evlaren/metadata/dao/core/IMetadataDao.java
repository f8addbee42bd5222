package org.evlaren.metadata.dao.core;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.evlaren.metadata.core.MValueObject;

/**
 * Data access for one metadata table; MetadataDomain sets the caller's login number before each
 * call.
 */
public interface IMetadataDao {

	void setLoginNo(String loginNo);

	String getLoginNo();

	void insert(Connection conn, MValueObject mValueObject) throws SQLException;

	void delete(Connection conn, MValueObject mValueObject) throws SQLException;

	void update(Connection conn, MValueObject mValueObject) throws SQLException;

	MValueObject findAllByPrimaryKey(Connection conn, String key) throws SQLException;

	MValueObject findByPrimaryKey(Connection conn, String key) throws SQLException;

	MValueObject findAllByCode(Connection conn, String code) throws SQLException;

	MValueObject findByCode(Connection conn, String code) throws SQLException;

	MValueObject[] findAll(Connection conn) throws SQLException;

	/** Column names of a table, read from the database. */
	List<String> getColumns(String tableName, Connection conn) throws SQLException;
}
