/*
 * Stand-in for javax.media.jai.RenderedOp (Java Advanced Imaging is not served by any package
 * registry): the result of an operation, a RenderedImage backed by the decoded BufferedImage.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

public class RenderedOp implements RenderedImage {
	private final BufferedImage image;

	/**
	 * This stub wraps an image that has already been decoded, whereas JAI's own RenderedOp has
	 * public constructors that take an operation name, a parameter block and hints, and it renders
	 * only when first needed.
	 */
	RenderedOp(BufferedImage image) {
		this.image = image;
	}

	public Vector<RenderedImage> getSources() {
		return null;
	}

	public Object getProperty(String name) {
		return image.getProperty(name);
	}

	public String[] getPropertyNames() {
		return image.getPropertyNames();
	}

	public ColorModel getColorModel() {
		return image.getColorModel();
	}

	public SampleModel getSampleModel() {
		return image.getSampleModel();
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public int getMinX() {
		return image.getMinX();
	}

	public int getMinY() {
		return image.getMinY();
	}

	public int getNumXTiles() {
		return image.getNumXTiles();
	}

	public int getNumYTiles() {
		return image.getNumYTiles();
	}

	public int getMinTileX() {
		return image.getMinTileX();
	}

	public int getMinTileY() {
		return image.getMinTileY();
	}

	public int getTileWidth() {
		return image.getTileWidth();
	}

	public int getTileHeight() {
		return image.getTileHeight();
	}

	public int getTileGridXOffset() {
		return image.getTileGridXOffset();
	}

	public int getTileGridYOffset() {
		return image.getTileGridYOffset();
	}

	public Raster getTile(int tileX, int tileY) {
		return image.getTile(tileX, tileY);
	}

	public Raster getData() {
		return image.getData();
	}

	public Raster getData(Rectangle rect) {
		return image.getData(rect);
	}

	public WritableRaster copyData(WritableRaster raster) {
		return image.copyData(raster);
	}
}
