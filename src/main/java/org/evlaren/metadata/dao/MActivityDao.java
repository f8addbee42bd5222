/*
 * Reads, assembles, inserts and deletes activity rows of the TMActivity metadata table.
 * constructMValueObject turns each row into an MActivity, or into a query, audit, auto or call
 * subtype chosen by FMFunctionTypeCon, with its package, class, UI, query scheme and parent held
 * as stubs carrying only an oid. combineOtherValueObject then swaps those stubs for the objects
 * their DAOs load. It also builds the action list by merging, in order, the parent's actions, each
 * business component's actions for type-8 templates, and the UI's actions through conflictList.
 * The finders run SQL, build the objects and then call the combine step, and findAll also fills
 * the cache.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MActivityBizCom;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MAutoActivity;
import org.evlaren.metadata.core.MCallActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.dao.core.MetadataORMapping;
import org.evlaren.metadata.query.core.MQueryActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.dao.MQueryActivityDao;
import org.evlaren.metadata.query.dao.MQuerySchemeDao;

/**
 * <p>
 * Title: 活动及功能Dao类
 * </p>
 */

public class MActivityDao extends MetadataDao {
	/**
	 * 返回元数据库中对应的表名
	 * 
	 * @return String
	 */
	protected String getTableName() {
		// findAll (through the OR mapping), the class-oid finders and delete all use this table
		// name. The default-activity selection in findAllByMClassOid runs only while this value
		// equals TMACTIVITY, ignoring case.
		return "TMActivity";
	}

	/**
	 * 返回表头字段，即VO类中头字段所对应的字段名
	 * 
	 * @return String
	 */
	protected String getHeaderFiledName() {
		return null;
	}

