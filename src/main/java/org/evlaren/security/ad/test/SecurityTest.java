/*
 * Manual and JUnit checks that load the LDAP Spring configuration and exercise the security
 * controller against a directory.
 */
package org.evlaren.security.ad.test;

import java.util.Scanner;

import junit.framework.TestCase;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.security.ad.controller.BfpAdSecurityController;
import org.evlaren.security.ad.dao.BfpLdapTemplate;
import org.evlaren.security.ad.po.BfpAdUser;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * 安全测试
 */
public class SecurityTest extends TestCase {
	
	/**
	 * 登录ad测试
	 */
	public void testLoginSystem() throws Exception{
		// Fetches the template from the shared bean factory and builds a user, with no assertion.
		BfpLdapTemplate btl = (BfpLdapTemplate) BeanFactoryUtil._singleton().getBean("ldapTemplate");
		BfpAdUser bau = new BfpAdUser("administrator", "<password>");
	}
	
	/**
	 * 建立上下文context测试
	 */
	public void testContext(){
		AbstractApplicationContext aac = new FileSystemXmlApplicationContext(
		"bin/testcfg/testContext.xml");
		// Passes whenever the context file loads, since a failed load throws instead.
		assertEquals(aac == null, false);
	}
	
	/**
	 * 获取ldapTemplate
	 */
	public void testTemplateNotNull(){
		AbstractApplicationContext aac = new FileSystemXmlApplicationContext(
		"bin/testcfg/testContext.xml");
		assertEquals(aac.getBean("ldapTemplate") != null,true);
	}
	
	/**
	 * 手动测试入口
	 */
	public static void main(String[] args) throws Exception {
		AbstractApplicationContext aac = null;
		BfpAdUser bau= null;
		// Exactly three arguments select the fixed test user and the bin/testcfg path, but the
		// argument values themselves are never read.
		if(args != null && args.length == 3){
			bau = new BfpAdUser("testuser", "<password>");
			aac = new FileSystemXmlApplicationContext("bin/testcfg/testContext.xml");
		}else{
			String[] as = new String[3];
			Scanner sc = new Scanner(System.in);
			System.out.println("userid:");
			// Scanner.next reads one whitespace-delimited token, so ids or passwords containing
			// spaces are cut short.
			as[0] = sc.next();
			System.out.println("password:");
			as[1] = sc.next();
			bau = new BfpAdUser(as[0],as[1]);
			// This path is resolved against the working directory, unlike the bin/testcfg path
			// above.
			aac = new FileSystemXmlApplicationContext("testContext.xml");
		}
		BfpLdapTemplate btl = (BfpLdapTemplate) aac.getBean("ldapTemplate");
		BfpAdSecurityController bc = new BfpAdSecurityController();
		bc.setLdapTemplate(btl);
		//认证情况
		boolean islogin = bc.authenticate(bau);
		System.out.println(islogin);
		//获取所有的用户信息
       System.out.println(Jacksons.toJson(bc.getAllBfpADUsers()));
	}
}
