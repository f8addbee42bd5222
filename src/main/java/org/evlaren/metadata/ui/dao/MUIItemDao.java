/*
 * Reads TMUIItem rows and turns each into the UI item subtype chosen by its FMUIItemTypeCon code,
 * loading related metadata through other DAOs on the caller's connection. constructMValueObject
 * first copies the shared layout columns into a base MUIItem. For code 3 it then builds an
 * MUIContainer whose children come from findByMUIContainer, for code 2 an MFunctionItem from
 * MFunctionItemDao, and for code 1 an MPropertyItem or, when FIsSubClassItem is set, an
 * MSubClassItem with its sub-property items. combineOtherValueObject attaches the item's UI
 * events. The login number is handed to the helper DAOs for query schemes, properties,
 * sub-property items and events before they run.
 */
package org.evlaren.metadata.ui.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MEnumerationTypeDao;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.core.MetadataDao;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.dao.MQuerySchemeDao;
import org.evlaren.metadata.ui.core.MFunctionItem;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MUIContainer;
import org.evlaren.metadata.ui.core.MUIItem;

/**
 * <br>
 * 功能 ：TMUIItem的数据库持久操作.
 * <br>
 */
public class MUIItemDao extends MetadataDao {
    /**
     * 功能 : 实现getTableName方法.
     * <br>
     */
    @Override
    protected String getTableName() {
        // Table read by the inherited lookups; findByMUIContainer also names it directly in its
        // own SQL.
        return "TMUIItem";
    }

    /**
     * 功能 : 实现getHeaderFiledName方法.
     * <br>
     */
    @Override
    protected String getHeaderFiledName() {
        // Returns FMUI as the header field name the base class uses for header-based lookups.
        return "FMUI";
    }

