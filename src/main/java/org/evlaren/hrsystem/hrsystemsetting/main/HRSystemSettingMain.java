/*
 * Drives the HR system settings edit screen. The initial and save actions rebuild UI data, and
 * create() loads the company's existing settings record into the form. Saving first validates the
 * detail lines: each must have non-null bounds and a nonzero level, and when several remain they
 * are sorted by level and must form back-to-back intervals. Header fields are checked next, and
 * then the parent save runs. After a save, execAction rebuilds the UI and calls create again, so
 * the form reloads for the company kept from before.
 */
package org.evlaren.hrsystem.hrsystemsetting.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.hrsystemsetting.vo.HrSystemSettingLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.GeneralHdMain;

public class HRSystemSettingMain extends GeneralHdMain implements
		IHRSystemSettingMain {

	/**
	 * Comma-separated detail collections; getEditDetailProperty returns the same pair, so both
	 * must change together.
	 */
	public String getDetailProperty() {
		return "hrSystemSettingLine,seniorityPay";
	}

	

	public String getEditDetailProperty() {
		return "hrSystemSettingLine,seniorityPay";
	}



	/**
	 * 初始化
	 */
	public void initial() throws BfpException {
		super.initial();
		
	}

	public void onExecute(MAction action) throws BfpException {
		// A request counts as a UI event when the framework flags it as UI or Ajax, or when the
		// isAjaxEvent parameter is exactly the string "true".
		boolean uiEvent = isUiEvent() || isAjaxEvent()
				|| "true".equals(getParameter("isAjaxEvent"));
		if (!uiEvent) {
			if (getValueObject() != null) {
				getValueObject().getOprStatus();
			}
		}
	}

	/**
	 * 其他事件初始化数据
	 */
	public void initData(MAction action) throws BfpException {

		// On initial, the UI metadata, constants and property map are set before create(), so a
		// loaded record is added to init data after them; every other action goes to the parent.
		if (action.getCode().equals("initial")) {
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			create();

		} else {
			super.initData(action);
		}
	}

	/**
	 * 更换公司
	 * 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		create();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		parseModeal();
		HRSystemSettingVO hrvo = (HRSystemSettingVO) bfpValueObject;
		ArrayList<HrSystemSettingLineVO> list = new ArrayList<HrSystemSettingLineVO>();
		Collection<HrSystemSettingLineVO> col = hrvo.getHrSystemSettingLine();
		Iterator<HrSystemSettingLineVO> iter = null;
		// A null or empty line collection leaves list empty, which skips every line check below.
		if (col!=null && col.size()!=0) {
			iter = col.iterator();
		}
		
		if (iter != null) {
			while (iter.hasNext()) {
				HrSystemSettingLineVO hvo = iter.next();
				// 跳过已标记删除的行
				if(hvo.getOprStatus()!=3){
					list.add(hvo);
				}
			}
		}
		
		if (list != null && list.size() != 0) {
			if (list.size() == 1) {//如果集合只有一条记录，则只验证这条记录的上下限值
					HrSystemSettingLineVO hr = list.get(0);
					if(hr.getLow()==null||hr.getTop()==null){
						throw new BfpException("上限或下限不能为空！");
					}
					// A result of zero also fails, so low must be strictly below top; for example,
					// low 5 with top 5 is rejected.
					if (hr.getLow().compareTo(hr.getTop()) >= 0) {
						throw new BfpException("下限不能高于上限！");
					}
					if (hr.getLevel() == 0) {
						throw new BfpException("级数不能为空或级数不能为0！");
					}
			} else {
				for(HrSystemSettingLineVO hrLinevo : list){//判断空值以及级数判断
					if(hrLinevo.getLow()==null||hrLinevo.getTop()==null){
						throw new BfpException("上限或下限值不能为空！");
					}
					if (hrLinevo.getLevel() == 0) {
						throw new BfpException("级数不能为空或级数不能为0！");
					}
				}
			Collections.sort(list, new Comparator() {// 根据级数字段从小到大排序

				@Override
				public int compare(Object o1, Object o2) {
					// The comparator returns -1, 0 or 1 by level; lines with equal levels keep
					// their input order because Collections.sort is stable.
					if (((HrSystemSettingLineVO) o1).getLevel() > ((HrSystemSettingLineVO) o2)
							.getLevel()) {
						return 1;
					} else if (((HrSystemSettingLineVO) o1).getLevel() < ((HrSystemSettingLineVO) o2)
							.getLevel()) {
						return -1;
					} else {
						return 0;
					}
				}});
			for (int i = 0; i < list.size(); i++) {// 判断上下限是半开闭区间
				// Equal bounds are rejected here too, as in the single-line case.
				if (list.get(i).getLow().compareTo(list.get(i).getTop()) >= 0) {
					throw new BfpException("下限不能高于上限区间！");
				} else {
					// The last line has no successor to compare with, so the loop stops there.
					if (i + 1 == list.size()) {
						break;
					}
					// Example: after sorting by level, ranges 0–10 then 10–20 pass, while 0–10
					// then 12–20 (a gap) or 0–10 then 8–20 (an overlap) are rejected. The order
					// comes from level, not from low.
					if (list.get(i).getTop()
							.compareTo(list.get(i + 1).getLow()) != 0) {
						throw new BfpException("不是闭合区间或区间有重合！");
					}
				}
			}
			}	
		}

		// Probation must be positive, while the other header values below may be zero.
		if (hrvo.getProbation() <= 0) {
			throw new BfpException("缺省使用期不能小于等于0！");
		}
		if (hrvo.getOvertimePrecision() <0) {
			throw new BfpException("加班精度不能小于0！");
		}	
		if (hrvo.getWorkTime() <0) {
			throw new BfpException("每天标准工时不能小于0！");
		}	
		if (hrvo.getDayPrecision() <0) {
			throw new BfpException("天数精度不能小于0！");
		}
		if (hrvo.getBaseTax() <0) {
			throw new BfpException("个税基数不能小于0！");
		}

		// When active lines remain, the saved object is enrolled as the operating object before
		// the UI is rebuilt.
		if (list != null && list.size() != 0) {
			IBfpValueObject valueObject = super.save(bfpValueObject);

			addInitData("oprValueObject", valueObject);
			// 登记进去
			enrollOprValueObject(valueObject);
			initEditUI();
			
			return valueObject;
		}

		hrvo.getClearOvertime();
		// Without active lines, the edit UI is rebuilt before the save, and the result is added to
		// init data but not enrolled.
		initEditUI();
		IBfpValueObject valueObject = super.save(bfpValueObject);
		addInitData("oprValueObject", valueObject);
		return valueObject;
	}

	
	
	/**
	 * Replaces the form with a fresh object and then loads the company's stored record, if there
	 * is one, as the operating object.
	 */
	public void create() throws BfpException {
		HRSystemSettingVO vo = (HRSystemSettingVO) getValueObject();

		CompanyVO oldComp = null;
		// The current company is carried across the parent create only for the changeCompany and
		// save actions; other actions take whatever company the new object gets.
		if (vo != null
				&& ("changeCompany".equals(getAction().getCode()) || "save"
						.equals(getAction().getCode()))) {
			oldComp = vo.getCompany();
		}
		super.create();
		vo = (HRSystemSettingVO) getValueObject();
		if (vo == null) {
			return;
		}
		if (oldComp != null) {
			vo.setCompany(oldComp);
		}
		vo.setStatus((short) 3);
		// The company oid is concatenated into the HQL with single quotes doubled, so a quote
		// cannot end the literal. The new object must carry a company here.
		String hql = new StringBuilder(" from HRSystemSettingVO vo where vo.company ='").append(String.valueOf(vo.getCompany().getOid()).replace("'", "''")).append("'")
			.toString();
		List<HRSystemSettingVO> oldVOList = findByHQL(hql);
		if(oldVOList == null || oldVOList.isEmpty()){
			return;
		}
		// When a stored record exists, it replaces the blank object in init data, its company is
		// enrolled, and setContinueSave is called.
		HRSystemSettingVO oldVO = oldVOList.get(0);
		if (oldVO != null) {
			oldVO.setOprStatus((short) 2);
			enrollOprValueObject(oldVO);
			addInitData("oprValueObject", oldVO);
			
			// 公司注册
			enrollCompany(oldVO.getCompany());
			setContinueSave();
		}
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	@Override
	public void fresh() throws BfpException {
		// The edit UI and parseModeal run before the parent refresh.
		initEditUI();
		parseModeal();
		
		super.fresh();
	}
	

	/**
	 * 来自客户端修改.
	 * @throws BfpException 
	 */
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("save")) {
			HRSystemSettingVO vo = (HRSystemSettingVO)getValueObject();
			// If validation throws, the exception propagates and the UI rebuild and create below
			// are skipped.
			save(vo);
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			// create runs after the save, so the form reloads the stored record for the company
			// just saved.
			create();
			// The tag parameter is stored under the key "cuurentTag", and readers must use that
			// exact spelling.
			getBfpActivityContext().put("cuurentTag",getParameter("tag"));			
		}else if (action.getCode().equals("fresh")) {
			// Refresh rebuilds the UI data and re-enrolls the current object without calling
			// create, so unsaved edits stay in the form.
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");	
			enrollOprValueObject(getValueObject());
			addInitData("oprValueObject", getValueObject());
			initialData();
		}
		else 
			super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
}
