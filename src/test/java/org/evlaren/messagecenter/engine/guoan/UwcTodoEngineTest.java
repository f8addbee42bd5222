package org.evlaren.messagecenter.engine.guoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.customer.CustomerEngine;
import org.evlaren.messagecenter.engine.customer.CustomerMessage;
import org.evlaren.messagecenter.engine.outside.OutsideEngine;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.start.StartSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.uwc.UwcTodoHost;
import stubs.weaver.EcologyTodoHost;
import stubs.yonyou.NcServiceHost;

/**
 * Workflow to-dos pushed to the customer's OA portal: the message center's
 * outside engine, configured with the UWC engine and the portal's address, posts each
 * participant's to-do to the UWC interface service (its stand-in stubs.uwc on this machine keeps the
 * portal's to-do list). The customer engine pushes opportunities' customers to an NC OA web service, the to-do engine workflow
 * to-dos to Weaver e-cology.
 */
public class UwcTodoEngineTest {

	private static UwcTodoHost portal;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		portal = new UwcTodoHost().start(0);
		configure("true", portal.url("/uwc/UwcInterfaceService"));
	}

	@AfterClass
	public static void stop() {
		configure("false", null);
		portal.stop();
	}

	/** The outside engine as a configuration chooses it (properties proxy and args). */
	static void configure(String enable, String url) {
		Map<String, String> args = new HashMap<String, String>();
		args.put("enable", enable);
		args.put("url", url);
		args.put("services", "insertToDo,deleteToDo");
		OutsideEngine engine = MessageEngineFactory.getOutsideEngine();
		engine.setArgs(args);
		engine.setProxy(Engine.class.getName());
	}

	static UserVO user(String oid, String code) {
		UserVO u = new UserVO();
		u.setOid(oid);
		u.setCode(code);
		return u;
	}

	static WfBizMailVO mail() {
		WfBizMailVO mail = new WfBizMailVO();
		mail.setOid("MAIL0000000000001");
		mail.setSubject("合同审批");
		mail.setCreator(user("_DefaultUserOID001", "admin"));
		mail.setReceiveTime(new Timestamp(System.currentTimeMillis()));
		MClass mc = new MClass();
		mc.setName("合同");
		mail.setMetaClass(mc);
		Set<WfMailParticipatorVO> partis = new LinkedHashSet<WfMailParticipatorVO>();
		String[] codes = { "zhang", "li" };
		for (int i = 0; i < codes.length; i++) {
			WfMailParticipatorVO p = new WfMailParticipatorVO();
			p.setWfMailParticipator(user("USER00000000000" + i, codes[i]));
			partis.add(p);
		}
		mail.setMailParticipators(partis);
		return mail;
	}

	@Test
	public void workflowTodosReachThePortal() throws Exception {
		WfBizMailVO mail = mail();
		MessageCenter.send(new OutsideMessage("insertToDo", mail));
		assertEquals("{MAIL0000000000001_USER000000000000_1=zhang 合同审批, MAIL0000000000001_USER000000000001_1=li 合同审批}", portal.todos().toString());
		try {
			MessageCenter.send(new OutsideMessage("insertToDo", mail));
			fail("a to-do the portal already holds");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("向外部系统插入待办失败:待办已存在:MAIL0000000000001_USER000000000000_1"));
		}
		MessageCenter.send(new OutsideMessage("deleteToDo", mail));
		assertEquals(0, portal.todos().size());
	}

	/**
	 * The message center's customer engine, configured with the Kincang engine, pushes an opportunity's customer to
	 * the NC OA web service (its stand-in keeps the OA's customers by phone, with project, sales and level).
	 */
	@Test
	public void customerIsPushedToTheNcOa() throws Throwable {
		NcServiceHost oa = new NcServiceHost().start(0);
		CustomerEngine engine = MessageEngineFactory.getCustomerEngine();
		engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", oa.url("/uapws/service/IOawebservice"))));
		engine.setProxy(org.evlaren.messagecenter.engine.kincang.Engine.class.getName());
		try {
			for (String[] c : new String[][] { { "孙一", "13900000071", "A" }, { "孙二", "13900000072", "B" } }) {
				SaleOpporunityVO opportunity = new SaleOpporunityVO();
				opportunity.setOid("OPP00000000" + c[1].substring(7));
				CustomerVO customer = new CustomerVO();
				customer.setName(c[0]);
				customer.setOfficeTel(c[1]);
				opportunity.setCustomer(customer);
				ProjectVO project = new ProjectVO();
				project.setCode("PRJ-KC");
				opportunity.setProject(project);
				OpporunityLevelVO level = new OpporunityLevelVO();
				level.setCode(c[2]);
				opportunity.setOpporunityLevel(level);
				assertEquals(null, MessageCenter.send(new CustomerMessage(opportunity, "save")));
			}
			Map<String, String> customers = new java.util.TreeMap<String, String>();
			for (Map.Entry<String, JsonNode> c : oa.customers().entrySet()) {
				customers.put(c.getKey(), c.getValue().path("name").asText() + "/" + c.getValue().path("pk_org").asText() + "/" + c.getValue().path("creator").asText()
						+ "/" + c.getValue().path("idealevel").asText());
			}
			assertEquals("{13900000071=孙一/PRJ-KC//A, 13900000072=孙二/PRJ-KC//B}", customers.toString());
		} finally {
			// off again: a delegate made anew takes the empty args (no url), the first one keeps the url of the stopped host
			engine.setArgs(new HashMap<String, String>());
			engine.setProxy(org.evlaren.messagecenter.engine.kincang.Engine.class.getName());
			oa.stop();
		}
	}

	/**
	 * The outside engine configured with the Kincang to-do engine pushes a workflow to-do to Weaver e-cology (its
	 * stand-in keeps the open flows of the registered system) and takes it away; a flow e-cology does not hold is recorded
	 * with e-cology's answer.
	 */
	@Test
	public void workflowTodoReachesWeaver() throws Throwable {
		EcologyTodoHost weaver = new EcologyTodoHost("rim").start(0);
		Map<String, String> args = new HashMap<String, String>();
		args.put("enable", "true");
		args.put("url", weaver.url("/services/OfsTodoDataWebService"));
		args.put("services", "insertToDo,deleteToDo");
		OutsideEngine engine = MessageEngineFactory.getOutsideEngine();
		engine.setArgs(args);
		engine.setProxy(org.evlaren.messagecenter.engine.kincang.TodoEngine.class.getName());
		try {
			WfBizMailVO mail = mail();
			mail.setOid("MAIL0000000000002");
			mail.setCreateTime(new Timestamp(System.currentTimeMillis()));
			mail.getMailParticipators().remove(mail.getMailParticipators().toArray()[1]);
			MessageCenter.send(new OutsideMessage("insertToDo", mail));
			assertEquals("{MAIL0000000000002=zhang 合同审批 todo}", weaver.flows().toString());
			MessageCenter.send(new OutsideMessage("deleteToDo", mail));
			assertEquals(0, weaver.flows().size());
			MessageCenter.send(new OutsideMessage("deleteToDo", mail));
			assertEquals("流程不存在:MAIL0000000000002", Screens.value("select FRESULT from TWFMAIL_OA_MESSAGE_RESULT where FMAILOID = 'MAIL0000000000002'"));
		} finally {
			configure("true", portal.url("/uwc/UwcInterfaceService"));
			weaver.stop();
		}
	}

	/**
	 * A customer the NC OA refuses (it has no phone) is reported to the caller with the OA's answer.
	 */
	@Test
	public void customerRefusedByTheNcOaIsReported() throws Throwable {
		NcServiceHost oa = new NcServiceHost().start(0);
		CustomerEngine engine = MessageEngineFactory.getCustomerEngine();
		engine.setArgs(new HashMap<String, String>(java.util.Collections.singletonMap("url", oa.url("/uapws/service/IOawebservice"))));
		engine.setProxy(org.evlaren.messagecenter.engine.kincang.Engine.class.getName());
		try {
			SaleOpporunityVO opportunity = new SaleOpporunityVO();
			opportunity.setOid("OPP000000000073");
			CustomerVO customer = new CustomerVO();
			customer.setName("孙三");
			opportunity.setCustomer(customer);
			String answer = String.valueOf(MessageCenter.send(new CustomerMessage(opportunity, "save")));
			assertTrue(answer, answer.startsWith("客户抛转失败:") && answer.contains("客户电话不能为空"));
			assertEquals(0, oa.customers().size());
		} finally {
			engine.setArgs(new HashMap<String, String>());
			engine.setProxy(org.evlaren.messagecenter.engine.kincang.Engine.class.getName());
			oa.stop();
		}
	}
}
