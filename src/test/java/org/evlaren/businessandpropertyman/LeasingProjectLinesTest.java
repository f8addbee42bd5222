package org.evlaren.businessandpropertyman;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

import net.sf.json.JSONObject;

/**
 * 011.2, 011.8 the year's asset areas and the month's leasing performance: a new one holds a line per project for sale, and per
 * project for lease that is not closed (ProjectVO.close), made by its create and shown in its form's grid.
 */
public class LeasingProjectLinesTest {

	@Test
	public void createMakesALinePerOpenProject() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FTENANTRY, FCLOSE, FLEAF, FSTRUID) VALUES"
				+ " ('W7R7LP1', 3, '_DefaultCompanyOId', 'W7R7LP1', 'W7R7租赁一期', false, true, false, true, '0771'),"
				+ " ('W7R7LP2', 8, '_DefaultCompanyOId', 'W7R7LP2', 'W7R7租赁二期', false, true, true, true, '0772')");
		for (String[] screen : new String[][] { { "AssetAreaRegistration", "assetAreaRegistrationLine" },
				{ "MonthlyLeasingPerformance", "monthlyLeasingPerformanceLine" } }) {
			SalesFixture.op(screen[0], "initial");
			SalesFixture.op(screen[0], "create");
			List<String> projects = new ArrayList<String>();
			for (Object line : SalesFixture.gridRows(screen[0], screen[1])) {
				String project = String.valueOf(((JSONObject) line).get("project"));
				if (project.contains("W7R7L")) {
					projects.add(project);
				}
			}
			assertEquals(screen[0], "[W7R7租赁一期,W7R7LP1,W7R7LP1]", projects.toString());
		}
	}
}
