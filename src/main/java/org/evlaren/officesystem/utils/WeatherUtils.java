package org.evlaren.officesystem.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Weather helpers of the portal: the weather service's station number of a city.
 */
public class WeatherUtils {

	private static final Map<String, String> NUMBERS = new HashMap<String, String>();

	static {
		String[][] cities = { { "北京", "101010100" }, { "上海", "101020100" },
				{ "天津", "101030100" }, { "重庆", "101040100" },
				{ "哈尔滨", "101050101" }, { "长春", "101060101" },
				{ "沈阳", "101070101" }, { "呼和浩特", "101080101" },
				{ "石家庄", "101090101" }, { "太原", "101100101" },
				{ "西安", "101110101" }, { "济南", "101120101" },
				{ "乌鲁木齐", "101130101" }, { "拉萨", "101140101" },
				{ "西宁", "101150101" }, { "兰州", "101160101" },
				{ "银川", "101170101" }, { "郑州", "101180101" },
				{ "南京", "101190101" }, { "武汉", "101200101" },
				{ "杭州", "101210101" }, { "合肥", "101220101" },
				{ "福州", "101230101" }, { "南昌", "101240101" },
				{ "长沙", "101250101" }, { "贵阳", "101260101" },
				{ "成都", "101270101" }, { "广州", "101280101" },
				{ "深圳", "101280601" }, { "昆明", "101290101" },
				{ "南宁", "101300101" }, { "海口", "101310101" },
				{ "香港", "101320101" }, { "澳门", "101330101" },
				{ "台北", "101340101" } };
		for (int i = 0; i < cities.length; i++) {
			NUMBERS.put(cities[i][0], cities[i][1]);
		}
	}

	/**
	 * Station number of the city (a name such as "北京" or "北京市"); null when the city is not
	 * known.
	 */
	public static String getNumber(String city) {
		if (city == null) {
			return null;
		}
		city = city.trim();
		String number = NUMBERS.get(city);
		if (number == null && city.endsWith("市")) {
			number = NUMBERS.get(city.substring(0, city.length() - 1));
		}
		return number;
	}
}
