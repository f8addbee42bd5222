/*
 * Names of the session attributes used by the web layer. ConsoleAction reads the login number,
 * user, service invoker and main context under these keys. Keep the values unchanged, because
 * other code stores and reads attributes under them.
 */
package org.evlaren.web;

import java.io.Serializable;

public class SessionMap implements Serializable {
	
	/**
	 * 应用程序上下文
	 */
	public final static String ApplicationContext = "ApplicationContext";
	
	/**
	 * 用户信息
	 */
	public final static String USER = "user";

	public final static String USERPASSWORD = "userpassword"; 
	/**
	 * 登录号码
	 */
	public final static String LOGINNO = "logInNo";
	
	/**
	 * 完整菜单
	 */
	public final static String MENU = "menu";
	
	//系统名称
	public final static String SYSTEM_NAME = "system_name";
	
	/**
	 * serviceInvoker
	 */
	public final static String serviceInvoker = "serviceInvoker";
	
    public final static String QUERYDATA = "querydata";
	
	/**
	 * mainContext
	 */
	public final static String MainContext="mainContext";
}
