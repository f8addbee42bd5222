/*
 * Saves a header object's detail lines and attachments through the DAO, and prepares new and
 * changed lines beforehand. Each public method walks the header's detail map key by key and hands
 * each collection to a private overload of the same name. That overload acts on each line
 * according to its operation status, then recurses into the line. In saveLine the attachments key
 * is special: its items get a source class and have their upload state reconciled from the shared
 * upload status store before they are saved like any other line. Both saveLine and setHdProperty
 * first point each line's OGNL parent property at the header.
 */
package org.evlaren.core.domain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.log4j.Logger;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ServiceInvokerHandler;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadService;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public class HdDomain extends BfpDomain implements IHdDomain {
    /**
     * Per-instance log4j logger, used only for the timing messages in saveLine and setHdProperty.
     */
    private Logger logger = Logger.getLogger(HdDomain.class);

    /* (non-Javadoc)
     * @see org.evlaren.core.domain.IHdDomain#saveLine(org.evlaren.core.vo.IHdVO)
     */
    @Override
    public void saveLine(IHdVO hdVO) throws BfpException {
        // The start time is taken before the empty check, but a null or empty detail map returns
        // without logging anything.
        long startTime = System.currentTimeMillis();
        if (hdVO.getAllDetail() == null || hdVO.getAllDetail().isEmpty()) {
            return;
        }

        // Keys are detail group names and each value is read as a Collection; a null value is
        // tolerated by every step below.
        Set detailKeySet = hdVO.getAllDetail().keySet();
        Iterator iter = detailKeySet.iterator();

        // 保存前设置明细父对象及处理附件
        while (iter != null && iter.hasNext()) {
            String key = (String) iter.next();

            // The "attachments" key holds AttachmentVO items; every other key holds detail lines.
            if ("attachments".equals(key)) {
            	Collection attachments = (Collection) hdVO.getAllDetail().get(key);
            	
                if (attachments != null && attachments.size() > 0) {
                    Iterator it = attachments.iterator();
                    while (it.hasNext()) {
                    	AttachmentVO attachmentVO = (AttachmentVO)it.next();
                    	
                    	// Source class precedence is the current activity's class, then the
                    	// header's own class, then a lookup by the header's class code.
                    	if (getActivity() != null) {
                    	    attachmentVO.setSrcMClass(getActivity().getMClass());
                    	}	
                    	else if (hdVO.getMClass() != null) {
                    	    attachmentVO.setSrcMClass(hdVO.getMClass());
                    	}
                    	else {
                    		attachmentVO.setSrcMClass(this.getMClass(hdVO.getMClassCode()));
                    	}
                    	
                        updateAttachmentStatus(attachmentVO);
                    }
                }
            }
            else {
				Collection details = (Collection) hdVO.getAllDetail().get(key);
				if (details != null && details.size() > 0) {
					Iterator it = details.iterator();
					while (it.hasNext()) {
						IDetailValueObject line = (IDetailValueObject) it.next();

						try {
							// 明细父对象为空，或保存时明细父对象为原始对象的需要重新关联新的保存对象
							Object parent = Ognl.getValue("parent", line);
							// A line is relinked when it has no parent, or when it is a new line
							// (status 1) whose parent is a different header object; lines in any
							// other status keep their parent. Any failure reading or writing
							// parent leaves that line as it is and moves on.
							if ((parent == null)
									|| ((parent != hdVO) && (line.getOprStatus() == 1))) {

								Ognl.setValue("parent", line, hdVO);
							}
						} catch (Exception e) {
						}
					}
				}
            }
            // Runs for every key, including attachments, so attachment items also get the
            // status-based insert, update or delete and must be IDetailValueObject instances. It
            // runs only after this key's parent links are set.
            saveLine((Collection) hdVO.getAllDetail().get(key));
        }

        // The guard avoids building the message, including hdVO.toString(), when info logging is
        // off.
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(HdVO=").append(hdVO.toString()).append(")").append(" started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ")
                    .append(endTime - startTime).append("ms.").toString());
        }
        return;
    }

    /**
     * Writes each line according to its operation status and then passes the line itself back into
     * saveLine, so anything nested under it is handled after the parent row is written.
     */
    private void saveLine(Collection detailList) throws BfpException {
    	if (detailList == null || detailList.size() <= 0) {
            return;
        }
    	
        for (Iterator it = detailList.iterator(); it.hasNext();) {
            IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
            // Status 1 inserts, 2 updates and 3 deletes; any other status writes nothing but still
            // recurses.
            switch (detailValueObject.getOprStatus()) {
                case 1:
                    getBfpDao().insert(detailValueObject);
                    break;
                case 2:
                    getBfpDao().update(detailValueObject);
                    break;
                case 3:
                    getBfpDao().delete(detailValueObject);
                    break;
                default:
                    break;
            }
            saveLine(detailValueObject);
        }
        
        // 移除删除
        for (Iterator it = detailList.iterator(); it.hasNext();) {
            IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
            // Deleted lines leave the caller's collection only after every line has been written,
            // so the header's detail map then holds only surviving rows. The collection must
            // support Iterator.remove.
            switch (detailValueObject.getOprStatus()) {
                case 3:
                    it.remove();
                    break;
                default:
                	break;
            }
        }
    }

    /* (non-Javadoc)
     * @see org.evlaren.core.domain.IHdDomain#insertLine(org.evlaren.core.vo.IHdVO)
     */
    @Override
    public void insertLine(IHdVO hdVO) throws BfpException {
        // Unlike saveLine, this inserts lines whatever their status, except status 3, and does no
        // parent linking, attachment handling or timing log.
        if (hdVO.getAllDetail() == null || hdVO.getAllDetail().isEmpty()) {
            return;
        }

        Set detailKeySet = hdVO.getAllDetail().keySet();
        Iterator iter = detailKeySet.iterator();

        while (iter != null && iter.hasNext()) {
            String key = (String) iter.next();
            insertLine((Collection) hdVO.getAllDetail().get(key));
        }

        return;
    }

    private void insertLine(Collection detailList) throws BfpException {
        if (detailList == null || detailList.size() <= 0) {
            return;
        }
        for (Iterator it = detailList.iterator(); it.hasNext();) {
            IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
            // A status 3 line is removed from the collection with no DAO call, and its nested
            // lines are not visited; every other line is inserted and then recursed into.
            if (detailValueObject.getOprStatus() == 3) {
                it.remove();
                continue;
            }
            getBfpDao().insert(detailValueObject);
            insertLine(detailValueObject);
        }
        return;
    }

    /* (non-Javadoc)
     * @see org.evlaren.core.domain.IHdDomain#findDetailByPrimaryKey(java.lang.String, java.lang.String)
     */
    @Override
    public List findDetailByPrimaryKey(String mClassCode, String oid) throws BfpException {
        return null;
    }

    /* (non-Javadoc)
     * @see org.evlaren.core.domain.IHdDomain#findHeaderByPrimaryKey(java.lang.String, java.lang.String)
     */
    @Override
    public List findHeaderByPrimaryKey(String mClassCode, String oid) throws BfpException {
        return null;
    }

    /* (non-Javadoc)
     * @see org.evlaren.core.domain.IHdDomain#setHdProperty(org.evlaren.core.vo.IHdVO)
     */
    @Override
    public void setHdProperty(IHdVO hdVO) throws BfpException {
        long startTime = System.currentTimeMillis();
        // 设置明细父对象
        if (hdVO.getAllDetail() == null || hdVO.getAllDetail().isEmpty()) {
            return;
        }
        
        Set detailKeySet = hdVO.getAllDetail().keySet();
        Iterator iter = detailKeySet.iterator();
        
        while (iter != null && iter.hasNext()) {
            String key = (String) iter.next();
            Collection lines = (Collection) hdVO.getAllDetail().get(key);
            
            if (lines != null) {
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    IDetailValueObject detail = (IDetailValueObject) it.next();
                    
                    try {
                    	// 明细父对象为空，或保存时明细父对象为原始对象的需要重新关联新的保存对象
                        Object parent = Ognl.getValue("parent", detail);
                        // This skip test is the negation of the one in saveLine: a line is
                        // relinked when it has no parent, or when it is a new line (status 1) that
                        // points at another header.
                        if (parent != null
                        		&& ((parent == hdVO) || (detail.getOprStatus() != 1))) {
                        	continue;
                        }

                        Ognl.setValue("parent", detail, hdVO);
                    } catch (Exception e) {
                    }
                }
            }
            
            // Called after this key's lines are linked, which the voucher-detail company lookup in
            // the private overload relies on.
            setHdProperty((Collection) hdVO.getAllDetail().get(key));
        }

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(HdVO=").append(hdVO.toString()).append(")").append(" started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ")
                    .append(endTime - startTime).append("ms.").toString());
        }

        return;
    }

    /**
     * Stamps system fields by operation status and recurses into each line; only statuses 1 and 2
     * change anything.
     */
    private void setHdProperty(Collection detailList) throws BfpException {
        if (detailList == null || detailList.size() <= 0) {
            return;
        }
        
        for (Iterator it = detailList.iterator(); it.hasNext();) {
            IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
            switch (detailValueObject.getOprStatus()) {
                case 1:
                    // A new line keeps its oid only if it is non-null, exactly 18 characters long
                    // and does not start with jqg. For example, a null or jqg-prefixed oid gets a
                    // fresh id from ObjectIdGenerator on the current connection.
                    if (detailValueObject.getOid() == null 
                    		|| detailValueObject.getOid().length() != 18
                    		|| detailValueObject.getOid().startsWith("jqg")) {
                        detailValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
                    }
                    // Creation and last-update times come from two separate clock reads, so they
                    // can differ by a millisecond.
                    detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                    detailValueObject.setCreator(this.getUser());
                    
                    // Company is filled only when it is empty, first with the domain's company.
                    // For a voucher detail line, the parent's company then replaces it when the
                    // parent has a non-null one. An OgnlException here is printed and the domain
                    // company stays.
                    if (detailValueObject.getCompany() == null) {
                    	detailValueObject.setCompany(getCompany());
                    	if (detailValueObject instanceof HdVoucherDetailVO) {
                    		try {
                    			Object object = Ognl.getValue("parent", detailValueObject);
                    			if (object != null) {
                                    CompanyVO company = (CompanyVO) Ognl.getValue("company", object);
                                    if (company != null) {
                                    	detailValueObject.setCompany(company);
                                    }
								}
							} catch (OgnlException e) {
								e.printStackTrace();
							}
                    	}
                    }
                    
                    break;
                case 2:
                    // Updated lines get only a new last-update time; creator, creation time and
                    // company are left as they were.
                    detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                    break;
                default:
                    break;
            }
            setHdProperty(detailValueObject);
        }
        return;
    }

    /**
     * 根据上传状态更新附件信息
     * @param attachmentVO
     * @throws BfpException
     */
    private void updateAttachmentStatus(AttachmentVO attachmentVO) throws BfpException {
    	// Attachments with no md5, or whose status is not 1 or 2, are left unchanged; the md5 is
    	// the key into the upload status store.
    	if (StringUtils.isEmpty(attachmentVO.getMd5())) {
    		return;
    	}
    	
        if (!(attachmentVO.getOprStatus() == 1 
        		|| attachmentVO.getOprStatus() == 2)) {
            return;
        }

        String info = attachmentVO.getInfo();

    	// A missing status bean is recreated from the md5, so the size, extension and real name
    	// set below always come from a bean.
    	FileUploadStatus statusBean = BeanControler.instance().getUploadStatus(attachmentVO.getMd5());
    	// 上传状态不存在时重新初始化
		if (statusBean == null) {
			statusBean = FileUploadService.initStatusBean(attachmentVO.getMd5(), null);
		}
		// These values from the status bean and the file name are defaults; a finished upload
		// overwrites them below.
		attachmentVO.setFileSize(statusBean.getSize());
		attachmentVO.setFileExt(FileUtils.getExtension(attachmentVO.getFileName()));
		attachmentVO.setRealName(statusBean.getPath());

    	// An upload counts as finished when every chunk is present. The attachment then moves to
    	// status 3 and points at the assembled file's absolute path.
    	if (statusBean.checkChunkAll()) {
            if (!StringUtils.isEmpty(info)) {
                // info is split on ^, with the third field the file name and the fourth its size.
                // For a^b^report.pdf^2048, the extension becomes pdf and the size 2048, on both
                // the attachment and the status bean. A name with no dot sets the extension to
                // null, and a non-numeric fourth field throws NumberFormatException.
                String[] infos = info.split("\\^");

                if (infos.length > 2) {
                    String name = infos[2];
                    String ext = (name != null && name.contains(".")) ? 
                    				name.substring(name.lastIndexOf(".") + 1) : null;
                    attachmentVO.setFileExt(ext);
                    statusBean.setName(name);
                }
                if (infos.length > 3) {
                    long size = Long.valueOf(infos[3]);
                    attachmentVO.setFileSize(size);
                    statusBean.setSize(size);
                    
                }
            }
            // The completion time is set only on the first move to status 3, so saving a finished
            // attachment again keeps its first completion time.
            if (attachmentVO.getStatus() != 3) {
                attachmentVO.setCompleteTime(new Timestamp(System.currentTimeMillis()));
            }
            attachmentVO.setStatus((short) 3);
            attachmentVO.setRealName(statusBean.getFile().getAbsolutePath());
    	}
    	else {
            // An unfinished upload goes to status 0 and is refreshed through
            // updateAttachmentEvent, keyed by md5. Inside an active Spring transaction the refresh
            // is deferred; otherwise it runs at once.
            attachmentVO.setStatus((short) 0);
            // 事务进行中时注册事件监听，由事件更新附件状态
            if (TransactionSynchronizationManager.isActualTransactionActive()) {
            	// A final copy lets the anonymous handler capture the attachment.
            	final AttachmentVO atta = attachmentVO;
            	// The listener is registered against the current thread, so the refresh runs when
            	// the event engine fires events for that thread rather than inside this call.
            	EventEngine.instance().addEventListener(Thread.currentThread(), new ServiceInvokerHandler() {
						public Object on(Event event, String logInNo, String serviceCode, List serviceParamList) throws BfpException {
							try {
								FileUploadService.updateAttachmentEvent(atta.getMd5());
							} catch (BfpException e) {
							}
							return null;
						}
            	});
            }
            else {
            	// Outside a transaction the refresh runs now, and a BfpException from it reaches
            	// the caller of saveLine.
            	FileUploadService.updateAttachmentEvent(attachmentVO.getMd5());
            }
        }
    }

}
