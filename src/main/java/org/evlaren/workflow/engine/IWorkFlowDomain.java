package org.evlaren.workflow.engine;

import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
*Title:     IWorkFlowDomain.java
*Description: 提供流程引擎的相关服务
*所有对流程的操作调用此接口
*/
public interface IWorkFlowDomain extends IBfpDomain {

    /**
     * 返回某一用户在前台是否能查询某种业务单据
     * @param processorType String
     * @param vo IBfpValueObject
     * @return boolean
     */
    public boolean checkWfProcessorType(String processorType,
                                        IBfpValueObject vo) throws BfpException;
    /**
     * 发送单据,同时更新状态,并向下个流程处理者发消息(已处理按钮)
     *
     * @param vo IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     */
    public IBfpValueObject submitData(IBfpValueObject vo) throws BfpException;
    /**
     * 批量发送单据,同时更新状态,并向下个流程处理者发消息(批量已处理按钮)
     *
     * @param vo IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     */
    public IBfpValueObject multiSubmitData(IBfpValueObject vo) throws BfpException;
    /**
     * 收回单据,同时更新状态,并向下个流程处理者发消息(收回按钮)
     *
     * @param vo IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     */
    public IBfpValueObject pullBackData(IBfpValueObject vo) throws BfpException;
    /**
     * 打回单据,同时更新状态,并向下个流程处理者发消息(打回按钮)
     *
     * @param vo IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     */
    public IBfpValueObject removeData(IBfpValueObject vo) throws BfpException;

    /**
     * 关闭待办单据的状态\删除消息\并向发起者发消息(已完成按钮)
     *
     * @param wfBizMailOid String 待办箱的OID
     * @param changeStatus String
     * @throws BfpException
     */
    public void closeWfBizMailStatus(String wfBizMailOid,String changeStatus ) throws BfpException;

    /**
     * 有效待办单据的状态\删除消息\同时通知处理者
     * @param wfBizMailOid String 待办箱的OID
     * @param sourceclscode String
     * @throws BfpException
     */
    public void validWfBizMailStatus(String wfBizMailOid, String sourceclscode) throws
            BfpException;

    /**
     * 取消待办单据的状态\删除消息\不通知处理者
     * @param wfBizMailOid String 待办箱的OID
     * @param sourceclscode String
     * @throws BfpException
     */
    public void cancelWfBizMailStatus(String wfBizMailOid, String sourceclscode) throws
            BfpException;

    /**
     * 加签的发送,同时更新状态,并向下个流程处理者发消息
     *
     * @param vo IBfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     */
    public IBfpValueObject plusSignSubmit(IBfpValueObject vo) throws
            BfpException;

    /**
     * 找到具体的跳转目标节点并发送通知(跳转设置为已处理后生效)
     * @param bizMail WfBizMailVO
     * @param node WfNode
     * @return List 返回的是跳转流程信息设置的部分类似WfPlusMailDestVO
     */
    public List gotoTargetProcessor(WfBizMailVO bizMail, WfNode node) throws BfpException;
    /**
     * 业务单据变更申请流程回调
     *
     * @param callbackType 流程回调类型
     * @param bizMail 业务单据待办信息
     * @throws BfpException
     */
    public Short callback(String callbackType, WfBizMailVO bizMail) throws
            BfpException;

    /**
     * 业务单据是否审核通过
     * @param bizMailOid String
     * @return boolean
     * @throws BfpException
     */
    public boolean isAudited(String bizMailOid) throws BfpException;
}
