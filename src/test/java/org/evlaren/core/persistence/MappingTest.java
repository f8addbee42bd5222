/*
 * Starts the application once, then runs four checks against it. The first compares every table
 * Hibernate maps with the live database metadata and reports all mismatches at once. The second
 * saves a voucher header with two lines through HdVoucherDomain, loads it and removes it, each
 * step in its own transaction, and counts the rows left with plain SQL. The last two probe BfpDao
 * query paths. The transactional steps go through call, so a checked exception reaches
 * TransactionTemplate as an unchecked one.
 */
package org.evlaren.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FinancialProjectDataReportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FinancialProjectDataReportVO;
import org.evlaren.start.StartSupport;
import org.hibernate.HibernateException;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.Mapping;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Table;
import org.hibernate.tool.hbm2ddl.ColumnMetadata;
import org.hibernate.tool.hbm2ddl.TableMetadata;
import org.hibernate.dialect.Dialect;
import org.hibernate.tool.hbm2ddl.DatabaseMetadata;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The value objects' Hibernate mappings (config/mapping, listed in the sessionFactory bean) against the
 * schema the first start creates (config/db/schema.sql and config/db/&lt;part&gt;/schema.sql), and a voucher
 * with detail lines through its domain and BfpDao.
 */
public class MappingTest {

	@BeforeClass
	public static void start() throws Throwable {
		// Runs once before any test; every test reads its beans from the context this starts.
		StartSupport.start();
	}

