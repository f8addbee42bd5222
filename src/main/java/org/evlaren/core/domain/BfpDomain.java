/*
 * Provides the shared base for domain services bound to one login number. It resolves the current
 * user, company and activity from ServiceContext, and builds company filter clauses from the
 * permission domain. It validates value objects against metadata constraints through the
 * expression engine, and wraps the DAO for finds, status updates and deletes. State is the login
 * number plus a lazily fetched DAO that receives the same login number. Most methods throw
 * IllegalArgumentException until initial or setLoginNo has supplied a non-empty login number. The
 * empty before/after save and remove methods are hooks for subclasses.
 */
package org.evlaren.core.domain;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MConstraint;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * Base domain service that every domain bean fetched by getDomain is cast to. It also serves as
 * the class that concrete domain services extend.
 */
public class BfpDomain implements IBfpDomain {
	/**
	 * Fixed logger used for the timing lines the methods write at INFO level. It is kept separate
	 * from the per-subclass logger returned by logger().
	 */
	private Logger logger = Logger.getLogger(BfpDomain.class);
	/**
	 * Created on first use by logger() and named after the runtime subclass rather than BfpDomain.
	 */
	private Logger curlogger = null;

	/**
	 * Lazily looked up by getBfpDao. It can be replaced through setBfpDao, for instance to inject
	 * a different DAO.
	 */
	private IBfpDao bfpDao;
	/**
	 * Session key handed to ServiceContext, the DAO, the permission domain, the metadata domains
	 * and every helper bean this class initialises.
	 */
	private String loginNo;

	
	/**
	 * Builds the logger once per instance. It switches the logger to DEBUG only if debug mode is
	 * on at that first call, so a later change to the system parameter has no effect on an
	 * existing instance.
	 */
	protected Logger logger(){
		if(curlogger == null){
			curlogger = Logger.getLogger(this.getClass());
			if(SystemParametersUtil.isDebugMode())
				curlogger.setLevel(Level.DEBUG);
		}
		return curlogger;	
	}

	/**
	 * On first call, fetches the "bfpDao" bean and pushes the current login number into it. Later
	 * calls reuse the cached DAO without resetting its login number.
	 */
	public IBfpDao getBfpDao() {
		if (bfpDao == null) {
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
			bfpDao.setLoginNo(this.getLoginNo());
		}
		return bfpDao;
	}

	public void setBfpDao(IBfpDao dao) {
		this.bfpDao = dao;
	}

	public String getLoginNo() {
		return this.loginNo;
	}

	/**
	 * The field is assigned before getBfpDao runs. That way, a DAO created inside that call is
	 * already initialised with the new login number, and the explicit set that follows repeats it
	 * on an existing DAO.
	 */
	public void setLoginNo(String loginNo) {
		this.loginNo = loginNo;
		this.getBfpDao().setLoginNo(loginNo);
	}

	/**
	 * Entry point used by getDomain and the other bean lookups to bind a freshly fetched domain to
	 * the caller's login.
	 */
	public void initial(String loginNo) {
		this.setLoginNo(loginNo);
	}

