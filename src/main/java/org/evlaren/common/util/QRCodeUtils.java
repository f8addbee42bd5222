/*
 * Renders QR codes as images and reads them back. Two renderers exist. The swetake Qrcode encoder
 * has its module grid painted by hand as 3-pixel squares on a canvas sized from the version
 * number. Hutool's QrCodeUtil is configured by pixel width and height. Either result can gain a
 * centred logo and a wrapped black caption on a white band below it, and that caption layout
 * appears in both generateLogoQRCode and imageBottomText. Overloads either return the
 * BufferedImage or write it to a path after creating parent directories, while getQrCodeImage
 * caches generated files under a content-hash file name.
 */
package org.evlaren.common.util;

import cn.hutool.extra.qrcode.QrCodeUtil;
import cn.hutool.extra.qrcode.QrConfig;

import com.swetake.util.Qrcode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.imageio.ImageIO;

import org.evlaren.core.controller.ServiceContext;

/**
 * 二维码生成器
 */
public class QRCodeUtils {

	/**
	 * 生成基础二维码
	 *
	 * @param size         二维码版本
	 * @param qrData       二维码内容
	 * @param generatePath 生成路径
	 */
	public static void generateQRCode(int size, String qrData, String generatePath) {
		// A null payload writes nothing, but an empty one still passes and yields an all-white
		// image, because drawing below needs at least one byte.
		if (qrData == null) {
			return;
		}
		try {
			// The canvas side grows 12 px per version step from 67 px at version 1. For example,
			// version 15 gives 67 + 12*14 = 235 px, which holds its 77-module grid at 3 px each
			// plus the 2 px offset (233 px).
			int width = 67 + 12 * (size - 1);
			int height = 67 + 12 * (size - 1);
			Qrcode qrcode = new Qrcode();
			// Medium error correction with byte mode, so the UTF-8 bytes below are encoded as they
			// are.
			qrcode.setQrcodeErrorCorrect('M');
			qrcode.setQrcodeEncodeMode('B');
			// 设置二维码尺寸
			qrcode.setQrcodeVersion(size);
			// 要生成二维码的内容
			// 解码，查看二维码的内容， 需要UTF-8
			byte[] data = qrData.getBytes("utf-8");
			BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
			// clearRect below fills the canvas with the background colour, so modules that are not
			// set stay white.
			Graphics2D graphics = bufferedImage.createGraphics();
			// 设置背景
			graphics.setBackground(Color.WHITE);
			// 设置前景色,即二维码颜色
			graphics.setColor(Color.BLACK);
			// 清除背景区域
			graphics.clearRect(0, 0, width, height);
			// 每个点，在二维码图片中的偏移量
			int pixoff = 2;
			// 生成二维码
			if (data.length > 0 && data.length < 500) {
				// Drawing runs only for 1 to 499 payload bytes; outside that range the white
				// canvas is still written to disk.
				boolean[][] bits = qrcode.calQrcode(data);
				for (int i = 0; i < bits.length; i++) {
					for (int j = 0; j < bits.length; j++) {
						// bits is square and indexed [column][row], so j is the x coordinate, and
						// module (j,i) becomes a 3x3 block at (3j+2, 3i+2).
						if (bits[j][i]) {
							graphics.fillRect(j * 3 + pixoff, i * 3 + pixoff, 3, 3);
						}
					}
				}
			}
			graphics.dispose();
			bufferedImage.flush();
			// 生成二维码图片
			File file = new File(generatePath);
			// Parent folders are created first so that ImageIO.write does not fail on a missing
			// directory.
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			ImageIO.write(bufferedImage, "png", file);
		} catch (IOException e) {
			// I/O failures are only printed and the caller gets no signal, which is why
			// getQrCodeImage checks for the file afterwards.
			e.printStackTrace();
		}
	}


	/**
	 * 生成LOGO二维码图片
	 *
	 * @param size         二维码尺寸
	 * @param text         二维码信息
	 * @param desc         二维码下方描述信息
	 * @param generatePath 生成图片路径
	 * @param base         基础路径
	 */

