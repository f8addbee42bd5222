/*
 * Handles project plan templates. It blocks cancelling or deleting a template when any of its
 * lines is the source of a project plan line, and it rejects a second template with the same
 * company, name and version number. On validation it moves an earlier version's status. When a
 * template whose version number is not 10 is validated, the template 10 versions below it with the
 * same source goes to status 7, and unvalidating reverses that. It also reads template lines
 * through one SQL query and copies them into new, unsaved line objects with fresh ids, then
 * rebuilds the predecessor links among those copies in a second pass. Several other overrides only
 * delegate to the base voucher domain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.GroupManagementNodeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectPlanTemplateDomain extends HdVoucherDomain implements
		IProjectPlanTemplateDomain {
	/**
	 * Holds the same text as the name of the scheme-query method declared below.
	 */
	public static final String FINDQUERYPROJECTPLANTEMPLATELIST = "findQueryProjectPlanTemplateList";

	public static final String FINDQUERYTABLEPROJECTPLANTEMPLATELINELIST = "findQueryTableProjectPlanTemplateLineList";

	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		return super.tempSave(valueObject);
	}

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	/**
	 * Refuses the cancel when any line of the template is named as fSrcVoucherLineOid by a row of
	 * TProjectPlanLine, and the loop stops at the first hit. Lines are checked whatever their
	 * oprStatus. A null template or an empty line list goes straight to the base cancel.
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) voucherVO;
		boolean flag = false;
		if ((vo != null) && (vo.getProjectPlanTemplateLine() != null)
				&& (!vo.getProjectPlanTemplateLine().isEmpty())) {
			Iterator it = vo.getProjectPlanTemplateLine().iterator();
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) it
						.next();
				String oid = line.getOid();
				List list = getBfpDao()
						.findBySQL(
								"select foid from TProjectPlanLine where fSrcVoucherLineOid = '"
										+ oid + "'");
				if ((list != null) && (!list.isEmpty())) {
					flag = true;
					break;
				}
			}

		}

		if (flag) {
			throw new BfpException("已有项目计划关联模板明细行，不可作废，请核实！");
		}
		return super.cancel(voucherVO);
	}

	/**
	 * Runs the same reference check as cancel before removal, but null lines and lines with
	 * oprStatus 3 are skipped, so they cannot block the delete.
	 */
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) valueObject;
		boolean flag = false;
		if ((vo != null) && (vo.getProjectPlanTemplateLine() != null)
				&& (!vo.getProjectPlanTemplateLine().isEmpty())) {
			Iterator it = vo.getProjectPlanTemplateLine().iterator();
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) it
						.next();
				if ((line == null) || (line.getOprStatus() == 3)) {
					continue;
				}
				String oid = line.getOid();
				List list = getBfpDao()
						.findBySQL(
								"select foid from TProjectPlanLine where fSrcVoucherLineOid = '"
										+ oid + "'");
				if ((list != null) && (!list.isEmpty())) {
					flag = true;
					break;
				}
			}

		}

		if (flag) {
			throw new BfpException("已有项目计划关联模板明细行，不可删除，请核实！");
		}

		super.beforeRemove(valueObject);
	}

	/**
	 * Fails the save when the same company already has a template with this name and version
	 * number in status 2 or 3. For a record with a non-empty oid, foid<>? leaves the record itself
	 * out, so re-saving it does not match its own row. Example: company C holds 'Standard' version
	 * 20 in status 3, so a new 'Standard' version 20 for C throws, while version 30 passes.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) voucherVO;
		String sql = "select foid from TProjectPlanTemplate where fstatus in (2,3) and fCompanyOid=? "
				+ " and fname=? and fversionNum=? ";
		Object[] params = new Object[] { vo.getCompany().getOid(),
				vo.getName(), vo.getVersionNum() };
		if ((vo.getOid() != null) && (!"".equals(vo.getOid()))) {
			sql = sql + " and foid<>? ";
			params = new Object[] { vo.getCompany().getOid(), vo.getName(),
					vo.getVersionNum(), vo.getOid() };
		}
		List list = getBfpDao().findBySQLMap(sql, params);
		if ((list != null) && (list.size() > 0) && (!list.isEmpty()))
			throw new BfpException("同一版本的名称不能重复 !");
		super.beforeSave(voucherVO);
	}

	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		return super.save(valueObject);
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Only versions other than 10 trigger the predecessor update. Validating version 30 sets the
	 * matching version 20 template to status 7 before the base validation runs.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) valueObject;

		if ((vo != null) && (vo.getVersionNum() != 10)) {
			updateOldProjectPlanTemplateVO(vo, true);
		}
		super.writeValidate(valueObject);
	}

	/**
	 * Reads the stored copy rather than the incoming object, so the version number and source oid
	 * used are those already persisted. It then reverses the predecessor update before the base
	 * unvalidation.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		ProjectPlanTemplateVO oldVo = (ProjectPlanTemplateVO) getBfpDao()
				.findOriginalValueObject(valueObject);
		if ((oldVo != null) && (oldVo.getVersionNum() != 10)) {
			updateOldProjectPlanTemplateVO(oldVo, false);
		}
		super.unWriteValidate(valueObject);
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
	}

	/**
	 * Looks in planVo's company for templates exactly 10 versions lower, in status 3 or 7, whose
	 * srcVoucherOid equals planVo's srcVoucherOid or whose own oid equals it, and uses only the
	 * first match. When there is no match, nothing changes. With isValidate true the match gets
	 * status 7. With false, the method first recurses with true on that match, which sets the
	 * match's own predecessor to 7, and then sets the match to status 3 with fSrcVoucherOid
	 * cleared.
	 */
	private void updateOldProjectPlanTemplateVO(ProjectPlanTemplateVO planVo,
			boolean isValidate) throws BfpException {
		ProjectPlanTemplateVO oldVo = null;
		// Example: a planVo at version 30 searches for versionNum 20.
		int newVersionNum = planVo.getVersionNum() - 10;

		String hql = "from ProjectPlanTemplateVO where company.oid='"
				+ planVo.getCompany().getOid() + "' " + " and versionNum ="
				+ newVersionNum + " " + " and status in (" + 3 + "," + 7
				+ ") " + " and (srcVoucherOid='" + planVo.getSrcVoucherOid()
				+ "' or oid='" + planVo.getSrcVoucherOid() + "') ";

		List<ProjectPlanTemplateVO> list = getBfpDao().findByHQL(hql, null);
		if ((list != null) && (list.size() > 0)) {
			oldVo = list.get(0);

			if (isValidate) {
				// Updates the row through SQL and sets the loaded object's status to the same
				// value, so the in-memory copy matches the table.
				String sql = "update tProjectPlanTemplate set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql,
						new Object[] { Short.valueOf((short) 7), oldVo.getOid() });

				oldVo.setStatus((short) 7);
			} else {
				updateOldProjectPlanTemplateVO(oldVo, true);

				String sql = "update tProjectPlanTemplate set fstatus=?,fSrcVoucherOid=null where foid=? ";
				getBfpDao().executeBySQL(sql,
						new Object[] { Short.valueOf((short) 3), oldVo.getOid() });

				oldVo.setStatus((short) 3);
			}
		}
	}

	/**
	 * Fetches the query-scheme domain bean by name on each call and runs the given scheme for the
	 * current login, passing customWhere through.
	 */
	public List<ProjectPlanTemplateVO> findQueryProjectPlanTemplateList(
			String schemeCode, String schemeOid, String customWhere)
			throws BfpException {
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
				._singleton().getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), schemeCode,
				schemeOid, customWhere);
	}

	/**
	 * Returns one map per template line, holding display text and raw flag values side by side,
	 * for example milestone as '是'/'否' next to fmilestone. The person, checker, department and
	 * front-task columns are comma-joined lists built with STUFF and FOR XML PATH, with STUFF
	 * removing the leading comma. The base query ends in WHERE 1=1, so customWhere must be empty
	 * or start with a connective such as ' and '. The paged call receives struid, 100000 and 1.
	 */
	public List findQueryTableProjectPlanTemplateLineList(String customWhere, boolean bySql)
			throws BfpException {

		String sql = "SELECT DISTINCT mx.fOid AS oid,ROW_NUMBER() over(order by mx.fid) as [index],mx.fid AS line_index,mx.FtaskCode AS taskCode,mx.FtaskName AS taskName, mx.fworkStandard AS workStandard,mx.fdurationText AS durationText,mx.fcontrolLevel line_controlLevel,mx.fparent AS parentStr,1 as status,'新增' as statusName, case mx.fcontrolLevel when 1 then '一级' when 2 then  '二级'  when 3 then  '三级'  when 4 then  '四级'  when 5 then  '五级'  END AS controlLevel, mx.fbeforeTaxkCode AS beforeTaxkCode,lx.fName AS specializedPlanType,lx.foid as specializedPlanTypeOid, node.fName AS groupManagementNode,node.foid groupManagementNodeOid,org.fname AS responseDepart, (select (stuff((select ',' +yg.tname from TProjectPlanTemplateLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fProjectPlanTemplateLineOid=mx.fOid and rel.fstaffoid=yg.toid order by yg.tname for xml path('')),1,1,''))) as responsePeople, (select (stuff((select ',' +yg.tname from TProjectPlanTemplateLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanTemplateLineOid=mx.fOid and rel.fstaffoid=yg.toid order by yg.tname for xml path('')),1,1,''))) as checkPerson, (select (stuff((select ',' +bm.fname from tProjectPlanTemplateLine_DEPART  rel,TORGUNIT bm where  rel.fProjectPlanTemplateLine=mx.fOid and rel.fdepart=bm.foid order by bm.fname for xml path('')),1,1,''))) as checkDepart, (select (stuff((select ',' +yg.toid from TProjectPlanTemplateLinedutyPersonRel rel,TSYSCORESTAFF yg where  rel.fProjectPlanTemplateLineOid=mx.fOid and rel.fstaffoid=yg.toid for xml path('')),1,1,''))) as responsePeopleOid, (select (stuff((select ',' +yg.toid from TProjectPlanTemplateLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanTemplateLineOid=mx.fOid and rel.fstaffoid=yg.toid for xml path('')),1,1,''))) as checkPersonOid, (select (stuff((select ',' +bm.foid from tProjectPlanTemplateLine_DEPART  rel,TORGUNIT bm where  rel.fProjectPlanTemplateLine=mx.fOid and rel.fdepart=bm.foid for xml path('')),1,1,''))) as checkDepartOid, (select (stuff((select ',' +fr.foid from TFrontTaskLine fr where fr.fparent=mx.fOid order by foid for xml path('')),1,1,''))) as frontTaskLineOid, case mx.fmilestone when 1 then '是' else '否'  END  as milestone,mx.fmilestone , case mx.fworkResults when 1 then  '是' else '否'   END as workResults,mx.fworkResults, case mx.FISLEAF when 1 then  '是' else '否'   END leaf,mx.FISLEAF, case mx.fkeyPath when 1 then  '是' else '否'   END keyPath,mx.fkeyPath, case mx.fkeyNode when 1 then  '是' else '否'   END keyNode,mx.fkeyNode, case mx.fformationType when 1 then  '下发' else '汇总'   END formationType,mx.fformationType, case mx.fmasterORspecial when 1 then  '主项节点' else '专项项节点' END masterORspecial,mx.fmasterORspecial, mx.fautoPlan AS autoPlan,mx.ffeedbackNode AS feedbackNode,mx.ffeedbackNode,mx.fstandardPeroidEmu AS standardPeroidEmu,mx.fstandardPeroid standardPeroid, mx.FtaskSingleOid AS taskSingleOid,mx.FSTRUID AS struid  ,dept.toid as responseDepartOid  FROM TProjectPlanTemplateLine mx  LEFT OUTER JOIN TSPECIALIZEDPLANTYPE lx ON mx.fspecializedPlanType= lx.fOid LEFT OUTER JOIN TGroupManagementNode node ON mx.fgroupManagementNode= node.fOid LEFT OUTER JOIN tsyscoredept dept ON mx.fresponseDepart= dept.tOid LEFT OUTER JOIN TOrgUnit org ON org.fOid= dept.toid  WHERE 1=1 ";
		sql += customWhere;
		System.out.println("template---Sql===" + sql);
		List list = getBfpDao().findBySQLPage(sql, "struid", 100000, 1);
		return list;
	}

	/**
	 * Turns each row into a new ProjectPlanTemplateLineVO with a freshly generated oid and
	 * oprStatus 1. The source line's oid is kept in projectPlanTemplateLineOid, so the results are
	 * new objects rather than the template rows themselves. Two maps keyed by source oid are
	 * filled: plines holds each new line and oldlines holds the raw row. Predecessor links need
	 * both maps, so they are built in a second pass once every line exists.
	 */
	public List<ProjectPlanTemplateLineVO> findQueryTableProjectPlanTemplateLineList(
			String customWhere) throws BfpException {
		List list = new ArrayList();
		List mapt = findQueryTableProjectPlanTemplateLineList(customWhere, true);
		if (CollectionUtils.isNotEmpty(mapt)) {
			Map m;
			Map plines = new HashMap();
			Map oldlines = new HashMap();
			// oldlines.put runs in the loop's update clause, after each body, so m has already
			// been assigned when it executes.
			for (Iterator it = mapt.iterator(); it.hasNext(); oldlines.put(m.get("oid"), m)) {
				m = (Map) it.next();
				ProjectPlanTemplateLineVO line = new ProjectPlanTemplateLineVO();
				// Takes the metadata class code from a throwaway instance.
				line.setMClass(getMClass(new ProjectPlanTemplateLineVO().getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(getConnection()));
				line.setOprStatus((short) 1);
				line.setIndex((Integer) m.get("line_index"));
				line.setProjectPlanTemplateLineOid((String) m.get("oid"));
				if (m.get("specializedPlanTypeOid") != null) {
					SpecializedPlanTypeVO svo = new SpecializedPlanTypeVO();
					svo.setOid((String) m.get("specializedPlanTypeOid"));
					svo.setName((String) m.get("specializedPlanType"));
					line.setSpecializedPlanType(svo);
				}
				line.setControlLevel(((Integer) m.get("line_controlLevel"))
						.shortValue());
				if (m.get("groupManagementNodeOid") != null) {
					GroupManagementNodeVO gvo = new GroupManagementNodeVO();
					gvo.setOid((String) m.get("groupManagementNodeOid"));
					gvo.setName((String) m.get("groupManagementNode"));
					line.setGroupManagementNode(gvo);
				}

				if (m.get("responseDepartOid") != null) {
					DepartmentVO dvo = new DepartmentVO();
					dvo.setOid((String) m.get("responseDepartOid"));
					dvo.setName((String) m.get("responseDepart"));
					line.setResponseDepart(dvo);
				}
				// Ids and names arrive as two separate comma-joined strings. The i-th id is paired
				// with the i-th name, and the length of the id list sets the count.
				if (m.get("responsePeopleOid") != null) {
					String[] responsePeopleOid = ((String) m.get("responsePeopleOid"))
							.split(",");
					String[] responsePeopleName = ((String) m.get("responsePeople"))
							.split(",");
					Set c = new HashSet();
					for (int i = 0; i < responsePeopleOid.length; i++) {
						StaffVO st = new StaffVO();
						st.setOid(responsePeopleOid[i]);
						st.setName(responsePeopleName[i]);
						c.add(st);
					}
					ScheduleManagerHelper.setSetObjectValue(c, line,
							"responsePeople");
				}

				if (m.get("checkDepartOid") != null) {
					String[] checkDepartOid = ((String) m
							.get("checkDepartOid")).split(",");
					String[] checkDepartName = ((String) m.get("checkDepart"))
							.split(",");
					Set c = new HashSet();
					for (int i = 0; i < checkDepartOid.length; i++) {
						DepartmentVO dvo = new DepartmentVO();
						dvo.setOid(checkDepartOid[i]);
						dvo.setName(checkDepartName[i]);
						c.add(dvo);
					}
					ScheduleManagerHelper.setSetObjectValue(c, line,
							"checkDepart");
				}

				if (m.get("checkPersonOid") != null) {
					String[] checkPersonOid = ((String) m
							.get("checkPersonOid")).split(",");
					String[] checkPersonName = ((String) m.get("checkPerson"))
							.split(",");
					Set c = new HashSet();
					for (int i = 0; i < checkPersonOid.length; i++) {
						StaffVO st = new StaffVO();
						st.setOid(checkPersonOid[i]);
						st.setName(checkPersonName[i]);
						c.add(st);
					}
					ScheduleManagerHelper.setSetObjectValue(c, line,
							"checkPerson");
				}

				// feedbackNode, autoPlan and FISLEAF compare the raw column as text, so a null
				// value becomes "null" and maps to false. keyPath, keyNode, milestone and
				// workResults instead compare against the '是' text produced by the query's CASE
				// expressions.
				line.setFeedbackNode("1".equals(m.get("feedbackNode") + ""));
				line.setAutoPlan("1".equals(m.get("autoPlan") + ""));
				line.setKeyPath("是".equals((String) m.get("keyPath")));
				line.setKeyNode("是".equals((String) m.get("keyNode")));
				line.setMilestone("是".equals((String) m.get("milestone")));
				line.setTaskName((String) m.get("taskName"));
				line.setTaskCode((String) m.get("taskCode"));
				line.setBeforeTaxkCode((String) m.get("beforeTaxkCode"));
				line.setStandardPeroid((Integer) m.get("standardPeroid"));
				line.setStandardPeroidEmu(((Integer) m.get("standardPeroidEmu"))
						.shortValue());
				line.setDurationText((String) m.get("durationText"));
				line.setWorkStandard((String) m.get("workStandard"));
				line.setLeaf("1".equals(m.get("FISLEAF") + ""));
				line.setStruid((String) m.get("struid"));
				line.setStruId((String) m.get("struid"));
				line.setWorkResults("是".equals((String) m.get("workResults")));
				line.setMasterORspecial(((Integer) m.get("fmasterORspecial")).shortValue());
				line.setFormationType(((Integer) m.get("fformationType")).shortValue());
				line.setTaskSingleOid((String) m.get("taskSingleOid"));
				list.add(line);

				plines.put(m.get("oid"), line);
			}

			// Second pass: for each source row with front-task ids, each TFrontTaskLine row is
			// read for its type, delay and predecessor line oid. A FrontTaskLineVO is added only
			// when that predecessor was also copied in this result, and i counts only the links
			// actually created. Example: row A lists f1 and f2, where f1 points to copied line B
			// and f2 points to a line outside the result. A then gets one front task, with index
			// 1, pointing at B's copy.
			for (Iterator it = oldlines.values().iterator(); it.hasNext();) {
				m = (Map) it.next();
				if (m.get("frontTaskLineOid") != null){
					String[] frontTaskLine = ((String) m
							.get("frontTaskLineOid")).split(",");
					int i = 0;
					ProjectPlanTemplateLineVO ppv = (ProjectPlanTemplateLineVO) plines
							.get((String) m.get("oid"));
					if (ppv == null) {
						continue;
					}

					for (int j = 0; j < frontTaskLine.length; j++) {
						String frontTaskLineOid = frontTaskLine[j];
						String sql = "select fid [index],ffrontType frontType,fdelayTime delayTime,fplanTemplateLine planTemplateLine  from TFrontTaskLine where foid='"
								+ frontTaskLineOid + "'";
						// Issues one query per front-task id.
						List l = getBfpDao().findBySQLMap(sql, new Object[0]);
						if (CollectionUtils.isNotEmpty(l)) {
							Map frontTaskLineVO = (Map) l.get(0);

							String planTemplateLine = (String) frontTaskLineVO
									.get("planTemplateLine");
							if (!(StringUtils.isEmpty(planTemplateLine))) {
								ProjectPlanTemplateLineVO prev = (ProjectPlanTemplateLineVO) plines
										.get(planTemplateLine);
								if (prev != null) {
									short frontType = ((Integer) frontTaskLineVO
											.get("frontType")).shortValue();
									int delayTime = ((Integer) frontTaskLineVO
											.get("delayTime")).intValue();
									if (prev != null) {
										FrontTaskLineVO pfvo = new FrontTaskLineVO();
										pfvo.setIndex(i += 1);
										pfvo.setMClass(getMClass(new FrontTaskLineVO()
												.getMClassCode()));
										pfvo.setOid(ObjectIdGenerator
												.generateId(getConnection()));
										pfvo.setOprStatus((short) 1);
										pfvo.setPlanTemplateLine(prev);
										pfvo.setFrontType(frontType);
										pfvo.setDelayTime(delayTime);
										// Both ends of the link point at the new copies, so the
										// copies reference each other and not the template lines.
										pfvo.setParent(ppv);
										ppv.addLine("frontTaskLine", pfvo);
									}
								}
							}
						}
					}
				}
			}
		}

		return list;
	}
}
