package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.ISimpleProcessMain;

/**
 * Actions of the handled task desk.
 */
public interface IHandledTaskMain extends ISimpleProcessMain {
	/**
	 * 查看流程默认方案
	 * 
	 * @throws BfpException
	 */
	public void viewScheme() throws BfpException;

	/**
	 * 查询数据
	 * 
	 * @throws BfpException
	 */
	public void queryData() throws BfpException;

	/**
	 * 逻辑删除
	 * 
	 * @throws BfpException
	 */
	public void remove() throws BfpException;

	/**
	 * 回退
	 * 
	 * @throws BfpException
	 */
	public void callback() throws BfpException;

	/**
	 * 回收
	 * 
	 * @throws BfpException
	 */
	public void recover() throws BfpException;

	/**
	 * 查看
	 * 
	 * @throws BfpException
	 */
	public void view() throws BfpException;

	/**
	 * 循环
	 * 
	 * @throws BfpException
	 */
	public void encyclic() throws BfpException;
	
	/**
	 * 查看流程
	 * 
	 * @throws BfpException
	 */
	public void viewProcess() throws BfpException;
}