	public static void generateLogoQRCode(int size, String text, String desc, String generatePath, String base) {
		// The logo is a fixed image file under base, so base must end with a path separator for
		// the concatenation to resolve.
		String logoPath = base + "images/rim.png";
		BufferedImage bm = generateLogoQRCode(size, text, desc, logoPath);
		File file = new File(generatePath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		try {
			// A null bm from a failed render makes ImageIO.write throw IllegalArgumentException,
			// which this catch does not handle.
			ImageIO.write(bm, "png", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders with the Qrcode encoder and pastes a 50x50 logo at the centre. When desc is
	 * non-null, it returns a taller copy with the caption wrapped to the code width. Any exception
	 * is printed, and whatever bm held at that moment is returned: null before the grid is drawn,
	 * or the plain code if the logo cannot be read.
	 */
	public static BufferedImage generateLogoQRCode(int size, String text, String desc, String logoPath) {

		int logoWidth = 50;
		int logoHeight = 50;
		BufferedImage bm = null;
		try {
			Qrcode qrcode = new Qrcode();
			qrcode.setQrcodeErrorCorrect('M');
			qrcode.setQrcodeEncodeMode('B');
			// 设置二维码尺寸
			qrcode.setQrcodeVersion(size);
			// 要生成二维码的内容
			int width = 67 + 12 * (size - 1);
			int height = 67 + 12 * (size - 1);
			// A null text throws here, and the catch below then makes the method return null;
			// unlike generateQRCode, there is no 1..499 byte guard before calQrcode.
			byte[] qrData = text.getBytes("UTF-8");
			BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
			Graphics2D graphics = bufferedImage.createGraphics();
			// 设置背景颜色
			graphics.setBackground(Color.WHITE);

			// 设置前景色,即二维码颜色
			graphics.setColor(Color.BLACK);

			// 清除画板
			graphics.clearRect(0, 0, width, height);

			// 每个点，在二维码图像中的偏移量
			int pixoff = 2;
			// 生成二维码
			boolean[][] bits = qrcode.calQrcode(qrData);
			for (int y = 0; y < bits.length; y++) {
				for (int x = 0; x < bits.length; x++) {
					if (bits[x][y]) {
						graphics.fillRect(x * 3 + pixoff, y * 3 + pixoff, 3, 3);
					}
				}
			}
			graphics.dispose();
			// Assigning bm at this point means a failing logo read still returns the plain code.
			bm = bufferedImage;
			File logoFile = new File(logoPath);
			BufferedImage logoImg = ImageIO.read(logoFile);

			// 二维码图片中间LOGO图片的位置
			int x = (width - logoWidth) / 2;// 横坐标
			// The logo is centred and scaled to 50x50 whatever its own size; on a 235 px code, for
			// example, it covers 92..142 on both axes.
			int y = (height - logoHeight) / 2;// 纵坐标
			Graphics2D g = (Graphics2D) bm.getGraphics();
			g.drawImage(logoImg, x, y, logoWidth, logoHeight, null);// logo图片大小尺寸
			if (desc == null) {
				return bm;
			}
			int whiteWidth = 0;
			// 生成二维码图片下面的描述性文字
			Font font = new Font("黑体", Font.PLAIN, 10);
			// 算一下字符串长多多长,如果字符串超过二维码宽度,还要取一下字符串中间的部分
			int fontHeight = g.getFontMetrics(font).getHeight();
			// 行数
			int line = 1;
			// 每行的字符串长度
			int currentLineLen = 0;
			// This first pass only counts wrapped lines. A char that would push the running width
			// past the code width starts a new line, and that char's width is not carried into the
			// new line's total.
			for (int i = 0; i < desc.length(); i++) {
				char c = desc.charAt(i);// 获取单个字符串
				int charWidth = g.getFontMetrics(font).charWidth(c);
				if (currentLineLen + charWidth > width) {// 把字符串全部加起来看是否超过二维码宽度
					line++;
					currentLineLen = 0;
				} else {
					currentLineLen += charWidth;
				}

			}

			// 加了文字描述以后的图
			int totalFontHeight = fontHeight * (line + 1);
			// One more line than was counted is reserved, so a caption that fits on one line adds
			// two font heights plus this 2 px margin under the code.
			int wordTopMargin = 2;
			BufferedImage bm1 =
					new BufferedImage(width, height + totalFontHeight + wordTopMargin - whiteWidth,
							BufferedImage.TYPE_INT_RGB);

			Graphics2D g1 = (Graphics2D) bm1.getGraphics();
			g1.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// 先把白色铺上
			g1.setColor(Color.WHITE);
			// Only the band below the code is painted white, because drawing bm next covers the
			// top.
			g1.fillRect(0, height, width, totalFontHeight + wordTopMargin - whiteWidth);
			g1.setColor(Color.black);
			g1.setFont(font);
			g1.drawImage(bm, 0, 0, null);

			// 打印字符串
			int yPos = 0;
			currentLineLen = 0;
			// A one-line caption starts centred at x = (width - stringWidth(desc)) / 2.
			if ((line - 1) == yPos) {
				// 居中结束
				currentLineLen = (width - g.getFontMetrics(font).stringWidth(desc)) / 2;
			}
			// Text y is height + ascent + fontHeight*row + margin, which puts row 0 just under the
			// code.
			int baseLo = g1.getFontMetrics().getAscent();// 得到基准线位置
			for (int i = 0; i < desc.length(); i++) {
				String c = desc.substring(i, i + 1);// 获取单个字符串
				int charWidth = g.getFontMetrics(font).stringWidth(c);
				// 字符换行操作

				if (currentLineLen + charWidth > width) {
					// On overflow the char moves to the next row. If that row is the last one
					// counted, the rest of the caption is centred using the width of
					// desc.substring(i); otherwise it starts at x = 0.
					yPos++;
					// 如果是最后一行居中
					if ((line - 1) == yPos) {
						// 居中结束
						currentLineLen = (width - g.getFontMetrics(font).stringWidth(desc.substring(i))) / 2;
					} else {
						currentLineLen = 0;
					}
					g1.drawString(c, currentLineLen + whiteWidth,
							height + baseLo + fontHeight * yPos + wordTopMargin);// 写字符串
					// The width of the char just drawn becomes the new row's running width.
					currentLineLen = charWidth;

				} else {
					// 字符连续写
					g1.drawString(c, currentLineLen + whiteWidth,
							height + baseLo + fontHeight * yPos + wordTopMargin);
					currentLineLen += charWidth;
				}
			}
			g1.dispose();
			bm = bm1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}


	/**
	 * 返回二维码图片URL
	 *
	 * @param qrCodeStr 二维码内容
	 * @return 二维码图片相对路径
	 */
	public static String getQrCodeImage(String qrCodeStr) {
		// Resolves a PNG for the content under the host's real path, named by Digits.MD5 of the
		// content, so identical content reuses one file.
		if (qrCodeStr == null) {
			return null;
		}
		boolean has = !StringUtils.isEmpty(qrCodeStr);
		String base = ServiceContext._singleton().getHostRealPath();
		String path = "attachment/QRcode/";
		String filename = Digits.MD5(qrCodeStr) + ".png";
		// An existing file is reused, while an empty string is never treated as cached and is
		// regenerated on every call.
		if (has) {
			String name = base + path + filename;
			if (!new File(name).exists()) {
				has = false;
			}
		}

		if (!has) {
			String url = qrCodeStr;
			// Regeneration uses version 15, a 235 px image; content of 500 or more bytes yields a
			// blank image, since generateQRCode skips drawing.
			generateQRCode(15, url, base + path + filename);
			// generateQRCode swallows its errors, so the file's existence is the only success
			// check, and null means nothing was written.
			if (!new File(base + path + filename).exists()) {
				return null;
			}
		}
		// The returned path is relative to the host path and does not include base.
		return "attachment/QRcode/" + Digits.MD5(qrCodeStr) + ".png";
	}

	/**
	 * 生成二维码
	 *
	 * @param qrData     文本内容
	 * @param width      二维码宽
	 * @param height     二维码高
	 * @param outputFile 二维码生成文件路径
	 */
	public static File generate(String qrData, int width, int height, String outputFile) {
		// Plain code with no logo or caption, written to outputFile.
		return generate(qrData, width, height, null, null, outputFile);
	}

	/**
	 * 生成二维码
	 *
	 * @param qrData 文本内容
	 * @param width  二维码宽
	 * @param height 二维码高
	 */
	public static BufferedImage generate(String qrData, int width, int height) {
		return generate(qrData, width, height, null, null);
	}


	/**
	 * 生成附带文本及logo的二维码
	 *
	 * @param qrData     二维码内容
	 * @param width      二维码宽度
	 * @param height     二维码高度
	 * @param logoFile   logo文件
	 * @param bottomText 底部文字
	 * @param outputFile 二维码输出文件
	 */
	public static File generate(String qrData, int width, int height, String logoFile, String bottomText, String outputFile) {
		// A null outputFile throws NullPointerException here, before the empty check below could
		// skip writing.
		File file = new File(outputFile);
		BufferedImage bm = generate(qrData, width, height, logoFile, bottomText);
		if (StringUtils.isNotEmpty(outputFile)) {
			// The image format is the text after the last dot, so qr.jpg gives jpg, and a path
			// with no dot gives png.
			String imgType = outputFile.contains(".") ? outputFile.substring(outputFile.lastIndexOf(".") + 1, outputFile.length()) : "png";
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			try {
				ImageIO.write(bm, imgType, file);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return file;

	}

	/**
	 * 生成附带文本及logo的二维码
	 *
	 * @param qrData     二维码内容
	 * @param width      二维码宽度
	 * @param height     二维码高度
	 * @param logoFile   logo文件
	 * @param bottomText 底部文字
	 */
	public static BufferedImage generate(String qrData, int width, int height, String logoFile, String bottomText) {
		// Hutool sizes the code to width x height pixels and encodes the text as UTF-8.
		QrConfig conf = QrConfig.create().setWidth(width).setHeight(height).setCharset(Charset.forName("utf-8"));
		if (StringUtils.isNotEmpty(logoFile)) {
			// A logo path that does not exist is skipped silently, leaving a plain code.
			if (new File(logoFile).exists()) {
				conf.setImg(logoFile);
			}
		}
		BufferedImage bm = QrCodeUtil.generate(qrData, conf);
		// A caption is added only for non-empty text, and imageBottomText returns a new, taller
		// image.
		if (StringUtils.isNotEmpty(bottomText)) {
			bm = imageBottomText(bm, bottomText, width, height);
		}
		return bm;
	}

	/**
	 * 生成附带文本及logo的二维码,如果出错改用Qrcode生成
	 *
	 * @param qrData     二维码内容
	 * @param width      二维码宽度
	 * @param height     二维码高度
	 * @param logoFile   logo文件
	 * @param bottomText 底部文字
	 * @param size       备用生成方式的二维码版本
	 */
	public static BufferedImage generate(String qrData, int width, int height, String logoFile, String bottomText, int size) {
		BufferedImage bm = null;
		try {
			// The Hutool path runs first. Any Throwable, including an Error, falls back to the
			// Qrcode renderer at version size, which reads the logo from logoFile and ends in null
			// or a partial image on its own errors.
			bm = generate(qrData, width, height, logoFile, bottomText);
		} catch (Throwable e) {
			bm = generateLogoQRCode(size, qrData, bottomText, logoFile);
		}
		return bm;
	}



	/**
	 * 二维码转为byte[]
	 *
	 * @param image 二维码图片
	 * @return png格式的字节
	 * @throws IOException 写入失败
	 */
	public static byte[] toBytes(BufferedImage image) throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// PNG-encodes into memory, and toInputStream wraps these same bytes.
		ImageIO.write(image, "png", os);
		return os.toByteArray();
	}

	public static InputStream toInputStream(BufferedImage image) throws IOException {
		return new ByteArrayInputStream(toBytes(image));
	}

	/**
	 * 解码二维码
	 *
	 * @param qrFile 二维码文件路径
	 * @return 二维码内容
	 */
	public static String decode(String qrFile) {
		return decode(new File(qrFile));
	}

	public static String decode(File qrFile) {
		String text = null;
		// A missing file returns null without calling the decoder.
		if (qrFile.exists()) {
			text = QrCodeUtil.decode(qrFile);
		}
		return text;
	}

	/**
	 * 识别二维码
	 *
	 * @param qrImage 二维码图片
	 * @return 二维码内容
	 */
	public static String decode(Image qrImage) {
		return QrCodeUtil.decode(qrImage);
	}

	/**
	 * 识别二维码
	 *
	 * @param inputStream 二维码图片流
	 * @return 二维码内容
	 */
	public static String decode(InputStream inputStream) {
		return QrCodeUtil.decode(inputStream);
	}


	/**
	 * 图片下方添加文字
	 *
	 * @param bm     原图片
	 * @param text   文字
	 * @param width  图片宽度
	 * @param height 图片高度
	 * @return 添加文字后的图片
	 */
	private static BufferedImage imageBottomText(BufferedImage bm, String text, int width, int height) {
		// g is used only for font metrics; all drawing goes through g1 onto the new image.
		Graphics2D g = (Graphics2D) bm.getGraphics();
		int whiteWidth = 0;
		// 生成二维码图片下面的描述性文字
		Font font = new Font("黑体", Font.PLAIN, 10);
		// 算一下字符串长多多长,如果字符串超过二维码宽度,还要取一下字符串中间的部分
		int fontHeight = g.getFontMetrics(font).getHeight();
		// 行数
		int line = 1;
		// 每行的字符串长度
		int currentLineLen = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);// 获取单个字符串
			int charWidth = g.getFontMetrics(font).charWidth(c);
			if (currentLineLen + charWidth > width) {// 把字符串全部加起来看是否超过二维码宽度
				line++;
				currentLineLen = 0;
			} else {
				currentLineLen += charWidth;
			}

		}

		// 加了文字描述以后的图
		int totalFontHeight = fontHeight * (line + 1);
		int wordTopMargin = 2;
		BufferedImage bm1 =
				new BufferedImage(width, height + totalFontHeight + wordTopMargin - whiteWidth,
						BufferedImage.TYPE_INT_RGB);

		Graphics2D g1 = (Graphics2D) bm1.getGraphics();
		g1.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// 先把白色铺上
		g1.setColor(Color.WHITE);
		g1.fillRect(0, height, width, totalFontHeight + wordTopMargin - whiteWidth);
		g1.setColor(Color.black);
		g1.setFont(font);
		g1.drawImage(bm, 0, 0, null);

		// 打印字符串
		int yPos = 0;
		currentLineLen = 0;
		if ((line - 1) == yPos) {
			// 居中结束
			currentLineLen = (width - g.getFontMetrics(font).stringWidth(text)) / 2;
		}
		int baseLo = g1.getFontMetrics().getAscent();// 得到基准线位置
		for (int i = 0; i < text.length(); i++) {
			String c = text.substring(i, i + 1);// 获取单个字符串
			int charWidth = g.getFontMetrics(font).stringWidth(c);
			// 字符换行操作

			if (currentLineLen + charWidth > width) {
				yPos++;
				// 如果是最后一行居中
				if ((line - 1) == yPos) {
					// 居中结束
					currentLineLen = (width - g.getFontMetrics(font).stringWidth(text.substring(i))) / 2;
				} else {
					currentLineLen = 0;
				}
				g1.drawString(c, currentLineLen + whiteWidth,
						height + baseLo + fontHeight * yPos + wordTopMargin);// 写字符串
				// Adding to the start x keeps later chars on a centred last row after its offset.
				currentLineLen += charWidth;

			} else {
				// 字符连续写
				g1.drawString(c, currentLineLen + whiteWidth,
						height + baseLo + fontHeight * yPos + wordTopMargin);
				currentLineLen += charWidth;
			}
		}
		g1.dispose();
		return bm1;
	}

	public static void main(String[] args) {
		// Demo that writes a code with logo and caption to a fixed path, then decodes that file
		// and prints the text.
		QRCodeUtils.generate("http://demo.example", 400, 400, "D://rim.png", "阿斯蒂芬啊但是发射", "D://qr.png");
		System.out.println(QrCodeUtil.decode(new File("D://qr.png")));
	}
}