	/**
	 * 获取当前用户正在操作的活动
	 * 
	 * @return 活动值对象
	 * @throws BfpException
	 *             业务异常
	 */
	public MActivity getActivity() throws BfpException {
		// Unlike getUser, an absent login number here is a hard error rather than a null result.
		if (null == getLoginNo() || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		MActivity mactivity = ServiceContext._singleton().getActivity(
				getLoginNo());
		// 当前活动没有菜单oid
		if (mactivity == null||((mactivity.getAddInfo("menuoid")==null&&!"RoleMnt".equals(mactivity.getCode())&&mactivity.getAddInfo("nomenuoid")==null)||mactivity.getCode().startsWith("Virtual_"))) {
			String menuOid = getMenuOid();
			// 菜单oid存在时，则新增或重新设置当前用户的activity
			if (!StringUtils.isEmpty(menuOid)) {
				IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
						._singleton().getBean("permissionDomain");
				permissionDomain.initial(getLoginNo());
				// Asks the permission domain which activity the user reaches through the current
				// menu node. A null answer falls back to the cached activity.
				MActivity ma = permissionDomain.getMActivity(getUser(), menuOid);
				if (ma == null) {
					ma = mactivity;
				} else if (mactivity != null && mactivity.getOid() != null && !ma.getOid().equals(mactivity.getOid())) {
					if(mactivity.getCode().startsWith("Virtual_")){
						mactivity.setAddInfo("menuoid", ma.getAddInfo("menuoid"));
					}
					mactivity.setAddInfo("nomenuoid", true);
					ma = mactivity;
				}

				// 设置当前流程活动
				if (ma != null && ma.getCode() != null) {
					// The in-process flag comes from the metadata activity with the same code, but
					// only when that metadata object equals the chosen one. Otherwise the flag is
					// forced to false before the activity is cached in ServiceContext.
					MActivity ma1 = this.getMActivity(ma.getCode());
					if (ma1 != null && ma1.equals(ma)) {
						ma.setInProcess(ma1.isInProcess());
					} else {
						ma.setInProcess(false);
					}
					mactivity = ma;
					ServiceContext._singleton().setActivity(getLoginNo(),
							mactivity);
				}
			}
		}
		return mactivity;
	}

	/**
	 * 获取当前用户
	 * 
	 * @return 用户值对象
	 * @throws BfpException
	 *             业务异常
	 */
	public UserVO getUser() throws BfpException {
		// Returns null, rather than throwing, for a missing login number. getCompany relies on
		// this to return null when there is no user.
		if (null == getLoginNo() || this.getLoginNo().length() == 0)
			return null;
		return ServiceContext._singleton().getUser(getLoginNo());
	}

	/**
	 * 获取当前用户所属的公司
	 * 
	 * @return 公司值对象
	 * @throws BfpException
	 *             业务异常
	 */
	public CompanyVO getCompany() throws BfpException {
		// Returns the company the user belongs to. This can differ from getCurrentCompany, which
		// holds the company the session is currently working in.
		if (null == getLoginNo() || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return this.getUser() != null ? this.getUser().getCompany() : null;
	}

	/**
	 * 获取当前公司（登陆时选择的公司）
	 * 
	 * @return 公司值对象
	 * @throws BfpException
	 *             业务异常
	 */
	public CompanyVO getCurrentCompany() throws BfpException {
		if (null == getLoginNo() || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		// Returns the session company stored in ServiceContext. The HQL builders below may
		// overwrite it with the first authorised company.
		return ServiceContext._singleton().getCompany(getLoginNo());
	}

	/**
	 * 获取当前用户对应的授权角色其授权到的公司（若无公司，则只返回用户所属的公司）
	 * 
	 * @return 公司值对象集合
	 * @throws BfpException
	 *             业务异常
	 */
	public Collection getAuthorizableCompany() throws BfpException {
		// Used only to report the elapsed milliseconds when INFO logging is enabled.
		long startTime = System.currentTimeMillis();
		if (null == getLoginNo() || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		// With no activity or no activity oid, the result is every company the permission domain
		// grants the user, copied into a fresh ArrayList.
		if (this.getActivity() == null || this.getActivity().getOid() == null) {
			ArrayList companies = new ArrayList();
			companies.addAll(permissionDomain.getCompany(getUser()));
			if (logger.isInfoEnabled()) {
				long endTime = System.currentTimeMillis();
				logger.info("started at " + startTime + " ended at " + endTime
						+ " total process " + (endTime - startTime) + "ms.");
			}
			return companies;
		}
		Collection c = null;
		String menuOid = (String) getActivity().getAddInfo("menuoid");
		// Without a menuoid the companies are looked up by the user's roles and the activity. With
		// one, they are looked up by roles and the menu oid. Both branches then dedupe in the same
		// way.
		if (StringUtils.isEmpty(menuOid)) {
			c = permissionDomain.getCompany(permissionDomain.getRoles(getUser()),
					getActivity());
			if (c != null) {
				// 对于角色授权，加入当前用户所属公司
				if ("PermissionAuthorizeMnt".equals(this.getActivity().getCode().trim())){
					c.add(this.getCompany());
				}
				// Removes later entries whose oid was already seen, keeping first occurrences in
				// order. For example, companies with oids [A, B, A] become [A, B].
				Set set = new HashSet();
				for (Iterator it = c.iterator(); it.hasNext();) {
					IBfpValueObject cvo = (IBfpValueObject) it.next();
					if (set.contains(cvo.getOid())) {
						it.remove();
					} else
						set.add(cvo.getOid());
				}
			} else {
				// When the permission domain returns null, the result falls back to a one-element
				// list holding the user's own company.
				c = new ArrayList();
				c.add(this.getCompany());
			}
		} else {
			c = permissionDomain.getCompany(permissionDomain.getRoles(getUser()),
					menuOid);
			if (c != null) {
				// 对于角色授权，加入当前用户所属公司
				if ("2E1008251628403407".equals(menuOid)) {
					c.add(this.getCompany());
				}
				Set set = new HashSet();
				for (Iterator it = c.iterator(); it.hasNext();) {
					IBfpValueObject cvo = (IBfpValueObject) it.next();
					if (set.contains(cvo.getOid())) {
						it.remove();
					} else
						set.add(cvo.getOid());
				}
			} else {
				c = new ArrayList();
				c.add(this.getCompany());
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return c;
	}

	/**
	 * 根据 登陆标识 得到 当前菜单节点的编码
	 * 
	 * @return
	 */
	private String getNodeCode() {
		// Reads the raw user from ServiceContext instead of going through getUser, so an empty
		// login number yields null here rather than an exception.
		UserVO user = ServiceContext._singleton().getUser(getLoginNo());
		if (user != null) {
			// 构造节点编码的键
			String key = "nodeCode_";
			MActivity mactivity = ServiceContext._singleton().getActivity(
					getLoginNo());
			String nodeCode = null;
			if (mactivity != null && mactivity.getCode() != null) {
				// The prefix Virtual_ is 8 characters long, so substring(8) strips it. A virtual
				// activity coded Virtual_Foo therefore reads the user attribute nodeCode_Foo, the
				// same key as the activity Foo.
				String code = mactivity.getCode().startsWith("Virtual_") 
				? mactivity.getCode().substring(8)
						:mactivity.getCode();
				key = key + code;
				nodeCode = (String) user
						.getAddInfo(key);
			}
			// Falls back to the user's currentNodeCode attribute when no activity-specific node
			// code is stored.
			if (nodeCode == null) {
				nodeCode = (String) user.getAddInfo("currentNodeCode");
			}
			return nodeCode;
		}
		return null;
	}

	/**
	 * 根据 登陆标识 得到 当前菜单节点oid
	 * 
	 * @return
	 */
	public String getMenuOid() {
		// Feeds getActivity, which only re-resolves the activity when this returns a non-empty
		// value.
		String nodeCode = this.getNodeCode();
		// 作为有效的节点编码的标识 需要包含 $
		if (!StringUtils.isEmpty(nodeCode) && nodeCode.contains("$")) {
			// Only a node code containing $ counts as valid, and the part before the first $ is
			// the menu oid. For example, abc$def$ghi yields abc. The $ is escaped because split
			// takes a regular expression.
			return nodeCode.split("\\$")[0];
		}else if("officeDesk_UnhandledTask".equals(nodeCode)){
			// This specific node code maps to a fixed menu oid instead of being split.
			return "BFPID000000LYN0004";
		}
		return null;
	}

	/**
	 * 获取当前用户对应的授权的角色其授权到的公司（若无公司，则只返回用户所属的公司）
	 * 
	 * @param mClassCode
	 *            类编码，如果类是单据的Detail，则对应单据的类编码
	 * @return 公司值对象集合对应的oid的带表名的where查询语句
	 * @throws BfpException
	 *             业务异常
	 */
	protected String getAuthorizableCompanyHQL(String mClassCode)
			throws BfpException {
		// Collects extra oids that are appended inside the same in (...) list after the permitted
		// companies.
		ArrayList arCompany = new ArrayList();
		// A class code ending in VO has the two letters stripped to find its metadata class. For
		// example, OrderVO is looked up as Order. If that class is marked global-pull, the
		// _DefaultCompanyOId marker is added to the list.
		if (mClassCode.endsWith("VO")) {
			String temp = mClassCode.substring(0, mClassCode.length() - 2);
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(),
					temp);
			if (mClass.isGlobalPull()) {
				// 公用数据同时查询默认公司的数据
				arCompany.add("_DefaultCompanyOId");
			}
		}

		Collection c = null;
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		// With no activity or no activity class, only the session company is used. If the
		// authorised list does not contain it, the first authorised company becomes the new
		// session company, as a side effect stored in ServiceContext.
		if (this.getActivity() == null
				|| this.getActivity().getMClass() == null) {
			CompanyVO curCompanyVO = this.getCurrentCompany();
			List l = (List) this.getAuthorizableCompany();
			if (!l.contains(curCompanyVO)) {
				ServiceContext._singleton().setCompany(getLoginNo(),
						(CompanyVO) l.get(0));
				curCompanyVO = (CompanyVO) l.get(0);
			}
			if (curCompanyVO != null) {
				if (c == null)
					c = new ArrayList();
				c.add(curCompanyVO);
			}
		} else if (mClassCode.startsWith(this.getActivity().getMClass()
				.getCode())) {
			c = this.getAuthorizableCompany();
		} else {
			CompanyVO curCompanyVO = this.getCurrentCompany();
			List l = (List) this.getAuthorizableCompany();
			if (!l.contains(curCompanyVO)) {
				ServiceContext._singleton().setCompany(getLoginNo(),
						(CompanyVO) l.get(0));
				curCompanyVO = (CompanyVO) l.get(0);
			}
			if (curCompanyVO != null) {
				if (c == null)
					c = new ArrayList();
				c.add(curCompanyVO);
			}
		}

		// Produces a clause such as OrderVO.company in ('A1','B2') for companies A1 and B2, with a
		// global-pull class adding '_DefaultCompanyOId' inside the parentheses. The trailing comma
		// is trimmed before the closing parenthesis. An empty string means no filter was built.
		String s = "";
		if (c != null && !c.isEmpty()) {
			s += mClassCode + "." + "company" + " in (";
			for (Iterator it = c.iterator(); it.hasNext();) {
				CompanyVO companyVO = (CompanyVO) it.next();
				s += "'" + companyVO.getOid() + "',";
			}
		}
		if (!arCompany.isEmpty()) {
			for (int i = 0; i < arCompany.size(); i++) {
				s += "'" + (String) arCompany.get(i) + "',";
			}
		}
		if (s.endsWith(","))
			s = s.substring(0, s.length() - 1);
		if (!(s == null || s.length() == 0))
			s += ")";
		return s;
	}
	
	
	/**
	 * 获取当前用户对应的授权的角色其授权到的公司（若无公司，则只返回用户所属的公司）
	 * 
	 * @param mClassCode
	 *            类编码，如果类是单据的Detail，则对应单据的类编码
	 *            acrossBusiness：是否跨事业部 如果是false，只取当前用户所在的公司即可
	 * @return 公司值对象集合对应的oid的带表名的where查询语句
	 * @throws BfpException
	 *             业务异常
	 */
	protected String getAuthorizableCompanyHQL(String mClassCode,Boolean acrossBusiness)
			throws BfpException {
		// Same global-pull marker rule as the single-argument version.
		ArrayList arCompany = new ArrayList();
		if (mClassCode.endsWith("VO")) {
			String temp = mClassCode.substring(0, mClassCode.length() - 2);
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(),
					temp);
			if (mClass.isGlobalPull()) {
				// 公用数据同时查询默认公司的数据
				arCompany.add("_DefaultCompanyOId");
			}
		}
		
		String s = "";
		// Role records, unless acrossBusiness is true, are filtered to the session company alone.
		// This returns immediately with a clause such as RoleVO.company.id in ('A1'). A null
		// acrossBusiness is treated like false.
		if("RoleVO".equals(mClassCode)&&(acrossBusiness==null||!acrossBusiness)){ //角色档案只查询当前公司的数据
			s += mClassCode + "." + "company" +".id in (";
			s += "'" +this.getCurrentCompany().getOid()+"'";
			s += ")";
			return s;
		}

		// Mirrors the single-argument version, except that the clauses compare company.id and the
		// last branch depends on acrossBusiness.
		Collection c = null;
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		if (this.getActivity() == null
				|| this.getActivity().getMClass() == null) {
			CompanyVO curCompanyVO = this.getCurrentCompany();
			List l = (List) this.getAuthorizableCompany();
			if (!l.contains(curCompanyVO)) {
				ServiceContext._singleton().setCompany(getLoginNo(),
						(CompanyVO) l.get(0));
				curCompanyVO = (CompanyVO) l.get(0);
			}
			if (curCompanyVO != null) {
				if (c == null)
					c = new ArrayList();
				c.add(curCompanyVO);
			}
		} else if (mClassCode.startsWith(this.getActivity().getMClass()
				.getCode())) {
			c = this.getAuthorizableCompany();
		} else {
			// Across business units, the filter keeps every authorised company. If the session
			// company is not among them, the first authorised company becomes the session company,
			// but the filter itself still lists them all.
			if(acrossBusiness!=null&&acrossBusiness){
				c = this.getAuthorizableCompany();
				CompanyVO curCompanyVO = this.getCurrentCompany();
				//轮询,如果数据权限中没有当前公司、则取出第一个公司为当前公司
				if(c!=null&&c.size()>0&&!c.contains(curCompanyVO)){
					ServiceContext._singleton().setCompany(getLoginNo(),
							(CompanyVO) c.iterator().next());
				}
			}else{
				// Not across business units, the filter narrows to the single session company,
				// switching it to the first authorised company when it is not permitted.
				CompanyVO curCompanyVO = this.getCurrentCompany();
				List l = (List) this.getAuthorizableCompany();
				if (!l.contains(curCompanyVO)) {
					ServiceContext._singleton().setCompany(getLoginNo(),
							(CompanyVO) l.get(0));
					curCompanyVO = (CompanyVO) l.get(0);
				}
				if (curCompanyVO != null) {
					if (c == null)
						c = new ArrayList();
					c.add(curCompanyVO);
				}
			}
		}

		// The clause is assembled exactly as in the other overload, but the property path here is
		// company.id. For example, OrderVO.company.id in ('A1','B2').
		if (c != null && !c.isEmpty()) {
			s += mClassCode + "." + "company" +".id in (";
			for (Iterator it = c.iterator(); it.hasNext();) {
				CompanyVO companyVO = (CompanyVO) it.next();
				s += "'" + companyVO.getOid() + "',";
			}
		}
		if (!arCompany.isEmpty()) {
			for (int i = 0; i < arCompany.size(); i++) {
				s += "'" + (String) arCompany.get(i) + "',";
			}
		}
		if (s.endsWith(","))
			s = s.substring(0, s.length() - 1);
		if (!(s == null || s.length() == 0))
			s += ")";
		return s;
	}

	/**
	 * 根据 用户对人员授权查看的数据
	 * 
	 * @param staff
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException {
		// Delegates to the permission domain after binding it to this login. The result shape is
		// whatever that domain returns.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		return permissionDomain.getProjectAuthorizeByStaff(staff);
	}

	/**
	 * 获取数据库连接
	 * 
	 * @return 数据库连接
	 * @throws BfpException
	 *             业务异常
	 */
	protected Connection getConnection() throws BfpException {
		// Hands out the connection ServiceContext keeps for this login. setSystemProperty uses it
		// to generate new oids.
		if (null == getLoginNo() || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException(
					"the login number must not be null!");
		return ServiceContext._singleton().getConnection(getLoginNo());
	}

	/**
	 * 获取对应类需要操作的领域服务
	 * 
	 * @param mClassCode
	 *            类编码
	 * @return 对应类需要操作的领域服务
	 * @throws BfpException
	 *             业务异常
	 */
	protected IBfpDomain getDomain(String mClassCode) throws BfpException {
		// The bean name is derived by lowercasing the first character and appending Domain. For
		// example, class code Order resolves to the bean orderDomain, and OrderVO to
		// orderVODomain. The bean is bound to this login before it is returned.
		if (mClassCode == null || mClassCode.length() == 0)
			throw new IllegalArgumentException(
					"the mClassCode must not be null!");
		String domainName = mClassCode.substring(0, 1).toLowerCase()
				+ mClassCode.substring(1) + "Domain";
		IBfpDomain bfpDoamin = (IBfpDomain) BeanFactoryUtil._singleton()
				.getBean(domainName);
		bfpDoamin.initial(getLoginNo());

		return bfpDoamin;
	}

	/**
	 * 根据业务异常编码获取一个 <b>已经准备好了的</b> 业务异常
	 * 
	 * @param exceptionCode
	 *            业务异常编码
	 * @return <b>已经准备好了的</b> 业务异常
	 * @throws BfpException
	 *             业务异常
	 */
	protected BfpException getBfpException(String exceptionCode)
			throws BfpException {
		if (exceptionCode == null || exceptionCode.length() == 0)
			throw new IllegalArgumentException(
					"the exception code must not be null!");
		// Single-code lookup. The message template is prepared by BfpExceptionUtil, not built
		// here.
		return BfpExceptionUtil._singleton().getBfpException(exceptionCode);
	}

	/**
	 * 根据多个业务异常编码获取一个 <b>已经准备好了的</b> 业务异常
	 * 
	 * @param exceptionCodes
	 *            多个业务异常编码
	 * @return <b>已经准备好了的</b> 业务异常
	 * @throws BfpException
	 *             业务异常
	 */
	protected BfpException getBfpException(String[] exceptionCodes)
			throws BfpException {
		if (exceptionCodes == null || exceptionCodes.length == 0)
			throw new IllegalArgumentException(
					"the exception code must not be null!");
		return BfpExceptionUtil._singleton().getBfpException(exceptionCodes);
	}

	/**
	 * 根据业务异常编码获取一个 <b>已经准备好了的</b> 业务异常
	 * 
	 * @param exceptionCode
	 *            业务异常编码
	 * @param args
	 *            消息替换参数（业务异常的消息呈现内容需要替换掉占位变量）
	 * @return <b>已经准备好了的</b> 业务异常
	 * @throws BfpException
	 *             业务异常
	 */
	protected BfpException getBfpException(String exceptionCode, String[] args)
			throws BfpException {
		if (exceptionCode == null || exceptionCode.length() == 0)
			throw new IllegalArgumentException(
					"the exception code must not be null!");
		return BfpExceptionUtil._singleton()
				.getBfpException(exceptionCode, args);
	}

	/**
	 * 根据多个业务异常编码获取一个 <b>已经准备好了的</b> 业务异常
	 * 
	 * @param exceptionCodes
	 *            多个业务异常编码
	 * @param args
	 *            消息替换参数（业务异常的消息呈现内容需要替换掉占位变量）
	 * @return <b>已经准备好了的</b> 业务异常
	 * @throws BfpException
	 *             业务异常
	 */
	protected BfpException getBfpException(String[] exceptionCodes,
			String[][] args) throws BfpException {
		if (exceptionCodes == null || exceptionCodes.length == 0)
			throw new IllegalArgumentException(
					"the exception code must not be null!");
		return BfpExceptionUtil._singleton().getBfpException(exceptionCodes,
				args);
	}

	/**
	 * 根据多个业务异常获取一个业务异常（用于集中显示）
	 * 
	 * @param bfpExceptions
	 *            多个业务异常
	 * @return 一个业务异常
	 * @throws BfpException
	 *             业务异常
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		// Returns null for a null or empty collection, so callers that throw the result must only
		// do so when they collected at least one exception.
		if (bfpExceptions == null || bfpExceptions.isEmpty())
			return null;
		String message = "";
		String remark = "";
		BfpException bfpException;
		for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
			bfpException = (BfpException) it.next();
			// Double quotes in each message are turned into single quotes. Each message is
			// followed by the two characters backslash and n, not by a real line break.
			message += "" + bfpException.getMessage().replaceAll("\"", "'")
					+ "\\n";
			remark += "" + bfpException.getRemark() + "\\n";
		}
		// The last two characters are trimmed to drop the final backslash-n. For example, messages
		// A and B give A\nB. The remark string keeps its trailing separator.
		BizException bizException = new BizException(message.substring(0,
				message.length() - 2));
		bizException.setRemark(remark);
		return bizException;
	}

	/**
	 * A fresh expression engine is fetched and bound to the login on each call. checkClass and
	 * checkProperty call this once per evaluated constraint.
	 */
	protected ExpressionDomain getExpressionDomain() {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
				._singleton().getBean("expressionDomain");
		eLEngine.setLoginNo(getLoginNo());
		return eLEngine;
	}

	/**
	 * 根据业务对象的约束条件校验业务对象，并递归校验明细
	 * 
	 * @param valueObject
	 *            业务对象
	 * 
	 * @throws BfpException
	 *             业务异常
	 */
	public void checkClass(IBfpValueObject valueObject) throws BfpException {
		// Timing start for the INFO log written only when validation passes.
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		}
		// Side effect on the argument: a value object without a company is given the user's
		// company before validation, so constraints that mention company can evaluate.
		if(valueObject.getCompany()==null){
			valueObject.setCompany(getCompany());
		}

		ArrayList exceptions = new ArrayList();
		String mClassCode = valueObject.getMClassCode();
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton()
				.getBean("mClassDomain");
		// Metadata lookup by the object's class code. A missing class is reported as an
		// IllegalArgumentException, not as a business exception.
		MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(),
				mClassCode);
		if (mClass == null)
			throw new IllegalArgumentException(
					"the value objcet's mClassCode must not be null!");
		if (valueObject.getMClass() == null) {
			valueObject.setMClass(mClass);
		}
		List mConstraintList = mClass.getMConstraintList();
		if (mConstraintList == null) {
			mConstraintList = new ArrayList();
		}
		// Each class constraint is an expression evaluated against the value object. Violations
		// are collected rather than thrown at once, so the caller sees all failures together.
		for (Iterator it = mConstraintList.iterator(); it.hasNext();) {
			MConstraint mConstraint = (MConstraint) it.next();

			String constraint = mConstraint.getExpress();
			if (constraint == null || constraint.length() == 0) {
				continue;
			}
			ExpressionDomain eLEngine = this.getExpressionDomain();

			// 如果是由系统生成单号 就不去检查单号是否为空以及是否重复
			if (valueObject instanceof IVoucherVO
					&& mClass.isAutoGenerateVId()
					&& constraint.startsWith("LogicKey(voucherID")) {
				continue;
			}
			// 如果是公用数据的话则在检查是否重复的时候不进行公司的检查
			if (mClass.isGlobalPull()
					&& constraint.startsWith("LogicKey(")) {
				constraint = constraint.replaceAll(",company", "");
				constraint = constraint.replaceAll("company,", "");
				constraint = constraint.replaceAll("company", "");
			}
			Object o = eLEngine.getValue(constraint, valueObject);
			// A non-Boolean result means the expression itself is unusable and is reported under
			// code 000009. A false result is a real violation.
			if (!(o instanceof Boolean)) {
				exceptions.add(getBfpException("B-SYS-#BFP#-000009",
						new String[] { mClass.getName(), mConstraint.getName(),
								constraint }));
			} else if (!((Boolean) o).booleanValue()) {
				// A violated constraint with its own configured exception uses that exception's
				// oid as the code. Otherwise it uses the generic code 000008 with the class name,
				// constraint name and expression as arguments.
				if (mConstraint.getBfpException() != null && mConstraint.getBfpException().getOid() != null) {
					exceptions.add(getBfpException(mConstraint.getBfpException().getOid()));
				}else{
					exceptions.add(getBfpException("B-SYS-#BFP#-000008",
							new String[] { mClass.getName(),
									mConstraint.getName(), constraint }));					
				}

			}
		}
		List mPropertyList = mClass.getMPropertyList();
		if (mPropertyList == null || mPropertyList.isEmpty()) {
			return;
		}
		// 递归检查关联关系字段
		for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
			MProperty mProperty = (MProperty) it.next();
			MRelation mRelation = mProperty.getMRelation();
			// Only relations whose association kind is 2 are treated as detail collections and
			// validated recursively with checkClass.
			if (mRelation != null
					&& mRelation.getMAssociationKindCon() == 2) {

				try {
					Collection detailList = (Collection) PropertyUtils
							.getProperty(valueObject, mProperty.getCode());
					if (detailList != null) {
						for (Iterator it1 = detailList.iterator(); it1
								.hasNext();) {
							IBfpValueObject detailObject = (IBfpValueObject) it1
									.next();
							checkClass(detailObject);
						}
					}
				} catch (Exception e) {
					// A BfpException raised by a detail's own check is collected alongside the
					// parent's errors, so one combined exception is thrown below.
					if (e instanceof BfpException) {
						exceptions.add((BfpException) e);
					}
				}
			}
		}
		// All collected problems are merged into one BizException through
		// getBfpException(Collection).
		if (exceptions.size() != 0) {
			throw getBfpException(exceptions);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 根据业务字段的约束条件校验业务对象（<b>不</b>校验业务对象的约束条件），并递归校验明细
	 * 
	 * @param valueObject
	 *            业务对象
	 * 
	 * @throws BfpException
	 *             业务异常
	 */
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();

		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		}

		ArrayList exceptions = new ArrayList();
		// Unlike checkClass, this method neither fills in the company nor attaches the MClass to
		// the value object.
		String mClassCode = valueObject.getMClassCode();
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton()
				.getBean("mClassDomain");
		MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(),
				mClassCode);
		if (mClass == null) {
			throw new IllegalArgumentException(
					"the value objcet's mClassCode must not be null!");
		}
		List mPropertyList = mClass.getMPropertyList();
		if (mPropertyList == null || mPropertyList.isEmpty()) {
			return;
		}
		for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
			MProperty mProperty = (MProperty) it.next();
			//检查有关于字符串以及小数的属性的正确性
			//如果是字符串的话，则必须小于等于其字段长度
			if (mProperty.getMDataType() != null) {
				// For primitive type code 2, the property's toString length is compared with the
				// metadata length. For example, a value of 12 characters against length 10 records
				// exception 000099 with a message naming both numbers, and skips that property's
				// remaining checks.
				if (mProperty.getMDataType().getMPrimitiveTypeCon() == 2) {
					try {
						Object o = PropertyUtils.getProperty(valueObject, mProperty.getCode());
						if (o != null && o.toString().length()> mProperty.getLength()) {
							StringBuffer errInfo = new StringBuffer(); 
							errInfo.append("字段【").append(mProperty.getName()).append("】的设计长度应为")
								   .append(mProperty.getLength()).append("，录入长度为").append(o.toString().length()).append(",请重新录入！");
							exceptions.add(getBfpException("B-SYS-#BFP#-000099", new String[]{errInfo.toString()}));
							continue;
						}
					} catch (Exception e) {
						// Any failure while reading the property aborts the whole check at once
						// instead of being collected.
						throw new BfpException("【"+ mProperty.getName() + "】  保存时出现未知异常！");
					}
				} 
				//如果是DECIMAL的话，则比较其总位数减去精度
				else if (mProperty.getMDataType().getMPrimitiveTypeCon() == 7) {
					try {
						Object o = PropertyUtils.getProperty(valueObject, mProperty.getCode());
						if (o != null ) {
							BigDecimal tmp = BigDecimal.TEN;
							tmp = tmp.pow(mProperty.getLength() - mProperty.getScale());
							//超出整数位数时暂不限制
							if(o instanceof BigDecimal && tmp.compareTo((BigDecimal)o)<0){
								StringBuffer errInfo = new StringBuffer(); 
								errInfo.append("字段【").append(mProperty.getName()).append("】的设计位数应为")
									   .append(mProperty.getLength() - mProperty.getScale()).append("，录入精度超长！");
								errInfo.length();
							}
						}
					} catch (Exception e) {
						if(e  instanceof BfpException){
							throw (BfpException)e;
						}
						throw new BfpException("【"+ mProperty.getName() + "】  保存时出现未知异常！");
					}
				}
			}
			// Read for each property because the voucherID exemption below depends on it.
			boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
			try {
				// Properties that are not derived and are not nullable must hold a value. Both
				// null and the empty string count as missing.
				if (!mProperty.isDerived()
						&& !mProperty.isNullity()) {
					Object propertyValue = PropertyUtils.getProperty(
							valueObject, mProperty.getCode());
					if (propertyValue == null || propertyValue.equals("")) {
						// 如果是单据编码 并且 是 自动生成单号时 不检查其值是否为空
						if (mProperty.getCode().equals("voucherID")
								&& autoCrtVoucherId) {
							continue;
						}
                                                // 附件属性已有附件时不检查其值是否为空
                                                try{
                                                  // If this property is the one named by the object's
                                                  // attachmentProperty and attachments is non-null,
                                                  // the empty value is accepted. If those two
                                                  // properties cannot be read, the missing value is
                                                  // reported as exception 000010.
                                                  String attachmentProperty = (String)PropertyUtils.getProperty(valueObject, "attachmentProperty");
                                                  if(attachmentProperty !=null && mProperty.getCode().equals(attachmentProperty)){
                                                     if(PropertyUtils.getProperty(valueObject, "attachments") != null){
                                                         continue;
                                                     }
                                                  }
                                                }catch(Exception e){
                                                    exceptions.add(getBfpException(
							"B-SYS-#BFP#-000010",
							new String[] { "" + mClass.getName() + ":"
									+ mProperty.getName() }));
                                                    continue;
                                                }
						// Reports the empty required property as exception 000010, with an
						// argument in the form ClassName:PropertyName.
						exceptions.add(getBfpException(
								"B-SYS-#BFP#-000010",
								new String[] { "" + mClass.getName() + ":"
										+ mProperty.getName() }));
						continue;
					}
				}
			} catch (Exception e) {
				// A reflection failure outside the attachment probe ends validation with an
				// exception naming the property code.
				throw new BfpException("Could not find Property "
						+ mProperty.getCode());
			}
			MRelation mRelation = mProperty.getMRelation();
			// Detail relations are validated recursively and then skipped, so their own constraint
			// expressions are not evaluated here.
			if (mRelation != null
					&& (mRelation == null
							|| mRelation.getMAssociationKindCon() == 2)) {
				// 递归检查关联关系字段
				if (mRelation != null
						&& mRelation.getMAssociationKindCon() == 2) {
					try {
						Collection detailList = (Collection) PropertyUtils
								.getProperty(valueObject, mProperty.getCode());
						if (detailList != null) {
							for (Iterator it1 = detailList.iterator(); it1
									.hasNext();) {
								IBfpValueObject detailObject = (IBfpValueObject) it1
										.next();
								// 删除的明细不校验
								if (detailObject.getOprStatus() != 3)
									checkProperty(detailObject);
							}
						}
					}
					catch (Exception e) {
						// A detail's BfpException is collected so it appears in the parent's
						// combined exception. Any other failure is turned into a new BfpException
						// naming the property.
						if(e instanceof BfpException){
							exceptions.add((BfpException)e);
						}
						else{
							throw new BfpException("Could not find Property "
								+ mProperty.getCode());								
						}
					}
				}
				continue;
			}
			// 检查约束条件，不同于checkClass的约束，只把字段涉及的约束检查，而不检查类级别而且类约束只能涉及到字段级别的约束
			String constraint = mProperty.getConstraint();
			if (constraint == null || constraint.length() == 0) {
				continue;
			}
			ExpressionDomain eLEngine = this.getExpressionDomain();
			// The property constraint is evaluated against the whole value object, so it may refer
			// to other properties of the same object.
			Object o = eLEngine.getValue(constraint, valueObject);
			if (!(o instanceof Boolean)) {
				exceptions.add(getBfpException("B-SYS-#BFP#-000007",
						new String[] { mClass.getName(),
								mProperty.getName(), constraint }));

			} else if (!((Boolean) o).booleanValue()) {
				// A violated property constraint uses its configured exception oid with the
				// property name as the only argument. Otherwise it uses the generic code 000006.
				if (mProperty.getBfpException()!=null && mProperty.getBfpException().getOid() != null) {
					exceptions.add(getBfpException(mProperty.getBfpException().getOid(), new String[]{mProperty.getName()}));
				}else{
					exceptions.add(getBfpException("B-SYS-#BFP#-000006",
							new String[] { mClass.getName(),
									mProperty.getName(), constraint }));
				}

			}
		}
		if (exceptions.size() != 0) {
			throw getBfpException(exceptions);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 修改或删除时校验业务对象的状态与数据库中的状态是否一致
	 * 
	 * @param valueObject
	 *            业务对象
	 * 
	 * @throws BfpException
	 *             业务异常
	 */
	public void checkStatus(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		}
		// 修改或删除时判断状态是否已变化
		if (valueObject.getOprStatus() == 2
				|| valueObject.getOprStatus() == 3) {
			short status = this.findStatusByPrimaryKey(valueObject
					.getMClassValueObjectCode(), valueObject.getOid());
			// findStatusByPrimaryKey returns 0 when no row is found. A missing row therefore
			// passes only if the object's own status is also 0.
			if (!(status == valueObject.getStatus())) {
				throw getBfpException("B-SYS-#BFP#-000002");
			}
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 确认业务对象是否已经被其他单据明细行使用
	 * 
	 * @param valueObject
	 *            业务对象
	 * @return 如果业务对象已经被其他单据明细行使用，则返回true，否则返回false
	 * @throws BfpException
	 *             业务异常
	 */
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		// The DAO decides whether the object is referenced elsewhere. This method only adds timing
		// and forwards the result.
		boolean quote = this.getBfpDao().isRelated(valueObject, false);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return quote;
	}

	/**
	 * 检查数据是否能够修改
	 * 
	 * @param valueObject
	 *            业务对象
	 * @throws BfpException
	 *             业务异常
	 */
	@SuppressWarnings("unchecked")
	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		// 业务对象是否已经被其他单据的行使用
		Boolean saveInMatter = valueObject != null
				&& valueObject.getAddInfo("saveInMatter") != null ? (Boolean) valueObject
				.getAddInfo("saveInMatter")
				: new Boolean(false);
		if (!saveInMatter) {
			if (this.isRelated(valueObject)) {
				// A referenced object is rejected with the default related-data message or with
				// relatedHead and relatedDetail taken from the object's addInfo.
				throwRelatedException(valueObject);
			}
		}
	}

	/**
	 * 获取所有的某个类的业务对象
	 * 
	 * @param mClassCode
	 *            类编码
	 * @return 某个类的业务对象
	 * @throws BfpException
	 *             业务异常
	 */
	@SuppressWarnings("unchecked")
	public List findAll(String mClassCode) throws BfpException {
		long startTime = System.currentTimeMillis();
		// Loads every row of the class without extra criteria. Because constructValueObject turns
		// an empty result into null, callers must handle null rather than an empty list.
		List c = this.getBfpDao().findAll(mClassCode, null, null);
		List result = this.constructValueObject(c);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(mClassCode=" + mClassCode
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * 根据状态status获得所有的某个类的业务对象
	 * 
	 * @param mClassCode
	 *            类编码
	 * @param status
	 *            状态
	 * @return 某个类的业务对象
	 * @throws BfpException
	 *             业务异常
	 */
	@SuppressWarnings("unchecked")
	public List findAll(String mClassCode, short status) throws BfpException {
		long startTime = System.currentTimeMillis();
		// Status is passed as a Short so it matches the stored property type. The result follows
		// the same null-for-empty rule as findAll.
		List c = this.getBfpDao().findByProperty(mClassCode,
				"status", new Short(status));
		List result = this.constructValueObject(c);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(mClassCode=" + mClassCode
					+ ",status=" + status + ") started at " + startTime
					+ " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
		return result;
	}

	/**
	 * 根据业务对象oid获得某个业务对象
	 * 
	 * @param mClassCode
	 *            类编码
	 * @param oid
	 *            业务对象在数据库中的唯一标识
	 * @return 某个业务对象
	 * @throws BfpException
	 *             业务异常
	 */
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		// Attaches the MClass metadata to the loaded object. A missing row yields null.
		IBfpValueObject bfpValueObject = this
				.constructValueObject(this.getBfpDao()
						.findByPrimaryKey(mClassCode, oid));
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(mClassCode=" + mClassCode
					+ ",oid=" + oid + ") started at " + startTime
					+ " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
		return bfpValueObject;
	}

	/**
	 * 根据业务对象oid获得某个业务对象的状态status
	 * 
	 * @param mClassCode
	 *            类编码
	 * @param oid
	 *            业务对象在数据库中的唯一标识
	 * @return 某个业务对象的状态status
	 * @throws BfpException
	 *             业务异常
	 */
	@SuppressWarnings("unchecked")
	public short findStatusByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		// Only the status column is read. Its first value is expected to be a Short.
		List l = this.getBfpDao().findPropertiesByPrimaryKey(mClassCode,
				new String[] { "status" }, oid);
		Object o = null;
		if (l != null && !l.isEmpty()) {
			o = l.get(0);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(mClassCode=" + mClassCode
					+ ",oid=" + oid + ") started at " + startTime
					+ " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
		// An absent row, or a null status, is reported as 0 instead of failing.
		return o == null ? 0 : ((Short) o).shortValue();
	}

	/**
	 * 更新业务对象的状态status
	 * 
	 * @param valueObject
	 *            业务对象
	 * @param status
	 *            状态
	 * @throws BfpException
	 *             业务异常
	 */
	public void updateStatus(IBfpValueObject valueObject, short status)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
		}

		// Writes only the status column, matched by oid. The status field of the in-memory object
		// is not changed by this method.
		this.getBfpDao().updatePropertiesByPrimaryKey(
				valueObject.getMClassValueObjectCode(),
				new String[] { "status" },
				new Object[] { new Short(status) }, valueObject.getOid());
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject="
					+ valueObject.toString() + ",status=" + status
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * 设置业务对象的系统字段（新增时生成oid、创建信息和公司，修改时更新最后修改时间）
	 * 
	 * @param valueObject
	 *            业务对象
	 * @throws BfpException
	 *             业务异常
	 */
	public void setSystemProperty(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the basicData value objcet must not be null!");
		}
		// The operation status selects what to stamp. Status 1 gets an oid, creation time,
		// creator, update time and company. Status 2 gets only a new update time. Status 3 and any
		// other value leave the object untouched.
		switch (valueObject.getOprStatus()) {
		case 1:
			// Any oid that is null or not exactly 18 characters long is replaced with a newly
			// generated id, obtained through this login's connection.
			if (valueObject.getOid() == null
					|| valueObject.getOid().length() != 18) {
				valueObject.setOid(ObjectIdGenerator
						.generateId(getConnection()));
			}
			if (valueObject.getCreateTime() == null) {
				valueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			}
			if (valueObject.getCreator() == null) {
				valueObject.setCreator(this.getUser());
			}
			valueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			if (valueObject.getCompany() == null) {
				valueObject.setCompany(this.getCompany());
			}
			break;
		case 2:
			valueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			break;
		case 3:
			break;
		default:
			;
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject="
					+ valueObject.toString() + ") started at " + startTime
					+ " ended at " + endTime + " total process "
					+ (endTime - startTime) + "ms.");
		}
	}

	public MClass getMClass(String mClassCode) throws BfpException {
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton()
				.getBean("mClassDomain");
		MClass mClass = (MClass) mClassDomain.findAllByCode(getLoginNo(),
				mClassCode);
		return mClass;
	}
	
	public MActivity getMActivity(String activitycode) throws BfpException {
		MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil._singleton()
				.getBean("mActivityDomain");
		MActivity mActivity = (MActivity) mActivityDomain.findAllByCode(getLoginNo(),
				activitycode);
		return mActivity;
	}
	
	/**
	 * Attaches MClass metadata to each IBfpValueObject element in place and returns the same list.
	 * Non-value-object elements are left as they are. A null or empty list yields null.
	 */
	@SuppressWarnings("unchecked")
	protected List constructValueObject(List l) throws BfpException {
		if (l == null || l.size() == 0)
			return null;
		Object obj;
		for (int i = 0; i < l.size(); i++) {
			obj = l.get(i);
			if (obj instanceof IBfpValueObject) {
				this.constructValueObject((IBfpValueObject) obj);
			}
		}
		return l;
	}

	protected IBfpValueObject constructValueObject(
			IBfpValueObject bfpValueObject) throws BfpException {
		if (bfpValueObject == null)
			return null;
		// Looks up the metadata class by the object's own class code. Each object in a list
		// triggers its own lookup.
		bfpValueObject.setMClass(this.getMClass(bfpValueObject
				.getMClassCode()));
		return bfpValueObject;
	}
	
	/**
	 * 根据查询方案方案自动生成 参照控件下来框的数据源
	 * @param argumentList 参照下拉框所对应的要填充的属性，以及填充的数据来源的查询方案
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public Map initialData(List argumentList)throws BfpException {
		long startTime = System.currentTimeMillis();
		Map map = new HashMap();
		List conditonList = null;
		// Each argument is itself a List holding the MProperty at index 0 and the MQueryScheme at
		// index 1. A property already in the map is not loaded a second time.
		for (int i = 0;argumentList != null && i < argumentList.size(); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if (map.containsKey(property))
				continue;
			// The company property is filled from the authorised companies. The user's own company
			// is placed first if it is authorised, followed by the rest in their original order.
			if ((property.getCode()).equals("company")) {
				Collection c = this.getAuthorizableCompany();
				if (c != null) {
					ArrayList ar = new ArrayList();
					if (c.contains(this.getCompany())) {
						ar.add(this.getCompany());
					}
					CompanyVO companyVO;
					for (Iterator it = c.iterator(); it.hasNext();) {
						companyVO = (CompanyVO) it.next();
						if (!companyVO.equals(this.getCompany())) {
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
				}
			} else if(queryScheme!=null){
				//根据元数据中配置的查询方案获取数据源
				MQueryData queryData = new MQueryData();
				Set set = new HashSet();
				conditonList = queryScheme.getMQueryConditionList();
				// Conditions with no expression are skipped. So are conditions with process
				// component 2 flagged hasNotBlank. Each remaining condition becomes a parameter
				// carrying its operator and expression as the value.
				for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
					MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
					if (mQueryCondition.getExpression() == null||"".equals(mQueryCondition.getExpression())) 
						continue;
					if (mQueryCondition.getProcessComponent() == 2&& mQueryCondition.isHasNotBlank()) 
						continue;
					// 封装出参数
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());
					set.add(mQueryDataParam);
				}
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(set);
				QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
				queryDomain.initial(getLoginNo());
				List queryList = queryDomain.findByCond(queryData);
				// The final element of the query result is removed before the list is stored as
				// that property's data source.
				if(queryList!=null&&!queryList.isEmpty()) {
					queryList.remove(queryList.size() - 1);
				}
				map.put(property,queryList);
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(List="+argumentList+") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return map; 
	}

	public void removeByCompanyVO(String mClassCode, CompanyVO companyVO)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		// Every row of the class whose company.id equals the given company's oid is deleted one by
		// one through the DAO.
		List l = this.getBfpDao().findByProperty(mClassCode, "company.id",
				companyVO.getOid());
		for (int i = 0; l != null && i < l.size(); i++) {
			this.getBfpDao().delete(l.get(i));
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(mClassCode="
					+ mClassCode + ",companyVO=" + companyVO.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	/**
	 * Resets the operation status to 0 on the object and, for header objects, on every row of
	 * every line collection. Nested rows are reset through the same recursion.
	 */
	protected IBfpValueObject clearOprStatus(IBfpValueObject bfpValueObject) {
		bfpValueObject.setOprStatus((short) 0);
		if (bfpValueObject instanceof IHdVO) {
			Map lines = ((IHdVO) bfpValueObject).getLines();
			if (lines == null || lines.isEmpty())
				return bfpValueObject;

			String linePropertyCode = null;
			Collection detail = null;
			IBfpValueObject detailVO = null;
			for (Iterator it = lines.keySet().iterator(); it.hasNext();) {
				linePropertyCode = (String) it.next();
				detail = ((IHdVO) bfpValueObject)
						.getLine(linePropertyCode);
				if (detail == null || detail.isEmpty())
					continue;
				for (Iterator it1 = detail.iterator(); it1.hasNext();) {
					detailVO = (IBfpValueObject) it1.next();
					this.clearOprStatus(detailVO);
				}
			}
		}
		return bfpValueObject;
	}

	/**
	 * The next four methods are empty hooks that subclasses can override around save and remove.
	 */
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
	}

	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
	}

