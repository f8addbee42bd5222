/*
 * Makes a random code and its picture in one step. getVerfiyCode picks four symbols with
 * SecureRandom, draw renders them with noise, and both go into a VCode, whose check later compares
 * typed input against the code.
 */
package org.evlaren.web.utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Picture verification codes for the login page and the message center's login service: a random
 * code drawn into a picture; the VCode is kept in the session and checked against the input.
 */
public class VerifyCode {
	private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

	private static final int LENGTH = 4;

	private static final int WIDTH = 90;

	private static final int HEIGHT = 32;

	private static final Random RANDOM = new SecureRandom();

	public static VCode getVerfiyCode() {
		char[] cs = new char[LENGTH];
		for (int i = 0; i < LENGTH; i++) {
			cs[i] = CHARS[RANDOM.nextInt(CHARS.length)];
		}
		String code = new String(cs);
		return new VCode(code, draw(code));
	}

	private static BufferedImage draw(String code) {
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(new Color(240, 243, 248));
			g.fillRect(0, 0, WIDTH, HEIGHT);
			g.setStroke(new BasicStroke(1f));
			for (int i = 0; i < 6; i++) {
				g.setColor(randomColor(150, 220));
				g.drawLine(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT));
			}
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
			// Spreads the glyphs over the width less a margin: (90 - 10) / 4 = 20, so x runs 6,
			// 26, 46, 66.
			int step = (WIDTH - 10) / code.length();
			for (int i = 0; i < code.length(); i++) {
				g.setColor(randomColor(20, 120));
				// Tilt of -15 to 15 degrees. Rotating back around the same point after drawing
				// keeps one glyph's tilt from adding to the next.
				double angle = (RANDOM.nextInt(31) - 15) * Math.PI / 180;
				int x = 6 + i * step;
				int y = HEIGHT - 8;
				g.rotate(angle, x, y);
				g.drawString(String.valueOf(code.charAt(i)), x, y);
				g.rotate(-angle, x, y);
			}
			for (int i = 0; i < 40; i++) {
				image.setRGB(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), randomColor(80, 200).getRGB());
			}
		} finally {
			g.dispose();
		}
		return image;
	}

	/**
	 * Each channel lies between from and to - 1; to must exceed from, or nextInt throws.
	 */
	private static Color randomColor(int from, int to) {
		return new Color(from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from));
	}

	/**
	 * One issued code with its picture.
	 */
	public static class VCode implements Serializable {
		private static final long serialVersionUID = 1L;

		private final String code;

		/**
		 * Transient, so a serialized copy keeps only the code, and its image is null after
		 * deserialization.
		 */
		private transient BufferedImage image;

		public VCode(String code, BufferedImage image) {
			this.code = code;
			this.image = image;
		}

		public BufferedImage getImage() {
			return image;
		}

		/**
		 * @return null when the input matches the code (case ignored), else the error message
		 */
		public String check(String input) {
			// Surrounding spaces are trimmed and case is ignored, so " ab3k " matches AB3K. Null
			// input gets the error message.
			if (input == null || !code.equalsIgnoreCase(input.trim())) {
				return "验证码错误！";
			}
			return null;
		}
	}
}
