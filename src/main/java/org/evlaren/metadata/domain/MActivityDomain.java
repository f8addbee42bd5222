/*
 * Loads activity metadata and adjusts it for one user. findAllByCode copies the activity found by
 * code, evaluates its query-condition expressions once, and turns on shortcut-action permissions
 * granted by the user's roles, optionally narrowed to one menu. Other methods find activities by
 * business-class code or by package subtree, build the menu data (packages and activities sorted
 * by order), and create an audit activity together with its UI main record and menu entry,
 * deleting the inserted rows if any step fails. Database work goes through getConnection(loginNo)
 * and DAOs, and collaborating domains are fetched from BeanFactoryUtil by bean name.
 */
package org.evlaren.metadata.domain;

import com.fennorex.ris.util.HParameter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MActivityDao;
import org.evlaren.metadata.dao.MAuditActivityDao;
import org.evlaren.metadata.dao.MClassDao;
import org.evlaren.metadata.dao.MUIMainDao;
import org.evlaren.metadata.domain.core.MetadataDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.menu.domain.MenuDomain;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.PermissionDomain;

/**
 * 菜单节点
 */
public class MActivityDomain extends MetadataDomain {
	/**
	 * 根据编码查询实体,同时将数据库对应的查询条件表达式解析
	 * 并将一些构件内的activity快捷按钮控制权限进行控制
	 * @param loginNo String
	 * @param code String
	 * @throws BfpException
	 * @return MValueObject
	 */
	public MValueObject findAllByCode(String loginNo, String code) throws BfpException {
		return findAllByCode(loginNo, code, null, null);
	}
	
	/**
	 * 如果menuoid不为null,按该菜单过滤快捷按钮权限
	 */
	public MValueObject findAllByCode(String loginNo, String code, String menuoid) throws BfpException{
		return findAllByCode(loginNo, code, null, menuoid);
	}

	/**
	 * 将一些构件内的activity快捷按钮控制权限进行控制
	 * @param loginNo String
	 * @param code String
	 * @param company CompanyVO 用户所在公司
	 * @throws BfpException
	 * @return MValueObject
	 */
	public MValueObject findAllByCode(String loginNo, String code, CompanyVO company) throws BfpException {
		return findAllByCode(loginNo, code, company, null);
	}
	
	/**
	 * 如果menuoid不为null,按该菜单过滤快捷按钮权限,否则与findAllByCode(loginNo, code, company)同效
	 */
	public MValueObject findAllByCode(String loginNo, String code, CompanyVO company, String menuoid) throws BfpException {
		MActivity mActivity = null;
		// The lookup by code comes from MetadataDomain; a null result ends the method with null
		// before any permission work.
		MActivity rs = (MActivity) super.findAllByCode(loginNo, code);
		if(rs == null){
			return null;
		}
		if (rs != null) {
			try {
				// Permission flags and evaluated expressions are written onto a clone; if cloning
				// is refused, they are written onto the object the lookup returned.
				mActivity = (MActivity) rs.clone();
			}
			catch (CloneNotSupportedException cloneEx) {
				mActivity = rs;
			}
		}
		if(mActivity != null && mActivity.getMQueryScheme() != null){
			// Replaces each String condition expression with its evaluated value for this login.
			mActivity.setMQueryScheme(dealConditionExpreess(mActivity.getMQueryScheme(), loginNo));
		}
		
		//加入角色权限控制
		PermissionDomain permissionDomain = (PermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
		permissionDomain.setLoginNo(loginNo);
		Collection roles = permissionDomain.getRoles(ServiceContext._singleton().getUser(loginNo));
		// Activities granted to the user's roles, each carrying its own action list whose
		// permission flags are read below.
		List c = (List)permissionDomain.getMActivitys(roles, null);
		//处理角色权限对应的快捷快钮控制列表
		if (c != null && mActivity.getMActivityActionList() != null) {
			// checkMenu yields null unless the menu points at this activity, and a null menuoid
			// turns off the menu filter below.
			menuoid = checkMenu(getConnection(loginNo), mActivity.getOid(), menuoid);
			for (int j = 0; j < mActivity.getMActivityActionList().size(); j++) {
				MActivityAction mactivityAction1 = (MActivityAction) mActivity.getMActivityActionList().get(j);
				// Permissions are only ever switched on here, so scanning stops for an action as
				// soon as it is permitted.
				for (Iterator it = c.iterator(); !mactivityAction1.isPermission() && it.hasNext();) {
					MActivity tempmActivity = (MActivity) it.next();
					if (tempmActivity.getOid().equals(mActivity.getOid())) {
						String moid = (String)tempmActivity.getAddInfo("menuoid");
						// A granted entry is skipped only when both it and the request name a menu
						// and the two differ, e.g. moid "A" with menuoid "B" is skipped, while
						// moid null or menuoid null is counted.
						if((moid == null || menuoid == null || moid.equals(menuoid)) == false){
							continue;
						}
						for (int i = 0; i < tempmActivity.getMActivityActionList().size(); i++) {
							MActivityAction mactivityAction = 
								(MActivityAction) tempmActivity.getMActivityActionList().get(i);
							// Actions are matched by the oid of their MAction; the first match
							// decides and the scan of that entry ends whether or not it grants.
							if (mactivityAction.getMAction().getOid().equals(mactivityAction1.getMAction().getOid())) {
								if (mactivityAction.isPermission()) {
									mactivityAction1.setPermission(true);
								}
								break;
							}
						}
					}
				}
			}
		}
		return (MValueObject)mActivity;
	}
	
	/**
	 * 菜单指向该activity时返回menuoid,否则返回null
	 */
	private String checkMenu(Connection connection, String activityoid, String menuoid)
			throws BfpException {
		// No menu given means no filter, so no query is run.
		if(menuoid == null){
			return null;
		}
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String sql = "select top 1 fmactivity from tmmenu where foid=?";
			st = connection.prepareStatement(sql);
			st.setString(1, menuoid);
			rs = st.executeQuery();
			// Only the first row is read; menuoid is returned only when that row's fmactivity
			// equals the activity oid, and an absent row gives null.
			if (rs != null && rs.next()){
				if(activityoid.equals(rs.getString("fmactivity"))){return menuoid;}
			}
		} catch (SQLException e) {
			throw new BfpException(e);
		}finally{
			try {
				if (rs != null){rs.close();}
				if (st != null){st.close();}
			} catch (SQLException e) {
				throw new BfpException(e);
			}
		}
		return null;
	}