    /**
     * 功能 : 实现constructMValueObject方法.
     * <br>
     * @param aConnection
     * @param aResultSet
     * @throws SQLException
     */
    @Override
    protected MValueObject constructMValueObject(final Connection aConnection,
            final ResultSet aResultSet) throws SQLException {
        //实例创建
        MUIItem mFUIItem = new MUIItem();
        //属性复制
        mFUIItem.setOid(aResultSet.getString("FOid"));
        mFUIItem.setName(aResultSet.getString("FName"));
        mFUIItem.setStartRow(aResultSet.getInt("FStartRow"));
        mFUIItem.setEndRow(aResultSet.getInt("FEndRow"));
        mFUIItem.setStartCol(aResultSet.getInt("FStartCol"));
        mFUIItem.setEndCol(aResultSet.getInt("FEndCol"));
        mFUIItem.setMUIItemTypeCon(aResultSet.getShort("FMUIItemTypeCon"));
        mFUIItem.setLable(aResultSet.getString("FLable"));
        mFUIItem.setPropertyPath(aResultSet.getString("FPropertyPath"));
        //根据登录用户语言环境判定是否获取英文标题
        if (this.getUser() != null && this.getUser().getLocale() == 2) {
            // Only for a user whose locale value is 2 does FENGLISHLABEL replace FLable, and a
            // null or empty English label keeps the FLable text.
            String englishLabel = aResultSet.getString("FENGLISHLABEL");
            if (englishLabel != null && englishLabel.length() != 0) {
                mFUIItem.setLable(englishLabel);
            }
        }
        //判定是某种类型的UIItem
        if (mFUIItem.getMUIItemTypeCon() == 3) {
            //容器类型的UIItem
            MUIContainer mUIContainer = new MUIContainer();
            // The subtype is a fresh object, so each shared column already read into mFUIItem has
            // to be copied across; a field not copied here is missing from the returned item.
            mUIContainer.setOid(mFUIItem.getOid());
            mUIContainer.setName(mFUIItem.getName());
            mUIContainer.setStartRow(mFUIItem.getStartRow());
            mUIContainer.setEndRow(mFUIItem.getEndRow());
            mUIContainer.setStartCol(mFUIItem.getStartCol());
            mUIContainer.setEndCol(mFUIItem.getEndCol());
            mUIContainer.setMUIItemTypeCon(mFUIItem.getMUIItemTypeCon());
            mUIContainer.setLable(mFUIItem.getLable());
            mUIContainer.setPropertyPath(mFUIItem.getPropertyPath());
            mUIContainer
                    .setMUIContainerTypeCon(aResultSet.getShort("FMUIContainerTypeCon"));
            // Children are loaded before returning by querying TMUIItem for rows whose
            // FMUIContainer equals this item's FOid; a container with no child rows gets an empty
            // list.
            mUIContainer.setMUIItemList(this.findByMUIContainer(aConnection, mUIContainer
                    .getOid()));
            return mUIContainer;
        } else if (mFUIItem.getMUIItemTypeCon() == 2) {
            //功能类型的UIItem
            MFunctionItemDao mFunctionItemDao = new MFunctionItemDao();
            MFunctionItem mFunctionItem = (MFunctionItem) mFunctionItemDao
                    .findByMUIItem(aConnection, mFUIItem.getOid());
            // When the function DAO finds nothing for this oid, a bare MFunctionItem is made so
            // the item is still returned; in both cases the shared fields below are then set from
            // this row, overwriting any values the function DAO filled in.
            if (mFunctionItem == null) {
                mFunctionItem = new MFunctionItem();
                mFunctionItem.setOid(mFUIItem.getOid());
            }
            mFunctionItem.setName(mFUIItem.getName());
            mFunctionItem.setStartRow(mFUIItem.getStartRow());
            mFunctionItem.setEndRow(mFUIItem.getEndRow());
            mFunctionItem.setStartCol(mFUIItem.getStartCol());
            mFunctionItem.setEndCol(mFUIItem.getEndCol());
            mFunctionItem.setMUIItemTypeCon(mFUIItem.getMUIItemTypeCon());
            mFunctionItem.setLable(mFUIItem.getLable());
            mFunctionItem.setPropertyPath(mFUIItem.getPropertyPath());
            return mFunctionItem;
        } else if (mFUIItem.getMUIItemTypeCon() == 1) {
            //属性类型UIItem, 分为常规的属性项和子类项
            MPropertyItem mPropertyItem = new MPropertyItem();
            mPropertyItem.setOid(mFUIItem.getOid());
            mPropertyItem.setName(mFUIItem.getName());
            mPropertyItem.setStartRow(mFUIItem.getStartRow());
            mPropertyItem.setEndRow(mFUIItem.getEndRow());
            mPropertyItem.setStartCol(mFUIItem.getStartCol());
            mPropertyItem.setEndCol(mFUIItem.getEndCol());
            mPropertyItem.setMUIItemTypeCon(mFUIItem.getMUIItemTypeCon());
            mPropertyItem.setLable(mFUIItem.getLable());
            mPropertyItem.setPropertyPath(mFUIItem.getPropertyPath());
            // Flags are stored as shorts and any non-zero value means true, so 2 gives read-only
            // just as 1 does, and only 0 gives false.
            mPropertyItem.setReadOnly(aResultSet.getShort("freadOnly") != 0);
            mPropertyItem.setDisabled(aResultSet.getShort("fdisabled") != 0);
            mPropertyItem.setMUIComponentTypeCon(aResultSet.getShort("FMUIComponentTypeCon"));
            //获取查询方案帮助列表
            String mQuerySchemeOid = aResultSet.getString("FMQueryScheme");
            // Each related object is fetched only when its key column is neither null nor empty;
            // otherwise that field on the item is left unset.
            if (mQuerySchemeOid != null && mQuerySchemeOid.length() > 0) {
                MQuerySchemeDao mQuerySchemeDao = new MQuerySchemeDao();
                mQuerySchemeDao.setLoginNo(this.getLoginNo());
                mPropertyItem.setMQueryScheme((MQueryScheme) mQuerySchemeDao
                        .findAllByPrimaryKey(aConnection, mQuerySchemeOid));
            }
            //获取属性信息
            String mPropertyOid = aResultSet.getString("FMProperty");
            if (mPropertyOid != null && mPropertyOid.length() > 0) {
                MPropertyDao mPropertyDao = new MPropertyDao();
                mPropertyDao.setLoginNo(this.getLoginNo());
                mPropertyItem.setMProperty((MProperty) mPropertyDao.findAllByPrimaryKey(
                        aConnection, mPropertyOid));
            }
            //获取枚举信息
            String mEnumOid = aResultSet.getString("FMEnum");
            if (mEnumOid != null && mEnumOid.length() > 0) {
                MEnumerationTypeDao mEnumerationTypeDao = new MEnumerationTypeDao();
                mPropertyItem.setMEnumerationType((MEnumerationType) mEnumerationTypeDao
                        .findAllByPrimaryKey(aConnection, mEnumOid));
            }
            //获取属性数据类型
            mPropertyItem.setDataType(aResultSet.getShort("FDataType"));
            // A non-zero FIsSubClassItem turns the property item into an MSubClassItem, which
            // reuses the query scheme, property and enumeration already loaded above instead of
            // fetching them again.
            boolean isSubClassItem = aResultSet.getShort("FIsSubClassItem") != 0;
            if (isSubClassItem) {
                //是子类列
                MSubClassItem mSubClassItem = new MSubClassItem();
                mSubClassItem.setOid(mPropertyItem.getOid());
                mSubClassItem.setName(mPropertyItem.getName());
                mSubClassItem.setStartRow(mPropertyItem.getStartRow());
                mSubClassItem.setEndRow(mPropertyItem.getEndRow());
                mSubClassItem.setStartCol(mPropertyItem.getStartCol());
                mSubClassItem.setEndCol(mPropertyItem.getEndCol());
                mSubClassItem.setMUIItemTypeCon(mPropertyItem.getMUIItemTypeCon());
                mSubClassItem.setLable(mPropertyItem.getLable());
                // Read-only, disabled, data type and the enumeration type are copied as well.
                mSubClassItem.setReadOnly(aResultSet.getShort("freadOnly") != 0);
                mSubClassItem.setDisabled(aResultSet.getShort("fdisabled") != 0);
                mSubClassItem.setDataType(aResultSet.getShort("FDataType"));
                mSubClassItem.setMEnumerationType(mPropertyItem.getMEnumerationType());
                mSubClassItem.setMUIComponentTypeCon(mPropertyItem.getMUIComponentTypeCon());
                mSubClassItem.setMQueryScheme(mPropertyItem.getMQueryScheme());
                mSubClassItem.setMProperty(mPropertyItem.getMProperty());
                mSubClassItem.setPropertyPath(mPropertyItem.getPropertyPath());
                // A non-zero fisEditTable gives an editable table.
                mSubClassItem.setEditTable(aResultSet.getShort("fisEditTable") != 0);
                mSubClassItem.setColsFrozen(aResultSet.getInt("frowsfrozen"));
                mSubClassItem.setHasSum(aResultSet.getShort("fisHasSum") != 0);
                // Sub-property items are found by header, using this sub-class item's oid as the
                // header key, on the same connection.
                MSubPropertyItemDao mSubPropertyItemDao = new MSubPropertyItemDao();
                mSubPropertyItemDao.setLoginNo(this.getLoginNo());
                mSubClassItem.setMSubPropertyItemList(mSubPropertyItemDao.findByHeader(
                        aConnection, mSubClassItem.getOid()));
                return mSubClassItem;
            }
            return mPropertyItem;
        }
        // Any type code other than 1, 2 or 3 yields the plain MUIItem carrying only the shared
        // columns.
        return mFUIItem;
    }

