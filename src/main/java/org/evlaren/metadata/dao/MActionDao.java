/*
 * Maps rows of TMAction to MAction objects through the MetadataDao hooks it overrides.
 * constructMValueObject copies the scalar columns, swaps in the English name for locale 2, and
 * leaves the business service as a stub that holds only its oid. combineOtherValueObject then
 * replaces that stub with the full object loaded through MBusinessServiceDao on the same
 * connection.
 */
package org.evlaren.metadata.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.MetadataDao;

/**
 * 调用服务
 *
 */
public class MActionDao extends MetadataDao {

	protected String getTableName(){
		return "TMAction";
	}
    protected String getHeaderFiledName() {
        return null;
    }
	protected MValueObject constructMValueObject(Connection con, ResultSet rs)
			throws SQLException {
		MAction action=new MAction();
		action.setOid(rs.getString("FOid"));
		action.setCode(rs.getString("FCode"));
		action.setName(rs.getString("FName"));
        // locale 2: use the English name when present
        if(this.getUser()!=null && this.getUser().getLocale()==2){
            String tmp=rs.getString("FEnglishName");
            // A null or empty FEnglishName keeps the FName value already set.
            if(tmp!=null && tmp.length()!=0){
            	action.setName(tmp);
            }
        }            
		action.setRemark(rs.getString("FRemark"));
		// Any nonzero FIsAsynchronism value counts as asynchronous.
		action.setAsynchronism(rs.getShort("FIsAsynchronism")!=0);
		action.setPicture(rs.getString("picture"));
		action.setShowPicOnly(rs.getBoolean("showPicOnly"));
		String mmBusinessService = rs.getString("FMBusinessService");
		// A null or empty FMBusinessService leaves the action without a service, which also makes
		// combineOtherValueObject skip the lookup.
		if(mmBusinessService!=null && mmBusinessService.length()>0){
		   MBusinessService mbs=new MBusinessService();
		   mbs.setOid(mmBusinessService);
		   action.setMBusinessService(mbs);
		}
		return action;
	}
    protected void combineOtherValueObject(Connection con, MValueObject mValueObject)
            throws SQLException {
        MAction mAction = (MAction)mValueObject;
        MBusinessServiceDao mMBusinessServiceDao=new MBusinessServiceDao();
        // Passes on the login number so the nested DAO runs under the same login as this one.
        mMBusinessServiceDao.setLoginNo(this.getLoginNo());
        if(mAction.getMBusinessService()!=null){
            MBusinessService mBusinessService = (MBusinessService)mMBusinessServiceDao.findAllByPrimaryKey(con, mAction.getMBusinessService().getOid());
            mAction.setMBusinessService(mBusinessService);            
        }
    }

	/**
	 * Returns no condition text, whatever the value of isFilterCurrentUser.
	 */
	protected String getFindCondition(boolean isFilterCurrentUser) {
		return "";
	}
}
