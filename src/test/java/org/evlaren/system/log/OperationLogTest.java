/*
 * Checks that operation logging follows the log settings, through the service layer and through
 * the settings screen. The first test signs in, reads the settings, names MC_SmsTemplate as the
 * only logged class and saves them. It then saves and removes an SMS template and saves a tax, and
 * reads the type-2 rows of TLOGDATA for both oids. The second test switches sign-in logging off
 * and on and counts the admin's type-1 rows after each sign-in. The shared invoker is assigned
 * only by the first test, and call dereferences it.
 */
package org.evlaren.system.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.system.Screens;
import org.evlaren.system.log.vo.LogConfigVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fennorex.sms.vo.SmsTemplateVO;

/**
 * Operation log: the log settings name the classes whose data services are logged;
 * a save or remove of such a class's data (MntLogAspect around the domains' services) writes a
 * business-operation row with the user, the class, the operation and the data.
 */
public class OperationLogTest {

	/**
	 * Null until savesAndRemovesOfLoggedClassesAreLogged assigns it, so a call made before that
	 * assignment fails with a NullPointerException.
	 */
	private static ServiceInvoker invoker;

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	/**
	 * Sends at most one argument to the named BFP_Console service; a null type sends an empty
	 * parameter list, as the findLogConfig call does.
	 */
	private static Object call(String service, Object param, Class type) throws Exception {
		// without an activity the data's class names the domain
		if (param instanceof IBfpValueObject) {
			MClass mclass = new MClass();
			mclass.setCode(((IBfpValueObject) param).getMClassCode());
			((IBfpValueObject) param).setMClass(mclass);
		}
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		if (type != null) {
			params.add(new ServiceParam(param, type));
		}
		return invoker.servcieInvoker("BFP_Console", service, params);
	}

	@Test
	public void savesAndRemovesOfLoggedClassesAreLogged() throws Throwable {
		invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		LogConfigVO config = (LogConfigVO) call("findLogConfig", null, null);
		MClass template = new MClass();
		template.setOid("MC_SmsTemplate");
		config.setBusiness(true);
		// The set holds only the template class, so after the save the relation table must hold
		// exactly one row.
		config.setMclassData(new LinkedHashSet(Arrays.asList(template)));
		config.setOprStatus((short) 2);
		call("save", config, IBfpValueObject.class);
		assertEquals("[MC_SmsTemplate]", rows("select FMCLASSOID from TLOGCONFIGMCLASSREL").toString());

		SmsTemplateVO vo = new SmsTemplateVO();
		vo.setCode("T01");
		vo.setName("会议通知");
		vo.setRemark("请于下午三点到三楼会议室开会");
		vo.setOprStatus((short) 1);
		// The returned object replaces vo because its oid, given by the save, is needed for the
		// remove and the log query.
		vo = (SmsTemplateVO) call("save", vo, IBfpValueObject.class);
		// a class the settings do not name is not logged
		TaxsVO tax = new TaxsVO();
		tax.setCode("VAT");
		tax.setName("增值税");
		tax.setOprStatus((short) 1);
		tax = (TaxsVO) call("save", tax, IBfpValueObject.class);
		vo.setOprStatus((short) 3);
		call("remove", vo, IBfpValueObject.class);

		// The tax oid is in the filter so that a logged tax would show as an extra row. Within one
		// timestamp, ordering by FMETHOD descending puts "save/…" before "remove/…", since 's'
		// sorts after 'r'.
		List<String> log = rows("select FMETHOD || '|' || FOPERATECLASS || '|' || FUSER || '|' || FVOUCHEROID from TLOGDATA where FLOGTYPE = 2"
				+ " and FVOUCHEROID in ('" + vo.getOid() + "', '" + tax.getOid() + "') order by FOPERATETIME, FMETHOD desc");
		assertEquals(Arrays.asList("save/新建|MC_SmsTemplate|_DefaultUserOID001|" + vo.getOid(),
				"remove/删除|MC_SmsTemplate|_DefaultUserOID001|" + vo.getOid()), log);
		// get(0) relies on the template having a logged row, which the previous assertion already
		// proved.
		assertTrue(rows("select FOPERATEDATA from TLOGDATA where FLOGTYPE = 2 and FVOUCHEROID = '" + vo.getOid() + "'").get(0).contains("请于下午三点到三楼会议室开会"));
	}

	/**
	 * Each value goes through String.valueOf, so a null cell becomes "null" and the rows keep the
	 * query's order.
	 */
	private static List<String> rows(String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		for (Object value : Screens.column(sql)) {
			rows.add(String.valueOf(value));
		}
		return rows;
	}

	/** The log settings' screen: its one record opens for editing; with sign-ins logged, each sign-in writes a row. */
	@Test
	public void settingsScreenSwitchesTheSignInLog() throws Throwable {
		Response form = Screens.open("LogConfigMnt");
		assertTrue(form.body, form.body.contains("BFPID0000000000001"));
		Screens.post("LogConfigMnt", "save", "model.oprValueObject.loginout", "false", "model.oprValueObject.business", "true");
		assertEquals(Boolean.FALSE, Screens.value("select FLOGINOUT from TLOGCONFIG"));
		// Counted after logging is switched off, so earlier sign-ins do not affect the comparison.
		int before = signIns();
		StartSupport.signIn("admin", "admin");
		assertEquals(before, signIns());
		Screens.post("LogConfigMnt", "save", "model.oprValueObject.loginout", "true", "model.oprValueObject.business", "true");
		StartSupport.signIn("admin", "admin");
		assertEquals(before + 1, signIns());
	}

	private static int signIns() throws Exception {
		// Read as a Number so the count works whatever numeric type the driver returns.
		return ((Number) Screens.value("select count(*) from TLOGDATA where FLOGTYPE = 1 and FUSER = '_DefaultUserOID001'")).intValue();
	}
}
