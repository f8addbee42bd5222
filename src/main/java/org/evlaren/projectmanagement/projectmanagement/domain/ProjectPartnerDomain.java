/*
 * Finds the partner record that comes first by code among all partners linked to a given project.
 * A native SQL query reads partner oids from the project relation table. Those oids are joined
 * into a comma list and turned into an IN clause. An HQL query over ProjectPartnerVO, sorted by
 * code, then returns its first row.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

/**
 * 文件名称:ProjectPartnerDomain.java
 * 功能描述:项目主合作方Domain实现类
 */
public class ProjectPartnerDomain extends GeneralBasicDataDomain implements
		IProjectPartnerDomain {
	public static final String QUERYFIRSTPARTER="queryFirstParter";
	
	/**
	 * 项目第一个主合作方
	 * @param projectOid
	 * @return
	 * @throws BfpException
	 */
	public ProjectPartnerVO queryFirstParter(String projectOid) throws BfpException{
		// An empty or null project oid returns null without touching the database.
		if (StringUtils.isEmpty(projectOid)) {
			return null;
		}
		String partnerCon = "";
		// 转义单引号，防止SQL注入
		List partnerList = this.getBfpDao().findBySQLMap("select fPROJECTPARTNEROID parterOid from TPROJECTPARTNERPROJECTREL where fprojectOid = '"+projectOid.replace("'", "''")+"'", null);
		if (partnerList == null || partnerList.isEmpty()) {
			return null;
		}else{
			
			// For rows p1 and p2 this builds "p1,p2,", and the trailing comma is cut off before
			// the IN clause is made.
			for (int i=0;i<partnerList.size();i++){
				Map map = (Map) partnerList.get(i);
				
				partnerCon = partnerCon+map.get("parterOid")+",";
			}
			
			if (StringUtils.isNotEmpty(partnerCon)){
				partnerCon = " where parterVO.oid in "
					+ StringUtils.commaStrToSqlInValue(partnerCon.substring(0,
							partnerCon.length() - 1));
				}
			String hql = " from " + ProjectPartnerVO.class.getSimpleName()
			+ " parterVO " + partnerCon + " order by parterVO.code";
	      
	        partnerList = getBfpDao().findByHQL(hql);
			
	        if (partnerList != null && !partnerList.isEmpty()){
	        	return (ProjectPartnerVO) partnerList.get(0);
	        }else{
	        	return null;
	        }
		}
	}


}
