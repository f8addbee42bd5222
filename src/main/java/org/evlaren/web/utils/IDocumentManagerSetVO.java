/*
 * Declares a basic-data value object that holds a collection of document management lines, whose
 * getParent points back to this type, plus the business menu it belongs to.
 */
package org.evlaren.web.utils;

import java.util.Collection;

import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.system.menu.vo.MenuVO;

public interface IDocumentManagerSetVO extends IHdBasicDataVO, IHdVO {

	/**
	 * 获取文件管理信息
	 * 
	 * @return
	 */
	Collection getDocumentManagerSetLine();

	/**
	 * 设置文件管理信息
	 * 
	 * @param documentManagerSetLine
	 */
	public void setDocumentManagerSetLine(Collection documentManagerSetLine);

	/**
	 * 获取菜单对象
	 * 
	 * @return
	 */
	public MenuVO getBusinessMenu();

	/**
	 * 设置菜单对象
	 * 
	 * @param businessMenu
	 */
	public void setBusinessMenu(MenuVO businessMenu);

}