	/**
	 * 将条件表达式处理
	 * 
	 * @param mQueryScheme MQueryScheme
	 * @param loginNo String
	 * @throws BfpException
	 * @return MQueryScheme
	 */
	private MQueryScheme dealConditionExpreess(MQueryScheme mQueryScheme, String loginNo) throws BfpException {
		// The scheme is changed in place and the same object is returned.
		List mQueryConditionList = mQueryScheme.getMQueryConditionList();
		if (mQueryConditionList == null || mQueryConditionList.isEmpty()) {
			return mQueryScheme;
		}
		MQueryCondition mQueryCondition;
		for (Iterator it = mQueryConditionList.iterator(); it.hasNext();) {
			mQueryCondition = (MQueryCondition) it.next();
			//属性表达式为非空,且尚未处理
			if (mQueryCondition.getExpression() != null 
					&& mQueryCondition.getAddInfo("expressioninit") == null) {
				ExpressionDomain eLEngine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
				eLEngine.setLoginNo(loginNo);
				// Only String expressions go to the expression engine; any other expression object
				// is set back unchanged.
				if (mQueryCondition.getExpression() instanceof String) {
					try {
						Object o = eLEngine.getValue(mQueryCondition.getExpression().toString());
						mQueryCondition.setExpression(o);
					}catch(Exception e){
						mQueryCondition.setExpression(mQueryCondition.getExpression());
					}
				}else{
					mQueryCondition.setExpression(mQueryCondition.getExpression());
				}
				// Boolean.TRUE is stored as the marker; its presence, not its value, is what the
				// check above reads.
				mQueryCondition.setAddInfo("expressioninit", Boolean.valueOf(true));
			}
		}
		return mQueryScheme;
	}

	/**
	 * 根据包取得具体的模型
	 * 
	 * @param loginNo String
	 * @param mPaakage MPackage
	 * @throws BfpException
	 * @return List
	 */
	public List getActivityByPackage(String loginNo, MPackage mPaakage) throws BfpException {
		List retList = new ArrayList() ;
		HashMap hs = new HashMap() ;
		// Every activity is reloaded in full by primary key so its package and strutId are
		// available.
		MValueObject[] mValueObject = findAll(loginNo);
		if (mValueObject != null && mValueObject.length > 0) {
			for (int i = 0; i < mValueObject.length; i++){
				MActivity mActivity = (MActivity)findAllByPrimaryKey(loginNo, mValueObject[i].getOid());		
				// A strutId prefix match selects the package and its whole subtree, e.g. package
				// "01" matches an activity in "0103".
				if (mActivity.getMPackage().getStrutId().startsWith(mPaakage.getStrutId())){
					// The map keeps one entry per oid, so the returned list follows HashMap order
					// rather than findAll order.
					if (hs.get(mActivity.getOid()) == null) {
						hs.put(mActivity.getOid(), mActivity) ;
					}
				}
			}
		}
		retList.addAll(hs.values()) ;
		return retList;
	}

