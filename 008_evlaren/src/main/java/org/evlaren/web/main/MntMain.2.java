package org.evlaren.web.main;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.log4j.Logger;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.workflow.vo.WfBizMailVO;

public class MntMain extends BfpMain implements IMntMain {

	private Logger logger = Logger.getLogger(MntMain.class);

	/**
	 * 保存
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 在流程单据中使用
		String genrateFlag = getParameter("generateFlag");
		// When generating from a related document, the related main saves and the incoming object
		// is returned unchanged, skipping the service call.
		if (genrateFlag != null && genrateFlag.equals("true")) {
			getRelationMain().save();
			return bfpValueObject;
		}

		long startTime = System.currentTimeMillis();
		// 调用服务代码

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		// 工作流使用
		if (getMActivity().isInProcess()) {
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			String participator = getParameter("participator");
			if (participator != null && !participator.trim().equals("")) {
				bfpValueObject.setAddInfo("participator", participator);
			}

		}
		// 更新该单据在缓存中的数据
		short oprStatus = bfpValueObject.getOprStatus();

		// 转换File为正式存储
		if (bfpValueObject.getAddInfo() != null
				&& bfpValueObject.getAddInfo().get("importDataFile") != null) {
			List list = (List) bfpValueObject.getAddInfo().get("importDataFile");
			String importDataFileRealName = (String) bfpValueObject
					.getAddInfo().get("importDataFileRealName");

			List<File> importDataFiles = list;
			List copyImportDataFiles = new ArrayList();
			if (importDataFiles != null) {
				for (File importDataFile : importDataFiles) {
					// Only files still in the temporary "tmpmodel" area are copied into
					// attachment/store; files elsewhere are skipped and get no attachment.
					if (importDataFile != null
							&& importDataFile.getAbsolutePath()
									.contains("tmpmodel")) {
						String store = ServiceContext._singleton()
								.getHostRealPath()
								+ "attachment/store";
						File source = importDataFile;
						File destination = new File(store + File.separator
								+ source.getName());
						FileUtils.copyFile(source, destination);
						copyImportDataFiles.add(destination);
					}
				}
			}

			for (int i = 0; i < copyImportDataFiles.size(); i++) {
				File file = (File) copyImportDataFiles.get(i);
				String fileName = file.getPath();

				AttachmentVO attachment = new AttachmentVO();
				attachment.setOprStatus((short) 1);
				attachment.setFileName(importDataFileRealName);
				attachment.setRealName(fileName);
				// Each new attachment takes the current highest index plus one. Because addLine
				// runs at the end of each pass, two imported files get consecutive indexes, e.g.
				// max 3 gives 4 and then 5. With no attachments yet the index is left unset.
				Integer max = (Integer) CollectionUtils.fetchMax(
						((IHdVO) bfpValueObject).getAttachments(), "index");
				if (max != null) {
					attachment.setIndex(max.intValue() + 1);
				}
				attachment.setFileExt(FileUtils.getExtension(fileName));
				// The length is cast to int, so files of 2 GB or more wrap to a wrong size.
				attachment.setFileSize((int) file.length());
				attachment.setMd5(FileUtils.getFileMD5(file));
				attachment.setSource("数据导入");
				attachment.setRemark("数据导入");
				attachment.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				attachment.setCreator(getUser());
				attachment.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(this.getLoginNo())));
				((IHdVO) bfpValueObject).addLine("attachments", attachment);
			}
		}

		IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService(
				getAction().getMBusinessService().getCode(), paramList);
		// The import keys are removed from the returned object so the temporary file list is not
		// kept in the cached document.
		vo.getAddInfo().remove("importDataFile");
		vo.getAddInfo().remove("importDataFileRealName");
		// Status 1 marks a new document, which is appended to the cached query list; any other
		// status replaces the existing entry.
		if (oprStatus == 1) {
			getBfpActivityContext().addItem("queryList", vo);
		} else {
			getBfpActivityContext().updateItem("queryList", vo);
		}
		// 在邮件中使用
		if (getParameter("mail") != null
				&& getParameter("mail").equals("true")
				&& vo instanceof IVoucherVO) {
			this.addInitData("returnVoucherID",
					((IVoucherVO) vo).getVoucherID());

		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + vo.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}

		// 缓存提交保存set 参数
		String submitSavePrint = getParameter("submitSavePrint");
		if ("true".equals(submitSavePrint)) {
			addInitData("savePrintOid", vo.getOid());
		}
		
		//同步更新工作台的单据
		if (vo.equals(this.getSession().get("detailData"))) {
			this.getSession().put("detailData",vo);
		}

		return vo;
	}

	/**
	 * 凭单录入-保存
	 * 
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject)
			throws BfpException {

		// The flag is always removed in the finally block, even when the service call throws, so
		// the marker never stays on the object.
		bfpValueObject.setAddInfo("saveInMatter", true);

		try {
			// 在流程单据中使用
			String genrateFlag = getParameter("generateFlag");
			if (genrateFlag != null && genrateFlag.equals("true")) {
				getRelationMain().saveInMatter();
				return bfpValueObject;
			}

			long startTime = System.currentTimeMillis();
			// 调用服务代码

			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bfpValueObject);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);

			// 工作流使用
			if (getMActivity().isInProcess()) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
				String participator = getParameter("participator");
				if (participator != null && !participator.trim().equals("")) {
					bfpValueObject.setAddInfo("participator", participator);
				}

			}

			// 更新该单据在缓存中的数据
			short oprStatus = bfpValueObject.getOprStatus();
			IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService(
					"saveInMatter", paramList);
			// The flag is removed from the caller's object before the reference is switched to the
			// returned one; the finally block then works on the returned object.
			bfpValueObject.getAddInfo().remove("saveInMatter");
			bfpValueObject = vo;

			if (oprStatus == 1) {
				getBfpActivityContext().addItem("queryList", vo);
			} else {
				getBfpActivityContext().updateItem("queryList", vo);
			}
			// 在邮件中使用
			if (getParameter("mail") != null
					&& getParameter("mail").equals("true")
					&& vo instanceof IVoucherVO) {
				this.addInitData("returnVoucherID",
						((IVoucherVO) vo).getVoucherID());

			}
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("Params(BfpValueObject=" + vo.toString()
						+ ") started at " + startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}

			return vo;
		} finally {
			bfpValueObject.getAddInfo().remove("saveInMatter");
		}
	}

	/**
	 * 凭单修改
	 * 
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject bfpValueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();

		// 更新该单据在缓存中的数据
		short oprStatus = bfpValueObject.getOprStatus();
		IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService(
				"updateInMatter", bfpValueObject, IBfpValueObject.class);
		if (oprStatus == 1) {
			getBfpActivityContext().addItem("queryList", vo);
		} else {
			getBfpActivityContext().updateItem("queryList", vo);
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + vo.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return vo;

	}

	/**
	 * 临时保存方法
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 调用服务代码
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// 更新该单据在缓存中的数据
		short oprStatus = bfpValueObject.getOprStatus();

		if (bfpValueObject.getAddInfo() != null
				&& bfpValueObject.getAddInfo().get("importDataFile") != null) {
			List list = (List) bfpValueObject.getAddInfo().get("importDataFile");
			String importDataFileRealName = (String) bfpValueObject
					.getAddInfo().get("importDataFileRealName");
			// Unlike save(), every listed file is attached from where it is, with no copy out of
			// the temporary area and no null check on entries.
			for (int i = 0; i < list.size(); i++) {
				File file = (File) list.get(i);
				String fileName = file.getPath();

				AttachmentVO attachment = new AttachmentVO();
				attachment.setOprStatus((short) 1);
				attachment.setFileName(importDataFileRealName);
				attachment.setRealName(fileName);
				Integer max = (Integer) CollectionUtils.fetchMax(
						((IHdVO) bfpValueObject).getAttachments(), "index");
				if (max != null) {
					attachment.setIndex(max.intValue() + 1);
				}
				attachment.setFileExt(FileUtils.getExtension(fileName));
				attachment.setFileSize((int) file.length());
				attachment.setMd5(FileUtils.getFileMD5(file));
				attachment.setSource("数据导入");
				attachment.setRemark("数据导入");
				attachment.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				attachment.setCreator(getUser());
				attachment.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(this.getLoginNo())));
				((IHdVO) bfpValueObject).addLine("attachments", attachment);
			}

		}

		IBfpValueObject vo = (IBfpValueObject) InvokeCtrlService("tempSave",
				paramList);
		vo.getAddInfo().remove("importDataFile");
		vo.getAddInfo().remove("importDataFileRealName");
		if (oprStatus == 1) {
			getBfpActivityContext().addItem("queryList", vo);
		} else {
			getBfpActivityContext().updateItem("queryList", vo);
		}
		// 在邮件中使用
		if (getParameter("mail") != null
				&& getParameter("mail").equals("true")
				&& vo.getAddInfo("bizMail") != null) {
			String oid = ((WfBizMailVO) vo.getAddInfo("bizMail")).getOid();
			WfBizMailVO mail = (WfBizMailVO) getBfpMainContext().getContext(
					getLoginNo() + "BFP_Console").get(
					"UserTaskList", oid);
			if (mail != null) {
				mail.setBizData(vo);
			}
		}

		return vo;

	}

	/**
	 * 数据录入 删除--单个删除
	 */
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		checkActionPermission(bfpValueObject, getAction().getCode());

