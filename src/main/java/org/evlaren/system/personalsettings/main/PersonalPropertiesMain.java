/*
 * Edits the current user's personal properties. initial finds the PersonalPropertiesVO by user
 * code, or creates one, and aligns its detail lines with the template settings. Each setting is a
 * "code.name" string. initial then renders the lines, sorted by index, as HTML table rows whose
 * inputs are named "code.name". save reads request parameters with those names back into the
 * matching detail values before the parent save. setDefault discards the current lines and
 * rebuilds them with default values. checkDetails is shared by these paths and by
 * ManageUserPropertiesMain, and each of save, setDefault and checkDetails caches the resulting
 * object in the session under "PersonalProperties".
 */
package org.evlaren.system.personalsettings.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesDetailVO;
import org.evlaren.system.personalsettings.vo.PersonalPropertiesVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.template.main.GeneralDataWithAttachmentMain;

public class PersonalPropertiesMain extends GeneralDataWithAttachmentMain
		implements IPersonalPropertiesMain {
	public String getDetailProperty() {
		return "personalPropertiesLine,personalPropertiesDetail";
	}

	public String getEditDetailProperty() {
		return null;
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		String key = null;
		String value = null;
		PersonalPropertiesVO vo = (PersonalPropertiesVO) bfpValueObject;
		Collection c = vo.getLine("personalPropertiesDetail");
		if ((c != null) && (c.size() > 0)) {
			PersonalPropertiesDetailVO detail = null;
			Iterator it = c.iterator();
			while (it.hasNext()) {
				detail = (PersonalPropertiesDetailVO) it.next();
				// The key matches the input names written by constructHtml. An empty parameter
				// leaves the stored value, so a field cannot be cleared to empty here.
				key = new StringBuilder().append(detail.getPropertyCode())
						.append(".").append(detail.getPropertyName()).toString();
				value = getParameter(key);
				if (!StringUtils.isEmpty(value)) {
					detail.setPropertyValue(value);
				}
			}
		}
		IBfpValueObject rs = super.save(bfpValueObject);
		getSession().put("PersonalProperties", rs);
		return rs;
	}

	public PersonalPropertiesVO setDefault() throws BfpException {
		PersonalPropertiesVO vo = (PersonalPropertiesVO) getValueObject();
		IDetailValueObject line = null;
		// Unsaved new lines are dropped and stored ones are marked deleted. checkDetails(vo, true)
		// then marks template lines as updates again and resets their values to the defaults.
		Iterator it = vo.getPersonalPropertiesDetail().iterator();
		while (it.hasNext()) {
			line = (IDetailValueObject) it.next();
			if (line.getOprStatus() == (short) 1)
				it.remove();
			else {
				line.setOprStatus((short) 3);
			}
		}
		checkDetails(vo, true);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// The service result is not used; init data and the session receive vo itself.
		IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
				"save", paramList);
		addInitData("oprValueObject", vo);
		getSession().put("PersonalProperties", vo);
		return vo;
	}

	/**
	 * First removes lines whose "code.name" is not in the template settings. Then it walks the
	 * settings in order, reusing or creating one line per entry and assigning its remark and an
	 * index from 1. setValue decides whether existing lines take default values; new lines always
	 * do.
	 */
	public PersonalPropertiesVO checkDetails(PersonalPropertiesVO vo,
			boolean setValue) throws BfpException {
		PersonalPropertiesDetailVO detail = null;
		List<String> c = null;
		try {
			c = SystemParametersUtil.getInstance().getTemplateSettings();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((c != null) && (c.size() > 0)) {
			Collection c0 = vo.getPersonalPropertiesDetail();
			if ((c0 != null) && (c0.size() > 0)) {
				PersonalPropertiesDetailVO d = null;
				Iterator it1 = c0.iterator();
				while (it1.hasNext()) {
					d = (PersonalPropertiesDetailVO) it1.next();
					if (c.contains(new StringBuilder()
							.append(d.getPropertyCode()).append(".")
							.append(d.getPropertyName()).toString()))
						continue;
					// Unsaved lines are removed outright, while stored lines are marked status 3
					// so the save deletes them.
					if (d.getOprStatus() == (short) 1)
						it1.remove();
					else {
						d.setOprStatus((short) 3);
					}

				}

			}

			int index = 1;
			String value;
			for (Iterator it = c.iterator(); it.hasNext();) {
				value = (String) it.next();
				// The split uses a literal dot, so "lang.Language" gives code "lang" and name
				// "Language".
				String[] temp = value.split("\\.");
				detail = null;

				Collection c1 = vo.getPersonalPropertiesDetail();
				if ((c1 != null) && (c1.size() > 0)) {
					Iterator it1 = c1.iterator();
					while (it1.hasNext()) {
						PersonalPropertiesDetailVO d = (PersonalPropertiesDetailVO) it1
								.next();
						if ((!d.getPropertyCode().equals(temp[0]))
								|| (!d.getPropertyName().equals(temp[1])))
							continue;
						detail = d;
						// A line found by code and name is kept as an update rather than
						// duplicated.
						detail.setOprStatus((short) 2);
						break;
					}

				}

				if (detail == null) {
					detail = (PersonalPropertiesDetailVO) createNewDetailValueObject(getDetailMClass("personalPropertiesDetail"));

					detail.setPropertyCode(temp[0]);
					detail.setPropertyName(temp[1]);
					setValue = true;
				}
				if (setValue) {
					value = SystemParametersUtil.getInstance().getValue(
							temp[0], temp[1], false);
					detail.setPropertyValue(value);
				}
				// The remark is always refreshed from the system parameters, whatever setValue is.
				detail.setRemark(SystemParametersUtil.getInstance().getRemark(temp[0],
						temp[1]));

				detail.setParent(vo);
				// Indexes follow the settings order, and initial sorts the rendered rows by this
				// index.
				detail.setIndex(index++);
				vo.addLine("personalPropertiesDetail", detail);
			}
		}
		addInitData("oprValueObject", vo);
		getSession().put("PersonalProperties", vo);
		return vo;
	}

	public void initial() throws BfpException {
		Map params = new HashMap();
		// The user's company is placed in the activity context under "promptParam".
		params.put("company", getUser().getCompany());
		getBfpActivityContext().put("promptParam",
				params);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(" from PersonalPropertiesVO vo where vo.code=?");
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Object[] { getUser().getCode() });
		param.setParamType(Object[].class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findByHQL", paramList);
		PersonalPropertiesVO vo = null;
		if ((list != null) && (list.size() > 0)) {
			vo = (PersonalPropertiesVO) list.get(0);
			vo.setOprStatus((short) 2);
		} else {
			vo = (PersonalPropertiesVO) createNewValueObject();
			vo.setCode(getUser().getCode());
			vo.setName(getUser().getCode());
		}
		// Passing false keeps the user's stored values and fills only lines that are missing.
		checkDetails(vo, false);
		initMainUI();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

		if (vo.getPersonalPropertiesDetail() == null) {
			return;
		}
		List<PersonalPropertiesDetailVO> details = new ArrayList();
		details.addAll(vo.getPersonalPropertiesDetail());
		// Rows are sorted by ascending index. Collections.sort is stable, so equal indexes keep
		// their prior order.
		Collections.sort(details, new Comparator<PersonalPropertiesDetailVO>() {
			public int compare(PersonalPropertiesDetailVO o1, PersonalPropertiesDetailVO o2) {
				if (o1.getIndex() > o2.getIndex()) {
					return 1;
				}
				if (o1.getIndex() == o2.getIndex()) {
					return 0;
				}
				return -1;
			}
		});
		addInitData("details",
				constructHtml(details));
	}

	public void initMainUI() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",
				getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
	}

	public void fresh() throws BfpException {
		initial();
	}

	/**
	 * Each detail becomes one row: the name, an input or drop-down named "code.name", and the
	 * remark spanning two columns. Null fields render as empty text.
	 */
	private String constructHtml(List datas) throws BfpException {
		StringBuilder sb = new StringBuilder();
		if ((datas != null) && (datas.size() > 0)) {
			PersonalPropertiesDetailVO detail = null;

			Iterator it = datas.iterator();
			while (it.hasNext())

			{
				detail = (PersonalPropertiesDetailVO) it.next();
				String code = detail.getPropertyCode() == null ? "" : detail
						.getPropertyCode();
				String name = detail.getPropertyName() == null ? ""
						: detail.getPropertyName();
				String value = detail.getPropertyValue() == null ? ""
						: detail.getPropertyValue();
				String remark = detail.getRemark() == null ? "" : detail
						.getRemark();
				sb.append("<tr>").append("<td>").append(name)
						.append("</td>").append("<td>");
				// a remark holding "{key:label,key:label}" turns the field into a drop-down
				if (StringUtils.test(remark, "\\S*\\{\\S+:\\S+\\}\\S*")) {
					// For the remark "Mode{1:On,0:Off}", s becomes "1:On,0:Off". The loop then
					// yields the pairs [1, On] and [0, Off], stopping when no comma follows.
					String s = StringUtils.fetchString(remark,
							"\\{\\S+:\\S+\\}");
					List map = new ArrayList();
					int begin = -1;
					int end = -1;
					if (!StringUtils.isEmpty(s)) {
						s = s.substring(1, s.length() - 1);
						while ((begin = s.indexOf(":")) >= 0) {
							String k = s.substring(0, begin);
							end = s.indexOf(",", begin);
							end = end < 0 ? s.length() : end;
							String v = s.substring(begin + 1, end);
							map.add(new String[] { k, v });
							if (end == s.length())
								break;
							s = s.substring(end + 1);
						}

					}

					sb.append("<select name='")
							.append(new StringBuilder().append(code)
									.append(".").append(name).toString())
							.append("' class='sel'>");
					if (map != null) {
						String[] literal = null;
						Iterator it0 = map.iterator();
						while (it0.hasNext()) {
							literal = (String[]) it0.next();
							sb.append("<option value='").append(literal[0])
									.append("'");
							// The option is preselected when the stored value equals its key, not
							// its label.
							if (value.equals(literal[0]))
								sb.append(" selected ");
							sb.append(">").append(literal[1])
									.append("</option>");
						}

					}

					sb.append("</select>");
				} else {
					// The value is escaped because it sits inside a single-quoted attribute.
					sb.append("<input type='text' name='")
							.append(new StringBuilder().append(code)
									.append(".").append(name).toString())
							.append("' class='text' value='").append(escapeAttribute(value))
							.append("' />");
				}
				sb.append("</td>");
				sb.append("<td colspan='2'>").append(remark)
						.append("</td>").append("</tr>");
			}
		}
		return sb.toString();
	}

	/**
	 * The ampersand is replaced first so the entities added by later replacements are not escaped
	 * a second time.
	 */
	private static String escapeAttribute(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}
}