	/**
	 * 根据业务类名称取得相应的activity
	 * 
	 * @param loginNo String
	 * @param mClassCode String
	 * @return MValueObject
	 * @throws BfpException
	 */
	public MValueObject findAllByMClassCode(String loginNo, String mClassCode) throws BfpException {
		MActivity mActivity = null;
		try {
			MClassDao mClassDao = new MClassDao();
			MClass mClass = (MClass) mClassDao.findByCode(getConnection(loginNo), mClassCode);
			// An unknown class code leaves the result null, so the method returns null instead of
			// throwing.
			String mClassOid = (mClass == null) ? null : mClass.getOid();
			if (mClassOid == null) {}
			else {
				MActivityDao mActivityDao = new MActivityDao();
				mActivity = (MActivity) mActivityDao.findAllByMClassOid(getConnection(loginNo), mClassOid);
			}
			return mActivity;
		}
		catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 根据业务类名称取得相应的activity,以实现个性化类
	 * 
	 * @param loginNo String
	 * @param mClassCode String
	 * @param classVO BfpValueObject
	 * @return MValueObject
	 * @throws BfpException
	 */
	public MValueObject findAllByMClassCode(String loginNo, String mClassCode, BfpValueObject classVO) 
		throws BfpException {
		MActivity mActivity = null;
		try {
			MClassDao mClassDao = new MClassDao();
			MClass mClass = (MClass) mClassDao.findByCode(getConnection(loginNo), mClassCode);
			String mClassOid = (mClass == null) ? null : mClass.getOid();
			if (mClassOid == null) ; 
			else {
				MActivityDao mActivityDao = new MActivityDao();
				// Same lookup as the two-argument form, but the DAO also receives classVO.
				mActivity = (MActivity) mActivityDao.findAllByMClassOid(getConnection(loginNo), mClassOid, classVO);
			}
			return mActivity;
		}
		catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 根据类取得类下的所有的Activity
	 * 
	 * @param loginNo String
	 * @param mClassCode String
	 * @param all boolean
	 * @return MValueObject[]
	 * @throws BfpException
	 */
	public MValueObject[] findAllByMClassCode(String loginNo, String mClassCode, boolean all) throws BfpException {
		MActivity[] mActivitys = null;
		try {
			MClassDao mClassDao = new MClassDao();
			MClass mClass = (MClass) mClassDao.findByCode(getConnection(loginNo), mClassCode);
			String mClassOid = (mClass == null) ? null : mClass.getOid();
			if (mClassOid == null) ;
			else {
				MActivityDao mActivityDao = new MActivityDao();
				// With all set, every activity of the class is copied into an MActivity array;
				// otherwise the single class activity is wrapped in a one-element array, and null
				// is returned when nothing is found.
				if (all) {
					MValueObject[] mValueObjects = 
						mActivityDao.findAllByMClassOidAll(getConnection(loginNo), mClassOid);
					if (mValueObjects != null) {
						mActivitys = new MActivity[mValueObjects.length];
						System.arraycopy(mValueObjects, 0, mActivitys, 0, mValueObjects.length);
					}
				}else {
					MActivity activity = 
						(MActivity) mActivityDao.findAllByMClassOid(getConnection(loginNo), mClassOid);
					if (activity != null) {
						mActivitys = new MActivity[] { activity };
					}
				}
			}
			return mActivitys;
		}
		catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 根据类名称取得模型，优先取默认模型编码对应的模型，找不到则取类的模型
	 * 
	 * @param loginNo String
	 * @param mClassCode String
	 * @param defaultActivityCode String 初始化时的模型编码
	 * @return MValueObject
	 * @throws BfpException
	 */
	public MValueObject findAllByMClassCode(String loginNo, String mClassCode, String defaultActivityCode) 
		throws BfpException {
		MActivity mActivity = null;
		try {
			MClassDao mClassDao = new MClassDao();
			MClass mClass = (MClass) mClassDao.findByCode(getConnection(loginNo), mClassCode);
			String mClassOid = (mClass == null) ? null : mClass.getOid();
			if (mClassOid == null) {}else {
				MActivityDao mActivityDao = new MActivityDao();
				// An empty default code uses the class activity directly; otherwise the activity
				// with that code is tried first and the class activity is the fallback.
				if (StringUtils.isEmpty(defaultActivityCode)) {
					mActivity = (MActivity) mActivityDao.findAllByMClassOid(getConnection(loginNo), mClassOid);
				}else {
					mActivity = (MActivity) mActivityDao.findAllByMClassOid(getConnection(loginNo), mClassOid, defaultActivityCode);
					if (mActivity == null) {
						mActivity = (MActivity) mActivityDao.findAllByMClassOid(getConnection(loginNo), mClassOid);
					}
				}
			}
			return mActivity;
		}
		catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 取得当需要生成菜单时，系统读取到的所有的菜单
	 * 
	 * @param loginNo String
	 * @throws BfpException
	 * @return List
	 */
	public List getMenu(String loginNo) throws BfpException {
		// The result holds three arrays: visible packages of model type 2 or 4, then the sorted
		// activities, and then the same sorted activities again.
		List result = new ArrayList() ;
		MPackageDomain mPackageDomain = (MPackageDomain)BeanFactoryUtil._singleton().getBean("mPackageDomain");
		MValueObject[] mPackage = mPackageDomain.findAll(loginNo);
		// Arrays.asList is backed by the array, so the sort below reorders the array returned by
		// findAll.
		List ar1 = Arrays.asList(mPackage);
		Collections.sort(ar1,new Comparator() {
			public int compare(Object o1, Object o2) {
				MPackage s1 = (MPackage) o1;
				MPackage s2 = (MPackage) o2;
				// Sorts by descending order, e.g. orders 1 and 5 give compare(1, 5) = 1, so the
				// package with order 5 comes first.
				return (s2.getOrder()>s1.getOrder()?1:(s2.getOrder()==s1.getOrder()?0:-1));
			}
		});
		ArrayList ar3 = new ArrayList();
		for(int i=0;i<ar1.size();i++){
			MPackage package1 = (MPackage)ar1.get(i);
			if(package1.isVisible() && (package1.getMModelTypeCon() == 2 || package1.getMModelTypeCon() == 4)){
				ar3.add(package1);
			}
		}
		result.add(ar3.toArray(new MValueObject[0]));

		MValueObject[] mActivity = findAll(loginNo);
		List ar2 = Arrays.asList(mActivity);
		Collections.sort(ar2,new Comparator() {
			public int compare(Object o1, Object o2) {
				MActivity s1 = (MActivity) o1;
				MActivity s2 =(MActivity) o2;
				// Activities sort by ascending order, the reverse of the packages.
				if ((s1.getOrder() > s2.getOrder())) {
					return 1;
				} else if (s1.getOrder() < s2.getOrder()) {
					return -1;
				} else {
					return 0;
				}
			}
		});
		ArrayList ar4 = new ArrayList();
		for(int i=0;i<ar2.size();i++){
			MActivity activity = (MActivity)ar2.get(i);
			ar4.add(activity);
		}
		result.add(ar4.toArray(new MValueObject[0]));
		result.add(ar4.toArray(new MValueObject[0]));
		return result;
	}

	/**
	 * 根据Activity层取得到上层包的信息
	 * 
	 * @param mActivity MActivity
	 * @param loginNo String
	 * @throws BfpException
	 * @return List
	 */
	public List getPacageByActivity(MActivity mActivity, String loginNo) throws BfpException {
		MPackage mPackage = mActivity.getMPackage();
		List result = new ArrayList() ;
		String struId = (mPackage == null) ? null : mPackage.getStrutId();
		if (struId != null) {
			MActivityDao mActivityDao = new MActivityDao();
			try {
				result = mActivityDao.getPacageByActivity(getConnection(loginNo), struId);
			}catch (SQLException e) {
				// A SQL error is passed on to the caller as a BfpException.
				throw new BfpException(e);
			}
		}
		// An activity without a package or strutId, or a DAO result with no rows, gives null
		// rather than an empty list.
		return (result == null || result.size() == 0) ? null : result;
	}

	/**
	 * 增加审核模型专用
	 */
	public MAuditActivity createNewAuditActivity(MAuditActivity mAuditActivity, String loginNo) throws BfpException{
		MUIMainDao mUIMainDao = new MUIMainDao();
		MActivityDao mActivityDao = new MActivityDao();
		MAuditActivityDao mAuditActivityDao = new MAuditActivityDao();
		MUIMain muiMain = new MUIMain();
		try{
			//检验ＶＯ属性的合法性
			checkAuditActivity(mAuditActivity);

			muiMain.setCode(mAuditActivity.getCode());
			muiMain.setInitialQuery(true);
			// The UI main record gets its own new oid and is inserted before the activity, which
			// then points at it.
			muiMain.setOid(ObjectIdGenerator.generateId(getConnection(loginNo)));
			mUIMainDao.setLoginNo(loginNo);
			mUIMainDao.insert(getConnection(loginNo), muiMain);
			mAuditActivity.setMUIMain(muiMain);

			MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
			
			// The class reference on the VO is replaced by the fully loaded class with the same
			// oid.
			MClass mClass = (MClass) mClassDomain.findAllByPrimaryKey(loginNo, mAuditActivity.getMClass().getOid());
			mAuditActivity.setMClass(mClass);

			MPackage mPackage = new MPackage();
			mPackage.setOid(HParameter.getAuditActivityDefaultNodeOID());
			mAuditActivity.setMPackage(mPackage);

			MActivity mSuperActivity = new MActivity();
			// Audit activities are placed under a fixed super-activity oid and a package node
			// taken from HParameter.
			mSuperActivity.setOid("7C0511171537579501");
			mAuditActivity.setMSuperActivity(mSuperActivity);

			mAuditActivity.setMFunctionTypeCon((short) 3);
			mAuditActivity.setNoInMenu(false);
			mAuditActivity.setOrder(new Integer(0).shortValue());
			mAuditActivity.setVisible(true);
			mAuditActivity.setAuthority(true);
			mAuditActivity.setUseOnlyQS(false);
			mAuditActivity.setOid(ObjectIdGenerator.generateId(getConnection(loginNo)));
			mAuditActivity.setAppend(true);
			mAuditActivity.setCanSee(true);

			// 插入模型
			mActivityDao.insert(getConnection(loginNo), mAuditActivity);

			mAuditActivityDao.insert(getConnection(loginNo), mAuditActivity);

			// 插入菜单
			mAuditActivity = (MAuditActivity) mActivityDao.findAllByPrimaryKey(getConnection(loginNo), mAuditActivity.getOid());
			MenuVO menuVO = new MenuVO();
			menuVO.setOprStatus((short)1); 
			menuVO.setStruId(HParameter.getAuditActivityDefaultMenuStruID());
			menuVO.setCode(mAuditActivity.getCode());
			menuVO.setName(mAuditActivity.getName());
			menuVO.setEnglishName(mAuditActivity.getEnglishName());
			menuVO.setRemark(mAuditActivity.getRemark());
			menuVO.setActivity(mAuditActivity);
			menuVO.setTarget((short)1);
			menuVO.setOrder(0);
			menuVO.setTip(mAuditActivity.getName());
			menuVO.setMenuTypeCon((short)2);
			menuVO.setVisible(true);
			
			MenuDomain menuDomain = (MenuDomain)BeanFactoryUtil._singleton().getBean("menuDomain");
			// The menu domain is initialised with the login before save is called.
			menuDomain.initial(loginNo);
			menuDomain.save(menuVO);
		} catch (Exception ex1){
			try{
				// Cleanup deletes the UI main, audit and activity rows in one transaction, rolls
				// back if a delete fails, and restores auto-commit in every case.
				getConnection(loginNo).setAutoCommit(false);
				mUIMainDao.delete(getConnection(loginNo), muiMain);
                mAuditActivityDao.delete(getConnection(loginNo), mAuditActivity);
				mActivityDao.delete(getConnection(loginNo), mAuditActivity);
				getConnection(loginNo).commit();
			}catch (SQLException e){
				try {
					getConnection(loginNo).rollback();
				}catch (SQLException e1) {
					// Errors during cleanup are only printed; the original failure is the one
					// rethrown below.
					e1.printStackTrace();
				}
				e.printStackTrace();
			}finally{
				try {
					getConnection(loginNo).setAutoCommit(true);
				}catch (SQLException e) {
					e.printStackTrace();
				}
			}
			throw new BfpException(ex1);			
		}
		return mAuditActivity;
	}
	
	/**
	 * 校验审核模型的必填属性
	 */
	private void checkAuditActivity(MAuditActivity mAuditActivity)
			throws BfpException {
		// Code and name must be non-blank after trimming; for the class only its presence is
		// checked.
		if (mAuditActivity.getCode() == null
				|| mAuditActivity.getCode().trim().equals("")) {
			throw new BfpException("编码不能为空！");
		}
		if (mAuditActivity.getName() == null 
				|| mAuditActivity.getName().trim().equals("")) {
			throw new BfpException("名称不能为空！");
		}
		if (mAuditActivity.getMClass() == null) {
			throw new BfpException("业务数据不能为空！");
		}
	}
}
