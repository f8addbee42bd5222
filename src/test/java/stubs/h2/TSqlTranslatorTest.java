/*
 * Tests that T-SQL statements, sent through TSqlDataSource to one in-memory H2 database in SQL
 * Server mode, return the values, types and column names SQL Server would. open builds the
 * database once: it loads the schema's aliases and fills the TROOM and TPARENT fixtures. Each test
 * then uses the one static connection through three helpers: run for statements with no results,
 * one for the first column of the first row, and rows for a whole result as text. Tables that a
 * test creates stay for the rest of the class, because every test shares that connection.
 */
package stubs.h2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * T-SQL forms of the program's SQL run on H2 through the program's data source (TSqlDataSource) and
 * the aliases of config/db/schema.sql, and give SQL Server's results.
 */
public class TSqlTranslatorTest {

	/**
	 * Shared by all tests and helpers. It is opened in open and closed in close, and it is the
	 * only connection to the in-memory database, so the database lasts exactly as long as it does.
	 */
	private static Connection conn;

	@BeforeClass
	public static void open() throws Exception {
		JdbcDataSource h2 = new JdbcDataSource();
		// The nanoTime suffix gives each run its own in-memory database. DATABASE_TO_UPPER=FALSE
		// keeps identifiers in the case they are written, which the column-label tests check. The
		// case-insensitivity flags let v.STATUS find a column aliased status.
		h2.setURL("jdbc:h2:mem:tsql_" + System.nanoTime()
				+ ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE");
		TSqlDataSource ds = new TSqlDataSource();
		// H2's plain data source sits behind TSqlDataSource, so every statement below passes
		// through the program's translation before H2 sees it.
		ds.setTargetDataSource(h2);
		conn = ds.getConnection();
		String schema = new String(Files.readAllBytes(Paths.get("src/main/resources/config/db/schema.sql")), StandardCharsets.UTF_8);
		// Only the schema text before the "-- metadata" marker is run. If the marker were missing,
		// indexOf would return -1 and substring would throw before any table exists.
		run(schema.substring(0, schema.indexOf("-- metadata")),
				"CREATE TABLE TROOM (FOID VARCHAR(20) PRIMARY KEY, FNAME VARCHAR(50), FPRICE DECIMAL(18,2), FDATE TIMESTAMP, FPARENT VARCHAR(20))",
				"INSERT INTO TROOM VALUES ('r1', 'A&B', 1234567.5, TIMESTAMP '2024-03-05 14:07:09.123', 'p1'),"
						+ " ('r2', 'C', 2, TIMESTAMP '2024-03-06 08:00:00', 'p1'), ('r3', NULL, 3, NULL, 'p2')",
				"CREATE TABLE TPARENT (FOID VARCHAR(20) PRIMARY KEY, FNAME VARCHAR(50))",
				"INSERT INTO TPARENT VALUES ('p1', 'one'), ('p2', 'two'), ('p3', 'three')");
	}

	@AfterClass
	public static void close() throws SQLException {
		// Closing the last connection drops the in-memory database, since the URL sets no close
		// delay.
		conn.close();
	}

	@Test
	public void convertWithStyle() throws Exception {
		// Style 120 gives the date and time with seconds, and varchar(19) keeps exactly those 19
		// characters, dropping the milliseconds.
		assertEquals("2024-03-05 14:07:09", one("select convert(varchar(19), fdate, 120) from troom where foid='r1'"));
		assertEquals("2024-03-05", one("select convert(varchar, fdate, 23) from troom where foid='r1'"));
		// The style 21 text is cut to its varchar(7) length, leaving year and month.
		assertEquals("2024-03", one("select convert(varchar(7), fdate, 21) from troom where foid='r1'"));
		assertEquals("2024-03-05 14:07:09.123", one("select convert(nvarchar(100), fdate, 121) from troom where foid='r1'"));
		// Styles 112, 101 and 108 give the compact date, the month/day/year date and the time. The
		// results are joined with + as string concatenation.
		assertEquals("20240305|03/05/2024|14:07:09", one("select convert(varchar(8), fdate, 112) + '|' + convert(char(10), fdate, 101)"
				+ " + '|' + convert(varchar(8), fdate, 108) from troom where foid='r1'"));
		// The source is already text, so the style has no effect and only the first nine
		// characters survive.
		assertEquals("2024-03-0", one("select convert(varchar(9), '2024-03-05 10:00', 112)"));
		// Style 1 on money puts thousands separators in and keeps two decimals: 1234567.5 becomes
		// 1,234,567.50.
		assertEquals("1,234,567.50", one("select convert(varchar(50), cast(fprice as money), 1) from troom where foid='r1'"));
		// Style 101 reads the text month first, so 3-01 is the first of March.
		assertEquals(Timestamp.valueOf("2024-03-01 00:00:00"), one("select convert(datetime, '3-01-2024', 101)"));
		assertEquals(java.sql.Date.valueOf("2024-03-05"), one("select convert(date, fdate, 23) from troom where foid='r1'"));
		// decimal(18,2) rounds 12.345 half up to 12.35. Style 0 does not apply to a numeric
		// target.
		assertEquals(new BigDecimal("12.35"), one("select convert(decimal(18,2), 12.345, 0)"));
		// A float turned into text without a style loses a trailing .0, so 2 stays 2, and keeps
		// six significant digits: 1234567.5 becomes 1.23457e+006.
		assertEquals("2|0.5|1.23457e+006", one("select convert(varchar, convert(float, 2)) + '|' + convert(varchar, cast(0.5 as float)) + '|' + convert(varchar, Convert(float,fprice))"
				+ " from troom where foid='r1'"));
		// The r3 row has no date, so the conversion gives NULL rather than an empty string.
		assertNull(one("select convert(varchar(10), fdate, 120) from troom where foid='r3'"));
		String text = "'1234567890123456789012345678901234567890'";
		// A varchar or nvarchar without a length holds 30 characters, so the 40-digit text is cut
		// to its first 30. The number 123 is short enough to pass whole.
		assertEquals("123456789012345678901234567890|123456789012345678901234567890|123",
				one("select convert(varchar, " + text + ") + '|' + cast(" + text + " as nvarchar) + '|' + convert(varchar, 123)"));
		// v is already the text 1397000.00, so ISNULL keeps it unchanged. n is a NULL varchar, so
		// ISNULL yields 0, which then turns into the text 0.
		assertEquals("1397000.00|0", one("select convert(varchar(30), isnull(t.v, 0)) + '|' + convert(varchar, isnull(t.n, 0))"
				+ " from (select convert(varchar, cast(1397000 as decimal(28,2))) as v, cast(null as varchar) as n) t")); // ISNULL typed by its text
	}

	@Test
	public void dateParts() throws Exception {
		String d = "from troom where foid='r1'";
		// datepart of weekday counts Sunday as 1, so 3 is a Tuesday. The date falls in week 10 of
		// its year.
		assertEquals("2024|3|5|3|10|14", one("select cast(datepart(yy, fdate) as varchar) + '|' + cast(datepart(mm, fdate) as varchar)"
				+ " + '|' + cast(datepart(day, fdate) as varchar) + '|' + cast(datepart(weekday, fdate) as varchar)"
				+ " + '|' + cast(datepart(week, fdate) as varchar) + '|' + cast(datepart(hour, fdate) as varchar) " + d));
		assertEquals("03|星期二", one("select datename(month, fdate) + '|' + datename(dw, fdate) " + d));
		// datename of the month is compared with the number 03 and still matches the r1 row.
		assertEquals(Integer.valueOf(1), one("select count(*) " + d + " and datename(MONTH, fdate) = 03"));
		assertEquals(Timestamp.valueOf("2024-06-05 14:07:09.123"), one("select dateadd(qq, 1, fdate) " + d));
		// Adding to day 0 the number of whole weeks since day 0 truncates fdate to the start of
		// its week. Likewise, adding one more quarter gives the first day of the next quarter.
		assertEquals(Timestamp.valueOf("2024-03-04 00:00:00"), one("select dateadd(wk, datediff(wk, 0, fdate), 0) " + d));
		assertEquals(Timestamp.valueOf("2024-04-01 00:00:00"), one("select dateadd(qq, datediff(qq, 0, fdate) + 1, 0) " + d));
		// The parameter is bound as a plain string and must be read as a date for dateadd to work.
		assertEquals(Timestamp.valueOf("2024-01-02 00:00:00"), one("select dateadd(day, 1, ?)", "2024-01-01"));
		// datediff counts day boundaries crossed, not full 24-hour spans, so an afternoon time and
		// the next day's date give 1.
		assertEquals(Integer.valueOf(1), one("select datediff(day, fdate, ?) " + d, "2024-03-06"));
	}

	@Test
	public void stringAndNumberFunctions() throws Exception {
		// len ignores trailing spaces, so 'abc  ' counts 3.
		assertEquals(Integer.valueOf(3), one("select len('abc  ')"));
		// Positions before 1 still use up the length: start 0 for 3 covers 0, 1 and 2, giving
		// 'ab'. Start -1 for 3 covers only position 1, giving 'a'.
		assertEquals("ab|a|bcd", one("select substring('abcdef', 0, 3) + '|' + substring('abcdef', -1, 3) + '|' + substring('abcdef', 2, 3)"));
		// Each ASCII character counts one byte and the CJK character counts two, so the total is
		// 4.
		assertEquals(Integer.valueOf(4), one("select datalength('ab中')"));
		assertEquals("0001", one("select left(fpath, datalength('0001')) from (select '00010002' fpath) t"));
		// stuff deletes 3 characters from position 2 ('bcd') and puts 'X' in their place.
		assertEquals("aXef", one("select stuff('abcdef', 2, 3, 'X')"));
		// A non-zero third argument truncates instead of rounding: 1.257 becomes 1.250, not 1.260.
		assertEquals(new BigDecimal("1.250"), one("select round(1.257, 2, 1)"));
		assertEquals(Integer.valueOf(3), one("select count(*) from troom"));
		// r1 comes first by foid. Its parent p1 has two rows, so the windowed count is 2.
		assertEquals(Integer.valueOf(2), one("select top 1 count(foid) over (partition by fparent) from troom order by foid"));
		assertEquals("007", one("select format(7, '000')"));
	}

	@Test
	public void stringAggregation() throws Exception {
		// The expression column has no name, so FOR XML PATH('') writes bare text. The & in 'A&B'
		// is written escaped. stuff then drops the leading comma.
		assertEquals("A&amp;B,C", one("select stuff((select ',' + fname from troom where fparent = p.foid order by foid"
				+ " for xml path('')), 1, 1, '') from tparent p where foid = 'p1'"));
		// A named column is wrapped in an element of its own name. The next line's unnamed
		// expression gives bare text instead.
		assertEquals("<fparent>p1</fparent><fparent>p2</fparent>", one("select (select distinct fparent from troom for xml path(''))"));
		assertEquals(",p1,p2", one("select (select distinct ',' + fparent from troom for xml path ( '' ))"));
		// p3 has no rooms, so the sub-query is NULL and so is the stuff around it.
		assertNull(one("select stuff((select ',' + fname from troom where fparent = p.foid for xml path('')), 1, 1, '')"
				+ " from tparent p where foid = 'p3'"));
		// On the first row @STR is NULL, so @STR+',' is NULL and ISNULL gives '' — there is no
		// leading comma. Each row after that appends a comma and the name.
		assertEquals("A&B,C", one("DECLARE @STR VARCHAR(8000) SELECT @STR=ISNULL(@STR+',','')+TB.NAME FROM (SELECT fname NAME"
				+ " FROM troom WHERE fparent='p1') TB SELECT @STR AS people"));
	}

	@Test
	public void statementForms() throws Exception {
		assertEquals("C", one("select r.fname from dbo.troom r with(nolock) where r.foid = 'r2'"));
		// OUTER APPLY with top(1) ordered by foid descending picks r2, the last of p1's rooms.
		assertEquals("C", one("select top 1 cvr.fname from [dbo].[tparent] p OUTER APPLY (select top(1) * from troom"
				+ " where fparent = p.foid order by foid desc) cvr where p.foid = 'p1'"));
		// Three alias forms are checked: name = expression, a quoted alias 'row', and a bare alias
		// after the expression. The quoted one is a column name, not a string.
		assertEquals("C|6|3", one("select t.name + '|' + cast(t.row as varchar) + '|' + cast(t.month as varchar) from (select"
				+ " name = r.fname, 'row' = 3 * 2, month(r.fdate) month from troom r where foid = 'r2') t"));
		// rowNum, the alias of a row number, read by its unqualified name in an outer query (not H2's own row counter)
		assertEquals("C|A&B", one("select max(case when rowNum = 1 then fname else '' end) + '|' + max(case when rowNum = 2 then fname else '' end)"
				+ " from (select fparent, fname, row_number() over (partition by fparent order by foid desc) as rowNum from troom where fparent = 'p1') A group by fparent"));
		// row serves as a table alias here, and 'a name' as a quoted column alias containing a
		// space.
		assertEquals("C", one("select top 1 r.fname as 'a name' from troom row join troom r on r.foid = row.foid where row.foid = 'r2'"));
		assertEquals("p1", one("select distinct top 1 fparent from troom where fparent = 'p1'"));
		// Only p1 and p2 have rooms, so the distinct top (5) yields 2 rows.
		assertEquals(Integer.valueOf(2), one("select count(*) from (select distinct top (5) fparent from troom) t"));
		// OUTER APPLY keeps p3 with no matching room, giving 3 rows. CROSS APPLY below drops it,
		// giving 2.
		assertEquals(Integer.valueOf(3), one("select count(*) from tparent p outer apply (select top 1 * from troom where fparent = p.foid) r"));
		assertEquals(Integer.valueOf(2), one("select count(*) from tparent p cross apply (select top 1 * from troom where fparent = p.foid) r"));
		// tcopy starts as r1 and r2. The joined update sets r2's name to p2's name, 'two', and the
		// joined delete removes r1. The next line sees only 'two'.
		run("select foid, fname into tcopy from troom where fparent = 'p1'",
				"update tcopy set fname = p.fname from tcopy c join tparent p on p.foid = 'p2' where c.foid = 'r2'",
				"delete from tcopy from tcopy c join tparent p on p.foid = 'p1' where c.foid = 'r1'");
		assertEquals("two", one("select stuff((select ',' + fname from tcopy for xml path('')), 1, 1, '')"));
		// a joined update's parameters, its FROM/WHERE text repeated in the translation
		PreparedStatement ps = conn.prepareStatement("update tcopy set fname = ? + p.fname from tcopy c join tparent p on p.foid = ? where c.foid = ?");
		ps.setString(1, "x");
		ps.setString(2, "p3");
		ps.setString(3, "r2");
		// The three parameters must bind in the written order even after translation: 'x' plus
		// p3's name gives 'xthree' on r2.
		assertEquals(1, ps.executeUpdate());
		ps.close();
		assertEquals("xthree", one("select fname from tcopy where foid = ?", "r2"));
	}

	@Test
	public void unionOrderedByAPrefixedColumn() throws Exception {
		ResultSet rs = conn.createStatement().executeQuery("select distinct r.foid as oid, r.fname name from troom r where r.fparent = 'p1'"
				+ " union select r.foid as oid, r.fname name from troom r where r.fparent = 'p2' order by r.foid desc");
		StringBuilder oids = new StringBuilder();
		while (rs.next()) {
			oids.append(rs.getString("oid")).append(' ');
		}
		rs.close();
		assertEquals("r3 r2 r1 ", oids.toString());
	}

	@Test
	public void columnLabelsAsTheAliasesAreWritten() throws Exception {
		ResultSet rs = conn.createStatement().executeQuery("select top 1 fname status, isnull(sum(fprice), 0) as chargeAmount,"
				+ " amount = count(*), fparent FPARENT, case when fname is null then 0 else 1 end from troom group by fname, fparent order by status");
		ResultSetMetaData md = rs.getMetaData();
		assertEquals("status,chargeAmount,amount,FPARENT", md.getColumnName(1) + "," + md.getColumnName(2) + "," + md.getColumnName(3) + ","
				+ md.getColumnName(4));
		// STATUS and Status both resolve to the lowercase alias status.
		assertEquals("C", one("select v.STATUS from (select distinct fname status from troom) v where v.Status = 'C'"));
	}

	@Test
	public void databaseObjects() throws Exception {
		// The lists share 01 and 99, so the count is 2.
		assertEquals(Integer.valueOf(2), one("select dbo.getStrInterCount('01,02,99', '99,03,01', ',')"));
		// The middle call takes its dates as Timestamp parameters and must give the same kind of
		// result as the calls with text literals.
		assertEquals("3,2,5", one("select cast(dbo.fn_getDateDiff('Y','2020-01-15','2023-03-20') as varchar) + ','"
				+ " + cast(dbo.fn_getDateDiff('M',?,?) as varchar) + ',' + cast(dbo.fn_getDateDiff('D','2020-01-15','2023-03-20') as varchar)",
				Timestamp.valueOf("2020-01-15 00:00:00"), Timestamp.valueOf("2023-03-20 00:00:00")));
		// fn_sqlvarbasetostr gives hex text beginning with 0x. substring from 3 for 32 keeps the
		// 32 hex digits of the 16-byte MD5 of the joined text.
		assertEquals("e19d5cd5af0378da05f63f891c7467af", one("select substring(sys.fn_sqlvarbasetostr(HashBytes('MD5', 'abcd' + '1234')), 3, 32)"));
		assertEquals(Integer.valueOf(1), one("select count(*) from sysobjects where id = object_id('dbo.TROOM')"));
		// An unknown object gives NULL, not 0.
		assertNull(one("select object_id('[dbo].[TNONE]')"));
		// Each user links to a staff member, each staff member to an authorization, and each
		// authorization to a project. The first user therefore reaches p1 and the second p2.
		run("CREATE TABLE TUSER (FOID VARCHAR(20), FCODE VARCHAR(20), FSTAFF VARCHAR(20))",
				"CREATE TABLE TPROJECTAUTHORIZE (FOID VARCHAR(20), FPROJECT VARCHAR(20))",
				"CREATE TABLE TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID VARCHAR(20), FSTAFFOID VARCHAR(20))",
				"INSERT INTO TUSER VALUES ('u1', 'zhang', 's1'), ('u2', 'li', 's2')",
				"INSERT INTO TPROJECTAUTHORIZE VALUES ('a1', 'p1'), ('a2', 'p2')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL VALUES ('a1', 's1'), ('a2', 's2')");
		assertEquals("p1", one("select foid from tparent where 1 = dbo.checkProjectAuthorize('zhang', foid)"));
		// The same authorization is checked three ways: as a scalar function in a WHERE, through
		// EXEC, and as a bracketed table function in an IN sub-query.
		assertEquals("p1", one("exec getProjectAuthorizeTable 'zhang'"));
		assertEquals("p2", one("select p.foid from tparent p where p.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('li'))"));
		run("CREATE TABLE TOWNER (FOID VARCHAR(20) PRIMARY KEY)", "INSERT INTO TOWNER VALUES ('o1')",
				"CREATE TABLE TCHILD (FOID VARCHAR(20), FOWNER VARCHAR(20) REFERENCES TOWNER(FOID))", "INSERT INTO TCHILD VALUES ('c1', 'o1')");
		try {
			run("DELETE FROM TOWNER");
			fail("the foreign key holds");
		} catch (SQLException expected) {
			// the reference is checked while the switch is on
		}
		// fk_switch with 0 turns off tchild's foreign-key check so the delete can go through, and
		// 1 turns it back on. Both use the JDBC call escape.
		run("{call fk_switch('tchild', 0)}", "DELETE FROM TOWNER", "{call fk_switch('tchild', 1)}");
		assertEquals(Integer.valueOf(0), one("select count(*) from towner"));
	}

	/** 30: SQL Server compares bit columns with numbers; in conditions and a simple CASE only, a SET assigns as before. */
	@Test
	public void bitColumnsComparedWithNumbers() throws Exception {
		// The name 'x=1' is stored to make sure the text inside a string literal is left as
		// written.
		run("CREATE TABLE TFLAG (FOID VARCHAR(20) PRIMARY KEY, FLEAF BIT, FNAME VARCHAR(20))",
				"INSERT INTO TFLAG VALUES ('a', TRUE, 'x=1'), ('b', FALSE, 'y'), ('c', TRUE, 'z')");
		// Called after the CREATE TABLE, so the new table exists when the connection is handed
		// over.
		TSqlTranslator.bitColumns(conn);
		assertEquals("a,c", one("select concat(min(foid), ',', max(foid)) from TFLAG f where f.FLEAF=1"));
		// Only 'a' meets the first branch. The second needs foid 'q', which no row has.
		assertEquals("x=1", one("select fname from TFLAG where (FLEAF = 1 and fname = 'x=1') or FLEAF<>1 and foid = 'q'"));
		// After this update only 'c' is true, which the last three queries rely on: 'a' is now not
		// 1, IN (0, 1) still counts 'a' and 'c', and the CASE picks 'c'.
		run("update TFLAG set FLEAF = 0 where FLEAF = 1 and foid = 'a'");
		assertEquals(1, ((Number) one("select count(*) from TFLAG where not FLEAF=1 and FOID = 'a'")).intValue());
		assertEquals(2, ((Number) one("select count(*) from TFLAG where FOID <> 'b' and FLEAF in (0, 1)")).intValue());
		assertEquals("c", one("select max(case FLEAF when 1 then foid else null end) from TFLAG"));
	}

	/** SQL Server types "case when x is null then 0 else x end" of a date column x as a date: the 0 is its day 0, 1900-01-01. */
	@Test
	public void nullDateTestGivesDayZero() throws Exception {
		TSqlTranslator.bitColumns(conn);
		// p2's only room has no date, so the CASE gives 0, read as day 0. r1 and r2 are later, and
		// r3's NULL date compares as unknown, so the count is 2.
		assertEquals(2, ((Number) one("select count(*) from troom r where r.fdate > (select case when max(t.fdate) is null then 0 else max(t.fdate) end"
				+ " from troom t where t.fparent = 'p2')")).intValue());
		// p1's latest date is r2's, and no room is later than that, so the count is 0.
		assertEquals(0, ((Number) one("select count(*) from troom r where r.fdate > (select case when max(t.fdate) is null then 0 else max(t.fdate) end"
				+ " from troom t where t.fparent = 'p1')")).intValue());
	}

	/** Result columns are named as SQL Server names them: as the query writes them, through * of a derived table (paging). */
	@Test
	public void columnNamesAsWritten() throws Exception {
		String query = "select r.foid as oid, r.fName, fprice Price, count(*) cnt, [year] = 2024 from troom r where foid = 'r1'"
				+ " group by r.foid, r.fname, fprice";
		List<String> names = new ArrayList<String>();
		// This is the paging wrapper: two derived tables read through *. Both label and name must
		// still carry the written case, and [year] must lose its brackets.
		ResultSetMetaData md = conn.createStatement().executeQuery("SELECT * FROM (SELECT ROW_NUMBER() OVER (ORDER BY oid) AS rowindex,"
				+ " * FROM (" + query + ") as temp) as A WHERE rowindex <= 10").getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			names.add(md.getColumnLabel(i) + "/" + md.getColumnName(i));
		}
		assertEquals(Arrays.asList("rowindex/rowindex", "oid/oid", "fName/fName", "Price/Price", "cnt/cnt", "year/year"), names);
		// The label is read from a prepared statement's metadata before it has run.
		assertEquals("cnt", conn.prepareStatement(query).getMetaData().getColumnLabel(4));
	}