	/** Every listed mapping builds, and every mapped column is in its table with the type Hibernate expects (an integer column also serves a boolean flag). */
	@Test
	public void everyMappingMatchesItsTable() throws Exception {
		// The leading "&" makes Spring return the factory bean itself rather than the
		// SessionFactory it produces, which is what exposes getConfiguration.
		LocalSessionFactoryBean factory = (LocalSessionFactoryBean) StartSupport.bean("&sessionFactory");
		Configuration cfg = factory.getConfiguration();
		int classes = 0;
		// Only counts mappings: the update clause advances the iterator and the body never reads
		// the element.
		for (Iterator it = cfg.getClassMappings(); it.hasNext(); it.next()) {
			classes++;
		}
		// A low count means the mapping list was not loaded, so the column checks below would pass
		// vacuously.
		assertTrue("mapped classes: " + classes, classes > 1700);
		Connection conn = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			Dialect dialect = Dialect.getDialect(cfg.getProperties());
			DatabaseMetadata meta = new DatabaseMetadata(conn, dialect);
			Mapping mapping = cfg.buildMapping();
			List<String> wrong = new ArrayList<String>();
			for (Iterator it = cfg.getTableMappings(); it.hasNext();) {
				Table table = (Table) it.next();
				// Yields null when the database has no such table; the quoted flag decides how the
				// name is matched.
				TableMetadata info = meta.getTableMetadata(table.getName(), table.getSchema(), table.getCatalog(), table.isQuoted());
				try {
					if (info == null) {
						// Thrown rather than added directly so the catch below turns it, and any
						// HibernateException raised while reading columns, into one entry, and the
						// loop moves on to the next table.
						throw new HibernateException("Missing table: " + table.getName());
					}
					for (Iterator c = table.getColumnIterator(); c.hasNext();) {
						Column col = (Column) c.next();
						ColumnMetadata found = info.getColumnMetadata(col.getName());
						if (found == null) {
							wrong.add("Missing column " + col.getName() + " in " + table.getName());
						} else if (!col.getSqlType(dialect, mapping).toLowerCase().startsWith(found.getTypeName().toLowerCase())
								&& found.getTypeCode() != col.getSqlTypeCode(mapping)
								// a flag the given SQL reads as a number is an integer column; Hibernate's boolean reads and writes it
								&& !(col.getSqlTypeCode(mapping) == Types.BIT && (found.getTypeCode() == Types.INTEGER || found.getTypeCode() == Types.SMALLINT))) {
							// Reached only when all three tests fail. A column passes if the
							// database type name is a case-insensitive prefix of Hibernate's SQL
							// type (for example, "VARCHAR" against "varchar(255)"), or if the JDBC
							// type codes agree, or if a BIT mapping meets an INTEGER or SMALLINT
							// column.
							wrong.add("Wrong column type in " + table.getName() + "." + col.getName() + ": found " + found.getTypeName()
									+ ", expected " + col.getSqlType(dialect, mapping));
						}
					}
				} catch (HibernateException e) {
					wrong.add(e.getMessage());
				}
			}
			// One assertion over the collected list, so a single run names every missing table,
			// missing column and wrong type.
			assertTrue(wrong.size() + " columns disagree with their mappings:\n" + wrong, wrong.isEmpty());
		} finally {
			conn.close();
		}
	}

	/** A header with two lines saves, loads with its lines and is removed with them (HdVoucherDomain). */
	@Test
	public void voucherSavesLoadsAndRemovesWithItsLines() throws Throwable {
		StartSupport.Session s = StartSupport.signIn("admin", "admin");
		final HdVoucherDomain domain = (HdVoucherDomain) StartSupport.bean("financialProjectDataReportDomain");
		// The domain must be initialised with the signed-in login number before save, find or
		// remove are called.
		domain.initial((String) s.attributes.get("logInNo"));
		// Each execute call below runs in its own transaction, so the load happens only after the
		// save has committed.
		TransactionTemplate tx = new TransactionTemplate((PlatformTransactionManager) StartSupport.bean("transactionManager"));

		final FinancialProjectDataReportVO header = new FinancialProjectDataReportVO();
		header.setOprStatus((short) 1);
		header.setYear(2024);
		header.setFinancType("bank");
		for (int i = 1; i <= 2; i++) {
			FinancialProjectDataReportLineVO line = new FinancialProjectDataReportLineVO();
			line.setOprStatus((short) 1);
			line.setIndex(i);
			line.setUsedQty(new BigDecimal(i));
			// The property name is the collection that getFinancialProjectDataReportLine reads
			// back after the load.
			header.addLine("financialProjectDataReportLine", line);
		}
		tx.execute(new TransactionCallback() {
			public Object doInTransaction(TransactionStatus status) {
				return call(new Step() {
					public Object run() throws Exception {
						return domain.save(header);
					}
				});
			}
		});
		// Save sets the oid on this same header object, and the later steps key on it.
		assertNotNull(header.getOid());

		FinancialProjectDataReportVO loaded = (FinancialProjectDataReportVO) tx.execute(new TransactionCallback() {
			public Object doInTransaction(TransactionStatus status) {
				return call(new Step() {
					public Object run() throws Exception {
						return domain.findByPrimaryKey("FinancialProjectDataReportVO", header.getOid());
					}
				});
			}
		});
		assertEquals("bank", loaded.getFinancType());
		Collection lines = loaded.getFinancialProjectDataReportLine();
		assertEquals(2, lines.size());
		for (Object line : lines) {
			// Each loaded line must point back to the saved header as its parent.
			assertEquals(header.getOid(), ((FinancialProjectDataReportLineVO) line).getParent().getOid());
		}

		tx.execute(new TransactionCallback() {
			public Object doInTransaction(TransactionStatus status) {
				return call(new Step() {
					public Object run() throws Exception {
						domain.remove((IBfpValueObject) header);
						return null;
					}
				});
			}
		});
		List rows = (List) tx.execute(new TransactionCallback() {
			public Object doInTransaction(TransactionStatus status) {
				return call(new Step() {
					public Object run() throws Exception {
						// The two scalar subqueries return one row holding two counts. Both must
						// be zero, which shows the lines were removed together with the header.
						return domain.getBfpDao().findBySQL(
								"select (select count(*) from TFINANCIALPROJECTDATAREPORT where FOID=?), (select count(*) from TFINANCIALPROJECTDATAREPORTLINE where FPARENT=?)",
								new Object[] { header.getOid(), header.getOid() });
					}
				});
			}
		});
		// findBySQL answers a list of rows, each row a list of column values.
		List counts = (List) rows.get(0);
		assertEquals(0, ((Number) counts.get(0)).intValue());
		assertEquals(0, ((Number) counts.get(1)).intValue());
	}

	/** An is-not-null condition takes no value, so the equality after it is bound its own (BfpDao.findByProperties). */
	@Test
	public void findByPropertiesBindsTheValuesAfterAnIsNotNullCondition() throws Exception {
		BfpDao dao = (BfpDao) StartSupport.bean("bfpDaoAllCompanies");
		// ISNOTNULL takes no value, so the null at index 0 must not use up a binding. "admin" has
		// to bind to the EQ on code, which leaves exactly one user.
		List users = dao.findByProperties("UserVO", new String[] { "oid", "code" }, new Object[] { null, "admin" },
				new short[] { MOperatorTypeCon.ISNOTNULL, MOperatorTypeCon.EQ }, null, null);
		assertEquals(1, users.size());
	}

	/** A CLOB read through SQL keeps its line breaks (BfpDao.ClobToString). */
	@Test
	public void clobReadBySqlKeepsItsLines() throws Exception {
		BfpDao dao = (BfpDao) StartSupport.bean("bfpDaoAllCompanies");
		// The CRLF inside the value must survive the conversion of the CLOB to a String.
		List rows = dao.findBySQL("select cast(? as clob)", new Object[] { "第一行\r\n第二行" });
		assertEquals("第一行\r\n第二行", ((List) rows.get(0)).get(0));
	}

	/**
	 * Lets a callback body throw checked exceptions, which TransactionCallback.doInTransaction
	 * cannot declare.
	 */
	private interface Step {
		Object run() throws Exception;
	}

	/**
	 * Passes runtime exceptions through unchanged and wraps checked ones in IllegalStateException,
	 * so TransactionTemplate always sees an unchecked exception and rolls back. Errors are not
	 * caught here.
	 */
	private static Object call(Step step) {
		try {
			return step.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
