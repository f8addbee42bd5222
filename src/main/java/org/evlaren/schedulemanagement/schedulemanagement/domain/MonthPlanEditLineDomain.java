/*
 * Collects the finished monthly plan lines a user may see for one month and splits them by their
 * assessment flag. findValidMonthPlanlines first asks getMonthPlanCompetence for the user's
 * permission keys, which are read from the monthPlanCompetence properties resource through
 * getProperties; a null answer there ends the lookup with null. Otherwise the lines the user is
 * responsible for are joined with group-imported or department-imported lines, chosen by the CEO
 * key and the user's manager position. The combined lines are deduplicated by oid and returned
 * sorted by planned end date.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 一级月度计划领域逻辑实现类
 */
@SuppressWarnings( {"unchecked", "deprecation"})
public class MonthPlanEditLineDomain extends BfpDomain implements IMonthPlanEditLineDomain {
	/**
	 * 查询有效的一级月度计划明细
	 * 
	 * @param month
	 *            格式为 2010-12
	 * @return
	 * @throws BfpException
	 */
	@Override
	public Map<String, List<MonthPlanEditLineVO>> findValidMonthPlanlines(
			String month) throws BfpException {
		Map<String, List<MonthPlanEditLineVO>> result = new HashMap<String, List<MonthPlanEditLineVO>>();
		List<MonthPlanEditLineVO> assess = new ArrayList<MonthPlanEditLineVO>();
		List<MonthPlanEditLineVO> disAssess = new ArrayList<MonthPlanEditLineVO>();
		// Month bounds come from a "yyyy-MM" string: "2010-12" sets year 2010 and zero-based MONTH
		// 11, so begin is 2010-12-01; adding one month and then subtracting one day gives end
		// 2010-12-31. Both dates keep the current time of day taken from getInstance.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, Integer.parseInt(month.split("-")[0]));
		c.set(Calendar.MONTH, Integer.parseInt(month.split("-")[1]) - 1);
		// All three fields are set before any field is recomputed, so today's day number, such as
		// 31, cannot roll a short month forward.
		c.set(Calendar.DAY_OF_MONTH, 1);
		Date begin = new Date(c.getTimeInMillis());
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, -1);
		Date end = new Date(c.getTimeInMillis());
		IBfpDao bfpDao = this.getBfpDao();
		String hql = "";
		Object[] values = null;
		String[] comp = this.getMonthPlanCompetence();
		// Admins and users without a readable config get null rather than an empty map; a user
		// listed under no key gets an empty array and continues with only the lines they are
		// responsible for.
		if (comp == null) {
			return null;
		} else {
			boolean isCEO = false;
			for (String item : comp) {
				if (item.equals("CEO")) {
					isCEO = true;
					break;
				}
			}
			UserVO curUser = this.getUser();
			// 查询当前责任人的已完成定稿的计划明细
			hql = "select distinct mpLine from MonthPlanEditLineVO mpLine, StaffVO staff "
					+ " where (staff.oid in elements ( mpLine.responsePeople ) and staff.oid = ?) "
					+ "  AND mpLine.planEndDate >= ? "
					+ " AND mpLine.planEndDate <= ? "
					+ " AND mpLine.parent.status = ? ";
			// The first query always runs: it finds lines whose responsePeople include the current
			// staff member, that end within the month, and whose parent plan has status 3. The
			// branch queries below append their results to this list in place.
			values = new Object[] { curUser.getStaff().getOid(), begin, end,
					(short) 3 };
			List<MonthPlanEditLineVO> allComp = bfpDao.findByHQL(hql, values);
			// CEO managers add group imports plus their own department's imports; CEOs without a
			// manager position add group imports only; other managers add their department's
			// imports; anyone else keeps just the first result.
			if (isCEO) {
				if ((curUser.getStaff().getFirmPosition() != null)
						&& curUser.getStaff().getFirmPosition().isManager()) {
					// 总经理兼部门经理：集团导入的明细及本部门导入的明细
					hql = " FROM MonthPlanEditLineVO mpLine "
							+ " WHERE mpLine.parent.status = ? "
							+ " AND (mpLine.groupImport = ?  "
							+ " OR (mpLine.departImport = ? AND mpLine.parent.planDepart = ?) ) "
							+ " AND mpLine.planEndDate >= ? "
							+ " AND mpLine.planEndDate <= ? ";
					values = new Object[] { (short) 3, true, true,
							curUser.getStaff().getDepartment(), begin, end };
					List<MonthPlanEditLineVO> temp = bfpDao.findByHQL(hql,
							values);
					if (temp != null) {
						allComp.addAll(temp);
					}
				} else {
					// 集团导入的明细都被总经理看到
					hql = " FROM MonthPlanEditLineVO mpLine "
							+ " WHERE mpLine.parent.status = ? "
							+ " AND mpLine.groupImport = ? "
							+ " AND mpLine.planEndDate >= ? "
							+ " AND mpLine.planEndDate <= ? ";
					values = new Object[] { (short) 3, true, begin,
							end };
					List<MonthPlanEditLineVO> temp = bfpDao.findByHQL(hql,
							values);
					if (temp != null) {
						allComp.addAll(temp);
					}
				}
			} else {
				// 部门经理的权限：当前月度计划所属部门导入的明细
				if ((curUser.getStaff().getFirmPosition() != null)
						&& curUser.getStaff().getFirmPosition().isManager()) {
					// 查询当前部门负责人导入的明细
					hql = " FROM MonthPlanEditLineVO mpLine "
							+ " WHERE mpLine.parent.status = ? "
							+ " AND mpLine.departImport = ?  "
							+ " AND mpLine.parent.planDepart = ? "
							+ " AND mpLine.planEndDate >= ? "
							+ " AND mpLine.planEndDate <= ? ";
					values = new Object[] { (short) 3, true,
							curUser.getStaff().getDepartment(), begin, end };
					List<MonthPlanEditLineVO> temp = bfpDao.findByHQL(hql,
							values);
					if (temp != null) {
						allComp.addAll(temp);
					}
				}
			}
			if (allComp != null) {
				// Lines are keyed by oid so that a line found by both the responsibility query and
				// a branch query appears only once; HashMap order is arbitrary, which is why both
				// lists are sorted afterwards.
				Map<String, MonthPlanEditLineVO> tempMap = new HashMap<String, MonthPlanEditLineVO>();
				for (MonthPlanEditLineVO line : allComp) {
					tempMap.put(line.getOid(), line);
				}
				Iterator<String> oidIterator = tempMap.keySet().iterator();
				while (oidIterator.hasNext()) {
					String lineOid = oidIterator.next();
					MonthPlanEditLineVO mpLine = tempMap.get(lineOid);
					if (mpLine.isAssess())
						assess.add(mpLine);
					else
						disAssess.add(mpLine);
				}
				// Lines are sorted ascending by planEndDate; lines with equal dates keep the
				// arbitrary order they had when taken from the map.
				Collections.sort(assess, new Comparator<MonthPlanEditLineVO>() {
					@Override
					public int compare(MonthPlanEditLineVO o1,
							MonthPlanEditLineVO o2) {
						return o1.getPlanEndDate().compareTo(o2.getPlanEndDate());
					}
				});
				Collections.sort(disAssess, new Comparator<MonthPlanEditLineVO>() {
					@Override
					public int compare(MonthPlanEditLineVO o1,
							MonthPlanEditLineVO o2) {
						return o1.getPlanEndDate().compareTo(o2.getPlanEndDate());
					}
				});
			}
		}
		
