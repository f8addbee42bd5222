/*
 * Reads data for document code settings: active org units and projects as partly filled objects,
 * and the first settings record. Each method catches SysException, prints the stack trace and
 * returns null instead of throwing.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentCodeSettingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class DocumentCodeSettingDomain extends HdBasicDataDomain implements IDocumentCodeSettingDomain {
	
	
	public List<OrgUnitVO> getAllOrgUnitForDocumentCodeSetting(){
		List<OrgUnitVO> orgUnitList = null;
		try {
			// The select new form fills only oid, name, status, code and struId. Only units with
			// type below 3 and status 3 are included.
			String hql = "select new org.evlaren.system.organization.vo.OrgUnitVO(oid,name,status,code,struId) from OrgUnitVO where type < 3 and status = 3";
			orgUnitList = getBfpDao().findByHQL(hql, null);
		} catch (SysException e) {
			e.printStackTrace();
		}
		return orgUnitList;
	}
	
	public List<ProjectVO> getAllProjectForDocumentCodeSetting(){
		List<ProjectVO> projectList = null;
		try {
			String hql = "select new org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO(oid,name,status,code) from ProjectVO  where  status = 3";
			projectList = getBfpDao().findByHQL(hql, null);
		} catch (SysException e) {
			e.printStackTrace();
		}
		return projectList;
	}
	
	/**
	 * 获取唯一的参数设置对象。
	 * @return DocumentCodeSettingVO类。
	 */
	public DocumentCodeSettingVO getSingleDocumentCodeSetting(){
		DocumentCodeSettingVO temp = null;
		try {
			String hql = "from DocumentCodeSettingVO";
			List list = getBfpDao().findByHQL(hql, null);
			// When several settings rows exist, the first one returned is used; no rows gives
			// null.
			if(list != null && list.size() > 0){
				temp = (DocumentCodeSettingVO) list.get(0);
			}
		} catch (SysException e) {
			e.printStackTrace();
		}
		return temp;
	}

}