		// Status 3 marks the document for deletion in the service layer.
		bfpValueObject.setOprStatus((short) 3);
		if (bfpValueObject.getMClass() == null) {
			bfpValueObject.setMClass(getMClass());
		}
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		InvokeCtrlService(getAction().getMBusinessService().getCode(),
				paramList);
		getBfpActivityContext().removeItem("queryList", bfpValueObject);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + bfpValueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 数据录入 删除--批删
	 */
	@Override
	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		// A null or empty list is a no-op and logs nothing.
		if (valueObjects == null || valueObjects.size() <= 0) {
			return;
		}

		if (getMActivity().isInProcess()) {
			IBfpValueObject bfpValueObject = getCurrentValueObject();
			// In a workflow only the current document can be deleted; the incoming list is
			// replaced by that one object. If getCurrentValueObject() returns null with a
			// single-item list, the next line throws a NullPointerException rather than this
			// message.
			if (valueObjects != null && valueObjects.size() > 1
					&& bfpValueObject == null) {
				throw new BfpException("工作流单据不允许批量删除！");
			}
			bfpValueObject.setOprStatus((short) 3);
			valueObjects.clear();

			// Documents whose status is 1 are removed without the workflow marker; any other
			// status goes through the workflow path in the service.
			if (bfpValueObject.getStatus() != 1) {
				bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));
			}
			valueObjects.add(bfpValueObject);
		}

		String err = null;
		// 检查单据权限，如果单据没有权限删除提示，以及没有删除的原因
		for (Iterator i = valueObjects.iterator(); i.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) i.next();
			try {
				checkActionPermission(bfpValueObject, getAction().getCode());
				// 工作流使用，如果不在工作流单据级别，直接设置操作状态为删除
				if (!getMActivity().isInProcess()) {
					bfpValueObject.setOprStatus((short) 3);
				}
			} catch (BfpException e) {
				// Only permission failures are collected; each denied document is dropped from the
				// list and appended to one message, so the user sees every refusal at once. Any
				// other BfpException stops the loop immediately.
				if ("checkActionPermission".equals(e.getCode())) {
					err = (err == null ? e.getMessage() : err);
					String company = bfpValueObject.getCompany() == null ? ""
							: bfpValueObject.getCompany().getName();
					err += "<br>" + company + "： "
							+ bfpValueObject.toString();
					i.remove();
				} else {
					throw e;
				}
			}
		}

		if (StringUtils.isNotEmpty(err)) {
			throw new BfpException(err);
		} else {
			// 调用服务代码
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(valueObjects);
			param.setParamType(List.class);
			paramList.add(param);
			InvokeCtrlService(getAction().getMBusinessService().getCode(),
					paramList);

			for (Iterator iter = valueObjects.iterator(); iter.hasNext();) {
				IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
				getBfpActivityContext()
						.removeItem("queryList", bfpValueObject);

			}
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("Params(BfpValueObjects="
						+ valueObjects.toString() + ") started at "
						+ startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}

			return;
		}
	}

	/**
	 * 数据录入 新增
	 */
	@Override
	public void create() throws BfpException {
		long startTime = System.currentTimeMillis();

		// 是否切换单位
		CompanyVO c = null;

		// 凭证继续复制时，创建单据业务实例加载公司使用凭证当前公司
		String continueSave = getParameter("continueSave");
		// When continuing from a copied voucher, the new document keeps that voucher's company;
		// otherwise the default company is used.
		if ("true".equals(continueSave) && getValueObject() != null) {
			IBfpValueObject prev = getValueObject();
			c = prev.getCompany();
		} else {
			c = getDefaultCompany();
		}

		// Initial data is reloaded only when the company actually changes.
		if (c != null && !this.getCompany().equals(c)) {
			this.setCompany(c);
			initialData();
		}

		IBfpValueObject bfpValueObject = null;
		// 邮件回执操作使用
		if (getParameter("mail") != null && getParameter("mail").equals("true")) {
			int size = 1;
			List valueObjects = getRelationMain().getGenerateValueObjects();
			if (valueObjects != null) {
				// In mail mode the first generated document becomes the one being edited, and the
				// list size sets the number of multi-list titles, which defaults to 1.
				bfpValueObject = (IBfpValueObject) valueObjects.get(0);
				// 特殊处理[为邮件Confirm]因为本位币与汇率需要使用新增
				Boolean f1TON = bfpValueObject != null
						&& bfpValueObject.getAddInfo("F1TON") != null ? (Boolean) bfpValueObject
						.getAddInfo("F1TON") : new Boolean(false);
				addInitData("F1TON", f1TON);
				size = valueObjects.size();
			}
			addInitData("multiList", getRelationMain().getMultiListTitle(size,
					1));

		} else {
			bfpValueObject = createNewValueObject();
		}
		enrollOprValueObject(bfpValueObject);
		// 在初始加载数据上增加当前操作的业务实体
		addInitData("oprValueObject", bfpValueObject);

		// 记录公司
		enrollCompany(bfpValueObject.getCompany());

		// 凭证继续复制使用
		setContinueSave();

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Params(BfpValueObject=" + bfpValueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 数据录入 复制
	 * 
	 * @throws BfpException
	 */
	@Override
	public void copy() throws BfpException {
		try {
			IBfpValueObject bfpValueObject = (IBfpValueObject) getCurrentValueObject()
					.clone();
			// The copy gets a provisional id from the current time so it cannot share the source's
			// id before it is saved; revise() clears the id instead.
			bfpValueObject.setOid(String.valueOf(System.currentTimeMillis()));
			bfpValueObject.setCreateTime(null);
			bfpValueObject.setLastUpdTime(null);
			bfpValueObject.setCreator(null);
			if (bfpValueObject instanceof IVoucherVO) {
				((IVoucherVO) bfpValueObject).setVoucherID(null);
			}
			if (bfpValueObject instanceof ISimpleTreeVO) {
				String struid = ((ISimpleTreeVO) bfpValueObject).getStruId();
				// A tree code grows by four characters per level, so dropping the last four makes
				// the copy a sibling under the same parent, e.g. "00010002" becomes "0001". A
				// top-level code of exactly four characters, or a null code, leaves the copy
				// without a tree code.
				if (struid != null && struid.length() != 4) {
					((ISimpleTreeVO) bfpValueObject).setStruId(struid
							.substring(0, struid.length() - 4));
				} else {
					((ISimpleTreeVO) bfpValueObject).setStruId(null);
				}
			}
			if (bfpValueObject instanceof IHdVO) {
				cloneAllDetail((IHdVO) bfpValueObject);
			}

			bfpValueObject.setOprStatus((short) 1);
			enrollOprValueObject(bfpValueObject);
			// 在初始加载数据上增加当前操作的业务实体
			addInitData("oprValueObject", bfpValueObject);
			enrollCompany(getUser().getCompany());

			// 凭证继续复制使用
			setContinueSave();
			return;
		} catch (Exception e) {
			// Any failure, including a null current document or a failed clone, is swallowed, so
			// copy silently does nothing.
			return;
		}
	}

	/**
	 * 获取单据版本列表的属性配置信息（可以重写此方法来设置你想要设置的属性）
	 */
	public Map getVersionMap() {
		Map vmap = new HashMap();

		vmap.put("property", "version");
		// Format "#.#" with level 0 is the default version rule; subclasses override this map to
		// change the property, format or level.
		vmap.put("format", "#.#");
		vmap.put("level", 0);

		return vmap;
	}

	/**
	 * 获取当前单据的最新版本号
	 */
	public String getLastVersionNo(IBfpValueObject bfpValueObject)
			throws BfpException {

		// The query reads the version property of every stored object of this class, and the
		// highest value is picked with the configured format.
		String hql = "select vo." + getVersionMap().get("property")
				+ " from ";
		hql += bfpValueObject.getClass().getName() + " vo ";

		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(hql, String.class));
		serviceParamList.add(new ServiceParam(new Object[] {}, Object[].class));

		List versions = (List) InvokeCtrlService("findByHQL", serviceParamList);

		if (versions != null) {
			String current = StringUtils.getMaxVersion(versions,
					(String) getVersionMap().get("format"));
			return current;
		}
		return null;
	}

	/**
	 * 根据旧版本克隆一个新版本，可以在此方法中对版本或其他参数进行初始化
	 * 
	 * @param oldVO
	 */
	public IBfpValueObject getNewVersion(IBfpValueObject oldVO)
			throws BfpException {

		IBfpValueObject bfpValueObject = null;
		// 设置版本号
		try {
			// 克隆一个新版本
			bfpValueObject = (IBfpValueObject) oldVO.clone();
			// The old version stays attached so the save can find the document being revised.
			bfpValueObject.setAddInfo("revise_old", oldVO);
			Map vmap = this.getVersionMap();
			String property = (String) vmap.get("property");

			if (ClassUtils.checkPropertyExists(oldVO.getClass(), property)) {
				try {
					String lastVersion = this
							.getLastVersionNo(bfpValueObject);

					// If nothing is stored yet, the old object's own version is the base for the
					// next number.
					if (StringUtils.isEmpty(lastVersion)) {
						lastVersion = (String) Ognl.getValue(property, oldVO);
					}

					String version = StringUtils.calVersion(lastVersion,
							(String) vmap.get("format"), (Integer) vmap
									.get("level"));
					Ognl.setValue(property, bfpValueObject, version);
				} catch (OgnlException e) {
					throw new BfpException(e);
				}
			}
		} catch (Exception e) {
			throw new BfpException(e);
		}
		return bfpValueObject;
	}

	/**
	 * 数据录入修订
	 * 
	 * @throws BfpException
	 */
	public void revise() throws BfpException {
		try {

			IBfpValueObject bfpValueObject = getNewVersion(getCurrentValueObject());
			bfpValueObject.setOid(null);
			bfpValueObject.setCreateTime(null);
			bfpValueObject.setLastUpdTime(null);
			bfpValueObject.setCreator(null);
			if (bfpValueObject instanceof IVoucherVO) {
				((IVoucherVO) bfpValueObject).setVoucherID(null);
			}
			if (bfpValueObject instanceof ISimpleTreeVO) {
				String struid = ((ISimpleTreeVO) bfpValueObject).getStruId();
				// Same sibling rule as copy(): strip the last four-character level, or clear a
				// top-level or null code.
				if (struid != null && struid.length() != 4) {
					((ISimpleTreeVO) bfpValueObject).setStruId(struid
							.substring(0, struid.length() - 4));
				} else {
					((ISimpleTreeVO) bfpValueObject).setStruId(null);
				}
			}
			if (bfpValueObject instanceof IHdVO) {
				cloneAllDetail((IHdVO) bfpValueObject);
			}

			bfpValueObject.setOprStatus((short) 1);
			enrollOprValueObject(bfpValueObject);
			// 在初始加载数据上增加当前操作的业务实体
			addInitData("oprValueObject", bfpValueObject);
			enrollCompany(getUser().getCompany());
			// 凭证继续复制要使用
			setContinueSave();
		} catch (Exception e) {
			// Failures here, including BfpException from getNewVersion, are swallowed and revise
			// silently does nothing.
			return;
		}
	}
}
