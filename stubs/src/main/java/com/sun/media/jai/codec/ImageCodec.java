/*
 * Stand-in for com.sun.media.jai.codec.ImageCodec (JAI codec, served by no package registry):
 * encoders for the formats javax.imageio writes (BMP, PNG, JPEG, GIF ...), writing through
 * javax.imageio.
 */
package com.sun.media.jai.codec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public abstract class ImageCodec {

	public static ImageEncoder createImageEncoder(final String name, final OutputStream dst, final ImageEncodeParam param) {
		final String format = name.toLowerCase();
		if (!ImageIO.getImageWritersByFormatName(format).hasNext()) {
			return null;
		}
		return new ImageEncoder() {
			public void encode(RenderedImage im) throws IOException {
				RenderedImage out = im;
				// BMP and JPEG carry no alpha, and PNGEncodeParam.RGB asks for truecolour without it.
				if ("bmp".equals(format) || "jpeg".equals(format) || "jpg".equals(format) || param instanceof PNGEncodeParam.RGB) {
					out = toRGB(im);
				}
				if (!ImageIO.write(out, format, dst)) {
					throw new IOException("No " + name + " writer for this image");
				}
				dst.flush();
			}
		};
	}

	private static BufferedImage toRGB(RenderedImage im) {
		if (im instanceof BufferedImage && ((BufferedImage) im).getType() == BufferedImage.TYPE_INT_RGB) {
			return (BufferedImage) im;
		}
		BufferedImage rgb = new BufferedImage(im.getWidth(), im.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		try {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
			g.drawRenderedImage(im, new AffineTransform());
		} finally {
			g.dispose();
		}
		return rgb;
	}
}