    /**
     * 功能 : 实现combineOtherValueObject方法.
     * <br>
     * @param aConnection
     * @param aMValueObject
     * @throws SQLException
     */
    @Override
    protected void combineOtherValueObject(final Connection aConnection,
            final MValueObject aMValueObject) throws SQLException {
        //获取UI事件
        final MUIItem mUIItem = (MUIItem) aMValueObject;
        // Events are looked up by the item's oid on the caller's connection and stored on the item
        // as a list.
        MUIEventDao mUIEventDao = new MUIEventDao();
        mUIEventDao.setLoginNo(this.getLoginNo());
        mUIItem.setMUIEventList(mUIEventDao.findByMUIItem(aConnection, mUIItem.getOid()));
    }

    /**
     * 功能 : 实现getFindCondition方法.
     * <br>
     * @param aAddWhere
     */
    @Override
    protected String getFindCondition(final boolean aAddWhere) {
        // The empty string adds no extra condition to the inherited queries, whatever value
        // aAddWhere has.
        return "";
    }

    /**
     * Database operate: 根据 TMUIContainer.FOid 获取相关所有TMUIItem.
     * <br>
     * @param aConnection - the data connection.
     * @param aTMUIContainerOid - the Foreign Key for Container.
     * @return the query result.
     * @throws SQLException - SQL Exception.
     */
    public List findByMUIContainer(final Connection aConnection,
            final String aTMUIContainerOid) throws SQLException {
        //初始化变量
        PreparedStatement st = null;
        ResultSet rs = null;
        List list = null;
        try {
            list = new ArrayList();
            //构造执行SQL环境:StateMent
            String sql = "SELECT * FROM TMUIItem WHERE FMUIContainer=?";
            // Only FOid is used from each matched row; each child is then built by the inherited
            // key lookup rather than from this result set, and with no ORDER BY the children come
            // back in whatever order the database returns them.
            st = aConnection.prepareStatement(sql);
            st.setString(1, aTMUIContainerOid);
            //构造执行SQL环境:ResultSet
            rs = st.executeQuery();
            while (rs.next()) {
                //取得主键
                String mUIEventOid = rs.getString("FOid");
                //将取得的主键作为构造数据的输入参数
                list.add(this.findAllByPrimaryKey(aConnection, mUIEventOid));
            }
        } catch (SQLException aE) {
            // The exception is rethrown unchanged; the finally block still calls close for the
            // statement and result set before it leaves.
            throw aE;
        } finally {
            //关闭数据库连接
            this.close(st, rs);
        }
        // Never null: an empty list is returned when no rows reference the container.
        return list;
    }
}