	protected void afterRemove(IBfpValueObject valueObject)
			throws BfpException {
	}

	protected void beforeRemove(IBfpValueObject valueObject)
			throws BfpException {
	}

	/**
	 * Fetches the relation domain bean and binds it to this login before returning it.
	 */
	protected RelationDomain getRelationDomain() {
		RelationDomain relationDomain = (RelationDomain) BeanFactoryUtil
				._singleton().getBean("relationDomain");
		relationDomain.initial(getLoginNo());
		return relationDomain;
	}

	/**
	 * The result set is closed before its statement. An exception from either close is passed on
	 * to the caller.
	 */
	protected void close(Statement st, ResultSet rs) throws SQLException {

		try {
			if (rs != null)
				rs.close();
			if (st != null)
				st.close();
		} catch (SQLException e) {
			throw e;
		}

	}

	public List getSchedulemanagementProjectAuthorizeByStaff(StaffVO staff)
			throws BfpException {
		// Same delegation pattern as getProjectAuthorizeByStaff, using the permission domain's
		// schedule-management variant.
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(getLoginNo());
		return permissionDomain.getSchedulemanagementProjectAuthorizeByStaff(staff);
	}
	
	/**
	 * <p>描述：保存前的预处理</p>
	 *
	 * @param bfpValueObject
	 * @return String
	 */
	public String checkBeforeSave(IBfpValueObject bfpValueObject) throws BfpException{
		return null;
	}
	
