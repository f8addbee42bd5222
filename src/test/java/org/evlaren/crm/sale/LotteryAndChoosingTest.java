/*
 * Drives the lottery voucher and house-choosing screens through SalesFixture's op calls, in the
 * order the page uses them: create, any detail lines, then save, with cancelRoom on the stored
 * choice. Each test then reads the stored rows back by voucher ID to check statuses and values.
 * Each test first lays out its own building, and its room oids (B8201, W9CH201) are the rooms
 * chosen.
 */
package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * Lottery and house choosing: a lottery voucher with a lot drawn, and a house
 * chosen by a customer (the room taken as chosen, 选房) whose choice is then cancelled.
 */
public class LotteryAndChoosingTest {

	/**
	 * A lottery line is added with createDetail and then saveDetail on the open voucher, so it is
	 * stored with the voucher's save. The read-back expects voucher status 3, lot number 7 and
	 * real number 3.
	 */
	@Test
	public void lotDrawnAndHouseChosen() throws Throwable {
		SalesFixture.building("B8");
		op("A_LottoVoucher", "create");
		op("A_LottoVoucher", "createDetail", "property", "lottoVoucherLine");
		op("A_LottoVoucher", "saveDetail", "property", "lottoVoucherLine", "model.oprDetailValueObject.lottoNo", "7",
				"model.oprDetailValueObject.realNo", "3");
		assertNull(error(op("A_LottoVoucher", "save", "model.oprValueObject.voucherID", "YH81")));
		java.util.List<Object> lot = rows("select v.FSTATUS, l.FLOTTONO, l.FREALNO from TLOTTOVOUCHERLINE l join TLOTTOVOUCHER v on v.FOID = l.FPARENT"
				+ " where v.FVOUCHERID = 'YH81'").get(0);
		assertEquals(Arrays.asList(3, 7, 3), Arrays.asList(((Number) lot.get(0)).intValue(), ((Number) lot.get(1)).intValue(), ((Number) lot.get(2)).intValue()));

		// The opportunity's oid is what ChooseHouse takes as customerOid.
		String opp = SalesFixture.saleOpportunity("KH82", "蒋十六", "13900000820");
		op("ChooseHouse", "create", "customerOid", opp, "roomOid", "B8201");
		assertNull(error(op("ChooseHouse", "save", "model.oprValueObject.voucherID", "XF81")));
		String choice = (String) one("select FOID from TCHOOSEHOUSE where FVOUCHERID = 'XF81'");
		assertEquals(Arrays.asList(3, "B8201"), rows("select FSTATUS, FROOM from TCHOOSEHOUSE where FOID = ?", choice).get(0));
		// Choosing moves the room to status 4. After the cancel in the next test, the same room
		// reads 2.
		assertEquals(4, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'B8201'")).intValue());
		// The screen is reset with initial before cancelRoom, which names the choice only by its
		// oid.
		op("ChooseHouse", "initial");
		assertNull(error(op("ChooseHouse", "cancelRoom", "oid", choice)));
		// The cancelled choice carries status 7.
		assertEquals(7, ((Number) one("select FSTATUS from TCHOOSEHOUSE where FOID = ?", choice)).intValue());
	}

	/** A house choice cancelled gives its room back for sale (选房 to 未售), so another customer can choose it. */
	@Test
	public void cancelledChoiceReleasesItsRoom() throws Throwable {
		SalesFixture.building("W9CH");
		String opp = SalesFixture.saleOpportunity("W9CHKH1", "选房甲", "13900091001");
		op("ChooseHouse", "create", "customerOid", opp, "roomOid", "W9CH201");
		assertNull(error(op("ChooseHouse", "save", "model.oprValueObject.voucherID", "W9CH-XF1")));
		String choice = (String) one("select FOID from TCHOOSEHOUSE where FVOUCHERID = 'W9CH-XF1'");
		op("ChooseHouse", "initial");
		assertNull(error(op("ChooseHouse", "cancelRoom", "oid", choice)));
		// The room reads status 2 here, where it read 4 while chosen.
		assertEquals(2, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'W9CH201'")).intValue());

		String other = SalesFixture.saleOpportunity("W9CHKH2", "选房乙", "13900091002");
		op("ChooseHouse", "create", "customerOid", other, "roomOid", "W9CH201");
		assertNull(error(op("ChooseHouse", "save", "model.oprValueObject.voucherID", "W9CH-XF2")));
		// A second customer can now choose the released room, and it goes back to status 4.
		assertEquals(4, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'W9CH201'")).intValue());
	}
}
