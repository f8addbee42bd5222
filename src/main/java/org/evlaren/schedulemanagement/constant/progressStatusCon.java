/*
 * Progress status codes with their labels, plus a lookup from a status string to a display colour.
 * getStatusColor reads the colour map from the shared WebServiceContext. On first use it loads the
 * map from the planStatusColors entry of the AppUI.json template and stores it there, so later
 * calls skip the file read. getName only turns codes into labels and does not touch the colour
 * map.
 */
package org.evlaren.schedulemanagement.constant;

import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;

/**
 * 进度状态选项类
 * 
 */
public class progressStatusCon {
	public static final short ahead = 1; //按时完成
	public static final short lag = 2; //预计延期
	public static final short normal = 3; //正常进行
	public static final short notBegin = 4; //未开始
	
	public static final short delayFinish = 5; //延期完成
	public static final short delay = 6; //延期
	public static final short advanceFinish = 7; //提前完成
	/**
	 * Codes 8 and 9 are not defined, and getName returns the empty string for them as it does for
	 * any other unmatched code.
	 */
	public static final short taskCancel = 10; //任务取消
	
	/**
	 * 获取类型的名称
	 *
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		case ahead:
			name = "按时完成";
			break;
		case lag:
			name = "预计延期";
			break;
		case normal:
			name = "正常进行";
			break;
		case notBegin:
			name = "未开始";
			break;
		case delayFinish:
			name = "延期完成";
			break;
		case delay:
			name = "延期";
			break;
		case advanceFinish:
			name = "提前完成";
			break;
		case taskCancel:
			name = "任务取消";
			break;
		}
		return name;
	}

	/**
	 * 对各个状态赋予颜色
	 * @param statusName
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static String getStatusColor(String statusName) {
        // The cached map is keyed by the status string passed in, not by a short code.
        Map<String, Object> statusColor = (Map<String, Object>) WebServiceContext.instance().get("planStatusColors");
        if (statusColor == null) {
            Map<String, Object> template = (Map<String, Object>) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
            statusColor = (Map<String, Object>) template.get("planStatusColors");
            WebServiceContext.instance().put("planStatusColors", statusColor);
        }
        String color = (String) statusColor.get(statusName);
        // A status missing from the map, or mapped to an empty value, falls back to white,
        // #FFFFFF.
        return StringUtils.isEmpty(color) ? "#FFFFFF" : color;
	}
}
