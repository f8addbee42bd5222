/*
 * Lets module management read and set a module code on a value object.
 */
package org.evlaren.system.permission.vo;

/**
 * 模块管理中时使用的接口,定义了模块编码字段
 */
public interface ModuleVO {

	public String getModuleCon();

	public void setModuleCon(String moduleCon);

}
