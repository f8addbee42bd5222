package org.evlaren.common.vidgenerate;

import static org.junit.Assert.assertEquals;

import java.sql.Date;

import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRecommendVO;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.start.StartSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Voucher numbers from the shipped numbering rules (TMVIDCONFIG, TMVIDRULE) and the
 * sequences kept in TMVIDSEQNUM, as VoucherDomain.genVoucherID gives them to a voucher being saved.
 */
public class VoucherNumberTest {

	private static String logInNo;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		logInNo = (String) StartSupport.signIn("admin", "admin").attributes.get("logInNo");
	}

	private static String number(IVoucherVO vo, String classOid, boolean auto, String date) throws Exception {
		MClass mClass = new MClass();
		mClass.setOid(classOid);
		mClass.setAutoGenerateVId(auto);
		vo.setMClass(mClass);
		vo.setVoucherDate(Date.valueOf(date));
		IVoucherDomain domain = (IVoucherDomain) StartSupport.bean("voucherDomain");
		domain.initial(logInNo);
		return domain.genVoucherID(vo);
	}

	@Test
	public void numbersFollowTheClassRuleAndSequence() throws Exception {
		// a closed customer service form: KF + yyyyMMdd + a sequence of 4 per day
		assertEquals("KF202603050001", number(new CustomerServiceFormVO(), "MC_CustomerServiceForm", true, "2026-03-05"));
		assertEquals("KF202603050002", number(new CustomerServiceFormVO(), "MC_CustomerServiceForm", true, "2026-03-05"));
		assertEquals("KF202603060001", number(new CustomerServiceFormVO(), "MC_CustomerServiceForm", true, "2026-03-06"));
		assertEquals("KF202603050003", number(new CustomerServiceFormVO(), "MC_CustomerServiceForm", true, "2026-03-05"));
		// a provider's code: GYS + yyyyMM + a sequence of 4 per month, kept apart from the forms'
		assertEquals("GYS2026030001", number(new ProviderRecommendVO(), "MC_ProviderRecommend", true, "2026-03-05"));
		assertEquals("GYS2026030002", number(new ProviderRecommendVO(), "MC_ProviderRecommend", true, "2026-03-31"));
	}

	@Test
	public void aClassNotNumberedKeepsItsOwnNumber() throws Exception {
		CustomerServiceFormVO vo = new CustomerServiceFormVO();
		vo.setVoucherID("HAND-7");
		assertEquals("HAND-7", number(vo, "MC_CustomerServiceForm", false, "2026-03-05"));
	}
}
