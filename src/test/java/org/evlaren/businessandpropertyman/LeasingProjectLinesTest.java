package org.evlaren.businessandpropertyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * The year's asset areas and the month's leasing performance: a new one holds a line per project for sale, and per
 * project for lease that is not closed (ProjectVO.close), made by its create and shown in its form's grid, where the area is entered
 * and saved with it.
 */
public class LeasingProjectLinesTest {

	@Test
	public void createMakesALinePerOpenProject() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FTENANTRY, FCLOSE, FLEAF, FSTRUID) VALUES"
				+ " ('W7R7LP1', 3, '_DefaultCompanyOId', 'W7R7LP1', 'W7R7租赁一期', false, true, false, true, '0771'),"
				+ " ('W7R7LP2', 8, '_DefaultCompanyOId', 'W7R7LP2', 'W7R7租赁二期', false, true, true, true, '0772')");
		String[][] screens = { { "AssetAreaRegistration", "assetAreaRegistrationLine", "area", "W7R7-MJ1", "2097", "FAREA" },
				{ "MonthlyLeasingPerformance", "monthlyLeasingPerformanceLine", "monthSignArea", "W7R7-YJ1", "2097", "FMONTHSIGNAREA" } };
		for (String[] screen : screens) {
			SalesFixture.op(screen[0], "initial");
			SalesFixture.op(screen[0], "create");
			JSONArray lines = SalesFixture.gridRows(screen[0], screen[1]);
			for (Object line : lines) {
				if (String.valueOf(((JSONObject) line).get("project")).contains("W7R7L")) {
					((JSONObject) line).put(screen[2], "1200");
				}
			}
			assertNull(SalesFixture.saveWithGrid(screen[0], screen[1], lines, "model.oprValueObject.voucherID", screen[3], "model.oprValueObject.year",
					screen[4], "model.oprValueObject.month", "7"));
			assertEquals(screen[0], "[[W7R7LP1, 1200]]", SalesFixture.rows("select l.FPROJECT, cast(l." + screen[5] + " as int) from T" + screen[1].toUpperCase()
					+ " l join T" + screen[0].toUpperCase() + " v on v.FOID = l.FPARENT where v.FVOUCHERID = ? and l.FPROJECT like 'W7R7L%'", screen[3]).toString());
		}
	}
}
