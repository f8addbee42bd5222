/*
 * Converts a decimal amount string to uppercase Chinese money text: doChangeRMB splits the amount
 * into yuan, jiao and fen, and integerPart spells the yuan digit by digit in groups of four.
 */
package org.evlaren.office.utils;

import java.math.BigDecimal;

/**
 * 人民币金额大写: turns an amount such as "1234.50" into 壹仟贰佰叁拾肆元伍角整 (rounded half up to
 * fen).
 */
public class ChangeRMB {

	private static final String[] DIGITS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

	/** units inside a group of four digits */
	private static final String[] UNITS = { "", "拾", "佰", "仟" };

	/** units of the groups of four digits */
	private static final String[] GROUPS = { "", "万", "亿", "万亿" };

	public static String doChangeRMB(String amount) {
		// Text that is not a number throws NumberFormatException here.
		BigDecimal value = new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
		StringBuilder sb = new StringBuilder();
		if (value.signum() < 0) {
			sb.append("负");
			value = value.negate();
		}
		// For "1234.50": fen 123450, yuan 1234, jiao 5, cent 0.
		long fen = value.movePointRight(2).longValue();
		long yuan = fen / 100;
		int jiao = (int) (fen / 10 % 10);
		int cent = (int) (fen % 10);
		if (yuan > 0) {
			sb.append(integerPart(yuan)).append("元");
		}
		if (jiao == 0 && cent == 0) {
			if (yuan == 0) {
				sb.append("零元");
			}
			sb.append("整");
		} else {
			if (jiao > 0) {
				sb.append(DIGITS[jiao]).append("角");
			} else if (yuan > 0) {
				sb.append("零");
			}
			if (cent > 0) {
				sb.append(DIGITS[cent]).append("分");
			} else {
				sb.append("整");
			}
		}
		return sb.toString();
	}

	private static String integerPart(long yuan) {
		StringBuilder sb = new StringBuilder();
		String digits = String.valueOf(yuan);
		int len = digits.length();
		boolean zero = false;
		for (int i = 0; i < len; i++) {
			int d = digits.charAt(i) - '0';
			int pos = len - 1 - i;
			int unit = pos % 4;
			int group = pos / 4;
			// Zeros only set a flag, so a run of them yields one 零, written before the next
			// nonzero digit; 1005 gives 壹仟零伍.
			if (d == 0) {
				zero = true;
			} else {
				if (zero) {
					sb.append("零");
					zero = false;
				}
				sb.append(DIGITS[d]).append(UNITS[unit]);
			}
			// For 100000000 the first digit gets 亿 and the all-zero 万 group gets none, giving 壹亿;
			// groups past 万亿 are clamped to it.
			if (unit == 0 && group > 0) {
				// a group of four zeros gets no group unit
				int start = Math.max(0, i - 3);
				if (Long.parseLong(digits.substring(start, i + 1)) != 0) {
					sb.append(GROUPS[Math.min(group, GROUPS.length - 1)]);
				}
			}
		}
		return sb.toString();
	}
}
