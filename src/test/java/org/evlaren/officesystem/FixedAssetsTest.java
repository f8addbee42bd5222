package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.STAFF;
import static org.evlaren.officesystem.OfficeSupport.STAFF_LI;
import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.find;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.sql;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Fixed assets: two assets registered with their unit and depreciation rule, found on the query
 * screen; a disposal of both: a picked asset's information as the form takes it, lines made from the
 * picked assets with their keeper, place and price, the disposal submitted with the new keeper.
 */
public class FixedAssetsTest {

	@Test
	public void assetsRegisteredQueriedAndDisposed() throws Throwable {
		open("DepreciationType");
		assertNull(saveNew("DepreciationType", "code", "ZJ-01", "name", "平均年限法"));
		Object rule = value("select FOID from TDEPRECIATIONTYPE where FCODE = 'ZJ-01'");
		sql("INSERT INTO TMEASUREUNIT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('MU_TAI', 'T', '台', 3, ?)", OfficeSupport.COMPANY);

		open("Assets");
		for (String[] a : new String[][] { { "ZC-01", "笔记本电脑", "6500" }, { "ZC-02", "投影仪", "3200" } }) {
			assertNull(saveNew("Assets", "code", a[0], "name", a[1], "assetsPrice", a[2], "storageLocation", "三楼", "custodian.oid", STAFF,
					"acceptance.oid", STAFF, "useStatus", "1", "depreciationType.oid", rule, "measureUnit_select", "MU_TAI"));
		}
		op("Assets", "create");
		String refused = save("Assets", "code", "ZC-03", "name", "");
		assertTrue(refused, refused.contains("name不能为空"));
		assertEquals(Arrays.asList("MU_TAI", rule), Arrays.asList(value("select FMEASUREUNIT from TASSETS where FCODE = 'ZC-01'"),
				value("select FDEPRECIATIONTYPE from TASSETS where FCODE = 'ZC-01'")));
		String laptop = (String) value("select FOID from TASSETS where FCODE = 'ZC-01'");
		String projector = (String) value("select FOID from TASSETS where FCODE = 'ZC-02'");

		open("AssetsQuery");
		assertEquals(Arrays.asList(projector), find("AssetsQuery", "Assets", "code", "ZC-02"));

		open("AssetsDisposal");
		op("AssetsDisposal", "create");
		String info = op("AssetsDisposal", "getAssetsInfoById", "property", "assetsDisposalLine", "tempOid", laptop, "disOid", "");
		assertTrue(info, info.contains("ZC-01^,,^,,^王文员,OA001," + STAFF + "^王文员,OA001," + STAFF + "^6500.0000000000^三楼"));
		op("AssetsDisposal", "saveAssetsDisposalLine", "property", "assetsDisposalLine", "select_oids", laptop + "," + projector);
		assertNull(save("AssetsDisposal", "voucherID", "CZ-01", "newSafekeepingPeople.oid", STAFF_LI, "newStorageLocation", "五楼", "useStatus", "2"));
		String disposal = (String) value("select FOID from TASSETSDISPOSAL where FVOUCHERID = 'CZ-01'");
		// the lines carry the picked assets' keeper, place and price; the disposal waits submitted
		// (its domain does not validate it: the write-back to the cards runs on validation only)
		assertEquals(Arrays.asList(STAFF, "三楼", 3200), Arrays.asList(value("select FOLDKEEPPEOPLE from TASSETSDISPOSALLINE where FASSETS = ?", projector),
				value("select FOLDSTORAGELOCATION from TASSETSDISPOSALLINE where FASSETS = ?", projector),
				((Number) value("select FASSETSPRICE from TASSETSDISPOSALLINE where FASSETS = ?", projector)).intValue()));
		assertEquals(2, ((Number) value("select count(*) from TASSETSDISPOSALLINE where FPARENT = ?", disposal)).intValue());
		assertEquals(Arrays.asList(2, STAFF_LI), Arrays.asList(((Number) value("select FSTATUS from TASSETSDISPOSAL where FOID = ?", disposal)).intValue(),
				value("select FNEWSAFEKEEPINGPEOPLE from TASSETSDISPOSAL where FOID = ?", disposal)));
		assertEquals(Arrays.asList(disposal), find("AssetsDisposal", "AssetsDisposal", "voucherID", "CZ-01"));
	}
}
