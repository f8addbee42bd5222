package org.evlaren.common.util;

public class Increase {

	/**
	 * 英文字母前一个是9，后一个是Z
	 *
	 * @param id
	 * @return
	 */
	public static String increaseID(String id) {

		int idLength = id.length();

		StringBuffer idIncreased = new StringBuffer(idLength);
		String remainId = "";
		int i = idLength - 1;
		while (i >= 0) {
			int currentId = id.charAt(i);
			currentId++;
			// past 'Z': wrap to '0' and carry to the next position
			if (currentId == 91) {
				currentId = 48;
				idIncreased.insert(0, (char) currentId);
				i--;
			} else {
				// After '9' comes 'A'.
				if (currentId == 58)
					currentId = 65;
				idIncreased.insert(0, (char) currentId);
				remainId = id.substring(0, i);
				break;
			}
		}
		idIncreased.insert(0, remainId);
		return idIncreased.toString();
	}
}