	/**
	 * 不可删除、修改，抛出相关异常
	 * @param vo
	 * @throws BfpException
	 */
	protected void throwRelatedException(IBfpValueObject vo) throws BfpException{
		// Uses only the object's relatedHead and relatedDetail addInfo values or the default
		// message.
		throwRelatedException(vo,null,null);
	}
	
	/**
	 * 不可删除、修改，抛出相关异常, 支持自定义head、detail提示, 优先级 参数>临时值对象属性>默认值
	 * @param vo
	 * @param head
	 * @param detail
	 * @throws BfpException
	 */
	protected void throwRelatedException(IBfpValueObject vo, String head,
			String detail) throws BfpException {
		String msg = "";
		// Each part comes from the argument if it is non-empty, otherwise from the matching
		// addInfo value. The head is followed by <br> and a newline. For example, head H with
		// relatedDetail D gives H<br>\nD.
		if(StringUtils.isNotEmpty(head)){
			msg += head + "<br>\n";
		}else if(StringUtils.isNotEmpty((String) vo.getAddInfo("relatedHead"))){
			msg += vo.getAddInfo("relatedHead") + "<br>\n";
		}
		if(StringUtils.isNotEmpty(detail)){
			msg += detail;
		}else if(StringUtils.isNotEmpty((String) vo.getAddInfo("relatedDetail"))){
			msg += vo.getAddInfo("relatedDetail");
		}
		// When neither part yields any text, the fixed message saying the data is referenced and
		// cannot be changed or deleted is used.
		if(StringUtils.isEmpty(msg))
			msg = "数据已被关联引用，不能修改删除。";
		throw new BfpException(msg);
	}
}
