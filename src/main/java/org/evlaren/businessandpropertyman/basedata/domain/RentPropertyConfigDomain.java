/*
 * Persists rent property settings and, after each save, keeps a copy in the RentPropertyConfigUtil
 * singleton map, keyed by company and project. The query method filters by company when one is
 * given. It filters by project when one is given, and otherwise matches only settings that have no
 * project.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;

public class RentPropertyConfigDomain extends PHdBasicDataDomain implements IRentPropertyConfigDomain{
	
    /**
     * The map entry is written after super.save, so it holds the object the base class returns; a
     * save that throws leaves the map untouched.
     */
    @Override
	public IBfpValueObject save(IBfpValueObject valueObject)
	                        throws BfpException {
		RentPropertyConfigVO RentPropertyConfig=(RentPropertyConfigVO)super.save(valueObject);
		// A missing company or project becomes an empty string, so the key built below never
		// contains the text null.
		String companyoid=RentPropertyConfig.getCompany()==null?"":RentPropertyConfig.getCompany().getOid();
		String projectoid=RentPropertyConfig.getProject()==null?"":RentPropertyConfig.getProject().getOid();
    	Map<String,RentPropertyConfigVO> setting=RentPropertyConfigUtil.getInstance().getSettingsMap();
		// The key is a plain concatenation: company C1 with no project gives C1, and with project
		// P9 gives C1P9; the fixed key company is used only when both are empty.
		if (StringUtils.isNotEmpty(companyoid)||StringUtils.isNotEmpty(projectoid)) {
			setting.put(companyoid+projectoid, RentPropertyConfig);
		}else{
			setting.put("company", RentPropertyConfig);
		}
		return RentPropertyConfig;
	}

    public List findRPSettingByCompanyAndProject(String companyOid,String projectOid) throws SysException {
        // The always-true 1=1 lets each optional condition below be appended with a leading and.
        String hql="from RentPropertyConfigVO where 1=1 ";
        if (!StringUtils.isEmpty(companyOid)) {
            hql += " and company.oid='" + escapeLiteral(companyOid) + "'";
        }
        if (!StringUtils.isEmpty(projectOid)) {
            // An empty project does not mean any project; it restricts results to settings whose
            // project is null.
            hql += " and project.oid='" + escapeLiteral(projectOid) + "'";
        }else{
        	hql +=" and project.oid is null";
        }
        return this.getBfpDao().findByHQL(hql,null);
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, so a'b becomes a''b;
     * null is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