	/** 40: FULL [OUTER] JOIN, chained, in a paged select with a WHERE: the left rows, then the right rows that match none. */
	@Test
	public void fullJoins() throws Exception {
		run("CREATE TABLE TFA (K INT)", "INSERT INTO TFA VALUES (1), (2)", "CREATE TABLE TFB (K INT, W INT)",
				"INSERT INTO TFB VALUES (2, 0), (3, 0), (5, 1)", "CREATE TABLE TFD (K INT)", "INSERT INTO TFD VALUES (3), (4)");
		// WHERE runs after both joins, so TFB's row 5 (w = 1) is dropped. TFA's rows 1 and 2 come
		// first, then b's 3 matched to d's 3, then d's 4. Ordered by n, the rows are 1, 2, 3 and
		// 4.
		ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM (SELECT ROW_NUMBER() OVER (ORDER BY n) AS rowindex,* FROM ("
				+ "select isnull(a.k, isnull(b.k, d.k)) n, a.k ak, b.k bk, d.k dk from tfa a full join (select k,w from tfb) b on b.k=a.k"
				+ " full outer join tfd d on d.k=isnull(a.k,b.k) where b.w = 0 or b.w is null) as temp) as A WHERE rowindex <= 10");
		StringBuilder rows = new StringBuilder();
		while (rs.next()) {
			// Columns 3 to 5 are ak, bk and dk. Column 1 is rowindex and column 2 is n.
			rows.append(rs.getObject(3)).append(',').append(rs.getObject(4)).append(',').append(rs.getObject(5)).append(' ');
		}
		assertEquals("1,null,null 2,2,null null,3,3 null,null,4 ", rows.toString());
	}

	/**
	 * 63: derived tables whose WHERE names an outer query's column (SQL Server's form; H2 has no LATERAL): nested in a scalar
	 * sub-query, grouped (the reference passes through the outer derived table), and compared by < in an inner join; a UNION is left.
	 */
	@Test
	public void correlatedDerivedTables() throws Exception {
		// p1's rooms sum by name to 1234567.5 and 2. Doubled and added, that is 2469139.00. p2's 3
		// doubles to 6.00. p3 has no rooms, so ISNULL gives 0.
		assertEquals("p1:2469139.00 p2:6.00 p3:0 ", rows("select p.foid, (select isnull(sum(t.total), 0) from (select d.price * 2 total from (select sum(r.fprice)"
				+ " price, r.fname from troom r where r.fparent = p.foid group by r.fname)d)t) x from tparent p order by p.foid"));
		// For r1 at 1234567.5, both other rooms are cheaper, so 2. r2 at 2 has none, so 0. r3 at 3
		// has r2, so 1.
		assertEquals("r1:2 r2:0 r3:1 ", rows("select r.foid, (select count(d.foid) from tparent q join (select x.foid, x.fparent from troom x"
				+ " where x.fprice < r.fprice and x.foid between 'a' and 'z') d on d.fparent = q.foid) n from troom r order by r.foid"));
		// a UNION's later select names tables of its own FROM, no outer query's
		assertEquals("p1 r1 r2 ", rows("select distinct a.oid from (select p.foid as oid, p.fname from tparent p where p.foid = 'p1' union all"
				+ " select r.foid, r.fname from troom r left join tparent e on e.foid = r.fparent where e.fname = 'one') a where a.fname is not null order by a.oid"));
	}

	/** 63: SUM of a column as SQL Server types it by the column's own table: int (or smallint) INT, bigint BIGINT, decimal DECIMAL. */
	@Test
	public void sumTypedByItsColumn() throws Exception {
		// FDAYS appears in both tables with different types. Each SUM must take the type of its
		// own table's column.
		run("CREATE TABLE TWBR7A (FOID VARCHAR(20), FDAYS INT, FSIZE BIGINT, FN SMALLINT)", "CREATE TABLE TWBR7B (FOID VARCHAR(20), FDAYS DECIMAL(18,2))",
				"INSERT INTO TWBR7A VALUES ('a', 2, 5, 1), ('b', 3, 6, 1)", "INSERT INTO TWBR7B VALUES ('a', 1.5)");
		TSqlTranslator.bitColumns(conn);
		// The sums are 2 + 3 = 5, 5 + 6 = 11, and 1 + 1 = 2. The sub-query's 1.5 keeps its decimal
		// scale as 1.50.
		assertEquals("5:11:2:1.50 ", rows("select sum(a.FDAYS), sum(FSIZE), isnull(sum(a.fn), 0), (select sum(b.FDAYS) from TWBR7B b) from TWBR7A a"));
		// Here the sub-query's FDAYS has no prefix and must still be typed by TWBR7B.
		ResultSet rs = conn.createStatement().executeQuery("select sum(a.FDAYS), sum(FSIZE), isnull(sum(a.fn), 0), (select sum(FDAYS) from TWBR7B) from TWBR7A a");
		rs.next();
		assertEquals(Arrays.asList(Integer.class, Long.class, Integer.class, BigDecimal.class), Arrays.asList(rs.getObject(1).getClass(), rs.getObject(2).getClass(),
				rs.getObject(3).getClass(), rs.getObject(4).getClass()));
	}

	/**
	 * 63: a float or real column as text by CAST or CONVERT without a style, typed by its own table of the FROM (a column of that name
	 * in another table keeps its type's text), also through ISNULL and MAX: SQL Server's 6 significant digits without ".0".
	 */
	@Test
	public void floatAsTextTypedByItsColumn() throws Exception {
		run("CREATE TABLE TWGR7F (FOID VARCHAR(20), FX FLOAT, FR REAL)", "CREATE TABLE TWGR7D (FOID VARCHAR(20), FX DECIMAL(18,2))",
				"INSERT INTO TWGR7F VALUES ('a', 5, 5.5), ('b', 1234567, 0.1), ('c', NULL, -2)", "INSERT INTO TWGR7D VALUES ('a', 3), ('b', 4), ('c', 5)");
		TSqlTranslator.bitColumns(conn);
		// In row 'c', FX is NULL, so 'e' + NULL is NULL, while ISNULL gives 99. d.FX is
		// DECIMAL(18,2), so it keeps the text 3.00 and the like.
		assertEquals("e5:5.5:5:3.00 e1.23457e+006:0.1:1.23457e+006:4.00 null:-2:99:5.00 ", rows("select ('e'+CAST(f.FX as varchar(100))) name,"
				+ " convert(nvarchar(20), FR), Convert(varchar,isnull(f.FX,99)), cast(d.FX as varchar) from TWGR7F f left join TWGR7D d on d.FOID = f.FOID order by f.FOID"));
		assertEquals("1.23457e+006", one("select convert(varchar(20), max(FX)) from TWGR7F"));
	}

	/** Each row's values joined by ':', rows ended by ' '. */
	private static String rows(String sql) throws SQLException {
		// A NULL value appends as "null", since StringBuilder.append takes the Object.
		ResultSet rs = conn.createStatement().executeQuery(sql);
		StringBuilder rows = new StringBuilder();
		while (rs.next()) {
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
				rows.append(i > 1 ? ":" : "").append(rs.getObject(i));
			}
			rows.append(' ');
		}
		return rows.toString();
	}

	private static void run(String... sqls) throws SQLException {
		Statement st = conn.createStatement();
		for (String sql : sqls) {
			// Statements split where a semicolon ends a line, so a semicolon inside a line stays
			// part of its statement.
			for (String s : sql.split(";\\s*\n")) {
				// Pieces that are empty once line comments and spaces are removed are skipped, so
				// a trailing comment after the last semicolon is never sent.
				if (!s.replaceAll("--[^\n]*", "").trim().isEmpty()) {
					st.execute(s);
				}
			}
		}
		st.close();
	}

	@SuppressWarnings("unchecked")
	private static <T> T one(String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			// JDBC parameters are numbered from 1, so index i binds as i + 1.
			ps.setObject(i + 1, params[i]);
		}
		ResultSet rs = ps.executeQuery();
		// Gives the first column of the first row, or null when there are no rows. Any later rows
		// are ignored. The cast is unchecked, so a type mismatch shows up only where the caller
		// uses the value.
		T value = rs.next() ? (T) rs.getObject(1) : null;
		// Closing the statement also closes its result set.
		ps.close();
		return value;
	}
}
