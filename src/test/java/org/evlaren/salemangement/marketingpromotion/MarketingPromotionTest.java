package org.evlaren.salemangement.marketingpromotion;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.25 Marketing promotion: a competitor (竞品) registered for a project, a second with its code
 * refused; a project's sale target of a year and version, one without project and a second of the
 * same year and version refused.
 */
public class MarketingPromotionTest {

	@Test
	public void competitorsAndSaleTargets() throws Throwable {
		SalesFixture.admin();
		op("CompleteProduct", "create");
		assertNull(error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP251", "model.oprValueObject.code", "JP251",
				"model.oprValueObject.name", "绿地中心", "model.oprValueObject.project", "P30PRJ")));
		op("CompleteProduct", "create");
		assertEquals("已存在编码相同的竞品信息，请核实!", error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP252",
				"model.oprValueObject.code", "JP251", "model.oprValueObject.name", "万达广场", "model.oprValueObject.project", "P30PRJ")));
		assertEquals(Collections.singletonList(Arrays.asList(3, "绿地中心", "P30PRJ")),
				rows("select FSTATUS, FNAME, FPROJECT from TCOMPLETEPRODUCT where FCODE = 'JP251'"));

		op("ProjectSalePlan", "create");
		assertEquals("项目不能为空,请核实!", error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH251", "model.oprValueObject.project", "",
				"model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
		assertNull(error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH251", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
		assertEquals(Arrays.asList(3, 2027, "V1"), rows("select FSTATUS, FYEAR, FVERSIONNAME from TPROJECTSALEPLAN where FVOUCHERID = 'JH251'").get(0));
		op("ProjectSalePlan", "create");
		assertEquals("阳光花园项目2027年度存在相同版本的销售目标，请核实！", error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH252",
				"model.oprValueObject.project", "P30PRJ", "model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
	}
}
