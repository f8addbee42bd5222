/*
 * Stand-in for Java Advanced Imaging (javax.media.jai), which no package registry serves: only the
 * "fileload" operation the project calls, decoding the file through javax.imageio.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public final class JAI {
	private JAI() {
	}

	/**
	 * Runs the named operation on one parameter. Supported: "fileload" (the parameter is the path
	 * of an image file in any format javax.imageio reads).
	 */
	public static RenderedOp create(String opName, Object param) {
		if (!"fileload".equalsIgnoreCase(opName)) {
			throw new IllegalArgumentException("JAI operation not supported: " + opName);
		}
		File file = new File(String.valueOf(param));
		try {
			BufferedImage image = ImageIO.read(file);
			if (image == null) {
				throw new IllegalArgumentException("No image decoder for file: " + file);
			}
			return new RenderedOp(image);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read image file " + file, e);
		}
	}
}
