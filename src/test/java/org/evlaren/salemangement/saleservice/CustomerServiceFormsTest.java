package org.evlaren.salemangement.saleservice;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Customer-service forms: a room subscribed and then signed has its contract's service
 * progress; its record registration (备案) chosen on the form from the contract, finished without a
 * registration number, is refused; with one, it is saved with the unfinished items chosen on it and the
 * contract's progress shows it recorded, as the service progress report does (by the record's schedule).
 */
// name order: a check-in form's save sets autoGenerateVId on the cached, shared CustomerServiceForm class (CustomerServiceFormDomain.java:55), so later forms get a generated voucher ID, not BA281
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CustomerServiceFormsTest {

	@Test
	public void contractRecordedThroughItsServiceForm() throws Throwable {
		SalesFixture.building("BF");
		// unmeasured rooms, as their screen stores them
		exec("UPDATE TROOM SET FMEASUREBUILDAREA = 0 WHERE FBUILDING = 'BF'",
				"INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTYPE, FCHILDTYPE) VALUES"
						+ " ('P30SCH1', 3, '_DefaultCompanyOId', 'BA1', '备案办结', 1, 3), ('P30SCH0', 3, '_DefaultCompanyOId', 'BA0', '备案受理', 1, 1)");
		String opp = SalesFixture.saleOpportunity("KH281", "秦十八", "13900002800");
		sell(opp, "2", "RG281");
		sell(opp, "3", "HT281");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'HT281'");
		assertEquals(-1, ((Number) one("select FSERVICESTATUS from TCONTRACTSERVICEPROGRESS where FSALEVOUCHER = ?", contract)).intValue());

		exec("INSERT INTO TSERVICEINFORMATION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSCHEDULEMAINTAINTYPE) VALUES"
				+ " ('P37SI1', 3, '_DefaultCompanyOId', 'W1', '缺购房合同', 1), ('P37SI2', 3, '_DefaultCompanyOId', 'W2', '缺身份证', -1)");
		WebSupport.get(SalesFixture.admin(), "/activity?activityCode=RecordCustomerService"); // opened anew, as the menu does: it keeps the schedules and items it first read
		op("RecordCustomerService", "create");
		SalesFixture.type("RecordCustomerService", "saleVoucher", "SubscribeV", "voucherID", "HT281");
		assertNull(error(op("RecordCustomerService", "changeSubscribeV")));
		assertEquals("备案登记号不允许为空，请核实!", error(op("RecordCustomerService", "save", "model.oprValueObject.voucherID", "BA281",
				"model.oprValueObject.schedule", "P30SCH1")));
		assertNull(error(op("RecordCustomerService", "save", "model.oprValueObject.voucherID", "BA281", "model.oprValueObject.schedule", "P30SCH1",
				"model.oprValueObject.number", "BH-2028-001", "model.oprValueObject.unInfos", Arrays.asList("P37SI1", "P37SI2"))));
		assertEquals("[[P37SI1], [P37SI2]]", rows("select u.FSERVICEINFORMATION from TCUSTOMERSERVICEFORM f join TCUSTOMERSERVICEFORM_UNINFOS u"
				+ " on u.FCUSTOMERSERVICEFORM = f.FOID where f.FVOUCHERID = 'BA281' order by 1").toString());
		assertNull(error(op("RecordCustomerService", "modify", "oid", one("select FOID from TCUSTOMERSERVICEFORM where FVOUCHERID = 'BA281'"))));
		assertEquals(Arrays.asList(3, 1, "BF201", "BH-2028-001"), rows("select FSTATUS, FSERVICESTATUS, FROOM, FNUMBER from TCUSTOMERSERVICEFORM"
				+ " where FVOUCHERID = 'BA281'").get(0));
		assertEquals(Arrays.asList(1, "BH-2028-001", "P30SCH1"), rows("select FSERVICESTATUS, FRECORDNO, FRECORDHANDLESCHEDULE from TCONTRACTSERVICEPROGRESS"
				+ " where FSALEVOUCHER = ?", contract).get(0));

		// the service progress report: the contract recorded (status 1), with the form's date, schedule and number
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		Object[] conditions = { "company", "_DefaultCompanyOId", "customerName", "秦十八", "scheduleMaintainType", "1", "handleSchedule", "BA1" };
		assertEquals("备案 HT281 201 秦十八 秦十八 备案办结 BH-2028-001 - 张销售", values(report("ContractServiceProgressReport", conditions),
				"customerServiceStatus contractVoucherId roomName customerName propertyOwnerName recordHandleSchedule recordNo loanHandleSchedule saler"));
		assertEquals(today, String.valueOf(report("ContractServiceProgressReport", conditions).get(0).get("recordHandleDate")).substring(0, 10));
		conditions[7] = "BA0";
		assertEquals(0, report("ContractServiceProgressReport", conditions).size());
	}

	/** A sale voucher of room BF201 of the given type (2 subscription, 3 contract), paid in one sum. */
	private static void sell(String opp, String type, String voucherID) throws Throwable {
		op("A_SubscribeV", "create", "room", "BF201", "saleOpporOid", opp, "type", type);
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", voucherID, "model.oprValueObject.shouldHandleDate", "2027-06-30")));
	}
	/**
	 * The receivables of a customer-service form (its lines, made from the contract's unpaid plan by generateCustomerLine) are the
	 * editable grid of the form; on each of the six screens of the form (one Main, CustomerServiceValueMain, and one path) the
	 * contract's unpaid 房款 (1100000) is listed there and, a remark entered in the grid, saved with the form (before, the grid had no
	 * column and its rows no oid, and the save dropped the lines it did not find among the posted rows).
	 */
	@Test
	public void receivablesKeptFromTheGrid() throws Throwable {
		SalesFixture.building("W1NS");
		// unmeasured rooms, as their screen stores them
		exec("UPDATE TROOM SET FMEASUREBUILDAREA = 0 WHERE FBUILDING = 'W1NS'");
		String opp = SalesFixture.saleOpportunity("W1NKH1", "W1N客服", "13900031001");
		for (String[] sale : new String[][] { { "2", "W1NRG2" }, { "3", "W1NHT2" } }) {
			op("A_SubscribeV", "create", "room", "W1NS201", "saleOpporOid", opp, "type", sale[0]);
			op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
			op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
			assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", sale[1], "model.oprValueObject.shouldHandleDate", "2041-06-30")));
		}
		// in progress (2), not unsettled (1): the company may have one unsettled schedule per type (ScheduleMaintainDomain), which
		// CustomerServiceTest.serviceBaseData saves for type 2 itself
		exec("INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTYPE, FCHILDTYPE) VALUES"
				+ " ('W1NSCHS1', 3, '_DefaultCompanyOId', 'W1NS1', 'W1N受理1', 1, 2), ('W1NSCHS2', 3, '_DefaultCompanyOId', 'W1NS2', 'W1N受理2', 2, 2),"
				+ " ('W1NSCHS3', 3, '_DefaultCompanyOId', 'W1NS3', 'W1N受理3', 3, 2), ('W1NSCHS5', 3, '_DefaultCompanyOId', 'W1NS5', 'W1N受理5', 5, 2),"
				+ " ('W1NSCHS6', 3, '_DefaultCompanyOId', 'W1NS6', 'W1N受理6', 6, 2)");
		String[][] screens = { { "RecordCustomerService", "1" }, { "NoticeCustomerService", "2" }, { "LoanCustomerService", "3" },
				{ "CheckInCustomerService", "5" }, { "PropertCustomerService", "6" }, { "CustomerServiceValue", "1" } };
		for (String[] screen : screens) {
			String action = screen[0], voucher = "W1NKF" + action.substring(0, 4);
			WebSupport.get(SalesFixture.admin(), "/activity?activityCode=" + action); // opened anew, as the menu does: it keeps the schedules it first read
			op(action, "create");
			SalesFixture.type(action, "saleVoucher", "SubscribeV", "voucherID", "W1NHT2");
			assertNull(error(op(action, "changeSubscribeV")));
			op(action, "generateCustomerLine", "isUiEvent", "true");
			Map<String, String> fields = new LinkedHashMap<String, String>();
			fields.put("operation", "getJqGridModel");
			fields.put("activitycode", action);
			fields.put("isAjaxEvent", "true");
			fields.put("tagParams", "{\"property\":\"customerServiceFormLine\",\"edit\":true}");
			WebSupport.upload(SalesFixture.admin(), "/" + action + ".action", fields, null, null, null);
			String data = op(action, "getJqGridData", "isAjaxEvent", "true", "property", "customerServiceFormLine");
			Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
			assertTrue(action + ": " + data, oid.find());
			fields.clear();
			fields.put("operation", "save");
			fields.put("activitycode", action);
			fields.put("model.oprValueObject.voucherID", voucher);
			fields.put("model.oprValueObject.schedule", "W1NSCHS" + screen[1]);
			fields.put("model.oprValueObject.loanType", "1");
			fields.put("model.oprValueObject.amount", "500000");
			fields.put("JsonDataSrc_customerServiceFormLine", "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"remark\":\"W1N" + action + "\"}]");
			assertNull(action, error(WebSupport.upload(SalesFixture.admin(), "/" + action + ".action", fields, null, null, null).body));
			// the check-in form numbers itself (CustomerServiceFormDomain.save): its line is found by the remark entered
			assertEquals(action, "[[1100000, " + screen[1] + "]]", rows("select cast(l.FUNRECEIVEDAMOUNT as int), f.FSERVICESTATUS from TCUSTOMERSERVICEFORMLINE l"
					+ " join TCUSTOMERSERVICEFORM f on f.FOID = l.FPARENT join TSUBSCRIBEV v on v.FOID = f.FSALEVOUCHER where v.FVOUCHERID = 'W1NHT2'"
					+ " and l.FREMARK = ?", "W1N" + action).toString());
		}
	}
}
