/*
 * Validates and applies post change registers, and builds a transfer report from them. beforeSave
 * rejects a register that lacks the post or pay level its redeploy type needs. afterSave assigns a
 * voucher ID when one is due. writeValidate applies the change by type: it moves the employee,
 * inserts or updates the part-time record tied to this register, or deletes matching part-time
 * records and closes the registers behind them. findTransferReport reads org units, staff and
 * changes through direct SQL and pages the result in memory.
 */
package org.evlaren.hrsystem.employeeredeploy.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.constant.redployTypeCon;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeRedeployRegisterVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;

/**
 * <p>Title: EmployeeRedeployRegisterDomain.java</p>
 */

public class EmployeeRedeployRegisterDomain extends HdVoucherDomain implements
		IEmployeeRedeployRegisterDomain {
	
	/* 日志 */
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO)voucherVO;
		// All checks run before super.beforeSave. Types 1, 5, 6 and types 2, 3 both need a post
		// but throw different messages, type 4 needs a pay level, and any other type passes.
		if (vo.getRedployPosition() == null) {
			/* 新聘、调整职位 */
			if (vo.getRedployType() == 1
					|| vo.getRedployType() == 5
					|| vo.getRedployType() == 6) {
				throw new BfpException("\u65b0\u804c\u4f4d\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
			}
			 /* 聘用、兼职职位 */
			else if (vo.getRedployType() == 2
					|| vo.getRedployType() == 3)
				throw new BfpException("\u517c\u804c\u804c\u4f4d\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");
		}

		/* 调整薪酬等级 */
		if (vo.getPayLevel() == null
				&& vo.getRedployType() == 4)
			throw new BfpException("\u8c03\u6574\u85aa\u916c\u7b49\u7ea7\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u6838\u5b9e\uff01");

		super.beforeSave(voucherVO);
	}
	
	
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) valueObject;
		// The ID is generated only when oprStatus is 2 and no voucher ID exists yet, and before
		// super.afterSave runs, so the base step already sees it.
		if (vo.getOprStatus() == 2
				&& StringUtils.isEmpty(vo.getVoucherID())) {
			vo.setVoucherID(genVoucherID(vo));
		}
		super.afterSave(valueObject);
	}
	


	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		EmployeeRedeployRegisterVO vo = (EmployeeRedeployRegisterVO) valueObject;

		switch (vo.getRedployType()) {
		case 1:
		case 5:
		case 6:/* 新聘、调整职位 */
			String hql = "update EmployeeVO set company=?,department=?,firmPosition=? where oid=?";
			getBfpDao().executeByHQL(
					hql,
					new Object[] { vo.getRedployCompany(),
							vo.getRedployDepartment(), vo.getRedployPosition(),
							vo.getRedployMan().getOid() });
			
			//如果公司有变动那么也应该同时更新用户公司
			if(!(vo.getRedployCompany().getOid().equals(vo.getFormerCompany().getOid()))){
				String sql = "select FOID oid from TUSER where FSTAFF = ?";
				List userOids = getBfpDao().findBySQLMap(sql,new Object[] { vo.getRedployMan().getOid() });
				if(userOids!=null && !userOids.isEmpty()){
					for (int i = 0; i < userOids.size(); i++) {
						Map item = (Map)userOids.get(i);
						hql = "update UserVO set company=? where oid=?";
						getBfpDao().executeByHQL(
								hql,
								new Object[] { vo.getRedployCompany(),
										item.get("oid")});
					}
				}
			}
			
			break;

		case 2:/* 新增或更新本单对应的兼职信息 */
			PartTimeInformationVO partTimeVO;

			hql = "from PartTimeInformationVO vo where vo.redployOid=? and vo.parent.oid=?";
			// The lookup keys on this register's oid plus the staff oid, so writing the same
			// register again updates its record instead of adding a new one. Only the first match
			// is updated.
			List<PartTimeInformationVO> partList = getBfpDao().findByHQL(hql,
					new Object[] { vo.getOid(), vo.getRedployMan().getOid() });

			if (partList != null && !partList.isEmpty()) {
				partTimeVO = partList.get(0);
				partTimeVO.setPartTimeCompany(vo.getRedployCompany());
				partTimeVO.setPartTimeDepartment(vo.getRedployDepartment());
				partTimeVO.setPartTimePosition(vo.getRedployPosition());
				partTimeVO.setRemark(vo.getRedployReason());
				getBfpDao().update(partTimeVO);
			}
			else {
				partTimeVO = new PartTimeInformationVO();
				partTimeVO.setOid(ObjectIdGenerator.generateId(getConnection()));
				partTimeVO.setRedployOid(vo.getOid());
				partTimeVO.setPartTimeCompany(vo.getRedployCompany());
				partTimeVO.setPartTimeDepartment(vo.getRedployDepartment());
				partTimeVO.setPartTimePosition(vo.getRedployPosition());
				partTimeVO.setRemark(vo.getRedployReason());
				partTimeVO.setParent(vo.getRedployMan());
				partTimeVO.setStatus((short) 3);
				getBfpDao().insert(partTimeVO);
			}
			break;

		case 3:/* 删除与本单相同的兼职信息 */
			List partTimeVOs = new ArrayList(); 
			
			hql = "from PartTimeInformationVO vo where vo.parent.oid=?";
			
			partList = getBfpDao().findByHQL(hql, new Object[] { vo.getRedployMan().getOid() });

			if (partList != null && !partList.isEmpty()) {
				//找出兼职表中公司、部门、职位与本单相同的兼职信息并删除，
				//其对应的职位变动单状态置为完成
				List<Object> redeployOids = new ArrayList<Object>();
				
				// equals is called on each stored record's position, company and department, so
				// those must be non-null. A record is removed only when all three equal this
				// register's values.
				for (PartTimeInformationVO part : partList) {
					if (part.getPartTimePosition().equals(vo.getRedployPosition())
						&& part.getPartTimeCompany().equals(vo.getRedployCompany())
						&& part.getPartTimeDepartment().equals(vo.getRedployDepartment())) {
						partTimeVOs.add(part);
						if (!(StringUtils.isEmpty(part.getRedployOid()))) {
							redeployOids.add(part.getRedployOid());
						}
					}
				}
				if (!redeployOids.isEmpty()) {
					// Builds one placeholder per collected register oid, for example two oids give
					// "in (?,?)", and binds the oids in that order.
					StringBuilder filter3 = new StringBuilder("from EmployeeRedeployRegisterVO vo where vo.oid in (");
					for (int i = 0; i < redeployOids.size(); i++) {
						if (i > 0) {
							filter3.append(",");
						}
						filter3.append("?");
					}
					filter3.append(")");
					java.util.List<EmployeeRedeployRegisterVO> redeployRegisterVOs = getBfpDao().findByHQL(filter3.toString(), redeployOids.toArray());
					for (EmployeeRedeployRegisterVO employeeRedeployRegisterVO : redeployRegisterVOs) {
						employeeRedeployRegisterVO.setStatus((short) 7);
					}
					// Registers whose part-time records are removed get status 7 in one update.
					// Records without a linked register oid are still deleted.
					getBfpDao().update(redeployRegisterVOs);
				}
				if (!partTimeVOs.isEmpty())
					getBfpDao().delete(partTimeVOs); 
			}

			break;
		default:
			break;
		}
		super.writeValidate(valueObject);
	}
	
	
	/**
	 * 在兼职信息表中判断该兼职职位在员工不同兼职职位是否存在已发工资<br>
	 * @param voucherId:该职位变动单ID
	 * @param code：员工工号
	 * @throws BfpException
	 */
	public boolean findExit(String voucherId,String code) throws BfpException{
			
		String str = "from PartTimeInformationVO vo where vo.parent.code=?";
		List<PartTimeInformationVO> list = getBfpDao().findByHQL(str,new Object[]{code});//得到员工兼职信息
		boolean flag = false;
		if(list!=null && list.size()!=0){
			for(PartTimeInformationVO vo:list){
				// Records linked to this voucher are skipped, with both sides trimmed before
				// comparing. Any other record with salary already paid makes the result true, and
				// a null or empty list gives false.
				if(vo.getRedployOid()!=null && voucherId.trim().equals(vo.getRedployOid().trim())){//忽略本单据对应的兼职职位信息
				}
				else{
					if(vo.isPartTimeExistSalary()){//在兼职信息表中判断是否存在该兼职职位已发工资
						flag = true;//存在返回本单据不能做反操作
					}
				}
			}
			return flag;
		}
		else if(list==null || list.size()==0){
			return flag;//返回本单据可以做反操作
		}
		return flag;
	}
    /**按员工OID查询职位变动登记单的方法
     * 
     */
	public List  findByRedployManNum(String num)throws BfpException{
		List<EmployeeRedeployRegisterVO> list=new ArrayList<EmployeeRedeployRegisterVO>();
		// Despite the parameter name, num is compared with the redeploy man's oid.
		String hql="from EmployeeRedeployRegisterVO rvo where rvo.redployMan.oid=?";
		list=getBfpDao().findByHQL(hql, new Object[]{num});
		System.out.println(list);
		return list;
		
	}

	/**
	 * The staff transfer report (HrTransferReportMain): the staff of a company (incumbencyStatus 1 in
	 * service, 2 left, 3 all) with their current post and the company and departments above it
	 * (org1.., by level from the company), and for each of the five years back from the chosen year
	 * the post changes validated for them that year (year1 is the chosen year). Answers rows,
	 * totalNumber and orgMap (maxLevel, the first unit's name per level, comp/dept flags, conds).
	 */
	public Map findTransferReport(Map<String, String> conds, int pageSize, int page) throws BfpException {
		String company = conds.get("company");
		// Without a company the answer is an empty map, with no rows, totalNumber or orgMap keys.
		if (StringUtils.isEmpty(company)) {
			return new LinkedHashMap();
		}
		String yearText = conds.get("year");
		// Without a year, the current calendar year is used. Otherwise only the first four
		// characters are parsed, so the value must start with four digits.
		int year = StringUtils.isEmpty(yearText) ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(yearText.substring(0, 4));
		Map<String, String> used = new LinkedHashMap<String, String>(conds);
		used.put("year", String.valueOf(year));
		List c = getBfpDao().findBySQL("select FSTRUID from TORGUNIT where FOID = ?", new Object[] { company });
		// The company oid must exist in TORGUNIT, or get(0) throws. Structure ids grow in
		// four-character steps, so an eight-character company id gives pos 1.
		String cstruId = (String) ((List) c.get(0)).get(0);
		int pos = cstruId.length() / 4 - 1;
		List<List> orgs = getBfpDao().findBySQL("select FSTRUID, FTYPE, FNAME, FOID from TORGUNIT where FTYPE in (1, 2) and FSTRUID like ?"
				+ " order by FSTRUID", new Object[] { cstruId + "%" });
		// incumbencyStatus 2 keeps only FQUIT 2, and 3 applies no filter. Any other value,
		// including none, excludes FQUIT 2.
		String quit = "2".equals(conds.get("incumbencyStatus")) ? " and staff.FQUIT = 2"
				: "3".equals(conds.get("incumbencyStatus")) ? "" : " and staff.FQUIT <> 2";
		// The inner join drops staff that have no matching position row.
		List<List> staffs = getBfpDao().findBySQL("select staff.TOID, staff.TNAME, pos.FOID, pos.FNAME, pos.FSTRUID from TSYSCORESTAFF staff"
				+ " inner join TORGUNIT pos on pos.FOID = staff.FFIRMPOSITION where staff.TCOMPANYOID = ?" + quit
				+ " order by pos.FSTRUID, staff.TCODE", new Object[] { company });
		// Reads only registers with FSTATUS 3 from the first day of the year four before the
		// chosen one, up to but not including the first day of the following year, which covers
		// five calendar years.
		List<List> changes = getBfpDao().findBySQL("select r.FREDPLOYMAN, r.FREDPLOYDATE, r.FREDPLOYTYPE, fp.FNAME, np.FNAME"
				+ " from TEMPLOYEEREDEPLOYREGISTER r left join TORGUNIT fp on fp.FOID = r.FFORMERPOSITION"
				+ " left join TORGUNIT np on np.FOID = r.FREDPLOYPOSITION where r.FSTATUS = 3 and r.FCOMPANYOID = ?"
				+ " and r.FREDPLOYDATE >= ? and r.FREDPLOYDATE < ? order by r.FREDPLOYDATE", new Object[] { company,
				java.sql.Date.valueOf((year - 4) + "-01-01"), java.sql.Date.valueOf((year + 1) + "-01-01") });
		Map orgMap = new LinkedHashMap();
		int maxLevel = 0;
		List rows = new ArrayList();
		for (List staff : staffs) {
			String struId = (String) staff.get(4);
			Map row = new LinkedHashMap();
			for (List org : orgs) {
				String pstruId = (String) org.get(0);
				// An org unit is an ancestor when the position's structure id starts with its id
				// and is longer. With pos 1, the eight-character company is level 1 and a
				// twelve-character child is level 2.
				if (struId != null && struId.startsWith(pstruId) && !struId.equals(pstruId)) {
					int level = pstruId.length() / 4 - pos;
					maxLevel = Math.max(maxLevel, level);
					row.put("oid" + level, org.get(3));
					row.put("org" + level, org.get(2));
					// orgMap keeps the first name seen for each level, with staff ordered by
					// position structure id. A comp or dept flag is set when any unit at that
					// level has that type.
					if (!orgMap.containsKey(level)) {
						orgMap.put(level, org.get(2));
					}
					orgMap.put((NumberUtils.getInt(org.get(1)) == 2 ? "dept" : "comp") + level, true);
				}
			}
			row.put("oidFirm", staff.get(2));
			row.put("orgFirm", staff.get(3));
			row.put("oidStaff", staff.get(0));
			row.put("orgStaff", staff.get(1));
			for (List change : changes) {
				if (!staff.get(0).equals(change.get(0))) {
					continue;
				}
				String date = String.valueOf(change.get(1)).substring(0, 10);
				// Changes in the chosen year Y go under year1 and those in Y-2 under year3.
				// Several changes in one year are joined with "；" in date order.
				String key = "year" + (year - Integer.parseInt(date.substring(0, 4)) + 1);
				// The text is the date and the type name, followed by "：former→new". The arrow
				// part is dropped when the former name is null, and the whole tail is dropped when
				// the new name is null.
				String text = date + " " + redployTypeCon.getName(NumberUtils.getShort(change.get(2)))
						+ (change.get(4) == null ? "" : "：" + (change.get(3) == null ? "" : change.get(3) + "→") + change.get(4));
				row.put(key, row.get(key) == null ? text : row.get(key) + "；" + text);
			}
			rows.add(row);
		}
		orgMap.put("maxLevel", maxLevel);
		orgMap.put("conds", used);
		// The product is computed as a long to avoid int overflow. With 25 rows and pageSize 10,
		// page 3 covers indices 20 to 24, page 0 or 1 gives the first page, and a page past the
		// end gives an empty list.
		int from = (int) Math.min(rows.size(), (long) Math.max(page - 1, 0) * pageSize);
		int to = (int) Math.min(rows.size(), (long) from + pageSize);
		Map result = new LinkedHashMap();
		result.put("rows", new ArrayList(rows.subList(from, to)));
		result.put("totalNumber", Integer.valueOf(rows.size()));
		result.put("orgMap", orgMap);
		return result;
	}
}
