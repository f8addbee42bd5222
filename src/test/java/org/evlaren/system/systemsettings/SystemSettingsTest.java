package org.evlaren.system.systemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * System parameters and base data (issue 28, P36): the parameters' screen shows the settings of the
 * settings files; tax rates are kept once per company, name and rate.
 */
public class SystemSettingsTest {

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	@Test
	public void parametersScreenShowsTheSettingsFiles() throws Throwable {
		String page = Screens.open("SystemParameters").body;
		assertTrue(page, page.contains("系统参数") && page.contains("lines_systemParametersDetailLine"));
		// the parameters' lines: one per setting of hwtsystem.properties, with its value
		String lines = Screens.post("SystemParameters", "initialDetail", "property", "systemParametersDetailLine").body;
		assertTrue(lines, lines.contains("xssFilter") && lines.contains("loginPage"));
	}

	@Test
	public void taxRatesAreKeptOncePerNameAndRate() throws Throwable {
		Screens.open("Taxs");
		for (String[] tax : new String[][] { { "TX-13", "0.13" }, { "TX-9", "0.09" } }) {
			Screens.post("Taxs", "create");
			Screens.post("Taxs", "save", "model.oprValueObject.code", tax[0], "model.oprValueObject.name", "增值税",
					"model.oprValueObject.incomeRates", tax[1]);
		}
		assertEquals(Arrays.asList((Object) new BigDecimal("0.0900000000"), new BigDecimal("0.1300000000")),
				Screens.column("select FINCOMERATES from TTAXS where FCODE like 'TX-%' order by FINCOMERATES"));
		Screens.post("Taxs", "create");
		String refused = Screens.post("Taxs", "save", "model.oprValueObject.code", "TX-13B", "model.oprValueObject.name", "增值税",
				"model.oprValueObject.incomeRates", "0.13").body;
		assertTrue(refused, refused.contains("增值税的税率值0.13已存在,请核实!"));
		assertEquals(2, ((Number) Screens.value("select count(*) from TTAXS where FCODE like 'TX-%'")).intValue());
	}
}
