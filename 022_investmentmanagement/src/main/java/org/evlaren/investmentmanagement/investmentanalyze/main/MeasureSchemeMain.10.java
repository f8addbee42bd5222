package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureTempletVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

public class MeasureSchemeMain extends HdVoucherMain implements IMeasureSchemeMain {

	
	

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		// Duplicate names are checked before any field is changed, so a rejected save leaves the
		// line as it was.
		if (checkSubjectRepeat(detailValueObject)) {
			throw new BizException("科目名称不能重复!");
		}

		if (detailValueObject instanceof PMeasureSubjectVO) {
			PMeasureSubjectVO line = (PMeasureSubjectVO) detailValueObject;
			// Coefficient type 1 shows the default value with a yuan suffix and type 3 shows it
			// bare; any other type is shown as a percentage, and only then is a null default value
			// left unset.
			if (line.getCoefficientType() == 1) {
				line.setDefaultCoefficient(line.getDefaultValue() + "元");
			} else if (line.getCoefficientType() == 3) {
				// This call throws when the default value is null, unlike the percentage branch
				// below.
				line.setDefaultCoefficient(line.getDefaultValue().toString());
			} else {
				if (line.getDefaultValue() != null) {
					line.setDefaultCoefficient(line.getDefaultValue() + "%");
				}
			}
		}
		// 2: 修改状态
		if(detailValueObject.getOprStatus()==2){
		  replaceExpress((IHdVO) getValueObject(), detailValueObject, "modify");
		}
		super.saveDetail(detailValueObject);
	}

	@Override
	public void removeDetail() throws BfpException {
		// References are dealt with while the line still exists in the header, before the base
		// removal takes it away.
		replaceExpress((IHdVO) getValueObject(), getCurrentDetailValueObject(),
				"delete");

		super.removeDetail();
	}

	@Override
	protected IDetailValueObject getCurrentDetailValueObject()
			throws BfpException {
		IDetailValueObject detailValueObject = super
				.getCurrentDetailValueObject();
		// When the base class has no current line, it is loaded by the "oid" request parameter,
		// with the VO class name built from the current property's class code plus "VO".
		if (detailValueObject == null) {
			String oid = this.getParameter("oid");
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(getMClass(getCurrentProperty()).getCode() + "VO");
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam(oid);
			param2.setParamType(String.class);
			paramList.add(param2);
			detailValueObject = (IDetailValueObject) InvokeCtrlService(
					"findByPrimaryKey", paramList);
		}
		return detailValueObject;
	}

	public void pMeasureSubject_viewDetail() throws BfpException {
		String oid = this.getParameter("oid");
		PMeasureSubjectVO detailValueObject = (PMeasureSubjectVO) this
				.getCurrentDetailValueObject();
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	public void pOpreationMeasureSubject_viewDetail() throws BfpException {
		String oid = this.getParameter("oid");
		POpreationMeasureSubjectVO detailValueObject = (POpreationMeasureSubjectVO) this
				.getCurrentDetailValueObject();
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	public void pCashflowSubject_viewDetail() throws BfpException {
		String oid = this.getParameter("oid");
		PCashflowSubjectVO detailValueObject = (PCashflowSubjectVO) this
				.getCurrentDetailValueObject();
		enrollOprDetailValueObject(detailValueObject);
		addInitData("oprDetailValueObject", detailValueObject);
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}

	/**
	 * Each tree level adds four characters to a struId, so "10011002" is level 2; an empty or null
	 * id gives level 0, and a length that is not a multiple of four is rounded down.
	 */
	public int getStructLevel(String struId) {
		if (!StringUtils.isEmpty(struId))
			return struId.length() / 4;
		return 0;
	}

	/**
	 * Drops the last four characters, so "10011002" gives "1001"; an id of four characters or
	 * fewer has no parent and yields an empty string, never null.
	 */
	public String getParentStructId(String currentStructId) {
		if (!StringUtils.isEmpty(currentStructId)
				&& currentStructId.length() > 4)
			return currentStructId.substring(0, currentStructId.length() - 4);
		return "";
	}

	/**
	 * Returns the first subject whose struId has the same length as currentStructid, meaning the
	 * same level, or null; subjects with a null struId would throw here.
	 */
	private MeasureSubjectVO getMaxStructId(MeasureTempletVO vo,
			String currentStructid) {
		int templength = 0;
		Collection<MeasureSubjectVO> lines = vo
				.getLine("pMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				MeasureSubjectVO subject = (MeasureSubjectVO) it.next();
				String tempStructId = subject.getStructId();
				if (tempStructId.length() == currentStructid.length()) {
					return subject;
				}
			}
		}
		return null;
	}

	/**
	 * Builds the struId for a new child of struid by taking the greatest existing child segment
	 * and adding one; ids carry four characters per tree level.
	 */
	private String genStruId(Collection lines, String struid) {
		ISimpleTreeVO treeVO = null;

		String currentStruID = "";
		currentStruID = struid;
		List treeList = findLineNextLayer(lines, struid);
		if (treeList.size() > 0) {
			treeList = sortTreeDatas(treeList, new Comparator() {

				public int compare(Object o1, Object o2) {

					return ((ISimpleTreeVO) o1).getStruId().compareTo(
							((ISimpleTreeVO) o2).getStruId());
				}
			});
			// After sorting by struId, the last entry is the child with the greatest segment,
			// which is the one the next id is built from.
			treeVO = (ISimpleTreeVO) treeList.get(treeList.size() - 1);
		}
		// With no live child under the node, the first child segment is always "1001", so ids of a
		// new level start at four characters past the parent id.
		if (treeVO == null)
			// 该节点下没有一个子节点
			currentStruID = currentStruID + "1001";
		else {
			String last4 = "";
			if (treeVO.getStruId().length() > 4) {
				last4 = treeVO.getStruId().substring(
						treeVO.getStruId().length() - 4,
						treeVO.getStruId().length());

			} else {
				last4 = treeVO.getStruId();

			}
			// The last four characters are read as base 36 but written back in decimal with zero
			// padding, so "1009" gives 1297+1=1298 and the new id ends in "1298"; from 9999 on the
			// increment is written in base 36 and may not be four characters long.
			int i = Integer.parseInt(last4, 36) + 1;
			if (i > 9999)
				currentStruID = currentStruID + Integer.toString(i, 36);
			else if (i >= 0 && i <= 9)
				currentStruID = currentStruID + "000" + i;
			else if (i >= 10 && i <= 99)
				currentStruID = currentStruID + "00" + i;
			else if (i >= 100 && i <= 999)
				currentStruID = currentStruID + "0" + i;
			else if (i >= 1000 && i <= 9999)
				currentStruID = currentStruID + i;
		}
		return currentStruID;
	}

	/**
	 * Returns the first live node whose struId is exactly four characters shorter than struid and
	 * is its prefix, or null when there is none; nodes marked deleted (status 3) are skipped.
	 */
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				// 3: 删除状态
				if (treeVO.getOprStatus() == 3)
					continue;
				// The length check comes first so the substring below never goes past the end of
				// struid.
				if (treeVO.getStruId().length() + 4 == struid.length()) {
					if (struid.substring(0, treeVO.getStruId().length())
							.equals(treeVO.getStruId())) {
						simpleTree = treeVO;
						break;
					}
				}
			}
		}
		return simpleTree;
	}

	/**
	 * 取得下一层数据
	 */
	protected List findLineNextLayer(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3)
					continue;
				// Only direct children match: exactly four characters longer and prefixed by
				// struid; deleted nodes are left out.
				if (treeVO.getStruId().length() - 4 == struid.length()) {

					if (treeVO.getStruId().substring(0, struid.length())
							.equals(struid)) {
						list.add(treeVO);

					}

				}

			}
		} else {
			return list;
		}
		return list;
	}

	/**
	 * Returns all live descendants at any depth, meaning every node whose struId is longer than
	 * struid and starts with it; an empty or null collection gives an empty list.
	 */
	protected List findChilrens(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3)
					continue;
				if (treeVO.getStruId().length() > struid.length()) {

					if (treeVO.getStruId().startsWith(struid)) {
						list.add(treeVO);

					}

				}

			}
		} else {
			return list;
		}
		return list;
	}

	/**
	 * Sorts the given list in place and returns the same list; a null list is handed back as is.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);

		return treeDatas;
	}

	/**
	 * Sorts in place by struId string order, which follows tree order because every level is the
	 * same fixed width.
	 */
	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator() {

			public int compare(Object o1, Object o2) {

				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});

		return treeDatas;
	}

	/**
	 * Finds the subject whose struId equals the parent of structid; a top-level id has an empty
	 * parent id and so matches no subject unless one has an empty struId.
	 */
	private PMeasureSubjectVO getParentMeasureSubject(MeasureSchemeVO vo,
			String structid) {
		String parentStructId = getParentStructId(structid);
		Collection<PMeasureSubjectVO> lines = vo
				.getLine("pMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				PMeasureSubjectVO subject = (PMeasureSubjectVO) it.next();
				if (subject.getStructId().equals(parentStructId))
					return subject;
			}
		}
		return null;
	}

	private POpreationMeasureSubjectVO getParentOperateMeasureSubject(
			MeasureSchemeVO vo, String structid) {
		String parentStructId = getParentStructId(structid);
		Collection<POpreationMeasureSubjectVO> lines = vo
				.getLine("pOpreationMeasureSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				POpreationMeasureSubjectVO subject = (POpreationMeasureSubjectVO) it
						.next();
				if (subject.getStructId().equals(parentStructId))
					return subject;
			}
		}
		return null;
	}

	private PCashflowSubjectVO getParentCashSubject(MeasureSchemeVO vo,
			String structid) {
		String parentStructId = getParentStructId(structid);
		Collection<PCashflowSubjectVO> lines = vo
				.getLine("pCashflowSubject");
		if (lines != null && !lines.isEmpty()) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				PCashflowSubjectVO subject = (PCashflowSubjectVO) it.next();
				if (subject.getStructId().equals(parentStructId))
					return subject;
			}
		}
		return null;
	}

	/**
	 * 科目修改(modify)或删除(delete)时，处理其他科目计算公式中对该科目的引用
	 */
	public void replaceExpress(IHdVO hdVO, IDetailValueObject detailValueObject,
			String action) throws BfpException {
		if (detailValueObject instanceof PMeasureSubjectVO) {
			PMeasureSubjectVO subject = (PMeasureSubjectVO) detailValueObject;
			Collection lines = hdVO
					.getLine("pMeasureSubject");
			Collection linee = hdVO
					.getLine("pCashflowSubject");

			// On rename, references written as "Ⅲ." plus the old name in other base formulas are
			// switched to the new name; when the stored old name is missing or unchanged nothing
			// is touched.
			if (action.equals("modify")) {
				String oldName = (String) subject.getAddInfo().get(
						"oldDetailValueObject");
				if (oldName == null || oldName.equals(subject.getName()))
					return;
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
						String baseFormula = line.getBaseFormula();
						if (!StringUtils.isEmpty(baseFormula)) {
							baseFormula = baseFormula.replace("Ⅲ." + oldName, "Ⅲ."
									+ subject.getName());
							line.setBaseFormula(baseFormula);
						}
					}
				}
			} else {
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
						String baseFormula = line.getBaseFormula();
						if (!StringUtils.isEmpty(baseFormula)) {
							// On delete, any formula still naming the subject is cleared as a
							// whole instead of edited, so it cannot point to a subject that is
							// gone.
							if(baseFormula.contains("Ⅲ."+subject.getName()))
								   line.setBaseFormula("");
						}
					}
				}
			}

		} else if (detailValueObject instanceof POpreationMeasureSubjectVO) {
			POpreationMeasureSubjectVO subject = (POpreationMeasureSubjectVO) detailValueObject;
			Collection lines = hdVO
					.getLine("pOpreationMeasureSubject");
			Collection linee = hdVO
					.getLine("cashflowSubject");
			if (action.equals("modify")) {
				String oldName = (String) subject.getAddInfo().get(
						"oldDetailValueObject");
				if (oldName == null || oldName.equals(subject.getName()))
					return;
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						POpreationMeasureSubjectVO line = (POpreationMeasureSubjectVO) it
								.next();
						String baseFormula = line.getBaseFormula();

						if (!StringUtils.isEmpty(baseFormula))

							if (baseFormula.contains("Ⅲ."+subject.getName())) {
								line.setBaseFormula(null);
							}
					}
				}
			} else {
				if (lines != null && !lines.isEmpty()) {
					for (Iterator it = lines.iterator(); it.hasNext();) {
						POpreationMeasureSubjectVO line = (POpreationMeasureSubjectVO) it
								.next();
						String baseFormula = line.getBaseFormula();

						if (!StringUtils.isEmpty(baseFormula)) {
								   // Here only the reference text is cut out of the formula and
								   // the rest is kept.
								   baseFormula = baseFormula.replace("Ⅲ."+subject.getName(), "");
								   line.setBaseFormula(baseFormula);
						}
					}
				}
			}
		}

	}

	/**
	 * True when another live line of the same kind already has this subject's name; deleted lines
	 * (status 3) and the line itself are ignored.
	 */
	private boolean checkSubjectRepeat(IDetailValueObject subject)
			throws BfpException {
		boolean flg = false;
		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();

		if (subject.getMClass().getCode().equals("PMeasureSubject")) {
			Collection lines = vo
					.getLine("pMeasureSubject");
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
					// Oids are compared with ==, so this skips the line itself only when both hold
					// the same object.
					if (line.getOid() == subject.getOid())
						continue;
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(
							((PMeasureSubjectVO) subject).getName())) {
						flg = true;
						break;
					}
				}
			}
		} else if (subject.getMClass().getCode()
				.equals("PCashflowSubject")) {
			Collection lines = vo
					.getLine("pCashflowSubject");
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					PCashflowSubjectVO line = (PCashflowSubjectVO) it.next();
					if (line.getOid() == subject.getOid())
						continue;
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(
							((PCashflowSubjectVO) subject).getName())) {
						flg = true;
						break;
					}
				}
			}
		} else if (subject.getMClass().getCode().equals(
				"POpreationMeasureSubject")) {
			Collection lines = vo
					.getLine("pOpreationMeasureSubject");
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					POpreationMeasureSubjectVO line = (POpreationMeasureSubjectVO) it
							.next();
					if (line.getOid() == subject.getOid())
						continue;
					if (line.getOprStatus() == 3) {
						continue;
					}
					if (line.getName().equals(
							((POpreationMeasureSubjectVO) subject).getName())) {
						flg = true;
						break;
					}
				}
			}
		}
		return flg;
	}
	
	
	/**
	 * Links the edited cash flow line to the subject whose oid is in "subjectOid", or clears the
	 * link when the parameter is empty; when no oid matches, the link stays as it was.
	 */
	public void asynMeasureSubject() throws BfpException {
		this.setUiEvent(true);
		PCashflowSubjectVO lineM = (PCashflowSubjectVO) getDetailValueObject();
		String subjectoid = getParameter("subjectOid");
		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();
		Collection lines = vo.getLine("pMeasureSubject");
		if (!StringUtils.isEmpty(subjectoid)) {
			if (lines != null && !lines.isEmpty()) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					PMeasureSubjectVO line = (PMeasureSubjectVO) it.next();
					if (line.getOid().equals(subjectoid)) {
						lineM.setMeasureSubject1(line);
						break;
					}
				}
			}
		} else {
			lineM.setMeasureSubject1(null);
		}
		// The "true" return value reports that the request was handled, even when no matching
		// subject was found.
		addInitData("returnValue", "true");
	}
	
	public void asynOpMeasureSubject() throws BfpException {
		this.setUiEvent(true);
		PCashflowSubjectVO lineM = (PCashflowSubjectVO) getDetailValueObject();
		String subjectoid = getParameter("subjectOid");
		MeasureSchemeVO vo = (MeasureSchemeVO) getValueObject();
		Collection lines = vo.getLine("pOpreationMeasureSubject");
		if (!StringUtils.isEmpty(subjectoid)) {
			if (lines != null && !lines.isEmpty()) {
				POpreationMeasureSubjectVO line=null;
				for (Iterator it = lines.iterator(); it.hasNext();) {
					line = (POpreationMeasureSubjectVO) it.next();
					if (line.getOid().equals(subjectoid)) {
						lineM.setMeasureSubject2(line);
						break;
					}
				}
			}
		} else {
			lineM.setMeasureSubject2(null);
		}
		addInitData("returnValue", "true");
	}
	
	
	/**
	 * Column set for the measure subject grid; the first column holds the primary oid and is
	 * hidden.
	 */
	public List getDevelopmentMeasureLineTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("科目名称");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("subjectType");
		tt.setDisplay("科目类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("computingMethod");
		tt.setDisplay("计算方法");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("leaf");
		tt.setDisplay("明细");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}

	public List getOperationMeasureLineTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("科目名称");
		tt.setWidth(150);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("subjectType");
		tt.setDisplay("科目类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("computingMethod");
		tt.setDisplay("计算方法");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("leaf");
		tt.setDisplay("明细");
		tt.setWidth(120);
		titleList.add(tt);
		return titleList;
	}

	
}
