/*
 * Stand-in for com.sun.media.jai.codec.PNGEncodeParam (JAI codec, served by no package registry):
 * PNGEncodeParam.RGB asks for a truecolour PNG.
 */
package com.sun.media.jai.codec;

public abstract class PNGEncodeParam implements ImageEncodeParam {

	/** Truecolour (RGB) output. */
	public static class RGB extends PNGEncodeParam {
	}
}
