/*
 * Loads and caches purchase settings per company, and runs the tender workflow checks and node
 * views for one purchase programme. The singleton instance keeps a shared cache of settings VOs,
 * and getPurchaseSettingValue turns each enum key into one flag or value of the cached VO. The
 * check methods query workflow records through the inherited query() helper and block an operation
 * by throwing BfpException. getNodes builds the ordered node list of a programme: getPurchaseState
 * and getNodeCompleteTime fill each node's state and dates, a second pass marks blocked and
 * current nodes, and checkNode, getNode and getNextNode read that list. Permission helpers store
 * their per-staff answers in the programme's addInfo, so repeated calls on the same VO reuse them.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import com.fennorex.ris.util.HDateTime;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.domain.PurchaseSettingDomain;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingNodeLineVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.constant.PurchaseNodeTypeCon;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeGroupLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.FailMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.InMarkedListVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SupplierQualificationPredictVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderChangeTimeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderUnitListVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.fileupload.FileUploadService;

/**
 * 采购参数工具
 * 
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PurchaseSettingUtil extends BizHelper {

	// Keys accepted by getPurchaseSettingValue; the OPEN* and INVITE* groups hold the same
	// per-stage K/B flag pairs for the two tender modes named in their comments, and the later
	// constants each select a single switch or value.
	public static enum PurchaseSettingEnum {

		/** 答疑控制K列 */
		OPENTENDERFILEK,
		/** 答疑控制B列 */
		OPENTENDERFILEB,

		/** 预审K列 */
		OPENPREDICTK,
		/** 预审B列 */
		OPENPREDICTB,

		/** 出标K列 */
		OPENOUTMARKEDK,
		/** 发送时间B列 */
		OPENSENDB,
		/** 出标时间B列 */
		OPENOUTMARKEDB,
		/** 发送时间K列 */
		OPENSENDK,

		/** 评标B列 */
		OPENEXEGETICB,
		/**
		 * Pairs with OPENEXEGETICB and is read through isOpenExegeticK.
		 */
		OPENEXEGETICK,

		/** 定标B列 */
		OPENDECIDEB,
		/** 定标K列 */
		OPENDECIDEK,

		/** 答疑控制K列(邀请招标) */
		INVITETENDERFILEK,
		/** 答疑控制B列(邀请招标) */
		INVITETENDERFILEB,

		/** 预审K列(邀请招标) */
		INVITEPREDICTK,
		/** 预审B列(邀请招标) */
		INVITEPREDICTB,

		/** 出标K列(邀请招标) */
		INVITEOUTMARKEDK,
		/**
		 * The remaining invite-tender K/B pairs, each read through the isInvite… getter of the
		 * same stage.
		 */
		INVITEOUTMARKEDB,
		INVITESENDK,
		INVITESENDB,
		INVITEEXEGETICK,
		INVITEEXEGETICB,
		INVITEDECIDEK,
		INVITEDECIDEB,

		/** 登记采购方案 */
		REGISTERPURCHASESCHEME,

		/** 是否可关联合同 */
		CANASSOCIATEDCONTRACT,

		/** 可否增加供应商 */
		OUTMARKEDLCANADDSUPPLIER, SENDMARKEDCANADDSUPPLIER, EXEGETICMARKEDCANADDSUPPLIER, DECIDEMARKEDCANADDSUPPLIER,

		/**
		 * Not a stored flag: getPurchaseSettingValue derives it from evaluationType, and it is
		 * true when no settings exist.
		 */
		ONLINE, // 评标方式是否为线上
		// =====================================
		// 线上平台
		// =====================================
		USEPORTAL, // 是否走平台
		/**
		 * Defaults to true when no settings VO is available, like USEPORTAL.
		 */
		USECONTRACTPLAN,// 走线上时，是否只能关联合同策划单

		/**
		 * Unlike most flags, this one defaults to true when settings are missing.
		 */
		EXEGETICMARKEDCHANGEUSER,

		/* 控制级别 */
		CONTROLLEVEL

	}

	// The one shared instance, created lazily by getInstance and never replaced afterwards.
	private static PurchaseSettingUtil purchaseSettingUtil = null;
	// Looked up by bean name in the constructor; every settings load goes through it.
	private PurchaseSettingDomain purchaseSettingDomain = null;
	// Settings cache keyed by company oid, or by the literal key "company" when no company is
	// given; the synchronizedMap wrapper serialises each single get or put call.
	private Map<String, PurchaseSettingVO> settingsMap = null;

	// Synchronised so that concurrent first calls create only one instance; every caller then
	// shares the same domain object and cache.
	public static synchronized PurchaseSettingUtil getInstance() {
		if (purchaseSettingUtil == null) {
			purchaseSettingUtil = new PurchaseSettingUtil();
		}
		return purchaseSettingUtil;
	}

	private PurchaseSettingUtil() {
		purchaseSettingDomain = (PurchaseSettingDomain) BeanFactoryUtil._singleton().getBean("purchaseSettingDomain");
		// The login number is bound once, from whichever context first creates the instance;
		// setLoginNo is the only way to change it later.
		String loginNo = ServiceContext._singleton().getLogInNo();
		purchaseSettingDomain.setLoginNo(loginNo);
		settingsMap = Collections.synchronizedMap(new HashMap());
	}

	// Rebinds the login number on the shared domain, which affects every later caller of the
	// singleton.
	public void setLoginNo(String loginNo) {
		purchaseSettingDomain.setLoginNo(loginNo);
	}

	/**
	 * 获取当前登录用户的信息
	 * */
	public UserVO getUser() {
		// Resolves the user for the current context's login number, not for the number stored on
		// the domain.
		return ServiceContext._singleton().getUser(ServiceContext._singleton().getLogInNo());
	}

	/**
	 * 获取采购参数
	 * 
	 * @param company 当前公司
	 * @param project 当前项目部
	 * */
	public PurchaseSettingVO getPurchaseSetting(CompanyVO company, ProjectVO project) throws BfpException {
		// This empty default is always replaced by the domain result before use, because both
		// branches reassign it.
		PurchaseSettingVO settings = new PurchaseSettingVO();

		if (company != null) {
			// On a cache hit the method returns at once and skips initNodes; the cached object
			// already received its default nodes when it was first stored, since the same instance
			// is put and then initialised.
			PurchaseSettingVO ps = settingsMap.get(company.getOid());
			if (ps != null)
				return ps;
			settings = purchaseSettingDomain.findPurchaseSettingByCompany(company, project);
			settingsMap.put(company.getOid(), settings);
		} else {
			// Without a company, one shared entry under the key "company" serves every caller.
			if (settingsMap.get("company") != null) {
				return settingsMap.get("company");
			}
			settings = purchaseSettingDomain.findPurchaseSettingByCompany(company, project);
			settingsMap.put("company", settings);
		}
		// Runs on the freshly loaded VO after it is cached, so the default node lines become
		// visible through the cache as well.
		initNodes(settings);
		return settings;
	}

	/**
	 * 获取采购参数缓存
	 * */
	public Map<String, PurchaseSettingVO> getSettingsMap() {
		// Returns the live cache map itself, so a caller that removes or puts entries changes what
		// getPurchaseSetting returns.
		return settingsMap;
	}
	
	
	
	/**
	 * 清除采购参数缓存
	 * 
	 * @param company 当前公司
	 * @param project 当前项目部
	 * */
	public void clearPurchaseSettings(CompanyVO company, ProjectVO project) throws BfpException {
		// Removes only the entry keyed by this company's oid; project is not consulted, and a null
		// company throws NullPointerException on getOid.
		settingsMap.remove(company.getOid());
	} 

	/**
	 * 获取采购参数Value
	 * 
	 * @param purchaseSettingEnum purchaseSettingEnum.name
	 * @param company 当前公司
	 * @param project 当前项目部
	 * */
	public Object getPurchaseSettingValue(PurchaseSettingEnum purchaseSettingEnum, CompanyVO company, ProjectVO project) throws BfpException {
		// Chooses the answer by comparing the key against each constant in turn. Boolean results
		// are boxed, CONTROLLEVEL yields a short, and a settings VO of null yields a fixed
		// default: false for most flags; true for OUTMARKEDLCANADDSUPPLIER, ONLINE, USEPORTAL,
		// USECONTRACTPLAN and EXEGETICMARKEDCHANGEUSER; and 1 for CONTROLLEVEL.
		PurchaseSettingVO settings = getPurchaseSetting(company, project);
		if (purchaseSettingEnum == PurchaseSettingEnum.OPENTENDERFILEK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenTenderFileK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENTENDERFILEB) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenTenderFileB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENPREDICTK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenPredictK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENPREDICTK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenPredictK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENOUTMARKEDK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenOutMarkedK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENSENDB) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenSendB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENOUTMARKEDB) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenOutMarkedB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENSENDK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenSendK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENEXEGETICB) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenExegeticB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENEXEGETICK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenExegeticK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENDECIDEB) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenDecideB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OPENDECIDEK) {
			if (settings == null) {
				return false;
			}
			return settings.isOpenDecideK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITETENDERFILEK) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteTenderFileK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITETENDERFILEB) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteTenderFileB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEPREDICTK) {
			if (settings == null) {
				return false;
			}
			return settings.isInvitePredictK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEPREDICTB) {
			if (settings == null) {
				return false;
			}
			return settings.isInvitePredictB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEOUTMARKEDK) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteOutMarkedK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEOUTMARKEDB) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteOutMarkedB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITESENDK) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteSendK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITESENDB) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteSendB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEEXEGETICK) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteExegeticK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEEXEGETICB) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteExegeticB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEDECIDEK) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteDecideK();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.INVITEDECIDEB) {
			if (settings == null) {
				return false;
			}
			return settings.isInviteDecideB();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.REGISTERPURCHASESCHEME) {
			if (settings == null) {
				return false;
			}
			return settings.isRegisterPurchaseScheme();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.CANASSOCIATEDCONTRACT) {
			if (settings == null) {
				return false;
			}
			return settings.isCanAssociatedContract();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.OUTMARKEDLCANADDSUPPLIER) {
			if (settings == null) {
				return true;
			}
			return settings.isOutMarkedlCanAddSupplier();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.SENDMARKEDCANADDSUPPLIER) {
			if (settings == null) {
				return false;
			}
			return settings.isSendMarkedCanAddSupplier();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.EXEGETICMARKEDCANADDSUPPLIER) {
			if (settings == null) {
				return false;
			}
			return settings.isExegeticMarkedCanAddSupplier();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.DECIDEMARKEDCANADDSUPPLIER) {
			if (settings == null) {
				return false;
			}
			return settings.isDecideMarkedCanAddSupplier();
		} else if (purchaseSettingEnum == PurchaseSettingEnum.ONLINE) {
			if (settings == null) {// 当没有采购参数时，总是走线上
				return true;
			} else {
				// Only evaluationType 1 counts as online; for example, 0 or 2 both return false.
				if (settings.getEvaluationType() == 1) {
					return true;
				}
				return false;
			}
		} else if (purchaseSettingEnum == PurchaseSettingEnum.USEPORTAL) {
			if (settings == null) {// 当没有采购参数时，总是走线上
				return true;
			} else {
				return settings.isUsePortal();
			}
		} else if (purchaseSettingEnum == PurchaseSettingEnum.USECONTRACTPLAN) {
			if (settings == null) {// 当没有采购参数时，总是走线上
				return true;
			} else {
				return settings.isUseContractPlan();
			}
		} else if (purchaseSettingEnum == PurchaseSettingEnum.EXEGETICMARKEDCHANGEUSER) {
			if (settings == null) {
				return true;
			}
			return settings.isExegeticMarkedChangeUser();
		} else if(purchaseSettingEnum == PurchaseSettingEnum.CONTROLLEVEL){
			if (settings == null) {
				// The cast makes the default box as a Short rather than an Integer.
				return (short) 1;
			}
			return settings.getControlLevel();
		}
		
		// Reached by any key that no branch above handles, so callers must expect null as well as
		// a Boolean or Short.
		return null;
	}

	/**
	 * 初始化节点
	 * */
	public void initNodes(PurchaseSettingVO vo) throws BfpException {
		// Seeds twelve default node lines, in this order, only when the VO exists and has none
		// yet. Their steps are 2, 1, 1, 1, 10, 3, 4, 5, 6, 7, 8, 9, so three lines share step 1.
		// Every line is flagged for bid inviting, and only steps 8 and 9 are also flagged direct.
		if (vo != null && CollectionUtils.isEmpty(vo.getPurchaseSettingNodeLine())) {

			addNodeLine(vo, "入围审批", (short) 2, true, false);
			addNodeLine(vo, "技术要求", (short) 1, true, false);
			addNodeLine(vo, "图纸移交", (short) 1, true, false);
			addNodeLine(vo, "工程量清单", (short) 1, true, false);
			addNodeLine(vo, "招标文件", (short) 10, true, false);
			addNodeLine(vo, "发标", (short) 3, true, false);
			addNodeLine(vo, "答疑", (short) 4, true, false);
			addNodeLine(vo, "回标", (short) 5, true, false);
			addNodeLine(vo, "评标", (short) 6, true, false);
			addNodeLine(vo, "洽谈/澄清", (short) 7, true, false);
			addNodeLine(vo, "定标", (short) 8, true, true);
			addNodeLine(vo, "签约", (short) 9, true, true);
		}
	}

	/**
	 * 新增采购节点
	 * 
	 * @param vo 父VO对象
	 * @param name 名称
	 * @param step 节点类型
	 * @param bidinviting 是否招标
	 * @param direct 是否直接采购
	 * @return 采购节点
	 * */
	private PurchaseSettingNodeLineVO addNodeLine(PurchaseSettingVO vo, String name, short step, boolean bidinviting, boolean direct) throws BfpException {
		// Builds one node line, attaches it to its parent and adds it through addLine under the
		// purchaseSettingNodeLine property. The index is read from the collection size after the
		// add, so when addLine appends, the lines from initNodes are numbered 1 to 12 in insertion
		// order.
		PurchaseSettingNodeLineVO line = new PurchaseSettingNodeLineVO();
		line.setOprStatus((short) 1);
		line.setName(name);
		line.setStep(step);
		line.setBidinviting(bidinviting);
		line.setDirect(direct);
		line.setParent(vo);
		vo.addLine("purchaseSettingNodeLine", line);
		line.setIndex(vo.getPurchaseSettingNodeLine().size());
		return line;
	}

	/**
	 * 检查当前版本是否已流标
	 * 
	 * @param vo 验证对象
	 * */
	public void checkFailMarked(IBfpValueObject vo) throws BfpException {
		// Finds the programme and version through the OGNL properties purchaseProgramme and
		// version. DecideMarkedVO and SupplierQualificationPredictVO take getLastVersion instead
		// of their own version. A FailMarkedVO with status 2 or 3 for that programme and version
		// then blocks the operation.
		PurchaseProgrammeVO p = null;
		int version = 0;
		try {
			p = (PurchaseProgrammeVO) Ognl.getValue("purchaseProgramme", vo);

			if (vo instanceof DecideMarkedVO || vo instanceof SupplierQualificationPredictVO) {
				version = getLastVersion(p.getOid());
			} else {
				version = NumberUtils.getInt(Ognl.getValue("version", vo));
			}
		} catch (OgnlException e) {
			throw new BfpException("不支持的属性：purchaseProgramme or version");
		}
		// Only the first returned row is examined; the query has no ordering, so when rows with
		// both statuses exist, the database decides which one is reported.
		String hql = "from FailMarkedVO where status in(2,3) and purchaseProgramme.oid=? and version=? ";
		List rs = query().findByHQL(hql, new Object[] { p.getOid(), version });
		FailMarkedVO fvo = null;
		if (CollectionUtils.isNotEmpty(rs)) {
			fvo = (FailMarkedVO) rs.get(0);
		}
		if (fvo != null && fvo.getStatus() == 2) {
			// Status 2 reports a fail-mark approval in progress, and status 3 reports that the
			// version is already fail-marked; version 2, for example, prints as "V2.0".
			throw new BfpException("招标编号:" + fvo.getPurchaseProgramme().getVoucherID() + " 版本号:V" + fvo.getVersion() + ".0 " + "流标审批中，不能操作！");
		} else if (fvo != null && fvo.getStatus() == 3) {
			throw new BfpException("招标编号:" + fvo.getPurchaseProgramme().getVoucherID() + " 版本号:V" + fvo.getVersion() + ".0 " + "已流标，不能操作！");
		}
	}

	/**
	 * 检查重复版本号
	 * 
	 * @param vo 验证对象
	 * */
	public void checkVersion(IBfpValueObject vo) throws BfpException {
		// Rejects a second live record of the same kind for the same programme and version.
		// DecideMarkedVO and SupplierQualificationPredictVO return before any query, so they are
		// never checked here.
		PurchaseProgrammeVO p = null;
		int version = 0;
		try {
			p = (PurchaseProgrammeVO) Ognl.getValue("purchaseProgramme", vo);
			if (vo instanceof DecideMarkedVO || vo instanceof SupplierQualificationPredictVO) {
				return;
			}
			version = NumberUtils.getInt(Ognl.getValue("version", vo));
		} catch (OgnlException e) {
			throw new BfpException("不支持的属性：purchaseProgramme or version");
		}
		String info = new StringBuilder().append("重复的版本号:V").append(version).append(".0 ").append("，请核实！").toString();
		String mClassCode = vo.getMClassValueObjectCode();
		// The entity name comes from getMClassValueObjectCode and is concatenated into the HQL;
		// records with status 1, 2, 3 or 8 count as existing.
		String hql = new StringBuilder().append("select count(*) from ").append(mClassCode).append(" where status in(1,2,3,8) and purchaseProgramme.oid=? and version=?").toString();
		List params = new ArrayList();
		params.add(p.getOid());
		params.add(version);

		// A record that already has an oid is excluded from its own count, so saving an existing
		// record does not report itself as a duplicate.
		if (StringUtils.isNotEmpty(vo.getOid())) {
			hql += " and oid<>?";
			params.add(vo.getOid());
		}

		// For exegetic records, duplicates count only within the same tenderExegeticType; if OGNL
		// cannot read it, type 0 is used.
		if ("TenderExegeticVO".equals(mClassCode) || "ExegeticMarkedVO".equals(mClassCode)) {
			hql += " and tenderExegeticType=?";
			short type = 0;
			try {
				type = NumberUtils.getShort(Ognl.getValue("tenderExegeticType", vo));
			} catch (OgnlException e) {
			}
			params.add(type);
		} else if ("TenderGiveupVO".equals(mClassCode)) {
			hql += " and providerDirectory.oid=?";
			ProviderDirectoryVO o = null;
			try {
				o = (ProviderDirectoryVO) Ognl.getValue("providerDirectory", vo);
			} catch (OgnlException e) {
			}
			params.add(o == null ? null : o.getOid());
			info = "重复的供应商:" + (o == null ? null : o.getName()) + "，请核实";
		} else if ("TenderExegeticOnlineVO".equals(mClassCode)) {
			hql += " and gestor.oid=? and tenderExegeticType=?";
			StaffVO o = null;
			short tenderExegeticType = -1;
			try {
				o = (StaffVO) Ognl.getValue("gestor", vo);
				tenderExegeticType = (Short) Ognl.getValue("tenderExegeticType", vo);
			} catch (OgnlException e) {
			}
			params.add(o == null ? null : o.getOid());
			params.add(tenderExegeticType);
			info = "重复的评审人:" + (o == null ? null : o.getName()) + "，请核实";
		} else if ("FailMarkedVO".equals(mClassCode)) {
			info = "不能重复废标，请核实";
		}
		List rs = query().findByHQL(hql, params.toArray());
		if (CollectionUtils.isNotEmpty(rs)) {
			// The first row holds the count; any value above zero raises the prepared message.
			long count = NumberUtils.getLong(rs.get(0));
			if (count > 0) {
				throw new BfpException(info);
			}
		}
	}

	/**
	 * 检查流程节点
	 * 
	 * @param vo 验证对象
	 * */
	public void checkNode(IBfpValueObject vo) throws BfpException {
		// Steps come from getNodeType on the class code without the VO suffix; unknown codes give
		// 0, and step 0 or 1 skips every check. Other records must pass, in order, the
		// decide-marked check, a version check against the programme's last version, and a walk
		// over the getNodes result.
		short current = getNodeType(vo.getMClassCode());
		if (current <= 0 || current == 1) {
			return;

		}
		PurchaseProgrammeVO p = null;
		try {
			p = (PurchaseProgrammeVO) Ognl.getValue("purchaseProgramme", vo);
		} catch (OgnlException e) {
		}
		// With no readable programme nothing is validated. Otherwise checkDecideMarked runs first
		// and blocks all of these steps once any decide-marked record with status 1, 2 or 3
		// exists.
		if (p == null) {
			return;
		}
		// 验证定标
		checkDecideMarked(p.getOid());
		// 验证版本
		try {
			// With lastVersion 2: version 1 is rejected as historical; version 3 passes only for
			// step 3, since submitting an out-mark creates the next version; version 3 on any
			// other step is rejected. A failed OGNL read skips this check.
			int version = NumberUtils.getInt(Ognl.getValue("version", vo));
			if (version < p.getLastVersion()) {
				throw new BfpException("当前为历史版本：V" + version + ".0 " + "，不能操作，请核实！");
			} else if (version > p.getLastVersion() && current == 3) {
				// 出标提交 ，会生成下一版本
				return;
			} else if (version > p.getLastVersion()) {
				throw new BfpException("版本号错误 ，不能操作，请核实！");
			}
		} catch (OgnlException e) {
			// 不验证
		}
		// getNodes supplies each node's "info" text, which is set when an earlier necessary node
		// is incomplete. A node of the current step that carries it blocks new records (oprStatus
		// 1), except ProviderTenderVO and TenderChangeTimeVO. Any later necessary node with state
		// above zero blocks as well, provided the current step is itself necessary.
		List<Map> nodes = getNodes(p);
		// Order is compared by PurchaseNodeTypeCon.index positions, not by raw step numbers.
		int currentIndex = PurchaseNodeTypeCon.index(current);
		for (int i = 0; nodes != null && i < nodes.size(); i++) {
			Map node = nodes.get(i);
			short step = NumberUtils.getShort(node.get("step"));
			int index = PurchaseNodeTypeCon.index(step);
			if (step == current && node.get("info") != null && vo.getOprStatus() == 1
					&& !(vo instanceof ProviderTenderVO) && !(vo instanceof TenderChangeTimeVO)) {
				throw new BfpException(node.get("info") + "，不能操作，请核实！");
			} else if (index > currentIndex && PurchaseNodeTypeCon.isNecessary(step) && PurchaseNodeTypeCon.isNecessary(current)) {
				// 后续节点已开始
				short state = NumberUtils.getShort(node.get("state"));
				if (state > 0) {
					// State 2 reads as under approval and 3 as completed; any other positive
					// state, such as 1, reads as started.
					String s = state == 2 ? "审批中" : (state == 3 ? "已完成" : "已开始");
					throw new BfpException(new StringBuilder().append("【").append(node.get("label")).append("】").append(s).append("，不能操作，请核实！").toString());
				}
			}
		}
	}

	/**
	 * 检查定标
	 * 
	 * @param purchaseProgrammeOid 采购方案Oid
	 * */
	public void checkDecideMarked(String purchaseProgrammeOid) throws BfpException {
		// Every row returned has status 1, 2 or 3, so a single row is enough to throw; status 1
		// reads as started, 2 as under approval and 3 as completed.
		String hql = "select vo.status,pp.voucherID from DecideMarkedVO vo left join vo.purchaseProgramme pp where vo.status in(1,2,3) and pp.oid=?";
		List rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid });
		if (CollectionUtils.isEmpty(rs)) {
			return;
		}
		Object[] row = (Object[]) rs.get(0);
		String voucherID = (String) row[1];
		short status = NumberUtils.getShort(row[0]);
		if (status > 0) {
			String s = status == 1 ? "已开始" : (status == 2 ? "审批中" : (status == 3 ? "已完成" : ""));
			throw new BfpException(new StringBuilder().append("招标编号:").append(voucherID).append(" 定标").append(s).append("，不能操作，请核实！").toString());
		}
	}

	/**
	 * 获取最新版本号
	 * 
	 * @param purchaseProgrammeOid 采购方案oid
	 * */
	public int getLastVersion(String purchaseProgrammeOid) throws BfpException {
		// Returns the highest OutMarkedContorl version with status 1 to 3 that is not fail-marked,
		// or 0 when none exists. Example: version 1 with status 3 and version 2 fail-marked gives
		// 1.
		String hql = "select version from OutMarkedContorlVO where status in(1,2,3) and purchaseProgramme.oid=? and failMarked=0 order by version desc";
		List rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid });
		int version = 0;
		if (rs != null && !rs.isEmpty()) {
			version = NumberUtils.getInt(rs.get(0));
		}
		return version;
	}

	/**
	 * 获取版本列表
	 * 
	 * @param purchaseProgrammeOid 采购方案oid
	 * @return [{oid:"",version:0},{oid:"",version:0}]
	 * */
	public List getVersions(String purchaseProgrammeOid) throws BfpException {
		// Lists out-mark versions newest first, including status 8 and fail-marked rows, one map
		// per version. The map whose version equals getLastVersion gets last=true; when none
		// matches and lastVersion is positive, a map without an oid is inserted at the front
		// instead.
		List versions = new ArrayList();
		int lastVersion = getLastVersion(purchaseProgrammeOid);
		String hql = "select oid,version from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=? order by version desc";
		List rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid });
		boolean hasLast = false;
		if (rs != null && !rs.isEmpty()) {
			Set set = new HashSet();
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				Object[] row = (Object[]) it.next();
				String oid = (String) row[0];
				int version = NumberUtils.getInt(row[1]);
				// Only the first row of each version is kept. Example: rows (a,3), (b,3), (c,2)
				// give the entries a/3 and c/2.
				if (set.contains(version)) {
					continue;
				} else {
					set.add(version);
				}
				Map m = new HashMap();
				m.put("oid", oid);
				m.put("version", version);
				m.put("purchaseProgrammeOid", purchaseProgrammeOid);
				versions.add(m);
				if (lastVersion == version) {
					hasLast = true;
					m.put("last", true);
				}
			}
		}
		if (!hasLast && lastVersion > 0) {
			Map m = new HashMap();
			m.put("version", lastVersion);
			m.put("last", true);
			m.put("purchaseProgrammeOid", purchaseProgrammeOid);
			versions.add(0, m);
		}
		return versions;
	}

	// Maps a class code to its node step; SendMarked shares step 5 with the tender, opening and
	// change-time codes, and an unlisted code returns 0.
	private short getNodeType(String mClassCode) {
		short step = 0;
		switch (mClassCode) {
		case "TenderFile":
			step = 1;
			break;
		case "SupplierQualificationPredict":
			step = 2;
			break;
		case "OutMarkedContorl":
			step = 3;
			break;
		case "SendMarked":
			step = 5;
			break;
		case "ProviderTender":
		case "TenderOpenning":
		case "TenderChangeTime":
			step = 5;
			break;
		case "TenderAnswer":
			step = 4;
			break;
		case "TenderExegetic":
		case "TenderExegeticOnline":
		case "ExegeticMarked":
			step = 6;
			break;
		case "TenderNegotiation":
			step = 7;
			break;
		case "DecideMarked":
			step = 8;
			break;
		case "Contract":
			step = 9;
			break;
		case "TenderFiles":
			step = 10;
			break;
		}
		return step;
	}

	/**
	 * 是否有某一类型节点
	 * 
	 * @param purchaseProgrammeOid 采购方案oid
	 * @param purchaseNodeType 节点类型
	 * */
	public boolean hasNode(String purchaseProgrammeOid, short purchaseNodeType) throws BfpException {
		// Counts node lines of the given step only under programmes whose status is 3; any count
		// above zero returns true.
		String hql = "select count(*) from PurchaseProgrammeNodeLineVO where parent.status=3 and parent.oid=? and step=?";
		List rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, purchaseNodeType });
		long count = NumberUtils.getLong(rs.get(0));
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 获取某一类型节点
	 * 
	 * @param vo 主体对象
	 * @param purchaseNodeType 节点类型
	 * */
	public Map getNode(PurchaseProgrammeVO vo, short purchaseNodeType) throws BfpException {
		// Returns the first matching node from the getNodes list; that list leaves out step 9 and
		// lines with oprStatus 3, so asking for those steps always gives null.
		List<Map> nodes = getNodes(vo);
		for (int i = 0; nodes != null && i < nodes.size(); i++) {
			Map node = nodes.get(i);
			if (NumberUtils.getShort(node.get("step")) == purchaseNodeType) {
				return node;
			}
		}
		return null;
	}

	/**
	 * 获取指定节点
	 * 
	 * @param vo 采购方案
	 * @param nodeOid 节点OID
	 * */
	public Map getNode(PurchaseProgrammeVO vo, String nodeOid) throws BfpException {
		// Builds the whole node list, including the state query for each node, just to find one
		// node by oid; null when nothing matches.
		List<Map> nodes = getNodes(vo);
		for (int i = 0; nodes != null && i < nodes.size(); i++) {
			Map node = nodes.get(i);
			if (node.get("oid").equals(nodeOid)) {
				return node;
			}
		}
		return null;

	}

	/**
	 * 获取指定节点的下一节点
	 * 
	 * @param vo 采购方案
	 * @param nodeOid 节点OID
	 * @param necessary 是否只获取必要节点
	 * */
	public Map getNextNode(PurchaseProgrammeVO vo, String nodeOid, boolean necessary) throws BfpException {
		// Scans the nodes after the one with nodeOid and returns the first of them, or with
		// necessary set the first one that PurchaseNodeTypeCon.isNecessary accepts. Example: nodes
		// A, B (not necessary), C with nodeOid A gives B, or C when necessary is set. The result
		// is null if the oid is missing or nothing qualifies.
		List<Map> nodes = getNodes(vo);
		boolean start = false;
		for (int i = 0; nodes != null && i < nodes.size(); i++) {
			Map node = nodes.get(i);
			if (node.get("oid").equals(nodeOid)) {
				start = true;
				continue;
			}
			short step = NumberUtils.getShort(node.get("step"));
			if (start) {
				if (!necessary) {
					return node;
				} else if (PurchaseNodeTypeCon.isNecessary(step)) {
					return node;
				}
			}
		}
		return null;
	}

	/**
	 * 获取当前版本邀请招标的供应商
	 * 
	 * @param purchaseProgrammeOid 采购方案Oid
	 * @param version 版本号
	 * @param currentNode 当前节点
	 * */
	public List<ProviderDirectoryVO> getProviderDirectoryList(String purchaseProgrammeOid, int version, short currentNode) throws BfpException {
		// Takes suppliers from the nearest earlier stage: the highest step below currentNode among
		// 2, 3, 5, 6 and 8 on the approved programme. Example: currentNode 6 on a programme with
		// steps 2, 3 and 5 gives prevNode 5, so tenderers with tenderState of at least 5 are
		// returned. A prevNode outside these cases leaves the list empty.
		List<ProviderDirectoryVO> list = new ArrayList<ProviderDirectoryVO>();
		// 查询上一步的供应商
		String hql = "select max(line.step) from PurchaseProgrammeNodeLineVO line "
				+ "where line.parent.status=3 and line.parent.oid=? and line.step<? and line.step in(2,3,5,6,8)";
		List rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, currentNode });
		short prevNode = NumberUtils.getShort(rs.get(0));

		switch (prevNode) {
		case 2:// 预审后的招标登记数据
			// At step 3 with version above 1, the suppliers of the previous out-mark are reused:
			// the highest OutMarkedContorl version below this one with status 3 or 8. Each
			// provider is tagged with its source line through addInfo.
			if (currentNode == 3 && version > 1) {
				// 取上一次出标的供应商
				hql = "select max(version) from OutMarkedContorlVO where status in(3,8) and version<?";
				rs = query().findByHQL(hql, new Object[] { version });
				int prevVersion = NumberUtils.getInt(rs.get(0));
				if (prevVersion > 0) {
					hql = "select line from InMarkedListVO line where line.parent.status in(3,8) and line.parent.purchaseProgramme.oid=? and line.parent.version=?";
					rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, prevVersion });
					for (int i = 0; rs != null && i < rs.size(); i++) {
						InMarkedListVO line = (InMarkedListVO) rs.get(i);
						line.getOutMarkedProvider().setAddInfo("srcOid", line.getSrcOid());
						line.getOutMarkedProvider().setAddInfo("srcMClassCode", line.getSrcMClassCode());
						list.add(line.getOutMarkedProvider());
					}
				}
			}
			// Falls back to the selected tender-unit lines when no earlier out-mark supplied
			// providers, and tags them with the source code TenderUnitList.
			if (CollectionUtils.isEmpty(list)) {
				hql = "select line from TenderUnitListVO line where line.parent.status in(3,8) and line.selected=1 and line.parent.purchaseProgramme.oid=?";
				rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid });
				for (int i = 0; rs != null && i < rs.size(); i++) {
					TenderUnitListVO line = (TenderUnitListVO) rs.get(i);
					line.getTenderUnit().setAddInfo("srcOid", line.getOid());
					line.getTenderUnit().setAddInfo("srcMClassCode", "TenderUnitList");
					list.add(line.getTenderUnit());
				}
			}
			break;
		case 3:// 出标
			// Steps 3, 5, 6 and 8 read the provider entity directly from the stage records of the
			// requested version.
			hql = "select line.outMarkedProvider from InMarkedListVO line where line.parent.status in(3,8) and line.parent.purchaseProgramme.oid=? and line.parent.version=?";
			list = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, version });
			break;
		case 5:
			hql = "select line.providerDirectory from ProviderTenderVO line where line.status in(3,8) and line.purchaseProgramme.oid=? and line.version=? and line.tenderState>=?";
			list = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, version, Short.valueOf((short) 5) });
			break;
		case 6:
			hql = "select line.outMarkedProvider from OutMarkedProvideraVO line where line.parent.status in(3,8) and line.parent.purchaseProgramme.oid=? and line.parent.version=?";
			list = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, version });
			break;
		case 8:
			hql = "select line.tenderProvider from TenderDepartmentListVO line where line.parent.status in(3,8) and line.parent.purchaseProgramme.oid=? and line.parent.version=?";
			list = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, version });
			break;
		}
		// Duplicates are dropped first, then the list is ordered by the provider's code property.
		CollectionUtils.unique(list);
		CollectionUtils.sort(list, "code");
		return list;
	}

	/**
	 * 当前登录人是否是该节点负责人
	 * 
	 * @param vo 采购方案
	 * @param nodeOid 节点OID
	 * */
	public boolean isNodeEditable(PurchaseProgrammeVO vo, String nodeOid) {
		// True only when nodeOid is among the lines whose duty person is the current staff, as
		// cached by getNodePermission.
		List<String> perm = getNodePermission(vo);
		if (perm.contains(nodeOid)) {
			return true;
		}
		return false;
	}

	/**
	 * 当前登录人是否是该节点负责人
	 * 
	 * @param vo 采购方案
	 * @param step 节点
	 * */
	public boolean isNodeEditable(PurchaseProgrammeVO vo, short step) {
		// Resolves the step to its first live line and delegates; no such line means not editable.
		PurchaseProgrammeNodeLineVO line = getNodeLine(vo, step);
		if (line == null) {
			return false;
		}
		return isNodeEditable(vo, line.getOid());
	}

	/**
	 * 获取节点记录行
	 * 
	 * @param vo 采购方案
	 * @param purhcaseNodeType 节点类型
	 * */
	public PurchaseProgrammeNodeLineVO getNodeLine(PurchaseProgrammeVO vo, short purhcaseNodeType) {
		// Walks the collection in its own iteration order, not sorted by index, and returns the
		// first line of the step whose oprStatus is not 3.
		Iterator it = vo.getPurchaseProgrammeNodeLine().iterator();
		while (it.hasNext()) {
			PurchaseProgrammeNodeLineVO line = (PurchaseProgrammeNodeLineVO) it.next();
			if (line.getOprStatus() == 3) {
				continue;
			}
			if (line.getStep() == purhcaseNodeType) {
				return line;
			}
		}
		return null;

	}

	/**
	 * 当前登录人是否是采购负责人及上级领导
	 * 
	 * @param vo 采购方案
	 * */
	public boolean isPurchasePerm(PurchaseProgrammeVO vo) {
		// The answer is cached in addInfo under purchase_perm_ plus the staff oid. The charge man
		// qualifies, then any business superior of the charge man, then any director of the
		// procuring department. Lookup exceptions are printed and count as no permission.
		UserVO user = ServiceContext._singleton().getUser(ServiceContext._singleton().getLogInNo());
		if (user == null || user.getStaff() == null) {
			return false;
		}
		Boolean perm = (Boolean) vo.getAddInfo(new StringBuilder().append("purchase_perm_").append(user.getStaff().getOid()).toString());
		if (perm != null) {
			return perm;
		}
		perm = false;
		if (user.getStaff().equals(vo.getPurchaseChargeMan())) {
			perm = true;
		} else {
			// 采购人负责人的上级领导为可审查人
			QueryHelper qh = QueryHelper.instance(ServiceContext._singleton().getLogInNo());
			List<String> leaders = new ArrayList<String>();
			try {
				leaders = qh.toStaffOid(qh.getAllBusinessSuperiors(vo.getPurchaseChargeMan()));
			} catch (BfpException e1) {
				e1.printStackTrace();
			}

			if (leaders.contains(user.getStaff().getOid())) {
				// This early return skips the caching below, so a superior's permission is
				// computed again on every call.
				return true;
			}
			// 采购部门负责人可以审查
			if (vo.getProcureDepartment() != null) {
				List<StaffVO> rs;
				try {
					rs = findDeptDirectorByDept(vo.getProcureDepartment());
					if (rs.contains(user.getStaff())) {
						perm = true;
					}
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}

		vo.setAddInfo(new StringBuilder().append("purchase_perm_").append(user.getStaff().getOid()).toString(), perm);
		return perm;
	}

	public List<StaffVO> findDeptDirectorByDept(DepartmentVO dept) throws BfpException {
		// Collects staff holding a manager position directly under the department, either as their
		// main position or as a part-time position; the merged list is de-duplicated.
		String hql1 = " select distinct staff from StaffVO staff where staff.firmPosition.superOrgUnit.oid = ? and staff.firmPosition.manager = 1 ";
		List rs1 = query().findByHQL(hql1, new Object[] { dept.getOid() });

		String hql2 = " select distinct staff from StaffVO staff left join staff.partTimeInformation partTimeInformation where partTimeInformation.partTimePosition.superOrgUnit.oid = ? and partTimeInformation.partTimePosition.manager = 1 ";
		List rs2 = query().findByHQL(hql2, new Object[] { dept.getOid() });

		List rs = new ArrayList();
		if (rs1 != null && rs1.size() > 0) {
			rs.addAll(rs1);
		}
		if (rs2 != null && rs2.size() > 0) {
			rs.addAll(rs2);
		}
		CollectionUtils.unique(rs);
		return rs;
	}

	/**
	 * 当前模块树形菜单的节点可见
	 * 
	 * @param vo 当前主体对象
	 * @param nodeOid 节点OID
	 * @param step 节点类型
	 * @return true-可见，false-不可见
	 * */
	public boolean isNodeView(PurchaseProgrammeVO vo, String nodeOid, short step) throws BfpException {
		// Auditors are decided here alone. They see a node when the programme has no step-3 node,
		// when the node is step 10, or once any out-mark version exists. Other users pass through
		// node duty, purchase permission, leadership and finally the tech or business group roles,
		// which see only steps 1, 10 and 5.
		if (isAuditors()) {
			boolean hasAnnounce = hasNode(vo.getOid(), (short) 3);// 招标公告
			if (isAuditors() && (!hasAnnounce || step == 10 || getLastVersion(vo.getOid()) > 0)) {// 招标信息
				return true;
			} else {
				return false;
			}
		}
		// 节点负责人、采购负责人及其上级、采购部门负责人可查看
		if (isNodeEditable(vo, nodeOid) || isPurchasePerm(vo)) {
			return true;
		}
		// 组长可查看
		if (isGroupLeader(vo)) {
			return true;
		}
		// 技术
		if (isGroupTech(vo) && (step == 1 || step == 10 || step == 5)) {
			return true;
		}
		// 商务
		if (isGroupBiz(vo) && (step == 1 || step == 10 || step == 5)) {
			return true;
		}
		return false;
	}
	
	// Counts ROLE_AUDITOR authorisations granted to the current user's oid with native SQL. Each
	// row comes back as a List, so the count is its first cell, and a failed query or empty result
	// means not an auditor.
	public boolean isAuditors(){
		String sql = "select count(*) from TPERMISSIONAUTHORIZE p inner join TPERMISSIONAUTHORIZEROLEREL rel on p.FOID=rel.FPERMISSIONAUTHORIZEOID "
				+ "inner join TRole r on r.FOID=rel.FROLEOID where r.FCODE='ROLE_AUDITOR' and p.ENTITYMETAVALUE='UserVO' and p.ENTITYOID=? ";
		List rs = null;
		try {
			rs = query().findBySQL(sql,new Object[]{getUser().getOid()});
		} catch (BfpException e) {
		}
		if(CollectionUtils.isNotEmpty(rs)){
			long count = NumberUtils.getLong(((List)rs.get(0)).get(0));
			if(count>0){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * 当前模块树形菜单的节点可见
	 * 
	 * @param vo 当前主体对象
	 * @param step 节点类型
	 * @return true-可见，false-不可见
	 * */
	public boolean isNodeView(PurchaseProgrammeVO vo, short step) throws BfpException {
		// Resolves the step to its first live line and delegates with that line's oid and step; no
		// line means hidden.
		PurchaseProgrammeNodeLineVO line = getNodeLine(vo, step);
		if (line == null) {
			return false;
		}
		return isNodeView(vo, line.getOid(), line.getStep());
	}

	/**
	 * 获取当前登录人是操作的节点行
	 * 
	 * @param vo 采购方案
	 * */
	public List<String> getNodePermission(PurchaseProgrammeVO vo) {
		// Collects oids of lines whose duty person equals the current staff, skipping oprStatus 3
		// and step 9. The cached list under node_perm_ plus the staff oid is itself returned, so a
		// caller that changes it changes the cache. Missing user, staff or lines yield a fresh
		// empty list that is not cached.
		UserVO user = ServiceContext._singleton().getUser(ServiceContext._singleton().getLogInNo());
		if (user == null || user.getStaff() == null || vo.getPurchaseProgrammeNodeLine() == null) {
			return new ArrayList<String>();
		}
		List<String> perm = (List<String>) vo.getAddInfo(new StringBuilder().append("node_perm_").append(user.getStaff().getOid()).toString());
		if (perm != null) {
			return perm;
		}
		perm = new ArrayList<String>();
		Iterator it = vo.getPurchaseProgrammeNodeLine().iterator();
		while (it.hasNext()) {
			PurchaseProgrammeNodeLineVO line = (PurchaseProgrammeNodeLineVO) it.next();
			if (line.getOprStatus() == 3) {
				continue;
			}
			// 签约节点不计入
			if (line.getStep() == 9) {
				continue;
			}
			if (user.getStaff().equals(line.getDutyPerson())) {
				perm.add(line.getOid());
			}
		}
		vo.setAddInfo(new StringBuilder().append("node_perm_").append(user.getStaff().getOid()).toString(), perm);
		return perm;
	}

	/**
	 * 采购小组，组长
	 * */
	public boolean isGroupLeader(PurchaseProgrammeVO vo) {
		// Reads slot 0 of the cached group permission array.
		return getGroupPermission(vo)[0];
	}

	/**
	 * 采购小组，技术（组长亦可）
	 * */
	public boolean isGroupTech(PurchaseProgrammeVO vo) {
		// Leaders pass too, since a leader line also sets the tech slot; the leader check here
		// covers that as well.
		Boolean[] perm = getGroupPermission(vo);
		if (perm[0] || perm[1]) {
			return true;
		}
		return false;
	}

	/**
	 * 采购小组，商务（组长亦可）
	 * */
	public boolean isGroupBiz(PurchaseProgrammeVO vo) {
		// Business rights, granted to leaders as well.
		Boolean[] perm = getGroupPermission(vo);
		if (perm[0] || perm[2]) {
			return true;
		}
		return false;
	}

	/**
	 * 获取采购小组权限
	 * @param vo 当前主体
	 * @return Boolean[3] [0=leader,1=tech,2=business]
	 * */
	private Boolean[] getGroupPermission(PurchaseProgrammeVO vo) {
		// Builds the array from non-removed group lines of the current staff. A leader line sets
		// all three slots and stops the scan. Otherwise each line adds tech or business, not both,
		// though several lines can combine, e.g. one tech line plus one business line gives
		// [false,true,true]. The array is cached under group_perm_ plus the staff oid.
		UserVO user = ServiceContext._singleton().getUser(ServiceContext._singleton().getLogInNo());
		if (user == null || user.getStaff() == null || vo.getPurchaseProgrammeGroupLine() == null) {
			return new Boolean[] { false, false, false };
		}
		Boolean[] perm = (Boolean[]) vo.getAddInfo(new StringBuilder().append("group_perm_").append(user.getStaff().getOid()).toString());
		if (perm != null) {
			return perm;
		}
		boolean isLeader = false;
		boolean isTech = false;
		boolean isBusiness = false;
		Iterator it = vo.getPurchaseProgrammeGroupLine().iterator();
		while (it.hasNext()) {
			PurchaseProgrammeGroupLineVO line = (PurchaseProgrammeGroupLineVO) it.next();
			if (line.getOprStatus() == 3) {
				continue;
			}
			if (user.getStaff().equals(line.getStaff())) {
				if (line.isLeader()) {
					isLeader = true;
					isTech = true;
					isBusiness = true;
					break;
				} else if (line.isTech()) {
					isTech = true;
				} else if (line.isBusiness()) {
					isBusiness = true;
				}
			}
		}
		perm = new Boolean[] { isLeader, isTech, isBusiness };
		vo.setAddInfo(new StringBuilder().append("group_perm_").append(user.getStaff().getOid()).toString(), perm);
		return perm;
	}

	/**
	 * 获取采购节点
	 * 
	 * @param vo 采购方案
	 * @return List<E> E[节点oid,名称,类型,进度,状态,是否编辑,是否查看]
	 * */
	public List<Map> getNodes(PurchaseProgrammeVO vo) throws BfpException {
		// Reloads the programme by oid when its lines are empty, so a bare VO holding only an oid
		// can be passed. Lines are copied, sorted by index, and those with oprStatus 3 or step 9
		// are left out; each node then receives state, URL and dates from the helpers below.
		List<Map> nodes = new ArrayList<Map>();
		if (CollectionUtils.isEmpty(vo.getPurchaseProgrammeNodeLine()) && vo.getOid() != null) {
			vo = (PurchaseProgrammeVO) query().findByPrimaryKey("PurchaseProgrammeVO", vo.getOid());
		}
		if (vo.getPurchaseProgrammeNodeLine() != null) {
			List lines = new ArrayList(vo.getPurchaseProgrammeNodeLine());
			CollectionUtils.sort(lines, "index");
			int i = 0;
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				PurchaseProgrammeNodeLineVO line = (PurchaseProgrammeNodeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.getStep() == 9) {// 签约
					continue;
				}
				Map node = new LinkedHashMap();
				node.put("oid", line.getOid());
				node.put("time", HDateTime.formatDate(line.getPlanEndDate()));// 计划完成日期
				node.put("label", line.getName());
				node.put("step", line.getStep());
				// -1 means no workflow record was found; getPurchaseState overwrites it when one
				// exists.
				node.put("state", -1);
				node.put("editable", isNodeEditable(vo, line.getOid()));
				node.put("view", isNodeView(vo, line.getOid(), line.getStep()));
				// Counts only emitted nodes, so skipped lines leave no gaps: the indexes run 0 to
				// n-1.
				node.put("index", i++);
				nodes.add(node);
				// 获取节点情况
				getPurchaseState(node, vo);
				// 获取节点完成时间
				getNodeCompleteTime(node, vo);
			}
		}

		/**
		 * 判断前置节点是否都已完成
		 * 1. 前置节点为非完成
		 * 2. 当前节点为待处理
		 * */
		short prevState = 3;
		// Second pass, starting from state 3, so the first node without a record becomes 0
		// (pending). Only necessary nodes update prevState and prevLabel. Example: necessary A at
		// 3, then B at -1, becomes 0; a following C at -1 then gets info naming B as unfinished
		// and stays -1.
		String prevLabel = null;
		Map last0 = null;// 最后一个待处理的待办节点
		Map last1 = null;// 最后一个已处理的待办节点
		Map confirm = null;// 定标节点
		for (int i = 0; i < nodes.size(); i++) {
			Map node = nodes.get(i);
			short state = NumberUtils.getShort(node.get("state"));
			short step = NumberUtils.getShort(node.get("step"));
			if (prevState == 3 && state == -1) {
				node.put("state", state = 0);
			} else if (prevState != 3 && StringUtils.isNotEmpty(prevLabel)) {
				node.put("info", new StringBuilder().append("【").append(prevLabel).append("】").append("未完成").toString());
			}
			// 必要节点
			if (PurchaseNodeTypeCon.isNecessary(step)) {
				if (state == 0) {
					last0 = node;
				} else if (state == 1 || state == 2) {
					last1 = node;
				}
				prevState = state;
				prevLabel = (String) node.get("label");
			}
			// States outside 0 to 3, including a blocked -1, make the node non-editable whatever
			// the permission check said.
			if (state > 3 || state < 0) {
				node.put("editable", false);
			}
			// The last step-8 node with a state from 0 to 3 becomes the decide node used for
			// highlighting.
			if (step == 8 && state >= 0 && state <= 3) {
				confirm = node;
			}
		}
		// 高亮当前节点
		if (confirm != null) {
			// The current highlight goes, by priority, to the decide node, then the last pending
			// necessary node, then the last started or approving necessary node, and failing all
			// of these to the first node. A decide node in state 2 or 3 also locks every other
			// node.
			confirm.put("current", true);
			short state = NumberUtils.getShort(confirm.get("state"));
			// 定标已完成或审批中时，其余节点不可编辑
			if (state == 3 || state == 2) {
				for (int i = 0; i < nodes.size(); i++) {
					Map node = nodes.get(i);
					if (node != confirm) {
						node.put("editable", false);
					}
				}
			}
		} else if (last0 != null) {
			last0.put("current", true);
		} else if (last1 != null) {
			last1.put("current", true);
		}
		// 前置节点尚未完成的， 只能选择第一个节点
		else if (nodes.size() > 0) {
			nodes.get(0).put("current", true);
		}
		return nodes;
	}

	// Each step case prepares an HQL query and parameters starting with the programme oid, plus a
	// detail URL. The shared code at the end runs that query and copies the first row's oid and
	// status onto the node. Steps 4, 5 and 7, and step 6 when both evaluation types apply, query
	// by themselves and clear hql to skip it.
	private void getPurchaseState(Map node, PurchaseProgrammeVO vo) throws BfpException {
		String hql = "";
		String hql1 = "";
		List params = CollectionUtils.list(vo.getOid());
		short step = NumberUtils.getShort(node.get("step"));
		int lastVersion = getLastVersion(vo.getOid());
		String url = null;
		switch (step) {
		case 1:
			// Step 1 also filters by nodeOid, because a programme can hold several step-1 nodes;
			// the default set seeds three.
			hql = "select oid,status from TenderFileVO where status in(1,2,3) and purchaseProgramme.oid=? and nodeOid=?";
			params.add(node.get("oid"));
			// Ampersands are written as %26 because the whole URL is later passed as a single url
			// parameter to mainFrame.action.
			url = new StringBuilder().append("TenderFileManagement.action?operation=showInformationPage%26")
					.append("activitycode=TenderFileManagement%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("nodeOid=").append(node.get("oid")).append("%26")
					.append("showInformation=true").toString();
			break;
		case 2:
			hql = "select oid,status from SupplierQualificationPredictVO where status in(1,2,3) and purchaseProgramme.oid=? order by createTime desc";
			url = new StringBuilder().append("SupplierQualificationPredict.action?operation=showInformationPage%26")
					.append("activitycode=SupplierQualificationPredict%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 3:
			hql = "select oid,status from OutMarkedContorlVO where status in(1,2,3) and purchaseProgramme.oid=? and failMarked=0 order by version desc";
			url = new StringBuilder().append("OutMarkedStick.action?operation=showInformationPage%26")
					.append("activitycode=OutMarkedStick%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 4:
			// Merges answer and question records of the latest version. Any status 2 gives state
			// 2. State 3 needs no status 1, at least one status 3 and an answer time that is empty
			// or passed; otherwise the state is 1. Example: statuses {3,3} with a future answer
			// time give 1. No rows keep -1.
			hql = "select oid,status from TenderAnswerVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? order by version desc";
			params.add(lastVersion);
			List rs1 = query().findByHQL(hql, params.toArray());
			hql = "select oid,status from ProviderTenderQuestionVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? order by version desc";
			List rs2 = query().findByHQL(hql, params.toArray());

			// 答疑时间
			hql = "select count(*) from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and (answerTime is null or answerTime<=?)";
			// The timestamp is appended only after the first two queries ran with two parameters,
			// so the third query binds oid, version and now in that order.
			params.add(new Timestamp(System.currentTimeMillis()));
			List rs3 = query().findByHQL(hql, params.toArray());
			boolean timeOk = false;
			if (rs3 != null && !rs3.isEmpty()) {
				long count = NumberUtils.getLong(rs3.get(0));
				if (count > 0) {
					timeOk = true;
				}
			}
			hql = null;

			// 处理状态
			List rs = new ArrayList();
			if (rs1 != null) {
				rs.addAll(rs1);
			}
			if (rs2 != null) {
				rs.addAll(rs2);
			}
			if (CollectionUtils.isNotEmpty(rs)) {
				// 是否有待处理、审核中、已审核
				// 已审核时还须考虑答疑时间
				boolean has1 = false, has2 = false, has3 = false;
				for (Iterator it = rs.iterator(); it.hasNext();) {
					Object[] row = (Object[]) it.next();
					short st = NumberUtils.getShort(row[1]);
					if (st == 1) {
						has1 = true;
					}
					if (st == 2) {
						has2 = true;
					}
					if (st == 3) {
						has3 = true;
					}
				}
				if (has2) {
					node.put("state", 2);
				} else if (!has1 && has3 && timeOk) {
					node.put("state", 3);
				} else {
					node.put("state", 1);
				}
			}
			url = new StringBuilder().append("TenderAnswer.action?operation=showInformationPage%26")
					.append("activitycode=TenderAnswer%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 5:
			// sendMarkedFile on the approved out-mark decides which opening times must be set
			// before an opening counts: 1 needs both tech and biz times, 2 tech only, 3 biz only,
			// anything else neither. An approved tender shows as 2, and an opening record then
			// overrides state and voucher.
			hql = "select oid,status from ProviderTenderVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? order by version desc ";
			hql1 = "select oid,status from TenderOpenningVO where status in(2,3) and purchaseProgramme.oid=? and version=? order by version desc ";
			params.add(lastVersion);
			short sendMarkedFile = -1;
			String outhql = "select oid,sendMarkedFile from OutMarkedContorlVO where status in(3,8) and purchaseProgramme.oid=? and version=? order by version desc ";
			List outrs = query().findByHQL(outhql, params.toArray());
			if (CollectionUtils.isNotEmpty(outrs)) {
				Object[] row = (Object[]) outrs.get(0);
				sendMarkedFile = (Short) row[1];
			}
			if (sendMarkedFile == 1) {
				hql1 = "select oid,status from TenderOpenningVO where status in(2,3) and techTime is not null and bizTime is not null and purchaseProgramme.oid=? and version=? order by version desc ";
			} else if (sendMarkedFile == 2) {
				hql1 = "select oid,status from TenderOpenningVO where status in(2,3) and techTime is not null and purchaseProgramme.oid=? and version=? order by version desc ";
			} else if (sendMarkedFile == 3) {
				hql1 = "select oid,status from TenderOpenningVO where status in(2,3) and bizTime is not null and purchaseProgramme.oid=? and version=? order by version desc ";
			} else {
				hql1 = "select oid,status from TenderOpenningVO where status in(2,3) and purchaseProgramme.oid=? and version=? order by version desc ";
			}
			rs = query().findByHQL(hql, params.toArray());
			if (CollectionUtils.isNotEmpty(rs)) {
				Object[] row = (Object[]) rs.get(0);
				String oid = (String) row[0];
				short status = NumberUtils.getShort(row[1]);
				node.put("voucherOid", oid);
				// 回标已审核时节点仍按审批中显示，完成以开标为准
				if (status == 3) {
					status = 2;
				}
				node.put("state", status);
			}
			if (step == 5) {
				rs = query().findByHQL(hql1, params.toArray());
				if (CollectionUtils.isNotEmpty(rs)) {
					Object[] row = (Object[]) rs.get(0);
					String oid = (String) row[0];
					short status = NumberUtils.getShort(row[1]);
					node.put("voucherOid", oid);
					node.put("state", status);
				}
			}
			hql = null;
			url = new StringBuilder().append("SendMarkedStick.action?operation=showInformationPage%26")
					.append("activitycode=SendMarkedStick%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 6:
			// sendMarkedFile 2 keeps only tenderExegeticType 1 and 3 keeps only type 2, and the
			// shared query handles both. Any other value combines the two types: both 3 give 3,
			// either 2 gives 2, any record gives 1. Example: tech 3 and biz absent give 1.
			hql = "select sendMarkedFile from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=?";
			params.add(lastVersion);
			rs = query().findByHQL(hql, params.toArray());
			short smf = 0;
			if (rs != null && !rs.isEmpty()) {
				smf = NumberUtils.getShort(rs.get(0));
			}
			hql = "select oid,status from ExegeticMarkedVO where status in(1,2,3) and purchaseProgramme.oid=? and version=?";
			if (smf == 2) {
				hql += " and tenderExegeticType=1";
			} else if (smf == 3) {
				hql += " and tenderExegeticType=2";
			} else {
				// 技术评标状态
				short status1 = 0;
				// 商务评标状态
				short status2 = 0;
				rs = query().findByHQL(hql + " and tenderExegeticType=1", params.toArray());
				if (CollectionUtils.isNotEmpty(rs)) {
					Object[] row = (Object[]) rs.get(0);
					status1 = NumberUtils.getShort(row[1]);
				}
				rs = query().findByHQL(hql + " and tenderExegeticType=2", params.toArray());
				if (CollectionUtils.isNotEmpty(rs)) {
					Object[] row = (Object[]) rs.get(0);
					status2 = NumberUtils.getShort(row[1]);
				}
				if (status1 == 3 && status2 == 3) {
					node.put("state", 3);
				} else if (status1 == 2 || status2 == 2) {
					node.put("state", 2);
				} else if (status1 != 0 || status2 != 0) {
					node.put("state", 1);
				}
				hql = null;
			}
			url = new StringBuilder().append("TenderExegetic.action?operation=showInformationPage%26")
					.append("activitycode=TenderExegetic%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 7:
			// When the first row is complete, the rows are scanned for one that is not, and its
			// status wins. Example: rows 3 then 1 give state 1, so the node only completes when
			// every negotiation is complete.
			hql = "select oid,status from TenderNegotiationVO where status in(1,2,3) and purchaseProgramme.oid=? and version=? order by version desc";
			params.add(lastVersion);
			if (StringUtils.isNotEmpty(hql)) {
				rs = query().findByHQL(hql, params.toArray());
				if (CollectionUtils.isNotEmpty(rs)) {
					Object[] row = (Object[]) rs.get(0);
					String oid = (String) row[0];
					node.put("voucherOid", oid);
					short status = NumberUtils.getShort(row[1]);
					// 首条已完成时，检查其余单据是否仍未完成
					if (status == 3) {
						// 读取真实状态
						for (Iterator it = rs.iterator(); it.hasNext();) {
							Object[] r = (Object[]) it.next();
							short s = NumberUtils.getShort(r[1]);
							if (s != 3) {
								status = s;
								break;
							}
						}
						node.put("state", status);
					} else {
						node.put("state", status);
					}
				}
			}
			hql = null;
			url = new StringBuilder().append("TenderNegotiation.action?operation=showInformationPage%26")
					.append("activitycode=TenderNegotiation%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 8:
			// The newest decide-marked record by creation time is used, with no version filter.
			hql = "select oid,status from DecideMarkedVO where status in(1,2,3) and purchaseProgramme.oid=? order by createTime desc";
			url = new StringBuilder().append("DecideMarkedStick.action?operation=showInformationPage%26")
					.append("activitycode=DecideMarkedStick%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 9:
			url = new StringBuilder().append("A_ContractRegister.action?operation=showInformationPage%26")
					.append("activitycode=A_ContractRegister%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		case 10:
			hql = "select oid,status from TenderFilesVO where status in(1,2,3) and purchaseProgramme.oid=?";
			url = new StringBuilder().append("TenderFiles.action?operation=showInformationPage%26")
					.append("activitycode=TenderFiles%26")
					.append("purchaseProgrammeOid=").append(vo.getOid()).append("%26")
					.append("showInformation=true").toString();
			break;
		}
		// Only the first row is used, so queries that can match several records rely on their
		// order by clause for which one wins.
		if (StringUtils.isNotEmpty(hql)) {
			List rs = query().findByHQL(hql, params.toArray());
			if (CollectionUtils.isNotEmpty(rs)) {
				Object[] row = (Object[]) rs.get(0);
				String oid = (String) row[0];
				short status = NumberUtils.getShort(row[1]);
				node.put("voucherOid", oid);
				node.put("state", status);
			}
		}
		if (StringUtils.isNotEmpty(url)) {
			node.put("url", new StringBuilder().append("mainFrame.action?url=").append(url).toString());
		}
	}

	/**
	 * 获取节点完成日期
	 * 
	 * @param node 节点
	 * */
	private void getNodeCompleteTime(Map node, PurchaseProgrammeVO vo) throws BfpException {
		// Runs only for completed nodes and stores the latest validTime of approved records
		// (status 3 or 8), formatted, or an empty string. Steps 3 to 7 use the last version, while
		// steps 1, 2, 8 and 10 ignore versions; other steps get no completeTime.
		if (NumberUtils.getShort(node.get("state")) != 3) {
			return;
		}
		short step = NumberUtils.getShort(node.get("step"));
		int lastVersion = getLastVersion(vo.getOid());
		switch (step) {
		case 1:
			String thql = "select max(validTime) from TenderFileVO where status in(3,8) and purchaseProgramme.oid=? and nodeOid=?";
			List trs = query().findByHQL(thql, new Object[] { vo.getOid(), node.get("oid") });
			Timestamp validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 2:
			thql = "select max(validTime) from SupplierQualificationPredictVO where status in(3,8) and purchaseProgramme.oid=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid() });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 3:
			thql = "select max(validTime) from OutMarkedContorlVO where status in(3,8) and purchaseProgramme.oid=? and version=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid(), lastVersion });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 4:
			thql = "select max(validTime) from TenderAnswerVO where status in(3,8) and purchaseProgramme.oid=? and version=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid(), lastVersion });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 5:
			thql = "select max(validTime) from TenderOpenningVO where status in(3,8) and purchaseProgramme.oid=? and version=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid(), lastVersion });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 6:
			thql = "select max(validTime) from ExegeticMarkedVO where status in(3,8) and purchaseProgramme.oid=? and version=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid(), lastVersion });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 7:
			thql = "select max(validTime) from TenderNegotiationVO where status in(3,8) and purchaseProgramme.oid=? and version=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid(), lastVersion });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 8:
			thql = "select max(validTime) from DecideMarkedVO where status in(3,8) and purchaseProgramme.oid=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid() });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		case 10:
			thql = "select max(validTime) from TenderFilesVO where status in(3,8) and purchaseProgramme.oid=?";
			trs = query().findByHQL(thql, new Object[] { vo.getOid() });
			validTime = CollectionUtils.isNotEmpty(trs) ? (Timestamp) trs.get(0) : null;
			node.put("completeTime", validTime == null ? "" : HDateTime.formatDate(validTime));
			break;
		}
	}

	/**
	 * 获取供应商的用户信息
	 * 
	 * @param providerOid 供应商Oid
	 * */
	public List<UserVO> getProviderUser(String providerOid) throws BfpException {
		// Wraps the oid in an otherwise empty provider VO and delegates.
		ProviderDirectoryVO vo = new ProviderDirectoryVO();
		vo.setOid(providerOid);
		return getProviderUser(vo);
	}

	/**
	 * 获取供应商的用户信息
	 * 
	 * @param vo 供应商
	 * */
	public List<UserVO> getProviderUser(ProviderDirectoryVO vo) throws BfpException {
		// Returns null for a null provider. Otherwise it returns users with status 3 that are
		// registered contacts of the provider through either link table, so the same oid is bound
		// to both parameters.
		if (vo == null) {
			return null;
		}
		List<UserVO> users = new ArrayList<UserVO>();
		String hql = "from UserVO u where u.status=3 and ("
				+ "0<(select count(*) from IinkManVO where u.oid=userOid and register=1 and parent.oid=?)"
				+ " or 0<(select count(*) from LinkManInfoVO where u.oid=userOid and parent.status in(1,2) and register=1 and parent.providerId=?)" + ")";
		List rs = query().findByHQL(hql, new Object[] { vo.getOid(), vo.getOid() });
		if (rs != null) {
			users.addAll(rs);
		}
		return users;
	}

	/**
	 * 获取供应商的用户Oid
	 * 
	 * @param providerOid 供应商Oid
	 * */
	public List<String> getProviderUserOid(String providerOid) throws BfpException {
		// Same condition as getProviderUser but selects only user oids; a null result becomes an
		// empty list.
		String hql = "select u.oid from UserVO u where u.status=3 and ("
				+ "0<(select count(*) from IinkManVO where u.oid=userOid and register=1 and parent.oid=?)"
				+ " or 0<(select count(*) from LinkManInfoVO where u.oid=userOid and parent.status in(1,2) and register=1 and parent.providerId=?)" + ")";
		List rs = query().findByHQL(hql, new Object[] { providerOid, providerOid });
		return rs == null ? new ArrayList<String>() : rs;
	}

	// True when an opening with status 3 or 8 for this version has a technical opening time
	// recorded.
	public boolean istechnologyTender(String purchaseProgramme, int version) throws BfpException {
		boolean flag = false;

		String hql = "select TenderOpenningVO.oid from TenderOpenningVO TenderOpenningVO where TenderOpenningVO.status in(3,8) and TenderOpenningVO.techTime is not null and TenderOpenningVO.purchaseProgramme.oid=? and TenderOpenningVO.version =?";
		List list = query().findByHQL(hql, new Object[] { purchaseProgramme, version });
		if (CollectionUtils.isNotEmpty(list)) {
			flag = true;
		}

		return flag;
	}

	// True when an opening with status 3 or 8 for this version has a business opening time
	// recorded.
	public boolean isbusinessTender(String purchaseProgramme, int version) throws BfpException {
		boolean flag = false;
		String hql = "select TenderOpenningVO.oid from TenderOpenningVO TenderOpenningVO where TenderOpenningVO.status in(3,8) and TenderOpenningVO.bizTime is not null and TenderOpenningVO.purchaseProgramme.oid=? and TenderOpenningVO.version =?";
		List list = query().findByHQL(hql, new Object[] { purchaseProgramme, version });
		if (CollectionUtils.isNotEmpty(list)) {
			flag = true;
		}

		return flag;
	}

	// Reads the first out-mark row of the version, without a status filter. type selects
	// failMarked, realOutMarkedTime, sendMarkedTime or sendMarkedFile. Null columns become false
	// and -1 for the flag and file, and no row, an empty type or an unknown type return null.
	public Object getOutMarkedContorlProperty(String purchaseProgramme, int version, String type) throws BfpException {
		String hql = "select OutMarkedContorlVO.oid,OutMarkedContorlVO.version,OutMarkedContorlVO.realOutMarkedTime,OutMarkedContorlVO.sendMarkedTime,OutMarkedContorlVO.sendMarkedFile,OutMarkedContorlVO.againOutMarked,OutMarkedContorlVO.failMarked from OutMarkedContorlVO OutMarkedContorlVO where OutMarkedContorlVO.purchaseProgramme.oid=? and OutMarkedContorlVO.version =?";
		List list = query().findByHQL(hql, new Object[] { purchaseProgramme, version });
		Object obj = null;
		if (CollectionUtils.isNotEmpty(list) && StringUtils.isNotEmpty(type)) {
			Object[] row = (Object[]) list.get(0);
			Timestamp realOutMarkedTime = row[2] == null ? null : (Timestamp) row[2];
			Timestamp sendMarkedTime = row[3] == null ? null : (Timestamp) row[3];
			short sendMarkedFile = row[4] == null ? -1 : ((Short) row[4]).shortValue();
			boolean failMarked = row[6] == null ? false : ((Boolean) row[6]).booleanValue();
			if (type.equals("failMarked")) {
				obj = failMarked;
			} else if (type.equals("realOutMarkedTime")) {
				obj = realOutMarkedTime;
			} else if (type.equals("sendMarkedTime")) {
				obj = sendMarkedTime;
			} else if (type.equals("sendMarkedFile")) {
				obj = sendMarkedFile;
			}
		}
		return obj;
	}

	// Compares staff by oid with the duty person of the first live line of the step; a null staff
	// or no duty person gives false.
	public boolean isNodeDutyPerson(String purchaseProgramme, int version, StaffVO userStaff, short purchaseNodeType) throws BfpException {
		boolean flag = false;
		if (userStaff != null) {
			StaffVO DutyPerson = getNodeDutyPerson(purchaseProgramme, version, purchaseNodeType);
			if (DutyPerson != null) {
				if (DutyPerson.getOid().equals(userStaff.getOid())) {
					flag = true;
				}
			}
		}
		return flag;
	}

	// Loads the programme by oid and walks its lines in index order; step 9 lines are skipped, so
	// asking for step 9 returns null.
	public StaffVO getNodeDutyPerson(String purchaseProgramme, int version, short purchaseNodeType) throws BfpException {
		StaffVO staff = null;
		PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) query().findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
		if (mvo.getPurchaseProgrammeNodeLine() != null) {
			List lines = new ArrayList(mvo.getPurchaseProgrammeNodeLine());
			CollectionUtils.sort(lines, "index");
			for (Iterator it = lines.iterator(); it.hasNext();) {
				PurchaseProgrammeNodeLineVO line = (PurchaseProgrammeNodeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.getStep() == 9) {// 签约
					continue;
				}
				if (line.getStep() == purchaseNodeType) {
					staff = line.getDutyPerson();
					break;
				}
			}
		}
		return staff;
	}

	// True when the staff oid is a key of the map built for this role type.
	public boolean isPurchaseProgrammeStaff(String purchaseProgramme, int version, StaffVO userStaff, int type) throws BfpException {
		boolean flag = false;
		if (userStaff != null) {
			Map map = getPurchaseProgrammeStaff(purchaseProgramme, version, type);
			if (map != null && !map.isEmpty()) {
				if (map.get(userStaff.getOid()) != null)
					flag = true;
			}
		}
		return flag;
	}

	// type 0 selects leaders, 1 technical members and 2 business members; any other type gives an
	// empty map. Keys are staff oids, so a person listed on several lines appears once.
	public Map getPurchaseProgrammeStaff(String purchaseProgramme, int version, int type) throws BfpException {
		Map map = new HashMap();
		PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) query().findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
		if (mvo.getPurchaseProgrammeNodeLine() != null) {
			List lines = new ArrayList(mvo.getPurchaseProgrammeGroupLine());
			CollectionUtils.sort(lines, "index");
			for (Iterator it = lines.iterator(); it.hasNext();) {
				PurchaseProgrammeGroupLineVO line = (PurchaseProgrammeGroupLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.getStaff() == null) {
					continue;
				}
				StaffVO staff = line.getStaff();
				if (type == 1) {
					if (line.isTech()) {
						map.put(staff.getOid(), staff);
						continue;
					}

				} else if (type == 2) {
					if (line.isBusiness()) {
						map.put(staff.getOid(), staff);
						continue;
					}
				} else if (type == 0) {
					if (line.isLeader()) {
						map.put(staff.getOid(), staff);
						continue;
					}
				}

			}
		} else {
			return map;
		}
		return map;
	}

	// The provider's user oids are joined and each comma becomes quote-comma-quote, giving the IN
	// list; for example a and b become 'a','b'. The newest matching download row, after the
	// optional time bound, is returned with fileSize taken from the stored file. A missing file or
	// lookup error leaves fileSize 0.
	public Map getProviderDownloadInfo(String providerOid, String md5, Timestamp after) throws BfpException {
		List<String> users = getProviderUserOid(providerOid);
		if (CollectionUtils.isNotEmpty(users) && StringUtils.isNotEmpty(md5)) {
			String oids = CollectionUtils.toString(users, null);
			oids = new StringBuilder().append("'").append(oids.replace(",", "','")).append("'").toString();
			List rs;
			if (after != null) {
				String sql = new StringBuilder().append("select top 1 dl.fdownloadTime downloadTime,dl.fdownloadIP downloadIP,dl.fmd5 md5,dl.fname fileName ")
						.append("from tdownloadlog dl where dl.fmd5=? and dl.fcreator in(").append(oids).append(") ")
						.append("and dl.fdownloadTime>? order by dl.fdownloadTime desc").toString();
				rs = query().findBySQLMap(sql, new Object[] { md5, after });
			} else {
				String sql = new StringBuilder().append("select top 1 dl.fdownloadTime downloadTime,dl.fdownloadIP downloadIP,dl.fmd5 md5,dl.fname fileName ")
						.append("from tdownloadlog dl where dl.fmd5=? and dl.fcreator in(").append(oids).append(") ")
						.append("order by dl.fdownloadTime desc").toString();
				rs = query().findBySQLMap(sql, new Object[] { md5 });
			}
			if (CollectionUtils.isNotEmpty(rs)) {
				Map row = (Map) rs.get(0);
				long fileSize = 0;
				try {
					File file = FileUploadService.getFile((String) row.get("md5"));
					if (file.exists()) {
						fileSize = file.length();
					}
				} catch (Exception e) {
				}
				row.put("fileSize", fileSize);
				return row;
			}
		}
		return null;
	}

	public List<Map> getNotificationDownloadInfo(String providerOid, String purchaseProgrammeOid) throws BfpException {
		List<Map> list = new ArrayList<Map>();
		// Only the first approved notification for this provider and programme is used. Its text
		// is split on | into entries and on : within each entry, and the leading part is taken as
		// an md5; for example "x:a|y:b" gives x and y.
		String hql = "select notification,validTime from TenderNotificationVO where status=3 and purchaseProgramme.oid=? and providerDirectory.oid=?";
		List rs = query().findByHQLPage(hql, new Object[] { purchaseProgrammeOid, providerOid }, 0, 1);
		Object[] r = CollectionUtils.isNotEmpty(rs) ? (Object[]) rs.get(0) : null;
		String notification = r == null ? null : (String) r[0];
		Timestamp validTime = r == null ? null : (Timestamp) r[1];

		List<String> md5s = new ArrayList<String>();
		if (StringUtils.isNotEmpty(notification)) {
			String[] arr = notification.split("\\|");
			for (int i = 0; i < arr.length; i++) {
				String[] s = arr[i].split(":");
				md5s.add(s[0]);
			}
		}

		if (CollectionUtils.isNotEmpty(md5s)) {
			for (String md5 : md5s) {
				// The notification's validTime bounds the search, so only downloads after it
				// count; a null validTime accepts any time. md5s without a download are left out.
				Map row = getProviderDownloadInfo(providerOid, md5, validTime);
				if (row != null) {
					list.add(row);
				}
			}
		} else {
			return list;
		}
		return list;
	}

	// Returns the approved tender's tenderState when positive. Otherwise, for example with no
	// tender row (0), the provider is checked against the out-mark invite list of that version: a
	// listing gives 1, and no listing keeps the value read.
	public short getTenderState(String providerOid, String purchaseProgrammeOid, int version) throws BfpException {
		PurchaseProgrammeVO vo = new PurchaseProgrammeVO();
		vo.setOid(purchaseProgrammeOid);
		getNodes(vo);
		short tenderState = -1;
		String hql = "select tenderState from ProviderTenderVO where status in(3,8) and purchaseProgramme.oid=? and providerDirectory.oid=? and version=?";
		List rs = query().findByHQLPage(hql, new Object[] { purchaseProgrammeOid, providerOid, version }, 0, 1);
		tenderState = NumberUtils.getShort(CollectionUtils.isEmpty(rs) ? 0 : rs.get(0));
		if (tenderState <= 0) {
			hql = "select count(*) from InMarkedListVO line where line.parent.status in(1,2,3,8) and line.parent.purchaseProgramme.oid=? and line.outMarkedProvider.oid=? and parent.version=?";
			rs = query().findByHQL(hql, new Object[] { purchaseProgrammeOid, providerOid, version });
			tenderState = NumberUtils.getLong(rs.get(0)) > 0 ? (short) 1 : tenderState;
		}
		return tenderState;
	}

	// Returns the oids of the consecutive step-1 lines directly before the first line of the given
	// step; any other step clears the run, while oprStatus 3 and step 9 lines are skipped.
	// Example: steps 2, 1, 1, 10 with step 10 give two oids, and 1, 2, 1, 10 give one. If the step
	// never occurs, the trailing run is returned.
	public List<String> getPrevSimpleNodes(PurchaseProgrammeVO p, short step) {
		List<String> nodes = new ArrayList<String>();// 指定节点之前紧邻的连续 step=1 节点
		if (p.getPurchaseProgrammeNodeLine() != null) {
			List lines = new ArrayList(p.getPurchaseProgrammeNodeLine());
			CollectionUtils.sort(lines, "index");
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				PurchaseProgrammeNodeLineVO line = (PurchaseProgrammeNodeLineVO) it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				if (line.getStep() == 9) {
					continue;
				}
				if (line.getStep() == step) {
					return nodes;
				}
				if (line.getStep() == 1) {
					nodes.add(line.getOid());
				} else {
					nodes.clear();
				}
			}
		}
		return nodes;
	}
}
