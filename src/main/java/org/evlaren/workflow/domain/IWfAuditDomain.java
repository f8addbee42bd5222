package org.evlaren.workflow.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.workflow.vo.WfAuditVO;

public interface IWfAuditDomain extends IGeneralVoucherDomain {

	/**
	 * Looks up audit records for one node of the source class.
	 */
	public Collection findByActity(String srcClassFullName, String nodeOid) throws BfpException;

	/**
	 * Returns a single audit record, where findByActivityValueObject below returns a list for the
	 * same arguments.
	 */
	public WfAuditVO findAuditByActivityValueObject(IBfpValueObject vo, MActivity activity) throws BfpException;
	
	public List findByActivityValueObject(IBfpValueObject vo, MActivity activity) throws BfpException;
	/**
	 *findByPrimaryKey的基础上可以跨类型,WfAuditVO换成Object对象
	 * @param clsName
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject findByPrimaryKey1(String clsName, String oid) throws BfpException;

	/**
	 * 保存审批记录前尝试调用进行相关处理
	 * @param vo
	 * @return IBfpValueObject 自行保存后再返回该已保存的vo
	 */
	public IBfpValueObject auditSubmit(IBfpValueObject vo) throws BfpException;
	
	/**
	 * Collection form of auditSubmit, taking and returning several audit value objects at once.
	 */
	public Collection auditSubmit(Collection vos) throws BfpException ;
	/**
	 * 查看主界面，进行相关的保存动作 ---主要应用于取出审批监控点相关的其他审批记录
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Collection seeOtherWfAudit(IBfpValueObject vo) throws BfpException;
	/**
	 * bs 先调用删除呈批单后,再进行相关的其他删除
	 * @param audits
	 * @throws BfpException
	 */
	public void auditDelete(List audits) throws BfpException;
	/**
	 * bs去调用第三方需要处理的，再继续保存记录
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject auditModify(IBfpValueObject vo) throws BfpException;
	
	/**
	 * 根据单据头id找到审批记录动作,用于追查单据时展示
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	public Collection findBySrcOid(String oid) throws BfpException;
}
