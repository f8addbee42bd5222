/*
 * Builds or refreshes an employee record from a saved RuZhiInfoVO and offers the lookups used
 * around that. writeValidate reads the record's LuYongInfo and its PeopleResume. It finds the
 * matching employee by identity card or passport, or creates one, then copies the resume fields
 * onto it. It then replaces the employee's work, education and family child rows with copies built
 * from the resume. The lookup methods catch SysException, print it and return null rather than
 * throwing. beOfficalDate writes one column of the truzhiinfo table directly by SQL.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.EducationInfoVO;
import org.evlaren.hrsystem.recruitmanage.vo.FamilyBackgroundVO;
import org.evlaren.hrsystem.recruitmanage.vo.LuYongInfoVO;
import org.evlaren.hrsystem.recruitmanage.vo.RuZhiInfoVO;
import org.evlaren.hrsystem.recruitmanage.vo.WorkUndergoVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FamilyMemberVO;
import org.evlaren.system.organization.vo.TeachExperienceVO;
import org.evlaren.system.organization.vo.WorkExperienceVO;

public class RuZhiInfoDomain extends VoucherWithAttachmentDomain implements IRuZhiInfoDomain {

	/**
	 * Returns null without searching employees when the RuZhiInfoVO whose oid is ruzhiYhenglu
	 * already carries the given identifiers. Otherwise it returns the employees that match one
	 * identifier, filtered by staffState.
	 */
	public List<EmployeeVO> ruZhiFindStaff(String identityCard,
			String userID, String passport, int staffState,
			String ruzhiYhenglu) {
		try {

			// When both userID and ruzhiYhenglu are given, only the voucherID check runs. The
			// identity card or passport is compared against that record only when userID is null.
			if (userID != null && ruzhiYhenglu != null) {
				String hqlString = "select rz from RuZhiInfoVO as rz where rz.voucherID=? and rz.oid=?";
				List list = getBfpDao().findByHQL(hqlString,
						new Object[] { userID, ruzhiYhenglu });
				if (list != null && list.size() > 0) {
					return null;
				}
			} else if (ruzhiYhenglu != null) {
				if (identityCard != null) {
					String hqlString = "select rz from RuZhiInfoVO as rz where rz.oid=? and rz.luYongInfo.peopleResume.identificationCardID=?";
					List list = getBfpDao().findByHQL(hqlString,
							new Object[] { ruzhiYhenglu, identityCard });
					if (list != null && list.size() > 0) {
						return null;
					}
				} else if (passport != null) {
					String hqlString = "select rz from RuZhiInfoVO as rz where rz.oid=? and rz.luYongInfo.peopleResume.huZhaoCardID=?";
					List list = getBfpDao().findByHQL(hqlString,
							new Object[] { ruzhiYhenglu, passport });
					if (list != null && list.size() > 0) {
						return null;
					}
				}
			}

			String strHql = "select sf from EmployeeVO as sf ";
			// staffState 1 keeps employees whose positionState is not 4, 2 keeps only
			// positionState 4. Any other value keeps employees of every positionState.
			if (staffState == 1) {
				strHql += "where sf.positionState<>4";
			} else if (staffState == 2) {
				strHql += "where sf.positionState=4";
			} else {
				strHql += "where 1=1";
			}
			// Identity card takes precedence over passport, and passport over user code. For
			// example, with identityCard and userID both set, only identityCard is matched and
			// userID is ignored.
			if (identityCard != null) {
				strHql += " and sf.identityCard=?";
				return (List<EmployeeVO>)getBfpDao().findByHQL(strHql,
						new Object[] { identityCard });
			} else if (passport != null) {
				strHql += " and sf.passportNumber=?";
				return (List<EmployeeVO>)getBfpDao()
						.findByHQL(strHql, new Object[] { passport });
			} else if (userID == null) {
				// With no identity card, passport or user code, no employee query runs and the
				// caller gets null rather than an empty list.
				return null;
			} else {
				strHql += " and sf.code=?";
				return (List<EmployeeVO>)getBfpDao().findByHQL(strHql,
						new Object[] { userID });
			}
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Lists the RuZhiInfoVO rows whose voucherID equals userID. When oid is given, the row with
	 * that oid is excluded, so a record is never counted against itself. An empty list means no
	 * other row uses the code.
	 */
	public List<RuZhiInfoVO> ruZhiExists(String userID, String oid) {
		try {
			if (oid != null) {
				String hqlString = "select rz from RuZhiInfoVO as rz where rz.voucherID=? and rz.oid!=?";
				return getBfpDao().findByHQL(hqlString,
						new Object[] { userID, oid });
			} else {
				String hqlString = "select rz from RuZhiInfoVO as rz where rz.voucherID=?";
				return getBfpDao().findByHQL(hqlString, new Object[] { userID });
			}
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns every HRSystemSettingVO row with no filter, or null if the query fails.
	 */
	public List<HRSystemSettingVO> ruZhiFindHRSetting() {
		try {
			String hqlString = "select hr from HRSystemSettingVO as hr";
			return getBfpDao().findByHQL(hqlString, null);
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns null when no LuYongInfoVO has this oid or when the query fails.
	 */
	public LuYongInfoVO ruZhiGetLuYongType(String luYongID) {
		try {
			String hql = "select ly from LuYongInfoVO as ly where ly.oid=?";
			List list = getBfpDao().findByHQL(hql, new Object[] { luYongID });
			// Only the first row is used. A null or empty result gives null.
			return (list == null || list.isEmpty()) ? null : (LuYongInfoVO) list.get(0);
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Lists the RuZhiInfoVO rows linked to the LuYongInfo with oid luYongID. A non-null oid
	 * excludes the row with that oid from the result.
	 */
	public List<RuZhiInfoVO> ruZhiGetAllRuZhiInfo(String oid,
			String luYongID) {
		try {
			if (oid == null) {
				String hql = "select rzi from RuZhiInfoVO as rzi where rzi.luYongInfo.oid=?";
				List list = getBfpDao().findByHQL(hql, new Object[] { luYongID });
				return list;
			} else if (oid == null) {
				return null;
			} else {
				String ihql = "select rzi from RuZhiInfoVO as rzi where rzi.oid<>? and rzi.luYongInfo.oid=?";
				return getBfpDao().findByHQL(ihql,
						new Object[] { oid, luYongID });
			}
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Runs the inherited validation first, then writes the employee and its child rows. info must
	 * have a LuYongInfo with a PeopleResume, and that resume must have a register. Otherwise the
	 * chained getters throw NullPointerException.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		RuZhiInfoVO info = (RuZhiInfoVO) valueObject;
		List<EmployeeVO> _staffList = null;
		List<EmployeeVO> _staffLuyongList = null;
		EmployeeVO staffVO = null;
		String hql = "select sf from EmployeeVO as sf where sf.positionState<>4";

		// Employees whose positionState is not 4 are searched first, by identity card, or by
		// passport if there is no card. If both are null, neither query runs, both lists stay null
		// and a new employee is created.
		if (info.getLuYongInfo().getPeopleResume().getIdentificationCardID() != null) {
			hql += " and sf.identityCard=?";
			_staffLuyongList = getBfpDao().findByHQL(hql, new Object[] { info.getLuYongInfo().getPeopleResume().getIdentificationCardID() });
		} else if (info.getLuYongInfo().getPeopleResume().getHuZhaoCardID() != null) {
			hql += " and sf.passportNumber=?";
			_staffLuyongList = getBfpDao().findByHQL(hql, new Object[] { info.getLuYongInfo().getPeopleResume().getHuZhaoCardID()});
		}

		if (_staffLuyongList != null && _staffLuyongList.size() > 0) {
			_staffList = _staffLuyongList;
		} else {
			// Only when no employee with positionState other than 4 matches are employees with
			// positionState 4 searched, using the same card-then-passport choice.
			hql = "select sf from EmployeeVO as sf where sf.positionState=4";
			if (info.getLuYongInfo().getPeopleResume().getIdentificationCardID() != null) {
				hql += " and sf.identityCard=?";

				_staffList = getBfpDao().findByHQL(hql, new Object[] { info.getLuYongInfo().getPeopleResume().getIdentificationCardID()});
			} else if (info.getLuYongInfo().getPeopleResume().getHuZhaoCardID() != null) {
				hql += " and sf.passportNumber=?";
				_staffList = getBfpDao().findByHQL(hql, new Object[] { info.getLuYongInfo().getPeopleResume().getHuZhaoCardID()});
			}
		}
		if (_staffList != null && _staffList.size() > 0) {
			// If several employees share the card or passport, only the first returned is updated.
			// Status 2 marks it for update below.
			staffVO = _staffList.get(0);
			staffVO.setOprStatus((short) 2);
		} else {
			// Status 1 marks a new employee for insert. It gets a generated oid, both timestamps
			// from the current time, the current user as creator and the voucher ID as its code.
			staffVO = new EmployeeVO();
			staffVO.setOprStatus((short) 1);
			staffVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			staffVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
			staffVO.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			staffVO.setCreator(getUser());
			// This company is replaced further down by the LuYongInfo company. The code and
			// creation values set here remain.
			staffVO.setCompany(getCompany());
			staffVO.setCode(info.getVoucherID());

		}

		// Resume values overwrite the employee's fields unconditionally, so a reused employee
		// takes even null values from the resume.
		staffVO.setName(info.getLuYongInfo().getPeopleResume().getName());
		staffVO.setSex(info.getLuYongInfo().getPeopleResume().getSex());
		staffVO.setCountry(info.getLuYongInfo().getPeopleResume().getCountry());
		staffVO.setIdentityCard(info.getLuYongInfo().getPeopleResume()
				.getIdentificationCardID());
		staffVO.setPassportNumber(info.getLuYongInfo().getPeopleResume()
				.getHuZhaoCardID());
		staffVO.setFamilyPhone(info.getLuYongInfo().getPeopleResume()
				.getLinkPhone());
		staffVO.setCellphone(info.getLuYongInfo().getPeopleResume()
				.getMobilePhone());
		staffVO.setEmail(info.getLuYongInfo().getPeopleResume().getEmail());
		staffVO.setImNumber(info.getLuYongInfo().getPeopleResume().getQq());
		staffVO.setSignature(info.getLuYongInfo().getPeopleResume()
				.getSignature());
		staffVO.setHandler(info.getLuYongInfo().getPeopleResume().getRegister()
				.getName());
		staffVO.setRegisterDate(info.getLuYongInfo().getPeopleResume()
				.getCatchDate());
		staffVO.setEducation(info.getLuYongInfo().getPeopleResume()
				.getEducationalBackground());
		staffVO.setPositionTitle(info.getLuYongInfo().getPeopleResume()
				.getPositionalTitles());
		staffVO
				.setMaryState(info.getLuYongInfo().getPeopleResume()
						.getIsMarried());
		staffVO.setNativePlace(info.getLuYongInfo().getPeopleResume()
				.getBirthAddress());
		staffVO.setHoseholdProperty(info.getLuYongInfo().getPeopleResume()
				.getHuKouProperty());
		staffVO.setHousingProperty(info.getLuYongInfo().getPeopleResume()
				.getHousingProperty());
		staffVO.setPresentAddres(info.getLuYongInfo().getPeopleResume()
				.getNowAddress());
		staffVO
				.setPostCard(info.getLuYongInfo().getPeopleResume().getZipCode());
		staffVO.setHealthStatus(info.getLuYongInfo().getPeopleResume()
				.getIsHealthy());
		staffVO.setBloodType(info.getLuYongInfo().getPeopleResume()
				.getBloodType());
		staffVO.setHeight(info.getLuYongInfo().getPeopleResume().getHeight());
		staffVO.setWeight(info.getLuYongInfo().getPeopleResume().getWeight());
		staffVO.setUrgencyLinkMan(info.getLuYongInfo().getPeopleResume()
				.getClosedPerson());
		staffVO.setUrgencyLinkPhone(info.getLuYongInfo().getPeopleResume()
				.getClosedPersonPhone());
		staffVO.setFirmPosition(info.getLuYongInfo().getLuYongPosition());
		// positionState comes from the LuYongInfo type. This is the value the employee queries
		// above compare with 4.
		staffVO.setPositionState(info.getLuYongInfo().getLuYongType());
		staffVO.setHkPlace(info.getLuYongInfo().getPeopleResume()
				.getRegisteredPermanentResidence());
		staffVO.setJoinDate(info.getRuZhiDate());
		staffVO.setSalaryLevel(info.getLuYongInfo().getSalaryGrade());
		staffVO.setSalary(info.getLuYongInfo().getSalary());
		staffVO.setBankCardNumber(info.getBankCardID());
		staffVO.setSafeType(info.getAssurerType());
		staffVO.setCompany(info.getLuYongInfo().getLuYongCompany());
		staffVO.setDepartment(info.getLuYongInfo().getLuYongDept());
		staffVO.setBelongBank(info.getBankName());
		// Each save sets quit to 1 and status to 3, clears the leave date and zeroes the clothes,
		// price, rate, balance, overtime and rest totals. On a reused employee these replace
		// whatever values it held.
		staffVO.setQuit((short) 1);
		staffVO.setStatus((short) 3);
		staffVO.setLeaveDate(null);
		staffVO.setClothesCount(0);
		staffVO.setTotalPrice(new BigDecimal(0d));
		staffVO.setDiscountRateYear(new BigDecimal(0d));
		staffVO.setBalance(new BigDecimal(0d));
		staffVO.setTotalOvertimeCount(new BigDecimal(0d));
		staffVO.setTotalRestCount(new BigDecimal(0d));

		// The official date equals the RuZhiInfoVO date only when the LuYongInfo type is 3; for
		// any other type it is cleared.
		if (info.getLuYongInfo().getLuYongType() == 3) {
			staffVO.setOfficialDate(info.getRuZhiDate());
		} else {
			staffVO.setOfficialDate(null);
		}

		// 更新教育经历
		Collection<TeachExperienceVO> collection_teach = staffVO
				.getTeachExperience();
		// Existing education rows are collected for deletion before the collection is replaced
		// below. A null collection leaves the list empty.
		Iterator<TeachExperienceVO> iterator_teach = collection_teach == null ? null
				: collection_teach.iterator();
		TeachExperienceVO vo_teach = null;
		List<TeachExperienceVO> delete_teach = new ArrayList<TeachExperienceVO>();
		while (iterator_teach != null && iterator_teach.hasNext()) {
			vo_teach = iterator_teach.next();
			delete_teach.add(vo_teach);
		}

		// 更新工作经历
		Collection<WorkExperienceVO> collection_work = staffVO
				.getWorkExperience();
		// Existing work rows are gathered for deletion the same way, before the resume copies
		// replace them.
		Iterator<WorkExperienceVO> iterator_work = collection_work == null ? null
				: collection_work.iterator();
		WorkExperienceVO vo_work = null;
		List<WorkExperienceVO> delete_work = new ArrayList<WorkExperienceVO>();
		while (iterator_work != null && iterator_work.hasNext()) {
			vo_work = iterator_work.next();
			delete_work.add(vo_work);
		}

		// 更新家庭经历
		Collection<FamilyMemberVO> collection_family = staffVO
				.getFamilyMember();
		// Existing family rows are gathered for deletion the same way.
		Iterator<FamilyMemberVO> iterator_family = collection_family == null ? null
				: collection_family.iterator();
		FamilyMemberVO vo_family = null;
		List<FamilyMemberVO> delete_family = new ArrayList<FamilyMemberVO>();
		while (iterator_family != null && iterator_family.hasNext()) {
			vo_family = iterator_family.next();
			delete_family.add(vo_family);
		}

		// 更新用工简历的工作经历
		Collection<WorkUndergoVO> workUndergo_collection = info
				.getLuYongInfo().getPeopleResume().getWorkUndergo();
		Iterator<WorkUndergoVO> iterator_workUndergo = workUndergo_collection == null ? null
				: workUndergo_collection.iterator();
		WorkUndergoVO vo_workUndergo = null;
		List<WorkExperienceVO> add_workUndergo = new ArrayList<WorkExperienceVO>();
		HashSet<WorkExperienceVO> set_workUndergo = new HashSet<WorkExperienceVO>();

		// Each resume work entry becomes a new WorkExperienceVO with a fresh oid, parented to the
		// employee. It is added both to the insert list and to a new set.
		while (iterator_workUndergo != null && iterator_workUndergo.hasNext()) {
			vo_workUndergo = iterator_workUndergo.next();
			vo_work = new WorkExperienceVO();
			vo_work.setOid(ObjectIdGenerator.generateId(getConnection()));
			vo_work.setStartDate(vo_workUndergo.getBeginDate());
			vo_work.setEndDate(vo_workUndergo.getEndDate());
			vo_work.setWorkUnit(vo_workUndergo.getWorkedCompany());
			vo_work.setPostPosition(vo_workUndergo.getPosition());
			vo_work.setLeaveReason(vo_workUndergo.getLeaveReason());
			vo_work.setSalary(vo_workUndergo.getSalary());
			vo_work.setParent(staffVO);
			vo_work.setOprStatus((short) 1);
			add_workUndergo.add(vo_work);
			set_workUndergo.add(vo_work);
		}
		// The new set replaces the employee's work collection rather than merging into it. The old
		// rows now exist only in delete_work.
		staffVO.setWorkExperience(set_workUndergo);

		// 更新用工简历的教育经历
		Collection<EducationInfoVO> educationInfo_collection = info
				.getLuYongInfo().getPeopleResume().getEducationInfo();
		Iterator<EducationInfoVO> iterator_educationInfo = educationInfo_collection == null ? null
				: educationInfo_collection.iterator();
		EducationInfoVO vo_educationInfo = null;
		List<TeachExperienceVO> add_educationInfo = new ArrayList<TeachExperienceVO>();
		HashSet<TeachExperienceVO> set_educationInfo = new HashSet<TeachExperienceVO>();
		// Each resume education entry is copied into a new TeachExperienceVO in the same way, with
		// the major taken from the profession field.
		while (iterator_educationInfo != null
				&& iterator_educationInfo.hasNext()) {
			vo_educationInfo = iterator_educationInfo.next();
			vo_teach = new TeachExperienceVO();
			vo_teach.setOid(ObjectIdGenerator.generateId(getConnection()));
			vo_teach.setStartDate(vo_educationInfo.getBeginDate());
			vo_teach.setEndDate(vo_educationInfo.getEndDate());
			vo_teach.setSchoolName(vo_educationInfo.getSchoolName());
			vo_teach.setMajorName(vo_educationInfo.getProfession());
			vo_teach.setEducation(vo_educationInfo.getEducationalBackground());
			vo_teach.setDegree(vo_educationInfo.getDegree());
			vo_teach.setRemark(vo_educationInfo.getRemark());
			vo_teach.setOprStatus((short) 1);
			vo_teach.setParent(staffVO);
			add_educationInfo.add(vo_teach);
			set_educationInfo.add(vo_teach);
		}
		staffVO.setTeachExperience(set_educationInfo);

		// 更新用工简历的家庭经历
		Collection<FamilyBackgroundVO> familyBackground_collection = info
				.getLuYongInfo().getPeopleResume().getFamilyBackground();
		Iterator<FamilyBackgroundVO> iterator_familyBackground = familyBackground_collection == null ? null
				: familyBackground_collection.iterator();
		FamilyBackgroundVO vo_familyBackground = null;
		List<FamilyMemberVO> add_familyBackground = new ArrayList<FamilyMemberVO>();
		HashSet<FamilyMemberVO> set_familyBackground = new HashSet<FamilyMemberVO>();
		// Each resume family entry is copied into a new FamilyMemberVO in the same way, with the
		// contact way stored as the link manner.
		while (iterator_familyBackground != null
				&& iterator_familyBackground.hasNext()) {
			vo_familyBackground = iterator_familyBackground.next();
			vo_family = new FamilyMemberVO();
			vo_family.setOid(ObjectIdGenerator.generateId(getConnection()));
			vo_family.setName(vo_familyBackground.getName());
			vo_family.setWorkUnit(vo_familyBackground.getWorkUnit());
			vo_family.setPostPosition(vo_familyBackground.getPosition());
			vo_family.setLinkManner(vo_familyBackground.getContactWay());
			vo_family.setOprStatus((short) 1);
			vo_family.setParent(staffVO);
			add_familyBackground.add(vo_family);
			set_familyBackground.add(vo_family);
		}
		staffVO.setFamilyMember(set_familyBackground);

		if (staffVO.getFamilyMember() != null) {
			staffVO.getFamilyMember().addAll(add_familyBackground);
		} else {
			HashSet<FamilyMemberVO> hs = new HashSet<FamilyMemberVO>();
			hs.addAll(add_familyBackground);
			staffVO.setFamilyMember(hs);
		}

		// 1 = new employee, 2 = existing employee
		if (staffVO.getOprStatus() == 1) {
			// The employee is inserted before its children because each child references it as
			// parent.
			getBfpDao().insert(staffVO);
			getBfpDao().insert(add_workUndergo);
			getBfpDao().insert(add_educationInfo);
			getBfpDao().insert(add_familyBackground);
		} else if (staffVO.getOprStatus() == 2) {
			// For an existing employee the old child rows are deleted before the copies are
			// inserted. Old and new rows therefore never coexist, and the child sets match the
			// resume after the save.
			getBfpDao().update(staffVO);
			if (delete_teach != null && delete_teach.size() > 0) {
				getBfpDao().delete(delete_teach);
			}
			if (delete_work != null && delete_work.size() > 0) {
				getBfpDao().delete(delete_work);
			}
			if (delete_family != null && delete_family.size() > 0) {
				getBfpDao().delete(delete_family);
			}
			getBfpDao().insert(add_workUndergo);
			getBfpDao().insert(add_educationInfo);
			getBfpDao().insert(add_familyBackground);
		}

	}

	/**
	 * Stores temp as the fbeOfficialDate of the truzhiinfo row whose foid is the record's oid.
	 * This is a direct SQL update, so the value object itself is left unchanged. A null temp
	 * throws NullPointerException when getTime is called.
	 */
	public void beOfficalDate(IBfpValueObject valueObject, Date temp)
			throws BfpException {
		RuZhiInfoVO rvo = (RuZhiInfoVO) valueObject;
		java.sql.Date tempSqlDate = new java.sql.Date(temp.getTime());

		String sql = "update truzhiinfo set fbeOfficialDate=? where foid=?";
		getBfpDao().executeBySQL(sql, new Object[] { tempSqlDate, rvo.getOid() });
	}
}
