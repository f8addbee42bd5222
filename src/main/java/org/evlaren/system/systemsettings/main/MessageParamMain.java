/*
 * Keeps one message-parameter record per company. Its detail lines hold an on/off switch for each
 * module code listed under message.mactivity in /hwtweb.properties. execAction dispatches on the
 * action code. initial and fresh load the stored record through the findAll control service, or
 * create a new one, and enroll it as the operated object. initialDetail then reconciles that
 * enrolled record's lines against the configured codes and publishes them, sorted, as
 * detailTableData. setDetail flips one line's switch by oid on the same enrolled record, so it
 * relies on an earlier action having enrolled it.
 */
package org.evlaren.system.systemsettings.main;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemsettings.vo.MessageParamLineVO;
import org.evlaren.system.systemsettings.vo.MessageParamVO;
import org.evlaren.web.template.main.GeneralHdMain;

/**
 * <b>功能说明: 消息参数 </b>
 */
public class MessageParamMain extends GeneralHdMain implements IMessageParamMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only the three codes below are handled here; any other action code falls through to the
		// parent class.
		if (action.getCode().equals("initialDetail")) {
			initialParam();
		} else if (action.getCode().equals("fresh")) {
			// fresh differs from initial in two ways: it skips super.initial(), and it gives an
			// existing record status 2 instead of leaving its status unchanged.
			enrollCompany(this.getUser().getCompany());
			MessageParamVO params = getMessageParam();
			if (params == null)
				// 新建
				params = (MessageParamVO) createNewValueObject();
			else
				params.setOprStatus((short) 2);
			// The record is exposed to the page as oprValueObject and also enrolled, and later
			// handlers in this class read it back with getValueObject rather than querying again.
			this.addInitData("oprValueObject", params);
			this.enrollOprValueObject(params);
			initData(action);
		} else if (action.getCode().equals("initial")) {
			super.initial();
			enrollCompany(this.getUser().getCompany());
			MessageParamVO params = getMessageParam();
			if (params == null)
				// 新建
				params = (MessageParamVO) createNewValueObject();
			this.addInitData("oprValueObject", params);
			this.enrollOprValueObject(params);
			initData(action);
		} else
			super.execAction(action);
	}

	/**
	 * 初始化默认参数
	 * 
	 * @throws BfpException
	 */
	private void initialParam() throws BfpException {
		Properties property = new Properties();
		InputStream in = this.getClass().getResourceAsStream("/hwtweb.properties");
		// An IOException while reading is printed and ignored, which leaves property without the
		// key and ends the method at the check below.
		try {
			property.load(in);
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e1) {
			}
		}
		String mactivity = property.getProperty("message.mactivity");
		// Display names are matched to codes by position: the i-th configured code gets the i-th
		// name here.
		String mactivityName = "审批流程,新闻中心,通知公告";
		if (mactivity == null || mactivity.equals(""))
			return;
		// For example, with message.mactivity=a,b and stored lines a and c, the first loop gives c
		// status 3, the second adds a new line for b, and a is left as it is.
		String[] mactivities = mactivity.split(",");
		String[] mactivityNames = mactivityName.split(",");
		MessageParamVO params = (MessageParamVO) getValueObject();
		if (params != null) {
			Collection paramLines = params.getMessageParamLine();
			// 加入不存在的参数
			MessageParamLineVO param;
			if (paramLines != null) {
				// 标记删除不存在的模块
				Iterator<MessageParamLineVO> iter = paramLines.iterator();
				// Lines whose code is no longer configured get status 3 rather than being removed,
				// so the change goes out with the record; the record itself moves to status 2
				// unless its status is 1.
				while (iter.hasNext()) {
					param = iter.next();
					boolean isDel = true;
					for (int i = 0; i < mactivities.length; i++) {
						if (param.getParamCode().equals(mactivities[i])) {
							isDel = false;
							break;
						}
					}
					if (isDel) {
						param.setOprStatus((short) 3);
						if (params.getOprStatus() != 1)
							params.setOprStatus((short) 2);
					}
				}
				// 判断模块在系统参数中是否存在,不存在则加入
				for (int i = 0; i < mactivities.length; i++) {
					// Lines with status 3 are ignored when checking presence, so a configured code
					// whose only line has status 3 gets a new line.
					Iterator<MessageParamLineVO> iter1 = paramLines.iterator();
					boolean exists = false;
					while (iter1.hasNext()) {
						param = iter1.next();
						if (param.getOprStatus() != 3 && param.getParamCode().equals(mactivities[i])) {
							exists = true;
							break;
						}
					}
					if (!exists) {
						MessageParamLineVO paramLine = createParamLine(mactivities[i], mactivityNames[i], i);
						paramLine.setParent(params);
						params.addLine("messageParamLine", paramLine);
						if (params.getOprStatus() != 1)
							params.setOprStatus((short) 2);
					}
				}
			} else {
				// 首次使用创建默认值
				for (int i = 0; i < mactivities.length; i++) {
					// With no lines at all, every configured code gets a line, and the record is
					// marked changed once after the loop.
					MessageParamLineVO paramLine = createParamLine(mactivities[i], mactivityNames[i], i);
					paramLine.setParent(params);
					params.addLine("messageParamLine", paramLine);
				}
				if (params.getOprStatus() != 1)
					params.setOprStatus((short) 2);
			}
		}
		if (params == null)
			return;
		// 初始化明细数据
		List detailTableData = new ArrayList();
		Collection lines = params.getLine("messageParamLine");
		// Only lines without status 3 go to the table, so marked lines stay on the record for
		// saving but are not shown.
		Iterator it = (lines == null ? null : lines.iterator());
		while (it != null && it.hasNext()) {
			IDetailValueObject detailVO = (IDetailValueObject) it.next();
			// 跳过已删除的明细
			if (detailVO.getOprStatus() != 3)
				detailTableData.add(detailVO);
		}
		// Sorting uses String.compareTo on paramCode, so the table order is lexicographic, not the
		// order of the properties list.
		Collections.sort(detailTableData, new Comparator() {

			public int compare(Object arg0, Object arg1) {
				return ((MessageParamLineVO) arg0).getParamCode().compareTo(((MessageParamLineVO) arg1).getParamCode());
			}
		});
		this.addInitData("detailTableData", detailTableData);
		this.addInitData("oprValueObject", params);
		this.enrollOprValueObject(params);
	}

	/**
	 * 创建消息子类
	 * 
	 * @param code
	 * @param name
	 * @return
	 * @throws BfpException
	 */
	private MessageParamLineVO createParamLine(String code, String name, int i) throws BfpException {
		MessageParamLineVO paramLine = (MessageParamLineVO) createNewDetailValueObject();
		// The oid is the current millisecond time followed by the loop index; for example, time
		// 1000 and i=2 give "10002", and the index keeps lines created in the same millisecond
		// apart.
		paramLine.setOid(new StringBuilder().append(new Date().getTime()).append(i).toString());
		paramLine.setParamCode(code);
		paramLine.setParamName(name);
		return paramLine;
	}

	/**
	 * 编辑明细设置开关
	 */
	public void setDetail() {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		// Boolean.parseBoolean makes anything other than "true" (ignoring case) switch the line
		// off.
		boolean paramValue = Boolean.parseBoolean(getParameter("paramValue"));
		MessageParamVO param = (MessageParamVO) getValueObject();
		Collection paramLines = param.getMessageParamLine();
		Iterator iter = paramLines.iterator();
		while (iter.hasNext()) {
			MessageParamLineVO paramLine = (MessageParamLineVO) iter.next();
			if (paramLine.getOid().equals(oid)) {
				// A line with status 1 keeps it; any other status becomes 2 before the value
				// changes.
				if (paramLine.getOprStatus() != 1)
					paramLine.setOprStatus((short) 2);
				// 设置明细开关值
				paramLine.setParamValue(paramValue);
				this.addInitData("oprValueObject", param);
				this.enrollOprValueObject(param);
				// The loop stops at the first matching oid; if none matches, nothing is changed or
				// enrolled.
				break;
			}
		}

	}

	/**
	 * 获取消息参数
	 * 
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private MessageParamVO getMessageParam() throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// The only argument is the value-object class code as a String, and only the first
		// returned record is used; a null or empty result gives null, which both callers turn into
		// a new object.
		param.setParam(new MessageParamVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) this.InvokeCtrlService("findAll", paramList);
		if (list != null && list.size() > 0)
			return (MessageParamVO) list.get(0);
		else
			return null;
	}
}