	/**
	 * 根据ResultSet中的数据填充VO的property...不包括subVO和subVOlist
	 * 
	 * @param ResultSet
	 *            rs 从元数据库中取出的数据，一般是在调用其Dao的子函数之后得到的
	 * @return MValueObject
	 * @throws SQLException
	 */
	protected MValueObject constructMValueObject(Connection conn, ResultSet rs)
			throws SQLException {
		// Columns are first read onto a plain MActivity. For subtype function types only the
		// fields copied in each branch below reach the returned object, so a new column has to be
		// copied there as well.
		MActivity mActivity = new MActivity();
		mActivity.setOid(rs.getString("FOid"));
		mActivity.setCode(rs.getString("FCode"));
		mActivity.setName(rs.getString("FName"));
		// With no user, or a locale other than 2, the name stays FName. With locale 2, a null or
		// empty FEnglishName also keeps FName.
		if (getUser() != null) {
			// 英文环境下使用英文名称
			if (getUser().getLocale() == 2) {
				String sName = rs.getString("FEnglishName");
				if (sName != null && sName.length() != 0) {
					mActivity.setName(sName);
				}
			}
		}
		mActivity.setRemark(rs.getString("FRemark"));
		mActivity.setMFunctionTypeCon(rs.getShort("FMFunctionTypeCon"));
		// Short flag columns count as true for any non-zero value, so 1 and -1 both give true.
		mActivity.setInProcess(rs.getShort("FInProcess") != 0);
		// noInMenu and authority both come from the FAuthority column, one read as a non-zero
		// short and the other through getBoolean.
		mActivity.setNoInMenu(rs.getShort("FAuthority") != 0);
		mActivity.setOrder(rs.getShort("FOrder"));
		mActivity.setVisible(rs.getBoolean("FVisible"));
		mActivity.setMainName(rs.getString("FMainName"));
		mActivity.setAuthority(rs.getBoolean("FAuthority"));
		// A SQL NULL in FDefault is mapped to false before getBoolean is consulted.
		mActivity.setDefault(rs.getObject("FDefault") == null ? false : rs
				.getBoolean("FDefault"));
		mActivity.setPackageName(rs.getString("FPACKAGENAME"));
		// References are built as stubs carrying only the oid. A null or empty oid leaves the
		// reference null, and combineOtherValueObject relies on that to skip loading it.
		String mPackageOid = rs.getString("FMPackage");
		if (mPackageOid != null && mPackageOid.length() > 0) {
			MPackage mPackage = new MPackage();
			mPackage.setOid(mPackageOid);
			mActivity.setMPackage(mPackage);
		}
		String mClassOid = rs.getString("FMClass");
		if (mClassOid != null && mClassOid.length() > 0) {
			MClass mClass = new MClass();
			mClass.setOid(mClassOid);
			mActivity.setMClass(mClass);
		}
		String mUIMainOid = rs.getString("FMUIMain");
		if (mUIMainOid != null && mUIMainOid.length() > 0) {
			MUIMain mUIMain = new MUIMain();
			mUIMain.setOid(mUIMainOid);
			mActivity.setMUIMain(mUIMain);
		}
		// 显示设置
		mActivity.setUseOnlyQS((rs.getShort("FUseOnlyQS") != 0));
		// The query-scheme stub follows the same null-or-empty rule and is expanded later by
		// combineOtherValueObject.
		String qsOid = rs.getString("FMQueryScheme");
		if (qsOid != null && qsOid.length() > 0) {
			MQueryScheme mQueryScheme = new MQueryScheme();
			mQueryScheme.setOid(qsOid);
			mActivity.setMQueryScheme(mQueryScheme);
		}
		// The parent activity is also a stub here, and combineOtherValueObject replaces it with
		// the fully loaded parent.
		String mSuperActivityOid = rs.getString("FMSuperActivity");
		if (mSuperActivityOid != null && mSuperActivityOid.length() > 0) {
			MActivity mSuperActivity = new MActivity();
			mSuperActivity.setOid(mSuperActivityOid);
			mActivity.setMSuperActivity(mSuperActivity);
		}

		// 按功能类型返回查询、审核、自动、调用活动
		if (mActivity.getMFunctionTypeCon() == 2) {
			// Type 2 looks up the subtype row by the same oid. If there is none, a new
			// MQueryActivity carrying the oid is used, so the result is a query activity either
			// way. mainName, packageName, default, useOnlyQS and the query scheme are not copied
			// in this branch.
			MQueryActivityDao mQueryActivityDao = new MQueryActivityDao();
			MQueryActivity mQueryActivity = (MQueryActivity) mQueryActivityDao
					.findByMActivity(conn, mActivity.getOid());
			if (mQueryActivity == null) {
				mQueryActivity = new MQueryActivity();
				mQueryActivity.setOid(mActivity.getOid());
			}
			mQueryActivity.setCode(mActivity.getCode());
			mQueryActivity.setName(mActivity.getName());
			mQueryActivity.setRemark(mActivity.getRemark());
			mQueryActivity
					.setMFunctionTypeCon(mActivity.getMFunctionTypeCon());
			mQueryActivity.setInProcess(mActivity.isInProcess());
			mQueryActivity.setNoInMenu(mActivity.isNoInMenu());
			mQueryActivity.setAuthority(mActivity.isAuthority());
			mQueryActivity.setMPackage(mActivity.getMPackage());
			mQueryActivity.setMClass(mActivity.getMClass());
			mQueryActivity.setMUIMain(mActivity.getMUIMain());
			mQueryActivity.setOrder(mActivity.getOrder());
			mQueryActivity.setMSuperActivity(mActivity.getMSuperActivity());
			mQueryActivity.setVisible(mActivity.isVisible());
			return mQueryActivity;
		} else if (mActivity.getMFunctionTypeCon() == 3) {
			// Type 3 follows the same lookup-or-create pattern and, unlike the other subtype
			// branches, also carries the query-scheme reference.
			MAuditActivityDao mAuditActivityDao = new MAuditActivityDao();
			MAuditActivity mAuditActivity = (MAuditActivity) mAuditActivityDao
					.findByMActivity(conn, mActivity.getOid());
			if (mAuditActivity == null) {
				mAuditActivity = new MAuditActivity();
				mAuditActivity.setOid(mActivity.getOid());
			}
			mAuditActivity.setCode(mActivity.getCode());
			mAuditActivity.setName(mActivity.getName());
			mAuditActivity.setRemark(mActivity.getRemark());
			mAuditActivity
					.setMFunctionTypeCon(mActivity.getMFunctionTypeCon());
			mAuditActivity.setInProcess(mActivity.isInProcess());
			mAuditActivity.setNoInMenu(mActivity.isNoInMenu());
			mAuditActivity.setAuthority(mActivity.isAuthority());
			mAuditActivity.setMPackage(mActivity.getMPackage());
			mAuditActivity.setMClass(mActivity.getMClass());
			mAuditActivity.setMUIMain(mActivity.getMUIMain());
			mAuditActivity.setMSuperActivity(mActivity.getMSuperActivity());
			mAuditActivity.setOrder(mActivity.getOrder());
			mAuditActivity.setVisible(mActivity.isVisible());
			mAuditActivity.setMQueryScheme(mActivity.getMQueryScheme());
			return mAuditActivity;
		} else if (mActivity.getMFunctionTypeCon() == 5) {
			// Type 5 loads or creates the auto subtype keyed by the activity oid and copies the
			// same common fields.
			MAutoActivityDao mAutoActivityDao = new MAutoActivityDao();
			MAutoActivity mAutoActivity = (MAutoActivity) mAutoActivityDao
					.findByMActivity(conn, mActivity.getOid());
			if (mAutoActivity == null) {
				mAutoActivity = new MAutoActivity();
				mAutoActivity.setOid(mActivity.getOid());
			}
			mAutoActivity.setCode(mActivity.getCode());
			mAutoActivity.setName(mActivity.getName());
			mAutoActivity.setRemark(mActivity.getRemark());
			mAutoActivity.setMFunctionTypeCon(mActivity.getMFunctionTypeCon());
			mAutoActivity.setInProcess(mActivity.isInProcess());
			mAutoActivity.setNoInMenu(mActivity.isNoInMenu());
			mAutoActivity.setAuthority(mActivity.isAuthority());
			mAutoActivity.setMPackage(mActivity.getMPackage());
			mAutoActivity.setMClass(mActivity.getMClass());
			mAutoActivity.setMUIMain(mActivity.getMUIMain());
			mAutoActivity.setMSuperActivity(mActivity.getMSuperActivity());
			mAutoActivity.setOrder(mActivity.getOrder());
			mAutoActivity.setVisible(mActivity.isVisible());
			return mAutoActivity;
		} else if (mActivity.getMFunctionTypeCon() == 4) {
			// Type 4 loads or creates the call subtype keyed by the activity oid and copies the
			// same common fields.
			MCallActivityDao mCallActivityDao = new MCallActivityDao();
			MCallActivity mCallActivity = (MCallActivity) mCallActivityDao
					.findByMActivity(conn, mActivity.getOid());
			if (mCallActivity == null) {
				mCallActivity = new MCallActivity();
				mCallActivity.setOid(mActivity.getOid());
			}
			mCallActivity.setCode(mActivity.getCode());
			mCallActivity.setName(mActivity.getName());
			mCallActivity.setRemark(mActivity.getRemark());
			mCallActivity
					.setMFunctionTypeCon(mActivity.getMFunctionTypeCon());
			mCallActivity.setInProcess(mActivity.isInProcess());
			mCallActivity.setNoInMenu(mActivity.isNoInMenu());
			mCallActivity.setAuthority(mActivity.isAuthority());
			mCallActivity.setMPackage(mActivity.getMPackage());
			mCallActivity.setMClass(mActivity.getMClass());
			mCallActivity.setMUIMain(mActivity.getMUIMain());
			mCallActivity.setOrder(mActivity.getOrder());
			mCallActivity.setMSuperActivity(mActivity.getMSuperActivity());
			mCallActivity.setVisible(mActivity.isVisible());
			return mCallActivity;
		} else {
			// Any other type code, such as 1 or 8, returns the plain MActivity with every column
			// read above.
			return mActivity;
		}
	}

