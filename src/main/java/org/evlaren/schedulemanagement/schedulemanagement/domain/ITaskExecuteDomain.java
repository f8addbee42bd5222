package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralHdDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * Task execution queries on top of the general header domain; each lookup returns a raw List.
 */
public interface ITaskExecuteDomain extends IGeneralHdDomain {
	/**
	 * 通过任务oid获取任务执行信息
	 * @param oid 任务主键oid
	 * @return
	 * @throws BfpException
	 */
	public List findTaskExecuteByTaskid(String oid) throws BfpException;
	/**
	 * 获取人员任务信息
	 * @param userVO 用户
	 * @return
	 * @throws BfpException
	 */
	public List findTaskByPerson(UserVO userVO) throws BfpException;
	
	/**
	 * 根据输入项进行任务执行情况表模糊查询
	 * @param searchCondition
	 * @return
	 * @throws BfpException
	 */
	public List findbySearchCondition(String searchCondition)throws BfpException;
	
}
