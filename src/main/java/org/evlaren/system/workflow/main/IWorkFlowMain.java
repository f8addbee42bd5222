package org.evlaren.system.workflow.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * <p/>
 * Description:工作流主接口
 * </p>
 */
public interface IWorkFlowMain extends IBfpQueryMain {

	/**
	 * <p>获取工作流中所有任务的表头数据
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List getTaskTableTitle() throws BfpException;
	/**
	 * <p>获取工作流相关的对象所具有的默认查询方案
	 * 
	 * @param className 对象名称
	 * @return
	 * @throws BfpException
	 */
	public MQueryScheme getDefaultQueryScheme(String className)
			throws BfpException;
	
	
	/**
	 * <p>获得待办任务
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List fetchUnhandledTask(boolean display) throws BfpException;
	/**
	 * Each fetch method is paired with a set...CurrentPage method below that picks the page it
	 * returns.
	 */
	public List fetchHandledTask(boolean display) throws BfpException;
	
	public List fetchAttentionTask(boolean display) throws BfpException;
	public List fetchNoAttentionTask(boolean display) throws BfpException;
	public List fetchCopytoTask(boolean display) throws BfpException;
	/**
	 * This overload has no scope or class filter; the three-argument form below narrows by
	 * participation and class name.
	 */
	public List fetchOvertimeTask(boolean display) throws BfpException;
	/**
	 * <p/> Description:获取超时任务
	 * 
	 * @param allOvertime
	 *            true:超时所有任务,false:只获取我参与的
	 * @return
	 * @throws BfpException
	 */
	public List fetchOvertimeTask(boolean display, boolean allOvertime,
			String className) throws BfpException;
	public List fetchSendedTask(boolean display) throws BfpException;
	public List fetchWfMonitor(boolean display) throws BfpException;
	
	/**
	 * <p>设定待办任务的起始页面
	 */
	public void setUnhandledCurrentPage(int paginationKey);
	public void setHandledCurrentPage(int paginationKey);
	public void setAttentionCurrentPage(int paginationKey);
	public void setNoAttentionCurrentPage(int paginationKey);
	public void setCopytoCurrentPage(int paginationKey);
	public void setOvertimeCurrentPage(int paginationKey);
	public void setSendedCurrentPage(int paginationKey);
	public void setWfMonitorCurrentPage(int paginationKey);
	
	/**
	 * <p>保存
	 * 
	 * @param vos
	 * @throws BfpException
	 */
	public void save(ArrayList vos) throws BfpException;
	/**
	 * This overload also passes workflow parameters along with the value objects; the one-argument
	 * form takes none.
	 */
	public void save(ArrayList vos, Map wfParameters) throws BfpException;
	
	/**
	 * <p>根据主键或得待办信息
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	public WfBizMailVO findWfBizMailByPrimaryKey(String oid) throws BfpException;
	
	/**
	 * <p>根据流程业务对应的OID获取流程记录
	 * 
	 * @param bfpSrcOid
	 * @return
	 * @throws BfpException
	 */
	public List fetchFlowRecordBySrcOid(String bfpSrcOid) throws BfpException;
	
	/**
	 * <p>任务操作
	 * 
	 * @param userbizMaildata
	 *            任务数据
	 * @param operate
	 *            接收、退回等操作
	 * @return 操作结果
	 * @throws BfpException
	 */
	public Object checkAndHandleTask(String[] userbizMaildata, String operate)
			throws BfpException;
	
	/**
	 * <p>调度操作
	 * 
	 * @param userBizMail
	 * @param nodes
	 * @throws BfpException
	 */
	public void encyclic(WfBizMailVO userBizMail, Collection nodes)
			throws BfpException;
	
	/**
	 * <p>转发任务
	 * 
	 * @param userBizMail
	 * @param nodes
	 * @throws BfpException
	 */
	public void transmit(WfBizMailVO userBizMail, Collection nodes)
			throws BfpException;
	
	/**
	 * <p/>
	 * Description: 从监控界面取回
	 * 
	 * @throws BfpException
	 */
	public String callBack(WfBizMailVO userBizMail) throws BfpException;
}