	/**
	 * 增加对其父表VO及子VO的get
	 * 
	 * @param conn
	 *            元数据库连接
	 * @param mValueObject
	 *            活动
	 * @throws SQLException
	 */
	protected void combineOtherValueObject(Connection conn,
			MValueObject mValueObject) throws SQLException {

		// Each step below replaces a stub set by constructMValueObject. The parent must be loaded
		// before its action list is read, and the merge order decides which actions win.
		MActivity mActivity = (MActivity) mValueObject;
		// 获得本活动类
		MClassDao mClassDao = new MClassDao();
		// Every helper DAO gets this DAO's login number before its lookup, and the class stub is
		// replaced by the object findAllByPrimaryKey returns for that oid.
		mClassDao.setLoginNo(getLoginNo());
		if (mActivity.getMClass() != null) {
			mActivity.setMClass((MClass) mClassDao.findAllByPrimaryKey(conn,
					mActivity.getMClass().getOid()));
		}

		// 获得本包
		MPackageDao mPackageDao = new MPackageDao();
		mPackageDao.setLoginNo(getLoginNo());
		if (mActivity.getMPackage() != null) {
			mActivity.setMPackage((MPackage) mPackageDao.findAllByPrimaryKey(
					conn, mActivity.getMPackage().getOid()));
		}

		// 获得对应界面
		MUIMainDao mUIMainDao = new MUIMainDao();
		mUIMainDao.setLoginNo(getLoginNo());
		if (mActivity.getMUIMain() != null) {
			mActivity.setMUIMain((MUIMain) mUIMainDao.findAllByPrimaryKey(conn,
					mActivity.getMUIMain().getOid()));
		}

		// 获得父活动
		if (mActivity.getMSuperActivity() != null) {
			// The parent is loaded through this DAO's own findAllByPrimaryKey, so the action list
			// read next comes from the loaded parent rather than the oid-only stub.
			mActivity
					.setMSuperActivity((MActivity) findAllByPrimaryKey(conn,
							mActivity.getMSuperActivity().getOid()));
		}

		// The accumulator starts as null. conflictList treats null as empty and returns a new list
		// of the target's non-hidden actions, so parent actions [A, B hidden] give [A].
		List mSuperActivityActionList = null;
		if (mActivity.getMSuperActivity() != null) {
			List mActivityActionList = mActivity.getMSuperActivity()
					.getMActivityActionList();
			mSuperActivityActionList = conflictList(mSuperActivityActionList,
					mActivityActionList);
		}

		// 业务组件模板：合并各业务组件的操作
		if (mActivity.getMFunctionTypeCon() == 8) {
			// For type-8 templates, each linked business component's actions are merged in the
			// order findByTemplate returns them. A component that is null is skipped.
			MActivityBizComDao mActivityBizComDao = new MActivityBizComDao();
			mActivityBizComDao.setLoginNo(getLoginNo());
			MValueObject[] mValueObjects = mActivityBizComDao.findByTemplate(
					conn, mActivity.getOid());
			if (mValueObjects != null) {
				for (int i = 0; i < mValueObjects.length; i++) {
					MActivityBizCom mActivityBizCom = (MActivityBizCom) mValueObjects[i];
					MActivity mBizComponent = mActivityBizCom
							.getBizComponent();
					if (mBizComponent != null) {
						List mActivityActionList = mBizComponent
								.getMActivityActionList();
						mSuperActivityActionList = conflictList(
								mSuperActivityActionList, mActivityActionList);
					}
				}
			}
		}
		// 得到界面上配置的操作
		if (mActivity.getMUIMain() != null) {
			// UI actions are merged last. A visible UI action sharing an MAction oid with an
			// earlier entry replaces it with a clone taking the UI seqNo, and a hidden one removes
			// it.
			List mActivityActionList = mActivity.getMUIMain()
					.getMActivityActionList();
			mSuperActivityActionList = conflictList(mSuperActivityActionList,
					mActivityActionList);
		}
		// The merged list is passed through getListClone before it is stored. When no source
		// contributed, the value passed is still null.
		mActivity.setMActivityActionList(getListClone(mSuperActivityActionList));

		// 获取功能的属性
		MEnablePropertyDao mEnablePropertyDao = new MEnablePropertyDao();
		// Enabled properties are looked up by the activity oid as their header key.
		mActivity.setMEnableProperyList(mEnablePropertyDao.findByHeader(conn,
				mActivity.getOid()));

		// The query-scheme stub is replaced only when one was set from FMQueryScheme.
		if (mActivity.getMQueryScheme() != null) {
			MQuerySchemeDao mQuerySchemeDao = new MQuerySchemeDao();
			mQuerySchemeDao.setLoginNo(getLoginNo());
			mActivity.setMQueryScheme((MQueryScheme) mQuerySchemeDao
					.findAllByPrimaryKey(conn, mActivity.getMQueryScheme()
							.getOid()));
		}
	}