		// Both keys are present whenever a map is returned, holding empty lists when nothing
		// matched.
		result.put("assess", assess);
		result.put("disAssess", disAssess);
		return result;
	}

	/**
	 * 查看当前用户在编写月计划方面的权限
	 * 
	 * @return 当前用户拥有的权限键，如果为管理员或无配置，则返回空
	 */
	public String[] getMonthPlanCompetence() throws BfpException {
		// 如果为管理员，则所有权限返回空
		if (this.getUser().isAdmin())
			return null;
		// A missing or unreadable file makes getProperties return null, and null is then
		// returned here.
		Properties p = this.getProperties("monthPlanCompetence");
		if (p == null) {
			return null;
		}
		// Each property key is a permission name and its value a comma-separated list of user
		// codes. A key is collected when any trimmed code equals the current user's trimmed code,
		// e.g. the value "u1, u2" grants the key to user u2; empty values are skipped.
		Iterator<Map.Entry<Object, Object>> entryIterator = p
				.entrySet().iterator();
		List<Object> compList = new ArrayList<Object>();
		while (entryIterator.hasNext()) {
			Map.Entry<Object, Object> entry = entryIterator.next();
			if (entry.getValue() == null || entry.getValue().equals(""))
				continue;
			String[] userArray = entry.getValue().toString().split(",");
			if (userArray == null)
				return null;
			for (String user : userArray) {
				if (this.getUser().getCode().trim().equals(user.trim())) {
					compList.add(entry.getKey());
					break;
				}
			}
		}
		// Keys are cast to String while copying; the array is empty rather than null when the user
		// appears under no key.
		String[] result = new String[compList.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) compList.get(i);
		}
		return result;
	}

	/**
	 * 读取属性文件信息
	 * 
	 * @param fileName
	 *            文件名
	 * @return Properties
	 */
	private Properties getProperties(String fileName) {
		// Loads fileName plus ".properties" through the class loader; an IOException during
		// loading also yields null, and once opened the stream is closed in every case.
		Properties p = new Properties();
		InputStream in = this.getClass().getClassLoader().getResourceAsStream(
				fileName + ".properties");
		if (in == null) {
			return null;
		}
		try {
			p.load(in);
		} catch (IOException e) {
			p = null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		return p;
	}
}
