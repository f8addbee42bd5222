/*
 * Stand-in for com.sun.media.jai.codec.ImageEncoder (JAI codec, served by no package registry).
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;

public interface ImageEncoder {
	void encode(RenderedImage im) throws IOException;
}