	/**
	 * 返回查询全部活动时附加的条件
	 * 
	 * @param isWhere
	 *            查询语句中是否已有WHERE
	 * @return String condition
	 */
	protected String getFindCondition(boolean isWhere) {
		// Limits findAll to type codes below 5 or equal to 6 and carries the ORDER BY, so it must
		// be the last thing appended. With isWhere false the result is " WHERE  (FMFunctionTypeCon
		// < 5 or FMFunctionTypeCon = 6) order by FOrder".
		String condition = " (FMFunctionTypeCon < 5 or FMFunctionTypeCon = 6) order by FOrder";
		if (isWhere) {
			condition = new StringBuilder(" and ").append(condition).toString();
		} else {
			condition = new StringBuilder(" WHERE ").append(condition)
					.toString();
		}
		return condition;
	}

	/**
	 * 合并两个集合 sourceList 保留sourceList重复的的项
	 * 
	 * @param sourceList
	 * @param targetList
	 */
	protected List conflictList(List sourceList, List targetList) {

		// A null or empty source yields a new list holding only the target's non-hidden actions,
		// in target order. With no targets it yields a new empty list.
		if (sourceList == null || sourceList.size() <= 0) {
			sourceList = new ArrayList();
			if (targetList != null && targetList.size() > 0) {
				for (int i = 0; i < targetList.size(); i++) {
					MActivityAction targetVO = (MActivityAction) targetList
							.get(i);
					if (!targetVO.isHide()) {
						sourceList.add(targetList.get(i));
					}
				}
				return sourceList;
			} else {
				return sourceList;
			}
		} else {
			// Each target is checked against source entries until the first match. The same
			// action-activity oid drops the target. A hidden target with the same MAction oid
			// removes that source entry. A visible target with the same MAction oid swaps the
			// source entry for a clone.
			if (targetList != null && targetList.size() > 0) {
				for (int i = 0; i < targetList.size(); i++) {
					boolean flag = false;
					MActivityAction targetVO = (MActivityAction) targetList
							.get(i);
					MActivityAction temp = null;
					for (Iterator it = sourceList.iterator(); it.hasNext();) {
						MActivityAction sourceVO = (MActivityAction) it.next();
						if (sourceVO.getOid().equals(targetVO.getOid())) {
							flag = true;
							break;
						} else {
							// 本活动隐藏
							if (targetVO.isHide()
									&& sourceVO.getMAction().getOid().equals(
											targetVO.getMAction().getOid())) {
								flag = true;
								it.remove();
								break;
							}
							// 父活动和其它活动操作相同
							if (targetVO.isHide()) {
							} else {
								if ((sourceVO.getMAction() != null)
										&& (targetVO.getMAction() != null)
										&& sourceVO.getMAction()
												.getOid()
												.equals(
														targetVO.getMAction()
																.getOid())) {
									flag = true;
									try {
										// cloneBean copies the source's properties into a new
										// bean, so the shared source object keeps its own seqNo.
										// Example: source [A with action X, seq 1] and target [B
										// with action X, seq 5] give [a copy of A with seq 5].
										MActivityAction mActivityAction = (MActivityAction) BeanUtils
												.cloneBean(sourceVO);
										mActivityAction.setSeqNo(targetVO
												.getSeqNo());
										
										// The loop breaks right after this removal, so the
										// iterator is not used again. If cloning throws, the
										// removal is skipped, temp stays null and the source entry
										// is kept while the target is dropped.
										sourceList.remove(sourceVO);
										temp = mActivityAction;
									} catch (Exception e) {
										e.printStackTrace();
									}
									break;
								}
							}
						}
					}
					// Additions happen after the scan, so the list is not grown while it is being
					// iterated. A replaced entry moves to the end of the list.
					if (!flag) {
						sourceList.add(targetList.get(i));
					} else {
						if (temp != null) {
							sourceList.add(temp);
						}
					}
				}
				return sourceList;
			} else {
				return sourceList;
			}
		}

	}

