/*
 * Stand-in for com.sun.media.jai.codec.BMPEncodeParam (JAI codec, served by no package registry):
 * parameters of the BMP encoder; the defaults (24-bit, uncompressed) are what it writes.
 */
package com.sun.media.jai.codec;

public class BMPEncodeParam implements ImageEncodeParam {
}
