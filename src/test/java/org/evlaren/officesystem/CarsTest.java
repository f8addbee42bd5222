package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.STAFF_LI;
import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Company cars: drivers picked among the staff, numbered one after another (a second licence of
 * the same number refused),
 * cars whose owner is the company (a plate taken twice refused); a request, its dispatch and the car's
 * return; refuelling totals and average price; a repair record's unreimbursed sum of its lines.
 */
public class CarsTest {

	@Test
	public void driversCarsRequestsDispatchAndReturn() throws Throwable {
		String driver = driver(STAFF_LI, "110101198001011234");
		String other = driver(OfficeSupport.STAFF, "110101198202022222");
		// drivers are numbered one after another
		int number = Integer.parseInt(((String) value("select FCODE from TDRIVERINFO where FOID = ?", driver)).substring(4));
		assertEquals(String.format("JSY_%07d", number + 1), value("select FCODE from TDRIVERINFO where FOID = ?", other));
		assertEquals(Arrays.asList("李主任", "1970-03-15"), Arrays.asList(value("select FNAME from TDRIVERINFO where FOID = ?", driver),
				value("select FINPECTTIME from TDRIVERINFO where FOID = ?", driver).toString().substring(0, 10)));
		op("DriverInfo", "create");
		driverStaff(OfficeSupport.STAFF);
		assertEquals("驾驶证号不能重复", error(op("DriverInfo", "save", "model.oprValueObject.certNumber", "110101198001011234",
				"inpectTime_month", "04", "inpectTime_day", "01")));

		String car = car("京A12345", driver);
		car("京B67890", driver);
		assertEquals("集团公司", value("select FCAROWNER from TCARSINFO where FOID = ?", car));
		op("CarInfo", "create");
		assertEquals("车辆信息管理：号牌号码不能重复", error(op("CarInfo", "checkName", "model.oprValueObject.name", "京A12345")));

		open("CarApply");
		assertNull(saveNew("CarApply", "voucherID", "YC-01", "applyPerson.oid", OfficeSupport.STAFF, "startTime", "2030-01-10 09:00:00",
				"endTime", "2030-01-10 18:00:00", "remark", "机场接人"));
		String request = (String) value("select FOID from TCARAPPLY where FVOUCHERID = 'YC-01'");
		open("CarAssignment");
		assertNull(saveNew("CarAssignment", "voucherID", "PC-01", "applyID.oid", request, "car.oid", car, "driver.oid", driver, "initMileage", "12000"));
		String dispatch = (String) value("select FOID from TCARASSIGNMENT where FVOUCHERID = 'PC-01'");

		open("CarReturn");
		assertTrue(op("CarReturn", "isReturned", "oid", dispatch).contains("\"returnValue\":\"false\""));
		op("CarReturn", "returnCar", "oid", dispatch);
		op("CarReturn", "modify", "oid", dispatch);
		assertNull(save("CarReturn", "returnDate", "2030-01-10 18:30:00", "returnMileage", "12180", "miles", "180"));
		assertTrue(op("CarReturn", "isReturned", "oid", dispatch).contains("\"returnValue\":\"true\""));
		assertEquals(180, ((Number) value("select FMILES from TCARASSIGNMENT where FOID = ?", dispatch)).intValue());
	}

	@Test
	public void refuellingAndRepairCosts() throws Throwable {
		String car = car("京C24680", driver(OfficeSupport.STAFF, "110101198303031111"));
		open("RefuelRecord");
		assertNull(saveNew("RefuelRecord", "voucherID", "JY-01", "car.oid", car, "money", "300", "quantity", "40", "price", "7.5"));
		op("RefuelRecord", "create");
		// the car's refuelled total with this record's 200, and its price per litre
		assertTrue(op("RefuelRecord", "calculateTotalMoney", "model.oprValueObject.car.oid", car, "model.oprValueObject.money", "200",
				"model.oprValueObject.quantity", "25").contains("\"returnValue\":\"500.0000000000$8.00\""));

		open("CarRepairRecord");
		op("CarRepairRecord", "create");
		for (String[] line : new String[][] { { "150", "0" }, { "80", "0" }, { "500", "1" } }) {
			op("CarRepairRecord", "createDetail", "property", "carRepairRecordLine");
			op("CarRepairRecord", "saveDetail", "property", "carRepairRecordLine", "model.oprDetailValueObject.money", line[0],
					"model.oprDetailValueObject.isEnsure", line[1]);
		}
		// what the warranty does not cover
		assertTrue(op("CarRepairRecord", "afterDetailLineRemoved").contains("\"returnValue\":230"));
		assertNull(save("CarRepairRecord", "voucherID", "WX-01", "carID.oid", car));
		assertEquals(230, ((Number) value("select FUNENSUREFUND from TCARREPAIRRECORD where FVOUCHERID = 'WX-01'")).intValue());
	}

	@Test
	public void refuelPricePerLitreRoundedToCents() throws Throwable {
		open("RefuelRecord");
		op("RefuelRecord", "create");
		// 4.99 for 2 litres is 2.495 a litre: 2.50
		assertTrue(op("RefuelRecord", "calculateTotalMoney", "model.oprValueObject.money", "4.99", "model.oprValueObject.quantity", "2")
				.contains("$2.50\""));
	}

	/** The driver's staff typed by its code into the prompt, as the form does (other tests' staff fill the prompt's first page). */
	static void driverStaff(String staff) throws Throwable {
		op("Prompt", "findByProperty", "MClassCode", "Staff", "activitycode", "DriverInfo", "relation", "driverName", "property", "code", "value",
				value("select TCODE from TSYSCORESTAFF where TOID = ?", staff));
	}

	/** A driver whose staff is picked as the form does, its oid. */
	static String driver(String staff, String licence) throws Throwable {
		open("DriverInfo");
		op("DriverInfo", "create");
		driverStaff(staff);
		assertNull(error(op("DriverInfo", "save", "model.oprValueObject.certNumber", licence, "inpectTime_month", "03", "inpectTime_day", "15")));
		return (String) value("select FOID from TDRIVERINFO where FCERTNUMBER = ?", licence);
	}

	static String car(String plate, String driver) throws Throwable {
		open("CarInfo");
		op("CarInfo", "create");
		assertNull(error(op("CarInfo", "save", "model.oprValueObject.code", plate, "model.oprValueObject.name", plate,
				"model.oprValueObject.defaultDriver.oid", driver, "model.oprValueObject.mileage", "12000", "insureTime_month", "06", "insureTime_day", "30")));
		return (String) value("select FOID from TCARSINFO where FNAME = ?", plate);
	}

	/** A repair saved with a line whose expense is not entered: its total is the other lines' expenses. */
	@Test
	public void repairSavedWithALineOfNoExpense() throws Throwable {
		open("CarRepair");
		op("CarRepair", "create");
		op("CarRepair", "createDetail", "property", "carRepairLine");
		op("CarRepair", "saveDetail", "property", "carRepairLine", "model.oprDetailValueObject.expenses", "120",
				"model.oprDetailValueObject.remark", "W9H换机油");
		op("CarRepair", "createDetail", "property", "carRepairLine");
		assertNull(error(op("CarRepair", "saveDetail", "property", "carRepairLine", "model.oprDetailValueObject.expenses", "",
				"model.oprDetailValueObject.remark", "W9H检查刹车")));
		assertNull(save("CarRepair", "voucherID", "W9H-WX1"));
		assertEquals(120, ((Number) value("select FTOTALEXPENSES from TCARREPAIR where FVOUCHERID = 'W9H-WX1'")).intValue());
	}
}
