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

import java.util.Arrays;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.28 Customer-service forms: a room subscribed and then signed has its contract's service
 * progress; its record registration (备案) chosen on the form from the contract, finished without a
 * registration number, is refused; with one, it is saved with the unfinished items chosen on it and the
 * contract's progress shows it recorded, as the service progress report does (by the record's schedule).
 */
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
}