	/**
	 * 从元数据库中读出全部活动, 并填充对象再加载其对应的子零件
	 * 
	 * @param Connection
	 *            conn 元数据库连接
	 * @return MValueObject[]
	 * @throws SQLException
	 */
	public MValueObject[] findAll(Connection conn) throws SQLException {
		Statement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			if (mValueObjects == null) {
				MetadataORMapping matadataORMapping = MetadataORMapping
						._singleton();
				// The OR mapping builds the base SELECT with no conditions, and the WHERE check
				// picks whether the filter is joined with " and " or " WHERE ".
				st = conn.createStatement();
				String sql = matadataORMapping.mappingForFind(getTableName(),
						null, null);
				boolean isWhere = false;
				if (sql.indexOf("WHERE") > 0) {
					isWhere = true;
				}

				if (getFindCondition(isWhere) != null) {
					sql = new StringBuilder(sql)
							.append(getFindCondition(isWhere)).toString();
				}
				rs = st.executeQuery(sql);
				// Each object is combined and cached on its own with the flag true, and then the
				// whole array is cached, even when it is null or empty.
				mValueObjects = constructMValueObjectArray(conn, rs);
				if (mValueObjects != null && mValueObjects.length != 0) {
					for (int i = 0; i < mValueObjects.length; i++) {
						combineOtherValueObject(conn, mValueObjects[i]);
						saveToCache(true, mValueObjects[i]);
					}
				}
				saveAllToCache(mValueObjects);
			}
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			// The statement and result set are closed in finally, so a failed query or combine
			// still releases them.
			close(st, rs);
		}
		return mValueObjects;
	}

	/**
	 * 获得父活动并合并活动的操作
	 */
	protected void combineActionValueObject(Connection conn, MValueObject mValueObject) throws SQLException {
		// Does only the parent-and-action merge of combineOtherValueObject. The parent comes from
		// findByPrimaryKey rather than findAllByPrimaryKey, and the class, package and UI stubs
		// are not reloaded.
		MActivity mActivity = (MActivity) mValueObject;

		// 获得父活动
		if (mActivity.getMSuperActivity() != null) {
			mActivity.setMSuperActivity((MActivity) findByPrimaryKey(conn,
					mActivity.getMSuperActivity().getOid()));
		}

		List mSuperActivityActionList = null;
		if (mActivity.getMSuperActivity() != null) {
			List mActivityActionList = mActivity.getMSuperActivity()
					.getMActivityActionList();
			mSuperActivityActionList = conflictList(mSuperActivityActionList,
					mActivityActionList);
		}

		// 业务组件模板：合并各业务组件的操作
		if (mActivity.getMFunctionTypeCon() == 8) {
			MActivityBizComDao mActivityBizComDao = new MActivityBizComDao();
			mActivityBizComDao.setLoginNo(getLoginNo());
			MValueObject[] mValueObjects = mActivityBizComDao.findByTemplate(
					conn, mActivity.getOid());
			if (mValueObjects != null) {
				for (int i = 0; i < mValueObjects.length; i++) {
					MActivityBizCom mActivityBizCom = (MActivityBizCom) mValueObjects[i];
					MActivity mBizComponent = mActivityBizCom
							.getBizComponent();
					if (mBizComponent != null) {
						List mActivityActionList = mBizComponent
								.getMActivityActionList();
						mSuperActivityActionList = conflictList(
								mSuperActivityActionList, mActivityActionList);
					}

				}
			}
		}

		// 得到界面上配置的操作
		if (mActivity.getMUIMain() != null) {
			List mActivityActionList = mActivity.getMUIMain()
					.getMActivityActionList();
			mSuperActivityActionList = conflictList(mSuperActivityActionList,
					mActivityActionList);
		}
		mActivity.setMActivityActionList(getListClone(mSuperActivityActionList));
	}

	/**
	 * 根据类的OID查找其默认活动
	 * 
	 * @param Connection
	 *            conn 元数据库连接
	 * @param String
	 *            mClassOid 类OID
	 * @return
	 * @throws SQLException
	 */
	public MValueObject findAllByMClassOid(Connection conn, String mClassOid)
			throws SQLException {
		BfpValueObject classVO = null;
		// A null classVO means the expense-type selection below never runs for this overload.
		return findAllByMClassOid(conn, mClassOid, classVO);
	}

	public MValueObject findAllByMClassOid(Connection conn, String mClassOid,
			BfpValueObject classVO) throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject mValueObject = null;
		try {
			MValueObject[] mValueObjects = null;
			// Only rows of type code 1 that belong to the given class are considered.
			String sql = new StringBuilder("SELECT * FROM ").append(
					getTableName()).append(" WHERE FMClass=?").append(
					" AND FMFunctionTypeCon=").append(1).toString();
			st = conn.prepareStatement(sql);
			st.setString(1, mClassOid);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(conn, rs);
			// The first row flagged default wins at once, and otherwise the first in-process row
			// is remembered. Example: rows [R1 in-process, R2 default] give R2, and rows [R1
			// in-process, R2 plain] give R1.
			if ("TMACTIVITY".equalsIgnoreCase(getTableName())) {
				MValueObject def = null;
				MValueObject inprocess = null;
				for (int i = 0; (mValueObjects != null)
						&& (i < mValueObjects.length); i++) {
					if (((MActivity) mValueObjects[i]).isDefault()) {
						def = mValueObjects[i];
						break;
					} else if ((inprocess == null)
							&& ((MActivity) mValueObjects[i]).isInProcess()) {
						inprocess = mValueObjects[i];
					}
					// For class code StaffApply, expenseType values 1, 2 and 3 select the activity
					// coded StaffApply, StaffApplyTravel or StaffApplyNoContract. If OGNL fails, v
					// stays -1 and no code matches.
					if (classVO != null && "StaffApply".equals(classVO.getMClassCode())) {
						short v = -1;
						MActivity mc = (MActivity) mValueObjects[i];
						try {
							v = (Short) Ognl.getValue("expenseType", classVO);
						} catch (OgnlException e) {
							e.printStackTrace();
						}
						if (v == 2 && "StaffApplyTravel".equals(mc.getCode())) {
							def = mValueObjects[i];
							break;
						} else if (v == 3 && "StaffApplyNoContract".equals(mc.getCode())) {
							def = mValueObjects[i];
							break;
						} else if (v == 1 && "StaffApply".equals(mc.getCode())) {
							def = mValueObjects[i];
							break;
						}
					}
				}
				mValueObject = def != null ? def : inprocess;
			}
			// When neither default nor in-process is found, the first row is used. Only the chosen
			// object is combined, and the other rows are discarded.
			mValueObject = mValueObject != null ? mValueObject
					: mValueObjects == null ? null : mValueObjects[0];
			if (mValueObject != null) {
				combineOtherValueObject(conn, mValueObject);
			}
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			close(st, rs);
		}
		return mValueObject;
	}

	/**
	 * 根据类的OID查找其全部活动
	 * 
	 * @param Connection
	 *            conn 元数据库连接
	 * @param String
	 *            mClassOid 类OID
	 * @return
	 * @throws SQLException
	 */
	public MValueObject[] findAllByMClassOidAll(Connection conn, String mClassOid) throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject[] mValueObjects = null;
		try {
			// Returns every type-1 activity of the class, each fully combined. Nothing is filtered
			// out by the default or in-process flags.
			String sql = new StringBuilder("SELECT * FROM ").append(
					getTableName()).append(" WHERE FMClass=?").append(
					" AND FMFunctionTypeCon=").append(1).toString();
			st = conn.prepareStatement(sql);
			st.setString(1, mClassOid);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(conn, rs);
			if (mValueObjects != null) {
				for (int i = 0; i < mValueObjects.length; i++) {
					combineOtherValueObject(conn, mValueObjects[i]);
				}
				return mValueObjects;
			}
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			close(st, rs);
		}
		return mValueObjects;
	}

	/**
	 * 根据类的OID及活动Code查找活动
	 * 
	 * @param Connection
	 *            conn 元数据库连接
	 * @param String
	 *            mClassOid 类OID
	 * @param String
	 *            defaultActivityCode 默认活动Code
	 * @return
	 * @throws SQLException
	 */
	public MValueObject findAllByMClassOid(Connection conn, String mClassOid, String defaultActivityCode)
			throws SQLException {
		PreparedStatement st = null;
		ResultSet rs = null;
		MValueObject mValueObject = null;
		try {
			MValueObject[] mValueObjects = null;
			// The activity code is matched as a second bound parameter, and only the first
			// matching row is combined and returned.
			String sql = new StringBuilder("SELECT * FROM ").append(
					getTableName()).append(" WHERE FMClass=?").append(
					" AND FMFunctionTypeCon=").append(1).append(" and fcode=?").
					toString();
			st = conn.prepareStatement(sql);
			st.setString(1, mClassOid);
			st.setString(2, defaultActivityCode);
			rs = st.executeQuery();
			mValueObjects = constructMValueObjectArray(conn, rs);

			mValueObject = mValueObjects == null ? null : mValueObjects[0];
			if (mValueObject != null) {
				combineOtherValueObject(conn, mValueObject);
			}
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			close(st, rs);
		}
		return mValueObject;
	}

	/**
	 * 根据结构ID,获得其上级包名路径
	 * 
	 * @param conn
	 * @param struId
	 * @return
	 * @throws SQLException
	 */
	public List getPacageByActivity(Connection conn, String struId) throws SQLException {
		List pacagePath = new ArrayList();
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String sql = "select fcode from tmpackage where ";
			StringBuffer struIdCollection = new StringBuffer("");
			// struId is split into 4-character prefixes, and each becomes one OR-ed parameter.
			// Example: "00010002" binds "0001" and "00010002", and any trailing characters beyond
			// a multiple of 4 are ignored.
			for (int i = 4; i <= struId.length(); i += 4) {
				struIdCollection.append("fstrutid = ?");
				struIdCollection.append(" or ");

			}
			// Dropping the last three characters removes the final "or ". A struId shorter than 4
			// characters leaves the buffer empty, and this substring call throws.
			sql = new StringBuilder(sql).append(struIdCollection.substring(0, struIdCollection.length() - 3)).toString();
			// A prefix sorts before its extensions, so ordering by fstrutid lists package codes
			// from the top package down.
			sql = new StringBuilder(sql).append(" order by fstrutid").toString();
			st = conn.prepareStatement(sql);
			int index = 1;
			for (int i = 4; i <= struId.length(); i += 4) {
				st.setString(index++, struId.substring(0, i));
			}
			rs = st.executeQuery();
			while (rs.next()) {
				pacagePath.add(rs.getString("fcode"));
			}
			return pacagePath;
		} finally {
			close(st, rs);
		}
	}

	/**
	 * 根据MValueObject的属性,执行insert
	 * 
	 * @param Connection
	 *            conn 元数据库连接
	 * @param MValueObject
	 *            mValueObject 元零件
	 * @throws SQLException
	 */
	public void insert(Connection conn, MValueObject mValueObject)
			throws SQLException {
		Statement st = null;
		try {
			// A null object goes to throwsException before the cast to MActivity.
			if (mValueObject == null) {
				throwsException("没有指定元数据");
			}
			MActivity mActivity = (MActivity) mValueObject;
			st = conn.createStatement();
			StringBuffer sql = new StringBuffer();
			// Values are written as SQL text through transferValue, and the 19 values must stay in
			// the same order as the 19 columns. Null references become NULL, FPACKAGENAME is
			// always NULL, FMODELVISIBLE is always 1, and FDefault is not written.
			sql
					.append("INSERT INTO TMActivity(FOID,FCODE,FNAME,FREMARK,FMPACKAGE,FMCLASS,FMFUNCTIONTYPECON,FMUIMAIN,FINPROCESS,")
					.append(
							"FMSUPERACTIVITY,FORDER,FMAINNAME,FVISIBLE,FAUTHORITY,FENGLISHNAME,FMQUERYSCHEME,FUSEONLYQS,FPACKAGENAME,FMODELVISIBLE)")
					.append("Values(").append(
							transferValue(mActivity.getOid())).append(",")
					.append(transferValue(mActivity.getCode())).append(",")
					.append(transferValue(mActivity.getName())).append(",")
					.append(transferValue(mActivity.getRemark())).append(",")
					.append(
							mActivity.getMPackage() == null ? "NULL"
									: transferValue(mActivity.getMPackage()
											.getOid())).append(",").append(
							mActivity.getMClass() == null ? "NULL"
									: transferValue(mActivity.getMClass()
											.getOid())).append(",").append(
							transferValue(mActivity.getMFunctionTypeCon()))
					.append(",").append(
							mActivity.getMUIMain() == null ? "NULL"
									: transferValue(mActivity.getMUIMain()
											.getOid())).append(",").append(
							transferValue(mActivity.isInProcess())).append(
							",").append(
							mActivity.getMSuperActivity() == null ? "NULL"
									: transferValue(mActivity
											.getMSuperActivity().getOid())).append(",")
					.append(transferValue(mActivity.getOrder())).append(",")
					.append(transferValue(mActivity.getMainName())).append(",")
					.append(transferValue(mActivity.isVisible())).append(",")
					.append(transferValue(mActivity.isAuthority()))
					.append(",").append(
							transferValue(mActivity.getEnglishName()))
					.append(",").append(
							mActivity.getMQueryScheme() == null ? "NULL"
									: transferValue(mActivity
											.getMQueryScheme().getOid()))
					.append(",")
					.append(transferValue(mActivity.isUseOnlyQS())).append(
							",").append("NULL").append(",").append("1")
					.append(")");
			// The single INSERT is run as a batch of one statement, and the statement is closed in
			// finally.
			st.addBatch(sql.toString());
			st.executeBatch();
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			close(st);
		}
	}

	/**
	 * 根据ValueObject的oid从元数据表中删除相应数据, 不考虑子零件的删除
	 * 
	 * @param Connection
	 *            conn 元数据库连接
	 * @param MValueObject
	 *            mValueObject 要删除的元零件
	 * @throws SQLException
	 */
	public void delete(Connection conn, MValueObject mValueObject)
			throws SQLException {
		Statement st = null;
		try {
			if (mValueObject == null) {
				throwsException("没有指定元数据");
			}
			MetadataORMapping matadataORMapping = MetadataORMapping
					._singleton();
			st = conn.createStatement();
			String tableName = getTableName();
			// MActivity instances are deleted from TMActivity, and any other object from a table
			// named "T" plus its class code, so class code Foo maps to TFoo. The DELETE text comes
			// from the OR mapping.
			tableName = mValueObject instanceof MActivity ? tableName
					: new StringBuilder("T").append(
							mValueObject.getMClassCode()).toString();
			String sql = matadataORMapping.mappingForDelete(tableName,
					mValueObject);
			st.addBatch(sql);
			st.executeBatch();
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			close(st);
		}
	}

}
