/*
 * Stores and reads workflow approval records, each tied to a business object by its meta-class and
 * srcOid, and saves that business object and its approval attachments along with the record.
 * Submission saves the approval first, then reloads and saves the business data, numbers its
 * attachments and refreshes their upload state. Other submissions go either through the
 * "serviceDispatcher" save service or straight to the inherited save. Deleting an approval also
 * deletes the transmit records of the mail it came from. findAuditByVO builds an approval history
 * from stored records, entries made from copy, forward and delegation mails, a visibility filter,
 * decision options and reply threads. Every DAO reached through getBfpDao has its company flag
 * turned off.
 */
package org.evlaren.workflow.domain;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ServiceInvokerHandler;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadService;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfViewOtherComment;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecPartVO;
import org.evlaren.workflow.vo.WfBizMailTransmitRecVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 流程处理对象服务器端服务接口具体实现类
 * 
 */
public class WfAuditDomain extends GeneralVoucherDomain implements
		IWfAuditDomain {

	/**
	 * 设置<code>IBfpDao</code>，并取消公司隔离
	 */
	@Override
	public void setBfpDao(IBfpDao dao) {
		// The company flag is cleared here and again in getBfpDao, so each use in this class sees
		// it off even if it was turned back on in between.
		dao.setHasCompany(false);
		super.setBfpDao(dao);
	}
	
	/**
	 * 获取<code>IBfpDao</code>，并取消公司隔离
	 */
	@Override
	public IBfpDao getBfpDao() {
		IBfpDao dao = super.getBfpDao();
		dao.setHasCompany(false);
		return dao;
	}
	
	/**
	 * 根据MClass对象和业务对象源OID查询<code>WfAuditVO</code>
	 *   对于普通节点，只处理一条审核记录，但对于会签节点,会存在多条执行记录（实际对应多条Task）。
	 *  只取最新的一条记录
	 * @param valueObject the value object
	 * @param activity the activity object
	 * @return 返回<code>WfAuditVO</code>记录
	 * @throws BfpException the bfp exception
	 */
	@Override
	public WfAuditVO findAuditByActivityValueObject(
			IBfpValueObject valueObject, MActivity activity)
			throws BfpException {
		// The list is ordered by createTime with order code 2, which the list method documents as
		// newest first, so index 0 is the newest record and older countersign records are ignored.
		List l = findByActivityValueObject(valueObject, activity);
		if (l != null && !l.isEmpty()) {
			return (WfAuditVO) l.get(0);
		}
		return null;
	}
	
	/**
	 * 根据MClass对象和业务对象源OID查询List
	 * @param valueObject
	 * @param activity
	 * @return 按创建时间倒序的审批记录
	 * @throws BfpException
	 */
	@Override
	public List findByActivityValueObject(
			IBfpValueObject valueObject, MActivity activity)
			throws BfpException {
		// Matches the business object's meta-class oid, its oid as srcOid and the activity oid;
		// the entity name is the audit meta-class code plus "VO".
		String[] properties = { "metaClass.oid", "srcOid","activity.oid"};
		Object[] values = { valueObject.getMClass().getOid(),valueObject.getOid(),activity.getOid() };
		short[] opTypes = { 1, 1 };
		String[] orderProperties = { "createTime" };
		// Order code 2 on createTime gives the newest-first order the method doc promises.
		short[] orderBy = { 2 };
		return getBfpDao().findByProperties((new WfAuditVO()).getMClassCode() + "VO", properties, values, opTypes, orderProperties, orderBy);
	}
	
	/**
	 * 根据给定的标识获取相应的<code>IBfpValueObject</code>对象
	 * @param mClassCode 元类编码
	 * @param oid 主键OID的值
	 * @return 返回找到的对象，如果不存在则为null
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject findByPrimaryKey1(String mClassCode, String oid) throws BfpException {
        // Returns null when no audit has this oid; otherwise the audit is rebuilt by
        // constructValueObject and its meta-class is replaced by the full MClass loaded by code.
        WfAuditVO wfAuditVO = (WfAuditVO)this.getBfpDao().findByPrimaryKey(mClassCode, oid);

        if (wfAuditVO != null) {
        	wfAuditVO = (WfAuditVO)constructValueObject(wfAuditVO);
        	
        	//设置与业务数据对象相关简单属性
        	
        	MClass metaClass = this.getMClass(wfAuditVO.getMetaClass().getCode());
        	wfAuditVO.setMetaClass(metaClass);
        	
        	// 找不到说明有问题
        	IBfpValueObject srcData = this.getBfpDao().findByPrimaryKey(wfAuditVO.getMetaClass().getCode() + "VO", wfAuditVO.getSrcOid());
        	// The business object is looked up by that class code plus "VO" and the audit's
        	// srcOid, and is given the same loaded MClass instance as the audit.
        	srcData.setMClass(metaClass);
        	
        	wfAuditVO.setBizData(srcData);
        }
        return wfAuditVO;
	}

	/**
	 * 设置<code>AttachmentVO</code>的相关属性
	 * 新增的附件设置主键、创建信息和公司，修改的附件更新修改时间，其它不处理。
	 * @param attachment
	 * @throws BfpException
	 */
	private void setAttachmentHdProperty(AttachmentVO attachment)
			throws BfpException {
		// A null attachment is left alone.
		if (attachment == null) {
			return;
		}

		// Status 1 is handled as new and 2 as modified; any other value, such as 3, which
		// saveBizData skips as deleted, changes nothing.
		switch (attachment.getOprStatus()) {
			case 1 :
				// A new oid comes from the id generator on this domain's connection only when the
				// oid is missing or not 18 characters long, so an 18-character oid set by the
				// client is kept.
				if(attachment.getOid()==null||attachment.getOid().length()!=18){
					attachment.setOid(ObjectIdGenerator.generateId(getConnection()));
				}
				attachment.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
				attachment.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
				attachment.setCreator(this.getUser());
				// A company already set on the attachment is kept; only a missing one takes the
				// current company.
				if(attachment.getCompany()==null){
					attachment.setCompany(this.getCompany());
				}
				break;
			case 2 :
				attachment.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
				break;
			default :
				break;
		}
	}

	/**
	 * 保存流程关联的业务对象（如果业务对象有变动）
	 * @param wfAuditVO
	 * @throws BfpException
	 */
	public void saveBizData(WfAuditVO wfAuditVO) throws BfpException {
		// With no business data there is nothing to save, attachments included.
		if(wfAuditVO.getBizData()==null){
			return;
		}
		IBfpValueObject vo = null;
		// For business status 1 the stored copy is reloaded, the incoming addInfo map is merged
		// over it and it replaces bizData, so the class domain saves the stored object with the
		// client's extra info as an update.
		if (wfAuditVO.getBizData().getStatus() == 1) {
			Map m = wfAuditVO.getBizData().getAddInfo();
			vo = findByPrimaryKey(wfAuditVO.getMetaClass().getCode()+ "VO", wfAuditVO.getBizData().getOid());
			vo.getAddInfo().putAll(m);
			wfAuditVO.setBizData(vo);
			
			IMntDomain mntDomain = (IMntDomain)getDomain(wfAuditVO.getMetaClass().getCode());
			//对于只修改审批情况的，如果有附件应该上翻成己修改
			vo.setOprStatus((short)2);
			mntDomain.save(vo);
		}
		
		// Attachments are handled only when the audit carries "auditAttachments" and the business
		// data is an IHdVO, because they are added as lines of that header.
		if(wfAuditVO.getAddInfo("auditAttachments")!=null && wfAuditVO.getBizData() instanceof IHdVO){
			// 保存附件
			Collection auditAttachments = (Collection)wfAuditVO.getAddInfo("auditAttachments");
			if(auditAttachments.size()>0){
				// Reuses the object reloaded above; if that step did not run, the header is
				// reloaded the same way so the lines go onto the stored header with the incoming
				// addInfo merged.
				IHdVO hdVO = vo==null?null:(IHdVO)vo;
				if(hdVO==null){
					Map m = wfAuditVO.getBizData().getAddInfo();
					hdVO = (IHdVO)findByPrimaryKey(wfAuditVO.getMetaClass().getCode()+ "VO", wfAuditVO.getBizData().getOid());
					hdVO.getAddInfo().putAll(m);
					wfAuditVO.setBizData(hdVO);
				}
				
				//同时需要设置附件的相关属性
				Iterator it =auditAttachments.iterator();
				while (it.hasNext()) {
					AttachmentVO attach = (AttachmentVO) it.next();
					// Only new attachments are linked to the header and source class and added to
					// its "attachments" lines; the others are already there.
					if(attach.getOprStatus()==1){
						attach.setVoucher(hdVO);
						attach.setSrcMClass(wfAuditVO.getMetaClass());
						hdVO.addLine("attachments",attach);
					}
				}
				// 对所有附件重排序号
				List list = new ArrayList();
				list.addAll(hdVO.getAttachments());
				// Taken once, so all attachments without a createTime are compared with the same
				// time value.
				final long now = System.currentTimeMillis();
				Collections.sort(list, new Comparator<AttachmentVO>() {
					@Override
					public int compare(AttachmentVO o1, AttachmentVO o2) {
						// Each side's key is "1" when the source is "审批" or "0" otherwise,
						// followed by the decimal digits of createTime millis plus index; keys are
						// compared as strings. Example: other source, time 1000, index 2 gives
						// "01002"; "审批", time 900, index 1 gives "1901"; "01002" sorts first, so
						// non-approval attachments come before approval ones.
						String s1 = "";
						s1 += "审批".equals(o1.getSource())?1:0;
						String s2 = "";
						s2 += "审批".equals(o2.getSource())?1:0;
						s1+=((o1.getCreateTime()==null?now:o1.getCreateTime().getTime())+o1.getIndex());
						s2+=((o2.getCreateTime()==null?now:o2.getCreateTime().getTime())+o2.getIndex());
						return s1.compareTo(s2);
					}
				});
				// Numbering starts at 1 and skips deleted attachments (status 3), so the rest get
				// consecutive indexes in sorted order, e.g. with the second of three deleted the
				// others become 1 and 2.
				int index = 1;
				Iterator it1 =list.iterator();
				while (it1.hasNext()) {
					AttachmentVO attachmentVO = (AttachmentVO) it1.next();
					if(attachmentVO.getOprStatus()==3){
						continue;//已经删除的不处理
					}
					attachmentVO.setIndex(index++);
					// Existing attachments are marked modified so their new index is saved; new
					// ones get their id, creation data and company instead.
					if(attachmentVO.getOprStatus()!=1){
						attachmentVO.setOprStatus((short)2);
					}else{
						setAttachmentHdProperty(attachmentVO);
					}
					// The upload state is refreshed after the status is set, since
					// updateAttachmentStatus only handles status 1 or 2.
					updateAttachmentStatus(attachmentVO);
				}
				
			}
		
		}
		
	}
	
	/**
	 * Needs an md5 and status 1 or 2. An attachment whose realName already shows a finished upload
	 * is only marked complete; otherwise size, extension and path come from the upload status bean
	 * for the md5, created when absent, and the attachment is marked complete (3) or pending (0).
	 */
	private void updateAttachmentStatus(AttachmentVO attachmentVO) throws BfpException {
		if(StringUtils.isEmpty(attachmentVO.getMd5())){
			return;
		}
		
		//非新增修改的都不做处理
		if(attachmentVO.getOprStatus()!=1){
			if(attachmentVO.getOprStatus()!=2){
				return;
			}
		}
		
		// A realName not ending in the md5 and reported complete by FileUploadStatus counts as
		// done; the completion time is set only when the status first becomes 3.
		if(StringUtils.isNotEmpty(attachmentVO.getRealName())
				&&!attachmentVO.getRealName().endsWith(attachmentVO.getMd5())//可能在被移动，存在多个附件一样 附件虽然一样，但是明知为不一样的文件
				&&FileUploadStatus.checkUploadComplete(attachmentVO.getRealName())){
			
			if(attachmentVO.getStatus()!=3){
				attachmentVO.setCompleteTime(new java.sql.Timestamp(System.currentTimeMillis()));
				attachmentVO.setStatus((short)3);
			}
			return;
		}
		
		String info = attachmentVO.getInfo();

		FileUploadStatus statusBean = BeanControler.instance().getUploadStatus(attachmentVO.getMd5());
		if(statusBean==null){
			statusBean = FileUploadService.initStatusBean(attachmentVO.getMd5(), null);
		}
		attachmentVO.setFileSize(statusBean.getSize());
		attachmentVO.setFileExt(FileUtils.getExtension(attachmentVO.getFileName()));	
		attachmentVO.setRealName(statusBean.getPath());
		
		if(statusBean.checkChunkAll()){
			if(!StringUtils.isEmpty(info)){
				// Info is split on "^"; per the REF note field 2 is the file name and field 3 the
				// size. Example "m^c^report.pdf^2048^x" gives extension "pdf" and size 2048. A
				// name without a dot gives a null extension, and a size field that is not a number
				// makes Long.valueOf throw NumberFormatException.
				String[] infos = info.split("\\^");
				if(infos.length>2){
					//REF:info = attachmentVO.getMd5()+"^"+chunk+"^"+name+"^"+size+"^"+comment;
					String name = infos[2];
					String ext = name!=null&&name.contains(".")? name.substring(name.lastIndexOf(".")+1):null;
					attachmentVO.setFileExt(ext);
					statusBean.setName(name);
				}
				if(infos.length>3){
					long size = Long.valueOf(infos[3]);
					attachmentVO.setFileSize(size);
					statusBean.setSize(size);
				}
			}
			// The completion time is kept if the attachment was already complete.
			if(attachmentVO.getStatus()!=3){
				attachmentVO.setCompleteTime(new java.sql.Timestamp(System.currentTimeMillis()));
			}
    		attachmentVO.setStatus((short)3);
			// realName becomes the absolute path of the status bean's file, which may differ from
			// the path set earlier from getPath.
			attachmentVO.setRealName(statusBean.getFile().getAbsolutePath());
		}else{
			attachmentVO.setStatus((short)0);
			
			// Inside an active Spring transaction the update is not run here but registered with
			// the event engine as a handler for the current thread; outside a transaction it runs
			// at once.
			if(TransactionSynchronizationManager.isActualTransactionActive()){
				final AttachmentVO atta = attachmentVO;
				EventEngine.instance().addEventListener(Thread.currentThread(), new ServiceInvokerHandler() {
					public Object on(Event event, String logInNo, String serviceCode, List serviceParamList) throws BfpException {
						try {
							FileUploadService.updateAttachmentEvent(atta.getMd5());
						} catch (BfpException e) {
						}
						return null;
					}
				});
			}else{
				FileUploadService.updateAttachmentEvent(attachmentVO.getMd5());
			}
		}
	}

	
    /** 审核处理对象提交：保存审批记录及关联的业务对象
     * @param valueObject
     * @return
     * @throws BfpException
     */
    @Override
    public synchronized IBfpValueObject auditSubmit(IBfpValueObject valueObject) throws BfpException {
    	// Synchronized on this domain instance, so submissions through the same instance run one
    	// at a time; the approval is saved before its business data and attachments.
    	WfAuditVO wfAuditVO = (WfAuditVO) super.save(valueObject);
    	saveBizData(wfAuditVO);
    	
    	// 如果附加方式处理的审批，则业务对象不需要状态管理。        	
    	MAuditActivity mAuditActivity = (MAuditActivity) this.getActivity();
    	// The current activity must be an MAuditActivity or the cast fails; unless it is in append
    	// mode, the business data is saved again as an update through its class domain.
    	if(!mAuditActivity.isAppend()){
        	IMntDomain mntDomain = (IMntDomain)getDomain(wfAuditVO.getMetaClass().getCode());
    		wfAuditVO.getBizData().setOprStatus((short)2);
        	mntDomain.save(wfAuditVO.getBizData());
    	}
    	
		return wfAuditVO;

    }
	
	/**
	 * 审核处理对象提交
     * 实现批量审核
	 * @param valueObjects
	 * @return
	 * @throws BfpException
	 */
	@Override
	public Collection auditSubmit(Collection valueObjects) throws BfpException {
		// Null or empty input throws IllegalArgumentException; each element must be a WfAuditVO
		// and is submitted in iteration order. The input collection is returned, not the saved
		// objects.
		if (null == valueObjects || valueObjects.isEmpty()) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		Iterator it  = valueObjects.iterator();
		while(it.hasNext()){
			WfAuditVO  wfAuditVO = (WfAuditVO) it.next();
			auditSubmit(wfAuditVO);
		}
		return valueObjects;
	}

    /**多人处理提交：通过服务调度器调用保存服务
     * @param valueObject
     * @return
     * @throws BfpException
     */
    public IBfpValueObject multiSubmitAudit(IBfpValueObject valueObject) throws BfpException {
        // Looks up the "serviceDispatcher" bean and calls service "save" under the current login
        // number with one parameter typed as IBfpValueObject; that call's result is returned.
        ServiceDispatcher serviceDispatcher = (ServiceDispatcher)BeanFactoryUtil._singleton().getBean("serviceDispatcher");
        ArrayList serviceParams = new ArrayList();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParamType(IBfpValueObject.class);
        serviceParam1.setParam(valueObject);
        serviceParams.add(serviceParam1);
        valueObject = (IBfpValueObject)serviceDispatcher.serviceInvoker(this.getLoginNo(), "save", serviceParams);
        return valueObject;
    }

    /**加签处理提交：通过服务调度器调用保存服务
     * @param valueObject
     * @return
     * @throws BfpException
     */
    public IBfpValueObject plusSignSubmit(IBfpValueObject valueObject) throws BfpException {
        // Same dispatch path and parameters as the one-argument multiSubmitAudit.
        ServiceDispatcher serviceDispatcher = (ServiceDispatcher)BeanFactoryUtil._singleton().getBean("serviceDispatcher");
        ArrayList serviceParams = new ArrayList();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParamType(IBfpValueObject.class);
        serviceParam1.setParam(valueObject);
        serviceParams.add(serviceParam1);
        valueObject = (IBfpValueObject)serviceDispatcher.serviceInvoker(this.getLoginNo(), "save", serviceParams);
        return valueObject;
    }

    /**加签处理提交：批量处理
     * @param valueObjects
     * @return
     * @throws BfpException
     */
    public Collection plusSignSubmit(Collection valueObjects) throws BfpException {
        // Null or empty input throws IllegalArgumentException; each element goes through the
        // dispatcher one by one, their results are dropped and the input collection is returned.
        if (null == valueObjects || valueObjects.isEmpty()) {
            throw new IllegalArgumentException(
                    "the hdBasicData value objcet must not be null!");
        }
        Iterator it  = valueObjects.iterator();
        while(it.hasNext()){
            IBfpValueObject  valueObject = (IBfpValueObject) it.next();
            plusSignSubmit(valueObject);
        }
        return valueObjects;
    }

	/**向流程中其他已经执行的节点查询自己类型意见
     * 1、如果设置了可查看的节点，则找出他们的意见
     * 2、否则，取全部的意见
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public Collection seeOtherWfAudit(IBfpValueObject valueObject) throws BfpException {
		// Finds the process of the current activity for the object's company, then its processor
		// node (node type 2) with that activity. Null is returned when neither is found; otherwise
		// all audits on the object are loaded, filtered by the node's view-other-comment list when
		// it has entries.
		Collection result = null;
		MActivity activity = this.getActivity();
		IWfProcessDomain service = (IWfProcessDomain)this.getDomain("wfProcess");
		WfProcess wfProcess = service.findProcessByMActivity(activity.getOid(),valueObject.getCompany());
		WfProcessor wfProcessor = null;
		//从流程中找到需要查看意见的节点
    	if(wfProcess!=null&&wfProcess.getNodes()!=null){
			Iterator it = wfProcess.getNodes().iterator();
			while(it.hasNext()){
				WfNode node = (WfNode)it.next();
				if(node.getNodeType()==2
						&&((WfProcessor)node).getActivity().getOid().equals(activity.getOid())){
					((WfProcessor)node).setActivity(activity);
					wfProcessor = (WfProcessor)node;
					break;
				}
			}
    	}
		
		//找到审批记录情况
		if(wfProcessor!=null){
			WfAuditVO wfAuditVO = new WfAuditVO();
			String[] properties = {"srcOid"};
			Object[] values = {valueObject.getOid()};
			// No operators or ordering are passed, so the order is whatever the DAO returns.
			result = this.getBfpDao().findByProperties(wfAuditVO.getMClassValueObjectCode(), properties, values, null, null, null);
			
			if(wfProcessor.getWfViewOtherComments()!=null&&wfProcessor.getWfViewOtherComments().size()>0){
				//找到可以查看意见的节点，需要过滤掉其他的节点意见
				List filteredList = new ArrayList();
				Iterator it = result.iterator();
				while(it.hasNext()){
					WfAuditVO audit =  (WfAuditVO) it.next();
					Iterator iter = wfProcessor.getWfViewOtherComments().iterator();
					while(iter.hasNext()){
						WfViewOtherComment wfViewOtherComment = (WfViewOtherComment) iter.next();
						// An audit is kept when its activity is the activity of any listed
						// processor; the break adds each audit at most once.
						if(audit.getActivity().getOid().equals(wfViewOtherComment.getWfProcessor().getActivity().getOid())){
							filteredList.add(audit);
							break;//找到了，就跳出，进入下一个审批意见的的比较
						}
					}
				}
				return filteredList;
			}
		}
		return result;
	}
	
	/**审批删除
	 * @param valueObjects
	 * @throws BfpException
	 */
	@Override
	public void auditDelete(List valueObjects) throws BfpException {
		// Delegates to the inherited removal for a list.
		remove(valueObjects);
	}
	
	/**进行审核删除时，同时删除该审核记录对应环节的委托转发记录
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// After the record is removed, a mail object holding only the audit's srcBizMailOid is
		// used to look up that mail's transmit records, which are deleted in one DAO call.
		super.remove(valueObject);
		
		//处理删除了审批记录，同时应该直接删除传阅和转发的信息
		WfBizMailVO mail = new WfBizMailVO();
		mail.setOid(((WfAuditVO)valueObject).getSrcBizMailOid());
    	WfBizMailTransmitRecDomain service = (WfBizMailTransmitRecDomain)getDomain("WfBizMailTransmitRec");
    	List rs2 = service.findTransmitWfBizMailTransmitRec(mail,false);
		if(rs2!=null&&rs2.size()>0){
			getBfpDao().delete(rs2);
		}
	}
	
	/**进行审核修改，重新加载审批记录及其业务数据
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject auditModify(IBfpValueObject valueObject) throws BfpException {
		// The fields of the argument are ignored; only its class code and oid are used to reload
		// the audit and its business data.
		return findByPrimaryKey1(valueObject.getMClassValueObjectCode(),valueObject.getOid());
	}
	
	/**根据给定对象重新加载审批记录及其业务数据
	 * @param valueObject
	 * @throws BfpException
	 */
	public IBfpValueObject findByPrimaryKey1(IBfpValueObject valueObject) throws BfpException {
		return findByPrimaryKey1(valueObject.getMClassValueObjectCode(),valueObject.getOid());
	}
	
	/**保存审批记录，并将对应环节邮件置为已处理
	 * @param valueObject
	 * @param mailVO
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject multiSubmitAudit(IBfpValueObject valueObject,WfBizMailVO mailVO) throws BfpException {
    	// The audit is saved first, then the mail is marked updated with status 3, the current
    	// user's oid as handler and the argument's oid as voucher, and saved through the
    	// "wfBizMail" domain.
    	IBfpValueObject vo = super.save(valueObject);
    	mailVO.setOprStatus((short)2);
    	mailVO.setStatus((short)3);
    	mailVO.setHandler(this.getUser().getOid());
    	mailVO.setVoucherOid(valueObject.getOid());
    	IWfBizDomain service = (IWfBizDomain)getDomain("wfBizMail");
    	service.save(mailVO);
    	
    	return vo;
	}

	
	/**根据当前环节获取处理结果
	 * @return
	 */
	public List getResultByActivity() throws BfpException {
		// Uses the oid of this domain's current activity.
		return getResultByActivity(getActivity().getOid());
	}
	
	/**根据某一环节获取处理结果
	 * @param activityOid
	 * @return
	 */
	public List getResultByActivity(String activityOid) throws BfpException {
		// Returns distinct decision options of every processor on the activity as Node(decision
		// type, label), ordered by type. The label is the processor's own decision text, or the
		// literal name from the 'decisionType' enumeration when that text is empty. On
		// SQLException the trace is printed and the list gathered so far is returned.
		java.util.ArrayList decisiontypes = new java.util.ArrayList();
		try {
			Connection cn = ServiceContext._singleton().getConnection(this.getLoginNo());

			StringBuffer sql = new StringBuffer();
			sql.append("select distinct a.fdecisiontype,c.fname,a.fdecisiontext from twfprocessordecision a,tmenumerationtype b, tmenumerationliteral c where a.fdecisiontype=c.fid and b.foid=c.fmenumerationtype and b.fcode='decisionType'  and a.fproccessoroid in (select foid from twfprocessor where factivity = ?)");
			
			sql.append(" order by a.fdecisiontype ASC ");
			PreparedStatement st = cn.prepareStatement(sql.toString());
			try {
				st.setString(1, activityOid);
				ResultSet rs = st.executeQuery();
				while (rs.next()) {
					String name = StringUtils.isEmpty(rs.getString("fdecisiontext"))?rs.getString("fname"):rs.getString("fdecisiontext");
					decisiontypes.add(new Node(rs.getString("fdecisiontype"), name));
				}
			} finally {
				// The statement is closed in finally, whether or not the query fails.
				st.close();
			}
			return decisiontypes;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return decisiontypes;
	}
	
	/**根据传递过来的oid获取审批提交的记录
	 * @param srcOid
	 * @return
	 */
	@Override
	public Collection findBySrcOid(String srcOid) throws BfpException {
		// All audits whose srcOid matches, with no ordering given.
		String hql = "from WfAuditVO where srcOid=?";
        java.util.List  list=this.getBfpDao().findByHQL(hql,new Object[] {srcOid});
		return list;
	}

	/**根据环节和创建人获取审批提交的记录
	 * @param mactivityStr
	 * @param userOid
	 * @return
	 */
	@Override
	public Collection findByActity(String mactivityStr, String userOid) throws BfpException {
		// Audits of the given activity oid created by the given user oid.
		String hql = "from WfAuditVO wf where wf.activity.oid=? and wf.creator.oid=?";
        java.util.List list=this.getBfpDao().findByHQL(hql,new Object[] {mactivityStr, userOid});
		return list;
	}
	
	
	/**累计审批流程
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public List findAuditByVO(IBfpValueObject vo) throws BfpException {
        // Audits on the object's oid, ordered by createTime with order code 2 as in
        // findByActivityValueObject.
        java.util.List auditInfoList  = this.getBfpDao().findByProperties((new WfAuditVO()).getMClassValueObjectCode(),new String[] {"srcOid"},new Object[] {vo.getOid()},null,new String[] {"createTime"},new short[]{2});
        return auditInfoList;
	}
	
	/**累计审批流程（同时还会加上流程处理的有关转发、传阅等信息）
	 * @param valueObject
	 * @param allBizMailInfo 
	 * @return
	 * @throws BfpException
	 */
	public List findAuditByVO(IBfpValueObject valueObject,boolean allBizMailInfo) throws BfpException {
		// Same history without reply threads.
		return this.findAuditByVO(valueObject,allBizMailInfo,false);
	}
	
	/**累计审批流程（同时还会加上流程处理的有关转发、传阅等信息）
	 * @param valueObject
	 * @param allBizMailInfo 
	 * @param allReply
	 * @return
	 * @throws BfpException
	 */
	public List findAuditByVO(IBfpValueObject valueObject,boolean allBizMailInfo, boolean allReply) throws BfpException {
        // Steps: stored audits; with allBizMailInfo, one extra entry per sender for copy and
        // forward mails; then each entry with a source mail gets its mail header, is removed if
        // the user may not see it and, with allBizMailInfo, adds delegation entries; last,
        // decision options and, with allReply, reply threads. An entry is visible when public,
        // created by the current user or on a mail the current user created.
        java.util.List auditInfoList  = this.findAuditByVO(valueObject);
        
        if(allBizMailInfo){
            // Picks mails on this business object with status 4 or a subject starting "抄送-" or
            // "转发-" (CHARINDEX equal to 1 means prefix). Columns: 0-1 sender user oid and name, 2
            // mail time, 3-5 role-based recipient user, staff, position, 6-8 direct recipient
            // user, staff, position, 9 mail oid, 10 subject, 11-12 sender staff oid and name.
            // Single quotes in the oid are doubled before it is placed in the text.
            String sql4 = "select u0.FOID,u0.FNAME,mail.FCREATETIME, u1.FNAME,staff1.TNAME,position1.FFULLNAME,u.FNAME,staff.TNAME,position.FFULLNAME,mail.foid,mail.fsubject,staff0.toid,staff0.tname from TWFBIZMAIL mail "+
            "left join TUSER u0 on u0.FOID=mail.fcreator "+
            "left join TSYSCORESTAFF staff0 on staff0.TOID=u0.FSTAFF "+
            "left join TFIRMPOSITION  position0 on position0.FOID=staff0.FFIRMPOSITION "+
            "left join TWFMAILPARTICIPATOR parts on parts.FWFBIZMAIL=mail.FOID "+
            "left join TROLE r on  parts.ENTITYMETAVALUE='RoleVO' and r.FOID=parts.ENTITYOID "+
            "left join TPERMISSIONAUTHORIZEROLEREL parel on parel.FROLEOID=r.FOID "+
            "left join tPermissionAuthorize pa on pa.FOID=parel.FPERMISSIONAUTHORIZEOID "+
            "left join TUSER u1 on u1.FOID=pa.ENTITYOID and pa.ENTITYMETAVALUE='UserVO' "+
            "left join TSYSCORESTAFF staff1 on staff1.TOID=u1.FSTAFF "+
            "left join TFIRMPOSITION  position1 on position1.FOID=staff1.FFIRMPOSITION "+
            "left join TUSER u on  parts.ENTITYMETAVALUE='UserVO' and u.FOID=parts.ENTITYOID "+
            "left join TSYSCORESTAFF staff on staff.TOID=u.FSTAFF "+
            "left join TFIRMPOSITION  position on position.FOID=staff.FFIRMPOSITION "+
            "where (mail.FSTATUS=4 or CHARINDEX('抄送-',mail.FSUBJECT,0)=1 or CHARINDEX('转发-',mail.FSUBJECT,0)=1) and mail.FSRCOID='"+String.valueOf(valueObject.getOid()).replace("'", "''")+"' "+ 
            "order by mail.FCREATETIME"; 

            List rs4 = this.getBfpDao().findBySQL(sql4);
            if(rs4!=null&&rs4.size()>0){
            	//按用户的抄送、转发信息进行分组，每组生成一个审批记录VO，追加到审批流程中
            	Map map = new HashMap();//key: COPYTO_UserOid
            	Iterator it4 = rs4.iterator();
            	while(it4.hasNext()){
            		List row = (List)it4.next();

            		//分组处理：对于按抄送、转发给不同人作为第一排序字段
            		String key = "";
            		// Subjects starting "抄送" group under "COPYTO_" plus sender oid, everything
            		// else, status-4 mails included, under "ENCYCLIC_" plus sender oid; e.g. two
            		// forward mails from user U make a single "ENCYCLIC_U" entry.
            		if(((String)row.get(10)).startsWith("抄送")){
            			key = "COPYTO_"+ row.get(0);
            		}else{
            			key = "ENCYCLIC_"+ row.get(0);
            		}
            		WfAuditVO audit = (WfAuditVO)map.get(key);
            		// 处理map中关于单个抄送、转发人的VO审批对象，如果不存在先创建
            		if(audit==null){
            			//先创建一个审批记录VO
            			audit = new WfAuditVO();
                    	UserVO u = new UserVO();
                    	u.setOid((String)row.get(0));
                    	u.setName((String)row.get(1));
                    	StaffVO staff = new StaffVO();
                    	staff.setOid((String)row.get(11));
                    	staff.setName((String)row.get(12));
                    	u.setStaff(staff);
                    	audit.setCreator(u);
                    	// Copy entries show "系统" as creator with no oid or staff.
                    	if(((String)row.get(10)).startsWith("抄送")){
                        	u.setOid(null);
                        	u.setName("系统");
                        	u.setStaff(null);
                    	}
                    	
                    	// Rows come in mail time order, so the first row of a group sets its time
                    	// and its oid.
                    	audit.setCreateTime((java.sql.Timestamp)row.get(2));
                    	// Copy entries get oid key plus "_" plus mail oid and result 8; others get
                    	// "ENCYCLIC_" plus sender oid plus mail oid and result 7, e.g.
                    	// "COPYTO_U_M1".
                    	if(((String)row.get(10)).startsWith("抄送-")){
                            	//抄送这种
                        		audit.setOid(key+"_"+row.get(9));
                    			audit.setOpinion("抄送给 ");
                    			audit.setResult((short)8);
                    	}else{
                    			//转发这种会在所信息中出现不同的转发给谁的（不同的OID）
                    			audit.setOid("ENCYCLIC_"+row.get(0)+"_"+row.get(9));
                    			audit.setOpinion("转发给 ");
                    			audit.setResult((short)7);
                    	}
                    	map.put(key, audit);
            		}
        			//单个人的VO中已经有了基础信息，在这里主要是追加转发给不同人的字符串累计
        			audit.setSrcBizMailOid((String)row.get(9));

        			// The role-based recipient (col 3) is used first, then the direct one (col 6);
        			// each shows staff name plus "[position]" when a staff exists, else the user
        			// name, then a comma. Example: staff "Li" with position "Manager" gives
        			// "Li[Manager],"; with neither recipient s stays empty.
        			String s = "";
        			if(row.get(3)!=null){
        				if(row.get(4)!=null){
    						s+=row.get(4);
    						if(row.get(5)!=null){
    							s+="["+row.get(5)+"]";
    						}
    						s+=",";
        				}else{
        					s+=row.get(3)+",";
        				}
        			}else if(row.get(6)!=null){
        				if(row.get(7)!=null){
    						s+=row.get(7);
    						if(row.get(8)!=null){
    							s+="["+row.get(8)+"]";
    						}
    						s+=",";
        				}else{
        					s+=row.get(6)+",";
        				}
        			}
            			// A label already in the opinion is not added again, so duplicate rows
            			// from the joins show once; an empty s is found at index 0 and adds
            			// nothing.
            			if(audit.getOpinion().indexOf(s)==-1){
            				audit.setOpinion(audit.getOpinion()+s);
            			}
            	}
            	if(map.size()>0){
            		// Grouped entries are appended after the stored audits in HashMap value order.
            		auditInfoList.addAll(map.values());
            	}
            }
        }
        
        if(auditInfoList!=null&&auditInfoList.size()>0){
        	//处理转发的情况：按环节信息进行上翻获取信息，
        	List ress = new ArrayList();

            java.util.Iterator it =auditInfoList.iterator();
            // Caches mails by oid so each mail is queried once; what it holds is the bare mail
            // built from the query, not the header info.
            Map map = new HashMap();
            WfBizDomain bizDomain = (WfBizDomain)this.getDomain("WfBizMail");
            while(it.hasNext()){
            	WfAuditVO wfAuditVo = (WfAuditVO) it.next();
            	if(wfAuditVo.getSrcBizMailOid()!=null){
                	WfBizMailVO mail = (WfBizMailVO) map.get(wfAuditVo.getSrcBizMailOid());
            		if(mail==null){
                    	// The positions of this projection match the reads from os below.
                    	String hql = "select mail.oid,mail.activityName,mail.srcOid,mail.receiveTime,mail.status,mail.creator.oid,mail.subject from WfBizMailVO mail where mail.oid=?";
                        List rs1 = this.getBfpDao().findByHQL(hql, new Object[] {wfAuditVo.getSrcBizMailOid()});
                        String oid = null;
                        if(rs1!=null&&rs1.size()>0){
                            Object[] os = (Object[]) rs1.get(0);
                            mail = new WfBizMailVO();
                            map.put((String)os[0], mail);
    						mail.setOid((String)os[0]);
    						mail.setActivityName((String) os[1]);
    						mail.setSrcOid((String)os[2]);
    						mail.setReceiveTime((java.sql.Timestamp)os[3]);
    						mail.setStatus((java.lang.Short)os[4]);
    						UserVO user = new UserVO();
    						user.setOid((String)os[5]);
    						mail.setCreator(user);
    						mail.setSubject((String)os[6]);
    						oid = mail.getCreator().getOid();
                            // Seen as public, own audit, or own mail: the header info
                            // ("HandledTask") is attached as "bizMail"; otherwise the entry is
                            // removed through the iterator and the rest of this pass is skipped.
                            if(wfAuditVo.isPublic()||this.getUser().getOid().equals(wfAuditVo.getCreator().getOid())||this.getUser().getOid().equals(oid)){
                                mail = bizDomain.getWfBizMailHeaderInfo(mail,"HandledTask");
                                wfAuditVo.setAddInfo("bizMail", mail);
                            }else{
                            	it.remove();
                            	continue;
                            }
                            
                            // 环节信息：取环节信息，说明这个环节已经处理了。
        					if(allBizMailInfo){
                    			//通过BizMail取可能的转发信息
                                List rs2 = ((WfBizMailTransmitRecDomain)getDomain("WfBizMailTransmitRec")).findTransmitWfBizMailTransmitRec((WfBizMailVO)wfAuditVo.getAddInfo("bizMail"),true);
        						if(rs2!=null&&rs2.size()>0){
        							Iterator it2 = rs2.iterator();
        							while(it2.hasNext()){
        								WfBizMailTransmitRecVO rec = (WfBizMailTransmitRecVO) it2.next();
        								// Records with no target participants add no entry.
        								if(rec.getToParticipators()==null||rec.getToParticipators().size()==0){
        									continue;
        								}
        								  
        								
        								WfAuditVO audit = new WfAuditVO();
        								audit.setCreator(rec.getCreator());
        								audit.setResult((short)6);//委托
        								audit.setCreateTime(rec.getCreateTime());
        								if(rec.getBizMail()!=null){
        									// For a record on another mail, that mail's header is
        									// loaded and mail is reassigned, so the next records
        									// compare against it and the new entry's srcBizMailOid
        									// follows it.
        									if(!mail.getOid().equals(rec.getBizMail().getOid())){
        										mail = bizDomain.getWfBizMailHeaderInfo(rec.getBizMail(),"HandledTask");
        									}
        									audit.setAddInfo("bizMail", mail);
        								}
        								audit.setSrcBizMailOid(mail.getOid());
        								// The "TRANSMIT_" prefix is what later keeps these entries
        								// out of the reply lookup.
        								audit.setOid("TRANSMIT_"+rec.getOid()+"_"+mail.getOid());
        								String opinion = "委托给 ";
        								// Names already added are skipped; a participator shows as
        								// staff name plus "[position]" when it has staff, else as
        								// user name, and null participators are passed over.
        								Set set = new HashSet();
        								Iterator it3 = rec.getToParticipators().iterator();
        								while(it3.hasNext()){
        									WfBizMailTransmitRecPartVO part = (WfBizMailTransmitRecPartVO)it3.next();
        									UserVO u = (UserVO) part.getWfMailParticipator();
        									if(u==null){
        										continue;
        									}
        									if(u.getStaff()==null){
        										if(set.contains(u.getName())){
        											continue;
        										}else{
            										set.add(u.getName());
                									opinion+=u.getName()+",";
        										}
        									}else{
        										String name = u.getStaff().getName();
        										if(u.getStaff().getFirmPosition()!=null){
        											name+="["+u.getStaff().getFirmPosition().getName()+"]";
        										}
            									if(set.contains(name)){
            										continue;
            									}else{
                									set.add(name);
                									opinion+=name+",";
        									}
        								}
        								}
        								// The last comma is cut off; when no name was added the
        								// opinion becomes empty. Example: names A and B with
        								// advice "x" give "委托给 A,B 说明：x".
        								opinion = opinion.endsWith(",")?opinion.substring(0,opinion.length()-1):"";
        								opinion+=" 说明："+rec.getAdvice(); 
        								audit.setOpinion(opinion);
        								ress.add(audit);
        							}
        						}
        					
        					}
                        }else if(!(wfAuditVo.isPublic()||this.getUser().getOid().equals(wfAuditVo.getCreator().getOid()))){
                        	it.remove();
                        	continue;
                        }
            		}else if(!(wfAuditVo.isPublic()||this.getUser().getOid().equals(wfAuditVo.getCreator().getOid())||this.getUser().getOid().equals(mail.getCreator().getOid()))){
            			it.remove();
            			continue;
            		}
            	}
            }

        	// Delegation entries are gathered in ress and added after the loop, not while
        	// auditInfoList is being iterated.
        	if(ress.size()>0){		
        		auditInfoList.addAll(ress);
        	}
        }
     // 审批流程已经取完，如果需要，在这里可以取所配置的回复的内容
        if(allBizMailInfo&&auditInfoList!=null&&auditInfoList.size()>0){
        	Iterator it =auditInfoList.iterator();
        	while(it.hasNext()){
        		WfAuditVO wfAuditVo = (WfAuditVO) it.next();
        		if(wfAuditVo.getActivity()!=null){
            		// One decision query per entry that has an activity; copy, forward and
            		// delegation entries built above have none and are skipped.
            		List list = getResultByActivity(wfAuditVo.getActivity().getOid());
            		if(list!=null&&list.size()>0){
            			wfAuditVo.setAddInfo("_resultByActivity", list);
            		}
        		}
        		
        		// Delegation entries get no replies; copy and forward entries are still looked up
        		// by their built oids.
        		if(allReply&&!wfAuditVo.getOid().startsWith("TRANSMIT_")){//转发是没有回复的
            		findAllReplysByAudit(wfAuditVo);
        		}
        	}
    		return auditInfoList;
        }
        return auditInfoList;	
	}

	/**根据审批信息查找所有回复信息
	 * @param audit
	 * @return
	 * @throws BfpException 
	 */
	private List<IBfpValueObject> findAllReplysByAudit(WfAuditVO audit) throws BfpException {
		// Published replies to the audit in creation order, each followed by all its published
		// descendants; they are stored as "replys" on the audit, which is left unset when the
		// query returns null.
		String hql = "from AuditReplyVO AuditReplyVO where AuditReplyVO.audit=? and AuditReplyVO.publish=1 order by AuditReplyVO.createTime";
        java.util.List<IBfpValueObject> rs  = this.getBfpDao().findByHQL(hql, new Object[] {audit.getOid()});
        java.util.List replys = new ArrayList();
        if(rs!=null){
        	Iterator it = rs.iterator();
        	while(it.hasNext()){
        		IBfpValueObject vo = (IBfpValueObject) it.next();
        		replys.add(vo);
        		// 根据回复信息继续递归找子回复信息
        		List l = findAllReplysByReply(vo);
        		if(l!=null){
        			replys.addAll(l);
        		}
        	}
        	audit.setAddInfo("replys", replys);
            return replys;
        }else{
            return replys;
        }
		
	}

	/**根据某回复信息递归查找所有的回复信息
	 * @param reply
	 * @return
	 * @throws BfpException
	 */
	private List<IBfpValueObject> findAllReplysByReply(IBfpValueObject reply) throws BfpException {
		// Walks a copy of the direct children while appending their descendants to rs, so children
		// come first. Example: children A, B with A1 under A and B1 under B give A, B, A1, B1. A
		// reply already in rs more than once is not expanded again.
		String hql = "from AuditReplyVO AuditReplyVO where AuditReplyVO.parentReply.oid=? and AuditReplyVO.publish=1 order by AuditReplyVO.createTime";
        java.util.List<IBfpValueObject> rs  = this.getBfpDao().findByHQL(hql, new Object[] {reply.getOid()});
        if(rs!=null){
        	Iterator it = new ArrayList<IBfpValueObject>(rs).iterator();
        	while(it.hasNext()){
        		IBfpValueObject vo = (IBfpValueObject) it.next();
        		if(rs.indexOf(vo)!=rs.lastIndexOf(vo)){
        			continue;//出现重复，停止递增
        		}
        		List<IBfpValueObject> sub = findAllReplysByReply(vo);
        		if(sub!=null){
        			rs.addAll(sub);
        		}
        	}
            return rs;
        }
        return rs;
	}
	

	/**加签处理：生成并保存一条加签审批记录
	 * @param wfMailVO
	 * @param addSignNote
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject addSign(WfBizMailVO wfMailVO, String addSignNote) throws BfpException {
		// Builds a new audit (status 1, result 4) with the note as opinion, the current user's
		// name as handler and today's date; business data, srcOid and meta-class come from the
		// mail's business data. The mail's destination node must be a WfProcessor for the
		// activity, and this.save stores the record without saveBizData.
		WfAuditVO newAuditVO = new WfAuditVO();
		newAuditVO.setOprStatus((short)1);
		newAuditVO.setOpinion(addSignNote);
		newAuditVO.setHandler(this.getUser().getName());
		newAuditVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		newAuditVO.setBizData(wfMailVO.getBizData());
		newAuditVO.setResult((short)4);//提交加签
		newAuditVO.setSrcOid(wfMailVO.getBizData().getOid());
		newAuditVO.setBizDataInfo(wfMailVO.getBizData().toString());
		newAuditVO.setMetaClass(wfMailVO.getBizData().getMClass());
		newAuditVO.setActivity(((WfProcessor)wfMailVO.getDestNode()).getActivity());
    	newAuditVO.setMClass(getMClass(new WfAuditVO().getMClassCode()));
    	newAuditVO.setSrcBizMailOid(wfMailVO.getOid());
    	newAuditVO = (WfAuditVO)this.save(newAuditVO);
		return newAuditVO;
	}
	
	/**直接更新给定对象（含附件）
	 * @param valueObject
	 * @throws BfpException
	 */
	public void saveSrcAttachments(IBfpValueObject valueObject) throws BfpException {
		// Goes straight to the DAO update, so the attachment numbering and upload status steps of
		// saveBizData do not run.
		this.getBfpDao().update(valueObject);
	}



	/**检测指定编码的环节是否存在
	 * @param code
	 * @return
	 * @throws BfpException 
	 */
	public boolean checkMActivityExist(String code) throws BfpException {
		boolean result = false;
		// Counts tmactivity rows with that fcode, single quotes doubled; the count is read as a
		// Number so any numeric type from the driver works, and only a count above zero returns
		// true.
		List rs = this.getBfpDao().findBySQL("select count(*) from tmactivity where fcode='"+String.valueOf(code).replace("'", "''")+"'");
		if(rs!=null&&rs.size()>0){
			List row = (List) rs.get(0);
			if(row!=null&&row.size()>0){
				int count = ((Number)row.get(0)).intValue();
				if(count>0){
					result = true;
				}
			}
		}
		return result;
	}
	
	
}
