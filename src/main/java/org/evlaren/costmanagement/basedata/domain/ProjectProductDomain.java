/*
 * Tree basic-data domain for project products. Its save first rejects a product whose code or name
 * already exists in the same project. Then it runs the inherited checks and fills system,
 * basic-data and tree fields. It inserts, updates or deletes according to oprStatus, validates
 * unless a process activity is running, and refreshes the parent's leaf flag. Two lookups return
 * products by project, and one returns a project's product structures.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionDomain;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;

public class ProjectProductDomain extends TreeBasicDataDomain implements
		IProjectProductDomain {
	/**
	 * mClassCode is concatenated in as the HQL entity name. Every record of the project is
	 * returned, whatever its status.
	 */
	public Collection findByProject(String mClassCode, String projectOid)
			throws BfpException {
		Collection retValue = null;
		StringBuilder hql = new StringBuilder();
		hql
				.append("from " + mClassCode
						+ " product where 1=1 and product.project.oid=?");
		Object[] objs = { projectOid };
		retValue = getBfpDao().findByHQL(hql.toString(), objs);
		return retValue;
	}

	public Collection findByProject(String m, IProjectVO pvo)
			throws BfpException {
		// A null project gives null, not an empty collection.
		if (pvo == null) {
			return null;
		}
		// Only records with status 3 for the given project are returned.
		return getBfpDao().findByProperties(m,
				new String[] { "project", "status" },
				new Object[] { pvo, new Short((short)3) }, null, null, null);
	}
	
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
			// The duplicate check and status check run before any field is set or any row is
			// written, so a rejected product leaves the database untouched.
			ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;
			// BEGIN 检查增加的属性
			checkProperty(treeBasicDataVO);
			// BEGIN 检查同一项目中编码和名称的唯一性.
			this.checkProsByCodeAndName(treeBasicDataVO);
			// BEGIN 检查状态是否合法
			checkStatus(valueObject);
			// 设置系统字段
			setSystemProperty(treeBasicDataVO);
			// 设置基础档案字段
			setBasicDataProperty(treeBasicDataVO);
			// 设置树结构字段
			setSimpleTreeProperty(treeBasicDataVO);
			// 保存之前
			beforeSave(valueObject);
			// Values other than 1, 2 and 3 write nothing, but validation, afterSave and the leaf
			// update below still run.
			switch (treeBasicDataVO.getOprStatus()) {
			case 1: // 如果OprStatus = 1，表示Insert
				getBfpDao().insert(treeBasicDataVO);
				break;
			case 2: // 如果OprStatus = 2，表示Update
				getBfpDao().update(treeBasicDataVO);
				// The parent's leaf flag is refreshed here for updates and deletes, and again
				// after afterSave for every status.
				updateParentLeaf(treeBasicDataVO);
				break;
			case 3: // 如果OprStatus = 3，表示Delete
				getBfpDao().delete(treeBasicDataVO);
				updateParentLeaf(treeBasicDataVO);
				break;
			default:
				break;
			}
			// A null activity counts as not in process, so validation runs.
			if (this.getActivity() == null || !this.getActivity().isInProcess()) {
				validate((IBasicDataVO) valueObject);
			}
			afterSave(valueObject);
			updateParentLeaf(treeBasicDataVO);
			return clearOprStatus(treeBasicDataVO);
	}
	
	
	/**
	 * 校验同一个项目中产品的编码和名称是否有重复的.
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	private void checkProsByCodeAndName(IBfpValueObject valueObject)
			throws BfpException {
		// Reads code, name and project oid through property paths, so any value object exposing
		// those paths can be checked.
		short status = valueObject.getOprStatus();
		String code = (String) BfpBeanUtils.getValueByProperty(valueObject,
				"code");
		String name = (String) BfpBeanUtils.getValueByProperty(valueObject,
				"name");
		String projectoid = (String) BfpBeanUtils.getValueByProperty(
				valueObject, "project.oid");
		// 转义单引号，避免拼接到SQL中出错
		code = code == null ? null : code.replace("'", "''");
		name = name == null ? null : name.replace("'", "''");
		projectoid = projectoid == null ? null : projectoid.replace("'", "''");
		String oid = valueObject.getOid() == null ? null : String.valueOf(
				valueObject.getOid()).replace("'", "''");

		StringBuffer buffer = new StringBuffer();

		// An insert counts existing rows with the same code, then rows with the same name, in the
		// project. An update also excludes its own oid from both counts.
		if (status == 1) { // 新增
			buffer.append("select count(*)  from TPROJECTPRODUCT where fcode='"
					+ code + "' and fproject='" + projectoid + "'"
					+ " union all select count(*)  from TPROJECTPRODUCT where fname='" + name + "' and fproject='" + projectoid + "'");
		} else if (status == 2) { //修改
			buffer
					.append("select count(*)  from TPROJECTPRODUCT where fcode='"
							+ code
							+ "' and fproject='"
							+ projectoid
							+ "'"
							+ " and foid<>'" + oid + "'" +
							" union all select count(*)  from TPROJECTPRODUCT where fname='" + name + "' and fproject='" + projectoid + "'" + 
							" and foid<>'" + oid + "'");
		}
		// Other statuses, such as delete, build no query and skip the check.
		if (buffer.length() == 0) {
			return;
		}
		List list = getBfpDao().findBySQL(buffer.toString());

		// The union yields two rows in order: the code count first and the name count second. Each
		// row is a list whose first element is a Number.
		ArrayList objectlist1 =  (ArrayList) list.get(0);
		ArrayList objectlist2 = (ArrayList) list.get(1);
		Integer count1 = ((Number)objectlist1.get(0)).intValue();
		Integer count2 = ((Number)objectlist2.get(0)).intValue();
		boolean isError = false;
		ArrayList exceptions = new ArrayList();
		BfpExceptionDomain bfpExceptiondomain = (BfpExceptionDomain) BeanFactoryUtil
				._singleton().getBean("bfpExceptionDomain");
		// If the code collides but the name does not, the rows are 1 and 0 and only message 000014
		// is raised.
		if (count1.intValue() > 0) {
			isError = true;
			exceptions.add(getBfpException("B-SYS-#BFP#-000014"));
		}
		if (count2.intValue() > 0) {
			isError = true;
			exceptions.add(getBfpException("B-SYS-#BFP#-000015"));
		}

		if (isError) {
			// Both messages are collected first, so a product that repeats both code and name
			// reports the two together.
			throw getBfpException(exceptions);
		}
	}

	public List findProductByParams(String projectoid) throws BfpException {
		// Returns ProductStructVO rows of the project sorted by struId.
		String hql = "from ProductStructVO ppv where ppv.project.oid=? order by ppv.struId";
		List list = getBfpDao().findByHQL(hql, new Object[] { projectoid });
		return list;
	}
	
}
